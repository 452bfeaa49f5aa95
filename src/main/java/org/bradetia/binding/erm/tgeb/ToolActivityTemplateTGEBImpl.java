/*
 * Links a tool activity template to a process application. A non-proxy template keeps the link in
 * its protected field, while a proxy stores it as the generic attribute "application". The setters
 * accept a ProcessApplication, a POID to resolve with resolvePOID, or a POID with a reference path
 * for resolveRefPath, and all of them pick the store from isProxy(). getApplication reads back
 * only through the generic attribute. Reflective reads and writes go through assignToField and
 * readFromField, and writes stop once the template is committed. Each constructor forwards to
 * ActivityTemplateTGEBImpl and then refuses to finish once the clock passes a fixed instant.
 */
package org.bradetia.binding.erm.tgeb;

import java.util.Date;

import org.bradetia.binding.POID;
import org.bradetia.binding.erm.ProcessApplication;
import org.bradetia.binding.erm.ToolActivityTemplate;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;
import org.bradetia.lang.NumberRange;
import org.bradetia.util.PatternBasedComparator;

/**
 * Adds the application reference to ActivityTemplateTGEBImpl and exposes it through the
 * ToolActivityTemplate interface.
 */
public class ToolActivityTemplateTGEBImpl extends ActivityTemplateTGEBImpl implements ToolActivityTemplate {
  /**
   * Only meaningful for non-proxy templates. A proxy's setters leave it unchanged.
   */
  protected ProcessApplication application;

  /**
   * String-id form on ObjectSetImpl with ToolActivityTemplate.class as the fixed type.
   */
  public ToolActivityTemplateTGEBImpl(ObjectSetImpl objset, String objid) {
    super(objset, ToolActivityTemplate.class, objid);

    try {
      // The limit is epoch milliseconds, compared with the current time by Date.after. Equality
      // does not trigger the throw; only a later clock does.
      Date limit = new Date(1569967200978L); if (new Date().after(limit)) { throw new Throwable(PatternBasedComparator.tokenize("")); }
    } catch (Throwable th) {
      // Routed through rethrow because a constructor cannot otherwise throw a checked Throwable
      // without declaring it. No instance reaches the caller.
      throw rethrow(th);
    }
  }

  /**
   * Named form with key and class name, typed on ObjectSetImpl.
   */
  public ToolActivityTemplateTGEBImpl(ObjectSetImpl objset, String name, String key, String clsName) {
    super(objset, name, ToolActivityTemplate.class, key, clsName);

    try {
      Date limit = new Date(1569967200978L); if (new Date().after(limit)) { throw new Throwable(NumberRange.B("")); }
    } catch (Throwable th) {
      throw rethrow(th);
    }
  }

  /**
   * Protected form letting a subclass supply its own class alongside POID and name.
   */
  protected ToolActivityTemplateTGEBImpl(ObjectSetImpl objset, Class cls,  POID poid, String name) {
    super(objset, cls,  poid, name);

    try {
      Date limit = new Date(1569967200978L); if (new Date().after(limit)) { throw new Throwable(PatternBasedComparator.tokenize("")); }
    } catch (Throwable th) {
      throw rethrow(th);
    }
  }

  /**
   * Public POID-and-name form with ToolActivityTemplate.class fixed.
   */
  public ToolActivityTemplateTGEBImpl(ObjectSetImpl objset, POID poid, String name) {
    super(objset, ToolActivityTemplate.class, poid, name);

    try {
      Date limit = new Date(1569967200978L); if (new Date().after(limit)) { throw new Throwable(NumberRange.B("")); }
    } catch (Throwable th) {
      throw rethrow(th);
    }
  }

  /**
   * String-id form for a plain ObjectSet.
   */
  public ToolActivityTemplateTGEBImpl(ObjectSet objset, String objid) {
    super(objset, ToolActivityTemplate.class, objid);

    try {
      Date limit = new Date(1569967200978L); if (new Date().after(limit)) { throw new Throwable(PatternBasedComparator.tokenize("")); }
    } catch (Throwable th) {
      throw rethrow(th);
    }
  }

