package org.bradetia.binding.erm;
import java.util.HashMap;
import java.util.Map;
import org.bradetia.binding.POID;
import org.bradetia.jeb.ObjectSet;

/**
 * Static helpers that create ERM binding objects. Each method asks the object set for its
 * implementation name, resolves a factory for that name with getFactory, and calls create with the
 * requested class, the object set and the remaining parameters in declaration order. The concrete
 * object therefore depends on the ObjectSet passed in, not on this class.
 */
public class ErmFactory {
  /**
   * Static, so every caller of this class in the same class loader shares this single map. It is
   * keyed by a String, and a HashMap holds at most one value per key.
   */
  private static Map<String,ErmFactoryInterface> factories = new HashMap<String,ErmFactoryInterface>();

    /**
     * A null os throws NullPointerException at getImplementationName(), before any factory is
     * looked up. The same holds for every method here.
     */
    public static AssemblyDescription newAssemblyDescription(ObjectSet os, String key) {
        return getFactory(os.getImplementationName()).create(AssemblyDescription.class, os, key);
    }

    /**
     * surfaceForm, key and key1 reach create in that order. Reordering these parameters, or
     * swapping two of them at a call site, still compiles because all three are Strings.
     */
    public static MouldedFormSurface newMouldedFormSurface(ObjectSet os, String surfaceForm, String key, String key1) {
        return getFactory(os.getImplementationName()).create(MouldedFormSurface.class, os, surfaceForm, key, key1);
    }

    public static PlanarSymmetry newPlanarSymmetry(ObjectSet os, String key) {
        return getFactory(os.getImplementationName()).create(PlanarSymmetry.class, os, key);
    }

    public static FeaElementGroup newFeaElementGroup(ObjectSet os, String key) {
        return getFactory(os.getImplementationName()).create(FeaElementGroup.class, os, key);
    }

    /**
     * This is the first of the five-argument shapes: a leading String, an object of the type being
     * created, a description, and the instantiable flag. classDefinitionNameName is typed as
     * SimulationEvent, so only an existing SimulationEvent or null fits there.
     */
    public static SimulationEvent newSimulationEvent(ObjectSet os, String eventName, SimulationEvent classDefinitionNameName, String description, boolean instantiable) {
        return getFactory(os.getImplementationName()).create(SimulationEvent.class, os, eventName, classDefinitionNameName, description, instantiable);
    }

    public static AssemblyLevelDefinition newAssemblyLevelDefinition(ObjectSet os, String levelName, AssemblyLevelDefinition classDefinitionNameName, String description, boolean instantiable) {
        return getFactory(os.getImplementationName()).create(AssemblyLevelDefinition.class, os, levelName, classDefinitionNameName, description, instantiable);
    }

    /**
     * origin is itself a Location. It is passed to create ahead of primary, in the same order as
     * the parameters.
     */
    public static Location newLocation(ObjectSet os, Location origin, boolean primary) {
        return getFactory(os.getImplementationName()).create(Location.class, os, origin, primary);
    }

    public static RawPlateStock newRawPlateStock(ObjectSet os, String surfaces) {
        return getFactory(os.getImplementationName()).create(RawPlateStock.class, os, surfaces);
    }

    public static CuttingHook newCuttingHook(ObjectSet os, String nameQualifier, CuttingHook classDefinitionNameName, String description, boolean instantiable) {
        return getFactory(os.getImplementationName()).create(CuttingHook.class, os, nameQualifier, classDefinitionNameName, description, instantiable);
    }

    public static Zone newZone(ObjectSet os, String bidderName, Zone classDefinitionNameName, String description, boolean instantiable) {
        return getFactory(os.getImplementationName()).create(Zone.class, os, bidderName, classDefinitionNameName, description, instantiable);
    }

    public static PipePart newPipePart(ObjectSet os, String outerDiameter) {
        return getFactory(os.getImplementationName()).create(PipePart.class, os, outerDiameter);
    }

