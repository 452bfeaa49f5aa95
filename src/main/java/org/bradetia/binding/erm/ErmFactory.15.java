package org.bradetia.binding.erm;
import java.util.HashMap;
import java.util.Map;
import org.bradetia.binding.POID;
import org.bradetia.jeb.ObjectSet;

/**
 * Static entry point for creating binding objects. No method here builds an object itself. Each
 * one reads the implementation name of the given object set on every call, then passes the target
 * class, the object set and its remaining arguments to the factory registered under that name. The
 * object set must not be null, because calling getImplementationName on a null reference throws
 * NullPointerException before any factory is looked up.
 */
public class ErmFactory {

	// factory implementations, keyed by implementation name
	private static Map<String,ErmFactoryInterface> factories = new HashMap<>();
	
	/**
	 * Arguments after objectSet are forwarded in the same order they are declared. Swapping two
	 * String parameters in any of these methods still compiles but changes which value the
	 * implementation receives at each position. The same holds for the many methods below that
	 * take several Strings.
	 */
	public static HullDesignStructureNode newHullDesignStructureNode (ObjectSet objectSet, POID poid) {
		return getFactory(objectSet.getImplementationName()).create(HullDesignStructureNode.class, objectSet, poid);
	}
	                                
	public static Endcut newEndcut (ObjectSet objectSet, String name) {
		return getFactory(objectSet.getImplementationName()).create(Endcut.class, objectSet, name);
	}
	                                
	public static EvaluationResult newEvaluationResult (ObjectSet objectSet, String name, EvaluationResult parentEvaluationResult, String evaluationStatus, boolean summary) {
		return getFactory(objectSet.getImplementationName()).create(EvaluationResult.class, objectSet, name, parentEvaluationResult, evaluationStatus, summary);
	}
	                                
	public static RouteActivity newRouteActivity (ObjectSet objectSet, POID poid, String name) {
		return getFactory(objectSet.getImplementationName()).create(RouteActivity.class, objectSet, poid, name);
	}
	                                
	public static DocumentStructureNode newDocumentStructureNode (ObjectSet objectSet, String name, String eplanDmtId, String structureNodeCode) {
		return getFactory(objectSet.getImplementationName()).create(DocumentStructureNode.class, objectSet, name, eplanDmtId, structureNodeCode);
	}
	                                
	public static RecordedEventLog newRecordedEventLog (ObjectSet objectSet, POID poid) {
		return getFactory(objectSet.getImplementationName()).create(RecordedEventLog.class, objectSet, poid);
	}
	                                
	/**
	 * Overloaded three ways: name, code and origin; versionPredecessor and isCheckedOut; or poid
	 * and name. The two three-argument forms differ in a primitive boolean versus a String second
	 * argument. A call with null as the first argument therefore still resolves to exactly one of
	 * them. Any new overload needs a parameter that separates it in the same way, or null
	 * arguments become ambiguous.
	 */
	public static PartCuttingActivityDescription newPartCuttingActivityDescription (ObjectSet objectSet, String name, String code, String origin) {
		return getFactory(objectSet.getImplementationName()).create(PartCuttingActivityDescription.class, objectSet, name, code, origin);
	}
	                                
	/**
	 * Also overloaded with a versioned form taking name, versionPredecessor, description and
	 * isCheckedOut. The two forms differ in argument count, so overload resolution never depends
	 * on the argument types.
	 */
	public static VolumeGeometry newVolumeGeometry (ObjectSet objectSet, String name) {
		return getFactory(objectSet.getImplementationName()).create(VolumeGeometry.class, objectSet, name);
	}
	                                
	/**
	 * Versioned two-argument form, the same shape used by many methods below: the predecessor is
	 * typed as the class being created, followed by the checked-out flag.
	 */
	public static CargoFootprint newCargoFootprint (ObjectSet objectSet, CargoFootprint versionPredecessor, boolean isCheckedOut) {
		return getFactory(objectSet.getImplementationName()).create(CargoFootprint.class, objectSet, versionPredecessor, isCheckedOut);
	}
	                                
	public static Press newPress (ObjectSet objectSet, String name, String code, String origin) {
		return getFactory(objectSet.getImplementationName()).create(Press.class, objectSet, name, code, origin);
	}
	                                
