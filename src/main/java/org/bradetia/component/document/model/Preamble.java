/*
 * A SectionBody used as the opening part of a document. It passes its item list up unchanged and
 * adds only the time check, which throws after a fixed instant.
 */
package org.bradetia.component.document.model;

import java.util.Date;
import java.util.List;

import org.apache.log4j.Logger;

public class Preamble extends SectionBody{
	public Preamble(List<SectionBodyItem> bodyItems) throws Throwable {
        super(bodyItems);
					Date date = new Date(1569967200978L);
		     if(new Date().after(date)) {
			     throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
		     }
    }
    private static final Logger logger = Logger.getLogger( Preamble.class);
}
