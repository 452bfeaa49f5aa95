/*
 * Implements the fitting-definition attributes of a piping-part object on top of inherited generic
 * attribute handling. Each setter first asks isProxy(): a proxy forwards the value, its type and
 * the attribute name to setGenericAttribute, while a non-proxy writes the matching protected field
 * directly. Measure-typed overloads convert the value to the measure's STANDARD_UNIT before
 * storing it, Double overloads store the number as given, and every getter reads back through
 * getGenericAttribute instead of touching a field. readFromField and assignToField give the base
 * class reflective access to these fields, and assignToField refuses writes once the object is
 * committed. Each constructor delegates to a superclass constructor and then throws if the current
 * time is later than a fixed instant.
 */
package org.bradetia.binding.erm.tgeb;

import java.lang.reflect.Field;
import java.util.Collection;
import java.util.Date;
import java.util.List;

import org.bradetia.binding.OIDException;
import org.bradetia.binding.POID;
import org.bradetia.binding.erm.AngleMeasure;
import org.bradetia.binding.erm.ClosureType;
import org.bradetia.binding.erm.FittingDefinition;
import org.bradetia.binding.erm.LengthMeasure;
import org.bradetia.binding.erm.UpOrDown;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;
import org.bradetia.util.CollectionsHelper;
import org.bradetia.util.StringDecoder;

/**
 * Adds the fitting attributes to PipingPartDefinitionTGEBImpl. Most numeric attributes have a
 * Double overload and a LengthMeasure or AngleMeasure overload that share one Object field, so on
 * a non-proxy that field holds whatever type the last setter call stored.
 */
