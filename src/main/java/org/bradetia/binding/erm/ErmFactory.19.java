package org.bradetia.binding.erm;
import java.util.HashMap;
import java.util.Map;
import org.bradetia.binding.POID;
import org.bradetia.jeb.ObjectSet;

/**
 * Static entry point for creating ERM binding objects. Every new* method is a one-line delegation.
 * It reads the implementation name of the ObjectSet it is given and gets the ErmFactoryInterface
 * for that name through getFactory. It then calls create with the target class token, followed by
 * the remaining arguments in the order received. So objects of one type can be built by different
 * backends, depending on which object set they are created in. A null objectSet fails with a
 * NullPointerException before any factory lookup takes place.
 */
public class ErmFactory {

    /**
     * Keyed by the string that ObjectSet.getImplementationName() returns, so every lookup depends
     * on the object set passed in, not on any single default. The map is static, so one instance
     * is shared by all callers of this class. A HashMap does no locking of its own.
     */
    private static Map<String, ErmFactoryInterface> factories = new HashMap<>();

    /**
     * The source object and the copy flag are forwarded as given. This method reads neither of
     * them, so what copy changes is decided entirely inside the factory's create.
     */
    public static ShipDesignation newShipDesignation(ObjectSet objectSet, ShipDesignation source, boolean copy) {
        return getFactory(objectSet.getImplementationName()).create(ShipDesignation.class, objectSet, source, copy);
    }

    /**
     * This form passes the identifier as a POID object. The name/source/poid/copy and
     * name/arrayID/poid forms take it as a plain String. Both are handed to create unchanged,
     * without conversion between the two.
     */
    public static CalculatedProperties newCalculatedProperties(ObjectSet objectSet, POID id, String name) {
        return getFactory(objectSet.getImplementationName()).create(CalculatedProperties.class, objectSet, id, name);
    }

    /**
     * Argument order here is name, source, poid, copy. The shorter source/copy overloads put
     * source first. When adding a type, keep the order of the matching existing form, since create
     * receives the arguments by position and no types tell them apart beyond the String/boolean
     * split.
     */
    public static MaterialPropertySample newMaterialPropertySample(ObjectSet objectSet, String name, MaterialPropertySample source, String poid, boolean copy) {
        return getFactory(objectSet.getImplementationName()).create(MaterialPropertySample.class, objectSet, name, source, poid, copy);
    }

    public static WeldingGasOutlet newWeldingGasOutlet(ObjectSet objectSet, String name) {
        return getFactory(objectSet.getImplementationName()).create(WeldingGasOutlet.class, objectSet, name);
    }

    public static AccessPolicy newAccessPolicy(ObjectSet objectSet, POID id, String name) {
        return getFactory(objectSet.getImplementationName()).create(AccessPolicy.class, objectSet, id, name);
    }

    public static Cutter newCutter(ObjectSet objectSet, String name) {
        return getFactory(objectSet.getImplementationName()).create(Cutter.class, objectSet, name);
    }

    /**
     * Only the POID is forwarded here; no name reaches create in this form.
     */
    public static Splitter newSplitter(ObjectSet objectSet, POID id) {
        return getFactory(objectSet.getImplementationName()).create(Splitter.class, objectSet, id);
    }

    public static HvacEquipment newHvacEquipment(ObjectSet objectSet, String name) {
        return getFactory(objectSet.getImplementationName()).create(HvacEquipment.class, objectSet, name);
    }

    public static ClassDeckLoadRequirement newClassDeckLoadRequirement(ObjectSet objectSet, String name, ClassDeckLoadRequirement source, String poid, boolean copy) {
        return getFactory(objectSet.getImplementationName()).create(ClassDeckLoadRequirement.class, objectSet, name, source, poid, copy);
    }

    public static CorrosionProtection newCorrosionProtection(ObjectSet objectSet, POID id, String name) {
        return getFactory(objectSet.getImplementationName()).create(CorrosionProtection.class, objectSet, id, name);
    }

    public static WeldingSequence newWeldingSequence(ObjectSet objectSet, POID id, String name) {
        return getFactory(objectSet.getImplementationName()).create(WeldingSequence.class, objectSet, id, name);
    }

