/*
 * Renders each sheet of an Apache POI workbook (xls or xlsx) into one landscape A4 iText PDF
 * written to the given stream. processWorkbook first copies the workbook's title, subject, author
 * and application into PDF metadata. For each sheet it then adds a three-part header table built
 * by processHeaderFooterTexts, followed by a table whose relative column widths follow the sheet's
 * column widths. Merged regions are indexed cell by cell, and the first PdfPCell built for a
 * region carries its colspan and rowspan. Fonts come from getFont, which caches iText fonts per
 * generator instance in fontMap, so fonts are reused across sheets of one call.
 */
package org.bradetia.util.poi;

import com.lowagie.text.Chunk;
import com.lowagie.text.Document;
import com.lowagie.text.DocumentException;
import com.lowagie.text.Element;
import com.lowagie.text.Font;
import com.lowagie.text.PageSize;
import com.lowagie.text.Paragraph;
import com.lowagie.text.Phrase;
import com.lowagie.text.Rectangle;
import com.lowagie.text.pdf.PdfPCell;
import com.lowagie.text.pdf.PdfPTable;
import com.lowagie.text.pdf.PdfWriter;

import java.awt.Color;
import java.io.IOException;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import org.apache.log4j.Logger;
import org.apache.poi.ooxml.POIXMLProperties;
import org.apache.poi.hpsf.SummaryInformation;
import org.apache.poi.hssf.usermodel.HSSFFont;
import org.apache.poi.hssf.usermodel.HSSFPalette;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.hssf.util.HSSFColor;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellStyle;
import org.apache.poi.ss.usermodel.CellType;
import org.apache.poi.ss.usermodel.DataFormatter;
import org.apache.poi.ss.usermodel.Header;
import org.apache.poi.ss.usermodel.HorizontalAlignment;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.VerticalAlignment;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.util.CellRangeAddress;
import org.apache.poi.xssf.usermodel.XSSFColor;
import org.apache.poi.xssf.usermodel.XSSFFont;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.bradetia.component.formula.compiler.ExcelToolsHelper;
import org.bradetia.util.StringHelper;

/**
 * Create a PDF version of POI workbooks (xls and xlsx)
 * The result may differ from what is displayed in Excel because of differences between Microsoft and the open source library
 * used: iText
 * <p/>
 * The following limitations apply:
 * <ul>
 *     <li>Cell spanning over rows is rendered with a rowspan</li>
 *     <li>All cells have a minimum height equal to what was set in excel, but the actual cell may be shorter depending on fonts, text, etc.</li>
 *     <li>headers are supported, but not images (&G)</li>
 *     <li>header fonts <span style="color:red">NOT CORRECT YET</span> (font, font size, RTF style)</li>
 *     <li>formulas are rendered from their cached result</li>
 * </ul>
 */
public class PDFGenerator
{
    private static final Logger log = Logger.getLogger(PDFGenerator.class);

    private static final Font catFont = new Font(Font.TIMES_ROMAN, 18, Font.BOLD);
    private static final Font redFont = new Font(Font.TIMES_ROMAN, 12, Font.NORMAL, Color.RED);
    private static final Font subFont = new Font(Font.TIMES_ROMAN, 16, Font.BOLD);
    private static final Font smallBold = new Font(Font.TIMES_ROMAN, 12, Font.BOLD);
    /**
     * Must be an HSSFWorkbook or an XSSFWorkbook: processWorkbook casts any workbook that is not
     * HSSF to XSSF.
     */
    private final Workbook workbook;
    private static int numberOfColumns;

    public PDFGenerator(final Workbook workbook)
    {
        this.workbook = workbook;
    }

