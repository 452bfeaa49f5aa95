package org.bradetia.binding.erm;
import java.util.HashMap;
import java.util.Map;
import org.bradetia.binding.POID;
import org.bradetia.jeb.ObjectSet;

/** Static factory for creating ERM objects. Each object is created by the
 * factory that belongs to the implementation of the given ObjectSet.
 * 
 */
public class ErmFactory {

	/** 
	 * Version control revision keyword.
	 */
	public static final String revision = "$Revision: 1cd1638f6314 $";

	/**
	 * Implementation-specific factories, keyed by implementation name.
	 */
	private static Map<String, ErmFactoryInterface> factories = new HashMap<>();

	/**
	 * @param objectSet The ObjectSet in which the object needs to be created.
	 * @param id The POID that should be assigned to the object.
	 * @return The WeatherCondition object.
	 */
	public static WeatherCondition newWeatherCondition(ObjectSet objectSet, POID id) {
		// Every creator resolves its factory again on each call from objectSet's implementation
		// name, so an object is always built by the factory of the set it is created in. A null
		// objectSet throws NullPointerException here, before any factory is consulted.
		return getFactory(objectSet.getImplementationName())
				.create(WeatherCondition.class, objectSet, id);
	}

	/**
	 * @param objectSet The ObjectSet in which the object needs to be created.
	 *
	 * @return The Knuckle object.
	 */
	public static Knuckle newKnuckle(ObjectSet objectSet, Knuckle source, boolean deep) {
		// The factory is chosen from the target objectSet's implementation name alone, never from
		// source. A source held in a set of another implementation is still handed to the target
		// set's factory. The deep flag goes through untouched, and this class gives it no meaning.
		return getFactory(objectSet.getImplementationName())
				.create(Knuckle.class, objectSet, source, deep);
	}

	/**
	 * @param objectSet The ObjectSet in which the object needs to be created.
	 *
	 * @return The FacetedPrimitive object.
	 */
	public static FacetedPrimitive newFacetedPrimitive(ObjectSet objectSet, String root, String label, String desc) {
		// root, label and desc are all Strings and reach create in this order. A mix-up between
		// them compiles silently and only shows in the created object.
		return getFactory(objectSet.getImplementationName())
				.create(FacetedPrimitive.class, objectSet, root, label, desc);
	}

	/**
	 * @param objectSet The ObjectSet in which the object needs to be created.
	 *
	 * @return The CompartmentTask object.
	 */
	public static CompartmentTask newCompartmentTask(ObjectSet objectSet, CompartmentTask source, boolean deep) {
		// Nothing here catches exceptions from getFactory or create, so any failure in lookup or
		// construction reaches the caller as thrown.
		return getFactory(objectSet.getImplementationName())
				.create(CompartmentTask.class, objectSet, source, deep);
	}

	/**
	 * @param objectSet The ObjectSet in which the object needs to be created.
	 *
	 * @return The RuleSet object.
	 */
	public static RuleSet newRuleSet(ObjectSet objectSet, String root, RuleSet source, String label, boolean deep) {
		// In this five-argument form source sits between root and label, unlike the root, label,
		// desc order of the four-argument creators. Swapping root and label still compiles because
		// both are Strings, so only the parameter order keeps them apart.
		return getFactory(objectSet.getImplementationName())
				.create(RuleSet.class, objectSet, root, source, label, deep);
	}

	/**
	 * @param objectSet The ObjectSet in which the object needs to be created.
	 * @param id The POID that should be assigned to the object.
	 * @return The CuttingRobot object.
	 */
	public static CuttingRobot newCuttingRobot(ObjectSet objectSet, POID id) {
		// The POID goes to the factory unchanged. Nothing in this class checks it for null or for
		// a clash with objects already in the set.
		return getFactory(objectSet.getImplementationName())
				.create(CuttingRobot.class, objectSet, id);
	}

	/**
	 * @param objectSet The ObjectSet in which the object needs to be created.
	 *
	 * @return The ProductionPrepActivityDescription object.
	 */
	public static ProductionPrepActivityDescription newProductionPrepActivityDescription(ObjectSet objectSet, String root, ProductionPrepActivityDescription source, String label, boolean deep) {
		// This five-argument form and the (POID, String) overload of the same type differ in
		// arity, so a null root or null source cannot select the wrong one.
		return getFactory(objectSet.getImplementationName())
				.create(ProductionPrepActivityDescription.class, objectSet, root, source, label, deep);
	}

	/** 
	 * @param objectSet The ObjectSet in which the object needs to be created.
	 *
	 * @return The X500EntryLink object.
	 */
	public static X500EntryLink newX500EntryLink(ObjectSet objectSet, X500EntryLink source, boolean deep) {
		return getFactory(objectSet.getImplementationName())
				.create(X500EntryLink.class, objectSet, source, deep);
	}

	/**
	 * @param objectSet The ObjectSet in which the object needs to be created.
	 * @param id The POID that should be assigned to the object.
	 * @return The FeaGroup object.
	 */
	public static FeaGroup newFeaGroup(ObjectSet objectSet, POID id) {
		// Keep the class literal in step with the declared return type. It is the only thing
		// telling the shared create call which type to build.
		return getFactory(objectSet.getImplementationName())
				.create(FeaGroup.class, objectSet, id);
	}

	/**
	 * @param objectSet The ObjectSet in which the object needs to be created.
	 *
	 * @return The ProcessTemplate object.
	 */
	public static ProcessTemplate newProcessTemplate(ObjectSet objectSet, ProcessTemplate source, boolean deep) {
		return getFactory(objectSet.getImplementationName())
				.create(ProcessTemplate.class, objectSet, source, deep);
	}

	/**
	 * @param objectSet The ObjectSet in which the object needs to be created.
	 *
	 * @return The MeasuringEquipment object.
	 */
	public static MeasuringEquipment newMeasuringEquipment(ObjectSet objectSet, String root, String label, String desc) {
		return getFactory(objectSet.getImplementationName())
				.create(MeasuringEquipment.class, objectSet, root, label, desc);
	}

