/*
 * Declares per-part nesting settings bound to one Part through forObject. These cover rotation
 * limits, a priority, mirroring and feature-ignore flags, and an identifier.
 */
package org.bradetia.binding.erm;

import org.bradetia.binding.BoundObjectInstance;
import org.bradetia.binding.POID;

public interface NestingControl extends BoundObjectInstance {

	/**
	 * The three rotation properties are AngleMeasure values, each settable either as a measure or
	 * as a bare Double.
	 */
	public static final String ROTATESTARTANGLE="rotateStartAngle";
	public AngleMeasure getRotateStartAngle();
	public void setRotateStartAngle(AngleMeasure value);
	public void setRotateStartAngle(Double value);

	public static final String ROTATEANGLEINCREMENT="rotateAngleIncrement";
	public AngleMeasure getRotateAngleIncrement();
	public void setRotateAngleIncrement(AngleMeasure value);
	public void setRotateAngleIncrement(Double value);

	public static final String ROTATEENDANGLE="rotateEndAngle";
	public AngleMeasure getRotateEndAngle();
	public void setRotateEndAngle(AngleMeasure value);
	public void setRotateEndAngle(Double value);

	public static final String NESTINGPRIORITY="nestingPriority";
	public PriorityType getNestingPriority();
	public void setNestingPriority(PriorityType value);

	/**
	 * The Boolean wrapper type allows these flags to be unset (null), so unboxing a result needs a
	 * null check.
	 */
	public static final String MAYMIRRORXY="mayMirrorXY";
	public Boolean getMayMirrorXY();
	public void setMayMirrorXY(Boolean value);

	public static final String MAYMIRRORX="mayMirrorX";
	public Boolean getMayMirrorX();
	public void setMayMirrorX(Boolean value);

	public static final String MAYMIRRORY="mayMirrorY";
	public Boolean getMayMirrorY();
	public void setMayMirrorY(Boolean value);

	public static final String IGNORECHAMFERING="ignoreChamfering";
	public Boolean getIgnoreChamfering();
	public void setIgnoreChamfering(Boolean value);

	public static final String IGNOREBEVELLING="ignoreBevelling";
	public Boolean getIgnoreBevelling();
	public void setIgnoreBevelling(Boolean value);

	public static final String TURNFORPRODUCTION="turnForProduction";
	public Boolean getTurnForProduction();
	public void setTurnForProduction(Boolean value);

	public static final String IGNOREMARKING="ignoreMarking";
	public Boolean getIgnoreMarking();
	public void setIgnoreMarking(Boolean value);

	/**
	 * The identifier is a plain String with no link to any other property.
	 */
	public static final String NESTINGIDENTIFIER="nestingIdentifier";
	public String getNestingIdentifier();
	public void setNestingIdentifier(String value);

	/**
	 * Ties these settings to a single Part. The property can be set from the object, a typed POID,
	 * or a raw POID with its class id.
	 */
	public static final String FOROBJECT="forObject";
	public Part getForObject();
	public void setForObject(Part value);
	public void setForObject(POID<? extends Part> value);
	public void setForObject(POID value, String classId);

}
