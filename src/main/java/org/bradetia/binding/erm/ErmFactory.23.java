package org.bradetia.binding.erm;
import java.util.HashMap;
import java.util.Map;
import org.bradetia.binding.POID;
import org.bradetia.jeb.ObjectSet;

/**
 * Static entry point that builds entities of this package for a given object set. Every method
 * resolves the implementation from the object set it is handed, so callers never name an
 * implementation themselves. An object is always built by the implementation that backs the set it
 * will belong to.
 */
public class ErmFactory {
  /**
   * Static, so every caller in the JVM shares these entries regardless of which object set they
   * are working with. The key type is a plain String, so entries are looked up by that value
   * alone.
   */
  private static Map<String, ErmFactoryInterface> factories = new HashMap<>();

  public static FittingDefinition newFittingDefinition(ObjectSet objectSet, String name, String code,
                                                       String description) {
    // Every factory method follows this shape. The implementation name is read from the object set
    // on each call rather than cached, so two object sets with different implementations each get
    // objects from their own factory. A null objectSet throws NullPointerException here, before
    // any factory is looked up. The remaining arguments are passed through unchanged and in
    // declared order, with no checks in this class. How null, empty or duplicate values are
    // handled is therefore decided entirely by the implementation's create.
    return ErmFactory.getFactory(objectSet.getImplementationName()).create(FittingDefinition.class, objectSet, name,
        code, description);
  }

  public static PipingPortFlowDirection newPipingPortFlowDirection(ObjectSet objectSet, String name, String code,
                                                                   String description) {
    return ErmFactory.getFactory(objectSet.getImplementationName()).create(PipingPortFlowDirection.class, objectSet,
        name, code, description);
  }

  /**
   * Takes both a POID and an objid. The implementation receives them in that order after the
   * object set.
   */
  public static WeatherCondition newWeatherCondition(ObjectSet objectSet, POID poid, String objid) {
    return ErmFactory.getFactory(objectSet.getImplementationName()).create(WeatherCondition.class, objectSet, poid,
        objid);
  }

  /**
   * Template form without objid or name: only the template and the deepCopy flag reach the
   * implementation.
   */
  public static SteelFeature newSteelFeature(ObjectSet objectSet, SteelFeature template, boolean deepCopy) {
    return ErmFactory.getFactory(objectSet.getImplementationName()).create(SteelFeature.class, objectSet, template,
        deepCopy);
  }

  public static SpacingPositionWithOffset newSpacingPositionWithOffset(ObjectSet objectSet, String objid) {
    return ErmFactory.getFactory(objectSet.getImplementationName()).create(SpacingPositionWithOffset.class, objectSet,
        objid);
  }

  public static Bead newBead(ObjectSet objectSet, String objid) {
    return ErmFactory.getFactory(objectSet.getImplementationName()).create(Bead.class, objectSet, objid);
  }

  public static SubflowActivityTemplate newSubflowActivityTemplate(ObjectSet objectSet,
                                                                   SubflowActivityTemplate template, boolean deepCopy) {
    return ErmFactory.getFactory(objectSet.getImplementationName()).create(SubflowActivityTemplate.class, objectSet,
        template, deepCopy);
  }

  public static BSplineVolume newBSplineVolume(ObjectSet objectSet, POID poid) {
    return ErmFactory.getFactory(objectSet.getImplementationName()).create(BSplineVolume.class, objectSet, poid);
  }

  public static Rule newRule(ObjectSet objectSet, String objid) {
    return ErmFactory.getFactory(objectSet.getImplementationName()).create(Rule.class, objectSet, objid);
  }

  public static MouldedFormStructureNode newMouldedFormStructureNode(ObjectSet objectSet, String name, String code,
                                                                     String description) {
    return ErmFactory.getFactory(objectSet.getImplementationName()).create(MouldedFormStructureNode.class, objectSet,
        name, code, description);
  }

  public static Feature newFeature(ObjectSet objectSet, String name, String code, String description) {
    return ErmFactory.getFactory(objectSet.getImplementationName()).create(Feature.class, objectSet, name, code,
        description);
  }

