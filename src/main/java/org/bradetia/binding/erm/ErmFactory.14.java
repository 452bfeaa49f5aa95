package org.bradetia.binding.erm;
import java.util.HashMap;
import java.util.Map;
import org.bradetia.binding.POID;
import org.bradetia.jeb.ObjectSet;

/**
 * Static entry point for creating binding objects. Every method resolves a factory from the
 * implementation name of the given ObjectSet on each call, then delegates to its create with a
 * Class token and the remaining arguments. The ObjectSet decides which implementation builds the
 * object, so objects created for sets with different implementation names come from different
 * factories. No method holds state of its own besides the shared map below.
 */
public class ErmFactory {
  /**
   * Shared by every caller of this class, since it is static. Keys are plain strings compared by
   * equals, so names differing only in case or whitespace are distinct entries. A second put under
   * an existing name replaces the earlier factory rather than adding one.
   */
  private static Map<String, ErmFactoryInterface> factories = new HashMap<String, ErmFactoryInterface>();

  /**
   * The pattern for every method here: os is dereferenced before anything else, so a null
   * ObjectSet throws NullPointerException. No factory lookup or creation happens in that case. All
   * other arguments are passed through unchanged and in the order received.
   */
  public static RawPlateStock newRawPlateStock(ObjectSet os, POID poid,
      String txt) {
    // The Class token tells the resolved factory which type to build. Together with the number and
    // types of the trailing arguments, it must match a creation form that factory supports for
    // that type.
    return getFactory(os.getImplementationName()).create(RawPlateStock.class,
        os, poid, txt);
  }

  /**
   * The five-argument form (id, def, txt, b) sits beside a (poid, txt) form for the same type
   * further down. Java picks the overload from the static argument types, so both remain callable.
   */
  public static CuttingRobot newCuttingRobot(ObjectSet os, String id,
      CuttingRobot def, String txt, boolean b) {
    return getFactory(os.getImplementationName()).create(CuttingRobot.class, os,
        id, def, txt, b);
  }

  public static GeometryLink newGeometryLink(ObjectSet os, POID poid,
      String txt) {
    return getFactory(os.getImplementationName()).create(GeometryLink.class, os,
        poid, txt);
  }

  /**
   * The POID-only form passes no text argument. It is a separate create call from the (poid, txt)
   * forms, not a shortcut that fills in txt.
   */
  public static ParameterSet newParameterSet(ObjectSet os, POID poid) {
    return getFactory(os.getImplementationName()).create(ParameterSet.class, os,
        poid);
  }

  public static ShapeActivityDescription newShapeActivityDescription(
      ObjectSet os, String id, ShapeActivityDescription def, String txt,
      boolean b) {
    return getFactory(os.getImplementationName()).create(
        ShapeActivityDescription.class, os, id, def, txt, b);
  }

  /**
   * The String-only form passes just the id. Types that also have a five-argument form, such as
   * PartTypeDefinition, LoopActivity and ProcessTemplate, get that as a distinct overload.
   */
  public static CostItem newCostItem(ObjectSet os, String id) {
    return getFactory(os.getImplementationName()).create(CostItem.class, os, id);
  }

  public static CurveDefinition newCurveDefinition(ObjectSet os, String id,
      CurveDefinition def, String txt, boolean b) {
    return getFactory(os.getImplementationName()).create(CurveDefinition.class,
        os, id, def, txt, b);
  }

  public static RectangularPyramid newRectangularPyramid(ObjectSet os,
      POID poid, String txt) {
    return getFactory(os.getImplementationName()).create(
        RectangularPyramid.class, os, poid, txt);
  }

  /**
   * The three-String forms pass their strings in declaration order. Swapping two String arguments
   * at a call site still compiles, because all three share the same type, and reaches the factory
   * swapped.
   */
  public static InfoObjOrBlob newInfoObjOrBlob(ObjectSet os, String id,
      String bhid, String info) {
    return getFactory(os.getImplementationName()).create(InfoObjOrBlob.class, os,
        id, bhid, info);
  }

