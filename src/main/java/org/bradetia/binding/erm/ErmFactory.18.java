package org.bradetia.binding.erm;
import java.util.HashMap;
import java.util.Map;

import org.bradetia.binding.BoundObjectInstance;
import org.bradetia.binding.POID;
import org.bradetia.jeb.ObjectSet;

/**
 * Static entry point for creating bound objects. Each method looks up the factory registered for
 * the object set's implementation name and hands it the target class and arguments. Results are
 * never built here, so the concrete type returned depends on which implementation backs the object
 * set. Every method calls objectSet.getImplementationName() first, so a null object set throws
 * NullPointerException before any factory is consulted.
 */
public class ErmFactory {
	/**
	 * Shared by every caller and keyed by implementation name. Two object sets with the same
	 * implementation name get the same factory. This is a plain HashMap, so any code that adds
	 * entries while lookups are running must coordinate that access itself.
	 */
	private static Map<String, ErmFactoryInterface> factories = new HashMap<>();

	/**
	 * Creates from a POID plus a root name. Both values go to the factory unchanged, so checks on
	 * null or empty values are left to the factory. The same pattern recurs below for other
	 * classes that take longName and rootName.
	 */
	public static CargoAssignment newCargoAssignment(ObjectSet objectSet, POID longName, String rootName) {
		return getFactory(objectSet.getImplementationName()).create(CargoAssignment.class, objectSet, longName, rootName);
	}

	public static InspectionSession newInspectionSession(ObjectSet objectSet, POID longName, String rootName) {
		return getFactory(objectSet.getImplementationName()).create(InspectionSession.class, objectSet, longName, rootName);
	}

	public static DeckZone newDeckZone(ObjectSet objectSet, POID longName, String rootName) {
		return getFactory(objectSet.getImplementationName()).create(DeckZone.class, objectSet, longName, rootName);
	}

	/**
	 * Creates from an existing item of the same type plus a nameSpace flag. The base item is
	 * passed by reference, and this class does not copy or check it. The other baseItem/nameSpace
	 * methods below follow the same pattern.
	 */
	public static FacilitySimulationEvent newFacilitySimulationEvent(ObjectSet objectSet, FacilitySimulationEvent baseItem, boolean nameSpace) {
		return getFactory(objectSet.getImplementationName()).create(FacilitySimulationEvent.class, objectSet, baseItem, nameSpace);
	}

	/**
	 * Creates from a POID alone, without a root name. This shape resolves to a different factory
	 * overload than the POID/rootName methods, so adding a root name here would change which
	 * creation path is used.
	 */
	public static RecordedEventState newRecordedEventState(ObjectSet objectSet, POID longName) {
		return getFactory(objectSet.getImplementationName()).create(RecordedEventState.class, objectSet, longName);
	}

	public static TransportationNetwork newTransportationNetwork(ObjectSet objectSet, POID longName) {
		return getFactory(objectSet.getImplementationName()).create(TransportationNetwork.class, objectSet, longName);
	}

	public static Symmetry newSymmetry(ObjectSet objectSet, POID longName) {
		return getFactory(objectSet.getImplementationName()).create(Symmetry.class, objectSet, longName);
	}

	/**
	 * Creates from a class type, a base item, an item id and a nameSpace flag. The argument order
	 * here must match the factory's create overload, because the strings are told apart only by
	 * position.
	 */
	public static TimeReport newTimeReport(ObjectSet objectSet, String classType, TimeReport baseItem, String itemId, boolean nameSpace) {
		return getFactory(objectSet.getImplementationName()).create(TimeReport.class, objectSet, classType, baseItem, itemId, nameSpace);
	}

	/**
	 * Creates from a class type, an item id and an owner. All three are Strings, so swapping them
	 * at the call site still compiles but the factory receives them in the wrong roles.
	 */
	public static RecordedEventLog newRecordedEventLog(ObjectSet objectSet, String classType, String itemId, String owner) {
		return getFactory(objectSet.getImplementationName()).create(RecordedEventLog.class, objectSet, classType, itemId, owner);
	}

