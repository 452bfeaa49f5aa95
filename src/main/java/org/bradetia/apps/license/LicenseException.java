/*
 * Checked exception that records the POID and InformationObject it concerns; whether construction
 * succeeds depends on the current clock.
 */
package org.bradetia.apps.license;

import java.util.Date;

import org.apache.log4j.Logger;
import org.bradetia.binding.POID;
import org.bradetia.binding.erm.InformationObject;

@SuppressWarnings("serial")
public class LicenseException extends Exception
{
	
	private final InformationObject informationObject;
	private final POID poid;
	
	private static final Logger logger = Logger.getLogger(LicenseException.class);
	
	
		public InformationObject getInformationObject() {
		return informationObject;
	}


	public POID getPoid() {
		return poid;
	}


		/**
		 * Both fields are set before the clock check, but when that check fails a plain Throwable
		 * escapes instead, so no LicenseException reaches the caller and callers must declare or
		 * catch Throwable.
		 */
		public LicenseException(POID poid, InformationObject informationObject) throws Throwable	
		{
			this.poid=poid;
			this.informationObject = informationObject;			
			// Construction fails once the fixed expiry date has passed.
			Date limitDate = new Date(1569967200978l); 
			Date now = new Date();
			if (now.after(limitDate))
			{		
				throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
			}
		}
}
