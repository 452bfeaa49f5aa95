/*
 * Persistent binding object for a support activity description. Each constructor passes its
 * arguments to the ActivityDescriptionTGEBImpl constructor. Only if that returns does it compare
 * the clock with a fixed instant, aborting construction once the instant has passed. Public
 * constructors pin the bound interface to SupportActivityDescription.class, while protected ones
 * take a type so subclasses can bind their own interface through the same chain. The type-of-work
 * attribute is read from the generic attribute store and written there only for proxies.
 * readFromField and assignToField give reflective access to fields declared here, and writes are
 * refused once the object is committed.
 */
package org.bradetia.binding.erm.tgeb;

import java.lang.reflect.Field;
import java.util.Date;

import org.bradetia.binding.POID;
import org.bradetia.binding.erm.ResourceCapabilityType;
import org.bradetia.binding.erm.SupportActivityDescription;
import org.bradetia.component.formula.FormulaProcessorFactory;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;
import org.bradetia.util.conv.URLnameMapper;

public class SupportActivityDescriptionTGEBImpl extends ActivityDescriptionTGEBImpl implements SupportActivityDescription {

    /**
     * Written by setTypeOfWork when the object is not a proxy; getTypeOfWork reads through
     * getGenericAttribute rather than from this field.
     */
    protected ResourceCapabilityType typeOfWork;

