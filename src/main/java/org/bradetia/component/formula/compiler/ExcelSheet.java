/*
 * Base class for generated sheet classes. It keeps the sheet's columns and cells in registries,
 * creates a missing cell the first time its name is looked up, and passes cell entry, exit and
 * error bookkeeping to the owning ExcelWorkbook. Formula operands go through castTo, which turns
 * errors, nulls, ranges, text, dates and booleans into the type a formula needs. cellRange gathers
 * a rectangular block into a column-major array and caches it per corner pair. The large static
 * part implements spreadsheet operators and functions on top of castTo and the column-list helpers
 * extractColumnList, getDimensions and extractDoubleVector; most of them treat data as a list of
 * columns.
 */
package org.bradetia.component.formula.compiler;

import java.awt.Dimension;
import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;
import java.lang.reflect.Array;
import java.math.RoundingMode;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.FieldPosition;
import java.text.Format;
import java.text.NumberFormat;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;

import javax.measure.Measure;

import org.apache.commons.math3.stat.regression.OLSMultipleLinearRegression;
import org.apache.log4j.Logger;
import org.apache.poi.ss.usermodel.DateUtil;
import org.bradetia.component.formula.vb.excel.Range;
import org.bradetia.lang.ParameterNullException;
import org.bradetia.math.MathHelper;
import org.bradetia.util.ArraysHelper;
import org.bradetia.util.NumberHelper;
import org.bradetia.util.StringHelper;
import org.bradetia.util.geom.Vectors;
import org.bradetia.util.logical.LogicalOperator;
import org.bradetia.util.logical.LogicalPredicateTerm;
import org.bradetia.util.logical.LogicalTerm;

/**
 * <em>Abstract superclass of user sheet classes. </em>
 *
 */
public abstract class ExcelSheet implements ExcelComponent {

    private static final Logger log = Logger.getLogger(ExcelSheet.class);
    /**
     * Exclusive upper bound for column indexes. 0x4000 is 16384, and XFD, the last name allowed,
     * has index (23+1)*26+5 = 629, then (629+1)*26+3 = 16383.
     */
    private static int MAX_COLUMNS = 0x4000;
    /**
     * Filled by getSheetName on its first call and null until then.
     */
    private String sheetName = null;

    /**
     * Name-to-cell map that upper-cases keys in put and get, so "a1" and "A1" reach the same
     * entry. It also tracks the smallest and largest cell by ExcelCell's compareTo as cells are
     * added. Only get and put fold case; containsKey, remove and the entry views see the stored
     * upper-case keys. The cached extremes change only in put, so clearing the map leaves them as
     * they were.
     */
    public static class CellMap extends TreeMap<String, ExcelCell> {

        // cache lowest and highest cell
        ExcelCell lowestCell = null;
        ExcelCell highestCell = null;


        @Override
        public ExcelCell get(Object o) {
            // Looks up the upper-case string form of the key, matching how put stores keys.
            return super.get(o.toString().toUpperCase());
        }

        /**
         * The extremes are updated before storing, and a replaced entry is not taken out of them,
         * so they reflect every cell ever put.
         */
        @Override
        public ExcelCell put(String k, ExcelCell v) {
            if (lowestCell == null) {
                lowestCell = v;
            } else {
                if (v.compareTo(lowestCell) < 0) {
                    lowestCell = v;
                }
            }
            if (highestCell == null) {
                highestCell = v;
            } else {
                if (v.compareTo(highestCell) > 0) {
                    highestCell = v;
                }
            }
            return super.put(k.toUpperCase(), v);
        }

        /**
         * Convenience overload keyed by the cell's own name.
         */
        public ExcelCell put(ExcelCell cell) {
            return put(cell.getName(), cell);
        }

        public ExcelCell getLowestCell() {
            return lowestCell;
        }

        public ExcelCell getHighestCell() {
            return highestCell;
        }
    }
    // Runtime cell tracking and registry
    protected CellMap visited = new CellMap();
    protected final ExcelWorkbook myWorkbook;
    protected final ExcelSheet thisSheet;
    protected int maxColumns;
    protected int maxRows;
    protected int nCells;
    /**
     * Default-locale date-time format that bridges serial numbers and dates. format converts its
     * argument with castTo(Date), so a number is read as a spreadsheet serial. parseObject returns
     * castTo(Double) of the parsed Date, which is its serial number.
     */
    protected static final Format defaultDateFormat = new Format() {
        private Format fmt = DateFormat.getDateTimeInstance();

        @Override
        public StringBuffer format(Object obj, StringBuffer toAppendTo, FieldPosition pos) {
            Date date = castTo(Date.class, obj);
            return fmt.format(date, toAppendTo, pos);
        }

        @Override
        public Object parseObject(String source, ParsePosition pos) {
            Object date = fmt.parseObject(source, pos);
            return castTo(Double.class, date);
        }
    };
    /**
     * Columns by name, filled by add(ExcelColumn) and by get, which creates columns on demand.
     * Unlike cells, these keys are not case-folded.
     */
    protected final Map<String, ExcelColumn> columns = new HashMap<String, ExcelColumn>();
    /**
     * All cells of the sheet, stored under upper-case names.
     */
    protected final CellMap cells = new CellMap();
    /**
     * Cells registered as active, kept sorted by ExcelCell's compareTo; recalculate walks them in
     * that order.
     */
    private final Set<ExcelCell> activeCells = new TreeSet<ExcelCell>();
    /**
     * Per-cell Format used by saveToCSV, keyed by names built from column letters and a row
     * number, such as B3.
     */
    protected final Map<String, Format> formatTable = new HashMap<String, Format>();

    /**
     * Registration with the workbook comes first, before the final fields are assigned, so
     * registerSheet sees a sheet whose myWorkbook and thisSheet are still null. init runs from
     * this constructor, before any subclass field initializers, so it cannot rely on subclass
     * fields being set.
     */
    public ExcelSheet(ExcelWorkbook wb) {
        wb.registerSheet(this);
        this.myWorkbook = wb;
        this.thisSheet = this;
        init();
    }

    /**
     * Hook for subclasses, called once by the constructor; empty here.
     */
    protected void init() {
    }

    /**
     * Calls initDeps on every column and repeats for columns that appeared in the meantime, since
     * a column's initDeps can register further columns (get creates them on demand). Each column
     * is processed once, and the loop ends when a pass adds nothing new. Example: pass one handles
     * A and B, B's dependencies create C, and pass two handles only C.
     */
    protected void initDeps() {
        // Works on a copy, so columns added during a pass don't disturb iteration over that pass.
        Collection<ExcelColumn> currentColumns = new HashSet<ExcelColumn>(columns.values());
        Collection<ExcelColumn> columnsProcessed = null;
        while (!currentColumns.isEmpty()) {
            for (ExcelColumn column : currentColumns) {
                column.initDeps();
            }
            // The first pass's set is reused as the accumulator of processed columns.
            if (columnsProcessed == null) {
                columnsProcessed = currentColumns;
            } else {
                columnsProcessed.addAll(currentColumns);
            }
            // Whatever is in columns now and was not processed yet forms the next pass.
            currentColumns = new HashSet<ExcelColumn>(columns.values());
            currentColumns.removeAll(columnsProcessed);
        }
    }

    @Override
    public String getSheetName() {
        // Lazily takes the runtime class's simple name; the workbook's error bookkeeping for this
        // sheet is keyed by this value.
        if (sheetName == null) {
            sheetName = getClass().getSimpleName();
        }
        return sheetName;
    }

    public ExcelWorkbook getWorkbook() {
        return myWorkbook;
    }

    public int getMaxColumns() {
        return maxColumns;
    }

    public int getMaxRows() {
        return maxRows;
    }

    public int getNCells() {
        return nCells;
    }

    /**
     * A column must have a non-empty name, and a name may be registered once only; both violations
     * raise IllegalStateException.
     */
    @Override
    public void add(ExcelColumn column) {
        String name = column.getName();
        if (StringHelper.isNullOrEmpty(name)) {
            throw new IllegalStateException("column " + column.getClass().getName() + " has no name");
        }
        // put runs before the check, so on a duplicate the map already holds the new column when
        // the exception is thrown.
        if (columns.put(name, column) != null) {
            throw new IllegalStateException("duplicate registration of column " + column);
        }
    }

    /**
     * A cell with the same name replaces the earlier entry in cells. Only active cells also join
     * activeCells and the workbook's chain.
     */
    @Override
    public void add(ExcelCell cell) {
        cells.put(cell.getName(), cell);
        if (cell.isActive()) {
            activeCells.add(cell);
            myWorkbook.addToChain(cell);
        }
    }

    /**
     * Resolves a name in three steps: this sheet's cells, then workbook-wide named cells, then
     * creation. Creation makes the column if it is absent (with an empty init). It builds an
     * ExcelColumnCell when the name has no row (row 0) and an ExcelCell otherwise, and registers
     * it through add, so the next lookup hits the first step. Example: get("c7") with nothing
     * registered creates column C and cell C7.
     */
    @Override
    public ExcelCell get(String name) {
        ExcelCell cell = cells.get(name);
        if (cell == null) {
            cell = myWorkbook.getNamedCell(name);
            if (cell == null) {
                // Column letters with any '$' removed and upper-cased, so "$c$7" gives "C".
                String cellColumnName = getCellColumnName(name);
                ExcelColumn column = columns.get(cellColumnName);
                if (column == null) {
                    column = new ExcelColumn(this, cellColumnName) {
                        @Override
                        protected void init() {
                        }
                    };
                    columns.put(cellColumnName, column);
                }
                // 0 comes back only for names shorter than two characters, such as "C".
                int row = getCellRowNumber(name);
                if (row == 0) {
                    cell = new ExcelColumnCell(column);
                } else {
                    cell = new ExcelCell(column, row);
                }
                add(cell);
            }
        }
        return cell;
    }

    /**
     * Reading and writing both go through get, so using an unknown name creates and registers the
     * cell first.
     */
    public Object value(String name) {
        return this.get(name).value();
    }

    public void set(String name, Object value) {
        this.get(name).set(value);
    }

    /**
     * CellMap does not case-fold containsKey, so the name must be in upper case to match a visited
     * cell.
     */
    @Override
    public boolean hasVisited(String name) {
        return this.visited.containsKey(name);
    }

    /**
     * The workbook decides whether evaluation may enter the cell. Only then is the cell's modified
     * flag cleared and the cell recorded in the visited map, which feeds getModifiedCellNames and
     * isModified. A false result leaves both untouched.
     */
    @Override
        public boolean enter(ExcelCell cell) {
        boolean okToEnter = myWorkbook.enter(cell);
        if (okToEnter) {
            cell.resetModified();
            visited.put(cell);
        }
        return okToEnter;
    }

    /**
     * Pairs with enter. The modified flag set during evaluation is only logged here, and then the
     * workbook is told the cell is done.
     */
    @Override
        public void leave(ExcelCell cell) {
        if (cell.isModified() && log.isDebugEnabled()) {
                log.debug(cell.getSheetName()+ ": value of " + cell.getName() + " has changed");
            }
        myWorkbook.leave(cell);
    }

    /**
     * Error state lives in the workbook, keyed by this sheet's name and the cell name; error,
     * resetError and hasError only add the sheet name.
     */
    @Override
    public ExcelException error(String name, Throwable t) {
        return myWorkbook.error(getSheetName(), name, t);
    }

    @Override
    public void resetError(String cellName) {
        myWorkbook.resetError(getSheetName(), cellName);
    }

    @Override
    public boolean hasError(String cellName) {
        return myWorkbook.hasError(getSheetName(), cellName);
    }

    /**
     * Scans only the visited map, so a cell not entered in the current run is not reported even if
     * it changed. The result is sorted by name.
     */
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

    /**
     * Starts a new tracking run; the map's cached lowest and highest cells are not reset.
     */
    void resetVisitedMap() {
        visited.clear();
    }

    /**
     * The same reference, including two nulls, counts as equal. Otherwise eq(Object, Object,
     * double) decides with the workbook's iteration epsilon.
     */
    @Override
    public boolean epsEq(Object o1, Object o2) {
        if (o1==o2) return true;
        return eq(o1, o2, getWorkbook().getIterationEpsilon());
    }

    /**
     * Deep element-wise comparison with the same epsilon, delegated to ArraysHelper.
     */
    @Override
    public boolean epsEqArray(Object[] o1, Object[] o2) {
        return ArraysHelper.deepEquals(o1, o2, getWorkbook().getIterationEpsilon());
    }

    @Override
    public boolean isRecalculating() {
        return myWorkbook.isRecalculating();
    }

    /**
     * Evaluates every active cell in sorted order by calling get on it. Any exception is logged as
     * fatal and rethrown as IllegalStateException naming the cell, which stops the remaining
     * cells. Results are only logged, not stored here.
     */
    @Override
    public void recalculate() {
        log.info("recalculating sheet " + getSheetName());
        // This is the live activeCells set, so adding an active cell to this sheet while the loop
        // runs would raise ConcurrentModificationException.
        Set<ExcelCell> allActiveCells = getAllActiveCells();
        for (ExcelCell cell : allActiveCells) {
            String cellName = cell.getName();
            Object result;
            if (cell == null) {
                throw new IllegalStateException("cell " + cellName + " does not exist");
            }
            try {
                if (log.isTraceEnabled()) {
                    log.trace("recalculating cell " + getClass().getSimpleName() + "." + cellName);
                }
                result = cell.get();
            } catch (Exception ex) {
                log.fatal("unhandled exception while calculating cell  " + getSheetName() + "." + cellName, ex);
                throw new IllegalStateException("unhandled exception while calculating cell  " + getSheetName() + "." + cellName, ex);
            }
            if (log.isDebugEnabled()) {
                    log.debug("" + getClass().getSimpleName() + ": calling "+ getSheetName()+"."+cellName
                            + " returns " + result);
                }
        }
    }

    /**
     * Becomes true as soon as one visited cell reports a change; an empty visited map gives false.
     */
    @Override
    public boolean isModified() {
        boolean modified = false;
        for (ExcelCell cell : visited.values()) {
            if (cell.isModified()) {
                modified = true;
                break;
            }
        }
        return modified;
    }

    /**
     * Returns the live set, so a caller that changes it changes the sheet's active cells.
     */
    protected Set<ExcelCell> getAllActiveCells() {
        return activeCells;
    }

    /**
     * A sorted snapshot copy of all registered cells.
     */
    protected Set<ExcelCell> getAllCells() {
        Set<ExcelCell> allCells = new TreeSet<ExcelCell>();
        allCells.addAll(cells.values());
        return allCells;
    }

    /**
     * Writes the sheet to a file named after the simple class name in csvDir. Cells are grouped
     * into a row-to-column TreeMap, so output comes in row order and then column order. Named
     * cells are left out, and gaps are filled with empty lines and commas.
     */
    @Override
    public void saveToCSV(File csvDir) throws IOException {
        Map<String, ExcelCell> allCells = cells;

        TreeMap<Integer, Map<Integer, ExcelCell>> sortedCells = new TreeMap<Integer, Map<Integer, ExcelCell>>();
        for (Map.Entry<String, ExcelCell> entry : allCells.entrySet()) {
            ExcelCell cell = entry.getValue();
            if (cell instanceof ExcelNamedCell) {
                continue;
            }
            String cellName = entry.getKey();
            int cellColumnIndex = ExcelSheet.getCellColumnIndex(cellName);
            int cellRowNumber;
            try {
                cellRowNumber = ExcelSheet.getCellRowNumber(cellName);
            } catch (NumberFormatException e) {
                continue;
            }
            Map<Integer, ExcelCell> cellsInRow = sortedCells.get(cellRowNumber);
            if (cellsInRow == null) {
                cellsInRow = new TreeMap<Integer, ExcelCell>();
                sortedCells.put(cellRowNumber, cellsInRow);
            }
            cellsInRow.put(cellColumnIndex, cell);
        }
        // The file name comes from the runtime class, so two sheets of the same class write the
        // same file.
        File csvFile = new File(csvDir, getClass().getSimpleName() + ".csv");
        // PrintWriter(File) encodes text with the platform default charset.
        PrintWriter csv = new PrintWriter(csvFile);
        try {
            // Rows are 1-based. Line breaks between rows come only from the padding loop below, so
            // no line break follows the last row.
            int currentRow = 1;
            for (Integer rowNumber : sortedCells.keySet()) {
                Map<Integer, ExcelCell> rowCells = sortedCells.get(rowNumber);
                // Emits one line break per step: going from row 1 to row 3 prints two breaks and
                // leaves row 2 empty.
                while (currentRow < rowNumber) {
                    csv.println();
                    currentRow++;
                }
                // Counts only the separators printed so far, not the cells. For cells in columns A
                // and C of a row, A prints at count 0, two commas raise the count to 2, and C
                // follows, giving "a,,c".
                int currentColumn = 0;
                for (Integer columnIndex : rowCells.keySet()) {
                    while (currentColumn < columnIndex) {
                        csv.print(",");
                        currentColumn++;
                    }
                    // Built from the padded column counter, which equals columnIndex at this
                    // point, and the current row, e.g. B3. It is used only for the formatTable
                    // lookup.
                    String cellName = getColumnNameFromIndex(currentColumn) + currentRow;
                    ExcelCell cell = rowCells.get(columnIndex);
                    // Placeholder for a null value: an empty field for a cell that is neither
                    // active nor volatile, and #N/A otherwise.
                    Object result = (!cell.isActive() && !cell.isVolatile()) ? "" : "#N/A";
                    Object cellValue = cell.value();
                    if (cellValue != null) {
                        if (cellValue instanceof Throwable) {
                            // Errors are written as their mapped error type. A subsequent error is
                            // prefixed with "->" and mapped by the class of its cause.
                            if (cellValue instanceof ExcelSubsequentException) {
                                result = "->" + ExcelWorkbook.errorTypesMap.get((((ExcelSubsequentException) cellValue).getCause().getClass()));
                            } else {
                                result = ExcelWorkbook.errorTypesMap.get(cellValue.getClass());
                            }
                        } else if (cell instanceof ExcelArrayCell && cellValue.getClass().isArray()) {
                            // An array cell writes only its first element after flattening.
                            result = ArraysHelper.flatten(cellValue)[0];
                        } else {
                            result = cellValue;
                        }
                    }
                    Format format = formatTable.get(cellName);
                    String s;
                    if (format == null) {
                        s = result.toString();
                    } else {
                        s = format.format(result);
                    }
                    // Escaped quotes become plain quotes again and line breaks become the <LF>
                    // marker, so each cell stays on one line.
                    s = s.replace("\\\"", "\"");
                    s = s.replace("\n", "<LF>");
                    // Text that holds a comma or a double quote is wrapped in double quotes
                    // through StringHelper.quote.
                    if (s.contains(",") || s.contains("\"")) {
                        s = StringHelper.quote(s, '"', '"');
                    }
                    csv.append(s);
                }
            }
        } finally {
            // Closing in finally releases the file even when a cell value or a format fails.
            csv.close();
        }
    }

