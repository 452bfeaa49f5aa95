/*
 * Holds the workbook-level cells of a compiled spreadsheet, the registered sheets, and the
 * machinery that evaluates their formulas in dependency order. Dependencies between cells are
 * loaded from a properties resource and recorded on the supporting cells. Active cells are linked
 * into a recalculation chain, which is reordered once so that supporting cells precede the cells
 * that depend on them. A recalculation drains a queue of modified cells, flags their dependents,
 * and evaluates the flagged cells by walking the chain. While formulas run, enter and leave keep a
 * stack of the cells being evaluated, and error records failures per fully qualified cell name.
 */
package org.bradetia.component.formula.compiler;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Objects;
import java.util.Properties;
import java.util.Queue;
import java.util.Set;
import java.util.Stack;
import java.util.TreeMap;
import java.util.TreeSet;

import org.apache.log4j.Logger;
import org.bradetia.component.formula.vb.excel.Application;
import org.bradetia.math.opt.Optimizer;
import org.bradetia.util.ArraysHelper;
import org.bradetia.util.CollectionsHelper;
import org.bradetia.util.LinkedHashSetQueue;
import org.bradetia.util.StringHelper;
import org.bradetia.util.validation.BulletinBoard;

public class ExcelWorkbook implements ExcelComponent {
    private static final Logger log = Logger.getLogger(ExcelWorkbook.class);

    /**
     * Keyed by each sheet's simple class name, as registerSheet stores it.
     */
    private Map<String, ExcelSheet> sheets = new HashMap<String, ExcelSheet>();
    /**
     * Fully qualified names of the cells whose formulas are currently being evaluated, innermost
     * on top; enter pushes and leave pops, so the two calls must always be paired.
     */
    private Stack<String> executionStack = new Stack<String>();
    /**
     * Static and per thread, so getCurrentCell works without a workbook reference, but it is
     * shared by every workbook instance used on that thread.
     */
    private static ThreadLocal<ExcelCell> currentCell = new ThreadLocal<ExcelCell>();
    private BulletinBoard<String> bBoard = new BulletinBoard<String>();
    /**
     * Workbook cells reached during evaluation; hasVisited, isModified and getModifiedCellNames
     * read it, and each recalculation loop clears it.
     */
    protected ExcelSheet.CellMap visited = new ExcelSheet.CellMap();
    protected boolean recalculating;
    /**
     * Fully qualified names for which setTrace turned tracing on.
     */
    private Set<String> tracedCells = new TreeSet<String>();
    /**
     * -1 means no trace is running; otherwise it holds the execution stack depth at which a traced
     * cell was entered, so every nested evaluation below it is logged too.
     */
    private int tracing = -1;
    /**
     * Tolerance used by epsEq and epsEqArray to decide whether an iterated value has stopped
     * changing.
     */
    private double iterationEpsilon = 0.0001;
    /**
     * Upper bound on the number of passes in recalculateChangedCells.
     */
    private int maxRecalcIterationCount = 100;


    /**
     * Live view of the recalculation chain, starting at cellChainHead and following each cell's
     * after link; it holds no copy, so chain edits show through at once.
     */
    class CellChain implements Iterable<ExcelCell> {
        /**
         * Walks the whole chain on each call, so the cost grows with the chain length.
         */
        public int size() {
            int i = 0;
            Iterator iter = iterator();
            while (iter.hasNext()) {
                iter.next();
                i++;
            }
            return i;
        }

        @Override
        public Iterator<ExcelCell> iterator() {
            return new CellIterator();
        }

        class CellIterator implements Iterator<ExcelCell> {
            /**
             * Null means iteration has not started, so the first next() returns the head of the
             * chain.
             */
            private ExcelCell currentCell = null;
            private boolean removeWasCalled = false;

            @Override
            public boolean hasNext() {
                // An empty chain has a null head, and hasNext is then false from the start.
                if (currentCell == null) {
                    return cellChainHead != null;
                }
                return currentCell.after != null;
            }

            @Override
            public ExcelCell next() {
                if (currentCell == null) {
                    currentCell = cellChainHead;
                } else {
                    if (currentCell.after == null) {
                        throw new NoSuchElementException("end of chain reached");
                    }
                    currentCell = currentCell.after;
                }
                removeWasCalled = false;
                return currentCell;
            }

            @Override
            public void remove() {
                if (currentCell == null) {
                    throw new IllegalStateException("next() has not been called on iterator");
                }
                if (removeWasCalled) {
                    throw new IllegalStateException("remove already called for current element");
                }
                // Steps back to the previous cell before unlinking the returned one, so the next
                // call to next() continues with the cell that followed it.
                currentCell = currentCell.ahead;
                currentCell.unlink();
            }
        }
    }


    /**
     * Pseudo sheet name for workbook-level cells; error, hasError and resetError use it as the
     * prefix of fully qualified names, such as "#WORKBOOK#.Rate".
     */
    public static final String WORKBOOK_TAG = "#WORKBOOK#";
    // ----- cell list - holds the cells defined at workbook level ------------
    protected final ExcelSheet.CellMap cells = new ExcelSheet.CellMap();

    /**
     * init runs from the constructor, so a subclass override of init executes before the
     * subclass's own fields are initialised.
     */
    public ExcelWorkbook() {
        init();
    }

    @Override
    public String getSheetName() {
        return WORKBOOK_TAG;
    }

    protected void init() {
        // Hands this instance to Application as its current workbook, so each new workbook
        // replaces the previous one there.
        Application.setCurrentWorkbook(this);
    }

    // ----- dependency info support ---------------------------------------------------------------------
    // ----- dependencies are loaded from a property file by initDeps().

