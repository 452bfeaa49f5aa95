/*
 * Renders a parsed schema as an .xls workbook through Apache POI's HSSF classes. write() builds
 * the shared styles once through initWorkBook, puts the schema heading and its formatted comment
 * on a "Schema" sheet, and lays out each defined type and entity on a "Classes" sheet as title,
 * code and attribute rows. Every cell passes through getOrCreateCell, which finds or creates the
 * cell and resets it to the default style, so callers set a style only after fetching the cell.
 * Type expressions come from createTypeRef and free-text comments from formatSCInto, and the type,
 * entity and schema writers all share them. New rows are placed relative to the sheet's current
 * last row, so the order of writes decides the layout.
 */
package org.bradetia.jdict.exp.writer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Stack;
import java.util.StringTokenizer;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.log4j.Logger;
import org.apache.poi.hssf.usermodel.HSSFRichTextString;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.hssf.util.HSSFColor;
import org.apache.poi.ss.usermodel.BorderStyle;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellStyle;
import org.apache.poi.ss.usermodel.Font;
import org.apache.poi.ss.usermodel.HorizontalAlignment;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.VerticalAlignment;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.util.CellRangeAddress;
import org.bradetia.jdict.exp.Binding2;
import org.bradetia.jdict.exp.ContainerType;
import org.bradetia.jdict.exp.Entity;
import org.bradetia.jdict.exp.Entry2;
import org.bradetia.jdict.exp.Group;
import org.bradetia.jdict.exp.JoinedName;
import org.bradetia.jdict.exp.Schema;
import org.bradetia.jdict.exp.TypeReference;
import org.bradetia.jdict.exp.WrapperNode;
import org.bradetia.util.CollectionsHelper;
import org.bradetia.util.StringHelper;

/**
 * Blocks use three columns (name, type, comment), or four when isIncludeOptionalColumn() adds a
 * flags column before the comment. Every "? 3 : 2" and "? 4 : 3" in the methods below follows from
 * this layout: the comment column is index 2 or 3, and a block spans 3 or 4 columns.
 */
public class ExpToXLSWriter extends ExpWriter {
    private static final Logger log = Logger.getLogger(ExpToXLSWriter.class);

    /**
     * initWorkBook builds these styles once per workbook and every cell shares them. They are null
     * until it runs, so no cell may be fetched before then.
     */
    private CellStyle csDefault, csCode, csCodeWTopBorder;
    private CellStyle csDefaultItalic;
    private CellStyle csComment,
            csCommentWTopBorder;
    private CellStyle csSection;
    private CellStyle csTitle, csSubTitle;

    /**
     * Writes one defined type as a block. A title row goes two rows below the current end, which
     * leaves one blank row, and is styled and merged across the block width. An italic comment row
     * in the comment column is optional. A code row of the form "keyword Name = base" is then
     * merged over the full width. A non-null sectionPrefix is put in front of the title with a
     * space, e.g. "3.2 keyword Name".
     */
    private void writeDefinedType(Sheet sheet, Schema schema, WrapperNode type, String sectionPrefix) {
        // write title : 'TYPE xyz'
        Cell cell = getOrCreateCell(sheet, sheet.getLastRowNum() + 2, 0);
        cell.setCellStyle(csTitle);
        cell.setCellValue((sectionPrefix == null ? "" : sectionPrefix + " ") + getTypeKeyword() + " " + getTypeIdentifier(type.getSimpleName()));
        log.info("starting to write TYPE " + type.getName() + " from row " + sheet.getLastRowNum());

        Cell firstTitleCell = cell;
        // Fetching a cell resets it to csDefault, so each title cell is styled right after it is
        // fetched. The loop stops at the comment column so that the merge below spans the whole
        // block.
        for (int i = 1; i < (isIncludeOptionalColumn() ? 4 : 3); i++) {
            cell = getOrCreateCell(sheet, cell.getRowIndex(), i);
            cell.setCellStyle(csTitle);
        }
        sheet.addMergedRegion(new CellRangeAddress(firstTitleCell.getRowIndex(),
                cell.getRowIndex(),
                firstTitleCell.getColumnIndex(),
                cell.getColumnIndex()));

        // write structured comment
        if (StringHelper.isNotEmpty(type.getStructuredComment())) {
            String sc = type.getStructuredComment();
            // Row -1 means the next row, so the comment gets its own row under the title, placed
            // in the comment column.
            cell = getOrCreateCell(sheet, -1, isIncludeOptionalColumn() ? 3 : 2);
            cell.setCellStyle(csDefaultItalic);
            formatSCInto(cell, sc);
        }

        StringBuilder code = new StringBuilder();
        code.append(getTypeKeyword()).append(" ").append(getTypeIdentifier(type.getSimpleName())).append(" = "); // ... TYPE name
        Entry2 baseType = type.getChild();
        // createTypeRef writes the base type into the same buffer, so containers, selects and
        // enumerations appear after the '=' in their written form.
        createTypeRef(code, baseType);

        cell = getOrCreateCell(sheet, -1, 0);
        cell.setCellValue(code.toString());

        // The code row spans from column 0 to the comment column, so long declarations are not cut
        // off by the column widths.
        sheet.addMergedRegion(new CellRangeAddress(cell.getRowIndex(),
                cell.getRowIndex(),
                cell.getColumnIndex(),
                cell.getColumnIndex() + (isIncludeOptionalColumn() ? 3 : 2)));
    }
    
