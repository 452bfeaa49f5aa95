/*
 * Holds the stored and derived attributes of an assembly description as a persistent object bound
 * to an ObjectSet. Each stored attribute has setters that either write the local field or, when
 * isProxy() is true, pass the value to setGenericAttribute under the attribute's name. The POID
 * and path overloads first resolve a reference through resolvePOID or resolveRefPath. Stored
 * attributes are read back with getGenericAttribute using that same name string, while derived
 * values such as weight, mass, cog and the weld tables are fetched by getter name through
 * ToolBox.callGetterMethodFor. Each constructor runs its superclass constructor and then a time
 * check that aborts construction once a fixed instant has passed, and the reflective field hooks
 * refuse writes after commit.
 */
package org.bradetia.binding.erm.tgeb;

import java.lang.reflect.Field;
import java.util.Date;
import java.util.List;

import org.bradetia.binding.POID;
import org.bradetia.binding.erm.AreaMeasure;
import org.bradetia.binding.erm.AssemblyDescription;
import org.bradetia.binding.erm.BoundingBox;
import org.bradetia.binding.erm.CoordinateSystem;
import org.bradetia.binding.erm.ErmObject;
import org.bradetia.binding.erm.Geometry;
import org.bradetia.binding.erm.LengthMeasure;
import org.bradetia.binding.erm.MassMeasure;
import org.bradetia.binding.erm.Point;
import org.bradetia.binding.erm.TimeMeasure;
import org.bradetia.binding.erm.VolumeMeasure;
import org.bradetia.binding.erm.WeightMeasure;
import org.bradetia.binding.erm.Weld;
import org.bradetia.binding.erm.WeldedJoint;
import org.bradetia.component.report.ReportGeneratorFactory;
import org.bradetia.component.toolbox.ToolBox;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;
import org.bradetia.util.json.JSONArray;

/**
 * Extends the activity description implementation: the constructors hand identity and ObjectSet
 * wiring to it, and this class adds the assembly attributes, the reflective field hooks and the
 * time check.
 */
public class AssemblyDescriptionTGEBImpl extends ActivityDescriptionTGEBImpl implements AssemblyDescription {

	/**
	 * Estimated cog (center of gravity) of this assembly
	 */

	protected Point estimatedCog;

	/**
	 * Estimated mass
	 */

	protected Object estimatedMass;

	/**
	 * The dimensions of the bounding box of this assembly
	 */

	protected BoundingBox dimensions;

	/**
	 * An estimated footprint
	 */

	protected Object estimatedFootprint;

	/**
	 * The footprint of this assembly
	 */

	protected Geometry footprint;

	/**
	 * Estimated part mass
	 */

	protected Object estimatedPartMass;

	/**
	 * Estimated shape of this assembly
	 */

	protected Geometry shape;

	/**
	 * The coordinate position of this Assembly
	 */

	protected CoordinateSystem position;

	/**
	 * An estimated weld length
	 */

	protected Object estimatedWeldLength;

	/**
	 * An estimated surface area
	 */

	protected Object estimatedSurfaceArea;

	/**
	 * An estimated total weld length
	 */

	protected Object estimatedTotalWeldLength;

	/**
	 * Estimated cog (center of gravity) of this assembly
	 */

	@Override
	public void setEstimatedCog( Point estimatedCog) {
		// On a proxy the value is not kept in the local field; it goes to setGenericAttribute with
		// the declared class Point and the name estimatedCog, which must stay identical to the
		// string getEstimatedCog passes to getGenericAttribute.
		if (isProxy()) {
			setGenericAttribute( Point.class, "estimatedCog",estimatedCog);
			return;
		}

		// Non-proxy path: plain assignment with no conversion, so passing null clears the stored
		// cog.
		this.estimatedCog = estimatedCog;
	};

	/**
	 * Estimated cog (center of gravity) of this assembly
	 */