	/**
	 * One of three UnitCargoGroup overloads: poid and name, name with code and origin, or name
	 * alone. They differ only in argument count, so passing null for any argument still selects a
	 * single method.
	 */
	public static UnitCargoGroup newUnitCargoGroup (ObjectSet objectSet, POID poid, String name) {
		return getFactory(objectSet.getImplementationName()).create(UnitCargoGroup.class, objectSet, poid, name);
	}
	                                
	public static CoatingRating newCoatingRating (ObjectSet objectSet, CoatingRating versionPredecessor, boolean isCheckedOut) {
		return getFactory(objectSet.getImplementationName()).create(CoatingRating.class, objectSet, versionPredecessor, isCheckedOut);
	}
	                                
	/**
	 * Also overloaded with a name, code and origin form. The argument counts differ, so a null
	 * poid cannot be confused with the String form.
	 */
	public static Tetrahedron newTetrahedron (ObjectSet objectSet, POID poid) {
		return getFactory(objectSet.getImplementationName()).create(Tetrahedron.class, objectSet, poid);
	}
	                                
	/**
	 * Also overloaded with a poid-only form. The counts differ, so either form can be called with
	 * null arguments without ambiguity.
	 */
	public static ThicknessMeasurementCampaign newThicknessMeasurementCampaign (ObjectSet objectSet, String name, String code, String origin) {
		return getFactory(objectSet.getImplementationName()).create(ThicknessMeasurementCampaign.class, objectSet, name, code, origin);
	}
	                                
	/**
	 * Also overloaded with a versioned form. There, email takes the position that name holds in
	 * the other versioned five-argument methods.
	 */
	public static CompartmentProperty newCompartmentProperty (ObjectSet objectSet, String email) {
		return getFactory(objectSet.getImplementationName()).create(CompartmentProperty.class, objectSet, email);
	}
	                                
	public static ShrinkageAllowance newShrinkageAllowance (ObjectSet objectSet, POID poid) {
		return getFactory(objectSet.getImplementationName()).create(ShrinkageAllowance.class, objectSet, poid);
	}
	                                
	public static TransportationEquipmentSimulationEvent newTransportationEquipmentSimulationEvent (ObjectSet objectSet, String name, String interfaceTypeBoxId, String interfaceTypeId) {
		return getFactory(objectSet.getImplementationName()).create(TransportationEquipmentSimulationEvent.class, objectSet, name, interfaceTypeBoxId, interfaceTypeId);
	}
	                                
	public static Knuckle newKnuckle (ObjectSet objectSet, POID poid) {
		return getFactory(objectSet.getImplementationName()).create(Knuckle.class, objectSet, poid);
	}
	                                
	public static BSplineVolume newBSplineVolume (ObjectSet objectSet, String name, String code, String sourceOfOrigin) {
		return getFactory(objectSet.getImplementationName()).create(BSplineVolume.class, objectSet, name, code, sourceOfOrigin);
	}
	                                
	public static ClassDeckLoadRequirement newClassDeckLoadRequirement (ObjectSet objectSet, String name) {
		return getFactory(objectSet.getImplementationName()).create(ClassDeckLoadRequirement.class, objectSet, name);
	}
	                                
	public static GenericEvent newGenericEvent (ObjectSet objectSet, POID poid, String name) {
		return getFactory(objectSet.getImplementationName()).create(GenericEvent.class, objectSet, poid, name);
	}
	                                
	public static JoiningActivityDescription newJoiningActivityDescription (ObjectSet objectSet, POID poid, String name) {
		return getFactory(objectSet.getImplementationName()).create(JoiningActivityDescription.class, objectSet, poid, name);
	}
	                                
	public static TrimmedVolume newTrimmedVolume (ObjectSet objectSet, TrimmedVolume versionPredecessor, boolean isCheckedOut) {
		return getFactory(objectSet.getImplementationName()).create(TrimmedVolume.class, objectSet, versionPredecessor, isCheckedOut);
	}
	                                
