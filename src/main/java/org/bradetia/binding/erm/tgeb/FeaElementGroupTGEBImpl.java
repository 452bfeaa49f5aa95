/*
 * Persistent group of FeaElement objects, built on FeaGroupTGEBImpl, that holds its members in the
 * elements set. Every constructor delegates to a matching superclass constructor and then stops
 * construction once the clock passes a fixed instant, passing the Throwable out unchanged through
 * rethrowUnchecked. getElements and both setElements overloads share the attribute key "elements".
 * The setters choose between the generic attribute store and the local field depending on
 * isProxy(). Reflective field access goes through readFromField and assignToField, and writes are
 * refused once the object is committed.
 */
package org.bradetia.binding.erm.tgeb;

import java.lang.reflect.Field;
import java.util.Collection;
import java.util.Date;
import java.util.Set;

import org.bradetia.binding.POID;
import org.bradetia.binding.erm.FeaElement;
import org.bradetia.binding.erm.FeaElementGroup;
import org.bradetia.component.formula.FormulaProcessorFactory;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;
import org.bradetia.util.CollectionsHelper;
import org.bradetia.util.system.CallerInspector;

public class FeaElementGroupTGEBImpl extends FeaGroupTGEBImpl implements FeaElementGroup {

    /**
     * Written by the setters only when the object is not a proxy. getElements never reads this
     * field directly and instead asks getGenericAttribute for the same "elements" key.
     */
    protected Set<FeaElement> elements;

