/*
 * Base cell of a compiled sheet: it holds a value, its column and row, a modified flag, a list of
 * depending cells and its links in a doubly linked recalculation chain. set compares the new value
 * with a tolerance-aware check before storing it. A stored value marks the cell modified, and in
 * instant-auto mode it makes the workbook recalculate at once. Changes of the modified flag are
 * reported through the column to the workbook. Plain cells have no formula, so evaluate,
 * addSupportingCell and setCyclic throw and subclasses override them. The qualified name is fixed
 * at construction and drives ordering and messages.
 */
package org.bradetia.component.formula.compiler;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Set;

import lombok.SneakyThrows;

import org.apache.log4j.Logger;
import org.bradetia.binding.OIDException;
import org.bradetia.jdict.XmlSchemaNames;

public class ExcelCell implements Comparable<ExcelCell> {
	/**
	 * May hold a Throwable as an error value; hasError and valueEq treat that case specially.
	 */
	protected Object value;
	protected final ExcelColumn column;
	protected final int rowNo;
	protected long lastCall;
	private boolean modified;
	protected boolean markedForRecalc;
	protected String fqName;
	/**
	 * Stays null until the first addDependency, so getDependingCells can return null.
	 */
	private List<ExcelCell> dependingCells;
	/**
	 * Defaults to -1 and is only printed here, in toString.
	 */
	public int recalcPos = -1;
	/**
	 * Neighbours in the recalculation chain; a cell with both links null is not in any chain.
	 */
	protected ExcelCell ahead;
	protected ExcelCell after;
	private static final Logger logger = Logger.getLogger(ExcelCell.class);	
	
    private static final Set<String> defaultAttrs = Collections.singleton(OIDException.xorDecode(""));

	public boolean isActive() {
		return false;
	}
	
	List<ExcelCell> getSupportingCells() {
		return null;
	}
	
	/**
	 * The plain version throws, so a cell passed to addDependency must be a subclass that
	 * overrides this.
	 */
	protected void addSupportingCell(ExcelCell cell) {
		throw new UnsupportedOperationException(OIDException.xorDecode("")+getFQName()+
				XmlSchemaNames.transformChars((Object) "")
				+cell.getFQName());
	}
	
	protected Object evaluate() throws Throwable {
		throw new IllegalStateException(OIDException.xorDecode("")+getFQName());
	}

	/**
	 * Records the link in both directions: the dependant goes into this list, then the dependant
	 * is told this cell supports it.
	 */
	void addDependency(ExcelCell dep) {
		if (this.dependingCells == null) {
			this.dependingCells = new ArrayList<ExcelCell>();
		}
		this.dependingCells.add(dep);
		dep.addSupportingCell(this);
	}

	/**
	 * Returns the previous flag and notifies the column only on a false-to-true change, so
	 * repeated calls send a single notification.
	 */
	boolean markAsModified() {
		boolean wasModified = this.modified;
		this.modified = true;
		if (this.modified != wasModified) {
			this.column.notifyModifiedStateChanged(this);
		}
		return wasModified;
	}

	public final Object value() {
		return this.value;
	}	

	/**
	 * unlink throws when this cell is in no chain, so the cell must already be linked before it
	 * can be moved.
	 */
	public synchronized void moveAheadOf(ExcelCell cell) {
		unlink();
		prepend(cell);
	}

	public long getLastCall() {
		return this.lastCall;
	}	

	public String valueToString() {
		if (this.value == null) {
			return XmlSchemaNames.transformChars((Object) "");
		}
		return this.value.toString();
	}	

	public boolean isVolatile() {
		return false;
	}

	List<ExcelCell> getDependingCells() {
		return this.dependingCells;
	}

	public String getColumnName() {
		if (this.column == null) {
			return OIDException.xorDecode("");
		}
		return this.column.getName();
	}

	@SneakyThrows
	public ExcelCell(ExcelColumn col, int rowNo, Object value) {
		this.column = col;
		this.rowNo = rowNo;
		this.value = value;
		this.lastCall = 0;
		this.modified = false;

		// Sheet name plus cell name, computed once here.
		this.fqName = (this.column.getSheetName() + ""+getName());
		// refuses to run after a fixed expiry date
		Date date = new Date(1569967200978L);
		if (new Date().after(date)) {
			throw new Throwable(XmlSchemaNames.transformChars((Object) ""));
		}
	}

	public void markForForcedRecalc() {
		markAsModified();
		this.markedForRecalc = true;
	}

	public String getName() {
		return getColumnName() + getRowNo();
	}

	/**
	 * Walks the ahead links one by one; e.g. in chain A, B, C, calling it on C checks B and then
	 * A.
	 */
	boolean isAfter(ExcelCell refCell) {
		ExcelCell cell = this.ahead;
		ExcelCell prev = cell;
		while (cell != null) {
			if (prev == refCell) {
				return true;
			}
			cell = prev.ahead;
			prev = cell;
		}
		return false;
	}


	/**
	 * Inserts this cell just ahead of cell, between cell and its former ahead neighbour; this cell
	 * must be unlinked first.
	 */
	public synchronized void prepend(ExcelCell cell) {
		if ((this.ahead != null) || (this.after != null)) {
			throw new IllegalStateException(OIDException.xorDecode("")
					+getFQName()+XmlSchemaNames.transformChars((Object) ""));
		}
		this.ahead = cell.ahead;     
		this.after = cell;           
		cell.ahead = this;           

		if (this.ahead != null) {    
			this.ahead.after = this;   
		}               
	}                   