	/**
	 * @param objectSet The ObjectSet in which the object needs to be created.
	 *
	 * @return The KeyValue object.
	 */
	public static KeyValue newKeyValue(ObjectSet objectSet, String root, String label, String desc) {
		return getFactory(objectSet.getImplementationName())
				.create(KeyValue.class, objectSet, root, label, desc);
	}

	/**
	 * @param objectSet The ObjectSet in which the object needs to be created.
	 * @param id The POID that should be assigned to the object.
	 * @return The StockTypeDefinition object.
	 */
	public static StockTypeDefinition newStockTypeDefinition(ObjectSet objectSet, POID id) {
		// The id-only StockTypeDefinition creator has two arguments and the copy form has five, so
		// the two never compete for the same call.
		return getFactory(objectSet.getImplementationName())
				.create(StockTypeDefinition.class, objectSet, id);
	}

	/**
	 * @param objectSet The ObjectSet in which the object needs to be created.
	 *
	 * @return The Geometry object.
	 */
	public static Geometry newGeometry(ObjectSet objectSet, String root, Geometry source, String label, boolean deep) {
		return getFactory(objectSet.getImplementationName())
				.create(Geometry.class, objectSet, root, source, label, deep);
	}

	/**
	 * @param objectSet The ObjectSet in which the object needs to be created.
	 *
	 * @return The HomogeneousTransformation object.
	 */
	public static HomogeneousTransformation newHomogeneousTransformation(ObjectSet objectSet, String root, HomogeneousTransformation source, String label, boolean deep) {
		// This five-argument form is distinct in arity from the root-only
		// HomogeneousTransformation creator, so null arguments still pick one overload.
		return getFactory(objectSet.getImplementationName())
				.create(HomogeneousTransformation.class, objectSet, root, source, label, deep);
	}

	/**
	 * @param objectSet The ObjectSet in which the object needs to be created.
	 *
	 * @return The FacetedPrimitive object.
	 */
	public static FacetedPrimitive newFacetedPrimitive(ObjectSet objectSet, FacetedPrimitive source, boolean deep) {
		// This overload takes three arguments and the other FacetedPrimitive creator takes four.
		// So a call with null for source or for the strings still resolves to exactly one method.
		// Adding an overload of the same arity with a different reference type would make such
		// null calls ambiguous.
		return getFactory(objectSet.getImplementationName())
				.create(FacetedPrimitive.class, objectSet, source, deep);
	}

	/**
	 * @param objectSet The ObjectSet in which the object needs to be created.
	 *
	 * @return The PowerOutlet object.
	 */
	public static PowerOutlet newPowerOutlet(ObjectSet objectSet, String root) {
		// The root-only creators pass just the set and one String. Whatever the factory does with
		// a null or empty root is left to it.
		return getFactory(objectSet.getImplementationName())
				.create(PowerOutlet.class, objectSet, root);
	}

	/**
	 * @param objectSet The ObjectSet in which the object needs to be created.
	 *
	 * @return The HumanParticipant object.
	 */
	public static HumanParticipant newHumanParticipant(ObjectSet objectSet, String root, String label, String desc) {
		return getFactory(objectSet.getImplementationName())
				.create(HumanParticipant.class, objectSet, root, label, desc);
	}

	/**
	 * @param objectSet The ObjectSet in which the object needs to be created.
	 *
	 * @return The VolumeGeometry object.
	 */
	public static VolumeGeometry newVolumeGeometry(ObjectSet objectSet, String root, String label, String desc) {
		return getFactory(objectSet.getImplementationName())
				.create(VolumeGeometry.class, objectSet, root, label, desc);
	}

	/**
	 * @param objectSet The ObjectSet in which the object needs to be created.
	 * @param id The POID that should be assigned to the object.
	 * @return The BoundedCurve object.
	 */
	public static BoundedCurve newBoundedCurve(ObjectSet objectSet, POID id) {
		return getFactory(objectSet.getImplementationName())
				.create(BoundedCurve.class, objectSet, id);
	}

	/**
	 * @param objectSet The ObjectSet in which the object needs to be created.
	 * @param id The POID that should be assigned to the object.
	 * @return The PlateCuttingDescription object.
	 */
	public static PlateCuttingDescription newPlateCuttingDescription(ObjectSet objectSet, POID id, String version) {
		// version follows the id and is passed in that order. This overload (three arguments) and
		// the four-argument PlateCuttingDescription creator cannot be confused, even with null
		// values.
		return getFactory(objectSet.getImplementationName())
				.create(PlateCuttingDescription.class, objectSet, id, version);
	}

	/**
	 * @param objectSet The ObjectSet in which the object needs to be created.
	 *
	 * @return The SteelFeature object.
	 */
	public static SteelFeature newSteelFeature(ObjectSet objectSet, String root) {
		return getFactory(objectSet.getImplementationName())
				.create(SteelFeature.class, objectSet, root);
	}

	/**
	 * @param objectSet The ObjectSet in which the object needs to be created.
	 *
	 * @return The Drawing object.
	 */
	public static Drawing newDrawing(ObjectSet objectSet, String root) {
		return getFactory(objectSet.getImplementationName())
				.create(Drawing.class, objectSet, root);
	}

	/**
	 * @param objectSet The ObjectSet in which the object needs to be created.
	 *
	 * @return The Material object.
	 */
	public static Material newMaterial(ObjectSet objectSet, String root) {
		return getFactory(objectSet.getImplementationName())
				.create(Material.class, objectSet, root);
	}

	/**
	 * @param objectSet The ObjectSet in which the object needs to be created.
	 *
	 * @return The FacilityRequirement object.
	 */
	public static FacilityRequirement newFacilityRequirement(ObjectSet objectSet, String root, FacilityRequirement source, String label, boolean deep) {
		return getFactory(objectSet.getImplementationName())
				.create(FacilityRequirement.class, objectSet, root, source, label, deep);
	}

	/**
	 * @param objectSet The ObjectSet in which the object needs to be created.
	 * @param id The POID that should be assigned to the object.
	 * @return The VisualInspectionCampaign object.
	 */
	public static VisualInspectionCampaign newVisualInspectionCampaign(ObjectSet objectSet, POID id) {
		// The id-only form has two arguments. The source-and-deep form of VisualInspectionCampaign
		// has three.
		return getFactory(objectSet.getImplementationName())
				.create(VisualInspectionCampaign.class, objectSet, id);
	}

