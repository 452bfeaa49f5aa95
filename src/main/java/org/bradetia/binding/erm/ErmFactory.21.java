package org.bradetia.binding.erm;
import java.util.HashMap;
import java.util.Map;
import org.bradetia.binding.POID;
import org.bradetia.jeb.ObjectSet;

/**
 * Every method here looks up a factory by the implementation name of the given set and asks it to
 * build one object of the requested type. The set decides which factory builds the object, so two
 * sets with different implementation names get their objects from different factories even through
 * the same method. The set must not be null: its implementation name is read first, so a null set
 * throws a NullPointerException before any factory is reached.
 */
public class ErmFactory {

	/**
	 * This map is static, so all callers share one instance. A HashMap does no locking of its own.
	 * Any write to it must not overlap reads from other threads unless those threads are
	 * synchronised.
	 */
	private static Map<String, ErmFactoryInterface> factories = new HashMap<String, ErmFactoryInterface>();

	public static InspectionEvent newInspectionEvent(ObjectSet set, POID psid, java.lang.String upn) {
		// The class literal tells the factory which type to build, and it must name this method's
		// return type. The result is returned without a cast. Arguments after the set are
		// forwarded in the order they are declared here, and every method below follows the same
		// rule.
		return getFactory(set.getImplementationName()).create(InspectionEvent.class, set, psid, upn);
	}

	/**
	 * The three-argument forms with an ancestor pass only that ancestor and the invariant flag
	 * after the set. They take no upn or organization.
	 */
	public static DocumentFormattingHints newDocumentFormattingHints(ObjectSet set, DocumentFormattingHints ancestor, boolean invariant) {
		return getFactory(set.getImplementationName()).create(DocumentFormattingHints.class, set, ancestor, invariant);
	}
    
    /**
     * psid is passed before upn, and both keep these positions when forwarded. The same
     * psid-then-upn order applies to every two-argument form of this kind in the class.
     */
    public static Feature newFeature(ObjectSet set, POID psid, java.lang.String upn) {
		return getFactory(set.getImplementationName()).create(Feature.class, set, psid, upn);
	}
    
    public static ProcessInstance newProcessInstance(ObjectSet set, java.lang.String upn) {
        return getFactory(set.getImplementationName()).create(ProcessInstance.class, set, upn);
    }
    
    /**
     * All three arguments after the set are Strings and are forwarded in this order. If two of
     * them are swapped the call still compiles, and the factory receives the wrong values without
     * any warning.
     */
    public static Equipment newEquipment(ObjectSet set, java.lang.String developmentLevel, java.lang.String name, java.lang.String classCorrespondenceIndication) {
        return getFactory(set.getImplementationName()).create(Equipment.class, set, developmentLevel, name, classCorrespondenceIndication);
    }
    
    public static WeldingActivityDescription newWeldingActivityDescription(ObjectSet set, WeldingActivityDescription ancestor, boolean invariant) {
		return getFactory(set.getImplementationName()).create(WeldingActivityDescription.class, set, ancestor, invariant);
	}
    
    /**
     * The five-argument forms pass upn, ancestor, organization and invariant in this order after
     * the set. Because ancestor is typed as ParameterTable, only a ParameterTable or one of its
     * subtypes can be passed in that position.
     */
    public static ParameterTable newParameterTable(ObjectSet set, java.lang.String upn, ParameterTable ancestor, java.lang.String organization, boolean invariant) {
        return getFactory(set.getImplementationName()).create(ParameterTable.class, set, upn, ancestor, organization, invariant);
	}
    
    public static ResourcePoolSimulationEvent newResourcePoolSimulationEvent(ObjectSet set, java.lang.String upn) {
		return getFactory(set.getImplementationName()).create(ResourcePoolSimulationEvent.class, set, upn);
	}
    
    public static RecordedEventState newRecordedEventState(ObjectSet set, java.lang.String upn, RecordedEventState ancestor, java.lang.String organization, boolean invariant) {
		return getFactory(set.getImplementationName()).create(RecordedEventState.class, set, upn, ancestor, organization, invariant);
	}
    
