package org.bradetia.binding.erm;
import java.util.HashMap;
import java.util.Map;
import org.bradetia.binding.POID;
import org.bradetia.jeb.ObjectSet;

/**
 * Static entry point for creating ERM binding objects. Every method resolves a factory from the
 * given ObjectSet's implementation name and delegates to its create method. The first create
 * argument is the Class of the wanted type; the caller's arguments follow in their original order.
 * The lookup is repeated on every call, so the same method can build objects for different
 * implementations, each for its own ObjectSet. The result is returned as it comes from the
 * factory, with no null check here.
 */
public class ErmFactory {

    /**
     * Static, so one map is shared by every caller in the class loader. A HashMap holds at most
     * one factory per key, and a later put under an existing key replaces the earlier entry. It is
     * a plain HashMap with no locking of its own.
     */
    private static Map<String, ErmFactoryInterface> factories = new HashMap();

    /**
     * Shape used by every (source, newPOID) overload: a source object of the same type and a flag,
     * both handed to the factory untouched. The source parameter here is named aEllipsoidVolume
     * rather than source, but it plays the same role.
     */
    public static EllipsoidVolume newEllipsoidVolume(final ObjectSet objectSet, final EllipsoidVolume aEllipsoidVolume, final boolean newPOID) {
        // The arguments are evaluated left to right. A null objectSet therefore throws
        // NullPointerException from getImplementationName() before any factory is looked up or any
        // object is created. Every method in this class behaves the same way, since each one
        // starts with the same call.
        return getFactory(objectSet.getImplementationName()).create(EllipsoidVolume.class, objectSet, aEllipsoidVolume, newPOID);
    }

    /**
     * Single-String shape. pRepresents is the only data passed besides objectSet. The four-String
     * overload of the same name further down is a separate creation path with its own arguments.
     */
    public static ConvexHexahedron newConvexHexahedron(final ObjectSet objectSet, final String pRepresents) {
        return getFactory(objectSet.getImplementationName()).create(ConvexHexahedron.class, objectSet, pRepresents);
    }

    /**
     * (pid, name) shape. The POID comes from the caller, not from the factory, unlike the newPOID
     * overloads where the factory is only given a flag.
     */
    public static Plate newPlate(final ObjectSet objectSet, final POID pid, final String name) {
        return getFactory(objectSet.getImplementationName()).create(Plate.class, objectSet, pid, name);
    }

    public static RawPlate newRawPlate(final ObjectSet objectSet, final String pRepresents) {
        return getFactory(objectSet.getImplementationName()).create(RawPlate.class, objectSet, pRepresents);
    }

    /**
     * pRepresents, name and productCode are all String, so the compiler cannot catch a swapped
     * argument. The factory receives them in exactly this order.
     */
    public static PipePartDefinition newPipePartDefinition(final ObjectSet objectSet, final String pRepresents, final String name, final String productCode) {
        return getFactory(objectSet.getImplementationName()).create(PipePartDefinition.class, objectSet, pRepresents, name, productCode);
    }

    public static ProductionPrepActivityDescription newProductionPrepActivityDescription(final ObjectSet objectSet, final String pRepresents) {
        return getFactory(objectSet.getImplementationName()).create(ProductionPrepActivityDescription.class, objectSet, pRepresents);
    }

    /**
     * pRepresents and directAlias are both String, so swapping them compiles without warning.
     * source and newPOID are passed on unchanged. Whether the result shares anything with source,
     * or gets its own POID, is decided by the factory and not here. No argument except objectSet
     * is checked for null before the call.
     */
    public static ProductionTypeDefinition newProductionTypeDefinition(final ObjectSet objectSet, final String pRepresents, final ProductionTypeDefinition source, final String directAlias, final boolean newPOID) {
        return getFactory(objectSet.getImplementationName()).create(ProductionTypeDefinition.class, objectSet, pRepresents, source, directAlias, newPOID);
    }

    /**
     * Same pass-through as the other (source, newPOID) overloads: neither argument is inspected
     * before delegation.
     */
    public static TonnageMeasurement newTonnageMeasurement(final ObjectSet objectSet, final TonnageMeasurement source, final boolean newPOID) {
        return getFactory(objectSet.getImplementationName()).create(TonnageMeasurement.class, objectSet, source, newPOID);
    }