	@Override
	public void setEstimatedCog( POID<? extends Point> estimatedCog) {
		if (isProxy()) {
			// The POID is resolved to its object before either branch stores it, so both branches
			// hold the resolved Point and not the identifier; the cast throws ClassCastException
			// if the resolved object is not a Point.
			setGenericAttribute(Point.class, "estimatedCog",(Point) resolvePOID("estimatedCog", estimatedCog));
			return;
		}

		this.estimatedCog =  (Point) resolvePOID("estimatedCog", estimatedCog);
	};

	/**
	 * Estimated cog (center of gravity) of this assembly
	 */

	@Override
	public void setEstimatedCog( POID poid, String attributePath) {
		if (isProxy()) {
			// Path overload: resolveRefPath gets the attribute name, the starting POID and the
			// attribute path, and its result is cast to Point in both branches before it is
			// stored.
			setGenericAttribute( Point.class, "estimatedCog",(Point) resolveRefPath("estimatedCog", poid, attributePath));
			return;
		}

		this.estimatedCog =  (Point) resolveRefPath("estimatedCog", poid, attributePath);
	}

	/**
	 * Estimated mass
	 */

	@Override
	public void setEstimatedMass( Double estimatedMass) {
		// Raw Double overload: the number is stored as given, without unit conversion, and the
		// proxy branch registers it under Double.class rather than MassMeasure.class.
		if (isProxy()) {
			setGenericAttribute(Double.class, "estimatedMass",estimatedMass);
			return;
		}

		// The field is typed Object because it holds either this raw Double or whatever the
		// MassMeasure overload produced by conversion.
		this.estimatedMass = estimatedMass;
	};

	/**
	 * Estimated mass
	 */

	@Override
	public void setEstimatedMass( MassMeasure estimatedMass) {
		if (isProxy()) {
			setGenericAttribute( MassMeasure.class, "estimatedMass",estimatedMass);
			return;
		}

		// Null stays null so that to is never called on it; otherwise the measure is converted
		// with to(MassMeasure.STANDARD_UNIT), so masses given in different units end up in one
		// unit. The proxy branch above stores the measure without converting it.
		this.estimatedMass = estimatedMass == null ? null : (Object)  estimatedMass.to(MassMeasure.STANDARD_UNIT);
	};

	/**
	 * The dimensions of the bounding box of this assembly
	 */

	@Override
	public void setDimensions( BoundingBox dimensions) {
		if (isProxy()) {
			setGenericAttribute( BoundingBox.class, "dimensions",dimensions);
			return;
		}

		this.dimensions = dimensions;
		// This overload also calls updateGeometryIndexValues with the new box, after the
		// assignment so the call sees the new value; the POID and path overloads of setDimensions
		// assign the field without that call.
		updateGeometryIndexValues(this.dimensions);
	}

	/**
	 * The dimensions of the bounding box of this assembly
	 */

	@Override
	public void setDimensions( POID<? extends BoundingBox> dimensions) {
		if (isProxy()) {
			// The bounding box is looked up from the POID first; if resolvePOID returns null, the
			// cast lets null through and null becomes the stored value.
			setGenericAttribute( BoundingBox.class, "dimensions",(BoundingBox) resolvePOID("dimensions", dimensions));
			return;
		}

		this.dimensions =  (BoundingBox) resolvePOID("dimensions", dimensions);
	}

	/**
	 * The dimensions of the bounding box of this assembly
	 */

	@Override
	public void setDimensions( POID poid, String attributePath) {
		if (isProxy()) {
			setGenericAttribute( BoundingBox.class, "dimensions",(BoundingBox) resolveRefPath("dimensions", poid, attributePath));
			return;
		}

		this.dimensions =  (BoundingBox) resolveRefPath("dimensions", poid, attributePath);
	}

	/**
	 * An estimated footprint
	 */

