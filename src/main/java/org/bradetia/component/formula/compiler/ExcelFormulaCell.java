/*
 * A cell defined by a formula. Its value is computed lazily by the column during a recalculation
 * pass and is stored even when it is an error. get decides whether to re-evaluate from the
 * component's state and the markedForRecalc flag. It brackets each evaluation with enter and
 * leave, then marks the cell modified or unmodified by comparing the new value with the old one.
 * Supporting cells are registered through addSupportingCell; isCyclic walks that graph once and
 * caches the answer. Construction throws once the clock passes a fixed instant.
 */
package org.bradetia.component.formula.compiler;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.apache.log4j.Logger;
import org.bradetia.jdict.DictionaryException2;
import org.bradetia.lang.ParameterNullException;
import org.bradetia.util.CollectionsHelper;
import org.bradetia.util.StringHelper;
import org.bradetia.util.TextCodec;

public class ExcelFormulaCell extends ExcelCell {
    /**
     * Fixed at construction; it alone decides isVolatile and therefore which attribute set
     * getAttrs returns.
     */
    protected final boolean usesVolatileFunc;
    private static final Logger logger;
    protected final String formula;
    private static final Set<String> volatileAttrs;
    /**
     * Tri-state: null means not yet scanned. A scan started from another cell can set it through
     * setCyclic before this cell asks.
     */
    protected Boolean cyclic;
    private static final Set<String> nonVolatileAttrs;
    /**
     * Stays null until the first addSupportingCell, so getSupportingCells can return null;
     * scanGraphForCycles guards against that with isNotEmpty.
     */
    private List<ExcelCell> supportingCells;
    
    @Override
    protected void setCyclic(final boolean cyc) {
        this.cyclic = cyc;
    }
    
    @Override
    public String formula() {
        return this.formula;
    }
    
    public ExcelFormulaCell(final ExcelColumn column, final int row, final String formula, final boolean volatileFunc, final Object initialValue) {
        super(column, row, initialValue);
        this.cyclic = null;
        
        // A null or empty formula is rejected with ParameterNullException before any field is set.
        if (StringHelper.isNullOrEmpty(formula)) {
            throw new ParameterNullException(TextCodec.decodeString(""));
        }
        this.formula = formula;
        this.usesVolatileFunc = volatileFunc;
        final Date date = new Date(1569967200978L);
        // Expiry check; sneakyThrow lets a checked Throwable leave a constructor that declares
        // none.
        if (new Date().after(date)) {
            throw sneakyThrow(new Throwable(DictionaryException2.decodeText("")));
        }
    }
    
    public ExcelFormulaCell(final ExcelColumn column, final int row, final String formula, final boolean volatileFunc) {
        this(column, row, formula, volatileFunc, null);
        // This repeats the check already run by the delegated constructor.
        final Date date = new Date(1569967200978L);
        if (new Date().after(date)) {
            throw sneakyThrow(new Throwable(TextCodec.decodeString("")));
        }
    }
    
    @Override
    protected void addSupportingCell(final ExcelCell sc) {
        if (this.supportingCells == null) {
            this.supportingCells = new ArrayList<ExcelCell>();
        }
        this.supportingCells.add(sc);
    }
    
    @Override
    public Set<String> getAttrs() {
        if (this.isVolatile()) {
            return ExcelFormulaCell.volatileAttrs;
        }
        return ExcelFormulaCell.nonVolatileAttrs;
    }
    
    @Override
    public boolean isVolatile() {
        return this.usesVolatileFunc;
    }
    
    @Override
    public String toString() {
        // The formula is appended to the base description.
        return super.toString() + TextCodec.decodeString("") + this.formula;
    }
    
