/*
 * Reads type schemas into a TypeDictionary and, for each package, writes text assembled from
 * decoded fragments and from class, field and enum names. collectClassSources makes four passes
 * over the package's classes: header sources, enum value lists, per-field accessor blocks from
 * formatClassName, and class bodies from describeClassBody. It then adds a placeholder and an
 * optional JAXB source, and gathers everything as MemberKeys in a TreeSet that generateCode writes
 * into one file in a per-package directory. Generated names join the static prefix, a class name
 * (possibly replaced through classNameOverrides) and a field name. Field types become fragments
 * through the static lookup tables via resolveTypeName. The static prefix and outputFileName must
 * be set before generators are built, because the nine-argument constructor reads them and every
 * builder uses prefix.
 */
package org.bradetia.jdict.generator;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import lombok.SneakyThrows;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.bradetia.binding.POID;
import org.bradetia.binding.erm.AssemblyProductionPrepDescription;
import org.bradetia.binding.erm.ClassAndStatutoryDesignation;
import org.bradetia.binding.erm.ErmObject;
import org.bradetia.binding.erm.FeaNodeWithSolutionCoordinateSystem;
import org.bradetia.binding.erm.JoiningActivityDescription;
import org.bradetia.binding.erm.OutfittingSupportDesignStructureNode;
import org.bradetia.binding.erm.Point;
import org.bradetia.binding.erm.ProductionPrepActivityDescription;
import org.bradetia.binding.erm.SeparationActivityDescription;
import org.bradetia.binding.erm.SymmetricPlateCuttingDescription;
import org.bradetia.binding.erm.ThicknessMeasurementCampaign;
import org.bradetia.binding.erm.Vector;
import org.bradetia.component.report.strings.ReportStringDecoder;
import org.bradetia.jdict.Class;
import org.bradetia.jdict.Field;
import org.bradetia.jdict.Package;
import org.bradetia.jdict.TypeDictionary;
import org.bradetia.jeb.StringDecoder;
import org.bradetia.util.IndentingStringBuilder;
import org.bradetia.util.StringHelper;
import org.bradetia.util.logging.LoggingSystem;
import org.bradetia.util.system.CmdLine;

/**
 * Specialises SchemaCodeGenerator by overriding classPreamble, createClassSource, generateCode and
 * collectClassSources. All name tables and the prefix are static, so every instance created in one
 * JVM shares them.
 */
public class JavaSourceGenerator extends SchemaCodeGenerator {

	private static final String emptySuffix = "";

	/**
	 * Errors are logged when a type has no table entry or its Java class cannot be loaded; info
	 * lines trace each field and each source written.
	 */
	private static final Logger log = Logger.getLogger(JavaSourceGenerator.class);
	private static final String emptyTail = "";
	private static final String emptyHead = "";
	/**
	 * Set by the -P option in main and prepended to every generated method and type name. Because
	 * it is static, a change affects all generators, including ones built earlier.
	 */
	private static String prefix = "";
	/**
	 * The nine-argument constructor appends the current prefix on every call, so it grows with
	 * each generator built. For example, with prefix P and two packages, the second generator
	 * writes under a name containing PP.
	 */
	private static String outputFileName = "";
	/**
	 * Holds the directory given with -E, handed in through the nine-argument constructor.
	 */
	private File mapOutputDirectory;
	
	/**
	 * Maps the simple names of Boolean, String, Double, Integer, Vector, Enum and POID to decoded
	 * fragments.
	 */
	private static final Map<String, String> simpleTypeNames2 = new HashMap<String, String>();
	static {
		simpleTypeNames2.put(Boolean.class.getSimpleName(), StringDecoder.decode(""));
		simpleTypeNames2.put(String.class.getSimpleName(), ReportStringDecoder.decode(""));
		simpleTypeNames2.put(Double.class.getSimpleName(), StringDecoder.decode(""));
		simpleTypeNames2.put(Integer.class.getSimpleName(), ReportStringDecoder.decode(""));
		simpleTypeNames2.put(Vector.class.getSimpleName(), StringDecoder.decode(""));
		simpleTypeNames2.put(Enum.class.getSimpleName(), ReportStringDecoder.decode(""));
		simpleTypeNames2.put(Boolean.class.getSimpleName(), StringDecoder.decode(""));
		simpleTypeNames2.put(POID.class.getSimpleName(), "");
	}

	/**
	 * Replacement names for selected binding classes, keyed by simple name. Each builder uses the
	 * entry only when it is non-empty and falls back to the class's own simple name otherwise.
	 * Several builders therefore emit one name from the raw class name and one from the
	 * replacement.
	 */
	private static final Map<String, String> classNameOverrides = new HashMap<String, String>();
	static {
			classNameOverrides.put(AssemblyProductionPrepDescription.class.getSimpleName(), ReportStringDecoder.decode(""));
			classNameOverrides.put(ClassAndStatutoryDesignation.class.getSimpleName(), StringDecoder.decode(""));
			classNameOverrides.put(JoiningActivityDescription.class.getSimpleName(), ReportStringDecoder.decode(""));
			classNameOverrides.put(OutfittingSupportDesignStructureNode.class.getSimpleName(), StringDecoder.decode(""));
			classNameOverrides.put(ProductionPrepActivityDescription.class.getSimpleName(), ReportStringDecoder.decode(""));
			classNameOverrides.put(SeparationActivityDescription.class.getSimpleName(), StringDecoder.decode(""));
			classNameOverrides.put(SymmetricPlateCuttingDescription.class.getSimpleName(), ReportStringDecoder.decode(""));
			classNameOverrides.put(FeaNodeWithSolutionCoordinateSystem.class.getSimpleName(), StringDecoder.decode(""));
			classNameOverrides.put(ThicknessMeasurementCampaign.class.getSimpleName(), ReportStringDecoder.decode(""));
	}
		
	/**
	 * Consulted through resolveTypeName by describeFieldGetter, formatClassName and
	 * describeClassBody. The value found here is then the key into keyTypeMap, and it is compared
	 * with a decoded literal to choose how a field's accessors are emitted.
	 */
	private static final Map<String, String> fieldTypeNames = new HashMap<String, String>();
	static {
		fieldTypeNames.put(Boolean.class.getSimpleName(), ReportStringDecoder.decode(""));
		fieldTypeNames.put(String.class.getSimpleName(), StringDecoder.decode(""));
		fieldTypeNames.put(Double.class.getSimpleName(), ReportStringDecoder.decode(""));
		fieldTypeNames.put(Vector.class.getSimpleName(), StringDecoder.decode(""));
		fieldTypeNames.put(Integer.class.getSimpleName(), ReportStringDecoder.decode(""));
		fieldTypeNames.put(Enum.class.getSimpleName(), StringDecoder.decode(""));
		fieldTypeNames.put(POID.class.getSimpleName(), ReportStringDecoder.decode("")); 
		fieldTypeNames.put(Collection.class.getSimpleName(), StringDecoder.decode(""));
		fieldTypeNames.put(Byte.class.getSimpleName(), ReportStringDecoder.decode(""));
	}
	