	public static SimulationLog newSimulationLog(ObjectSet objectSet, String classType, SimulationLog baseItem, String itemId, boolean nameSpace) {
		return getFactory(objectSet.getImplementationName()).create(SimulationLog.class, objectSet, classType, baseItem, itemId, nameSpace);
	}

	public static ShiftDefinition newShiftDefinition(ObjectSet objectSet, ShiftDefinition baseItem, boolean nameSpace) {
		return getFactory(objectSet.getImplementationName()).create(ShiftDefinition.class, objectSet, baseItem, nameSpace);
	}

	public static UnitCargoGroup newUnitCargoGroup(ObjectSet objectSet, UnitCargoGroup baseItem, boolean nameSpace) {
		return getFactory(objectSet.getImplementationName()).create(UnitCargoGroup.class, objectSet, baseItem, nameSpace);
	}

	/**
	 * This is the only method that passes description and description2. They travel through the
	 * same three-String create overload as classType/itemId/owner, so the factory sees them only
	 * by position.
	 */
	public static HullDesignStructureNode newHullDesignStructureNode(ObjectSet objectSet, String classType, String description, String description2) {
		return getFactory(objectSet.getImplementationName()).create(HullDesignStructureNode.class, objectSet, classType, description, description2);
	}

	public static Coating newCoating(ObjectSet objectSet, String classType, Coating baseItem, String itemId, boolean nameSpace) {
		return getFactory(objectSet.getImplementationName()).create(Coating.class, objectSet, classType, baseItem, itemId, nameSpace);
	}

	public static CatalogueProperty newCatalogueProperty(ObjectSet objectSet, CatalogueProperty baseItem, boolean nameSpace) {
		return getFactory(objectSet.getImplementationName()).create(CatalogueProperty.class, objectSet, baseItem, nameSpace);
	}

	public static OrganizationalUnit newOrganizationalUnit(ObjectSet objectSet, String classType, String itemId, String owner) {
		return getFactory(objectSet.getImplementationName()).create(OrganizationalUnit.class, objectSet, classType, itemId, owner);
	}

	public static WorkCenterGroup newWorkCenterGroup(ObjectSet objectSet, String classType, WorkCenterGroup baseItem, String itemId, boolean nameSpace) {
		return getFactory(objectSet.getImplementationName()).create(WorkCenterGroup.class, objectSet, classType, baseItem, itemId, nameSpace);
	}

	public static Parameter newParameter(ObjectSet objectSet, Parameter baseItem, boolean nameSpace) {
		return getFactory(objectSet.getImplementationName()).create(Parameter.class, objectSet, baseItem, nameSpace);
	}

	public static Adapter newAdapter(ObjectSet objectSet, String classType, String itemId, String owner) {
		return getFactory(objectSet.getImplementationName()).create(Adapter.class, objectSet, classType, itemId, owner);
	}

	/**
	 * Creates from a class type alone. This is the narrowest creation shape; everything else is
	 * left to the factory and the implementation behind it.
	 */
	public static SteelPart newSteelPart(ObjectSet objectSet, String classType) {
		return getFactory(objectSet.getImplementationName()).create(SteelPart.class, objectSet, classType);
	}

	public static PipingPartDefinition newPipingPartDefinition(ObjectSet objectSet, String classType, String itemId, String owner) {
		return getFactory(objectSet.getImplementationName()).create(PipingPartDefinition.class, objectSet, classType, itemId, owner);
	}

	public static BoundedCurve newBoundedCurve(ObjectSet objectSet, String classType, String itemId, String owner) {
		return getFactory(objectSet.getImplementationName()).create(BoundedCurve.class, objectSet, classType, itemId, owner);
	}

	public static ShipTemplateRuleSet newShipTemplateRuleSet(ObjectSet objectSet, POID longName, String rootName) {
		return getFactory(objectSet.getImplementationName()).create(ShipTemplateRuleSet.class, objectSet, longName, rootName);
	}

