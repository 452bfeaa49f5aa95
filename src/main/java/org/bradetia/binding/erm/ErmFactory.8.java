package org.bradetia.binding.erm;
import java.util.HashMap;
import java.util.Map;
import org.bradetia.util.text.StringLookup;
import org.bradetia.util.text.StringDecoder;

public class ErmFactory {
	private static Map<String, ErmFactoryInterface> factories = new HashMap();

	// Loads the implementation's factory class by reflection once, then serves it from the cache.
	public static ErmFactoryInterface getFactory(String implName) {
		if(factories.containsKey(implName)){
			return factories.get(implName);
		}
		String cls = "" + implName.toLowerCase() + StringDecoder.decode("") + implName + StringLookup.lookup("");
		ErmFactoryInterface efi = null;
		try {
			efi = (ErmFactoryInterface)Class.forName(cls).getConstructor().newInstance();
		}
		catch (Exception ex) {
			throw new IllegalStateException(StringDecoder.decode(""), ex);
		}
		factories.put(implName, efi);
		return efi;
	}

	public static FabricationMethod newFabricationMethod(org.bradetia.jeb.ObjectSet os, org.bradetia.binding.erm.FabricationMethod template, boolean bInit) {
		Object o = getFactory(os.getImplementationName()).create(FabricationMethod.class, os, template, bInit);
		return (org.bradetia.binding.erm.FabricationMethod)o;
	}

	public static Contour newContour(org.bradetia.jeb.ObjectSet os, java.lang.String PartDefinitionClass, org.bradetia.binding.erm.Contour template, java.lang.String iKey, boolean bInit) {
		Object o = getFactory(os.getImplementationName()).create(Contour.class, os, PartDefinitionClass, template, iKey, bInit);
		return (org.bradetia.binding.erm.Contour)o;
	}

	public static BlockVolume newBlockVolume(org.bradetia.jeb.ObjectSet os, java.lang.String PartDefinitionClass) {
		Object o = getFactory(os.getImplementationName()).create(BlockVolume.class, os, PartDefinitionClass);
		return (org.bradetia.binding.erm.BlockVolume)o;
	}

	public static FeaNodeGroup newFeaNodeGroup(org.bradetia.jeb.ObjectSet os, java.lang.String PartDefinitionClass) {
		Object o = getFactory(os.getImplementationName()).create(FeaNodeGroup.class, os, PartDefinitionClass);
		return (org.bradetia.binding.erm.FeaNodeGroup)o;
	}

	public static SpacingPosition newSpacingPosition(org.bradetia.jeb.ObjectSet os, org.bradetia.binding.erm.SpacingPosition template, boolean bInit) {
		Object o = getFactory(os.getImplementationName()).create(SpacingPosition.class, os, template, bInit);
		return (org.bradetia.binding.erm.SpacingPosition)o;
	}

	public static GaseousCargo newGaseousCargo(org.bradetia.jeb.ObjectSet os, org.bradetia.binding.erm.GaseousCargo template, boolean bInit) {
		Object o = getFactory(os.getImplementationName()).create(GaseousCargo.class, os, template, bInit);
		return (org.bradetia.binding.erm.GaseousCargo)o;
	}

	public static PartManufacturingTemplate newPartManufacturingTemplate(org.bradetia.jeb.ObjectSet os, org.bradetia.binding.POID owner) {
		Object o = getFactory(os.getImplementationName()).create(PartManufacturingTemplate.class, os, owner);
		return (org.bradetia.binding.erm.PartManufacturingTemplate)o;
	}

	public static GroupOfUniqueNames newGroupOfUniqueNames(org.bradetia.jeb.ObjectSet os, org.bradetia.binding.POID owner) {
		Object o = getFactory(os.getImplementationName()).create(GroupOfUniqueNames.class, os, owner);
		return (org.bradetia.binding.erm.GroupOfUniqueNames)o;
	}

	public static ShipClass newShipClass(org.bradetia.jeb.ObjectSet os, java.lang.String ShipClass, java.lang.String oidStr, java.lang.String iKey) {
		Object o = getFactory(os.getImplementationName()).create(ShipClass.class, os, ShipClass, oidStr, iKey);
		return (org.bradetia.binding.erm.ShipClass)o;
	}

	public static HvacFlowControlDevice newHvacFlowControlDevice(org.bradetia.jeb.ObjectSet os, org.bradetia.binding.POID owner) {
		Object o = getFactory(os.getImplementationName()).create(HvacFlowControlDevice.class, os, owner);
		return (org.bradetia.binding.erm.HvacFlowControlDevice)o;
	}

	public static X500EntryLink newX500EntryLink(org.bradetia.jeb.ObjectSet os, java.lang.String X500EntryObjectOidStr, org.bradetia.binding.erm.X500EntryLink template, java.lang.String iKey, boolean bInit) {
		Object o = getFactory(os.getImplementationName()).create(X500EntryLink.class, os, X500EntryObjectOidStr, template, iKey, bInit);
		return (org.bradetia.binding.erm.X500EntryLink)o;
	}

