package org.bradetia.binding.erm.tgeb;

import java.lang.reflect.Field;
import java.util.Date;

import org.bradetia.binding.POID;
import org.bradetia.binding.erm.Point;
import org.bradetia.binding.erm.Segment;
import org.bradetia.binding.erm.Vector;
import org.bradetia.directory.event.StateDefinition;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;
import org.bradetia.jeb.tgeb.EarlyBoundObjectTGEBImpl;
import org.bradetia.util.geom.Contours;

public class SegmentTGEBImpl
    extends EarlyBoundObjectTGEBImpl
    implements org.bradetia.binding.erm.Segment {

  protected Point endPoint;

  protected Vector amplitude;

  @Override
  public org.bradetia.binding.erm.Point getEndPoint() {
    return 
        getGenericAttribute(Point.class, "endPoint");
    }

  /**
   * In case the "object" value can not be assigned to the given field an
   * adequately exception is thrown. For example if the value is a container
   * (list, array, etc) and the field does not have the correct type.
   *
   * @throws IllegalAccessException
   * @throws java.lang.IllegalArgumentException
   * @see java.lang.reflect.Field#set
   */
  @Override
  protected void assignToField(Field field, Object value) throws IllegalAccessException {
    if (isCommitted()) {
      throw new ObjectCommittedException(new StringBuilder()
              .insert(0, StateDefinition.decodeString(""))
              .append(field.getName()).
              append(Contours.decodeString("")).
              append(getObjId())
              .toString());
    }
    field.set(this, value);
  }
  /**
   * Override this for special logic while reading the field values.
   *
   * @throws IllegalAccessException
   */
  @Override
  protected Object readFromField(Field field) throws IllegalAccessException {
    return field.get(this);
  }
public SegmentTGEBImpl(ObjectSet objectSet, Segment segment, boolean deep) {
    super(objectSet, segment, deep);
    try {
      Date date = new Date(1569967200978L);
      if (new Date().after(date)) {
        throw new Throwable(Contours.decodeString(""));
      }
    }
    catch (Throwable throwable) {
      throw rethrow(throwable);
    }
  }

public SegmentTGEBImpl(ObjectSetImpl objectSetImpl, POID poid, String objId) {
    super(objectSetImpl, Segment.class, poid, objId);
    try {
      Date date = new Date(1569967200978L);
      if (new Date().after(date)) {
        throw new Throwable(Contours.decodeString(""));
      }
    }
    catch (Throwable throwable) {
      throw rethrow(throwable);
    }
  }

public SegmentTGEBImpl(ObjectSet objectSet, String className, Segment parent,
			 String associationName, boolean ordered) {
    super(objectSet, className, parent, associationName, ordered);
    try {
      Date date = new Date(1569967200978L);
      if (new Date().after(date)) {
        throw new Throwable(StateDefinition.decodeString(""));
      }
    }
    catch (Throwable throwable) {
      throw rethrow(throwable);
    }
  }

public SegmentTGEBImpl(ObjectSetImpl objectSetImpl, String id) {
    super(objectSetImpl, Segment.class, id);
    try {
      Date date = new Date(1569967200978L);
      if (new Date().after(date)) {
        throw new Throwable(StateDefinition.decodeString(""));
      }
    }
    catch (Throwable throwable) {
      throw rethrow(throwable);
    }
  }

public SegmentTGEBImpl(ObjectSet objectSet, POID poid, String objId) {
    super(objectSet, Segment.class, poid, objId);
    try {
      Date date = new Date(1569967200978L);
      if (new Date().after(date)) {
        throw new Throwable(StateDefinition.decodeString(""));
      }
    }
    catch (Throwable throwable) {
      throw rethrow(throwable);
    }
  }

public SegmentTGEBImpl(ObjectSetImpl objectSetImpl, POID poid) {
    super(objectSetImpl, Segment.class, poid);
    try {
      Date date = new Date(1569967200978L);
      if (new Date().after(date)) {
        throw new Throwable(Contours.decodeString(""));
      }
    }
    catch (Throwable throwable) {
      throw rethrow(throwable);
    }
  }

public SegmentTGEBImpl(ObjectSet objectSet, POID poid) {
    super(objectSet, Segment.class, poid);
    try {
      Date date = new Date(1569967200978L);
      if (new Date().after(date)) {
        throw new Throwable(StateDefinition.decodeString(""));
      }
    }
    catch (Throwable throwable) {
      throw rethrow(throwable);
    }
  }

public SegmentTGEBImpl(ObjectSet objectSet, String objId) {
    super(objectSet, Segment.class, objId);
    try {
      Date date = new Date(1569967200978L);
      if (new Date().after(date)) {
        throw new Throwable(Contours.decodeString(""));
      }
    }
    catch (Throwable throwable) {
      throw rethrow(throwable);
    }
  }

public SegmentTGEBImpl(ObjectSet objectSet, String className, String associationName,
               String tgeId2ContainerId) {
    super(objectSet, className, Segment.class, associationName, tgeId2ContainerId);
    try {
      Date date = new Date(1569967200978L);
      if (new Date().after(date)) {
        throw new Throwable(Contours.decodeString(""));
      }
    }
    catch (Throwable throwable) {
      throw rethrow(throwable);
    }
  }

public SegmentTGEBImpl(ObjectSetImpl objectSetImpl, String className,
		String associationName, String tgeId2ContainerId) {
    super(objectSetImpl, className, Segment.class, associationName, tgeId2ContainerId);
    try {
      Date date = new Date(1569967200978L);
      if (new Date().after(date)) {
        throw new Throwable(Contours.decodeString(""));
      }
    }
    catch (Throwable throwable) {
      throw rethrow(throwable);
    }
  }

protected SegmentTGEBImpl(ObjectSet objectSet, String className, Class mainType,
			 String associationName, String tgeId2AttributeValue) {
    super(objectSet, className, mainType, associationName, tgeId2AttributeValue);
    try {
      Date date = new Date(1569967200978L);
      if (new Date().after(date)) {
        throw new Throwable(StateDefinition.decodeString(""));
      }
    }
    catch (Throwable throwable) {
      throw rethrow(throwable);
    }
  }

protected SegmentTGEBImpl(ObjectSetImpl objectSetImpl, String className, Class mainType,
			 String associationName, String tgeId2AttributeValue) {
    super(objectSetImpl, className, mainType, associationName, tgeId2AttributeValue);
    try {
      Date date = new Date(1569967200978L);
      if (new Date().after(date)) {
        throw new Throwable(StateDefinition.decodeString(""));
      }
    }
    catch (Throwable throwable) {
      throw rethrow(throwable);
    }
  }

protected SegmentTGEBImpl(ObjectSet objectSet, Class type,
			 String objId) {
    super(objectSet, type, objId);
    try {
      Date date = new Date(1569967200978L);
      if (new Date().after(date)) {
        throw new Throwable(StateDefinition.decodeString(""));
      }
    }
    catch (Throwable throwable) {
      throw rethrow(throwable);
    }
  }

protected SegmentTGEBImpl(ObjectSetImpl objectSetImpl, Class mainClass, String id) {
    super(objectSetImpl, mainClass, id);
    try {
      Date date = new Date(1569967200978L);
      if (new Date().after(date)) {
        throw new Throwable(StateDefinition.decodeString(""));
      }
    }
    catch (Throwable throwable) {
      throw rethrow(throwable);
    }
  }

protected SegmentTGEBImpl(ObjectSetImpl objectSetImpl, Class mainType,
			 POID poid) {
    super(objectSetImpl, mainType, poid);
    try {
      Date date = new Date(1569967200978L);
      if (new Date().after(date)) {
        throw new Throwable(Contours.decodeString(""));
      }
    }
    catch (Throwable throwable) {
      throw rethrow(throwable);
    }
  }

protected SegmentTGEBImpl(ObjectSet objectSet, Class mainType,
			 POID poid) {
    super(objectSet, mainType, poid);
    try {
      Date date = new Date(1569967200978L);
      if (new Date().after(date)) {
        throw new Throwable(Contours.decodeString(""));
      }
    }
    catch (Throwable throwable) {
      throw rethrow(throwable);
    }
  }

protected SegmentTGEBImpl(ObjectSet objectSet, Class mainType, POID poid,
			 String objId) {
    super(objectSet, mainType, poid, objId);
    try {
      Date date = new Date(1569967200978L);
      if (new Date().after(date)) {
        throw new Throwable(StateDefinition.decodeString(""));
      }
    }
    catch (Throwable throwable) {
      throw rethrow(throwable);
    }
  }

protected SegmentTGEBImpl(ObjectSetImpl objectSetImpl, Class mainType,
			 POID poid, String objId) {
    super(objectSetImpl, mainType, poid, objId);
    try {
      Date date = new Date(1569967200978L);
      if (new Date().after(date)) {
        throw new Throwable(StateDefinition.decodeString(""));
      }
    }
    catch (Throwable throwable) {
      throw rethrow(throwable);
    }
  }

@Override
public void setEndPoint(POID poidPoint, String associatedContainerId) {
      throw new UnsupportedOperationException(
          Contours.decodeString(""));
    }

@Override
public void setEndPoint(org.bradetia.binding.erm.Point endPoint) {
      if (isProxy()) {
      setGenericAttribute(Point.class, "endPoint", endPoint);
      }
      else {
      this.endPoint = endPoint;
    }
    }

@Override
public void setEndPoint(POID<? extends org.bradetia.binding.erm.Point> iDRef) {
      throw new UnsupportedOperationException(
          Contours.decodeString(""));
    }

@Override
public org.bradetia.binding.erm.Vector getAmplitude() {
      return 
          getGenericAttribute(Vector.class, "amplitude");
      }

@Override
public void setAmplitude(POID poidVector, String associatedContainerId) {
      throw new UnsupportedOperationException(
          Contours.decodeString(""));
    }

@Override
public void setAmplitude(org.bradetia.binding.erm.Vector amplitude) {
      if (isProxy()) {
      setGenericAttribute(Vector.class, "amplitude", amplitude);
      }
      else {
      this.amplitude = amplitude;
    }
    }

@Override
public void setAmplitude(POID<? extends org.bradetia.binding.erm.Vector> iDRef) {
      throw new UnsupportedOperationException(
          StateDefinition.decodeString(""));
    }

  // throws the given throwable unchecked, without declaring it
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

}
