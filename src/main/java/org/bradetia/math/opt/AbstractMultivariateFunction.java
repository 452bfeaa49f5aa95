/*
 * Base for multivariate functions that keeps a public call counter and reports it through
 * toString. Its constructor throws once the expiry date has passed, so each subclass constructor
 * declares Throwable.
 */
package org.bradetia.math.opt;

import java.util.Date;

import org.apache.commons.math3.analysis.MultivariateFunction;
import org.apache.log4j.Logger;
import org.bradetia.binding.OIDBuilder;
import org.bradetia.directory.connect.util.ProductHelperComparator;

public abstract class AbstractMultivariateFunction implements MultivariateFunction {
	/**
	 * Public and unsynchronized. Subclasses raise it on each value call.
	 */
	public int iCall = 0 ;
	private static final Logger logger = Logger.getLogger(AbstractMultivariateFunction.class) ;

	@Override
	public String toString() {
		return iCall + OIDBuilder.unscramble((Object) "") ;
	}

	public AbstractMultivariateFunction() throws Throwable {
		// refuses to be created once the fixed expiry date has passed
		Date expiry = new Date(1569967200978L) ;
		if (new Date().after(expiry)) {
			throw new Throwable(ProductHelperComparator.decodeString("")) ;
		}
	}
}
