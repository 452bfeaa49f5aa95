/*
 * Describes a duct component: a length, roughness and friction factor, a path curve and a seam
 * geometry. The numeric values can be set as measures or as Doubles. The two geometry links can be
 * set from an object, a typed POID, or a POID with a type name.
 */
package org.bradetia.binding.erm;

import org.bradetia.binding.POID;

public interface HvacDucting extends HvacComponent {
	public static final String DUCTSEAM = "ductSeam";
	public static final String THELENGTH = "theLength";
	public static final String DUCTPATH = "ductPath";
	public static final String FRICTIONFACTOR = "frictionFactor";
	public static final String ROUGHNESS = "roughness";

	public abstract void setDuctPath(POID poid, String typeName);

	public abstract void setDuctSeam(POID<? extends Geometry> poid);

	/**
	 * The seam accepts any Geometry, while the path is narrowed to CurveGeometry in its getter and
	 * in both its object and typed-POID setters.
	 */
	public abstract Geometry getDuctSeam();

	public abstract void setTheLength(Double theLength);

	public abstract void setDuctPath(POID<? extends CurveGeometry> poid);

	public abstract CurveGeometry getDuctPath();

	public abstract void setRoughness(Double roughness);

	public abstract LengthMeasure getTheLength();

	public abstract void setTheLength(LengthMeasure theLength);

	public abstract void setDuctSeam(POID poid, String typeName);

	public abstract void setFrictionFactor(Double frictionFactor);

	public abstract void setRoughness(RatioMeasure roughness);

	public abstract RatioMeasure getRoughness();

	public abstract RatioMeasure getFrictionFactor();

	public abstract void setFrictionFactor(RatioMeasure frictionFactor);

	public abstract void setDuctPath(CurveGeometry ductPath);

	public abstract void setDuctSeam(Geometry ductSeam);
}
