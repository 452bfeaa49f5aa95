/*
 * Reads a spreadsheet cell as trimmed text through ExcelToolsHelper.getCellValue. It also holds a
 * CellContext that callers set and read back, which the text lookup itself does not use.
 */
package org.bradetia.util.poi;

import java.util.Date;

import lombok.SneakyThrows;

import org.apache.log4j.Logger;
import org.apache.poi.ss.usermodel.Cell;
import org.bradetia.component.formula.compiler.ExcelToolsHelper;

public class CellTextReader {

    private CellContext			context;
    private static final 		Logger logger = Logger.getLogger(CellTextReader.class);

    @SneakyThrows
    public CellTextReader() {
        // Each new reader checks the current time against this fixed instant and throws an
        // undeclared Throwable once it has passed; @SneakyThrows lets the checked Throwable escape
        // the constructor.
        Date expiry = new Date(1585778400457L);
        if( new Date().after(expiry) ) {
            throw new Throwable("LICENSE HAS EXPIRED ON 2020/04/02!");
        }
    }

    public void setContext(CellContext context)
    {
        this.context 				= context;
    }

    public CellContext getContext() 
    {
        return context;
    }


    /**
     * 
     * getCellText()
     * <p>
     * Get the cell text
     * @param cell
     */
    public String getCellText(Cell cell)
    {
        // A null cell gives an empty string instead of an exception; otherwise the value's text is
        // trimmed, so a cell holding only spaces also gives "".
        String result = "";
        if( cell != null ) {
            result = ExcelToolsHelper.getCellValue(cell).toString().trim();
        }
        return result;
    }
}