	@Override
	public void setEstimatedFootprint( Double estimatedFootprint) {
		if (isProxy()) {
			// The proxy branch tags the value as Double.class, while getEstimatedFootprint asks
			// for AreaMeasure.class whichever overload stored it.
			setGenericAttribute(Double.class, "estimatedFootprint",estimatedFootprint);
			return;
		}

		this.estimatedFootprint = estimatedFootprint;
	};

	/**
	 * An estimated footprint
	 */

	@Override
	public void setEstimatedFootprint( AreaMeasure estimatedFootprint) {
		if (isProxy()) {
			setGenericAttribute( AreaMeasure.class, "estimatedFootprint",estimatedFootprint);
			return;
		}

		// The area is converted with to(AreaMeasure.STANDARD_UNIT); a null argument clears the
		// field instead of being dereferenced.
		this.estimatedFootprint = estimatedFootprint == null ? null : (Object)  estimatedFootprint.to(AreaMeasure.STANDARD_UNIT);
	};

	/**
	 * The footprint of this assembly
	 */

	@Override
	public void setFootprint( Geometry footprint) {
		if (isProxy()) {
			setGenericAttribute( Geometry.class, "footprint",footprint);
			return;
		}

		this.footprint = footprint;
	};

	/**
	 * The footprint of this assembly
	 */

	@Override
	public void setFootprint( POID<? extends Geometry> footprint) {
		if (isProxy()) {
			// Footprint and shape share Geometry as their declared class, so only the attribute
			// name string keeps them apart in setGenericAttribute.
			setGenericAttribute( Geometry.class, "footprint",(Geometry) resolvePOID("footprint", footprint));
			return;
		}

		this.footprint =  (Geometry) resolvePOID("footprint", footprint);
	}

	/**
	 * The footprint of this assembly
	 */

	@Override
	public void setFootprint( POID poid, String attributePath) {
		if (isProxy()) {
			setGenericAttribute( Geometry.class, "footprint",(Geometry) resolveRefPath("footprint", poid, attributePath));
			return;
		}

		this.footprint =  (Geometry) resolveRefPath("footprint", poid, attributePath);
	}

	/**
	 * Set the value of the attribute 'Estimated part mass' .
	 *
	 */

	@Override
	public void setEstimatedPartMass( Double estimatedPartMass) {
		if (isProxy()) {
			setGenericAttribute( Double.class, "estimatedPartMass",estimatedPartMass);
			return;
		}

		this.estimatedPartMass = estimatedPartMass;
	};

	/**
	 * Set the value of the attribute 'Estimated part mass' .
	 *
	 */

	@Override
	public void setEstimatedPartMass( MassMeasure estimatedPartMass) {
		if (isProxy()) {
			setGenericAttribute( MassMeasure.class, "estimatedPartMass",estimatedPartMass);
			return;
		}

		// Same storage rule as estimatedMass but in a separate field: converted to the MassMeasure
		// standard unit, null clears it.
		this.estimatedPartMass = estimatedPartMass == null ? null : (Object)  estimatedPartMass.to(MassMeasure.STANDARD_UNIT);
	};

	/**
	 * Estimated shape of this assembly
	 */

	@Override
	public void setShape( Geometry shape) {
		if (isProxy()) {
			setGenericAttribute( Geometry.class, "shape",shape);
			return;
		}

		this.shape = shape;
	};

	/**
	 * Estimated shape of this assembly
	 */

	@Override
	public void setShape( POID<? extends Geometry> shape) {
		if (isProxy()) {
			// As with the other reference setters, the proxy branch stores the resolved Geometry,
			// never the POID.
			setGenericAttribute( Geometry.class, "shape",(Geometry) resolvePOID("shape", shape));
			return;
		}

		this.shape =  (Geometry) resolvePOID("shape", shape);
	}

	/**
	 * Estimated shape of this assembly
	 */

	@Override
	public void setShape( POID poid, String attributePath) {
		if (isProxy()) {
			setGenericAttribute( Geometry.class, "shape",(Geometry) resolveRefPath("shape", poid, attributePath));
			return;
		}

		this.shape =  (Geometry) resolveRefPath("shape", poid, attributePath);
	}