	public static SupportActivityDescription newSupportActivityDescription(org.bradetia.jeb.ObjectSet os, org.bradetia.binding.erm.SupportActivityDescription template, boolean bInit) {
		Object o = getFactory(os.getImplementationName()).create(SupportActivityDescription.class, os, template, bInit);
		return (org.bradetia.binding.erm.SupportActivityDescription)o;
	}

	public static MotionValue newMotionValue(org.bradetia.jeb.ObjectSet os, org.bradetia.binding.POID owner) {
		Object o = getFactory(os.getImplementationName()).create(MotionValue.class, os, owner);
		return (org.bradetia.binding.erm.MotionValue)o;
	}

	public static MotionDescriptor newMotionDescriptor(org.bradetia.jeb.ObjectSet os, java.lang.String MotionValue) {
		Object o = getFactory(os.getImplementationName()).create(MotionDescriptor.class, os, MotionValue);
		return (org.bradetia.binding.erm.MotionDescriptor)o;
	}

	public static ClassCompartmentRequirement newClassCompartmentRequirement(org.bradetia.jeb.ObjectSet os, org.bradetia.binding.POID owner) {
		Object o = getFactory(os.getImplementationName()).create(ClassCompartmentRequirement.class, os, owner);
		return (org.bradetia.binding.erm.ClassCompartmentRequirement)o;
	}

	public static ProductionDomain newProductionDomain(org.bradetia.jeb.ObjectSet os, org.bradetia.binding.erm.ProductionDomain template, boolean bInit) {
		Object o = getFactory(os.getImplementationName()).create(ProductionDomain.class, os, template, bInit);
		return (org.bradetia.binding.erm.ProductionDomain)o;
	}

	public static LiquidCargo newLiquidCargo(org.bradetia.jeb.ObjectSet os, org.bradetia.binding.POID owner, java.lang.String iKey) {
		Object o = getFactory(os.getImplementationName()).create(LiquidCargo.class, os, owner, iKey);
		return (org.bradetia.binding.erm.LiquidCargo)o;
	}

	public static PartHandlingItem newPartHandlingItem(org.bradetia.jeb.ObjectSet os, org.bradetia.binding.erm.PartHandlingItem template, boolean bInit) {
		Object o = getFactory(os.getImplementationName()).create(PartHandlingItem.class, os, template, bInit);
		return (org.bradetia.binding.erm.PartHandlingItem)o;
	}

	public static AirConditioningEquipment newAirConditioningEquipment(org.bradetia.jeb.ObjectSet os, java.lang.String Context) {
		Object o = getFactory(os.getImplementationName()).create(AirConditioningEquipment.class, os, Context);
		return (org.bradetia.binding.erm.AirConditioningEquipment)o;
	}

	public static Context newContext(org.bradetia.jeb.ObjectSet os, java.lang.String Context, org.bradetia.binding.erm.Context template, java.lang.String iKey, boolean bInit) {
		Object o = getFactory(os.getImplementationName()).create(Context.class, os, Context, template, iKey, bInit);
		return (org.bradetia.binding.erm.Context)o;
	}

	public static DesignStructureNode newDesignStructureNode(org.bradetia.jeb.ObjectSet os, org.bradetia.binding.erm.DesignStructureNode template, boolean bInit) {
		Object o = getFactory(os.getImplementationName()).create(DesignStructureNode.class, os, template, bInit);
		return (org.bradetia.binding.erm.DesignStructureNode)o;
	}

	public static EllipsoidVolume newEllipsoidVolume(org.bradetia.jeb.ObjectSet os, org.bradetia.binding.POID owner, java.lang.String iKey) {
		Object o = getFactory(os.getImplementationName()).create(EllipsoidVolume.class, os, owner, iKey);
		return (org.bradetia.binding.erm.EllipsoidVolume)o;
	}

	public static HvacEquipment newHvacEquipment(org.bradetia.jeb.ObjectSet os, org.bradetia.binding.POID owner, java.lang.String iKey) {
		Object o = getFactory(os.getImplementationName()).create(HvacEquipment.class, os, owner, iKey);
		return (org.bradetia.binding.erm.HvacEquipment)o;
	}

	public static WeldingRobot newWeldingRobot(org.bradetia.jeb.ObjectSet os, java.lang.String Context, org.bradetia.binding.erm.WeldingRobot template, java.lang.String iKey, boolean bInit) {
		Object o = getFactory(os.getImplementationName()).create(WeldingRobot.class, os, Context, template, iKey, bInit);
		return (org.bradetia.binding.erm.WeldingRobot)o;
	}

	public static SphericalVolume newSphericalVolume(org.bradetia.jeb.ObjectSet os, java.lang.String ShipClass, java.lang.String oidStr, java.lang.String iKey) {
		Object o = getFactory(os.getImplementationName()).create(SphericalVolume.class, os, ShipClass, oidStr, iKey);
		return (org.bradetia.binding.erm.SphericalVolume)o;
	}

	public static MeasurementSession newMeasurementSession(org.bradetia.jeb.ObjectSet os, java.lang.String Context) {
		Object o = getFactory(os.getImplementationName()).create(MeasurementSession.class, os, Context);
		return (org.bradetia.binding.erm.MeasurementSession)o;
	}

