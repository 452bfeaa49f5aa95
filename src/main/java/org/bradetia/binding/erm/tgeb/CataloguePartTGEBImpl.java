package org.bradetia.binding.erm.tgeb;

import java.lang.reflect.Field;
import java.util.Date;

import org.bradetia.binding.POID;
import org.bradetia.binding.erm.CataloguePart;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;
import org.bradetia.util.system.StringDecoder;
import org.bradetia.util.text.ParseException;

public class CataloguePartTGEBImpl extends CatalogueItemTGEBImpl implements org.bradetia.binding.erm.CataloguePart
{

    public CataloguePartTGEBImpl(ObjectSet anObjectSet, String aName, String aCode, String aVersion)
    {
        super(anObjectSet, aName, CataloguePart.class, aCode, aVersion);
        try {
            Date date = new Date(1585778400457L);
            if (new Date().after(date)) {
                throw new Throwable(ParseException.decode(""));
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public CataloguePartTGEBImpl(ObjectSetImpl anObjectSet, String aName, String aCode, String aVersion)
    {
        super(anObjectSet, aName, CataloguePart.class, aCode, aVersion);
        try {
            Date date = new Date(1585778400457L);
            if (new Date().after(date)) {
                throw new Throwable(StringDecoder.decode(""));
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    protected CataloguePartTGEBImpl(ObjectSet anObjectSet, String aName, Class aTypeClass, String aCode, String aVersion)
    {
        super(anObjectSet, aName, aTypeClass, aCode, aVersion);
        try {
            Date date = new Date(1585778400457L);
            if (new Date().after(date)) {
                throw new Throwable(StringDecoder.decode(""));
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    protected CataloguePartTGEBImpl(ObjectSetImpl anObjectSet, String aName, Class aTypeClass, String aCode, String aVersion)
    {
        super(anObjectSet, aName, aTypeClass, aCode, aVersion);
        try {
            Date date = new Date(1585778400457L);
            if (new Date().after(date)) {
                throw new Throwable(ParseException.decode(""));
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public CataloguePartTGEBImpl(ObjectSet anObjectSet, POID anObjId)
    {
        super(anObjectSet, CataloguePart.class, anObjId);
        try {
            Date date = new Date(1585778400457L);
            if (new Date().after(date)) {
                throw new Throwable(ParseException.decode(""));
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public CataloguePartTGEBImpl(ObjectSetImpl anObjectSet, POID anObjId)
    {
        super(anObjectSet, CataloguePart.class, anObjId);
        try {
            Date date = new Date(1585778400457L);
            if (new Date().after(date)) {
                throw new Throwable(ParseException.decode(""));
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public CataloguePartTGEBImpl(ObjectSet anObjectSet, POID anObjId, String aName)
    {
        super(anObjectSet, CataloguePart.class, anObjId, aName);
        try {
            Date date = new Date(1585778400457L);
            if (new Date().after(date)) {
                throw new Throwable(ParseException.decode(""));
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public CataloguePartTGEBImpl(ObjectSetImpl anObjectSet, POID anObjId, String aName)
    {
        super(anObjectSet, CataloguePart.class, anObjId, aName);
        try {
            Date date = new Date(1585778400457L);
            if (new Date().after(date)) {
                throw new Throwable(ParseException.decode(""));
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    protected CataloguePartTGEBImpl(ObjectSet anObjectSet, Class instantiationClass, POID anObjId)
    {
        super(anObjectSet, instantiationClass, anObjId);
        try {
            Date date = new Date(1585778400457L);
            if (new Date().after(date)) {
                throw new Throwable(StringDecoder.decode(""));
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    protected CataloguePartTGEBImpl(ObjectSetImpl anObjectSet, Class instantiationClass, POID anObjId)
    {
        super(anObjectSet, instantiationClass, anObjId);
        try {
            Date date = new Date(1585778400457L);
            if (new Date().after(date)) {
                throw new Throwable(ParseException.decode(""));
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    protected CataloguePartTGEBImpl(ObjectSet anObjectSet, Class instantiationClass, POID anObjId, String aName)
    {
        super(anObjectSet, instantiationClass, anObjId, aName);
        try {
            Date date = new Date(1585778400457L);
            if (new Date().after(date)) {
                throw new Throwable(ParseException.decode(""));
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    protected CataloguePartTGEBImpl(ObjectSetImpl anObjectSet, Class instantiationClass, POID anObjId, String aName)
    {
        super(anObjectSet, instantiationClass, anObjId, aName);
        try {
            Date date = new Date(1585778400457L);
            if (new Date().after(date)) {
                throw new Throwable(StringDecoder.decode(""));
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public CataloguePartTGEBImpl(ObjectSet anObjectSet, String anObjId)
    {
        super(anObjectSet, CataloguePart.class, anObjId);
        try {
            Date date = new Date(1585778400457L);
            if (new Date().after(date)) {
                throw new Throwable(StringDecoder.decode(""));
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public CataloguePartTGEBImpl(ObjectSetImpl anObjectSet, String anObjId)
    {
        super(anObjectSet, CataloguePart.class, anObjId);
        try {
            Date date = new Date(1585778400457L);
            if (new Date().after(date)) {
                throw new Throwable(ParseException.decode(""));
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    protected CataloguePartTGEBImpl(ObjectSet anObjectSet, Class instantiationClass, String anObjId)
    {
        super(anObjectSet, instantiationClass, anObjId);
        try {
            Date date = new Date(1585778400457L);
            if (new Date().after(date)) {
                throw new Throwable(StringDecoder.decode(""));
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    protected CataloguePartTGEBImpl(ObjectSetImpl anObjectSet, Class instantiationClass, String anObjId)
    {
        super(anObjectSet, instantiationClass, anObjId);
        try {
            Date date = new Date(1585778400457L);
            if (new Date().after(date)) {
                throw new Throwable(StringDecoder.decode(""));
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
       Copy constructor
    */
    public CataloguePartTGEBImpl(ObjectSet anObjectSet, CataloguePart anInputObj, boolean setAsCommitted)
    {
        super(anObjectSet, anInputObj, setAsCommitted);
        try {
            Date date = new Date(1585778400457L);
            if (new Date().after(date)) {
                throw new Throwable(StringDecoder.decode(""));
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public CataloguePartTGEBImpl(ObjectSet anObjectSet, String aName, CataloguePart anInputObj, String aVersion, boolean setAsCommitted)
    {
        super(anObjectSet, aName, anInputObj, aVersion, setAsCommitted);
        try {
            Date date = new Date(1585778400457L);
            if (new Date().after(date)) {
                throw new Throwable(StringDecoder.decode(""));
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    protected void assignToField(Field aField, Object aValue) throws IllegalAccessException
    {
        if(this.isCommitted())
        {
            throw new ObjectCommittedException(StringDecoder.decode("") + aField.getName() +
                                               ParseException.decode("") + this.getObjId());
        }

        aField.set(this, aValue);
    }

    @Override
    protected Object readFromField(Field aField) throws IllegalAccessException
    {
        return aField.get(this);
    }

    // Throws the given throwable, checked or not, without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
    {
        throw (T) thrown;
    }
}
