/*
 * Builds and runs scripts that create early-bound objects from the command line or from script
 * files, then saves each object's ObjectSet or advertises the object to an Information Server.
 * main reads the options, registers a do-nothing publisher when publishing, and passes each object
 * request to createObject. createObject gets a fresh ObjectSet from the registry and calls build.
 * build turns a type name, an object name and setter name/value pairs into a ScriptExecutor that
 * calls the package's factory and then the matching setters, converting string values by parameter
 * type. execute runs the queued executors in order and returns the created objects for main to
 * save or advertise and then remove.
 */
package org.bradetia.jeb.tools;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;
import org.bradetia.binding.POID;
import org.bradetia.binding.erm.InformationObject;
import org.bradetia.directory.AdapterAccessPoint;
import org.bradetia.directory.AdapterAccessPointBase;
import org.bradetia.directory.DirectoryException;
import org.bradetia.directory.InformationDirectory;
import org.bradetia.directory.InformationServer;
import org.bradetia.directory.Publisher;
import org.bradetia.directory.schema.AdapterType;
import org.bradetia.directory.schema.Project;
import org.bradetia.jeb.EarlyBoundObject;
import org.bradetia.jeb.JEBException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetRegistry;
import org.bradetia.util.TimeStamp;
import org.bradetia.util.script.JavaExecutorBackend;
import org.bradetia.util.script.ScriptBuilder;
import org.bradetia.util.script.ScriptExecutor;
import org.bradetia.util.script.ScriptResult;

public class CreateObjects extends ScriptBuilder {
	private static final Logger log = Logger.getLogger(CreateObjects.class);

    /**
     * Minimal publisher registered with the information directory so the tool has an RCID to
     * create REPLICA objects under; it reports itself as a PUBLISHER with target "cmdline".
     */
    public static class MiniPublisher
		extends AdapterAccessPointBase
		implements Publisher
	{
        public String getApplication() {
			return CreateObjects.class.getName();
		}
	    public String getApplicationRevision() {
			return extractRevision("$Revision: 9ba2c1bec03b $");
		}
    	public AdapterType getMode()
		{
			return AdapterType.PUBLISHER;
		}
    	public String getRevision()
		{
			return getApplicationRevision();
		}
    	public String getTarget() throws DirectoryException
		{
			return "cmdline";
		}
    	/**
    	 * Does nothing when polled; objects reach the directory only through the advertise calls
    	 * in main.
    	 */
    	public void poll(
			InformationDirectory informationDirectory,
			Project project
		) throws IOException, DirectoryException
		{
			// don't do anything
		}

		/**
		 * Throws UnsupportedOperationException on every call.
		 */
		public String getContextName()
		{
			throw new UnsupportedOperationException("Not supported yet.");
		}
	}
	
	/**
	 * Registry that supplies an ObjectSet for each created object: the current registry in
	 * ORIGINAL mode, or the directory's registry when publishing.
	 */
	private ObjectSetRegistry osr;

	/**
	 * ScriptExecutors queued by createObject and drained by execute, which runs them in insertion
	 * order.
	 */
	List executors = null;
	/**
	 * ScriptResult of each factory call, in creation order; execute reads these after the scripts
	 * have run and never clears the list.
	 */
	List createdObjects = null;
	/**
	 * Prefix used to qualify bare type names in build and ref2Poid; in build an empty value leaves
	 * type names unqualified.
	 */
	String pkgName = "org.bradetia.binding.erm";
	String implName = "TGEB";
	ObjectSet.OpMode opMode = ObjectSet.OpMode.DEFAULT;
	/**
	 * Non-null only in REPLICA mode; when set, build passes it and a timestamp version to the
	 * factory and requires a name.
	 */
	String adapterRcid = null;
	
	/**
	 * ObjectSet for the object being built; createObject replaces it before each build call, and
	 * build passes it as the first factory argument.
	 */
	ObjectSet os = null;
	
	/**
	 * ORIGINAL mode, using the registry from ObjectSetRegistry.getCurrentRegistry(); a null or
	 * empty providerName keeps the default TGEB.
	 */
	protected CreateObjects(String providerName)
	{
		super(new JavaExecutorBackend());
		
		if (providerName != null && providerName.length() > 0) {
			implName = providerName;
		}
		opMode = ObjectSet.ORIGINAL;
        
		executors = new ArrayList();
		createdObjects = new ArrayList();

		osr = ObjectSetRegistry.getCurrentRegistry();
	}

