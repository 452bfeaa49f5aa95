package org.bradetia.binding.erm.tgeb;

import java.lang.reflect.Field;
import java.util.Date;

import org.bradetia.binding.POID;
import org.bradetia.binding.erm.StructureNode;
import org.bradetia.component.formula.FormulaException;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.jeb.ObjectNotLoadedException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;

public class StructureNodeTGEBImpl extends ErmObjectTGEBImpl implements StructureNode {
  public StructureNodeTGEBImpl(ObjectSet objectSet, POID poid, String id) {
    super(objectSet, StructureNode.class, poid, id);
    try {
      Date date = new Date(1569967200978L);
      if (new Date().after(date)) {
        throw new Throwable(ObjectNotLoadedException.decode(""));
      }
    } catch (Throwable error) {
      throw rethrow(error);
    }
  }

  public StructureNodeTGEBImpl(ObjectSetImpl objectSet, String id) {
    super(objectSet, StructureNode.class, id);
    try {
      Date date = new Date(1569967200978L);
      if (new Date().after(date)) {
        throw new Throwable(ObjectNotLoadedException.decode(""));
      }
    } catch (Throwable error) {
      throw rethrow(error);
    }
  }

  protected StructureNodeTGEBImpl(ObjectSetImpl objectSet, String id, Class objectClass, String attributeName, String attributeValue) {
    super(objectSet, id, objectClass, attributeName, attributeValue);
    try {
      Date date = new Date(1569967200978L);
      if (new Date().after(date)) {
        throw new Throwable(ObjectNotLoadedException.decode(""));
      }
    } catch (Throwable error) {
      throw rethrow(error);
    }
  }

  public StructureNodeTGEBImpl(ObjectSet objectSet, String id, StructureNode source, String attributeName, boolean deep) {
    super(objectSet, id, source, attributeName, deep);
    try {
      Date date = new Date(1569967200978L);
      if (new Date().after(date)) {
        throw new Throwable(ObjectNotLoadedException.decode(""));
      }
    } catch (Throwable error) {
      throw rethrow(error);
    }
  }

  public StructureNodeTGEBImpl(ObjectSet objectSet, StructureNode source, boolean deep) {
    super(objectSet, source, deep);
    try {
      Date date = new Date(1569967200978L);
      if (new Date().after(date)) {
        throw new Throwable(FormulaException.decode(""));
      }
    } catch (Throwable error) {
      throw rethrow(error);
    }
  }

  public StructureNodeTGEBImpl(ObjectSetImpl objectSet, POID poid) {
    super(objectSet, StructureNode.class, poid);
    try {
      Date date = new Date(1569967200978L);
      if (new Date().after(date)) {
        throw new Throwable(FormulaException.decode(""));
      }
    } catch (Throwable error) {
      throw rethrow(error);
    }
  }

  protected StructureNodeTGEBImpl(ObjectSet objectSet, String id, Class objectClass, String attributeName, String attributeValue) {
    super(objectSet, id, objectClass, attributeName, attributeValue);
    try {
      Date date = new Date(1569967200978L);
      if (new Date().after(date)) {
        throw new Throwable(FormulaException.decode(""));
      }
    } catch (Throwable error) {
      throw rethrow(error);
    }
  }

  protected StructureNodeTGEBImpl(ObjectSet objectSet, Class objectClass, String id) {
    super(objectSet, objectClass, id);
    try {
      Date date = new Date(1569967200978L);
      if (new Date().after(date)) {
        throw new Throwable(FormulaException.decode(""));
      }
    } catch (Throwable error) {
      throw rethrow(error);
    }
  }

  public StructureNodeTGEBImpl(ObjectSet objectSet, String id, String attributeName, String attributeValue) {
    super(objectSet, id, StructureNode.class, attributeName, attributeValue);
    try {
      Date date = new Date(1569967200978L);
      if (new Date().after(date)) {
        throw new Throwable(ObjectNotLoadedException.decode(""));
      }
    } catch (Throwable error) {
      throw rethrow(error);
    }
  }