    // expand a compressed (local) cell reference using the scope index mapping
    private String expandRef(Map<Integer, String> indexMap, String ref) {
        // The path part of a compressed reference must parse as an integer scope index. For
        // example, with index 1 mapped to "Calc", the result is "Calc." followed by the cell part.
        String refPath = ExcelSheet.getRefPath(ref);
        String cell = ExcelSheet.dropRefPath(ref);
        int i = 0;
        try {
            i = Integer.parseInt(refPath);
        } catch (NumberFormatException numberFormatException) {
            throw new IllegalArgumentException("could not parse scope of compressed cell ref " + ref + " to a valid scope index");
        }
        // An index missing from the map is an error in the properties file, reported as
        // IllegalStateException instead of yielding a name such as "null.A1".
        String scopeName = indexMap.get(i);
        if (scopeName == null) {
            throw new IllegalStateException("there is no scope defined for index " + i);
        }
        return indexMap.get(i) + "." + cell;
    }

    protected void initDeps() {
        // The resource is named after the runtime subclass and resolved relative to its package,
        // so each compiled workbook class ships its own dependency file.
        String propFileName = this.getClass().getSimpleName() + ".properties";
        Properties deps;

        try {
            try (InputStream in = getClass().getResourceAsStream(propFileName)) {
                deps = new Properties();

                // A missing resource gives a null stream, which Properties.load rejects with a
                // NullPointerException; that case and read failures both become
                // IllegalStateException.
                deps.load(in);

            }
        } catch (NullPointerException | IOException ex) {
            throw new IllegalStateException("could not load dependencies from " + propFileName, ex);
        }

        Map<Integer, String> sheetIndexMap = new HashMap<Integer, String>();
        // The "sheets" entry maps sheet names to scope indices, with pairs separated by commas.
        // For example, "Input=0,Calc=1" maps 0 to Input and 1 to Calc.
        String sheetsPropValue = deps.getProperty("sheets");
        String[] sheetValues = sheetsPropValue.split(",");
        for (String sheetValue : sheetValues) {
            String[] keyAndValue = sheetValue.split("=");
            // The index is the part after '='; a pair that lacks '=' or has a non-numeric index
            // throws while parsing.
            sheetIndexMap.put(Integer.parseInt(keyAndValue[1]), keyAndValue[0]);
        }

        // Every other entry maps a compressed depending-cell reference to a comma-separated list
        // of compressed references to its supporting cells.
        for (Map.Entry<Object, Object> entry : deps.entrySet()) {
            if (entry.getKey().equals("sheets")) continue;
            String cellName = expandRef(sheetIndexMap, entry.getKey().toString());
            String depCellList = entry.getValue().toString();
            String[] depRefsValues = depCellList.split(",");
            String[] depRefs = new String[depRefsValues.length];
            int i = 0;
            for (String depRef : depRefsValues) {
                depRefs[i++] = expandRef(sheetIndexMap, depRef);
            }

            addDeps(cellName, depRefs);
        }

        // Reports the chain length once all cells have been added and linked.
        log.info(new CellChain().size() + " cells in cell chain");
    }


    @Override
    public void add(ExcelColumn column) {
        // Only one named column is kept; a later call replaces an earlier one.
        namedColumn = column;
    }

    @Override
    public void add(ExcelCell cell) {
        // Every cell becomes reachable by name, but only active cells join the recalculation chain
        // and can be recalculated there.
        cells.put(cell);
        if (cell.isActive()) {
            addToChain(cell);
        }
    }

    // ----- cell accessor methods -----------------------------------------------------------------------
    // ----- cells can be accessed in various ways: by name (unqualified or fully qualified),
    // ---------------------------------------------------- by relative reference to the current cell
    @Override
    public ExcelCell get(String name) {
        // Lookup order is the exact name first and then the name with a trailing underscore. For
        // example, "Rate" can resolve to a cell stored as "Rate_". A name that already ends in "_"
        // gets no second try.
        ExcelCell cell = cells.get(name);
        if (cell == null) {
            if (!name.endsWith("_")) {
                cell = cells.get(name + "_");
            }
            if (cell == null) {
                throw new ExcelNameException("no such named cell " + name + " or " + name + "_");
            }
        }
        return cell;
    }

    // Note that a cell can have subcells, so this could actually be a numeric matrix
    public Object value(final String name) {
        // Evaluates the cell through its get(), so reading a value can run its formula.
        return get(name).get();
    }

    public void set(String name, Object value) {
        get(name).set(value);
    }

    public ExcelCell getFQ(String cellPath) {
        // A short path, or one prefixed with the workbook tag, is treated as a workbook-level
        // name. Otherwise the part before the separator names a sheet, with its first letter
        // upper-cased to match the class-name keys in sheets.
        int index = ExcelSheet.getRefPathEnd(cellPath);
        if (index < 2 || cellPath.startsWith(WORKBOOK_TAG + ".")) {
            return get(cellPath.substring(index));
        } else {
            ExcelSheet sheet = sheets.get(StringHelper.toFirstCharUpperCase(cellPath.substring(0, index - 1)));
            if (sheet == null) {
                // An unknown sheet is a reference error (#REF in errorTypesMap), not a name error.
                throw new ExcelReferenceException(cellPath);
            }
            return sheet.get(cellPath.substring(index));
        }
    }

    @Override
    public void saveToCSV(File dir) throws IOException {
        for (ExcelSheet sheet : sheets.values()) {
            sheet.saveToCSV(dir);
        }
    }

    // Note that these three methods are only supported for
    // compatibility with the excel sheet - they should not be
    // used in excel workbook code
    @SuppressWarnings("unchecked")
    public <T> T[][] cellRange(Class<T> clazz, String lower, String... upper) {
        // Forwards with no reference and range index 0; the same sheet rules as the longer
        // overload apply.
        return cellRange(clazz, null, 0, lower, upper);
    }


