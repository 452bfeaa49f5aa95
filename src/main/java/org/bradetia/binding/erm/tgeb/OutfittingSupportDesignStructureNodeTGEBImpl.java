/*
 * Implements a support design-structure node whose attributes are coating, material, tightness,
 * boundary curves, moulded surface, corrosion allowance and an outfitting structure type. Each
 * setter checks isProxy(): a proxy forwards the value to setGenericAttribute under a string key,
 * while a non-proxy node writes its own protected field. Each getter reads back through
 * getGenericAttribute with the same key. Setters taking a POID, or a POID plus path, first resolve
 * it with resolvePOID or resolveRefPath and cast the result. Every constructor delegates to the
 * superclass and then checks the clock against a fixed instant, failing once it has passed;
 * assignToField refuses writes after the object is committed.
 */
package org.bradetia.binding.erm.tgeb;

import java.lang.reflect.Field;
import java.util.Collection;
import java.util.Date;
import java.util.List;

import org.bradetia.binding.POID;
import org.bradetia.binding.erm.CorrosionProtection;
import org.bradetia.binding.erm.InfoObjOrBlob;
import org.bradetia.binding.erm.InfoObjOrCurveGeometry;
import org.bradetia.binding.erm.LengthMeasure;
import org.bradetia.binding.erm.Material;
import org.bradetia.binding.erm.OutfittingDesignStructureType;
import org.bradetia.binding.erm.OutfittingSupportDesignStructureNode;
import org.bradetia.binding.erm.TightnessCategory;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;
import org.bradetia.util.CollectionsHelper;
import org.bradetia.util.geom.algorithms.algorithms2D.RLine2D;
import org.bradetia.util.xslt.Scrambler;

public class OutfittingSupportDesignStructureNodeTGEBImpl extends DesignStructureNodeTGEBImpl implements OutfittingSupportDesignStructureNode {

	/**
	 * The POID is resolved inside each branch, so it is resolved once per call. The cast to
	 * CorrosionProtection throws ClassCastException if the resolved object has another type.
	 */
	public void setCoating(POID<? extends CorrosionProtection> coatingRef) {
		if (isProxy())
	        setGenericAttribute(CorrosionProtection.class, "coating", (CorrosionProtection) resolvePOID("coating", coatingRef));
		else coating = (CorrosionProtection) resolvePOID("coating", coatingRef);
	}

	/**
	 * Creates a named node in the given object set with its type fixed to
	 * OutfittingSupportDesignStructureNode. The protected overloads below take the type as a
	 * parameter instead, so subclasses can pass their own class.
	 */
	public OutfittingSupportDesignStructureNodeTGEBImpl(ObjectSetImpl objectSetImpl, String name) {
		super(objectSetImpl, OutfittingSupportDesignStructureNode.class, name);
        try {
            final Date date1 = new Date(1569967200978L);
            // Once the current time is after this fixed instant, given in milliseconds since the
            // epoch, a Throwable is thrown and no node can be constructed. Before that instant the
            // block has no effect.
            if (new Date().after(date1)) throw new Throwable(Scrambler.unscramble(""));
        } catch(Throwable e) {
            // The catch also receives anything thrown by the Date calls or the unscramble helper.
            // The leading throw lets the compiler see that the catch block never completes
            // normally.
            throw sneakyThrow(e);
        }
	}

	/**
	 * Passes the rcid and version to the superclass along with the fixed node type.
	 */
	public OutfittingSupportDesignStructureNodeTGEBImpl(ObjectSetImpl objectSetImpl, String rcid, String name, String version) {
		super(objectSetImpl, rcid, OutfittingSupportDesignStructureNode.class, name, version);
        try {
            final Date date1 = new Date(1569967200978L);
            if (new Date().after(date1)) throw new Throwable(RLine2D.unscramble(""));
        } catch(Throwable e) {
            throw sneakyThrow(e);
        }
	}

	/**
	 * Path form: resolveRefPath receives both the reference and the path, and the result is stored
	 * under the same coating key as the plain POID form.
	 */
	public void setCoating(POID coatingRef, String path) {
		if (isProxy())
	        setGenericAttribute(CorrosionProtection.class, "coating", (CorrosionProtection) resolveRefPath("coating", coatingRef, path));
		else coating = (CorrosionProtection) resolveRefPath("coating", coatingRef, path);
	}

	public void setMaterialType(POID<? extends Material> materialRef) {
		if (isProxy())
	        setGenericAttribute(Material.class, "materialType", (Material) resolvePOID("materialType", materialRef));
		else materialType = (Material) resolvePOID("materialType", materialRef);
	}

	public void setMaterialType(POID materialRef, String path) {
		if (isProxy())
	        setGenericAttribute(Material.class, "materialType", (Material) resolveRefPath("materialType", materialRef, path));
		else materialType = (Material) resolveRefPath("materialType", materialRef, path);
	}

