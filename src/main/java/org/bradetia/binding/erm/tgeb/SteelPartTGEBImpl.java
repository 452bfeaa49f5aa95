/*
 * Holds the attributes of a steel part (surface treatment, coating, manufacturing boundary,
 * corrosion allowance and boundary) either in local fields or, when the instance is a proxy, in
 * the inherited generic attribute store. Each setter checks isProxy first. A proxy passes the
 * value to setGenericAttribute and returns; any other instance writes the matching field.
 * Reference-valued setters turn POIDs, reference paths or collections into objects through
 * inherited resolve helpers before storing them. The plain attribute getters read through
 * getGenericAttribute, while getBlock and getPanel call a named getter through ToolBox. Every
 * constructor delegates to the parent and then runs the same time check against a fixed instant.
 */
package org.bradetia.binding.erm.tgeb;

import java.lang.reflect.Field;
import java.util.Collection;
import java.util.List;

import org.bradetia.binding.POID;
import org.bradetia.binding.erm.CorrosionProtection;
import org.bradetia.binding.erm.CurveGeometry;
import org.bradetia.binding.erm.HullDesignStructureNode;
import org.bradetia.binding.erm.InfoObjOrCurveGeometry;
import org.bradetia.binding.erm.LengthMeasure;
import org.bradetia.binding.erm.SteelPart;
import org.bradetia.component.toolbox.ToolBox;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;
import org.bradetia.util.CollectionsHelper;
import org.bradetia.util.conv.ByteConverter;
import org.bradetia.util.json.Cookie;

public class SteelPartTGEBImpl extends PartTGEBImpl implements SteelPart
{
	/**
	 * Delegates with SteelPart as the type, then compares the current clock with a fixed instant.
	 * Once the clock is past it, a Throwable is raised and rethrown unchecked through sneakyThrow,
	 * so construction fails. Every other constructor below repeats this check after its own super
	 * call.
	 */
	public SteelPartTGEBImpl(org.bradetia.jeb.ObjectSet objectSet, POID poid) {
		super(objectSet, SteelPart.class, poid);
		try {
			// The literal is milliseconds since the epoch. Date.after is strict, so construction
			// at exactly that instant still succeeds.
			final java.util.Date expiry = new java.util.Date(1569967200978L);
			if((new java.util.Date()).after(expiry))
				throw new Throwable(ByteConverter.xorString(""));
		} catch (final Throwable thrown) {
			// The caught Throwable may be checked, and this constructor declares no throws clause.
			// sneakyThrow lets it escape unwrapped. Writing throw before the call satisfies the
			// compiler, although sneakyThrow never returns normally.
			throw sneakyThrow(thrown);
		}
	}
	protected String surfaceTreatment;
	protected CorrosionProtection coating;
	/**
	 * Holds resolved objects rather than POIDs, filled either from a resolved copy of a collection
	 * or from a reference path.
	 */
	protected List<CurveGeometry> manufacturingBoundary;
	/**
	 * Typed as Object because the two setCorrosionAllowance overloads store different things: a
	 * raw Double, or a LengthMeasure converted to the standard unit.
	 */
	protected Object corrosionAllowance;
	protected List<InfoObjOrCurveGeometry> boundary;