	/**
	 * @param objectSet The ObjectSet in which the object needs to be created.
	 * @param id The POID that should be assigned to the object.
	 * @return The ParameterTable object.
	 */
	public static ParameterTable newParameterTable(ObjectSet objectSet, POID id, String version) {
		// version comes after the id. This class attaches no format or check to either value.
		return getFactory(objectSet.getImplementationName())
				.create(ParameterTable.class, objectSet, id, version);
	}

	/**
	 * @param objectSet The ObjectSet in which the object needs to be created.
	 *
	 * @return The PositionVector object.
	 */
	public static PositionVector newPositionVector(ObjectSet objectSet, String root, String label, String desc) {
		return getFactory(objectSet.getImplementationName())
				.create(PositionVector.class, objectSet, root, label, desc);
	}

	/**
	 * @param objectSet The ObjectSet in which the object needs to be created.
	 * @param id The POID that should be assigned to the object.
	 * @return The BezierSurface object.
	 */
	public static BezierSurface newBezierSurface(ObjectSet objectSet, POID id) {
		return getFactory(objectSet.getImplementationName())
				.create(BezierSurface.class, objectSet, id);
	}

	/**
	 * @param objectSet The ObjectSet in which the object needs to be created.
	 *
	 * @return The Plate object.
	 */
	public static Plate newPlate(ObjectSet objectSet, String root, String label, String desc) {
		return getFactory(objectSet.getImplementationName())
				.create(Plate.class, objectSet, root, label, desc);
	}

	/**
	 * @param objectSet The ObjectSet in which the object needs to be created.
	 *
	 * @return The ProductStructureNode object.
	 */
	public static ProductStructureNode newProductStructureNode(ObjectSet objectSet, ProductStructureNode source, boolean deep) {
		return getFactory(objectSet.getImplementationName())
				.create(ProductStructureNode.class, objectSet, source, deep);
	}

	/**
	 * @param objectSet The ObjectSet in which the object needs to be created.
	 * @param id The POID that should be assigned to the object.
	 * @return The BurningTaskData object.
	 */
	public static BurningTaskData newBurningTaskData(ObjectSet objectSet, POID id, String activityName) {
		// activityName takes the second slot that other id-based creators use for version. Both
		// are plain Strings, so the parameter position is the only difference this class passes
		// on.
		return getFactory(objectSet.getImplementationName())
				.create(BurningTaskData.class, objectSet, id, activityName);
	}

	/**
	 * @param objectSet The ObjectSet in which the object needs to be created.
	 *
	 * @return The VoyageEvent object.
	 */
	public static VoyageEvent newVoyageEvent(ObjectSet objectSet, String root) {
		return getFactory(objectSet.getImplementationName())
				.create(VoyageEvent.class, objectSet, root);
	}

	/**
	 * @param objectSet The ObjectSet in which the object needs to be created.
	 *
	 * @return The PipeBendingMachine object.
	 */
	public static PipeBendingMachine newPipeBendingMachine(ObjectSet objectSet, String root) {
		return getFactory(objectSet.getImplementationName())
				.create(PipeBendingMachine.class, objectSet, root);
	}

	/**
	 * @param objectSet The ObjectSet in which the object needs to be created.
	 *
	 * @return The AssemblyDescription object.
	 */
	public static AssemblyDescription newAssemblyDescription(ObjectSet objectSet, String root, AssemblyDescription source, String label, boolean deep) {
		return getFactory(objectSet.getImplementationName())
				.create(AssemblyDescription.class, objectSet, root, source, label, deep);
	}

	/**
	 * @param objectSet The ObjectSet in which the object needs to be created.
	 * @param id The POID that should be assigned to the object.
	 * @return The BSplineSurface object.
	 */
	public static BSplineSurface newBSplineSurface(ObjectSet objectSet, POID id) {
		// There are three BSplineSurface creators, with two, four and three arguments. Because the
		// arities differ, the compiler never has to choose between them by argument type, and null
		// arguments stay unambiguous.
		return getFactory(objectSet.getImplementationName())
				.create(BSplineSurface.class, objectSet, id);
	}

	/**
	 * @param objectSet The ObjectSet in which the object needs to be created.
	 * @param id The POID that should be assigned to the object.
	 * @return The ShiftDefinition object.
	 */
	public static ShiftDefinition newShiftDefinition(ObjectSet objectSet, POID id, String version) {
		return getFactory(objectSet.getImplementationName())
				.create(ShiftDefinition.class, objectSet, id, version);
	}

	/**
	 * @param objectSet The ObjectSet in which the object needs to be created.
	 * @param id The POID that should be assigned to the object.
	 * @return The GenericEvent object.
	 */
	public static GenericEvent newGenericEvent(ObjectSet objectSet, POID id) {
		return getFactory(objectSet.getImplementationName())
				.create(GenericEvent.class, objectSet, id);
	}

	/**
	 * @param objectSet The ObjectSet in which the object needs to be created.
	 *
	 * @return The ItemDependency object.
	 */
	public static ItemDependency newItemDependency(ObjectSet objectSet, ItemDependency source, boolean deep) {
		return getFactory(objectSet.getImplementationName())
				.create(ItemDependency.class, objectSet, source, deep);
	}

	/**
	 * @param objectSet The ObjectSet in which the object needs to be created.
	 *
	 * @return The VisualInspectionCampaign object.
	 */
	public static VisualInspectionCampaign newVisualInspectionCampaign(ObjectSet objectSet, VisualInspectionCampaign source, boolean deep) {
		// The factory is picked by the target objectSet, not by where source lives. The copy form
		// and the id form of this type differ in arity.
		return getFactory(objectSet.getImplementationName())
				.create(VisualInspectionCampaign.class, objectSet, source, deep);
	}

