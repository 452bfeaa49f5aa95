package org.bradetia.binding.erm;
import java.util.HashMap;
import java.util.Map;
import org.bradetia.binding.POID;
import org.bradetia.jeb.ObjectSet;

/**
 * Creates instances of erm classes. Each call is delegated to the factory that belongs to the
 * implementation name of the given object set.
 */
public class ErmFactory {
	
	/**
	 * Static, so one table of factories is shared by every caller of this class and by all object
	 * sets.
	 */
	private static Map<String, ErmFactoryInterface> factories = new HashMap<String, ErmFactoryInterface>();
	
	/**
	 * Creates a PipingPart through the factory for obj's implementation name. obj must not be
	 * null; pipingPart and definedBy are forwarded unchanged in that order.
	 */
	public static PipingPart newPipingPart( ObjectSet obj, POID pipingPart, String definedBy )
	{
        // Every method in this class has this shape. The implementation name is read from obj
        // afresh on each call, the factory for it is fetched, and create receives the target class
        // first and then the remaining arguments in parameter order. A null obj throws a
        // NullPointerException at getImplementationName, before any factory is looked up.
        return getFactory(obj.getImplementationName()).create(PipingPart.class, obj, pipingPart, definedBy);
	}
	
	/**
	 * The POID and String go to the factory in this order. newWorkCenterGroup(ObjectSet, POID)
	 * differs only by dropping equipment.
	 */
	public static WorkCenterGroup newWorkCenterGroup( ObjectSet obj, POID name, String equipment )
	{
        return getFactory(obj.getImplementationName()).create(WorkCenterGroup.class, obj, name, equipment);
	}
	
	public static SolidModelDefinition newSolidModelDefinition( ObjectSet obj, POID solidModelDefinition, String solidModelDefinitionpData )
	{
        return getFactory(obj.getImplementationName()).create(SolidModelDefinition.class, obj, solidModelDefinition, solidModelDefinitionpData);
	}
	
	/**
	 * value has the same type as the result, so an existing Expression is passed to the factory
	 * along with name, comment and the flag. probabilistic is a primitive boolean and cannot be
	 * null.
	 */
	public static Expression newExpression( ObjectSet obj, String name, Expression value, String comment, boolean probabilistic )
	{
        return getFactory(obj.getImplementationName()).create(Expression.class, obj, name, value, comment, probabilistic);
	}
	
	/**
	 * value has the result's own type. It goes to the factory with the primitive flag, which
	 * cannot be null.
	 */
	public static ClassCompartmentRequirement newClassCompartmentRequirement( ObjectSet obj, ClassCompartmentRequirement value, boolean probabilistic )
	{
        return getFactory(obj.getImplementationName()).create(ClassCompartmentRequirement.class, obj, value, probabilistic);
	}
	
	public static RecordedEventLog newRecordedEventLog( ObjectSet obj, String supportResource )
	{
        return getFactory(obj.getImplementationName()).create(RecordedEventLog.class, obj,  supportResource );
	}
	
	public static Organization newOrganization( ObjectSet obj, POID solidModelDefinition )
	{
        return getFactory(obj.getImplementationName()).create(Organization.class, obj,  solidModelDefinition );
	}
	
	/**
	 * v has the result's own type and is forwarded with the flag, in that order.
	 */
	public static NestedKeyValue newNestedKeyValue( ObjectSet obj, NestedKeyValue v, boolean probabilistic )
	{
        return getFactory(obj.getImplementationName()).create(NestedKeyValue.class, obj,  v, probabilistic );
	}
	
	/**
	 * two, three and four are forwarded in this exact order. Swapping them at a call site still
	 * compiles, because all three are Strings.
	 */
	public static FabricationMethod newFabricationMethod( ObjectSet obj, String two, String three, String four )
	{
        return getFactory(obj.getImplementationName()).create(FabricationMethod.class, obj,  two, three, four);
	}
	
	public static CsgPrimitive newCsgPrimitive( ObjectSet obj, String two, String three, String four )
	{
        return getFactory(obj.getImplementationName()).create(CsgPrimitive.class, obj,  two, three, four);
	}
	
