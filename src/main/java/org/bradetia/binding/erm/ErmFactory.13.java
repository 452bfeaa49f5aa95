package org.bradetia.binding.erm;
import java.util.HashMap;
import java.util.Map;
import org.bradetia.binding.POID;
import org.bradetia.jeb.ObjectSet;

/**
 * This class is responsible for creating implementation specific objects.
 */
public class ErmFactory
{
    /**
     * Factories keyed by the string an ObjectSet reports from getImplementationName(). Every
     * creator below resolves its factory from that name on each call, so the object set passed in
     * alone decides which implementation builds the object. Because the field is static, all
     * callers share the same entries.
     */
    private static Map<String, ErmFactoryInterface> factories = new HashMap<String, ErmFactoryInterface>();

    /**
     * Every creator follows this pattern. objectSet is dereferenced first, so a null object set
     * fails with NullPointerException before any factory is consulted. The class token chooses the
     * type to build and also types the result, so no cast is needed here. The remaining arguments
     * go to create in the order this method declares them. This form takes a POID key and a name.
     */
    public static BezierCurve newBezierCurve(ObjectSet objectSet, POID key, String name) {
        return getFactory(objectSet.getImplementationName()).create(BezierCurve.class, objectSet, key, name);
    }

    /**
     * Form that builds from an existing object. source and deep reach the factory unchanged, and
     * this method does not check source for null. The new object is requested through objectSet,
     * not through anything taken from source.
     */
    public static Transformation newTransformation(ObjectSet objectSet, Transformation source, boolean deep) {
        return getFactory(objectSet.getImplementationName()).create(Transformation.class, objectSet, source, deep);
    }

    public static PipingDesignStructureNode newPipingDesignStructureNode(ObjectSet objectSet, PipingDesignStructureNode source, boolean deep) {
        return getFactory(objectSet.getImplementationName()).create(PipingDesignStructureNode.class, objectSet, source, deep);
    }

    /**
     * Name-only form. The name is not checked here, so null or empty names reach the factory as
     * given.
     */
    public static EdgeCutout newEdgeCutout(ObjectSet objectSet, String name) {
        return getFactory(objectSet.getImplementationName()).create(EdgeCutout.class, objectSet, name);
    }

    /**
     * Key-only form. The POID is forwarded as given, with no null check.
     */
    public static RouteActivity newRouteActivity(ObjectSet objectSet, POID key) {
        return getFactory(objectSet.getImplementationName()).create(RouteActivity.class, objectSet, key);
    }

    public static SpacingTableEntry newSpacingTableEntry(ObjectSet objectSet, SpacingTableEntry source, boolean deep) {
        return getFactory(objectSet.getImplementationName()).create(SpacingTableEntry.class, objectSet, source, deep);
    }

    public static Endcut newEndcut(ObjectSet objectSet, POID key) {
        return getFactory(objectSet.getImplementationName()).create(Endcut.class, objectSet, key);
    }

    public static CargoMaterial newCargoMaterial(ObjectSet objectSet, String name) {
        return getFactory(objectSet.getImplementationName()).create(CargoMaterial.class, objectSet, name);
    }

    public static Recorded2dDataItem newRecorded2dDataItem(ObjectSet objectSet, String name) {
        return getFactory(objectSet.getImplementationName()).create(Recorded2dDataItem.class, objectSet, name);
    }

    public static TonnageDefinition newTonnageDefinition(ObjectSet objectSet, POID key) {
        return getFactory(objectSet.getImplementationName()).create(TonnageDefinition.class, objectSet, key);
    }

    public static BuildingRoof newBuildingRoof(ObjectSet objectSet, String name) {
        return getFactory(objectSet.getImplementationName()).create(BuildingRoof.class, objectSet, name);
    }

    /**
     * Form taking name, type and code. All three are Strings, so the compiler cannot catch them
     * being swapped. Callers and edits must keep the order name, type, code, because create
     * receives them positionally.
     */
    public static CurveDefinition newCurveDefinition(ObjectSet objectSet, String name, String type, String code) {
        return getFactory(objectSet.getImplementationName()).create(CurveDefinition.class, objectSet, name, type, code);
    }