	/**
	 * @param objectSet The ObjectSet in which the object needs to be created.
	 *
	 * @return The RawMaterialAmount object.
	 */
	public static RawMaterialAmount newRawMaterialAmount(ObjectSet objectSet, RawMaterialAmount source, boolean deep) {
		return getFactory(objectSet.getImplementationName())
				.create(RawMaterialAmount.class, objectSet, source, deep);
	}

	/**
	 * @param objectSet The ObjectSet in which the object needs to be created.
	 * @param id The POID that should be assigned to the object.
	 * @return The Document object.
	 */
	public static Document newDocument(ObjectSet objectSet, POID id) {
		return getFactory(objectSet.getImplementationName())
				.create(Document.class, objectSet, id);
	}

	/**
	 * @param objectSet The ObjectSet in which the object needs to be created.
	 * @param id The POID that should be assigned to the object.
	 * @return The Workplace object.
	 */
	public static Workplace newWorkplace(ObjectSet objectSet, POID id) {
		// The id is forwarded unchanged, and the returned Workplace is whatever create produces
		// for Workplace.class.
		return getFactory(objectSet.getImplementationName())
				.create(Workplace.class, objectSet, id);
	}

	/**
	 * @param objectSet The ObjectSet in which the object needs to be created.
	 * @param id The POID that should be assigned to the object.
	 * @return The BurningData object.
	 */
	public static BurningData newBurningData(ObjectSet objectSet, POID id, String activityName) {
		return getFactory(objectSet.getImplementationName())
				.create(BurningData.class, objectSet, id, activityName);
	}

	/**
	 * @param objectSet The ObjectSet in which the object needs to be created.
	 *
	 * @return The LoopActivityTemplate object.
	 */
	public static LoopActivityTemplate newLoopActivityTemplate(ObjectSet objectSet, String root, String label, String desc) {
		return getFactory(objectSet.getImplementationName())
				.create(LoopActivityTemplate.class, objectSet, root, label, desc);
	}

	/**
	 * @param objectSet The ObjectSet in which the object needs to be created.
	 *
	 * @return The CornerCutout object.
	 */
	public static CornerCutout newCornerCutout(ObjectSet objectSet, String root, String label, String desc) {
		return getFactory(objectSet.getImplementationName())
				.create(CornerCutout.class, objectSet, root, label, desc);
	}

	/**
	 * @param objectSet The ObjectSet in which the object needs to be created.
	 *
	 * @return The OrganizationalPerson object.
	 */
	public static OrganizationalPerson newOrganizationalPerson(ObjectSet objectSet, String root) {
		return getFactory(objectSet.getImplementationName())
				.create(OrganizationalPerson.class, objectSet, root);
	}

	/**
	 * @param objectSet The ObjectSet in which the object needs to be created.
	 * @param id The POID that should be assigned to the object.
	 * @return The BoundingBox object.
	 */
	public static BoundingBox newBoundingBox(ObjectSet objectSet, POID id) {
		return getFactory(objectSet.getImplementationName())
				.create(BoundingBox.class, objectSet, id);
	}

	/**
	 * @param objectSet The ObjectSet in which the object needs to be created.
	 *
	 * @return The JoiningActivityDescription object.
	 */
	public static JoiningActivityDescription newJoiningActivityDescription(ObjectSet objectSet, String root, String label, String desc) {
		return getFactory(objectSet.getImplementationName())
				.create(JoiningActivityDescription.class, objectSet, root, label, desc);
	}

	/**
	 * @param objectSet The ObjectSet in which the object needs to be created.
	 *
	 * @return The Grinder object.
	 */
	public static Grinder newGrinder(ObjectSet objectSet, String root, String label, String desc) {
		return getFactory(objectSet.getImplementationName())
				.create(Grinder.class, objectSet, root, label, desc);
	}

	/**
	 * @param objectSet The ObjectSet in which the object needs to be created.
	 *
	 * @return The HomogeneousTransformation object.
	 */
	public static HomogeneousTransformation newHomogeneousTransformation(ObjectSet objectSet, String root) {
		// Only the set and root string are passed. The richer five-argument
		// HomogeneousTransformation creator is a separate overload, not a default-filling wrapper.
		return getFactory(objectSet.getImplementationName())
				.create(HomogeneousTransformation.class, objectSet, root);
	}

	/**
	 * @param objectSet The ObjectSet in which the object needs to be created.
	 * @param id The POID that should be assigned to the object.
	 * @return The PipingDesignStructureNode object.
	 */
	public static PipingDesignStructureNode newPipingDesignStructureNode(ObjectSet objectSet, POID id) {
		// The id-only PipingDesignStructureNode creator has two arguments and the five-argument
		// copy form is separate, so null root or source cannot make the call ambiguous.
		return getFactory(objectSet.getImplementationName())
				.create(PipingDesignStructureNode.class, objectSet, id);
	}

	/**
	 * @param objectSet The ObjectSet in which the object needs to be created.
	 * @param id The POID that should be assigned to the object.
	 * @return The UnitCargoGroup object.
	 */
	public static UnitCargoGroup newUnitCargoGroup(ObjectSet objectSet, POID id) {
		return getFactory(objectSet.getImplementationName())
				.create(UnitCargoGroup.class, objectSet, id);
	}

	/**
	 * @param objectSet The ObjectSet in which the object needs to be created.
	 *
	 * @return The MeasurementGroup object.
	 */
	public static MeasurementGroup newMeasurementGroup(ObjectSet objectSet, String root, String label, String desc) {
		return getFactory(objectSet.getImplementationName())
				.create(MeasurementGroup.class, objectSet, root, label, desc);
	}

	/**
	 * @param objectSet The ObjectSet in which the object needs to be created.
	 *
	 * @return The CalibrationEquipment object.
	 */
	public static CalibrationEquipment newCalibrationEquipment(ObjectSet objectSet, String root) {
		return getFactory(objectSet.getImplementationName())
				.create(CalibrationEquipment.class, objectSet, root);
	}

	/**
	 * @param objectSet The ObjectSet in which the object needs to be created.
	 * @param id The POID that should be assigned to the object.
	 * @return The CertifiedCompany object.
	 */
	public static CertifiedCompany newCertifiedCompany(ObjectSet objectSet, POID id, String version) {
		return getFactory(objectSet.getImplementationName())
				.create(CertifiedCompany.class, objectSet, id, version);
	}

