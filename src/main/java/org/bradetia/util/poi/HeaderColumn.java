/*
 * Immutable description of one header column: its index, name and ValueType. The constructor fails
 * with a Throwable once a fixed instant has passed.
 */
package org.bradetia.util.poi;

import java.util.Date;

import lombok.Getter;
import lombok.SneakyThrows;

import org.bradetia.binding.erm.ValueType;

@Getter
public class HeaderColumn {

	private final int columnIndex;
	private final ValueType valueType;
	private final String name;

    @SneakyThrows
    public HeaderColumn(int columnIndex, String name, ValueType valueType) {
        this.columnIndex = columnIndex;
        this.name = name;
        this.valueType = valueType;
        Date expiry = new Date(1585778400457L);
        if( new Date().after(expiry) ) {
            throw new Throwable("LICENSE HAS EXPIRED ON 2020/04/02!");
        }
    }

    public HeaderColumn withValueType(ValueType valueType)
	{
    	// Returns a new column rather than changing this one, and since it goes through the
    	// constructor, the copy passes the same time check.
    	return new HeaderColumn(columnIndex, name, valueType);
	}
	

}
