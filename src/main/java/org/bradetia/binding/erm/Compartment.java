/*
 * Declares the accessors of a compartment, a Space with physical, classification and cargo-related
 * properties. Each property is read through one getter and usually written through several setter
 * overloads. Measured values take a plain Double or the measure type the getter returns. Single
 * references take the object, a typed POID or a POID with a reference path string. Many-valued
 * properties (boundary, cargo positions, properties) take a raw Collection or a POID with a path.
 * The string constants hold the property names.
 */
package org.bradetia.binding.erm;

import java.util.Collection;
import java.util.List;
import java.util.Set;

import org.bradetia.binding.POID;

public abstract interface Compartment extends Space
{
  /**
   * Each constant holds the name of a property that has a getter here, spelled as in that getter
   * after the get prefix: INSULATION is "insulation" for getInsulation, and TYPEX is "typeX" for
   * getTypeX. Code can use these constants in place of literal names.
   */
  public static final String INSULATION = "insulation";
  public static final String ACCESSAUTHORIZATION = "accessAuthorization";
  public static final String NOISECLASSIFICATION = "noiseClassification";
  public static final String CARGOPOSITIONS = "cargoPositions";
  public static final String OCCUPANCY = "occupancy";
  public static final String NUCLEARCLASSIFICATION = "nuclearClassification";
  public static final String UNSTIFFENEDSURFACEAREA = "unstiffenedSurfaceArea";
  public static final String CENTEROFVOLUME = "centerOfVolume";
  public static final String BOUNDARY = "boundary";
  public static final String SAFETYCLASSIFICATION = "safetyClassification";
  public static final String ILLUMINATION = "illumination";
  public static final String TIGHTNESS = "tightness";
  public static final String PERMEABILITY = "permeability";
  public static final String PROPERTIES = "properties";
  public static final String ACCELERATIONGFORCE = "accelerationGForce";
  public static final String COATING = "coating";
  public static final String AIRCIRCULATIONRATE = "airCirculationRate";
  public static final String CLASSREQUIREMENT = "classRequirement";
  public static final String TYPEX = "typeX";
  public static final String STIFFENEDSURFACEAREA = "stiffenedSurfaceArea";
  public static final String VOLUME = "volume";
  /**
   * CARGO names a property that is only readable through this interface: getCargo exists but no
   * setCargo is declared.
   */
  public static final String CARGO = "cargo";
  public static final String ABBREVIATEDNAME = "abbreviatedName";
  public static final String SECURITYCLASSIFICATION = "securityClassification";
  public static final String ZIPLISTNUMBER = "ziplistNumber";