    /**
     * Single-POID shape. Only the identifier reaches the factory.
     */
    public static SurfaceTreatmentSpecification newSurfaceTreatmentSpecification(final ObjectSet objectSet, final POID pid) {
        return getFactory(objectSet.getImplementationName()).create(SurfaceTreatmentSpecification.class, objectSet, pid);
    }

    public static Ellipsoid newEllipsoid(final ObjectSet objectSet, final Ellipsoid source, final boolean newPOID) {
        return getFactory(objectSet.getImplementationName()).create(Ellipsoid.class, objectSet, source, newPOID);
    }

    public static LoopActivityTemplate newLoopActivityTemplate(final ObjectSet objectSet, final LoopActivityTemplate source, final boolean newPOID) {
        return getFactory(objectSet.getImplementationName()).create(LoopActivityTemplate.class, objectSet, source, newPOID);
    }

    public static WorkPlanItem newWorkPlanItem(final ObjectSet objectSet, final POID pid) {
        return getFactory(objectSet.getImplementationName()).create(WorkPlanItem.class, objectSet, pid);
    }

    public static SpacingTable newSpacingTable(final ObjectSet objectSet, final SpacingTable source, final boolean newPOID) {
        return getFactory(objectSet.getImplementationName()).create(SpacingTable.class, objectSet, source, newPOID);
    }

    public static AddedMaterial newAddedMaterial(final ObjectSet objectSet, final String pRepresents) {
        return getFactory(objectSet.getImplementationName()).create(AddedMaterial.class, objectSet, pRepresents);
    }

    public static SurfaceDefinition newSurfaceDefinition(final ObjectSet objectSet, final POID pid, final String name) {
        return getFactory(objectSet.getImplementationName()).create(SurfaceDefinition.class, objectSet, pid, name);
    }

    /**
     * Same five-argument shape as newProductionTypeDefinition. pRepresents and directAlias are
     * both String and easy to swap by mistake.
     */
    public static Building newBuilding(final ObjectSet objectSet, final String pRepresents, final Building source, final String directAlias, final boolean newPOID) {
        return getFactory(objectSet.getImplementationName()).create(Building.class, objectSet, pRepresents, source, directAlias, newPOID);
    }

    public static BSplineCurveWithKnots newBSplineCurveWithKnots(final ObjectSet objectSet, final POID pid, final String name) {
        return getFactory(objectSet.getImplementationName()).create(BSplineCurveWithKnots.class, objectSet, pid, name);
    }

    public static StatefulErmObject newStatefulErmObject(final ObjectSet objectSet, final POID pid) {
        return getFactory(objectSet.getImplementationName()).create(StatefulErmObject.class, objectSet, pid);
    }

    public static ShipClass newShipClass(final ObjectSet objectSet, final POID pid) {
        return getFactory(objectSet.getImplementationName()).create(ShipClass.class, objectSet, pid);
    }

    public static CalendarDefinition newCalendarDefinition(final ObjectSet objectSet, final String pRepresents, final CalendarDefinition source, final String directAlias, final boolean newPOID) {
        return getFactory(objectSet.getImplementationName()).create(CalendarDefinition.class, objectSet, pRepresents, source, directAlias, newPOID);
    }

    public static InfoObjRefOrMfc newInfoObjRefOrMfc(final ObjectSet objectSet, final POID pid) {
        return getFactory(objectSet.getImplementationName()).create(InfoObjRefOrMfc.class, objectSet, pid);
    }

    public static FeaNodeGroup newFeaNodeGroup(final ObjectSet objectSet, final String pRepresents, final FeaNodeGroup source, final String directAlias, final boolean newPOID) {
        return getFactory(objectSet.getImplementationName()).create(FeaNodeGroup.class, objectSet, pRepresents, source, directAlias, newPOID);
    }

    public static FittingDefinition newFittingDefinition(final ObjectSet objectSet, final POID pid, final String name) {
        return getFactory(objectSet.getImplementationName()).create(FittingDefinition.class, objectSet, pid, name);
    }