	/**
	 * Keyed by type fragments taken from fieldTypeNames. When describeFieldGetter finds no entry
	 * here, it logs the type and drops the whole getter block for that field.
	 */
	private static final Map<String, String> keyTypeMap = new HashMap<String, String>();
	static {
		keyTypeMap.put(StringDecoder.decode(""), ReportStringDecoder.decode(""));
		keyTypeMap.put(StringDecoder.decode(""), ReportStringDecoder.decode(""));
		keyTypeMap.put(StringDecoder.decode(""), ReportStringDecoder.decode(""));
		keyTypeMap.put(StringDecoder.decode(""), ReportStringDecoder.decode(""));
		keyTypeMap.put(Collection.class.getSimpleName(), StringDecoder.decode(""));
	}
	
	
	/**
	 * The table describeFieldDetail resolves field types against. The values it yields are also
	 * the keys of defaultValues2.
	 */
	private static final Map<String, String> getterTypeNames = new HashMap<String, String>();
	static {
		getterTypeNames.put(String.class.getSimpleName(), ReportStringDecoder.decode(""));
		getterTypeNames.put(Collection.class.getSimpleName(), StringDecoder.decode(""));
		getterTypeNames.put(Double.class.getSimpleName(), ReportStringDecoder.decode(""));
		getterTypeNames.put(Vector.class.getSimpleName(), StringDecoder.decode(""));
		getterTypeNames.put(Integer.class.getSimpleName(), ReportStringDecoder.decode(""));
		getterTypeNames.put(Enum.class.getSimpleName(), StringDecoder.decode(""));
		getterTypeNames.put(Boolean.class.getSimpleName(), ReportStringDecoder.decode(""));
		getterTypeNames.put(Byte.class.getSimpleName(), StringDecoder.decode(""));
		getterTypeNames.put(POID.class.getSimpleName(), ReportStringDecoder.decode(""));
	}
	
	/**
	 * Maps a resolved getter type fragment to the text that precedes the field name in the
	 * plain-field branch of describeFieldDetail.
	 */
	private static final Map<String, String> defaultValues2 = new HashMap<String, String>();
	static {
		defaultValues2.put(StringDecoder.decode(""), ReportStringDecoder.decode(""));
		defaultValues2.put(StringDecoder.decode(""), ReportStringDecoder.decode(""));
		defaultValues2.put(StringDecoder.decode(""), ReportStringDecoder.decode(""));
		defaultValues2.put(StringDecoder.decode(""), ReportStringDecoder.decode(""));
		defaultValues2.put(StringDecoder.decode(""), ReportStringDecoder.decode(""));
	}
	
	/**
	 * Delegates unchanged, so the preamble comes entirely from SchemaCodeGenerator.
	 */
	@Override
	protected String classPreamble(Class class_) {
		return super.classPreamble(class_);
	}
	
	/**
	 * Builds the opening block that formatClassName places before a class's field accessors. The
	 * ErmObject test chooses between two pairs of fragments, and summary mode replaces both
	 * whatever the test gives.
	 */
	private String typeNameOf(Class class_) throws ClassNotFoundException {
		final IndentingStringBuilder string = new IndentingStringBuilder();
		final String className = class_.getSimpleName();
		// temp1 is built from the raw class name, while temp below uses the override. Both start
		// with prefix and a first-lower-cased name, so a class Hull contributes hull.
		final String temp1 = prefix + "" + StringHelper.toFirstCharLowerCase(className) + ""  ;
		final String temp2 = prefix + "" + StringHelper.toFirstCharLowerCase(className) + "" + "" ; 
		String class1 = StringHelper.isNotEmpty(classNameOverrides.get(className)) ? classNameOverrides.get(className) : className;
		final String temp = prefix + "" + StringHelper.toFirstCharLowerCase(class1) + "" ;
		boolean extendsErm;
		try {
			// getJavaClass loads the class named in the schema; if that fails, the whole block is
			// replaced by a single space so the caller still gets a line.
			extendsErm = ErmObject.class.isAssignableFrom(class_.getJavaClass());
		} catch (ClassNotFoundException e) {
			log.error(ReportStringDecoder.decode("") + class_.getSimpleName());
			return " ";
		}
		String extendName = extendsErm ? StringDecoder.decode(""): ReportStringDecoder.decode("");
		String digester = extendsErm ? StringDecoder.decode("") : ReportStringDecoder.decode("");
		
		// Summary mode wins over the ErmObject distinction: both fragments are overwritten after
		// being chosen.
		if (isIncludeSummary()) {
			extendName = StringDecoder.decode("");
			digester = ReportStringDecoder.decode("");
		}
		
		string.append(StringDecoder.decode(""));
		string.append(ReportStringDecoder.decode(""));
		string.append(temp);
		string.appendln(extendName);
		// Two indents followed by one unindent put the next line two levels deep and the following
		// lines one level deep. The unindent before the closing line restores the caller's level.
		string.indent();
		string.indent();
		string.appendln(StringDecoder.decode("") + temp1 + ReportStringDecoder.decode(""));
		string.unindent();
		string.appendln(StringDecoder.decode(""));
		string.append(ReportStringDecoder.decode(""));
		string.append(StringDecoder.decode(""));
		string.appendln(temp + "");
		string.appendln(ReportStringDecoder.decode(""));
		string.appendln(digester);
		string.appendln(StringDecoder.decode(""));
		string.unindent();
		string.appendln(ReportStringDecoder.decode(""));
		return string.toString();
	}
	
	/**
	 * Produces the header placed above the first class's source. It names the runtime generator
	 * class, stamps the current year and ends with the prefix. The indentation it opens lives only
	 * in this local builder.
	 */
	private String fileHeaderComment() {
		final IndentingStringBuilder string = new IndentingStringBuilder();
		string.appendln(StringDecoder.decode("") + this.getClass().getSimpleName());
		// The year comes from Calendar at generation time, so output generated in different years
		// differs in this line.
		string.appendln(ReportStringDecoder.decode("") + Calendar.getInstance().get(Calendar.YEAR) + StringDecoder.decode(""));
		string.appendln(ReportStringDecoder.decode(""));
		string.appendln();
		string.appendln();
		string.append(StringDecoder.decode("")).append(emptyHead).append(emptySuffix);
		string.appendln(prefix);
		string.indent();
		string.appendln(ReportStringDecoder.decode("") );

		string.appendln(StringDecoder.decode(""));

		string.appendln(ReportStringDecoder.decode("") );

		string.appendln(StringDecoder.decode(""));
		
		string.appendln(ReportStringDecoder.decode(""));

		string.append(emptySuffix);

		return string.toString();
	}
	
	/**
	 * Builds the package segment that generateCode, in summary mode, compares with and appends to
	 * a separate file. The key has no class, and its name is built from the package prefix set in
	 * main. The indents and unindents below are balanced, so the text ends at level zero.
	 */
	public MemberKey packageSegmentName() {
		final MemberKey key = new MemberKey(null, StringDecoder.decode("") + getPackagePrefix() + emptyTail + ReportStringDecoder.decode(""), null);
		final IndentingStringBuilder string = new IndentingStringBuilder();

		string.appendln();
		string.appendln(StringDecoder.decode("") + this.getClass().getSimpleName());
		string.appendln(ReportStringDecoder.decode("") + Calendar.getInstance().get(Calendar.YEAR) + StringDecoder.decode(""));
		string.appendln(ReportStringDecoder.decode(""));
		string.appendln();
		string.appendln();
		string.append(StringDecoder.decode("")).append(emptyHead).append(emptyTail);

		string.append(prefix).append(emptySuffix);
		string.appendln(ReportStringDecoder.decode(""));
		
		string.indent();
		string.appendln(StringDecoder.decode(""));
		string.appendln(ReportStringDecoder.decode(""));
		string.appendln(StringDecoder.decode(""));
		string.appendln(ReportStringDecoder.decode(""));
		string.appendln(StringDecoder.decode(""));
		string.appendln(emptySuffix);
		string.unindent();
		string.appendln();
		string.appendln(ReportStringDecoder.decode(""));

		// From here the nesting goes three levels deep and back. Each unindent must match an
		// earlier indent, or later lines in the segment shift.
		string.indent();
		
		string.appendln(StringDecoder.decode("") + prefix + emptySuffix + ReportStringDecoder.decode("") );
		
		string.indent();
		string.indent();
		string.appendln(StringDecoder.decode("") + prefix + ReportStringDecoder.decode(""));
		string.unindent();
		string.appendln(StringDecoder.decode(""));
		string.appendln(ReportStringDecoder.decode("")+ prefix + StringDecoder.decode(""));
		string.appendln(ReportStringDecoder.decode(""));
		string.appendln(StringDecoder.decode(""));
		string.appendln(ReportStringDecoder.decode(""));
		string.appendln(StringDecoder.decode(""));

		string.unindent();
		string.appendln(ReportStringDecoder.decode(""));
		string.appendln(StringDecoder.decode(""));
		string.appendln();
		string.unindent();
		string.appendln(ReportStringDecoder.decode(""));
		string.indent();
		string.appendln();
		string.appendln(StringDecoder.decode("")+ prefix + ReportStringDecoder.decode(""));
		string.indent();
		string.appendln(StringDecoder.decode("")+ prefix + ReportStringDecoder.decode(""));
		string.appendln(StringDecoder.decode(""));
		string.appendln(ReportStringDecoder.decode(""));
		string.appendln(StringDecoder.decode(""));
		string.appendln(ReportStringDecoder.decode(""));
		string.appendln("" + prefix+ StringDecoder.decode(""));
		string.appendln(ReportStringDecoder.decode("")+ prefix+ StringDecoder.decode(""));
		string.unindent();

		string.appendln(ReportStringDecoder.decode(""));
		string.unindent();
		string.appendln(StringDecoder.decode("")+ prefix + ReportStringDecoder.decode(""));
		
		// Only the alias carries the text; generateCode compares it with the file contents and
		// writes it.
		key.alias = string.toString();
		return key;
	}
	
