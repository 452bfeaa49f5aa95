/*
 * Declares the bound-object contract for corrosion protection data: a Boolean flag for cathodic
 * protection, a DocumentReference for the coating specification, and a Set of
 * SurfaceTreatmentSpecification objects.
 */
package org.bradetia.binding.erm;

public interface CorrosionProtection extends org.bradetia.binding.BoundObjectInstance {

	public static final java.lang.String CATHODICPROTECTION = "cathodicProtection";

	public static final java.lang.String COATINGSPECIFICATION = "coatingSpecification";

	public static final java.lang.String SURFACETREATMENTSPECIFICATIONS = "surfaceTreatmentSpecifications";

	public abstract java.lang.Boolean getCathodicProtection();
			
	public abstract void setCathodicProtection(java.lang.Boolean cathodicProtection);
		

	public abstract org.bradetia.binding.erm.DocumentReference getCoatingSpecification();
			

	/**
	 * The set is read through this getter and written either from a POID with the isId string or
	 * from a whole Collection, which is untyped, so its elements are not checked at compile time.
	 */
	public abstract java.util.Set<org.bradetia.binding.erm.SurfaceTreatmentSpecification> getSurfaceTreatmentSpecifications();
			

	public abstract void setSurfaceTreatmentSpecifications(org.bradetia.binding.POID surfaceTreatmentSpecifications, String isId);


	public abstract void setSurfaceTreatmentSpecifications(java.util.Collection surfaceTreatmentSpecifications);


}
