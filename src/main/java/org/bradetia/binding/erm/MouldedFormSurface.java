/*
 * Declares a surface geometry tagged with a MouldedFormSurfaceType.
 */
package org.bradetia.binding.erm;

public interface MouldedFormSurface extends SurfaceGeometry {

	public static final String TYPEX="typeX";
	public MouldedFormSurfaceType getTypeX();
	public void setTypeX(MouldedFormSurfaceType value);

}
