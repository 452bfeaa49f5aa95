package org.bradetia.binding.erm;

import java.util.HashMap;
import java.util.Map;
import org.bradetia.binding.POID;
import org.bradetia.jeb.ObjectSet;

/**
 * Static entry points for creating objects in an ObjectSet. Every method looks up a factory on
 * each call from objectSet.getImplementationName(). It then hands that factory the requested class
 * literal and its remaining arguments, in the order received. The object's concrete type therefore
 * depends on the implementation behind the given ObjectSet, not on this class. A null objectSet
 * throws a NullPointerException at the getImplementationName() call, before any lookup.
 */
public class ErmFactory
{
	/**
	 * One map for the whole class, shared by every caller since it is static. The newX methods
	 * never touch it directly; they reach a factory only through getFactory.
	 */
	private static Map<String, ErmFactoryInterface> factories = new HashMap<String, ErmFactoryInterface>();

	/**
	 * Name-only form, also used by newStockTypeDefinition, newCalendarDefinition, newPump and
	 * others. The name is forwarded unchanged, so an empty or null name reaches the factory as
	 * given.
	 */
	public static Joint newJoint(ObjectSet objectSet, String name)
	{
		// The result is returned exactly as create produced it; this class adds no check or
		// registration of its own.
		return getFactory(objectSet.getImplementationName()).create(Joint.class, objectSet, name);
	}
	
	public static PaintingRobot newPaintingRobot(ObjectSet objectSet, String name)
	{
		return getFactory(objectSet.getImplementationName()).create(PaintingRobot.class, objectSet, name);
	}
	
	/**
	 * POID-plus-name form. The parameter has the same name as its type. Inside the method, a bare
	 * POID in an expression means this parameter, not the class.
	 */
	public static Grinder newGrinder(ObjectSet objectSet, POID POID, String name)
	{
		return getFactory(objectSet.getImplementationName()).create(Grinder.class, objectSet, POID, name);
	}
	
	public static StockTypeDefinition newStockTypeDefinition(ObjectSet objectSet, String name)
	{
		return getFactory(objectSet.getImplementationName()).create(StockTypeDefinition.class, objectSet, name);
	}
	
	/**
	 * Form with a name, an original object, a folder name and a move flag. Because name and
	 * folderName are both Strings, swapping them in the create call would still compile. Every
	 * method of this shape forwards them as name, originalObject, folderName, move, and a new one
	 * must do the same.
	 */
	public static AssemblyProductionPrepDescription newAssemblyProductionPrepDescription(
			ObjectSet objectSet, String name, AssemblyProductionPrepDescription originalObject, String folderName, boolean move)
	{
		return getFactory(objectSet.getImplementationName()).create(AssemblyProductionPrepDescription.class,
		    objectSet, name,originalObject, folderName, move);
	}
	
	public static RecordedEvent newRecordedEvent(ObjectSet objectSet, POID POID, String name)
	{
		return getFactory(objectSet.getImplementationName()).create(RecordedEvent.class, objectSet, POID, name);
	}
	
	public static NestingControl newNestingControl(ObjectSet objectSet, POID POID, String name)
	{
		return getFactory(objectSet.getImplementationName()).create(NestingControl.class, objectSet, POID, name);
	}
	
	public static RightCircularCylinder newRightCircularCylinder(ObjectSet objectSet, POID POID, String name)
	{
		return getFactory(objectSet.getImplementationName()).create(RightCircularCylinder.class, objectSet, POID, name);
	}
	
	/**
	 * Form with only an original object and the move flag, with no name or folder. The factory is
	 * chosen from the target objectSet alone; originalObject plays no part in that choice.
	 */
	public static CathodicProtectionCondition newCathodicProtectionCondition(
			ObjectSet objectSet, CathodicProtectionCondition originalObject, boolean move)
	{
		return getFactory(objectSet.getImplementationName()).create(CathodicProtectionCondition.class,
		    objectSet, originalObject, move);
	}
	
	/**
	 * POID-only form, also used by newShiftDefinition, newRule, newLocality and others. Only the
	 * POID is forwarded, with no name.
	 */
	public static Plate newPlate(ObjectSet objectSet, POID POID)
	{
		return getFactory(objectSet.getImplementationName()).create(Plate.class, objectSet, POID);
	}
	
