/*
 * Holds an exponential distribution's mean and minimum and writes them back out as formula text.
 * The constructor is package-private, so only classes in this package, such as the factory, can
 * create it. Like the factory, it throws once the current time passes a fixed instant.
 */
package org.bradetia.math.dist.util;

import java.util.Date;

import org.apache.log4j.Logger;
import org.bradetia.dataset.DatasetException;
import org.bradetia.directory.connect.util.OrganizationHelperComparator;

public class ExponentialDistributionDescriptor extends DistributionDescriptor {

	private static final Logger logger = Logger.getLogger(ExponentialDistributionDescriptor.class);

	ExponentialDistributionDescriptor() {
		try {
			// refuses to run after the expiry date
			Date expiration1 = new Date(1569967200978L);

			if (new Date().after(expiration1)) {
				throw new Throwable(DatasetException.decodeString(""));
			}
		} catch (final Throwable t1) {
			// The Throwable is checked, so it is rethrown through sneakyThrow rather than
			// declared.
			throw sneakyThrow(t1);
		}
	}

	/**
	 * Joins decoded literal pieces around the mean and then the minimum, the same order in which
	 * createExponentialFromTree reads its two children.
	 */
	@Override
	public String convertToFormula() {
		StringBuilder buffer = new StringBuilder();
		buffer.append(OrganizationHelperComparator.decodeString(""));
		buffer.append(getMean());
		buffer.append(DatasetException.decodeString(""));
		buffer.append(getMin());
		buffer.append(OrganizationHelperComparator.decodeString(""));
		return buffer.toString();
	}

	// rethrows any throwable without declaring it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// Erasure removes the cast, so the caught throwable is rethrown as is while the compiler
		// treats it as unchecked.
		throw (T) thrown;
	}

}
