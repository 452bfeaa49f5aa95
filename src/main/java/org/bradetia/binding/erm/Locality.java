/*
 * Declares a place described by locality name, state or province name, street address and
 * description, plus a LatLongPosition and a seeAlso list of Strings. It extends X500EntryLink.
 */
package org.bradetia.binding.erm;

import java.util.Collection;
import java.util.List;

import org.bradetia.binding.POID;

public interface Locality extends X500EntryLink  {


	public static final String SEEALSO = "seeAlso";


	public static final String LOCALITYNAME = "localityName";


	public static final String GEOGRAPHICALPOSITION = "geographicalPosition";


	public static final String STATEORPROVINCENAME = "stateOrProvinceName";


	public static final String STREETADDRESS = "streetAddress";


	public static final String DESCRIPTION = "description";

	public String getStreetAddress();

	public void setStreetAddress(String streetAddress);

	public void setDescription(String description);

	/**
	 * The position is a reference to a LatLongPosition, so it gets three setters: by object, by
	 * typed POID, and by untyped POID with refPath.
	 */
	public void setGeographicalPosition(POID<? extends org.bradetia.binding.erm.LatLongPosition> geographicalPosition);

	public void setStateOrProvinceName(String stateOrProvinceName);

	public void setGeographicalPosition(org.bradetia.binding.erm.LatLongPosition geographicalPosition);

	public void setLocalityName(String localityName);

	/**
	 * seeAlso is read as a List<String> but set from a raw Collection or a POID with refPath, so
	 * element types are not checked at compile time.
	 */
	public void setSeeAlso(Collection seeAlso);

	public LatLongPosition getGeographicalPosition();

	public void setGeographicalPosition(POID poid, String refPath);

	public void setSeeAlso(POID poid, String refPath);

	public String getStateOrProvinceName();

	public String getDescription();

	public String getLocalityName();

	public List<String> getSeeAlso();

}
