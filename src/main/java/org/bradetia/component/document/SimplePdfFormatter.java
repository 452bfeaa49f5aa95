/*
 * Renders a document model into PDF bytes with the iText com.lowagie API. renderBytes binds a
 * PdfWriter to an in-memory stream, formats the optional header and then each top-level section,
 * which recurses into bodies, lists, tables, images and subsections. Formatters push iText
 * containers onto elementStack: content goes into the top container, and closing a container adds
 * it to the one below, or to the PDF document when the stack is empty. Fonts derive from a base
 * font sized by document type, with text markers switching bold, emphasis and heading scale. Every
 * push needs a matching pop, because rendering fails if containers are still open at the end.
 */
package org.bradetia.component.document;

import com.lowagie.text.BadElementException;
import com.lowagie.text.Chapter;
import com.lowagie.text.ChapterAutoNumber;
import com.lowagie.text.Chunk;
import com.lowagie.text.Document;
import com.lowagie.text.DocumentException;
import com.lowagie.text.Element;
import com.lowagie.text.Font;
import com.lowagie.text.Phrase;
import com.lowagie.text.TextElementArray;
import com.lowagie.text.pdf.PdfPCell;
import com.lowagie.text.pdf.PdfPTable;
import com.lowagie.text.pdf.PdfWriter;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.Stack;
import java.util.TreeMap;
import java.util.stream.Collectors;

import org.apache.log4j.Logger;
import org.bradetia.component.document.model.AuthorInfo;
import org.bradetia.component.document.model.Block;
import org.bradetia.component.document.model.Book;
import org.bradetia.component.document.model.DelimitedBlock;
import org.bradetia.component.document.model.Header;
import org.bradetia.component.document.model.Image;
import org.bradetia.component.document.model.ItemList;
import org.bradetia.component.document.model.ListEntry;
import org.bradetia.component.document.model.ListItem;
import org.bradetia.component.document.model.Preamble;
import org.bradetia.component.document.model.Report;
import org.bradetia.component.document.model.RevisionInfo;
import org.bradetia.component.document.model.Section;
import org.bradetia.component.document.model.SectionBody;
import org.bradetia.component.document.model.SectionBodyItem;
import org.bradetia.component.document.model.Table;
import org.bradetia.component.document.model.TableRow;
import org.bradetia.component.document.model.Text;
import org.bradetia.component.document.model.Text.Instruction;
import org.bradetia.component.document.model.Text.Marker;
import org.bradetia.component.document.model.TextLink;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.util.CollectionsHelper;
import org.bradetia.util.crypt.Handle;

import static org.bradetia.component.document.model.Text.Marker.BOLD;
import static org.bradetia.component.document.model.Text.Marker.SECT1;
import static org.bradetia.component.document.model.Text.Marker.SECT2;
import static org.bradetia.component.document.model.Text.Marker.SECT3;
import static org.bradetia.component.document.model.Text.Marker.SECT4;
import static org.bradetia.util.StringHelper.LINEFEED;

/**
 * Holds the model, the single iText Document and all traversal state in one instance, so one
 * formatter renders one model.
 */
public class SimplePdfFormatter extends Formatter {
    private final Map<String,Object> options;
    private static final Logger logger2 = Logger.getLogger(SimplePdfFormatter.class);
    /**
     * Per-level section counters: a level is reset to 1 when its subsections start, incremented as
     * each section at that level finishes, and set back to null when the parent's subsections are
     * done.
     */
    private final Map<Integer,Integer> sectionCounters = new TreeMap<>();
    private final org.bradetia.component.document.model.Document document;
    private final Document pdfDocument;
    /**
     * Heading markers by depth. formatSection clamps sectionLevel into 0..3 to pick one.
     */
    private static final Marker [] sectionMarkers = new Marker [] {SECT1,SECT2,SECT3,SECT4};
    private Font currentFont;
    private final Font baseFont;
    private Chapter currentChapter;
    private int sectionLevel;
    /**
     * Heading size multipliers applied to the base font size. For example, SECT2 on a 12-point
     * base gives 12 * 1.3 = 15.6 points.
     */
    private static final Map<Marker,Float> markerScales = new EnumMap<>(Marker.class);
    private final DocType docType;
    static {
        markerScales.put(SECT1, 1.5f);
        markerScales.put(SECT2, 1.3f);
        markerScales.put(SECT3, 1.2f);
        markerScales.put(SECT4, 1.1f);
    }
    /**
     * Open containers. The top receives every added element, and an empty stack means elements go
     * straight into the PDF document.
     */
    private final Stack<TextElementArray> elementStack = new Stack<>();

