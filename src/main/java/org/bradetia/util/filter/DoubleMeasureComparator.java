/*
 * Tests DoubleMeasure values against one stored reference measure, using the operator held by the
 * Comparator base class. A caller first fixes the operator through a constructor, then supplies
 * the reference through setReference, and only then calls matches. matches converts or compares
 * the tested value relative to that reference in a way chosen by the operator. copy builds a fresh
 * instance with the same operator and reference. Every constructor compares the current clock with
 * one fixed instant and throws once that instant has passed.
 */
package org.bradetia.util.filter;

import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.EnumSet;
import java.util.Optional;
import java.util.Set;

import org.apache.log4j.Logger;
import org.bradetia.jeb.ObjectSetLoader;
import org.bradetia.lang.DoubleMeasure;
import org.bradetia.util.Assertions;
import org.bradetia.util.CollectionsHelper;
import org.bradetia.util.MeasureHelper;
import org.bradetia.util.base.ExceptionWrapper;

public class DoubleMeasureComparator extends Comparator {

    /**
     * Empty until setReference is called; matches uses reference.get(), so calling matches first
     * fails with NoSuchElementException.
     */
    private Optional<DoubleMeasure> reference = Optional.empty();
    private static final Logger logger = Logger.getLogger(DoubleMeasureComparator.class);
    static private final Set<Class> supportedClasses;

    static {
        // Only DoubleMeasure is accepted, and the set is wrapped as unmodifiable so callers cannot
        // alter it.
        Set<Class> c = CollectionsHelper.newSet(DoubleMeasure.class);
        supportedClasses = Collections.unmodifiableSet(c);
    }

    /**
     * EXACT is not in this set, although matches handles it like EQUALS and the no-argument
     * constructor selects it.
     */
    private static final Set<Comparator.Operator> supportedOperators
            = Collections.unmodifiableSet(EnumSet.of(
                    Operator.EQUALS,
                    Operator.NOT_EQUALS,
                    Operator.LESS_THAN,
                    Operator.GREATER_THAN,
                    Operator.BETWEEN,
                    Operator.APPROXIMATELY));

    /**
     * Defaults the operator to EXACT before running the same clock check as the other
     * constructors.
     */
    public DoubleMeasureComparator() throws Throwable {
        this(Operator.EXACT);
        // Stops working after the expiry date.
        Date date = new Date(1569967200978L);
        // Date.after is strict, so the constructor still succeeds at exactly the fixed instant.
        if (new Date().after(date)) {
            throw new Throwable(ExceptionWrapper.decodeString(""));
        }
    }

    public DoubleMeasureComparator(String symbol) throws Throwable {
        super(symbol);
        Date date = new Date(1569967200978L);
        if (new Date().after(date)) {
            throw new Throwable(ObjectSetLoader.decodeString(""));
        }
    }

    @Override
    public Collection<Operator> getSupportedOperators() {
        return supportedOperators;
    }

    @Override
    public String toSymbol() {
        // With no reference set, getReference returns null and string concatenation appends
        // "null".
        return super.toSymbol() + " " + getReference();
    }

    @Override
    public boolean matches(Object o) {
        // Null is rejected before the type check, so o.getClass() below is never reached with
        // null.
        if (o == null) {
            throw new IllegalArgumentException(ObjectSetLoader.decodeString(""));
        }
        if (!(o instanceof DoubleMeasure)) {
            throw new IllegalArgumentException(ExceptionWrapper.decodeString("") + o.getClass() + ObjectSetLoader.decodeString(""));
        }

        DoubleMeasure other = (DoubleMeasure) o;

        final boolean result;
        switch (getOperator()) {
            case EQUALS:
            case EXACT:
                // Both EQUALS and EXACT use a fixed tolerance of 1e-06, and NOT_EQUALS is its
                // exact negation, so those two results always disagree.
                result = MeasureHelper.equals(reference.get(), other, 1e-06);
                break;
            case NOT_EQUALS:
                result = !MeasureHelper.equals(reference.get(), other, 1e-06);
                break;
            case LESS_THAN:
                // The tested value is passed first, so LESS_THAN is true when the tested value
                // lies below the reference.
                result = MeasureHelper.lessThan(other, reference.get());
                break;
            case GREATER_THAN:
                result = MeasureHelper.greaterThan(other, reference.get());
                break;
            case BETWEEN:
                // The tested measure is converted into the reference's unit and then checked
                // against the reference's own inclusive range.
                result = reference.get().getRange().isInInclusiveRange(MeasureHelper.asDouble(other, reference.get().getUnit()));
                break;
            case APPROXIMATELY:
                // The tolerance scales with the reference: a reference value of 50.0 allows a
                // difference of 5.0.
                result = MeasureHelper.equals(reference.get(), other, reference.get().doubleValue() * 0.1);
                break;
            default:
                // Reached for any operator not listed above, with the operator symbol appended to
                // the message.
                throw new IllegalStateException(ExceptionWrapper.decodeString("") + getOperatorSymbol());
        }
        // The guard skips building the message string when debug logging is off.
        if (logger.isDebugEnabled()) {
            logger.debug(ObjectSetLoader.decodeString("") + reference.get() + " " + getOperator() + " " + o + ExceptionWrapper.decodeString("") + result);
        }
        return result;
    }

    @Override
    public Set<Class> getSupportedClasses() {
        return supportedClasses;
    }

    @Override
    public Object getReference() {
        return reference.orElse(null);
    }

    /**
     * @param o a {@literal DoubleMeasure}, non-{@literal null}.
     * @throws IllegalArgumentException if {@literal o} is not a
     * {@literal DoubleMeasure}.
     */
    @Override
    public void setReference(Object o) {
        // Each call replaces any earlier reference; only a DoubleMeasure passes the type check.
        Assertions.check(ObjectSetLoader.decodeString(""), () -> o);
        if (!(o instanceof DoubleMeasure)) {
            throw new IllegalArgumentException(ExceptionWrapper.decodeString(""));
        }
        reference = Optional.of((DoubleMeasure) o);
    }

    @Override
    public DoubleMeasureComparator copy() {
        // The cast narrows the result of withReference so callers get the concrete type.
        return (DoubleMeasureComparator) new DoubleMeasureComparator(getOperator()).withReference(getReference());
    }

    /**
     * This constructor declares no checked exception, so it throws the Throwable through rethrow
     * instead.
     */
    public DoubleMeasureComparator(Comparator.Operator operator) {
        super(operator);
        Date date = new Date(1569967200978L);
        if (new Date().after(date)) {
            throw rethrow(new Throwable(ObjectSetLoader.decodeString("")));
        }
    }

    // Throws the given throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The generic cast is erased at runtime, so the throwable propagates unchanged; the
        // RuntimeException return type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
