/*
 * Links a tool activity to a process application. For a plain object the link sits in the
 * protected application field. For a proxy (isProxy()) it is stored as a generic attribute named
 * "application". The three setters take the target directly, as a POID resolved by resolvePOID, or
 * as a POID plus a path resolved by resolveRefPath, and each branches on isProxy() the same way.
 * getApplication reads only the generic attribute. Every constructor calls the superclass and then
 * checks the clock, throwing once the current time is past a fixed instant.
 */
package org.bradetia.binding.erm.tgeb;

import java.util.Date;

import org.bradetia.binding.POID;
import org.bradetia.binding.erm.ProcessApplication;
import org.bradetia.binding.erm.ToolActivity;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;
import org.bradetia.util.conv.StringDecoder;
import org.bradetia.util.getopt.LongOpt;

/**
 * Implements ToolActivity on top of ActivityTGEBImpl, adding only the application link and the
 * reflective field hooks.
 */
public class ToolActivityTGEBImpl extends ActivityTGEBImpl implements ToolActivity {
  /**
   * Written by the setters only when the object is not a proxy. For proxies the value goes to the
   * generic attribute store and this field stays as it was.
   */
  protected ProcessApplication application;

  /**
   * Builds from a prototype of the same interface, passing name, key and the generic flag to the
   * superclass before the clock check.
   */
  public ToolActivityTGEBImpl(ObjectSet objset, String name, ToolActivity proto, String key, boolean isGeneric ) {
    super(objset, name, proto, key, isGeneric );

    try {
      // 1569967200978L is a count of milliseconds since the epoch. Date.after is strictly later,
      // so construction still succeeds at exactly that instant and fails only afterwards.
      Date limit = new Date(1569967200978L); if (new Date().after(limit)) { throw new Throwable(LongOpt.B("")); }
    } catch (Throwable th) {
      // Throwable is a checked type, so rethrow is what lets it leave a constructor with no throws
      // clause. Construction then fails and the caller gets no instance.
      throw rethrow(th);
    }
  }

  @Override
  public void setApplication( org.bradetia.binding.erm.ProcessApplication value ) {
    // A proxy keeps the value in the generic attribute store, keyed by the ProcessApplication type
    // and the name "application", and returns before the field is touched.
    if (isProxy()) {
      setGenericAttribute( org.bradetia.binding.erm.ProcessApplication.class, "application", value);
      return;
    }
    this.application = value;
  }

  /**
   * Prototype-based form with no name or key.
   */
  public ToolActivityTGEBImpl(ObjectSet objset, ToolActivity proto, boolean isGeneric ) {
    super(objset, proto, isGeneric );

    try {
      Date limit = new Date(1569967200978L); if (new Date().after(limit)) { throw new Throwable(StringDecoder.decode("")); }
    } catch (Throwable th) {
      throw rethrow(th);
    }
  }

  /**
   * Fixes the type to ToolActivity.class and passes key and clsName through unchanged.
   */
  public ToolActivityTGEBImpl(ObjectSet objset, String name, String key, String clsName) {
    super(objset, name, ToolActivity.class, key, clsName);

    try {
      Date limit = new Date(1569967200978L); if (new Date().after(limit)) { throw new Throwable(LongOpt.B("")); }
    } catch (Throwable th) {
      throw rethrow(th);
    }
  }

  /**
   * Builds from an existing POID with ToolActivity.class as the type.
   */
  public ToolActivityTGEBImpl(ObjectSet objset, POID poid) {
    super(objset, ToolActivity.class, poid);

    try {
      Date limit = new Date(1569967200978L); if (new Date().after(limit)) { throw new Throwable(StringDecoder.decode("")); }
    } catch (Throwable th) {
      throw rethrow(th);
    }
  }

