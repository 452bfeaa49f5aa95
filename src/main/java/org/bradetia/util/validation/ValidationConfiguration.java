/*
 * Loads validation rules from a spreadsheet into a map from target classes to constraint sets, and
 * keeps one configuration per application name in a static registry. The static getInstance
 * variants work out the application name and check the registry. If nothing is registered, they
 * open the given stream or file, or a rules file derived from the application configuration, and
 * build an instance whose constructor parses the workbook row by row. Each rule row becomes a
 * constraint through the constraint factory and is attached to every class that findClass resolves
 * from the row's class name using the shared search path list. Lookups gather constraints along
 * superclasses and interfaces, and toXLS writes the rules back out as a workbook.
 */
package org.bradetia.util.validation;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.StreamSupport;

import org.apache.log4j.Logger;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellStyle;
import org.apache.poi.ss.usermodel.CellType;
import org.apache.poi.ss.usermodel.FillPatternType;
import org.apache.poi.ss.usermodel.Font;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.bradetia.framework.ApplicationContext;
import org.bradetia.lang.ParameterNullException;
import org.bradetia.util.CollectionsHelper;
import org.bradetia.util.StringHelper;
import org.bradetia.util.config.ApplicationFeatureKey;
import org.bradetia.util.config.Configuration;
import org.bradetia.util.poi.POIHelper;

public class ValidationConfiguration {
    private final static Logger log = Logger.getLogger(ValidationConfiguration.class);

    protected final String name;
    public static final String SHEET_NAME = "Validation Rules";
    /**
     * Fallback sheet name, looked up by initConfiguration only when the workbook has no sheet
     * named SHEET_NAME.
     */
    public static final String OLD_SHEET_NAME = "ValidationRules";

    public String getName() {
        return name;
    }

    public enum FeatureKey implements ApplicationFeatureKey {
        VALIDATION_ENABLED
    }

    protected ValidationConstraintFactory constraintFactory;

    /**
     * Constraints keyed by the exact class they were registered for. putConstraint also copies
     * each new constraint into the sets of registered subclasses, so a set can hold constraints
     * whose target class name differs from its key.
     */
    private Map<Class, Set<ValidationConstraint>> class2constraints = null;

    /**
     * Packages that findClass prefixes to rule class names. The list is guarded by synchronizing
     * on the list itself in appendClassSearchPathItem and findClass.
     */
    private static final List<String> targetClassSearchPaths = new ArrayList<>();

    static {
        targetClassSearchPaths.add("org.bradetia.binding.erm");
        targetClassSearchPaths.add("org.bradetia.wrapper.erm");
    }
    /**
     * Registry keyed by application type name. The getInstance variants fill it, and
     * deleteInstance removes entries by value.
     */
    private static Map<String, ValidationConfiguration> appName2validationConfiguration = new HashMap<>();

    public enum UndefinedAttributeHandlingType {IGNORE, WARN, EXCEPTION}

    private UndefinedAttributeHandlingType undefinedAttributeHandling;


    /**
     * With no configuration passed, the one held by the ApplicationContext names the application.
     */
    private static String getAppName(Configuration config) {
        if (config == null) {
            return ApplicationContext.getInstance().getConfiguration().getTypeName();
        } else return config.getTypeName();
    }

    /**
     * Only the last package segment of the configuration class is used, e.g. package
     * org.bradetia.apps.hull, type name "Hull", not an adapter, gives
     * "org/bradetia/apps/hull/HullValidationRules.xls".
     */
    private static String getRulesFilePath(Configuration config) {
        Configuration configuration = config;
        if (config == null) {
            configuration = ApplicationContext.getInstance().getConfiguration();
        }
        boolean isAdapter = configuration.isAdapter();
        String appName = configuration.getTypeName();
        String pn = configuration.getClass().getPackage().getName();
        String packageName = pn.substring(pn.lastIndexOf('.') + 1);
        return "org/bradetia/" + (isAdapter ? "adapter" : "apps") + "/" + packageName + "/" + appName + "ValidationRules.xls";
    }

