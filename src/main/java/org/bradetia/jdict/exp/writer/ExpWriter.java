/*
 * Base class for schema writers. It holds the output settings: the schema, the package, the output
 * directory, the identifier style and display flags. It renders keywords and identifiers according
 * to the chosen Style. Two property sources are read: a built-in types file that yields regex
 * patterns for isBuiltIn, and an optional writer config that readConfig turns into a WritingConfig
 * of selected, sorted, titled and excluded items. Subclasses implement write and can call
 * prepareForWriting to check that a schema and an output directory are set. Class queries go to
 * pack, while readConfig works on schema nodes.
 */
package org.bradetia.jdict.exp.writer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.TreeMap;

import org.apache.log4j.Logger;
import org.bradetia.jdict.exp.Entry2;
import org.bradetia.jdict.exp.JoinedName;
import org.bradetia.jdict.exp.Schema;
import org.bradetia.util.CollectionsHelper;
import org.bradetia.util.ParameterContext;
import org.bradetia.util.StringHelper;

public abstract class ExpWriter {

	private static final Logger log = Logger.getLogger(ExpWriter.class);
	
	/**
	 * The style chosen here drives every keyword and identifier method below; identifierStyle
	 * starts as XML.
	 */
	public enum Style {EXPRESS, XML, JAVA, DB};

	private File configFile;
	/**
	 * schema supplies the Entry2 nodes that readConfig uses, while pack answers the class queries
	 * below. Those queries dereference pack, so it must be set before they are called.
	 */
	protected Schema schema;
	org.bradetia.jdict.Package pack;
	private File outputDirectory;
	private List<String> selectedSections;
	private Style identifierStyle = Style.XML;
	private boolean listSuperclassDetails = true;
	private boolean includeOptionalColumn = true;
	private boolean showEntityDefinition = true;
	private boolean useLinksInDoc = true;
	/**
	 * Regex patterns taken from the built-in types file. The field stays null until
	 * setBuiltInTypesPath runs, and until then isBuiltIn reports false for everything.
	 */
	private Set<String> ignoredTypes;
	private boolean selectTypesOn = true;
	private String builtInTypesPath;
	
        public org.bradetia.jdict.Package getPackage() {
            return pack;
        }
        public void setPackage(org.bradetia.jdict.Package pack) {
            this.pack = pack;
        }
	public String getBuiltInTypesPath() {
		return builtInTypesPath;
	}
	/**
	 * The file is read at once and replaces any earlier pattern set. A file that cannot be opened
	 * surfaces here as an IOException.
	 */
	public void setBuiltInTypesPath(String builtInTypesPath) throws IOException {
		this.builtInTypesPath = builtInTypesPath;
		ignoredTypes = readBuiltinProperties();
	}
	public void setSelectTypesOn(boolean selectTypesOn) {
		this.selectTypesOn = selectTypesOn;
	}
	public boolean isSelectTypesOn() {
		return selectTypesOn;
	}
	public File getConfigFile() {
		return configFile;
	}

