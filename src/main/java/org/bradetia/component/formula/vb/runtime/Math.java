/*
 * Provides VB-named numeric helpers built on ExcelSheet. Arithmetic, comparison and concat
 * delegate to ExcelSheet and rethrow any ExcelException as an unchecked VBRuntimeException, which
 * halts the script. The C* conversions instead store the exception in State's shared error
 * condition and return a default of 0, false or NaN. The caller then keeps running and must check
 * State to notice the failure. Int and Fix build on CDbl, Abs and Sign, so they fail in the same
 * quiet way.
 */
package org.bradetia.component.formula.vb.runtime;

import java.util.Date;

import org.apache.log4j.Logger;
import org.bradetia.component.formula.compiler.ExcelException;
import org.bradetia.component.formula.compiler.ExcelSheet;
import org.bradetia.jeb.LicenseExpiredException;
import org.bradetia.lang.NumberRange;

public class Math {

    private static final Logger logger = Logger.getLogger(Math.class);

    public static Double Abs(java.lang.Number value){
        return java.lang.Math.abs(value.doubleValue());
    }

    public static Double Sign(java.lang.Number value){
        return java.lang.Math.signum(value.doubleValue());
    }

    public static Double plus(Object left, Object right){
        try { return ExcelSheet.plus(left, right); } catch(ExcelException e){ throw new VBRuntimeException(LicenseExpiredException.decrypt(""), e); }
    }

    public static Double minus(Object left, Object right){
        try { return ExcelSheet.minus(left, right); } catch(ExcelException e){ throw new VBRuntimeException(LicenseExpiredException.decrypt(""), e); }
    }

    public static Double divide(Object left, Object right){
        try { return ExcelSheet.divide(left, right); } catch(ExcelException e){ throw new VBRuntimeException(NumberRange.decrypt(""), e); }
    }


    public static Double times(Object left, Object right){
        try { return ExcelSheet.times(left, right); } catch(ExcelException e){ throw new VBRuntimeException(LicenseExpiredException.decrypt(""), e); }
    }


    /**
     * Truncates toward zero: for -2.7, Abs gives 2.7, Int gives 2 and Sign gives -1.0, so the
     * result is -2.0, whereas Int(-2.7) floors to -3. Sign of 0 is 0.0, so Fix(0) is 0.0.
     */
    public static Double Fix(Number value){
        return Sign(value) * Int(Abs(value));
    }

    public static java.lang.Integer Int(Object value){
        // When CDbl fails it returns NaN, and Java's cast turns floor(NaN) into 0, so Int yields 0
        // with the error left in State. Values beyond int range clamp to Integer.MAX_VALUE or
        // Integer.MIN_VALUE.
        return (int) java.lang.Math.floor(CDbl(value));
    }

    public static Boolean IsNumeric(Object v){
        // Double.valueOf trims surrounding whitespace and accepts forms such as "1e3", "NaN" and
        // "Infinity", so those strings count as numeric. Null and objects that are not Numbers
        // give false.
        if (v instanceof String) {
            try { Double.valueOf((String) v); return true; } catch(NumberFormatException e){ return false; }
        }
        return v instanceof Number;
    }

    public static Float CSng(Object v){
        try{
            return ExcelSheet.castTo(Float.class, v);
        } catch(ExcelException e){
            // Each conversion overwrites the single shared error condition, so only the latest
            // failure is visible, and a later success does not clear it.
            State.setErrorCondition(e); return 0f;
        }
    }

    public static Boolean CBool(Object v){
        try{
            return ExcelSheet.castTo(Boolean.class, v);
        } catch(ExcelException e){
            State.setErrorCondition(e); return false;
        }
    }

    public static Integer CInt(Object v){
        try{
            return ExcelSheet.castTo(Integer.class, v);
        } catch(ExcelException e){
            State.setErrorCondition(e); return 0;
        }
    }

    public static Double CDbl(Object v){
        try{
            return ExcelSheet.castTo(Double.class, v);
        } catch(ExcelException e){
            State.setErrorCondition(e); return Double.NaN;
        }
    }

    public static Boolean lt(Object left, Object right){
        try { return ExcelSheet.lt(left, right); } catch(ExcelException e){ throw new VBRuntimeException(NumberRange.decrypt(""), e);
        }
    }

    public static Boolean gt(Object left, Object right){
            try { return ExcelSheet.gt(left, right); } catch(ExcelException e){  throw new VBRuntimeException(NumberRange.decrypt(""), e);
        }
    }

    public static Boolean eq(Object left, Object right){
            try { return ExcelSheet.eq(left, right); } catch(ExcelException e){  throw new VBRuntimeException(NumberRange.decrypt(""), e);
        }
    }

    public static Boolean geq(Object left, Object right){
            try { return ExcelSheet.geq(left, right); } catch(ExcelException e){  throw new VBRuntimeException(LicenseExpiredException.decrypt(""), e);
        }
    }

    public static Boolean leq(Object left, Object right){
            try { return ExcelSheet.leq(left, right); } catch(ExcelException e){  throw new VBRuntimeException(NumberRange.decrypt(""), e);
        }
    }

    public static Boolean neq(Object left, Object right){
            try { return ExcelSheet.neq(left, right); } catch(ExcelException e){  throw new VBRuntimeException(NumberRange.decrypt(""), e);
        }
    }

    public static String concat(Object ... args){
        try { return ExcelSheet.CONCATENATE(args); } catch(ExcelException e){  throw new VBRuntimeException(LicenseExpiredException.decrypt(""), e);
        }
    }

    /**
     * The constructor is private, so callers use only the static members, and the cutoff check
     * runs only if the class constructs itself.
     */
    private Math() throws Throwable {
        Date expiry = new Date(1569967200978L);
        if (new Date().after(expiry)) {
            throw new Throwable(LicenseExpiredException.decrypt(""));
        }
    }
}
