/*
 * A product-structure node with a system-function type and a geometric shape, each property name
 * kept as a string constant. The shape can be set directly, by a typed POID, or by a POID and a
 * string.
 */
package org.bradetia.binding.erm;

import org.bradetia.binding.POID;

public interface FunctionalSystemNode extends ProductStructureNode {

	public static final String TYPEX = "typeX";

	public SystemFunctionType getTypeX();

	public void setTypeX(SystemFunctionType typeX);

	public static final String SHAPE = "shape";

	public void setShape(POID<? extends Geometry> shape_o);

	public Geometry getShape();

	public void setShape(Geometry shape_o);

	public void setShape(POID p, String n);

}