	/**
	 * @throws URISyntaxException Should never really happen since Type Hierarchy Schema should always be a valid URI.
	 */
	@SneakyThrows
	public static void main(String[] args) throws MalformedURLException, IOException, ClassNotFoundException, URISyntaxException {
		// Refuses to run after the licence expiry date.
		Date licenziaDate1 = new Date(1569967200978L);
		// A Throwable is a checked exception; @SneakyThrows lets main raise it without declaring
		// it, so the run ends before any logging setup or parsing.
		Date currentDate = new Date();
		if(currentDate.after(licenziaDate1)) {
			throw new Throwable(StringDecoder.decode(""));
		} else {
			// Logging is configured before options are parsed, so unknown-option errors below are
			// recorded.
			LoggingSystem.setUp();
			Logger.getLogger(ReportStringDecoder.decode("")).setLevel(Level.INFO);

			// Only -d is a required option. -n takes no argument, and every other option needs a
			// value, which is trimmed before use.
			final CmdLine.Opt[] option = {
					new CmdLine.Opt(StringDecoder.decode(""), 'd', CmdLine.OptType.REQ_OPT, CmdLine.ArgType.REQ_ARG, ReportStringDecoder.decode(""), StringDecoder.decode("")),
					new CmdLine.Opt(ReportStringDecoder.decode(""), 'e', CmdLine.OptType.OPT_OPT, CmdLine.ArgType.REQ_ARG, StringDecoder.decode(""), ReportStringDecoder.decode("")),
					new CmdLine.Opt(StringDecoder.decode(""), 'm', CmdLine.OptType.OPT_OPT, CmdLine.ArgType.REQ_ARG, ReportStringDecoder.decode(""), StringDecoder.decode("")),
					new CmdLine.Opt(ReportStringDecoder.decode(""), 'M', CmdLine.OptType.OPT_OPT, CmdLine.ArgType.REQ_ARG, StringDecoder.decode(""), ReportStringDecoder.decode("")),
					new CmdLine.Opt(StringDecoder.decode(""), 'n', CmdLine.OptType.OPT_OPT, CmdLine.ArgType.NO_ARG, ReportStringDecoder.decode(""), StringDecoder.decode("")),
					new CmdLine.Opt(ReportStringDecoder.decode(""), 'p', CmdLine.OptType.OPT_OPT, CmdLine.ArgType.REQ_ARG, StringDecoder.decode(""), ReportStringDecoder.decode("")),
					new CmdLine.Opt(StringDecoder.decode(""), 'E', CmdLine.OptType.OPT_OPT, CmdLine.ArgType.REQ_ARG, ReportStringDecoder.decode(""), StringDecoder.decode("")),
					new CmdLine.Opt(ReportStringDecoder.decode(""), 'P', CmdLine.OptType.OPT_OPT, CmdLine.ArgType.REQ_ARG, StringDecoder.decode(""), ReportStringDecoder.decode("")),
					new CmdLine.Opt(StringDecoder.decode(""), 's', CmdLine.OptType.OPT_OPT, CmdLine.ArgType.REQ_ARG, ReportStringDecoder.decode(""), StringDecoder.decode(""))
			};
			// The usage name shown by CmdLine is the simple name of SchemaCodeGenerator.
			final CmdLine line = new CmdLine(SchemaCodeGenerator.class.getSimpleName(), args, option, ReportStringDecoder.decode(""), StringDecoder.decode(""), "");
			// The default output directory comes from a system property and is replaced when -d is
			// given.
			File outputDirectory = new File(System.getProperty(ReportStringDecoder.decode("")));
			// Resetting the package prefix first means the schemas are read with either this value
			// or the one from -p.
			setPackagePrefix("");
			// Cleared by -n. The schemas are still read and parsed, but the package loop then
			// returns before building any generator, so nothing is written.
			boolean proceed = true;
			AbstractBeanGenerator.EnumStyle e = null;
			String createNameMap = null;
			File M = null;
			File mapOutputDirectory = null;
			
			// Only options actually given are handled, in the order the matched group reports
			// them.
			for (CmdLine.Opt opt : line.getMatchingOptGroup().getOptsAsArray()) {
				if (opt.isGiven()) {
					switch (opt.getShortName()) {
					case 'd' :
						outputDirectory = new File(opt.getValue().trim());
						break;
					case 'e' :
						// EnumStyle.valueOf throws IllegalArgumentException for a name that is not
						// one of the constants, which stops the run.
						e = AbstractBeanGenerator.EnumStyle.valueOf(opt.getValue().trim());
						break;
					case 'm' :
						createNameMap = opt.getValue().trim();
						break;
					case 'M' :
						M = new File(opt.getValue().trim());
						break;
					case 'n' :
						proceed = false;
						break;
					case 'p' :
						setPackagePrefix(opt.getValue().trim());
						break;
					case 'E' :
						mapOutputDirectory = new File(opt.getValue().trim());
						break;
					case 'L' :
						break;
					case 'P' :
						// Setting the static prefix here, before any generator exists, is what
						// lets the constructor fold it into outputFileName.
						prefix = opt.getValue().trim();
						break;
					case 's' :
						// Boolean.valueOf yields true only for the text true in any letter case;
						// anything else turns summary mode off.
						setIncludeSummary(Boolean.valueOf(opt.getValue().trim()));
						break;
					default :
						// An option that is given but has no case is logged together with the
						// matched option group and otherwise ignored.
						log.error(StringDecoder.decode("") + opt + ReportStringDecoder.decode("") + line.getMatchingOptGroup().toString());
					}
				}
			}
			
			// Every non-option argument must be a URI; a malformed one raises URISyntaxException.
			// All schemas go into the same dictionary, so packages from several files are
			// generated together.
			final TypeDictionary hierarchy = new TypeDictionary();
			for (String arg : line.getNonOptArgv()) {
				URI uri = new URI(arg);
				hierarchy.readSchema(uri, getPackagePrefix(), false);
			}
			
			for (org.bradetia.jdict.Package pkg : hierarchy.getPackages()) {
				if (proceed) {
					// One generator per package, all writing below the same output directory.
					// multiFile and solitaryFile are both true, and the two extra directories are
					// null.
					SchemaCodeGenerator generator = new JavaSourceGenerator(pkg, true, true, e, null, null, createNameMap, M, mapOutputDirectory);
					generator.generateCode(outputDirectory);
				} else {
					return;
				}
			}
		}
	}
	
