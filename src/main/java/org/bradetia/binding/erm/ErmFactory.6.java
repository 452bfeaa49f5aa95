package org.bradetia.binding.erm;
import java.util.HashMap;
import java.util.Map;
import org.bradetia.binding.POID;
import org.bradetia.jeb.ObjectSet;

   /**
    * Static entry point for building binding objects. Nothing is built here: every method reads
    * the implementation name from the given ObjectSet, picks the factory for that name and hands
    * it the target class, the set and the remaining arguments in parameter order. The methods come
    * in a few shapes: a POID, one to three strings, or an inst with a conditionally flag
    * (sometimes between two strings). One type may have several of these shapes as overloads.
    */
   public class ErmFactory {
   
   /**
    * Shared by every caller because it is static. Keys are implementation names as returned by
    * ObjectSet.getImplementationName. A HashMap keeps one value per key, so a second entry under
    * the same name replaces the first rather than adding to it.
    */
   private static Map<String, ErmFactoryInterface> factories = new HashMap<String, ErmFactoryInterface>(); 

   /**
    * The ObjectSet decides which factory builds the object, so the same call can give objects of
    * different implementations for different sets. o must not be null: getImplementationName is
    * called on it before any lookup, so a null set ends in a NullPointerException. String
    * arguments are forwarded as given, with no check here for null or empty values.
    */
   public static VoyageLog newVoyageLog(ObjectSet o, java.lang.String name) {
	     return
	      getFactory(o.getImplementationName()).create(VoyageLog.class, o, name);
   }
   /**
    * Here inst and conditionally follow o directly. Both are forwarded unchanged, and nothing in
    * this class reads or checks them.
    */
   public static Recorded2dDataItem newRecorded2dDataItem(ObjectSet o,Recorded2dDataItem inst, boolean conditionally) {
	     return
	      getFactory(o.getImplementationName()).create(Recorded2dDataItem.class, o, inst, conditionally);
   }
   public static ParametricFunction newParametricFunction(ObjectSet o, java.lang.String design_status, java.lang.String test_status, java.lang.String degrad_status) {
	     return
	      getFactory(o.getImplementationName()).create(ParametricFunction.class, o, design_status, test_status, degrad_status);
   }
   public static ResourceRequirement newResourceRequirement(ObjectSet o, java.lang.String resource_type) {
	     return
	      getFactory(o.getImplementationName()).create(ResourceRequirement.class, o, resource_type);
   }
   public static GroupOfNames newGroupOfNames(ObjectSet o, java.lang.String member_names) {
	     return
	      getFactory(o.getImplementationName()).create(GroupOfNames.class, o, member_names);
   }
   /**
    * Five-argument shape: inst sits between user_id and document_id, and the boolean comes last.
    * create receives them in this exact order. Swapping the two strings at a call site still
    * compiles but hands each value to the other slot.
    */
   public static Feature newFeature(ObjectSet o, java.lang.String user_id, Feature inst, java.lang.String document_id, boolean conditionally) {
	     return
	      getFactory(o.getImplementationName()).create(Feature.class, o, user_id, inst, document_id, conditionally);
   }
   public static ImageMetaData newImageMetaData(ObjectSet o,ImageMetaData inst, boolean conditionally) {
	     return
	      getFactory(o.getImplementationName()).create(ImageMetaData.class, o, inst, conditionally);
   }
   public static LifeCycleEvent newLifeCycleEvent(ObjectSet o, java.lang.String user_id, java.lang.String status, java.lang.String info_object_link) {
	     return
	      getFactory(o.getImplementationName()).create(LifeCycleEvent.class, o, user_id, status, info_object_link);
   }
   public static ProductSimulationEvent newProductSimulationEvent(ObjectSet o, java.lang.String user_id, java.lang.String status, java.lang.String info_object_link) {
	     return
	      getFactory(o.getImplementationName()).create(ProductSimulationEvent.class, o, user_id, status, info_object_link);
   }
   public static CoatingRefurbishment newCoatingRefurbishment(ObjectSet o, java.lang.String user_id, CoatingRefurbishment inst, java.lang.String document_id, boolean conditionally) {
	     return
	      getFactory(o.getImplementationName()).create(CoatingRefurbishment.class, o, user_id, inst, document_id, conditionally);
   }
   public static ActivityTemplate newActivityTemplate(ObjectSet o, java.lang.String user_id, ActivityTemplate inst, java.lang.String document_id, boolean conditionally) {
	     return
	      getFactory(o.getImplementationName()).create(ActivityTemplate.class, o, user_id, inst, document_id, conditionally);
   }
   public static MemberTask newMemberTask(ObjectSet o,MemberTask inst, boolean conditionally) {
	     return
	      getFactory(o.getImplementationName()).create(MemberTask.class, o, inst, conditionally);
   }
   /**
    * POID shape with one extra string; the POID is forwarded before the string, as in the
    * parameter list.
    */
   public static TranslatoryMotionValue newTranslatoryMotionValue(ObjectSet o,POID poid, java.lang.String dataitem) {
	     return
	      getFactory(o.getImplementationName()).create(TranslatoryMotionValue.class, o, poid, dataitem);
   }
   public static CompartmentCargoAssignment newCompartmentCargoAssignment(ObjectSet o, java.lang.String cargo) {
	     return
	      getFactory(o.getImplementationName()).create(CompartmentCargoAssignment.class, o, cargo);
   }
   /**
    * Takes only a POID besides the set.
    */
   public static MassAndCentreOfGravity newMassAndCentreOfGravity(ObjectSet o,POID poid) {
	     return
	      getFactory(o.getImplementationName()).create(MassAndCentreOfGravity.class, o, poid);
   }
   public static AnalysisScenario newAnalysisScenario(ObjectSet o, java.lang.String code, java.lang.String name, java.lang.String description) {
	     return
	      getFactory(o.getImplementationName()).create(AnalysisScenario.class, o, code, name, description);
   }
   public static ResourcePool newResourcePool(ObjectSet o,ResourcePool inst, boolean conditionally) {
	     return
	      getFactory(o.getImplementationName()).create(ResourcePool.class, o, inst, conditionally);
   }
   public static FacilitySimulationEvent newFacilitySimulationEvent(ObjectSet o,POID poid) {
	     return
	      getFactory(o.getImplementationName()).create(FacilitySimulationEvent.class, o, poid);
   }
   public static Seam newSeam(ObjectSet o, java.lang.String seam_id, java.lang.String seam_description_u_r_l, java.lang.String seam_thickness) {
	     return
	      getFactory(o.getImplementationName()).create(Seam.class, o, seam_id, seam_description_u_r_l, seam_thickness);
   }
   public static WorkcenterSimulationEvent newWorkcenterSimulationEvent(ObjectSet o, java.lang.String user_id, java.lang.String status, java.lang.String info_object_link) {
	     return
	      getFactory(o.getImplementationName()).create(WorkcenterSimulationEvent.class, o, user_id, status, info_object_link);
   }
   public static PeriodTimeInterval newPeriodTimeInterval(ObjectSet o,PeriodTimeInterval inst, boolean conditionally) {
	     return
	      getFactory(o.getImplementationName()).create(PeriodTimeInterval.class, o, inst, conditionally);
   }
   public static PipingPart newPipingPart(ObjectSet o, java.lang.String user_id, PipingPart inst, java.lang.String document_id, boolean conditionally) {
	     return
	      getFactory(o.getImplementationName()).create(PipingPart.class, o, user_id, inst, document_id, conditionally);
   }
   public static CoatingRepair newCoatingRepair(ObjectSet o, java.lang.String user_id, CoatingRepair inst, java.lang.String document_id, boolean conditionally) {
	     return
	      getFactory(o.getImplementationName()).create(CoatingRepair.class, o, user_id, inst, document_id, conditionally);
   }
   public static TransitionRestriction newTransitionRestriction(ObjectSet o,TransitionRestriction inst, boolean conditionally) {
	     return
	      getFactory(o.getImplementationName()).create(TransitionRestriction.class, o, inst, conditionally);
   }
   public static Recorded3dDataItem newRecorded3dDataItem(ObjectSet o,POID poid) {
	     return
	      getFactory(o.getImplementationName()).create(Recorded3dDataItem.class, o, poid);
   }
   public static PartHandlingItem newPartHandlingItem(ObjectSet o,POID poid) {
	     return
	      getFactory(o.getImplementationName()).create(PartHandlingItem.class, o, poid);
   }
   public static PaintingActivityDescription newPaintingActivityDescription(ObjectSet o,POID poid) {
	     return
	      getFactory(o.getImplementationName()).create(PaintingActivityDescription.class, o, poid);
   }
   public static CyclideSegmentSolid newCyclideSegmentSolid(ObjectSet o,CyclideSegmentSolid inst, boolean conditionally) {
	     return
	      getFactory(o.getImplementationName()).create(CyclideSegmentSolid.class, o, inst, conditionally);
   }
   public static DocumentStructureNode newDocumentStructureNode(ObjectSet o, java.lang.String name, DocumentStructureNode inst, java.lang.String code, boolean conditionally) {
	     return
	      getFactory(o.getImplementationName()).create(DocumentStructureNode.class, o, name, inst, code, conditionally);
   }
   public static FittingDefinition newFittingDefinition(ObjectSet o, java.lang.String user_id, FittingDefinition inst, java.lang.String document_id, boolean conditionally) {
	     return
	      getFactory(o.getImplementationName()).create(FittingDefinition.class, o, user_id, inst, document_id, conditionally);
   }
   public static Transition newTransition(ObjectSet o, java.lang.String user_id, Transition inst, java.lang.String document_id, boolean conditionally) {
	     return
	      getFactory(o.getImplementationName()).create(Transition.class, o, user_id, inst, document_id, conditionally);
   }
   public static Crane newCrane(ObjectSet o,Crane inst, boolean conditionally) {
	     return
	      getFactory(o.getImplementationName()).create(Crane.class, o, inst, conditionally);
   }
   public static BezierVolume newBezierVolume(ObjectSet o, java.lang.String user_id, BezierVolume inst, java.lang.String document_id, boolean conditionally) {
	     return
	      getFactory(o.getImplementationName()).create(BezierVolume.class, o, user_id, inst, document_id, conditionally);
   }
   public static RouteActivity newRouteActivity(ObjectSet o,RouteActivity inst, boolean conditionally) {
	     return
	      getFactory(o.getImplementationName()).create(RouteActivity.class, o, inst, conditionally);
   }
   /**
    * measurement_time is a string and is passed through unparsed; no format is enforced here.
    */
   public static MeasurementTableBlock newMeasurementTableBlock(ObjectSet o, java.lang.String measurement_location, java.lang.String measurement_time, java.lang.String measurement_direction) {
	     return
	      getFactory(o.getImplementationName()).create(MeasurementTableBlock.class, o, measurement_location, measurement_time, measurement_direction);
   }
   public static TransportationPath newTransportationPath(ObjectSet o, java.lang.String user_id, TransportationPath inst, java.lang.String document_id, boolean conditionally) {
	     return
	      getFactory(o.getImplementationName()).create(TransportationPath.class, o, user_id, inst, document_id, conditionally);
   }
   public static ImageDefinition newImageDefinition(ObjectSet o,POID poid) {
	     return
	      getFactory(o.getImplementationName()).create(ImageDefinition.class, o, poid);
   }
   public static InfoObjOrCurveGeometry newInfoObjOrCurveGeometry(ObjectSet o,InfoObjOrCurveGeometry inst, boolean conditionally) {
	     return
	      getFactory(o.getImplementationName()).create(InfoObjOrCurveGeometry.class, o, inst, conditionally);
   }
   public static CleaningEquipment newCleaningEquipment(ObjectSet o, java.lang.String name) {
	     return
	      getFactory(o.getImplementationName()).create(CleaningEquipment.class, o, name);
   }
   /**
    * Despite their names, is_top_producer and is_ready_for_downloading are strings, not booleans.
    * Only the last parameter is a boolean, so passing a boolean in either string slot does not
    * compile.
    */
   public static ProductionDomain newProductionDomain(ObjectSet o, java.lang.String is_top_producer, ProductionDomain inst, java.lang.String is_ready_for_downloading, boolean conditionally) {
	     return
	      getFactory(o.getImplementationName()).create(ProductionDomain.class, o, is_top_producer, inst, is_ready_for_downloading, conditionally);
   }
   public static Organization newOrganization(ObjectSet o, java.lang.String iso_full_name) {
	     return
	      getFactory(o.getImplementationName()).create(Organization.class, o, iso_full_name);
   }
   public static WeightAndCentreOfGravity newWeightAndCentreOfGravity(ObjectSet o,WeightAndCentreOfGravity inst, boolean conditionally) {
	     return
	      getFactory(o.getImplementationName()).create(WeightAndCentreOfGravity.class, o, inst, conditionally);
   }
   public static Drill newDrill(ObjectSet o, java.lang.String property, Drill inst, java.lang.String property_set_name, boolean conditionally) {
	     return
	      getFactory(o.getImplementationName()).create(Drill.class, o, property, inst, property_set_name, conditionally);
   }
   public static DesignLoadingCondition newDesignLoadingCondition(ObjectSet o, java.lang.String name) {
	     return
	      getFactory(o.getImplementationName()).create(DesignLoadingCondition.class, o, name);
   }
   public static PersonGroup newPersonGroup(ObjectSet o, java.lang.String persons, PersonGroup inst, java.lang.String org_name, boolean conditionally) {
	     return
	      getFactory(o.getImplementationName()).create(PersonGroup.class, o, persons, inst, org_name, conditionally);
   }
   public static Space newSpace(ObjectSet o, java.lang.String name, Space inst, java.lang.String product_structure_id, boolean conditionally) {
	     return
	      getFactory(o.getImplementationName()).create(Space.class, o, name, inst, product_structure_id, conditionally);
   }
   public static Resource newResource(ObjectSet o,POID poid) {
	     return
	      getFactory(o.getImplementationName()).create(Resource.class, o, poid);
   }
   public static Weld newWeld(ObjectSet o, java.lang.String weld_filler) {
	     return
	      getFactory(o.getImplementationName()).create(Weld.class, o, weld_filler);
   }
   public static EccentricCone newEccentricCone(ObjectSet o,POID poid) {
	     return
	      getFactory(o.getImplementationName()).create(EccentricCone.class, o, poid);
   }
   public static InfoObjLink newInfoObjLink(ObjectSet o, java.lang.String from_obj, java.lang.String to_obj, java.lang.String type) {
	     return
	      getFactory(o.getImplementationName()).create(InfoObjLink.class, o, from_obj, to_obj, type);
   }
   public static CornerCutout newCornerCutout(ObjectSet o, java.lang.String user_id, CornerCutout inst, java.lang.String document_id, boolean conditionally) {
	     return
	      getFactory(o.getImplementationName()).create(CornerCutout.class, o, user_id, inst, document_id, conditionally);
   }
   public static Shipyard newShipyard(ObjectSet o,POID poid, java.lang.String name) {
	     return
	      getFactory(o.getImplementationName()).create(Shipyard.class, o, poid, name);
   }
   public static Connector newConnector(ObjectSet o, java.lang.String resource_type) {
	     return
	      getFactory(o.getImplementationName()).create(Connector.class, o, resource_type);
   }
   public static WeldingEquipment newWeldingEquipment(ObjectSet o, java.lang.String name) {
	     return
	      getFactory(o.getImplementationName()).create(WeldingEquipment.class, o, name);
   }
   public static FeaNode newFeaNode(ObjectSet o,POID poid, java.lang.String node_id) {
	     return
	      getFactory(o.getImplementationName()).create(FeaNode.class, o, poid, node_id);
   }
   public static ClassDeckLoadRequirement newClassDeckLoadRequirement(ObjectSet o,ClassDeckLoadRequirement inst, boolean conditionally) {
	     return
	      getFactory(o.getImplementationName()).create(ClassDeckLoadRequirement.class, o, inst, conditionally);
   }
   public static SteelPart newSteelPart(ObjectSet o, java.lang.String user_id, SteelPart inst, java.lang.String document_id, boolean conditionally) {
	     return
	      getFactory(o.getImplementationName()).create(SteelPart.class, o, user_id, inst, document_id, conditionally);
   }
   public static HvacPlenum newHvacPlenum(ObjectSet o,POID poid) {
	     return
	      getFactory(o.getImplementationName()).create(HvacPlenum.class, o, poid);
   }
   public static ProcessTemplate newProcessTemplate(ObjectSet o,POID poid, java.lang.String name) {
	     return
	      getFactory(o.getImplementationName()).create(ProcessTemplate.class, o, poid, name);
   }
   public static Facility newFacility(ObjectSet o, java.lang.String site_number, Facility inst, java.lang.String produced_by, boolean conditionally) {
	     return
	      getFactory(o.getImplementationName()).create(Facility.class, o, site_number, inst, produced_by, conditionally);
   }
   public static Splitter newSplitter(ObjectSet o, java.lang.String property, java.lang.String property_set_name, java.lang.String primary_i_d) {
	     return
	      getFactory(o.getImplementationName()).create(Splitter.class, o, property, property_set_name, primary_i_d);
   }
   public static ToolActivityTemplate newToolActivityTemplate(ObjectSet o, java.lang.String name, java.lang.String status, java.lang.String tool_equipment) {
	     return
	      getFactory(o.getImplementationName()).create(ToolActivityTemplate.class, o, name, status, tool_equipment);
   }
   public static ProductionLocation newProductionLocation(ObjectSet o,POID poid) {
	     return
	      getFactory(o.getImplementationName()).create(ProductionLocation.class, o, poid);
   }
   public static ProductionEquipment newProductionEquipment(ObjectSet o, java.lang.String user_id, ProductionEquipment inst, java.lang.String document_id, boolean conditionally) {
	     return
	      getFactory(o.getImplementationName()).create(ProductionEquipment.class, o, user_id, inst, document_id, conditionally);
   }
   public static PaintingRobot newPaintingRobot(ObjectSet o,POID poid) {
	     return
	      getFactory(o.getImplementationName()).create(PaintingRobot.class, o, poid);
   }
   public static UnitCargoGroup newUnitCargoGroup(ObjectSet o, java.lang.String user_id, UnitCargoGroup inst, java.lang.String document_id, boolean conditionally) {
	     return
	      getFactory(o.getImplementationName()).create(UnitCargoGroup.class, o, user_id, inst, document_id, conditionally);
   }
   /**
    * Four-argument shape with three strings and no inst or flag. It takes document_id as the
    * second string, where the five-argument shape puts inst.
    */
   public static EllipsoidVolume newEllipsoidVolume(ObjectSet o, java.lang.String user_id, java.lang.String document_id, java.lang.String degrad_status) {
	     return
	      getFactory(o.getImplementationName()).create(EllipsoidVolume.class, o, user_id, document_id, degrad_status);
   }
   public static ShellDefinition newShellDefinition(ObjectSet o,POID poid) {
	     return
	      getFactory(o.getImplementationName()).create(ShellDefinition.class, o, poid);
   }
   public static Drawing newDrawing(ObjectSet o, java.lang.String access_qualifier, Drawing inst, java.lang.String construction_site, boolean conditionally) {
	     return
	      getFactory(o.getImplementationName()).create(Drawing.class, o, access_qualifier, inst, construction_site, conditionally);
   }
   public static Buckling newBuckling(ObjectSet o, java.lang.String resource_type) {
	     return
	      getFactory(o.getImplementationName()).create(Buckling.class, o, resource_type);
   }
   /**
    * Second overload for FittingDefinition, besides the five-argument one. The arities differ, so
    * the compiler picks by argument count alone.
    */
   public static FittingDefinition newFittingDefinition(ObjectSet o,POID poid) {
	     return
	      getFactory(o.getImplementationName()).create(FittingDefinition.class, o, poid);
   }
   /**
    * Name-only overload of newTransition; it coexists with the five-argument form because the
    * argument counts differ.
    */
   public static Transition newTransition(ObjectSet o, java.lang.String name) {
	     return
	      getFactory(o.getImplementationName()).create(Transition.class, o, name);
   }
   public static HullDesignStructureNode newHullDesignStructureNode(ObjectSet o, java.lang.String name, HullDesignStructureNode inst, java.lang.String code, boolean conditionally) {
	     return
	      getFactory(o.getImplementationName()).create(HullDesignStructureNode.class, o, name, inst, code, conditionally);
   }
   /**
    * Three-argument form for HullDesignStructureNode. The five-argument form above also takes a
    * name and a code around inst.
    */
   public static HullDesignStructureNode newHullDesignStructureNode(ObjectSet o,HullDesignStructureNode inst, boolean conditionally) {
	     return
	      getFactory(o.getImplementationName()).create(HullDesignStructureNode.class, o, inst, conditionally);
   }
   public static Grinder newGrinder(ObjectSet o, java.lang.String property, Grinder inst, java.lang.String property_set_name, boolean conditionally) {
	     return
	      getFactory(o.getImplementationName()).create(Grinder.class, o, property, inst, property_set_name, conditionally);
   }
   public static NetTonnage newNetTonnage(ObjectSet o, java.lang.String user_id, NetTonnage inst, java.lang.String document_id, boolean conditionally) {
	     return
	      getFactory(o.getImplementationName()).create(NetTonnage.class, o, user_id, inst, document_id, conditionally);
   }
   public static ShipCoordinateSystem newShipCoordinateSystem(ObjectSet o,POID poid) {
	     return
	      getFactory(o.getImplementationName()).create(ShipCoordinateSystem.class, o, poid);
   }
   public static FeaCoordinateSystem newFeaCoordinateSystem(ObjectSet o,FeaCoordinateSystem inst, boolean conditionally) {
	     return
	      getFactory(o.getImplementationName()).create(FeaCoordinateSystem.class, o, inst, conditionally);
   }
   public static AssemblyDescription newAssemblyDescription(ObjectSet o,POID poid, java.lang.String assembly_name) {
	     return
	      getFactory(o.getImplementationName()).create(AssemblyDescription.class, o, poid, assembly_name);
   }
   public static DistributedMassAndCentreOfGravity newDistributedMassAndCentreOfGravity(ObjectSet o,POID poid, java.lang.String compartment_cargo_assignment) {
	     return
	      getFactory(o.getImplementationName()).create(DistributedMassAndCentreOfGravity.class, o, poid, compartment_cargo_assignment);
   }
   public static Torus newTorus(ObjectSet o,POID poid) {
	     return
	      getFactory(o.getImplementationName()).create(Torus.class, o, poid);
   }
   public static Point newPoint(ObjectSet o, java.lang.String user_id, java.lang.String document_id, java.lang.String degrad_status) {
	     return
	      getFactory(o.getImplementationName()).create(Point.class, o, user_id, document_id, degrad_status);
   }
   public static Part newPart(ObjectSet o,Part inst, boolean conditionally) {
	     return
	      getFactory(o.getImplementationName()).create(Part.class, o, inst, conditionally);
   }
   public static MeasuringEquipment newMeasuringEquipment(ObjectSet o, java.lang.String name) {
	     return
	      getFactory(o.getImplementationName()).create(MeasuringEquipment.class, o, name);
   }
   public static PipePartDefinition newPipePartDefinition(ObjectSet o, java.lang.String user_id, PipePartDefinition inst, java.lang.String document_id, boolean conditionally) {
	     return
	      getFactory(o.getImplementationName()).create(PipePartDefinition.class, o, user_id, inst, document_id, conditionally);
   }
   /**
    * PipePartDefinition has three overloads. This one and the POID one both take exactly one
    * argument after the set. Because String and POID are unrelated types, a call like
    * newPipePartDefinition(set, null) is ambiguous and does not compile; the null must be cast to
    * the intended type.
    */
   public static PipePartDefinition newPipePartDefinition(ObjectSet o, java.lang.String name) {
	     return
	      getFactory(o.getImplementationName()).create(PipePartDefinition.class, o, name);
   }
   /**
    * Same arity as the String overload above; passing a bare null needs a cast, as noted there.
    */
   public static PipePartDefinition newPipePartDefinition(ObjectSet o,POID poid) {
	     return
	      getFactory(o.getImplementationName()).create(PipePartDefinition.class, o, poid);
   }
   public static ObservedValue newObservedValue(ObjectSet o, java.lang.String name) {
	     return
	      getFactory(o.getImplementationName()).create(ObservedValue.class, o, name);
   }
   public static CargoPosition newCargoPosition(ObjectSet o,POID poid) {
	     return
	      getFactory(o.getImplementationName()).create(CargoPosition.class, o, poid);
   }
   public static CompartmentGroup newCompartmentGroup(ObjectSet o, java.lang.String cargo_legal_criteria) {
	     return
	      getFactory(o.getImplementationName()).create(CompartmentGroup.class, o, cargo_legal_criteria);
   }
   /**
    * ProductionLocation also has a POID overload. The arities differ, so a call with a POID alone
    * always selects that one.
    */
   public static ProductionLocation newProductionLocation(ObjectSet o, java.lang.String city, ProductionLocation inst, java.lang.String country, boolean conditionally) {
	     return
	      getFactory(o.getImplementationName()).create(ProductionLocation.class, o, city, inst, country, conditionally);
   }
   public static Country newCountry(ObjectSet o, java.lang.String user_id, Country inst, java.lang.String document_id, boolean conditionally) {
	     return
	      getFactory(o.getImplementationName()).create(Country.class, o, user_id, inst, document_id, conditionally);
   }
   public static HullStructureDefect newHullStructureDefect(ObjectSet o, java.lang.String damage_id_i_d, java.lang.String damage_description, java.lang.String damage_general_shape_i_d) {
	     return
	      getFactory(o.getImplementationName()).create(HullStructureDefect.class, o, damage_id_i_d, damage_description, damage_general_shape_i_d);
   }
   public static CompositeCurveSegment newCompositeCurveSegment(ObjectSet o, java.lang.String user_id, CompositeCurveSegment inst, java.lang.String document_id, boolean conditionally) {
	     return
	      getFactory(o.getImplementationName()).create(CompositeCurveSegment.class, o, user_id, inst, document_id, conditionally);
   }
   public static Period newPeriod(ObjectSet o,Period inst, boolean conditionally) {
	     return
	      getFactory(o.getImplementationName()).create(Period.class, o, inst, conditionally);
   }
   public static MeasurementSession newMeasurementSession(ObjectSet o,MeasurementSession inst, boolean conditionally) {
	     return
	      getFactory(o.getImplementationName()).create(MeasurementSession.class, o, inst, conditionally);
   }
   public static TonnageMeasurement newTonnageMeasurement(ObjectSet o,POID poid) {
	     return
	      getFactory(o.getImplementationName()).create(TonnageMeasurement.class, o, poid);
   }
   public static KeyValue newKeyValue(ObjectSet o,POID poid, java.lang.String value) {
	     return
	      getFactory(o.getImplementationName()).create(KeyValue.class, o, poid, value);
   }
   public static InspectionEvent newInspectionEvent(ObjectSet o, java.lang.String user_id, InspectionEvent inst, java.lang.String document_id, boolean conditionally) {
	     return
	      getFactory(o.getImplementationName()).create(InspectionEvent.class, o, user_id, inst, document_id, conditionally);
   }
   public static Chamfer newChamfer(ObjectSet o, java.lang.String mid_line_curve, java.lang.String feature_status, java.lang.String part_plane_to_dummy_rotation) {
	     return
	      getFactory(o.getImplementationName()).create(Chamfer.class, o, mid_line_curve, feature_status, part_plane_to_dummy_rotation);
   }
   public static CompartmentTask newCompartmentTask(ObjectSet o, java.lang.String user_id, CompartmentTask inst, java.lang.String document_id, boolean conditionally) {
	     return
	      getFactory(o.getImplementationName()).create(CompartmentTask.class, o, user_id, inst, document_id, conditionally);
   }
   /**
    * Same three-string shape as newPoint. It differs from the five-argument CompartmentTask
    * overload above only in arity. Dropping inst and the flag from a call selects this one, and
    * document_id then moves into the second string slot.
    */
   public static CompartmentTask newCompartmentTask(ObjectSet o, java.lang.String user_id, java.lang.String document_id, java.lang.String degrad_status) {
	     return
	      getFactory(o.getImplementationName()).create(CompartmentTask.class, o, user_id, document_id, degrad_status);
   }
   /**
    * Second CleaningEquipment overload, taking three strings instead of the single name of the
    * one-argument form. Each overload forwards only its own arguments.
    */
   public static CleaningEquipment newCleaningEquipment(ObjectSet o, java.lang.String dr_points, java.lang.String dr_radius, java.lang.String entity_time_s) {
	     return
	      getFactory(o.getImplementationName()).create(CleaningEquipment.class, o, dr_points, dr_radius, entity_time_s);
   }
   /**
    * Five-argument ObservedValue overload; the one-string form is newObservedValue(ObjectSet,
    * String).
    */
   public static ObservedValue newObservedValue(ObjectSet o, java.lang.String user_id, ObservedValue inst, java.lang.String document_id, boolean conditionally) {
	     return
	      getFactory(o.getImplementationName()).create(ObservedValue.class, o, user_id, inst, document_id, conditionally);
   }
   public static Buffer newBuffer(ObjectSet o,Buffer inst, boolean conditionally) {
	     return
	      getFactory(o.getImplementationName()).create(Buffer.class, o, inst, conditionally);
   }
   public static Boundary newBoundary(ObjectSet o,POID poid) {
	     return
	      getFactory(o.getImplementationName()).create(Boundary.class, o, poid);
   }
   public static ActivityInstance newActivityInstance(ObjectSet o,POID poid) {
	     return
	      getFactory(o.getImplementationName()).create(ActivityInstance.class, o, poid);
   }
   /**
    * Drawing is built either from a POID alone or through the five-argument form with
    * access_qualifier and construction_site. The argument count decides which is used.
    */
   public static Drawing newDrawing(ObjectSet o,POID poid) {
	     return
	      getFactory(o.getImplementationName()).create(Drawing.class, o, poid);
   }
   /**
    * MeasurementSession likewise has a POID form and an inst-plus-flag form. They differ in arity,
    * so neither call can be mistaken for the other.
    */
   public static MeasurementSession newMeasurementSession(ObjectSet o,POID poid) {
	     return
	      getFactory(o.getImplementationName()).create(MeasurementSession.class, o, poid);
   }
   public static VolumeGeometry newVolumeGeometry(ObjectSet o,VolumeGeometry inst, boolean conditionally) {
	     return
	      getFactory(o.getImplementationName()).create(VolumeGeometry.class, o, inst, conditionally);
   }
   public static CalendarDay newCalendarDay(ObjectSet o,POID poid, java.lang.String name) {
	     return
	      getFactory(o.getImplementationName()).create(CalendarDay.class, o, poid, name);
   }
   public static LoopActivityTemplate newLoopActivityTemplate(ObjectSet o, java.lang.String user_id, LoopActivityTemplate inst, java.lang.String document_id, boolean conditionally) {
	     return
	      getFactory(o.getImplementationName()).create(LoopActivityTemplate.class, o, user_id, inst, document_id, conditionally);
   }
   /**
    * Like every method here, the class literal names the same type as the return type. A copy that
    * changes one but not the other still hands create the literal it was given.
    */
   public static Project newProject(ObjectSet o,POID poid) {
	     return
	      getFactory(o.getImplementationName()).create(Project.class, o, poid);
   }
   
}