	public Style getIdentifierStyle() {
		return identifierStyle;
	}
	public File getOutputDirectory() {
		return outputDirectory;
	}
	public Schema getSchema() {
		return schema;
	}
        public List<String> getSelectedSections() {
            return selectedSections;
        }
	public boolean isListSuperclassDetails() {
		return listSuperclassDetails;
	}
	public void setListSuperclassDetails(boolean listSuperclassDetails) {
		this.listSuperclassDetails = listSuperclassDetails;
	}
	public boolean isIncludeOptionalColumn() {
		return includeOptionalColumn;
	}
	public boolean isShowEntityDefinition() {
		return showEntityDefinition;
	}
	public boolean isUseLinksInDoc() {
		return useLinksInDoc;
	}
	public void setConfigFile(File configFile) {
		this.configFile = configFile;
	}
	public void setIdentifierStyle(Style identifierStyle) {
		this.identifierStyle = identifierStyle;
	}
	public void setIncludeOptionalColumn(boolean b) {
		includeOptionalColumn = b;
	}
	public void setOutputDirectory(File outputDirectory) {
		this.outputDirectory = outputDirectory;
	}
	public void setSchema(Schema schema) {
		this.schema = schema;
	}
        public void setSelectedSections(List<String> selectedSections) {
            this.selectedSections = selectedSections;
        }
	public void setShowEntityDefinition(boolean showEntityDefinition) {
		this.showEntityDefinition = showEntityDefinition;
	}
	public void setUseLinksInDoc(boolean useLinksInDoc) {
		this.useLinksInDoc = useLinksInDoc;
	}
	/**
	 * XML and JAVA camel-case underscore-separated names with a lower-case first character via
	 * StringHelper. EXPRESS and DB return the name unchanged.
	 */
	protected String getAttributeIdentifier(String name) {
		switch ( getIdentifierStyle() ) {
			case XML: return StringHelper.toFirstCharLowerCase(StringHelper.toCamelCase(name, "_"));
			case JAVA: return StringHelper.toFirstCharLowerCase(StringHelper.toCamelCase(name, "_"));
			default: return name;
		}
	}
	protected String getAttributesKeyword() {
		switch ( getIdentifierStyle() ) {
			case JAVA: return "Properties";
			default: return "Attributes";
		}
	}
	protected String getDerivedKeyword() {
		switch ( getIdentifierStyle() ) {
			case EXPRESS: return "Der";
			case XML: return "Der";
			case JAVA: return "R/O";
			case DB: return "Der";
			default: throw new UnsupportedOperationException("derived keyword for identifier style " + getIdentifierStyle());
		}
	}
	protected String getEntityKeyword() {
		switch ( getIdentifierStyle() ) {
			case JAVA: return "Class";
			default: return "ENTITY";
		}
	}
	/**
	 * Only JAVA builds a declaration through JoinedName.join, with an "enum " prefix, parentheses
	 * and comma separators. The other styles use the name's toString.
	 */
	protected String getEnumDecl(JoinedName enumType) {
		switch ( getIdentifierStyle() ) {
			case EXPRESS: return enumType.toString();
			case XML: return enumType.toString();
			case JAVA: return enumType.join("enum ", "(", ", ", ")", true);
			case DB: return enumType.toString();
			default: throw new UnsupportedOperationException("enum identifier style " + getIdentifierStyle());
		}
	}
	protected String getSchemaIdentifier(String name) {
		switch ( getIdentifierStyle() ) {
			case JAVA: return StringHelper.toFirstCharLowerCase(StringHelper.toCamelCase(name, "_"));
			default: return name;
		}
	}
	protected String getSchemaKeyword() {
		switch ( getIdentifierStyle() ) {
			case JAVA: return "Package";
			default: return "SCHEMA";
		}
	}
	/**
	 * EXPRESS maps DOUBLE, in any case, to REAL and keeps every other name. XML converts to
	 * segmented lower case. JAVA maps REAL to Double and otherwise camel-cases the lower-cased
	 * name with an upper-case first character. DB, and EXPRESS names other than DOUBLE, reach the
	 * final return unchanged.
	 */
	protected String getTypeIdentifier(String name) {
		switch ( getIdentifierStyle() ) {
			case EXPRESS:
				if (name.toUpperCase().equals("DOUBLE")) return "REAL";
				break;
			case XML:
				return StringHelper.toSegmentedLowerCase(name, "_");
			case JAVA:
				if (name.toUpperCase().equals("REAL")) return "Double";
				return StringHelper.toFirstCharUpperCase(StringHelper.toCamelCase(name.toLowerCase(), "_"));
		}
		return name;
	}
	protected String getTypeKeyword() {
		switch ( getIdentifierStyle() ) {
			case JAVA: return "Class";
			default: return "TYPE";
		}
	}
	public abstract void write() throws IOException;
	/**
	 * Checks the minimum state a write needs, then creates the output directory along with any
	 * missing parents.
	 */
	protected void prepareForWriting() {
		if (getSchema() == null) {
			throw new IllegalStateException("no schema defined");
		}
		if (getOutputDirectory() == null) {
			throw new IllegalStateException("no output directory defined");
		}
		getOutputDirectory().mkdirs();
	}
	protected Set<org.bradetia.jdict.Class> getAllClasses() {
		return CollectionsHelper.newSet(pack.getClasses());
	}
	public Set<org.bradetia.jdict.Class> getDefinedTypes(Set<org.bradetia.jdict.Class>... classes) {
            return pack.getDefinedTypes();
	}
        public Set<org.bradetia.jdict.Class> getEntityClasses() {
            return pack.getEntityClasses();
        }	
	/**
	 * When selectTypesOn is false the package is not consulted and an immutable empty set comes
	 * back, so callers must not add to it.
	 */
	public Set<org.bradetia.jdict.Class> getSelectTypes() {
		Set<org.bradetia.jdict.Class> selectTypes = Collections.EMPTY_SET;
		if (selectTypesOn) {
			return pack.getSelectTypes();
		}
		return selectTypes;
	}
	public List<org.bradetia.jdict.Class> getSimpleTypes() {
            return pack.getSimpleTypes();
	}
	/**
	 * Accepts either an Entry2 or a jdict Class. The resulting name is tested against each ignored
	 * pattern with String.matches, which requires the whole name to match: the pattern "Int" does
	 * not match "Integer", but "Int.*" does.
	 */
	boolean isBuiltIn(Object clazz) {
		String className = null;
		if (clazz instanceof Entry2) {
			// Schema node simple names are stored in segmented lower case, so they are camel-cased
			// here before matching, the same way as names in the style conversions.
			className = StringHelper.toCamelCase(((Entry2) clazz).getSimpleName(), "_");
		}
		if (clazz instanceof org.bradetia.jdict.Class) {
			className = ((org.bradetia.jdict.Class) clazz).getSimpleName();
		}
		if (className == null) {
			log.error("no classname detected for " + clazz.toString());
		}
		boolean ret = false;
		// With no usable name, or no pattern set loaded, nothing counts as built in.
		if (clazz == null || className == null || ignoredTypes == null) {
			return ret;
		}
		for (String name: ignoredTypes) {
			if (className.matches(name)) {
				ret = true;
			}
		}
		return ret;
	}
	protected Set<String> readBuiltinProperties() throws IOException {
		Properties prop = new Properties();
		Set<String> ignoredTypeSet = new HashSet<String>();
		// The path is first looked up as a classpath resource through the system class loader, and
		// only then opened as a file.
		InputStream input = ClassLoader.getSystemClassLoader().getResourceAsStream(builtInTypesPath);
		if (input == null) {
			input = new FileInputStream(builtInTypesPath);
		}
		if (input != null) {
			try {
				prop.load(input);
			} catch (IOException ex) {
				log.error("could not load properties file.", ex);
			}
			// Only property keys are used. Each key becomes a pattern after doubled backslashes
			// are collapsed to single ones, and values are ignored. A load failure is logged and
			// leaves the set empty.
			prop.keySet().forEach((Object o) -> {
				String addStr = ((String)o).replace("\\\\", "\\");
				ignoredTypeSet.add(addStr);
			});
			input.close();
		}
		return ignoredTypeSet;
	}
	/**
	 * Derives a collection kind from bracket characters in the class name. A name with only "{"
	 * gives LIST and one with only "<" gives SET. When both occur the result is LIST if "<" comes
	 * first and SET otherwise; "a<{b}>" has "<" at 1 and "{" at 2, so it is LIST. With neither,
	 * the result is the upper-cased simple name of the resolved Java class, or null when that
	 * class cannot be loaded.
	 */
	public String getCollectionType(org.bradetia.jdict.Class clazz) {
		String collectionType = null;
                Class javaClass = null;
                try {
                    javaClass = clazz.getJavaClass();
                } catch (ClassNotFoundException cnfe) {
                }
		String name = clazz.getName();
		int firstIndexOfSmallerThan = name.indexOf("<");
		int firstIndexOfBraces = name.indexOf("{");
		if (firstIndexOfBraces > -1 && firstIndexOfSmallerThan == -1) {
			collectionType = "LIST";
		}
		else if (firstIndexOfBraces == -1 && firstIndexOfSmallerThan > -1) {
			collectionType = "SET";
		}
		else if (firstIndexOfBraces > -1 && firstIndexOfSmallerThan > -1) {
			if (firstIndexOfBraces > firstIndexOfSmallerThan) {
				collectionType = "LIST";
			}
			else {
				collectionType = "SET";
			}
		}
                if(collectionType==null && javaClass!=null) return javaClass.getSimpleName().toUpperCase();
		return collectionType;
	}

