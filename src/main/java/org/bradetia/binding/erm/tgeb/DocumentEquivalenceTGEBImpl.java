/*
 * Implements a document equivalence, an ERM object that holds one reference to an equivalent
 * document, on top of ErmObjectTGEBImpl. Each constructor forwards its arguments to the matching
 * superclass constructor and then throws once the current time passes a fixed instant. The throw
 * goes through rethrowUnchecked so that the checked Throwable needs no declaration. The reference
 * can be set from a direct DocumentReference, from a POID resolved by resolvePOID, or from a POID
 * plus version resolved by resolveRefPath. Each setter stores the result either as a generic
 * attribute for proxies or in the equivalentDocument field otherwise. assignToField and
 * readFromField give the superclass reflective access to that field and block writes after commit.
 */
package org.bradetia.binding.erm.tgeb;

import java.lang.reflect.Field;
import java.util.Date;

import org.bradetia.binding.POID;
import org.bradetia.binding.erm.DocumentEquivalence;
import org.bradetia.binding.erm.DocumentReference;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;
import org.bradetia.util.io.IndentingPrintWriter;
import org.bradetia.util.json.CDL;

public class DocumentEquivalenceTGEBImpl extends ErmObjectTGEBImpl implements DocumentEquivalence {

    /**
     * Backing field for non-proxy objects. The getter never reads it directly; it always asks
     * getGenericAttribute for "equivalentDocument".
     */
    protected DocumentReference equivalentDocument;

