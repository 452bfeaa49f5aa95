/*
 * Writes the package's model out as an EXPRESS schema file. write() creates "<fileName>.exp" in
 * the output directory and emits a header comment and the SCHEMA line. It then writes select
 * types, defined types and entity classes, skipping built-ins, and closes with END_SCHEMA. Each
 * type writer prints the class documentation through writeComment, then the definition and a
 * matching END_ line. Names are converted with toSegmentedLowerCase and, where needed,
 * correctReservedNames. That method appends "_" when a name equals one of the parser's token
 * names. The inherited pack must be set before write() is called.
 */
package org.bradetia.jdict.exp.writer;

import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;
import java.time.Year;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Optional;
import java.util.Set;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.tuple.ImmutablePair;
import org.apache.log4j.Logger;
import org.bradetia.jdict.Field;
import org.bradetia.jdict.exp.ExpParser;
import org.bradetia.util.CollectionsHelper;
import org.bradetia.util.StringHelper;

public class ExpressWriter extends ExpWriter {

    private static final Logger log = Logger.getLogger(ExpressWriter.class);

    /**
     * Serves as both the output file's base name and the name on the SCHEMA line.
     */
    private String fileName = "erm";
    /**
     * Printed as the first header line, after the EXPRESS line-comment marker "--".
     */
    private String modelName = "Enterprise Reference Model";
    /**
     * Four spaces, used before an attribute name and again after its colon.
     */
    String prefix = "    ";
    
    /**
     * ExpParser's token names, scanned by correctReservedNames to find identifiers that clash with
     * the grammar.
     */
    public static List<String> tokenNames = Arrays.asList(ExpParser.tokenNames);

    @Override
    public void write() throws IOException {
        if (pack == null) {
            throw new IllegalStateException("no package defined, cannot write express model");
        }
        // try-with-resources closes the file even if a write fails; PrintWriter(File) creates or
        // truncates the file and throws FileNotFoundException if it cannot be opened.
        try (PrintWriter writer = new PrintWriter(new File(getOutputDirectory(), fileName + ".exp"))) {
            writeHeader(writer);
            writer.println("SCHEMA " + fileName + ";");
            writer.println();
            List<org.bradetia.jdict.Class> selectTypes = getSelectTypes().stream().filter(c -> ! pack.isBuiltIn(c)).collect(Collectors.toList());
            // Classes that are also select types are left out here, so each class is declared only
            // once: select types take precedence over defined types.
            List<org.bradetia.jdict.Class> definedTypes = getDefinedTypes().stream().filter(c -> ! selectTypes.contains(c)).
                    filter(c -> ! pack.isBuiltIn(c)).collect(Collectors.toList());
            List<org.bradetia.jdict.Class> entityTypes = getEntityClasses().stream().filter(c -> ! pack.isBuiltIn(c)).collect(Collectors.toList());

            // Declarations are written in this fixed order: all select types, then defined types,
            // then entities.
            selectTypes.forEach(c -> writeSelectType(c, writer));
            definedTypes.forEach(c -> writeDefinedType(c, writer));
            entityTypes.forEach(c -> writeEntity(c, writer));

            writer.println();
            writer.println("END_SCHEMA;");
        }

    }

    private void writeHeader(PrintWriter w) {
        w.println("-- " + modelName);
        w.println("(**");
        w.println(" * Copyright (C) 1999-" + Year.now() + ", Sample Vendor Co<br/>");
        w.println(" * <p/>");
        w.println(" * The contents of this file are subject to the terms of Sample Vendor's Development");
        w.println(" * and Distribution License (the License). You may not use this file except in");
        w.println(" * compliance with the License.");
        w.println(" * <p/>");
        w.println(" * You can obtain a copy of the License at http://www.vendor.example/ddl.html");
        w.println(" * or http://www.vendor.example/ddl.txt.");
        w.println(" *)");
        w.println();
    }