  public static Valve newValve(ObjectSet os, POID poid) {
    return getFactory(os.getImplementationName()).create(Valve.class, os, poid);
  }

  public static BurningData newBurningData(ObjectSet os, POID poid) {
    return getFactory(os.getImplementationName()).create(BurningData.class, os,
        poid);
  }

  public static VoyageLog newVoyageLog(ObjectSet os, POID poid, String txt) {
    return getFactory(os.getImplementationName()).create(VoyageLog.class, os,
        poid, txt);
  }

  /**
   * The (def, b) form carries no id or POID of its own. Transporter and LoopActivity also have
   * this form alongside their id-based overloads.
   */
  public static AirConditioningActivityDescription newAirConditioningActivityDescription(
      ObjectSet os, AirConditioningActivityDescription def, boolean b) {
    return getFactory(os.getImplementationName()).create(
        AirConditioningActivityDescription.class, os, def, b);
  }

  public static HullStructureDefect newHullStructureDefect(ObjectSet os,
      String id) {
    return getFactory(os.getImplementationName()).create(HullStructureDefect.class,
        os, id);
  }

  public static CyclideSegmentSolid newCyclideSegmentSolid(ObjectSet os,
      POID poid, String txt) {
    return getFactory(os.getImplementationName()).create(CyclideSegmentSolid.class,
        os, poid, txt);
  }

  public static Robot newRobot(ObjectSet os, Robot def, boolean b) {
    return getFactory(os.getImplementationName()).create(Robot.class, os, def, b);
  }

  public static PyramidVolume newPyramidVolume(ObjectSet os, String id,
      PyramidVolume def, String txt, boolean b) {
    return getFactory(os.getImplementationName()).create(PyramidVolume.class, os,
        id, def, txt, b);
  }

  public static SurfaceTreatmentSpecification newSurfaceTreatmentSpecification(
      ObjectSet os, SurfaceTreatmentSpecification def, boolean b) {
    return getFactory(os.getImplementationName()).create(
        SurfaceTreatmentSpecification.class, os, def, b);
  }

  public static GrossTonnage newGrossTonnage(ObjectSet os, GrossTonnage def,
      boolean b) {
    return getFactory(os.getImplementationName()).create(GrossTonnage.class, os,
        def, b);
  }

  public static CargoPosition newCargoPosition(ObjectSet os, String id) {
    return getFactory(os.getImplementationName()).create(CargoPosition.class, os,
        id);
  }

  public static BezierCurve newBezierCurve(ObjectSet os, String id,
      BezierCurve def, String txt, boolean b) {
    return getFactory(os.getImplementationName()).create(BezierCurve.class, os,
        id, def, txt, b);
  }

  public static Chamfer newChamfer(ObjectSet os, POID poid) {
    return getFactory(os.getImplementationName()).create(Chamfer.class, os, poid);
  }

  public static SymmetricPlateCuttingDescription newSymmetricPlateCuttingDescription(
      ObjectSet os, POID poid) {
    return getFactory(os.getImplementationName()).create(
        SymmetricPlateCuttingDescription.class, os, poid);
  }

  public static CompartmentProperty newCompartmentProperty(ObjectSet os,
      CompartmentProperty def, boolean b) {
    return getFactory(os.getImplementationName()).create(CompartmentProperty.class,
        os, def, b);
  }

  public static Transporter newTransporter(ObjectSet os, String id,
      Transporter def, String txt, boolean b) {
    return getFactory(os.getImplementationName()).create(Transporter.class, os,
        id, def, txt, b);
  }

  public static PartTypeDefinition newPartTypeDefinition(ObjectSet os, String id) {
    return getFactory(os.getImplementationName()).create(PartTypeDefinition.class,
        os, id);
  }

  public static Space newSpace(ObjectSet os, Space def, boolean b) {
    return getFactory(os.getImplementationName()).create(Space.class, os, def, b);
  }

  public static FeaNodeWithSolutionCoordinateSystem newFeaNodeWithSolutionCoordinateSystem(
      ObjectSet os, String id) {
    return getFactory(os.getImplementationName()).create(
        FeaNodeWithSolutionCoordinateSystem.class, os, id);
  }