    public static SurfaceDefinition newSurfaceDefinition(ObjectSet objectSet, SurfaceDefinition source, boolean copy) {
        return getFactory(objectSet.getImplementationName()).create(SurfaceDefinition.class, objectSet, source, copy);
    }

    public static Knuckle newKnuckle(ObjectSet objectSet, String name, Knuckle source, String poid, boolean copy) {
        return getFactory(objectSet.getImplementationName()).create(Knuckle.class, objectSet, name, source, poid, copy);
    }

    /**
     * All three trailing parameters are Strings, so a caller that swaps name, arrayID and poid
     * still compiles. The values reach create purely by position. The same holds for every
     * name/arrayID/poid overload in this class.
     */
    public static TonnageMeasurement newTonnageMeasurement(ObjectSet objectSet, String name, String arrayID, String poid) {
        return getFactory(objectSet.getImplementationName()).create(TonnageMeasurement.class, objectSet, name, arrayID, poid);
    }

    public static SolidBooleanOperand newSolidBooleanOperand(ObjectSet objectSet, String name) {
        return getFactory(objectSet.getImplementationName()).create(SolidBooleanOperand.class, objectSet, name);
    }

    /**
     * Same positional rule as the other name/arrayID/poid forms: the second String is passed as
     * the array identifier and the third as the identifier string.
     */
    public static Facility newFacility(ObjectSet objectSet, String name, String arrayId, String poid) {
        return getFactory(objectSet.getImplementationName()).create(Facility.class, objectSet, name, arrayId, poid);
    }

    public static BoundingBox newBoundingBox(ObjectSet objectSet, String name, BoundingBox source, String poid, boolean copy) {
        return getFactory(objectSet.getImplementationName()).create(BoundingBox.class, objectSet, name, source, poid, copy);
    }

    /**
     * Second overload for WeldingGasOutlet, next to the name-only form above. Overloads of one
     * type differ only in the arguments they forward. They pass the same class token and resolve
     * the factory the same way, so both reach the same backend for a given object set.
     */
    public static WeldingGasOutlet newWeldingGasOutlet(ObjectSet objectSet, String name, WeldingGasOutlet source, String poid, boolean copy) {
        return getFactory(objectSet.getImplementationName()).create(WeldingGasOutlet.class, objectSet, name, source, poid, copy);
    }

    public static RepairEvent newRepairEvent(ObjectSet objectSet, RepairEvent source, boolean copy) {
        return getFactory(objectSet.getImplementationName()).create(RepairEvent.class, objectSet, source, copy);
    }

    public static BulkCargo newBulkCargo(ObjectSet objectSet, BulkCargo source, boolean copy) {
        return getFactory(objectSet.getImplementationName()).create(BulkCargo.class, objectSet, source, copy);
    }

    public static Certificate newCertificate(ObjectSet objectSet, POID id, String name) {
        return getFactory(objectSet.getImplementationName()).create(Certificate.class, objectSet, id, name);
    }

    public static RecordedEvent newRecordedEvent(ObjectSet objectSet, String name, String arrayID, String poid) {
        return getFactory(objectSet.getImplementationName()).create(RecordedEvent.class, objectSet, name, arrayID, poid);
    }

    public static Bevel newBevel(ObjectSet objectSet, String name, String arrayID, String poid) {
        return getFactory(objectSet.getImplementationName()).create(Bevel.class, objectSet, name, arrayID, poid);
    }

    public static Catalogue newCatalogue(ObjectSet objectSet, String name, String arrayID, String poid) {
        return getFactory(objectSet.getImplementationName()).create(Catalogue.class, objectSet, name, arrayID, poid);
    }

    public static InteriorCutout newInteriorCutout(ObjectSet objectSet, String name, InteriorCutout source, String poid, boolean copy) {
        return getFactory(objectSet.getImplementationName()).create(InteriorCutout.class, objectSet, name, source, poid, copy);
    }

    public static ConnectionImplementation newConnectionImplementation(ObjectSet objectSet, String name, ConnectionImplementation source, String poid, boolean copy) {
        return getFactory(objectSet.getImplementationName()).create(ConnectionImplementation.class, objectSet, name, source, poid, copy);
    }