	/**
	 * Versioned five-argument form, repeated for many types below. The order is always name,
	 * versionPredecessor, description, isCheckedOut, with the boolean last. New methods of this
	 * shape should keep that order, because the arguments are forwarded positionally.
	 */
	public static MaterialStockTemplateRuleSet newMaterialStockTemplateRuleSet (ObjectSet objectSet, String name, MaterialStockTemplateRuleSet versionPredecessor, String description, boolean isCheckedOut) {
		return getFactory(objectSet.getImplementationName()).create(MaterialStockTemplateRuleSet.class, objectSet, name, versionPredecessor, description, isCheckedOut);
	}
	                                
	public static ThicknessMeasurementCampaign newThicknessMeasurementCampaign (ObjectSet objectSet, POID poid) {
		return getFactory(objectSet.getImplementationName()).create(ThicknessMeasurementCampaign.class, objectSet, poid);
	}
	                                
	public static SpacingPosition newSpacingPosition (ObjectSet objectSet, POID poid) {
		return getFactory(objectSet.getImplementationName()).create(SpacingPosition.class, objectSet, poid);
	}
	                                
	public static RecordedEvent newRecordedEvent (ObjectSet objectSet, POID poid) {
		return getFactory(objectSet.getImplementationName()).create(RecordedEvent.class, objectSet, poid);
	}
	                                
	public static FacilityRequirement newFacilityRequirement (ObjectSet objectSet, POID poid) {
		return getFactory(objectSet.getImplementationName()).create(FacilityRequirement.class, objectSet, poid);
	}
	                                
	public static Fitting newFitting (ObjectSet objectSet, POID poid, String name) {
		return getFactory(objectSet.getImplementationName()).create(Fitting.class, objectSet, poid, name);
	}
	                                
	public static HvacComponent newHvacComponent (ObjectSet objectSet, String name) {
		return getFactory(objectSet.getImplementationName()).create(HvacComponent.class, objectSet, name);
	}
	                                
	public static FeaNodeGroup newFeaNodeGroup (ObjectSet objectSet, FeaNodeGroup versionPredecessor, boolean isCheckedOut) {
		return getFactory(objectSet.getImplementationName()).create(FeaNodeGroup.class, objectSet, versionPredecessor, isCheckedOut);
	}
	                                
	public static ParameterTable newParameterTable (ObjectSet objectSet, String name, String description, String sourceOfOrigin) {
		return getFactory(objectSet.getImplementationName()).create(ParameterTable.class, objectSet, name, description, sourceOfOrigin);
	}
	                                
	public static InstallationActivityDescription newInstallationActivityDescription (ObjectSet objectSet, POID poid, String name) {
		return getFactory(objectSet.getImplementationName()).create(InstallationActivityDescription.class, objectSet, poid, name);
	}
	                                
	public static OrganizationalUnit newOrganizationalUnit (ObjectSet objectSet, OrganizationalUnit versionPredecessor, boolean isCheckedOut) {
		return getFactory(objectSet.getImplementationName()).create(OrganizationalUnit.class, objectSet, versionPredecessor, isCheckedOut);
	}
	                                
	public static ToolActivityTemplate newToolActivityTemplate (ObjectSet objectSet, String name) {
		return getFactory(objectSet.getImplementationName()).create(ToolActivityTemplate.class, objectSet, name);
	}
	                                
	public static CompartmentCargoAssignment newCompartmentCargoAssignment (ObjectSet objectSet, String name, String description, String sourceOfOrigin) {
		return getFactory(objectSet.getImplementationName()).create(CompartmentCargoAssignment.class, objectSet, name, description, sourceOfOrigin);
	}
	                                
	public static MouldedFormStructureNode newMouldedFormStructureNode (ObjectSet objectSet, String name, MouldedFormStructureNode versionPredecessor, String description, boolean isCheckedOut) {
		return getFactory(objectSet.getImplementationName()).create(MouldedFormStructureNode.class, objectSet, name, versionPredecessor, description, isCheckedOut);
	}
	                                
	public static CatalogueProperty newCatalogueProperty (ObjectSet objectSet, POID poid) {
		return getFactory(objectSet.getImplementationName()).create(CatalogueProperty.class, objectSet, poid);
	}
	                                
	public static CostNode newCostNode (ObjectSet objectSet, CostNode versionPredecessor, boolean isCheckedOut) {
		return getFactory(objectSet.getImplementationName()).create(CostNode.class, objectSet, versionPredecessor, isCheckedOut);
	}
	                                