	public static BooleanResult newBooleanResult(ObjectSet objectSet, BooleanResult baseItem, boolean nameSpace) {
		return getFactory(objectSet.getImplementationName()).create(BooleanResult.class, objectSet, baseItem, nameSpace);
	}

	public static AssemblyProductionPrepDescription newAssemblyProductionPrepDescription(ObjectSet objectSet, POID longName, String rootName) {
		return getFactory(objectSet.getImplementationName()).create(AssemblyProductionPrepDescription.class, objectSet, longName, rootName);
	}

	public static Document newDocument(ObjectSet objectSet, String classType) {
		return getFactory(objectSet.getImplementationName()).create(Document.class, objectSet, classType);
	}

	public static FeaDummyNode newFeaDummyNode(ObjectSet objectSet, POID longName, String rootName) {
		return getFactory(objectSet.getImplementationName()).create(FeaDummyNode.class, objectSet, longName, rootName);
	}

	public static SolidBooleanOperand newSolidBooleanOperand(ObjectSet objectSet, POID longName, String rootName) {
		return getFactory(objectSet.getImplementationName()).create(SolidBooleanOperand.class, objectSet, longName, rootName);
	}

	/**
	 * The first of two newRecordedKeyValue overloads. This one takes a base item and a nameSpace
	 * flag, while the one further down takes a POID. The overloads differ in argument count, so
	 * even a null second argument resolves to exactly one of them.
	 */
	public static RecordedKeyValue newRecordedKeyValue(ObjectSet objectSet, RecordedKeyValue baseItem, boolean nameSpace) {
		return getFactory(objectSet.getImplementationName()).create(RecordedKeyValue.class, objectSet, baseItem, nameSpace);
	}

	public static Moment3d newMoment3d(ObjectSet objectSet, POID longName) {
		return getFactory(objectSet.getImplementationName()).create(Moment3d.class, objectSet, longName);
	}

	/**
	 * The first of two newBoundary overloads. This one copies from a base item; the later one
	 * takes three Strings. Because they differ in argument count, a call never chooses between
	 * them by argument type.
	 */
	public static Boundary newBoundary(ObjectSet objectSet, Boundary baseItem, boolean nameSpace) {
		return getFactory(objectSet.getImplementationName()).create(Boundary.class, objectSet, baseItem, nameSpace);
	}

	public static DeckCargoAssignment newDeckCargoAssignment(ObjectSet objectSet, POID longName, String rootName) {
		return getFactory(objectSet.getImplementationName()).create(DeckCargoAssignment.class, objectSet, longName, rootName);
	}

	/**
	 * Deadweight can be created from a base item here or from class type, item id and owner
	 * further down. Both overloads request Deadweight.class from the same factory.
	 */
	public static Deadweight newDeadweight(ObjectSet objectSet, Deadweight baseItem, boolean nameSpace) {
		return getFactory(objectSet.getImplementationName()).create(Deadweight.class, objectSet, baseItem, nameSpace);
	}

	public static CostNode newCostNode(ObjectSet objectSet, POID longName) {
		return getFactory(objectSet.getImplementationName()).create(CostNode.class, objectSet, longName);
	}

	public static StructureRepair newStructureRepair(ObjectSet objectSet, String classType, StructureRepair baseItem, String itemId, boolean nameSpace) {
		return getFactory(objectSet.getImplementationName()).create(StructureRepair.class, objectSet, classType, baseItem, itemId, nameSpace);
	}

	public static LightShipMass newLightShipMass(ObjectSet objectSet, String classType, String itemId, String owner) {
		return getFactory(objectSet.getImplementationName()).create(LightShipMass.class, objectSet, classType, itemId, owner);
	}

	public static ThicknessMeasurementCampaign newThicknessMeasurementCampaign(ObjectSet objectSet, String classType) {
		return getFactory(objectSet.getImplementationName()).create(ThicknessMeasurementCampaign.class, objectSet, classType);
	}