	public static FacilitySimulationEvent newFacilitySimulationEvent(org.bradetia.jeb.ObjectSet os, java.lang.String SimulationEvent, org.bradetia.binding.erm.FacilitySimulationEvent template, java.lang.String iKey, boolean bInit) {
		Object o = getFactory(os.getImplementationName()).create(FacilitySimulationEvent.class, os, SimulationEvent, template, iKey, bInit);
		return (org.bradetia.binding.erm.FacilitySimulationEvent)o;
	}

	public static Gasket newGasket(org.bradetia.jeb.ObjectSet os, org.bradetia.binding.erm.Gasket template, boolean bInit) {
		Object o = getFactory(os.getImplementationName()).create(Gasket.class, os, template, bInit);
		return (org.bradetia.binding.erm.Gasket)o;
	}

	public static Joint newJoint(org.bradetia.jeb.ObjectSet os, org.bradetia.binding.POID owner) {
		Object o = getFactory(os.getImplementationName()).create(Joint.class, os, owner);
		return (org.bradetia.binding.erm.Joint)o;
	}

	public static MouldedFormPoint newMouldedFormPoint(org.bradetia.jeb.ObjectSet os, java.lang.String PhysicalPortion, java.lang.String oidStr, java.lang.String iKey) {
		Object o = getFactory(os.getImplementationName()).create(MouldedFormPoint.class, os, PhysicalPortion, oidStr, iKey);
		return (org.bradetia.binding.erm.MouldedFormPoint)o;
	}

	public static SpacingPosition newSpacingPosition(org.bradetia.jeb.ObjectSet os, java.lang.String PhysicalPortion, java.lang.String oidStr, java.lang.String iKey) {
		Object o = getFactory(os.getImplementationName()).create(SpacingPosition.class, os, PhysicalPortion, oidStr, iKey);
		return (org.bradetia.binding.erm.SpacingPosition)o;
	}

	public static ToolActivity newToolActivity(org.bradetia.jeb.ObjectSet os, java.lang.String PhysicalPortion, java.lang.String oidStr, java.lang.String iKey) {
		Object o = getFactory(os.getImplementationName()).create(ToolActivity.class, os, PhysicalPortion, oidStr, iKey);
		return (org.bradetia.binding.erm.ToolActivity)o;
	}

	public static BooleanResult newBooleanResult(org.bradetia.jeb.ObjectSet os, org.bradetia.binding.POID owner, java.lang.String iKey) {
		Object o = getFactory(os.getImplementationName()).create(BooleanResult.class, os, owner, iKey);
		return (org.bradetia.binding.erm.BooleanResult)o;
	}

	public static RecurringCalendarDay newRecurringCalendarDay(org.bradetia.jeb.ObjectSet os, java.lang.String CalendarDay) {
		Object o = getFactory(os.getImplementationName()).create(RecurringCalendarDay.class, os, CalendarDay);
		return (org.bradetia.binding.erm.RecurringCalendarDay)o;
	}

	public static ActivityInstance newActivityInstance(org.bradetia.jeb.ObjectSet os, java.lang.String Context, org.bradetia.binding.erm.ActivityInstance template, java.lang.String iKey, boolean bInit) {
		Object o = getFactory(os.getImplementationName()).create(ActivityInstance.class, os, Context, template, iKey, bInit);
		return (org.bradetia.binding.erm.ActivityInstance)o;
	}

	public static BSplineCurveWithKnots newBSplineCurveWithKnots(org.bradetia.jeb.ObjectSet os, org.bradetia.binding.erm.BSplineCurveWithKnots template, boolean bInit) {
		Object o = getFactory(os.getImplementationName()).create(BSplineCurveWithKnots.class, os, template, bInit);
		return (org.bradetia.binding.erm.BSplineCurveWithKnots)o;
	}

	public static Seam newSeam(org.bradetia.jeb.ObjectSet os, java.lang.String MaterialStock, org.bradetia.binding.erm.Seam template, java.lang.String iKey, boolean bInit) {
		Object o = getFactory(os.getImplementationName()).create(Seam.class, os, MaterialStock, template, iKey, bInit);
		return (org.bradetia.binding.erm.Seam)o;
	}

	public static Resource newResource(org.bradetia.jeb.ObjectSet os, org.bradetia.binding.POID owner, java.lang.String iKey) {
		Object o = getFactory(os.getImplementationName()).create(Resource.class, os, owner, iKey);
		return (org.bradetia.binding.erm.Resource)o;
	}

	public static SphericalVolume newSphericalVolume(org.bradetia.jeb.ObjectSet os, java.lang.String SphericalVolume, org.bradetia.binding.erm.SphericalVolume template, java.lang.String iKey, boolean bInit) {
		Object o = getFactory(os.getImplementationName()).create(SphericalVolume.class, os, SphericalVolume, template, iKey, bInit);
		return (org.bradetia.binding.erm.SphericalVolume)o;
	}