    /**
     * Writes an entity block. It has a title row, an optional comment row, and an inheritance
     * summary when at least one supertype is not excluded by name. It then has one attribute table
     * for the entity and, when isListSuperclassDetails() is on, one for each entity from
     * getReachableEntities(). Entities whose simple names are in excludedClassNames are left out
     * of the summary text and get no table.
     */
    private void writeEntity(Sheet sheet, Schema schema, Entity entity, Collection<Entry2> selectedTypes, Collection<String> excludedClassNames,
            Map<String, List<String>> excludedAttributesMap, String sectionPrefix) {
        // write 'ENTITY xyz'
        Cell cell = getOrCreateCell(sheet, sheet.getLastRowNum() + 2, 0);
        cell.setCellStyle(csTitle);
        cell.setCellValue((sectionPrefix == null ? "" : sectionPrefix + " ") + getEntityKeyword() + " " + getTypeIdentifier(entity.getSimpleName()));
        log.info("starting to write ENTITY " + entity.getName() + " from row " + sheet.getLastRowNum());

        Cell firstTitleCell = cell;
        for (int i = 1; i < (isIncludeOptionalColumn() ? 4 : 3); i++) {
            cell = getOrCreateCell(sheet, cell.getRowIndex(), i);
            cell.setCellStyle(csTitle);
        }
        sheet.addMergedRegion(new CellRangeAddress(firstTitleCell.getRowIndex(),
                cell.getRowIndex(),
                firstTitleCell.getColumnIndex(),
                cell.getColumnIndex()));

        // write structured comment
        if (StringHelper.isNotEmpty(entity.getStructuredComment())) {
            String sc = entity.getStructuredComment();
            cell = getOrCreateCell(sheet, -1, (isIncludeOptionalColumn() ? 3 : 2));
            cell.setCellStyle(csDefaultItalic);
            formatSCInto(cell, sc);
        }

        // write inheritance details
        List<Entity> inheritanceChain = new ArrayList<Entity>();
        // The chain starts with the entity itself. Serial output prints it first, and
        // multiple-inheritance output skips it.
        inheritanceChain.add(entity);
        List<Entry2> superTypes = entity.getColumns();
        boolean multipleInheritance = false;
        boolean run = true;
        // Walks getColumns() as the supertype list, one level at a time. With a single Entity
        // supertype it records it and descends, e.g. A→[B], B→[C], C→[] gives chain A, B, C. A
        // single non-Entity supertype stops the walk through run. A list of two or more ends the
        // walk after that level, and each Entity in it is recorded, so A→[B, C] gives chain A, B,
        // C with multipleInheritance set.
        while (CollectionsHelper.isNotEmpty(superTypes) && !multipleInheritance && run) {
            multipleInheritance = superTypes.size() > 1;
            for (Entry2 superType : superTypes) {
                if (superType instanceof Entity) {

                    // An excluded supertype is still walked through; it is only left out of the
                    // printed chain.
                    if (!excludedClassNames.contains(superType.getSimpleName())) {
                        inheritanceChain.add((Entity) superType);
                    }
                    superTypes = ((Entity) superType).getColumns();

                    if (!multipleInheritance) {
                        break; // continue following inheritance chain if no
                               // multiple inheritance detected
                    }

                } else if (!multipleInheritance) {
                    run = false; // break
                }
            }
        }
        // The summary is written only when at least one supertype was recorded; a lone entity gets
        // no heading.
        if (inheritanceChain.size() > 1) {
            // write inheritance heading
            StringBuilder text = new StringBuilder();
            text.append(multipleInheritance ? "Multiple " : "Inheritance ");
            cell = getOrCreateCell(sheet, -1, 0);
            cell.setCellStyle(csSubTitle);
            cell.setCellValue(text.toString());
            text.setLength(0);

            // write inheritance details
            boolean first = true;
            if (multipleInheritance) {
                // Multiple inheritance lists only the supertypes, e.g. "B, C". Serial inheritance
                // lists the whole chain from the entity, e.g. "A → B → C".
                for (Entity e : inheritanceChain.subList(1, inheritanceChain.size())) {
                    if (first) {
                        first = false;
                    } else {
                        text.append(", "); // for multiple inheritance, separate
                                           // base types with commas
                    }
                    createTypeRef(text, e);
                }
            } else {
                for (Entity e : inheritanceChain) {
                    if (first) {
                        first = false;
                    } else {
                        text.append(" \u2192 "); // for serial
                                                 // inheritance, separate
                                                 // base types with arrows
                    }
                    createTypeRef(text, e);
                }
            }

            cell = getOrCreateCell(sheet, -1, 0);
            cell.setCellStyle(csCode);
            cell.setCellValue(new HSSFRichTextString(text.toString()));

            // The code row is merged across the block width, like the code row of a defined type.
            sheet.addMergedRegion(new CellRangeAddress(
                    cell.getRowIndex(),
                    cell.getRowIndex(),
                    cell.getColumnIndex(),
                    cell.getColumnIndex() + (isIncludeOptionalColumn() ? 3 : 2)));
        }

        // Tables are written for the entity first, then for each reachable entity when superclass
        // details are requested. Each table gets its own header and bordered rows.
        List<Entity> allTypes = new ArrayList<Entity>();
        allTypes.add(entity);
        if (isListSuperclassDetails()) {
            allTypes.addAll(entity.getReachableEntities());
        }

        for (Entity e : allTypes) {
            if (excludedClassNames.contains(e.getSimpleName())) {
                continue;
            }

            List<String> excludedAttributeNames = excludedAttributesMap.get(e.getSimpleName());

            Set<Binding2> attributes = e.getConstraints();
            // Exclusions are looked up under this entity's simple name and matched by attribute
            // name. Both branches copy into a TreeSet, which sorts by Binding2's natural order,
            // so Binding2 must be Comparable.
            if (CollectionsHelper.isNotEmpty(excludedAttributeNames)) {
                attributes = new TreeSet<Binding2>();
                for (Binding2 attr : e.getConstraints()) {
                    if (!excludedAttributeNames.contains(attr.getPrefix())) {
                        attributes.add(attr);
                    }
                }
            } else {
                if (CollectionsHelper.isNotEmpty(attributes)) {
                    // make sure the attributes are sorted
                    attributes = new TreeSet<Binding2>(attributes);
                }
            }

            // An entity with no remaining attributes gets no header and no table.
            if (!attributes.isEmpty()) {
                StringBuilder div = new StringBuilder();
                div.append(getAttributesKeyword()).append(" of ");
                createTypeRef(div, e);

                // output attributes header
                int rowNum = sheet.getLastRowNum() + 2;
                // The header sits two rows below the current end, which leaves a blank row. Its
                // text is "keyword of" followed by the entity's type reference, and it is merged
                // across the block width.
                cell = getOrCreateCell(sheet, rowNum, 0);
                cell.setCellStyle(csSubTitle);
                cell.setCellValue(div.toString());
                sheet.addMergedRegion(new CellRangeAddress(
                        cell.getRowIndex(),
                        cell.getRowIndex(),
                        cell.getColumnIndex(),
                        cell.getColumnIndex() + (isIncludeOptionalColumn() ? 3 : 2)));

                // Each attribute takes one row. Cells after column 0 are fetched with column -1,
                // which getOrCreateCell maps to the next free column on the right. The type, flags
                // and comment therefore land in columns 1, 2 and 3 (or 1 and 2 without flags) in
                // the order they are written.
                for (Binding2 attr : attributes) {

                    // determine attribute specs
                    rowNum = sheet.getLastRowNum() + 1;
                    // append attribute name
                    cell = getOrCreateCell(sheet, rowNum, 0);
                    cell.setCellStyle(csCodeWTopBorder);
                    // The attribute name is taken from getPrefix(), the same value that the
                    // exclusion lists are matched against.
                    cell.setCellValue(getAttributeIdentifier(attr.getPrefix()));

                    // append attribute type
                    StringBuilder code = new StringBuilder();
                    createTypeRef(code, attr.getTarget());
                    cell = getOrCreateCell(sheet, rowNum, -1);
                    cell.setCellStyle(csCodeWTopBorder);
                    cell.setCellValue(code.toString());

                    // Flags are joined with commas in a fixed order: weak gives "Opt", exported
                    // gives the derived keyword, and global gives "Inv". For example, a weak and
                    // global attribute shows "Opt,Inv". The cell is written even when empty, so
                    // the comment still lands in column 3.
                    if (isIncludeOptionalColumn()) {
                        // append modifier flags (derived, inverse, optional)
                        StringBuilder attrFlags = new StringBuilder();
                        if (attr.isWeak() && isIncludeOptionalColumn()) {
                            attrFlags.append("Opt");
                        }
                        if (attr.isExported()) {
                            if (attrFlags.length() > 0) {
                                attrFlags.append(",");
                            }
                            attrFlags.append(getDerivedKeyword());
                        }
                        if (attr.isGlobal()) {
                            if (attrFlags.length() > 0) {
                                attrFlags.append(",");
                            }
                            attrFlags.append("Inv");
                        }
                        cell = getOrCreateCell(sheet, rowNum, -1);
                        cell.setCellStyle(csCodeWTopBorder);
                        cell.setCellValue(attrFlags.toString());
                    }

                    // append structured comment
                    cell = getOrCreateCell(sheet, rowNum, -1);
                    // The comment cell is created and bordered even without a comment, so each
                    // row's top border runs across all columns.
                    cell.setCellStyle(csCommentWTopBorder);
                    String sc = attr.getSuffix();
                    if (StringHelper.isNotEmpty(sc)) {
                        formatSCInto(cell, sc);
                    }
                }

                // rowNum still holds the last attribute row. The row below it gets a top border in
                // every column, which closes the table.
                rowNum++;
                for (int i = 0; i < (isIncludeOptionalColumn() ? 4 : 3); i++) {
                    cell = getOrCreateCell(sheet, rowNum, i);
                    cell.setCellStyle(csCodeWTopBorder);
                }
            }
        }
    }