    public <T> T[][] cellRange(Class<T> clazz, String ref, int iRange, String lower, String... upper) {
        // A leading "wb." is dropped first, so "wb.Input.A1" and "Input.A1" address the same cell.
        String lowerRef = lower;
        if (lowerRef.startsWith("wb.")) {
            lowerRef = lowerRef.substring("wb.".length());
        }
        int index = lowerRef.indexOf('.');
        if (index > -1) {
            String sheetName = lowerRef.substring(0, index);
            lowerRef = lowerRef.substring(index + 1);
            // The sheet part is upper-cased at its first letter to match the keys in sheets. For
            // example, "input.A1" looks up "Input".
            ExcelSheet sheet = sheets.get(StringHelper.toFirstCharUpperCase(sheetName));
            if (sheet == null) {
                throw new IllegalArgumentException("unknown sheet references in lower bound of cell range: " + lower);
            } else if (upper.length > 0) {
                // Only a single upper bound is accepted. With none, control falls through to the
                // final exception below.
                if (upper.length > 1) {
                    throw new UnsupportedOperationException("cell ranges with more than 2 args: (" + lower + ", " + Arrays.toString(upper));
                } else {
                    String upperRef = upper[0];
                    if (upperRef.startsWith("wb.")) {
                        upperRef = upperRef.substring("wb.".length());
                    }
                    index = upperRef.indexOf('.');
                    if (index > -1) {
                        String upperSheetName = upperRef.substring(0, index);
                        // The raw sheet prefixes are compared before capitalisation, so "input"
                        // and "Input" count as different sheets here.
                        if (!upperSheetName.equals(sheetName)) {
                            throw new IllegalArgumentException("different sheet references for cell ranges: lower=" + sheetName + ", upper=" + upperSheetName);
                        }
                        upperRef = upperRef.substring(index + 1);
                    }
                    // For example, lower "wb.Input.A1" with upper "Input.B3" reaches Input's
                    // cellRange with the bounds "A1" and "B3".
                    return sheet.cellRange(clazz, ref, iRange, lowerRef, upperRef);
                }
            }
        }
        // Reached when the lower bound has no sheet qualifier or no upper bound was given.
        throw new IllegalArgumentException("no sheet reference found in lower bound of cell range: " + lower);
    }

    public <T> T external(Class<T> targetType, String wbName, String sheetCellPath) {
        // currently not used. This should allow for access to other workbooks
        throw new UnsupportedOperationException("not implemented");
    }

    // ----- methods supporting recursive execution of cell formula code ---------------------------------
    public void setTrace(String cellName, boolean enable) {
        // Tracing starts at the next enter on that cell; removing a name does not stop a trace
        // already under way.
        if (enable) {
            tracedCells.add(cellName);
        } else {
            tracedCells.remove(cellName);
        }
    }

    /**
     * This method is called by formula evaluated cells and macro methods when they enter a formula
     *
     * @param cell the cell for which the caller is called
     * @return true if evaluation is allowed to proceed, false if iteration handling has
     * been triggered upon entry into a recursive formula
     */
    @Override
    public boolean enter(ExcelCell cell) {
        String fqName = cell.getFQName();
        // Only an outermost traced entry records the depth. For example, entering a traced cell
        // with 3 names on the stack sets tracing to 3, and leave resets it once the stack shrinks
        // back to 3.
        if (tracedCells.contains(fqName) && tracing < 0) {
            tracing = executionStack.size();
        }
        if (tracing > -1 || log.isTraceEnabled()) {
            log.info("[TRACE] evaluating cell " + fqName + " => " + cell.formula());
        }
        // Named cells are exempt from the recursion check. For any other cell, a name already on
        // the stack means a circular evaluation; nothing is pushed then, so the caller must not
        // call leave for that entry.
        if (!(cell instanceof ExcelNamedCell) && executionStack.contains(fqName)) { // recursive reference?
            log.info("iteration on cell " + fqName);
            return false;
        }
        executionStack.push(fqName);
        // The current cell is updated only after the push, so getCurrentCell and the top of the
        // stack refer to the same cell.
        currentCell.set(cell);
        return true;
    }

    /**
     * This method is called by formula evaluated cells and macro methods when they leave a formula
     *
     * @param cell the cell that invoked this method
     */
    @Override
    public void leave(ExcelCell cell) {
        String fqName = cell.getFQName();
        if (tracing > -1 || log.isTraceEnabled()) {
            // Reads the value only for the trace log.
            Object result = cell.value();
            if (result instanceof Double && (((Double) result).isNaN() || ((Double) result).isInfinite())) {
                log.error("stop"); // good place for a breakpoint
            }
            log.info("[TRACE] cell " + fqName + " returns " + result);
        }

        // An empty stack or a different top name means enter and leave calls were not paired; both
        // fail fast instead of leaving the stack inconsistent.
        if (executionStack.empty()) {
            throw new IllegalStateException("Execution: call stack underflow detected when leaving cell " + fqName);
        } else if (!executionStack.peek().equals(fqName)) {
            throw new IllegalStateException("Execution: call stack corruption detected when leaving cell " + fqName + ", current execution is at cell " + executionStack.peek());
        }
        executionStack.pop();

        // Now remember that we may exit a recursive instance of this function, therefore we must make sure that the current
        // cell is updated to the then current formula eval context
        if (!executionStack.isEmpty()) {
            // The new top of the stack is resolved back to a cell by its fully qualified name, so
            // every name pushed by enter must also resolve through getFQ.
            currentCell.set(getFQ(executionStack.peek()));
        } else {
            currentCell.set(null);
        }

        // When the stack returns to the depth recorded at the traced entry, the traced subtree has
        // finished.
        if (tracing >= executionStack.size()) {
            tracing = -1; // end of the trace subtree
        }
    }

