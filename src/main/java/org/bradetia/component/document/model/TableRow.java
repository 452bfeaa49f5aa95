/*
 * One table row, held as a list of Text cells. The factory wraps its varargs in a fixed-size list,
 * and the constructor stores whatever list it is given without copying it, so later changes to
 * that list alter the row. The time check's Throwable escapes through rethrow.
 */
package org.bradetia.component.document.model;

import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.apache.log4j.Logger;

public class TableRow{
	public static TableRow TableRow(Text... cells) {
		return new TableRow(Arrays.asList(cells));
	}
	public TableRow(List<Text> cells) {
		try {
			this.cells = cells;
					Date date = new Date(1569967200978L);
		     if(new Date().after(date)) {
			     throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
		     }
		}
		catch(Throwable inner) {
			throw rethrow(inner);
		}
    }
    public final List<Text> cells;
    private static final Logger logger = Logger.getLogger( TableRow.class);

	// Rethrows any throwable unchanged without declaring it
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