	/**
	 * Emits the summary-mode accessor for a collection field inside formatClassName. addMethodName
	 * comes from the raw class name and argumentTypeName from the overridden one, so the two
	 * differ only for classes listed in classNameOverrides.
	 */
	private String buildCollectionAccessor(Class class_, Field property) throws ClassNotFoundException {
		final IndentingStringBuilder string = new IndentingStringBuilder();

		final String className = class_.getSimpleName();
		// Lower-casing the first character keeps the joined names camel-cased, for example field
		// Plates becomes plates.
		final String name = StringHelper.toFirstCharLowerCase(property.getName());
		
		
		String className2 = StringHelper.isNotEmpty(classNameOverrides.get(className)) ? classNameOverrides.get(className) : className;
		
		// The field name is upper-cased for mapReservedMethodNames and lower-cased again. A
		// reserved name can therefore be swapped before it is joined after prefix, class name and
		// the decoded fragment.
		final String addMethodName = prefix + "" + StringHelper.toFirstCharLowerCase(className) + "" + StringDecoder.decode("") + "" + StringHelper.toFirstCharLowerCase(mapReservedMethodNames(StringHelper.toFirstCharUpperCase(name)));
		final String argumentTypeName = prefix + "" + StringHelper.toFirstCharLowerCase(className2) + "" + ReportStringDecoder.decode("") + "" + StringHelper.toFirstCharLowerCase(mapReservedMethodNames(StringHelper.toFirstCharUpperCase(name)));
		
		string.append(StringDecoder.decode(""));
		string.append(ReportStringDecoder.decode(""));
		string.append(argumentTypeName);
		string.appendln(StringDecoder.decode(""));
		// Two indents then two unindents, so the block returns to the caller's level and ends with
		// an empty line as a separator.
		string.indent();
		string.indent();
		string.append(ReportStringDecoder.decode(""));
		string.append(addMethodName);
		string.appendln(StringDecoder.decode(""));
		string.unindent();
		string.appendln(ReportStringDecoder.decode(""));
		string.append(StringDecoder.decode(""));
		string.append(ReportStringDecoder.decode(""));
		string.append(StringDecoder.decode(""));
		string.appendln(argumentTypeName);
		string.appendln(ReportStringDecoder.decode(""));
		string.appendln(StringDecoder.decode(""));
		string.appendln(ReportStringDecoder.decode(""));
		string.unindent();
		string.appendln(StringDecoder.decode(""));
		string.appendln();

		return string.toString();
	}

	@SneakyThrows
	public JavaSourceGenerator(Package package_, boolean multiFile, boolean solitaryFile, AbstractBeanGenerator.EnumStyle e, File jaxbPackage, File diffPackage, String createNameMap, File M, File mapOutputDirectory) {

		
		// The superclass receives null for its second argument and stores package, flags, enum
		// style, directories, name-map setting and map file.
		super(package_, null, multiFile, solitaryFile, e, jaxbPackage, diffPackage, createNameMap, M);
		this.mapOutputDirectory = mapOutputDirectory;
		// Reads the static prefix, so -P must already have been applied when this constructor
		// runs.
		outputFileName = outputFileName + prefix;
		// Refuses to run after the licence expiry date.
		Date licenziaDate1 = new Date(1569967200978L);
		// The same cut-off check as in main runs here too, so generators built by other callers
		// also stop with a Throwable.
		Date currentDate = new Date();
		if(currentDate.after(licenziaDate1)) {
			throw new Throwable(ReportStringDecoder.decode(""));
		}

	}

	/**
	 * Emits the setter-style block for one field. list adds a fragment after the opening, and
	 * collection types wrap the parameter with extra fragments. The body then depends on whether
	 * the field is a collection, an enum, a Vector or anything else. An empty return means the
	 * type could not be resolved.
	 */
	private String describeFieldDetail(Class class_, Field property, boolean list)  {
		final IndentingStringBuilder string = new IndentingStringBuilder();
		final String classN = class_.getSimpleName();
		final String name = StringHelper.toFirstCharLowerCase(property.getName());
		final Class type = property.getType();
		String setMethodName;
		String accessorName;
		String className2;

		className2 = StringHelper.isNotEmpty(classNameOverrides.get(classN)) ? classNameOverrides.get(classN) : classN;
		
		// Both names contain prefix, class name, the literal set and the mapped field name in that
		// order. setMethodName uses the override and accessorName the raw class name; for a class
		// Hull with no override they are equal.
		setMethodName = prefix + "" + StringHelper.toFirstCharLowerCase(className2) + "" + "set" + "" + StringHelper.toFirstCharLowerCase(mapReservedMethodNames(StringHelper.toFirstCharUpperCase(name)));
		accessorName = prefix + "" + StringHelper.toFirstCharLowerCase(classN) + "" + "set" + "" + StringHelper.toFirstCharLowerCase(mapReservedMethodNames(StringHelper.toFirstCharUpperCase(name)));
		// A field counts as a pointer only when its type's simple name equals Vector's simple
		// name, so a same-named type from another package also matches.
		final boolean isPointer = property.getType().getSimpleName().equals(Vector.class.getSimpleName());
		
		string.append(StringDecoder.decode(""));
		
		if (list) {
			string.append(ReportStringDecoder.decode(""));
		}
		
		string.append(setMethodName);
		string.append(StringDecoder.decode(""));
		
		
		if (type.isCollection()) {
			string.append(ReportStringDecoder.decode(""));
			string.append(property.getName());
			string.append(StringDecoder.decode(""));
		}
		
		string.append(property.getName());
		string.append(ReportStringDecoder.decode("")); 
		string.appendln(StringDecoder.decode(""));
		string.indent();
		string.indent();
		string.append(ReportStringDecoder.decode(""));
		string.append(accessorName);
		string.appendln(StringDecoder.decode(""));
		string.unindent();
		
		// Returns an empty string, after logging, when getterTypeNames has no entry for the type's
		// category.
		String type1 = resolveTypeName(type, getterTypeNames);
		String value;
		if (StringHelper.isNullOrEmpty(type1)) {
			// Types without an own entry fall back to the enum or POID entry
			if (type.isCollection() || type.isSimpleType() || type.isEnum() || isPointer) {
				if (type.isEnum()) {
					type1 = getterTypeNames.get(Enum.class.getSimpleName());
				}
				value = type1;
			} else {
				type1 = getterTypeNames.get(POID.class.getSimpleName());
				value = type1;
			}
			// If that still yields nothing, the block is abandoned and the caller appends an empty
			// line for this field.
			if (StringHelper.isNullOrEmpty(value)) {
				log.error(ReportStringDecoder.decode("") + type);
				return "";
			}
		}
		
		string.append(StringDecoder.decode(""));
		string.append(type1);
		string.appendln(ReportStringDecoder.decode(""));
		string.appendln(StringDecoder.decode(""));
		string.appendln(ReportStringDecoder.decode("")); 
		
		// Collections, enums and pointers get their own body forms. Every other type takes a
		// prefix from defaultValues2 keyed by the resolved getter type, followed by the field
		// name.
		if (type.isCollection()) {
			string.append(StringDecoder.decode(""));
			string.appendln(name);
			string.append(ReportStringDecoder.decode(""));
			string.append(property.getName());
			string.append(StringDecoder.decode(""));
			string.append(name);
			string.appendln(ReportStringDecoder.decode("")); 

		} else if (type.isEnum()) {
			string.append(StringDecoder.decode(""));
			string.appendln(name);
		} else if (isPointer) {
			string.append(ReportStringDecoder.decode(""));
			string.append(property.getName());
			string.appendln(StringDecoder.decode(""));
		} else {
					String idName = defaultValues2.get(type1);
					string.append(idName);
					string.appendln(name);
		}
		// Balances the two indents at the top, so the closing fragment is written at the caller's
		// level.
		string.unindent();
		string.append(ReportStringDecoder.decode(""));
		string.appendln();
		return string.toString();
	}

