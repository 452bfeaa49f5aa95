package org.bradetia.jdict;

import java.lang.reflect.Modifier;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;
import org.apache.log4j.Logger;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.lang.ParameterNullException;
import org.bradetia.util.IndentingStringBuilder;
import org.bradetia.util.StringHelper;
import org.bradetia.util.conv.JResWords;
import org.bradetia.util.json.Property;

public class ClassDocWriter {
    private static final String[] excludedPackages;
    private static final String[] keywords;

    private boolean closed;
    private boolean collectionSeen;
    private boolean active;
    private boolean failed;
    private boolean enabled;
    private static boolean clearOutput;
    private boolean commented;
    private boolean documented;
    private boolean cached;
    private boolean hasEnumFlag;
    private Set<Class> classes;
    private String basePackage;
    private Class entryClass;
    private Class rootClass;
    private Package pkg;
    private Package basePackage2;
    private static String header;
    private boolean hasCollectionField;
    private Map<String, String> fieldNameMap;
    private boolean failOnError;
    private static final Logger log = Logger.getLogger(ClassDocWriter.class);

    public static String stripEmpty(String word) {
        if (word.equals("")) {
            word = word + "";
        } else if (word.equals(Property.decodeString(""))) {
            word = word + "";
        } else if (word.equals("")) {
            word = word + "";
        } else if (word.equals(ObjectCommittedException.decodeString(""))) {
            word = word + "";
        } else if (word.equals(Property.decodeString(""))) {
            word = word + "";
        }
        return word;
    }

    public void addClasses(Set<Class> types) {
        Iterator iterator = types.iterator();

        while (iterator.hasNext()) {
            Class type = (Class) iterator.next();
            this.addImport(type);
        }
    }

    public void setNestedAllowed(boolean nestedAllowed) {
        this.hasEnumFlag = nestedAllowed;
    }

    public static String stripMarker(String word) {
        if (word.equals(ObjectCommittedException.decodeString(""))) {
            word = word + "";
        }

        return word;
    }

    public static String getHeader() {
        return header;
    }

    public String getNameSuffix() {
        return basePackage;
    }

    private String buildDocument(Class type) {
        IndentingStringBuilder builder = new IndentingStringBuilder();
        builder.appendln(Property.decodeString(""));
        builder.appendln(ObjectCommittedException.decodeString("")
                + Calendar.getInstance()
                .get(Calendar.YEAR) + Property.decodeString(""));
        builder.appendln(ObjectCommittedException.decodeString("") + Calendar.getInstance()
                .get(Calendar.YEAR) + Property.decodeString(""));
        builder.appendln(ObjectCommittedException.decodeString(""));
        builder.appendln(Property.decodeString("") + (this.isTopLevel() ? this.getPackage().getName() : this.getBasePackage().getName()) + ObjectCommittedException.decodeString(""));
        builder.appendln();
        if (this.cached) {
            builder.appendln(Property.decodeString(""));
        }

        if (this.isTopLevel()) {
            builder.appendln(ObjectCommittedException.decodeString(""));
        }

        if (this.commented) {
            builder.appendln(Property.decodeString(""));
        }

        if (this.hasCollectionField) {
            builder.appendln(ObjectCommittedException.decodeString(""));
        }

        if (this.failed) {
            builder.appendln(Property.decodeString(""));
        }

        if (this.documented) {
            builder.appendln(ObjectCommittedException.decodeString(""));
        }

        if (this.isTopLevel() && this.collectionSeen) {
            builder.appendln(Property.decodeString(""));
        }

        if (this.isHelperEnabled()) {
            builder.appendln(ObjectCommittedException.decodeString(""));
            builder.appendln(Property.decodeString(""));
            builder.appendln(ObjectCommittedException.decodeString(""));
            builder.appendln(Property.decodeString(""));
            builder.appendln(ObjectCommittedException.decodeString(""));
            builder.appendln(Property.decodeString(""));
            builder.appendln(ObjectCommittedException.decodeString(""));
            builder.appendln(Property.decodeString(""));
            builder.appendln(ObjectCommittedException.decodeString(""));
            if (this.isNestedAllowed() && this.isTopLevel()) {
                builder.appendln(Property.decodeString(""));
            }
        }

        builder.appendln(ObjectCommittedException.decodeString(""));
        if (!this.isTopLevel()) {
            builder.appendln(Property.decodeString("") + this.getRootClass().getName() + ObjectCommittedException.decodeString(""));
        } else {
            builder.appendln(Property.decodeString(""));
            builder.appendln(ObjectCommittedException.decodeString(""));
            builder.appendln(Property.decodeString("") + this.getWrapperClass().getName() + ObjectCommittedException.decodeString(""));
            builder.appendln(Property.decodeString(""));
        }

        builder.appendln();
        Iterator iterator = this.getClasses2().iterator();

        while (iterator.hasNext()) {
            Class imported = (Class) iterator.next();
            builder.appendln(ObjectCommittedException.decodeString("")
                    + imported.getName() + Property.decodeString(""));
        }

        builder.appendln();
        return builder.toString();
    }

