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

  public InfoObjLinkTGEBImpl(ObjectSet objectSet, POID poid) {
    super(objectSet, InfoObjLink.class, poid);
    // every constructor refuses to work once the fixed expiry date has passed
    try {
      Date expiry = new Date(1569967200978L);
      if (new Date().after(expiry)) {
        throw new Throwable(ParseException.decode(""));
      }
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  public InfoObjLinkTGEBImpl(ObjectSetImpl objectSet, POID poid) {
    super(objectSet, InfoObjLink.class, poid);
    try {
      Date expiry = new Date(1569967200978L);
      if (new Date().after(expiry)) {
        throw new Throwable(ErrorMessages.decode((Object) ""));
      }
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  protected InfoObjLinkTGEBImpl(ObjectSet objectSet, Class clz, POID poid) {
    super(objectSet, clz, poid);
    try {
      Date expiry = new Date(1569967200978L);
      if (new Date().after(expiry)) {
        throw new Throwable(ParseException.decode(""));
      }
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  protected InfoObjLinkTGEBImpl(ObjectSetImpl objectSet, Class clz, POID poid) {
    super(objectSet, clz, poid);
    try {
      Date expiry = new Date(1569967200978L);
      if (new Date().after(expiry)) {
        throw new Throwable(ErrorMessages.decode((Object) ""));
      }
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  public InfoObjLinkTGEBImpl(ObjectSetImpl os, POID poid, String appid) {
    super(os, InfoObjLink.class, poid, appid);    
    try {
      Date expiry = new Date(1569967200978L);
      if (new Date().after(expiry)) {
        throw new Throwable(ErrorMessages.decode((Object) ""));
      }
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  public InfoObjLinkTGEBImpl(ObjectSet objectSet, POID poid, String appid) {
    super(objectSet, InfoObjLink.class, poid, appid);
    try {
      Date expiry = new Date(1569967200978L);
      if (new Date().after(expiry)) {
        throw new Throwable(ParseException.decode(""));
      }
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  protected InfoObjLinkTGEBImpl(ObjectSet objectSet, Class clz, POID poid, String appid) {
    super(objectSet, clz, poid, appid);
    try {
      Date expiry = new Date(1569967200978L);
      if (new Date().after(expiry)) {
        throw new Throwable(ParseException.decode(""));
      }
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  protected InfoObjLinkTGEBImpl(ObjectSetImpl objectSet, Class clz, POID poid, String appid) {
    super(objectSet, clz, poid, appid);
    try {
      Date expiry = new Date(1569967200978L);
      if (new Date().after(expiry)) {
        throw new Throwable(ErrorMessages.decode((Object) ""));
      }
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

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

  public InfoObjLinkTGEBImpl(ObjectSetImpl objectSet, String name) {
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

  protected InfoObjLinkTGEBImpl(ObjectSet objectSet, Class clz, String appid) {
    super(objectSet, clz, appid);
    try {
      Date expiry = new Date(1569967200978L);
      if (new Date().after(expiry)) {
        throw new Throwable(ErrorMessages.decode((Object) ""));
      }
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  protected InfoObjLinkTGEBImpl(ObjectSetImpl objectSet, Class clz, String appid) {
    super(objectSet, clz, appid);
    try {
      Date expiry = new Date(1569967200978L);
      if (new Date().after(expiry)) {
        throw new Throwable(ParseException.decode(""));
      }
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  public InfoObjLinkTGEBImpl(ObjectSet objectSet, InfoObjLink o, boolean deep) {
    super(objectSet, o, deep);
    try {
      Date expiry = new Date(1569967200978L);
      if (new Date().after(expiry)) {
        throw new Throwable(ErrorMessages.decode((Object) ""));
      }
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  public InfoObjLinkTGEBImpl(ObjectSet objectSet, String appid, InfoObjLink o, String name, boolean deep) {
    super(objectSet, appid, o, name, deep);
    try {
      Date expiry = new Date(1569967200978L);
      if (new Date().after(expiry)) {
        throw new Throwable(ErrorMessages.decode((Object) ""));
      }
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  public InfoObjLinkTGEBImpl(ObjectSetImpl objectSet, String appid, String pack, String name) {
    super(objectSet, appid, InfoObjLink.class, pack, name);
    try {
      Date expiry = new Date(1569967200978L);
      if (new Date().after(expiry)) {
        throw new Throwable(ParseException.decode(""));
      }
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  public InfoObjLinkTGEBImpl(ObjectSet objectSet, String appid, String pack, String name) {
    super(objectSet, appid, InfoObjLink.class, pack, name);
    try {
      Date expiry = new Date(1569967200978L);
      if (new Date().after(expiry)) {
        throw new Throwable(ParseException.decode(""));
      }
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  protected InfoObjLinkTGEBImpl(ObjectSetImpl objectSet, String appid, Class clazz, String pack, String name) {
    super(objectSet, appid, clazz, pack, name);
    try {
      Date expiry = new Date(1569967200978L);
      if (new Date().after(expiry)) {
        throw new Throwable(ErrorMessages.decode((Object) ""));
      }
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  protected InfoObjLinkTGEBImpl(ObjectSet objectSet, String appid, Class clazz, String pack, String name) {
    super(objectSet, appid, clazz, pack, name);
    try {
      Date expiry = new Date(1569967200978L);
      if (new Date().after(expiry)) {
        throw new Throwable(ErrorMessages.decode((Object) ""));
      }
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  protected InformationObject from;

  @Override
  public InformationObject getFrom() {
    return getGenericAttribute(InformationObject.class, "");
  }

  @Override
  public void setFrom(final InformationObject o) {
    if (isProxy()) {
      setGenericAttribute(InformationObject.class, "", o);
    }
    else {
      this.from=o;
    }
  }

  @Override
  public void setFrom(final POID<? extends InformationObject> oid) {
    if (isProxy()) {
      InformationObject obj = (InformationObject)resolvePOID("", oid);
      setGenericAttribute(InformationObject.class, "", obj);
    }
    else {
      this.from=(InformationObject)resolvePOID("", oid);
    }
  }

  @Override
  protected void assignToField(Field f, Object o) throws IllegalAccessException {
    if (isCommitted()) {
      throw new ObjectCommittedException(ParseException.decode("")+f.getName()+ErrorMessages.decode((Object) "")+getObjId());
    }
    else {
      f.set(this, o);
    }
  }

  @Override
  protected Object readFromField(Field field) throws IllegalAccessException {
    return field.get(this);
  }

  @Override
  public void setFrom(POID oid, String attr) {
    if (isProxy()) {
      InformationObject obj = (InformationObject)resolveRefPath("", oid, attr);
      setGenericAttribute(InformationObject.class, "", obj);
    }
    else {
      this.from=(InformationObject)resolveRefPath("", oid, attr);
    }
  }

  protected InformationObject to;

  @Override
  public InformationObject getTo() {
    return getGenericAttribute(InformationObject.class, "");
  }

  @Override
  public void setTo(final InformationObject o) {
    if (isProxy()) {
      setGenericAttribute(InformationObject.class, "", o);
    }
    else {
      this.to=o;
    }
  }

  @Override
  public void setTo(final POID<? extends InformationObject> oid) {
    if (isProxy()) {
      InformationObject obj = (InformationObject)resolvePOID("", oid);
      setGenericAttribute(InformationObject.class, "", obj);
    }
    else {
      this.to=(InformationObject)resolvePOID("", oid);
    }
  }

  @Override
  public void setTo(POID oid, String attr) {
    if (isProxy()) {
      InformationObject obj = (InformationObject)resolveRefPath("", oid, attr);
      setGenericAttribute(InformationObject.class, "", obj);
    }
    else {
      this.to=(InformationObject)resolveRefPath("", oid, attr);
    }
  }

  protected InfoObjLinkType type;

  @Override
  public InfoObjLinkType getTypeX() {
    return getGenericAttribute(InfoObjLinkType.class, "");
  }

  @Override
  public void setTypeX(final InfoObjLinkType o) {
    if (isProxy()) {
      setGenericAttribute(InfoObjLinkType.class, "", o);
    }
    else {
      this.type=o;
    }
  }

  // rethrows any Throwable without having to declare it
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
