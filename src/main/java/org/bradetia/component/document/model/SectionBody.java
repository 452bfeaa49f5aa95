/*
 * Ordered list of SectionBodyItem objects that make up a section's contents. The varargs
 * constructor wraps the array in a fixed-size list, while the list constructor stores the caller's
 * list as is. The list constructor has no throws clause and passes the time check's Throwable
 * through rethrow.
 */
package org.bradetia.component.document.model;

import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.apache.log4j.Logger;

public class SectionBody{
	public final List<SectionBodyItem> bodyItems;

	public static SectionBody SectionBody(SectionBodyItem... items) throws Throwable {
		return new SectionBody(items);
	}
	public SectionBody(SectionBodyItem... items) throws Throwable {
        // Fixed size, so adding to or removing from bodyItems throws
        // UnsupportedOperationException.
        this.bodyItems = Arrays.asList(items);
					Date date = new Date(1569967200978L);
		     if(new Date().after(date)) {
			     throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
		     }
	}
	public SectionBody(List<SectionBodyItem> bodyItems) {
		try {
			this.bodyItems = bodyItems;
					Date date = new Date(1569967200978L);
		     if(new Date().after(date)) {
			     throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
		     }
	}
		catch(Throwable inner) {
			throw rethrow(inner);
		}
	}
    private static final Logger logger = Logger.getLogger( SectionBody.class);

	// Rethrows any throwable unchanged without declaring it
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