    /**
     * Builds a link target. It starts with the file name and '#' when f is given. It then adds
     * either '_' and the schema name when t is null, or the simple name of t's runtime class, '_'
     * and the type name. For example, file "m.html" and an Entity instance named Foo give
     * "m.html#Entity_Foo".
     */
    public String getAnchor(File f, Schema s, Entry2 t) {
        String typeAnchor;
        if (t == null) {
            // linking to this schema
            typeAnchor = (f == null ? "" : f.getName() + "#") + "_" + s.getName();
        } else {
            // linking to a specific type
            typeAnchor = (f == null ? "" : f.getName() + "#") + t.getClass().getSimpleName() + "_" + t.getName();
        }
        return typeAnchor;
    }

    /**
     * Appends a type expression to sbuf. Container wrappers are peeled first: each adds its
     * aggregation keyword and then '<' in JAVA identifier style or " OF " otherwise, and JAVA
     * style queues one '>' per level to close after the element. Two nested containers around a
     * reference Foo give "A<B<Foo>>" or "A OF B OF Foo". Select groups recurse into each member as
     * "SELECT (X, Y)". A NullPointerException while naming the final element is logged, and
     * nothing is appended for that element.
     */
    public void createTypeRef(StringBuilder sbuf, Entry2 t) {
        StringBuilder suffixString = new StringBuilder();
        while (t instanceof ContainerType) {
            ContainerType at = (ContainerType) t;
            sbuf.append(getTypeIdentifier(at.getAggregationType().toString())).append(getIdentifierStyle() == Style.JAVA ? "<" : " OF ");
            t = at.getElementType();

            if (getIdentifierStyle() == Style.JAVA)
                suffixString.append(">");
        }

        if (t instanceof TypeReference) {
            sbuf.append(getTypeIdentifier(((TypeReference) t).getSimpleName()));
        } else if (t instanceof JoinedName) {
            sbuf.append(getEnumDecl((JoinedName) t));
        } else if (t instanceof Group) {
            Group s = (Group) t;
            sbuf.append("SELECT (");
            boolean first = true;
            for (Entry2 compType : s.getReferences()) {
                if (first) {
                    first = false;
                } else {
                    sbuf.append(", ");
                }
                createTypeRef(sbuf, compType);
            }
            sbuf.append(")");
        } else {
            try {
                sbuf.append(getTypeIdentifier(t.getSimpleName()));
            } catch (NullPointerException ex) {
                log.error("no type identifier found");
            }
        }

        // The closing brackets are added only after the innermost element, so nesting depth and
        // bracket count always match.
        if (suffixString.length() > 0) {
            sbuf.append(suffixString.toString());
        }

    }