  public static ResourceAvailability newResourceAvailability(ObjectSet os,
      POID poid) {
    return getFactory(os.getImplementationName()).create(ResourceAvailability.class,
        os, poid);
  }

  /**
   * Zone takes three Strings after the ObjectSet. The same ordering caution as the other
   * multi-String forms applies.
   */
  public static Zone newZone(ObjectSet os, String id, String of, String area) {
    return getFactory(os.getImplementationName()).create(Zone.class, os, id, of,
        area);
  }

  public static CleaningActivityDescription newCleaningActivityDescription(
      ObjectSet os, CleaningActivityDescription def, boolean b) {
    return getFactory(os.getImplementationName()).create(
        CleaningActivityDescription.class, os, def, b);
  }

  public static LightShipMass newLightShipMass(ObjectSet os, String id) {
    return getFactory(os.getImplementationName()).create(LightShipMass.class, os,
        id);
  }

  public static InfoObjRefWithShape newInfoObjRefWithShape(ObjectSet os,
      POID poid, String txt) {
    return getFactory(os.getImplementationName()).create(InfoObjRefWithShape.class,
        os, poid, txt);
  }

  public static ShipDesignation newShipDesignation(ObjectSet os, POID poid,
      String txt) {
    return getFactory(os.getImplementationName()).create(ShipDesignation.class,
        os, poid, txt);
  }

  public static PaintingEquipment newPaintingEquipment(ObjectSet os, POID poid) {
    return getFactory(os.getImplementationName()).create(PaintingEquipment.class,
        os, poid);
  }

  public static Burner newBurner(ObjectSet os, POID poid, String txt) {
    return getFactory(os.getImplementationName()).create(Burner.class, os, poid,
        txt);
  }

  public static Pump newPump(ObjectSet os, String id, Pump def, String txt,
      boolean b) {
    return getFactory(os.getImplementationName()).create(Pump.class, os, id, def,
        txt, b);
  }

  /**
   * ResourcePool has a String-only and a (POID, String) overload. A two-argument call with a null
   * second argument resolves only to this one, since the other takes three parameters.
   */
  public static ResourcePool newResourcePool(ObjectSet os, String id) {
    return getFactory(os.getImplementationName()).create(ResourcePool.class, os,
        id);
  }

  public static InfoObjRefOrMfc newInfoObjRefOrMfc(ObjectSet os, String id) {
    return getFactory(os.getImplementationName()).create(InfoObjRefOrMfc.class,
        os, id);
  }

  public static CathodicProtectionCondition newCathodicProtectionCondition(
      ObjectSet os, String id, CathodicProtectionCondition def, String txt,
      boolean b) {
    return getFactory(os.getImplementationName()).create(
        CathodicProtectionCondition.class, os, id, def, txt, b);
  }

  public static LoopActivity newLoopActivity(ObjectSet os, LoopActivity def,
      boolean b) {
    return getFactory(os.getImplementationName()).create(LoopActivity.class, os,
        def, b);
  }

  public static SimulationEvent newSimulationEvent(ObjectSet os, POID poid,
      String txt) {
    return getFactory(os.getImplementationName()).create(SimulationEvent.class,
        os, poid, txt);
  }

  public static SteelDesignStructureNode newSteelDesignStructureNode(
      ObjectSet os, SteelDesignStructureNode def, boolean b) {
    return getFactory(os.getImplementationName()).create(
        SteelDesignStructureNode.class, os, def, b);
  }

  public static Parameter newParameter(ObjectSet os, String id, Parameter def,
      String txt, boolean b) {
    return getFactory(os.getImplementationName()).create(Parameter.class, os, id,
        def, txt, b);
  }

  public static Process newProcess(ObjectSet os, POID poid) {
    return getFactory(os.getImplementationName()).create(Process.class, os, poid);
  }