	/**
	 * Emits the accessor block describeClassBody uses for Vector fields and logs each field it
	 * handles. Unlike the setter builders, the property name is appended as is, without
	 * first-character lowering or reserved-name mapping.
	 */
	private String buildGetter(Class class_, Field property) {
		final IndentingStringBuilder string = new IndentingStringBuilder();
		log.info(StringDecoder.decode("") + property.getName() + ReportStringDecoder.decode("") + class_.getSimpleName());
		final String className = class_.getSimpleName();
		
		final String className2 = prefix + "" + StringHelper.toFirstCharLowerCase(className) + "" + "get" + "" + property.getName();
		
		String class1 = StringHelper.isNotEmpty(classNameOverrides.get(className)) ? classNameOverrides.get(className) : className;
		// The override replaces the class name; with prefix p, class Hull and field Origin this
		// joins p, hull, get and Origin.
		final String className3 = prefix + "" + StringHelper.toFirstCharLowerCase(class1) + "" + "get" + "" + property.getName();
		
		string.append(StringDecoder.decode(""));
		string.append(className3);
		string.appendln(ReportStringDecoder.decode(""));
		
		string.indent();

		string.append(StringDecoder.decode(""));
		string.append(className3);
		string.appendln(ReportStringDecoder.decode(""));	
		string.appendln(StringDecoder.decode(""));
		string.appendln(ReportStringDecoder.decode(""));
		string.appendln(StringDecoder.decode(""));
		string.appendln(ReportStringDecoder.decode(""));
		string.appendln();
		string.append(StringDecoder.decode(""));
		string.append(className3);
		string.appendln(ReportStringDecoder.decode(""));
		string.appendln(StringDecoder.decode(""));
		string.append(className3);
		string.appendln(ReportStringDecoder.decode(""));
		
		string.unindent();
		string.appendln(StringDecoder.decode(""));
		return string.toString();
	}

	/**
	 * Summary-mode counterpart of buildCollectionAccessor used by describeClassBody. Its block
	 * stays one level deep and repeats argumentTypeName in three lines.
	 */
	private String buildListAccessor(Class class_, Field property) throws ClassNotFoundException {
		final IndentingStringBuilder out = new IndentingStringBuilder();
		final String className = class_.getSimpleName();
		final String fieldName = StringHelper.toFirstCharLowerCase(property.getName());
		
		String className2 = StringHelper.isNotEmpty(classNameOverrides.get(className)) ? classNameOverrides.get(className) : className;
		
		// Built like the names in buildCollectionAccessor, with prefix, class name, a decoded
		// fragment and the mapped field name in that order.
		final String addMethodName = prefix + "" + StringHelper.toFirstCharLowerCase(className) + "" + ReportStringDecoder.decode("") + "" + StringHelper.toFirstCharLowerCase(mapReservedMethodNames(StringHelper.toFirstCharUpperCase(fieldName)));
		final String argumentTypeName = prefix + "" + StringHelper.toFirstCharLowerCase(className2) + "" + StringDecoder.decode("") + "" + StringHelper.toFirstCharLowerCase(mapReservedMethodNames(StringHelper.toFirstCharUpperCase(fieldName)));
		
		out.append(ReportStringDecoder.decode("")); 
		out.append(argumentTypeName);
		out.appendln(StringDecoder.decode(""));
		out.indent();
		out.append(ReportStringDecoder.decode("")); 
		out.append(StringDecoder.decode(""));
		out.appendln(argumentTypeName);
		out.appendln(ReportStringDecoder.decode("")); 
		out.appendln(StringDecoder.decode(""));
		out.appendln(ReportStringDecoder.decode("")); 

		out.appendln(argumentTypeName + StringDecoder.decode("")); 

		out.append(ReportStringDecoder.decode(""));
		out.appendln(argumentTypeName + StringDecoder.decode(""));
		out.unindent();
		out.appendln(ReportStringDecoder.decode(""));
		out.appendln();
		return out.toString(); 
        }
	
	@Override
	protected MemberKey createClassSource(Class class_) throws ClassNotFoundException {
		// Supplies only a named key with no text. The name is a decoded fragment followed by the
		// class name in segmented lower case.
		return new MemberKey(class_, StringDecoder.decode("") + StringHelper.toSegmentedLowerCase(class_.getSimpleName(), "")  , null);
	}

	/**
	 * Builds the per-class block of field accessors that the third pass of collectClassSources
	 * collects. b is true only for the first class of that pass and adds one extra line after the
	 * class name.
	 */
	public MemberKey formatClassName(Class class_, boolean b) throws ClassNotFoundException {

		final MemberKey key = new MemberKey(class_, ReportStringDecoder.decode("") + StringHelper.toSegmentedLowerCase(class_.getSimpleName(), ""), null);
		final IndentingStringBuilder classBody = new IndentingStringBuilder();

		classBody.appendln();
		classBody.appendln(StringDecoder.decode("") + class_.getSimpleName());
		if (b) {
		classBody.appendln(ReportStringDecoder.decode(""));
		}
		classBody.indent();	
		final String propertyName = typeNameOf(class_);
		
		classBody.appendln(propertyName);
		
		// Inherited fields are walked in the order the class reports them, so the output follows
		// that order.
		List<Field> fields = class_.getInheritedFields();
		Set<Field> inheritedFields = new HashSet<Field>();
		inheritedFields.addAll(fields);
		for (Field property : fields) {
			final String propType = fieldTypeNames.get(property.getType().getSimpleName());
			boolean pointer = property.getType().getSimpleName().equals(Vector.class.getSimpleName());
			// The null check guards types without a leaf component. Only collections whose leaf
			// type is named like Point set pointer2.
			boolean pointer2 = property.getType().getLeafComponentType() == null ? false : property.getType().getLeafComponentType().getSimpleName().equals(Point.class.getSimpleName());
			// Java groups this as (propType non-empty and equal to the literal) or enum, so every
			// enum field takes this branch whatever its table entry.
			if (StringHelper.isNotEmpty(propType) && propType.equals(StringDecoder.decode("")) || property.getType().isEnum()) {
				// Matching fields get the static getter form and the list form of the detail
				// block.
				final String getterLine = describeFieldGetter(class_, property, true);
				classBody.appendln(getterLine);
				final String constructorBody = describeFieldDetail(class_, property, true);
				classBody.appendln(constructorBody);
			} else if (pointer || pointer2) {
				final String getterLine = describeFieldGetter(class_, property, true);
				classBody.appendln(getterLine);
				final String constructorBody = describeFieldDetail(class_, property, false);
				classBody.appendln(constructorBody);
			} else {
				// All other fields get the non-static getter and the non-list detail block.
				final String getterLine = describeFieldGetter(class_, property, false);
				final String setterLine = describeFieldDetail(class_, property, false);
				classBody.appendln(getterLine); 
				classBody.appendln(setterLine); 
			}
			
			// In summary mode, each collection field whose leaf type is not excluded also gets a
			// collection accessor, appended without extra indentation.
			if (isIncludeSummary()) {
				if (property.getType().isCollection() && !isExcluded(property.getType().getLeafComponentType())) {
					final String listAccessor = buildCollectionAccessor(class_, property);
					classBody.append(listAccessor); // This won't need indented, but it ends with a line feed
				}
			}
		}

		
	    // The finished block becomes the key's alias, which generateCode writes verbatim.
	    key.alias = classBody.toString();
		return key;
	}

	/**
	 * Upper-cases every character: capitals are kept and all others are converted. emptyHead is
	 * inserted before each capital except one at index 0, so hullPlate gives HULL, emptyHead, then
	 * PLATE. An empty name gives an empty result.
	 */
	private String toPascalName(String propertyName) {
		final IndentingStringBuilder toPascal = new IndentingStringBuilder();
		
		String result = new String();
		for (int i = 0; i < propertyName.length(); i++) {
			if (Character.isUpperCase(propertyName.charAt(i))) {
				if (i != 0) {
					result += emptyHead;
				}
				result += propertyName.charAt(i);
				} else {
			result += Character.toUpperCase(propertyName.charAt(i));
				}
		}	
		toPascal.append(result);
		return toPascal.toString();
	}

