/*
 * Extends Port with start and end Points, a shape and a manufacturing shape typed as Geometry, and
 * the InformationObject it is attached to. Each of these five reference properties has three
 * setters: one taking the object, one taking a typed POID, and one taking a raw POID with a field
 * name string. Which overload Java chooses depends on the argument count and types, so a lone POID
 * always goes to the typed form.
 */
package org.bradetia.binding.erm;

import org.bradetia.binding.POID;

public interface Boundary extends Port {

	public static final String MANUFACTURINGSHAPE = "manufacturingShape";
	public static final String STARTPOINT = "startPoint";
	public static final String ENDPOINT = "endPoint";
	public static final String SHAPE = "shape";
	public static final String ATTACHEDTO = "attachedTo";

	public void setEndPoint(POID<? extends Point> endPoint);

	public Point getEndPoint();

	public void setAttachedTo(POID<? extends InformationObject> attachedTo);

	public Geometry getShape();

	public void setShape(Geometry shape);

	public void setManufacturingShape(POID<? extends Geometry> manufacturingShape);

	public void setEndPoint(Point endPoint);

	public Geometry getManufacturingShape();

	public void setAttachedTo(InformationObject attachedTo);

	public InformationObject getAttachedTo();

	public void setEndPoint(POID poid, String field);

	public void setStartPoint(POID<? extends Point> startPoint);

	public void setStartPoint(Point startPoint);

	public void setShape(POID poid, String field);

	public Point getStartPoint();

	public void setAttachedTo(POID poid, String field);

	public void setManufacturingShape(Geometry manufacturingShape);

	public void setManufacturingShape(POID poid, String field);

	public void setStartPoint(POID poid, String field);

	public void setShape(POID<? extends Geometry> shape);

}
