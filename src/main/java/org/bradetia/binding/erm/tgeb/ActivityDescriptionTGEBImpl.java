package org.bradetia.binding.erm.tgeb;

import java.util.Collection;
import java.util.List;
import java.util.Set;

import org.bradetia.binding.POID;
import org.bradetia.binding.erm.ActivityDescription;
import org.bradetia.binding.erm.ActivityTemplate;
import org.bradetia.binding.erm.ErmObject;
import org.bradetia.binding.erm.FabricationMethod;
import org.bradetia.binding.erm.Facility;
import org.bradetia.binding.erm.ProductionEquipment;
import org.bradetia.binding.erm.ResourceCapabilityType;
import org.bradetia.binding.erm.TimeMeasure;
import org.bradetia.binding.erm.WorkPlanItem;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;
import org.bradetia.util.CollectionsHelper;

/**
 * TGEB implementation of ActivityDescription, the common base of the activity descriptions
 * (cutting, joining, painting, transportation ...). Its attributes are stored in fields that
 * the object set reads and writes by name; workEffort, workDuration, workPlanTable and the
 * capability and facility type sets are read-only here, as in the interface.
 */
public class ActivityDescriptionTGEBImpl extends ErmObjectTGEBImpl implements ActivityDescription {

    protected FabricationMethod plannedFabricationMethod;
    protected Facility plannedFacility;
    protected ProductionEquipment plannedEquipment;
    protected String positionNumber;
    protected String orientation;
    protected String workingLocation;
    protected String destination;
    protected Object plannedDuration;
    protected Object plannedWorkEffort;
    protected Object workEffort;
    protected Object workDuration;
    protected List<ActivityTemplate> forActivity;
    protected List<WorkPlanItem> workPlanTable;
    protected Set<String> supportedFacilityTypes;
    protected Set<ResourceCapabilityType> supportedCapabilities;
    protected Set<ResourceCapabilityType> requiredCapabilityTypes;

    public ActivityDescriptionTGEBImpl(ObjectSetImpl os, String schemaName, String objId, String classID) {
        super(os, schemaName, ActivityDescription.class, objId, classID);
    }

    protected ActivityDescriptionTGEBImpl(ObjectSetImpl os, String schemaName, Class clazz, String objId, String classID) {
        super(os, schemaName, clazz, objId, classID);
    }

    protected ActivityDescriptionTGEBImpl(ObjectSet os, String schemaName, Class clazz, String objId, String classID) {
        super(os, schemaName, clazz, objId, classID);
    }

    public ActivityDescriptionTGEBImpl(ObjectSet os, String schemaName, String objId, String classID) {
        super(os, schemaName, ActivityDescription.class, objId, classID);
    }

    public ActivityDescriptionTGEBImpl(ObjectSet os, POID objId, String classID) {
        super(os, ActivityDescription.class, objId, classID);
    }

    public ActivityDescriptionTGEBImpl(ObjectSetImpl os, POID objId, String classID) {
        super(os, ActivityDescription.class, objId, classID);
    }

    public ActivityDescriptionTGEBImpl(ObjectSetImpl os, String objId) {
        super(os, ActivityDescription.class, objId);
    }

    public ActivityDescriptionTGEBImpl(ObjectSet os, String objId) {
        super(os, ActivityDescription.class, objId);
    }

    public ActivityDescriptionTGEBImpl(ObjectSet os, POID objId) {
        super(os, ActivityDescription.class, objId);
    }

    public ActivityDescriptionTGEBImpl(ObjectSetImpl os, POID objId) {
        super(os, ActivityDescription.class, objId);
    }

    protected ActivityDescriptionTGEBImpl(ObjectSetImpl os, Class clazz, String objId) {
        super(os, clazz, objId);
    }

    protected ActivityDescriptionTGEBImpl(ObjectSet os, Class clazz, String objId) {
        super(os, clazz, objId);
    }

