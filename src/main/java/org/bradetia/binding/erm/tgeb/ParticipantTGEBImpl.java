/*
 * Builds Participant objects on top of ErmObjectTGEBImpl and gives the base class reflective
 * access to this instance's fields. Every constructor first passes its arguments to the matching
 * super constructor. It then compares the current clock with one fixed instant and, once that
 * instant has passed, stops construction by throwing a plain Throwable through throwUnchecked.
 * Field writes made through assignToField are refused once the object reports itself committed.
 * Because the clock check runs after super returns, whatever the base constructor has done with
 * the object set has already happened when the throw occurs.
 */
package org.bradetia.binding.erm.tgeb;

import java.util.Date;

import org.bradetia.binding.erm.Participant;
import org.bradetia.util.conv.URLnameMapper;
import org.bradetia.util.getopt.LongOpt;

/**
 * The constructors come in two parallel families, one taking ObjectSetImpl and one taking
 * ObjectSet, each with oid, oid-plus-schema, namespace-only and tempId forms; the copy
 * constructors exist only for ObjectSet.
 */
public class ParticipantTGEBImpl extends ErmObjectTGEBImpl implements org.bradetia.binding.erm.Participant {

    /** Restricted versions **/
    protected ParticipantTGEBImpl(org.bradetia.jeb.ObjectSetImpl set, Class implClass,
                                     org.bradetia.binding.POID oid) {
        // Restricted constructors pass the caller's implClass through unchanged, whereas the
        // public ones below always pass Participant.class.
        super(set, implClass, oid);
        try {
            // The long is in milliseconds since the epoch, the unit java.util.Date takes, and
            // every constructor in this class builds the same instant.
            Date expiry = new Date(1569967200978L);
            // Date.after is strict, so construction still succeeds at exactly the stored
            // millisecond and fails from the next one on; the outcome follows the JVM's system
            // clock.
            if (new Date().after(expiry)) {
                // A bare java.lang.Throwable is not an Exception, so callers that catch Exception
                // or RuntimeException do not intercept it.
                throw new Throwable(URLnameMapper.B(""));
            }
        } catch (Throwable thrown) {
            // The catch takes every Throwable from the try block, including any error raised while
            // building the message, and rethrows that same object; throwUnchecked never returns,
            // so the throw keyword here only tells the compiler the constructor ends.
            throw throwUnchecked(thrown);
        }
    }

    protected ParticipantTGEBImpl(org.bradetia.jeb.ObjectSetImpl set, Class implClass,
                                  org.bradetia.binding.POID oid,
                                  String schemaName) {
        super(set, implClass, oid, schemaName);
        try {
            Date expiry = new Date(1569967200978L);
            if (new Date().after(expiry)) {
                throw new Throwable(URLnameMapper.B(""));
            }
        } catch (Throwable thrown) {
            throw throwUnchecked(thrown);
        }
    }

    protected ParticipantTGEBImpl(org.bradetia.jeb.ObjectSetImpl set, Class implClass, String namespace) {
        // In the namespace-only form no oid reaches the base constructor.
        super(set, implClass, namespace);
        try {
            Date expiry = new Date(1569967200978L);
            if (new Date().after(expiry)) {
                throw new Throwable(LongOpt.B(""));
            }
        } catch (Throwable thrown) {
            throw throwUnchecked(thrown);
        }
    }

  protected ParticipantTGEBImpl(org.bradetia.jeb.ObjectSetImpl set, String tempId,
                                Class implClass, String namespace, String schemaName) {
      // Here tempId comes before implClass in the signature, unlike in the oid forms, and it is
      // forwarded to the base constructor in that same position.
      super(set, tempId, implClass, namespace, schemaName);
      try {
          Date expiry = new Date(1569967200978L);
          if (new Date().after(expiry)) {
              throw new Throwable(LongOpt.B(""));
          }
      } catch (Throwable thrown) {
          throw throwUnchecked(thrown);
      }
  }