    public static MeasurementPoint newMeasurementPoint(ObjectSet objectSet, String name) {
        return getFactory(objectSet.getImplementationName()).create(MeasurementPoint.class, objectSet, name);
    }

    public static BlockVolume newBlockVolume(ObjectSet objectSet, POID key) {
        return getFactory(objectSet.getImplementationName()).create(BlockVolume.class, objectSet, key);
    }

    public static RuleSet newRuleSet(ObjectSet objectSet, RuleSet source, boolean deep) {
        return getFactory(objectSet.getImplementationName()).create(RuleSet.class, objectSet, source, deep);
    }

    /**
     * Widest form: name, source, type and deep, passed to create in that order. name and type are
     * both Strings with source between them, so swapping them still compiles. The order must match
     * this signature exactly.
     */
    public static UnitCargo newUnitCargo(ObjectSet objectSet, String name, UnitCargo source, String type, boolean deep) {
        return getFactory(objectSet.getImplementationName()).create(UnitCargo.class, objectSet, name, source ,type, deep);
    }

    public static PartTypeDefinition newPartTypeDefinition(ObjectSet objectSet, POID key, String name) {
        return getFactory(objectSet.getImplementationName()).create(PartTypeDefinition.class, objectSet, key, name);
    }

    public static Transporter newTransporter(ObjectSet objectSet, POID key, String name) {
        return getFactory(objectSet.getImplementationName()).create(Transporter.class, objectSet, key, name);
    }

    public static BulkCargo newBulkCargo(ObjectSet objectSet, POID key, String name) {
        return getFactory(objectSet.getImplementationName()).create(BulkCargo.class, objectSet, key, name);
    }

    public static Workplace newWorkplace(ObjectSet objectSet, String name) {
        return getFactory(objectSet.getImplementationName()).create(Workplace.class, objectSet, name);
    }

    public static ToroidalVolume newToroidalVolume(ObjectSet objectSet, String name) {
        return getFactory(objectSet.getImplementationName()).create(ToroidalVolume.class, objectSet, name);
    }

    public static FeaNodeGroup newFeaNodeGroup(ObjectSet objectSet, String name, String type, String code) {
        return getFactory(objectSet.getImplementationName()).create(FeaNodeGroup.class, objectSet, name, type, code);
    }

    public static Participant newParticipant(ObjectSet objectSet, POID key) {
        return getFactory(objectSet.getImplementationName()).create(Participant.class, objectSet, key);
    }

    public static FeaNodeWithSolutionCoordinateSystem newFeaNodeWithSolutionCoordinateSystem(ObjectSet objectSet, FeaNodeWithSolutionCoordinateSystem source, boolean deep) {
        return getFactory(objectSet.getImplementationName()).create(FeaNodeWithSolutionCoordinateSystem.class, objectSet, source, deep);
    }

    /**
     * CsgSolid also has a source-and-deep form without name and type. Keep both signatures
     * distinct if either changes.
     */
    public static CsgSolid newCsgSolid(ObjectSet objectSet, String name, CsgSolid source, String type, boolean deep) {
        return getFactory(objectSet.getImplementationName()).create(CsgSolid.class, objectSet, name, source ,type, deep);
    }

    /**
     * Same argument layout as the widest form. The name comes before source and type after it.
     */
    public static Weld newWeld(ObjectSet objectSet, String name, Weld source, String type, boolean deep) {
        return getFactory(objectSet.getImplementationName()).create(Weld.class, objectSet, name, source ,type, deep);
    }

    public static CrossSectionTask newCrossSectionTask(ObjectSet objectSet, String name) {
        return getFactory(objectSet.getImplementationName()).create(CrossSectionTask.class, objectSet, name);
    }

    public static GeneralTask newGeneralTask(ObjectSet objectSet, POID key, String name) {
        return getFactory(objectSet.getImplementationName()).create(GeneralTask.class, objectSet, key, name);
    }

    /**
     * Process here names the type in this package, which shadows java.lang.Process. A single-type
     * import of java.lang.Process would take precedence, and both the return type and the class
     * token would then refer to it instead.
     */
    public static Process newProcess(ObjectSet objectSet, POID key, String name) {
        return getFactory(objectSet.getImplementationName()).create(Process.class, objectSet, key, name);
    }