    /**
     * Strict variant: unparsable text raises ExcelValueException.
     */
    public static <T> T castTo(Class<T> targetClass, Object value) {
        return castTo(targetClass, value, ErrMode.THROW);
    }

    /**
     * Converts a formula operand to targetClass in a fixed order. Error values are raised, null
     * becomes a typed zero or FALSE, and a Range is replaced by its Value. The error and null
     * checks then repeat on that value, a NaN Double is rejected, and a value that already has the
     * target type is returned unchanged. Only after that does the per-target conversion run;
     * onValueError matters only for text that doesn't parse.
     */
    public static <T> T castTo(Class<T> targetClass, Object valueArg, ErrMode onValueError) {
        // An ExcelException passed as a value is raised, wrapped in ExcelSubsequentException
        // unless it already is one, so an error propagates to every formula that reads it.
        if (valueArg instanceof ExcelException) {
            if (valueArg instanceof ExcelSubsequentException) {
                throw (ExcelSubsequentException)valueArg;
            } else {
                throw new ExcelSubsequentException((ExcelException)valueArg);
            }
        } else
        if (valueArg instanceof NullPointerException) {
            // A stored NullPointerException is reported as a missing value.
            throw new ExcelNoValueException((Throwable)valueArg);
        }

        try {
            T returnValue = null;
        // do some null checks
        if (valueArg == null) {
            if (Number.class.isAssignableFrom(targetClass)) {
                if (targetClass == Double.class) {
                    returnValue = (T) new Double(0.0);
                } else if (targetClass == Integer.class) {
                    returnValue = (T) new Integer(0);
                } else if (targetClass == Long.class) {
                    returnValue = (T) new Long(0);
                } else if (targetClass == Short.class) {
                    returnValue = (T) new Short((short) 0);
                } else if (targetClass == Byte.class) {
                    returnValue = (T) new Byte((byte) 0);
                }
                return returnValue;
            } else if (Boolean.class.isAssignableFrom(targetClass)) {
                return (T) Boolean.FALSE;
            } else {
                return returnValue;
            }
        }

        Object value = valueArg;
        // A failing Range read is kept as the value, so the checks below raise it like any stored
        // error.
        if (valueArg instanceof Range) {
                try {
                    value = ((Range) valueArg).Value();    
                } catch (ExcelException e) {
                    value = e;
                }
        
        }
        if (value instanceof ExcelException) {
            if (value instanceof ExcelSubsequentException) {
                throw (ExcelSubsequentException) value;
            } else {
                throw new ExcelSubsequentException((ExcelException) value);
            }
        } else if (value instanceof NullPointerException) {
            throw new ExcelNoValueException((Throwable) value);
        }

        if (value == null) {
            if (Number.class.isAssignableFrom(targetClass)) {
                if (targetClass == Double.class) {
                    returnValue = (T) new Double(0.0);
                } else if (targetClass == Integer.class) {
                    returnValue = (T) new Integer(0);
                } else if (targetClass == Long.class) {
                    returnValue = (T) new Long(0);
                } else if (targetClass == Short.class) {
                    returnValue = (T) new Short((short) 0);
                } else if (targetClass == Byte.class) {
                    returnValue = (T) new Byte((byte) 0);
                }
                return returnValue;
            } else if (Boolean.class.isAssignableFrom(targetClass)) {
                return (T) Boolean.FALSE;
            } else {
                return returnValue;
            }
        }

        // NaN never reaches the caller as a number; it becomes ExcelNumberException, even for an
        // Object target.
        if (value instanceof Double) {
            Double dbl = (Double) value;
            if (dbl.isNaN()) {
                throw new ExcelNumberException("NaN value detected");
            }
        }

        // Covers Object targets as well, since every non-null value is an instance of Object.
        if (targetClass.isInstance(value)) {
            return (T) value;
        }

        // A cell object is converted through its name, so castTo(String.class, cell) yields a name
        // such as "A1", not the cell's value.
        if (value instanceof ExcelCell) {
            return castTo(targetClass, ((ExcelCell) value).getName(), onValueError);
        }

        if (String.class.isAssignableFrom(targetClass)) {
            returnValue = (T) value.toString();

        } else if (Number.class.isAssignableFrom(targetClass)) {

            // Text is parsed with Double.valueOf and then narrowed, so "3.9" becomes 3 for
            // Integer. Blank text is treated like null and gives 0.
            if (value instanceof String) {
                if (value.toString().trim().length() < 1) {
                    return castTo(targetClass, null, onValueError);
                }
                try {

                    if (targetClass == Double.class) {
                        returnValue = (T) Double.valueOf((String) value);
                    } else if (targetClass == Integer.class) {
                        returnValue = (T) new Integer(Double.valueOf((String) value).intValue());
                    } else if (targetClass == Long.class) {
                        returnValue = (T) new Long(Double.valueOf((String) value).longValue());
                    } else if (targetClass == Short.class) {
                        returnValue = (T) new Short(Double.valueOf((String) value).shortValue());
                    } else if (targetClass == Byte.class) {
                        returnValue = (T) new Byte(Double.valueOf((String) value).byteValue());
                    }

                } catch (NumberFormatException ex) {
                    // On a parse failure RETURN_ZERO gives a Double zero whatever the target,
                    // RETURN_NULL gives null, and any other mode throws ExcelValueException.
                    if (onValueError == ErrMode.RETURN_ZERO) {
                        return (T) new Double(0.0);
                    } else if (onValueError == ErrMode.RETURN_NULL) {
                        return null;
                    } else {
                        throw new ExcelValueException("invalid numeric data", ex);
                    }
                }

            } else if (value instanceof Number) {

                // Narrowing uses Number's xxxValue methods, so 300 as a Byte wraps to 44 and 3.7
                // as an Integer truncates to 3.
                if (targetClass == Double.class) {
                    returnValue = (T) new Double((((Number) value).doubleValue()));
                } else if (targetClass == Integer.class) {
                    returnValue = (T) new Integer((((Number) value).intValue()));
                } else if (targetClass == Long.class) {
                    returnValue = (T) new Long((((Number) value).longValue()));
                } else if (targetClass == Short.class) {
                    returnValue = (T) new Short((((Number) value).shortValue()));
                } else if (targetClass == Byte.class) {
                    returnValue = (T) new Byte((((Number) value).byteValue()));
                }
            } else if (value instanceof Measure) {
                // A Measure contributes its numeric value in its own unit.
                returnValue = (T) ((Measure) value).getValue();
            } else if (value instanceof Boolean) {
                // TRUE counts as 1.0 and FALSE as 0.0, both as Double whatever numeric target was
                // asked for.
                returnValue = ((Boolean) value) ? (T) new Double(1.0) : (T) new Double(0.0);
            } else if (value instanceof Date) {
                // A Date becomes its spreadsheet serial number through POI's DateUtil.
                returnValue = (T) new Double(DateUtil.getExcelDate((Date) value));

            } else if (value instanceof Range) {
                returnValue = castTo(targetClass, ((Range) value).Value(), onValueError);

            } else if (value instanceof Object[]) {
                // An array contributes its first element; an empty array counts as null and so
                // gives zero.
                Object[] valueArray = (Object[]) value;
                returnValue = castTo(targetClass, valueArray.length > 0 ? valueArray[0] : null, onValueError);
            } else {
                throw new UnsupportedOperationException("cannot convert " + value + " to Double");
            }

        } else if (targetClass.isAssignableFrom(Boolean.class)) {
                // Reached for Boolean and for the supertypes Boolean can be assigned to. A number
                // is true only when it is greater than zero, so -1 gives FALSE; text is TRUE only
                // for "true" in any letter case.
                if (value instanceof Number) {
                    returnValue = ((Number) value).doubleValue() > 0 ? (T) Boolean.TRUE : (T) Boolean.FALSE;
                } else {
                    returnValue = (T) Boolean.valueOf(value.toString());
                }

        } else if (targetClass.isAssignableFrom(Date.class)) {
                // Numbers are read as serials through DateUtil. Text is parsed as a number first,
                // and blank text means serial 0. On a parse failure RETURN_NULL gives null and
                // THROW raises an error, while the other modes fall back to serial 0.
                if (value instanceof Number) {
                    double doubleValue = ((Number) value).doubleValue();
                    returnValue = (T) DateUtil.getJavaDate(doubleValue);
                } else if (value instanceof String) {
                    double doubleValue = 0.0;
                    if (value.toString().trim().length() >= 1) {
                        try {
                            doubleValue = Double.valueOf((String) value);
                        } catch (NumberFormatException ex) {
                            if (onValueError == ErrMode.THROW) {
                                throw new ExcelValueException("invalid numeric date value", ex);
                            } else if (onValueError == ErrMode.RETURN_NULL) {
                                return null;
                            }
                        }
                    }
                    returnValue = (T) DateUtil.getJavaDate(doubleValue);
                } else {
                    throw new UnsupportedOperationException("cannot convert " + value + " to Date");
                }

            } else if (targetClass.isAssignableFrom(Object.class)) {
                returnValue = (T) value;
                
            } else if (targetClass.isAssignableFrom(Object[].class)) {
                // Arrays pass through as they are; a scalar is wrapped into a one-element array.
                if (value.getClass().isArray()) {
                    returnValue = ((T) value);
                } else {
                    returnValue = ((T) new Object[]{value});
                }

            } else {
                throw new UnsupportedOperationException("cannot convert " + value + " to " + targetClass.getSimpleName());
            }
            return returnValue;
        } catch (RuntimeException ex) {
            if (log.isDebugEnabled()) {
                log.error("castTo problem: value=" + valueArg + (valueArg == null ? " (no type)" : (" " + valueArg.getClass().getSimpleName()))
                        + ", target class=" + targetClass.getSimpleName(), ex);
            }
            throw ex;
        }

    }

    /**
     * Returns the text before the last dot, or null when there is none: "wb.Sheet2.getA1()" gives
     * "wb.Sheet2" and "A1" gives null.
     */
    static String getRefPath(String cellRef) {
        final int end = getRefPathEnd(cellRef);
        if (end < 1) {
            return null;
        } else {
            return cellRef.substring(0, end - 1);
        }
    }

    /**
     * Keeps the part after the last dot and strips a "get" prefix and a trailing "()", so
     * "wb.Sheet2.getA1()" gives "A1" and "B7" stays "B7".
     */
    static String dropRefPath(String cellRef) {
        int start = getRefPathEnd(cellRef);
        // skip a getter prefix as in <obj>.getXY()
        if (cellRef.indexOf("get", start)>-1) {
            start += 3;
        }
        int end = cellRef.endsWith("()")?(cellRef.length()-2):cellRef.length();
        return cellRef.substring(start, end);
    }

    /**
     * Index just past the last dot, or 0 when there is no dot; getRefPath uses end - 1 to leave
     * out the dot itself.
     */
    static int getRefPathEnd(String cellRef) {
        int start = cellRef.lastIndexOf('.');
        if (start < 0) {
            start = 0;
        } else {
            start++;
        }
        return start;
    }

    private static String getSymbolicCellName(String cellRef) {
        return dropRefPath(cellRef);
    }

    /**
     * Skips from the second character to the first digit and parses the rest, so "$B$7" gives 7
     * and "AB12" gives 12. Names shorter than two characters give 0. A longer name with no digit
     * runs off the end, and the StringIndexOutOfBoundsException is rethrown. Non-digits after the
     * first digit raise IllegalArgumentException.
     */
    public static int getCellRowNumber(String cellName) {
        final String cellStr = dropRefPath(cellName);
        if (cellStr.length() < 2) {
            return 0;
        }
        int start = 1;
        try {
            while (!Character.isDigit(cellStr.charAt(start))) {
                start++;
            }
        } catch (StringIndexOutOfBoundsException e) {
            log.debug("error");
            throw e;
        }
        final String cleanedRowString = cellStr.substring(start);
        try {
            return (Integer.valueOf(cleanedRowString));
        } catch (NumberFormatException numberFormatException) {
            throw new IllegalArgumentException("cannot determine row number from invalid cell name " + cellName);
        }
    }

    /**
     * Collects the leading letters, dropping '$' and upper-casing, and stops at the first other
     * character: "$ab$3" gives "AB". More than three letters raise IllegalArgumentException. Three
     * letters whose first is at least X, second at least F and third at least E raise it too,
     * while XFD itself passes.
     */
    public static String getCellColumnName(String cellName) {
        final String cellStr = dropRefPath(cellName);
        char c = 0;
        StringBuilder s = new StringBuilder();

        for (int end = 0; end < cellStr.length(); end++) {
            try {
                c = cellStr.charAt(end);
            } catch (StringIndexOutOfBoundsException e) {
                log.debug("error when extracting column name of cell " + cellName);
                throw e;
            }
            if (Character.isLetter(c) || (c == '$')) {
                if (c != '$') {
                    s.append(Character.toUpperCase(c));
                }
            } else {
                break;
            }
        }
        if (s.length() > 3 || (s.length() == 3 && (s.charAt(0) >= 'X' && s.charAt(1) >= 'F' && s.charAt(2) >= 'E'))) {
            throw new IllegalArgumentException("column index exceeds system enforced limit of " + MAX_COLUMNS + "(=> XFD)");
        }
        return s.toString();
    }

    /**
     * Reads the letters as a bijective base-26 number counted from 0: "A" is 0, "Z" is 25, and
     * "AB" is (0+1)*26+1 = 27. An optional leading '$' is skipped, and reading stops at the next
     * '$' or non-letter. Indexes of 16384 or more raise IllegalArgumentException.
     */
    public static int getCellColumnIndex(String cellName) {
        String cellStr = dropRefPath(cellName);
        int iPos = 0;
        char c1 = cellStr.charAt(iPos++);
        if (c1 == '$') {
            c1 = cellStr.charAt(iPos++);
        }
        int index = Character.toUpperCase(c1) - 'A';
        while (cellStr.length() > iPos) {
            char cNext = cellStr.charAt(iPos++);
            if (cNext == '$' || !Character.isLetter(cNext)) {
                break;
            } else {
                index = (index + 1) * 26 + Character.toUpperCase(cNext) - 'A';
            }
        }
        if (index >= MAX_COLUMNS) {
            throw new IllegalArgumentException("column index exceeds system enforced limit of " + MAX_COLUMNS);
        }
        return index;
    }

    /**
     * Inverse of getCellColumnIndex for one- and two-letter names. For 27, one subtraction of 26
     * leaves 1 with first-letter index 0, so "A" then "B" gives "AB"; 3 gives "D". A negative
     * index gives an empty string.
     */
    public static String getColumnNameFromIndex(int cIndex) {
        int c0Index = -1;
        StringBuilder s = new StringBuilder();
        while (cIndex > -1) {
            if (cIndex > 25) {
                cIndex -= 26;
                c0Index++;
            } else {
                if (c0Index > -1) {
                    s.append(Character.toChars(c0Index + 'A'));
                }
                s.append(Character.toChars(cIndex + 'A'));
                break;
            }
        }
        return s.toString();
    }

