package org.bradetia.binding.erm;
import java.util.HashMap;
import java.util.Map;

import org.bradetia.binding.BoundObjectInstance;
import org.bradetia.binding.POID;
import org.bradetia.jeb.ObjectSet;

/**
 * Factory for binding ERM
 */
public class ErmFactory {

    /**
     * Static and keyed by String, so one map is shared by every caller in the JVM. HashMap has no
     * locking, so any change to its contents has to be complete before threads start creating
     * objects through this class.
     */
    private static Map<String, ErmFactoryInterface> factories = new HashMap<>();

    /**
     * Every method here follows one pattern. The factory is resolved again on each call from the
     * object set's implementation name, so the same method can yield objects from different
     * factories for object sets of different implementations. A null objectSet throws
     * NullPointerException from getImplementationName() before any factory is resolved. This form
     * forwards a POID and a name.
     */
    public static ApplicationProcess newApplicationProcess(ObjectSet objectSet, POID poid, String name) {
        // The class literal and the declared return type must name the same class. The generic
        // create below shows that the factory's result is typed by its class argument.
        return getFactory(objectSet.getImplementationName()).create(ApplicationProcess.class, objectSet, poid, name);
    }

    /**
     * Form taking id, name and description, forwarded unchanged and in this order.
     */
    public static CoatingRefurbishment newCoatingRefurbishment(ObjectSet objectSet, String id, String name, String description) {
        return getFactory(objectSet.getImplementationName()).create(CoatingRefurbishment.class, objectSet, id, name, description);
    }

    public static ProfileCrossSection newProfileCrossSection(ObjectSet objectSet, String id, String name, String description) {
        return getFactory(objectSet.getImplementationName()).create(ProfileCrossSection.class, objectSet, id, name, description);
    }

    public static Shipyard newShipyard(ObjectSet objectSet, String id, String name, String description) {
        return getFactory(objectSet.getImplementationName()).create(Shipyard.class, objectSet, id, name, description);
    }

    /**
     * Form taking an existing instance of the same type plus the onlyId flag. Both are forwarded
     * untouched, so what onlyId selects is decided by the resolved factory alone.
     */
    public static HomogeneousTransformation newHomogeneousTransformation(ObjectSet objectSet, HomogeneousTransformation source, boolean onlyId) {
        return getFactory(objectSet.getImplementationName()).create(HomogeneousTransformation.class, objectSet, source, onlyId);
    }

    public static AssemblyProductionPrepDescription newAssemblyProductionPrepDescription(ObjectSet objectSet, AssemblyProductionPrepDescription source, boolean onlyId) {
        return getFactory(objectSet.getImplementationName()).create(AssemblyProductionPrepDescription.class, objectSet, source, onlyId);
    }

    public static ProductClass newProductClass(ObjectSet objectSet, String id, String name, String description) {
        return getFactory(objectSet.getImplementationName()).create(ProductClass.class, objectSet, id, name, description);
    }

    /**
     * Form taking an id, a source instance, an attribute name and the isLate flag, in that order.
     * Swapping id and attribute still compiles because both are String, so keep the argument order
     * matched to the factory signature.
     */
    public static ImageReference newImageReference(ObjectSet objectSet, String id, ImageReference source, String attribute, boolean isLate) {
        return getFactory(objectSet.getImplementationName()).create(ImageReference.class, objectSet, id, source, attribute, isLate);
    }

    public static Connection newConnection(ObjectSet objectSet, POID poid, String name) {
        return getFactory(objectSet.getImplementationName()).create(Connection.class, objectSet, poid, name);
    }

    public static HexahedronVolume newHexahedronVolume(ObjectSet objectSet, HexahedronVolume source, boolean onlyId) {
        return getFactory(objectSet.getImplementationName()).create(HexahedronVolume.class, objectSet, source, onlyId);
    }

    public static SolidBooleanOperand newSolidBooleanOperand(ObjectSet objectSet, String id, String name, String description) {
        return getFactory(objectSet.getImplementationName()).create(SolidBooleanOperand.class, objectSet, id, name, description);
    }

    /**
     * Form taking only a POID.
     */
    public static JoiningActivityDescription newJoiningActivityDescription(ObjectSet objectSet, POID poid) {
        return getFactory(objectSet.getImplementationName()).create(JoiningActivityDescription.class, objectSet, poid);
    }