	/**
	 * REPLICA mode: objects are created under the given RCID in sets from the supplied registry; a
	 * null rcid throws NullPointerException after the registry and provider name have been stored.
	 */
	protected CreateObjects(
		ObjectSetRegistry osr, // need to take OSR here
		String providerName,
		String rcid
	)
	{
		super(new JavaExecutorBackend());
		
		this.osr = osr;
		if (providerName != null && providerName.length() > 0) {
			implName = providerName;
		}
		if (rcid == null) {
			throw new NullPointerException("parameter 'rcid' must not be null");
		}
		opMode = ObjectSet.REPLICA;
		adapterRcid = rcid;
		
		executors = new ArrayList();
		createdObjects = new ArrayList();
	}
	
	/**
	 * A null name throws; an empty string turns off type-name qualification in build.
	 */
	void setPackageName(String pkgn)
	{
		if (pkgn == null) {
			throw new NullPointerException("parameter 'pkgn' must not be null");
		}
		pkgName = pkgn;
	}
	
	void setObjectSet(ObjectSet objectSet)
	{
		if (objectSet == null) {
			throw new NullPointerException("parameter 'os' must not be null");
		}
		os = objectSet;
	}
	
	/**
	 * True for a string that starts with '?', contains '<' and ends with '>', such as
	 * "?Plate<p1>"; any other string is treated as a plain value.
	 */
	boolean isRef(String ref)
	{
		return ref.matches("^\\?.*<.*>$");
	}
	
	/**
	 * Parses a reference string into a POID; it applies the same pattern as isRef, and only
	 * matching strings have their delimiters rewritten before parsing.
	 */
	POID ref2Poid(String ref)
	{
		if (ref.matches("^\\?.*<.*>$")) {
			ref = ref.replace('?', '?');
			ref = ref.replace('<', '?');
			ref = ref.replace('>', '?');
		}
		log.info("ref: " + ref);
		POID poid = new POID(ref);
		// if no full classname is provided ...
		String ptypename = poid.getTypeName();
		// A bare type name is qualified with pkgName, e.g. type "Plate" becomes
		// "org.bradetia.binding.erm.Plate"; RCID, name and version are kept.
		if (ptypename.indexOf('.') < 0) {
			poid = new POID(poid.getRCID() + '?' + pkgName + "." + ptypename + '?' + poid.getName() + '?' + poid.getVersion());
		}
		return poid;
	}
	
	/**
	 * Returns a new list in the same order: reference strings become POIDs, nested collections are
	 * converted recursively into lists, and all other items are kept as they are; for example
	 * ["?Plate<p1>", "x"] gives [POID, "x"].
	 */
	List convertRefs(Collection c)
	{
		List result = new ArrayList();
		Iterator cIter = c.iterator();
		while (cIter.hasNext()) {
			Object item = cIter.next();
			if (item instanceof String && isRef((String) item)) {
				item = ref2Poid((String) item);
			} else if (item instanceof Collection) {
				item = convertRefs((Collection) item);
			}
			result.add(item);
		}
		return result;
	}
	
