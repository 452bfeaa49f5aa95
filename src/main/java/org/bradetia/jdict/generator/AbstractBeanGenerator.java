package org.bradetia.jdict.generator;

import java.io.File;
import java.util.Set;

public abstract class AbstractBeanGenerator {

    public static enum EnumStyle {
        std,
        tg,
        NATIVE
    }

    protected AbstractBeanGenerator(org.bradetia.jdict.Package pkg, org.bradetia.jdict.Class baseClass,
            boolean createImpl, boolean createImplBase, EnumStyle enumStyle, File genSrcDir, File manSrcDir,
            String schemaName, File templatesDir) {
    }

    protected AbstractBeanGenerator(org.bradetia.jdict.Package pkg, org.bradetia.jdict.Package implPkg,
            org.bradetia.jdict.Class baseClass, String implSuffix, boolean createImpl, boolean createImplBase,
            boolean createInterfaces, boolean createSetters, Set<String> iterNames, EnumStyle enumStyle,
            File genSrcDir, File manSrcDir, String schemaName, File templatesDir, Set<String> extraClasses) {
    }
}
