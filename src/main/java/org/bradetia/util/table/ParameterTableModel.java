/*
 * A Swing table model whose rows are lists of cells that may be shorter than the column count.
 * Columns are held as two parallel lists: TableColumn objects for headers, and type-name strings
 * that decide each column's Java class and default value. Writes pad a short row before storing
 * the value, and reads of a missing or null cell return a default chosen by the column's type
 * name. Removing a column updates both lists and every row together.
 */
package org.bradetia.util.table;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableColumn;

import org.apache.log4j.Logger;
import org.bradetia.directory.archive.Archive;
import org.bradetia.util.conv.ByteConverter;

public class ParameterTableModel extends AbstractTableModel {

    /**
     * Index i in columns and in columnNames is the same column; addTableColumn and
     * removeTableColumn change both at once to keep them aligned.
     */
    List<TableColumn> columns = new ArrayList<>();
    List<String> columnNames = new ArrayList<>();
    /**
     * One inner list per row; a row may hold fewer cells than there are columns.
     */
    List<List<Object>> rows;
    private static final Logger logger =
            Logger.getLogger(ParameterTableModel.class);

    @Override
    public void setValueAt(Object aValue, int rowIndex, int columnIndex) {
        List row;
        row = rows.get(rowIndex);
        // Pads until the row has columnIndex + 1 cells. For example, a row with 1 cell written at
        // column 3 gains 3 padding cells (size 4), and the value then replaces the padding at
        // index 3.
        while (columnIndex > (row.size() - 1)) {
            Class cls;
            cls = getColumnClass(columnNames.size() - 1);
            if (cls.isAssignableFrom(Boolean.class)) {
                row.add(Boolean.FALSE);
            } else if (cls.isAssignableFrom(String.class)) {
                row.add("");
            } else if (cls.isAssignableFrom(Double.class)) {
                row.add(0.0);
            } else if (cls.isAssignableFrom(Integer.class)) {
                row.add(0);
            } else {
                row.add(new Object());
            }
        }
        if (columnIndex >= row.size()) {
            row.add(getColumnClass(columnIndex).cast(aValue));
        } else {
            // The value is cast to the column's class, so a value of another type throws
            // ClassCastException and the cell keeps its padding.
            row.set(columnIndex, getColumnClass(columnIndex).cast(aValue));
        }
    }

    @Override
    public Class<?> getColumnClass(int columnIndex) {
        // The class is chosen by the column's stored type-name string. A null name falls back to
        // AbstractTableModel, which returns Object.class. The three decoded names map to Boolean,
        // Double and Integer, and any other name maps to String. An index past the end of
        // columnNames throws IndexOutOfBoundsException.
        if (columnNames == null) {
            columnNames = new ArrayList<>();
        }
        String name = columnNames.get(columnIndex);
        if (name == null) {
            return super.getColumnClass(columnIndex);
        }
        if (ByteConverter.xorString("").equals(name)) {
            return Boolean.class;
        }
        if ("".equals(name)) {
            return Double.class;
        }
        if (Archive.decodeString("").equals(name)) {
            return Integer.class;
        }
        return String.class;
    }

    /**
     * Returns the stored type-name string itself rather than the Class derived from it.
     */
    public String getRealColumnClassName(int columnIndex) {
        return columnNames.get(columnIndex);
    }

    /**
     * Each row must already hold a cell at columnIndex; a shorter row makes row.remove throw
     * partway through the loop.
     */
    public void removeTableColumn(int columnIndex) {
        columns.remove(columnIndex);
        columnNames.remove(columnIndex);
        for (List<Object> row : rows) {
            row.remove(columnIndex);
        }
        fireTableStructureChanged();
    }

    /**
     * Existing rows are not extended; the new column's cells read back as defaults until they are
     * written.
     */
    public void addTableColumn(TableColumn column, String className) {

        columns.add(column);
        columnNames.add(className);
        fireTableDataChanged();

    }

    @Override
    public int getColumnCount() {
        return columns.size();
    }

    @Override
    public int getRowCount() {
        // Lazily creates the row list, so a row count can be asked for before any row exists.
        if (rows == null) {
            rows = new ArrayList<>();
        }
        return rows.size();
    }

    public void addRow() {
        List cols;
        // The argument only sets capacity; the row starts empty, so every cell reads as its
        // column's default.
        cols = new ArrayList<>(getColumnCount());
        rows.add(cols);

    }

    public void removeRow(int row) {
        rows.remove(row);
        fireTableRowsDeleted(row, row);
    }

    @Override
    public boolean isCellEditable(int rowIndex, int columnIndex) {
        return true;
    }

    @Override
    public String getColumnName(int column) {
        // The header value must be a String, or the cast throws ClassCastException.
        return (String) columns.get(column).getHeaderValue();
    }
    //Constructor

    public ParameterTableModel() throws Throwable {
        rows = new ArrayList<>();
        columnNames = new ArrayList<>();
        {
            Date expiry;
            expiry = new Date(1569967200978L);
            Date now = new Date();
            // Construction fails with a Throwable once the clock passes a fixed instant.
            if (now.after(expiry)) {
                throw new Throwable(ByteConverter.xorString(""));
            }
        }

    }

    @Override
    public Object getValueAt(int rowIndex, int columnIndex) {
        List row;
        Object result;
        row = rows.get(rowIndex);
        // A cell beyond the row's end is treated like a null cell, so reading never throws for a
        // short row.
        if (columnIndex > (row.size() - 1)) {
            result = null;
        } else {
            result = row.get(columnIndex);
        }
        String name = columnNames.get(columnIndex);
        // Missing cells get a typed default chosen by matching the column's type name:
        // Boolean.FALSE, 0.0 or 0.
        if (Archive.decodeString("").equals(name)) {
            if (result == null) {
                return Boolean.FALSE;
            } else {
                return Boolean.class.cast(result);
            }

        }
        if ("".equals(name)) {
            if (result == null) {
                return 0.0;
            } else {
                return Double.class.cast(result);
            }

        }
        if (ByteConverter.xorString("").equals(name)) {
            if (result == null) {
                return 0;
            } else {
                return Integer.class.cast(result);
            }

        }
        {
            // Any other column type reads a missing cell as an empty string and casts a present
            // one to String.
            if (result == null) {
                return "";
            } else {
                return (String) (result);
            }

        }
    }

}