    public static Cutout newCutout(ObjectSet objectSet, String name) {
        return getFactory(objectSet.getImplementationName()).create(Cutout.class, objectSet, name);
    }

    /**
     * Same type as the name/arrayID/poid overload of newRecordedEvent. Only the forwarded
     * arguments differ, so the factory chosen for one object set is the same for both.
     */
    public static RecordedEvent newRecordedEvent(ObjectSet objectSet, RecordedEvent source, boolean copy) {
        return getFactory(objectSet.getImplementationName()).create(RecordedEvent.class, objectSet, source, copy);
    }

    public static Space newSpace(ObjectSet objectSet, POID id) {
        return getFactory(objectSet.getImplementationName()).create(Space.class, objectSet, id);
    }

    public static RectangularPyramid newRectangularPyramid(ObjectSet objectSet, RectangularPyramid source, boolean copy) {
        return getFactory(objectSet.getImplementationName()).create(RectangularPyramid.class, objectSet, source, copy);
    }

    public static CalibrationRecord newCalibrationRecord(ObjectSet objectSet, String name) {
        return getFactory(objectSet.getImplementationName()).create(CalibrationRecord.class, objectSet, name);
    }

    public static MeasurementTask newMeasurementTask(ObjectSet objectSet, String name) {
        return getFactory(objectSet.getImplementationName()).create(MeasurementTask.class, objectSet, name);
    }

    public static CargoMaterial newCargoMaterial(ObjectSet objectSet, POID id, String name) {
        return getFactory(objectSet.getImplementationName()).create(CargoMaterial.class, objectSet, id, name);
    }

    public static GenericEventStateDefinition newGenericEventStateDefinition(ObjectSet objectSet, String name) {
        return getFactory(objectSet.getImplementationName()).create(GenericEventStateDefinition.class, objectSet, name);
    }

    public static TransportationNode newTransportationNode(ObjectSet objectSet, String name) {
        return getFactory(objectSet.getImplementationName()).create(TransportationNode.class, objectSet, name);
    }

    public static MeasurementTableBlock newMeasurementTableBlock(ObjectSet objectSet, String name, MeasurementTableBlock source, String poid, boolean copy) {
        return getFactory(objectSet.getImplementationName()).create(MeasurementTableBlock.class, objectSet, name, source, poid, copy);
    }

    public static ActivityDescription newActivityDescription(ObjectSet objectSet, POID id, String name) {
        return getFactory(objectSet.getImplementationName()).create(ActivityDescription.class, objectSet, id, name);
    }

    public static ProductionDomain newProductionDomain(ObjectSet objectSet, String name) {
        return getFactory(objectSet.getImplementationName()).create(ProductionDomain.class, objectSet, name);
    }

    public static Project newProject(ObjectSet objectSet, String name, Project source, String poid, boolean copy) {
        return getFactory(objectSet.getImplementationName()).create(Project.class, objectSet, name, source, poid, copy);
    }

    public static CatalogueItemClass newCatalogueItemClass(ObjectSet objectSet, POID id) {
        return getFactory(objectSet.getImplementationName()).create(CatalogueItemClass.class, objectSet, id);
    }

    public static Crack newCrack(ObjectSet objectSet, String name) {
        return getFactory(objectSet.getImplementationName()).create(Crack.class, objectSet, name);
    }

    public static SurfaceTreatmentSpecification newSurfaceTreatmentSpecification(ObjectSet objectSet, String name, SurfaceTreatmentSpecification source, String poid, boolean copy) {
        return getFactory(objectSet.getImplementationName()).create(SurfaceTreatmentSpecification.class, objectSet, name, source, poid, copy);
    }

    public static EdgeCutout newEdgeCutout(ObjectSet objectSet, String name, EdgeCutout source, String poid, boolean copy) {
        return getFactory(objectSet.getImplementationName()).create(EdgeCutout.class, objectSet, name, source, poid, copy);
    }

    public static SymmetricPlateCuttingDescription newSymmetricPlateCuttingDescription(ObjectSet objectSet, String name) {
        return getFactory(objectSet.getImplementationName()).create(SymmetricPlateCuttingDescription.class, objectSet, name);
    }

