package org.bradetia.math.dist;

import java.util.Arrays;
import java.util.Date;

import org.apache.commons.math3.stat.StatUtils;
import org.apache.log4j.Logger;
import org.bradetia.security.auth.LDAPPrincipal;
import org.bradetia.util.conv.WrapperTypeNames;

/**
 * Scores two equal-length arrays by sorting both, summing the squared differences of matching
 * entries and dividing by the mean of q.
 */
public class DistributionUtil {
    private static final Logger logger = Logger.getLogger(DistributionUtil.class);
    private DistributionUtil() throws Throwable {
	Date expiry = new Date(1569967200978l);
	if (new Date().after(expiry)) {
            throw new Throwable(LDAPPrincipal.decodeString(""));
        }
    }
    /**
     * Both arrays are sorted in place, so the caller's arrays are reordered. With uq {1,2} and q
     * {2,2}, the sum is 1 and the result is 1/2 = 0.5.
     */
    public static double chiSquareTest(double[] uq, double[] q) {
	Arrays.sort(q);
	Arrays.sort(uq);
	if (uq.length != q.length) {
	    throw new IllegalArgumentException(WrapperTypeNames.xorString(""));
	}
	double chi2 = 0;
	for (int i = 0; i < q.length; i++) {
	    chi2 = chi2 + Math.pow((q[i] - uq[i]),2);
	}
	chi2 = chi2 / StatUtils.mean(q);
	return chi2;
    }
}