    public static GeometryDefinition newGeometryDefinition(final ObjectSet objectSet, final GeometryDefinition source, final boolean newPOID) {
        return getFactory(objectSet.getImplementationName()).create(GeometryDefinition.class, objectSet, source, newPOID);
    }

    public static CompartmentTask newCompartmentTask(final ObjectSet objectSet, final POID pid, final String name) {
        return getFactory(objectSet.getImplementationName()).create(CompartmentTask.class, objectSet, pid, name);
    }

    public static Robot newRobot(final ObjectSet objectSet, final POID pid, final String name) {
        return getFactory(objectSet.getImplementationName()).create(Robot.class, objectSet, pid, name);
    }

    public static CsgPrimitive newCsgPrimitive(final ObjectSet objectSet, final CsgPrimitive source, final boolean newPOID) {
        return getFactory(objectSet.getImplementationName()).create(CsgPrimitive.class, objectSet, source, newPOID);
    }

    public static AveragePoint newAveragePoint(final ObjectSet objectSet, final String pRepresents, final AveragePoint source, final String directAlias, final boolean newPOID) {
        return getFactory(objectSet.getImplementationName()).create(AveragePoint.class, objectSet, pRepresents, source, directAlias, newPOID);
    }

    /**
     * pRepresents, name and value are all String and reach create in this order. Swapping two of
     * them still compiles but hands the factory different data. The same holds for every
     * four-argument overload ending in name and value.
     */
    public static ParameterFromCatalogue newParameterFromCatalogue(final ObjectSet objectSet, final String pRepresents, final String name, final String value) {
        return getFactory(objectSet.getImplementationName()).create(ParameterFromCatalogue.class, objectSet, pRepresents, name, value);
    }

    public static ApplicationParameters newApplicationParameters(final ObjectSet objectSet, final ApplicationParameters source, final boolean newPOID) {
        return getFactory(objectSet.getImplementationName()).create(ApplicationParameters.class, objectSet, source, newPOID);
    }

    public static FeaNodeWithSolutionCoordinateSystem newFeaNodeWithSolutionCoordinateSystem(final ObjectSet objectSet, final POID pid) {
        return getFactory(objectSet.getImplementationName()).create(FeaNodeWithSolutionCoordinateSystem.class, objectSet, pid);
    }

    public static TransferNode newTransferNode(final ObjectSet objectSet, final String pRepresents) {
        return getFactory(objectSet.getImplementationName()).create(TransferNode.class, objectSet, pRepresents);
    }

    public static EvaluationResult newEvaluationResult(final ObjectSet objectSet, final EvaluationResult source, final boolean newPOID) {
        return getFactory(objectSet.getImplementationName()).create(EvaluationResult.class, objectSet, source, newPOID);
    }

    public static Point newPoint(final ObjectSet objectSet, final Point source, final boolean newPOID) {
        return getFactory(objectSet.getImplementationName()).create(Point.class, objectSet, source, newPOID);
    }

    public static RightCircularCylinder newRightCircularCylinder(final ObjectSet objectSet, final String pRepresents, final String name, final String value) {
        return getFactory(objectSet.getImplementationName()).create(RightCircularCylinder.class, objectSet, pRepresents, name, value);
    }

    public static NestingDescription newNestingDescription(final ObjectSet objectSet, final String pRepresents, final NestingDescription source, final String directAlias, final boolean newPOID) {
        return getFactory(objectSet.getImplementationName()).create(NestingDescription.class, objectSet, pRepresents, source, directAlias, newPOID);
    }

    public static RawPlateStock newRawPlateStock(final ObjectSet objectSet, final String pRepresents, final String name, final String value) {
        return getFactory(objectSet.getImplementationName()).create(RawPlateStock.class, objectSet, pRepresents, name, value);
    }

    public static CoatingRating newCoatingRating(final ObjectSet objectSet, final POID pid, final String name) {
        return getFactory(objectSet.getImplementationName()).create(CoatingRating.class, objectSet, pid, name);
    }

    public static CalibrationRecord newCalibrationRecord(final ObjectSet objectSet, final String pRepresents, final CalibrationRecord source, final String directAlias, final boolean newPOID) {
        return getFactory(objectSet.getImplementationName()).create(CalibrationRecord.class, objectSet, pRepresents, source, directAlias, newPOID);
    }

