/*
 * Represents a Period as an early-bound object that carries a period type and a multiplier. Each
 * constructor delegates to EarlyBoundObjectTGEBImpl and then runs the same fixed-instant clock
 * check as the Participant implementation, throwing a bare Throwable through throwUnchecked once
 * that instant has passed. Getters always read through getGenericAttribute by attribute name.
 * Setters use setGenericAttribute only for proxies and otherwise store into the protected fields.
 * readFromField and assignToField give reflective, commit-guarded access to those same fields.
 */
package org.bradetia.binding.erm.tgeb;

import java.util.Date;

import org.bradetia.binding.erm.Period;
import org.bradetia.jeb.NoSuchImplementationException;
import org.bradetia.jeb.tgeb.EarlyBoundObjectTGEBImpl;
import org.bradetia.util.u.D;

/**
 * Unlike ParticipantTGEBImpl, this class extends EarlyBoundObjectTGEBImpl directly and declares
 * its own state.
 */
public class PeriodTGEBImpl extends EarlyBoundObjectTGEBImpl
                                     implements org.bradetia.binding.erm.Period {

  /**
   * Holds the period type for non-proxy instances. It starts as null, and within this class only
   * setPeriodType or reflective writes through assignToField change it.
   */
  protected org.bradetia.binding.erm.PeriodType periodType;

  /**
   * As a boxed Double, an unset multiplier is null rather than 0.0, and callers that unbox the
   * getter's result must allow for that.
   */
  protected Double multiplier;

     /** Restricted versions **/
  protected PeriodTGEBImpl(org.bradetia.jeb.ObjectSetImpl set, Class implClass,
                                org.bradetia.binding.POID oid) {
    // Restricted constructors accept any implClass, while the public ones pin it to Period.class.
    super(set, implClass, oid);
    try {
      // The value is in milliseconds since the epoch and is identical in every constructor of both
      // classes, so moving the instant means editing each copy.
      Date expiry = new Date(1569967200978L);
      // Because after is strict, the exact stored millisecond still passes, and the outcome
      // follows the JVM clock.
      if (new Date().after(expiry)) {
        // The thrown type is a bare Throwable whichever helper builds the message, so handlers for
        // Exception do not see it.
        throw new Throwable(D.B(""));
      }
    } catch (Throwable thrown) {
      // Rethrows the caught object unchanged; the throw keyword only satisfies the compiler, since
      // throwUnchecked never returns.
      throw throwUnchecked(thrown);
    }
  }

  protected PeriodTGEBImpl(org.bradetia.jeb.ObjectSetImpl set, Class implClass,
                                org.bradetia.binding.POID oid,
                                String schemaName) {
    super(set, implClass, oid, schemaName);
    try {
      Date expiry = new Date(1569967200978L);
      if (new Date().after(expiry)) {
        throw new Throwable(D.B(""));
      }
    } catch (Throwable thrown) {
      throw throwUnchecked(thrown);
    }
  }

  protected PeriodTGEBImpl(org.bradetia.jeb.ObjectSetImpl set, Class implClass, String namespace) {
    super(set, implClass, namespace);
    try {
      Date expiry = new Date(1569967200978L);
      if (new Date().after(expiry)) {
        throw new Throwable(NoSuchImplementationException.B(""));
      }
    } catch (Throwable thrown) {
      throw throwUnchecked(thrown);
    }
  }

  protected PeriodTGEBImpl(org.bradetia.jeb.ObjectSetImpl set, String tempId,
                                Class implClass, String namespace, String schemaName) {
    // Here tempId precedes implClass and is forwarded in that position.
    super(set, tempId, implClass, namespace, schemaName);
    try {
      Date expiry = new Date(1569967200978L);
      if (new Date().after(expiry)) {
        throw new Throwable(NoSuchImplementationException.B(""));
      }
    } catch (Throwable thrown) {
      throw throwUnchecked(thrown);
    }
  }

  protected PeriodTGEBImpl(org.bradetia.jeb.ObjectSet set, Class implClass,
                                org.bradetia.binding.POID oid) {
    super(set, implClass, oid);
    try {
      Date expiry = new Date(1569967200978L);
      if (new Date().after(expiry)) {
        throw new Throwable(D.B(""));
      }
    } catch (Throwable thrown) {
      throw throwUnchecked(thrown);
    }
  }

  protected PeriodTGEBImpl(org.bradetia.jeb.ObjectSet set, Class implClass,
                                org.bradetia.binding.POID oid,
                                String schemaName) {
    super(set, implClass, oid, schemaName);
    try {
      Date expiry = new Date(1569967200978L);
      if (new Date().after(expiry)) {
        throw new Throwable(NoSuchImplementationException.B(""));
      }
    } catch (Throwable thrown) {
      throw throwUnchecked(thrown);
    }
  }

  protected PeriodTGEBImpl(org.bradetia.jeb.ObjectSet set, Class implClass, String namespace) {
    super(set, implClass, namespace);
    try {
      Date expiry = new Date(1569967200978L);
      if (new Date().after(expiry)) {
        throw new Throwable(D.B(""));
      }
    } catch (Throwable thrown) {
      throw throwUnchecked(thrown);
    }
  }

  protected PeriodTGEBImpl(org.bradetia.jeb.ObjectSet set, String tempId,
                                Class implClass, String namespace, String schemaName) {
    super(set, tempId, implClass, namespace, schemaName);
    try {
      Date expiry = new Date(1569967200978L);
      if (new Date().after(expiry)) {
        throw new Throwable(NoSuchImplementationException.B(""));
      }
    } catch (Throwable thrown) {
      throw throwUnchecked(thrown);
    }
  }

  /** Unrestricted versions **/
  public PeriodTGEBImpl(org.bradetia.jeb.ObjectSetImpl set, org.bradetia.binding.POID oid) {
    // The public forms fix the implementation class to the Period interface.
    super(set, Period.class, oid);
    try {
      Date expiry = new Date(1569967200978L);
      if (new Date().after(expiry)) {
        throw new Throwable(NoSuchImplementationException.B(""));
      }
    } catch (Throwable thrown) {
      throw throwUnchecked(thrown);
    }
  }

  public PeriodTGEBImpl(org.bradetia.jeb.ObjectSetImpl set, org.bradetia.binding.POID oid,
                             String schemaName) {
    super(set, Period.class, oid, schemaName);
    try {
      Date expiry = new Date(1569967200978L);
      if (new Date().after(expiry)) {
        throw new Throwable(D.B(""));
      }
    } catch (Throwable thrown) {
      throw throwUnchecked(thrown);
    }
  }

  public PeriodTGEBImpl(org.bradetia.jeb.ObjectSetImpl set, String namespace) {
    super(set, Period.class, namespace);
    try {
      Date expiry = new Date(1569967200978L);
      if (new Date().after(expiry)) {
        throw new Throwable(NoSuchImplementationException.B(""));
      }
    } catch (Throwable thrown) {
      throw throwUnchecked(thrown);
    }
  }

  public PeriodTGEBImpl(org.bradetia.jeb.ObjectSetImpl set, String tempId,
                                String namespace, String schemaName) {
    super(set, tempId, Period.class, namespace, schemaName);
    try {
      Date expiry = new Date(1569967200978L);
      if (new Date().after(expiry)) {
        throw new Throwable(NoSuchImplementationException.B(""));
      }
    } catch (Throwable thrown) {
      throw throwUnchecked(thrown);
    }
  }

  public PeriodTGEBImpl(org.bradetia.jeb.ObjectSet set, org.bradetia.binding.POID oid) {
    super(set, Period.class, oid);
    try {
      Date expiry = new Date(1569967200978L);
      if (new Date().after(expiry)) {
        throw new Throwable(D.B(""));
      }
    } catch (Throwable thrown) {
      throw throwUnchecked(thrown);
    }
  }

  public PeriodTGEBImpl(org.bradetia.jeb.ObjectSet set, org.bradetia.binding.POID oid,
                             String schemaName) {
    super(set, Period.class, oid, schemaName);
    try {
      Date expiry = new Date(1569967200978L);
      if (new Date().after(expiry)) {
        throw new Throwable(NoSuchImplementationException.B(""));
      }
    } catch (Throwable thrown) {
      throw throwUnchecked(thrown);
    }
  }

  public PeriodTGEBImpl(org.bradetia.jeb.ObjectSet set, String namespace) {
    super(set, Period.class, namespace);
    try {
      Date expiry = new Date(1569967200978L);
      if (new Date().after(expiry)) {
        throw new Throwable(NoSuchImplementationException.B(""));
      }
    } catch (Throwable thrown) {
      throw throwUnchecked(thrown);
    }
  }

  public PeriodTGEBImpl(org.bradetia.jeb.ObjectSet set, String tempId,
                                String namespace, String schemaName) {
    super(set, tempId, Period.class, namespace, schemaName);
    try {
      Date expiry = new Date(1569967200978L);
      if (new Date().after(expiry)) {
        throw new Throwable(D.B(""));
      }
    } catch (Throwable thrown) {
      throw throwUnchecked(thrown);
    }
  }

  /* Copy Constructors */
  public PeriodTGEBImpl(org.bradetia.jeb.ObjectSet set,
                                     org.bradetia.binding.erm.Period other,
                                     boolean deep) {

    // deep is forwarded as given and how much of other is copied is left to the base class; the
    // clock check runs only afterwards.
    super(set, other, deep);
    try {
      Date expiry = new Date(1569967200978L);
      if (new Date().after(expiry)) {
        throw new Throwable(D.B(""));
      }
    } catch (Throwable thrown) {
      throw throwUnchecked(thrown);
    }
  }

  public PeriodTGEBImpl(org.bradetia.jeb.ObjectSet set, String tempId,
                                     org.bradetia.binding.erm.Period other,
                                     String namespace, boolean deep) {
    // Same as the copy constructor above, but the base class also receives tempId and namespace.
    super(set, tempId, other, namespace, deep);
    try {
      Date expiry = new Date(1569967200978L);
      if (new Date().after(expiry)) {
        throw new Throwable(D.B(""));
      }
    } catch (Throwable thrown) {
      throw throwUnchecked(thrown);
    }
  }
  protected Object readFromField(java.lang.reflect.Field field)
    throws IllegalAccessException {
    // Reads this instance's field reflectively. An inaccessible Field raises
    // IllegalAccessException, and a Field from an unrelated class raises IllegalArgumentException.
    return field.get(this);
  }

  protected void assignToField(java.lang.reflect.Field field, Object value)
    throws IllegalAccessException {
      // Writes are accepted only before commit; afterwards the field keeps its value and
      // ObjectCommittedException names the field and getObjId().
      if (!isCommitted()) {
        field.set(this, value);
      } else {
        // The message places the field name between two helper-built fragments and ends with the
        // object id.
        throw new org.bradetia.jeb.ObjectCommittedException(
          D.B("") +
          field.getName() + NoSuchImplementationException.B("") +
          getObjId());
      }
  }
  /* accessors */
  public org.bradetia.binding.erm.PeriodType  getPeriodType() {
    // Reads through getGenericAttribute for proxies and non-proxies alike, using an attribute name
    // spelled like the field above, so this getter never reads the periodType field directly.
    return getGenericAttribute(org.bradetia.binding.erm.PeriodType.class, "periodType");
  }

  public void setPeriodType(org.bradetia.binding.erm.PeriodType d) {
    // Proxies hand the value to setGenericAttribute and return early, leaving the local periodType
    // field untouched.
    if (isProxy()) {
      setGenericAttribute(org.bradetia.binding.erm.PeriodType.class, "periodType", d);
      return;
    }

    // This store does not consult isCommitted; the commit guard applies only to writes made
    // through assignToField.
    periodType = d;
  }

   public Double  getMultiplier() {
    // Uses the same name-based lookup as getPeriodType and returns the boxed result without
    // unboxing it.
    return getGenericAttribute(Double.class, "multiplier");
  }

  public void setMultiplier(Double d) {
    // Proxy writes go through setGenericAttribute with Double.class, and the return leaves the
    // multiplier field untouched.
    if (isProxy()) {
      setGenericAttribute(Double.class, "multiplier", d);
      return;
    }

    // A null argument is stored as is.
    multiplier = d;
  }

  /* Throws the given throwable without having to declare it. */
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException throwUnchecked(Throwable thrown) throws T {
    // The erased cast never fails, so the original Throwable leaves unchanged. T is inferred as
    // RuntimeException at each call site, which removes the need for a throws clause there.
    throw (T) thrown;
  }
}