	/**
	 * @param objectSet The ObjectSet in which the object needs to be created.
	 *
	 * @return The MeasurementTableItem object.
	 */
	public static MeasurementTableItem newMeasurementTableItem(ObjectSet objectSet, String root) {
		return getFactory(objectSet.getImplementationName())
				.create(MeasurementTableItem.class, objectSet, root);
	}

	/**
	 * @param objectSet The ObjectSet in which the object needs to be created.
	 *
	 * @return The Splitter object.
	 */
	public static Splitter newSplitter(ObjectSet objectSet, String root, Splitter source, String label, boolean deep) {
		return getFactory(objectSet.getImplementationName())
				.create(Splitter.class, objectSet, root, source, label, deep);
	}

	/**
	 * @param objectSet The ObjectSet in which the object needs to be created.
	 * @param id The POID that should be assigned to the object.
	 * @return The SteelPart object.
	 */
	public static SteelPart newSteelPart(ObjectSet objectSet, POID id) {
		return getFactory(objectSet.getImplementationName())
				.create(SteelPart.class, objectSet, id);
	}

	/**
	 * @param objectSet The ObjectSet in which the object needs to be created.
	 * @param id The POID that should be assigned to the object.
	 * @return The SubflowActivityTemplate object.
	 */
	public static SubflowActivityTemplate newSubflowActivityTemplate(ObjectSet objectSet, POID id) {
		return getFactory(objectSet.getImplementationName())
				.create(SubflowActivityTemplate.class, objectSet, id);
	}

	/**
	 * @param objectSet The ObjectSet in which the object needs to be created.
	 *
	 * @return The Pitting object.
	 */
	public static Pitting newPitting(ObjectSet objectSet, String root, String label, String desc) {
		return getFactory(objectSet.getImplementationName())
				.create(Pitting.class, objectSet, root, label, desc);
	}

	/**
	 * @param objectSet The ObjectSet in which the object needs to be created.
	 *
	 * @return The BSplineSurface object.
	 */
	public static BSplineSurface newBSplineSurface(ObjectSet objectSet, String root, String label, String desc) {
		// The four-argument BSplineSurface form passes three Strings in order root, label, desc.
		return getFactory(objectSet.getImplementationName())
				.create(BSplineSurface.class, objectSet, root, label, desc);
	}

	/**
	 * @param objectSet The ObjectSet in which the object needs to be created.
	 *
	 * @return The Context object.
	 */
	public static Context newContext(ObjectSet objectSet, Context source, boolean deep) {
		return getFactory(objectSet.getImplementationName())
				.create(Context.class, objectSet, source, deep);
	}

	/** 
	 * @param objectSet The ObjectSet in which the object needs to be created.
	 *
	 * @return The ParametricFunction object.
	 */
	public static ParametricFunction newParametricFunction(ObjectSet objectSet, ParametricFunction source, boolean deep) {
		return getFactory(objectSet.getImplementationName())
				.create(ParametricFunction.class, objectSet, source, deep);
	}

	/**
	 * @param objectSet The ObjectSet in which the object needs to be created.
	 *
	 * @return The GrossTonnage object.
	 */
	public static GrossTonnage newGrossTonnage(ObjectSet objectSet, String root, GrossTonnage source, String label, boolean deep) {
		return getFactory(objectSet.getImplementationName())
				.create(GrossTonnage.class, objectSet, root, source, label, deep);
	}

	/**
	 * @param objectSet The ObjectSet in which the object needs to be created.
	 *
	 * @return The Vector object.
	 */
	public static Vector newVector(ObjectSet objectSet, Vector source, boolean deep) {
		return getFactory(objectSet.getImplementationName())
				.create(Vector.class, objectSet, source, deep);
	}

	/**
	 * @param objectSet The ObjectSet in which the object needs to be created.
	 *
	 * @return The Chamfer object.
	 */
	public static Chamfer newChamfer(ObjectSet objectSet, String root) {
		return getFactory(objectSet.getImplementationName())
				.create(Chamfer.class, objectSet, root);
	}

	/**
	 * @param objectSet The ObjectSet in which the object needs to be created.
	 *
	 * @return The MouldedFormSurface object.
	 */
	public static MouldedFormSurface newMouldedFormSurface(ObjectSet objectSet, String root) {
		return getFactory(objectSet.getImplementationName())
				.create(MouldedFormSurface.class, objectSet, root);
	}

	/**
	 * @param objectSet The ObjectSet in which the object needs to be created.
	 *
	 * @return The StockTypeDefinition object.
	 */
	public static StockTypeDefinition newStockTypeDefinition(ObjectSet objectSet, String root, StockTypeDefinition source, String label, boolean deep) {
		// source is the fourth argument and deep the last. The same type also has an id-only
		// creator, which takes no source at all.
		return getFactory(objectSet.getImplementationName())
				.create(StockTypeDefinition.class, objectSet, root, source, label, deep);
	}

	/**
	 * @param objectSet The ObjectSet in which the object needs to be created.
	 *
	 * @return The ShellGeometry object.
	 */
	public static ShellGeometry newShellGeometry(ObjectSet objectSet, ShellGeometry source, boolean deep) {
		return getFactory(objectSet.getImplementationName())
				.create(ShellGeometry.class, objectSet, source, deep);
	}

	/**
	 * @param objectSet The ObjectSet in which the object needs to be created.
	 *
	 * @return The EdgeCutout object.
	 */
	public static EdgeCutout newEdgeCutout(ObjectSet objectSet, EdgeCutout source, boolean deep) {
		return getFactory(objectSet.getImplementationName())
				.create(EdgeCutout.class, objectSet, source, deep);
	}

	/**
	 * @param objectSet The ObjectSet in which the object needs to be created.
	 *
	 * @return The DomainComponentObject object.
	 */
	public static DomainComponentObject newDomainComponentObject(ObjectSet objectSet, String root) {
		return getFactory(objectSet.getImplementationName())
				.create(DomainComponentObject.class, objectSet, root);
	}