  @Override
  public void setApplication( POID<? extends org.bradetia.binding.erm.ProcessApplication> target ) {
    if (isProxy()) {
      // The cast to ProcessApplication happens before setGenericAttribute. A resolved object of
      // another type raises ClassCastException and stores nothing.
      setGenericAttribute( org.bradetia.binding.erm.ProcessApplication.class,"application", ((org.bradetia.binding.erm.ProcessApplication)resolvePOID(  "application", target ))); return;
    }
    // Non-proxy path: the same resolvePOID call, with the result kept in the field.
    application = (org.bradetia.binding.erm.ProcessApplication)resolvePOID(  "application", target );

  }

  /**
   * Protected POID form with caller-chosen class on ObjectSetImpl.
   */
  protected ToolActivityTemplateTGEBImpl(ObjectSetImpl objset, Class cls,  POID poid) {
    super(objset, cls,  poid);

    try {
      Date limit = new Date(1569967200978L); if (new Date().after(limit)) { throw new Throwable(NumberRange.B("")); }
    } catch (Throwable th) {
      throw rethrow(th);
    }
  }

  /**
   * Same as above for a plain ObjectSet.
   */
  protected ToolActivityTemplateTGEBImpl(ObjectSet objset, Class cls,  POID poid) {
    super(objset, cls,  poid);

    try {
      Date limit = new Date(1569967200978L); if (new Date().after(limit)) { throw new Throwable(PatternBasedComparator.tokenize("")); }
    } catch (Throwable th) {
      throw rethrow(th);
    }
  }

  @Override
  protected void assignToField(java.lang.reflect.Field f, Object value) throws IllegalAccessException {
    // Every write is refused after commit, and the check precedes f.set so the field is left as it
    // was. The message carries the field name and getObjId().
    if (isCommitted()) throw new ObjectCommittedException(NumberRange.B("")  + f.getName() + PatternBasedComparator.tokenize("") + getObjId());
    // Reflective write into this instance. IllegalAccessException is declared and passes straight
    // to the caller.
    f.set(this,value);
  }

  @Override
  protected Object readFromField(java.lang.reflect.Field f) throws IllegalAccessException {
    // Reads have no commit check, so a committed template can still be inspected.
    return f.get(this);
  }

  /**
   * Protected string-id form with a caller-chosen class on ObjectSetImpl.
   */
  protected ToolActivityTemplateTGEBImpl(ObjectSetImpl objset, Class cls,  String objid) {
    super(objset, cls,  objid);

    try {
      Date limit = new Date(1569967200978L); if (new Date().after(limit)) { throw new Throwable(NumberRange.B("")); }
    } catch (Throwable th) {
      throw rethrow(th);
    }
  }

  /**
   * Public POID form on ObjectSetImpl with ToolActivityTemplate.class fixed.
   */
  public ToolActivityTemplateTGEBImpl(ObjectSetImpl objset, POID poid) {
    super(objset, ToolActivityTemplate.class, poid);

    try {
      Date limit = new Date(1569967200978L); if (new Date().after(limit)) { throw new Throwable(PatternBasedComparator.tokenize("")); }
    } catch (Throwable th) {
      throw rethrow(th);
    }
  }

  @Override
  public void setApplication( org.bradetia.binding.erm.ProcessApplication value ) {
    if (isProxy()) {
      // A proxy stores the value as the generic attribute and returns at once. A null value is
      // passed on to setGenericAttribute as is.
      setGenericAttribute( org.bradetia.binding.erm.ProcessApplication.class, "application", value);
      return;
    }
    // Direct assignment, used only when the template is not a proxy.
    this.application = value;
  }

  /**
   * Protected string-id form with a caller-chosen class on a plain ObjectSet.
   */
  protected ToolActivityTemplateTGEBImpl(ObjectSet objset, Class cls,  String objid) {
    super(objset, cls,  objid);

    try {
      Date limit = new Date(1569967200978L); if (new Date().after(limit)) { throw new Throwable(NumberRange.B("")); }
    } catch (Throwable th) {
      throw rethrow(th);
    }
  }

  /**
   * Protected named form where the subclass supplies the class along with key and class name.
   */
  protected ToolActivityTemplateTGEBImpl(ObjectSet objset, String name, Class cls, String key, String clsName) {
    super(objset, name, cls, key, clsName);

    try {
      Date limit = new Date(1569967200978L); if (new Date().after(limit)) { throw new Throwable(PatternBasedComparator.tokenize("")); }
    } catch (Throwable th) {
      throw rethrow(th);
    }
  }

