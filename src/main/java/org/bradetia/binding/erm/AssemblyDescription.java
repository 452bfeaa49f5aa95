package org.bradetia.binding.erm;

import java.util.List;

import org.bradetia.binding.POID;
import org.bradetia.jeb.InheritedTypeAnnotation;

/**
 * Description of an assembly
 * 
 */
@InheritedTypeAnnotation
public interface AssemblyDescription extends ActivityDescription {;

    /**
     * Field for dimensions
     */
    public static final String DIMENSIONS = "dimensions";

    /**
     * Field for shape
     */
    public static final String SHAPE = "shape";

    /**
     * Field for mountingSequence
     */
    public static final String MOUNTINGSEQUENCE = "mountingSequence";

    /**
     * Field for position
     */
    public static final String POSITION = "position";

    /**
     * Field for footprint
     */
    public static final String FOOTPRINT = "footprint";

    /**
     * Field for length
     */
    public static final String LENGTH = "length";

    /**
     * Field for width
     */
    public static final String WIDTH = "width";

    /**
     * Field for height
     */
    public static final String HEIGHT = "height";

    /**
     * Field for weight
     */
    public static final String WEIGHT = "weight";

    /**
     * Field for mass
     */
    public static final String MASS = "mass";

    /**
     * Field for cog
     */
    public static final String COG = "cog";

    /**
     * Field for estimatedVolume
     */
    public static final String ESTIMATEDVOLUME = "estimatedVolume";

    /**
     * Field for totalVolume
     */
    public static final String TOTALVOLUME = "totalVolume";

    /**
     * Field for estimatedSurfaceArea
     */
    public static final String ESTIMATEDSURFACEAREA = "estimatedSurfaceArea";

    /**
     * Field for totalSurfaceArea
     */
    public static final String TOTALSURFACEAREA = "totalSurfaceArea";

    /**
     * Field for estimatedWeldLength
     */
    public static final String ESTIMATEDWELDLENGTH = "estimatedWeldLength";

    /**
     * Field for estimatedTotalWeldLength
     */
    public static final String ESTIMATEDTOTALWELDLENGTH = "estimatedTotalWeldLength";

    /**
     * Field for estimatedPartMass
     */
    public static final String ESTIMATEDPARTMASS = "estimatedPartMass";

    /**
     * Field for weldLength
     */
    public static final String WELDLENGTH = "weldLength";

    /**
     * Field for totalWeldLength
     */
    public static final String TOTALWELDLENGTH = "totalWeldLength";

    /**
     * Field for estimatedWeight
     */
    public static final String ESTIMATEDWEIGHT = "estimatedWeight";

    /**
     * Field for estimatedMass
     */
    public static final String ESTIMATEDMASS = "estimatedMass";

    /**
     * Field for estimatedCog
     */
    public static final String ESTIMATEDCOG = "estimatedCog";

    /**
     * Field for estimatedFootprint
     */
    public static final String ESTIMATEDFOOTPRINT = "estimatedFootprint";

    /**
     * Field for totalWorkDuration
     */
    public static final String TOTALWORKDURATION = "totalWorkDuration";

    /**
     * Field for totalWorkEffort
     */
    public static final String TOTALWORKEFFORT = "totalWorkEffort";

    /**
     * Field for weldTable
     */
    public static final String WELDTABLE = "weldTable";

    /**
     * Field for weldedJointTable
     */
    public static final String WELDEDJOINTTABLE = "weldedJointTable";

    /**
     * Property dimensions
     */
    public BoundingBox getDimensions();

    /**
     * Setter for dimensions
     */
    public void setDimensions(BoundingBox dimensions);

    /**
     * Setter for dimensions
     */
    public void setDimensions(POID<? extends BoundingBox> dimensions);

    /**
     * Setter for dimensions
     */
    public void setDimensions(POID poid, String propertyName);

    /**
     * Property shape
     */
    public Geometry getShape();

    /**
     * Setter for shape
     */
    public void setShape(Geometry shape);

    /**
     * Setter for shape
     */
    public void setShape(POID<? extends Geometry> shape);

    /**
     * Setter for shape
     */
    public void setShape(POID poid, String propertyName);

    /**
     * Property mountingSequence
     */
    public List<ErmObject> getMountingSequence();

    /**
     * Property position
     */
    public CoordinateSystem getPosition();

    /**
     * Setter for position
     */
    public void setPosition(CoordinateSystem position);

    /**
     * Setter for position
     */
    public void setPosition(POID<? extends CoordinateSystem> position);

    /**
     * Setter for position
     */
    public void setPosition(POID poid, String propertyName);

