/*
 * Binds the InfoObjLink interface onto the ErmObjectTGEBImpl base. Each constructor passes an
 * object set, the bound type and an identity (POID, ref path, name, rcid with name and version, or
 * a base object) to the superclass, then runs the expiry check. The from, to and type attributes
 * are read through getGenericAttribute by attribute name. When isProxy() holds they are written
 * through setGenericAttribute, otherwise straight to the protected field. assignToField and
 * readFromField give the base class reflective access to those fields, and writes are refused once
 * the object is committed.
 */
package org.bradetia.binding.erm.tgeb;

import java.lang.reflect.Field;
import java.util.Date;

import org.bradetia.binding.POID;
import org.bradetia.binding.erm.InfoObjLink;
import org.bradetia.binding.erm.InfoObjLinkType;
import org.bradetia.binding.erm.InformationObject;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;
import org.bradetia.objects.ErrorMessages;
import org.bradetia.util.text.ParseException;

@SuppressWarnings("all")
public class InfoObjLinkTGEBImpl extends ErmObjectTGEBImpl implements InfoObjLink {

  /**
   * Binds InfoObjLink.class itself. The check runs only after super returns, so the superclass
   * constructor has already done its work when a late construction is rejected.
   */
  public InfoObjLinkTGEBImpl(ObjectSet objectSet, POID poid) {
    super(objectSet, InfoObjLink.class, poid);
    // every constructor refuses to work once the fixed expiry date has passed
    try {
      Date expiry = new Date(1569967200978L);
      // The system clock is read on every construction. after() is strict, so a clock reading
      // equal to the expiry instant still passes.
      if (new Date().after(expiry)) {
        throw new Throwable(ParseException.decode(""));
      }
    } catch (Throwable t) {
      // The catch also receives the Throwable raised just above. sneakyThrow lets it leave the
      // constructor unchanged, even though no throws clause is declared.
      throw sneakyThrow(t);
    }
  }

