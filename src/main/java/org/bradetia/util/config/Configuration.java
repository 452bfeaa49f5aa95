/*
 * Abstract base for the configuration of one adapter, application, component or server type,
 * identified by getTypeName. It resolves per-type directories through TgFile, picking the adapter
 * or application variant with isAdapter. It finds GUI spec, rule set and validation files named
 * prefix-SimpleClassName in a rules directory, either on disk or inside a jar. readConfigFile
 * stacks the system-wide, project and user properties files as nested ParameterContext layers that
 * getSetting reads and unwindSettings pops. putSetting writes to the top layer and, with change
 * marking enabled, records keys that auto-save merges back into the user config file under a lock
 * file.
 */
package org.bradetia.util.config;

import java.beans.Transient;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URI;
import java.net.URISyntaxException;
import java.nio.channels.FileLock;
import java.nio.channels.OverlappingFileLockException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Properties;
import java.util.Set;
import java.util.TreeSet;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

import org.apache.log4j.Logger;
import org.bradetia.binding.erm.InformationObject;
import org.bradetia.lang.ParameterNullException;
import org.bradetia.util.CollectionsHelper;
import org.bradetia.util.ParameterContext;
import org.bradetia.util.ParameterEvaluator;
import org.bradetia.util.StringHelper;
import org.bradetia.util.getopt.LongOpt;
import org.bradetia.util.io.FileHelper;
import org.bradetia.util.io.TgFile;

public abstract class Configuration {

    private final static Logger log = Logger.getLogger(Configuration.class);
    /**
     * File name prefixes: a matching file name is the prefix, a '-', then the target class's
     * simple name, e.g. "GuiSpec-Order".
     */
    final public static String VALIDATION_FILE_TEMPLATE = "ValidationConfig";
    final public static String GUI_SPEC_FILE_TEMPLATE = "GuiSpec";
    final public static String RULESET_FILE_TEMPLATE = "RuleTemplate";
    final public static String SUB_GUI_FILE_TEMPLATE = "SubGuiSpec";
    /**
     * Raised by putSetting only while change marking is enabled; nothing in this class resets it
     * to false.
     */
    private boolean changed = false;
    /**
     * When true, each marked change in putSetting is written at once to the user config file by
     * mergeChangesToUserConfig.
     */
    private boolean doAutoSave = false;
    /**
     * Cached by getUserConfigFile on first call; mergeChangesToUserConfig reads this field
     * directly, so it relies on that getter having run first.
     */
    private File userConfFile = null;

    /**
     * Keys that readConfigFile fills after loading the files; all of them are read-only, so
     * putSetting(ConfigParameter, ...) rejects them with IllegalStateException.
     */
    public enum Param implements ConfigParameter<Param> {

        typeName,
        specificInstDir,
        specificSystemDir,
        specificConfigDir,
        specificLogDir;

        @Override
        public boolean isWritable() {
            return false;
        }

    }

    /**
     * Gate for putSetting: its isWritable result decides whether a key may be changed, and its
     * toString() is the settings key used.
     */
    public interface ConfigParameter<T extends Enum> {

        boolean isWritable();
    }
    /**
     * Current top layer of the settings stack; each config file read wraps it in a new child
     * context, and unwindSettings restores the parent.
     */
    protected ParameterContext settings = null;
    /**
     * Sorted, duplicate-free keys changed through putSetting that have not yet been saved; cleared
     * only after a successful write in mergeChangesToUserConfig.
     */
    private final Set<String> modifiedSettings = new TreeSet<>();
    protected boolean changeMarkingEnabled;
    /**
     * Created lazily by addApplicationFeatures, so it stays null until the first call and both
     * readers treat null as "no features".
     */
    private ApplicationFeatures applicationFeatures;

    /**
     * Starts with an empty context that has no parent, which is the layer unwindSettings refuses
     * to pop.
     */
    public Configuration() {
        this.settings = new ParameterContext<>();
    }

    @Transient
    public boolean isChanged() {
        return changed;
    }

    protected void setChanged(boolean changed) {
        this.changed = changed;
    }

    @Transient
    public boolean isDoAutoSave() {
        return doAutoSave;
    }

    public void setDoAutoSave(boolean doAutoSave) {
        this.doAutoSave = doAutoSave;
    }

    /**
     * Is this configuration for an adapter?
     *
     * @return true if this is about an adapter, false otherwise
     */
    public abstract boolean isAdapter();