    public static RawMaterial newRawMaterial(ObjectSet objectSet, POID poid) {
        return getFactory(objectSet.getImplementationName()).create(RawMaterial.class, objectSet, poid);
    }

    public static ShellDefinition newShellDefinition(ObjectSet objectSet, String id, String name, String description) {
        return getFactory(objectSet.getImplementationName()).create(ShellDefinition.class, objectSet, id, name, description);
    }

    /**
     * Form taking only an id.
     */
    public static Conveyor newConveyor(ObjectSet objectSet, String id) {
        return getFactory(objectSet.getImplementationName()).create(Conveyor.class, objectSet, id);
    }

    public static InspectionCampaign newInspectionCampaign(ObjectSet objectSet, String id, String name, String description) {
        return getFactory(objectSet.getImplementationName()).create(InspectionCampaign.class, objectSet, id, name, description);
    }

    public static GrossTonnage newGrossTonnage(ObjectSet objectSet, POID poid, String name) {
        return getFactory(objectSet.getImplementationName()).create(GrossTonnage.class, objectSet, poid, name);
    }

    public static Equipment newEquipment(ObjectSet objectSet, POID poid, String name) {
        return getFactory(objectSet.getImplementationName()).create(Equipment.class, objectSet, poid, name);
    }

    public static Person newPerson(ObjectSet objectSet, String id) {
        return getFactory(objectSet.getImplementationName()).create(Person.class, objectSet, id);
    }

    public static TransportationSegment newTransportationSegment(ObjectSet objectSet, POID poid) {
        return getFactory(objectSet.getImplementationName()).create(TransportationSegment.class, objectSet, poid);
    }

    public static CatalogueProperty newCatalogueProperty(ObjectSet objectSet, String id) {
        return getFactory(objectSet.getImplementationName()).create(CatalogueProperty.class, objectSet, id);
    }

    public static Indention newIndention(ObjectSet objectSet, POID poid) {
        return getFactory(objectSet.getImplementationName()).create(Indention.class, objectSet, poid);
    }

    public static FeaElementGroup newFeaElementGroup(ObjectSet objectSet, String id, String name, String description) {
        return getFactory(objectSet.getImplementationName()).create(FeaElementGroup.class, objectSet, id, name, description);
    }

    public static SensorEquipment newSensorEquipment(ObjectSet objectSet, SensorEquipment source, boolean onlyId) {
        return getFactory(objectSet.getImplementationName()).create(SensorEquipment.class, objectSet, source, onlyId);
    }

    public static GenericEventState newGenericEventState(ObjectSet objectSet, GenericEventState source, boolean onlyId) {
        return getFactory(objectSet.getImplementationName()).create(GenericEventState.class, objectSet, source, onlyId);
    }

    public static Organization newOrganization(ObjectSet objectSet, String id, Organization source, String attribute, boolean isLate) {
        return getFactory(objectSet.getImplementationName()).create(Organization.class, objectSet, id, source, attribute, isLate);
    }

    /**
     * Overloads the four-argument newShellDefinition. The two differ in argument count, so a
     * literal null in the second position still picks exactly one of them.
     */
    public static ShellDefinition newShellDefinition(ObjectSet objectSet, POID poid, String name) {
        return getFactory(objectSet.getImplementationName()).create(ShellDefinition.class, objectSet, poid, name);
    }

    public static Pump newPump(ObjectSet objectSet, String id, String name, String description) {
        return getFactory(objectSet.getImplementationName()).create(Pump.class, objectSet, id, name, description);
    }

    public static HvacReinforcement newHvacReinforcement(ObjectSet objectSet, String id) {
        return getFactory(objectSet.getImplementationName()).create(HvacReinforcement.class, objectSet, id);
    }

    public static CompositeCurve newCompositeCurve(ObjectSet objectSet, CompositeCurve source, boolean onlyId) {
        return getFactory(objectSet.getImplementationName()).create(CompositeCurve.class, objectSet, source, onlyId);
    }

    public static RecordedEventState newRecordedEventState(ObjectSet objectSet, RecordedEventState source, boolean onlyId) {
        return getFactory(objectSet.getImplementationName()).create(RecordedEventState.class, objectSet, source, onlyId);
    }

