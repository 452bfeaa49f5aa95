/*
 * Describes motion along and about three axes as six bound properties. Surge, sway and heave hold
 * TranslatoryMotionValue objects, and roll, pitch and yaw hold RotationalMotionValue objects. Each
 * property pairs a name constant with a getter and three setters. The setters take the value
 * itself, a POID typed to the value's interface, or a raw POID together with a class id string.
 */
package org.bradetia.binding.erm;

import org.bradetia.binding.BoundObjectInstance;
import org.bradetia.binding.POID;

public interface MotionDescriptor extends BoundObjectInstance {

	public static final String SURGE="surge";
	public TranslatoryMotionValue getSurge();
	public void setSurge(TranslatoryMotionValue value);
	/**
	 * The generic bound limits this overload to POIDs of translatory values. The raw form below
	 * carries the class explicitly as a string instead.
	 */
	public void setSurge(POID<? extends TranslatoryMotionValue> value);
	public void setSurge(POID value, String classId);

	public static final String SWAY="sway";
	public TranslatoryMotionValue getSway();
	public void setSway(TranslatoryMotionValue value);
	public void setSway(POID<? extends TranslatoryMotionValue> value);
	public void setSway(POID value, String classId);

	public static final String HEAVE="heave";
	public TranslatoryMotionValue getHeave();
	public void setHeave(TranslatoryMotionValue value);
	public void setHeave(POID<? extends TranslatoryMotionValue> value);
	public void setHeave(POID value, String classId);

	public static final String ROLL="roll";
	public RotationalMotionValue getRoll();
	public void setRoll(RotationalMotionValue value);
	/**
	 * The rotational properties use the same three setter forms but are bound to
	 * RotationalMotionValue.
	 */
	public void setRoll(POID<? extends RotationalMotionValue> value);
	public void setRoll(POID value, String classId);

	public static final String PITCH="pitch";
	public RotationalMotionValue getPitch();
	public void setPitch(RotationalMotionValue value);
	public void setPitch(POID<? extends RotationalMotionValue> value);
	public void setPitch(POID value, String classId);

	public static final String YAW="yaw";
	public RotationalMotionValue getYaw();
	public void setYaw(RotationalMotionValue value);
	public void setYaw(POID<? extends RotationalMotionValue> value);
	public void setYaw(POID value, String classId);

}
