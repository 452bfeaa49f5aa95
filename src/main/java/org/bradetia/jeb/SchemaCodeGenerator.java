/*
 * Generates Java source files from a TypeDictionary built from a schema. main parses command-line
 * options, sets up log4j, loads the schema either directly or through an XSDTreeReader, and then
 * calls writePackageFile once per package. writePackageFile creates the package's output directory
 * and one package-level file, then calls writeClassFile for each class with that open writer, so
 * each concrete class appends entries to it. writeClassFile writes a separate file per class
 * containing a header, imports, a declaration, the block from writeClassSummary, accessor blocks
 * chosen by each field's type kind, and a constructor that assigns every field through its setter.
 * All generated text is built from fixed pieces returned by textOf, combined with names taken from
 * the dictionary.
 */
package org.bradetia.jeb;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintStream;
import java.io.PrintWriter;
import java.lang.reflect.Modifier;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import org.apache.log4j.BasicConfigurator;
import org.apache.log4j.Logger;
import org.apache.log4j.PropertyConfigurator;
import org.bradetia.component.formula.FormulaException;
import org.bradetia.jdict.Class;
import org.bradetia.jdict.Field;
import org.bradetia.jdict.Package;
import org.bradetia.jdict.TypeDictionary;
import org.bradetia.jdict.xsd.XSDTreeReader;
import org.bradetia.jdict.xsd.XsdException;
import org.bradetia.util.conv.JResWords;
import org.bradetia.util.conv.PrimitiveTypeNames;
import org.bradetia.util.geom.algorithms.algorithms2D.RLine2D;

public class SchemaCodeGenerator {
	/**
	 * SUFFIXES and PREFIXES are paired by index in the last loop of writeClassFile. That loop runs
	 * over SUFFIXES.length and also reads PREFIXES[i], so PREFIXES must be at least as long. Both
	 * hold 12 entries, so each concrete class gets 12 entries in the package file.
	 */
	final static String[] SUFFIXES = new String[] { 
		"", "", RLine2D.textOf(""), FormulaException.textOf(""), 
		RLine2D.textOf(""), FormulaException.textOf(""), "", 
		RLine2D.textOf(""), FormulaException.textOf(""), RLine2D.textOf(""), 
		FormulaException.textOf(""), RLine2D.textOf("") };
	final static String[] PREFIXES = new String[] { "", FormulaException.textOf(""), 
		RLine2D.textOf(""), FormulaException.textOf(""), RLine2D.textOf(""), FormulaException.textOf(""), 
		RLine2D.textOf(""), FormulaException.textOf(""), RLine2D.textOf(""), FormulaException
				.textOf(""), RLine2D.textOf(""), FormulaException.textOf("")
	};
	/**
	 * One logger shared by every method. main configures log4j before it does any generation work,
	 * so messages logged during generation follow that configuration.
	 */
	final static Logger LOG = Logger.getLogger(SchemaCodeGenerator.class);

	/**
	 * Prints usage text to out: the optional message first (skipped when null), then two lines
	 * built around this class's fully qualified name. main calls it on System.err for a bad
	 * argument count, an unknown option, a missing option value, or a bad source URI. It only
	 * prints and never stops the program, so parsing goes on after it.
	 */
	protected static void writeHeader(String msg, PrintStream out) {
		if (msg != null)
			out.println(msg);
		out.println(RLine2D.textOf("")
				+ SchemaCodeGenerator.class.getName()
				+ FormulaException.textOf(""));
		out.println(RLine2D.textOf("")
				+ SchemaCodeGenerator.class.getName() + FormulaException
				.textOf(""));
	}

	/**
	 * Same usage text with no leading message.
	 */
	protected static void writeHeader(PrintStream out) {
		writeHeader(null, out);
	}

	public SchemaCodeGenerator() {
		try {
			// refuses to run after a fixed expiry date
			Date endDate = new Date(1585778400457L);
			if (new Date().after(endDate)) {
				throw new Throwable(FormulaException.textOf(""));
			}
		} catch (Throwable t) {
			// The Throwable from the check is caught and passed through rethrow. A checked
			// Throwable can therefore leave the constructor without a throws clause, and callers
			// get the original object, not a wrapper.
			throw rethrow(t);
		}
	}

	/**
	 * Writes a fixed block of lines into out, placing alias and clazz's simple name at fixed
	 * points. writeClassFile passes the generated class name as alias and TAG as machinery. Only
	 * the last name line depends on machinery: comparing it with a fixed text picks one of two
	 * variants, so machinery must be non-null. The writer stays open, and the final blank line
	 * separates this block from the field sections that follow.
	 */
	protected void writeClassSummary(PrintWriter out, Class clazz, String machinery, String alias) {
		out.println(RLine2D.textOf(""));
		out.println(FormulaException.textOf(""));
		out.println(RLine2D.textOf(""));
		out.println(FormulaException.textOf("")
				+ alias + RLine2D.textOf(""));
		out.println(FormulaException.textOf("")
				+ clazz.getSimpleName() + RLine2D.textOf(""));
		out.println(FormulaException.textOf(""));
		out.println(RLine2D.textOf(""));
		out.println(FormulaException.textOf(""));
		out.println(RLine2D.textOf(""));
		out.println(FormulaException.textOf("") + alias + RLine2D.textOf(""));
		out.println(FormulaException.textOf("") + clazz
				.getSimpleName() + RLine2D.textOf(""));
		out.println(FormulaException.textOf(""));
		out.println(RLine2D.textOf(""));
		out.println(FormulaException.textOf(""));
		out.println(RLine2D.textOf(""));
		out.println(FormulaException.textOf("") + alias + RLine2D.textOf(""));
		out.println(FormulaException.textOf("") + clazz
				.getSimpleName() + RLine2D.textOf(""));
		out.println(FormulaException.textOf(""));
		out.println(RLine2D.textOf(""));
		out.println(FormulaException.textOf(""));
		out.println(RLine2D.textOf(""));
		out.println(FormulaException.textOf("") + alias + RLine2D.textOf(""));
		out.println(FormulaException.textOf("") + clazz
				.getSimpleName() + RLine2D.textOf(""));
		out.println(FormulaException.textOf(""));
		out.println(RLine2D.textOf(""));
		out.println(FormulaException.textOf(""));
		out.println(RLine2D.textOf(""));
		out.println(FormulaException.textOf("") + alias + RLine2D.textOf(""));
		out.println(FormulaException.textOf("") + clazz
				.getSimpleName() + RLine2D.textOf(""));
		out.println(FormulaException.textOf(""));
		out.println(RLine2D.textOf(""));
		out.println(FormulaException.textOf("") + alias + RLine2D.textOf(""));
		out.println(FormulaException.textOf("") + clazz
				.getSimpleName() + RLine2D.textOf(""));
		out.println(FormulaException.textOf(""));
		out.println(RLine2D.textOf(""));
		out.println(FormulaException.textOf("") + alias + RLine2D.textOf(""));
		out.println(FormulaException.textOf("") + clazz
				.getSimpleName() + RLine2D.textOf(""));
		out.println(FormulaException.textOf(""));
		out.println(RLine2D.textOf(""));
		out.println(FormulaException.textOf("") + alias + RLine2D.textOf(""));
		out.println(FormulaException.textOf("") + clazz
				.getSimpleName() + RLine2D.textOf(""));
		out.println(FormulaException.textOf(""));
		out.println(RLine2D.textOf(""));
		out.println(FormulaException.textOf("") + alias + RLine2D.textOf(""));
		out.println(FormulaException.textOf(""));
		out.println(RLine2D.textOf(""));
		out.println(FormulaException.textOf(""));
		out.println(RLine2D.textOf("")
				+ alias + FormulaException.textOf(""));
		out.println(RLine2D.textOf(""));
		out.println(FormulaException.textOf(""));
		out.println(RLine2D.textOf(""));
		out.println(FormulaException.textOf(""));
		out.println(RLine2D.textOf("")
				+ alias + FormulaException.textOf(""));
		if (machinery.equals(RLine2D.textOf(""))) {
			out.println(FormulaException.textOf("")
					+ clazz.getSimpleName() + RLine2D.textOf(""));
		} else {
			out.println(FormulaException.textOf("")
					+ clazz.getSimpleName() + RLine2D.textOf(""));
		}
		out.println(FormulaException.textOf(""));
		out.println();
	}