    public static Transformation newTransformation(ObjectSet objectSet, POID poid, String name) {
        return getFactory(objectSet.getImplementationName()).create(Transformation.class, objectSet, poid, name);
    }

    public static MaximumObject newMaximumObject(ObjectSet objectSet, POID poid, String name) {
        return getFactory(objectSet.getImplementationName()).create(MaximumObject.class, objectSet, poid, name);
    }

    /**
     * Overloads the (source, onlyId) newHomogeneousTransformation. A call resolves by argument
     * count, three versus four.
     */
    public static HomogeneousTransformation newHomogeneousTransformation(ObjectSet objectSet, String id, String name, String description) {
        return getFactory(objectSet.getImplementationName()).create(HomogeneousTransformation.class, objectSet, id, name, description);
    }

    public static AbstractRecordedDataItem newAbstractRecordedDataItem(ObjectSet objectSet, String id, AbstractRecordedDataItem source, String attribute, boolean isLate) {
        return getFactory(objectSet.getImplementationName()).create(AbstractRecordedDataItem.class, objectSet, id, source, attribute, isLate);
    }

    public static CostCenter newCostCenter(ObjectSet objectSet, POID poid) {
        return getFactory(objectSet.getImplementationName()).create(CostCenter.class, objectSet, poid);
    }

    public static CyclideSegmentSolid newCyclideSegmentSolid(ObjectSet objectSet, String id) {
        return getFactory(objectSet.getImplementationName()).create(CyclideSegmentSolid.class, objectSet, id);
    }

    public static KeyValue newKeyValue(ObjectSet objectSet, KeyValue source, boolean onlyId) {
        return getFactory(objectSet.getImplementationName()).create(KeyValue.class, objectSet, source, onlyId);
    }

    public static Point newPoint(ObjectSet objectSet, POID poid, String name) {
        return getFactory(objectSet.getImplementationName()).create(Point.class, objectSet, poid, name);
    }

    /**
     * Overloads the (id, name, description) newFeaElementGroup. A call with a POID alone lands
     * here.
     */
    public static FeaElementGroup newFeaElementGroup(ObjectSet objectSet, POID poid) {
        return getFactory(objectSet.getImplementationName()).create(FeaElementGroup.class, objectSet, poid);
    }

    public static CatalogueItem newCatalogueItem(ObjectSet objectSet, String id) {
        return getFactory(objectSet.getImplementationName()).create(CatalogueItem.class, objectSet, id);
    }

    public static VolumeDefinition newVolumeDefinition(ObjectSet objectSet, VolumeDefinition source, boolean onlyId) {
        return getFactory(objectSet.getImplementationName()).create(VolumeDefinition.class, objectSet, source, onlyId);
    }

    public static PaintingEquipment newPaintingEquipment(ObjectSet objectSet, String id, PaintingEquipment source, String attribute, boolean isLate) {
        return getFactory(objectSet.getImplementationName()).create(PaintingEquipment.class, objectSet, id, source, attribute, isLate);
    }

    public static Blob newBlob(ObjectSet objectSet, POID poid, String name) {
        return getFactory(objectSet.getImplementationName()).create(Blob.class, objectSet, poid, name);
    }

    public static NestedKeyValue newNestedKeyValue(ObjectSet objectSet, String id) {
        return getFactory(objectSet.getImplementationName()).create(NestedKeyValue.class, objectSet, id);
    }

    public static RightAngularWedge newRightAngularWedge(ObjectSet objectSet, POID poid, String name) {
        return getFactory(objectSet.getImplementationName()).create(RightAngularWedge.class, objectSet, poid, name);
    }

    public static ProcessApplication newProcessApplication(ObjectSet objectSet, String id, String name, String description) {
        return getFactory(objectSet.getImplementationName()).create(ProcessApplication.class, objectSet, id, name, description);
    }

    /**
     * Overloads the (source, onlyId) newCompositeCurve. Passing an id alone picks this one.
     */
    public static CompositeCurve newCompositeCurve(ObjectSet objectSet, String id) {
        return getFactory(objectSet.getImplementationName()).create(CompositeCurve.class, objectSet, id);
    }