    @Override
    void formatParagraph(org.bradetia.component.document.model.Paragraph model) {
        // Emits the optional title or anchor paragraph before the paragraph text itself.
        formatBlock(model);
        com.lowagie.text.Paragraph paragraph = new com.lowagie.text.Paragraph();
        paragraph.setFont(currentFont);
        addTextChunks(paragraph, model.text, null);
        addElement(paragraph);
    }

    @Override
    void formatDelimitedBlock(org.bradetia.component.document.model.DelimitedBlock model) {
        logger2.debug(new StringBuilder().append(ObjectCommittedException.decode("")).append(model.title).toString());
        // Contained blocks are formatted in order after the title. Only paragraphs and item lists
        // are accepted, and anything else stops rendering with an exception.
        formatBlock(model);
        for (org.bradetia.component.document.model.Block b : model.blocks) {
            if (b instanceof org.bradetia.component.document.model.Paragraph) {
                formatParagraph((org.bradetia.component.document.model.Paragraph) b);
            } else {
                if (b instanceof org.bradetia.component.document.model.ItemList) {
                    formatItemList((org.bradetia.component.document.model.ItemList) b);
                } else {
                    throw new UnsupportedOperationException(Handle.decode(""));
                }
            }
        }
    }

    @Override
    void formatListEntry(ListEntry model) {
        throw new UnsupportedOperationException(ObjectCommittedException.decode(""));
    }

    @Override
    void formatRevisionInfo(RevisionInfo model) {
        throw new UnsupportedOperationException(ObjectCommittedException.decode(""));
    }

    @Override
    void formatPreamble(Preamble model) {
        throw new UnsupportedOperationException(ObjectCommittedException.decode(""));
    }

    @Override
    void formatSectionBodyItem(SectionBodyItem model) {
        if (model instanceof org.bradetia.component.document.model.ItemList) {
            formatItemList((org.bradetia.component.document.model.ItemList)model);
        } else if (model instanceof Table) {
            formatTable((Table)model);
        } else if (model instanceof DelimitedBlock) {
            formatDelimitedBlock((org.bradetia.component.document.model.DelimitedBlock)model);
        } else if (model instanceof org.bradetia.component.document.model.Paragraph) {
            formatParagraph((org.bradetia.component.document.model.Paragraph)model);
        } else if (model instanceof Image) {
            // An image that cannot be loaded is logged as a warning and skipped, so one bad image
            // does not abort the whole render.
            try {
                formatImage((Image)model);
            } catch (IllegalArgumentException e1) {
                logger2.warn(new StringBuilder().insert(0, e1.getMessage()).append(e1.getMessage()).toString());
            }
        } else {
            throw new UnsupportedOperationException(Handle.decode(""));
        }
    }

    @Override
    void formatSectionBody(SectionBody model) {
        logger2.debug(new StringBuilder().insert(0, ObjectCommittedException.decode("")).toString());
        model.bodyItems.forEach(this::formatSectionBodyItem);
    }

    @Override
    void formatItemList(ItemList model) {
        formatBlock(model);
        // Creates a numbered list with a symbol indent of 20; the switch then turns numbering off
        // for bulleted and labeled styles.
        com.lowagie.text.List list = new com.lowagie.text.List(true, 20);
        switch (model.getStyle()) {
            case NUMBERED: {
                list.setNumbered(true);
                break;
            }
            case BULLETED: {
                list.setNumbered(false);
                break;
            }
            case LABELED: {
                list.setNumbered(false);
                break;
            }
            case CALLOUT: {
                throw new UnsupportedOperationException(ObjectCommittedException.decode(""));
            }
            default: {
                throw new AssertionError((Object) new StringBuilder().insert(0, Handle.decode("")).append(model.getStyle()).toString());
            }
        }
        // Numbering starts at 1. The list stays on the stack while its items are formatted, and
        // closeContainer then adds it to the enclosing container or the document.
        list.setFirst(1);
        pushContainer(list);
        for (ListItem l : model.items) {
            formatListItem(l);
        }
        closeContainer();
    }