    public static StraighteningEquipment newStraighteningEquipment(ObjectSet set, java.lang.String upn, StraighteningEquipment ancestor, java.lang.String organization, boolean invariant) {
		return getFactory(set.getImplementationName()).create(StraighteningEquipment.class, set, upn, ancestor, organization, invariant);
	}
    
    /**
     * upn, dv and organization are all Strings and reach the factory in this order, so the
     * compiler cannot catch them being swapped. The same four-argument shape appears for Cutout,
     * Document, NetTonnage, InspectionEvent, CorrosionProtection, EdgeCutout, GenericEvent,
     * PaintingActivityDescription, ProductionPrepActivityDescription, CostStructureNode and
     * Organization. Keep the order the same in each.
     */
    public static ShiftDefinition newShiftDefinition(ObjectSet set, java.lang.String upn, java.lang.String dv, java.lang.String organization) {
		return getFactory(set.getImplementationName()).create(ShiftDefinition.class, set, upn, dv, organization);
	}
    
    /**
     * This form passes poaid and upid after the set. The five-argument RecordedEventState form
     * above passes upn, ancestor, organization and invariant instead. The two differ in argument
     * count, so even null arguments resolve to exactly one of them.
     */
    public static RecordedEventState newRecordedEventState(ObjectSet set, POID poaid, java.lang.String upid) {
		return getFactory(set.getImplementationName()).create(RecordedEventState.class, set, poaid, upid);
	}
    
    public static RecordedEventLog newRecordedEventLog(ObjectSet set, java.lang.String upn, RecordedEventLog ancestor, java.lang.String organization, boolean invariant) {
		return getFactory(set.getImplementationName()).create(RecordedEventLog.class, set, upn, ancestor, organization, invariant);
	}
    
    public static DocumentAssignment newDocumentAssignment(ObjectSet set, java.lang.String upn) {
		return getFactory(set.getImplementationName()).create(DocumentAssignment.class, set, upn);
	}
    
    public static HumanParticipant newHumanParticipant(ObjectSet set, java.lang.String upn, HumanParticipant ancestor, java.lang.String organization, boolean invariant) {
		return getFactory(set.getImplementationName()).create(HumanParticipant.class, set, upn, ancestor, organization, invariant);
	}
    
    public static RecurringCalendarDay newRecurringCalendarDay(ObjectSet set, RecurringCalendarDay ancestor, boolean invariant) {
		return getFactory(set.getImplementationName()).create(RecurringCalendarDay.class, set, ancestor, invariant);
	}
    
    public static SimulationLog newSimulationLog(ObjectSet set, SimulationLog ancestor, boolean invariant) {
		return getFactory(set.getImplementationName()).create(SimulationLog.class, set, ancestor, invariant);
	}
    
    public static Cutout newCutout(ObjectSet set, java.lang.String upn, java.lang.String dv, java.lang.String organization) {
		return getFactory(set.getImplementationName()).create(Cutout.class, set, upn, dv, organization);
	}
    
    /**
     * This is the only LifeCycleEventState form. The factory receives just the set and poaid.
     */
    public static LifeCycleEventState newLifeCycleEventState(ObjectSet set, POID poaid) {
		return getFactory(set.getImplementationName()).create(LifeCycleEventState.class, set, poaid);
	}
    
    public static TimeReport newTimeReport(ObjectSet set, POID psid, java.lang.String upn) {
		return getFactory(set.getImplementationName()).create(TimeReport.class, set, psid, upn);
	}
    
    public static HvacCrossSection newHvacCrossSection(ObjectSet set, POID psid, java.lang.String upn) {
		return getFactory(set.getImplementationName()).create(HvacCrossSection.class, set, psid, upn);
	}
    
    public static PyramidVolume newPyramidVolume(ObjectSet set, POID psid) {
		return getFactory(set.getImplementationName()).create(PyramidVolume.class, set, psid);
	}
    