  public static WeightAndCentreOfGravity newWeightAndCentreOfGravity(ObjectSet objectSet, String name, String code,
                                                                     String description) {
    return ErmFactory.getFactory(objectSet.getImplementationName()).create(WeightAndCentreOfGravity.class, objectSet,
        name, code, description);
  }

  public static WaterOutlet newWaterOutlet(ObjectSet objectSet, String objid) {
    return ErmFactory.getFactory(objectSet.getImplementationName()).create(WaterOutlet.class, objectSet, objid);
  }

  public static Building newBuilding(ObjectSet objectSet, String name, String code, String description) {
    return ErmFactory.getFactory(objectSet.getImplementationName()).create(Building.class, objectSet, name, code,
        description);
  }

  public static CrossSectionTask newCrossSectionTask(ObjectSet objectSet, POID poid) {
    return ErmFactory.getFactory(objectSet.getImplementationName()).create(CrossSectionTask.class, objectSet, poid);
  }

  /**
   * Overload of newBSplineVolume(ObjectSet, POID) that also passes an objid. Both resolve to the
   * same class literal, so the implementation's create must tell the two apart by its argument
   * list.
   */
  public static BSplineVolume newBSplineVolume(ObjectSet objectSet, POID poid, String objid) {
    return ErmFactory.getFactory(objectSet.getImplementationName()).create(BSplineVolume.class, objectSet, poid, objid);
  }

  public static CalendarDayWithDate newCalendarDayWithDate(ObjectSet objectSet, String objid) {
    return ErmFactory.getFactory(objectSet.getImplementationName()).create(CalendarDayWithDate.class, objectSet, objid);
  }

  public static ApplicationProcess newApplicationProcess(ObjectSet objectSet, String objid) {
    return ErmFactory.getFactory(objectSet.getImplementationName()).create(ApplicationProcess.class, objectSet, objid);
  }

  /**
   * Template form: objid, template, name and deepCopy are forwarded as given. What deepCopy
   * changes about the copy is decided by the implementation, not here.
   */
  public static OrganizationalUnit newOrganizationalUnit(ObjectSet objectSet, String objid, OrganizationalUnit template,
                                                         String name, boolean deepCopy) {
    return ErmFactory.getFactory(objectSet.getImplementationName()).create(OrganizationalUnit.class, objectSet, objid,
        template, name, deepCopy);
  }

  public static AirConditioningEquipment newAirConditioningEquipment(ObjectSet objectSet,
                                                                     AirConditioningEquipment template,
                                                                     boolean deepCopy) {
    return ErmFactory.getFactory(objectSet.getImplementationName()).create(AirConditioningEquipment.class, objectSet,
        template, deepCopy);
  }

  public static ShipCoordinateSystem newShipCoordinateSystem(ObjectSet objectSet, String objid,
                                                             ShipCoordinateSystem template, String name,
                                                             boolean deepCopy) {
    return ErmFactory.getFactory(objectSet.getImplementationName()).create(ShipCoordinateSystem.class, objectSet, objid,
        template, name, deepCopy);
  }

  public static ItemDependency newItemDependency(ObjectSet objectSet, POID poid, String objid) {
    return ErmFactory.getFactory(objectSet.getImplementationName()).create(ItemDependency.class, objectSet, poid, objid);
  }

  public static FeaGroup newFeaGroup(ObjectSet objectSet, FeaGroup template, boolean deepCopy) {
    return ErmFactory.getFactory(objectSet.getImplementationName()).create(FeaGroup.class, objectSet, template,
        deepCopy);
  }

  public static MeasuringEquipment newMeasuringEquipment(ObjectSet objectSet, POID poid) {
    return ErmFactory.getFactory(objectSet.getImplementationName()).create(MeasuringEquipment.class, objectSet, poid);
  }

  /**
   * Forwarded positionally as processId, connectionType, methodCode. Like the other all-String
   * signatures, an order mistake compiles without complaint.
   */
  public static CuttingActivityDescription newCuttingActivityDescription(ObjectSet objectSet, String processId,
                                                                         String connectionType, String methodCode) {
    return ErmFactory.getFactory(objectSet.getImplementationName()).create(CuttingActivityDescription.class, objectSet,
        processId, connectionType, methodCode);
  }

