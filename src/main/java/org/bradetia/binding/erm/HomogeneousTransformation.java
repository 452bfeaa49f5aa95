/*
 * Holds a transformation as a flat Double array. The interface itself sets no length or element
 * order.
 */
package org.bradetia.binding.erm;

import org.bradetia.binding.BoundObjectInstance;
import org.bradetia.binding.POID;

public interface HomogeneousTransformation extends BoundObjectInstance {

	public static final String MATRIX="matrix";

	public Double[] getMatrix();

	public void setMatrix(Double[] matrix);

	public void setMatrix(POID p, String n);

}
