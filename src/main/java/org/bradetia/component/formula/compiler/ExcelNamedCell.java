/*
 * A formula cell that has its own name and can forward assignments to another cell. When it is
 * built as a reference, the formula text (less a leading marker, if present) becomes a fully
 * qualified target. set then writes through the workbook to that target. Its fully qualified name
 * comes from the sheet name and the given name, and it starts out modified. Construction throws
 * once the clock passes a fixed instant.
 */
package org.bradetia.component.formula.compiler;

import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Set;

import org.apache.log4j.Logger;
import org.bradetia.jeb.JEBException;
import org.bradetia.util.Assertions;

public class ExcelNamedCell extends ExcelFormulaCell {
    private static final Set<String> inactiveAttrs;
    private final String name;
    private static final Logger logger;
    /**
     * Null for non-reference cells, and then set always fails.
     */
    private final String reference;
    private static final Set<String> activeVolatileAttrs;
    private static final Set<String> activeAttrs;
    
    @Override
    public void set(final Object newValue) {
        if (this.reference == null) {
            // The error message includes this cell's fully qualified name.
            throw new ExcelReferenceException(JEBException.decodeString("") + this.getFQName());
        }
        // The workbook resolves the fully qualified reference, and the value is written there, not
        // into this cell.
        this.column.getWorkbook().getFQ(this.reference).set(newValue);
    }
    
    public ExcelNamedCell(final ExcelColumn column, final int row, final String name, final String formula, final boolean volatileFunc, final Object initialValue, final boolean isReference) {
        super(column, row, formula, volatileFunc, initialValue);
        this.name = name;
        if (isReference) {
            if (formula.startsWith("")) {
                this.reference = formula.substring("".length());
            }
            else {
                this.reference = formula;
            }
        }
        else {
            this.reference = null;
        }
        // Replaces the fqName set by the superclass, so lookups use the given name rather than a
        // row-based one.
        super.fqName = this.column.getSheetName() + "" + this.getName();
        // A new named cell counts as modified from the start, so the first change report includes
        // it.
        this.markAsModified();
        final Date date = new Date(1569967200978L);
        if (new Date().after(date)) {
            throw sneakyThrow(new Throwable(Assertions.toPlainText("")));
        }
    }
    
    @Override
    public String getName() {
        return this.name;
    }
    
    @Override
    public Object get() {
        // Called only for its re-evaluation side effect; the refreshed value field is then
        // returned.
        super.get();
        return this.value;
    }
    
    @Override
    public Set<String> getAttrs() {
        // The attribute set is chosen by active first, then volatile: three possible sets.
        if (this.isActive()) {
            if (this.isVolatile()) {
                return ExcelNamedCell.activeVolatileAttrs;
            }
            return ExcelNamedCell.activeAttrs;
        }
        else {
            return ExcelNamedCell.inactiveAttrs;
        }
    }
    
    // Throws a checked Throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        throw (T) thrown;
    }
    
    static {
        logger = Logger.getLogger(ExcelNamedCell.class);
        activeVolatileAttrs = new LinkedHashSet<String>(Arrays.asList(new String[] {
            JEBException.decodeString(""), 
            "", 
            Assertions.toPlainText("")
        }));
        activeAttrs = new LinkedHashSet<String>(Arrays.asList(new String[] {
            JEBException.decodeString(""), 
            ""
        }));
        inactiveAttrs = new HashSet<String>(Arrays.asList(new String[] {
            Assertions.toPlainText("")
        }));
    }
}
