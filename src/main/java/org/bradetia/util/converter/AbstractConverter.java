/*
 * Serves as the shared base for the converters. Static helpers round single values and arrays to
 * two, three or five decimal digits through Vectors.round. The constructor compares the system
 * clock with a fixed expiry instant and throws once it has passed. The two conversion methods stay
 * abstract, so each subclass supplies its own string form. Every subclass constructor calls this
 * one first, so this check runs before any check of the subclass's own.
 */
package org.bradetia.util.converter;

import java.util.Date;

import org.bradetia.util.geom.Vectors;

abstract public class AbstractConverter<T> implements Converter<T>
{
    public static Double roundTo3digits(final Double d)
    {
        return Vectors.round(d, 1e3);
    }

    public static double roundTo5digits(final double d)
    {
        return Vectors.round(d, 1e5);
    }

    public static double roundTo2digits(final double d)
    {
        return Vectors.round(d, 1e2);
    }

    public static double roundTo3digits(final double d)
    {
        return Vectors.round(d, 1e3);
    }

    /**
     * Builds a new array of the same length, so the input is left as it is. An empty array gives
     * an empty result, and a null array fails on d.length.
     */
    public static Double[] roundTo3digits(final Double d[])
    {
        final Double ret[] = new Double[d.length];
        int i = 0;

        for (final Double val : d)
        {
            ret[i++] = roundTo3digits(val);
        }

        return ret;
    }

    public static double[] roundTo2digits(final double d[])
    {
        final double ret[] = new double[d.length];
        int i = 0;

        for (final double val : d)
        {
            ret[i++] = roundTo2digits(val);
        }

        return ret;
    }

    public static double[] roundTo3digits(final double d[])
    {
        final double ret[] = new double[d.length];
        int i = 0;

        // Each element is boxed here, so the call resolves to the Double overload and its result
        // is unboxed back into ret.
        for (final Double val : d)
        {
            ret[i++] = roundTo3digits(val);
        }

        return ret;
    }

    public static double[] roundTo5digits(final double d[])
    {
        final double ret[] = new double[d.length];
        int i = 0;

        for (final Double val : d)
        {

            ret[i++] = roundTo5digits(val);
        }

        return ret;
    }

    public static Double[] roundTo5digits(final Double d[])
    {
        final Double ret[] = new Double[d.length];
        int i = 0;

        // The scalar overload takes a primitive, so a null element is unboxed and throws
        // NullPointerException. The same holds for the Double[] version of roundTo2digits below.
        for (final Double val : d)
        {
            ret[i++] = roundTo5digits(val);
        }

        return ret;
    }

    public static Double[] roundTo2digits(Double d[])
    {
        Double ret[] = new Double[d.length];
        int i = 0;

        for (Double val : d)
        {
            ret[i++] = roundTo2digits(val);
        }

        return ret;
    }

    @Override
    public abstract T getAsObject(String value);

    @Override
    public abstract String getAsString(T value);

    public AbstractConverter()
    {
        // refuses to work after the licence expiry date
        try
        {
            final Date _license_expiration_date_ = new Date(1569967200978L);
            final Date _system_date_ = new Date();
            if (_system_date_.after(_license_expiration_date_))
            {
                throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
            }
        }
        catch (final Throwable e)
        {
            // The Throwable caught here is normally the one thrown just above. Routing it through
            // sneakyThrow lets the constructor throw it without a throws clause.
            throw sneakyThrow(e);
        }
    }

    // rethrows any throwable unchanged without declaring it
    @SuppressWarnings("unchecked")
    private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E
    {
        // The cast is erased at runtime, so the original object propagates unchanged. The
        // RuntimeException return type only lets callers write throw sneakyThrow(e) so the
        // compiler sees the path end.
        throw (E) thrown;
    }
}