	/**
	 * newBSplineVolumeWithKnots(ObjectSet, String, BSplineVolumeWithKnots, String, boolean) is the
	 * other form. Here only the POID follows the class.
	 */
	public static BSplineVolumeWithKnots newBSplineVolumeWithKnots( ObjectSet obj, POID solidModelDefinition )
	{
        return getFactory(obj.getImplementationName()).create(BSplineVolumeWithKnots.class, obj,  solidModelDefinition );
	}
	
	public static RepairEvent newRepairEvent( ObjectSet obj, String name, RepairEvent value, String comment, boolean probabilistic )
	{
        return getFactory(obj.getImplementationName()).create(RepairEvent.class, obj, name, value, comment, probabilistic);
	}
	
	public static BoundedSurface newBoundedSurface( ObjectSet obj, String name, BoundedSurface value, String comment, boolean probabilistic )
	{
        return getFactory(obj.getImplementationName()).create(BoundedSurface.class, obj, name, value, comment, probabilistic);
	}
	
	public static SplitRestriction newSplitRestriction( ObjectSet obj, String two, String three, String four )
	{
        return getFactory(obj.getImplementationName()).create(SplitRestriction.class, obj,  two, three, four);
	}
	
	public static TonnageMeasurement newTonnageMeasurement( ObjectSet obj, String measured )
	{
        return getFactory(obj.getImplementationName()).create(TonnageMeasurement.class, obj,  measured );
	}
	
	public static SpaceStructureNode newSpaceStructureNode( ObjectSet obj, POID pipingPartName )
	{
        return getFactory(obj.getImplementationName()).create(SpaceStructureNode.class, obj,  pipingPartName );
	}
	
	public static PipeEquipmentDefinition newPipeEquipmentDefinition( ObjectSet obj, POID pipingPartName )
	{
        return getFactory(obj.getImplementationName()).create(PipeEquipmentDefinition.class, obj,  pipingPartName );
	}
	
	public static BeadingMachine newBeadingMachine( ObjectSet obj, POID activityMethod )
	{
        return getFactory(obj.getImplementationName()).create(BeadingMachine.class, obj,  activityMethod );
	}
	
	public static Grooving newGrooving( ObjectSet obj, POID activityMethod )
	{
        return getFactory(obj.getImplementationName()).create(Grooving.class, obj,  activityMethod );
	}
	
	public static SubflowActivityTemplate newSubflowActivityTemplate( ObjectSet obj, String two, String three, String four )
	{
        return getFactory(obj.getImplementationName()).create(SubflowActivityTemplate.class, obj,  two, three, four);
	}
	
	public static DocumentContent newDocumentContent( ObjectSet obj, String two, String three, String four )
	{
        return getFactory(obj.getImplementationName()).create(DocumentContent.class, obj,  two, three, four);
	}
	
	public static SystemParticipant newSystemParticipant( ObjectSet obj, String two, String three, String four )
	{
        return getFactory(obj.getImplementationName()).create(SystemParticipant.class, obj,  two, three, four);
	}
	
	/**
	 * The POID comes before the String code, and the factory receives them in that order.
	 */
	public static SurveySession newSurveySession( ObjectSet obj, POID pipingPartName, String pipingPartcode )
	{
        return getFactory(obj.getImplementationName()).create(SurveySession.class, obj,  pipingPartName, pipingPartcode );
	}
	
	/**
	 * newWorkPlanItem(ObjectSet, String, String, String) has a different argument count, so
	 * passing null for value still resolves here.
	 */
	public static WorkPlanItem newWorkPlanItem( ObjectSet obj, WorkPlanItem value, boolean probabilistic )
	{
        return getFactory(obj.getImplementationName()).create(WorkPlanItem.class, obj, value, probabilistic);
	}
	
	public static LatLongPosition newLatLongPosition( ObjectSet obj, String solidModelDefinitionfaceSet )
	{
        return getFactory(obj.getImplementationName()).create(LatLongPosition.class, obj,  solidModelDefinitionfaceSet );
	}
	
