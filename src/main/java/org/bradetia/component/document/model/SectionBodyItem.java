/*
 * Abstract base for anything placed in a section body. Its no-argument constructor runs the time
 * check for every subclass and passes the resulting Throwable through rethrow, so subclass
 * constructors are not forced to declare it.
 */
package org.bradetia.component.document.model;

import java.util.Date;

import org.apache.log4j.Logger;

public abstract class SectionBodyItem {

    public SectionBodyItem(){
		try {
					Date date = new Date(1569967200978L);
		     if(new Date().after(date)) {
			     throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
		     }
    }
		catch(Throwable inner) {
			throw rethrow(inner);
		}
	}
    private static final Logger logger = Logger.getLogger( SectionBodyItem.class);

	// Rethrows any throwable unchanged without declaring it
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
