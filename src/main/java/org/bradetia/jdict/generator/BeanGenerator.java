package org.bradetia.jdict.generator;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Set;
import java.util.TreeSet;

import org.apache.log4j.Logger;
import org.bradetia.util.StringHelper;

/**
 * Bean generator whose units are {@link TypeEntry type entries} (class, unit name, source text):
 * {@link #collectClasses()} builds one entry per generated class through
 * {@link #buildClassUnit(org.bradetia.jdict.Class)}, {@link #buildIndex(Set)} the package-wide
 * entries, and {@link #generateCode(File)} writes the entries whose text changed.
 */
public abstract class BeanGenerator extends AbstractBeanGenerator {

    private static final Logger log = Logger.getLogger(BeanGenerator.class);

    /** when set, the files already in an output directory are deleted before generation */
    protected static boolean cleanInputs = false;

    protected BeanGenerator(org.bradetia.jdict.Package pkg, org.bradetia.jdict.Class baseClass,
            boolean createSetters, boolean createGetters, EnumStyle enumStyle, File classDir, File packageDir,
            String pkgName, File baseDir) {
        super(pkg, baseClass, createGetters, createSetters, enumStyle, classDir, packageDir, pkgName, baseDir);
    }

    @Override
    public void generateCode(File packageDir) throws IOException, ClassNotFoundException {
        if (!packageDir.exists()) {
            packageDir.mkdirs();
        } else if (cleanInputs) {
            for (File file : packageDir.listFiles()) {
                file.delete();
            }
        }
        Set<TypeEntry> entries = collectClasses();
        entries.addAll(buildIndex(entries));
        for (TypeEntry entry : entries) {
            File source = new File(packageDir, entry.name);
            String existing = null;
            if (source.exists()) {
                try (BufferedReader reader = new BufferedReader(new FileReader(source))) {
                    StringBuilder content = new StringBuilder();
                    String line;
                    while ((line = reader.readLine()) != null) {
                        content.append(line).append(StringHelper.LINEFEED);
                    }
                    existing = content.toString();
                }
            }
            if (!entry.label.equals(existing)) {
                log.info("saving " + entry.name + " to " + source);
                try (FileWriter out = new FileWriter(source)) {
                    out.write(entry.label);
                }
            }
        }
    }

    /** one entry per class of the package that is generated */
    protected Set<TypeEntry> collectClasses() throws ClassNotFoundException {
        Set<TypeEntry> entries = new TreeSet<TypeEntry>();
        for (org.bradetia.jdict.Class cls : getPkg().getClasses()) {
            if (cls.isCollection() || cls.isArray() || cls.isMap() || isGeneratedType(cls)) {
                continue;
            }
            TypeEntry entry = buildClassUnit(cls);
            if (entry != null) {
                entries.add(entry);
            }
        }
        return entries;
    }

    /** the entry of one class */
    protected abstract TypeEntry buildClassUnit(org.bradetia.jdict.Class targetClass) throws ClassNotFoundException;

    /** the package-wide entries; none by default */
    protected Set<TypeEntry> buildIndex(Set<TypeEntry> classSet) {
        return new TreeSet<TypeEntry>();
    }

    /** true when the class exists as a Java class already, so it is not generated again */
    protected boolean isGeneratedType(org.bradetia.jdict.Class cls) {
        return isJavaType(cls);
    }

    protected String getGeneratedPackageName(org.bradetia.jdict.Class cls) {
        return getJavaPackageName(cls);
    }

    /** simple and built-in types get no entry in the package-wide units */
    protected boolean isExcludedType(org.bradetia.jdict.Class cls) {
        return isSimpleOrNamed(cls);
    }
}