    public static TransportationActivityDescription newTransportationActivityDescription(ObjectSet set, java.lang.String upn) {
		return getFactory(set.getImplementationName()).create(TransportationActivityDescription.class, set, upn);
	}
    
    public static PositionVector newPositionVector(ObjectSet set, PositionVector ancestor, boolean invariant) {
		return getFactory(set.getImplementationName()).create(PositionVector.class, set, ancestor, invariant);
	}
    
    public static SteelFeature newSteelFeature(ObjectSet set, java.lang.String upn, SteelFeature ancestor, java.lang.String organization, boolean invariant) {
		return getFactory(set.getImplementationName()).create(SteelFeature.class, set, upn, ancestor, organization, invariant);
	}
    
    /**
     * This form takes upn, dv and organization. The earlier InspectionEvent form takes psid and
     * upn. They differ in argument count, so either can be called with nulls without a cast.
     */
    public static InspectionEvent newInspectionEvent(ObjectSet set, java.lang.String upn, java.lang.String dv, java.lang.String organization) {
		return getFactory(set.getImplementationName()).create(InspectionEvent.class, set, upn, dv, organization);
	}
    
    public static CylindricalVolume newCylindricalVolume(ObjectSet set, java.lang.String upn, CylindricalVolume ancestor, java.lang.String organization, boolean invariant) {
		return getFactory(set.getImplementationName()).create(CylindricalVolume.class, set, upn, ancestor, organization, invariant);
	}
    
    public static CorrosionProtection newCorrosionProtection(ObjectSet set, java.lang.String upn, CorrosionProtection ancestor, java.lang.String organization, boolean invariant) {
		return getFactory(set.getImplementationName()).create(CorrosionProtection.class, set, upn, ancestor, organization, invariant);
	}
    
    public static TabularFunction newTabularFunction(ObjectSet set, POID psid, java.lang.String upn) {
		return getFactory(set.getImplementationName()).create(TabularFunction.class, set, psid, upn);
	}
    
    public static BulkCargo newBulkCargo(ObjectSet set, java.lang.String upn, BulkCargo ancestor, java.lang.String organization, boolean invariant) {
		return getFactory(set.getImplementationName()).create(BulkCargo.class, set, upn, ancestor, organization, invariant);
	}
    
    public static NetTonnage newNetTonnage(ObjectSet set, java.lang.String upn, java.lang.String dv, java.lang.String organization) {
		return getFactory(set.getImplementationName()).create(NetTonnage.class, set, upn, dv, organization);
	}
    
    public static HullStructureDefect newHullStructureDefect(ObjectSet set, POID psid) {
		return getFactory(set.getImplementationName()).create(HullStructureDefect.class, set, psid);
	}
    
    public static BurningTaskData newBurningTaskData(ObjectSet set, POID psid) {
		return getFactory(set.getImplementationName()).create(BurningTaskData.class, set, psid);
	}
    
    public static Document newDocument(ObjectSet set, java.lang.String upn, java.lang.String dv, java.lang.String organization) {
		return getFactory(set.getImplementationName()).create(Document.class, set, upn, dv, organization);
	}
    
    public static LifeCycleEvent newLifeCycleEvent(ObjectSet set, java.lang.String upn) {
        return getFactory(set.getImplementationName()).create(LifeCycleEvent.class, set, upn);
    }

    /**
     * This form forwards only upn. The five-argument BulkCargo form above also carries ancestor,
     * organization and invariant.
     */
    public static BulkCargo newBulkCargo(ObjectSet set, java.lang.String upn) {
        return getFactory(set.getImplementationName()).create(BulkCargo.class, set, upn);
    }
    
    public static Adapter newAdapter(ObjectSet set, POID psid) {
		return getFactory(set.getImplementationName()).create(Adapter.class, set, psid);
	}
    