    public static InfoObjOrBlob newInfoObjOrBlob(final ObjectSet objectSet, final String pRepresents) {
        return getFactory(objectSet.getImplementationName()).create(InfoObjOrBlob.class, objectSet, pRepresents);
    }

    public static SpacingTableEntry newSpacingTableEntry(final ObjectSet objectSet, final POID pid) {
        return getFactory(objectSet.getImplementationName()).create(SpacingTableEntry.class, objectSet, pid);
    }

    public static MeasurementGroup newMeasurementGroup(final ObjectSet objectSet, final String pRepresents, final MeasurementGroup source, final String directAlias, final boolean newPOID) {
        return getFactory(objectSet.getImplementationName()).create(MeasurementGroup.class, objectSet, pRepresents, source, directAlias, newPOID);
    }

    public static ToolActivity newToolActivity(final ObjectSet objectSet, final POID pid, final String name) {
        return getFactory(objectSet.getImplementationName()).create(ToolActivity.class, objectSet, pid, name);
    }

    public static Deadweight newDeadweight(final ObjectSet objectSet, final String pRepresents) {
        return getFactory(objectSet.getImplementationName()).create(Deadweight.class, objectSet, pRepresents);
    }

    public static MouldedFormSurface newMouldedFormSurface(final ObjectSet objectSet, final MouldedFormSurface source, final boolean newPOID) {
        return getFactory(objectSet.getImplementationName()).create(MouldedFormSurface.class, objectSet, source, newPOID);
    }

    public static CuttingEquipment newCuttingEquipment(final ObjectSet objectSet, final String pRepresents) {
        return getFactory(objectSet.getImplementationName()).create(CuttingEquipment.class, objectSet, pRepresents);
    }

    public static Splitter newSplitter(final ObjectSet objectSet, final String pRepresents) {
        return getFactory(objectSet.getImplementationName()).create(Splitter.class, objectSet, pRepresents);
    }

    public static MemberTask newMemberTask(final ObjectSet objectSet, final String pRepresents, final MemberTask source, final String directAlias, final boolean newPOID) {
        return getFactory(objectSet.getImplementationName()).create(MemberTask.class, objectSet, pRepresents, source, directAlias, newPOID);
    }

    public static Joint newJoint(final ObjectSet objectSet, final POID pid, final String name) {
        return getFactory(objectSet.getImplementationName()).create(Joint.class, objectSet, pid, name);
    }

    public static Participant newParticipant(final ObjectSet objectSet, final String pRepresents) {
        return getFactory(objectSet.getImplementationName()).create(Participant.class, objectSet, pRepresents);
    }

    /**
     * Counterpart of the String overload further down. A bare null as the second argument needs a
     * cast to POID to reach this method.
     */
    public static WeldingRobot newWeldingRobot(final ObjectSet objectSet, final POID pid) {
        return getFactory(objectSet.getImplementationName()).create(WeldingRobot.class, objectSet, pid);
    }

    public static Certificate newCertificate(final ObjectSet objectSet, final String pRepresents, final String name, final String value) {
        return getFactory(objectSet.getImplementationName()).create(Certificate.class, objectSet, pRepresents, name, value);
    }

    public static WorkCenter newWorkCenter(final ObjectSet objectSet, final POID pid, final String name) {
        return getFactory(objectSet.getImplementationName()).create(WorkCenter.class, objectSet, pid, name);
    }

    /**
     * Overloads the two-argument newConvexHexahedron by arity only. The two never compete in
     * overload resolution, even when null is passed.
     */
    public static ConvexHexahedron newConvexHexahedron(final ObjectSet objectSet, final String pRepresents, final String name, final String value) {
        return getFactory(objectSet.getImplementationName()).create(ConvexHexahedron.class, objectSet, pRepresents, name, value);
    }

    public static Shipyard newShipyard(final ObjectSet objectSet, final String pRepresents) {
        return getFactory(objectSet.getImplementationName()).create(Shipyard.class, objectSet, pRepresents);
    }