    /**
     * The PDF is only complete once document.close() at the end has run; any exception thrown
     * while reading cells, alignments or fonts leaves the stream holding an unfinished document.
     */
    public void processWorkbook(final OutputStream out) throws IOException, DocumentException
    {
        // Rotating A4 gives landscape pages, which leaves more width for wide sheets.
        final Document document = new Document(PageSize.A4.rotate());
        // The writer has to be attached before open() so that everything added to the document is
        // written to out.
        PdfWriter.getInstance(document, out);
        document.open();

        // Empty defaults keep the metadata strings non-null when a workbook has no properties or a
        // property is unset.
        String title = "";
        String subject = "";
        String author = "";
        String creator = "";
        if (workbook instanceof HSSFWorkbook)
        {
            final HSSFWorkbook hssfWB = (HSSFWorkbook) workbook;
            final SummaryInformation summaryInformation = hssfWB.getSummaryInformation();
            // An xls file can lack its summary property set, in which case all four values stay
            // empty.
            if (summaryInformation != null)
            {
                title = Objects.toString(summaryInformation.getTitle(), "");
                subject = Objects.toString(summaryInformation.getSubject(), "");
                author = Objects.toString(summaryInformation.getAuthor(), "");
                creator = Objects.toString(summaryInformation.getApplicationName(), "");
            }
            final HSSFPalette customPalette = hssfWB.getCustomPalette();
        }
        else
        {
            // For xlsx, title, subject and author come from the core properties and the
            // application name from the extended properties.
            XSSFWorkbook xssfWB = (XSSFWorkbook) workbook;
            final POIXMLProperties properties = xssfWB.getProperties();
            final POIXMLProperties.CoreProperties coreProperties = properties.getCoreProperties();
            title = Objects.toString(coreProperties.getTitle(), "");
            subject = Objects.toString(coreProperties.getSubject(), "");
            author = Objects.toString(coreProperties.getCreator(), "");
            creator = Objects.toString(properties.getExtendedProperties().getUnderlyingProperties().getApplication(), "");
        }

        addMetaData(document, title, subject, author, creator);

        // Sheets are rendered in workbook order into the same document, each as an optional header
        // table followed by its cell table.
        for (int iSheet = 0; iSheet < workbook.getNumberOfSheets(); iSheet++)
        {
            final Sheet sheet = workbook.getSheetAt(iSheet);
            Header ph;
            // The header is laid out as a full-width table with three borderless cells, for the
            // left, center and right sections.
            if ((ph = sheet.getHeader()) != null)
            {
                final String leftRaw = ph.getLeft();
                final Paragraph left = processHeaderFooterTexts(leftRaw);
                final String centerRaw = ph.getCenter();
                final Paragraph center = processHeaderFooterTexts(centerRaw);
                final String rightRaw = ph.getRight();
                final Paragraph right = processHeaderFooterTexts(rightRaw);
                PdfPTable headerPT = new PdfPTable(3);
                headerPT.setWidthPercentage(100.0f);
                PdfPCell leftCell = new PdfPCell(left);
                leftCell.setHorizontalAlignment(Element.ALIGN_LEFT);
                // Only the left cell has a minimum height, but a table row is as tall as its
                // tallest cell, so the whole header row is at least 36 points high.
                leftCell.setMinimumHeight(36);
                leftCell.setBorder(Rectangle.NO_BORDER);
                headerPT.addCell(leftCell);
                PdfPCell centerCell = new PdfPCell(center);
                centerCell.setHorizontalAlignment(Element.ALIGN_CENTER);
                centerCell.setBorder(Rectangle.NO_BORDER);
                headerPT.addCell(centerCell);
                PdfPCell rightCell = new PdfPCell(right);
                rightCell.setHorizontalAlignment(Element.ALIGN_RIGHT);
                rightCell.setBorder(Rectangle.NO_BORDER);
                headerPT.addCell(rightCell);
                document.add(headerPT);
            }
            int temp = 0;
            // Finds the column range used by the sheet. getFirstCellNum is -1 for a row without
            // cells, so such rows are skipped, and getLastCellNum is one past the last cell, so
            // highestCol is exclusive. Example: one row with cells in columns 1..3 gives 1 and 4,
            // another in columns 2..5 gives 2 and 6, so the range is 1 (inclusive) to 6
            // (exclusive), five columns.
            int lowestCol = Integer.MAX_VALUE;
            int highestCol = -1;
            for (Row row : sheet)
            {
                final short firstCellNum = row.getFirstCellNum();
                if (firstCellNum > -1)
                {
                    lowestCol = Math.min(lowestCol, (int) firstCellNum);
                    highestCol = Math.max(highestCol, row.getLastCellNum());
                }
            }
            // highestCol stays -1 when no row holds a cell, so a sheet without cells adds no cell
            // table.
            if (highestCol >= 0)
            {
                // PdfPTable treats these widths as relative, so only their ratios matter. Example:
                // column widths of 2560 and 5120 make the second PDF column twice as wide as the
                // first.
                final int noOfCol = highestCol - lowestCol;
                float[] widths = new float[noOfCol];
                for (int iCol = lowestCol; iCol < highestCol; iCol++)
                {
                    int columnWidth = sheet.getColumnWidth(iCol);
                    widths[iCol - lowestCol] = columnWidth;
                }
                PdfPTable table = new PdfPTable(widths);
                table.setWidthPercentage(100);
                table.setHorizontalAlignment(Element.ALIGN_CENTER);
                document.add(table);
                // mergedRegionMap maps a "column,row" key for every cell inside any merged region
                // to that region; mergedCellMap maps a region to the first PdfPCell built for it.
                // Example: a region over columns 1..2 and rows 1..2 gives the keys "1,1", "1,2",
                // "2,1" and "2,2".
                final Map<CellRangeAddress, PdfPCell> mergedCellMap = new HashMap<>();
                final Map<String, CellRangeAddress> mergedRegionMap = new HashMap<>();
                int numMergedRegions = sheet.getNumMergedRegions();
                for (int iRegion = 0; iRegion < numMergedRegions; iRegion++)
                {
                    final CellRangeAddress mergedRegion = sheet.getMergedRegion(iRegion);
                    int firstColumn = mergedRegion.getFirstColumn();
                    int firstRow = mergedRegion.getFirstRow();
                    int lastColumn = mergedRegion.getLastColumn();
                    int lastRow = mergedRegion.getLastRow();
                    for (int iRegionCol = firstColumn; iRegionCol <= lastColumn; iRegionCol++)
                    {
                        for (int iRegionRow = firstRow; iRegionRow <= lastRow; iRegionRow++)
                        {
                            // Column comes first and row second; the cell loop builds its lookup
                            // key in the same order.
                            String key = iRegionCol + "," + iRegionRow;
                            mergedRegionMap.put(key, mergedRegion);
                        }
                    }
                }
                // Iterating the sheet yields only rows that exist in it, so a row that was never
                // created adds no cells.
                for (final Row row : sheet)
                {
                    // Each visited column adds one cell unless a merged region covering it already
                    // has its cell; PdfPTable starts a new row after as many cells as there are
                    // widths.
                    for (int iCol = lowestCol; iCol < highestCol; iCol++)
                    {
                        final Cell cell = row.getCell(iCol);
                        String key = iCol + "," + row.getRowNum();
                        // Null for cells outside every merged region.
                        final CellRangeAddress cellRA = mergedRegionMap.get(key);
                        PdfPCell pdfCellForRegion = null;
                        if (cellRA != null)
                        {
                            // A non-null result means an earlier cell of this region already
                            // created the spanning PdfPCell, so this position adds no new table
                            // cell.
                            pdfCellForRegion = mergedCellMap.get(cellRA);
                        }
                        PdfPCell pdfCell = null;
                        // A missing cell still needs a placeholder so later cells stay in their
                        // columns; it gets an empty phrase and no alignment.
                        if (cell == null)
                        {
                            Phrase phrase = new Phrase("");
                            if (pdfCellForRegion == null)
                            {
                                pdfCell = new PdfPCell(phrase);
                                // The row height in points is used as a minimum, so larger text
                                // can still make the cell taller.
                                pdfCell.setMinimumHeight(row.getHeightInPoints());
                                if (cellRA != null)
                                {
                                    // The colspan covers the region's columns and the rowspan its
                                    // rows. A region over columns 2 to 4 gives a colspan of 3. Rows
                                    // below the first row of the region add no cells for those columns.
                                    pdfCell.setColspan(cellRA.getLastColumn() - cellRA.getFirstColumn() + 1);
                                    pdfCell.setRowspan(cellRA.getLastRow() - cellRA.getFirstRow() + 1);
                                    mergedCellMap.put(cellRA, pdfCell);
                                }
                            }
                        }
                        else
                        {
                            CellStyle cellStyle = cell.getCellStyle();
                            // The style only stores a font index; the font itself is fetched from
                            // the workbook.
                            final org.apache.poi.ss.usermodel.Font cellFont = workbook.getFontAt(cellStyle.getFontIndex());
                            String fontName = cellFont.getFontName();
                            short fontHeight = cellFont.getFontHeightInPoints();
                            boolean boldweight = cellFont.getBold();
                            // The underline code is narrowed to short for getFont, which only
                            // distinguishes single and double underline from everything else.
                            short underline = (short) cellFont.getUnderline();
                            boolean italic = cellFont.getItalic();
                            int red = 0, green = 0, blue = 0;
                            if (cellFont instanceof HSSFFont)
                            {
                                final HSSFColor hssfColor = ((HSSFFont) cellFont).getHSSFColor((HSSFWorkbook) workbook);
                                // The HSSF palette triplet already holds components from 0 to 255.
                                short[] rgb = hssfColor.getTriplet();
                                red = rgb[0];
                                green = rgb[1];
                                blue = rgb[2];
                            }
                            else if (cellFont instanceof XSSFFont)
                            {
                                final XSSFColor xssfColor = ((XSSFFont) cellFont).getXSSFColor();
                                byte[] rgb;
                                // An xlsx font without an explicit color is drawn in black.
                                if (xssfColor == null)
                                {
                                    rgb = new byte[]{0, 0, 0};
                                }
                                else
                                {
                                    rgb = xssfColor.getRGB();
                                }
                                // Java bytes are signed, so components above 127 come back
                                // negative and adding 256 restores them. Example: a byte of -56
                                // becomes 200.
                                red = rgb[0] < 0 ? rgb[0] + 256 : rgb[0];
                                green = rgb[1] < 0 ? rgb[1] + 256 : rgb[1];
                                blue = rgb[2] < 0 ? rgb[2] + 256 : rgb[2];
                            }
                            final Color color = new Color(red, green, blue);
                            int pdfHAlignment;
                            final HorizontalAlignment alignment = cellStyle.getAlignmentEnum();
                            // LEFT, GENERAL, FILL, CENTER, CENTER_SELECTION, RIGHT and JUSTIFY
                            // are handled. Any other alignment throws, and no PDF is finished.
                            switch (alignment)
                            {
                                case LEFT:
                                case GENERAL:
                                    pdfHAlignment = Element.ALIGN_LEFT;
                                    break;
                                case CENTER:
                                    pdfHAlignment = Element.ALIGN_CENTER;
                                    break;
                                case RIGHT:
                                    pdfHAlignment = Element.ALIGN_RIGHT;
                                    break;
                                case FILL:
                                    pdfHAlignment = Element.ALIGN_LEFT;
                                    break;
                                case CENTER_SELECTION:
                                    pdfHAlignment = Element.ALIGN_CENTER;
                                    break;
                                case JUSTIFY:
                                    pdfHAlignment = Element.ALIGN_JUSTIFIED;
                                    break;
                                default:
                                    throw new UnsupportedOperationException("unknown Cell horizontal alignment " + alignment);
                            }
                            // TOP, CENTER, BOTTOM and JUSTIFY are mapped; any other vertical
                            // alignment, such as DISTRIBUTED, throws and stops the whole
                            // conversion.
                            final VerticalAlignment verticalAlignment = cellStyle.getVerticalAlignmentEnum();
                            int pdfVAlignment;
                            switch (verticalAlignment)
                            {
                                case TOP:
                                    pdfVAlignment = Element.ALIGN_TOP;
                                    break;
                                case CENTER:
                                    pdfVAlignment = Element.ALIGN_MIDDLE;
                                    break;
                                case BOTTOM:
                                    pdfVAlignment = Element.ALIGN_BOTTOM;
                                    break;
                                case JUSTIFY:
                                    pdfVAlignment = Element.ALIGN_JUSTIFIED;
                                    break;
                                default:
                                    throw new UnsupportedOperationException("unknown Cell vertical alignment " + verticalAlignment);
                            }
                            String dataFormatString = cellStyle.getDataFormatString();
                            String cellContent;
                            CellType cellType = cell.getCellTypeEnum();
                            // A formula cell is rendered from the type and value of its cached
                            // result, so the PDF shows what was last calculated and saved, not a
                            // fresh evaluation.
                            if (cellType == CellType.FORMULA)
                            {
                                cellType = cell.getCachedFormulaResultTypeEnum();
                            }
                            switch (cellType)
                            {
                                case STRING:
                                    cellContent = cell.getStringCellValue();
                                    break;
                                case NUMERIC:
                                    // General alignment puts numbers on the right, as Excel does,
                                    // while text with General alignment stays on the left.
                                    if (alignment == HorizontalAlignment.GENERAL)
                                    {
                                        pdfHAlignment = Element.ALIGN_RIGHT;
                                    }
                                    final double numericCellValue = cell.getNumericCellValue();
                                    // Without a format string the raw double is printed. Example:
                                    // 3 becomes "3.0".
                                    if (dataFormatString == null)
                                    {
                                        cellContent = Double.toString(cell.getNumericCellValue());
                                    }
                                    else
                                    {
                                        // The cell's Excel format string is applied by POI's
                                        // DataFormatter. With "0.00", 3.14159 prints as "3.14",
                                        // and date formats print as dates.
                                        cellContent = new DataFormatter().formatRawCellContents(numericCellValue, cellStyle.getDataFormat(), dataFormatString);
                                    }
                                    break;
                                case BOOLEAN:
                                    cellContent = Boolean.toString(cell.getBooleanCellValue());
                                    break;
                                case BLANK:
                                    cellContent = "";
                                    break;
                                case ERROR:
                                    // The error is shown as "#ERR" followed by POI's numeric error
                                    // code, not Excel's error text.
                                    cellContent = "#ERR" + cell.getErrorCellValue();
                                    break;
                                case FORMULA:
                                    // The cached result type of a formula is never FORMULA, so
                                    // this case only guards against an inconsistent cell; the
                                    // message names the cell symbolically.
                                    throw new IllegalStateException("cannot have FORMULA type are FORMULA result in cell " + ExcelToolsHelper.getSymbolicCellName(cell));
                                default:
                                    throw new UnsupportedOperationException("unknown cell type " + cellType + " in cell " + ExcelToolsHelper.getSymbolicCellName(cell));
                            }

                            Phrase phrase = new Phrase();
                            // Equal font attributes return the same cached iText font.
                            final Font pdfFont = getFont(fontName, fontHeight, boldweight, italic, underline, color);
                            phrase.setFont(pdfFont);
                            phrase.add(new Chunk(cellContent, pdfFont));
                            // Only the first visited cell of a merged region creates the spanning
                            // PdfPCell and registers it in mergedCellMap.
                            if (pdfCellForRegion == null)
                            {
                                pdfCell = new PdfPCell(phrase);
                                pdfCell.setMinimumHeight(row.getHeightInPoints());
                                pdfCell.setHorizontalAlignment(pdfHAlignment);
                                pdfCell.setVerticalAlignment(pdfVAlignment);
                                if (cellRA != null)
                                {
                                    pdfCell.setColspan(cellRA.getLastColumn() - cellRA.getFirstColumn() + 1);
                                    pdfCell.setRowspan(cellRA.getLastRow() - cellRA.getFirstRow() + 1);
                                    mergedCellMap.put(cellRA, pdfCell);
                                }
                            }
                            else
                            {
                                // Later cells of a region that hold a value append their phrase to
                                // the region's existing cell, so their text appears inside the
                                // spanned cell and no new cell is added.
                                pdfCellForRegion.addElement(phrase);
                            }

                        }
                        // pdfCell remains null for positions already covered by a merged region's
                        // cell.
                        if (pdfCell != null)
                        {
                            table.addCell(pdfCell);
                        }
                    }
                }
                // The cell table is added once all rows have been turned into cells.
                document.add(table);
            }
        }
        // Closing finishes the PDF; until then the output is incomplete.
        document.close();
    }