	/**
	 * spec is an Object[] holding the type name, the object name (which may be null), then setter
	 * name/value pairs; each call starts a new ScriptExecutor, so executors returned by earlier
	 * calls are unaffected.
	 */
	public ScriptExecutor build(Object specObj)
	{
		if (specObj == null) {
			throw new NullPointerException("parameter 'specObj' must not be null");
		}
		Object[] spec = (Object[]) specObj;

		String typename = (String) spec[0];
		String fullTypename = typename;
		if (
			typename.indexOf('.') < 0 &&
			pkgName.length() > 0
		) {
			fullTypename = pkgName + '.' + typename;
		}
		String name = (String) spec[1];
		
		log.info("building create script for object " + fullTypename);

		// FIXME: use class repository to get this ...
		// get factory class
		// FIXME: make use of ClassRepository to get Class from typename
		cse = new ScriptExecutor(seb);
		
		// The class is loaded only to find its package and its setter methods; a failed lookup of
		// either the class or the factory is rethrown as IllegalArgumentException naming that
		// class.
		Class targetType = null;
		try {
			targetType = Class.forName(fullTypename);
		} catch (ClassNotFoundException cnfex) {
			throw new IllegalArgumentException("when trying to locate object class " + fullTypename + ": " + cnfex);
		} catch (RuntimeException rex) {
			throw new IllegalArgumentException("when trying to locate object class " + fullTypename + ": " + rex);
		}
		String targetPkgName = targetType.getPackage().getName();
		// Factory name is the package, then the mapped last package segment, then "Factory"; for
		// org.bradetia.binding.erm the segment is "erm".
		int dPos = targetPkgName.lastIndexOf('.');
		String prefix;
		if (dPos < 0) {
			prefix = targetPkgName;
		} else {
			prefix = targetPkgName.substring(dPos + 1);
		}
		// horribly restricted to TGEB style ErmFactory
		String factoryName = targetPkgName + "." + org.bradetia.jdict.Class.mapFieldName2MethodName(prefix) + "Factory";
		Class factory = null;
		log.info("factory: " + factoryName);
		try {
			factory = Class.forName(factoryName);
		} catch (ClassNotFoundException cnfex) {
			throw new IllegalArgumentException("when trying to locate factory " + factoryName + ": " + cnfex);
		} catch (RuntimeException rex) {
			throw new IllegalArgumentException("when trying to locate factory " + factoryName + ": " + rex);
		}
		// Factory arguments by mode: ORIGINAL passes (os) or (os, name); REPLICA passes (os, rcid,
		// name, version), and a null name throws IllegalStateException before any method call is
		// added.
		List parameters = new ArrayList();
		// always supply OS as first parameter ...
		parameters.add(os);
		if (adapterRcid != null) {
			parameters.add(adapterRcid);
		}
		// add name if given ...
		if (name == null) {
			if (adapterRcid != null) {
				throw new IllegalStateException("name must be specified for REPLICA objects");
			}
		} else {
			parameters.add(name);
		}
		if (adapterRcid != null) {
			// Each REPLICA object gets a version taken from the current time when build runs, not
			// when the script executes.
			parameters.add(org.bradetia.util.TimeStamp.currentTimeVersionString());
		}
		// The factory method is "new" plus the simple type name, so both
		// "org.bradetia.binding.erm.Plate" and "Plate" give "newPlate"; the returned ScriptResult
		// is also the target of the setter calls queued below.
		ScriptResult objInstance = cse.addMethodCall(
			factoryName,
			"new" + typename.substring(typename.lastIndexOf('.') + 1),
			parameters.toArray()
		);
		createdObjects.add(objInstance);
		// set param(s), if any ...
		for (int i = 2; i < spec.length; i++) {
			// The index advances twice per pass, once here and once in the loop header, so spec
			// after index 1 must hold complete name/value pairs; a trailing name with no value
			// fails when spec[i] is read.
			String paramName = (String) spec[i++];
			String mName = "set" + org.bradetia.jdict.Class.mapFieldName2MethodName(paramName);
			Object paramValue = spec[i];
			// The list is reused to hold the single setter argument, so it is cleared here; the
			// factory call has already taken its own array through toArray.
			parameters.clear();
			Method[] methods = targetType.getMethods();
			Method m = null;
			Object paramObj = null;
			// Overloads are scanned in getMethods order: the first one-parameter overload of a
			// supported type wins and stops the scan, while any other method with the same name
			// resets m to null, so if none fits the setter is reported as missing.
			for (int j = 0; j < methods.length; j++) {
				if (methods[j].getName().equals(mName)) {
					m = methods[j];
					Class[] pTypes = m.getParameterTypes();
					// expect one parameter type
					if (pTypes.length == 1) {
						Class pType = pTypes[0];
						// Values arrive as strings and are converted by the setter's parameter
						// type: a malformed number throws NumberFormatException, Character uses
						// only the first char, Boolean is true only for "true" in any case, and
						// Collection values must already be collections.
						if (pType == String.class) {
							// a String value
							paramObj = (String) paramValue;
							break;
						} else if (
							pType == Double.class ||
							pType == Double.TYPE
						) {
							// a Double value
							paramObj = new Double((String) paramValue);
							break;
						} else if (
							pType == Float.class ||
							pType == Float.TYPE
						) {
							// a Float value
							paramObj = new Float((String) paramValue);
							break;
						} else if (
							pType == Integer.class ||
							pType == Integer.TYPE
						) {
							// a Integer value
							paramObj = new Integer((String) paramValue);
							break;
						} else if (
							pType == Long.class ||
							pType == Long.TYPE
						) {
							// a Long value
							paramObj = new Long((String) paramValue);
							break;
						} else if (
							pType == Short.class ||
							pType == Short.TYPE
						) {
							// a Short value
							paramObj = new Short((String) paramValue);
							break;
						} else if (
							pType == Byte.class ||
							pType == Byte.TYPE
						) {
							// a Byte value
							paramObj = new Byte((String) paramValue);
							break;
						} else if (
							pType == Character.class ||
							pType == Character.TYPE
						) {
							// a Character value
							paramObj = new Character(((String) paramValue).charAt(0));
							break;
						} else if (
							pType == Boolean.class ||
							pType == Boolean.TYPE
						) {
							// a Boolean value
							paramObj = Boolean.valueOf((String) paramValue);
							break;
						} else if (pType == POID.class) {
							// a POID ...
							paramObj = ref2Poid((String) paramValue);
							break;
						} else if (Collection.class.isAssignableFrom(pType)) {
							// a Collection, add every item ...
							paramObj = convertRefs((Collection) paramValue);
							break;
						} else if (org.bradetia.lang.Enum.class.isAssignableFrom(pType)) {
							// Enumeration types from org.bradetia.lang are built through a public
							// constructor that takes the string; any reflective failure becomes
							// IllegalArgumentException naming the value and the type.
							try {
								Constructor enumCtor = pType.getConstructor(new Class[]{String.class});
								paramObj = enumCtor.newInstance(new Object[]{paramValue});
								break;
							} catch (
								IllegalAccessException
								| RuntimeException
								| InstantiationException
								| NoSuchMethodException
								| InvocationTargetException
								ex
							) {
								throw new IllegalArgumentException("could not convert value " + paramValue + " into valid Enumeration type " + pType.getName() + ", reason: " + ex);
							}
						}
					}
					m = null;
				}
			}
			// Each matched setter becomes one call on the created object, queued after the factory
			// call in spec order.
			if (m == null) {
				throw new IllegalArgumentException("object type " + typename + ": no matching parameter '" + paramName + "' found");
			} else {
				parameters.add(paramObj);
				log.info("setting parameter " + paramName + " to '" + paramObj + "'");
				cse.addMethodCall(objInstance, mName, parameters.toArray());
			}
		}
		return cse;
	}
	
