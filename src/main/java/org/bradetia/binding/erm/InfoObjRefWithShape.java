/*
 * Adds a resultingShape Geometry to an InfoObjRef and also takes on the InfoObjRefOrMfc contract.
 * The shape is settable by Geometry, typed POID, or untyped POID with refPath.
 */
package org.bradetia.binding.erm;

import org.bradetia.binding.POID;

public interface InfoObjRefWithShape extends InfoObjRef, InfoObjRefOrMfc  {

	public static final String RESULTINGSHAPE = "resultingShape";

	public void setResultingShape(POID<? extends Geometry> resultingShape);

	public void setResultingShape(Geometry resultingShape);

	public Geometry getResultingShape();

	public void setResultingShape(POID poid, String refPath);

}