    /**
     * This is the first of the three-argument shapes: an object of the type being created plus the
     * instantiable flag, with no key or description.
     */
    public static DistributedMassAndCentreOfGravity newDistributedMassAndCentreOfGravity(ObjectSet os, DistributedMassAndCentreOfGravity classDefinitionNameName, boolean instantiable) {
        return getFactory(os.getImplementationName()).create(DistributedMassAndCentreOfGravity.class, os, classDefinitionNameName, instantiable);
    }

    public static PipingPartDefinition newPipingPartDefinition(ObjectSet os, POID effectivity) {
        return getFactory(os.getImplementationName()).create(PipingPartDefinition.class, os, effectivity);
    }

    public static CostNode newCostNode(ObjectSet os, String variant, CostNode classDefinitionNameName, String description, boolean instantiable) {
        return getFactory(os.getImplementationName()).create(CostNode.class, os, variant, classDefinitionNameName, description, instantiable);
    }

    public static RouteActivity newRouteActivity(ObjectSet os, String key) {
        return getFactory(os.getImplementationName()).create(RouteActivity.class, os, key);
    }

    public static RawProfileStock newRawProfileStock(ObjectSet os, String key, RawProfileStock classDefinitionNameName, String description, boolean instantiable) {
        return getFactory(os.getImplementationName()).create(RawProfileStock.class, os, key, classDefinitionNameName, description, instantiable);
    }

    public static Transporter newTransporter(ObjectSet os, String key) {
        return getFactory(os.getImplementationName()).create(Transporter.class, os, key);
    }

    public static ProfileCuttingLine newProfileCuttingLine(ObjectSet os, ProfileCuttingLine classDefinitionNameName, boolean instantiable) {
        return getFactory(os.getImplementationName()).create(ProfileCuttingLine.class, os, classDefinitionNameName, instantiable);
    }

    public static CompressedAirOutlet newCompressedAirOutlet(ObjectSet os, POID binning) {
        return getFactory(os.getImplementationName()).create(CompressedAirOutlet.class, os, binning);
    }

    public static Boundary newBoundary(ObjectSet os, POID dataDescription, String boundary) {
        return getFactory(os.getImplementationName()).create(Boundary.class, os, dataDescription, boundary);
    }

    /**
     * width, height and depth are Strings and are passed through unparsed. For newBlockVolume(os,
     * "2", "3", "4"), create receives "2", "3" and "4" in that order, and no numeric check happens
     * here.
     */
    public static BlockVolume newBlockVolume(ObjectSet os, String width, String height, String depth) {
        return getFactory(os.getImplementationName()).create(BlockVolume.class, os, width, height, depth);
    }

    public static StraighteningEquipment newStraighteningEquipment(ObjectSet os, String key) {
        return getFactory(os.getImplementationName()).create(StraighteningEquipment.class, os, key);
    }

    /**
     * This overloads the five-argument newSimulationEvent. The two differ in arity, so a call with
     * null arguments still resolves to exactly one of them.
     */
    public static SimulationEvent newSimulationEvent(ObjectSet os, String key) {
        return getFactory(os.getImplementationName()).create(SimulationEvent.class, os, key);
    }

    public static CargoFootprint newCargoFootprint(ObjectSet os, String footprintPlane, String footprintType, String space) {
        return getFactory(os.getImplementationName()).create(CargoFootprint.class, os, footprintPlane, footprintType, space);
    }

    public static StatefulErmObject newStatefulErmObject(ObjectSet os, String key) {
        return getFactory(os.getImplementationName()).create(StatefulErmObject.class, os, key);
    }

    public static PanelLine newPanelLine(ObjectSet os, POID isDocumentReferencedBy, String panelSize) {
        return getFactory(os.getImplementationName()).create(PanelLine.class, os, isDocumentReferencedBy, panelSize);
    }

    public static Cargo newCargo(ObjectSet os, POID container) {
        return getFactory(os.getImplementationName()).create(Cargo.class, os, container);
    }