    public static LoopActivityTemplate newLoopActivityTemplate(ObjectSet objectSet, POID key) {
        return getFactory(objectSet.getImplementationName()).create(LoopActivityTemplate.class, objectSet, key);
    }

    public static PlateCuttingDescription newPlateCuttingDescription(ObjectSet objectSet, String name) {
        return getFactory(objectSet.getImplementationName()).create(PlateCuttingDescription.class, objectSet, name);
    }

    /**
     * The name and type Strings are again separated only by source. A swap between them compiles
     * silently.
     */
    public static RecordedDataItem newRecordedDataItem(ObjectSet objectSet, String name, RecordedDataItem source, String type, boolean deep) {
        return getFactory(objectSet.getImplementationName()).create(RecordedDataItem.class, objectSet, name, source ,type, deep);
    }

    public static MouldedFormSurface newMouldedFormSurface(ObjectSet objectSet, String name, MouldedFormSurface source, String type, boolean deep) {
        return getFactory(objectSet.getImplementationName()).create(MouldedFormSurface.class, objectSet, name, source ,type, deep);
    }

    public static WorkcenterSimulationEvent newWorkcenterSimulationEvent(ObjectSet objectSet, POID key) {
        return getFactory(objectSet.getImplementationName()).create(WorkcenterSimulationEvent.class, objectSet, key);
    }

    public static EccentricConicalVolume newEccentricConicalVolume(ObjectSet objectSet, String name, EccentricConicalVolume source, String type, boolean deep) {
        return getFactory(objectSet.getImplementationName()).create(EccentricConicalVolume.class, objectSet, name, source ,type, deep);
    }

    public static ImageGeometry newImageGeometry(ObjectSet objectSet, String name, ImageGeometry source, String type, boolean deep) {
        return getFactory(objectSet.getImplementationName()).create(ImageGeometry.class, objectSet, name, source ,type, deep);
    }

    public static AssemblyTemplateRuleSet newAssemblyTemplateRuleSet(ObjectSet objectSet, POID key) {
        return getFactory(objectSet.getImplementationName()).create(AssemblyTemplateRuleSet.class, objectSet, key);
    }

    public static WorkCenterGroup newWorkCenterGroup(ObjectSet objectSet, String name, String type, String code) {
        return getFactory(objectSet.getImplementationName()).create(WorkCenterGroup.class, objectSet, name, type, code);
    }

    /**
     * Same positional layout: name, source, type, deep.
     */
    public static ProfileCrossSection newProfileCrossSection(ObjectSet objectSet, String name, ProfileCrossSection source, String type, boolean deep) {
        return getFactory(objectSet.getImplementationName()).create(ProfileCrossSection.class, objectSet, name, source ,type, deep);
    }

    public static ToolActivity newToolActivity(ObjectSet objectSet, POID key) {
        return getFactory(objectSet.getImplementationName()).create(ToolActivity.class, objectSet, key);
    }

    public static InspectionEvent newInspectionEvent(ObjectSet objectSet, InspectionEvent source, boolean deep) {
        return getFactory(objectSet.getImplementationName()).create(InspectionEvent.class, objectSet, source, deep);
    }

    public static MouldedFormPoint newMouldedFormPoint(ObjectSet objectSet, MouldedFormPoint source, boolean deep) {
        return getFactory(objectSet.getImplementationName()).create(MouldedFormPoint.class, objectSet, source, deep);
    }

    public static InfoObjRefWithShape newInfoObjRefWithShape(ObjectSet objectSet, InfoObjRefWithShape source, boolean deep) {
        return getFactory(objectSet.getImplementationName()).create(InfoObjRefWithShape.class, objectSet, source, deep);
    }

    public static ProfileCuttingLine newProfileCuttingLine(ObjectSet objectSet, String name) {
        return getFactory(objectSet.getImplementationName()).create(ProfileCuttingLine.class, objectSet, name);
    }

    /**
     * Name-only form. No key is supplied, so any identity comes from the factory.
     */
    public static Part newPart(ObjectSet objectSet, String name) {
        return getFactory(objectSet.getImplementationName()).create(Part.class, objectSet, name);
    }

    public static HvacDucting newHvacDucting(ObjectSet objectSet, POID key) {
        return getFactory(objectSet.getImplementationName()).create(HvacDucting.class, objectSet, key);
    }

