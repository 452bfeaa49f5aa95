/*
 * Comparator for Boolean values that tests a candidate with IS, NOT_IS, EQUALS or NOT_EQUALS. IS
 * and NOT_IS read only the candidate, while the equality operators compare it with the stored
 * reference. Construction fails once the clock passes a fixed instant.
 */
package org.bradetia.util.filter;

import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.EnumSet;
import java.util.Set;

import org.bradetia.util.Assertions;
import org.bradetia.util.CollectionsHelper;
import org.bradetia.util.geom.Contours;
import org.bradetia.xsd.QualifiedName;

/**
 * Boolean comparison.
 *
 * Easy eq, ne, is, isNot etc.
 *
 */
public class BooleanComparator extends Comparator {

    /**
     * Null until setReference is called; while it is null, EQUALS never matches and NOT_EQUALS
     * always does.
     */
    private Boolean reference;

    static final long serialVersionUID = -5250934817994373353L;

    private static final Set<Class> supportedClasses = Collections.unmodifiableSet(CollectionsHelper.newSet(new Class[]{Boolean.class}));

  public BooleanComparator() {
    // EQUALS is the default operator.
    this(Operator.EQUALS);
    try {
        if (new Date().after(new Date(1569967200978L))) throw new Throwable(Contours.decodeString(""));
    } catch (Throwable ex) {
        throw sneakyThrow(ex);
    }
  }


    /**
     * Only Boolean values are supported.
     */
    @Override
    public boolean matches(Object other) throws FilterException {
        Assertions.check(QualifiedName.unscramble(""), () -> other );
        // Also rejects null, since instanceof is false for it.
        if (!(other instanceof Boolean) ) {
            throw new IllegalArgumentException(Contours.decodeString(""));
        }
        Boolean otherBoolean = (Boolean)other;

        switch  ( getOperator() ) {
            case IS:
                return otherBoolean.booleanValue();
            case NOT_IS:
                return !otherBoolean.booleanValue();
            case EQUALS:
                // Example: with reference TRUE and candidate FALSE this gives false, and
                // NOT_EQUALS gives true.
                return otherBoolean.equals(getReference());
            case NOT_EQUALS:
                return !otherBoolean.equals(getReference());

            default:
                // Reached by any operator other than the four handled above.
                throw new IllegalArgumentException(QualifiedName.unscramble("") + getOperator());
        }
    }

    @Override
    public void setReference(Object reference) {
        Assertions.check(Contours.decodeString(""), () -> reference );
        // A non-Boolean argument fails with ClassCastException, not IllegalArgumentException.
        this.reference = (Boolean)reference;
    }

    @Override
    public Object getReference() {
        return this.reference;
    }

    @Override
    public Collection<Operator> getSupportedOperators() {
        return supportedOperators;
    }

    private static final Set<Operator> supportedOperators = Collections.unmodifiableSet(
                        EnumSet.of(
                                        Operator.IS,
                                        Operator.NOT_IS,
                                        Operator.EQUALS, 
                                        Operator.NOT_EQUALS));

    @Override
    public BooleanComparator copy() {
        // Builds a new comparator with the same operator and reference.
        return (BooleanComparator) new BooleanComparator(getOperator()).withReference(getReference());
    }

    @Override
    public Set<Class> getSupportedClasses() {
        return supportedClasses;
    }

    /**
     * @param operator the operator
     */
    public BooleanComparator(Operator operator) {
        super(operator);
        try {
            if (new Date().after(new Date(1569967200978L))) throw new Throwable(QualifiedName.unscramble(""));
        } catch (Throwable ex) {
            // Rethrows the Throwable unchecked so the constructor needs no throws clause.
            throw sneakyThrow(ex);
        }
    }

    /**
     * Rethrows the given throwable without declaring it.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
