package org.bradetia.util.text;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.text.DecimalFormat;
import java.text.FieldPosition;
import java.text.Format;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.ParsePosition;
import java.util.Locale;

import javax.measure.Measure;
import javax.measure.unit.Unit;
import javax.measure.unit.UnitFormat;

/**
 * Formats and parses measures as a number followed by a unit symbol, such as "12.5 m".
 * <p>
 * A measure is formatted in the display unit given, when there is one, else in its own unit.
 * Parsing reads the number and the unit after it; without a unit the display unit is taken. With
 * a value class (a measure class that has a constructor taking a double and a unit) parsing gives
 * an instance of that class, else a {@link Measure}. Numbers follow the locale given, or the root
 * locale without one; {@link #applyPattern(String)} sets a {@link DecimalFormat} pattern.
 */
public class MeasureFormat extends Format {

    private static final long serialVersionUID = 1L;

    private final Unit unit;
    private final Class unitValueClass;
    private final boolean showUnit;
    private final DecimalFormat numberFormat;
    private final transient UnitFormat unitFormat;

    /**
     * @param unit the display unit, or null for each measure's own unit
     */
    public MeasureFormat(Unit unit) {
        this(unit, null, null, true);
    }

    /**
     * @param unit the display unit, or null for each measure's own unit
     * @param unitValueClass the class of the measures that parsing gives, or null
     */
    public MeasureFormat(Unit unit, Class unitValueClass) {
        this(unit, unitValueClass, null, true);
    }

    /**
     * @param unit the display unit, or null for each measure's own unit
     * @param locale the locale of the numbers and units, or null for none
     * @param showUnit whether formatting appends the unit symbol
     */
    public MeasureFormat(Unit unit, Locale locale, boolean showUnit) {
        this(unit, null, locale, showUnit);
    }

    private MeasureFormat(Unit unit, Class unitValueClass, Locale locale, boolean showUnit) {
        this.unit = unit;
        this.unitValueClass = unitValueClass;
        this.showUnit = showUnit;
        Locale l = locale == null ? Locale.ROOT : locale;
        NumberFormat nf = NumberFormat.getNumberInstance(l);
        this.numberFormat = nf instanceof DecimalFormat ? (DecimalFormat) nf
                : new DecimalFormat("#,##0.###", java.text.DecimalFormatSymbols.getInstance(l));
        this.unitFormat = locale == null ? UnitFormat.getInstance() : UnitFormat.getInstance(locale);
    }

    public static MeasureFormat getInstance(Unit unit) {
        return new MeasureFormat(unit);
    }

    public static MeasureFormat getInstance(Unit unit, Locale locale) {
        return new MeasureFormat(unit, locale, true);
    }

    /** sets the pattern of the number part, in {@link DecimalFormat}'s syntax */
    public void applyPattern(String pattern) {
        numberFormat.applyPattern(pattern);
    }

    /**
     * Formats a {@link Measure} (in the display unit, when there is one) or a number (in the
     * display unit).
     */
    @Override
    public StringBuffer format(Object obj, StringBuffer toAppendTo, FieldPosition pos) {
        double value;
        Unit u;
        if (obj instanceof Measure) {
            Measure m = (Measure) obj;
            u = unit != null ? unit : m.getUnit();
            value = m.doubleValue(u);
        } else if (obj instanceof Number) {
            value = ((Number) obj).doubleValue();
            u = unit;
        } else {
            throw new IllegalArgumentException("not a measure or a number: " + obj);
        }
        numberFormat.format(value, toAppendTo, pos);
        if (showUnit && u != null && !Unit.ONE.equals(u)) {
            toAppendTo.append(' ');
            try {
                unitFormat.format(u, toAppendTo);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        return toAppendTo;
    }

    @Override
    public Object parseObject(String source, ParsePosition pos) {
        int start = pos.getIndex();
        Number number = numberFormat.parse(source, pos);
        if (number == null) {
            return null;
        }
        String rest = source.substring(pos.getIndex()).trim();
        Unit u = unit;
        if (!rest.isEmpty()) {
            ParsePosition unitPos = new ParsePosition(0);
            try {
                u = unitFormat.parseProductUnit(rest, unitPos);
            } catch (ParseException | IllegalArgumentException e) {
                pos.setIndex(start);
                pos.setErrorIndex(source.length() - rest.length() + unitPos.getErrorIndex());
                return null;
            }
        }
        pos.setIndex(source.length());
        if (u == null) {
            u = Unit.ONE;
        }
        if (unitValueClass != null && !Measure.class.equals(unitValueClass)) {
            try {
                Constructor c = unitValueClass.getConstructor(double.class, Unit.class);
                return c.newInstance(number.doubleValue(), u);
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException("cannot make a " + unitValueClass.getName()
                        + " of " + source, e instanceof java.lang.reflect.InvocationTargetException ? e.getCause() : e);
            }
        }
        return Measure.valueOf(number.doubleValue(), u);
    }
}