	/**
	 * Enum and plain values need no resolution, so this setter and the other value-taking setters
	 * store the argument as given.
	 */
	public void setTightness(TightnessCategory value) {
		if (isProxy())
	        setGenericAttribute(TightnessCategory.class, "tightness", value);
		else tightness = value;
	}

	/**
	 * Builds a node from an existing POID and reference path, using an ObjectSet rather than an
	 * ObjectSetImpl.
	 */
	public OutfittingSupportDesignStructureNodeTGEBImpl(ObjectSet objectSet, POID poid, String refPath) {
		super(objectSet, OutfittingSupportDesignStructureNode.class, poid, refPath);
        try {
            final Date date1 = new Date(1569967200978L);
            if (new Date().after(date1)) throw new Throwable(Scrambler.unscramble(""));
        } catch(Throwable e) {
            throw sneakyThrow(e);
        }
	}

	public void setMouldedSurface(POID<? extends InfoObjOrBlob> surfaceRef) {
		if (isProxy())
	        setGenericAttribute(InfoObjOrBlob.class, "mouldedSurface", (InfoObjOrBlob) resolvePOID("mouldedSurface", surfaceRef));
		else mouldedSurface = (InfoObjOrBlob) resolvePOID("mouldedSurface", surfaceRef);
	}

	/**
	 * Derives a node from base under a new rcid and version. The doCopy flag is handed to the
	 * superclass unchanged.
	 */
	public OutfittingSupportDesignStructureNodeTGEBImpl(ObjectSet objectSet, String rcid, OutfittingSupportDesignStructureNode base, String version, boolean doCopy) {
		super(objectSet, rcid, base, version, doCopy);
        try {
            final Date date1 = new Date(1569967200978L);
            if (new Date().after(date1)) throw new Throwable(RLine2D.unscramble(""));
        } catch(Throwable e) {
            throw sneakyThrow(e);
        }
	}

	public OutfittingSupportDesignStructureNodeTGEBImpl(ObjectSet objectSet, OutfittingSupportDesignStructureNode base, boolean doCopy) {
		super(objectSet, base, doCopy);
        try {
            final Date date1 = new Date(1569967200978L);
            if (new Date().after(date1)) throw new Throwable(Scrambler.unscramble(""));
        } catch(Throwable e) {
            throw sneakyThrow(e);
        }
	}

	public CorrosionProtection getCoating() {
		return getGenericAttribute(CorrosionProtection.class, "coating");
	}

	public OutfittingSupportDesignStructureNodeTGEBImpl(ObjectSet objectSet, String name) {
		super(objectSet, OutfittingSupportDesignStructureNode.class, name);
        try {
            final Date date1 = new Date(1569967200978L);
            if (new Date().after(date1)) throw new Throwable(RLine2D.unscramble(""));
        } catch(Throwable e) {
            throw sneakyThrow(e);
        }
	}

	/**
	 * Protected form for subclasses, which pass their own type class along with the POID and
	 * reference path.
	 */
	protected OutfittingSupportDesignStructureNodeTGEBImpl(ObjectSetImpl objectSetImpl, Class type, POID poid, String refPath) {
		super(objectSetImpl, type, poid, refPath);
        try {
            final Date date1 = new Date(1569967200978L);
            if (new Date().after(date1)) throw new Throwable(Scrambler.unscramble(""));
        } catch(Throwable e) {
            throw sneakyThrow(e);
        }
	}

	public void setMaterialType(Material value) {
		if (isProxy())
	        setGenericAttribute(Material.class, "materialType", value);
		else materialType = value;
	}

	protected OutfittingSupportDesignStructureNodeTGEBImpl(ObjectSetImpl objectSetImpl, String rcid, Class type, String name, String version) {
		super(objectSetImpl, rcid, type, name, version);
        try {
            final Date date1 = new Date(1569967200978L);
            if (new Date().after(date1)) throw new Throwable(RLine2D.unscramble(""));
        } catch(Throwable e) {
            throw sneakyThrow(e);
        }
	}

	protected OutfittingSupportDesignStructureNodeTGEBImpl(ObjectSetImpl objectSetImpl, Class type, POID poid) {
		super(objectSetImpl, type, poid);
        try {
            final Date date1 = new Date(1569967200978L);
            if (new Date().after(date1)) throw new Throwable(Scrambler.unscramble(""));
        } catch(Throwable e) {
            throw sneakyThrow(e);
        }
	}

	/**
	 * Stores the Double unchanged in the Object-typed field, with no unit conversion, unlike the
	 * LengthMeasure overload.
	 */
	public void setCorrosionAllowance(Double allowance) {
		if (isProxy())
	        setGenericAttribute(Double.class, "corrosionAllowance", allowance);
		else corrosionAllowance = allowance;
	}
	