    /**
     * Each pattern must match a whole sub-tag: an opening tag like "<b>", a closing tag like "</
     * b>" or a self-closing tag like "<br/>". Group 1 is the tag name in each case.
     */
    private static Pattern startHtmlTag = Pattern.compile("<\\s*(\\w+)\\s*>");
    private static Pattern endHtmlTag = Pattern.compile("<\\s*/\\s*(\\w+)\\s*>");
    private static Pattern startEndHtmlTag = Pattern.compile("<\\s*(\\w+)\\s*/\\s*>");

    public void formatSCInto(Cell cell, String sc) {
        StringBuilder s = new StringBuilder();
        // Splitting on each CR, LF or form feed separately means a CRLF pair yields an empty line,
        // which adds no words.
        String[] lines = sc.split("[\n\r\f]");
        Stack<String> htmlTagStack = new Stack<String>();

        StringBuilder text = new StringBuilder();
        boolean first = true;
        boolean endOfSentence = true;

        for (String l : lines) {
            // ignore initial and final sequences
            String line = l.trim();
            // The closing delimiter is stripped before the opening one, so a one-line "(** text
            // *)" loses both.
            if (line.endsWith("*)")) {
                line = line.substring(0, line.length() - 2);
            }
            if (line.startsWith("(**")) {
                line = line.substring(3);
            } else if (line.startsWith("*")) {
                line = line.substring(1);
            }
            line = line.trim();

            // split line into words
            String[] tags = line.split("\\s+");
            // Runs of whitespace separate words, and the empty piece left by leading whitespace is
            // skipped.
            for (String tag_ : tags) {
                if (tag_.length() > 0) {
                    if (first) {
                        first = false;
                    } else {
                        s.append(" ");
                    }
                    String tag = tag_;
                    // endOfSentence starts true, so the very first word of the comment is always
                    // capitalised.
                    if (endOfSentence) {
                        tag = StringHelper.toFirstCharUpperCase(tag);
                        endOfSentence = false;
                    }
                    List<String> subTags = new ArrayList<String>();
                    // split html tags
                    if (tag.contains("<") && tag.contains(">")) {
                        // With delimiters returned as tokens, "foo<b>bar</b>" yields foo, <, b, >,
                        // bar, <, /b, >. A '<' is held in addOn and put in front of the next text
                        // token, and a '>' is appended to the last sub-tag, giving foo, <b>, bar,
                        // </b>. A '>' that arrives before any sub-tag starts a new one, as in
                        // "<>".
                        StringTokenizer tokenizer = new StringTokenizer(tag, "<>", true);
                        String addOn = "";
                        String lastToken = "";
                        while (tokenizer.hasMoreTokens()) {
                            String token = tokenizer.nextToken();
                            if (token.equals("<")) {
                                addOn = token;
                            } else if (token.equals(">") && subTags.isEmpty()) {
                                lastToken = addOn + token;
                                subTags.add(lastToken);
                                addOn = "";
                            } else if (token.equals(">")) {
                                addOn = "";
                                lastToken += token;
                                subTags.set(subTags.size() - 1, lastToken);
                            } else {
                                lastToken = addOn + token;
                                subTags.add(lastToken);
                                addOn = "";
                            }
                        }
                    } else {
                        subTags.add(tag);
                    }
                    // Each sub-tag also resets endOfSentence, which is set only by a trailing '.'
                    // not preceded by a digit. So "e.g." capitalises the next word but "step 2."
                    // does not.
                    for (String subTag : subTags) {
                        if (subTag.startsWith("@")) {
                            // @source and @see (in any case) flush the pending words first so that
                            // the label follows them. Other @-words are kept as ordinary text.
                            if (subTag.substring(1).equalsIgnoreCase("source")) {
                                if (s.length() > 0) {
                                    text.append(s.toString());
                                    s.setLength(0);
                                }
                                text.append("Source: ");
                            } else if (subTag.substring(1).equalsIgnoreCase("see")) {
                                if (s.length() > 0) {
                                    text.append(s.toString());
                                    s.setLength(0);
                                }
                                text.append("See also: ");
                            } else {
                                // other javadoc tags are kept as text
                                s.append(subTag);
                            }
                        } else {
                            // Ordinary sub-tags are appended to s without a separator, so
                            // "foo<b>bar</b>" contributes "foobar".
                            Matcher mstart = startHtmlTag.matcher(subTag);
                            if (mstart.matches()) {
                                String htmlTag = mstart.group(1);
                                if (s.length() > 0) {
                                    text.append(s.toString());
                                    s.setLength(0);
                                }
                                htmlTagStack.push(htmlTag);
                            } else {
                                Matcher mend = endHtmlTag.matcher(subTag);
                                if (mend.matches()) {
                                    String htmlTag = mend.group(1);
                                    if (s.length() > 0) {
                                        text.append(s.toString());
                                        s.setLength(0);
                                    }
                                    // A closing tag pops the stack only when it matches the top,
                                    // ignoring case, so a stray closer leaves the stack unchanged.
                                    if (!htmlTagStack.isEmpty() && htmlTag.equalsIgnoreCase(htmlTagStack.peek())) {
                                        htmlTagStack.pop();
                                    }
                                } else {
                                    Matcher mstartEnd = startEndHtmlTag.matcher(subTag);
                                    if (mstartEnd.matches()) {
                                        String htmlTag = mstartEnd.group(1);
                                        if (s.length() > 0) {
                                            text.append(s.toString());
                                            s.setLength(0);
                                        }
                                        // ignore end-start html tags
                                    } else {
                                        // ordinary text
                                        s.append(subTag);
                                    }
                                }
                            }

                        }

                        // update endOfSentence flag
                        endOfSentence = subTag.endsWith(".") && !subTag.matches(".*[0-9]\\.");
                    }
                }
            }

            // Words still pending at the end of a line are flushed. The next line's first word
            // still gets a leading space because first stays false.
            if (s.length() > 0) {
                text.append(s.toString());
                s.setLength(0);
            }
        }
        // For example, "Returns the value" becomes "Returns the value.", while text that already
        // ends with '.' is left as it is.
        if (!text.toString().endsWith(".")) {
            text.append(".");
        }
        cell.setCellValue(text.toString());

    }

