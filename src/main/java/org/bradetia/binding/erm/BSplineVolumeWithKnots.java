/*
 * Adds knot vectors and multiplicity lists for the u, v and w directions to BSplineVolume. Each
 * list is read back typed and can be replaced either from a Collection or from a POID plus a field
 * name string. The string constants spell each property name exactly as it appears in the accessor
 * names, for example VKNOTS is "vKnots" for getVKnots.
 */
package org.bradetia.binding.erm;

import java.util.Collection;
import java.util.List;

import org.bradetia.binding.POID;

public interface BSplineVolumeWithKnots extends BSplineVolume {

	public static final String VKNOTS = "vKnots";
	public static final String UKNOTS = "uKnots";
	public static final String UMULTIPLICITIES = "uMultiplicities";
	public static final String VMULTIPLICITIES = "vMultiplicities";
	public static final String WKNOTS = "wKnots";
	public static final String WMULTIPLICITIES = "wMultiplicities";

	/**
	 * Multiplicities come back as Integer lists and knots as Double lists; the Collection setters
	 * use the raw type, so callers must pass elements of the type the matching getter returns.
	 */
	public List<Integer> getUMultiplicities();

	public void setVMultiplicities(Collection vMultiplicities);

	public void setUMultiplicities(POID poid, String field);

	public List<Integer> getVMultiplicities();

	public void setUMultiplicities(Collection uMultiplicities);

	public List<Double> getVKnots();

	public List<Double> getWKnots();

	public List<Double> getUKnots();

	public void setWMultiplicities(POID poid, String field);

	public void setUKnots(POID poid, String field);

	public void setVKnots(POID poid, String field);

	public List<Integer> getWMultiplicities();

	public void setVMultiplicities(POID poid, String field);

	public void setWMultiplicities(Collection wMultiplicities);

	public void setVKnots(Collection vKnots);

	public void setWKnots(POID poid, String field);

	public void setUKnots(Collection uKnots);

	public void setWKnots(Collection wKnots);

}
