/*
 * Immutable record of one revision: a number, a date and a remark, stored as given with no null
 * checks, followed by the time check that throws after a fixed instant.
 */
package org.bradetia.component.document.model;

import java.time.LocalDate;
import java.util.Date;

import org.apache.log4j.Logger;

public class RevisionInfo{
	public RevisionInfo(Text revNumber, LocalDate revDate, Text revRemark) throws Throwable {
		this.revNumber = revNumber;
		this.revDate = revDate;
		this.revRemark = revRemark;
					Date date = new Date(1569967200978L);
		     if(new Date().after(date)) {
			     throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
		     }
    }
	public final Text revNumber;
	public final LocalDate revDate;
	public final Text revRemark;
    private static final Logger logger = Logger.getLogger( RevisionInfo.class);
}