    public static void appendClassSearchPathItem(String packageName) {
        synchronized (targetClassSearchPaths) {
            // Duplicates are ignored, so repeated calls with the same package leave the list, and
            // the number of names findClass tries, unchanged.
            if (targetClassSearchPaths.contains(packageName)) return;
            log.info("adding " + packageName + " to Validation class search path");
            targetClassSearchPaths.add(packageName);
        }
    }

    protected ValidationConfiguration(String name, ValidationConstraintFactory constraintFactory) {
        // A null factory is replaced by a default ValidationConstraintFactory, so addConstraint
        // always has one to call.
        this.constraintFactory = (constraintFactory == null ? new ValidationConstraintFactory() : constraintFactory);
        class2constraints = new HashMap<>();
        undefinedAttributeHandling = UndefinedAttributeHandlingType.IGNORE;
        // A null or empty name becomes "vc-" plus the identity hash code, so every instance has a
        // non-empty name.
        this.name = StringHelper.isNullOrEmpty(name) ? "vc-" + hashCode() : name;
     }

    private ValidationConfiguration(ValidationConstraintFactory constraintFactory, File validationRulesFile) {
        // The file name becomes the configuration name. Parsing runs after the base constructor
        // has created the map and set the factory, and initConfiguration depends on both.
        this(validationRulesFile.getName(), constraintFactory);
        initConfiguration(validationRulesFile);
    }

    private ValidationConfiguration(ValidationConstraintFactory constraintFactory, InputStream validationRulesStream) {
        // The name is built from the stream's hash code. Parsing starts only after the map and
        // factory exist.
        this("vc-fromstream-" + validationRulesStream.hashCode(), constraintFactory);
        initConfiguration(validationRulesStream);
    }

    /**
     * Returns the configuration already registered for the current application, or null. It never
     * loads rules.
     */
    public static ValidationConfiguration getInstance() {
        String appName = getAppName(ApplicationContext.getInstance().getConfiguration());
        return appName2validationConfiguration.get(appName);
    }

    public static ValidationConfiguration getInstance(File validationRulesFile) throws IOException {
        return getInstance(validationRulesFile, null);
    }

    public static ValidationConfiguration getInstance(File validationRulesFile, ValidationConstraintFactory constraintFactory) throws IOException {
        String appName = getAppName(null);
        ValidationConfiguration vc = appName2validationConfiguration.get(appName);
        // Unlike the stream variant, a second load for the same application is refused with
        // IllegalStateException instead of returning the registered instance.
        if (vc == null) {
            InputStream is;
            // With no file, the rules path is derived from the current application configuration
            // and looked up on the classpath. A missing resource returns null and registers
            // nothing.
            if (validationRulesFile == null) {
                String path = getRulesFilePath(null);
                URL url = ValidationConfiguration.class.getClassLoader().getResource(path);
                if (url == null) {
                    log.warn("no validation configuration file " + path + " could be found for application " + appName);
                    return null;
                }
                log.info("using validation configuration file " + url.toString());
                is = url.openStream();
            } else {
                log.info("using validation configuration file " + validationRulesFile.getAbsolutePath());
                is = new FileInputStream(validationRulesFile);
            }
            // Registration happens only after the constructor has parsed the workbook, so a parse
            // failure leaves the registry unchanged.
            vc = new ValidationConfiguration(constraintFactory, is);
            appName2validationConfiguration.put(appName, vc);
            return vc;
        } else
            throw new IllegalStateException("a validation rule set has already been loaded for application " + appName);
    }

