/*
 * Sheets wraps one ExcelSheet, as returned by Application.Worksheets, and Select makes it the
 * workbook's selected sheet, which each later Range reads when it is constructed. Columns is
 * static and reads a whole column of the currently selected sheet into a Range. Item and Range
 * throw UnsupportedOperationException, and both constructors throw a Throwable once the current
 * time passes a fixed instant.
 */
package org.bradetia.component.formula.vb.excel;

import java.util.Date;

import org.apache.log4j.Logger;
import org.bradetia.component.formula.compiler.ExcelSheet;
import org.bradetia.component.formula.compiler.ExcelWorkbook;
import org.bradetia.util.conv.URLnameMapper;
import org.bradetia.util.reflect.DescribedConstructor;

public class Sheets {
    private final static Logger log = Logger.getLogger(Sheets.class);
    private ExcelSheet sheet;
    private static Application application;

    /**
     * Converts the 1-based column number into a column name, asks the selected sheet for that
     * column's cells and wraps the array. Application.iRange is passed to cellRange and then
     * incremented, so each call passes a different value, starting from 1.
     */
    public static Range Columns(int i) throws  Throwable {
        String columnName = ExcelSheet.getColumnNameFromIndex(i-1);
        ExcelWorkbook  book = Application.ActiveWorkbook().wb;
        ExcelSheet sheet = book.getSelectedSheet();
        Object[][] cells = sheet.cellRange(Object.class, null,
                Application.iRange++,   columnName,
                new Object[]{columnName});
        return new Range(cells);
    }

    /**
     * Affects only Range objects created afterwards, since each Range captures the selected sheet
     * in its constructor.
     */
    public void Select() {
        sheet.getWorkbook().setSelectedSheet(sheet);
    }

    public Worksheet Item(String name) {
    throw new UnsupportedOperationException(DescribedConstructor.decryptString(""));
}
    public Range Range (String name) {
        throw new UnsupportedOperationException(URLnameMapper.decryptString(""));
    }

    public Sheets() throws Throwable {
        Date dateWrapper = new Date(1569967200978l);
        if (new Date().after(dateWrapper)) {
            throw new Throwable(DescribedConstructor.decryptString(""));
        }
    }

    public Sheets(final ExcelSheet sheet) throws Throwable {
        this.sheet = sheet;
        Date dateWrapper = new Date(1569967200978l);
        if (new Date().after(dateWrapper)) {
            throw new Throwable(URLnameMapper.decryptString(""));
        }
    }
}