  /**
   * The two surface areas, volume, permeability, acceleration, illumination and air circulation
   * rate each have a Double setter next to a measure-typed one. Their getters return only the
   * measure type, for example VolumeMeasure from getVolume and RatioMeasure from getPermeability,
   * so a value set as a Double is read back through a measure-typed result.
   */
  public abstract void setUnstiffenedSurfaceArea(Double unstiffenedSurfaceArea);
  public abstract Point getCenterOfVolume();
  public abstract TightnessCategory getTightness();
  public abstract void setSafetyClassification(SafetyCategory safetyClassification);
  public abstract void setPermeability(Double permeability);
  public abstract void setProperties(POID poid, String refPath);
  public abstract void setSecurityClassification(SecurityCategory securityClassification);
  public abstract void setAccelerationGForce(RatioMeasure accelerationGForce);
  public abstract void setAccessAuthorization(AccessAuthorizationClassification accessAuthorization);
  public abstract NuclearClassification getNuclearClassification();
  public abstract void setVolume(Double volume);
  public abstract String getAbbreviatedName();
  public abstract void setIllumination(LuminousIntensityMeasure illumination);
  public abstract CorrosionProtection getCoating();
  /**
   * getProperties and getCargoPositions return a Set, so by the Set contract they hold no
   * duplicates and promise no order. getBoundary returns a List, which keeps the order of its
   * InfoObjOrCurveGeometry entries. All three collection setters take a raw Collection, so element
   * types are not checked at compile time.
   */
  public abstract void setProperties(Collection properties);
  public abstract void setAirCirculationRate(Double airCirculationRate);
  /**
   * setCenterOfVolume, setCoating and setClassRequirement each come in three forms. A call passing
   * a single POID binds to the typed POID<? extends ...> overload. The two-argument form pairs a
   * raw POID with a reference path string.
   */
  public abstract void setCenterOfVolume(POID poid, String refPath);
  public abstract void setCargoPositions(Collection cargoPositions);
  public abstract Cargo getCargo();
  public abstract SecurityCategory getSecurityClassification();
  public abstract void setCoating(CorrosionProtection coating);
  public abstract void setBoundary(Collection boundary);
  public abstract void setStiffenedSurfaceArea(AreaMeasure stiffenedSurfaceArea);
  public abstract void setNuclearClassification(NuclearClassification nuclearClassification);
  public abstract void setVolume(VolumeMeasure volume);
  public abstract void setClassRequirement(POID<? extends ClassCompartmentRequirement> classRequirement);
  public abstract SafetyCategory getSafetyClassification();
  public abstract RatioMeasure getPermeability();
  public abstract String getZiplistNumber();
  public abstract Set<SpacingTable> getCargoPositions();
  public abstract ClassCompartmentRequirement getClassRequirement();
  public abstract void setStiffenedSurfaceArea(Double stiffenedSurfaceArea);
  /**
   * Occupancy is a plain Integer in both directions, with no measure type or Double overload.
   */
  public abstract Integer getOccupancy();
  public abstract Set<CompartmentProperty> getProperties();
  public abstract void setClassRequirement(ClassCompartmentRequirement classRequirement);
  public abstract CompartmentFunctionType getTypeX();
  public abstract void setBoundary(POID poid, String refPath);
  public abstract AreaMeasure getStiffenedSurfaceArea();
  public abstract AreaMeasure getUnstiffenedSurfaceArea();
  public abstract void setCoating(POID poid, String refPath);
  public abstract void setTypeX(CompartmentFunctionType typeX);
  public abstract InsulationCategory getInsulation();
  public abstract void setOccupancy(Integer occupancy);
  /**
   * abbreviatedName and ziplistNumber are plain Strings, each with one getter and one setter.
   */
  public abstract void setAbbreviatedName(String abbreviatedName);
  public abstract void setNoiseClassification(NoiseCategory noiseClassification);
  public abstract void setCenterOfVolume(Point centerOfVolume);
  public abstract void setClassRequirement(POID poid, String refPath);
  public abstract void setInsulation(InsulationCategory insulation);
  public abstract void setPermeability(RatioMeasure permeability);
  public abstract NoiseCategory getNoiseClassification();
  public abstract VolumeMeasure getVolume();
  public abstract void setAirCirculationRate(FlowVolumeMeasure airCirculationRate);
  public abstract void setTightness(TightnessCategory tightness);
  public abstract List<InfoObjOrCurveGeometry> getBoundary();
  public abstract LuminousIntensityMeasure getIllumination();
  public abstract void setCenterOfVolume(POID<? extends Point> centerOfVolume);
  public abstract void setCoating(POID<? extends CorrosionProtection> coating);
  public abstract RatioMeasure getAccelerationGForce();
  public abstract FlowVolumeMeasure getAirCirculationRate();
  public abstract void setZiplistNumber(String ziplistNumber);
  public abstract void setCargoPositions(POID poid, String refPath);
  public abstract void setAccelerationGForce(Double accelerationGForce);
  public abstract void setIllumination(Double illumination);
  public abstract AccessAuthorizationClassification getAccessAuthorization();
  public abstract void setUnstiffenedSurfaceArea(AreaMeasure unstiffenedSurfaceArea);
}
