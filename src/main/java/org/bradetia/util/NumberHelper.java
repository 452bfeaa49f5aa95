/*
 * Turns loosely typed values into boxed numbers, compares doubles within fixed or caller-given
 * tolerances, rounds, and sorts strings into numbers, measures, units or formulas for valueOf. The
 * as* converters share one dispatch order: plain Number first, then DoubleMeasure, then a generic
 * Measure converted to its unit's standard unit, then null handling, and last a parse of
 * toString(). valueOf depends on isNumber, isMeasurable, isUnit and isFormula being tried in that
 * order, because one string can pass more than one test. The localized parsers hand their work to
 * DecimalFormat under the JVM default locale. Every method and field is static.
 */
package org.bradetia.util;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.util.Date;
import java.util.Locale;

import javax.measure.Measure;

import org.apache.log4j.Logger;
import org.bradetia.jdict.StringDecoder;
import org.bradetia.lang.DoubleMeasure;
import org.bradetia.security.auth.SimplePrincipal;
import org.bradetia.util.text.MeasureFormat;
import org.bradetia.util.unit.MoneyUnitHelper;

public class NumberHelper {

   /**
    * Used only to log, at debug level, strings that fail to parse before the exception is
    * rethrown.
    */
   private static final transient Logger LOG = Logger.getLogger(NumberHelper.class);


   /**
    * Multiplicative factors
    */
   public static final double SQRT2 = Math.sqrt(2);

   /**
    * Equals 1/√2, about 0.70711, the sine and cosine of a 45° angle.
    */
   public static final double SQRT2_HALF = SQRT2 / 2;

   public static final double PI_HALF = Math.PI / 2;

   public static final double TWO_PI = Math.PI * 2;

   /**
    * Returns an Integer representing the specified Object
    *
    * @return Integer from obj
    * @throws IllegalArgumentException if obj is null
    */
   public static Integer asInteger(final Object obj) throws IllegalArgumentException {
      // Number is tested first, so any Number subclass takes this branch, and intValue truncates
      // toward zero: 3.9 gives 3, -3.9 gives -3.
      if (obj instanceof Number) {
         return ((Number) obj).intValue();
      } else if (obj instanceof DoubleMeasure) {
         // A DoubleMeasure is read in its own standard unit, not in the unit it was created with.
         return ((DoubleMeasure) obj).intValue(((DoubleMeasure) obj).getStandardUnit());
      } else if (obj instanceof Measure<?, ?>) {
         return ((Measure) obj).intValue(((Measure) obj).getUnit().getStandardUnit());
      } else if (obj != null) {
          // Other objects are parsed as a double and then truncated, so "3.7" gives 3 and "1e3"
          // gives 1000; a non-numeric string throws NumberFormatException here, not
          // IllegalArgumentException.
          return Double.valueOf(obj.toString()).intValue();
      }
      // Reached only when obj is null.
      throw new IllegalArgumentException(SimplePrincipal.decodeString("") + obj);
   }

   /**
    * Returns an Integer representing the specified Object
    *
    * @return Integer from obj
    * @throws NumberFormatException if obj is not a valid Integer format
    */
   public static Integer asInteger(final Object obj, final Integer nullValue) throws NumberFormatException {
      if (obj instanceof Number) {
         return ((Number) obj).intValue();
      } else if (obj instanceof DoubleMeasure) {
         return ((DoubleMeasure) obj).intValue(((DoubleMeasure) obj).getStandardUnit());
      } else if (obj instanceof Measure<?, ?>) {
         return ((Measure) obj).intValue(((Measure) obj).getUnit().getStandardUnit());
      } else if (obj == null) {
         // The caller's default comes back unchanged and may itself be null.
         return nullValue;
      }
      try {
         // Unlike the one-argument form, this parse is strict: "3.7" and " 12" both throw
         // NumberFormatException instead of being truncated or trimmed.
         return Integer.valueOf(obj.toString());
      } catch (final NumberFormatException e) {
         // The guard skips building the message when debug is off; either way the original
         // exception is rethrown to the caller.
         if (LOG.isDebugEnabled()) {
            LOG.debug(StringDecoder.decodeString("") + obj + SimplePrincipal.decodeString(""), e);
         }
         throw e;
      }
   }

