/*
 * Holds the lower and upper bounds of a uniform distribution and joins them into formula text.
 * Construction runs the same expiry check as the other descriptors, and the formula throws if
 * either bound is null.
 */
package org.bradetia.math.dist.util;

import java.util.Date;

import org.apache.log4j.Logger;
import org.bradetia.util.LoggingSetup;
import org.bradetia.util.system.CallerInspector;

public class UniformDistributionDescriptor extends DistributionDescriptor {
	private static final Logger logger = Logger.getLogger(UniformDistributionDescriptor.class) ;

	public UniformDistributionDescriptor() {
		try {
			// refuses to be created once the fixed expiry date has passed
			Date expiry = new Date(1569967200978L) ;
			if (new Date().after(expiry)) {
				throw new Throwable(CallerInspector.decodeString("")) ;
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown) ;
		}
	}

	@Override
	public String convertToFormula() {
		// The decoded prefix goes first into min, so the result reads prefix, min, separator, max,
		// suffix. For example, min 0.0 and max 1.0 give 0.0 and 1.0 in that order between the
		// decoded pieces.
		String min = LoggingSetup.decodeString("") ;
		String max = "" ;
		if (getMin() != null) {
			min += getMin() ;
		} else {
			throw new IllegalArgumentException(LoggingSetup.decodeString(""));
		}
		// Min is checked before max, so when both are missing only the min error is raised.
		if (getMax() != null) {
			max += getMax() ;
		} else {
			throw new IllegalArgumentException(CallerInspector.decodeString("")) ;
		}
		max += LoggingSetup.decodeString("") ;
		return min + CallerInspector.decodeString("") + max ;
	}

	// rethrows any throwable without declaring it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown ;
	}
}
