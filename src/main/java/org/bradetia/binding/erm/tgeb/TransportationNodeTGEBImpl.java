/*
 * Represents a transportation node whose stored attributes (type, port flag, cross section,
 * capacity, location) are kept either in this object's own fields or, when the object is a proxy,
 * through the superclass's generic attribute storage. Each setter branches on isProxy(): a proxy
 * writes through setGenericAttribute, and a non-proxy assigns the field directly. The POID and
 * POID-plus-path overloads first turn the reference into an object with resolvePOID or
 * resolveRefPath. The getters for the stored attributes read through getGenericAttribute without
 * branching, while the maximum* measures, network and connected segments are read reflectively
 * from this object or from the object resolved from a proxy's POID. Every constructor calls the
 * matching superclass constructor and then runs the same clock check.
 */
package org.bradetia.binding.erm.tgeb;

import java.lang.reflect.Field;
import java.util.Date;
import java.util.Set;

import org.bradetia.binding.POID;
import org.bradetia.binding.erm.Geometry;
import org.bradetia.binding.erm.LengthMeasure;
import org.bradetia.binding.erm.MassMeasure;
import org.bradetia.binding.erm.MaximumObject;
import org.bradetia.binding.erm.Point;
import org.bradetia.binding.erm.PressureMeasure;
import org.bradetia.binding.erm.TransportationNetwork;
import org.bradetia.binding.erm.TransportationNode;
import org.bradetia.binding.erm.TransportationNodeType;
import org.bradetia.binding.erm.TransportationSegment;
import org.bradetia.binding.erm.WeightMeasure;
import org.bradetia.component.toolbox.ToolBox;
import org.bradetia.jdict.DictionaryLauncher;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;
import org.bradetia.jeb.TypeNotImplementedException;

/**
 * JEB dynamic implementation of TransportationNode.
 */