    @Override
    void formatListItem(ListItem model) {
        // Each item is its own container, so its text and any nested lists, delimited blocks or
        // paragraphs end up inside the item and not beside it.
        com.lowagie.text.ListItem pdfListItem = new com.lowagie.text.ListItem();
        pdfListItem.setFont(currentFont);
        pushContainer(pdfListItem);
        formatText(model.itemText);
        for (Block b : model.moreItems) {
            if (b instanceof ItemList) {
                formatItemList((ItemList)b);
                continue;
            }
            if (b instanceof DelimitedBlock) {
                formatDelimitedBlock((org.bradetia.component.document.model.DelimitedBlock)b);
                continue;
            }
            if (b instanceof org.bradetia.component.document.model.Paragraph) {
                formatParagraph((org.bradetia.component.document.model.Paragraph)b);
                continue;
            }
            throw new UnsupportedOperationException(ObjectCommittedException.decode(""));
        }
        closeContainer();
    }

    @Override
    void formatSection(Section model) {
        Font sectFont;
        Integer count;
        logger2.debug(new StringBuilder().append(Handle.decode("")).append(model.title).toString());
        // Picks the heading marker from the depth, with anything below 0 treated as SECT1 and
        // anything above 3 as SECT4. renderBytes starts at level 1, so top-level sections use
        // SECT2: 12 * 1.3 = 15.6 points normally, and 10 * 1.3 = 13 points for a Report.
        Marker sectMarker = sectionLevel < 0 ? sectionMarkers[0] : sectionLevel > 3 ? sectionMarkers[3] : sectionMarkers[sectionLevel];
        currentFont = sectFont = deriveFont(deriveFont(baseFont, BOLD), sectMarker);

        com.lowagie.text.Paragraph sectPara = new com.lowagie.text.Paragraph();
        sectPara.setFont(sectFont);
        sectPara.setSpacingBefore(10f);
        addTextChunks(sectPara, model.title, model.id);
        currentFont = baseFont;
        // Levels 0 and 1 become chapters. Deeper levels become sections added directly to the most
        // recent chapter, not to the enclosing section.
        if (sectionLevel < 2) {
            ChapterAutoNumber chapter = new ChapterAutoNumber(sectPara);
            // A Report gets number depth 0, so its headings carry no numbers. Other documents use
            // the current level as depth.
            chapter.setNumberDepth(document instanceof Report ? 0 : sectionLevel);
            chapter.setNumberStyle(1);
            // Every Book chapter starts on a new page. Other documents do so only when the section
            // asks for it.
            chapter.setTriggerNewPage(document instanceof Book || model.startNewPage);
            currentChapter = chapter;
            pushContainer(chapter);
        } else {
            // Requires that a chapter has already been created, since deeper sections attach to
            // currentChapter.
            com.lowagie.text.Section pdfSection = currentChapter.addSection(sectPara, document instanceof Report ? 0 : sectionLevel);
            pdfSection.setNumberStyle(1);
            pdfSection.setTriggerNewPage(model.startNewPage);
            pushContainer(pdfSection);
        }
        formatSectionBody(model.body);
        // Subsections are formatted one level deeper, and the level is restored afterwards so that
        // the counter update below applies to this section's own level.
        if (CollectionsHelper.isNotEmpty(model.subSections)) {
            ++sectionLevel;
            sectionCounters.put(sectionLevel, 1);
            for (Section s : model.subSections) {
                formatSection(s);
            }
            sectionCounters.put(sectionLevel, null);
            --sectionLevel;
        }
        count = sectionCounters.getOrDefault(sectionLevel, 1);
        sectionCounters.put(sectionLevel, count + 1);
        boolean createSubsequentChapters = sectionLevel < 2;
        // Only chapters are added to the document or parent on close. A deeper section is already
        // attached through addSection, and adding it again would duplicate it.
        popContainer(createSubsequentChapters);
    }

    /**
     * Removes the top container. With addToDocument it is also added to the new top container, or
     * to the document when none is left. Table cells pass false because the cell takes the
     * paragraph itself.
     */
    private TextElementArray popContainer(boolean addToDocument) {
        TextElementArray tea = this.elementStack.pop();
        if (logger2.isDebugEnabled()) {
            logger2.debug(new StringBuilder().insert(0, Handle.decode("")).append(tea.getClass().getSimpleName()).append(ObjectCommittedException.decode("")).append(System.identityHashCode(tea)).append(Handle.decode("")).append(tea).toString());
        }
        if (addToDocument) {
            addElement((Element)tea);
        }
        return tea;
    }

