/*
 * Gathers the operating limits of a CuttingEquipment burner. These cover plate length, width and
 * thickness ranges; idle and marking speed ranges with averages; clearance gaps for plain and
 * bevelled parts; and support flags plus angle and length bounds for KX, VY and CV bevels. The
 * Booleans and the torch count are plain values, while every dimension, speed and angle is a
 * measure object that can also be set from a Double. Each min and each max is its own property and
 * is set independently of its partner.
 */
package org.bradetia.binding.erm;

public interface Burner extends CuttingEquipment {

	/**
	 * Each constant spells the property name used in the matching accessors; for instance
	 * MAXKXANGLE is "maxKXAngle" for getMaxKXAngle and setMaxKXAngle.
	 */
	public static final String MAXMARKINGSPEED = "maxMarkingSpeed";
	public static final String MINMARKINGSPEED = "minMarkingSpeed";
	public static final String MINVYLENGTH = "minVYLength";
	public static final String MAXPLATEWIDTH = "maxPlateWidth";
	public static final String MAXKXANGLE = "maxKXAngle";
	public static final String MAXIDLESPEED = "maxIdleSpeed";
	public static final String AVGIDLESPEED = "avgIdleSpeed";
	public static final String SUPPORTSVYBEVELS = "supportsVYBevels";
	public static final String MINKXLENGTH = "minKXLength";
	public static final String MINPLATEWIDTH = "minPlateWidth";
	public static final String BEVELLEDPARTTOPARTGAP = "bevelledPartToPartGap";
	public static final String SUPPORTSCVBEVELS = "supportsCVBevels";
	public static final String SUPPORTSMARKING = "supportsMarking";
	public static final String BEVELLEDEDGEGAP = "bevelledEdgeGap";
	public static final String PARTTOPARTGAP = "partToPartGap";
	public static final String MINKXANGLE = "minKXAngle";
	public static final String MAXPLATELENGTH = "maxPlateLength";
	public static final String EDGEGAP = "edgeGap";
	public static final String MAXVYLENGTH = "maxVYLength";
	public static final String MAXCVANGLE = "maxCVAngle";
	public static final String SUPPORTSKXBEVELS = "supportsKXBevels";
	public static final String AVGMARKINGSPEED = "avgMarkingSpeed";
	public static final String MAXKXLENGTH = "maxKXLength";
	public static final String NUMBEROFTORCHES = "numberOfTorches";
	public static final String MAXPLATETHICKNESS = "maxPlateThickness";
	public static final String MAXVYANGLE = "maxVYAngle";
	public static final String MINPLATELENGTH = "minPlateLength";
	public static final String MINCVANGLE = "minCVAngle";
	public static final String MINPLATETHICKNESS = "minPlateThickness";
	public static final String MINIDLESPEED = "minIdleSpeed";
	public static final String MINVYANGLE = "minVYAngle";

	/**
	 * Idle and marking speeds each come as min, max and avg SpeedMeasure properties, six in all,
	 * and every one has both a SpeedMeasure setter and a Double setter.
	 */
	public void setAvgIdleSpeed(SpeedMeasure measure);

	public void setAvgIdleSpeed(Double value);

	public void setAvgMarkingSpeed(Double value);

	public SpeedMeasure getMaxMarkingSpeed();

	/**
	 * KX and VY bevels each carry a min and max length as LengthMeasure and a min and max angle as
	 * AngleMeasure. CV bevels have only the angle pair, with no length limits.
	 */
	public void setMinVYLength(LengthMeasure measure);

	/**
	 * There are four gap properties, all LengthMeasure: edgeGap and partToPartGap, plus
	 * bevelledEdgeGap and bevelledPartToPartGap, which are held separately from the plain gaps.
	 */
	public void setPartToPartGap(Double value);

	public void setMaxCVAngle(AngleMeasure measure);

	public void setAvgMarkingSpeed(SpeedMeasure measure);

	/**
	 * Plate limits cover length, width and thickness, each as a min and max LengthMeasure, giving
	 * six properties that are set one at a time.
	 */
	public void setMaxPlateLength(Double value);

	public LengthMeasure getMinPlateThickness();

	public void setMinPlateThickness(Double value);

	/**
	 * supportsMarking is a Boolean with no Double or measure overload; the marking speeds are
	 * separate properties and are not part of this flag.
	 */
	public void setSupportsMarking(Boolean supportsMarking);

	public void setMinVYLength(Double value);