	/**
	 * Generic form of the classType/itemId/owner methods for any BoundObjectInstance subtype. The
	 * class literal fixes the return type, so no cast is needed. Use it for types that have no
	 * dedicated method here. A class whose factory cannot build it in this shape fails inside the
	 * factory, not here.
	 */
	public static <T extends BoundObjectInstance> T create(Class<T> clazz, ObjectSet objectSet, String classType, String itemId, String owner) {
		return getFactory(objectSet.getImplementationName()).create(clazz, objectSet, classType, itemId, owner);
	}

	public static AirConditioningEquipment newAirConditioningEquipment(ObjectSet objectSet, String classType, AirConditioningEquipment baseItem, String itemId, boolean nameSpace) {
		return getFactory(objectSet.getImplementationName()).create(AirConditioningEquipment.class, objectSet, classType, baseItem, itemId, nameSpace);
	}

	public static BlockVolume newBlockVolume(ObjectSet objectSet, POID longName, String rootName) {
		return getFactory(objectSet.getImplementationName()).create(BlockVolume.class, objectSet, longName, rootName);
	}

	public static InformationObject newInformationObject(ObjectSet objectSet, InformationObject baseItem, boolean nameSpace) {
		return getFactory(objectSet.getImplementationName()).create(InformationObject.class, objectSet, baseItem, nameSpace);
	}

	public static Buffer newBuffer(ObjectSet objectSet, String classType) {
		return getFactory(objectSet.getImplementationName()).create(Buffer.class, objectSet, classType);
	}

	public static Weld newWeld(ObjectSet objectSet, POID longName, String rootName) {
		return getFactory(objectSet.getImplementationName()).create(Weld.class, objectSet, longName, rootName);
	}

	public static GenericEvent newGenericEvent(ObjectSet objectSet, String classType, GenericEvent baseItem, String itemId, boolean nameSpace) {
		return getFactory(objectSet.getImplementationName()).create(GenericEvent.class, objectSet, classType, baseItem, itemId, nameSpace);
	}

	public static Material newMaterial(ObjectSet objectSet, POID longName) {
		return getFactory(objectSet.getImplementationName()).create(Material.class, objectSet, longName);
	}

	public static MemberTask newMemberTask(ObjectSet objectSet, String classType) {
		return getFactory(objectSet.getImplementationName()).create(MemberTask.class, objectSet, classType);
	}

	public static VideoMetaData newVideoMetaData(ObjectSet objectSet, VideoMetaData baseItem, boolean nameSpace) {
		return getFactory(objectSet.getImplementationName()).create(VideoMetaData.class, objectSet, baseItem, nameSpace);
	}

	public static Catalogue newCatalogue(ObjectSet objectSet, String classType, Catalogue baseItem, String itemId, boolean nameSpace) {
		return getFactory(objectSet.getImplementationName()).create(Catalogue.class, objectSet, classType, baseItem, itemId, nameSpace);
	}

	/**
	 * The second newBoundary overload. Its third String is named extensionObjectName but goes to
	 * the factory in the same position as owner in the other three-String methods. Callers should
	 * therefore pass the value the factory expects in that position.
	 */
	public static Boundary newBoundary(ObjectSet objectSet, String classType, String itemId, String extensionObjectName) {
		return getFactory(objectSet.getImplementationName()).create(Boundary.class, objectSet, classType, itemId, extensionObjectName);
	}

	public static DefectAssessment newDefectAssessment(ObjectSet objectSet, POID longName, String rootName) {
		return getFactory(objectSet.getImplementationName()).create(DefectAssessment.class, objectSet, longName, rootName);
	}

	public static HvacReinforcement newHvacReinforcement(ObjectSet objectSet, String classType, HvacReinforcement baseItem, String itemId, boolean nameSpace) {
		return getFactory(objectSet.getImplementationName()).create(HvacReinforcement.class, objectSet, classType, baseItem, itemId, nameSpace);
	}