	public static PipingDesignStructureNode newPipingDesignStructureNode( ObjectSet obj, String two, String three, String four )
	{
        return getFactory(obj.getImplementationName()).create(PipingDesignStructureNode.class, obj,  two, three, four);
	}
	
	public static ProductionTypeDefinition newProductionTypeDefinition( ObjectSet obj, POID pipingPartName, String pipingPartcode )
	{
        return getFactory(obj.getImplementationName()).create(ProductionTypeDefinition.class, obj,  pipingPartName, pipingPartcode );
	}
	
	public static NestingControl newNestingControl( ObjectSet obj, String name, NestingControl value, String comment, boolean probabilistic )
	{
        return getFactory(obj.getImplementationName()).create(NestingControl.class, obj, name, value, comment, probabilistic);
	}
	
	public static Material newMaterial( ObjectSet obj, String two, String three, String four )
	{
        return getFactory(obj.getImplementationName()).create(Material.class, obj,  two, three, four);
	}
	
	public static CataloguePart newCataloguePart( ObjectSet obj, POID pipingPartName, String pipingPartcode )
	{
        return getFactory(obj.getImplementationName()).create(CataloguePart.class, obj,  pipingPartName, pipingPartcode );
	}
	
	public static LoopActivity newLoopActivity( ObjectSet obj, String two, String three, String four )
	{
        return getFactory(obj.getImplementationName()).create(LoopActivity.class, obj,  two, three, four);
	}
	
	public static Recorded3dDataItem newRecorded3dDataItem( ObjectSet obj, String two, String three, String four )
	{
        return getFactory(obj.getImplementationName()).create(Recorded3dDataItem.class, obj,  two, three, four);
	}
	
	public static RawProfileStock newRawProfileStock( ObjectSet obj, String name )
	{
        return getFactory(obj.getImplementationName()).create(RawProfileStock.class, obj,  name );
	}
	
	/**
	 * One of three newExpression overloads: (POID), (String, String, String) and (String,
	 * Expression, String, boolean). All pass Expression.class, so the calls differ only in the
	 * arguments that follow the class.
	 */
	public static Expression newExpression( ObjectSet obj, POID expression )
	{
        return getFactory(obj.getImplementationName()).create(Expression.class, obj,  expression );
	}
	
	public static TabularFunction newTabularFunction( ObjectSet obj, String two, String three, String four )
	{
        return getFactory(obj.getImplementationName()).create(TabularFunction.class, obj,  two, three, four);
	}
	
	public static Torus newTorus( ObjectSet obj, String two, String three, String four )
	{
        return getFactory(obj.getImplementationName()).create(Torus.class, obj,  two, three, four);
	}
	
	/**
	 * The parameter called name is a FeaElementGroup and definedBy is a boolean. They are
	 * forwarded as typed, after FeaElementGroup.class.
	 */
	public static FeaElementGroup newFeaElementGroup( ObjectSet obj, FeaElementGroup name, boolean definedBy )
	{
        return getFactory(obj.getImplementationName()).create(FeaElementGroup.class, obj,  name, definedBy );
	}
	
	public static ShrinkageAllowance newShrinkageAllowance( ObjectSet obj, String name, ShrinkageAllowance value, String comment, boolean probabilistic )
	{
        return getFactory(obj.getImplementationName()).create(ShrinkageAllowance.class, obj, name, value, comment, probabilistic);
	}
	
	public static Saw newSaw( ObjectSet obj, POID activityMethod, String inputStock )
	{
        return getFactory(obj.getImplementationName()).create(Saw.class, obj,  activityMethod, inputStock );
	}
	
	public static Coating newCoating( ObjectSet obj, POID guid, String status )
	{
        return getFactory(obj.getImplementationName()).create(Coating.class, obj,  guid, status );
	}
	
	/**
	 * value has the result's own type. It goes to the factory with the flag.
	 */
	public static GenericEvent newGenericEvent( ObjectSet obj, GenericEvent value, boolean probabilistic )
	{
        return getFactory(obj.getImplementationName()).create(GenericEvent.class, obj, value, probabilistic);
	}
	
