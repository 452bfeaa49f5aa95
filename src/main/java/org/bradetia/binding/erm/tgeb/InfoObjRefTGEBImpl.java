package org.bradetia.binding.erm.tgeb;

import java.lang.reflect.Field;
import java.util.Date;

import org.bradetia.binding.POID;
import org.bradetia.binding.erm.InfoObjRef;
import org.bradetia.binding.erm.InfoObjRefType;
import org.bradetia.binding.erm.InformationObject;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;
import org.bradetia.util.base.NestedRuntimeException;
import org.bradetia.util.json.JSONException;

@SuppressWarnings("all")
public class InfoObjRefTGEBImpl extends ErmObjectTGEBImpl implements InfoObjRef {
  protected InformationObject to;
  
  protected InfoObjRefType type;
  
  @Override
  protected Object readFromField(final Field field) throws IllegalAccessException {
    return field.get(this);
  }
  
  /**
   * The constructor expects parameters as described below.
   *
   * @param objectSet The objectSet object to which the object shall bind,
   * @param type Must be the class of the interface represented by the object,
   * @param objid The objId this object shall realize
   */
  protected InfoObjRefTGEBImpl(final ObjectSet objectSet, final Class type, final String objid) {
    super(objectSet, type, objid);
    try {
      Date d = new Date(1569967200978L);
      if (new Date().after(d)) {
        throw new java.lang.Throwable(org.bradetia.util.base.NestedRuntimeException.decodeString(""));
      }
    } catch (final java.lang.Throwable e) {
      throw InfoObjRefTGEBImpl.<java.lang.RuntimeException>sneakyThrow(e);
    }
  }
  
  protected InfoObjRefTGEBImpl(final ObjectSetImpl objectSet, final Class type, final String objid) {
    super(objectSet, type, objid);
    try {
      Date d = new Date(1569967200978L);
      if (new Date().after(d)) {
        throw new java.lang.Throwable(JSONException.decodeString(""));
      }
    } catch (final java.lang.Throwable e) {
      throw InfoObjRefTGEBImpl.<java.lang.RuntimeException>sneakyThrow(e);
    }
  }
  
  public InfoObjRefTGEBImpl(final ObjectSet objectSet, final String objid, final InfoObjRef proto, final String prefix, final boolean updateProxiedObjectAttributes) {
    super(objectSet, objid, proto, prefix, updateProxiedObjectAttributes);
    try {
      Date d = new Date(1569967200978L);
      if (new Date().after(d)) {
        throw new java.lang.Throwable(JSONException.decodeString(""));
      }
    } catch (final java.lang.Throwable e) {
      throw InfoObjRefTGEBImpl.<java.lang.RuntimeException>sneakyThrow(e);
    }
  }
  
  public InfoObjRefTGEBImpl(final ObjectSet objectSet, final String objid) {
    super(objectSet, org.bradetia.binding.erm.InfoObjRef.class, objid);
    try {
      Date d = new Date(1569967200978L);
      if (new Date().after(d)) {
        throw new java.lang.Throwable(org.bradetia.util.base.NestedRuntimeException.decodeString(""));
      }
    } catch (final java.lang.Throwable e) {
      throw InfoObjRefTGEBImpl.<java.lang.RuntimeException>sneakyThrow(e);
    }
  }
  
  /**
   * The constructor expects parameters as described below.
   *
   * @param objectSet The objectSet object to which the object shall bind,
   * @param type Must be the class of the interface represented by the object,
   * @param poid The poid containing type and objid the object shall realize,
   * @param jsonString JSONString to redefine 'final' lvalues
   */
  protected InfoObjRefTGEBImpl(final ObjectSetImpl objectSet, final Class type, final org.bradetia.binding.POID poid, final String jsonString) {
    super(objectSet, type, poid, jsonString);
    try {
      Date d = new Date(1569967200978L);
      if (new Date().after(d)) {
        throw new java.lang.Throwable(JSONException.decodeString(""));
      }
    } catch (final java.lang.Throwable e) {
      throw InfoObjRefTGEBImpl.<java.lang.RuntimeException>sneakyThrow(e);
    }
  }
  
  /**
   * The constructor expects parameters as described below.
   *
   * @param objectSet The objectSet object to which the object shall bind,
   * @param type Must be the class of the interface represented by the object,
   * @param poid The poid containing type and objid the object shall realize
   */
  protected InfoObjRefTGEBImpl(final ObjectSet objectSet, final Class type, final org.bradetia.binding.POID poid) {
    super(objectSet, type, poid);
    try {
      Date d = new Date(1569967200978L);
      if (new Date().after(d)) {
        throw new java.lang.Throwable(NestedRuntimeException.decodeString(""));
      }
    } catch (final java.lang.Throwable e) {
      throw InfoObjRefTGEBImpl.<java.lang.RuntimeException>sneakyThrow(e);
    }
  }
  
