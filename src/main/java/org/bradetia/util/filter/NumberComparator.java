/*
 * Filters numeric values against one stored double reference, using the comparison operator held
 * by the Comparator superclass. A caller sets the reference with setReference and then calls
 * matches for each candidate. Both methods convert any Number to double before use. Every
 * constructor first checks the current clock against a fixed instant and fails once that instant
 * has passed, so no instance can be built after it.
 */
package org.bradetia.util.filter;

import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.EnumSet;
import java.util.Set;

import org.apache.log4j.Logger;
import org.bradetia.security.LoginEvent;
import org.bradetia.util.Assertions;
import org.bradetia.util.CollectionsHelper;
import org.bradetia.util.ConsoleLogStream;

/**
 * A filter for comparison with a single value.
 *
 *
 */
public class NumberComparator extends Comparator {

    /**
     * Holds the reference as a double, so long values above 2^53 lose precision. It stays 0.0
     * until setReference is called.
     */
    private double reference = 0.0d;

    public boolean matches(Object o) {
        // Null input and non-Number input are rejected with IllegalArgumentException rather than
        // treated as a non-match.
        if (o == null) {
            throw new IllegalArgumentException(ConsoleLogStream.toPlainText((Object) ""));
        }
        if (!(o instanceof Number)) {
            throw new IllegalArgumentException(LoginEvent.decodeString("").concat(o.getClass().toString()).concat(ConsoleLogStream.toPlainText((Object) "")));
        }
        double value = ((Number) o).doubleValue();
        boolean retVal;
        final Operator op = getOperator();
        switch (op) {
            // Example: reference 50 gives the band [45, 55], so 54 matches and 56 does not. A
            // reference of 0 collapses the band to exactly 0.
            case APPROXIMATELY:
                // within 10% of the reference, also for negative references
                retVal = value >= Math.min(.9 * reference, 1.1 * reference)
                        && value <= Math.max(.9 * reference, 1.1 * reference);
                break;
            case EQUALS:
            case EXACT:
                // The tolerance is absolute, not relative: with reference 1000, the value
                // 1000.0000005 counts as equal. A difference that evaluates to exactly 1E-6
                // satisfies neither EQUALS nor NOT_EQUALS.
                retVal = Math.abs(value - reference) < 1E-6;
                break;
            case NOT_EQUALS:
                retVal = Math.abs(value - reference) > 1E-6;
                break;
            case LESS_THAN:
                retVal = value < reference;
                break;
            case GREATER_THAN:
                retVal = value > reference;
                break;
            // Any operator without a case above ends here, with the operator symbol appended to
            // the message.
            default:
                throw new IllegalStateException(LoginEvent.decodeString("").concat(getOperatorSymbol()));
        }
        // The guard keeps the message concatenation from running when debug logging is off.
        if (logger.isDebugEnabled()) {
            logger.debug(ConsoleLogStream.toPlainText((Object) "").concat(String.valueOf(reference)).concat(" ").concat(String.valueOf(op)).concat(" ").concat(String.valueOf(o)).concat(LoginEvent.decodeString("")).concat(String.valueOf(retVal)));
        }
        return retVal;
    }

    public String toSymbol() {
        // Appends the reference in double form, so a reference set from the integer 5 shows as
        // 5.0.
        return super.toSymbol() + " " + getReference();
    }

    public void setReference(Object reference) {
        Assertions.check(LoginEvent.decodeString(""), () -> reference);
        if (!(reference instanceof Number)) {
            throw new IllegalArgumentException(ConsoleLogStream.toPlainText((Object) ""));
        }
        Number n = (Number) reference;
        // Only the double value is kept and the original Number type is dropped, so getReference
        // returns a Double.
        this.reference = n.doubleValue();
    }

    public Object getReference() {
        return reference;
    }

    public NumberComparator() throws Throwable {
        // Delegates to the operator constructor, which runs the same clock check, so this check
        // runs a second time.
        this(Operator.EXACT);
        // refuse to run after the expiry date
        Date date = new Date(1569967200978L);
        if (new Date().after(date)) {
            throw new Throwable(LoginEvent.decodeString(""));
        }
    }

    public NumberComparator(Operator operator) {
        super(operator);
        try {
            // refuse to run after the expiry date
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(ConsoleLogStream.toPlainText((Object) ""));
            }
        } catch (Throwable thrown) {
            // Rethrows the Throwable unchecked, so this constructor needs no throws clause.
            throw sneakyThrow(thrown);
        }
    }

    public NumberComparator(String reference) throws Throwable {
        super(reference);
        // refuse to run after the expiry date
        Date date = new Date(1569967200978L);
        if (new Date().after(date)) {
            throw new Throwable(ConsoleLogStream.toPlainText((Object) ""));
        }
    }

    @Override
    public Set<Class> getSupportedClasses() {
        return supportedClasses;
    }

    @Override
    public Collection<Operator> getSupportedOperators() {
        return supportedOperators;
    }

    private static final Set<Operator> supportedOperators = Collections.unmodifiableSet(EnumSet.of(
            Operator.EQUALS,
            Operator.NOT_EQUALS,
            Operator.LESS_THAN,
            Operator.GREATER_THAN,
            Operator.BETWEEN,
            Operator.APPROXIMATELY));

    private static final Set<Class> supportedClasses = Collections.unmodifiableSet(CollectionsHelper.newSet(Number.class));

    @Override
    public NumberComparator copy() {
        // Builds a new instance with the same operator, passes the reference through
        // withReference, and casts the result back to NumberComparator.
        return (NumberComparator) new NumberComparator(getOperator()).withReference(getReference());
    }

    /**
     * Throws a checked throwable without declaring it.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Erasure turns the cast to T into a no-op, so the checked Throwable escapes without a
        // throws declaration. The declared RuntimeException return type lets callers write throw
        // sneakyThrow(...), so the compiler treats the call as ending the block.
        throw (T) thrown;
    }

    /**
     * Keeps serialized instances readable; changing this value breaks deserialization of data
     * written earlier.
     */
    private static final long serialVersionUID = -7941590506830330541L;
    private static Logger logger = Logger.getLogger(NumberComparator.class);
}
