package org.bradetia.binding.erm;

import java.util.HashMap;
import java.util.Map;
import org.bradetia.binding.POID;
import org.bradetia.jeb.ObjectSet;

/**
 * This class provides factory methods for model objects.
 * The actual instances are obtained via the objectSet's implementation.
 *
 */
public class ErmFactory {
    /**
     * Static, so its entries are shared by every caller in the same class loader rather than held
     * per object set.
     */
    private static Map<String, ErmFactoryInterface> factories = new HashMap<>();

    /**
     * Builds a Press through the factory chosen by the object set's implementation name. Every
     * method in this class follows the same steps. First it reads the name from objectSet, so a
     * null objectSet throws NullPointerException before any factory is involved. Then it looks up
     * the factory again on every call; nothing is cached in the method itself. Last it passes the
     * class literal, the object set and the remaining arguments in their declared order.
     */
    public static Press newPress(ObjectSet objectSet, Press source, boolean lazy){
        // Press.class, not the method name, tells the factory which type to create; copying this
        // line for a new type without changing the literal would create the wrong type.
        return ErmFactory.getFactory(objectSet.getImplementationName()).create(Press.class, objectSet, source, lazy);
    }

    /**
     * Overloaded with newCostUnit(ObjectSet, POID, String) further down. Java picks between them
     * at compile time from the argument types, so a CostUnit second argument selects this
     * copy-style form.
     */
    public static CostUnit newCostUnit(ObjectSet objectSet, CostUnit source, boolean lazy){
        // source and lazy reach the factory unchanged; their meaning belongs to the factory
        // implementation.
        return ErmFactory.getFactory(objectSet.getImplementationName()).create(CostUnit.class, objectSet, source, lazy);
    }

    /**
     * Both id and name are forwarded as given, with no check here for null or empty values.
     */
    public static Port newPort(ObjectSet objectSet, POID id, String name){
        return ErmFactory.getFactory(objectSet.getImplementationName()).create(Port.class, objectSet, id, name);
    }

    /**
     * Overloaded with the three-string newHvacFlowControlDevice. The argument count alone selects
     * which form runs, and each form asks the factory for a different argument shape.
     */
    public static HvacFlowControlDevice newHvacFlowControlDevice(ObjectSet objectSet, String id){
        return ErmFactory.getFactory(objectSet.getImplementationName()).create(HvacFlowControlDevice.class, objectSet, id);
    }

    public static FeaDummyNode newFeaDummyNode(ObjectSet objectSet, POID id){
        return ErmFactory.getFactory(objectSet.getImplementationName()).create(FeaDummyNode.class, objectSet, id);
    }

    public static Valve newValve(ObjectSet objectSet, Valve source, boolean lazy){
        return ErmFactory.getFactory(objectSet.getImplementationName()).create(Valve.class, objectSet, source, lazy);
    }

    /**
     * The source object sits between the two strings, and the factory receives them in that same
     * order. Reordering the parameters here without changing the factory side would pass the
     * strings in the wrong positions.
     */
    public static CompartmentCargoAssignment newCompartmentCargoAssignment(ObjectSet objectSet, String data1, CompartmentCargoAssignment source, String data2, boolean lazy){
        return ErmFactory.getFactory(objectSet.getImplementationName()).create(CompartmentCargoAssignment.class, objectSet, data1, source, data2, lazy);
    }

    public static SymmetricPlateCuttingDescription newSymmetricPlateCuttingDescription(ObjectSet objectSet, POID id, String data){
        return ErmFactory.getFactory(objectSet.getImplementationName()).create(SymmetricPlateCuttingDescription.class, objectSet, id, data);
    }

    public static InspectionSession newInspectionSession(ObjectSet objectSet, String data1, String data2, String data3){
        return ErmFactory.getFactory(objectSet.getImplementationName()).create(InspectionSession.class, objectSet, data1, data2, data3);
    }

    public static ExplicitGeometry newExplicitGeometry(ObjectSet objectSet, String data1, ExplicitGeometry source, String data2, boolean lazy){
        return ErmFactory.getFactory(objectSet.getImplementationName()).create(ExplicitGeometry.class, objectSet, data1, source, data2, lazy);
    }

    public static VideoReference newVideoReference(ObjectSet objectSet, String id){
        return ErmFactory.getFactory(objectSet.getImplementationName()).create(VideoReference.class, objectSet, id);
    }

