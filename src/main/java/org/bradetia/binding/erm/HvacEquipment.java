/*
 * Adds to an HVAC component the set of flow control devices that control it. The set is read back
 * as a Set but can be assigned from any Collection or from a POID with a type name.
 */
package org.bradetia.binding.erm;

import java.util.Collection;
import java.util.Set;

import org.bradetia.binding.POID;

public interface HvacEquipment extends HvacComponent {
	public static final String ISCONTROLLEDBY = "isControlledBy";

	public abstract void setIsControlledBy(Collection isControlledBy);

	public abstract Set<HvacFlowControlDevice> getIsControlledBy();

	public abstract void setIsControlledBy(POID poid, String typeName);
}