    /**
     * Is this configuration for an application?
     *
     * @return true if this is about an application, false otherwise
     */
    public boolean isApplication() {
        // True only when none of the three other kinds applies; a subclass that returns true from
        // more than one of them is never an application.
        return !(this.isAdapter() || isComponent() || isServer());
    }

    /**
     * Is this configuration for a UDA component? Default is
     * <code>false</code>, overwrite if needed.
     *
     * @return true if this is about an component, false otherwise
     */
    public boolean isComponent() {
        return false;
    }

    public boolean isServer() {
        return false;
    }

    /**
     * Checks run in a fixed order, so adapter wins over component and component wins over server;
     * for example, a class that is both component and server reports COMPONENT.
     */
    public ApplicationType getApplicationType() {
        if (this.isAdapter()) {
            return ApplicationType.ADAPTER;
        }
        if (this.isComponent()) {
            return ApplicationType.COMPONENT;
        }
        if (this.isServer()) {
            return ApplicationType.SERVER;
        }
        return ApplicationType.APP;
    }

    /**
     * Return adapter type, if this is adapter configuration
     *
     * @return adapter type of this adapter configuration
     */
    public String getAdapterTypeName() {
        // Both type-name getters return the same getTypeName value and differ only in the kind
        // they require.
        if (!this.isAdapter()) {
            throw new IllegalStateException("not an adapter configuration");
        }
        return this.getTypeName();
    }

    /**
     * Return application type, if this is application configuration
     *
     * @return application type of this application configuration
     */
    public String getApplicationTypeName() {
        if (!this.isApplication()) {
            throw new IllegalStateException("not an application configuration");
        }
        return this.getTypeName();
    }

    /**
     * Return description of this adapter/application
     */
    public abstract String getDescription();

    public abstract String getTypeName();

    /**
     * Returns the user-specific config file inside the user directory of this
     * adapter/application type.
     *
     * @return the user-specific config file
     */
    public File getUserConfigFile() throws IOException {
        if (this.userConfFile == null) {
            // The file lies in the per-type user directory and is named user.config.properties,
            // e.g. <userDir>/user.config.properties; it does not have to exist.
            this.userConfFile = new File(TgFile.getUserDir(getTypeName(), true), "user.config.properties");
        }
        return this.userConfFile;
    }

    public File getInstallationDir() throws IOException {
        File instDir;
        // Components and servers are not adapters, so they get the application installation
        // directory.
        if (this.isAdapter()) {
            instDir = TgFile.getAdapterInstallationDir();
        } else {
            instDir = TgFile.getApplicationInstallationDir();
        }
        return instDir;
    }

    /**
     * Plain HashMap backing for ApplicationFeatures, so that addApplicationFeatures can merge
     * several feature sets with putAll.
     */
    protected static class ApplicationFeaturesImpl extends HashMap<ApplicationFeatureKey, Object> implements ApplicationFeatures {
        private static final long serialVersionUID = 1L;
    }

    public Object getApplicationFeature(ApplicationFeatureKey featureKey) {
        // Returns null both when no features were ever added and when the key is absent.
        return (applicationFeatures == null) ? null
                : applicationFeatures.get(featureKey);
    }

    public boolean isApplicationFeatureSetAndTrue(ApplicationFeatureKey featureKey) {
        // True only when features exist and the stored value is Boolean.TRUE; a missing key, a
        // null map or any other value gives false.
        return (applicationFeatures == null) ? false
                : applicationFeatures.get(featureKey) == Boolean.TRUE;
    }

    protected final void addApplicationFeatures(ApplicationFeatures appFeatures) {
        if (this.applicationFeatures == null) {
            this.applicationFeatures = new ApplicationFeaturesImpl();
        }
        // Later calls overwrite values for keys that are already present, so the last feature set
        // added wins per key.
        this.applicationFeatures.putAll(appFeatures);
    }

    /**
     * Prefers the rules folder of the per-type config directory and falls back to the config/rules
     * resource beside this class's package. The fallback is also used whenever the NETBEANS_IDE
     * system property is set to a non-empty value.
     */
    protected File getConfigRulesDir() {
        File configRulesDir;
        try {
            if (StringHelper.isNullOrEmpty(System.getProperty("NETBEANS_IDE"))) {
                File configDir = TgFile.getSpecificApplicationConfigDir(getTypeName());
                configRulesDir = new File(configDir, "rules");
                if (!configRulesDir.exists()) {
                    // The resource URI is turned into a File, which works when the resource is a
                    // plain directory on the class path.
                    configRulesDir = new File(this.getClass().getResource("config/rules").toURI());
                }
            } else {
                configRulesDir = new File(this.getClass().getResource("config/rules").toURI());
            }
            return configRulesDir;
        } catch (URISyntaxException | IOException ex) {
            throw new IllegalStateException("Could not find config/rules directory", ex);
        }
    }