    /**
     * Query the "current cell" - only available for the duration of the cell.get() method
     *
     * @return the cell whose formula is currently being evaluated - null if none
     */
    public static ExcelCell getCurrentCell() {
        return currentCell.get();
    }

    @Override
    public boolean hasVisited(String name) {
        return visited.containsKey(name);
    }

    void resetVisitedMap() {
        visited.clear();
    }


    /**
     * Translates exception classes into spreadsheet error codes. An unmapped class falls back to
     * Class.toString, such as "class java.lang.IllegalStateException".
     */
    public static final Map<Class, String> errorTypesMap = new HashMap<Class, String>() {
        @Override
        public String get(Object o) {
            String value = super.get(o);
            if (value == null) {
                value = o.toString();
            }
            return value;
        }
    };

    static {
        errorTypesMap.put(NullPointerException.class, "#NV");
        errorTypesMap.put(ExcelNoValueException.class, "#NV");
        errorTypesMap.put(ExcelDivisionByZeroException.class, "#DIV/0");
        errorTypesMap.put(ExcelNameException.class, "#NAME");
        errorTypesMap.put(ExcelNumberException.class, "#NUM");
        errorTypesMap.put(ExcelValueException.class, "#VAL");
        errorTypesMap.put(ExcelRecursionException.class, "#RRR");
        errorTypesMap.put(ExcelReferenceException.class, "#REF");
    }

    // ----- error handling support ----------------------------------------------------------------------
    public Map<String, Throwable> pendingErrors = new TreeMap<String, Throwable>();

    public ExcelException error(String sheetName, String cellName, Throwable t) {
        String fqName = sheetName + "." + cellName;
        String errorName;
        // Outside tracing, only errors that arise in the cell itself are logged, and a missing
        // value gets a short warning; a subsequent error passed on from a supporting cell is
        // recorded without logging.
        if (!(tracing > -1 || log.isTraceEnabled())) {
            if (!(t instanceof ExcelSubsequentException)) { // error in this cell
                // A NullPointerException without a message is treated like ExcelNoValueException,
                // a missing value (#NV).
                if (t instanceof NullPointerException && t.getMessage() == null || t instanceof ExcelNoValueException) {
                    log.warn("no value (#NV) in cell " + sheetName + "." + cellName);
                } else {
                    errorName = errorTypesMap.get(t.getClass());
                    if (log.isDebugEnabled()) {
                        log.debug("evaluation error " + errorName + " in cell " + fqName + ": " + t.getMessage(), t);
                    } else {
                        log.debug("evaluation error " + errorName + " in cell " + fqName + ": " + t.getMessage());
                        log.trace("stop"); // GOOD PLACE FOR A BREAKPOINT WHEN RUNNING WITHOUT LOG4J_DEBUG
                    }
                }
            }
        } else { // log.isTraceEnabled() || tracing > -1
            errorName = errorTypesMap.get(t.getClass());
            log.debug("evaluation error " + errorName + " in cell " + fqName, t);
        }

        // Each cell keeps only its latest error; the previous one is kept only so the trace log
        // can tell a new error from a changed one.
        Throwable tPrevious = pendingErrors.get(fqName);
        pendingErrors.put(fqName, t);

        if (log.isTraceEnabled()) {
            if (tPrevious == null) {
                log.info("[TRACE] cell " + fqName + ": new error " + t.getClass().getSimpleName());
            } else if (tPrevious.getClass() != t.getClass() || !Objects.equals(tPrevious.getMessage(), t.getMessage())) {
                log.info("[TRACE] cell " + fqName + ": error changed to " + t.getClass().getSimpleName());
            }
        }

        // Excel exceptions are returned unchanged so the error chain keeps its type. Other
        // NullPointerExceptions become value errors, and every other throwable becomes a number
        // error.
        if (t instanceof ExcelException) { // error chain - need to convert back
            return (ExcelException) t;
        } else if (t instanceof NullPointerException) {
            return new ExcelValueException(t);
        } else {
            return new ExcelNumberException(t);
        }
    }

    @Override
    public ExcelException error(String cellName, Throwable t) {
        // Workbook-level cells are recorded under the workbook tag, matching hasError and
        // resetError.
        return error(WORKBOOK_TAG, cellName, t);
    }

    public boolean hasError(String sheetName, String cellName) {
        // The key is built the same way error builds it, "sheet.cell".
        return pendingErrors.containsKey(sheetName + "." + cellName);
    }

    @Override
    public boolean hasError(String cellName) {
        return hasError(WORKBOOK_TAG, cellName);
    }

    public void resetError(String sheetName, String cellName) {
        String fqName = sheetName + "." + cellName;
        // Resetting a cell with no pending error is a no-op; it is logged under tracing only when
        // something was removed.
        Throwable t = pendingErrors.remove(fqName);
        if ((tracing > -1 || log.isTraceEnabled()) && t != null) {
            log.info("[TRACE] cell " + fqName + ": error reset, " + pendingErrors.size() + " pending errors remaining");
        }
    }

    @Override
    public void resetError(String cellName) {
        resetError(WORKBOOK_TAG, cellName);
    }

    public HashMap<String, Throwable> getPendingErrors() {
        // Returns a copy, so callers cannot change the pending errors through it, and the copy
        // does not follow later changes.
        return new HashMap<String, Throwable>(pendingErrors);
    }

    private final Map<ExcelComponent, Set<String>> modifiedComponents = new HashMap<ExcelComponent, Set<String>>();