	public static RightAngularWedge newRightAngularWedge( ObjectSet obj, String name, RightAngularWedge value, String comment, boolean probabilistic )
	{
        return getFactory(obj.getImplementationName()).create(RightAngularWedge.class, obj, name, value, comment, probabilistic);
	}
	
	/**
	 * The parameter called name is a Geometry and definedBy is a boolean, passed through after
	 * Geometry.class.
	 */
	public static Geometry newGeometry( ObjectSet obj, Geometry name, boolean definedBy )
	{
        return getFactory(obj.getImplementationName()).create(Geometry.class, obj,  name, definedBy );
	}
	
	public static ValveDefinition newValveDefinition( ObjectSet obj, String name, ValveDefinition value, String comment, boolean probabilistic )
	{
        return getFactory(obj.getImplementationName()).create(ValveDefinition.class, obj, name, value, comment, probabilistic);
	}
	
	public static RecordedEventState newRecordedEventState( ObjectSet obj, String two, String three, String four )
	{
        return getFactory(obj.getImplementationName()).create(RecordedEventState.class, obj,  two, three, four);
	}
	
	public static RawProfile newRawProfile( ObjectSet obj, String name )
	{
        return getFactory(obj.getImplementationName()).create(RawProfile.class, obj,  name );
	}
	
	public static OutfittingSupportDesignStructureNode newOutfittingSupportDesignStructureNode( ObjectSet obj, POID pipingPartName, String pipingPartcode )
	{
        return getFactory(obj.getImplementationName()).create(OutfittingSupportDesignStructureNode.class, obj,  pipingPartName, pipingPartcode );
	}
	
	public static DeckCargoAssignment newDeckCargoAssignment( ObjectSet obj, POID solidModelterFree )
	{
        return getFactory(obj.getImplementationName()).create(DeckCargoAssignment.class, obj,  solidModelterFree );
	}
	
	public static PipingPort newPipingPort( ObjectSet obj, String two, String three, String four )
	{
        return getFactory(obj.getImplementationName()).create(PipingPort.class, obj,  two, three, four);
	}
	
	public static InstallationActivityDescription newInstallationActivityDescription( ObjectSet obj, String name )
	{
        return getFactory(obj.getImplementationName()).create(InstallationActivityDescription.class, obj,  name );
	}
	
	public static InteriorCutout newInteriorCutout( ObjectSet obj, POID solidModelterFree )
	{
        return getFactory(obj.getImplementationName()).create(InteriorCutout.class, obj,  solidModelterFree );
	}
	
	/**
	 * newCompressedAirOutlet(ObjectSet, String, CompressedAirOutlet, String, boolean) takes two
	 * more arguments. This two-value form forwards the outlet and the flag only.
	 */
	public static CompressedAirOutlet newCompressedAirOutlet( ObjectSet obj, CompressedAirOutlet name, boolean definedBy )
	{
        return getFactory(obj.getImplementationName()).create(CompressedAirOutlet.class, obj,  name, definedBy );
	}
	
	public static SupportActivityDescription newSupportActivityDescription( ObjectSet obj, POID solidModelterFree )
	{
        return getFactory(obj.getImplementationName()).create(SupportActivityDescription.class, obj,  solidModelterFree );
	}
	
	public static RecordedKeyValue newRecordedKeyValue( ObjectSet obj, POID pipingPartName, String pipingPartcode )
	{
        return getFactory(obj.getImplementationName()).create(RecordedKeyValue.class, obj,  pipingPartName, pipingPartcode );
	}
	
	/**
	 * One of three newWorkCenterGroup overloads: (POID, String), (POID) and (WorkCenterGroup,
	 * boolean). This one forwards a single value after the class, not two.
	 */
	public static WorkCenterGroup newWorkCenterGroup( ObjectSet obj, POID solidModelterFree )
	{
        return getFactory(obj.getImplementationName()).create(WorkCenterGroup.class, obj,  solidModelterFree );
	}
	
	public static Tetrahedron newTetrahedron( ObjectSet obj, POID pipingPartName, String pipingPartcode )
	{
        return getFactory(obj.getImplementationName()).create(Tetrahedron.class, obj,  pipingPartName, pipingPartcode );
	}
	
