/*
 * Binds the Country interface onto X500EntryLinkTGEBImpl and holds two string attributes,
 * description and countryName. Each constructor forwards to the matching base constructor, using
 * Country.class unless a subclass supplies derivedClass. It then throws once a fixed expiry
 * instant has passed. The setters write the field directly on a real object but go through
 * setGenericAttribute when isProxy() is true, while both getters always read through
 * getGenericAttribute. Reflective writes through assignToField are rejected after commit; reads
 * through readFromField are not.
 */
package org.bradetia.binding.erm.tgeb;

import java.lang.reflect.Field;
import java.util.Date;

import org.bradetia.binding.POID;
import org.bradetia.binding.erm.Country;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;
import org.bradetia.util.conv.ByteConverter;
import org.bradetia.util.geom.Contours;

public class CountryTGEBImpl extends X500EntryLinkTGEBImpl implements Country {
    /**
     * Backing field for the description attribute; the accessors pass the string "description",
     * spelled exactly as this field is named.
     */
    protected String description;
    /**
     * Backing field for the country name; setCountryName writes it directly when the object is not
     * a proxy.
     */
    protected String countryName;

    // Every constructor refuses to create an instance once the built-in expiry date has passed.
    public CountryTGEBImpl(ObjectSet os, POID poid)
    {
        // Forwards with Country.class fixed as the type; the expiry test below runs only after
        // this call returns, and failures from the base reach the caller unchanged.
        super(os, Country.class, poid);
        try {
            // Date.after is strict, so a clock reading equal to the stored instant still lets
            // construction succeed.
            Date expiry = new Date(1569967200978L);
            if (new Date().after(expiry)) {
                // This is thrown as a plain Throwable, so it escapes catch blocks written for
                // Exception, and the catch below rethrows it without wrapping.
                throw new Throwable(Contours.decodeString(""));
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Protected forms that take derivedClass let subclasses bind a different interface; ObjectSet
     * and ObjectSetImpl variants pass through to base overloads of the same shape.
     */
    protected CountryTGEBImpl(ObjectSetImpl os, Class derivedClass, POID poid)
    {
        super(os, derivedClass, poid);
        try {
            Date expiry = new Date(1569967200978L);
            if (new Date().after(expiry)) {
                throw new Throwable(ByteConverter.xorString(""));
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public CountryTGEBImpl(ObjectSet os, String key)
    {
        super(os, Country.class, key);
        try {
            Date expiry = new Date(1569967200978L);
            if (new Date().after(expiry)) {
                throw new Throwable(Contours.decodeString(""));
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    protected CountryTGEBImpl(ObjectSet os, Class derivedClass, String key)
    {
        super(os, derivedClass, key);
        try {
            Date expiry = new Date(1569967200978L);
            if (new Date().after(expiry)) {
                throw new Throwable(ByteConverter.xorString(""));
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    protected CountryTGEBImpl(ObjectSet os, Class derivedClass, POID poid)
    {
        super(os, derivedClass, poid);
        try {
            Date expiry = new Date(1569967200978L);
            if (new Date().after(expiry)) {
                throw new Throwable(Contours.decodeString(""));
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public CountryTGEBImpl(ObjectSet os, POID poid, String key)
    {
        super(os, Country.class, poid, key);
        try {
            Date expiry = new Date(1569967200978L);
            if (new Date().after(expiry)) {
                throw new Throwable(ByteConverter.xorString(""));
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    protected CountryTGEBImpl(ObjectSet os, Class derivedClass, POID poid, String key)
    {
        super(os, derivedClass, poid, key);
        try {
            Date expiry = new Date(1569967200978L);
            if (new Date().after(expiry)) {
                throw new Throwable(Contours.decodeString(""));
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Copy constructor: the base class takes state from source and decides how flag is used.
     */
    public CountryTGEBImpl(ObjectSet os, Country source, boolean flag)
    {
        super(os, source, flag);
        try {
            Date expiry = new Date(1569967200978L);
            if (new Date().after(expiry)) {
                throw new Throwable(ByteConverter.xorString(""));
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    protected CountryTGEBImpl(ObjectSetImpl os, String key, Class derivedClass, String name, String value)
    {
        super(os, key, derivedClass, name, value);
        try {
            Date expiry = new Date(1569967200978L);
            if (new Date().after(expiry)) {
                throw new Throwable(Contours.decodeString(""));
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public CountryTGEBImpl(ObjectSetImpl os, POID poid, String key)
    {
        super(os, Country.class, poid, key);
        try {
            Date expiry = new Date(1569967200978L);
            if (new Date().after(expiry)) {
                throw new Throwable(ByteConverter.xorString(""));
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public CountryTGEBImpl(ObjectSetImpl os, String key, String name, String value)
    {
        // Argument order is key, the fixed Country.class, then name and value, the same order the
        // protected five-argument form uses with derivedClass.
        super(os, key, Country.class, name, value);
        try {
            Date expiry = new Date(1569967200978L);
            if (new Date().after(expiry)) {
                throw new Throwable(Contours.decodeString(""));
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public CountryTGEBImpl(ObjectSetImpl os, String key)
    {
        super(os, Country.class, key);
        try {
            Date expiry = new Date(1569967200978L);
            if (new Date().after(expiry)) {
                throw new Throwable(ByteConverter.xorString(""));
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public CountryTGEBImpl(ObjectSet os, String key, Country source, String name, boolean flag)
    {
        super(os, key, source, name, flag);
        try {
            Date expiry = new Date(1569967200978L);
            if (new Date().after(expiry)) {
                throw new Throwable(Contours.decodeString(""));
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    protected CountryTGEBImpl(ObjectSet os, String key, Class derivedClass, String name, String value)
    {
        super(os, key, derivedClass, name, value);
        try {
            Date expiry = new Date(1569967200978L);
            if (new Date().after(expiry)) {
                throw new Throwable(ByteConverter.xorString(""));
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public CountryTGEBImpl(ObjectSetImpl os, POID poid)
    {
        super(os, Country.class, poid);
        try {
            Date expiry = new Date(1569967200978L);
            if (new Date().after(expiry)) {
                throw new Throwable(Contours.decodeString(""));
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public CountryTGEBImpl(ObjectSet os, String key, String name, String value)
    {
        super(os, key, Country.class, name, value);
        try {
            Date expiry = new Date(1569967200978L);
            if (new Date().after(expiry)) {
                throw new Throwable(ByteConverter.xorString(""));
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    protected CountryTGEBImpl(ObjectSetImpl os, Class derivedClass, POID poid, String key)
    {
        super(os, derivedClass, poid, key);
        try {
            Date expiry = new Date(1569967200978L);
            if (new Date().after(expiry)) {
                throw new Throwable(Contours.decodeString(""));
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    protected CountryTGEBImpl(ObjectSetImpl os, Class derivedClass, String key)
    {
        super(os, derivedClass, key);
        try {
            Date expiry = new Date(1569967200978L);
            if (new Date().after(expiry)) {
                throw new Throwable(ByteConverter.xorString(""));
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public void setCountryName(String value) {
        // On a proxy the value is routed through setGenericAttribute under "countryName" and the
        // field is left untouched; the return stops the direct write from also running.
        if (isProxy()) {
            setGenericAttribute(String.class, "countryName", value);
            return;
        }
        // This direct assignment does not go through assignToField, so the committed check there
        // does not apply on this path.
        countryName = value;
    }

    @Override
    public String getCountryName() {
        // Reads always use getGenericAttribute, even on non-proxy objects, so the getter returns
        // whatever that call resolves for "countryName" rather than reading the field itself.
        return getGenericAttribute(String.class, "countryName");
    }

    @Override
    public void setDescription(String value) {
        // Same proxy split as setCountryName, keyed by "description"; a non-proxy write lands in
        // the protected field below.
        if (isProxy()) {
            setGenericAttribute(String.class, "description", value);
            return;
        }
        description = value;
    }

    @Override
    public String getDescription() {
        // Like getCountryName, this reads only through getGenericAttribute and never touches the
        // description field directly.
        return getGenericAttribute(String.class, "description");
    }

    @Override
    protected void assignToField(Field fld, Object value) throws IllegalAccessException {
        // The committed check runs before Field.set, so a committed object rejects the reflective
        // write and the field keeps its old value.
        if (isCommitted()) {
            // The message joins two helper-produced fragments around the field name and ends with
            // the object id, so the rejected field and object can be identified.
            throw new ObjectCommittedException(ByteConverter.xorString("") + fld.getName() + Contours.decodeString("") + getObjId());
        }
        fld.set(this,value);
    }

    @Override
    protected Object readFromField(Field fld) throws IllegalAccessException {
        // Reads are allowed whatever the committed state; IllegalAccessException is passed to the
        // caller.
        return fld.get(this);
    }

    // Throws any throwable without the compiler demanding it be declared.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Because T is inferred as RuntimeException at each call site, the unchecked cast lets the
        // original throwable leave unchanged; callers write throw rethrow(...) so the compiler
        // treats the constructor as ending there.
        throw (T) thrown;
    }

}