  public static GeometryDefinition newGeometryDefinition(ObjectSet os,
      String id, GeometryDefinition def, String txt, boolean b) {
    return getFactory(os.getImplementationName()).create(GeometryDefinition.class,
        os, id, def, txt, b);
  }

  public static BoundingBox newBoundingBox(ObjectSet os, POID poid, String txt) {
    return getFactory(os.getImplementationName()).create(BoundingBox.class, os,
        poid, txt);
  }

  public static CoatingRepair newCoatingRepair(ObjectSet os, CoatingRepair def,
      boolean b) {
    return getFactory(os.getImplementationName()).create(CoatingRepair.class, os,
        def, b);
  }

  public static EccentricConicalVolume newEccentricConicalVolume(ObjectSet os,
      POID poid, String txt) {
    return getFactory(os.getImplementationName()).create(
        EccentricConicalVolume.class, os, poid, txt);
  }

  /**
   * Second ResourcePool form. It goes to the same Class token as the String-only form, so the
   * factory tells the two apart only by the arguments passed.
   */
  public static ResourcePool newResourcePool(ObjectSet os, POID poid,
      String txt) {
    return getFactory(os.getImplementationName()).create(ResourcePool.class, os,
        poid, txt);
  }

  public static ClassCompartmentRequirement newClassCompartmentRequirement(
      ObjectSet os, String id) {
    return getFactory(os.getImplementationName()).create(
        ClassCompartmentRequirement.class, os, id);
  }

  public static DesignStructureNode newDesignStructureNode(ObjectSet os,
      String id, DesignStructureNode def, String txt, boolean b) {
    return getFactory(os.getImplementationName()).create(DesignStructureNode.class,
        os, id, def, txt, b);
  }

  public static Participant newParticipant(ObjectSet os, String id,
      Participant def, String txt, boolean b) {
    return getFactory(os.getImplementationName()).create(Participant.class, os,
        id, def, txt, b);
  }

  /**
   * MassItem also has a five-argument (id, def, txt, b) overload further down. This one differs by
   * passing two extra Strings instead.
   */
  public static MassItem newMassItem(ObjectSet os, String id, String rsn,
      String qty) {
    return getFactory(os.getImplementationName()).create(MassItem.class, os, id,
        rsn, qty);
  }

  public static WeldingEquipment newWeldingEquipment(ObjectSet os,
      WeldingEquipment def, boolean b) {
    return getFactory(os.getImplementationName()).create(WeldingEquipment.class,
        os, def, b);
  }

  public static Bead newBead(ObjectSet os, Bead def, boolean b) {
    return getFactory(os.getImplementationName()).create(Bead.class, os, def, b);
  }

  public static HvacReinforcement newHvacReinforcement(ObjectSet os, String id,
      String pos, String txt) {
    return getFactory(os.getImplementationName()).create(HvacReinforcement.class,
        os, id, pos, txt);
  }

  public static TimeEntry newTimeEntry(ObjectSet os, TimeEntry def, boolean b) {
    return getFactory(os.getImplementationName()).create(TimeEntry.class, os, def,
        b);
  }

  public static Product newProduct(ObjectSet os, String id, String description,
      String manufacturer) {
    return getFactory(os.getImplementationName()).create(Product.class, os, id,
        description, manufacturer);
  }

  public static PipeBendingMachine newPipeBendingMachine(ObjectSet os,
      POID poid, String txt) {
    return getFactory(os.getImplementationName()).create(PipeBendingMachine.class,
        os, poid, txt);
  }

  public static SplitRestriction newSplitRestriction(ObjectSet os, String id,
      SplitRestriction def, String txt, boolean b) {
    return getFactory(os.getImplementationName()).create(SplitRestriction.class,
        os, id, def, txt, b);
  }

  /**
   * SplitRestriction exists in a POID-only form and a five-argument form, both with the same Class
   * token.
   */
  public static SplitRestriction newSplitRestriction(ObjectSet os, POID poid) {
    return getFactory(os.getImplementationName()).create(SplitRestriction.class,
        os, poid);
  }

  public static Torus newTorus(ObjectSet os, Torus def, boolean b) {
    return getFactory(os.getImplementationName()).create(Torus.class, os, def, b);
  }

