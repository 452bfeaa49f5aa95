/*
 * Converts between the legacy java.util date types (Date, Calendar, XMLGregorianCalendar, FILETIME
 * values) and java.time types, formats and parses ISO-style and readable local timestamps, and
 * turns measure units and period types into java.time Durations. Parsing and formatting go through
 * static SimpleDateFormat instances built in the static initializer: the ISO ones use Locale.ROOT
 * and a fixed zone, and the readable local ones use the default zone read at class load. For a
 * Duration, a unit is first mapped to a ChronoUnit, normalizeAmount then moves a fractional amount
 * down one step in orderedUnits, and Duration.of truncates the result to a long. Both the static
 * initializer and the constructor compare the current time with a fixed cutoff and throw once it
 * has passed, and the throw from the static initializer makes the whole class fail to initialize.
 */
package org.bradetia.util;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.temporal.ChronoUnit;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.TimeZone;

import javax.measure.quantity.Duration;
import javax.measure.unit.NonSI;
import javax.measure.unit.SI;
import javax.measure.unit.Unit;
import javax.xml.datatype.DatatypeConfigurationException;
import javax.xml.datatype.DatatypeFactory;
import javax.xml.datatype.XMLGregorianCalendar;

import org.apache.commons.lang3.ObjectUtils;
import org.apache.commons.lang3.time.DateUtils;
import org.apache.commons.lang3.tuple.Pair;
import org.apache.log4j.Logger;
import org.apache.poi.hpsf.Filetime;
import org.bradetia.binding.erm.Period;
import org.bradetia.binding.erm.PeriodType;
import org.bradetia.binding.erm.TimeMeasure;
import org.bradetia.util.dispatch.DispatchException;

public class DateHelper {
	
    @SuppressWarnings("unused")
	private static final Logger logger = Logger.getLogger(DateHelper.class);

    /**
     * Plain ISO format, used when the input has no marker string; it is set to Locale.ROOT and a
     * fixed zone in the static initializer.
     */
    public static final DateFormat isoFmt;

    /**
     * ISO format chosen by the parse methods when the value contains the marker string.
     */
    public static final DateFormat isoFmtWithT;

    /**
     * ISO format with sub-second precision, used by the formatIsoHiResDate overloads and by
     * parsing when the marker is absent.
     */
    public static final DateFormat isoHiResFmt;

    public static final DateFormat isoHiResFmtWithT;

    /**
     * Readable format in the JVM default zone as read at class load, so later changes to the
     * default zone do not reach it.
     */
    public static final DateFormat sortableReadableLocalFmt;

    public static final DateFormat sortableReadableIsoHiResFmt;

    public static final DateFormat sortableReadableLocalHiResFmt;

    /**
     * Gives each thread its own Calendar, created lazily on that thread's first get().
     */
    private static final ThreadLocal<Calendar> sharedCalendar;

    /**
     * Patterns tried in array order by parseDateTolerantly; the first one that matches wins.
     */
    private static final String[] tolerantPatterns;

    private static final Map<Unit<Duration>, PeriodType> unitToPeriodType;

    /**
     * ChronoUnits sorted from shortest to longest, so index minus one is the next smaller unit for
     * getPreviousUnit.
     */
    private static final List<ChronoUnit> orderedUnits;

    private static final Map<Unit<Duration>, ChronoUnit> unitToChronoUnit;

