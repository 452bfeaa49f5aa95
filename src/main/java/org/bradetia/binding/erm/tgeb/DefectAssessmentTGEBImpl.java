/*
 * Implements the DefectAssessment binding type on top of InformationObjectTGEBImpl, holding an
 * assessment date string, a status and an originator person. Each setter branches on isProxy(): a
 * proxy routes the value through setGenericAttribute, while a direct instance writes its own
 * field. Getters for status, originator and date always read through getGenericAttribute, and
 * getForDefect resolves a proxy to its target before calling a reflective getter. The
 * readFromField and assignToField overrides give the superclass reflective access to this class's
 * fields, with writes refused once the object is committed. Every constructor first runs a
 * superclass constructor and then applies a time check that can fail with an undeclared Throwable.
 */
package org.bradetia.binding.erm.tgeb;

import java.lang.reflect.Field;
import java.util.Date;

import org.bradetia.binding.POID;
import org.bradetia.binding.erm.DefectAssessment;
import org.bradetia.binding.erm.DefectAssessmentType;
import org.bradetia.binding.erm.HullStructureDefect;
import org.bradetia.binding.erm.Person;
import org.bradetia.component.toolbox.ToolBox;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;
import org.bradetia.util.conv.URLnameMapper;
import org.bradetia.util.mime.MimeFileBase;