	public static WorkCenter newWorkCenter(
			ObjectSet objectSet, String name, WorkCenter originalObject, String folderName, boolean move)
	{
		return getFactory(objectSet.getImplementationName()).create(WorkCenter.class,
		    objectSet, name,originalObject, folderName, move);
	}
	
	public static MotionDescriptor newMotionDescriptor(ObjectSet objectSet, POID POID, String name)
	{
		return getFactory(objectSet.getImplementationName()).create(MotionDescriptor.class, objectSet, POID, name);
	}
	
	public static TransportationEquipment newTransportationEquipment(
			ObjectSet objectSet, TransportationEquipment originalObject, boolean move)
	{
		return getFactory(objectSet.getImplementationName()).create(TransportationEquipment.class,
		    objectSet, originalObject, move);
	}
	
	/**
	 * Three-string form. name, related and type share one type, so the compiler cannot catch them
	 * being reordered. Every method of this shape forwards them as name, related, type.
	 */
	public static CatalogueItemClass newCatalogueItemClass(ObjectSet objectSet, String name, String related, String type)
	{
		return getFactory(objectSet.getImplementationName()).create(CatalogueItemClass.class, objectSet, name, related, type);
	}
	
	public static AssemblyDescription newAssemblyDescription(
			ObjectSet objectSet, AssemblyDescription originalObject, boolean move)
	{
		return getFactory(objectSet.getImplementationName()).create(AssemblyDescription.class,
		    objectSet, originalObject, move);
	}
	
	public static SubflowActivity newSubflowActivity(ObjectSet objectSet, POID POID, String name)
	{
		return getFactory(objectSet.getImplementationName()).create(SubflowActivity.class, objectSet, POID, name);
	}
	
	public static CalendarDefinition newCalendarDefinition(ObjectSet objectSet, String name)
	{
		return getFactory(objectSet.getImplementationName()).create(CalendarDefinition.class, objectSet, name);
	}
	
	public static PipePart newPipePart(ObjectSet objectSet, POID POID, String name)
	{
		return getFactory(objectSet.getImplementationName()).create(PipePart.class, objectSet, POID, name);
	}
	
	public static TetrahedronVolume newTetrahedronVolume(
			ObjectSet objectSet, TetrahedronVolume originalObject, boolean move)
	{
		return getFactory(objectSet.getImplementationName()).create(TetrahedronVolume.class,
		    objectSet, originalObject, move);
	}
	
	public static Adapter newAdapter(
			ObjectSet objectSet, String name, Adapter originalObject, String folderName, boolean move)
	{
		return getFactory(objectSet.getImplementationName()).create(Adapter.class,
		    objectSet, name,originalObject, folderName, move);
	}
	
	public static StructureRepair newStructureRepair(ObjectSet objectSet, String name, String related, String type)
	{
		return getFactory(objectSet.getImplementationName()).create(StructureRepair.class, objectSet, name, related, type);
	}
	
	public static ShiftDefinition newShiftDefinition(ObjectSet objectSet, POID POID)
	{
		return getFactory(objectSet.getImplementationName()).create(ShiftDefinition.class, objectSet, POID);
	}
	
	public static EccentricConicalVolume newEccentricConicalVolume(ObjectSet objectSet, String name)
	{
		return getFactory(objectSet.getImplementationName()).create(EccentricConicalVolume.class, objectSet, name);
	}
	
	public static FloatingPosition newFloatingPosition(
			ObjectSet objectSet, String name, FloatingPosition originalObject, String folderName, boolean move)
	{
		return getFactory(objectSet.getImplementationName()).create(FloatingPosition.class,
		    objectSet, name,originalObject, folderName, move);
	}
	
	public static RawMaterial newRawMaterial(ObjectSet objectSet, String name, String related, String type)
	{
		return getFactory(objectSet.getImplementationName()).create(RawMaterial.class, objectSet, name, related, type);
	}
	
	public static ImageReference newImageReference(ObjectSet objectSet, String name, String related, String type)
	{
		return getFactory(objectSet.getImplementationName()).create(ImageReference.class, objectSet, name, related, type);
	}
	
	public static ToolActivity newToolActivity(ObjectSet objectSet, ToolActivity originalObject, boolean move)
	{
		return getFactory(objectSet.getImplementationName()).create(ToolActivity.class, objectSet, originalObject, move);
	}
	
