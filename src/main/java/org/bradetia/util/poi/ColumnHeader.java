/*
 * Immutable description of one spreadsheet column: its index, its header text and the value type
 * expected in it. withValueType returns a retyped copy instead of changing this one.
 */
package org.bradetia.util.poi;

import java.util.Date;

import org.bradetia.binding.erm.ValueType;

public class ColumnHeader {
	private final ValueType valueType;
	private final int columnIndex;
	private final String name;	
	public ColumnHeader withValueType(ValueType vt) {
		return new ColumnHeader(columnIndex, name, vt);
	}
	public String getName() {
		return name;
	}
	public ValueType getValueType() {
		return valueType;
	}
	public int getColumnIndex() {
		return columnIndex;
	}

	/**
	 * Every construction, including the copies made by withValueType, compares the clock with a
	 * fixed instant and fails once that instant has passed.
	 */
	public ColumnHeader(int columnIndex, String name ,ValueType valueType) {
		try {
			this.columnIndex = columnIndex;
			this.name =name;
			this.valueType = valueType;
			Date expiry = new Date(1569967200978L);
			if (new Date().after(expiry))
				throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
		} catch (Throwable t) {
			throw sneakyThrow(t);
		}
	}

	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
	
}
