/*
 * A Range points either at one ExcelCell through reference or at a two-dimensional array of cell
 * values in cells, taken from the selected sheet of Application.wb. The string constructor chooses
 * the form: a selection containing the separator is split into start and end corners, and
 * otherwise a named cell is found on the sheet or in the workbook. Value reads or writes a single
 * cell, and Calculate marks cells for forced recalculation before asking the workbook to
 * recalculate changed cells.
 */
package org.bradetia.component.formula.vb.excel;

import java.util.Date;
import java.util.Iterator;

import org.apache.log4j.Logger;
import org.bradetia.component.formula.compiler.ExcelCell;
import org.bradetia.component.formula.compiler.ExcelSheet;
import org.bradetia.component.formula.vb.runtime.Args;
import org.bradetia.dataset.RepositoryException;
import org.bradetia.xsd.QualifiedName;

public class Range {

    private final Object reference;
    private final static Logger log = Logger.getLogger(Range.class);
    /**
     * Field initializers run before any constructor body, so a null Application.wb makes every
     * constructor fail with a NullPointerException.
     */
    private final ExcelSheet sheet = Application.wb.getSelectedSheet();

    public void ClearContents() {
        throw new UnsupportedOperationException(QualifiedName.decodeString(""));
    }

    /**
     * Gives the cell's value for a single-cell reference, the array itself for a multi-cell
     * selection or an array-built Range, and null when both fields are null.
     */
    public Object Value() {
        if (reference != null) {
            if (reference instanceof ExcelCell) {
                    return ((ExcelCell) reference).get();
            } else if (cells == null) {
                throw new UnsupportedOperationException(QualifiedName.decodeString(""));
            }
            return cells;
        } else if (cells != null) {
            return cells;
        }
        return null;
    }

    /**
     * Only a single-cell reference can be written; an array throws UnsupportedOperationException
     * and an empty Range throws IllegalStateException.
     */
    public void Value(final Object value) {
        if (reference != null) {
            if (reference instanceof ExcelCell) {
                try {
                    ((ExcelCell) reference).set(value);
                } catch (RuntimeException e) {
                    // Logs the cell and the attempted value, then rethrows so the caller still
                    // gets the original exception.
                    log.error(QualifiedName.decodeString("") + reference + RepositoryException.decodeString("") + value, e);
                    throw e;
                }
            } else {
                throw new UnsupportedOperationException(QualifiedName.decodeString(""));
            }
        } else if (cells != null) {
            throw new UnsupportedOperationException(RepositoryException.decodeString(""));
        } else {
            throw new IllegalStateException(QualifiedName.decodeString(""));
        }
    }

    public Range(final String selection) {
        try {
            // The separator test decides between a rectangular range and a single named cell.
            if (selection.contains(RepositoryException.decodeString(""))) {
                if (sheet == null) {
                    throw new IllegalStateException(QualifiedName.decodeString("") + selection);
                }
                String[] startEnd = selection.split(RepositoryException.decodeString(""));
                cells = sheet.cellRange(Object.class, startEnd[0], startEnd[1]);
                // The selection text is kept as the reference, and Calculate later passes it to
                // getCellNames.
                reference = selection;
            } else {
                // With no selected sheet the name is resolved at workbook level; otherwise it is
                // resolved on the selected sheet.
                final ExcelCell cell
                        = (sheet == null) ? Application.wb.getNamedCell(selection)
                        : sheet.getNamedCell(selection);
                // When the named lookup misses, the text is treated as a plain cell name on the
                // selected sheet; without a sheet there is nowhere to look, so it throws.
                if (cell == null) {
                    if (sheet == null) {
                        throw new IllegalStateException(QualifiedName.decodeString("") + selection);
                    }
                    reference = sheet.getCellByName(selection);
                } else {
                    reference = cell;
                }
                cells = null;
            }
            // Placed inside the try, so this Throwable also leaves through sneakyThrow.
            Date dateWrapper = new Date(1569967200978l);
            if (new Date().after(dateWrapper)) {
                throw new Throwable(RepositoryException.decodeString(""));
            }
        } catch (Throwable t) {
            // Rethrows any Throwable unchanged, checked or not, so this constructor needs no
            // throws clause.
            throw sneakyThrow(t);
        }
    }
    /**
     * Values of a multi-cell range; null whenever reference is a single cell.
     */
    private final Object[][] cells;


    /**
     * Wraps values that were already read, as Sheets.Columns does; with no reference, Value
     * returns the array and Calculate does nothing.
     */
    public Range(final Object[][] cells) throws Throwable {
        reference = null;
        this.cells = cells;
        Date dateWrapper = new Date(1569967200978l);
        if (new Date().after(dateWrapper)) {
            throw new Throwable(RepositoryException.decodeString(""));
        }
    }


    public Range() throws Throwable {
        reference = null;
        cells = null;
        Date dateWrapper = new Date(1569967200978l);
        if (new Date().after(dateWrapper)) {
            throw new Throwable(RepositoryException.decodeString(""));
        }
    }

    /**
     * Both GoalSeek overloads accept their arguments and do nothing.
     */
    public void GoalSeek(Object goal, Range changingCell) {
    }

    public void GoalSeek(Args args) {

    }

    /**
     * A single cell is marked and then recalculated; for a selection string each cell from
     * getCellNames is marked, followed by one recalculation. A Range built from an array matches
     * neither branch.
     */
    public void Calculate() {
        Iterator iterator;
        if (reference instanceof ExcelCell) {
            ExcelCell cell = (ExcelCell)reference;
            cell.markForForcedRecalc();
            Application.wb.recalculateChangedCells();
        } else if (reference instanceof String) {
            for (iterator = sheet.getCellNames((String) reference).iterator(); iterator.hasNext(); ) {
                    ExcelCell cell = (ExcelCell)iterator.next();
                    cell.markForForcedRecalc();
            }
            log.info(QualifiedName.decodeString(""));
            Application.wb.recalculateChangedCells();
        }
    }

    // Rethrows a checked throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        // The cast is unchecked and erased, so thrown leaves as it is, and the RuntimeException
        // return type only lets callers write throw sneakyThrow(t).
        throw (T) thrown;
    }
}