    /**
     * Fetches or creates a cell. A negative rowNum means the row after the current last row. A
     * negative columnNo means row.getLastCellNum(), which POI reports as one past the last cell
     * index, so the cell is appended on the right. The style is reset to csDefault on every call,
     * including for existing cells, so callers must set their style afterwards.
     */
    private Cell getOrCreateCell(Sheet sheet, int rowNum, int columnNo) {
        Cell cell;
        if (rowNum < 0) {
            rowNum = sheet.getLastRowNum() + 1;
        }
        Row row = sheet.getRow(rowNum);
        if (row == null) {
            row = sheet.createRow(rowNum);
        }
        if (columnNo < 0) {
            columnNo = row.getLastCellNum();
        }
        cell = row.getCell(columnNo, Row.MissingCellPolicy.CREATE_NULL_AS_BLANK);
        cell.setCellStyle(csDefault);
        return cell;
    }

    /**
     * Creates the HSSF (.xls) workbook and fills the style fields. It must run before any
     * getOrCreateCell call, because that call applies csDefault. Derived styles copy a base with
     * cloneStyleFrom and then change the font or border; for example, csCodeWTopBorder is csCode
     * (8-point Consolas, top-aligned) plus a thin grey top border.
     */
    private Workbook initWorkBook() {
        Workbook wb;
        wb = new HSSFWorkbook();

        Font defaultFont = wb.createFont();
        defaultFont.setFontHeightInPoints((short) 9);
        defaultFont.setFontName("Calibri");
        defaultFont.setItalic(false);

        Font commentFont = wb.createFont();
        commentFont.setFontHeightInPoints((short) 9);
        commentFont.setFontName("Calibri");
        commentFont.setItalic(true);

        Font sectionFont = wb.createFont();
        sectionFont.setFontHeightInPoints((short) 14);
        sectionFont.setFontName("Calibri");
        sectionFont.setBold(true);

        Font titleFont = wb.createFont();
        titleFont.setFontHeightInPoints((short) 12);
        titleFont.setFontName("Calibri");
        titleFont.setBold(true);

        Font subTitleFont = wb.createFont();
        subTitleFont.setFontHeightInPoints((short) 11);
        subTitleFont.setFontName("Calibri");
        subTitleFont.setBold(true);

        Font codeFont = wb.createFont();
        codeFont.setFontHeightInPoints((short) 8);
        codeFont.setFontName("Consolas");

        csDefault = wb.createCellStyle();
        csDefault.setVerticalAlignment(VerticalAlignment.TOP);
        csDefault.setFont(defaultFont);

        csDefaultItalic = wb.createCellStyle();
        csDefaultItalic.cloneStyleFrom(csDefault);
        csDefaultItalic.setFont(commentFont);

        csCode = wb.createCellStyle();
        csCode.cloneStyleFrom(csDefault);
        csCode.setFont(codeFont);

        csCodeWTopBorder = wb.createCellStyle();
        csCodeWTopBorder.cloneStyleFrom(csCode);
        csCodeWTopBorder.setBorderTop(BorderStyle.THIN);
        csCodeWTopBorder.setTopBorderColor(HSSFColor.HSSFColorPredefined.GREY_50_PERCENT.getIndex());

        // csComment is built from scratch rather than cloned, so it sets its own top alignment,
        // text wrapping and italic font.
        csComment = wb.createCellStyle();
        csComment.setVerticalAlignment(VerticalAlignment.TOP);
        csComment.setAlignment(HorizontalAlignment.FILL);
        csComment.setWrapText(true);
        csComment.setFont(commentFont);

        csCommentWTopBorder = wb.createCellStyle();
        csCommentWTopBorder.cloneStyleFrom(csComment);
        csCommentWTopBorder.setBorderTop(BorderStyle.THIN);
        csCommentWTopBorder.setTopBorderColor(HSSFColor.HSSFColorPredefined.GREY_50_PERCENT.getIndex());

        csSection = wb.createCellStyle();
        csSection.setVerticalAlignment(VerticalAlignment.TOP);
        csSection.setAlignment(HorizontalAlignment.LEFT);
        csSection.setWrapText(false);
        csSection.setFont(sectionFont);

        // csTitle's medium bottom border is what makes the merged title row stand out as a block
        // heading.
        csTitle = wb.createCellStyle();
        csTitle.setVerticalAlignment(VerticalAlignment.TOP);
        csTitle.setAlignment(HorizontalAlignment.LEFT);
        csTitle.setWrapText(false);
        csTitle.setFont(titleFont);
        csTitle.setBorderBottom(BorderStyle.MEDIUM);
        csTitle.setBottomBorderColor(HSSFColor.HSSFColorPredefined.INDIGO.getIndex());

        csSubTitle = wb.createCellStyle();
        csSubTitle.setVerticalAlignment(VerticalAlignment.TOP);
        csSubTitle.setAlignment(HorizontalAlignment.LEFT);
        csSubTitle.setWrapText(false);
        csSubTitle.setFont(subTitleFont);

        return wb;
    }