    /**
     * Shifts a name by column and row offsets: ("B2", 1, -1) gives column 1+1 = 2 and row 2-1 = 1,
     * i.e. "C1". Offsets that lead left of column A or above row 1 throw IllegalArgumentException.
     * Any '$' markers and any sheet path in the input are dropped.
     */
    public static String getCellNameAtDistance(String name, int columnDist, int rowDist) {
        int columnIndex = getCellColumnIndex(name);
        columnIndex += columnDist;
        if (columnIndex < 0) {
            throw new IllegalArgumentException("column offset points to outside on left side of sheet");

        }
        int rowIndex = getCellRowNumber(name);
        rowIndex += rowDist;
        if (rowIndex < 1) {
            throw new IllegalArgumentException("row offset points to outside on top side of sheet");

        }
        return getColumnNameFromIndex(columnIndex) + (rowIndex);
    }

    /**
     * Resolves a sheet reference by reading the public workbook field of that name through
     * reflection, after removing a leading "wb.", so "wb.Sheet2" reads field Sheet2. A missing
     * field becomes ExcelReferenceException. Any other reflection or cast failure becomes
     * IllegalStateException.
     */
    public ExcelSheet getSheetByPath(String refPath) {
        String path = refPath;
        if (refPath.startsWith("wb.")) {
            path = refPath.substring("wb.".length());
        }
        try {
            ExcelWorkbook workbook = getWorkbook();
            java.lang.reflect.Field sheetReferenceField = workbook.getClass().getField(path);
            Object targetSheet = sheetReferenceField.get(workbook);
            return (ExcelSheet) targetSheet;
        } catch (NoSuchFieldException ex) {
            throw new ExcelReferenceException("reference to non-existing sheet " + path);
        } catch (Exception ex) {
            throw new IllegalStateException("unexpected field access problem", ex);
        }
    }

    /**
     * Both path-based lookups resolve the target sheet first and then use that sheet's own lookup,
     * which creates the cell there if it is absent.
     */
    public Object getCellValueByName(String refPath, String symbolicCellName) {
        return getSheetByPath(refPath).getCellValueByName(symbolicCellName);
    }

    public ExcelCell getCellByName(String refPath, String symbolicCellName) {
        return getSheetByPath(refPath).getCellByName(symbolicCellName);
    }

    /**
     * Counters and nanosecond totals held in static fields and shared by every sheet instance;
     * stats divides the totals by nCalls.
     */
    public static int nCalls = 0;
    public static int nCallsSuccess = 0;
    public static int nCallsFailure = 0;
    public static int nCallsField = 0;
    public static int nCallsMethod = 0;
    public static long totalCallTime = 0;
    public static long totalLookupTime = 0;
    public static long totalRetrieveTime = 0;
    public static long totalCallTimeField = 0;
    public static long totalLookupTimeField = 0;
    public static long totalRetrieveTimeField = 0;
    public static long totalCallTimeMethod = 0;
    public static long totalRetrieveTimeMethod = 0;
    public static long totalLookupTimeMethod = 0;

    public static void logCellValueStats() {
    }

    /**
     * Formats a nanosecond total with its per-call average: 5000 with nCalls 4 gives "5000 ns
     * (1250.0 ns/call)". With nCalls 0 the average prints as Infinity, or NaN for a zero total.
     */
    private static String stats(final long value) {
        return "" + value + " ns (" + (value / (double) nCalls) + " ns/call)";
    }

    /**
     * Like value, this creates the cell on demand through get.
     */
    public Object getCellValueByName(String symbolicCellName) {
        return value(symbolicCellName);
    }

    public ExcelCell getCellByName(String symbolicCellName) {
        return get(symbolicCellName);
    }

    // static helpers
    public static Object getArrayElement(Object array, int iColumn, int iRow) {
        // Reads element [iColumn][iRow] of column-major data given as arrays or lists. Indexes
        // past the end give null, and a stored Throwable comes back as it is. A non-array value is
        // returned for any indexes. A scalar column is returned only for row 0; other rows of it
        // throw UnsupportedOperationException.
        if (array == null) {
            return null;
        }
        if (array instanceof Throwable) {
            return array;
        }
        Object column;
        // The outer level is the list of columns.
        if (array.getClass().isArray()) {
            Object[] arrayColumns = (Object[]) array;
            if (iColumn >= arrayColumns.length) {
                return null;
            }
            column = arrayColumns[iColumn];
        } else if (array instanceof List) {
            List arrayColumnList = (List) array;
            if (iColumn >= arrayColumnList.size()) {
                return null;
            }
            column = arrayColumnList.get(iColumn);
        } else {
            // one-dim row array
            return array;
        }
        Object rowItem;

        if (column.getClass().isArray()) {
            Object[] rowsInColumn = (Object[]) column;
            if (iRow >= rowsInColumn.length) {
                return null;
            }
            rowItem = rowsInColumn[iRow];
        } else if (column instanceof List) {
            List rowsInColumn = (List) column;
            if (iRow >= rowsInColumn.size()) {
                return null;
            }
            rowItem = rowsInColumn.get(iRow);
        } else {
            // one-dim row array
            if (iRow != 0) {
                throw new UnsupportedOperationException("unexpected column of class " + column.getClass() + " in array ");
            } else {
                rowItem = column;
            }
        }
        return rowItem;
    }

    /**
     * Collects every cell of this sheet's "Named" column under its name, evaluating each through
     * get. The map is sorted by name and is empty when there is no such column.
     */
    @Override
    public Map<String, Object> getAllNamedValues() {
        Map<String, Object> namedValueMap = new TreeMap<String, Object>();
        ExcelColumn namedColumn = columns.get("Named");
        if (namedColumn != null) {
            for (ExcelCell cell : namedColumn.getCells().values()) {
                namedValueMap.put(cell.getName(), cell.get());
            }
        }
        return namedValueMap;
    }

    /**
     * Looks in this sheet's "Named" column first and falls back to the workbook's named cells when
     * the column or the name is missing.
     */
    @Override
    public ExcelCell getNamedCell(String ref) {
        ExcelColumn namedColumn = columns.get("Named");
        if (namedColumn == null) {
            return myWorkbook.getNamedCell(ref);
        }
        ExcelCell cell = namedColumn.getCells().get(ref);
        if (cell == null) {
            return myWorkbook.getNamedCell(ref);
        }
        return cell;
    }

    /**
     * The name must resolve, on this sheet or in the workbook, or the value call fails with
     * NullPointerException.
     */
    @Override
    public Object getNamedCellValue(String name) {
        return getNamedCell(name).value();
    }

    @Override
    public void setNamedCellValue(String name, Object valueObj) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    /**
     * Produces cell range for bounds specified, inclusively.
     *
     * @param rangeSpec a single cell address or a range of the form
     * lower:upper
     *
     * @return a <tt>CellNames</tt> object that allows iteration over bounding
     * cell name sets
     * @throws an IllegalArgumentException in case the cell range is
     * inconsistent
     */
    public CellNames getCellNames(String rangeSpec) {
        // Parsing happens in the CellNames constructor, so an inconsistent spec fails here rather
        // than during iteration.
        return new CellNames(rangeSpec);
    }

    /**
     * In-class helper.
     */
    public class CellNames implements Iterable<ExcelCell> {

        /**
         * Inclusive bounds. A row of 0 means the spec named whole columns, and the iterator then
         * takes each column's rows from its lowest and highest cells.
         */
        int lowerColumnIndex;
        int lowerRow;
        int upperColumnIndex;
        int upperRow;

        /**
         * For "A1:B3" the first bound gives column 0 and row 1, and the second gives column 1 and
         * row 3. A reversed range such as "B3:A1" throws, and a spec without ':' names a single
         * cell.
         */
        public CellNames(String range) {
            if (range.indexOf(':') > -1) {
                String[] bounds = range.split(":");
                upperColumnIndex = lowerColumnIndex = getCellColumnIndex(bounds[0]);
                lowerRow = getCellRowNumber(bounds[0]);
                upperColumnIndex = getCellColumnIndex(bounds[1]);
                upperRow = getCellRowNumber(bounds[1]);
                if (upperColumnIndex < lowerColumnIndex || upperRow < lowerRow) {
                    throw new IllegalArgumentException("inconsistent lower and upper bounds in range specification");
                }
            } else {
                lowerColumnIndex = getCellColumnIndex(range);
                lowerRow = getCellRowNumber(range);
                upperColumnIndex = lowerColumnIndex;
                upperRow = lowerRow;
            }
        }

        /**
         * Walks column by column and, within each column, row by row: "A1:B2" yields A1, A2, B1,
         * B2. An iCol of -1 marks the state before the first call.
         */
        public class CellNameIterator implements Iterator<ExcelCell> {
            int iCol = -1;
            int iRow = 0;
            String currentCol;

            @Override
            public boolean hasNext() {
                // Before the first element this only checks that the range is not empty.
                // Afterwards there is more while columns remain or the last column still has rows
                // below iRow.
                if (iCol < 0) {
                    return lowerColumnIndex <= upperColumnIndex && lowerRow <= upperRow;
                } else if (iCol < upperColumnIndex) {
                    return true;
                } else {
                    return iCol >= upperColumnIndex && iRow < upperRow;
                }
            }

            @Override
            public ExcelCell next() {
                // The first call starts at the lower corner.
                if (iCol < 0) {
                    iCol = lowerColumnIndex;
                    iRow = lowerRow;
                    currentCol = null;
                } else {
                    // At the bottom of a column the walk wraps to the top row of the next column.
                    // Going past the last column throws NoSuchElementException.
                    if (iRow >= upperRow) {
                        iRow = lowerRow;
                        iCol++;
                        if (iCol > upperColumnIndex) {
                            throw new NoSuchElementException();
                        }
                        currentCol = null;
                    } else {
                        iRow++;
                    }
                }
                if (currentCol == null) {
                    currentCol = getColumnNameFromIndex(iCol);
                    // For a whole-column spec, the rows come from the column's lowest and highest
                    // cells, and CellNames' upperRow is overwritten, so later hasNext calls use
                    // that column's last row. The column must exist in columns.
                    if (iRow == 0) {
                        ExcelColumn column = columns.get(currentCol);
                        iRow = column.getLowestCell().getRowNo();
                        upperRow = column.getHighestCell().getRowNo();
                    }
                }
                // Goes through get, so cells inside the range that don't exist yet are created.
                return get(currentCol + iRow);
            }

            @Override
            public void remove() {
                throw new UnsupportedOperationException("Not supported");
            }
        }

        @Override
        public Iterator<ExcelCell> iterator() {
            return new CellNameIterator();
        }
    }

    /**
     * Corner pair plus the array that cellRange built for it, which cellRangeCache keeps for
     * reuse. Row 0 in the first corner means row 1. Row 0 in the second corner means the highest
     * row of that corner's column, which must exist in columns. Example: "A1" and "C4" give 3
     * columns and 4 rows.
     */
    private class CellMatrix implements Iterable<CellColumn> {
        String ll;
        String ur;
        int lowerColumnIndex;
        int upperColumnIndex;
        int lowerRowNumber;
        int upperRowNumber;
        Object data;

        public CellMatrix(String lowerLeft, String upperRight) {

            ll = lowerLeft;
            ur = upperRight;
            lowerColumnIndex = getCellColumnIndex(ll);
            upperColumnIndex = getCellColumnIndex(ur);
            lowerRowNumber = getCellRowNumber(ll);
            if (lowerRowNumber == 0) {
                lowerRowNumber = 1;
            }
            upperRowNumber = getCellRowNumber(ur);
            if (upperRowNumber == 0) {
                ExcelColumn column = columns.get(getColumnNameFromIndex(upperColumnIndex));
                upperRowNumber = column.getHighestCell().getRowNo();
            }
        }

        public int getNoOfColumns() {
            return upperColumnIndex - lowerColumnIndex + 1;
        }

        public int getNoOfRows() {
            return upperRowNumber - lowerRowNumber + 1;
        }

        public Object getData() {
            return data;
        }

        public void setData(Object data) {
            this.data = data;
        }

        /**
         * Yields one CellColumn per column index, from lower to upper, each spanning the same
         * rows.
         */
        @Override
        public Iterator<CellColumn> iterator() {
            return new CellNameByColumnIterator();
        }

        private class CellNameByColumnIterator implements
                Iterator<CellColumn> {
            int currentColumnIndex = -1;

            CellNameByColumnIterator() {
            }

            /**
             * A currentColumnIndex of -1 means not started; hasNext then checks that there is at
             * least one column, and afterwards whether the upper column has been reached.
             */
            @Override
            public boolean hasNext() {
                return currentColumnIndex < 0 ? getNoOfColumns() > 0
                        : currentColumnIndex < upperColumnIndex;
            }

            @Override
            public CellColumn next() {
                if (!hasNext()) {
                    throw new IndexOutOfBoundsException("column index out fo range: "
                            + currentColumnIndex + " >= " + upperColumnIndex);
                }
                // The first call starts at lowerColumnIndex, and each later call moves one column
                // right.
                currentColumnIndex = currentColumnIndex < 0 ? lowerColumnIndex
                        : currentColumnIndex + 1;
                return new CellColumn(ExcelSheet.getColumnNameFromIndex(currentColumnIndex),
                        lowerRowNumber, upperRowNumber);
            }

            @Override
            public void remove() {
                throw new UnsupportedOperationException();
            }
        }
    }

    /**
     * Column name with an inclusive row span; ("B", 2, 4) iterates as B2, B3, B4.
     */
    private static class CellColumn implements Iterable<String> {

        int startRow;
        int endRow;
        String columnName;
        Object data;

        public CellColumn(String cellColumnName, int startRow, int endRow) {
            this.columnName = cellColumnName;
            this.startRow = startRow;
            this.endRow = endRow;
        }

        public Object getData() {
            return data;
        }

        public void setData(Object data) {
            this.data = data;
        }

        public int getStartRow() {
            return startRow;
        }

        public int getEndRow() {
            return endRow;
        }

        public String getColumnName() {
            return columnName;
        }

        @Override
        public Iterator<String> iterator() {
            return new CellNameByRowIterator();
        }

        private class CellNameByRowIterator implements Iterator<String> {

            int currentRow = -1;

            public CellNameByRowIterator() {
            }

            @Override
            public boolean hasNext() {
                // currentRow starts at -1, so a span with endRow below 0 yields nothing; otherwise
                // the last name is the one for endRow.
                return currentRow < endRow;
            }

            @Override
            public String next() {
                if (currentRow >= endRow) {
                    throw new IndexOutOfBoundsException("row index out of range: "
                            + currentRow + " >= " + endRow);
                }
                // The first call jumps to startRow, and each later call adds 1.
                currentRow = currentRow < 0 ? startRow : currentRow + 1;
                return columnName + currentRow;
            }

            @Override
            public void remove() {
                throw new UnsupportedOperationException();
            }
        }
    }
    /**
     * Range matrices keyed by "lower;upper" corner names. A hit returns the stored array without
     * rereading any cell until resetCaches clears the map.
     */
    private Map<String, CellMatrix> cellRangeCache = new HashMap<String, CellMatrix>();

    void resetCaches() {
        cellRangeCache.clear();
    }

    /**
     * Plain range with no registering cell; at most one upper bound is supported.
     */
    public <T> T[][] cellRange(Class<T> clazz, String lower, String... upper) {
        return cellRange(clazz, null, 0, lower, (Object[]) upper);
    }

