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

    protected InformationObject linkedTo;

    public GeometryLinkTGEBImpl(ObjectSetImpl ai,
            String paramString) {
        super(ai, GeometryLink.class, paramString);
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

    @Override
    public void setLinkedTo(final InformationObject linkedObject) {
        if (this.isProxy()) {
            setGenericAttribute(InformationObject.class, "", linkedObject);
        } else {
            linkedTo = linkedObject;
        }
    }

    @Override
    public InformationObject getLinkedTo() {
        return getGenericAttribute(InformationObject.class, "");
    }

    @Override
    public void setLinkedTo(POID linkedToPOID, String indexContext) {
        if (this.isProxy()) {
            setGenericAttribute(InformationObject.class, "", (InformationObject) resolveRefPath("", linkedToPOID, indexContext));
        } else {
            linkedTo = (InformationObject) resolveRefPath("", linkedToPOID, indexContext);
        }
    }

    @Override
    public void setLinkedTo(final POID<? extends InformationObject> linkedToPOID) {
        if (isProxy()) {
            setGenericAttribute(InformationObject.class, "", (InformationObject) resolvePOID("", linkedToPOID));
        } else {
            linkedTo = (InformationObject) resolvePOID("", linkedToPOID);
        }
    }

    protected GeometryLinkTGEBImpl(ObjectSetImpl ai,
            Class pType, String paramString) {
        super(ai, pType, paramString);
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

    public GeometryLinkTGEBImpl(ObjectSet ai, POID pOID_) {
        super(ai, GeometryLink.class, pOID_);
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
            POID paramPOID, String paramString) {
        super(pContext, GeometryLink.class, paramPOID, paramString);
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

    public GeometryLinkTGEBImpl(ObjectSet ai, String paramClassName) {
        super(ai, GeometryLink.class, paramClassName);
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

    public GeometryLinkTGEBImpl(ObjectSet os, GeometryLink pathfindingAlgorithmParam, boolean paramBoolean) {
        super(os, pathfindingAlgorithmParam, paramBoolean);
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
            POID pOID_) {
        super(ai, pType, pOID_);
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
            POID pOID_,
            String pClassName) {
        super(ai, pType, pOID_, pClassName);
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
            POID pOID_, String paramString) {
        super(ai, GeometryLink.class, pOID_, paramString);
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

    protected GeometryLinkTGEBImpl(ObjectSet ai, Class pType, POID pOID_) {
        super(ai, pType, pOID_);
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

    protected GeometryLinkTGEBImpl(ObjectSet os, Class pType, POID pOID_, String pClassName) {
        super(os, pType, pOID_, pClassName);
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
            Class pType, String paramString) {
        super(ai, pType, paramString);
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

    public GeometryLinkTGEBImpl(ObjectSetImpl ai, POID pOID_) {
        super(ai, GeometryLink.class, pOID_);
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

    @Override
    protected void assignToField(final Field field, final Object value) throws IllegalAccessException {
        if (this.isCommitted()) {
            throw new ObjectCommittedException(BooleanHelper.toPlainText("") + field.getName() + TextDecoder.decode("") + this.getObjId());
        } else {
            field.set(this, value);
        }
    }

    @Override
    protected Object readFromField(final Field field) throws IllegalAccessException {
        return field.get(this);
    }

    // rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