    public static CleaningEquipment newCleaningEquipment(ObjectSet objectSet, POID key) {
        return getFactory(objectSet.getImplementationName()).create(CleaningEquipment.class, objectSet, key);
    }

    /**
     * name, type and code are all Strings and are forwarded positionally. A swap between them
     * compiles without error.
     */
    public static CuttingHook newCuttingHook(ObjectSet objectSet, String name, String type, String code) {
        return getFactory(objectSet.getImplementationName()).create(CuttingHook.class, objectSet, name, type, code);
    }

    public static Rule newRule(ObjectSet objectSet, POID key, String name) {
        return getFactory(objectSet.getImplementationName()).create(Rule.class, objectSet, key, name);
    }

    public static LoopProcessTemplate newLoopProcessTemplate(ObjectSet objectSet, String name) {
        return getFactory(objectSet.getImplementationName()).create(LoopProcessTemplate.class, objectSet, name);
    }

    public static ProductionTypeDefinition newProductionTypeDefinition(ObjectSet objectSet, String name) {
        return getFactory(objectSet.getImplementationName()).create(ProductionTypeDefinition.class, objectSet, name);
    }

    public static Roller newRoller(ObjectSet objectSet, String name, String type, String code) {
        return getFactory(objectSet.getImplementationName()).create(Roller.class, objectSet, name, type, code);
    }

    /**
     * Overload of the name-only newWorkplace. The two differ in arity, so a call like
     * newWorkplace(set, null) still resolves to the name-only version without ambiguity. Both pass
     * Workplace.class, so only the argument list differs at the factory.
     */
    public static Workplace newWorkplace(ObjectSet objectSet, Workplace source, boolean deep) {
        return getFactory(objectSet.getImplementationName()).create(Workplace.class, objectSet, source, deep);
    }

    public static WorkPlanItem newWorkPlanItem(ObjectSet objectSet, String name) {
        return getFactory(objectSet.getImplementationName()).create(WorkPlanItem.class, objectSet, name);
    }

    /**
     * Second Transporter creator. Unlike the key-and-name form, it takes name, type and code and
     * no POID. The arities differ (three arguments after the object set against two), so overload
     * resolution is never ambiguous, even with null arguments.
     */
    public static Transporter newTransporter(ObjectSet objectSet, String name, String type, String code) {
        return getFactory(objectSet.getImplementationName()).create(Transporter.class, objectSet, name, type, code);
    }

    public static CertifiedCompany newCertifiedCompany(ObjectSet objectSet, String name) {
        return getFactory(objectSet.getImplementationName()).create(CertifiedCompany.class, objectSet, name);
    }

    public static MeasurementTableBlock newMeasurementTableBlock(ObjectSet objectSet, POID key) {
        return getFactory(objectSet.getImplementationName()).create(MeasurementTableBlock.class, objectSet, key);
    }

    public static DocumentAssignment newDocumentAssignment(ObjectSet objectSet, POID key, String name) {
        return getFactory(objectSet.getImplementationName()).create(DocumentAssignment.class, objectSet, key, name);
    }

    public static Joint newJoint(ObjectSet objectSet, Joint source, boolean deep) {
        return getFactory(objectSet.getImplementationName()).create(Joint.class, objectSet, source, deep);
    }

    public static WeldingGasOutlet newWeldingGasOutlet(ObjectSet objectSet, WeldingGasOutlet source, boolean deep) {
        return getFactory(objectSet.getImplementationName()).create(WeldingGasOutlet.class, objectSet, source, deep);
    }

    public static DesignStructureNode newDesignStructureNode(ObjectSet objectSet, String name) {
        return getFactory(objectSet.getImplementationName()).create(DesignStructureNode.class, objectSet, name);
    }

    public static PartManufacturingTemplate newPartManufacturingTemplate(ObjectSet objectSet, POID key, String name) {
        return getFactory(objectSet.getImplementationName()).create(PartManufacturingTemplate.class, objectSet, key, name);
    }

    public static GaseousCargo newGaseousCargo(ObjectSet objectSet, POID key) {
        return getFactory(objectSet.getImplementationName()).create(GaseousCargo.class, objectSet, key);
    }