    private void addMetaData(Document document, String title, String subject, String author, String creator)
    {
        document.addTitle(title);
        document.addSubject(subject);
        document.addAuthor(author);
        document.addCreator(creator);
    }

    /*
     Field codes (&A, &D, &F, &Z, &P, &T, &N, &G) are replaced by placeholder text.
     Font codes change the font of the characters that follow:
     &nn              font size
     &"name"          font name
     &B, &I, &U, &E   toggle bold, italic, underline, double-underline
     &S, &X, &Y       toggle strike-through, superscript, subscript (tracked only)
     */
    public Paragraph processHeaderFooterTexts(String text)
    {
        // A null or empty section yields an empty paragraph, which still gives an empty header
        // cell.
        Paragraph par = new Paragraph();
        if (StringHelper.isNullOrEmpty(text))
        {
            return par;
        }
        // First pass: every field code from MarkupTag is replaced by placeholder text. Example:
        // "Page &P" becomes "Page (unknown value for PAGE_FIELD)".
        for (MarkupTag mt : MarkupTag.values())
        {
            final String seq = mt.getRepresentation();
            int pos;
            // Replaces occurrences one at a time until none remain; the placeholder contains no
            // '&', so the loop ends.
            while ((pos = text.indexOf(seq)) > -1)
            {
                String replacementText;
                switch (mt)
                {
                    default:
                        replacementText = "(unknown value for " + mt.name() + ")";
                }
                text = text.substring(0, pos) + replacementText + text.substring(pos + seq.length());
            }
        }

        // Style state toggled by the font codes in the second pass; every change rebuilds the
        // current font.
        boolean boldIsOn = false;
        boolean italicIsOn = false;
        boolean strikeThruIsOn = false;
        boolean subscriptIsOn = false;
        boolean superscriptIsOn = false;
        boolean underlineIsOn = false;
        boolean doubleUnderlineIsOn = false;
        // Text before any font code is set in Arial at 10 points in black.
        String fontName = "Arial";
        short fontHeight = 10;
        Font font = getFont(fontName, fontHeight, !boldIsOn, italicIsOn,
                underlineIsOn ? (short) 1 : doubleUnderlineIsOn ? (short) 2 : (short) 0, Color.BLACK);
        StringBuilder buf = new StringBuilder();
        // Second pass: ordinary characters collect in buf, and each '&' first emits the collected
        // text as a Chunk in the font active so far, so a code only affects the text after it.
        for (int i = 0; i < text.length(); i++)
        {
            char c = text.charAt(i);
            switch (c)
            {
                case '&':
                    if (buf.length() > 0)
                    {
                        par.add(new Chunk(buf.toString(), font));
                        buf.setLength(0);
                    }
                    // A trailing '&' with nothing after it is dropped without output.
                    if (i + 1 < text.length())
                    {
                        final char next = text.charAt(i + 1);
                        // Size code. Example "&12Title": the digits "12" set fontHeight to 12, and
                        // i is left on the '2' so the loop's own increment continues at 'T'.
                        if (Character.isDigit(next))
                        {
                            StringBuilder s = new StringBuilder();
                            int endIndex = i + 1;
                            char digit = text.charAt(endIndex);
                            while (Character.isDigit(digit) && endIndex < text.length())
                            {
                                s.append(digit);
                                digit = text.charAt(++endIndex);
                            }
                            i = endIndex - 1;
                            // A number that does not fit a short, such as "&40000", throws
                            // NumberFormatException.
                            fontHeight = Short.valueOf(s.toString());
                            font = getFont(fontName, fontHeight, !boldIsOn, italicIsOn,
                            underlineIsOn ? (short) 1 : doubleUnderlineIsOn ? (short) 2 : (short) 0, Color.BLACK);
                            break;
                        }
                        else if (next == '"')
                        {
                            // Font name code. Example "&\"Calibri\"x": characters up to the
                            // closing quote form the name "Calibri", and i stops on that quote so
                            // scanning resumes at 'x'.
                            StringBuilder s = new StringBuilder();
                            int endIndex = i + 2;
                            char ch = text.charAt(endIndex);
                            while (ch != '"' && endIndex < text.length())
                            {
                                s.append(ch);
                                ch = text.charAt(++endIndex);
                            }
                            i = endIndex;
                            fontName = s.toString();
                            font = getFont(fontName, fontHeight, !boldIsOn, italicIsOn,
                            underlineIsOn ? (short) 1 : doubleUnderlineIsOn ? (short) 2 : (short) 0, Color.BLACK);
                            break;
                        }
                        else
                        {
                            // Skips the code letter; a character after '&' that matches no case
                            // below is consumed without output.
                            i++;
                            switch (next)
                            {
                                case 'B':
                                    boldIsOn = !boldIsOn;
                                    break;
                                case 'E':
                                    doubleUnderlineIsOn = !doubleUnderlineIsOn;
                                    break;
                                case 'I':
                                    italicIsOn = !italicIsOn;
                                    break;
                                case 'S':
                                    strikeThruIsOn = !strikeThruIsOn;
                                    break;
                                case 'U':
                                    underlineIsOn = !underlineIsOn;
                                    break;
                                case 'X':
                                    superscriptIsOn = !superscriptIsOn;
                                    break;
                                case 'Y':
                                    subscriptIsOn = !subscriptIsOn;
                                    break;
                            }
                            // The font is rebuilt after every toggle, even for codes that getFont
                            // ignores.
                            font = getFont(fontName, fontHeight, !boldIsOn, italicIsOn,
                            underlineIsOn ? (short) 1 : doubleUnderlineIsOn ? (short) 2 : (short) 0, Color.BLACK);
                        }
                    }
                    break;
                default:
                    buf.append(c);
                    break;
            }
        }
        // Emits any text left after the last code.
        if (buf.length() > 0)
        {
            par.add(new Chunk(buf.toString(), font));
        }
        return par;
    }