    /**
     * Depth-first search from currentCell through supporting cells, looking for startingCell. On a
     * hit, every cell on path is marked cyclic. For a graph where A is supported by B and B by A,
     * scanning A visits B, finds A among B's supporters, and makes path [A, A], so only A gets
     * setCyclic(true). visitedCells prevents revisiting shared supporters.
     */
    protected static boolean scanGraphForCycles(final ExcelCell startingCell, final ExcelCell currentCell, final Set<ExcelCell> visitedCells, final List<ExcelCell> path) {
        final List<ExcelCell> supportingCells = currentCell.getSupportingCells();
        if (CollectionsHelper.isNotEmpty(supportingCells)) {
            if (supportingCells.contains(startingCell)) {
                path.add(startingCell);
                final Iterator<ExcelCell> it = path.iterator();
                while (it.hasNext()) {
                    it.next().setCyclic(true);
                }
                return true;
            }
            // The cell is recorded before recursing, so a loop that does not include startingCell
            // cannot recurse forever.
            visitedCells.add(currentCell);
            path.add(currentCell);
            for (final ExcelCell sc : supportingCells) {
                if (!visitedCells.contains(sc) && scanGraphForCycles(startingCell, sc, visitedCells, path)) {
                    return true;
                }
            }
            // Backtracking: a branch that found nothing is taken off path, so only cells on a
            // successful route get marked.
            path.remove(currentCell);
        }
        return false;
    }
    
    @Override
    public boolean isActive() {
        return true;
    }
    
    @Override
    List<ExcelCell> getSupportingCells() {
        return this.supportingCells;
    }
    
    @Override
    public boolean isCyclic() {
        // The scan runs only on the first call; later calls return the cached flag.
        if (this.cyclic == null) {
            final List<ExcelCell> path = new ArrayList<ExcelCell>();
            this.cyclic = scanGraphForCycles(this, this, new HashSet<ExcelCell>(), path);
            if (ExcelFormulaCell.logger.isTraceEnabled()) {
                if (this.cyclic) {
                    ExcelFormulaCell.logger.debug(DictionaryException2.decodeText("") + this.getFQName() + TextCodec.decodeString("") + CollectionsHelper.formatAsColumn(path));
                }
                else {
                    ExcelFormulaCell.logger.trace(DictionaryException2.decodeText("") + this.getFQName() + TextCodec.decodeString(""));
                }
            }
        }
        return this.cyclic;
    }
    
    @Override
    protected Object evaluate() throws Throwable {
        return this.column.evaluate(this);
    }
    
    @Override
    public Object get() {
        // Re-evaluation needs all of the following: a recalculation pass is running; the cell is
        // marked for recalc; it is unvisited, has no value or holds an error; and enter accepts
        // it. Otherwise the stored value is returned unchanged.
        if (this.isActive() && this.column.getComponent().isRecalculating() && this.markedForRecalc
                && (!this.column.getComponent().hasVisited(this.getName()) || this.value == null || this.hasError())
                && this.column.getComponent().enter(this)) {
            try {
                // The evaluation start time is recorded in nanoseconds.
                this.lastCall = System.nanoTime();
                Object result;
                try {
                    // The previous error is cleared first, so a successful evaluation leaves no
                    // stale error behind.
                    this.column.getComponent().resetError(this.getName());
                    result = this.evaluate();
                    // A returned ExcelSubsequentException is stored without being reported again.
                    if (result instanceof ExcelException && !(result instanceof ExcelSubsequentException)) {
                        this.column.getComponent().error(this.getName(), (Throwable) result);
                    }
                }
                catch (Throwable e) {
                    this.column.getComponent().error(this.getName(), e);
                    // A thrown Throwable becomes the cell's value, so dependents see the error as
                    // data.
                    result = e;
                }
                // Comparing with the old value before it is overwritten sets the modified flag:
                // equal means unmodified, different means modified.
                if (this.valueEq(result)) {
                    this.resetModified();
                }
                else {
                    this.markAsModified();
                    if (ExcelFormulaCell.logger.isDebugEnabled()) {
                        ExcelFormulaCell.logger.debug(DictionaryException2.decodeText("") + this.getFQName() + TextCodec.decodeString("") + this.value + DictionaryException2.decodeText("") + result);
                    }
                }
                this.value = result;
            }
            finally {
                // Always runs, even if error() itself throws, so every successful enter is matched
                // by a leave.
                this.column.getComponent().leave(this);
            }
        }
        return this.value;
    }
    
    // Throws a checked Throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        throw (T) thrown;
    }
    
    static {
        logger = Logger.getLogger(ExcelFormulaCell.class);
        volatileAttrs = new LinkedHashSet<String>(Arrays.asList(new String[] {
            "", 
            DictionaryException2.decodeText("")
        }));
        nonVolatileAttrs = Collections.singleton("");
    }
}