    public static FeaNodeWithVector newFeaNodeWithVector(ObjectSet objectSet, String data1, FeaNodeWithVector source, String data2, boolean lazy){
        return ErmFactory.getFactory(objectSet.getImplementationName()).create(FeaNodeWithVector.class, objectSet, data1, source, data2, lazy);
    }

    public static ShiftTimeBlock newShiftTimeBlock(ObjectSet objectSet, ShiftTimeBlock source, boolean lazy){
        return ErmFactory.getFactory(objectSet.getImplementationName()).create(ShiftTimeBlock.class, objectSet, source, lazy);
    }

    public static CalendarDay newCalendarDay(ObjectSet objectSet, POID id){
        return ErmFactory.getFactory(objectSet.getImplementationName()).create(CalendarDay.class, objectSet, id);
    }

    /**
     * Overloaded with newEndcut(ObjectSet, String, Endcut, String, boolean). This form takes three
     * strings and the other takes five arguments, so the two cannot be confused at a call site.
     */
    public static Endcut newEndcut(ObjectSet objectSet, String data1, String data2, String data3){
        return ErmFactory.getFactory(objectSet.getImplementationName()).create(Endcut.class, objectSet, data1, data2, data3);
    }

    public static MouldedFormCurve newMouldedFormCurve(ObjectSet objectSet, MouldedFormCurve source, boolean lazy){
        return ErmFactory.getFactory(objectSet.getImplementationName()).create(MouldedFormCurve.class, objectSet, source, lazy);
    }

    public static CalendarDefinition newCalendarDefinition(ObjectSet objectSet, POID id, String data){
        return ErmFactory.getFactory(objectSet.getImplementationName()).create(CalendarDefinition.class, objectSet, id, data);
    }

    public static Point newPoint(ObjectSet objectSet, String id){
        return ErmFactory.getFactory(objectSet.getImplementationName()).create(Point.class, objectSet, id);
    }

    public static CurveBoundedSurface newCurveBoundedSurface(ObjectSet objectSet, String id){
        return ErmFactory.getFactory(objectSet.getImplementationName()).create(CurveBoundedSurface.class, objectSet, id);
    }

    public static Outlet newOutlet(ObjectSet objectSet, POID id){
        return ErmFactory.getFactory(objectSet.getImplementationName()).create(Outlet.class, objectSet, id);
    }

    public static TransitionRestriction newTransitionRestriction(ObjectSet objectSet, POID id){
        return ErmFactory.getFactory(objectSet.getImplementationName()).create(TransitionRestriction.class, objectSet, id);
    }

    public static OrganizationalPerson newOrganizationalPerson(ObjectSet objectSet, String data1, OrganizationalPerson source, String data2, boolean lazy){
        return ErmFactory.getFactory(objectSet.getImplementationName()).create(OrganizationalPerson.class, objectSet, data1, source, data2, lazy);
    }

    public static RecordedEventLog newRecordedEventLog(ObjectSet objectSet, POID id, String data){
        return ErmFactory.getFactory(objectSet.getImplementationName()).create(RecordedEventLog.class, objectSet, id, data);
    }

    public static SolidModelDefinition newSolidModelDefinition(ObjectSet objectSet, SolidModelDefinition source, boolean lazy){
        return ErmFactory.getFactory(objectSet.getImplementationName()).create(SolidModelDefinition.class, objectSet, source, lazy);
    }

    public static Presence newPresence(ObjectSet objectSet, POID id){
        return ErmFactory.getFactory(objectSet.getImplementationName()).create(Presence.class, objectSet, id);
    }

    public static CatalogueProperty newCatalogueProperty(ObjectSet objectSet, String data1, CatalogueProperty source, String data2, boolean lazy){
        return ErmFactory.getFactory(objectSet.getImplementationName()).create(CatalogueProperty.class, objectSet, data1, source, data2, lazy);
    }

    public static Burner newBurner(ObjectSet objectSet, String data1, Burner source, String data2, boolean lazy){
        return ErmFactory.getFactory(objectSet.getImplementationName()).create(Burner.class, objectSet, data1, source, data2, lazy);
    }

    public static ConvexHexahedron newConvexHexahedron(ObjectSet objectSet, String data1, ConvexHexahedron source, String data2, boolean lazy){
        return ErmFactory.getFactory(objectSet.getImplementationName()).create(ConvexHexahedron.class, objectSet, data1, source, data2, lazy);
    }

