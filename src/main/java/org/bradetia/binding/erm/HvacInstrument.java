/*
 * Describes a measuring instrument through text fields (alarms, divisions, nameplate inscription,
 * measured parameter) and a numeric low and high range. Every property has exactly one getter and
 * one setter, with no measure or POID overloads.
 */
package org.bradetia.binding.erm;

public interface HvacInstrument extends HvacComponent {
	public static final String DIVISIONS = "divisions";
	public static final String HIGHALARM = "highAlarm";
	public static final String LOWALARM = "lowAlarm";
	public static final String PARAMETERMEASURED = "parameterMeasured";
	public static final String HIGHRANGE = "highRange";
	public static final String NAMEPLATEINSCRIPTION = "nameplateInscription";
	public static final String LOWRANGE = "lowRange";

	/**
	 * The alarm levels and divisions are held as Strings, so any numeric meaning in them is not
	 * enforced by this type.
	 */
	public abstract String getLowAlarm();

	public abstract String getParameterMeasured();

	public abstract void setNameplateInscription(String nameplateInscription);

	/**
	 * The range limits are plain Doubles rather than measures, so this type carries no unit for
	 * them.
	 */
	public abstract void setHighRange(Double highRange);

	public abstract void setLowAlarm(String lowAlarm);

	public abstract void setLowRange(Double lowRange);

	public abstract Double getLowRange();

	public abstract String getHighAlarm();

	public abstract void setDivisions(String divisions);

	public abstract Double getHighRange();

	public abstract void setHighAlarm(String highAlarm);

	public abstract void setParameterMeasured(String parameterMeasured);

	public abstract String getNameplateInscription();

	public abstract String getDivisions();
}
