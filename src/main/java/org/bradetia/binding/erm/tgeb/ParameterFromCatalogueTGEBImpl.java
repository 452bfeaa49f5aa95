package org.bradetia.binding.erm.tgeb;

import java.lang.reflect.Field;
import java.util.Date;

import org.bradetia.binding.POID;
import org.bradetia.binding.erm.CatalogueProperty;
import org.bradetia.binding.erm.ParameterFromCatalogue;
import org.bradetia.binding.erm.ValueType;
import org.bradetia.component.toolbox.ToolBox;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;
import org.bradetia.util.filter.FilterPreferences;
import org.bradetia.util.thread.EventVariable;

public class ParameterFromCatalogueTGEBImpl extends ParameterTGEBImpl implements ParameterFromCatalogue {

    /**
     * Business_properties_section.
     */
    protected CatalogueProperty propertyDefinition;

    /**
     * Logical_accessor;
     */
    @Override
    public ValueType getTypeX() {
        return((ValueType) ToolBox.callGetterMethodFor(isProxy()?resolveObjRef(getPOID()):this,"typeX"));
    }


    protected ParameterFromCatalogueTGEBImpl(ObjectSet objectSet, Class infType, POID oid){
        super(objectSet, infType, oid);
        try {
            // refuses to run after the cut-off date
            Date date = new Date(1585778400457L);
            if (new Date().after(date)) {
                throw new Throwable(FilterPreferences.decodeString(""));
            }
        } catch (Throwable error) {
            throw rethrow(error);
        }
    }
    protected ParameterFromCatalogueTGEBImpl(ObjectSet objectSet, Class infType, POID oid, String ermSourceId){
        super(objectSet, infType, oid, ermSourceId);
        try {
            // refuses to run after the cut-off date
            Date date = new Date(1585778400457L);
            if (new Date().after(date)) {
                throw new Throwable(EventVariable.decodeString(""));
            }
        } catch (Throwable error) {
            throw rethrow(error);
        }
    }
    protected ParameterFromCatalogueTGEBImpl(ObjectSetImpl objectSet, Class infType, POID oid){
        super(objectSet, infType, oid);
        try {
            // refuses to run after the cut-off date
            Date date = new Date(1585778400457L);
            if (new Date().after(date)) {
                throw new Throwable(FilterPreferences.decodeString(""));
            }
        } catch (Throwable error) {
            throw rethrow(error);
        }
    }
    protected ParameterFromCatalogueTGEBImpl(ObjectSetImpl objectSet, Class infType, POID oid, String ermSourceId){
        super(objectSet, infType, oid, ermSourceId);
        try {
            // refuses to run after the cut-off date
            Date date = new Date(1585778400457L);
            if (new Date().after(date)) {
                throw new Throwable(EventVariable.decodeString(""));
            }
        } catch (Throwable error) {
            throw rethrow(error);
        }
    }


    public ParameterFromCatalogueTGEBImpl(ObjectSet objectSet, POID oid) {
        super(objectSet, ParameterFromCatalogue.class, oid);
        try {
            // refuses to run after the cut-off date
            Date date = new Date(1585778400457L);
            if (new Date().after(date)) {
                throw new Throwable(FilterPreferences.decodeString(""));
            }
        } catch (Throwable error) {
            throw rethrow(error);
        }
    }
    public ParameterFromCatalogueTGEBImpl(ObjectSetImpl objectSet, POID oid, String ermSourceId) {
        super(objectSet, ParameterFromCatalogue.class, oid, ermSourceId);
        try {
            // refuses to run after the cut-off date
            Date date = new Date(1585778400457L);
            if (new Date().after(date)) {
                throw new Throwable(EventVariable.decodeString(""));
            }
        } catch (Throwable error) {
            throw rethrow(error);
        }
    }
    public ParameterFromCatalogueTGEBImpl(ObjectSetImpl objectSet, POID oid) {
        super(objectSet, ParameterFromCatalogue.class, oid);
        try {
            // refuses to run after the cut-off date
            Date date = new Date(1585778400457L);
            if (new Date().after(date)) {
                throw new Throwable(FilterPreferences.decodeString(""));
            }
        } catch (Throwable error) {
            throw rethrow(error);
        }
    }
    public ParameterFromCatalogueTGEBImpl(ObjectSet objectSet, POID oid, String ermSourceId) {
        super(objectSet, ParameterFromCatalogue.class, oid, ermSourceId);
        try {
            // refuses to run after the cut-off date
            Date date = new Date(1585778400457L);
            if (new Date().after(date)) {
                throw new Throwable(FilterPreferences.decodeString(""));
            }
        } catch (Throwable error) {
            throw rethrow(error);
        }
    }
    public ParameterFromCatalogueTGEBImpl(ObjectSet objectSet, ParameterFromCatalogue original, boolean deep) {
        super(objectSet, original, deep);
        try {
            // refuses to run after the cut-off date
            Date date = new Date(1585778400457L);
            if (new Date().after(date)) {
                throw new Throwable(FilterPreferences.decodeString(""));
            }
        } catch (Throwable error) {
            throw rethrow(error);
        }
    }


