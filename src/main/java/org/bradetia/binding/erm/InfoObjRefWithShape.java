package org.bradetia.binding.erm;

import org.bradetia.binding.POID;

/**
 * Reference that also records the Geometry it results in. resultingShape follows the same
 * three-setter pattern.
 */
public interface InfoObjRefWithShape extends InfoObjRef, InfoObjRefOrMfc  {

	public static final String RESULTINGSHAPE = "resultingShape";

	public void setResultingShape(POID<? extends Geometry> arg0);

	public void setResultingShape(Geometry arg0);

	public Geometry getResultingShape();

	public void setResultingShape(POID arg0, String arg1);

}
