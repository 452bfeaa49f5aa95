/*
 * Declares no members, so any implementor satisfies it by implementing BoundObjectInstance alone.
 */
package org.bradetia.binding.erm;

import org.bradetia.binding.BoundObjectInstance;

public interface InfoObjRefOrMfc extends BoundObjectInstance {

}
