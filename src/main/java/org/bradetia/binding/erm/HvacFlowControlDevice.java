/*
 * Describes a flow control device: four control-point values (minimum, maximum, nominal and set
 * point), each a Point, and a link to the HvacInstrument that provides its data. Every one of
 * these five references has a getter and three setters: by object, by typed POID, and by untyped
 * POID with a type name.
 */
package org.bradetia.binding.erm;

import org.bradetia.binding.POID;

public interface HvacFlowControlDevice extends HvacComponent {
	public static final String CONTROLPOINTSETPOINTVALUE = "controlPointSetPointValue";
	public static final String CONTROLPOINTMAXVALUE = "controlPointMaxValue";
	public static final String CONTROLPOINTNOMINALVALUE = "controlPointNominalValue";
	public static final String HASDATAPROVIDEDBY = "hasDataProvidedBy";
	public static final String CONTROLPOINTMINVALUE = "controlPointMinValue";

	/**
	 * This link points the device at the HvacInstrument that supplies its readings. HvacEquipment
	 * holds the opposite-direction link to the devices that control it.
	 */
	public abstract void setHasDataProvidedBy(
			POID<? extends HvacInstrument> poid);

	public abstract void setControlPointNominalValue(
			POID<? extends Point> poid);

	public abstract void setControlPointMinValue(POID poid,
			String typeName);

	/**
	 * Each control point is a Point, not a number. The four getters and their setters are built
	 * the same way and differ only in which value they address.
	 */
	public abstract Point getControlPointNominalValue();

	public abstract void setControlPointMaxValue(
			Point controlPointMaxValue);

	public abstract void setHasDataProvidedBy(POID poid,
			String typeName);

	public abstract Point getControlPointMinValue();

	public abstract void setControlPointNominalValue(POID poid,
			String typeName);

	public abstract Point getControlPointSetPointValue();

	public abstract void setControlPointSetPointValue(
			POID<? extends Point> poid);

	public abstract void setControlPointMinValue(
			POID<? extends Point> poid);

	public abstract void setHasDataProvidedBy(
			HvacInstrument hasDataProvidedBy);

	public abstract void setControlPointSetPointValue(
			Point controlPointSetPointValue);

	public abstract HvacInstrument getHasDataProvidedBy();

	public abstract void setControlPointMaxValue(POID poid,
			String typeName);

	public abstract Point getControlPointMaxValue();

	public abstract void setControlPointMinValue(
			Point controlPointMinValue);

	public abstract void setControlPointMaxValue(
			POID<? extends Point> poid);

	public abstract void setControlPointNominalValue(Point controlPointNominalValue);

	public abstract void setControlPointSetPointValue(POID poid,
			String typeName);
}