	/**
	 * Takes one script line split into a type token and an optional argument string; null or empty
	 * input returns null without queuing anything, and more than two parts throws.
	 */
	ObjectSet createObject(String[] createArgs) throws IOException
	{
		if (
			createArgs == null ||
			createArgs.length < 1
		) return null;
		
		if (createArgs.length > 2) {
			throw new IllegalArgumentException("too many arguments: " + java.util.Arrays.toString(createArgs));
		}
			
		String name = null;
		String typename = createArgs[0];
		// A token such as "Plate<p1>" is split into type "Plate" and name "p1"; '<' must be at
		// index 2 or later, otherwise the whole token stays the type name, and a missing '>'
		// leaves the rest of the token as the name.
		int pPos = typename.indexOf('<');
		if (pPos > 1) {
			name = typename.substring(pPos + 1).trim();
			typename = typename.substring(0, pPos);
			if (name.endsWith(">")) {
				name = name.substring(0, name.length() - 1);
			}
		}

		if (createArgs.length == 1) {
			return createObject(typename, name, null);
		} else {
			return createObject(typename, name, createArgs[1].trim());
		}
	}
	
    /**
     * Shared by all instances; it numbers the generated default names in call order.
     */
    static int count = 0;

	/**
	 * Each call gets its own ObjectSet from the registry, with the prefix typename_name_, and
	 * queues one executor; the returned set is the one the object is created in once execute runs.
	 */
	ObjectSet createObject(String typename, String name, String args)
		throws IOException
	{
		// Without a name the counter supplies one, so two unnamed Plates become Plate0 and Plate1;
		// because the name is then never null, build does not reject it in REPLICA mode.
		if (name == null) {
			name = typename + count++;
		}
		
        log.info("create new " + typename + "<" + name + "> (" + args + ")");
        
        String osPrefix = typename + "_" + name + "_";
        // The set must be stored before build runs, because build reads os as its first factory
        // argument.
        setObjectSet(
			osr.getInstance(
				implName,
				osPrefix,
				opMode,
				ObjectSet.VersioningModel.DEFAULT,
				null
			)
		);
        if (args == null) {
            executors.add(build(new String[]{ typename, name }));
        } else {
            List params = new ArrayList();
            params.add(typename);
            params.add(name);
            // Parsed pairs are appended in the map's iteration order, which is also the order in
            // which the setters are called.
            Map paramMap = CreateScriptParser.parseArgs(args);
            Iterator pIter = paramMap.entrySet().iterator();
            while (pIter.hasNext()) {
                Map.Entry me = (Map.Entry) pIter.next();
                params.add(me.getKey());
                params.add(me.getValue());
            }
            executors.add(build(params.toArray()));
        }
		return os;
	}
	