    private void writeDefinedType(org.bradetia.jdict.Class type, PrintWriter w) {
        if (type.getDocumentation() != null && type.getDocumentation().trim().length() > 0) {
            writeComment(type.getDocumentation().trim(), w, false);
        }
        // The declared name gets the reserved-word correction, and getReferenceName applies the
        // same correction, so references match this declaration.
        String typeDefinition = getTypeKeyword() + " " +
                correctReservedNames(StringHelper.toSegmentedLowerCase(type.getSimpleName(), "_")) + " = ";
        if (type.isEnum()) {
            typeDefinition += "ENUMERATION OF (";
            String enumVals = "";
            if (type.getEnumValues() != null) {
                for (String enumVal : type.getEnumValues()) {
                    // Each value is lower-cased, corrected and followed by ", ", so the string
                    // ends with a separator that is cut off after formatting.
                    enumVals += correctReservedNames(enumVal.toLowerCase())+", ";
                }
            }
            // Wraps the value list at 120 columns, with continuation lines aligned to the length
            // of the "TYPE name = ENUMERATION OF (" prefix.
            enumVals = StringHelper.formatStringAsBlock(enumVals, 120, " ", Optional.empty(), Optional.of(2),
                    Optional.of(typeDefinition.length()), Optional.empty());
            // Drops the first two characters of the formatted block so the first value follows the
            // opening parenthesis directly.
            typeDefinition += enumVals.substring(2);
            typeDefinition = typeDefinition.substring(0, typeDefinition.length() - 1);
            typeDefinition += ");";
        } else {
            String typeName = null;
            // A class whose only field is named "value" is treated as a wrapper, and the type of
            // that field becomes the underlying EXPRESS type.
            if (type.getFields() != null && type.getFields().length == 1 && type.getFields()[0].getName().equals("value")) {
               // If the field has no type, getType() returns null and the NullPointerException
               // leaves typeName null, so the code falls back to the class's own name.
               try {
                   typeName = type.getFields()[0].getType().getSimpleName();
               } catch (NullPointerException npe) {
                   // no usable field type, fall back to the type's own name below
               }
            }
            if (typeName == null) {
                typeName = type.getSimpleName();
            }
            typeDefinition += getTypeIdentifier(typeName).toUpperCase() + ";";
        }
        w.println(typeDefinition);
        w.println("END_" + getTypeKeyword() + ";");
        w.println();
    }

    private void writeSelectType(org.bradetia.jdict.Class type, PrintWriter w) {
        if (type.getDocumentation() != null && type.getDocumentation().trim().length() > 0) {
            writeComment(type.getDocumentation().trim(), w, false);
        }
        // Only select members that are defined types are run through correctReservedNames.
        String typeDefinition = getTypeKeyword() + " " + StringHelper.toSegmentedLowerCase(type.getSimpleName(), "_") +" = SELECT ( ";
        for (org.bradetia.jdict.Class impl : type.getImplementors()) {
            typeDefinition += getReferenceName(impl) + ", ";
        }
        // Removes the trailing ", " before closing: implementors a and b give "SELECT ( a, b, ",
        // which becomes "SELECT ( a, b );".
        typeDefinition = typeDefinition.substring(0, typeDefinition.length()-2) + " );";
        w.println(typeDefinition);
        w.println("END_" + getTypeKeyword() + ";");
        w.println();
    }

    private void writeEntity(org.bradetia.jdict.Class type, PrintWriter w) {
        if (type.getDocumentation() != null && type.getDocumentation().trim().length() > 0) {
            writeComment(type.getDocumentation().trim(), w, false);
        }
        String entityDefStr = getEntityKeyword() + " " + StringHelper.toSegmentedLowerCase(type.getSimpleName(), "_");

        // The HashSet merges a superclass that is also listed as an interface, but SUBTYPE OF then
        // lists supertypes in hash order, not declaration order.
        Set<org.bradetia.jdict.Class> superTypes = new HashSet<>();
        superTypes.add(type.getSuperclass());
        if (type.getInterfaces() != null && type.getInterfaces().length > 0) {
            superTypes.addAll(Arrays.asList(type.getInterfaces()));
        }

        if (type.isAbstract()) {
            entityDefStr += " ABSTRACT SUPERTYPE";
        }
        superTypes.remove(null);      // may contain null if interfaces is defined but no superclass is defined
        if (!superTypes.isEmpty()) {
            entityDefStr += " SUBTYPE OF (";
            for (org.bradetia.jdict.Class superType : superTypes) {
                entityDefStr += getReferenceName(superType) + ", ";
            }
            // Cuts the last ", " so the list closes cleanly, e.g. "SUBTYPE OF (a, b)".
            entityDefStr = entityDefStr.substring(0, entityDefStr.length() - 2) + ")";
        }
        entityDefStr += ";";
        w.println(entityDefStr);

        if (type.getFields() != null && type.getFields().length > 0) {
            // Derived fields are held back and written after one DERIVE keyword, so all explicit
            // attributes come first; their order follows the HashSet, not the declaration.
            Set<Field> deriveds = new HashSet<>();
            for (Field field : type.getFields()) {
                if (!field.isDerived()) {
                    writeAttribute(field, w);
                } else {
                    deriveds.add(field);
                }
            }
            if (!deriveds.isEmpty()) {
                w.println("DERIVE");
                for (Field field : deriveds) {
                    writeAttribute(field, w);
                }
            }
        }
        w.println("END_" + getEntityKeyword() + ";");
        w.println();
    }

