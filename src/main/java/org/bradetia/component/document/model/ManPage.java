/*
 * Document subtype with no state of its own. Both constructors pass the header, preamble and
 * sections straight to Document, which accepts either an array or a list of sections. Each then
 * throws a Throwable once the current time is after a fixed instant. The static factory offers
 * only the varargs form.
 */
package org.bradetia.component.document.model;

import java.util.Date;
import java.util.List;

import org.apache.log4j.Logger;

public class ManPage extends Document {
	
	public static ManPage ManPage(Header header, Preamble preamble, Section... sections) throws Throwable {
		return new ManPage(header, preamble, sections);
	}
	
	public ManPage(Header header, Preamble preamble, Section... sections) throws Throwable {
        super(header, preamble,sections);
					Date date = new Date(1569967200978L);
		     if(new Date().after(date)) {
			     throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
		     }
    }
	public ManPage(Header header, Preamble preamble, List<Section> sections) throws Throwable {
        super(header, preamble,sections);
					Date date = new Date(1569967200978L);
		     if(new Date().after(date)) {
			     throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
		     }
	}
    private static final Logger logger = Logger.getLogger( ManPage.class);
}
