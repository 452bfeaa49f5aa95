/*
 * Binds a fitting record to an object set and carries three attribute values: fitting type, flange
 * connection type and flange type. Each constructor passes its arguments to the PipingPartTGEBImpl
 * constructor, supplying the Fitting interface class when no class argument is given. It then
 * compares the current clock with a fixed millisecond timestamp and fails once that moment has
 * passed. Getters read through getGenericAttribute, while setters call setGenericAttribute for a
 * proxy and write the local field otherwise. readFromField and assignToField give reflective
 * access to those fields and refuse writes once the object is committed.
 */
package org.bradetia.binding.erm.tgeb;

import java.lang.reflect.Field;
import java.util.Date;

import org.bradetia.binding.POID;
import org.bradetia.binding.erm.Fitting;
import org.bradetia.binding.erm.FittingType;
import org.bradetia.binding.erm.FlangeConnType;
import org.bradetia.binding.erm.FlangeType;
import org.bradetia.jdict.TypeDictionaryException;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;
import org.bradetia.util.geom.algorithms.algorithms2D.RPolygon2D;

public class FittingTGEBImpl extends PipingPartTGEBImpl implements Fitting {

  //attributes
  protected FittingType type;
  /**
   * Only the non-proxy branch of setFlangeConnType writes this field directly; getFlangeConnType
   * never reads it itself and always goes through getGenericAttribute.
   */
  protected FlangeConnType flangeConnType;


  protected FlangeType flangeType;


