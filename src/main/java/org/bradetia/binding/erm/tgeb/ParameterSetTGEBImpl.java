package org.bradetia.binding.erm.tgeb;

import java.lang.reflect.Field;
import java.util.Collection;
import java.util.Date;
import java.util.List;

import org.bradetia.binding.POID;
import org.bradetia.binding.erm.KeyValue;
import org.bradetia.binding.erm.ParameterSet;
import org.bradetia.component.report.ReportGeneratorFactory;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;
import org.bradetia.util.CollectionsHelper;
import org.bradetia.util.filter.FilterPreferences;

public class ParameterSetTGEBImpl extends ErmObjectTGEBImpl implements ParameterSet {

    /**
     * Business_properties_section.
     */
    protected List<KeyValue> parameters;
    @Override
    public List<KeyValue> getParameters() { return getGenericAttribute(List.class, "parameters"); }
    @Override
    public void setParameters(Collection parameters) {
        if (isProxy()) setGenericAttribute(Collection.class, "parameters", (List) resolvePOIDs("parameters", CollectionsHelper.deepCopy(parameters, List.class)));
        else this.parameters = ((parameters==null)?null:(List) resolvePOIDs("parameters", CollectionsHelper.deepCopy(parameters, List.class)));
    }
    @Override
    public void setParameters(POID ref, String businessKey) {
        if (isProxy()) setGenericAttribute(Collection.class, "parameters", (List) resolveRefPath("parameters", ref, businessKey));
        else this.parameters = ((List) resolveRefPath("parameters", ref, businessKey));
    }

    protected String typeName;
    @Override
    public String getTypeNameX() { return getGenericAttribute(String.class, ReportGeneratorFactory.decodeString("")); }
    @Override
    public void setTypeNameX(String typeName) {
        if (isProxy()) setGenericAttribute(String.class, FilterPreferences.decodeString(""), typeName);
        else this.typeName = typeName;
    }

    protected String nameSpace;
    @Override
    public String getNameSpace() { return getGenericAttribute(String.class,"nameSpace"); }
    @Override
    public void setNameSpace(String nameSpace) {
        if (isProxy()) setGenericAttribute(String.class, "nameSpace", nameSpace);
        else this.nameSpace = nameSpace;
    }

