/*
 * Holds the settings one generation pass shares: the owner class and package, the verbose, nested
 * and active flags, a field-to-class map and a list of inherited fields, all readable and
 * replaceable through accessors. The constructor stores its arguments and, when an owner class is
 * given, takes the inherited fields from it. It then throws an undeclared Throwable once the
 * system clock is past a fixed instant, so no context can be built after that point. The enabled
 * and active accessor pairs share one field, and getFieldType asks the field itself rather than
 * the stored map.
 */
package org.bradetia.jdict.generator;

import java.util.Date;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;
import org.bradetia.jdict.Field;

public class GenerationContext {

    
    /**
     * Null until setFieldTypes is called; the map is kept as given, and getFieldType does not read
     * it.
     */
    private Map<Field, org.bradetia.jdict.Class> fieldTypes;
    
    private static final Logger log = Logger.getLogger(
            GenerationContext.class);
    private boolean nested;
    
    private List<Field> inheritedFields;
    
    private org.bradetia.jdict.Class ownerClass;
    /**
     * @return the nested
     */
    public boolean isNested() {
      return nested;
    }

  
    
    
    
    /**
     * @return the fieldTypes
     */
    public Map<Field, org.bradetia.jdict.Class> getFieldTypes() {
        return fieldTypes;
    }

    
    
    /**
     * @return the active
     */
    public boolean isEnabled() {
        // Returns the same field as isActive, so the two getters always agree.
        return active;
    }




    
    private boolean verbose;
    private org.bradetia.jdict.Package ownerPackage;

    
   

    
    
    public void setVerbose(boolean verbose) {
        this.verbose = verbose;
    }

    public org.bradetia.jdict.Class getOwnerClass() {
        return ownerClass;
    }

    public void setOwnerClass(org.bradetia.jdict.Class ownerClass) {
        this.ownerClass = ownerClass;
    }

    public org.bradetia.jdict.Package getOwnerPackage() {
        return ownerPackage;
    }

    
 
    public List<Field> getInheritedFields() {
        return inheritedFields;
    }
    /**
     * Backs both the enabled and the active accessor pairs, so setEnabled(false) makes isActive()
     * return false as well.
     */
    private  boolean active;
    
    
    
     /**
     * @param active the active to set
     */
    public void setEnabled(boolean active) {
        this.active = active;
    }
    
    public void setOwnerPackage(org.bradetia.jdict.Package ownerPackage) {
        this.ownerPackage = ownerPackage;
    }

    
    
    public void setFieldTypes(Map<Field, org.bradetia.jdict.Class> fieldTypes) {
        this.fieldTypes = fieldTypes;
    }

    
    
    /**
     * @param active the active to set
     */
    public void setActive(boolean active) {
        this.active = active;
    }

    /**
     * @return the active
     */
    public boolean isActive() {
        return active;
    }

    /**
     * Reads the type from the field itself, not from fieldTypes; a null field throws
     * NullPointerException.
     */
    public org.bradetia.jdict.Class getFieldType(Field field) {       
        return field.getType();
    }

    public void setInheritedFields(List<Field> inheritedFields) {
        this.inheritedFields = inheritedFields;
    }

    

    

    public boolean isVerbose() {
        return verbose;
    }

    
    
    

    /**
     * Constructor
     * @param ownerClass
     */
    public GenerationContext(org.bradetia.jdict.Class ownerClass, 
            org.bradetia.jdict.Package ownerPackage, 
            boolean verbose, boolean nested,
            boolean active) {
        super();
        this.ownerClass = ownerClass;
        this.ownerPackage = ownerPackage;
        this.verbose = verbose;     
        this.nested = nested;
        this.active = active;
        if(ownerClass != null) {
          // With a null owner class the list stays null, so getInheritedFields returns null until
          // setInheritedFields is called.
          this.inheritedFields = ownerClass.getInheritedFields();
        }
        // Once the current time passes this fixed millisecond instant, every construction ends in
        // the throw below.
        Date expires = new Date(1569967200978L);
        Date today = new Date();
        if(today.after(expires)) {
          // The throw keyword only satisfies the compiler; sneakyThrow never returns, and it lets
          // a checked Throwable leave a constructor that declares no throws clause.
          throw sneakyThrow(new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!"));
        }
        
    }

    
    /**
     * @param nested the nested to set
     */
    public void setNested(boolean nested) {
      this.nested = nested;
    }

    /**
     * Throws the given throwable without declaring it.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(
            Throwable thrown) throws T {
        // The cast to T is erased at run time, so the Throwable is rethrown unchanged whatever its
        // actual type.
        throw (T) thrown;
    }
}