public class TransportationNodeTGEBImpl extends ErmObjectTGEBImpl implements
		TransportationNode {

	/**
	 * Holds the type attribute for a non-proxy; setTypeX writes it directly in that case.
	 */
	protected TransportationNodeType type;
	protected Boolean isPort;
	protected Geometry crossSection;
	protected MaximumObject capacity;
	/**
	 * Holds the location for a non-proxy; all four setLocation overloads end up writing either
	 * this field or the generic "location" attribute.
	 */
	protected Point location;

	@Override
	public PressureMeasure getMaximumSpecificLoad() {
		// For a proxy, the target is the object resolved from its own POID; otherwise the target
		// is this object. The named property is then read reflectively with
		// ToolBox.callGetterMethodFor, so the string must match the property name on the target.
		Object node = isProxy() ? resolveObjRef(getPOID()) : this;
		return (PressureMeasure) ToolBox.callGetterMethodFor(node,
				"maximumSpecificLoad");

	}

	@Override
	public LengthMeasure getMaximumBreadth() {
		// Uses the same target choice as getMaximumSpecificLoad. The untyped result is cast to
		// LengthMeasure, so a non-null value of another type fails here with ClassCastException.
		Object node = isProxy() ? resolveObjRef(getPOID()) : this;
		return (LengthMeasure) ToolBox.callGetterMethodFor(node,
				"maximumBreadth");

	}

	@Override
	public void setTypeX(TransportationNodeType type) {
		// A proxy stores the value under the attribute name "type", with the class telling the
		// superclass the value type. A non-proxy keeps the value in the field. A null argument is
		// passed on unchanged in both branches.
		if (isProxy())
			setGenericAttribute(TransportationNodeType.class, "type", type);
		else
			this.type = type;
	}

	// Every constructor refuses to create objects after a fixed expiry date.
	public TransportationNodeTGEBImpl(ObjectSetImpl jdw, POID poid,
			String objId) {
		// Java requires the superclass constructor to run first, so the base object is already
		// built when the clock check below fails and throws.
		super(jdw, TransportationNode.class, poid, objId);
		{
			try {
				// The constant is an instant in epoch milliseconds. Date.after is strict, so
				// construction at exactly that instant still succeeds.
				Date date1569967200978L = new Date(1569967200978L);
				Date dateNow = new Date();
				if (dateNow.after(date1569967200978L))
					throw new Throwable(DictionaryLauncher.decodeString(
							""));
			} catch (Throwable ex) {
				// The catch also receives the Throwable thrown just above, along with any failure
				// from building the message. sneakyThrow rethrows it unwrapped, so callers get a
				// raw Throwable that this constructor does not declare.
				throw sneakyThrow(ex);
			}
		}
	}

	public TransportationNodeTGEBImpl(ObjectSet jdw, POID poid,
			String objId) {
		// Runs the same check as the first constructor; only the helper that builds the message
		// differs.
		super(jdw, TransportationNode.class, poid, objId);
		{
			try {
				Date date1569967200978L = new Date(1569967200978L);
				Date dateNow = new Date();
				if (dateNow.after(date1569967200978L))
					throw new Throwable(TypeNotImplementedException.xorDecode(
							""));
			} catch (Throwable ex) {
				throw sneakyThrow(ex);
			}
		}
	}

	protected TransportationNodeTGEBImpl(ObjectSetImpl jdw, Class cls,
			POID poid) {
		// The protected constructors take the class from the caller instead of fixing it to
		// TransportationNode.class, so subclasses can register their own type.
		super(jdw, cls, poid);
		{
			try {
				Date date1569967200978L = new Date(1569967200978L);
				Date dateNow = new Date();
				if (dateNow.after(date1569967200978L))
					throw new Throwable(DictionaryLauncher.decodeString(
							""));
			} catch (Throwable ex) {
				throw sneakyThrow(ex);
			}
		}
	}

	@Override
	protected Object readFromField(Field f) throws IllegalAccessException {
		// Reads the field reflectively on this instance. An IllegalAccessException propagates to
		// the superclass caller.
		return f.get(this);
	}

	public TransportationNodeTGEBImpl(ObjectSetImpl jdw, POID poid) {
		// Variant without an object id; the clock check is unchanged.
		super(jdw, TransportationNode.class, poid);
		{
			try {
				Date date1569967200978L = new Date(1569967200978L);
				Date dateNow = new Date();
				if (dateNow.after(date1569967200978L))
					throw new Throwable(TypeNotImplementedException.xorDecode(
							""));
			} catch (Throwable ex) {
				throw sneakyThrow(ex);
			}
		}
	}

	@Override
	public WeightMeasure getMaximumWeight() {
		// The result of the reflective call is cast to WeightMeasure.
		Object node = isProxy() ? resolveObjRef(getPOID()) : this;
		return (WeightMeasure) ToolBox.callGetterMethodFor(node,
				"maximumWeight");

	}

	@Override
	public void setCapacity(POID poid, String path) {
		// resolveRefPath takes the attribute name, a root POID and a path, and its result is cast
		// to MaximumObject. Both branches resolve the reference at set time, so the stored value
		// is the resolved object, not the reference.
		if (isProxy())
			setGenericAttribute(MaximumObject.class, "capacity",
					(MaximumObject) resolveRefPath("capacity",
							 poid, path));
		else
			this.capacity = (MaximumObject) resolveRefPath("capacity",
					 poid, path);
	}

	@Override
	public void setLocation(POID<? extends Point> location) {
		// The bounded POID overload resolves with resolvePOID and takes no path. The cast to Point
		// matches the POID's bound.
		if (isProxy())
			setGenericAttribute(Point.class, "location",
					(Point) resolvePOID("location",
							 location));
		else
			this.location = (Point) resolvePOID("location",
					 location);
	}

	protected TransportationNodeTGEBImpl(ObjectSet jdw, Class cls,
			POID poid) {
		// ObjectSet counterpart of the protected class-and-POID constructor.
		super(jdw, cls, poid);
		{
			try {
				Date date1569967200978L = new Date(1569967200978L);
				Date dateNow = new Date();
				if (dateNow.after(date1569967200978L))
					throw new Throwable(DictionaryLauncher.decodeString(
							""));
			} catch (Throwable ex) {
				throw sneakyThrow(ex);
			}
		}
	}

	@Override
	public void setLocation(Point location) {
		// Stores the given Point as it is, with no resolution step.
		if (isProxy())
			setGenericAttribute(Point.class, "location", location);
		else
			this.location = location;
	}

	@Override
	public TransportationNodeType getTypeX() {
		// Reads through getGenericAttribute for proxies and non-proxies alike, while setTypeX
		// branches. Both must use the same attribute name, "type".
		return getGenericAttribute(TransportationNodeType.class, "type");
	}

	@Override
	public Point getLocation() {
		// Reads under the same "location" key that every setLocation overload writes in the proxy
		// branch.
		return getGenericAttribute(Point.class, "location");
	}

	@Override
	public void setIsPort(Boolean isPort) {
		// A proxy writes under "isPort"; a non-proxy writes the field.
		if (isProxy())
			setGenericAttribute(Boolean.class, "isPort", isPort);
		else
			this.isPort = isPort;
	}

	public TransportationNodeTGEBImpl(ObjectSet jdw, POID poid) {
		// ObjectSet counterpart of the POID-only constructor.
		super(jdw, TransportationNode.class, poid);
		{
			try {
				Date date1569967200978L = new Date(1569967200978L);
				Date dateNow = new Date();
				if (dateNow.after(date1569967200978L))
					throw new Throwable(TypeNotImplementedException.xorDecode(
							""));
			} catch (Throwable ex) {
				throw sneakyThrow(ex);
			}
		}
	}

	protected TransportationNodeTGEBImpl(ObjectSetImpl jdw, Class cls,
			String objId) {
		// Protected variant taking a class and an object id, with no POID.
		super(jdw, cls, objId);
		{
			try {
				Date date1569967200978L = new Date(1569967200978L);
				Date dateNow = new Date();
				if (dateNow.after(date1569967200978L))
					throw new Throwable(DictionaryLauncher.decodeString(
							""));
			} catch (Throwable ex) {
				throw sneakyThrow(ex);
			}
		}
	}

	@Override
	public Boolean getIsPort() {
		// Reads under the same "isPort" key that setIsPort writes for a proxy.
		return getGenericAttribute(Boolean.class, "isPort");
	}

	protected TransportationNodeTGEBImpl(ObjectSetImpl jdw, String type,
			Class thisClass, String name, String numderIdxField) {
		// Passes type, class, name and numderIdxField straight to the superclass; the constructor
		// parameter named type hides the field of that name inside this body.
		super(jdw, type, thisClass, name, numderIdxField);
		{
			try {
				Date date1569967200978L = new Date(1569967200978L);
				Date dateNow = new Date();
				if (dateNow.after(date1569967200978L))
					throw new Throwable(TypeNotImplementedException.xorDecode(
							""));
			} catch (Throwable ex) {
				throw sneakyThrow(ex);
			}
		}
	}

	@Override
	public LengthMeasure getMaximumGridSizeY() {
		// Uses the same proxy-resolving reflective read as the other maximum* getters.
		Object node = isProxy() ? resolveObjRef(getPOID()) : this;
		return (LengthMeasure) ToolBox.callGetterMethodFor(node,
				"maximumGridSizeY");

	}

	public TransportationNodeTGEBImpl(ObjectSet jdw, String objId) {
		// ObjectSet variant identified by an object id only.
		super(jdw, TransportationNode.class, objId);
		{
			try {
				Date date1569967200978L = new Date(1569967200978L);
				Date dateNow = new Date();
				if (dateNow.after(date1569967200978L))
					throw new Throwable(DictionaryLauncher.decodeString(
							""));
			} catch (Throwable ex) {
				throw sneakyThrow(ex);
			}
		}
	}

	@Override
	public LengthMeasure getMaximumPaddingX() {
		Object node = isProxy() ? resolveObjRef(getPOID()) : this;
		return (LengthMeasure) ToolBox.callGetterMethodFor(node,
				"maximumPaddingX");

	}

	@Override
	public MassMeasure getMaximumMass() {
		Object node = isProxy() ? resolveObjRef(getPOID()) : this;
		// The result is cast to MassMeasure.
		return (MassMeasure) ToolBox.callGetterMethodFor(node, "maximumMass");

	}

	@Override
	public Set<TransportationSegment> getConnectedSegments() {
		Object node = isProxy() ? resolveObjRef(getPOID()) : this;
		// The cast to Set<TransportationSegment> is unchecked. Only the Set type is checked at
		// runtime, so a wrong element type shows up later, where the elements are used.
		return (Set<TransportationSegment>) ToolBox
				.callGetterMethodFor(node, "connectedSegments");

	}

	public TransportationNodeTGEBImpl(ObjectSetImpl jdw, String objId) {
		super(jdw, TransportationNode.class, objId);
		{
			try {
				Date date1569967200978L = new Date(1569967200978L);
				Date dateNow = new Date();
				if (dateNow.after(date1569967200978L))
					throw new Throwable(TypeNotImplementedException.xorDecode(
							""));
			} catch (Throwable ex) {
				throw sneakyThrow(ex);
			}
		}
	}

	public TransportationNodeTGEBImpl(ObjectSetImpl jdw, String type,
			String name, String numderIdxField) {
		// Public variant that fixes the class to TransportationNode.class and passes the naming
		// arguments on.
		super(jdw, type, TransportationNode.class, name, numderIdxField);
		{
			try {
				Date date1569967200978L = new Date(1569967200978L);
				Date dateNow = new Date();
				if (dateNow.after(date1569967200978L))
					throw new Throwable(DictionaryLauncher.decodeString(
							""));
			} catch (Throwable ex) {
				throw sneakyThrow(ex);
			}
		}
	}

	@Override
	public LengthMeasure getMaximumLength() {
		Object node = isProxy() ? resolveObjRef(getPOID()) : this;
		// Uses the same proxy-resolving reflective read as the other maximum* getters.
		return (LengthMeasure) ToolBox.callGetterMethodFor(node,
				"maximumLength");

	}

	@Override
	public void setCrossSection(POID<? extends Geometry> crossSection) {
		// Resolves the bounded POID with resolvePOID and casts the result to Geometry before
		// storing it.
		if (isProxy())
			setGenericAttribute(Geometry.class, "crossSection",
					(Geometry) resolvePOID("crossSection",
							 crossSection));
		else
			this.crossSection = (Geometry) resolvePOID("crossSection",
					 crossSection);
	}

	protected TransportationNodeTGEBImpl(ObjectSet jdw, String type,
			Class thisClass, String name, String numderIdxField) {
		super(jdw, type, thisClass, name, numderIdxField);
		{
			try {
				Date date1569967200978L = new Date(1569967200978L);
				Date dateNow = new Date();
				if (dateNow.after(date1569967200978L))
					throw new Throwable(TypeNotImplementedException.xorDecode(
							""));
			} catch (Throwable ex) {
				throw sneakyThrow(ex);
			}
		}
	}

	@Override
	public void setCapacity(POID<? extends MaximumObject> capacity) {
		// Uses the same resolve-then-store pattern as the crossSection POID overload, with
		// MaximumObject as the target type.
		if (isProxy())
			setGenericAttribute(MaximumObject.class, "capacity",
					(MaximumObject) resolvePOID("capacity",
							 capacity));
		else
			this.capacity = (MaximumObject) resolvePOID("capacity",
					 capacity);
	}

	@Override
	public LengthMeasure getMaximumGridSizeX() {
		Object node = isProxy() ? resolveObjRef(getPOID()) : this;
		return (LengthMeasure) ToolBox.callGetterMethodFor(node,
				"maximumGridSizeX");

	}

	public TransportationNodeTGEBImpl(ObjectSet jdw, String thisName,
			TransportationNode parent, String linkName, boolean isSelector) {
		// Passes the parent node, link name and selector flag to the superclass unchanged.
		super(jdw, thisName, parent, linkName, isSelector);
		{
			try {
				Date date1569967200978L = new Date(1569967200978L);
				Date dateNow = new Date();
				if (dateNow.after(date1569967200978L))
					throw new Throwable(DictionaryLauncher.decodeString(
							""));
			} catch (Throwable ex) {
				throw sneakyThrow(ex);
			}
		}
	}

	protected TransportationNodeTGEBImpl(ObjectSet jdw, Class cls,
			String objId) {
		super(jdw, cls, objId);
		{
			try {
				Date date1569967200978L = new Date(1569967200978L);
				Date dateNow = new Date();
				if (dateNow.after(date1569967200978L))
					throw new Throwable(TypeNotImplementedException.xorDecode(
							""));
			} catch (Throwable ex) {
				throw sneakyThrow(ex);
			}
		}
	}

	@Override
	public void setCapacity(MaximumObject capacity) {
		// Stores the given MaximumObject directly in either branch.
		if (isProxy())
			setGenericAttribute(MaximumObject.class, "capacity", capacity);
		else
			this.capacity = capacity;
	}

	@Override
	protected void assignToField(Field f, Object newValue)
			throws IllegalAccessException {
		// Writes are refused once isCommitted() is true. The exception message is built from two
		// decoded fragments around the field name, followed by the object id.
		if (isCommitted())
			throw new ObjectCommittedException(
					DictionaryLauncher.decodeString(
							"")
							+ f.getName() + TypeNotImplementedException
									.xorDecode(
											"")
							+ getObjId());
		// Reached only for an uncommitted object. The value is set reflectively on this instance.
		f.set(this, newValue);
	}

	@Override
	public Integer getMaximumCount() {
		Object node = isProxy() ? resolveObjRef(getPOID()) : this;
		// The result of the reflective call is cast to Integer.
		return (Integer) ToolBox.callGetterMethodFor(node, "maximumCount");

	}

	@Override
	public LengthMeasure getMaximumPaddingY() {
		Object node = isProxy() ? resolveObjRef(getPOID()) : this;
		return (LengthMeasure) ToolBox.callGetterMethodFor(node,
				"maximumPaddingY");

	}

	@Override
	public void setLocation(POID location, String path) {
		// Uses the same path-based resolution as setCapacity(POID, String), cast to Point.
		if (isProxy())
			setGenericAttribute(Point.class, "location",
					(Point) resolveRefPath("location",
							 location, path));
		else
			this.location = (Point) resolveRefPath("location",
					 location, path);
	}

	public TransportationNodeTGEBImpl(ObjectSet jdw,
			TransportationNode parent, boolean isSelector) {
		// Variant built from a parent node and a selector flag, with no name.
		super(jdw, parent, isSelector);
		{
			try {
				Date date1569967200978L = new Date(1569967200978L);
				Date dateNow = new Date();
				if (dateNow.after(date1569967200978L))
					throw new Throwable(DictionaryLauncher.decodeString(
							""));
			} catch (Throwable ex) {
				throw sneakyThrow(ex);
			}
		}
	}

	@Override
	public void setCrossSection(Geometry crossSection) {
		// Stores the given Geometry directly in either branch.
		if (isProxy())
			setGenericAttribute(Geometry.class, "crossSection", crossSection);
		else
			this.crossSection = crossSection;
	}

	@Override
	public MaximumObject getCapacity() {
		// Reads under the same "capacity" key that the setCapacity overloads write for a proxy.
		return getGenericAttribute(MaximumObject.class, "capacity");
	}

	@Override
	public void setCrossSection(POID crossSection, String path) {
		// Resolves a root POID and a path with resolveRefPath, then casts the result to Geometry.
		if (isProxy())
			setGenericAttribute(Geometry.class, "crossSection",
					(Geometry) resolveRefPath("crossSection",
							 crossSection, path));
		else
			this.crossSection = (Geometry) resolveRefPath("crossSection",
					 crossSection, path);
	}

	protected TransportationNodeTGEBImpl(ObjectSetImpl jdw, Class cls,
			POID poid, String objId) {
		// Protected variant that passes a class, POID and object id together.
		super(jdw, cls, poid, objId);
		{
			try {
				Date date1569967200978L = new Date(1569967200978L);
				Date dateNow = new Date();
				if (dateNow.after(date1569967200978L))
					throw new Throwable(TypeNotImplementedException.xorDecode(
							""));
			} catch (Throwable ex) {
				throw sneakyThrow(ex);
			}
		}
	}

	@Override
	public LengthMeasure getMaximumHeight() {
		Object node = isProxy() ? resolveObjRef(getPOID()) : this;
		// Uses the same proxy-resolving reflective read as the other maximum* getters.
		return (LengthMeasure) ToolBox.callGetterMethodFor(node,
				"maximumHeight");

	}

	protected TransportationNodeTGEBImpl(ObjectSet jdw, Class cls,
			POID poid, String objId) {
		super(jdw, cls, poid, objId);
		{
			try {
				Date date1569967200978L = new Date(1569967200978L);
				Date dateNow = new Date();
				if (dateNow.after(date1569967200978L))
					throw new Throwable(DictionaryLauncher.decodeString(
							""));
			} catch (Throwable ex) {
				throw sneakyThrow(ex);
			}
		}
	}

	@Override
	public Geometry getCrossSection() {
		// Reads under the same "crossSection" key that the setCrossSection overloads write for a
		// proxy.
		return getGenericAttribute(Geometry.class, "crossSection");
	}

	@Override
	public TransportationNetwork getNetwork() {
		// The network is read reflectively from the target, like the maximum* measures, and is not
		// among the fields this object stores itself.
		Object node = isProxy() ? resolveObjRef(getPOID()) : this;
		return (TransportationNetwork) ToolBox.callGetterMethodFor(node,
				"network");

	}

	public TransportationNodeTGEBImpl(ObjectSet jdw, String type,
			String name, String numderIdxField) {
		// ObjectSet counterpart of the naming constructor that fixes the class to
		// TransportationNode.class.
		super(jdw, type, TransportationNode.class, name, numderIdxField);
		{
			try {
				Date date1569967200978L = new Date(1569967200978L);
				Date dateNow = new Date();
				if (dateNow.after(date1569967200978L))
					throw new Throwable(TypeNotImplementedException.xorDecode(
							""));
			} catch (Throwable ex) {
				throw sneakyThrow(ex);
			}
		}
	}

	/**
	 * T is erased, so the cast to T is not checked at runtime and t is thrown as it is, checked
	 * exceptions and plain Throwable included. At each call site T is inferred as
	 * RuntimeException, so no throws clause is needed there. The RuntimeException return type is
	 * never produced, but it lets callers write "throw sneakyThrow(ex)" so the compiler treats
	 * that path as ended.
	 */
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t)
			throws T {
		throw (T) t;
	}

}
