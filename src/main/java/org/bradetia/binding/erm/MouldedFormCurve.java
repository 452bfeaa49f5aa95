/*
 * Declares a curve geometry of a MouldedFormCurveType placed at a SpacingPosition. Because it is
 * also an InfoObjRefOrMfc, it can appear in a moulded-form structure node's boundary list.
 */
package org.bradetia.binding.erm;

import org.bradetia.binding.POID;

public interface MouldedFormCurve extends CurveGeometry, InfoObjRefOrMfc {

	public static final String TYPEX="typeX";
	public MouldedFormCurveType getTypeX();
	public void setTypeX(MouldedFormCurveType value);

	public static final String LOCATION="location";
	public SpacingPosition getLocation();
	public void setLocation(SpacingPosition value);
	public void setLocation(POID<? extends SpacingPosition> value);
	/**
	 * Sets the location from a raw POID, with the class named by the classId string.
	 */
	public void setLocation(POID value, String classId);

}