    public Map<String, Set<String>> getModifiedSheetNamesAndCells() {
        return getModifiedSheetNamesAndCells(modifiedComponents);
    }

    private Map<String, Set<String>> getModifiedSheetNamesAndCells(Map<ExcelComponent, Set<String>> map) {
        // Keys are the components' simple class names, in sorted order.
        Map<String, Set<String>> modifiedSheetNamesAndCells = new TreeMap<String, Set<String>>();

        for (ExcelComponent es : map.keySet()) {
            modifiedSheetNamesAndCells.put(es.getClass().getSimpleName(), map.get(es));
        }

        return modifiedSheetNamesAndCells;
    }

    public Optimizer createOptimizer() {
        throw new UnsupportedOperationException("not implemented.");
    }

    // -- iteration target control methods -----------------------------------------------------------
    double getIterationEpsilon() {
        return iterationEpsilon;
    }

    public void setIterationEpsilon(double iterationEpsilon) {
        this.iterationEpsilon = iterationEpsilon;
    }

    public int getMaxRecalcIterationCount() {
        return maxRecalcIterationCount;
    }

    public void setMaxRecalcIterationCount(int maxRecalcIterationCount) {
        this.maxRecalcIterationCount = maxRecalcIterationCount;
    }


    @Override
    public boolean epsEq(Object o1, Object o2) {
        // Identity covers two references to the same object, including two nulls, before the
        // tolerance comparison.
        if (o1 == o2) return true;
        return ExcelSheet.eq(o1, o2, getIterationEpsilon());
    }


    @Override
    public boolean epsEqArray(Object[] o1, Object[] o2) {
        // Compares nested arrays element by element within the same tolerance.
        return ArraysHelper.deepEquals(o1, o2, getIterationEpsilon());
    }


    @Override
    public boolean isRecalculating() {
        return recalculating;
    }


    // ----- calculation control methods
    private List<String> calls;
    /**
     * Classes searched by invokeCall for those methods.
     */
    private List<Class> macroClasses;

    public List<String> getCalls() {
        // Returns a new empty list while none is set, so callers can iterate without a null check.
        return (calls == null) ? new ArrayList<String>() : calls;
    }

    public void setCalls(List<String> calls) {
        this.calls = calls;
    }

    public List<Class> getMacroClasses() {
        return (macroClasses == null) ? new ArrayList<Class>() : macroClasses;
    }

    public void setMacroClasses(List<Class> macroClasses) {
        this.macroClasses = macroClasses;
    }

    protected Object invokeCall(String name) throws InvocationTargetException {
        Method method = null;
        // The loop does not stop at the first match, so when several classes declare the name, the
        // last class in the list wins. Lookup failures are swallowed so the search can go on.
        for (Class clazz : getMacroClasses()) {
            try {
                method = clazz.getDeclaredMethod(name);
            } catch (NoSuchMethodException | SecurityException ex) {
            }
        }
        if (method == null) {
            throw new ExcelReferenceException("could not locate macro function or subroutine " + name);
        }
        try {
            // Macros may traverse cell values, so recalc mode is forced to INSTANT_AUTO while they
            // run. The previous mode and embeddedMode are restored in the finally block, even when
            // the macro throws.
            RecalcMode currentRecalcMode = getRecalcMode();
            if (currentRecalcMode != RecalcMode.INSTANT_AUTO) { // save recalc mode
                setRecalcMode(RecalcMode.INSTANT_AUTO); // need this for traversing values while transforming
            }
            setEmbeddedMode(true);
            try {
                // The null receiver and empty argument list mean that only static methods without
                // parameters can be invoked. Exceptions thrown by the macro itself reach the
                // caller wrapped in InvocationTargetException.
                return method.invoke(null);
            } finally {
                setEmbeddedMode(false);
                if (currentRecalcMode != RecalcMode.INSTANT_AUTO) { // restore recalc mode;
                    setRecalcMode(currentRecalcMode);
                }
            }
        } catch (IllegalAccessException ex) {
            throw new ExcelReferenceException("could not invoke macro function or subroutine " + name, ex);
        } catch (IllegalArgumentException ex) {
            throw new ExcelReferenceException("could not invoke macro function or subroutine " + name, ex);
        }
    }

    // ----- tree walking methods ------------------------------------------------------------------------
    public Set<ExcelCell> getAllActiveCells() {
        // TreeSet relies on ExcelCell's natural ordering, which both sorts the result and removes
        // cells collected twice.
        Set<ExcelCell> allActiveCells = new TreeSet<ExcelCell>();
        for (ExcelSheet sheet : sheets.values()) {
            allActiveCells.addAll(sheet.getAllActiveCells());
        }
        allActiveCells.addAll(cells.values());
        return allActiveCells;
    }

    public Set<ExcelCell> getAllCells() {
        Set<ExcelCell> allCells = new TreeSet<ExcelCell>();
        for (ExcelSheet sheet : sheets.values()) {
            allCells.addAll(sheet.getAllCells());
        }
        allCells.addAll(cells.values());
        return allCells;
    }

    // ----- dependency management methods ---------------------------------------------------------------

    // cellRef: fully qualified reference of the depending cell
    // depRefs: fully qualified references of its supporting cells
    protected void addDeps(String cellRef, String[] depRefs) {
        // Both references must already be fully expanded, since getFQ resolves sheet and cell
        // names as they stand.
        ExcelCell cell = getFQ(cellRef);
        if (cell == null) {
            throw new IllegalStateException("cannot configure dependencies for cell " + cellRef + ": unknown cell");
        }

        for (String depRef : depRefs) {
            ExcelCell supportingCell = getFQ(depRef);
            // A reference from a cell to itself is ignored, so a cell never lists itself as a
            // dependent.
            if (supportingCell != cell) {
                if (log.isTraceEnabled()) {
                    log.trace("add dependency of " + cell.getFQName() + " on " + supportingCell.getFQName());
                }
                // The link is stored on the supporting cell, which is the direction markForRecalc
                // follows through getDependingCells.
                supportingCell.addDependency(cell);
            }
        }
    }