    public static HullStructureDefect newHullStructureDefect(ObjectSet objectSet, POID poid, String name) {
        return getFactory(objectSet.getImplementationName()).create(HullStructureDefect.class, objectSet, poid, name);
    }

    public static Splitter newSplitter(ObjectSet objectSet, Splitter source, boolean onlyId) {
        return getFactory(objectSet.getImplementationName()).create(Splitter.class, objectSet, source, onlyId);
    }

    public static ItemDependency newItemDependency(ObjectSet objectSet, String id, String name, String description) {
        return getFactory(objectSet.getImplementationName()).create(ItemDependency.class, objectSet, id, name, description);
    }

    public static CostItem newCostItem(ObjectSet objectSet, String id, String name, String description) {
        return getFactory(objectSet.getImplementationName()).create(CostItem.class, objectSet, id, name, description);
    }

    public static ApplicationEntity newApplicationEntity(ObjectSet objectSet, POID poid, String name) {
        return getFactory(objectSet.getImplementationName()).create(ApplicationEntity.class, objectSet, poid, name);
    }

    public static ProcessTemplate newProcessTemplate(ObjectSet objectSet, String id, String name, String description) {
        return getFactory(objectSet.getImplementationName()).create(ProcessTemplate.class, objectSet, id, name, description);
    }

    public static Burner newBurner(ObjectSet objectSet, Burner source, boolean onlyId) {
        return getFactory(objectSet.getImplementationName()).create(Burner.class, objectSet, source, onlyId);
    }

    public static ParameterFromCatalogue newParameterFromCatalogue(ObjectSet objectSet, POID poid, String name) {
        return getFactory(objectSet.getImplementationName()).create(ParameterFromCatalogue.class, objectSet, poid, name);
    }

    public static InstallationActivityDescription newInstallationActivityDescription(ObjectSet objectSet, InstallationActivityDescription source, boolean onlyId) {
        return getFactory(objectSet.getImplementationName()).create(InstallationActivityDescription.class, objectSet, source, onlyId);
    }

    /**
     * Overloads the (poid, name) newApplicationEntity. The argument counts differ, so the two
     * never compete.
     */
    public static ApplicationEntity newApplicationEntity(ObjectSet objectSet, String id) {
        return getFactory(objectSet.getImplementationName()).create(ApplicationEntity.class, objectSet, id);
    }

    public static Weld newWeld(ObjectSet objectSet, POID poid) {
        return getFactory(objectSet.getImplementationName()).create(Weld.class, objectSet, poid);
    }

    public static TimeInterval newTimeInterval(ObjectSet objectSet, String id, TimeInterval source, String attribute, boolean isLate) {
        return getFactory(objectSet.getImplementationName()).create(TimeInterval.class, objectSet, id, source, attribute, isLate);
    }

    public static CleaningActivityDescription newCleaningActivityDescription(ObjectSet objectSet, String id, String name, String description) {
        return getFactory(objectSet.getImplementationName()).create(CleaningActivityDescription.class, objectSet, id, name, description);
    }

    public static FacilityGroup newFacilityGroup(ObjectSet objectSet, String id, String name, String description) {
        return getFactory(objectSet.getImplementationName()).create(FacilityGroup.class, objectSet, id, name, description);
    }

    public static SteelDesignStructureNode newSteelDesignStructureNode(ObjectSet objectSet, POID poid, String name) {
        return getFactory(objectSet.getImplementationName()).create(SteelDesignStructureNode.class, objectSet, poid, name);
    }

    public static BSplineVolumeWithKnots newBSplineVolumeWithKnots(ObjectSet objectSet, String id, String name, String description) {
        return getFactory(objectSet.getImplementationName()).create(BSplineVolumeWithKnots.class, objectSet, id, name, description);
    }

    public static CornerCutout newCornerCutout(ObjectSet objectSet, CornerCutout source, boolean onlyId) {
        return getFactory(objectSet.getImplementationName()).create(CornerCutout.class, objectSet, source, onlyId);
    }

    public static StructureRepair newStructureRepair(ObjectSet objectSet, POID poid) {
        return getFactory(objectSet.getImplementationName()).create(StructureRepair.class, objectSet, poid);
    }