    public static BoundedCurve newBoundedCurve(ObjectSet set, BoundedCurve ancestor, boolean invariant) {
		return getFactory(set.getImplementationName()).create(BoundedCurve.class, set, ancestor, invariant);
	}
    
    public static Ship newShip(ObjectSet set, java.lang.String upn, Ship ancestor, java.lang.String organization, boolean invariant) {
		return getFactory(set.getImplementationName()).create(Ship.class, set, upn, ancestor, organization, invariant);
	}
    
    public static PaintingEquipment newPaintingEquipment(ObjectSet set, POID psid, java.lang.String upn) {
		return getFactory(set.getImplementationName()).create(PaintingEquipment.class, set, psid, upn);
	}
    
    public static RawMaterial newRawMaterial(ObjectSet set, java.lang.String upn) {
		return getFactory(set.getImplementationName()).create(RawMaterial.class, set, upn);
	}
    
    public static ParametricFunction newParametricFunction(ObjectSet set, java.lang.String upn, ParametricFunction ancestor, java.lang.String organization, boolean invariant) {
		return getFactory(set.getImplementationName()).create(ParametricFunction.class, set, upn, ancestor, organization, invariant);
	}
    
    public static Pitting newPitting(ObjectSet set, POID psid, java.lang.String upn) {
		return getFactory(set.getImplementationName()).create(Pitting.class, set, psid, upn);
	}
    
    public static FacilityRequirement newFacilityRequirement(ObjectSet set, FacilityRequirement ancestor, boolean invariant) {
		return getFactory(set.getImplementationName()).create(FacilityRequirement.class, set, ancestor, invariant);
	}
    
    public static Material newMaterial(ObjectSet set, Material ancestor, boolean invariant) {
		return getFactory(set.getImplementationName()).create(Material.class, set, ancestor, invariant);
	}
    
    public static FeaCoordinateSystem newFeaCoordinateSystem(ObjectSet set, POID psid) {
		return getFactory(set.getImplementationName()).create(FeaCoordinateSystem.class, set, psid);
	}
    
    public static Instance newInstance(ObjectSet set, java.lang.String upn) {
		return getFactory(set.getImplementationName()).create(Instance.class, set, upn);
	}
    
    public static Segment newSegment(ObjectSet set, POID psid, java.lang.String upn) {
		return getFactory(set.getImplementationName()).create(Segment.class, set, psid, upn);
	}
    
    public static StructureNode newStructureNode(ObjectSet set, java.lang.String upn, StructureNode ancestor, java.lang.String organization, boolean invariant) {
		return getFactory(set.getImplementationName()).create(StructureNode.class, set, upn, ancestor, organization, invariant);
	}
    
    public static RouteActivityTemplate newRouteActivityTemplate(ObjectSet set, java.lang.String upn, RouteActivityTemplate ancestor, java.lang.String organization, boolean invariant) {
		return getFactory(set.getImplementationName()).create(RouteActivityTemplate.class, set, upn, ancestor, organization, invariant);
	}
    
    public static BezierVolume newBezierVolume(ObjectSet set, BezierVolume ancestor, boolean invariant) {
		return getFactory(set.getImplementationName()).create(BezierVolume.class, set, ancestor, invariant);
	}
    
    public static CuttingHook newCuttingHook(ObjectSet set, POID psid, java.lang.String upn) {
		return getFactory(set.getImplementationName()).create(CuttingHook.class, set, psid, upn);
	}
    
    public static NestingDescription newNestingDescription(ObjectSet set, NestingDescription ancestor, boolean invariant) {
		return getFactory(set.getImplementationName()).create(NestingDescription.class, set, ancestor, invariant);
	}
    
    /**
     * This form puts dv where the five-argument CorrosionProtection form above has ancestor and
     * takes no invariant flag. A call with four arguments always resolves here, whatever the third
     * argument holds.
     */
    public static CorrosionProtection newCorrosionProtection(ObjectSet set, java.lang.String upn, java.lang.String dv, java.lang.String organization) {
		return getFactory(set.getImplementationName()).create(CorrosionProtection.class, set, upn, dv, organization);
	}
    
