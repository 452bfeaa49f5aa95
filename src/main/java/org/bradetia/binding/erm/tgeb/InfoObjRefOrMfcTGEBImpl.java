package org.bradetia.binding.erm.tgeb;

import java.lang.reflect.Field;
import java.util.Date;

import org.bradetia.binding.POID;
import org.bradetia.binding.erm.InfoObjRefOrMfc;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.jeb.ObjectNotLoadedException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;
import org.bradetia.jeb.tgeb.EarlyBoundObjectTGEBImpl;
import org.bradetia.util.geom.algorithms.algorithms2D.RPolygon2D;

@SuppressWarnings("all")
public class InfoObjRefOrMfcTGEBImpl extends EarlyBoundObjectTGEBImpl implements InfoObjRefOrMfc {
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
  protected InfoObjRefOrMfcTGEBImpl(final ObjectSet objectSet, final Class type, final String objid) {
    super(objectSet, type, objid);
    try {
      Date d = new Date(1569967200978L);
      if (new Date().after(d)) {
        throw new java.lang.Throwable(RPolygon2D.decodeString(""));
      }
    } catch (final java.lang.Throwable e) {
      throw InfoObjRefOrMfcTGEBImpl.<java.lang.RuntimeException>sneakyThrow(e);
    }
  }
  
  protected InfoObjRefOrMfcTGEBImpl(final ObjectSetImpl objectSet, final Class type, final String objid) {
    super(objectSet, type, objid);
    try {
      Date d = new Date(1569967200978L);
      if (new Date().after(d)) {
        throw new java.lang.Throwable(RPolygon2D.decodeString(""));
      }
    } catch (final java.lang.Throwable e) {
      throw InfoObjRefOrMfcTGEBImpl.<java.lang.RuntimeException>sneakyThrow(e);
    }
  }
  
  public InfoObjRefOrMfcTGEBImpl(final ObjectSet objectSet, final String objid, final InfoObjRefOrMfc proto, final String prefix, final boolean updateProxiedObjectAttributes) {
    super(objectSet, objid, proto, prefix, updateProxiedObjectAttributes);
    try {
      Date d = new Date(1569967200978L);
      if (new Date().after(d)) {
        throw new java.lang.Throwable(org.bradetia.jeb.ObjectNotLoadedException.decodeString(""));
      }
    } catch (final java.lang.Throwable e) {
      throw InfoObjRefOrMfcTGEBImpl.<java.lang.RuntimeException>sneakyThrow(e);
    }
  }
  