    public static MotionValue newMotionValue(ObjectSet os, String surge, MotionValue classDefinitionNameName, String description, boolean instantiable) {
        return getFactory(os.getImplementationName()).create(MotionValue.class, os, surge, classDefinitionNameName, description, instantiable);
    }

    public static SeaState newSeaState(ObjectSet os, SeaState classDefinitionNameName, boolean instantiable) {
        return getFactory(os.getImplementationName()).create(SeaState.class, os, classDefinitionNameName, instantiable);
    }

    public static HvacCrossSection newHvacCrossSection(ObjectSet os, HvacCrossSection classDefinitionNameName, boolean instantiable) {
        return getFactory(os.getImplementationName()).create(HvacCrossSection.class, os, classDefinitionNameName, instantiable);
    }

    /**
     * There is a second newSymmetry that also takes a key and a description. The two differ in
     * arity, so overload resolution never confuses them.
     */
    public static Symmetry newSymmetry(ObjectSet os, Symmetry classDefinitionNameName, boolean instantiable) {
        return getFactory(os.getImplementationName()).create(Symmetry.class, os, classDefinitionNameName, instantiable);
    }

    public static ProfileCrossSection newProfileCrossSection(ObjectSet os, POID identification, String uuid) {
        return getFactory(os.getImplementationName()).create(ProfileCrossSection.class, os, identification, uuid);
    }

    public static LifeCycleEvent newLifeCycleEvent(ObjectSet os, String comment, LifeCycleEvent classDefinitionNameName, String description, boolean instantiable) {
        return getFactory(os.getImplementationName()).create(LifeCycleEvent.class, os, comment, classDefinitionNameName, description, instantiable);
    }

    public static ProductComponent newProductComponent(ObjectSet os, String sequenceAllocator, ProductComponent classDefinitionNameName, String description, boolean instantiable) {
        return getFactory(os.getImplementationName()).create(ProductComponent.class, os, sequenceAllocator, classDefinitionNameName, description, instantiable);
    }

    public static CargoAssignment newCargoAssignment(ObjectSet os, POID logRecord) {
        return getFactory(os.getImplementationName()).create(CargoAssignment.class, os, logRecord);
    }

    public static Connector newConnector(ObjectSet os, POID connectorPosition) {
        return getFactory(os.getImplementationName()).create(Connector.class, os, connectorPosition);
    }

    public static GroupOfUniqueNames newGroupOfUniqueNames(ObjectSet os, String nodenumius, String nodenumcaius, String nodenumdaius) {
        return getFactory(os.getImplementationName()).create(GroupOfUniqueNames.class, os, nodenumius, nodenumcaius, nodenumdaius);
    }

    /**
     * All three parameters are Strings, so organization, group and role are kept apart only by
     * position.
     */
    public static OrganizationalRole newOrganizationalRole(ObjectSet os, String organization, String group, String role) {
        return getFactory(os.getImplementationName()).create(OrganizationalRole.class, os, organization, group, role);
    }

    public static MouldedFormPoint newMouldedFormPoint(ObjectSet os, String i) {
        return getFactory(os.getImplementationName()).create(MouldedFormPoint.class, os, i);
    }

    public static WeldingEquipment newWeldingEquipment(ObjectSet os, POID sequenceAllocator) {
        return getFactory(os.getImplementationName()).create(WeldingEquipment.class, os, sequenceAllocator);
    }

    public static WeldingActivityDescription newWeldingActivityDescription(ObjectSet os, String key) {
        return getFactory(os.getImplementationName()).create(WeldingActivityDescription.class, os, key);
    }

    public static SubflowActivityTemplate newSubflowActivityTemplate(ObjectSet os, String variant, SubflowActivityTemplate classDefinitionNameName, String description, boolean instantiable) {
        return getFactory(os.getImplementationName()).create(SubflowActivityTemplate.class, os, variant, classDefinitionNameName, description, instantiable);
    }