    /**
     * Uses the same choice as getConfigRulesDir but returns a URI, so a rules directory inside a
     * jar can be passed on as a jar: URI to getUDAConfigURI.
     */
    protected URI getConfigRulesDirURI() {
        URI configRulesDirURI;
        try {
            if (StringHelper.isNullOrEmpty(System.getProperty("NETBEANS_IDE"))) {
                File configDir = TgFile.getSpecificApplicationConfigDir(getTypeName());
                File configRulesDir = new File(configDir, "rules");
                if (configRulesDir.exists()) {
                    configRulesDirURI = configRulesDir.toURI();
                } else {
                    configRulesDirURI = this.getClass().getResource("config/rules").toURI();
                }
            } else {
                configRulesDirURI = this.getClass().getResource("config/rules").toURI();
            }

            log.debug("getConfigRulesDirURI() returns " + configRulesDirURI);

            return configRulesDirURI;
        } catch (URISyntaxException | IOException ex) {
            throw new IllegalStateException("Could not find config/rules directory", ex);
        }
    }

    public URI getGUISpecURI(Class<? extends InformationObject> targetClass) throws IOException {
        return getGUISpecURI(targetClass, this.getConfigRulesDirURI());
    }

    public URI getGUISpecURI(Class<? extends InformationObject> targetClass, URI specificConfigRulesDirURI) throws IOException {
        return getUDAConfigURI(targetClass, specificConfigRulesDirURI, GUI_SPEC_FILE_TEMPLATE, "GUI spec file");
    }

    public File getRuleSetFile(Class<? extends InformationObject> targetClass) throws IOException {
        return getRuleSetFile(targetClass, getConfigRulesDir());
    }

    public File getRuleSetFile(Class<? extends InformationObject> targetClass, File specificConfigRulesDir) throws IOException {
        return getUDAConfigFile(targetClass, specificConfigRulesDir, RULESET_FILE_TEMPLATE, "rule set template file");
    }

    public URI getRuleSetURI(Class<? extends InformationObject> targetClass) throws IOException {
        return getRuleSetURI(targetClass, this.getConfigRulesDirURI());
    }

    public URI getRuleSetURI(Class<? extends InformationObject> targetClass, URI specificConfigRulesDirURI) throws IOException {
        return getUDAConfigURI(targetClass, specificConfigRulesDirURI, RULESET_FILE_TEMPLATE, "rule set template file");
    }

    public File getUDAConfigFile(Class<? extends InformationObject> targetClass, File specificConfigRulesDir,
            String filePrefix, String descr) throws IOException {
        // Goes through the URI lookup and converts back to a File, so only a file: rules directory
        // gives a usable result here.
        return new File(getUDAConfigURI(targetClass, specificConfigRulesDir.toURI(), filePrefix, descr));
    }