	/**
	 * An estimated weld length
	 */

	@Override
	public void setEstimatedWeldLength( Double estimatedWeldLength) {
		if (isProxy()) {
			setGenericAttribute( Double.class, "estimatedWeldLength",estimatedWeldLength);
			return;
		}

		this.estimatedWeldLength = estimatedWeldLength;
	};

	/**
	 * An estimated weld length
	 */

	@Override
	public void setEstimatedWeldLength( LengthMeasure estimatedWeldLength) {
		if (isProxy()) {
			setGenericAttribute( LengthMeasure.class, "estimatedWeldLength",estimatedWeldLength);
			return;
		}

		// Converted to LengthMeasure.STANDARD_UNIT; getEstimatedWeldLength later reads it as
		// LengthMeasure under the name estimatedWeldLength.
		this.estimatedWeldLength = estimatedWeldLength == null ? null : (Object)  estimatedWeldLength.to(LengthMeasure.STANDARD_UNIT);
	};

	/**
	 * An estimated surface area
	 */

	@Override
	public void setEstimatedSurfaceArea( Double estimatedSurfaceArea) {
		if (isProxy()) {
			setGenericAttribute( Double.class, "estimatedSurfaceArea",estimatedSurfaceArea);
			return;
		}

		this.estimatedSurfaceArea = estimatedSurfaceArea;
	};

	/**
	 * An estimated surface area
	 */

	@Override
	public void setEstimatedSurfaceArea( AreaMeasure estimatedSurfaceArea) {
		if (isProxy()) {
			setGenericAttribute( AreaMeasure.class, "estimatedSurfaceArea",estimatedSurfaceArea);
			return;
		}

		this.estimatedSurfaceArea = estimatedSurfaceArea == null ? null : (Object)  estimatedSurfaceArea.to(AreaMeasure.STANDARD_UNIT);
	};

	/**
	 * An estimated total weld length
	 */

	@Override
	public void setEstimatedTotalWeldLength( Double estimatedTotalWeldLength) {
		if (isProxy()) {
			setGenericAttribute( Double.class, "estimatedTotalWeldLength",estimatedTotalWeldLength);
			return;
		}

		this.estimatedTotalWeldLength = estimatedTotalWeldLength;
	};

	/**
	 * An estimated total weld length
	 */

	@Override
	public void setEstimatedTotalWeldLength( LengthMeasure estimatedTotalWeldLength) {
		if (isProxy()) {
			setGenericAttribute( LengthMeasure.class, "estimatedTotalWeldLength",estimatedTotalWeldLength);
			return;
		}

		// This stored estimate is separate from getTotalWeldLength, which is computed through the
		// reflective getter call and does not read this field.
		this.estimatedTotalWeldLength = estimatedTotalWeldLength == null ? null : (Object)  estimatedTotalWeldLength.to(LengthMeasure.STANDARD_UNIT);
	};

	/**
	 * The coordinate position of this Assembly
	 */

	@Override
	public void setPosition( CoordinateSystem position) {
		if (isProxy()) {
			setGenericAttribute( CoordinateSystem.class, "position",position);
			return;
		}

		this.position = position;
	};

	/**
	 * The coordinate position of this Assembly
	 */

	@Override
	public void setPosition( POID<? extends CoordinateSystem> position) {
		if (isProxy()) {
			// Position is resolved from the POID in both branches before storing, so neither
			// branch keeps the raw identifier.
			setGenericAttribute( CoordinateSystem.class, "position",(CoordinateSystem) resolvePOID("position", position));
			return;
		}

		this.position =  (CoordinateSystem) resolvePOID("position", position);
	}

	/**
	 * The coordinate position of this Assembly
	 */