    /**
     * This overloads the three-argument newSymmetry. Both forward their own argument list
     * unchanged to create, so create receives either two or four values after the object set.
     */
    public static Symmetry newSymmetry(ObjectSet os, String key, Symmetry classDefinitionNameName, String description, boolean instantiable) {
        return getFactory(os.getImplementationName()).create(Symmetry.class, os, key, classDefinitionNameName, description, instantiable);
    }

    public static GroupOfNames newGroupOfNames(ObjectSet os, String nodenumus, String nodenumcaus, String nodenumdaus) {
        return getFactory(os.getImplementationName()).create(GroupOfNames.class, os, nodenumus, nodenumcaus, nodenumdaus);
    }

    /**
     * From here on the object set parameter is named oos. It plays the same role as os in the
     * methods above.
     */
    public static PowerOutlet newPowerOutlet(ObjectSet oos, POID terminalPosition) {
        return getFactory(oos.getImplementationName()).create(PowerOutlet.class, oos, terminalPosition);
    }

    /**
     * This overloads newFrameBendingMachine(ObjectSet, POID). A call with a bare null second
     * argument matches both, and neither is more specific, so it does not compile. Casting the
     * null to String or POID picks one.
     */
    public static FrameBendingMachine newFrameBendingMachine(ObjectSet oos, String key) {
        return getFactory(oos.getImplementationName()).create(FrameBendingMachine.class, oos, key);
    }

    public static BooleanResult newBooleanResult(ObjectSet oos, String maximumTopLimit, String maximumMidLimit, String maximumBottomLimit) {
        return getFactory(oos.getImplementationName()).create(BooleanResult.class, oos, maximumTopLimit, maximumMidLimit, maximumBottomLimit);
    }

    public static SpacingPosition newSpacingPosition(ObjectSet oos, String fatigue, SpacingPosition classDefinitionNameName, String description, boolean instantiable) {
        return getFactory(oos.getImplementationName()).create(SpacingPosition.class, oos, fatigue, classDefinitionNameName, description, instantiable);
    }

    public static ToolActivity newToolActivity(ObjectSet oos, String beamUUID, ToolActivity classDefinitionNameName, String description, boolean instantiable) {
        return getFactory(oos.getImplementationName()).create(ToolActivity.class, oos, beamUUID, classDefinitionNameName, description, instantiable);
    }

    /**
     * This overloads newInstance(ObjectSet, POID, String). The boolean in this one and the String
     * in the other keep the two apart, even when the second argument is null.
     */
    public static Instance newInstance(ObjectSet oos, Instance classDefinitionNameName, boolean instantiable) {
        return getFactory(oos.getImplementationName()).create(Instance.class, oos, classDefinitionNameName, instantiable);
    }

    public static CalendarDay newCalendarDay(ObjectSet oos, String dateType, CalendarDay classDefinitionNameName, String description, boolean instantiable) {
        return getFactory(oos.getImplementationName()).create(CalendarDay.class, oos, dateType, classDefinitionNameName, description, instantiable);
    }

    public static ToolActivityTemplate newToolActivityTemplate(ObjectSet oos, POID templateType, String payload) {
        return getFactory(oos.getImplementationName()).create(ToolActivityTemplate.class, oos, templateType, payload);
    }

    public static WedgeVolume newWedgeVolume(ObjectSet oos, WedgeVolume classDefinitionNameName, boolean instantiable) {
        return getFactory(oos.getImplementationName()).create(WedgeVolume.class, oos, classDefinitionNameName, instantiable);
    }

    public static TabularFunction newTabularFunction(ObjectSet oos, TabularFunction classDefinitionNameName, boolean instantiable) {
        return getFactory(oos.getImplementationName()).create(TabularFunction.class, oos, classDefinitionNameName, instantiable);
    }

    /**
     * This overloads the five-argument newRawProfileStock. Only arity separates them, and this one
     * forwards a single POID to create.
     */
    public static RawProfileStock newRawProfileStock(ObjectSet oos, POID usedby) {
        return getFactory(oos.getImplementationName()).create(RawProfileStock.class, oos, usedby);
    }