    public static FunctionalSystemNode newFunctionalSystemNode(ObjectSet set, FunctionalSystemNode ancestor, boolean invariant) {
		return getFactory(set.getImplementationName()).create(FunctionalSystemNode.class, set, ancestor, invariant);
	}
    
    public static PaintingActivityDescription newPaintingActivityDescription(ObjectSet set, java.lang.String upn, java.lang.String dv, java.lang.String organization) {
		return getFactory(set.getImplementationName()).create(PaintingActivityDescription.class, set, upn, dv, organization);
	}
    
    /**
     * This form shares its name with the upn-only RawMaterial form above and is distinguished from
     * it by argument count. It passes an ancestor and the invariant flag instead of upn.
     */
    public static RawMaterial newRawMaterial(ObjectSet set, RawMaterial ancestor, boolean invariant) {
		return getFactory(set.getImplementationName()).create(RawMaterial.class, set, ancestor, invariant);
	}
    
    public static WaterOutlet newWaterOutlet(ObjectSet set, POID psid) {
		return getFactory(set.getImplementationName()).create(WaterOutlet.class, set, psid);
	}
    
    /**
     * This form passes no psid, so the factory sees only the set and upn. The other Pitting form
     * passes psid before upn.
     */
    public static Pitting newPitting(ObjectSet set, java.lang.String upn) {
		return getFactory(set.getImplementationName()).create(Pitting.class, set, upn);
	}
    
    public static DomainComponentObject newDomainComponentObject(ObjectSet set, java.lang.String upn, DomainComponentObject ancestor, java.lang.String organization, boolean invariant) {
		return getFactory(set.getImplementationName()).create(DomainComponentObject.class, set, upn, ancestor, organization, invariant);
	}
    
    public static Person newPerson(ObjectSet set, Person ancestor, boolean invariant) {
		return getFactory(set.getImplementationName()).create(Person.class, set, ancestor, invariant);
	}
    
    public static EdgeCutout newEdgeCutout(ObjectSet set, java.lang.String upn, java.lang.String dv, java.lang.String organization) {
		return getFactory(set.getImplementationName()).create(EdgeCutout.class, set, upn, dv, organization);
	}
    
    public static TransportationPath newTransportationPath(ObjectSet set, TransportationPath ancestor, boolean invariant) {
		return getFactory(set.getImplementationName()).create(TransportationPath.class, set, ancestor, invariant);
	}
    
    /**
     * This form carries upn, ancestor, organization and invariant. The earlier
     * ResourcePoolSimulationEvent form forwards upn alone.
     */
    public static ResourcePoolSimulationEvent newResourcePoolSimulationEvent(ObjectSet set, java.lang.String upn, ResourcePoolSimulationEvent ancestor, java.lang.String organization, boolean invariant) {
		return getFactory(set.getImplementationName()).create(ResourcePoolSimulationEvent.class, set, upn, ancestor, organization, invariant);
	}
    
    public static Saw newSaw(ObjectSet set, POID psid) {
		return getFactory(set.getImplementationName()).create(Saw.class, set, psid);
	}
    
    public static Presence newPresence(ObjectSet set, java.lang.String upn) {
		return getFactory(set.getImplementationName()).create(Presence.class, set, upn);
	}
    
    public static FacetedPrimitive newFacetedPrimitive(ObjectSet set, POID psid) {
		return getFactory(set.getImplementationName()).create(FacetedPrimitive.class, set, psid);
	}
    
    public static AssemblyNode newAssemblyNode(ObjectSet set, POID psid) {
		return getFactory(set.getImplementationName()).create(AssemblyNode.class, set, psid);
	}
    
    public static CalibrationEquipment newCalibrationEquipment(ObjectSet set, POID psid, java.lang.String upn) {
		return getFactory(set.getImplementationName()).create(CalibrationEquipment.class, set, psid, upn);
	}
    