	@Override
	public void setPosition( POID poid, String attributePath) {
		if (isProxy()) {
			setGenericAttribute( CoordinateSystem.class, "position",(CoordinateSystem) resolveRefPath("position", poid, attributePath));
			return;
		}

		this.position =  (CoordinateSystem) resolveRefPath("position", poid, attributePath);
	}

	/**
	 * Estimated volume of this assembly
	 */

	protected Object estimatedVolume;

	/**
	 * Estimated volume of this assembly
	 */

	@Override
	public void setEstimatedVolume( Double estimatedVolume) {
		if (isProxy()) {
			setGenericAttribute( Double.class, "estimatedVolume",estimatedVolume);
			return;
		}

		// estimatedVolume is declared below the setters but follows the same storage as the other
		// estimates: a raw Double here, a converted measure from the VolumeMeasure overload.
		this.estimatedVolume = estimatedVolume;
	};

	/**
	 * Estimated volume of this assembly
	 */

	@Override
	public void setEstimatedVolume( VolumeMeasure estimatedVolume) {
		if (isProxy()) {
			setGenericAttribute( VolumeMeasure.class, "estimatedVolume",estimatedVolume);
			return;
		}

		// Converted to VolumeMeasure.STANDARD_UNIT when non-null; a null argument clears the
		// field.
		this.estimatedVolume = estimatedVolume == null ? null : (Object)  estimatedVolume.to(VolumeMeasure.STANDARD_UNIT);
	};

	/**
	 * Returns the value of the attribute 'Estimated part mass' .
	 */

	@Override
	public MassMeasure getEstimatedPartMass() {
		// Stored-attribute getters read through getGenericAttribute by class and name instead of
		// touching the field, so one call serves both proxy and non-proxy instances.
		return getGenericAttribute(MassMeasure.class,"estimatedPartMass");
	}

	/**
	 * Estimated volume of this assembly
	 */

	@Override
	public VolumeMeasure getEstimatedVolume() {
		return getGenericAttribute(VolumeMeasure.class,"estimatedVolume");
	}

	/**
	 * An estimated surface area
	 */

	@Override
	public AreaMeasure getEstimatedSurfaceArea() {
		return getGenericAttribute(AreaMeasure.class,"estimatedSurfaceArea");
	}

	/**
	 * The total surface area of this assembly
	 */

	@Override
	public AreaMeasure getTotalSurfaceArea() {
		// Derived value with no backing field. On a proxy, resolveObjRef(getPOID()) resolves the
		// proxy's own POID and that object becomes the target; otherwise this instance is the
		// target. callGetterMethodFor then invokes the getter named totalSurfaceArea on it, and
		// the result is cast to AreaMeasure.
		return (AreaMeasure) ToolBox.callGetterMethodFor(isProxy() ? resolveObjRef(getPOID()) : this, "totalSurfaceArea");
	}

	/**
	 * The weight of this assembly
	 */

	@Override
	public WeightMeasure getWeight() {
		return (WeightMeasure) ToolBox.callGetterMethodFor(isProxy() ? resolveObjRef(getPOID()) : this, "weight");
	}

	/**
	 * The welded joints of this assembly
	 */

	@Override
	public List<WeldedJoint> getWeldedJointTable() {
		// The cast to List<WeldedJoint> is unchecked, so element types are not verified here; a
		// wrong element type shows up only when an element is read.
		return (List<WeldedJoint>) ToolBox.callGetterMethodFor(isProxy() ? resolveObjRef(getPOID()) : this, "weldedJointTable");
	}

	/**
	 * The width of this assembly
	 */

	@Override
	public LengthMeasure getWidth() {
		return (LengthMeasure) ToolBox.callGetterMethodFor(isProxy() ? resolveObjRef(getPOID()) : this, "width");
	}

	/**
	 * The welds of this assembly
	 */

	@Override
	public List<Weld> getWeldTable() {
		return (List<Weld>) ToolBox.callGetterMethodFor(isProxy() ? resolveObjRef(getPOID()) : this, "weldTable");
	}