  /**
   * CuttingRobot POID form. It differs from the five-argument overload above only in arguments,
   * not in the type requested.
   */
  public static CuttingRobot newCuttingRobot(ObjectSet os, POID poid,
      String txt) {
    return getFactory(os.getImplementationName()).create(CuttingRobot.class, os,
        poid, txt);
  }

  public static BSplineCurveWithKnots newBSplineCurveWithKnots(ObjectSet os,
      POID poid) {
    return getFactory(os.getImplementationName()).create(BSplineCurveWithKnots.class,
        os, poid);
  }

  public static CoatingRefurbishment newCoatingRefurbishment(ObjectSet os,
      CoatingRefurbishment def, boolean b) {
    return getFactory(os.getImplementationName()).create(
        CoatingRefurbishment.class, os, def, b);
  }

  public static RemovalActivityDescription newRemovalActivityDescription(
      ObjectSet os, RemovalActivityDescription def, boolean b) {
    return getFactory(os.getImplementationName()).create(
        RemovalActivityDescription.class, os, def, b);
  }

  /**
   * PyramidVolume (poid, txt) form; its five-argument overload appears earlier.
   */
  public static PyramidVolume newPyramidVolume(ObjectSet os, POID poid,
      String txt) {
    return getFactory(os.getImplementationName()).create(PyramidVolume.class, os,
        poid, txt);
  }

  public static WaterOutlet newWaterOutlet(ObjectSet os, WaterOutlet def,
      boolean b) {
    return getFactory(os.getImplementationName()).create(WaterOutlet.class, os,
        def, b);
  }

  public static CargoMaterial newCargoMaterial(ObjectSet os, String id,
      String number, String rsn) {
    return getFactory(os.getImplementationName()).create(CargoMaterial.class, os,
        id, number, rsn);
  }

  public static ProcessTemplate newProcessTemplate(ObjectSet os, String id) {
    return getFactory(os.getImplementationName()).create(ProcessTemplate.class,
        os, id);
  }

  public static FunctionalSystemNode newFunctionalSystemNode(ObjectSet os,
      String id) {
    return getFactory(os.getImplementationName()).create(FunctionalSystemNode.class,
        os, id);
  }

  /**
   * Parameter (poid, txt) form; its five-argument overload appears earlier.
   */
  public static Parameter newParameter(ObjectSet os, POID poid, String txt) {
    return getFactory(os.getImplementationName()).create(Parameter.class, os, poid,
        txt);
  }

  public static SpacingTable newSpacingTable(ObjectSet os, String id,
      String neutralFilePath, String neutralOption) {
    return getFactory(os.getImplementationName()).create(SpacingTable.class, os,
        id, neutralFilePath, neutralOption);
  }

  public static PartCuttingActivityDescription newPartCuttingActivityDescription(
      ObjectSet os, String id, PartCuttingActivityDescription def, String txt,
      boolean b) {
    return getFactory(os.getImplementationName()).create(
        PartCuttingActivityDescription.class, os, id, def, txt, b);
  }

  public static MassItem newMassItem(ObjectSet os, String id, MassItem def,
      String txt, boolean b) {
    return getFactory(os.getImplementationName()).create(MassItem.class, os, id,
        def, txt, b);
  }

  public static PipeEquipmentDefinition newPipeEquipmentDefinition(
      ObjectSet os, String id, String material, String certificate) {
    return getFactory(os.getImplementationName()).create(
        PipeEquipmentDefinition.class, os, id, material, certificate);
  }

  public static Rule newRule(ObjectSet os, Rule def, boolean b) {
    return getFactory(os.getImplementationName()).create(Rule.class, os, def, b);
  }

  public static RecordedTupleDataItem newRecordedTupleDataItem(ObjectSet os,
      String id, RecordedTupleDataItem def, String txt, boolean b) {
    return getFactory(os.getImplementationName()).create(
        RecordedTupleDataItem.class, os, id, def, txt, b);
  }