	public static RecordedDataItem newRecordedDataItem(ObjectSet objectSet, RecordedDataItem baseItem, boolean nameSpace) {
		return getFactory(objectSet.getImplementationName()).create(RecordedDataItem.class, objectSet, baseItem, nameSpace);
	}

	public static Roller newRoller(ObjectSet objectSet, Roller baseItem, boolean nameSpace) {
		return getFactory(objectSet.getImplementationName()).create(Roller.class, objectSet, baseItem, nameSpace);
	}

	public static PipeEquipmentDefinition newPipeEquipmentDefinition(ObjectSet objectSet, PipeEquipmentDefinition baseItem, boolean nameSpace) {
		return getFactory(objectSet.getImplementationName()).create(PipeEquipmentDefinition.class, objectSet, baseItem, nameSpace);
	}

	public static LiquidCargo newLiquidCargo(ObjectSet objectSet, String classType, String itemId, String owner) {
		return getFactory(objectSet.getImplementationName()).create(LiquidCargo.class, objectSet, classType, itemId, owner);
	}

	public static CompartmentGroup newCompartmentGroup(ObjectSet objectSet, POID longName, String rootName) {
		return getFactory(objectSet.getImplementationName()).create(CompartmentGroup.class, objectSet, longName, rootName);
	}

	public static PersonGroup newPersonGroup(ObjectSet objectSet, String classType) {
		return getFactory(objectSet.getImplementationName()).create(PersonGroup.class, objectSet, classType);
	}

	public static ProductStructureNode newProductStructureNode(ObjectSet objectSet, String classType, String itemId, String owner) {
		return getFactory(objectSet.getImplementationName()).create(ProductStructureNode.class, objectSet, classType, itemId, owner);
	}

	public static Connection newConnection(ObjectSet objectSet, Connection baseItem, boolean nameSpace) {
		return getFactory(objectSet.getImplementationName()).create(Connection.class, objectSet, baseItem, nameSpace);
	}

	public static PlanarSymmetry newPlanarSymmetry(ObjectSet objectSet, String classType, String itemId, String owner) {
		return getFactory(objectSet.getImplementationName()).create(PlanarSymmetry.class, objectSet, classType, itemId, owner);
	}

	public static ConnectionImplementation newConnectionImplementation(ObjectSet objectSet, POID longName) {
		return getFactory(objectSet.getImplementationName()).create(ConnectionImplementation.class, objectSet, longName);
	}

	public static TransportationNode newTransportationNode(ObjectSet objectSet, POID longName, String rootName) {
		return getFactory(objectSet.getImplementationName()).create(TransportationNode.class, objectSet, longName, rootName);
	}

	public static Chamfer newChamfer(ObjectSet objectSet, String classType, Chamfer baseItem, String itemId, boolean nameSpace) {
		return getFactory(objectSet.getImplementationName()).create(Chamfer.class, objectSet, classType, baseItem, itemId, nameSpace);
	}

	public static FeaElement newFeaElement(ObjectSet objectSet, String classType, String itemId, String owner) {
		return getFactory(objectSet.getImplementationName()).create(FeaElement.class, objectSet, classType, itemId, owner);
	}

	public static ResourcePool newResourcePool(ObjectSet objectSet, String classType, String itemId, String owner) {
		return getFactory(objectSet.getImplementationName()).create(ResourcePool.class, objectSet, classType, itemId, owner);
	}

	public static EvaluationResult newEvaluationResult(ObjectSet objectSet, String classType, String itemId, String owner) {
		return getFactory(objectSet.getImplementationName()).create(EvaluationResult.class, objectSet, classType, itemId, owner);
	}

	public static AirConditioningActivityDescription newAirConditioningActivityDescription(ObjectSet objectSet, POID longName) {
		return getFactory(objectSet.getImplementationName()).create(AirConditioningActivityDescription.class, objectSet, longName);
	}

	public static MassItem newMassItem(ObjectSet objectSet, MassItem baseItem, boolean nameSpace) {
		return getFactory(objectSet.getImplementationName()).create(MassItem.class, objectSet, baseItem, nameSpace);
	}

