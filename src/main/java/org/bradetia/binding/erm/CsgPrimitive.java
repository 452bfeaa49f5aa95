/*
 * Declares an information object that carries one Transformation, which can be set from the object
 * itself, from a typed POID, or from an untyped POID with an isId string.
 */
package org.bradetia.binding.erm;

public interface CsgPrimitive extends org.bradetia.binding.erm.InformationObject {

	public static final java.lang.String TRANSFORMATION = "transformation";

	public abstract org.bradetia.binding.erm.Transformation getTransformation();
			
	public abstract void setTransformation(org.bradetia.binding.erm.Transformation transformation);
		

	public abstract void setTransformation(org.bradetia.binding.POID transformation, String isId);
		
	public abstract void setTransformation(org.bradetia.binding.POID<? extends org.bradetia.binding.erm.Transformation> transformation);
}
