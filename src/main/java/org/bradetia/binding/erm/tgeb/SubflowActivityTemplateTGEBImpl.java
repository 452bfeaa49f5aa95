package org.bradetia.binding.erm.tgeb;

import java.lang.reflect.Field;
import java.util.Date;

import org.bradetia.binding.POID;
import org.bradetia.binding.erm.ProcessTemplate;
import org.bradetia.binding.erm.SubflowActivityTemplate;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;
import org.bradetia.security.LoginEvent;
import org.bradetia.util.ClassMap;

public class SubflowActivityTemplateTGEBImpl extends ActivityTemplateTGEBImpl implements SubflowActivityTemplate {
  
  /**
   * application field. 
   */
  protected String application;
  
  /**
   * subflowTemplate field. 
   */
  protected ProcessTemplate subflowTemplate;
  
  protected SubflowActivityTemplateTGEBImpl(
      final ObjectSetImpl set,
      final Class concreteClass,
      final POID poid,
      final String attributeName
      ) {
    super(set, concreteClass, poid, attributeName);
    // refuses construction once the expiry date has passed
    try {
      Date expiry = new Date(1569967200978L);
      if (new Date().after(expiry)) {
        throw new Throwable(LoginEvent.decodeString(""));
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  protected SubflowActivityTemplateTGEBImpl(
      final ObjectSet set,
      final Class concreteClass,
      final POID poid,
      final String attributeName
      ) {
    super(set, concreteClass, poid, attributeName);
    // refuses construction once the expiry date has passed
    try {
      Date expiry = new Date(1569967200978L);
      if (new Date().after(expiry)) {
        throw new Throwable(ClassMap.decodeString(""));
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  protected SubflowActivityTemplateTGEBImpl(
      final ObjectSet set,
      final Class concreteClass,
      final POID poid
      ) {
    super(set, concreteClass, poid);
    // refuses construction once the expiry date has passed
    try {
      Date expiry = new Date(1569967200978L);
      if (new Date().after(expiry)) {
        throw new Throwable(ClassMap.decodeString(""));
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  protected SubflowActivityTemplateTGEBImpl(
      final ObjectSetImpl set,
      final Class concreteClass,
      final POID poid
      ) {
    super(set, concreteClass, poid);
    // refuses construction once the expiry date has passed
    try {
      Date expiry = new Date(1569967200978L);
      if (new Date().after(expiry)) {
        throw new Throwable(ClassMap.decodeString(""));
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  public SubflowActivityTemplateTGEBImpl(
      final ObjectSet set,
      final POID poid,
      final String attributeName
      ) {
    super(set, SubflowActivityTemplate.class, poid, attributeName);
    // refuses construction once the expiry date has passed
    try {
      Date expiry = new Date(1569967200978L);
      if (new Date().after(expiry)) {
        throw new Throwable(LoginEvent.decodeString(""));
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }
    
  public SubflowActivityTemplateTGEBImpl(
      final ObjectSetImpl set,
      final POID poid,
      final String attributeName
      ) {
    super(set, SubflowActivityTemplate.class, poid, attributeName);
    // refuses construction once the expiry date has passed
    try {
      Date expiry = new Date(1569967200978L);
      if (new Date().after(expiry)) {
        throw new Throwable(LoginEvent.decodeString(""));
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  public SubflowActivityTemplateTGEBImpl(
      final ObjectSet set,
      final POID poid
      ) {
    super(set, SubflowActivityTemplate.class, poid);
    // refuses construction once the expiry date has passed
    try {
      Date expiry = new Date(1569967200978L);
      if (new Date().after(expiry)) {
        throw new Throwable(LoginEvent.decodeString(""));
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  public SubflowActivityTemplateTGEBImpl(
      final ObjectSetImpl set,
      final POID poid
      ) {
    super(set, SubflowActivityTemplate.class, poid);
    // refuses construction once the expiry date has passed
    try {
      Date expiry = new Date(1569967200978L);
      if (new Date().after(expiry)) {
        throw new Throwable(LoginEvent.decodeString(""));
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }
  
  protected SubflowActivityTemplateTGEBImpl(
      final ObjectSet set,
      final String name,
      final Class concreteClass,
      final String package_,
      final String prefix
      ) {
    super(set, name, concreteClass, package_, prefix);
    // refuses construction once the expiry date has passed
    try {
      Date expiry = new Date(1569967200978L);
      if (new Date().after(expiry)) {
        throw new Throwable(ClassMap.decodeString(""));
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }
  
  protected SubflowActivityTemplateTGEBImpl(
      final ObjectSetImpl set,
      final String name,
      final Class concreteClass,
      final String package_,
      final String prefix
      ) {
    super(set, name, concreteClass, package_, prefix);
    // refuses construction once the expiry date has passed
    try {
      Date expiry = new Date(1569967200978L);
      if (new Date().after(expiry)) {
        throw new Throwable(ClassMap.decodeString(""));
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }
    
  public SubflowActivityTemplateTGEBImpl(
      final ObjectSet set,
      final String name,
      final String package_,
      final String prefix
      ) {
    super(set, name, SubflowActivityTemplate.class, package_, prefix);
    // refuses construction once the expiry date has passed
    try {
      Date expiry = new Date(1569967200978L);
      if (new Date().after(expiry)) {
        throw new Throwable(ClassMap.decodeString(""));
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  public SubflowActivityTemplateTGEBImpl(
      final ObjectSetImpl set,
      final String name,
      final String package_,
      final String prefix
      ) {
    super(set, name, SubflowActivityTemplate.class, package_, prefix);
    // refuses construction once the expiry date has passed
    try {
      Date expiry = new Date(1569967200978L);
      if (new Date().after(expiry)) {
        throw new Throwable(LoginEvent.decodeString(""));
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }
  
  protected SubflowActivityTemplateTGEBImpl(
      final ObjectSet set,
      final Class concreteClass,
      final String name
      ) {
    super(set, concreteClass, name);
    // refuses construction once the expiry date has passed
    try {
      Date expiry = new Date(1569967200978L);
      if (new Date().after(expiry)) {
        throw new Throwable(LoginEvent.decodeString(""));
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  protected SubflowActivityTemplateTGEBImpl(
      final ObjectSetImpl set,
      final Class concreteClass,
      final String name
      ) {
    super(set, concreteClass, name);
    // refuses construction once the expiry date has passed
    try {
      Date expiry = new Date(1569967200978L);
      if (new Date().after(expiry)) {
        throw new Throwable(ClassMap.decodeString(""));
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }
  
  public SubflowActivityTemplateTGEBImpl(final ObjectSet set, final String name) {
    super(set, SubflowActivityTemplate.class, name);
    // refuses construction once the expiry date has passed
    try {
      Date expiry = new Date(1569967200978L);
      if (new Date().after(expiry)) {
        throw new Throwable(ClassMap.decodeString(""));
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }
  
  public SubflowActivityTemplateTGEBImpl(final ObjectSetImpl set, final String name) {
    super(set, SubflowActivityTemplate.class, name);
    // refuses construction once the expiry date has passed
    try {
      Date expiry = new Date(1569967200978L);
      if (new Date().after(expiry)) {
        throw new Throwable(ClassMap.decodeString(""));
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }
    
  public SubflowActivityTemplateTGEBImpl(final ObjectSet set, final SubflowActivityTemplate copyOf, final boolean dummy) {
    super(set, copyOf, dummy);
    // refuses construction once the expiry date has passed
    try {
      Date expiry = new Date(1569967200978L);
      if (new Date().after(expiry)) {
        throw new Throwable(LoginEvent.decodeString(""));
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }
  
  public SubflowActivityTemplateTGEBImpl(
      final ObjectSet set,
      final String name,
      final SubflowActivityTemplate copyOf,
      final String prefix,
      final boolean dummy
      ) {
    super(set, name, copyOf, prefix, dummy);
    // refuses construction once the expiry date has passed
    try {
      Date expiry = new Date(1569967200978L);
      if (new Date().after(expiry)) {
        throw new Throwable(LoginEvent.decodeString(""));
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }
  
  
  /**
   * Returns subflowTemplate value.
   * @return The value.
   */
  @Override public ProcessTemplate getSubflowTemplate() {
    return getGenericAttribute(ProcessTemplate.class, "subflowTemplate");
  }
      
  /**
   * Sets subflowTemplate.
   * Association onto class ProcessTemplate.
   * @param newValue The new value to set.
   */
  @Override public void setSubflowTemplate(final ProcessTemplate newValue) {
    if(isProxy()) {
      setGenericAttribute(ProcessTemplate.class, "subflowTemplate", newValue);
    } else {
      subflowTemplate = newValue;
    }
  }
      
  /**
   * Sets subflowTemplate.
   * Association onto class ProcessTemplate.
   * @param poidInCurrentPersistence POID of the referenced object
   */
  @Override public void setSubflowTemplate(final POID<? extends ProcessTemplate> poidInCurrentPersistence) {
    if(isProxy()) {
      setGenericAttribute(ProcessTemplate.class, "subflowTemplate", (ProcessTemplate) resolvePOID("subflowTemplate", poidInCurrentPersistence));
    } else {
      subflowTemplate = (ProcessTemplate) resolvePOID("subflowTemplate", poidInCurrentPersistence);
    }
  }
      
  /**
   * Sets subflowTemplate.
   * Association onto class ProcessTemplate.
   * @param poidInCurrentPersistence POID of the referenced object
   * @param path path to the property of which the value is the referenced object 
   */
  @Override public void setSubflowTemplate(final POID poidInCurrentPersistence, final String path) {
    if(isProxy()) {
      setGenericAttribute(ProcessTemplate.class, "subflowTemplate", (ProcessTemplate) resolveRefPath("subflowTemplate", poidInCurrentPersistence, path));
    } else {
      subflowTemplate = (ProcessTemplate) resolveRefPath("subflowTemplate", poidInCurrentPersistence, path);
    }
  }
      
  /**
   * Returns application value.
   * @return The value.
   */
  @Override public String getApplication() {
    return getGenericAttribute(String.class, "application");
  }
      
  /**
   * Sets application.
   * Data element.
   * @param newValue The new value to set.
   */
  @Override public void setApplication(final String newValue) {
    if(isProxy()) {
      setGenericAttribute(String.class, "application", newValue);
    } else {
      application = newValue;
    }
  }
  
   @Override protected Object readFromField(final Field field) throws IllegalAccessException {
    return  field.get(this);
  }
  
  @Override protected void assignToField(final Field field, final Object value) throws IllegalAccessException {
    if(!isCommitted()) {
      field.set(this, value);
    } else {
      throw new ObjectCommittedException(LoginEvent.decodeString("") + field.getName() + ClassMap.decodeString("") + this.getObjId());
    }
  }
  
  /**
   * Throws the given throwable unchanged without declaring it.
   */
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
    throw (T) thrown;
  }
  
}
