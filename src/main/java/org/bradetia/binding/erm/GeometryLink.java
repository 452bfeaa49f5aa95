/*
 * An information object that points to one other information object. The target can be given
 * directly, as a typed POID, or as a POID with a string.
 */
package org.bradetia.binding.erm;

import org.bradetia.binding.POID;

public interface GeometryLink extends InformationObject {

	public static final String LINKEDTO = "linkedTo";

	public InformationObject getLinkedTo();

	public void setLinkedTo(POID<? extends InformationObject> linkedTo_o);

	public void setLinkedTo(POID p, String n);

	public void setLinkedTo(InformationObject linkedTo_o);

}