    /**
     * Finds the one entry whose name starts with filePrefix-SimpleClassName, either in a file:
     * directory or in a jar: location. The match is on the prefix, so "RuleTemplate-Order" also
     * matches "RuleTemplate-OrderItem.xml". For any other scheme neither branch runs and the
     * method returns null.
     */
    public URI getUDAConfigURI(Class<? extends InformationObject> targetClass,
            URI specificConfigRulesDirURI, String filePrefix, String descr)
            throws IOException {
        if (targetClass == null) {
            throw new ParameterNullException("targetClass");
        }
        if (filePrefix == null) {
            throw new ParameterNullException("filePrefix");
        }
        URI udaConfigURI = null;
        switch (specificConfigRulesDirURI.getScheme()) {
            case "file": 
            {
                File specificConfigRulesDir = new File(specificConfigRulesDirURI);
                if (specificConfigRulesDir.exists()) {
                    // Lists only the directory's direct children whose names start with the
                    // prefix; subdirectories are not searched.
                    File rulesDirContent[] = specificConfigRulesDir.listFiles((File dir, String name) -> {
                        return name.startsWith(filePrefix + "-" + targetClass.getSimpleName());
                    });
                    if (rulesDirContent.length > 0) {
                        // On disk exactly one match is required: none raises
                        // FileNotFoundException, and more than one raises IllegalStateException.
                        if (rulesDirContent.length > 1) {
                            throw new IllegalStateException("multiple matches found for " + descr + " directory " + specificConfigRulesDir.getPath());
                        }
                        udaConfigURI = rulesDirContent[0].toURI();
                    } else {
                        throw new FileNotFoundException(descr + " for " + targetClass.getSimpleName()
                                + " not found in directory " + specificConfigRulesDir.getPath());
                    }
                } else {
                    throw new FileNotFoundException(descr + " for " + targetClass.getSimpleName()
                            + ": config directory " + specificConfigRulesDir.getPath() + " does not exist");
                }
                break;
            }
            case "jar": 
            {
                // Example: for jar:file:/opt/app.jar!/config/rules the scheme-specific part is
                // "file:/opt/app.jar!/config/rules". The jar path is "/opt/app.jar" and
                // specDirName is "config/rules" once its leading '/' is removed.
                String schemeSpecificPart = specificConfigRulesDirURI.getSchemeSpecificPart();
                int indexBang = schemeSpecificPart.indexOf('!');
                // A '!' at index 5 would leave an empty jar path after "file:", so the bang must
                // come later and the part must start with "file:"; otherwise
                // IllegalArgumentException is thrown.
                if (indexBang > 5 && schemeSpecificPart.startsWith("file:")) {
                    File jarFile = new File(schemeSpecificPart.substring(5, indexBang));
                    String specDirName = schemeSpecificPart.substring(indexBang + 1);
                    if (specDirName.length() > 0 && specDirName.startsWith("/")) {
                        specDirName = specDirName.substring(1);
                    }
                    // Entry names in a jar have no leading slash, so the pattern reads e.g.
                    // "config/rules/GuiSpec-Order".
                    String matchPattern = specDirName + "/" + filePrefix + "-" + targetClass.getSimpleName();
                    log.debug("searching resources for " + matchPattern);
                    try (JarFile jf = new JarFile(jarFile)) {
                    boolean first = true;
                    // Unlike the file: branch, the first matching entry in the jar's entry order
                    // is taken and any further matches are ignored.
                    for (JarEntry je : Collections.list(jf.entries())) {
                        if (first) {
                            log.debug("checking entries like " + je.getName());
                            first = false;
                        }
                        if (je.getName().startsWith(matchPattern)) {
                            try {
                                // The match is resolved through this class's class loader rather
                                // than built from the jar path, so the URI points at whichever
                                // copy of that entry the loader finds first.
                                udaConfigURI = this.getClass().getClassLoader().getResource(je.getName()).toURI();
                                log.debug("matching entry " + je.getName());
                            } catch (URISyntaxException ex) {
                                throw new IllegalStateException("invalid URI for entry " + je.getName(),ex);
                            }
                            break;
                        }
                    }
                    }
                    if (udaConfigURI == null) {
                        throw new FileNotFoundException(descr + " for " + targetClass.getSimpleName()
                                + " not found from URI " + specificConfigRulesDirURI);
                    }
                } else {
                    throw new IllegalArgumentException("cannot process file spec "
                            + "found in URI with jar: scheme: " + schemeSpecificPart);
                }
                break;
            }
            default:
                break;
        }

        if (log.isDebugEnabled()) {
            log.debug("using " + descr + " " + udaConfigURI);
        }
        return udaConfigURI;
    }

    public File getValidationFile(Class<? extends InformationObject> clazz) {
        return getValidationFile(clazz, getConfigRulesDir());
    }

    /**
     * Returns null when the directory does not exist, but throws IllegalStateException when it
     * exists and holds no match. The literal prefix equals VALIDATION_FILE_TEMPLATE plus "-".
     */
    public File getValidationFile(Class<? extends InformationObject> clazz, File specificConfigRulesDir) {
        File validationFile = null;
        if (!specificConfigRulesDir.exists()) {
            return null;
        }
        File[] rulesDirContent = specificConfigRulesDir.listFiles();
        // Takes the first match in listFiles order; unlike getUDAConfigURI, more than one match is
        // not rejected.
        for (File file : rulesDirContent) {
            if (file.getName().startsWith("ValidationConfig-" + clazz.getSimpleName())) {
                validationFile = file;
                break;
            }
        }
        if (validationFile == null) {
            throw new IllegalStateException("Can't find ValidationFile for " + clazz + " in the " + specificConfigRulesDir.getName() + " directory!");
        }
        log.debug("using validation file " + validationFile.getAbsolutePath());
        return validationFile;
    }