    /**
     * Resolves to the classpath resource "org/bradetia/util/validation/configs/<name>". It goes
     * through the per-application registry, so any configuration already registered for the
     * current application is returned instead.
     */
    public static ValidationConfiguration getSharedInstance(String validationRulesName) throws IOException {
        String path = ValidationConfiguration.class.getPackage().getName().replace('.', '/') + "/configs/" + validationRulesName;
        URL resource = ValidationConfiguration.class.getClassLoader().getResource(path);
        return getInstance(resource.openStream());
    }

    public static ValidationConfiguration getInstance(InputStream validationRulesData) throws IOException {
        return getInstance(validationRulesData, null);
    }

    public static ValidationConfiguration getInstance(InputStream validationRulesData, ValidationConstraintFactory constraintFactory) throws IOException {
        String appName = getAppName(null);
        ValidationConfiguration vc = appName2validationConfiguration.get(appName);
        // When a configuration is already registered it is returned, and the stream passed in is
        // not read.
        if (vc == null) {
            InputStream is;
            // A null stream falls back to the classpath rules file derived from the current
            // application configuration.
            if (validationRulesData == null) {
                String path = getRulesFilePath(null);
                URL url = ValidationConfiguration.class.getClassLoader().getResource(path);
                if (url == null) {
                    log.warn("no validation configuration file " + path + " could be found for application " + appName);
                    return null;
                }

                log.info("using validation configuration file " + url.toString());
                is = url.openStream();
            } else is = validationRulesData;
            vc = new ValidationConfiguration(constraintFactory, is);
            appName2validationConfiguration.put(appName, vc);
        }
        return vc;
    }

    /**
     * The given configuration drives both the registry key and the rules file path. This variant
     * never reads caller-supplied data and refuses a second load with IllegalStateException.
     */
    public static ValidationConfiguration getInstance(Configuration config, ValidationConstraintFactory constraintFactory) throws IOException, IllegalStateException {
        String appName = getAppName(config);
        ValidationConfiguration vc = appName2validationConfiguration.get(appName);
        if (vc == null) {
            String path = getRulesFilePath(config);
            URL url = ValidationConfiguration.class.getClassLoader().getResource(path);
            if (url == null) {
                log.warn("no validation configuration file " + path + " could be found for application " + appName);
                return null;
            }

            log.info("using validation configuration file " + url.toString());
            InputStream is = url.openStream();
            vc = new ValidationConfiguration(constraintFactory, is);
            appName2validationConfiguration.put(appName, vc);
            return vc;
        } else
            throw new IllegalStateException("a validation rule set has already been loaded for application " + appName);
    }

    public static void deleteInstance(ValidationConfiguration config) {
        // Removes the first mapping whose value is this instance through the values view, so the
        // caller needs no application name. An unregistered instance changes nothing.
        appName2validationConfiguration.values().remove(config);
    }

    public Set<Class> getRegisteredClasses() {
        // Returns the map's live key view, so it reflects later registrations.
        return class2constraints.keySet();
    }

    /**
     * Results go into a fresh set, so a constraint reached through several ancestors appears once,
     * and callers may change the result without touching the map.
     */
    public Set<ValidationConstraint> getValidationConstraintsByClass(Class clazz) {
        if (clazz == null) throw new ParameterNullException("clazz");
        Set<ValidationConstraint> vcs = new HashSet<>();
        addValidationConstraintsForClass(clazz, vcs);
        return vcs;
    }

    private void addValidationConstraintsForClass(Class clazz, Set<ValidationConstraint> vcs) {
        if (class2constraints.get(clazz) != null) {
            vcs.addAll(class2constraints.get(clazz));
        }
        Class superClass = clazz.getSuperclass();
        if (superClass != null) addValidationConstraintsForClass(superClass, vcs);
        Class[] interfaces = clazz.getInterfaces();
        for(Class interf: interfaces) addValidationConstraintsForClass(interf, vcs);
    }

    private void initConfiguration(File validationRulesFile) throws IllegalArgumentException {
        Workbook wb = POIHelper.getWorkbook(validationRulesFile);
        initConfiguration(wb);
    }