	public static CatalogueItemInstance newCatalogueItemInstance(ObjectSet objectSet, String classType, String itemId, String owner) {
		return getFactory(objectSet.getImplementationName()).create(CatalogueItemInstance.class, objectSet, classType, itemId, owner);
	}

	public static CompensatedGrossTonnage newCompensatedGrossTonnage(ObjectSet objectSet, String classType, String itemId, String owner) {
		return getFactory(objectSet.getImplementationName()).create(CompensatedGrossTonnage.class, objectSet, classType, itemId, owner);
	}

	public static Zone newZone(ObjectSet objectSet, POID longName, String rootName) {
		return getFactory(objectSet.getImplementationName()).create(Zone.class, objectSet, longName, rootName);
	}

	public static WeldingActivityDescription newWeldingActivityDescription(ObjectSet objectSet, String classType, String itemId, String owner) {
		return getFactory(objectSet.getImplementationName()).create(WeldingActivityDescription.class, objectSet, classType, itemId, owner);
	}

	public static RouteActivity newRouteActivity(ObjectSet objectSet, String classType, RouteActivity baseItem, String itemId, boolean nameSpace) {
		return getFactory(objectSet.getImplementationName()).create(RouteActivity.class, objectSet, classType, baseItem, itemId, nameSpace);
	}

	public static CylindricalVolume newCylindricalVolume(ObjectSet objectSet, POID longName, String rootName) {
		return getFactory(objectSet.getImplementationName()).create(CylindricalVolume.class, objectSet, longName, rootName);
	}

	public static Locality newLocality(ObjectSet objectSet, String classType, Locality baseItem, String itemId, boolean nameSpace) {
		return getFactory(objectSet.getImplementationName()).create(Locality.class, objectSet, classType, baseItem, itemId, nameSpace);
	}

	public static FeaModel newFeaModel(ObjectSet objectSet, POID longName) {
		return getFactory(objectSet.getImplementationName()).create(FeaModel.class, objectSet, longName);
	}

	public static InstallationActivityDescription newInstallationActivityDescription(ObjectSet objectSet, POID longName) {
		return getFactory(objectSet.getImplementationName()).create(InstallationActivityDescription.class, objectSet, longName);
	}

	public static GenericEventLog newGenericEventLog(ObjectSet objectSet, POID longName) {
		return getFactory(objectSet.getImplementationName()).create(GenericEventLog.class, objectSet, longName);
	}

	public static HvacFlowControlDevice newHvacFlowControlDevice(ObjectSet objectSet, String classType, HvacFlowControlDevice baseItem, String itemId, boolean nameSpace) {
		return getFactory(objectSet.getImplementationName()).create(HvacFlowControlDevice.class, objectSet, classType, baseItem, itemId, nameSpace);
	}

	public static Blob newBlob(ObjectSet objectSet, Blob baseItem, boolean nameSpace) {
		return getFactory(objectSet.getImplementationName()).create(Blob.class, objectSet, baseItem, nameSpace);
	}

	public static CertifiedCompany newCertifiedCompany(ObjectSet objectSet, CertifiedCompany baseItem, boolean nameSpace) {
		return getFactory(objectSet.getImplementationName()).create(CertifiedCompany.class, objectSet, baseItem, nameSpace);
	}

	/**
	 * PipeBendingMachine has two overloads. This one takes class type, item id and owner; the one
	 * further down takes a base item and a nameSpace flag.
	 */
	public static PipeBendingMachine newPipeBendingMachine(ObjectSet objectSet, String classType, String itemId, String owner) {
		return getFactory(objectSet.getImplementationName()).create(PipeBendingMachine.class, objectSet, classType, itemId, owner);
	}

	public static RawMaterialAmount newRawMaterialAmount(ObjectSet objectSet, POID longName, String rootName) {
		return getFactory(objectSet.getImplementationName()).create(RawMaterialAmount.class, objectSet, longName, rootName);
	}

