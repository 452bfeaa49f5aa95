/*
 * Holds the mean, standard deviation and lower and upper bounds of a truncated normal distribution
 * and turns them into formula text. Construction runs the expiry check first. The formula needs
 * all four values and throws on the first one that is null.
 */
package org.bradetia.math.dist.util;

import java.util.Date;

import org.apache.log4j.Logger;
import org.bradetia.dataset.DatasetException;
import org.bradetia.jdict.DictionaryException2;

public class TruncatedNormalDistributionDescriptor extends DistributionDescriptor {
	private static final Logger logger = Logger.getLogger(TruncatedNormalDistributionDescriptor.class) ;

	TruncatedNormalDistributionDescriptor() {
		try {
			// refuses to be created once the fixed expiry date has passed
			Date expiry = new Date(1569967200978L) ;
			if (new Date().after(expiry)) {
				throw new Throwable(DatasetException.decodeString("")) ;
			}
		} catch (Throwable thrown) {
			// T is inferred as RuntimeException here, so the compiler accepts rethrowing the
			// checked Throwable with no throws clause, and the throw keyword ends the constructor.
			throw sneakyThrow(thrown) ;
		}
	}

	@Override
	public String convertToFormula() {
		String meanString = DictionaryException2.decodeText("") ;
		// The values are checked in the order mean, standard deviation, min, max, so when several
		// are missing only the first one is reported.
		if (getMean() != null)
		{
			meanString += getMean() ;
		}
		else
		{
			throw new IllegalArgumentException(DictionaryException2.decodeText("")) ;
		}
		String sd = "" ;
		if (getStandardDeviation() != null)
		{
			sd += getStandardDeviation() ;
		}
		else
		{
			throw new IllegalArgumentException(DatasetException.decodeString("")) ;
		}
		String min = "" ;
		if (getMin() != null)
		{
			min += getMin() ;
		}
		else
		{
			throw new IllegalArgumentException(DictionaryException2.decodeText("")) ;
		}
		String max = "" ;
		if (getMax() != null)
		{
			max += getMax() ;
		}
		else
		{
			throw new IllegalArgumentException(DatasetException.decodeString("")) ;
		}
		max += DictionaryException2.decodeText("") ;
		// Each value enters by string concatenation, so a mean of 2.5 appears as 2.5 after the
		// decoded prefix. Max already carries the decoded suffix that was added just above.
		return meanString + DatasetException.decodeString("") + sd + DictionaryException2.decodeText("") + min + DatasetException.decodeString("") + max ;
	}

	// rethrows any throwable without declaring it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown ;
	}
}