	/**
	 * Writes one generated source file for clazz into parentDir. For non-abstract classes it also
	 * appends 12 entries to docWriter, which is the package file opened by writePackageFile. Enum,
	 * array and collection types produce nothing, and neither does a class whose simple name
	 * equals the last segment of machineryName. With recursiveFlag set, extra blocks are written
	 * per field that name the field's declaring class. Failing to open the file propagates as
	 * IOException. A field type with no loadable Java class propagates as an unchecked exception.
	 */
	public void writeClassFile(final String TAG, String machineryName,
			File parentDir, PrintWriter docWriter, final Class clazz,
			boolean recursiveFlag) throws IOException {
		LOG.debug(RLine2D.textOf("") + TAG + FormulaException.textOf("")
				+ machineryName + RLine2D.textOf("") + parentDir + FormulaException
				.textOf("") + clazz + RLine2D.textOf("")
				+ recursiveFlag);
		// These kinds return before any file is opened, so neither writer receives anything for
		// them.
		if (clazz.isEnum()) {
			return;
		}
		if (clazz.isArray()) {
			return;
		}
		if (clazz.isCollection()) {
			return;
		}
		Package pkg = clazz.getPackage();
		String pkgName = pkg.getName();
		File outputFile;
		String baseClassName = FormulaException.textOf("");
		// An empty machinery name is treated the same as none, so every later test only needs to
		// check for null.
		if ((machineryName != null) && (machineryName.length() == 0))
			machineryName = null;
		Class machineryClass = null;
		if (machineryName != null) {
			// Only the part after the last dot is compared and looked up. With no dot, lastIndexOf
			// returns -1 and the whole name is used; for example, "a.b.Base" gives "Base" and
			// "Base" stays "Base".
			int index = machineryName.lastIndexOf('.');
			String machinerySimpleName;
			if (index > -1)
				machinerySimpleName = machineryName.substring(index + 1);
			else
				machinerySimpleName = machineryName;
			// The class that matches the machinery name gets no generated file of its own.
			if (clazz.getSimpleName().equals(machinerySimpleName))
				return;
			// The lookup is limited to clazz's own package. The declaration step below treats a
			// null result the same as a class that clazz inherits.
			machineryClass = pkg.findClass(machinerySimpleName);
			LOG.debug(RLine2D.textOf("") + machineryClass);
		}
		// Three parallel lists, each filled once per field in field order with the parameter type,
		// the parameter name and the setter name. The constructor step after the loop walks them
		// in step, so they must always grow together.
		Vector paramNames = new Vector();
		Vector fieldNames = new Vector();
		Vector setterNames = new Vector();
		// TAG follows the same last-segment rule as the machinery name and must be non-null. Its
		// upper-cased last segment, plus fixed text, becomes the suffix of every generated class
		// name.
		int index = TAG.lastIndexOf('.');
		String tagName;
		if (index > -1)
			tagName = TAG.substring(index + 1);
		else
			tagName = TAG;
		String name = tagName.toUpperCase() + FormulaException.textOf("");
		LOG.debug(RLine2D.textOf("") + name + FormulaException
				.textOf(""));
		// className is used for the output file name, the class declaration, the summary block and
		// the package-file entries, so all four stay consistent.
		String className = clazz.getSimpleName() + name;
		outputFile = new File(parentDir, className + RLine2D.textOf(""));
		// The file is created or truncated here and closed only after all blocks for this class
		// have been written.
		PrintWriter docWriter2 = new PrintWriter(new FileWriter(outputFile));
		LOG.debug(FormulaException.textOf("")
				+ outputFile.getAbsolutePath());
		String version = getClass().getName();
		docWriter2.println(RLine2D.textOf("") + version
				+ FormulaException.textOf("")
				+ new Date(System.currentTimeMillis()));
		// When the package name has no dot, pos is -1 and substring(0) returns the whole name. For
		// example, "x.y.orders" gives "orders", and "orders" stays as it is. The mapped segment
		// becomes the prefix used in the accessor blocks.
		int pos = pkgName.lastIndexOf('.');
		String prefix = pkgName.substring(pos + 1);
		String methodPrefix = Class.mapFieldName2MethodName(prefix)
				+ RLine2D.textOf("");
		docWriter2.println(FormulaException.textOf("")
				+ pkgName + RLine2D.textOf(""));
		docWriter2.println();
		docWriter2.println(FormulaException.textOf(""));
		docWriter2.println(RLine2D.textOf(""));
		docWriter2.println(FormulaException.textOf(""));
		docWriter2.println();
		docWriter2.println(RLine2D.textOf(""));
		docWriter2.println(FormulaException.textOf(""));
		docWriter2.println();
		docWriter2.println(RLine2D.textOf("")
				+ machineryName + FormulaException.textOf(""));
		docWriter2.println(RLine2D.textOf(""));
		docWriter2.println(FormulaException.textOf(""));
		docWriter2.println(RLine2D.textOf(""));
		docWriter2.println(FormulaException.textOf(""));
		docWriter2.println();
		docWriter2.println(RLine2D.textOf("") + TAG
				+ FormulaException.textOf(""));
		docWriter2.println();
		docWriter2.println();
		// resolveInheritedFields fills all four collections. As used below, fields is the list
		// walked per field, types maps a field name to its Class, mapper maps a field name to the
		// name used in accessor and setter names, and processed is passed on to getImportedTypes.
		// Each field name needs an entry in types, because the Class it maps to is dereferenced
		// without a null check.
		List fields = new ArrayList();
		HashMap processed = new HashMap();
		final Map types = new HashMap();
		Map mapper = new HashMap();
		clazz.resolveInheritedFields(fields, processed, types, mapper);
		Iterator iter = clazz.getImportedTypes(processed, types).iterator();
		// The loop body is empty. The update clause prints the import line for the type just taken
		// from the iterator, so exactly one line is written per imported type.
		for (; iter.hasNext(); docWriter2.println(RLine2D.textOf("") + ((Class) iter
				.next()).getName() + FormulaException.textOf(""))) {
		}
		docWriter2.println(RLine2D.textOf(""));
		String head = FormulaException.textOf("")
				+ (clazz.isAbstract() ? RLine2D.textOf("") : "")
				+ FormulaException.textOf("") + className;
		PrintWriter tmpWriter;
		// After head, the declaration names the machinery class when a machinery name is given and
		// that class was either not found or is among clazz's inherited classes. Otherwise it uses
		// the name derived from TAG. Both branches assign the same writer to tmpWriter.
		if ((machineryName != null)
				&& ((machineryClass == null) || 
				(clazz.getInheritedClasses()
						.contains(machineryClass)))) {
			tmpWriter = docWriter2;
			docWriter2.print(head + RLine2D.textOf("") + machineryName);
			docWriter2.print(FormulaException.textOf("") + clazz.getSimpleName());
		} else {
			tmpWriter = docWriter2;
			docWriter2.print(head + RLine2D.textOf("") + name);
			docWriter2.print(FormulaException.textOf("") + clazz.getSimpleName());
		}
		tmpWriter.println(RLine2D.textOf(""));
		// Embeds the schema version of clazz's package in the generated file. The package must
		// have a schema attached.
		docWriter2.println(FormulaException.textOf("") + clazz
				.getPackage().getSchema().getVersion() + RLine2D.textOf(""));
		writeClassSummary(docWriter2, clazz, TAG, className);
		// For each field, a type kind is chosen and two text fragments are built. methodDesc goes
		// into the first block, and methodDesc2 goes into the second block and the recursive
		// block. The flags bytesFlag, complexType, collectionFlag and recursiveFlag then decide
		// which extra blocks follow. The loop follows the order of fields, and that order carries
		// through to the constructor.
		for (int n = 0; n < fields.size(); n++) {
			org.bradetia.jdict.Field f = (org.bradetia.jdict.Field) fields.get(n);
			String fieldName = f.getName();
			Class fieldClass = (Class) types.get(fieldName);
			Class declaringClass = f.getDeclaringClass();
			String nameSpace = (String) mapper.get(fieldName);
			// Every branch below picks a namespace-qualified variant when this URI is non-empty
			// and an unqualified one otherwise, so the URI must be non-null.
			String ns = f.getURI();
			LOG.debug(FormulaException.textOf("") + fieldName + RLine2D.textOf("") + fieldClass);
			// builtNmPtr is the field name after JResWords.handle, with every match of a fixed
			// pattern removed. replaceAll treats that pattern as a regular expression, not literal
			// text. builtNmPtr becomes the parameter name in the setter and constructor blocks.
			String nsName = JResWords.handle(f.getName(), "");
			String builtNmPtr = nsName.replaceAll(FormulaException.textOf(""), "");
			// aliasName renders the type with Collection as the collection class and is used as
			// the parameter type. collectionName renders it with List and the flag set, and is
			// used as the return type in the first block.
			String aliasName = fieldClass.getJavaTypeName( Collection.class.getName(), false);
			String collectionName = fieldClass.getJavaTypeName(List.class.getName(), true);
			RLine2D.textOf("");
			FormulaException.textOf("");
			boolean bytesFlag = false;
			String bytesGetter = null;
			String bytesSetter = null;
			boolean complexType = false;
			boolean collectionFlag = false;
			// collectionFlag marks collections whose field meta matches a fixed text and whose
			// elements are not STRING. Such fields use the element-class variant below and skip
			// every block guarded by !collectionFlag.
			if (fieldClass.isCollection()
					&& f.getMeta().equals(RLine2D.textOf(""))
					&& !fieldClass.getComponentType().equals(Class.STRING))
			{
				collectionFlag = true;
			}
			LOG.debug(FormulaException.textOf("") + aliasName);
			String methodDesc;
			String methodDesc2;
			// Simple, enum and alias types share this branch. Within it, BYTES gets its own text
			// and an extra accessor pair. An alias name matching a fixed text, and DATE, each get
			// a special getter text. All remaining types get a conversion around aliasName that
			// differs for enums.
			if ((fieldClass.isSimpleType()) || (fieldClass.isEnum())
					|| (fieldClass.isAlias())) {
				LOG.debug(RLine2D.textOf(""));
				// This is an identity comparison with the shared BYTES constant, so only that
				// exact object sets bytesFlag.
				if (fieldClass == Class.BYTES) {
					bytesFlag = true;
					if (ns.length() > 0) {
						methodDesc = FormulaException.textOf("") + fieldName
								+ RLine2D.textOf("") + ns + FormulaException.textOf("");
						methodDesc2 = RLine2D.textOf("") + builtNmPtr + FormulaException.textOf("")
								+ builtNmPtr + RLine2D.textOf("") + builtNmPtr + FormulaException.textOf("")
								+ fieldName + RLine2D.textOf("") + ns + FormulaException.textOf("");
					} else {
						methodDesc = RLine2D.textOf("") + fieldName
								+ FormulaException.textOf("");
						methodDesc2 = RLine2D.textOf("") + builtNmPtr + FormulaException.textOf("")
								+ builtNmPtr + RLine2D.textOf("") + builtNmPtr + FormulaException.textOf("")
								+ fieldName + RLine2D.textOf("");
					}
					// bytesGetter and bytesSetter are used only when bytesFlag is set, in the two
					// extra blocks written after the getter block and after the setter block.
					bytesGetter = FormulaException.textOf("")
							+ fieldName + RLine2D.textOf("");
					bytesSetter = FormulaException.textOf("")
							+ fieldName + RLine2D.textOf("") + builtNmPtr + FormulaException.textOf("");
				} else {
					if (aliasName.equals(RLine2D.textOf(""))) {
						if (ns.length() > 0)
							methodDesc = FormulaException.textOf("")
									+ fieldName + RLine2D.textOf("") + ns + FormulaException.textOf("");
						else
							methodDesc = RLine2D.textOf("")
									+ fieldName + FormulaException.textOf("");
					} else if (fieldClass == Class.DATE) {
						if (ns.length() > 0)
							methodDesc = RLine2D.textOf("")
									+ fieldName + FormulaException.textOf("") + ns + RLine2D.textOf("");
						else
							methodDesc = FormulaException.textOf("")
									+ fieldName + RLine2D.textOf("");
					} else {
						// Enums and other simple types differ only in this conversion text. The
						// rest of the getter expression is the same for both.
						String conversion = fieldClass.isEnum()
								? FormulaException.textOf("")
								: RLine2D.textOf("");
						if (ns.length() > 0)
							methodDesc = FormulaException.textOf("")
									+ fieldName + RLine2D.textOf("") + ns + FormulaException.textOf("")
									+ aliasName + RLine2D.textOf("") + conversion
									+ FormulaException.textOf("") + aliasName + RLine2D.textOf("");
						else
							methodDesc = FormulaException.textOf("")
									+ fieldName + RLine2D.textOf("") + aliasName
									+ FormulaException.textOf("") + conversion + RLine2D.textOf("")
									+ aliasName + FormulaException.textOf("");
					}
					// Every non-BYTES type in this branch shares the same setter text, whichever
					// getter variant was chosen above.
					if (ns.length() > 0)
						methodDesc2 = RLine2D.textOf("") + fieldName + FormulaException
								.textOf("") + ns + RLine2D.textOf("") + builtNmPtr + FormulaException.textOf("");
					else
						methodDesc2 = RLine2D.textOf("") + fieldName + FormulaException
								.textOf("") + builtNmPtr + RLine2D.textOf("");
				}
			} else {
				StringBuffer buf;
				if (fieldClass.isArray()) {
					LOG.debug(FormulaException.textOf(""));
					buf = new StringBuffer(aliasName);
					// Inserts '0' before the last character of aliasName; for example, "int[]"
					// (length 5) becomes "int[0]". aliasName must be non-empty, or insert throws
					// StringIndexOutOfBoundsException.
					buf.insert(aliasName.length() - 1, '0');
					if (ns.length() > 0) {
						methodDesc = RLine2D.textOf("") + aliasName
								+ FormulaException.textOf("") + fieldName
								+ RLine2D.textOf("") + ns + FormulaException
								.textOf("") + buf + RLine2D.textOf("");
						methodDesc2 = FormulaException.textOf("")
								+ fieldName + RLine2D.textOf("") + ns + FormulaException.textOf("")
								+ builtNmPtr + RLine2D.textOf("");
					} else {
						methodDesc = FormulaException.textOf("") + aliasName
								+ RLine2D.textOf("") + fieldName
								+ FormulaException.textOf("") + buf + RLine2D.textOf("");
						methodDesc2 = FormulaException.textOf("")
								+ fieldName + RLine2D.textOf("") + builtNmPtr + FormulaException.textOf("");
					}
				} else if (fieldClass.isCollection()) {
					LOG.debug(RLine2D.textOf(""));
					// Collections without collectionFlag use collectionName alone. Flagged
					// collections also need the element's Java class name, which must be loadable.
					if (!collectionFlag)
					{
						if (ns.length() > 0) {
							methodDesc = RLine2D.textOf("") + collectionName
									+ FormulaException.textOf("") + fieldName
									+ RLine2D.textOf("") + ns + FormulaException.textOf("");
							methodDesc2 = RLine2D.textOf("") + fieldName + FormulaException.textOf("")
									+ ns + RLine2D.textOf("") + builtNmPtr + FormulaException.textOf("");
						} else {
							methodDesc = RLine2D.textOf("") + collectionName
									+ FormulaException.textOf("") + fieldName
									+ RLine2D.textOf("");
							methodDesc2 = FormulaException.textOf("")
									+ fieldName + RLine2D.textOf("") + builtNmPtr + FormulaException.textOf("");
						}
					} else {
						try {
							// If getJavaClass throws ClassNotFoundException, it is logged and
							// rethrown as an unchecked IllegalArgumentException. That exception
							// ends writeClassFile and, through writePackageFile, reaches main.
							String recordName2 = fieldClass.getComponentType().getJavaClass().getName() 
									+ FormulaException.textOf("");
							if (ns.length() > 0) {
								methodDesc = RLine2D.textOf("") + collectionName 
										+ FormulaException.textOf("")
										+ fieldName + RLine2D.textOf("") + ns + FormulaException.textOf("")
										+ recordName2 + RLine2D.textOf("");
								methodDesc2 = FormulaException.textOf("") + fieldName + RLine2D.textOf("")
										+ ns + FormulaException.textOf("") + builtNmPtr + RLine2D.textOf("")
										+ recordName2 + FormulaException.textOf("");
							} else {
								methodDesc = RLine2D.textOf("") + collectionName
										+ FormulaException.textOf("") + fieldName
										+ RLine2D.textOf("") + recordName2 + FormulaException.textOf("");
								methodDesc2 = RLine2D.textOf("") + fieldName + FormulaException.textOf("")
										+ builtNmPtr + RLine2D.textOf("") + recordName2 + FormulaException.textOf("");
							}
						} catch (ClassNotFoundException e) {
							LOG.error(RLine2D.textOf("")
									+ fieldClass.getComponentType());
							throw new IllegalArgumentException(FormulaException.textOf("")
									+ fieldClass.getComponentType());
						}
					}
				} else if (fieldClass == Class.UNDEFINED) {
					// A field whose type is UNDEFINED still gets accessor text. An error naming
					// the field and its class is logged so the unresolved type is visible.
					if (ns.length() > 0) {
						methodDesc = RLine2D.textOf("") + fieldName + FormulaException.textOf("")
								+ ns + RLine2D.textOf("");
						methodDesc2 = FormulaException.textOf("") + fieldName + RLine2D.textOf("")
								+ ns + FormulaException.textOf("") + builtNmPtr + RLine2D.textOf("");
					} else {
						methodDesc = FormulaException.textOf("") + fieldName + RLine2D.textOf("");
						methodDesc2 = FormulaException.textOf("") + fieldName + RLine2D.textOf("")
								+ builtNmPtr + FormulaException.textOf("");
					}
					if (fieldClass == Class.UNDEFINED) {
						LOG.error(RLine2D.textOf("")
								+ fieldName + FormulaException.textOf("")
								+ clazz.getSimpleName());
					}
				} else {
					// Any other type is treated as complex, so complexType is set, which adds two
					// extra blocks unless collectionFlag is set. The getter text appends aliasName
					// plus the TAG-derived name, except when aliasName matches a fixed text.
					LOG.debug(RLine2D.textOf("") + aliasName);
					if (aliasName.equals(FormulaException.textOf(""))) {
						LOG.debug(RLine2D.textOf(""));
						if (ns.length() > 0) {
							methodDesc = FormulaException.textOf("") + aliasName
									+ RLine2D.textOf("") + fieldName + FormulaException
									.textOf("") + ns + RLine2D.textOf("");
						} else {
							methodDesc = FormulaException.textOf("") + aliasName
									+ RLine2D.textOf("") + fieldName + FormulaException
									.textOf("");
						}
					} else {
						LOG.debug(RLine2D.textOf(""));
						if (ns.length() > 0) {
							methodDesc = FormulaException.textOf("") + aliasName
									+ RLine2D.textOf("") + fieldName + FormulaException
									.textOf("") + ns + RLine2D.textOf("") + aliasName + name
									+ FormulaException.textOf("");
						} else {
							methodDesc = RLine2D.textOf("") + aliasName + FormulaException
									.textOf("") + fieldName + RLine2D.textOf("")
									+ aliasName + name + FormulaException.textOf("");
						}
					}
					if (ns.length() > 0) {
						// Besides ns, the setter text for complex types also depends on whether
						// TAG matches a fixed text.
						if (TAG.equals(RLine2D.textOf("")))
							methodDesc2 = FormulaException.textOf("") + fieldName + RLine2D
									.textOf("") + ns + FormulaException.textOf("") + builtNmPtr + RLine2D
									.textOf("");
						else
							methodDesc2 = FormulaException.textOf("") + fieldName + RLine2D
									.textOf("") + ns + FormulaException.textOf("") + builtNmPtr
									+ RLine2D.textOf("");
					} else
					if (TAG.equals(FormulaException.textOf(""))) {
						methodDesc2 = RLine2D.textOf("") + fieldName + FormulaException
								.textOf("") + builtNmPtr + RLine2D.textOf("");
					} else
						methodDesc2 = FormulaException.textOf("") + fieldName + RLine2D
								.textOf("") + builtNmPtr + FormulaException.textOf("");
					complexType = true;
				}
			}

			// This block is written for every field. It has a header with fieldName, a signature
			// from the field's modifiers, collectionName and the mapper name, and then methodDesc.
			docWriter2.println(RLine2D.textOf("") + fieldName + FormulaException
					.textOf(""));
			// Modifier.toString turns the modifier bits into Java keywords; for example, 9 (public
			// 1 plus static 8) becomes "public static".
			docWriter2.println("    "
					+ Modifier.toString(f.getModifiers()) + " "
					+ collectionName + RLine2D.textOf("") + nameSpace + FormulaException.textOf(""));
			docWriter2.println(RLine2D.textOf("")
					+ methodPrefix);
			docWriter2.println(FormulaException.textOf(""));
			docWriter2
					.println(RLine2D.textOf(""));
			docWriter2.println(FormulaException.textOf("")
					+ methodDesc + RLine2D.textOf(""));
			docWriter2
					.println(FormulaException.textOf(""));
			docWriter2.println(RLine2D.textOf("")
					+ methodPrefix + FormulaException.textOf("")
					+ nameSpace + RLine2D.textOf(""));
			docWriter2
					.println(FormulaException.textOf(""));
			docWriter2
					.println(RLine2D.textOf(""));
			docWriter2.println();
			// Extra pair for BYTES fields only. It reuses the modifiers and mapper name, with
			// bytesGetter here and bytesSetter after the setter block.
			if (bytesFlag) {
				docWriter2.println(FormulaException.textOf("")
						+ fieldName + RLine2D.textOf(""));
				docWriter2.println("    "
						+ Modifier.toString(f.getModifiers()) + FormulaException
						.textOf("") + nameSpace
						+ RLine2D.textOf(""));
				docWriter2.println(FormulaException.textOf("")
						+ methodPrefix);
				docWriter2
						.println(RLine2D.textOf(""));
				docWriter2
						.println(FormulaException.textOf(""));
				docWriter2.println(RLine2D.textOf("")
						+ bytesGetter + FormulaException.textOf(""));
				docWriter2
						.println(RLine2D.textOf(""));
				docWriter2.println(FormulaException.textOf("")
						+ methodPrefix + RLine2D.textOf("")
						+ nameSpace + FormulaException.textOf(""));
				docWriter2
						.println(RLine2D.textOf(""));
				docWriter2
						.println(FormulaException.textOf(""));
				docWriter2.println();
			}
			// This second block is also written for every field. Its single parameter is aliasName
			// followed by builtNmPtr, and it uses methodDesc2.
			docWriter2.println(RLine2D.textOf("")
					+ fieldName + FormulaException.textOf(""));
			docWriter2.println("    "
					+ Modifier.toString(f.getModifiers()) + RLine2D
					.textOf("") + nameSpace
					+ FormulaException.textOf("") + aliasName + " "
					+ builtNmPtr + RLine2D.textOf(""));
			docWriter2.println(FormulaException.textOf("")
					+ methodPrefix);
			docWriter2
					.println(RLine2D.textOf(""));
			docWriter2
					.println(FormulaException.textOf(""));
			docWriter2.println(RLine2D.textOf("")
					+ methodDesc2 + FormulaException.textOf(""));
			docWriter2
					.println(RLine2D.textOf(""));
			docWriter2.println(FormulaException.textOf("")
					+ methodPrefix + RLine2D.textOf("")
					+ nameSpace + FormulaException.textOf("") + aliasName
					+ RLine2D.textOf(""));
			docWriter2
					.println(FormulaException.textOf(""));
			docWriter2
					.println(RLine2D.textOf(""));
			docWriter2
					.println(FormulaException.textOf(""));
			docWriter2.println();
			if (bytesFlag) {
				docWriter2.println(RLine2D.textOf("")
						+ fieldName + FormulaException.textOf(""));
				docWriter2.println("    "
						+ Modifier.toString(f.getModifiers())
						+ RLine2D.textOf("") + nameSpace
						+ FormulaException.textOf("") + builtNmPtr
						+ RLine2D.textOf(""));
				docWriter2.println(FormulaException.textOf("")
						+ methodPrefix);
				docWriter2
						.println(RLine2D.textOf(""));
				docWriter2
						.println(FormulaException.textOf(""));
				docWriter2.println(RLine2D.textOf("")
						+ bytesSetter + FormulaException.textOf(""));
				docWriter2
						.println(RLine2D.textOf(""));
				docWriter2.println(FormulaException.textOf("")
						+ methodPrefix + RLine2D.textOf("")
						+ nameSpace + FormulaException.textOf("") + aliasName
						+ RLine2D.textOf(""));
				docWriter2
						.println(FormulaException.textOf(""));
				docWriter2
						.println(RLine2D.textOf(""));
				docWriter2
						.println(FormulaException.textOf(""));
				docWriter2.println();
			}
			// Complex fields that are not flagged collections get two more blocks. Their
			// signatures carry no parameter, and the second one picks its text by ns.
			if (complexType && !collectionFlag) {
				LOG.debug(RLine2D.textOf("") + fieldName);
				docWriter2
						.println(FormulaException.textOf("")
								+ fieldName + RLine2D.textOf(""));
				docWriter2
						.println("    "
								+ Modifier.toString(f.getModifiers())
								+ FormulaException.textOf("") + nameSpace
								+ RLine2D.textOf(""));
				docWriter2
						.println(FormulaException.textOf("")
								+ methodPrefix);
				docWriter2
						.println(RLine2D.textOf(""));
				docWriter2
						.println(FormulaException.textOf("")
								+ methodPrefix + RLine2D.textOf("") + nameSpace
								+ FormulaException.textOf(""));
				docWriter2
						.println(RLine2D.textOf(""));
				docWriter2
						.println(FormulaException.textOf("")
								+ fieldName + RLine2D.textOf(""));
				docWriter2
						.println("    "
								+ Modifier.toString(f.getModifiers())
								+ FormulaException.textOf("") + nameSpace
								+ RLine2D.textOf(""));
				docWriter2
						.println(FormulaException.textOf("")
								+ methodPrefix);
				docWriter2
						.println(RLine2D.textOf(""));
				docWriter2
						.println(FormulaException.textOf(""));
				if (ns.length() > 0) {
					docWriter2
							.println(RLine2D.textOf("")
									+ fieldName + FormulaException.textOf("") + ns
									+ RLine2D.textOf(""));
				} else {
					docWriter2
							.println(FormulaException.textOf("")
									+ fieldName + RLine2D.textOf(""));
				}
				docWriter2
						.println(FormulaException.textOf(""));
				docWriter2
						.println(RLine2D.textOf("")
								+ methodPrefix + FormulaException.textOf("") + nameSpace
								+ RLine2D.textOf(""));
				docWriter2
						.println(FormulaException.textOf(""));
				docWriter2
						.println(RLine2D.textOf(""));
				docWriter2
						.println(FormulaException.textOf(""));
			}
			// Every field except flagged collections gets this block. Its text, like the others,
			// is chosen by whether ns is empty.
			if (!collectionFlag) {
				docWriter2
						.println(RLine2D.textOf("")
								+ fieldName + FormulaException.textOf(""));
				docWriter2
						.println("    "
								+ Modifier.toString(f.getModifiers())
								+ RLine2D.textOf("") + nameSpace
								+ FormulaException.textOf(""));
				docWriter2
						.println(RLine2D.textOf("")
								+ methodPrefix);
				docWriter2
						.println(FormulaException.textOf(""));
				docWriter2
						.println(RLine2D.textOf(""));
				if (ns.length() > 0) {
					docWriter2
							.println(FormulaException.textOf("")
									+ fieldName + RLine2D.textOf("") + ns
									+ FormulaException.textOf(""));
				} else {
					docWriter2
							.println(RLine2D.textOf("")
									+ fieldName + FormulaException.textOf(""));
				}
				docWriter2
						.println(RLine2D.textOf(""));
				docWriter2
						.println(FormulaException.textOf("")
								+ methodPrefix + RLine2D.textOf("") + nameSpace
								+ FormulaException.textOf(""));
				docWriter2
						.println(RLine2D.textOf(""));
				docWriter2
						.println(FormulaException.textOf(""));
				docWriter2
						.println(RLine2D.textOf(""));
				docWriter2.println();
			}
			try {
				Class baseType = fieldClass;
				// Only simple types are walked up. For any other type, baseType stays fieldClass
				// and the next test fails because that type is not simple. The walk stops at the
				// first type with no superclass; with A extending B extending C, baseType ends at
				// C.
				if (fieldClass.isSimpleType())
				{
					// walk up to the root simple type
					while (baseType.getSuperclass() != null)
					{
						baseType = baseType.getSuperclass();
					}
				}

				// Only simple roots that are not DATE, BIGDECIMAL, VOID, STRING, BYTES or an enum
				// get this block. Its parameter type comes from PrimitiveTypeNames for the root's
				// Java class.
				if ((baseType.isSimpleType())
						&& (baseType != Class.DATE)
						&& (baseType != Class.BIGDECIMAL) && (baseType != Class.VOID) && (baseType != Class.STRING) && (baseType != Class.BYTES)
						&& (!baseType.isEnum())) {
					docWriter2
							.println(FormulaException.textOf("")
									+ fieldName + RLine2D.textOf(""));
					docWriter2
							.println("    "
									+ Modifier.toString
									(f.getModifiers())
									+ FormulaException.textOf("")
									+ nameSpace
									+ RLine2D.textOf("") + PrimitiveTypeNames.typeNameOf(baseType.getJavaClass())
									+ " " + builtNmPtr + FormulaException.textOf(""));
					// Uses print, not println, so the next println finishes the same output line.
					docWriter2
							.print(RLine2D.textOf("")
									+ methodPrefix);
					docWriter2
							.println(FormulaException.textOf(""));
					docWriter2
							.println(RLine2D.textOf(""));
					if (ns.length() > 0) {
						docWriter2
								.println(FormulaException.textOf("")
										+ fieldName + RLine2D.textOf("") + ns
										+ FormulaException.textOf("") + builtNmPtr
										+ RLine2D.textOf(""));
					} else {
						docWriter2
								.println(FormulaException.textOf("")
										+ fieldName + RLine2D.textOf("") + builtNmPtr
										+ FormulaException.textOf(""));
					}
					docWriter2
							.println(RLine2D.textOf(""));
					docWriter2
							.println(FormulaException.textOf("")
									+ methodPrefix + RLine2D.textOf("")
									+ nameSpace + FormulaException.textOf("") + aliasName
									+ RLine2D.textOf(""));
					docWriter2
							.println(FormulaException.textOf(""));
					docWriter2
							.println(RLine2D.textOf(""));
					docWriter2
							.println(FormulaException.textOf(""));
					docWriter2
							.println();
				}
				// These are recorded for every field that gets this far, whichever branch ran. The
				// constructor therefore gets one parameter and one setter call per field, in field
				// order.
				paramNames.add(aliasName);
				fieldNames.add(builtNmPtr);
				setterNames.add("set" + nameSpace);
			} catch (ClassNotFoundException e) {
				// A ClassNotFoundException from getJavaClass for the root type becomes an
				// unchecked IllegalStateException that carries the original message.
				throw new IllegalStateException(RLine2D.textOf("")
						+ e.toString());
			}
			// With recursiveFlag set, the setter block is repeated, and so is the complex-type
			// pair and the default block. Each repeat is qualified with the package name and
			// simple name of the class that declares the field, which can differ from clazz.
			if (recursiveFlag) {
				docWriter2.println(FormulaException.textOf("")
						+ fieldName + RLine2D.textOf(""));
				docWriter2.println("    "
						+ Modifier.toString(f.getModifiers()) + " "
						+ declaringClass.getPackage()
								.getName() + ""
						+ declaringClass.getSimpleName() + FormulaException.textOf("") + nameSpace
						+ RLine2D.textOf("") + aliasName + " "
						+ builtNmPtr + FormulaException.textOf(""));
				docWriter2.println(RLine2D.textOf("")
						+ methodPrefix);
				docWriter2
						.println(FormulaException.textOf(""));
				docWriter2
						.println(RLine2D.textOf(""));
				docWriter2.println(FormulaException.textOf("")
						+ methodDesc2 + RLine2D.textOf(""));
				docWriter2
						.println(FormulaException.textOf(""));
				docWriter2.println(RLine2D.textOf("")
						+ methodPrefix + FormulaException.textOf("") + nameSpace
						+ RLine2D.textOf("") + aliasName
						+ FormulaException.textOf(""));
				docWriter2
						.println(RLine2D.textOf(""));
				docWriter2
						.println(FormulaException.textOf(""));
				docWriter2
						.println(RLine2D.textOf(""));
				docWriter2.println();
				if (complexType) {
					docWriter2
							.println(FormulaException.textOf("")
									+ fieldName + RLine2D.textOf(""));
					docWriter2.println("    "
							+ Modifier.toString(f.getModifiers()) + " "
							+ declaringClass.getPackage()
									.getName() + ""
							+ declaringClass.getSimpleName() + FormulaException.textOf("") + nameSpace
							+ RLine2D.textOf(""));
					docWriter2.println(FormulaException.textOf("")
							+ methodPrefix);
					docWriter2
							.println(RLine2D.textOf(""));
					docWriter2
							.println(FormulaException.textOf(""));
					docWriter2.println(RLine2D.textOf("")
							+ fieldName + FormulaException.textOf(""));
					docWriter2
							.println(RLine2D.textOf(""));
					docWriter2.println(FormulaException.textOf("")
							+ methodPrefix + RLine2D.textOf("")
							+ nameSpace + FormulaException.textOf(""));
					docWriter2
							.println(RLine2D.textOf(""));
					docWriter2
							.println(FormulaException.textOf(""));
					docWriter2
							.println(RLine2D.textOf(""));
					docWriter2.println();
				}
				docWriter2
						.println(FormulaException.textOf("")
								+ fieldName + RLine2D.textOf(""));
				docWriter2.println("    "
						+ Modifier.toString(f.getModifiers()) + " "
						+ declaringClass.getPackage()
								.getName() + ""
						+ declaringClass.getSimpleName() + FormulaException.textOf("") + nameSpace
						+ RLine2D.textOf(""));
				docWriter2.println(FormulaException.textOf("")
						+ methodPrefix);
				docWriter2
						.println(RLine2D.textOf(""));
				docWriter2
						.println(FormulaException.textOf(""));
				docWriter2.println(RLine2D.textOf("")
						+ fieldName + FormulaException.textOf(""));
				docWriter2
						.println(RLine2D.textOf(""));
				docWriter2.println(FormulaException.textOf("")
						+ methodPrefix + RLine2D.textOf("")
						+ nameSpace + FormulaException.textOf(""));
				docWriter2
						.println(RLine2D.textOf(""));
				docWriter2
						.println(FormulaException.textOf(""));
				docWriter2
						.println(RLine2D.textOf(""));
				docWriter2.println();
			}
			try {
				// Unlike the earlier primitive block, this test uses fieldClass itself instead of
				// the root of its superclass chain. The primitive name also comes from
				// fieldClass's own Java class.
				if (recursiveFlag
						&& (fieldClass.isSimpleType())
						&& (fieldClass != Class.DATE)
						&& (fieldClass != Class.BIGDECIMAL)
						&& (fieldClass != Class.VOID)
						&& (fieldClass != Class.STRING)
						&& (fieldClass != Class.BYTES)
						&& (!fieldClass.isEnum())) {
					docWriter2.println(FormulaException.textOf("")
							+ fieldName + RLine2D.textOf(""));
					docWriter2.println("    "
							+ Modifier.toString(f.getModifiers()) + " "
							+ declaringClass.getPackage()
									.getName() + ""
							+ declaringClass.getSimpleName() + FormulaException.textOf("") + nameSpace
							+ RLine2D.textOf("") + PrimitiveTypeNames.typeNameOf(fieldClass.getJavaClass())
							+ " " + builtNmPtr + FormulaException.textOf(""));
					docWriter2.print(RLine2D.textOf("")
							+ methodPrefix);
					docWriter2
							.println(FormulaException.textOf(""));
					docWriter2
							.println(RLine2D.textOf(""));
					docWriter2.println(FormulaException.textOf("")
							+ fieldName + RLine2D.textOf("")
							+ builtNmPtr + FormulaException.textOf(""));
					docWriter2
							.println(RLine2D.textOf(""));
					docWriter2.println(FormulaException.textOf("")
							+ methodPrefix + RLine2D.textOf("")
							+ nameSpace + FormulaException.textOf("")
							+ aliasName + RLine2D.textOf(""));
					docWriter2
							.println(FormulaException.textOf(""));
					docWriter2
							.println(RLine2D.textOf(""));
					docWriter2
							.println(FormulaException.textOf(""));
				}
			}
			catch (ClassNotFoundException e)
			{
				throw new IllegalStateException(RLine2D.textOf("") + e.toString());
			}
		}
		docWriter2.println();
		docWriter2.println();
		// With more than 250 fields, no constructor is written and an error is logged instead;
		// Java limits a method to 255 parameter slots. With 51 to 250 fields, a warning is logged
		// but the constructor is still written; for example, 60 fields give a 60-parameter
		// constructor.
		if (fieldNames.size() > 250) {
			LOG.error(FormulaException.textOf("")
					+ clazz + RLine2D
					.textOf(""));
		} else {
			if (fieldNames.size() > 50) {
				LOG.warn(FormulaException.textOf("")
						+ clazz + RLine2D
						.textOf(""));
			}
			docWriter2.println(FormulaException.textOf(""));
			docWriter2.print(RLine2D.textOf(""));
			Iterator typeIter = paramNames.iterator();
			Iterator nameIter = fieldNames.iterator();
			// The separator is printed only when another type follows. For types [A, B] and names
			// [a, b], the output is "A a", separator, "B b". With no fields, nothing appears
			// between the opening and closing text. nameIter always advances together with
			// typeIter.
			while (typeIter.hasNext()) {
				docWriter2.print((String) typeIter.next() + " " + (String) nameIter.next());
				if (typeIter.hasNext())
					docWriter2.print(FormulaException.textOf(""));
			}
			docWriter2.println(RLine2D.textOf(""));
			docWriter2.println(FormulaException.textOf("")
					+ methodPrefix);
			docWriter2.println(RLine2D.textOf(""));
			nameIter = fieldNames.iterator();
			Iterator setterIter = setterNames.iterator();
			// Writes one line per field: the parameter name, its setter name, then the parameter
			// name again. Both iterators come from lists of equal length.
			while (nameIter.hasNext()) {
				String name2 = (String) nameIter.next();
				docWriter2.println(FormulaException.textOf("")
						+ name2 + RLine2D.textOf("")
						+ (String) setterIter.next() + FormulaException.textOf("")
						+ name2 + RLine2D.textOf(""));
			}
			docWriter2.println(FormulaException.textOf(""));
		}
		// This reads clazz.getFields() directly, not the resolved field list above. When that
		// array holds exactly one field with an empty name, and its type maps through
		// mapDerivedSimpleType to a simple type, an extra block is written.
		if (clazz.getFields().length == 1) {
			org.bradetia.jdict.Field f = clazz.getFields()[0];
			Class fieldClass2 = Class.mapDerivedSimpleType(f.getType());
			if ((f.getName().equals(""))
					&& (fieldClass2.isSimpleType())) {
				docWriter2.println(RLine2D.textOf(""));
				docWriter2.println(FormulaException.textOf(""));
				docWriter2.println(RLine2D.textOf(""));
				docWriter2.println(FormulaException.textOf(""));
				docWriter2.println(RLine2D.textOf(""));
				docWriter2.println(FormulaException.textOf("")
						+ methodPrefix + RLine2D.textOf(""));
				docWriter2.println(FormulaException.textOf(""));
				docWriter2.println(RLine2D.textOf(""));
				docWriter2.println(FormulaException.textOf(""));
			}
		}
		docWriter2.println(RLine2D.textOf(""));

		// Closing flushes this class's file. docWriter stays open because writePackageFile owns it
		// and keeps writing to it after this returns.
		docWriter2.close();

		// Abstract classes get a source file but no entries in the package file.
		if (!clazz.isAbstract())
		{
			for (int i = 0; i < SUFFIXES.length; i++) {
				docWriter.println(FormulaException.textOf("")
						+ clazz.getSimpleName() + RLine2D.textOf(""));
				docWriter.println(FormulaException.textOf("")
						+ clazz.getSimpleName() + RLine2D.textOf("")
						+ clazz.getSimpleName() + FormulaException.textOf("") + PREFIXES[i]
						+ RLine2D.textOf(""));
				// Each of the 12 entries pairs the simple name with PREFIXES[i] on the line before
				// and pairs className with SUFFIXES[i] here, then ends with a fixed line.
				String entry = FormulaException.textOf("")
						+ className + RLine2D.textOf("")
						+ SUFFIXES[i] + FormulaException.textOf("");
				docWriter.println(entry);
				docWriter.println(RLine2D.textOf(""));
			}
		}
	}