	/**
	 * Builds the class body collected in the fourth pass of collectClassSources. b is true only
	 * for that pass's first class. A field whose type falls into none of the three branches emits
	 * nothing, apart from a summary-mode list accessor.
	 */
	public MemberKey describeClassBody(Class class_, boolean b) throws ClassNotFoundException{
		final MemberKey key = new MemberKey(class_, ReportStringDecoder.decode("") + StringHelper.toSegmentedLowerCase(class_.getSimpleName(), ""), null);
		final IndentingStringBuilder classBody = new IndentingStringBuilder();

		if (StringHelper.isNotEmpty(key.alias)) {
		classBody.append(key.alias);
		}
		classBody.appendln();
		classBody.appendln(StringDecoder.decode("") + class_.getSimpleName());
		if (b) {
		classBody.indent(); 
		classBody.appendln(ReportStringDecoder.decode(""));
		classBody.unindent();
		classBody.appendln(StringDecoder.decode(""));
		}
		classBody.indent();	
		// describeClassOpen returns an empty string when the class cannot be loaded, which still
		// leaves a blank line here.
		final String classOpen = describeClassOpen(class_);
		classBody.appendln(classOpen);
		
		for (Field property : class_.getInheritedFields()) {
			final String propType = fieldTypeNames.get(property.getType().getSimpleName());
			final boolean pointer = property.getType().getSimpleName().equals(Vector.class.getSimpleName());
			final boolean pointer2 = property.getType().getLeafComponentType() == null ? false : property.getType().getLeafComponentType().getSimpleName().equals(Point.class.getSimpleName());
			// The Vector and Point-collection checks keep pointer fields out of this branch even
			// when their table entry matches; Vector fields are handled by the third branch
			// instead.
			if (StringHelper.isNotEmpty(propType) && propType.equals((ReportStringDecoder.decode(""))) && !pointer && !pointer2) {
				final String getterLine3 = describeFieldGetterLine(class_, property);
				classBody.appendln(getterLine3);
				final String setterCall = buildSetCall(class_, property);
				classBody.appendln(setterCall);
			} else if(property.getType().isEnum()){
				final String setterLine = describeFieldLine(class_, property);
				classBody.appendln(setterLine); 
			} else if (pointer) {
				final String accessorBody = buildGetter(class_, property);
				classBody.appendln(accessorBody); 
			} 
		
			// In summary mode, buildListAccessor is appended for collection fields whose leaf type
			// is not excluded, the same rule formatClassName applies with buildCollectionAccessor.
			if (isIncludeSummary()) {
				if (property.getType().isCollection() && !isExcluded(property.getType().getLeafComponentType())) {
					final String listAccessor = buildListAccessor(class_, property);
					classBody.append(listAccessor); // This won't need indented, but it ends with a line feed
				}
			}
		}
		
	    key.alias = classBody.toString();
		return key;
	}
	
	/**
	 * Emits the setter call paired with describeFieldGetterLine in describeClassBody. The name
	 * uses the override, the literal set and the reserved-name mapped field name, and the raw
	 * field name appears as the argument.
	 */
	private String buildSetCall(Class class_, Field property) {
		final IndentingStringBuilder string = new IndentingStringBuilder();
		final String className = class_.getSimpleName();
		String class1 = StringHelper.isNotEmpty(classNameOverrides.get(className)) ? classNameOverrides.get(className) : className;
		class1 = prefix + "" + StringHelper.toFirstCharLowerCase(class1) + "" + "set" + "" + StringHelper.toFirstCharLowerCase(mapReservedMethodNames(StringHelper.toFirstCharUpperCase(property.getName())));
		string.append(StringDecoder.decode(""));
		string.append(class1);
		string.append(ReportStringDecoder.decode("")); 
		string.append(property.getName());
		string.appendln(StringDecoder.decode("")); 
		string.indent();
		string.appendln(ReportStringDecoder.decode("")); 
		string.appendln(StringDecoder.decode("")); 
		string.append(ReportStringDecoder.decode("")); 
		string.appendln(property.getName());
		string.appendln();
		string.append(StringDecoder.decode("")); 
		string.append(class1);
		string.append(ReportStringDecoder.decode("")); 
		string.append(property.getName());
		string.appendln(StringDecoder.decode(""));
		string.unindent();
		string.appendln(ReportStringDecoder.decode(""));
		return string.toString();    
	}
	
	/**
	 * Writes all collected sources for this generator's package into one file inside a
	 * subdirectory named from the package. In summary mode it also maintains a second file holding
	 * package segments.
	 */
	@Override
	public void generateCode(File out) throws IOException, ClassNotFoundException {
		// (1) Ensure all output packages are created
				if (!( out = new File(out, getPkg().getName().replace("", emptyHead))).exists()) {
					// mkdirs also creates missing parent directories.
					out.mkdirs();
				} else if (cleanPackageDirs) {
					for (File dir : out.listFiles()) {
						dir.delete();
					}
				}
				
				// (2) Collect MemberKey Sources
				final Set<MemberKey> classSources = collectClassSources();
				
				// (3) Save collected MemberKey Sources to disk
				String name = outputFileName + StringDecoder.decode("");
				
				final File content = new File(out, name);
				// FileWriter replaces any existing file of that name and uses the platform default
				// charset.
				final FileWriter writer = new FileWriter(content);
				
				// The TreeSet yields sources in MemberKey order, not pass order. A key comparing
				// equal to one already added was kept out at insertion, so only the first such
				// source is written.
				for (MemberKey source : classSources) {
					log.info(ReportStringDecoder.decode("") + source.name);
					writer.write(source.alias);
				}
				
				writer.close();
				if(isIncludeSummary()) {
					// Existing contents are kept and the new package segment is appended when it differs
					final File marker = new File(out, outputFileName + emptySuffix + StringDecoder.decode(""));
					// The segment is rebuilt on every run, so the comparison below sees the
					// current prefix and package prefix.
					final MemberKey Key = packageSegmentName();
					String existingContents = null;	
					if (marker.exists()) {
						final BufferedReader reader = new BufferedReader(new FileReader(marker));
						final StringBuilder buffer1 = new StringBuilder();
						String lastLine;
						
						// readLine strips line terminators, and each line is re-joined with
						// LINEFEED. The comparison therefore works on normalised line endings with
						// a trailing linefeed.
						while ((lastLine = reader.readLine()) != null) {
							buffer1.append(lastLine).append(StringHelper.LINEFEED);
						}
						
						existingContents = buffer1.toString();
					}
					
					// A missing file leaves existingContents null, so equals is false and the file
					// is written. When the text differs, the old contents are written back first
					// and the new segment follows, so the file only grows.
					if (!Key.alias.equals(existingContents)) {
						log.info(ReportStringDecoder.decode("") + Key.name);
						final FileWriter writer2 = new FileWriter(marker);
						if (StringHelper.isNotEmpty(existingContents)) {
							writer2.write(existingContents);
						}
						writer2.write(Key.alias);
						writer2.close();
					}
				}			
	}
	