    public static CataloguePart newCataloguePart(ObjectSet oos, POID identification) {
        return getFactory(oos.getImplementationName()).create(CataloguePart.class, oos, identification);
    }

    public static VolumeGeometry newVolumeGeometry(ObjectSet oos, POID b) {
        return getFactory(oos.getImplementationName()).create(VolumeGeometry.class, oos, b);
    }

    public static Blob newBlob(ObjectSet oos, String data1, Blob classDefinitionNameName, String description, boolean instantiable) {
        return getFactory(oos.getImplementationName()).create(Blob.class, oos, data1, classDefinitionNameName, description, instantiable);
    }

    public static ProductionEquipment newProductionEquipment(ObjectSet oos, ProductionEquipment classDefinitionNameName, boolean instantiable) {
        return getFactory(oos.getImplementationName()).create(ProductionEquipment.class, oos, classDefinitionNameName, instantiable);
    }

    public static PaintingActivityDescription newPaintingActivityDescription(ObjectSet oos, PaintingActivityDescription classDefinitionNameName, boolean instantiable) {
        return getFactory(oos.getImplementationName()).create(PaintingActivityDescription.class, oos, classDefinitionNameName, instantiable);
    }

    public static Buckling newBuckling(ObjectSet oos, String locationName, Buckling classDefinitionNameName, String description, boolean instantiable) {
        return getFactory(oos.getImplementationName()).create(Buckling.class, oos, locationName, classDefinitionNameName, description, instantiable);
    }

    public static Project newProject(ObjectSet oos, Project classDefinitionNameName, boolean instantiable) {
        return getFactory(oos.getImplementationName()).create(Project.class, oos, classDefinitionNameName, instantiable);
    }

    public static TimeSeriesRecord newTimeSeriesRecord(ObjectSet oos, POID identification, String uuid) {
        return getFactory(oos.getImplementationName()).create(TimeSeriesRecord.class, oos, identification, uuid);
    }

    /**
     * This shares the name of newFrameBendingMachine(ObjectSet, String). Calls passing a bare null
     * second argument are ambiguous and need a cast.
     */
    public static FrameBendingMachine newFrameBendingMachine(ObjectSet oos, POID sequenceAllocation) {
        return getFactory(oos.getImplementationName()).create(FrameBendingMachine.class, oos, sequenceAllocation);
    }

    public static ParameterFromCatalogue newParameterFromCatalogue(ObjectSet oos, POID key) {
        return getFactory(oos.getImplementationName()).create(ParameterFromCatalogue.class, oos, key);
    }

    public static ProductionControlPath newProductionControlPath(ObjectSet oos, POID beamBeamUuid, String property) {
        return getFactory(oos.getImplementationName()).create(ProductionControlPath.class, oos, beamBeamUuid, property);
    }

    public static ClassAndStatutoryDesignation newClassAndStatutoryDesignation(ObjectSet oos, POID effectivity, String owner) {
        return getFactory(oos.getImplementationName()).create(ClassAndStatutoryDesignation.class, oos, effectivity, owner);
    }

    /**
     * This overloads the five-argument newProductComponent. Arity alone selects between them.
     */
    public static ProductComponent newProductComponent(ObjectSet oos, ProductComponent classDefinitionNameName, boolean instantiable) {
        return getFactory(oos.getImplementationName()).create(ProductComponent.class, oos, classDefinitionNameName, instantiable);
    }

    /**
     * ui, i and i1 are all Strings and reach create in this positional order.
     */
    public static FeaDummyNode newFeaDummyNode(ObjectSet oos, String ui, String i, String i1) {
        return getFactory(oos.getImplementationName()).create(FeaDummyNode.class, oos, ui, i, i1);
    }

    public static RouteActivityTemplate newRouteActivityTemplate(ObjectSet oos, String templateType) {
        return getFactory(oos.getImplementationName()).create(RouteActivityTemplate.class, oos, templateType);
    }