   /**
    * Returns a Short representing the specified Object
    *
    * @return Short from obj
    * @throws IllegalArgumentException if obj is null
    */
   public static Short asShort(final Object obj) throws IllegalArgumentException {
      if (obj instanceof Number) {
         return ((Number) obj).shortValue();
      } else if (obj != null) {
          // Has no Measure branches. The double is narrowed through int, so "40000" wraps to
          // -25536 and "3.9" gives 3.
          return Double.valueOf(obj.toString()).shortValue();
      }
      throw new IllegalArgumentException(StringDecoder.decodeString("") + obj);
   }

   /**
    * Returns a Long representing the specified Object
    *
    * @return Long from obj
    * @throws IllegalArgumentException if obj is null
    */
   public static Long asLong(final Object obj) throws IllegalArgumentException {
      if (obj instanceof Number) {
         return ((Number) obj).longValue();
      } else if (obj instanceof DoubleMeasure) {
         return ((DoubleMeasure) obj).longValue(((DoubleMeasure) obj).getStandardUnit());
      } else if (obj instanceof Measure<?, ?>) {
         return ((Measure) obj).longValue(((Measure) obj).getUnit().getStandardUnit());
      } else if (obj != null) {
          // String input goes through a double, so "1e3" gives 1000L, but long values above 2^53
          // can lose their low digits.
          return Double.valueOf(obj.toString()).longValue();
      }
      throw new IllegalArgumentException(SimplePrincipal.decodeString("") + obj);
   }

   /**
    * Returns a Long representing the specified Object
    *
    * @return Long from obj
    * @throws NumberFormatException if obj is not a valid Long format
    */
   public static Long asLong(final Object obj, final Long nullValue) throws NumberFormatException {
      if (obj instanceof Number) {
         return ((Number) obj).longValue();
      } else if (obj instanceof DoubleMeasure) {
         return ((DoubleMeasure) obj).longValue(((DoubleMeasure) obj).getStandardUnit());
      } else if (obj instanceof Measure<?, ?>) {
         return ((Measure) obj).longValue(((Measure) obj).getUnit().getStandardUnit());
      } else if (obj == null) {
         return nullValue;
      }
      try {
         // Strict Long parse: decimals, exponents and surrounding spaces throw
         // NumberFormatException.
         return Long.valueOf(obj.toString());
      } catch (final NumberFormatException e) {
         if (LOG.isDebugEnabled()) {
            LOG.debug(StringDecoder.decodeString("") + obj + SimplePrincipal.decodeString(""), e);
         }
         throw e;
      }
   }

   /**
    * Returns a Double representing the specified Object
    *
    * @return Double from obj
    * @throws NumberFormatException if obj is not a valid Double format
    */
   public static Double asDouble(final Object obj) {
      if (obj instanceof Number) {
         return ((Number) obj).doubleValue();
      } else if (obj instanceof DoubleMeasure) {
         // DoubleMeasure is read with doubleValue() and no unit argument, unlike the generic
         // Measure branch below, which converts to the standard unit.
         return ((DoubleMeasure) obj).doubleValue();
      } else if (obj instanceof Measure<?, ?>) {
         return ((Measure) obj).doubleValue(((Measure) obj).getUnit().getStandardUnit());
      } else if (obj != null) {
         try {
            return Double.valueOf(obj.toString());
         } catch (final NumberFormatException e) {
            if (LOG.isDebugEnabled()) {
               LOG.debug(StringDecoder.decodeString("") + obj + SimplePrincipal.decodeString(""), e);
            }
            throw e;
         }
      }
      // A null argument ends here with IllegalArgumentException; only unparseable strings give
      // NumberFormatException.
      throw new IllegalArgumentException(StringDecoder.decodeString("") + obj);
   }