    /**
     * Sits alongside the (POID, String) newRobot overload, which has one parameter fewer. Overload
     * resolution picks between them by argument count alone.
     */
    public static Robot newRobot(final ObjectSet objectSet, final String pRepresents, final String name, final String value) {
        return getFactory(objectSet.getImplementationName()).create(Robot.class, objectSet, pRepresents, name, value);
    }

    public static ClassCompartmentRequirement newClassCompartmentRequirement(final ObjectSet objectSet, final POID pid, final String name) {
        return getFactory(objectSet.getImplementationName()).create(ClassCompartmentRequirement.class, objectSet, pid, name);
    }

    public static PartTypeDefinition newPartTypeDefinition(final ObjectSet objectSet, final POID pid) {
        return getFactory(objectSet.getImplementationName()).create(PartTypeDefinition.class, objectSet, pid);
    }

    public static BuildingRoof newBuildingRoof(final ObjectSet objectSet, final POID pid, final String name) {
        return getFactory(objectSet.getImplementationName()).create(BuildingRoof.class, objectSet, pid, name);
    }

    /**
     * This overload and the POID one above both take exactly one argument after objectSet. A call
     * that passes a bare null literal there matches both, so javac rejects it as ambiguous; cast
     * the null to String or POID to choose one. No other name in this class has two overloads with
     * the same number of parameters.
     */
    public static WeldingRobot newWeldingRobot(final ObjectSet objectSet, final String pRepresents) {
        return getFactory(objectSet.getImplementationName()).create(WeldingRobot.class, objectSet, pRepresents);
    }

    public static FloatingPosition newFloatingPosition(final ObjectSet objectSet, final String pRepresents, final String name, final String value) {
        return getFactory(objectSet.getImplementationName()).create(FloatingPosition.class, objectSet, pRepresents, name, value);
    }

    /**
     * Same single-POID shape as the other POID overloads. Callers that hold only a String need a
     * different factory method, because none is offered for this type.
     */
    public static PipingPart newPipingPart(final ObjectSet objectSet, final POID pid) {
        return getFactory(objectSet.getImplementationName()).create(PipingPart.class, objectSet, pid);
    }

    public static Period newPeriod(final ObjectSet objectSet, final String pRepresents, final String name, final String value) {
        return getFactory(objectSet.getImplementationName()).create(Period.class, objectSet, pRepresents, name, value);
    }

    public static OutfittingSupportDesignStructureNode newOutfittingSupportDesignStructureNode(final ObjectSet objectSet, final POID pid) {
        return getFactory(objectSet.getImplementationName()).create(OutfittingSupportDesignStructureNode.class, objectSet, pid);
    }

    public static CuttingHook newCuttingHook(final ObjectSet objectSet, final POID pid) {
        return getFactory(objectSet.getImplementationName()).create(CuttingHook.class, objectSet, pid);
    }

    public static RawProfile newRawProfile(final ObjectSet objectSet, final POID pid, final String name) {
        return getFactory(objectSet.getImplementationName()).create(RawProfile.class, objectSet, pid, name);
    }

    public static SimulationEventState newSimulationEventState(final ObjectSet objectSet, final String pRepresents) {
        return getFactory(objectSet.getImplementationName()).create(SimulationEventState.class, objectSet, pRepresents);
    }

    public static ImageGeometry newImageGeometry(final ObjectSet objectSet, final POID pid) {
        return getFactory(objectSet.getImplementationName()).create(ImageGeometry.class, objectSet, pid);
    }

    /**
     * The other newSimulationEventState takes only a String. This one needs a POID first, so the
     * two cannot be confused at a call site.
     */
    public static SimulationEventState newSimulationEventState(final ObjectSet objectSet, final POID pid, final String name) {
        return getFactory(objectSet.getImplementationName()).create(SimulationEventState.class, objectSet, pid, name);
    }

    public static CompartmentProperty newCompartmentProperty(final ObjectSet objectSet, final String pRepresents, final String name, final String value) {
        return getFactory(objectSet.getImplementationName()).create(CompartmentProperty.class, objectSet, pRepresents, name, value);
    }