    /**
     * Overloaded with the five-argument newProfileCuttingDescription. A POID second argument
     * selects this form; a String second argument with a source object selects the other.
     */
    public static ProfileCuttingDescription newProfileCuttingDescription(ObjectSet objectSet, POID id, String data){
        return ErmFactory.getFactory(objectSet.getImplementationName()).create(ProfileCuttingDescription.class, objectSet, id, data);
    }

    public static Period newPeriod(ObjectSet objectSet, POID id){
        return ErmFactory.getFactory(objectSet.getImplementationName()).create(Period.class, objectSet, id);
    }

    public static ShellGeometry newShellGeometry(ObjectSet objectSet, String id){
        return ErmFactory.getFactory(objectSet.getImplementationName()).create(ShellGeometry.class, objectSet, id);
    }

    public static MaximumObject newMaximumObject(ObjectSet objectSet, POID id){
        return ErmFactory.getFactory(objectSet.getImplementationName()).create(MaximumObject.class, objectSet, id);
    }

    public static InspectionCampaign newInspectionCampaign(ObjectSet objectSet, String id){
        return ErmFactory.getFactory(objectSet.getImplementationName()).create(InspectionCampaign.class, objectSet, id);
    }

    /**
     * Copy-style Endcut creation. It differs from the three-string form only in argument shape;
     * both request Endcut.class from the same factory lookup.
     */
    public static Endcut newEndcut(ObjectSet objectSet, String data1, Endcut source, String data2, boolean lazy){
        return ErmFactory.getFactory(objectSet.getImplementationName()).create(Endcut.class, objectSet, data1, source, data2, lazy);
    }

    public static CleaningActivityDescription newCleaningActivityDescription(ObjectSet objectSet, POID id){
        return ErmFactory.getFactory(objectSet.getImplementationName()).create(CleaningActivityDescription.class, objectSet, id);
    }

    /**
     * Overloaded with newHexahedronVolume(ObjectSet, String, HexahedronVolume, String, boolean).
     * The POID form and the source-based form are chosen by argument count at compile time.
     */
    public static HexahedronVolume newHexahedronVolume(ObjectSet objectSet, POID id, String data){
        return ErmFactory.getFactory(objectSet.getImplementationName()).create(HexahedronVolume.class, objectSet, id, data);
    }

    public static ActivityInstance newActivityInstance(ObjectSet objectSet, POID id, String data){
        return ErmFactory.getFactory(objectSet.getImplementationName()).create(ActivityInstance.class, objectSet, id, data);
    }

    public static ShipClass newShipClass(ObjectSet objectSet, String id){
        return ErmFactory.getFactory(objectSet.getImplementationName()).create(ShipClass.class, objectSet, id);
    }

    public static ActivityTemplate newActivityTemplate(ObjectSet objectSet, String data1, String data2, String data3){
        return ErmFactory.getFactory(objectSet.getImplementationName()).create(ActivityTemplate.class, objectSet, data1, data2, data3);
    }

    public static CurveDefinition newCurveDefinition(ObjectSet objectSet, POID id, String data){
        return ErmFactory.getFactory(objectSet.getImplementationName()).create(CurveDefinition.class, objectSet, id, data);
    }

    public static ActivityType newActivityType(ObjectSet objectSet, String data1, String data2, String data3){
        return ErmFactory.getFactory(objectSet.getImplementationName()).create(ActivityType.class, objectSet, data1, data2, data3);
    }

    public static Connection newConnection(ObjectSet objectSet, String data1, Connection source, String data2, boolean lazy){
        return ErmFactory.getFactory(objectSet.getImplementationName()).create(Connection.class, objectSet, data1, source, data2, lazy);
    }

    public static StockOrRawMaterial newStockOrRawMaterial(ObjectSet objectSet, String data1, String data2, String data3){
        return ErmFactory.getFactory(objectSet.getImplementationName()).create(StockOrRawMaterial.class, objectSet, data1, data2, data3);
    }

    public static FeaModel newFeaModel(ObjectSet objectSet, String data1, FeaModel source, String data2, boolean lazy){
        return ErmFactory.getFactory(objectSet.getImplementationName()).create(FeaModel.class, objectSet, data1, source, data2, lazy);
    }

    public static Coating newCoating(ObjectSet objectSet, String data1, String data2, String data3){
        return ErmFactory.getFactory(objectSet.getImplementationName()).create(Coating.class, objectSet, data1, data2, data3);
    }