    // ----------------------------------------------
    // calculation support - dependency evaluation
    private Set<ExcelCell> volatileCellsSet;

    private Set<ExcelCell> getAllVolatileCells() {
        // Built lazily on first use and cached; cells added or turned volatile afterwards are not
        // picked up.
        if (volatileCellsSet == null) {
            log.debug("initializing volatileSet.");
            volatileCellsSet = new TreeSet<ExcelCell>();
            for (ExcelCell cell : getAllActiveCells()) {
                if (cell.isVolatile()) {
                    volatileCellsSet.add(cell);
                }
            }
            if (log.isDebugEnabled()) {
                log.debug("volatileSet: " + CollectionsHelper.formatAsColumn(volatileCellsSet));
            }
            log.info("workbook has " + volatileCellsSet.size() + " volatile cells.");
        }
        return volatileCellsSet;
    }

    private Set<String> getCellNames(Collection<ExcelCell> cells) {
        Set<String> names = new TreeSet<String>();
        for (ExcelCell cell : cells) {
            names.add(cell.getFQName());
        }
        return names;
    }

    private ExcelCell cellChainHead;
    private ExcelCell cellChainTail;

    // append the cell to the end of the recalculation chain
    void addToChain(ExcelCell cell) {
        // Cells are appended at the tail, so before reordering the chain follows the order in
        // which add was called.
        if (cellChainHead == null) {
            cellChainHead = cell;
            cellChainTail = cell;
        } else {
            // Links the new cell behind the current tail before the tail reference moves to it.
            cell.append(cellChainTail);
            cellChainTail = cell;
        }
        if (log.isTraceEnabled()) {
            log.trace("add to chain: " + new CellChain().size() + " cells" +
                    " - first: " + cellChainHead.getFQName() + " - last: " + cellChainTail.getFQName());
        }
    }

    public static enum RecalcMode {
        NO_AUTO,
        INSTANT_AUTO
    }

    private RecalcMode recalcMode = RecalcMode.INSTANT_AUTO;

    public RecalcMode getRecalcMode() {
        return recalcMode;
    }

    public void setRecalcMode(RecalcMode recalcMode) {
        this.recalcMode = recalcMode;
    }

    // true while a macro function or subroutine is being invoked
    private boolean embeddedMode = false;

    public boolean isEmbeddedMode() {
        return embeddedMode;
    }

    public void setEmbeddedMode(boolean embeddedMode) {
        this.embeddedMode = embeddedMode;
    }

    /**
     * Cells whose modified state is set; notifyModifiedStateChanged and recalculate fill it, and
     * markForRecalc drains it.
     */
    private final Queue<ExcelCell> modifiedQueue = new LinkedHashSetQueue<ExcelCell>();

    /* propagate the modified cells in the queue to all their depending cells,
       then mark active or volatile cells for recalculation and reset the
       modified state of all others. The queue is empty afterwards. */
    private void markForRecalc() {
        // Holds the cells already taken from the queue, so cyclic dependencies cannot feed the
        // queue forever.
        Set<ExcelCell> processedCells = new HashSet<ExcelCell>();
        while (modifiedQueue.size() > 0) {
            ExcelCell modifiedCell = modifiedQueue.remove(); // order not important - dependencies do the job
            processedCells.add(modifiedCell);

            List<ExcelCell> dependentCells = modifiedCell.getDependingCells();

            if (CollectionsHelper.isNotEmpty(dependentCells)) {
                // Breadth-first spread: dependents go back into the queue and are processed in
                // this same loop. For example, a modified A with dependent B, which has dependent
                // C, ends with all three handled.
                for (ExcelCell affectedCell : dependentCells) {
                    if (!processedCells.contains(affectedCell)) {
                        modifiedQueue.add(affectedCell);
                    }
                }
            }

            if (log.isDebugEnabled()) {
                if (CollectionsHelper.isNullOrEmpty(dependentCells)) {
                    log.debug("next modified cell is " + modifiedCell + " with no dependent cells.");
                } else {
                    log.debug("next modified cell is " + modifiedCell + " with " + dependentCells.size() + " dependent cells: " + getCellNames(dependentCells));
                }
            }
            // Only active or volatile cells are evaluated by walking the chain, so every other
            // cell has its modified flag cleared instead of being flagged for recalculation.
            if (!modifiedCell.isActive() && !modifiedCell.isVolatile()) {
                if (log.isDebugEnabled()) {
                    log.debug("reset modified state in cell " + modifiedCell.getFQName() + "; no need to recalculate");
                }
                modifiedCell.resetModified();
            } else {
                modifiedCell.markedForRecalc = true;
            }
        }

    }

