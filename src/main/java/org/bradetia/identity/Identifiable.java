package org.bradetia.identity;

import org.bradetia.binding.POID;

public interface Identifiable {

	/**
	 * @return the object ID that persistently identifies this object.
	 */
	public POID getObjectId();

}