	public static SurfaceGeometry newSurfaceGeometry(org.bradetia.jeb.ObjectSet os, java.lang.String Context, java.lang.String oidStr, java.lang.String iKey) {
		Object o = getFactory(os.getImplementationName()).create(SurfaceGeometry.class, os, Context, oidStr, iKey);
		return (org.bradetia.binding.erm.SurfaceGeometry)o;
	}

	public static CleaningEquipment newCleaningEquipment(org.bradetia.jeb.ObjectSet os, org.bradetia.binding.POID owner, java.lang.String iKey) {
		Object o = getFactory(os.getImplementationName()).create(CleaningEquipment.class, os, owner, iKey);
		return (org.bradetia.binding.erm.CleaningEquipment)o;
	}

	public static CurveBoundedSurface newCurveBoundedSurface(org.bradetia.jeb.ObjectSet os, org.bradetia.binding.POID owner) {
		Object o = getFactory(os.getImplementationName()).create(CurveBoundedSurface.class, os, owner);
		return (org.bradetia.binding.erm.CurveBoundedSurface)o;
	}

	public static WeightAndCentreOfGravity newWeightAndCentreOfGravity(org.bradetia.jeb.ObjectSet os, java.lang.String PartStateDefinition) {
		Object o = getFactory(os.getImplementationName()).create(WeightAndCentreOfGravity.class, os, PartStateDefinition);
		return (org.bradetia.binding.erm.WeightAndCentreOfGravity)o;
	}

	public static CatalogueProperty newCatalogueProperty(org.bradetia.jeb.ObjectSet os, org.bradetia.binding.POID owner, java.lang.String iKey) {
		Object o = getFactory(os.getImplementationName()).create(CatalogueProperty.class, os, owner, iKey);
		return (org.bradetia.binding.erm.CatalogueProperty)o;
	}

	public static Conveyor newConveyor(org.bradetia.jeb.ObjectSet os, java.lang.String MaterialHandlingSystemPart, java.lang.String oidStr, java.lang.String iKey) {
		Object o = getFactory(os.getImplementationName()).create(Conveyor.class, os, MaterialHandlingSystemPart, oidStr, iKey);
		return (org.bradetia.binding.erm.Conveyor)o;
	}

	public static SurfaceGeometry newSurfaceGeometry(org.bradetia.jeb.ObjectSet os, java.lang.String SurfaceGeometry) {
		Object o = getFactory(os.getImplementationName()).create(SurfaceGeometry.class, os, SurfaceGeometry);
		return (org.bradetia.binding.erm.SurfaceGeometry)o;
	}

	public static CsgSolid newCsgSolid(org.bradetia.jeb.ObjectSet os, org.bradetia.binding.POID owner, java.lang.String iKey) {
		Object o = getFactory(os.getImplementationName()).create(CsgSolid.class, os, owner, iKey);
		return (org.bradetia.binding.erm.CsgSolid)o;
	}

	public static SurfaceDefinition newSurfaceDefinition(org.bradetia.jeb.ObjectSet os, org.bradetia.binding.POID owner) {
		Object o = getFactory(os.getImplementationName()).create(SurfaceDefinition.class, os, owner);
		return (org.bradetia.binding.erm.SurfaceDefinition)o;
	}

	public static OrganizationalRole newOrganizationalRole(org.bradetia.jeb.ObjectSet os, org.bradetia.binding.erm.OrganizationalRole template, boolean bInit) {
		Object o = getFactory(os.getImplementationName()).create(OrganizationalRole.class, os, template, bInit);
		return (org.bradetia.binding.erm.OrganizationalRole)o;
	}

	public static Process newProcess(org.bradetia.jeb.ObjectSet os, java.lang.String PhysicalPortion, java.lang.String oidStr, java.lang.String iKey) {
		Object o = getFactory(os.getImplementationName()).create(Process.class, os, PhysicalPortion, oidStr, iKey);
		return (org.bradetia.binding.erm.Process)o;
	}

	public static ObservedValue newObservedValue(org.bradetia.jeb.ObjectSet os, org.bradetia.binding.POID owner) {
		Object o = getFactory(os.getImplementationName()).create(ObservedValue.class, os, owner);
		return (org.bradetia.binding.erm.ObservedValue)o;
	}

	public static HvacEquipment newHvacEquipment(org.bradetia.jeb.ObjectSet os, org.bradetia.binding.POID owner) {
		Object o = getFactory(os.getImplementationName()).create(HvacEquipment.class, os, owner);
		return (org.bradetia.binding.erm.HvacEquipment)o;
	}

	public static FeaDummyNode newFeaDummyNode(org.bradetia.jeb.ObjectSet os, java.lang.String Context, org.bradetia.binding.erm.FeaDummyNode template, java.lang.String iKey, boolean bInit) {
		Object o = getFactory(os.getImplementationName()).create(FeaDummyNode.class, os, Context, template, iKey, bInit);
		return (org.bradetia.binding.erm.FeaDummyNode)o;
	}

	public static ProductionControlPath newProductionControlPath(org.bradetia.jeb.ObjectSet os, java.lang.String Context, org.bradetia.binding.erm.ProductionControlPath template, java.lang.String iKey, boolean bInit) {
		Object o = getFactory(os.getImplementationName()).create(ProductionControlPath.class, os, Context, template, iKey, bInit);
		return (org.bradetia.binding.erm.ProductionControlPath)o;
	}