  public static MeasurementTable newMeasurementTable(ObjectSet objectSet, String objid, MeasurementTable template,
                                                     String name, boolean deepCopy) {
    return ErmFactory.getFactory(objectSet.getImplementationName()).create(MeasurementTable.class, objectSet, objid,
        template, name, deepCopy);
  }

  public static WorkCenter newWorkCenter(ObjectSet objectSet, String objid) {
    return ErmFactory.getFactory(objectSet.getImplementationName()).create(WorkCenter.class, objectSet, objid);
  }

  public static Product newProduct(ObjectSet objectSet, String objid, Product template, String name,
                                   boolean deepCopy) {
    return ErmFactory.getFactory(objectSet.getImplementationName()).create(Product.class, objectSet, objid, template,
        name, deepCopy);
  }

  public static HumanParticipant newHumanParticipant(ObjectSet objectSet, HumanParticipant template,
                                                     boolean deepCopy) {
    return ErmFactory.getFactory(objectSet.getImplementationName()).create(HumanParticipant.class, objectSet, template,
        deepCopy);
  }

  public static ActivityDescription newActivityDescription(ObjectSet objectSet, String name, String code,
                                                           String description) {
    return ErmFactory.getFactory(objectSet.getImplementationName()).create(ActivityDescription.class, objectSet, name,
        code, description);
  }

  public static FacetedPrimitive newFacetedPrimitive(ObjectSet objectSet, String objid, FacetedPrimitive template,
                                                     String name, boolean deepCopy) {
    return ErmFactory.getFactory(objectSet.getImplementationName()).create(FacetedPrimitive.class, objectSet, objid,
        template, name, deepCopy);
  }

  public static CostStructureNode newCostStructureNode(ObjectSet objectSet, CostStructureNode template,
                                                       boolean deepCopy) {
    return ErmFactory.getFactory(objectSet.getImplementationName()).create(CostStructureNode.class, objectSet, template,
        deepCopy);
  }

  public static Location newLocation(ObjectSet objectSet, String objid, Location template, String name,
                                     boolean deepCopy) {
    return ErmFactory.getFactory(objectSet.getImplementationName()).create(Location.class, objectSet, objid, template,
        name, deepCopy);
  }

  public static CompartmentCargoAssignment newCompartmentCargoAssignment(ObjectSet objectSet, POID poid) {
    return ErmFactory.getFactory(objectSet.getImplementationName()).create(CompartmentCargoAssignment.class, objectSet,
        poid);
  }

  public static AnalysisScenario newAnalysisScenario(ObjectSet objectSet, AnalysisScenario template,
                                                     boolean deepCopy) {
    return ErmFactory.getFactory(objectSet.getImplementationName()).create(AnalysisScenario.class, objectSet, template,
        deepCopy);
  }

  public static StockTypeDefinition newStockTypeDefinition(ObjectSet objectSet, String name, String code,
                                                           String description) {
    return ErmFactory.getFactory(objectSet.getImplementationName()).create(StockTypeDefinition.class, objectSet, name,
        code, description);
  }

  public static CalibrationEquipment newCalibrationEquipment(ObjectSet objectSet, POID poid) {
    return ErmFactory.getFactory(objectSet.getImplementationName()).create(CalibrationEquipment.class, objectSet, poid);
  }

  public static MaximumObject newMaximumObject(ObjectSet objectSet, String name, String code, String description) {
    return ErmFactory.getFactory(objectSet.getImplementationName()).create(MaximumObject.class, objectSet, name, code,
        description);
  }

  /**
   * The argument order here is name, description, tag, not the name, code, description order used
   * by most other methods. All three are Strings, so swapping them still compiles and silently
   * stores the wrong values.
   */
  public static Valve newValve(ObjectSet objectSet, String name, String description, String tag) {
    return ErmFactory.getFactory(objectSet.getImplementationName()).create(Valve.class, objectSet, name, description,
        tag);
  }

  public static Deadweight newDeadweight(ObjectSet objectSet, String objid, Deadweight template, String name,
                                         boolean deepCopy) {
    return ErmFactory.getFactory(objectSet.getImplementationName()).create(Deadweight.class, objectSet, objid, template,
        name, deepCopy);
  }

