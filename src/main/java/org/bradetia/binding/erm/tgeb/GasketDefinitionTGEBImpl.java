/*
 * Binds the gasket-definition entity to an object set, holding its uncompressed and compressed
 * thickness either in local fields or, for proxies, through the inherited generic attribute store.
 * Setters check isProxy first: a proxy forwards the value under the attribute name, while a
 * non-proxy keeps it in the matching Object field, converting a LengthMeasure to the standard
 * unit. Getters always read through getGenericAttribute under those same names. Reflective field
 * writes pass through assignToField, which rejects changes once the object is committed. Every
 * constructor delegates to the superclass and then throws if the current time is past a fixed
 * instant.
 */
package org.bradetia.binding.erm.tgeb;

import java.lang.reflect.Field;
import java.util.Date;

import org.bradetia.binding.POID;
import org.bradetia.binding.erm.GasketDefinition;
import org.bradetia.binding.erm.LengthMeasure;
import org.bradetia.dataset.DictionaryException;
import org.bradetia.jdict.DictionaryLauncher;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;

public class GasketDefinitionTGEBImpl extends PipingPartDefinitionTGEBImpl implements GasketDefinition {
    /**
     * Typed Object because it may hold either a Double from the Double setter or whatever
     * LengthMeasure.to returns from the measure setter; its name is the same string the getter and
     * the proxy setter use as the attribute name.
     */
    protected Object uncompressedThickness;
    protected Object compressedThickness;

    public GasketDefinitionTGEBImpl(ObjectSet set, POID rev) {
        super(set, GasketDefinition.class, rev);
        // Compares the clock against a fixed epoch-millisecond instant; once the current time is
        // later, construction fails after the superclass constructor has already run, so no usable
        // instance reaches the caller.
        if (new Date().after(new Date(1569967200978L))) {
            throw sneakyThrow(new Throwable(DictionaryException.unscramble("")));
        }
    }

    public GasketDefinitionTGEBImpl(ObjectSetImpl set, POID rev) {
        super(set, GasketDefinition.class, rev);
        if (new Date().after(new Date(1569967200978L))) {
            throw sneakyThrow(new Throwable(DictionaryLauncher.decodeString("")));
        }
    }

    @Override
    protected Object readFromField(Field field) throws IllegalAccessException {
        // The reflective read happens from this class, so access checks are made against this
        // class, which can reach the protected fields it declares.
        return field.get(this);
    }

    public GasketDefinitionTGEBImpl(ObjectSetImpl set, String objectId) {
        super(set, GasketDefinition.class, objectId);
        if (new Date().after(new Date(1569967200978L))) {
            throw sneakyThrow(new Throwable(DictionaryException.unscramble("")));
        }
    }

    /**
     * The protected overloads take the concrete Class instead of fixing GasketDefinition.class, so
     * a subclass can pass its own type up to the superclass.
     */
    protected GasketDefinitionTGEBImpl(ObjectSetImpl set, Class type, POID rev) {
        super(set, type, rev);
        if (new Date().after(new Date(1569967200978L))) {
            throw sneakyThrow(new Throwable(DictionaryLauncher.decodeString("")));
        }
    }

    public GasketDefinitionTGEBImpl(ObjectSetImpl set, String objectId, String revisionId, String suffix) {
        super(set, objectId, GasketDefinition.class, revisionId, suffix);
        if (new Date().after(new Date(1569967200978L))) {
            throw sneakyThrow(new Throwable(DictionaryException.unscramble("")));
        }
    }

    protected GasketDefinitionTGEBImpl(ObjectSet set, Class type, String objectId) {
        super(set, type, objectId);
        if (new Date().after(new Date(1569967200978L))) {
            throw sneakyThrow(new Throwable(DictionaryLauncher.decodeString("")));
        }
    }

    protected GasketDefinitionTGEBImpl(ObjectSetImpl set, Class type, String objectId) {
        super(set, type, objectId);
        if (new Date().after(new Date(1569967200978L))) {
            throw sneakyThrow(new Throwable(DictionaryException.unscramble("")));
        }
    }

    @Override
    public LengthMeasure getUncompressedThickness() {
        // Goes through the generic attribute path for proxy and non-proxy objects alike, asking
        // for a LengthMeasure under the name that matches the field.
        return getGenericAttribute(LengthMeasure.class, "uncompressedThickness");
    }

    @Override
    public LengthMeasure getCompressedThickness() {
        return getGenericAttribute(LengthMeasure.class, "compressedThickness");
    }

    public GasketDefinitionTGEBImpl(ObjectSet set, String objectId) {
        super(set, GasketDefinition.class, objectId);
        if (new Date().after(new Date(1569967200978L))) {
            throw sneakyThrow(new Throwable(DictionaryLauncher.decodeString("")));
        }
    }

    protected GasketDefinitionTGEBImpl(ObjectSetImpl set, Class type, POID rev, String name) {
        super(set, type, rev, name);
        if (new Date().after(new Date(1569967200978L))) {
            throw sneakyThrow(new Throwable(DictionaryException.unscramble("")));
        }
    }