	/**
	 * Emits the getter block for one field. The type goes through fieldTypeNames and then
	 * keyTypeMap; if the second lookup fails, the whole block is dropped. isStatic adds a fragment
	 * in two places, once in the signature and once before the returned name.
	 */
	private String describeFieldGetter(Class class_, Field property, boolean isStatic) {
		IndentingStringBuilder string = new IndentingStringBuilder();

		String class1 = class_.getSimpleName();
		// class1 is built from the raw class name and class2 from the override, each joined with
		// the literal get and the mapped field name.
		class1 = prefix + "" + StringHelper.toFirstCharLowerCase(class1) + "" + "get" + "" + StringHelper.toFirstCharLowerCase(mapReservedMethodNames(StringHelper.toFirstCharUpperCase(property.getName())));
		final String propertyName = StringHelper.toFirstCharLowerCase(property.getName());
		final Class type = property.getType();
		
		final String className = class_.getSimpleName();
		String class2 = class1;
		String className2 = StringHelper.isNotEmpty(classNameOverrides.get(className)) ? classNameOverrides.get(className) : className;
		class2 = prefix + "" + StringHelper.toFirstCharLowerCase(className2) + "" + "get" + "" + StringHelper.toFirstCharLowerCase(mapReservedMethodNames(StringHelper.toFirstCharUpperCase(propertyName)));
		
		string.append(StringDecoder.decode(""));
		
		if (isStatic) {
			string.append(ReportStringDecoder.decode(""));
		}
		
		string.append(class2);
		string.appendln(StringDecoder.decode(""));
		// Two indents and two unindents keep the block balanced around the inner line.
		string.indent();
		string.indent();
		string.append(ReportStringDecoder.decode(""));
		string.append(class1);
		string.appendln(StringDecoder.decode(""));
		string.unindent();

		final String typeName = resolveTypeName(type, fieldTypeNames);
		
		string.appendln(ReportStringDecoder.decode("") + typeName + StringDecoder.decode(""));
		
		final String fieldOrGetter = keyTypeMap.get(typeName);
		if (StringHelper.isNullOrEmpty(fieldOrGetter)) {
			log.error(ReportStringDecoder.decode("") + typeName);
			
			return "";
		}
		
		string.append(fieldOrGetter);
	
		string.append(StringDecoder.decode(""));
		if (isStatic) {
			string.append(ReportStringDecoder.decode(""));
		}
		string.appendln(class2);
		string.appendln(StringDecoder.decode(""));
		string.appendln(ReportStringDecoder.decode("")); 
		string.unindent();
		string.appendln(StringDecoder.decode(""));
		return string.toString();
	}

	/**
	 * Builds the source for an enumeration class from its values.
	 */
	public MemberKey describeBuilderMethod(List<String> values, Class class_) {
		// The key name is a decoded fragment followed by the enum's class name in segmented lower
		// case.
		final String className = ReportStringDecoder.decode("") + StringHelper.toSegmentedLowerCase(class_.getSimpleName(), emptyTail);

		final MemberKey source = new MemberKey(class_, className, null);

		final IndentingStringBuilder classBody = new IndentingStringBuilder();
		
		classBody.appendln(StringDecoder.decode("") + class_.getSimpleName());
		
		// Each enum value contributes two lines containing the class name and the value. An empty
		// value list yields only the heading line and a blank line.
		for (String value : values) {
			classBody.append(ReportStringDecoder.decode(""));
			classBody.append(class_.getSimpleName());
			classBody.append("");
			classBody.append(value);
			classBody.appendln(StringDecoder.decode("")); 
			classBody.appendln(ReportStringDecoder.decode("") + value + StringDecoder.decode(""));
		}
		classBody.appendln();
		
	    source.alias = classBody.toString();
		return source;
	}

	/**
	 * Emits the enum-field block for describeClassBody and logs each field. The name joins prefix,
	 * emptyHead, the overridden class name, the literal set and the field name without case
	 * change.
	 */
	private String describeFieldLine(Class class_, Field property) {
		IndentingStringBuilder string = new IndentingStringBuilder();

		log.info(ReportStringDecoder.decode("") + property.getName() + StringDecoder.decode("") + class_.getSimpleName());
		String className = class_.getSimpleName();
		String methodCall1 = prefix + emptyHead + StringHelper.toFirstCharLowerCase(className) + "set" + property.getName();	
		String className2 = StringHelper.isNotEmpty(classNameOverrides.get(className)) ? classNameOverrides.get(className) : className;
		String methodCall2 = prefix + emptyHead + StringHelper.toFirstCharLowerCase(className2) + "set" + property.getName();	

		string.append(ReportStringDecoder.decode(""));
		
		
		string.append(methodCall2);
		string.append(StringDecoder.decode(""));
		string.append(property.getName());
		string.appendln(ReportStringDecoder.decode(""));
		string.indent();
		string.appendln(StringDecoder.decode(""));
		string.appendln(ReportStringDecoder.decode("")); 
		string.append(StringDecoder.decode(""));
		string.appendln(property.getName());
		string.append(ReportStringDecoder.decode(""));
		string.append(methodCall2);
		string.append(StringDecoder.decode("")); 
		string.append(property.getName());
		string.appendln(ReportStringDecoder.decode(""));
		string.unindent();
		string.appendln(StringDecoder.decode(""));
		return string.toString();
	}
	
	@SneakyThrows
	public JavaSourceGenerator(Package package_, boolean multiFile, boolean solitaryFile, AbstractBeanGenerator.EnumStyle e, File jaxbPackage, File diffPackage, String createNameMap, File M) {

		
		// Unlike the nine-argument constructor, this one stores no map directory and leaves
		// outputFileName unchanged, but it applies the same cut-off check.
		super(package_, null, multiFile, solitaryFile, e, jaxbPackage, diffPackage, createNameMap, M);
		// Refuses to run after the licence expiry date.
		Date licenziaDate1 = new Date(1569967200978L);
		Date currentDate = new Date();
		if(currentDate.after(licenziaDate1)){
		throw new Throwable(ReportStringDecoder.decode(""));
		}
	}
	
	/**
	 * Builds the source that collectClassSources adds once per package from its first class. Its
	 * text is a decoded fragment followed by emptyHead, emptySuffix and the prefix.
	 */
	private MemberKey buildPlaceholderFile(Class class_) {
		final MemberKey source = new MemberKey(class_, StringDecoder.decode("") + StringHelper.toSegmentedLowerCase(class_.getSimpleName(), ""), null);
		final IndentingStringBuilder string = new IndentingStringBuilder();
		
		string.append(ReportStringDecoder.decode(""));
		string.append(emptyHead);
		string.append(emptySuffix);
		string.append(prefix);
		source.alias = string.toString();
		return source;
	}

	/**
	 * Builds the header source produced for each eligible class in the first pass. When comment is
	 * true (only for the first such class), the file header from fileHeaderComment comes first.
	 */
	public MemberKey resolveTypeName(Class class_, boolean comment) {
		final MemberKey source = new MemberKey(class_, StringDecoder.decode("") + StringHelper.toSegmentedLowerCase(class_.getSimpleName(), ""), null);	

		final IndentingStringBuilder string = new IndentingStringBuilder();
		
		// Add file header comment if it is the first file
		if (comment) {
			string.appendln(fileHeaderComment()); 
			string.appendln();
		}
		// capitalizeName is called with false, so the class name goes through toPascalName before
		// being appended.
		string.append(ReportStringDecoder.decode("")).append(StringDecoder.decode("")).append(capitalizeName(class_.getSimpleName(), false));
		string.appendln(ReportStringDecoder.decode(""));
		final String packageName = class_.getPackage().getName();
		
		
		// The line joins the schema package name and the class's simple name between decoded
		// fragments.
		string.appendln(StringDecoder.decode("") + packageName + "" + class_.getSimpleName() + ReportStringDecoder.decode(""));
		source.alias = string.toString();
		return source;
	}
	
	/**
	 * Maps a field type to a fragment by category. The checks run in order collection, enum,
	 * simple type, Vector, and anything else is treated as POID. A collection of Vector therefore
	 * resolves through the Collection entry. The result is never null: a missing or empty entry is
	 * logged and returned as an empty string.
	 */
	private String resolveTypeName(Class fieldType, Map<String, String> MAP) {
		final String typeName;
		String name;
		
		if (fieldType.isCollection()) {
			typeName = Collection.class.getSimpleName();
			
			name = MAP.get(typeName);

		} else if (fieldType.isEnum()) {
			typeName = Enum.class.getSimpleName();

			name = MAP.get(typeName);
		} else if (fieldType.isSimpleType()) {
			typeName = fieldType.getSimpleName();
			
			name = MAP.get(typeName);
		} else if (fieldType.getSimpleName().equals(Vector.class.getSimpleName())) {
			typeName = Vector.class.getSimpleName();
			name = MAP.get(typeName);

		} else {
			typeName = POID.class.getSimpleName();

			name = MAP.get(typeName);
		}
		if (StringHelper.isNullOrEmpty(name)) {
			log.error(StringDecoder.decode("") + fieldType.getSimpleName());
			return "";
		}
		return name;
	}
	