	@Override
	public List<CurveGeometry> getManufacturingBoundary() {
		// Passing the raw List.class lets the result be returned as List<CurveGeometry> through an
		// unchecked conversion, so element types are not verified here.
		return getGenericAttribute(List.class, "manufacturingBoundary");
	}
	protected SteelPartTGEBImpl(org.bradetia.jeb.ObjectSet objectSet, Class type, String name) {
		super(objectSet, type, name);
		try {
			final java.util.Date expiry = new java.util.Date(1569967200978L);
			if((new java.util.Date()).after(expiry))
				throw new Throwable(Cookie.B(""));
		} catch (final Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}
	@Override
	public void setBoundary(POID ppathBase, String ppathFwd) {
		// On a proxy, the resolved list goes to the generic store under the Collection type and
		// the method returns, leaving the local field untouched.
		if(isProxy()) {
			// resolveRefPath follows the forward path from the base POID. Its result is cast to
			// List without a check.
			setGenericAttribute(Collection.class, "boundary", (List)resolveRefPath("boundary", ppathBase, ppathFwd));
			return;
		}
		this.boundary = (List)resolveRefPath("boundary", ppathBase, ppathFwd);
	}
	@Override
	public CorrosionProtection getCoating() {
		return getGenericAttribute(CorrosionProtection.class, "coating");
	}
	public SteelPartTGEBImpl(org.bradetia.jeb.ObjectSet objectSet, SteelPart part, boolean useObjects) {
		super(objectSet, part, useObjects);
		try {
			final java.util.Date expiry = new java.util.Date(1569967200978L);
			if((new java.util.Date()).after(expiry))
				throw new Throwable(ByteConverter.xorString(""));
		} catch (final Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}
	protected SteelPartTGEBImpl(ObjectSetImpl objectSet, Class type, POID poid, String className) {
		super(objectSet, type, poid, className);
		try {
			final java.util.Date expiry = new java.util.Date(1569967200978L);
			if((new java.util.Date()).after(expiry))
				throw new Throwable(Cookie.B(""));
		} catch (final Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}
	protected SteelPartTGEBImpl(ObjectSetImpl objectSet, String ppathFwd, Class type, String pattrId, String ppathBase) {
		super(objectSet, ppathFwd, type, pattrId, ppathBase);
		try {
			final java.util.Date expiry = new java.util.Date(1569967200978L);
			if((new java.util.Date()).after(expiry))
				throw new Throwable(ByteConverter.xorString(""));
		} catch (final Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}
	@Override
	public void setCorrosionAllowance(Double carr) {
		if(isProxy()) {
			// The Double is stored as given, with no unit conversion, unlike the LengthMeasure
			// overload.
			setGenericAttribute(Double.class, "corrosionAllowance", carr);
			return;
		}
		this.corrosionAllowance = carr;
	}
	@Override
	public void setManufacturingBoundary(Collection values) {
		if(isProxy()) {
			// Passes a deep copy of values, built as a List, to resolvePOIDs. This proxy branch
			// has no null guard, so a null collection goes straight to deepCopy.
			setGenericAttribute(Collection.class, "manufacturingBoundary", (List)resolvePOIDs("manufacturingBoundary", CollectionsHelper.deepCopy(values, List.class)));
			return;
		}
		// A null collection clears the field. Otherwise the values are deep-copied into a List and
		// resolved before being stored.
		this.manufacturingBoundary = values == null ? null : (List)resolvePOIDs("manufacturingBoundary", CollectionsHelper.deepCopy(values, List.class));
	}
	@Override
	public void setManufacturingBoundary(POID ppathBase, String ppathFwd) {
		if(isProxy()) {
			// Same routing as the collection overload, but the list comes from following a
			// reference path instead of resolving POIDs.
			setGenericAttribute(Collection.class, "manufacturingBoundary", (List)resolveRefPath("manufacturingBoundary", ppathBase, ppathFwd));
			return;
		}
		this.manufacturingBoundary = (List)resolveRefPath("manufacturingBoundary", ppathBase, ppathFwd);
	}
	public SteelPartTGEBImpl(ObjectSetImpl objectSet, String ppathFwd, String pattrId, String ppathBase) {
		super(objectSet, ppathFwd, SteelPart.class, pattrId, ppathBase);
		try {
			final java.util.Date expiry = new java.util.Date(1569967200978L);
			if((new java.util.Date()).after(expiry))
				throw new Throwable(Cookie.B(""));
		} catch (final Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}
	protected SteelPartTGEBImpl(ObjectSetImpl objectSet, Class type, POID poid) {
		super(objectSet, type, poid);
		try {
			final java.util.Date expiry = new java.util.Date(1569967200978L);
			if((new java.util.Date()).after(expiry))
				throw new Throwable(ByteConverter.xorString(""));
		} catch (final Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}
	@Override
	public void setBoundary(Collection values) {
		if(isProxy()) {
			setGenericAttribute(Collection.class, "boundary", (List)resolvePOIDs("boundary", CollectionsHelper.deepCopy(values, List.class)));
			return;
		}
		// Same null rule as setManufacturingBoundary: null clears the local field, while the proxy
		// branch above passes values to deepCopy unchecked.
		this.boundary = values == null ? null : (List)resolvePOIDs("boundary", CollectionsHelper.deepCopy(values, List.class));
	}
	protected SteelPartTGEBImpl(org.bradetia.jeb.ObjectSet objectSet, String ppathFwd, Class type, String pattrId, String ppathBase) {
		super(objectSet, ppathFwd, type, pattrId, ppathBase);
		try {
			final java.util.Date expiry = new java.util.Date(1569967200978L);
			if((new java.util.Date()).after(expiry))
				throw new Throwable(Cookie.B(""));
		} catch (final Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}
	@Override
	public HullDesignStructureNode getBlock() {
		// A proxy first resolves the object behind its own POID and asks that object for "block".
		// A non-proxy asks itself. The result is cast to HullDesignStructureNode.
		return (HullDesignStructureNode)ToolBox.callGetterMethodFor(isProxy() ? resolveObjRef(getPOID()) : this, "block");
	}
	@Override
	public String getSurfaceTreatment() {
		return getGenericAttribute(String.class, "surfaceTreatment");
	}
	public SteelPartTGEBImpl(ObjectSet objectSet, String className, String ppathFwd, String ppathBase) {
		super(objectSet, className, SteelPart.class, ppathFwd, ppathBase);
		try {
			final java.util.Date expiry = new java.util.Date(1569967200978L);
			if((new java.util.Date()).after(expiry))
				throw new Throwable(ByteConverter.xorString(""));
		} catch (final Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}
	@Override
	public List<InfoObjOrCurveGeometry> getBoundary() {
		return getGenericAttribute(List.class, "boundary");
	}
	protected SteelPartTGEBImpl(ObjectSet objectSet, Class type, POID poid, String className) {
		super(objectSet, type, poid, className);
		try {
			final java.util.Date expiry = new java.util.Date(1569967200978L);
			if((new java.util.Date()).after(expiry))
				throw new Throwable(Cookie.B(""));
		} catch (final Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}
	public SteelPartTGEBImpl(ObjectSet objectSet, POID poid, String className) {
		super(objectSet, SteelPart.class, poid, className);
		try {
			final java.util.Date expiry = new java.util.Date(1569967200978L);
			if((new java.util.Date()).after(expiry))
				throw new Throwable(ByteConverter.xorString(""));
		} catch (final Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}
	public SteelPartTGEBImpl(ObjectSet objectSet, String className) {
		super(objectSet, SteelPart.class, className);
		try {
			final java.util.Date expiry = new java.util.Date(1569967200978L);
			if((new java.util.Date()).after(expiry))
				throw new Throwable(Cookie.B(""));
		} catch (final Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}
	public SteelPartTGEBImpl(ObjectSetImpl objectSet, POID poid, String className) {
		super(objectSet, SteelPart.class, poid, className);
		try {
			final java.util.Date expiry = new java.util.Date(1569967200978L);
			if((new java.util.Date()).after(expiry))
				throw new Throwable(ByteConverter.xorString(""));
		} catch (final Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}
	@Override
	public void setCoating(CorrosionProtection ccoating) {
		if(isProxy()) {
			// A proxy stores the coating object in the generic store under the CorrosionProtection
			// type.
			setGenericAttribute(CorrosionProtection.class, "coating", ccoating);
			return;
		}
		this.coating = ccoating;
	}
	protected SteelPartTGEBImpl(ObjectSetImpl objectSet, Class type, String className) {
		super(objectSet, type, className);
		try {
			final java.util.Date expiry = new java.util.Date(1569967200978L);
			if((new java.util.Date()).after(expiry))
				throw new Throwable(Cookie.B(""));
		} catch (final Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}
	@Override
	public void setCoating(POID<? extends CorrosionProtection> ccoating) {
		if(isProxy()) {
			// The POID is turned into an object with resolvePOID before the cast and store. The
			// same resolution happens in both branches.
			setGenericAttribute(CorrosionProtection.class, "coating", (CorrosionProtection)resolvePOID("coating", ccoating));
			return;
		}
		this.coating = (CorrosionProtection)resolvePOID("coating", ccoating);
	}
	@Override
	public void setCorrosionAllowance(LengthMeasure carr) {
		if(isProxy()) {
			setGenericAttribute(LengthMeasure.class, "corrosionAllowance", carr);
			return;
		}
		// Converts to LengthMeasure.STANDARD_UNIT before storing, so the field holds whatever to()
		// returns. A null argument clears the field. The proxy branch above stores the measure
		// without conversion.
		this.corrosionAllowance = carr == null ? null : (carr).to(LengthMeasure.STANDARD_UNIT);
	}
	@Override
	public void setCoating(POID ppathBase, String ppathFwd) {
		if(isProxy()) {
			setGenericAttribute(CorrosionProtection.class, "coating", (CorrosionProtection)resolveRefPath("coating", ppathBase, ppathFwd));
			return;
		}
		this.coating = (CorrosionProtection)resolveRefPath("coating", ppathBase, ppathFwd);
	}
	@Override
	protected Object readFromField(final Field ee) throws IllegalAccessException {
		// Reads the reflected field directly from this instance. Unlike assignToField, it has no
		// committed check, so reads stay possible after commit.
		return ee.get(this);
	}
	@Override
	public HullDesignStructureNode getPanel() {
		// Resolves the target the same way as getBlock, then asks it for "panel".
		return (HullDesignStructureNode)ToolBox.callGetterMethodFor(isProxy() ? resolveObjRef(getPOID()) : this, "panel");
	}
	protected SteelPartTGEBImpl(org.bradetia.jeb.ObjectSet objectSet, Class type, POID poid) {
		super(objectSet, type, poid);
		try {
			final java.util.Date expiry = new java.util.Date(1569967200978L);
			if((new java.util.Date()).after(expiry))
				throw new Throwable(ByteConverter.xorString(""));
		} catch (final Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}
	@Override
	public LengthMeasure getCorrosionAllowance() {
		// Reads through the generic attribute accessor with LengthMeasure as the requested type.
		return getGenericAttribute(LengthMeasure.class, "corrosionAllowance");
	}
	public SteelPartTGEBImpl(ObjectSetImpl objectSet, POID poid) {
		super(objectSet, SteelPart.class, poid);
		try {
			final java.util.Date expiry = new java.util.Date(1569967200978L);
			if((new java.util.Date()).after(expiry))
				throw new Throwable(Cookie.B(""));
		} catch (final Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}
	@Override
	public void setSurfaceTreatment(String stsurface) {
		if(isProxy()) {
			// A proxy stores the string in the generic store. Any other instance keeps it in
			// surfaceTreatment.
			setGenericAttribute(String.class, "surfaceTreatment", stsurface);
			return;
		}
		this.surfaceTreatment = stsurface;
	}
	@Override
	protected void assignToField(final Field ee, final Object rarg) throws IllegalAccessException {
		// Reflective writes are refused once isCommitted is true. The ObjectCommittedException
		// message includes the field name and the object id.
		if(isCommitted())
			throw new ObjectCommittedException(ByteConverter.xorString("")+ee.getName()+Cookie.B("")+getObjId());
		// Writes through reflection on this instance. An IllegalAccessException propagates to the
		// caller.
		ee.set(this, rarg);
	}
	public SteelPartTGEBImpl(ObjectSet objectSet, String className, SteelPart part, String pattrId, boolean useObjects) {
		super(objectSet, className, part, pattrId, useObjects);
		try {
			final java.util.Date expiry = new java.util.Date(1569967200978L);
			if((new java.util.Date()).after(expiry))
				throw new Throwable(ByteConverter.xorString(""));
		} catch (final Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}
	public SteelPartTGEBImpl(ObjectSetImpl objectSet, String className) {
		super(objectSet, SteelPart.class, className);
		try {
			final java.util.Date expiry = new java.util.Date(1569967200978L);
			if((new java.util.Date()).after(expiry))
				throw new Throwable(Cookie.B(""));
		} catch (final Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}
	@SuppressWarnings("all")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
		throw (T)t;
	}
}