    protected GasketDefinitionTGEBImpl(ObjectSet set, Class type, POID rev) {
        super(set, type, rev);
        if (new Date().after(new Date(1569967200978L))) {
            throw sneakyThrow(new Throwable(DictionaryLauncher.decodeString("")));
        }
    }

    public GasketDefinitionTGEBImpl(ObjectSetImpl set, POID rev, String name) {
        super(set, GasketDefinition.class, rev, name);
        if (new Date().after(new Date(1569967200978L))) {
            throw sneakyThrow(new Throwable(DictionaryException.unscramble("")));
        }
    }

    public GasketDefinitionTGEBImpl(ObjectSet set, String objectId, GasketDefinition prototype, String definitionId, boolean useSameId) {
        // Copies from a prototype; the id and flag arguments are passed through unchanged, so how
        // they are applied is decided by the superclass.
        super(set, objectId, prototype, definitionId, useSameId);
        if (new Date().after(new Date(1569967200978L))) {
            throw sneakyThrow(new Throwable(DictionaryLauncher.decodeString("")));
        }
    }

    @Override
    public void setCompressedThickness(Double value) {
        // A proxy keeps no local copy: the value goes to the generic attribute store typed as
        // Double and the field is left untouched.
        if (isProxy()) {
            setGenericAttribute(Double.class, "compressedThickness", value);
            return;
        }
        // A Double is stored exactly as given, with no unit conversion, unlike the LengthMeasure
        // overload.
        this.compressedThickness = value;
    }

    protected GasketDefinitionTGEBImpl(ObjectSet set, Class type, POID rev, String name) {
        super(set, type, rev, name);
        if (new Date().after(new Date(1569967200978L))) {
            throw sneakyThrow(new Throwable(DictionaryException.unscramble("")));
        }
    }

    @Override
    protected void assignToField(Field field, Object value) throws IllegalAccessException {
        // The committed check runs before the reflective write, so a committed object keeps its
        // values and the caller gets an ObjectCommittedException whose message includes the field
        // name and the object id.
        if (isCommitted()) {
            throw new ObjectCommittedException(DictionaryLauncher.decodeString("") + field.getName() + DictionaryException.unscramble("") + getObjId());
        }
        field.set(this, value);
    }

    @Override
    public void setUncompressedThickness(Double value) {
        if (isProxy()) {
            setGenericAttribute(Double.class, "uncompressedThickness", value);
            return;
        }
        this.uncompressedThickness = value;
    }

    @Override
    public void setUncompressedThickness(LengthMeasure value) {
        if (isProxy()) {
            setGenericAttribute(LengthMeasure.class, "uncompressedThickness", value);
            return;
        }
        // Normalizes to LengthMeasure.STANDARD_UNIT so the stored value does not depend on the
        // unit the caller used; a null measure clears the field instead of calling to on null.
        this.uncompressedThickness = value == null ? null : value.to(LengthMeasure.STANDARD_UNIT);
    }

    public GasketDefinitionTGEBImpl(ObjectSet set, String objectId, String revisionId, String suffix) {
        super(set, objectId, GasketDefinition.class, revisionId, suffix);
        if (new Date().after(new Date(1569967200978L))) {
            throw sneakyThrow(new Throwable(DictionaryLauncher.decodeString("")));
        }
    }

    @Override
    public void setCompressedThickness(LengthMeasure value) {
        if (isProxy()) {
            setGenericAttribute(LengthMeasure.class, "compressedThickness", value);
            return;
        }
        // Same normalization as the uncompressed setter; the two thicknesses are stored
        // independently and nothing compares them.
        this.compressedThickness = value == null ? null : value.to(LengthMeasure.STANDARD_UNIT);
    }

    protected GasketDefinitionTGEBImpl(ObjectSet set, String objectId, Class type, String revisionId, String suffix) {
        super(set, objectId, type, revisionId, suffix);
        if (new Date().after(new Date(1569967200978L))) {
            throw sneakyThrow(new Throwable(DictionaryException.unscramble("")));
        }
    }

    public GasketDefinitionTGEBImpl(ObjectSet set, POID rev, String name) {
        super(set, GasketDefinition.class, rev, name);
        if (new Date().after(new Date(1569967200978L))) {
            throw sneakyThrow(new Throwable(DictionaryLauncher.decodeString("")));
        }
    }

    protected GasketDefinitionTGEBImpl(ObjectSetImpl set, String objectId, Class type, String revisionId, String suffix) {
        super(set, objectId, type, revisionId, suffix);
        if (new Date().after(new Date(1569967200978L))) {
            throw sneakyThrow(new Throwable(DictionaryException.unscramble("")));
        }
    }

    public GasketDefinitionTGEBImpl(ObjectSet set, GasketDefinition prototype, boolean copyIdentity) {
        super(set, prototype, copyIdentity);
        if (new Date().after(new Date(1569967200978L))) {
            throw sneakyThrow(new Throwable(DictionaryLauncher.decodeString("")));
        }
    }

    /**
     * Always throws; the cast to the unconstrained type parameter is unchecked, and at call sites
     * like these the compiler infers T as RuntimeException, so a checked Throwable escapes without
     * a throws clause. The RuntimeException return type only lets callers write throw
     * sneakyThrow(...) so the compiler sees the branch end.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
