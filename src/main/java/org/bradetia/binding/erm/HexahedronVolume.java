/*
 * A volume definition given by an ordered list of points, set from a raw Collection or a POID with
 * a string.
 */
package org.bradetia.binding.erm;

import java.util.Collection;
import java.util.List;

import org.bradetia.binding.POID;

public interface HexahedronVolume extends VolumeDefinition {

	public static final String POINTS = "points";

	public List<Point> getPoints();

	public void setPoints(Collection points);

	public void setPoints(POID p, String n);
}