    /**
     * Finds the smallest first-cell index and the largest getLastCellNum() over all existing rows,
     * skipping null rows and rows with no cells (first cell -1), then autosizes each column in
     * that span. On an empty sheet minCol stays at Integer.MAX_VALUE and maxCol at -1, so nothing
     * is sized.
     */
    private void autoSizeColumns(Sheet sheet) {
        int minCol = Integer.MAX_VALUE;
        int maxCol = -1;
        for (int iR = sheet.getFirstRowNum(); iR <= sheet.getLastRowNum(); iR++) {
            Row r = sheet.getRow(iR);
            if (r != null) {
                short firstCellNum = r.getFirstCellNum();
                if (firstCellNum > -1) {
                    minCol = Math.min(firstCellNum, minCol);
                    maxCol = Math.max(r.getLastCellNum(), maxCol);
                }
            }
        }
        for (int iC = minCol; iC <= maxCol; iC++) {
            sheet.autoSizeColumn(iC);
        }
    }

    /**
     * Runs the whole export in order: it prepares, reads the WritingConfig, builds the styled
     * workbook, fills the Schema and Classes sheets, autosizes their columns, and saves "<schema
     * simple name>-model.xls" in the output directory.
     */
    @Override
    public void write() throws IOException {
        prepareForWriting();

        ExpWriter.WritingConfig wConfig = readConfig();

        String schemaName = getSchema().getSimpleName();
        Workbook wb = initWorkBook();

        Sheet schemaSheet = wb.createSheet("Schema");
        // The schema heading keeps csDefault, and its comment goes in italics in the next row.
        getOrCreateCell(schemaSheet, -1, 0).setCellValue(getSchemaKeyword() + " " + getSchemaIdentifier(schema.getName()));
        if (StringHelper.isNotEmpty(schema.getStructuredComment())) {
            String schemaStructComment = schema.getStructuredComment();
            Cell cell = getOrCreateCell(schemaSheet, -1, 0);
            cell.setCellStyle(csDefaultItalic);
            formatSCInto(cell, schemaStructComment);
        }

        Sheet classesSheet = wb.createSheet("Classes");
        // With an empty sorting map, every defined type and then every entity is written, filtered
        // by selectedTypes when that is non-empty. Otherwise only names listed in the sorting map
        // are written, section by section.
        if (wConfig.sortingMap.isEmpty()) {

            // output all types and entities of the schema
            for (WrapperNode type : schema.getDefinedTypes()) {
                if (CollectionsHelper.isNullOrEmpty(wConfig.selectedTypes) || wConfig.selectedTypes.contains(type)) {
                    writeDefinedType(classesSheet, schema, type, null);
                }
            }
            for (Entity entity : schema.getEntities()) {
                if (CollectionsHelper.isNullOrEmpty(wConfig.selectedTypes) || wConfig.selectedTypes.contains(entity)) {
                    writeEntity(classesSheet, schema, entity, wConfig.selectedTypes, wConfig.excludedClassNames, wConfig.excludedAttributesMap, null);
                }
            }

        } else {

            // output classes arranged by sections

            Set<WrapperNode> definedTypes = schema.getDefinedTypes();
            Set<Entity> entities = schema.getEntities();
            // Sections follow the map's key iteration order, and each key i also serves as the
            // section number.
            for (Integer i : wConfig.sortingMap.keySet()) {

                // section header
                {
                    // A section with a non-empty title gets a header on both sheets; for example,
                    // prefix "S", key 2 and title "Geometry" give "S2 Geometry". On the Classes
                    // sheet the header sits two rows down and is merged across the block width.
                    String sectionTitle = wConfig.titleMap.get(i);
                    if (StringHelper.isNotEmpty(sectionTitle)) {
                        String text;
                        if (StringHelper.isNotEmpty(wConfig.sectionPrefix)) {
                            text = wConfig.sectionPrefix + i + " " + sectionTitle;
                        } else {
                            text = sectionTitle;
                        }
                        Cell cell = getOrCreateCell(schemaSheet, -1, 0);
                        cell.setCellStyle(csSection);
                        cell.setCellValue(text);
                        int rowNum = classesSheet.getLastRowNum() + 2;
                        cell = getOrCreateCell(classesSheet, rowNum, 0);
                        cell.setCellStyle(csSection);
                        cell.setCellValue(text);
                        classesSheet.addMergedRegion(new CellRangeAddress(
                                cell.getRowIndex(),
                                cell.getRowIndex(),
                                cell.getColumnIndex(),
                                cell.getColumnIndex() + (isIncludeOptionalColumn() ? 3 : 2)));
                    }
                }

                List<String> sortedTypeNames = wConfig.sortingMap.get(i);
                int j = 0;
                // j counts every listed name, found or not, so sub-section numbers such as "S2.3"
                // follow the list position. Defined types are searched before entities, so a name
                // that matches both is written only as a defined type.
                for (String typeName : sortedTypeNames) {
                    j++; // sub-section number
                    boolean written = false;
                    for (WrapperNode definedType : definedTypes) {
                        if (definedType.getSimpleName().equals(typeName)) {
                            writeDefinedType(classesSheet, schema, definedType, wConfig.sectionPrefix + i + "." + j);
                            written = true;
                            break;
                        }
                    }

                    if (!written) {
                        for (Entity entity : entities) {
                            if (entity.getSimpleName().equals(typeName)) {
                                writeEntity(classesSheet,
                                        schema,
                                        entity,
                                        wConfig.selectedTypes,
                                        wConfig.excludedClassNames,
                                        wConfig.excludedAttributesMap,
                                        wConfig.sectionPrefix + i + "." + j);
                                written = true;
                                break;
                            }
                        }
                    }
                }

            }
        }

        // auto size columns
        autoSizeColumns(schemaSheet);
        autoSizeColumns(classesSheet);

        // write workbook to output file
        File xlsFile = new File(getOutputDirectory(), schemaName + "-model.xls");
        // FileOutputStream replaces any existing file of the same name.
        FileOutputStream out = new FileOutputStream(xlsFile);
        wb.write(out);
        out.close();
    }

}
