/*
 * Writes a schema text file from the package model held in the inherited pack field. write() opens
 * one file, named from filePrefix, in the output directory and fills it in a fixed order: a
 * header, select types with their implementors, the remaining defined types, then entity classes
 * with their fields. Built-in classes are filtered out at each stage. Every emitted name passes
 * through StringHelper.toSegmentedLowerCase, and some pass through escapeKeyword, which checks
 * against the parser's keyword list. Set the prefix and header before calling write(), because
 * both are read while the file is produced.
 */
package org.bradetia.jdict.exp.writer;

import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;
import java.time.Year;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Optional;
import java.util.Set;
import java.util.stream.Collectors;

import lombok.SneakyThrows;
import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.tuple.ImmutablePair;
import org.apache.log4j.Logger;
import org.bradetia.dataset.StringDecoder;
import org.bradetia.jdict.Field;
import org.bradetia.jdict.exp.ExpParser;
import org.bradetia.util.CollectionsHelper;
import org.bradetia.util.StringHelper;
import org.bradetia.util.StringHelper.RELATIVE_POSITION;
import org.bradetia.util.conv.URLnameMapper;

public class ExpSchemaWriter extends ExpWriter {
    private static final Logger logger = Logger.getLogger(ExpSchemaWriter.class);
    /**
     * Fixed-size list view over ExpParser.KEYWORDS, shared by all instances; escapeKeyword scans
     * all of it on each call.
     */
    public static List<String> keywords = Arrays.asList(ExpParser.KEYWORDS);

    private String filePrefix = "";
    private String header = "";
    /**
     * Placed before every field name and again after the name separator in writeField.
     */
    String indent = "    ";

    @SneakyThrows
    public ExpSchemaWriter() {
        // refuses to run after a fixed expiry date
        Date expiry = new Date(1569967200978L);
        if (new Date().after(expiry)) {
            throw new Throwable(StringDecoder.decode(""));
        }
    }

    public void setFilePrefix(String prefix) {
        filePrefix = prefix;
    }
    public String getFilePrefix() {
        return filePrefix;
    }
    public String getHeader() {
        return header;
    }

    public void setHeader(String header) {
        this.header = header;
    }

    @Override
    public void write() throws IOException {
        // The pack comes from the superclass and must be set before write(); otherwise this throws
        // before any file is created.
        if (pack == null) {
            throw new IllegalStateException(URLnameMapper.decodeString(""));
        }
        // Try-with-resources closes the writer even when a step below throws, so a partly written
        // file is still released.
        try (PrintWriter out = new PrintWriter(new File(getOutputDirectory(),
                                             filePrefix + StringDecoder.decode(""))))
        {
            writeHeader(out);
            out.println(URLnameMapper.decodeString("") + filePrefix + StringDecoder.decode(""));
            out.println();

            // Only select types are collected first, because the next line uses this list to
            // exclude them from the defined types.
            List<org.bradetia.jdict.Class> selectTypes = getSelectTypes().stream().filter(x -> !pack.isBuiltIn(x)).collect(Collectors.toList());
            // A type that is both defined and a select type is written once, as a select type.
            List<org.bradetia.jdict.Class> definedTypes = getDefinedTypes().stream().filter(x -> !selectTypes.contains(x)).filter(x -> !pack.isBuiltIn(x)).collect(Collectors.toList());
            List<org.bradetia.jdict.Class> entityClasses = getEntityClasses().stream().filter(x -> !pack.isBuiltIn(x)).collect(Collectors.toList());

            // The output order is select types, then defined types, then entities; within each
            // group the order is that of the getter's list.
            selectTypes.forEach(x -> writeImplementors(x, out));
            definedTypes.forEach(x -> writeTypeDefinition(x, out));
            entityClasses.forEach(x -> writeClass(x, out));

            out.println();
            out.println(URLnameMapper.decodeString(""));
        }
    }

    private void writeImplementors(org.bradetia.jdict.Class type, PrintWriter out) {
        if (type.getDocumentation() != null &&
            type.getDocumentation().trim().length() > 0)
        {
            writeComment(type.getDocumentation().trim(), out, false);
        }
        // escape keywords?
        String declaration = getTypeKeyword() + " " +
                             StringHelper.toSegmentedLowerCase(type.getSimpleName(), "") + StringDecoder.decode("");
        // Each implementor's segmented lower-case name is appended with its separator, in the
        // order getImplementors returns them.
        for (org.bradetia.jdict.Class t : type.getImplementors()) {
            declaration += StringHelper.toSegmentedLowerCase(t.getSimpleName(), "") + URLnameMapper.decodeString("");
        }
        // The last two characters of the accumulated declaration are cut before the closing text
        // is added.
        out .println(declaration.substring(0, declaration.length()-2) + StringDecoder.decode(""));
        out .println(URLnameMapper.decodeString("") + getTypeKeyword() + StringDecoder.decode(""));
        out.println();
    }