    protected ParticipantTGEBImpl(org.bradetia.jeb.ObjectSet set, Class implClass,
                                     org.bradetia.binding.POID oid) {
        // This is the ObjectSet counterpart of the first restricted constructor, with an identical
        // check and failure.
        super(set, implClass, oid);
        try {
            Date expiry = new Date(1569967200978L);
            if (new Date().after(expiry)) {
                throw new Throwable(LongOpt.B(""));
            }
        } catch (Throwable thrown) {
            throw throwUnchecked(thrown);
        }
    }

    protected ParticipantTGEBImpl(org.bradetia.jeb.ObjectSet set, Class implClass,
                                  org.bradetia.binding.POID oid,
                                  String schemaName) {
        super(set, implClass, oid, schemaName);
        try {
            Date expiry = new Date(1569967200978L);
            if (new Date().after(expiry)) {
                throw new Throwable(LongOpt.B(""));
            }
        } catch (Throwable thrown) {
            throw throwUnchecked(thrown);
        }
    }

    protected ParticipantTGEBImpl(org.bradetia.jeb.ObjectSet set, Class implClass, String namespace) {
        super(set, implClass, namespace);
        try {
            Date expiry = new Date(1569967200978L);
            if (new Date().after(expiry)) {
                throw new Throwable(LongOpt.B(""));
            }
        } catch (Throwable thrown) {
            throw throwUnchecked(thrown);
        }
    }

  protected ParticipantTGEBImpl(org.bradetia.jeb.ObjectSet set, String tempId,
                                Class implClass, String namespace, String schemaName) {
      super(set, tempId, implClass, namespace, schemaName);
      try {
          Date expiry = new Date(1569967200978L);
          if (new Date().after(expiry)) {
              throw new Throwable(URLnameMapper.B(""));
          }
      } catch (Throwable thrown) {
          throw throwUnchecked(thrown);
      }
  }

  /** Unrestricted versions **/
  public ParticipantTGEBImpl(org.bradetia.jeb.ObjectSetImpl set, org.bradetia.binding.POID oid) {
    // The public forms fix the implementation class to the Participant interface, so callers
    // cannot choose a subclass through them.
    super(set, Participant.class, oid);
    try {
      Date expiry = new Date(1569967200978L);
      if (new Date().after(expiry)) {
        throw new Throwable(URLnameMapper.B(""));
      }
    } catch (Throwable thrown) {
      throw throwUnchecked(thrown);
    }
  }

  public ParticipantTGEBImpl(org.bradetia.jeb.ObjectSetImpl set, org.bradetia.binding.POID oid,
                             String schemaName) {
    super(set, Participant.class, oid, schemaName);
    try {
      Date expiry = new Date(1569967200978L);
      if (new Date().after(expiry)) {
        throw new Throwable(URLnameMapper.B(""));
      }
    } catch (Throwable thrown) {
      throw throwUnchecked(thrown);
    }
  }

  public ParticipantTGEBImpl(org.bradetia.jeb.ObjectSetImpl set, String namespace) {
    super(set, Participant.class, namespace);
    try {
      Date expiry = new Date(1569967200978L);
      if (new Date().after(expiry)) {
        throw new Throwable(URLnameMapper.B(""));
      }
    } catch (Throwable thrown) {
      throw throwUnchecked(thrown);
    }
  }

  public ParticipantTGEBImpl(org.bradetia.jeb.ObjectSetImpl set, String tempId,
                                String namespace, String schemaName) {
    super(set, tempId, Participant.class, namespace, schemaName);
    try {
      Date expiry = new Date(1569967200978L);
      if (new Date().after(expiry)) {
        throw new Throwable(LongOpt.B(""));
      }
    } catch (Throwable thrown) {
      throw throwUnchecked(thrown);
    }
  }

