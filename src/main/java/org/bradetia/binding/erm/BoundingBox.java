/*
 * Holds lower and upper Points, a Double array value, and three LengthMeasure extents. It is bound
 * directly as a BoundObjectInstance. Only getters exist for extentX, extentY and extentZ, so those
 * values cannot be set through this interface.
 */
package org.bradetia.binding.erm;

import org.bradetia.binding.BoundObjectInstance;
import org.bradetia.binding.POID;

public interface BoundingBox extends BoundObjectInstance {

	public static final String VALUE = "value";
	public static final String LOWER = "lower";
	public static final String EXTENTX = "extentX";
	public static final String UPPER = "upper";
	public static final String EXTENTY = "extentY";
	public static final String EXTENTZ = "extentZ";

	public void setUpper(POID<? extends Point> upper);

	public Point getLower();

	public void setValue(POID poid, String field);

	public Point getUpper();

	public Double[] getValue();

	public void setLower(Point lower);

	public void setUpper(Point upper);

	public void setLower(POID poid, String field);

	public LengthMeasure getExtentZ();

	public void setLower(POID<? extends Point> lower);

	public LengthMeasure getExtentX();

	public LengthMeasure getExtentY();

	public void setUpper(POID poid, String field);

	public void setValue(Double[] value);

}