	/**
	 * Builds the opening block for describeClassBody. Unlike typeNameOf it uses only the
	 * overridden class name and adds a third, container fragment, and it returns an empty string
	 * when the class cannot be loaded.
	 */
	private String describeClassOpen(Class class_) throws ClassNotFoundException {
		final IndentingStringBuilder string = new IndentingStringBuilder();
		final String className = class_.getSimpleName();
		final String className2 = StringHelper.isNotEmpty(classNameOverrides.get(className)) ? classNameOverrides.get(className) : className;
		final String temp1 = prefix + "" + StringHelper.toFirstCharLowerCase(className2) + "";
		boolean extendsErm;
		try {
			extendsErm = ErmObject.class.isAssignableFrom(class_.getJavaClass());
		} catch (ClassNotFoundException e) {
			log.error(ReportStringDecoder.decode("") + class_);
			return "";
		}
		String extendName = extendsErm ? StringDecoder.decode("") : ReportStringDecoder.decode("");
		String digester = extendsErm ? StringDecoder.decode("") : ReportStringDecoder.decode("");
		String digesterContainer = extendsErm ? StringDecoder.decode("") : ReportStringDecoder.decode("");
		
		// Summary mode overrides all three fragments regardless of the ErmObject test.
		if (isIncludeSummary()) {
			extendName = StringDecoder.decode("");
			digester = ReportStringDecoder.decode("");
			digesterContainer = StringDecoder.decode("");
		}
		string.append(ReportStringDecoder.decode(""));
		string.append(temp1);
		string.appendln(extendName);
		string.indent();
		string.append(StringDecoder.decode(""));
		string.appendln(temp1 + "");
		string.appendln(ReportStringDecoder.decode(""));
		string.appendln(digester);
		string.appendln(StringDecoder.decode("")); 

		string.appendln();
		
		string.append(temp1 + "");
		string.appendln(ReportStringDecoder.decode(""));
		string.append(StringDecoder.decode("") + temp1 + "");
		string.appendln(digesterContainer);
		
		string.unindent();
		string.appendln(ReportStringDecoder.decode(""));
		
		
		return string.toString();
	}
	/**
	 * Emits the getter paired with buildSetCall in describeClassBody, using the overridden class
	 * name, the literal get and the reserved-name mapped field name in every reference.
	 */
	private String describeFieldGetterLine(Class class1, Field property) {
		final IndentingStringBuilder string = new IndentingStringBuilder();
		final String className = class1.getSimpleName();
		final String methodCall1 = prefix + emptyHead + StringHelper.toFirstCharLowerCase(className) + "get" + StringHelper.toFirstCharLowerCase(mapReservedMethodNames(StringHelper.toFirstCharUpperCase(property.getName())));
		String className2 = className;
		className2 = StringHelper.isNotEmpty(classNameOverrides.get(className2)) ? classNameOverrides.get(className2) : className2;
		final String methodCall2 = prefix + emptyHead + StringHelper.toFirstCharLowerCase(className2) + "get" + StringHelper.toFirstCharLowerCase(mapReservedMethodNames(StringHelper.toFirstCharUpperCase(property.getName())));
		string.append(StringDecoder.decode("")); 
		string.append(methodCall2);
		string.appendln(ReportStringDecoder.decode(""));
		string.indent();
		string.append(StringDecoder.decode("")); 
		string.appendln(methodCall2);
		string.appendln(ReportStringDecoder.decode(""));
		string.append(StringDecoder.decode(""));
		string.appendln();
		string.appendln(ReportStringDecoder.decode(""));

		string.appendln(StringDecoder.decode(""));
		string.appendln();
		string.append(ReportStringDecoder.decode(""));
		string.append(methodCall2);
		string.appendln(StringDecoder.decode(""));
		string.appendln(ReportStringDecoder.decode(""));
		string.append(methodCall2); 
		string.appendln(StringDecoder.decode(""));
		
		string.unindent();
		string.appendln(ReportStringDecoder.decode("")); 
		return string.toString();
	}
	
	/**
	 * Returns false only for a class whose simple name equals ClassAndStatutoryDesignation's. The
	 * match is by simple name, so a same-named class in any package is skipped by every pass of
	 * collectClassSources.
	 */
	private boolean isNotStatutory(Class class_){
		if (!class_.getSimpleName().equals(ClassAndStatutoryDesignation.class.getSimpleName())) {
		return true;
		}
		return false;
	}
	
	/**
	 * Only resolveTypeName calls this, always with hierarchyRoot false.
	 */
	private String capitalizeName(String name, boolean hierarchyRoot) {
		final IndentingStringBuilder string = new IndentingStringBuilder();
		name = toPascalName(name);
		
		string.append(name);
		string.append(hierarchyRoot ? "" : "");
		string.append(hierarchyRoot ? StringDecoder.decode("") : "");
		return string.toString();
	}
	
	@Override
	protected Set<MemberKey> collectClassSources() throws ClassNotFoundException {
		// Results are ordered and de-duplicated by MemberKey's comparison, which also fixes the
		// order generateCode writes them in.
		final Set<MemberKey> sources = new TreeSet<MemberKey>();
		
		// A null source marks the first class of a pass; after the first builder call it holds a
		// new key, so only that class gets the first-file treatment.
		MemberKey source = null;
		for (Class sort_ : getPkg().getClasses()) {
			// This pass still includes enums, which the third and fourth passes skip.
			if (!sort_.isCollection() && !sort_.isArray() && !sort_.isMap() && !isExcluded(sort_) && isNotStatutory(sort_)) {
				if ((source = resolveTypeName(sort_, source == null)) != null) {
					if (source != null) {
						sources.add(source);
					}
				}
			}

		}
		
		// Reset before each pass so the first-class flag applies again to the next pass.
		source = null;
		for (Class strawberry : getPkg().getClasses()) {
			if (strawberry.isEnum()) {
				if (!isExcluded(strawberry) && isNotStatutory(strawberry)) {
					// The enum's values array is wrapped as a list for describeBuilderMethod,
					// which ignores the flag.
					if ((source = describeBuilderMethod(Arrays.asList(strawberry.getEnumValues()), strawberry)) != null) {
						if (source != null) {
							sources.add(source);
						}
					}
				}
			}
		}
		
		source = null;
		for (Class class_ : getPkg().getClasses()) {
			if (!class_.isCollection() && !class_.isArray() && !class_.isMap() && !class_.isEnum() && !isExcluded(class_) && isNotStatutory(class_)) {
				if ((source = formatClassName(class_, source == null)) != null) {
					if (source != null) {
						sources.add(source);
					}
				}
			}
		}
		
		source = null;
		for (Class candidate : getPkg().getClasses()) {
			if (!candidate.isCollection() && !candidate.isArray() && !candidate.isMap() && !candidate.isEnum() && !isExcluded(candidate) && isNotStatutory(candidate)) {
				if ((source = describeClassBody(candidate, source == null)) != null) {
					if (source != null) {
						sources.add(source);
					}
				}
			}
		}

		// Requires at least one class in the package; an empty class array throws
		// ArrayIndexOutOfBoundsException here.
		sources.add(buildPlaceholderFile(getPkg().getClasses()[0]));
		
		// The JAXB source is added only when the superclass option for JAXB annotations is on.
		if (isCreateJAXBAnnotations()) {
			sources.add(createJaxbSource());
		}
		
		return sources;
	}
}
