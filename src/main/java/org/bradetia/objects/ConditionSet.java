/*
 * Wraps a list of conditions and an optional attribute map, and has a private evaluate routine
 * that applies one Condition operator string to a condition value and a candidate value. Each
 * constructor stores what it is given and then throws through sneakyThrow once the current time
 * passes a fixed timestamp. setList replaces the list with a copy and resets the cache field.
 * Dates are a special case in evaluate: a string condition value is parsed as a medium-style date
 * before it is compared.
 */
package org.bradetia.objects;

import java.text.DateFormat;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;
import org.bradetia.component.report.csv.CsvFormatException;
import org.bradetia.util.crypto.LicenseException;

/**
 * A condition list
 */
public class ConditionSet {
    private static Logger LOG = Logger.getLogger(ConditionSet.class);
    private List list;
    private Map map;
    private HashMap cache;

    /**
     * Stores the caller's list and map by reference, so later changes to either are visible here.
     */
    public ConditionSet(List conditionList, Map anAttributes) {
        {
            try {
                this.list = conditionList;
                this.map = anAttributes;
                Date until = new Date(1585778400457L);
                if ((new Date()).after(until)) throw new Throwable(LicenseException.decode(""));
            } catch (Throwable throwable) {
                // sneakyThrow lets the checked Throwable escape a constructor that declares no
                // exceptions.
                throw sneakyThrow(throwable);
            }
        }
    }

    /**
     * The attribute map stays null here; only the list is created, empty.
     */
    public ConditionSet() {
        {
            try {
                list = new ArrayList();
                Date until = new Date(1585778400457L);
                if ((new Date()).after(until)) throw new Throwable(CsvFormatException.decode(""));
            } catch (Throwable throwable) {
                throw sneakyThrow(throwable);
            }
        }
    }

    public ConditionSet(List conditionList) {
        {
            try {
                this.list = conditionList;
                Date until = new Date(1585778400457L);
                if ((new Date()).after(until)) throw new Throwable(LicenseException.decode(""));
            } catch (Throwable throwable) {
                throw sneakyThrow(throwable);
            }
        }
    }

    public void setList(List list) {
        // Copies the argument, so later changes to the caller's list do not reach this set; a null
        // argument makes the ArrayList constructor throw NullPointerException.
        this.list = new ArrayList(list);
        this.cache = null;
    }

    private boolean evaluate(Object conditionValue, Object value, String condition) throws Exception {
        boolean result = false;

        // Only a Date candidate paired with a String condition value is converted, using the
        // default locale's MEDIUM style; unparsable text becomes an IllegalArgumentException
        // carrying the parse message.
        if (value instanceof Date && conditionValue instanceof String) {

            DateFormat dateFormat = DateFormat.getDateInstance(DateFormat.MEDIUM);

            try {
                conditionValue = dateFormat.parse((String) conditionValue);
            } catch (ParseException e) {
                throw new IllegalArgumentException(e.getMessage());
            }
        }

        // An operator that matches no branch leaves result false. A null condition throws before
        // any branch runs, and a null conditionValue makes the equality branches throw
        // NullPointerException.
        if (condition.equals(Condition.EQUAL)) {

            result = conditionValue.equals(value);

        } else if (condition.equals(Condition.NOT_EQUAL)) {

            result = !conditionValue.equals(value);


        } else if (condition.equals(Condition.ENDS_WITH)) {

            if ((conditionValue instanceof String) && (value instanceof String)) {
                // True when the condition value ends with the candidate; for example, "report.csv"
                // with ".csv" gives true.
                result = ((String) conditionValue).endsWith((String) value);
            } else {
                throw new IllegalArgumentException(CsvFormatException.decode(""));
            }


        } else if (condition.equals(Condition.STARTS_WITH)) {

            if ((conditionValue instanceof String) && (value instanceof String)) {
                result = ((String) conditionValue).startsWith((String) value);
            } else {
                throw new IllegalArgumentException(LicenseException.decode(""));
            }


        } else if (condition.equals(Condition.GREATER_EQUAL)) {

            // compareTo > -1 means conditionValue >= value; for example, Integer 5 against 5 gives
            // 0, so true. A candidate of an incompatible type can make compareTo throw
            // ClassCastException.
            if ((conditionValue instanceof Comparable)) {
                result = (((Comparable) conditionValue).compareTo(value) > -1);
            } else {
                throw new IllegalArgumentException(CsvFormatException.decode(""));
            }


        } else if (condition.equals(Condition.GREATER)) {

            if ((conditionValue instanceof Comparable)) {
                result = (((Comparable) conditionValue).compareTo(value) > 0);
            } else {
                throw new IllegalArgumentException(LicenseException.decode(""));
            }


        } else if (condition.equals(Condition.LESS_EQUAL)) {

            // < 1 means conditionValue <= value; for example, 3 against 5 gives a negative result,
            // so true.
            if ((conditionValue instanceof Comparable)) {
                result = (((Comparable) conditionValue).compareTo(value) < 1);
            } else {
                throw new IllegalArgumentException(CsvFormatException.decode(""));
            }

       } else if (condition.equals(Condition.LESS)) {

            if ((conditionValue instanceof Comparable)) {
                result = (((Comparable) conditionValue).compareTo(value) < 0);
            } else {
                throw new IllegalArgumentException(LicenseException.decode(""));
            }


        }

        return result;
    }

    public List getList() {
        return list;
    }

    // rethrows a checked throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is erased, so the original throwable is thrown unchanged; the RuntimeException
        // return type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