	/**
	 * Result of readConfig. Sorting lists and titles are keyed by their 1-based index, and the
	 * TreeMap keeps them in ascending order. It also holds the types to write, an optional section
	 * prefix, excluded class names and excluded attribute names per class. As an inner class it
	 * can only be created through an ExpWriter instance.
	 */
	public class WritingConfig {
		public Set<Entry2> selectedTypes = new HashSet<Entry2>();
		public Map<Integer, List<String>> sortingMap = new TreeMap<Integer, List<String>>();
		public Map<Integer, String> titleMap = new TreeMap<Integer, String>();
		public String sectionPrefix;
		public List<String> excludedClassNames = new ArrayList<String>();
		public Map<String, List<String>> excludedAttributesMap = new HashMap<String, List<String>>();
	}
	/**
	 * Loads the optional config file into a ParameterContext and builds a WritingConfig from it.
	 * Two of the settings also update this writer's own flags. A schema is needed whenever
	 * sections are selected or sorting lists are present.
	 */
	public WritingConfig readConfig() throws IOException {
		ParameterContext properties = new ParameterContext();
		Properties config;
		if (getConfigFile() != null) {
			config = new Properties();
			config.load(new FileInputStream(getConfigFile()));
			properties.putAll(config);
		}
		WritingConfig wConfig = new WritingConfig();
		// Each selected section contributes its types plus all the types they reference, so
		// referenced types are included even when they belong to other sections.
		if (CollectionsHelper.isNotEmpty(getSelectedSections())) {
			wConfig.selectedTypes = new HashSet<Entry2>();
			for (String sectionName : getSelectedSections()) {
				for (Entry2 t : getSchema().getTypesInSection(sectionName)) {
					wConfig.selectedTypes.add(t);
					wConfig.selectedTypes.addAll(t.getAllReferences());
				}
			}
		}
		// Boolean.parseBoolean treats anything other than "true", ignoring case, as false. An
		// absent or empty setting keeps the current flag.
		String showEntityDefValue = properties.getExpanded("show-entity-definition");
		if (StringHelper.isNotEmpty(showEntityDefValue)) {
			this.setShowEntityDefinition(Boolean.parseBoolean(showEntityDefValue));
		}
                String useLinksInDocSetting = properties.getExpanded("use-links-in-doc");
		if (StringHelper.isNotEmpty(useLinksInDocSetting)) {
			this.setUseLinksInDoc(Boolean.parseBoolean(useLinksInDocSetting));
		}
		String sectionPrefixSetting = properties.getExpanded("section.prefix");
		if (sectionPrefixSetting != null) {
			wConfig.sectionPrefix = sectionPrefixSetting.trim();
		}
                // Lists are split on runs of whitespace and commas, so "A, B  C" gives A, B and C.
                // Trimming first avoids an empty leading element.
                final String classNameDivider = "[\\s,]+";
		String excludeClass = properties.getExpanded("exclude-class");
		if (excludeClass != null) {
			String[] excludeClassNamesArray = excludeClass.trim().split(classNameDivider);
			for (String excludeClassName : excludeClassNamesArray) {
				if (excludeClassName.length() > 0) {
					wConfig.excludedClassNames.add(excludeClassName.trim());
                                }
			}
		}
                
		// Syntax is class:attr,attr;class:attr. For example, "Point:x,y; Line:a" maps Point to [x,
		// y] and Line to [a]. An entry without exactly one colon is logged and skipped. A later
		// entry for the same class replaces the earlier list.
		String excludeAttributes = properties.getExpanded("exclude-attributes");
                final String attrSetSeparator = ";";
                final String attrOfClassSeparator = ":";
                
		if (excludeAttributes != null) {
			String[] classBuffers = excludeAttributes.trim().split(attrSetSeparator);
			for (String classBuffer : classBuffers) {
				String[] classBufferParts = classBuffer.trim().split(attrOfClassSeparator);
				if (classBufferParts.length != 2) {
					log.warn("invalid exclude-attribute syntax: " + classBuffer);
				}
				else {
					List<String> excludedAttributeNames = new ArrayList<String>();
					String classNameStr = classBufferParts[0];
					String excludeAttributeNames = classBufferParts[1];
					String[] excludeAttrNamesArray = excludeAttributeNames.trim().split(classNameDivider);
					for (String excludeAttrName : excludeAttrNamesArray) {
						if (excludeAttrName.length() > 0) {
							excludedAttributeNames.add(excludeAttrName.trim());
                                                }
					}
					wConfig.excludedAttributesMap.put(classNameStr, excludedAttributeNames);
				}
			}
		}

	    Set<Entry2> selectedTypeCandidates ;
		// Reads sorting.1, sorting.2 and so on, stopping at the first missing index, so a gap
		// hides every later list. title.i is optional for each index.
		for (int i = 1; i < 50000; i++) {
			String sortingList = properties.getExpanded("sorting." + i);
			if (sortingList == null) {
				break;
			}
			String title = properties.getExpanded("title." + i);
			if (StringHelper.isNotEmpty(title)) {
				wConfig.titleMap.put(i, title);
			}
            // With no section selection, every schema entity and defined type becomes selected,
            // and the sorting lists narrow that set afterwards.
            if (CollectionsHelper.isNullOrEmpty(wConfig.selectedTypes)) {
            	selectedTypeCandidates = new HashSet<Entry2>();
            	selectedTypeCandidates.addAll(getSchema().getEntities());
            	selectedTypeCandidates.addAll(getSchema().getDefinedTypes());
        		wConfig.selectedTypes = new HashSet<Entry2>(selectedTypeCandidates);
            }
            else {
            	selectedTypeCandidates = new HashSet<Entry2>(wConfig.selectedTypes);
            }
            String[] classNames = sortingList.trim().split(classNameDivider);
            // Blank names are dropped before the list is stored under its index.
            List<String> sortedClassNames = new ArrayList<String>();
			for (String className : classNames) {
				className = className.trim();
				if (className.length() > 0)
					sortedClassNames.add(className);
			}
			wConfig.sortingMap.put(i, sortedClassNames);
            for (Iterator<Entry2> tIter = selectedTypeCandidates.iterator(); tIter.hasNext();) {
				boolean found = false;
				Entry2 t = tIter.next();
				for (String className : sortedClassNames) {
					if (t.getSimpleName().equals(className)) {
						break;
					}
				}
				if (!found) {
					tIter.remove();
				}
			}
		}
		// drop selected types that are not listed in any sorting list
		if (!wConfig.sortingMap.isEmpty() && wConfig.selectedTypes != null) {
			// Membership is checked by exact, case-sensitive simple name, so a type listed in any
			// one list is kept. With no sorting lists the selection is left as it is.
			for (Iterator<Entry2> tIter = wConfig.selectedTypes.iterator(); tIter.hasNext();) {
				Entry2 t = tIter.next();
				boolean found = false;
				for (List<String> sortedClassNames : wConfig.sortingMap.values()) {
					if (sortedClassNames.contains(t.getSimpleName())) {
						found = true;
						break;
					}
				}
				if (!found) {
					tIter.remove();
				}
			}
		}

		return wConfig;
	}
}