    /**
     * Builds a column-major T[columns][rows] of the range's values, each converted with castTo; an
     * ExcelException from a value is stored in its slot instead. If ref is given, a range cell
     * named ref.iRange is first registered in ref's column through ExcelColumn.add. Bounds
     * carrying a sheet path are forwarded to that sheet. Example: (Double.class, null, 0, "A1",
     * "B3") gives a Double[2][3] whose [1][2] holds B3's value.
     */
    public <T> T[][] cellRange(Class<T> clazz, String ref, int iRange, Object lower, Object... upper) {
        // ref's column must already exist in columns for column.add to be reached.
        if (ref != null) {
            ExcelCell rangeCell = cells.get(ref + "." + iRange);
            if (rangeCell == null) {
                String columnName = getCellColumnName(ref);
                int rowNo = getCellRowNumber(ref);
                ExcelColumn column = columns.get(columnName);
                rangeCell = column.add(rowNo, iRange, lower, (Object) upper);
            }
        }
        T[][] result = null;
        // lower.toString() may carry a sheet path such as "Sheet2.A1"; the path and the symbolic
        // name are split apart here.
        String refPathToLower = getRefPath(lower.toString());
        String refPathToUpper = refPathToLower;
        String lowerCellName = getSymbolicCellName(lower.toString());
        String upperCellName;

        if (upper.length == 0) {
            upperCellName = lowerCellName;
        } else if (upper.length == 1) {
            refPathToUpper = getRefPath(upper[0].toString());
            upperCellName = getSymbolicCellName(upper[0].toString());
        } else {
            throw new UnsupportedOperationException("Not yet implemented");
        }
        // Both bounds must name the same sheet; a path on only one bound makes the whole range
        // refer to that sheet.
        String sheetRef = null;
        if (refPathToLower != null) {
            if (refPathToUpper != null && !refPathToUpper.equals(refPathToLower)) {
                throw new IllegalArgumentException("lower bound and upper bound of cell range refer to different sheets: "
                        + refPathToLower + ", " + refPathToUpper);
            } else {
                sheetRef = refPathToLower;
            }
        } else if (refPathToUpper != null) {
            sheetRef = refPathToUpper;
        }
        if (sheetRef != null) {
            ExcelSheet sheet = getSheetByPath(sheetRef);
            return sheet.cellRange(clazz, ref, iRange, lowerCellName, (Object) upperCellName);
        }

        // The cache key holds only the corner names, so repeated calls return the very same array
        // object.
        CellMatrix cm = cellRangeCache.get(lowerCellName + ";" + upperCellName);
        if (cm != null) {
            return (T[][]) cm.getData();
        } else {
            cm = new CellMatrix(lowerCellName, upperCellName);
            cellRangeCache.put(lowerCellName + ";" + upperCellName, cm);
        }
        // Array.newInstance with two dimensions creates clazz[columns][rows], so the outer index
        // is the column.
        result = (T[][]) Array.newInstance(clazz, cm.getNoOfColumns(), cm.getNoOfRows());
        cm.setData(result);
        int iColumn = 0;
        for (CellColumn cc : cm) {
            cc.setData(result[iColumn]);
            int iRow = 0;
            for (String cellName : cc) {
                try {
                    Object cellValue = getCellValueByName(cellName);
                    try {
                        result[iColumn][iRow]
                                = castTo(clazz, cellValue);
                    } catch (ExcelException e) {
                        // Storing the exception works only when the element type can hold it;
                        // otherwise the ArrayStoreException propagates through the catch below.
                        result[iColumn][iRow] = (T) e;
                    }
                } catch (ArrayStoreException ex) {
                    throw ex;
                }
                iRow++;
            }
            iColumn++;
        }
        return result;
    }

    // operators

    private static void checkForError(Object o1) {
        // Raises an error passed as an operand. A subsequent error is rebuilt around its cause,
        // another ExcelException is wrapped, and any other Throwable becomes
        // IllegalArgumentException. Ordinary values and null pass through.
        if (o1 instanceof ExcelSubsequentException) {
            throw new ExcelSubsequentException((ExcelException)((ExcelSubsequentException)o1).getCause());
        } else if (o1 instanceof ExcelException) {
            throw new ExcelSubsequentException((ExcelException)o1);
        } else if (o1 instanceof Throwable) {
            throw new IllegalArgumentException("uncaught exception", (Throwable)o1);
        }
    }

    /**
     * Operands go through castTo, so null and blank text count as 0, TRUE as 1 and dates as
     * serials: plus(null, TRUE) is 1.0. Non-numeric text raises ExcelValueException.
     */
    public static Double plus(Object o1, Object o2) {checkForError(o1); checkForError(o2);
            return castTo(Double.class, o1) + castTo(Double.class, o2);         
    }

    public static Double minus(Object o1, Object o2) {checkForError(o1); checkForError(o2);
        return castTo(Double.class, o1) - castTo(Double.class, o2);         
    }

    public static Double times(Object o1, Object o2) {checkForError(o1); checkForError(o2);
        return castTo(Double.class, o1) * castTo(Double.class, o2);
        
    }

    /**
     * The divisor is checked first, so a zero, null or blank divisor raises
     * ExcelDivisionByZeroException before the dividend is converted.
     */
    public static Double divide(Object o1, Object o2) {checkForError(o1); checkForError(o2);
        Double d2 = castTo(Double.class, o2);
        if (d2 == 0) {
            throw new ExcelDivisionByZeroException("division of " + o1 + " by " + o2);
        } else {
            return castTo(Double.class, o1) / d2;
        }
    }

    // comparators
    public static Boolean eq(Object o1, Object o2) {checkForError(o1); checkForError(o2);
        // Identical references, including two nulls, are equal without reaching eval.
        return o1 == o2 ? true : eval(o1, LogicalOperator.EQUALS, o2);
    }

    public static Boolean neq(Object o1, Object o2) {checkForError(o1); checkForError(o2);
        // Two nulls are not unequal; otherwise eval decides.
        return (o1==null && o2==null) ? false : eval(o1, LogicalOperator.NOT_EQUALS, o2);
    }
    
    /**
     * Numbers compare within eps. A number against text parses the text first with Double.valueOf
     * and then with NumberHelper.valueOfMixedLocalized, and text that parses neither way is
     * unequal. Example: 1.0 and "1.0000001" with eps 1e-6 are equal. A null beside a number, and
     * every other pairing, falls through to the exact eq.
     */
    public static Boolean eq(Object o1, Object o2, double eps) {
        if (o1 instanceof Number) {
            if (o2 instanceof Number) {
                return MathHelper.epsilonEquals(((Number) o1).doubleValue(), ((Number) o2).doubleValue(), eps);
            } else {
                // An error on the non-number side is raised before any parsing.
                checkForError(o2);
                if (o2 != null) {
                    Double o2N;
                    try {
                        o2N = Double.valueOf((String) o2);
                    } catch (NumberFormatException ex) {
                        try {
                            o2N = NumberHelper.valueOfMixedLocalized(((String) o2));
                        } catch (NumberFormatException numberFormatException) {
                            o2N = null;
                        }
                    }
                    if (o2N == null) {
                        return false;
                    }
                    return MathHelper.epsilonEquals(((Number) o1).doubleValue(), o2N, eps);
                } else {
                    Double.valueOf(0.0);
                }
            }
        } else if (o2 instanceof Number) {
            checkForError(o1);
            if (o1 != null) {
                Double o1N;
                try {
                    o1N = Double.valueOf((String) o1);
                } catch (NumberFormatException ex) {
                    try {
                        o1N = NumberHelper.valueOfMixedLocalized(((String) o1));
                    } catch (NumberFormatException numberFormatException) {
                        o1N = null;
                    }
                }
                if (o1N == null) {
                    return false;
                }
                return MathHelper.epsilonEquals(o1N, ((Number) o2).doubleValue(), eps);
            } else {
                Double.valueOf(0.0);
            }
        }
        return eq(o1, o2);
    }

    public static Boolean neq(Object o1, Object o2, double eps) {
        return !eq(o1, o2, eps);
    }

    /**
     * With both operands null, lt and gt return false while leq and geq return true, in line with
     * null being equal to null.
     */
    public static Boolean lt(Object o1, Object o2) {checkForError(o1); checkForError(o2);
        return o1==null && o2==null?false:eval(o1, LogicalOperator.LESS, o2);
    }

    public static Boolean leq(Object o1, Object o2) {checkForError(o1); checkForError(o2);
        return (o1==null && o2==null)? true : eval(o1, LogicalOperator.LESS_OR_EQUAL, o2);
    }

    public static Boolean gt(Object o1, Object o2) {checkForError(o1); checkForError(o2);
        return o1==null && o2==null?false:eval(o1, LogicalOperator.GREATER, o2);
    }

    public static Boolean geq(Object o1, Object o2) {checkForError(o1); checkForError(o2);
        return (o1==null && o2==null)? true : eval(o1, LogicalOperator.GREATER_OR_EQUAL, o2);
    }

    /**
     * Compares after castTo(Object), which unwraps ranges and raises stored errors or NaN. When
     * exactly one side is null the operator is not used; the other side is tested for equality
     * with an empty value of its kind: 0.0, "", false or the current time. So lt(5, null) asks
     * whether 5 equals 0. A null beside a value of any other type gives false.
     */
    protected static Boolean eval(Object o1, LogicalOperator operator, Object o2) {checkForError(o1); checkForError(o2);
        Object o1Val = o1;
        if (o1 != null) {
            o1Val = castTo(Object.class, o1);
            if (o2 == null) {
                if (o1Val instanceof Number) {
                    return LogicalTerm.eval(o1Val, LogicalOperator.EQUALS, 0.0);
                } else if (o1Val instanceof String) {
                    return LogicalTerm.eval(o1Val, LogicalOperator.EQUALS, "");
                } else if (o1Val instanceof Boolean) {
                    return LogicalTerm.eval(o1Val, LogicalOperator.EQUALS, false);
                } else if (o1Val instanceof Date) {
                    return LogicalTerm.eval(o1Val, LogicalOperator.EQUALS, new Date());
                }
            }
        }
        Object o2Val = o2;
        if (o2 != null) {
            o2Val = castTo(Object.class, o2);
            if (o1Val == null) {
                if (o2Val instanceof Number) {
                    return LogicalTerm.eval(0.0, LogicalOperator.EQUALS, o2Val);
                } else if (o2Val instanceof String) {
                    return LogicalTerm.eval("", LogicalOperator.EQUALS, o2Val);
                } else if (o2Val instanceof Boolean) {
                    return LogicalTerm.eval(false, LogicalOperator.EQUALS, o2Val);
                } else if (o2Val instanceof Date) {
                    return LogicalTerm.eval(new Date(), LogicalOperator.EQUALS, o2Val);
                }
            }
        }
        return o1Val != null && o2Val != null && LogicalTerm.eval(o1Val, operator, o2Val);
    }

    // static functions

    public static Boolean isTrue(Object o1) {
        // Follows castTo's Boolean rules: numbers are true only above 0, text only as "true", and
        // null is false.
        return castTo(Boolean.class, o1);
    }

    // macros / constants
    public static double PI = Math.PI;
    public static double E = Math.E;
    public static Boolean TRUE = Boolean.TRUE;
    public static Boolean FALSE = Boolean.FALSE;

    /**
     * A null condition counts as false, and with no false value given the result is null. Both
     * branches are already evaluated by the caller before IF runs.
     */
    public static <T> T IF(Boolean cond, T trueValue, T... falseValue) {
        if (cond != null && cond) {
            return trueValue;
        } else {
            return (falseValue.length > 0) ? falseValue[0] : null;
        }
    }

    /**
     * Only null counts as empty; ISBLANK below also accepts a value whose string form is empty.
     */
    public static Boolean ISEMPTY(Object o) {
        return o == null;
    }

    public static Boolean ISBLANK(Object o) {
        return o == null || o.toString().isEmpty();
    }

    /**
     * Any Throwable value counts, so ISERROR, IsError and ISERR give the same answer.
     */
    public static Boolean ISERROR(Object o) {
        return (o instanceof Throwable);
    }

    public static Boolean IsError(Object o) {
        return (o instanceof Throwable);
    }

    public static Boolean ISERR(Object o) {
        return (o instanceof Throwable);
    }

    /**
     * Booleans and numeric text are not numbers here.
     */
    public static Boolean ISNUMBER(Object o) {
        return (o instanceof Number);
    }

    public static Boolean ISTEXT(Object o) {
        return (o instanceof String);
    }

    /**
     * Null negates to TRUE because castTo maps null to FALSE.
     */
    public static Boolean NOT(Object b) {
        return !castTo(Boolean.class, b);
    }

    /**
     * The loop body is empty: the update clause folds in each argument, and the condition stops
     * once result is false. Later arguments are then never converted and their errors are not
     * raised, so AND(1, 0, "x") returns false without looking at "x".
     */
    public static Boolean AND(Object bx0, Object... bx) {
        boolean result = castTo(Boolean.class, bx0);
        for (int i = 0; (i < bx.length) && result; result &= castTo(Boolean.class, bx[i]), i++);
        return result;
    }

    /**
     * Stops at the first true value, just as AND stops at the first false one.
     */
    public static Boolean OR(Object bx0, Object... bx) {
        boolean result = castTo(Boolean.class, bx0);
        for (int i = 0; (i < bx.length) && !result; result |= castTo(Boolean.class, bx[i]), i++);
        return result;
    }

    /**
     * Converts every argument; the result is true for an odd number of true values, so XOR(TRUE,
     * TRUE, TRUE) is true.
     */
    public static Boolean XOR(Object bx0, Object... bx) {
        boolean result = castTo(Boolean.class, bx0);
        for (int i = 0; (i < bx.length); result ^= castTo(Boolean.class, bx[i]), i++);
        return result;
    }

    public static Boolean TRUE() {
        return Boolean.TRUE;
    }

    public static Boolean FALSE() {
        return Boolean.FALSE;
    }

    /**
     * The one-argument math wrappers convert through castTo, so null becomes 0 (ABS(null) is 0.0)
     * and stored errors are raised.
     */
    public static double ABS(Object value) {
        return Math.abs(castTo(Double.class, value));
    }

    public static double ACOS(Object value) {
        return Math.acos(castTo(Double.class, value));
    }

    public static double ASIN(Object value) {
        return Math.asin(castTo(Double.class, value));
    }

    public static double ATAN(Object value) {
        return Math.atan(castTo(Double.class, value));
    }

    public static double ATAN2(Object value1, Object value2) {
        return Math.atan2(castTo(Double.class, value1), castTo(Double.class, value2));
    }

    public static double CEILING(Object value) {
        return Math.ceil(castTo(Double.class, value));
    }

    /**
     * Rounds v to a multiple of s in the direction of s: CEILING(2.5, 1) is 3, and CEILING(-2.5,
     * -2) is ceil(1.25)*-2 = -4. Opposite signs raise ExcelNumberException; a zero on either side
     * passes the check.
     */
    public static double CEILING(Object value, Object significance) {
        double v = castTo(Double.class, value);
        double s = castTo(Double.class, significance);
        if (Math.signum(v) * Math.signum(s) < 0) {
            throw new ExcelNumberException("CEILING value and significance have different signs");
        }

        return Math.ceil(v / s) * s;
    }

    public static double COS(Object value) {
        return Math.cos(castTo(Double.class, value));
    }

    /**
     * Counts items, across columns given as collections, arrays or scalars, that castTo turns into
     * a number without an ExcelException. Nulls, empty text and booleans are skipped before
     * conversion, so COUNT(new Object[]{1, "2", null, TRUE}) is 2.
     */
    public static Integer COUNT(Object... value) {
        int count = 0;
        List columnList = extractColumnList(value);
        Object column;
        for (Iterator it = columnList.iterator(); it.hasNext();) {
            column = it.next();
            if (column instanceof Collection) {
                for (Object item : ((Collection) column)) {
                    if (item != null && !item.toString().equals("")
                            && !(item instanceof Boolean)) {
                        try {
                            castTo(Double.class, item);
                            count++;
                        } catch (ExcelException e) {
                            //we count only items without error
                        }
                    }
                }
            } else {
                if (column != null && column.getClass().isArray()) {
                    for (Object item : (Object[]) column) {
                        if (item != null && !item.toString().equals("")
                                && !(item instanceof Boolean)) {
                            try {
                                castTo(Double.class, item);
                                count++;
                            } catch (ExcelException e) {
                                //we count only items without error
                            }
                        }
                    }
                } else {
                    if (column != null && !column.toString().equals("") && !(column instanceof Boolean)) {
                        try {
                            castTo(Double.class, column);
                            count++;
                        } catch (ExcelException e) {
                            //we count only items without error
                        }
                    }
                }
            }
        }
        return count;
    }

    /**
     * Counts every item whose string form is not empty, including text, booleans and error values;
     * nulls and empty text are skipped.
     */
    public static Integer COUNTA(Object... value) {
        int count = 0;
        List columnList = extractColumnList(value);
        Object column;
        for (Iterator it = columnList.iterator(); it.hasNext();) {
            column = it.next();
            if (column instanceof Collection) {
                for (Object item : ((Collection) column)) {
                    if (item != null && !item.toString().equals("")) {
                        count++;
                    }
                }
            } else {
                if (column != null && column.getClass().isArray()) {
                    for (Object item : (Object[]) column) {
                        if (item != null && !item.toString().equals("")) {
                            count++;
                        }
                    }
                } else {
                    if (column != null && !column.toString().equals("")) {
                        count++;
                    }
                }
            }
        }
        return count;
    }

    public static double EXP(Object value) {
        return Math.exp(castTo(Double.class, value));
    }

    /**
     * Rounds away from zero to an even number: EVEN(3) is 4, EVEN(-3) is ceil(1.5)*-2 = -4, and
     * EVEN(0) is 0.
     */
    public static double EVEN(Object value) {
        double v = castTo(Double.class, value);
        return CEILING(v, v < 0 ? -2 : 2);
    }