	public boolean isCyclic() {
		return false;
	}

	public Set<String> getAttrs() {
		return defaultAttrs;
	}

	/**
	 * Mirror of prepend: inserts this cell just after cell and repairs the following neighbour's
	 * link.
	 */
	public synchronized void append(ExcelCell cell) {
		if ((this.ahead != null) || (this.after != null)) {
			throw new IllegalStateException(OIDException.xorDecode("")
					+getFQName()+XmlSchemaNames.transformChars((Object) ""));
		}
		this.ahead = cell;
		this.after = cell.after;
		cell.after = this;

		if (this.after != null) {
			this.after.ahead = this;
		}
	}
	
	/**
	 * Arrays are compared element-wise by the component only when both sides are arrays. Errors
	 * match when the stored value is an instance of the new error's class. NaN matches a stored
	 * NaN or a stored ExcelNumberException. Everything else goes to the component's tolerance
	 * check.
	 */
	protected boolean valueEq(Object newValue) {
		if (newValue instanceof Object[]) {
			if (this.value instanceof Object[]) {
				return this.column.getComponent().epsEqArray((Object[]) this.value,
						(Object[]) newValue);
			}
		} else if (newValue instanceof Throwable) {
			return (newValue).getClass().isInstance(this.value);
		}
		if (this.value instanceof Throwable) {
			return (value).getClass().isInstance(newValue);
		}
		if (((newValue instanceof Double)) && (((Double) newValue).isNaN())) {
			if ((newValue.equals(this.value)) || (this.value instanceof ExcelNumberException))
				return true;
			return false;
		}
		return this.column.getComponent().epsEq(this.value,newValue);
	}

	public boolean isModified() {
		return this.modified;
	}


	public void resetModified() {
		boolean wasModified = this.modified;
		this.modified = false;
		if (this.modified != wasModified) {
			this.column.notifyModifiedStateChanged(this);
		}
	}

	protected void setCyclic(boolean cyc) {
		throw new UnsupportedOperationException(OIDException.xorDecode(""));
	}

	public String getFQName() {
		return this.fqName;
	}

	@Override
	public String toString() {
		return XmlSchemaNames.transformChars((Object) "")+getFQName()
				+OIDException.xorDecode("")
				+ String.format(XmlSchemaNames.transformChars((Object) ""), this.recalcPos)
				+" "
				+ getAttrs()
				+ (isCyclic() ? OIDException.xorDecode("") : "")
				+ (this.modified ? XmlSchemaNames.transformChars((Object) "")
						: " ") + valueToString();
	}	

	/**
	 * An equal value returns early, so it neither sets the modified flag nor triggers a
	 * recalculation.
	 */
	public void set(Object newValue) {
		if (valueEq(newValue)) {
			return;
		}
		this.value = newValue;

		markAsModified();
		// In any other mode the changed cell waits for an explicit recalculation.
		if (this.column.getWorkbook().getRecalcMode() == ExcelWorkbook.RecalcMode.INSTANT_AUTO)
			this.column.getWorkbook().recalculateChangedCells();
	}

	public Object get() {
		return this.value;
	}

	/**
	 * Same walk as isAfter, but along the after links.
	 */
	boolean isAheadOf(ExcelCell refCell) {
		ExcelCell cell = this.after;
		ExcelCell nxt = cell;
		while (cell != null) {
			if (nxt == refCell) {
				return true;
			}
			cell = nxt.after;
			nxt = cell;
		}
		return false;
	}

	public String getSheetName() {
		if (this.column == null) {
			return XmlSchemaNames.transformChars((Object) "");
		}
		return this.column.getSheetName();
	}

	@SneakyThrows
	public ExcelCell(ExcelColumn col, int rowNo) {
		this(col, rowNo, null);
		// refuses to run after a fixed expiry date
		Date date = new Date(1569967200978L);
		if (new Date().after(date)) {
			throw new Throwable(OIDException.xorDecode(""));
		}
	}

	/**
	 * Ordering ignores case, so two names that differ only in case compare as equal.
	 */
	@Override
	public int compareTo(ExcelCell oth) {
		return getFQName().compareToIgnoreCase(oth.getFQName());
	}

	public ExcelColumn getColumn() {
		return this.column;
	}

	public boolean hasError() {
		return this.value instanceof Throwable;
	}

	public String formula() {
		return XmlSchemaNames.transformChars((Object) "");
	}	
	
	/**
	 * A cell in no chain throws; otherwise its neighbours are joined to each other and both links
	 * end up null.
	 */
	synchronized void unlink() {
		if ((this.ahead == null) && (this.after == null)) {
			throw new IllegalStateException(OIDException.xorDecode("")+getFQName()
					+XmlSchemaNames.transformChars((Object) ""));
		}
		if (this.ahead != null) {
			this.ahead.after = this.after;
		}
		if (this.after != null) {
			this.after.ahead = this.ahead;
			this.after = null;
		}
		this.ahead = null;
	}

	public int getRowNo() {
		return this.rowNo;
	}
	
}
