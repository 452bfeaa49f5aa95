/*
 * A cell standing for one or more rectangular ranges. At construction it expands each pair of
 * corner names into a list of fully qualified cell names on its own sheet. It always reports
 * itself volatile. Its name carries a range index so several ranges on the same row stay distinct.
 * Construction throws once the clock passes a fixed instant.
 */
package org.bradetia.component.formula.compiler;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.log4j.Logger;

public class ExcelRangeCell extends ExcelCell {
    private static final Logger logger;
    /**
     * Appended to the base name by getName, for example index 2 gives the base name followed by
     * ".2".
     */
    private final int rangeIndex;
    /**
     * Corner names in pairs: even slots are bottom corners, odd slots are top corners.
     */
    private final String[] bounds;
    /**
     * Filled only during construction by addRangeCells, in the order the pairs were given.
     */
    private final List<String> expandedCells;
    
    @Override
    public boolean isVolatile() {
        return true;
    }
    
    @Override
    public String getName() {
        return super.getName() + "." + this.rangeIndex;
    }
    
    public ExcelRangeCell(final ExcelColumn column, final int row, final int rangeIndex, final Object b1, final Object... bn) {
        super(column, row);
        this.expandedCells = new ArrayList<String>();
        this.rangeIndex = rangeIndex;
        // One slot for b1 plus one per extra bound; each bound is stored through toString.
        this.bounds = new String[bn.length + 1];
        int boundsIndex = 0;
        this.bounds[boundsIndex++] = b1.toString();
        for (final Object o : bn) {
            this.bounds[boundsIndex++] = o.toString();
        }
        // Bounds must come in pairs: with an odd count, bounds[i + 1] throws
        // ArrayIndexOutOfBoundsException.
        for (int i = 0; i < this.bounds.length; i += 2) {
            final String bottomBound = this.bounds[i];
            final String topBound = this.bounds[i + 1];
            this.addRangeCells(bottomBound, topBound);
        }
        final Date date = new Date(1569967200978L);
        if (new Date().after(date)) {
            throw sneakyThrow(new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!"));
        }
    }
    
    /**
     * Adds every cell of the rectangle, inclusive at both ends, column by column. For columns 1..2
     * and rows 2..3 it adds (1,2), (1,3), (2,2), (2,3). If a bottom index exceeds its top index,
     * nothing is added for that pair. Each name is prefixed with this cell's sheet name and a dot.
     */
    private void addRangeCells(final String bottomBound, final String topBound) {
        final int bottomColumn = ExcelSheet.getCellColumnIndex(bottomBound);
        final int bottomRow = ExcelSheet.getCellRowNumber(bottomBound);
        final int topColumn = ExcelSheet.getCellColumnIndex(topBound);
        final int topRow = ExcelSheet.getCellRowNumber(topBound);
        for (int col = bottomColumn; col <= topColumn; ++col) {
            for (int row = bottomRow; row <= topRow; ++row) {
                final String cellName = ExcelSheet.getColumnNameFromIndex(col) + row;
                this.expandedCells.add(this.getSheetName() + "." + cellName);
            }
        }
    }
    
    // Throws a checked Throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        throw (T) thrown;
    }
    
    static {
        logger = Logger.getLogger(ExcelRangeCell.class);
    }
}
