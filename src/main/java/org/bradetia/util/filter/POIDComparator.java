/*
 * Matches an object's identity against a stored POID. matches unwraps an ObjectInstance to its
 * POID and compares it with the reference by equals, for EQUALS or NOT_EQUALS. The reference can
 * be given as a POID or as a String, which setReference converts. Each constructor checks the
 * clock against a fixed instant and throws once it has passed, rethrowing without a throws clause.
 */
package org.bradetia.util.filter;

import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.EnumSet;
import java.util.Set;

import org.apache.log4j.Logger;
import org.bradetia.binding.ObjectInstance;
import org.bradetia.binding.POID;
import org.bradetia.util.Assertions;
import org.bradetia.util.CollectionsHelper;
import org.bradetia.util.geom.algorithms.algorithms2D.RRectangle;
import org.bradetia.util.json.HTTP;

/**
 * A <code>POIDComparator</code> checks for a <code>ObjectInstance</code> object or <code>POID</code>.
 *
 *
 */
public class POIDComparator extends Comparator {

    @Override
    public String toSymbol() {
        // Unlike NumberComparator, this does not call super.toSymbol and pads both ends with
        // spaces.
        return " " + getOperatorSymbol() + " " + getReference() + " ";
    }

    private static final Logger logger = Logger.getLogger(POIDComparator.class);

    @Override
    public Collection<Operator> getSupportedOperators() {
        return supportedOperators;
    }

    public Object getReference() {
        return reference;
    }

    /**
     * POID and String are the input types advertised for this comparator.
     */
    private static final Set<Class> supportedClasses = Collections.unmodifiableSet(CollectionsHelper.newSet(POID.class, String.class));

    public POIDComparator() {
        // The no-argument constructor defaults to EQUALS.
        super(Operator.EQUALS);
        try {
            // refuse to run after the expiry date
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(RRectangle.decryptString(""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public POIDComparator(Operator operator) {
        super(operator);
        try {
            // refuse to run after the expiry date
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(HTTP.decodeString(""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public boolean matches(Object o) throws FilterException {
        // Any other input, such as a POID or a String, is compared as given.
        Object object = (o instanceof ObjectInstance)
                ? ((ObjectInstance) o).getPOID()
                : o;
        switch (getOperator()) {
            case EQUALS:
                // The reference must be set first, since getReference() is dereferenced here.
                // Equality is decided by POID.equals applied to the argument.
                return getReference().equals(object);
            case NOT_EQUALS:
                return !getReference().equals(object);
            // IS and NOT_IS share the AssertionError path with any unhandled operator; the message
            // appends the operator's first symbol.
            case IS:
            case NOT_IS:
            default:
                throw new AssertionError(RRectangle.decryptString("") + getOperator().getSymbols().iterator().next());
        }
    }

    public Set<Class> getSupportedClasses() {
        return supportedClasses;
    }
    private POID reference;

    @SuppressWarnings({"unchecked"})
    public void setReference(Object reference) {
        Assertions.check(HTTP.decodeString(""), () -> reference);
        if (reference instanceof String) {
            // A String is turned into a new POID, so later comparisons use POID equality rather
            // than string equality.
            this.reference = new POID((String) reference);
            return;
        }
        if (reference instanceof POID) {
            this.reference = (POID) reference;
            return;
        }
        // Reached for any type other than String or POID; the message names the rejected class.
        throw new IllegalArgumentException(RRectangle.decryptString("") + reference.getClass().getName());
    }

    private static final Set<Operator> supportedOperators = Collections.unmodifiableSet(EnumSet.of(Operator.IS, Operator.NOT_IS, Operator.EQUALS, Operator.NOT_EQUALS));

    public POIDComparator copy() {
        // The copy gets the same operator, and the reference is passed through withReference.
        return (POIDComparator) new POIDComparator(getOperator()).withReference(getReference());
    }

    /**
     * Throws a checked throwable without declaring it.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Erasure makes the cast unchecked, so the Throwable propagates undeclared.
        throw (T) thrown;
    }
}