    public static SplitRestriction newSplitRestriction(ObjectSet objectSet, SplitRestriction source, boolean copy) {
        return getFactory(objectSet.getImplementationName()).create(SplitRestriction.class, objectSet, source, copy);
    }

    public static TimeInterval newTimeInterval(ObjectSet objectSet, POID id) {
        return getFactory(objectSet.getImplementationName()).create(TimeInterval.class, objectSet, id);
    }

    public static AirConditioningActivityDescription newAirConditioningActivityDescription(ObjectSet objectSet, String name, String arrayID, String poid) {
        return getFactory(objectSet.getImplementationName()).create(AirConditioningActivityDescription.class, objectSet, name, arrayID, poid);
    }

    public static ActivityType newActivityType(ObjectSet objectSet, POID id, String name) {
        return getFactory(objectSet.getImplementationName()).create(ActivityType.class, objectSet, id, name);
    }

    public static DefectAssessment newDefectAssessment(ObjectSet objectSet, DefectAssessment source, boolean copy) {
        return getFactory(objectSet.getImplementationName()).create(DefectAssessment.class, objectSet, source, copy);
    }

    public static ImageMetaData newImageMetaData(ObjectSet objectSet, String name, String arrayID, String poid) {
        return getFactory(objectSet.getImplementationName()).create(ImageMetaData.class, objectSet, name, arrayID, poid);
    }

    public static GeometryDefinition newGeometryDefinition(ObjectSet objectSet, POID id, String name) {
        return getFactory(objectSet.getImplementationName()).create(GeometryDefinition.class, objectSet, id, name);
    }

    public static CoatingRepair newCoatingRepair(ObjectSet objectSet, String name) {
        return getFactory(objectSet.getImplementationName()).create(CoatingRepair.class, objectSet, name);
    }

    public static ValveDefinition newValveDefinition(ObjectSet objectSet, POID id, String name) {
        return getFactory(objectSet.getImplementationName()).create(ValveDefinition.class, objectSet, id, name);
    }

    public static DistributedMassAndCentreOfGravity newDistributedMassAndCentreOfGravity(ObjectSet objectSet, POID id) {
        return getFactory(objectSet.getImplementationName()).create(DistributedMassAndCentreOfGravity.class, objectSet, id);
    }

    public static OrganizationalPerson newOrganizationalPerson(ObjectSet objectSet, OrganizationalPerson source, boolean copy) {
        return getFactory(objectSet.getImplementationName()).create(OrganizationalPerson.class, objectSet, source, copy);
    }

    public static Moment3d newMoment3d(ObjectSet objectSet, Moment3d source, boolean copy) {
        return getFactory(objectSet.getImplementationName()).create(Moment3d.class, objectSet, source, copy);
    }

    public static ProductionControlPath newProductionControlPath(ObjectSet objectSet, String name, String arrayID, String poid) {
        return getFactory(objectSet.getImplementationName()).create(ProductionControlPath.class, objectSet, name, arrayID, poid);
    }

    public static TimeEntry newTimeEntry(ObjectSet objectSet, POID id, String name) {
        return getFactory(objectSet.getImplementationName()).create(TimeEntry.class, objectSet, id, name);
    }

    public static Conveyor newConveyor(ObjectSet objectSet, Conveyor source, boolean copy) {
        return getFactory(objectSet.getImplementationName()).create(Conveyor.class, objectSet, source, copy);
    }

    public static CompartmentGroup newCompartmentGroup(ObjectSet objectSet, CompartmentGroup source, boolean copy) {
        return getFactory(objectSet.getImplementationName()).create(CompartmentGroup.class, objectSet, source, copy);
    }

    public static SupportActivityDescription newSupportActivityDescription(ObjectSet objectSet, String name, String arrayID, String poid) {
        return getFactory(objectSet.getImplementationName()).create(SupportActivityDescription.class, objectSet, name, arrayID, poid);
    }

    public static TrimmedVolume newTrimmedVolume(ObjectSet objectSet, String name, TrimmedVolume source, String poid, boolean copy) {
        return getFactory(objectSet.getImplementationName()).create(TrimmedVolume.class, objectSet, name, source, poid, copy);
    }

    public static SpacingTable newSpacingTable(ObjectSet objectSet, String name) {
        return getFactory(objectSet.getImplementationName()).create(SpacingTable.class, objectSet, name);
    }

