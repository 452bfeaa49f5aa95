package org.bradetia.binding.erm;
import java.util.HashMap;
import java.util.Map;
import org.bradetia.binding.POID;
import org.bradetia.jeb.ObjectSet;

/**
 * Static entry point for building model objects. Every method reads the implementation name from
 * the given ObjectSet and hands the request to the ErmFactoryInterface that getFactory returns for
 * that name. The same call can therefore yield objects from different factories for two ObjectSets
 * with different implementation names. A null objectSet throws NullPointerException before any
 * lookup takes place.
 */
public class ErmFactory
{
	/**
	 * This one map is shared by every caller in the JVM because it is static. It holds one
	 * ErmFactoryInterface per String key. It is a plain HashMap with no locking in this class.
	 */
	private static Map<String, ErmFactoryInterface> factories = new HashMap<>();
	
	/**
	 * Pattern used by every method below. The Class literal tells create which type to build. The
	 * remaining arguments are passed to create unchanged, in the order the method received them.
	 * The factory is looked up again on every call, so nothing is cached here between calls.
	 */
	public static PartCuttingActivityDescription newPartCuttingActivityDescription( ObjectSet objectSet, POID poid)
	{
		return getFactory( objectSet.getImplementationName()).create( PartCuttingActivityDescription.class, objectSet, poid);
	}
	public static PartManufacturingTemplate newPartManufacturingTemplate( ObjectSet objectSet, String name)
	{
		return getFactory( objectSet.getImplementationName()).create( PartManufacturingTemplate.class, objectSet, name);
	}
	public static KeyValue newKeyValue( ObjectSet objectSet, POID poid)
	{
		return getFactory( objectSet.getImplementationName()).create( KeyValue.class, objectSet, poid);
	}
	public static NestingControl newNestingControl( ObjectSet objectSet, String name)
	{
		return getFactory( objectSet.getImplementationName()).create( NestingControl.class, objectSet, name);
	}
	/**
	 * Two-argument form: a source object of the same type plus a copy flag. Both go to create
	 * untouched, and this class does not interpret either one.
	 */
	public static EccentricConicalVolume newEccentricConicalVolume( ObjectSet objectSet, EccentricConicalVolume source, boolean copy)
	{
		return getFactory( objectSet.getImplementationName()).create( EccentricConicalVolume.class, objectSet, source, copy);
	}
	public static TransportationEquipment newTransportationEquipment( ObjectSet objectSet, String name)
	{
		return getFactory( objectSet.getImplementationName()).create( TransportationEquipment.class, objectSet, name);
	}
	/**
	 * Five-argument form shared by many types: name, source, diff, copy. The arguments reach
	 * create in exactly that order. Swapping name and diff still compiles, since both are String,
	 * but passes create the wrong values.
	 */
	public static Boundary newBoundary( ObjectSet objectSet, String name, Boundary source, String diff, boolean copy)
	{
		return getFactory( objectSet.getImplementationName()).create( Boundary.class, objectSet, name, source, diff, copy);
	}
	/**
	 * Three-String form: name, code, category. All three have the same type, so the compiler
	 * cannot catch arguments given in the wrong order. Callers must keep to name, code, category.
	 */
	public static Segment newSegment( ObjectSet objectSet, String name, String code, String category)
	{
		return getFactory( objectSet.getImplementationName()).create( Segment.class, objectSet, name, code, category);
	}
	public static Crack newCrack( ObjectSet objectSet, String name, String code, String category)
	{
		return getFactory( objectSet.getImplementationName()).create( Crack.class, objectSet, name, code, category);
	}
	public static ShellGeometry newShellGeometry( ObjectSet objectSet, String name, ShellGeometry source, String diff, boolean copy)
	{
		return getFactory( objectSet.getImplementationName()).create( ShellGeometry.class, objectSet, name, source, diff, copy);
	}
	public static HvacDesignStructureNode newHvacDesignStructureNode( ObjectSet objectSet, String name)
	{
		return getFactory( objectSet.getImplementationName()).create( HvacDesignStructureNode.class, objectSet, name);
	}
	/**
	 * POID-plus-name form: the POID comes first, then the name, and both go to create in that
	 * order.
	 */
	public static PowerOutlet newPowerOutlet( ObjectSet objectSet, POID poid, String name)
	{
		return getFactory( objectSet.getImplementationName()).create( PowerOutlet.class, objectSet, poid, name);
	}
	public static VideoReference newVideoReference( ObjectSet objectSet, String name, VideoReference source, String diff, boolean copy)
	{
		return getFactory( objectSet.getImplementationName()).create( VideoReference.class, objectSet, name, source, diff, copy);
	}
	public static RotationalSymmetry newRotationalSymmetry( ObjectSet objectSet, String name, RotationalSymmetry source, String diff, boolean copy)
	{
		return getFactory( objectSet.getImplementationName()).create( RotationalSymmetry.class, objectSet, name, source, diff, copy);
	}
	public static ProductSimulationEvent newProductSimulationEvent( ObjectSet objectSet, POID poid)
	{
		return getFactory( objectSet.getImplementationName()).create( ProductSimulationEvent.class, objectSet, poid);
	}
	public static ConnectionConfiguration newConnectionConfiguration( ObjectSet objectSet, POID poid)
	{
		return getFactory( objectSet.getImplementationName()).create( ConnectionConfiguration.class, objectSet, poid);
	}
	public static MouldedFormPoint newMouldedFormPoint( ObjectSet objectSet, POID poid)
	{
		return getFactory( objectSet.getImplementationName()).create( MouldedFormPoint.class, objectSet, poid);
	}
	public static ToroidalVolume newToroidalVolume( ObjectSet objectSet, ToroidalVolume source, boolean copy)
	{
		return getFactory( objectSet.getImplementationName()).create( ToroidalVolume.class, objectSet, source, copy);
	}
	public static SpaceStructureNode newSpaceStructureNode( ObjectSet objectSet, String name, String code, String category)
	{
		return getFactory( objectSet.getImplementationName()).create( SpaceStructureNode.class, objectSet, name, code, category);
	}
	public static WaterOutlet newWaterOutlet( ObjectSet objectSet, String name, String code, String category)
	{
		return getFactory( objectSet.getImplementationName()).create( WaterOutlet.class, objectSet, name, code, category);
	}
	public static RawProfileStock newRawProfileStock( ObjectSet objectSet, String name, String code, String category)
	{
		return getFactory( objectSet.getImplementationName()).create( RawProfileStock.class, objectSet, name, code, category);
	}
	public static DistributedMassAndCentreOfGravity newDistributedMassAndCentreOfGravity( ObjectSet objectSet, String name, DistributedMassAndCentreOfGravity source, String diff, boolean copy)
	{
		return getFactory( objectSet.getImplementationName()).create( DistributedMassAndCentreOfGravity.class, objectSet, name, source, diff, copy);
	}
	public static SpacingTableEntry newSpacingTableEntry( ObjectSet objectSet, String name)
	{
		return getFactory( objectSet.getImplementationName()).create( SpacingTableEntry.class, objectSet, name);
	}
	public static RecordedDataItem newRecordedDataItem( ObjectSet objectSet, POID poid)
	{
		return getFactory( objectSet.getImplementationName()).create( RecordedDataItem.class, objectSet, poid);
	}
	public static RecordedEventState newRecordedEventState( ObjectSet objectSet, String name)
	{
		return getFactory( objectSet.getImplementationName()).create( RecordedEventState.class, objectSet, name);
	}
	public static PipeEquipment newPipeEquipment( ObjectSet objectSet, String name, String code, String category)
	{
		return getFactory( objectSet.getImplementationName()).create( PipeEquipment.class, objectSet, name, code, category);
	}
	public static BezierSurface newBezierSurface( ObjectSet objectSet, BezierSurface source, boolean copy)
	{
		return getFactory( objectSet.getImplementationName()).create( BezierSurface.class, objectSet, source, copy);
	}
	public static VisualInspectionCampaign newVisualInspectionCampaign( ObjectSet objectSet, String name)
	{
		return getFactory( objectSet.getImplementationName()).create( VisualInspectionCampaign.class, objectSet, name);
	}
	public static TetrahedronVolume newTetrahedronVolume( ObjectSet objectSet, String name)
	{
		return getFactory( objectSet.getImplementationName()).create( TetrahedronVolume.class, objectSet, name);
	}
	public static GeneralTask newGeneralTask( ObjectSet objectSet, String name)
	{
		return getFactory( objectSet.getImplementationName()).create( GeneralTask.class, objectSet, name);
	}
	public static BSplineSurfaceWithKnots newBSplineSurfaceWithKnots( ObjectSet objectSet, POID poid, String name)
	{
		return getFactory( objectSet.getImplementationName()).create( BSplineSurfaceWithKnots.class, objectSet, poid, name);
	}
	public static HvacInstrument newHvacInstrument( ObjectSet objectSet, String name)
	{
		return getFactory( objectSet.getImplementationName()).create( HvacInstrument.class, objectSet, name);
	}
	public static InteriorCutout newInteriorCutout( ObjectSet objectSet, String name)
	{
		return getFactory( objectSet.getImplementationName()).create( InteriorCutout.class, objectSet, name);
	}
	/**
	 * Passing a bare null as the second argument will not compile, because the call is ambiguous
	 * between this overload and newProductSimulationEvent(ObjectSet, POID). Cast the null to
	 * String or POID to choose one.
	 */
	public static ProductSimulationEvent newProductSimulationEvent( ObjectSet objectSet, String name)
	{
		return getFactory( objectSet.getImplementationName()).create( ProductSimulationEvent.class, objectSet, name);
	}
	public static Gasket newGasket( ObjectSet objectSet, POID poid)
	{
		return getFactory( objectSet.getImplementationName()).create( Gasket.class, objectSet, poid);
	}
	public static Period newPeriod( ObjectSet objectSet, String name)
	{
		return getFactory( objectSet.getImplementationName()).create( Period.class, objectSet, name);
	}
	public static RectangularPyramid newRectangularPyramid( ObjectSet objectSet, POID poid)
	{
		return getFactory( objectSet.getImplementationName()).create( RectangularPyramid.class, objectSet, poid);
	}
	public static Space newSpace( ObjectSet objectSet, String name)
	{
		return getFactory( objectSet.getImplementationName()).create( Space.class, objectSet, name);
	}
	/**
	 * This overload and newCrack(ObjectSet, String, String, String) differ in arity, so the
	 * compiler separates them even when null is passed. A null POID here is not ambiguous.
	 */
	public static Crack newCrack( ObjectSet objectSet, POID poid, String name)
	{
		return getFactory( objectSet.getImplementationName()).create( Crack.class, objectSet, poid, name);
	}
	public static Feature newFeature( ObjectSet objectSet, Feature source, boolean copy)
	{
		return getFactory( objectSet.getImplementationName()).create( Feature.class, objectSet, source, copy);
	}
	public static Equipment newEquipment( ObjectSet objectSet, Equipment source, boolean copy)
	{
		return getFactory( objectSet.getImplementationName()).create( Equipment.class, objectSet, source, copy);
	}
	public static BezierVolume newBezierVolume( ObjectSet objectSet, POID poid)
	{
		return getFactory( objectSet.getImplementationName()).create( BezierVolume.class, objectSet, poid);
	}
	public static CuttingActivityDescription newCuttingActivityDescription( ObjectSet objectSet, POID poid, String name)
	{
		return getFactory( objectSet.getImplementationName()).create( CuttingActivityDescription.class, objectSet, poid, name);
	}
	public static CargoPosition newCargoPosition( ObjectSet objectSet, String name, CargoPosition source, String diff, boolean copy)
	{
		return getFactory( objectSet.getImplementationName()).create( CargoPosition.class, objectSet, name, source, diff, copy);
	}
	public static AssemblyDescription newAssemblyDescription( ObjectSet objectSet, String name, String code, String category)
	{
		return getFactory( objectSet.getImplementationName()).create( AssemblyDescription.class, objectSet, name, code, category);
	}
	public static HumanParticipant newHumanParticipant( ObjectSet objectSet, POID poid)
	{
		return getFactory( objectSet.getImplementationName()).create( HumanParticipant.class, objectSet, poid);
	}
	public static Vector newVector( ObjectSet objectSet, String name, Vector source, String diff, boolean copy)
	{
		return getFactory( objectSet.getImplementationName()).create( Vector.class, objectSet, name, source, diff, copy);
	}
	public static BSplineCurve newBSplineCurve( ObjectSet objectSet, String name, BSplineCurve source, String diff, boolean copy)
	{
		return getFactory( objectSet.getImplementationName()).create( BSplineCurve.class, objectSet, name, source, diff, copy);
	}
	public static Weld newWeld( ObjectSet objectSet, Weld source, boolean copy)
	{
		return getFactory( objectSet.getImplementationName()).create( Weld.class, objectSet, source, copy);
	}
	public static RawProfile newRawProfile( ObjectSet objectSet, RawProfile source, boolean copy)
	{
		return getFactory( objectSet.getImplementationName()).create( RawProfile.class, objectSet, source, copy);
	}
	/**
	 * The same compile-time ambiguity applies as with newProductSimulationEvent:
	 * newRectangularPyramid(objectSet, null) matches both this overload and the POID overload.
	 * Cast the null to String or POID to pick one.
	 */
	public static RectangularPyramid newRectangularPyramid( ObjectSet objectSet, String name)
	{
		return getFactory( objectSet.getImplementationName()).create( RectangularPyramid.class, objectSet, name);
	}
	public static GaseousCargo newGaseousCargo( ObjectSet objectSet, String name, String code, String category)
	{
		return getFactory( objectSet.getImplementationName()).create( GaseousCargo.class, objectSet, name, code, category);
	}
	public static PyramidVolume newPyramidVolume( ObjectSet objectSet, PyramidVolume source, boolean copy)
	{
		return getFactory( objectSet.getImplementationName()).create( PyramidVolume.class, objectSet, source, copy);
	}
	public static InfoObjRefOrMfc newInfoObjRefOrMfc( ObjectSet objectSet, String name, InfoObjRefOrMfc source, String diff, boolean copy)
	{
		return getFactory( objectSet.getImplementationName()).create( InfoObjRefOrMfc.class, objectSet, name, source, diff, copy);
	}
	public static Press newPress( ObjectSet objectSet, POID poid)
	{
		return getFactory( objectSet.getImplementationName()).create( Press.class, objectSet, poid);
	}
	public static CompositeCurveSegment newCompositeCurveSegment( ObjectSet objectSet, String name)
	{
		return getFactory( objectSet.getImplementationName()).create( CompositeCurveSegment.class, objectSet, name);
	}
	public static TransportationNetwork newTransportationNetwork( ObjectSet objectSet, String name)
	{
		return getFactory( objectSet.getImplementationName()).create( TransportationNetwork.class, objectSet, name);
	}
	public static InspectionCampaign newInspectionCampaign( ObjectSet objectSet, String name, InspectionCampaign source, String diff, boolean copy)
	{
		return getFactory( objectSet.getImplementationName()).create( InspectionCampaign.class, objectSet, name, source, diff, copy);
	}
	public static TonnageDefinition newTonnageDefinition( ObjectSet objectSet, TonnageDefinition source, boolean copy)
	{
		return getFactory( objectSet.getImplementationName()).create( TonnageDefinition.class, objectSet, source, copy);
	}
	/**
	 * This overload and newHvacDesignStructureNode(ObjectSet, String) differ only in the number of
	 * String arguments. The number of arguments passed decides which create signature is used.
	 */
	public static HvacDesignStructureNode newHvacDesignStructureNode( ObjectSet objectSet, String name, String code, String category)
	{
		return getFactory( objectSet.getImplementationName()).create( HvacDesignStructureNode.class, objectSet, name, code, category);
	}
	public static TrimmedVolume newTrimmedVolume( ObjectSet objectSet, String name)
	{
		return getFactory( objectSet.getImplementationName()).create( TrimmedVolume.class, objectSet, name);
	}
	public static Context newContext( ObjectSet objectSet, String name)
	{
		return getFactory( objectSet.getImplementationName()).create( Context.class, objectSet, name);
	}
	public static Roller newRoller( ObjectSet objectSet, POID poid, String name)
	{
		return getFactory( objectSet.getImplementationName()).create( Roller.class, objectSet, poid, name);
	}
	public static MeasurementGroup newMeasurementGroup( ObjectSet objectSet, POID poid, String name)
	{
		return getFactory( objectSet.getImplementationName()).create( MeasurementGroup.class, objectSet, poid, name);
	}
	public static MassAndCentreOfGravity newMassAndCentreOfGravity( ObjectSet objectSet, String name, MassAndCentreOfGravity source, String diff, boolean copy)
	{
		return getFactory( objectSet.getImplementationName()).create( MassAndCentreOfGravity.class, objectSet, name, source, diff, copy);
	}
	public static DomainComponentObject newDomainComponentObject( ObjectSet objectSet, DomainComponentObject source, boolean copy)
	{
		return getFactory( objectSet.getImplementationName()).create( DomainComponentObject.class, objectSet, source, copy);
	}
	public static SplitRestriction newSplitRestriction( ObjectSet objectSet, String name)
	{
		return getFactory( objectSet.getImplementationName()).create( SplitRestriction.class, objectSet, name);
	}
	public static StructureNode newStructureNode( ObjectSet objectSet, POID poid, String name)
	{
		return getFactory( objectSet.getImplementationName()).create( StructureNode.class, objectSet, poid, name);
	}
	public static Point newPoint( ObjectSet objectSet, POID poid)
	{
		return getFactory( objectSet.getImplementationName()).create( Point.class, objectSet, poid);
	}
	public static RawPlate newRawPlate( ObjectSet objectSet, RawPlate source, boolean copy)
	{
		return getFactory( objectSet.getImplementationName()).create( RawPlate.class, objectSet, source, copy);
	}
	/**
	 * This overload and newTrimmedVolume(ObjectSet, String) differ only in the number of String
	 * arguments. Passing code and category picks the three-String create signature.
	 */
	public static TrimmedVolume newTrimmedVolume( ObjectSet objectSet, String name, String code, String category)
	{
		return getFactory( objectSet.getImplementationName()).create( TrimmedVolume.class, objectSet, name, code, category);
	}
	public static CalculatedProperties newCalculatedProperties( ObjectSet objectSet, String name)
	{
		return getFactory( objectSet.getImplementationName()).create( CalculatedProperties.class, objectSet, name);
	}
	public static Joint newJoint( ObjectSet objectSet, String name, String code, String category)
	{
		return getFactory( objectSet.getImplementationName()).create( Joint.class, objectSet, name, code, category);
	}
	public static SubflowActivityTemplate newSubflowActivityTemplate( ObjectSet objectSet, POID poid, String name)
	{
		return getFactory( objectSet.getImplementationName()).create( SubflowActivityTemplate.class, objectSet, poid, name);
	}
	public static HvacFlowControlDevice newHvacFlowControlDevice( ObjectSet objectSet, HvacFlowControlDevice source, boolean copy)
	{
		return getFactory( objectSet.getImplementationName()).create( HvacFlowControlDevice.class, objectSet, source, copy);
	}
	public static VoyageLog newVoyageLog( ObjectSet objectSet, String name, VoyageLog source, String diff, boolean copy)
	{
		return getFactory( objectSet.getImplementationName()).create( VoyageLog.class, objectSet, name, source, diff, copy);
	}
	/**
	 * This overload is chosen over newStructureNode(ObjectSet, POID, String) by arity alone. This
	 * one takes three Strings after the ObjectSet, the other a POID and one String.
	 */
	public static StructureNode newStructureNode( ObjectSet objectSet, String name, String code, String category)
	{
		return getFactory( objectSet.getImplementationName()).create( StructureNode.class, objectSet, name, code, category);
	}
	public static PartHandlingItem newPartHandlingItem( ObjectSet objectSet, String name, PartHandlingItem source, String diff, boolean copy)
	{
		return getFactory( objectSet.getImplementationName()).create( PartHandlingItem.class, objectSet, name, source, diff, copy);
	}
	public static WorkcenterSimulationEvent newWorkcenterSimulationEvent( ObjectSet objectSet, String name)
	{
		return getFactory( objectSet.getImplementationName()).create( WorkcenterSimulationEvent.class, objectSet, name);
	}
	public static BurningData newBurningData( ObjectSet objectSet, String name, BurningData source, String diff, boolean copy)
	{
		return getFactory( objectSet.getImplementationName()).create( BurningData.class, objectSet, name, source, diff, copy);
	}
	public static ApplicationProcess newApplicationProcess( ObjectSet objectSet, String name, ApplicationProcess source, String diff, boolean copy)
	{
		return getFactory( objectSet.getImplementationName()).create( ApplicationProcess.class, objectSet, name, source, diff, copy);
	}
	public static SubflowActivity newSubflowActivity( ObjectSet objectSet, String name, String code, String category)
	{
		return getFactory( objectSet.getImplementationName()).create( SubflowActivity.class, objectSet, name, code, category);
	}
	/**
	 * This overload and newHumanParticipant(ObjectSet, POID) share the leading POID. Adding the
	 * name picks this one, and newHumanParticipant(objectSet, null) is still unambiguous.
	 */
	public static HumanParticipant newHumanParticipant( ObjectSet objectSet, POID poid, String name)
	{
		return getFactory( objectSet.getImplementationName()).create( HumanParticipant.class, objectSet, poid, name);
	}
	public static Organization newOrganization( ObjectSet objectSet, Organization source, boolean copy)
	{
		return getFactory( objectSet.getImplementationName()).create( Organization.class, objectSet, source, copy);
	}
	public static LiquidCargo newLiquidCargo( ObjectSet objectSet, LiquidCargo source, boolean copy)
	{
		return getFactory( objectSet.getImplementationName()).create( LiquidCargo.class, objectSet, source, copy);
	}
	public static Coating newCoating( ObjectSet objectSet, Coating source, boolean copy)
	{
		return getFactory( objectSet.getImplementationName()).create( Coating.class, objectSet, source, copy);
	}
	public static ApplicationEntity newApplicationEntity( ObjectSet objectSet, String name, String code, String category)
	{
		return getFactory( objectSet.getImplementationName()).create( ApplicationEntity.class, objectSet, name, code, category);
	}
	public static OrganizationalUnit newOrganizationalUnit( ObjectSet objectSet, String name)
	{
		return getFactory( objectSet.getImplementationName()).create( OrganizationalUnit.class, objectSet, name);
	}
	public static CostUnit newCostUnit( ObjectSet objectSet, String name, String code, String category)
	{
		return getFactory( objectSet.getImplementationName()).create( CostUnit.class, objectSet, name, code, category);
	}
	public static Fitting newFitting( ObjectSet objectSet, String name)
	{
		return getFactory( objectSet.getImplementationName()).create( Fitting.class, objectSet, name);
	}
	public static AssemblyTemplateRuleSet newAssemblyTemplateRuleSet( ObjectSet objectSet, String name)
	{
		return getFactory( objectSet.getImplementationName()).create( AssemblyTemplateRuleSet.class, objectSet, name);
	}
	public static ActivityDescription newActivityDescription( ObjectSet objectSet, POID poid)
	{
		return getFactory( objectSet.getImplementationName()).create( ActivityDescription.class, objectSet, poid);
	}
	public static AssemblyLevelDefinition newAssemblyLevelDefinition( ObjectSet objectSet, String name, String code, String category)
	{
		return getFactory( objectSet.getImplementationName()).create( AssemblyLevelDefinition.class, objectSet, name, code, category);
	}
	public static WeatherCondition newWeatherCondition( ObjectSet objectSet, String name, WeatherCondition source, String diff, boolean copy)
	{
		return getFactory( objectSet.getImplementationName()).create( WeatherCondition.class, objectSet, name, source, diff, copy);
	}
	public static BlockVolume newBlockVolume( ObjectSet objectSet, String name, BlockVolume source, String diff, boolean copy)
	{
		return getFactory( objectSet.getImplementationName()).create( BlockVolume.class, objectSet, name, source, diff, copy);
	}
	public static Catalogue newCatalogue( ObjectSet objectSet, POID poid, String name)
	{
		return getFactory( objectSet.getImplementationName()).create( Catalogue.class, objectSet, poid, name);
	}
	public static JoinRestriction newJoinRestriction( ObjectSet objectSet, String name)
	{
		return getFactory( objectSet.getImplementationName()).create( JoinRestriction.class, objectSet, name);
	}
	public static PlateStrake newPlateStrake( ObjectSet objectSet, String name, String code, String category)
	{
		return getFactory( objectSet.getImplementationName()).create( PlateStrake.class, objectSet, name, code, category);
	}
	public static Cutout newCutout( ObjectSet objectSet, POID poid, String name)
	{
		return getFactory( objectSet.getImplementationName()).create( Cutout.class, objectSet, poid, name);
	}
	public static RecurringCalendarDay newRecurringCalendarDay( ObjectSet objectSet, String name, String code, String category)
	{
		return getFactory( objectSet.getImplementationName()).create( RecurringCalendarDay.class, objectSet, name, code, category);
	}
	/**
	 * This overload and newJoint(ObjectSet, String, String, String) both start with a String name.
	 * The non-String source and the trailing boolean keep the two apart.
	 */
	public static Joint newJoint( ObjectSet objectSet, String name, Joint source, String diff, boolean copy)
	{
		return getFactory( objectSet.getImplementationName()).create( Joint.class, objectSet, name, source, diff, copy);
	}
	public static HexahedronVolume newHexahedronVolume( ObjectSet objectSet, String name)
	{
		return getFactory( objectSet.getImplementationName()).create( HexahedronVolume.class, objectSet, name);
	}
	public static ShipTemplateRuleSet newShipTemplateRuleSet( ObjectSet objectSet, ShipTemplateRuleSet source, boolean copy)
	{
		return getFactory( objectSet.getImplementationName()).create( ShipTemplateRuleSet.class, objectSet, source, copy);
	}
	public static AssemblyNode newAssemblyNode( ObjectSet objectSet, String name, String code, String category)
	{
		return getFactory( objectSet.getImplementationName()).create( AssemblyNode.class, objectSet, name, code, category);
	}
	public static SurfaceGeometry newSurfaceGeometry( ObjectSet objectSet, POID poid)
	{
		return getFactory( objectSet.getImplementationName()).create( SurfaceGeometry.class, objectSet, poid);
	}
	public static InetOrgPerson newInetOrgPerson( ObjectSet objectSet, InetOrgPerson source, boolean copy)
	{
		return getFactory( objectSet.getImplementationName()).create( InetOrgPerson.class, objectSet, source, copy);
	}
	public static CurveGeometry newCurveGeometry( ObjectSet objectSet, CurveGeometry source, boolean copy)
	{
		return getFactory( objectSet.getImplementationName()).create( CurveGeometry.class, objectSet, source, copy);
	}
	public static PersonGroup newPersonGroup( ObjectSet objectSet, POID poid, String name)
	{
		return getFactory( objectSet.getImplementationName()).create( PersonGroup.class, objectSet, poid, name);
	}
	public static CatalogueItemClass newCatalogueItemClass( ObjectSet objectSet, String name)
	{
		return getFactory( objectSet.getImplementationName()).create( CatalogueItemClass.class, objectSet, name);
	}
	/**
	 * This overload and newRawPlate(ObjectSet, RawPlate, boolean) differ in both arity and
	 * parameter types. A call with three Strings always resolves here.
	 */
	public static RawPlate newRawPlate( ObjectSet objectSet, String name, String code, String category)
	{
		return getFactory( objectSet.getImplementationName()).create( RawPlate.class, objectSet, name, code, category);
	}
	public static ConvexHexahedron newConvexHexahedron( ObjectSet objectSet, POID poid)
	{
		return getFactory( objectSet.getImplementationName()).create( ConvexHexahedron.class, objectSet, poid);
	}
	public static ActivityType newActivityType( ObjectSet objectSet, String name, ActivityType source, String diff, boolean copy)
	{
		return getFactory( objectSet.getImplementationName()).create( ActivityType.class, objectSet, name, source, diff, copy);
	}
	/**
	 * This overload and newShipTemplateRuleSet(ObjectSet, ShipTemplateRuleSet, boolean) differ in
	 * arity. Supplying name and diff selects the five-argument create signature.
	 */
	public static ShipTemplateRuleSet newShipTemplateRuleSet( ObjectSet objectSet, String name, ShipTemplateRuleSet source, String diff, boolean copy)
	{
		return getFactory( objectSet.getImplementationName()).create( ShipTemplateRuleSet.class, objectSet, name, source, diff, copy);
	}
	public static FeaGroup newFeaGroup( ObjectSet objectSet, String name)
	{
		return getFactory( objectSet.getImplementationName()).create( FeaGroup.class, objectSet, name);
	}
	public static Part newPart( ObjectSet objectSet, POID poid, String name)
	{
		return getFactory( objectSet.getImplementationName()).create( Part.class, objectSet, poid, name);
	}
	public static LifeCycleEventState newLifeCycleEventState( ObjectSet objectSet, POID poid, String name)
	{
		return getFactory( objectSet.getImplementationName()).create( LifeCycleEventState.class, objectSet, poid, name);
	}
}