    private void pushContainer(TextElementArray container) {
        if (logger2.isDebugEnabled()) {
            logger2.debug(new StringBuilder().insert(0, Handle.decode("")).append(container.getClass().getSimpleName()).append(ObjectCommittedException.decode("")).append(System.identityHashCode(container)).append(Handle.decode("")).append(container).toString());
        }
        this.elementStack.push(container);
    }

    @Override
    void formatImage(org.bradetia.component.document.model.Image model) throws IllegalArgumentException {
        float imageScaleFactor;
        com.lowagie.text.Image image;
        try {
            // Loads the image from the absolute path. Load or format errors become
            // IllegalArgumentException, which formatSectionBodyItem catches.
            image = com.lowagie.text.Image.getInstance(model.getPath().toAbsolutePath().toString());
        } catch (BadElementException | IOException e1) {
            throw new IllegalArgumentException(new StringBuilder().insert(0, Handle.decode("")).append(Optional.ofNullable(model.getTitle()).orElse(ObjectCommittedException.decode(""))).toString(), e1);
        }
        float leftRightMargins = 0.0f;
        // Usable width is the page width minus both margins. For example, 500 available points and
        // an image 1000 points wide give a factor of 50 percent; wider pages leave the image at
        // 100.
        float availablePageWidth = pdfDocument.getPageSize().getWidth() - pdfDocument.leftMargin() - pdfDocument.rightMargin();
        if ((availablePageWidth = availablePageWidth - leftRightMargins) < image.getWidth()) {
            imageScaleFactor = 100.0f * (availablePageWidth / image.getWidth());
            image.scalePercent(imageScaleFactor);
        } else {
            imageScaleFactor = 100.0f;
        }
        // A scale width strictly between 0 and 1 scales further relative to the fit factor.
        // Because scalePercent works from the original size, 0.5 with a factor of 50 gives 25
        // percent, replacing the earlier scaling rather than compounding it.
        if (model.getScaleWidth() > 0.0 && model.getScaleWidth() < 1.0) {
            image.scalePercent((float)model.getScaleWidth().doubleValue() * imageScaleFactor);
        }
        // Alignment codes follow the iText Element constants: 0 is left, 1 is centre, 2 is right.
        if (model.getImagePosition().equals(Image.POSITION.LEFT)) {
            image.setAlignment(0);
        }
        if (model.getImagePosition().equals(Image.POSITION.RIGHT)) {
            image.setAlignment(2);
        }
        if (model.getImagePosition().equals(Image.POSITION.CENTER)) {
            image.setAlignment(1);
        }
        // The image is added to the current chapter, not to the top of the container stack.
        currentChapter.add(image);
    }

    @Override
    void formatTable(Table model) {
        List<Integer> columnWidths = new ArrayList<>(model.columnWidths);
        // Without declared widths, the column count is the longest row. For example, cells of
        // lengths [3,10] and [5,2,7] give [5,10,7], so 3 columns. These inferred lengths size the
        // table but are not set as relative widths.
        if (columnWidths.isEmpty()) {
            for (TableRow row : model.rows) {
                int lastCellIdx = 0;
                for (Text cell : row.cells) {
                    int cellCharCount = cell.length();
                    if (lastCellIdx >= columnWidths.size()) {
                        columnWidths.add(cellCharCount);
                    } else {
                        columnWidths.set(lastCellIdx, Math.max(columnWidths.get(lastCellIdx).intValue(), cellCharCount));
                    }
                    ++lastCellIdx;
                }
            }
        }
        PdfPTable pdfTable = new PdfPTable(columnWidths.size());
        // Declared widths become fractions of their sum. For example, [1,3] gives 0.25 and 0.75.
        // The sum is only taken when the list is non-empty, so the reduce result is always
        // present.
        if (!model.columnWidths.isEmpty()) {
            float[] relativeColumnWidths = new float[columnWidths.size()];
            Integer totalWidth = model.columnWidths.stream().reduce(Integer::sum).get();
            int colIdx = 0;
            for (Integer originalWidth : model.columnWidths) {
                relativeColumnWidths[colIdx++] = originalWidth.intValue() / (float)totalWidth.intValue();
            }
            try {
                pdfTable.setWidths(relativeColumnWidths);
            } catch (DocumentException e1) {
                throw new IllegalStateException(ObjectCommittedException.decode(""), e1);
            }
        }
        pdfTable.setSpacingBefore(10f);
        pdfTable.setSpacingAfter(10f);
        pdfTable.setHorizontalAlignment(0);
        // Table width is a fraction of the available width, so 0.5 becomes 50 percent. The table
        // is left aligned, and the first row repeats as a header when requested.
        pdfTable.setWidthPercentage((float)model.width * 100.0f);
        if (model.header) {
            pdfTable.setHeaderRows(1);
        }
        for (TableRow row : model.rows) {
            int colIdx = 0;
            for (Text cell : row.cells) {
                PdfPCell pdfCell = new PdfPCell();
                com.lowagie.text.Paragraph pdfParagraph = new com.lowagie.text.Paragraph();
                pdfParagraph.setFont(currentFont);
                // Each cell's text is built in a pushed paragraph that is popped without adding,
                // and the paragraph is then placed into the cell.
                pushContainer(pdfParagraph);
                formatText(cell);
                popContainer(false);
                pdfCell.addElement(pdfParagraph);
                pdfTable.addCell(pdfCell);
                ++colIdx;
            }
            // Rows shorter than the column count are padded with empty cells so that later rows do
            // not shift into the wrong columns.
            for (int n = colIdx; n < columnWidths.size(); ++n) {
                pdfTable.addCell(new PdfPCell());
            }
        }
        addElement(pdfTable);
    }