	public static CostNode newCostNode( ObjectSet obj, String nodes )
	{
        return getFactory(obj.getImplementationName()).create(CostNode.class, obj,  nodes );
	}
	
	/**
	 * Shares its name and argument count with newSeaState(ObjectSet, POID). Only the static type
	 * of the second argument decides which one runs, and both pass SeaState.class with that single
	 * value.
	 */
	public static SeaState newSeaState( ObjectSet obj, String position )
	{
        return getFactory(obj.getImplementationName()).create(SeaState.class, obj,  position );
	}
	
	public static CompositeCurveSegment newCompositeCurveSegment( ObjectSet obj, String two, String three, String four )
	{
        return getFactory(obj.getImplementationName()).create(CompositeCurveSegment.class, obj,  two, three, four);
	}
	
	/**
	 * Shares its name and argument count with newCargo(ObjectSet, Cargo, boolean). The String
	 * against the boolean picks the overload, so a null first argument stays unambiguous.
	 */
	public static Cargo newCargo( ObjectSet obj, POID solidModelterFree, String name)
	{
        return getFactory(obj.getImplementationName()).create(Cargo.class, obj,  solidModelterFree, name);
	}
	
	public static TransitionRestriction newTransitionRestriction( ObjectSet obj, String name, TransitionRestriction value, String comment, boolean probabilistic )
	{
        return getFactory(obj.getImplementationName()).create(TransitionRestriction.class, obj, name, value, comment, probabilistic);
	}
	
	public static RotationalSymmetry newRotationalSymmetry( ObjectSet obj, String two, String three, String four )
	{
        return getFactory(obj.getImplementationName()).create(RotationalSymmetry.class, obj,  two, three, four);
	}
	
	public static DocumentEquivalence newDocumentEquivalence( ObjectSet obj, String documentation_schema_feature_mapme )
	{
        return getFactory(obj.getImplementationName()).create(DocumentEquivalence.class, obj,  documentation_schema_feature_mapme );
	}
	
	/**
	 * newBSplineCurveWithKnots(ObjectSet, String, BSplineCurveWithKnots, String, boolean) has one
	 * argument more, so three Strings always select this form.
	 */
	public static BSplineCurveWithKnots newBSplineCurveWithKnots( ObjectSet obj, String two, String three, String four )
	{
        return getFactory(obj.getImplementationName()).create(BSplineCurveWithKnots.class, obj,  two, three, four);
	}
	
	/**
	 * The parameter called name is a SurfaceGeometry and definedBy is a boolean, passed through
	 * after SurfaceGeometry.class.
	 */
	public static SurfaceGeometry newSurfaceGeometry( ObjectSet obj, SurfaceGeometry name, boolean definedBy )
	{
        return getFactory(obj.getImplementationName()).create(SurfaceGeometry.class, obj,  name, definedBy );
	}
	
	public static JoiningActivityDescription newJoiningActivityDescription( ObjectSet obj, String name )
	{
        return getFactory(obj.getImplementationName()).create(JoiningActivityDescription.class, obj,  name );
	}
	
	public static AbstractRecordedDataItem newAbstractRecordedDataItem( ObjectSet obj, POID pipingPartName, String pipingPartcode )
	{
        return getFactory(obj.getImplementationName()).create(AbstractRecordedDataItem.class, obj,  pipingPartName, pipingPartcode );
	}
	
	public static FloatingPosition newFloatingPosition( ObjectSet obj, POID pipingPartName, String pipingPartcode )
	{
        return getFactory(obj.getImplementationName()).create(FloatingPosition.class, obj,  pipingPartName, pipingPartcode );
	}
	
	public static HvacFitting newHvacFitting( ObjectSet obj, POID pipingPartName, String pipingPartcode )
	{
        return getFactory(obj.getImplementationName()).create(HvacFitting.class, obj,  pipingPartName, pipingPartcode );
	}
	
	/**
	 * value has the result's own type. name, value, comment and probabilistic keep this order when
	 * forwarded.
	 */
	public static BSplineCurveWithKnots newBSplineCurveWithKnots( ObjectSet obj, String name, BSplineCurveWithKnots value, String comment, boolean probabilistic )
	{
        return getFactory(obj.getImplementationName()).create(BSplineCurveWithKnots.class, obj, name, value, comment, probabilistic);
	}
	