  //constructors
  public FittingTGEBImpl(ObjectSetImpl objectSet, POID id) {
    // Passing Fitting.class as the bound type makes the superclass treat this object as a Fitting,
    // unlike the protected constructors, which take the class from a subclass.
    super(objectSet, org.bradetia.binding.erm.Fitting.class, id);
    // every constructor refuses to run after a fixed expiry date
    try {
      // The long counts milliseconds since the epoch, and Date.after is strict, so construction
      // still succeeds at exactly that instant and fails from the next millisecond on.
      Date date = new Date(1569967200978L);
      if (new Date().after(date)) {
        // A plain Throwable is checked, so it cannot leave a constructor that declares no throws
        // clause; the catch below picks it up and hands it to sneakyThrow.
        throw new Throwable(RPolygon2D.decodeString(""));
      }
    } catch (Throwable thrown) {
      // The catch also receives anything thrown while the message is built, and sneakyThrow
      // rethrows that Throwable unchanged, so the caller sees the original object rather than a
      // wrapper.
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Differs from the previous constructor only in taking the ObjectSet interface. The timestamp
   * check is repeated here because no overload delegates through this(...).
   */
  public FittingTGEBImpl(ObjectSet objectSet, POID id) {
    super(objectSet, org.bradetia.binding.erm.Fitting.class, id);
    try {
      Date date = new Date(1569967200978L);
      if (new Date().after(date)) {
        throw new Throwable(RPolygon2D.decodeString(""));
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * The typeTag is forwarded unchanged to the superclass alongside the id.
   */
  public FittingTGEBImpl(ObjectSetImpl objectSet, POID id, String typeTag) {
    super(objectSet, org.bradetia.binding.erm.Fitting.class, id, typeTag);
    try {
      Date date = new Date(1569967200978L);
      if (new Date().after(date)) {
        throw new Throwable(TypeDictionaryException.decodeString(""));
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  public FittingTGEBImpl(ObjectSet objectSet, POID id, String typeTag) {
    super(objectSet, org.bradetia.binding.erm.Fitting.class, id, typeTag);
    try {
      Date date = new Date(1569967200978L);
      if (new Date().after(date)) {
        throw new Throwable(TypeDictionaryException.decodeString(""));
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Looks the part up by the partRef string instead of a POID.
   */
  public FittingTGEBImpl(ObjectSet objectSet, String partRef) {
    super(objectSet, org.bradetia.binding.erm.Fitting.class, partRef);
    try {
      Date date = new Date(1569967200978L);
      if (new Date().after(date)) {
        throw new Throwable(TypeDictionaryException.decodeString(""));
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  public FittingTGEBImpl(ObjectSetImpl objectSet, String partRef) {
    super(objectSet, org.bradetia.binding.erm.Fitting.class, partRef);
    try {
      Date date = new Date(1569967200978L);
      if (new Date().after(date)) {
        throw new Throwable(RPolygon2D.decodeString(""));
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  //creation from templates
  public FittingTGEBImpl(ObjectSet objectSet, Fitting template, boolean toDB) {
    // Copies from an existing Fitting. The template and the toDB flag go straight to the
    // superclass, which receives no class argument here.
    super(objectSet, template, toDB);
    try {
      Date date = new Date(1569967200978L);
      if (new Date().after(date)) {
        throw new Throwable(TypeDictionaryException.decodeString(""));
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * All five arguments, including the newPPobjId flag, go to the superclass unchanged.
   */
  public FittingTGEBImpl(ObjectSet objectSet, String ppId, Fitting template, String ppType, boolean newPPobjId) {
    super(objectSet, ppId, template, ppType, newPPobjId);
    try {
      Date date = new Date(1569967200978L);
      if (new Date().after(date)) {
        throw new Throwable(RPolygon2D.decodeString(""));
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Pairs Fitting.class with refObjType and ppType, so the superclass receives both the bound
   * class and the referenced type name.
   */
  public FittingTGEBImpl(ObjectSet objectSet, String ppId, String refObjType, String ppType) {
    super(objectSet, ppId, org.bradetia.binding.erm.Fitting.class, refObjType, ppType);
    try {
      Date date = new Date(1569967200978L);
      if (new Date().after(date)) {
        throw new Throwable(TypeDictionaryException.decodeString(""));
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  public FittingTGEBImpl(ObjectSetImpl objectSet, String ppId, String refObjType, String ppType) {
    super(objectSet, ppId, org.bradetia.binding.erm.Fitting.class, refObjType, ppType);
    try {
      Date date = new Date(1569967200978L);
      if (new Date().after(date)) {
        throw new Throwable(TypeDictionaryException.decodeString(""));
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  //services for generated code
  protected FittingTGEBImpl(ObjectSetImpl objectSet, Class template, POID id, String typeTag) {
    // Lets a subclass supply its own interface class in place of Fitting.class while still running
    // the same timestamp check.
    super(objectSet, template, id, typeTag);
    try {
      Date date = new Date(1569967200978L);
      if (new Date().after(date)) {
        throw new Throwable(RPolygon2D.decodeString(""));
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  protected FittingTGEBImpl(ObjectSet objectSet, Class template, POID id, String typeTag) {
    super(objectSet, template, id, typeTag);
    try {
      Date date = new Date(1569967200978L);
      if (new Date().after(date)) {
        throw new Throwable(RPolygon2D.decodeString(""));
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  protected FittingTGEBImpl(ObjectSetImpl objectSet, String ppId, Class template, String refObjType, String ppType) {
    super(objectSet, ppId, template, refObjType, ppType);
    try {
      Date date = new Date(1569967200978L);
      if (new Date().after(date)) {
        throw new Throwable(RPolygon2D.decodeString(""));
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  protected FittingTGEBImpl(ObjectSet objectSet, String ppId, Class template, String refObjType, String ppType) {
    super(objectSet, ppId, template, refObjType, ppType);
    try {
      Date date = new Date(1569967200978L);
      if (new Date().after(date)) {
        throw new Throwable(RPolygon2D.decodeString(""));
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  protected FittingTGEBImpl(ObjectSetImpl objectSet, Class template, POID id) {
    super(objectSet, template, id);
    try {
      Date date = new Date(1569967200978L);
      if (new Date().after(date)) {
        throw new Throwable(TypeDictionaryException.decodeString(""));
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  protected FittingTGEBImpl(ObjectSet objectSet, Class template, POID id) {
    super(objectSet, template, id);
    try {
      Date date = new Date(1569967200978L);
      if (new Date().after(date)) {
        throw new Throwable(TypeDictionaryException.decodeString(""));
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  protected FittingTGEBImpl(ObjectSet objectSet,   Class template, String partRef) {
    super(objectSet, template, partRef);
    try {
      Date date = new Date(1569967200978L);
      if (new Date().after(date)) {
        throw new Throwable(TypeDictionaryException.decodeString(""));
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }
 protected FittingTGEBImpl(ObjectSetImpl objectSet,   Class template, String partRef) {
    super(objectSet, template, partRef);
    try {
      Date date = new Date(1569967200978L);
      if (new Date().after(date)) {
        throw new Throwable(RPolygon2D.decodeString(""));
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }



  //access methods for attribute type
  public FittingType getTypeX() {
    // The string "type" names the attribute that setTypeX writes for a proxy and matches the field
    // name, so the three must change together.
    return getGenericAttribute(org.bradetia.binding.erm.FittingType.class,"type");
  }

  public void setTypeX(FittingType value) {
    // For a proxy the value goes through the generic attribute store and the local field stays
    // untouched; otherwise only the field is assigned.
    if (isProxy())
      this.setGenericAttribute(org.bradetia.binding.erm.FittingType.class,"type",value);
    else
      type = value;
 }

  public  FlangeConnType getFlangeConnType() {
    return getGenericAttribute(org.bradetia.binding.erm.FlangeConnType.class,"flangeConnType");
  }

  public void setFlangeConnType(FlangeConnType value) {
    if (isProxy())
      this.setGenericAttribute(org.bradetia.binding.erm.FlangeConnType.class,"flangeConnType",value);
    else
      flangeConnType = value;

  }



  public  FlangeType getFlangeType() {
    // Reads only through the generic attribute store, under the name "flangeType", which matches
    // the field declared above.
    return getGenericAttribute(org.bradetia.binding.erm.FlangeType.class,"flangeType");
  }

  public void setFlangeType(FlangeType value) {
    // Same proxy split as the other setters, so a proxy never has its flangeType field written
    // here.
    if (isProxy())
      this.setGenericAttribute(org.bradetia.binding.erm.FlangeType.class,"flangeType",value);
    else
      flangeType = value;

  }


  protected Object readFromField(Field f) throws IllegalAccessException {
    // Because this call runs in code of this class, Java's access check lets it read the protected
    // fields declared here.
    return f.get(this);
  }

  protected void assignToField(Field f, Object value) throws IllegalAccessException {
    // A committed object rejects every reflective write with ObjectCommittedException. The message
    // joins two decoded strings with the field name and the object id.
    if (isCommitted())
      throw new ObjectCommittedException(
          TypeDictionaryException.decodeString("") + f.getName() + RPolygon2D.decodeString("") + this.getObjId());
    else
    f.set(this,value);
  }

  // throws a checked throwable without declaring it
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The cast to T is unchecked and erased, so no check happens at runtime and any Throwable
    // passes through. The RuntimeException return type lets callers write throw sneakyThrow(...),
    // which the compiler treats as ending the path.
    throw (T) thrown;
  }

}
