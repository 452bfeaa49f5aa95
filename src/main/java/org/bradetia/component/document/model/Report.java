/*
 * Document subtype like ManPage, except that its list constructor has no throws clause. That
 * constructor catches the time check's Throwable and passes it through rethrow, so it still leaves
 * the constructor without being declared. The varargs constructor and the factory declare
 * Throwable instead.
 */
package org.bradetia.component.document.model;

import java.util.Date;
import java.util.List;

import org.apache.log4j.Logger;

public class Report extends Document{
	public Report(Header header, Preamble preamble, List<Section> sections){
        super(header, preamble,sections);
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
	public Report(Header header, Preamble preamble, Section... sections) throws Throwable {
        super(header, preamble,sections);
					Date date = new Date(1569967200978L);
		     if(new Date().after(date)) {
			     throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
		     }
    }
	
	public static Report Report(Header header, Preamble preamble, Section... sections) throws Throwable {
		return new Report(header, preamble,sections);
	}
    private static final Logger logger = Logger.getLogger( Report.class);

	// Rethrows any throwable unchanged without declaring it
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
