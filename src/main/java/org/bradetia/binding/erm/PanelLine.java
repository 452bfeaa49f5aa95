/*
 * Records the capability envelope of a panel production line on top of ProductionEquipment. It
 * covers plate, profile and panel size limits, stiffener spacing, average welding current, power
 * and speed, and a row of Boolean support flags. Most limits and averages return a measure type
 * and have two setters, one for the measure and one for a bare Double. Welding kind is a
 * WeldingEquipmentType. Filler material, pass, side and flame straightening are free Strings. Min
 * and max pairs are separate properties with no declared relation between them.
 */
package org.bradetia.binding.erm;

public interface PanelLine extends ProductionEquipment {


	/**
	 * The constant values match the accessor names. MAXPANELMASS and MAXPANELWEIGHT name two
	 * separate properties, typed MassMeasure and WeightMeasure.
	 */
	public static final String SUPPORTSMARKING = "supportsMarking";
	public static final String MINSTIFFENERDISTANCE = "minStiffenerDistance";
	public static final String MAXPLATETHICKNESS = "maxPlateThickness";
	public static final String AVGPOWER = "avgPower";
	public static final String MAXPANELMASS = "maxPanelMass";
	public static final String PASS = "pass";
	public static final String MINPLATETHICKNESS = "minPlateThickness";
	public static final String MINPLATELENGTH = "minPlateLength";
	public static final String MAXPLATEWIDTH = "maxPlateWidth";
	public static final String FLAMESTRAIGHTENING = "flameStraightening";
	public static final String SUPPORTSTACKWELDING = "supportsTackWelding";
	/**
	 * Side and pass are plain Strings, and the interface defines no allowed values for them.
	 */
	public static final String SIDE = "side";
	public static final String MINPLATEWIDTH = "minPlateWidth";
	public static final String SUPPORTSMILLING = "supportsMilling";
	public static final String KINDOFFILLERMATERIAL = "kindOfFillerMaterial";
	public static final String MAXPROFILEFLANGEWIDTH = "maxProfileFlangeWidth";
	public static final String MAXPLATELENGTH = "maxPlateLength";
	public static final String SUPPORTSBLASTING = "supportsBlasting";
	public static final String MAXPROFILEHEIGHT = "maxProfileHeight";
	public static final String SUPPORTSCUTTING = "supportsCutting";
	public static final String MAXPANELWEIGHT = "maxPanelWeight";
	public static final String KINDOFWELDING = "kindOfWelding";
	public static final String AVGCURRENT = "avgCurrent";
	public static final String AVGSPEED = "avgSpeed";
	
	public LengthMeasure getMinPlateWidth();
	
	public WeightMeasure getMaxPanelWeight();
	
	/**
	 * The support flags are boxed Boolean, so an implementing class can hold null as a third state
	 * beside true and false.
	 */
	public void setSupportsBlasting(final Boolean supportsBlasting);
	
	public PowerMeasure getAvgPower();
	
	public void setMaxProfileFlangeWidth(final LengthMeasure maxProfileFlangeWidth);
	
	public void setSupportsTackWelding(final Boolean supportsTackWelding);
	
	public void setPass(final String pass);
	
	/**
	 * Double overload of the LengthMeasure setter for the same property. The interface does not
	 * state what unit the number is in.
	 */
	public void setMaxPlateWidth(final Double maxPlateWidth);
	
	public void setSide(final String side);
	
	public void setMaxProfileHeight(final Double maxProfileHeight);
	
	public void setMaxPlateThickness(final LengthMeasure maxPlateThickness);
	
	public void setMaxPlateThickness(final Double maxPlateThickness);
	
	public void setMinPlateThickness(final Double minPlateThickness);
	
	public void setMinStiffenerDistance(final LengthMeasure minStiffenerDistance);
	
	public void setMaxProfileHeight(final LengthMeasure maxProfileHeight);
	
	public void setAvgPower(final Double avgPower);
	
	public SpeedMeasure getAvgSpeed();
	
	public LengthMeasure getMinPlateLength();
	
	public void setMaxProfileFlangeWidth(final Double maxProfileFlangeWidth);
	
	public void setMaxPanelMass(final MassMeasure maxPanelMass);
	
	/**
	 * Minimum stiffener distance is a LengthMeasure like the plate limits, and can be set as a
	 * measure or as a Double.
	 */
	public LengthMeasure getMinStiffenerDistance();
	
	public void setSupportsMarking(final Boolean supportsMarking);
	
	public void setAvgPower(final PowerMeasure avgPower);
	
	public void setMinStiffenerDistance(final Double minStiffenerDistance);
	
	public Boolean getSupportsTackWelding();
	
	public LengthMeasure getMaxProfileFlangeWidth();
	
	public void setSupportsCutting(final Boolean supportsCutting);
	
	public Boolean getSupportsMarking();
	
	public String getKindOfFillerMaterial();
	
	public void setMinPlateWidth(final LengthMeasure minPlateWidth);
	
	public void setMaxPanelMass(final Double maxPanelMass);
	
	public void setAvgCurrent(final Double avgCurrent);
	
	public LengthMeasure getMaxPlateLength();
	
	public Boolean getSupportsBlasting();
	
	public LengthMeasure getMaxPlateWidth();
	
	public LengthMeasure getMinPlateThickness();
	
	public String getPass();
	
	public void setAvgSpeed(final Double avgSpeed);
	
	public MassMeasure getMaxPanelMass();
	
	/**
	 * Welding kind is typed WeldingEquipmentType, while filler material stays a free String with
	 * no fixed set of values.
	 */
	public WeldingEquipmentType getKindOfWelding();
	
	public LengthMeasure getMaxProfileHeight();
	
	public void setKindOfFillerMaterial(final String kindOfFillerMaterial);
	
	public void setMaxPlateLength(final Double maxPlateLength);
	
	public String getFlameStraightening();
	
	public void setMaxPlateWidth(final LengthMeasure maxPlateWidth);
	
	public Boolean getSupportsCutting();
	
	/**
	 * Average current, power and speed each pair a measure getter (CurrentMeasure, PowerMeasure,
	 * SpeedMeasure) with a measure setter and a Double setter, like the size limits.
	 */
	public CurrentMeasure getAvgCurrent();
	
	public void setAvgCurrent(final CurrentMeasure avgCurrent);
	
	public void setMinPlateLength(final LengthMeasure minPlateLength);
	
	public String getSide();
	
	public void setMinPlateLength(final Double minPlateLength);
	
	public void setKindOfWelding(final WeldingEquipmentType kindOfWelding);
	
	public void setMinPlateWidth(final Double minPlateWidth);
	
	public LengthMeasure getMaxPlateThickness();
	
	public void setFlameStraightening(final String flameStraightening);
	
	public Boolean getSupportsMilling();
	
	public void setMinPlateThickness(final LengthMeasure minPlateThickness);
	
	public void setSupportsMilling(final Boolean supportsMilling);
	
	public void setMaxPlateLength(final LengthMeasure maxPlateLength);
	
	public void setAvgSpeed(final SpeedMeasure avgSpeed);
	
}