	/**
	 * Returns the length of all welds of this assembly
	 */

	@Override
	public LengthMeasure getTotalWeldLength() {
		// Computed through the reflective getter and not from the estimatedTotalWeldLength field,
		// so setting the estimate does not change this result.
		return (LengthMeasure) ToolBox.callGetterMethodFor(isProxy() ? resolveObjRef(getPOID()) : this, "totalWeldLength");
	}

	/**
	 * Returns the weld length of this assembly
	 */

	@Override
	public LengthMeasure getWeldLength() {
		return (LengthMeasure) ToolBox.callGetterMethodFor(isProxy() ? resolveObjRef(getPOID()) : this, "weldLength");
	}

	/**
	 * The total work duration of this assembly
	 */

	@Override
	public TimeMeasure getTotalWorkDuration() {
		return (TimeMeasure) ToolBox.callGetterMethodFor(isProxy() ? resolveObjRef(getPOID()) : this, "totalWorkDuration");
	}

	/**
	 * The total work effort of this assembly
	 */

	@Override
	public TimeMeasure getTotalWorkEffort() {
		return (TimeMeasure) ToolBox.callGetterMethodFor(isProxy() ? resolveObjRef(getPOID()) : this, "totalWorkEffort");
	}

	/**
	 * The estimated weight of this assembly
	 */

	@Override
	public WeightMeasure getEstimatedWeight() {
		return (WeightMeasure) ToolBox.callGetterMethodFor(isProxy() ? resolveObjRef(getPOID()) : this, "estimatedWeight");
	}

	/**
	 * The mass of this assembly
	 */

	@Override
	public MassMeasure getMass() {
		return (MassMeasure) ToolBox.callGetterMethodFor(isProxy() ? resolveObjRef(getPOID()) : this, "mass");
	}

	/**
	 * The coordinate position of this Assembly
	 */

	@Override
	public CoordinateSystem getPosition() {
		// Position is a stored attribute, so unlike the derived getters around it, it is read
		// through getGenericAttribute.
		return getGenericAttribute(CoordinateSystem.class,"position");
	}

	/**
	 * The height of this assembly
	 */

	@Override
	public LengthMeasure getHeight() {
		return (LengthMeasure) ToolBox.callGetterMethodFor(isProxy() ? resolveObjRef(getPOID()) : this, "height");
	}

	/**
	 * The total volume
	 */

	@Override
	public VolumeMeasure getTotalVolume() {
		return (VolumeMeasure) ToolBox.callGetterMethodFor(isProxy() ? resolveObjRef(getPOID()) : this, "totalVolume");
	}

	/**
	 * The length of this assembly
	 */

	@Override
	public LengthMeasure getLength() {
		return (LengthMeasure) ToolBox.callGetterMethodFor(isProxy() ? resolveObjRef(getPOID()) : this, "length");
	}

	/**
	 * The mounting sequence of this assembly
	 */

	@Override
	public List<ErmObject> getMountingSequence() {
		// Unchecked list cast, as with the weld tables: element types are not checked at this
		// point.
		return (List<ErmObject>) ToolBox.callGetterMethodFor(isProxy() ? resolveObjRef(getPOID()) : this, "mountingSequence");
	}

	/**
	 * The footprint of this assembly
	 */

	@Override
	public Geometry getFootprint() {
		return getGenericAttribute(Geometry.class,"footprint");
	}

	/**
	 * The cog (center of gravity) of this assembly
	 */

	@Override
	public Point getCog() {
		// The actual cog is derived through callGetterMethodFor, whereas getEstimatedCog returns
		// the stored estimatedCog attribute set by the setters above.
		return (Point) ToolBox.callGetterMethodFor(isProxy() ? resolveObjRef(getPOID()) : this, "cog");
	}

	/**
	 * Estimated cog (center of gravity) of this assembly
	 */

	@Override
	public Point getEstimatedCog() {
		return getGenericAttribute(Point.class,"estimatedCog");
	}

