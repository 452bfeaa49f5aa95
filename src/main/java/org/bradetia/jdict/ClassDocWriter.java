/*
 * Generates source text for every class of a schema package and writes each result to a file,
 * rewriting a file only when its text has changed. main parses the command line, loads the schemas
 * into a TypeDictionary and, for each package, builds a ClassDocWriter and calls writeFiles.
 * writeFiles calls collectSections, which runs buildClassSource once per plain class and adds
 * createDocumentUnit when the helper flag is on; it then hands those sections to generateSources
 * for the package-level classes. buildClassSource resets the shared import set, the field-name map
 * and several flags, writes the class body, and only then prepends the header from buildDocument,
 * which reads those flags and imports. Because of that shared state, the sections of one writer
 * must be built one after another.
 */
package org.bradetia.jdict;

import java.util.Map;
import java.util.Set;
import org.apache.log4j.Logger;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.util.json.Property;
import org.bradetia.util.IndentingStringBuilder;
import java.lang.reflect.Modifier;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.TreeMap;
import java.util.TreeSet;
import org.bradetia.lang.ParameterNullException;
import org.bradetia.util.StringHelper;
import org.bradetia.util.conv.JResWords;
import java.util.Collections;
import java.io.File;
import java.net.URI;
import org.apache.log4j.Level;
import org.bradetia.util.logging.LoggingSystem;
import org.bradetia.util.system.CmdLine;
import java.util.HashSet;
import java.util.List;
import java.io.BufferedReader;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import lombok.SneakyThrows;

/**
 * Instances hold mutable generation state that buildClassSource clears and refills for every
 * class, so one instance builds one class at a time. The static header and clearOutput are shared
 * by every instance in the process.
 */
public class ClassDocWriter {

	private static boolean sharedFlag = false;
	/**
	 * Parallel table with excludedPackages, fieldTypes and keywords. Every loop in generateSources
	 * runs i from 0 to excludedNames.length and reads the other tables at the same i, so they must
	 * hold at least as many entries as this one (six each as written).
	 */
	private static final String[] excludedNames = {
		Property.B(""),
		ObjectCommittedException.B(""),
		Property.B(""),
		ObjectCommittedException.B(""),
		Property.B(""),
		ObjectCommittedException.B(""),
	};
	/**
	 * Read only in the top-level branch of generateSources, one entry per loop index, with a
	 * placeholder replaced by an empty string before it is written.
	 */
	private static final String[] fieldTypes = {
		Property.B(""),
		ObjectCommittedException.B(""),
		Property.B(""),
		ObjectCommittedException.B(""),
		Property.B(""),
		ObjectCommittedException.B("")
	};
	/**
	 * Read by all three loops of generateSources; a placeholder inside each entry is replaced by a
	 * literal or, in the per-type loop, by the key type's simple name.
	 */
	private static final String[] keywords = {
		Property.B(""),
		ObjectCommittedException.B(""),
		Property.B(""),
		ObjectCommittedException.B(""),
		Property.B(""),
		ObjectCommittedException.B("")
	};
	private static final String[] ignoredNames = {
		Property.B(""),
		ObjectCommittedException.B(""),
		Property.B(""),
		ObjectCommittedException.B(""),
		Property.B(""),
		ObjectCommittedException.B("")
	};
	/**
	 * The package whose classes are generated. Both constructors require it to be non-null, and
	 * getBasePackage returns it.
	 */
	private Package basePackage2;
	/**
	 * Maps each generated field name to its capitalised class-style name. register fills it during
	 * the exported/strict pass, buildClassSource clears it for every class, and as a TreeMap it is
	 * iterated in key order when the trailing constants are written.
	 */
	private Map<String, String> fieldNameMap;
	/**
	 * Returned by getNameSuffix and appended to class names, base names and supertypes whenever
	 * the writer is top-level.
	 */
	private String basePackage;
	/**
	 * Root package, set only through setRootPackage by the seven-argument constructor. getPackage
	 * returns it, and top-level output takes its package line and import filter from it.
	 */
	private Package pkg;
	/**
	 * Returned by getWrapperClass, not by getRootClass; top-level classes without another base
	 * extend it.
	 */
	private Class rootClass;
	/**
	 * Returned by getRootClass. Non-top-level classes without a base interface extend it, and
	 * buildDocument writes its name in the non-top-level header.
	 */
	private Class entryClass;
	/**
	 * Set when a map-typed field is written and read by buildDocument. buildClassSource does not
	 * reset it, so once true it stays true for later classes of the same writer.
	 */
	private boolean documented = false;
	private boolean finished;
	private boolean enabled;
	/**
	 * Set when a field has a set type; buildClassSource clears it per class and buildDocument
	 * turns it into a header line.
	 */
	private boolean failed;
	private boolean commented;
	/**
	 * Set when a non-set collection field is written; cleared per class and read by buildDocument.
	 */
	private boolean hasCollectionField;
	/**
	 * When true, buildDocument adds a header line; buildClassSource does not reset it.
	 */
	private boolean cached;
	/**
	 * Backs isTopLevel. buildClassSource sets it false at the start of every class and true when
	 * it writes a field of type Class.BYTES, so the top-level branches depend on what has been
	 * generated so far.
	 */
	private boolean active;
	/**
	 * Import set gathered while a class is built. addImport filters what goes in, buildDocument
	 * writes it as import lines, and buildClassSource clears it per class.
	 */
	private Set<Class> classes;
	/**
	 * Set by formatTypeName when it formats a collection type; cleared per class and read by
	 * buildDocument together with isTopLevel.
	 */
	private boolean collectionSeen;
	/**
	 * Backs isNestedAllowed and chooses the enum form in buildClassSource.
	 */
	private boolean hasEnumFlag;
	private boolean closed;
	/**
	 * Static key shared by every writer; main passes it to readSchema, and stripBasePackage uses
	 * its length.
	 */
	private static String header;
	/**
	 * Written by both setExported and setVerbose and read by isExported, so whichever setter runs
	 * last decides the value.
	 */
	private boolean failOnError;

	private static final Logger log = Logger.getLogger(ClassDocWriter.class);

	/**
	 * Turns on the helper unit from createDocumentUnit, the helper header lines and the
	 * helper-only field lines.
	 */
	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	/**
	 * Static, so a value set here is seen by every writer and by later getHeader calls.
	 */
	public static void setKey(String key) {
		header = key;
	}

	/**
	 * Returns the live import set rather than a copy, so the next buildClassSource call clears
	 * what a caller holds.
	 */
	public Set<Class> getClasses2() {
		return classes;
	}

	/**
	 * Returns pkg, the root package, not the base package.
	 */
	public Package getPackage() {
		return pkg;
	}



    /**
     * Appends the generated text blocks for the given class and key.
     *
     * @param sb the target builder that is being updated
     * @param cls the class whose simple name is written into the blocks
     * @param c the key whose name and type are written into the blocks
     */
    private void appendClassBlock(IndentingStringBuilder sb, Class cls, ClassKey c) {
        // Each block below has one shape: a run of fixed lines, a line that embeds c.name or the
        // class's simple name, an indented body line set off by empty-string lines, and a closing
        // empty line. The indent and unindent calls are paired in every block, so the builder's
        // indentation on return equals its indentation on entry.
        sb.appendln(Property.decode(""));
        sb.appendln(ObjectCommittedException.dString(""));
        sb.appendln(Property.decode(""));
        sb.appendln(ObjectCommittedException.dString(""));
        sb.appendln(Property.decode(""));
        // The first block's signature line embeds the key name, which buildClassSource formed from
        // the simple name plus the top-level suffix.
        sb.appendln(ObjectCommittedException.dString("") + c.name
                + Property.decode(""));
        sb.appendln("");
        sb.indent();
        // The body of this block embeds the plain simple name of cls, without the suffix added to
        // c.name.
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
        // From here the blocks alternate: a block whose signature embeds c.name and whose body is
        // a single fixed line, then one whose body again embeds the class's simple name.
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
        // This block and the next build their lines with the two decoders in the opposite order
        // from the blocks before them; the layout of name and body lines is unchanged.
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
        // Embeds both the key name and the key type's simple name, so c.type must be non-null;
        // buildClassSource always passes a key created with the class being built.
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
        // Same two-name signature as the block above, preceded by one more fixed line.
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
        // The remaining blocks repeat the alternating pattern of a name-bearing signature followed
        // by either a fixed body or a body naming the class.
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
        // This block also builds its signature and body with the decoders in reverse order.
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
        // The trailing empty line separates the last block from the fixed methods that
        // buildClassSource appends next.
        sb.appendln();
    }