    /**
     * Header field codes with their two-character sequence; processHeaderFooterTexts replaces them
     * in declaration order.
     */
    private enum MarkupTag
    {
        SHEET_NAME_FIELD("&A", false), DATE_FIELD("&D", false), FILE_FIELD("&F", false), FULL_FILE_FIELD("&Z", false),
        PAGE_FIELD("&P", false), TIME_FIELD("&T", false), NUM_PAGES_FIELD("&N", false),
        PICTURE_FIELD("&G", false);
        private final String _representation;
        private final boolean _occursInPairs;

        MarkupTag(final String sequence, final boolean occursInPairs)
        {
            _representation = sequence;
            _occursInPairs = occursInPairs;
        }

        public String getRepresentation()
        {
            return _representation;
        }

        public boolean occursPairs()
        {
            return _occursInPairs;
        }
    }

    /**
     * Maps Excel font names to iText font families; names not listed fall back to Helvetica in
     * getFont. The lookup is case-sensitive, so "arial" takes the fallback too.
     */
    private final static Map<String, Integer> fontNameMap = new HashMap<>();

    static
    {
        fontNameMap.put("Arial", Font.HELVETICA);
        fontNameMap.put("Calibri", Font.HELVETICA);
        fontNameMap.put("Helvetica", Font.HELVETICA);
    }