    public static RemovalActivityDescription newRemovalActivityDescription(ObjectSet objectSet, String data1, String data2, String data3){
        return ErmFactory.getFactory(objectSet.getImplementationName()).create(RemovalActivityDescription.class, objectSet, data1, data2, data3);
    }

    public static RawPlate newRawPlate(ObjectSet objectSet, String data1, RawPlate source, String data2, boolean lazy){
        return ErmFactory.getFactory(objectSet.getImplementationName()).create(RawPlate.class, objectSet, data1, source, data2, lazy);
    }

    public static ActivityTypes newActivityTypes(ObjectSet objectSet, POID id){
        return ErmFactory.getFactory(objectSet.getImplementationName()).create(ActivityTypes.class, objectSet, id);
    }

    public static OrganizationalRole newOrganizationalRole(ObjectSet objectSet, String id){
        return ErmFactory.getFactory(objectSet.getImplementationName()).create(OrganizationalRole.class, objectSet, id);
    }

    public static ImageGeometry newImageGeometry(ObjectSet objectSet, String id){
        return ErmFactory.getFactory(objectSet.getImplementationName()).create(ImageGeometry.class, objectSet, id);
    }

    public static CleaningEquipment newCleaningEquipment(ObjectSet objectSet, String data1, CleaningEquipment source, String data2, boolean lazy){
        return ErmFactory.getFactory(objectSet.getImplementationName()).create(CleaningEquipment.class, objectSet, data1, source, data2, lazy);
    }

    public static ImageMetaData newImageMetaData(ObjectSet objectSet, String id){
        return ErmFactory.getFactory(objectSet.getImplementationName()).create(ImageMetaData.class, objectSet, id);
    }

    public static SpacingPositionWithOffset newSpacingPositionWithOffset(ObjectSet objectSet, String data1, SpacingPositionWithOffset source, String data2, boolean lazy){
        return ErmFactory.getFactory(objectSet.getImplementationName()).create(SpacingPositionWithOffset.class, objectSet, data1, source, data2, lazy);
    }

    public static FunctionalSystemNode newFunctionalSystemNode(ObjectSet objectSet, String data1, FunctionalSystemNode source, String data2, boolean lazy){
        return ErmFactory.getFactory(objectSet.getImplementationName()).create(FunctionalSystemNode.class, objectSet, data1, source, data2, lazy);
    }

    public static Instance newInstance(ObjectSet objectSet, String data1, Instance source, String data2, boolean lazy){
        return ErmFactory.getFactory(objectSet.getImplementationName()).create(Instance.class, objectSet, data1, source, data2, lazy);
    }

    public static JoiningActivityDescription newJoiningActivityDescription(ObjectSet objectSet, String data1, JoiningActivityDescription source, String data2, boolean lazy){
        return ErmFactory.getFactory(objectSet.getImplementationName()).create(JoiningActivityDescription.class, objectSet, data1, source, data2, lazy);
    }

    public static RecordedTupleDataItem newRecordedTupleDataItem(ObjectSet objectSet, String id){
        return ErmFactory.getFactory(objectSet.getImplementationName()).create(RecordedTupleDataItem.class, objectSet, id);
    }

    public static SupportActivityDescription newSupportActivityDescription(ObjectSet objectSet, POID id, String data){
        return ErmFactory.getFactory(objectSet.getImplementationName()).create(SupportActivityDescription.class, objectSet, id, data);
    }

    public static PaintingRobot newPaintingRobot(ObjectSet objectSet, PaintingRobot source, boolean lazy){
        return ErmFactory.getFactory(objectSet.getImplementationName()).create(PaintingRobot.class, objectSet, source, lazy);
    }

    public static MouldedFormSurface newMouldedFormSurface(ObjectSet objectSet, POID id, String data){
        return ErmFactory.getFactory(objectSet.getImplementationName()).create(MouldedFormSurface.class, objectSet, id, data);
    }

    public static GasketDefinition newGasketDefinition(ObjectSet objectSet, POID id){
        return ErmFactory.getFactory(objectSet.getImplementationName()).create(GasketDefinition.class, objectSet, id);
    }

    public static UnitCargo newUnitCargo(ObjectSet objectSet, POID id, String data){
        return ErmFactory.getFactory(objectSet.getImplementationName()).create(UnitCargo.class, objectSet, id, data);
    }

    public static Indention newIndention(ObjectSet objectSet, String id){
        return ErmFactory.getFactory(objectSet.getImplementationName()).create(Indention.class, objectSet, id);
    }