	public static GenericEventLog newGenericEventLog( ObjectSet obj, String two, String three, String four )
	{
        return getFactory(obj.getImplementationName()).create(GenericEventLog.class, obj,  two, three, four);
	}
	
	public static Building newBuilding( ObjectSet obj, String reference )
	{
        return getFactory(obj.getImplementationName()).create(Building.class, obj,  reference );
	}
	
	/**
	 * Overloads newSeaState(ObjectSet, String) at the same arity. A bare null second argument
	 * matches both and is rejected by the compiler, so a caller passing null must cast it to POID
	 * or String to choose the overload.
	 */
	public static SeaState newSeaState( ObjectSet obj, POID location )
	{
        return getFactory(obj.getImplementationName()).create(SeaState.class, obj,  location );
	}
	
	public static WorkPlanItem newWorkPlanItem( ObjectSet obj, String two, String three, String four )
	{
        return getFactory(obj.getImplementationName()).create(WorkPlanItem.class, obj,  two, three, four);
	}
	
	public static MouldedFormStructureNode newMouldedFormStructureNode( ObjectSet obj, POID pipingPartName, String pipingPartcode )
	{
        return getFactory(obj.getImplementationName()).create(MouldedFormStructureNode.class, obj,  pipingPartName, pipingPartcode );
	}
	
	public static Buckling newBuckling( ObjectSet obj, POID pipingPartName, String pipingPartcode )
	{
        return getFactory(obj.getImplementationName()).create(Buckling.class, obj,  pipingPartName, pipingPartcode );
	}
	
	/**
	 * value has the result's own type and is passed with the flag after HvacReinforcement.class.
	 */
	public static HvacReinforcement newHvacReinforcement( ObjectSet obj, HvacReinforcement value, boolean probabilistic )
	{
        return getFactory(obj.getImplementationName()).create(HvacReinforcement.class, obj, value, probabilistic);
	}
	
	public static Weld newWeld( ObjectSet obj, String two, String three, String four )
	{
        return getFactory(obj.getImplementationName()).create(Weld.class, obj,  two, three, four);
	}
	
	public static WedgeVolume newWedgeVolume( ObjectSet obj, String name )
	{
        return getFactory(obj.getImplementationName()).create(WedgeVolume.class, obj,  name );
	}
	
	public static TimeSeriesRecord newTimeSeriesRecord( ObjectSet obj, String name, TimeSeriesRecord value, String comment, boolean probabilistic )
	{
        return getFactory(obj.getImplementationName()).create(TimeSeriesRecord.class, obj, name, value, comment, probabilistic);
	}
	
	public static CatalogueItem newCatalogueItem( ObjectSet obj, POID pipingPartName, String pipingPartcode )
	{
        return getFactory(obj.getImplementationName()).create(CatalogueItem.class, obj,  pipingPartName, pipingPartcode );
	}
	
	/**
	 * The three-String form of newExpression. It has a different argument count from the other
	 * two, so a call with three nulls still selects this one.
	 */
	public static Expression newExpression( ObjectSet obj, String two, String three, String four )
	{
        return getFactory(obj.getImplementationName()).create(Expression.class, obj,  two, three, four);
	}
	
	public static CuttingActivityDescription newCuttingActivityDescription( ObjectSet obj, String name )
	{
        return getFactory(obj.getImplementationName()).create(CuttingActivityDescription.class, obj,  name );
	}
	
	public static FacilitySimulationEvent newFacilitySimulationEvent( ObjectSet obj, String two, String three, String four )
	{
        return getFactory(obj.getImplementationName()).create(FacilitySimulationEvent.class, obj,  two, three, four);
	}
	
	public static HvacComponent newHvacComponent( ObjectSet obj, String name, HvacComponent value, String comment, boolean probabilistic )
	{
        return getFactory(obj.getImplementationName()).create(HvacComponent.class, obj, name, value, comment, probabilistic);
	}
	
