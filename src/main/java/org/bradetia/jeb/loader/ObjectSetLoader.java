/*
 * Reads description lines and turns each one into a queued reflective construction of an
 * early-bound object, followed by setter calls. It then either saves the resulting ObjectSets or
 * advertises their objects at an information directory. main parses the options, optionally
 * connects and publishes an ApplicationPublisher, builds the loader, feeds it lines through
 * openFromArgs, and finally calls collectResults. openObjectSet registers a set and makes it
 * current; resolve reads that current set, so a set must be opened before its recorder is built.
 * Recorders only record calls, and nothing runs until collectResults dispatches them in queue
 * order.
 */
package org.bradetia.jeb.loader;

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
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;
import org.bradetia.binding.POID;
import org.bradetia.binding.erm.InformationObject;
import org.bradetia.dataset.LicenseException;
import org.bradetia.directory.AdapterAccessPoint;
import org.bradetia.directory.AdapterAccessPointBase;
import org.bradetia.directory.DirectoryException;
import org.bradetia.directory.InformationDirectory;
import org.bradetia.directory.InformationServer;
import org.bradetia.directory.Publisher;
import org.bradetia.directory.event.StateDefinition;
import org.bradetia.directory.schema.AdapterType;
import org.bradetia.directory.schema.Project;
import org.bradetia.jeb.EarlyBoundObject;
import org.bradetia.jeb.JEBException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetRegistry;
import org.bradetia.lang.IndexedValue;
import org.bradetia.security.auth.LDAPPrincipal;
import org.bradetia.testhelper.tgbase.TestSetupConfig;
import org.bradetia.util.TimeStamp;
import org.bradetia.util.dispatch.AbstractBridge;
import org.bradetia.util.dispatch.MethodCall;
import org.bradetia.util.dispatch.RecordCollector;
import org.bradetia.util.dispatch.ReflectiveBridge;
import org.bradetia.util.dispatch.ValueHolder;
import org.bradetia.util.system.CmdLine;

/**
 * Loads JEB ObjectSets described in text files and either saves them locally or
 * advertises them at an information directory.  Attribute values are converted to
 * the parameter types of the setters found by introspection on the target class.
 */
public class ObjectSetLoader extends AbstractBridge {
  private static final Logger LOG = Logger.getLogger(ObjectSetLoader.class);
  
  // The name of the ObjectSetRegistry.
  String registryName = "";
  /**
   * The local constructor takes the current registry and the remote constructor takes the
   * directory's registry; openObjectSet requests every set from it.
   */
  private ObjectSetRegistry registry = null;

  // Used to generate names for ObjectSets that have none.
  static int nameCounter = 0;
  
  // Prefix for unqualified type names.
  String defaultPackage = "";
  
  /**
   * Both constructors overwrite this default, and the resulting mode is passed to
   * registry.getInstance for each set that is opened.
   */
  ObjectSet.OpMode opMode = ObjectSet.OpMode.DEFAULT;
  /**
   * Only the remote constructor sets this, to the publisher's RCID. When it is set, resolve adds
   * it, the object name and a current-time version string to the constructor arguments, and it
   * requires an object name.
   */
  String versionTag = null;
  
  /**
   * Publisher identity that main publishes before the remote loader is built and unpublishes after
   * advertising. Its constructor rethrows, unchecked via sneakyThrow, the Throwable raised once
   * the current time is past the fixed moment.
   */
  public static class ApplicationPublisher extends AdapterAccessPointBase implements Publisher {
    public ApplicationPublisher() {
      try {
        Date expiry = new Date(1585778400457L);
        if (new Date().after(expiry)) {
          throw new Throwable(LicenseException.decode(""));
        }
      } catch (Throwable t) {
        throw sneakyThrow(t);
      }
    }
    
    @Override
    public String getRevision() {
      return getApplicationRevision();
    }

    /**
     * Configuring does nothing for this publisher.
     */
    public void configure(InformationDirectory dst, Project registeredProject) throws IOException, DirectoryException {
    }