    public static CompartmentGroup newCompartmentGroup(ObjectSet objectSet, String data1, String data2, String data3){
        return ErmFactory.getFactory(objectSet.getImplementationName()).create(CompartmentGroup.class, objectSet, data1, data2, data3);
    }

    public static CylindricalVolume newCylindricalVolume(ObjectSet objectSet, String data1, String data2, String data3){
        return ErmFactory.getFactory(objectSet.getImplementationName()).create(CylindricalVolume.class, objectSet, data1, data2, data3);
    }

    public static MeasurementTable newMeasurementTable(ObjectSet objectSet, POID id, String data){
        return ErmFactory.getFactory(objectSet.getImplementationName()).create(MeasurementTable.class, objectSet, id, data);
    }

    public static BezierSurface newBezierSurface(ObjectSet objectSet, String data1, String data2, String data3){
        return ErmFactory.getFactory(objectSet.getImplementationName()).create(BezierSurface.class, objectSet, data1, data2, data3);
    }

    public static TrimmedVolume newTrimmedVolume(ObjectSet objectSet, POID id, String data){
        return ErmFactory.getFactory(objectSet.getImplementationName()).create(TrimmedVolume.class, objectSet, id, data);
    }

    public static TransportationNetwork newTransportationNetwork(ObjectSet objectSet, TransportationNetwork source, boolean lazy){
        return ErmFactory.getFactory(objectSet.getImplementationName()).create(TransportationNetwork.class, objectSet, source, lazy);
    }

    public static Saw newSaw(ObjectSet objectSet, Saw source, boolean lazy){
        return ErmFactory.getFactory(objectSet.getImplementationName()).create(Saw.class, objectSet, source, lazy);
    }

    public static ThicknessMeasurementCampaign newThicknessMeasurementCampaign(ObjectSet objectSet, POID id, String data){
        return ErmFactory.getFactory(objectSet.getImplementationName()).create(ThicknessMeasurementCampaign.class, objectSet, id, data);
    }

    public static EllipsoidVolume newEllipsoidVolume(ObjectSet objectSet, POID id){
        return ErmFactory.getFactory(objectSet.getImplementationName()).create(EllipsoidVolume.class, objectSet, id);
    }

    public static Person newPerson(ObjectSet objectSet, POID id, String data){
        return ErmFactory.getFactory(objectSet.getImplementationName()).create(Person.class, objectSet, id, data);
    }

    public static ShipTemplateRuleSet newShipTemplateRuleSet(ObjectSet objectSet, String id){
        return ErmFactory.getFactory(objectSet.getImplementationName()).create(ShipTemplateRuleSet.class, objectSet, id);
    }

    /**
     * Second newCostUnit form, taking an identifier and a string instead of a source object and a
     * flag. Both overloads resolve the factory the same way and request CostUnit.class.
     */
    public static CostUnit newCostUnit(ObjectSet objectSet, POID id, String data){
        return ErmFactory.getFactory(objectSet.getImplementationName()).create(CostUnit.class, objectSet, id, data);
    }

    public static KeyValue newKeyValue(ObjectSet objectSet, String id){
        return ErmFactory.getFactory(objectSet.getImplementationName()).create(KeyValue.class, objectSet, id);
    }

    public static NestingControl newNestingControl(ObjectSet objectSet, String data1, String data2, String data3){
        return ErmFactory.getFactory(objectSet.getImplementationName()).create(NestingControl.class, objectSet, data1, data2, data3);
    }

    public static PartDefinition newPartDefinition(ObjectSet objectSet, POID id){
        return ErmFactory.getFactory(objectSet.getImplementationName()).create(PartDefinition.class, objectSet, id);
    }

    public static BSplineCurve newBSplineCurve(ObjectSet objectSet, String id){
        return ErmFactory.getFactory(objectSet.getImplementationName()).create(BSplineCurve.class, objectSet, id);
    }

    public static NestingDescription newNestingDescription(ObjectSet objectSet, POID id){
        return ErmFactory.getFactory(objectSet.getImplementationName()).create(NestingDescription.class, objectSet, id);
    }

    /**
     * Source-based HexahedronVolume creation. The strings around source are forwarded in position,
     * so data1 always precedes source and data2 always follows it.
     */
    public static HexahedronVolume newHexahedronVolume(ObjectSet objectSet, String data1, HexahedronVolume source, String data2, boolean lazy){
        return ErmFactory.getFactory(objectSet.getImplementationName()).create(HexahedronVolume.class, objectSet, data1, source, data2, lazy);
    }

