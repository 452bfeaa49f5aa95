package org.bradetia.binding.erm.tgeb;

import java.lang.reflect.Field;
import java.util.Date;

import org.bradetia.binding.POID;
import org.bradetia.binding.erm.KeyValue;
import org.bradetia.binding.erm.ValueType;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;
import org.bradetia.jeb.tgeb.boundingbox.KeyValueObject;

public class KeyValueTGEBImpl extends KeyValueObject implements KeyValue {

  public KeyValueTGEBImpl(ObjectSetImpl paramObjectSetImpl, POID paramPOID) {
    super(paramObjectSetImpl, KeyValue.class, paramPOID);
    try { checkLicense(); } catch (Throwable t) { throw sneakyThrow(t); }
  }

  public KeyValueTGEBImpl(ObjectSetImpl paramObjectSetImpl, String paramString) {
    super(paramObjectSetImpl, KeyValue.class, paramString);
    try { checkLicense(); } catch (Throwable t) { throw sneakyThrow(t); }
  }

    @Override
    public void setValue(String par1) {super.setValue(par1);}

  protected KeyValueTGEBImpl(ObjectSetImpl paramObjectSetImpl, Class paramClass, POID paramPOID) {
    super(paramObjectSetImpl, paramClass, paramPOID);
    try { checkLicense(); } catch (Throwable t) { throw sneakyThrow(t); }
  }

  protected KeyValueTGEBImpl(ObjectSetImpl paramObjectSetImpl, String paramString1, Class paramClass, String paramString2, String paramString3) {
    super(paramObjectSetImpl, paramString1, paramClass, paramString2, paramString3);
    try { checkLicense(); } catch (Throwable t) { throw sneakyThrow(t); }
  }

  protected KeyValueTGEBImpl(ObjectSetImpl paramObjectSetImpl, Class paramClass, POID paramPOID, String paramString) {
    super(paramObjectSetImpl, paramClass, paramPOID, paramString);
    try { checkLicense(); } catch (Throwable t) { throw sneakyThrow(t); }
  }

  public KeyValueTGEBImpl(ObjectSet paramObjectSet, KeyValue paramKeyValue, boolean paramBoolean) {
    super(paramObjectSet, paramKeyValue, paramBoolean);
    try { checkLicense(); } catch (Throwable t) { throw sneakyThrow(t); }
  }

  public KeyValueTGEBImpl(ObjectSetImpl paramObjectSetImpl, POID paramPOID, String paramString) {
    super(paramObjectSetImpl, KeyValue.class, paramPOID, paramString);
    try { checkLicense(); } catch (Throwable t) { throw sneakyThrow(t); }
  }

  public KeyValueTGEBImpl(ObjectSetImpl paramObjectSetImpl, String paramString1, String paramString2, String paramString3) {
    super(paramObjectSetImpl, paramString1, KeyValue.class, paramString2, paramString3);
    try { checkLicense(); } catch (Throwable t) { throw sneakyThrow(t); }
  }

  public KeyValueTGEBImpl(ObjectSet paramObjectSet, String paramString1, KeyValue paramKeyValue, String paramString2, boolean paramBoolean) {
    super(paramObjectSet, paramString1, paramKeyValue, paramString2, paramBoolean);
    try { checkLicense(); } catch (Throwable t) { throw sneakyThrow(t); }
  }

  protected KeyValueTGEBImpl(ObjectSet paramObjectSet, String paramString1, Class paramClass, String paramString2, String paramString3) {
    super(paramObjectSet, paramString1, paramClass, paramString2, paramString3);
    try { checkLicense(); } catch (Throwable t) { throw sneakyThrow(t); }
  }

  public KeyValueTGEBImpl(ObjectSet paramObjectSet, POID paramPOID) {
    super(paramObjectSet, KeyValue.class, paramPOID);
    try { checkLicense(); } catch (Throwable t) { throw sneakyThrow(t); }
  }

  protected KeyValueTGEBImpl(ObjectSet paramObjectSet, Class paramClass, String paramString) {
    super(paramObjectSet, paramClass, paramString);
    try { checkLicense(); } catch (Throwable t) { throw sneakyThrow(t); }
  }

  protected KeyValueTGEBImpl(ObjectSet paramObjectSet, Class paramClass, POID paramPOID, String paramString) {
    super(paramObjectSet, paramClass, paramPOID, paramString);
    try { checkLicense(); } catch (Throwable t) { throw sneakyThrow(t); }
  }

  public KeyValueTGEBImpl(ObjectSet paramObjectSet, POID paramPOID, String paramString) {
    super(paramObjectSet, KeyValue.class, paramPOID, paramString);
    try { checkLicense(); } catch (Throwable t) { throw sneakyThrow(t); }
  }

  protected KeyValueTGEBImpl(ObjectSetImpl paramObjectSetImpl, Class paramClass, String paramString) {
    super(paramObjectSetImpl, paramClass, paramString);
    try { checkLicense(); } catch (Throwable t) { throw sneakyThrow(t); }
  }

  protected KeyValueTGEBImpl(ObjectSet paramObjectSet, Class paramClass, POID paramPOID) {
    super(paramObjectSet, paramClass, paramPOID);
    try { checkLicense(); } catch (Throwable t) { throw sneakyThrow(t); }
  }

  public KeyValueTGEBImpl(ObjectSet paramObjectSet, String paramString) {
    super(paramObjectSet, KeyValue.class, paramString);
    try { checkLicense(); } catch (Throwable t) { throw sneakyThrow(t); }
  }

  public KeyValueTGEBImpl(ObjectSet paramObjectSet, String paramString1, String paramString2, String paramString3) {
    super(paramObjectSet, paramString1, KeyValue.class, paramString2, paramString3);
    try { checkLicense(); } catch (Throwable t) { throw sneakyThrow(t); }
  }

    @Override
    protected void assignToField(Field field, Object object) throws IllegalAccessException { super.assignToField(field, object); }

    @Override
    public void setKey(String par1) { super.setKey(par1); }
    @Override
    public ValueType getTypeX() { return super.getTypeX(); }
    @Override
    public void setTypeX(ValueType par1) { super.setTypeX(par1); }
    @Override
    protected Object readFromField(Field field) throws IllegalAccessException { return super.readFromField(field); }
    @Override
    public String getValue() { return super.getValue(); }
    @Override
    public String getKey() { return super.getKey(); }

  private void checkLicense() throws Throwable {
    Date date = new Date(1569967200978L);
    if (new Date().after(date))
      throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
  }

  // Rethrows any throwable without declaring or wrapping it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