  public static AssemblyProductionPrepDescription newAssemblyProductionPrepDescription(ObjectSet objectSet,
                                                                                       String name, String code,
                                                                                       String description) {
    return ErmFactory.getFactory(objectSet.getImplementationName()).create(AssemblyProductionPrepDescription.class,
        objectSet, name, code, description);
  }

  public static CsgPrimitive newCsgPrimitive(ObjectSet objectSet, POID poid) {
    return ErmFactory.getFactory(objectSet.getImplementationName()).create(CsgPrimitive.class, objectSet, poid);
  }

  public static RawMaterial newRawMaterial(ObjectSet objectSet, POID poid, String objid) {
    return ErmFactory.getFactory(objectSet.getImplementationName()).create(RawMaterial.class, objectSet, poid, objid);
  }

  public static BezierVolume newBezierVolume(ObjectSet objectSet, POID poid, String objid) {
    return ErmFactory.getFactory(objectSet.getImplementationName()).create(BezierVolume.class, objectSet, poid, objid);
  }

  public static ProductionLocation newProductionLocation(ObjectSet objectSet, ProductionLocation template,
                                                         boolean deepCopy) {
    return ErmFactory.getFactory(objectSet.getImplementationName()).create(ProductionLocation.class, objectSet,
        template, deepCopy);
  }

  public static GeometryLink newGeometryLink(ObjectSet objectSet, String objid, GeometryLink template, String name,
                                             boolean deepCopy) {
    return ErmFactory.getFactory(objectSet.getImplementationName()).create(GeometryLink.class, objectSet, objid,
        template, name, deepCopy);
  }

  public static Transition newTransition(ObjectSet objectSet, String name, String code, String description) {
    return ErmFactory.getFactory(objectSet.getImplementationName()).create(Transition.class, objectSet, name, code,
        description);
  }

  public static FeaNodeWithVector newFeaNodeWithVector(ObjectSet objectSet, String objid) {
    return ErmFactory.getFactory(objectSet.getImplementationName()).create(FeaNodeWithVector.class, objectSet, objid);
  }

  public static Context newContext(ObjectSet objectSet, POID poid) {
    return ErmFactory.getFactory(objectSet.getImplementationName()).create(Context.class, objectSet, poid);
  }

  public static FeaNode newFeaNode(ObjectSet objectSet, String objid, FeaNode template, String name,
                                   boolean deepCopy) {
    return ErmFactory.getFactory(objectSet.getImplementationName()).create(FeaNode.class, objectSet, objid, template,
        name, deepCopy);
  }

  public static WeldingEquipment newWeldingEquipment(ObjectSet objectSet, String name, String code,
                                                     String description) {
    return ErmFactory.getFactory(objectSet.getImplementationName()).create(WeldingEquipment.class, objectSet, name,
        code, description);
  }

  public static VolumeDefinition newVolumeDefinition(ObjectSet objectSet, String objid) {
    return ErmFactory.getFactory(objectSet.getImplementationName()).create(VolumeDefinition.class, objectSet, objid);
  }

  public static PeriodTimeInterval newPeriodTimeInterval(ObjectSet objectSet, String objid) {
    return ErmFactory.getFactory(objectSet.getImplementationName()).create(PeriodTimeInterval.class, objectSet, objid);
  }

  /**
   * The three Strings are forwarded in exactly this order: xDirectionVectorId, yDirectionVectorId,
   * yMoment. The implementation's create receives them positionally, so reordering the parameters
   * here changes which value lands where.
   */
  public static Moment3d newMoment3d(ObjectSet objectSet, String xDirectionVectorId, String yDirectionVectorId,
                                     String yMoment) {
    return ErmFactory.getFactory(objectSet.getImplementationName()).create(Moment3d.class, objectSet,
        xDirectionVectorId, yDirectionVectorId, yMoment);
  }