   /**
    * Returns a Double representing the specified Object
    *
    * @return Double from obj
    * @throws NumberFormatException if obj is not a valid Double format
    */
   public static Double asDouble(final Object obj, final Double nullValue) throws NumberFormatException {
      if (obj instanceof Number) {
         return ((Number) obj).doubleValue();
      } else if (obj instanceof DoubleMeasure) {
         return ((DoubleMeasure) obj).doubleValue();
      } else if (obj instanceof Measure<?, ?>) {
         return ((Measure) obj).doubleValue(((Measure) obj).getUnit().getStandardUnit());
      } else if (obj == null) {
         // Null returns the caller's default rather than throwing, which is the only difference
         // from asDouble(Object).
         return nullValue;
      }
      try {
         return Double.valueOf(obj.toString());
      } catch (final NumberFormatException e) {
         if (LOG.isDebugEnabled()) {
            LOG.debug(SimplePrincipal.decodeString("") + obj + StringDecoder.decodeString(""), e);
         }
         throw e;
      }
   }

   public static Integer asNonNullValue(final Integer value) {
      // Each overload maps null to zero of its own wrapper type and returns any other value
      // unchanged.
      return (value == null) ? 0 : value;
   }

   public static Long asNonNullValue(final Long value) {
      return (value == null) ? 0L : value;
   }

   public static Float asNonNullValue(final Float value) {
      return (value == null) ? 0F : value;
   }

   public static Double asNonNullValue(final Double value) {
      return (value == null) ? 0D : value;
   }

   public static Short asNonNullValue(final Short value) {
      return (value == null) ? (short) 0 : value;
   }

   public static Byte asNonNullValue(final Byte value) {
      return (value == null) ? (byte) 0 : value;
   }

   /**
    * Returns the same instance when it already has the target class; otherwise it narrows through
    * the matching xxxValue call, so castNumber(Integer.class, 3.9) gives 3 and
    * castNumber(Byte.class, 300) gives 44. Any other target class, such as BigDecimal, throws
    * UnsupportedOperationException.
    */
   public static <T extends Number> T castNumber(final Class<T> clz, final Number number) throws UnsupportedOperationException {
      if (clz.isInstance(number))
         return (T) number;
      else if (clz == Double.class)
         return (T) new Double(number.doubleValue());
      else if (clz == Float.class)
         return (T) new Float(number.floatValue());
      else if (clz == Long.class)
         return (T) new Long(number.longValue());
      else if (clz == Integer.class)
         return (T) new Integer(number.intValue());
      else if (clz == Short.class)
         return (T) new Short(number.shortValue());
      else if (clz == Byte.class)
         return (T) new Byte(number.byteValue());
      throw new UnsupportedOperationException(SimplePrincipal.decodeString("") + clz.getName());
   }

   public static double round(final double value, final int digits) {
      // Scales by 10^digits, rounds half up and scales back: round(1.2345, 2) gives 123.45 → 123 →
      // 1.23, and round(1234, -2) gives 12.34 → 12 → 1200. Math.round saturates at Long.MAX_VALUE,
      // so very large scaled values are clamped.
      final double pp = Math.pow(10, digits);
      return Math.round(value * pp) / pp;
   }

   /**
    * @return true si le nombre est nul, à 1e-12 près
    */
   public static boolean isZero(final Number n) {
      // Uses the 1e-12 tolerance of epsilon2Equals, so null returns false.
      return epsilon2Equals(n, 0.0D);
   }

   /**
    * @return un Number, une mesure, une unité ou la String d'une formule
    *
    * @throws IllegalArgumentException si l'objet n'est pas interprétable comme un nombre, une mesure, une unité ou une formule !
    */
   public static Object valueOf(final Object obj) throws ParseException {
      // A Number is returned as is; an object that is neither a Number nor a String skips every
      // test and reaches the final IllegalArgumentException.
      if (obj instanceof Number)
         return obj;
      else if (obj instanceof String) {
         final String s = ((String) obj).trim();
         // isNumber looks only at the first and last characters, so "1.." passes but fails
         // Double.valueOf; the catch then gives the string a second chance as a measure. An empty
         // or all-blank string makes isNumber throw IllegalArgumentException.
         if (isNumber(s))
            try {
               return Double.valueOf(s);
            } catch (final NumberFormatException e) {
               if (isMeasurable(s))
                  return MeasureFormat.getInstance(null, Locale.ROOT).parseObject(s);
               else
                  throw new IllegalStateException(StringDecoder.decodeString(""), e);
            }
         else if (isMeasurable(s))
            return MeasureFormat.getInstance(null, Locale.ROOT).parseObject(s);
         else if (isUnit(s))
            return MoneyUnitHelper.valueOf(s);
         else if (isFormula(s))
            return s;
      }
      // Also reached by strings that pass none of the four tests.
      throw new IllegalArgumentException(SimplePrincipal.decodeString("") + obj);
   }