  public static BSplineSurfaceWithKnots newBSplineSurfaceWithKnots(ObjectSet os,
      POID poid) {
    return getFactory(os.getImplementationName()).create(
        BSplineSurfaceWithKnots.class, os, poid);
  }

  public static HvacPort newHvacPort(ObjectSet os, POID poid, String txt) {
    return getFactory(os.getImplementationName()).create(HvacPort.class, os, poid,
        txt);
  }

  public static RotationalSymmetry newRotationalSymmetry(ObjectSet os,
      RotationalSymmetry def, boolean b) {
    return getFactory(os.getImplementationName()).create(RotationalSymmetry.class,
        os, def, b);
  }

  public static MeasurementTable newMeasurementTable(ObjectSet os, String id) {
    return getFactory(os.getImplementationName()).create(MeasurementTable.class,
        os, id);
  }

  public static InspectionSession newInspectionSession(ObjectSet os,
      InspectionSession def, boolean b) {
    return getFactory(os.getImplementationName()).create(InspectionSession.class,
        os, def, b);
  }

  /**
   * ShipDesignation five-argument form; the (poid, txt) overload appears earlier.
   */
  public static ShipDesignation newShipDesignation(ObjectSet os, String id,
      ShipDesignation def, String txt, boolean b) {
    return getFactory(os.getImplementationName()).create(ShipDesignation.class, os,
        id, def, txt, b);
  }

  /**
   * The third String is passed as named, without transformation.
   */
  public static CrossSectionTask newCrossSectionTask(ObjectSet os, String id,
      String crosssectionid, String includedinxriteamname) {
    return getFactory(os.getImplementationName()).create(CrossSectionTask.class,
        os, id, crosssectionid, includedinxriteamname);
  }

  public static Transformation newTransformation(ObjectSet os, String id,
      String type, String value) {
    return getFactory(os.getImplementationName()).create(Transformation.class, os,
        id, type, value);
  }

  public static HvacPlenum newHvacPlenum(ObjectSet os, HvacPlenum def,
      boolean b) {
    return getFactory(os.getImplementationName()).create(HvacPlenum.class, os, def,
        b);
  }

  public static FeaNode newFeaNode(ObjectSet os, String id, String xcoord,
      String ycoord) {
    return getFactory(os.getImplementationName()).create(FeaNode.class, os, id,
        xcoord, ycoord);
  }

  public static Shipyard newShipyard(ObjectSet os, Shipyard def, boolean b) {
    return getFactory(os.getImplementationName()).create(Shipyard.class, os, def,
        b);
  }

  public static VoyageEvent newVoyageEvent(ObjectSet os, POID poid, String txt) {
    return getFactory(os.getImplementationName()).create(VoyageEvent.class, os,
        poid, txt);
  }

  public static ClassDeckLoadRequirement newClassDeckLoadRequirement(
      ObjectSet os, POID poid) {
    return getFactory(os.getImplementationName()).create(
        ClassDeckLoadRequirement.class, os, poid);
  }

  /**
   * PartTypeDefinition five-argument form; the id-only overload appears earlier.
   */
  public static PartTypeDefinition newPartTypeDefinition(ObjectSet os,
      String id, PartTypeDefinition def, String txt, boolean b) {
    return getFactory(os.getImplementationName()).create(
        PartTypeDefinition.class, os, id, def, txt, b);
  }

  public static ToolActivity newToolActivity(ObjectSet os, String id) {
    return getFactory(os.getImplementationName()).create(ToolActivity.class, os,
        id);
  }

  /**
   * Space (poid, txt) form; the (def, b) overload appears earlier.
   */
  public static Space newSpace(ObjectSet os, POID poid, String txt) {
    return getFactory(os.getImplementationName()).create(Space.class, os, poid, txt);
  }

  public static CoordinateSystem newCoordinateSystem(ObjectSet os,
      CoordinateSystem def, boolean b) {
    return getFactory(os.getImplementationName()).create(CoordinateSystem.class,
        os, def, b);
  }