    /**
     * Indexed in parallel with excludedNames in generateSources; each entry has a placeholder that
     * is replaced before the line is written, in the per-type loop with the key name.
     */
    private static final String[] excludedPackages = {
		Property.B(""),
		ObjectCommittedException.B(""),
		Property.B(""),
		ObjectCommittedException.B(""),
		Property.B(""),
		ObjectCommittedException.B("")
	};

    /**
     * Static; setClearOutput sets it and isVerbose returns it. When true, main deletes the files
     * already present in an existing target directory before writing.
     */
    private static boolean clearOutput;


    /**
     * Applied to capitalised field names before they are registered as class names. Each branch
     * compares word with a literal and appends an empty string, and the word is returned. word
     * must be non-null, since equals is called on it.
     */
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


    /**
     * Sends every type through addImport, so each one passes the same package filter before it
     * reaches the import set.
     */
    public void addClasses(Set<Class> types) {
        Iterator iterator = types.iterator();

        while (iterator.hasNext()) {
            Class type = (Class) iterator.next();
            this.addImport(type);
        }
    }


    /**
     * The value lands in hasEnumFlag, which also picks the enum form in buildClassSource.
     */
    public void setNestedAllowed(boolean nestedAllowed) {
        this.hasEnumFlag = nestedAllowed;
    }


    /**
     * Applied after escapeWord when field names are formed; the word is compared with one literal
     * and returned.
     */
    public static String stripMarker(String word) {
        if (word.equals(ObjectCommittedException.decodeString(""))) {
            word = word + "";
        }

        return word;
    }


    public static String getHeader() {
        return header;
    }


    /**
     * Returns the basePackage string field, not the base Package object.
     */
    public String getNameSuffix() {
        return basePackage;
    }


    /**
     * Builds the header that buildClassSource places before a class body. It runs after the body
     * is written, so the flags and the import set it reads describe that class.
     */
    private String buildDocument(Class type) {
        IndentingStringBuilder builder = new IndentingStringBuilder();
        builder.appendln(Property.decodeString(""));
        // The current year is read at generation time, so the header text, and with it the
        // comparison in writeFiles, changes from one year to the next and causes a rewrite.
        builder.appendln(ObjectCommittedException.decodeString("")
                + Calendar.getInstance()
                .get(Calendar.YEAR) + Property.decodeString(""));
        builder.appendln(ObjectCommittedException.decodeString("") + Calendar.getInstance()
                .get(Calendar.YEAR) + Property.decodeString(""));
        builder.appendln(ObjectCommittedException.decodeString(""));
        // The package line uses the root package when top-level and the base package otherwise.
        builder.appendln(Property.decodeString("") + (this.isTopLevel() ? this.getPackage().getName() : this.getBasePackage().getName()) + ObjectCommittedException.decodeString(""));
        builder.appendln();
        // The following conditional lines each reflect a flag: cached and documented persist
        // across classes, while commented, hasCollectionField, failed and collectionSeen are
        // cleared per class.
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

        // Helper lines are written only when the helper flag is on; the last of them also needs
        // nested mode and top-level.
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
        // Non-top-level headers name the entry class from getRootClass, while top-level headers
        // name the wrapper class from getWrapperClass between fixed lines.
        if (!this.isTopLevel()) {
            builder.appendln(Property.decodeString("") + this.getRootClass().getName() + ObjectCommittedException.decodeString(""));
        } else {
            builder.appendln(Property.decodeString(""));
            builder.appendln(ObjectCommittedException.decodeString(""));
            builder.appendln(Property.decodeString("") + this.getWrapperClass().getName() + ObjectCommittedException.decodeString(""));
            builder.appendln(Property.decodeString(""));
        }

        builder.appendln();
        // Imports are written in the TreeSet's natural order, so Class elements must be mutually
        // comparable.
        Iterator iterator = this.getClasses2().iterator();

        while (iterator.hasNext()) {
            Class imported = (Class) iterator.next();
            builder.appendln(ObjectCommittedException.decodeString("")
                    + imported.getName() + Property.decodeString(""));
        }

        // The empty line ends the header; buildClassSource prepends the result at position 0.
        builder.appendln();
        return builder.toString();
    }


    /**
     * Builds the helper unit that collectSections adds when the helper flag is on.
     */
    private ClassKey createDocumentUnit() {
        int lastDot;
        // Takes the last dot-separated segment of the base package name (46 is the code of '.')
        // and camel-cases it; for a.b.shop the segment is shop, and a name without a dot is used
        // whole.
        String unitName = StringHelper.toCamelCase((lastDot = this.getBasePackage().getName().lastIndexOf(46)) < 0 ? this.getBasePackage().getName() : this.getBasePackage().getName().substring(lastDot + 1), "");
        IndentingStringBuilder builder;
        (builder = new IndentingStringBuilder()).appendln(ObjectCommittedException.decodeString("")
                + this.getClass().getName() + Property.decodeString(""));
        // The first lines name the writer's own runtime class and the root package, so getPackage
        // must be set for this unit.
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
        // Top-level units refer to the wrapper class, others to the entry class returned by
        // getRootClass.
        builder.appendln(ObjectCommittedException.decodeString("") + (this.isTopLevel() ? this.getWrapperClass().getName() : this.getRootClass().getName()) + Property.decodeString(""));
        builder.appendln();
        // The unit name appears both with a lower-case first letter and unchanged in the
        // declaration below.
        builder.appendln(ObjectCommittedException.decodeString("")
                + StringHelper.toFirstCharLowerCase(unitName) + Property.decodeString(""));
        builder.appendln(ObjectCommittedException.decodeString(""));
        builder.append(Property.decodeString("") + unitName);
        builder.appendln();
        builder.appendln("");
        builder.indent();
        builder.appendln(ObjectCommittedException.decodeString(""));
        builder.appendln(Property.decodeString(""));
        // The body always names the entry class, whatever the top-level state.
        builder.appendln(ObjectCommittedException.decodeString("") + this.getRootClass().getName() + Property.decodeString(""));
        builder.unindent();
        builder.appendln(ObjectCommittedException.decodeString("") + unitName + Property.decodeString(""));
        // The key has no type, so the per-type loop in generateSources, which requires key.type to
        // be non-null, skips this unit.
        return new ClassKey(this, null, unitName, builder.toString());
    }


    /**
     * Stored in entryClass, which getRootClass returns.
     */
    public void setEntryClass(Class entry) {
        this.entryClass = entry;
    }


    /**
     * A type is imported only if its package differs from one fixed name and from the package
     * being generated: the root package when top-level, the base package otherwise.
     * type.getPackage() must be non-null, and when top-level getPackage() must be set too.
     */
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


    /**
     * Returns the static clearOutput, not the value that setVerbose writes.
     */
    public static boolean isVerbose() {
        return clearOutput;
    }


    /**
     * Reads rootClass, which setWrapperClass writes.
     */
    public Class getWrapperClass() {
        return this.rootClass;
    }


    public void setWrapperClass(Class wrapper) {
        this.rootClass = wrapper;
    }


    public boolean isStrict() {
        return this.closed;
    }


    /**
     * Reads active, which buildClassSource rewrites while it generates.
     */
    public boolean isTopLevel() {
        return this.active;
    }