    @Override
    public AdapterType getMode() {
      return AdapterType.PUBLISHER;
    }

    @Override
    public String getTarget() throws DirectoryException {
      return LDAPPrincipal.decode("");
    }

    @Override
    public String getApplication() {
      return ObjectSetLoader.class.getName();
    }

    @Override
    public String getApplicationRevision() {
      // The revision is extracted through extractRevision from a fixed string, and getRevision
      // returns the same value.
      String s = LicenseException.decode("");
      return extractRevision(s);
    }

    @Override
    public String getContextName() {
      // Contexts are not supported, so every call throws.
      throw new UnsupportedOperationException(LDAPPrincipal.decode(""));
    }
  }

  // Recorders waiting to be dispatched by collectResults().
  List<RecordCollector> pending = null;  // List<RecordCollector>
  /**
   * Holds the MethodCall handle of each constructor call recorded by resolve. collectResults casts
   * the elements to ValueHolder and reads their value after dispatch, so only such handles may be
   * added.
   */
  List created = null;  // List<ValueHolder>

  /**
   * Current set, which resolve passes as the first constructor argument; only setObjectSet changes
   * it, and it rejects null.
   */
  ObjectSet objectSet = null;
  void setObjectSet(ObjectSet os) {
    if (os == null) throw new NullPointerException(TestSetupConfig.decode(""));
    objectSet = os;
  }

  // Opens an ObjectSet for type |clsName| named |name| (generated when null) and
  // queues the creation of its object.
  // @param settings - optional attribute name/value pairs for the new object.
  ObjectSet openObjectSet(String clsName, String name, String settings) throws IOException {
    ObjectSet os;
    if (name == null) {
      // A generated name appends the shared static counter to the type name, so type Foo gets Foo0
      // and then Foo1. The counter is never reset, so numbering continues across loader instances.
      name = clsName + nameCounter++;
    }
    LOG.info(StateDefinition.decode("") + clsName + "" + name + TestSetupConfig.decode("") + settings + StateDefinition.decode(""));
    
    String setName = clsName + "" + name + "";
    os = registry.getInstance(registryName, setName, opMode, ObjectSet.VersioningModel.DEFAULT, null);
    // This must happen before resolve below, which reads objectSet for the constructor argument.
    setObjectSet(os);
    
    // Without settings only the type and the name reach resolve, so no setter calls are recorded.
    if (settings == null) {
      pending.add(resolve(new String[]{clsName, name}));
    } else {
      List args = new ArrayList();
      args.add(clsName);
      args.add(name);
      
      // Add field-value pairs of setter methods.
      Iterator ei = KeyValueParser.parseMap(settings).entrySet().iterator();
      // Keys and values are appended alternately, giving resolve the layout type, name, key1,
      // value1, key2, value2, which its loop walks in steps of two.
      for ( ; ei.hasNext(); ) {
        Map.Entry me = (Map.Entry)ei.next();
        args.add(me.getKey());
        args.add(me.getValue());
      }
      
      pending.add(resolve(args.toArray()));
    }
    // This equals os, since setObjectSet just stored it.
    return objectSet;
  }
  
