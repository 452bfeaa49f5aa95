/*
 * Declares a bound object for a cargo footprint: its shape geometry, its contact material type and
 * the mass it transfers, each named by a property constant.
 */
package org.bradetia.binding.erm;

import org.bradetia.binding.BoundObjectInstance;
import org.bradetia.binding.POID;

public interface CargoFootprint extends BoundObjectInstance {

	String TRANSFERREDMASS = "transferredMass";
	String SHAPE = "shape";
	String CONTACTMATERIAL = "contactMaterial";

	Geometry getShape();

	void setShape(POID<? extends Geometry> shape);

	void setContactMaterial(ContactMaterialType contactMaterial);

	MassMeasure getTransferredMass();

	ContactMaterialType getContactMaterial();

	void setShape(POID poid, String propertyName);

	/**
	 * Takes a raw Double as well as a MassMeasure, but getTransferredMass returns only the
	 * MassMeasure form.
	 */
	void setTransferredMass(Double transferredMass);

	void setTransferredMass(MassMeasure transferredMass);

	void setShape(Geometry shape);
}