    public static BoundedSurface newBoundedSurface(ObjectSet objectSet, POID id) {
        return getFactory(objectSet.getImplementationName()).create(BoundedSurface.class, objectSet, id);
    }

    public static CyclideSegmentSolid newCyclideSegmentSolid(ObjectSet objectSet, POID id) {
        return getFactory(objectSet.getImplementationName()).create(CyclideSegmentSolid.class, objectSet, id);
    }

    public static DocumentAssignment newDocumentAssignment(ObjectSet objectSet, String name, String arrayID, String poid) {
        return getFactory(objectSet.getImplementationName()).create(DocumentAssignment.class, objectSet, name, arrayID, poid);
    }

    /**
     * ClassDeckLoadRequirement can also be created from a source object with the copy flag (see
     * the overload taking source and copy). Both forms resolve the factory from the same object
     * set.
     */
    public static ClassDeckLoadRequirement newClassDeckLoadRequirement(ObjectSet objectSet, String name, String arrayID, String poid) {
        return getFactory(objectSet.getImplementationName()).create(ClassDeckLoadRequirement.class, objectSet, name, arrayID, poid);
    }

    public static TimeReport newTimeReport(ObjectSet objectSet, TimeReport source, boolean copy) {
        return getFactory(objectSet.getImplementationName()).create(TimeReport.class, objectSet, source, copy);
    }

    public static PipingPort newPipingPort(ObjectSet objectSet, String name) {
        return getFactory(objectSet.getImplementationName()).create(PipingPort.class, objectSet, name);
    }

    public static CurveGeometry newCurveGeometry(ObjectSet objectSet, POID id, String name) {
        return getFactory(objectSet.getImplementationName()).create(CurveGeometry.class, objectSet, id, name);
    }

    public static Geometry newGeometry(ObjectSet objectSet, POID id) {
        return getFactory(objectSet.getImplementationName()).create(Geometry.class, objectSet, id);
    }

    public static Location newLocation(ObjectSet objectSet, String name, String arrayID, String poid) {
        return getFactory(objectSet.getImplementationName()).create(Location.class, objectSet, name, arrayID, poid);
    }

    /**
     * TimeReport also has a source/copy overload. Both pass TimeReport.class, so the factory
     * lookup is the same and only the arguments given to create differ.
     */
    public static TimeReport newTimeReport(ObjectSet objectSet, String name) {
        return getFactory(objectSet.getImplementationName()).create(TimeReport.class, objectSet, name);
    }

    /**
     * ProductionControlPath also has a name/arrayID/poid overload. This shorter form passes the
     * name alone.
     */
    public static ProductionControlPath newProductionControlPath(ObjectSet objectSet, String name) {
        return getFactory(objectSet.getImplementationName()).create(ProductionControlPath.class, objectSet, name);
    }

    public static RouteActivityTemplate newRouteActivityTemplate(ObjectSet objectSet, String name, String arrayID, String poid) {
        return getFactory(objectSet.getImplementationName()).create(RouteActivityTemplate.class, objectSet, name, arrayID, poid);
    }

    public static DocumentFormattingHints newDocumentFormattingHints(ObjectSet objectSet, POID id, String name) {
        return getFactory(objectSet.getImplementationName()).create(DocumentFormattingHints.class, objectSet, id, name);
    }

    public static FeaCoordinateSystem newFeaCoordinateSystem(ObjectSet objectSet, String name, FeaCoordinateSystem source, String poid, boolean copy) {
        return getFactory(objectSet.getImplementationName()).create(FeaCoordinateSystem.class, objectSet, name, source, poid, copy);
    }

    public static BurningTaskData newBurningTaskData(ObjectSet objectSet, String name, BurningTaskData source, String poid, boolean copy) {
        return getFactory(objectSet.getImplementationName()).create(BurningTaskData.class, objectSet, name, source, poid, copy);
    }

    public static CompositeCurve newCompositeCurve(ObjectSet objectSet, String name, String arrayID, String poid) {
        return getFactory(objectSet.getImplementationName()).create(CompositeCurve.class, objectSet, name, arrayID, poid);
    }