	public static Press newPress(ObjectSet objectSet, String classType, Press baseItem, String itemId, boolean nameSpace) {
		return getFactory(objectSet.getImplementationName()).create(Press.class, objectSet, classType, baseItem, itemId, nameSpace);
	}

	public static GasketDefinition newGasketDefinition(ObjectSet objectSet, String classType) {
		return getFactory(objectSet.getImplementationName()).create(GasketDefinition.class, objectSet, classType);
	}

	public static Schedule newSchedule(ObjectSet objectSet, String classType, String itemId, String owner) {
		return getFactory(objectSet.getImplementationName()).create(Schedule.class, objectSet, classType, itemId, owner);
	}

	public static Point newPoint(ObjectSet objectSet, String classType, Point baseItem, String itemId, boolean nameSpace) {
		return getFactory(objectSet.getImplementationName()).create(Point.class, objectSet, classType, baseItem, itemId, nameSpace);
	}

	public static ResourceRequirement newResourceRequirement(ObjectSet objectSet, String classType, String itemId, String owner) {
		return getFactory(objectSet.getImplementationName()).create(ResourceRequirement.class, objectSet, classType, itemId, owner);
	}

	public static Segment newSegment(ObjectSet objectSet, Segment baseItem, boolean nameSpace) {
		return getFactory(objectSet.getImplementationName()).create(Segment.class, objectSet, baseItem, nameSpace);
	}

	public static GenericEventCategory newGenericEventCategory(ObjectSet objectSet, GenericEventCategory baseItem, boolean nameSpace) {
		return getFactory(objectSet.getImplementationName()).create(GenericEventCategory.class, objectSet, baseItem, nameSpace);
	}

	public static Certificate newCertificate(ObjectSet objectSet, String classType) {
		return getFactory(objectSet.getImplementationName()).create(Certificate.class, objectSet, classType);
	}

	/**
	 * The base-item form of newPipeBendingMachine. Only the argument count separates it from the
	 * three-String overload above.
	 */
	public static PipeBendingMachine newPipeBendingMachine(ObjectSet objectSet, PipeBendingMachine baseItem, boolean nameSpace) {
		return getFactory(objectSet.getImplementationName()).create(PipeBendingMachine.class, objectSet, baseItem, nameSpace);
	}

	public static Sphere newSphere(ObjectSet objectSet, Sphere baseItem, boolean nameSpace) {
		return getFactory(objectSet.getImplementationName()).create(Sphere.class, objectSet, baseItem, nameSpace);
	}

	public static VideoReference newVideoReference(ObjectSet objectSet, VideoReference baseItem, boolean nameSpace) {
		return getFactory(objectSet.getImplementationName()).create(VideoReference.class, objectSet, baseItem, nameSpace);
	}

	public static GroupOfNames newGroupOfNames(ObjectSet objectSet, GroupOfNames baseItem, boolean nameSpace) {
		return getFactory(objectSet.getImplementationName()).create(GroupOfNames.class, objectSet, baseItem, nameSpace);
	}

	public static Recorded2dDataItem newRecorded2dDataItem(ObjectSet objectSet, String classType, String itemId, String owner) {
		return getFactory(objectSet.getImplementationName()).create(Recorded2dDataItem.class, objectSet, classType, itemId, owner);
	}

	/**
	 * The three-String form of newDeadweight. It routes to the same factory overload as the other
	 * classType/itemId/owner methods.
	 */
	public static Deadweight newDeadweight(ObjectSet objectSet, String classType, String itemId, String owner) {
		return getFactory(objectSet.getImplementationName()).create(Deadweight.class, objectSet, classType, itemId, owner);
	}

	public static JoinRestriction newJoinRestriction(ObjectSet objectSet, String classType, String itemId, String owner) {
		return getFactory(objectSet.getImplementationName()).create(JoinRestriction.class, objectSet, classType, itemId, owner);
	}

	public static MouldedFormPoint newMouldedFormPoint(ObjectSet objectSet, String classType, MouldedFormPoint baseItem, String itemId, boolean nameSpace) {
		return getFactory(objectSet.getImplementationName()).create(MouldedFormPoint.class, objectSet, classType, baseItem, itemId, nameSpace);
	}