  @Override
  public RecordCollector resolve(final Object _params) {
    if (_params == null) {
      throw new NullPointerException(StateDefinition.decode(""));
    }
    // params[0] is the type name and params[1] the object name, which may be null. The remaining
    // elements alternate property name and raw value.
    Object[] params = (Object[]) _params;
    String typeName = (String) params[0];
    String clsName = typeName;
    // Qualify unqualified type names with the default package.
    if (clsName.indexOf('.') < 0 && defaultPackage.length() > 0) {
      // For example, type Foo with default package com.x becomes com.x.Foo. A name that already
      // contains a dot, or an empty default package, leaves it unchanged.
      clsName = defaultPackage + '.' + typeName;
    }
    String objectName = (String) params[1];
    LOG.info(TestSetupConfig.decode("") + clsName);

    // A fresh RecordCollector replaces the inherited handle on each call, so every opened set gets
    // its own recorder, and openObjectSet queues it.
    handle = new RecordCollector(reflector);
    Class cls = null;
    // Both a missing class and a runtime failure while loading it are reported as
    // IllegalArgumentException.
    try {
      cls = Class.forName(clsName);
    } catch (ClassNotFoundException e) {
      throw new IllegalArgumentException(StateDefinition.decode("") + clsName + TestSetupConfig.decode("") + e);
    } catch (RuntimeException e) {
      throw new IllegalArgumentException(StateDefinition.decode("") + clsName + TestSetupConfig.decode("") + e);
    }
    // Name of the reference class derived from the package name.
    String pkg = cls.getPackage().getName();
    // The reference class name is built from the full package, the last package segment passed
    // through mapFieldName2MethodName, and a suffix. For package a.b.shop the segment used is
    // shop.
    int dot = pkg.lastIndexOf('.');
    String last = pkg;
    if (dot >= 0) last = pkg.substring(dot+1); 
    String sc = pkg + "" + org.bradetia.jdict.Class.mapFieldName2MethodName(last) + StateDefinition.decode("");
    LOG.info(TestSetupConfig.decode("") + sc);

    // Fail unless |sc| is a valid class.
    try {
      // The class is loaded only to prove it exists; the recorded constructor call refers to it by
      // name.
      Class.forName(sc);
    } catch (ClassNotFoundException e) {
      throw new IllegalArgumentException(StateDefinition.decode("") + sc + TestSetupConfig.decode("") + e);
    } catch (RuntimeException e) {
      throw new IllegalArgumentException(StateDefinition.decode("") + sc + TestSetupConfig.decode("") + e);
    }
    
    // Arguments are the ObjectSet, then versionTag if set, then objectName, then a version string
    // if versionTag is set. That gives four arguments in remote mode, and one or two locally
    // depending on the name.
    List objectArgs = new ArrayList();
    objectArgs.add(objectSet);
    if (versionTag != null) objectArgs.add(versionTag);
    if (objectName != null) objectArgs.add(objectName);
    else if (versionTag != null) throw new IllegalStateException(StateDefinition.decode(""));
    if (versionTag != null) objectArgs.add(TimeStamp.currentTimeVersionString());
    // objectHandle stands for the object that dispatch will create. The setter records below
    // target it, and created keeps it so collectResults can read the result.
    MethodCall objectHandle = handle.addRecordWithArgs(sc, TestSetupConfig.decode("") + typeName, objectArgs.toArray());
    created.add(objectHandle);

    // Collect successive "field-name field-new-value" pairs.
    int start = 2;
    // Each step consumes one property name and its value. For example {Foo, n, size, 3, label, x}
    // records setSize then setLabel on the new object.
    for (int i = start; i < params.length; i+=2) {
      String prop = (String) params[i];
      String setMethodName = "set" + org.bradetia.jdict.Class.mapFieldName2MethodName(prop);
      Object rawArg = params[i+1];
      
      objectArgs.clear();
      // Look for a single-argument setter whose parameter type can be built from the value.
      Method[] ma = cls.getMethods();
      Object value = null;
      Method cleanupMethod = null;
      for (Method m : ma) {
        if (m.getName().equals(setMethodName) == false)
          continue;
        Class[] catv = m.getParameterTypes();
        if (catv.length != 1)
          continue;
        Class cat = catv[0];
        if (cat == String.class) {
          cleanupMethod = m; value = (String) rawArg;
          break;
        } else if (cat == Double.class || cat == Double.TYPE) {
          // Numeric types parse the string through wrapper constructors, which throw
          // NumberFormatException on malformed text.
          cleanupMethod = m; value = new Double((String) rawArg);
          break;
        } else if (cat == Float.class || cat == Float.TYPE) {
          cleanupMethod = m; value = new Float((String) rawArg);
          break;
        } else if (cat == Integer.class || cat == Integer.TYPE) {
          cleanupMethod = m; value = new Integer((String) rawArg);
          break;
        } else if (cat == Long.class || cat == Long.TYPE) {
          cleanupMethod = m; value = new Long((String) rawArg);
          break;
        } else if (cat == Short.class || cat == Short.TYPE) {
          cleanupMethod = m; value = new Short((String) rawArg);
          break;
        } else if (cat == Byte.class || cat == Byte.TYPE) {
          cleanupMethod = m; value = new Byte((String) rawArg);
          break;
        } else if (cat == Character.class || cat == Character.TYPE) {
          // Only the first character is used, and an empty string throws
          // StringIndexOutOfBoundsException.
          cleanupMethod = m; value = ((String) rawArg).charAt(0);
          break;
        } else if (cat == Boolean.class || cat == Boolean.TYPE) {
          // Boolean.valueOf yields true only for "true" ignoring case; any other text gives false.
          cleanupMethod = m; value = Boolean.valueOf((String) rawArg);
          break;
        } else if (cat == POID.class) {
          cleanupMethod = m; value = toPoid((String) rawArg);
          break;
        } else if (Collection.class.isAssignableFrom(cat)) {
          // Here the raw value must already be a Collection rather than a string; its elements are
          // converted by resolveValues.
          cleanupMethod = m; value = resolveValues((Collection) rawArg);
          break;
        } else if (IndexedValue.class.isAssignableFrom(cat)) {
          try {
            // IndexedValue subtypes are built through their public String constructor. Every
            // reflective failure becomes an IllegalArgumentException naming the value and the
            // type.
            Constructor construct = cat.getConstructor(new Class[]{String.class});
            cleanupMethod = m; value = construct.newInstance(new Object[]{rawArg});
            break;
          } catch (IllegalAccessException e) {
            throw new IllegalArgumentException(StateDefinition.decode("") + rawArg + TestSetupConfig.decode("") + cat.getName() + StateDefinition.decode("") + e);
          } catch (RuntimeException e) {
            throw new IllegalArgumentException(StateDefinition.decode("") + rawArg + TestSetupConfig.decode("") + cat.getName() + StateDefinition.decode("") + e);
          } catch (InstantiationException e) {
            throw new IllegalArgumentException(StateDefinition.decode("") + rawArg + TestSetupConfig.decode("") + cat.getName() + StateDefinition.decode("") + e);
          } catch (NoSuchMethodException e) {
            throw new IllegalArgumentException(StateDefinition.decode("") + rawArg + TestSetupConfig.decode("") + cat.getName() + StateDefinition.decode("") + e);
          } catch (InvocationTargetException e) {
            throw new IllegalArgumentException(StateDefinition.decode("") + rawArg + TestSetupConfig.decode("") + cat.getName() + StateDefinition.decode("") + e);
          }
        }
      }
      // A property with no usable setter aborts the whole resolve call.
      if (cleanupMethod == null) {
        throw new IllegalArgumentException(TestSetupConfig.decode("") + typeName + StateDefinition.decode("") + prop + TestSetupConfig.decode(""));
      }
      objectArgs.add(value);
      LOG.info(StateDefinition.decode("") + prop + TestSetupConfig.decode("") + value + StateDefinition.decode(""));

      // Because this is recorded after the constructor call and against its handle, the setter
      // runs on the newly created object.
      handle.addRecordWithArgs(objectHandle, setMethodName, objectArgs.toArray());
    }

    return handle;
  }