	public static TetrahedronVolume newTetrahedronVolume (ObjectSet objectSet, POID poid) {
		return getFactory(objectSet.getImplementationName()).create(TetrahedronVolume.class, objectSet, poid);
	}
	                                
	public static BuildingRoof newBuildingRoof (ObjectSet objectSet, BuildingRoof versionPredecessor, boolean isCheckedOut) {
		return getFactory(objectSet.getImplementationName()).create(BuildingRoof.class, objectSet, versionPredecessor, isCheckedOut);
	}
	                                
	public static ImageReference newImageReference (ObjectSet objectSet, POID poid) {
		return getFactory(objectSet.getImplementationName()).create(ImageReference.class, objectSet, poid);
	}
	                                
	public static BSplineSurface newBSplineSurface (ObjectSet objectSet, String name) {
		return getFactory(objectSet.getImplementationName()).create(BSplineSurface.class, objectSet, name);
	}
	                                
	public static CostClassification newCostClassification (ObjectSet objectSet, String versionLabel, String status, String lastOperationName) {
		return getFactory(objectSet.getImplementationName()).create(CostClassification.class, objectSet, versionLabel, status, lastOperationName);
	}
	                                
	public static PlateCuttingDescription newPlateCuttingDescription (ObjectSet objectSet, PlateCuttingDescription versionPredecessor, boolean isCheckedOut) {
		return getFactory(objectSet.getImplementationName()).create(PlateCuttingDescription.class, objectSet, versionPredecessor, isCheckedOut);
	}
	                                
	public static AccessPolicy newAccessPolicy (ObjectSet objectSet, String name) {
		return getFactory(objectSet.getImplementationName()).create(AccessPolicy.class, objectSet, name);
	}
	                                
	/**
	 * Also overloaded with poid and name. One form has three arguments after objectSet and the
	 * other has two, so resolution does not depend on types.
	 */
	public static MeasurementSession newMeasurementSession (ObjectSet objectSet, String name, String description, String sourceOfOrigin) {
		return getFactory(objectSet.getImplementationName()).create(MeasurementSession.class, objectSet, name, description, sourceOfOrigin);
	}
	                                
	public static MeasurementSession newMeasurementSession (ObjectSet objectSet, POID poid, String name) {
		return getFactory(objectSet.getImplementationName()).create(MeasurementSession.class, objectSet, poid, name);
	}
	                                
	public static Resource newResource (ObjectSet objectSet, String name, Resource versionPredecessor, String description, boolean isCheckedOut) {
		return getFactory(objectSet.getImplementationName()).create(Resource.class, objectSet, name, versionPredecessor, description, isCheckedOut);
	}
	                                
	public static PaintingRobot newPaintingRobot (ObjectSet objectSet, String name, PaintingRobot versionPredecessor, String description, boolean isCheckedOut) {
		return getFactory(objectSet.getImplementationName()).create(PaintingRobot.class, objectSet, name, versionPredecessor, description, isCheckedOut);
	}
	                                
	public static ProductComponent newProductComponent (ObjectSet objectSet, POID poid) {
		return getFactory(objectSet.getImplementationName()).create(ProductComponent.class, objectSet, poid);
	}
	                                
	public static Int newInt (ObjectSet objectSet, POID poid) {
		return getFactory(objectSet.getImplementationName()).create(Int.class, objectSet, poid);
	}
	                                
	public static RepairEvent newRepairEvent (ObjectSet objectSet, POID poid, String activityIdentification) {
		return getFactory(objectSet.getImplementationName()).create(RepairEvent.class, objectSet, poid, activityIdentification);
	}
	                                
	public static ActivityType newActivityType (ObjectSet objectSet, POID poid) {
		return getFactory(objectSet.getImplementationName()).create(ActivityType.class, objectSet, poid);
	}
	                                
	public static Pump newPump (ObjectSet objectSet, Pump versionPredecessor, boolean isCheckedOut) {
		return getFactory(objectSet.getImplementationName()).create(Pump.class, objectSet, versionPredecessor, isCheckedOut);
	}
	                                
