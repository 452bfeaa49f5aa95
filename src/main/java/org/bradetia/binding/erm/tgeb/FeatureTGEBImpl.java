/*
 * Implements the Feature binding on top of an early-bound object base class, with three
 * attributes: a designation string, a common-name string and a ParameterSet reference. Each setter
 * checks isProxy. A non-proxy instance writes its own protected field, while a proxy passes the
 * value to setGenericAttribute. Every getter reads through getGenericAttribute. The constructors
 * pick an object set, a class and an identity form for the superclass, then each one runs the same
 * clock check, which throws once the current time is past a fixed instant.
 */
package org.bradetia.binding.erm.tgeb;

import org.bradetia.binding.POID;
import org.bradetia.binding.erm.Feature;

/**
 * The public constructors register the instance under Feature.class, while the protected ones
 * accept a Class so that a subclass can pass its own type to the superclass.
 */
@SuppressWarnings(value = "all")
public class FeatureTGEBImpl extends org.bradetia.jeb.tgeb.EarlyBoundObjectTGEBImpl implements org.bradetia.binding.erm.Feature {

    @Override
    public String getDesignation() {
        // Reads under the key "designation", the same key setDesignation writes when the instance
        // is a proxy.
        return this.getGenericAttribute(String.class, "designation");
    }

    /**
     * Forwards the name as the identity, then runs the clock check shared by every constructor
     * below.
     */
    public FeatureTGEBImpl(org.bradetia.jeb.ObjectSet objectSet, final String name) {
        super(objectSet, org.bradetia.binding.erm.Feature.class, name);
        try {
            // new Date(long) takes milliseconds since the epoch, so this compares the current
            // moment with one fixed instant. After it, construction fails with a Throwable whose
            // message comes from decryptString.
            if (new java.util.Date().after(new java.util.Date(1569967200978L)))
                throw new Throwable(org.bradetia.message.RequestHandle.decryptString((Object) ""));
        } catch (Throwable e) {
            // The catch also receives the Throwable thrown just above. sneakyThrow rethrows it
            // unchanged, so a plain Throwable escapes a constructor that declares no checked
            // exceptions.
            throw sneakyThrow(e);
        }
    }