  public StructureNodeTGEBImpl(ObjectSet objectSet, POID poid) {
    super(objectSet, StructureNode.class, poid);
    try {
      Date date = new Date(1569967200978L);
      if (new Date().after(date)) {
        throw new Throwable(FormulaException.decode(""));
      }
    } catch (Throwable error) {
      throw rethrow(error);
    }
  }

  public StructureNodeTGEBImpl(ObjectSet objectSet, String id) {
    super(objectSet, StructureNode.class, id);
    try {
      Date date = new Date(1569967200978L);
      if (new Date().after(date)) {
        throw new Throwable(FormulaException.decode(""));
      }
    } catch (Throwable error) {
      throw rethrow(error);
    }
  }

  public StructureNodeTGEBImpl(ObjectSetImpl objectSet, String id, String attributeName, String attributeValue) {
    super(objectSet, id, StructureNode.class, attributeName, attributeValue);
    try {
      Date date = new Date(1569967200978L);
      if (new Date().after(date)) {
        throw new Throwable(ObjectNotLoadedException.decode(""));
      }
    } catch (Throwable error) {
      throw rethrow(error);
    }
  }

  protected StructureNodeTGEBImpl(ObjectSetImpl objectSet, Class objectClass, String id) {
    super(objectSet, objectClass, id);
    try {
      Date date = new Date(1569967200978L);
      if (new Date().after(date)) {
        throw new Throwable(FormulaException.decode(""));
      }
    } catch (Throwable error) {
      throw rethrow(error);
    }
  }

  protected StructureNodeTGEBImpl(ObjectSetImpl objectSet, Class objectClass, POID poid) {
    super(objectSet, objectClass, poid);
    try {
      Date date = new Date(1569967200978L);
      if (new Date().after(date)) {
        throw new Throwable(ObjectNotLoadedException.decode(""));
      }
    } catch (Throwable error) {
      throw rethrow(error);
    }
  }

  public StructureNodeTGEBImpl(ObjectSetImpl objectSet, POID poid, String id) {
    super(objectSet, StructureNode.class, poid, id);
    try {
      Date date = new Date(1569967200978L);
      if (new Date().after(date)) {
        throw new Throwable(ObjectNotLoadedException.decode(""));
      }
    } catch (Throwable error) {
      throw rethrow(error);
    }
  }

  protected StructureNodeTGEBImpl(ObjectSet objectSet, Class objectClass, POID poid) {
    super(objectSet, objectClass, poid);
    try {
      Date date = new Date(1569967200978L);
      if (new Date().after(date)) {
        throw new Throwable(FormulaException.decode(""));
      }
    } catch (Throwable error) {
      throw rethrow(error);
    }
  }

  protected StructureNodeTGEBImpl(ObjectSetImpl objectSet, Class objectClass, POID poid, String id) {
    super(objectSet, objectClass, poid, id);
    try {
      Date date = new Date(1569967200978L);
      if (new Date().after(date)) {
        throw new Throwable(FormulaException.decode(""));
      }
    } catch (Throwable error) {
      throw rethrow(error);
    }
  }

  protected StructureNodeTGEBImpl(ObjectSet objectSet, Class objectClass, POID poid, String id) {
    super(objectSet, objectClass, poid, id);
    try {
      Date date = new Date(1569967200978L);
      if (new Date().after(date)) {
        throw new Throwable(ObjectNotLoadedException.decode(""));
      }
    } catch (Throwable error) {
      throw rethrow(error);
    }
  }

  @Override
  protected void assignToField(Field field, Object value) throws IllegalAccessException {
    if (this.isCommitted()) {
      throw new ObjectCommittedException(new StringBuilder()
          .insert(0, ObjectNotLoadedException.decode(""))
          .append(field.getName()).append(FormulaException.decode("")).append(this.getObjId())
          .toString());
    }
    field.set(this, value);
  }

  @Override
  protected Object readFromField(Field field) throws IllegalAccessException {
    return field.get(this);
  }

  // lets a checked throwable pass through a constructor that does not declare it
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