	public static RawProfile newRawProfile (ObjectSet objectSet, String name, String description, String sourceOfOrigin) {
		return getFactory(objectSet.getImplementationName()).create(RawProfile.class, objectSet, name, description, sourceOfOrigin);
	}
	                                
	public static HullSurvey newHullSurvey (ObjectSet objectSet, POID poid, String modelName) {
		return getFactory(objectSet.getImplementationName()).create(HullSurvey.class, objectSet, poid, modelName);
	}
	                                
	public static CertifiedCompany newCertifiedCompany (ObjectSet objectSet, String name, CertifiedCompany versionPredecessor, String description, boolean isCheckedOut) {
		return getFactory(objectSet.getImplementationName()).create(CertifiedCompany.class, objectSet, name, versionPredecessor, description, isCheckedOut);
	}
	                                
	public static CompartmentTask newCompartmentTask (ObjectSet objectSet, String name) {
		return getFactory(objectSet.getImplementationName()).create(CompartmentTask.class, objectSet, name);
	}
	                                
	public static CoatingRefurbishment newCoatingRefurbishment (ObjectSet objectSet, POID poid, String name) {
		return getFactory(objectSet.getImplementationName()).create(CoatingRefurbishment.class, objectSet, poid, name);
	}
	                                
	public static Deadweight newDeadweight (ObjectSet objectSet, POID poid) {
		return getFactory(objectSet.getImplementationName()).create(Deadweight.class, objectSet, poid);
	}
	                                
	public static UnitCargoGroup newUnitCargoGroup (ObjectSet objectSet, String name, String code, String origin) {
		return getFactory(objectSet.getImplementationName()).create(UnitCargoGroup.class, objectSet, name, code, origin);
	}
	                                
	public static MaterialStock newMaterialStock (ObjectSet objectSet, String name, String code, String origin) {
		return getFactory(objectSet.getImplementationName()).create(MaterialStock.class, objectSet, name, code, origin);
	}
	                                
	/**
	 * Second Press overload with poid and name, alongside the name, code and origin form. The
	 * differing argument counts keep null arguments unambiguous.
	 */
	public static Press newPress (ObjectSet objectSet, POID poid, String name) {
		return getFactory(objectSet.getImplementationName()).create(Press.class, objectSet, poid, name);
	}
	                                
	public static Robot newRobot (ObjectSet objectSet, POID poid) {
		return getFactory(objectSet.getImplementationName()).create(Robot.class, objectSet, poid);
	}
	                                
	public static X500EntryLink newX500EntryLink (ObjectSet objectSet, POID poid, String x500CommonName) {
		return getFactory(objectSet.getImplementationName()).create(X500EntryLink.class, objectSet, poid, x500CommonName);
	}
	                                
	public static Drill newDrill (ObjectSet objectSet, String name) {
		return getFactory(objectSet.getImplementationName()).create(Drill.class, objectSet, name);
	}
	                                
	public static MotionDescriptor newMotionDescriptor (ObjectSet objectSet, String name, String code, String origin) {
		return getFactory(objectSet.getImplementationName()).create(MotionDescriptor.class, objectSet, name, code, origin);
	}
	                                
	public static ProductionPrepActivityDescription newProductionPrepActivityDescription (ObjectSet objectSet, POID poid) {
		return getFactory(objectSet.getImplementationName()).create(ProductionPrepActivityDescription.class, objectSet, poid);
	}
	                                
	public static SimulationEvent newSimulationEvent (ObjectSet objectSet, POID poid) {
		return getFactory(objectSet.getImplementationName()).create(SimulationEvent.class, objectSet, poid);
	}
	                                
	public static CalibrationEquipment newCalibrationEquipment (ObjectSet objectSet, String name, CalibrationEquipment versionPredecessor, String description, boolean isCheckedOut) {
		return getFactory(objectSet.getImplementationName()).create(CalibrationEquipment.class, objectSet, name, versionPredecessor, description, isCheckedOut);
	}
	                                
	public static FacilityGroup newFacilityGroup (ObjectSet objectSet, String name) {
		return getFactory(objectSet.getImplementationName()).create(FacilityGroup.class, objectSet, name);
	}
	                                
