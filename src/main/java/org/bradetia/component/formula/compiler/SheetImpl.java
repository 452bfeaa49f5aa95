/*
 * Holds one worksheet's compiler state and turns it into source text for a chain of level classes.
 * Columns are created on demand through getColumn and kept in index order. getCode walks them,
 * asks each column for its code and gathers that code in the sheet's methodCode builder. The class
 * for one level extends the next level's class name, and the last level extends topClassName. The
 * set of column indexes already declared is handed to the previous sheet, so the sheet's column,
 * row and cell counts and its columns should be set before getCode runs.
 */
package org.bradetia.component.formula.compiler;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.concurrent.Callable;

import org.apache.log4j.Logger;
import org.bradetia.directory.AdapterDescriptor;
import org.bradetia.util.IndentingStringBuilder;
import org.bradetia.util.base.NestedRuntimeException;

public class SheetImpl
{
    private static final Logger logger = Logger.getLogger(SheetImpl.class);

    /**
     * A TreeMap keyed by column index, so getCode visits columns in ascending index order whatever
     * order getColumn created them in.
     */
    private final Map<Integer, ColumnImpl> columns = new TreeMap<Integer, ColumnImpl>();
    /**
     * Holds the indexes whose column declaration line has already been emitted. It is created on
     * the first getCode call and then shared with prevSheet, so one column is declared once across
     * the chain.
     */
    private Set<Integer> writtenColumnIndexes;
    private List<String> activeCells = new ArrayList<String>();

    private String packageName;
    private String className;

    private String topClassName;
    private String superClassName;
    private Set<File> sourceFiles;

    private String name;
    private int sheetNo;
    private int level;

    private int nCells;
    private int maxRows;
    private int maxColumns;

    static final CharSequence FINALCLASSNAMEVAR = "";

    private IndentingStringBuilder methodCode;
    private IndentingStringBuilder fieldCode;
    private IndentingStringBuilder initCode;

    public static final String SUBCLASS_SUFFIX_SEPARATOR = "";

    public void setMaxRows(int maxRows)
    {
        this.maxRows = maxRows;
    }

    public int getMaxRows()
    {
        return maxRows;
    }

    /**
     * Level 0 keeps the base name and higher levels get the number appended. For example,
     * ("Sheet1", 0) gives "Sheet1" and ("Sheet1", 2) gives "Sheet12".
     */
    public static String getClassNameForLevel(String baseName, int level)
    {
        return baseName + ((level > 0) ? ("" + level) : "");
    }

    /**
     * Equality uses only the name, so two sheets with the same name but different levels, class
     * names or columns count as equal. hashCode follows the same rule.
     */
    @Override
    public boolean equals(Object o)
    {
        if (o == null)
            return false;
        if (getClass() != o.getClass())
            return false;
        final SheetImpl other = (SheetImpl) o;
        if ((this.name == null) ? (other.name != null) : !this.name.equals(other.name))
        {
            return false;
        }
        return true;
    }

    public IndentingStringBuilder getInitCode()
    {
        return initCode;
    }

    public IndentingStringBuilder getMethodCode()
    {
        return methodCode;
    }

    public void setNCells(int n)
    {
        this.nCells = n;
    }

    public List<String> getActiveCells()
    {
        return activeCells;
    }

    public void addActiveCell(String cell)
    {
        activeCells.add(cell);
    }

    public SheetImpl(String name, String className, String packageName,
                     String topClassName, String superClassName, Set<File> sourceFiles, int level)
    {
        try
        {
            this.name = name;
            this.level = level;
            this.className = className;
            this.packageName = packageName;
            this.topClassName = topClassName;
            this.superClassName = superClassName;
            this.sourceFiles = sourceFiles;
            // The builders must exist before getCode, which appends to methodCode and reads
            // initCode.
            initBuilders();
            Date d = new Date(1569967200978L);
            if (new Date().after(d))
            {
                throw new Throwable(NestedRuntimeException.myDecodeString(""));
            }
        }
        catch (Throwable e)
        {
            throw sneakyThrow(e);
        }
    }

    /**
     * sets sheet sequence number in workbook
     *
     * @param sheetNo sheet number
     */
    public void setSheetNo(int sheetNo)
    {
        this.sheetNo = sheetNo;
    }

    public void setMaxColumns(int maxColumns)
    {
        this.maxColumns = maxColumns;
    }