    /**
     * The result is one line for the field: the indent, the escaped name, a separator, the indent
     * again, then the type expression.
     */
    private void writeField(Field field, PrintWriter out) {
        if (field.getDocumentation() != null &&
            field.getDocumentation().trim().length() > 0)
        {
            writeComment(field.getDocumentation().trim(), out, true);
        }
        // escape keywords?
        String line = indent + escapeKeyword(StringHelper.toSegmentedLowerCase(field.getName(), "")) + StringDecoder.decode("") + indent;

        // get field type
        org.bradetia.jdict.Class type = field.getType();
        String typeString = "";

        // The optional marker goes first, so it precedes any collection or array wrappers.
        if (field.isOptional()) {
            typeString += URLnameMapper.decodeString("");
        }
        // Each loop pass unwraps one container layer through getComponentType. For example, a list
        // of arrays of X takes two passes (collection, then array), and X is written afterwards. A
        // type that is both a collection and an array adds both parts in one pass.
        while (type.isCollection() || type.isArray()) {
            if (type.isCollection()) {
                // todo properties ? 
                typeString += getCollectionType(type);
            }
            if (type.isArray()) {
                typeString += StringDecoder.decode("");
            }
            typeString += URLnameMapper.decodeString("");
            type = type.getComponentType();
        }

        // Built-in element types are upper-cased and then run through mapTypeName; other types
        // keep the segmented lower-case name.
        if (isBuiltIn(type)) {
            typeString += mapTypeName(StringHelper.toSegmentedLowerCase(type.getSimpleName(), "").toUpperCase()) + StringDecoder.decode("");
        } else {
            typeString += StringHelper.toSegmentedLowerCase(type.getSimpleName(), "") + URLnameMapper.decodeString("");
        }
        out.println(line + typeString);
    }

    /**
     * Write the entity type, supertype and attributes.
     */
    private void writeClass(org.bradetia.jdict.Class type, PrintWriter out) {
        if (type.getDocumentation() != null &&
            type.getDocumentation().trim().length() > 0)
        {
            writeComment(type.getDocumentation().trim(), out, false);
        }
        String line = getEntityKeyword() + " " + StringHelper.toSegmentedLowerCase(type.getSimpleName(), "");

        // collect superclass and interfaces as supertypes
        Set<org.bradetia.jdict.Class> supertypes = new HashSet<>();
        // getSuperclass may return null; the HashSet accepts it, and the null is removed below.
        supertypes.add(type.getSuperclass());
        if (type.getInterfaces() != null && type.getInterfaces().length > 0) {
            supertypes.addAll(Arrays.asList(type.getInterfaces()));
        }
        if (type.isAbstract()) {
            line += StringDecoder.decode("");
        }
        supertypes.remove(null);
        // The supertype list is iterated from a HashSet, so its order follows hashing, not
        // declaration order.
        if (! supertypes.isEmpty()) {
            line += URLnameMapper.decodeString("");
            for (org.bradetia.jdict.Class supertype: supertypes) {
                line += StringHelper.toSegmentedLowerCase(supertype.getSimpleName(), "") +  StringDecoder.decode("");
            }
            line = line.substring(0, line.length()-2) + URLnameMapper.decodeString("");
        }
        out.println(line + StringDecoder.decode(""));
        // Non-deprecated fields are written in declaration order. Deprecated ones are held back
        // and written after a separator line, in HashSet order.
        if (type.getFields() != null && type.getFields().length > 0) {
            Set<Field> deprecatedFields = new HashSet<>();
            for (Field field: type.getFields()) {
                if (! field.isDeprecated()) {
                    writeField(field, out);
                } else {
                    deprecatedFields.add(field);
                }
            }
            if (! deprecatedFields.isEmpty()) {
                out.println(URLnameMapper.decodeString(""));
                for (Field field: deprecatedFields) {
                    writeField(field, out);
                }
            }
        }
        out.println(StringDecoder.decode("") + getEntityKeyword() + URLnameMapper.decodeString(""));
        out.println();
    }

    private void writeTypeDefinition(org.bradetia.jdict.Class type, PrintWriter out) {
        if (type.getDocumentation() != null &&
            type.getDocumentation().trim().length() > 0)
        {
            writeComment(type.getDocumentation().trim(), out, false);
        }

        String line = getTypeKeyword() + " " +
                      escapeKeyword(StringHelper.toSegmentedLowerCase(type.getSimpleName(), "")) + StringDecoder.decode("");
        // Enum values are lower-cased and escaped, then reflowed to a width of 120, starting at
        // the current line length so that wrapped lines align.
        if (type.isEnum()) {
            line += URLnameMapper.decodeString("");
            String enumValues = "";
            if (type.getEnumValues() != null) {
                for (String value: type.getEnumValues()) {
                    enumValues += escapeKeyword(value.toLowerCase()) + StringDecoder.decode("");
                }
            }
            line += StringHelper.formatStringAsBlock(enumValues, 120, " ", Optional.empty(), Optional.of(2),
                                                     Optional.of(line.length()), Optional.empty()).substring(2);
            out.println(line.substring(0, line.length()-1) + URLnameMapper.decodeString(""));
        } else { // a simple type: set type
            String typeName = null;
            // A type with exactly one field that matches the name check is treated as a wrapper,
            // and its declared type is taken from that field's type.
            if (type.getFields() != null && type.getFields().length == 1 && type.getFields()[0].getName().equals("") ) {
                try  {
                    typeName = type.getFields()[0].getType().getSimpleName();
                } catch (NullPointerException e) {
                    // no usable field type; fall back to the type's own name
                }
            }
            if (typeName == null) {
                typeName = type.getSimpleName();
            }
            // todo, inject mapping file
            line += getTypeIdentifier(typeName).toUpperCase() + StringDecoder.decode("");
            out.println(line);
        }
        out.println(URLnameMapper.decodeString("") + getTypeKeyword() + StringDecoder.decode(""));
        out.println();
    }