    private void initConfiguration(InputStream validationRulesStream) throws IllegalArgumentException {
        Workbook wb = POIHelper.getWorkbook(validationRulesStream);
        initConfiguration(wb);
    }

    private void initConfiguration(Workbook xlsWorkbook) {
        Sheet sheet = xlsWorkbook.getSheet(SHEET_NAME);
        // Rules sheets saved under the older sheet name are still read.
        if (sheet == null) sheet = xlsWorkbook.getSheet(OLD_SHEET_NAME);
        Row[] rows = POIHelper.getDataRows(sheet);
        String currentClassName = null;
        for (Row row : rows) {
            // Skips rows missing from the sheet and rows with no cells, for which getFirstCellNum
            // returns -1.
            if (row == null || row.getFirstCellNum() < 0) continue;
            Cell classCell = row.getCell(ValidationConstraint.Property.CLASS.index());
            // A row with a blank class column is either a separator, skipped when every cell is
            // blank, or a constraint row for the most recent class header.
            if (classCell == null || classCell.getCellTypeEnum() == CellType.BLANK) {
                Iterable<Cell> cells = () -> row.cellIterator();
                boolean allCellsEmpty = StreamSupport.stream(cells.spliterator(), false).allMatch(c -> c == null || c.getCellTypeEnum() == CellType.BLANK);

                if (allCellsEmpty) continue;
            } else {
                String className = POIHelper.getValueFromCell(classCell);
                // A non-empty class cell starts a new class section and is not itself a
                // constraint. A class cell whose text is empty falls through and is treated as a
                // constraint row.
                if (StringHelper.isNotEmpty(className)) {
                    currentClassName = className;
                    continue;
                }
            }
            // currentClassName carries over from the last header row, so each constraint row under
            // a header is registered for that class.
            addConstraint(currentClassName, row, this);
        }
    }

    private void addConstraint(String className, Row row, ValidationConfiguration config) {
        // The factory builds the concrete constraint from this configuration, the class name and
        // the row's cells.
        ValidationConstraint vc = constraintFactory.createConstraintFromRow(config, className, row);
        putConstraint(className, vc);
    }

    protected void putConstraint(String className, ValidationConstraint vc) {
        // findClass throws IllegalArgumentException when the name resolves to no class, and that
        // aborts the constructor and so the whole load.
        Set<Class> clazzes = findClass(className);
        for (Class clazz: clazzes) {
            Set<ValidationConstraint> vcs = new HashSet<>();
            vcs.add(vc);
            // Adds the constraint to every registered class that is clazz or a subtype of it, so
            // existing subclass sets receive it. For example, with Foo and SubFoo registered, a
            // new Foo constraint lands in both sets, while a new SubFoo constraint lands only in
            // SubFoo's.
            for (Map.Entry<Class, Set<ValidationConstraint>> entry : class2constraints.entrySet()) {
                if (clazz.isAssignableFrom(entry.getKey())) {
                    entry.getValue().addAll(vcs);
                }
            }
            // A class not yet registered gets the new single-element set. If it was already
            // registered, the loop above has already added the constraint, because clazz is
            // assignable from itself.
            if (!class2constraints.containsKey(clazz)) {
                class2constraints.put(clazz, vcs);
            }
        }
    }

    /**
     * Tries both "<path>.<name>" and "<path>.<name>Wrapper" for every search path, e.g. Foo gives
     * org.bradetia.binding.erm.Foo and org.bradetia.binding.erm.FooWrapper. Throws
     * IllegalArgumentException if none loads.
     */
    public static Set<Class> findClass(String className) {
        Set<Class> classes = new HashSet<>();
        synchronized (targetClassSearchPaths) {
            for (String path : targetClassSearchPaths) {
                // A name form that does not load under one path is skipped without error. Only an
                // empty overall result is an error.
                try {
                    Class clazz = Class.forName(path + "." + className);
                    classes.add(clazz);
                } catch (ClassNotFoundException ignored) {
                }
                try {
                    Class clazz = Class.forName(path + "." + className + "Wrapper");
                    classes.add(clazz);
                } catch (ClassNotFoundException ignored) {
                }
            }
        }
        if (CollectionsHelper.isNullOrEmpty(classes)) throw new IllegalArgumentException("No target class could be found for class " + className);
        else return classes;
    }