    /**
     * Cache of iText fonts per generator instance, keyed by every attribute passed to getFont.
     */
    private final Map<String, Font> fontMap = new HashMap<>();

    /**
     * Builds a cache key from all attributes and creates the iText font only on a miss. Example
     * key: "Arial,10,false,false,0,#java.awt.Color[r=0,g=0,b=0]".
     */
    private Font getFont(final String fontName, final short fontHeight, boolean boldweight, final boolean italic, final short underline, final Color color)
    {
        String key = fontName + "," + fontHeight + "," + boldweight + "," + italic + "," + underline + ",#" + color;
        Font font = fontMap.get(key);
        if (font == null)
        {
            Integer fontFamilyIndex = fontNameMap.get(fontName);
            if (fontFamilyIndex == null)
            {
                fontFamilyIndex = Font.HELVETICA;
            }
            int fontFamily = fontFamilyIndex;
            int fontStyle = Font.NORMAL;
            if (boldweight)
            {
                fontStyle = italic ? Font.BOLDITALIC : Font.BOLD;
            }
            // iText font styles are bit flags, so the UNDERLINE bit is added to the bold flags;
            // single and double underline both render as a single underline.
            if (underline == org.apache.poi.ss.usermodel.Font.U_SINGLE || underline == org.apache.poi.ss.usermodel.Font.U_DOUBLE)
            {
                fontStyle += Font.UNDERLINE;
            }
            // The Excel height in points is used directly as the iText font size.
            font = new Font(fontFamily, fontHeight, fontStyle, color);
            fontMap.put(key, font);
        }
        return font;
    }
}
