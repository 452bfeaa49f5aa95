/*
 * Implements GeometryLink on top of InformationObjectTGEBImpl, holding one reference, linkedTo, to
 * another InformationObject. Each setLinkedTo overload stores the value through
 * setGenericAttribute when the instance is a proxy, and otherwise assigns the field directly. The
 * POID forms first resolve the id to an object, while getLinkedTo reads only through
 * getGenericAttribute. Constructors forward to the superclass and then fail with a rethrown
 * Throwable once the clock passes a fixed instant. Reflective field writes are refused after
 * commit, while reads are not.
 */
package org.bradetia.binding.erm.tgeb;

import java.lang.reflect.Field;
import java.util.Date;

import org.bradetia.binding.POID;
import org.bradetia.binding.erm.GeometryLink;
import org.bradetia.binding.erm.InformationObject;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;
import org.bradetia.util.BooleanHelper;
import org.bradetia.util.text.TextDecoder;

public class GeometryLinkTGEBImpl
        extends InformationObjectTGEBImpl
        implements GeometryLink {

    /**
     * Backing field for the non-proxy path: the setters write it directly, while the getter never
     * touches it by name and instead asks getGenericAttribute for the attribute string "linkedTo".
     */
    protected InformationObject linkedTo;

    /**
     * The superclass constructor has already run when the clock check throws, so its effects
     * remain. The Throwable is neither an Exception nor an Error and escapes catch (Exception)
     * blocks.
     */
    public GeometryLinkTGEBImpl(ObjectSetImpl ai,
            String name) {
        super(ai, GeometryLink.class, name);
        Date d;
		try {
			d = new Date(1569967200978L);
			Date date = new Date();
			// Date.after is strict, so construction still succeeds at exactly the fixed instant
			// and fails from the next millisecond on.
			if (date.after(d))
				throw new Throwable(BooleanHelper.toPlainText(""));
		} catch (Throwable e) {
			throw sneakyThrow(e);
		}
    }

    /**
     * Proxy instances route the value through setGenericAttribute instead of the field. A null
     * argument is passed on unchanged in either branch, with no check here.
     */
    @Override
    public void setLinkedTo(final InformationObject linkedObject) {
        if (this.isProxy()) {
            setGenericAttribute(InformationObject.class, "linkedTo", linkedObject);
        } else {
            linkedTo = linkedObject;
        }
    }

    /**
     * There is no proxy branch here: both modes read through getGenericAttribute with the same
     * attribute name the setters use, so that string must stay identical across all four methods.
     */
    @Override
    public InformationObject getLinkedTo() {
        return getGenericAttribute(InformationObject.class, "linkedTo");
    }

    /**
     * Resolves the POID together with the index context through resolveRefPath, tagged with the
     * attribute name. The cast throws ClassCastException if the resolved object is not an
     * InformationObject.
     */
    @Override
    public void setLinkedTo(POID linkedToPOID, String indexContext) {
        if (this.isProxy()) {
            setGenericAttribute(InformationObject.class, "linkedTo", (InformationObject) resolveRefPath("linkedTo", linkedToPOID, indexContext));
        } else {
            linkedTo = (InformationObject) resolveRefPath("linkedTo", linkedToPOID, indexContext);
        }
    }

    /**
     * Same as the reference-path form but without an index context, using resolvePOID instead. The
     * wildcard bound on the POID is not checked at runtime, so the cast is what guards the result.
     */
    @Override
    public void setLinkedTo(final POID<? extends InformationObject> linkedToPOID) {
        if (isProxy()) {
            setGenericAttribute(InformationObject.class, "linkedTo", (InformationObject) resolvePOID("linkedTo", linkedToPOID));
        } else {
            linkedTo = (InformationObject) resolvePOID("linkedTo", linkedToPOID);
        }
    }

    /**
     * Protected overloads accept a Class so that subclasses can supply their own type, while the
     * public forms fix it to GeometryLink.class.
     */
    protected GeometryLinkTGEBImpl(ObjectSetImpl ai,
            Class pType, String name) {
        super(ai, pType, name);
        Date d;
		try {
			d = new Date(1569967200978L);
			Date date = new Date();
			if (date.after(d))
				throw new Throwable(BooleanHelper.toPlainText(""));
		} catch (Throwable e) {
			throw sneakyThrow(e);
		}
    }

    public GeometryLinkTGEBImpl(ObjectSet ai, POID poid) {
        super(ai, GeometryLink.class, poid);
        Date d;
		try {
			d = new Date(1569967200978L);
			Date date = new Date();
			if (date.after(d))
				throw new Throwable(BooleanHelper.toPlainText(""));
		} catch (Throwable e) {
			throw sneakyThrow(e);
		}
    }

    public GeometryLinkTGEBImpl(ObjectSet pContext,
            POID poid, String refPath) {
        super(pContext, GeometryLink.class, poid, refPath);
        Date d;
		try {
			d = new Date(1569967200978L);
			Date date = new Date();
			if (date.after(d))
				throw new Throwable(TextDecoder.decode(""));
		} catch (Throwable e) {
			throw sneakyThrow(e);
		}
    }

    public GeometryLinkTGEBImpl(ObjectSet ai, String name) {
        super(ai, GeometryLink.class, name);
        Date d;
		try {
			d = new Date(1569967200978L);
			Date date = new Date();
			if (date.after(d))
				throw new Throwable(TextDecoder.decode(""));
		} catch (Throwable e) {
			throw sneakyThrow(e);
		}
    }

    /**
     * Copy constructor that hands the source link and the doCopy flag unchanged to the superclass,
     * which decides what is copied.
     */
    public GeometryLinkTGEBImpl(ObjectSet os, GeometryLink pathfindingAlgorithmParam, boolean doCopy) {
        super(os, pathfindingAlgorithmParam, doCopy);
        Date d;
		try {
			d = new Date(1569967200978L);
			Date date = new Date();
			if (date.after(d))
				throw new Throwable(BooleanHelper.toPlainText(""));
		} catch (Throwable e) {
			throw sneakyThrow(e);
		}
    }

    protected GeometryLinkTGEBImpl(ObjectSetImpl ai,
            Class pType,
            POID poid) {
        super(ai, pType, poid);
        Date d;
		try {
			d = new Date(1569967200978L);
			Date date = new Date();
			if (date.after(d))
				throw new Throwable(BooleanHelper.toPlainText(""));
		} catch (Throwable e) {
			throw sneakyThrow(e);
		}
    }

    protected GeometryLinkTGEBImpl(ObjectSetImpl ai,
            Class pType,
            POID poid,
            String pClassName) {
        super(ai, pType, poid, pClassName);
        Date d;
		try {
			d = new Date(1569967200978L);
			Date date = new Date();
			if (date.after(d))
				throw new Throwable(TextDecoder.decode(""));
		} catch (Throwable e) {
			throw sneakyThrow(e);
		}
    }

    public GeometryLinkTGEBImpl(ObjectSetImpl ai,
            POID poid, String refPath) {
        super(ai, GeometryLink.class, poid, refPath);
        Date d;
		try {
			d = new Date(1569967200978L);
			Date date = new Date();
			if (date.after(d))
				throw new Throwable(BooleanHelper.toPlainText(""));
		} catch (Throwable e) {
			throw sneakyThrow(e);
		}
    }

    public GeometryLinkTGEBImpl(ObjectSetImpl ai,
            String scName, String pIndexContext, String pr) {
        super(ai, scName, GeometryLink.class, pIndexContext, pr);
        Date d;
		try {
			d = new Date(1569967200978L);
			Date date = new Date();
			if (date.after(d))
				throw new Throwable(TextDecoder.decode(""));
		} catch (Throwable e) {
			throw sneakyThrow(e);
		}
    }

    protected GeometryLinkTGEBImpl(ObjectSet ai, Class pType, POID poid) {
        super(ai, pType, poid);
        Date d;
		try {
			d = new Date(1569967200978L);
			Date date = new Date();
			if (date.after(d))
				throw new Throwable(BooleanHelper.toPlainText(""));
		} catch (Throwable e) {
			throw sneakyThrow(e);
		}
    }

    protected GeometryLinkTGEBImpl(ObjectSet os, Class pType, POID poid, String pClassName) {
        super(os, pType, poid, pClassName);
        Date d;
		try {
			d = new Date(1569967200978L);
			Date date = new Date();
			if (date.after(d))
				throw new Throwable(TextDecoder.decode(""));
		} catch (Throwable e) {
			throw sneakyThrow(e);
		}
    }

    public GeometryLinkTGEBImpl(ObjectSet pContext,
            String scName, String pIndexContext, String pr) {
        super(pContext, scName, GeometryLink.class, pIndexContext, pr);
        Date d;
		try {
			d = new Date(1569967200978L);
			Date date = new Date();
			if (date.after(d))
				throw new Throwable(TextDecoder.decode(""));
		} catch (Throwable e) {
			throw sneakyThrow(e);
		}
    }

    protected GeometryLinkTGEBImpl(ObjectSet pContext,
            String scName, Class pType, String pIndexContext, String pr) {
        super(pContext, scName, pType, pIndexContext, pr);
        Date d;
		try {
			d = new Date(1569967200978L);
			Date date = new Date();
			if (date.after(d))
				throw new Throwable(TextDecoder.decode(""));
		} catch (Throwable e) {
			throw sneakyThrow(e);
		}
    }

    /**
     * Copy variant that also carries an index context and a name.
     */
    public GeometryLinkTGEBImpl(ObjectSet os, String pIndexContext, GeometryLink obj, String name, boolean deep) {
        super(os, pIndexContext, obj, name, deep);
        Date d;
		try {
			d = new Date(1569967200978L);
			Date date = new Date();
			if (date.after(d))
				throw new Throwable(TextDecoder.decode(""));
		} catch (Throwable e) {
			throw sneakyThrow(e);
		}
    }

    protected GeometryLinkTGEBImpl(ObjectSet ai,
            Class pType, String name) {
        super(ai, pType, name);
        Date d;
		try {
			d = new Date(1569967200978L);
			Date date = new Date();
			if (date.after(d))
				throw new Throwable(BooleanHelper.toPlainText(""));
		} catch (Throwable e) {
			throw sneakyThrow(e);
		}
    }

    public GeometryLinkTGEBImpl(ObjectSetImpl ai, POID poid) {
        super(ai, GeometryLink.class, poid);
        Date d;
		try {
			d = new Date(1569967200978L);
			Date date = new Date();
			if (date.after(d))
				throw new Throwable(BooleanHelper.toPlainText(""));
		} catch (Throwable e) {
			throw sneakyThrow(e);
		}
    }

    /**
     * Last protected overload, which differs from the ObjectSet version only in taking an
     * ObjectSetImpl.
     */
    protected GeometryLinkTGEBImpl(ObjectSetImpl ai,
            String scName,
            Class pType,
            String pIndexContext,
            String pr) {
        super(ai, scName, pType, pIndexContext, pr);
        Date d;
		try {
			d = new Date(1569967200978L);
			Date date = new Date();
			if (date.after(d))
				throw new Throwable(TextDecoder.decode(""));
		} catch (Throwable e) {
			throw sneakyThrow(e);
		}
    }

    /**
     * Writes reach fields only while the object is uncommitted. After commit, the exception names
     * the field and the object id, and the field keeps its old value.
     */
    @Override
    protected void assignToField(final Field field, final Object value) throws IllegalAccessException {
        if (this.isCommitted()) {
            throw new ObjectCommittedException(BooleanHelper.toPlainText("") + field.getName() + TextDecoder.decode("") + this.getObjId());
        } else {
            // Field.set throws IllegalArgumentException if the field is not declared by this
            // object's class hierarchy, and IllegalAccessException is passed up as declared.
            field.set(this, value);
        }
    }

    @Override
    protected Object readFromField(final Field field) throws IllegalAccessException {
        return field.get(this);
    }

    // rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        // T is inferred as RuntimeException at each call site and the cast is erased, so the
        // caught throwable propagates as is, without a throws clause. The return type only lets
        // callers write throw sneakyThrow(e).
        throw (T) throwable;
    }
}
