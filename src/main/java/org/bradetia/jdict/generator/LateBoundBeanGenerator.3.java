package org.bradetia.jdict.generator;

import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import org.bradetia.directory.connect.util.ProjectHelperComparator;
import org.bradetia.jdict.Field;
import org.bradetia.util.CollectionsHelper;
import org.bradetia.util.IndentingStringBuilder;
import org.bradetia.util.StringDecoder;
import org.bradetia.util.StringHelper;

public class LateBoundBeanGenerator extends AbstractBeanGenerator {

    private Map<org.bradetia.jdict.Class, Set<Field>> fieldsByClass = new HashMap<org.bradetia.jdict.Class, Set<Field>>();

    /**
     * Generates the bean source for the current package.
     * @param classes set of generation classes
     * @return a single entry holding the generated source
     */
    @Override
    protected Set<MemberKey> generateBeanSources(Set<MemberKey> classes) {
        String pkg = getPkg().getName();
        int sep;

        if ((sep = pkg.lastIndexOf('.')) > -1) {
            pkg = pkg.substring(sep + 1);
        }

        pkg = org.bradetia.jdict.Class.mapFieldName2MethodName(pkg);

        if (isCreateImpl()) {
            sep = getImplPkg().getName().lastIndexOf('.');
            String implPkgName = sep > -1 ? getImplPkg().getName().substring(sep + 1) : getImplPkg().getName();
            String implClsName = pkg + implPkgName.toUpperCase() + ProjectHelperComparator.decode("");

            IndentingStringBuilder ist = new IndentingStringBuilder();

            ist.appendln(StringDecoder.decode("") + getClass().getSimpleName() + ProjectHelperComparator.decode(""));
            ist.appendln(StringDecoder.decode("") + Calendar.getInstance().get(Calendar.YEAR) + ProjectHelperComparator.decode(""));
            ist.appendln(StringDecoder.decode(""));
            ist.appendln(ProjectHelperComparator.decode("") + getImplPkg().getName() + StringDecoder.decode(""));
            ist.appendln();
            ist.appendln(ProjectHelperComparator.decode(""));
            ist.appendln(StringDecoder.decode(""));
            ist.appendln(ProjectHelperComparator.decode(""));
            ist.appendln(StringDecoder.decode(""));
            ist.appendln(ProjectHelperComparator.decode("") + getPkg().getName() + StringDecoder.decode(""));
            ist.appendln(ProjectHelperComparator.decode(""));
            ist.appendln(StringDecoder.decode(""));
            ist.appendln(ProjectHelperComparator.decode(""));
            ist.appendln(StringDecoder.decode(""));
            ist.appendln(ProjectHelperComparator.decode(""));
            ist.appendln(StringDecoder.decode(""));
            ist.appendln(ProjectHelperComparator.decode(""));
            ist.appendln(StringDecoder.decode(""));
            ist.appendln(ProjectHelperComparator.decode(""));
            ist.appendln();
            ist.appendln(StringDecoder.decode("") + implClsName);

            ist.appendln("");
            ist.indent();
            ist.appendln(ProjectHelperComparator.decode("") + implClsName + StringDecoder.decode(""));

            ist.appendln("");

            ist.appendln("");
            ist.appendln();

            ist.appendln(ProjectHelperComparator.decode(""));
            ist.appendln(StringDecoder.decode(""));
            ist.appendln(ProjectHelperComparator.decode(""));
            ist.appendln(StringDecoder.decode(""));
            ist.appendln(ProjectHelperComparator.decode(""));
            ist.appendln(StringDecoder.decode(""));
            ist.appendln(ProjectHelperComparator.decode(""));
            ist.appendln(StringDecoder.decode(""));
            ist.appendln(ProjectHelperComparator.decode(""));
            ist.appendln("");
            ist.indent();
            ist.appendln(StringDecoder.decode(""));
            ist.indent();
            ist.appendln(ProjectHelperComparator.decode("") + getImplPkg().getName() + StringDecoder.decode("") + getImplClassSuffix() + ProjectHelperComparator.decode(""));
            ist.append(StringDecoder.decode(""));
            ist.appendln(ProjectHelperComparator.decode(""));
            ist.unindent();
            ist.appendln(StringDecoder.decode(""));
            ist.indent();
            ist.appendln(ProjectHelperComparator.decode(""));
            ist.unindent();
            ist.appendln("");
            ist.unindent();
            ist.appendln("");
            ist.appendln();

            ist.appendln(StringDecoder.decode(""));
            ist.appendln(ProjectHelperComparator.decode(""));
            ist.appendln(StringDecoder.decode(""));
            ist.appendln(ProjectHelperComparator.decode(""));
            ist.appendln(StringDecoder.decode(""));
            ist.appendln(ProjectHelperComparator.decode(""));
            ist.appendln(StringDecoder.decode(""));
            ist.appendln(ProjectHelperComparator.decode(""));
            ist.appendln("");
            ist.indent();
            ist.appendln(StringDecoder.decode(""));
            ist.indent();
            ist.appendln(ProjectHelperComparator.decode("") + getImplPkg().getName() + StringDecoder.decode("") + getImplClassSuffix() + ProjectHelperComparator.decode(""));
            ist.append(StringDecoder.decode(""));
            ist.appendln(ProjectHelperComparator.decode(""));
            ist.unindent();
            ist.appendln(StringDecoder.decode(""));
            ist.indent();
            ist.appendln(ProjectHelperComparator.decode(""));
            ist.unindent();
            ist.appendln("");
            ist.unindent();
            ist.appendln("");
            ist.appendln();

            ist.appendln(StringDecoder.decode(""));
            ist.appendln(ProjectHelperComparator.decode(""));
            ist.appendln(StringDecoder.decode(""));
            ist.appendln(ProjectHelperComparator.decode(""));
            ist.appendln(StringDecoder.decode(""));
            ist.appendln(ProjectHelperComparator.decode(""));
            ist.appendln(StringDecoder.decode(""));
            ist.appendln(ProjectHelperComparator.decode(""));
            ist.appendln(StringDecoder.decode(""));
            ist.appendln("");
            ist.indent();
            ist.appendln(ProjectHelperComparator.decode(""));
            ist.indent();
            ist.appendln(StringDecoder.decode(""));
            ist.unindent();
            ist.appendln("");
            ist.appendln(ProjectHelperComparator.decode(""));
            ist.appendln(StringDecoder.decode(""));
            ist.indent();
            ist.appendln(ProjectHelperComparator.decode(""));
            ist.unindent();
            ist.appendln("");
            ist.appendln(StringDecoder.decode(""));
            ist.appendln(ProjectHelperComparator.decode(""));
            ist.indent();
            ist.appendln(StringDecoder.decode(""));
            ist.unindent();
            ist.appendln("");
            ist.appendln(ProjectHelperComparator.decode(""));
            ist.appendln(StringDecoder.decode(""));
            ist.indent();
            ist.appendln(ProjectHelperComparator.decode(""));
            ist.appendln(StringDecoder.decode(""));
            ist.indent();
            ist.appendln(ProjectHelperComparator.decode(""));
            ist.unindent();
            ist.appendln("");
            ist.appendln(StringDecoder.decode(""));
            ist.indent();
            ist.appendln(ProjectHelperComparator.decode(""));
            ist.indent();
            ist.appendln(StringDecoder.decode("") + getImplPkg().getName() + ProjectHelperComparator.decode(""));
            ist.appendln(StringDecoder.decode(""));
            ist.unindent();
            ist.appendln(ProjectHelperComparator.decode(""));
            ist.indent();
            ist.appendln(StringDecoder.decode(""));
            ist.unindent();
            ist.appendln("");
            ist.unindent();
            ist.appendln("");
            ist.unindent();
            ist.appendln("");
            ist.appendln(ProjectHelperComparator.decode(""));
            ist.unindent();
            ist.appendln("");
            ist.appendln();

            ist.appendln(StringDecoder.decode(""));
            ist.appendln(ProjectHelperComparator.decode(""));
            ist.appendln(StringDecoder.decode(""));
            ist.appendln(ProjectHelperComparator.decode(""));
            ist.appendln(StringDecoder.decode(""));
            ist.appendln(ProjectHelperComparator.decode(""));
            ist.appendln(StringDecoder.decode(""));
            ist.appendln(ProjectHelperComparator.decode(""));
            ist.appendln("");
            ist.indent();
            ist.appendln(StringDecoder.decode(""));
            ist.indent();
            ist.appendln(ProjectHelperComparator.decode(""));
            ist.unindent();
            ist.appendln("");
            ist.appendln(StringDecoder.decode(""));
            ist.appendln(ProjectHelperComparator.decode(""));
            ist.indent();
            ist.appendln(StringDecoder.decode(""));
            ist.unindent();
            ist.appendln("");
            ist.appendln(ProjectHelperComparator.decode(""));
            ist.appendln(StringDecoder.decode(""));
            ist.indent();
            ist.appendln(ProjectHelperComparator.decode(""));
            ist.unindent();
            ist.appendln("");
            ist.appendln(StringDecoder.decode(""));
            ist.appendln(ProjectHelperComparator.decode(""));
            ist.indent();
            ist.appendln(StringDecoder.decode(""));
            ist.appendln(ProjectHelperComparator.decode(""));
            ist.indent();
            ist.appendln(StringDecoder.decode(""));
            ist.unindent();
            ist.appendln("");
            ist.appendln(ProjectHelperComparator.decode(""));
            ist.indent();
            ist.appendln(StringDecoder.decode(""));
            ist.indent();
            ist.appendln(ProjectHelperComparator.decode("") + getImplPkg().getName() + StringDecoder.decode(""));
            ist.appendln(ProjectHelperComparator.decode(""));
            ist.appendln(StringDecoder.decode(""));
            ist.unindent();
            ist.appendln(ProjectHelperComparator.decode(""));
            ist.indent();
            ist.appendln(StringDecoder.decode(""));
            ist.unindent();
            ist.appendln("");
            ist.unindent();
            ist.appendln("");
            ist.unindent();
            ist.appendln("");
            ist.appendln(ProjectHelperComparator.decode(""));
            ist.unindent();
            ist.appendln("");
            ist.appendln();

            ist.appendln(StringDecoder.decode(""));
            ist.appendln(ProjectHelperComparator.decode(""));
            ist.appendln(StringDecoder.decode(""));
            ist.appendln(ProjectHelperComparator.decode(""));
            ist.appendln(StringDecoder.decode(""));
            ist.appendln(ProjectHelperComparator.decode(""));
            ist.appendln(StringDecoder.decode(""));
            ist.appendln(ProjectHelperComparator.decode(""));
            ist.appendln("");
            ist.indent();
            ist.appendln(StringDecoder.decode(""));
            ist.indent();
            ist.appendln(ProjectHelperComparator.decode(""));
            ist.unindent();
            ist.appendln("");
            ist.appendln();
            ist.appendln(StringDecoder.decode(""));
            ist.appendln(ProjectHelperComparator.decode(""));
            ist.indent();
            ist.appendln(StringDecoder.decode(""));
            ist.unindent();
            ist.appendln("");
            ist.appendln(ProjectHelperComparator.decode(""));
            ist.appendln(StringDecoder.decode(""));
            ist.indent();
            ist.appendln(ProjectHelperComparator.decode(""));
            ist.appendln(StringDecoder.decode(""));
            ist.indent();
            ist.appendln(ProjectHelperComparator.decode(""));
            ist.unindent();
            ist.appendln("");
            ist.appendln(StringDecoder.decode(""));
            ist.indent();
            ist.appendln(ProjectHelperComparator.decode(""));
            ist.indent();
            ist.appendln(StringDecoder.decode("") + getImplPkg().getName() + ProjectHelperComparator.decode(""));
            ist.appendln(StringDecoder.decode(""));
            ist.appendln(ProjectHelperComparator.decode(""));
            ist.unindent();
            ist.appendln(StringDecoder.decode(""));
            ist.indent();
            ist.appendln(ProjectHelperComparator.decode(""));
            ist.unindent();
            ist.appendln("");
            ist.unindent();
            ist.appendln("");
            ist.unindent();
            ist.appendln("");
            ist.appendln(StringDecoder.decode(""));
            ist.unindent();
            ist.appendln("");
            ist.appendln();

            ist.appendln(ProjectHelperComparator.decode(""));
            ist.appendln(StringDecoder.decode(""));
            ist.appendln(ProjectHelperComparator.decode(""));
            ist.appendln(StringDecoder.decode(""));
            ist.appendln(ProjectHelperComparator.decode(""));
            ist.appendln(StringDecoder.decode(""));
            ist.appendln(ProjectHelperComparator.decode(""));
            ist.appendln(StringDecoder.decode(""));
            ist.appendln(ProjectHelperComparator.decode(""));
            ist.appendln("");
            ist.indent();
            ist.appendln(StringDecoder.decode(""));
            ist.indent();
            ist.appendln(ProjectHelperComparator.decode(""));
            ist.unindent();
            ist.appendln("");
            ist.appendln();
            ist.appendln(StringDecoder.decode(""));
            ist.appendln(ProjectHelperComparator.decode(""));
            ist.indent();
            ist.appendln(StringDecoder.decode(""));
            ist.unindent();
            ist.appendln("");
            ist.appendln(ProjectHelperComparator.decode(""));
            ist.appendln(StringDecoder.decode(""));
            ist.indent();
            ist.appendln(ProjectHelperComparator.decode(""));
            ist.appendln(StringDecoder.decode(""));
            ist.indent();
            ist.appendln(ProjectHelperComparator.decode(""));
            ist.unindent();
            ist.appendln("");
            ist.appendln(StringDecoder.decode(""));
            ist.indent();
            ist.appendln(ProjectHelperComparator.decode(""));
            ist.indent();
            ist.appendln(StringDecoder.decode("") + getImplPkg().getName() + ProjectHelperComparator.decode(""));
            ist.appendln(StringDecoder.decode(""));
            ist.unindent();
            ist.appendln(ProjectHelperComparator.decode(""));
            ist.indent();
            ist.appendln(StringDecoder.decode(""));
            ist.unindent();
            ist.appendln("");
            ist.unindent();
            ist.appendln("");
            ist.unindent();
            ist.appendln("");
            ist.appendln(ProjectHelperComparator.decode(""));
            ist.unindent();
            ist.appendln("");
            ist.appendln();

            // one accessor pair per field of every collected class
            if (CollectionsHelper.isNotEmpty(fieldsByClass)) {
                for (Map.Entry<org.bradetia.jdict.Class, Set<Field>> bean : fieldsByClass.entrySet()) {
                    for (Field field : bean.getValue()) {
                        if (isSkipped(bean.getKey())) {
                            continue;
                        }

                        String beanName = bean.getKey().getSimpleName();
                        String fieldName = mapReservedFieldNames(toMemberName(StringHelper.toFirstCharLowerCase(field.getName())));

                        field.getType().getName();

                        String fType;

                        try {
                            fType = wrapType(field.getType(), field.getType().isSet() ? StringDecoder.decode("") : ProjectHelperComparator.decode(""), false, false, true, 1.5, true);
                        } catch (ClassNotFoundException ex) {
                            throw new IllegalArgumentException(ex);
                        }

                        ist.appendln();
                        ist.appendln(StringDecoder.decode(""));
                        ist.appendln(ProjectHelperComparator.decode("") + beanName + StringDecoder.decode("") + fieldName);
                        ist.appendln(ProjectHelperComparator.decode(""));
                        ist.appendln(StringDecoder.decode("") + fieldName + ProjectHelperComparator.decode("") + fieldName);
                        ist.appendln(StringDecoder.decode("") + beanName + ProjectHelperComparator.decode(""));
                        ist.appendln(StringDecoder.decode(""));
                        ist.appendln(ProjectHelperComparator.decode("") + beanName + StringDecoder.decode("") + beanName + ProjectHelperComparator.decode("") + StringHelper.toFirstCharUpperCase(fieldName) + StringDecoder.decode("") + fType + " " + fieldName + ProjectHelperComparator.decode(""));
                        ist.appendln("");
                        ist.indent();
                        ist.appendln(StringDecoder.decode("") + beanName + ProjectHelperComparator.decode("") + beanName + StringDecoder.decode(""));
                        ist.appendln(ProjectHelperComparator.decode(""));
                        ist.indent();
                        ist.appendln(StringDecoder.decode(""));
                        ist.unindent();
                        ist.appendln("");
                        ist.appendln(ProjectHelperComparator.decode("") + beanName + StringDecoder.decode("") + beanName + ProjectHelperComparator.decode(""));
                        ist.appendln(StringDecoder.decode("") + beanName + ProjectHelperComparator.decode(""));
                        ist.indent();

                        // the body line depends on the resolved type name
                        if (fType != null) {
                            int kind = -1;
                            switch (fType.hashCode()) {
                                case -1808118735:
                                    if (fType.equals(StringDecoder.decode(""))) {
                                        kind = 1;
                                    }
                                    break;
                                case 2052876273:
                                    if (fType.equals("")) {
                                        kind = 0;
                                    }
                                    break;
                                default:
                                    break;
                            }
                            switch (kind) {
                                case 0:
                                    ist.appendln(ProjectHelperComparator.decode("") + fieldName + StringDecoder.decode("") + StringHelper.toFirstCharUpperCase(fieldName) + ProjectHelperComparator.decode(""));
                                    break;
                                case 1:
                                    ist.appendln(StringDecoder.decode("") + fieldName + ProjectHelperComparator.decode("") + StringHelper.toFirstCharUpperCase(fieldName) + StringDecoder.decode(""));
                                    break;
                                default:
                                    ist.appendln(ProjectHelperComparator.decode("") + fieldName + StringDecoder.decode("") + StringHelper.toFirstCharUpperCase(fieldName) + ProjectHelperComparator.decode(""));
                                    break;
                            }
                        }
                        ist.indent();
                        ist.appendln(StringDecoder.decode(""));
                        ist.unindent();
                        ist.appendln("");
                        ist.unindent();
                        ist.appendln("");
                        ist.appendln(ProjectHelperComparator.decode(""));
                        ist.unindent();
                        ist.appendln("");

                        ist.appendln();
                        ist.appendln(StringDecoder.decode(""));
                        ist.appendln(ProjectHelperComparator.decode("") + beanName + StringDecoder.decode("") + fieldName);
                        ist.appendln(ProjectHelperComparator.decode(""));
                        ist.appendln(StringDecoder.decode("") + fieldName + ProjectHelperComparator.decode("") + fieldName);
                        ist.appendln(StringDecoder.decode("") + beanName + ProjectHelperComparator.decode(""));
                        ist.appendln(StringDecoder.decode(""));
                        ist.appendln(ProjectHelperComparator.decode("") + beanName + StringDecoder.decode("") + beanName + ProjectHelperComparator.decode("") + StringHelper.toFirstCharUpperCase(fieldName) + StringDecoder.decode("") + fType + " " + fieldName + ProjectHelperComparator.decode(""));
                        ist.appendln("");
                        ist.indent();
                        ist.appendln(StringDecoder.decode("") + beanName + ProjectHelperComparator.decode("") + beanName + StringDecoder.decode(""));
                        ist.appendln(ProjectHelperComparator.decode(""));
                        ist.indent();
                        ist.appendln(StringDecoder.decode(""));
                        ist.unindent();
                        ist.appendln("");
                        ist.appendln(ProjectHelperComparator.decode("") + beanName + StringDecoder.decode("") + beanName + ProjectHelperComparator.decode(""));
                        ist.appendln(StringDecoder.decode("") + beanName + ProjectHelperComparator.decode(""));
                        ist.indent();

                        // the body line depends on the resolved type name
                        if (fType != null) {
                            int kind = -1;
                            switch (fType.hashCode()) {
                                case -1808118735:
                                    if (fType.equals(StringDecoder.decode(""))) {
                                        kind = 1;
                                    }
                                    break;
                                case 2052876273:
                                    if (fType.equals("")) {
                                        kind = 0;
                                    }
                                    break;
                                default:
                                    break;
                            }
                            switch (kind) {
                                case 0:
                                    ist.appendln(ProjectHelperComparator.decode("") + fieldName + StringDecoder.decode("") + StringHelper.toFirstCharUpperCase(fieldName) + ProjectHelperComparator.decode(""));
                                    break;
                                case 1:
                                    ist.appendln(StringDecoder.decode("") + fieldName + ProjectHelperComparator.decode("") + StringHelper.toFirstCharUpperCase(fieldName) + StringDecoder.decode(""));
                                    break;
                                default:
                                    ist.appendln(ProjectHelperComparator.decode("") + fieldName + StringDecoder.decode("") + StringHelper.toFirstCharUpperCase(fieldName) + ProjectHelperComparator.decode(""));
                                    break;
                            }
                        }
                        ist.indent();
                        ist.appendln(StringDecoder.decode(""));
                        ist.unindent();
                        ist.appendln("");
                        ist.unindent();
                        ist.appendln("");
                        ist.appendln(ProjectHelperComparator.decode(""));
                        ist.unindent();
                        ist.appendln("");
                    }
                }
            }

            ist.unindent();
            ist.appendln(StringDecoder.decode("") + implClsName + ProjectHelperComparator.decode(""));

            return Collections.singleton(new MemberKey(null, implClsName, ist.toString()));
        }

        String re = StringDecoder.decode("");
        String clsName = pkg + ProjectHelperComparator.decode("");
        String idFieldName = pkg + re + StringDecoder.decode("");

        IndentingStringBuilder builder = new IndentingStringBuilder();

        builder.appendln(ProjectHelperComparator.decode("") + getClass().getSimpleName() + StringDecoder.decode(""));
        builder.appendln(ProjectHelperComparator.decode("") + Calendar.getInstance().get(Calendar.YEAR) + StringDecoder.decode(""));
        builder.appendln(ProjectHelperComparator.decode(""));
        builder.appendln(StringDecoder.decode("") + getPkg().getName() + ProjectHelperComparator.decode(""));
        builder.appendln();
        builder.appendln(StringDecoder.decode(""));
        builder.appendln(ProjectHelperComparator.decode(""));
        builder.appendln(StringDecoder.decode("") + getPkg().getName() + ProjectHelperComparator.decode("") + idFieldName + StringDecoder.decode(""));
        builder.appendln(ProjectHelperComparator.decode(""));
        builder.appendln(StringDecoder.decode(""));
        builder.appendln();
        builder.appendln(ProjectHelperComparator.decode("") + clsName);
        builder.appendln("");
        builder.indent();
        builder.appendln(StringDecoder.decode("") + clsName + ProjectHelperComparator.decode(""));
        builder.appendln("");
        builder.appendln("");
        builder.appendln();

        builder.appendln(StringDecoder.decode(""));
        builder.appendln(ProjectHelperComparator.decode(""));
        builder.appendln(StringDecoder.decode(""));
        builder.appendln(ProjectHelperComparator.decode(""));
        builder.appendln(StringDecoder.decode(""));
        builder.appendln(ProjectHelperComparator.decode(""));
        builder.appendln(StringDecoder.decode(""));
        builder.appendln(ProjectHelperComparator.decode(""));
        builder.appendln(StringDecoder.decode(""));
        builder.appendln("");
        builder.indent();
        builder.appendln(ProjectHelperComparator.decode("") + idFieldName + StringDecoder.decode(""));
        builder.unindent();
        builder.appendln("");
        builder.appendln();

        builder.appendln(ProjectHelperComparator.decode(""));
        builder.appendln(StringDecoder.decode(""));
        builder.appendln(ProjectHelperComparator.decode(""));
        builder.appendln(StringDecoder.decode(""));
        builder.appendln(ProjectHelperComparator.decode(""));
        builder.appendln(StringDecoder.decode(""));
        builder.appendln(ProjectHelperComparator.decode(""));
        builder.appendln(StringDecoder.decode(""));
        builder.appendln("");
        builder.indent();
        builder.appendln(ProjectHelperComparator.decode("") + idFieldName + StringDecoder.decode(""));
        builder.unindent();
        builder.appendln("");
        builder.appendln();

        builder.appendln(ProjectHelperComparator.decode(""));
        builder.appendln(StringDecoder.decode(""));
        builder.appendln(ProjectHelperComparator.decode(""));
        builder.appendln(StringDecoder.decode(""));
        builder.appendln(ProjectHelperComparator.decode(""));
        builder.appendln(StringDecoder.decode(""));
        builder.appendln(ProjectHelperComparator.decode(""));
        builder.appendln(StringDecoder.decode(""));
        builder.appendln(ProjectHelperComparator.decode(""));
        builder.appendln("");
        builder.indent();
        builder.appendln(StringDecoder.decode("") + idFieldName + ProjectHelperComparator.decode(""));
        builder.unindent();
        builder.appendln("");
        builder.appendln();

        builder.appendln(StringDecoder.decode(""));
        builder.appendln(ProjectHelperComparator.decode(""));
        builder.appendln(StringDecoder.decode(""));
        builder.appendln(ProjectHelperComparator.decode(""));
        builder.appendln(StringDecoder.decode(""));
        builder.appendln(ProjectHelperComparator.decode(""));
        builder.appendln(StringDecoder.decode(""));
        builder.appendln(ProjectHelperComparator.decode(""));
        builder.appendln("");
        builder.indent();
        builder.appendln(StringDecoder.decode("") + idFieldName + ProjectHelperComparator.decode(""));
        builder.unindent();
        builder.appendln("");
        builder.appendln();

        builder.appendln(StringDecoder.decode(""));
        builder.appendln(ProjectHelperComparator.decode(""));
        builder.appendln(StringDecoder.decode(""));
        builder.appendln(ProjectHelperComparator.decode(""));
        builder.appendln(StringDecoder.decode(""));
        builder.appendln(ProjectHelperComparator.decode(""));
        builder.appendln(StringDecoder.decode(""));
        builder.appendln(ProjectHelperComparator.decode(""));
        builder.appendln("");
        builder.indent();
        builder.appendln(StringDecoder.decode("") + idFieldName + ProjectHelperComparator.decode(""));
        builder.unindent();
        builder.appendln("");
        builder.appendln();

        builder.appendln(StringDecoder.decode(""));
        builder.appendln(ProjectHelperComparator.decode(""));
        builder.appendln(StringDecoder.decode(""));
        builder.appendln(ProjectHelperComparator.decode(""));
        builder.appendln(StringDecoder.decode(""));
        builder.appendln(ProjectHelperComparator.decode(""));
        builder.appendln(StringDecoder.decode(""));
        builder.appendln(ProjectHelperComparator.decode(""));
        builder.appendln(StringDecoder.decode(""));
        builder.appendln("");
        builder.indent();
        builder.appendln(ProjectHelperComparator.decode("") + idFieldName + StringDecoder.decode(""));
        builder.unindent();
        builder.appendln("");
        builder.appendln();

        // one accessor pair per field of every collected class
        if (CollectionsHelper.isNotEmpty(fieldsByClass)) {
            for (Map.Entry<org.bradetia.jdict.Class, Set<Field>> bean : fieldsByClass.entrySet()) {
                for (Field field : bean.getValue()) {
                    if (isSkipped(bean.getKey())) {
                        continue;
                    }

                    String beanName = bean.getKey().getSimpleName();
                    String fieldName = mapReservedFieldNames(toMemberName(StringHelper.toFirstCharLowerCase(field.getName())));

                    field.getType().getName();

                    String fType;

                    try {
                        fType = wrapType(field.getType(), field.getType().isSet() ? ProjectHelperComparator.decode("") : StringDecoder.decode(""), false, false, true, 1.5, true);
                    } catch (ClassNotFoundException ex) {
                        throw new IllegalArgumentException(ex);
                    }

                    builder.appendln();
                    builder.appendln(ProjectHelperComparator.decode(""));
                    builder.appendln(StringDecoder.decode("") + beanName + ProjectHelperComparator.decode("") + fieldName);
                    builder.appendln(StringDecoder.decode(""));
                    builder.appendln(ProjectHelperComparator.decode("") + fieldName + StringDecoder.decode("") + fieldName);
                    builder.appendln(ProjectHelperComparator.decode("") + beanName + StringDecoder.decode(""));
                    builder.appendln(ProjectHelperComparator.decode(""));
                    builder.appendln(StringDecoder.decode("") + beanName + ProjectHelperComparator.decode("") + beanName + StringDecoder.decode("") + StringHelper.toFirstCharUpperCase(fieldName) + ProjectHelperComparator.decode("") + fType + " " + fieldName + StringDecoder.decode(""));
                    builder.appendln("");
                    builder.indent();
                    builder.appendln(ProjectHelperComparator.decode("") + idFieldName + StringDecoder.decode("") + beanName + ProjectHelperComparator.decode("") + StringHelper.toFirstCharUpperCase(fieldName) + StringDecoder.decode("") + fieldName + ProjectHelperComparator.decode(""));
                    builder.unindent();
                    builder.appendln("");

                    builder.appendln();
                    builder.appendln(StringDecoder.decode(""));
                    builder.appendln(ProjectHelperComparator.decode("") + beanName + StringDecoder.decode("") + fieldName);
                    builder.appendln(ProjectHelperComparator.decode(""));
                    builder.appendln(StringDecoder.decode("") + fieldName + ProjectHelperComparator.decode("") + fieldName);
                    builder.appendln(StringDecoder.decode("") + beanName + ProjectHelperComparator.decode(""));
                    builder.appendln(StringDecoder.decode(""));
                    builder.appendln(ProjectHelperComparator.decode("") + beanName + StringDecoder.decode("") + beanName + ProjectHelperComparator.decode("") + StringHelper.toFirstCharUpperCase(fieldName) + StringDecoder.decode("") + fType + " " + fieldName + ProjectHelperComparator.decode(""));
                    builder.appendln("");
                    builder.indent();
                    builder.appendln(StringDecoder.decode("") + idFieldName + ProjectHelperComparator.decode("") + beanName + StringDecoder.decode("") + StringHelper.toFirstCharUpperCase(fieldName) + ProjectHelperComparator.decode("") + fieldName + StringDecoder.decode(""));
                    builder.unindent();
                    builder.appendln("");
                }
            }
        }

        builder.unindent();
        builder.appendln(ProjectHelperComparator.decode("") + clsName + StringDecoder.decode(""));

        return Collections.singleton(new MemberKey(null, clsName, builder.toString()));
    }
}