    /**
     * Used by main for the default rewrite path: configures the writer with entry as the class
     * returned by getRootClass, and leaves root package, wrapper class and strict mode unset.
     */
    public ClassDocWriter(Package docPackage, Class entry, boolean exported, boolean helperEnabled) {
        try {
            this.fieldNameMap = new TreeMap();
            if (docPackage == null) {
                // A null package is reported before any other field is set, apart from the
                // field-name map.
                throw new ParameterNullException(Property.decodeString(""));
            } else {
                this.setBasePackage(docPackage);
                this.setEntryClass(entry);
                // setVerbose and setExported both write failOnError; setExported runs second, so
                // exported is the value isExported reports.
                this.setVerbose(false);
                this.setNestedAllowed(false);
                this.setExported(exported);
                this.setEnabled(helperEnabled);
                this.setIncludeFields(false);
                this.classes = new TreeSet();
                // refuses to work after a fixed date
                Date expiry = new Date(1569967200978L);
                // The check compares the current clock with a fixed instant after the writer is
                // configured, so construction fails at that point.
                if ((new Date()).after(expiry)) {
                    throw new Throwable(ObjectCommittedException.decodeString(""));
                }
            }
        } catch (Throwable undeclared) {
            // Rethrows whatever was caught unchanged, including the ParameterNullException above,
            // although the constructor declares no checked exceptions.
            throw sneakyThrow(undeclared);
        }
    }


