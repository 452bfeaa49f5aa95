package org.bradetia.binding.erm;

import java.util.Collection;
import java.util.Set;

import org.bradetia.binding.POID;

/**
 * Leading particulars of the activity of cleaning describing how it is to be accomplished and by whom
 */
public interface CleaningActivityDescription extends ActivityDescription {

	/**
	 * The Boolean properties are dryClean, neutralize, dissolve, explosiveEnv and hazardousEnv.
	 * The area properties, set from a Double or an AreaMeasure, are sweep, mop, vacuum, wash,
	 * blasting and dustProtectionNeed.
	 */
	String EXPLOSIVEENV = "explosiveEnv";
	String HAZARDOUSENV = "hazardousEnv";
	String MOP = "mop";
	String DRYCLEAN = "dryClean";
	String DUSTPROTECTIONNEED = "dustProtectionNeed";
	String WASTEDISPOSAL = "wasteDisposal";
	String SWEEP = "sweep";
	String VACUUM = "vacuum";
	String BLASTING = "blasting";
	String NEUTRALIZE = "neutralize";
	String WASH = "wash";
	String DISSOLVE = "dissolve";

	void setDryClean(Boolean dryClean);

	void setSweep(AreaMeasure sweep);

	Boolean getNeutralize();

	Boolean getExplosiveEnv();

	void setVacuum(Double vacuum);

	/**
	 * Maximum square area of floor per order/event/shift where dust exposure limits are exceeded and personal
	 * protection is needed
	 * 
	 */
	AreaMeasure getDustProtectionNeed();

	void setDustProtectionNeed(Double dustProtectionNeed);

	void setVacuum(AreaMeasure vacuum);

	AreaMeasure getWash();

	void setBlasting(AreaMeasure blasting);

	AreaMeasure getVacuum();

	void setExplosiveEnv(Boolean explosiveEnv);

	AreaMeasure getMop();

	/**
	 * Maximum square area of floor per order/event/shift where dust exposure limits are exceeded and personal
	 * protection is needed
	 * 
	 */
	void setDustProtectionNeed(AreaMeasure dustProtectionNeed);

	void setMop(AreaMeasure mop);

	/**
	 * This is a Set of RawMaterialAmount, so no order is kept. It can be set from a raw Collection
	 * or from a POID plus a property name.
	 */
	Set<RawMaterialAmount> getWasteDisposal();

	/**
	 * The Collection is raw, so the compiler does not check that elements are RawMaterialAmount.
	 */
	void setWasteDisposal(Collection wasteDisposal);

	void setDissolve(Boolean dissolve);

	void setSweep(Double sweep);

	void setMop(Double mop);

	/**
	 * Maximum areas of floor per order/event/shift
	 * 
	 */
	AreaMeasure getSweep();

	void setWash(AreaMeasure wash);

	Boolean getDissolve();

	void setWasteDisposal(POID poid, String propertyName);

	/**
	 * true, for hazardous environment to clean in
	 * 
	 */
	void setHazardousEnv(Boolean hazardousEnv);

	Boolean getDryClean();

	void setWash(Double wash);

	Boolean getHazardousEnv();

	void setBlasting(Double blasting);

	void setNeutralize(Boolean neutralize);

	AreaMeasure getBlasting();
}