	public static Indention newIndention(ObjectSet objectSet, Indention originalObject, boolean move)
	{
		return getFactory(objectSet.getImplementationName()).create(Indention.class, objectSet, originalObject, move);
	}
	
	public static SpaceStructureNode newSpaceStructureNode(
			ObjectSet objectSet, String name, SpaceStructureNode originalObject, String folderName, boolean move)
	{
		return getFactory(objectSet.getImplementationName()).create(SpaceStructureNode.class,
		    objectSet, name,originalObject, folderName, move);
	}
	
	public static FunctionalSystemNode newFunctionalSystemNode(ObjectSet objectSet, String name, String related, String type)
	{
		return getFactory(objectSet.getImplementationName()).create(FunctionalSystemNode.class, objectSet, name, related, type);
	}
	
	public static SphericalVolume newSphericalVolume(ObjectSet objectSet, String name)
	{
		return getFactory(objectSet.getImplementationName()).create(SphericalVolume.class, objectSet, name);
	}
	
	public static Sphere newSphere(ObjectSet objectSet, String name, Sphere originalObject, String folderName, boolean move)
	{
		return getFactory(objectSet.getImplementationName()).create(Sphere.class,
		    objectSet, name,originalObject, folderName, move);
	}
	
	public static SensorEquipment newSensorEquipment(
			ObjectSet objectSet, String name, SensorEquipment originalObject, String folderName, boolean move)
	{
		return getFactory(objectSet.getImplementationName()).create(SensorEquipment.class,
		    objectSet, name,originalObject, folderName, move);
	}
	
	public static LiquidCargo newLiquidCargo(ObjectSet objectSet, String name, LiquidCargo originalObject, String folderName, boolean move)
	{
		return getFactory(objectSet.getImplementationName()).create(LiquidCargo.class,
		    objectSet, name,originalObject, folderName, move);
	}
	
	/**
	 * Overloaded further down by a three-string variant with a different number of arguments. Both
	 * variants reach create with TransportationActivityDescription.class and differ only in what
	 * the factory receives.
	 */
	public static TransportationActivityDescription newTransportationActivityDescription(
			ObjectSet objectSet, TransportationActivityDescription originalObject, boolean move)
	{
		return getFactory(objectSet.getImplementationName()).create(TransportationActivityDescription.class,
		    objectSet, originalObject, move);
	}
	
	public static GaseousCargo newGaseousCargo(
			ObjectSet objectSet, String name, GaseousCargo originalObject, String folderName, boolean move)
	{
		return getFactory(objectSet.getImplementationName()).create(GaseousCargo.class,
		    objectSet, name,originalObject, folderName, move);
	}
	
	public static CostCenter newCostCenter(ObjectSet objectSet, CostCenter originalObject, boolean move)
	{
		return getFactory(objectSet.getImplementationName()).create(CostCenter.class, objectSet, originalObject, move);
	}
	
	public static Saw newSaw(ObjectSet objectSet, String name, String related, String type)
	{
		return getFactory(objectSet.getImplementationName()).create(Saw.class, objectSet, name, related, type);
	}
	
	public static BuildingRoof newBuildingRoof(
			ObjectSet objectSet, String name, BuildingRoof originalObject, String folderName, boolean move)
	{
		return getFactory(objectSet.getImplementationName()).create(BuildingRoof.class,
		    objectSet, name,originalObject, folderName, move);
	}
	
	public static HvacPlenum newHvacPlenum(ObjectSet objectSet, String name, String related, String type)
	{
		return getFactory(objectSet.getImplementationName()).create(HvacPlenum.class, objectSet, name, related, type);
	}
	
	public static OrganizationalPerson newOrganizationalPerson(ObjectSet objectSet, String name, String related, String type)
	{
		return getFactory(objectSet.getImplementationName()).create(OrganizationalPerson.class,
		    objectSet, name, related, type);
	}
	
	public static TransitionRestriction newTransitionRestriction(ObjectSet objectSet, String name)
	{
		return getFactory(objectSet.getImplementationName()).create(TransitionRestriction.class, objectSet, name);
	}
	
	public static WeightAndCentreOfGravity newWeightAndCentreOfGravity(
			ObjectSet objectSet, String name, WeightAndCentreOfGravity originalObject, String folderName, boolean move)
	{
		return getFactory(objectSet.getImplementationName()).create(WeightAndCentreOfGravity.class,
		    objectSet, name,originalObject, folderName, move);
	}
	