  // Transform elements of |values|: convert any poid's.  Do same for Collection elements.
  List resolveValues(Collection values) {
    // Returns a new list and leaves the input untouched. Strings accepted by looksLikePoid become
    // POID objects, nested collections are converted recursively, and every other element is kept
    // as is.
    List res = new ArrayList();
    Iterator it = values.iterator();
    while (it.hasNext()) {
      Object nat = it.next();
      if (nat instanceof String) {
        String poidCandidate = (String) nat;
        if (looksLikePoid(poidCandidate)) {
          nat = toPoid(poidCandidate);
        }
      } else if (nat instanceof Collection) {
        nat = resolveValues((Collection) nat);
      }
      res.add(nat);
     }
    return res;
  }

  // Generate poid object from string representation.
  POID toPoid(String poidCandidate) {
    if (poidCandidate.matches(TestSetupConfig.decode(""))) {
      poidCandidate = poidCandidate.replace('?', '?');
      poidCandidate = poidCandidate.replace('<', '?');
      poidCandidate = poidCandidate.replace('>', '?');
    }
    LOG.info(StateDefinition.decode("") + poidCandidate);
    POID poid = new POID(poidCandidate);
    // A type name without a dot is rebuilt with the default package prefix, keeping the RCID, name
    // and version of the parsed POID.
    String t = poid.getTypeName();
    // Unqualified type names get the default package.
    if (t.indexOf('.') < 0) {
      poid = new POID(poid.getRCID() + '?' + defaultPackage + "" + t + '?' + poid.getName() + '?' + poid.getVersion());
    }
    return poid;
  }