  /**
   * The order is objid, then name, then code, with no description. This differs from both the
   * single-objid methods and the name, code, description methods.
   */
  public static Buffer newBuffer(ObjectSet objectSet, String objid, String name, String code) {
    return ErmFactory.getFactory(objectSet.getImplementationName()).create(Buffer.class, objectSet, objid, name, code);
  }

  public static ProcessInstance newProcessInstance(ObjectSet objectSet, String name, String code, String description) {
    return ErmFactory.getFactory(objectSet.getImplementationName()).create(ProcessInstance.class, objectSet, name, code,
        description);
  }

  public static TimeReport newTimeReport(ObjectSet objectSet, String name, String code, String description) {
    return ErmFactory.getFactory(objectSet.getImplementationName()).create(TimeReport.class, objectSet, name, code,
        description);
  }

  public static StructureRepair newStructureRepair(ObjectSet objectSet, String objid) {
    return ErmFactory.getFactory(objectSet.getImplementationName()).create(StructureRepair.class, objectSet, objid);
  }

  /**
   * Template overload of newPipingPortFlowDirection. Adding or removing a String parameter on
   * either overload could make a call site bind to the other one.
   */
  public static PipingPortFlowDirection newPipingPortFlowDirection(ObjectSet objectSet, String objid,
                                                                   PipingPortFlowDirection template, String name,
                                                                   boolean deepCopy) {
    return ErmFactory.getFactory(objectSet.getImplementationName()).create(PipingPortFlowDirection.class, objectSet,
        objid, template, name, deepCopy);
  }

  public static JoinRestriction newJoinRestriction(ObjectSet objectSet, String objid, JoinRestriction template,
                                                   String name, boolean deepCopy) {
    return ErmFactory.getFactory(objectSet.getImplementationName()).create(JoinRestriction.class, objectSet, objid,
        template, name, deepCopy);
  }

  public static PipeEquipment newPipeEquipment(ObjectSet objectSet, POID poid) {
    return ErmFactory.getFactory(objectSet.getImplementationName()).create(PipeEquipment.class, objectSet, poid);
  }

  public static ThicknessMeasurementCampaign newThicknessMeasurementCampaign(ObjectSet objectSet,
                                                                             ThicknessMeasurementCampaign template,
                                                                             boolean deepCopy) {
    return ErmFactory.getFactory(objectSet.getImplementationName()).create(ThicknessMeasurementCampaign.class,
        objectSet, template, deepCopy);
  }

  public static Drill newDrill(ObjectSet objectSet, POID poid, String objid) {
    return ErmFactory.getFactory(objectSet.getImplementationName()).create(Drill.class, objectSet, poid, objid);
  }

  public static Activity newActivity(ObjectSet objectSet, String objid) {
    return ErmFactory.getFactory(objectSet.getImplementationName()).create(Activity.class, objectSet, objid);
  }

  public static Material newMaterial(ObjectSet objectSet, String objid, Material template, String name,
                                     boolean deepCopy) {
    return ErmFactory.getFactory(objectSet.getImplementationName()).create(Material.class, objectSet, objid, template,
        name, deepCopy);
  }

  public static Ellipsoid newEllipsoid(ObjectSet objectSet, String objid, Ellipsoid template, String name,
                                       boolean deepCopy) {
    return ErmFactory.getFactory(objectSet.getImplementationName()).create(Ellipsoid.class, objectSet, objid, template,
        name, deepCopy);
  }

  /**
   * Overload of newContext(ObjectSet, POID) that also forwards an objid for the implementation to
   * use.
   */
  public static Context newContext(ObjectSet objectSet, POID poid, String objid) {
    return ErmFactory.getFactory(objectSet.getImplementationName()).create(Context.class, objectSet, poid, objid);
  }

  public static ApplicationParameters newApplicationParameters(ObjectSet objectSet, POID poid) {
    return ErmFactory.getFactory(objectSet.getImplementationName()).create(ApplicationParameters.class, objectSet,
        poid);
  }

  public static CargoMaterial newCargoMaterial(ObjectSet objectSet, CargoMaterial template, boolean deepCopy) {
    return ErmFactory.getFactory(objectSet.getImplementationName()).create(CargoMaterial.class, objectSet, template,
        deepCopy);
  }

