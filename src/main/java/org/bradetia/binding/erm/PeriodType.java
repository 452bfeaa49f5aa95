package org.bradetia.binding.erm;

/**
 * Constants in alphabetical order, as the code names them.
 */
public enum PeriodType {

CENTURY, DAY, DECADE, HOUR, MICRO, MILLI, MINUTE, MONTH, NANO, SECOND, WEEK, YEAR
}
