/*
 * Declares a bounded surface defined by a basis SurfaceDefinition, a Set of CurveDefinition
 * boundaries and a Boolean implicitOuter flag. The boundaries are written either from a POID with
 * an isId string or from a whole untyped Collection, while the basis surface has three setters.
 */
package org.bradetia.binding.erm;

public interface CurveBoundedSurface extends org.bradetia.binding.erm.BoundedSurface {

	public static final java.lang.String IMPLICITOUTER = "implicitOuter";

	public static final java.lang.String BOUNDARIES = "boundaries";

	public static final java.lang.String BASISSURFACE = "basisSurface";

	public abstract java.util.Set<org.bradetia.binding.erm.CurveDefinition> getBoundaries();
			

	public abstract void setBoundaries(org.bradetia.binding.POID boundaries, String isId);

	public abstract void setBoundaries(java.util.Collection boundaries);


	public abstract org.bradetia.binding.erm.SurfaceDefinition getBasisSurface();
			
	public abstract void setBasisSurface(org.bradetia.binding.erm.SurfaceDefinition basisSurface);
		
	public abstract void setBasisSurface(org.bradetia.binding.POID<? extends org.bradetia.binding.erm.SurfaceDefinition> basisSurface);
	public abstract java.lang.Boolean getImplicitOuter();
			
	public abstract void setImplicitOuter(java.lang.Boolean implicitOuter);
		
	/**
	 * This untyped POID setter for the basis surface is declared apart from its other two
	 * overloads but completes the same three-way set.
	 */
	public abstract void setBasisSurface(org.bradetia.binding.POID basisSurface, String isId);
}