    public static Marking newMarking(ObjectSet set, java.lang.String upn, Marking ancestor, java.lang.String organization, boolean invariant) {
		return getFactory(set.getImplementationName()).create(Marking.class, set, upn, ancestor, organization, invariant);
	}
    
    public static CatalogueItemInstance newCatalogueItemInstance(ObjectSet set, java.lang.String upn) {
		return getFactory(set.getImplementationName()).create(CatalogueItemInstance.class, set, upn);
	}
    
    public static Connector newConnector(ObjectSet set, POID psid, java.lang.String upn) {
		return getFactory(set.getImplementationName()).create(Connector.class, set, psid, upn);
	}
    
    public static MaterialPropertySample newMaterialPropertySample(ObjectSet set, java.lang.String upn) {
		return getFactory(set.getImplementationName()).create(MaterialPropertySample.class, set, upn);
	}
    
    public static Gasket newGasket(ObjectSet set, java.lang.String upn) {
		return getFactory(set.getImplementationName()).create(Gasket.class, set, upn);
	}
    
    public static FeaNodeWithVector newFeaNodeWithVector(ObjectSet set, POID psid) {
		return getFactory(set.getImplementationName()).create(FeaNodeWithVector.class, set, psid);
	}
    
    public static GenericEvent newGenericEvent(ObjectSet set, java.lang.String upn, java.lang.String dv, java.lang.String organization) {
		return getFactory(set.getImplementationName()).create(GenericEvent.class, set, upn, dv, organization);
	}
    
    public static ParameterSet newParameterSet(ObjectSet set, ParameterSet ancestor, boolean invariant) {
		return getFactory(set.getImplementationName()).create(ParameterSet.class, set, ancestor, invariant);
	}
    
    public static InformationObject newInformationObject(ObjectSet set, POID psid, java.lang.String upn) {
		return getFactory(set.getImplementationName()).create(InformationObject.class, set, psid, upn);
	}
    
    public static PartReflectionRelationship newPartReflectionRelationship(ObjectSet set, java.lang.String upn) {
		return getFactory(set.getImplementationName()).create(PartReflectionRelationship.class, set, upn);
	}
    
    public static GeneralTask newGeneralTask(ObjectSet set, java.lang.String upn, GeneralTask ancestor, java.lang.String organization, boolean invariant) {
		return getFactory(set.getImplementationName()).create(GeneralTask.class, set, upn, ancestor, organization, invariant);
	}
    
    public static RightAngularWedge newRightAngularWedge(ObjectSet set, java.lang.String upn) {
		return getFactory(set.getImplementationName()).create(RightAngularWedge.class, set, upn);
	}
    
    public static MouldedFormStructureNode newMouldedFormStructureNode(ObjectSet set, java.lang.String upn) {
		return getFactory(set.getImplementationName()).create(MouldedFormStructureNode.class, set, upn);
	}
    
    public static ProductionPrepActivityDescription newProductionPrepActivityDescription(ObjectSet set, java.lang.String upn, java.lang.String dv, java.lang.String organization) {
		return getFactory(set.getImplementationName()).create(ProductionPrepActivityDescription.class, set, upn, dv, organization);
	}
    
    public static CostStructureNode newCostStructureNode(ObjectSet set, POID psid, java.lang.String upn) {
		return getFactory(set.getImplementationName()).create(CostStructureNode.class, set, psid, upn);
	}
    
    public static CostStructureNode newCostStructureNode(ObjectSet set, java.lang.String upn, java.lang.String dv, java.lang.String organization) {
		return getFactory(set.getImplementationName()).create(CostStructureNode.class, set, upn, dv, organization);
	}
    
    public static Cargo newCargo(ObjectSet set, java.lang.String upn) {
        return getFactory(set.getImplementationName()).create(Cargo.class, set, upn);
    }