    /**
     * Rounds away from zero to an integer and moves one step further if that integer is even:
     * ODD(2) gives 2 and then 3, ODD(-1.5) gives -2 and then -3, and ODD(0) gives 0 and then 1.
     */
    public static double ODD(Object value) {
        double v = castTo(Double.class, value);
        double sign = v < 0 ? -1 : 1;
        double roundedUp = CEILING(v, sign);
        return (roundedUp % 2 == 0) ? roundedUp + sign : roundedUp;
    }

    /**
     * Truncates toward zero before testing, so ISEVEN(2.9) is true and ISODD(-3.7) tests -3 and is
     * true.
     */
    public static Boolean ISEVEN(Object value) {
        double v = castTo(Double.class, value);
        v = v > 0 ? Math.floor(v) : Math.ceil(v);
        return (v % 2 == 0);
    }

    public static Boolean ISODD(Object value) {
        double v = castTo(Double.class, value);
        v = v > 0 ? Math.floor(v) : Math.ceil(v);
        return (v % 2 != 0);
    }

    public static double FLOOR(Object value) {
        return Math.floor(castTo(Double.class, value));
    }

    /**
     * Rounds toward negative infinity in units of s: FLOOR(7, 5) is 5, and FLOOR(-2.5, -2) is
     * floor(1.25)*-2 = -2. Opposite signs raise ExcelNumberException.
     */
    public static double FLOOR(Object value, Object significance) {
        double v = castTo(Double.class, value);
        double s = castTo(Double.class, significance);
        if (Math.signum(v) * Math.signum(s) < 0) {
            throw new ExcelNumberException("sign of value " + v + " and significance " + s + " differ");
        }
        v /= s;
        final double vf = Math.floor(v);
        return vf * s;
    }

    /**
     * Floors, so INT(-2.5) is -3 rather than -2.
     */
    public static double INT(Object value) {
        return Math.floor(castTo(Double.class, value));
    }

    /**
     * The result takes the divisor's sign: MOD(-3, 2) is -3-2*floor(-1.5) = 1, and MOD(3, -2) is
     * -1. A zero divisor yields NaN rather than an exception.
     */
    public static double MOD(Object value, Object divisor) {
        double v = castTo(Double.class, value);
        double d = castTo(Double.class, divisor);
        return v - d * Math.floor(v / d);
    }

    /**
     * With a base the result is ln(v)/ln(base), so LOG(8, 2) is 3; without one it is base 10.
     */
    public static double LOG(Object value, Object... values) {
        if (values.length > 0) {
            final double base = castTo(Double.class, values[0]);
            return Math.log(castTo(Double.class, value)) / Math.log(base);
        } else {
            return Math.log10(castTo(Double.class, value));
        }
    }

    public static double LOG10(Object value) {
        return Math.log10(castTo(Double.class, value));
    }

    public static double LN(Object value) {
        return Math.log(castTo(Double.class, value));
    }

    /**
     * Flattens the values into columns and reads them row by row. Nulls and text that doesn't
     * parse are skipped (RETURN_NULL), booleans count as 1 or 0, and blank text as 0. With nothing
     * left the result is 0.
     */
    public static double MAX(Object[] values) {
        final List columnList = extractColumnList(values);
        final Dimension dimensions = getDimensions(columnList);
        final int size = dimensions.height * dimensions.width;
        double[] vector = extractDoubleVector(columnList, DIR.ROW, 0, size, ErrMode.RETURN_NULL, true);
        double max = vector.length > 0 ? vector[0] : 0;
        for (int i = 1; i < vector.length; i++) {
            max = Math.max(max, vector[i]);
        }
        return max;
    }

    /**
     * The first argument is converted strictly, so non-numeric text there throws, while later
     * arguments that don't parse are skipped. Array arguments are reduced with MAX(Object[])
     * first. A null first argument counts as 0, so MAX(null, -5) is 0.
     */
    public static double MAX(Object value, Object... values) {
        double max;
        if (value != null && value.getClass().isArray()) {
            max = MAX((Object[]) value);
        } else {
            max = castTo(Double.class, value);
        }
        Double nextValue;
        for (Object item : values) {
            if (item != null) {
                if (item.getClass().isArray()) {
                    max = Math.max(max, MAX((Object[]) item));
                } else {
                    nextValue = castTo(Double.class, item, ErrMode.RETURN_NULL);
                    if (nextValue != null) {
                        max = Math.max(max, nextValue);
                    }
                }
            }
        }
        return max;
    }

    /**
     * Same processing as MAX(Object[]), applied to all arguments together.
     */
    public static double MAXA(Object... values) {
        final List columnList = extractColumnList(values);
        final Dimension dimensions = getDimensions(columnList);
        final int size = dimensions.height * dimensions.width;
        double[] vector = extractDoubleVector(columnList, DIR.ROW, 0, size, ErrMode.RETURN_NULL, true);
        double max = vector.length > 0 ? vector[0] : 0;
        for (int i = 1; i < vector.length; i++) {
            max = Math.max(max, vector[i]);
        }
        return max;
    }

    /**
     * Mirror of MAX(Object[]) using the minimum; with no usable values it returns 0.
     */
    public static double MIN(Object[] values) {
        final List columnList = extractColumnList(values);
        final Dimension dimensions = getDimensions(columnList);
        final int size = dimensions.height * dimensions.width;
        double[] vector = extractDoubleVector(columnList, DIR.ROW, 0, size, ErrMode.RETURN_NULL, true);
        double min = vector.length > 0 ? vector[0] : 0;
        for (int i = 1; i < vector.length; i++) {
            min = Math.min(min, vector[i]);
        }
        return min;
    }

    /**
     * Mirror of MAX(Object, Object...): strict first argument, lenient later ones, and a null
     * first argument counted as 0.
     */
    public static double MIN(Object value, Object... values) {
        double min;
        if (value != null && value.getClass().isArray()) {
            min = MIN((Object[]) value);
        } else {
            min = castTo(Double.class, value);
        }
        Double nextValue;
        for (Object item : values) {
            if (item != null) {
                if (item.getClass().isArray()) {
                    min = Math.min(min, MIN((Object[]) item));
                } else {
                    nextValue = castTo(Double.class, item, ErrMode.RETURN_NULL);
                    if (nextValue != null) {
                        min = Math.min(min, nextValue);
                    }
                }
            }
        }
        return min;
    }

    /**
     * Same processing as MIN(Object[]), applied to all arguments together.
     */
    public static double MINA(Object... values) {
        final List columnList = extractColumnList(values);
        final Dimension dimensions = getDimensions(columnList);
        final int size = dimensions.height * dimensions.width;
        double[] vector = extractDoubleVector(columnList, DIR.ROW, 0, size, ErrMode.RETURN_NULL, true);
        double min = vector.length > 0 ? vector[0] : 0;
        for (int i = 1; i < vector.length; i++) {
            min = Math.min(min, vector[i]);
        }
        return min;
    }

    public static double PI() {
        return PI;
    }

    public static double POWER(Object value, Object exp) {
        return Math.pow(castTo(Double.class, value), castTo(Double.class, exp));
    }

    /**
     * Rounds half away from zero by rounding the absolute value. ROUND(-2.5, 0) is -1*round(2.5) =
     * -3, and ROUND(1.234, 2) is 123/100 = 1.23. A negative precision works on tens: ROUND(1250,
     * -2) is 13/0.01 = 1300.
     */
    public static double ROUND(Object value, Object prec) {
        final double factor = Math.pow(10, castTo(Double.class, prec));
        final double v = castTo(Double.class, value);
        final double sign = Math.signum(v);
        return sign * Math.round(sign * v * factor) / factor;
    }

    /**
     * Floors the scaled value, so negative numbers move away from zero: ROUNDDOWN(-1.25, 1) is
     * floor(-12.5)/10 = -1.3.
     */
    public static double ROUNDDOWN(Object value, Object prec) {
        final double factor = Math.pow(10, castTo(Double.class, prec));
        return Math.floor(castTo(Double.class, value) * factor) / factor;
    }

    /**
     * Ceils the scaled value, so negative numbers move toward zero: ROUNDUP(-1.25, 1) is
     * ceil(-12.5)/10 = -1.2.
     */
    public static double ROUNDUP(Object value, Object prec) {
        final double factor = Math.pow(10, castTo(Double.class, prec));
        return Math.ceil(castTo(Double.class, value) * factor) / factor;
    }

    public static double SIN(Object value) {
        return Math.sin(castTo(Double.class, value));
    }

    public static double SQRT(Object value) {
        return Math.sqrt(castTo(Double.class, value));
    }

    /**
     * Recurses into Object[] arguments and converts scalars with RETURN_ZERO, so unparsable text
     * adds 0 while stored errors still throw: SUM(1, new Object[]{2, "x"}, null) is 1+2+0+0 = 3.
     * With no arguments the sum is 0.
     */
    public static double SUM(Object... vx) {
        if (vx.length < 1) {
            return 0;
        }

        double sum = 0;
        Double value = null;
        if (vx[0] instanceof Object[]) {
            value = SUM((Object[]) vx[0]);
        } else {
            value = castTo(Double.class, vx[0], ErrMode.RETURN_ZERO);
        }
        sum = value == null ? 0 : value;
        for (int i = 1; i < vx.length; i++) {
            if (vx[i] instanceof Object[]) {
                value = SUM((Object[]) vx[i]);
            } else {
                value = castTo(Double.class, vx[i], ErrMode.RETURN_ZERO);
            }
            if (value != null) {
                sum += value;
            }
        }
        return sum;
    }

    public static double TAN(Object value) {
        return Math.tan(castTo(Double.class, value));
    }

    /**
     * Least-squares fit with commons-math's OLSMultipleLinearRegression, returned column-major
     * like a range. xv[0] holds the x values, xv[1] the const flag (FALSE fits without an
     * intercept) and xv[2] the stats flag. Coefficients fill row 0 of nVars+1 columns. With stats,
     * row 1 holds standard errors and rows 2 to 4 of the first two columns hold r2, sey, F, df,
     * ssreg and ssresid. Example: y values 3, 5, 7 over x values 1, 2, 3 give [[2.0],[1.0]].
     */
    public static Object LINEST(/* y_values = */Object yv, /* x_values = */Object... xv) {
        boolean noIntercept = false;
        boolean returnAllValues = false;
        int nVars = 0;

        List yColumnList = extractColumnList(yv);
        if (yColumnList == null) {
            throw new ExcelValueException("LINEST: no y values given");
        }

        Dimension dimY = getDimensions(yColumnList);
        if (dimY.width == 0 || dimY.height == 0) {
            throw new ExcelValueException("LINEST: no y values given");
        }
        // Every y cell is one observation, so a 4x1 column gives 4.
        final int nObs = dimY.width * dimY.height;

        List xColumnList = null;
        if (xv.length > 0 && xv[0] != null) {
            xColumnList = extractColumnList(xv[0]);
            Dimension dimX = getDimensions(xColumnList);
            int nX = dimX.width * dimX.height;
            if (nX == 0) {
                //no independent variables
            } else {
                if (nX > nObs) {
                    if (dimY.width != 1 && dimY.height != 1) {
                        throw new ExcelReferenceException("LINEST: shape of y values and x values is incompatible: there are more x values than y values; but y values are not a vector");
                    }
                    if (nX % nObs != 0) {
                        throw new ExcelReferenceException("LINEST: shape of y values and x values is incompatible: there are more x values than y values for at least one x value vector");
                    }
                }
                // Each observation gets nX/nObs regressors, so a 4-row y with an x block of 8
                // cells gives 2 variables. When there are more x than y values, y must be a vector
                // and nX a multiple of nObs.
                nVars = nX / nObs;
            }
        }

        if (xv.length > 1) {
            Object noInterceptFlag = xv[1];
            if (noInterceptFlag != null) {
                noIntercept = !castTo(Boolean.class, noInterceptFlag);
            }
        }

        if (xv.length > 2) {
            Object returnAllFlag = xv[2];
            if (returnAllFlag != null) {
                returnAllValues = castTo(Boolean.class, returnAllFlag);
            }
        }

        // A single y column is read down the column; any other shape is read row by row.
        final double[] y = extractDoubleVector(yColumnList, dimY.width == 1 ? DIR.COLUMN : DIR.ROW, 0, nObs, ErrMode.THROW, false);

        final double[][] x = new double[nObs][];

        // Without x values the regressor is the index 1..nObs. Otherwise observation iObs is read
        // from x's column iObs when y is a single row, and from row iObs across the x columns in
        // every other case.
        for (int iObs = 0; iObs < nObs; iObs++) {
            if (nVars == 0) {
                x[iObs] = new double[]{iObs + 1};
            } else {
                x[iObs] = extractDoubleVector(xColumnList, dimY.height == 1 ? DIR.COLUMN : DIR.ROW, iObs, nVars, ErrMode.THROW, false);
            }
        }
        // Counts the implicit index regressor, so df, F and the result width rest on one variable.
        if (nVars == 0) {
            nVars = 1;
        }
        if (log.isDebugEnabled()) {
            log.debug("LINEST: \ny values: " + Arrays.toString(y));
            log.debug("LINEST: \nx values: " + Arrays.deepToString(x));
        }

        OLSMultipleLinearRegression ols = new OLSMultipleLinearRegression();
        ols.setNoIntercept(noIntercept);
        ols.newSampleData(y, x);
        double[] estimatedRegressionParameters = ols.estimateRegressionParameters();
        double[] estimatedRegressionParametersStandardErrors
                = ols.estimateRegressionParametersStandardErrors();
        double estimatedErrorVariance = ols.estimateErrorVariance();
        double sey = Math.sqrt(estimatedErrorVariance);
        double r2 = ols.calculateRSquared();
        double sstotal = ols.calculateTotalSumOfSquares();
        double ssresid = ols.calculateResidualSumOfSquares();
        double ssreg = sstotal - ssresid;
        // F is ssreg / (nVars * s^2), where s^2 is the estimated error variance.
        double F = ssreg / (nVars * estimatedErrorVariance);

        // degrees of freedom
        double df = (nObs - nVars - (noIntercept ? 0 : 1));
        // Degrees of freedom start at nObs - nVars - 1 with an intercept and at nObs - nVars
        // without, plus one for each estimated parameter whose magnitude is below 1e-12. Ten
        // observations, two variables and an intercept give 7.
        for (double rp : estimatedRegressionParameters) {
            if (Math.abs(rp) < 1e-12) {
                df += 1.0;
            }
        }

        if (log.isDebugEnabled()) {
            log.debug("LINEST: r2 = " + r2);
            log.debug("LINEST: sey = " + sey);
            log.debug("LINEST: F = " + F);
            log.debug("LINEST: df = " + df);
            log.debug("LINEST: sstotal = " + sstotal);
            log.debug("LINEST: ssresid = " + ssresid);
            log.debug("LINEST: ssreg = " + ssreg);
        }

        // The outer index is the output column. With stats the first two columns get 5 rows and
        // the others 2; without stats each column has one row.
        Double[][] results = new Double[nVars + 1][];
        for (int iR = 0; iR <= nVars; iR++) {
            results[iR] = new Double[returnAllValues ? (iR < 2 ? 5 : 2) : 1];
        }

        for (int iV = 0; iV <= nVars; iV++) {

            // Parameters are stored in reverse. For y = 1 + 2*x1 + 3*x2 the result is
            // [[3],[2],[1]], with the intercept in the last column.
            // Without an intercept the last column holds 0.
            final int iP = noIntercept ? iV - 1 : iV;
            results[nVars - iV][0] = iP < 0 ? 0.0 : estimatedRegressionParameters[iP];
            if (returnAllValues) {
                results[nVars - iV][1] = iP < 0 ? null : estimatedRegressionParametersStandardErrors[iP];
            }
        }

        // Statistic rows are filled only in the first two columns; those rows of the other columns
        // stay null.
        if (returnAllValues) {
            results[0][2] = r2;
            results[1][2] = sey;
            results[0][3] = F;
            results[1][3] = df;
            results[0][4] = ssreg;
            results[1][4] = ssresid;

        }

        return results;
    }

    /**
     * Builds a serial number from year, month and day, letting out-of-range parts roll over. Years
     * below 1900 get 1900 added (99 becomes 1999), and years outside 0..10000 throw. A missing
     * month or day counts as 0. Time fields are zeroed and the serial is taken in the 1900 date
     * system.
     */
    public static Double DATE(Object... args) {
        if (args.length < 1) {
            throw new ExcelReferenceException("DATE: year argument missing");
        }
        Object year = args[0];
        Object month = args.length > 1 ? args[1] : null;
        Object day = args.length > 2 ? args[2] : null;
        final Calendar cal = Calendar.getInstance();

        int yearNum = castTo(Integer.class, year);
        int monthNum = month == null ? 0 : castTo(Integer.class, month);
        int dayNum = day == null ? 0 : castTo(Integer.class, day);
        if (yearNum < 0 || yearNum > 10000) {
            throw new ExcelNumberException("DATE: invalid year value " + yearNum);
        }
        if (yearNum < 1900) {
            yearNum += 1900;
        }
        cal.set(Calendar.YEAR, yearNum);

        // Month 14 starts at January and adds 13 months, giving February of the next year; month 0
        // gives December of the year before.
        if (monthNum < 1 || monthNum > 12) {
            cal.set(Calendar.MONTH, 0);
            cal.add(Calendar.MONTH, monthNum - 1);
        } else {
            cal.set(Calendar.MONTH, monthNum - 1);
        }

        // Day 0 on a lenient calendar means the last day of the previous month, and dayNum days
        // are then added: DATE(2021, 2, 30) goes to 31 January plus 30 days, i.e. 2 March.
        if (dayNum < 1 || dayNum > cal.getActualMaximum(Calendar.DAY_OF_MONTH)) {
            cal.set(Calendar.DAY_OF_MONTH, 0);
            cal.add(Calendar.DATE, dayNum);
        } else {
            cal.set(Calendar.DAY_OF_MONTH, dayNum);
        }
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);

