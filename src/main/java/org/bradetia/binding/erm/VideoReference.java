/*
 * Extends an image reference with a movement sequence, read back as a list of video metadata and
 * set either from a property reference with a value property or from a whole collection.
 */
package org.bradetia.binding.erm;

import java.util.Collection;
import java.util.List;

import org.bradetia.binding.POID;

public interface VideoReference extends ImageReference {

	public final static String MOVEMENTSEQUENCE = "movementSequence";

	public List<VideoMetaData> getMovementSequence();

	public void setMovementSequence(POID property, String valueProperty);

	public void setMovementSequence(Collection movementSequence);

}