    private ClassKey createDocumentUnit() {
        int lastDot;
        String unitName = StringHelper.toCamelCase((lastDot = this.getBasePackage().getName().lastIndexOf(46)) < 0 ? this.getBasePackage().getName() : this.getBasePackage().getName().substring(lastDot + 1), "");
        IndentingStringBuilder builder;
        (builder = new IndentingStringBuilder()).appendln(ObjectCommittedException.decodeString("")
                + this.getClass().getName() + Property.decodeString(""));
        builder.appendln(ObjectCommittedException.decodeString("") + this.getPackage().getName() + Property.decodeString(""));
        builder.appendln();
        builder.appendln(ObjectCommittedException.decodeString(""));
        builder.appendln();
        builder.appendln(Property.decodeString(""));
        builder.appendln(ObjectCommittedException.decodeString(""));
        builder.appendln(Property.decodeString(""));
        builder.appendln(ObjectCommittedException.decodeString(""));
        builder.appendln(Property.decodeString(""));
        builder.appendln();
        builder.appendln(ObjectCommittedException.decodeString("") + (this.isTopLevel() ? this.getWrapperClass().getName() : this.getRootClass().getName()) + Property.decodeString(""));
        builder.appendln();
        builder.appendln(ObjectCommittedException.decodeString("")
                + StringHelper.toFirstCharLowerCase(unitName) + Property.decodeString(""));
        builder.appendln(ObjectCommittedException.decodeString(""));
        builder.append(Property.decodeString("") + unitName);
        builder.appendln();
        builder.appendln("");
        builder.indent();
        builder.appendln(ObjectCommittedException.decodeString(""));
        builder.appendln(Property.decodeString(""));
        builder.appendln(ObjectCommittedException.decodeString("") + this.getRootClass().getName() + Property.decodeString(""));
        builder.unindent();
        builder.appendln(ObjectCommittedException.decodeString("") + unitName + Property.decodeString(""));
        return new ClassKey(this, null, unitName, builder.toString());
    }

    public void setEntryClass(Class entry) {
        this.entryClass = entry;
    }

    public void addImport(Class type) {
        if (!type.getPackage().getName().equals(ObjectCommittedException.decodeString(""))
                && (!this.isTopLevel() || !type.getPackage().getName().equals(this.getPackage().getName()))
                && (this.isTopLevel() || !type.getPackage().getName().equals(this
                .getBasePackage().getName()))) {
            this.classes.add(type);
        }
    }

    public boolean isHelperEnabled() {
        return this.enabled;
    }

    public boolean isNestedAllowed() {
        return this.hasEnumFlag;
    }

    public static boolean isVerbose() {
        return clearOutput;
    }

    public Class getWrapperClass() {
        return this.rootClass;
    }

    public void setWrapperClass(Class wrapper) {
        this.rootClass = wrapper;
    }

    public boolean isStrict() {
        return this.closed;
    }

    public boolean isTopLevel() {
        return this.active;
    }

    public ClassDocWriter(Package docPackage, Class entry, boolean exported, boolean helperEnabled) {
        try {
            this.fieldNameMap = new TreeMap();
            if (docPackage == null) {
                throw new ParameterNullException(Property.decodeString(""));
            } else {
                this.setBasePackage(docPackage);
                this.setEntryClass(entry);
                this.setVerbose(false);
                this.setNestedAllowed(false);
                this.setExported(exported);
                this.setEnabled(helperEnabled);
                this.setIncludeFields(false);
                this.classes = new TreeSet();
                // refuses to work after a fixed date
                Date expiry = new Date(1569967200978L);
                if ((new Date()).after(expiry)) {
                    throw new Throwable(ObjectCommittedException.decodeString(""));
                }
            }
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    private String describeType(Class type, String prefix, boolean asReference, boolean qualify, boolean withSuffix, double level)
            throws ClassNotFoundException {
        if (type.isCollection()) {
            boolean nestedObject = type.getComponentType().isObjectType() || type.getComponentType().isCollection() && !Modifier
                    .isFinal(type.getComponentType().getJavaClass()
                            .getModifiers());
            boolean objectElements = asReference && type.getComponentType().isObjectType();
            boolean qualifyElements = !objectElements && qualify && nestedObject;
            return level < 1.5D ? prefix : prefix + "" + (qualifyElements ? Property.decodeString("") : "") + this
                    .describeType(type.getComponentType(), prefix, objectElements, qualify, withSuffix, level) + "";
        } else {
            return type.isArray() ? this.describeType(type
                    .getComponentType(), prefix, asReference, qualify, withSuffix, level) + ObjectCommittedException.decodeString("")
                    : (type == Class.BYTES ? Property.decodeString("") : (asReference && type.isObjectType() ? ObjectCommittedException
                    .decodeString("") + (qualify ? Property.decodeString("") : "") : "") + type
                    .getSimpleName() + (type.isEnum() ? "" : (withSuffix && this.isTopLevel() && type.getPackage() == this
                    .getBasePackage() ? this.getNameSuffix() : "")) + (asReference && type.isObjectType() ? "" : ""));
        }
    }

    public Package getBasePackage() {
        return this.basePackage2;
    }

    public void setExported(boolean exported) {
        this.failOnError = exported;
    }

    protected void setBasePackage(Package docPackage) {
        this.basePackage2 = docPackage;
    }

    private String escapeWord(String word) {
        return JResWords.handle(word, "");
    }

    public void setRootPackage(Package rootPackage) {
        this.pkg = rootPackage;
    }

    private void register(String key, String value) {
        this.fieldNameMap.put(key, value);
    }

    Set<ClassKey> collectSections() throws ClassNotFoundException {
        TreeSet sections = new TreeSet();
        Class[] packageClasses;
        int count = (packageClasses = this.getBasePackage().getClasses()).length;

        for (int index = 0; index < count; ++index) {
            Class type = packageClasses[index];
            if (!type.isCollection() && !type.isArray() && !type.isMap()) {
                ClassKey section;
                if ((section = this.buildClassSource(type)) != null) {
                    sections.add(section);
                }
            }
        }

        if (this.isHelperEnabled()) {
            sections.add(this.createDocumentUnit());
        }

        return sections;
    }

    public boolean isExported() {
        return this.failOnError;
    }

}