	public static CompartmentTask newCompartmentTask(ObjectSet objectSet, POID POID)
	{
		return getFactory(objectSet.getImplementationName()).create(CompartmentTask.class, objectSet, POID);
	}
	
	public static Outlet newOutlet(ObjectSet objectSet, POID POID, String name)
	{
		return getFactory(objectSet.getImplementationName()).create(Outlet.class, objectSet, POID, name);
	}
	
	public static FrameBendingMachine newFrameBendingMachine(
			ObjectSet objectSet, FrameBendingMachine originalObject, boolean move)
	{
		return getFactory(objectSet.getImplementationName()).create(FrameBendingMachine.class,
		    objectSet, originalObject, move);
	}
	
	public static Part newPart(ObjectSet objectSet, String name, Part originalObject, String folderName, boolean move)
	{
		return getFactory(objectSet.getImplementationName()).create(Part.class, objectSet, name,originalObject, folderName, move);
	}
	
	public static CompressedAirOutlet newCompressedAirOutlet(ObjectSet objectSet, String name, String related, String type)
	{
		return getFactory(objectSet.getImplementationName()).create(CompressedAirOutlet.class,
		    objectSet, name, related, type);
	}
	
	public static ProductComponent newProductComponent(ObjectSet objectSet, POID POID, String name)
	{
		return getFactory(objectSet.getImplementationName()).create(ProductComponent.class, objectSet, POID, name);
	}
	
	public static ProcessInstance newProcessInstance(ObjectSet objectSet, POID POID, String name)
	{
		return getFactory(objectSet.getImplementationName()).create(ProcessInstance.class, objectSet, POID, name);
	}
	
	public static WorkcenterSimulationEvent newWorkcenterSimulationEvent(
			ObjectSet objectSet, WorkcenterSimulationEvent originalObject, boolean move)
	{
		return getFactory(objectSet.getImplementationName()).create(WorkcenterSimulationEvent.class,
		    objectSet, originalObject, move);
	}
	
	public static GenericEventStateDefinition newGenericEventStateDefinition(
			ObjectSet objectSet, POID POID, String name)
	{
		return getFactory(objectSet.getImplementationName()).create(GenericEventStateDefinition.class,
		    objectSet, POID, name);
	}
	
	public static SurveySession newSurveySession(ObjectSet objectSet, POID POID)
	{
		return getFactory(objectSet.getImplementationName()).create(SurveySession.class, objectSet, POID);
	}
	
	/**
	 * Second newTransportationActivityDescription. Java picks between this and the original-object
	 * variant by argument count, four here against three there.
	 */
	public static TransportationActivityDescription newTransportationActivityDescription(
			ObjectSet objectSet, String name, String related, String type)
	{
		return getFactory(objectSet.getImplementationName()).create(TransportationActivityDescription.class,
		    objectSet, name, related, type);
	}
	
	public static StockOrRawMaterial newStockOrRawMaterial(ObjectSet objectSet, POID POID)
	{
		return getFactory(objectSet.getImplementationName()).create(StockOrRawMaterial.class, objectSet, POID);
	}
	
	public static RecordedKeyValue newRecordedKeyValue(
			ObjectSet objectSet, String name, RecordedKeyValue originalObject, String folderName, boolean move)
	{
		return getFactory(objectSet.getImplementationName()).create(RecordedKeyValue.class,
		    objectSet, name,originalObject, folderName, move);
	}
	
	public static MeasurementTask newMeasurementTask(ObjectSet objectSet, String name, String related, String type)
	{
		return getFactory(objectSet.getImplementationName()).create(MeasurementTask.class,
		    objectSet, name, related, type);
	}
	
	public static Ellipsoid newEllipsoid(ObjectSet objectSet, POID POID, String name)
	{
		return getFactory(objectSet.getImplementationName()).create(Ellipsoid.class, objectSet, POID, name);
	}
	
	public static WeldingGasOutlet newWeldingGasOutlet(ObjectSet objectSet, POID POID)
	{
		return getFactory(objectSet.getImplementationName()).create(WeldingGasOutlet.class, objectSet, POID);
	}
	
	public static CargoPosition newCargoPosition(ObjectSet objectSet, CargoPosition originalObject, boolean move)
	{
		return getFactory(objectSet.getImplementationName()).create(CargoPosition.class, objectSet, originalObject, move);
	}
	