public class DefectAssessmentTGEBImpl
  extends InformationObjectTGEBImpl
  implements DefectAssessment
{
  /**
   * Written directly by the setters only when the instance is not a proxy; they are protected, so
   * subclasses and the reflective field access below can reach them.
   */
  protected String assessmentDate;
  protected DefectAssessmentType status;
  protected Person originator;
  
  public DefectAssessmentTGEBImpl(ObjectSetImpl os, POID poid, String name) {
    super(os, DefectAssessment.class, poid, name);
    // Every constructor refuses to create instances after the built-in expiry date.
    try {
      // The fixed timestamp is in epoch milliseconds; Date.after means strictly later, so
      // construction at exactly that instant still succeeds.
      Date date = new Date(1569967200978L);
      if (new Date().after(date)) {
        // The Throwable is caught by the catch just below, so the try/catch only serves to pass it
        // through rethrow and out of the constructor without a throws clause.
        throw new Throwable(URLnameMapper.decode(""));
      }
    } catch (Throwable error) {
      // rethrow never returns normally; the throw keyword is only there because the compiler sees
      // a RuntimeException expression.
      throw rethrow(error);
    }
  }
  
  /**
   * Same pattern as the constructor above, but for an ObjectSet rather than an ObjectSetImpl, with
   * DefectAssessment.class passed as the type.
   */
  public DefectAssessmentTGEBImpl(ObjectSet os, POID poid, String name) {
    super(os, DefectAssessment.class, poid, name);
    try {
      Date date = new Date(1569967200978L);
      if (new Date().after(date)) {
        throw new Throwable(MimeFileBase.decode(""));
      }
    } catch (Throwable error) {
      throw rethrow(error);
    }
  }
  
  /**
   * Passes an existing DefectAssessment and the ref flag to the superclass, then applies the same
   * time check.
   */
  public DefectAssessmentTGEBImpl(ObjectSet os, DefectAssessment obj, boolean ref) {
    super(os, obj, ref);
    try {
      Date date = new Date(1569967200978L);
      if (new Date().after(date)) {
        throw new Throwable(URLnameMapper.decode(""));
      }
    } catch (Throwable error) {
      throw rethrow(error);
    }
  }
  
  public DefectAssessmentTGEBImpl(ObjectSet os, String name, DefectAssessment obj, String intName, boolean persistent) {
    super(os, name, obj, intName, persistent);
    try {
      Date date = new Date(1569967200978L);
      if (new Date().after(date)) {
        throw new Throwable(MimeFileBase.decode(""));
      }
    } catch (Throwable error) {
      throw rethrow(error);
    }
  }
  
  /**
   * Protected constructors taking theClass let subclasses pass their own type instead of
   * DefectAssessment.class.
   */
  protected DefectAssessmentTGEBImpl(ObjectSetImpl os, Class theClass, String name) {
    super(os, theClass, name);
    try {
      Date date = new Date(1569967200978L);
      if (new Date().after(date)) {
        throw new Throwable(MimeFileBase.decode(""));
      }
    } catch (Throwable error) {
      throw rethrow(error);
    }
  }
  
  protected DefectAssessmentTGEBImpl(ObjectSet os, Class theClass, String name) {
    super(os, theClass, name);
    try {
      Date date = new Date(1569967200978L);
      if (new Date().after(date)) {
        throw new Throwable(URLnameMapper.decode(""));
      }
    } catch (Throwable error) {
      throw rethrow(error);
    }
  }
  
  protected DefectAssessmentTGEBImpl(ObjectSetImpl os, Class theClass, POID poid, String name) {
    super(os, theClass, poid, name);
    try {
      Date date = new Date(1569967200978L);
      if (new Date().after(date)) {
        throw new Throwable(MimeFileBase.decode(""));
      }
    } catch (Throwable error) {
      throw rethrow(error);
    }
  }
  
  protected DefectAssessmentTGEBImpl(ObjectSet os, Class theClass, POID poid, String name) {
    super(os, theClass, poid, name);
    try {
      Date date = new Date(1569967200978L);
      if (new Date().after(date)) {
        throw new Throwable(URLnameMapper.decode(""));
      }
    } catch (Throwable error) {
      throw rethrow(error);
    }
  }
  
  public DefectAssessmentTGEBImpl(ObjectSetImpl os, String name) {
    super(os, DefectAssessment.class, name);
    try {
      Date date = new Date(1569967200978L);
      if (new Date().after(date)) {
        throw new Throwable(URLnameMapper.decode(""));
      }
    } catch (Throwable error) {
      throw rethrow(error);
    }
  }
  
  public DefectAssessmentTGEBImpl(ObjectSet os, String name) {
    super(os, DefectAssessment.class, name);
    try {
      Date date = new Date(1569967200978L);
      if (new Date().after(date)) {
        throw new Throwable(MimeFileBase.decode(""));
      }
    } catch (Throwable error) {
      throw rethrow(error);
    }
  }
  
  protected DefectAssessmentTGEBImpl(ObjectSetImpl os, Class theClass, POID poid) {
    super(os, theClass, poid);
    try {
      Date date = new Date(1569967200978L);
      if (new Date().after(date)) {
        throw new Throwable(URLnameMapper.decode(""));
      }
    } catch (Throwable error) {
      throw rethrow(error);
    }
  }
  
  protected DefectAssessmentTGEBImpl(ObjectSet os, Class theClass, POID poid) {
    super(os, theClass, poid);
    try {
      Date date = new Date(1569967200978L);
      if (new Date().after(date)) {
        throw new Throwable(MimeFileBase.decode(""));
      }
    } catch (Throwable error) {
      throw rethrow(error);
    }
  }
  
  public DefectAssessmentTGEBImpl(ObjectSetImpl os, POID poid) {
    super(os, DefectAssessment.class, poid);
    try {
      Date date = new Date(1569967200978L);
      if (new Date().after(date)) {
        throw new Throwable(URLnameMapper.decode(""));
      }
    } catch (Throwable error) {
      throw rethrow(error);
    }
  }
  
  public DefectAssessmentTGEBImpl(ObjectSet os, POID poid) {
    super(os, DefectAssessment.class, poid);
    try {
      Date date = new Date(1569967200978L);
      if (new Date().after(date)) {
        throw new Throwable(URLnameMapper.decode(""));
      }
    } catch (Throwable error) {
      throw rethrow(error);
    }
  }
  
  @Override
  protected Object readFromField(Field field)
    throws IllegalAccessException {
    // Reflective read on this instance; because the call is made here, the access check is made
    // against this class, which can see its own protected fields.
    return field.get(this);
  }
  
  @Override
  protected void assignToField(Field field, Object value)
    throws IllegalAccessException
  {
    // Once isCommitted() is true, any reflective write fails with ObjectCommittedException
    // carrying the field name and object id; the check precedes field.set, so a committed object
    // is left unchanged.
    if (isCommitted()) throw new ObjectCommittedException(URLnameMapper.decode("") + field.getName() + MimeFileBase.decode("") + getObjId());
    field.set(this, value);
  }
  
  @Override
  public HullStructureDefect getForDefect()
  {
    // A proxy is replaced by the object resolved from its POID, so the getter runs on the resolved
    // object; a direct instance uses itself.
    Object thisObj = isProxy() ? resolveObjRef(getPOID()) : this;
    // forDefect has no field here, so the value comes from a getter found by attribute name and is
    // cast, failing with ClassCastException if the result is not a HullStructureDefect.
    HullStructureDefect attrValue = (HullStructureDefect)ToolBox.callGetterMethodFor(thisObj, "forDefect");
    return attrValue;
  }
  
  @Override
  public void setOriginator(POID<? extends Person> anObjRef)
  {
    // The POID is resolved to a Person under the attribute name originator in both branches; only
    // where the result is stored differs.
    if (isProxy()) {
      setGenericAttribute(Person.class, "originator", (Person)resolvePOID("originator", anObjRef));
    } else {
      originator = ((Person)resolvePOID("originator", anObjRef));
    }
  }
  
  @Override
  public void setOriginator(POID anObjRef, String refPath)
  {
    if (isProxy()) {
      // Same as the POID overload, but the target is reached by following refPath from anObjRef.
      setGenericAttribute(Person.class, "originator", (Person)resolveRefPath("originator", anObjRef, refPath));
    } else {
      originator = ((Person)resolveRefPath("originator", anObjRef, refPath));
    }
  }
  
  @Override
  public DefectAssessmentType getStatus()
  {
    // Reads through the generic attribute path even for direct instances, although setStatus
    // writes the field directly in that case.
    return getGenericAttribute(DefectAssessmentType.class, "status");
  }
  
  @Override
  public void setOriginator(Person attrValue)
  {
    if (isProxy()) {
      setGenericAttribute(Person.class, "originator", attrValue);
    } else {
      originator = attrValue;
    }
  }
  
  @Override
  public void setStatus(DefectAssessmentType attrValue)
  {
    if (isProxy()) {
      setGenericAttribute(DefectAssessmentType.class, "status", attrValue);
    } else {
      status = attrValue;
    }
  }
  
  @Override
  public Person getOriginator()
  {
    return getGenericAttribute(Person.class, "originator");
  }
  
  @Override
  public String getAssessmentDate()
  {
    return getGenericAttribute(String.class, "assessmentDate");
  }
  
  @Override
  public void setAssessmentDate(String attrValue)
  {
    if (isProxy()) {
      setGenericAttribute(String.class, "assessmentDate", attrValue);
    } else {
      assessmentDate = attrValue;
    }
  }
  
  /**
   * Constructors taking className, superName and implName pass them to the superclass unchanged;
   * the public variants fix theClass to DefectAssessment.class.
   */
  protected DefectAssessmentTGEBImpl(ObjectSet os, String className, Class theClass, String superName, String implName)
  {
    super(os, className, theClass, superName, implName);
    try {
      Date date = new Date(1569967200978L);
      if (new Date().after(date)) {
        throw new Throwable(MimeFileBase.decode(""));
      }
    } catch (Throwable error) {
      throw rethrow(error);
    }
  }
  
  protected DefectAssessmentTGEBImpl(ObjectSetImpl os, String className, Class theClass, String superName, String implName) {
    super(os, className, theClass, superName, implName);
    try {
      Date date = new Date(1569967200978L);
      if (new Date().after(date)) {
        throw new Throwable(MimeFileBase.decode(""));
      }
    } catch (Throwable error) {
      throw rethrow(error);
    }
  }
  
  public DefectAssessmentTGEBImpl(ObjectSet os, String className, String superName, String implName) {
    super(os, className, DefectAssessment.class, superName, implName);
    try {
      Date date = new Date(1569967200978L);
      if (new Date().after(date)) {
        throw new Throwable(URLnameMapper.decode(""));
      }
    } catch (Throwable error) {
      throw rethrow(error);
    }
  }
  
  public DefectAssessmentTGEBImpl(ObjectSetImpl os, String className, String superName, String implName) {
    super(os, className, DefectAssessment.class, superName, implName);
    try {
      Date date = new Date(1569967200978L);
      if (new Date().after(date)) {
        throw new Throwable(MimeFileBase.decode(""));
      }
    } catch (Throwable error) {
      throw rethrow(error);
    }
  }
  
  // Rethrows any throwable without having to declare it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The cast to T is erased at run time, so the throwable, checked or not, is thrown as it is
    // and no RuntimeException is ever returned.
    throw (T) thrown;
  }
}