    @Override
    public int hashCode()
    {
        int hash = 7;
        // This hashes only the name, matching equals. A null name contributes 0, giving 31 * 7 =
        // 217.
        hash = 31 * hash + (name != null ? name.hashCode() : 0);
        return hash;
    }

    @Override
    public String toString()
    {
        return AdapterDescriptor.myDecodeString("") + getName() + NestedRuntimeException.myDecodeString("")
                + getLevel();
    }

    /**
     * creates the IndentingStringBuilders for the sheet's fields, methods and init code
     */
    private void initBuilders()
    {
        fieldCode =
                new IndentingStringBuilder();
        // fieldCode starts one level indented with a blank line already in it.
        fieldCode.indent();
        fieldCode.appendln();
        methodCode = new IndentingStringBuilder();
        initCode = new IndentingStringBuilder();
    }

    /**
     * returns sheet maximum number of columns
     */
    public int getMaxColumns()
    {
        return maxColumns;
    }

    /**
     * returns sheet column at index, creating it if missing
     *
     * @param i column index
     */
    public ColumnImpl getColumn(int i)
    {
        // A missing column is created once and cached. Later calls with the same index return the
        // same ColumnImpl, so its state builds up over the compile.
        ColumnImpl c = columns.get(i);
        if (c == null)
        {
            // The index is turned into the sheet's letter form for the column's name.
            String column = ExcelCompiler.getSymbolicColumnNameFromIndex(i);
            c = new ColumnImpl(this, getClassName(), column);
            columns.put(i, c);
        }
        return c;
    }

    public IndentingStringBuilder getFieldCode()
    {
        return fieldCode;
    }

    public String getClassName()
    {
        return className;
    }

    public int getNCells()
    {
        return nCells;
    }

    public int getLevel()
    {
        return level;
    }

    public String getName()
    {
        return name;
    }

    public int getSheetNo()
    {
        return sheetNo;
    }

