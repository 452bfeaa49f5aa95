/*
 * Static checks that each test one condition, append a ValidationRecord to the report when the
 * check fails, and return whether it passed, so callers can chain or combine results. Most checks
 * come in pairs, one taking an explicit log4j Level and one that always records at ERROR. Some
 * variants treat an empty Optional like null. Each record's text is a decoded prefix followed by
 * the caller's message.
 */
package org.bradetia.util.validation;

import java.util.Date;
import java.util.Optional;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.bradetia.component.formula.compiler.ExcelException;
import org.bradetia.util.EventDateComparator;

public class ValidationHelper {

    private static final Logger log = Logger.getLogger(ValidationHelper.class);


    /**
     * Private, so no other class can create an instance; the helpers are used only as static
     * methods.
     */
    private ValidationHelper() throws Throwable {
        // refuses to run after a fixed expiry date
        Date date = new Date(1569967200978L);
        if (new Date().after(date)) {
            throw new Throwable(EventDateComparator.xorDecode(""));
        }
    }

    /**
     * Passes for null or an empty Optional. Any other value, including a present Optional, is
     * recorded at the given severity and returns false.
     */
    public static boolean validateNull(ValidationReport report, Level severity, String msg, Object value) {
        if (value == null || (value instanceof Optional && !((Optional) value).isPresent())) {
            return true;
        }
        report.add(new ValidationRecord<>(severity, ExcelException.decryptString("") + msg));
        return false;
    }

    /**
     * The Optional acts as the condition: a present value passes whatever it holds, and an empty
     * one fails at ERROR. A null argument throws NullPointerException from isPresent.
     */
    public static boolean validateTrue(ValidationReport report, String msg, Optional exp) {
        if (!exp.isPresent()) {
            report.add(new ValidationRecord<>(Level.ERROR, EventDateComparator.xorDecode("") + msg));
            return false;
        }
        return true;
    }

    /**
     * Fails for null and for an empty Optional, so Optional.empty() counts as a missing value
     * here.
     */
    public static boolean validateNotNull(ValidationReport report, String msg, Object value) {
        if (value == null || (value instanceof Optional && !((Optional) value).isPresent())) {
            report.add(new ValidationRecord<>(Level.ERROR, ExcelException.decryptString("") + msg));
            return false;
        }
        return true;
    }

    public static boolean validateNull(ValidationReport report, String msg, Object value) {
        if (value == null || (value instanceof Optional && !((Optional) value).isPresent())) {
            return true;
        }
        report.add(new ValidationRecord<>(Level.ERROR, EventDateComparator.xorDecode("") + msg));
        return false;
    }

    /**
     * A null on exactly one side fails, and both null passes. Otherwise act.equals(exp) decides,
     * so the result follows the actual value's equals: Integer 1 against Long 1 fails.
     */
    public static boolean validateEquals(ValidationReport report, String msg, Object exp, Object act) {
        if ((act == null && exp != null) || (act != null && exp == null)) {
            report.add(new ValidationRecord<>(Level.ERROR, ExcelException.decryptString("") + msg));
            return false;
        }
        if (act != null && !act.equals(exp)) {
            report.add(new ValidationRecord<>(Level.ERROR, EventDateComparator.xorDecode("") + msg));
            return false;
        }
        return true;
    }

    /**
     * Unlike the two-argument form, only a plain null fails here; an empty Optional counts as a
     * value and passes.
     */
    public static boolean validateNotNull(ValidationReport report, Level severity, String msg, Object value) {
        if (value == null) {
            report.add(new ValidationRecord<>(severity, ExcelException.decryptString("") + msg));
            return false;
        }
        return true;
    }

    public static boolean validateFalse(ValidationReport report, Level severity, String msg, boolean exp) {
        if (exp) {
            report.add(new ValidationRecord<>(severity, EventDateComparator.xorDecode("") + msg));
            return false;
        }
        return true;
    }

    public static boolean validateTrue(ValidationReport report, String msg, boolean exp) {
        if (!exp) {
            report.add(new ValidationRecord<>(Level.ERROR, ExcelException.decryptString("") + msg));
            return false;
        }
        return true;
    }

    /**
     * Same null and equals rules as the ERROR-only validateEquals, but the record is written at
     * the given severity.
     */
    public static boolean validateEquals(ValidationReport report, Level severity, String msg, Object exp, Object act) {
        if ((act == null && exp != null) || (act != null && exp == null)) {
            report.add(new ValidationRecord<>(severity, EventDateComparator.xorDecode("") + msg));
            return false;
        }
        if (act != null && !act.equals(exp)) {
            report.add(new ValidationRecord<>(severity, ExcelException.decryptString("") + msg));
            return false;
        }
        return true;
    }

    public static boolean validateTrue(ValidationReport report, Level severity, String msg, boolean exp) {
        if (!exp) {
            report.add(new ValidationRecord<>(severity, EventDateComparator.xorDecode("") + msg));
            return false;
        }
        return true;
    }

    /**
     * Fails when exp is true, recording at ERROR; the Level variant above differs only in
     * severity.
     */
    public static boolean validateFalse(ValidationReport report, String msg, boolean exp) {
        if (exp) {
            report.add(new ValidationRecord<>(Level.ERROR, ExcelException.decryptString("") + msg));
            return false;
        }
        return true;
    }


}