    protected ActivityDescriptionTGEBImpl(ObjectSet os, Class clazz, POID objId) {
        super(os, clazz, objId);
    }

    protected ActivityDescriptionTGEBImpl(ObjectSetImpl os, Class clazz, POID objId) {
        super(os, clazz, objId);
    }

    public ActivityDescriptionTGEBImpl(ObjectSet os, String schemaName, ErmObject parent, String name, boolean forward) {
        super(os, schemaName, parent, name, forward);
    }

    public ActivityDescriptionTGEBImpl(ObjectSet os, ErmObject parent, boolean forward) {
        super(os, parent, forward);
    }

    protected ActivityDescriptionTGEBImpl(ObjectSetImpl os, Class clazz, POID poid, String classID) {
        super(os, clazz, poid, classID);
    }

    protected ActivityDescriptionTGEBImpl(ObjectSet os, Class clazz, POID poid, String classID) {
        super(os, clazz, poid, classID);
    }

    public FabricationMethod getPlannedFabricationMethod() {
        return getGenericAttribute(FabricationMethod.class, "plannedFabricationMethod");
    }

    public void setPlannedFabricationMethod(FabricationMethod value) {
        if (isProxy()) setGenericAttribute(FabricationMethod.class, "plannedFabricationMethod", value);
        else this.plannedFabricationMethod = value;
    }

    public void setPlannedFabricationMethod(POID<? extends FabricationMethod> poid) {
        if (isProxy()) setGenericAttribute(FabricationMethod.class, "plannedFabricationMethod", (FabricationMethod) resolvePOID("plannedFabricationMethod", poid));
        else this.plannedFabricationMethod = (FabricationMethod) resolvePOID("plannedFabricationMethod", poid);
    }

    public void setPlannedFabricationMethod(POID poid, String path) {
        if (isProxy()) setGenericAttribute(FabricationMethod.class, "plannedFabricationMethod", (FabricationMethod) resolveRefPath("plannedFabricationMethod", poid, path));
        else this.plannedFabricationMethod = (FabricationMethod) resolveRefPath("plannedFabricationMethod", poid, path);
    }

    public Facility getPlannedFacility() {
        return getGenericAttribute(Facility.class, "plannedFacility");
    }

    public void setPlannedFacility(Facility value) {
        if (isProxy()) setGenericAttribute(Facility.class, "plannedFacility", value);
        else this.plannedFacility = value;
    }

    public void setPlannedFacility(POID<? extends Facility> poid) {
        if (isProxy()) setGenericAttribute(Facility.class, "plannedFacility", (Facility) resolvePOID("plannedFacility", poid));
        else this.plannedFacility = (Facility) resolvePOID("plannedFacility", poid);
    }

    public void setPlannedFacility(POID poid, String path) {
        if (isProxy()) setGenericAttribute(Facility.class, "plannedFacility", (Facility) resolveRefPath("plannedFacility", poid, path));
        else this.plannedFacility = (Facility) resolveRefPath("plannedFacility", poid, path);
    }

    public ProductionEquipment getPlannedEquipment() {
        return getGenericAttribute(ProductionEquipment.class, "plannedEquipment");
    }

    public void setPlannedEquipment(ProductionEquipment value) {
        if (isProxy()) setGenericAttribute(ProductionEquipment.class, "plannedEquipment", value);
        else this.plannedEquipment = value;
    }

    public void setPlannedEquipment(POID<? extends ProductionEquipment> poid) {
        if (isProxy()) setGenericAttribute(ProductionEquipment.class, "plannedEquipment", (ProductionEquipment) resolvePOID("plannedEquipment", poid));
        else this.plannedEquipment = (ProductionEquipment) resolvePOID("plannedEquipment", poid);
    }

    public void setPlannedEquipment(POID poid, String path) {
        if (isProxy()) setGenericAttribute(ProductionEquipment.class, "plannedEquipment", (ProductionEquipment) resolveRefPath("plannedEquipment", poid, path));
        else this.plannedEquipment = (ProductionEquipment) resolveRefPath("plannedEquipment", poid, path);
    }