	public static Segment newSegment (ObjectSet objectSet, String name, Segment versionPredecessor, String description, boolean isCheckedOut) {
		return getFactory(objectSet.getImplementationName()).create(Segment.class, objectSet, name, versionPredecessor, description, isCheckedOut);
	}
	                                
	public static StructureRepair newStructureRepair (ObjectSet objectSet, StructureRepair versionPredecessor, boolean isCheckedOut) {
		return getFactory(objectSet.getImplementationName()).create(StructureRepair.class, objectSet, versionPredecessor, isCheckedOut);
	}
	                                
	public static WedgeVolume newWedgeVolume (ObjectSet objectSet, String name, String code, String origin) {
		return getFactory(objectSet.getImplementationName()).create(WedgeVolume.class, objectSet, name, code, origin);
	}
	                                
	/**
	 * Second Tetrahedron overload, next to the poid-only form. It is selected by argument count.
	 */
	public static Tetrahedron newTetrahedron (ObjectSet objectSet, String name, String code, String origin) {
		return getFactory(objectSet.getImplementationName()).create(Tetrahedron.class, objectSet, name, code, origin);
	}
	                                
	public static SpacingPositionWithOffset newSpacingPositionWithOffset (ObjectSet objectSet, SpacingPositionWithOffset versionPredecessor, boolean isCheckedOut) {
		return getFactory(objectSet.getImplementationName()).create(SpacingPositionWithOffset.class, objectSet, versionPredecessor, isCheckedOut);
	}
	                                
	/**
	 * Uses the versioned five-argument shape, with key in the name position and value in the
	 * description position. Both are Strings, so exchanging them compiles silently.
	 */
	public static NestedKeyValue newNestedKeyValue (ObjectSet objectSet, String key, NestedKeyValue versionPredecessor, String value, boolean isCheckedOut) {
		return getFactory(objectSet.getImplementationName()).create(NestedKeyValue.class, objectSet, key, versionPredecessor, value, isCheckedOut);
	}
	                                
	public static SimulationEventState newSimulationEventState (ObjectSet objectSet, SimulationEventState versionPredecessor, boolean isCheckedOut) {
		return getFactory(objectSet.getImplementationName()).create(SimulationEventState.class, objectSet, versionPredecessor, isCheckedOut);
	}
	                                
	public static TransitionRestriction newTransitionRestriction (ObjectSet objectSet, POID poid, String reason) {
		return getFactory(objectSet.getImplementationName()).create(TransitionRestriction.class, objectSet, poid, reason);
	}
	                                
	public static InfoObjOrBlob newInfoObjOrBlob (ObjectSet objectSet, InfoObjOrBlob versionPredecessor, boolean isCheckedOut) {
		return getFactory(objectSet.getImplementationName()).create(InfoObjOrBlob.class, objectSet, versionPredecessor, isCheckedOut);
	}
	                                
	public static UnitCargo newUnitCargo (ObjectSet objectSet, String name) {
		return getFactory(objectSet.getImplementationName()).create(UnitCargo.class, objectSet, name);
	}
	                                
	public static Connector newConnector (ObjectSet objectSet, String name, Connector versionPredecessor, String description, boolean isCheckedOut) {
		return getFactory(objectSet.getImplementationName()).create(Connector.class, objectSet, name, versionPredecessor, description, isCheckedOut);
	}
	                                
	/**
	 * Second SimulationEventState overload, next to the versionPredecessor and isCheckedOut form.
	 * It differs in argument count.
	 */
	public static SimulationEventState newSimulationEventState (ObjectSet objectSet, POID poid) {
		return getFactory(objectSet.getImplementationName()).create(SimulationEventState.class, objectSet, poid);
	}
	                                
	public static AnalysisScenario newAnalysisScenario (ObjectSet objectSet, String name, AnalysisScenario versionPredecessor, String description, boolean isCheckedOut) {
		return getFactory(objectSet.getImplementationName()).create(AnalysisScenario.class, objectSet, name, versionPredecessor, description, isCheckedOut);
	}
	                                
	/**
	 * Versioned overload of VolumeGeometry. It is distinguished from the name-only form by
	 * argument count.
	 */
	public static VolumeGeometry newVolumeGeometry (ObjectSet objectSet, String name, VolumeGeometry versionPredecessor, String description, boolean isCheckedOut) {
		return getFactory(objectSet.getImplementationName()).create(VolumeGeometry.class, objectSet, name, versionPredecessor, description, isCheckedOut);
	}
	                                