    /**
     * This overloads the four-argument newGroupOfNames, whose last three parameters are all
     * Strings. Here the second and fourth arguments are typed, which keeps the two apart.
     */
    public static GroupOfNames newGroupOfNames(ObjectSet oos, String nodenum, GroupOfNames classDefinitionNameName, String description, boolean instantiable) {
        return getFactory(oos.getImplementationName()).create(GroupOfNames.class, oos, nodenum, classDefinitionNameName, description, instantiable);
    }

    public static PaintingEquipment newPaintingEquipment(ObjectSet oos, PaintingEquipment classDefinitionNameName, boolean instantiable) {
        return getFactory(oos.getImplementationName()).create(PaintingEquipment.class, oos, classDefinitionNameName, instantiable);
    }

    /**
     * This overloads newPanelLine(ObjectSet, POID, String). Arity selects between them, so a null
     * identification does not cause ambiguity.
     */
    public static PanelLine newPanelLine(ObjectSet oos, String identification, PanelLine classDefinitionNameName, String description, boolean instantiable) {
        return getFactory(oos.getImplementationName()).create(PanelLine.class, oos, identification, classDefinitionNameName, description, instantiable);
    }

    public static MeasurementTable newMeasurementTable(ObjectSet oos, POID effectivity) {
        return getFactory(oos.getImplementationName()).create(MeasurementTable.class, oos, effectivity);
    }

    public static CargoMaterial newCargoMaterial(ObjectSet oos, POID raw) {
        return getFactory(oos.getImplementationName()).create(CargoMaterial.class, oos, raw);
    }

    public static DocumentStructureNode newDocumentStructureNode(ObjectSet oos, POID docSubject, String name) {
        return getFactory(oos.getImplementationName()).create(DocumentStructureNode.class, oos, docSubject, name);
    }

    /**
     * z is a POID and value is a String, and they are forwarded in that order. Swapping them at a
     * call site does not compile because the types differ.
     */
    public static PositionVector newPositionVector(ObjectSet oos, POID z, String value) {
        return getFactory(oos.getImplementationName()).create(PositionVector.class, oos, z, value);
    }

    public static Document newDocument(ObjectSet oos, String status, Document classDefinitionNameName, String description, boolean instantiable) {
        return getFactory(oos.getImplementationName()).create(Document.class, oos, status, classDefinitionNameName, description, instantiable);
    }

    /**
     * slot1, key and slot2 are all Strings. key sits in the middle, unlike most methods here,
     * where key comes first.
     */
    public static PipingPart newPipingPart(ObjectSet oos, String slot1, String key, String slot2) {
        return getFactory(oos.getImplementationName()).create(PipingPart.class, oos, slot1, key, slot2);
    }

    public static Certificate newCertificate(ObjectSet oos, String key, Certificate classDefinitionNameName, String description, boolean instantiable) {
        return getFactory(oos.getImplementationName()).create(Certificate.class, oos, key, classDefinitionNameName, description, instantiable);
    }

    public static ResourceAvailability newResourceAvailability(ObjectSet oos, String nodenum, String nodenumcaus, String nodenumdaus) {
        return getFactory(oos.getImplementationName()).create(ResourceAvailability.class, oos, nodenum, nodenumcaus, nodenumdaus);
    }

    public static BezierVolume newBezierVolume(ObjectSet oos, String i1, String i2, String i3) {
        return getFactory(oos.getImplementationName()).create(BezierVolume.class, oos, i1, i2, i3);
    }

    public static Profile newProfile(ObjectSet oos, String outsideWidth, Profile classDefinitionNameName, String description, boolean instantiable) {
        return getFactory(oos.getImplementationName()).create(Profile.class, oos, outsideWidth, classDefinitionNameName, description, instantiable);
    }

    public static TransportationNetwork newTransportationNetwork(ObjectSet oos, POID container, String variant) {
        return getFactory(oos.getImplementationName()).create(TransportationNetwork.class, oos, container, variant);
    }