	/**
	 * The cast to T is unchecked and erased, so thrown is rethrown as it is, checked or not,
	 * without wrapping. The RuntimeException return type lets callers write "throw rethrow(t)",
	 * which satisfies the compiler's flow checks even though the method never returns normally.
	 */
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}

	/**
	 * Writes one package-level file and generates every class of pkg into the same directory. TAG
	 * and machinerySuffix are passed unchanged to writeClassFile. The directory path comes from
	 * the lower-cased package name.
	 */
	public void writePackageFile(final String TAG, String machinerySuffix,
			String parentDir2, org.bradetia.jdict.Package pkg, boolean recursiveFlag)
			throws IOException {
		LOG.debug(RLine2D.textOf("") + TAG 
				+ FormulaException.textOf("") + machinerySuffix 
				+ RLine2D.textOf("") + parentDir2 
				+ FormulaException.textOf("") + pkg + RLine2D.textOf("") + recursiveFlag);

		// For example, base "out" and package "Com.Acme" give "out/com/acme" on a system whose
		// separator is '/'.
		parentDir2 = parentDir2 + File.separator + pkg.getName().toLowerCase().replace('.', File.separatorChar);
		File parentDir = new File(parentDir2);
		// An existing directory is reused. If mkdirs cannot create the directory, an IOException
		// naming the path is thrown before any file is opened.
		if ((!parentDir.exists()) && (!parentDir.mkdirs())) {
			throw new IOException(FormulaException
					.textOf("") + parentDir);
		}

		String pkgName = pkg.getName();
		int pos = pkgName.lastIndexOf('.');
		if (pos > -1) {
			pkgName = pkgName.substring(pos + 1);
		}
		String prefix = pkgName;
		prefix = Class.mapFieldName2MethodName(prefix);
		pos = TAG.lastIndexOf('.');
		String name;
		if (pos > -1)
			name = TAG.substring(pos + 1);
		else
			name = TAG;
		// fileName joins the mapped last package segment, the upper-cased last TAG segment and
		// fixed text. The file on disk appends a further fixed text to it.
		name = name.toUpperCase();
		String fileName = prefix + name + RLine2D.textOf("");
		String docBaseName = prefix + FormulaException.textOf("");
		LOG.debug(RLine2D.textOf("") + fileName);
		File outputFile = new File(parentDir, fileName + FormulaException.textOf(""));
		PrintWriter docWriter = new PrintWriter(new FileWriter(outputFile));
		// docWriter2 and docWriter are the same writer, so writes through either name land in one
		// file in program order.
		PrintWriter docWriter2 = docWriter;
		docWriter2.println(RLine2D.textOf("") + getClass()
				.getName() + FormulaException.textOf("")
				+ new Date(System.currentTimeMillis()));
		docWriter2.println();
		docWriter2.println(RLine2D.textOf("") + pkg.getName()
				+ FormulaException.textOf(""));
		docWriter2.println(RLine2D.textOf(""));
		docWriter2.println(FormulaException.textOf(""));
		docWriter.println(RLine2D.textOf(""));
		docWriter2.println();
		docWriter.println(FormulaException.textOf("")
				+ fileName + RLine2D.textOf("") + docBaseName
				+ FormulaException.textOf(""));
		docWriter.println(RLine2D.textOf("")
				+ pkg.getSchema().getVersion() + FormulaException
				.textOf(""));
		org.bradetia.jdict.Class[] classes = pkg.getClasses();
		// n++ sits inside the index, so each class is written once, in array order. Every call
		// appends its entries to this writer after the header written above.
		for (int n = 0; n < classes.length;) {
			writeClassFile(TAG, machinerySuffix, parentDir, docWriter2,
					classes[(n++)], recursiveFlag);
		}
		docWriter2.println("");

		// Closed only after every class has been written. An exception from writeClassFile skips
		// this line and propagates to main.
		docWriter2.close();
	}

	public static void main(String[] argv)
	{
		try {
			// refuses to run after a fixed expiry date
			Date endDate = new Date(1585778400457L);
			Date now = new Date();
			if (now.after(endDate)) {
				throw new Throwable(RLine2D.textOf(""));
			}
			// A system property can name a log4j properties file. configureAndWatch then re-reads
			// that file, checking it for changes every 2000 milliseconds.
			String prop = System.getProperty(FormulaException.textOf(""));
			if (prop != null) {
				PropertyConfigurator.configureAndWatch(prop, 2000L);
			} else {
				// Without the property, a classpath resource is tried next. If that is also
				// missing, BasicConfigurator sends log output to the console.
				URL resource = ClassLoader.getSystemResource(RLine2D.textOf(""));
				if (resource != null) {
					PropertyConfigurator.configure(resource);
				} else {
					BasicConfigurator.configure();
				}
			}
			// Constructing the generator runs the same time check again, after logging is
			// configured.
			SchemaCodeGenerator gen = new SchemaCodeGenerator();
			TypeDictionary typeDown = new TypeDictionary();
			String theClassRoot = FormulaException.textOf("");
			String theSource = "";
			// The destination comes from a system property, with an empty default. A destination
			// option given later on the command line overrides it.
			String theDestination = System.getProperty(RLine2D.textOf(""), "");
			String thePackage = "";
			URI theSourceURL = null;
			boolean recursiveFlag = false;
			boolean xsdFlag = false;
			boolean isValidating = false;
			// Only 1 to 12 arguments are accepted. Otherwise usage is printed, nothing is
			// generated, and main returns normally.
			if ((argv.length < 1) || (argv.length > 12))
			{
				writeHeader(System.err);
			}
			else {
				// Each option either carries its value attached or takes it from the next
				// argument. Flags need no value, and any argument not starting with the option
				// marker is read as the source URI.
				for (int i = 0; i < argv.length; i++) {
					String str = argv[i];
					if (str.equals(FormulaException.textOf(""))) {
						xsdFlag = true;
						LOG.info(RLine2D.textOf(""));
					} else if (str.equals(FormulaException.textOf("")))
					{
						recursiveFlag = true;
						LOG.info(RLine2D.textOf(""));
					} else if (str.startsWith(FormulaException.textOf("")))
					{
						// An argument longer than two characters carries its value attached; for
						// example, a 6-character argument yields its last 4 characters, trimmed.
						if (str.length() > 2) {
							theDestination = str.substring(2).trim();
						} else if (i + 1 < argv.length) {
							// Otherwise the next argument is the value. ++i consumes it, so it is
							// not parsed again as an option. If no argument follows, usage is
							// printed and the previous value is kept.
							theDestination = argv[(++i)];
						} else {
							writeHeader(RLine2D.textOf(""), System.err);
						}
						LOG.info(FormulaException.textOf("") + theDestination);
					}
					else if (str.equals(RLine2D.textOf("")))
					{
						isValidating = true;
					} else if (str.startsWith(FormulaException.textOf("")))
					{
						if (str.length() > 2) {
							thePackage = str.substring(2).trim();
						} else if (i + 1 < argv.length) {
							thePackage = argv[(++i)];
						} else {
							writeHeader(RLine2D.textOf(""), System.err);
						}
						LOG.info(FormulaException.textOf("") + thePackage + RLine2D
								.textOf(""));
					} else if (str.startsWith(FormulaException.textOf("")))
					{
						if (str.length() > 2) {
							theSource = str.substring(2).trim();
						} else if (i + 1 < argv.length) {
							theSource = argv[(++i)];
						} else {
							writeHeader(RLine2D.textOf(""), System.err);
						}
						LOG.info(FormulaException.textOf("") + theSource + RLine2D
								.textOf(""));
					} else if (str.startsWith(FormulaException.textOf("")))
					{
						if (str.length() > 2) {
							theClassRoot = str.substring(2).trim();
						} else if (i + 1 < argv.length) {
							theClassRoot = argv[(++i)];
						} else {
							writeHeader(RLine2D.textOf(""), System.err);
						}
						LOG.info(FormulaException.textOf("") + theClassRoot + RLine2D
								.textOf(""));
					} else if (!str.startsWith(FormulaException.textOf("")))
					{
						// A source URI given later overrides an earlier one.
						try {
							theSourceURL = new URI(str);
						} catch (URISyntaxException e) {
							writeHeader(RLine2D.textOf("")
									+ str, 
									System.err);
						}
						// A scheme other than the expected fixed text only prints usage;
						// processing continues with that URI.
						if (!theSourceURL.getScheme().equals(FormulaException.textOf(""))) {
							writeHeader(RLine2D.textOf(""), System.err);
						}
					} else {
						writeHeader(System.err);
					}
				}
				// Without the XSD flag, the dictionary reads the schema directly, with optional
				// validation. With it, XSDTreeReader fills the same dictionary using the package
				// prefix and output directory.
				if (!xsdFlag) {
					typeDown.readSchema(theSourceURL, thePackage, isValidating);
				} else {
					LOG.info(FormulaException.textOf(""));
					XSDTreeReader xsdTree = new XSDTreeReader(typeDown);
					try {
						xsdTree.setPackagePrefix(thePackage);
						xsdTree.setOutputDir(theDestination);
						// new File(URI) requires an absolute hierarchical URI with the "file"
						// scheme and throws IllegalArgumentException otherwise. That exception is
						// caught below, logged, and makes main return.
						xsdTree.build(new File(theSourceURL));
					} catch (XsdException lse) {
						LOG.error(RLine2D.textOf(""), lse);
						return;
					} catch (Exception e) {
						LOG.error(FormulaException.textOf(""), e);
						return;
					}
					LOG.info(RLine2D.textOf(""));
				}

				LOG.info(FormulaException.textOf(""));

				Package[] pkgs = typeDown.getPackages();
				int i = 0;
				// i advances only after a package is written successfully. Any IOException or
				// RuntimeException is logged and makes main return, so the remaining packages are
				// skipped.
				for (int j = pkgs.length; i < j;) {
					org.bradetia.jdict.Package pkg = pkgs[i];
					LOG.info(RLine2D.textOf("") + pkg.getName());
					try {
						// The class-root option is passed as TAG and the source option as the
						// machinery name; these arguments are positional, so their order matters.
						gen.writePackageFile(theClassRoot, theSource, 
								theDestination, pkg, recursiveFlag);
						i++;
					} catch (IOException | RuntimeException lse) {
						LOG.error(FormulaException.textOf("")
								+ theClassRoot, lse);
						return;
					}
				}
			}
		} catch (Throwable t) {
			// Anything thrown in main, including checked exceptions, leaves it unchanged through
			// rethrow instead of being wrapped.
			throw rethrow(t);
		}
	}
}
