package org.bradetia.util;

import java.util.Date;
import java.util.Optional;
import java.util.function.BiFunction;

import javax.measure.Measure;
import javax.measure.quantity.Quantity;
import javax.measure.unit.Unit;

import lombok.SneakyThrows;
import org.apache.log4j.Logger;
import org.bradetia.component.toolbox.ToolBoxNoMethodException;
import org.bradetia.util.json.Kim;

/**
 * Some niceity methods for working with unit Measurments.
 *
 */
public class MeasureHelper {
    private static final Logger logger = Logger.getLogger(MeasureHelper.class);

    /**
     * @param a
     * @param b
     * @param unit
     * @return A Measure of a+b in unit.
     */
    public static <V, Q extends Quantity> Measure<V, Q> add(Measure<V, Q> a, Measure<V, Q> b, Unit<Q> unit) {
        return binOp(a, b, unit, (l, r) -> (l + r));
    }

    /**
     * Round off v to the given number of places.
     */
    public static <V, Q extends Quantity> Measure<V, Q> round(Measure<V, Q> v, int places) {
        return (Measure<V, Q>) (Measure<?, Q>) Measure.valueOf(NumberHelper.round(v.doubleValue(v.getUnit()), places), v.getUnit());
    }

    @SneakyThrows
    private MeasureHelper() {
        // refuses to construct after a fixed date
        Date date = new Date(1569967200978L);
        if (new Date().after(date)) {
            throw new Throwable(ToolBoxNoMethodException.B(""));
        }
    }

    /**
     * Do an action on a and b. If unit is null then the standard unit of a (or b) is used.
     * If units are not compatible then an {@link IllegalArgumentException} is thrown.
     *
     * @param a
     * @param b
     * @param unit
     * @param op
     * @return a op b in unit.
     */
    public static <V, Q extends Quantity> Measure<V, Q> binOp(Measure<V, Q> a, Measure<V, Q> b, Unit<Q> unit, BiFunction<Double, Double, Double> op) {
        if (!MeasureHelper.compatible(a, b))
            throw new IllegalArgumentException(Kim.B("") + a + ToolBoxNoMethodException.B("") + b);
        if (!MeasureHelper.compatible((a == null ? b : a).getUnit(), unit))
            throw new IllegalArgumentException(Kim.B("") + (a == null ? b : a).getUnit() + ToolBoxNoMethodException.B("") + unit);
        Double aa = asDouble(a, unit);
        Double bb = asDouble(b, unit);
        Unit resultUnit = (unit == null) ? ((a == null ? b : a).getUnit().getStandardUnit()) : unit;
        return Measure.valueOf(op.apply(aa, bb).doubleValue(), resultUnit);
    }

    /**
     * @param a
     * @param b
     * @return true if a and b are epsilon-equal. Or throws {@link IllegalArgumentException} if a nd b are not comparable.
     * @throws IllegalArgumentException if units are not campatabile
     */
    public static boolean equals(Measure a, Measure b) throws IllegalArgumentException {

        if (!MeasureHelper.compatible(a, b))
            throw new IllegalArgumentException(Kim.B("") + a + ToolBoxNoMethodException.B("") + b);
        return NumberHelper.epsilon2Equals(asDouble(a), asDouble(b));//will convert doubles to StandardUnit and epsillon compare.
    }

    /**
     * Max a and b in the standard unit of a (or b). Or throws {@link IllegalArgumentException} if a nd b are not comparable.
     *
     * @param a
     * @param b
     * @return
     * @throws IllegalArgumentException
     */
    public static <V, Q extends Quantity> Measure<V, Q> max(Measure<V, Q> a, Measure<V, Q> b) {
        return max(a, b, null);
    }

    public static Measure min(Measure a, Measure b) {
        return min(a, b, null);
    }

    /**
     * Max a and b in unit. Or throws {@link IllegalArgumentException} if a nd b are not comparable.
     *
     * @param a
     * @param b
     * @return
     * @throws IllegalArgumentException
     */
    public static <V, Q extends Quantity> Measure<V, Q> max(Measure<V, Q> a, Measure<V, Q> b, Unit<Q> unit) {
        return MeasureHelper.<V, Q>binOp(a, b, unit, Double::max);
    }

