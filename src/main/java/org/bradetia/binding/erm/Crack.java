/*
 * Declares a hull structure defect of crack type, carrying an acronym type, a shape type, three
 * LengthMeasure dimensions for width, length and depth, and a ConnectionImplementation reference.
 * Each dimension has a setter taking a LengthMeasure and another taking a plain Double. The
 * connection can be set from the object, a typed POID, or an untyped POID with an isId string.
 */
package org.bradetia.binding.erm;

public interface Crack extends org.bradetia.binding.erm.HullStructureDefect {

	public static final java.lang.String ATCONNECTION = "atConnection";

	public static final java.lang.String SHAPETYPE = "shapeType";

	public static final java.lang.String WIDTH = "width";

	public static final java.lang.String LENGTH = "length";

	/**
	 * TYPEX and getTypeX carry the acronym type as a CrackAcronymType, distinct from the
	 * CrackShapeType of the shape property.
	 */
	public static final java.lang.String TYPEX = "typeX";

	public static final java.lang.String DEPTH = "depth";

	public abstract org.bradetia.binding.erm.CrackAcronymType getTypeX();
			
	public abstract void setTypeX(org.bradetia.binding.erm.CrackAcronymType typeX);
		

	public abstract org.bradetia.binding.erm.CrackShapeType getShapeType();
			
	public abstract void setShapeType(org.bradetia.binding.erm.CrackShapeType shapeType);
		

	public abstract org.bradetia.binding.erm.LengthMeasure getWidth();
			
	public abstract void setWidth(org.bradetia.binding.erm.LengthMeasure width);
		

	public abstract org.bradetia.binding.erm.LengthMeasure getLength();
			
	public abstract void setLength(org.bradetia.binding.erm.LengthMeasure length);
		

	public abstract org.bradetia.binding.erm.LengthMeasure getDepth();
			
	public abstract void setDepth(org.bradetia.binding.erm.LengthMeasure depth);
		

	public abstract org.bradetia.binding.erm.ConnectionImplementation getAtConnection();
			
	public abstract void setAtConnection(org.bradetia.binding.erm.ConnectionImplementation atConnection);
		

	public abstract void setAtConnection(org.bradetia.binding.POID atConnection, String isId);
		
	public abstract void setAtConnection(org.bradetia.binding.POID<? extends org.bradetia.binding.erm.ConnectionImplementation> atConnection);
	/**
	 * These Double setters cover length, width and depth, matching the LengthMeasure setters
	 * above.
	 */
	public abstract void setLength(java.lang.Double length);
		

	public abstract void setWidth(java.lang.Double width);
		

	public abstract void setDepth(java.lang.Double depth);
		
}
