package org.bradetia.jdict;
import java.util.Calendar;
import java.util.Collections;
import java.util.Set;
import java.util.TreeSet;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.util.IndentingStringBuilder;
import org.bradetia.util.json.Property;

public class ClassDocWriter
{
    private static final String[] keywords;

    private static final String[] fieldTypes;

    private static final String[] excludedNames;

    private static final String[] excludedPackages;

    private boolean active;
    private boolean hasEnumFlag;
    private boolean documented;

    private Set<ClassKey> generateSources(Set<ClassKey> keys)
    {
        final Set<ClassKey> classes;
        IndentingStringBuilder sb;
        String name, baseName, className, helperName, filename;
        int dotPos;

        name = getBasePackage().getName();

        if ((dotPos = name.lastIndexOf('.')) > -1)
        {
            name = name.substring(dotPos + 1);
        }

        baseName = Class.mapFieldName2MethodName(name);
        className = baseName + ObjectCommittedException.B("");

        if (isTopLevel())
        {
            name = getPackage().getName();

            if ((dotPos = name.lastIndexOf('.')) > -1)
            {
                name = name.substring(dotPos + 1);
            }

            name = name.toUpperCase();

            filename = baseName + name + Property.B("");

            sb = new IndentingStringBuilder();

            sb.appendln(ObjectCommittedException.B(""));
            sb.appendln(Property.B("") + Calendar.getInstance().get(Calendar.YEAR) + ObjectCommittedException.B(""));
            sb.appendln(Property.B("") + Calendar.getInstance().get(Calendar.YEAR) + ObjectCommittedException.B(""));
            sb.appendln(Property.B(""));
            sb.appendln(ObjectCommittedException.B("") + getPackage().getName() + Property.B(""));
            sb.appendln();
            sb.appendln(ObjectCommittedException.B(""));
            sb.appendln(Property.B(""));
            sb.appendln(ObjectCommittedException.B(""));
            sb.appendln(Property.B("") + getBasePackage().getName() + "" + className + ObjectCommittedException.B(""));
            sb.appendln();
            sb.appendln(Property.B("") + filename + ObjectCommittedException.B("") + className);
            sb.appendln("");

            sb.indent();

            sb.appendln(Property.B(""));
            sb.appendln();

            for (int i=0;i<excludedNames.length;i++)
            {
                sb.appendln(excludedPackages[i].replace(ObjectCommittedException.B(""), Property.B("")));
                sb.appendln(ObjectCommittedException.B(""));
                sb.appendln(Property.B("") + keywords[i].replace(ObjectCommittedException.B(""), Property.B("")) + ObjectCommittedException.B(""));
                sb.appendln("");

                sb.indent();

                sb.appendln(Property.B(""));

                sb.indent();

                sb.appendln(ObjectCommittedException.B("") + getPackage().getName() + Property.B(""));
                sb.appendln(ObjectCommittedException.B("")
                    + fieldTypes[i].replace(Property.B(""), "")
                    + ObjectCommittedException.B("")
                    + excludedNames[i].replace(Property.B(""), ObjectCommittedException.B(""))
                    + Property.B(""));
                sb.unindent();

                sb.appendln(ObjectCommittedException.B(""));
                sb.indent();
                sb.appendln(Property.B(""));

                sb.unindent();

                sb.appendln("");

                sb.unindent();

                sb.appendln("");
                sb.appendln();
            }

            sb.unindent();

            sb.appendln(ObjectCommittedException.B("") + filename + Property.B(""));

            return Collections.singleton(new ClassKey(
                this,
                null,
                filename,
                sb.toString()));
        }
        else
        {
            classes = new TreeSet<ClassKey>();
            helperName = baseName + ObjectCommittedException.B("");

            sb = new IndentingStringBuilder();
            sb.appendln(Property.B(""));
            sb.appendln(ObjectCommittedException.B("") + Calendar.getInstance().get(Calendar.YEAR) + Property.B(""));
            sb.appendln(ObjectCommittedException.B("") + Calendar.getInstance().get(Calendar.YEAR) + Property.B(""));
            sb.appendln(ObjectCommittedException.B(""));
            sb.appendln(Property.B("") + getBasePackage().getName() + ObjectCommittedException.B(""));
            sb.appendln(Property.B(""));
            sb.appendln(ObjectCommittedException.B(""));
            sb.appendln(Property.B(""));
            sb.appendln();
            sb.appendln(ObjectCommittedException.B("") + className);
            sb.appendln("");

            sb.indent();

            sb.appendln(Property.B(""));
            sb.appendln();

            for (int i=0;i<excludedNames.length;i++)
            {
                sb.appendln(excludedPackages[i].replace(ObjectCommittedException.B(""), Property.B("")));
                name = ObjectCommittedException.B("")
                    + keywords[i].replace(Property.B(""), ObjectCommittedException.B("")) + Property.B("");
                sb.appendln(name);
                sb.appendln();
            }

            sb.unindent();

            sb.appendln(ObjectCommittedException.B("") + className + Property.B(""));
            classes.add(new ClassKey(
                this,
                null,
                className,
                sb.toString()));

            sb = new IndentingStringBuilder();
            sb.appendln(ObjectCommittedException.B(""));
            sb.appendln(Property.B("") + Calendar.getInstance().get(Calendar.YEAR) + ObjectCommittedException.B(""));
            sb.appendln(Property.B("") + Calendar.getInstance().get(Calendar.YEAR) + ObjectCommittedException.B(""));
            sb.appendln(Property.B(""));
            sb.appendln(ObjectCommittedException.B("") + getBasePackage().getName() + Property.B(""));
            sb.appendln();
            sb.appendln(ObjectCommittedException.B(""));
            sb.appendln(Property.B(""));
            sb.appendln(ObjectCommittedException.B(""));
            sb.appendln(Property.B(""));
            sb.appendln(ObjectCommittedException.B(""));
            sb.appendln(Property.B(""));
            sb.appendln(ObjectCommittedException.B(""));
            sb.appendln();
            sb.appendln(Property.B("") + helperName);
            sb.appendln("");

            sb.indent();

            sb.appendln(ObjectCommittedException.B(""));
            sb.appendln();
            sb.appendln(Property.B(""));
            sb.appendln();

            sb.appendln(ObjectCommittedException.B("") + className + Property.B("") + className + ObjectCommittedException.B(""));
            sb.appendln(Property.B(""));
            sb.appendln(ObjectCommittedException.B("") + className + Property.B(""));
            sb.appendln("");

            sb.indent();

            sb.appendln(ObjectCommittedException.B(""));
            sb.indent();
            sb.appendln(Property.B(""));

            sb.unindent();

            sb.appendln("");
            sb.appendln();
            sb.appendln(ObjectCommittedException.B(""));
            sb.appendln(Property.B("") + getBasePackage().getName() + ObjectCommittedException.B("") + baseName + Property.B(""));
            sb.appendln(className + ObjectCommittedException.B(""));
            sb.appendln(Property.B(""));

            sb.indent();

            sb.appendln(ObjectCommittedException.B(""));
            sb.appendln(Property.B(""));
            sb.appendln(ObjectCommittedException.B("") + className + Property.B(""));

            sb.unindent();

            sb.appendln(ObjectCommittedException.B(""));
            sb.indent();
            sb.appendln(Property.B(""));

            sb.unindent();

            sb.appendln("");
            sb.appendln(ObjectCommittedException.B(""));
            sb.appendln(Property.B(""));

            sb.unindent();

            sb.appendln(ObjectCommittedException.B(""));

            for (int i=0;i<excludedNames.length;i++)
            {
                sb.appendln(excludedPackages[i].replace(Property.B(""), ObjectCommittedException.B("")));
                sb.appendln(Property.B("")
                    + keywords[i].replace(ObjectCommittedException.B(""), Property.B("")) + ObjectCommittedException.B(""));
                sb.appendln("");

                sb.indent();

                sb.appendln(className + Property.B("") + helperName + ObjectCommittedException.B(""));
                sb.appendln(Property.B("") + excludedNames[i] + ObjectCommittedException.B(""));

                sb.unindent();

                sb.appendln("");
                sb.appendln();
            }

            // Per-type accessors for every concrete, non-container key type
            for (final ClassKey key : keys)
            {
                if (key.type != null
                    && !key.type.isEnum()
                    && !key.type.isCollection()
                    && !key.type.isArray()
                    && !key.type.isMap()
                    && !key.type.isAbstract())
                {
                    sb.appendln(Property.B("") + key.name);

                    for (int i=0;i<excludedNames.length;i++)
                    {
                        sb.appendln(excludedPackages[i].replace(ObjectCommittedException.B(""), key.name));
                        sb.appendln(Property.B("")
                            + key.type.getSimpleName() + ObjectCommittedException.B("")
                            + key.type.getSimpleName() + Property.B("")
                            + keywords[i].replace(ObjectCommittedException.B(""), key.type.getSimpleName()) + Property.B(""));
                        sb.appendln("");

                        sb.indent();

                        if (!excludedNames[i].startsWith(ObjectCommittedException.B(""))) sb.appendln(Property.B(""));

                        sb.appendln(ObjectCommittedException.B("") + helperName + Property.B("")
                            + key.type.getSimpleName() + ObjectCommittedException.B("")
                            + excludedNames[i] + Property.B(""));

                        sb.unindent();

                        sb.appendln("");
                        sb.appendln();
                    }
                }
            }

            sb.unindent();
            sb.appendln(ObjectCommittedException.B("") + helperName + Property.B(""));
            classes.add(new ClassKey(
                this,
                null,
                helperName,
                sb.toString()));

            return classes;
        }
    }
}