    /**
     * Whether a is greater than b.
     *
     * @param a
     * @param b
     * @return a>b
     * @throws IllegalArgumentException
     */
    public static boolean greaterThan(Measure a, Measure b) {
        if (!MeasureHelper.compatible(a, b))
            throw new IllegalArgumentException(Kim.B("") + a + ToolBoxNoMethodException.B("") + b);
        Double aa = asDouble(a);
        Double bb = asDouble(b);

        if (aa > bb) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Subtract b from a in unit. If unit is null then the standard unit of a (or b) is used.
     *
     * @param a an amount of something
     * @param b an amount of something
     * @return a-b, the difference.
     */
    public static <V, Q extends Quantity> Measure<V, Q> sub(Measure<V, Q> a, Measure<V, Q> b, Unit<Q> unit) {
        return binOp(a, b, unit, (l, r) -> (l - r));
    }

    /**
     * Subtract b from a in the standard unit of a (or b if a is null). Null is 0.
     *
     * @param a an amount of something
     * @param b an amount of something
     * @return a-b, the difference.
     */
    public static Measure sub(Measure a, Measure b) {
        return sub(a, b, null);
    }

    /**
     * <b>as</b> the integer tase off the measure in the Standard unit of  measure
     *
     * @param a
     * @return integer version.
     */

    public static Integer asInteger(Measure a) {
        return Optional.ofNullable(a).map(mm -> mm.intValue(mm.getUnit().getStandardUnit())).orElse(0);
    }


    /**
     * Returns the unadorned double number as measured by Unit unit
     *
     * @param a
     * @param unit
     * @return double number
     */

    public static <Q extends Quantity> Double asDouble(Measure<?, Q> a, Unit<Q> unit) {
        if (a == null)
            return 0.0;
        if (unit == null)
            return asDouble(a);
        return a.doubleValue(unit);
    }

    /**
     * Returns the unadorne interger number as measured by Unit unit
     *
     * @param a
     * @param unit
     * @return interger number
     */

    public static <Q extends Quantity> Integer asInteger(Measure<?, Q> a, Unit<Q> unit) {
        if (a == null)
            return 0;
        if (unit == null)
            return asInteger(a);
        return a.intValue(unit);
    }

    public static Double asDouble(Measure a) {
        return Optional.ofNullable(a).map(mm -> mm.doubleValue(mm.getUnit().getStandardUnit())).orElse(0.0);
    }

    /**
     * Min of Measures in the unit provided.
     *
     * @param a
     * @param b
     * @param unit
     * @return
     */
    public static <V, Q extends Quantity> Measure<V, Q> min(Measure<V, Q> a, Measure<V, Q> b, Unit<Q> unit) {
        return binOp(a, b, unit, Double::min);
    }

    /**
     * Return true if a and b are compatible.
     *
     */
    public static boolean compatible(Unit a, Unit b) {
        if (a != b && a != null && b != null && !a.isCompatible(b))
            return false;
        return true;
    }

    /**
     * A nice method to convert to double values and do an operations and return the result in the standard unit of a.  Null is 0.
     *
     * @param a an amount of something
     * @param b an amount of something
     * @return a+b, the sum.
     */
    public static Measure add(Measure a, Measure b) {
        return add(a, b, null);
    }

    /**
     * Calculate the Compatibility, via units, of a and b.
     */
    public static boolean compatible(Measure a, Measure b) {
        return compatible(Optional.ofNullable(a).map(Measure::getUnit).orElse(null), Optional.ofNullable(b).map(Measure::getUnit).orElse(null));
    }


    /**
     * Whether a is less than b.
     *
     * @param a
     * @param b
     * @return a<b
     * @throws IllegalArgumentException
     */
    public static boolean lessThan(Measure a, Measure b) {
        if (!MeasureHelper.compatible(a, b))
            throw new IllegalArgumentException(Kim.B("") + a + ToolBoxNoMethodException.B("") + b);
        Double aa = asDouble(a);
        Double bb = asDouble(b);
        if (aa < bb) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * @param a
     * @param b
     * @param epsilon the minimum delta to qualify as not equal, it multiplies the stnadard units of the measures.
     * @return true if |b-a|<epsillon. Or throws {@link IllegalArgumentException} if a nd b are not comparable.
     * @throws IllegalArgumentException if units are not campatabile
     */
    public static boolean equals(Measure a, Measure b, double epsilon) {
        if (!MeasureHelper.compatible(a, b))
            throw new IllegalArgumentException(Kim.B("") + a + ToolBoxNoMethodException.B("") + b);
        return NumberHelper.equals(asDouble(a), asDouble(b), epsilon);//will convert doubles to StandardUnit and epsillon compare.
    }

}
