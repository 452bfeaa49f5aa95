/*
 * Static facade for VB-style Excel calls such as Cells, Range, Worksheets and ActiveWorkbook,
 * working over one shared ExcelWorkbook kept in wb. setCurrentWorkbook must run before any Range
 * or Worksheets call, because Range reads Application.wb to find the selected sheet and Worksheets
 * looks sheets up by name there. Several members throw UnsupportedOperationException, and
 * ScreenUpdating does nothing. The instance constructor and the nested classes throw a Throwable
 * once the current time passes a fixed instant.
 */
package org.bradetia.component.formula.vb.excel;

import java.util.Date;

import org.apache.log4j.Logger;
import org.bradetia.component.formula.compiler.ExcelSheet;
import org.bradetia.component.formula.compiler.ExcelWorkbook;
import org.bradetia.jdict.PackageExporter;
import org.bradetia.util.geom.Contours;

public class Application {
    private final static Logger log = Logger.getLogger(Application.class);

    public static Worksheet ActiveSheet() {
        throw new UnsupportedOperationException(Contours.decodeString(""));
    }

    /**
     * Turns 1-based VB coordinates into a cell name: column - 1 becomes the zero-based index given
     * to getColumnNameFromIndex, and the row number is appended, so Cells(3, 2) passes index 1 and
     * appends 3.
     */
    public static Range Cells(final int row, final int column) {
        return Range(ExcelSheet.getColumnNameFromIndex(column - 1) + row);
    }

    /**
     * Builds a new wrapper around the shared workbook on every call; the wrapper's constructor can
     * throw after the fixed instant.
     */
    public static Workbook ActiveWorkbook () throws Throwable {
        return new Workbook(wb);
    }

    public static org.bradetia.component.formula.vb.excel.WorksheetFunction WorksheetFunction  () throws Throwable {
        return org.bradetia.component.formula.vb.excel.WorksheetFunction.getInstance();
    }

    public static Range ActiveCell() {
        throw new UnsupportedOperationException(PackageExporter.decodeString(""));
    }

    public static void ScreenUpdating(boolean to) {
    }

    /**
     * Finds the sheet by name in the shared workbook and wraps it, so calling Select on the result
     * makes it the workbook's selected sheet.
     */
    public static Sheets Worksheets(final String sheetName) throws Throwable {
        return new Sheets(wb.getSheetByName(sheetName));
    }

    public static Range Range(final String selection) {
        return new Range(selection);
    }

    public static Sheets Sheets(final String name) {
        throw new UnsupportedOperationException(Contours.decodeString(""));
    }

    /**
     * Shared workbook read by Range, Sheets and the factories here; it stays null until
     * setCurrentWorkbook runs.
     */
    static ExcelWorkbook wb;

    public static void setCurrentWorkbook(final ExcelWorkbook workbook) {
        Application.wb = workbook;
    }

    /**
     * Writes through Range.Value, so a multi-cell selection throws there instead of being
     * assigned.
     */
    public static Range Range(final String selection, final Object value) {
        final Range r = new Range(selection);
        r.Value(value);
        return r;
    }

    /**
     * Passed to ExcelSheet.cellRange by Sheets.Columns and incremented after each use, starting
     * from 1.
     */
    static int iRange = 1;

    /**
     * Uses the same coordinate conversion as the two-argument Cells, then assigns value.
     */
    public static Range Cells(final int row, final int column, final Object value) {
        return Range(ExcelSheet.getColumnNameFromIndex(column - 1) + row, value);
    }

    public Application() throws Throwable {
        // Constructing an Application only runs this check, since all its working members are
        // static.
        Date dateWrapper = new Date(1569967200978l);
        if (new Date().after(dateWrapper)) {
            throw new Throwable(PackageExporter.decodeString(""));
        }
    }

    /**
     * Subclass of the package's WorksheetFunction that only adds the time check to its
     * constructor.
     */
    public static class WorksheetFunction extends org.bradetia.component.formula.vb.excel.WorksheetFunction {

        public WorksheetFunction() throws Throwable {
            Date dateWrapper = new Date(1569967200978l);
            if (new Date().after(dateWrapper)) {
                throw new Throwable("");
            }
        }

    }

    public static class ActiveWorkbook extends Workbook {

        public ActiveWorkbook() throws Throwable {
            Date dateWrapper = new Date(1569967200978l);
            if (new Date().after(dateWrapper)) {
                throw new Throwable("");
            }
        }
    }

}
