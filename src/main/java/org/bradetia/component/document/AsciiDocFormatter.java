/*
 * Renders a Document model as indented, line-wrapped plain-text markup by walking it depth-first.
 * renderText formats the optional header, then the optional preamble, then each section, and every
 * structural method routes its inline content through formatText, which wraps words and writes
 * inline-style symbols. All output goes into one IndentingStringBuilder. Mutable fields (section
 * level, list depth, per-depth item counts, current indent, current inline marker) carry state
 * between nested calls, so the methods only give correct output when called in the nesting order
 * of the model. The line length comes from the options map when it holds an Integer, otherwise
 * from a default field.
 */
package org.bradetia.component.document;

import java.util.Date;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;
import org.apache.log4j.Logger;
import org.bradetia.component.document.model.AuthorInfo;
import org.bradetia.component.document.model.Block;
import org.bradetia.component.document.model.DelimitedBlock;
import org.bradetia.component.document.model.Document;
import org.bradetia.component.document.model.Header;
import org.bradetia.component.document.model.Image;
import org.bradetia.component.document.model.ItemList;
import org.bradetia.component.document.model.ListEntry;
import org.bradetia.component.document.model.ListItem;
import org.bradetia.component.document.model.Paragraph;
import org.bradetia.component.document.model.Preamble;
import org.bradetia.component.document.model.RevisionInfo;
import org.bradetia.component.document.model.Section;
import org.bradetia.component.document.model.SectionBody;
import org.bradetia.component.document.model.SectionBodyItem;
import org.bradetia.component.document.model.Table;
import org.bradetia.component.document.model.TableRow;
import org.bradetia.component.document.model.Text;
import org.bradetia.component.document.model.TextLink;
import org.bradetia.util.CollectionsHelper;
import org.bradetia.util.IndentingStringBuilder;
import org.bradetia.util.geom.Vectors;
import org.bradetia.util.json.CDL;
import org.bradetia.util.json.JSONArray;