    public static UnitCargo newUnitCargo(final ObjectSet objectSet, final POID pid) {
        return getFactory(objectSet.getImplementationName()).create(UnitCargo.class, objectSet, pid);
    }

    public static Cutter newCutter(final ObjectSet objectSet, final String pRepresents, final String name, final String value) {
        return getFactory(objectSet.getImplementationName()).create(Cutter.class, objectSet, pRepresents, name, value);
    }

    public static PipingDesignStructureNode newPipingDesignStructureNode(final ObjectSet objectSet, final POID pid, final String name) {
        return getFactory(objectSet.getImplementationName()).create(PipingDesignStructureNode.class, objectSet, pid, name);
    }

    public static LoopProcessTemplate newLoopProcessTemplate(final ObjectSet objectSet, final String pRepresents, final String name, final String value) {
        return getFactory(objectSet.getImplementationName()).create(LoopProcessTemplate.class, objectSet, pRepresents, name, value);
    }

    public static Segment newSegment(final ObjectSet objectSet, final POID pid) {
        return getFactory(objectSet.getImplementationName()).create(Segment.class, objectSet, pid);
    }

    public static CostStructureNode newCostStructureNode(final ObjectSet objectSet, final String pRepresents) {
        return getFactory(objectSet.getImplementationName()).create(CostStructureNode.class, objectSet, pRepresents);
    }

    public static Fitting newFitting(final ObjectSet objectSet, final String pRepresents, final Fitting source, final String directAlias, final boolean newPOID) {
        return getFactory(objectSet.getImplementationName()).create(Fitting.class, objectSet, pRepresents, source, directAlias, newPOID);
    }

    public static BeadingMachine newBeadingMachine(final ObjectSet objectSet, final POID pid, final String name) {
        return getFactory(objectSet.getImplementationName()).create(BeadingMachine.class, objectSet, pid, name);
    }

    public static MeasurementTask newMeasurementTask(final ObjectSet objectSet, final POID pid) {
        return getFactory(objectSet.getImplementationName()).create(MeasurementTask.class, objectSet, pid);
    }

    public static Pitting newPitting(final ObjectSet objectSet, final Pitting source, final boolean newPOID) {
        return getFactory(objectSet.getImplementationName()).create(Pitting.class, objectSet, source, newPOID);
    }

    public static AirConditioningActivityDescription newAirConditioningActivityDescription(final ObjectSet objectSet, final String pRepresents) {
        return getFactory(objectSet.getImplementationName()).create(AirConditioningActivityDescription.class, objectSet, pRepresents);
    }

    public static TabularFunction newTabularFunction(final ObjectSet objectSet, final POID pid) {
        return getFactory(objectSet.getImplementationName()).create(TabularFunction.class, objectSet, pid);
    }

    public static GroupOfNames newGroupOfNames(final ObjectSet objectSet, final POID pid) {
        return getFactory(objectSet.getImplementationName()).create(GroupOfNames.class, objectSet, pid);
    }

    public static ProcessInstance newProcessInstance(final ObjectSet objectSet, final ProcessInstance source, final boolean newPOID) {
        return getFactory(objectSet.getImplementationName()).create(ProcessInstance.class, objectSet, source, newPOID);
    }

    public static Resource newResource(final ObjectSet objectSet, final Resource source, final boolean newPOID) {
        return getFactory(objectSet.getImplementationName()).create(Resource.class, objectSet, source, newPOID);
    }

    public static HvacEquipment newHvacEquipment(final ObjectSet objectSet, final HvacEquipment source, final boolean newPOID) {
        return getFactory(objectSet.getImplementationName()).create(HvacEquipment.class, objectSet, source, newPOID);
    }

    public static SimulationEvent newSimulationEvent(final ObjectSet objectSet, final String pRepresents, final String name, final String value) {
        return getFactory(objectSet.getImplementationName()).create(SimulationEvent.class, objectSet, pRepresents, name, value);
    }

    public static ConnectionConfiguration newConnectionConfiguration(final ObjectSet objectSet, final String pRepresents) {
        return getFactory(objectSet.getImplementationName()).create(ConnectionConfiguration.class, objectSet, pRepresents);
    }