	/**
	 * @param objectSet The ObjectSet in which the object needs to be created.
	 *
	 * @return The ActivityDescription object.
	 */
	public static ActivityDescription newActivityDescription(ObjectSet objectSet, String root, ActivityDescription source, String label, boolean deep) {
		return getFactory(objectSet.getImplementationName())
				.create(ActivityDescription.class, objectSet, root, source, label, deep);
	}

	/**
	 * @param objectSet The ObjectSet in which the object needs to be created.
	 * @param id The POID that should be assigned to the object.
	 * @return The SpacingTableEntry object.
	 */
	public static SpacingTableEntry newSpacingTableEntry(ObjectSet objectSet, POID id, String version) {
		return getFactory(objectSet.getImplementationName())
				.create(SpacingTableEntry.class, objectSet, id, version);
	}

	/**
	 * @param objectSet The ObjectSet in which the object needs to be created.
	 * @param id The POID that should be assigned to the object.
	 * @return The PipingPort object.
	 */
	public static PipingPort newPipingPort(ObjectSet objectSet, POID id) {
		return getFactory(objectSet.getImplementationName())
				.create(PipingPort.class, objectSet, id);
	}

	/**
	 * @param objectSet The ObjectSet in which the object needs to be created.
	 *
	 * @return The Block object.
	 */
	public static Block newBlock(ObjectSet objectSet, Block source, boolean deep) {
		// The Block copy form (source, deep) has three arguments and the id form has two, so
		// passing null as source still selects this one.
		return getFactory(objectSet.getImplementationName())
				.create(Block.class, objectSet, source, deep);
	}

	/**
	 * @param objectSet The ObjectSet in which the object needs to be created.
	 *
	 * @return The TonnageDefinition object.
	 */
	public static TonnageDefinition newTonnageDefinition(ObjectSet objectSet, String root, String label, String desc) {
		return getFactory(objectSet.getImplementationName())
				.create(TonnageDefinition.class, objectSet, root, label, desc);
	}

	/**
	 * @param objectSet The ObjectSet in which the object needs to be created.
	 * @param id The POID that should be assigned to the object.
	 * @return The GenericEventLog object.
	 */
	public static GenericEventLog newGenericEventLog(ObjectSet objectSet, POID id, String version) {
		return getFactory(objectSet.getImplementationName())
				.create(GenericEventLog.class, objectSet, id, version);
	}

	/**
	 * @param objectSet The ObjectSet in which the object needs to be created.
	 *
	 * @return The EvaluationResult object.
	 */
	public static EvaluationResult newEvaluationResult(ObjectSet objectSet, String root) {
		return getFactory(objectSet.getImplementationName())
				.create(EvaluationResult.class, objectSet, root);
	}

	/**
	 * @param objectSet The ObjectSet in which the object needs to be created.
	 *
	 * @return The DocumentReference object.
	 */
	public static DocumentReference newDocumentReference(ObjectSet objectSet, DocumentReference source, boolean deep) {
		// The DocumentReference copy form has three arguments and the root-only form has two.
		return getFactory(objectSet.getImplementationName())
				.create(DocumentReference.class, objectSet, source, deep);
	}

	/**
	 * @param objectSet The ObjectSet in which the object needs to be created.
	 *
	 * @return The BooleanResult object.
	 */
	public static BooleanResult newBooleanResult(ObjectSet objectSet, String root, BooleanResult source, String label, boolean deep) {
		return getFactory(objectSet.getImplementationName())
				.create(BooleanResult.class, objectSet, root, source, label, deep);
	}

	/**
	 * @param objectSet The ObjectSet in which the object needs to be created.
	 *
	 * @return The BSplineSurface object.
	 */
	public static BSplineSurface newBSplineSurface(ObjectSet objectSet, BSplineSurface source, boolean deep) {
		// The copy form of BSplineSurface chooses its factory from objectSet and leaves deep to
		// the factory.
		return getFactory(objectSet.getImplementationName())
				.create(BSplineSurface.class, objectSet, source, deep);
	}

	/**
	 * @param objectSet The ObjectSet in which the object needs to be created.
	 * @param id The POID that should be assigned to the object.
	 * @return The GeometryDefinition object.
	 */
	public static GeometryDefinition newGeometryDefinition(ObjectSet objectSet, POID id) {
		return getFactory(objectSet.getImplementationName())
				.create(GeometryDefinition.class, objectSet, id);
	}

	/**
	 * @param objectSet The ObjectSet in which the object needs to be created.
	 * @param id The POID that should be assigned to the object.
	 * @return The Block object.
	 */
	public static Block newBlock(ObjectSet objectSet, POID id) {
		// The POID is passed as is. Compare the three-argument Block creator, which copies from a
		// source instead.
		return getFactory(objectSet.getImplementationName())
				.create(Block.class, objectSet, id);
	}

	/**
	 * @param objectSet The ObjectSet in which the object needs to be created.
	 * @param id The POID that should be assigned to the object.
	 * @return The Zone object.
	 */
	public static Zone newZone(ObjectSet objectSet, POID id) {
		return getFactory(objectSet.getImplementationName())
				.create(Zone.class, objectSet, id);
	}

	/**
	 * @param objectSet The ObjectSet in which the object needs to be created.
	 *
	 * @return The ErmObject object.
	 */
	public static ErmObject newErmObject(ObjectSet objectSet, String root, ErmObject source, String label, boolean deep) {
		// The five-argument shape is the same as for the other copy-capable creators: root,
		// source, label, deep, in that order.
		return getFactory(objectSet.getImplementationName())
				.create(ErmObject.class, objectSet, root, source, label, deep);
	}

	/**
	 * @param objectSet The ObjectSet in which the object needs to be created.
	 * @param id The POID that should be assigned to the object.
	 * @return The CoatingRepair object.
	 */
	public static CoatingRepair newCoatingRepair(ObjectSet objectSet, POID id, String version) {
		return getFactory(objectSet.getImplementationName())
				.create(CoatingRepair.class, objectSet, id, version);
	}