    private void writeHeader(PrintWriter out) {
        out .println(StringDecoder.decode("") + header);
        out.println(URLnameMapper.decodeString(""));
        // Year.now() uses the system clock, so the header text varies with the year the file is
        // written.
        out.println(StringDecoder.decode("") + Year.now() + URLnameMapper.decodeString(""));
        out.println(StringDecoder.decode(""));
        out.println(URLnameMapper.decodeString(""));
        out.println(StringDecoder.decode(""));
        out.println(URLnameMapper.decodeString(""));
        out.println(StringDecoder.decode(""));
        out.println(URLnameMapper.decodeString(""));
        out.println(StringDecoder.decode(""));
        out.println(URLnameMapper.decodeString(""));
        out.println();
    }

    /**
     * Put comments into format with a reasonable max
     * number of characters to break across lines.
     */
    private void writeComment(String comment, PrintWriter out,boolean isInline)
    {
        Set<ImmutablePair<String,RELATIVE_POSITION>> replaces = CollectionsHelper.newSet(
         new ImmutablePair<>(URLnameMapper.decodeString(""), RELATIVE_POSITION.BEFORE),
         new ImmutablePair<>(StringDecoder.decode(""),       RELATIVE_POSITION.AND),
         new ImmutablePair<>(URLnameMapper.decodeString(""), RELATIVE_POSITION.BEFORE),
         new ImmutablePair<>(StringDecoder.decode(""),       RELATIVE_POSITION.BEFORE),
         new ImmutablePair<>(URLnameMapper.decodeString(""), RELATIVE_POSITION.BEFORE),
         new ImmutablePair<>(StringDecoder.decode(""),       RELATIVE_POSITION.AND),
         new ImmutablePair<>(URLnameMapper.decodeString(""), RELATIVE_POSITION.AND));
        // Field comments use an indent of 5, so their opening marker gets 4 leading spaces; type
        // comments use 1, so it gets none.
        int indentNum = isInline ? 5 : 1;
        // to prevent splitting the above strings, surround them with spaces before splitting
        for (ImmutablePair<String,RELATIVE_POSITION> item : replaces) {
            String replaceString = item.getLeft();
            comment = comment.replace(replaceString, " " + replaceString + " ");
        }
        String formatted = StringHelper.formatStringAsBlock(comment, 120, " ", Optional.of(StringDecoder.decode("")),
                                                            Optional.of(indentNum), Optional.empty(),
                                                            Optional.of(replaces));
        // The separator read from this system property is what the multiLine test looks for in the
        // formatted block.
        String prependNewLine = System.getProperty(URLnameMapper.decodeString(""));
        // a multi-line comment gets its opening and closing markers on lines of their own
        boolean multiLine = formatted.contains(prependNewLine);
        if (multiLine) {
            formatted = StringUtils.repeat(' ', indentNum-1) + StringDecoder.decode("") + prependNewLine + formatted;
        } else {
            // On one line, the first indentNum characters the formatter added are replaced by
            // indentNum-1 spaces and the opening marker.
            formatted = StringUtils.repeat(' ', indentNum-1) + URLnameMapper.decodeString("") + formatted.substring(indentNum);
        }
        if (multiLine) {
            // The closing marker of a multi-line comment sits on its own line, indented by
            // indentNum spaces.
            formatted = formatted + prependNewLine + StringUtils.repeat(' ', indentNum) + StringDecoder.decode("");
        } else {
            formatted = formatted + URLnameMapper.decodeString("");
        }

        out.println(formatted);
    }

    public String escapeKeyword(String input) {
        boolean shouldEscape = false;

        // The loop keeps scanning after a match; any keyword equal to the input ignoring case,
        // after the substring removal, sets the flag.
        for (String k : keywords) {
            String value = k.replace(URLnameMapper.decodeString(""), "");
            if (value.equalsIgnoreCase(input)) {
                shouldEscape = true;
            }
        }
        if (shouldEscape) {
            input += "";
        }
        return input;
    }

    /**
     * The name arrives upper-cased from writeField. It is compared with exact equals, and names
     * that match nothing are returned unchanged.
     */
    private String mapTypeName(String name) {
        if (URLnameMapper.decodeString("").equals(name) || StringDecoder.decode("").equals(name)) {
            return URLnameMapper.decodeString("");
        }
        if (StringDecoder.decode("").equals(name)) {
            return URLnameMapper.decodeString("");
        }
        return name;
    }
}