	public static NetTonnage newNetTonnage(org.bradetia.jeb.ObjectSet os, org.bradetia.binding.POID owner) {
		Object o = getFactory(os.getImplementationName()).create(NetTonnage.class, os, owner);
		return (org.bradetia.binding.erm.NetTonnage)o;
	}

	public static WeightAndCentreOfGravity newWeightAndCentreOfGravity(org.bradetia.jeb.ObjectSet os, org.bradetia.binding.POID owner) {
		Object o = getFactory(os.getImplementationName()).create(WeightAndCentreOfGravity.class, os, owner);
		return (org.bradetia.binding.erm.WeightAndCentreOfGravity)o;
	}

	public static ApplicationParameters newApplicationParameters(org.bradetia.jeb.ObjectSet os, org.bradetia.binding.POID owner, java.lang.String iKey) {
		Object o = getFactory(os.getImplementationName()).create(ApplicationParameters.class, os, owner, iKey);
		return (org.bradetia.binding.erm.ApplicationParameters)o;
	}

	public static MaterialStockTemplateRuleSet newMaterialStockTemplateRuleSet(org.bradetia.jeb.ObjectSet os, org.bradetia.binding.POID owner, java.lang.String iKey) {
		Object o = getFactory(os.getImplementationName()).create(MaterialStockTemplateRuleSet.class, os, owner, iKey);
		return (org.bradetia.binding.erm.MaterialStockTemplateRuleSet)o;
	}

	public static SpacingPositionWithOffset newSpacingPositionWithOffset(org.bradetia.jeb.ObjectSet os, org.bradetia.binding.POID owner) {
		Object o = getFactory(os.getImplementationName()).create(SpacingPositionWithOffset.class, os, owner);
		return (org.bradetia.binding.erm.SpacingPositionWithOffset)o;
	}

	public static SimulationEventState newSimulationEventState(org.bradetia.jeb.ObjectSet os, java.lang.String PhysicalPortion, java.lang.String oidStr, java.lang.String iKey) {
		Object o = getFactory(os.getImplementationName()).create(SimulationEventState.class, os, PhysicalPortion, oidStr, iKey);
		return (org.bradetia.binding.erm.SimulationEventState)o;
	}

	public static LatLongPosition newLatLongPosition(org.bradetia.jeb.ObjectSet os, java.lang.String PhysicalPortion, java.lang.String oidStr, java.lang.String iKey) {
		Object o = getFactory(os.getImplementationName()).create(LatLongPosition.class, os, PhysicalPortion, oidStr, iKey);
		return (org.bradetia.binding.erm.LatLongPosition)o;
	}

	public static SimulationEvent newSimulationEvent(org.bradetia.jeb.ObjectSet os, org.bradetia.binding.erm.SimulationEvent template, boolean bInit) {
		Object o = getFactory(os.getImplementationName()).create(SimulationEvent.class, os, template, bInit);
		return (org.bradetia.binding.erm.SimulationEvent)o;
	}

	public static Outlet newOutlet(org.bradetia.jeb.ObjectSet os, java.lang.String ShipClass) {
		Object o = getFactory(os.getImplementationName()).create(Outlet.class, os, ShipClass);
		return (org.bradetia.binding.erm.Outlet)o;
	}

	public static CurveDefinition newCurveDefinition(org.bradetia.jeb.ObjectSet os, org.bradetia.binding.POID owner) {
		Object o = getFactory(os.getImplementationName()).create(CurveDefinition.class, os, owner);
		return (org.bradetia.binding.erm.CurveDefinition)o;
	}

	public static RemovalActivityDescription newRemovalActivityDescription(org.bradetia.jeb.ObjectSet os, org.bradetia.binding.POID owner) {
		Object o = getFactory(os.getImplementationName()).create(RemovalActivityDescription.class, os, owner);
		return (org.bradetia.binding.erm.RemovalActivityDescription)o;
	}

	public static SimulationEventState newSimulationEventState(org.bradetia.jeb.ObjectSet os, java.lang.String SimulationEvent, org.bradetia.binding.erm.SimulationEventState template, java.lang.String iKey, boolean bInit) {
		Object o = getFactory(os.getImplementationName()).create(SimulationEventState.class, os, SimulationEvent, template, iKey, bInit);
		return (org.bradetia.binding.erm.SimulationEventState)o;
	}

	public static Marking newMarking(org.bradetia.jeb.ObjectSet os, org.bradetia.binding.POID owner, java.lang.String iKey) {
		Object o = getFactory(os.getImplementationName()).create(Marking.class, os, owner, iKey);
		return (org.bradetia.binding.erm.Marking)o;
	}

	public static ItemDependency newItemDependency(org.bradetia.jeb.ObjectSet os, org.bradetia.binding.POID owner) {
		Object o = getFactory(os.getImplementationName()).create(ItemDependency.class, os, owner);
		return (org.bradetia.binding.erm.ItemDependency)o;
	}

