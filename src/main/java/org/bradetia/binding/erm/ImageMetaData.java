/*
 * Holds metadata for an image. This covers pixel counts in two directions, the resolution along
 * each, field of view, a capture position as a CoordinateSystem, a geographic LatLongPosition and
 * a text timestamp. Measured values can be set from a typed measure or a Double. The two position
 * references accept an object, a typed POID, or a POID with a type name.
 */
package org.bradetia.binding.erm;

import org.bradetia.binding.BoundObjectInstance;
import org.bradetia.binding.POID;

public interface ImageMetaData extends BoundObjectInstance {
	public static final String LOCATION = "location";
	public static final String FIELDOFVIEW = "fieldOfView";
	public static final String TIMESTAMP = "timeStamp";
	/**
	 * The U and V names pair up: sizeU and sizeV are Integer counts, while resolutionU and
	 * resolutionV are LengthMeasures.
	 */
	public static final String RESOLUTIONV = "resolutionV";
	public static final String SIZEU = "sizeU";
	public static final String POSITION = "position";
	public static final String SIZEV = "sizeV";
	public static final String RESOLUTIONU = "resolutionU";

	public abstract void setFieldOfView(Double fieldOfView);

	public abstract LengthMeasure getResolutionV();

	public abstract void setResolutionU(LengthMeasure resolutionU);

	public abstract void setPosition(
			CoordinateSystem position);

	/**
	 * location and position are separate properties. location is a LatLongPosition, while position
	 * is a CoordinateSystem.
	 */
	public abstract LatLongPosition getLocation();

	public abstract void setLocation(
			LatLongPosition location);

	public abstract LengthMeasure getResolutionU();

	public abstract AngleMeasure getFieldOfView();

	public abstract Integer getSizeV();

	public abstract void setSizeV(Integer sizeV);

	public abstract Integer getSizeU();

	public abstract void setFieldOfView(
			AngleMeasure fieldOfView);

	public abstract void setLocation(POID poid, String typeName);

	public abstract void setResolutionU(Double resolutionU);

	public abstract void setPosition(
			POID<? extends CoordinateSystem> poid);

	public abstract void setSizeU(Integer sizeU);

	public abstract CoordinateSystem getPosition();

	public abstract void setPosition(POID poid, String typeName);

	/**
	 * The timestamp is a plain String, so this type does not parse or check its format.
	 */
	public abstract void setTimeStamp(String timeStamp);

	public abstract String getTimeStamp();

	public abstract void setResolutionV(Double resolutionV);

	public abstract void setResolutionV(LengthMeasure resolutionV);

	public abstract void setLocation(
			POID<? extends LatLongPosition> poid);
}