    /**
     * Same layout as the widest form. source has the requested type itself, not a supertype.
     */
    public static InfoObjOrBlob newInfoObjOrBlob(ObjectSet objectSet, String name, InfoObjOrBlob source, String type, boolean deep) {
        return getFactory(objectSet.getImplementationName()).create(InfoObjOrBlob.class, objectSet, name, source ,type, deep);
    }

    public static DocumentStructureNode newDocumentStructureNode(ObjectSet objectSet, DocumentStructureNode source, boolean deep) {
        return getFactory(objectSet.getImplementationName()).create(DocumentStructureNode.class, objectSet, source, deep);
    }

    public static ShipCoordinateSystem newShipCoordinateSystem(ObjectSet objectSet, POID key, String name) {
        return getFactory(objectSet.getImplementationName()).create(ShipCoordinateSystem.class, objectSet, key, name);
    }

    public static ClassCompartmentRequirement newClassCompartmentRequirement(ObjectSet objectSet, String name, String type, String code) {
        return getFactory(objectSet.getImplementationName()).create(ClassCompartmentRequirement.class, objectSet, name, type, code);
    }

    public static Burner newBurner(ObjectSet objectSet, POID key) {
        return getFactory(objectSet.getImplementationName()).create(Burner.class, objectSet, key);
    }

    public static SurveySession newSurveySession(ObjectSet objectSet, String name, String type, String code) {
        return getFactory(objectSet.getImplementationName()).create(SurveySession.class, objectSet, name, type, code);
    }

    /**
     * Key-and-name form. The POID and the name reach the factory unchanged.
     */
    public static Facility newFacility(ObjectSet objectSet, POID key, String name) {
        return getFactory(objectSet.getImplementationName()).create(Facility.class, objectSet, key, name);
    }

    public static ProcessApplication newProcessApplication(ObjectSet objectSet, POID key) {
        return getFactory(objectSet.getImplementationName()).create(ProcessApplication.class, objectSet, key);
    }

    public static Pump newPump(ObjectSet objectSet, POID key, String name) {
        return getFactory(objectSet.getImplementationName()).create(Pump.class, objectSet, key, name);
    }

    public static VideoReference newVideoReference(ObjectSet objectSet, POID key) {
        return getFactory(objectSet.getImplementationName()).create(VideoReference.class, objectSet, key);
    }

    public static PaintingActivityDescription newPaintingActivityDescription(ObjectSet objectSet, String name, PaintingActivityDescription source, String type, boolean deep) {
        return getFactory(objectSet.getImplementationName()).create(PaintingActivityDescription.class, objectSet, name, source ,type, deep);
    }

    public static StructureNode newStructureNode(ObjectSet objectSet, String name) {
        return getFactory(objectSet.getImplementationName()).create(StructureNode.class, objectSet, name);
    }

    /**
     * Second Rule creator. Unlike the key-and-name form, it takes name, source, type and deep.
     * Both pass Rule.class, so only the forwarded arguments tell the requests apart.
     */
    public static Rule newRule(ObjectSet objectSet, String name, Rule source, String type, boolean deep) {
        return getFactory(objectSet.getImplementationName()).create(Rule.class, objectSet, name, source ,type, deep);
    }

    public static PaintLayerSpecification newPaintLayerSpecification(ObjectSet objectSet, String name, PaintLayerSpecification source, String type, boolean deep) {
        return getFactory(objectSet.getImplementationName()).create(PaintLayerSpecification.class, objectSet, name, source ,type, deep);
    }

    public static ResourceRequirement newResourceRequirement(ObjectSet objectSet, ResourceRequirement source, boolean deep) {
        return getFactory(objectSet.getImplementationName()).create(ResourceRequirement.class, objectSet, source, deep);
    }

    public static RecordedEvent newRecordedEvent(ObjectSet objectSet, String name) {
        return getFactory(objectSet.getImplementationName()).create(RecordedEvent.class, objectSet, name);
    }

    public static Zone newZone(ObjectSet objectSet, String name) {
        return getFactory(objectSet.getImplementationName()).create(Zone.class, objectSet, name);
    }

    public static SeparationActivityDescription newSeparationActivityDescription(ObjectSet objectSet, POID key, String name) {
        return getFactory(objectSet.getImplementationName()).create(SeparationActivityDescription.class, objectSet, key, name);
    }