	public static Country newCountry(ObjectSet objectSet, String classType) {
		return getFactory(objectSet.getImplementationName()).create(Country.class, objectSet, classType);
	}

	public static BulkCargo newBulkCargo(ObjectSet objectSet, String classType, String itemId, String owner) {
		return getFactory(objectSet.getImplementationName()).create(BulkCargo.class, objectSet, classType, itemId, owner);
	}

	public static LatLongPosition newLatLongPosition(ObjectSet objectSet, POID longName, String rootName) {
		return getFactory(objectSet.getImplementationName()).create(LatLongPosition.class, objectSet, longName, rootName);
	}

	public static MeasurementTask newMeasurementTask(ObjectSet objectSet, POID longName, String rootName) {
		return getFactory(objectSet.getImplementationName()).create(MeasurementTask.class, objectSet, longName, rootName);
	}

	public static OutfittingSupportDesignStructureNode newOutfittingSupportDesignStructureNode(ObjectSet objectSet, String classType) {
		return getFactory(objectSet.getImplementationName()).create(OutfittingSupportDesignStructureNode.class, objectSet, classType);
	}

	public static HvacComponent newHvacComponent(ObjectSet objectSet, POID longName) {
		return getFactory(objectSet.getImplementationName()).create(HvacComponent.class, objectSet, longName);
	}

	public static CostCenter newCostCenter(ObjectSet objectSet, String classType) {
		return getFactory(objectSet.getImplementationName()).create(CostCenter.class, objectSet, classType);
	}

	public static ClassAndStatutoryDesignation newClassAndStatutoryDesignation(ObjectSet objectSet, String classType) {
		return getFactory(objectSet.getImplementationName()).create(ClassAndStatutoryDesignation.class, objectSet, classType);
	}

	public static ActivityInstance newActivityInstance(ObjectSet objectSet, String classType, String itemId, String owner) {
		return getFactory(objectSet.getImplementationName()).create(ActivityInstance.class, objectSet, classType, itemId, owner);
	}

	public static HomogeneousTransformation newHomogeneousTransformation(ObjectSet objectSet, POID longName, String rootName) {
		return getFactory(objectSet.getImplementationName()).create(HomogeneousTransformation.class, objectSet, longName, rootName);
	}

	/**
	 * The POID form of newRecordedKeyValue. It takes no root name and uses the single-POID factory
	 * overload.
	 */
	public static RecordedKeyValue newRecordedKeyValue(ObjectSet objectSet, POID longName) {
		return getFactory(objectSet.getImplementationName()).create(RecordedKeyValue.class, objectSet, longName);
	}

	public static CalendarDayWithDate newCalendarDayWithDate(ObjectSet objectSet, String classType, CalendarDayWithDate baseItem, String itemId, boolean nameSpace) {
		return getFactory(objectSet.getImplementationName()).create(CalendarDayWithDate.class, objectSet, classType, baseItem, itemId, nameSpace);
	}

	public static StructuralMember newStructuralMember(ObjectSet objectSet, POID longName, String rootName) {
		return getFactory(objectSet.getImplementationName()).create(StructuralMember.class, objectSet, longName, rootName);
	}

	public static FrameBendingMachine newFrameBendingMachine(ObjectSet objectSet, POID longName, String rootName) {
		return getFactory(objectSet.getImplementationName()).create(FrameBendingMachine.class, objectSet, longName, rootName);
	}

	public static SensorEquipment newSensorEquipment(ObjectSet objectSet, String classType, String itemId, String owner) {
		return getFactory(objectSet.getImplementationName()).create(SensorEquipment.class, objectSet, classType, itemId, owner);
	}

	public static HvacInstrument newHvacInstrument(ObjectSet objectSet, String classType, String itemId, String owner) {
		return getFactory(objectSet.getImplementationName()).create(HvacInstrument.class, objectSet, classType, itemId, owner);
	}
}
