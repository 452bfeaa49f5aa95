/*
 * Extends a document reference with a link to the ImageMetaData of the referenced image. The link
 * can be set as an object, a typed POID, or a POID with a type name.
 */
package org.bradetia.binding.erm;

import org.bradetia.binding.POID;

public interface ImageReference extends DocumentReference {
	public static final String METADATA = "metaData";

	public abstract void setMetaData(POID poid, String typeName);

	public abstract void setMetaData(
			POID<? extends ImageMetaData> poid);

	public abstract void setMetaData(
			ImageMetaData metaData);

	public abstract ImageMetaData getMetaData();
}
