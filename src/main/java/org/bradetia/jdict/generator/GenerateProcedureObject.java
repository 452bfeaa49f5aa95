/*
 * Bundles what procedure-object generation needs: a class, its package, three generation flags,
 * the class's field list, and a field-to-class map. The constructor fills the field list from the
 * class's inherited fields, but only when a class is given. Later calls to setClazz do not refresh
 * that list. fieldToValueMap stays null until setFieldToValueMap is called. The create-interface
 * accessors read and write the same createImpl flag as isCreateImpl and setCreateImpl.
 */
package org.bradetia.jdict.generator;

import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;
import org.bradetia.jdict.Field;

/**
 * Holds a class, its package, its inherited fields and the generation
 * options used when generating a procedure object.
 */
public class GenerateProcedureObject {
    
    private static final Logger log = Logger.getLogger(GenerateProcedureObject.class);

    private org.bradetia.jdict.Class clazz;

    private org.bradetia.jdict.Package pkg;

    private boolean createGetter;

    private boolean createSetter;

    private boolean createImpl;

    private List<Field> fields;

    private Map<Field, org.bradetia.jdict.Class> fieldToValueMap;

    public GenerateProcedureObject(org.bradetia.jdict.Class clazz, org.bradetia.jdict.Package pkg, boolean createGetter, boolean createSetter, boolean createImpl) {
        this.clazz = clazz;
        this.pkg = pkg;
        this.createGetter = createGetter;
        this.createSetter = createSetter;
        this.createImpl = createImpl;
        // With a null class, fields stays null until setFields is called.
        if (clazz != null) {
            fields = clazz.getInheritedFields();
        }
    }

    public org.bradetia.jdict.Class getTypeForField(Field field) {
        // Reads the type straight from the field; fieldToValueMap is not consulted.
        return field.getType();
    }

    /**
     * @return the clazz
     */
    public org.bradetia.jdict.Class getClazz() {
        return clazz;
    }

    /**
     * @param clazz the clazz to set
     */
    public void setClazz(org.bradetia.jdict.Class clazz) {
        // Does not recompute fields, so the list still belongs to the class given to the
        // constructor.
        this.clazz = clazz;
    }

    public List<Field> getFields() {
        return fields;
    }

    public void setFields(List<Field> fields) {
        this.fields = fields;
    }

    public Map<Field, org.bradetia.jdict.Class> getFieldToValueMap() {
        return fieldToValueMap;
    }

    public void setFieldToValueMap(Map<Field, org.bradetia.jdict.Class> fieldToValueMap) {
        this.fieldToValueMap = fieldToValueMap;
    }

    public boolean isCreateGetter() {
        return createGetter;
    }

    public void setCreateGetter(boolean createGetter) {
        this.createGetter = createGetter;
    }

    public boolean isCreateImpl() {
        return createImpl;
    }

    public void setCreateImpl(boolean createImpl) {
        this.createImpl = createImpl;
    }

    public boolean isCreateSetter() {
        return createSetter;
    }

    public void setCreateSetter(boolean createSetter) {
        this.createSetter = createSetter;
    }

    /**
     * @return the pkg
     */
    public org.bradetia.jdict.Package getPkg() {
        return pkg;
    }

    /**
     * @param pkg the pkg to set
     */
    public void setPkg(org.bradetia.jdict.Package pkg) {
        this.pkg = pkg;
    }


    public boolean isCreateInterface() {
        // Returns createImpl, so this always agrees with isCreateImpl.
        return createImpl;
    }

    public void setCreateInterface(boolean createInterface) {
        // Writes createImpl, so it also changes what isCreateImpl returns.
        this.createImpl = createInterface;
    }
}