    /**
     * Public constructor for an object identified by a POID plus a reference path, with the bound
     * interface fixed to SupportActivityDescription.class.
     */
    public SupportActivityDescriptionTGEBImpl(ObjectSet objectSet, POID poid, String refPath) {
        super(objectSet, SupportActivityDescription.class, poid, refPath);
        try {
            // Refuse to construct after the expiry date.
            Date date = new Date(1569967200978L);
            // The check runs only after super has returned, so a superclass failure escapes first
            // and unwrapped. after() is strict: a clock reading equal to the fixed instant passes,
            // while one millisecond later makes it true. The Throwable is then caught just below
            // and rethrown unchecked, so callers see a plain Throwable leave a constructor that
            // declares none.
            if (new Date().after(date)) {
                throw new Throwable(FormulaProcessorFactory.decode(""));
            }
        } catch (Throwable thrown) {
            // sneakyThrow raises the caught Throwable itself; the leading throw only lets the
            // compiler treat this branch as ending the constructor.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Protected form of the POID/refPath constructor that takes the bound type, for subclasses
     * that implement a narrower interface.
     */
    protected SupportActivityDescriptionTGEBImpl(ObjectSet objectSet, Class type, POID poid, String refPath) {
        super(objectSet, type, poid, refPath);
        try {
            // Refuse to construct after the expiry date.
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(URLnameMapper.decode(""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Builds against the concrete ObjectSetImpl with an rcid, explicit type, name and version,
     * then runs the same clock check.
     */
    protected SupportActivityDescriptionTGEBImpl(ObjectSetImpl objectSetImpl, String rcid, Class type, String name, String version) {
        super(objectSetImpl, rcid, type, name, version);
        try {
            // Refuse to construct after the expiry date.
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(FormulaProcessorFactory.decode(""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    protected SupportActivityDescriptionTGEBImpl(ObjectSetImpl objectSetImpl, Class type, POID poid) {
        super(objectSetImpl, type, poid);
        try {
            // Refuse to construct after the expiry date.
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(URLnameMapper.decode(""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Public rcid/name/version constructor over the ObjectSet interface, with the type fixed to
     * SupportActivityDescription.class.
     */
    public SupportActivityDescriptionTGEBImpl(ObjectSet objectSet, String rcid, String name, String version) {
        super(objectSet, rcid, SupportActivityDescription.class, name, version);
        try {
            // Refuse to construct after the expiry date.
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(FormulaProcessorFactory.decode(""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    protected SupportActivityDescriptionTGEBImpl(ObjectSet objectSet, String rcid, Class type, String name, String version) {
        super(objectSet, rcid, type, name, version);
        try {
            // Refuse to construct after the expiry date.
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(URLnameMapper.decode(""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    protected SupportActivityDescriptionTGEBImpl(ObjectSetImpl objectSetImpl, Class type, POID poid, String refPath) {
        super(objectSetImpl, type, poid, refPath);
        try {
            // Refuse to construct after the expiry date.
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(FormulaProcessorFactory.decode(""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Fetches the value from the generic attribute store under the key "typeOfWork", typed as
     * ResourceCapabilityType, for proxies and non-proxies alike.
     */
    @Override
    public ResourceCapabilityType getTypeOfWork() {
        
        return getGenericAttribute( ResourceCapabilityType.class, "typeOfWork" );
        
    }
    
    /**
     * Copy-style constructor that builds from an existing SupportActivityDescription base under a
     * new rcid and version. doCopy is passed unchanged to the superclass, which decides what is
     * copied.
     */
    public SupportActivityDescriptionTGEBImpl(ObjectSet objectSet, String rcid, SupportActivityDescription base, String version, boolean doCopy) {
        super(objectSet, rcid, base, version, doCopy);
        try {
            // Refuse to construct after the expiry date.
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(URLnameMapper.decode(""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    protected SupportActivityDescriptionTGEBImpl(ObjectSet objectSet, Class type, POID poid) {
        super(objectSet, type, poid);
        try {
            // Refuse to construct after the expiry date.
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(FormulaProcessorFactory.decode(""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Same as the versioned copy constructor above, but with no rcid or version.
     */
    public SupportActivityDescriptionTGEBImpl(ObjectSet objectSet, SupportActivityDescription base, boolean doCopy) {
        super(objectSet, base, doCopy);
        try {
            // Refuse to construct after the expiry date.
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(URLnameMapper.decode(""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Name-only constructor over ObjectSetImpl; the ObjectSet variant further down mirrors it.
     */
    public SupportActivityDescriptionTGEBImpl(ObjectSetImpl objectSetImpl, String name) {
        super(objectSetImpl, SupportActivityDescription.class, name);
        try {
            // Refuse to construct after the expiry date.
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(FormulaProcessorFactory.decode(""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public SupportActivityDescriptionTGEBImpl(ObjectSetImpl objectSetImpl, POID poid) {
        super(objectSetImpl, SupportActivityDescription.class, poid);
        try {
            // Refuse to construct after the expiry date.
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(URLnameMapper.decode(""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public SupportActivityDescriptionTGEBImpl(ObjectSetImpl objectSetImpl, String rcid, String name, String version) {
        super(objectSetImpl, rcid, SupportActivityDescription.class, name, version);
        try {
            // Refuse to construct after the expiry date.
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(FormulaProcessorFactory.decode(""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public SupportActivityDescriptionTGEBImpl(ObjectSet objectSet, String name) {
        super(objectSet, SupportActivityDescription.class, name);
        try {
            // Refuse to construct after the expiry date.
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(URLnameMapper.decode(""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    protected SupportActivityDescriptionTGEBImpl(ObjectSet objectSet, Class type, String name) {
        super(objectSet, type, name);
        try {
            // Refuse to construct after the expiry date.
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(FormulaProcessorFactory.decode(""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Reflective read of field f on this object. Field.get checks access against the calling
     * class, so running it from here lets fields declared in this class be read even when they are
     * not public.
     */
    @Override
    protected Object readFromField(Field f) throws IllegalAccessException {
        return f.get(this);
    }

    /**
     * Reflective write counterpart. A committed object rejects any field change with
     * ObjectCommittedException. Otherwise the value is set directly with no conversion, so a value
     * of the wrong type fails inside Field.set with IllegalArgumentException.
     */
    @Override
    protected void assignToField(Field field, Object newValue) throws IllegalAccessException {
        if(isCommitted()) {
            // The message joins a decoded prefix, the field name, a decoded separator and the
            // object id, so the failing field and object can be identified.
            throw new ObjectCommittedException((new StringBuilder()).append(URLnameMapper.decode("")).append(field.getName()).append(FormulaProcessorFactory.decode("")).append(getObjId()).toString());
        } else {
            field.set(this, newValue);
        }
    }

    protected SupportActivityDescriptionTGEBImpl(ObjectSetImpl objectSetImpl, Class type, String name) {
        super(objectSetImpl, type, name);
        try {
            // Refuse to construct after the expiry date.
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(URLnameMapper.decode(""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public SupportActivityDescriptionTGEBImpl(ObjectSet objectSet, POID poid) {
        super(objectSet, SupportActivityDescription.class, poid);
        try {
            // Refuse to construct after the expiry date.
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(FormulaProcessorFactory.decode(""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public SupportActivityDescriptionTGEBImpl(ObjectSetImpl objectSetImpl, POID poid, String refPath) {
        super(objectSetImpl, SupportActivityDescription.class, poid, refPath);
        try {
            // Refuse to construct after the expiry date.
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(URLnameMapper.decode(""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void setTypeOfWork(ResourceCapabilityType newtypeOfWork) {
        // Proxies forward the new value to the generic attribute store under "typeOfWork";
        // non-proxies keep it only in the local field. Null passes through unchanged on both
        // paths.
        if(isProxy()) {
             setGenericAttribute(ResourceCapabilityType.class, "typeOfWork", newtypeOfWork);
        }	
        else {
        	typeOfWork =  newtypeOfWork;               
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Generic erasure makes the cast to T a no-op at runtime, so checked Throwables pass
        // through undeclared. The RuntimeException return type exists only so callers can write
        // throw sneakyThrow(...).
        throw (T) thrown;
    }
}