    /**
     * Each of the specific-directory getters below needs a non-empty type name and throws
     * IllegalStateException otherwise, before it chooses the adapter or application variant.
     */
    public File getSpecificInstallationDir() throws IOException {
        String typeName = this.getTypeName();
        if (StringHelper.isNullOrEmpty(typeName)) {
            throw new IllegalStateException("type name is not configured, can't configure adapter/application");
        }
        File subInstDir;
        if (this.isAdapter()) {
            subInstDir = TgFile.getSpecificAdapterInstallationDir(typeName);
        } else {
            subInstDir = TgFile.getSpecificApplicationInstallationDir(typeName);
        }
        return subInstDir;
    }

    public File getSpecificConfigDir() throws IOException {
        String typeName = this.getTypeName();
        if (StringHelper.isNullOrEmpty(typeName)) {
            throw new IllegalStateException("type name is not configured, can't configure adapter/application");
        }
        File subConfigDir;
        if (this.isAdapter()) {
            subConfigDir = TgFile.getSpecificAdapterConfigDir(typeName);
        } else {
            subConfigDir = TgFile.getSpecificApplicationConfigDir(typeName);
        }
        return subConfigDir;
    }

    public File getSpecificLogDir() throws IOException {
        String typeName = this.getTypeName();
        if (StringHelper.isNullOrEmpty(typeName)) {
            throw new IllegalStateException("type name is not configured, can't configure adapter/application");
        }
        File subLogDir;
        if (this.isAdapter()) {
            subLogDir = TgFile.getSpecificAdapterLogDir(typeName);
        } else {
            subLogDir = TgFile.getSpecificApplicationLogDir(typeName);
        }
        return subLogDir;
    }

    public File getSpecificSystemDir() throws IOException {
        String typeName = this.getTypeName();
        if (StringHelper.isNullOrEmpty(typeName)) {
            throw new IllegalStateException("type name is not configured, can't configure adapter/application");
        }
        File subLogDir;
        if (this.isAdapter()) {
            subLogDir = TgFile.getSpecificAdapterSystemDir(typeName);
        } else {
            subLogDir = TgFile.getSpecificApplicationSystemDir(typeName);
        }
        return subLogDir;
    }

    /**
     * Kept only for compatibility; always throws UnsupportedOperationException.
     */
    @Deprecated
    public String getOptionString() {
        throw new UnsupportedOperationException("deprecated, no longer supported");
    }

    /**
     * Always throws UnsupportedOperationException, like getOptionString.
     */
    @Deprecated
    public LongOpt[] getOptionDescriptors() {
        throw new UnsupportedOperationException("deprecated, no longer supported");
    }

