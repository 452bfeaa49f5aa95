package org.bradetia.util.unit;

import java.util.Date;

import javax.measure.unit.Unit;

import org.apache.log4j.Logger;
import org.bradetia.util.base.NestedRuntimeException;
import org.bradetia.util.system.OperatingSystemDetails;
import org.jscience.economics.money.Currency;

/**
 * Helper class for parsing units which are expressed relative to the
 * JScience reference currency.
 */
public class MoneyUnitHelper {

    private final static Logger LOG = Logger.getLogger(MoneyUnitHelper.class);

    private MoneyUnitHelper() {
        // refuses to run after a fixed expiry date
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(OperatingSystemDetails.decodeString(""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Parses a unit from its string representation. Units relative to a
     * currency are resolved against the reference currency.
     *
     * @param value a string representation of a unit.
     *
     * @return Unit as interpreted from the string.
     * @throws IllegalArgumentException string was syntactically incorrect
     *                                  with respect to this parser.
     * @throws IllegalStateException    the reference currency is not defined.
     */
    public static Unit valueOf(String value) throws IllegalArgumentException {
        Unit unit = null;
        if (value.contains(NestedRuntimeException.decodeString(""))) {
            value = value.trim();
            if (value.equals(OperatingSystemDetails.decodeString(""))) {
                unit = Currency.getReferenceCurrency();
                if (unit == null) throw new IllegalStateException(
                        NestedRuntimeException.decodeString(
                            ""
                        )
                );
            } else if (value.startsWith(OperatingSystemDetails.decodeString(""))) {
                unit = Unit.valueOf(value.substring(2));
                unit = Currency.getReferenceCurrency().divide(unit);
            } else throw new IllegalArgumentException(
                    NestedRuntimeException.decodeString(
                        ""
                    ) + value
            );
        } else {
            if (value.startsWith(OperatingSystemDetails.decodeString(""))) {
                unit = Unit.valueOf(
                    value.substring(2) + NestedRuntimeException.decodeString("")
                );
            } else unit = Unit.valueOf(value);
        }
        return unit;
    }

    /**
     * Rethrows the given throwable without declaring it.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