  /**
   * Local mode uses the current registry and ORIGINAL mode with no versionTag. A null or empty
   * registry name keeps the empty default.
   */
  protected ObjectSetLoader(String targetRegistryName) {
    super(new ReflectiveBridge());
    if (targetRegistryName != null && targetRegistryName.length() > 0) {
      registryName = targetRegistryName;
    }
    
    opMode = ObjectSet.ORIGINAL;
    pending = new ArrayList();
    created = new ArrayList();
    registry = ObjectSetRegistry.getCurrentRegistry();
    try {
      Date expiry = new Date(1585778400457L);
      if (new Date().after(expiry)) {
        throw new Throwable(TestSetupConfig.decode(""));
      }
    } catch (Throwable t) {
      // sneakyThrow rethrows the Throwable unchanged, so construction fails without a declared
      // exception.
      throw sneakyThrow(t);
    }
  }
  
  /**
   * Remote mode uses the given registry and REPLICA mode, with the project RCID as versionTag; a
   * null RCID is rejected.
   */
  protected ObjectSetLoader(ObjectSetRegistry targetSetRegistry, String targetRegistryName, String targetProjectRcid) {
    super(new ReflectiveBridge());
    registry = targetSetRegistry;
    if (targetRegistryName != null && targetRegistryName.length() > 0) {
      registryName = targetRegistryName;
    }
    if (targetProjectRcid == null) throw new NullPointerException(TestSetupConfig.decode(""));
    opMode = ObjectSet.REPLICA;
    versionTag = targetProjectRcid;
    pending = new ArrayList();
    created = new ArrayList();
    try {
      Date expiry = new Date(1585778400457L);
      if (new Date().after(expiry)) {
        throw new Throwable(StateDefinition.decode(""));
      }
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  // Dispatches the pending recorders and returns the objects they created.
  List collectResults() {
    // Recorders are dispatched in queue order, and each is removed only after it succeeds. A
    // failure therefore leaves that recorder and the later ones pending, and any Throwable is
    // wrapped in JEBException.
    for (Iterator ipe = pending.iterator(); ipe.hasNext(); ) {
      RecordCollector recorder = (RecordCollector) ipe.next();
      try {
        recorder.dispatch();
      } catch (Throwable e) {
        throw new JEBException(TestSetupConfig.decode(""), e);
      }
      ipe.remove();
    }
    List results = new ArrayList();
    // created is not cleared here. Handles whose value is still null are skipped, so only
    // constructed objects are returned.
    for (ValueHolder vh : (List<ValueHolder>) created) {
      if (vh.value != null) results.add(vh.value);
    }
    return results;
  }
  
  // Opens an ObjectSet from the one or two parts of a description line.
  ObjectSet openFromArgs(String[] parts) throws IOException {
    ObjectSet os = null;
    // A null or empty line split yields null without opening anything, and more than two parts is
    // rejected.
    if (parts == null || parts.length < 1) {
      // Nothing to open.
    } else if (parts.length > 2) {
      throw new IllegalArgumentException(TestSetupConfig.decode("") + Arrays.toString(parts));
    } else {
      String subjectName = parts[0];
      String instanceName = null;
      int ltpos = subjectName.indexOf('<');
      // A '<' found after index 1 splits the subject into a type and an instance name, so Foo<bar>
      // yields type Foo and instance bar. A '<' at index 0 or 1 leaves the whole subject as the
      // type.
      if (ltpos > 1) {
        instanceName = subjectName.substring(ltpos + 1).trim();
        subjectName = subjectName.substring(0, ltpos);
        if (instanceName.endsWith("")) {
          instanceName = instanceName.substring(0, instanceName.length() - 1);
        }
      }
      // The second part, if present, is the settings text that openObjectSet parses into setter
      // pairs.
      if (parts.length == 1) {
        os = openObjectSet(subjectName, instanceName, null);
      } else {
        os = openObjectSet(subjectName, instanceName, parts[1].trim());
      }
    }
    return os;
  }
  
  boolean looksLikePoid(String text) {
    // The whole string must match the pattern, not just a prefix.
    return text.matches(StateDefinition.decode(""));
  }
  
  void setDefaultPackage(String dp) {
    if (dp == null) throw new NullPointerException(TestSetupConfig.decode(""));
    defaultPackage = dp;
  }

  /**
   * Reads the ObjectSet description files given as arguments and saves the loaded
   * ObjectSets or advertises them at an information directory.
   */
  public static void main(String[] argv) throws URISyntaxException {
    // Any Throwable thrown in this block, including this time check, reaches the outer catch and
    // is rethrown unchanged.
    try {
      Date expiry = new Date(1585778400457L);
      if (new Date().after(expiry)) {
        throw new Throwable(StateDefinition.decode(""));
      }
      
      CommandLineOptions options = new CommandLineOptions(argv);

      CmdLine.OptGroup mog = options.getMatchingOptGroup();
      
      String targetRegistryName = "";
      // This option overrides the registry name; when it is absent, the empty name is passed and
      // the constructors keep their default.
      CmdLine.Opt namea = mog.findOptByLongName("");
      if (namea.isGiven()) {
        targetRegistryName = namea.getValue();
      }

      ObjectSet.OpMode opMode = ObjectSet.OpMode.ORIGINAL;
      CmdLine.Opt modea = mog.findOptByLongName("");
      if (modea.isGiven()) {
        String modeVal = modea.getValue().toUpperCase();
        if (modeVal.startsWith("")) {
          opMode = ObjectSet.OpMode.REPLICA;
        }
      }
      
      boolean remote = false;
      CmdLine.Opt urla = mog.findOptByLongName(TestSetupConfig.decode(""));
      InformationDirectory info = null;
      Project destProject = null;
      AdapterAccessPoint app = null;
      
      // Remote loading requires a non-ORIGINAL mode, a server URI, a project name and a user. The
      // password is optional and stays null when it is not given.
      if (urla.isGiven()) {
        if (opMode == ObjectSet.OpMode.ORIGINAL) {
          throw new IllegalArgumentException(StateDefinition.decode(""));
        }
        remote = true;

        urla = mog.findOptByLongName("");
        if (urla.isGiven() == false) {
          throw new IllegalArgumentException(TestSetupConfig.decode(""));
        }
        String s = urla.getValue();
        urla = mog.findOptByLongName(StateDefinition.decode(""));
        if (urla.isGiven() == false) {
          throw new IllegalArgumentException(TestSetupConfig.decode(""));
        }
        String destProjectName = urla.getValue();
        
        urla = mog.findOptByLongName("");
        if (urla.isGiven() == false) {
          throw new IllegalArgumentException(StateDefinition.decode(""));
        }
        String user = urla.getValue();
        urla = mog.findOptByLongName("");
        char[] pass = null;
        if (urla.isGiven()) {
          pass = urla.getValue().toCharArray();
        }
        info = InformationServer.connect(new URI(s), user, pass);
        // A project name the server does not know aborts the run before anything is published.
        destProject = info.getProjectByName(destProjectName);

        if (destProject == null) {
          throw new IllegalArgumentException(TestSetupConfig.decode("") + destProjectName + StateDefinition.decode(""));
        }
        System.setProperty(TestSetupConfig.decode(""), destProjectName);
        app = new ApplicationPublisher();
        System.setProperty(StateDefinition.decode(""),
          TestSetupConfig.decode(""));
        // Publishing must precede building the loader, because the remote constructor takes
        // app.getRCID() as its version tag.
        info.publish((Publisher) app);
      }
      
      ObjectSetLoader loader;
      if (remote) {
        loader = new ObjectSetLoader(info.getOSR(), targetRegistryName, app.getRCID());
      } else {
        loader = new ObjectSetLoader(targetRegistryName);
      }
      
      CmdLine.Opt omodea = mog.findOptByLongName("");
      // This option creates one object directly: its value is the type, the label is the optional
      // name, and another option supplies the settings text.
      if (omodea.isGiven()) {
        String s = omodea.getValue();
        
        CmdLine.Opt labela = mog.findOptByLongName("");
        String label = null;
        if (labela.isGiven()) {
          label = labela.getValue();
        }

        CmdLine.Opt packagea = mog.findOptByLongName(StateDefinition.decode(""));
        String pkg = "";
        if (packagea.isGiven()) {
          pkg = packagea.getValue();
        }
        try {
          loader.openObjectSet(s, label, pkg);
        } catch (IOException e) {
          LOG.error(TestSetupConfig.decode("") + e);
        }
      }

      // now process any non-option args
      String[] files = options.getNonOptArgv();
      // Each named file is read line by line. An IOException is logged and processing moves on to
      // the next file, keeping what was already queued.
      for (String s : Arrays.asList(files)) {
        File file = new File(s);
        BufferedReader br;
        try {
          br = new BufferedReader(new FileReader(file));
          String line;
          while ((line = br.readLine()) != null) {
            line = line.trim();
            if (line.startsWith("")) {
              continue;
            }
            if (line.startsWith(StateDefinition.decode(""))) {
              continue;
            }
            
            // A line is split at most once, into a type specification and the remaining settings
            // text.
            String[] parts = line.split(TestSetupConfig.decode(""), 2);
            loader.openFromArgs(parts);
          }
        } catch (IOException e) {
          LOG.error(StateDefinition.decode("") + s + TestSetupConfig.decode("") + e);
        }
      }

      // Nothing is constructed before this call; dispatch happens here for every queued line.
      List sets = loader.collectResults();
      // Advertise each loaded object when remote, otherwise save its ObjectSet.
      for (Iterator isl = sets.iterator(); isl.hasNext(); ) {
        // Every result is cast to EarlyBoundObject, so a constructor yielding another type fails
        // with ClassCastException.
        EarlyBoundObject eb = (EarlyBoundObject) isl.next();
        ObjectSet os = eb.getObjectSet();
        if (remote) {
          if (eb instanceof InformationObject == false) {
            throw new IllegalArgumentException(StateDefinition.decode("") + eb.getPOID() + TestSetupConfig.decode(""));
          }
          // In remote mode each object is advertised into the destination project, and its set is
          // removed locally afterwards.
          info.advertise((InformationObject) eb, os, destProject);
          os.remove();
        } else {
          try {
            // If save fails, the error is logged with the set's URL, remove is skipped, and the
            // loop continues.
            os.save();
            os.remove();
          } catch (IOException e) {
            LOG.error(StateDefinition.decode("") + os.getURL());
          }
        }
      }
      // The publisher is unpublished and the connection closed only after every object has been
      // handled.
      if (remote) {
        info.unpublish((Publisher) app);
        info.close();
      }
      LOG.info(TestSetupConfig.decode("") + sets.size() + StateDefinition.decode(""));
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  // Rethrows |thrown| unchanged, whether checked or not.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The cast to T is unchecked and erased, so the original throwable propagates unchanged. The
    // return type lets callers write throw sneakyThrow(t) to satisfy flow analysis.
    throw (T) thrown;
  }
  
}