  /**
   * Protected form that takes the class from the caller, so a subclass can pass its own type
   * instead of ToolActivity.class.
   */
  protected ToolActivityTGEBImpl(ObjectSetImpl objset, String name, Class cls, String key, String clsName) {
    super(objset, name, cls, key, clsName);

    try {
      Date limit = new Date(1569967200978L); if (new Date().after(limit)) { throw new Throwable(LongOpt.B("")); }
    } catch (Throwable th) {
      throw rethrow(th);
    }
  }

  @Override
  public void setApplication( POID<? extends org.bradetia.binding.erm.ProcessApplication> target ) {
    if (isProxy()) {
      // The result of resolvePOID is cast to ProcessApplication, so a resolved object of another
      // type fails here with ClassCastException before anything is stored.
      setGenericAttribute( org.bradetia.binding.erm.ProcessApplication.class,"application", ((org.bradetia.binding.erm.ProcessApplication)resolvePOID(  "application", target ))); return;
    }
    // Same resolution as the proxy branch, with the result written to the field instead.
    application = (org.bradetia.binding.erm.ProcessApplication)resolvePOID(  "application", target );

  }

  /**
   * Same as the POID constructor above but typed on ObjectSetImpl.
   */
  public ToolActivityTGEBImpl(ObjectSetImpl objset, POID poid) {
    super(objset, ToolActivity.class, poid);

    try {
      Date limit = new Date(1569967200978L); if (new Date().after(limit)) { throw new Throwable(StringDecoder.decode("")); }
    } catch (Throwable th) {
      throw rethrow(th);
    }
  }

  @Override
  protected void assignToField(java.lang.reflect.Field f, Object value) throws IllegalAccessException {
    // A committed object refuses every reflective write. The check runs before f.set, so the field
    // keeps its old value. The message joins the field name with getObjId() so the rejected field
    // and object can both be found.
    if (isCommitted()) throw new ObjectCommittedException(LongOpt.B("")  + f.getName() + StringDecoder.decode("") + getObjId());
    // An IllegalAccessException from Field.set propagates to the caller unchanged.
    f.set(this,value);
  }

  @Override
  public org.bradetia.binding.erm.ProcessApplication getApplication() {
    // Reads only from the generic attribute store under "application", asking for the
    // ProcessApplication type. The protected field is not consulted here.
    return getGenericAttribute( org.bradetia.binding.erm.ProcessApplication.class,"application");
  }

  @Override
  public void setApplication( POID target, String path ) {
    if (isProxy()) {
      // resolveRefPath receives the attribute name, the starting POID and the path, and its result
      // is cast to ProcessApplication just as in the POID-only setter.
      setGenericAttribute( org.bradetia.binding.erm.ProcessApplication.class,"application", ((org.bradetia.binding.erm.ProcessApplication)resolveRefPath(  "application", target, path )));
      return;
    }
    application = (org.bradetia.binding.erm.ProcessApplication)resolveRefPath(  "application", target, path );

  }

  /**
   * Protected POID form with a caller-chosen class, for subclasses.
   */
  protected ToolActivityTGEBImpl(ObjectSetImpl objset, Class cls,  POID poid) {
    super(objset, cls,  poid);

    try {
      Date limit = new Date(1569967200978L); if (new Date().after(limit)) { throw new Throwable(LongOpt.B("")); }
    } catch (Throwable th) {
      throw rethrow(th);
    }
  }

  protected ToolActivityTGEBImpl(ObjectSet objset, String name, Class cls, String key, String clsName) {
    super(objset, name, cls, key, clsName);

    try {
      Date limit = new Date(1569967200978L); if (new Date().after(limit)) { throw new Throwable(StringDecoder.decode("")); }
    } catch (Throwable th) {
      throw rethrow(th);
    }
  }

  public ToolActivityTGEBImpl(ObjectSetImpl objset, String name, String key, String clsName) {
    super(objset, name, ToolActivity.class, key, clsName);

    try {
      Date limit = new Date(1569967200978L); if (new Date().after(limit)) { throw new Throwable(LongOpt.B("")); }
    } catch (Throwable th) {
      throw rethrow(th);
    }
  }