  public static ProfileCuttingDescription newProfileCuttingDescription(ObjectSet objectSet, String objid) {
    return ErmFactory.getFactory(objectSet.getImplementationName()).create(ProfileCuttingDescription.class, objectSet,
        objid);
  }

  public static SplitRestriction newSplitRestriction(ObjectSet objectSet, POID poid, String objid) {
    return ErmFactory.getFactory(objectSet.getImplementationName()).create(SplitRestriction.class, objectSet, poid,
        objid);
  }

  public static StockOrRawMaterial newStockOrRawMaterial(ObjectSet objectSet, StockOrRawMaterial template,
                                                         boolean deepCopy) {
    return ErmFactory.getFactory(objectSet.getImplementationName()).create(StockOrRawMaterial.class, objectSet,
        template, deepCopy);
  }

  public static Compartment newCompartment(ObjectSet objectSet, POID poid, String objid) {
    return ErmFactory.getFactory(objectSet.getImplementationName()).create(Compartment.class, objectSet, poid, objid);
  }

  public static CostNode newCostNode(ObjectSet objectSet, String name, String code, String description) {
    return ErmFactory.getFactory(objectSet.getImplementationName()).create(CostNode.class, objectSet, name, code,
        description);
  }

  public static Project newProject(ObjectSet objectSet, String name, String code, String description) {
    return ErmFactory.getFactory(objectSet.getImplementationName()).create(Project.class, objectSet, name, code,
        description);
  }

  public static DesignLoadingCondition newDesignLoadingCondition(ObjectSet objectSet, DesignLoadingCondition template,
                                                                 boolean deepCopy) {
    return ErmFactory.getFactory(objectSet.getImplementationName()).create(DesignLoadingCondition.class, objectSet,
        template, deepCopy);
  }

  public static FeaNodeWithSolutionCoordinateSystem newFeaNodeWithSolutionCoordinateSystem(ObjectSet objectSet,
                                                                              POID poid, String objid) {
    return ErmFactory.getFactory(objectSet.getImplementationName()).create(FeaNodeWithSolutionCoordinateSystem.class,
        objectSet, poid, objid);
  }

  public static InfoObjRef newInfoObjRef(ObjectSet objectSet, String objid, InfoObjRef template, String name,
                                         boolean deepCopy) {
    return ErmFactory.getFactory(objectSet.getImplementationName()).create(InfoObjRef.class, objectSet, objid, template,
        name, deepCopy);
  }

  public static WedgeVolume newWedgeVolume(ObjectSet objectSet, POID poid, String objid) {
    return ErmFactory.getFactory(objectSet.getImplementationName()).create(WedgeVolume.class, objectSet, poid, objid);
  }

  public static Torus newTorus(ObjectSet objectSet, String objid, Torus template, String name, boolean deepCopy) {
    return ErmFactory.getFactory(objectSet.getImplementationName()).create(Torus.class, objectSet, objid, template,
        name, deepCopy);
  }

  public static PipeBendingMachine newPipeBendingMachine(ObjectSet objectSet, POID poid) {
    return ErmFactory.getFactory(objectSet.getImplementationName()).create(PipeBendingMachine.class, objectSet, poid);
  }

  public static SupportActivityDescription newSupportActivityDescription(ObjectSet objectSet, String objid) {
    return ErmFactory.getFactory(objectSet.getImplementationName()).create(SupportActivityDescription.class, objectSet,
        objid);
  }

  public static VideoMetaData newVideoMetaData(ObjectSet objectSet, String name, String code, String description) {
    return ErmFactory.getFactory(objectSet.getImplementationName()).create(VideoMetaData.class, objectSet, name, code,
        description);
  }

  public static PipingPort newPipingPort(ObjectSet objectSet, PipingPort template, boolean deepCopy) {
    return ErmFactory.getFactory(objectSet.getImplementationName()).create(PipingPort.class, objectSet, template,
        deepCopy);
  }

  public static TransportationNode newTransportationNode(ObjectSet objectSet, String name, String code,
                                                         String description) {
    return ErmFactory.getFactory(objectSet.getImplementationName()).create(TransportationNode.class, objectSet, name,
        code, description);
  }

