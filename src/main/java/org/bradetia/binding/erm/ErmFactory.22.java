package org.bradetia.binding.erm;
import java.util.HashMap;
import java.util.Map;

import org.bradetia.binding.BoundObjectInstance;
import org.bradetia.binding.POID;
import org.bradetia.jeb.ObjectSet;

/**
 * Static entry point for creating every bound ERM type. No method here builds an object itself.
 * Each one asks the object set for its implementation name and passes the call to the
 * ErmFactoryInterface that getFactory returns for that name. The object set therefore decides
 * which implementation is used, not the requested class. The objectSet argument must be non-null,
 * because getImplementationName is called on it before anything else.
 */
public class ErmFactory {

    /**
     * Holds one ErmFactoryInterface per implementation-name string. It is static, so every caller
     * in the process shares a single map, and an entry under a name affects all object sets that
     * report that name. HashMap allows a null key and a null value, and lookups are keyed only on
     * the exact string.
     */
    private static Map<String, ErmFactoryInterface> factories = new HashMap<>();

    /**
     * Shape that takes an identifier as a POID together with a name. The arguments go to the
     * implementation unchanged, so null handling for either one depends only on the selected
     * ErmFactoryInterface.
     */
    public static HvacDesignStructureNode newHvacDesignStructureNode(ObjectSet objectSet, POID poid, String name) {
        return getFactory(objectSet.getImplementationName()).create(HvacDesignStructureNode.class, objectSet, poid, name);
    }
    /**
     * In this shape the identifier arrives as a plain String named poid, not as a POID object.
     * objectRole, objectFamily and poid are all Strings. Passing them in the wrong order still
     * compiles and reaches the implementation as given, so callers must keep the order role,
     * family, identifier.
     */
    public static StructuralMember newStructuralMember(ObjectSet objectSet, String objectRole, String objectFamily, String poid) {
        return getFactory(objectSet.getImplementationName()).create(StructuralMember.class, objectSet, objectRole, objectFamily, poid);
    }
    /**
     * Shape that builds from an existing instance. The template parameter is declared with the
     * same type as the result, so only a ClassAndStatutoryDesignation or a subtype of it can be
     * passed. The signed flag is passed through as given.
     */
    public static ClassAndStatutoryDesignation newClassAndStatutoryDesignation(ObjectSet objectSet, ClassAndStatutoryDesignation template, boolean signed) {
        return getFactory(objectSet.getImplementationName()).create(ClassAndStatutoryDesignation.class, objectSet, template, signed);
    }
    public static EccentricCone newEccentricCone(ObjectSet objectSet, EccentricCone template, boolean signed) {
        return getFactory(objectSet.getImplementationName()).create(EccentricCone.class, objectSet, template, signed);
    }
    public static Contour newContour(ObjectSet objectSet, POID poid, String name) {
        return getFactory(objectSet.getImplementationName()).create(Contour.class, objectSet, poid, name);
    }
    public static Bevel newBevel(ObjectSet objectSet, POID poid, String name) {
        return getFactory(objectSet.getImplementationName()).create(Bevel.class, objectSet, poid, name);
    }
    public static CostUnit newCostUnit(ObjectSet objectSet, POID poid) {
        return getFactory(objectSet.getImplementationName()).create(CostUnit.class, objectSet, poid);
    }
    public static VoyageLog newVoyageLog(ObjectSet objectSet, String objectRole, String objectFamily, String poid) {
        return getFactory(objectSet.getImplementationName()).create(VoyageLog.class, objectSet, objectRole, objectFamily, poid);
    }
    public static CoatingCondition newCoatingCondition(ObjectSet objectSet, POID poid) {
        return getFactory(objectSet.getImplementationName()).create(CoatingCondition.class, objectSet, poid);
    }
    /**
     * Role-only shape. The object set and the role string are the only inputs handed to the
     * implementation.
     */
    public static WeldingSequence newWeldingSequence(ObjectSet objectSet, String objectRole) {
        return getFactory(objectSet.getImplementationName()).create(WeldingSequence.class, objectSet, objectRole);
    }
    public static Participant newParticipant(ObjectSet objectSet, String objectRole, String objectFamily, String poid) {
        return getFactory(objectSet.getImplementationName()).create(Participant.class, objectSet, objectRole, objectFamily, poid);
    }
    public static CalendarDayWithDate newCalendarDayWithDate(ObjectSet objectSet, POID poid) {
        return getFactory(objectSet.getImplementationName()).create(CalendarDayWithDate.class, objectSet, poid);
    }
    /**
     * Shape that combines a role, a template, a link name and the signed flag. objectRole and
     * linkName are both Strings, so swapping them compiles without warning and reaches the
     * implementation swapped.
     */
    public static InstallationActivityDescription newInstallationActivityDescription(ObjectSet objectSet, String objectRole, InstallationActivityDescription template, String linkName, boolean signed) {
        return getFactory(objectSet.getImplementationName()).create(InstallationActivityDescription.class, objectSet, objectRole, template, linkName, signed);
    }
    public static SolidModelDefinition newSolidModelDefinition(ObjectSet objectSet, String objectRole, SolidModelDefinition template, String linkName, boolean signed) {
        return getFactory(objectSet.getImplementationName()).create(SolidModelDefinition.class, objectSet, objectRole, template, linkName, signed);
    }
    public static Marking newMarking(ObjectSet objectSet, String objectRole, String objectFamily, String poid) {
        return getFactory(objectSet.getImplementationName()).create(Marking.class, objectSet, objectRole, objectFamily, poid);
    }
    public static Symmetry newSymmetry(ObjectSet objectSet, POID poid, String name) {
        return getFactory(objectSet.getImplementationName()).create(Symmetry.class, objectSet, poid, name);
    }
    public static JoiningActivityDescription newJoiningActivityDescription(ObjectSet objectSet, JoiningActivityDescription template, boolean signed) {
        return getFactory(objectSet.getImplementationName()).create(JoiningActivityDescription.class, objectSet, template, signed);
    }
    /**
     * This overload and the one taking a String objectRole both have two parameters and differ
     * only in the second type. A call such as newStructuralMember(set, null) does not compile
     * because Java cannot choose between them. The null must be cast to POID or String to select
     * one.
     */
    public static StructuralMember newStructuralMember(ObjectSet objectSet, POID poid) {
        return getFactory(objectSet.getImplementationName()).create(StructuralMember.class, objectSet, poid);
    }
    public static SurfaceDefinition newSurfaceDefinition(ObjectSet objectSet, String objectRole, String objectFamily, String poid) {
        return getFactory(objectSet.getImplementationName()).create(SurfaceDefinition.class, objectSet, objectRole, objectFamily, poid);
    }
    public static Part newPart(ObjectSet objectSet, String objectRole, String objectFamily, String poid) {
        return getFactory(objectSet.getImplementationName()).create(Part.class, objectSet, objectRole, objectFamily, poid);
    }
    public static SteelFeature newSteelFeature(ObjectSet objectSet, POID poid, String name) {
        return getFactory(objectSet.getImplementationName()).create(SteelFeature.class, objectSet, poid, name);
    }
    public static InfoObjRef newInfoObjRef(ObjectSet objectSet, String objectRole) {
        return getFactory(objectSet.getImplementationName()).create(InfoObjRef.class, objectSet, objectRole);
    }
    public static SeaState newSeaState(ObjectSet objectSet, String objectRole, SeaState template, String linkName, boolean signed) {
        return getFactory(objectSet.getImplementationName()).create(SeaState.class, objectSet, objectRole, template, linkName, signed);
    }
    /**
     * Same type as the four-String newVoyageLog above but with a different arity, so there is no
     * overload ambiguity even with null arguments. A null template still resolves here, because no
     * other two-extra-argument VoyageLog overload exists.
     */
    public static VoyageLog newVoyageLog(ObjectSet objectSet, VoyageLog template, boolean signed) {
        return getFactory(objectSet.getImplementationName()).create(VoyageLog.class, objectSet, template, signed);
    }
    public static Blob newBlob(ObjectSet objectSet, String objectRole, String objectFamily, String poid) {
        return getFactory(objectSet.getImplementationName()).create(Blob.class, objectSet, objectRole, objectFamily, poid);
    }
    public static FacilityGroup newFacilityGroup(ObjectSet objectSet, FacilityGroup template, boolean signed) {
        return getFactory(objectSet.getImplementationName()).create(FacilityGroup.class, objectSet, template, signed);
    }
    public static Product newProduct(ObjectSet objectSet, POID poid) {
        return getFactory(objectSet.getImplementationName()).create(Product.class, objectSet, poid);
    }
    public static BoundingBox newBoundingBox(ObjectSet objectSet, BoundingBox template, boolean signed) {
        return getFactory(objectSet.getImplementationName()).create(BoundingBox.class, objectSet, template, signed);
    }
    public static HullSurvey newHullSurvey(ObjectSet objectSet, String objectRole, String objectFamily, String poid) {
        return getFactory(objectSet.getImplementationName()).create(HullSurvey.class, objectSet, objectRole, objectFamily, poid);
    }
    public static ShellDefinition newShellDefinition(ObjectSet objectSet, String objectRole, ShellDefinition template, String linkName, boolean signed) {
        return getFactory(objectSet.getImplementationName()).create(ShellDefinition.class, objectSet, objectRole, template, linkName, signed);
    }
    public static Profile newProfile(ObjectSet objectSet, String objectRole, String objectFamily, String poid) {
        return getFactory(objectSet.getImplementationName()).create(Profile.class, objectSet, objectRole, objectFamily, poid);
    }
    public static HvacPlenum newHvacPlenum(ObjectSet objectSet, POID poid, String name) {
        return getFactory(objectSet.getImplementationName()).create(HvacPlenum.class, objectSet, poid, name);
    }
    public static RawPlate newRawPlate(ObjectSet objectSet, POID poid) {
        return getFactory(objectSet.getImplementationName()).create(RawPlate.class, objectSet, poid);
    }
    public static PipePartDefinition newPipePartDefinition(ObjectSet objectSet, PipePartDefinition template, boolean signed) {
        return getFactory(objectSet.getImplementationName()).create(PipePartDefinition.class, objectSet, template, signed);
    }
    public static BurningData newBurningData(ObjectSet objectSet, String objectRole, String objectFamily, String poid) {
        return getFactory(objectSet.getImplementationName()).create(BurningData.class, objectSet, objectRole, objectFamily, poid);
    }
    public static BSplineSurface newBSplineSurface(ObjectSet objectSet, POID poid, String name) {
        return getFactory(objectSet.getImplementationName()).create(BSplineSurface.class, objectSet, poid, name);
    }
    public static MaterialPropertySample newMaterialPropertySample(ObjectSet objectSet, POID poid) {
        return getFactory(objectSet.getImplementationName()).create(MaterialPropertySample.class, objectSet, poid);
    }
    public static WeatherCondition newWeatherCondition(ObjectSet objectSet, String objectRole, String objectFamily, String poid) {
        return getFactory(objectSet.getImplementationName()).create(WeatherCondition.class, objectSet, objectRole, objectFamily, poid);
    }
    public static MeasuringEquipment newMeasuringEquipment(ObjectSet objectSet, MeasuringEquipment template, boolean signed) {
        return getFactory(objectSet.getImplementationName()).create(MeasuringEquipment.class, objectSet, template, signed);
    }
    public static HullSurvey newHullSurvey(ObjectSet objectSet, String objectRole) {
        return getFactory(objectSet.getImplementationName()).create(HullSurvey.class, objectSet, objectRole);
    }
    public static AssemblyTemplateRuleSet newAssemblyTemplateRuleSet(ObjectSet objectSet, POID poid, String name) {
        return getFactory(objectSet.getImplementationName()).create(AssemblyTemplateRuleSet.class, objectSet, poid, name);
    }
    public static MaterialPropertySample newMaterialPropertySample(ObjectSet objectSet, MaterialPropertySample template, boolean signed) {
        return getFactory(objectSet.getImplementationName()).create(MaterialPropertySample.class, objectSet, template, signed);
    }
    /**
     * Shares its arity with the String objectRole overload of newHullSurvey. A literal null second
     * argument is ambiguous between the two and must be cast.
     */
    public static HullSurvey newHullSurvey(ObjectSet objectSet, POID poid) {
        return getFactory(objectSet.getImplementationName()).create(HullSurvey.class, objectSet, poid);
    }
    public static Buckling newBuckling(ObjectSet objectSet, String objectRole, String objectFamily, String poid) {
        return getFactory(objectSet.getImplementationName()).create(Buckling.class, objectSet, objectRole, objectFamily, poid);
    }
    public static HvacDucting newHvacDucting(ObjectSet objectSet, String objectRole, HvacDucting template, String linkName, boolean signed) {
        return getFactory(objectSet.getImplementationName()).create(HvacDucting.class, objectSet, objectRole, template, linkName, signed);
    }
    public static Block newBlock(ObjectSet objectSet, String objectRole) {
        return getFactory(objectSet.getImplementationName()).create(Block.class, objectSet, objectRole);
    }
    public static TransportationEquipment newTransportationEquipment(ObjectSet objectSet, POID poid) {
        return getFactory(objectSet.getImplementationName()).create(TransportationEquipment.class, objectSet, poid);
    }
    public static LiquidCargo newLiquidCargo(ObjectSet objectSet, String objectRole) {
        return getFactory(objectSet.getImplementationName()).create(LiquidCargo.class, objectSet, objectRole);
    }
    public static ShapeActivityDescription newShapeActivityDescription(ObjectSet objectSet, String objectRole) {
        return getFactory(objectSet.getImplementationName()).create(ShapeActivityDescription.class, objectSet, objectRole);
    }
    public static StructureRepair newStructureRepair(ObjectSet objectSet, POID poid, String name) {
        return getFactory(objectSet.getImplementationName()).create(StructureRepair.class, objectSet, poid, name);
    }
    /**
     * Differs from the POID overload only in the second parameter type, so a bare null second
     * argument is ambiguous and needs a cast.
     */
    public static StructuralMember newStructuralMember(ObjectSet objectSet, String objectRole) {
        return getFactory(objectSet.getImplementationName()).create(StructuralMember.class, objectSet, objectRole);
    }
    public static CalibrationEquipment newCalibrationEquipment(ObjectSet objectSet, String objectRole, String objectFamily, String poid) {
        return getFactory(objectSet.getImplementationName()).create(CalibrationEquipment.class, objectSet, objectRole, objectFamily, poid);
    }
    public static ResourceRequirement newResourceRequirement(ObjectSet objectSet, String objectRole, ResourceRequirement template, String linkName, boolean signed) {
        return getFactory(objectSet.getImplementationName()).create(ResourceRequirement.class, objectSet, objectRole, template, linkName, signed);
    }
    public static Rule newRule(ObjectSet objectSet, String objectRole, String objectFamily, String poid) {
        return getFactory(objectSet.getImplementationName()).create(Rule.class, objectSet, objectRole, objectFamily, poid);
    }
    public static DocumentCatalogueItem newDocumentCatalogueItem(ObjectSet objectSet, POID poid, String name) {
        return getFactory(objectSet.getImplementationName()).create(DocumentCatalogueItem.class, objectSet, poid, name);
    }
    public static SphericalVolume newSphericalVolume(ObjectSet objectSet, POID poid, String name) {
        return getFactory(objectSet.getImplementationName()).create(SphericalVolume.class, objectSet, poid, name);
    }
    public static ShellGeometry newShellGeometry(ObjectSet objectSet, String objectRole, String objectFamily, String poid) {
        return getFactory(objectSet.getImplementationName()).create(ShellGeometry.class, objectSet, objectRole, objectFamily, poid);
    }
    public static DeckCargoAssignment newDeckCargoAssignment(ObjectSet objectSet, String objectRole) {
        return getFactory(objectSet.getImplementationName()).create(DeckCargoAssignment.class, objectSet, objectRole);
    }
    public static PartHandlingItem newPartHandlingItem(ObjectSet objectSet, String objectRole, String objectFamily, String poid) {
        return getFactory(objectSet.getImplementationName()).create(PartHandlingItem.class, objectSet, objectRole, objectFamily, poid);
    }
    public static Port newPort(ObjectSet objectSet, String objectRole) {
        return getFactory(objectSet.getImplementationName()).create(Port.class, objectSet, objectRole);
    }
    public static CrossSectionTask newCrossSectionTask(ObjectSet objectSet, CrossSectionTask template, boolean signed) {
        return getFactory(objectSet.getImplementationName()).create(CrossSectionTask.class, objectSet, template, signed);
    }
    public static Schedule newSchedule(ObjectSet objectSet, String objectRole) {
        return getFactory(objectSet.getImplementationName()).create(Schedule.class, objectSet, objectRole);
    }
    public static ProductionLocation newProductionLocation(ObjectSet objectSet, String objectRole, String objectFamily, String poid) {
        return getFactory(objectSet.getImplementationName()).create(ProductionLocation.class, objectSet, objectRole, objectFamily, poid);
    }
    public static RecurringCalendarDay newRecurringCalendarDay(ObjectSet objectSet, POID poid, String name) {
        return getFactory(objectSet.getImplementationName()).create(RecurringCalendarDay.class, objectSet, poid, name);
    }
    public static X500EntryLink newX500EntryLink(ObjectSet objectSet, String objectRole) {
        return getFactory(objectSet.getImplementationName()).create(X500EntryLink.class, objectSet, objectRole);
    }
    public static InetOrgPerson newInetOrgPerson(ObjectSet objectSet, String objectRole) {
        return getFactory(objectSet.getImplementationName()).create(InetOrgPerson.class, objectSet, objectRole);
    }
    public static Bevel newBevel(ObjectSet objectSet, Bevel template, boolean signed) {
        return getFactory(objectSet.getImplementationName()).create(Bevel.class, objectSet, template, signed);
    }
    public static MeasurementTableBlock newMeasurementTableBlock(ObjectSet objectSet, MeasurementTableBlock template, boolean signed) {
        return getFactory(objectSet.getImplementationName()).create(MeasurementTableBlock.class, objectSet, template, signed);
    }
    public static NestingDescription newNestingDescription(ObjectSet objectSet, POID poid, String name) {
        return getFactory(objectSet.getImplementationName()).create(NestingDescription.class, objectSet, poid, name);
    }
    public static SpacingTable newSpacingTable(ObjectSet objectSet, POID poid) {
        return getFactory(objectSet.getImplementationName()).create(SpacingTable.class, objectSet, poid);
    }
    /**
     * Shares its arity with the POID overload of newCostUnit. A literal null second argument is
     * ambiguous between the two and must be cast.
     */
    public static CostUnit newCostUnit(ObjectSet objectSet, String objectRole) {
        return getFactory(objectSet.getImplementationName()).create(CostUnit.class, objectSet, objectRole);
    }
    public static ProductComponent newProductComponent(ObjectSet objectSet, String objectRole) {
        return getFactory(objectSet.getImplementationName()).create(ProductComponent.class, objectSet, objectRole);
    }
    public static StockOrRawMaterial newStockOrRawMaterial(ObjectSet objectSet, POID poid, String name) {
        return getFactory(objectSet.getImplementationName()).create(StockOrRawMaterial.class, objectSet, poid, name);
    }
    public static AveragePoint newAveragePoint(ObjectSet objectSet, POID poid) {
        return getFactory(objectSet.getImplementationName()).create(AveragePoint.class, objectSet, poid);
    }
    public static StoreSimulationEvent newStoreSimulationEvent(ObjectSet objectSet, String objectRole, String objectFamily, String poid) {
        return getFactory(objectSet.getImplementationName()).create(StoreSimulationEvent.class, objectSet, objectRole, objectFamily, poid);
    }
    public static Cargo newCargo(ObjectSet objectSet, String objectRole, String objectFamily, String poid) {
        return getFactory(objectSet.getImplementationName()).create(Cargo.class, objectSet, objectRole, objectFamily, poid);
    }
    public static SystemParticipant newSystemParticipant(ObjectSet objectSet, String objectRole, SystemParticipant template, String linkName, boolean signed) {
        return getFactory(objectSet.getImplementationName()).create(SystemParticipant.class, objectSet, objectRole, template, linkName, signed);
    }
    public static MeasurementGroup newMeasurementGroup(ObjectSet objectSet, POID poid) {
        return getFactory(objectSet.getImplementationName()).create(MeasurementGroup.class, objectSet, poid);
    }
    public static FeaElement newFeaElement(ObjectSet objectSet, String objectRole) {
        return getFactory(objectSet.getImplementationName()).create(FeaElement.class, objectSet, objectRole);
    }
    public static Chamfer newChamfer(ObjectSet objectSet, POID poid, String name) {
        return getFactory(objectSet.getImplementationName()).create(Chamfer.class, objectSet, poid, name);
    }
    public static Cutter newCutter(ObjectSet objectSet, Cutter template, boolean signed) {
        return getFactory(objectSet.getImplementationName()).create(Cutter.class, objectSet, template, signed);
    }
    public static Seam newSeam(ObjectSet objectSet, String objectRole) {
        return getFactory(objectSet.getImplementationName()).create(Seam.class, objectSet, objectRole);
    }
    public static VolumeDefinition newVolumeDefinition(ObjectSet objectSet, String objectRole, String objectFamily, String poid) {
        return getFactory(objectSet.getImplementationName()).create(VolumeDefinition.class, objectSet, objectRole, objectFamily, poid);
    }
    public static PipeEquipmentDefinition newPipeEquipmentDefinition(ObjectSet objectSet, String objectRole, PipeEquipmentDefinition template, String linkName, boolean signed) {
        return getFactory(objectSet.getImplementationName()).create(PipeEquipmentDefinition.class, objectSet, objectRole, template, linkName, signed);
    }
    public static FunctionalSystemNode newFunctionalSystemNode(ObjectSet objectSet, POID poid, String name) {
        return getFactory(objectSet.getImplementationName()).create(FunctionalSystemNode.class, objectSet, poid, name);
    }
    public static CoordinateSystem newCoordinateSystem(ObjectSet objectSet, POID poid, String name) {
        return getFactory(objectSet.getImplementationName()).create(CoordinateSystem.class, objectSet, poid, name);
    }
    public static RecordedKeyValue newRecordedKeyValue(ObjectSet objectSet, String objectRole, String objectFamily, String poid) {
        return getFactory(objectSet.getImplementationName()).create(RecordedKeyValue.class, objectSet, objectRole, objectFamily, poid);
    }
    public static TimeSeriesRecord newTimeSeriesRecord(ObjectSet objectSet, TimeSeriesRecord template, boolean signed) {
        return getFactory(objectSet.getImplementationName()).create(TimeSeriesRecord.class, objectSet, template, signed);
    }
    public static CompressedAirOutlet newCompressedAirOutlet(ObjectSet objectSet, POID poid, String name) {
        return getFactory(objectSet.getImplementationName()).create(CompressedAirOutlet.class, objectSet, poid, name);
    }
    public static Project newProject(ObjectSet objectSet, POID poid, String name) {
        return getFactory(objectSet.getImplementationName()).create(Project.class, objectSet, poid, name);
    }
    public static ParameterSet newParameterSet(ObjectSet objectSet, String objectRole, String objectFamily, String poid) {
        return getFactory(objectSet.getImplementationName()).create(ParameterSet.class, objectSet, objectRole, objectFamily, poid);
    }
    public static CurveGeometry newCurveGeometry(ObjectSet objectSet, String objectRole) {
        return getFactory(objectSet.getImplementationName()).create(CurveGeometry.class, objectSet, objectRole);
    }
    public static WeldingGasOutlet newWeldingGasOutlet(ObjectSet objectSet, String objectRole, String objectFamily, String poid) {
        return getFactory(objectSet.getImplementationName()).create(WeldingGasOutlet.class, objectSet, objectRole, objectFamily, poid);
    }
    public static PlateStrake newPlateStrake(ObjectSet objectSet, POID poid, String name) {
        return getFactory(objectSet.getImplementationName()).create(PlateStrake.class, objectSet, poid, name);
    }
    public static DeckZone newDeckZone(ObjectSet objectSet, String objectRole) {
        return getFactory(objectSet.getImplementationName()).create(DeckZone.class, objectSet, objectRole);
    }
    public static ActivityTemplate newActivityTemplate(ObjectSet objectSet, POID poid) {
        return getFactory(objectSet.getImplementationName()).create(ActivityTemplate.class, objectSet, poid);
    }
    public static ProcessApplication newProcessApplication(ObjectSet objectSet, String objectRole) {
        return getFactory(objectSet.getImplementationName()).create(ProcessApplication.class, objectSet, objectRole);
    }
    public static HvacPort newHvacPort(ObjectSet objectSet, String objectRole, HvacPort template, String linkName, boolean signed) {
        return getFactory(objectSet.getImplementationName()).create(HvacPort.class, objectSet, objectRole, template, linkName, signed);
    }
    public static LatLongPosition newLatLongPosition(ObjectSet objectSet, LatLongPosition template, boolean signed) {
        return getFactory(objectSet.getImplementationName()).create(LatLongPosition.class, objectSet, template, signed);
    }
    public static Connection newConnection(ObjectSet objectSet, String objectRole) {
        return getFactory(objectSet.getImplementationName()).create(Connection.class, objectSet, objectRole);
    }
    public static StatefulErmObject newStatefulErmObject(ObjectSet objectSet, POID poid, String name) {
        return getFactory(objectSet.getImplementationName()).create(StatefulErmObject.class, objectSet, poid, name);
    }
    /**
     * Differs in arity from the template-and-link newSolidModelDefinition, so a null poid resolves
     * here without a cast.
     */
    public static SolidModelDefinition newSolidModelDefinition(ObjectSet objectSet, POID poid) {
        return getFactory(objectSet.getImplementationName()).create(SolidModelDefinition.class, objectSet, poid);
    }
    public static WeldingActivityDescription newWeldingActivityDescription(ObjectSet objectSet, POID poid, String name) {
        return getFactory(objectSet.getImplementationName()).create(WeldingActivityDescription.class, objectSet, poid, name);
    }
    public static Moment3d newMoment3d(ObjectSet objectSet, String objectRole, Moment3d template, String linkName, boolean signed) {
        return getFactory(objectSet.getImplementationName()).create(Moment3d.class, objectSet, objectRole, template, linkName, signed);
    }
    public static SpacingPositionWithOffset newSpacingPositionWithOffset(ObjectSet objectSet, String objectRole, String objectFamily, String poid) {
        return getFactory(objectSet.getImplementationName()).create(SpacingPositionWithOffset.class, objectSet, objectRole, objectFamily, poid);
    }
    public static MeasurementPoint newMeasurementPoint(ObjectSet objectSet, String objectRole, MeasurementPoint template, String linkName, boolean signed) {
        return getFactory(objectSet.getImplementationName()).create(MeasurementPoint.class, objectSet, objectRole, template, linkName, signed);
    }
    public static CompartmentProperty newCompartmentProperty(ObjectSet objectSet, POID poid) {
        return getFactory(objectSet.getImplementationName()).create(CompartmentProperty.class, objectSet, poid);
    }
    public static Torus newTorus(ObjectSet objectSet, POID poid, String name) {
        return getFactory(objectSet.getImplementationName()).create(Torus.class, objectSet, poid, name);
    }
    public static CataloguePart newCataloguePart(ObjectSet objectSet, String objectRole, CataloguePart template, String linkName, boolean signed) {
        return getFactory(objectSet.getImplementationName()).create(CataloguePart.class, objectSet, objectRole, template, linkName, signed);
    }
    public static BSplineVolume newBSplineVolume(ObjectSet objectSet, BSplineVolume template, boolean signed) {
        return getFactory(objectSet.getImplementationName()).create(BSplineVolume.class, objectSet, template, signed);
    }
    public static DeckCargoAssignment newDeckCargoAssignment(ObjectSet objectSet, String objectRole, String objectFamily, String poid) {
        return getFactory(objectSet.getImplementationName()).create(DeckCargoAssignment.class, objectSet, objectRole, objectFamily, poid);
    }
    public static InteriorCutout newInteriorCutout(ObjectSet objectSet, POID poid, String name) {
        return getFactory(objectSet.getImplementationName()).create(InteriorCutout.class, objectSet, poid, name);
    }
    public static MeasurementTable newMeasurementTable(ObjectSet objectSet, String objectRole, String objectFamily, String poid) {
        return getFactory(objectSet.getImplementationName()).create(MeasurementTable.class, objectSet, objectRole, objectFamily, poid);
    }
    /**
     * Generic form of the template-and-link overload family for callers that choose the type at
     * run time. T is bound by both clazz and template, so the compiler rejects a template whose
     * type does not fit the requested class. The class literal is the only thing that tells the
     * shared create call which type to build. Passing a supertype's class literal with a subtype
     * template compiles, because T is then inferred as the supertype.
     */
    public static <T extends BoundObjectInstance> T create(Class<T> clazz, ObjectSet objectSet, String objectRole, T template, String linkName, boolean signed) {
        return getFactory(objectSet.getImplementationName()).create(clazz, objectSet, objectRole, template, linkName, signed);
    }
    public static ProductClass newProductClass(ObjectSet objectSet, ProductClass template, boolean signed) {
        return getFactory(objectSet.getImplementationName()).create(ProductClass.class, objectSet, template, signed);
    }
    /**
     * Differs in arity from the role-only newInetOrgPerson, so a call with null arguments still
     * resolves to exactly one overload.
     */
    public static InetOrgPerson newInetOrgPerson(ObjectSet objectSet, POID poid, String name) {
        return getFactory(objectSet.getImplementationName()).create(InetOrgPerson.class, objectSet, poid, name);
    }
    public static WorkPlanItem newWorkPlanItem(ObjectSet objectSet, POID poid, String name) {
        return getFactory(objectSet.getImplementationName()).create(WorkPlanItem.class, objectSet, poid, name);
    }
    public static InfoObjLink newInfoObjLink(ObjectSet objectSet, POID poid, String name) {
        return getFactory(objectSet.getImplementationName()).create(InfoObjLink.class, objectSet, poid, name);
    }


}