    public static Port newPort(ObjectSet objectSet, POID key) {
        return getFactory(objectSet.getImplementationName()).create(Port.class, objectSet, key);
    }

    /**
     * Counterpart of the name, source, type and deep CsgSolid creator. It omits name and type and
     * forwards only source and deep.
     */
    public static CsgSolid newCsgSolid(ObjectSet objectSet, CsgSolid source, boolean deep) {
        return getFactory(objectSet.getImplementationName()).create(CsgSolid.class, objectSet, source, deep);
    }

    public static SymmetricPlateCuttingDescription newSymmetricPlateCuttingDescription(ObjectSet objectSet, String name, String type, String code) {
        return getFactory(objectSet.getImplementationName()).create(SymmetricPlateCuttingDescription.class, objectSet, name, type, code);
    }

    public static ToolActivityTemplate newToolActivityTemplate(ObjectSet objectSet, String name, ToolActivityTemplate source, String type, boolean deep) {
        return getFactory(objectSet.getImplementationName()).create(ToolActivityTemplate.class, objectSet, name, source ,type, deep);
    }

    public static DocumentReference newDocumentReference(ObjectSet objectSet, String name, DocumentReference source, String type, boolean deep) {
        return getFactory(objectSet.getImplementationName()).create(DocumentReference.class, objectSet, name, source ,type, deep);
    }

    public static StockTypeDefinition newStockTypeDefinition(ObjectSet objectSet, POID key, String name) {
        return getFactory(objectSet.getImplementationName()).create(StockTypeDefinition.class, objectSet, key, name);
    }

    public static LifeCycleEventState newLifeCycleEventState(ObjectSet objectSet, String name, LifeCycleEventState source, String type, boolean deep) {
        return getFactory(objectSet.getImplementationName()).create(LifeCycleEventState.class, objectSet, name, source ,type, deep);
    }

    /**
     * Three-String form. Argument order is the only thing tying each value to its role.
     */
    public static Block newBlock(ObjectSet objectSet, String name, String type, String code) {
        return getFactory(objectSet.getImplementationName()).create(Block.class, objectSet, name, type, code);
    }

    public static HvacInstrument newHvacInstrument(ObjectSet objectSet, POID key, String name) {
        return getFactory(objectSet.getImplementationName()).create(HvacInstrument.class, objectSet, key, name);
    }

    public static PipingPart newPipingPart(ObjectSet objectSet, PipingPart source, boolean deep) {
        return getFactory(objectSet.getImplementationName()).create(PipingPart.class, objectSet, source, deep);
    }

    public static MaterialStock newMaterialStock(ObjectSet objectSet, POID key, String name) {
        return getFactory(objectSet.getImplementationName()).create(MaterialStock.class, objectSet, key, name);
    }

    /**
     * Name-only counterpart of the key-and-name SeparationActivityDescription creator. The arities
     * differ, so passing null for the name still selects this method.
     */
    public static SeparationActivityDescription newSeparationActivityDescription(ObjectSet objectSet, String name) {
        return getFactory(objectSet.getImplementationName()).create(SeparationActivityDescription.class, objectSet, name);
    }

    public static ActivityTypes newActivityTypes(ObjectSet objectSet, String name, String type, String code) {
        return getFactory(objectSet.getImplementationName()).create(ActivityTypes.class, objectSet, name, type, code);
    }

    public static CsgPrimitive newCsgPrimitive(ObjectSet objectSet, POID key, String name) {
        return getFactory(objectSet.getImplementationName()).create(CsgPrimitive.class, objectSet, key, name);
    }

    public static TransportationNetwork newTransportationNetwork(ObjectSet objectSet, String name, TransportationNetwork source, String type, boolean deep) {
        return getFactory(objectSet.getImplementationName()).create(TransportationNetwork.class, objectSet, name, source ,type, deep);
    }

    public static GeometryLink newGeometryLink(ObjectSet objectSet, String name, String type, String code) {
        return getFactory(objectSet.getImplementationName()).create(GeometryLink.class, objectSet, name, type, code);
    }

    public static HvacDesignStructureNode newHvacDesignStructureNode(ObjectSet objectSet, HvacDesignStructureNode source, boolean deep) {
        return getFactory(objectSet.getImplementationName()).create(HvacDesignStructureNode.class, objectSet, source, deep);
    }