	public static Port newPort(org.bradetia.jeb.ObjectSet os, java.lang.String PartDefinition, java.lang.String oidStr, java.lang.String iKey) {
		Object o = getFactory(os.getImplementationName()).create(Port.class, os, PartDefinition, oidStr, iKey);
		return (org.bradetia.binding.erm.Port)o;
	}

	public static PartDefinition newPartDefinition(org.bradetia.jeb.ObjectSet os, java.lang.String PartDefinition, java.lang.String oidStr, java.lang.String iKey) {
		Object o = getFactory(os.getImplementationName()).create(PartDefinition.class, os, PartDefinition, oidStr, iKey);
		return (org.bradetia.binding.erm.PartDefinition)o;
	}

	public static CleaningActivityDescription newCleaningActivityDescription(org.bradetia.jeb.ObjectSet os, org.bradetia.binding.POID owner, java.lang.String iKey) {
		Object o = getFactory(os.getImplementationName()).create(CleaningActivityDescription.class, os, owner, iKey);
		return (org.bradetia.binding.erm.CleaningActivityDescription)o;
	}

	public static CalendarDay newCalendarDay(org.bradetia.jeb.ObjectSet os, java.lang.String CalendarDay) {
		Object o = getFactory(os.getImplementationName()).create(CalendarDay.class, os, CalendarDay);
		return (org.bradetia.binding.erm.CalendarDay)o;
	}

	public static FeaElementGroup newFeaElementGroup(org.bradetia.jeb.ObjectSet os, java.lang.String Context, org.bradetia.binding.erm.FeaElementGroup template, java.lang.String iKey, boolean bInit) {
		Object o = getFactory(os.getImplementationName()).create(FeaElementGroup.class, os, Context, template, iKey, bInit);
		return (org.bradetia.binding.erm.FeaElementGroup)o;
	}

	public static CuttingRobot newCuttingRobot(org.bradetia.jeb.ObjectSet os, java.lang.String Context, java.lang.String oidStr, java.lang.String iKey) {
		Object o = getFactory(os.getImplementationName()).create(CuttingRobot.class, os, Context, oidStr, iKey);
		return (org.bradetia.binding.erm.CuttingRobot)o;
	}

	public static ShapeActivityDescription newShapeActivityDescription(org.bradetia.jeb.ObjectSet os, org.bradetia.binding.POID owner, java.lang.String iKey) {
		Object o = getFactory(os.getImplementationName()).create(ShapeActivityDescription.class, os, owner, iKey);
		return (org.bradetia.binding.erm.ShapeActivityDescription)o;
	}

	public static HvacFitting newHvacFitting(org.bradetia.jeb.ObjectSet os, java.lang.String PhysicalPortion, java.lang.String oidStr, java.lang.String iKey) {
		Object o = getFactory(os.getImplementationName()).create(HvacFitting.class, os, PhysicalPortion, oidStr, iKey);
		return (org.bradetia.binding.erm.HvacFitting)o;
	}

	public static HvacDucting newHvacDucting(org.bradetia.jeb.ObjectSet os, org.bradetia.binding.erm.HvacDucting template, boolean bInit) {
		Object o = getFactory(os.getImplementationName()).create(HvacDucting.class, os, template, bInit);
		return (org.bradetia.binding.erm.HvacDucting)o;
	}

	public static CatalogueItemInstance newCatalogueItemInstance(org.bradetia.jeb.ObjectSet os, org.bradetia.binding.POID owner, java.lang.String iKey) {
		Object o = getFactory(os.getImplementationName()).create(CatalogueItemInstance.class, os, owner, iKey);
		return (org.bradetia.binding.erm.CatalogueItemInstance)o;
	}

	public static WeldingEquipment newWeldingEquipment(org.bradetia.jeb.ObjectSet os, java.lang.String Context, org.bradetia.binding.erm.WeldingEquipment template, java.lang.String iKey, boolean bInit) {
		Object o = getFactory(os.getImplementationName()).create(WeldingEquipment.class, os, Context, template, iKey, bInit);
		return (org.bradetia.binding.erm.WeldingEquipment)o;
	}

	public static Fitting newFitting(org.bradetia.jeb.ObjectSet os, java.lang.String PhysicalPortion, java.lang.String oidStr, java.lang.String iKey) {
		Object o = getFactory(os.getImplementationName()).create(Fitting.class, os, PhysicalPortion, oidStr, iKey);
		return (org.bradetia.binding.erm.Fitting)o;
	}

	public static Buffer newBuffer(org.bradetia.jeb.ObjectSet os, org.bradetia.binding.POID owner) {
		Object o = getFactory(os.getImplementationName()).create(Buffer.class, os, owner);
		return (org.bradetia.binding.erm.Buffer)o;
	}

	public static SpacingTableEntry newSpacingTableEntry(org.bradetia.jeb.ObjectSet os, java.lang.String Context, org.bradetia.binding.erm.SpacingTableEntry template, java.lang.String iKey, boolean bInit) {
		Object o = getFactory(os.getImplementationName()).create(SpacingTableEntry.class, os, Context, template, iKey, bInit);
		return (org.bradetia.binding.erm.SpacingTableEntry)o;
	}