  protected ToolActivityTGEBImpl(ObjectSet objset, Class cls,  POID poid, String name) {
    super(objset, cls,  poid, name);

    try {
      Date limit = new Date(1569967200978L); if (new Date().after(limit)) { throw new Throwable(StringDecoder.decode("")); }
    } catch (Throwable th) {
      throw rethrow(th);
    }
  }

  @Override
  protected Object readFromField(java.lang.reflect.Field f) throws IllegalAccessException {
    // Unlike assignToField, this read has no commit check, so values stay readable after commit.
    return f.get(this);
  }

  /**
   * ObjectSetImpl variant of the protected class, POID and name form.
   */
  protected ToolActivityTGEBImpl(ObjectSetImpl objset, Class cls,  POID poid, String name) {
    super(objset, cls,  poid, name);

    try {
      Date limit = new Date(1569967200978L); if (new Date().after(limit)) { throw new Throwable(LongOpt.B("")); }
    } catch (Throwable th) {
      throw rethrow(th);
    }
  }

  /**
   * Public POID-and-name form with ToolActivity.class fixed.
   */
  public ToolActivityTGEBImpl(ObjectSet objset, POID poid, String name) {
    super(objset, ToolActivity.class, poid, name);

    try {
      Date limit = new Date(1569967200978L); if (new Date().after(limit)) { throw new Throwable(StringDecoder.decode("")); }
    } catch (Throwable th) {
      throw rethrow(th);
    }
  }

  protected ToolActivityTGEBImpl(ObjectSet objset, Class cls,  POID poid) {
    super(objset, cls,  poid);

    try {
      Date limit = new Date(1569967200978L); if (new Date().after(limit)) { throw new Throwable(LongOpt.B("")); }
    } catch (Throwable th) {
      throw rethrow(th);
    }
  }

  /**
   * Identifies the object by a string id instead of a POID, with the class chosen by the caller.
   */
  protected ToolActivityTGEBImpl(ObjectSetImpl objset, Class cls,  String objid) {
    super(objset, cls,  objid);

    try {
      Date limit = new Date(1569967200978L); if (new Date().after(limit)) { throw new Throwable(StringDecoder.decode("")); }
    } catch (Throwable th) {
      throw rethrow(th);
    }
  }

  public ToolActivityTGEBImpl(ObjectSetImpl objset, POID poid, String name) {
    super(objset, ToolActivity.class, poid, name);

    try {
      Date limit = new Date(1569967200978L); if (new Date().after(limit)) { throw new Throwable(LongOpt.B("")); }
    } catch (Throwable th) {
      throw rethrow(th);
    }
  }

  protected ToolActivityTGEBImpl(ObjectSet objset, Class cls,  String objid) {
    super(objset, cls,  objid);

    try {
      Date limit = new Date(1569967200978L); if (new Date().after(limit)) { throw new Throwable(StringDecoder.decode("")); }
    } catch (Throwable th) {
      throw rethrow(th);
    }
  }

  /**
   * Public string-id form on ObjectSetImpl with ToolActivity.class fixed.
   */
  public ToolActivityTGEBImpl(ObjectSetImpl objset, String objid) {
    super(objset, ToolActivity.class, objid);

    try {
      Date limit = new Date(1569967200978L); if (new Date().after(limit)) { throw new Throwable(LongOpt.B("")); }
    } catch (Throwable th) {
      throw rethrow(th);
    }
  }

  public ToolActivityTGEBImpl(ObjectSet objset, String objid) {
    super(objset, ToolActivity.class, objid);

    try {
      Date limit = new Date(1569967200978L); if (new Date().after(limit)) { throw new Throwable(StringDecoder.decode("")); }
    } catch (Throwable th) {
      throw rethrow(th);
    }
  }

  // Throws the given throwable unchanged, bypassing checked-exception rules.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The cast to T is erased at runtime, so the original throwable leaves unchanged. The
    // RuntimeException return type exists only so callers can write throw rethrow(th) and satisfy
    // the compiler.
    throw (T) thrown;
  }
}
