package org.bradetia.component.formula.compiler;

import java.io.File;
import java.io.IOException;
import java.util.Map;
import java.util.Set;

public interface ExcelComponent {
    Object getNamedCellValue(final String p0);
    
    void add(final ExcelColumn p0);
    
    boolean isRecalculating();
    
    void saveToCSV(final File p0) throws IOException;
    
    Set<String> getModifiedCellNames();
    
    boolean enter(final ExcelCell p0);
    
    Map<String, Object> getAllNamedValues();
    
    ExcelException error(final String p0, final Throwable p1);
    
    ExcelCell getNamedCell(final String p0);
    
    void leave(final ExcelCell p0);
    
    String getSheetName();
    
    void resetError(final String p0);
    
    boolean isModified();
    
    boolean epsEq(final Object p0, final Object p1);
    
    boolean epsEqArray(final Object[] p0, final Object[] p1);
    
    boolean hasVisited(final String p0);
    
    ExcelCell get(final String p0);
    
    void add(final ExcelCell p0);
    
    boolean hasError(final String p0);
    
    void recalculate();
    
    void setNamedCellValue(final String p0, final Object p1);
}