	/**
	 * Runs the queued executors in order and removes each one only after it succeeds; any
	 * Throwable is wrapped in JEBException, and the failed executor and all later ones stay
	 * queued.
	 */
	List execute()
	{
		Iterator eIter = executors.iterator();
		while (eIter.hasNext()) {
			ScriptExecutor se = (ScriptExecutor) eIter.next();
            try {
                se.execute();
            } catch (Throwable t) {
                throw new JEBException("while executing script", t);
            }
			eIter.remove();
		}
		
        // Collects the non-null results of every factory call made so far; createdObjects is never
        // cleared, so calling execute again also returns objects from earlier calls.
        List objects = new ArrayList();
        Iterator rIter = createdObjects.iterator();
        while (rIter.hasNext()) {
            ScriptResult sr = (ScriptResult) rIter.next();
            if (sr.result != null) objects.add(sr.result);
		}
        return objects;
	}
	
	/**
	 * Declares the options main reads; any non-option arguments are taken as script file names.
	 */
	static class CmdLine
		extends org.bradetia.util.system.CmdLine
	{

		/**
		 * Only --publish has no short letter, and only --arguments takes an optional value.
		 */
		private static final org.bradetia.util.system.CmdLine.Opt opts[] =
			new org.bradetia.util.system.CmdLine.Opt[]
		{
			new org.bradetia.util.system.CmdLine.Opt(
				"provider",
				'P',
				org.bradetia.util.system.CmdLine.OptType.OPT_OPT,
				org.bradetia.util.system.CmdLine.ArgType.REQ_ARG,
				"name",
				"type of provider to be used for creating ObjectSet (default: TGEB)"
			),
			new org.bradetia.util.system.CmdLine.Opt(
				"object",
				'o',
				org.bradetia.util.system.CmdLine.OptType.OPT_OPT,
				org.bradetia.util.system.CmdLine.ArgType.REQ_ARG,
				"typename",
				"type of object to be created"
			),
			new org.bradetia.util.system.CmdLine.Opt(
				"name",
				'n',
				org.bradetia.util.system.CmdLine.OptType.OPT_OPT,
				org.bradetia.util.system.CmdLine.ArgType.REQ_ARG,
				"name",
				"id name of object to be created"
			),
			new org.bradetia.util.system.CmdLine.Opt(
				"mode",
				'm',
				org.bradetia.util.system.CmdLine.OptType.OPT_OPT,
				org.bradetia.util.system.CmdLine.ArgType.REQ_ARG,
				"op-mode",
				"op mode of created ObjectSet(s): O or R"
			),
			new org.bradetia.util.system.CmdLine.Opt(
				"arguments",
				'a',
				org.bradetia.util.system.CmdLine.OptType.OPT_OPT,
				org.bradetia.util.system.CmdLine.ArgType.OPT_ARG,
				"list of parameters",
				"arguments for specified object"
			),
			new org.bradetia.util.system.CmdLine.Opt(
				"publish",
				org.bradetia.util.system.CmdLine.OptType.OPT_OPT,
				org.bradetia.util.system.CmdLine.ArgType.NO_ARG,
				null,
				"publish created objects to IS"
			),
			new org.bradetia.util.system.CmdLine.Opt(
				"username",
				'u',
				org.bradetia.util.system.CmdLine.OptType.OPT_OPT,
				org.bradetia.util.system.CmdLine.ArgType.REQ_ARG,
				"user",
				"user name"
			),
			new org.bradetia.util.system.CmdLine.Opt(
				"password",
				'w',
				org.bradetia.util.system.CmdLine.OptType.OPT_OPT,
				org.bradetia.util.system.CmdLine.ArgType.REQ_ARG,
				"pw",
				"password"
			),
			new org.bradetia.util.system.CmdLine.Opt(
				"isuri",
				'i',
				org.bradetia.util.system.CmdLine.OptType.OPT_OPT,
				org.bradetia.util.system.CmdLine.ArgType.REQ_ARG,
				"URI",
				"Information Server URI"
			),
			new org.bradetia.util.system.CmdLine.Opt(
				"projectName",
				'p',
				org.bradetia.util.system.CmdLine.OptType.OPT_OPT,
				org.bradetia.util.system.CmdLine.ArgType.REQ_ARG,
				"project-name",
				"Topgallant project name"
			)
		};
		private static final org.bradetia.util.system.CmdLine.OptGroup groups[] =
			new org.bradetia.util.system.CmdLine.OptGroup[]
		{
			new org.bradetia.util.system.CmdLine.OptGroup(
				"options",
				opts,
				"[scripts ...]"
			),
		};

		/**
		 * Passes the usage name, the arguments and the single option group to the library's
		 * parser.
		 */
		CmdLine(String[] argv)
		{
			super(
				"java " + CreateObjects.class.getName(),
				argv,
				groups,
				"EarlyBoundObject creation",
				null
			);
		}
	}
	
