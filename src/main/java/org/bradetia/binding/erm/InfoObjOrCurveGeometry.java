/*
 * An empty subtype of BoundObjectInstance that declares nothing of its own.
 */
package org.bradetia.binding.erm;

import org.bradetia.binding.BoundObjectInstance;

public interface InfoObjOrCurveGeometry extends BoundObjectInstance {

}
