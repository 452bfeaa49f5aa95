/*
 * Declares a typed point bound to a Point location. These points make up the nested offset-point
 * lists of a moulded-form structure node.
 */
package org.bradetia.binding.erm;

import org.bradetia.binding.BoundObjectInstance;
import org.bradetia.binding.POID;

public interface MouldedFormPoint extends BoundObjectInstance {

	public static final String TYPEX="typeX";
	public MouldedFormPointType getTypeX();
	public void setTypeX(MouldedFormPointType value);

	public static final String LOCATION="location";
	public Point getLocation();
	public void setLocation(Point value);
	public void setLocation(POID<? extends Point> value);
	/**
	 * Sets the location from a raw POID plus a class id string, an untyped alternative to the
	 * generic overload.
	 */
	public void setLocation(POID value, String classId);

}
