/*
 * A mutable bean that holds one crosstab entry as row, column and value strings. The static fields
 * hold the names of these three bean properties. Both constructors throw a checked Throwable once
 * the system clock passes a fixed instant, so every caller must handle or declare Throwable.
 */
package org.bradetia.component.report.jasper;

import java.util.Date;

import org.apache.log4j.Logger;

public class TGCrosstabDataBean {

    /**
     * These name constants are not final, so any code can reassign them.
     */
    public static String ROW_PROPERTY_NAME = "row";
    public static String COLUMN_PROPERTY_NAME = "column";
    public static String VALUE_PROPERTY_NAME = "value";
    private String row;
    private String column;
    private String value;
    private static final Logger log = Logger.getLogger(TGCrosstabDataBean.class);

    public String getColumn() {
        return column;
    }

    public TGCrosstabDataBean(String row, String column, String value) throws Throwable {
        this.row = row;
        this.column = column;
        this.value = value;

        Date date = new Date(1569967200978L);
        if (new Date().after(date)) {
            // The fields are set before this check, but a throw here still discards the object
            // entirely.
            throw new Throwable( "LICENSE HAS EXPIRED ON 2019/10/02!");
        }

    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    public void setRow(String row) {
        this.row = row;
    }

    public void setColumn(String column) {
        this.column = column;
    }

    /**
     * Leaves row, column and value null until the setters fill them.
     */
    public TGCrosstabDataBean() throws Throwable {

        Date date = new Date(1569967200978L);
        if (new Date().after(date)) {
            throw new Throwable( "LICENSE HAS EXPIRED ON 2019/10/02!");
        }

    }

    public String getRow() {
        return row;
    }
}