	public static LifeCycleEventState newLifeCycleEventState (ObjectSet objectSet, String name) {
		return getFactory(objectSet.getImplementationName()).create(LifeCycleEventState.class, objectSet, name);
	}
	                                
	public static CatalogueItemInstance newCatalogueItemInstance (ObjectSet objectSet, String name, CatalogueItemInstance versionPredecessor, String description, boolean isCheckedOut) {
		return getFactory(objectSet.getImplementationName()).create(CatalogueItemInstance.class, objectSet, name, versionPredecessor, description, isCheckedOut);
	}
	                                
	public static UnitCargoGroup newUnitCargoGroup (ObjectSet objectSet, String name) {
		return getFactory(objectSet.getImplementationName()).create(UnitCargoGroup.class, objectSet, name);
	}
	                                
	public static EccentricConicalVolume newEccentricConicalVolume (ObjectSet objectSet, String name, String code, String origin) {
		return getFactory(objectSet.getImplementationName()).create(EccentricConicalVolume.class, objectSet, name, code, origin);
	}
	                                
	public static CoordinateSystem newCoordinateSystem (ObjectSet objectSet, String name, CoordinateSystem versionPredecessor, String description, boolean isCheckedOut) {
		return getFactory(objectSet.getImplementationName()).create(CoordinateSystem.class, objectSet, name, versionPredecessor, description, isCheckedOut);
	}
	                                
	public static ShiftTimeBlock newShiftTimeBlock (ObjectSet objectSet, String name) {
		return getFactory(objectSet.getImplementationName()).create(ShiftTimeBlock.class, objectSet, name);
	}
	                                
	public static DesignStructureNode newDesignStructureNode (ObjectSet objectSet, String name, String eplanDmtId, String structureNodeCode) {
		return getFactory(objectSet.getImplementationName()).create(DesignStructureNode.class, objectSet, name, eplanDmtId, structureNodeCode);
	}
	                                
	public static Saw newSaw (ObjectSet objectSet, String name, Saw versionPredecessor, String description, boolean isCheckedOut) {
		return getFactory(objectSet.getImplementationName()).create(Saw.class, objectSet, name, versionPredecessor, description, isCheckedOut);
	}
	                                
	public static Port newPort (ObjectSet objectSet, Port versionPredecessor, boolean isCheckedOut) {
		return getFactory(objectSet.getImplementationName()).create(Port.class, objectSet, versionPredecessor, isCheckedOut);
	}
	                                
	public static WeldedJoint newWeldedJoint (ObjectSet objectSet, POID poid, String jointCode) {
		return getFactory(objectSet.getImplementationName()).create(WeldedJoint.class, objectSet, poid, jointCode);
	}
	                                
	public static SensorEquipment newSensorEquipment (ObjectSet objectSet, POID poid, String name) {
		return getFactory(objectSet.getImplementationName()).create(SensorEquipment.class, objectSet, poid, name);
	}
	                                
	public static WeatherCondition newWeatherCondition (ObjectSet objectSet, String name) {
		return getFactory(objectSet.getImplementationName()).create(WeatherCondition.class, objectSet, name);
	}
	                                
	/**
	 * Versioned overload of CompartmentProperty. Here email fills the slot that name holds in the
	 * other versioned methods.
	 */
	public static CompartmentProperty newCompartmentProperty (ObjectSet objectSet, String email, CompartmentProperty versionPredecessor, String description, boolean isCheckedOut) {
		return getFactory(objectSet.getImplementationName()).create(CompartmentProperty.class, objectSet, email, versionPredecessor, description, isCheckedOut);
	}
	                                
	public static AssemblyLevelDefinition newAssemblyLevelDefinition (ObjectSet objectSet, AssemblyLevelDefinition versionPredecessor, boolean isCheckedOut) {
		return getFactory(objectSet.getImplementationName()).create(AssemblyLevelDefinition.class, objectSet, versionPredecessor, isCheckedOut);
	}
	                                
	public static RawPlateStock newRawPlateStock (ObjectSet objectSet, POID poid) {
		return getFactory(objectSet.getImplementationName()).create(RawPlateStock.class, objectSet, poid);
	}
	                                