	public static CalculatedProperties newCalculatedProperties(org.bradetia.jeb.ObjectSet os, org.bradetia.binding.POID owner) {
		Object o = getFactory(os.getImplementationName()).create(CalculatedProperties.class, os, owner);
		return (org.bradetia.binding.erm.CalculatedProperties)o;
	}

	public static GeometryLink newGeometryLink(org.bradetia.jeb.ObjectSet os, org.bradetia.binding.erm.GeometryLink template, boolean bInit) {
		Object o = getFactory(os.getImplementationName()).create(GeometryLink.class, os, template, bInit);
		return (org.bradetia.binding.erm.GeometryLink)o;
	}

	public static ProfileCuttingLine newProfileCuttingLine(org.bradetia.jeb.ObjectSet os, org.bradetia.binding.POID owner) {
		Object o = getFactory(os.getImplementationName()).create(ProfileCuttingLine.class, os, owner);
		return (org.bradetia.binding.erm.ProfileCuttingLine)o;
	}

	public static CompressedAirOutlet newCompressedAirOutlet(org.bradetia.jeb.ObjectSet os, java.lang.String ShipClass) {
		Object o = getFactory(os.getImplementationName()).create(CompressedAirOutlet.class, os, ShipClass);
		return (org.bradetia.binding.erm.CompressedAirOutlet)o;
	}

	public static Compartment newCompartment(org.bradetia.jeb.ObjectSet os, java.lang.String PhysicalPortion, java.lang.String oidStr, java.lang.String iKey) {
		Object o = getFactory(os.getImplementationName()).create(Compartment.class, os, PhysicalPortion, oidStr, iKey);
		return (org.bradetia.binding.erm.Compartment)o;
	}

	public static HvacInstrument newHvacInstrument(org.bradetia.jeb.ObjectSet os, org.bradetia.binding.POID owner) {
		Object o = getFactory(os.getImplementationName()).create(HvacInstrument.class, os, owner);
		return (org.bradetia.binding.erm.HvacInstrument)o;
	}

	public static InteriorCutout newInteriorCutout(org.bradetia.jeb.ObjectSet os, java.lang.String PhysicalPortion, java.lang.String oidStr, java.lang.String iKey) {
		Object o = getFactory(os.getImplementationName()).create(InteriorCutout.class, os, PhysicalPortion, oidStr, iKey);
		return (org.bradetia.binding.erm.InteriorCutout)o;
	}

	public static CalendarDefinition newCalendarDefinition(org.bradetia.jeb.ObjectSet os, org.bradetia.binding.erm.CalendarDefinition template, boolean bInit) {
		Object o = getFactory(os.getImplementationName()).create(CalendarDefinition.class, os, template, bInit);
		return (org.bradetia.binding.erm.CalendarDefinition)o;
	}

	public static SeparationActivityDescription newSeparationActivityDescription(org.bradetia.jeb.ObjectSet os, java.lang.String Context, org.bradetia.binding.erm.SeparationActivityDescription template, java.lang.String iKey, boolean bInit) {
		Object o = getFactory(os.getImplementationName()).create(SeparationActivityDescription.class, os, Context, template, iKey, bInit);
		return (org.bradetia.binding.erm.SeparationActivityDescription)o;
	}

	public static WeldingRobot newWeldingRobot(org.bradetia.jeb.ObjectSet os, org.bradetia.binding.erm.WeldingRobot template, boolean bInit) {
		Object o = getFactory(os.getImplementationName()).create(WeldingRobot.class, os, template, bInit);
		return (org.bradetia.binding.erm.WeldingRobot)o;
	}

	public static Fitting newFitting(org.bradetia.jeb.ObjectSet os, org.bradetia.binding.erm.Fitting template, boolean bInit) {
		Object o = getFactory(os.getImplementationName()).create(Fitting.class, os, template, bInit);
		return (org.bradetia.binding.erm.Fitting)o;
	}

	public static MaterialStock newMaterialStock(org.bradetia.jeb.ObjectSet os, org.bradetia.binding.erm.MaterialStock template, boolean bInit) {
		Object o = getFactory(os.getImplementationName()).create(MaterialStock.class, os, template, bInit);
		return (org.bradetia.binding.erm.MaterialStock)o;
	}

	public static CostCenter newCostCenter(org.bradetia.jeb.ObjectSet os, java.lang.String Context, org.bradetia.binding.erm.CostCenter template, java.lang.String iKey, boolean bInit) {
		Object o = getFactory(os.getImplementationName()).create(CostCenter.class, os, Context, template, iKey, bInit);
		return (org.bradetia.binding.erm.CostCenter)o;
	}

	public static SolidBooleanOperand newSolidBooleanOperand(org.bradetia.jeb.ObjectSet os, org.bradetia.binding.erm.SolidBooleanOperand template, boolean bInit) {
		Object o = getFactory(os.getImplementationName()).create(SolidBooleanOperand.class, os, template, bInit);
		return (org.bradetia.binding.erm.SolidBooleanOperand)o;
	}