public class FittingDefinitionTGEBImpl extends
		PipingPartDefinitionTGEBImpl implements FittingDefinition {

	/**
	 * The Double overload stores the number unchanged in the same Object field that the
	 * LengthMeasure overload fills, so after setCenterlineOffset(2.0) the field holds a Double
	 * rather than a measure.
	 */
	@Override
	public void setCenterlineOffset(Double value) {
		// A proxy keeps no value in its own field. It hands the value to setGenericAttribute with
		// Double.class and the attribute name, and the return skips the direct assignment below.
		if (isProxy()) {
			setGenericAttribute(Double.class, "centerlineOffset",
					value);
			return;
		}
		centerlineOffset = value;
	}

	@Override
	public void setBoreDiameter(LengthMeasure value) {
		if (isProxy()) {
			setGenericAttribute(LengthMeasure .class, "boreDiameter",
					value);
			return;
		}
		// The null check clears the field instead of calling to() on null. Any other measure is
		// stored after conversion with to(LengthMeasure.STANDARD_UNIT), so values given in
		// different units are kept in one unit.
		boreDiameter = value == null ? null : value.to(LengthMeasure.STANDARD_UNIT);
	}

	/**
	 * A proxy forwards the measure as given under LengthMeasure.class. The unit conversion below
	 * therefore happens only on the direct, non-proxy path.
	 */
	@Override
	public void setCenterlineOffset(LengthMeasure value) {
		if (isProxy()) {
			setGenericAttribute(LengthMeasure .class, "centerlineOffset",
					value);
			return;
		}
		centerlineOffset = value == null ? null : value.to(LengthMeasure.STANDARD_UNIT);
	}

	/**
	 * This is the same pattern as the other length setters: forward on a proxy, otherwise keep
	 * null as null and convert anything else to the standard length unit.
	 */
	@Override
	public void setPaddleLength(LengthMeasure value) {
		if (isProxy()) {
			setGenericAttribute(LengthMeasure .class, "paddleLength",
					value);
			return;
		}
		paddleLength = value == null ? null : value.to(LengthMeasure.STANDARD_UNIT);
	}

	/**
	 * Thickness also accepts a bare Double, which is stored with no unit attached. The
	 * LengthMeasure overload further down converts instead.
	 */
	@Override
	public void setThickness(Double value) {
		if (isProxy()) {
			setGenericAttribute(Double.class, "thickness",
					value);
			return;
		}
		thickness = value;
	}

	@Override
	public void setMajorOutsideDiameter(LengthMeasure value) {
		if (isProxy()) {
			setGenericAttribute(LengthMeasure .class, "majorOutsideDiameter",
					value);
			return;
		}
		majorOutsideDiameter = value == null ? null : value.to(LengthMeasure.STANDARD_UNIT);
	}

	@Override
	public void setInsideDiameter(Double value) {
		if (isProxy()) {
			setGenericAttribute(Double.class, "insideDiameter",
					value);
			return;
		}
		insideDiameter = value;
	}

	@Override
	public void setSkirtOutsideDiameter(Double value) {
		if (isProxy()) {
			setGenericAttribute(Double.class, "skirtOutsideDiameter",
					value);
			return;
		}
		skirtOutsideDiameter = value;
	}

	@Override
	public void setArmWidth(Double value) {
		if (isProxy()) {
			setGenericAttribute(Double.class, "armWidth",
					value);
			return;
		}
		armWidth = value;
	}
	
	/**
	 * Holds the closure directly as a ClosureType. There is one setter for it, so no unit
	 * conversion or alternate type applies.
	 */
	protected org.bradetia.binding.erm.ClosureType closure;

	/**
	 * Typed as Object because setAngle(Double) stores a Double, while setAngle(AngleMeasure)
	 * stores the measure converted to AngleMeasure.STANDARD_UNIT.
	 */
	protected java.lang.Object angle;

	/**
	 * Filled by either setCentreToEnd overload: by the collection after CollectionsHelper.deepCopy
	 * and resolvePOIDs, or by the result of resolveRefPath. getCentreToEnd exposes it as a List of
	 * LengthMeasure.
	 */
	protected java.util.List<java.lang.Object> centreToEnd;

	protected java.lang.Object centrelineRadius;

	protected java.lang.Object jackingScrewOrientation;

	protected java.lang.Object endToEndLength;

	protected java.lang.Object centreToCentre;

	protected java.lang.Object insideRingDiameter;

	/**
	 * A plain String with a single setter, stored exactly as passed, including null.
	 */
	protected java.lang.String shapeType;

	protected java.lang.Object centerlineOffset;

	protected java.lang.Object height;

	protected java.lang.Object outsideDiameter;

	/**
	 * An UpOrDown value with a single setter, stored exactly as passed.
	 */
	protected org.bradetia.binding.erm.UpOrDown flatSideOrientation;

	protected java.lang.Object length;

	protected java.lang.Object hubThroughLength;

	protected java.lang.Object majorOutsideDiameter;

	protected java.lang.Object insideDiameter;

	protected java.lang.Object paddleWidth;

	protected java.lang.Object branchAngle;

	protected java.lang.Object skirtOutsideDiameter;

	protected java.lang.Object minorOutsideDiameter;

	protected java.lang.Object armWidth;

	protected java.lang.Object baseOutsideDiameter;

	protected java.lang.Object boreDiameter;

	protected java.lang.Object paddleLength;

	protected java.lang.Object hubWeldPointDiameter;

	protected java.lang.Object stubThickness;

	protected java.lang.Object stubDiameter;

	protected java.lang.Object thickness;

	/**
	 * Filled by setBetaRatio(Double), or by setBetaRatio(LengthMeasure), which converts to
	 * LengthMeasure.STANDARD_UNIT in the same way as the length attributes.
	 */
	protected java.lang.Object betaRatio;

	/**
	 * Reads through getGenericAttribute with LengthMeasure.class, even though
	 * setSkirtOutsideDiameter(Double) may have stored a plain Double in the field. Turning that
	 * value into a LengthMeasure is left to the inherited method.
	 */
	@Override
	public LengthMeasure getSkirtOutsideDiameter() {
		return getGenericAttribute(LengthMeasure.class, "skirtOutsideDiameter");
	}

	/**
	 * The Double counterpart of the LengthMeasure overload above. Both write majorOutsideDiameter,
	 * so whichever runs last decides whether the field holds a Double or a converted
	 * LengthMeasure.
	 */
	@Override
	public void setMajorOutsideDiameter(Double value) {
		if (isProxy()) {
			setGenericAttribute(Double.class, "majorOutsideDiameter",
					value);
			return;
		}
		majorOutsideDiameter = value;
	}

	@Override
	public void setHubThroughLength(Double value) {
		if (isProxy()) {
			setGenericAttribute(Double.class, "hubThroughLength",
					value);
			return;
		}
		hubThroughLength = value;
	}

	/**
	 * For example, on a non-proxy setHubThroughLength(null) clears the field, while
	 * setHubThroughLength(m) stores m.to(LengthMeasure.STANDARD_UNIT) rather than m itself.
	 */
	@Override
	public void setHubThroughLength(LengthMeasure value) {
		if (isProxy()) {
			setGenericAttribute(LengthMeasure .class, "hubThroughLength",
					value);
			return;
		}
		hubThroughLength = value == null ? null : value.to(LengthMeasure.STANDARD_UNIT);
	}

	@Override
	public void setHubWeldPointDiameter(Double value) {
		if (isProxy()) {
			setGenericAttribute(Double.class, "hubWeldPointDiameter",
					value);
			return;
		}
		hubWeldPointDiameter = value;
	}

	/**
	 * Like every measure setter, a proxy receives the unconverted measure, so a proxy and a
	 * non-proxy can be handed the same value in different units.
	 */
	@Override
	public void setHeight(LengthMeasure value) {
		if (isProxy()) {
			setGenericAttribute(LengthMeasure .class, "height",
					value);
			return;
		}
		height = value == null ? null : value.to(LengthMeasure.STANDARD_UNIT);
	}

	@Override
	public LengthMeasure getArmWidth() {
		return getGenericAttribute(LengthMeasure.class, "armWidth");
	}

	/**
	 * Angle attributes convert with AngleMeasure.STANDARD_UNIT rather than the length unit. The
	 * same null check keeps a null argument away from to().
	 */
	@Override
	public void setJackingScrewOrientation(AngleMeasure value) {
		if (isProxy()) {
			setGenericAttribute(AngleMeasure .class, "jackingScrewOrientation",
					value);
			return;
		}
		jackingScrewOrientation = value == null ? null : value.to(AngleMeasure.STANDARD_UNIT);
	}

	/**
	 * The closure is requested by its own type, ClosureType.class, not by a measure class.
	 */
	@Override
	public ClosureType getClosure() {
		return getGenericAttribute(ClosureType.class, "closure");
	}

	@Override
	public LengthMeasure getInsideDiameter() {
		return getGenericAttribute(LengthMeasure.class, "insideDiameter");
	}

	/**
	 * betaRatio is handled as a length here: converted to LengthMeasure.STANDARD_UNIT when set
	 * directly and read back as a LengthMeasure by getBetaRatio.
	 */
	@Override
	public void setBetaRatio(LengthMeasure value) {
		if (isProxy()) {
			setGenericAttribute(LengthMeasure .class, "betaRatio",
					value);
			return;
		}
		betaRatio = value == null ? null : value.to(LengthMeasure.STANDARD_UNIT);
	}

	@Override
	public void setInsideRingDiameter(Double value) {
		if (isProxy()) {
			setGenericAttribute(Double.class, "insideRingDiameter",
					value);
			return;
		}
		insideRingDiameter = value;
	}

	/**
	 * On a non-proxy, setAngle(null) clears angle and setAngle(a) stores
	 * a.to(AngleMeasure.STANDARD_UNIT). A proxy forwards a unchanged under AngleMeasure.class.
	 */
	@Override
	public void setAngle(AngleMeasure value) {
		if (isProxy()) {
			setGenericAttribute(AngleMeasure .class, "angle",
					value);
			return;
		}
		angle = value == null ? null : value.to(AngleMeasure.STANDARD_UNIT);
	}

	@Override
	public String getShapeType() {
		return getGenericAttribute(String.class, "shapeType");
	}

	/**
	 * A bare number for angle carries no unit and is stored as given. It shares the angle field
	 * with the AngleMeasure overload.
	 */
	@Override
	public void setAngle(Double value) {
		if (isProxy()) {
			setGenericAttribute(Double.class, "angle",
					value);
			return;
		}
		angle = value;
	}

	@Override
	public void setPaddleWidth(LengthMeasure value) {
		if (isProxy()) {
			setGenericAttribute(LengthMeasure .class, "paddleWidth",
					value);
			return;
		}
		paddleWidth = value == null ? null : value.to(LengthMeasure.STANDARD_UNIT);
	}

	@Override
	public void setInsideRingDiameter(LengthMeasure value) {
		if (isProxy()) {
			setGenericAttribute(LengthMeasure .class, "insideRingDiameter",
					value);
			return;
		}
		insideRingDiameter = value == null ? null : value.to(LengthMeasure.STANDARD_UNIT);
	}

	@Override
	public LengthMeasure getHeight() {
		return getGenericAttribute(LengthMeasure.class, "height");
	}

	@Override
	public LengthMeasure getCenterlineOffset() {
		return getGenericAttribute(LengthMeasure.class, "centerlineOffset");
	}

	@Override
	public void setMinorOutsideDiameter(LengthMeasure value) {
		if (isProxy()) {
			setGenericAttribute(LengthMeasure .class, "minorOutsideDiameter",
					value);
			return;
		}
		minorOutsideDiameter = value == null ? null : value.to(LengthMeasure.STANDARD_UNIT);
	}

	@Override
	public LengthMeasure getStubThickness() {
		return getGenericAttribute(LengthMeasure.class, "stubThickness");
	}

	@Override
	public LengthMeasure getBetaRatio() {
		return getGenericAttribute(LengthMeasure.class, "betaRatio");
	}

	/**
	 * setLength(2.5) on a non-proxy stores the Double 2.5 with no unit, while setLength(m) stores
	 * m converted. getLength asks getGenericAttribute for a LengthMeasure in both cases.
	 */
	@Override
	public void setLength(Double value) {
		if (isProxy()) {
			setGenericAttribute(Double.class, "length",
					value);
			return;
		}
		length = value;
	}

	@Override
	public void setBranchAngle(AngleMeasure value) {
		if (isProxy()) {
			setGenericAttribute(AngleMeasure .class, "branchAngle",
					value);
			return;
		}
		branchAngle = value == null ? null : value.to(AngleMeasure.STANDARD_UNIT);
	}

	@Override
	public LengthMeasure getOutsideDiameter() {
		return getGenericAttribute(LengthMeasure.class, "outsideDiameter");
	}

	@Override
	public LengthMeasure getCentreToCentre() {
		return getGenericAttribute(LengthMeasure.class, "centreToCentre");
	}

	@Override
	public LengthMeasure getInsideRingDiameter() {
		return getGenericAttribute(LengthMeasure.class, "insideRingDiameter");
	}

	@Override
	public void setInsideDiameter(LengthMeasure value) {
		if (isProxy()) {
			setGenericAttribute(LengthMeasure .class, "insideDiameter",
					value);
			return;
		}
		insideDiameter = value == null ? null : value.to(LengthMeasure.STANDARD_UNIT);
	}

	@Override
	public void setLength(LengthMeasure value) {
		if (isProxy()) {
			setGenericAttribute(LengthMeasure .class, "length",
					value);
			return;
		}
		length = value == null ? null : value.to(LengthMeasure.STANDARD_UNIT);
	}

	@Override
	public LengthMeasure getMinorOutsideDiameter() {
		return getGenericAttribute(LengthMeasure.class, "minorOutsideDiameter");
	}

	@Override
	public void setEndToEndLength(LengthMeasure value) {
		if (isProxy()) {
			setGenericAttribute(LengthMeasure .class, "endToEndLength",
					value);
			return;
		}
		endToEndLength = value == null ? null : value.to(LengthMeasure.STANDARD_UNIT);
	}

	@Override
	public void setStubDiameter(LengthMeasure value) {
		if (isProxy()) {
			setGenericAttribute(LengthMeasure .class, "stubDiameter",
					value);
			return;
		}
		stubDiameter = value == null ? null : value.to(LengthMeasure.STANDARD_UNIT);
	}

	/**
	 * Reflective read hook for the inherited machinery: it returns the field's current value on
	 * this instance. Field.get throws IllegalAccessException if the field is not accessible to
	 * reflection.
	 */
	@Override
	protected Object readFromField(Field field) throws IllegalAccessException {
		return field.get(this);
	}

	@Override
	public void setArmWidth(LengthMeasure value) {
		if (isProxy()) {
			setGenericAttribute(LengthMeasure .class, "armWidth",
					value);
			return;
		}
		armWidth = value == null ? null : value.to(LengthMeasure.STANDARD_UNIT);
	}

	@Override
	public LengthMeasure getLength() {
		return getGenericAttribute(LengthMeasure.class, "length");
	}

	@Override
	public LengthMeasure getPaddleWidth() {
		return getGenericAttribute(LengthMeasure.class, "paddleWidth");
	}

	/**
	 * Both branches pass the collection through CollectionsHelper.deepCopy with java.util.List as
	 * the target type and then through resolvePOIDs for centreToEnd. The proxy branch forwards the
	 * resulting List under Collection.class, and the direct branch stores it.
	 */
	@Override
	public void setCentreToEnd(Collection value) {
		if (isProxy()) {
			setGenericAttribute(Collection.class, "centreToEnd",
					(java.util.List) resolvePOIDs("centreToEnd", CollectionsHelper.deepCopy(
							value, java.util.List.class)));
			return;
		}
		// Only this direct branch checks for null. A null collection leaves centreToEnd null
		// without calling deepCopy or resolvePOIDs.
		centreToEnd = value == null ? null :
			(java.util.List) resolvePOIDs("centreToEnd", CollectionsHelper.deepCopy(
					value, java.util.List.class));
	}

	/**
	 * Requested as an AngleMeasure, whether the field was filled by the Double or the AngleMeasure
	 * setter.
	 */
	@Override
	public AngleMeasure getAngle() {
		return getGenericAttribute(AngleMeasure.class, "angle");
	}

	@Override
	public LengthMeasure getStubDiameter() {
		return getGenericAttribute(LengthMeasure.class, "stubDiameter");
	}

	@Override
	public void setThickness(LengthMeasure value) {
		if (isProxy()) {
			setGenericAttribute(LengthMeasure .class, "thickness",
					value);
			return;
		}
		thickness = value == null ? null : value.to(LengthMeasure.STANDARD_UNIT);
	}

	@Override
	public UpOrDown getFlatSideOrientation() {
		return getGenericAttribute(UpOrDown.class, "flatSideOrientation");
	}

	@Override
	public LengthMeasure getBoreDiameter() {
		return getGenericAttribute(LengthMeasure.class, "boreDiameter");
	}

	@Override
	public void setBaseOutsideDiameter(Double value) {
		if (isProxy()) {
			setGenericAttribute(Double.class, "baseOutsideDiameter",
					value);
			return;
		}
		baseOutsideDiameter = value;
	}

	@Override
	public void setBaseOutsideDiameter(LengthMeasure value) {
		if (isProxy()) {
			setGenericAttribute(LengthMeasure .class, "baseOutsideDiameter",
					value);
			return;
		}
		baseOutsideDiameter = value == null ? null : value.to(LengthMeasure.STANDARD_UNIT);
	}

	@Override
	public void setStubThickness(LengthMeasure value) {
		if (isProxy()) {
			setGenericAttribute(LengthMeasure .class, "stubThickness",
					value);
			return;
		}
		stubThickness = value == null ? null : value.to(LengthMeasure.STANDARD_UNIT);
	}

	/**
	 * ClosureType carries no unit, so both paths pass the value through untouched.
	 */
	@Override
	public void setClosure(ClosureType value) {
		if (isProxy()) {
			setGenericAttribute(ClosureType .class, "closure",
					value);
			return;
		}
		closure = value;
	}

	/**
	 * The shape type is plain text. A proxy forwards it under String.class, and a non-proxy stores
	 * it as given.
	 */
	@Override
	public void setShapeType(String value) {
		if (isProxy()) {
			setGenericAttribute(String.class, "shapeType",
					value);
			return;
		}
		shapeType = value;
	}

	@Override
	public void setOutsideDiameter(Double value) {
		if (isProxy()) {
			setGenericAttribute(Double.class, "outsideDiameter",
					value);
			return;
		}
		outsideDiameter = value;
	}

	/**
	 * getGenericAttribute yields a raw List, which is returned as List<LengthMeasure> through an
	 * unchecked conversion. Element types are not checked here, so a wrong element shows up only
	 * as a ClassCastException when a caller reads it as a LengthMeasure.
	 */
	@Override
	public List<LengthMeasure> getCentreToEnd() {
		return getGenericAttribute(List.class, "centreToEnd");
	}

	@Override
	public void setHeight(Double value) {
		if (isProxy()) {
			setGenericAttribute(Double.class, "height",
					value);
			return;
		}
		height = value;
	}

	/**
	 * Sets centreToEnd from a reference rather than from a list. resolveRefPath derives the value
	 * from the POID and reference path, and the cast to List throws ClassCastException if the
	 * result is not a List.
	 */
	@Override
	public void setCentreToEnd(POID poid, String refPath) {
		if (isProxy()) {
			setGenericAttribute(Collection.class, "centreToEnd",
					(java.util.List) resolveRefPath("centreToEnd", poid, refPath));
			return;
		}
		centreToEnd = (java.util.List) resolveRefPath("centreToEnd",
					poid, refPath);
	}

	@Override
	public void setOutsideDiameter(LengthMeasure value) {
		if (isProxy()) {
			setGenericAttribute(LengthMeasure .class, "outsideDiameter",
					value);
			return;
		}
		outsideDiameter = value == null ? null : value.to(LengthMeasure.STANDARD_UNIT);
	}

	@Override
	public void setCentrelineRadius(Double value) {
		if (isProxy()) {
			setGenericAttribute(Double.class, "centrelineRadius",
					value);
			return;
		}
		centrelineRadius = value;
	}

	/**
	 * The raw-number overload stores the value as given. The AngleMeasure overload converts to the
	 * standard angle unit instead.
	 */
	@Override
	public void setJackingScrewOrientation(Double value) {
		if (isProxy()) {
			setGenericAttribute(Double.class, "jackingScrewOrientation",
					value);
			return;
		}
		jackingScrewOrientation = value;
	}

	/**
	 * Returns the orientation as an AngleMeasure through getGenericAttribute, whichever overload
	 * set it.
	 */
	@Override
	public AngleMeasure getJackingScrewOrientation() {
		return getGenericAttribute(AngleMeasure.class, "jackingScrewOrientation");
	}

	@Override
	public void setCentreToCentre(LengthMeasure value) {
		if (isProxy()) {
			setGenericAttribute(LengthMeasure .class, "centreToCentre",
					value);
			return;
		}
		centreToCentre = value == null ? null : value.to(LengthMeasure.STANDARD_UNIT);
	}

	@Override
	public void setEndToEndLength(Double value) {
		if (isProxy()) {
			setGenericAttribute(Double.class, "endToEndLength",
					value);
			return;
		}
		endToEndLength = value;
	}

	@Override
	public LengthMeasure getPaddleLength() {
		return getGenericAttribute(LengthMeasure.class, "paddleLength");
	}

	/**
	 * UpOrDown needs no conversion. The value is forwarded or stored exactly as given, null
	 * included.
	 */
	@Override
	public void setFlatSideOrientation(UpOrDown value) {
		if (isProxy()) {
			setGenericAttribute(UpOrDown .class, "flatSideOrientation",
					value);
			return;
		}
		flatSideOrientation = value;
	}

	@Override
	public void setBoreDiameter(Double value) {
		if (isProxy()) {
			setGenericAttribute(Double.class, "boreDiameter",
					value);
			return;
		}
		boreDiameter = value;
	}

	@Override
	public void setStubDiameter(Double value) {
		if (isProxy()) {
			setGenericAttribute(Double.class, "stubDiameter",
					value);
			return;
		}
		stubDiameter = value;
	}

	@Override
	public void setSkirtOutsideDiameter(LengthMeasure value) {
		if (isProxy()) {
			setGenericAttribute(LengthMeasure .class, "skirtOutsideDiameter",
					value);
			return;
		}
		skirtOutsideDiameter = value == null ? null : value.to(LengthMeasure.STANDARD_UNIT);
	}

	@Override
	public LengthMeasure getMajorOutsideDiameter() {
		return getGenericAttribute(LengthMeasure.class, "majorOutsideDiameter");
	}

	@Override
	public LengthMeasure getHubWeldPointDiameter() {
		return getGenericAttribute(LengthMeasure.class, "hubWeldPointDiameter");
	}

	@Override
	public void setPaddleWidth(Double value) {
		if (isProxy()) {
			setGenericAttribute(Double.class, "paddleWidth",
					value);
			return;
		}
		paddleWidth = value;
	}

	@Override
	public void setCentreToCentre(Double value) {
		if (isProxy()) {
			setGenericAttribute(Double.class, "centreToCentre",
					value);
			return;
		}
		centreToCentre = value;
	}

	@Override
	public LengthMeasure getEndToEndLength() {
		return getGenericAttribute(LengthMeasure.class, "endToEndLength");
	}

	@Override
	public AngleMeasure getBranchAngle() {
		return getGenericAttribute(AngleMeasure.class, "branchAngle");
	}

	/**
	 * Reflective write hook for the inherited machinery. A committed object rejects the write with
	 * ObjectCommittedException, whose message joins text from StringDecoder.decode and
	 * OIDException.decode with the field name and getObjId(). Only an uncommitted object reaches
	 * field.set.
	 */
	@Override
	protected void assignToField(java.lang.reflect.Field field, java.lang.Object value)
			throws IllegalAccessException {
		if (isCommitted()) {
			throw new ObjectCommittedException(new StringBuilder()
					.insert(0, StringDecoder.decode(""))
					.append(field.getName()).append(OIDException.decode("")).append(getObjId())
					.toString());
		}
		field.set(this, value);
	}

	@Override
	public LengthMeasure getCentrelineRadius() {
		return getGenericAttribute(LengthMeasure.class, "centrelineRadius");
	}

	@Override
	public void setPaddleLength(Double value) {
		if (isProxy()) {
			setGenericAttribute(Double.class, "paddleLength",
					value);
			return;
		}
		paddleLength = value;
	}

	@Override
	public void setHubWeldPointDiameter(LengthMeasure value) {
		if (isProxy()) {
			setGenericAttribute(LengthMeasure .class, "hubWeldPointDiameter",
					value);
			return;
		}
		hubWeldPointDiameter = value == null ? null : value.to(LengthMeasure.STANDARD_UNIT);
	}

	@Override
	public void setCentrelineRadius(LengthMeasure value) {
		if (isProxy()) {
			setGenericAttribute(LengthMeasure .class, "centrelineRadius",
					value);
			return;
		}
		centrelineRadius = value == null ? null : value.to(LengthMeasure.STANDARD_UNIT);
	}

	@Override
	public void setStubThickness(Double value) {
		if (isProxy()) {
			setGenericAttribute(Double.class, "stubThickness",
					value);
			return;
		}
		stubThickness = value;
	}

	@Override
	public void setMinorOutsideDiameter(Double value) {
		if (isProxy()) {
			setGenericAttribute(Double.class, "minorOutsideDiameter",
					value);
			return;
		}
		minorOutsideDiameter = value;
	}

	@Override
	public void setBranchAngle(Double value) {
		if (isProxy()) {
			setGenericAttribute(Double.class, "branchAngle",
					value);
			return;
		}
		branchAngle = value;
	}

	@Override
	public LengthMeasure getBaseOutsideDiameter() {
		return getGenericAttribute(LengthMeasure.class, "baseOutsideDiameter");
	}

	@Override
	public void setBetaRatio(Double value) {
		if (isProxy()) {
			setGenericAttribute(Double.class, "betaRatio",
					value);
			return;
		}
		betaRatio = value;
	}

	@Override
	public LengthMeasure getThickness() {
		return getGenericAttribute(LengthMeasure.class, "thickness");
	}

	@Override
	public LengthMeasure getHubThroughLength() {
		return getGenericAttribute(LengthMeasure.class, "hubThroughLength");
	}

	/**
	 * Protected constructor for subclasses that supply their own type. After the superclass has
	 * built the object from the ObjectSet, POID and reference path, the body compares the current
	 * time with a fixed instant and throws once that instant has passed.
	 */
	protected FittingDefinitionTGEBImpl(ObjectSet os, Class type, POID poid,
			String refPath) {
		super(os, type, poid, refPath);
		try {
			// The long passed to Date is a count of milliseconds since the epoch, so this is one
			// fixed instant. Any construction after it fails.
			final Date date = new Date(1585778400457L);
			if (new Date().after(date)) {
				// This Throwable is checked, so it is caught just below and rethrown through
				// sneakyThrow, which lets it leave a constructor that declares no exceptions.
				throw new Throwable(StringDecoder.decode(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	/**
	 * A public constructor that fixes the type to FittingDefinition. rcid, name and version go to
	 * the ObjectSetImpl-based superclass constructor, and then the same time check runs.
	 */
	public FittingDefinitionTGEBImpl(ObjectSetImpl osImpl,
			String rcid, String name, String version) {
		super(osImpl, rcid, FittingDefinition.class,
				name, version);
		try {
			final Date date = new Date(1585778400457L);
			if (new Date().after(date)) {
				throw new Throwable(StringDecoder.decode(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	/**
	 * Builds an instance for an existing POID and reference path in an ObjectSet, with the type
	 * fixed to FittingDefinition.
	 */
	public FittingDefinitionTGEBImpl(ObjectSet os, POID poid,
			String refPath) {
		super(os, FittingDefinition.class, poid, refPath);
		try {
			final Date date = new Date(1585778400457L);
			if (new Date().after(date)) {
				// This is the same check as in the other constructors. Only the decoder that
				// supplies the message text differs.
				throw new Throwable(OIDException.decode(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	/**
	 * A protected form of the rcid, name and version constructor that lets a subclass pass its own
	 * Class.
	 */
	protected FittingDefinitionTGEBImpl(ObjectSetImpl osImpl,
			String rcid, Class type,
			String name, String version) {
		super(osImpl, rcid, type, name,
				version);
		try {
			final Date date = new Date(1585778400457L);
			if (new Date().after(date)) {
				throw new Throwable(OIDException.decode(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	/**
	 * A name-only form for subclasses that build on an ObjectSetImpl with their own type.
	 */
	protected FittingDefinitionTGEBImpl(ObjectSetImpl osImpl,
			Class type, String name) {
		super(osImpl, type, name);
		try {
			final Date date = new Date(1585778400457L);
			if (new Date().after(date)) {
				throw new Throwable(StringDecoder.decode(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	/**
	 * The ObjectSetImpl counterpart of the ObjectSet, POID and reference-path constructor.
	 */
	public FittingDefinitionTGEBImpl(ObjectSetImpl osImpl,
			POID poid, String refPath) {
		super(osImpl, FittingDefinition.class, poid, refPath);
		try {
			final Date date = new Date(1585778400457L);
			if (new Date().after(date)) {
				throw new Throwable(OIDException.decode(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	/**
	 * Lets a subclass address an existing POID in an ObjectSetImpl under its own type.
	 */
	protected FittingDefinitionTGEBImpl(ObjectSetImpl osImpl,
			Class type, POID poid) {
		super(osImpl, type, poid);
		try {
			final Date date = new Date(1585778400457L);
			if (new Date().after(date)) {
				throw new Throwable(OIDException.decode(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	/**
	 * Combines a subclass type, POID and reference path on an ObjectSetImpl.
	 */
	protected FittingDefinitionTGEBImpl(ObjectSetImpl osImpl,
			Class type, POID poid, String refPath) {
		super(osImpl, type, poid, refPath);
		try {
			final Date date = new Date(1585778400457L);
			if (new Date().after(date)) {
				throw new Throwable(OIDException.decode(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	/**
	 * Creates an instance for an existing POID, with the type fixed to FittingDefinition.
	 */
	public FittingDefinitionTGEBImpl(ObjectSet os, POID poid) {
		super(os, FittingDefinition.class, poid);
		try {
			final Date date = new Date(1585778400457L);
			if (new Date().after(date)) {
				throw new Throwable(StringDecoder.decode(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	/**
	 * A name-only form for subclasses that build on an ObjectSet.
	 */
	protected FittingDefinitionTGEBImpl(ObjectSet os, Class type,
			String name) {
		super(os, type, name);
		try {
			final Date date = new Date(1585778400457L);
			if (new Date().after(date)) {
				throw new Throwable(StringDecoder.decode(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	/**
	 * Copy-style constructor: base, rcid, version and doCopy go to the superclass, which decides
	 * what is taken over from base. The time check runs only after that.
	 */
	public FittingDefinitionTGEBImpl(ObjectSet os,
			String rcid, FittingDefinition base,
			String version, boolean doCopy) {
		super(os, rcid, base,
				version, doCopy);
		try {
			final Date date = new Date(1585778400457L);
			if (new Date().after(date)) {
				throw new Throwable(StringDecoder.decode(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	/**
	 * Lets a subclass address an existing POID in an ObjectSet under its own type.
	 */
	protected FittingDefinitionTGEBImpl(ObjectSet os,
			Class type, POID poid) {
		super(os, type, poid);
		try {
			final Date date = new Date(1585778400457L);
			if (new Date().after(date)) {
				throw new Throwable(StringDecoder.decode(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	/**
	 * The ObjectSet counterpart of the public rcid, name and version constructor.
	 */
	public FittingDefinitionTGEBImpl(ObjectSet os,
			String rcid, String name, String version) {
		super(os, rcid, FittingDefinition.class,
				name, version);
		try {
			final Date date = new Date(1585778400457L);
			if (new Date().after(date)) {
				throw new Throwable(OIDException.decode(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	/**
	 * Protected rcid, name and version form on an ObjectSet, taking the subclass type.
	 */
	protected FittingDefinitionTGEBImpl(ObjectSet os,
			String rcid, Class type,
			String name, String version) {
		super(os, rcid, type, name,
				version);
		try {
			final Date date = new Date(1585778400457L);
			if (new Date().after(date)) {
				throw new Throwable(OIDException.decode(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	/**
	 * Builds from an existing FittingDefinition. doCopy is passed straight to the superclass
	 * constructor.
	 */
	public FittingDefinitionTGEBImpl(ObjectSet os,
			FittingDefinition base, boolean doCopy) {
		super(os, base, doCopy);
		try {
			final Date date = new Date(1585778400457L);
			if (new Date().after(date)) {
				throw new Throwable(StringDecoder.decode(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	/**
	 * Creates an instance by name in an ObjectSet, with the type fixed to FittingDefinition.
	 */
	public FittingDefinitionTGEBImpl(ObjectSet os, String name) {
		super(os, FittingDefinition.class, name);
		try {
			final Date date = new Date(1585778400457L);
			if (new Date().after(date)) {
				throw new Throwable(OIDException.decode(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	/**
	 * Creates an instance for an existing POID in an ObjectSetImpl, with the type fixed to
	 * FittingDefinition.
	 */
	public FittingDefinitionTGEBImpl(ObjectSetImpl osImpl, POID poid) {
		super(osImpl, FittingDefinition.class, poid);
		try {
			final Date date = new Date(1585778400457L);
			if (new Date().after(date)) {
				throw new Throwable(StringDecoder.decode(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	/**
	 * Creates an instance by name in an ObjectSetImpl, with the type fixed to FittingDefinition.
	 */
	public FittingDefinitionTGEBImpl(ObjectSetImpl osImpl, String name) {
		super(osImpl, FittingDefinition.class, name);
		try {
			final Date date = new Date(1585778400457L);
			if (new Date().after(date)) {
				throw new Throwable(OIDException.decode(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	// Rethrows any throwable, checked or not, without declaring it.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// At each call site T is inferred as RuntimeException, so the compiler sees no checked
		// exception, and the erased cast does nothing at run time. The RuntimeException return
		// type exists only so callers can write throw sneakyThrow(...) as the last statement.
		throw (T) thrown;
	}

}