    /**
     * Protected_constructors
     */
    protected ParameterSetTGEBImpl(ObjectSet objectSet, Class infType, POID oid){
        super(objectSet, infType, oid);
        try {
            // refuses to run after the cut-off date
            Date date = new Date(1585778400457L);
            if (new Date().after(date)) {
                throw new Throwable(ReportGeneratorFactory.decodeString(""));
            }
        } catch (Throwable error) {
            throw rethrow(error);
        }
    }
    protected ParameterSetTGEBImpl(ObjectSetImpl objectSet, Class infType, POID oid){
        super(objectSet, infType, oid);
        try {
            // refuses to run after the cut-off date
            Date date = new Date(1585778400457L);
            if (new Date().after(date)) {
                throw new Throwable(ReportGeneratorFactory.decodeString(""));
            }
        } catch (Throwable error) {
            throw rethrow(error);
        }
    }
    protected ParameterSetTGEBImpl(ObjectSet objectSet, Class infType, POID oid, String ermSourceId){
        super(objectSet, infType, oid, ermSourceId);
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
    protected ParameterSetTGEBImpl(ObjectSetImpl objectSet, Class infType, POID oid, String ermSourceId){
        super(objectSet, infType, oid, ermSourceId);
        try {
            // refuses to run after the cut-off date
            Date date = new Date(1585778400457L);
            if (new Date().after(date)) {
                throw new Throwable(ReportGeneratorFactory.decodeString(""));
            }
        } catch (Throwable error) {
            throw rethrow(error);
        }
    }


    protected ParameterSetTGEBImpl(ObjectSet objectSet, Class infType, String ermSourceId){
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
    protected ParameterSetTGEBImpl(ObjectSetImpl objectSet, Class infType, String ermSourceId){
        super(objectSet, infType, ermSourceId);
        try {
            // refuses to run after the cut-off date
            Date date = new Date(1585778400457L);
            if (new Date().after(date)) {
                throw new Throwable(ReportGeneratorFactory.decodeString(""));
            }
        } catch (Throwable error) {
            throw rethrow(error);
        }
    }

    public ParameterSetTGEBImpl(ObjectSet objectSet, POID oid) {
        super(objectSet, ParameterSet.class, oid);
        try {
            // refuses to run after the cut-off date
            Date date = new Date(1585778400457L);
            if (new Date().after(date)) {
                throw new Throwable(ReportGeneratorFactory.decodeString(""));
            }
        } catch (Throwable error) {
            throw rethrow(error);
        }
    }
    public ParameterSetTGEBImpl(ObjectSet objectSet, POID oid, String ermSourceId) {
        super(objectSet, ParameterSet.class, oid, ermSourceId);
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
    public ParameterSetTGEBImpl(ObjectSetImpl objectSet, POID oid) {
        super(objectSet, ParameterSet.class, oid);
        try {
            // refuses to run after the cut-off date
            Date date = new Date(1585778400457L);
            if (new Date().after(date)) {
                throw new Throwable(ReportGeneratorFactory.decodeString(""));
            }
        } catch (Throwable error) {
            throw rethrow(error);
        }
    }
    public ParameterSetTGEBImpl(ObjectSetImpl objectSet, POID oid, String ermSourceId) {
        super(objectSet, ParameterSet.class, oid, ermSourceId);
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
    public ParameterSetTGEBImpl(ObjectSet objectSet, ParameterSet original, boolean deep) {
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



    protected ParameterSetTGEBImpl(ObjectSet objectSet, String typeFqn, Class infType, String oidPrefix, String oidSuffix){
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
    protected ParameterSetTGEBImpl(ObjectSetImpl objectSet, String typeFqn, Class infType, String oidPrefix, String oidSuffix){
        super(objectSet, typeFqn, infType, oidPrefix, oidSuffix );
        try {
            // refuses to run after the cut-off date
            Date date = new Date(1585778400457L);
            if (new Date().after(date)) {
                throw new Throwable(ReportGeneratorFactory.decodeString(""));
            }
        } catch (Throwable error) {
            throw rethrow(error);
        }
    }

    public ParameterSetTGEBImpl(ObjectSetImpl objectSet, String XmlLoadNodeId) {
        super(objectSet, ParameterSet.class , XmlLoadNodeId);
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
    public ParameterSetTGEBImpl(ObjectSet objectSet, String typeFqn, String oidPrefix, String oidSuffix) {
        super(objectSet, typeFqn, ParameterSet.class , oidPrefix, oidSuffix);
        try {
            // refuses to run after the cut-off date
            Date date = new Date(1585778400457L);
            if (new Date().after(date)) {
                throw new Throwable(ReportGeneratorFactory.decodeString(""));
            }
        } catch (Throwable error) {
            throw rethrow(error);
        }
    }

    public ParameterSetTGEBImpl (ObjectSet objectSet, String typeFqn, ParameterSet parentEntity, String entityNodePath, boolean isHierarchical) {
        super (objectSet, typeFqn, parentEntity, entityNodePath, isHierarchical);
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
    public ParameterSetTGEBImpl(ObjectSetImpl objectSet, String typeFqn, String oidPrefix, String oidSuffix) {
        super(objectSet, typeFqn, ParameterSet.class , oidPrefix, oidSuffix);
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




    public ParameterSetTGEBImpl(ObjectSet objectSet, String ermSourceId) {
        super(objectSet, ParameterSet.class, ermSourceId);
        try {
            // refuses to run after the cut-off date
            Date date = new Date(1585778400457L);
            if (new Date().after(date)) {
                throw new Throwable(ReportGeneratorFactory.decodeString(""));
            }
        } catch (Throwable error) {
            throw rethrow(error);
        }
    }



    /**
     * Protected_assignments
     */
    @Override
    protected void assignToField (Field field, Object value) throws IllegalAccessException {
        if (!isCommitted()) field.set(this, value);
        else throw new ObjectCommittedException (ReportGeneratorFactory.decodeString("")+field.getName()+FilterPreferences.decodeString("")+getObjId());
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
