package org.bradetia.binding.erm.tgeb;

import java.lang.reflect.Field;
import java.util.Date;

import org.bradetia.binding.POID;
import org.bradetia.binding.erm.DocumentAssignment;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;
import org.bradetia.util.StringDecoder;
import org.bradetia.util.base.ExceptionWrapper;

public class DocumentAssignmentTGEBImpl extends DocumentReferenceTGEBImpl implements DocumentAssignment
{
    protected DocumentAssignmentTGEBImpl(ObjectSet objSet, Class clazz, POID poid, String xmlID)
    {
        super(objSet, clazz, poid, xmlID);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(StringDecoder.xorDecode(""));
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    protected DocumentAssignmentTGEBImpl(ObjectSet objSet, Class clazz, POID poid)
    {
        super(objSet, clazz, poid);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(StringDecoder.xorDecode(""));
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    protected DocumentAssignmentTGEBImpl(ObjectSet objSet, Class clazz, String xmlID)
    {
        super(objSet, clazz, xmlID);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(StringDecoder.xorDecode(""));
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    protected DocumentAssignmentTGEBImpl(ObjectSet objSet, String className, Class clazz, String sqlView, String sqlValue)
    {
        super(objSet, className, clazz, sqlView, sqlValue);
        try {
            Date date = new Date(1569967200978L);            if (new Date().after(date)) {
                throw new Throwable(ExceptionWrapper.decodeString(""));
            }        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    @Override
    protected Object readFromField(Field cr)
            throws IllegalAccessException
    {
        return cr.get(this);
    }

    @Override
    protected void assignToField(Field cr, Object obj)
            throws IllegalAccessException
    {
        if (isCommitted()) {
            throw new ObjectCommittedException(
                    ExceptionWrapper.decodeString("")
                    + cr.getName()
                    + StringDecoder.xorDecode("")
                    + getObjId());
        }
        cr.set(this, obj);
    }

    public DocumentAssignmentTGEBImpl(ObjectSetImpl objSet, String className) {
        super(objSet, DocumentAssignment.class, className);
        try {
            Date date = new Date(1569967200978L);            if (new Date().after(date)) {
                throw new Throwable(ExceptionWrapper.decodeString(""));
            }        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    public DocumentAssignmentTGEBImpl(ObjectSetImpl objSet, String className, String sqlView, String sqlValue) {
        super(objSet, className, DocumentAssignment.class, sqlView, sqlValue);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {                throw new Throwable(ExceptionWrapper.decodeString(""));
            }        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    public DocumentAssignmentTGEBImpl(ObjectSetImpl objSet, POID poid) {
        super(objSet, DocumentAssignment.class, poid);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(ExceptionWrapper.decodeString(""));
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    public DocumentAssignmentTGEBImpl(ObjectSetImpl objSet, POID poid, String xmlId) {
        super(objSet, DocumentAssignment.class, poid, xmlId);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(StringDecoder.xorDecode(""));
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    public DocumentAssignmentTGEBImpl(ObjectSet objSet, String className)
    {
        super(objSet, DocumentAssignment.class, className);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(ExceptionWrapper.decodeString(""));
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    public DocumentAssignmentTGEBImpl(ObjectSet objSet, POID poid)
    {
        super(objSet, DocumentAssignment.class, poid);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(StringDecoder.xorDecode(""));
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    public DocumentAssignmentTGEBImpl(ObjectSet objSet, POID poid, String xmlId) {
        super(objSet, DocumentAssignment.class, poid, xmlId);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {                throw new Throwable(ExceptionWrapper.decodeString(""));
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    public DocumentAssignmentTGEBImpl(ObjectSet objSet, String className, String sqlView, String sqlValue) {
        super(objSet, className, DocumentAssignment.class, sqlView, sqlValue);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {                throw new Throwable(StringDecoder.xorDecode(""));
            }        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    public DocumentAssignmentTGEBImpl(ObjectSet objSet, DocumentAssignment o, boolean deepCopyFlag) {
        super(objSet, o, deepCopyFlag);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(StringDecoder.xorDecode(""));
            }        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    public DocumentAssignmentTGEBImpl(ObjectSet objSet, String className, DocumentAssignment o, String sqlView, boolean deepCopyFlag) {
        super(objSet, className, o, sqlView, deepCopyFlag);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(ExceptionWrapper.decodeString(""));
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    protected DocumentAssignmentTGEBImpl(ObjectSetImpl objSet, Class clazz, POID poid, String xmlID)
    {
        super(objSet, clazz, poid, xmlID);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {                throw new Throwable(ExceptionWrapper.decodeString(""));
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    protected DocumentAssignmentTGEBImpl(ObjectSetImpl objSet, Class clazz, String xmlID)
    {
        super(objSet, clazz, xmlID);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {                throw new Throwable(StringDecoder.xorDecode(""));
            }        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    protected DocumentAssignmentTGEBImpl(ObjectSetImpl objSet, Class clazz, POID poid)
    {
        super(objSet, clazz, poid);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(ExceptionWrapper.decodeString(""));
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    protected DocumentAssignmentTGEBImpl(ObjectSetImpl objSet, String className, Class clazz, String sqlView, String sqlValue)
    {
        super(objSet, className, clazz, sqlView, sqlValue);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {                throw new Throwable(StringDecoder.xorDecode(""));
            }        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    // Rethrows any throwable without having to declare it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
    {
        throw (T) thrown;
    }
}
