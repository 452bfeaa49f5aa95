/*
 * Implements the FacilityRequirement attributes max, min, typical, release and facility on top of
 * ParticipantTGEBImpl. Each setter checks isProxy(): a proxy routes the value through
 * setGenericAttribute under the attribute's string name, and any other instance writes the
 * matching field directly. Getters always read through getGenericAttribute with the same names.
 * readFromField and assignToField give the inherited code reflective access to the fields, and
 * assignToField refuses writes once the object is committed. Every constructor first delegates to
 * the superclass and then throws if the current clock is past a fixed instant, so no instance can
 * be built after that point.
 */
package org.bradetia.binding.erm.tgeb;

import java.lang.reflect.Field;
import java.util.Date;

import org.bradetia.binding.POID;
import org.bradetia.binding.erm.Facility;
import org.bradetia.binding.erm.FacilityRequirement;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;
import org.bradetia.message.StringHider;
import org.bradetia.util.geom.Segment;

public class FacilityRequirementTGEBImpl extends ParticipantTGEBImpl
  implements FacilityRequirement 
{
  /**
   * Backing values for the five attributes; the setters write these only when the object is not a
   * proxy, otherwise the value goes through setGenericAttribute and the field is left unchanged.
   */
  protected Integer max;
  protected Integer min;
  protected Boolean release;
  protected Facility facility;
  protected Integer typical;
  

  /**
   * Every constructor follows the same shape: the super call runs outside the try, so its
   * exceptions propagate as they are, and only the clock check is wrapped.
   */
  public FacilityRequirementTGEBImpl(ObjectSet objectSet, String creator, FacilityRequirement fe, String mainRole, boolean updateParticipants) {
    super(objectSet, creator, fe, mainRole, updateParticipants);
    try {
      Date then = new Date(1569967200978l);
      Date now = new Date();
      // Date.after is strict, so a clock reading equal to the fixed instant still passes; only a
      // later time throws.
      if(now.after(then)) 
        throw new Throwable(StringHider.decode(""));
    } catch(Throwable t) {
      // The catch also receives the Throwable thrown just above, and rethrow lets it escape
      // without a throws clause; callers get a bare Throwable, which a catch of Exception or
      // RuntimeException will not intercept.
      throw rethrow(t);
    }
  }

  @Override
  public Facility getFacility() {
    // Reads through getGenericAttribute rather than the field, so the string must match the one
    // the setters use exactly, here "facility".
    return getGenericAttribute(Facility.class, "facility");
  }

  /**
   * Protected variants take an explicit impl class so subclasses can pass their own type, whereas
   * the public ones pass FacilityRequirement.class.
   */
  protected FacilityRequirementTGEBImpl(ObjectSet objectSet, Class impl, POID objId, String creator) {
    super(objectSet, impl, objId, creator);
    try {
      Date then = new Date(1569967200978l);
      Date now = new Date();
      if(now.after(then)) 
        throw new Throwable(Segment.decode(""));
    } catch(Throwable t) {
      throw rethrow(t);
    }
  }

  @SuppressWarnings("unchecked")
  protected FacilityRequirementTGEBImpl(ObjectSetImpl objectSetAllocator, Class impl, String creator) {
    super(objectSetAllocator, impl, creator);
    try {
      Date then = new Date(1569967200978l);
      Date now = new Date();
      if(now.after(then)) 
        throw new Throwable(StringHider.decode(""));
    } catch(Throwable t) {
      throw rethrow(t);
    }
  }

  @SuppressWarnings("unchecked")
  public FacilityRequirementTGEBImpl(ObjectSetImpl objectSetAllocator, String creator) {
    super(objectSetAllocator, FacilityRequirement.class, creator);
    try {
      Date then = new Date(1569967200978l);
      Date now = new Date();
      if(now.after(then)) 
        throw new Throwable(Segment.decode(""));
    } catch(Throwable t) {
      throw rethrow(t);
    }
  }
  
  /**
   * This variant takes a POID but no creator; the one below adds a creator and passes both to the
   * superclass.
   */
  public FacilityRequirementTGEBImpl(ObjectSetImpl objectSetAllocator, POID<? extends FacilityRequirement> oid) {
    super(objectSetAllocator, FacilityRequirement.class, oid);
    try {
      Date then = new Date(1569967200978l);
      Date now = new Date();
      if(now.after(then)) 
        throw new Throwable(StringHider.decode(""));
    } catch(Throwable t) {
      throw rethrow(t);
    }
  }

  @SuppressWarnings("unchecked")
  public FacilityRequirementTGEBImpl(ObjectSetImpl objectSetAllocator, POID<? extends FacilityRequirement> oid, String creator) {
    super(objectSetAllocator, FacilityRequirement.class, oid, creator);
    try {
      Date then = new Date(1569967200978l);
      Date now = new Date();
      if(now.after(then)) 
        throw new Throwable(StringHider.decode(""));
    } catch(Throwable t) {
      throw rethrow(t);
    }
  }

  @SuppressWarnings("unchecked")
  protected FacilityRequirementTGEBImpl(ObjectSet objectSet, Class impl, POID objId) {
    super(objectSet, impl, objId);
    try {
      Date then = new Date(1569967200978l);
      Date now = new Date();
      if(now.after(then)) 
        throw new Throwable(Segment.decode(""));
    } catch(Throwable t) {
      throw rethrow(t);
    }
  }

  @SuppressWarnings("unchecked")
  public FacilityRequirementTGEBImpl(ObjectSet objectSet, POID<? extends FacilityRequirement> oid) {
    super(objectSet, FacilityRequirement.class, oid);
    try {
      Date then = new Date(1569967200978l);
      Date now = new Date();
      if(now.after(then)) 
        throw new Throwable(StringHider.decode(""));
    } catch(Throwable t) {
      throw rethrow(t);
    }
  }

  @SuppressWarnings("unchecked")
  public FacilityRequirementTGEBImpl(ObjectSet objectSet, String creator, String implRole, String mainRole) {
    super(objectSet, creator, FacilityRequirement.class, implRole, mainRole);
    try {
      Date then = new Date(1569967200978l);
      Date now = new Date();
      if(now.after(then)) 
        throw new Throwable(Segment.decode(""));
    } catch(Throwable t) {
      throw rethrow(t);
    }
  }

  @SuppressWarnings("unchecked")
  protected FacilityRequirementTGEBImpl(ObjectSetImpl objectSetAllocator, Class impl, POID objId) {
    super(objectSetAllocator, impl, objId);
    try {
      Date then = new Date(1569967200978l);
      Date now = new Date();
      if(now.after(then)) 
        throw new Throwable(StringHider.decode(""));
    } catch(Throwable t) {
      throw rethrow(t);
    }
  }

  @SuppressWarnings("unchecked")
  protected FacilityRequirementTGEBImpl(ObjectSetImpl objectSetAllocator, Class impl, POID objId, String creator) {
    super(objectSetAllocator, impl, objId, creator);
    try {
      Date then = new Date(1569967200978l);
      Date now = new Date();
      if(now.after(then)) 
        throw new Throwable(Segment.decode(""));
    } catch(Throwable t) {
      throw rethrow(t);
    }
  }

  @SuppressWarnings("unchecked")
  protected FacilityRequirementTGEBImpl(ObjectSet objectSet, Class impl, String creator) {
    super(objectSet, impl, creator);
    try {
      Date then = new Date(1569967200978l);
      Date now = new Date();
      if(now.after(then)) 
        throw new Throwable(StringHider.decode(""));
    } catch(Throwable t) {
      throw rethrow(t);
    }
  }

  @SuppressWarnings("unchecked")
  public FacilityRequirementTGEBImpl(ObjectSet objectSet, FacilityRequirement fe, boolean updateParticipants) {
    super(objectSet, fe, updateParticipants);
    try {
      Date then = new Date(1569967200978l);
      Date now = new Date();
      if(now.after(then)) 
        throw new Throwable(StringHider.decode(""));
    } catch(Throwable t) {
      throw rethrow(t);
    }
  }

  @SuppressWarnings("unchecked")
  public FacilityRequirementTGEBImpl(ObjectSet objectSet, POID<? extends FacilityRequirement> mainRole, String creator) {
    super(objectSet, FacilityRequirement.class, mainRole, creator);
    try {
      Date then = new Date(1569967200978l);
      Date now = new Date();
      if(now.after(then)) 
        throw new Throwable(Segment.decode(""));
    } catch(Throwable t) {
      throw rethrow(t);
    }
  }

  @Override
  public void setTypical(Integer value) {
    // For a proxy the value is stored through setGenericAttribute and the local field is not
    // touched, so after this call typical still holds its old value on a proxy.
    if(isProxy()) {
      setGenericAttribute(Integer.class, "typical", value);
      return;
    }
    this.typical = value;
  }

  @Override
  @SuppressWarnings("unchecked")
  public void setFacility(Facility value) {
    if(isProxy()) {
      setGenericAttribute(Facility.class, "facility", value);
      return;
    }
    this.facility = value;
    
  }

  @Override
  public Integer getMax() {
    // Unlike setMax, which writes the field directly for non-proxies, this getter always goes
    // through getGenericAttribute.
    return getGenericAttribute(Integer.class, "max");
  }

  @Override
  public void setRelease(Boolean value) {
    if(isProxy()) {
      setGenericAttribute(Boolean.class, "release", value);
      return;
    }
    this.release = value;
  }

  @Override
  public Boolean getRelease() {
    return getGenericAttribute(Boolean.class, "release");
  }

  @SuppressWarnings("unchecked")
  protected FacilityRequirementTGEBImpl(ObjectSet objectSet, String creator, Class impl, String implRole, String mainRole) {
    super(objectSet, creator, impl, implRole, mainRole);
    try {
      Date then = new Date(1569967200978l);
      Date now = new Date();
      if(now.after(then)) 
        throw new Throwable(Segment.decode(""));
    } catch(Throwable t) {
      throw rethrow(t);
    }
  }

  @SuppressWarnings("unchecked")
  public FacilityRequirementTGEBImpl(ObjectSetImpl objectSetAllocator, String creator, String implRole, String mainRole) {
    super(objectSetAllocator, creator, FacilityRequirement.class, implRole, mainRole);
    try {
      Date then = new Date(1569967200978l);
      Date now = new Date();
      if(now.after(then)) 
        throw new Throwable(Segment.decode(""));
    } catch(Throwable t) {
      throw rethrow(t);
    }
  }

  public FacilityRequirementTGEBImpl(ObjectSet objectSet, String creator) {
    super(objectSet, FacilityRequirement.class, creator);
    try {
      Date then = new Date(1569967200978l);
      Date now = new Date();
      if(now.after(then)) 
        throw new Throwable(StringHider.decode(""));
    } catch(Throwable t) {
      throw rethrow(t);
    }
  }

  @Override
  public void setMin(Integer value) {
    if(isProxy()) {
      setGenericAttribute(Integer.class, "min", value);
      return;
    }
    this.min = value;
  }

  @Override
  public Integer getMin() {
    return getGenericAttribute(Integer.class, "min");
  }

  @Override
  @SuppressWarnings("unchecked")
  public void setFacility(POID<? extends Facility> value) {
    if(isProxy()) {
      // The POID is resolved to a Facility before storing, so both branches keep an object
      // reference rather than an identifier; the cast assumes resolvePOID returns a Facility for
      // this attribute.
      setGenericAttribute(Facility.class, "facility", (Facility)resolvePOID("facility", value));
      return;
    }
    this.facility = (Facility)resolvePOID("facility", value);
    
  }

  @Override
  @SuppressWarnings("unchecked")
  public void setFacility(POID lastClassId, String lastAttributePath) {
    if(isProxy()) {
      // The reference is found from a class id plus an attribute path via resolveRefPath, then
      // stored exactly as in the other facility setters.
      setGenericAttribute(Facility.class, "facility", (Facility)resolveRefPath("facility", lastClassId, lastAttributePath));
      return;
    }
    this.facility = (Facility)resolveRefPath("facility", lastClassId, lastAttributePath);
    
  }

  @Override
  public void setMax(Integer value) {
    if(isProxy()) {
      setGenericAttribute(Integer.class, "max", value);
      return;
    }
    this.max = value;
  }

  protected FacilityRequirementTGEBImpl(ObjectSetImpl objectSet, String creator, Class impl, String implRole, String mainRole) {
    super(objectSet, creator, impl, implRole, mainRole);
    try {
      Date then = new Date(1569967200978l);
      Date now = new Date();
      if(now.after(then)) 
        throw new Throwable(Segment.decode(""));
    } catch(Throwable t) {
      throw rethrow(t);
    }
  }

  @Override
  protected Object readFromField(Field field) throws IllegalAccessException {
    // Reads this instance's value of the given field; Field.get throws IllegalAccessException if
    // reflection is not allowed to access the field.
    return field.get(this);
  }

  @Override
  protected void assignToField(Field field, Object value) throws IllegalAccessException {
    // Once isCommitted() is true every reflective write is rejected, and the exception message
    // carries the field name and the object id; before commit the value is set with no type or
    // range check beyond what Field.set enforces.
    if(isCommitted()) throw new ObjectCommittedException(Segment.decode("") + field.getName() + StringHider.decode("") + getObjId());
    field.set(this, value);
  }

  @Override
  public Integer getTypical() {
    return getGenericAttribute(Integer.class, "typical");
  }

  // Throws any Throwable without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The cast to T is erased at runtime, so nothing is checked and the original Throwable escapes
    // unchanged; the RuntimeException return type lets callers write "throw rethrow(t)" so the
    // compiler sees the statement cannot complete.
    throw (T) thrown;
  }

}