    private void writeComment(String comment, PrintWriter w, boolean attribute) {
        Set<ImmutablePair<String, StringHelper.RELATIVE_POSITION>> tokens = CollectionsHelper.newSet(
                new ImmutablePair<>("@source", StringHelper.RELATIVE_POSITION.BEFORE),
                new ImmutablePair<>("<p>", StringHelper.RELATIVE_POSITION.AND),
                new ImmutablePair<>("<ul>", StringHelper.RELATIVE_POSITION.BEFORE),
                new ImmutablePair<>("</ul>", StringHelper.RELATIVE_POSITION.BEFORE),
                new ImmutablePair<>("<li>", StringHelper.RELATIVE_POSITION.BEFORE),
                new ImmutablePair<>("<code>", StringHelper.RELATIVE_POSITION.AND),
                new ImmutablePair<>("</code>", StringHelper.RELATIVE_POSITION.AND)
        );
        // Type comments start at column 1; attribute comments start at 5, one past the four-space
        // attribute prefix.
        int indent = 1;
        if (attribute) {
            indent = 5;
        }
        // Padding each markup token with spaces makes it a separate word for the block formatter,
        // which also receives the token set with its relative positions.
        for (ImmutablePair<String, StringHelper.RELATIVE_POSITION> token : tokens) {
            String keyword = token.getLeft();
            comment = comment.replace(keyword, " " + keyword + " ");
        }
        String formattedComment = StringHelper.formatStringAsBlock(comment, 120, " ", Optional.of("* "), Optional.of(indent), Optional.empty(), Optional.of(tokens));
        String lineSep = System.getProperty("line.separator");
        boolean multiline = false;
        // The formatter signals more than one line by inserting the platform line separator.
        if (formattedComment.contains(lineSep)) {
            multiline = true;
        }
        if (multiline) {
            // A multi-line comment opens with "(**" on its own line, indented one less than the
            // body.
            formattedComment = StringUtils.repeat(' ', indent - 1) + "(**" + lineSep + formattedComment;
        } else {
            // A single line drops its leading indent, so the formatter's "* " prefix directly
            // follows "(*".
            formattedComment = StringUtils.repeat(' ', indent - 1) + "(*" + formattedComment.substring(indent);
        }
        if (multiline) {
            formattedComment += lineSep + StringUtils.repeat(' ', indent) + "*)";
        } else {
            formattedComment += " *)";
        }
        w.println(formattedComment);
    }

    private void writeAttribute(Field field, PrintWriter w) {
        if (field.getDocumentation() != null && field.getDocumentation().trim().length() > 0) {
            writeComment(field.getDocumentation().trim(), w, true);
        }
        // Builds "<prefix>name:   <prefix>"; the name gets the reserved-word correction.
        String printStr = prefix + correctReservedNames(StringHelper.toSegmentedLowerCase(field.getName(), "_")) +
                ":   " +
                prefix;
        org.bradetia.jdict.Class t = field.getType();
        String typeStr = "";
        if (field.isOptional()) {
            typeStr += "OPTIONAL ";
        }
        // Unwraps nested containers from the outside in; a collection of arrays of X gives
        // "<collection keyword> OF ARRAY OF " before X's name.
        while (t.isCollection() || t.isArray()) {
            if (t.isCollection()) {
                typeStr += getCollectionType(t);
            }
            if (t.isArray()) {
                typeStr += "ARRAY";
            }
            typeStr += " OF ";
            t = t.getComponentType();
        }
        String typeName;
        // Built-in types are written as upper-case EXPRESS base types through getEXPType; other
        // types are written as references to declared names.
        if (isBuiltIn(t)) {
            typeName = getEXPType(StringHelper.toSegmentedLowerCase(t.getSimpleName(), "_").toUpperCase()) + ";";
        } else {
            typeName = getReferenceName(t) + ";";
        }

        printStr += typeStr + typeName;
        w.println(printStr);
    }

    private String getReferenceName(org.bradetia.jdict.Class c) {
        String name = StringHelper.toSegmentedLowerCase(c.getSimpleName(), "_");
        // Applies the correction only where writeDefinedType applied it (defined types that are
        // not select types), so references spell names the same way as their declarations.
        if (getDefinedTypes().contains(c) && !getSelectTypes().contains(c)) {
            return correctReservedNames(name);
        }
        return name;
    }

    public String correctReservedNames(String typeName) {
        boolean isReserverd = false;
        // Literal tokens carry surrounding apostrophes, which are removed before a
        // case-insensitive comparison; the loop checks every token without stopping early.
        for (String str :  tokenNames) {
            String compare = str.replace("'", "");
            if (compare.equalsIgnoreCase(typeName)){
                isReserverd = true;
            }
        }
        // For example, if "'SCHEMA'" were a token, "schema" would become "schema_".
        if (isReserverd) {
            typeName = typeName+"_";
        }
        return typeName;
    }

    private String getEXPType(String str) {
        // Input is already upper case; BYTE and BYTES map to BINARY and DOUBLE to REAL, and any
        // other name, such as INTEGER, passes through unchanged.
        if ("BYTE".equals(str) || "BYTES".equals(str)) {
            return "BINARY";
        }
        if ("DOUBLE".equals(str)) {
            return "REAL";
        }
        return str;
    }


    public String getFileName() {
        return fileName;
    }

    public String getModelName() {
        return modelName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setModelName(String modelName) {
        this.modelName = modelName;
    }

}