    @Override
    void formatBlock(org.bradetia.component.document.model.Block model) {
        logger2.debug(new StringBuilder().insert(0, ObjectCommittedException.decode("")).append(model.title).toString());
        // A title is rendered in bold, carrying the block id as anchor. With only an id, an
        // otherwise empty paragraph still carries the anchor, so links to the block have a
        // destination.
        if (model.title.isPresent()) {
            com.lowagie.text.Paragraph paragraph = new com.lowagie.text.Paragraph();
            paragraph.setFont(currentFont);
            Text boldTitle = Text.Text(BOLD);
            boldTitle.addAll(model.title.get().getItems());
            addTextChunks(paragraph, boldTitle, model.id.orElse(null));
            addElement(paragraph);
        } else {
            if (model.id.isPresent()) {
                com.lowagie.text.Paragraph p = new com.lowagie.text.Paragraph();
                p.setFont(currentFont);
                addTextChunks(p, Text.Text(""), model.id.get());
                addElement(p);
            }
        }
    }

    @Override
    void formatText(Text model) {
        // Writes into the top container. The caller must have pushed one first, because peek on an
        // empty Stack throws EmptyStackException.
        addTextChunks(elementStack.peek(), model, null);
    }

    @Override
    void formatAuthorInfo(AuthorInfo model) {
        com.lowagie.text.Paragraph pdfAuthorInfo = new com.lowagie.text.Paragraph();
        pdfAuthorInfo.setFont(baseFont);
        pushContainer(pdfAuthorInfo);
        formatText(model.firstName);
        if (model.middleName.isPresent()) {
            // Name parts are joined with single spaces, and the e-mail address is wrapped in
            // separate chunks. All of them land in the author paragraph pushed above.
            addElement(new Chunk(" "));
            formatText(model.middleName.get());
        }
        if (model.lastName.isPresent()) {
            addElement(new Chunk(" "));
            formatText(model.lastName.get());
        }
        if (model.eMailAddress.isPresent()) {
            addElement(new Chunk(Handle.decode("")));
            formatText(model.eMailAddress.get());
            addElement(new Chunk(""));
        }
        closeContainer();
    }

    @Override
    void formatHeader(Header model) {
        com.lowagie.text.Paragraph pdfHeader = new com.lowagie.text.Paragraph();
        pdfHeader.setFont(baseFont);
        pushContainer(pdfHeader);
        formatText(model.title);
        // The title paragraph is closed before the author and revision info, so these follow as
        // separate elements. Revision info is not supported and throws if present.
        closeContainer();
        model.authorInfo.ifPresent(this::formatAuthorInfo);
        model.revisionInfo.ifPresent(this::formatRevisionInfo);
    }