    public void toXLS(File configOutFile) throws IOException {
        // Refuses to write when the file exists, so an existing rules file is never replaced.
        if (configOutFile.exists()) {
            throw new IOException("will not overwrite existing configuration file " + configOutFile);
        }
        // A name ending in ".xls", in any letter case, selects the binary HSSF format. Any other
        // name is written as XSSF.
        Workbook workbook = configOutFile.getPath().toLowerCase().endsWith(".xls") ? new HSSFWorkbook() : new XSSFWorkbook();
        // Uses the same sheet name initConfiguration looks for first, so the output can be read
        // back.
        Sheet sheet = workbook.createSheet("Validation Rules");
        Font boldFont = workbook.createFont();
        boldFont.setFontHeightInPoints((short) 12);
        boldFont.setBold(true);
        CellStyle boldStyle = workbook.createCellStyle();
        boldStyle.setFont(boldFont);
        int rowNumber = 0;
        Row titleRow = sheet.createRow(rowNumber++);
        for (ValidationConstraint.Property property : ValidationConstraint.Property.values()) {
            Cell cell = titleRow.createCell(property.index(), CellType.STRING);
            cell.setCellValue(StringHelper.toFirstCharUpperCase(property.name().toLowerCase()));
            cell.setCellStyle(boldStyle);
            // Width is counted in 1/256 of a character, so each column is three times its property
            // name's length. For example, ATTRIBUTE (9 letters) gets 256*9*3 = 6912, about 27
            // characters.
            sheet.setColumnWidth(property.index(), 256 * property.name().length() * 3);
        }
        CellStyle greyBgStyle = workbook.createCellStyle();
        greyBgStyle.setFillPattern(FillPatternType.SOLID_FOREGROUND);
        greyBgStyle.setFillBackgroundColor((short) 9);

        // Each registered class gets a header row with its simple name in the class column, then
        // its constraint rows, then one skipped row number. That leaves an uncreated row between
        // sections, which initConfiguration passes over when reading.
        for (Class clazz : class2constraints.keySet()) {
            Row classRow = sheet.createRow(rowNumber++);
            Cell classCell = classRow.createCell(ValidationConstraint.Property.CLASS.index(), CellType.STRING);
            classCell.setCellStyle(greyBgStyle);
            classCell.setCellValue(clazz.getSimpleName());
            Set<ValidationConstraint> constraintsForClass = class2constraints.get(clazz);
            for (ValidationConstraint constraint : constraintsForClass) {
                // Only constraints whose target name equals this simple name are written, so
                // constraints that putConstraint copied into subclass sets appear once, under
                // their own class.
                if (constraint.getTargetClassName().equals(clazz.getSimpleName())) {
                    Row constraintRow = sheet.createRow(rowNumber++);
                    constraint.toXLS(constraintRow);
                }
            }
            rowNumber++;
        }
        // Try-with-resources closes the stream even when writing fails.
        try (FileOutputStream out = new FileOutputStream(configOutFile)) {
            workbook.write(out);
        }
    }

    public UndefinedAttributeHandlingType getUndefinedAttributeHandling() {
        return undefinedAttributeHandling;
    }

    public void setUndefinedAttributeHandling(UndefinedAttributeHandlingType undefinedAttributeHandling) {
        this.undefinedAttributeHandling = undefinedAttributeHandling;
    }

    @Override
    public String toString() {
        return "ValidationConfiguration{" +
                "class2constraints=" + class2constraints +
                ", undefinedAttributeHandling=" + undefinedAttributeHandling +
                '}';
    }
}