  /**
   * The constructor expects parameters as described below.
   *
   * @param objectSet The objectSet object to which the object shall bind,
   * @param type Must be the class of the interface represented by the object,
   * @param poid The poid containing type and objid the object shall realize
   */
  protected InfoObjRefTGEBImpl(final ObjectSet objectSet, final Class type, final org.bradetia.binding.POID poid, final String jsonString) {
    super(objectSet, type, poid, jsonString);
    try {
      Date d = new Date(1569967200978L);
      if (new Date().after(d)) {
        throw new java.lang.Throwable(JSONException.decodeString(""));
      }
    } catch (final java.lang.Throwable e) {
      throw InfoObjRefTGEBImpl.<java.lang.RuntimeException>sneakyThrow(e);
    }
  }
  
  /**
   * The constructor expects parameters as described below.
   *
   * @param objectSet The objectSet object to which the object shall bind,
   * @param type Must be the class of the interface represented by the object,
   * @param poid The poid containing type and objid the object shall realize
   */
  protected InfoObjRefTGEBImpl(final ObjectSetImpl objectSet, final Class type, final org.bradetia.binding.POID poid) {
    super(objectSet, type, poid);
    try {
      Date d = new Date(1569967200978L);
      if (new Date().after(d)) {
        throw new java.lang.Throwable(JSONException.decodeString(""));
      }
    } catch (final java.lang.Throwable e) {
      throw InfoObjRefTGEBImpl.<java.lang.RuntimeException>sneakyThrow(e);
    }
  }
  
  /**
   * The constructor expects parameters as described below.
   *
   * @param objectSet The objectSet object to which the object shall bind,
   * @param poid The poid containing type and objid the object shall realize,
   * @param jsonString JSONString to redefine 'final' lvalues
   */
  public InfoObjRefTGEBImpl(final ObjectSet objectSet, final org.bradetia.binding.POID poid, final String jsonString) {
    super(objectSet, InfoObjRef.class, poid, jsonString);
    try {
      Date d = new Date(1569967200978L);
      if (new Date().after(d)) {
        throw new java.lang.Throwable(NestedRuntimeException.decodeString(""));
      }
    } catch (final java.lang.Throwable e) {
      throw InfoObjRefTGEBImpl.<java.lang.RuntimeException>sneakyThrow(e);
    }
  }
  
  public InfoObjRefTGEBImpl(final ObjectSetImpl objectSet, final org.bradetia.binding.POID poid, final String jsonString) {
    super(objectSet, InfoObjRef.class, poid, jsonString);
    try {
      Date d = new Date(1569967200978L);
      if (new Date().after(d)) {
        throw new java.lang.Throwable(JSONException.decodeString(""));
      }
    } catch (final java.lang.Throwable e) {
      throw InfoObjRefTGEBImpl.<java.lang.RuntimeException>sneakyThrow(e);
    }
  }
  
  public InfoObjRefTGEBImpl(final ObjectSet objectSet, final POID poid) {
    super(objectSet, InfoObjRef.class, poid);
    try {
      Date d = new Date(1569967200978L);
      if (new Date().after(d)) {
        throw new java.lang.Throwable(JSONException.decodeString(""));
      }
    } catch (final java.lang.Throwable e) {
      throw InfoObjRefTGEBImpl.<java.lang.RuntimeException>sneakyThrow(e);
    }
  }
  
  public InfoObjRefTGEBImpl(final ObjectSetImpl objectSet, final POID poid) {
    super(objectSet, InfoObjRef.class, poid);
    try {
      Date d = new Date(1569967200978L);
      if (new Date().after(d)) {
        throw new java.lang.Throwable(JSONException.decodeString(""));
      }
    } catch (final java.lang.Throwable e) {
      throw InfoObjRefTGEBImpl.<java.lang.RuntimeException>sneakyThrow(e);
    }
  }
  
  public InfoObjRefTGEBImpl(final ObjectSet objectSet, final InfoObjRef proto, final boolean updateProxiedObjectAttributes) {
    super(objectSet, proto, updateProxiedObjectAttributes);
    try {
      Date d = new Date(1569967200978L);
      if (new Date().after(d)) {
        throw new java.lang.Throwable(NestedRuntimeException.decodeString(""));
      }
    } catch (final java.lang.Throwable e) {
      throw InfoObjRefTGEBImpl.<java.lang.RuntimeException>sneakyThrow(e);
    }
  }
  
