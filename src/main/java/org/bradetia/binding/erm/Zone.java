package org.bradetia.binding.erm;

import java.util.Collection;
import java.util.List;

import org.bradetia.binding.POID;

/**
 * This class represent an uniquely identified area of space.
 *
 */
public interface Zone extends SpaceStructureNode {

    /**
    *	"TypeX"
    */
    public static final String TYPEX = "typeX";

    /**
    *	"AirCirculationRate"
    */
    public static final String AIRCIRCULATIONRATE = "airCirculationRate";

    /**
    *	"Tightness"
    */
    public static final String TIGHTNESS = "tightness";

    /**
    *	"Boundary"
    */
    public static final String BOUNDARY = "boundary";

    /**
    *	"SecurityClassification"
    */
    public static final String SECURITYCLASSIFICATION = "securityClassification";

    /**
    *	"Coating"
    */
    public static final String COATING = "coating";

    /**
    *	"SafetyClassification"
    */
    public static final String SAFETYCLASSIFICATION = "safetyClassification";

    /**
    *	"NuclearClassification"
    */
    public static final String NUCLEARCLASSIFICATION = "nuclearClassification";

    /**
    *	"AccessAuthorization"
    */
    public static final String ACCESSAUTHORIZATION = "accessAuthorization";

    /**
    *	"NoiseClassification"
    */
    public static final String NOISECLASSIFICATION = "noiseClassification";

    /**
    *	"Occupancy"
    */
    public static final String OCCUPANCY = "occupancy";

    /**
    *	"AccelerationGForce"
    */
    public static final String ACCELERATIONGFORCE = "accelerationGForce";

    /**
    *	"Illumination"
    */
    public static final String ILLUMINATION = "illumination";

    /**
    *	"Insulation"
    */
    public static final String INSULATION = "insulation";

    /**
    * the material surface coating of the zone
    */
    public CorrosionProtection getCoating();

    /**
    * the number of persons in this zone
    */
    public Integer getOccupancy();

    /**
    * Associates a curve with a given zone defining the zone boundary.
    */
    public void setBoundary(POID poid, String parameterName);

    /**
    * @param airCirculationRate The airCirculationRate to set.
    */
    public void setAirCirculationRate(FlowVolumeMeasure airCirculationRate);

    /**
    * The air circulation rate of the zone.
    */
    public FlowVolumeMeasure getAirCirculationRate();

    /**
    * @param boundary The boundary to set.
    */
    public void setBoundary(Collection boundary);

    /**
    * the access authorization classification of this zone
    */
    public AccessAuthorizationClassification getAccessAuthorization();

    /**
    * @param typeX The typeX to set.
    */
    public void setTypeX(ZoneFunctionType typeX);

    /**
    * @param occupancy The occupancy to set.
    */
    public void setOccupancy(Integer occupancy);

    /**
    * the allowed acceleration g-force of the zone
    */
    public RatioMeasure getAccelerationGForce();

    /**
    * the illumination of the zone
    */
    public LuminousIntensityMeasure getIllumination();

    /**
    * @param safetyClassification The safetyClassification to set.
    */
    public void setSafetyClassification(SafetyCategory safetyClassification);

    /**
    * @param noiseClassification The noiseClassification to set.
    */
    public void setNoiseClassification(NoiseCategory noiseClassification);

    /**
    * the tightness (of the airflow seal. at e.g. doors) of the zone
    */
    public TightnessCategory getTightness();

    /**
    * the safety classification of this zone
    */
    public SafetyCategory getSafetyClassification();

    /**
    * The boundary of the zone.
    */
    public List<InfoObjOrCurveGeometry> getBoundary();

    /**
    * what type the zone is.
    */
    public ZoneFunctionType getTypeX();

    /**
    * Associates a material surface coating with a given zone.
    */
    public void setCoating(POID poid, String parameterName);

    /**
    * the security classification of this zone
    */
    public SecurityCategory getSecurityClassification();

    /**
    * @param accelerationGForce The accelerationGForce to set.
    */
    public void setAccelerationGForce(Double accelerationGForce);

    /**
    * Associates a material surface coating with a given zone.
    */
    public void setCoating(POID<? extends CorrosionProtection> coating);

    /**
    * @param airCirculationRate The airCirculationRate to set.
    */
    public void setAirCirculationRate(Double airCirculationRate);

    /**
    * the nuclear classification of this zone
    */
    public NuclearClassification getNuclearClassification();

    /**
    * @param accelerationGForce The accelerationGForce to set.
    */
    public void setAccelerationGForce(RatioMeasure accelerationGForce);

    /**
    * @param accessAuthorization The accessAuthorization to set.
    */
    public void setAccessAuthorization(AccessAuthorizationClassification accessAuthorization);

    /**
    * @param tightness The tightness to set.
    */
    public void setTightness(TightnessCategory tightness);

    /**
    * @param securityClassification The securityClassification to set.
    */
    public void setSecurityClassification(SecurityCategory securityClassification);

    /**
    * the noise classification of the zone
    */
    public NoiseCategory getNoiseClassification();

    /**
    * @param nuclearClassification The nuclearClassification to set.
    */
    public void setNuclearClassification(NuclearClassification nuclearClassification);

    /**
    * Associates a material surface coating with a given zone.
    */
    public void setCoating(CorrosionProtection coating);

    /**
    * @param illumination The illumination to set.
    */
    public void setIllumination(Double illumination);

    /**
    * @param insulation The insulation to set.
    */
    public void setInsulation(InsulationCategory insulation);

    /**
    * the insulation of the zone.
    */
    public InsulationCategory getInsulation();

    /**
    * @param illumination The illumination to set.
    */
    public void setIllumination(LuminousIntensityMeasure illumination);
}