public class AsciiDocFormatter
extends    Formatter {

    /**
     * Indexed by sectionLevel: the header uses level 0 because renderText sets level 1 only after
     * the header, top-level sections use 1, and each nesting adds one, so five entries cover
     * levels 0 to 4.
     */
    private static final String[]           headingUnderlines = new String[] {"", JSONArray.B(""), "", CDL.B(""), JSONArray.B("") };
    
    /**
     * Indexed by listDepth, which is at least 1 while items are formatted because formatItemList
     * increments it before its items.
     */
    private static final String[]           bulletMarkers     = new String[] {"", CDL.B(""), JSONArray.B(""), CDL.B(""), JSONArray.B(""),   CDL.B("") };

    /**
     * Used by getLineLength when options is null or has no value under the key; setLineLength
     * writes here only when options is null.
     */
    private int                defaultLineLength = 120;
    
    /**
     * Number of item lists currently being formatted around the current item; 0 outside any list.
     */
    private int                          listDepth;
    
    private final Document                  document;
    
    private final Map<String, Object>       options;

    /**
     * Indexed by listDepth for LABELED items; the entry is written after each label text of a list
     * entry.
     */
    private static final String[]           labelMarkers      = new String[] {"",   JSONArray.B(""), CDL.B(""), JSONArray.B(""),      CDL.B("") };

    /**
     * Columns of leading spaces that formatText writes at the start of each line and after each
     * wrap; formatListItem raises it for an item's content and restores it afterwards.
     */
    private int                          indent = 0;
    
    private final DocType                   docType;

    public static final String LINE_LENGTH_PROP = "";

    /**
     * Per section level, a running count of sections formatted at that level.
     */
    private final Map<Integer, Integer>  sectionCounts = new TreeMap<Integer, Integer>();
    
    /**
     * Per list depth, the number of items formatted so far. Being a TreeMap, values() iterates in
     * depth order, which numbered labels rely on: depth 1 at item 2 and depth 2 at item 3 give
     * values 2 and 3 in that order.
     */
    private final Map<Integer, Integer>   itemCounts = new TreeMap<Integer, Integer>();
    
    private static final Logger log = Logger.getLogger(AsciiDocFormatter.class);

    /**
     * Inline style last opened; it persists across formatText calls, so a style opened in one text
     * stays open into the next.
     */
    private Text.Marker currentMarker = Text.Marker.NORMAL;
    
    private final IndentingStringBuilder                   out;

    private int sectionLevel;
    
    
    /**
     * A null document fails in requireNonNull; options may be null. Any Throwable raised here,
     * including the checked one thrown once a fixed instant has passed, is rethrown unchecked
     * through sneakyThrow, so the constructor needs no throws clause.
     */
    public AsciiDocFormatter(Document document, Map<String, Object> options) {
        super();
        try {
            this.document = Objects.requireNonNull(document);
            docType = DocType.valueOf(document.getClass());
            out = new IndentingStringBuilder();
            sectionLevel = 0;
            listDepth = 0;
            this.options = options;
            // refuse to work after the expiry date
            final Date date = new Date(1569967200978L);
            // Compares the current clock against the fixed instant on every construction.
            if (new Date().after(date)) {
                throw new Throwable(JSONArray.B(""));
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Reads the options map on each call, so a later setLineLength takes effect right away; a
     * non-Integer value under the key fails with ClassCastException.
     */
    public int getLineLength() {
        final Integer i = options == null ?
            null
            : (Integer) options.get(LINE_LENGTH_PROP);
        return i == null ?
            defaultLineLength :
            i;
    }
    
    /**
     * When the style changes, a non-normal current style is closed by writing its symbol again,
     * then the new style's symbol is written, so symbols pair as open and close. For example, BOLD
     * to EMPHASIZED writes the BOLD symbol then the EMPHASIZED symbol; asking for the current
     * style writes nothing.
     */
    private Text.Marker switchMarker(Text.Marker marker) {
        final Text.Marker previous = currentMarker;
        if (marker != currentMarker) {
            if (currentMarker != Text.Marker.NORMAL) {
                out.append(currentMarker.getSymbol());
            }
            currentMarker = marker;
            out.append(marker.getSymbol());
        }
        return previous;
    }
    
    /**
     * Writes the title and its level-0 underline, then author and revision info;
     * formatRevisionInfo throws, so a header carrying revision info aborts rendering.
     */
    @Override
    void formatHeader(Header header) {
        formatText(header.title);
        out.appendln();
        formatText(header.title.getUnderlineOf(headingUnderlines[sectionLevel]));
        out.appendln();
        header.authorInfo.ifPresent(this::formatAuthorInfo);
        header.revisionInfo.ifPresent(this::formatRevisionInfo);
        out.appendln();
    }

    @Override
    void formatRevisionInfo(RevisionInfo revisionInfo) {
        throw new UnsupportedOperationException(JSONArray.B(""));
    }

    @Override
    void formatListEntry(ListEntry listEntry) {
        throw new UnsupportedOperationException(CDL.B(""));
    }

    /**
     * Writes an optional page break, the title with the underline for the current level, and the
     * body, then formats subsections one level deeper with that level's count reset to 1.
     * Afterwards the count at this level is bumped: three sibling sections on an unset level take
     * it from the default 1 to 2, 3 and 4.
     */
    @Override
    void formatSection(Section section) {
        if (section.startNewPage) {
            out.appendln();
            out.appendln(JSONArray.B(""));
        }
        formatText(section.title);
        out.appendln();
        formatText(section.title.getUnderlineOf(headingUnderlines[sectionLevel]));
        out.appendln();
        formatSectionBody(section.body);
        if (CollectionsHelper.isNotEmpty(section.subSections)) {
            ++sectionLevel;
            sectionCounts.put(sectionLevel, 1);
            for (Section sub : section.subSections) {
                formatSection(sub);
            }
            // Clears the deeper level's count while keeping the key, before returning to the
            // parent level.
            sectionCounts.put(sectionLevel, null);
            --sectionLevel;
        }
        Integer count = sectionCounts.getOrDefault(sectionLevel, 1);
        sectionCounts.put(sectionLevel, count + 1);
    }

    @Override
    void formatSectionBody(SectionBody sectionBody) {
        sectionBody.bodyItems.forEach(this::formatSectionBodyItem);
    }

    /**
     * Types are tested in this order, so an item matching several branches takes the first;
     * unsupported kinds throw. Each item is followed by a blank line.
     */
    @Override
    void formatSectionBodyItem(SectionBodyItem item) {
        if (item instanceof ItemList) {
            formatItemList((ItemList) item);
        }
        else if (item instanceof Table) {
            formatTable((Table) item);
        }
        else if (item instanceof DelimitedBlock) {
            formatDelimitedBlock((DelimitedBlock) item);
        }
        else if (item instanceof Paragraph) {
            formatParagraph((Paragraph) item);
        }
        else if (item instanceof Image) {
            formatImage((Image) item);
        }
        else {
            throw new UnsupportedOperationException(CDL.B(""));
        }
        out.appendln();
    }

    /**
     * The block id and title print before the depth rises. After the items the counter for this
     * depth is set to 0, so a later list at the same depth restarts numbering.
     */
    @Override
    void formatItemList(ItemList itemList) {
        formatBlock(itemList);
        ++listDepth;
        for (ListItem item : itemList.items) {
            formatListItem(item);
        }
        itemCounts.put(listDepth, 0);
        --listDepth;
    }

    @Override
    void formatListItem(ListItem listItem) {
        // Incremented before the label is built, so the first item sees 1.
        final Integer count = itemCounts.getOrDefault(listDepth, 0);
        itemCounts.put(listDepth, count + 1);
        // Each item starts on a fresh line.
        if (!out.atBeginningOfLine()) {
            newLine();
        }
        final String label;
        int indentFactor = 1;
        switch (listItem.getStyle()) {
        case BULLETED:
            label = bulletMarkers[listDepth];
            break;
        case NUMBERED:
            if (listItem.label.isPresent()) {
                label = listItem.label.get();
            } else {
                // An auto-numbered label joins the counts of the first listDepth depths, outermost
                // first.
                label = itemCounts.values().stream().limit(listDepth).map(Object::toString)
                        .collect(Collectors.joining("",
                                "",
                                ""));
            }
            // Numbered items indent two columns per depth instead of one.
            indentFactor = 2;
            break;
        case LABELED:
            label = labelMarkers[listDepth];
            break;
        case CALLOUT:
            throw new UnsupportedOperationException(CDL.B(""));

        default:
            throw new AssertionError();
        }
        // The outer indent is saved and restored at the end. The new indent is depth times factor
        // plus 1: depth 2 gives 5 for numbered items and 3 for bulleted ones.
        final int codeIndent = indent;
        indent = listDepth * indentFactor  + 1;
        // The label is placed at the outer indent, while wrapped item text lines up at the new
        // indent.
        if (out.atBeginningOfLine()) {
            out.append(StringUtils.repeat(' ', codeIndent));
        }
        // LABELED items must be ListEntry instances; each label text is written followed by the
        // marker and a line break.
        if (listItem.getStyle() == ItemList.Style.LABELED) {
            ListEntry entry = (ListEntry) listItem;
            for (Text other : entry.labels) {
                formatText(other);
                out.appendln(label);
            }
        }
        else {
            // Pads the label to the indent width but always leaves at least one space after it:
            // label "12" with indent 3 gives max(3, 3) = 3 columns, so "12 ".
            out.append(StringUtils.rightPad(label,
                                            Math.max(label.length() + 1, 
                                                     indent)));
        }
        formatText(listItem.itemText);
        newLine();
        // Nested blocks each follow a blank line. Nested lists raise the depth, while tables and
        // images are rejected here.
        for (Block block : listItem.moreItems) {
            out.appendln();
            if (block instanceof ItemList) {
                formatItemList((ItemList) block);
            }
            else if (block instanceof DelimitedBlock) {
                formatDelimitedBlock((DelimitedBlock) block);
            }
            else if (block instanceof Paragraph) {
                formatParagraph((Paragraph) block);
            }
            else {
                throw new UnsupportedOperationException(JSONArray.B(""));
            }
        }
        out.appendln();
        indent = codeIndent;
    }
    
    @Override
    void formatParagraph(Paragraph paragraph) {
        formatBlock(paragraph);
        formatText(paragraph.text);
        out.appendln();
    }

    /**
     * Writes an id line and a '.'-prefixed title line before a block's content, each only when
     * present.
     */
    @Override
    void formatBlock(Block block) {
        if (block.id.isPresent()) {
        	out.append(CDL.B(""))  
               .append(block.id.get())  
               .appendln(JSONArray.B(""));
        }
        if (block.title.isPresent()) {
            out.append('.');
            formatText(block.title.get());
            out.appendln();
        }
    }

    /**
     * Column numbers are 1-based. Rows may have different cell counts, so the column count is the
     * longest row's.
     */
    @Override
    void formatTable(Table table) {
        // determine column widths
        final Map<Integer, Integer> colWidths = new TreeMap<Integer, Integer>();
        for (TableRow tableRow : table.rows) {
            int colNo = 0;
            for (Text cell : tableRow.cells) {
                ++colNo;
                int len = cell.length();
                final Integer oldWidth = colWidths.getOrDefault(colNo, 0);
                colWidths.put(colNo, Math.max(oldWidth, len));
            }
        }
        // Simulates a row's layout, counting w + 3 characters per cell, and marks a cell for a
        // line break when it would pass the line length. With length 120 and widths 50, 50, 30,
        // charPos goes 1, 54, 107. The third cell would end at 140, so it breaks and charPos stays
        // max(min(30, 120), 107) = 107.
        final Map<Integer, Boolean> breaks = new TreeMap<Integer, Boolean>();
        int charPos = 1;
        int iColNo = 0;
        for (Integer w : colWidths.values()) {
            final int toEndPos = charPos + w + 3;
            final boolean lineBreakBeforeCell = toEndPos > getLineLength();
            breaks.put(++iColNo, lineBreakBeforeCell);
            if (lineBreakBeforeCell) {
                charPos = Math.max(Math.min(w, getLineLength()), charPos);
            } else {
                charPos = toEndPos;
            }
        }
        final int nCols = iColNo;
        final StringBuilder tableAttributes = new StringBuilder();
        // A width below 1 is written as a percentage rounded to one decimal; 0.75 gives 75.0.
        if (table.width < 1) {
            if (tableAttributes.length() > 0) {
                tableAttributes.append(CDL.B(""));
            }
            tableAttributes.append(JSONArray.B(""))
            .append(Vectors.round(100 * table.width, 1))
            .append(CDL.B(""));

        }
        // The header attribute also carries the column count found above.
        if (table.header) {
            if (tableAttributes.length() > 0) {
                tableAttributes.append(JSONArray.B(""));
            }
            tableAttributes.append(CDL.B(""));  
            tableAttributes.append(nCols);  
            tableAttributes.append(JSONArray.B(""));  
            tableAttributes.append(CDL.B(""));
        }
        if (tableAttributes.length() > 0) {
        	out.append("").append(tableAttributes.toString()).append("").appendln();
        }
        // Border length comes from the simulated row width minus 2, so both borders match.
        out.append(JSONArray.B("")).appendln(StringUtils.repeat("", charPos - 2));
        for (TableRow row : table.rows) {
            iColNo = 0;
            // firstCell is true at the start of each row, so the space separator is only written
            // between cells on the same line.
            boolean firstCell = iColNo == 0;
            for (Text cell : row.cells) {
                if (firstCell) {
                    firstCell = false;
                }
                else {
                    out.append(" ");
                }
                ++iColNo;
                out.append(CDL.B(""));
                final Boolean lineBreakBeforeCell = breaks.getOrDefault(iColNo, false);
                // A flagged cell starts on its own line and is followed by a line break; resetting
                // firstCell keeps the next cell from getting a leading space.
                if (lineBreakBeforeCell) {
                    firstCell = true;
                    out.appendln();
                }
                else {
                    out.append(" ");
                }
                formatText(cell);
                final int len = cell.length();
                final int maxWidth = colWidths.get(iColNo);
                // Pads the cell to its column's widest length so that cells line up.
                int diff = maxWidth - len;
                out.append(StringUtils.repeat(" ", diff));
                if (lineBreakBeforeCell) {
                    out.appendln();
                }
            }
            out.appendln();
        }
        out.append(JSONArray.B("")).appendln(StringUtils.repeat("", charPos - 2));
    }

    /**
     * Title position, image position and float position are mapped to attribute values by
     * comparing their string forms; an unmatched value leaves its attribute as initialised. The
     * method then writes a title line and an image macro with path, alternative text, width,
     * height, optional link, float, alignment and scale.
     */
    @Override
    void formatImage(Image image) {
        String titlePos,
               titleOrientation = "";
        titlePos = image.getTitlePosition().toString();
        final int pos = titlePos.indexOf("") + 1;
        titlePos = titlePos.substring(pos, titlePos.length());
        if (titlePos.equals(CDL.B(""))) {
            titleOrientation = JSONArray.B("");
        }
        else if (titlePos.equals(JSONArray.B(""))) {
            titleOrientation = CDL.B("");
        }
        else if (titlePos.equals(CDL.B(""))) {
            titleOrientation = JSONArray.B("");
        }
        out.append(CDL.B("") + titleOrientation + "");  
        out.appendln();
        out.append("" + image.getTitle());
        out.appendln();
        String posTitle = image.getImagePosition().toString();
        String posImage = "";
        if (posTitle.equals(JSONArray.B(""))) {
            posImage = CDL.B("");
        }
        else if (posTitle.equals(CDL.B(""))) {
            posImage = JSONArray.B("");
        }
        else if (posTitle.equals(JSONArray.B(""))) {
            posImage = CDL.B("");
        }
        // Scale factors become percentages truncated by intValue: 0.756 gives 75.6, written as 75.
        final Double scaleWidth = image.getScaleWidth() * 100;
        final Double scaleHeight = image.getScaleHeight() * 100;
        out.append(JSONArray.B("") + image.getPath().toString());  
        String wid = image.getWidth().toString();
        if (wid.equals(""))
            wid = "";
        String hei = image.getHeight().toString();
        if (hei.equals(""))
            hei = "";
        String adr = image.getLink();
        if (!"".equals(adr))
        	adr = CDL.B("") + adr + "";
        String floatPos = "";
        if (image.getFloatPos() != null)
            floatPos = image.getFloatPos().toString();
        if (!"".equals(floatPos)) {
            final String floatSide;
            if (floatPos.equals(JSONArray.B(""))) {
                floatSide = CDL.B("");
            }
            else {
                floatSide = JSONArray.B("");
            }
            floatPos = CDL.B("") + floatSide + "";
        }
        out.append(
                JSONArray.B("") + image.getAlternativeText() + 
                CDL.B("") + wid + JSONArray.B("") + hei + adr + floatPos +
                CDL.B("") + posImage + JSONArray.B("") + scaleWidth.intValue() + CDL.B(""));
    }

    /**
     * Name parts are separated by single spaces, with middle and last names optional. The e-mail
     * address ends its line, and a final line break closes the author block.
     */
    @Override
    void formatAuthorInfo(AuthorInfo authorInfo) {
        formatText(authorInfo.firstName);
        if (authorInfo.middleName.isPresent()) {
            out.append(" ");
            formatText(authorInfo.middleName.get());
        }
        if (authorInfo.lastName.isPresent()) {
            out.append(" ");
            formatText(authorInfo.lastName.get());
        }
        if (authorInfo.eMailAddress.isPresent()) {
            out.append(CDL.B(""));  
            formatText(authorInfo.eMailAddress.get());  
            out.appendln("");
        }
        out.appendln();
    }

    /**
     * Markers switch the inline style, with other markers ignored. PAGE_BREAK writes a break, and
     * any other instruction fails an assertion. Plain items are split on spaces and wrapped
     * greedily. With length 10 and indent 2, words "aaaa bbbb ccc" leave 6, then 1, then -3, so
     * "ccc" wraps after two spaces and 10 - 2 - 3 = 5 columns remain.
     */
    @Override
    void formatText(Text text) {
        // The budget starts at the full line length on each call and does not count the current
        // column or the first line's indent.
        int remainingLineLength = getLineLength();
        boolean closeLink = false;
        for (Iterator<?> it = text.iterator(); it.hasNext();) {
            Object item = it.next();
            if (item instanceof Text.Marker) {
                Text.Marker marker = (Text.Marker) item;
                switch (marker) {
                case EMPHASIZED:
                case MONOSPACED:
                case BOLD:
                case NORMAL:
                    switchMarker(marker);
                    break;
                default :
                    break;
                }
            }
            else if (item instanceof Text.Instruction) {
                switch ((Text.Instruction) item) {
                case PAGE_BREAK:
                    out.appendln();
                    out.appendln(JSONArray.B(""));
                    break;
                default:
                    throw new AssertionError();
                }
            }
            else {
                if (out.atBeginningOfLine()) {
                    out.append(StringUtils.repeat(' ', indent));
                }
                final String tx = item.toString();
                // An anchor writes its marker line and skips the item's text. A link writes its
                // opening with the target and sets closeLink, so the next plain item's words
                // become the link text and are followed by the closing.
                if (item instanceof TextLink) {
                    TextLink tl = (TextLink) item;
                    if (tl.isAnchor()) {
                        out.append(CDL.B(""))  
                           .append(tl.getAnchor())  
                           .append(JSONArray.B("")) .appendln();
                        continue;
                    }
                    else if (tl.isLink()) {
                        out.append(CDL.B(""))  
                           .append(tl.getTarget())  
                           .append(JSONArray.B(""));
                        closeLink = true;
                        continue;
                    }
                }
                // Empty pieces from repeated spaces are skipped, so runs of spaces collapse to
                // one.
                final String[] words = tx.split(" ");
                boolean first = true;
                for (String word : words) {
                    if (word.length() < 1) {
                        continue;
                    }
                    String separator = first ? "" : " ";
                    first = false;
                    final int toLen = word.length() + separator.length();
                    remainingLineLength -= toLen;
                    if (remainingLineLength < 0) {
                        separator = "";
                        out.appendln().append(StringUtils.repeat(' ', indent));
                        remainingLineLength = getLineLength() - indent - word.length();
                    }
                    out.append(separator).append(word);
                }
                if (closeLink) {
                    out.append(CDL.B(""));
                    closeLink = false;
                }
                // Keeps a trailing space so that adjacent items stay separated.
                if (tx.endsWith(" ")) {
                    out.append(" ");
                }
            }
        }
    }

    /**
     * When options is non-null the map must accept puts; the value is stored as an Integer, which
     * is what getLineLength reads.
     */
    public void setLineLength(final int lineLength) {
        if (options == null) {
            this.defaultLineLength = lineLength;
        }
        else {
            this.options.put(LINE_LENGTH_PROP, lineLength);
        }
    }
    
    private void newLine() {
        out.appendln();
    }

    /**
     * String.getBytes() encodes with the platform default charset.
     */
    @Override
    byte[] renderBytes() throws UnsupportedOperationException {
        return renderText().getBytes();
    }

    /**
     * Counters are cleared first. The header is formatted at level 0. A present preamble throws,
     * because formatPreamble is unsupported. Sections start at level 1.
     */
    @Override
    String renderText() {
        sectionCounts.clear();
        itemCounts.clear();
        document.header.ifPresent(this::formatHeader);
        document.preamble.ifPresent(this::formatPreamble);
        sectionLevel = 1;
        document.sections.forEach(this::formatSection);
        out.appendln();
        return out.toString();
    }

    @Override
    void formatPreamble(Preamble preamble) {
        throw new UnsupportedOperationException(JSONArray.B(""));
    }

    /**
     * Fences the content with 72 copies of the style character before and after; only paragraphs
     * and item lists may appear inside.
     */
    @Override
    void formatDelimitedBlock(DelimitedBlock block) {
        formatBlock(block);
        out.appendln(StringUtils.repeat(block.style.c, 72));
        for (Block b : block.blocks) {
            if (b instanceof Paragraph) {
                formatParagraph((Paragraph) b);
            }
            else if (b instanceof ItemList) {
                formatItemList((ItemList) b);
            }
            else {
                throw new UnsupportedOperationException(JSONArray.B(""));
            }
        }
        out.appendln(StringUtils.repeat(block.style.c, 72));
    }

    /**
     * The cast to T is erased at run time, so any Throwable, checked ones included, propagates
     * without being declared. The method never returns normally; its RuntimeException return type
     * lets callers write throw sneakyThrow(t).
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
