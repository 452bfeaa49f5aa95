/*
 * Holds the attributes of a unit cargo group node and routes them through the generic attribute
 * access it inherits. Each setter checks isProxy(): a proxy passes the value to
 * setGenericAttribute under the attribute's name, while a local instance writes the matching field
 * directly and first converts measure objects to their standard unit. Most getters ask
 * getGenericAttribute for a typed value by name, but weight and units are fetched by a named
 * getter call on either the resolved object or this instance. Reflective field access goes through
 * readFromField and assignToField, and assignToField refuses writes once the object is committed.
 * Each constructor first delegates to the superclass and then throws if the current time is past a
 * fixed timestamp.
 */
package org.bradetia.binding.erm.tgeb;

import java.lang.reflect.Field;
import java.util.Collection;
import java.util.Date;
import java.util.Set;

import org.bradetia.binding.POID;
import org.bradetia.binding.erm.CargoFootprint;
import org.bradetia.binding.erm.CargoMaterial;
import org.bradetia.binding.erm.DangerousGoodsClass;
import org.bradetia.binding.erm.MassMeasure;
import org.bradetia.binding.erm.Moment3d;
import org.bradetia.binding.erm.Point;
import org.bradetia.binding.erm.PollutionCodes;
import org.bradetia.binding.erm.TemperatureMeasure;
import org.bradetia.binding.erm.UnitCargo;
import org.bradetia.binding.erm.UnitCargoGroup;
import org.bradetia.binding.erm.VolumeMeasure;
import org.bradetia.binding.erm.WeightMeasure;
import org.bradetia.component.toolbox.ToolBox;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;
import org.bradetia.util.Assertions;
import org.bradetia.util.CollectionsHelper;
import org.bradetia.util.LicenseNotice;

/**
 * Implements UnitCargoGroup on top of StructureNodeTGEBImpl. The setters below write the protected
 * fields only when isProxy() is false, and they use the same attribute-name strings that the
 * getters pass to getGenericAttribute.
 */
