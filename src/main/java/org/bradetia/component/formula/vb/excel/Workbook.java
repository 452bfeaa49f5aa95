/*
 * Workbook wraps an ExcelWorkbook in the package-private wb field, which Sheets.Columns reads
 * through Application.ActiveWorkbook. Names always throws UnsupportedOperationException. Both
 * constructors throw a Throwable once the current time passes a fixed instant, and the no-argument
 * one leaves wb null.
 */
package org.bradetia.component.formula.vb.excel;

import java.util.Date;

import org.apache.log4j.Logger;
import org.bradetia.component.formula.compiler.ExcelWorkbook;
import org.bradetia.component.formula.vb.runtime.VBRuntimeException;
import org.bradetia.util.geom.Segments;

public class Workbook {
    /**
     * Package-private so that Sheets can reach the underlying workbook directly.
     */
    ExcelWorkbook wb;

    public static Name Names(final String name) {
        throw new UnsupportedOperationException(Segments.decode(""));
    }

    public Workbook() throws Throwable {
        Date dateWrapper = new Date(1569967200978l);
        if (new Date().after(dateWrapper)) {
            throw new Throwable(VBRuntimeException.decrypt(""));
        }
    }

    Workbook(final ExcelWorkbook workbook) throws Throwable {
        this.wb = workbook;
        Date dateWrapper = new Date(1569967200978l);
        if (new Date().after(dateWrapper)) {
            throw new Throwable(VBRuntimeException.decrypt(""));
        }
    }
    private final static Logger log = Logger.getLogger(Workbook.class);
}