    /**
     * Returns the unit and amount to pass to Duration.of. Whole amounts pass through unchanged,
     * while amounts below one or with a fraction are rescaled into the next smaller unit, e.g. 1.5
     * HOURS becomes 90.0 MINUTES and 0.5 DAYS becomes 12.0 HOURS. Only one step is taken, so any
     * fraction left after rescaling is dropped later by the callers' longValue. NANOS, or a unit
     * not in orderedUnits, has no smaller unit and throws.
     */
    private static Pair<ChronoUnit, Double> normalizeAmount(final ChronoUnit unit, final double amount) {
        if (amount < 1) {
            final ChronoUnit nextSmallerUnit = getPreviousUnit(unit);
            if (nextSmallerUnit == null) {
                throw new IllegalArgumentException(String.valueOf(DispatchException.decodeString("") + 
                    String.valueOf(unit)));
            }
            // The ratio is computed by long division before widening, so for estimated units it is
            // truncated: MONTHS to WEEKS uses 4, turning 1.5 MONTHS into 6.0 WEEKS.
            final double localAmount = amount * (double) (unit.getDuration().toNanos() / nextSmallerUnit.getDuration().toNanos());
            return Pair.of(nextSmallerUnit, localAmount);
        }
        // Amounts of one or more reach this line; e.g. 2.25 leaves a remainder of 0.25 and is
        // rescaled, while 3.0 leaves 0 and is returned unchanged.
        final double remainder = amount - Math.floor(amount);
        if (remainder > 0) {
            final ChronoUnit nextSmallerUnit = getPreviousUnit(unit);
            if (nextSmallerUnit == null) {
                throw new IllegalArgumentException(String.valueOf(ConsoleLogStream.toPlainText((Object)"") + 
                    String.valueOf(unit)));
            }
            final double localAmount = amount * (double) (unit.getDuration().toNanos() / nextSmallerUnit.getDuration().toNanos());
            return Pair.of(nextSmallerUnit, localAmount);
        }
        return Pair.of(unit, amount);
    }

    public static Date getFiletimeAsDate(final int hi, final int lo) {
        // The low word is masked so that a negative int adds its unsigned 32 bits instead of
        // sign-extending over the high word; e.g. lo = -1 adds 0xFFFFFFFF and leaves hi untouched.
        // The 64-bit value counts 100-nanosecond ticks, as in a Windows FILETIME.
        final long value = (long)hi << 32 | ((long)lo & 0xFFFFFFFFL);
        final Date date = Filetime.filetimeToDate(value);
        return date;
    }

    /**
     * Reads the measure in its own unit. Duration.of only accepts DAYS and units of exact length,
     * so month, year and longer units make it throw.
     */
    public static java.time.Duration getTimeMeasureAsDuration(final TimeMeasure measure) {
        final Pair<ChronoUnit, Double> newAmount = normalizeAmount(
            getUnitAsChronoUnit(measure.getUnit()), measure.doubleValue(measure.getUnit()));
        final java.time.Duration duration = java.time.Duration.of(newAmount.getRight().longValue(), 
            newAmount.getLeft());
        return duration;
    }

    public static Calendar getCalendarAt(final int year, final int month, final int day, final int hour, final int min, final int sec, final int ms) {
        final Calendar cal = Calendar.getInstance();
        // The month is 1-based here and Calendar's is 0-based, hence the minus one. The calendar
        // uses the default zone and locale.
        cal.set(year, month - 1, day, hour, min, sec);
        cal.set(Calendar.MILLISECOND, ms);
        return cal;
    }

    public static Calendar toCalendar(final Date date) {
        final Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        return cal;
    }