    /**
     * Renders a type reference recursively. level only matters for collections: below 1.5 a
     * collection collapses to prefix alone. Callers pass 1.4 for that short form and 1.5 for the
     * full form; level never changes during recursion, so nested collections expand to their
     * innermost element with 1.5.
     */
    private String describeType(Class type, String prefix, boolean asReference, boolean qualify, boolean withSuffix, double level)
            throws ClassNotFoundException {
        if (type.isCollection()) {
            // The element counts as nested when it is an object type, or a collection whose
            // backing Java class is not final.
            boolean nestedObject = type.getComponentType().isObjectType() || type.getComponentType().isCollection() && !Modifier
                    .isFinal(type.getComponentType().getJavaClass()
                            .getModifiers());
            // Object elements are described as references only when the caller asked for
            // references; otherwise they may get the qualifier below.
            boolean objectElements = asReference && type.getComponentType().isObjectType();
            // Example: with asReference false, qualify true and an object element, objectElements
            // is false and qualifyElements is true, so the qualifier literal goes before the
            // element text.
            boolean qualifyElements = !objectElements && qualify && nestedObject;
            return level < 1.5D ? prefix : prefix + "" + (qualifyElements ? Property.decodeString("") : "") + this
                    .describeType(type.getComponentType(), prefix, objectElements, qualify, withSuffix, level) + "";
        } else {
            // Arrays describe their component and add a literal; Class.BYTES has its own fixed
            // text; object references get a leading literal plus an optional qualifier; other
            // types use their simple name. The suffix is added only for non-enums when withSuffix
            // is set, the writer is top-level and the type's package is the same object as the
            // base package.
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


    /**
     * Writes failOnError, the same field setVerbose writes.
     */
    public void setExported(boolean exported) {
        this.failOnError = exported;
    }


    protected void setBasePackage(Package docPackage) {
        this.basePackage2 = docPackage;
    }


    /**
     * Passes the field name to JResWords.handle before stripMarker; buildClassSource forms both
     * field and class names through this path.
     */
    private String escapeWord(String word) {
        return JResWords.handle(word, "");
    }


    public void setRootPackage(Package rootPackage) {
        this.pkg = rootPackage;
    }


    /**
     * A later put for the same field name replaces the earlier value, so each name yields one
     * trailing constant.
     */
    private void register(String key, String value) {
        this.fieldNameMap.put(key, value);
    }


    /**
     * Package-private entry point used by writeFiles. Each call to buildClassSource resets the
     * shared state, so the sections are built strictly one after another in array order.
     */
    Set<ClassKey> collectSections() throws ClassNotFoundException {
        TreeSet sections = new TreeSet();
        Class[] packageClasses;
        // The class count is read once; the array comes from the base package.
        int count = (packageClasses = this.getBasePackage().getClasses()).length;

        for (int index = 0; index < count; ++index) {
            Class type = packageClasses[index];
            // Collection, array and map types get no file of their own; they only appear as field
            // types.
            if (!type.isCollection() && !type.isArray() && !type.isMap()) {
                ClassKey section;
                // buildClassSource returns null for an enum while the writer is top-level, and
                // such classes are left out.
                if ((section = this.buildClassSource(type)) != null) {
                    // The TreeSet orders sections by ClassKey's natural order, and a key comparing
                    // equal to one already present is not added.
                    sections.add(section);
                }
            }
        }

        if (this.isHelperEnabled()) {
            // The helper unit joins the same sorted set, so its position among the files depends
            // on ordering, not on being added last.
            sections.add(this.createDocumentUnit());
        }

        // writeFiles writes these sections and then passes them to generateSources.
        return sections;
    }


    public boolean isExported() {
        return this.failOnError;
    }



    /**
     * Builds the package-level classes from the fixed tables. Top-level mode returns a single
     * file; otherwise it returns a class plus a helper whose accessors cover every concrete key
     * type passed in. Only the non-top-level branch reads keys.
     */
    private Set<ClassKey> generateSources(Set<ClassKey> keys)
    {
        final Set<ClassKey> classes;
        IndentingStringBuilder sb;
        String name, baseName, className, helperName, filename;
        int dotPos;

        // The last segment of the base package name becomes the base name; x.y.shop gives shop,
        // and a name without a dot is kept whole.
        name = getBasePackage().getName();

        if ((dotPos = name.lastIndexOf('.')) > -1)
        {
            name = name.substring(dotPos + 1);
        }

        baseName = Class.mapFieldName2MethodName(name);
        className = baseName + ObjectCommittedException.B("");

        // The branch is chosen by the current top-level state, which is whatever the last
        // buildClassSource call left behind.
        if (isTopLevel())
        {
            name = getPackage().getName();

            if ((dotPos = name.lastIndexOf('.')) > -1)
            {
                name = name.substring(dotPos + 1);
            }

            // The root package's last segment is upper-cased and joined to the base name; for root
            // x.y.api it contributes API to the file name.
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

            // One entry per table index; excludedPackages, keywords, fieldTypes and excludedNames
            // are read at the same i, with placeholders replaced in each.
            for (int i=0;i<excludedNames.length;i++)
            {
                sb.appendln(excludedPackages[i].replace(ObjectCommittedException.B(""), Property.B("")));
                sb.appendln(ObjectCommittedException.B(""));
                sb.appendln(Property.B("") + keywords[i].replace(ObjectCommittedException.B(""), Property.B("")) + ObjectCommittedException.B(""));
                sb.appendln("");

                // Two nested indents here are undone by the unindents below, so the next entry
                // starts at the same depth.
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

            // The closing line names the file built above.
            sb.appendln(ObjectCommittedException.B("") + filename + Property.B(""));

            // Collections.singleton returns an immutable set; writeFiles only iterates over it.
            return Collections.singleton(new ClassKey(
                this,
                null,
                filename,
                sb.toString()));
        }
        else
        {
            // Non-top-level mode: collects the constants class and the helper class into a sorted
            // set.
            classes = new TreeSet<ClassKey>();
            // The helper's name also comes from the base name plus a literal, so both classes
            // share a stem.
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

            // One constant per table index, with a placeholder in the keyword replaced before it
            // is written.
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
            // The first class is complete here; the builder is replaced below for the helper.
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

            // The helper's opening members refer to the constants class twice by name.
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
            // Embeds the base package name and the base name in one line, followed by a line
            // beginning with the class name.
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

            // One accessor per table index, each delegating through the helper name with the
            // matching excludedNames entry.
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
                // Skips keys without a type (such as the unit from createDocumentUnit) and enum,
                // collection, array, map and abstract types.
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
                        // For each table index the key name replaces the placeholder in
                        // excludedPackages, and the key type's simple name replaces the one in
                        // keywords.
                        sb.appendln(excludedPackages[i].replace(ObjectCommittedException.B(""), key.name));
                        sb.appendln(Property.B("")
                            + key.type.getSimpleName() + ObjectCommittedException.B("")
                            + key.type.getSimpleName() + Property.B("")
                            + keywords[i].replace(ObjectCommittedException.B(""), key.type.getSimpleName()) + Property.B(""));
                        sb.appendln("");

                        sb.indent();

                        // An extra line is written only for table entries whose name does not
                        // start with a given literal.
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

            // Closes the helper body opened before the loops; the indents inside the loops are
            // balanced, so this returns to the outer level.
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



    
    /**
     * Sets whether files already present in an existing output directory are deleted.
     * 
     * @param a true to delete existing files
     */
    public static void setClearOutput (boolean a)
    {
        clearOutput = a;
    }

      
    /**
     * Reads the schemas given on the command line and writes the class files of each package.
     */
    public static void main(String argv[]) throws Exception
    {
        // Every throwable, including the checked exceptions from URI parsing and file writing, is
        // rethrown unchanged through sneakyThrow.
        try
        {
        // Despite the names, now holds the fixed instant and end the current time.
        Date end, now = new Date (1569967200978L);
        // refuse to run after the expiry date
        if ((end = new Date ()).after (now))
        {
        	throw new Throwable (ObjectCommittedException.decode (""));
        }
       	
        // setUp logging configuration
        LoggingSystem.setUp();
        // After LoggingSystem is set up, one named logger is set to INFO, which lets the per-file
        // log.info lines in writeFiles show.
        Logger.getLogger(Property.decode("")).setLevel (Level.INFO);

        // command line options
        CmdLine.Opt opts[] = new CmdLine.Opt[8];
        // Eight options with short names a, b, d, i, j, n, p and s; only d is a required option,
        // and b, d, i, p and s take a value.
        opts[0] = new CmdLine.Opt(ObjectCommittedException.decode (""),'a',CmdLine.OptType.OPT_OPT,CmdLine.ArgType.NO_ARG,Property.decode(""),ObjectCommittedException.decode (""));
		opts[1] =new CmdLine.Opt(Property.decode(""),'b',CmdLine.OptType.OPT_OPT,CmdLine.ArgType.REQ_ARG,ObjectCommittedException.decode (""),Property.decode(""));
		opts[2] =new CmdLine.Opt(ObjectCommittedException.decode(""),'d',CmdLine.OptType.REQ_OPT,CmdLine.ArgType.REQ_ARG,Property.decode (""),ObjectCommittedException.decode(""));
		opts[3] =new CmdLine.Opt(Property.decode(""),'i',CmdLine.OptType.OPT_OPT,CmdLine.ArgType.REQ_ARG,ObjectCommittedException.decode (""),Property.decode(""));
		opts[4] =new CmdLine.Opt(ObjectCommittedException.decode(""),'j',CmdLine.OptType.OPT_OPT,CmdLine.ArgType.NO_ARG,Property.decode (""),ObjectCommittedException.decode(""));
		opts[5] =new CmdLine.Opt(Property.decode(""),'n',CmdLine.OptType.OPT_OPT,CmdLine.ArgType.NO_ARG,ObjectCommittedException.decode (""),Property.decode(""));
		opts[6] =new CmdLine.Opt(ObjectCommittedException.decode(""),'p',CmdLine.OptType.OPT_OPT,CmdLine.ArgType.REQ_ARG,Property.decode(""),ObjectCommittedException.decode(""));
		opts[7] =new CmdLine.Opt(Property.decode(""),'s',CmdLine.OptType.OPT_OPT,CmdLine.ArgType.REQ_ARG,ObjectCommittedException.decode(""),Property.decode(""));

        // Parses argv against the option table; the matching group and the non-option arguments
        // are read below.
        CmdLine cmdLine = new CmdLine (ObjectCommittedException.decode (""), argv, opts, Property.decode (""),ObjectCommittedException.decode (""),"");
        
		// The default output directory comes from a system property; -d replaces it.
		File outputDir = new File (System.getProperty(Property.decode("")));
        
        TypeDictionary dictionary;
        Package packages [];
        // By default rewrite is on, so each package goes through the four-argument constructor
        // unless -i or -n is given.
        boolean displayProperties = false, enableSubPackage = true, rewrite = true; 
        String root = "", superClassName = null, suffix = null;
        Class origin = null;

        // Resets the static header key before options are read, so only a -p given in this run
        // sets it.
        setKey("");
        
        // Only options actually given on the command line are applied, in the group's order.
        for (CmdLine.Opt op : cmdLine.getMatchingOptGroup().getOptsAsArray())
        {
            if (op.isGiven())
            {
                switch (op.getShortName())
                {
                    case 'L':
                    {
                        // built-in help
                        break;
                    }
                    case 'a':
                    {
                    	break;
                    }
                    case 'b':
                    {
                        superClassName = op.getValue().trim();
                        break;
                    }
                    
                    case 'n':
                    {
                        // Clears both modes, so main returns at the first package that reaches the
                        // write step.
                        enableSubPackage = rewrite = false;
                        break;
                    }
                    case 's':
                    {
                        root = op.getValue().trim();
                        break;
                    }
                    case 'p':
                    {
                        setKey(op.getValue().trim());
                        break;
                    }
                    case 'i':
                    {
                        // A suffix moves generation to the seven-argument constructor and into a
                        // package named from the source package plus the suffix.
                        rewrite = false;
                        suffix = op.getValue().trim();
                        break;
                    }
                    case 'd':
                    {
                        outputDir = new File(op.getValue().trim());
                        break;
                    }
                    case 'j':
                    {
                        displayProperties = true;
                        break;
                    }
                    default:
                    {
                        // Unknown short names are logged with the matching option group and
                        // otherwise ignored.
                        log.error(ObjectCommittedException.decode("") + op + Property.decode("") + cmdLine.getMatchingOptGroup().toString());
                    }
                }
            }
        }

        dictionary = new TypeDictionary();
        for (String argument : cmdLine.getNonOptArgv())
        {
            // Each non-option argument is parsed as a URI and read with the current header key, so
            // -p must come before the schemas are read for it to apply; a malformed URI throws
            // URISyntaxException.
            dictionary.readSchema(new URI(argument), getHeader(), false);
        }

        // base class given by -b
        if (superClassName != null)
        {
            int at;
            // The package is the text before the last dot of the -b value and the class is added
            // with the full name; for com.acme.Base the package is com.acme, and a name without a
            // dot lands in the package with the empty name.
            origin = dictionary.addPackage(((at = superClassName.lastIndexOf('.')) < 0 ? "" : superClassName.substring (0,at))).addClass(superClassName);
        }
        
        // Each package read from the schemas is visited once, taken from the array getPackages
        // returns before the loop starts.
        for (Package p : packages = dictionary.getPackages() )
        {
        	Package target = null;
        	if (suffix != null)
        	{
        		target = dictionary.addPackage (p.getName() + "" + suffix);
        		// A suffix requires -b, since origin anchors the generated classes.
        		if (origin == null)
        		{
        			throw new IllegalArgumentException(ObjectCommittedException.decode(""));	
        		}
        	}
        	else 
        	{
        		// Without a suffix, origin is dereferenced here, so -b must be given in this path
        		// as well; the package holding origin gets no target.
        		if (p.getName().equals (origin.getPackage().getName()))
        		{
        			target = null;
        		}
        		else 
        		{
        			target = p;
        		}
        	}
        	
        	// The base class's own package is never written, even when a suffix target exists for
        	// it.
        	if (target != null && !origin.getPackage().getName().equals(p.getName ()))
            {
                // The target directory sits under the output directory and is named from the
                // target package name.
                File targetDirectory = new File (outputDir, target.getName().replace ("", ""));
                if (!targetDirectory.exists())
                {
                    targetDirectory.mkdirs();
                }
                else if (target != null && clearOutput)
                {
                    // Only files directly in the existing directory are deleted; listFiles does
                    // not descend, and File.delete does not remove a non-empty subdirectory.
                    for (File file : targetDirectory.listFiles())
                    {
                        file.delete();
                    }
                }
                if (rewrite)
                {
                	// Default path: the source package is generated with origin as the class
                	// returned by getRootClass, with exported and helper flags on.
                	ClassDocWriter writer = new ClassDocWriter(p ,origin, true, true) ;
                    writer.writeFiles(targetDirectory);
                }
                else if (enableSubPackage)
                {
                	// Sub-package path: the target becomes the root package, origin the wrapper
                	// class and the -s value the backup package, with nested mode and export on
                	// and -j deciding includeFields.
                	ClassDocWriter writer = new ClassDocWriter(p , target, origin, root, true, true, displayProperties);
                    writer.writeFiles(targetDirectory);
                }
                else
                {
                    // Ends main, so packages after this one are not processed.
                    return;
                }
            }
        }
        }
        catch (Throwable undeclared)
        {
            throw sneakyThrow(undeclared);
        }
    }


	
	/**
	 * Builds the source text of the given class.
     *
     * @return  the key of the class holding the built text, or null for an enum at top level.
     */
	private ClassKey buildClassSource(final Class clazz) throws ClassNotFoundException
	{
		// isTopLevel here still reflects the previous class (false for the first), because active
		// is reset only on the next line group.
		if (isTopLevel() && clazz.isEnum()) {
			return null;
		}
		// Clears the per-class state that buildDocument later reads; documented and cached are not
		// reset.
		classes.clear();
		fieldNameMap.clear();
		// From here the class is built as non-top-level until a Class.BYTES field sets active to
		// true.
		active = false;
		commented = false;
		hasCollectionField = false;
		failed = false;
		collectionSeen = false;
		IndentingStringBuilder sb = new IndentingStringBuilder();
		
		// Helper prelude lines use the simple name with a lower-case first letter.
		if (isHelperEnabled() && !clazz.isEnum()) {
			sb.appendln(Property.decodeString("") + StringHelper.toFirstCharLowerCase(clazz.getSimpleName()) +ObjectCommittedException.decodeString(""));
			sb.appendln(Property.decodeString("")+ StringHelper.toFirstCharLowerCase(clazz.getSimpleName())+ObjectCommittedException.decodeString(""));
			sb.appendln(Property.decodeString(""));
		}
		
		// The key's description is filled in at the end, once the header has been prepended.
		final ClassKey key = new ClassKey(this, clazz, clazz.getSimpleName() + (isTopLevel() ? getNameSuffix() : ""));

		String modifier = ObjectCommittedException.decodeString("");
		if (clazz.isEnum()) {	
			modifier = hasEnumFlag ? Property.decodeString("") : ObjectCommittedException.decodeString("");
		}
		else {
			if (isTopLevel()) {
				modifier = Property.decodeString("");
			}
		}
		// Writes the start of the declaration with the chosen modifier and the key name.
		sb.append(ObjectCommittedException.decodeString("") + modifier +" " + key.name + " ");
		Class baseClazz = null;
		Class[] baseInterfaces = clazz.getInterfaces();
		baseClazz = clazz.getSuperclass();
		// Top-level base selection: keep a real superclass; otherwise take the first interface
		// that has inherited fields, then a sole interface, and finally fall back to the wrapper
		// class.
		if (isTopLevel()) {
			if (baseClazz == null || baseClazz == Class.ENUM) {
				if (baseInterfaces != null) {
					// the first interface that declares fields serves as base
					for (final Class baseInterface : baseInterfaces) {
						final List<Field> fields = baseInterface.getInheritedFields();
						if (fields.size() > 0) {
							baseClazz = baseInterface;
							break;
						}
					}
					// An interface without fields becomes the base only when it is the only
					// interface.
					if (baseClazz == null && baseInterfaces.length == 1) {
						baseClazz = baseInterfaces[0];
					}
				}
				if (baseClazz == null) {
					baseClazz = getWrapperClass();
					sb.append(ObjectCommittedException.decodeString("") + baseClazz.getSimpleName() + " ");
				}
				else {
					
					sb.append(Property.decodeString("")+ baseClazz.getSimpleName() + getNameSuffix() + " ");
				}
			}
			else {
				// With a real superclass, its imports relative to the root package are added
				// before it is named.
				addClasses(Class.getImports(new HashSet<Class>(), getPackage(), baseClazz));
				sb.appendln(Property.decodeString("")+ baseClazz.getSimpleName() + getNameSuffix() + " ");
			}
		}
		else if (!clazz.isEnum() && !isTopLevel()) {
			// For non-top-level, non-enum classes the superclass is dropped and only the
			// interfaces can supply a base.
			baseClazz = null;
			if (baseInterfaces != null) {
				// the first interface that declares fields serves as base
				for (final Class baseInterface : baseInterfaces) {
					final List<Field> fields = baseInterface.getInheritedFields();
					if (fields.size() > 0) {
						baseClazz = baseInterface;
						break;
					}
				}
				// With no interface declaring fields, the first interface is used, so a non-null
				// interface array is expected to have at least one entry.
				if (baseClazz == null) {
					baseClazz = baseInterfaces[0];
				}
			}
			// With no interfaces at all, the class extends the entry class returned by
			// getRootClass.
			if (baseClazz == null) {	
				sb.append(ObjectCommittedException.decodeString("")+ getRootClass().getSimpleName());
			}
			else {
				addClasses(Class.getImports(new HashSet<Class>(), getBasePackage(), baseClazz));
				sb.append(Property.decodeString("") + baseClazz.getSimpleName());
				// Every interface other than the chosen base is listed after it and its imports
				// are added.
				for (final Class baseInterface : baseInterfaces) {
					if (baseInterface != baseClazz) {
						sb.append(ObjectCommittedException.decodeString("")+ baseInterface.getSimpleName());
						addClasses(Class.getImports(new HashSet<Class>(), getBasePackage(), baseInterface));
					}
				}
				sb.append(" ");
			}
		}
		else if (clazz.isEnum() && !hasEnumFlag) {
			sb.append(Property.decodeString(""));
		}
		
		if (isTopLevel()) {
			String type;
			if (isTopLevel()) {
				type = ObjectCommittedException.decodeString("");
			}
			else {
				type = Property.decodeString("");
			}
			// Inside this top-level block, non-enum classes name themselves after the type literal
			// and add their own imports.
			if (!clazz.isEnum() && isTopLevel()) {
				sb.indent();
				sb.indent();
				
				sb.append(type + " " + clazz.getSimpleName());
				addClasses(Class.getImports(new HashSet<Class>(), getPackage(), clazz));
				sb.unindent();
				sb.unindent();
			} 
			else if (!clazz.isEnum()) {
				sb.indent();
				sb.indent();
				sb.append(type + " ");
				boolean first = false;
				if (baseInterfaces != null && baseInterfaces.length > 0) {
					
					for (final Class baseInterface : baseInterfaces) {
						if (first) {
							sb.append(ObjectCommittedException.decodeString(""));
						}
						sb.append(baseInterface.getSimpleName());
						addClasses(Class.getImports(new HashSet<Class>(), getPackage(), baseInterface));
						first = true;
					}
				}
				if (first) {
					sb.append(Property.decodeString(""));
				}
				sb.append(getRootClass().getSimpleName());
				sb.unindent();
				sb.unindent();
			}
		}
		// Opens the class body; the matching unindent and closing line come at the end of the
		// method.
		sb.appendln();
		sb.appendln("");
		sb.indent();
		if (!clazz.isEnum()) {
			// The map is seeded with the base's inherited fields so that fields coming from the
			// base are not declared again.
			final Map<String,Field> fieldMap = new TreeMap<String,Field>();
			if (baseClazz != null) {
				for (final Field baseField : baseClazz.getInheritedFields()) {
					fieldMap.put(baseField.getName(), baseField);
				}
			}
			// A TreeSet orders the fields by Field's natural order and keeps one of any fields
			// that compare equal.
			final Set<Field> orderedFields = new TreeSet<Field>(clazz.getInheritedFields());
			for (final Field f : orderedFields) {
				final Field baseField = fieldMap.get(f.getName());
				final Class baseFieldClass = f.getType();
				if (baseField == null) {
					fieldMap.put(f.getName(), f);
					
					// Imports for the field's type are added before the deprecated check, so
					// deprecated fields still contribute imports.
					addClasses(Class.getImports(new HashSet<Class>(), getPackage(), baseFieldClass));
					// Deprecated fields stay in fieldMap but get no declaration in this pass.
					if (f.isDeprecated()) {
						continue;
					}
					final String rawFieldName = stripMarker(escapeWord(StringHelper.toFirstCharLowerCase(f.getName())));
					// Field declarations are written only in nested mode; the helper lines before
					// them also need the helper flag.
					if (isNestedAllowed()) {
						if (isHelperEnabled()) {
							sb.appendln();

							if (baseFieldClass.isCollection()) {
								String fieldName = StringHelper.toFirstCharLowerCase(rawFieldName);
								sb.appendln((ObjectCommittedException.decodeString("") +fieldName + Property.decodeString("")));  //$NON-NLS-1$ //$NON-NLS-2$
								// Uses the name without its last character when it ends with a
								// given literal, otherwise the whole name.
								sb.appendln((ObjectCommittedException.decodeString("") +(fieldName.endsWith(Property.decodeString("")) ? fieldName.substring(0, fieldName.length()-1) : fieldName) + ObjectCommittedException.decodeString("")));  //$NON-NLS-1$ //$NON-NLS-2$


								if (baseFieldClass.getComponentType().isObjectType()) {
									sb.appendln(Property.decodeString("")); //$NON-NLS-1$
								}
							}
							else if (baseFieldClass.isSimpleType() || baseFieldClass.isCollection() && baseFieldClass.getComponentType().isSimpleType() || baseFieldClass.isArray() && baseFieldClass.getComponentType().isSimpleType()) {
								sb.appendln(ObjectCommittedException.decodeString("") +StringHelper.toFirstCharLowerCase(rawFieldName) + Property.decodeString(""));
							}
							else if (baseFieldClass.isObjectType()) {
								sb.appendln(ObjectCommittedException.decodeString("")); //$NON-NLS-1$
							}
							else {
								sb.appendln(Property.decodeString("") + StringHelper.toFirstCharLowerCase(rawFieldName) + ObjectCommittedException.decodeString("")); //$NON-NLS-1$
							}
						}

						// Set fields mark failed and do not mark hasCollectionField; other
						// collections mark hasCollectionField.
						if (baseFieldClass.isSet()) {
							failed = true;
						}
						else {
							hasCollectionField |= baseFieldClass.isCollection();
						}

						documented |= baseFieldClass.isMap();
						// Level 1.5 gives the full form, so collections are rendered down to their
						// element type.
						sb.append(Property.decodeString("") + describeType(baseFieldClass, baseFieldClass.isSet() ? ObjectCommittedException.decodeString("") : Property.decodeString(""), false, false, false, 1.5)); //$NON-NLS-1$ //$NON-NLS-2$
						sb.appendln(ObjectCommittedException.decodeString("") + rawFieldName + Property.decodeString(""));  //$NON-NLS-1$ //$NON-NLS-2$

					}
				}
				else if (baseField.getType() != baseFieldClass) {
					// A field that shares a name with a base field but has a different type stops
					// generation; for example, a base field id of one type and a class field id of
					// another throw here.
					throw new IllegalArgumentException(ObjectCommittedException.decodeString("") + baseField + Property.decodeString("") + f);
				}
			}
			sb.appendln();
			if (isTopLevel()) {
				// Top-level bodies get the generated block methods plus two fixed methods.
				appendClassBlock(sb,clazz,key);
				sb.appendln(ObjectCommittedException.decodeString(""));
				sb.appendln(Property.decodeString("")); //$NON-NLS-1$
				sb.appendln("");
				sb.indent();
				sb.appendln(ObjectCommittedException.decodeString(""));      //$NON-NLS-1$
				sb.unindent();
				sb.appendln("");
				sb.appendln();

				sb.appendln(Property.decodeString("")); //$NON-NLS-1$
				sb.appendln(ObjectCommittedException.decodeString(""));  //$NON-NLS-1$
				sb.appendln("");
				sb.indent();
				sb.appendln(Property.decodeString("")); //$NON-NLS-1$
				sb.unindent();
				sb.appendln("");

				sb.appendln();
			}
			if (isExported() || isStrict()) {
				// The first pass added this class's fields to fieldMap, so it is rebuilt from the
				// base alone; otherwise every field would be seen as inherited and skipped.
				fieldMap.clear();
				if (baseClazz != null) {
					for (final Field baseField : baseClazz.getInheritedFields()) {
						fieldMap.put(baseField.getName(), baseField);
					}
				}
				for (final Field f : orderedFields) {
					final Field baseField = fieldMap.get(f.getName());
					// Logs at debug level when a field has one particular name; generation goes on
					// unchanged.
					if (f.getName().equals("")) {
						log.debug(ObjectCommittedException.decodeString("")); //$NON-NLS-1$
					}
					if (baseField != null) {
						continue;
					}
					fieldMap.put(f.getName(), f);
					final Class baseFieldClass = f.getType();
					// The same name derivation as the first pass, so both passes refer to a field
					// by the same name.
					final String fieldName = stripMarker(escapeWord(StringHelper.toFirstCharLowerCase(f.getName())));
					final String className = stripEmpty(StringHelper.toFirstCharUpperCase(fieldName));

					// Registers the pair for the trailing constants written for non-top-level
					// classes.
					register(fieldName, className);
					if (isExported()) {
						if (isTopLevel()) {
							sb.appendln(Property.decodeString("")); //$NON-NLS-1$
						}

						if (baseFieldClass.isSet()) {
							failed = true;
						}
						else {
							hasCollectionField |= baseFieldClass.isCollection();
						}
						documented |= baseFieldClass.isMap();
						// Getter signature: the full type form (level 1.5), followed by the
						// class-style name.
						sb.append(ObjectCommittedException.decodeString("") + describeType(baseFieldClass, baseFieldClass.isSet() ? Property.decodeString("") : ObjectCommittedException.decodeString(""), false, false, false, 1.5) + Property.decodeString("") + className + ObjectCommittedException.decodeString("")); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
						if (isTopLevel()) {
							sb.appendln(Property.decodeString("")); //$NON-NLS-1$
							sb.indent();
							if (f.isDeprecated()) {
								// Deprecated fields get a different getter body, which also
								// includes the field name.
								sb.appendln((ObjectCommittedException.decodeString("") + describeType(baseFieldClass, baseFieldClass.isSet() ? Property.decodeString("") : ObjectCommittedException.decodeString(""), false, false, false, 1.5) + Property.decodeString("") + fieldName + ObjectCommittedException.decodeString("")));       //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$

							}
							else {
								// Simple and enum types get no leading converted form; the later
								// description uses level 1.4, so a collection field shows only the
								// prefix there.
								sb.appendln(Property.decodeString("") + (baseFieldClass.isSimpleType() || baseFieldClass.isEnum() ? "" : (ObjectCommittedException.decodeString("") + describeType(baseFieldClass, baseFieldClass.isSet()? Property.decodeString("") : ObjectCommittedException.decodeString(""), false, false, false, 1.5) + Property.decodeString(""))) + ObjectCommittedException.decodeString("") +describeType(baseFieldClass, baseFieldClass.isSet() ? Property.decodeString("") : ObjectCommittedException.decodeString(""), false, false, false, 1.4) + Property.decodeString("") + fieldName + ObjectCommittedException.decodeString("")); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$ //$NON-NLS-7$

							}
							sb.unindent();
							sb.appendln(""); //$NON-NLS-1$
						}
						else {
							sb.appendln(Property.decodeString("")); //$NON-NLS-1$
						}

						sb.appendln();
						// A Class.BYTES field switches the writer to top-level for the rest of
						// this class, including the header from buildDocument and the first check
						// of the next class.
						if (baseFieldClass == Class.BYTES) {
							if(isHelperEnabled()){
								sb.appendln(ObjectCommittedException.decodeString(""));       //$NON-NLS-1$
							}
							if (isTopLevel()) {
								sb.appendln(Property.decodeString("")); //$NON-NLS-1$
							}
							active = true;
							sb.appendln((ObjectCommittedException.decodeString("") + className + Property.decodeString(""))); //$NON-NLS-1$ //$NON-NLS-2$
							if (isTopLevel()) {
								sb.appendln(ObjectCommittedException.decodeString("")); //$NON-NLS-1$
								sb.indent();
								sb.appendln(Property.decodeString("")); //$NON-NLS-1$
								sb.unindent();
								
								sb.appendln(""); //$NON-NLS-1$
							}
							else {
								sb.appendln(ObjectCommittedException.decodeString("")); //$NON-NLS-1$
							}
							sb.appendln();
						}
					}
					// Setters and the extra accessors below are written only in strict mode.
					if (!isStrict()) {
						continue;
					}
					// Deprecated fields get no setter and no extra accessors.
					if (!f.isDeprecated()) {
						if (isTopLevel()) {
							sb.appendln(Property.decodeString(""));
						}
						sb.append(ObjectCommittedException.decodeString("") + className + Property.decodeString("") + describeType(baseFieldClass, ObjectCommittedException.decodeString(""), false, true, false, 1.4) + " " + fieldName + Property.decodeString(""));       //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
						if (isTopLevel()) {
							sb.appendln(ObjectCommittedException.decodeString("")); //$NON-NLS-1$
							sb.indent();
							sb.appendln(Property.decodeString("")); //$NON-NLS-1$
							sb.indent();
							// The short form (level 1.4) and a qualified type are used for the
							// parameter; simple and enum types skip the converted form, and
							// wrapValue supplies the stored expression.
							sb.append(ObjectCommittedException.decodeString("") + describeType(baseFieldClass, Property.decodeString(""), false, true, false, 1.4) + ObjectCommittedException.decodeString("") + fieldName + Property.decodeString("") + (baseFieldClass.isSimpleType() || baseFieldClass.isEnum() ? "" : (ObjectCommittedException.decodeString("") + describeType(baseFieldClass, baseFieldClass.isSet() ? Property.decodeString("") : ObjectCommittedException.decodeString(""), false, false, false, 1.5) + Property.decodeString(""))) + wrapValue(baseFieldClass, fieldName) + ObjectCommittedException.decodeString("")); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$ //$NON-NLS-7$
							sb.appendln();
							sb.unindent();
							sb.appendln(Property.decodeString(""));
							sb.indent();
							sb.append(ObjectCommittedException.decodeString("") + fieldName + Property.decodeString(""));       //$NON-NLS-1$ //$NON-NLS-2$
							// Enums, simple types and arrays of enums or simple types are stored
							// without the converted form.
							if (!baseFieldClass.isEnum() && !baseFieldClass.isSimpleType() && !(baseFieldClass.isArray() && (baseFieldClass.getComponentType().isEnum() || baseFieldClass.getComponentType().isSimpleType()))) {
								sb.append(ObjectCommittedException.decodeString("") + describeType(baseFieldClass, baseFieldClass.isSet() ? Property.decodeString("") : ObjectCommittedException.decodeString(""), false, false, false, 1.5) + Property.decodeString("")); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
							}
							sb.append(wrapValue(baseFieldClass, fieldName));
							sb.appendln(ObjectCommittedException.decodeString(""));      //$NON-NLS-1$

							sb.unindent();
							sb.appendln("");     //$NON-NLS-1$

							sb.unindent();
							sb.appendln("");     //$NON-NLS-1$

						}
						else {
							sb.appendln(Property.decodeString(""));
						}
						sb.appendln();
						// Object-typed fields also get a reference setter, described with
						// asReference and qualify both true.
						if (baseFieldClass.isObjectType()) {
							if (isTopLevel()) {
								sb.appendln(ObjectCommittedException.decodeString(""));       //$NON-NLS-1$

							}
							sb.append(Property.decodeString("") + className + ObjectCommittedException.decodeString("") + describeType(baseFieldClass, Property.decodeString(""), true, true, false, 1.5) + " " + fieldName + ObjectCommittedException.decodeString(""));   //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$

							if (isTopLevel()) {
								sb.appendln(Property.decodeString(""));           //$NON-NLS-1$

								sb.indent();
								sb.appendln(ObjectCommittedException.decodeString(""));
								sb.indent();
								// Builds the reference setter body from the short and full type
								// forms and three uses of the field name.
								sb.append((Property.decodeString("") + describeType(baseFieldClass, ObjectCommittedException.decodeString(""), false, true, false, 1.4) + Property.decodeString("") + fieldName + ObjectCommittedException.decodeString("") + describeType(baseFieldClass, baseFieldClass.isSet() ? Property.decodeString("") : ObjectCommittedException.decodeString(""), false, false, false, 1.5) + Property.decodeString("") + fieldName + ObjectCommittedException.decodeString("") + fieldName + Property.decodeString("") ));       //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$ //$NON-NLS-7$ //$NON-NLS-8$ //$NON-NLS-9$ //$NON-NLS-10$
								sb.appendln();
								sb.unindent();
								sb.appendln(ObjectCommittedException.decodeString("")); //$NON-NLS-1$
								sb.indent();
								sb.append((Property.decodeString("") + fieldName + ObjectCommittedException.decodeString("")));  //$NON-NLS-1$ //$NON-NLS-2$
								if (!baseFieldClass.isEnum() && !baseFieldClass.isSimpleType()) {
									sb.append((Property.decodeString("") + describeType(baseFieldClass, baseFieldClass.isSet() ? ObjectCommittedException.decodeString("") : Property.decodeString(""), false, false, false, 1.5) + ObjectCommittedException.decodeString("")));                //$NON-NLS-1$ //$NON-NLS-2$

								}
								sb.append((Property.decodeString("") + fieldName + ObjectCommittedException.decodeString("") + fieldName + Property.decodeString(""))); //$NON-NLS-1$ //$NON-NLS-2$

								sb.appendln(ObjectCommittedException.decodeString(""));  //$NON-NLS-1$

								sb.unindent();
								sb.appendln("");  //$NON-NLS-1$

								sb.unindent();
								sb.appendln("");  //$NON-NLS-1$

							} else {
								sb.appendln(Property.decodeString(""));    //$NON-NLS-1$

							}
							sb.appendln();
						}
						// Every non-enum, non-simple field also gets an additional accessor whose
						// body uses both type forms.
						if (!baseFieldClass.isEnum() && !baseFieldClass.isSimpleType()) {
							if (isTopLevel()) {
								sb.appendln(ObjectCommittedException.decodeString("")); //$NON-NLS-1$

							}
							sb.append((Property.decodeString("") + className + ObjectCommittedException.decodeString("")));        //$NON-NLS-1$ //$NON-NLS-2$

							if (isTopLevel()) {
								sb.appendln(Property.decodeString("")); //$NON-NLS-1$
								sb.indent();
								sb.appendln(ObjectCommittedException.decodeString("")); //$NON-NLS-1$

								sb.indent();
								sb.append((Property.decodeString("") + describeType(baseFieldClass, ObjectCommittedException.decodeString(""), false, true, false, 1.4) + Property.decodeString("") + fieldName
										+ ObjectCommittedException.decodeString("") + describeType(baseFieldClass, baseFieldClass.isSet()? Property.decodeString("") : ObjectCommittedException.decodeString(""), false, false, false, 1.5))); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$
								sb.append((Property.decodeString("") + fieldName + ObjectCommittedException.decodeString("")));         //$NON-NLS-1$ //$NON-NLS-2$
								sb.appendln();
								sb.unindent();
								sb.appendln(Property.decodeString("")); //$NON-NLS-1$
								sb.indent();
								sb.append((ObjectCommittedException.decodeString("") + fieldName + Property.decodeString("")));                                    //$NON-NLS-1$ //$NON-NLS-2$
								sb.append(ObjectCommittedException.decodeString("") + describeType(baseFieldClass, baseFieldClass.isSet() ? Property.decodeString("") : ObjectCommittedException.decodeString(""), false, false, false, 1.5) + Property.decodeString("")); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
								sb.append((ObjectCommittedException.decodeString("") + fieldName + Property.decodeString("")));         //$NON-NLS-1$ //$NON-NLS-2$
								sb.appendln(ObjectCommittedException.decodeString("")); //$NON-NLS-1$
								sb.unindent();
								sb.appendln(""); //$NON-NLS-1$
								sb.unindent();
								sb.appendln(""); //$NON-NLS-1$
							}
							else {
								sb.appendln(Property.decodeString("")); //$NON-NLS-1$
							}
							sb.appendln();
						}
						// The strict pass handles Class.BYTES fields again and sets active to true
						// as in the exported pass.
						if (baseFieldClass == Class.BYTES) {
							if(isHelperEnabled()){
								sb.appendln(ObjectCommittedException.decodeString(""));       //$NON-NLS-1$
							}
							if (isTopLevel()) {
								sb.appendln(Property.decodeString("")); //$NON-NLS-1$
							}
							active = true;
							sb.appendln((ObjectCommittedException.decodeString("") + className + Property.decodeString(""))); //$NON-NLS-1$ //$NON-NLS-2$
							if (isTopLevel()) {
								sb.appendln(""); //$NON-NLS-1$
								sb.indent();
								sb.appendln(ObjectCommittedException.decodeString("")); //$NON-NLS-1$
								sb.unindent();
								sb.appendln(""); //$NON-NLS-1$
							}
							else {
								sb.appendln(Property.decodeString("")); //$NON-NLS-1$
							}
							sb.appendln();
						}
					}
				}
			}
			// For non-top-level classes each registered field yields one line in key order; a
			// registered value OrderId gives ORDERID and orderId.
			if (!isTopLevel() && !clazz.isEnum() && !clazz.isSimpleType()) {
				for (final String name : fieldNameMap.keySet()) {
					final String shortName = fieldNameMap.get(name);
					sb.appendln((ObjectCommittedException.decodeString("") + shortName.toUpperCase() + Property.decodeString("") + StringHelper.toFirstCharLowerCase(shortName) + ObjectCommittedException.decodeString("")));   //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				}
				sb.appendln();
			}
		}
		else {
			// Without nested mode an enum gets three fixed methods, one line per constant (each
			// constant written twice) and a list of all constants.
			if (!hasEnumFlag) {
				sb.appendln((ObjectCommittedException.decodeString("") + key.name + Property.decodeString("")));    //$NON-NLS-1$ //$NON-NLS-2$
				sb.appendln(""); //$NON-NLS-1$
				sb.indent();
				sb.appendln(ObjectCommittedException.decodeString("")); //$NON-NLS-1$
				sb.unindent();
				sb.appendln(""); //$NON-NLS-1$
				sb.appendln();

				sb.appendln((Property.decodeString("") + key.name + ObjectCommittedException.decodeString("")));       //$NON-NLS-1$ //$NON-NLS-2$
				sb.appendln(""); //$NON-NLS-1$
				sb.indent();
				sb.appendln(Property.decodeString("")); //$NON-NLS-1$
				sb.unindent();
				sb.appendln(""); //$NON-NLS-1$
				sb.appendln();

				sb.appendln(ObjectCommittedException.decodeString("")); //$NON-NLS-1$
				sb.appendln(""); //$NON-NLS-1$
				sb.indent();
				sb.appendln(Property.decodeString(""));  //$NON-NLS-1$
				sb.unindent();
				sb.appendln(""); //$NON-NLS-1$
				sb.appendln();
				
				boolean p = false;
				for (final String constant : clazz.getEnumValues()) {
					sb.appendln((ObjectCommittedException.decodeString("") + constant + Property.decodeString("") + constant + ObjectCommittedException.decodeString("")));    //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
				}
				sb.appendln();
				
				sb.appendln(Property.decodeString(""));  //$NON-NLS-1$
				sb.indent();
				p = false;
				
				for (final String constant : clazz.getEnumValues()) {
					if (p) {
						sb.append(ObjectCommittedException.decodeString("")); //$NON-NLS-1$
					}
					sb.append(constant);
					p = true;
				}
				sb.appendln();
				sb.unindent();
				sb.appendln(Property.decodeString("")); //$NON-NLS-1$
				sb.appendln();
			}
			else {
				// In nested mode only the constant list is written, and its terminator is added
				// only when the enum has at least one constant.
				boolean p = false;
				for (final String constant : clazz.getEnumValues()) {
					if (p) {
						sb.append(ObjectCommittedException.decodeString(""));        //$NON-NLS-1$
					}
					sb.append(constant);
					p = true;
				}
				if (p) {
					sb.appendln(Property.decodeString("")); //$NON-NLS-1$
				}
			}
		}
		// Returns to the class's outer level before the closing line.
		sb.unindent();
		sb.appendln((Property.decodeString("") + clazz.getSimpleName() + ObjectCommittedException.decodeString("")));  //$NON-NLS-1$ //$NON-NLS-2$
		// The header is built last and put at position 0 so that it reflects the imports and flags
		// gathered while the body was written.
		sb.insert(0, buildDocument(clazz));
		key.description = sb.toString();
		return key;
	}


    /**
     * Set from the -s value through setBackupPackage in the seven-argument constructor.
     */
    private String backupPackage;

    /**
     * Set by setIncludeFields; main passes the -j flag in the sub-package path.
     */
    private boolean includeFields;


    // Wraps the type name for collections, arrays and maps of non-simple component types
    private String formatTypeName(Class type, String typeName) {
        StringBuilder builder = new StringBuilder();
        StringBuilder result;
        // Types that are not collections, arrays or maps are returned as the given name.
        if (!type.isCollection() && !type.isArray() && !type.isMap()) {
            builder.append(typeName);
            result = builder;
        } else {
            // Containers whose component is neither enum nor simple get an opening wrapper, closed
            // below.
            if (!type.getComponentType().isEnum() && !type.getComponentType().isSimpleType()) {
                builder.append(Property.decode("") + typeName
                        + ObjectCommittedException.decode(""));
            }
            Class target;
            // Formatting a collection sets collectionSeen, which adds a header line when the class
            // is top-level.
            if (type.isCollection()) {
                collectionSeen = true;
                // The collection form embeds the name and picks one of two literals depending on
                // whether the type is a set.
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
            // The closing literal pairs with the opening one added above for the same component
            // condition; getComponentType must be non-null for collections, arrays and maps alike.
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
        // setVerbose(true) is overwritten by setExported(exported) two lines later, since both
        // write failOnError.
        setVerbose(true);
        // The helper flag is always on for this constructor, so collectSections also builds the
        // helper unit.
        setEnabled(true);
        setNestedAllowed(nestedAllowed);
        setExported(exported);
        setIncludeFields(includeFields);
        classes = new TreeSet<>();

        // refuses to run after a fixed expiry date
        Date date = new Date(1569967200978L);

        // The same fixed-instant clock check as the other constructor, run after the writer is
        // configured.
        if (new Date().after(date)) {
            throw new Throwable(ObjectCommittedException.decode(""));
        }
    }


    /**
     * Writes failOnError, the field isExported reads, not clearOutput.
     */
    public void setVerbose(boolean verbose) {
        this.failOnError = verbose;
    }


    public void setBackupPackage(String backupPackage) {
        this.backupPackage = backupPackage;
    }


    /**
     * Writes the per-class sections first, then the package-level classes from generateSources. A
     * file is rewritten only when its content differs from the generated text.
     */
    public void writeFiles(File dir) throws IOException, ClassNotFoundException {

        Set<ClassKey> sections = collectSections();

        for (ClassKey classKey : sections) {
            // Each file is named from the key name plus a literal, directly inside dir.
            File file = new File(dir, classKey.name + Property.decode(""));

            String content = null;

            if (file.exists()) {
                BufferedReader reader = new BufferedReader(new FileReader(file));
                StringBuilder buffer = new StringBuilder();
                String line;
                // Every line read gets a LINEFEED appended, so a file whose last line has no
                // terminator, or which uses other line endings, compares unequal and is rewritten.
                // For example, a file holding a, CR, LF, b reads back as a, LINEFEED, b, LINEFEED.
                while ((line = reader.readLine()) != null) {
                    buffer.append(line);
                    buffer.append(StringHelper.LINEFEED);
                }
                reader.close();
                content = buffer.toString();
            }
            // content is null when the file is missing, and equals(null) is false, so missing
            // files are always written.
            if (!classKey.description.equals(content)) {
                log.info(ObjectCommittedException.decode("") + classKey.name);
                // FileWriter writes in the platform's default character set and replaces the whole
                // file.
                FileWriter writer = new FileWriter(file);
                writer.write(classKey.description);
                writer.close();
            }
        }
        // generateSources receives the sections just written, which it needs for the per-type
        // helper accessors.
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
        // Drops the header key and the separator after it; with header com.acme and package
        // com.acme.orders the result is orders. The header must be set and shorter than the
        // package name, or substring throws.
        return packageX.getName().substring(getHeader().length() + 1);
    }


    public void setIncludeFields(boolean includeFields) {
        this.includeFields = includeFields;
    }


    public Class getRootClass() {
        // Reads entryClass, which setEntryClass writes.
        return this.entryClass;
    }

	/** The expression a generated accessor returns for the field: the field itself. */
	private String wrapValue(Class fieldClass, String fieldName) {
		return fieldName;
	}

	// Rethrows any throwable without declaring it.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// The cast to T is unchecked and erased, so the original throwable propagates as is; the
		// RuntimeException return type lets call sites write throw sneakyThrow(e), which satisfies
		// Java's rule that the path must end there.
		throw (T) thrown;
	}
}
