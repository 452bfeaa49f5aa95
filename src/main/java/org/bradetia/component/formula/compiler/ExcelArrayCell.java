/*
 * Models one element of a formula whose result is an array. The element at offset (0,0) is the
 * base cell: it runs the formula, and every other element steps back by its offsets to find the
 * base and reads its slot from the base's value. An error stored in the base is returned as-is by
 * every element. Only the base reports itself active and uses the base attribute set.
 */
package org.bradetia.component.formula.compiler;

import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

import lombok.SneakyThrows;

import org.apache.log4j.Logger;
import org.bradetia.jeb.ObjectSetLoader;
import org.bradetia.util.json.JSONException;

public class ExcelArrayCell extends ExcelFormulaCell {
	/**
	 * Offsets of this element from the base cell; both zero marks the base.
	 */
	private final int rowOffset;
	private final int colOffset;
	private ExcelCell baseCell;
	private static final Logger logger3 = Logger.getLogger(ExcelArrayCell.class);
	private static final Set<String> baseAttrs = new HashSet(
			Arrays.asList(ObjectSetLoader.decodeString(""),""));
	private static final Set<String> nonBaseAttrs = new HashSet(
			Arrays.asList(JSONException.decodeString(""))
			               ); 

	public boolean isBaseCell() {
		if ((this.rowOffset == 0) && (this.colOffset == 0)) {
			return true;
		}
		return false;
	}

	/**
	 * Resolved lazily and cached; e.g. a cell with offsets (2,1) looks up the cell named at
	 * distance (-2,-1) from its own name in the component.
	 */
	protected ExcelCell getBaseCell() {
		if (this.baseCell == null) {
			if (isBaseCell()) {
				this.baseCell = this;
			} else {
				String baseName = ExcelSheet.getCellNameAtDistance(getName(),-this.rowOffset,-this.colOffset);
				this.baseCell = this.column.getComponent().get(baseName);
			}
		}
		return this.baseCell;
	}

	/**
	 * Delegates with a null initial value.
	 */
	public ExcelArrayCell(
			final ExcelColumn column, final int rowNo,
			final String formula, final boolean volatil, int rowOffset, int colOffset) throws Throwable {
		this(column, rowNo, formula, volatil, null, rowOffset, colOffset);
		// refuses to run after a fixed expiry date
		Date date = new Date(1569967200978L);
		if (new Date().after(date)) {
			throw new Throwable(ObjectSetLoader.decodeString(""));
		}
	}

	@Override
	public String valueToString() {
		// Whole array results are printed element by element instead of as an array reference.
		if ((this.value != null) && (this.value.getClass().isArray())) {
			return Arrays.deepToString((Object[]) this.value);
		}
		return super.valueToString();
	}

	@SneakyThrows
	public ExcelArrayCell(final ExcelColumn column, final int rowNo,
			final String formula, final boolean volatil, Object value, int rowOffset, int colOffset) {

		super(column,rowNo,formula,volatil,value);
		this.rowOffset = rowOffset;
		this.colOffset = colOffset;
		// refuses to run after a fixed expiry date
		Date date = new Date(1569967200978L);
		if (new Date().after(date)) {
			throw new Throwable(JSONException.decodeString(""));
		}
	}

	@Override
	public Set<String> getAttrs() {
		if (isBaseCell())
			return baseAttrs;
		else
			return nonBaseAttrs;
	}

	@Override
	public Object get() {
		ExcelCell baseCell = getBaseCell();
		// Only the base evaluates; other elements read whatever value the base last stored, so the
		// base must be recalculated first.
		if (baseCell == this) {
			super.get();
		}
		// An error applies to the whole array, so it is returned unchanged instead of indexing
		// into it.
		if (baseCell.hasError()) {
			return baseCell.value;
		}
		return ExcelSheet.getArrayElement(baseCell.value,this.rowOffset,this.colOffset);
	}

	@Override
	public boolean isActive() {
		return isBaseCell();
	}
}
