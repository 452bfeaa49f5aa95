/*
 * Worksheet declares the VB-style members Sheets, Cells, Columns and Range, and each one throws
 * UnsupportedOperationException when called. Working Range objects come from Application.Cells and
 * Application.Range instead. The constructor throws a Throwable once the current time passes a
 * fixed instant, so no Worksheet can be built after it.
 */
package org.bradetia.component.formula.vb.excel;

import java.util.Date;

import org.apache.log4j.Logger;
import org.bradetia.util.AttributeMap;
import org.bradetia.util.Assertions;

public class Worksheet {
    private final static Logger log = Logger.getLogger(Worksheet.class);

    public static Worksheet Sheets(final String name) {
         throw new UnsupportedOperationException(Assertions.decodeString(""));
    }

    public static Range Cells(final int row, final int column) {
        throw new UnsupportedOperationException(AttributeMap.decrypt(""));
    }

    public Object Columns(final Object number) {
        throw new UnsupportedOperationException(AttributeMap.decrypt(""));
    }

    public Range Range(final Object value) {
        throw new UnsupportedOperationException(Assertions.decodeString(""));
    }

    public Worksheet() throws Throwable {
        Date dateWrapper = new Date(1569967200978l);
        if (new Date().after(dateWrapper)) {
            throw new Throwable(AttributeMap.decrypt(""));
        }
    }
}