  public static HexahedronVolume newHexahedronVolume(ObjectSet os, POID poid) {
    return getFactory(os.getImplementationName()).create(HexahedronVolume.class,
        os, poid);
  }

  public static Gasket newGasket(ObjectSet os, String id, Gasket def,
      String txt, boolean b) {
    return getFactory(os.getImplementationName()).create(Gasket.class, os, id, def,
        txt, b);
  }

  /**
   * LoopActivity id-only form; the (def, b) overload appears earlier.
   */
  public static LoopActivity newLoopActivity(ObjectSet os, String id) {
    return getFactory(os.getImplementationName()).create(LoopActivity.class, os,
        id);
  }

  public static Presence newPresence(ObjectSet os, Presence def, boolean b) {
    return getFactory(os.getImplementationName()).create(Presence.class, os, def,
        b);
  }

  public static Drawing newDrawing(ObjectSet os, Drawing def, boolean b) {
    return getFactory(os.getImplementationName()).create(Drawing.class, os, def, b);
  }

  public static SimulationLog newSimulationLog(ObjectSet os, POID poid) {
    return getFactory(os.getImplementationName()).create(SimulationLog.class, os,
        poid);
  }

  public static BezierSurface newBezierSurface(ObjectSet os, String id) {
    return getFactory(os.getImplementationName()).create(BezierSurface.class, os,
        id);
  }

  public static Crane newCrane(ObjectSet os, String id) {
    return getFactory(os.getImplementationName()).create(Crane.class, os, id);
  }

  /**
   * The two boundary Strings are passed as they stand, outer before inner. Reversing them at a
   * call site still compiles.
   */
  public static CurveBoundedSurface newCurveBoundedSurface(ObjectSet os,
      String id, String outerBoundary_, String innerBoundary_) {
    return getFactory(os.getImplementationName()).create(CurveBoundedSurface.class,
        os, id, outerBoundary_, innerBoundary_);
  }

  public static DocumentEquivalence newDocumentEquivalence(ObjectSet os,
      POID poid) {
    return getFactory(os.getImplementationName()).create(DocumentEquivalence.class,
        os, poid);
  }

  public static SystemParticipant newSystemParticipant(ObjectSet os,
      SystemParticipant def, boolean b) {
    return getFactory(os.getImplementationName()).create(SystemParticipant.class,
        os, def, b);
  }

  public static UnitCargo newUnitCargo(ObjectSet os, String id, String length,
      String width) {
    return getFactory(os.getImplementationName()).create(UnitCargo.class, os, id,
        length, width);
  }

  public static Sphere newSphere(ObjectSet os, POID poid) {
    return getFactory(os.getImplementationName()).create(Sphere.class, os, poid);
  }

  /**
   * ProcessTemplate five-argument form; the id-only overload appears earlier.
   */
  public static ProcessTemplate newProcessTemplate(ObjectSet os, String id,
      ProcessTemplate def, String txt, boolean b) {
    return getFactory(os.getImplementationName()).create(ProcessTemplate.class, os,
        id, def, txt, b);
  }

  public static ProductionTypeDefinition newProductionTypeDefinition(
      ObjectSet os, POID poid) {
    return getFactory(os.getImplementationName()).create(
        ProductionTypeDefinition.class, os, poid);
  }

  /**
   * Transporter (def, b) form; the five-argument overload appears earlier.
   */
  public static Transporter newTransporter(ObjectSet os, Transporter def,
      boolean b) {
    return getFactory(os.getImplementationName()).create(Transporter.class, os,
        def, b);
  }

  public static CostClassification newCostClassification(ObjectSet os,
      POID poid) {
    return getFactory(os.getImplementationName()).create(CostClassification.class,
        os, poid);
  }

  public static PlateStrake newPlateStrake(ObjectSet os, PlateStrake def,
      boolean b) {
    return getFactory(os.getImplementationName()).create(PlateStrake.class, os,
        def, b);
  }

  public static MouldedFormCurve newMouldedFormCurve(ObjectSet os, POID poid) {
    return getFactory(os.getImplementationName()).create(MouldedFormCurve.class,
        os, poid);
  }
}