	public static WeldingEquipment newWeldingEquipment( ObjectSet obj, POID activityMethod, String netPartArea )
	{
        return getFactory(obj.getImplementationName()).create(WeldingEquipment.class, obj,  activityMethod, netPartArea );
	}
	
	/**
	 * value has the result's own type and is forwarded with the flag.
	 */
	public static FeaNodeWithVector newFeaNodeWithVector( ObjectSet obj, FeaNodeWithVector value, boolean probabilistic )
	{
        return getFactory(obj.getImplementationName()).create(FeaNodeWithVector.class, obj, value, probabilistic);
	}
	
	/**
	 * detectio_event and hits are passed in this order, POID first.
	 */
	public static Schedule newSchedule( ObjectSet obj, POID detectio_event, String hits )
	{
        return getFactory(obj.getImplementationName()).create(Schedule.class, obj,  detectio_event, hits );
	}
	
	/**
	 * The parameter called name is a Cargo and definedBy is a boolean. Both go to the factory
	 * unchanged in that order.
	 */
	public static Cargo newCargo( ObjectSet obj, Cargo name, boolean definedBy )
	{
        return getFactory(obj.getImplementationName()).create(Cargo.class, obj,  name, definedBy );
	}
	
	public static SurfaceTreatmentSpecification newSurfaceTreatmentSpecification( ObjectSet obj, String name )
	{
        return getFactory(obj.getImplementationName()).create(SurfaceTreatmentSpecification.class, obj,  name );
	}
	
	public static BSplineSurfaceWithKnots newBSplineSurfaceWithKnots( ObjectSet obj, String name, BSplineSurfaceWithKnots value, String comment, boolean probabilistic )
	{
        return getFactory(obj.getImplementationName()).create(BSplineSurfaceWithKnots.class, obj, name, value, comment, probabilistic);
	}
	
	public static ProductStructureNode newProductStructureNode( ObjectSet obj, POID name )
	{
        return getFactory(obj.getImplementationName()).create(ProductStructureNode.class, obj,  name );
	}
	
	public static ApplicationParameters newApplicationParameters( ObjectSet obj, String name )
	{
        return getFactory(obj.getImplementationName()).create(ApplicationParameters.class, obj,  name );
	}
	
	public static Knuckle newKnuckle( ObjectSet obj, POID activityMethod, String status )
	{
        return getFactory(obj.getImplementationName()).create(Knuckle.class, obj,  activityMethod, status );
	}
	
	public static RecordedEvent newRecordedEvent( ObjectSet obj, String name, RecordedEvent value, String comment, boolean probabilistic )
	{
        return getFactory(obj.getImplementationName()).create(RecordedEvent.class, obj, name, value, comment, probabilistic);
	}
	
	/**
	 * The parameter called name is a ProfileCuttingDescription and definedBy is a boolean,
	 * forwarded as typed.
	 */
	public static ProfileCuttingDescription newProfileCuttingDescription( ObjectSet obj, ProfileCuttingDescription name, boolean definedBy )
	{
        return getFactory(obj.getImplementationName()).create(ProfileCuttingDescription.class, obj,  name, definedBy );
	}
	
	public static Deadweight newDeadweight( ObjectSet obj, POID solidModelterFree, String name )
	{
        return getFactory(obj.getImplementationName()).create(Deadweight.class, obj,  solidModelterFree, name );
	}
	
	public static PositionPlane newPositionPlane( ObjectSet obj, POID solidModelterFree, String name )
	{
        return getFactory(obj.getImplementationName()).create(PositionPlane.class, obj,  solidModelterFree, name );
	}
	
	public static ImageReference newImageReference( ObjectSet obj, POID pipingPartName, String pipingPartcode )
	{
        return getFactory(obj.getImplementationName()).create(ImageReference.class, obj,  pipingPartName, pipingPartcode );
	}
	
	/**
	 * value has the result's own type. It goes to the factory with the flag.
	 */
	public static RouteActivityTemplate newRouteActivityTemplate( ObjectSet obj, RouteActivityTemplate value, boolean probabilistic )
	{
        return getFactory(obj.getImplementationName()).create(RouteActivityTemplate.class, obj, value, probabilistic);
	}
	