    /**
     * Reads the system-wide, the project-specific and the user-specific
     * config files and layers each one found on top of the current
     * <code>settings</code>.
     *
     * @param configFilePath explicit config file, or null for the default one
     * @param projectName project whose specific config file is read, may be null
     * @return the system-wide config file used
     * @throws IOException
     */
    public File readConfigFile(String configFilePath, String projectName) throws IOException {
        File confFile = null;
        File projConfFile = null;
        try {
            // Default names: for type "Foo" and project "p", an adapter reads
            // FooAdapter.config.properties and FooAdapter-p.config.properties, and an application
            // reads Foo.config.properties and Foo-p.config.properties. When an explicit path is
            // given, no project file is read.
            if (configFilePath == null) {
                File configDir = this.getSpecificConfigDir();
                confFile = new File(configDir, this.getTypeName() + (this.isAdapter() ? "Adapter" : "") + ".config.properties");
                if (projectName != null && projectName.length() > 0) {
                    projConfFile = new File(configDir, this.getTypeName() + (this.isAdapter() ? "Adapter" : "") + "-" + projectName + ".config.properties");
                }
            } else {
                confFile = new File(configFilePath);
            }

            boolean anyConfigFound = false;
            try {
                // The system-wide file is opened without an exists() check, so a missing file is
                // reported by the inner FileNotFoundException catch, logged, and reading
                // continues.
                try (InputStream systemConfStream = new FileInputStream(confFile)) {
                    Properties systemConfigFileContent = new Properties();
                    systemConfigFileContent.load(systemConfStream);
                    // Each file found adds its own layer, so values from later files (project,
                    // then user) override earlier ones, and each layer can later be removed by
                    // unwindSettings.
                    this.settings = new ParameterContext<>(this.settings);
                    this.settings.putAll(systemConfigFileContent);
                    log.info("using configuration from file " + confFile);
                    anyConfigFound = true;
                }
            } catch (FileNotFoundException fnfex) {
                log.info("there is no system-wide configuration file " + confFile);
            }

            if (projConfFile != null && projConfFile.exists()) {
                try (InputStream projectConfStream = new FileInputStream(projConfFile)) {
                    Properties projectConfigFileContent = new Properties();
                    projectConfigFileContent.load(projectConfStream);
                    this.settings = new ParameterContext<>(this.settings);
                    this.settings.putAll(projectConfigFileContent);
                    anyConfigFound = true;
                }
                log.info("using project-specific configuration from file " + projConfFile);
            } else if (projConfFile != null) {
                log.info("there is no project-specific configuration file");
            }

            // The user file is read last, so it overrides project and system values, including the
            // values saved by mergeChangesToUserConfig.
            if (this.getUserConfigFile().exists()) {
                try (InputStream userConfStream = new FileInputStream(this.getUserConfigFile())) {
                    Properties userConfigFileContent = new Properties();
                    userConfigFileContent.load(userConfStream);
                    this.settings = new ParameterContext<>(this.settings);
                    this.settings.putAll(userConfigFileContent);
                    anyConfigFound = true;
                }
                log.info("using user-specific configuration from file " + this.getUserConfigFile());
            } else {
                log.info("there is no user-specific configuration file");
            }

            if (!anyConfigFound) {
                log.info("no configuration found, application will run with default settings ...");
            }
            if (log.isDebugEnabled()) {
                log.debug("settings: " + CollectionsHelper.formatAsColumns(this.settings));
            }
        } catch (FileNotFoundException fnfex) {

        } catch (IOException ioex) {
            // Any other read or parse failure becomes an unchecked IllegalStateException, so
            // callers cannot recover from it as an IOException.
            throw new IllegalStateException("could not read configuration file", ioex);
        }
        // These values are written straight into the top layer, bypassing putSetting, whose
        // isWritable check would reject the read-only Param keys. The directory getters can still
        // throw IOException or IllegalStateException here.
        this.settings.put(Param.typeName, this.getTypeName());
        this.settings.put(Param.specificInstDir, this.getSpecificInstallationDir());
        this.settings.put(Param.specificSystemDir, this.getSpecificSystemDir());
        this.settings.put(Param.specificConfigDir, this.getSpecificConfigDir());

        this.settings.put(Param.specificLogDir, this.getSpecificLogDir());

        return confFile;
    }

    protected String getSetting(ConfigParameter key, String defaultValue) {
        return getSetting(key.toString(), defaultValue);
    }

    protected String getSetting(String key, String defaultValue) {
        // Reads the expanded value across all layers; a null result, meaning the key is absent,
        // falls back to defaultValue.
        String value = this.settings.getExpanded(key, ParameterEvaluator.NoValueTreatment.PASS);
        if (value == null) {
            return defaultValue;
        } else {
            return value;
        }
    }

    public boolean isSet(ConfigParameter key) {
        // Uses the raw, unexpanded lookup, so a key that is present counts as set even if it would
        // expand to something else.
        return this.settings.get(key.toString()) != null;
    }

    public boolean isSet(String key) {
        return this.settings.get(key) != null;
    }

    public ParameterContext getSettings() {
        // Wraps the current settings as the parent of a new context, the same way readConfigFile
        // adds a layer, instead of handing out the live top layer.
        return new ParameterContext<>(this.settings);
    }

    protected void putSetting(ConfigParameter key, Object value) {
        putSetting(key, value, true);
    }

    protected void putSetting(String key, Object value) {
        putSetting(key, value, true);
    }

    /**
     * Read-only parameters are refused before any write, so callers must handle
     * IllegalStateException for keys such as those in Param.
     */
    protected void putSetting(ConfigParameter configParam, Object value, boolean markAsChanged) {
        if (configParam.isWritable()) {
            putSetting(configParam.toString(), value, markAsChanged);
        } else {
            throw new IllegalStateException("config parameter " + configParam + " is read-only");
        }
    }

    /**
     * No-op when the new value equals the current expanded value, or when both are null. Only a
     * real change is written, flagged and possibly auto-saved. Values are stored as their
     * toString() form.
     */
    protected void putSetting(String key, Object value, boolean markAsChanged) {
        String setting = this.getSetting(key, null);
        if (setting == null && value == null) {
            return;
        } else if (value != null && value.toString().equals(setting)) {
            return;
        }
        if (value == null) {
            this.settings.put(key, null);
        } else {
            this.settings.put(key, value.toString());
        }
        // Both change marking and the caller's flag must be on; otherwise the value is changed in
        // memory only and never saved to the user file.
        if (changeMarkingEnabled && markAsChanged) {
            this.setChanged(true);
            this.modifiedSettings.add(key);
            if (doAutoSave) {
                mergeChangesToUserConfig();
            }
        }
    }