        return DateUtil.getExcelDate(cal, false);
    }

    /**
     * Serial of today's local midnight, so it has no fractional part.
     */
    public static Double TODAY() {
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        return DateUtil.getExcelDate(cal, false);

    }

    /**
     * Keeps the time of day, cut to whole seconds.
     */
    public static Double NOW() {
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.MILLISECOND, 0);
        return DateUtil.getExcelDate(cal, false);
    }

    /**
     * Shared number format for text output: root locale, no grouping, and a decimal point only
     * while a fraction remains, so 3.0 prints as "3" and 2.5 as "2.5". NumberFormat's default
     * limit of three fraction digits applies, so 1.23456 prints as "1.235".
     */
    private static final DecimalFormat fmt = (DecimalFormat) NumberFormat.getNumberInstance(Locale.ROOT);
    static {
        fmt.setDecimalSeparatorAlwaysShown(false);
        fmt.setGroupingUsed(false);
    }

    /**
     * Joins the values in order, raising stored errors and NaN. Numbers are printed with fmt and
     * nulls add nothing, so ("x", 2.0, null) gives "x2".
     */
    public static String CONCATENATE(Object... values) {
        StringBuilder sb = new StringBuilder();
        for (Object o : values) {
            checkForError(o);
            if (o instanceof Number) {
                if (o instanceof Double && ((Double) o).isNaN()) {
                    throw new ExcelNumberException("CONCATENATE: NaN detected");
                }
                sb.append(fmt.format(o));
            } else if (o != null) {
                sb.append(o.toString());
            }
        }
        return sb.toString();
    }

    public static String FIXED(Object arg) {
        return FIXED(arg, 2, false);
    }

    public static String FIXED(Object arg, Object decimals) {
        return FIXED(arg, decimals, false);
    }

    /**
     * Formats with the JVM's default locale, so its separators follow that locale. decimals
     * defaults to 2, and grouping is on unless no_commas is true. A negative decimals count rounds
     * the number through Vectors.round with a multiplier of 10^decimals and then prints no
     * fraction digits.
     */
    public static String FIXED(Object arg, Object decimalsArg, Object no_commasArg) {
        Double number = castTo(Double.class, arg);
        int decimals = 2;
        if (decimalsArg != null) {
            decimals = castTo(Integer.class, decimalsArg);
        }
        boolean no_commas = false;
        if (no_commasArg != null) {
            no_commas = castTo(Boolean.class, no_commasArg);
        }
        if (decimals < 0) {
            final double multiplier = Math.pow(10, decimals);
            number = Vectors.round(number, multiplier);
            decimals = 0;

        }
        NumberFormat fixedFmt = DecimalFormat.getInstance();
        fixedFmt.setMaximumFractionDigits(decimals);
        fixedFmt.setMinimumFractionDigits(decimals);
        fixedFmt.setGroupingUsed(!no_commas);
        return fixedFmt.format(number);
    }

    public static String LEFT(Object text) {
        return LEFT(text, 1);
    }

    /**
     * A count beyond the text length is clipped, so LEFT("abc", 5) is "abc".
     */
    public static String LEFT(Object text, Object nchars) {
        String s = castTo(String.class, text);
        int l = s.length();
        int n = castTo(Integer.class, nchars);
        return s.substring(0, Math.min(l, n));
    }

    /**
     * start_num is 1-based: MID("abcdef", 3, 2) takes indexes 2 to 4, which is "cd". A start past
     * the end gives "", and the length is clipped at the end of the text.
     */
    public static String MID(Object text, Object start_num, Object num_chars) {
        int start = castTo(Integer.class, start_num);
        if (start < 1) {
            throw new ExcelValueException("MID: start_num < 1");
        }
        --start;
        int length = castTo(Integer.class, num_chars);
        if (length < 0) {
            throw new ExcelValueException("MID: num_chars < 0");
        }
        final String s = castTo(String.class, text);
        int l = s.length();
        if (start >= l) {
            return "";
        }
        int end = start + length;
        if (end > l) {
            end = l;
        }
        return s.substring(start, end);
    }

    public static String RIGHT(Object text) {
        return RIGHT(text, 1);
    }

    /**
     * RIGHT("abc", 5) clips the offset to 0 and returns "abc".
     */
    public static String RIGHT(Object text, Object nchars) {
        String s = castTo(String.class, text);
        int l = s.length();
        int n = castTo(Integer.class, nchars);
        final int offset = Math.max(0, l - n);
        return s.substring(offset, l);
    }

    /**
     * A null instance_num converts to 0, which replaces every occurrence.
     */
    public static String SUBSTITUTE(Object text, Object old_text, Object new_text) {
        return SUBSTITUTE(text, old_text, new_text, null);
    }

    /**
     * With instance_num n > 0 only the n-th occurrence is replaced. The search resumes one
     * character past the previous match, so overlapping matches count. SUBSTITUTE("a-b-c", "-",
     * "+", 2) gives "a-b+c", and fewer than n matches return the text unchanged.
     */
    public static String SUBSTITUTE(Object text, Object old_text, Object new_text, Object instance_num) {
        String s = castTo(String.class, text);
        String search_str = castTo(String.class, old_text);
        String replace_str = castTo(String.class, new_text);
        Integer n_match = castTo(Integer.class, instance_num);

        if (n_match != 0) {
            int i_match = 0;
            // start before the first character so a match at index 0 is found
            int offset = -1;
            while (offset < s.length()) {
                offset = s.indexOf(search_str, offset + 1);
                if (offset < 0) {
                    return s;
                }
                i_match++;
                if (i_match == n_match) {
                    return s.substring(0, offset) + new_text + s.substring(offset + search_str.length());
                }
            }
        } else {
            s = s.replace(search_str, replace_str);
        }

        return s;
    }

    /**
     * Picks one of three format families by regular expression: numeric patterns go to
     * DecimalFormat, date and time patterns to SimpleDateFormat over a serial number, and
     * single-slash patterns to a fraction search. Stored errors are raised first, a null value
     * throws ExcelNoValueException, and an unmatched pattern raises ExcelValueException.
     */
    public static String TEXT(Object value, Object formatSpec) {
        checkForError(value);
        if (value == null) {
            throw new ExcelNoValueException("TEXT: no value given");
        }
        String format = formatSpec.toString();
        final DecimalFormat formatter;

        // Numeric patterns consist only of digits, '#', '%', '.', ',', '$', '€', E or e, '+', '-'
        // and spaces.
        if (format.matches("[\\%,\\d,\\#,\\.,\\$,\\€,E,e,\\+,\\-,\\,, ]+")) {
            // DecimalFormat has no E+ syntax, so "0.00E+00" becomes "0.00E00". After 12345 is
            // formatted as "1.23E04", the plus is put back, giving "1.23E+04". A negative exponent
            // has no digit right after the E and stays as printed.
            boolean expSign = false;
            //format with big E
            if (format.matches(".*[Ee][\\+\\-].*")) {
                format = format.replaceAll("[Ee][\\+\\-]", "E");
                expSign = true;
            }
            formatter = (DecimalFormat) NumberFormat.getNumberInstance(Locale.ROOT);
            formatter.applyPattern(format);
            // HALF_UP makes 2.5 under pattern "0" print as 3, where DecimalFormat's HALF_EVEN
            // default would give 2.
            formatter.setRoundingMode(RoundingMode.HALF_UP);

            String result = formatter.format(value);
            //restore + sign of the exponent
            if (expSign) {
                result = result.replaceAll("[Ee](\\d)", "E+$1");
            }
            return result;
        } else if (format.matches("((?i)[dMyhs\\.\\-\\,/ ]|[am]|[pm])+")) {
            try {
                // With an hour, minute or second field present, am/pm becomes the SimpleDateFormat
                // marker a; otherwise am/pm alone expands to h:mm a.
                if (format.matches(".*[hms]+.*(?i)[ap]m.*")) {
                    format = format.replaceAll("(?i)am/pm", "a");
                } else if (format.matches(".*(?i)[ap]m.*")) {
                    format = format.replaceAll("(?i)am/pm", "h:mm a");
                }

                final DateFormat dateFormatter = new SimpleDateFormat(format);

                // Serial numbers count days from 30 December 1899. Whole days are added first and
                // then the fraction as rounded milliseconds, so 1.5 is 31 December 1899, 12:00.
                Calendar cal = new GregorianCalendar(1899, 11, 30, 0, 0, 0);
                final double doubleValue = castTo(Double.class, value);
                cal.add(Calendar.DATE, (int) Math.floor(doubleValue));
                final double dayFraction = doubleValue - Math.floor(doubleValue);
                cal.add(Calendar.MILLISECOND, (int) Math.round(dayFraction * 24 * 60 * 60 * 1000));
                return dateFormatter.format(cal.getTime());
            } catch (Exception e) {
                throw new ExcelValueException("TEXT: formatting failed", e);
            }
        } else if (format.indexOf("/") == format.lastIndexOf("/")) {
            // Fraction patterns have exactly one '/' and no '-'; a pattern with no '/' also lands
            // in this branch and is rejected.
            if (format.indexOf("/") < 0 || format.contains("-")) {
                throw new ExcelValueException("TEXT formatting failed, unknown pattern");
            }

            final double value1 = castTo(Double.class, value);

            final double wholePart = Math.floor(value1);
            final double decPart = value1 - wholePart;
            // A whole value skips the fraction search and prints with fmt, so 3.0 gives "3".
            if (decPart == 0) {
                return fmt.format(wholePart);
            }

            // A space separates a whole-number pattern from the fraction pattern, as in "# 0/0".
            String[] parts = format.split(" ");
            String[] fractParts;

            //whole number pattern followed by fraction pattern
            if (parts.length == 2) {
                fractParts = parts[1].split("/");
            } else {
                fractParts = format.split("/");
            }

            if (fractParts.length == 2) {
                double minVal = 1;
                // Tries every numerator and denominator up to 10^k - 1, where k is the length of
                // the denominator pattern, and keeps the closest. The >= test lets later, smaller
                // candidates win ties, so 0.75 with k = 1 ends at 3/4 rather than 6/8.
                double currDenom = Math.pow(10, fractParts[1].length()) - 1;
                double currNeum = 0;
                for (int denominator = (int) (Math.pow(10, fractParts[1].length()) - 1); denominator > 0; denominator--) {
                    for (int numerator = (int) (Math.pow(10, fractParts[1].length()) - 1); numerator > 0; numerator--) {
                        if (minVal >= Math.abs((numerator / (double) denominator) - decPart)) {
                            currDenom = denominator;
                            currNeum = numerator;
                            minVal = Math.abs((numerator / (double) denominator) - decPart);
                        }
                    }
                }

                DecimalFormat neumFormatter = (DecimalFormat) NumberFormat.getNumberInstance(Locale.ROOT);
                neumFormatter.applyPattern(fractParts[0]);
                DecimalFormat denomFormatter = (DecimalFormat) NumberFormat.getNumberInstance(Locale.ROOT);
                denomFormatter.applyPattern(fractParts[1]);

                // With a whole-number pattern, 2.75 under "# 0/0" prints "2 3/4". Without one the
                // whole part is folded into the numerator: "0/0" gives 3+4*2 = 11, i.e. "11/4".
                if (parts.length == 2) {
                    NumberFormat wholeFormatter = new DecimalFormat(parts[0]);
                    String result = wholeFormatter.format(wholePart) + " " + neumFormatter.format(currNeum) + "/" + denomFormatter.format(currDenom);
                    return result;
                } else {
                    String result = neumFormatter.format(currNeum + currDenom * wholePart) + "/" + denomFormatter.format(currDenom);
                    return result;
                }
            } else {
                throw new ExcelValueException("TEXT formatting failed, unparsable faction pattern");
            }
        } else {
            throw new ExcelValueException("TEXT formatting failed, unknown pattern");
        }
    }

    /**
     * Always returns an absolute A1 reference, whatever abs_num says: ADDRESS(2, 3) is "$C$2".
     * R1C1 style or a sheet name throws UnsupportedOperationException.
     */
    public static Object ADDRESS(Object row_arg, Object column_arg, Object... opt_args) {
        int row = castTo(Integer.class, row_arg);
        int column = castTo(Integer.class, column_arg);
        Integer abs_num = 1;
        boolean a1_ref_style = true;
        String sheet_name = null;

        if (opt_args.length > 0) {
            abs_num = castTo(Integer.class, opt_args[0]);
        }
        if (opt_args.length > 1) {
            a1_ref_style = castTo(Boolean.class, opt_args[1]);
        }
        if (opt_args.length > 2) {
            sheet_name = castTo(String.class, opt_args[2]);
        }

        if (!a1_ref_style) {
            throw new UnsupportedOperationException("R1C1 ref style is not supported");
        }

        if (sheet_name != null) {
            throw new UnsupportedOperationException("external references to other sheets");
        }

        return "$" + getColumnNameFromIndex(column - 1) + "$" + row;
    }

    /**
     * Accepts a cell, a plain name, a getter call such as "getB3()" or a chained "...).getB3()".
     * The call syntax is stripped to "B3", and the result is ExcelToolsHelper's column index for
     * that name plus 1.
     */
    public static int COLUMN(Object cellRef) {
        String cellName;
        String cellRefStr = cellRef instanceof ExcelCell ? ((ExcelCell) cellRef).getName() : cellRef.toString();

        boolean getterRef = cellRefStr.startsWith("get");
        if (getterRef) {
            cellName = cellRefStr.startsWith("get") ? cellRefStr.substring(3, cellRefStr.length() - 2) : cellRefStr;
        } else {
            int index = cellRefStr.indexOf(").get");
            if (index > -1) {
                cellName = cellRefStr.substring(index + 5, cellRefStr.length() - 2);
            } else {
                cellName = cellRefStr;
            }
        }
        return ExcelToolsHelper.getColumnIndexFromSymbolicName(cellName) + 1;
    }

    /**
     * Picks from column-major data using 1-based row and column numbers; a missing or 0 number
     * selects the whole dimension. With no column number and several columns, it returns one
     * single-item list per column, holding that row's item. An area number always throws
     * UnsupportedOperationException after being converted.
     */
    public static Object INDEX(Object cellRef, Object... numbers) {
        int rowNum;
        int colNum;
        int areaNum;

        if (cellRef == null) {
            throw new ExcelValueException("INDEX: no data array specified");
        }
        if (numbers.length < 1) {
            throw new ExcelValueException("INDEX: no row index specified");
        }
        rowNum = numbers[0] == null ? 0 : castTo(Integer.class, numbers[0]);

        colNum = 0;

        if (numbers.length > 1) {
            colNum = numbers[1] == null ? 0 : castTo(Integer.class, numbers[1]);

        }
        areaNum = 0;
        if (numbers.length > 2) {
            areaNum = numbers[2] == null ? 0 : castTo(Integer.class, numbers[2]);

            throw new UnsupportedOperationException("area selection by number no supported.");
        }
        // Arrays are viewed as lists; anything else must already be a List.
        List columnList = cellRef.getClass().isArray()
                ? Arrays.asList((Object[]) cellRef) : (List) cellRef;
        if (columnList.isEmpty()) {
            throw new ExcelValueException("INDEX: empty data array specified");
        }

        Object column;
        if (colNum < 1) {
            if (columnList.size() < 2) {
                column = columnList.get(0);
                return pickRowItemFromColumn(column, rowNum);
            } else {
                List resultList = new ArrayList();
                for (Object o : columnList) {
                    column = o;
                    Object rowItem = pickRowItemFromColumn(column, rowNum);
                    List resultColumnForSingleItem = new ArrayList();
                    resultColumnForSingleItem.add(rowItem);
                    resultList.add(resultColumnForSingleItem);
                }
                return resultList;
            }
        } else {
            if (columnList.size() < colNum) {
                throw new ExcelReferenceException("INDEX: column number outside value array: "
                        + colNum + " > " + columnList.size());
            }
            column = columnList.get(colNum - 1);
            return pickRowItemFromColumn(column, rowNum);
        }
    }

    /**
     * Row 0 returns the whole column, or its only item when it has just one; an empty column
     * throws ExcelValueException. A row past the end raises ExcelReferenceException.
     */
    private static Object pickRowItemFromColumn(Object column, int rowNum) {
        List rowList;
        rowList = column.getClass().isArray()
                ? Arrays.asList((Object[]) column) : (List) column;

        if (rowNum < 1) {
            if (rowList.isEmpty()) {
                throw new ExcelValueException("empty data array row specified");
            } else if (rowList.size() < 2) {
                return rowList.get(0);
            } else {
                return rowList;
            }
        } else {
            if (rowList.size() < rowNum) {
                throw new ExcelReferenceException("row number outside value array: "
                        + rowNum + " > " + rowList.size());
            }
            return rowList.get(rowNum - 1);
        }
    }

    /**
     * Resolves a reference given as text, e.g. "Sheet2.B4" on sheet Sheet2 or "B4" on this sheet;
     * the target cell is created if it doesn't exist yet.
     */
    public Object INDIRECT(Object linkref) {
        String cellRef = castTo(String.class, linkref);
        String refPath = getRefPath(cellRef);
        if (refPath == null) {
            return getCellValueByName(cellRef);
        } else {
            return getCellValueByName(refPath, getSymbolicCellName(cellRef));
        }
    }

    /**
     * Uses the same name stripping as COLUMN and parses from the first digit on, so "getAB12()"
     * gives 12. A name with no digits returns -1.
     */
    public static int ROW(Object cellRef) {
        String cellName;
        int i = 0;
        String cellRefStr = cellRef instanceof ExcelCell ? ((ExcelCell) cellRef).getName() : cellRef.toString();
        boolean getterRef = cellRefStr.startsWith("get");
        if (getterRef) {
            cellName = cellRefStr.startsWith("get") ? cellRefStr.substring(3, cellRefStr.length() - 2) : cellRefStr;
        } else {
            int index = cellRefStr.indexOf(").get");
            if (index > -1) {
                cellName = cellRefStr.substring(index + 5, cellRefStr.length() - 2);
            } else {
                cellName = cellRefStr;
            }
        }
        for (; i < cellName.length(); i++) {
            if (Character.isDigit(cellName.charAt(i))) {
                return Integer.valueOf(cellName.substring(i));
            }
        }
        return -1;
    }

    /**
     * Normalizes a function argument into a list of columns. Array items become columns, and
     * nested two-dimensional arrays contribute their own columns; a List is used as it is. Range
     * items are expanded into the columns of their Value. Null or an empty list gives null, and
     * any other type throws ExcelValueException. A scalar passed through varargs arrives as a
     * one-element array and so forms a one-cell column.
     */
    private static List extractColumnList(Object dataArray) {
        if (dataArray == null) {
            return null;
        }
        final List columnList;
        if (dataArray.getClass().isArray()) {
            columnList = new ArrayList();
            for (Object item : ((Object[]) dataArray)) {
                if (item instanceof Object[][]) {
                    columnList.addAll(extractColumnList(item));
                } else {
                    columnList.add(item);
                }
            }
        } else {
            if (dataArray instanceof List) {
                columnList = (List) dataArray;
            } else {
                throw new ExcelValueException("no a data vector, matrix or array");
            }
        }
        if (columnList.isEmpty()) {
            return null;
        }
        // flatten range references to columns
        List result = new ArrayList();
        for (Object item : columnList) {
            if (item instanceof Range) {
                Range r = (Range) item;
                List columnsFromRange = extractColumnList(r.Value());
                for (Object column : columnsFromRange) {
                    result.add(column);
                }
            } else {
                result.add(item);
            }
        }
        return result;
    }

    /**
     * Maps each column's first row, its header, to the rows below it; a later column with the same
     * header replaces an earlier one. The row lists are subList views of the column data.
     */
    private static Map<Object, List> extractColumnMap(List columnList) {
        Map<Object, List> columnMap = new HashMap<Object, List>();
        for (Object column : columnList) {

            List rowList = extractColumnRows(column, false);
            Object header = rowList.get(0);
            Object columnKey = header == null ? null : rowList.get(0);
            columnMap.put(columnKey, rowList.subList(1, rowList.size()));
        }
        return columnMap;
    }

    /**
     * Views an array or List column as a list; with removeHeader the first row is left out.
     */
    private static List extractColumnRows(Object column, boolean removeHeader) {
        List rowList;
        if (column == null) {
            throw new ParameterNullException("column");
        }
        if (column.getClass().isArray()) {
            rowList = Arrays.asList((Object[]) column);
        } else {
            rowList = (List) column;
        }
        if (removeHeader) {
            rowList = rowList.subList(1, rowList.size());
        }
        return rowList;
    }

    /**
     * The width is the number of columns and the height is the longest column, with a scalar
     * column counting as 1: [[1,2,3],[4]] gives 2 by 3.
     */
    private static Dimension getDimensions(List columnList) {
        final int c = columnList.size();
        int r = 0;
        Object column;
        for (Iterator it = columnList.iterator(); it.hasNext();) {
            column = it.next();
            if (column instanceof Collection) {
                r = Math.max(r, ((Collection) column).size());
            } else if (column.getClass().isArray()) {
                r = Math.max(r, ((Object[]) column).length);
            } else {
                r = Math.max(r, 1);
            }
        }
        return new Dimension(c, r);
    }

    /**
     * Reading order for extractDoubleVector: down the columns, or across the rows.
     */
    private static enum DIR {

        COLUMN, ROW
    }

    /**
     * How castTo reacts to unparsable text: RETURN_NULL and RETURN_ZERO are handled explicitly,
     * and the other modes throw for numeric targets.
     */
    public static enum ErrMode {

        RETURN_NULL, RETURN_ZERO, RETURN_ERROR, THROW
    }

    /**
     * Collects up to size doubles, starting at column or row index, and returns them trimmed to
     * the number actually read. COLUMN reads columns from index on, top to bottom, converting
     * strictly and ignoring onValueError and skipNulls. ROW reads row by row from index, one item
     * per column, so [[1,2],[3,4]] yields 1, 3, 2, 4.
     */
    private static double[] extractDoubleVector(List columnList, DIR dir, int index, int size, ErrMode onValueError, boolean skipNulls) {
        double[] vector = new double[size];
        Double nextValue;
        int i = 0;
        if (dir == DIR.COLUMN) {
            Object column;
            for (Iterator it = columnList.subList(index, columnList.size()).iterator(); it.hasNext();) {
                column = it.next();
                if (column.getClass().isArray()) {
                    for (Object item : ((Object[]) column)) {
                        vector[i++] = castTo(Double.class, item);
                        if (i >= size) {
                            break;
                        }
                    }
                } else if (column instanceof List) {
                    for (Iterator it2 = ((List) column).iterator(); it2.hasNext();) {
                        Object item = it2.next();
                        vector[i++] = castTo(Double.class, item);
                        if (i >= size) {
                            break;
                        }
                    }
                } else {
                    vector[i++] = castTo(Double.class, column);
                }
                if (i >= size) {
                    break;
                }
            }
        } else {
            int iRow = index;
            // The walk stops when no array or list column has the current row. Scalar columns feed
            // only the starting row, so all-scalar data ends after one pass.
            boolean foundAny = true;
            while (i < size && foundAny) {
                foundAny = false;
                Object column;
                for (Iterator it = columnList.iterator(); it.hasNext();) {
                    column = it.next();
                    Object item;
                    if (column.getClass().isArray()) {
                        final Object[] a = (Object[]) column;
                        item = null;
                        if (iRow < a.length) {
                            item = a[iRow];
                            foundAny = true;
                        }
                        if (item == null && skipNulls) {
                            continue;
                        }
                        nextValue = castTo(Double.class, item, onValueError);
                        if (nextValue == null) {
                            if (skipNulls) {
                                continue;
                            } else {
                                throw new ExcelNoValueException("no valid value: " + item);
                            }
                        } else {
                            vector[i++] = nextValue;
                        }
                    } else if (column instanceof List) {
                        List list = (List) column;
                        item = null;
                        if (iRow < list.size()) {
                            item = list.get(iRow);
                            foundAny = true;
                        }
                        if (item == null && skipNulls) {
                            continue;
                        }
                        nextValue = castTo(Double.class, item, onValueError);
                        if (nextValue == null) {
                            if (skipNulls) {
                                continue;
                            } else {
                                throw new ExcelNoValueException("no valid value: " + item);
                            }
                        } else {
                            vector[i++] = nextValue;
                        }
                    } else {
                        if (iRow == index) {
                            item = column;
                            if (item == null && skipNulls) {
                                continue;
                            }
                            nextValue = castTo(Double.class, item, onValueError);
                            if (nextValue == null) {
                                if (skipNulls) {
                                    continue;
                                } else {
                                    throw new ExcelNoValueException("no valid value: " + item);
                                }
                            } else {
                                vector[i++] = nextValue;
                            }
                        }
                    }
                    if (i >= size) {
                        break;
                    }
                }
                iRow++;
            }
        }
        // Returns a trimmed copy when fewer than size values were taken, for example because nulls
        // were skipped.
        return i < vector.length ? Arrays.copyOfRange(vector, 0, i) : vector;
    }

    /**
     * Evaluates database criteria against columnMap and returns 0-based indexes of matching data
     * rows below the header. Each criteria column has a header naming a data column, with terms
     * below it. Terms in the same criteria row are combined with AND, within a header and across
     * headers, and criteria rows are combined with OR. A criteria row that matches nothing, or
     * holds only blank terms, throws ExcelNumberException; with singleResultOnly, a row matching
     * more than one record throws as well.
     */
    private static Set<Integer> dbQuery(Map<Object, List> columnMap, Object criteria, boolean singleResultOnly) {
        List criteriaList = criteria.getClass().isArray() ? Arrays.asList((Object[]) criteria) : (List) criteria;

        Map<Object, List<List<Object>>> criteriaMap = new HashMap<Object, List<List<Object>>>();

        List criteriaRowList, criteriaTermColumnList;
        List<List<Object>> criteriaTerms;
        int nCriteriaTerms = 0;
        // Criteria columns that share a header are grouped, so two Age columns holding ">30" and
        // "<50" in the same row both apply.
        for (Object criteriaColumn : criteriaList) {
            criteriaRowList = criteriaColumn.getClass().isArray()
                    ? Arrays.asList((Object[]) criteriaColumn) : (List) criteriaColumn;

            String criteriaName = (String) criteriaRowList.get(0);

            criteriaTerms = criteriaMap.get(criteriaName);
            if (criteriaTerms == null) {
                criteriaTerms = new ArrayList<List<Object>>();
                criteriaMap.put(criteriaName, criteriaTerms);
            }
            criteriaTermColumnList = criteriaRowList.subList(1, criteriaRowList.size());
            // The longest term list sets how many criteria rows are checked; shorter lists count
            // as blank in the rows they lack.
            nCriteriaTerms = Math.max(nCriteriaTerms, criteriaTermColumnList.size());

            criteriaTerms.add(criteriaTermColumnList);
        }

        Map<Object, List> criteriaToValueTable = new HashMap<Object, List>();

        List rowsForHeader;
        for (Object criteriaKey : criteriaMap.keySet()) {
            // Every criteria header must match a data column, or the query fails.
            rowsForHeader = findRowsForHeader(criteriaKey, columnMap);
            if (rowsForHeader != null) {
                criteriaToValueTable.put(criteriaKey, rowsForHeader);
            } else {
                throw new ExcelValueException("DB query: could not find column header matching critera " + criteriaKey);
            }
        }
        if (log.isDebugEnabled()) {
            log.debug("checking db query with " + criteriaMap.size() + " criteria");
        }
        Set<Integer> matchingRowIndexes = new TreeSet<Integer>();

        Set<Integer> matchingRowIndexesForCriteriaRow;
        List columnValues;
        List<List<Object>> criteriaTermColumns;

        for (int iCriteriaRow = 0; iCriteriaRow < nCriteriaTerms; iCriteriaRow++) {
            //match all criteria for ith criterion row of spread sheet
            matchingRowIndexesForCriteriaRow = null;
            if (log.isDebugEnabled()) {
                log.debug("checking criteria in row " + iCriteriaRow);
            }
            for (Object criteriaKey : criteriaMap.keySet()) {
                if (log.isDebugEnabled()) {
                    log.debug("checking criterion " + criteriaKey);
                }
                columnValues = criteriaToValueTable.get(criteriaKey);
                criteriaTermColumns = criteriaMap.get(criteriaKey);

                Set<Integer> matchingRowIndexesForCriterion = null;
                for (List<Object> criteriaTerm : criteriaTermColumns) {
                    Object criteriaValue = iCriteriaRow < criteriaTerm.size() ? criteriaTerm.get(iCriteriaRow) : null;
                    if (criteriaValue == null) {
                        continue;
                    }
                    Set<Integer> matchingRowIndexesForCriterionTerm = new HashSet<Integer>();

                    String expr = criteriaValue.toString().trim();
                    // An error term keeps its empty match set and so excludes every row.
                    if (criteriaValue instanceof ExcelException) {
                        // an erroneous criterion matches no rows
                    } else if (expr.isEmpty()) {
                        continue;
                    } else {

                        final LogicalPredicateTerm predicateTerm;
                        // Two-character operators are tested before their one-character prefixes,
                        // so "<=5" is not read as "<" followed by "=5".
                        if (expr.startsWith("=")) {
                            predicateTerm = new LogicalPredicateTerm(LogicalOperator.EQUALS, expr.substring(1));
                        } else if (expr.startsWith("<>")) {
                            predicateTerm = new LogicalPredicateTerm(LogicalOperator.NOT_EQUALS, expr.substring(2));
                        } else if (expr.startsWith("<=")) {
                            predicateTerm = new LogicalPredicateTerm(LogicalOperator.LESS_OR_EQUAL, expr.substring(2));
                        } else if (expr.startsWith("<")) {
                            predicateTerm = new LogicalPredicateTerm(LogicalOperator.LESS, expr.substring(1));
                        } else if (expr.startsWith(">=")) {
                            predicateTerm = new LogicalPredicateTerm(LogicalOperator.GREATER_OR_EQUAL, expr.substring(2));
                        } else if (expr.startsWith(">")) {
                            predicateTerm = new LogicalPredicateTerm(LogicalOperator.GREATER, expr.substring(1));
                        } else {
                            char c = expr.charAt(0);
                            // A bare value starting with a letter, digit, sign or dot means
                            // equality; any other leading character is unsupported.
                            if (c == '-' || c == '+' || c == '.' || Character.isLetterOrDigit(c)) {
                                predicateTerm = new LogicalPredicateTerm(LogicalOperator.EQUALS, expr);
                            } else {
                                throw new UnsupportedOperationException("criteria expr " + expr);
                            }
                        }
                        Object value;
                        for (int iRow = 0; iRow < columnValues.size(); iRow++) {
                            value = columnValues.get(iRow);
                            // Null data cells never match.
                            if (value != null) {
                                if (predicateTerm.eval(value)) {
                                    matchingRowIndexesForCriterionTerm.add(iRow);
                                }
                            }
                        }
                    }
                    if (log.isDebugEnabled()) {
                        log.debug("criterion " + criteriaKey + " " + expr + " matches rows=" + matchingRowIndexesForCriterionTerm);
                    }

                    if (matchingRowIndexesForCriterion == null) {
                        //first term: start with its matches
                        matchingRowIndexesForCriterion = new HashSet<Integer>(matchingRowIndexesForCriterionTerm);
                    } else {
                        //del from main set non-matching items
                        matchingRowIndexesForCriterion.retainAll(matchingRowIndexesForCriterionTerm);
                    }

                }
                if (log.isDebugEnabled()) {
                    log.debug("after criterion " + criteriaKey + " (" + criteriaTermColumns.size() + " conditions) specifically matched rows=" + (matchingRowIndexesForCriterion == null ? "[all]" : matchingRowIndexesForCriterion));
                }

                if (matchingRowIndexesForCriterion != null) {
                    if (matchingRowIndexesForCriteriaRow == null) {
                        matchingRowIndexesForCriteriaRow = new HashSet<Integer>(matchingRowIndexesForCriterion);
                    } else {
                        matchingRowIndexesForCriteriaRow.retainAll(matchingRowIndexesForCriterion);
                    }
                }
                if (log.isDebugEnabled()) {
                    log.debug("after criterion " + criteriaKey + " total matched rows=" + (matchingRowIndexesForCriteriaRow == null ? "[all]" : matchingRowIndexesForCriteriaRow));
                }

            }
            if (log.isDebugEnabled()) {
                log.debug("criterion row " + iCriteriaRow + " matched rows=" + matchingRowIndexesForCriteriaRow);
            }

            if (matchingRowIndexesForCriteriaRow != null && !matchingRowIndexesForCriteriaRow.isEmpty()) {
                if (singleResultOnly && matchingRowIndexesForCriteriaRow.size() > 1) {
                    throw new ExcelNumberException("DB query: more than one match found");
                }
                matchingRowIndexes.addAll(matchingRowIndexesForCriteriaRow);

                if (log.isDebugEnabled()) {
                    log.debug("after criterion row " + iCriteriaRow + " total matched rows=" + matchingRowIndexes);
                }
            } else {
                final ExcelNumberException e = new ExcelNumberException("DB query: no match found using criteria "
                        + ArraysHelper.flattenToList(criteria));
                if (log.isDebugEnabled()) {
                    log.debug("dbQuery: " + e.getMessage(), e);
                }
                throw e;
            }
        }
        return matchingRowIndexes;
    }

    /**
     * Tries the selector's string form as a key first, then compares every header with LogicalTerm
     * EQUALS; null when nothing matches.
     */
    private static List findRowsForHeader(Object columnSelector, Map<Object, List> columnMap) {
        List selectedRows = columnMap.get(columnSelector.toString());
        if (selectedRows == null) {
            for (Object key : columnMap.keySet()) {
                if (LogicalTerm.eval(key, LogicalOperator.EQUALS, columnSelector)) {
                    selectedRows = columnMap.get(key);
                    break;
                }
            }
        }
        return selectedRows;
    }

    /**
     * A number selects a column by 1-based position, with the header row dropped. An array uses
     * its first flattened element's text as the header, and anything else is matched as a header.
     * Positions outside the data width throw ExcelValueException.
     */
    private static List selectRows(Object columnSelector, List columnList, Map<Object, List> columnMap) {
        List selectedRows = null;
        if (columnSelector instanceof Number) {
            final Dimension dimensions = getDimensions(columnList);
            int columnNo = ((Number) columnSelector).intValue();
            if (columnNo < 1 || columnNo > dimensions.width) {
                throw new ExcelValueException("DB: numeric column selector out of bounds: " + columnSelector);
            } else if (columnNo > columnList.size()) {
                throw new ExcelValueException("DB: numeric column selector out of bounds: " + columnSelector + " > " + columnList.size());
            }
            Object column = columnList.get(columnNo - 1);
            selectedRows = extractColumnRows(column, true);
        } else if (columnSelector instanceof Object[]) {
            Object[] valueArray = ArraysHelper.flatten(columnSelector);
            if (ArraysHelper.isNotEmpty(valueArray)) {
                selectedRows = columnMap.get(valueArray[0].toString());
            }
        } else {
            selectedRows = findRowsForHeader(columnSelector, columnMap);
        }
        return selectedRows;
    }

    /**
     * Needs exactly one matching row. dbQuery checks this per criteria row only, so a second
     * criteria row matching another record is caught by the size check here.
     */
    public static Object DGET(Object dataArray, Object columnSelector, Object criteria) {
        List columnList = extractColumnList(dataArray);
        Map<Object, List> columnMap = extractColumnMap(columnList);

        List selectedRows = selectRows(columnSelector, columnList, columnMap);
        if (selectedRows == null) {
            throw new ExcelValueException("DGET: could not find column header matching columnSelector " + columnSelector);
        }
        final Set<Integer> matchingRowIndexes = dbQuery(columnMap, criteria, true);
        if (matchingRowIndexes.isEmpty()) {
            throw new ExcelValueException("DGET: no matches found");
        }
        if (matchingRowIndexes.size() > 1) {
            throw new ExcelNumberException("DGET: more than one match found");
        }

        Object value = selectedRows.get(matchingRowIndexes.iterator().next());
        return value;
    }

    /**
     * Counts matching records without looking at the selected column's values; that column only
     * has to exist.
     */
    public static Integer DCOUNT(Object dataArray, Object columnSelector, Object criteria) {
        List columnList = extractColumnList(dataArray);
        Map<Object, List> columnMap = extractColumnMap(columnList);

        List selectedRows = selectRows(columnSelector, columnList, columnMap);
        if (selectedRows == null) {
            throw new ExcelValueException("DCOUNT: could not find column header matching columnSelector " + columnSelector);
        }
        Set<Integer> matchingRowIndexes = dbQuery(columnMap, criteria, false);
        return matchingRowIndexes.size();
    }

    /**
     * Values that raise ExcelValueException in castTo count as 0. The result is null only when the
     * criteria have no rows under their headers, since dbQuery otherwise fails on an empty match.
     */
    public static Double DMIN(Object dataArray, Object columnSelector, Object criteria) {
        List columnList = extractColumnList(dataArray);
        Map<Object, List> columnMap = extractColumnMap(columnList);

        List selectedRows = selectRows(columnSelector, columnList, columnMap);
        if (selectedRows == null) {
            throw new ExcelValueException("DMIN: could not find column header matching columnSelector " + columnSelector);
        }

        Object value;
        Set<Integer> matchingRowIndexes = dbQuery(columnMap, criteria, false);

        Double minVal = null;
        Double dblValue;
        for (Integer rowNum : matchingRowIndexes) {
            value = selectedRows.get(rowNum);
            try {
                dblValue = castTo(Double.class, value);
            } catch (ExcelValueException e) {
                dblValue = 0.0;

            }
            if (minVal == null) {
                minVal = dblValue;
            } else {
                minVal = Math.min(minVal.doubleValue(), dblValue.doubleValue());
            }
        }

        return minVal;
    }

    /**
     * Mirror of DMIN that keeps the maximum.
     */
    public static Double DMAX(Object dataArray, Object columnSelector, Object criteria) {
        List columnList = extractColumnList(dataArray);
        Map<Object, List> columnMap = extractColumnMap(columnList);

        List selectedRows = selectRows(columnSelector, columnList, columnMap);
        if (selectedRows == null) {
            throw new ExcelValueException("DMAX: could not find column header matching columnSelector " + columnSelector);
        }

        Object value;
        Set<Integer> matchingRowIndexes = dbQuery(columnMap, criteria, false);

        Double maxVal = null;
        Double dblValue;
        for (Integer rowNum : matchingRowIndexes) {
            value = selectedRows.get(rowNum);
            try {
                dblValue = castTo(Double.class, value);
            } catch (ExcelValueException e) {
                dblValue = 0.0;

            }
            if (maxVal == null) {
                maxVal = dblValue;
            } else {
                maxVal = Math.max(maxVal.doubleValue(), dblValue.doubleValue());
            }
        }

        return maxVal;
    }

    /**
     * Sums the selected column over the matching rows; values that fail to convert add 0.
     */
    public static Double DSUM(Object dataArray, Object columnSelector, Object criteria) {
        List columnList = extractColumnList(dataArray);
        Map<Object, List> columnMap = extractColumnMap(columnList);

        List selectedRows = selectRows(columnSelector, columnList, columnMap);
        if (selectedRows == null) {
            throw new ExcelValueException("DSUM: could not find column header matching columnSelector " + columnSelector);
        }

        Object value;
        Set<Integer> matchingRowIndexes = dbQuery(columnMap, criteria, false);

        Double total = 0.0;
        Double dblValue;
        for (Integer rowNum : matchingRowIndexes) {
            value = selectedRows.get(rowNum);
            try {
                dblValue = castTo(Double.class, value);
            } catch (ExcelValueException e) {
                dblValue = 0.0;

            }
            total += dblValue;
        }
        return total;
    }

    /**
     * Divides by the number of matching rows, including rows whose value counted as 0; an empty
     * match set gives 0.0/0, which is NaN.
     */
    public static Double DAVERAGE(Object dataArray, Object columnSelector, Object criteria) {
        List columnList = extractColumnList(dataArray);
        Map<Object, List> columnMap = extractColumnMap(columnList);

        List selectedRows = selectRows(columnSelector, columnList, columnMap);
        if (selectedRows == null) {
            throw new ExcelValueException("DAVERAGE: could not find column header matching columnSelector " + columnSelector);
        }

        Object value;
        Set<Integer> matchingRowIndexes = dbQuery(columnMap, criteria, false);

        Double total = 0.0;
        Double dblValue;
        for (Integer rowNum : matchingRowIndexes) {
            value = selectedRows.get(rowNum);
            try {
                dblValue = castTo(Double.class, value);
            } catch (ExcelValueException e) {
                dblValue = 0.0;

            }
            total += dblValue;
        }
        return total / matchingRowIndexes.size();
    }

    /**
     * HLOOKUP
     */
    public static Object HLOOKUP(Object lookup_value, Object cellRange, Object row_index_num, Object... range_lookup) {
        // Finds the column whose header, its first row, equals lookup_value ignoring case, and
        // returns item row_index_num - 1 of it, so index 1 returns the header itself. Matching
        // compares toString forms, so a lookup of 3.0 matches header "3.0" but not "3". Wildcards
        // are rejected in exact mode.
        boolean approximate = true;
        if (range_lookup != null && range_lookup.length > 0) {
            if (!castTo(Boolean.class, range_lookup[0])) {
                approximate = false;
            }
        }
        if (!approximate) {
            if (lookup_value instanceof String) {
                if (lookup_value.toString().contains("*") || lookup_value.toString().contains("?")) {
                    throw new UnsupportedOperationException("not implemented: pattern matching using * and/or ?");
                }
            }
        }

        final int rowIndex = castTo(Integer.class, row_index_num);
        if (rowIndex < 1) {
            throw new ExcelValueException("HLOOKUP row index < 1: " + rowIndex);
        }

        List columnList = cellRange.getClass().isArray()
                ? Arrays.asList((Object[]) cellRange) : (List) cellRange;

        Map<String, List> columnMap = new HashMap<String, List>();
        List rowList;
        Object item;
        int maxRowSize = 0;
        for (Object column : columnList) {
            rowList = column.getClass().isArray()
                    ? Arrays.asList((Object[]) column) : (List) column;

            item = rowList.get(0);
            String columnName = item == null ? "" : item.toString();

            // Headers are stored upper-cased, and a duplicate header replaces the earlier column.
            columnMap.put(columnName.toUpperCase(), rowList);

            maxRowSize = Math.max(rowList.size(), maxRowSize);
        }

        if (rowIndex > maxRowSize) {
            throw new ExcelReferenceException("HLOOKUP row index larger that table height: " + rowIndex + " > " + maxRowSize);
        }

        // The exact match is tried first, even in approximate mode.
        List selectedRows = columnMap.get(lookup_value.toString().toUpperCase());
        if (selectedRows == null) {
            if (approximate) {

                // approximate match: largest key not above lookup_value
                String selectedKey = null;
                // Approximate mode picks the largest header not above lookup_value: numerically
                // for a Number lookup, where blank headers count as 0, and by case-insensitive
                // text order otherwise. With no candidate the result is null.
                boolean numeric = lookup_value instanceof Number;
                double lookupValue = numeric ? ((Number) lookup_value).doubleValue() : 0;
                Double highestKeyValue = null;
                for (Map.Entry<String, List> entry : columnMap.entrySet()) {
                    String key = entry.getKey();
                    if (numeric) {
                        double keyValue = StringHelper.isNullOrEmpty(key) ? 0 : Double.parseDouble(key);
                        if (keyValue <= lookupValue) {
                            if (highestKeyValue == null || highestKeyValue < keyValue) {
                                highestKeyValue = keyValue;
                                selectedKey = key;
                            }
                        }
                    } else {
                        if (key.compareToIgnoreCase(lookup_value.toString()) <= 0) {
                            if (selectedKey == null || selectedKey.compareToIgnoreCase(key) < 0) {
                                selectedKey = key;
                            }
                        }
                    }
                }
                if (selectedKey == null) {
                    return null;
                }
                selectedRows = columnMap.get(selectedKey);
            } else {
                throw new ExcelNoValueException("HLOOKUP: could not find column header matching lookup_value '" + lookup_value + "'");
            }
        }

        return selectedRows.get(rowIndex - 1);
    }

    /**
     * VLOOKUP
     */
    public static Object VLOOKUP(Object lookup_value, Object cellRange, Object col_index_num, Object... range_lookup) {
        // Scans the first column from the top, its first item included, for the lookup value, and
        // returns the same row of column col_index_num. Text is matched ignoring case and other
        // values with equals, so Integer 3 doesn't match Double 3.0. A row beyond the target
        // column's length gives null.
        boolean approximate = true;
        if (range_lookup != null && range_lookup.length > 0) {
            if (!castTo(Boolean.class, range_lookup[0])) {
                approximate = false;
            }
        }
        if (!approximate) {
            if (lookup_value instanceof String) {
                if (lookup_value.toString().contains("*") || lookup_value.toString().contains("?")) {
                    throw new UnsupportedOperationException("not implemented: pattern matching using * and/or ?");
                }
            }
        }

        final int colIndex = castTo(Integer.class, col_index_num);
        if (colIndex < 1) {
            throw new ExcelValueException("VLOOKUP column index < 1: " + colIndex);
        }

        List columnList = cellRange.getClass().isArray()
                ? Arrays.asList((Object[]) cellRange) : (List) cellRange;

        if (colIndex > columnList.size()) {
            throw new ExcelReferenceException("VLOOKUP column index larger that table width: " + colIndex + " > " + columnList.size());
        }

        Object targetColumn;
        List targetColumnRowList;
        targetColumn = columnList.get(colIndex - 1);
        targetColumnRowList = targetColumn.getClass().isArray() ? Arrays.asList((Object[]) targetColumn) : (List) targetColumn;

        int iRow = -1;
        Object firstColumn;
        List firstColumnRowList;
        firstColumn = columnList.get(0);
        firstColumnRowList = firstColumn.getClass().isArray() ? Arrays.asList((Object[]) firstColumn) : (List) firstColumn;

        Object item;
        for (int i = 0; i < firstColumnRowList.size(); i++) {
            item = firstColumnRowList.get(i);
            if (item != null) {
                if (lookup_value instanceof String) {
                    if (lookup_value.toString().equalsIgnoreCase(item.toString())) {
                        iRow = i;
                        break;
                    }
                } else if (item.equals(lookup_value)) {
                    iRow = i;
                    break;
                }
            }
        }
        if (iRow < 0) {
            if (approximate) {

                // approximate match: largest key not above lookup_value
                boolean numeric = lookup_value instanceof Number;
                // Approximate mode takes the row with the largest key not above lookup_value.
                // Numeric keys are parsed with Double.parseDouble and text keys are compared
                // ignoring case; the first such row wins ties, and with no candidate the result is
                // null.
                double lookupValue = numeric ? ((Number) lookup_value).doubleValue() : 0;
                Double highestKeyValue = null;
                String key;
                String highestKey = null;
                for (int i = 0; i < firstColumnRowList.size(); i++) {
                    if (firstColumnRowList.get(i) == null) {
                        continue;
                    }
                    key = firstColumnRowList.get(i).toString();
                    if (numeric) {
                        double keyValue = StringHelper.isNullOrEmpty(key) ? 0 : Double.parseDouble(key);
                        if (keyValue <= lookupValue) {
                            if (highestKeyValue == null || highestKeyValue < keyValue) {
                                highestKeyValue = keyValue;
                                iRow = i;
                            }
                        }
                    } else {
                        if (key.compareToIgnoreCase(lookup_value.toString()) <= 0) {
                            if (iRow < 0 || highestKey.compareToIgnoreCase(key) < 0) {
                                highestKey = key;
                                iRow = i;
                            }
                        }
                    }
                }
                if (iRow < 0) {
                    return null;
                }
            } else {
                throw new ExcelNoValueException("VLOOKUP: could not find row header matching lookup_value '" + lookup_value + "'");
            }
        }
        if (iRow >= targetColumnRowList.size()) {
            return null;
        }

        return targetColumnRowList.get(iRow);
    }

    // macro functions

    public static class _XLFN {

        /**
         * Qualified calls such as _XLFN.IFERROR, ERROR.TYPE, ARRANGE.ALL and COLUMN.WIDTH resolve
         * to these nested classes; each throws UnsupportedOperationException, as do ARGUMENT,
         * RESULT and RETURN.
         */
        public static Object IFERROR(Object a, Object b) {
            throw new UnsupportedOperationException();
        }
    }

    public static class ERROR {

        public static int TYPE(Object o) {
            throw new UnsupportedOperationException();
        }
    }

    public static Boolean ARGUMENT(String name, Object... args) {
        throw new UnsupportedOperationException("unsupported Excel 4 macro function");
    }

    public static Boolean RESULT(int... type) {
        throw new UnsupportedOperationException("unsupported Excel 4 macro function");
    }

    public static Boolean RETURN(Object... args) {
        throw new UnsupportedOperationException("unsupported Excel 4 macro function");
    }

    public static class ARRANGE {

        public static int ALL(Object... o) {
            throw new UnsupportedOperationException("unsupported Excel 4 macro function");
        }
    }

    public static class COLUMN {

        public static int WIDTH(Object... o) {
            throw new UnsupportedOperationException("unsupported Excel 4 macro function");
        }
    }
}