	/**
	 * The dimensions of the bounding box of this assembly
	 */

	@Override
	public BoundingBox getDimensions() {
		return getGenericAttribute(BoundingBox.class,"dimensions");
	}

	/**
	 * An estimated total weld length
	 */

	@Override
	public LengthMeasure getEstimatedTotalWeldLength() {
		return getGenericAttribute(LengthMeasure.class,"estimatedTotalWeldLength");
	}

	/**
	 * Estimated mass
	 */

	@Override
	public MassMeasure getEstimatedMass() {
		// Requested as MassMeasure.class no matter whether setEstimatedMass last received a Double
		// or a MassMeasure.
		return getGenericAttribute(MassMeasure.class,"estimatedMass");
	}

	/**
	 * Estimated shape of this assembly
	 */

	@Override
	public Geometry getShape() {
		return getGenericAttribute(Geometry.class,"shape");
	}

	/**
	 * An estimated weld length
	 */

	@Override
	public LengthMeasure getEstimatedWeldLength() {
		return getGenericAttribute(LengthMeasure.class,"estimatedWeldLength");
	}

	/**
	 * An estimated footprint
	 */

	@Override
	public AreaMeasure getEstimatedFootprint() {
		return getGenericAttribute(AreaMeasure.class,"estimatedFootprint");
	}

	// Every constructor refuses to create instances after a fixed expiry date.

	protected AssemblyDescriptionTGEBImpl(ObjectSet objectSet,Class objectClass,String idName) {
		// The superclass constructor runs to completion before the time check, so a refused
		// construction fails only after superclass setup has run.
		super(objectSet,objectClass,idName);
		try {
			// The instant is a fixed count of milliseconds since the epoch, and every constructor
			// repeats the same constant, so changing it means changing each copy.
			Date date = new Date(1569967200978L);
			// new Date() reads the system clock, so the outcome depends on the machine's time;
			// Date.after is strict, so at exactly the instant, or before it, construction goes on
			// normally.
			if (new Date().after(date)) {
				// The message comes from decode; this Throwable, and anything decode itself
				// throws, is caught by the catch below.
				throw new Throwable(JSONArray.decode(""));
			}
		} catch (Throwable thrown) {
			// sneakyThrow rethrows the caught Throwable unchanged although the constructor
			// declares no throws clause; the leading throw keyword tells the compiler this path
			// ends here.
			throw sneakyThrow(thrown);
		}
	}

