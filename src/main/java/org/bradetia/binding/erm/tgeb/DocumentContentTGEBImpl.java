/*
 * Implements document content on top of the blob behaviour inherited from BlobTGEBImpl and adds
 * one value, a local file name. Each constructor passes its arguments to the matching superclass
 * constructor. It then compares the current time with a fixed instant and throws once the clock is
 * past it. The local file name is kept in a generic attribute when the object is a proxy and in
 * the localFileName field otherwise. assignToField and readFromField are the reflective hooks
 * through which the superclass reaches that field, and writes through them are refused once the
 * object is committed.
 */
package org.bradetia.binding.erm.tgeb;

import java.lang.reflect.Field;
import java.util.Date;

import org.bradetia.binding.POID;
import org.bradetia.binding.erm.DocumentContent;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;
import org.bradetia.lang.ParameterNullException;
import org.bradetia.util.json.Property;

public class DocumentContentTGEBImpl extends BlobTGEBImpl implements DocumentContent {

    /**
     * Holds the file name only for non-proxy objects, where setLocalFileName assigns it directly;
     * getLocalFileName never reads this field itself and always goes through getGenericAttribute.
     */
    protected String localFileName;


    /**
     * Builds the object for an existing POID inside an ObjectSetImpl, with the interface fixed to
     * DocumentContent.class.
     */
    public DocumentContentTGEBImpl(ObjectSetImpl os, POID objId) {
        super(os, DocumentContent.class, objId);
        // every constructor refuses to run after a fixed expiry date
        try {
            // The check can only run after super(...) has finished, so by the time it throws, the
            // superclass part of the object has already been initialised.
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                // The Throwable is caught at once by the surrounding catch and handed to
                // rethrowUnchecked, which throws it. The outer throw keyword only satisfies the
                // compiler, because rethrowUnchecked never returns.
                throw new Throwable(Property.B(""));
            }
        } catch (Throwable undeclared) {
            throw rethrowUnchecked(undeclared);
        }
    }

    /**
     * Same as the POID constructor above, but also forwards a version string to the superclass.
     */
    public DocumentContentTGEBImpl(ObjectSetImpl os, POID objId, String version) {
        super(os, DocumentContent.class, objId, version);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(ParameterNullException.decode(""));
            }
        } catch (Throwable undeclared) {
            throw rethrowUnchecked(undeclared);
        }
    }

    /**
     * The protected overloads that take a Class let a subclass pass its own interface type in
     * place of DocumentContent.class.
     */
    protected DocumentContentTGEBImpl(ObjectSetImpl os, Class type, POID objId, String version) {
        super(os, type, objId, version);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(ParameterNullException.decode(""));
            }
        } catch (Throwable undeclared) {
            throw rethrowUnchecked(undeclared);
        }
    }

    /**
     * Builds the object from a custom identifier string rather than a POID.
     */
    public DocumentContentTGEBImpl(ObjectSetImpl os, String custId) {
        super(os, DocumentContent.class, custId);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(Property.B(""));
            }
        } catch (Throwable undeclared) {
            throw rethrowUnchecked(undeclared);
        }
    }

    /**
     * Adds a context string and a version to the custom-identifier form.
     */
    public DocumentContentTGEBImpl(ObjectSetImpl os, String context, String custId, String version) {
        super(os, context, DocumentContent.class, custId, version);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(Property.B(""));
            }
        } catch (Throwable undeclared) {
            throw rethrowUnchecked(undeclared);
        }
    }

    protected DocumentContentTGEBImpl(ObjectSetImpl os, Class type, String custId) {
        super(os, type, custId);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(ParameterNullException.decode(""));
            }
        } catch (Throwable undeclared) {
            throw rethrowUnchecked(undeclared);
        }
    }

    protected DocumentContentTGEBImpl(ObjectSetImpl os, String context, Class type, String custId, String version) {
        super(os, context, type, custId, version);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(Property.B(""));
            }
        } catch (Throwable undeclared) {
            throw rethrowUnchecked(undeclared);
        }
    }

    protected DocumentContentTGEBImpl(ObjectSetImpl os, Class type, POID objId) {
        super(os, type, objId);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(Property.B(""));
            }
        } catch (Throwable undeclared) {
            throw rethrowUnchecked(undeclared);
        }
    }

    /**
     * This group mirrors the ObjectSetImpl overloads above but accepts the ObjectSet interface, so
     * callers holding only the interface can construct the object.
     */
    public DocumentContentTGEBImpl(ObjectSet os, POID objId) {
        super(os, DocumentContent.class, objId);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(ParameterNullException.decode(""));
            }
        } catch (Throwable undeclared) {
            throw rethrowUnchecked(undeclared);
        }
    }

    public DocumentContentTGEBImpl(ObjectSet os, POID objId, String version) {
        super(os, DocumentContent.class, objId, version);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(ParameterNullException.decode(""));
            }
        } catch (Throwable undeclared) {
            throw rethrowUnchecked(undeclared);
        }
    }

    protected DocumentContentTGEBImpl(ObjectSet os, Class type, POID objId, String version) {
        super(os, type, objId, version);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(Property.B(""));
            }
        } catch (Throwable undeclared) {
            throw rethrowUnchecked(undeclared);
        }
    }

    public DocumentContentTGEBImpl(ObjectSet os, String custId) {
        super(os, DocumentContent.class, custId);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(ParameterNullException.decode(""));
            }
        } catch (Throwable undeclared) {
            throw rethrowUnchecked(undeclared);
        }
    }

    public DocumentContentTGEBImpl(ObjectSet os, String context, String custId, String version) {
        super(os, context, DocumentContent.class, custId, version);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(ParameterNullException.decode(""));
            }
        } catch (Throwable undeclared) {
            throw rethrowUnchecked(undeclared);
        }
    }

    protected DocumentContentTGEBImpl(ObjectSet os, Class type, String custId) {
        super(os, type, custId);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(Property.B(""));
            }
        } catch (Throwable undeclared) {
            throw rethrowUnchecked(undeclared);
        }
    }

    protected DocumentContentTGEBImpl(ObjectSet os, String context, Class type, String custId, String version) {
        super(os, context, type, custId, version);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(Property.B(""));
            }
        } catch (Throwable undeclared) {
            throw rethrowUnchecked(undeclared);
        }
    }

    protected DocumentContentTGEBImpl(ObjectSet os, Class type, POID objId) {
        super(os, type, objId);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(ParameterNullException.decode(""));
            }
        } catch (Throwable undeclared) {
            throw rethrowUnchecked(undeclared);
        }
    }

    /**
     * Builds the object from a prototype, passing the custom id, version and copy flag to the
     * superclass, which decides how much of the prototype is taken over.
     */
    public DocumentContentTGEBImpl(ObjectSet os, String custId, DocumentContent prototype, String version, boolean copy) {
        super(os, custId, prototype, version, copy);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(ParameterNullException.decode(""));
            }
        } catch (Throwable undeclared) {
            throw rethrowUnchecked(undeclared);
        }
    }

    /**
     * Prototype form without a custom id or version; only the copy flag is forwarded.
     */
    public DocumentContentTGEBImpl(ObjectSet os, DocumentContent prototype, boolean copy) {
        super(os, prototype, copy);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(Property.B(""));
            }
        } catch (Throwable undeclared) {
            throw rethrowUnchecked(undeclared);
        }
    }

    /**
     * @{@inheritDoc}
     */
    @Override
    public String getLocalFileName() {
        // Looks up the value under the key "localFileName", the same key setLocalFileName writes
        // in its proxy branch.
        return getGenericAttribute(String.class, "localFileName");
    }

    /**
     * @{@inheritDoc}
     */
    @Override
    public void setLocalFileName(String fileName) {
        // A proxy keeps the value as a generic attribute instead of in the local field, then
        // returns so that the field stays untouched.
        if (isProxy()){
            setGenericAttribute(String.class, "localFileName", fileName);
            return;
        }
        // Plain assignment, which does not pass through assignToField and so performs no committed
        // check.
        localFileName = fileName ;
    }

    /**
     * Reflective write hook. Once isCommitted() is true it throws ObjectCommittedException, whose
     * message joins two text fragments with the field name and the object id.
     */
    @Override
    protected void assignToField(Field field, Object value) throws IllegalAccessException {
        if (isCommitted())
            throw new ObjectCommittedException(Property.B("") + field.getName() +
                            ParameterNullException.decode("") + getObjId());

        // Field.set needs a field declared on this class or a superclass that is accessible;
        // otherwise the call fails with IllegalAccessException or IllegalArgumentException.
        field.set(this, value);
    }

    @Override
    protected Object readFromField(Field field) throws IllegalAccessException {
        // Reads are not gated on the committed state, so a committed object can still be read
        // reflectively.
        return field.get(this);
    }

    // throws the given throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // Because T is inferred as RuntimeException at each call site, callers need no throws
        // clause. The cast is unchecked under erasure, so any Throwable, checked or not, leaves
        // unchanged. The RuntimeException return type exists only so callers can write throw
        // rethrowUnchecked(...).
        throw (T) thrown;
    }

}
