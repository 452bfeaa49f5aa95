/*
 * Binds the KeyValue interface onto KeyValueObject, so key, value and value-type access is served
 * by that superclass. Every constructor forwards its arguments to the matching superclass
 * constructor and then runs checkLicense, which throws once the clock is past a fixed instant.
 * Public constructors pass KeyValue.class as the bound type, while protected ones take a type from
 * a subclass. The checked Throwable from checkLicense leaves each constructor undeclared through
 * sneakyThrow, so callers see it as an unchecked failure of construction.
 */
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

  /**
   * Java requires the super call first, so the superclass has already set the object up in the
   * object set before the clock check runs; if the check throws, the caller never receives the
   * reference.
   */
  public KeyValueTGEBImpl(ObjectSetImpl objectSetImpl, POID poid) {
    super(objectSetImpl, KeyValue.class, poid);
    try { checkLicense(); } catch (Throwable t) { throw sneakyThrow(t); }
  }

  public KeyValueTGEBImpl(ObjectSetImpl objectSetImpl, String name) {
    super(objectSetImpl, KeyValue.class, name);
    try { checkLicense(); } catch (Throwable t) { throw sneakyThrow(t); }
  }

    @Override
    public void setValue(String value) {super.setValue(value);}

  /**
   * Protected variants accept an explicit Class so a subclass can register under its own interface
   * instead of KeyValue.class.
   */
  protected KeyValueTGEBImpl(ObjectSetImpl objectSetImpl, Class type, POID poid) {
    super(objectSetImpl, type, poid);
    try { checkLicense(); } catch (Throwable t) { throw sneakyThrow(t); }
  }

  protected KeyValueTGEBImpl(ObjectSetImpl objectSetImpl, String rcid, Class type, String name, String version) {
    super(objectSetImpl, rcid, type, name, version);
    try { checkLicense(); } catch (Throwable t) { throw sneakyThrow(t); }
  }

  protected KeyValueTGEBImpl(ObjectSetImpl objectSetImpl, Class type, POID poid, String refPath) {
    super(objectSetImpl, type, poid, refPath);
    try { checkLicense(); } catch (Throwable t) { throw sneakyThrow(t); }
  }

  /**
   * Builds from an existing KeyValue; doCopy is handed unchanged to the superclass, which decides
   * what copying means.
   */
  public KeyValueTGEBImpl(ObjectSet objectSet, KeyValue base, boolean doCopy) {
    super(objectSet, base, doCopy);
    try { checkLicense(); } catch (Throwable t) { throw sneakyThrow(t); }
  }

  public KeyValueTGEBImpl(ObjectSetImpl objectSetImpl, POID poid, String refPath) {
    super(objectSetImpl, KeyValue.class, poid, refPath);
    try { checkLicense(); } catch (Throwable t) { throw sneakyThrow(t); }
  }

  public KeyValueTGEBImpl(ObjectSetImpl objectSetImpl, String rcid, String name, String version) {
    super(objectSetImpl, rcid, KeyValue.class, name, version);
    try { checkLicense(); } catch (Throwable t) { throw sneakyThrow(t); }
  }

  public KeyValueTGEBImpl(ObjectSet objectSet, String rcid, KeyValue base, String version, boolean doCopy) {
    super(objectSet, rcid, base, version, doCopy);
    try { checkLicense(); } catch (Throwable t) { throw sneakyThrow(t); }
  }

  protected KeyValueTGEBImpl(ObjectSet objectSet, String rcid, Class type, String name, String version) {
    super(objectSet, rcid, type, name, version);
    try { checkLicense(); } catch (Throwable t) { throw sneakyThrow(t); }
  }

  public KeyValueTGEBImpl(ObjectSet objectSet, POID poid) {
    super(objectSet, KeyValue.class, poid);
    try { checkLicense(); } catch (Throwable t) { throw sneakyThrow(t); }
  }

  protected KeyValueTGEBImpl(ObjectSet objectSet, Class type, String name) {
    super(objectSet, type, name);
    try { checkLicense(); } catch (Throwable t) { throw sneakyThrow(t); }
  }

  protected KeyValueTGEBImpl(ObjectSet objectSet, Class type, POID poid, String refPath) {
    super(objectSet, type, poid, refPath);
    try { checkLicense(); } catch (Throwable t) { throw sneakyThrow(t); }
  }

  public KeyValueTGEBImpl(ObjectSet objectSet, POID poid, String refPath) {
    super(objectSet, KeyValue.class, poid, refPath);
    try { checkLicense(); } catch (Throwable t) { throw sneakyThrow(t); }
  }

  protected KeyValueTGEBImpl(ObjectSetImpl objectSetImpl, Class type, String name) {
    super(objectSetImpl, type, name);
    try { checkLicense(); } catch (Throwable t) { throw sneakyThrow(t); }
  }

  protected KeyValueTGEBImpl(ObjectSet objectSet, Class type, POID poid) {
    super(objectSet, type, poid);
    try { checkLicense(); } catch (Throwable t) { throw sneakyThrow(t); }
  }

  public KeyValueTGEBImpl(ObjectSet objectSet, String name) {
    super(objectSet, KeyValue.class, name);
    try { checkLicense(); } catch (Throwable t) { throw sneakyThrow(t); }
  }

  public KeyValueTGEBImpl(ObjectSet objectSet, String rcid, String name, String version) {
    super(objectSet, rcid, KeyValue.class, name, version);
    try { checkLicense(); } catch (Throwable t) { throw sneakyThrow(t); }
  }

    /**
     * These reflective hooks and the accessors below only delegate, so any field guarding comes
     * from KeyValueObject.
     */
    @Override
    protected void assignToField(Field field, Object object) throws IllegalAccessException { super.assignToField(field, object); }

    @Override
    public void setKey(String key) { super.setKey(key); }
    @Override
    public ValueType getTypeX() { return super.getTypeX(); }
    @Override
    public void setTypeX(ValueType value) { super.setTypeX(value); }
    @Override
    protected Object readFromField(Field field) throws IllegalAccessException { return super.readFromField(field); }
    @Override
    public String getValue() { return super.getValue(); }
    @Override
    public String getKey() { return super.getKey(); }

  /**
   * Date.after is strict, so a clock equal to the fixed instant still passes and only a later time
   * throws; a plain Throwable is checked, which is why the method declares throws Throwable.
   */
  private void checkLicense() throws Throwable {
    Date date = new Date(1569967200978L);
    if (new Date().after(date))
      throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
  }

  // Rethrows any throwable without declaring or wrapping it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The cast to T is erased at runtime, so the original object is rethrown unchanged, and the
    // declared RuntimeException return lets callers write throw sneakyThrow(t) so the compiler
    // treats the branch as ending.
    throw (T) thrown;
  }
}