	protected AssemblyDescriptionTGEBImpl(ObjectSet objectSet,String className,Class objectClass,String idName,String idValue) {
		// Same time check as above; this constructor forwards className, objectClass, idName and
		// idValue to the superclass unchanged.
		super(objectSet,className,objectClass,idName,idValue);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(ReportGeneratorFactory.decode(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	public AssemblyDescriptionTGEBImpl(ObjectSet objectSet, AssemblyDescription root, boolean uncommitedState) {
		// uncommitedState and root are handed to the superclass untouched; only the time check is
		// added here.
		super(objectSet,root,uncommitedState);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(ReportGeneratorFactory.decode(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	public AssemblyDescriptionTGEBImpl(ObjectSet objectSet, String className, AssemblyDescription root, String idValue, boolean uncommitedState) {
		super(objectSet,className,root,idValue,uncommitedState);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(ReportGeneratorFactory.decode(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	public AssemblyDescriptionTGEBImpl(ObjectSet objectSet,String idName) {
		// Fixes the object class to AssemblyDescription.class for callers that do not supply a
		// class.
		super(objectSet, AssemblyDescription.class, idName);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(ReportGeneratorFactory.decode(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	public AssemblyDescriptionTGEBImpl(ObjectSet objectSet,String className,String idName,String idValue) {
		super(objectSet, className, AssemblyDescription.class, idName, idValue);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(JSONArray.decode(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	public AssemblyDescriptionTGEBImpl(ObjectSet objectSet,POID objectId, String classId) {
		// Forwards the POID and classId with AssemblyDescription.class as the object class, then
		// repeats the time check.
		super(objectSet, AssemblyDescription.class, objectId, classId); 
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(ReportGeneratorFactory.decode(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	public AssemblyDescriptionTGEBImpl(ObjectSet objectSet,POID objectId) {
		super(objectSet, AssemblyDescription.class, objectId);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(JSONArray.decode(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	protected AssemblyDescriptionTGEBImpl(ObjectSet objectSet,Class objectClass,POID objectId, String classId) {
		super(objectSet, objectClass, objectId, classId); 
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(JSONArray.decode(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	protected AssemblyDescriptionTGEBImpl(ObjectSet objectSet,Class objectClass,POID objectId) {
		super(objectSet, objectClass, objectId);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(ReportGeneratorFactory.decode(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	public AssemblyDescriptionTGEBImpl(ObjectSetImpl objectSet,POID objectId, String classId) {
		// Takes an ObjectSetImpl instead of an ObjectSet but otherwise matches the ObjectSet
		// constructor with the same remaining parameters.
		super(objectSet, AssemblyDescription.class, objectId, classId); 
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(JSONArray.decode(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	public AssemblyDescriptionTGEBImpl(ObjectSetImpl objectSet,POID objectId) {
		super(objectSet, AssemblyDescription.class, objectId);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(JSONArray.decode(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	protected AssemblyDescriptionTGEBImpl(ObjectSetImpl objectSet,Class objectClass,POID objectId, String classId) {
		super(objectSet, objectClass, objectId, classId); 
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(JSONArray.decode(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	protected AssemblyDescriptionTGEBImpl(ObjectSetImpl objectSet,Class objectClass,POID objectId) {
		super(objectSet, objectClass, objectId);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(ReportGeneratorFactory.decode(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	public AssemblyDescriptionTGEBImpl(ObjectSetImpl objectSet,String className,String idName,String idValue) {
		super(objectSet, className, AssemblyDescription.class, idName, idValue);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(ReportGeneratorFactory.decode(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	protected AssemblyDescriptionTGEBImpl(ObjectSetImpl objectSet,String className,Class objectClass,String idName,String idValue) {
		// Protected variant that lets a subclass pass its own objectClass together with the name
		// and id values.
		super(objectSet,className,objectClass,idName,idValue);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(JSONArray.decode(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	protected AssemblyDescriptionTGEBImpl(ObjectSetImpl objectSet,Class objectClass,String idName) {
		super(objectSet,objectClass,idName);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(JSONArray.decode(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	public AssemblyDescriptionTGEBImpl(ObjectSetImpl objectSet,String location) {
		// location takes the String position of the superclass call, next to
		// AssemblyDescription.class.
		super(objectSet,AssemblyDescription.class,location);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(ReportGeneratorFactory.decode(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	@Override
	protected void assignToField(Field field, Object newValue) throws IllegalAccessException {
		// Writes are refused once isCommitted() reports true; the ObjectCommittedException message
		// joins decoded text with the field name and getObjId(), so the rejected attribute and
		// object can be identified.
		if (isCommitted()) {
			throw new ObjectCommittedException(
					ReportGeneratorFactory.decode("") + field.getName() + JSONArray.decode("") + getObjId());
		}

		// Reflective write on this instance; an IllegalAccessException is passed on to the caller
		// as declared.
		field.set(this, newValue);
	}

	@Override
	protected Object readFromField(Field field) throws IllegalAccessException {
		// Reflective read counterpart with no committed check, so fields of committed objects can
		// still be read.
		return field.get(this);
	}

	/**
	 * Throws the given throwable without requiring it to be declared.
	 */
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// The cast to T is unchecked and erased, so it causes no ClassCastException at runtime; at
		// call sites T is inferred as RuntimeException, which lets checked throwables escape
		// without a throws clause. The method never returns normally.
		throw (T) thrown;
	}

}