    public static SpaceStructureNode newSpaceStructureNode(ObjectSet objectSet, POID id, String data){
        return ErmFactory.getFactory(objectSet.getImplementationName()).create(SpaceStructureNode.class, objectSet, id, data);
    }

    public static AnalysisCase newAnalysisCase(ObjectSet objectSet, String data1, String data2, String data3){
        return ErmFactory.getFactory(objectSet.getImplementationName()).create(AnalysisCase.class, objectSet, data1, data2, data3);
    }

    public static LoopActivityTemplate newLoopActivityTemplate(ObjectSet objectSet, String id){
        return ErmFactory.getFactory(objectSet.getImplementationName()).create(LoopActivityTemplate.class, objectSet, id);
    }

    public static Store newStore(ObjectSet objectSet, POID id){
        return ErmFactory.getFactory(objectSet.getImplementationName()).create(Store.class, objectSet, id);
    }

    public static DocumentFormattingHints newDocumentFormattingHints(ObjectSet objectSet, String id){
        return ErmFactory.getFactory(objectSet.getImplementationName()).create(DocumentFormattingHints.class, objectSet, id);
    }

    public static TransportationPath newTransportationPath(ObjectSet objectSet, String data1, String data2, String data3){
        return ErmFactory.getFactory(objectSet.getImplementationName()).create(TransportationPath.class, objectSet, data1, data2, data3);
    }

    public static TransportationEquipmentSimulationEvent newTransportationEquipmentSimulationEvent(ObjectSet objectSet, String data1, TransportationEquipmentSimulationEvent source, String data2, boolean lazy){
        return ErmFactory.getFactory(objectSet.getImplementationName()).create(TransportationEquipmentSimulationEvent.class, objectSet, data1, source, data2, lazy);
    }

    public static Workplace newWorkplace(ObjectSet objectSet, String data1, Workplace source, String data2, boolean lazy){
        return ErmFactory.getFactory(objectSet.getImplementationName()).create(Workplace.class, objectSet, data1, source, data2, lazy);
    }

    public static HvacReinforcement newHvacReinforcement(ObjectSet objectSet, POID id){
        return ErmFactory.getFactory(objectSet.getImplementationName()).create(HvacReinforcement.class, objectSet, id);
    }

    public static TransportationNode newTransportationNode(ObjectSet objectSet, TransportationNode source, boolean lazy){
        return ErmFactory.getFactory(objectSet.getImplementationName()).create(TransportationNode.class, objectSet, source, lazy);
    }

    public static GroupOfUniqueNames newGroupOfUniqueNames(ObjectSet objectSet, GroupOfUniqueNames source, boolean lazy){
        return ErmFactory.getFactory(objectSet.getImplementationName()).create(GroupOfUniqueNames.class, objectSet, source, lazy);
    }

    public static NetTonnage newNetTonnage(ObjectSet objectSet, NetTonnage source, boolean lazy){
        return ErmFactory.getFactory(objectSet.getImplementationName()).create(NetTonnage.class, objectSet, source, lazy);
    }

    public static FeaCoordinateSystem newFeaCoordinateSystem(ObjectSet objectSet, POID id, String data){
        return ErmFactory.getFactory(objectSet.getImplementationName()).create(FeaCoordinateSystem.class, objectSet, id, data);
    }

    public static DocumentCatalogueItem newDocumentCatalogueItem(ObjectSet objectSet, String data1, String data2, String data3){
        return ErmFactory.getFactory(objectSet.getImplementationName()).create(DocumentCatalogueItem.class, objectSet, data1, data2, data3);
    }

    public static InfoObjRefOrMfc newInfoObjRefOrMfc(ObjectSet objectSet, String data1, String data2, String data3){
        return ErmFactory.getFactory(objectSet.getImplementationName()).create(InfoObjRefOrMfc.class, objectSet, data1, data2, data3);
    }

    public static Geometry newGeometry(ObjectSet objectSet, String data1, String data2, String data3){
        return ErmFactory.getFactory(objectSet.getImplementationName()).create(Geometry.class, objectSet, data1, data2, data3);
    }

    public static AnalysisScenario newAnalysisScenario(ObjectSet objectSet, POID id){
        return ErmFactory.getFactory(objectSet.getImplementationName()).create(AnalysisScenario.class, objectSet, id);
    }