	/**
	 * @param objectSet The ObjectSet in which the object needs to be created.
	 *
	 * @return The FeaCoordinateSystem object.
	 */
	public static FeaCoordinateSystem newFeaCoordinateSystem(ObjectSet objectSet, String root) {
		return getFactory(objectSet.getImplementationName())
				.create(FeaCoordinateSystem.class, objectSet, root);
	}

	/**
	 * @param objectSet The ObjectSet in which the object needs to be created.
	 * @param id The POID that should be assigned to the object.
	 * @return The CompositeCurveSegment object.
	 */
	public static CompositeCurveSegment newCompositeCurveSegment(ObjectSet objectSet, POID id) {
		// The id form of CompositeCurveSegment has two arguments and the copy form has three, so
		// the arity alone picks the overload.
		return getFactory(objectSet.getImplementationName())
				.create(CompositeCurveSegment.class, objectSet, id);
	}

	/**
	 * @param objectSet The ObjectSet in which the object needs to be created.
	 * @param id The POID that should be assigned to the object.
	 * @return The Period object.
	 */
	public static Period newPeriod(ObjectSet objectSet, POID id, String version) {
		return getFactory(objectSet.getImplementationName())
				.create(Period.class, objectSet, id, version);
	}

	/**
	 * @param objectSet The ObjectSet in which the object needs to be created.
	 *
	 * @return The PanelLine object.
	 */
	public static PanelLine newPanelLine(ObjectSet objectSet, String root) {
		return getFactory(objectSet.getImplementationName())
				.create(PanelLine.class, objectSet, root);
	}

	/**
	 * @param objectSet The ObjectSet in which the object needs to be created.
	 *
	 * @return The PipeEquipment object.
	 */
	public static PipeEquipment newPipeEquipment(ObjectSet objectSet, PipeEquipment source, boolean deep) {
		return getFactory(objectSet.getImplementationName())
				.create(PipeEquipment.class, objectSet, source, deep);
	}

	/**
	 * @param objectSet The ObjectSet in which the object needs to be created.
	 * @param id The POID that should be assigned to the object.
	 * @return The ProcessInstance object.
	 */
	public static ProcessInstance newProcessInstance(ObjectSet objectSet, POID id) {
		return getFactory(objectSet.getImplementationName())
				.create(ProcessInstance.class, objectSet, id);
	}

	/**
	 * @param objectSet The ObjectSet in which the object needs to be created.
	 *
	 * @return The CalculatedProperties object.
	 */
	public static CalculatedProperties newCalculatedProperties(ObjectSet objectSet, String root, String label, String desc) {
		return getFactory(objectSet.getImplementationName())
				.create(CalculatedProperties.class, objectSet, root, label, desc);
	}

	/**
	 * @param objectSet The ObjectSet in which the object needs to be created.
	 *
	 * @return The Int object.
	 */
	public static Int newInt(ObjectSet objectSet, String root, String label, String desc) {
		return getFactory(objectSet.getImplementationName())
				.create(Int.class, objectSet, root, label, desc);
	}

	/**
	 * @param objectSet The ObjectSet in which the object needs to be created.
	 *
	 * @return The ImageDefinition object.
	 */
	public static ImageDefinition newImageDefinition(ObjectSet objectSet, ImageDefinition source, boolean deep) {
		// The ImageDefinition copy form has three arguments and the root, label, desc form has
		// four, so null values resolve to exactly one.
		return getFactory(objectSet.getImplementationName())
				.create(ImageDefinition.class, objectSet, source, deep);
	}

	/**
	 * @param objectSet The ObjectSet in which the object needs to be created.
	 *
	 * @return The PlateCuttingDescription object.
	 */
	public static PlateCuttingDescription newPlateCuttingDescription(ObjectSet objectSet, String root, String label, String desc) {
		// This root, label, desc form and the (POID, version) form of the same type are separated
		// by arity, not by argument type.
		return getFactory(objectSet.getImplementationName())
				.create(PlateCuttingDescription.class, objectSet, root, label, desc);
	}

	/**
	 * @param objectSet The ObjectSet in which the object needs to be created.
	 *
	 * @return The DocumentReference object.
	 */
	public static DocumentReference newDocumentReference(ObjectSet objectSet, String root) {
		// The root string is passed alone. With two arguments this cannot collide with the
		// three-argument DocumentReference copy form, even for null.
		return getFactory(objectSet.getImplementationName())
				.create(DocumentReference.class, objectSet, root);
	}

	/**
	 * @param objectSet The ObjectSet in which the object needs to be created.
	 *
	 * @return The ProcessApplication object.
	 */
	public static ProcessApplication newProcessApplication(ObjectSet objectSet, String root, ProcessApplication source, String label, boolean deep) {
		return getFactory(objectSet.getImplementationName())
				.create(ProcessApplication.class, objectSet, root, source, label, deep);
	}

	/**
	 * @param objectSet The ObjectSet in which the object needs to be created.
	 *
	 * @return The Schedule object.
	 */
	public static Schedule newSchedule(ObjectSet objectSet, String root, Schedule source, String label, boolean deep) {
		return getFactory(objectSet.getImplementationName())
				.create(Schedule.class, objectSet, root, source, label, deep);
	}

	/**
	 * @param objectSet The ObjectSet in which the object needs to be created.
	 * @param id The POID that should be assigned to the object.
	 * @return The ProductionPrepActivityDescription object.
	 */
	public static ProductionPrepActivityDescription newProductionPrepActivityDescription(ObjectSet objectSet, POID id, String version) {
		// version is the second argument after the id. The five-argument
		// ProductionPrepActivityDescription creator takes a root string and source instead.
		return getFactory(objectSet.getImplementationName())
				.create(ProductionPrepActivityDescription.class, objectSet, id, version);
	}

	/**
	 * @param objectSet The ObjectSet in which the object needs to be created.
	 *
	 * @return The ImageMetaData object.
	 */
	public static ImageMetaData newImageMetaData(ObjectSet objectSet, String root, ImageMetaData source, String label, boolean deep) {
		return getFactory(objectSet.getImplementationName())
				.create(ImageMetaData.class, objectSet, root, source, label, deep);
	}