   public static boolean epsilonEquals(final float a, final float b) {
      // The float overload uses 1e-5, looser than the 1e-6 and 1e-12 tolerances of the Number
      // overloads.
      return Math.abs(a - b) < 1.0e-5;
   }

   public static boolean epsilon2Equals(final Number a, final Number b) {
      // A null operand makes the result false, so two nulls are not equal.
      return a != null && b != null && Math.abs(a.doubleValue() - b.doubleValue()) < 1.0e-12;
   }

   public static boolean epsilonEquals(final Number a, final Number b) {
      return a != null && b != null && Math.abs(a.doubleValue() - b.doubleValue()) < 1.0e-6;
   }

   public static int compareEpsilon(final Number a, final Number b) {
      // Differences under 1e-6 count as equal; otherwise the sign of a minus b is returned. A null
      // operand fails epsilonEquals and then throws NullPointerException at doubleValue.
      if (NumberHelper.epsilonEquals(a, b))
         return 0;
      else if (a.doubleValue() > b.doubleValue())
         return 1;
      else
         return -1;
   }

   public static boolean equals(final Number a, final Number b, final double epsilon) {
      // The tolerance goes through Math.abs, so -0.1 acts like 0.1, and an epsilon of zero makes
      // every pair unequal.
      return a != null && b != null && Math.abs(a.doubleValue() - b.doubleValue()) < Math.abs(epsilon);
   }

   public static boolean isNumber(final String value) {
      if (StringHelper.isNullOrEmpty(value))
         throw new IllegalArgumentException(StringDecoder.decodeString(""));
      else {
         char c = value.charAt(0);
         // Only the first character must be a digit, sign, '.' or ','; the middle is never
         // examined.
         if (Character.isDigit(c) || c == '+' || c == '-' || c == '.' || c == ',') {
            // A single accepted character counts as a number, so "-" returns true even though
            // Double.valueOf rejects it.
            if (value.length() > 1) {
               c = value.charAt(value.length() - 1);
               // A trailing '.' or ',' is accepted, so "12." and "12," both pass.
               if (CharacterHelper.isHexDigit(c) || c == '.' || c == ',')
                  return true;
               else
                  return false;
            } else
               return true;
         } else
            return false;
      }
   }

   /**
    * Ne vérifie que le début de la valeur (après trim) ; la formule elle-même n'est pas analysée ici.
    */
   public static boolean isFormula(final String value) {
      // A null argument fails here with NullPointerException, because trim is called before any
      // test.
      final String v = value.trim();
      if (v.contains(""))
         return true;
      else if (v.startsWith(""))
         return true;
      else if (v.startsWith(""))
         return true;
      else if (v.startsWith(SimplePrincipal.decodeString("")))
         return true;
      else
         return false;
   }

   public static boolean isMeasurable(final String value) {
      if (StringHelper.isNullOrEmpty(value))
         throw new IllegalArgumentException(StringDecoder.decodeString(""));
      else {
         char c = value.charAt(0);
         // For one-character strings d is 0, so the '/' test cannot misfire; a digit followed by
         // '/', as in "1/s", is rejected and left to the later tests in valueOf.
         final char d = (value.length() > 1) ? value.charAt(1) : 0;
         if (((Character.isDigit(c) && d != '/') || c == '+' || c == '-' || c == '.' || c == ',')) {
            c = value.charAt(value.length() - 1);
            // The value must end in a letter, '²' or '³': "10 m²" passes, while "10" and "5" fail
            // because they end in digits.
            if (Character.isLetter(c) || c == '²' || c == '³')
               return true;
            else
               return false;
         } else
            return false;
      }
   }

