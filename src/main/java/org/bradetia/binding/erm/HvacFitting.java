/*
 * Describes an HVAC fitting through many shape parameters. These are lengths such as width,
 * height, throat and heel radius and offsets, and angles such as sweep, takeoff and first- and
 * last-section angles, plus a section count, a bend path curve, a fitting type, splitters it has,
 * and two free-text fields. Length and angle values can each be set from a typed measure or from a
 * Double. References can be set from an object, a typed POID, or a POID with a type name.
 */
package org.bradetia.binding.erm;

import java.util.Collection;
import java.util.Set;

import org.bradetia.binding.POID;

/**
 * There are twenty-one property-name constants here, one for each property that the getters
 * expose, written in the same case as the accessor names.
 */
public interface HvacFitting extends HvacComponent {
	public static final String TAKEOFFANGLE = "takeoffAngle";
	public static final String HAS = "has";
	public static final String OFFSETY = "offsetY";
	public static final String THROATRADIUS = "throatRadius";
	public static final String TYPEX = "typeX";
	public static final String OFFSETX = "offsetX";
	public static final String WIDTH = "width";
	public static final String ANGLE = "angle";
	public static final String GASKETTHICKNESS = "gasketThickness";
	public static final String SWEEPANGLE = "sweepAngle";
	public static final String HEIGHT = "height";
	public static final String ANGLEFIRSTSECTION = "angleFirstSection";
	public static final String HEELRADIUS = "heelRadius";
	public static final String BENDPATH = "bendPath";
	public static final String ANGLELASTSECTION = "angleLastSection";
	public static final String HEELRADIUSCENTREOFFSET = "heelRadiusCentreOffset";
	public static final String THELENGTH = "theLength";
	public static final String OPENINGTYPE = "openingType";
	public static final String NUMBEROFSECTIONS = "numberOfSections";
	public static final String REFERENCECONNECTOR = "referenceConnector";
	public static final String OFFSET = "offset";

	public abstract void setGasketThickness(Double gasketThickness);

	public abstract void setThroatRadius(LengthMeasure throatRadius);

	public abstract void setAngle(AngleMeasure angle);

	public abstract void setOffset(LengthMeasure offset);

	/**
	 * The splitters are read as a Set of Splitter, but the setters take an untyped Collection or a
	 * POID with a type name. Element types are therefore not checked when assigning.
	 */
	public abstract void setHas(Collection has);

	public abstract void setTakeoffAngle(AngleMeasure takeoffAngle);

	public abstract void setTakeoffAngle(Double takeoffAngle);

	public abstract void setSweepAngle(AngleMeasure sweepAngle);

	public abstract void setHeelRadius(LengthMeasure heelRadius);

	/**
	 * referenceConnector and openingType are plain Strings with a single setter each. They have no
	 * measure or POID overloads, unlike the dimensional properties.
	 */
	public abstract void setReferenceConnector(String referenceConnector);

	/**
	 * The bend path can only be a CurveGeometry when set by object or typed POID. The
	 * POID-plus-type-name overload leaves the type to the name string.
	 */
	public abstract CurveGeometry getBendPath();

	public abstract void setBendPath(POID<? extends CurveGeometry> poid);

	public abstract String getOpeningType();

	public abstract LengthMeasure getOffsetY();

	public abstract void setHeelRadiusCentreOffset(Double heelRadiusCentreOffset);

	public abstract Set<Splitter> getHas();

	public abstract AngleMeasure getAngleLastSection();

	public abstract void setBendPath(CurveGeometry bendPath);

	public abstract AngleMeasure getAngle();

	public abstract void setTheLength(Double theLength);

	public abstract void setAngleFirstSection(Double angleFirstSection);

	public abstract void setTypeX(HvacFittingType typeX);

	public abstract LengthMeasure getHeelRadiusCentreOffset();

	public abstract LengthMeasure getHeight();

	public abstract void setBendPath(POID poid, String typeName);

	public abstract void setSweepAngle(Double sweepAngle);

	public abstract void setAngle(Double angle);

	public abstract void setTheLength(LengthMeasure theLength);

	public abstract LengthMeasure getThroatRadius();

	public abstract void setWidth(Double width);

	/**
	 * The section count is a boxed Integer, so it can hold null, and it has no measure form.
	 */
	public abstract void setNumberOfSections(Integer numberOfSections);

	public abstract void setOffsetY(Double offsetY);

	public abstract void setOffsetX(LengthMeasure offsetX);

	public abstract void setOpeningType(String openingType);

	public abstract void setAngleLastSection(
			AngleMeasure angleLastSection);

	public abstract void setHeelRadiusCentreOffset(
			LengthMeasure heelRadiusCentreOffset);

	public abstract LengthMeasure getTheLength();

	public abstract LengthMeasure getOffsetX();

	public abstract LengthMeasure getOffset();

	public abstract void setHeight(Double height);

	public abstract AngleMeasure getSweepAngle();

	public abstract LengthMeasure getGasketThickness();

	public abstract void setHas(POID poid, String typeName);

	public abstract LengthMeasure getHeelRadius();

	public abstract LengthMeasure getWidth();

	public abstract void setWidth(LengthMeasure width);

	public abstract void setHeight(LengthMeasure height);

	public abstract AngleMeasure getAngleFirstSection();

	public abstract void setAngleLastSection(Double angleLastSection);

	public abstract String getReferenceConnector();

	public abstract AngleMeasure getTakeoffAngle();

	public abstract void setOffsetY(LengthMeasure offsetY);

	public abstract void setOffset(Double offset);

	public abstract HvacFittingType getTypeX();

	public abstract void setThroatRadius(Double throatRadius);

	public abstract void setOffsetX(Double offsetX);

	public abstract void setHeelRadius(Double heelRadius);

	public abstract void setGasketThickness(LengthMeasure gasketThickness);

	public abstract Integer getNumberOfSections();

	public abstract void setAngleFirstSection(
			AngleMeasure angleFirstSection);
}
