/*
 * A column-wide cell that stands for every cell in its column. It caches those cells in sorted
 * order and reports itself modified, active or volatile when any one of them is.
 * getSupportingCells also registers this cell as a dependency of each member, but only while the
 * cache is still empty. Calling isModified, isActive, isVolatile or getAllCells first fills the
 * cache and skips that registration. Construction throws once the system clock passes a fixed
 * instant.
 */
package org.bradetia.component.formula.compiler;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import org.apache.log4j.Logger;
import org.bradetia.util.process.ProcessException;
import org.bradetia.util.system.MemoryHelper;

class ExcelColumnCell extends ExcelCell {
    private static final Logger logger;
    private static final Set<String> ACTIVE_ATTRS_SET;
    /**
     * Null until getAllCells first runs. It then holds the column's cells as they were at that
     * moment and is never rebuilt, so cells added to the column later are not seen.
     */
    private List<ExcelCell> cachedCells;
    
    /**
     * Empty on purpose: supporters come from the column's own cells, not from registration.
     */
    @Override
    protected void addSupportingCell(final ExcelCell sc) {
    }
    
    @Override
    public boolean isModified() {
        for (final ExcelCell c : this.getAllCells()) {
            if (c.isModified()) {
                return true;
            }
        }
        return false;
    }
    
    @Override
    List<ExcelCell> getSupportingCells() {
        // The dependency loop runs only when no earlier call has filled the cache; the getAllCells
        // call inside it fills the cache for every later call.
        if (this.cachedCells == null) {
            for (final ExcelCell c : this.getAllCells()) {
                c.addDependency(this);
            }
            return this.getAllCells();
        }
        return this.getAllCells();
    }
    
    @Override
    public boolean isActive() {
        for (final ExcelCell c : this.getAllCells()) {
            if (c.isActive()) {
                return true;
            }
        }
        return false;
    }
    
    /**
     * Delegates to the column, as getHighestCell does.
     */
    public ExcelCell getLowestCell() {
        return this.column.getLowestCell();
    }
    
    @Override
    public boolean isVolatile() {
        for (final ExcelCell c : this.getAllCells()) {
            if (c.isVolatile()) {
                return true;
            }
        }
        return false;
    }
    
    public List<ExcelCell> getAllCells() {
        if (this.cachedCells == null) {
            // Passing the cells through a TreeSet sorts them by their natural ordering and drops
            // any that compare equal; the ArrayList copy then gives indexed access.
            this.cachedCells = new ArrayList<ExcelCell>(new TreeSet<ExcelCell>(this.column.getCells().values()));
        }
        return this.cachedCells;
    }
    
    public ExcelColumnCell(final ExcelColumn column) {
        // The column cell always takes row 0.
        super(column, 0);
        this.cachedCells = null;
        final Date date = new Date(1569967200978L);
        // Expiry check: once the current time is after the fixed instant, sneakyThrow lets a
        // checked Throwable escape this constructor.
        if (new Date().after(date)) {
            throw sneakyThrow(new Throwable(MemoryHelper.decode("")));
        }
    }
    
    @Override
    public Set<String> getAttrs() {
        // An active column returns its own single-entry set; otherwise the base class attributes
        // apply.
        if (this.isActive()) {
            return ExcelColumnCell.ACTIVE_ATTRS_SET;
        }
        return super.getAttrs();
    }
    
    public ExcelCell getHighestCell() {
        return this.column.getHighestCell();
    }
    
    // Throws a checked Throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        throw (T) thrown;
    }
    
    static {
        logger = Logger.getLogger(ExcelColumnCell.class);
        ACTIVE_ATTRS_SET = Collections.singleton(ProcessException.decodeString(""));
    }
}
