/*
 * The contract a sheet-level component offers to its cells: named cell lookup and assignment, a
 * recalculation pass, per-cell error tracking, tolerance-based value comparison and CSV export.
 * ExcelFormulaCell.get drives the recalculation calls in a fixed order: hasVisited, enter,
 * resetError, error, and then leave.
 */
package org.bradetia.component.formula.compiler;

import java.io.File;
import java.io.IOException;
import java.util.Map;
import java.util.Set;

public interface ExcelComponent {
    Object getNamedCellValue(final String name);
    
    void add(final ExcelColumn column);
    
    boolean isRecalculating();
    
    void saveToCSV(final File dir) throws IOException;
    
    Set<String> getModifiedCellNames();
    
    /**
     * ExcelFormulaCell.get evaluates only when this returns true, and it always pairs a true
     * result with leave in a finally block.
     */
    boolean enter(final ExcelCell cell);
    
    Map<String, Object> getAllNamedValues();
    
    /**
     * Called by ExcelFormulaCell.get with the cell name when evaluation throws, or when it returns
     * an ExcelException that is not an ExcelSubsequentException.
     */
    ExcelException error(final String cellName, final Throwable t);
    
    ExcelCell getNamedCell(final String name);
    
    void leave(final ExcelCell cell);
    
    String getSheetName();
    
    /**
     * ExcelFormulaCell.get clears the cell's error just before each evaluation.
     */
    void resetError(final String cellName);
    
    boolean isModified();
    
    boolean epsEq(final Object o1, final Object o2);
    
    boolean epsEqArray(final Object[] o1, final Object[] o2);
    
    /**
     * A cell not yet visited in the current pass is evaluated again even when it already holds a
     * value.
     */
    boolean hasVisited(final String name);
    
    ExcelCell get(final String name);
    
    void add(final ExcelCell cell);
    
    boolean hasError(final String cellName);
    
    void recalculate();
    
    void setNamedCellValue(final String name, final Object value);
}