    public static HvacCrossSection newHvacCrossSection(ObjectSet objectSet, String id, HvacCrossSection source, String attribute, boolean isLate) {
        return getFactory(objectSet.getImplementationName()).create(HvacCrossSection.class, objectSet, id, source, attribute, isLate);
    }

    public static PartTypeDefinition newPartTypeDefinition(ObjectSet objectSet, PartTypeDefinition source, boolean onlyId) {
        return getFactory(objectSet.getImplementationName()).create(PartTypeDefinition.class, objectSet, source, onlyId);
    }

    public static PlanarSymmetry newPlanarSymmetry(ObjectSet objectSet, POID poid) {
        return getFactory(objectSet.getImplementationName()).create(PlanarSymmetry.class, objectSet, poid);
    }

    public static SpaceStructureNode newSpaceStructureNode(ObjectSet objectSet, SpaceStructureNode source, boolean onlyId) {
        return getFactory(objectSet.getImplementationName()).create(SpaceStructureNode.class, objectSet, source, onlyId);
    }

    public static BuildingRoof newBuildingRoof(ObjectSet objectSet, POID poid) {
        return getFactory(objectSet.getImplementationName()).create(BuildingRoof.class, objectSet, poid);
    }

    public static Roller newRoller(ObjectSet objectSet, String id, Roller source, String attribute, boolean isLate) {
        return getFactory(objectSet.getImplementationName()).create(Roller.class, objectSet, id, source, attribute, isLate);
    }

    public static CompartmentCargoAssignment newCompartmentCargoAssignment(ObjectSet objectSet, POID poid, String name) {
        return getFactory(objectSet.getImplementationName()).create(CompartmentCargoAssignment.class, objectSet, poid, name);
    }

    public static LightShipMass newLightShipMass(ObjectSet objectSet, LightShipMass source, boolean onlyId) {
        return getFactory(objectSet.getImplementationName()).create(LightShipMass.class, objectSet, source, onlyId);
    }

    public static AirConditioningEquipment newAirConditioningEquipment(ObjectSet objectSet, String id, String name, String description) {
        return getFactory(objectSet.getImplementationName()).create(AirConditioningEquipment.class, objectSet, id, name, description);
    }

    public static TransportationPath newTransportationPath(ObjectSet objectSet, POID poid, String name) {
        return getFactory(objectSet.getImplementationName()).create(TransportationPath.class, objectSet, poid, name);
    }

    public static EccentricCone newEccentricCone(ObjectSet objectSet, String id, EccentricCone source, String attribute, boolean isLate) {
        return getFactory(objectSet.getImplementationName()).create(EccentricCone.class, objectSet, id, source, attribute, isLate);
    }

    public static ProfileCuttingDescription newProfileCuttingDescription(ObjectSet objectSet, POID poid) {
        return getFactory(objectSet.getImplementationName()).create(ProfileCuttingDescription.class, objectSet, poid);
    }

    public static Cutter newCutter(ObjectSet objectSet, POID poid) {
        return getFactory(objectSet.getImplementationName()).create(Cutter.class, objectSet, poid);
    }

    public static PipingPort newPipingPort(ObjectSet objectSet, String id, PipingPort source, String attribute, boolean isLate) {
        return getFactory(objectSet.getImplementationName()).create(PipingPort.class, objectSet, id, source, attribute, isLate);
    }

    /**
     * Overloads the (source, onlyId) newInstallationActivityDescription. The id, name and
     * description form lands here.
     */
    public static InstallationActivityDescription newInstallationActivityDescription(ObjectSet objectSet, String id, String name, String description) {
        return getFactory(objectSet.getImplementationName()).create(InstallationActivityDescription.class, objectSet, id, name, description);
    }

    public static NestingDescription newNestingDescription(ObjectSet objectSet, String id, String name, String description) {
        return getFactory(objectSet.getImplementationName()).create(NestingDescription.class, objectSet, id, name, description);
    }

    public static FabricationMethod newFabricationMethod(ObjectSet objectSet, String id) {
        return getFactory(objectSet.getImplementationName()).create(FabricationMethod.class, objectSet, id);
    }