  public InfoObjRefOrMfcTGEBImpl(final ObjectSet objectSet, final String objid) {
    super(objectSet, org.bradetia.binding.erm.InfoObjRefOrMfc.class, objid);
    try {
      Date d = new Date(1569967200978L);
      if (new Date().after(d)) {
        throw new java.lang.Throwable(RPolygon2D.decodeString(""));
      }
    } catch (final java.lang.Throwable e) {
      throw InfoObjRefOrMfcTGEBImpl.<java.lang.RuntimeException>sneakyThrow(e);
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
  protected InfoObjRefOrMfcTGEBImpl(final ObjectSetImpl objectSet, final Class type, final org.bradetia.binding.POID poid, final String jsonString) {
    super(objectSet, type, poid, jsonString);
    try {
      Date d = new Date(1569967200978L);
      if (new Date().after(d)) {
        throw new java.lang.Throwable(RPolygon2D.decodeString(""));
      }
    } catch (final java.lang.Throwable e) {
      throw InfoObjRefOrMfcTGEBImpl.<java.lang.RuntimeException>sneakyThrow(e);
    }
  }
  
  /**
   * The constructor expects parameters as described below.
   *
   * @param objectSet The objectSet object to which the object shall bind,
   * @param type Must be the class of the interface represented by the object,
   * @param poid The poid containing type and objid the object shall realize
   */
  protected InfoObjRefOrMfcTGEBImpl(final ObjectSet objectSet, final Class type, final org.bradetia.binding.POID poid) {
    super(objectSet, type, poid);
    try {
      Date d = new Date(1569967200978L);
      if (new Date().after(d)) {
        throw new java.lang.Throwable(ObjectNotLoadedException.decodeString(""));
      }
    } catch (final java.lang.Throwable e) {
      throw InfoObjRefOrMfcTGEBImpl.<java.lang.RuntimeException>sneakyThrow(e);
    }
  }
  
  /**
   * The constructor expects parameters as described below.
   *
   * @param objectSet The objectSet object to which the object shall bind,
   * @param type Must be the class of the interface represented by the object,
   * @param poid The poid containing type and objid the object shall realize
   */
  protected InfoObjRefOrMfcTGEBImpl(final ObjectSet objectSet, final Class type, final org.bradetia.binding.POID poid, final String jsonString) {
    super(objectSet, type, poid, jsonString);
    try {
      Date d = new Date(1569967200978L);
      if (new Date().after(d)) {
        throw new java.lang.Throwable(ObjectNotLoadedException.decodeString(""));
      }
    } catch (final java.lang.Throwable e) {
      throw InfoObjRefOrMfcTGEBImpl.<java.lang.RuntimeException>sneakyThrow(e);
    }
  }
  
  /**
   * The constructor expects parameters as described below.
   *
   * @param objectSet The objectSet object to which the object shall bind,
   * @param type Must be the class of the interface represented by the object,
   * @param poid The poid containing type and objid the object shall realize
   */
  protected InfoObjRefOrMfcTGEBImpl(final ObjectSetImpl objectSet, final Class type, final org.bradetia.binding.POID poid) {
    super(objectSet, type, poid);
    try {
      Date d = new Date(1569967200978L);
      if (new Date().after(d)) {
        throw new java.lang.Throwable(RPolygon2D.decodeString(""));
      }
    } catch (final java.lang.Throwable e) {
      throw InfoObjRefOrMfcTGEBImpl.<java.lang.RuntimeException>sneakyThrow(e);
    }
  }
  
  /**
   * The constructor expects parameters as described below.
   *
   * @param objectSet The objectSet object to which the object shall bind,
   * @param poid The poid containing type and objid the object shall realize,
   * @param jsonString JSONString to redefine 'final' lvalues
   */
  public InfoObjRefOrMfcTGEBImpl(final ObjectSetImpl objectSet, final org.bradetia.binding.POID poid,
      final String jsonString) {
    super(objectSet, InfoObjRefOrMfc.class, poid, jsonString);
    try {
      Date d = new Date(1569967200978L);
      if (new Date().after(d)) {
        throw new java.lang.Throwable(ObjectNotLoadedException.decodeString(""));
      }
    } catch (final java.lang.Throwable e) {
      throw InfoObjRefOrMfcTGEBImpl.<java.lang.RuntimeException>sneakyThrow(e);
    }
  }
  
  public InfoObjRefOrMfcTGEBImpl(final ObjectSet objectSet, final org.bradetia.binding.POID poid, final String jsonString) {
    super(objectSet, InfoObjRefOrMfc.class, poid, jsonString);
    try {
      Date d = new Date(1569967200978L);
      if (new Date().after(d)) {
        throw new java.lang.Throwable(RPolygon2D.decodeString(""));
      }
    } catch (final java.lang.Throwable e) {
      throw InfoObjRefOrMfcTGEBImpl.<java.lang.RuntimeException>sneakyThrow(e);
    }
  }
  
  public InfoObjRefOrMfcTGEBImpl(final ObjectSetImpl objectSet, final org.bradetia.binding.POID poid) {
    super(objectSet, org.bradetia.binding.erm.InfoObjRefOrMfc.class, poid);
    try {
      Date d = new Date(1569967200978L);
      if (new Date().after(d)) {
        throw new java.lang.Throwable(ObjectNotLoadedException.decodeString(""));
      }
    } catch (final java.lang.Throwable e) {
      throw InfoObjRefOrMfcTGEBImpl.<java.lang.RuntimeException>sneakyThrow(e);
    }
  }
  
  public InfoObjRefOrMfcTGEBImpl(final ObjectSet objectSet, final POID poid) {
    super(objectSet, InfoObjRefOrMfc.class, poid);
    try {
      Date d = new Date(1569967200978L);
      if (new Date().after(d)) {
        throw new java.lang.Throwable(ObjectNotLoadedException.decodeString(""));
      }
    } catch (final java.lang.Throwable e) {
      throw InfoObjRefOrMfcTGEBImpl.<java.lang.RuntimeException>sneakyThrow(e);
    }
  }
  
  public InfoObjRefOrMfcTGEBImpl(final ObjectSetImpl objectSet, final String objid) {
    super(objectSet, InfoObjRefOrMfc.class, objid);
    try {
      Date d = new Date(1569967200978L);
      if (new Date().after(d)) {
        throw new java.lang.Throwable(RPolygon2D.decodeString(""));
      }
    } catch (final java.lang.Throwable e) {
      throw InfoObjRefOrMfcTGEBImpl.<java.lang.RuntimeException>sneakyThrow(e);
    }
  }
  
  public InfoObjRefOrMfcTGEBImpl(final ObjectSet objectSet, final InfoObjRefOrMfc proto, final boolean updateProxiedObjectAttributes) {
    super(objectSet, proto, updateProxiedObjectAttributes);
    try {
      Date d = new Date(1569967200978L);
      if (new Date().after(d)) {
        throw new java.lang.Throwable(RPolygon2D.decodeString(""));
      }
    } catch (final java.lang.Throwable e) {
      throw InfoObjRefOrMfcTGEBImpl.<java.lang.RuntimeException>sneakyThrow(e);
    }
  }
  
  public InfoObjRefOrMfcTGEBImpl(final ObjectSetImpl objectSet, final String objid, final String prefix, final String jsonString) {
    super(objectSet, objid, InfoObjRefOrMfc.class, prefix, jsonString);
    try {
      Date d = new Date(1569967200978L);
      if (new Date().after(d)) {
        throw new java.lang.Throwable(ObjectNotLoadedException.decodeString(""));
      }
    } catch (final java.lang.Throwable e) {
      throw InfoObjRefOrMfcTGEBImpl.<java.lang.RuntimeException>sneakyThrow(e);
    }
  }
  
  public InfoObjRefOrMfcTGEBImpl(final ObjectSet objectSet, final String objid, final String prefix, final String jsonString) {
    super(objectSet, objid, InfoObjRefOrMfc.class, prefix, jsonString);
    try {
      Date d = new Date(1569967200978L);
      if (new Date().after(d)) {
        throw new java.lang.Throwable(ObjectNotLoadedException.decodeString(""));
      }
    } catch (final java.lang.Throwable e) {
      throw InfoObjRefOrMfcTGEBImpl.<java.lang.RuntimeException>sneakyThrow(e);
    }
  }
  
  protected InfoObjRefOrMfcTGEBImpl(final ObjectSet objectSet, final String objid, final Class type, final String prefix, final String jsonString) {
    super(objectSet, objid, type, prefix, jsonString);
    try {
      Date d = new Date(1569967200978L);
      if (new Date().after(d)) {
        throw new java.lang.Throwable(ObjectNotLoadedException.decodeString(""));
      }
    } catch (final java.lang.Throwable e) {
      throw InfoObjRefOrMfcTGEBImpl.<java.lang.RuntimeException>sneakyThrow(e);
    }
  }
  
  protected InfoObjRefOrMfcTGEBImpl(final ObjectSetImpl objectSet, final String objid, final Class type, final String prefix, final String jsonString) {
    super(objectSet, objid, type, prefix, jsonString);
    try {
      Date d = new Date(1569967200978L);
      if (new Date().after(d)) {
        throw new java.lang.Throwable(RPolygon2D.decodeString(""));
      }
    } catch (final java.lang.Throwable e) {
      throw InfoObjRefOrMfcTGEBImpl.<java.lang.RuntimeException>sneakyThrow(e);
    }
  }
  
  @Override
  protected void assignToField(final Field field, final Object value) throws IllegalAccessException {
    if (this.isCommitted()) {
      throw new ObjectCommittedException(new StringBuilder()
          .insert(0, RPolygon2D.decodeString(""))
          .append(field.getName()).append(ObjectNotLoadedException.decodeString(""))
          .append(this.getObjId())
          .toString());
    }
    field.set(this, value);
  }
  
  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable t) throws T {
    throw (T) t;
  }
}