	public LengthMeasure getMaxVYLength();

	public void setMinPlateWidth(Double value);

	public void setMaxKXAngle(Double value);

	public void setMinPlateWidth(LengthMeasure measure);

	public LengthMeasure getEdgeGap();

	public void setBevelledEdgeGap(Double value);

	public LengthMeasure getMaxPlateThickness();

	public void setMaxMarkingSpeed(SpeedMeasure measure);

	public void setMaxKXAngle(AngleMeasure measure);

	public LengthMeasure getMaxKXLength();

	public void setMaxVYAngle(Double value);

	public void setMinIdleSpeed(SpeedMeasure measure);

	public void setMaxKXLength(Double value);

	public void setBevelledPartToPartGap(Double value);

	public Boolean getSupportsMarking();

	public LengthMeasure getBevelledPartToPartGap();

	public SpeedMeasure getMinIdleSpeed();

	public LengthMeasure getMinPlateLength();

	public void setMaxVYLength(Double value);

	public AngleMeasure getMaxCVAngle();

	public void setMinPlateThickness(LengthMeasure measure);

	public SpeedMeasure getMaxIdleSpeed();

	public void setMaxVYLength(LengthMeasure measure);

	public LengthMeasure getPartToPartGap();

	/**
	 * There is one Boolean support flag for each of the CV, VY and KX bevels. The flags and the
	 * matching angle and length limits are set independently of each other.
	 */
	public Boolean getSupportsCVBevels();

	public AngleMeasure getMinVYAngle();

	public LengthMeasure getMaxPlateLength();

	public void setBevelledPartToPartGap(LengthMeasure measure);

	public AngleMeasure getMaxKXAngle();

	public void setMinIdleSpeed(Double value);

	public Boolean getSupportsVYBevels();

	public void setMaxIdleSpeed(Double value);

	public SpeedMeasure getAvgMarkingSpeed();

	public void setMaxPlateWidth(LengthMeasure measure);

	public void setMinKXLength(Double value);

	public LengthMeasure getMinVYLength();

	public void setMinPlateLength(LengthMeasure measure);

	public void setMaxPlateThickness(LengthMeasure measure);

	/**
	 * numberOfTorches is the only Integer property here and has just the one Integer setter.
	 */
	public void setNumberOfTorches(Integer numberOfTorches);

	public void setMaxKXLength(LengthMeasure measure);

	public void setSupportsCVBevels(Boolean supportsCVBevels);

	public void setMaxIdleSpeed(SpeedMeasure measure);

	public Boolean getSupportsKXBevels();

	public void setEdgeGap(Double value);

	public void setMinKXLength(LengthMeasure measure);

	public void setMinMarkingSpeed(Double value);

	public void setMinCVAngle(AngleMeasure measure);

	public void setPartToPartGap(LengthMeasure measure);

	public void setMinKXAngle(AngleMeasure measure);

	public void setMinCVAngle(Double value);

	public LengthMeasure getMinPlateWidth();

	public LengthMeasure getMaxPlateWidth();

	public void setMaxVYAngle(AngleMeasure measure);

	public void setMaxMarkingSpeed(Double value);

	public AngleMeasure getMinKXAngle();

	public SpeedMeasure getMinMarkingSpeed();

	public void setSupportsKXBevels(Boolean supportsKXBevels);

	public void setMinMarkingSpeed(SpeedMeasure measure);

	public void setSupportsVYBevels(Boolean supportsVYBevels);

	public LengthMeasure getMinKXLength();

	public void setMaxPlateThickness(Double value);

	public Integer getNumberOfTorches();

	public LengthMeasure getBevelledEdgeGap();

	public SpeedMeasure getAvgIdleSpeed();

	public AngleMeasure getMinCVAngle();

	public void setBevelledEdgeGap(LengthMeasure measure);

	public void setEdgeGap(LengthMeasure measure);

	public void setMaxCVAngle(Double value);

	public void setMinPlateLength(Double value);

	public AngleMeasure getMaxVYAngle();

	public void setMinVYAngle(Double value);

	public void setMaxPlateWidth(Double value);

	public void setMaxPlateLength(LengthMeasure measure);

	public void setMinVYAngle(AngleMeasure measure);

	/**
	 * A Double argument resolves to the Double overload of each pair. A bare null literal,
	 * however, matches both the Double and the measure overload and fails to compile, so it needs
	 * a cast.
	 */
	public void setMinKXAngle(Double value);

}