    public static SymmetricPlateCuttingDescription newSymmetricPlateCuttingDescription(final ObjectSet objectSet, final String pRepresents, final SymmetricPlateCuttingDescription source, final String directAlias, final boolean newPOID) {
        return getFactory(objectSet.getImplementationName()).create(SymmetricPlateCuttingDescription.class, objectSet, pRepresents, source, directAlias, newPOID);
    }

    public static HvacDesignStructureNode newHvacDesignStructureNode(final ObjectSet objectSet, final String pRepresents, final HvacDesignStructureNode source, final String directAlias, final boolean newPOID) {
        return getFactory(objectSet.getImplementationName()).create(HvacDesignStructureNode.class, objectSet, pRepresents, source, directAlias, newPOID);
    }

    public static ToroidalVolume newToroidalVolume(final ObjectSet objectSet, final POID pid) {
        return getFactory(objectSet.getImplementationName()).create(ToroidalVolume.class, objectSet, pid);
    }

    public static X500EntryLink newX500EntryLink(final ObjectSet objectSet, final String pRepresents, final String name, final String value) {
        return getFactory(objectSet.getImplementationName()).create(X500EntryLink.class, objectSet, pRepresents, name, value);
    }

    public static Vector newVector(final ObjectSet objectSet, final String pRepresents, final String name, final String value) {
        return getFactory(objectSet.getImplementationName()).create(Vector.class, objectSet, pRepresents, name, value);
    }

    public static Cutout newCutout(final ObjectSet objectSet, final POID pid) {
        return getFactory(objectSet.getImplementationName()).create(Cutout.class, objectSet, pid);
    }

    public static Ship newShip(final ObjectSet objectSet, final POID pid, final String name) {
        return getFactory(objectSet.getImplementationName()).create(Ship.class, objectSet, pid, name);
    }

    /**
     * Five-argument counterpart of the single-String newAirConditioningActivityDescription. When
     * only pRepresents is known, the shorter overload applies.
     */
    public static AirConditioningActivityDescription newAirConditioningActivityDescription(final ObjectSet objectSet, final String pRepresents, final AirConditioningActivityDescription source, final String directAlias, final boolean newPOID) {
        return getFactory(objectSet.getImplementationName()).create(AirConditioningActivityDescription.class, objectSet, pRepresents, source, directAlias, newPOID);
    }

    public static InfoObjRef newInfoObjRef(final ObjectSet objectSet, final POID pid, final String name) {
        return getFactory(objectSet.getImplementationName()).create(InfoObjRef.class, objectSet, pid, name);
    }

    public static DocumentAssignment newDocumentAssignment(final ObjectSet objectSet, final POID pid) {
        return getFactory(objectSet.getImplementationName()).create(DocumentAssignment.class, objectSet, pid);
    }

    public static ProductionEquipment newProductionEquipment(final ObjectSet objectSet, final POID pid) {
        return getFactory(objectSet.getImplementationName()).create(ProductionEquipment.class, objectSet, pid);
    }

    public static Parameter newParameter(final ObjectSet objectSet, final String pRepresents) {
        return getFactory(objectSet.getImplementationName()).create(Parameter.class, objectSet, pRepresents);
    }

    public static CargoFootprint newCargoFootprint(final ObjectSet objectSet, final POID pid) {
        return getFactory(objectSet.getImplementationName()).create(CargoFootprint.class, objectSet, pid);
    }

    public static ErmObject newErmObject(final ObjectSet objectSet, final String pRepresents) {
        return getFactory(objectSet.getImplementationName()).create(ErmObject.class, objectSet, pRepresents);
    }

    public static CostNode newCostNode(final ObjectSet objectSet, final POID pid, final String name) {
        return getFactory(objectSet.getImplementationName()).create(CostNode.class, objectSet, pid, name);
    }

    /**
     * Copy-style counterpart of the single-String newAddedMaterial. The boolean makes this one
     * unmistakable even if source is null.
     */
    public static AddedMaterial newAddedMaterial(final ObjectSet objectSet, final AddedMaterial source, final boolean newPOID) {
        return getFactory(objectSet.getImplementationName()).create(AddedMaterial.class, objectSet, source, newPOID);
    }