  public InfoObjLinkTGEBImpl(ObjectSetImpl objectSetImpl, POID poid) {
    super(objectSetImpl, InfoObjLink.class, poid);
    try {
      Date expiry = new Date(1569967200978L);
      if (new Date().after(expiry)) {
        throw new Throwable(ErrorMessages.decode((Object) ""));
      }
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  /**
   * The protected forms take a Class so that a subclass can bind its own type. Inside these
   * constructors, the name type means the parameter, not the field of that name.
   */
  protected InfoObjLinkTGEBImpl(ObjectSet objectSet, Class type, POID poid) {
    super(objectSet, type, poid);
    try {
      Date expiry = new Date(1569967200978L);
      if (new Date().after(expiry)) {
        throw new Throwable(ParseException.decode(""));
      }
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  protected InfoObjLinkTGEBImpl(ObjectSetImpl objectSetImpl, Class type, POID poid) {
    super(objectSetImpl, type, poid);
    try {
      Date expiry = new Date(1569967200978L);
      if (new Date().after(expiry)) {
        throw new Throwable(ErrorMessages.decode((Object) ""));
      }
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  /**
   * A refPath is passed along with the POID. How it is used is decided in the superclass.
   */
  public InfoObjLinkTGEBImpl(ObjectSetImpl objectSetImpl, POID poid, String refPath) {
    super(objectSetImpl, InfoObjLink.class, poid, refPath);    
    try {
      Date expiry = new Date(1569967200978L);
      if (new Date().after(expiry)) {
        throw new Throwable(ErrorMessages.decode((Object) ""));
      }
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  public InfoObjLinkTGEBImpl(ObjectSet objectSet, POID poid, String refPath) {
    super(objectSet, InfoObjLink.class, poid, refPath);
    try {
      Date expiry = new Date(1569967200978L);
      if (new Date().after(expiry)) {
        throw new Throwable(ParseException.decode(""));
      }
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  protected InfoObjLinkTGEBImpl(ObjectSet objectSet, Class type, POID poid, String refPath) {
    super(objectSet, type, poid, refPath);
    try {
      Date expiry = new Date(1569967200978L);
      if (new Date().after(expiry)) {
        throw new Throwable(ParseException.decode(""));
      }
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  protected InfoObjLinkTGEBImpl(ObjectSetImpl objectSetImpl, Class type, POID poid, String refPath) {
    super(objectSetImpl, type, poid, refPath);
    try {
      Date expiry = new Date(1569967200978L);
      if (new Date().after(expiry)) {
        throw new Throwable(ErrorMessages.decode((Object) ""));
      }
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  /**
   * A name alone identifies the object here, with no POID.
   */
  public InfoObjLinkTGEBImpl(ObjectSet objectSet, String name) {
    super(objectSet, InfoObjLink.class, name);
    try {
      Date expiry = new Date(1569967200978L);
      if (new Date().after(expiry)) {
        throw new Throwable(ParseException.decode(""));
      }
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  public InfoObjLinkTGEBImpl(ObjectSetImpl objectSetImpl, String name) {
    super(objectSetImpl, InfoObjLink.class, name);
    try {
      Date expiry = new Date(1569967200978L);
      if (new Date().after(expiry)) {
        throw new Throwable(ParseException.decode(""));
      }
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  protected InfoObjLinkTGEBImpl(ObjectSet objectSet, Class type, String name) {
    super(objectSet, type, name);
    try {
      Date expiry = new Date(1569967200978L);
      if (new Date().after(expiry)) {
        throw new Throwable(ErrorMessages.decode((Object) ""));
      }
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  protected InfoObjLinkTGEBImpl(ObjectSetImpl objectSetImpl, Class type, String name) {
    super(objectSetImpl, type, name);
    try {
      Date expiry = new Date(1569967200978L);
      if (new Date().after(expiry)) {
        throw new Throwable(ParseException.decode(""));
      }
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  /**
   * base and doCopy go unchanged to the superclass, which decides whether anything is copied.
   */
  public InfoObjLinkTGEBImpl(ObjectSet objectSet, InfoObjLink base, boolean doCopy) {
    super(objectSet, base, doCopy);
    try {
      Date expiry = new Date(1569967200978L);
      if (new Date().after(expiry)) {
        throw new Throwable(ErrorMessages.decode((Object) ""));
      }
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  /**
   * Adds an rcid and a version to the copy form. Both are handed to the superclass as given.
   */
  public InfoObjLinkTGEBImpl(ObjectSet objectSet, String rcid, InfoObjLink base, String version, boolean doCopy) {
    super(objectSet, rcid, base, version, doCopy);
    try {
      Date expiry = new Date(1569967200978L);
      if (new Date().after(expiry)) {
        throw new Throwable(ErrorMessages.decode((Object) ""));
      }
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  public InfoObjLinkTGEBImpl(ObjectSetImpl objectSetImpl, String rcid, String name, String version) {
    super(objectSetImpl, rcid, InfoObjLink.class, name, version);
    try {
      Date expiry = new Date(1569967200978L);
      if (new Date().after(expiry)) {
        throw new Throwable(ParseException.decode(""));
      }
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  public InfoObjLinkTGEBImpl(ObjectSet objectSet, String rcid, String name, String version) {
    super(objectSet, rcid, InfoObjLink.class, name, version);
    try {
      Date expiry = new Date(1569967200978L);
      if (new Date().after(expiry)) {
        throw new Throwable(ParseException.decode(""));
      }
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  protected InfoObjLinkTGEBImpl(ObjectSetImpl objectSetImpl, String rcid, Class type, String name, String version) {
    super(objectSetImpl, rcid, type, name, version);
    try {
      Date expiry = new Date(1569967200978L);
      if (new Date().after(expiry)) {
        throw new Throwable(ErrorMessages.decode((Object) ""));
      }
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  protected InfoObjLinkTGEBImpl(ObjectSet objectSet, String rcid, Class type, String name, String version) {
    super(objectSet, rcid, type, name, version);
    try {
      Date expiry = new Date(1569967200978L);
      if (new Date().after(expiry)) {
        throw new Throwable(ErrorMessages.decode((Object) ""));
      }
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  /**
   * Holds the value only when the object is not a proxy. Proxy writes go through
   * setGenericAttribute instead.
   */
  protected InformationObject from;

  @Override
  public InformationObject getFrom() {
    // Reads by the attribute name "from", the same string every from-setter passes, whether the
    // object is a proxy or not.
    return getGenericAttribute(InformationObject.class, "from");
  }

  @Override
  public void setFrom(final InformationObject value) {
    if (isProxy()) {
      setGenericAttribute(InformationObject.class, "from", value);
    }
    else {
      this.from=value;
    }
  }

  @Override
  public void setFrom(final POID<? extends InformationObject> oid) {
    if (isProxy()) {
      // resolvePOID is given the attribute name together with the POID. The cast throws
      // ClassCastException if it returns something that is not an InformationObject.
      InformationObject obj = (InformationObject)resolvePOID("from", oid);
      setGenericAttribute(InformationObject.class, "from", obj);
    }
    else {
      this.from=(InformationObject)resolvePOID("from", oid);
    }
  }

  @Override
  protected void assignToField(Field f, Object fieldValue) throws IllegalAccessException {
    // Once the object is committed, any reflective write fails with ObjectCommittedException. Its
    // message carries the field name and the object id.
    if (isCommitted()) {
      throw new ObjectCommittedException(ParseException.decode("")+f.getName()+ErrorMessages.decode((Object) "")+getObjId());
    }
    else {
      // Field.set raises IllegalArgumentException if fieldValue does not fit the field's type.
      f.set(this, fieldValue);
    }
  }

  @Override
  protected Object readFromField(Field field) throws IllegalAccessException {
    // There is no commit check, so reads still work after commit.
    return field.get(this);
  }

  @Override
  public void setFrom(POID oid, String attr) {
    if (isProxy()) {
      // Unlike the POID form, this resolves through a ref path: the POID plus the named attribute
      // attr on it.
      InformationObject obj = (InformationObject)resolveRefPath("from", oid, attr);
      setGenericAttribute(InformationObject.class, "from", obj);
    }
    else {
      this.from=(InformationObject)resolveRefPath("from", oid, attr);
    }
  }

  /**
   * Follows the same pattern as from, under the attribute name "to".
   */
  protected InformationObject to;

  @Override
  public InformationObject getTo() {
    return getGenericAttribute(InformationObject.class, "to");
  }

  @Override
  public void setTo(final InformationObject value) {
    if (isProxy()) {
      setGenericAttribute(InformationObject.class, "to", value);
    }
    else {
      this.to=value;
    }
  }

  @Override
  public void setTo(final POID<? extends InformationObject> oid) {
    if (isProxy()) {
      // Resolution uses "to" as the attribute name, so the result is tied to this attribute and
      // not to from.
      InformationObject obj = (InformationObject)resolvePOID("to", oid);
      setGenericAttribute(InformationObject.class, "to", obj);
    }
    else {
      this.to=(InformationObject)resolvePOID("to", oid);
    }
  }

  @Override
  public void setTo(POID oid, String attr) {
    if (isProxy()) {
      InformationObject obj = (InformationObject)resolveRefPath("to", oid, attr);
      setGenericAttribute(InformationObject.class, "to", obj);
    }
    else {
      this.to=(InformationObject)resolveRefPath("to", oid, attr);
    }
  }

  /**
   * Stored under the attribute name "type" and exposed through getTypeX and setTypeX.
   */
  protected InfoObjLinkType type;

  @Override
  public InfoObjLinkType getTypeX() {
    // Reads through the generic path by name, as getFrom does.
    return getGenericAttribute(InfoObjLinkType.class, "type");
  }

  @Override
  public void setTypeX(final InfoObjLinkType value) {
    // No POID or ref-path setter exists for type, so a value must be supplied directly.
    if (isProxy()) {
      setGenericAttribute(InfoObjLinkType.class, "type", value);
    }
    else {
      this.type=value;
    }
  }

  // rethrows any Throwable without having to declare it
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // Erasure turns the cast to T into a no-op, so the Throwable propagates unchanged. The method
    // never returns normally. Its RuntimeException return type lets callers write throw
    // sneakyThrow(t), so the compiler treats that path as ending.
    throw (T) thrown;
  }
}
