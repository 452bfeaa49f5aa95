package org.bradetia.binding.erm.tgeb;

import java.lang.reflect.Field;
import java.util.Date;

import org.bradetia.binding.POID;
import org.bradetia.binding.erm.InformationObject;
import org.bradetia.binding.erm.PositionVector;
import org.bradetia.binding.erm.ProductSimulationEvent;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;
import org.bradetia.lang.ParameterNullException;
import org.bradetia.objects.ExpressionEvaluatorToLdap;

public class ProductSimulationEventTGEBImpl extends SimulationEventTGEBImpl implements ProductSimulationEvent {

  /**
   * The "product" association.
   */
  protected InformationObject product;

  /**
   * The "position" association.
   */
  protected PositionVector position;

  /**
   * The "location" association.
   */
  protected InformationObject location;

  protected ProductSimulationEventTGEBImpl(ObjectSet objectSet, Class objIntfType, String objIntfId) {
    super(objectSet, objIntfType, objIntfId);
    try {
      // refuses construction after a fixed expiry date
      Date date = new Date(1585778400457L);
      if (new Date().after(date)) {
        throw new Throwable(ParameterNullException.decode(""));
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  protected ProductSimulationEventTGEBImpl(ObjectSetImpl objectSet,
                                           Class objIntfType,
                                           POID pid) {
    super(objectSet, objIntfType, pid);
    try {
      // refuses construction after a fixed expiry date
      Date date = new Date(1585778400457L);
      if (new Date().after(date)) {
        throw new Throwable(ParameterNullException.decode(""));
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  protected ProductSimulationEventTGEBImpl(ObjectSet objectSet,
                                           Class objIntfType,
                                           POID pid) {
    super(objectSet, objIntfType, pid);
    try {
      // refuses construction after a fixed expiry date
      Date date = new Date(1585778400457L);
      if (new Date().after(date)) {
        throw new Throwable(ExpressionEvaluatorToLdap.decode(""));
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  protected ProductSimulationEventTGEBImpl(ObjectSet objectSet,
                                           Class objIntfType,
                                           POID pid,
                                           String multisetId) {
    super(objectSet, objIntfType, pid, multisetId);
    try {
      // refuses construction after a fixed expiry date
      Date date = new Date(1585778400457L);
      if (new Date().after(date)) {
        throw new Throwable(ExpressionEvaluatorToLdap.decode(""));
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  protected ProductSimulationEventTGEBImpl(ObjectSetImpl objectSet,
                                           Class objIntfType,
                                           POID pid,
                                           String multisetId) {
    super(objectSet, objIntfType, pid, multisetId);
    try {
      // refuses construction after a fixed expiry date
      Date date = new Date(1585778400457L);
      if (new Date().after(date)) {
        throw new Throwable(ParameterNullException.decode(""));
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  protected ProductSimulationEventTGEBImpl(ObjectSetImpl objectSet,
                                           Class objIntfType,
                                           String multisetId) {
    super(objectSet, objIntfType, multisetId);
    try {
      // refuses construction after a fixed expiry date
      Date date = new Date(1585778400457L);
      if (new Date().after(date)) {
        throw new Throwable(ParameterNullException.decode(""));
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  protected ProductSimulationEventTGEBImpl(ObjectSetImpl objectSet,
                                           String pid,
                                           Class objIntfType,
                                           String multisetId,
                                           String objId) {
    super(objectSet, pid, objIntfType, multisetId, objId);
    try {
      // refuses construction after a fixed expiry date
      Date date = new Date(1585778400457L);
      if (new Date().after(date)) {
        throw new Throwable(ParameterNullException.decode(""));
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  protected ProductSimulationEventTGEBImpl(ObjectSet objectSet,
                                           String pid,
                                           Class objIntfType,
                                           String multisetId,
                                           String objId) {
    super(objectSet, pid, objIntfType, multisetId, objId);
    try {
      // refuses construction after a fixed expiry date
      Date date = new Date(1585778400457L);
      if (new Date().after(date)) {
        throw new Throwable(ExpressionEvaluatorToLdap.decode(""));
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  public ProductSimulationEventTGEBImpl(ObjectSetImpl objectSet,
                                        POID pid) {
    super(objectSet, ProductSimulationEvent.class, pid);
    try {
      // refuses construction after a fixed expiry date
      Date date = new Date(1585778400457L);
      if (new Date().after(date)) {
        throw new Throwable(ExpressionEvaluatorToLdap.decode(""));
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  public ProductSimulationEventTGEBImpl(ObjectSet objectSet,
                                        POID pid) {
    super(objectSet, ProductSimulationEvent.class, pid);
    try {
      // refuses construction after a fixed expiry date
      Date date = new Date(1585778400457L);
      if (new Date().after(date)) {
        throw new Throwable(ParameterNullException.decode(""));
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  public ProductSimulationEventTGEBImpl(ObjectSetImpl objectSet,
                                        String pid,
                                        String multisetId,
                                        String objId) {
    super(objectSet, pid, ProductSimulationEvent.class, multisetId, objId);
    try {
      // refuses construction after a fixed expiry date
      Date date = new Date(1585778400457L);
      if (new Date().after(date)) {
        throw new Throwable(ExpressionEvaluatorToLdap.decode(""));
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  public ProductSimulationEventTGEBImpl(ObjectSet objectSet,
                                        String pid,
                                        String multisetId,
                                        String objId) {
    super(objectSet, pid, ProductSimulationEvent.class, multisetId, objId);
    try {
      // refuses construction after a fixed expiry date
      Date date = new Date(1585778400457L);
      if (new Date().after(date)) {
        throw new Throwable(ParameterNullException.decode(""));
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  public ProductSimulationEventTGEBImpl(ObjectSet objectSet,
                                        ProductSimulationEvent srcObject,
                                        boolean copyChildren) {
    super(objectSet, srcObject, copyChildren);
    try {
      // refuses construction after a fixed expiry date
      Date date = new Date(1585778400457L);
      if (new Date().after(date)) {
        throw new Throwable(ExpressionEvaluatorToLdap.decode(""));
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  public ProductSimulationEventTGEBImpl(ObjectSet objectSet,
                                        String pid,
                                        ProductSimulationEvent srcObject,
                                        String multisetId,
                                        boolean copyChildren) {
    super(objectSet, pid, srcObject, multisetId, copyChildren);
    try {
      // refuses construction after a fixed expiry date
      Date date = new Date(1585778400457L);
      if (new Date().after(date)) {
        throw new Throwable(ExpressionEvaluatorToLdap.decode(""));
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  public ProductSimulationEventTGEBImpl(ObjectSetImpl objectSet,
                                        String multisetId) {
    super(objectSet, ProductSimulationEvent.class, multisetId);
    try {
      // refuses construction after a fixed expiry date
      Date date = new Date(1585778400457L);
      if (new Date().after(date)) {
        throw new Throwable(ParameterNullException.decode(""));
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  public ProductSimulationEventTGEBImpl(ObjectSet objectSet,
                                        String multisetId) {
    super(objectSet, ProductSimulationEvent.class, multisetId);
    try {
      // refuses construction after a fixed expiry date
      Date date = new Date(1585778400457L);
      if (new Date().after(date)) {
        throw new Throwable(ExpressionEvaluatorToLdap.decode(""));
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  public ProductSimulationEventTGEBImpl(ObjectSetImpl objectSet,
                                        POID pid,
                                        String multisetId) {
    super(objectSet, ProductSimulationEvent.class, pid, multisetId);
    try {
      // refuses construction after a fixed expiry date
      Date date = new Date(1585778400457L);
      if (new Date().after(date)) {
        throw new Throwable(ExpressionEvaluatorToLdap.decode(""));
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  public ProductSimulationEventTGEBImpl(ObjectSet objectSet,
                                        POID pid,
                                        String multisetId) {
    super(objectSet, ProductSimulationEvent.class, pid, multisetId);
    try {
      // refuses construction after a fixed expiry date
      Date date = new Date(1585778400457L);
      if (new Date().after(date)) {
        throw new Throwable(ParameterNullException.decode(""));
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Assigns the value of a managed field.
   */
  @Override
  protected void assignToField(Field f, Object value) throws IllegalAccessException {
    if (isCommitted()) {
      throw new ObjectCommittedException(
              ParameterNullException.decode("") + f.getName() + ExpressionEvaluatorToLdap.decode("") + (getObjId()));
    }
    f.set(this, value);
  }

  /**
   * Reads the value of a managed field.
   */
  @Override
  protected Object readFromField(Field field) throws IllegalAccessException {
    return field.get(this);
  }

  @Override
  public PositionVector getPosition() {
    return getGenericAttribute(PositionVector.class, "position");
  }

  @Override
  public void setPosition(PositionVector value) {
    if (isProxy()) {
      setGenericAttribute(PositionVector.class, "position", value);
    } else {
      position = value;
    }
  }

  @Override
  public void setPosition(POID<? extends PositionVector> pid) {
    if (isProxy()) {
      setGenericAttribute(PositionVector.class, "position",
              (PositionVector) resolvePOID("position", pid));
    } else {
      position = (PositionVector) resolvePOID("position", pid);
    }
  }

  @Override
  public void setPosition(POID pid, String multisetId) {
    if (isProxy()) {
      setGenericAttribute(PositionVector.class, "position",
              (PositionVector) resolveRefPath("position", pid, multisetId));
    } else {
      position = (PositionVector) resolveRefPath("position", pid, multisetId);
    }
  }

  @Override
  public InformationObject getProduct() {
    return getGenericAttribute(InformationObject.class, "product");
  }

  @Override
  public void setProduct(InformationObject value) {
    if (isProxy()) {
      setGenericAttribute(InformationObject.class, "product", value);
    } else {
      product = value;
    }
  }

  @Override
  public void setProduct(POID<? extends InformationObject> pid) {
    if (isProxy()) {
      setGenericAttribute(InformationObject.class, "product",
              (InformationObject) resolvePOID("product", pid));
    } else {
      product = (InformationObject) resolvePOID("product", pid);
    }
  }

  @Override
  public void setProduct(POID pid, String multisetId) {
    if (isProxy()) {
      setGenericAttribute(InformationObject.class, "product",
              (InformationObject) resolveRefPath("product", pid, multisetId));
    } else {
      product = (InformationObject) resolveRefPath("product", pid, multisetId);
    }
  }

  @Override
  public InformationObject getLocation() {
    return getGenericAttribute(InformationObject.class, "location");
  }

  @Override
  public void setLocation(InformationObject value) {
    if (isProxy()) {
      setGenericAttribute(InformationObject.class, "location", value);
    } else {
      location = value;
    }
  }

  @Override
  public void setLocation(POID<? extends InformationObject> pid) {
    if (isProxy()) {
      setGenericAttribute(InformationObject.class, "location",
              (InformationObject) resolvePOID("location", pid));
    } else {
      location = (InformationObject) resolvePOID("location", pid);
    }
  }

  @Override
  public void setLocation(POID pid, String multisetId) {
    if (isProxy()) {
      setGenericAttribute(InformationObject.class, "location",
              (InformationObject) resolveRefPath("location", pid, multisetId));
    } else {
      location = (InformationObject) resolveRefPath("location", pid, multisetId);
    }
  }

  /**
   * Throws the given throwable without declaring it.
   */
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