    public static GenericEventCategory newGenericEventCategory(ObjectSet objectSet, POID id, String name) {
        return getFactory(objectSet.getImplementationName()).create(GenericEventCategory.class, objectSet, id, name);
    }

    public static FeaDummyNode newFeaDummyNode(ObjectSet objectSet, String name) {
        return getFactory(objectSet.getImplementationName()).create(FeaDummyNode.class, objectSet, name);
    }

    public static LoopActivityTemplate newLoopActivityTemplate(ObjectSet objectSet, POID id, String name) {
        return getFactory(objectSet.getImplementationName()).create(LoopActivityTemplate.class, objectSet, id, name);
    }

    public static StraighteningEquipment newStraighteningEquipment(ObjectSet objectSet, String name, String arrayID, String poid) {
        return getFactory(objectSet.getImplementationName()).create(StraighteningEquipment.class, objectSet, name, arrayID, poid);
    }

    public static Recorded3dDataItem newRecorded3dDataItem(ObjectSet objectSet, String name, Recorded3dDataItem source, String poid, boolean copy) {
        return getFactory(objectSet.getImplementationName()).create(Recorded3dDataItem.class, objectSet, name, source, poid, copy);
    }

    public static VoyageEvent newVoyageEvent(ObjectSet objectSet, String name, VoyageEvent source, String poid, boolean copy) {
        return getFactory(objectSet.getImplementationName()).create(VoyageEvent.class, objectSet, name, source, poid, copy);
    }

    public static Country newCountry(ObjectSet objectSet, Country source, boolean copy) {
        return getFactory(objectSet.getImplementationName()).create(Country.class, objectSet, source, copy);
    }

    public static MassItem newMassItem(ObjectSet objectSet, POID id, String name) {
        return getFactory(objectSet.getImplementationName()).create(MassItem.class, objectSet, id, name);
    }

    public static MaterialStockTemplateRuleSet newMaterialStockTemplateRuleSet(ObjectSet objectSet, MaterialStockTemplateRuleSet source, boolean copy) {
        return getFactory(objectSet.getImplementationName()).create(MaterialStockTemplateRuleSet.class, objectSet, source, copy);
    }

    public static RightCircularCylinder newRightCircularCylinder(ObjectSet objectSet, String name, RightCircularCylinder source, String poid, boolean copy) {
        return getFactory(objectSet.getImplementationName()).create(RightCircularCylinder.class, objectSet, name, source, poid, copy);
    }

    /**
     * MeasurementTask also has a name-only overload. This one forwards a source object and the
     * copy flag instead of a name.
     */
    public static MeasurementTask newMeasurementTask(ObjectSet objectSet, MeasurementTask source, boolean copy) {
        return getFactory(objectSet.getImplementationName()).create(MeasurementTask.class, objectSet, source, copy);
    }

    public static Ship newShip(ObjectSet objectSet, Ship source, boolean copy) {
        return getFactory(objectSet.getImplementationName()).create(Ship.class, objectSet, source, copy);
    }

    public static WeldingRobot newWeldingRobot(ObjectSet objectSet, String name, String arrayID, String poid) {
        return getFactory(objectSet.getImplementationName()).create(WeldingRobot.class, objectSet, name, arrayID, poid);
    }

    public static Valve newValve(ObjectSet objectSet, POID id, String name) {
        return getFactory(objectSet.getImplementationName()).create(Valve.class, objectSet, id, name);
    }

    public static CargoAssignment newCargoAssignment(ObjectSet objectSet, String name, String arrayID, String poid) {
        return getFactory(objectSet.getImplementationName()).create(CargoAssignment.class, objectSet, name, arrayID, poid);
    }

    public static GroupOfNames newGroupOfNames(ObjectSet objectSet, POID id, String name) {
        return getFactory(objectSet.getImplementationName()).create(GroupOfNames.class, objectSet, id, name);
    }

    public static Workplace newWorkplace(ObjectSet objectSet, POID id, String name) {
        return getFactory(objectSet.getImplementationName()).create(Workplace.class, objectSet, id, name);
    }

    public static PlateStrake newPlateStrake(ObjectSet objectSet, POID id) {
        return getFactory(objectSet.getImplementationName()).create(PlateStrake.class, objectSet, id);
    }