    public static ClassAndStatutoryDesignation newClassAndStatutoryDesignation(ObjectSet objectSet, String id, String name, String description) {
        return getFactory(objectSet.getImplementationName()).create(ClassAndStatutoryDesignation.class, objectSet, id, name, description);
    }

    public static DocumentLink newDocumentLink(ObjectSet objectSet, String id) {
        return getFactory(objectSet.getImplementationName()).create(DocumentLink.class, objectSet, id);
    }

    public static SubflowActivity newSubflowActivity(ObjectSet objectSet, String id, SubflowActivity source, String attribute, boolean isLate) {
        return getFactory(objectSet.getImplementationName()).create(SubflowActivity.class, objectSet, id, source, attribute, isLate);
    }

    public static VideoReference newVideoReference(ObjectSet objectSet, POID poid, String name) {
        return getFactory(objectSet.getImplementationName()).create(VideoReference.class, objectSet, poid, name);
    }

    /**
     * Overloads the (id, name, description) newProcessApplication. It is chosen by argument count.
     */
    public static ProcessApplication newProcessApplication(ObjectSet objectSet, POID poid, String name) {
        return getFactory(objectSet.getImplementationName()).create(ProcessApplication.class, objectSet, poid, name);
    }

    public static Marking newMarking(ObjectSet objectSet, POID poid) {
        return getFactory(objectSet.getImplementationName()).create(Marking.class, objectSet, poid);
    }

    /**
     * Generic counterpart of the typed (source, onlyId) methods, usable for any
     * BoundObjectInstance type. Class<T> is invariant, so passing Foo.class fixes T to Foo. The
     * source must then be a Foo or a subtype, and copying across unrelated bound types fails to
     * compile.
     */
    public static <T extends BoundObjectInstance> T create(Class<T> type, ObjectSet objectSet, T source, boolean onlyId) {
        return getFactory(objectSet.getImplementationName()).create(type, objectSet, source, onlyId);
    }

    public static AveragePoint newAveragePoint(ObjectSet objectSet, String id, String name, String description) {
        return getFactory(objectSet.getImplementationName()).create(AveragePoint.class, objectSet, id, name, description);
    }

    public static SeparationActivityDescription newSeparationActivityDescription(ObjectSet objectSet, POID poid) {
        return getFactory(objectSet.getImplementationName()).create(SeparationActivityDescription.class, objectSet, poid);
    }

    /**
     * Overloads the id-only newConveyor. It is picked when the source, attribute and isLate
     * arguments are also supplied.
     */
    public static Conveyor newConveyor(ObjectSet objectSet, String id, Conveyor source, String attribute, boolean isLate) {
        return getFactory(objectSet.getImplementationName()).create(Conveyor.class, objectSet, id, source, attribute, isLate);
    }

    public static ActivityTemplate newActivityTemplate(ObjectSet objectSet, POID poid, String name) {
        return getFactory(objectSet.getImplementationName()).create(ActivityTemplate.class, objectSet, poid, name);
    }

    public static RotationalMotionValue newRotationalMotionValue(ObjectSet objectSet, RotationalMotionValue source, boolean onlyId) {
        return getFactory(objectSet.getImplementationName()).create(RotationalMotionValue.class, objectSet, source, onlyId);
    }

    public static CathodicProtectionCondition newCathodicProtectionCondition(ObjectSet objectSet, POID poid, String name) {
        return getFactory(objectSet.getImplementationName()).create(CathodicProtectionCondition.class, objectSet, poid, name);
    }

    public static ResourceAvailability newResourceAvailability(ObjectSet objectSet, String id) {
        return getFactory(objectSet.getImplementationName()).create(ResourceAvailability.class, objectSet, id);
    }

    public static ExplicitGeometry newExplicitGeometry(ObjectSet objectSet, ExplicitGeometry source, boolean isLate) {
        return getFactory(objectSet.getImplementationName()).create(ExplicitGeometry.class, objectSet, source, isLate);
    }

    /**
     * Overloads the (id, name, description) newSolidBooleanOperand. A POID alone lands here.
     */
    public static SolidBooleanOperand newSolidBooleanOperand(ObjectSet objectSet, POID poid) {
        return getFactory(objectSet.getImplementationName()).create(SolidBooleanOperand.class, objectSet, poid);
    }

