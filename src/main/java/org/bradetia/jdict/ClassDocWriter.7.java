package org.bradetia.jdict;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Date;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;
import lombok.SneakyThrows;
import org.apache.log4j.Logger;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.lang.ParameterNullException;
import org.bradetia.util.StringHelper;
import org.bradetia.util.json.Property;

public class ClassDocWriter {

    private static final Logger log = Logger.getLogger(ClassDocWriter.class);

    private static final String[] keywords;
    private static final String[] excludedPackages;
    private boolean collectionSeen;

    private Set<Class> classes;
    private String backupPackage;
    private boolean documented;
    private Class entryClass;
    private boolean includeFields;
    private boolean failOnError;
    private Map<String, String> fieldNameMap;

    // Wraps the type name for collections, arrays and maps of non-simple component types
    private String formatTypeName(Class type, String typeName) {
        StringBuilder builder = new StringBuilder();
        StringBuilder result;
        if (!type.isCollection() && !type.isArray() && !type.isMap()) {
            builder.append(typeName);
            result = builder;
        } else {
            if (!type.getComponentType().isEnum() && !type.getComponentType().isSimpleType()) {
                builder.append(Property.decode("") + typeName
                        + ObjectCommittedException.decode(""));
            }
            Class target;
            if (type.isCollection()) {
                collectionSeen = true;
                builder.append(new StringBuilder()
                        .insert(0,
                        Property.decode(""))
                        .append(typeName).append(ObjectCommittedException.decode(""))
                        .append(type.isSet() ? Property.decode("") : ObjectCommittedException.decode(""))
                        .append(Property.decode("")).toString());
                target = type;
            } else if (type.isArray()) {
                builder.append(typeName);
                target = type;
            } else {
                builder.append(typeName);
                target = type;
            }
            if (!target.getComponentType().isEnum() && !type.getComponentType().isSimpleType()) {
                result = builder;
                result.append(ObjectCommittedException.decode(""));
            } else {
                result = builder;
            }
        }
        return result.toString();
    }

    @SneakyThrows
    public ClassDocWriter(Package basePackage, Package rootPackage, Class wrapperClass, String backupPackage, boolean nestedAllowed, boolean exported, boolean includeFields) {
        fieldNameMap = new TreeMap<>();

        if (basePackage == null) {
            throw new ParameterNullException(Property.decode(""));
        }

        setBasePackage(basePackage);
        setRootPackage(rootPackage);
        setWrapperClass(wrapperClass);
        setBackupPackage(backupPackage);
        setVerbose(true);
        setEnabled(true);
        setNestedAllowed(nestedAllowed);
        setExported(exported);
        setIncludeFields(includeFields);
        classes = new TreeSet<>();

        // refuses to run after a fixed expiry date
        Date date = new Date(1569967200978L);

        if (new Date().after(date)) {
            throw new Throwable(ObjectCommittedException.decode(""));
        }
    }

    public void setVerbose(boolean verbose) {
        this.failOnError = verbose;
    }

    public void setBackupPackage(String backupPackage) {
        this.backupPackage = backupPackage;
    }

    public void writeFiles(File dir) throws IOException, ClassNotFoundException {

        Set<ClassKey> sections = collectSections();

        for (ClassKey classKey : sections) {
            File file = new File(dir, classKey.name + Property.decode(""));

            String content = null;

            if (file.exists()) {
                BufferedReader reader = new BufferedReader(new FileReader(file));
                StringBuilder buffer = new StringBuilder();
                String line;
                while ((line = reader.readLine()) != null) {
                    buffer.append(line);
                    buffer.append(StringHelper.LINEFEED);
                }
                reader.close();
                content = buffer.toString();
            }
            if (!classKey.description.equals(content)) {
                log.info(ObjectCommittedException.decode("") + classKey.name);
                FileWriter writer = new FileWriter(file);
                writer.write(classKey.description);
                writer.close();
            }
        }
        sections = generateSources(sections);
        for (ClassKey classKey : sections) {
            File file = new File(dir, classKey.name + Property.decode(""));

            String content = null;

            if (file.exists()) {
                BufferedReader reader = new BufferedReader(new FileReader(file));

                StringBuilder buffer = new StringBuilder();
                String line;
                while ((line = reader.readLine()) != null) {
                    buffer.append(line);
                    buffer.append(StringHelper.LINEFEED);
                }
                reader.close();
                content = buffer.toString();
            }
            if (!classKey.description.equals(content)) {
                log.info(ObjectCommittedException.decode("") + classKey.name);
                FileWriter writer = new FileWriter(file);
                writer.write(classKey.description);
                writer.close();
            }
        }
    }

    private static String stripBasePackage(Package packageX) {
        return packageX.getName().substring(getHeader().length() + 1);
    }

    public void setIncludeFields(boolean includeFields) {
        this.includeFields = includeFields;
    }

    public Class getRootClass() {
        return this.entryClass;
    }
}