  public static MotionDescriptor newMotionDescriptor(ObjectSet objectSet, POID poid) {
    return ErmFactory.getFactory(objectSet.getImplementationName()).create(MotionDescriptor.class, objectSet, poid);
  }

  public static CorrosionProtection newCorrosionProtection(ObjectSet objectSet, CorrosionProtection template,
                                                           boolean deepCopy) {
    return ErmFactory.getFactory(objectSet.getImplementationName()).create(CorrosionProtection.class, objectSet,
        template, deepCopy);
  }

  public static DocumentReference newDocumentReference(ObjectSet objectSet, POID poid, String objid) {
    return ErmFactory.getFactory(objectSet.getImplementationName()).create(DocumentReference.class, objectSet, poid,
        objid);
  }

  public static TransportationEquipmentSimulationEvent newTransportationEquipmentSimulationEvent(ObjectSet objectSet,
      TransportationEquipmentSimulationEvent template, boolean deepCopy) {
    return ErmFactory.getFactory(objectSet.getImplementationName()).create(TransportationEquipmentSimulationEvent.class,
        objectSet, template, deepCopy);
  }

  /**
   * Overload of newBead(ObjectSet, String). Java picks the overload by argument count: one String
   * means objid, and three mean name, code, description.
   */
  public static Bead newBead(ObjectSet objectSet, String name, String code, String description) {
    return ErmFactory.getFactory(objectSet.getImplementationName()).create(Bead.class, objectSet, name, code,
        description);
  }

  public static OrganizationalRole newOrganizationalRole(ObjectSet objectSet, POID poid) {
    return ErmFactory.getFactory(objectSet.getImplementationName()).create(OrganizationalRole.class, objectSet, poid);
  }

  public static GenericEventCategory newGenericEventCategory(ObjectSet objectSet, String name, String code,
                                                             String description) {
    return ErmFactory.getFactory(objectSet.getImplementationName()).create(GenericEventCategory.class, objectSet, name,
        code, description);
  }

  public static CalibrationRecord newCalibrationRecord(ObjectSet objectSet, String name, String code,
                                                       String description) {
    return ErmFactory.getFactory(objectSet.getImplementationName()).create(CalibrationRecord.class, objectSet, name,
        code, description);
  }

  public static ShapeActivityDescription newShapeActivityDescription(ObjectSet objectSet,
                                                                     ShapeActivityDescription template,
                                                                     boolean deepCopy) {
    return ErmFactory.getFactory(objectSet.getImplementationName()).create(ShapeActivityDescription.class, objectSet,
        template, deepCopy);
  }

  public static Recorded3dDataItem newRecorded3dDataItem(ObjectSet objectSet, POID poid, String objid) {
    return ErmFactory.getFactory(objectSet.getImplementationName()).create(Recorded3dDataItem.class, objectSet, poid,
        objid);
  }

  public static TimeSeriesRecord newTimeSeriesRecord(ObjectSet objectSet, POID poid) {
    return ErmFactory.getFactory(objectSet.getImplementationName()).create(TimeSeriesRecord.class, objectSet, poid);
  }

  /**
   * Same name, description, tag order as newValve, unlike the name, code, description methods. The
   * compiler cannot catch a mix-up because every parameter is a String.
   */
  public static Connector newConnector(ObjectSet objectSet, String name, String description, String tag) {
    return ErmFactory.getFactory(objectSet.getImplementationName()).create(Connector.class, objectSet, name,
        description, tag);
  }

  public static SteelPart newSteelPart(ObjectSet objectSet, POID poid, String objid) {
    return ErmFactory.getFactory(objectSet.getImplementationName()).create(SteelPart.class, objectSet, poid, objid);
  }

  /**
   * The only signature in this class that takes just a name, with no objid, code or description.
   */
  public static Burner newBurner(ObjectSet objectSet, String name) {
    return ErmFactory.getFactory(objectSet.getImplementationName()).create(Burner.class, objectSet, name);
  }

  public static Fitting newFitting(ObjectSet objectSet, POID poid) {
    return ErmFactory.getFactory(objectSet.getImplementationName()).create(Fitting.class, objectSet, poid);
  }