    /**
     * Options are read first, the publisher is registered when publishing, and then one
     * CreateObjects instance queues the -o object and every script line before a single execute;
     * the results are saved or advertised last.
     */
    public static void main(String[] args)
        throws URISyntaxException
    {
		CmdLine cmdLine = new CmdLine(args);
		org.bradetia.util.system.CmdLine.OptGroup optGrp =
			cmdLine.getMatchingOptGroup();
		
		// get provider argument, if any ...
		String providerName = "TGEB";
		org.bradetia.util.system.CmdLine.Opt providerOpt =
			optGrp.findOptByLongName("provider");
		if (providerOpt.isGiven()) {
			providerName = providerOpt.getValue();
		}
		
		// get mode argument, if any ...
		ObjectSet.OpMode opMode = ObjectSet.OpMode.ORIGINAL;
		org.bradetia.util.system.CmdLine.Opt modeOpt =
				optGrp.findOptByLongName("mode");
		// Only a value starting with R, in any case, selects REPLICA; any other value stays
		// ORIGINAL.
		if (modeOpt.isGiven()) {
			String modeStr = modeOpt.getValue().toUpperCase();
			if (modeStr.startsWith("R")) {
				opMode = ObjectSet.OpMode.REPLICA;
			}
		}
		
		// check for publish mode ...
		boolean doPublish = false;
		org.bradetia.util.system.CmdLine.Opt publishOpt =
				optGrp.findOptByLongName("publish");
		InformationDirectory infodir = null;
		Project project = null;
		AdapterAccessPoint adacp = null;
		// Publishing requires REPLICA mode plus isuri, projectName and username, and each missing
		// one throws IllegalArgumentException; the password is optional and is passed as null when
		// absent.
		if (publishOpt.isGiven()) {
			if (opMode == ObjectSet.OpMode.ORIGINAL) {
				throw new IllegalArgumentException("can't use ORIGINAL mode when publishing");
			}
			doPublish = true;
			// get URI of InformationServer, user and password ...
			org.bradetia.util.system.CmdLine.Opt isUriOpt =
				optGrp.findOptByLongName("isuri");
			if (!isUriOpt.isGiven()) {
				throw new IllegalArgumentException("publish requires isuri argument");
			}
			String isuriStr = isUriOpt.getValue();
			
			// get project name ...
			org.bradetia.util.system.CmdLine.Opt projectOpt =
					optGrp.findOptByLongName("projectName");
			if (!projectOpt.isGiven()) {
				throw new IllegalArgumentException("publish requires project name argument");
			}
			String projectName = projectOpt.getValue();
			
			org.bradetia.util.system.CmdLine.Opt usernameOpt =
					optGrp.findOptByLongName("username");
			if (!usernameOpt.isGiven()) {
				throw new IllegalArgumentException("publish requires username argument");
			}
			String username = usernameOpt.getValue();
			
			org.bradetia.util.system.CmdLine.Opt pwOpt =
					optGrp.findOptByLongName("password");
			char[] pw = null;
			if (pwOpt.isGiven()) {
				pw = pwOpt.getValue().toCharArray();
			}

			infodir = InformationServer.connect(
				new URI(isuriStr),
				username,
				pw
			);
			project = infodir.getProjectByName(projectName);
			if (project == null) {
				throw new IllegalArgumentException("project " + projectName + " not found");
			}
			// The project name is also set as a system property before the publisher is
			// registered.
			System.setProperty("org.bradetia.directory.project.name", projectName);
			
			adacp = new MiniPublisher();
			// setting publisher interval to very long time to avoid
			// unwanted publication to IS
			System.setProperty("org.bradetia.directory.publisher.interval", Long.toString(Long.MAX_VALUE));
			infodir.publish((Publisher) adacp);
		}
		
        CreateObjects co;
        // When publishing, objects are created in REPLICA mode under the registered publisher's
        // RCID with the directory's registry; otherwise they are created in ORIGINAL mode from the
        // current registry.
        if (doPublish) {
        	co = new CreateObjects(infodir.getOSR(), providerName, adacp.getRCID());
        } else {
        	co = new CreateObjects(providerName);
        }
		
		// check for object argument to create, if any ...
		org.bradetia.util.system.CmdLine.Opt typenameOpt =
				optGrp.findOptByLongName("object");
		if (typenameOpt.isGiven()) {
			String typename = typenameOpt.getValue();
			org.bradetia.util.system.CmdLine.Opt nameOpt =
					optGrp.findOptByLongName("name");
			String name = null;
			if (nameOpt.isGiven()) {
				name = nameOpt.getValue();
			}
				
			org.bradetia.util.system.CmdLine.Opt argumentsOpt =
					optGrp.findOptByLongName("arguments");
			// Without -a an empty string, not null, is passed, so createObject still goes through
			// the argument parser.
			String arguments = "";
			if (argumentsOpt.isGiven()) {
				arguments = argumentsOpt.getValue();
			}
				
			// An IOException here is logged, and the script files are still processed afterwards.
			try {
				co.createObject(typename, name, arguments);
			} catch (IOException ioex) {
				log.error("while creating object (specified on command line): " + ioex);
			}
		}
		
		// pass through other arguments, i.e. script file(s) ...
		String[] scripts = cmdLine.getNonOptArgv();
		// try to read command lines from given file(s)
		Iterator sIter = java.util.Arrays.asList(scripts).iterator();
		// Each line is trimmed, and blank lines and lines starting with # or // are skipped; the
		// rest is split at the first whitespace, so "Plate<p1> rest of line" gives ["Plate<p1>",
		// "rest of line"].
		while (sIter.hasNext()) {
			String scriptFilename = (String) sIter.next();
			File scriptFile = new File(scriptFilename);
			// An IOException from opening or reading a file, or from createObject, is logged and
			// ends only that file; later files are still read.
			try {
				BufferedReader scriptReader = new BufferedReader(
					new FileReader(scriptFile)
				);
				String line;
				while ((line = scriptReader.readLine()) != null) {
					line = line.trim();
					if (
						line.length() == 0 ||
						line.startsWith("#") ||
						line.startsWith("//")
					) continue; // skip comment
						
					String[] createCmd = line.split("\\s", 2);
					co.createObject(createCmd);
				}
			} catch (IOException ioex) {
				log.error("while processing script " + scriptFilename + ": " + ioex);
			}
		}
		// execute all commands
		List objects = co.execute();
		// save objects ...
		Iterator oIter = objects.iterator();
		// Each object's ObjectSet is either advertised to the project or saved, and then removed;
		// if saving fails the error is logged and that set is not removed, while a
		// non-InformationObject in publish mode throws and stops the loop.
		while (oIter.hasNext()) {
			EarlyBoundObject ebo = (EarlyBoundObject) oIter.next();
			ObjectSet os = ebo.getObjectSet();
			if (doPublish) {
				if (!(ebo instanceof InformationObject)) {
					throw new IllegalArgumentException("object " + ebo.getPOID() + " is no InformationObject, can't publish");
				}
				infodir.advertise((InformationObject) ebo, os, project);
				os.remove();
			} else {
				try {
					os.save();
					os.remove();
				} catch (IOException ioex) {
					log.error("could not save ObjectSet " + os.getURL());
				}
			}
		}
		
		// The publisher is unpublished and the connection closed only after all advertisements
		// have been made.
		if (doPublish) {
			// unpublish, advertisements should stay ...
			infodir.unpublish((Publisher) adacp);
			infodir.close();
		}
		
		log.info("done ..., processed " + objects.size() + " objects(s)");
	}
	
}