    /*
     * reorderCalcChain() - orders the recalculation chain so that supporting cells come
     * before the cells depending on them:
     * (1) scan the chain and move active supporting cells that are behind the current cell
     *     ahead of it, then continue the scan at the foremost moved cell.
     * (2) number all cells in chain order and check that no supporting cell is behind
     *     a depending cell.
     */
    private void reorderCalcChain() {
        // Set once after a successful reorder, so later recalculations skip both phases.
        if (chainIsInOrder) {
            log.info("recalculation chain is already ordered.");
            return;
        }

        log.info("reordering recalculation chain ...");

        // Supporting cells already known to sit ahead of the cell that needs them, so they are not
        // checked again.
        Set<ExcelCell> processedCells = new TreeSet<ExcelCell>();
        ExcelCell currentlyProcessedCell = cellChainHead;

        // Phase 1: move supports before depending cells
        while (currentlyProcessedCell != null) {
            if (log.isDebugEnabled())
                log.debug("*** start reorder scan for cell " + currentlyProcessedCell.getFQName());
            ExcelCell foremostInsert = null;

            List<ExcelCell> supportingCells = currentlyProcessedCell.getSupportingCells();
            if (CollectionsHelper.isNotEmpty(supportingCells)) {
                // move each supporting cell that is behind the current cell ahead of it; the
                // moved cells are scanned again for their own supporting cells
                for (ExcelCell supportingCell : supportingCells) {
                    if (supportingCell.isActive() && !processedCells.contains(supportingCell)) {
                        if (supportingCell.isAfter(currentlyProcessedCell)) {
                            if (log.isDebugEnabled()) {
                                log.debug("        move cell " + supportingCell.getFQName() + " ahead of " + currentlyProcessedCell.getFQName());
                            }
                            supportingCell.moveAheadOf(currentlyProcessedCell);
                            // A moved cell leaves the processed set, because its own supporting
                            // cells may now lie behind it.
                            processedCells.remove(supportingCell);
                            // The first cell moved becomes where the scan restarts. For example,
                            // chain C, A, B with C depending on A and B becomes A, B, C, and the
                            // scan restarts at A.
                            if (foremostInsert == null) {
                                foremostInsert = supportingCell;
                            }
                        } else {
                            processedCells.add(supportingCell);
                        }
                    }
                }
            }

            // The scanned cell counts as processed, so it is not moved again when another cell
            // lists it as support.
            processedCells.add(currentlyProcessedCell);

            if (foremostInsert != null) {
                currentlyProcessedCell = foremostInsert; // go back in the chain, start scanning for supporting cells
                if (log.isDebugEnabled()) log.debug("    <<< reset scan cell to " + foremostInsert.getFQName());

            } else {
                currentlyProcessedCell = currentlyProcessedCell.after;

                if (log.isTraceEnabled()) {
                    log.trace("    --- move to next scan cell " + (currentlyProcessedCell == null ? "*** end of scan *** " : currentlyProcessedCell.getFQName()));
                }
            }
        }

        chainIsInOrder = true;

        //Phase 2:
        // number all cells in the recalculation chain
        ExcelCell cell = cellChainHead;
        if (cell != null) {
            // Positions start at 1 and follow chain order; recalculateChangedCells later relies on
            // them rising along the chain.
            int i = 1;
            while (cell != null) {
                cell.recalcPos = i;
                cell = cell.after;
                i++;
            }
            // double check to see whether all supporting cells of a given cell are BEFORE the cell in the numbered ordering.
            cell = cellChainHead;
            while (cell != null) {
                List<ExcelCell> supportingCells = cell.getSupportingCells();
                if (supportingCells != null) {
                    for (ExcelCell supportingCell : supportingCells) {
                        // A supporting cell with a higher position would be evaluated too late in
                        // a chain pass; cells involved in a cycle are exempt, since iteration
                        // resolves them.
                        if (supportingCell.recalcPos > cell.recalcPos) {
                            // this might be ok if the calculation invokes an iteration
                            if (!cell.isCyclic() && !supportingCell.isCyclic()) {
                                log.error("supporting cell behind depending cell in cell chain");
                            }
                        }
                    }
                }
                cell = cell.after;
            }
        }
    }

    // ------ cell model calculation support - traverse the list of volatile cells and process modified cells
    synchronized public void recalculateChangedCells() {
        int iterationCount = 0; // number of recalculation loops, limited by maxRecalcIterationCount

        // Runs first, so the chain is ordered and numbered before the first pass.
        reorderCalcChain();

        pendingErrors.clear();

        log.info("preparing for recalculation.");

        // Each pass starts only while modified cells remain queued. Anything queued during a pass
        // triggers another one, up to maxRecalcIterationCount passes (100 by default), which
        // bounds non-converging cycles.
        while (!modifiedQueue.isEmpty() && iterationCount < maxRecalcIterationCount) {
            iterationCount++;
            log.info("analyzing " + modifiedQueue.size() + " modified cells.");
            // Volatile cells are queued again on every pass, so they are evaluated each time
            // regardless of input changes.
            modifiedQueue.addAll(getAllVolatileCells());
            if (log.isDebugEnabled()) {
                log.debug("processing modified cells queue, initial length=" + modifiedQueue.size() + " " + CollectionsHelper.formatAsColumn(modifiedQueue));
            }
            markForRecalc();

            // isRecalculating reports true while the chain is walked; the finally block clears the
            // flag even when an evaluation throws.
            recalculating = true;

            log.debug("start recalculation, loop " + iterationCount);
            int recalcCellCount = 0;
            try {
                resetVisitedMap();
                for (ExcelSheet sheet : sheets.values()) {
                    // Sheets also clear their visited maps and caches, so no value from the
                    // previous pass is reused.
                    sheet.resetVisitedMap();
                    sheet.resetCaches();
                }


                // now execute each modified cell in the chain
                int lastPos = -1;
                for (ExcelCell cell : new CellChain()) {
                    // Positions must not decrease along the chain; a lower value means the chain
                    // was changed after phase 2 numbered it.
                    if (cell.recalcPos < lastPos) {
                        throw new IllegalStateException("recalc sequence confusion: last position was " + lastPos + ", next is " + cell.recalcPos);
                    }
                    lastPos = cell.recalcPos;
                    if (cell.markedForRecalc) {
                        // Evaluation goes through the cell's get(), which may in turn evaluate
                        // supporting cells through enter and leave.
                        cell.get();
                        recalcCellCount++;
                        // The flag is cleared only after a successful get, so a throwing cell
                        // stays flagged.
                        cell.markedForRecalc = false;
                    }
                }
            } finally {
                recalculating = false;
            }

            log.info("recalculation loop " + iterationCount + " recalculated " + recalcCellCount + " cells, " + modifiedQueue.size() + " cells were modified, " + countOriginalErrors() + " errors, " + pendingErrors.size() + " cells affected");


        }

        log.info("recalculation finished after " + iterationCount + " loops");

        if (pendingErrors.size() > 0) {
            log.info(countOriginalErrors() + " unresolved errors, " + pendingErrors.size() + " cells affected");
        } else {
            log.info("no unresolved errors.");
        }
    }

