package org.bradetia.binding.erm;
import java.util.HashMap;
import java.util.Map;
import org.bradetia.binding.POID;
import org.bradetia.jeb.ObjectSet;

/**
 * Static entry point for creating ERM binding objects. The object set's implementation name picks
 * the factory, so one call site can yield objects from different implementations depending on the
 * set it is given. Every method follows the same two steps: look up the factory by that name, then
 * call create with the class token and the caller's arguments unchanged and in the same order.
 */
public class ErmFactory {
   // Factory implementations, keyed by the object set's implementation name
   private static Map<String, ErmFactoryInterface> factories = new HashMap<>();
   /**
    * objectSet must be non-null, because its implementation name is read before anything else and
    * a null set throws NullPointerException. The factory for that name must be registered in
    * factories before the first call for a set of that kind, since the map starts empty.
    */
   public static WaterOutlet newWaterOutlet( ObjectSet objectSet, POID oid, String iid) {
      // The factory is looked up again on every call and never cached here, so a factory
      // registered or replaced later is used by later calls.
      return getFactory(objectSet.getImplementationName()).create(WaterOutlet.class, objectSet, oid, iid);
   }
   /**
    * The (kind, String oid, String iid) shape. The three strings go to create in the order
    * received, so callers must not swap kind and oid, because both are Strings and the compiler
    * will not catch it.
    */
   public static ShipDesignation newShipDesignation( ObjectSet objectSet, String kind, String oid, String iid) {
      return getFactory(objectSet.getImplementationName()).create(ShipDesignation.class, objectSet, kind, oid, iid);
   }
   /**
    * The single-POID shape. The POID goes straight to create, and this class does not check it for
    * null.
    */
   public static SteelDesignStructureNode newSteelDesignStructureNode( ObjectSet objectSet, POID oid) {
      return getFactory(objectSet.getImplementationName()).create(SteelDesignStructureNode.class, objectSet, oid);
   }
   /**
    * The (kind, key, String oid, boolean iid) shape. Here iid is a boolean, unlike the String iid
    * of the POID and three-string shapes. The key has the same type as the object being created,
    * and all five values are forwarded in this order.
    */
   public static GenericEventLog newGenericEventLog( ObjectSet objectSet, String kind, GenericEventLog key, String oid, boolean iid) {
      return getFactory(objectSet.getImplementationName()).create(GenericEventLog.class, objectSet, kind, key, oid, iid);
   }
   public static SeaState newSeaState( ObjectSet objectSet, POID oid, String iid) {
      return getFactory(objectSet.getImplementationName()).create(SeaState.class, objectSet, oid, iid);
   }
   public static InfoObjOrCurveGeometry newInfoObjOrCurveGeometry( ObjectSet objectSet, String kind, InfoObjOrCurveGeometry key, String oid, boolean iid) {
      return getFactory(objectSet.getImplementationName()).create(InfoObjOrCurveGeometry.class, objectSet, kind, key, oid, iid);
   }
   public static ObservedValue newObservedValue( ObjectSet objectSet, POID oid, String iid) {
      return getFactory(objectSet.getImplementationName()).create(ObservedValue.class, objectSet, oid, iid);
   }
   /**
    * The (key, boolean iid) shape, with no kind or oid. The key has the same type as the result.
    */
   public static BSplineSurfaceWithKnots newBSplineSurfaceWithKnots( ObjectSet objectSet, BSplineSurfaceWithKnots key, boolean iid) {
      return getFactory(objectSet.getImplementationName()).create(BSplineSurfaceWithKnots.class, objectSet, key, iid);
   }
   public static SteelFeature newSteelFeature( ObjectSet objectSet, POID oid) {
      return getFactory(objectSet.getImplementationName()).create(SteelFeature.class, objectSet, oid);
   }
   public static WorkCenter newWorkCenter( ObjectSet objectSet, WorkCenter key, boolean iid) {
      return getFactory(objectSet.getImplementationName()).create(WorkCenter.class, objectSet, key, iid);
   }
   public static ParameterTable newParameterTable( ObjectSet objectSet, POID oid) {
      return getFactory(objectSet.getImplementationName()).create(ParameterTable.class, objectSet, oid);
   }
   public static Material newMaterial( ObjectSet objectSet, POID oid, String iid) {
      return getFactory(objectSet.getImplementationName()).create(Material.class, objectSet, oid, iid);
   }
   public static PartReflectionRelationship newPartReflectionRelationship( ObjectSet objectSet, String kind, String oid, String iid) {
      return getFactory(objectSet.getImplementationName()).create(PartReflectionRelationship.class, objectSet, kind, oid, iid);
   }
   public static WeldingSequence newWeldingSequence( ObjectSet objectSet, String kind, WeldingSequence key, String oid, boolean iid) {
      return getFactory(objectSet.getImplementationName()).create(WeldingSequence.class, objectSet, kind, key, oid, iid);
   }
   public static OrganizationalPerson newOrganizationalPerson( ObjectSet objectSet, POID oid, String iid) {
      return getFactory(objectSet.getImplementationName()).create(OrganizationalPerson.class, objectSet, oid, iid);
   }
   public static TonnageDefinition newTonnageDefinition( ObjectSet objectSet, POID oid, String iid) {
      return getFactory(objectSet.getImplementationName()).create(TonnageDefinition.class, objectSet, oid, iid);
   }
   public static CrossSectionTask newCrossSectionTask( ObjectSet objectSet, String kind, CrossSectionTask key, String oid, boolean iid) {
      return getFactory(objectSet.getImplementationName()).create(CrossSectionTask.class, objectSet, kind, key, oid, iid);
   }
   /**
    * The kind-only shape. It is the smallest argument list these factories accept besides the
    * single POID.
    */
   public static MassItem newMassItem( ObjectSet objectSet, String kind) {
      return getFactory(objectSet.getImplementationName()).create(MassItem.class, objectSet, kind);
   }
   public static BoundedSurface newBoundedSurface( ObjectSet objectSet, POID oid, String iid) {
      return getFactory(objectSet.getImplementationName()).create(BoundedSurface.class, objectSet, oid, iid);
   }
   public static PeriodTimeInterval newPeriodTimeInterval( ObjectSet objectSet, String kind, PeriodTimeInterval key, String oid, boolean iid) {
      return getFactory(objectSet.getImplementationName()).create(PeriodTimeInterval.class, objectSet, kind, key, oid, iid);
   }
   public static Bead newBead( ObjectSet objectSet, POID oid) {
      return getFactory(objectSet.getImplementationName()).create(Bead.class, objectSet, oid);
   }
   public static AbstractRecordedDataItem newAbstractRecordedDataItem( ObjectSet objectSet, String kind) {
      return getFactory(objectSet.getImplementationName()).create(AbstractRecordedDataItem.class, objectSet, kind);
   }
   public static StructuralMember newStructuralMember( ObjectSet objectSet, StructuralMember key, boolean iid) {
      return getFactory(objectSet.getImplementationName()).create(StructuralMember.class, objectSet, key, iid);
   }
   public static DesignLoadingCondition newDesignLoadingCondition( ObjectSet objectSet, String kind, DesignLoadingCondition key, String oid, boolean iid) {
      return getFactory(objectSet.getImplementationName()).create(DesignLoadingCondition.class, objectSet, kind, key, oid, iid);
   }
   public static ClassDeckLoadRequirement newClassDeckLoadRequirement( ObjectSet objectSet, POID oid, String iid) {
      return getFactory(objectSet.getImplementationName()).create(ClassDeckLoadRequirement.class, objectSet, oid, iid);
   }
   public static FacetedPrimitive newFacetedPrimitive( ObjectSet objectSet, POID oid, String iid) {
      return getFactory(objectSet.getImplementationName()).create(FacetedPrimitive.class, objectSet, oid, iid);
   }
   public static PartHandlingItem newPartHandlingItem( ObjectSet objectSet, String kind) {
      return getFactory(objectSet.getImplementationName()).create(PartHandlingItem.class, objectSet, kind);
   }
   public static BSplineVolumeWithKnots newBSplineVolumeWithKnots( ObjectSet objectSet, POID oid, String iid) {
      return getFactory(objectSet.getImplementationName()).create(BSplineVolumeWithKnots.class, objectSet, oid, iid);
   }
   public static LifeCycleEvent newLifeCycleEvent( ObjectSet objectSet, POID oid, String iid) {
      return getFactory(objectSet.getImplementationName()).create(LifeCycleEvent.class, objectSet, oid, iid);
   }
   public static SpacingTable newSpacingTable( ObjectSet objectSet, POID oid, String iid) {
      return getFactory(objectSet.getImplementationName()).create(SpacingTable.class, objectSet, oid, iid);
   }
   public static BurningData newBurningData( ObjectSet objectSet, BurningData key, boolean iid) {
      return getFactory(objectSet.getImplementationName()).create(BurningData.class, objectSet, key, iid);
   }
   public static CalendarDefinition newCalendarDefinition( ObjectSet objectSet, String kind, String oid, String iid) {
      return getFactory(objectSet.getImplementationName()).create(CalendarDefinition.class, objectSet, kind, oid, iid);
   }
   public static Activity newActivity( ObjectSet objectSet, POID oid, String iid) {
      return getFactory(objectSet.getImplementationName()).create(Activity.class, objectSet, oid, iid);
   }
   public static Profile newProfile( ObjectSet objectSet, Profile key, boolean iid) {
      return getFactory(objectSet.getImplementationName()).create(Profile.class, objectSet, key, iid);
   }
   public static Participant newParticipant( ObjectSet objectSet, Participant key, boolean iid) {
      return getFactory(objectSet.getImplementationName()).create(Participant.class, objectSet, key, iid);
   }
   public static BooleanResult newBooleanResult( ObjectSet objectSet, POID oid) {
      return getFactory(objectSet.getImplementationName()).create(BooleanResult.class, objectSet, oid);
   }
   public static HullDesignStructureNode newHullDesignStructureNode( ObjectSet objectSet, String kind) {
      return getFactory(objectSet.getImplementationName()).create(HullDesignStructureNode.class, objectSet, kind);
   }
   public static RectangularPyramid newRectangularPyramid( ObjectSet objectSet, String kind, RectangularPyramid key, String oid, boolean iid) {
      return getFactory(objectSet.getImplementationName()).create(RectangularPyramid.class, objectSet, kind, key, oid, iid);
   }
   public static NetTonnage newNetTonnage( ObjectSet objectSet, String kind) {
      return getFactory(objectSet.getImplementationName()).create(NetTonnage.class, objectSet, kind);
   }
   public static TimeInterval newTimeInterval( ObjectSet objectSet, String kind) {
      return getFactory(objectSet.getImplementationName()).create(TimeInterval.class, objectSet, kind);
   }
   public static Port newPort( ObjectSet objectSet, String kind, Port key, String oid, boolean iid) {
      return getFactory(objectSet.getImplementationName()).create(Port.class, objectSet, kind, key, oid, iid);
   }
   public static ProductionPrepActivityDescription newProductionPrepActivityDescription( ObjectSet objectSet, ProductionPrepActivityDescription key, boolean iid) {
      return getFactory(objectSet.getImplementationName()).create(ProductionPrepActivityDescription.class, objectSet, key, iid);
   }
   public static ProductionDomain newProductionDomain( ObjectSet objectSet, POID oid, String iid) {
      return getFactory(objectSet.getImplementationName()).create(ProductionDomain.class, objectSet, oid, iid);
   }
   public static ImageGeometry newImageGeometry( ObjectSet objectSet, String kind, String oid, String iid) {
      return getFactory(objectSet.getImplementationName()).create(ImageGeometry.class, objectSet, kind, oid, iid);
   }
   public static ResourcePoolSimulationEvent newResourcePoolSimulationEvent( ObjectSet objectSet, POID oid) {
      return getFactory(objectSet.getImplementationName()).create(ResourcePoolSimulationEvent.class, objectSet, oid);
   }
   /**
    * Second overload of newProductionDomain. It takes three Strings instead of (POID, String), so
    * the two never clash, even when null is passed, because their argument counts differ.
    */
   public static ProductionDomain newProductionDomain( ObjectSet objectSet, String kind, String oid, String iid) {
      return getFactory(objectSet.getImplementationName()).create(ProductionDomain.class, objectSet, kind, oid, iid);
   }
   public static SpacingPositionWithOffset newSpacingPositionWithOffset( ObjectSet objectSet, POID oid, String iid) {
      return getFactory(objectSet.getImplementationName()).create(SpacingPositionWithOffset.class, objectSet, oid, iid);
   }
   public static CuttingEquipment newCuttingEquipment( ObjectSet objectSet, POID oid) {
      return getFactory(objectSet.getImplementationName()).create(CuttingEquipment.class, objectSet, oid);
   }
   public static Pitting newPitting( ObjectSet objectSet, String kind, Pitting key, String oid, boolean iid) {
      return getFactory(objectSet.getImplementationName()).create(Pitting.class, objectSet, kind, key, oid, iid);
   }
   public static RecordedTupleDataItem newRecordedTupleDataItem( ObjectSet objectSet, POID oid) {
      return getFactory(objectSet.getImplementationName()).create(RecordedTupleDataItem.class, objectSet, oid);
   }
   public static HvacDucting newHvacDucting( ObjectSet objectSet, POID oid, String iid) {
      return getFactory(objectSet.getImplementationName()).create(HvacDucting.class, objectSet, oid, iid);
   }
   public static Ellipsoid newEllipsoid( ObjectSet objectSet, POID oid) {
      return getFactory(objectSet.getImplementationName()).create(Ellipsoid.class, objectSet, oid);
   }
   public static TetrahedronVolume newTetrahedronVolume( ObjectSet objectSet, String kind, String oid, String iid) {
      return getFactory(objectSet.getImplementationName()).create(TetrahedronVolume.class, objectSet, kind, oid, iid);
   }
   public static RouteActivityTemplate newRouteActivityTemplate( ObjectSet objectSet, POID oid, String iid) {
      return getFactory(objectSet.getImplementationName()).create(RouteActivityTemplate.class, objectSet, oid, iid);
   }
   public static CargoAssignment newCargoAssignment( ObjectSet objectSet, String kind) {
      return getFactory(objectSet.getImplementationName()).create(CargoAssignment.class, objectSet, kind);
   }
   public static CalendarDayWithDate newCalendarDayWithDate( ObjectSet objectSet, String kind, String oid, String iid) {
      return getFactory(objectSet.getImplementationName()).create(CalendarDayWithDate.class, objectSet, kind, oid, iid);
   }
   public static AssemblyLevelDefinition newAssemblyLevelDefinition( ObjectSet objectSet, POID oid) {
      return getFactory(objectSet.getImplementationName()).create(AssemblyLevelDefinition.class, objectSet, oid);
   }
   public static BezierCurve newBezierCurve( ObjectSet objectSet, POID oid) {
      return getFactory(objectSet.getImplementationName()).create(BezierCurve.class, objectSet, oid);
   }
   public static DocumentContent newDocumentContent( ObjectSet objectSet, String kind) {
      return getFactory(objectSet.getImplementationName()).create(DocumentContent.class, objectSet, kind);
   }
   public static Workplace newWorkplace( ObjectSet objectSet, String kind, String oid, String iid) {
      return getFactory(objectSet.getImplementationName()).create(Workplace.class, objectSet, kind, oid, iid);
   }
   public static Crane newCrane( ObjectSet objectSet, String kind, Crane key, String oid, boolean iid) {
      return getFactory(objectSet.getImplementationName()).create(Crane.class, objectSet, kind, key, oid, iid);
   }
   public static CostItem newCostItem( ObjectSet objectSet, POID oid, String iid) {
      return getFactory(objectSet.getImplementationName()).create(CostItem.class, objectSet, oid, iid);
   }
   public static Person newPerson( ObjectSet objectSet, POID oid) {
      return getFactory(objectSet.getImplementationName()).create(Person.class, objectSet, oid);
   }
   public static MeasurementTableItem newMeasurementTableItem( ObjectSet objectSet, String kind, String oid, String iid) {
      return getFactory(objectSet.getImplementationName()).create(MeasurementTableItem.class, objectSet, kind, oid, iid);
   }
   public static ProductStructureNode newProductStructureNode( ObjectSet objectSet, String kind, ProductStructureNode key, String oid, boolean iid) {
      return getFactory(objectSet.getImplementationName()).create(ProductStructureNode.class, objectSet, kind, key, oid, iid);
   }
   public static RotationalMotionValue newRotationalMotionValue( ObjectSet objectSet, POID oid) {
      return getFactory(objectSet.getImplementationName()).create(RotationalMotionValue.class, objectSet, oid);
   }
   public static Geometry newGeometry( ObjectSet objectSet, POID oid, String iid) {
      return getFactory(objectSet.getImplementationName()).create(Geometry.class, objectSet, oid, iid);
   }
   public static BurningTaskData newBurningTaskData( ObjectSet objectSet, String kind, String oid, String iid) {
      return getFactory(objectSet.getImplementationName()).create(BurningTaskData.class, objectSet, kind, oid, iid);
   }
   public static TransferNode newTransferNode( ObjectSet objectSet, String kind, TransferNode key, String oid, boolean iid) {
      return getFactory(objectSet.getImplementationName()).create(TransferNode.class, objectSet, kind, key, oid, iid);
   }
   public static MassAndCentreOfGravity newMassAndCentreOfGravity( ObjectSet objectSet, MassAndCentreOfGravity key, boolean iid) {
      return getFactory(objectSet.getImplementationName()).create(MassAndCentreOfGravity.class, objectSet, key, iid);
   }
   public static OutfittingSupportDesignStructureNode newOutfittingSupportDesignStructureNode( ObjectSet objectSet, OutfittingSupportDesignStructureNode key, boolean iid) {
      return getFactory(objectSet.getImplementationName()).create(OutfittingSupportDesignStructureNode.class, objectSet, key, iid);
   }
   /**
    * The POID overload of newDocumentContent. The kind-only form above has a different arity, so a
    * call with a null argument still resolves to exactly one of them.
    */
   public static DocumentContent newDocumentContent( ObjectSet objectSet, POID oid, String iid) {
      return getFactory(objectSet.getImplementationName()).create(DocumentContent.class, objectSet, oid, iid);
   }
   public static HvacDesignStructureNode newHvacDesignStructureNode( ObjectSet objectSet, POID oid) {
      return getFactory(objectSet.getImplementationName()).create(HvacDesignStructureNode.class, objectSet, oid);
   }
   public static MouldedFormCurve newMouldedFormCurve( ObjectSet objectSet, String kind, String oid, String iid) {
      return getFactory(objectSet.getImplementationName()).create(MouldedFormCurve.class, objectSet, kind, oid, iid);
   }
   public static FeaModel newFeaModel( ObjectSet objectSet, POID oid, String iid) {
      return getFactory(objectSet.getImplementationName()).create(FeaModel.class, objectSet, oid, iid);
   }
   public static RemovalActivityDescription newRemovalActivityDescription( ObjectSet objectSet, POID oid, String iid) {
      return getFactory(objectSet.getImplementationName()).create(RemovalActivityDescription.class, objectSet, oid, iid);
   }
   public static ProductionEquipment newProductionEquipment( ObjectSet objectSet, POID oid, String iid) {
      return getFactory(objectSet.getImplementationName()).create(ProductionEquipment.class, objectSet, oid, iid);
   }
   public static InfoObjRefOrMfc newInfoObjRefOrMfc( ObjectSet objectSet, InfoObjRefOrMfc key, boolean iid) {
      return getFactory(objectSet.getImplementationName()).create(InfoObjRefOrMfc.class, objectSet, key, iid);
   }
   public static GenericEventState newGenericEventState( ObjectSet objectSet, POID oid) {
      return getFactory(objectSet.getImplementationName()).create(GenericEventState.class, objectSet, oid);
   }
   public static RotationalSymmetry newRotationalSymmetry( ObjectSet objectSet, POID oid, String iid) {
      return getFactory(objectSet.getImplementationName()).create(RotationalSymmetry.class, objectSet, oid, iid);
   }
   public static ResourceAvailability newResourceAvailability( ObjectSet objectSet, String kind, ResourceAvailability key, String oid, boolean iid) {
      return getFactory(objectSet.getImplementationName()).create(ResourceAvailability.class, objectSet, kind, key, oid, iid);
   }
   public static MotionDescriptor newMotionDescriptor( ObjectSet objectSet, MotionDescriptor key, boolean iid) {
      return getFactory(objectSet.getImplementationName()).create(MotionDescriptor.class, objectSet, key, iid);
   }
   public static SubflowActivity newSubflowActivity( ObjectSet objectSet, POID oid) {
      return getFactory(objectSet.getImplementationName()).create(SubflowActivity.class, objectSet, oid);
   }
   /**
    * The POID overload of newCalendarDefinition. The four-argument string form is chosen only when
    * kind, oid and iid are all given.
    */
   public static CalendarDefinition newCalendarDefinition( ObjectSet objectSet, POID oid) {
      return getFactory(objectSet.getImplementationName()).create(CalendarDefinition.class, objectSet, oid);
   }
   /**
    * The POID overload of newInfoObjOrCurveGeometry. It sits beside the five-argument (kind, key,
    * oid, boolean) form, and the two are told apart by argument count.
    */
   public static InfoObjOrCurveGeometry newInfoObjOrCurveGeometry( ObjectSet objectSet, POID oid) {
      return getFactory(objectSet.getImplementationName()).create(InfoObjOrCurveGeometry.class, objectSet, oid);
   }
   public static FrameBendingMachine newFrameBendingMachine( ObjectSet objectSet, String kind, String oid, String iid) {
      return getFactory(objectSet.getImplementationName()).create(FrameBendingMachine.class, objectSet, kind, oid, iid);
   }
   public static Store newStore( ObjectSet objectSet, String kind, String oid, String iid) {
      return getFactory(objectSet.getImplementationName()).create(Store.class, objectSet, kind, oid, iid);
   }
   /**
    * newMouldedFormCurve has three overloads: kind only; kind, oid, iid as Strings; and kind, key,
    * oid, boolean. Java picks one by argument count (2, 4 or 6 with objectSet), so the same name
    * never resolves ambiguously.
    */
   public static MouldedFormCurve newMouldedFormCurve( ObjectSet objectSet, String kind) {
      return getFactory(objectSet.getImplementationName()).create(MouldedFormCurve.class, objectSet, kind);
   }
   public static ActivityTemplate newActivityTemplate( ObjectSet objectSet, ActivityTemplate key, boolean iid) {
      return getFactory(objectSet.getImplementationName()).create(ActivityTemplate.class, objectSet, key, iid);
   }
   public static LoopProcessTemplate newLoopProcessTemplate( ObjectSet objectSet, POID oid, String iid) {
      return getFactory(objectSet.getImplementationName()).create(LoopProcessTemplate.class, objectSet, oid, iid);
   }
   public static InformationObject newInformationObject( ObjectSet objectSet, String kind, InformationObject key, String oid, boolean iid) {
      return getFactory(objectSet.getImplementationName()).create(InformationObject.class, objectSet, kind, key, oid, iid);
   }
   /**
    * String overload of newCuttingEquipment, next to the POID-only form. They differ in count, 4
    * against 2 arguments.
    */
   public static CuttingEquipment newCuttingEquipment( ObjectSet objectSet, String kind, String oid, String iid) {
      return getFactory(objectSet.getImplementationName()).create(CuttingEquipment.class, objectSet, kind, oid, iid);
   }
   public static Transformation newTransformation( ObjectSet objectSet, String kind, Transformation key, String oid, boolean iid) {
      return getFactory(objectSet.getImplementationName()).create(Transformation.class, objectSet, kind, key, oid, iid);
   }
   public static ParameterSet newParameterSet( ObjectSet objectSet, POID oid, String iid) {
      return getFactory(objectSet.getImplementationName()).create(ParameterSet.class, objectSet, oid, iid);
   }
   public static WeldedJoint newWeldedJoint( ObjectSet objectSet, String kind) {
      return getFactory(objectSet.getImplementationName()).create(WeldedJoint.class, objectSet, kind);
   }
   public static AssemblyNode newAssemblyNode( ObjectSet objectSet, POID oid, String iid) {
      return getFactory(objectSet.getImplementationName()).create(AssemblyNode.class, objectSet, oid, iid);
   }
   /**
    * This overload of newInfoObjRefOrMfc has the same arity as the (key, boolean) one. The third
    * argument's type, String against boolean, decides which is called. That holds even when the
    * second argument is a null literal, so a null here still resolves without a cast as long as
    * the third argument's type is plain.
    */
   public static InfoObjRefOrMfc newInfoObjRefOrMfc( ObjectSet objectSet, POID oid, String iid) {
      return getFactory(objectSet.getImplementationName()).create(InfoObjRefOrMfc.class, objectSet, oid, iid);
   }
   public static Blob newBlob( ObjectSet objectSet, String kind) {
      return getFactory(objectSet.getImplementationName()).create(Blob.class, objectSet, kind);
   }
   /**
    * Third newMouldedFormCurve overload. The key is a MouldedFormCurve, and iid is boolean here
    * but a String in the four-argument form.
    */
   public static MouldedFormCurve newMouldedFormCurve( ObjectSet objectSet, String kind, MouldedFormCurve key, String oid, boolean iid) {
      return getFactory(objectSet.getImplementationName()).create(MouldedFormCurve.class, objectSet, kind, key, oid, iid);
   }
   public static InspectionCampaign newInspectionCampaign( ObjectSet objectSet, POID oid) {
      return getFactory(objectSet.getImplementationName()).create(InspectionCampaign.class, objectSet, oid);
   }
   public static ProfileCrossSection newProfileCrossSection( ObjectSet objectSet, POID oid) {
      return getFactory(objectSet.getImplementationName()).create(ProfileCrossSection.class, objectSet, oid);
   }
   public static RawMaterialAmount newRawMaterialAmount( ObjectSet objectSet, String kind, String oid, String iid) {
      return getFactory(objectSet.getImplementationName()).create(RawMaterialAmount.class, objectSet, kind, oid, iid);
   }
   public static DomainComponentObject newDomainComponentObject( ObjectSet objectSet, POID oid, String iid) {
      return getFactory(objectSet.getImplementationName()).create(DomainComponentObject.class, objectSet, oid, iid);
   }
   public static RightCircularCone newRightCircularCone( ObjectSet objectSet, POID oid) {
      return getFactory(objectSet.getImplementationName()).create(RightCircularCone.class, objectSet, oid);
   }
   /**
    * Kind-only overload of newBSplineSurfaceWithKnots. The (key, boolean) form differs in both
    * count and types.
    */
   public static BSplineSurfaceWithKnots newBSplineSurfaceWithKnots( ObjectSet objectSet, String kind) {
      return getFactory(objectSet.getImplementationName()).create(BSplineSurfaceWithKnots.class, objectSet, kind);
   }
   public static CompositeCurve newCompositeCurve( ObjectSet objectSet, POID oid, String iid) {
      return getFactory(objectSet.getImplementationName()).create(CompositeCurve.class, objectSet, oid, iid);
   }
   /**
    * POID overload of newCalendarDayWithDate, next to the (kind, oid, iid) String form. The arity,
    * 3 against 4, keeps them apart.
    */
   public static CalendarDayWithDate newCalendarDayWithDate( ObjectSet objectSet, POID oid, String iid) {
      return getFactory(objectSet.getImplementationName()).create(CalendarDayWithDate.class, objectSet, oid, iid);
   }
   public static StockOrRawMaterial newStockOrRawMaterial( ObjectSet objectSet, String kind) {
      return getFactory(objectSet.getImplementationName()).create(StockOrRawMaterial.class, objectSet, kind);
   }
   public static Ship newShip( ObjectSet objectSet, String kind) {
      return getFactory(objectSet.getImplementationName()).create(Ship.class, objectSet, kind);
   }
   public static InfoObjLink newInfoObjLink( ObjectSet objectSet, String kind) {
      return getFactory(objectSet.getImplementationName()).create(InfoObjLink.class, objectSet, kind);
   }
   /**
    * POID overload of newPeriodTimeInterval, next to the six-argument (kind, key, oid, boolean)
    * form.
    */
   public static PeriodTimeInterval newPeriodTimeInterval( ObjectSet objectSet, POID oid, String iid) {
      return getFactory(objectSet.getImplementationName()).create(PeriodTimeInterval.class, objectSet, oid, iid);
   }
   public static PipingDesignStructureNode newPipingDesignStructureNode( ObjectSet objectSet, String kind) {
      return getFactory(objectSet.getImplementationName()).create(PipingDesignStructureNode.class, objectSet, kind);
   }
   public static Bevel newBevel( ObjectSet objectSet, String kind) {
      return getFactory(objectSet.getImplementationName()).create(Bevel.class, objectSet, kind);
   }
   public static Seam newSeam( ObjectSet objectSet, POID oid) {
      return getFactory(objectSet.getImplementationName()).create(Seam.class, objectSet, oid);
   }
}