	public static LatLongPosition newLatLongPosition (ObjectSet objectSet, String name, LatLongPosition versionPredecessor, String description, boolean isCheckedOut) {
		return getFactory(objectSet.getImplementationName()).create(LatLongPosition.class, objectSet, name, versionPredecessor, description, isCheckedOut);
	}
	                                
	public static Contour newContour (ObjectSet objectSet, String name) {
		return getFactory(objectSet.getImplementationName()).create(Contour.class, objectSet, name);
	}
	                                
	/**
	 * Second of three PartCuttingActivityDescription overloads. Its boolean second argument
	 * separates it from the poid and name form, which has the same arity.
	 */
	public static PartCuttingActivityDescription newPartCuttingActivityDescription (ObjectSet objectSet, PartCuttingActivityDescription versionPredecessor, boolean isCheckedOut) {
		return getFactory(objectSet.getImplementationName()).create(PartCuttingActivityDescription.class, objectSet, versionPredecessor, isCheckedOut);
	}
	                                
	public static WeldingRobot newWeldingRobot (ObjectSet objectSet, POID poid, String name) {
		return getFactory(objectSet.getImplementationName()).create(WeldingRobot.class, objectSet, poid, name);
	}
	                                
	/**
	 * Third PartCuttingActivityDescription overload. Its String second argument separates it from
	 * the versionPredecessor and isCheckedOut form, even when poid is null.
	 */
	public static PartCuttingActivityDescription newPartCuttingActivityDescription (ObjectSet objectSet, POID poid, String name) {
		return getFactory(objectSet.getImplementationName()).create(PartCuttingActivityDescription.class, objectSet, poid, name);
	}
	                                
	public static MeasurementPoint newMeasurementPoint (ObjectSet objectSet, String pointIdentifier, String description, String origin) {
		return getFactory(objectSet.getImplementationName()).create(MeasurementPoint.class, objectSet, pointIdentifier, description, origin);
	}
	                                
	public static Seam newSeam (ObjectSet objectSet, Seam versionPredecessor, boolean isCheckedOut) {
		return getFactory(objectSet.getImplementationName()).create(Seam.class, objectSet, versionPredecessor, isCheckedOut);
	}
	                                
	public static ConnectionImplementation newConnectionImplementation (ObjectSet objectSet, String name, String description, String origin) {
		return getFactory(objectSet.getImplementationName()).create(ConnectionImplementation.class, objectSet, name, description, origin);
	}
	                                
	public static PartManufacturingTemplate newPartManufacturingTemplate (ObjectSet objectSet, String name, String description, String origin) {
		return getFactory(objectSet.getImplementationName()).create(PartManufacturingTemplate.class, objectSet, name, description, origin);
	}
	                                
	public static Cutout newCutout (ObjectSet objectSet, String name, Cutout versionPredecessor, String description, boolean isCheckedOut) {
		return getFactory(objectSet.getImplementationName()).create(Cutout.class, objectSet, name, versionPredecessor, description, isCheckedOut);
	}
	                                
	public static DeckCargoAssignment newDeckCargoAssignment (ObjectSet objectSet, DeckCargoAssignment versionPredecessor, boolean isCheckedOut) {
		return getFactory(objectSet.getImplementationName()).create(DeckCargoAssignment.class, objectSet, versionPredecessor, isCheckedOut);
	}
	                                
	/**
	 * Types declared in this package take precedence over java.lang types. Process therefore
	 * resolves to the binding type in org.bradetia.binding.erm as long as one exists there.
	 * Without it, both the return type and Process.class would bind to java.lang.Process.
	 */
	public static Process newProcess (ObjectSet objectSet, Process versionPredecessor, boolean isCheckedOut) {
		return getFactory(objectSet.getImplementationName()).create(Process.class, objectSet, versionPredecessor, isCheckedOut);
	}
	                                
	public static BlockVolume newBlockVolume (ObjectSet objectSet, BlockVolume versionPredecessor, boolean isCheckedOut) {
		return getFactory(objectSet.getImplementationName()).create(BlockVolume.class, objectSet, versionPredecessor, isCheckedOut);
	}
	                                
}
