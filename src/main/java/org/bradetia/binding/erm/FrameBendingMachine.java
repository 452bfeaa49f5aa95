/*
 * Declares the working limits of a frame bending machine as production equipment: maximum length,
 * minimum restraint length, and minimum and maximum profile height. Each limit is read as a
 * LengthMeasure and can be set from either a LengthMeasure or a bare Double.
 */
package org.bradetia.binding.erm;

public interface FrameBendingMachine extends ProductionEquipment 
{

	/**
	 * Keys equal the lower-camel property names of the accessors, for example "maxLength" for
	 * getMaxLength.
	 */
	public static final String MAXLENGTH = "maxLength";
	public static final String MINPROFILEHEIGHT = "minProfileHeight";
	public static final String MINRESTRAINTLENGTH = "minRestraintLength";
	public static final String MAXPROFILEHEIGHT = "maxProfileHeight";

	void setMinRestraintLength(LengthMeasure minRestraintLength);

	public LengthMeasure getMaxLength();

	public void setMaxProfileHeight(Double maxProfileHeight);

	public void setMaxLength(Double maxLength);

	public LengthMeasure getMaxProfileHeight();

	void setMinRestraintLength(Double minRestraintLength);

	public LengthMeasure getMinProfileHeight();

	public LengthMeasure getMinRestraintLength();

	public void setMaxProfileHeight(LengthMeasure maxProfileHeight);

	public void setMinProfileHeight(Double minProfileHeight);

	void setMinProfileHeight(LengthMeasure minProfileHeight);

	void setMaxLength(LengthMeasure maxLength);

}