    @Transient
    protected final void setChangeMarking(boolean changeMarkingEnabled) {
        this.changeMarkingEnabled = changeMarkingEnabled;
    }

    /**
     * Reads the current user file, applies each pending key, and writes the whole file back under
     * a lock. Failures to read or write become IllegalStateException.
     */
    private void mergeChangesToUserConfig() {
        if (modifiedSettings.isEmpty()) {
            return;
        }
        File userConfigFile;
        try {
            // This call also fills the userConfFile field, which the lock and write steps below
            // use directly.
            userConfigFile = this.getUserConfigFile();
        } catch (IOException ex) {
            throw new IllegalStateException("could not determine user-specific config file", ex);
        }
        try {
            Properties userConfigFileContent = new Properties();
            if (userConfigFile.exists()) {
                try (InputStream userConfStream = new FileInputStream(userConfigFile)) {
                    userConfigFileContent.load(userConfStream);
                }
            }
            // A key whose current value is null is removed from the file; any other value is added
            // or replaced. For example, pending {"a"} with a="1" in settings and a="0" in the file
            // ends with a=1.
            for (String key : modifiedSettings) {
                String newValue = this.getSetting(key, null);
                String oldValue = userConfigFileContent.getProperty(key);
                if (oldValue == null && newValue != null) {
                    userConfigFileContent.setProperty(key, newValue);
                } else if (newValue == null) {
                    userConfigFileContent.remove(key);
                } else {
                    userConfigFileContent.replace(key, newValue);
                }
            }
            FileLock fileLock = null;

            try {
                // The lock is taken on a sibling file named user.config.properties.lck, with 200
                // passed as the wait argument to FileHelper.getFileLock.
                fileLock = FileHelper.getFileLock(new File(userConfFile.getParentFile(), userConfFile.getName() + ".lck"), (long) 200);
            } catch (IOException | OverlappingFileLockException ex) {
                // no lock available, handled below as fileLock == null
            } finally {
                // When no lock is obtained, only a warning is logged and modifiedSettings is kept,
                // so the same keys are written again on the next merge.
                if (fileLock == null) {
                    log.warn("could not save user config data to " + this.userConfFile);
                } else {
                    try (FileOutputStream userConfStream = new FileOutputStream(this.userConfFile)) {
                        userConfigFileContent.store(userConfStream, "user-specifc configuration for " + this.getTypeName());
                        // Pending keys are cleared only after store succeeds; the lock is released
                        // in finally in either case.
                        modifiedSettings.clear();
                    } finally {
                        FileHelper.releaseFileLock(fileLock);
                    }
                }
            }
        } catch (IOException ex) {
            throw new IllegalStateException("could not save configuration data to user-specific config file " + this.userConfFile, ex);
        }
    }

    /**
     * Replace the current settings by its parent. This reverts the changes to
     * the settings added by
     * <code>readConfigFile(...)</code> and similar methods.
     */
    public void unwindSettings() {
        // Pops exactly one layer per call, such as one config file read by readConfigFile; the
        // base context from the constructor has no parent and cannot be popped.
        if (this.settings != null) {
            if (this.settings.getParentMap() == null) {
                throw new IllegalStateException("cannot unwind top-level settings");
            }
            this.settings = (ParameterContext) this.settings.getParentMap();
        }
    }

    /**
     * Needs a non-empty type name; the shared repository directory is chosen by the adapter or
     * application variant.
     */
    public File getTopgallantSharedSpecificRepositoryDir() throws IOException {
        String typeName = this.getTypeName();
        if (StringHelper.isNullOrEmpty(typeName)) {
            throw new IllegalStateException("type name is not configured, can't configure adapter/application");
        }
        File tgsharedAppRepDir;
        if (this.isAdapter()) {
            tgsharedAppRepDir = TgFile.getTopgallantSharedSpecificAdapterRepositoryDir(typeName);
        } else {
            tgsharedAppRepDir = TgFile.getTopgallantSharedSpecificApplicationRepositoryDir(typeName);
        }

        return tgsharedAppRepDir;
    }

    public File getTopgallantSharedSpecificRepositoryProposalsDir() throws IOException {
        File file = new File(getTopgallantSharedSpecificRepositoryDir(), "proposals");
        // mkdir creates only the last directory, so it fails, and IOException is thrown, when the
        // shared repository directory itself is missing.
        if (!file.exists() && !file.mkdir()) {
            log.error("could not create repository proposals directory: " + file.getAbsolutePath());
            throw new IOException("could not create application repository proposals directory: " + file.getAbsolutePath());
        }
        return file;
    }