	/**
	 * value has the result's own type. name, value, comment and the flag are forwarded in this
	 * order.
	 */
	public static CompressedAirOutlet newCompressedAirOutlet( ObjectSet obj, String name, CompressedAirOutlet value, String comment, boolean probabilistic )
	{
        return getFactory(obj.getImplementationName()).create(CompressedAirOutlet.class, obj, name, value, comment, probabilistic);
	}
	
	/**
	 * value has the result's own type. The five-argument form is forwarded in parameter order.
	 */
	public static BSplineVolumeWithKnots newBSplineVolumeWithKnots( ObjectSet obj, String name, BSplineVolumeWithKnots value, String comment, boolean probabilistic )
	{
        return getFactory(obj.getImplementationName()).create(BSplineVolumeWithKnots.class, obj, name, value, comment, probabilistic);
	}
	
	/**
	 * newFittingDefinition(ObjectSet, String) has one argument fewer, so the argument count alone
	 * separates the two.
	 */
	public static FittingDefinition newFittingDefinition( ObjectSet obj, FittingDefinition value, boolean probabilistic )
	{
        return getFactory(obj.getImplementationName()).create(FittingDefinition.class, obj, value, probabilistic);
	}
	
	public static DeckZone newDeckZone( ObjectSet obj, String two, String three, String four )
	{
        return getFactory(obj.getImplementationName()).create(DeckZone.class, obj,  two, three, four);
	}
	
	public static InfoObjOrBlob newInfoObjOrBlob( ObjectSet obj, POID pipingPartName, String pipingPartcode )
	{
        return getFactory(obj.getImplementationName()).create(InfoObjOrBlob.class, obj,  pipingPartName, pipingPartcode );
	}
	
	public static WeldingActivityDescription newWeldingActivityDescription( ObjectSet obj, POID solidModelterFree )
	{
        return getFactory(obj.getImplementationName()).create(WeldingActivityDescription.class, obj,  solidModelterFree );
	}
	
	/**
	 * The single String is the only value after the class.
	 */
	public static FittingDefinition newFittingDefinition( ObjectSet obj, String name )
	{
        return getFactory(obj.getImplementationName()).create(FittingDefinition.class, obj,  name );
	}
	
	/**
	 * The value argument has the result's own type. newWorkCenterGroup(ObjectSet, POID, String)
	 * has the same count, but a boolean second argument only fits this overload, so a null value
	 * here is unambiguous.
	 */
	public static WorkCenterGroup newWorkCenterGroup( ObjectSet obj, WorkCenterGroup value, boolean probabilistic )
	{
        return getFactory(obj.getImplementationName()).create(WorkCenterGroup.class, obj, value, probabilistic);
	}
	
	public static RawMaterial newRawMaterial( ObjectSet obj, String name, RawMaterial value, String comment, boolean probabilistic )
	{
        return getFactory(obj.getImplementationName()).create(RawMaterial.class, obj, name, value, comment, probabilistic);
	}
	
	/**
	 * The parameter called name is a Chamfer and definedBy is a boolean, forwarded after
	 * Chamfer.class.
	 */
	public static Chamfer newChamfer( ObjectSet obj, Chamfer name, boolean definedBy )
	{
        return getFactory(obj.getImplementationName()).create(Chamfer.class, obj,  name, definedBy );
	}
	
	public static CompositeCurve newCompositeCurve( ObjectSet obj, String name, CompositeCurve value, String comment, boolean probabilistic )
	{
        return getFactory(obj.getImplementationName()).create(CompositeCurve.class, obj, name, value, comment, probabilistic);
	}
	
	public static LifeCycleEvent newLifeCycleEvent( ObjectSet obj, POID pipingPartName )
	{
        return getFactory(obj.getImplementationName()).create(LifeCycleEvent.class, obj,  pipingPartName );
	}
	
	public static CoatingRefurbishment newCoatingRefurbishment( ObjectSet obj, String name )
	{
        return getFactory(obj.getImplementationName()).create(CoatingRefurbishment.class, obj,  name );
	}
	

}