    public static Recorded3dDataItem newRecorded3dDataItem(ObjectSet oos, String surfaceForm) {
        return getFactory(oos.getImplementationName()).create(Recorded3dDataItem.class, oos, surfaceForm);
    }

    public static Outlet newOutlet(ObjectSet oos, Outlet classDefinitionNameName, boolean instantiable) {
        return getFactory(oos.getImplementationName()).create(Outlet.class, oos, classDefinitionNameName, instantiable);
    }

    public static HvacFitting newHvacFitting(ObjectSet oos, POID formula) {
        return getFactory(oos.getImplementationName()).create(HvacFitting.class, oos, formula);
    }

    public static FunctionalSystemNode newFunctionalSystemNode(ObjectSet oos, POID identification) {
        return getFactory(oos.getImplementationName()).create(FunctionalSystemNode.class, oos, identification);
    }

    public static WeldedJoint newWeldedJoint(ObjectSet oos, String beamUUID, WeldedJoint classDefinitionNameName, String description, boolean instantiable) {
        return getFactory(oos.getImplementationName()).create(WeldedJoint.class, oos, beamUUID, classDefinitionNameName, description, instantiable);
    }

    /**
     * thickness, i and innerDiameter are passed as Strings without parsing. A call like
     * newGasketDefinition(os, "3", "1", "50") forwards "3", "1" and "50" unchanged.
     */
    public static GasketDefinition newGasketDefinition(ObjectSet oos, String thickness, String i, String innerDiameter) {
        return getFactory(oos.getImplementationName()).create(GasketDefinition.class, oos, thickness, i, innerDiameter);
    }

    public static Buffer newBuffer(ObjectSet oos, POID conflict, String key) {
        return getFactory(oos.getImplementationName()).create(Buffer.class, oos, conflict, key);
    }

    public static Int newInt(ObjectSet oos, Int classDefinitionNameName, boolean instantiable) {
        return getFactory(oos.getImplementationName()).create(Int.class, oos, classDefinitionNameName, instantiable);
    }

    public static Parameter newParameter(ObjectSet oos, String ruleNaming, String name, String ruleType) {
        return getFactory(oos.getImplementationName()).create(Parameter.class, oos, ruleNaming, name, ruleType);
    }

    public static GenericEventStateDefinition newGenericEventStateDefinition(ObjectSet oos, POID templateName) {
        return getFactory(oos.getImplementationName()).create(GenericEventStateDefinition.class, oos, templateName);
    }

    public static ApplicationParameters newApplicationParameters(ObjectSet oos, String maximumTopLimit, String maximumMidLimit, String maximumBottomLimit) {
        return getFactory(oos.getImplementationName()).create(ApplicationParameters.class, oos, maximumTopLimit, maximumMidLimit, maximumBottomLimit);
    }

    public static CurveDefinition newCurveDefinition(ObjectSet oos, CurveDefinition classDefinitionNameName, boolean instantiable) {
        return getFactory(oos.getImplementationName()).create(CurveDefinition.class, oos, classDefinitionNameName, instantiable);
    }

    public static CoatingRating newCoatingRating(ObjectSet oos, String surfNum, CoatingRating classDefinitionNameName, String description, boolean instantiable) {
        return getFactory(oos.getImplementationName()).create(CoatingRating.class, oos, surfNum, classDefinitionNameName, description, instantiable);
    }

    public static ShipTemplateRuleSet newShipTemplateRuleSet(ObjectSet oos, String maximumTopLimit, String maximumMidLimit, String maximumBottomLimit) {
        return getFactory(oos.getImplementationName()).create(ShipTemplateRuleSet.class, oos, maximumTopLimit, maximumMidLimit, maximumBottomLimit);
    }

    public static SymmetricPlateCuttingDescription newSymmetricPlateCuttingDescription(ObjectSet oos, SymmetricPlateCuttingDescription classDefinitionNameName, boolean instantiable) {
        return getFactory(oos.getImplementationName()).create(SymmetricPlateCuttingDescription.class, oos, classDefinitionNameName, instantiable);
    }

