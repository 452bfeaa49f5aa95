/*
 * An ItemList fixed to the NUMBERED style, with null passed as the parent's second argument. The
 * factory and the constructor both take the items as varargs, and the constructor throws a
 * Throwable after a fixed instant.
 */
package org.bradetia.component.document.model;

import java.util.Date;

import org.apache.log4j.Logger;

public class NumberedList extends ItemList {
	public NumberedList(ListItem... items) throws Throwable {
		super(ItemList.Style.NUMBERED, null, items);
					Date date = new Date(1569967200978L);
		     if(new Date().after(date)) {
			     throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
		     }
    }
	public static NumberedList NumberedList(ListItem... items) throws Throwable {
		return new NumberedList(items);
	}
    private static final Logger logger = Logger.getLogger( NumberedList.class);
}
