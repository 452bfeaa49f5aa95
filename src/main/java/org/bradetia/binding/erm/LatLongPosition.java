/*
 * Declares a position with latitude, longitude, a Double mslGeodesicAltitude and a coordinate
 * reference system name. Latitude and longitude are read as AngleMeasure objects but can be set
 * from either an AngleMeasure or a bare Double. The coordinate reference system has only a getter
 * here.
 */
package org.bradetia.binding.erm;

import org.bradetia.binding.BoundObjectInstance;

public interface LatLongPosition extends BoundObjectInstance  {


	public static final String LONGITUDE = "longitude";


	public static final String MSLGEODESICALTITUDE = "mslGeodesicAltitude";


	public static final String LATITUDE = "latitude";


	public static final String COORDINATEREFERENCESYSTEM = "coordinateReferenceSystem";

	public Double getMslGeodesicAltitude();

	public void setLatitude(org.bradetia.binding.erm.AngleMeasure latitude);

	public void setLongitude(org.bradetia.binding.erm.AngleMeasure longitude);

	public void setMslGeodesicAltitude(Double mslGeodesicAltitude);

	public void setLatitude(Double latitude);

	public String getCoordinateReferenceSystem();

	public void setLongitude(Double longitude);

	public AngleMeasure getLatitude();

	public AngleMeasure getLongitude();

}
