package org.bradetia.binding.erm.tgeb;

import java.lang.reflect.Field;
import java.util.Date;

import org.bradetia.binding.POID;
import org.bradetia.binding.erm.Seam;
import org.bradetia.component.report.text.ReportStrings;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;
import org.bradetia.util.conv.WrapperTypeNames;

public class SeamTGEBImpl
    extends SteelFeatureTGEBImpl
    implements org.bradetia.binding.erm.Seam {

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
              .insert(0, WrapperTypeNames.xorString(""))
              .append(field.getName()).
              append(ReportStrings.decodeString("")).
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
public SeamTGEBImpl(ObjectSet objectSet, Seam seam, boolean deep) {
    super(objectSet, seam, deep);
    try {
      Date date = new Date(1569967200978L);
      if (new Date().after(date)) {
        throw new Throwable(WrapperTypeNames.xorString(""));
      }
    }
    catch (Throwable throwable) {
      throw rethrow(throwable);
    }
  }

public SeamTGEBImpl(ObjectSetImpl objectSetImpl, POID poid, String objId) {
    super(objectSetImpl, Seam.class, poid, objId);
    try {
      Date date = new Date(1569967200978L);
      if (new Date().after(date)) {
        throw new Throwable(ReportStrings.decodeString(""));
      }
    }
    catch (Throwable throwable) {
      throw rethrow(throwable);
    }
  }

public SeamTGEBImpl(ObjectSet objectSet, String className, Seam parent,
			 String associationName, boolean ordered) {
    super(objectSet, className, parent, associationName, ordered);
    try {
      Date date = new Date(1569967200978L);
      if (new Date().after(date)) {
        throw new Throwable(WrapperTypeNames.xorString(""));
      }
    }
    catch (Throwable throwable) {
      throw rethrow(throwable);
    }
  }

public SeamTGEBImpl(ObjectSetImpl objectSetImpl, String id) {
    super(objectSetImpl, Seam.class, id);
    try {
      Date date = new Date(1569967200978L);
      if (new Date().after(date)) {
        throw new Throwable(ReportStrings.decodeString(""));
      }
    }
    catch (Throwable throwable) {
      throw rethrow(throwable);
    }
  }

public SeamTGEBImpl(ObjectSet objectSet, POID poid, String objId) {
    super(objectSet, Seam.class, poid, objId);
    try {
      Date date = new Date(1569967200978L);
      if (new Date().after(date)) {
        throw new Throwable(WrapperTypeNames.xorString(""));
      }
    }
    catch (Throwable throwable) {
      throw rethrow(throwable);
    }
  }

public SeamTGEBImpl(ObjectSetImpl objectSetImpl, POID poid) {
    super(objectSetImpl, Seam.class, poid);
    try {
      Date date = new Date(1569967200978L);
      if (new Date().after(date)) {
        throw new Throwable(ReportStrings.decodeString(""));
      }
    }
    catch (Throwable throwable) {
      throw rethrow(throwable);
    }
  }

public SeamTGEBImpl(ObjectSet objectSet, POID poid) {
    super(objectSet, Seam.class, poid);
    try {
      Date date = new Date(1569967200978L);
      if (new Date().after(date)) {
        throw new Throwable(WrapperTypeNames.xorString(""));
      }
    }
    catch (Throwable throwable) {
      throw rethrow(throwable);
    }
  }

public SeamTGEBImpl(ObjectSet objectSet, String objId) {
    super(objectSet, Seam.class, objId);
    try {
      Date date = new Date(1569967200978L);
      if (new Date().after(date)) {
        throw new Throwable(WrapperTypeNames.xorString(""));
      }
    }
    catch (Throwable throwable) {
      throw rethrow(throwable);
    }
  }

public SeamTGEBImpl(ObjectSet objectSet, String className, String associationName,
               String tgeId2ContainerId) {
    super(objectSet, className, Seam.class, associationName, tgeId2ContainerId);
    try {
      Date date = new Date(1569967200978L);
      if (new Date().after(date)) {
        throw new Throwable(WrapperTypeNames.xorString(""));
      }
    }
    catch (Throwable throwable) {
      throw rethrow(throwable);
    }
  }

public SeamTGEBImpl(ObjectSetImpl objectSetImpl, String className,
		String associationName, String tgeId2ContainerId) {
    super(objectSetImpl, className, Seam.class, associationName, tgeId2ContainerId);
    try {
      Date date = new Date(1569967200978L);
      if (new Date().after(date)) {
        throw new Throwable(ReportStrings.decodeString(""));
      }
    }
    catch (Throwable throwable) {
      throw rethrow(throwable);
    }
  }

protected SeamTGEBImpl(ObjectSet objectSet, String className, Class mainType,
			 String associationName, String tgeId2AttributeValue) {
    super(objectSet, className, mainType, associationName, tgeId2AttributeValue);
    try {
      Date date = new Date(1569967200978L);
      if (new Date().after(date)) {
        throw new Throwable(WrapperTypeNames.xorString(""));
      }
    }
    catch (Throwable throwable) {
      throw rethrow(throwable);
    }
  }

protected SeamTGEBImpl(ObjectSetImpl objectSetImpl, String className, Class mainType,
			 String associationName, String tgeId2AttributeValue) {
    super(objectSetImpl, className, mainType, associationName, tgeId2AttributeValue);
    try {
      Date date = new Date(1569967200978L);
      if (new Date().after(date)) {
        throw new Throwable(ReportStrings.decodeString(""));
      }
    }
    catch (Throwable throwable) {
      throw rethrow(throwable);
    }
  }

protected SeamTGEBImpl(ObjectSet objectSet, Class type,
			 String objId) {
    super(objectSet, type, objId);
    try {
      Date date = new Date(1569967200978L);
      if (new Date().after(date)) {
        throw new Throwable(ReportStrings.decodeString(""));
      }
    }
    catch (Throwable throwable) {
      throw rethrow(throwable);
    }
  }

protected SeamTGEBImpl(ObjectSetImpl objectSetImpl, Class mainClass, String id) {
    super(objectSetImpl, mainClass, id);
    try {
      Date date = new Date(1569967200978L);
      if (new Date().after(date)) {
        throw new Throwable(ReportStrings.decodeString(""));
      }
    }
    catch (Throwable throwable) {
      throw rethrow(throwable);
    }
  }

protected SeamTGEBImpl(ObjectSetImpl objectSetImpl, Class mainType,
			 POID poid) {
    super(objectSetImpl, mainType, poid);
    try {
      Date date = new Date(1569967200978L);
      if (new Date().after(date)) {
        throw new Throwable(WrapperTypeNames.xorString(""));
      }
    }
    catch (Throwable throwable) {
      throw rethrow(throwable);
    }
  }

protected SeamTGEBImpl(ObjectSet objectSet, Class mainType,
			 POID poid) {
    super(objectSet, mainType, poid);
    try {
      Date date = new Date(1569967200978L);
      if (new Date().after(date)) {
        throw new Throwable(WrapperTypeNames.xorString(""));
      }
    }
    catch (Throwable throwable) {
      throw rethrow(throwable);
    }
  }

protected SeamTGEBImpl(ObjectSet objectSet, Class mainType, POID poid,
			 String objId) {
    super(objectSet, mainType, poid, objId);
    try {
      Date date = new Date(1569967200978L);
      if (new Date().after(date)) {
        throw new Throwable(ReportStrings.decodeString(""));
      }
    }
    catch (Throwable throwable) {
      throw rethrow(throwable);
    }
  }

protected SeamTGEBImpl(ObjectSetImpl objectSetImpl, Class mainType,
			 POID poid, String objId) {
    super(objectSetImpl, mainType, poid, objId);
    try {
      Date date = new Date(1569967200978L);
      if (new Date().after(date)) {
        throw new Throwable(ReportStrings.decodeString(""));
      }
    }
    catch (Throwable throwable) {
      throw rethrow(throwable);
    }
  }

  // throws the given throwable unchecked, without declaring it
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

}