    /**
     * Builds the object for an existing POID inside an ObjectSetImpl, with the interface fixed to
     * DocumentEquivalence.class.
     */
    public DocumentEquivalenceTGEBImpl(ObjectSetImpl os, POID objId) {
        super(os, DocumentEquivalence.class, objId);
        // every constructor refuses to run after a fixed expiry date
        try {
            // The expiry check runs after the superclass constructor, so the throw happens on an
            // object whose base state is already set up.
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                // The thrown Throwable is caught by the catch below and passed to
                // rethrowUnchecked, which throws it on without wrapping.
                throw new Throwable(IndentingPrintWriter.decode(""));
            }
        } catch (Throwable undeclared) {
            throw rethrowUnchecked(undeclared);
        }
    }

    /**
     * Version-aware variant of the POID constructor.
     */
    public DocumentEquivalenceTGEBImpl(ObjectSetImpl os, POID objId, String version) {
        super(os, DocumentEquivalence.class, objId, version);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(IndentingPrintWriter.decode(""));
            }
        } catch (Throwable undeclared) {
            throw rethrowUnchecked(undeclared);
        }
    }

    /**
     * Protected overloads taking a Class let a subclass substitute its own interface type for
     * DocumentEquivalence.class.
     */
    protected DocumentEquivalenceTGEBImpl(ObjectSetImpl os, Class type, POID objId, String version) {
        super(os, type, objId, version);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(CDL.B(""));
            }
        } catch (Throwable undeclared) {
            throw rethrowUnchecked(undeclared);
        }
    }

    /**
     * Builds the object from a custom identifier string instead of a POID.
     */
    public DocumentEquivalenceTGEBImpl(ObjectSetImpl os, String custId) {
        super(os, DocumentEquivalence.class, custId);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(CDL.B(""));
            }
        } catch (Throwable undeclared) {
            throw rethrowUnchecked(undeclared);
        }
    }

    /**
     * Adds a context and a version to the custom-identifier form.
     */
    public DocumentEquivalenceTGEBImpl(ObjectSetImpl os, String context, String custId, String version) {
        super(os, context, DocumentEquivalence.class, custId, version);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(IndentingPrintWriter.decode(""));
            }
        } catch (Throwable undeclared) {
            throw rethrowUnchecked(undeclared);
        }
    }

    protected DocumentEquivalenceTGEBImpl(ObjectSetImpl os, Class type, String custId) {
        super(os, type, custId);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(CDL.B(""));
            }
        } catch (Throwable undeclared) {
            throw rethrowUnchecked(undeclared);
        }
    }

    protected DocumentEquivalenceTGEBImpl(ObjectSetImpl os, String context, Class type, String custId, String version) {
        super(os, context, type, custId, version);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(IndentingPrintWriter.decode(""));
            }
        } catch (Throwable undeclared) {
            throw rethrowUnchecked(undeclared);
        }
    }

    protected DocumentEquivalenceTGEBImpl(ObjectSetImpl os, Class type, POID objId) {
        super(os, type, objId);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(IndentingPrintWriter.decode(""));
            }
        } catch (Throwable undeclared) {
            throw rethrowUnchecked(undeclared);
        }
    }

    /**
     * These overloads repeat the ObjectSetImpl group for callers that hold only the ObjectSet
     * interface.
     */
    public DocumentEquivalenceTGEBImpl(ObjectSet os, POID objId) {
        super(os, DocumentEquivalence.class, objId);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(IndentingPrintWriter.decode(""));
            }
        } catch (Throwable undeclared) {
            throw rethrowUnchecked(undeclared);
        }
    }

    public DocumentEquivalenceTGEBImpl(ObjectSet os, POID objId, String version) {
        super(os, DocumentEquivalence.class, objId, version);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(IndentingPrintWriter.decode(""));
            }
        } catch (Throwable undeclared) {
            throw rethrowUnchecked(undeclared);
        }
    }

    protected DocumentEquivalenceTGEBImpl(ObjectSet os, Class type, POID objId, String version) {
        super(os, type, objId, version);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(IndentingPrintWriter.decode(""));
            }
        } catch (Throwable undeclared) {
            throw rethrowUnchecked(undeclared);
        }
    }

    public DocumentEquivalenceTGEBImpl(ObjectSet os, String custId) {
        super(os, DocumentEquivalence.class, custId);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(CDL.B(""));
            }
        } catch (Throwable undeclared) {
            throw rethrowUnchecked(undeclared);
        }
    }

    public DocumentEquivalenceTGEBImpl(ObjectSet os, String context, String custId, String version) {
        super(os, context, DocumentEquivalence.class, custId, version);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(CDL.B(""));
            }
        } catch (Throwable undeclared) {
            throw rethrowUnchecked(undeclared);
        }
    }

    protected DocumentEquivalenceTGEBImpl(ObjectSet os, Class type, String custId) {
        super(os, type, custId);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(IndentingPrintWriter.decode(""));
            }
        } catch (Throwable undeclared) {
            throw rethrowUnchecked(undeclared);
        }
    }

    protected DocumentEquivalenceTGEBImpl(ObjectSet os, String context, Class type, String custId, String version) {
        super(os, context, type, custId, version);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(CDL.B(""));
            }
        } catch (Throwable undeclared) {
            throw rethrowUnchecked(undeclared);
        }
    }

    protected DocumentEquivalenceTGEBImpl(ObjectSet os, Class type, POID objId) {
        super(os, type, objId);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(CDL.B(""));
            }
        } catch (Throwable undeclared) {
            throw rethrowUnchecked(undeclared);
        }
    }

    /**
     * Prototype constructor: the custom id, the version and the copy flag go to the superclass,
     * which decides what is taken from the prototype.
     */
    public DocumentEquivalenceTGEBImpl(ObjectSet os, String custId, DocumentEquivalence prototype, String version, boolean copy) {
        super(os, custId, prototype, version, copy);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(CDL.B(""));
            }
        } catch (Throwable undeclared) {
            throw rethrowUnchecked(undeclared);
        }
    }

    /**
     * Prototype form without a custom id or version.
     */
    public DocumentEquivalenceTGEBImpl(ObjectSet os, DocumentEquivalence prototype, boolean copy) {
        super(os, prototype, copy);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(CDL.B(""));
            }
        } catch (Throwable undeclared) {
            throw rethrowUnchecked(undeclared);
        }
    }

    /**
     * @{@inheritDoc}
     */
    @Override
    public DocumentReference getEquivalentDocument() {
        // Reads the attribute under the key "equivalentDocument", the key that all three setters
        // use in their proxy branch.
        return getGenericAttribute(DocumentReference.class, "equivalentDocument");
    }

    /**
     * @{@inheritDoc}
     */
    @Override
    public void setEquivalentDocument(POID<? extends DocumentReference> equivalentDocument) {
        // resolvePOID receives the attribute name along with the POID, and its result is cast to
        // DocumentReference; a result of any other type fails here with ClassCastException.
        if (isProxy()){
            setGenericAttribute(DocumentReference.class, "equivalentDocument", (DocumentReference) resolvePOID("equivalentDocument", equivalentDocument));
            return;
        }
        // The non-proxy branch resolves the POID the same way but stores the result straight into
        // the field.
        this.equivalentDocument = (DocumentReference) resolvePOID("equivalentDocument", equivalentDocument);
    }

    /**
     * @{@inheritDoc}
     */
    @Override
    public void setEquivalentDocument(DocumentReference equivalentDocument_) {
        // Variant for a reference the caller already holds; no resolution step runs, and the value
        // is stored as given.
        if (isProxy()){
            setGenericAttribute(DocumentReference.class, "equivalentDocument", equivalentDocument_);
            return;
        }
        // Direct field assignment, which does not pass through assignToField and its committed
        // check.
        this.equivalentDocument = equivalentDocument_ ;
    }

    /**
     * @{@inheritDoc}
     */
    @Override
    public void setEquivalentDocument(POID equivalentDocument, String version) {
        // Variant that resolves a POID at a given version through resolveRefPath, so the stored
        // reference depends on both arguments.
        if (isProxy()){
            setGenericAttribute(DocumentReference.class, "equivalentDocument", (DocumentReference) resolveRefPath("equivalentDocument", equivalentDocument, version));
            return;
        }
        this.equivalentDocument = (DocumentReference) resolveRefPath("equivalentDocument", equivalentDocument, version);
    }

    /**
     * Write hook used for reflective field updates. When isCommitted() is true it throws
     * ObjectCommittedException, naming the field and the object id, before any value is assigned.
     */
    @Override
    protected void assignToField(Field field, Object value) throws IllegalAccessException {
        if (isCommitted())
            throw new ObjectCommittedException(CDL.B("") + field.getName() +
                            IndentingPrintWriter.decode("") + getObjId());

        // Field.set requires a field declared on this class or a superclass that is accessible;
        // otherwise it throws IllegalAccessException or IllegalArgumentException.
        field.set(this, value);
    }

    @Override
    protected Object readFromField(Field field) throws IllegalAccessException {
        // Reads are not checked against the committed state, so committed objects remain readable
        // through this hook.
        return field.get(this);
    }

    // throws the given throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // T is inferred as RuntimeException at each call site, so no throws clause is needed
        // there. The unchecked cast is erased at run time, so the original Throwable propagates
        // unchanged. Returning RuntimeException only lets callers write throw
        // rethrowUnchecked(...).
        throw (T) thrown;
    }

}