    public static SpacingPosition newSpacingPosition(ObjectSet objectSet, POID key, String name) {
        return getFactory(objectSet.getImplementationName()).create(SpacingPosition.class, objectSet, key, name);
    }

    public static GrossTonnage newGrossTonnage(ObjectSet objectSet, String name, String type, String code) {
        return getFactory(objectSet.getImplementationName()).create(GrossTonnage.class, objectSet, name, type, code);
    }

    public static LightShipMass newLightShipMass(ObjectSet objectSet, POID key) {
        return getFactory(objectSet.getImplementationName()).create(LightShipMass.class, objectSet, key);
    }

    public static ProductionLocation newProductionLocation(ObjectSet objectSet, POID key, String name) {
        return getFactory(objectSet.getImplementationName()).create(ProductionLocation.class, objectSet, key, name);
    }

    public static ApplicationProcess newApplicationProcess(ObjectSet objectSet, ApplicationProcess source, boolean deep) {
        return getFactory(objectSet.getImplementationName()).create(ApplicationProcess.class, objectSet, source, deep);
    }

    public static CompensatedGrossTonnage newCompensatedGrossTonnage(ObjectSet objectSet, POID key) {
        return getFactory(objectSet.getImplementationName()).create(CompensatedGrossTonnage.class, objectSet, key);
    }

    /**
     * Copy form of SurveySession, alongside the name, type and code form. Both use
     * SurveySession.class.
     */
    public static SurveySession newSurveySession(ObjectSet objectSet, SurveySession source, boolean deep) {
        return getFactory(objectSet.getImplementationName()).create(SurveySession.class, objectSet, source, deep);
    }

    /**
     * Counterpart of the name, source, type and deep ToolActivityTemplate creator. It forwards
     * only source and deep.
     */
    public static ToolActivityTemplate newToolActivityTemplate(ObjectSet objectSet, ToolActivityTemplate source, boolean deep) {
        return getFactory(objectSet.getImplementationName()).create(ToolActivityTemplate.class, objectSet, source, deep);
    }

    public static Catalogue newCatalogue(ObjectSet objectSet, String name) {
        return getFactory(objectSet.getImplementationName()).create(Catalogue.class, objectSet, name);
    }

    public static GenericEventCategory newGenericEventCategory(ObjectSet objectSet, POID key) {
        return getFactory(objectSet.getImplementationName()).create(GenericEventCategory.class, objectSet, key);
    }

    public static CatalogueItemClass newCatalogueItemClass(ObjectSet objectSet, CatalogueItemClass source, boolean deep) {
        return getFactory(objectSet.getImplementationName()).create(CatalogueItemClass.class, objectSet, source, deep);
    }

    public static RightCircularCone newRightCircularCone(ObjectSet objectSet, String name, RightCircularCone source, String type, boolean deep) {
        return getFactory(objectSet.getImplementationName()).create(RightCircularCone.class, objectSet, name, source ,type, deep);
    }

    public static CurveBoundedSurface newCurveBoundedSurface(ObjectSet objectSet, CurveBoundedSurface source, boolean deep) {
        return getFactory(objectSet.getImplementationName()).create(CurveBoundedSurface.class, objectSet, source, deep);
    }

    public static FacilityRequirement newFacilityRequirement(ObjectSet objectSet, String name) {
        return getFactory(objectSet.getImplementationName()).create(FacilityRequirement.class, objectSet, name);
    }

    public static EvaluationResult newEvaluationResult(ObjectSet objectSet, POID key) {
        return getFactory(objectSet.getImplementationName()).create(EvaluationResult.class, objectSet, key);
    }

    public static DocumentEquivalence newDocumentEquivalence(ObjectSet objectSet, String name, String type, String code) {
        return getFactory(objectSet.getImplementationName()).create(DocumentEquivalence.class, objectSet, name, type, code);
    }

    /**
     * Widest form again: name, source, type and deep go to create in the order declared here.
     */
    public static Valve newValve(ObjectSet objectSet, String name, Valve source, String type, boolean deep) {
        return getFactory(objectSet.getImplementationName()).create(Valve.class, objectSet, name, source ,type, deep);
    }

}