    public static Int newInt(ObjectSet objectSet, String name, Int source, String poid, boolean copy) {
        return getFactory(objectSet.getImplementationName()).create(Int.class, objectSet, name, source, poid, copy);
    }

    public static InfoObjRef newInfoObjRef(ObjectSet objectSet, POID id) {
        return getFactory(objectSet.getImplementationName()).create(InfoObjRef.class, objectSet, id);
    }

    public static Expression newExpression(ObjectSet objectSet, Expression source, boolean copy) {
        return getFactory(objectSet.getImplementationName()).create(Expression.class, objectSet, source, copy);
    }

    public static HvacDucting newHvacDucting(ObjectSet objectSet, String name) {
        return getFactory(objectSet.getImplementationName()).create(HvacDucting.class, objectSet, name);
    }

    public static OpenSpace newOpenSpace(ObjectSet objectSet, POID id) {
        return getFactory(objectSet.getImplementationName()).create(OpenSpace.class, objectSet, id);
    }

    /**
     * InfoObjRef also has an overload that takes only a POID. This form instead passes the
     * identifier as a String, together with name and arrayID.
     */
    public static InfoObjRef newInfoObjRef(ObjectSet objectSet, String name, String arrayID, String poid) {
        return getFactory(objectSet.getImplementationName()).create(InfoObjRef.class, objectSet, name, arrayID, poid);
    }

    /**
     * BurningTaskData also has a name/source/poid/copy overload. This form passes the name alone.
     */
    public static BurningTaskData newBurningTaskData(ObjectSet objectSet, String name) {
        return getFactory(objectSet.getImplementationName()).create(BurningTaskData.class, objectSet, name);
    }

    public static ToroidalVolume newToroidalVolume(ObjectSet objectSet, POID id, String name) {
        return getFactory(objectSet.getImplementationName()).create(ToroidalVolume.class, objectSet, id, name);
    }

    public static SolidModelDefinition newSolidModelDefinition(ObjectSet objectSet, String name) {
        return getFactory(objectSet.getImplementationName()).create(SolidModelDefinition.class, objectSet, name);
    }

    public static FeaNodeWithSolutionCoordinateSystem newFeaNodeWithSolutionCoordinateSystem(ObjectSet objectSet, String name, FeaNodeWithSolutionCoordinateSystem source, String poid, boolean copy) {
        return getFactory(objectSet.getImplementationName()).create(FeaNodeWithSolutionCoordinateSystem.class, objectSet, name, source, poid, copy);
    }

    public static FacilityGroup newFacilityGroup(ObjectSet objectSet, POID id, String name) {
        return getFactory(objectSet.getImplementationName()).create(FacilityGroup.class, objectSet, id, name);
    }

    /**
     * RectangularPyramid also has a source/copy overload. This form uses the name/arrayID/poid
     * argument order.
     */
    public static RectangularPyramid newRectangularPyramid(ObjectSet objectSet, String name, String arrayID, String poid) {
        return getFactory(objectSet.getImplementationName()).create(RectangularPyramid.class, objectSet, name, arrayID, poid);
    }

    public static Grooving newGrooving(ObjectSet objectSet, String name, String arrayID, String poid) {
        return getFactory(objectSet.getImplementationName()).create(Grooving.class, objectSet, name, arrayID, poid);
    }

    public static DocumentStructureNode newDocumentStructureNode(ObjectSet objectSet, String name) {
        return getFactory(objectSet.getImplementationName()).create(DocumentStructureNode.class, objectSet, name);
    }

    public static PipeEquipment newPipeEquipment(ObjectSet objectSet, String name) {
        return getFactory(objectSet.getImplementationName()).create(PipeEquipment.class, objectSet, name);
    }

    public static ApplicationProcess newApplicationProcess(ObjectSet objectSet, POID id) {
        return getFactory(objectSet.getImplementationName()).create(ApplicationProcess.class, objectSet, id);
    }

    public static BoundedCurve newBoundedCurve(ObjectSet objectSet, String name, BoundedCurve source, String poid, boolean copy) {
        return getFactory(objectSet.getImplementationName()).create(BoundedCurve.class, objectSet, name, source, poid, copy);
    }
}