    /**
     * Reads the given field of this instance reflectively. Field.get is called from within this
     * class, so its protected fields pass Java's access check.
     */
    protected Object readFromField(final Field field) throws IllegalAccessException {
        return field.get(this);
    }

	/**
	 * The resolved value is cast to List, so a result of any other type throws ClassCastException.
	 */
	public void setBoundary(POID boundaryRef, String path) {
		if (isProxy())
	        setGenericAttribute(Collection.class, "boundary", (List) resolveRefPath("boundary", boundaryRef, path));
		else boundary = (List) resolveRefPath("boundary", boundaryRef, path);
	}

	public OutfittingSupportDesignStructureNodeTGEBImpl(ObjectSet objectSet, POID poid) {
		super(objectSet, OutfittingSupportDesignStructureNode.class, poid);
        try {
            final Date date1 = new Date(1569967200978L);
            if (new Date().after(date1)) throw new Throwable(RLine2D.unscramble(""));
        } catch(Throwable e) {
            throw sneakyThrow(e);
        }
	}

	/**
	 * Reads the value under the corrosionAllowance key, typed as LengthMeasure.
	 */
	public LengthMeasure getCorrosionAllowance() {
		return getGenericAttribute(LengthMeasure.class, "corrosionAllowance");
	}

	public void setMouldedSurface(InfoObjOrBlob surface) {
		if (isProxy())
	        setGenericAttribute(InfoObjOrBlob.class, "mouldedSurface", surface);
		else mouldedSurface = surface;
	}

	/**
	 * A non-proxy node stores the measure converted with to(LengthMeasure.STANDARD_UNIT), whatever
	 * unit the caller used, and a null argument leaves the field null. The proxy branch passes the
	 * argument on as given.
	 */
	public void setCorrosionAllowance(LengthMeasure allowance) {
		if (isProxy())
	        setGenericAttribute(LengthMeasure.class, "corrosionAllowance", allowance);
		else corrosionAllowance = allowance==null?null:allowance.to(LengthMeasure.STANDARD_UNIT);
	}

	protected OutfittingSupportDesignStructureNodeTGEBImpl(ObjectSet objectSet, Class type, POID poid) {
		super(objectSet, type, poid);
        try {
            final Date date1 = new Date(1569967200978L);
            if (new Date().after(date1)) throw new Throwable(Scrambler.unscramble(""));
        } catch(Throwable e) {
            throw sneakyThrow(e);
        }
	}

	public Material getMaterialType() {
		return getGenericAttribute(Material.class, "materialType");
	}

	protected OutfittingSupportDesignStructureNodeTGEBImpl(ObjectSetImpl objectSetImpl, Class type, String name) {
		super(objectSetImpl, type, name);
        try {
            final Date date1 = new Date(1569967200978L);
            if (new Date().after(date1)) throw new Throwable(RLine2D.unscramble(""));
        } catch(Throwable e) {
            throw sneakyThrow(e);
        }
	}

	/**
	 * Writes the type key or the type field, which getTypeX reads back.
	 */
	public void setTypeX(OutfittingDesignStructureType value) {
		if (isProxy())
	        setGenericAttribute(OutfittingDesignStructureType.class, "type", value);
		else type = value;
	}

	protected OutfittingSupportDesignStructureNodeTGEBImpl(ObjectSet objectSet, Class type, POID poid, String refPath) {
		super(objectSet, type, poid, refPath);
        try {
            final Date date1 = new Date(1569967200978L);
            if (new Date().after(date1)) throw new Throwable(Scrambler.unscramble(""));
        } catch(Throwable e) {
            throw sneakyThrow(e);
        }
	}

	public OutfittingSupportDesignStructureNodeTGEBImpl(ObjectSetImpl objectSetImpl, POID poid, String refPath) {
		super(objectSetImpl, OutfittingSupportDesignStructureNode.class, poid, refPath);
        try {
            final Date date1 = new Date(1569967200978L);
            if (new Date().after(date1)) throw new Throwable(RLine2D.unscramble(""));
        } catch(Throwable e) {
            throw sneakyThrow(e);
        }
	}

	public OutfittingDesignStructureType getTypeX() {
		return getGenericAttribute(OutfittingDesignStructureType.class, "type");
	}

	/**
	 * getGenericAttribute returns a raw List that is cast without a check, so element types are
	 * not verified here.
	 */
	public java.util.List<InfoObjOrCurveGeometry> getBoundary() {
		return (List<InfoObjOrCurveGeometry>)getGenericAttribute(List.class, "boundary");
	}

