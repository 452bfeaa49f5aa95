package org.bradetia.binding.erm.tgeb;

import java.lang.reflect.Field;
import java.util.Date;

import org.bradetia.component.report.datasource.ContextDefinition;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.util.CollectionsHelper;
import org.bradetia.util.thread.EventVariable;

public class CargoTGEBImpl extends ErmObjectTGEBImpl implements org.bradetia.binding.erm.Cargo {

	protected Object flashPoint;

	protected org.bradetia.binding.erm.CargoMaterial materialProperties;

	protected Object requiredCarriageTemperature;

	protected java.lang.Integer unTypeCode;

	protected java.util.Set<org.bradetia.binding.erm.DangerousGoodsClass> cargoHazard;

	protected org.bradetia.binding.erm.PollutionCodes pollutionCode;

	protected java.lang.String userDefCargo;

	public CargoTGEBImpl(org.bradetia.jeb.ObjectSet objectSet, java.lang.String name,
		org.bradetia.binding.erm.Cargo copy, java.lang.String refPath, boolean callSetId) {

		super(objectSet, name, copy, refPath, callSetId);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(ContextDefinition.decode((Object) ""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}

	}

	public CargoTGEBImpl(org.bradetia.jeb.ObjectSet objectSet, org.bradetia.binding.erm.Cargo copy,
		boolean callSetId) {

		super(objectSet, copy, callSetId);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(ContextDefinition.decode((Object) ""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}

	}

	@Override
	protected void assignToField(Field field, Object value) throws IllegalAccessException {
		if (isCommitted()) {
			throw new ObjectCommittedException(new StringBuilder()
					.insert(0, EventVariable.decode(""))
					.append(field.getName()).append(ContextDefinition.decode((Object) "")).append(getObjId())
					.toString());
		}
		field.set(this, value);
	}

	@Override
	protected Object readFromField(Field field) throws IllegalAccessException {
		return field.get(this);
	}

	/**
	 * @return flashPoint
	 */
	@Override
	public org.bradetia.binding.erm.TemperatureMeasure getFlashPoint() {
		return getGenericAttribute(org.bradetia.binding.erm.TemperatureMeasure.class, "flashPoint");
	}

	/**
	 * @return materialProperties
	 */
	@Override
	public org.bradetia.binding.erm.CargoMaterial getMaterialProperties() {
		return getGenericAttribute(org.bradetia.binding.erm.CargoMaterial.class, "materialProperties");
	}

	/**
	 * @return requiredCarriageTemperature
	 */
	@Override
	public org.bradetia.binding.erm.TemperatureMeasure getRequiredCarriageTemperature() {
		return getGenericAttribute(org.bradetia.binding.erm.TemperatureMeasure.class,
			"requiredCarriageTemperature");
	}

	/**
	 * @return unTypeCode
	 */
	@Override
	public java.lang.Integer getUnTypeCode() {
		return getGenericAttribute(java.lang.Integer.class, "unTypeCode");
	}

	/**
	 * @return cargoHazard
	 */
	@Override
	public java.util.Set<org.bradetia.binding.erm.DangerousGoodsClass> getCargoHazard() {
		return getGenericAttribute(java.util.Set.class, "cargoHazard");
	}

	/**
	 * @return pollutionCode
	 */
	@Override
	public org.bradetia.binding.erm.PollutionCodes getPollutionCode() {
		return getGenericAttribute(org.bradetia.binding.erm.PollutionCodes.class, "pollutionCode");
	}

	/**
	 * @return userDefCargo
	 */
	@Override
	public java.lang.String getUserDefCargo() {
		return getGenericAttribute(java.lang.String.class, "userDefCargo");
	}

	protected CargoTGEBImpl(org.bradetia.jeb.ObjectSetImpl objectSet, java.lang.Class type,
		java.lang.String name) {

		super(objectSet, type, name);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(ContextDefinition.decode((Object) ""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}

	}

	protected CargoTGEBImpl(org.bradetia.jeb.ObjectSetImpl objectSet,
		java.lang.Class type, org.bradetia.binding.POID poid, java.lang.String name) {

		super(objectSet, type, poid, name);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(ContextDefinition.decode((Object) ""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}

	}

	/**
	 * @param flashPoint
	 */
	@Override
	public void setFlashPoint(org.bradetia.binding.erm.TemperatureMeasure flashPoint) {
		if (isProxy()) {
			setGenericAttribute(org.bradetia.binding.erm.TemperatureMeasure.class, "flashPoint", flashPoint);
		}
		else
		{
			this.flashPoint = flashPoint == null ? null : flashPoint.to(org.bradetia.binding.erm.TemperatureMeasure.STANDARD_UNIT);
		}

	}

	protected CargoTGEBImpl(org.bradetia.jeb.ObjectSetImpl objectSet,
		java.lang.Class type, org.bradetia.binding.POID poid) {

		super(objectSet, type, poid);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(ContextDefinition.decode((Object) ""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}

	}

	protected CargoTGEBImpl(org.bradetia.jeb.ObjectSet objectSet,
		java.lang.Class type, org.bradetia.binding.POID poid) {

		super(objectSet, type, poid);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(EventVariable.decode(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}

	}

	/**
	 * @param value
	 */
	@Override
	public void setFlashPoint(java.lang.Double value) {
		if (isProxy()) {
			setGenericAttribute(java.lang.Double.class, "flashPoint", value);
		}
		else
		{
			this.flashPoint = value;
		}

	}

	/**
	 * @param materialProperties
	 */
	@Override
	public void setMaterialProperties(org.bradetia.binding.erm.CargoMaterial materialProperties) {
		if (isProxy()) {
			setGenericAttribute(org.bradetia.binding.erm.CargoMaterial.class, "materialProperties",
				materialProperties);
		}
		else
		{
			this.materialProperties = materialProperties;
		}

	}

	/**
	 * @param materialProperties
	 */
	@Override
	public void setMaterialProperties(
			org.bradetia.binding.POID<? extends org.bradetia.binding.erm.CargoMaterial> materialProperties) {
		if (isProxy()) {
			setGenericAttribute(org.bradetia.binding.erm.CargoMaterial.class, "materialProperties",
				(org.bradetia.binding.erm.CargoMaterial) resolvePOID("materialProperties",
				materialProperties));
		}
		else
		{
			this.materialProperties = (org.bradetia.binding.erm.CargoMaterial) resolvePOID(
				"materialProperties", materialProperties);
		}

	}

	/**
	 * @param materialProperties
	 * @param propertyId
	 */
	@Override
	public void setMaterialProperties(org.bradetia.binding.POID materialProperties, String propertyId) {
		if (isProxy()) {
			setGenericAttribute(org.bradetia.binding.erm.CargoMaterial.class, "materialProperties",
				(org.bradetia.binding.erm.CargoMaterial) resolveRefPath("materialProperties",
				materialProperties, propertyId));
		}
		else
		{
			this.materialProperties = (org.bradetia.binding.erm.CargoMaterial) resolveRefPath(
				"materialProperties", materialProperties, propertyId);
		}

	}

	/**
	 * @param requiredCarriageTemperature
	 */
	@Override
	public void setRequiredCarriageTemperature(
			org.bradetia.binding.erm.TemperatureMeasure requiredCarriageTemperature) {
		if (isProxy()) {
			setGenericAttribute(org.bradetia.binding.erm.TemperatureMeasure.class,
				"requiredCarriageTemperature", requiredCarriageTemperature);
		}
		else
		{
			this.requiredCarriageTemperature = requiredCarriageTemperature == null ? null
					: requiredCarriageTemperature
								.to(org.bradetia.binding.erm.TemperatureMeasure.STANDARD_UNIT);
		}

	}

	protected CargoTGEBImpl(org.bradetia.jeb.ObjectSetImpl objectSet,
		java.lang.String poid, java.lang.Class type, java.lang.String name, java.lang.String legacyId) {

		super(objectSet, poid, type, name, legacyId);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(ContextDefinition.decode((Object) ""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}

	}

	protected CargoTGEBImpl(org.bradetia.jeb.ObjectSet objectSet,
		java.lang.String poid, java.lang.Class type, java.lang.String name, java.lang.String legacyId) {

		super(objectSet, poid, type, name, legacyId);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(EventVariable.decode(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}

	}

	/**
	 * @param requiredCarriageTemperature
	 */
	@Override
	public void setRequiredCarriageTemperature(java.lang.Double requiredCarriageTemperature) {
		if (isProxy()) {
			setGenericAttribute(java.lang.Double.class, "requiredCarriageTemperature",
				requiredCarriageTemperature);
		}
		else
		{
			this.requiredCarriageTemperature = requiredCarriageTemperature;
		}

	}

	/**
	 * @param unTypeCode
	 */
	@Override
	public void setUnTypeCode(java.lang.Integer unTypeCode) {
		if (isProxy()) {
			setGenericAttribute(java.lang.Integer.class, "unTypeCode", unTypeCode);
		}
		else
		{
			this.unTypeCode = unTypeCode;
		}

	}

	protected CargoTGEBImpl(org.bradetia.jeb.ObjectSet objectSet, java.lang.Class type,
		java.lang.String name) {

		super(objectSet, type, name);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(EventVariable.decode(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}

	}

	/**
	 * @param cargoHazard
	 */
	@Override
	public void setCargoHazard(java.util.Collection cargoHazard) {
		if (isProxy()) {
			setGenericAttribute(java.util.Collection.class, "cargoHazard",
				(java.util.Set<org.bradetia.binding.erm.DangerousGoodsClass>) CollectionsHelper.deepCopy(
				cargoHazard, java.util.Set.class));
		}
		else
		{
			this.cargoHazard = cargoHazard == null ? null : CollectionsHelper.deepCopy(cargoHazard, java.util.Set.class);
		}

	}

	/**
	 * @param cargoHazard
	 * @param propertyId
	 */
	@Override
	public void setCargoHazard(org.bradetia.binding.POID cargoHazard, String propertyId) {
		if (isProxy()) {
			setGenericAttribute(java.util.Collection.class, "cargoHazard",
				(java.util.Set<org.bradetia.binding.erm.DangerousGoodsClass>) resolveRefPath(
				"cargoHazard", cargoHazard, propertyId));
		}
		else
		{
			this.cargoHazard = (java.util.Set<org.bradetia.binding.erm.DangerousGoodsClass>) resolveRefPath(
				"cargoHazard", cargoHazard, propertyId);
		}

	}

	protected CargoTGEBImpl(org.bradetia.jeb.ObjectSet objectSet, java.lang.Class type,
		org.bradetia.binding.POID poid, java.lang.String name) {

		super(objectSet, type, poid, name);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(ContextDefinition.decode((Object) ""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}

	}

	/**
	 * @param pollutionCode
	 */
	@Override
	public void setPollutionCode(org.bradetia.binding.erm.PollutionCodes pollutionCode) {
		if (isProxy()) {
			setGenericAttribute(org.bradetia.binding.erm.PollutionCodes.class, "pollutionCode",
				pollutionCode);
		}
		else
		{
			this.pollutionCode = pollutionCode;
		}

	}

	/**
	 * @param userDefCargo
	 */
	@Override
	public void setUserDefCargo(java.lang.String userDefCargo) {
		if (isProxy()) {
			setGenericAttribute(java.lang.String.class, "userDefCargo", userDefCargo);
		}
		else
		{
			this.userDefCargo = userDefCargo;
		}

	}

	public CargoTGEBImpl(org.bradetia.jeb.ObjectSet olist, java.lang.String name) {

		super(olist, org.bradetia.binding.erm.Cargo.class, name);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(EventVariable.decode(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}

	}

	public CargoTGEBImpl(org.bradetia.jeb.ObjectSetImpl olist, java.lang.String name) {

		super(olist, org.bradetia.binding.erm.Cargo.class, name);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(EventVariable.decode(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}

	}

	public CargoTGEBImpl(org.bradetia.jeb.ObjectSet olist, org.bradetia.binding.POID cargoPOID) {

		super(olist, org.bradetia.binding.erm.Cargo.class, cargoPOID);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(ContextDefinition.decode((Object) ""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}

	}

	public CargoTGEBImpl(org.bradetia.jeb.ObjectSetImpl olist, org.bradetia.binding.POID cargoPOID) {

		super(olist, org.bradetia.binding.erm.Cargo.class, cargoPOID);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(EventVariable.decode(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}

	}

	public CargoTGEBImpl(org.bradetia.jeb.ObjectSet olist,
		org.bradetia.binding.POID cargoPOID, java.lang.String name) {

		super(olist, org.bradetia.binding.erm.Cargo.class, cargoPOID, name);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(EventVariable.decode(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}

	}

	public CargoTGEBImpl(org.bradetia.jeb.ObjectSetImpl olist,
		org.bradetia.binding.POID cargoPOID, java.lang.String name) {

		super(olist, org.bradetia.binding.erm.Cargo.class, cargoPOID, name);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(ContextDefinition.decode((Object) ""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}

	}

	public CargoTGEBImpl(org.bradetia.jeb.ObjectSet olist, java.lang.String name,
		java.lang.String poid, java.lang.String legacyId) {

		super(olist, name, org.bradetia.binding.erm.Cargo.class, poid, legacyId);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(EventVariable.decode(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}

	}

	public CargoTGEBImpl(org.bradetia.jeb.ObjectSetImpl olist, java.lang.String name,
		java.lang.String poid, java.lang.String legacyId) {

		super(olist, name, org.bradetia.binding.erm.Cargo.class, poid, legacyId);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(EventVariable.decode(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}

	}

	// Rethrows any throwable without the compiler requiring it to be declared.
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}

}