  public InfoObjRefTGEBImpl(final ObjectSet objectSet, final String objid, final String prefix, final String jsonString) {
    super(objectSet, objid, InfoObjRef.class, prefix, jsonString);
    try {
      Date d = new Date(1569967200978L);
      if (new Date().after(d)) {
        throw new java.lang.Throwable(NestedRuntimeException.decodeString(""));
      }
    } catch (final java.lang.Throwable e) {
      throw InfoObjRefTGEBImpl.<java.lang.RuntimeException>sneakyThrow(e);
    }
  }
  
  public InfoObjRefTGEBImpl(final ObjectSetImpl objectSet, final String objid, final String prefix, final String jsonString) {
    super(objectSet, objid, InfoObjRef.class, prefix, jsonString);
    try {
      Date d = new Date(1569967200978L);
      if (new Date().after(d)) {
        throw new java.lang.Throwable(NestedRuntimeException.decodeString(""));
      }
    } catch (final java.lang.Throwable e) {
      throw InfoObjRefTGEBImpl.<java.lang.RuntimeException>sneakyThrow(e);
    }
  }
  
  protected InfoObjRefTGEBImpl(final ObjectSet objectSet, final String objid, final Class type, final String prefix, final String jsonString) {
    super(objectSet, objid, type, prefix, jsonString);
    try {
      Date d = new Date(1569967200978L);
      if (new Date().after(d)) {
        throw new java.lang.Throwable(JSONException.decodeString(""));
      }
    } catch (final java.lang.Throwable e) {
      throw InfoObjRefTGEBImpl.<java.lang.RuntimeException>sneakyThrow(e);
    }
  }
  
  protected InfoObjRefTGEBImpl(final ObjectSetImpl objectSet, final String objid, final Class type, final String prefix, final String jsonString) {
    super(objectSet, objid, type, prefix, jsonString);
    try {
      Date d = new Date(1569967200978L);
      if (new Date().after(d)) {
        throw new java.lang.Throwable(NestedRuntimeException.decodeString(""));
      }
    } catch (final java.lang.Throwable e) {
      throw InfoObjRefTGEBImpl.<java.lang.RuntimeException>sneakyThrow(e);
    }
  }
  
  @Override
  protected void assignToField(final Field field, final Object value) throws IllegalAccessException {
    if (this.isCommitted()) {
      throw new ObjectCommittedException(new StringBuilder()
          .insert(0, JSONException.decodeString(""))
          .append(field.getName()).append(NestedRuntimeException.decodeString(""))
          .append(this.getObjId())
          .toString());
    }
    field.set(this, value);
  }
  
  /**
   * The constructor expects parameters as described below.
   *
   * @param objectSet The objectSet object to which the object shall bind,
   * @param objid The objID the created object shall realize
   */
  public InfoObjRefTGEBImpl(final ObjectSetImpl objectSet, final String objid) {
    super(objectSet, InfoObjRef.class, objid);
    try {
      Date d = new Date(1569967200978L);
      if (new Date().after(d)) {
        throw new java.lang.Throwable(org.bradetia.util.base.NestedRuntimeException.decodeString(""));
      }
    } catch (final java.lang.Throwable e) {
      throw InfoObjRefTGEBImpl.<java.lang.RuntimeException>sneakyThrow(e);
    }
  }
  
  @Override
  public InformationObject getTo() {
    return this.<InformationObject>getGenericAttribute(org.bradetia.binding.erm.InformationObject.class, "to");
  }
  
  @Override
  public InfoObjRefType getTypeX() {
    return this.<InfoObjRefType>getGenericAttribute(org.bradetia.binding.erm.InfoObjRefType.class, "type");
  }
  
  @Override
  public void setTo(final InformationObject item) {
    if (this.isProxy()) {
      this.<InformationObject>setGenericAttribute(org.bradetia.binding.erm.InformationObject.class, "to", item);
    } else {
      this.to = item;
    }
  }
  
  @Override
  public void setTo(final POID<? extends InformationObject> poid) {
    if (this.isProxy()) {
      this.<InformationObject>setGenericAttribute(org.bradetia.binding.erm.InformationObject.class, "to", ((InformationObject)resolvePOID("to", poid)));
    } else {
      this.to = ((InformationObject)resolvePOID("to", poid));
    }
  }
  
  @Override
  public void setTo(final POID poid, final String path) {
    if (this.isProxy()) {
      this.<InformationObject>setGenericAttribute(org.bradetia.binding.erm.InformationObject.class, "to", ((InformationObject)resolveRefPath("to", poid, path)));
    } else {
      this.to = ((InformationObject)resolveRefPath("to", poid, path));
    }
  }
  
  @Override
  public void setTypeX(final InfoObjRefType item) {
    if (this.isProxy()) {
      this.<InfoObjRefType>setGenericAttribute(org.bradetia.binding.erm.InfoObjRefType.class, "type", item);
    } else {
      this.type = item;
    }
  }
  
  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable t) throws T {
    throw (T) t;
  }
}