    public static Store newStore(ObjectSet oos, Store classDefinitionNameName, boolean instantiable) {
        return getFactory(oos.getImplementationName()).create(Store.class, oos, classDefinitionNameName, instantiable);
    }

    /**
     * This overloads newInstance(ObjectSet, Instance, boolean). A null buffer still resolves here
     * because the other overload needs a boolean third argument.
     */
    public static Instance newInstance(ObjectSet oos, POID buffer, String key) {
        return getFactory(oos.getImplementationName()).create(Instance.class, oos, buffer, key);
    }

    public static ShipCoordinateSystem newShipCoordinateSystem(ObjectSet oos, String machineUUID, String name, String valueSet) {
        return getFactory(oos.getImplementationName()).create(ShipCoordinateSystem.class, oos, machineUUID, name, valueSet);
    }

    public static TransportationNode newTransportationNode(ObjectSet oos, String weight, TransportationNode classDefinitionNameName, String description, boolean instantiable) {
        return getFactory(oos.getImplementationName()).create(TransportationNode.class, oos, weight, classDefinitionNameName, description, instantiable);
    }

    public static StoreSimulationEvent newStoreSimulationEvent(ObjectSet oos, String eventName, StoreSimulationEvent classDefinitionNameName, String description, boolean instantiable) {
        return getFactory(oos.getImplementationName()).create(StoreSimulationEvent.class, oos, eventName, classDefinitionNameName, description, instantiable);
    }

    public static RuleSet newRuleSet(ObjectSet oos, String weight, String role, String valueConfig) {
        return getFactory(oos.getImplementationName()).create(RuleSet.class, oos, weight, role, valueConfig);
    }

    /**
     * surfaces is a POID here, while newRawPlateStock takes surfaces as a String. The two methods
     * are not interchangeable at call sites.
     */
    public static RawPlate newRawPlate(ObjectSet oos, POID surfaces, String baseNo) {
        return getFactory(oos.getImplementationName()).create(RawPlate.class, oos, surfaces, baseNo);
    }

    public static MeasurementTableItem newMeasurementTableItem(ObjectSet oos, String humidity, MeasurementTableItem classDefinitionNameName, String description, boolean instantiable) {
        return getFactory(oos.getImplementationName()).create(MeasurementTableItem.class, oos, humidity, classDefinitionNameName, description, instantiable);
    }

    public static PartDefinition newPartDefinition(ObjectSet oos, String effectivityExpression) {
        return getFactory(oos.getImplementationName()).create(PartDefinition.class, oos, effectivityExpression);
    }

    /**
     * This overloads the five-argument newLifeCycleEvent. Arity alone picks between them, and both
     * forward their own argument list to create unchanged.
     */
    public static LifeCycleEvent newLifeCycleEvent(ObjectSet oos, LifeCycleEvent classDefinitionNameName, boolean instantiable) {
        return getFactory(oos.getImplementationName()).create(LifeCycleEvent.class, oos, classDefinitionNameName, instantiable);
    }

    public static Activity newActivity(ObjectSet oos, String area, String duration, String activityName) {
        return getFactory(oos.getImplementationName()).create(Activity.class, oos, area, duration, activityName);
    }

    public static TransportationSegment newTransportationSegment(ObjectSet oos, POID container, String variant) {
        return getFactory(oos.getImplementationName()).create(TransportationSegment.class, oos, container, variant);
    }

    public static VisualInspectionCampaign newVisualInspectionCampaign(ObjectSet oos, POID buffer, String key) {
        return getFactory(oos.getImplementationName()).create(VisualInspectionCampaign.class, oos, buffer, key);
    }

    public static BSplineVolume newBSplineVolume(ObjectSet oos, String key) {
        return getFactory(oos.getImplementationName()).create(BSplineVolume.class, oos, key);
    }

    public static RecordedDataItem newRecordedDataItem(ObjectSet oos, POID subject, String infos) {
        return getFactory(oos.getImplementationName()).create(RecordedDataItem.class, oos, subject, infos);
    }

}