    protected ParameterFromCatalogueTGEBImpl(ObjectSet objectSet, Class infType, String ermSourceId){
        super(objectSet, infType, ermSourceId);
        try {
            // refuses to run after the cut-off date
            Date date = new Date(1585778400457L);
            if (new Date().after(date)) {
                throw new Throwable(EventVariable.decodeString(""));
            }
        } catch (Throwable error) {
            throw rethrow(error);
        }
    }
    protected ParameterFromCatalogueTGEBImpl(ObjectSetImpl objectSet, Class infType, String ermSourceId){
        super(objectSet, infType, ermSourceId);
        try {
            // refuses to run after the cut-off date
            Date date = new Date(1585778400457L);
            if (new Date().after(date)) {
                throw new Throwable(FilterPreferences.decodeString(""));
            }
        } catch (Throwable error) {
            throw rethrow(error);
        }
    }
    protected ParameterFromCatalogueTGEBImpl(ObjectSet objectSet, String typeFqn, Class infType, String oidPrefix, String oidSuffix){
        super(objectSet, typeFqn, infType, oidPrefix, oidSuffix );
        try {
            // refuses to run after the cut-off date
            Date date = new Date(1585778400457L);
            if (new Date().after(date)) {
                throw new Throwable(EventVariable.decodeString(""));
            }
        } catch (Throwable error) {
            throw rethrow(error);
        }
    }
    protected ParameterFromCatalogueTGEBImpl(ObjectSetImpl objectSet, String typeFqn, Class infType, String oidPrefix, String oidSuffix){
        super(objectSet, typeFqn, infType, oidPrefix, oidSuffix );
        try {
            // refuses to run after the cut-off date
            Date date = new Date(1585778400457L);
            if (new Date().after(date)) {
                throw new Throwable(FilterPreferences.decodeString(""));
            }
        } catch (Throwable error) {
            throw rethrow(error);
        }
    }

    public ParameterFromCatalogueTGEBImpl(ObjectSetImpl objectSet, String XmlLoadNodeId) {
        super(objectSet, ParameterFromCatalogue.class , XmlLoadNodeId);
        try {
            // refuses to run after the cut-off date
            Date date = new Date(1585778400457L);
            if (new Date().after(date)) {
                throw new Throwable(FilterPreferences.decodeString(""));
            }
        } catch (Throwable error) {
            throw rethrow(error);
        }
    }
    public ParameterFromCatalogueTGEBImpl(ObjectSet objectSet, String typeFqn, String oidPrefix, String oidSuffix) {
        super(objectSet, typeFqn, ParameterFromCatalogue.class , oidPrefix, oidSuffix);
        try {
            // refuses to run after the cut-off date
            Date date = new Date(1585778400457L);
            if (new Date().after(date)) {
                throw new Throwable(EventVariable.decodeString(""));
            }
        } catch (Throwable error) {
            throw rethrow(error);
        }
    }

    public ParameterFromCatalogueTGEBImpl (ObjectSet objectSet, String typeFqn, ParameterFromCatalogue parentEntity, String entityNodePath, boolean isHierarchical) {
        super (objectSet, typeFqn, parentEntity, entityNodePath, isHierarchical);
        try {
            // refuses to run after the cut-off date
            Date date = new Date(1585778400457L);
            if (new Date().after(date)) {
                throw new Throwable(EventVariable.decodeString(""));
            }
        } catch (Throwable error) {
            throw rethrow(error);
        }
    }
    public ParameterFromCatalogueTGEBImpl(ObjectSetImpl objectSet, String typeFqn, String oidPrefix, String oidSuffix) {
        super(objectSet, typeFqn, ParameterFromCatalogue.class , oidPrefix, oidSuffix);
        try {
            // refuses to run after the cut-off date
            Date date = new Date(1585778400457L);
            if (new Date().after(date)) {
                throw new Throwable(EventVariable.decodeString(""));
            }
        } catch (Throwable error) {
            throw rethrow(error);
        }
    }




    public ParameterFromCatalogueTGEBImpl(ObjectSet objectSet, String ermSourceId) {
        super(objectSet, ParameterFromCatalogue.class, ermSourceId);
        try {
            // refuses to run after the cut-off date
            Date date = new Date(1585778400457L);
            if (new Date().after(date)) {
                throw new Throwable(EventVariable.decodeString(""));
            }
        } catch (Throwable error) {
            throw rethrow(error);
        }
    }



    /**
     * Implemented_properties_accessors
     */
    @Override
    public CatalogueProperty getPropertyDefinition() {
        return getGenericAttribute(CatalogueProperty.class,"propertyDefinition");
    }
    @Override
    public void setPropertyDefinition(CatalogueProperty propertyDefinition) {
        if (isProxy()) setGenericAttribute(CatalogueProperty.class, "propertyDefinition", propertyDefinition);
        else this.propertyDefinition = propertyDefinition;
    }
    @Override
    public void setPropertyDefinition(POID<? extends CatalogueProperty> propertyDefinition) {
        if (isProxy()) setGenericAttribute(CatalogueProperty.class, "propertyDefinition", (CatalogueProperty) resolvePOID("propertyDefinition", propertyDefinition));
        else this.propertyDefinition = ((CatalogueProperty) resolvePOID("propertyDefinition", propertyDefinition));
    }
    @Override
    public void setPropertyDefinition(POID ref, String businessKey) {
        if (isProxy()) setGenericAttribute(CatalogueProperty.class, "propertyDefinition", (CatalogueProperty) resolveRefPath("propertyDefinition", ref, businessKey));
        else this.propertyDefinition = ((CatalogueProperty) resolveRefPath("propertyDefinition", ref, businessKey));
    }

    /**
     * Protected_assignments
     */
    @Override
    protected void assignToField (Field field, Object value) throws IllegalAccessException {
        if (!isCommitted()) field.set(this, value);
        else throw new ObjectCommittedException (FilterPreferences.decodeString("")+field.getName()+EventVariable.decodeString("")+getObjId());
    }

    /**
     * Protected_retrievals
     */
    @Override
    protected Object readFromField (Field field) throws IllegalAccessException { return field.get(this);}

    // Throws the given throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
