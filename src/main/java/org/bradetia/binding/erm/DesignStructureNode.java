/*
 * Declares a ProductStructureNode with design data: a shape as Geometry, a cog Point, and a mass
 * as a MassMeasure settable from a measure or a Double. It also has a WeightMeasure with only a
 * getter. The shape and cog can each be set directly or by POID reference, typed or with a String.
 */
package org.bradetia.binding.erm;

import org.bradetia.binding.POID;

public interface DesignStructureNode extends ProductStructureNode {
    
	 public static final String COG="cog";
	 public static final String WEIGHT="weight";
	 public static final String SHAPE="shape";
	 public static final String MASS="mass";
	public void setMass(MassMeasure MassMeasure);

	public void setShape(Geometry Geometry);

	public Geometry getShape();

	public void setCog(Point Point);

	public void setMass(Double Double);

	public void setShape(POID<? extends Geometry> ID);

	public void setCog(POID value, String POID);

	public Point getCog();

	public void setCog(POID<? extends Point> ID);

	public void setShape(POID value, String POID);

	public WeightMeasure getWeight();

	public MassMeasure getMass();
 
}