    public static InfoObjRefWithShape newInfoObjRefWithShape(ObjectSet set, java.lang.String upn) {
        return getFactory(set.getImplementationName()).create(InfoObjRefWithShape.class, set, upn);
    }
    
    public static Roller newRoller(ObjectSet set, java.lang.String upn) {
        return getFactory(set.getImplementationName()).create(Roller.class, set, upn);
    }
    
    public static WeldedJoint newWeldedJoint(ObjectSet set, POID psid) {
        return getFactory(set.getImplementationName()).create(WeldedJoint.class, set, psid);
    }
    
    /**
     * A call like newPartReflectionRelationship(set, null) does not compile. This POID form and
     * the String form above both accept a bare null, and neither type is more specific than the
     * other. Cast the null to POID or to String to choose one. This is the only pair in the class
     * with the same name and the same number of arguments; all other overloads differ in count.
     */
    public static PartReflectionRelationship newPartReflectionRelationship(ObjectSet set, POID psid) {
        return getFactory(set.getImplementationName()).create(PartReflectionRelationship.class, set, psid);
    }
    
    public static ImageDefinition newImageDefinition(ObjectSet set, POID psid, java.lang.String upn) {
        return getFactory(set.getImplementationName()).create(ImageDefinition.class, set, psid, upn);
    }
    
    public static HullSurvey newHullSurvey(ObjectSet set, HullSurvey ancestor, boolean invariant) {
		return getFactory(set.getImplementationName()).create(HullSurvey.class, set, ancestor, invariant);
	}
    
    public static VideoMetaData newVideoMetaData(ObjectSet set, POID psid) {
		return getFactory(set.getImplementationName()).create(VideoMetaData.class, set, psid);
	}
    
    public static Organization newOrganization(ObjectSet set, java.lang.String upn, java.lang.String dv, java.lang.String organization) {
		return getFactory(set.getImplementationName()).create(Organization.class, set, upn, dv, organization);
	}
    
    /**
     * This is the third CostStructureNode form. The three forms take three, four and five
     * arguments, so overload resolution depends only on how many arguments are given, never on
     * their values. For example, newCostStructureNode(set, "a", null, "b", true) always lands
     * here.
     */
    public static CostStructureNode newCostStructureNode(ObjectSet set, java.lang.String upn, CostStructureNode ancestor, java.lang.String organization, boolean invariant) {
		return getFactory(set.getImplementationName()).create(CostStructureNode.class, set, upn, ancestor, organization, invariant);
	}
    
    public static MeasuringEquipment newMeasuringEquipment(ObjectSet set, java.lang.String upn, MeasuringEquipment ancestor, java.lang.String organization, boolean invariant) {
		return getFactory(set.getImplementationName()).create(MeasuringEquipment.class, set, upn, ancestor, organization, invariant);
	}
    
    public static BoundedSurface newBoundedSurface(ObjectSet set, java.lang.String upn) {
		return getFactory(set.getImplementationName()).create(BoundedSurface.class, set, upn);
	}
    
    public static BeadingMachine newBeadingMachine(ObjectSet set, java.lang.String upn) {
		return getFactory(set.getImplementationName()).create(BeadingMachine.class, set, upn);
	}
    
    /**
     * This form takes a single POID. The other TransportationPath form takes an ancestor and the
     * invariant flag, and the different argument counts keep a null argument unambiguous.
     */
    public static TransportationPath newTransportationPath(ObjectSet set, POID psid) {
		return getFactory(set.getImplementationName()).create(TransportationPath.class, set, psid);
	}
    
    /**
     * This form takes a POID. The other Equipment form takes three Strings, so the two differ in
     * count and cannot be confused at the call site.
     */
    public static Equipment newEquipment(ObjectSet set, POID psid) {
		return getFactory(set.getImplementationName()).create(Equipment.class, set, psid);
	}
    
    public static WorkCenter newWorkCenter(ObjectSet set, POID psid) {
		return getFactory(set.getImplementationName()).create(WorkCenter.class, set, psid);
	}
    