	public static StructuralMember newStructuralMember(
			ObjectSet objectSet, String name, StructuralMember originalObject, String folderName, boolean move)
	{
		return getFactory(objectSet.getImplementationName()).create(StructuralMember.class,
		    objectSet, name,originalObject, folderName, move);
	}
	
	public static Locality newLocality(ObjectSet objectSet, POID POID)
	{
		return getFactory(objectSet.getImplementationName()).create(Locality.class, objectSet, POID);
	}
	
	public static FeaNodeGroup newFeaNodeGroup(ObjectSet objectSet, POID POID, String name)
	{
		return getFactory(objectSet.getImplementationName()).create(FeaNodeGroup.class, objectSet, POID, name);
	}
	
	public static EccentricCone newEccentricCone(ObjectSet objectSet, String name, String related, String type)
	{
		return getFactory(objectSet.getImplementationName()).create(EccentricCone.class, objectSet, name, related, type);
	}
	
	public static FeaNode newFeaNode(ObjectSet objectSet, FeaNode originalObject, boolean move)
	{
		return getFactory(objectSet.getImplementationName()).create(FeaNode.class, objectSet, originalObject, move);
	}
	
	public static RuleSet newRuleSet(ObjectSet objectSet, POID POID)
	{
		return getFactory(objectSet.getImplementationName()).create(RuleSet.class, objectSet, POID);
	}
	
	public static CatalogueItem newCatalogueItem(
			ObjectSet objectSet, String name, CatalogueItem originalObject, String folderName, boolean move)
	{
		return getFactory(objectSet.getImplementationName()).create(CatalogueItem.class,
		    objectSet, name,originalObject, folderName, move);
	}
	
	public static TransportationNode newTransportationNode(ObjectSet objectSet, POID POID)
	{
		return getFactory(objectSet.getImplementationName()).create(TransportationNode.class, objectSet, POID);
	}
	
	public static ProductSimulationEvent newProductSimulationEvent(
			ObjectSet objectSet, ProductSimulationEvent originalObject, boolean move)
	{
		return getFactory(objectSet.getImplementationName()).create(ProductSimulationEvent.class,
		    objectSet, originalObject, move);
	}
	
	public static WedgeVolume newWedgeVolume(
			ObjectSet objectSet, String name, WedgeVolume originalObject, String folderName, boolean move)
	{
		return getFactory(objectSet.getImplementationName()).create(WedgeVolume.class,
		    objectSet, name,originalObject, folderName, move);
	}
	
	public static OrganizationalRole newOrganizationalRole(
			ObjectSet objectSet, String name, OrganizationalRole originalObject, String folderName, boolean move)
	{
		return getFactory(objectSet.getImplementationName()).create(OrganizationalRole.class,
		    objectSet, name,originalObject, folderName, move);
	}
	
	public static AnalysisCase newAnalysisCase(
			ObjectSet objectSet, String name, AnalysisCase originalObject, String folderName, boolean move)
	{
		return getFactory(objectSet.getImplementationName()).create(AnalysisCase.class,
		    objectSet, name,originalObject, folderName, move);
	}
	
	public static MouldedFormCurve newMouldedFormCurve(ObjectSet objectSet, POID POID, String name)
	{
		return getFactory(objectSet.getImplementationName()).create(MouldedFormCurve.class, objectSet, POID, name);
	}
	
	public static TimeSeriesRecord newTimeSeriesRecord(ObjectSet objectSet, String name)
	{
		return getFactory(objectSet.getImplementationName()).create(TimeSeriesRecord.class, objectSet, name);
	}
	
	public static HvacEquipment newHvacEquipment(
			ObjectSet objectSet, String name, HvacEquipment originalObject, String folderName, boolean move)
	{
		return getFactory(objectSet.getImplementationName()).create(HvacEquipment.class,
		    objectSet, name,originalObject, folderName, move);
	}
	
	public static PipePartDefinition newPipePartDefinition(ObjectSet objectSet, POID POID, String name)
	{
		return getFactory(objectSet.getImplementationName()).create(PipePartDefinition.class,
		    objectSet, POID, name);
	}
	
	public static AnalysisScenario newAnalysisScenario(ObjectSet objectSet, String name)
	{
		return getFactory(objectSet.getImplementationName()).create(AnalysisScenario.class, objectSet, name);
	}
	