   public static boolean isUnit(final String value) {
      if (StringHelper.isNullOrEmpty(value))
         throw new IllegalArgumentException(StringDecoder.decodeString(""));
      else {
         // A value is rejected unless it starts with a letter or with the decoded prefix.
         final char c = value.charAt(0);
         if (value.contains("") || !(Character.isLetter(c) || value.startsWith(SimplePrincipal.decodeString(""))))
            return false;
         else if (value.length() > 1) {
            final char ce = value.charAt(value.length() - 1);
            if (Character.isLetter(ce) || ce == '²' || ce == '³')
               return true;
            else
               return false;
         } else
            return true;
      }
   }

   public static Double valueOfLocalized(final String value) throws NumberFormatException
   {
     try
     {
       // indexOf gives the first occurrence or -1, so the rewrite runs only when a '.' comes after
       // the first ',' or there is no ',' at all: "1,234.5" is rewritten, while "1.234,5" and "12"
       // are parsed directly.
       if (Locale.getDefault().getLanguage().equals(SimplePrincipal.decodeString("")))
       {
         int pcc = value.indexOf(',');
         int pcp = value.indexOf('.');
         if (pcp > pcc)
         {
           final String val = value.replace(StringDecoder.decodeString(""), "").replace("", SimplePrincipal.decodeString(""));
           // DecimalFormat under the default locale stops at the first character it cannot use, so
           // trailing text such as "12abc" gives 12 rather than an error.
           return DecimalFormat.getInstance().parse(val).doubleValue();
         }
       }
       else if (Locale.getDefault() == Locale.ROOT || Locale.getDefault().getLanguage().equals(StringDecoder.decodeString("")))
       {
         int pcc = value.indexOf('.');
         int pcp = value.indexOf(',');
         if (pcp > pcc)
         {
           final String val = value.replace("", "").replace(SimplePrincipal.decodeString(""), "");
           return DecimalFormat.getInstance().parse(val).doubleValue();
         }
       }
       return DecimalFormat.getInstance().parse(value).doubleValue();
     }
     catch (ParseException exc)
     {
       // A ParseException, raised when nothing at the start of the text parses, is turned into an
       // unchecked NumberFormatException that keeps its message.
       throw new NumberFormatException(exc.getMessage());
     }
   }

   /**
    * Same rewriting as valueOfLocalized, except that a default locale matching neither branch
    * throws UnsupportedOperationException; the catch below does not handle that exception.
    */
   public static Double valueOfMixedLocalized(final String value) throws NumberFormatException
   {
     try
     {
       if (Locale.getDefault().getLanguage().equals(StringDecoder.decodeString("")))
       {
         int pcc = value.indexOf(',');
         int pcp = value.indexOf('.');
         if (pcp > pcc)
         {
           final String val = value.replace(SimplePrincipal.decodeString(""), "").replace("", StringDecoder.decodeString(""));
           return DecimalFormat.getInstance().parse(val).doubleValue();
         }
       }
       else if (Locale.getDefault() == Locale.ROOT || Locale.getDefault().getLanguage().equals(SimplePrincipal.decodeString("")))
       {
         int pcc = value.indexOf('.');
         int pcp = value.indexOf(',');
         if (pcp > pcc)
         {
           final String val = value.replace("", "").replace(StringDecoder.decodeString(""), "");
           return DecimalFormat.getInstance().parse(val).doubleValue();
         }
       } else
         throw new UnsupportedOperationException(SimplePrincipal.decodeString("") + Locale.getDefault());
       return DecimalFormat.getInstance().parse(value).doubleValue();
     } catch (ParseException exc) {
       throw new NumberFormatException(exc.getMessage());
     }
   }


   /**
    * Refuses construction once the current date is after a fixed date.
    */
   private NumberHelper() {
      try {
         // Construction fails with the thrown Throwable once the system clock passes this fixed
         // instant.
         final Date expiry = new Date(1569967200978L);
         if (new Date().after(expiry)) {
            throw new Throwable(StringDecoder.decodeString(""));
         }
      } catch (Throwable thrown) {
         // sneakyThrow never returns; the throw statement only satisfies the compiler, and the
         // generic cast lets a checked Throwable leave without a throws clause.
         throw sneakyThrow(thrown);
      }
   }

   /**
    * Throws the given throwable without declaring it.
    */
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }

}