    public static Cutter newCutter(ObjectSet set, POID psid, java.lang.String upn) {
		return getFactory(set.getImplementationName()).create(Cutter.class, set, psid, upn);
	}
    
    public static StockTypeDefinition newStockTypeDefinition(ObjectSet set, StockTypeDefinition ancestor, boolean invariant) {
		return getFactory(set.getImplementationName()).create(StockTypeDefinition.class, set, ancestor, invariant);
	}
    
    public static Plate newPlate(ObjectSet set, Plate ancestor, boolean invariant) {
		return getFactory(set.getImplementationName()).create(Plate.class, set, ancestor, invariant);
	}
    
    public static ShapeActivityDescription newShapeActivityDescription(ObjectSet set, POID psid) {
		return getFactory(set.getImplementationName()).create(ShapeActivityDescription.class, set, psid);
	}
    
    /**
     * This form takes upn, ancestor, organization and invariant. The psid and upn form above has
     * three arguments, so the two never compete during overload resolution.
     */
    public static ImageDefinition newImageDefinition(ObjectSet set, java.lang.String upn, ImageDefinition ancestor, java.lang.String organization, boolean invariant) {
		return getFactory(set.getImplementationName()).create(ImageDefinition.class, set, upn, ancestor, organization, invariant);
	}
    
    public static TransportationEquipment newTransportationEquipment(ObjectSet set, java.lang.String upn, TransportationEquipment ancestor, java.lang.String organization, boolean invariant) {
		return getFactory(set.getImplementationName()).create(TransportationEquipment.class, set, upn, ancestor, organization, invariant);
	}
    
    public static Country newCountry(ObjectSet set, POID psid, java.lang.String upn) {
		return getFactory(set.getImplementationName()).create(Country.class, set, psid, upn);
	}
    
    public static ShipClass newShipClass(ObjectSet set, POID psid, java.lang.String upn) {
		return getFactory(set.getImplementationName()).create(ShipClass.class, set, psid, upn);
	}
    
    public static Shipyard newShipyard(ObjectSet set, POID psid) {
		return getFactory(set.getImplementationName()).create(Shipyard.class, set, psid);
	}
    
    public static LoopActivity newLoopActivity(ObjectSet set, POID psid, java.lang.String upn) {
		return getFactory(set.getImplementationName()).create(LoopActivity.class, set, psid, upn);
	}
    
    public static PanelLine newPanelLine(ObjectSet set, POID psid) {
		return getFactory(set.getImplementationName()).create(PanelLine.class, set, psid);
	}
    
    /**
     * This form adds upn and organization around the ancestor and invariant of the three-argument
     * HullSurvey form above. It reaches the factory with five arguments after the class literal
     * instead of three.
     */
    public static HullSurvey newHullSurvey(ObjectSet set, java.lang.String upn, HullSurvey ancestor, java.lang.String organization, boolean invariant) {
		return getFactory(set.getImplementationName()).create(HullSurvey.class, set, upn, ancestor, organization, invariant);
	}
    
    public static PlateStrake newPlateStrake(ObjectSet set, java.lang.String upn, PlateStrake ancestor, java.lang.String organization, boolean invariant) {
		return getFactory(set.getImplementationName()).create(PlateStrake.class, set, upn, ancestor, organization, invariant);
	}
    
    public static CoatingCondition newCoatingCondition(ObjectSet set, java.lang.String upn) {
		return getFactory(set.getImplementationName()).create(CoatingCondition.class, set, upn);
	}
    
    public static ProductionControlPath newProductionControlPath(ObjectSet set, ProductionControlPath ancestor, boolean invariant) {
		return getFactory(set.getImplementationName()).create(ProductionControlPath.class, set, ancestor, invariant);
	}
    
    public static InspectionCampaign newInspectionCampaign(ObjectSet set, InspectionCampaign ancestor, boolean invariant) {
		return getFactory(set.getImplementationName()).create(InspectionCampaign.class, set, ancestor, invariant);
	}

}