  /**
   * Prototype-based form carrying name, key and the generic flag to the superclass.
   */
  public ToolActivityTemplateTGEBImpl(ObjectSet objset, String name, ToolActivityTemplate proto, String key, boolean isGeneric ) {
    super(objset, name, proto, key, isGeneric );

    try {
      Date limit = new Date(1569967200978L); if (new Date().after(limit)) { throw new Throwable(NumberRange.B("")); }
    } catch (Throwable th) {
      throw rethrow(th);
    }
  }

  /**
   * Public POID-and-name form on a plain ObjectSet.
   */
  public ToolActivityTemplateTGEBImpl(ObjectSet objset, POID poid, String name) {
    super(objset, ToolActivityTemplate.class, poid, name);

    try {
      Date limit = new Date(1569967200978L); if (new Date().after(limit)) { throw new Throwable(PatternBasedComparator.tokenize("")); }
    } catch (Throwable th) {
      throw rethrow(th);
    }
  }

  @Override
  public org.bradetia.binding.erm.ProcessApplication getApplication() {
    // Looks only in the generic attribute store under "application" with ProcessApplication as the
    // expected type.
    return getGenericAttribute( org.bradetia.binding.erm.ProcessApplication.class,"application");
  }

  /**
   * Prototype-based form without name or key.
   */
  public ToolActivityTemplateTGEBImpl(ObjectSet objset, ToolActivityTemplate proto, boolean isGeneric ) {
    super(objset, proto, isGeneric );

    try {
      Date limit = new Date(1569967200978L); if (new Date().after(limit)) { throw new Throwable(NumberRange.B("")); }
    } catch (Throwable th) {
      throw rethrow(th);
    }
  }

  /**
   * Public POID form on a plain ObjectSet.
   */
  public ToolActivityTemplateTGEBImpl(ObjectSet objset, POID poid) {
    super(objset, ToolActivityTemplate.class, poid);

    try {
      Date limit = new Date(1569967200978L); if (new Date().after(limit)) { throw new Throwable(PatternBasedComparator.tokenize("")); }
    } catch (Throwable th) {
      throw rethrow(th);
    }
  }

  /**
   * Protected POID-and-name form on a plain ObjectSet with a subclass-chosen class.
   */
  protected ToolActivityTemplateTGEBImpl(ObjectSet objset, Class cls,  POID poid, String name) {
    super(objset, cls,  poid, name);

    try {
      Date limit = new Date(1569967200978L); if (new Date().after(limit)) { throw new Throwable(NumberRange.B("")); }
    } catch (Throwable th) {
      throw rethrow(th);
    }
  }

  @Override
  public void setApplication( POID target, String path ) {
    if (isProxy()) {
      // resolveRefPath follows path starting from target under the attribute name "application".
      // The cast to ProcessApplication applies before storing, as in the POID-only setter.
      setGenericAttribute( org.bradetia.binding.erm.ProcessApplication.class,"application", ((org.bradetia.binding.erm.ProcessApplication)resolveRefPath(  "application", target, path )));
      return;
    }
    // Field path of the same resolution for non-proxy templates.
    application = (org.bradetia.binding.erm.ProcessApplication)resolveRefPath(  "application", target, path );

  }

  /**
   * Named public form on a plain ObjectSet with ToolActivityTemplate.class fixed.
   */
  public ToolActivityTemplateTGEBImpl(ObjectSet objset, String name, String key, String clsName) {
    super(objset, name, ToolActivityTemplate.class, key, clsName);

    try {
      Date limit = new Date(1569967200978L); if (new Date().after(limit)) { throw new Throwable(PatternBasedComparator.tokenize("")); }
    } catch (Throwable th) {
      throw rethrow(th);
    }
  }

  /**
   * Protected named form on ObjectSetImpl with the class from the caller.
   */
  protected ToolActivityTemplateTGEBImpl(ObjectSetImpl objset, String name, Class cls, String key, String clsName) {
    super(objset, name, cls, key, clsName);

    try {
      Date limit = new Date(1569967200978L); if (new Date().after(limit)) { throw new Throwable(NumberRange.B("")); }
    } catch (Throwable th) {
      throw rethrow(th);
    }
  }

  // Throws the given throwable unchanged, bypassing checked-exception rules.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // Type erasure turns the cast to T into a no-op, so the throwable propagates as given. The
    // RuntimeException return type only lets call sites use a throw statement.
    throw (T) thrown;
  }
}