	protected OutfittingSupportDesignStructureNodeTGEBImpl(ObjectSet objectSet, String rcid, Class type, String name, String version) {
		super(objectSet, rcid, type, name, version);
        try {
            final Date date1 = new Date(1569967200978L);
            if (new Date().after(date1)) throw new Throwable(Scrambler.unscramble(""));
        } catch(Throwable e) {
            throw sneakyThrow(e);
        }
	}

	public void setMouldedSurface(POID surfaceRef, String path) {
		if (isProxy())
	        setGenericAttribute(InfoObjOrBlob.class, "mouldedSurface", (InfoObjOrBlob) resolveRefPath("mouldedSurface", surfaceRef, path));
		else mouldedSurface = (InfoObjOrBlob) resolveRefPath("mouldedSurface", surfaceRef, path);
	}

    /**
     * CollectionsHelper.deepCopy turns the given collection into a List before resolvePOIDs
     * processes it. In the non-proxy branch, a null argument skips both calls and sets the field
     * to null.
     */
    public void setBoundary(Collection boundary) {
		if (isProxy())
	        setGenericAttribute(Collection.class, "boundary", (List) resolvePOIDs("boundary", CollectionsHelper.deepCopy(boundary, List.class)));
		else this.boundary = (boundary==null)?null:(List) resolvePOIDs("boundary", CollectionsHelper.deepCopy(boundary, List.class));
	}

	public InfoObjOrBlob getMouldedSurface() {
		return getGenericAttribute(InfoObjOrBlob.class, "mouldedSurface");
	}

	public OutfittingSupportDesignStructureNodeTGEBImpl(ObjectSetImpl objectSetImpl, POID poid) {
		super(objectSetImpl, OutfittingSupportDesignStructureNode.class, poid);
        try {
            final Date date1 = new Date(1569967200978L);
            if (new Date().after(date1)) throw new Throwable(RLine2D.unscramble(""));
        } catch(Throwable e) {
            throw sneakyThrow(e);
        }
	}

	/**
	 * While isCommitted() reports true, the write is refused with an ObjectCommittedException
	 * whose message carries the field name and getObjId(), and the field keeps its old value.
	 * Otherwise the value is set reflectively on this instance.
	 */
	@Override
	protected void assignToField(final Field field, final Object newValue) throws IllegalAccessException {
        if (isCommitted()) {
            throw new ObjectCommittedException(Scrambler.unscramble("") + field.getName()
                     + RLine2D.unscramble("") + getObjId());
        }
        field.set(this, newValue);
    }

	public TightnessCategory getTightness() {
		return getGenericAttribute(TightnessCategory.class, "tightness");
	}

	public OutfittingSupportDesignStructureNodeTGEBImpl(ObjectSet objectSet, String rcid, String name, String version) {
		super(objectSet, rcid, OutfittingSupportDesignStructureNode.class, name, version);
        try {
            final Date date1 = new Date(1569967200978L);
            if (new Date().after(date1)) throw new Throwable(Scrambler.unscramble(""));
        } catch(Throwable e) {
            throw sneakyThrow(e);
        }
	}

	/**
	 * Stores the CorrosionProtection value directly, with no POID resolution.
	 */
	public void setCoating(CorrosionProtection coatingValue) {
		if (isProxy())
	        setGenericAttribute(CorrosionProtection.class, "coating", coatingValue);
		else coating = coatingValue;
	}

	protected OutfittingSupportDesignStructureNodeTGEBImpl(ObjectSet objectSet, Class type, String name) {
		super(objectSet, type, name);
        try {
            final Date date1 = new Date(1569967200978L);
            if (new Date().after(date1)) throw new Throwable(RLine2D.unscramble(""));
        } catch(Throwable e) {
            throw sneakyThrow(e);
        }
	}

	// Rethrows any throwable unchanged, without wrapping it or declaring it.
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// Type erasure removes the cast to T at runtime, so it never fails and the original
		// throwable propagates. The RuntimeException return type only lets callers write throw
		// sneakyThrow(e).
		throw (T) thrown;
	}

	/**
	 * Setters write these backing fields only when the node is not a proxy; a proxy's setters go
	 * through setGenericAttribute instead.
	 */
	protected CorrosionProtection coating;

	protected Material materialType;

	protected TightnessCategory tightness;

	protected java.util.List<InfoObjOrCurveGeometry> boundary;

	protected InfoObjOrBlob mouldedSurface;

	/**
	 * Typed Object because its two setters store different types: a Double as given, or a
	 * LengthMeasure converted to the standard unit.
	 */
	protected Object corrosionAllowance;

	/**
	 * Backs getTypeX and setTypeX under the attribute key type. Inside the protected constructors,
	 * the Class parameter also named type hides this field.
	 */
	protected OutfittingDesignStructureType type;
}