    /**
     * Overloads the (id, name, description) newProductClass. The POID form also takes a name, and
     * the argument count separates the two.
     */
    public static ProductClass newProductClass(ObjectSet objectSet, POID poid, String name) {
        return getFactory(objectSet.getImplementationName()).create(ProductClass.class, objectSet, poid, name);
    }

    public static CertifiedCompany newCertifiedCompany(ObjectSet objectSet, String id, String name, String description) {
        return getFactory(objectSet.getImplementationName()).create(CertifiedCompany.class, objectSet, id, name, description);
    }

    public static BoundingBox newBoundingBox(ObjectSet objectSet, String id) {
        return getFactory(objectSet.getImplementationName()).create(BoundingBox.class, objectSet, id);
    }

    public static TimeEntry newTimeEntry(ObjectSet objectSet, String id, TimeEntry source, String attribute, boolean isLate) {
        return getFactory(objectSet.getImplementationName()).create(TimeEntry.class, objectSet, id, source, attribute, isLate);
    }

    /**
     * Generic counterpart of the POID-only typed methods. Like the generic create above, the class
     * argument fixes the result type, so the caller needs no cast.
     */
    public static <T extends BoundObjectInstance> T create(Class<T> type, ObjectSet objectSet, POID poid) {
        return getFactory(objectSet.getImplementationName()).create(type, objectSet, poid);
    }

    public static Endcut newEndcut(ObjectSet objectSet, Endcut source, boolean isLate) {
        return getFactory(objectSet.getImplementationName()).create(Endcut.class, objectSet, source, isLate);
    }

    /**
     * Overloads the (source, onlyId) newCornerCutout. Three arguments versus four decide which one
     * runs.
     */
    public static CornerCutout newCornerCutout(ObjectSet objectSet, POID poid, String name) {
        return getFactory(objectSet.getImplementationName()).create(CornerCutout.class, objectSet, poid, name);
    }

    public static Int newInt(ObjectSet objectSet, String id) {
        return getFactory(objectSet.getImplementationName()).create(Int.class, objectSet, id);
    }

    public static BezierSurface newBezierSurface(ObjectSet objectSet, String id, BezierSurface source, String attribute, boolean isLate) {
        return getFactory(objectSet.getImplementationName()).create(BezierSurface.class, objectSet, id, source, attribute, isLate);
    }

    public static MaterialPropertySample newMaterialPropertySample(ObjectSet objectSet, POID poid, String name) {
        return getFactory(objectSet.getImplementationName()).create(MaterialPropertySample.class, objectSet, poid, name);
    }

    public static InetOrgPerson newInetOrgPerson(ObjectSet objectSet, String id, InetOrgPerson source, String attribute, boolean isLate) {
        return getFactory(objectSet.getImplementationName()).create(InetOrgPerson.class, objectSet, id, source, attribute, isLate);
    }

    public static LoopActivity newLoopActivity(ObjectSet objectSet, POID poid) {
        return getFactory(objectSet.getImplementationName()).create(LoopActivity.class, objectSet, poid);
    }

    public static ResourcePool newResourcePool(ObjectSet objectSet, POID poid) {
        return getFactory(objectSet.getImplementationName()).create(ResourcePool.class, objectSet, poid);
    }

    public static CoatingCondition newCoatingCondition(ObjectSet objectSet, POID poid, String name) {
        return getFactory(objectSet.getImplementationName()).create(CoatingCondition.class, objectSet, poid, name);
    }

    /**
     * Overloads the POID-only newPlanarSymmetry. Adding a name selects this form.
     */
    public static PlanarSymmetry newPlanarSymmetry(ObjectSet objectSet, POID poid, String name) {
        return getFactory(objectSet.getImplementationName()).create(PlanarSymmetry.class, objectSet, poid, name);
    }

    public static AnalysisCase newAnalysisCase(ObjectSet objectSet, POID poid, String name) {
        return getFactory(objectSet.getImplementationName()).create(AnalysisCase.class, objectSet, poid, name);
    }

    public static CalibrationRecord newCalibrationRecord(ObjectSet objectSet, CalibrationRecord source, boolean onlyId) {
        return getFactory(objectSet.getImplementationName()).create(CalibrationRecord.class, objectSet, source, onlyId);
    }

}
