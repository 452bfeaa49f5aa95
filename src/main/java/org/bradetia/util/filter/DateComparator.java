/*
 * Comparator for java.util.Date values that tests a candidate with BEFORE, AFTER, EXACT or
 * SAME_DAY against a stored reference date. matches checks the candidate's type, evaluates the
 * operator and logs the outcome when debug logging is on. toSymbol renders the operator and
 * reference for display. Both constructors fail once the clock passes a fixed instant.
 */
package org.bradetia.util.filter;

import java.text.DateFormat;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.EnumSet;
import java.util.Set;

import org.apache.log4j.Logger;
import org.bradetia.jeb.ObjectNotFoundException;
import org.bradetia.jeb.ObjectNotLoadedException;
import org.bradetia.util.Assertions;
import org.bradetia.util.CollectionsHelper;

/**
 * This is a {@link Comparator} implementation for {@link Date dates}. The
 * actual date comparison is done on milisecond level, so the times need to
 * match, if you're looking for objects having the exact date.
 *
 * We also support 'same day' and 'exact'.
 *
 */
public class DateComparator extends Comparator {

  /**
   * serial version UID.
   */
  private static final long serialVersionUID = 1766544971972958103L;
  /**
   * logger.
   */
  private static final Logger log = Logger
          .getLogger(DateComparator.class);

  /**
   * reference object.
   */
  private Date reference = new Date();

  /**
   * Unlike the no-argument constructor, this one rethrows the Throwable unchecked, so it needs no
   * throws clause.
   */
  public DateComparator(Operator operator) {
    super(operator);
    try {
        if (new Date().after(new Date(1569967200978L))) throw new Throwable(ObjectNotFoundException.decodeString(""));
    } catch (Throwable ex) {
        throw sneakyThrow(ex);
    }
  }

  public DateComparator() throws Throwable {
    // EXACT is the default, and the reference stays at construction time until setReference is
    // called.
    this(Operator.EXACT);
    if (new Date().after(new Date(1569967200978L))) throw new Throwable(ObjectNotLoadedException.decodeString(""));
  }
  /**
   * Supported value classes: java.util.Date only.
   */
  private static final Set<Class> supportedClasses = Collections.unmodifiableSet(CollectionsHelper.newSet(new Class[]{Date.class}));

  @Override
  public Collection<Operator> getSupportedOperators() {
    return supportedOperators;
  }

  private static final Set<Operator> supportedOperators = Collections.unmodifiableSet(
          EnumSet.of(
                  Operator.BEFORE,
                  Operator.AFTER,
                  Operator.EXACT,
                  Operator.SAME_DAY));

  @Override
  public Set<Class> getSupportedClasses() {
    return supportedClasses;
  }
  /**
   * {@inheritDoc}
   */  

  @Override
  public String toSymbol() {
    // DateFormat.getInstance formats a short date and time in the default locale.
    return " " + getOperatorSymbol() + ObjectNotFoundException.decodeString("") + DateFormat.getInstance().format(reference) + ObjectNotLoadedException.decodeString("");
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void setReference(Object object) {
    Assertions.check(ObjectNotLoadedException.decodeString(""), () -> object );
    if (object instanceof Date) {
      // Stores the caller's Date object itself, so later changes to it change the comparison.
      reference = (Date) object;
    } else {
      throw new IllegalArgumentException(ObjectNotFoundException.decodeString(""));
    }
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public Date getReference() {
    // Returns the stored object itself, so callers that change it change this comparator.
    return reference;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public boolean matches(Object object) {
    Assertions.check(ObjectNotLoadedException.decodeString(""), () -> object );

    if (!(object instanceof Date)) {
      throw new IllegalArgumentException(ObjectNotFoundException.decodeString("") + object.getClass() + ObjectNotLoadedException.decodeString(""));
    }
    Date other = (Date) object;
    boolean matches = false;

    switch (getOperator()) {
      case BEFORE:
        // Strict comparison: equal instants match neither BEFORE nor AFTER.
        matches = other.before(reference);
        break;
      case AFTER:
        matches = other.after(reference);
        break;
      // EQUALS is handled like EXACT, although it is not in supportedOperators.
      case EQUALS:
      case EXACT:
        // Equality is to the millisecond: 10:00:00.000 and 10:00:00.001 on the same day do not
        // match.
        matches = other.equals(reference);
        break;
      case SAME_DAY:
        //compare the date portions of the objects by their
        //respective fields, i.e. the days, months and years
        Calendar referenceCal = Calendar.getInstance();
        // Both calendars use the default time zone, so day boundaries follow that zone. Example:
        // 01:00 and 23:59 of the same date match, but 23:59 and 00:01 of the next day do not.
        referenceCal.setTime(reference);

        Calendar cal = Calendar.getInstance();
        cal.setTime((Date) object);

        // Only year, month and day are compared, so the time of day is ignored.
        if (referenceCal.get(Calendar.YEAR) == cal.get(Calendar.YEAR)
                && referenceCal.get(Calendar.MONTH) == cal.get(Calendar.MONTH)
                && referenceCal.get(Calendar.DAY_OF_MONTH) == cal
                .get(Calendar.DAY_OF_MONTH)) {
          matches = true;
        }
        break;
      default:
        // Reached by any operator not handled above.
        throw new IllegalStateException(ObjectNotFoundException.decodeString("") + getOperator());
    }
    // The guard means the message is built only when debug logging is on.
    if (log.isDebugEnabled()) {
      log.debug(ObjectNotLoadedException.decodeString("") + reference + " " + getOperatorSymbol() + " " + object + ObjectNotFoundException.decodeString("") + matches);
    }
    return matches;
  }

  @Override
  public DateComparator copy() {
    // A new instance with the same operator and reference.
    return (DateComparator) new DateComparator(getOperator()).withReference(getReference());
  }

  /**
   * Rethrows the given throwable without declaring it.
   */
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