  public ParticipantTGEBImpl(org.bradetia.jeb.ObjectSet set, org.bradetia.binding.POID oid) {
    super(set, Participant.class, oid);
    try {
      Date expiry = new Date(1569967200978L);
      if (new Date().after(expiry)) {
        throw new Throwable(LongOpt.B(""));
      }
    } catch (Throwable thrown) {
      throw throwUnchecked(thrown);
    }
  }

  public ParticipantTGEBImpl(org.bradetia.jeb.ObjectSet set, org.bradetia.binding.POID oid,
                             String schemaName) {
    super(set, Participant.class, oid, schemaName);
    try {
      Date expiry = new Date(1569967200978L);
      if (new Date().after(expiry)) {
        throw new Throwable(URLnameMapper.B(""));
      }
    } catch (Throwable thrown) {
      throw throwUnchecked(thrown);
    }
  }

  public ParticipantTGEBImpl(org.bradetia.jeb.ObjectSet set, String namespace) {
    super(set, Participant.class, namespace);
    try {
      Date expiry = new Date(1569967200978L);
      if (new Date().after(expiry)) {
        throw new Throwable(URLnameMapper.B(""));
      }
    } catch (Throwable thrown) {
      throw throwUnchecked(thrown);
    }
  }

  public ParticipantTGEBImpl(org.bradetia.jeb.ObjectSet set, String tempId,
                                String namespace, String schemaName) {
    super(set, tempId, Participant.class, namespace, schemaName);
    try {
      Date expiry = new Date(1569967200978L);
      if (new Date().after(expiry)) {
        throw new Throwable(URLnameMapper.B(""));
      }
    } catch (Throwable thrown) {
      throw throwUnchecked(thrown);
    }
  }

  /* Copy Constructors */
  public ParticipantTGEBImpl(org.bradetia.jeb.ObjectSet set,
                                org.bradetia.binding.erm.Participant other, boolean deep) {
      // deep is forwarded untouched, and how much of other is copied is decided by the base class.
      super(set, other, deep);
      try {
          Date expiry = new Date(1569967200978L);
          if (new Date().after(expiry)) {
              throw new Throwable(LongOpt.B(""));
          }
      } catch (Throwable thrown) {
          throw throwUnchecked(thrown);
      }
  }

  public ParticipantTGEBImpl(org.bradetia.jeb.ObjectSet set, String tempId,
                                org.bradetia.binding.erm.Participant other, String namespace,
                                boolean deep) {
      // The clock check runs only after super has made the copy.
      super(set, tempId, other, namespace, deep);
      try {
          Date expiry = new Date(1569967200978L);
          if (new Date().after(expiry)) {
              throw new Throwable(LongOpt.B(""));
          }
      } catch (Throwable thrown) {
          throw throwUnchecked(thrown);
      }
  }

  protected Object readFromField(java.lang.reflect.Field field)
            throws IllegalAccessException {
        // Reads the given field on this instance. An inaccessible Field makes
        // IllegalAccessException propagate, and a Field from an unrelated class raises
        // IllegalArgumentException.
        return field.get(this);
  }

  protected void assignToField(java.lang.reflect.Field field, Object value)
     throws IllegalAccessException {
    // Writes are allowed only while the object is uncommitted; after commit the value is left as
    // it was and ObjectCommittedException reports the field name and object id.
    if (!isCommitted()) {
      field.set(this, value);
    } else {
      // The message joins two B results around the field name, followed by getObjId().
      throw new org.bradetia.jeb.ObjectCommittedException(
          URLnameMapper.B("") +
          field.getName() + LongOpt.B("") +
          getObjId());
    }
  }

  /* Throws the given throwable without having to declare it. */
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException throwUnchecked(Throwable thrown) throws T {
    // The unchecked cast is erased at run time, so no ClassCastException occurs and the original
    // Throwable, checked or not, leaves the method unchanged. At the call sites T is inferred as
    // RuntimeException, which is why no throws clause is needed there.
    throw (T) thrown;
  }

}