    public static SpacingPosition newSpacingPosition(final ObjectSet objectSet, final String pRepresents) {
        return getFactory(objectSet.getImplementationName()).create(SpacingPosition.class, objectSet, pRepresents);
    }

    public static Zone newZone(final ObjectSet objectSet, final Zone source, final boolean newPOID) {
        return getFactory(objectSet.getImplementationName()).create(Zone.class, objectSet, source, newPOID);
    }

    public static BoundedCurve newBoundedCurve(final ObjectSet objectSet, final String pRepresents) {
        return getFactory(objectSet.getImplementationName()).create(BoundedCurve.class, objectSet, pRepresents);
    }

    public static Coating newCoating(final ObjectSet objectSet, final String pRepresents) {
        return getFactory(objectSet.getImplementationName()).create(Coating.class, objectSet, pRepresents);
    }

    public static SensorEquipment newSensorEquipment(final ObjectSet objectSet, final String pRepresents) {
        return getFactory(objectSet.getImplementationName()).create(SensorEquipment.class, objectSet, pRepresents);
    }

    /**
     * Four-String counterpart of the single-String newConnectionConfiguration. All extra arguments
     * are String, so their order matters as described for the other name and value overloads.
     */
    public static ConnectionConfiguration newConnectionConfiguration(final ObjectSet objectSet, final String pRepresents, final String name, final String value) {
        return getFactory(objectSet.getImplementationName()).create(ConnectionConfiguration.class, objectSet, pRepresents, name, value);
    }

    /**
     * Paired with the four-String newCertificate. Passing a Certificate and a boolean selects this
     * one.
     */
    public static Certificate newCertificate(final ObjectSet objectSet, final Certificate source, final boolean newPOID) {
        return getFactory(objectSet.getImplementationName()).create(Certificate.class, objectSet, source, newPOID);
    }

    public static Crack newCrack(final ObjectSet objectSet, final POID pid) {
        return getFactory(objectSet.getImplementationName()).create(Crack.class, objectSet, pid);
    }

    public static CostItem newCostItem(final ObjectSet objectSet, final CostItem source, final boolean newPOID) {
        return getFactory(objectSet.getImplementationName()).create(CostItem.class, objectSet, source, newPOID);
    }

    /**
     * Paired with the (source, newPOID) newResource. Three String arguments after objectSet select
     * this form.
     */
    public static Resource newResource(final ObjectSet objectSet, final String pRepresents, final String name, final String value) {
        return getFactory(objectSet.getImplementationName()).create(Resource.class, objectSet, pRepresents, name, value);
    }

    /**
     * Paired with the single-POID newToroidalVolume. Each overload forwards its own argument list
     * unchanged.
     */
    public static ToroidalVolume newToroidalVolume(final ObjectSet objectSet, final String pRepresents, final String name, final String value) {
        return getFactory(objectSet.getImplementationName()).create(ToroidalVolume.class, objectSet, pRepresents, name, value);
    }

    /**
     * Paired with the three-argument newCostItem. Here pRepresents and directAlias accompany the
     * source and flag.
     */
    public static CostItem newCostItem(final ObjectSet objectSet, final String pRepresents, final CostItem source, final String directAlias, final boolean newPOID) {
        return getFactory(objectSet.getImplementationName()).create(CostItem.class, objectSet, pRepresents, source, directAlias, newPOID);
    }

    public static RotationalSymmetry newRotationalSymmetry(final ObjectSet objectSet, final POID pid) {
        return getFactory(objectSet.getImplementationName()).create(RotationalSymmetry.class, objectSet, pid);
    }

    /**
     * Paired with the (POID, String) newRawProfile. Only this form accepts a source object to
     * build from.
     */
    public static RawProfile newRawProfile(final ObjectSet objectSet, final String pRepresents, final RawProfile source, final String directAlias, final boolean newPOID) {
        return getFactory(objectSet.getImplementationName()).create(RawProfile.class, objectSet, pRepresents, source, directAlias, newPOID);
    }

    public static Knuckle newKnuckle(final ObjectSet objectSet, final String pRepresents) {
        return getFactory(objectSet.getImplementationName()).create(Knuckle.class, objectSet, pRepresents);
    }

}