    /**
     * Property footprint
     */
    public Geometry getFootprint();

    /**
     * Setter for footprint
     */
    public void setFootprint(Geometry footprint);

    /**
     * Setter for footprint
     */
    public void setFootprint(POID<? extends Geometry> footprint);

    /**
     * Setter for footprint
     */
    public void setFootprint(POID poid, String propertyName);

    /**
     * Property length
     */
    public LengthMeasure getLength();

    /**
     * Property width
     */
    public LengthMeasure getWidth();

    /**
     * Property height
     */
    public LengthMeasure getHeight();

    /**
     * Property weight
     */
    public WeightMeasure getWeight();

    /**
     * Property mass
     */
    public MassMeasure getMass();

    /**
     * Property cog
     */
    public Point getCog();

    /**
     * Property estimatedVolume
     */
    public VolumeMeasure getEstimatedVolume();

    /**
     * Setter for estimatedVolume
     */
    public void setEstimatedVolume(VolumeMeasure estimatedVolume);

    /**
     * Setter for estimatedVolume
     */
    public void setEstimatedVolume(Double estimatedVolume);

    /**
     * Property totalVolume
     */
    public VolumeMeasure getTotalVolume();

    /**
     * Property estimatedSurfaceArea
     */
    public AreaMeasure getEstimatedSurfaceArea();

    /**
     * Setter for estimatedSurfaceArea
     */
    public void setEstimatedSurfaceArea(AreaMeasure estimatedSurfaceArea);

    /**
     * Setter for estimatedSurfaceArea
     */
    public void setEstimatedSurfaceArea(Double estimatedSurfaceArea);

    /**
     * Property totalSurfaceArea
     */
    public AreaMeasure getTotalSurfaceArea();

    /**
     * Property estimatedWeldLength
     */
    public LengthMeasure getEstimatedWeldLength();

    /**
     * Setter for estimatedWeldLength
     */
    public void setEstimatedWeldLength(LengthMeasure estimatedWeldLength);

    /**
     * Setter for estimatedWeldLength
     */
    public void setEstimatedWeldLength(Double estimatedWeldLength);

    /**
     * Property estimatedTotalWeldLength
     */
    public LengthMeasure getEstimatedTotalWeldLength();

    /**
     * Setter for estimatedTotalWeldLength
     */
    public void setEstimatedTotalWeldLength(LengthMeasure estimatedTotalWeldLength);

    /**
     * Setter for estimatedTotalWeldLength
     */
    public void setEstimatedTotalWeldLength(Double estimatedTotalWeldLength);

    /**
     * Property estimatedPartMass
     */
    public MassMeasure getEstimatedPartMass();

    /**
     * Setter for estimatedPartMass
     */
    public void setEstimatedPartMass(MassMeasure estimatedPartMass);

    /**
     * Setter for estimatedPartMass
     */
    public void setEstimatedPartMass(Double estimatedPartMass);

    /**
     * Property weldLength
     */
    public LengthMeasure getWeldLength();

    /**
     * Property totalWeldLength
     */
    public LengthMeasure getTotalWeldLength();

    /**
     * Property estimatedWeight
     */
    public WeightMeasure getEstimatedWeight();

    /**
     * Property estimatedMass
     */
    public MassMeasure getEstimatedMass();

    /**
     * Setter for estimatedMass
     */
    public void setEstimatedMass(MassMeasure estimatedMass);

    /**
     * Setter for estimatedMass
     */
    public void setEstimatedMass(Double estimatedMass);

    /**
     * Property estimatedCog
     */
    public Point getEstimatedCog();

    /**
     * Setter for estimatedCog
     */
    public void setEstimatedCog(Point estimatedCog);

    /**
     * Setter for estimatedCog
     */
    public void setEstimatedCog(POID<? extends Point> estimatedCog);

    /**
     * Setter for estimatedCog
     */
    public void setEstimatedCog(POID poid, String propertyName);

    /**
     * Property estimatedFootprint
     */
    public AreaMeasure getEstimatedFootprint();

    /**
     * Setter for estimatedFootprint
     */
    public void setEstimatedFootprint(AreaMeasure estimatedFootprint);

    /**
     * Setter for estimatedFootprint
     */
    public void setEstimatedFootprint(Double estimatedFootprint);

    /**
     * Property totalWorkDuration
     */
    public TimeMeasure getTotalWorkDuration();

    /**
     * Property totalWorkEffort
     */
    public TimeMeasure getTotalWorkEffort();

    /**
     * Property weldTable
     */
    public List<Weld> getWeldTable();

    /**
     * Property weldedJointTable
     */
    public List<WeldedJoint> getWeldedJointTable();

}