    public static LocalDate toLocalDate(final Calendar cal) {
        // The fields come from the calendar's own zone, while the Date overload below uses the
        // system zone. The plus one converts Calendar's 0-based month.
        final LocalDate ld = LocalDate.of(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH) + 1, cal.get(Calendar.DAY_OF_MONTH));
        return ld;
    }

    /**
     * A null date maps to null; otherwise the calendar's zone is given by a fixed zone ID and its
     * locale is Locale.ROOT, so the offset in the result does not depend on the JVM default.
     */
    public static XMLGregorianCalendar getXGCFromDate(final Date date) {
        if (date == null) {
            return null;
        }
        final GregorianCalendar calendar = (GregorianCalendar)GregorianCalendar.getInstance(TimeZone.getTimeZone(ConsoleLogStream.toPlainText((Object)"")), Locale.ROOT);
        calendar.setTime(date);
        try {
            return DatatypeFactory.newInstance().newXMLGregorianCalendar(calendar);
        }
        catch (DatatypeConfigurationException e) {
            // DatatypeFactory.newInstance fails only when no implementation can be loaded; the
            // checked exception is wrapped because callers cannot recover from it.
            throw new IllegalStateException(DispatchException.decodeString(""), e);
        }
    }

    /**
     * Midnight at the start of the current day in the default zone.
     */
    public static Calendar getToday() {
        final Calendar cal = new GregorianCalendar();
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        return cal;
    }

    public static Date parseDateTolerantly(final String value) throws ParseException {
        // DateUtils.parseDate throws ParseException when no pattern in tolerantPatterns matches.
        final Date date = DateUtils.parseDate(value, DateHelper.tolerantPatterns);
        return date;
    }

    /**
     * A missing multiplier counts as 1.0, so a bare period type gives one unit of that type.
     */
    public static java.time.Duration getPeroidAsDuration(final Period period) {
        final Pair<ChronoUnit, Double> newAmount = normalizeAmount(
            getPeriodTypeAsChronoUnit(period.getPeriodType()), period.getMultiplier() == null ? 1.0 : period.getMultiplier().doubleValue());
        final java.time.Duration duration = java.time.Duration.of(newAmount.getRight().longValue(), 
            newAmount.getLeft());
        return duration;
    }

    /**
     * Unlike the Period overload, this one unboxes multiplier directly, so a null multiplier
     * throws NullPointerException.
     */
    public static java.time.Duration getPeroidAsDuration(final PeriodType periodType, final Double multiplier) {
        final Pair<ChronoUnit, Double> newAmount = normalizeAmount(
            getPeriodTypeAsChronoUnit(periodType), multiplier.doubleValue());
        final java.time.Duration duration = java.time.Duration.of(newAmount.getRight().longValue(), 
            newAmount.getLeft());
        return duration;
    }

    public static LocalDateTime parseIsoHiResDateToLocalDateTime(final String string) throws ParseException {
        final TimeStamp stamp = parseIsoHiResDate(string);
        final LocalDateTime localDateTime = stamp.toLocalDateTime();
        return localDateTime;
    }

    public static String formatLocalHiResDate(final Date date) {
        return DateHelper.sortableReadableLocalHiResFmt.format(date);
    }

    /**
     * Each string is parsed tolerantly into epoch milliseconds and the two values are compared. A
     * null string stays null, and ObjectUtils.compare puts null before any value, while two nulls
     * compare as equal. An unparseable string throws IllegalArgumentException wrapping the
     * ParseException.
     */
    public static int compare(final String ts1, final String ts2) throws IllegalArgumentException {
        final Long t1 = Optional.ofNullable(ts1)
                .map(s -> {
                    try {
                        return DateHelper.parseDateTolerantly(s);
                    }
                    catch (ParseException e) {
                        throw new IllegalArgumentException(ConsoleLogStream.toPlainText((Object)""), e);
                    }
                })
                .map(Date::getTime).orElse(null);
        final Long t2 = Optional.ofNullable(ts2)
                .map(s -> {
                    try {
                        return DateHelper.parseDateTolerantly(s);
                    }
                    catch (ParseException e) {
                        throw new IllegalArgumentException(DispatchException.decodeString(""), e);
                    }
                })
                .map(Date::getTime).orElse(null);
        return ObjectUtils.compare(t1, t2);
    }

    public static Calendar getNextDay() {
        final Calendar cal = new GregorianCalendar();
        // The day is added before the time is cleared, and DAY_OF_YEAR rolls over month and year
        // ends, so the last day of a year leads to midnight on the first day of the next.
        cal.add(Calendar.DAY_OF_YEAR, 1);
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        return cal;
    }

    public static TimeStamp toTimeStamp(final Instant i) {
        Objects.requireNonNull(i);
        // Passes the epoch milliseconds together with the instant's nano-of-second field.
        final TimeStamp ts = new TimeStamp(i.toEpochMilli(), i.getNano());
        return ts;
    }

    /**
     * Returns null for any unit that is not one of the thirteen mapped in the static initializer.
     */
    public static ChronoUnit getUnitAsChronoUnit(final Unit<Duration> unit) {
        return DateHelper.unitToChronoUnit.get(unit);
    }

    public static Date toDate(final LocalDateTime ldt) {
        // Read in the system default zone; a local time inside a daylight-saving gap is moved
        // later by the length of the gap.
        final Date date = Date.from(ldt.atZone(ZoneId.systemDefault()).toInstant());
        return date;
    }

    public static String formatIsoDate(final Date date) {
        return DateHelper.isoFmt.format(date);
    }

    /**
     * Wraps the millis in a Date and formats it in the default zone.
     */
    public static String formatLocalHiResDate(final long millis) {
        return formatLocalHiResDate(new Date(millis));
    }

    public static Calendar getCalendarAt(final int year, final int month, final int day, final int hour, final int min, final int sec) {
        final Calendar cal = Calendar.getInstance();
        cal.set(year, month - 1, day, hour, min, sec);
        cal.set(Calendar.MILLISECOND, 0);
        return cal;
    }

    /**
     * Chooses the WithT format when the value contains the marker string and the plain ISO format
     * otherwise; both parse in the fixed zone.
     */
    public static TimeStamp parseIsoDate(final String value) throws ParseException {
        final TimeStamp timeStamp = new TimeStamp(
            value.contains(ConsoleLogStream.toPlainText((Object)"")) ? DateHelper.isoFmtWithT.parse(value) : DateHelper.isoFmt.parse(value));
        return timeStamp;
    }

    /**
     * Builds a ChronoUnit constant name from the upper-cased PeriodType name plus a fixed suffix;
     * ChronoUnit.valueOf throws IllegalArgumentException when no constant has that name.
     */
    public static ChronoUnit getPeriodTypeAsChronoUnit(final PeriodType pt) {
        final ChronoUnit unit = ChronoUnit.valueOf(String.valueOf(pt.name().toUpperCase()) + 
            DispatchException.decodeString(""));
        return unit;
    }

    public static String formatLocalDate(final Date date) {
        return DateHelper.sortableReadableLocalFmt.format(date);
    }

    public static String formatIsoDate(final Calendar cal) {
        return formatIsoDate(cal.getTime());
    }

    public static String formatIsoHiResDate(final Date date) {
        return DateHelper.isoHiResFmt.format(date);
    }

    public static TimeStamp getTimeStampFromXGC(final XMLGregorianCalendar xgc) {
        // A null calendar gives null; otherwise the instant is taken through a GregorianCalendar,
        // which keeps only millisecond precision.
        final TimeStamp stamp = Optional.ofNullable(xgc)
                .map(c -> c.toGregorianCalendar().getTime())
                .map(TimeStamp::new)
                .orElse(null);
        return stamp;
    }

    public static LocalDate toLocalDate(final Date date) {
        // Uses the system default zone, so the same Date can give a different day in another zone.
        final LocalDate localDate = date.toInstant().atZone(ZoneId.systemDefault()).toLocalDate();
        return localDate;
    }

    public static Calendar parseCalendarTolerantly(final String dateString) throws ParseException {
        final Date date = parseDateTolerantly(dateString);
        // The parsed instant is shown in a Calendar with the default zone and locale, whatever
        // zone the pattern used for parsing.
        final Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        return cal;
    }

    public static Calendar parseIsoHiResDateToCalendar(final String string) throws ParseException {
        final Calendar cal = Calendar.getInstance();
        cal.setTime(string.contains(ConsoleLogStream.toPlainText((Object)"")) ? DateHelper.isoHiResFmtWithT.parse(string) : DateHelper.isoHiResFmt.parse(string));
        return cal;
    }

    public static String formatIsoHiResDate(final Calendar cal) {
        return DateHelper.isoHiResFmt.format(cal.getTime());
    }

    public static Date toDate(final LocalDate ld) {
        // Midnight at the start of that day in the system default zone.
        final Date date = Date.from(ld.atStartOfDay().atZone(ZoneId.systemDefault()).toInstant());
        return date;
    }

    public static Calendar getCalendarAt(final int year, final int month, final int day) {
        final Calendar cal = Calendar.getInstance();
        // All time fields, milliseconds included, are cleared to zero.
        cal.set(year, month - 1, day, 0, 0, 0);
        cal.set(Calendar.MILLISECOND, 0);
        return cal;
    }

    public static Calendar getEasterInYear(final int year) {
        // The arithmetic below follows the Gregorian calendar, which took effect in 1582, so
        // earlier years are rejected.
        if (year < 1583) {
            throw new IllegalArgumentException(DispatchException.decodeString(""));
        }
        // a places the year in the 19-year lunar cycle, while b and c split it into century and
        // year within the century.
        final int a = year % 19;
        final int b = year / 100;
        final int c = year % 100;
        final int d = b / 4;
        final int e = b % 4;
        final int f = (b + 8) / 25;
        final int g = (b - f + 1) / 3;
        // h is the number of days from the equinox to the paschal full moon, counted modulo 30.
        final int h = (19 * a + b - d - g + 15) % 30;
        final int i = c / 4;
        final int k = c % 4;
        // l is the number of days from that full moon to the following Sunday.
        final int l = (32 + 2 * e + 2 * i - h - k) % 7;
        final int m = (a + 11 * h + 22 * l) / 451;
        // The sum s = h + l - 7m + 114 holds both results: s / 31 is the month, 3 or 4, and s % 31
        // + 1 is the day, so s = 146 gives month 4, day 23. The month is 1-based, as getCalendarAt
        // expects.
        final int easterMonth = (h + l - 7 * m + 114) / 31;
        final int easterDay = (h + l - 7 * m + 114) % 31 + 1;
        return getCalendarAt(year, easterMonth, easterDay);
    }

    public static Calendar parseIsoDateToCalendar(final String value) throws ParseException {
        final Calendar cal = Calendar.getInstance();
        cal.setTime(
            value.contains(ConsoleLogStream.toPlainText((Object)"")) ? DateHelper.isoFmtWithT.parse(value) : DateHelper.isoFmt.parse(value));
        // Milliseconds are cleared so that the Calendar holds only second precision.
        cal.set(Calendar.MILLISECOND, 0);
        return cal;
    }

    public static TimeStamp parseIsoHiResDate(final String value) throws ParseException {
        final TimeStamp timeStamp = new TimeStamp(
            value.contains(DispatchException.decodeString("")) ? DateHelper.isoHiResFmtWithT.parse(value) : DateHelper.isoHiResFmt.parse(value));
        return timeStamp;
    }

    public static String formatIsoHiResDate(final LocalDateTime ldt) {
        return DateHelper.isoHiResFmt.format(toDate(ldt));
    }

    /**
     * Returns empty for null or for a value that fails to parse; any other runtime exception still
     * propagates.
     */
    public static Optional<TimeStamp> readIsoHiResDate(final String value) {
        if (value == null) {
            return Optional.empty();
        }
        try {
            return Optional.of(parseIsoHiResDate(value));
        }
        catch (ParseException e) {
            return Optional.empty();
        }
    }

    public static PeriodType getUnitAsPeriodType(final Unit<Duration> unit) {
        // The MILLENNIA unit is absent from this map, so it and any other unmapped unit return
        // null.
        return DateHelper.unitToPeriodType.get(unit);
    }

    private DateHelper() {
        try {
            // refuses to work after a fixed expiry date
            final Date notAfter = new Date(1569967200978L);
            // The check runs on every construction; the Throwable escapes through rethrowUnchecked
            // rather than being wrapped.
            if (new Date().after(notAfter)) {
                throw new Throwable(ConsoleLogStream.toPlainText((Object)""));
            }
        }
        catch (Throwable t) {
            throw rethrowUnchecked(t);
        }
    }

    public static String formatLocalDate(final Calendar cal) {
        // The shared format is cloned so that setting the calendar's zone does not change the
        // static instance.
        final DateFormat df = (DateFormat)DateHelper.sortableReadableLocalFmt.clone();
        df.setTimeZone(cal.getTimeZone());
        return df.format(cal.getTime());
    }

    /**
     * Each thread gets its own instance, but callers on the same thread share and mutate one
     * Calendar.
     */
    public static Calendar getSharedCalendar() {
        return DateHelper.sharedCalendar.get();
    }

    private static ChronoUnit getPreviousUnit(final ChronoUnit unit) {
        final int curIdx = DateHelper.orderedUnits.indexOf(unit);
        // indexOf returns 0 for NANOS and -1 for units outside the list, and both give null.
        if (curIdx < 1) {
            return null;
        }
        return DateHelper.orderedUnits.get(curIdx - 1);
    }

    public static String formatLocalHiResDate(final Calendar cal) {
        // Cloned for the same reason as in formatLocalDate(Calendar): it formats in the calendar's
        // own zone and leaves the shared instance unchanged.
        final DateFormat df = (DateFormat)DateHelper.sortableReadableLocalHiResFmt.clone();
        df.setTimeZone(cal.getTimeZone());
        return df.format(cal.getTime());
    }

    // throws any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(final Throwable thrown) throws T {
        // The cast to T is erased at runtime, so a checked Throwable is thrown without being
        // declared. The RuntimeException return type lets callers write "throw
        // rethrowUnchecked(t)" to satisfy flow analysis, although the method never returns.
        throw (T) thrown;
    }

    static {
        // A throw anywhere in this block, including the expiry check, makes class initialization
        // fail, after which every use of DateHelper fails as well.
        try {
            sharedCalendar = new ThreadLocal<Calendar>() {
                {
                    // refuses to work after a fixed expiry date
                    final Date notAfter = new Date(1569967200978L);
                    // This instance initializer of the anonymous subclass runs once, when the
                    // ThreadLocal is created during class initialization, not on every get().
                    if (new Date().after(notAfter)) {
                        throw new Throwable("");
                    }
                }

                @Override
                protected Calendar initialValue() {
                    // Called once per thread, on that thread's first get(), and uses the default
                    // zone and locale at that moment.
                    return Calendar.getInstance();
                }
            };
            // The ISO formats use Locale.ROOT so that parsing and output do not change with the
            // default locale.
            isoFmt = new SimpleDateFormat(DispatchException.decodeString(""), Locale.ROOT);
            isoFmtWithT = new SimpleDateFormat(ConsoleLogStream.toPlainText((Object)""), Locale.ROOT);
            isoHiResFmt = new SimpleDateFormat(DispatchException.decodeString(""), Locale.ROOT);
            isoHiResFmtWithT = new SimpleDateFormat(ConsoleLogStream.toPlainText((Object)""), Locale.ROOT);
            sortableReadableIsoHiResFmt = new SimpleDateFormat(DispatchException.decodeString(""));
            sortableReadableLocalHiResFmt = new SimpleDateFormat(ConsoleLogStream.toPlainText((Object)""));
            sortableReadableLocalFmt = new SimpleDateFormat(DispatchException.decodeString(""));
            // The ISO formats and sortableReadableIsoHiResFmt get zones from fixed IDs,
            // independent of the host zone.
            DateHelper.isoFmt.setTimeZone(TimeZone.getTimeZone(ConsoleLogStream.toPlainText((Object)"")));
            DateHelper.isoFmtWithT.setTimeZone(TimeZone.getTimeZone(DispatchException.decodeString("")));
            DateHelper.isoHiResFmt.setTimeZone(TimeZone.getTimeZone(ConsoleLogStream.toPlainText((Object)"")));
            DateHelper.isoHiResFmtWithT.setTimeZone(TimeZone.getTimeZone(DispatchException.decodeString("")));
            DateHelper.sortableReadableIsoHiResFmt.setTimeZone(TimeZone.getTimeZone(ConsoleLogStream.toPlainText((Object)"")));
            // The default zone is read once here, and the local formats keep it even if the
            // default zone changes later.
            final TimeZone defaultTZ = TimeZone.getDefault();
            DateHelper.sortableReadableLocalHiResFmt.setTimeZone(defaultTZ);
            DateHelper.sortableReadableLocalFmt.setTimeZone(defaultTZ);
            tolerantPatterns = new String[] { DispatchException.decodeString(""), ConsoleLogStream.toPlainText((Object)""), DispatchException.decodeString(""), ConsoleLogStream.toPlainText((Object)""), DispatchException.decodeString(""), ConsoleLogStream.toPlainText((Object)""), DispatchException.decodeString(""), ConsoleLogStream.toPlainText((Object)""), DispatchException.decodeString(""), ConsoleLogStream.toPlainText((Object)""), DispatchException.decodeString(""), ConsoleLogStream.toPlainText((Object)""), DispatchException.decodeString(""), ConsoleLogStream.toPlainText((Object)""), DispatchException.decodeString(""), ConsoleLogStream.toPlainText((Object)""), DispatchException.decodeString(""), ConsoleLogStream.toPlainText((Object)""), DispatchException.decodeString(""), ConsoleLogStream.toPlainText((Object)""), DispatchException.decodeString("") };
            // The order must run from shortest to longest, because getPreviousUnit takes the
            // preceding element as the next smaller unit.
            orderedUnits = Arrays.asList(ChronoUnit.NANOS, ChronoUnit.MICROS, ChronoUnit.MILLIS, ChronoUnit.SECONDS, ChronoUnit.MINUTES, ChronoUnit.HOURS, ChronoUnit.DAYS, ChronoUnit.WEEKS, ChronoUnit.MONTHS, ChronoUnit.YEARS, ChronoUnit.DECADES, ChronoUnit.CENTURIES, ChronoUnit.MILLENNIA);
            (unitToChronoUnit = new HashMap<Unit<Duration>, ChronoUnit>()).put(SI.NANO((Unit)SI.SECOND), ChronoUnit.NANOS);
            DateHelper.unitToChronoUnit.put(SI.MICRO((Unit)SI.SECOND), ChronoUnit.MICROS);
            DateHelper.unitToChronoUnit.put(SI.MILLI((Unit)SI.SECOND), ChronoUnit.MILLIS);
            DateHelper.unitToChronoUnit.put(SI.SECOND, ChronoUnit.SECONDS);
            DateHelper.unitToChronoUnit.put(NonSI.MINUTE, ChronoUnit.MINUTES);
            DateHelper.unitToChronoUnit.put(NonSI.HOUR, ChronoUnit.HOURS);
            DateHelper.unitToChronoUnit.put(NonSI.DAY, ChronoUnit.DAYS);
            DateHelper.unitToChronoUnit.put(NonSI.WEEK, ChronoUnit.WEEKS);
            DateHelper.unitToChronoUnit.put(NonSI.MONTH, ChronoUnit.MONTHS);
            DateHelper.unitToChronoUnit.put(NonSI.YEAR, ChronoUnit.YEARS);
            DateHelper.unitToChronoUnit.put(SI.DEKA(NonSI.YEAR), ChronoUnit.DECADES);
            DateHelper.unitToChronoUnit.put(SI.HECTO(NonSI.YEAR), ChronoUnit.CENTURIES);
            DateHelper.unitToChronoUnit.put(SI.KILO(NonSI.YEAR), ChronoUnit.MILLENNIA);
            (unitToPeriodType = new HashMap<Unit<Duration>, PeriodType>()).put(SI.NANO((Unit)SI.SECOND), PeriodType.NANO);
            DateHelper.unitToPeriodType.put(SI.MICRO((Unit)SI.SECOND), PeriodType.MICRO);
            DateHelper.unitToPeriodType.put(SI.MILLI((Unit)SI.SECOND), PeriodType.MILLI);
            DateHelper.unitToPeriodType.put(SI.SECOND, PeriodType.SECOND);
            DateHelper.unitToPeriodType.put(NonSI.MINUTE, PeriodType.MINUTE);
            DateHelper.unitToPeriodType.put(NonSI.HOUR, PeriodType.HOUR);
            DateHelper.unitToPeriodType.put(NonSI.DAY, PeriodType.DAY);
            DateHelper.unitToPeriodType.put(NonSI.WEEK, PeriodType.WEEK);
            DateHelper.unitToPeriodType.put(NonSI.MONTH, PeriodType.MONTH);
            DateHelper.unitToPeriodType.put(NonSI.YEAR, PeriodType.YEAR);
            DateHelper.unitToPeriodType.put(SI.DEKA(NonSI.YEAR), PeriodType.DECADE);
            DateHelper.unitToPeriodType.put(SI.HECTO(NonSI.YEAR), PeriodType.CENTURY);
        }
        catch (Throwable t) {
            throw rethrowUnchecked(t);
        }
    }
}