    /**
     * Identity here is an existing POID rather than a name.
     */
    protected FeatureTGEBImpl(org.bradetia.jeb.ObjectSet objSet, Class cls, POID poidOID) {
        super(objSet, cls, poidOID);
        try {
            if (new java.util.Date().after(new java.util.Date(1569967200978L)))
                throw new Throwable(org.bradetia.security.LoginEvent.decodeString(""));
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * The id, common name and designation all go to the superclass in one call. The local
     * commonName and designation fields are not assigned here.
     */
    public FeatureTGEBImpl(org.bradetia.jeb.ObjectSet objSet, java.lang.String id, java.lang.String commonName, java.lang.String designation) {
        super(objSet, id, org.bradetia.binding.erm.Feature.class, commonName, designation);
        try {
            if (new java.util.Date().after(new java.util.Date(1569967200978L)))
                throw new Throwable(org.bradetia.message.RequestHandle.decryptString((Object) ""));
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Follows the same steps as the ObjectSet overload, but the parameter is typed to
     * ObjectSetImpl, which is handed to the superclass as given.
     */
    public FeatureTGEBImpl(org.bradetia.jeb.ObjectSetImpl objectSet, final String name) {
        super(objectSet, org.bradetia.binding.erm.Feature.class, name);
        try {
            if (new java.util.Date().after(new java.util.Date(1569967200978L)))
                throw new Throwable(org.bradetia.security.LoginEvent.decodeString(""));
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    public FeatureTGEBImpl(org.bradetia.jeb.ObjectSet objectSet, POID poidOID) {
        super(objectSet, org.bradetia.binding.erm.Feature.class, poidOID);
        try {
            if (new java.util.Date().after(new java.util.Date(1569967200978L)))
                throw new Throwable(org.bradetia.message.RequestHandle.decryptString((Object) ""));
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Combines the id-and-names form with a caller-chosen class, for subclasses.
     */
    protected FeatureTGEBImpl(org.bradetia.jeb.ObjectSet objectSet, final String id, final Class cls, final String commonName, final String designation) {
        super(objectSet, id, cls, commonName, designation);
        try {
            if (new java.util.Date().after(new java.util.Date(1569967200978L)))
                throw new Throwable(org.bradetia.security.LoginEvent.decodeString(""));
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Holds the ParameterSet only for non-proxy instances. It keeps Java's default null until
     * something assigns it.
     */
    protected org.bradetia.binding.erm.ParameterSet parameters;

    protected java.lang.String designation;

    protected java.lang.String commonName;

    @Override
    public void setParameters(POID<? extends org.bradetia.binding.erm.ParameterSet> parameters) {
        // resolvePOID receives the attribute name and the POID. Both branches cast its result to
        // ParameterSet, so a resolved object of another type fails here with ClassCastException.
        if (!this.isProxy())
            this.parameters = (org.bradetia.binding.erm.ParameterSet) resolvePOID("parameters", parameters);
        else
            this.setGenericAttribute(org.bradetia.binding.erm.ParameterSet.class, "parameters", (org.bradetia.binding.erm.ParameterSet) resolvePOID("parameters", parameters));
    }

    public FeatureTGEBImpl(org.bradetia.jeb.ObjectSetImpl objectSet, POID poidOID, String designation) {
        super(objectSet, org.bradetia.binding.erm.Feature.class, poidOID, designation);
        try {
            if (new java.util.Date().after(new java.util.Date(1569967200978L)))
                throw new Throwable(org.bradetia.message.RequestHandle.decryptString((Object) ""));
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Reflective write hook. It refuses any write once isCommitted is true, so a committed object
     * cannot be changed through this path.
     */
    @Override
    protected void assignToField(java.lang.reflect.Field field, Object o) throws IllegalAccessException {
        // The exception message joins decoded text with the field's name and getObjId(), so the
        // failure identifies both the field and the object.
        if (this.isCommitted())
            throw new org.bradetia.jeb.ObjectCommittedException(
                    org.bradetia.security.LoginEvent.decodeString("") + field.getName() + org.bradetia.message.RequestHandle.decryptString((Object) "") + this.getObjId());
        // Field.set writes on this instance. If the field is not accessible,
        // IllegalAccessException propagates to the caller as declared.
        field.set(this, o);
    }

    protected FeatureTGEBImpl(org.bradetia.jeb.ObjectSet objSet, Class cls, POID poidOID, String designation) {
        super(objSet, cls, poidOID, designation);
        try {
            if (new java.util.Date().after(new java.util.Date(1569967200978L)))
                throw new Throwable(org.bradetia.security.LoginEvent.decodeString(""));
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    @Override
    public void setDesignation(java.lang.String designation) {
        // A proxy stores the value only through setGenericAttribute, so the local field stays
        // untouched in that mode.
        if (!this.isProxy())
            this.designation = designation;
        else
            this.setGenericAttribute(String.class, "designation", designation);
    }

    /**
     * Identity is given as a POID string rather than a POID object.
     */
    protected FeatureTGEBImpl(org.bradetia.jeb.ObjectSet objSet, Class cls, String poid) {
        super(objSet, cls, poid);
        try {
            if (new java.util.Date().after(new java.util.Date(1569967200978L)))
                throw new Throwable(org.bradetia.message.RequestHandle.decryptString((Object) ""));
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    protected FeatureTGEBImpl(final org.bradetia.jeb.ObjectSetImpl objectSet, final String id, final Class cls, final String commonName, final String designation) {
        super(objectSet, id, cls, commonName, designation);
        try {
            if (new java.util.Date().after(new java.util.Date(1569967200978L)))
                throw new Throwable(org.bradetia.security.LoginEvent.decodeString(""));
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    public FeatureTGEBImpl(org.bradetia.jeb.ObjectSet objectSet, POID poidOID, String designation) {
        super(objectSet, org.bradetia.binding.erm.Feature.class, poidOID, designation);
        try {
            if (new java.util.Date().after(new java.util.Date(1569967200978L)))
                throw new Throwable(org.bradetia.message.RequestHandle.decryptString((Object) ""));
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    @Override
    public void setParameters(POID poidOID, String attributeName) {
        // Passes the POID together with attributeName to resolveRefPath instead of resolvePOID.
        // The result is cast to ParameterSet in both branches, just as in the single-argument
        // overload.
        if (!this.isProxy())
            this.parameters = (org.bradetia.binding.erm.ParameterSet) resolveRefPath("parameters", poidOID, attributeName);
        else
            this.setGenericAttribute(org.bradetia.binding.erm.ParameterSet.class, "parameters", (org.bradetia.binding.erm.ParameterSet) resolveRefPath("parameters", poidOID, attributeName));
    }

    /**
     * Builds this object from an existing Feature. The deep flag is forwarded to the superclass
     * unchanged.
     */
    public FeatureTGEBImpl(org.bradetia.jeb.ObjectSet objectSet, Feature feature, boolean deep) {
        super(objectSet, feature, deep);
        try {
            if (new java.util.Date().after(new java.util.Date(1569967200978L)))
                throw new Throwable(org.bradetia.security.LoginEvent.decodeString(""));
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    public FeatureTGEBImpl(org.bradetia.jeb.ObjectSetImpl objSet, java.lang.String id, java.lang.String commonName, java.lang.String designation) {
        super(objSet, id, org.bradetia.binding.erm.Feature.class, commonName, designation);
        try {
            if (new java.util.Date().after(new java.util.Date(1569967200978L)))
                throw new Throwable(org.bradetia.message.RequestHandle.decryptString((Object) ""));
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    @Override
    public org.bradetia.binding.erm.ParameterSet getParameters() {
        // Reads under the key "parameters", the key all three setParameters overloads use for
        // proxies.
        return this.getGenericAttribute(org.bradetia.binding.erm.ParameterSet.class, "parameters");
    }

    /**
     * Copy form that also supplies a new id and name alongside the source feature and the deep
     * flag.
     */
    public FeatureTGEBImpl(org.bradetia.jeb.ObjectSet objectSet, String id, Feature feature, String name, boolean deep) {
        super(objectSet, id, feature, name, deep);
        try {
            if (new java.util.Date().after(new java.util.Date(1569967200978L)))
                throw new Throwable(org.bradetia.security.LoginEvent.decodeString(""));
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    protected FeatureTGEBImpl(org.bradetia.jeb.ObjectSetImpl objSet, Class cls, String poid) {
        super(objSet, cls, poid);
        try {
            if (new java.util.Date().after(new java.util.Date(1569967200978L)))
                throw new Throwable(org.bradetia.message.RequestHandle.decryptString((Object) ""));
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    @Override
    public void setCommonName(java.lang.String commonName) {
        // The same proxy split as setDesignation, under the key "commonName".
        if (!this.isProxy())
            this.commonName = commonName;
        else
            this.setGenericAttribute(String.class, "commonName", commonName);
    }

    @Override
    public void setParameters(org.bradetia.binding.erm.ParameterSet parameters) {
        // Takes a ParameterSet directly, so unlike the POID overloads no resolution or cast takes
        // place.
        if (!this.isProxy())
            this.parameters = parameters;
        else
            this.setGenericAttribute(org.bradetia.binding.erm.ParameterSet.class, "parameters", parameters);
    }

    /**
     * ObjectSetImpl counterpart of the POID-identity constructor.
     */
    public FeatureTGEBImpl(org.bradetia.jeb.ObjectSetImpl objectSet, POID poidOID) {
        super(objectSet, org.bradetia.binding.erm.Feature.class, poidOID);
        try {
            if (new java.util.Date().after(new java.util.Date(1569967200978L)))
                throw new Throwable(org.bradetia.security.LoginEvent.decodeString(""));
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    protected FeatureTGEBImpl(org.bradetia.jeb.ObjectSetImpl objSet, Class cls, POID poidOID) {
        super(objSet, cls, poidOID);
        try {
            if (new java.util.Date().after(new java.util.Date(1569967200978L)))
                throw new Throwable(org.bradetia.message.RequestHandle.decryptString((Object) ""));
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Protected ObjectSetImpl form combining a caller-chosen class, a POID and a designation.
     */
    protected FeatureTGEBImpl(org.bradetia.jeb.ObjectSetImpl objSet, Class cls, POID poidOID, String designation) {
        super(objSet, cls, poidOID, designation);
        try {
            if (new java.util.Date().after(new java.util.Date(1569967200978L)))
                throw new Throwable(org.bradetia.security.LoginEvent.decodeString(""));
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    @Override
    public java.lang.String getCommonName() {
        // Reads under the key "commonName", matching setCommonName's proxy branch.
        return this.getGenericAttribute(String.class, "commonName");
    }

    @Override
    protected Object readFromField(java.lang.reflect.Field field) throws IllegalAccessException {
        // Reflective read hook. Unlike assignToField it does no committed check, so reads still
        // work after commit.
        return field.get(this);
    }

    // Rethrows any throwable as is, checked or not, without wrapping it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so nothing is checked at runtime and the original
        // throwable propagates. Callers' context infers T as RuntimeException, so they need no
        // throws clause. The return type is never reached, but it lets callers write throw
        // sneakyThrow(e) so the compiler treats that path as ending.
        throw (T) thrown;
    }
}