    /**
     * Walks the text's items. Markers and links accumulate and apply only to the next plain item,
     * then are cleared, so a marker affects exactly one chunk. For example, BOLD then "a" then "b"
     * makes "a" bold and leaves "b" in the container's font.
     */
    private TextElementArray addTextChunks(TextElementArray container, Text text, String anchorId) {
        ArrayList<Marker> textMarkers = new ArrayList<>();
        ArrayList<TextLink> links = new ArrayList<>();
        block21 : for (Object item : text) {
            if (item instanceof Marker) {
                textMarkers.add((Marker)item);
                continue;
            }
            if (item instanceof Instruction) {
                switch ((Instruction)item) {
                    case PAGE_BREAK: {
                        // A page break goes straight to the PDF document, while content already in
                        // this container is added later. That is why a non-empty container only
                        // gets a warning.
                        if (container.getChunks().size() > 0) {
                            logger2.warn(ObjectCommittedException.decode(""));
                        }
                        this.pdfDocument.newPage();
                        continue block21;
                    }
                }
                // Reached for any instruction other than PAGE_BREAK.
                throw new AssertionError();
            }
            if (item instanceof TextLink) {
                links.add((TextLink)item);
                continue;
            }
            Phrase phrase = new Phrase();
            // Each chunk starts from a copy of currentFont, with markers applied in order. Every
            // marker except a section marker resets the size to the base font size.
            Font font = new Font(this.currentFont);
            if (!textMarkers.isEmpty()) {
                for (Marker marker : textMarkers) {
                    font = deriveFont(font, marker);
                }
            }
            phrase.setFont(font);
            // With an anchor id, each phrase starts with an empty chunk that marks that id as a
            // local destination.
            if (anchorId != null) {
                phrase.add(new Chunk("", font).setLocalDestination(anchorId));
            }
            Chunk chunk = new Chunk(item.toString(), font);
            if (!links.isEmpty()) {
                for (TextLink textLink : links) {
                    // An anchor link makes this chunk a destination, and a target link makes it
                    // jump to a local destination. A link that is neither is ignored.
                    if (textLink.isAnchor()) {
                        chunk.setLocalDestination(textLink.getAnchor());
                        continue;
                    }
                    if (!textLink.isLink()) continue;
                    chunk.setLocalGoto(textLink.getTarget());
                }
            }
            phrase.add(chunk);
            if (logger2.isDebugEnabled()) {
                logger2.debug(new StringBuilder().insert(0, container.getClass().getSimpleName()).append(Handle.decode("")).append(System.identityHashCode(container)).append(ObjectCommittedException.decode("")).append(phrase.getClass().getSimpleName()).append(Handle.decode("")).append(System.identityHashCode(phrase)).append(ObjectCommittedException.decode("")).append(phrase).append(Handle.decode("")).toString());
            }
            container.add(phrase);
            textMarkers.clear();
            links.clear();
        }
        return container;
    }

    /**
     * Routes an element either to the top open container or, with no container open, directly to
     * the PDF document. A DocumentException from the latter is rethrown as IllegalStateException.
     */
    private void addElement(Element e) {
        if (this.elementStack.isEmpty()) {
            try {
                if (logger2.isDebugEnabled()) {
                    logger2.debug(new StringBuilder().insert(0, ObjectCommittedException.decode("")).append(pdfDocument).append(Handle.decode("")).append(e.getClass().getSimpleName()).append(ObjectCommittedException.decode("")).append(System.identityHashCode(e)).append(Handle.decode("")).append(e).append(ObjectCommittedException.decode("")).toString());
                }
                pdfDocument.add(e);
            } catch (DocumentException e1) {
                throw new IllegalStateException(new StringBuilder().insert(0, Handle.decode("")).append(e).append(ObjectCommittedException.decode("")).append(pdfDocument).toString(), e1);
            }
        } else {
            TextElementArray tea = this.elementStack.peek();
            if (logger2.isDebugEnabled()) {
                logger2.debug(new StringBuilder().insert(0, tea.getClass().getSimpleName()).append(Handle.decode("")).append(System.identityHashCode(tea)).append(ObjectCommittedException.decode("")).append(e.getClass().getSimpleName()).append(Handle.decode("")).append(System.identityHashCode(e)).append(ObjectCommittedException.decode("")).append(e).append(Handle.decode("")).toString());
            }
            tea.add(e);
        }
    }

    private TextElementArray closeContainer() {
        return popContainer(true);
    }