    /**
     * Three-string HvacFlowControlDevice form. Callers passing a single String reach the other
     * overload instead.
     */
    public static HvacFlowControlDevice newHvacFlowControlDevice(ObjectSet objectSet, String data1, String data2, String data3){
        return ErmFactory.getFactory(objectSet.getImplementationName()).create(HvacFlowControlDevice.class, objectSet, data1, data2, data3);
    }

    public static CataloguePart newCataloguePart(ObjectSet objectSet, String data1, String data2, String data3){
        return ErmFactory.getFactory(objectSet.getImplementationName()).create(CataloguePart.class, objectSet, data1, data2, data3);
    }

    public static RotationalMotionValue newRotationalMotionValue(ObjectSet objectSet, String id){
        return ErmFactory.getFactory(objectSet.getImplementationName()).create(RotationalMotionValue.class, objectSet, id);
    }

    public static SensorEquipment newSensorEquipment(ObjectSet objectSet, POID id){
        return ErmFactory.getFactory(objectSet.getImplementationName()).create(SensorEquipment.class, objectSet, id);
    }

    public static GenericEventStateDefinition newGenericEventStateDefinition(ObjectSet objectSet, GenericEventStateDefinition source, boolean lazy){
        return ErmFactory.getFactory(objectSet.getImplementationName()).create(GenericEventStateDefinition.class, objectSet, source, lazy);
    }

    public static Roller newRoller(ObjectSet objectSet, POID id){
        return ErmFactory.getFactory(objectSet.getImplementationName()).create(Roller.class, objectSet, id);
    }

    public static CoatingRating newCoatingRating(ObjectSet objectSet, String data1, String data2, String data3){
        return ErmFactory.getFactory(objectSet.getImplementationName()).create(CoatingRating.class, objectSet, data1, data2, data3);
    }

    /**
     * Source-based ProfileCuttingDescription creation. Like every method here, a null objectSet
     * fails on getImplementationName before the factory sees any argument.
     */
    public static ProfileCuttingDescription newProfileCuttingDescription(ObjectSet objectSet, String data1, ProfileCuttingDescription source, String data2, boolean lazy){
        return ErmFactory.getFactory(objectSet.getImplementationName()).create(ProfileCuttingDescription.class, objectSet, data1, source, data2, lazy);
    }

    public static AirConditioningEquipment newAirConditioningEquipment(ObjectSet objectSet, POID id, String data){
        return ErmFactory.getFactory(objectSet.getImplementationName()).create(AirConditioningEquipment.class, objectSet, id, data);
    }

    public static ShrinkageAllowance newShrinkageAllowance(ObjectSet objectSet, POID id, String data){
        return ErmFactory.getFactory(objectSet.getImplementationName()).create(ShrinkageAllowance.class, objectSet, id, data);
    }

    public static DefectAssessment newDefectAssessment(ObjectSet objectSet, String data1, String data2, String data3){
        return ErmFactory.getFactory(objectSet.getImplementationName()).create(DefectAssessment.class, objectSet, data1, data2, data3);
    }

    public static GrossTonnage newGrossTonnage(ObjectSet objectSet, String id){
        return ErmFactory.getFactory(objectSet.getImplementationName()).create(GrossTonnage.class, objectSet, id);
    }

    public static StoreSimulationEvent newStoreSimulationEvent(ObjectSet objectSet, String id){
        return ErmFactory.getFactory(objectSet.getImplementationName()).create(StoreSimulationEvent.class, objectSet, id);
    }

    public static CompartmentProperty newCompartmentProperty(ObjectSet objectSet, POID id, String data){
        return ErmFactory.getFactory(objectSet.getImplementationName()).create(CompartmentProperty.class, objectSet, id, data);
    }

    public static Cutter newCutter(ObjectSet objectSet, String data1, Cutter source, String data2, boolean lazy){
        return ErmFactory.getFactory(objectSet.getImplementationName()).create(Cutter.class, objectSet, data1, source, data2, lazy);
    }

    public static FacilityGroup newFacilityGroup(ObjectSet objectSet, POID id){
        // The identifier is forwarded as given; whether an existing FacilityGroup with that id is
        // reused or a new one is made is decided by the factory, not here.
        return ErmFactory.getFactory(objectSet.getImplementationName()).create(FacilityGroup.class, objectSet, id);
    }
}