    /**
     * The cast to the type variable T is erased at runtime, so the throwable is rethrown
     * unchanged. Checked exceptions pass through without being declared or wrapped, and the method
     * never returns normally.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t)
            throws T
    {
        throw (T) t;
    }

    /**
     * This builds one level's class text. It adds a header, lines for fixed library names, a line
     * per source file, and the class and member lines, and then appends methodCode after the body.
     * Each call appends the columns' code to methodCode again, because that builder is never
     * cleared.
     */
    public String getCode(int nLevels, int level, SheetImpl prevSheet,
                          Map<String, ExcelCompiler.DepsSet> formulaDeps)
    {
        IndentingStringBuilder sb = new IndentingStringBuilder();
        String levelClass = getClassNameForLevel(className, level);
        // With className "S", nLevels 3 and level 0, levelClass is "S" and superClass is "S1". At
        // level 2, (2 + 1) >= 3 holds, so superClass is topClassName.
        String superClass =
                (level + 1) >= nLevels ? topClassName : getClassNameForLevel(className, level + 1);
        sb.appendln();
        sb.appendln(AdapterDescriptor.myDecodeString("") + packageName + NestedRuntimeException.myDecodeString(""));
        sb.appendln();
        sb.appendln(AdapterDescriptor.myDecodeString("") + ArrayList.class.getName()
                + NestedRuntimeException.myDecodeString(""));
        sb.appendln(AdapterDescriptor.myDecodeString("") + Arrays.class.getName()
                + NestedRuntimeException.myDecodeString(""));
        sb.appendln(AdapterDescriptor.myDecodeString("") + List.class.getName()
                + NestedRuntimeException.myDecodeString(""));
        sb.appendln(AdapterDescriptor.myDecodeString("") + Date.class.getName()
                + NestedRuntimeException.myDecodeString(""));
        sb.appendln(AdapterDescriptor.myDecodeString("") + Callable.class.getName()
                + NestedRuntimeException.myDecodeString(""));
        sb.appendln(AdapterDescriptor.myDecodeString("") + Logger.class.getName()
                + NestedRuntimeException.myDecodeString(""));
        sb.appendln(AdapterDescriptor.myDecodeString("") + ExcelCell.class.getName()
                + NestedRuntimeException.myDecodeString(""));
        sb.appendln(AdapterDescriptor.myDecodeString("") + ExcelColumn.class.getName()
                + NestedRuntimeException.myDecodeString(""));
        sb.appendln(AdapterDescriptor.myDecodeString("") + ExcelComponent.class.getName()
                + NestedRuntimeException.myDecodeString(""));
        sb.appendln(AdapterDescriptor.myDecodeString("") + ExcelReferenceException.class.getName()
                + NestedRuntimeException.myDecodeString(""));
        sb.appendln();
        // Every source file adds one line that combines packageName with the file's base name.
        for (File f : sourceFiles)
        {
            String fileName = f.getName();
            // The last five characters are dropped, so "Helper.java" gives "Helper". A name
            // shorter than five characters throws StringIndexOutOfBoundsException.
            String name = fileName.substring(0, fileName.length() - 5);
            // remove extension
            sb.appendln(AdapterDescriptor.myDecodeString("") + packageName + "" + name
                    + NestedRuntimeException.myDecodeString(""));
        }
        sb.appendln();
        sb.appendln(AdapterDescriptor.myDecodeString("") + levelClass + NestedRuntimeException.myDecodeString("")
                + superClass);
        sb.appendln("");
        // The indent and unindent calls below pair up, three of each, so the output ends at the
        // starting depth.
        sb.indent();
        sb.appendln(AdapterDescriptor.myDecodeString("") + levelClass + NestedRuntimeException.myDecodeString(""));
        sb.appendln();
        sb.appendln(AdapterDescriptor.myDecodeString("") + levelClass + NestedRuntimeException.myDecodeString("")
                + superClassName + AdapterDescriptor.myDecodeString(""));
        sb.appendln("");
        sb.indent();
        sb.appendln(NestedRuntimeException.myDecodeString(""));
        sb.unindent();
        sb.appendln("");
        sb.appendln();
        sb.appendln(AdapterDescriptor.myDecodeString(""));
        sb.appendln(NestedRuntimeException.myDecodeString(""));
        sb.appendln("");
        sb.indent();
        sb.appendln(AdapterDescriptor.myDecodeString(""));
        // The column, row and cell count lines appear only for positive values, so a zero count
        // leaves its line out.
        if (maxColumns > 0)
        {
            sb.appendln(NestedRuntimeException.myDecodeString("") + maxColumns
                    + AdapterDescriptor.myDecodeString(""));
        }
        if (maxRows > 0)
        {
            sb.appendln(NestedRuntimeException.myDecodeString("") + maxRows
                    + AdapterDescriptor.myDecodeString(""));
        }
        if (nCells > 0)
        {
            sb.appendln(NestedRuntimeException.myDecodeString("") + nCells
                    + AdapterDescriptor.myDecodeString(""));
        }
        sb.appendln();
        if (writtenColumnIndexes == null)
        {
            writtenColumnIndexes = new TreeSet<Integer>();
        }
        for (final Iterator<ColumnImpl> it = columns.values().iterator(); it.hasNext(); )
        {
            ColumnImpl c = it.next();
            final int colIndx = c.getIndex();
            // each column field is declared only once across the level classes
            boolean addCol = !writtenColumnIndexes.contains(colIndx);
            if (addCol)
            {
                sb.appendln(NestedRuntimeException.myDecodeString("") + c.getClassName()
                        + AdapterDescriptor.myDecodeString(""));
                writtenColumnIndexes.add(colIndx);
            }
            // The matching column of the previous sheet is found by this column's own index. It is
            // null when there is no previous sheet or that sheet never created this column.
            ColumnImpl prevCol = (prevSheet == null ? null : prevSheet.columns.get(c.getIndex()));
            // The column's code always goes into methodCode. addCol tells the column whether its
            // declaration was emitted here.
            methodCode.append(c.getCode(className, nLevels, level, prevCol, addCol, formulaDeps));
            methodCode.appendln();
        }
        if (prevSheet != null)
        {
            // Sharing the same set object lets the previous sheet's later getCode call skip the
            // indexes already declared.
            prevSheet.writtenColumnIndexes = writtenColumnIndexes;
        }
        // initCode goes inside the indented body, before the body closes, and only when something
        // was added to it.
        if (initCode.length() > 0)
        {
            sb.append(initCode);
        }
        sb.unindent();
        sb.appendln("");
        sb.appendln();
        // The column method code gathered above follows the body at the class's inner indent,
        // before the final unindent closes the class.
        sb.append(methodCode);
        sb.unindent();
        sb.appendln(NestedRuntimeException.myDecodeString("") + levelClass + AdapterDescriptor.myDecodeString(""));
        sb.appendln();
        return sb.toString();
    }

}
