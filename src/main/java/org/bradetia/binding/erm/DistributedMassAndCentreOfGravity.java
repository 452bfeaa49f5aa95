/*
 * Declares a MassAndCentreOfGravity whose mass is spread between two Points, fromPoint and
 * toPoint, with the spread held as a DistributedMassMeasure. Both points can be set directly or by
 * POID reference, typed or paired with a String. The distribution is set from a measure or a
 * Double.
 */
package org.bradetia.binding.erm;

import org.bradetia.binding.POID;

public interface DistributedMassAndCentreOfGravity extends MassAndCentreOfGravity {
    
	 public static final String TOPOINT="toPoint";
	 public static final String MASSDISTRIBUTION="massDistribution";
	 public static final String FROMPOINT="fromPoint";
	public Point getFromPoint();

	public void setFromPoint(POID<? extends Point> ID);

	public void setToPoint(POID<? extends Point> ID);

	public void setToPoint(POID value, String POID);

	public DistributedMassMeasure getMassDistribution();

	public Point getToPoint();

	public void setFromPoint(Point Point);

	public void setMassDistribution(java.lang.Double Double);

	public void setMassDistribution(DistributedMassMeasure DistributedMassMeasure);

	public void setToPoint(Point Point);

	public void setFromPoint(POID value, String POID);
 
}