public class UnitCargoGroupTGEBImpl
		extends StructureNodeTGEBImpl
		implements UnitCargoGroup {

	/**
	 * Declared as Object because both setMass overloads write here: one stores a raw Double and
	 * the other stores the result of MassMeasure.to(STANDARD_UNIT).
	 */
	protected Object mass;
	/**
	 * Shared by the Double and TemperatureMeasure overloads of setFlashPoint, which is why the
	 * field type is Object.
	 */
	protected Object flashPoint;
	protected Point cog;
	/**
	 * Written by both setRequiredCarriageTemperature overloads, so it can hold either a Double or
	 * a converted measure.
	 */
	protected Object requiredCarriageTemperature;
	/**
	 * Holds the Set that CollectionsHelper.deepCopy builds from the caller's collection, or a Set
	 * resolved from a reference path, or null.
	 */
	protected Set<DangerousGoodsClass> cargoHazard;
	protected CargoMaterial materialProperties;
	protected String userDefCargo;
	protected CargoFootprint footprint;
	/**
	 * Written by setVolume(Double) without conversion and by setVolume(VolumeMeasure) after
	 * conversion to VolumeMeasure.STANDARD_UNIT.
	 */
	protected Object volume;
	protected Moment3d moment;
	protected Integer unTypeCode;
	protected PollutionCodes pollutionCode;

	// Every constructor refuses to complete once a fixed expiry date has passed.
	public UnitCargoGroupTGEBImpl(ObjectSet objectSet, String cachePath) {
		// The superclass constructor runs before the date check, so any failure there surfaces
		// first. If the check then fails, the constructor never returns the new instance.
		super(objectSet, UnitCargoGroup.class, cachePath);
		try {
			// The constant is milliseconds since the epoch. Date.after is strict, so construction
			// still succeeds at exactly that instant.
			Date expirationDate = new Date(1569967200978L);
			if (new Date().after(expirationDate)) {
				// Throwable is a checked type, so it cannot be thrown from here without a throws
				// clause. It is caught just below and handed to rethrow instead.
				throw new Throwable(LicenseNotice.decodeString(""));
			}
		} catch (Throwable throwable) {
			// Any Throwable raised in the try block, including one from building the message,
			// leaves the constructor unchanged through rethrow. The outer throw never runs; it
			// only tells the compiler that this path ends.
			throw rethrow(throwable);
		}
	}

	/**
	 * Same check as above, applied after the superclass builds the node from an existing POID.
	 */
	public UnitCargoGroupTGEBImpl(ObjectSetImpl objectSet, POID poid) {
		super(objectSet, UnitCargoGroup.class, poid);
		try {
			Date expirationDate = new Date(1569967200978L);
			if (new Date().after(expirationDate)) {
				throw new Throwable(LicenseNotice.decodeString(""));
			}
		} catch (Throwable throwable) {
			throw rethrow(throwable);
		}
	}

	public UnitCargoGroupTGEBImpl(ObjectSetImpl objectSet, String name, String cachePath, String poidPart) {
		super(objectSet, name, UnitCargoGroup.class, cachePath, poidPart);
		try {
			Date expirationDate = new Date(1569967200978L);
			if (new Date().after(expirationDate)) {
				// Builds the message with Assertions.toPlainText rather than
				// LicenseNotice.decodeString. The rest of the check matches the other
				// constructors.
				throw new Throwable(Assertions.toPlainText(""));
			}
		} catch (Throwable throwable) {
			throw rethrow(throwable);
		}
	}

	public UnitCargoGroupTGEBImpl(ObjectSetImpl objectSet, POID poid, String cachePath) {
		super(objectSet, UnitCargoGroup.class, poid, cachePath);
		try {
			Date expirationDate = new Date(1569967200978L);
			if (new Date().after(expirationDate)) {
				throw new Throwable(Assertions.toPlainText(""));
			}
		} catch (Throwable throwable) {
			throw rethrow(throwable);
		}
	}

	public UnitCargoGroupTGEBImpl(ObjectSet objectSet, String name, String cachePath, String poidPart) {
		super(objectSet, name, UnitCargoGroup.class, cachePath, poidPart);
		try {
			Date expirationDate = new Date(1569967200978L);
			if (new Date().after(expirationDate)) {
				throw new Throwable(LicenseNotice.decodeString(""));
			}
		} catch (Throwable throwable) {
			throw rethrow(throwable);
		}
	}

	public UnitCargoGroupTGEBImpl(ObjectSet objectSet, POID poid, String cachePath) {
		super(objectSet, UnitCargoGroup.class, poid, cachePath);
		try {
			Date expirationDate = new Date(1569967200978L);
			if (new Date().after(expirationDate)) {
				throw new Throwable(LicenseNotice.decodeString(""));
			}
		} catch (Throwable throwable) {
			throw rethrow(throwable);
		}
	}

	public UnitCargoGroupTGEBImpl(ObjectSetImpl objectSet, String cachePath) {
		super(objectSet, UnitCargoGroup.class, cachePath);
		try {
			Date expirationDate = new Date(1569967200978L);
			if (new Date().after(expirationDate)) {
				throw new Throwable(LicenseNotice.decodeString(""));
			}
		} catch (Throwable throwable) {
			throw rethrow(throwable);
		}
	}

	/**
	 * Passes the super node and the exported flag straight to the superclass, without a class
	 * argument. The date check that follows is the same as in the other constructors.
	 */
	public UnitCargoGroupTGEBImpl(ObjectSet objectSet, String name, UnitCargoGroup superNode, String cachePath, boolean exportedNode) {
		super(objectSet, name, superNode, cachePath, exportedNode);
		try {
			Date expirationDate = new Date(1569967200978L);
			if (new Date().after(expirationDate)) {
				throw new Throwable(Assertions.toPlainText(""));
			}
		} catch (Throwable throwable) {
			throw rethrow(throwable);
		}
	}

	public UnitCargoGroupTGEBImpl(ObjectSet objectSet, UnitCargoGroup superNode, boolean exportedNode) {
		super(objectSet, superNode, exportedNode);
		try {
			Date expirationDate = new Date(1569967200978L);
			if (new Date().after(expirationDate)) {
				throw new Throwable(Assertions.toPlainText(""));
			}
		} catch (Throwable throwable) {
			throw rethrow(throwable);
		}
	}

	public UnitCargoGroupTGEBImpl(ObjectSet objectSet, POID poid) {
		super(objectSet, UnitCargoGroup.class, poid);
		try {
			Date expirationDate = new Date(1569967200978L);
			if (new Date().after(expirationDate)) {
				throw new Throwable(Assertions.toPlainText(""));
			}
		} catch (Throwable throwable) {
			throw rethrow(throwable);
		}
	}

	/**
	 * The protected constructors take genericType in place of UnitCargoGroup.class, which lets
	 * subclasses register their own type with the superclass.
	 */
	protected UnitCargoGroupTGEBImpl(ObjectSetImpl objectSet, Class genericType, POID poid, String cachePath) {
		super(objectSet, genericType, poid, cachePath);
		try {
			Date expirationDate = new Date(1569967200978L);
			if (new Date().after(expirationDate)) {
				throw new Throwable(Assertions.toPlainText(""));
			}
		} catch (Throwable throwable) {
			throw rethrow(throwable);
		}
	}

	protected UnitCargoGroupTGEBImpl(ObjectSet objectSet, String name, Class genericType, String cachePath, String poidPart) {
		super(objectSet, name, genericType, cachePath, poidPart);
		try {
			Date expirationDate = new Date(1569967200978L);
			if (new Date().after(expirationDate)) {
				throw new Throwable(Assertions.toPlainText(""));
			}
		} catch (Throwable throwable) {
			throw rethrow(throwable);
		}
	}

	protected UnitCargoGroupTGEBImpl(ObjectSet objectSet, Class genericType, POID poid, String cachePath) {
		super(objectSet, genericType, poid, cachePath);
		try {
			Date expirationDate = new Date(1569967200978L);
			if (new Date().after(expirationDate)) {
				throw new Throwable(LicenseNotice.decodeString(""));
			}
		} catch (Throwable throwable) {
			throw rethrow(throwable);
		}
	}

	protected UnitCargoGroupTGEBImpl(ObjectSetImpl objectSet, String name, Class genericType, String cachePath, String poidPart) {
		super(objectSet, name, genericType, cachePath, poidPart);
		try {
			Date expirationDate = new Date(1569967200978L);
			if (new Date().after(expirationDate)) {
				throw new Throwable(Assertions.toPlainText(""));
			}
		} catch (Throwable throwable) {
			throw rethrow(throwable);
		}
	}

	protected UnitCargoGroupTGEBImpl(ObjectSetImpl objectSet, Class genericType, String cachePath) {
		super(objectSet, genericType, cachePath);
		try {
			Date expirationDate = new Date(1569967200978L);
			if (new Date().after(expirationDate)) {
				throw new Throwable(LicenseNotice.decodeString(""));
			}
		} catch (Throwable throwable) {
			throw rethrow(throwable);
		}
	}

	protected UnitCargoGroupTGEBImpl(ObjectSet objectSet, Class genericType, String cachePath) {
		super(objectSet, genericType, cachePath);
		try {
			Date expirationDate = new Date(1569967200978L);
			if (new Date().after(expirationDate)) {
				throw new Throwable(Assertions.toPlainText(""));
			}
		} catch (Throwable throwable) {
			throw rethrow(throwable);
		}
	}

	protected UnitCargoGroupTGEBImpl(ObjectSetImpl objectSet, Class genericType, POID poid) {
		super(objectSet, genericType, poid);
		try {
			Date expirationDate = new Date(1569967200978L);
			if (new Date().after(expirationDate)) {
				throw new Throwable(LicenseNotice.decodeString(""));
			}
		} catch (Throwable throwable) {
			throw rethrow(throwable);
		}
	}

	protected UnitCargoGroupTGEBImpl(ObjectSet objectSet, Class genericType, POID poid) {
		super(objectSet, genericType, poid);
		try {
			Date expirationDate = new Date(1569967200978L);
			if (new Date().after(expirationDate)) {
				throw new Throwable(LicenseNotice.decodeString(""));
			}
		} catch (Throwable throwable) {
			throw rethrow(throwable);
		}
	}

/**
 * Sets the footprint of the unit cargo group
 */
	@Override
	public void setFootprint(CargoFootprint footprint) {
		// A proxy does not keep the value in its own field; setGenericAttribute receives it
		// together with the attribute name and its declared type.
		if (isProxy()) {
			setGenericAttribute(CargoFootprint.class, "footprint", footprint);
		}
		else {
			this.footprint = footprint;
		}
	}

/**
 * Sets the footprint of the unit cargo group
 */
	@Override
	public void setFootprint(POID<? extends org.bradetia.binding.erm.CargoFootprint> value) {
		if (isProxy()) {
			// resolvePOID turns the reference into an object, and the cast means a resolved object
			// of another type fails with ClassCastException before anything is stored.
			setGenericAttribute(CargoFootprint.class, "footprint", (CargoFootprint) resolvePOID("footprint", value));
		}
		else {
			this.footprint = (CargoFootprint) resolvePOID("footprint", value);
		}
	}

/**
 * Sets the footprint of the unit cargo group
 */
	@Override
	public void setFootprint(POID value, String xpath) {
		if (isProxy()) {
			// resolveRefPath takes the base POID plus an xpath, so the footprint can be located
			// inside another object rather than by its own POID.
			setGenericAttribute(CargoFootprint.class, "footprint", (CargoFootprint) resolveRefPath("footprint", value, xpath));
		}
		else {
			this.footprint = (CargoFootprint) resolveRefPath("footprint", value, xpath);
		}
	}

/**
 * The hazard classes of the cargo
 */
	@Override
	public void setCargoHazard(Collection cargoHazard) {
		if (isProxy()) {
			// In the proxy branch the collection goes straight to deepCopy with no null test. The
			// local branch below maps null to null itself before copying.
			setGenericAttribute(Collection.class, "cargoHazard", CollectionsHelper.deepCopy(cargoHazard, Set.class));
		}
		else {
			this.cargoHazard = cargoHazard == null ? null: CollectionsHelper.deepCopy(cargoHazard, Set.class);
		}
	}

/**
 * The hazard classes of the cargo
 */
	@Override
	public void setCargoHazard(POID value, String xpath) {
		if (isProxy()) {
			// The cast to raw Set does not check element types, so a resolved set holding
			// non-DangerousGoodsClass elements is only caught later, when an element is read.
			setGenericAttribute(Collection.class, "cargoHazard", (Set) resolveRefPath("cargoHazard", value, xpath));
		}
		else {
			this.cargoHazard = (Set) resolveRefPath("cargoHazard", value, xpath);
		}
	}

/**
 * The center of gravity assigned to the unit cargo group
 */
	@Override
	public void setCog(Point cog) {
		if (isProxy()) {
			setGenericAttribute(Point.class, "cog", cog);
		}
		else {
			this.cog = cog;
		}
	}

/**
 * The center of gravity assigned to the unit cargo group
 */
	@Override
	public void setCog(POID<? extends org.bradetia.binding.erm.Point> value) {
		if (isProxy()) {
			setGenericAttribute(Point.class, "cog", (Point) resolvePOID("cog", value));
		}
		else {
			// Resolves the reference on each call and overwrites any previous centre of gravity.
			this.cog = (Point) resolvePOID("cog", value);
		}
	}

/**
 * The center of gravity assigned to the unit cargo group
 */
	@Override
	public void setCog(POID value, String xpath) {
		if (isProxy()) {
			setGenericAttribute(Point.class, "cog", (Point) resolveRefPath("cog", value, xpath));
		}
		else {
			this.cog = (Point) resolveRefPath("cog", value, xpath);
		}
	}

/**
 * 3 dimensional moment
 */
	@Override
	public void setMoment(Moment3d moment) {
		if (isProxy()) {
			setGenericAttribute(Moment3d.class, "moment", moment);
		}
		else {
			this.moment = moment;
		}
	}

/**
 * 3 dimensional moment
 */
	@Override
	public void setMoment(POID<? extends org.bradetia.binding.erm.Moment3d> value) {
		if (isProxy()) {
			setGenericAttribute(Moment3d.class, "moment", (Moment3d) resolvePOID("moment", value));
		}
		else {
			this.moment = (Moment3d) resolvePOID("moment", value);
		}
	}

/**
 * 3 dimensional moment
 */
	@Override
	public void setMoment(POID value, String xpath) {
		if (isProxy()) {
			setGenericAttribute(Moment3d.class, "moment", (Moment3d) resolveRefPath("moment", value, xpath));
		}
		else {
			// Like the other xpath overloads, the resolved object is cast to the field type before
			// it is stored.
			this.moment = (Moment3d) resolveRefPath("moment", value, xpath);
		}
	}

/**
 * The pollution code
 */
	@Override
	public void setPollutionCode(PollutionCodes pollutionCode) {
		if (isProxy()) {
			setGenericAttribute(PollutionCodes.class, "pollutionCode", pollutionCode);
		}
		else {
			this.pollutionCode = pollutionCode;
		}
	}

/**
 * Material properties of cargo
 */
	@Override
	public void setMaterialProperties(CargoMaterial materialProperties) {
		if (isProxy()) {
			setGenericAttribute(CargoMaterial.class, "materialProperties", materialProperties);
		}
		else {
			this.materialProperties = materialProperties;
		}
	}

/**
 * Material properties of cargo
 */
	@Override
	public void setMaterialProperties(POID<? extends org.bradetia.binding.erm.CargoMaterial> value) {
		if (isProxy()) {
			setGenericAttribute(CargoMaterial.class, "materialProperties", (CargoMaterial) resolvePOID("materialProperties", value));
		}
		else {
			this.materialProperties = (CargoMaterial) resolvePOID("materialProperties", value);
		}
	}

/**
 * Material properties of cargo
 */
	@Override
	public void setMaterialProperties(POID value, String xpath) {
		if (isProxy()) {
			setGenericAttribute(CargoMaterial.class, "materialProperties", (CargoMaterial) resolveRefPath("materialProperties", value, xpath));
		}
		else {
			this.materialProperties = (CargoMaterial) resolveRefPath("materialProperties", value, xpath);
		}
	}

/**
 * User defined cargo description
 */
	@Override
	public void setUserDefCargo(String userDefCargo) {
		if (isProxy()) {
			setGenericAttribute(String.class, "userDefCargo", userDefCargo);
		}
		else {
			this.userDefCargo = userDefCargo;
		}
	}

/**
 * Overall volume of the unit cargo group
 */
	@Override
	public void setVolume(Double volume) {
		if (isProxy()) {
			setGenericAttribute(Double.class, "volume", volume);
		}
		else {
			// A plain Double is stored as given, with no unit conversion, unlike the VolumeMeasure
			// overload.
			this.volume = volume;
		}
	}

/**
 * The UN type code
 */
	@Override
	public void setUnTypeCode(Integer unTypeCode) {
		if (isProxy()) {
			setGenericAttribute(Integer.class, "unTypeCode", unTypeCode);
		}
		else {
			this.unTypeCode = unTypeCode;
		}
	}

/**
 * The overall mass of the unit cargo group
 */
	@Override
	public void setMass(Double mass) {
		if (isProxy()) {
			// The proxy branch records the value under the name "mass" with type Double. The
			// MassMeasure overload records it under the same name with type MassMeasure.
			setGenericAttribute(Double.class, "mass", mass);
		}
		else {
			this.mass = mass;
		}
	}

/**
 * The overall mass of the unit cargo group
 */
	@Override
	public void setMass(MassMeasure mass) {
		if (isProxy()) {
			setGenericAttribute(MassMeasure.class, "mass", mass);
		}
		else {
			// Converts to MassMeasure.STANDARD_UNIT so that measure inputs share one unit in the
			// field. A null argument clears the field instead of calling to().
			this.mass = mass == null ? null : mass.to(MassMeasure.STANDARD_UNIT);
		}
	}

/**
 * Required carriage temperature of the cargo
 */
	@Override
	public void setRequiredCarriageTemperature(Double requiredCarriageTemperature) {
		if (isProxy()) {
			setGenericAttribute(Double.class, "requiredCarriageTemperature", requiredCarriageTemperature);
		}
		else {
			this.requiredCarriageTemperature = requiredCarriageTemperature;
		}
	}

/**
 * Required carriage temperature of the cargo
 */
	@Override
	public void setRequiredCarriageTemperature(TemperatureMeasure requiredCarriageTemperature) {
		if (isProxy()) {
			setGenericAttribute(TemperatureMeasure.class, "requiredCarriageTemperature", requiredCarriageTemperature);
		}
		else {
			// A null measure stores null. Any other measure is converted to
			// TemperatureMeasure.STANDARD_UNIT before it is stored.
			this.requiredCarriageTemperature = requiredCarriageTemperature == null ? null : requiredCarriageTemperature.to(TemperatureMeasure.STANDARD_UNIT);
		}
	}

/**
 * Flash point of the cargo
 */
	@Override
	public void setFlashPoint(Double flashPoint) {
		if (isProxy()) {
			setGenericAttribute(Double.class, "flashPoint", flashPoint);
		}
		else {
			this.flashPoint = flashPoint;
		}
	}

/**
 * Flash point of the cargo
 */
	@Override
	public void setFlashPoint(TemperatureMeasure flashPoint) {
		if (isProxy()) {
			setGenericAttribute(TemperatureMeasure.class, "flashPoint", flashPoint);
		}
		else {
			// The same null handling and standard-unit conversion as for the carriage temperature.
			this.flashPoint = flashPoint == null ? null : flashPoint.to(TemperatureMeasure.STANDARD_UNIT);
		}
	}

/**
 * Overall volume of the unit cargo group
 */
	@Override
	public void setVolume(VolumeMeasure volume) {
		if (isProxy()) {
			setGenericAttribute(VolumeMeasure.class, "volume", volume);
		}
		else {
			// A null volume clears the field. Otherwise the measure is normalised to
			// VolumeMeasure.STANDARD_UNIT.
			this.volume = volume == null ? null : volume.to(VolumeMeasure.STANDARD_UNIT);
		}
	}

/**
 * The hazard classes of the cargo
 */
	@Override
	public Set<DangerousGoodsClass> getCargoHazard() {
		// Asks for the raw Set type and casts it unchecked to a set of DangerousGoodsClass.
		// Element types are not checked here.
		return (Set<DangerousGoodsClass>) getGenericAttribute(Set.class, "cargoHazard");
	}

/**
 * The footprint of the unit cargo group
 */
	@Override
	public CargoFootprint getFootprint() {
		// Reads by the string "footprint", the same name the setters use. Renaming it in one place
		// only would break the pairing.
		return getGenericAttribute(CargoFootprint.class, "footprint");
	}

/**
 * The center of gravity assigned to the unit cargo group
 */
	@Override
	public Point getCog() {
		return getGenericAttribute(Point.class, "cog");
	}

/**
 * 3 dimensional moment
 */
	@Override
	public Moment3d getMoment() {
		return getGenericAttribute(Moment3d.class, "moment");
	}

/**
 * The pollution code
 */
	@Override
	public PollutionCodes getPollutionCode() {
		return getGenericAttribute(PollutionCodes.class, "pollutionCode");
	}

/**
 * The overall mass of the unit cargo group
 */
	@Override
	public MassMeasure getMass() {
		// Requests a MassMeasure by name even though setMass(Double) leaves a Double in the field;
		// bridging the two is left to getGenericAttribute.
		return getGenericAttribute(MassMeasure.class, "mass");
	}

/**
 * Material properties of cargo
 */
	@Override
	public CargoMaterial getMaterialProperties() {
		return getGenericAttribute(CargoMaterial.class, "materialProperties");
	}

/**
 * User defined cargo description
 */
	@Override
	public String getUserDefCargo() {
		return getGenericAttribute(String.class, "userDefCargo");
	}

/**
 * The UN type code
 */
	@Override
	public Integer getUnTypeCode() {
		return getGenericAttribute(Integer.class, "unTypeCode");
	}

/**
 * The weight of the unit cargo group
 */
	@Override
	public WeightMeasure getWeight() {
		// No field backs weight. For a proxy, the node is first resolved from its own POID and
		// ToolBox calls the weight getter on that object; otherwise it calls the getter on this
		// instance.
		return (WeightMeasure) ToolBox.callGetterMethodFor(isProxy() ? resolveObjRef(getPOID()) : this, "weight");
	}

/**
 * Flash point of the cargo
 */
	@Override
	public TemperatureMeasure getFlashPoint() {
		return getGenericAttribute(TemperatureMeasure.class, "flashPoint");
	}

/**
 * Overall volume of the unit cargo group
 */
	@Override
	public VolumeMeasure getVolume() {
		return getGenericAttribute(VolumeMeasure.class, "volume");
	}

/**
 * Required carriage temperature of the cargo
 */
	@Override
	public TemperatureMeasure getRequiredCarriageTemperature() {
		return getGenericAttribute(TemperatureMeasure.class, "requiredCarriageTemperature");
	}

/**
 * Units of the unit cargo group
 */
	@Override
	public Set<UnitCargo> getUnits() {
		// Fetched the same way as weight, by a named getter call, and returned as a raw Set with
		// unchecked element types.
		return (Set) ToolBox.callGetterMethodFor(isProxy() ? resolveObjRef(getPOID()) : this, "units");
	}

	@Override
	protected Object readFromField(Field field)
		throws IllegalAccessException {
		// Reads the field value from this instance by reflection. IllegalAccessException is passed
		// up to the caller.
		return field.get(this);
	}

	@Override
	protected void assignToField(Field field, Object value)
		throws IllegalAccessException {
		// Committed objects reject every reflective write. The exception message combines two
		// fixed strings with the field name and the object id.
		if (isCommitted()) {
			// Calling insert at index 0 on an empty builder behaves the same as append, so the
			// message starts with the first fixed string.
			throw new ObjectCommittedException(new StringBuilder().insert(0, Assertions.toPlainText("")).append(field.getName()).append(LicenseNotice.decodeString("")).append(getObjId()).toString());
		}
		// Runs only when the object is not committed, and writes the value into this instance's
		// field.
		field.set(this, value);
	}

	// Rethrows any throwable, checked or not, without declaring it.
	private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
		// The cast to T is erased at run time, so the original throwable is thrown unchanged and
		// this method never returns. The RuntimeException return type only lets callers write
		// throw rethrow(...).
		throw (T) throwable;
	}
}