  /**
   * Overload of newProject(ObjectSet, String, String, String). A single String is treated as
   * objid, not as a name.
   */
  public static Project newProject(ObjectSet objectSet, String objid) {
    return ErmFactory.getFactory(objectSet.getImplementationName()).create(Project.class, objectSet, objid);
  }

  public static Indention newIndention(ObjectSet objectSet, POID poid, String objid) {
    return ErmFactory.getFactory(objectSet.getImplementationName()).create(Indention.class, objectSet, poid, objid);
  }

  public static Conveyor newConveyor(ObjectSet objectSet, POID poid) {
    return ErmFactory.getFactory(objectSet.getImplementationName()).create(Conveyor.class, objectSet, poid);
  }

  /**
   * All three parameters are Strings and are forwarded positionally as executionTime, state,
   * waitTime. Keep callers and this signature in the same order, because a swap is not a compile
   * error.
   */
  public static TransitionRestriction newTransitionRestriction(ObjectSet objectSet, String executionTime, String state,
                                                               String waitTime) {
    return ErmFactory.getFactory(objectSet.getImplementationName()).create(TransitionRestriction.class, objectSet,
        executionTime, state, waitTime);
  }

  public static SurveySession newSurveySession(ObjectSet objectSet, String objid, SurveySession template, String name,
                                               boolean deepCopy) {
    return ErmFactory.getFactory(objectSet.getImplementationName()).create(SurveySession.class, objectSet, objid,
        template, name, deepCopy);
  }

  public static Seam newSeam(ObjectSet objectSet, POID poid, String objid) {
    return ErmFactory.getFactory(objectSet.getImplementationName()).create(Seam.class, objectSet, poid, objid);
  }

  public static PipeEquipmentDefinition newPipeEquipmentDefinition(ObjectSet objectSet, String objid) {
    return ErmFactory.getFactory(objectSet.getImplementationName()).create(PipeEquipmentDefinition.class, objectSet,
        objid);
  }

  public static CoatingRepair newCoatingRepair(ObjectSet objectSet, String name, String code, String description) {
    return ErmFactory.getFactory(objectSet.getImplementationName()).create(CoatingRepair.class, objectSet, name, code,
        description);
  }

  public static CornerCutout newCornerCutout(ObjectSet objectSet, POID poid) {
    return ErmFactory.getFactory(objectSet.getImplementationName()).create(CornerCutout.class, objectSet, poid);
  }

  public static Pitting newPitting(ObjectSet objectSet, POID poid) {
    return ErmFactory.getFactory(objectSet.getImplementationName()).create(Pitting.class, objectSet, poid);
  }

  public static TimeInterval newTimeInterval(ObjectSet objectSet, TimeInterval template, boolean deepCopy) {
    return ErmFactory.getFactory(objectSet.getImplementationName()).create(TimeInterval.class, objectSet, template,
        deepCopy);
  }

  public static Grooving newGrooving(ObjectSet objectSet, POID poid, String objid) {
    return ErmFactory.getFactory(objectSet.getImplementationName()).create(Grooving.class, objectSet, poid, objid);
  }

  public static Schedule newSchedule(ObjectSet objectSet, Schedule template, boolean deepCopy) {
    return ErmFactory.getFactory(objectSet.getImplementationName()).create(Schedule.class, objectSet, template,
        deepCopy);
  }

  /**
   * The single String is an objid. The three-String overload of newActivityDescription takes name,
   * code, description instead.
   */
  public static ActivityDescription newActivityDescription(ObjectSet objectSet, String objid) {
    return ErmFactory.getFactory(objectSet.getImplementationName()).create(ActivityDescription.class, objectSet, objid);
  }

  public static CargoPosition newCargoPosition(ObjectSet objectSet, POID poid, String objid) {
    return ErmFactory.getFactory(objectSet.getImplementationName()).create(CargoPosition.class, objectSet, poid, objid);
  }

  public static ImageMetaData newImageMetaData(ObjectSet objectSet, POID poid, String objid) {
    return ErmFactory.getFactory(objectSet.getImplementationName()).create(ImageMetaData.class, objectSet, poid, objid);
  }
}