    public String getPositionNumber() {
        return getGenericAttribute(String.class, "positionNumber");
    }

    public void setPositionNumber(String value) {
        if (isProxy()) setGenericAttribute(String.class, "positionNumber", value);
        else this.positionNumber = value;
    }

    public String getOrientation() {
        return getGenericAttribute(String.class, "orientation");
    }

    public void setOrientation(String value) {
        if (isProxy()) setGenericAttribute(String.class, "orientation", value);
        else this.orientation = value;
    }

    public String getWorkingLocation() {
        return getGenericAttribute(String.class, "workingLocation");
    }

    public void setWorkingLocation(String value) {
        if (isProxy()) setGenericAttribute(String.class, "workingLocation", value);
        else this.workingLocation = value;
    }

    public String getDestination() {
        return getGenericAttribute(String.class, "destination");
    }

    public void setDestination(String value) {
        if (isProxy()) setGenericAttribute(String.class, "destination", value);
        else this.destination = value;
    }

    public TimeMeasure getPlannedDuration() {
        return getGenericAttribute(TimeMeasure.class, "plannedDuration");
    }

    public void setPlannedDuration(TimeMeasure value) {
        if (isProxy()) setGenericAttribute(TimeMeasure.class, "plannedDuration", value);
        else this.plannedDuration = value == null ? null : value.to(TimeMeasure.STANDARD_UNIT);
    }

    public void setPlannedDuration(Double value) {
        if (isProxy()) setGenericAttribute(Double.class, "plannedDuration", value);
        else this.plannedDuration = value;
    }

    public TimeMeasure getPlannedWorkEffort() {
        return getGenericAttribute(TimeMeasure.class, "plannedWorkEffort");
    }

    public void setPlannedWorkEffort(TimeMeasure value) {
        if (isProxy()) setGenericAttribute(TimeMeasure.class, "plannedWorkEffort", value);
        else this.plannedWorkEffort = value == null ? null : value.to(TimeMeasure.STANDARD_UNIT);
    }

    public void setPlannedWorkEffort(Double value) {
        if (isProxy()) setGenericAttribute(Double.class, "plannedWorkEffort", value);
        else this.plannedWorkEffort = value;
    }

    public TimeMeasure getWorkEffort() {
        return getGenericAttribute(TimeMeasure.class, "workEffort");
    }

    public TimeMeasure getWorkDuration() {
        return getGenericAttribute(TimeMeasure.class, "workDuration");
    }

    public List<ActivityTemplate> getForActivity() {
        return getGenericAttribute(List.class, "forActivity");
    }

    public void setForActivity(Collection value) {
        if (isProxy()) setGenericAttribute(Collection.class, "forActivity", (List) resolvePOIDs("forActivity", CollectionsHelper.deepCopy(value, List.class)));
        else this.forActivity = value == null ? null : (List) resolvePOIDs("forActivity", CollectionsHelper.deepCopy(value, List.class));
    }

    public void setForActivity(POID poid, String path) {
        if (isProxy()) setGenericAttribute(Collection.class, "forActivity", (List) resolveRefPath("forActivity", poid, path));
        else this.forActivity = (List) resolveRefPath("forActivity", poid, path);
    }

    public List<WorkPlanItem> getWorkPlanTable() {
        return getGenericAttribute(List.class, "workPlanTable");
    }

    public Set<String> getSupportedFacilityTypes() {
        return getGenericAttribute(Set.class, "supportedFacilityTypes");
    }

    public Set<ResourceCapabilityType> getSupportedCapabilities() {
        return getGenericAttribute(Set.class, "supportedCapabilities");
    }

    public Set<ResourceCapabilityType> getRequiredCapabilityTypes() {
        return getGenericAttribute(Set.class, "requiredCapabilityTypes");
    }
}