    /**
     * Builds a new font in the same family, at the formatter's base size and not the given font's
     * size. Bold and emphasis come from the marker and are combined with bits 1 and 4 of the given
     * font's style, unless the marker is NORMAL or the style is -1, iText's undefined style.
     */
    private Font deriveFont(Font baseFont, Marker marker) {
        boolean applyBold = false;
        boolean applyEmphasis = false;
        boolean applyNormal = false;
        Marker sectMarker = null;
        switch (marker) {
            case EMPHASIZED: {
                applyEmphasis = true;
                break;
            }
            case BOLD: {
                applyBold = true;
                break;
            }
            case NORMAL: {
                applyBold = false;
                applyEmphasis = false;
                applyNormal = true;
                break;
            }
            case SECT4: 
            case SECT3: 
            case SECT2: 
            case SECT1: {
                // Heading markers imply bold and record which scale to apply below. This is the
                // last case, so there is no fall-through.
                applyBold = true;
                sectMarker = marker;
            }
        }
        if (!(applyNormal || baseFont.getStyle() == -1)) {
            applyBold |= (baseFont.getStyle() & 1) != 0;
            applyEmphasis |= (baseFont.getStyle() & 4) != 0;
        }
        Font derivedFont = new Font(baseFont.getBaseFont(), this.baseFont.getSize());
        if (applyBold || applyEmphasis) {
            derivedFont.setStyle((applyBold ? Handle.decode("") : "") + (applyEmphasis ? ObjectCommittedException.decode("") : ""));
        }
        if (Objects.nonNull(sectMarker)) {
            Float typeScale = markerScales.get(sectMarker);
            // Only heading markers change the size, multiplying the base size by the table value.
            derivedFont.setSize(this.baseFont.getSize() * typeScale.floatValue());
        }
        return derivedFont;
    }

    SimplePdfFormatter(org.bradetia.component.document.model.Document document, Map<String,Object> options) {
        this.document = document;
        this.options = options;
        // Reports use a 10-point base font and other documents a 12-point one, both in iText's
        // default font family.
        this.docType = DocType.valueOf(document.getClass());
        this.sectionLevel = 0;
        if (this.document instanceof Report) {
            this.baseFont = new Font(new Font().getBaseFont(), 10.0f);
        } else {
            this.baseFont = new Font(new Font().getBaseFont(), 12.0f);
        }
        this.currentFont = this.baseFont;
    	this.pdfDocument = new Document();
        // refuse to work after the built-in expiry date
        Date expiryDate = new Date(1569967200978L);
        // Once the current time is past the fixed instant, the constructor fails through
        // sneakyThrow with a checked Throwable that the constructor does not declare.
        if (new Date().after(expiryDate)) {
            throw sneakyThrow(new Throwable(Handle.decode("")));
        }
    }

    @Override
    byte[] renderBytes() throws UnsupportedOperationException {
        // Clears counters and open containers left by an earlier failed run before formatting
        // again.
        this.sectionCounters.clear();
        this.elementStack.clear();
        try {
            try (ByteArrayOutputStream baos = new ByteArrayOutputStream();) {
                // The writer must be attached before open, so the document has an output target.
                PdfWriter.getInstance(pdfDocument, baos);
                pdfDocument.open();
                document.header.ifPresent(this::formatHeader);
                // Sections start at level 1, which makes top-level sections chapters with number
                // depth 1.
                this.sectionLevel = 1;
                document.sections.forEach(this::formatSection);
                // Any container still open here is unbalanced. Its contents never reached the
                // document, so rendering fails and lists the leftover containers.
                if (!elementStack.isEmpty()) {
                    throw new IllegalStateException(new StringBuilder().insert(0, Handle.decode("")).append(elementStack.stream().map(e -> new StringBuilder().insert(0, e.getClass().getSimpleName()).append(" ").append(e.toString()).toString()).collect(Collectors.joining(LINEFEED, new StringBuilder().insert(0, LINEFEED).append("").toString(), new StringBuilder().insert(0, LINEFEED).append("").toString()))).toString());
                }
                // Closing flushes the remaining PDF output into the stream, so the bytes are only
                // complete after this call.
                pdfDocument.close();
                return baos.toByteArray();
            }
        } catch (DocumentException | IOException e) {
            throw new IllegalStateException(ObjectCommittedException.decode(""), e);
        }
    }

    @Override
    String renderText() throws UnsupportedOperationException {
        throw new UnsupportedOperationException(Handle.decode(""));
    }

    // throws any throwable, checked or not, without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast is erased at runtime, and T is inferred as an unchecked type at the
        // call site, so a checked Throwable escapes without a throws clause. The RuntimeException
        // return type only lets callers write throw sneakyThrow(...); the method never returns.
        throw (T) thrown;
    }

}
