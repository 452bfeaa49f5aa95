package org.bradetia.jdict;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.util.IndentingStringBuilder;
import org.bradetia.util.json.Property;

public class ClassDocWriter {

    private boolean documented;
    private boolean failOnError;

    /**
     * Appends the generated text blocks for the given class and key.
     *
     * @param sb the target builder that is being updated
     * @param cls the class whose simple name is written into the blocks
     * @param c the key whose name and type are written into the blocks
     */
    private void appendClassBlock(IndentingStringBuilder sb, Class cls, ClassKey c) {
        sb.appendln(Property.decode(""));
        sb.appendln(ObjectCommittedException.dString(""));
        sb.appendln(Property.decode(""));
        sb.appendln(ObjectCommittedException.dString(""));
        sb.appendln(Property.decode(""));
        sb.appendln(ObjectCommittedException.dString("") + c.name
                + Property.decode(""));
        sb.appendln("");
        sb.indent();
        sb.appendln(new StringBuilder()
                .insert(0, ObjectCommittedException.dString(""))
                .append(cls.getSimpleName()).append(Property.decode("")).toString());
        sb.unindent();
        sb.appendln("");
        sb.appendln();
        sb.appendln(ObjectCommittedException.dString(""));
        sb.appendln(Property.decode(""));
        sb.appendln(ObjectCommittedException.dString(""));
        sb.appendln(Property.decode(""));
        sb.appendln(ObjectCommittedException.dString(""));
        sb.appendln(Property.decode(""));
        sb.appendln(new StringBuilder()
                .insert(0, ObjectCommittedException.dString("")).append(c.name)
                .append(Property.decode(""))
                .toString());
        sb.appendln("");
        sb.indent();
        sb.appendln(ObjectCommittedException.dString(""));
        sb.unindent();
        sb.appendln("");
        sb.appendln();
        sb.appendln(Property.decode(""));
        sb.appendln(ObjectCommittedException.dString(""));
        sb.appendln(Property.decode(""));
        sb.appendln(ObjectCommittedException.dString(""));
        sb.appendln(Property.decode(""));
        sb.appendln(ObjectCommittedException.dString(""));
        sb.appendln(Property.decode(""));
        sb.appendln(new StringBuilder().insert(0, ObjectCommittedException.dString(""))
                .append(c.name)
                .append(Property.decode(""))
                .toString());
        sb.appendln("");
        sb.indent();
        sb.appendln(new StringBuilder()
                .insert(0,
                ObjectCommittedException.dString(""))
                .append(cls.getSimpleName())
                .append(Property.decode("")).toString());
        sb.unindent();
        sb.appendln("");
        sb.appendln();
        sb.appendln(ObjectCommittedException.dString(""));
        sb.appendln(Property.decode(""));
        sb.appendln(ObjectCommittedException.dString(""));
        sb.appendln(Property.decode(""));
        sb.appendln(ObjectCommittedException.dString(""));
        sb.appendln(Property.decode(""));
        sb.appendln(ObjectCommittedException.dString(""));
        sb.appendln(Property.decode(""));
        sb.appendln(new StringBuilder()
                .insert(0, ObjectCommittedException.dString("")).append(c.name)
                .append(Property.decode(""))
                .toString());
        sb.appendln("");
        sb.indent();
        sb.appendln(ObjectCommittedException.dString(""));
        sb.unindent();
        sb.appendln("");
        sb.appendln();
        sb.appendln(Property.decode(""));
        sb.appendln(ObjectCommittedException.dString(""));
        sb.appendln(Property.decode(""));
        sb.appendln(ObjectCommittedException.dString(""));
        sb.appendln(Property.decode(""));
        sb.appendln(new StringBuilder().insert(0, ObjectCommittedException.dString(""))
                .append(c.name).append(Property.decode(""))
                .toString());
        sb.appendln("");
        sb.indent();
        sb.appendln(new StringBuilder()
                .insert(0, ObjectCommittedException.dString(""))
                .append(cls.getSimpleName()).append(Property.decode("")).toString());
        sb.unindent();
        sb.appendln("");
        sb.appendln();
        sb.appendln(ObjectCommittedException.dString(""));
        sb.appendln(Property.decode(""));
        sb.appendln(ObjectCommittedException.dString(""));
        sb.appendln(Property.decode(""));
        sb.appendln(ObjectCommittedException.dString(""));
        sb.appendln(Property.decode(""));
        sb.appendln(new StringBuilder()
                .insert(0, ObjectCommittedException.dString("")).append(c.name)
                .append(Property.decode(""))
                .toString());
        sb.appendln("");
        sb.indent();
        sb.appendln(ObjectCommittedException.dString(""));
        sb.unindent();
        sb.appendln("");
        sb.appendln();
        sb.appendln(Property.decode(""));
        sb.appendln(ObjectCommittedException.dString(""));
        sb.appendln(Property.decode(""));
        sb.appendln(ObjectCommittedException.dString(""));
        sb.appendln(Property.decode(""));
        sb.appendln(ObjectCommittedException.dString(""));
        sb.appendln(new StringBuilder().insert(0, Property.decode("")).append(c.name)
                .append(ObjectCommittedException.dString(""))
                .toString());
        sb.appendln("");
        sb.indent();
        sb.appendln(new StringBuilder().insert(0, Property.decode("")).append(cls.getSimpleName())
                .append(ObjectCommittedException.dString(""))
                .toString());
        sb.unindent();
        sb.appendln("");
        sb.appendln();
        sb.appendln(Property.decode(""));
        sb.appendln(ObjectCommittedException.dString(""));
        sb.appendln(Property.decode(""));
        sb.appendln(ObjectCommittedException.dString(""));
        sb.appendln(Property.decode(""));
        sb.appendln(ObjectCommittedException.dString(""));
        sb.appendln(Property.decode(""));
        sb.appendln(new StringBuilder()
                .insert(0, ObjectCommittedException.dString("")).append(c.name)
                .append(Property.decode(""))
                .toString());
        sb.appendln("");
        sb.indent();
        sb.appendln(ObjectCommittedException.dString(""));
        sb.unindent();
        sb.appendln("");
        sb.appendln();
        sb.appendln(Property.decode(""));
        sb.appendln(ObjectCommittedException.dString(""));
        sb.appendln(Property.decode(""));
        sb.appendln(ObjectCommittedException.dString(""));
        sb.appendln(Property.decode(""));
        sb.appendln(ObjectCommittedException.dString(""));
        sb.appendln(new StringBuilder().insert(0, Property.decode("")).append(c.name)
                .append(ObjectCommittedException.dString(""))
                .append(c.type.getSimpleName())
                .append(Property.decode("")).toString());
        sb.appendln("");
        sb.indent();
        sb.appendln(ObjectCommittedException.dString(""));
        sb.unindent();
        sb.appendln("");
        sb.appendln();
        sb.appendln(Property.decode(""));
        sb.appendln(ObjectCommittedException.dString(""));
        sb.appendln(Property.decode(""));
        sb.appendln(ObjectCommittedException.dString(""));
        sb.appendln(Property.decode(""));
        sb.appendln(ObjectCommittedException.dString(""));
        sb.appendln(Property.decode(""));
        sb.appendln(ObjectCommittedException.dString(""));
        sb.appendln(new StringBuilder().insert(0, Property.decode("")).append(c.name)
                .append(ObjectCommittedException.dString(""))
                .append(c.type.getSimpleName())
                .append(Property.decode(""))
                .toString());
        sb.appendln("");
        sb.indent();
        sb.appendln(ObjectCommittedException.dString(""));
        sb.unindent();
        sb.appendln("");
        sb.appendln();
        sb.appendln(Property.decode(""));
        sb.appendln(ObjectCommittedException.dString(""));
        sb.appendln(Property.decode(""));
        sb.appendln(ObjectCommittedException.dString(""));
        sb.appendln(Property.decode(""));
        sb.appendln(new StringBuilder().insert(0, ObjectCommittedException.dString(""))
                .append(c.name)
                .append(Property.decode(""))
                .toString());
        sb.appendln("");
        sb.indent();
        sb.appendln(new StringBuilder()
                .insert(0, ObjectCommittedException.dString(""))
                .append(cls.getSimpleName()).append(Property.decode("")).toString());
        sb.unindent();
        sb.appendln("");
        sb.appendln();
        sb.appendln(ObjectCommittedException.dString(""));
        sb.appendln(Property.decode(""));
        sb.appendln(ObjectCommittedException.dString(""));
        sb.appendln(Property.decode(""));
        sb.appendln(ObjectCommittedException.dString(""));
        sb.appendln(Property.decode(""));
        sb.appendln(new StringBuilder()
                .insert(0, ObjectCommittedException.dString("")).append(c.name)
                .append(Property.decode(""))
                .toString());
        sb.appendln("");
        sb.indent();
        sb.appendln(ObjectCommittedException.dString(""));
        sb.unindent();
        sb.appendln("");
        sb.appendln();
        sb.appendln(Property.decode(""));
        sb.appendln(ObjectCommittedException.dString(""));
        sb.appendln(Property.decode(""));
        sb.appendln(ObjectCommittedException.dString(""));
        sb.appendln(Property.decode(""));
        sb.appendln(ObjectCommittedException.dString(""));
        sb.appendln(Property.decode(""));
        sb.appendln(new StringBuilder().insert(0, ObjectCommittedException.dString(""))
                .append(c.name)
                .append(Property.decode(""))
                .toString());
        sb.appendln("");
        sb.indent();
        sb.appendln(new StringBuilder()
                .insert(0,
                ObjectCommittedException.dString(""))
                .append(cls.getSimpleName())
                .append(Property.decode("")).toString());
        sb.unindent();
        sb.appendln("");
        sb.appendln();
        sb.appendln(ObjectCommittedException.dString(""));
        sb.appendln(Property.decode(""));
        sb.appendln(ObjectCommittedException.dString(""));
        sb.appendln(Property.decode(""));
        sb.appendln(ObjectCommittedException.dString(""));
        sb.appendln(Property.decode(""));
        sb.appendln(ObjectCommittedException.dString(""));
        sb.appendln(Property.decode(""));
        sb.appendln(new StringBuilder()
                .insert(0, ObjectCommittedException.dString("")).append(c.name)
                .append(Property.decode(""))
                .toString());
        sb.appendln("");
        sb.indent();
        sb.appendln(ObjectCommittedException.dString(""));
        sb.unindent();
        sb.appendln("");
        sb.appendln();
        sb.appendln(Property.decode(""));
        sb.appendln(ObjectCommittedException.dString(""));
        sb.appendln(Property.decode(""));
        sb.appendln(ObjectCommittedException.dString(""));
        sb.appendln(Property.decode(""));
        sb.appendln(new StringBuilder().insert(0, ObjectCommittedException.dString(""))
                .append(c.name)
                .append(Property.decode(""))
                .toString());
        sb.appendln("");
        sb.indent();
        sb.appendln(new StringBuilder()
                .insert(0, ObjectCommittedException.dString(""))
                .append(cls.getSimpleName()).append(Property.decode("")).toString());
        sb.unindent();
        sb.appendln("");
        sb.appendln();
        sb.appendln(ObjectCommittedException.dString(""));
        sb.appendln(Property.decode(""));
        sb.appendln(ObjectCommittedException.dString(""));
        sb.appendln(Property.decode(""));
        sb.appendln(ObjectCommittedException.dString(""));
        sb.appendln(Property.decode(""));
        sb.appendln(new StringBuilder()
                .insert(0, ObjectCommittedException.dString("")).append(c.name)
                .append(Property.decode(""))
                .toString());
        sb.appendln("");
        sb.indent();
        sb.appendln(ObjectCommittedException.dString(""));
        sb.unindent();
        sb.appendln("");
        sb.appendln();
        sb.appendln(Property.decode(""));
        sb.appendln(ObjectCommittedException.dString(""));
        sb.appendln(Property.decode(""));
        sb.appendln(ObjectCommittedException.dString(""));
        sb.appendln(Property.decode(""));
        sb.appendln(ObjectCommittedException.dString(""));
        sb.appendln(new StringBuilder().insert(0, Property.decode("")).append(c.name)
                .append(ObjectCommittedException.dString(""))
                .toString());
        sb.appendln("");
        sb.indent();
        sb.appendln(new StringBuilder().insert(0, Property.decode(""))
                .append(cls.getSimpleName())
                .append(ObjectCommittedException.dString(""))
                .toString());
        sb.unindent();
        sb.appendln("");
        sb.appendln();
        sb.appendln(Property.decode(""));
        sb.appendln(ObjectCommittedException.dString(""));
        sb.appendln(Property.decode(""));
        sb.appendln(ObjectCommittedException.dString(""));
        sb.appendln(Property.decode(""));
        sb.appendln(ObjectCommittedException.dString(""));
        sb.appendln(Property.decode(""));
        sb.appendln(new StringBuilder()
                .insert(0, ObjectCommittedException.dString("")).append(c.name)
                .append(Property.decode(""))
                .toString());
        sb.appendln("");
        sb.indent();
        sb.appendln(ObjectCommittedException.dString(""));
        sb.unindent();
        sb.appendln("");
        sb.appendln();
    }
}