    /**
     * Counts errors that arose in a cell, leaving out subsequent errors propagated from supporting
     * cells.
     */
    private int countOriginalErrors() {
        int iError = 0;
        for (Throwable t : pendingErrors.values()) {
            if (!(t instanceof ExcelSubsequentException)) {
                iError++;
            }
        }
        return iError;
    }

    @Override
    public synchronized void recalculate() {
        if (log.isDebugEnabled()) {
            log.debug("recalculation for " + modifiedQueue.size() + " externally modified cells " + CollectionsHelper.formatAsColumn(modifiedQueue));
        }

        // A full recalculation queues every cell, not only the modified ones, and then uses the
        // same dependency-driven loop.
        modifiedQueue.addAll(getAllCells());

        recalculateChangedCells();

        // Each call runs after the calculation; an exception is logged and the remaining calls
        // still run, so recalculate itself does not fail because of a macro.
        for (String call : getCalls()) { // this is the list of subs to be called at end-of-calculation
            try {
                log.info("*** invoking " + call);
                invokeCall(call);
                log.info("*** call to " + call + " returned with no runtime errors");
            } catch (Throwable ex) {
                log.error("*** calling " + call + " resulted in a calculation error", ex);
            }
        }
    }

    // ----- modification flag administration API
    void notifyModifiedStateChanged(ExcelCell cell) {
        // Keeps the queue in line with the cell's own flag: set adds the cell, cleared removes it.
        if (cell.isModified()) {
            modifiedQueue.add(cell);
        } else {
            modifiedQueue.remove(cell);
        }
    }

    @Override
    public boolean isModified() {
        boolean modified = false;
        // Only workbook-level cells reached during evaluation are checked, not the cells of the
        // sheets.
        for (ExcelCell cell : visited.values()) {
            if (cell.isModified()) {
                modified = true;
                break;
            }
        }
        return modified;
    }

    @Override
    public Set<String> getModifiedCellNames() {
        Set<String> modifiedCellNames = new TreeSet<String>();
        for (Map.Entry<String, ExcelCell> entry : visited.entrySet()) {
            if (entry.getValue().isModified()) {
                modifiedCellNames.add(entry.getKey());
            }
        }
        return modifiedCellNames;
    }

    // ----- cell value access methods -------------------------------------------------------------------
    public Object getCellValue(String sheetName, String cellName) {
        // The workbook can be addressed by its tag or by its class's simple name; any other name
        // is looked up in sheets exactly as registered, without the capitalisation getFQ applies.
        if (sheetName.equals(getSheetName()) || sheetName.equals(this.getClass().getSimpleName())) {
            return getNamedCellValue(cellName);
        } else {
            ExcelSheet sheet = sheets.get(sheetName);
            return sheet.getCellValueByName(cellName);
        }
    }

    private final Map<String, Method> methodCache = new HashMap<String, Method>();

    // get value of an Excel "named cell" of this workbook
    @Override
    public Object getNamedCellValue(String name) {
        // Unknown names throw ExcelNameException, unlike getNamedCell.
        return value(name);
    }

    @Override
    public ExcelCell getNamedCell(String name) {
        try {
            // Turns a failed name lookup into a null result for callers that probe names.
            return get(name);
        } catch (ExcelNameException e) {
        }
        return null;
    }


    public void clearMethodCache() {
        methodCache.clear();
    }

    @Override
    public void setNamedCellValue(String name, Object valueObj) {
        get(name).set(valueObj);
    }

    @Override
    public Map<String, Object> getAllNamedValues() {
        Map<String, Object> namedValueMap = new TreeMap<String, Object>();
        // Evaluates every workbook-level cell, so this can run formulas; results are keyed by the
        // cell's name and sorted.
        for (ExcelCell cell : cells.values()) {
            namedValueMap.put(cell.getName(), cell.get());
        }
        return namedValueMap;
    }


    // ----- cell chain support methods ------------------------------------------------------------------

    // when this is false, the calc chain will be reordered before the next recalculation
    private boolean chainIsInOrder = false;


    // ----- active sub workbook (sheet) support methods --------------------------------------------------
    void registerSheet(ExcelSheet sheet) {
        // The key is the sheet's simple class name, which is why name lookups elsewhere adjust
        // case or map names before the lookup.
        sheets.put(sheet.getClass().getSimpleName(), sheet);
    }

    public ExcelSheet getSheetByName(String name) {
        // The given name goes through ExcelCompiler.mapSheetName before the lookup, so display
        // names and registered class names can differ.
        String cleanedSheetName = ExcelCompiler.mapSheetName(name);
        return sheets.get(cleanedSheetName);
    }


    // ----- selected sheet support methods ---------------------------------------------------------------

    public ExcelSheet getSelectedSheet() {
        return selectedSheet;
    }

    public void setSelectedSheet(ExcelSheet sheet) {
        selectedSheet = sheet;
    }

    // ----- support of named columns of cells
    private ExcelColumn namedColumn;
    private ExcelSheet selectedSheet;
}