	public static Robot newRobot(org.bradetia.jeb.ObjectSet os, java.lang.String Context, org.bradetia.binding.erm.Robot template, java.lang.String iKey, boolean bInit) {
		Object o = getFactory(os.getImplementationName()).create(Robot.class, os, Context, template, iKey, bInit);
		return (org.bradetia.binding.erm.Robot)o;
	}

	public static Adapter newAdapter(org.bradetia.jeb.ObjectSet os, java.lang.String ShipClass) {
		Object o = getFactory(os.getImplementationName()).create(Adapter.class, os, ShipClass);
		return (org.bradetia.binding.erm.Adapter)o;
	}

	public static MotionValue newMotionValue(org.bradetia.jeb.ObjectSet os, org.bradetia.binding.POID owner, java.lang.String iKey) {
		Object o = getFactory(os.getImplementationName()).create(MotionValue.class, os, owner, iKey);
		return (org.bradetia.binding.erm.MotionValue)o;
	}

	public static CostClassification newCostClassification(org.bradetia.jeb.ObjectSet os, org.bradetia.binding.erm.CostClassification template, boolean bInit) {
		Object o = getFactory(os.getImplementationName()).create(CostClassification.class, os, template, bInit);
		return (org.bradetia.binding.erm.CostClassification)o;
	}

	public static TransferNode newTransferNode(org.bradetia.jeb.ObjectSet os, org.bradetia.binding.POID owner, java.lang.String iKey) {
		Object o = getFactory(os.getImplementationName()).create(TransferNode.class, os, owner, iKey);
		return (org.bradetia.binding.erm.TransferNode)o;
	}

	public static CargoPosition newCargoPosition(org.bradetia.jeb.ObjectSet os, java.lang.String PhysicalPortion, java.lang.String oidStr, java.lang.String iKey) {
		Object o = getFactory(os.getImplementationName()).create(CargoPosition.class, os, PhysicalPortion, oidStr, iKey);
		return (org.bradetia.binding.erm.CargoPosition)o;
	}

	public static PlateCuttingDescription newPlateCuttingDescription(org.bradetia.jeb.ObjectSet os, java.lang.String HullMachiningDescription, org.bradetia.binding.erm.PlateCuttingDescription template, java.lang.String iKey, boolean bInit) {
		Object o = getFactory(os.getImplementationName()).create(PlateCuttingDescription.class, os, HullMachiningDescription, template, iKey, bInit);
		return (org.bradetia.binding.erm.PlateCuttingDescription)o;
	}

	public static CsgSolid newCsgSolid(org.bradetia.jeb.ObjectSet os, org.bradetia.binding.POID owner) {
		Object o = getFactory(os.getImplementationName()).create(CsgSolid.class, os, owner);
		return (org.bradetia.binding.erm.CsgSolid)o;
	}

	public static HomogeneousTransformation newHomogeneousTransformation(org.bradetia.jeb.ObjectSet os, org.bradetia.binding.POID owner) {
		Object o = getFactory(os.getImplementationName()).create(HomogeneousTransformation.class, os, owner);
		return (org.bradetia.binding.erm.HomogeneousTransformation)o;
	}

	public static Robot newRobot(org.bradetia.jeb.ObjectSet os, java.lang.String MaterialHandlingSystemPart) {
		Object o = getFactory(os.getImplementationName()).create(Robot.class, os, MaterialHandlingSystemPart);
		return (org.bradetia.binding.erm.Robot)o;
	}

	public static TonnageMeasurement newTonnageMeasurement(org.bradetia.jeb.ObjectSet os, java.lang.String MaterialStock, org.bradetia.binding.erm.TonnageMeasurement template, java.lang.String iKey, boolean bInit) {
		Object o = getFactory(os.getImplementationName()).create(TonnageMeasurement.class, os, MaterialStock, template, iKey, bInit);
		return (org.bradetia.binding.erm.TonnageMeasurement)o;
	}

	public static Bead newBead(org.bradetia.jeb.ObjectSet os, org.bradetia.binding.POID owner, java.lang.String iKey) {
		Object o = getFactory(os.getImplementationName()).create(Bead.class, os, owner, iKey);
		return (org.bradetia.binding.erm.Bead)o;
	}

	public static GenericEventCategory newGenericEventCategory(org.bradetia.jeb.ObjectSet os, java.lang.String SimulationEventState) {
		Object o = getFactory(os.getImplementationName()).create(GenericEventCategory.class, os, SimulationEventState);
		return (org.bradetia.binding.erm.GenericEventCategory)o;
	}

	public static RightCircularCone newRightCircularCone(org.bradetia.jeb.ObjectSet os, org.bradetia.binding.POID owner, java.lang.String iKey) {
		Object o = getFactory(os.getImplementationName()).create(RightCircularCone.class, os, owner, iKey);
		return (org.bradetia.binding.erm.RightCircularCone)o;
	}

	public static FacilityRequirement newFacilityRequirement(org.bradetia.jeb.ObjectSet os, org.bradetia.binding.POID owner, java.lang.String iKey) {
		Object o = getFactory(os.getImplementationName()).create(FacilityRequirement.class, os, owner, iKey);
		return (org.bradetia.binding.erm.FacilityRequirement)o;
	}

}