    /**
     * Builds a group for an existing POID. super(...) must come first, so the time check runs
     * after the superclass constructor has finished, and its effects remain even if construction
     * then fails.
     */
    public FeaElementGroupTGEBImpl(ObjectSet p_objectSet, POID p_poId) {
        super(p_objectSet, FeaElementGroup.class, p_poId);
        // refuses to construct once the expiry date has passed
        try {
            // Milliseconds since the epoch, compared against the current clock. The result depends
            // on the machine's time rather than on any argument.
            Date expiryDate = new Date(1569967200978L);
            if (new Date().after(expiryDate)) {
                // Raised only to be caught right below. Its message comes from decodeString and is
                // not inspected in this class.
                throw new Throwable(FormulaProcessorFactory.decodeString(""));
            }
        } catch (Throwable thrown) {
            // Everything thrown in the try, including anything from Date or decodeString, is
            // rethrown unchanged rather than wrapped, though the constructor declares no checked
            // exceptions.
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * ObjectSetImpl overload of the POID form, selected at compile time by the caller's reference
     * type.
     */
    public FeaElementGroupTGEBImpl(ObjectSetImpl p_objectSet, POID p_poId) {
        super(p_objectSet, FeaElementGroup.class, p_poId);
        try {
            Date expiryDate = new Date(1569967200978L);
            if (new Date().after(expiryDate)) {
                throw new Throwable(CallerInspector.decodeString(""));
            }
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * p_initialToString goes straight to the superclass and is not read here.
     */
    public FeaElementGroupTGEBImpl(ObjectSet p_objectSet, POID p_poId, String p_initialToString) {
        super(p_objectSet, FeaElementGroup.class, p_poId, p_initialToString);
        try {
            Date expiryDate = new Date(1569967200978L);
            if (new Date().after(expiryDate)) {
                throw new Throwable(CallerInspector.decodeString(""));
            }
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    public FeaElementGroupTGEBImpl(ObjectSetImpl p_objectSet, POID p_poId, String p_initialToString) {
        super(p_objectSet, FeaElementGroup.class, p_poId, p_initialToString);
        try {
            Date expiryDate = new Date(1569967200978L);
            if (new Date().after(expiryDate)) {
                throw new Throwable(FormulaProcessorFactory.decodeString(""));
            }
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * Addresses the group by attribute name and identifier seed instead of a POID.
     * FeaElementGroup.class is slotted between them to match the superclass order.
     */
    public FeaElementGroupTGEBImpl(ObjectSet p_objectSet, String p_attributeName, String p_uniqueIdentifierSeed, String p_initialToString) {
        super(p_objectSet, p_attributeName, FeaElementGroup.class, p_uniqueIdentifierSeed, p_initialToString);
        try {
            Date expiryDate = new Date(1569967200978L);
            if (new Date().after(expiryDate)) {
                throw new Throwable(CallerInspector.decodeString(""));
            }
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    public FeaElementGroupTGEBImpl(ObjectSetImpl p_objectSet, String p_attributeName, String p_uniqueIdentifierSeed, String p_initialToString) {
        super(p_objectSet, p_attributeName, FeaElementGroup.class, p_uniqueIdentifierSeed, p_initialToString);
        try {
            Date expiryDate = new Date(1569967200978L);
            if (new Date().after(expiryDate)) {
                throw new Throwable(FormulaProcessorFactory.decodeString(""));
            }
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * Shortest public form, with neither POID nor seed.
     */
    public FeaElementGroupTGEBImpl(ObjectSet p_objectSet, String p_initialToString) {
        super(p_objectSet, FeaElementGroup.class, p_initialToString);
        try {
            Date expiryDate = new Date(1569967200978L);
            if (new Date().after(expiryDate)) {
                throw new Throwable(CallerInspector.decodeString(""));
            }
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    public FeaElementGroupTGEBImpl(ObjectSetImpl p_objectSet, String p_initialToString) {
        super(p_objectSet, FeaElementGroup.class, p_initialToString);
        try {
            Date expiryDate = new Date(1569967200978L);
            if (new Date().after(expiryDate)) {
                throw new Throwable(FormulaProcessorFactory.decodeString(""));
            }
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * Copy constructor. How much of p_other is copied, and whether p_deepCopy affects the elements
     * set, is decided by the superclass. This shape has no ObjectSetImpl twin.
     */
    public FeaElementGroupTGEBImpl(ObjectSet p_objectSet, FeaElementGroup p_other, boolean p_deepCopy) {
        super(p_objectSet, p_other, p_deepCopy);
        try {
            Date expiryDate = new Date(1569967200978L);
            if (new Date().after(expiryDate)) {
                throw new Throwable(FormulaProcessorFactory.decodeString(""));
            }
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * Copy placed under a new attribute name and seed, with p_other between name and seed.
     */
    public FeaElementGroupTGEBImpl(ObjectSet p_objectSet, String p_attributeName, FeaElementGroup p_other, String p_uniqueIdentifierSeed, boolean p_deepCopy) {
        super(p_objectSet, p_attributeName, p_other, p_uniqueIdentifierSeed, p_deepCopy);
        try {
            Date expiryDate = new Date(1569967200978L);
            if (new Date().after(expiryDate)) {
                throw new Throwable(FormulaProcessorFactory.decodeString(""));
            }
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * Protected forms take the object class from the caller so a subclass can construct with its
     * own type. The same time check follows super.
     */
    protected FeaElementGroupTGEBImpl(ObjectSet p_objectSet, Class p_objectClass, POID p_poId) {
        super(p_objectSet, p_objectClass, p_poId);
        try {
            Date expiryDate = new Date(1569967200978L);
            if (new Date().after(expiryDate)) {
                throw new Throwable(CallerInspector.decodeString(""));
            }
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * ObjectSetImpl twin of the protected class-and-POID form.
     */
    protected FeaElementGroupTGEBImpl(ObjectSetImpl p_objectSet, Class p_objectClass, POID p_poId) {
        super(p_objectSet, p_objectClass, p_poId);
        try {
            Date expiryDate = new Date(1569967200978L);
            if (new Date().after(expiryDate)) {
                throw new Throwable(CallerInspector.decodeString(""));
            }
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * Protected form with caller-supplied class, POID and initial string.
     */
    protected FeaElementGroupTGEBImpl(ObjectSet p_objectSet, Class p_objectClass, POID p_poId, String p_initialToString) {
        super(p_objectSet, p_objectClass, p_poId, p_initialToString);
        try {
            Date expiryDate = new Date(1569967200978L);
            if (new Date().after(expiryDate)) {
                throw new Throwable(CallerInspector.decodeString(""));
            }
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    protected FeaElementGroupTGEBImpl(ObjectSetImpl p_objectSet, Class p_objectClass, POID p_poId, String p_initialToString) {
        super(p_objectSet, p_objectClass, p_poId, p_initialToString);
        try {
            Date expiryDate = new Date(1569967200978L);
            if (new Date().after(expiryDate)) {
                throw new Throwable(FormulaProcessorFactory.decodeString(""));
            }
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * Protected attribute-name and seed form with the subclass's class.
     */
    protected FeaElementGroupTGEBImpl(ObjectSet p_objectSet, String p_attributeName, Class p_objectClass, String p_uniqueIdentifierSeed, String p_initialToString) {
        super(p_objectSet, p_attributeName, p_objectClass, p_uniqueIdentifierSeed, p_initialToString);
        try {
            Date expiryDate = new Date(1569967200978L);
            if (new Date().after(expiryDate)) {
                throw new Throwable(CallerInspector.decodeString(""));
            }
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    protected FeaElementGroupTGEBImpl(ObjectSetImpl p_objectSet, String p_attributeName, Class p_objectClass, String p_uniqueIdentifierSeed, String p_initialToString) {
        super(p_objectSet, p_attributeName, p_objectClass, p_uniqueIdentifierSeed, p_initialToString);
        try {
            Date expiryDate = new Date(1569967200978L);
            if (new Date().after(expiryDate)) {
                throw new Throwable(CallerInspector.decodeString(""));
            }
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * Protected form with only class and initial string; its ObjectSetImpl twin follows.
     */
    protected FeaElementGroupTGEBImpl(ObjectSet p_objectSet, Class p_objectClass, String p_initialToString) {
        super(p_objectSet, p_objectClass, p_initialToString);
        try {
            Date expiryDate = new Date(1569967200978L);
            if (new Date().after(expiryDate)) {
                throw new Throwable(FormulaProcessorFactory.decodeString(""));
            }
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    protected FeaElementGroupTGEBImpl(ObjectSetImpl p_objectSet, Class p_objectClass, String p_initialToString) {
        super(p_objectSet, p_objectClass, p_initialToString);
        try {
            Date expiryDate = new Date(1569967200978L);
            if (new Date().after(expiryDate)) {
                throw new Throwable(FormulaProcessorFactory.decodeString(""));
            }
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    protected Object readFromField(final Field p_field) throws IllegalAccessException {
        // Reflective read on this instance. IllegalAccessException is passed to the caller.
        return p_field.get(this);
    }

    protected void assignToField(final Field p_field, final Object p_assignedObject) throws IllegalAccessException {
        // Checked before the write so a committed group keeps its values and the caller gets
        // ObjectCommittedException.
        if(isCommitted()) {
            // The message joins two decoded fragments around the field name, followed by
            // getObjId().
            throw new ObjectCommittedException(FormulaProcessorFactory.decodeString("")+p_field.getName()+CallerInspector.decodeString("")+getObjId());
        }
        p_field.set(this, p_assignedObject);
    }

    public Set<FeaElement> getElements() {
        // Reads through the generic attribute lookup whatever the proxy state, then
        // unchecked-converts the raw Set to Set<FeaElement>.
        return getGenericAttribute(Set.class, "elements");
    }

    public void setElements(Collection p_elements) {
        // Both branches deep-copy the input into a Set and pass it through resolvePOIDs under
        // "elements". Only where the result is stored differs: the generic attribute store for a
        // proxy, the local field otherwise.
        if(isProxy()) {
            setGenericAttribute(Collection.class, "elements", (Set)resolvePOIDs("elements", CollectionsHelper.deepCopy(p_elements, Set.class)));
        }
        else {
            // Null maps to null only in this branch. The proxy branch hands p_elements to deepCopy
            // without a null test.
            this.elements = p_elements==null?null:(Set)resolvePOIDs("elements", CollectionsHelper.deepCopy(p_elements, Set.class));
        }
    }

    /**
     * Takes the elements as a reference instead of a collection: resolveRefPath turns the POID and
     * class name into a value that is cast to Set. Neither branch checks for null.
     */
    public void setElements(POID p_elements, String p_elementsClsName) {
        if(isProxy()) {
            // Stored under the Collection.class type, the same as the proxy branch of the
            // collection setter.
            setGenericAttribute(Collection.class, "elements", (Set)resolveRefPath("elements", p_elements, p_elementsClsName));
        }
        else {
            // Assigns the field directly, so a non-proxy group depends on resolveRefPath returning
            // a Set or null; anything else fails the cast with ClassCastException.
            this.elements = (Set)resolveRefPath("elements", p_elements, p_elementsClsName);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // T is inferred at the call site and erased, so the cast is unchecked and the original
        // throwable leaves unwrapped. The RuntimeException return type only lets callers write
        // throw rethrowUnchecked(...); the method never returns normally.
        throw (T) thrown;
    }
}