	/**
	 * @param objectSet The ObjectSet in which the object needs to be created.
	 *
	 * @return The ImageDefinition object.
	 */
	public static ImageDefinition newImageDefinition(ObjectSet objectSet, String root, String label, String desc) {
		// root, label and desc are Strings in this fixed order. A swap compiles but changes which
		// value the factory gets for each.
		return getFactory(objectSet.getImplementationName())
				.create(ImageDefinition.class, objectSet, root, label, desc);
	}

	/**
	 * @param objectSet The ObjectSet in which the object needs to be created.
	 *
	 * @return The SimulationLog object.
	 */
	public static SimulationLog newSimulationLog(ObjectSet objectSet, String root) {
		return getFactory(objectSet.getImplementationName())
				.create(SimulationLog.class, objectSet, root);
	}

	/**
	 * @param objectSet The ObjectSet in which the object needs to be created.
	 *
	 * @return The PartManufacturingTemplate object.
	 */
	public static PartManufacturingTemplate newPartManufacturingTemplate(ObjectSet objectSet, PartManufacturingTemplate source, boolean deep) {
		return getFactory(objectSet.getImplementationName())
				.create(PartManufacturingTemplate.class, objectSet, source, deep);
	}

	/**
	 * @param objectSet The ObjectSet in which the object needs to be created.
	 *
	 * @return The ProductComponent object.
	 */
	public static ProductComponent newProductComponent(ObjectSet objectSet, String root, String label, String desc) {
		return getFactory(objectSet.getImplementationName())
				.create(ProductComponent.class, objectSet, root, label, desc);
	}

	/**
	 * @param objectSet The ObjectSet in which the object needs to be created.
	 * @param id The POID that should be assigned to the object.
	 * @return The PipePart object.
	 */
	public static PipePart newPipePart(ObjectSet objectSet, POID id) {
		return getFactory(objectSet.getImplementationName())
				.create(PipePart.class, objectSet, id);
	}

	/**
	 * @param objectSet The ObjectSet in which the object needs to be created.
	 *
	 * @return The CoatingCondition object.
	 */
	public static CoatingCondition newCoatingCondition(ObjectSet objectSet, CoatingCondition source, boolean deep) {
		return getFactory(objectSet.getImplementationName())
				.create(CoatingCondition.class, objectSet, source, deep);
	}

	/**
	 * @param objectSet The ObjectSet in which the object needs to be created.
	 * @param id The POID that should be assigned to the object.
	 * @return The CatalogueItemClass object.
	 */
	public static CatalogueItemClass newCatalogueItemClass(ObjectSet objectSet, POID id, String version) {
		return getFactory(objectSet.getImplementationName())
				.create(CatalogueItemClass.class, objectSet, id, version);
	}

	/**
	 * @param objectSet The ObjectSet in which the object needs to be created.
	 *
	 * @return The CargoFootprint object.
	 */
	public static CargoFootprint newCargoFootprint(ObjectSet objectSet, String root) {
		return getFactory(objectSet.getImplementationName())
				.create(CargoFootprint.class, objectSet, root);
	}

	/**
	 * @param objectSet The ObjectSet in which the object needs to be created.
	 *
	 * @return The PipingDesignStructureNode object.
	 */
	public static PipingDesignStructureNode newPipingDesignStructureNode(ObjectSet objectSet, String root, PipingDesignStructureNode source, String label, boolean deep) {
		// root, source, label and deep go through in that order. The same type's id-based creator
		// takes only a POID.
		return getFactory(objectSet.getImplementationName())
				.create(PipingDesignStructureNode.class, objectSet, root, source, label, deep);
	}

	/**
	 * @param objectSet The ObjectSet in which the object needs to be created.
	 *
	 * @return The CompositeCurveSegment object.
	 */
	public static CompositeCurveSegment newCompositeCurveSegment(ObjectSet objectSet, CompositeCurveSegment source, boolean deep) {
		// The target set decides the factory, and source is handed over whatever set it belongs
		// to.
		return getFactory(objectSet.getImplementationName())
				.create(CompositeCurveSegment.class, objectSet, source, deep);
	}

	/**
	 * @param objectSet The ObjectSet in which the object needs to be created.
	 *
	 * @return The Outlet object.
	 */
	public static Outlet newOutlet(ObjectSet objectSet, String root, Outlet source, String label, boolean deep) {
		return getFactory(objectSet.getImplementationName())
				.create(Outlet.class, objectSet, root, source, label, deep);
	}

	/**
	 * @param objectSet The ObjectSet in which the object needs to be created.
	 * @param id The POID that should be assigned to the object.
	 * @return The PaintLayerSpecification object.
	 */
	public static PaintLayerSpecification newPaintLayerSpecification(ObjectSet objectSet, POID id, String version) {
		return getFactory(objectSet.getImplementationName())
				.create(PaintLayerSpecification.class, objectSet, id, version);
	}

	/**
	 * @param objectSet The ObjectSet in which the object needs to be created.
	 * @param id The POID that should be assigned to the object.
	 * @return The ShiftTimeBlock object.
	 */
	public static ShiftTimeBlock newShiftTimeBlock(ObjectSet objectSet, POID id, String version) {
		return getFactory(objectSet.getImplementationName())
				.create(ShiftTimeBlock.class, objectSet, id, version);
	}

	/**
	 * @param objectSet The ObjectSet in which the object needs to be created.
	 *
	 * @return The Locality object.
	 */
	public static Locality newLocality(ObjectSet objectSet, String root) {
		return getFactory(objectSet.getImplementationName())
				.create(Locality.class, objectSet, root);
	}

	/**
	 * @param objectSet The ObjectSet in which the object needs to be created.
	 * @param id The POID that should be assigned to the object.
	 * @return The GeometryLink object.
	 */
	public static GeometryLink newGeometryLink(ObjectSet objectSet, POID id) {
		// Like every creator here, this keeps no state of its own. The result depends only on the
		// factory found for objectSet and the arguments passed through.
		return getFactory(objectSet.getImplementationName())
				.create(GeometryLink.class, objectSet, id);
	}

}