    public File getTopgallantSharedSpecificRepositoryRuleSetsDir() throws IOException {
        // Created on demand like the proposals directory, with the same single-level mkdir rule.
        File file = new File(getTopgallantSharedSpecificRepositoryDir(), "ruleSets");
        if (!file.exists() && !file.mkdir()) {
            log.error("could not create application repository ruleSets directory: " + file.getAbsolutePath());
            throw new IOException("could not create application repository ruleSets directory: " + file.getAbsolutePath());
        }
        return file;
    }

    /**
     * Base directory for the update versions and backup subdirectories below.
     */
    public File getSpecificUpdateDir() throws IOException {
        String typeName = this.getTypeName();
        if (StringHelper.isNullOrEmpty(typeName)) {
            throw new IllegalStateException("type name is not configured, can't configure adapter/application");
        }
        File updateDir;
        if (this.isAdapter()) {
            updateDir = TgFile.getSpecificAdapterUpdateDir(typeName);
        } else {
            updateDir = TgFile.getSpecificApplicationUpdateDir(typeName);
        }

        return updateDir;
    }

    public File getTopgallantSharedSpecificUpdateDir() throws IOException {
        String typeName = this.getTypeName();
        if (StringHelper.isNullOrEmpty(typeName)) {
            throw new IllegalStateException("type name is not configured, can't configure adapter/application");
        }
        File tgsharedUpdateDir;
        if (this.isAdapter()) {
            tgsharedUpdateDir = TgFile.getTopgallantSharedSpecificAdapterUpdateDir(typeName);
        } else {
            tgsharedUpdateDir = TgFile.getTopgallantSharedSpecificApplicationUpdateDir(typeName);
        }

        return tgsharedUpdateDir;

    }

    public File getTopgallantSharedUpdateVersionsDir(boolean create) throws IOException {
        String typeName = this.getTypeName();
        if (StringHelper.isNullOrEmpty(typeName)) {
            throw new IllegalStateException("type name is not configured, can't configure adapter/application");
        }
        File tgsharedVersionsDir;

        // The adapter or application variant is chosen by isAdapter, as in the other
        // shared-directory getters.
        if (this.isAdapter()) {
            tgsharedVersionsDir = TgFile.getTopgallantSharedSpecificAdapterUpdateVersionsDir(typeName);
        } else {
            tgsharedVersionsDir = TgFile.getTopgallantSharedSpecificApplicationUpdateVersionsDir(typeName);
        }

        return tgsharedVersionsDir;
    }

    public File getUpdateTempDir(boolean create) throws IOException {
        String typeName = this.getTypeName();
        if (StringHelper.isNullOrEmpty(typeName)) {
            throw new IllegalStateException("type name is not configured, can't configure adapter/application");
        }
        File updateTempDir;

        // Components and servers take the application temp directory, because only isAdapter is
        // checked.
        if (this.isAdapter()) {
            updateTempDir = TgFile.getSpecificAdapterUpdateTempDir(typeName);
        } else {
            updateTempDir = TgFile.getSpecificApplicationUpdateTempDir(typeName);
        }

        return updateTempDir;
    }

    public File getUpdateVersionsDir(boolean create) throws IOException {
        File file = new File(getSpecificUpdateDir(), "versions");
        // Created only when create is true; with create false, the File is returned whether or not
        // the directory exists.
        if (!file.exists() && create && !file.mkdir()) {
            log.error("could not create application update versions directory: " + file.getAbsolutePath());
            throw new IOException("could not create application update versions directory: " + file.getAbsolutePath());
        }
        return file;
    }

    public File getRunScriptPath() throws IOException {
        // Delegates to TgFile with the adapter flag and type name, so the same type name can give
        // different script paths for adapters and applications.
        return TgFile.getRunScriptPath(this.isAdapter(), getTypeName());
    }

    public File getUpdateBackupDir(boolean create) throws IOException {
        File file = new File(getSpecificUpdateDir(), "backup");
        // Same single-level creation rule as getUpdateVersionsDir, applied to the backup
        // subdirectory.
        if (!file.exists() && create && !file.mkdir()) {
            log.error("could not create application update versions directory: " + file.getAbsolutePath());
            throw new IOException("could not create application update versions directory: " + file.getAbsolutePath());
        }
        return file;
    }
}