	public static TonnageMeasurement newTonnageMeasurement(ObjectSet objectSet, POID POID, String name)
	{
		return getFactory(objectSet.getImplementationName()).create(TonnageMeasurement.class,
		    objectSet, POID, name);
	}
	
	public static ConvexHexahedron newConvexHexahedron(ObjectSet objectSet, POID POID, String name)
	{
		return getFactory(objectSet.getImplementationName()).create(ConvexHexahedron.class,
		    objectSet, POID, name);
	}
	
	public static FabricationMethod newFabricationMethod(ObjectSet objectSet, POID POID, String name)
	{
		return getFactory(objectSet.getImplementationName()).create(FabricationMethod.class,
		    objectSet, POID, name);
	}
	
	public static VisualInspectionCampaign newVisualInspectionCampaign(ObjectSet objectSet, String name, String related, String type)
	{
		return getFactory(objectSet.getImplementationName()).create(VisualInspectionCampaign.class,
		    objectSet, name, related, type);
	}
	
	public static LoopProcessTemplate newLoopProcessTemplate(ObjectSet objectSet, POID POID)
	{
		return getFactory(objectSet.getImplementationName()).create(LoopProcessTemplate.class, objectSet, POID);
	}
	
	public static ParameterTable newParameterTable(ObjectSet objectSet, String name)
	{
		return getFactory(objectSet.getImplementationName()).create(ParameterTable.class, objectSet, name);
	}
	
	public static StraighteningEquipment newStraighteningEquipment(
			ObjectSet objectSet, StraighteningEquipment originalObject, boolean move)
	{
		return getFactory(objectSet.getImplementationName()).create(StraighteningEquipment.class,
		    objectSet, originalObject, move);
	}
	
	public static EllipsoidVolume newEllipsoidVolume(ObjectSet objectSet, String name)
	{
		return getFactory(objectSet.getImplementationName()).create(EllipsoidVolume.class, objectSet, name);
	}
	
	public static CargoAssignment newCargoAssignment(
			ObjectSet objectSet, String name, CargoAssignment originalObject, String folderName, boolean move)
	{
		return getFactory(objectSet.getImplementationName()).create(CargoAssignment.class,
		    objectSet, name,originalObject, folderName, move);
	}
	
	public static GasketDefinition newGasketDefinition(
			ObjectSet objectSet, GasketDefinition originalObject, boolean move)
	{
		return getFactory(objectSet.getImplementationName()).create(GasketDefinition.class,
		    objectSet, originalObject, move);
	}
	
	public static TranslatoryMotionValue newTranslatoryMotionValue(ObjectSet objectSet, POID POID)
	{
		return getFactory(objectSet.getImplementationName()).create(TranslatoryMotionValue.class,
		    objectSet, POID);
	}
	
	public static CatalogueProperty newCatalogueProperty(ObjectSet objectSet, String name, String related, String type)
	{
		return getFactory(objectSet.getImplementationName()).create(CatalogueProperty.class,
		    objectSet, name, related, type);
	}
	
	public static ProductClass newProductClass(ObjectSet objectSet, String name)
	{
		return getFactory(objectSet.getImplementationName()).create(ProductClass.class, objectSet, name);
	}
	
	public static Splitter newSplitter(ObjectSet objectSet, POID POID, String name)
	{
		return getFactory(objectSet.getImplementationName()).create(Splitter.class, objectSet, POID, name);
	}
	
	public static CylindricalVolume newCylindricalVolume(ObjectSet objectSet, String name)
	{
		return getFactory(objectSet.getImplementationName()).create(CylindricalVolume.class, objectSet, name);
	}
	
	public static FacilitySimulationEvent newFacilitySimulationEvent(ObjectSet objectSet, String name)
	{
		return getFactory(objectSet.getImplementationName()).create(FacilitySimulationEvent.class,
		    objectSet, name);
	}
	
	public static PartReflectionRelationship newPartReflectionRelationship(
			ObjectSet objectSet, POID POID, String name)
	{
		return getFactory(objectSet.getImplementationName()).create(PartReflectionRelationship.class,
		    objectSet, POID, name);
	}
	
	/**
	 * Overloads the five-argument newRecordedKeyValue. This variant forwards only a name, so the
	 * factory receives no original object, folder name or move flag.
	 */
	public static RecordedKeyValue newRecordedKeyValue(ObjectSet objectSet, String name)
	{
		return getFactory(objectSet.getImplementationName()).create(RecordedKeyValue.class, objectSet, name);
	}
	
	public static CuttingEquipment newCuttingEquipment(
			ObjectSet objectSet, String name, CuttingEquipment originalObject, String folderName, boolean move)
	{
		return getFactory(objectSet.getImplementationName()).create(CuttingEquipment.class, objectSet, name,originalObject, folderName, move);
	}
	
	public static Pump newPump(ObjectSet objectSet, String name)
	{
		return getFactory(objectSet.getImplementationName()).create(Pump.class, objectSet, name);
	}
	
	public static ShiftTimeBlock newShiftTimeBlock(ObjectSet objectSet, String name, String related, String type)
	{
		return getFactory(objectSet.getImplementationName()).create(ShiftTimeBlock.class, objectSet, name, related, type);
	}
	
	public static DeckCargoAssignment newDeckCargoAssignment(
			ObjectSet objectSet, String name, DeckCargoAssignment originalObject, String folderName, boolean move)
	{
		return getFactory(objectSet.getImplementationName()).create(DeckCargoAssignment.class, objectSet, name,originalObject, folderName, move);
	}
	
	/**
	 * Overloads newAnalysisScenario(ObjectSet, String). Adding a POID selects this variant, which
	 * forwards both the POID and the name.
	 */
	public static AnalysisScenario newAnalysisScenario(ObjectSet objectSet, POID POID, String name)
	{
		return getFactory(objectSet.getImplementationName()).create(AnalysisScenario.class, objectSet, POID, name);
	}
	
	public static CuttingActivityDescription newCuttingActivityDescription(
			ObjectSet objectSet, String name, CuttingActivityDescription originalObject, String folderName, boolean move)
	{
		return getFactory(objectSet.getImplementationName()).create(CuttingActivityDescription.class,
		    objectSet, name,originalObject, folderName, move);
	}
	
	public static ThicknessMeasurementCampaign newThicknessMeasurementCampaign(
			ObjectSet objectSet, String name, ThicknessMeasurementCampaign originalObject, String folderName, boolean move)
	{
		return getFactory(objectSet.getImplementationName()).create(ThicknessMeasurementCampaign.class,
		    objectSet, name,originalObject, folderName, move);
	}
	
	public static ResourceRequirement newResourceRequirement(ObjectSet objectSet, POID POID, String name)
	{
		return getFactory(objectSet.getImplementationName()).create(ResourceRequirement.class,
		    objectSet, POID, name);
	}
	
	public static SurfaceGeometry newSurfaceGeometry(ObjectSet objectSet, POID POID, String name)
	{
		return getFactory(objectSet.getImplementationName()).create(SurfaceGeometry.class, objectSet, POID, name);
	}
	
	public static Rule newRule(ObjectSet objectSet, POID POID)
	{
		return getFactory(objectSet.getImplementationName()).create(Rule.class, objectSet, POID);
	}
	
	public static ActivityInstance newActivityInstance(
			ObjectSet objectSet, ActivityInstance originalObject, boolean move)
	{
		return getFactory(objectSet.getImplementationName()).create(ActivityInstance.class,
		    objectSet, originalObject, move);
	}
	
	public static ResourcePool newResourcePool(
			ObjectSet objectSet, String name, ResourcePool originalObject, String folderName, boolean move)
	{
		return getFactory(objectSet.getImplementationName()).create(ResourcePool.class,
		    objectSet, name,originalObject, folderName, move);
	}
	
	public static MeasurementTableBlock newMeasurementTableBlock(ObjectSet objectSet, String name)
	{
		return getFactory(objectSet.getImplementationName()).create(MeasurementTableBlock.class,
		    objectSet, name);
	}
	
	public static AveragePoint newAveragePoint(ObjectSet objectSet, POID POID, String name)
	{
		return getFactory(objectSet.getImplementationName()).create(AveragePoint.class,
		    objectSet, POID, name);
	}
	
	/**
	 * Same argument count as the original-object newGasketDefinition. The third argument's type
	 * (String here, boolean there) decides which overload the compiler selects, so a null second
	 * argument is not ambiguous.
	 */
	public static GasketDefinition newGasketDefinition(ObjectSet objectSet, POID POID, String name)
	{
		return getFactory(objectSet.getImplementationName()).create(GasketDefinition.class,
		    objectSet, POID, name);
	}

}
