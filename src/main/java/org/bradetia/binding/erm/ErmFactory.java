package org.bradetia.binding.erm;
import java.util.HashMap;
import java.util.Map;
import org.bradetia.binding.POID;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.binding.BoundObjectInstance;
import org.bradetia.util.text.StringLookup;
import org.bradetia.util.text.StringDecoder;
import java.util.Date;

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

	// ---- merged from ErmFactory.2.java ----
/**
 * Static entry point for creating ERM binding objects. The object set's implementation name picks
 * the factory, so one call site can yield objects from different implementations depending on the
 * set it is given. Every method follows the same two steps: look up the factory by that name, then
 * call create with the class token and the caller's arguments unchanged and in the same order.
 */

   // Factory implementations, keyed by the object set's implementation name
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

	// ---- merged from ErmFactory.3.java ----
/**
 * Static entry points for creating ERM objects. Every method takes the ObjectSet first and reads
 * its implementation name on each call, so objects created for sets with different implementation
 * names can come from different factories. No method here checks or converts its arguments or the
 * result; all of that is left to the factory.
 */

	/**
	 * Shared by every caller in this class loader and starts empty. The key is a String and the
	 * value is the factory interface.
	 */

    /**
     * Overload shape "POID, then name". The implementation name is read before anything else, so a
     * null aObjectSet throws NullPointerException before any factory is looked up. The POID and
     * the name are forwarded in the order received. Later methods with this shape keep the same
     * order, so a new one should too.
     */
    public static ResourcePoolSimulationEvent newResourcePoolSimulationEvent(org.bradetia.jeb.ObjectSet aObjectSet, org.bradetia.binding.POID aPOID, String hNameWithinContext) {

		// Call factory for object
		return getFactory( aObjectSet.getImplementationName()).create(ResourcePoolSimulationEvent.class, aObjectSet, aPOID, hNameWithinContext);
	}

    /**
     * Overload shape "name, copy source, text, flag". The copy source has the same static type as
     * the object returned, so a copy can only be made from an InfoObjLink or a subtype of it. This
     * class does not read newLogicalIdentity or text; both go to create exactly as passed.
     */
    public static InfoObjLink newInfoObjLink(org.bradetia.jeb.ObjectSet aObjectSet, java.lang.String hNameWithinContext, org.bradetia.binding.erm.InfoObjLink aCopyJebObject, String text, boolean newLogicalIdentity) {

		// Call factory for object
		return getFactory( aObjectSet.getImplementationName()).create(InfoObjLink.class, aObjectSet, hNameWithinContext, aCopyJebObject, text, newLogicalIdentity);
	}

    /**
     * Overload shape "name, enum value set, base name". These are three String parameters in a
     * row, so the compiler cannot catch swapped arguments. Callers must keep hNameWithinContext,
     * yourEnumValueSet and basename in that order.
     */
    public static DistributedMassAndCentreOfGravity newDistributedMassAndCentreOfGravity(org.bradetia.jeb.ObjectSet aObjectSet, java.lang.String hNameWithinContext, String yourEnumValueSet, String basename) {

		// Call factory for object
		return getFactory( aObjectSet.getImplementationName()).create(DistributedMassAndCentreOfGravity.class, aObjectSet, hNameWithinContext, yourEnumValueSet, basename);
	}

    /**
     * Overload shape "name only". A null hNameWithinContext is forwarded unchanged because nothing
     * here checks it.
     */
    public static RightCircularCone newRightCircularCone(org.bradetia.jeb.ObjectSet aObjectSet, java.lang.String hNameWithinContext) {

		// Call factory for object
		return getFactory( aObjectSet.getImplementationName()).create(RightCircularCone.class, aObjectSet, hNameWithinContext);
	}

    /**
     * Overload shape "POID only". This overload differs from newDocumentLink below by its number
     * of parameters, so the two can never be confused, even with null arguments.
     */
    public static DocumentLink newDocumentLink(org.bradetia.jeb.ObjectSet aObjectSet, org.bradetia.binding.POID aPOID) {

		// Call factory for object
		return getFactory( aObjectSet.getImplementationName()).create(DocumentLink.class, aObjectSet, aPOID);
	}

    /**
     * Overload shape "copy source, flag", with no name. The copy source must be a
     * CalibrationEquipment or a subtype of it, which the parameter type enforces.
     */
    public static CalibrationEquipment newCalibrationEquipment(org.bradetia.jeb.ObjectSet aObjectSet, org.bradetia.binding.erm.CalibrationEquipment aCopyJebObject, boolean newLogicalIdentity) {

		// Call factory for object
		return getFactory( aObjectSet.getImplementationName()).create(CalibrationEquipment.class, aObjectSet, aCopyJebObject, newLogicalIdentity);
	}

    public static Document newDocument(org.bradetia.jeb.ObjectSet aObjectSet, org.bradetia.binding.POID aPOID, String hNameWithinContext) {

		// Call factory for object
		return getFactory( aObjectSet.getImplementationName()).create(Document.class, aObjectSet, aPOID, hNameWithinContext);
	}

    public static CompensatedGrossTonnage newCompensatedGrossTonnage(org.bradetia.jeb.ObjectSet aObjectSet, java.lang.String hNameWithinContext, org.bradetia.binding.erm.CompensatedGrossTonnage aCopyJebObject, String text, boolean newLogicalIdentity) {

		// Call factory for object
		return getFactory( aObjectSet.getImplementationName()).create(CompensatedGrossTonnage.class, aObjectSet, hNameWithinContext, aCopyJebObject, text, newLogicalIdentity);
	}

    /**
     * Second DocumentLink overload. It takes four parameters where the POID form takes two, so
     * overload resolution depends only on the argument count.
     */
    public static DocumentLink newDocumentLink(org.bradetia.jeb.ObjectSet aObjectSet, java.lang.String hNameWithinContext, String yourEnumValueSet, String basename) {

		// Call factory for object
		return getFactory( aObjectSet.getImplementationName()).create(DocumentLink.class, aObjectSet, hNameWithinContext, yourEnumValueSet, basename);
	}

    public static BuildingRoof newBuildingRoof(org.bradetia.jeb.ObjectSet aObjectSet, java.lang.String hNameWithinContext, String yourEnumValueSet, String basename) {

		// Call factory for object
		return getFactory( aObjectSet.getImplementationName()).create(BuildingRoof.class, aObjectSet, hNameWithinContext, yourEnumValueSet, basename);
	}

    public static CoordinateSystem newCoordinateSystem(org.bradetia.jeb.ObjectSet aObjectSet, org.bradetia.binding.POID aPOID) {

		// Call factory for object
		return getFactory( aObjectSet.getImplementationName()).create(CoordinateSystem.class, aObjectSet, aPOID);
	}

    public static GeneralTask newGeneralTask(org.bradetia.jeb.ObjectSet aObjectSet, org.bradetia.binding.POID aPOID) {

		// Call factory for object
		return getFactory( aObjectSet.getImplementationName()).create(GeneralTask.class, aObjectSet, aPOID);
	}

    public static MeasurementTableItem newMeasurementTableItem(org.bradetia.jeb.ObjectSet aObjectSet, org.bradetia.binding.POID aPOID, String hNameWithinContext) {

		// Call factory for object
		return getFactory( aObjectSet.getImplementationName()).create(MeasurementTableItem.class, aObjectSet, aPOID, hNameWithinContext);
	}

    public static MeasurementPoint newMeasurementPoint(org.bradetia.jeb.ObjectSet aObjectSet, org.bradetia.binding.erm.MeasurementPoint aCopyJebObject, boolean newLogicalIdentity) {

		// Call factory for object
		return getFactory( aObjectSet.getImplementationName()).create(MeasurementPoint.class, aObjectSet, aCopyJebObject, newLogicalIdentity);
	}

    public static Drill newDrill(org.bradetia.jeb.ObjectSet aObjectSet, java.lang.String hNameWithinContext, String yourEnumValueSet, String basename) {

		// Call factory for object
		return getFactory( aObjectSet.getImplementationName()).create(Drill.class, aObjectSet, hNameWithinContext, yourEnumValueSet, basename);
	}

    public static CostCenter newCostCenter(org.bradetia.jeb.ObjectSet aObjectSet, java.lang.String hNameWithinContext, String yourEnumValueSet, String basename) {

		// Call factory for object
		return getFactory( aObjectSet.getImplementationName()).create(CostCenter.class, aObjectSet, hNameWithinContext, yourEnumValueSet, basename);
	}

    public static RepairEvent newRepairEvent(org.bradetia.jeb.ObjectSet aObjectSet, java.lang.String hNameWithinContext, String yourEnumValueSet, String basename) {

		// Call factory for object
		return getFactory( aObjectSet.getImplementationName()).create(RepairEvent.class, aObjectSet, hNameWithinContext, yourEnumValueSet, basename);
	}

    public static PersonGroup newPersonGroup(org.bradetia.jeb.ObjectSet aObjectSet, java.lang.String hNameWithinContext, String yourEnumValueSet, String basename) {

		// Call factory for object
		return getFactory( aObjectSet.getImplementationName()).create(PersonGroup.class, aObjectSet, hNameWithinContext, yourEnumValueSet, basename);
	}

    public static PeriodTimeInterval newPeriodTimeInterval(org.bradetia.jeb.ObjectSet aObjectSet, java.lang.String hNameWithinContext, String yourEnumValueSet, String basename) {

		// Call factory for object
		return getFactory( aObjectSet.getImplementationName()).create(PeriodTimeInterval.class, aObjectSet, hNameWithinContext, yourEnumValueSet, basename);
	}

    public static CompositeCurve newCompositeCurve(org.bradetia.jeb.ObjectSet aObjectSet, org.bradetia.binding.POID aPOID) {

		// Call factory for object
		return getFactory( aObjectSet.getImplementationName()).create(CompositeCurve.class, aObjectSet, aPOID);
	}

    public static ToroidalVolume newToroidalVolume(org.bradetia.jeb.ObjectSet aObjectSet, java.lang.String hNameWithinContext, org.bradetia.binding.erm.ToroidalVolume aCopyJebObject, String text, boolean newLogicalIdentity) {

		// Call factory for object
		return getFactory( aObjectSet.getImplementationName()).create(ToroidalVolume.class, aObjectSet, hNameWithinContext, aCopyJebObject, text, newLogicalIdentity);
	}

    public static PositionPlane newPositionPlane(org.bradetia.jeb.ObjectSet aObjectSet, java.lang.String hNameWithinContext, org.bradetia.binding.erm.PositionPlane aCopyJebObject, String text, boolean newLogicalIdentity) {

		// Call factory for object
		return getFactory( aObjectSet.getImplementationName()).create(PositionPlane.class, aObjectSet, hNameWithinContext, aCopyJebObject, text, newLogicalIdentity);
	}

    public static AddedMaterial newAddedMaterial(org.bradetia.jeb.ObjectSet aObjectSet, java.lang.String hNameWithinContext, org.bradetia.binding.erm.AddedMaterial aCopyJebObject, String text, boolean newLogicalIdentity) {

		// Call factory for object
		return getFactory( aObjectSet.getImplementationName()).create(AddedMaterial.class, aObjectSet, hNameWithinContext, aCopyJebObject, text, newLogicalIdentity);
	}

    /**
     * TimeEntry has two two-parameter overloads: (ObjectSet, String) here and (ObjectSet, POID)
     * further down. A call such as newTimeEntry(set, null) does not compile, because both
     * overloads match. The null must be cast to String or to POID to choose one.
     */
    public static TimeEntry newTimeEntry(org.bradetia.jeb.ObjectSet aObjectSet, java.lang.String hNameWithinContext) {

		// Call factory for object
		return getFactory( aObjectSet.getImplementationName()).create(TimeEntry.class, aObjectSet, hNameWithinContext);
	}

    /**
     * ErmObject has two three-parameter overloads. This one takes (ErmObject, boolean) and the
     * other takes (POID, String). Because the third parameters differ in type, a null second
     * argument still resolves to one of them.
     */
    public static ErmObject newErmObject(org.bradetia.jeb.ObjectSet aObjectSet, org.bradetia.binding.erm.ErmObject aCopyJebObject, boolean newLogicalIdentity) {

		// Call factory for object
		return getFactory( aObjectSet.getImplementationName()).create(ErmObject.class, aObjectSet, aCopyJebObject, newLogicalIdentity);
	}

    public static ShellDefinition newShellDefinition(org.bradetia.jeb.ObjectSet aObjectSet, java.lang.String hNameWithinContext) {

		// Call factory for object
		return getFactory( aObjectSet.getImplementationName()).create(ShellDefinition.class, aObjectSet, hNameWithinContext);
	}

    public static CurveBoundedSurface newCurveBoundedSurface(org.bradetia.jeb.ObjectSet aObjectSet, java.lang.String hNameWithinContext, org.bradetia.binding.erm.CurveBoundedSurface aCopyJebObject, String text, boolean newLogicalIdentity) {

		// Call factory for object
		return getFactory( aObjectSet.getImplementationName()).create(CurveBoundedSurface.class, aObjectSet, hNameWithinContext, aCopyJebObject, text, newLogicalIdentity);
	}

    public static Building newBuilding(org.bradetia.jeb.ObjectSet aObjectSet, org.bradetia.binding.POID aPOID) {

		// Call factory for object
		return getFactory( aObjectSet.getImplementationName()).create(Building.class, aObjectSet, aPOID);
	}

    /**
     * ShipCoordinateSystem also has a copy overload with three parameters. This one has two, so
     * the argument count alone decides between them.
     */
    public static ShipCoordinateSystem newShipCoordinateSystem(org.bradetia.jeb.ObjectSet aObjectSet, java.lang.String hNameWithinContext) {

		// Call factory for object
		return getFactory( aObjectSet.getImplementationName()).create(ShipCoordinateSystem.class, aObjectSet, hNameWithinContext);
	}

    public static DocumentContent newDocumentContent(org.bradetia.jeb.ObjectSet aObjectSet, org.bradetia.binding.erm.DocumentContent aCopyJebObject, boolean newLogicalIdentity) {

		// Call factory for object
		return getFactory( aObjectSet.getImplementationName()).create(DocumentContent.class, aObjectSet, aCopyJebObject, newLogicalIdentity);
	}

    public static TranslatoryMotionValue newTranslatoryMotionValue(org.bradetia.jeb.ObjectSet aObjectSet, org.bradetia.binding.erm.TranslatoryMotionValue aCopyJebObject, boolean newLogicalIdentity) {

		// Call factory for object
		return getFactory( aObjectSet.getImplementationName()).create(TranslatoryMotionValue.class, aObjectSet, aCopyJebObject, newLogicalIdentity);
	}

    public static NestingControl newNestingControl(org.bradetia.jeb.ObjectSet aObjectSet, org.bradetia.binding.erm.NestingControl aCopyJebObject, boolean newLogicalIdentity) {

		// Call factory for object
		return getFactory( aObjectSet.getImplementationName()).create(NestingControl.class, aObjectSet, aCopyJebObject, newLogicalIdentity);
	}

    public static FloatingPosition newFloatingPosition(org.bradetia.jeb.ObjectSet aObjectSet, java.lang.String hNameWithinContext) {

		// Call factory for object
		return getFactory( aObjectSet.getImplementationName()).create(FloatingPosition.class, aObjectSet, hNameWithinContext);
	}

    public static Location newLocation(org.bradetia.jeb.ObjectSet aObjectSet, org.bradetia.binding.POID aPOID, String hNameWithinContext) {

		// Call factory for object
		return getFactory( aObjectSet.getImplementationName()).create(Location.class, aObjectSet, aPOID, hNameWithinContext);
	}

    public static ConnectionConfiguration newConnectionConfiguration(org.bradetia.jeb.ObjectSet aObjectSet, java.lang.String hNameWithinContext, org.bradetia.binding.erm.ConnectionConfiguration aCopyJebObject, String text, boolean newLogicalIdentity) {

		// Call factory for object
		return getFactory( aObjectSet.getImplementationName()).create(ConnectionConfiguration.class, aObjectSet, hNameWithinContext, aCopyJebObject, text, newLogicalIdentity);
	}

    /**
     * Indention also has a five-parameter copy overload. This four-parameter form takes three
     * Strings, so the two are told apart by argument count.
     */
    public static Indention newIndention(org.bradetia.jeb.ObjectSet aObjectSet, java.lang.String hNameWithinContext, String yourEnumValueSet, String basename) {

		// Call factory for object
		return getFactory( aObjectSet.getImplementationName()).create(Indention.class, aObjectSet, hNameWithinContext, yourEnumValueSet, basename);
	}

    public static CylindricalVolume newCylindricalVolume(org.bradetia.jeb.ObjectSet aObjectSet, org.bradetia.binding.erm.CylindricalVolume aCopyJebObject, boolean newLogicalIdentity) {

		// Call factory for object
		return getFactory( aObjectSet.getImplementationName()).create(CylindricalVolume.class, aObjectSet, aCopyJebObject, newLogicalIdentity);
	}

    public static MaterialStock newMaterialStock(org.bradetia.jeb.ObjectSet aObjectSet, org.bradetia.binding.POID aPOID) {

		// Call factory for object
		return getFactory( aObjectSet.getImplementationName()).create(MaterialStock.class, aObjectSet, aPOID);
	}

    public static Compartment newCompartment(org.bradetia.jeb.ObjectSet aObjectSet, org.bradetia.binding.POID aPOID) {

		// Call factory for object
		return getFactory( aObjectSet.getImplementationName()).create(Compartment.class, aObjectSet, aPOID);
	}

    public static GasketDefinition newGasketDefinition(org.bradetia.jeb.ObjectSet aObjectSet, java.lang.String hNameWithinContext, org.bradetia.binding.erm.GasketDefinition aCopyJebObject, String text, boolean newLogicalIdentity) {

		// Call factory for object
		return getFactory( aObjectSet.getImplementationName()).create(GasketDefinition.class, aObjectSet, hNameWithinContext, aCopyJebObject, text, newLogicalIdentity);
	}

    public static Vector newVector(org.bradetia.jeb.ObjectSet aObjectSet, java.lang.String hNameWithinContext) {

		// Call factory for object
		return getFactory( aObjectSet.getImplementationName()).create(Vector.class, aObjectSet, hNameWithinContext);
	}

    /**
     * LoopProcessTemplate also has a copy overload without name or text. This form forwards
     * hNameWithinContext and text ahead of the flag, and the other forwards only the copy source
     * and the flag.
     */
    public static LoopProcessTemplate newLoopProcessTemplate(org.bradetia.jeb.ObjectSet aObjectSet, java.lang.String hNameWithinContext, org.bradetia.binding.erm.LoopProcessTemplate aCopyJebObject, String text, boolean newLogicalIdentity) {

		// Call factory for object
		return getFactory( aObjectSet.getImplementationName()).create(LoopProcessTemplate.class, aObjectSet, hNameWithinContext, aCopyJebObject, text, newLogicalIdentity);
	}

    public static ExplicitGeometry newExplicitGeometry(org.bradetia.jeb.ObjectSet aObjectSet, org.bradetia.binding.POID aPOID, String hNameWithinContext) {

		// Call factory for object
		return getFactory( aObjectSet.getImplementationName()).create(ExplicitGeometry.class, aObjectSet, aPOID, hNameWithinContext);
	}

    public static InfoObjRefWithShape newInfoObjRefWithShape(org.bradetia.jeb.ObjectSet aObjectSet, org.bradetia.binding.POID aPOID) {

		// Call factory for object
		return getFactory( aObjectSet.getImplementationName()).create(InfoObjRefWithShape.class, aObjectSet, aPOID);
	}

    public static Profile newProfile(org.bradetia.jeb.ObjectSet aObjectSet, org.bradetia.binding.POID aPOID, String hNameWithinContext) {

		// Call factory for object
		return getFactory( aObjectSet.getImplementationName()).create(Profile.class, aObjectSet, aPOID, hNameWithinContext);
	}

    public static HvacPort newHvacPort(org.bradetia.jeb.ObjectSet aObjectSet, java.lang.String hNameWithinContext) {

		// Call factory for object
		return getFactory( aObjectSet.getImplementationName()).create(HvacPort.class, aObjectSet, hNameWithinContext);
	}

    public static RotationalMotionValue newRotationalMotionValue(org.bradetia.jeb.ObjectSet aObjectSet, org.bradetia.binding.POID aPOID, String hNameWithinContext) {

		// Call factory for object
		return getFactory( aObjectSet.getImplementationName()).create(RotationalMotionValue.class, aObjectSet, aPOID, hNameWithinContext);
	}

    public static PlanarSymmetry newPlanarSymmetry(org.bradetia.jeb.ObjectSet aObjectSet, org.bradetia.binding.erm.PlanarSymmetry aCopyJebObject, boolean newLogicalIdentity) {

		// Call factory for object
		return getFactory( aObjectSet.getImplementationName()).create(PlanarSymmetry.class, aObjectSet, aCopyJebObject, newLogicalIdentity);
	}

    /**
     * Counterpart of the (ErmObject, boolean) overload above. Here the third argument is a String,
     * which is what makes a null second argument unambiguous between the two.
     */
    public static ErmObject newErmObject(org.bradetia.jeb.ObjectSet aObjectSet, org.bradetia.binding.POID aPOID, String hNameWithinContext) {

		// Call factory for object
		return getFactory( aObjectSet.getImplementationName()).create(ErmObject.class, aObjectSet, aPOID, hNameWithinContext);
	}

    public static RecurringCalendarDay newRecurringCalendarDay(org.bradetia.jeb.ObjectSet aObjectSet, org.bradetia.binding.POID aPOID) {

		// Call factory for object
		return getFactory( aObjectSet.getImplementationName()).create(RecurringCalendarDay.class, aObjectSet, aPOID);
	}

    public static Burner newBurner(org.bradetia.jeb.ObjectSet aObjectSet, java.lang.String hNameWithinContext, String yourEnumValueSet, String basename) {

		// Call factory for object
		return getFactory( aObjectSet.getImplementationName()).create(Burner.class, aObjectSet, hNameWithinContext, yourEnumValueSet, basename);
	}

    public static HexahedronVolume newHexahedronVolume(org.bradetia.jeb.ObjectSet aObjectSet, java.lang.String hNameWithinContext, String yourEnumValueSet, String basename) {

		// Call factory for object
		return getFactory( aObjectSet.getImplementationName()).create(HexahedronVolume.class, aObjectSet, hNameWithinContext, yourEnumValueSet, basename);
	}

    public static Sphere newSphere(org.bradetia.jeb.ObjectSet aObjectSet, java.lang.String hNameWithinContext, String yourEnumValueSet, String basename) {

		// Call factory for object
		return getFactory( aObjectSet.getImplementationName()).create(Sphere.class, aObjectSet, hNameWithinContext, yourEnumValueSet, basename);
	}

    public static ParameterTable newParameterTable(org.bradetia.jeb.ObjectSet aObjectSet, org.bradetia.binding.erm.ParameterTable aCopyJebObject, boolean newLogicalIdentity) {

		// Call factory for object
		return getFactory( aObjectSet.getImplementationName()).create(ParameterTable.class, aObjectSet, aCopyJebObject, newLogicalIdentity);
	}

    public static BezierCurve newBezierCurve(org.bradetia.jeb.ObjectSet aObjectSet, org.bradetia.binding.erm.BezierCurve aCopyJebObject, boolean newLogicalIdentity) {

		// Call factory for object
		return getFactory( aObjectSet.getImplementationName()).create(BezierCurve.class, aObjectSet, aCopyJebObject, newLogicalIdentity);
	}

    public static FeaCoordinateSystem newFeaCoordinateSystem(org.bradetia.jeb.ObjectSet aObjectSet, java.lang.String hNameWithinContext, String yourEnumValueSet, String basename) {

		// Call factory for object
		return getFactory( aObjectSet.getImplementationName()).create(FeaCoordinateSystem.class, aObjectSet, hNameWithinContext, yourEnumValueSet, basename);
	}

    public static AccessPolicy newAccessPolicy(org.bradetia.jeb.ObjectSet aObjectSet, org.bradetia.binding.POID aPOID) {

		// Call factory for object
		return getFactory( aObjectSet.getImplementationName()).create(AccessPolicy.class, aObjectSet, aPOID);
	}

    /**
     * Copy form of ShipCoordinateSystem. The copy source must be a ShipCoordinateSystem or a
     * subtype of it. It does not take the name that the two-parameter form takes.
     */
    public static ShipCoordinateSystem newShipCoordinateSystem(org.bradetia.jeb.ObjectSet aObjectSet, org.bradetia.binding.erm.ShipCoordinateSystem aCopyJebObject, boolean newLogicalIdentity) {

		// Call factory for object
		return getFactory( aObjectSet.getImplementationName()).create(ShipCoordinateSystem.class, aObjectSet, aCopyJebObject, newLogicalIdentity);
	}

    public static Country newCountry(org.bradetia.jeb.ObjectSet aObjectSet, java.lang.String hNameWithinContext, String yourEnumValueSet, String basename) {

		// Call factory for object
		return getFactory( aObjectSet.getImplementationName()).create(Country.class, aObjectSet, hNameWithinContext, yourEnumValueSet, basename);
	}

    public static Crane newCrane(org.bradetia.jeb.ObjectSet aObjectSet, java.lang.String hNameWithinContext, String yourEnumValueSet, String basename) {

		// Call factory for object
		return getFactory( aObjectSet.getImplementationName()).create(Crane.class, aObjectSet, hNameWithinContext, yourEnumValueSet, basename);
	}

    public static NestedKeyValue newNestedKeyValue(org.bradetia.jeb.ObjectSet aObjectSet, org.bradetia.binding.POID aPOID) {

		// Call factory for object
		return getFactory( aObjectSet.getImplementationName()).create(NestedKeyValue.class, aObjectSet, aPOID);
	}

    public static ConnectionImplementation newConnectionImplementation(org.bradetia.jeb.ObjectSet aObjectSet, java.lang.String hNameWithinContext) {

		// Call factory for object
		return getFactory( aObjectSet.getImplementationName()).create(ConnectionImplementation.class, aObjectSet, hNameWithinContext);
	}

    public static PartCuttingActivityDescription newPartCuttingActivityDescription(org.bradetia.jeb.ObjectSet aObjectSet, java.lang.String hNameWithinContext) {

		// Call factory for object
		return getFactory( aObjectSet.getImplementationName()).create(PartCuttingActivityDescription.class, aObjectSet, hNameWithinContext);
	}

    public static CuttingActivityDescription newCuttingActivityDescription(org.bradetia.jeb.ObjectSet aObjectSet, org.bradetia.binding.POID aPOID) {

		// Call factory for object
		return getFactory( aObjectSet.getImplementationName()).create(CuttingActivityDescription.class, aObjectSet, aPOID);
	}

    public static AirConditioningActivityDescription newAirConditioningActivityDescription(org.bradetia.jeb.ObjectSet aObjectSet, org.bradetia.binding.POID aPOID, String hNameWithinContext) {

		// Call factory for object
		return getFactory( aObjectSet.getImplementationName()).create(AirConditioningActivityDescription.class, aObjectSet, aPOID, hNameWithinContext);
	}

    public static AssemblyTemplateRuleSet newAssemblyTemplateRuleSet(org.bradetia.jeb.ObjectSet aObjectSet, org.bradetia.binding.erm.AssemblyTemplateRuleSet aCopyJebObject, boolean newLogicalIdentity) {

		// Call factory for object
		return getFactory( aObjectSet.getImplementationName()).create(AssemblyTemplateRuleSet.class, aObjectSet, aCopyJebObject, newLogicalIdentity);
	}

    public static LoopActivity newLoopActivity(org.bradetia.jeb.ObjectSet aObjectSet, java.lang.String hNameWithinContext, org.bradetia.binding.erm.LoopActivity aCopyJebObject, String text, boolean newLogicalIdentity) {

		// Call factory for object
		return getFactory( aObjectSet.getImplementationName()).create(LoopActivity.class, aObjectSet, hNameWithinContext, aCopyJebObject, text, newLogicalIdentity);
	}

    public static PipePart newPipePart(org.bradetia.jeb.ObjectSet aObjectSet, org.bradetia.binding.erm.PipePart aCopyJebObject, boolean newLogicalIdentity) {

		// Call factory for object
		return getFactory( aObjectSet.getImplementationName()).create(PipePart.class, aObjectSet, aCopyJebObject, newLogicalIdentity);
	}

    public static RawMaterialAmount newRawMaterialAmount(org.bradetia.jeb.ObjectSet aObjectSet, java.lang.String hNameWithinContext) {

		// Call factory for object
		return getFactory( aObjectSet.getImplementationName()).create(RawMaterialAmount.class, aObjectSet, hNameWithinContext);
	}

    public static SurfaceTreatmentSpecification newSurfaceTreatmentSpecification(org.bradetia.jeb.ObjectSet aObjectSet, org.bradetia.binding.POID aPOID, String hNameWithinContext) {

		// Call factory for object
		return getFactory( aObjectSet.getImplementationName()).create(SurfaceTreatmentSpecification.class, aObjectSet, aPOID, hNameWithinContext);
	}

    public static RecordedTupleDataItem newRecordedTupleDataItem(org.bradetia.jeb.ObjectSet aObjectSet, org.bradetia.binding.POID aPOID, String hNameWithinContext) {

		// Call factory for object
		return getFactory( aObjectSet.getImplementationName()).create(RecordedTupleDataItem.class, aObjectSet, aPOID, hNameWithinContext);
	}

    public static BezierVolume newBezierVolume(org.bradetia.jeb.ObjectSet aObjectSet, java.lang.String hNameWithinContext) {

		// Call factory for object
		return getFactory( aObjectSet.getImplementationName()).create(BezierVolume.class, aObjectSet, hNameWithinContext);
	}

    public static RightCircularCylinder newRightCircularCylinder(org.bradetia.jeb.ObjectSet aObjectSet, org.bradetia.binding.erm.RightCircularCylinder aCopyJebObject, boolean newLogicalIdentity) {

		// Call factory for object
		return getFactory( aObjectSet.getImplementationName()).create(RightCircularCylinder.class, aObjectSet, aCopyJebObject, newLogicalIdentity);
	}

    public static PartDefinition newPartDefinition(org.bradetia.jeb.ObjectSet aObjectSet, java.lang.String hNameWithinContext, org.bradetia.binding.erm.PartDefinition aCopyJebObject, String text, boolean newLogicalIdentity) {

		// Call factory for object
		return getFactory( aObjectSet.getImplementationName()).create(PartDefinition.class, aObjectSet, hNameWithinContext, aCopyJebObject, text, newLogicalIdentity);
	}

    public static Ellipsoid newEllipsoid(org.bradetia.jeb.ObjectSet aObjectSet, java.lang.String hNameWithinContext) {

		// Call factory for object
		return getFactory( aObjectSet.getImplementationName()).create(Ellipsoid.class, aObjectSet, hNameWithinContext);
	}

    public static PlateStrake newPlateStrake(org.bradetia.jeb.ObjectSet aObjectSet, java.lang.String hNameWithinContext) {

		// Call factory for object
		return getFactory( aObjectSet.getImplementationName()).create(PlateStrake.class, aObjectSet, hNameWithinContext);
	}

    public static PartHandlingItem newPartHandlingItem(org.bradetia.jeb.ObjectSet aObjectSet, org.bradetia.binding.POID aPOID, String hNameWithinContext) {

		// Call factory for object
		return getFactory( aObjectSet.getImplementationName()).create(PartHandlingItem.class, aObjectSet, aPOID, hNameWithinContext);
	}

    public static MassAndCentreOfGravity newMassAndCentreOfGravity(org.bradetia.jeb.ObjectSet aObjectSet, java.lang.String hNameWithinContext) {

		// Call factory for object
		return getFactory( aObjectSet.getImplementationName()).create(MassAndCentreOfGravity.class, aObjectSet, hNameWithinContext);
	}

    public static Adapter newAdapter(org.bradetia.jeb.ObjectSet aObjectSet, org.bradetia.binding.erm.Adapter aCopyJebObject, boolean newLogicalIdentity) {

		// Call factory for object
		return getFactory( aObjectSet.getImplementationName()).create(Adapter.class, aObjectSet, aCopyJebObject, newLogicalIdentity);
	}

    public static LightShipMass newLightShipMass(org.bradetia.jeb.ObjectSet aObjectSet, java.lang.String hNameWithinContext, org.bradetia.binding.erm.LightShipMass aCopyJebObject, String text, boolean newLogicalIdentity) {

		// Call factory for object
		return getFactory( aObjectSet.getImplementationName()).create(LightShipMass.class, aObjectSet, hNameWithinContext, aCopyJebObject, text, newLogicalIdentity);
	}

    public static PowerOutlet newPowerOutlet(org.bradetia.jeb.ObjectSet aObjectSet, org.bradetia.binding.erm.PowerOutlet aCopyJebObject, boolean newLogicalIdentity) {

		// Call factory for object
		return getFactory( aObjectSet.getImplementationName()).create(PowerOutlet.class, aObjectSet, aCopyJebObject, newLogicalIdentity);
	}

    /**
     * BSplineCurve also has a POID-only overload. The parameter counts differ (four here, two
     * there), so the two never clash.
     */
    public static BSplineCurve newBSplineCurve(org.bradetia.jeb.ObjectSet aObjectSet, java.lang.String hNameWithinContext, String yourEnumValueSet, String basename) {

		// Call factory for object
		return getFactory( aObjectSet.getImplementationName()).create(BSplineCurve.class, aObjectSet, hNameWithinContext, yourEnumValueSet, basename);
	}

    /**
     * SteelPart also has a four-parameter overload. This three-parameter copy form is picked
     * whenever a boolean is passed third.
     */
    public static SteelPart newSteelPart(org.bradetia.jeb.ObjectSet aObjectSet, org.bradetia.binding.erm.SteelPart aCopyJebObject, boolean newLogicalIdentity) {

		// Call factory for object
		return getFactory( aObjectSet.getImplementationName()).create(SteelPart.class, aObjectSet, aCopyJebObject, newLogicalIdentity);
	}

    public static FacilityGroup newFacilityGroup(org.bradetia.jeb.ObjectSet aObjectSet, java.lang.String hNameWithinContext, org.bradetia.binding.erm.FacilityGroup aCopyJebObject, String text, boolean newLogicalIdentity) {

		// Call factory for object
		return getFactory( aObjectSet.getImplementationName()).create(FacilityGroup.class, aObjectSet, hNameWithinContext, aCopyJebObject, text, newLogicalIdentity);
	}

    public static InspectionEvent newInspectionEvent(org.bradetia.jeb.ObjectSet aObjectSet, java.lang.String hNameWithinContext) {

		// Call factory for object
		return getFactory( aObjectSet.getImplementationName()).create(InspectionEvent.class, aObjectSet, hNameWithinContext);
	}

    public static TonnageDefinition newTonnageDefinition(org.bradetia.jeb.ObjectSet aObjectSet, java.lang.String hNameWithinContext, org.bradetia.binding.erm.TonnageDefinition aCopyJebObject, String text, boolean newLogicalIdentity) {

		// Call factory for object
		return getFactory( aObjectSet.getImplementationName()).create(TonnageDefinition.class, aObjectSet, hNameWithinContext, aCopyJebObject, text, newLogicalIdentity);
	}

    public static VisualInspectionCampaign newVisualInspectionCampaign(org.bradetia.jeb.ObjectSet aObjectSet, java.lang.String hNameWithinContext, org.bradetia.binding.erm.VisualInspectionCampaign aCopyJebObject, String text, boolean newLogicalIdentity) {

		// Call factory for object
		return getFactory( aObjectSet.getImplementationName()).create(VisualInspectionCampaign.class, aObjectSet, hNameWithinContext, aCopyJebObject, text, newLogicalIdentity);
	}

    public static KeyValue newKeyValue(org.bradetia.jeb.ObjectSet aObjectSet, java.lang.String hNameWithinContext, org.bradetia.binding.erm.KeyValue aCopyJebObject, String text, boolean newLogicalIdentity) {

		// Call factory for object
		return getFactory( aObjectSet.getImplementationName()).create(KeyValue.class, aObjectSet, hNameWithinContext, aCopyJebObject, text, newLogicalIdentity);
	}

    public static RightAngularWedge newRightAngularWedge(org.bradetia.jeb.ObjectSet aObjectSet, java.lang.String hNameWithinContext, String yourEnumValueSet, String basename) {

		// Call factory for object
		return getFactory( aObjectSet.getImplementationName()).create(RightAngularWedge.class, aObjectSet, hNameWithinContext, yourEnumValueSet, basename);
	}

    public static MaximumObject newMaximumObject(org.bradetia.jeb.ObjectSet aObjectSet, java.lang.String hNameWithinContext) {

		// Call factory for object
		return getFactory( aObjectSet.getImplementationName()).create(MaximumObject.class, aObjectSet, hNameWithinContext);
	}

    /**
     * Four-parameter SteelPart form with three Strings in a row. Swapping yourEnumValueSet and
     * basename still compiles, so the order is up to the caller.
     */
    public static SteelPart newSteelPart(org.bradetia.jeb.ObjectSet aObjectSet, java.lang.String hNameWithinContext, String yourEnumValueSet, String basename) {

		// Call factory for object
		return getFactory( aObjectSet.getImplementationName()).create(SteelPart.class, aObjectSet, hNameWithinContext, yourEnumValueSet, basename);
	}

    public static TabularFunction newTabularFunction(org.bradetia.jeb.ObjectSet aObjectSet, java.lang.String hNameWithinContext) {

		// Call factory for object
		return getFactory( aObjectSet.getImplementationName()).create(TabularFunction.class, aObjectSet, hNameWithinContext);
	}

    /**
     * POID-only form of BSplineCurve. The POID is forwarded as the only argument after the
     * ObjectSet.
     */
    public static BSplineCurve newBSplineCurve(org.bradetia.jeb.ObjectSet aObjectSet, org.bradetia.binding.POID aPOID) {

		// Call factory for object
		return getFactory( aObjectSet.getImplementationName()).create(BSplineCurve.class, aObjectSet, aPOID);
	}

    public static Endcut newEndcut(org.bradetia.jeb.ObjectSet aObjectSet, org.bradetia.binding.POID aPOID, String hNameWithinContext) {

		// Call factory for object
		return getFactory( aObjectSet.getImplementationName()).create(Endcut.class, aObjectSet, aPOID, hNameWithinContext);
	}

    public static Connection newConnection(org.bradetia.jeb.ObjectSet aObjectSet, java.lang.String hNameWithinContext, String yourEnumValueSet, String basename) {

		// Call factory for object
		return getFactory( aObjectSet.getImplementationName()).create(Connection.class, aObjectSet, hNameWithinContext, yourEnumValueSet, basename);
	}

    public static MouldedFormSurface newMouldedFormSurface(org.bradetia.jeb.ObjectSet aObjectSet, org.bradetia.binding.POID aPOID) {

		// Call factory for object
		return getFactory( aObjectSet.getImplementationName()).create(MouldedFormSurface.class, aObjectSet, aPOID);
	}

    public static CornerCutout newCornerCutout(org.bradetia.jeb.ObjectSet aObjectSet, java.lang.String hNameWithinContext) {

		// Call factory for object
		return getFactory( aObjectSet.getImplementationName()).create(CornerCutout.class, aObjectSet, hNameWithinContext);
	}

    public static ShiftTimeBlock newShiftTimeBlock(org.bradetia.jeb.ObjectSet aObjectSet, java.lang.String hNameWithinContext, org.bradetia.binding.erm.ShiftTimeBlock aCopyJebObject, String text, boolean newLogicalIdentity) {

		// Call factory for object
		return getFactory( aObjectSet.getImplementationName()).create(ShiftTimeBlock.class, aObjectSet, hNameWithinContext, aCopyJebObject, text, newLogicalIdentity);
	}

    /**
     * Counterpart of newTimeEntry(ObjectSet, String). A bare null second argument is ambiguous
     * between the two and needs a cast, for example (org.bradetia.binding.POID) null, to reach
     * this overload.
     */
    public static TimeEntry newTimeEntry(org.bradetia.jeb.ObjectSet aObjectSet, org.bradetia.binding.POID aPOID) {

		// Call factory for object
		return getFactory( aObjectSet.getImplementationName()).create(TimeEntry.class, aObjectSet, aPOID);
	}

    /**
     * ValveDefinition has the same pairing as TimeEntry: (ObjectSet, String) here and (ObjectSet,
     * POID) further down. A bare null second argument does not compile without a cast.
     */
    public static ValveDefinition newValveDefinition(org.bradetia.jeb.ObjectSet aObjectSet, java.lang.String hNameWithinContext) {

		// Call factory for object
		return getFactory( aObjectSet.getImplementationName()).create(ValveDefinition.class, aObjectSet, hNameWithinContext);
	}

    public static MotionValue newMotionValue(org.bradetia.jeb.ObjectSet aObjectSet, java.lang.String hNameWithinContext, String yourEnumValueSet, String basename) {

		// Call factory for object
		return getFactory( aObjectSet.getImplementationName()).create(MotionValue.class, aObjectSet, hNameWithinContext, yourEnumValueSet, basename);
	}

    public static HvacCrossSection newHvacCrossSection(org.bradetia.jeb.ObjectSet aObjectSet, java.lang.String hNameWithinContext) {

		// Call factory for object
		return getFactory( aObjectSet.getImplementationName()).create(HvacCrossSection.class, aObjectSet, hNameWithinContext);
	}

    public static LifeCycleEventState newLifeCycleEventState(org.bradetia.jeb.ObjectSet aObjectSet, org.bradetia.binding.erm.LifeCycleEventState aCopyJebObject, boolean newLogicalIdentity) {

		// Call factory for object
		return getFactory( aObjectSet.getImplementationName()).create(LifeCycleEventState.class, aObjectSet, aCopyJebObject, newLogicalIdentity);
	}

    public static EccentricCone newEccentricCone(org.bradetia.jeb.ObjectSet aObjectSet, java.lang.String hNameWithinContext) {

		// Call factory for object
		return getFactory( aObjectSet.getImplementationName()).create(EccentricCone.class, aObjectSet, hNameWithinContext);
	}

    public static GenericEventState newGenericEventState(org.bradetia.jeb.ObjectSet aObjectSet, org.bradetia.binding.POID aPOID, String hNameWithinContext) {

		// Call factory for object
		return getFactory( aObjectSet.getImplementationName()).create(GenericEventState.class, aObjectSet, aPOID, hNameWithinContext);
	}

    public static Conveyor newConveyor(org.bradetia.jeb.ObjectSet aObjectSet, org.bradetia.binding.POID aPOID, String hNameWithinContext) {

		// Call factory for object
		return getFactory( aObjectSet.getImplementationName()).create(Conveyor.class, aObjectSet, aPOID, hNameWithinContext);
	}

    public static ParameterFromCatalogue newParameterFromCatalogue(org.bradetia.jeb.ObjectSet aObjectSet, java.lang.String hNameWithinContext) {

		// Call factory for object
		return getFactory( aObjectSet.getImplementationName()).create(ParameterFromCatalogue.class, aObjectSet, hNameWithinContext);
	}

    /**
     * Copy form of LoopProcessTemplate without name or text. Only the copy source and
     * newLogicalIdentity are forwarded after the ObjectSet.
     */
    public static LoopProcessTemplate newLoopProcessTemplate(org.bradetia.jeb.ObjectSet aObjectSet, org.bradetia.binding.erm.LoopProcessTemplate aCopyJebObject, boolean newLogicalIdentity) {

		// Call factory for object
		return getFactory( aObjectSet.getImplementationName()).create(LoopProcessTemplate.class, aObjectSet, aCopyJebObject, newLogicalIdentity);
	}

    public static Recorded3dDataItem newRecorded3dDataItem(org.bradetia.jeb.ObjectSet aObjectSet, org.bradetia.binding.erm.Recorded3dDataItem aCopyJebObject, boolean newLogicalIdentity) {

		// Call factory for object
		return getFactory( aObjectSet.getImplementationName()).create(Recorded3dDataItem.class, aObjectSet, aCopyJebObject, newLogicalIdentity);
	}

    /**
     * Copy form of Indention. It has one more parameter than the enum-value-set form and takes an
     * Indention in second place, so overload resolution never mixes the two.
     */
    public static Indention newIndention(org.bradetia.jeb.ObjectSet aObjectSet, java.lang.String hNameWithinContext, org.bradetia.binding.erm.Indention aCopyJebObject, String text, boolean newLogicalIdentity) {

		// Call factory for object
		return getFactory( aObjectSet.getImplementationName()).create(Indention.class, aObjectSet, hNameWithinContext, aCopyJebObject, text, newLogicalIdentity);
	}

    public static AssemblyNode newAssemblyNode(org.bradetia.jeb.ObjectSet aObjectSet, org.bradetia.binding.erm.AssemblyNode aCopyJebObject, boolean newLogicalIdentity) {

		// Call factory for object
		return getFactory( aObjectSet.getImplementationName()).create(AssemblyNode.class, aObjectSet, aCopyJebObject, newLogicalIdentity);
	}

    public static PyramidVolume newPyramidVolume(org.bradetia.jeb.ObjectSet aObjectSet, java.lang.String hNameWithinContext) {

		// Call factory for object
		return getFactory( aObjectSet.getImplementationName()).create(PyramidVolume.class, aObjectSet, hNameWithinContext);
	}

    public static OrganizationalUnit newOrganizationalUnit(org.bradetia.jeb.ObjectSet aObjectSet, org.bradetia.binding.POID aPOID) {

		// Call factory for object
		return getFactory( aObjectSet.getImplementationName()).create(OrganizationalUnit.class, aObjectSet, aPOID);
	}

    /**
     * POID counterpart of newValveDefinition(ObjectSet, String). Passing null as the second
     * argument needs a cast to POID to land here.
     */
    public static ValveDefinition newValveDefinition(org.bradetia.jeb.ObjectSet aObjectSet, org.bradetia.binding.POID aPOID) {

		// Call factory for object
		return getFactory( aObjectSet.getImplementationName()).create(ValveDefinition.class, aObjectSet, aPOID);
	}

    /**
     * Same "POID, then name" shape as the first method. The POID is forwarded ahead of
     * hNameWithinContext, matching every other method with this shape.
     */
    public static HvacReinforcement newHvacReinforcement(org.bradetia.jeb.ObjectSet aObjectSet, org.bradetia.binding.POID aPOID, String hNameWithinContext) {

		// Call factory for object
		return getFactory( aObjectSet.getImplementationName()).create(HvacReinforcement.class, aObjectSet, aPOID, hNameWithinContext);
	}

	// ---- merged from ErmFactory.4.java ----
/**
 * Static helpers that create ERM binding objects. Each method asks the object set for its
 * implementation name, resolves a factory for that name with getFactory, and calls create with the
 * requested class, the object set and the remaining parameters in declaration order. The concrete
 * object therefore depends on the ObjectSet passed in, not on this class.
 */

  /**
   * Static, so every caller of this class in the same class loader shares this single map. It is
   * keyed by a String, and a HashMap holds at most one value per key.
   */

    /**
     * A null os throws NullPointerException at getImplementationName(), before any factory is
     * looked up. The same holds for every method here.
     */
    public static AssemblyDescription newAssemblyDescription(ObjectSet os, String key) {
        return getFactory(os.getImplementationName()).create(AssemblyDescription.class, os, key);
    }

    /**
     * surfaceForm, key and key1 reach create in that order. Reordering these parameters, or
     * swapping two of them at a call site, still compiles because all three are Strings.
     */
    public static MouldedFormSurface newMouldedFormSurface(ObjectSet os, String surfaceForm, String key, String key1) {
        return getFactory(os.getImplementationName()).create(MouldedFormSurface.class, os, surfaceForm, key, key1);
    }

    public static PlanarSymmetry newPlanarSymmetry(ObjectSet os, String key) {
        return getFactory(os.getImplementationName()).create(PlanarSymmetry.class, os, key);
    }

    public static FeaElementGroup newFeaElementGroup(ObjectSet os, String key) {
        return getFactory(os.getImplementationName()).create(FeaElementGroup.class, os, key);
    }

    /**
     * This is the first of the five-argument shapes: a leading String, an object of the type being
     * created, a description, and the instantiable flag. classDefinitionNameName is typed as
     * SimulationEvent, so only an existing SimulationEvent or null fits there.
     */
    public static SimulationEvent newSimulationEvent(ObjectSet os, String eventName, SimulationEvent classDefinitionNameName, String description, boolean instantiable) {
        return getFactory(os.getImplementationName()).create(SimulationEvent.class, os, eventName, classDefinitionNameName, description, instantiable);
    }

    public static AssemblyLevelDefinition newAssemblyLevelDefinition(ObjectSet os, String levelName, AssemblyLevelDefinition classDefinitionNameName, String description, boolean instantiable) {
        return getFactory(os.getImplementationName()).create(AssemblyLevelDefinition.class, os, levelName, classDefinitionNameName, description, instantiable);
    }

    /**
     * origin is itself a Location. It is passed to create ahead of primary, in the same order as
     * the parameters.
     */
    public static Location newLocation(ObjectSet os, Location origin, boolean primary) {
        return getFactory(os.getImplementationName()).create(Location.class, os, origin, primary);
    }

    public static RawPlateStock newRawPlateStock(ObjectSet os, String surfaces) {
        return getFactory(os.getImplementationName()).create(RawPlateStock.class, os, surfaces);
    }

    public static CuttingHook newCuttingHook(ObjectSet os, String nameQualifier, CuttingHook classDefinitionNameName, String description, boolean instantiable) {
        return getFactory(os.getImplementationName()).create(CuttingHook.class, os, nameQualifier, classDefinitionNameName, description, instantiable);
    }

    public static Zone newZone(ObjectSet os, String bidderName, Zone classDefinitionNameName, String description, boolean instantiable) {
        return getFactory(os.getImplementationName()).create(Zone.class, os, bidderName, classDefinitionNameName, description, instantiable);
    }

    public static PipePart newPipePart(ObjectSet os, String outerDiameter) {
        return getFactory(os.getImplementationName()).create(PipePart.class, os, outerDiameter);
    }

    /**
     * This is the first of the three-argument shapes: an object of the type being created plus the
     * instantiable flag, with no key or description.
     */
    public static DistributedMassAndCentreOfGravity newDistributedMassAndCentreOfGravity(ObjectSet os, DistributedMassAndCentreOfGravity classDefinitionNameName, boolean instantiable) {
        return getFactory(os.getImplementationName()).create(DistributedMassAndCentreOfGravity.class, os, classDefinitionNameName, instantiable);
    }

    public static PipingPartDefinition newPipingPartDefinition(ObjectSet os, POID effectivity) {
        return getFactory(os.getImplementationName()).create(PipingPartDefinition.class, os, effectivity);
    }

    public static CostNode newCostNode(ObjectSet os, String variant, CostNode classDefinitionNameName, String description, boolean instantiable) {
        return getFactory(os.getImplementationName()).create(CostNode.class, os, variant, classDefinitionNameName, description, instantiable);
    }

    public static RouteActivity newRouteActivity(ObjectSet os, String key) {
        return getFactory(os.getImplementationName()).create(RouteActivity.class, os, key);
    }

    public static RawProfileStock newRawProfileStock(ObjectSet os, String key, RawProfileStock classDefinitionNameName, String description, boolean instantiable) {
        return getFactory(os.getImplementationName()).create(RawProfileStock.class, os, key, classDefinitionNameName, description, instantiable);
    }

    public static Transporter newTransporter(ObjectSet os, String key) {
        return getFactory(os.getImplementationName()).create(Transporter.class, os, key);
    }

    public static ProfileCuttingLine newProfileCuttingLine(ObjectSet os, ProfileCuttingLine classDefinitionNameName, boolean instantiable) {
        return getFactory(os.getImplementationName()).create(ProfileCuttingLine.class, os, classDefinitionNameName, instantiable);
    }

    public static CompressedAirOutlet newCompressedAirOutlet(ObjectSet os, POID binning) {
        return getFactory(os.getImplementationName()).create(CompressedAirOutlet.class, os, binning);
    }

    public static Boundary newBoundary(ObjectSet os, POID dataDescription, String boundary) {
        return getFactory(os.getImplementationName()).create(Boundary.class, os, dataDescription, boundary);
    }

    /**
     * width, height and depth are Strings and are passed through unparsed. For newBlockVolume(os,
     * "2", "3", "4"), create receives "2", "3" and "4" in that order, and no numeric check happens
     * here.
     */
    public static BlockVolume newBlockVolume(ObjectSet os, String width, String height, String depth) {
        return getFactory(os.getImplementationName()).create(BlockVolume.class, os, width, height, depth);
    }

    public static StraighteningEquipment newStraighteningEquipment(ObjectSet os, String key) {
        return getFactory(os.getImplementationName()).create(StraighteningEquipment.class, os, key);
    }

    /**
     * This overloads the five-argument newSimulationEvent. The two differ in arity, so a call with
     * null arguments still resolves to exactly one of them.
     */
    public static SimulationEvent newSimulationEvent(ObjectSet os, String key) {
        return getFactory(os.getImplementationName()).create(SimulationEvent.class, os, key);
    }

    public static CargoFootprint newCargoFootprint(ObjectSet os, String footprintPlane, String footprintType, String space) {
        return getFactory(os.getImplementationName()).create(CargoFootprint.class, os, footprintPlane, footprintType, space);
    }

    public static StatefulErmObject newStatefulErmObject(ObjectSet os, String key) {
        return getFactory(os.getImplementationName()).create(StatefulErmObject.class, os, key);
    }

    public static PanelLine newPanelLine(ObjectSet os, POID isDocumentReferencedBy, String panelSize) {
        return getFactory(os.getImplementationName()).create(PanelLine.class, os, isDocumentReferencedBy, panelSize);
    }

    public static Cargo newCargo(ObjectSet os, POID container) {
        return getFactory(os.getImplementationName()).create(Cargo.class, os, container);
    }

    public static MotionValue newMotionValue(ObjectSet os, String surge, MotionValue classDefinitionNameName, String description, boolean instantiable) {
        return getFactory(os.getImplementationName()).create(MotionValue.class, os, surge, classDefinitionNameName, description, instantiable);
    }

    public static SeaState newSeaState(ObjectSet os, SeaState classDefinitionNameName, boolean instantiable) {
        return getFactory(os.getImplementationName()).create(SeaState.class, os, classDefinitionNameName, instantiable);
    }

    public static HvacCrossSection newHvacCrossSection(ObjectSet os, HvacCrossSection classDefinitionNameName, boolean instantiable) {
        return getFactory(os.getImplementationName()).create(HvacCrossSection.class, os, classDefinitionNameName, instantiable);
    }

    /**
     * There is a second newSymmetry that also takes a key and a description. The two differ in
     * arity, so overload resolution never confuses them.
     */
    public static Symmetry newSymmetry(ObjectSet os, Symmetry classDefinitionNameName, boolean instantiable) {
        return getFactory(os.getImplementationName()).create(Symmetry.class, os, classDefinitionNameName, instantiable);
    }

    public static ProfileCrossSection newProfileCrossSection(ObjectSet os, POID identification, String uuid) {
        return getFactory(os.getImplementationName()).create(ProfileCrossSection.class, os, identification, uuid);
    }

    public static LifeCycleEvent newLifeCycleEvent(ObjectSet os, String comment, LifeCycleEvent classDefinitionNameName, String description, boolean instantiable) {
        return getFactory(os.getImplementationName()).create(LifeCycleEvent.class, os, comment, classDefinitionNameName, description, instantiable);
    }

    public static ProductComponent newProductComponent(ObjectSet os, String sequenceAllocator, ProductComponent classDefinitionNameName, String description, boolean instantiable) {
        return getFactory(os.getImplementationName()).create(ProductComponent.class, os, sequenceAllocator, classDefinitionNameName, description, instantiable);
    }

    public static CargoAssignment newCargoAssignment(ObjectSet os, POID logRecord) {
        return getFactory(os.getImplementationName()).create(CargoAssignment.class, os, logRecord);
    }

    public static Connector newConnector(ObjectSet os, POID connectorPosition) {
        return getFactory(os.getImplementationName()).create(Connector.class, os, connectorPosition);
    }

    public static GroupOfUniqueNames newGroupOfUniqueNames(ObjectSet os, String nodenumius, String nodenumcaius, String nodenumdaius) {
        return getFactory(os.getImplementationName()).create(GroupOfUniqueNames.class, os, nodenumius, nodenumcaius, nodenumdaius);
    }

    /**
     * All three parameters are Strings, so organization, group and role are kept apart only by
     * position.
     */
    public static OrganizationalRole newOrganizationalRole(ObjectSet os, String organization, String group, String role) {
        return getFactory(os.getImplementationName()).create(OrganizationalRole.class, os, organization, group, role);
    }

    public static MouldedFormPoint newMouldedFormPoint(ObjectSet os, String i) {
        return getFactory(os.getImplementationName()).create(MouldedFormPoint.class, os, i);
    }

    public static WeldingEquipment newWeldingEquipment(ObjectSet os, POID sequenceAllocator) {
        return getFactory(os.getImplementationName()).create(WeldingEquipment.class, os, sequenceAllocator);
    }

    public static WeldingActivityDescription newWeldingActivityDescription(ObjectSet os, String key) {
        return getFactory(os.getImplementationName()).create(WeldingActivityDescription.class, os, key);
    }

    public static SubflowActivityTemplate newSubflowActivityTemplate(ObjectSet os, String variant, SubflowActivityTemplate classDefinitionNameName, String description, boolean instantiable) {
        return getFactory(os.getImplementationName()).create(SubflowActivityTemplate.class, os, variant, classDefinitionNameName, description, instantiable);
    }

    /**
     * This overloads the three-argument newSymmetry. Both forward their own argument list
     * unchanged to create, so create receives either two or four values after the object set.
     */
    public static Symmetry newSymmetry(ObjectSet os, String key, Symmetry classDefinitionNameName, String description, boolean instantiable) {
        return getFactory(os.getImplementationName()).create(Symmetry.class, os, key, classDefinitionNameName, description, instantiable);
    }

    public static GroupOfNames newGroupOfNames(ObjectSet os, String nodenumus, String nodenumcaus, String nodenumdaus) {
        return getFactory(os.getImplementationName()).create(GroupOfNames.class, os, nodenumus, nodenumcaus, nodenumdaus);
    }

    /**
     * From here on the object set parameter is named oos. It plays the same role as os in the
     * methods above.
     */
    public static PowerOutlet newPowerOutlet(ObjectSet oos, POID terminalPosition) {
        return getFactory(oos.getImplementationName()).create(PowerOutlet.class, oos, terminalPosition);
    }

    /**
     * This overloads newFrameBendingMachine(ObjectSet, POID). A call with a bare null second
     * argument matches both, and neither is more specific, so it does not compile. Casting the
     * null to String or POID picks one.
     */
    public static FrameBendingMachine newFrameBendingMachine(ObjectSet oos, String key) {
        return getFactory(oos.getImplementationName()).create(FrameBendingMachine.class, oos, key);
    }

    public static BooleanResult newBooleanResult(ObjectSet oos, String maximumTopLimit, String maximumMidLimit, String maximumBottomLimit) {
        return getFactory(oos.getImplementationName()).create(BooleanResult.class, oos, maximumTopLimit, maximumMidLimit, maximumBottomLimit);
    }

    public static SpacingPosition newSpacingPosition(ObjectSet oos, String fatigue, SpacingPosition classDefinitionNameName, String description, boolean instantiable) {
        return getFactory(oos.getImplementationName()).create(SpacingPosition.class, oos, fatigue, classDefinitionNameName, description, instantiable);
    }

    public static ToolActivity newToolActivity(ObjectSet oos, String beamUUID, ToolActivity classDefinitionNameName, String description, boolean instantiable) {
        return getFactory(oos.getImplementationName()).create(ToolActivity.class, oos, beamUUID, classDefinitionNameName, description, instantiable);
    }

    /**
     * This overloads newInstance(ObjectSet, POID, String). The boolean in this one and the String
     * in the other keep the two apart, even when the second argument is null.
     */
    public static Instance newInstance(ObjectSet oos, Instance classDefinitionNameName, boolean instantiable) {
        return getFactory(oos.getImplementationName()).create(Instance.class, oos, classDefinitionNameName, instantiable);
    }

    public static CalendarDay newCalendarDay(ObjectSet oos, String dateType, CalendarDay classDefinitionNameName, String description, boolean instantiable) {
        return getFactory(oos.getImplementationName()).create(CalendarDay.class, oos, dateType, classDefinitionNameName, description, instantiable);
    }

    public static ToolActivityTemplate newToolActivityTemplate(ObjectSet oos, POID templateType, String payload) {
        return getFactory(oos.getImplementationName()).create(ToolActivityTemplate.class, oos, templateType, payload);
    }

    public static WedgeVolume newWedgeVolume(ObjectSet oos, WedgeVolume classDefinitionNameName, boolean instantiable) {
        return getFactory(oos.getImplementationName()).create(WedgeVolume.class, oos, classDefinitionNameName, instantiable);
    }

    public static TabularFunction newTabularFunction(ObjectSet oos, TabularFunction classDefinitionNameName, boolean instantiable) {
        return getFactory(oos.getImplementationName()).create(TabularFunction.class, oos, classDefinitionNameName, instantiable);
    }

    /**
     * This overloads the five-argument newRawProfileStock. Only arity separates them, and this one
     * forwards a single POID to create.
     */
    public static RawProfileStock newRawProfileStock(ObjectSet oos, POID usedby) {
        return getFactory(oos.getImplementationName()).create(RawProfileStock.class, oos, usedby);
    }

    public static CataloguePart newCataloguePart(ObjectSet oos, POID identification) {
        return getFactory(oos.getImplementationName()).create(CataloguePart.class, oos, identification);
    }

    public static VolumeGeometry newVolumeGeometry(ObjectSet oos, POID b) {
        return getFactory(oos.getImplementationName()).create(VolumeGeometry.class, oos, b);
    }

    public static Blob newBlob(ObjectSet oos, String data1, Blob classDefinitionNameName, String description, boolean instantiable) {
        return getFactory(oos.getImplementationName()).create(Blob.class, oos, data1, classDefinitionNameName, description, instantiable);
    }

    public static ProductionEquipment newProductionEquipment(ObjectSet oos, ProductionEquipment classDefinitionNameName, boolean instantiable) {
        return getFactory(oos.getImplementationName()).create(ProductionEquipment.class, oos, classDefinitionNameName, instantiable);
    }

    public static PaintingActivityDescription newPaintingActivityDescription(ObjectSet oos, PaintingActivityDescription classDefinitionNameName, boolean instantiable) {
        return getFactory(oos.getImplementationName()).create(PaintingActivityDescription.class, oos, classDefinitionNameName, instantiable);
    }

    public static Buckling newBuckling(ObjectSet oos, String locationName, Buckling classDefinitionNameName, String description, boolean instantiable) {
        return getFactory(oos.getImplementationName()).create(Buckling.class, oos, locationName, classDefinitionNameName, description, instantiable);
    }

    public static Project newProject(ObjectSet oos, Project classDefinitionNameName, boolean instantiable) {
        return getFactory(oos.getImplementationName()).create(Project.class, oos, classDefinitionNameName, instantiable);
    }

    public static TimeSeriesRecord newTimeSeriesRecord(ObjectSet oos, POID identification, String uuid) {
        return getFactory(oos.getImplementationName()).create(TimeSeriesRecord.class, oos, identification, uuid);
    }

    /**
     * This shares the name of newFrameBendingMachine(ObjectSet, String). Calls passing a bare null
     * second argument are ambiguous and need a cast.
     */
    public static FrameBendingMachine newFrameBendingMachine(ObjectSet oos, POID sequenceAllocation) {
        return getFactory(oos.getImplementationName()).create(FrameBendingMachine.class, oos, sequenceAllocation);
    }

    public static ParameterFromCatalogue newParameterFromCatalogue(ObjectSet oos, POID key) {
        return getFactory(oos.getImplementationName()).create(ParameterFromCatalogue.class, oos, key);
    }

    public static ProductionControlPath newProductionControlPath(ObjectSet oos, POID beamBeamUuid, String property) {
        return getFactory(oos.getImplementationName()).create(ProductionControlPath.class, oos, beamBeamUuid, property);
    }

    public static ClassAndStatutoryDesignation newClassAndStatutoryDesignation(ObjectSet oos, POID effectivity, String owner) {
        return getFactory(oos.getImplementationName()).create(ClassAndStatutoryDesignation.class, oos, effectivity, owner);
    }

    /**
     * This overloads the five-argument newProductComponent. Arity alone selects between them.
     */
    public static ProductComponent newProductComponent(ObjectSet oos, ProductComponent classDefinitionNameName, boolean instantiable) {
        return getFactory(oos.getImplementationName()).create(ProductComponent.class, oos, classDefinitionNameName, instantiable);
    }

    /**
     * ui, i and i1 are all Strings and reach create in this positional order.
     */
    public static FeaDummyNode newFeaDummyNode(ObjectSet oos, String ui, String i, String i1) {
        return getFactory(oos.getImplementationName()).create(FeaDummyNode.class, oos, ui, i, i1);
    }

    public static RouteActivityTemplate newRouteActivityTemplate(ObjectSet oos, String templateType) {
        return getFactory(oos.getImplementationName()).create(RouteActivityTemplate.class, oos, templateType);
    }

    /**
     * This overloads the four-argument newGroupOfNames, whose last three parameters are all
     * Strings. Here the second and fourth arguments are typed, which keeps the two apart.
     */
    public static GroupOfNames newGroupOfNames(ObjectSet oos, String nodenum, GroupOfNames classDefinitionNameName, String description, boolean instantiable) {
        return getFactory(oos.getImplementationName()).create(GroupOfNames.class, oos, nodenum, classDefinitionNameName, description, instantiable);
    }

    public static PaintingEquipment newPaintingEquipment(ObjectSet oos, PaintingEquipment classDefinitionNameName, boolean instantiable) {
        return getFactory(oos.getImplementationName()).create(PaintingEquipment.class, oos, classDefinitionNameName, instantiable);
    }

    /**
     * This overloads newPanelLine(ObjectSet, POID, String). Arity selects between them, so a null
     * identification does not cause ambiguity.
     */
    public static PanelLine newPanelLine(ObjectSet oos, String identification, PanelLine classDefinitionNameName, String description, boolean instantiable) {
        return getFactory(oos.getImplementationName()).create(PanelLine.class, oos, identification, classDefinitionNameName, description, instantiable);
    }

    public static MeasurementTable newMeasurementTable(ObjectSet oos, POID effectivity) {
        return getFactory(oos.getImplementationName()).create(MeasurementTable.class, oos, effectivity);
    }

    public static CargoMaterial newCargoMaterial(ObjectSet oos, POID raw) {
        return getFactory(oos.getImplementationName()).create(CargoMaterial.class, oos, raw);
    }

    public static DocumentStructureNode newDocumentStructureNode(ObjectSet oos, POID docSubject, String name) {
        return getFactory(oos.getImplementationName()).create(DocumentStructureNode.class, oos, docSubject, name);
    }

    /**
     * z is a POID and value is a String, and they are forwarded in that order. Swapping them at a
     * call site does not compile because the types differ.
     */
    public static PositionVector newPositionVector(ObjectSet oos, POID z, String value) {
        return getFactory(oos.getImplementationName()).create(PositionVector.class, oos, z, value);
    }

    public static Document newDocument(ObjectSet oos, String status, Document classDefinitionNameName, String description, boolean instantiable) {
        return getFactory(oos.getImplementationName()).create(Document.class, oos, status, classDefinitionNameName, description, instantiable);
    }

    /**
     * slot1, key and slot2 are all Strings. key sits in the middle, unlike most methods here,
     * where key comes first.
     */
    public static PipingPart newPipingPart(ObjectSet oos, String slot1, String key, String slot2) {
        return getFactory(oos.getImplementationName()).create(PipingPart.class, oos, slot1, key, slot2);
    }

    public static Certificate newCertificate(ObjectSet oos, String key, Certificate classDefinitionNameName, String description, boolean instantiable) {
        return getFactory(oos.getImplementationName()).create(Certificate.class, oos, key, classDefinitionNameName, description, instantiable);
    }

    public static ResourceAvailability newResourceAvailability(ObjectSet oos, String nodenum, String nodenumcaus, String nodenumdaus) {
        return getFactory(oos.getImplementationName()).create(ResourceAvailability.class, oos, nodenum, nodenumcaus, nodenumdaus);
    }

    public static BezierVolume newBezierVolume(ObjectSet oos, String i1, String i2, String i3) {
        return getFactory(oos.getImplementationName()).create(BezierVolume.class, oos, i1, i2, i3);
    }

    public static Profile newProfile(ObjectSet oos, String outsideWidth, Profile classDefinitionNameName, String description, boolean instantiable) {
        return getFactory(oos.getImplementationName()).create(Profile.class, oos, outsideWidth, classDefinitionNameName, description, instantiable);
    }

    public static TransportationNetwork newTransportationNetwork(ObjectSet oos, POID container, String variant) {
        return getFactory(oos.getImplementationName()).create(TransportationNetwork.class, oos, container, variant);
    }

    public static Recorded3dDataItem newRecorded3dDataItem(ObjectSet oos, String surfaceForm) {
        return getFactory(oos.getImplementationName()).create(Recorded3dDataItem.class, oos, surfaceForm);
    }

    public static Outlet newOutlet(ObjectSet oos, Outlet classDefinitionNameName, boolean instantiable) {
        return getFactory(oos.getImplementationName()).create(Outlet.class, oos, classDefinitionNameName, instantiable);
    }

    public static HvacFitting newHvacFitting(ObjectSet oos, POID formula) {
        return getFactory(oos.getImplementationName()).create(HvacFitting.class, oos, formula);
    }

    public static FunctionalSystemNode newFunctionalSystemNode(ObjectSet oos, POID identification) {
        return getFactory(oos.getImplementationName()).create(FunctionalSystemNode.class, oos, identification);
    }

    public static WeldedJoint newWeldedJoint(ObjectSet oos, String beamUUID, WeldedJoint classDefinitionNameName, String description, boolean instantiable) {
        return getFactory(oos.getImplementationName()).create(WeldedJoint.class, oos, beamUUID, classDefinitionNameName, description, instantiable);
    }

    /**
     * thickness, i and innerDiameter are passed as Strings without parsing. A call like
     * newGasketDefinition(os, "3", "1", "50") forwards "3", "1" and "50" unchanged.
     */
    public static GasketDefinition newGasketDefinition(ObjectSet oos, String thickness, String i, String innerDiameter) {
        return getFactory(oos.getImplementationName()).create(GasketDefinition.class, oos, thickness, i, innerDiameter);
    }

    public static Buffer newBuffer(ObjectSet oos, POID conflict, String key) {
        return getFactory(oos.getImplementationName()).create(Buffer.class, oos, conflict, key);
    }

    public static Int newInt(ObjectSet oos, Int classDefinitionNameName, boolean instantiable) {
        return getFactory(oos.getImplementationName()).create(Int.class, oos, classDefinitionNameName, instantiable);
    }

    public static Parameter newParameter(ObjectSet oos, String ruleNaming, String name, String ruleType) {
        return getFactory(oos.getImplementationName()).create(Parameter.class, oos, ruleNaming, name, ruleType);
    }

    public static GenericEventStateDefinition newGenericEventStateDefinition(ObjectSet oos, POID templateName) {
        return getFactory(oos.getImplementationName()).create(GenericEventStateDefinition.class, oos, templateName);
    }

    public static ApplicationParameters newApplicationParameters(ObjectSet oos, String maximumTopLimit, String maximumMidLimit, String maximumBottomLimit) {
        return getFactory(oos.getImplementationName()).create(ApplicationParameters.class, oos, maximumTopLimit, maximumMidLimit, maximumBottomLimit);
    }

    public static CurveDefinition newCurveDefinition(ObjectSet oos, CurveDefinition classDefinitionNameName, boolean instantiable) {
        return getFactory(oos.getImplementationName()).create(CurveDefinition.class, oos, classDefinitionNameName, instantiable);
    }

    public static CoatingRating newCoatingRating(ObjectSet oos, String surfNum, CoatingRating classDefinitionNameName, String description, boolean instantiable) {
        return getFactory(oos.getImplementationName()).create(CoatingRating.class, oos, surfNum, classDefinitionNameName, description, instantiable);
    }

    public static ShipTemplateRuleSet newShipTemplateRuleSet(ObjectSet oos, String maximumTopLimit, String maximumMidLimit, String maximumBottomLimit) {
        return getFactory(oos.getImplementationName()).create(ShipTemplateRuleSet.class, oos, maximumTopLimit, maximumMidLimit, maximumBottomLimit);
    }

    public static SymmetricPlateCuttingDescription newSymmetricPlateCuttingDescription(ObjectSet oos, SymmetricPlateCuttingDescription classDefinitionNameName, boolean instantiable) {
        return getFactory(oos.getImplementationName()).create(SymmetricPlateCuttingDescription.class, oos, classDefinitionNameName, instantiable);
    }

    public static Store newStore(ObjectSet oos, Store classDefinitionNameName, boolean instantiable) {
        return getFactory(oos.getImplementationName()).create(Store.class, oos, classDefinitionNameName, instantiable);
    }

    /**
     * This overloads newInstance(ObjectSet, Instance, boolean). A null buffer still resolves here
     * because the other overload needs a boolean third argument.
     */
    public static Instance newInstance(ObjectSet oos, POID buffer, String key) {
        return getFactory(oos.getImplementationName()).create(Instance.class, oos, buffer, key);
    }

    public static ShipCoordinateSystem newShipCoordinateSystem(ObjectSet oos, String machineUUID, String name, String valueSet) {
        return getFactory(oos.getImplementationName()).create(ShipCoordinateSystem.class, oos, machineUUID, name, valueSet);
    }

    public static TransportationNode newTransportationNode(ObjectSet oos, String weight, TransportationNode classDefinitionNameName, String description, boolean instantiable) {
        return getFactory(oos.getImplementationName()).create(TransportationNode.class, oos, weight, classDefinitionNameName, description, instantiable);
    }

    public static StoreSimulationEvent newStoreSimulationEvent(ObjectSet oos, String eventName, StoreSimulationEvent classDefinitionNameName, String description, boolean instantiable) {
        return getFactory(oos.getImplementationName()).create(StoreSimulationEvent.class, oos, eventName, classDefinitionNameName, description, instantiable);
    }

    public static RuleSet newRuleSet(ObjectSet oos, String weight, String role, String valueConfig) {
        return getFactory(oos.getImplementationName()).create(RuleSet.class, oos, weight, role, valueConfig);
    }

    /**
     * surfaces is a POID here, while newRawPlateStock takes surfaces as a String. The two methods
     * are not interchangeable at call sites.
     */
    public static RawPlate newRawPlate(ObjectSet oos, POID surfaces, String baseNo) {
        return getFactory(oos.getImplementationName()).create(RawPlate.class, oos, surfaces, baseNo);
    }

    public static MeasurementTableItem newMeasurementTableItem(ObjectSet oos, String humidity, MeasurementTableItem classDefinitionNameName, String description, boolean instantiable) {
        return getFactory(oos.getImplementationName()).create(MeasurementTableItem.class, oos, humidity, classDefinitionNameName, description, instantiable);
    }

    public static PartDefinition newPartDefinition(ObjectSet oos, String effectivityExpression) {
        return getFactory(oos.getImplementationName()).create(PartDefinition.class, oos, effectivityExpression);
    }

    /**
     * This overloads the five-argument newLifeCycleEvent. Arity alone picks between them, and both
     * forward their own argument list to create unchanged.
     */
    public static LifeCycleEvent newLifeCycleEvent(ObjectSet oos, LifeCycleEvent classDefinitionNameName, boolean instantiable) {
        return getFactory(oos.getImplementationName()).create(LifeCycleEvent.class, oos, classDefinitionNameName, instantiable);
    }

    public static Activity newActivity(ObjectSet oos, String area, String duration, String activityName) {
        return getFactory(oos.getImplementationName()).create(Activity.class, oos, area, duration, activityName);
    }

    public static TransportationSegment newTransportationSegment(ObjectSet oos, POID container, String variant) {
        return getFactory(oos.getImplementationName()).create(TransportationSegment.class, oos, container, variant);
    }

    public static VisualInspectionCampaign newVisualInspectionCampaign(ObjectSet oos, POID buffer, String key) {
        return getFactory(oos.getImplementationName()).create(VisualInspectionCampaign.class, oos, buffer, key);
    }

    public static BSplineVolume newBSplineVolume(ObjectSet oos, String key) {
        return getFactory(oos.getImplementationName()).create(BSplineVolume.class, oos, key);
    }

    public static RecordedDataItem newRecordedDataItem(ObjectSet oos, POID subject, String infos) {
        return getFactory(oos.getImplementationName()).create(RecordedDataItem.class, oos, subject, infos);
    }

	// ---- merged from ErmFactory.5.java ----
/**
 * Factory for binding ERM
 */

    /**
     * Static and keyed by String, so one map is shared by every caller in the JVM. HashMap has no
     * locking, so any change to its contents has to be complete before threads start creating
     * objects through this class.
     */

    /**
     * Every method here follows one pattern. The factory is resolved again on each call from the
     * object set's implementation name, so the same method can yield objects from different
     * factories for object sets of different implementations. A null objectSet throws
     * NullPointerException from getImplementationName() before any factory is resolved. This form
     * forwards a POID and a name.
     */
    public static ApplicationProcess newApplicationProcess(ObjectSet objectSet, POID poid, String name) {
        // The class literal and the declared return type must name the same class. The generic
        // create below shows that the factory's result is typed by its class argument.
        return getFactory(objectSet.getImplementationName()).create(ApplicationProcess.class, objectSet, poid, name);
    }

    /**
     * Form taking id, name and description, forwarded unchanged and in this order.
     */
    public static CoatingRefurbishment newCoatingRefurbishment(ObjectSet objectSet, String id, String name, String description) {
        return getFactory(objectSet.getImplementationName()).create(CoatingRefurbishment.class, objectSet, id, name, description);
    }

    public static ProfileCrossSection newProfileCrossSection(ObjectSet objectSet, String id, String name, String description) {
        return getFactory(objectSet.getImplementationName()).create(ProfileCrossSection.class, objectSet, id, name, description);
    }

    public static Shipyard newShipyard(ObjectSet objectSet, String id, String name, String description) {
        return getFactory(objectSet.getImplementationName()).create(Shipyard.class, objectSet, id, name, description);
    }

    /**
     * Form taking an existing instance of the same type plus the onlyId flag. Both are forwarded
     * untouched, so what onlyId selects is decided by the resolved factory alone.
     */
    public static HomogeneousTransformation newHomogeneousTransformation(ObjectSet objectSet, HomogeneousTransformation source, boolean onlyId) {
        return getFactory(objectSet.getImplementationName()).create(HomogeneousTransformation.class, objectSet, source, onlyId);
    }

    public static AssemblyProductionPrepDescription newAssemblyProductionPrepDescription(ObjectSet objectSet, AssemblyProductionPrepDescription source, boolean onlyId) {
        return getFactory(objectSet.getImplementationName()).create(AssemblyProductionPrepDescription.class, objectSet, source, onlyId);
    }

    public static ProductClass newProductClass(ObjectSet objectSet, String id, String name, String description) {
        return getFactory(objectSet.getImplementationName()).create(ProductClass.class, objectSet, id, name, description);
    }

    /**
     * Form taking an id, a source instance, an attribute name and the isLate flag, in that order.
     * Swapping id and attribute still compiles because both are String, so keep the argument order
     * matched to the factory signature.
     */
    public static ImageReference newImageReference(ObjectSet objectSet, String id, ImageReference source, String attribute, boolean isLate) {
        return getFactory(objectSet.getImplementationName()).create(ImageReference.class, objectSet, id, source, attribute, isLate);
    }

    public static Connection newConnection(ObjectSet objectSet, POID poid, String name) {
        return getFactory(objectSet.getImplementationName()).create(Connection.class, objectSet, poid, name);
    }

    public static HexahedronVolume newHexahedronVolume(ObjectSet objectSet, HexahedronVolume source, boolean onlyId) {
        return getFactory(objectSet.getImplementationName()).create(HexahedronVolume.class, objectSet, source, onlyId);
    }

    public static SolidBooleanOperand newSolidBooleanOperand(ObjectSet objectSet, String id, String name, String description) {
        return getFactory(objectSet.getImplementationName()).create(SolidBooleanOperand.class, objectSet, id, name, description);
    }

    /**
     * Form taking only a POID.
     */
    public static JoiningActivityDescription newJoiningActivityDescription(ObjectSet objectSet, POID poid) {
        return getFactory(objectSet.getImplementationName()).create(JoiningActivityDescription.class, objectSet, poid);
    }

    public static RawMaterial newRawMaterial(ObjectSet objectSet, POID poid) {
        return getFactory(objectSet.getImplementationName()).create(RawMaterial.class, objectSet, poid);
    }

    public static ShellDefinition newShellDefinition(ObjectSet objectSet, String id, String name, String description) {
        return getFactory(objectSet.getImplementationName()).create(ShellDefinition.class, objectSet, id, name, description);
    }

    /**
     * Form taking only an id.
     */
    public static Conveyor newConveyor(ObjectSet objectSet, String id) {
        return getFactory(objectSet.getImplementationName()).create(Conveyor.class, objectSet, id);
    }

    public static InspectionCampaign newInspectionCampaign(ObjectSet objectSet, String id, String name, String description) {
        return getFactory(objectSet.getImplementationName()).create(InspectionCampaign.class, objectSet, id, name, description);
    }

    public static GrossTonnage newGrossTonnage(ObjectSet objectSet, POID poid, String name) {
        return getFactory(objectSet.getImplementationName()).create(GrossTonnage.class, objectSet, poid, name);
    }

    public static Equipment newEquipment(ObjectSet objectSet, POID poid, String name) {
        return getFactory(objectSet.getImplementationName()).create(Equipment.class, objectSet, poid, name);
    }

    public static Person newPerson(ObjectSet objectSet, String id) {
        return getFactory(objectSet.getImplementationName()).create(Person.class, objectSet, id);
    }

    public static TransportationSegment newTransportationSegment(ObjectSet objectSet, POID poid) {
        return getFactory(objectSet.getImplementationName()).create(TransportationSegment.class, objectSet, poid);
    }

    public static CatalogueProperty newCatalogueProperty(ObjectSet objectSet, String id) {
        return getFactory(objectSet.getImplementationName()).create(CatalogueProperty.class, objectSet, id);
    }

    public static Indention newIndention(ObjectSet objectSet, POID poid) {
        return getFactory(objectSet.getImplementationName()).create(Indention.class, objectSet, poid);
    }

    public static FeaElementGroup newFeaElementGroup(ObjectSet objectSet, String id, String name, String description) {
        return getFactory(objectSet.getImplementationName()).create(FeaElementGroup.class, objectSet, id, name, description);
    }

    public static SensorEquipment newSensorEquipment(ObjectSet objectSet, SensorEquipment source, boolean onlyId) {
        return getFactory(objectSet.getImplementationName()).create(SensorEquipment.class, objectSet, source, onlyId);
    }

    public static GenericEventState newGenericEventState(ObjectSet objectSet, GenericEventState source, boolean onlyId) {
        return getFactory(objectSet.getImplementationName()).create(GenericEventState.class, objectSet, source, onlyId);
    }

    public static Organization newOrganization(ObjectSet objectSet, String id, Organization source, String attribute, boolean isLate) {
        return getFactory(objectSet.getImplementationName()).create(Organization.class, objectSet, id, source, attribute, isLate);
    }

    /**
     * Overloads the four-argument newShellDefinition. The two differ in argument count, so a
     * literal null in the second position still picks exactly one of them.
     */
    public static ShellDefinition newShellDefinition(ObjectSet objectSet, POID poid, String name) {
        return getFactory(objectSet.getImplementationName()).create(ShellDefinition.class, objectSet, poid, name);
    }

    public static Pump newPump(ObjectSet objectSet, String id, String name, String description) {
        return getFactory(objectSet.getImplementationName()).create(Pump.class, objectSet, id, name, description);
    }

    public static HvacReinforcement newHvacReinforcement(ObjectSet objectSet, String id) {
        return getFactory(objectSet.getImplementationName()).create(HvacReinforcement.class, objectSet, id);
    }

    public static CompositeCurve newCompositeCurve(ObjectSet objectSet, CompositeCurve source, boolean onlyId) {
        return getFactory(objectSet.getImplementationName()).create(CompositeCurve.class, objectSet, source, onlyId);
    }

    public static RecordedEventState newRecordedEventState(ObjectSet objectSet, RecordedEventState source, boolean onlyId) {
        return getFactory(objectSet.getImplementationName()).create(RecordedEventState.class, objectSet, source, onlyId);
    }

    public static Transformation newTransformation(ObjectSet objectSet, POID poid, String name) {
        return getFactory(objectSet.getImplementationName()).create(Transformation.class, objectSet, poid, name);
    }

    public static MaximumObject newMaximumObject(ObjectSet objectSet, POID poid, String name) {
        return getFactory(objectSet.getImplementationName()).create(MaximumObject.class, objectSet, poid, name);
    }

    /**
     * Overloads the (source, onlyId) newHomogeneousTransformation. A call resolves by argument
     * count, three versus four.
     */
    public static HomogeneousTransformation newHomogeneousTransformation(ObjectSet objectSet, String id, String name, String description) {
        return getFactory(objectSet.getImplementationName()).create(HomogeneousTransformation.class, objectSet, id, name, description);
    }

    public static AbstractRecordedDataItem newAbstractRecordedDataItem(ObjectSet objectSet, String id, AbstractRecordedDataItem source, String attribute, boolean isLate) {
        return getFactory(objectSet.getImplementationName()).create(AbstractRecordedDataItem.class, objectSet, id, source, attribute, isLate);
    }

    public static CostCenter newCostCenter(ObjectSet objectSet, POID poid) {
        return getFactory(objectSet.getImplementationName()).create(CostCenter.class, objectSet, poid);
    }

    public static CyclideSegmentSolid newCyclideSegmentSolid(ObjectSet objectSet, String id) {
        return getFactory(objectSet.getImplementationName()).create(CyclideSegmentSolid.class, objectSet, id);
    }

    public static KeyValue newKeyValue(ObjectSet objectSet, KeyValue source, boolean onlyId) {
        return getFactory(objectSet.getImplementationName()).create(KeyValue.class, objectSet, source, onlyId);
    }

    public static Point newPoint(ObjectSet objectSet, POID poid, String name) {
        return getFactory(objectSet.getImplementationName()).create(Point.class, objectSet, poid, name);
    }

    /**
     * Overloads the (id, name, description) newFeaElementGroup. A call with a POID alone lands
     * here.
     */
    public static FeaElementGroup newFeaElementGroup(ObjectSet objectSet, POID poid) {
        return getFactory(objectSet.getImplementationName()).create(FeaElementGroup.class, objectSet, poid);
    }

    public static CatalogueItem newCatalogueItem(ObjectSet objectSet, String id) {
        return getFactory(objectSet.getImplementationName()).create(CatalogueItem.class, objectSet, id);
    }

    public static VolumeDefinition newVolumeDefinition(ObjectSet objectSet, VolumeDefinition source, boolean onlyId) {
        return getFactory(objectSet.getImplementationName()).create(VolumeDefinition.class, objectSet, source, onlyId);
    }

    public static PaintingEquipment newPaintingEquipment(ObjectSet objectSet, String id, PaintingEquipment source, String attribute, boolean isLate) {
        return getFactory(objectSet.getImplementationName()).create(PaintingEquipment.class, objectSet, id, source, attribute, isLate);
    }

    public static Blob newBlob(ObjectSet objectSet, POID poid, String name) {
        return getFactory(objectSet.getImplementationName()).create(Blob.class, objectSet, poid, name);
    }

    public static NestedKeyValue newNestedKeyValue(ObjectSet objectSet, String id) {
        return getFactory(objectSet.getImplementationName()).create(NestedKeyValue.class, objectSet, id);
    }

    public static RightAngularWedge newRightAngularWedge(ObjectSet objectSet, POID poid, String name) {
        return getFactory(objectSet.getImplementationName()).create(RightAngularWedge.class, objectSet, poid, name);
    }

    public static ProcessApplication newProcessApplication(ObjectSet objectSet, String id, String name, String description) {
        return getFactory(objectSet.getImplementationName()).create(ProcessApplication.class, objectSet, id, name, description);
    }

    /**
     * Overloads the (source, onlyId) newCompositeCurve. Passing an id alone picks this one.
     */
    public static CompositeCurve newCompositeCurve(ObjectSet objectSet, String id) {
        return getFactory(objectSet.getImplementationName()).create(CompositeCurve.class, objectSet, id);
    }

    public static HullStructureDefect newHullStructureDefect(ObjectSet objectSet, POID poid, String name) {
        return getFactory(objectSet.getImplementationName()).create(HullStructureDefect.class, objectSet, poid, name);
    }

    public static Splitter newSplitter(ObjectSet objectSet, Splitter source, boolean onlyId) {
        return getFactory(objectSet.getImplementationName()).create(Splitter.class, objectSet, source, onlyId);
    }

    public static ItemDependency newItemDependency(ObjectSet objectSet, String id, String name, String description) {
        return getFactory(objectSet.getImplementationName()).create(ItemDependency.class, objectSet, id, name, description);
    }

    public static CostItem newCostItem(ObjectSet objectSet, String id, String name, String description) {
        return getFactory(objectSet.getImplementationName()).create(CostItem.class, objectSet, id, name, description);
    }

    public static ApplicationEntity newApplicationEntity(ObjectSet objectSet, POID poid, String name) {
        return getFactory(objectSet.getImplementationName()).create(ApplicationEntity.class, objectSet, poid, name);
    }

    public static ProcessTemplate newProcessTemplate(ObjectSet objectSet, String id, String name, String description) {
        return getFactory(objectSet.getImplementationName()).create(ProcessTemplate.class, objectSet, id, name, description);
    }

    public static Burner newBurner(ObjectSet objectSet, Burner source, boolean onlyId) {
        return getFactory(objectSet.getImplementationName()).create(Burner.class, objectSet, source, onlyId);
    }

    public static ParameterFromCatalogue newParameterFromCatalogue(ObjectSet objectSet, POID poid, String name) {
        return getFactory(objectSet.getImplementationName()).create(ParameterFromCatalogue.class, objectSet, poid, name);
    }

    public static InstallationActivityDescription newInstallationActivityDescription(ObjectSet objectSet, InstallationActivityDescription source, boolean onlyId) {
        return getFactory(objectSet.getImplementationName()).create(InstallationActivityDescription.class, objectSet, source, onlyId);
    }

    /**
     * Overloads the (poid, name) newApplicationEntity. The argument counts differ, so the two
     * never compete.
     */
    public static ApplicationEntity newApplicationEntity(ObjectSet objectSet, String id) {
        return getFactory(objectSet.getImplementationName()).create(ApplicationEntity.class, objectSet, id);
    }

    public static Weld newWeld(ObjectSet objectSet, POID poid) {
        return getFactory(objectSet.getImplementationName()).create(Weld.class, objectSet, poid);
    }

    public static TimeInterval newTimeInterval(ObjectSet objectSet, String id, TimeInterval source, String attribute, boolean isLate) {
        return getFactory(objectSet.getImplementationName()).create(TimeInterval.class, objectSet, id, source, attribute, isLate);
    }

    public static CleaningActivityDescription newCleaningActivityDescription(ObjectSet objectSet, String id, String name, String description) {
        return getFactory(objectSet.getImplementationName()).create(CleaningActivityDescription.class, objectSet, id, name, description);
    }

    public static FacilityGroup newFacilityGroup(ObjectSet objectSet, String id, String name, String description) {
        return getFactory(objectSet.getImplementationName()).create(FacilityGroup.class, objectSet, id, name, description);
    }

    public static SteelDesignStructureNode newSteelDesignStructureNode(ObjectSet objectSet, POID poid, String name) {
        return getFactory(objectSet.getImplementationName()).create(SteelDesignStructureNode.class, objectSet, poid, name);
    }

    public static BSplineVolumeWithKnots newBSplineVolumeWithKnots(ObjectSet objectSet, String id, String name, String description) {
        return getFactory(objectSet.getImplementationName()).create(BSplineVolumeWithKnots.class, objectSet, id, name, description);
    }

    public static CornerCutout newCornerCutout(ObjectSet objectSet, CornerCutout source, boolean onlyId) {
        return getFactory(objectSet.getImplementationName()).create(CornerCutout.class, objectSet, source, onlyId);
    }

    public static StructureRepair newStructureRepair(ObjectSet objectSet, POID poid) {
        return getFactory(objectSet.getImplementationName()).create(StructureRepair.class, objectSet, poid);
    }

    public static HvacCrossSection newHvacCrossSection(ObjectSet objectSet, String id, HvacCrossSection source, String attribute, boolean isLate) {
        return getFactory(objectSet.getImplementationName()).create(HvacCrossSection.class, objectSet, id, source, attribute, isLate);
    }

    public static PartTypeDefinition newPartTypeDefinition(ObjectSet objectSet, PartTypeDefinition source, boolean onlyId) {
        return getFactory(objectSet.getImplementationName()).create(PartTypeDefinition.class, objectSet, source, onlyId);
    }

    public static PlanarSymmetry newPlanarSymmetry(ObjectSet objectSet, POID poid) {
        return getFactory(objectSet.getImplementationName()).create(PlanarSymmetry.class, objectSet, poid);
    }

    public static SpaceStructureNode newSpaceStructureNode(ObjectSet objectSet, SpaceStructureNode source, boolean onlyId) {
        return getFactory(objectSet.getImplementationName()).create(SpaceStructureNode.class, objectSet, source, onlyId);
    }

    public static BuildingRoof newBuildingRoof(ObjectSet objectSet, POID poid) {
        return getFactory(objectSet.getImplementationName()).create(BuildingRoof.class, objectSet, poid);
    }

    public static Roller newRoller(ObjectSet objectSet, String id, Roller source, String attribute, boolean isLate) {
        return getFactory(objectSet.getImplementationName()).create(Roller.class, objectSet, id, source, attribute, isLate);
    }

    public static CompartmentCargoAssignment newCompartmentCargoAssignment(ObjectSet objectSet, POID poid, String name) {
        return getFactory(objectSet.getImplementationName()).create(CompartmentCargoAssignment.class, objectSet, poid, name);
    }

    public static LightShipMass newLightShipMass(ObjectSet objectSet, LightShipMass source, boolean onlyId) {
        return getFactory(objectSet.getImplementationName()).create(LightShipMass.class, objectSet, source, onlyId);
    }

    public static AirConditioningEquipment newAirConditioningEquipment(ObjectSet objectSet, String id, String name, String description) {
        return getFactory(objectSet.getImplementationName()).create(AirConditioningEquipment.class, objectSet, id, name, description);
    }

    public static TransportationPath newTransportationPath(ObjectSet objectSet, POID poid, String name) {
        return getFactory(objectSet.getImplementationName()).create(TransportationPath.class, objectSet, poid, name);
    }

    public static EccentricCone newEccentricCone(ObjectSet objectSet, String id, EccentricCone source, String attribute, boolean isLate) {
        return getFactory(objectSet.getImplementationName()).create(EccentricCone.class, objectSet, id, source, attribute, isLate);
    }

    public static ProfileCuttingDescription newProfileCuttingDescription(ObjectSet objectSet, POID poid) {
        return getFactory(objectSet.getImplementationName()).create(ProfileCuttingDescription.class, objectSet, poid);
    }

    public static Cutter newCutter(ObjectSet objectSet, POID poid) {
        return getFactory(objectSet.getImplementationName()).create(Cutter.class, objectSet, poid);
    }

    public static PipingPort newPipingPort(ObjectSet objectSet, String id, PipingPort source, String attribute, boolean isLate) {
        return getFactory(objectSet.getImplementationName()).create(PipingPort.class, objectSet, id, source, attribute, isLate);
    }

    /**
     * Overloads the (source, onlyId) newInstallationActivityDescription. The id, name and
     * description form lands here.
     */
    public static InstallationActivityDescription newInstallationActivityDescription(ObjectSet objectSet, String id, String name, String description) {
        return getFactory(objectSet.getImplementationName()).create(InstallationActivityDescription.class, objectSet, id, name, description);
    }

    public static NestingDescription newNestingDescription(ObjectSet objectSet, String id, String name, String description) {
        return getFactory(objectSet.getImplementationName()).create(NestingDescription.class, objectSet, id, name, description);
    }

    public static FabricationMethod newFabricationMethod(ObjectSet objectSet, String id) {
        return getFactory(objectSet.getImplementationName()).create(FabricationMethod.class, objectSet, id);
    }

    public static ClassAndStatutoryDesignation newClassAndStatutoryDesignation(ObjectSet objectSet, String id, String name, String description) {
        return getFactory(objectSet.getImplementationName()).create(ClassAndStatutoryDesignation.class, objectSet, id, name, description);
    }

    public static DocumentLink newDocumentLink(ObjectSet objectSet, String id) {
        return getFactory(objectSet.getImplementationName()).create(DocumentLink.class, objectSet, id);
    }

    public static SubflowActivity newSubflowActivity(ObjectSet objectSet, String id, SubflowActivity source, String attribute, boolean isLate) {
        return getFactory(objectSet.getImplementationName()).create(SubflowActivity.class, objectSet, id, source, attribute, isLate);
    }

    public static VideoReference newVideoReference(ObjectSet objectSet, POID poid, String name) {
        return getFactory(objectSet.getImplementationName()).create(VideoReference.class, objectSet, poid, name);
    }

    /**
     * Overloads the (id, name, description) newProcessApplication. It is chosen by argument count.
     */
    public static ProcessApplication newProcessApplication(ObjectSet objectSet, POID poid, String name) {
        return getFactory(objectSet.getImplementationName()).create(ProcessApplication.class, objectSet, poid, name);
    }

    public static Marking newMarking(ObjectSet objectSet, POID poid) {
        return getFactory(objectSet.getImplementationName()).create(Marking.class, objectSet, poid);
    }

    /**
     * Generic counterpart of the typed (source, onlyId) methods, usable for any
     * BoundObjectInstance type. Class<T> is invariant, so passing Foo.class fixes T to Foo. The
     * source must then be a Foo or a subtype, and copying across unrelated bound types fails to
     * compile.
     */
    public static <T extends BoundObjectInstance> T create(Class<T> type, ObjectSet objectSet, T source, boolean onlyId) {
        return getFactory(objectSet.getImplementationName()).create(type, objectSet, source, onlyId);
    }

    public static AveragePoint newAveragePoint(ObjectSet objectSet, String id, String name, String description) {
        return getFactory(objectSet.getImplementationName()).create(AveragePoint.class, objectSet, id, name, description);
    }

    public static SeparationActivityDescription newSeparationActivityDescription(ObjectSet objectSet, POID poid) {
        return getFactory(objectSet.getImplementationName()).create(SeparationActivityDescription.class, objectSet, poid);
    }

    /**
     * Overloads the id-only newConveyor. It is picked when the source, attribute and isLate
     * arguments are also supplied.
     */
    public static Conveyor newConveyor(ObjectSet objectSet, String id, Conveyor source, String attribute, boolean isLate) {
        return getFactory(objectSet.getImplementationName()).create(Conveyor.class, objectSet, id, source, attribute, isLate);
    }

    public static ActivityTemplate newActivityTemplate(ObjectSet objectSet, POID poid, String name) {
        return getFactory(objectSet.getImplementationName()).create(ActivityTemplate.class, objectSet, poid, name);
    }

    public static RotationalMotionValue newRotationalMotionValue(ObjectSet objectSet, RotationalMotionValue source, boolean onlyId) {
        return getFactory(objectSet.getImplementationName()).create(RotationalMotionValue.class, objectSet, source, onlyId);
    }

    public static CathodicProtectionCondition newCathodicProtectionCondition(ObjectSet objectSet, POID poid, String name) {
        return getFactory(objectSet.getImplementationName()).create(CathodicProtectionCondition.class, objectSet, poid, name);
    }

    public static ResourceAvailability newResourceAvailability(ObjectSet objectSet, String id) {
        return getFactory(objectSet.getImplementationName()).create(ResourceAvailability.class, objectSet, id);
    }

    public static ExplicitGeometry newExplicitGeometry(ObjectSet objectSet, ExplicitGeometry source, boolean isLate) {
        return getFactory(objectSet.getImplementationName()).create(ExplicitGeometry.class, objectSet, source, isLate);
    }

    /**
     * Overloads the (id, name, description) newSolidBooleanOperand. A POID alone lands here.
     */
    public static SolidBooleanOperand newSolidBooleanOperand(ObjectSet objectSet, POID poid) {
        return getFactory(objectSet.getImplementationName()).create(SolidBooleanOperand.class, objectSet, poid);
    }

    /**
     * Overloads the (id, name, description) newProductClass. The POID form also takes a name, and
     * the argument count separates the two.
     */
    public static ProductClass newProductClass(ObjectSet objectSet, POID poid, String name) {
        return getFactory(objectSet.getImplementationName()).create(ProductClass.class, objectSet, poid, name);
    }

    public static CertifiedCompany newCertifiedCompany(ObjectSet objectSet, String id, String name, String description) {
        return getFactory(objectSet.getImplementationName()).create(CertifiedCompany.class, objectSet, id, name, description);
    }

    public static BoundingBox newBoundingBox(ObjectSet objectSet, String id) {
        return getFactory(objectSet.getImplementationName()).create(BoundingBox.class, objectSet, id);
    }

    public static TimeEntry newTimeEntry(ObjectSet objectSet, String id, TimeEntry source, String attribute, boolean isLate) {
        return getFactory(objectSet.getImplementationName()).create(TimeEntry.class, objectSet, id, source, attribute, isLate);
    }

    /**
     * Generic counterpart of the POID-only typed methods. Like the generic create above, the class
     * argument fixes the result type, so the caller needs no cast.
     */
    public static <T extends BoundObjectInstance> T create(Class<T> type, ObjectSet objectSet, POID poid) {
        return getFactory(objectSet.getImplementationName()).create(type, objectSet, poid);
    }

    public static Endcut newEndcut(ObjectSet objectSet, Endcut source, boolean isLate) {
        return getFactory(objectSet.getImplementationName()).create(Endcut.class, objectSet, source, isLate);
    }

    /**
     * Overloads the (source, onlyId) newCornerCutout. Three arguments versus four decide which one
     * runs.
     */
    public static CornerCutout newCornerCutout(ObjectSet objectSet, POID poid, String name) {
        return getFactory(objectSet.getImplementationName()).create(CornerCutout.class, objectSet, poid, name);
    }

    public static Int newInt(ObjectSet objectSet, String id) {
        return getFactory(objectSet.getImplementationName()).create(Int.class, objectSet, id);
    }

    public static BezierSurface newBezierSurface(ObjectSet objectSet, String id, BezierSurface source, String attribute, boolean isLate) {
        return getFactory(objectSet.getImplementationName()).create(BezierSurface.class, objectSet, id, source, attribute, isLate);
    }

    public static MaterialPropertySample newMaterialPropertySample(ObjectSet objectSet, POID poid, String name) {
        return getFactory(objectSet.getImplementationName()).create(MaterialPropertySample.class, objectSet, poid, name);
    }

    public static InetOrgPerson newInetOrgPerson(ObjectSet objectSet, String id, InetOrgPerson source, String attribute, boolean isLate) {
        return getFactory(objectSet.getImplementationName()).create(InetOrgPerson.class, objectSet, id, source, attribute, isLate);
    }

    public static LoopActivity newLoopActivity(ObjectSet objectSet, POID poid) {
        return getFactory(objectSet.getImplementationName()).create(LoopActivity.class, objectSet, poid);
    }

    public static ResourcePool newResourcePool(ObjectSet objectSet, POID poid) {
        return getFactory(objectSet.getImplementationName()).create(ResourcePool.class, objectSet, poid);
    }

    public static CoatingCondition newCoatingCondition(ObjectSet objectSet, POID poid, String name) {
        return getFactory(objectSet.getImplementationName()).create(CoatingCondition.class, objectSet, poid, name);
    }

    /**
     * Overloads the POID-only newPlanarSymmetry. Adding a name selects this form.
     */
    public static PlanarSymmetry newPlanarSymmetry(ObjectSet objectSet, POID poid, String name) {
        return getFactory(objectSet.getImplementationName()).create(PlanarSymmetry.class, objectSet, poid, name);
    }

    public static AnalysisCase newAnalysisCase(ObjectSet objectSet, POID poid, String name) {
        return getFactory(objectSet.getImplementationName()).create(AnalysisCase.class, objectSet, poid, name);
    }

    public static CalibrationRecord newCalibrationRecord(ObjectSet objectSet, CalibrationRecord source, boolean onlyId) {
        return getFactory(objectSet.getImplementationName()).create(CalibrationRecord.class, objectSet, source, onlyId);
    }

	// ---- merged from ErmFactory.6.java ----
   /**
    * Static entry point for building binding objects. Nothing is built here: every method reads
    * the implementation name from the given ObjectSet, picks the factory for that name and hands
    * it the target class, the set and the remaining arguments in parameter order. The methods come
    * in a few shapes: a POID, one to three strings, or an inst with a conditionally flag
    * (sometimes between two strings). One type may have several of these shapes as overloads.
    */

   /**
    * Shared by every caller because it is static. Keys are implementation names as returned by
    * ObjectSet.getImplementationName. A HashMap keeps one value per key, so a second entry under
    * the same name replaces the first rather than adding to it.
    */ 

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

	// ---- merged from ErmFactory.7.java ----
/**
 * This class provides factory methods for model objects.
 * The actual instances are obtained via the objectSet's implementation.
 *
 */

    /**
     * Static, so its entries are shared by every caller in the same class loader rather than held
     * per object set.
     */

    /**
     * Builds a Press through the factory chosen by the object set's implementation name. Every
     * method in this class follows the same steps. First it reads the name from objectSet, so a
     * null objectSet throws NullPointerException before any factory is involved. Then it looks up
     * the factory again on every call; nothing is cached in the method itself. Last it passes the
     * class literal, the object set and the remaining arguments in their declared order.
     */
    public static Press newPress(ObjectSet objectSet, Press source, boolean lazy){
        // Press.class, not the method name, tells the factory which type to create; copying this
        // line for a new type without changing the literal would create the wrong type.
        return ErmFactory.getFactory(objectSet.getImplementationName()).create(Press.class, objectSet, source, lazy);
    }

    /**
     * Overloaded with newCostUnit(ObjectSet, POID, String) further down. Java picks between them
     * at compile time from the argument types, so a CostUnit second argument selects this
     * copy-style form.
     */
    public static CostUnit newCostUnit(ObjectSet objectSet, CostUnit source, boolean lazy){
        // source and lazy reach the factory unchanged; their meaning belongs to the factory
        // implementation.
        return ErmFactory.getFactory(objectSet.getImplementationName()).create(CostUnit.class, objectSet, source, lazy);
    }

    /**
     * Both id and name are forwarded as given, with no check here for null or empty values.
     */
    public static Port newPort(ObjectSet objectSet, POID id, String name){
        return ErmFactory.getFactory(objectSet.getImplementationName()).create(Port.class, objectSet, id, name);
    }

    /**
     * Overloaded with the three-string newHvacFlowControlDevice. The argument count alone selects
     * which form runs, and each form asks the factory for a different argument shape.
     */
    public static HvacFlowControlDevice newHvacFlowControlDevice(ObjectSet objectSet, String id){
        return ErmFactory.getFactory(objectSet.getImplementationName()).create(HvacFlowControlDevice.class, objectSet, id);
    }

    public static FeaDummyNode newFeaDummyNode(ObjectSet objectSet, POID id){
        return ErmFactory.getFactory(objectSet.getImplementationName()).create(FeaDummyNode.class, objectSet, id);
    }

    public static Valve newValve(ObjectSet objectSet, Valve source, boolean lazy){
        return ErmFactory.getFactory(objectSet.getImplementationName()).create(Valve.class, objectSet, source, lazy);
    }

    /**
     * The source object sits between the two strings, and the factory receives them in that same
     * order. Reordering the parameters here without changing the factory side would pass the
     * strings in the wrong positions.
     */
    public static CompartmentCargoAssignment newCompartmentCargoAssignment(ObjectSet objectSet, String data1, CompartmentCargoAssignment source, String data2, boolean lazy){
        return ErmFactory.getFactory(objectSet.getImplementationName()).create(CompartmentCargoAssignment.class, objectSet, data1, source, data2, lazy);
    }

    public static SymmetricPlateCuttingDescription newSymmetricPlateCuttingDescription(ObjectSet objectSet, POID id, String data){
        return ErmFactory.getFactory(objectSet.getImplementationName()).create(SymmetricPlateCuttingDescription.class, objectSet, id, data);
    }

    public static InspectionSession newInspectionSession(ObjectSet objectSet, String data1, String data2, String data3){
        return ErmFactory.getFactory(objectSet.getImplementationName()).create(InspectionSession.class, objectSet, data1, data2, data3);
    }

    public static ExplicitGeometry newExplicitGeometry(ObjectSet objectSet, String data1, ExplicitGeometry source, String data2, boolean lazy){
        return ErmFactory.getFactory(objectSet.getImplementationName()).create(ExplicitGeometry.class, objectSet, data1, source, data2, lazy);
    }

    public static VideoReference newVideoReference(ObjectSet objectSet, String id){
        return ErmFactory.getFactory(objectSet.getImplementationName()).create(VideoReference.class, objectSet, id);
    }

    public static FeaNodeWithVector newFeaNodeWithVector(ObjectSet objectSet, String data1, FeaNodeWithVector source, String data2, boolean lazy){
        return ErmFactory.getFactory(objectSet.getImplementationName()).create(FeaNodeWithVector.class, objectSet, data1, source, data2, lazy);
    }

    public static ShiftTimeBlock newShiftTimeBlock(ObjectSet objectSet, ShiftTimeBlock source, boolean lazy){
        return ErmFactory.getFactory(objectSet.getImplementationName()).create(ShiftTimeBlock.class, objectSet, source, lazy);
    }

    public static CalendarDay newCalendarDay(ObjectSet objectSet, POID id){
        return ErmFactory.getFactory(objectSet.getImplementationName()).create(CalendarDay.class, objectSet, id);
    }

    /**
     * Overloaded with newEndcut(ObjectSet, String, Endcut, String, boolean). This form takes three
     * strings and the other takes five arguments, so the two cannot be confused at a call site.
     */
    public static Endcut newEndcut(ObjectSet objectSet, String data1, String data2, String data3){
        return ErmFactory.getFactory(objectSet.getImplementationName()).create(Endcut.class, objectSet, data1, data2, data3);
    }

    public static MouldedFormCurve newMouldedFormCurve(ObjectSet objectSet, MouldedFormCurve source, boolean lazy){
        return ErmFactory.getFactory(objectSet.getImplementationName()).create(MouldedFormCurve.class, objectSet, source, lazy);
    }

    public static CalendarDefinition newCalendarDefinition(ObjectSet objectSet, POID id, String data){
        return ErmFactory.getFactory(objectSet.getImplementationName()).create(CalendarDefinition.class, objectSet, id, data);
    }

    public static Point newPoint(ObjectSet objectSet, String id){
        return ErmFactory.getFactory(objectSet.getImplementationName()).create(Point.class, objectSet, id);
    }

    public static CurveBoundedSurface newCurveBoundedSurface(ObjectSet objectSet, String id){
        return ErmFactory.getFactory(objectSet.getImplementationName()).create(CurveBoundedSurface.class, objectSet, id);
    }

    public static Outlet newOutlet(ObjectSet objectSet, POID id){
        return ErmFactory.getFactory(objectSet.getImplementationName()).create(Outlet.class, objectSet, id);
    }

    public static TransitionRestriction newTransitionRestriction(ObjectSet objectSet, POID id){
        return ErmFactory.getFactory(objectSet.getImplementationName()).create(TransitionRestriction.class, objectSet, id);
    }

    public static OrganizationalPerson newOrganizationalPerson(ObjectSet objectSet, String data1, OrganizationalPerson source, String data2, boolean lazy){
        return ErmFactory.getFactory(objectSet.getImplementationName()).create(OrganizationalPerson.class, objectSet, data1, source, data2, lazy);
    }

    public static RecordedEventLog newRecordedEventLog(ObjectSet objectSet, POID id, String data){
        return ErmFactory.getFactory(objectSet.getImplementationName()).create(RecordedEventLog.class, objectSet, id, data);
    }

    public static SolidModelDefinition newSolidModelDefinition(ObjectSet objectSet, SolidModelDefinition source, boolean lazy){
        return ErmFactory.getFactory(objectSet.getImplementationName()).create(SolidModelDefinition.class, objectSet, source, lazy);
    }

    public static Presence newPresence(ObjectSet objectSet, POID id){
        return ErmFactory.getFactory(objectSet.getImplementationName()).create(Presence.class, objectSet, id);
    }

    public static CatalogueProperty newCatalogueProperty(ObjectSet objectSet, String data1, CatalogueProperty source, String data2, boolean lazy){
        return ErmFactory.getFactory(objectSet.getImplementationName()).create(CatalogueProperty.class, objectSet, data1, source, data2, lazy);
    }

    public static Burner newBurner(ObjectSet objectSet, String data1, Burner source, String data2, boolean lazy){
        return ErmFactory.getFactory(objectSet.getImplementationName()).create(Burner.class, objectSet, data1, source, data2, lazy);
    }

    public static ConvexHexahedron newConvexHexahedron(ObjectSet objectSet, String data1, ConvexHexahedron source, String data2, boolean lazy){
        return ErmFactory.getFactory(objectSet.getImplementationName()).create(ConvexHexahedron.class, objectSet, data1, source, data2, lazy);
    }

    /**
     * Overloaded with the five-argument newProfileCuttingDescription. A POID second argument
     * selects this form; a String second argument with a source object selects the other.
     */
    public static ProfileCuttingDescription newProfileCuttingDescription(ObjectSet objectSet, POID id, String data){
        return ErmFactory.getFactory(objectSet.getImplementationName()).create(ProfileCuttingDescription.class, objectSet, id, data);
    }

    public static Period newPeriod(ObjectSet objectSet, POID id){
        return ErmFactory.getFactory(objectSet.getImplementationName()).create(Period.class, objectSet, id);
    }

    public static ShellGeometry newShellGeometry(ObjectSet objectSet, String id){
        return ErmFactory.getFactory(objectSet.getImplementationName()).create(ShellGeometry.class, objectSet, id);
    }

    public static MaximumObject newMaximumObject(ObjectSet objectSet, POID id){
        return ErmFactory.getFactory(objectSet.getImplementationName()).create(MaximumObject.class, objectSet, id);
    }

    public static InspectionCampaign newInspectionCampaign(ObjectSet objectSet, String id){
        return ErmFactory.getFactory(objectSet.getImplementationName()).create(InspectionCampaign.class, objectSet, id);
    }

    /**
     * Copy-style Endcut creation. It differs from the three-string form only in argument shape;
     * both request Endcut.class from the same factory lookup.
     */
    public static Endcut newEndcut(ObjectSet objectSet, String data1, Endcut source, String data2, boolean lazy){
        return ErmFactory.getFactory(objectSet.getImplementationName()).create(Endcut.class, objectSet, data1, source, data2, lazy);
    }

    public static CleaningActivityDescription newCleaningActivityDescription(ObjectSet objectSet, POID id){
        return ErmFactory.getFactory(objectSet.getImplementationName()).create(CleaningActivityDescription.class, objectSet, id);
    }

    /**
     * Overloaded with newHexahedronVolume(ObjectSet, String, HexahedronVolume, String, boolean).
     * The POID form and the source-based form are chosen by argument count at compile time.
     */
    public static HexahedronVolume newHexahedronVolume(ObjectSet objectSet, POID id, String data){
        return ErmFactory.getFactory(objectSet.getImplementationName()).create(HexahedronVolume.class, objectSet, id, data);
    }

    public static ActivityInstance newActivityInstance(ObjectSet objectSet, POID id, String data){
        return ErmFactory.getFactory(objectSet.getImplementationName()).create(ActivityInstance.class, objectSet, id, data);
    }

    public static ShipClass newShipClass(ObjectSet objectSet, String id){
        return ErmFactory.getFactory(objectSet.getImplementationName()).create(ShipClass.class, objectSet, id);
    }

    public static ActivityTemplate newActivityTemplate(ObjectSet objectSet, String data1, String data2, String data3){
        return ErmFactory.getFactory(objectSet.getImplementationName()).create(ActivityTemplate.class, objectSet, data1, data2, data3);
    }

    public static CurveDefinition newCurveDefinition(ObjectSet objectSet, POID id, String data){
        return ErmFactory.getFactory(objectSet.getImplementationName()).create(CurveDefinition.class, objectSet, id, data);
    }

    public static ActivityType newActivityType(ObjectSet objectSet, String data1, String data2, String data3){
        return ErmFactory.getFactory(objectSet.getImplementationName()).create(ActivityType.class, objectSet, data1, data2, data3);
    }

    public static Connection newConnection(ObjectSet objectSet, String data1, Connection source, String data2, boolean lazy){
        return ErmFactory.getFactory(objectSet.getImplementationName()).create(Connection.class, objectSet, data1, source, data2, lazy);
    }

    public static StockOrRawMaterial newStockOrRawMaterial(ObjectSet objectSet, String data1, String data2, String data3){
        return ErmFactory.getFactory(objectSet.getImplementationName()).create(StockOrRawMaterial.class, objectSet, data1, data2, data3);
    }

    public static FeaModel newFeaModel(ObjectSet objectSet, String data1, FeaModel source, String data2, boolean lazy){
        return ErmFactory.getFactory(objectSet.getImplementationName()).create(FeaModel.class, objectSet, data1, source, data2, lazy);
    }

    public static Coating newCoating(ObjectSet objectSet, String data1, String data2, String data3){
        return ErmFactory.getFactory(objectSet.getImplementationName()).create(Coating.class, objectSet, data1, data2, data3);
    }

    public static RemovalActivityDescription newRemovalActivityDescription(ObjectSet objectSet, String data1, String data2, String data3){
        return ErmFactory.getFactory(objectSet.getImplementationName()).create(RemovalActivityDescription.class, objectSet, data1, data2, data3);
    }

    public static RawPlate newRawPlate(ObjectSet objectSet, String data1, RawPlate source, String data2, boolean lazy){
        return ErmFactory.getFactory(objectSet.getImplementationName()).create(RawPlate.class, objectSet, data1, source, data2, lazy);
    }

    public static ActivityTypes newActivityTypes(ObjectSet objectSet, POID id){
        return ErmFactory.getFactory(objectSet.getImplementationName()).create(ActivityTypes.class, objectSet, id);
    }

    public static OrganizationalRole newOrganizationalRole(ObjectSet objectSet, String id){
        return ErmFactory.getFactory(objectSet.getImplementationName()).create(OrganizationalRole.class, objectSet, id);
    }

    public static ImageGeometry newImageGeometry(ObjectSet objectSet, String id){
        return ErmFactory.getFactory(objectSet.getImplementationName()).create(ImageGeometry.class, objectSet, id);
    }

    public static CleaningEquipment newCleaningEquipment(ObjectSet objectSet, String data1, CleaningEquipment source, String data2, boolean lazy){
        return ErmFactory.getFactory(objectSet.getImplementationName()).create(CleaningEquipment.class, objectSet, data1, source, data2, lazy);
    }

    public static ImageMetaData newImageMetaData(ObjectSet objectSet, String id){
        return ErmFactory.getFactory(objectSet.getImplementationName()).create(ImageMetaData.class, objectSet, id);
    }

    public static SpacingPositionWithOffset newSpacingPositionWithOffset(ObjectSet objectSet, String data1, SpacingPositionWithOffset source, String data2, boolean lazy){
        return ErmFactory.getFactory(objectSet.getImplementationName()).create(SpacingPositionWithOffset.class, objectSet, data1, source, data2, lazy);
    }

    public static FunctionalSystemNode newFunctionalSystemNode(ObjectSet objectSet, String data1, FunctionalSystemNode source, String data2, boolean lazy){
        return ErmFactory.getFactory(objectSet.getImplementationName()).create(FunctionalSystemNode.class, objectSet, data1, source, data2, lazy);
    }

    public static Instance newInstance(ObjectSet objectSet, String data1, Instance source, String data2, boolean lazy){
        return ErmFactory.getFactory(objectSet.getImplementationName()).create(Instance.class, objectSet, data1, source, data2, lazy);
    }

    public static JoiningActivityDescription newJoiningActivityDescription(ObjectSet objectSet, String data1, JoiningActivityDescription source, String data2, boolean lazy){
        return ErmFactory.getFactory(objectSet.getImplementationName()).create(JoiningActivityDescription.class, objectSet, data1, source, data2, lazy);
    }

    public static RecordedTupleDataItem newRecordedTupleDataItem(ObjectSet objectSet, String id){
        return ErmFactory.getFactory(objectSet.getImplementationName()).create(RecordedTupleDataItem.class, objectSet, id);
    }

    public static SupportActivityDescription newSupportActivityDescription(ObjectSet objectSet, POID id, String data){
        return ErmFactory.getFactory(objectSet.getImplementationName()).create(SupportActivityDescription.class, objectSet, id, data);
    }

    public static PaintingRobot newPaintingRobot(ObjectSet objectSet, PaintingRobot source, boolean lazy){
        return ErmFactory.getFactory(objectSet.getImplementationName()).create(PaintingRobot.class, objectSet, source, lazy);
    }

    public static MouldedFormSurface newMouldedFormSurface(ObjectSet objectSet, POID id, String data){
        return ErmFactory.getFactory(objectSet.getImplementationName()).create(MouldedFormSurface.class, objectSet, id, data);
    }

    public static GasketDefinition newGasketDefinition(ObjectSet objectSet, POID id){
        return ErmFactory.getFactory(objectSet.getImplementationName()).create(GasketDefinition.class, objectSet, id);
    }

    public static UnitCargo newUnitCargo(ObjectSet objectSet, POID id, String data){
        return ErmFactory.getFactory(objectSet.getImplementationName()).create(UnitCargo.class, objectSet, id, data);
    }

    public static Indention newIndention(ObjectSet objectSet, String id){
        return ErmFactory.getFactory(objectSet.getImplementationName()).create(Indention.class, objectSet, id);
    }

    public static CompartmentGroup newCompartmentGroup(ObjectSet objectSet, String data1, String data2, String data3){
        return ErmFactory.getFactory(objectSet.getImplementationName()).create(CompartmentGroup.class, objectSet, data1, data2, data3);
    }

    public static CylindricalVolume newCylindricalVolume(ObjectSet objectSet, String data1, String data2, String data3){
        return ErmFactory.getFactory(objectSet.getImplementationName()).create(CylindricalVolume.class, objectSet, data1, data2, data3);
    }

    public static MeasurementTable newMeasurementTable(ObjectSet objectSet, POID id, String data){
        return ErmFactory.getFactory(objectSet.getImplementationName()).create(MeasurementTable.class, objectSet, id, data);
    }

    public static BezierSurface newBezierSurface(ObjectSet objectSet, String data1, String data2, String data3){
        return ErmFactory.getFactory(objectSet.getImplementationName()).create(BezierSurface.class, objectSet, data1, data2, data3);
    }

    public static TrimmedVolume newTrimmedVolume(ObjectSet objectSet, POID id, String data){
        return ErmFactory.getFactory(objectSet.getImplementationName()).create(TrimmedVolume.class, objectSet, id, data);
    }

    public static TransportationNetwork newTransportationNetwork(ObjectSet objectSet, TransportationNetwork source, boolean lazy){
        return ErmFactory.getFactory(objectSet.getImplementationName()).create(TransportationNetwork.class, objectSet, source, lazy);
    }

    public static Saw newSaw(ObjectSet objectSet, Saw source, boolean lazy){
        return ErmFactory.getFactory(objectSet.getImplementationName()).create(Saw.class, objectSet, source, lazy);
    }

    public static ThicknessMeasurementCampaign newThicknessMeasurementCampaign(ObjectSet objectSet, POID id, String data){
        return ErmFactory.getFactory(objectSet.getImplementationName()).create(ThicknessMeasurementCampaign.class, objectSet, id, data);
    }

    public static EllipsoidVolume newEllipsoidVolume(ObjectSet objectSet, POID id){
        return ErmFactory.getFactory(objectSet.getImplementationName()).create(EllipsoidVolume.class, objectSet, id);
    }

    public static Person newPerson(ObjectSet objectSet, POID id, String data){
        return ErmFactory.getFactory(objectSet.getImplementationName()).create(Person.class, objectSet, id, data);
    }

    public static ShipTemplateRuleSet newShipTemplateRuleSet(ObjectSet objectSet, String id){
        return ErmFactory.getFactory(objectSet.getImplementationName()).create(ShipTemplateRuleSet.class, objectSet, id);
    }

    /**
     * Second newCostUnit form, taking an identifier and a string instead of a source object and a
     * flag. Both overloads resolve the factory the same way and request CostUnit.class.
     */
    public static CostUnit newCostUnit(ObjectSet objectSet, POID id, String data){
        return ErmFactory.getFactory(objectSet.getImplementationName()).create(CostUnit.class, objectSet, id, data);
    }

    public static KeyValue newKeyValue(ObjectSet objectSet, String id){
        return ErmFactory.getFactory(objectSet.getImplementationName()).create(KeyValue.class, objectSet, id);
    }

    public static NestingControl newNestingControl(ObjectSet objectSet, String data1, String data2, String data3){
        return ErmFactory.getFactory(objectSet.getImplementationName()).create(NestingControl.class, objectSet, data1, data2, data3);
    }

    public static PartDefinition newPartDefinition(ObjectSet objectSet, POID id){
        return ErmFactory.getFactory(objectSet.getImplementationName()).create(PartDefinition.class, objectSet, id);
    }

    public static BSplineCurve newBSplineCurve(ObjectSet objectSet, String id){
        return ErmFactory.getFactory(objectSet.getImplementationName()).create(BSplineCurve.class, objectSet, id);
    }

    public static NestingDescription newNestingDescription(ObjectSet objectSet, POID id){
        return ErmFactory.getFactory(objectSet.getImplementationName()).create(NestingDescription.class, objectSet, id);
    }

    /**
     * Source-based HexahedronVolume creation. The strings around source are forwarded in position,
     * so data1 always precedes source and data2 always follows it.
     */
    public static HexahedronVolume newHexahedronVolume(ObjectSet objectSet, String data1, HexahedronVolume source, String data2, boolean lazy){
        return ErmFactory.getFactory(objectSet.getImplementationName()).create(HexahedronVolume.class, objectSet, data1, source, data2, lazy);
    }

    public static SpaceStructureNode newSpaceStructureNode(ObjectSet objectSet, POID id, String data){
        return ErmFactory.getFactory(objectSet.getImplementationName()).create(SpaceStructureNode.class, objectSet, id, data);
    }

    public static AnalysisCase newAnalysisCase(ObjectSet objectSet, String data1, String data2, String data3){
        return ErmFactory.getFactory(objectSet.getImplementationName()).create(AnalysisCase.class, objectSet, data1, data2, data3);
    }

    public static LoopActivityTemplate newLoopActivityTemplate(ObjectSet objectSet, String id){
        return ErmFactory.getFactory(objectSet.getImplementationName()).create(LoopActivityTemplate.class, objectSet, id);
    }

    public static Store newStore(ObjectSet objectSet, POID id){
        return ErmFactory.getFactory(objectSet.getImplementationName()).create(Store.class, objectSet, id);
    }

    public static DocumentFormattingHints newDocumentFormattingHints(ObjectSet objectSet, String id){
        return ErmFactory.getFactory(objectSet.getImplementationName()).create(DocumentFormattingHints.class, objectSet, id);
    }

    public static TransportationPath newTransportationPath(ObjectSet objectSet, String data1, String data2, String data3){
        return ErmFactory.getFactory(objectSet.getImplementationName()).create(TransportationPath.class, objectSet, data1, data2, data3);
    }

    public static TransportationEquipmentSimulationEvent newTransportationEquipmentSimulationEvent(ObjectSet objectSet, String data1, TransportationEquipmentSimulationEvent source, String data2, boolean lazy){
        return ErmFactory.getFactory(objectSet.getImplementationName()).create(TransportationEquipmentSimulationEvent.class, objectSet, data1, source, data2, lazy);
    }

    public static Workplace newWorkplace(ObjectSet objectSet, String data1, Workplace source, String data2, boolean lazy){
        return ErmFactory.getFactory(objectSet.getImplementationName()).create(Workplace.class, objectSet, data1, source, data2, lazy);
    }

    public static HvacReinforcement newHvacReinforcement(ObjectSet objectSet, POID id){
        return ErmFactory.getFactory(objectSet.getImplementationName()).create(HvacReinforcement.class, objectSet, id);
    }

    public static TransportationNode newTransportationNode(ObjectSet objectSet, TransportationNode source, boolean lazy){
        return ErmFactory.getFactory(objectSet.getImplementationName()).create(TransportationNode.class, objectSet, source, lazy);
    }

    public static GroupOfUniqueNames newGroupOfUniqueNames(ObjectSet objectSet, GroupOfUniqueNames source, boolean lazy){
        return ErmFactory.getFactory(objectSet.getImplementationName()).create(GroupOfUniqueNames.class, objectSet, source, lazy);
    }

    public static NetTonnage newNetTonnage(ObjectSet objectSet, NetTonnage source, boolean lazy){
        return ErmFactory.getFactory(objectSet.getImplementationName()).create(NetTonnage.class, objectSet, source, lazy);
    }

    public static FeaCoordinateSystem newFeaCoordinateSystem(ObjectSet objectSet, POID id, String data){
        return ErmFactory.getFactory(objectSet.getImplementationName()).create(FeaCoordinateSystem.class, objectSet, id, data);
    }

    public static DocumentCatalogueItem newDocumentCatalogueItem(ObjectSet objectSet, String data1, String data2, String data3){
        return ErmFactory.getFactory(objectSet.getImplementationName()).create(DocumentCatalogueItem.class, objectSet, data1, data2, data3);
    }

    public static InfoObjRefOrMfc newInfoObjRefOrMfc(ObjectSet objectSet, String data1, String data2, String data3){
        return ErmFactory.getFactory(objectSet.getImplementationName()).create(InfoObjRefOrMfc.class, objectSet, data1, data2, data3);
    }

    public static Geometry newGeometry(ObjectSet objectSet, String data1, String data2, String data3){
        return ErmFactory.getFactory(objectSet.getImplementationName()).create(Geometry.class, objectSet, data1, data2, data3);
    }

    public static AnalysisScenario newAnalysisScenario(ObjectSet objectSet, POID id){
        return ErmFactory.getFactory(objectSet.getImplementationName()).create(AnalysisScenario.class, objectSet, id);
    }

    /**
     * Three-string HvacFlowControlDevice form. Callers passing a single String reach the other
     * overload instead.
     */
    public static HvacFlowControlDevice newHvacFlowControlDevice(ObjectSet objectSet, String data1, String data2, String data3){
        return ErmFactory.getFactory(objectSet.getImplementationName()).create(HvacFlowControlDevice.class, objectSet, data1, data2, data3);
    }

    public static CataloguePart newCataloguePart(ObjectSet objectSet, String data1, String data2, String data3){
        return ErmFactory.getFactory(objectSet.getImplementationName()).create(CataloguePart.class, objectSet, data1, data2, data3);
    }

    public static RotationalMotionValue newRotationalMotionValue(ObjectSet objectSet, String id){
        return ErmFactory.getFactory(objectSet.getImplementationName()).create(RotationalMotionValue.class, objectSet, id);
    }

    public static SensorEquipment newSensorEquipment(ObjectSet objectSet, POID id){
        return ErmFactory.getFactory(objectSet.getImplementationName()).create(SensorEquipment.class, objectSet, id);
    }

    public static GenericEventStateDefinition newGenericEventStateDefinition(ObjectSet objectSet, GenericEventStateDefinition source, boolean lazy){
        return ErmFactory.getFactory(objectSet.getImplementationName()).create(GenericEventStateDefinition.class, objectSet, source, lazy);
    }

    public static Roller newRoller(ObjectSet objectSet, POID id){
        return ErmFactory.getFactory(objectSet.getImplementationName()).create(Roller.class, objectSet, id);
    }

    public static CoatingRating newCoatingRating(ObjectSet objectSet, String data1, String data2, String data3){
        return ErmFactory.getFactory(objectSet.getImplementationName()).create(CoatingRating.class, objectSet, data1, data2, data3);
    }

    /**
     * Source-based ProfileCuttingDescription creation. Like every method here, a null objectSet
     * fails on getImplementationName before the factory sees any argument.
     */
    public static ProfileCuttingDescription newProfileCuttingDescription(ObjectSet objectSet, String data1, ProfileCuttingDescription source, String data2, boolean lazy){
        return ErmFactory.getFactory(objectSet.getImplementationName()).create(ProfileCuttingDescription.class, objectSet, data1, source, data2, lazy);
    }

    public static AirConditioningEquipment newAirConditioningEquipment(ObjectSet objectSet, POID id, String data){
        return ErmFactory.getFactory(objectSet.getImplementationName()).create(AirConditioningEquipment.class, objectSet, id, data);
    }

    public static ShrinkageAllowance newShrinkageAllowance(ObjectSet objectSet, POID id, String data){
        return ErmFactory.getFactory(objectSet.getImplementationName()).create(ShrinkageAllowance.class, objectSet, id, data);
    }

    public static DefectAssessment newDefectAssessment(ObjectSet objectSet, String data1, String data2, String data3){
        return ErmFactory.getFactory(objectSet.getImplementationName()).create(DefectAssessment.class, objectSet, data1, data2, data3);
    }

    public static GrossTonnage newGrossTonnage(ObjectSet objectSet, String id){
        return ErmFactory.getFactory(objectSet.getImplementationName()).create(GrossTonnage.class, objectSet, id);
    }

    public static StoreSimulationEvent newStoreSimulationEvent(ObjectSet objectSet, String id){
        return ErmFactory.getFactory(objectSet.getImplementationName()).create(StoreSimulationEvent.class, objectSet, id);
    }

    public static CompartmentProperty newCompartmentProperty(ObjectSet objectSet, POID id, String data){
        return ErmFactory.getFactory(objectSet.getImplementationName()).create(CompartmentProperty.class, objectSet, id, data);
    }

    public static Cutter newCutter(ObjectSet objectSet, String data1, Cutter source, String data2, boolean lazy){
        return ErmFactory.getFactory(objectSet.getImplementationName()).create(Cutter.class, objectSet, data1, source, data2, lazy);
    }

    public static FacilityGroup newFacilityGroup(ObjectSet objectSet, POID id){
        // The identifier is forwarded as given; whether an existing FacilityGroup with that id is
        // reused or a new one is made is decided by the factory, not here.
        return ErmFactory.getFactory(objectSet.getImplementationName()).create(FacilityGroup.class, objectSet, id);
    }

	// ---- merged from ErmFactory.8.java ----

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

	// ---- merged from ErmFactory.9.java ----
/**
 * This class only dispatches and never builds an object itself. Every method asks getFactory for
 * the entry matching os.getImplementationName(). It then calls create with the class literal of
 * its own return type, then os, then its remaining arguments in declaration order. The
 * implementation is looked up again on every call, and nothing is cached here. Two ObjectSets with
 * different implementation names can therefore give objects from different factories through the
 * same method. os.getImplementationName() runs before anything else, so a null ObjectSet ends in a
 * NullPointerException before any lookup. When adding a method, pass the class literal of the
 * declared return type. Also keep to one of the argument orders already used here: name; name,
 * code, description; name, parent, shortname, dct; original, binding; poid; poid, code.
 */

    /**
     * This map holds the factories by implementation name. Its String key is the same kind of
     * value every method here passes to getFactory. Because the field is static, a single map
     * serves every caller that loads this class.
     */

    /**
     * This is the first method with the name, code, description order. All three are plain
     * Strings, so the compiler cannot catch a swapped pair. Null or empty values are not checked
     * here and reach the factory as they are.
     */
    public static org.bradetia.binding.erm.SeparationActivityDescription newSeparationActivityDescription(ObjectSet os, String name,
            String code, String description) {
        return getFactory(
            os.getImplementationName()).create(
                    org.bradetia.binding.erm.SeparationActivityDescription.class, os, name, code, description);
    }

    /**
     * The factory is chosen from os alone. The ObjectSet of original is never consulted, so the
     * new object comes from the implementation of os even when original was made through another
     * implementation. original is typed as ConnectionImplementation itself, so only an object of
     * the same type can be passed in. original and the binding flag reach create unchanged, null
     * included.
     */
    public static org.bradetia.binding.erm.ConnectionImplementation newConnectionImplementation(ObjectSet os,
            org.bradetia.binding.erm.ConnectionImplementation original, boolean binding) {
        return getFactory(
            os.getImplementationName()).create(
                    org.bradetia.binding.erm.ConnectionImplementation.class, os, original, binding);
    }

    public static org.bradetia.binding.erm.PaintingEquipment newPaintingEquipment(ObjectSet os, String name, String code,
            String description) {
        return getFactory(
            os.getImplementationName()).create(
                    org.bradetia.binding.erm.PaintingEquipment.class, os, name, code, description);
    }

    /**
     * This method forwards a single name. Nothing here checks it or makes it unique, so repeated
     * calls with the same name each go to create.
     */
    public static org.bradetia.binding.erm.FeaModel newFeaModel(ObjectSet os, String name) {
        return getFactory(
            os.getImplementationName()).create(
                    org.bradetia.binding.erm.FeaModel.class, os, name);
    }

    public static org.bradetia.binding.erm.BSplineVolumeWithKnots newBSplineVolumeWithKnots(ObjectSet os, String name) {
        return getFactory(
            os.getImplementationName()).create(
                    org.bradetia.binding.erm.BSplineVolumeWithKnots.class, os, name);
    }

    public static org.bradetia.binding.erm.DistributedMassAndCentreOfGravity newDistributedMassAndCentreOfGravity(ObjectSet os,
            String name) {
        return getFactory(
            os.getImplementationName()).create(
                    org.bradetia.binding.erm.DistributedMassAndCentreOfGravity.class, os, name);
    }

    /**
     * This overload shares its name and arity with newFeaNode(ObjectSet, String). A call that
     * passes a literal null as the second argument therefore matches both, and Java rejects it as
     * ambiguous at compile time. Cast the null to POID or to String to pick one. This method
     * forwards the POID to create without looking at it.
     */
    public static org.bradetia.binding.erm.FeaNode newFeaNode(ObjectSet os, POID poid) {
        return getFactory(os.getImplementationName()).create(
                                                                      org.bradetia.binding.erm.FeaNode.class, os, poid);
    }

    public static org.bradetia.binding.erm.MassAndCentreOfGravity newMassAndCentreOfGravity(ObjectSet os, String name,
            String code, String description) {
        return getFactory(
            os.getImplementationName()).create(
                    org.bradetia.binding.erm.MassAndCentreOfGravity.class, os, name, code, description);
    }

    public static org.bradetia.binding.erm.SystemParticipant newSystemParticipant(ObjectSet os, String name) {
        return getFactory(
            os.getImplementationName()).create(
                    org.bradetia.binding.erm.SystemParticipant.class, os, name);
    }

    public static org.bradetia.binding.erm.DomainComponentObject newDomainComponentObject(ObjectSet os, String name,
            String code, String description) {
        return getFactory(
            os.getImplementationName()).create(
                    org.bradetia.binding.erm.DomainComponentObject.class, os, name, code, description);
    }

    public static org.bradetia.binding.erm.RouteActivity newRouteActivity(ObjectSet os, String name, String code, String description) {
        return getFactory(
            os.getImplementationName()).create(
                    org.bradetia.binding.erm.RouteActivity.class, os, name, code, description);
    }

    /**
     * This is the first method with the name, parent, shortname, dct order. parent is declared as
     * the very type being created, so only a Presence or null fits there. Null is not replaced
     * here. The boolean dct is forwarded as given, and this class attaches no meaning to it.
     */
    public static org.bradetia.binding.erm.Presence newPresence(ObjectSet os, String name,
            org.bradetia.binding.erm.Presence parent, String shortname, boolean dct) {
        return getFactory(
            os.getImplementationName()).create(org.bradetia.binding.erm.Presence.class, os,
                name, parent, shortname, dct);
    }

    public static org.bradetia.binding.erm.PartManufacturingTemplate newPartManufacturingTemplate(ObjectSet os, String name,
            org.bradetia.binding.erm.PartManufacturingTemplate parent, String shortname, boolean dct) {
        return getFactory(
            os.getImplementationName()).create(
                    org.bradetia.binding.erm.PartManufacturingTemplate.class, os,
                    name, parent, shortname, dct);
    }

    public static org.bradetia.binding.erm.Compartment newCompartment(ObjectSet os, String name,
            org.bradetia.binding.erm.Compartment parent, String shortname, boolean dct) {
        return getFactory(
            os.getImplementationName()).create(org.bradetia.binding.erm.Compartment.class, os,
                name, parent, shortname, dct);
    }

    /**
     * This method forwards an existing POID plus a code, and neither value is checked before the
     * call.
     */
    public static org.bradetia.binding.erm.PipingPortFlowDirection newPipingPortFlowDirection(ObjectSet os, POID poid, String code) {
        return getFactory(
            os.getImplementationName()).create(org.bradetia.binding.erm.PipingPortFlowDirection.class,
                    os, poid, code);
    }

    /**
     * This method forwards only a POID besides os. A null POID is not rejected here and reaches
     * create.
     */
    public static org.bradetia.binding.erm.CoatingRepair newCoatingRepair(ObjectSet os, POID poid) {
        return getFactory(
            os.getImplementationName()).create(org.bradetia.binding.erm.CoatingRepair.class, os, poid);
    }

    public static org.bradetia.binding.erm.ClassAndStatutoryDesignation newClassAndStatutoryDesignation(ObjectSet os, POID poid) {
        return getFactory(
            os.getImplementationName()).create(org.bradetia.binding.erm.ClassAndStatutoryDesignation.class,
                    os, poid);
    }

    public static org.bradetia.binding.erm.EccentricCone newEccentricCone(ObjectSet os, POID poid, String code) {
        return getFactory(
            os.getImplementationName()).create(org.bradetia.binding.erm.EccentricCone.class, os, poid, code);
    }

    public static org.bradetia.binding.erm.AssemblyTemplateRuleSet newAssemblyTemplateRuleSet(ObjectSet os, String name,
            String code, String description) {
        return getFactory(
            os.getImplementationName()).create(org.bradetia.binding.erm.AssemblyTemplateRuleSet.class,
                    os, name, code, description);
    }

    public static org.bradetia.binding.erm.DefectAssessment newDefectAssessment(ObjectSet os, POID poid) {
        return getFactory(
            os.getImplementationName()).create(org.bradetia.binding.erm.DefectAssessment.class, os, poid);
    }

    public static org.bradetia.binding.erm.MaximumObject newMaximumObject(ObjectSet os, String name,
            org.bradetia.binding.erm.MaximumObject parent, String shortname, boolean dct) {
        return getFactory(
            os.getImplementationName()).create(org.bradetia.binding.erm.MaximumObject.class,
                    os, name, parent, shortname, dct);
    }

    public static org.bradetia.binding.erm.RightCircularCylinder newRightCircularCylinder(ObjectSet os, POID poid) {
        return getFactory(
            os.getImplementationName()).create(org.bradetia.binding.erm.RightCircularCylinder.class,
                    os, poid);
    }

    /**
     * This overload shares its name and arity with newGrinder(ObjectSet, POID). An uncast null
     * second argument is ambiguous between the two and fails to compile. Cast the null to String
     * to choose this one.
     */
    public static org.bradetia.binding.erm.Grinder newGrinder(ObjectSet os, String name) {
        return getFactory(
            os.getImplementationName()).create(org.bradetia.binding.erm.Grinder.class, os, name);
    }

    public static org.bradetia.binding.erm.StraighteningEquipment newStraighteningEquipment(ObjectSet os, POID poid, String code) {
        return getFactory(
            os.getImplementationName()).create(org.bradetia.binding.erm.StraighteningEquipment.class,
                    os, poid, code);
    }

    public static org.bradetia.binding.erm.SurfaceDefinition newSurfaceDefinition(ObjectSet os, String name) {
        return getFactory(
            os.getImplementationName()).create(org.bradetia.binding.erm.SurfaceDefinition.class, os, name);
    }

    public static org.bradetia.binding.erm.CoatingRating newCoatingRating(ObjectSet os, String name) {
        return getFactory(
            os.getImplementationName()).create(org.bradetia.binding.erm.CoatingRating.class, os, name);
    }

    /**
     * Both Transition overloads take a POID. This one also forwards a code, while
     * newTransition(ObjectSet, POID) leaves it out. The arity decides which one is called.
     */
    public static org.bradetia.binding.erm.Transition newTransition(ObjectSet os, POID poid, String code) {
        return getFactory(
            os.getImplementationName()).create(org.bradetia.binding.erm.Transition.class, os, poid, code);
    }

    public static org.bradetia.binding.erm.AccessPolicy newAccessPolicy(ObjectSet os, String name, String code,
            String description) {
        return getFactory(
            os.getImplementationName()).create(org.bradetia.binding.erm.AccessPolicy.class, os, name,
                    code, description);
    }

    public static org.bradetia.binding.erm.InfoObjLink newInfoObjLink(ObjectSet os, POID poid) {
        return getFactory(
            os.getImplementationName()).create(org.bradetia.binding.erm.InfoObjLink.class, os, poid);
    }

    public static org.bradetia.binding.erm.TimeReport newTimeReport(ObjectSet os, POID poid) {
        return getFactory(
            os.getImplementationName()).create(org.bradetia.binding.erm.TimeReport.class, os, poid);
    }

    public static org.bradetia.binding.erm.VolumeGeometry newVolumeGeometry(ObjectSet os, POID poid, String code) {
        return getFactory(
            os.getImplementationName()).create(org.bradetia.binding.erm.VolumeGeometry.class, os, poid,
                    code);
    }

    /**
     * This method follows the same original, binding order as newConnectionImplementation. The
     * target factory still comes from os, not from original.
     */
    public static org.bradetia.binding.erm.TransportationSegment newTransportationSegment(ObjectSet os,
            org.bradetia.binding.erm.TransportationSegment original, boolean binding) {
        return getFactory(
            os.getImplementationName()).create(
                    org.bradetia.binding.erm.TransportationSegment.class, os, original,
                    binding);
    }

    public static org.bradetia.binding.erm.Outlet newOutlet(ObjectSet os, String name, String code, String description) {
        return getFactory(
            os.getImplementationName()).create(org.bradetia.binding.erm.Outlet.class, os, name, code,
                    description);
    }

    public static org.bradetia.binding.erm.HvacComponent newHvacComponent(ObjectSet os, String name, String code,
            String description) {
        return getFactory(
            os.getImplementationName()).create(org.bradetia.binding.erm.HvacComponent.class, os, name,
                    code, description);
    }

    public static org.bradetia.binding.erm.DocumentContent newDocumentContent(ObjectSet os, POID poid) {
        return getFactory(
            os.getImplementationName()).create(org.bradetia.binding.erm.DocumentContent.class, os, poid);
    }

    public static org.bradetia.binding.erm.Ellipsoid newEllipsoid(ObjectSet os, String name, String code, String description) {
        return getFactory(
            os.getImplementationName()).create(org.bradetia.binding.erm.Ellipsoid.class, os, name, code,
                    description);
    }

    public static org.bradetia.binding.erm.BeadingMachine newBeadingMachine(ObjectSet os, String name, String code,
            String description) {
        return getFactory(
            os.getImplementationName()).create(org.bradetia.binding.erm.BeadingMachine.class, os, name,
                    code, description);
    }

    public static org.bradetia.binding.erm.MaterialStockTemplateRuleSet newMaterialStockTemplateRuleSet(
            ObjectSet os, POID poid) {
        return getFactory(
            os.getImplementationName()).create(
                    org.bradetia.binding.erm.MaterialStockTemplateRuleSet.class, os, poid);
    }

    public static org.bradetia.binding.erm.TransportationPath newTransportationPath(ObjectSet os, String name) {
        return getFactory(
            os.getImplementationName()).create(org.bradetia.binding.erm.TransportationPath.class, os,
                    name);
    }

    public static org.bradetia.binding.erm.ImageGeometry newImageGeometry(ObjectSet os,
            org.bradetia.binding.erm.ImageGeometry original, boolean binding) {
        return getFactory(
            os.getImplementationName()).create(org.bradetia.binding.erm.ImageGeometry.class, os,
                    original, binding);
    }

    /**
     * Java picks between this overload and newInstance(ObjectSet, String, String, String) by
     * arity, so a null argument never makes the call ambiguous. This one needs only an existing
     * POID.
     */
    public static org.bradetia.binding.erm.Instance newInstance(ObjectSet os, POID poid) {
        return getFactory(os.getImplementationName()).create(
                                                               org.bradetia.binding.erm.Instance.class, os, poid);
    }

    public static org.bradetia.binding.erm.ProcessTemplate newProcessTemplate(ObjectSet os, POID poid) {
        return getFactory(
            os.getImplementationName()).create(org.bradetia.binding.erm.ProcessTemplate.class, os, poid);
    }

    public static org.bradetia.binding.erm.CalibrationRecord newCalibrationRecord(ObjectSet os, POID poid, String code) {
        return getFactory(
            os.getImplementationName()).create(org.bradetia.binding.erm.CalibrationRecord.class, os,
                    poid, code);
    }

    public static org.bradetia.binding.erm.X500EntryLink newX500EntryLink(ObjectSet os, POID poid) {
        return getFactory(
            os.getImplementationName()).create(org.bradetia.binding.erm.X500EntryLink.class, os, poid);
    }

    public static org.bradetia.binding.erm.LightShipMass newLightShipMass(ObjectSet os, POID poid, String code) {
        return getFactory(
            os.getImplementationName()).create(org.bradetia.binding.erm.LightShipMass.class, os, poid,
                    code);
    }

    public static org.bradetia.binding.erm.AirConditioningEquipment newAirConditioningEquipment(ObjectSet os, POID poid) {
        return getFactory(
            os.getImplementationName()).create(org.bradetia.binding.erm.AirConditioningEquipment.class,
                    os, poid);
    }

    public static org.bradetia.binding.erm.MotionValue newMotionValue(ObjectSet os, String name) {
        return getFactory(
            os.getImplementationName()).create(org.bradetia.binding.erm.MotionValue.class, os, name);
    }

    public static org.bradetia.binding.erm.ShellDefinition newShellDefinition(ObjectSet os,
            org.bradetia.binding.erm.ShellDefinition original, boolean binding) {
        return getFactory(
            os.getImplementationName()).create(org.bradetia.binding.erm.ShellDefinition.class, os,
                    original, binding);
    }

    public static org.bradetia.binding.erm.OrganizationalUnit newOrganizationalUnit(ObjectSet os, POID poid, String code) {
        return getFactory(
            os.getImplementationName()).create(org.bradetia.binding.erm.OrganizationalUnit.class, os,
                    poid, code);
    }

    public static org.bradetia.binding.erm.Schedule newSchedule(ObjectSet os, POID poid) {
        return getFactory(os.getImplementationName()).create(
                                                                   org.bradetia.binding.erm.Schedule.class, os, poid);
    }

    public static org.bradetia.binding.erm.Location newLocation(ObjectSet os, String name) {
        return getFactory(os.getImplementationName()).create(
                                                               org.bradetia.binding.erm.Location.class, os, name);
    }

    /**
     * The parent must itself be a SupportActivityDescription. The parameters are wrapped over
     * three lines here, but the order stays name, parent, shortname, dct.
     */
    public static org.bradetia.binding.erm.SupportActivityDescription newSupportActivityDescription(ObjectSet os, String name,
            org.bradetia.binding.erm.SupportActivityDescription parent, String shortname,
            boolean dct) {
        return getFactory(
            os.getImplementationName()).create(
                    org.bradetia.binding.erm.SupportActivityDescription.class, os, name, parent,
                    shortname, dct);
    }

    public static org.bradetia.binding.erm.Drawing newDrawing(ObjectSet os, String name, String code, String description) {
        return getFactory(
            os.getImplementationName()).create(org.bradetia.binding.erm.Drawing.class, os, name, code,
                    description);
    }

    public static org.bradetia.binding.erm.FacetedPrimitive newFacetedPrimitive(ObjectSet os, String name) {
        return getFactory(
            os.getImplementationName()).create(org.bradetia.binding.erm.FacetedPrimitive.class, os, name);
    }

    public static org.bradetia.binding.erm.CatalogueItemInstance newCatalogueItemInstance(ObjectSet os,
            org.bradetia.binding.erm.CatalogueItemInstance original, boolean binding) {
        return getFactory(
            os.getImplementationName()).create(
                    org.bradetia.binding.erm.CatalogueItemInstance.class, os, original,
                    binding);
    }

    public static org.bradetia.binding.erm.MaterialStock newMaterialStock(ObjectSet os, String name) {
        return getFactory(
            os.getImplementationName()).create(org.bradetia.binding.erm.MaterialStock.class, os, name);
    }

    public static org.bradetia.binding.erm.FeaElement newFeaElement(ObjectSet os, String name,
            org.bradetia.binding.erm.FeaElement parent, String shortname, boolean dct) {
        return getFactory(
            os.getImplementationName()).create(org.bradetia.binding.erm.FeaElement.class, os, name,
                    parent, shortname, dct);
    }

    /**
     * This overload and newGroupOfUniqueNames(ObjectSet, String) differ in arity, so null
     * arguments resolve without casts. This one forwards an existing POID together with a code.
     */
    public static org.bradetia.binding.erm.GroupOfUniqueNames newGroupOfUniqueNames(ObjectSet os, POID poid, String code) {
        return getFactory(
            os.getImplementationName()).create(org.bradetia.binding.erm.GroupOfUniqueNames.class, os,
                    poid, code);
    }

    public static org.bradetia.binding.erm.TimeEntry newTimeEntry(ObjectSet os, String name, String code,
            String description) {
        return getFactory(
            os.getImplementationName()).create(org.bradetia.binding.erm.TimeEntry.class, os, name,
                    code, description);
    }

    public static org.bradetia.binding.erm.Pump newPump(ObjectSet os, POID poid) {
        return getFactory(os.getImplementationName()).create(
                                                           org.bradetia.binding.erm.Pump.class, os, poid);
    }

    public static org.bradetia.binding.erm.ShipDesignation newShipDesignation(ObjectSet os, POID poid) {
        return getFactory(
            os.getImplementationName()).create(org.bradetia.binding.erm.ShipDesignation.class, os, poid);
    }

    public static org.bradetia.binding.erm.VideoMetaData newVideoMetaData(ObjectSet os, POID poid, String code) {
        return getFactory(
            os.getImplementationName()).create(org.bradetia.binding.erm.VideoMetaData.class, os, poid,
                    code);
    }

    public static org.bradetia.binding.erm.Gasket newGasket(ObjectSet os, String name, String code, String description) {
        return getFactory(
            os.getImplementationName()).create(org.bradetia.binding.erm.Gasket.class, os, name, code,
                    description);
    }

    public static org.bradetia.binding.erm.FeaGroup newFeaGroup(ObjectSet os, String name, String code, String description) {
        return getFactory(
            os.getImplementationName()).create(org.bradetia.binding.erm.FeaGroup.class, os, name, code,
                    description);
    }

    public static org.bradetia.binding.erm.ProductClass newProductClass(ObjectSet os, POID poid) {
        return getFactory(
            os.getImplementationName()).create(org.bradetia.binding.erm.ProductClass.class, os, poid);
    }

    public static org.bradetia.binding.erm.InteriorCutout newInteriorCutout(ObjectSet os,
            org.bradetia.binding.erm.InteriorCutout original, boolean binding) {
        return getFactory(
            os.getImplementationName()).create(org.bradetia.binding.erm.InteriorCutout.class, os,
                    original, binding);
    }

    public static org.bradetia.binding.erm.ActivityTypes newActivityTypes(ObjectSet os, String name) {
        return getFactory(
            os.getImplementationName()).create(org.bradetia.binding.erm.ActivityTypes.class, os, name);
    }

    public static org.bradetia.binding.erm.HvacPlenum newHvacPlenum(ObjectSet os, String name) {
        return getFactory(
            os.getImplementationName()).create(org.bradetia.binding.erm.HvacPlenum.class, os, name);
    }

    public static org.bradetia.binding.erm.Block newBlock(ObjectSet os, POID poid, String code) {
        return getFactory(os.getImplementationName()).create(
                                                               org.bradetia.binding.erm.Block.class, os, poid, code);
    }

    public static org.bradetia.binding.erm.RecordedTupleDataItem newRecordedTupleDataItem(ObjectSet os, String name,
            String code, String description) {
        return getFactory(
            os.getImplementationName()).create(
                    org.bradetia.binding.erm.RecordedTupleDataItem.class, os, name, code,
                    description);
    }

    public static org.bradetia.binding.erm.GenericEventLog newGenericEventLog(ObjectSet os, String name) {
        return getFactory(
            os.getImplementationName()).create(org.bradetia.binding.erm.GenericEventLog.class, os, name);
    }

    public static org.bradetia.binding.erm.ShrinkageAllowance newShrinkageAllowance(ObjectSet os,
            org.bradetia.binding.erm.ShrinkageAllowance original, boolean binding) {
        return getFactory(
            os.getImplementationName()).create(
                    org.bradetia.binding.erm.ShrinkageAllowance.class, os, original,
                    binding);
    }

    public static org.bradetia.binding.erm.OpenSpace newOpenSpace(ObjectSet os, POID poid, String code) {
        return getFactory(
            os.getImplementationName()).create(org.bradetia.binding.erm.OpenSpace.class, os, poid,
                    code);
    }

    public static org.bradetia.binding.erm.HumanParticipant newHumanParticipant(ObjectSet os, String name) {
        return getFactory(
            os.getImplementationName()).create(org.bradetia.binding.erm.HumanParticipant.class, os,
                    name);
    }

    public static org.bradetia.binding.erm.NestingControl newNestingControl(ObjectSet os, POID poid) {
        return getFactory(
            os.getImplementationName()).create(org.bradetia.binding.erm.NestingControl.class, os, poid);
    }

    /**
     * This is the name-only GroupOfUniqueNames overload. The name goes to create unchanged.
     */
    public static org.bradetia.binding.erm.GroupOfUniqueNames newGroupOfUniqueNames(ObjectSet os, String name) {
        return getFactory(
            os.getImplementationName()).create(org.bradetia.binding.erm.GroupOfUniqueNames.class, os,
                    name);
    }

    public static org.bradetia.binding.erm.JoinRestriction newJoinRestriction(ObjectSet os, POID poid, String code) {
        return getFactory(
            os.getImplementationName()).create(org.bradetia.binding.erm.JoinRestriction.class, os,
                    poid, code);
    }

    /**
     * This overload and the five-argument newCurveGeometry differ in arity, so overload resolution
     * never needs a cast here. Only the POID is forwarded.
     */
    public static org.bradetia.binding.erm.CurveGeometry newCurveGeometry(ObjectSet os, POID poid) {
        return getFactory(
            os.getImplementationName()).create(org.bradetia.binding.erm.CurveGeometry.class, os, poid);
    }

    /**
     * This overload and the four-argument newDocumentReference differ in arity, so a null POID
     * needs no cast. The POID is the only value forwarded besides os.
     */
    public static org.bradetia.binding.erm.DocumentReference newDocumentReference(ObjectSet os, POID poid) {
        return getFactory(
            os.getImplementationName()).create(org.bradetia.binding.erm.DocumentReference.class, os,
                    poid);
    }

    /**
     * This is the hierarchical CurveGeometry overload. parent is typed as CurveGeometry, so only
     * another CurveGeometry or null can be passed as parent. name, parent, shortname and dct keep
     * this order on the way to create.
     */
    public static org.bradetia.binding.erm.CurveGeometry newCurveGeometry(ObjectSet os, String name,
            org.bradetia.binding.erm.CurveGeometry parent, String shortname, boolean dct) {
        return getFactory(
            os.getImplementationName()).create(org.bradetia.binding.erm.CurveGeometry.class, os,
                    name, parent, shortname, dct);
    }

    public static org.bradetia.binding.erm.HvacFitting newHvacFitting(ObjectSet os, String name,
            org.bradetia.binding.erm.HvacFitting parent, String shortname, boolean dct) {
        return getFactory(
            os.getImplementationName()).create(org.bradetia.binding.erm.HvacFitting.class, os, name,
                    parent, shortname, dct);
    }

    public static org.bradetia.binding.erm.SimulationLog newSimulationLog(ObjectSet os, POID poid, String code) {
        return getFactory(
            os.getImplementationName()).create(org.bradetia.binding.erm.SimulationLog.class, os, poid,
                    code);
    }

    /**
     * This is the POID-keyed twin of newGrinder(ObjectSet, String). Only the second parameter type
     * tells them apart, so a literal null needs a cast to POID to reach this method.
     */
    public static org.bradetia.binding.erm.Grinder newGrinder(ObjectSet os, POID poid) {
        return getFactory(os.getImplementationName()).create(
                                                               org.bradetia.binding.erm.Grinder.class, os, poid);
    }

    public static org.bradetia.binding.erm.Torus newTorus(ObjectSet os, String name) {
        return getFactory(os.getImplementationName()).create(
                                                             org.bradetia.binding.erm.Torus.class, os, name);
    }

    public static org.bradetia.binding.erm.PipingPartDefinition newPipingPartDefinition(ObjectSet os,
            org.bradetia.binding.erm.PipingPartDefinition original, boolean binding) {
        return getFactory(
            os.getImplementationName()).create(
                    org.bradetia.binding.erm.PipingPartDefinition.class, os, original,
                    binding);
    }

    public static org.bradetia.binding.erm.AddedMaterial newAddedMaterial(ObjectSet os, String name, String code,
            String description) {
        return getFactory(
            os.getImplementationName()).create(org.bradetia.binding.erm.AddedMaterial.class, os, name,
                    code, description);
    }

    public static org.bradetia.binding.erm.CorrosionProtection newCorrosionProtection(ObjectSet os, String name) {
        return getFactory(
            os.getImplementationName()).create(org.bradetia.binding.erm.CorrosionProtection.class, os,
                    name);
    }

    public static org.bradetia.binding.erm.ApplicationEntity newApplicationEntity(ObjectSet os, String name,
            org.bradetia.binding.erm.ApplicationEntity parent, String shortname, boolean dct) {
        return getFactory(
            os.getImplementationName()).create(org.bradetia.binding.erm.ApplicationEntity.class, os,
                    name, parent, shortname, dct);
    }

    /**
     * This is the three-string form of Instance creation. Name, code and description are forwarded
     * in that order, with no checks and no defaults applied. A swapped pair of strings compiles
     * without complaint and reaches create swapped.
     */
    public static org.bradetia.binding.erm.Instance newInstance(ObjectSet os, String name, String code,
            String description) {
        return getFactory(os.getImplementationName()).create(
                                                               org.bradetia.binding.erm.Instance.class, os, name, code,
                    description);
    }

    /**
     * The parent must itself be a WeldingActivityDescription. The order matches the other
     * hierarchical creators: name, parent, shortname, dct.
     */
    public static org.bradetia.binding.erm.WeldingActivityDescription newWeldingActivityDescription(ObjectSet os, String name,
            org.bradetia.binding.erm.WeldingActivityDescription parent, String shortname,
            boolean dct) {
        return getFactory(
            os.getImplementationName()).create(
                    org.bradetia.binding.erm.WeldingActivityDescription.class, os, name, parent,
                    shortname, dct);
    }

    public static org.bradetia.binding.erm.DocumentLink newDocumentLink(ObjectSet os, String name,
            org.bradetia.binding.erm.DocumentLink parent, String shortname, boolean dct) {
        return getFactory(
            os.getImplementationName()).create(org.bradetia.binding.erm.DocumentLink.class, os, name,
                    parent, shortname, dct);
    }

    public static org.bradetia.binding.erm.NestingDescription newNestingDescription(ObjectSet os, String name) {
        return getFactory(
            os.getImplementationName()).create(org.bradetia.binding.erm.NestingDescription.class, os,
                    name);
    }

    public static org.bradetia.binding.erm.PartTypeDefinition newPartTypeDefinition(ObjectSet os, String name,
            String code, String description) {
        return getFactory(
            os.getImplementationName()).create(org.bradetia.binding.erm.PartTypeDefinition.class, os,
                    name, code, description);
    }

    public static org.bradetia.binding.erm.CleaningActivityDescription newCleaningActivityDescription(ObjectSet os,
            String name) {
        return getFactory(
            os.getImplementationName()).create(
                    org.bradetia.binding.erm.CleaningActivityDescription.class, os, name);
    }

    /**
     * HvacPort follows the original, binding order. The copy source is typed as HvacPort, and the
     * new object's factory is taken from os.
     */
    public static org.bradetia.binding.erm.HvacPort newHvacPort(ObjectSet os, org.bradetia.binding.erm.HvacPort original,
            boolean binding) {
        return getFactory(
            os.getImplementationName()).create(org.bradetia.binding.erm.HvacPort.class, os, original,
                    binding);
    }

    public static org.bradetia.binding.erm.MemberTask newMemberTask(ObjectSet os, String name, String code,
            String description) {
        return getFactory(
            os.getImplementationName()).create(org.bradetia.binding.erm.MemberTask.class, os, name,
                    code, description);
    }

    public static org.bradetia.binding.erm.Building newBuilding(ObjectSet os,
            org.bradetia.binding.erm.Building original, boolean binding) {
        return getFactory(
            os.getImplementationName()).create(org.bradetia.binding.erm.Building.class, os, original,
                    binding);
    }

    public static org.bradetia.binding.erm.Transformation newTransformation(ObjectSet os, String name) {
        return getFactory(
            os.getImplementationName()).create(org.bradetia.binding.erm.Transformation.class, os, name);
    }

    public static org.bradetia.binding.erm.InfoObjOrCurveGeometry newInfoObjOrCurveGeometry(ObjectSet os, String name) {
        return getFactory(
            os.getImplementationName()).create(
                    org.bradetia.binding.erm.InfoObjOrCurveGeometry.class, os, name);
    }

    public static org.bradetia.binding.erm.CsgSolid newCsgSolid(ObjectSet os, String name) {
        return getFactory(os.getImplementationName()).create(
                                                             org.bradetia.binding.erm.CsgSolid.class, os, name);
    }

    /**
     * Because of the long type name, the parameter list starts on the next line. The forwarded
     * order is still os, name, code, description.
     */
    public static org.bradetia.binding.erm.OutfittingSupportDesignStructureNode newOutfittingSupportDesignStructureNode(
            ObjectSet os, String name, String code, String description) {
        return getFactory(
            os.getImplementationName()).create(
                    org.bradetia.binding.erm.OutfittingSupportDesignStructureNode.class, os,
                    name, code, description);
    }

    /**
     * This is the descriptive DocumentReference overload. Its three strings share one type, so
     * only their order tells name, code and description apart.
     */
    public static org.bradetia.binding.erm.DocumentReference newDocumentReference(ObjectSet os, String name,
            String code, String description) {
        return getFactory(
            os.getImplementationName()).create(org.bradetia.binding.erm.DocumentReference.class, os,
                    name, code, description);
    }

    public static org.bradetia.binding.erm.PowerOutlet newPowerOutlet(ObjectSet os, String name, String code,
            String description) {
        return getFactory(
            os.getImplementationName()).create(org.bradetia.binding.erm.PowerOutlet.class, os, name,
                    code, description);
    }

    public static org.bradetia.binding.erm.CoordinateSystem newCoordinateSystem(ObjectSet os, String name) {
        return getFactory(
            os.getImplementationName()).create(org.bradetia.binding.erm.CoordinateSystem.class, os,
                    name);
    }

    public static org.bradetia.binding.erm.ValveDefinition newValveDefinition(ObjectSet os, String name,
            String code, String description) {
        return getFactory(
            os.getImplementationName()).create(org.bradetia.binding.erm.ValveDefinition.class, os,
                    name, code, description);
    }

    public static org.bradetia.binding.erm.SolidBooleanOperand newSolidBooleanOperand(ObjectSet os, String name,
            org.bradetia.binding.erm.SolidBooleanOperand parent, String shortname, boolean dct) {
        return getFactory(
            os.getImplementationName()).create(
                    org.bradetia.binding.erm.SolidBooleanOperand.class, os, name, parent,
                    shortname, dct);
    }

    public static org.bradetia.binding.erm.StoreSimulationEvent newStoreSimulationEvent(ObjectSet os, POID poid,
            String code) {
        return getFactory(
            os.getImplementationName()).create(org.bradetia.binding.erm.StoreSimulationEvent.class,
                    os, poid, code);
    }

    public static org.bradetia.binding.erm.RawProfileStock newRawProfileStock(ObjectSet os,
            org.bradetia.binding.erm.RawProfileStock original, boolean binding) {
        return getFactory(
            os.getImplementationName()).create(org.bradetia.binding.erm.RawProfileStock.class, os,
                    original, binding);
    }

    public static org.bradetia.binding.erm.SteelDesignStructureNode newSteelDesignStructureNode(ObjectSet os, String name,
            String code, String description) {
        return getFactory(
            os.getImplementationName()).create(org.bradetia.binding.erm.SteelDesignStructureNode.class,
                    os, name, code, description);
    }

    /**
     * This is the code-less Transition overload. Since arity alone separates it from the
     * three-argument form, a null POID resolves without a cast.
     */
    public static org.bradetia.binding.erm.Transition newTransition(ObjectSet os, POID poid) {
        return getFactory(
            os.getImplementationName()).create(org.bradetia.binding.erm.Transition.class, os, poid);
    }

    public static org.bradetia.binding.erm.TimeSeriesRecord newTimeSeriesRecord(ObjectSet os, String name,
            String code, String description) {
        return getFactory(
            os.getImplementationName()).create(org.bradetia.binding.erm.TimeSeriesRecord.class, os,
                    name, code, description);
    }

    /**
     * This is the String-keyed twin of newFeaNode(ObjectSet, POID). The two methods differ only in
     * the type of the second parameter, so an uncast null there will not compile. Cast it to
     * String to reach this method. The name is handed to create as given, with no check for null
     * or empty text.
     */
    public static org.bradetia.binding.erm.FeaNode newFeaNode(ObjectSet os, String name) {
        return getFactory(os.getImplementationName()).create(
                                                                  org.bradetia.binding.erm.FeaNode.class, os, name);
    }

    public static org.bradetia.binding.erm.Product newProduct(ObjectSet os, POID poid, String code) {
        return getFactory(os.getImplementationName()).create(
                                                               org.bradetia.binding.erm.Product.class, os, poid, code);
    }

    /**
     * Despite the long name, this is another name, code, description method. It is unrelated to
     * either newFeaNode overload, so nothing here conflicts with them.
     */
    public static org.bradetia.binding.erm.FeaNodeWithSolutionCoordinateSystem newFeaNodeWithSolutionCoordinateSystem(
            ObjectSet os, String name, String code, String description) {
        return getFactory(
            os.getImplementationName()).create(
                    org.bradetia.binding.erm.FeaNodeWithSolutionCoordinateSystem.class, os,
                    name, code, description);
    }

    public static org.bradetia.binding.erm.ProfileCuttingLine newProfileCuttingLine(ObjectSet os, POID poid, String code) {
        return getFactory(
            os.getImplementationName()).create(org.bradetia.binding.erm.ProfileCuttingLine.class, os,
                    poid, code);
    }

    public static org.bradetia.binding.erm.CostUnit newCostUnit(ObjectSet os, String name,
            org.bradetia.binding.erm.CostUnit parent, String shortname, boolean dct) {
        return getFactory(
            os.getImplementationName()).create(org.bradetia.binding.erm.CostUnit.class, os, name,
                    parent, shortname, dct);
    }

    public static org.bradetia.binding.erm.WorkCenterGroup newWorkCenterGroup(ObjectSet os, String name) {
        return getFactory(
            os.getImplementationName()).create(org.bradetia.binding.erm.WorkCenterGroup.class, os,
                    name);
    }

    /**
     * This follows the name, code, description order. The class literal matches the declared
     * return type, as every method here requires.
     */
    public static org.bradetia.binding.erm.GeneralTask newGeneralTask(ObjectSet os, String name, String code,
            String description) {
        return getFactory(
            os.getImplementationName()).create(org.bradetia.binding.erm.GeneralTask.class, os, name,
                    code, description);
    }

	// ---- merged from ErmFactory.10.java ----
/**
 * Static entry point for building model objects. Every method reads the implementation name from
 * the given ObjectSet and hands the request to the ErmFactoryInterface that getFactory returns for
 * that name. The same call can therefore yield objects from different factories for two ObjectSets
 * with different implementation names. A null objectSet throws NullPointerException before any
 * lookup takes place.
 */

	/**
	 * This one map is shared by every caller in the JVM because it is static. It holds one
	 * ErmFactoryInterface per String key. It is a plain HashMap with no locking in this class.
	 */
	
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

	// ---- merged from ErmFactory.11.java ----
/**
 * Static entry point for creating ERM binding objects. Every method resolves a factory from the
 * given ObjectSet's implementation name and delegates to its create method. The first create
 * argument is the Class of the wanted type; the caller's arguments follow in their original order.
 * The lookup is repeated on every call, so the same method can build objects for different
 * implementations, each for its own ObjectSet. The result is returned as it comes from the
 * factory, with no null check here.
 */

    /**
     * Static, so one map is shared by every caller in the class loader. A HashMap holds at most
     * one factory per key, and a later put under an existing key replaces the earlier entry. It is
     * a plain HashMap with no locking of its own.
     */

    /**
     * Shape used by every (source, newPOID) overload: a source object of the same type and a flag,
     * both handed to the factory untouched. The source parameter here is named aEllipsoidVolume
     * rather than source, but it plays the same role.
     */
    public static EllipsoidVolume newEllipsoidVolume(final ObjectSet objectSet, final EllipsoidVolume aEllipsoidVolume, final boolean newPOID) {
        // The arguments are evaluated left to right. A null objectSet therefore throws
        // NullPointerException from getImplementationName() before any factory is looked up or any
        // object is created. Every method in this class behaves the same way, since each one
        // starts with the same call.
        return getFactory(objectSet.getImplementationName()).create(EllipsoidVolume.class, objectSet, aEllipsoidVolume, newPOID);
    }

    /**
     * Single-String shape. pRepresents is the only data passed besides objectSet. The four-String
     * overload of the same name further down is a separate creation path with its own arguments.
     */
    public static ConvexHexahedron newConvexHexahedron(final ObjectSet objectSet, final String pRepresents) {
        return getFactory(objectSet.getImplementationName()).create(ConvexHexahedron.class, objectSet, pRepresents);
    }

    /**
     * (pid, name) shape. The POID comes from the caller, not from the factory, unlike the newPOID
     * overloads where the factory is only given a flag.
     */
    public static Plate newPlate(final ObjectSet objectSet, final POID pid, final String name) {
        return getFactory(objectSet.getImplementationName()).create(Plate.class, objectSet, pid, name);
    }

    public static RawPlate newRawPlate(final ObjectSet objectSet, final String pRepresents) {
        return getFactory(objectSet.getImplementationName()).create(RawPlate.class, objectSet, pRepresents);
    }

    /**
     * pRepresents, name and productCode are all String, so the compiler cannot catch a swapped
     * argument. The factory receives them in exactly this order.
     */
    public static PipePartDefinition newPipePartDefinition(final ObjectSet objectSet, final String pRepresents, final String name, final String productCode) {
        return getFactory(objectSet.getImplementationName()).create(PipePartDefinition.class, objectSet, pRepresents, name, productCode);
    }

    public static ProductionPrepActivityDescription newProductionPrepActivityDescription(final ObjectSet objectSet, final String pRepresents) {
        return getFactory(objectSet.getImplementationName()).create(ProductionPrepActivityDescription.class, objectSet, pRepresents);
    }

    /**
     * pRepresents and directAlias are both String, so swapping them compiles without warning.
     * source and newPOID are passed on unchanged. Whether the result shares anything with source,
     * or gets its own POID, is decided by the factory and not here. No argument except objectSet
     * is checked for null before the call.
     */
    public static ProductionTypeDefinition newProductionTypeDefinition(final ObjectSet objectSet, final String pRepresents, final ProductionTypeDefinition source, final String directAlias, final boolean newPOID) {
        return getFactory(objectSet.getImplementationName()).create(ProductionTypeDefinition.class, objectSet, pRepresents, source, directAlias, newPOID);
    }

    /**
     * Same pass-through as the other (source, newPOID) overloads: neither argument is inspected
     * before delegation.
     */
    public static TonnageMeasurement newTonnageMeasurement(final ObjectSet objectSet, final TonnageMeasurement source, final boolean newPOID) {
        return getFactory(objectSet.getImplementationName()).create(TonnageMeasurement.class, objectSet, source, newPOID);
    }

    /**
     * Single-POID shape. Only the identifier reaches the factory.
     */
    public static SurfaceTreatmentSpecification newSurfaceTreatmentSpecification(final ObjectSet objectSet, final POID pid) {
        return getFactory(objectSet.getImplementationName()).create(SurfaceTreatmentSpecification.class, objectSet, pid);
    }

    public static Ellipsoid newEllipsoid(final ObjectSet objectSet, final Ellipsoid source, final boolean newPOID) {
        return getFactory(objectSet.getImplementationName()).create(Ellipsoid.class, objectSet, source, newPOID);
    }

    public static LoopActivityTemplate newLoopActivityTemplate(final ObjectSet objectSet, final LoopActivityTemplate source, final boolean newPOID) {
        return getFactory(objectSet.getImplementationName()).create(LoopActivityTemplate.class, objectSet, source, newPOID);
    }

    public static WorkPlanItem newWorkPlanItem(final ObjectSet objectSet, final POID pid) {
        return getFactory(objectSet.getImplementationName()).create(WorkPlanItem.class, objectSet, pid);
    }

    public static SpacingTable newSpacingTable(final ObjectSet objectSet, final SpacingTable source, final boolean newPOID) {
        return getFactory(objectSet.getImplementationName()).create(SpacingTable.class, objectSet, source, newPOID);
    }

    public static AddedMaterial newAddedMaterial(final ObjectSet objectSet, final String pRepresents) {
        return getFactory(objectSet.getImplementationName()).create(AddedMaterial.class, objectSet, pRepresents);
    }

    public static SurfaceDefinition newSurfaceDefinition(final ObjectSet objectSet, final POID pid, final String name) {
        return getFactory(objectSet.getImplementationName()).create(SurfaceDefinition.class, objectSet, pid, name);
    }

    /**
     * Same five-argument shape as newProductionTypeDefinition. pRepresents and directAlias are
     * both String and easy to swap by mistake.
     */
    public static Building newBuilding(final ObjectSet objectSet, final String pRepresents, final Building source, final String directAlias, final boolean newPOID) {
        return getFactory(objectSet.getImplementationName()).create(Building.class, objectSet, pRepresents, source, directAlias, newPOID);
    }

    public static BSplineCurveWithKnots newBSplineCurveWithKnots(final ObjectSet objectSet, final POID pid, final String name) {
        return getFactory(objectSet.getImplementationName()).create(BSplineCurveWithKnots.class, objectSet, pid, name);
    }

    public static StatefulErmObject newStatefulErmObject(final ObjectSet objectSet, final POID pid) {
        return getFactory(objectSet.getImplementationName()).create(StatefulErmObject.class, objectSet, pid);
    }

    public static ShipClass newShipClass(final ObjectSet objectSet, final POID pid) {
        return getFactory(objectSet.getImplementationName()).create(ShipClass.class, objectSet, pid);
    }

    public static CalendarDefinition newCalendarDefinition(final ObjectSet objectSet, final String pRepresents, final CalendarDefinition source, final String directAlias, final boolean newPOID) {
        return getFactory(objectSet.getImplementationName()).create(CalendarDefinition.class, objectSet, pRepresents, source, directAlias, newPOID);
    }

    public static InfoObjRefOrMfc newInfoObjRefOrMfc(final ObjectSet objectSet, final POID pid) {
        return getFactory(objectSet.getImplementationName()).create(InfoObjRefOrMfc.class, objectSet, pid);
    }

    public static FeaNodeGroup newFeaNodeGroup(final ObjectSet objectSet, final String pRepresents, final FeaNodeGroup source, final String directAlias, final boolean newPOID) {
        return getFactory(objectSet.getImplementationName()).create(FeaNodeGroup.class, objectSet, pRepresents, source, directAlias, newPOID);
    }

    public static FittingDefinition newFittingDefinition(final ObjectSet objectSet, final POID pid, final String name) {
        return getFactory(objectSet.getImplementationName()).create(FittingDefinition.class, objectSet, pid, name);
    }

    public static GeometryDefinition newGeometryDefinition(final ObjectSet objectSet, final GeometryDefinition source, final boolean newPOID) {
        return getFactory(objectSet.getImplementationName()).create(GeometryDefinition.class, objectSet, source, newPOID);
    }

    public static CompartmentTask newCompartmentTask(final ObjectSet objectSet, final POID pid, final String name) {
        return getFactory(objectSet.getImplementationName()).create(CompartmentTask.class, objectSet, pid, name);
    }

    public static Robot newRobot(final ObjectSet objectSet, final POID pid, final String name) {
        return getFactory(objectSet.getImplementationName()).create(Robot.class, objectSet, pid, name);
    }

    public static CsgPrimitive newCsgPrimitive(final ObjectSet objectSet, final CsgPrimitive source, final boolean newPOID) {
        return getFactory(objectSet.getImplementationName()).create(CsgPrimitive.class, objectSet, source, newPOID);
    }

    public static AveragePoint newAveragePoint(final ObjectSet objectSet, final String pRepresents, final AveragePoint source, final String directAlias, final boolean newPOID) {
        return getFactory(objectSet.getImplementationName()).create(AveragePoint.class, objectSet, pRepresents, source, directAlias, newPOID);
    }

    /**
     * pRepresents, name and value are all String and reach create in this order. Swapping two of
     * them still compiles but hands the factory different data. The same holds for every
     * four-argument overload ending in name and value.
     */
    public static ParameterFromCatalogue newParameterFromCatalogue(final ObjectSet objectSet, final String pRepresents, final String name, final String value) {
        return getFactory(objectSet.getImplementationName()).create(ParameterFromCatalogue.class, objectSet, pRepresents, name, value);
    }

    public static ApplicationParameters newApplicationParameters(final ObjectSet objectSet, final ApplicationParameters source, final boolean newPOID) {
        return getFactory(objectSet.getImplementationName()).create(ApplicationParameters.class, objectSet, source, newPOID);
    }

    public static FeaNodeWithSolutionCoordinateSystem newFeaNodeWithSolutionCoordinateSystem(final ObjectSet objectSet, final POID pid) {
        return getFactory(objectSet.getImplementationName()).create(FeaNodeWithSolutionCoordinateSystem.class, objectSet, pid);
    }

    public static TransferNode newTransferNode(final ObjectSet objectSet, final String pRepresents) {
        return getFactory(objectSet.getImplementationName()).create(TransferNode.class, objectSet, pRepresents);
    }

    public static EvaluationResult newEvaluationResult(final ObjectSet objectSet, final EvaluationResult source, final boolean newPOID) {
        return getFactory(objectSet.getImplementationName()).create(EvaluationResult.class, objectSet, source, newPOID);
    }

    public static Point newPoint(final ObjectSet objectSet, final Point source, final boolean newPOID) {
        return getFactory(objectSet.getImplementationName()).create(Point.class, objectSet, source, newPOID);
    }

    public static RightCircularCylinder newRightCircularCylinder(final ObjectSet objectSet, final String pRepresents, final String name, final String value) {
        return getFactory(objectSet.getImplementationName()).create(RightCircularCylinder.class, objectSet, pRepresents, name, value);
    }

    public static NestingDescription newNestingDescription(final ObjectSet objectSet, final String pRepresents, final NestingDescription source, final String directAlias, final boolean newPOID) {
        return getFactory(objectSet.getImplementationName()).create(NestingDescription.class, objectSet, pRepresents, source, directAlias, newPOID);
    }

    public static RawPlateStock newRawPlateStock(final ObjectSet objectSet, final String pRepresents, final String name, final String value) {
        return getFactory(objectSet.getImplementationName()).create(RawPlateStock.class, objectSet, pRepresents, name, value);
    }

    public static CoatingRating newCoatingRating(final ObjectSet objectSet, final POID pid, final String name) {
        return getFactory(objectSet.getImplementationName()).create(CoatingRating.class, objectSet, pid, name);
    }

    public static CalibrationRecord newCalibrationRecord(final ObjectSet objectSet, final String pRepresents, final CalibrationRecord source, final String directAlias, final boolean newPOID) {
        return getFactory(objectSet.getImplementationName()).create(CalibrationRecord.class, objectSet, pRepresents, source, directAlias, newPOID);
    }

    public static InfoObjOrBlob newInfoObjOrBlob(final ObjectSet objectSet, final String pRepresents) {
        return getFactory(objectSet.getImplementationName()).create(InfoObjOrBlob.class, objectSet, pRepresents);
    }

    public static SpacingTableEntry newSpacingTableEntry(final ObjectSet objectSet, final POID pid) {
        return getFactory(objectSet.getImplementationName()).create(SpacingTableEntry.class, objectSet, pid);
    }

    public static MeasurementGroup newMeasurementGroup(final ObjectSet objectSet, final String pRepresents, final MeasurementGroup source, final String directAlias, final boolean newPOID) {
        return getFactory(objectSet.getImplementationName()).create(MeasurementGroup.class, objectSet, pRepresents, source, directAlias, newPOID);
    }

    public static ToolActivity newToolActivity(final ObjectSet objectSet, final POID pid, final String name) {
        return getFactory(objectSet.getImplementationName()).create(ToolActivity.class, objectSet, pid, name);
    }

    public static Deadweight newDeadweight(final ObjectSet objectSet, final String pRepresents) {
        return getFactory(objectSet.getImplementationName()).create(Deadweight.class, objectSet, pRepresents);
    }

    public static MouldedFormSurface newMouldedFormSurface(final ObjectSet objectSet, final MouldedFormSurface source, final boolean newPOID) {
        return getFactory(objectSet.getImplementationName()).create(MouldedFormSurface.class, objectSet, source, newPOID);
    }

    public static CuttingEquipment newCuttingEquipment(final ObjectSet objectSet, final String pRepresents) {
        return getFactory(objectSet.getImplementationName()).create(CuttingEquipment.class, objectSet, pRepresents);
    }

    public static Splitter newSplitter(final ObjectSet objectSet, final String pRepresents) {
        return getFactory(objectSet.getImplementationName()).create(Splitter.class, objectSet, pRepresents);
    }

    public static MemberTask newMemberTask(final ObjectSet objectSet, final String pRepresents, final MemberTask source, final String directAlias, final boolean newPOID) {
        return getFactory(objectSet.getImplementationName()).create(MemberTask.class, objectSet, pRepresents, source, directAlias, newPOID);
    }

    public static Joint newJoint(final ObjectSet objectSet, final POID pid, final String name) {
        return getFactory(objectSet.getImplementationName()).create(Joint.class, objectSet, pid, name);
    }

    public static Participant newParticipant(final ObjectSet objectSet, final String pRepresents) {
        return getFactory(objectSet.getImplementationName()).create(Participant.class, objectSet, pRepresents);
    }

    /**
     * Counterpart of the String overload further down. A bare null as the second argument needs a
     * cast to POID to reach this method.
     */
    public static WeldingRobot newWeldingRobot(final ObjectSet objectSet, final POID pid) {
        return getFactory(objectSet.getImplementationName()).create(WeldingRobot.class, objectSet, pid);
    }

    public static Certificate newCertificate(final ObjectSet objectSet, final String pRepresents, final String name, final String value) {
        return getFactory(objectSet.getImplementationName()).create(Certificate.class, objectSet, pRepresents, name, value);
    }

    public static WorkCenter newWorkCenter(final ObjectSet objectSet, final POID pid, final String name) {
        return getFactory(objectSet.getImplementationName()).create(WorkCenter.class, objectSet, pid, name);
    }

    /**
     * Overloads the two-argument newConvexHexahedron by arity only. The two never compete in
     * overload resolution, even when null is passed.
     */
    public static ConvexHexahedron newConvexHexahedron(final ObjectSet objectSet, final String pRepresents, final String name, final String value) {
        return getFactory(objectSet.getImplementationName()).create(ConvexHexahedron.class, objectSet, pRepresents, name, value);
    }

    public static Shipyard newShipyard(final ObjectSet objectSet, final String pRepresents) {
        return getFactory(objectSet.getImplementationName()).create(Shipyard.class, objectSet, pRepresents);
    }

    /**
     * Sits alongside the (POID, String) newRobot overload, which has one parameter fewer. Overload
     * resolution picks between them by argument count alone.
     */
    public static Robot newRobot(final ObjectSet objectSet, final String pRepresents, final String name, final String value) {
        return getFactory(objectSet.getImplementationName()).create(Robot.class, objectSet, pRepresents, name, value);
    }

    public static ClassCompartmentRequirement newClassCompartmentRequirement(final ObjectSet objectSet, final POID pid, final String name) {
        return getFactory(objectSet.getImplementationName()).create(ClassCompartmentRequirement.class, objectSet, pid, name);
    }

    public static PartTypeDefinition newPartTypeDefinition(final ObjectSet objectSet, final POID pid) {
        return getFactory(objectSet.getImplementationName()).create(PartTypeDefinition.class, objectSet, pid);
    }

    public static BuildingRoof newBuildingRoof(final ObjectSet objectSet, final POID pid, final String name) {
        return getFactory(objectSet.getImplementationName()).create(BuildingRoof.class, objectSet, pid, name);
    }

    /**
     * This overload and the POID one above both take exactly one argument after objectSet. A call
     * that passes a bare null literal there matches both, so javac rejects it as ambiguous; cast
     * the null to String or POID to choose one. No other name in this class has two overloads with
     * the same number of parameters.
     */
    public static WeldingRobot newWeldingRobot(final ObjectSet objectSet, final String pRepresents) {
        return getFactory(objectSet.getImplementationName()).create(WeldingRobot.class, objectSet, pRepresents);
    }

    public static FloatingPosition newFloatingPosition(final ObjectSet objectSet, final String pRepresents, final String name, final String value) {
        return getFactory(objectSet.getImplementationName()).create(FloatingPosition.class, objectSet, pRepresents, name, value);
    }

    /**
     * Same single-POID shape as the other POID overloads. Callers that hold only a String need a
     * different factory method, because none is offered for this type.
     */
    public static PipingPart newPipingPart(final ObjectSet objectSet, final POID pid) {
        return getFactory(objectSet.getImplementationName()).create(PipingPart.class, objectSet, pid);
    }

    public static Period newPeriod(final ObjectSet objectSet, final String pRepresents, final String name, final String value) {
        return getFactory(objectSet.getImplementationName()).create(Period.class, objectSet, pRepresents, name, value);
    }

    public static OutfittingSupportDesignStructureNode newOutfittingSupportDesignStructureNode(final ObjectSet objectSet, final POID pid) {
        return getFactory(objectSet.getImplementationName()).create(OutfittingSupportDesignStructureNode.class, objectSet, pid);
    }

    public static CuttingHook newCuttingHook(final ObjectSet objectSet, final POID pid) {
        return getFactory(objectSet.getImplementationName()).create(CuttingHook.class, objectSet, pid);
    }

    public static RawProfile newRawProfile(final ObjectSet objectSet, final POID pid, final String name) {
        return getFactory(objectSet.getImplementationName()).create(RawProfile.class, objectSet, pid, name);
    }

    public static SimulationEventState newSimulationEventState(final ObjectSet objectSet, final String pRepresents) {
        return getFactory(objectSet.getImplementationName()).create(SimulationEventState.class, objectSet, pRepresents);
    }

    public static ImageGeometry newImageGeometry(final ObjectSet objectSet, final POID pid) {
        return getFactory(objectSet.getImplementationName()).create(ImageGeometry.class, objectSet, pid);
    }

    /**
     * The other newSimulationEventState takes only a String. This one needs a POID first, so the
     * two cannot be confused at a call site.
     */
    public static SimulationEventState newSimulationEventState(final ObjectSet objectSet, final POID pid, final String name) {
        return getFactory(objectSet.getImplementationName()).create(SimulationEventState.class, objectSet, pid, name);
    }

    public static CompartmentProperty newCompartmentProperty(final ObjectSet objectSet, final String pRepresents, final String name, final String value) {
        return getFactory(objectSet.getImplementationName()).create(CompartmentProperty.class, objectSet, pRepresents, name, value);
    }

    public static UnitCargo newUnitCargo(final ObjectSet objectSet, final POID pid) {
        return getFactory(objectSet.getImplementationName()).create(UnitCargo.class, objectSet, pid);
    }

    public static Cutter newCutter(final ObjectSet objectSet, final String pRepresents, final String name, final String value) {
        return getFactory(objectSet.getImplementationName()).create(Cutter.class, objectSet, pRepresents, name, value);
    }

    public static PipingDesignStructureNode newPipingDesignStructureNode(final ObjectSet objectSet, final POID pid, final String name) {
        return getFactory(objectSet.getImplementationName()).create(PipingDesignStructureNode.class, objectSet, pid, name);
    }

    public static LoopProcessTemplate newLoopProcessTemplate(final ObjectSet objectSet, final String pRepresents, final String name, final String value) {
        return getFactory(objectSet.getImplementationName()).create(LoopProcessTemplate.class, objectSet, pRepresents, name, value);
    }

    public static Segment newSegment(final ObjectSet objectSet, final POID pid) {
        return getFactory(objectSet.getImplementationName()).create(Segment.class, objectSet, pid);
    }

    public static CostStructureNode newCostStructureNode(final ObjectSet objectSet, final String pRepresents) {
        return getFactory(objectSet.getImplementationName()).create(CostStructureNode.class, objectSet, pRepresents);
    }

    public static Fitting newFitting(final ObjectSet objectSet, final String pRepresents, final Fitting source, final String directAlias, final boolean newPOID) {
        return getFactory(objectSet.getImplementationName()).create(Fitting.class, objectSet, pRepresents, source, directAlias, newPOID);
    }

    public static BeadingMachine newBeadingMachine(final ObjectSet objectSet, final POID pid, final String name) {
        return getFactory(objectSet.getImplementationName()).create(BeadingMachine.class, objectSet, pid, name);
    }

    public static MeasurementTask newMeasurementTask(final ObjectSet objectSet, final POID pid) {
        return getFactory(objectSet.getImplementationName()).create(MeasurementTask.class, objectSet, pid);
    }

    public static Pitting newPitting(final ObjectSet objectSet, final Pitting source, final boolean newPOID) {
        return getFactory(objectSet.getImplementationName()).create(Pitting.class, objectSet, source, newPOID);
    }

    public static AirConditioningActivityDescription newAirConditioningActivityDescription(final ObjectSet objectSet, final String pRepresents) {
        return getFactory(objectSet.getImplementationName()).create(AirConditioningActivityDescription.class, objectSet, pRepresents);
    }

    public static TabularFunction newTabularFunction(final ObjectSet objectSet, final POID pid) {
        return getFactory(objectSet.getImplementationName()).create(TabularFunction.class, objectSet, pid);
    }

    public static GroupOfNames newGroupOfNames(final ObjectSet objectSet, final POID pid) {
        return getFactory(objectSet.getImplementationName()).create(GroupOfNames.class, objectSet, pid);
    }

    public static ProcessInstance newProcessInstance(final ObjectSet objectSet, final ProcessInstance source, final boolean newPOID) {
        return getFactory(objectSet.getImplementationName()).create(ProcessInstance.class, objectSet, source, newPOID);
    }

    public static Resource newResource(final ObjectSet objectSet, final Resource source, final boolean newPOID) {
        return getFactory(objectSet.getImplementationName()).create(Resource.class, objectSet, source, newPOID);
    }

    public static HvacEquipment newHvacEquipment(final ObjectSet objectSet, final HvacEquipment source, final boolean newPOID) {
        return getFactory(objectSet.getImplementationName()).create(HvacEquipment.class, objectSet, source, newPOID);
    }

    public static SimulationEvent newSimulationEvent(final ObjectSet objectSet, final String pRepresents, final String name, final String value) {
        return getFactory(objectSet.getImplementationName()).create(SimulationEvent.class, objectSet, pRepresents, name, value);
    }

    public static ConnectionConfiguration newConnectionConfiguration(final ObjectSet objectSet, final String pRepresents) {
        return getFactory(objectSet.getImplementationName()).create(ConnectionConfiguration.class, objectSet, pRepresents);
    }

    public static SymmetricPlateCuttingDescription newSymmetricPlateCuttingDescription(final ObjectSet objectSet, final String pRepresents, final SymmetricPlateCuttingDescription source, final String directAlias, final boolean newPOID) {
        return getFactory(objectSet.getImplementationName()).create(SymmetricPlateCuttingDescription.class, objectSet, pRepresents, source, directAlias, newPOID);
    }

    public static HvacDesignStructureNode newHvacDesignStructureNode(final ObjectSet objectSet, final String pRepresents, final HvacDesignStructureNode source, final String directAlias, final boolean newPOID) {
        return getFactory(objectSet.getImplementationName()).create(HvacDesignStructureNode.class, objectSet, pRepresents, source, directAlias, newPOID);
    }

    public static ToroidalVolume newToroidalVolume(final ObjectSet objectSet, final POID pid) {
        return getFactory(objectSet.getImplementationName()).create(ToroidalVolume.class, objectSet, pid);
    }

    public static X500EntryLink newX500EntryLink(final ObjectSet objectSet, final String pRepresents, final String name, final String value) {
        return getFactory(objectSet.getImplementationName()).create(X500EntryLink.class, objectSet, pRepresents, name, value);
    }

    public static Vector newVector(final ObjectSet objectSet, final String pRepresents, final String name, final String value) {
        return getFactory(objectSet.getImplementationName()).create(Vector.class, objectSet, pRepresents, name, value);
    }

    public static Cutout newCutout(final ObjectSet objectSet, final POID pid) {
        return getFactory(objectSet.getImplementationName()).create(Cutout.class, objectSet, pid);
    }

    public static Ship newShip(final ObjectSet objectSet, final POID pid, final String name) {
        return getFactory(objectSet.getImplementationName()).create(Ship.class, objectSet, pid, name);
    }

    /**
     * Five-argument counterpart of the single-String newAirConditioningActivityDescription. When
     * only pRepresents is known, the shorter overload applies.
     */
    public static AirConditioningActivityDescription newAirConditioningActivityDescription(final ObjectSet objectSet, final String pRepresents, final AirConditioningActivityDescription source, final String directAlias, final boolean newPOID) {
        return getFactory(objectSet.getImplementationName()).create(AirConditioningActivityDescription.class, objectSet, pRepresents, source, directAlias, newPOID);
    }

    public static InfoObjRef newInfoObjRef(final ObjectSet objectSet, final POID pid, final String name) {
        return getFactory(objectSet.getImplementationName()).create(InfoObjRef.class, objectSet, pid, name);
    }

    public static DocumentAssignment newDocumentAssignment(final ObjectSet objectSet, final POID pid) {
        return getFactory(objectSet.getImplementationName()).create(DocumentAssignment.class, objectSet, pid);
    }

    public static ProductionEquipment newProductionEquipment(final ObjectSet objectSet, final POID pid) {
        return getFactory(objectSet.getImplementationName()).create(ProductionEquipment.class, objectSet, pid);
    }

    public static Parameter newParameter(final ObjectSet objectSet, final String pRepresents) {
        return getFactory(objectSet.getImplementationName()).create(Parameter.class, objectSet, pRepresents);
    }

    public static CargoFootprint newCargoFootprint(final ObjectSet objectSet, final POID pid) {
        return getFactory(objectSet.getImplementationName()).create(CargoFootprint.class, objectSet, pid);
    }

    public static ErmObject newErmObject(final ObjectSet objectSet, final String pRepresents) {
        return getFactory(objectSet.getImplementationName()).create(ErmObject.class, objectSet, pRepresents);
    }

    public static CostNode newCostNode(final ObjectSet objectSet, final POID pid, final String name) {
        return getFactory(objectSet.getImplementationName()).create(CostNode.class, objectSet, pid, name);
    }

    /**
     * Copy-style counterpart of the single-String newAddedMaterial. The boolean makes this one
     * unmistakable even if source is null.
     */
    public static AddedMaterial newAddedMaterial(final ObjectSet objectSet, final AddedMaterial source, final boolean newPOID) {
        return getFactory(objectSet.getImplementationName()).create(AddedMaterial.class, objectSet, source, newPOID);
    }

    public static SpacingPosition newSpacingPosition(final ObjectSet objectSet, final String pRepresents) {
        return getFactory(objectSet.getImplementationName()).create(SpacingPosition.class, objectSet, pRepresents);
    }

    public static Zone newZone(final ObjectSet objectSet, final Zone source, final boolean newPOID) {
        return getFactory(objectSet.getImplementationName()).create(Zone.class, objectSet, source, newPOID);
    }

    public static BoundedCurve newBoundedCurve(final ObjectSet objectSet, final String pRepresents) {
        return getFactory(objectSet.getImplementationName()).create(BoundedCurve.class, objectSet, pRepresents);
    }

    public static Coating newCoating(final ObjectSet objectSet, final String pRepresents) {
        return getFactory(objectSet.getImplementationName()).create(Coating.class, objectSet, pRepresents);
    }

    public static SensorEquipment newSensorEquipment(final ObjectSet objectSet, final String pRepresents) {
        return getFactory(objectSet.getImplementationName()).create(SensorEquipment.class, objectSet, pRepresents);
    }

    /**
     * Four-String counterpart of the single-String newConnectionConfiguration. All extra arguments
     * are String, so their order matters as described for the other name and value overloads.
     */
    public static ConnectionConfiguration newConnectionConfiguration(final ObjectSet objectSet, final String pRepresents, final String name, final String value) {
        return getFactory(objectSet.getImplementationName()).create(ConnectionConfiguration.class, objectSet, pRepresents, name, value);
    }

    /**
     * Paired with the four-String newCertificate. Passing a Certificate and a boolean selects this
     * one.
     */
    public static Certificate newCertificate(final ObjectSet objectSet, final Certificate source, final boolean newPOID) {
        return getFactory(objectSet.getImplementationName()).create(Certificate.class, objectSet, source, newPOID);
    }

    public static Crack newCrack(final ObjectSet objectSet, final POID pid) {
        return getFactory(objectSet.getImplementationName()).create(Crack.class, objectSet, pid);
    }

    public static CostItem newCostItem(final ObjectSet objectSet, final CostItem source, final boolean newPOID) {
        return getFactory(objectSet.getImplementationName()).create(CostItem.class, objectSet, source, newPOID);
    }

    /**
     * Paired with the (source, newPOID) newResource. Three String arguments after objectSet select
     * this form.
     */
    public static Resource newResource(final ObjectSet objectSet, final String pRepresents, final String name, final String value) {
        return getFactory(objectSet.getImplementationName()).create(Resource.class, objectSet, pRepresents, name, value);
    }

    /**
     * Paired with the single-POID newToroidalVolume. Each overload forwards its own argument list
     * unchanged.
     */
    public static ToroidalVolume newToroidalVolume(final ObjectSet objectSet, final String pRepresents, final String name, final String value) {
        return getFactory(objectSet.getImplementationName()).create(ToroidalVolume.class, objectSet, pRepresents, name, value);
    }

    /**
     * Paired with the three-argument newCostItem. Here pRepresents and directAlias accompany the
     * source and flag.
     */
    public static CostItem newCostItem(final ObjectSet objectSet, final String pRepresents, final CostItem source, final String directAlias, final boolean newPOID) {
        return getFactory(objectSet.getImplementationName()).create(CostItem.class, objectSet, pRepresents, source, directAlias, newPOID);
    }

    public static RotationalSymmetry newRotationalSymmetry(final ObjectSet objectSet, final POID pid) {
        return getFactory(objectSet.getImplementationName()).create(RotationalSymmetry.class, objectSet, pid);
    }

    /**
     * Paired with the (POID, String) newRawProfile. Only this form accepts a source object to
     * build from.
     */
    public static RawProfile newRawProfile(final ObjectSet objectSet, final String pRepresents, final RawProfile source, final String directAlias, final boolean newPOID) {
        return getFactory(objectSet.getImplementationName()).create(RawProfile.class, objectSet, pRepresents, source, directAlias, newPOID);
    }

    public static Knuckle newKnuckle(final ObjectSet objectSet, final String pRepresents) {
        return getFactory(objectSet.getImplementationName()).create(Knuckle.class, objectSet, pRepresents);
    }

	// ---- merged from ErmFactory.12.java ----
/**
 * Static entry point for creating ERM objects. Every method looks up an ErmFactoryInterface by the
 * set's implementation name and passes its arguments on unchanged. The concrete class returned
 * therefore depends on the set's implementation, not on this class. Every method reads
 * set.getImplementationName() before anything else, so a null set throws NullPointerException
 * before any factory is reached.
 */

    /**
     * Holds one factory per implementation name. HashMap compares keys with equals, so names must
     * match exactly, including case. Putting a second factory under a name already present
     * replaces the first one rather than adding to it.
     */

    /**
     * Form that takes a parent plus excludeHiddenAttributes. The parent has the same type as the
     * object returned. The flag is passed through as given, so its effect is decided by the chosen
     * factory, not here.
     */
    public static ProductionTypeDefinition newProductionTypeDefinition(ObjectSet set, ProductionTypeDefinition parent, boolean excludeHiddenAttributes) {

        // The factory is looked up on every call and never cached in this method. Two sets with
        // different implementation names therefore get different factories, even for the same
        // requested type.
        return getFactory(set.getImplementationName()).create( ProductionTypeDefinition.class, set, parent, excludeHiddenAttributes );
    }

    /**
     * Form that takes id, ownershipId and name. All three are Strings, so swapping any two still
     * compiles and silently passes the wrong values. Keep the order id, ownershipId, name in every
     * caller and in the forwarded call.
     */
    public static CalendarDay newCalendarDay(ObjectSet set, String id, String ownershipId, String name) {

        return getFactory(set.getImplementationName()).create( CalendarDay.class, set, id, ownershipId, name );
    }

    public static Grinder newGrinder(ObjectSet set, Grinder parent, boolean excludeHiddenAttributes) {

        return getFactory(set.getImplementationName()).create( Grinder.class, set, parent, excludeHiddenAttributes );
    }

    /**
     * Form that takes a POID plus ownershipId. The POID overload of create is chosen by the static
     * argument types, so passing an untyped null for poid here would need a cast to stay
     * unambiguous downstream.
     */
    public static DocumentEquivalence newDocumentEquivalence(ObjectSet set, POID poid, String ownershipId) {

        return getFactory(set.getImplementationName()).create( DocumentEquivalence.class, set, poid, ownershipId );
    }

    public static WeldingSequence newWeldingSequence(ObjectSet set, WeldingSequence parent, boolean excludeHiddenAttributes) {

        return getFactory(set.getImplementationName()).create( WeldingSequence.class, set, parent, excludeHiddenAttributes );
    }

    /**
     * Second way to get a WeldingSequence. It differs from the parent-based form only in argument
     * count and types, so the caller picks the construction route by which arguments it has.
     */
    public static WeldingSequence newWeldingSequence(ObjectSet set, POID poid) {

        return getFactory(set.getImplementationName()).create( WeldingSequence.class, set, poid );
    }

    /**
     * Form that takes only a POID. Unlike the POID-plus-ownershipId form, no ownership id is
     * passed. Whatever default applies is chosen by the factory.
     */
    public static TrimmedVolume newTrimmedVolume(ObjectSet set, POID poid) {

        return getFactory(set.getImplementationName()).create( TrimmedVolume.class, set, poid );
    }

    /**
     * Form that takes id, parent, ownershipId and excludeHiddenAttributes. id and ownershipId are
     * both Strings around the parent, so mixing them up compiles without error. For example,
     * newRecurringCalendarDay(set, owner, p, id, false) swaps the two ids unnoticed.
     */
    public static RecurringCalendarDay newRecurringCalendarDay(ObjectSet set, String id, RecurringCalendarDay parent, String ownershipId, boolean excludeHiddenAttributes) {

        return getFactory(set.getImplementationName()).create( RecurringCalendarDay.class, set, id, parent, ownershipId, excludeHiddenAttributes );
    }

    /**
     * Form that takes only a String id. It is the shortest constructor form, and no ownership id
     * or name is passed on.
     */
    public static Boundary newBoundary(ObjectSet set, String id) {

        return getFactory(set.getImplementationName()).create( Boundary.class, set, id );
    }

    public static CompartmentGroup newCompartmentGroup(ObjectSet set, String id, CompartmentGroup parent, String ownershipId, boolean excludeHiddenAttributes) {

        return getFactory(set.getImplementationName()).create( CompartmentGroup.class, set, id, parent, ownershipId, excludeHiddenAttributes );
    }

    public static HvacPlenum newHvacPlenum(ObjectSet set, String id, HvacPlenum parent, String ownershipId, boolean excludeHiddenAttributes) {

        return getFactory(set.getImplementationName()).create( HvacPlenum.class, set, id, parent, ownershipId, excludeHiddenAttributes );
    }

    public static ObservedValue newObservedValue(ObjectSet set, String id, String ownershipId, String name) {

        return getFactory(set.getImplementationName()).create( ObservedValue.class, set, id, ownershipId, name );
    }

    public static JoinRestriction newJoinRestriction(ObjectSet set, JoinRestriction parent, boolean excludeHiddenAttributes) {

        return getFactory(set.getImplementationName()).create( JoinRestriction.class, set, parent, excludeHiddenAttributes );
    }

    public static RightCircularCone newRightCircularCone(ObjectSet set, RightCircularCone parent, boolean excludeHiddenAttributes) {

        return getFactory(set.getImplementationName()).create( RightCircularCone.class, set, parent, excludeHiddenAttributes );
    }

    public static CleaningEquipment newCleaningEquipment(ObjectSet set, CleaningEquipment parent, boolean excludeHiddenAttributes) {

        return getFactory(set.getImplementationName()).create( CleaningEquipment.class, set, parent, excludeHiddenAttributes );
    }

    public static Activity newActivity(ObjectSet set, POID poid) {

        return getFactory(set.getImplementationName()).create( Activity.class, set, poid );
    }

    public static FabricationMethod newFabricationMethod(ObjectSet set, POID poid) {

        return getFactory(set.getImplementationName()).create( FabricationMethod.class, set, poid );
    }

    public static Marking newMarking(ObjectSet set, String id) {

        return getFactory(set.getImplementationName()).create( Marking.class, set, id );
    }

    public static ImageReference newImageReference(ObjectSet set, String id) {

        return getFactory(set.getImplementationName()).create( ImageReference.class, set, id );
    }

    public static StraighteningEquipment newStraighteningEquipment(ObjectSet set, POID poid) {

        return getFactory(set.getImplementationName()).create( StraighteningEquipment.class, set, poid );
    }

    public static EdgeCutout newEdgeCutout(ObjectSet set, POID poid) {

        return getFactory(set.getImplementationName()).create( EdgeCutout.class, set, poid );
    }

    public static Buckling newBuckling(ObjectSet set, POID poid) {

        return getFactory(set.getImplementationName()).create( Buckling.class, set, poid );
    }

    public static CargoFootprint newCargoFootprint(ObjectSet set, POID poid, String ownershipId) {

        return getFactory(set.getImplementationName()).create( CargoFootprint.class, set, poid, ownershipId );
    }

    /**
     * Generic version of the id-only form. T is inferred from instanceClass, so the result needs
     * no cast. Use this for types without a named method here. The class token is what tells the
     * factory which type to build.
     */
    public static <T extends BoundObjectInstance> T create(Class<T> instanceClass, ObjectSet set, String id) {

        // The id is forwarded as is. Any handling of null or empty ids is left to the chosen
        // factory.
        return getFactory(set.getImplementationName()).create( instanceClass, set, id );
    }

    public static VoyageEvent newVoyageEvent(ObjectSet set, VoyageEvent parent, boolean excludeHiddenAttributes) {

        return getFactory(set.getImplementationName()).create( VoyageEvent.class, set, parent, excludeHiddenAttributes );
    }

    public static ConnectionImplementation newConnectionImplementation(ObjectSet set, POID poid, String ownershipId) {

        return getFactory(set.getImplementationName()).create( ConnectionImplementation.class, set, poid, ownershipId );
    }

    public static UnitCargo newUnitCargo(ObjectSet set, UnitCargo parent, boolean excludeHiddenAttributes) {

        return getFactory(set.getImplementationName()).create( UnitCargo.class, set, parent, excludeHiddenAttributes );
    }

    public static Press newPress(ObjectSet set, String id) {

        return getFactory(set.getImplementationName()).create( Press.class, set, id );
    }

    /**
     * StatefulErmObject uses the five-argument form. The parent must itself be a
     * StatefulErmObject, because the parameter type allows nothing else.
     */
    public static StatefulErmObject newStatefulErmObject(ObjectSet set, String id, StatefulErmObject parent, String ownershipId, boolean excludeHiddenAttributes) {

        return getFactory(set.getImplementationName()).create( StatefulErmObject.class, set, id, parent, ownershipId, excludeHiddenAttributes );
    }

    /**
     * Overload of newEdgeCutout that also passes ownershipId. The shorter newEdgeCutout(ObjectSet,
     * POID) form passes no ownership id, so picking one or the other changes what the factory
     * receives.
     */
    public static EdgeCutout newEdgeCutout(ObjectSet set, POID poid, String ownershipId) {

        return getFactory(set.getImplementationName()).create( EdgeCutout.class, set, poid, ownershipId );
    }

    public static DocumentFormattingHints newDocumentFormattingHints(ObjectSet set, String id, DocumentFormattingHints parent, String ownershipId, boolean excludeHiddenAttributes) {

        return getFactory(set.getImplementationName()).create( DocumentFormattingHints.class, set, id, parent, ownershipId, excludeHiddenAttributes );
    }

    public static Ship newShip(ObjectSet set, String id, String ownershipId, String name) {

        return getFactory(set.getImplementationName()).create( Ship.class, set, id, ownershipId, name );
    }

    /**
     * Parent-based form for BSplineCurve. The parent is passed through unchanged to the chosen
     * factory, and the flag is forwarded as given.
     */
    public static BSplineCurve newBSplineCurve(ObjectSet set, BSplineCurve parent, boolean excludeHiddenAttributes) {

        return getFactory(set.getImplementationName()).create( BSplineCurve.class, set, parent, excludeHiddenAttributes );
    }

    public static Equipment newEquipment(ObjectSet set, String id) {

        return getFactory(set.getImplementationName()).create( Equipment.class, set, id );
    }

    /**
     * Generic version of the POID-plus-ownershipId form. It has four parameters, unlike the three
     * of create(Class, ObjectSet, String), so calls with a null literal in the last position still
     * resolve to a single overload.
     */
    public static <T extends BoundObjectInstance> T create(Class<T> instanceClass, ObjectSet set, POID poid, String ownershipId) {

        return getFactory(set.getImplementationName()).create( instanceClass, set, poid, ownershipId );
    }

    public static ProfileCuttingLine newProfileCuttingLine(ObjectSet set, String id, ProfileCuttingLine parent, String ownershipId, boolean excludeHiddenAttributes) {

        return getFactory(set.getImplementationName()).create( ProfileCuttingLine.class, set, id, parent, ownershipId, excludeHiddenAttributes );
    }

    public static Person newPerson(ObjectSet set, String id, Person parent, String ownershipId, boolean excludeHiddenAttributes) {

        return getFactory(set.getImplementationName()).create( Person.class, set, id, parent, ownershipId, excludeHiddenAttributes );
    }

    public static GaseousCargo newGaseousCargo(ObjectSet set, String id) {

        return getFactory(set.getImplementationName()).create( GaseousCargo.class, set, id );
    }

    public static PaintingRobot newPaintingRobot(ObjectSet set, String id, String ownershipId, String name) {

        return getFactory(set.getImplementationName()).create( PaintingRobot.class, set, id, ownershipId, name );
    }

    public static SubflowActivityTemplate newSubflowActivityTemplate(ObjectSet set, String id) {

        return getFactory(set.getImplementationName()).create( SubflowActivityTemplate.class, set, id );
    }

    public static InformationObject newInformationObject(ObjectSet set, String id, String ownershipId, String name) {

        return getFactory(set.getImplementationName()).create( InformationObject.class, set, id, ownershipId, name );
    }

    public static MemberTask newMemberTask(ObjectSet set, POID poid) {

        return getFactory(set.getImplementationName()).create( MemberTask.class, set, poid );
    }

    public static SteelDesignStructureNode newSteelDesignStructureNode(ObjectSet set, String id, SteelDesignStructureNode parent, String ownershipId, boolean excludeHiddenAttributes) {

        return getFactory(set.getImplementationName()).create( SteelDesignStructureNode.class, set, id, parent, ownershipId, excludeHiddenAttributes );
    }

    public static ProductClass newProductClass(ObjectSet set, String id, ProductClass parent, String ownershipId, boolean excludeHiddenAttributes) {

        return getFactory(set.getImplementationName()).create( ProductClass.class, set, id, parent, ownershipId, excludeHiddenAttributes );
    }

    public static ParametricFunction newParametricFunction(ObjectSet set, String id) {

        return getFactory(set.getImplementationName()).create( ParametricFunction.class, set, id );
    }

    public static VideoMetaData newVideoMetaData(ObjectSet set, String id, VideoMetaData parent, String ownershipId, boolean excludeHiddenAttributes) {

        return getFactory(set.getImplementationName()).create( VideoMetaData.class, set, id, parent, ownershipId, excludeHiddenAttributes );
    }

    public static CoatingCondition newCoatingCondition(ObjectSet set, String id, String ownershipId, String name) {

        return getFactory(set.getImplementationName()).create( CoatingCondition.class, set, id, ownershipId, name );
    }

    public static Tetrahedron newTetrahedron(ObjectSet set, Tetrahedron parent, boolean excludeHiddenAttributes) {

        return getFactory(set.getImplementationName()).create( Tetrahedron.class, set, parent, excludeHiddenAttributes );
    }

    public static GenericEventStateDefinition newGenericEventStateDefinition(ObjectSet set, String id, GenericEventStateDefinition parent, String ownershipId, boolean excludeHiddenAttributes) {

        return getFactory(set.getImplementationName()).create( GenericEventStateDefinition.class, set, id, parent, ownershipId, excludeHiddenAttributes );
    }

    public static FrameBendingMachine newFrameBendingMachine(ObjectSet set, String id, FrameBendingMachine parent, String ownershipId, boolean excludeHiddenAttributes) {

        return getFactory(set.getImplementationName()).create( FrameBendingMachine.class, set, id, parent, ownershipId, excludeHiddenAttributes );
    }

    public static FloatingPosition newFloatingPosition(ObjectSet set, FloatingPosition parent, boolean excludeHiddenAttributes) {

        return getFactory(set.getImplementationName()).create( FloatingPosition.class, set, parent, excludeHiddenAttributes );
    }

    /**
     * Parent-based overload of newImageReference. The id-based form takes two arguments and this
     * one takes three, so a null second argument never makes the two ambiguous.
     */
    public static ImageReference newImageReference(ObjectSet set, ImageReference parent, boolean excludeHiddenAttributes) {

        return getFactory(set.getImplementationName()).create( ImageReference.class, set, parent, excludeHiddenAttributes );
    }

    public static CatalogueItem newCatalogueItem(ObjectSet set, POID poid) {

        return getFactory(set.getImplementationName()).create( CatalogueItem.class, set, poid );
    }

    public static CyclideSegmentSolid newCyclideSegmentSolid(ObjectSet set, String id, CyclideSegmentSolid parent, String ownershipId, boolean excludeHiddenAttributes) {

        return getFactory(set.getImplementationName()).create( CyclideSegmentSolid.class, set, id, parent, ownershipId, excludeHiddenAttributes );
    }

    /**
     * Id-and-parent overload of newDocumentEquivalence. The POID-plus-ownershipId form has three
     * parameters and this one has five, so each call resolves to exactly one of them.
     */
    public static DocumentEquivalence newDocumentEquivalence(ObjectSet set, String id, DocumentEquivalence parent, String ownershipId, boolean excludeHiddenAttributes) {

        return getFactory(set.getImplementationName()).create( DocumentEquivalence.class, set, id, parent, ownershipId, excludeHiddenAttributes );
    }

    public static CsgSolid newCsgSolid(ObjectSet set, String id, String ownershipId, String name) {

        return getFactory(set.getImplementationName()).create( CsgSolid.class, set, id, ownershipId, name );
    }

    /**
     * TetrahedronVolume is reachable here only by POID and ownershipId. Callers holding only a
     * String id must use the generic create with TetrahedronVolume.class instead.
     */
    public static TetrahedronVolume newTetrahedronVolume(ObjectSet set, POID poid, String ownershipId) {

        return getFactory(set.getImplementationName()).create( TetrahedronVolume.class, set, poid, ownershipId );
    }

    public static WeldingGasOutlet newWeldingGasOutlet(ObjectSet set, POID poid, String ownershipId) {

        return getFactory(set.getImplementationName()).create( WeldingGasOutlet.class, set, poid, ownershipId );
    }

    public static FeaDummyNode newFeaDummyNode(ObjectSet set, FeaDummyNode parent, boolean excludeHiddenAttributes) {

        return getFactory(set.getImplementationName()).create( FeaDummyNode.class, set, parent, excludeHiddenAttributes );
    }

    public static SurfaceDefinition newSurfaceDefinition(ObjectSet set, String id, SurfaceDefinition parent, String ownershipId, boolean excludeHiddenAttributes) {

        return getFactory(set.getImplementationName()).create( SurfaceDefinition.class, set, id, parent, ownershipId, excludeHiddenAttributes );
    }

    public static MeasurementSession newMeasurementSession(ObjectSet set, String id, MeasurementSession parent, String ownershipId, boolean excludeHiddenAttributes) {

        return getFactory(set.getImplementationName()).create( MeasurementSession.class, set, id, parent, ownershipId, excludeHiddenAttributes );
    }

    public static CatalogueItemInstance newCatalogueItemInstance(ObjectSet set, POID poid) {

        return getFactory(set.getImplementationName()).create( CatalogueItemInstance.class, set, poid );
    }

    public static DesignStructureNode newDesignStructureNode(ObjectSet set, POID poid, String ownershipId) {

        return getFactory(set.getImplementationName()).create( DesignStructureNode.class, set, poid, ownershipId );
    }

    public static CostClassification newCostClassification(ObjectSet set, POID poid, String ownershipId) {

        return getFactory(set.getImplementationName()).create( CostClassification.class, set, poid, ownershipId );
    }

    public static Cutout newCutout(ObjectSet set, Cutout parent, boolean excludeHiddenAttributes) {

        return getFactory(set.getImplementationName()).create( Cutout.class, set, parent, excludeHiddenAttributes );
    }

    public static PaintingActivityDescription newPaintingActivityDescription(ObjectSet set, String id) {

        return getFactory(set.getImplementationName()).create( PaintingActivityDescription.class, set, id );
    }

    public static Moment3d newMoment3d(ObjectSet set, String id) {

        return getFactory(set.getImplementationName()).create( Moment3d.class, set, id );
    }

    public static ValveDefinition newValveDefinition(ObjectSet set, ValveDefinition parent, boolean excludeHiddenAttributes) {

        return getFactory(set.getImplementationName()).create( ValveDefinition.class, set, parent, excludeHiddenAttributes );
    }

    public static InfoObjRefWithShape newInfoObjRefWithShape(ObjectSet set, String id, String ownershipId, String name) {

        return getFactory(set.getImplementationName()).create( InfoObjRefWithShape.class, set, id, ownershipId, name );
    }

    /**
     * POID-plus-ownershipId overload of newPaintingActivityDescription. The id-only form takes a
     * String where this one takes a POID, so a null literal in that position needs a cast to pick
     * this overload.
     */
    public static PaintingActivityDescription newPaintingActivityDescription(ObjectSet set, POID poid, String ownershipId) {

        return getFactory(set.getImplementationName()).create( PaintingActivityDescription.class, set, poid, ownershipId );
    }

    public static GenericEventLog newGenericEventLog(ObjectSet set, GenericEventLog parent, boolean excludeHiddenAttributes) {

        return getFactory(set.getImplementationName()).create( GenericEventLog.class, set, parent, excludeHiddenAttributes );
    }

    public static ItemDependency newItemDependency(ObjectSet set, String id, ItemDependency parent, String ownershipId, boolean excludeHiddenAttributes) {

        return getFactory(set.getImplementationName()).create( ItemDependency.class, set, id, parent, ownershipId, excludeHiddenAttributes );
    }

    public static GenericEventState newGenericEventState(ObjectSet set, String id, String ownershipId, String name) {

        return getFactory(set.getImplementationName()).create( GenericEventState.class, set, id, ownershipId, name );
    }

    public static MotionDescriptor newMotionDescriptor(ObjectSet set, String id, MotionDescriptor parent, String ownershipId, boolean excludeHiddenAttributes) {

        return getFactory(set.getImplementationName()).create( MotionDescriptor.class, set, id, parent, ownershipId, excludeHiddenAttributes );
    }

    public static AbstractRecordedDataItem newAbstractRecordedDataItem(ObjectSet set, String id, String ownershipId, String name) {

        return getFactory(set.getImplementationName()).create( AbstractRecordedDataItem.class, set, id, ownershipId, name );
    }

    public static Crane newCrane(ObjectSet set, POID poid) {

        return getFactory(set.getImplementationName()).create( Crane.class, set, poid );
    }

    /**
     * PyramidVolume uses the id, ownershipId, name form. A tetrahedron volume, by contrast, is
     * created here only through the POID-plus-ownershipId form.
     */
    public static PyramidVolume newPyramidVolume(ObjectSet set, String id, String ownershipId, String name) {

        return getFactory(set.getImplementationName()).create( PyramidVolume.class, set, id, ownershipId, name );
    }

    public static PersonGroup newPersonGroup(ObjectSet set, PersonGroup parent, boolean excludeHiddenAttributes) {

        return getFactory(set.getImplementationName()).create( PersonGroup.class, set, parent, excludeHiddenAttributes );
    }

    public static Recorded2dDataItem newRecorded2dDataItem(ObjectSet set, POID poid, String ownershipId) {

        return getFactory(set.getImplementationName()).create( Recorded2dDataItem.class, set, poid, ownershipId );
    }

    public static StructureNode newStructureNode(ObjectSet set, StructureNode parent, boolean excludeHiddenAttributes) {

        return getFactory(set.getImplementationName()).create( StructureNode.class, set, parent, excludeHiddenAttributes );
    }

    public static PlateCuttingDescription newPlateCuttingDescription(ObjectSet set, POID poid) {

        return getFactory(set.getImplementationName()).create( PlateCuttingDescription.class, set, poid );
    }

    public static HvacDucting newHvacDucting(ObjectSet set, String id, String ownershipId, String name) {

        return getFactory(set.getImplementationName()).create( HvacDucting.class, set, id, ownershipId, name );
    }

    public static PositionVector newPositionVector(ObjectSet set, String id) {

        return getFactory(set.getImplementationName()).create( PositionVector.class, set, id );
    }

    public static PartDefinition newPartDefinition(ObjectSet set, POID poid, String ownershipId) {

        return getFactory(set.getImplementationName()).create( PartDefinition.class, set, poid, ownershipId );
    }

    public static BeadingMachine newBeadingMachine(ObjectSet set, BeadingMachine parent, boolean excludeHiddenAttributes) {

        return getFactory(set.getImplementationName()).create( BeadingMachine.class, set, parent, excludeHiddenAttributes );
    }

    public static RawProfileStock newRawProfileStock(ObjectSet set, POID poid, String ownershipId) {

        return getFactory(set.getImplementationName()).create( RawProfileStock.class, set, poid, ownershipId );
    }

    public static CoordinateSystem newCoordinateSystem(ObjectSet set, String id, String ownershipId, String name) {

        return getFactory(set.getImplementationName()).create( CoordinateSystem.class, set, id, ownershipId, name );
    }

    public static MeasurementPoint newMeasurementPoint(ObjectSet set, POID poid) {

        return getFactory(set.getImplementationName()).create( MeasurementPoint.class, set, poid );
    }

    public static Crack newCrack(ObjectSet set, String id, Crack parent, String ownershipId, boolean excludeHiddenAttributes) {

        return getFactory(set.getImplementationName()).create( Crack.class, set, id, parent, ownershipId, excludeHiddenAttributes );
    }

    public static Valve newValve(ObjectSet set, String id) {

        return getFactory(set.getImplementationName()).create( Valve.class, set, id );
    }

    public static SystemParticipant newSystemParticipant(ObjectSet set, POID poid, String ownershipId) {

        return getFactory(set.getImplementationName()).create( SystemParticipant.class, set, poid, ownershipId );
    }

    public static WaterOutlet newWaterOutlet(ObjectSet set, String id, WaterOutlet parent, String ownershipId, boolean excludeHiddenAttributes) {

        return getFactory(set.getImplementationName()).create( WaterOutlet.class, set, id, parent, ownershipId, excludeHiddenAttributes );
    }

    public static PaintLayerSpecification newPaintLayerSpecification(ObjectSet set, String id, String ownershipId, String name) {

        return getFactory(set.getImplementationName()).create( PaintLayerSpecification.class, set, id, ownershipId, name );
    }

    public static SubflowActivity newSubflowActivity(ObjectSet set, String id) {

        return getFactory(set.getImplementationName()).create( SubflowActivity.class, set, id );
    }

    public static Drawing newDrawing(ObjectSet set, POID poid, String ownershipId) {

        return getFactory(set.getImplementationName()).create( Drawing.class, set, poid, ownershipId );
    }

    public static CataloguePart newCataloguePart(ObjectSet set, CataloguePart parent, boolean excludeHiddenAttributes) {

        return getFactory(set.getImplementationName()).create( CataloguePart.class, set, parent, excludeHiddenAttributes );
    }

    public static GeneralTask newGeneralTask(ObjectSet set, GeneralTask parent, boolean excludeHiddenAttributes) {

        return getFactory(set.getImplementationName()).create( GeneralTask.class, set, parent, excludeHiddenAttributes );
    }

    public static DocumentContent newDocumentContent(ObjectSet set, String id, DocumentContent parent, String ownershipId, boolean excludeHiddenAttributes) {

        return getFactory(set.getImplementationName()).create( DocumentContent.class, set, id, parent, ownershipId, excludeHiddenAttributes );
    }

    public static AccessPolicy newAccessPolicy(ObjectSet set, AccessPolicy parent, boolean excludeHiddenAttributes) {

        return getFactory(set.getImplementationName()).create( AccessPolicy.class, set, parent, excludeHiddenAttributes );
    }

    public static CoatingRating newCoatingRating(ObjectSet set, POID poid) {

        return getFactory(set.getImplementationName()).create( CoatingRating.class, set, poid );
    }

    public static TransportationActivityDescription newTransportationActivityDescription(ObjectSet set, POID poid, String ownershipId) {

        return getFactory(set.getImplementationName()).create( TransportationActivityDescription.class, set, poid, ownershipId );
    }

    public static EllipsoidVolume newEllipsoidVolume(ObjectSet set, String id, EllipsoidVolume parent, String ownershipId, boolean excludeHiddenAttributes) {

        return getFactory(set.getImplementationName()).create( EllipsoidVolume.class, set, id, parent, ownershipId, excludeHiddenAttributes );
    }

    public static HvacCrossSection newHvacCrossSection(ObjectSet set, POID poid) {

        return getFactory(set.getImplementationName()).create( HvacCrossSection.class, set, poid );
    }

    public static PipingPortFlowDirection newPipingPortFlowDirection(ObjectSet set, PipingPortFlowDirection parent, boolean excludeHiddenAttributes) {

        return getFactory(set.getImplementationName()).create( PipingPortFlowDirection.class, set, parent, excludeHiddenAttributes );
    }

    public static ShellGeometry newShellGeometry(ObjectSet set, POID poid, String ownershipId) {

        return getFactory(set.getImplementationName()).create( ShellGeometry.class, set, poid, ownershipId );
    }

    public static ImageMetaData newImageMetaData(ObjectSet set, POID poid) {

        return getFactory(set.getImplementationName()).create( ImageMetaData.class, set, poid );
    }

    /**
     * Id-and-parent overload of newTetrahedron. The shorter parent-based form passes no id or
     * ownershipId. Both forms return Tetrahedron, not a volume type.
     */
    public static Tetrahedron newTetrahedron(ObjectSet set, String id, Tetrahedron parent, String ownershipId, boolean excludeHiddenAttributes) {

        return getFactory(set.getImplementationName()).create( Tetrahedron.class, set, id, parent, ownershipId, excludeHiddenAttributes );
    }

    public static MeasurementTableItem newMeasurementTableItem(ObjectSet set, MeasurementTableItem parent, boolean excludeHiddenAttributes) {

        return getFactory(set.getImplementationName()).create( MeasurementTableItem.class, set, parent, excludeHiddenAttributes );
    }

    public static Certificate newCertificate(ObjectSet set, POID poid) {

        return getFactory(set.getImplementationName()).create( Certificate.class, set, poid );
    }

    public static Plate newPlate(ObjectSet set, String id, Plate parent, String ownershipId, boolean excludeHiddenAttributes) {

        return getFactory(set.getImplementationName()).create( Plate.class, set, id, parent, ownershipId, excludeHiddenAttributes );
    }

    public static NestedKeyValue newNestedKeyValue(ObjectSet set, String id, String ownershipId, String name) {

        return getFactory(set.getImplementationName()).create( NestedKeyValue.class, set, id, ownershipId, name );
    }

    /**
     * POID overload of newParametricFunction. The id-only form has the same arity with a String in
     * place of the POID, so newParametricFunction(set, null) does not compile without a cast.
     */
    public static ParametricFunction newParametricFunction(ObjectSet set, POID poid) {

        return getFactory(set.getImplementationName()).create( ParametricFunction.class, set, poid );
    }

    public static InfoObjRef newInfoObjRef(ObjectSet set, InfoObjRef parent, boolean excludeHiddenAttributes) {

        return getFactory(set.getImplementationName()).create( InfoObjRef.class, set, parent, excludeHiddenAttributes );
    }

	// ---- merged from ErmFactory.13.java ----
/**
 * This class is responsible for creating implementation specific objects.
 */

    /**
     * Factories keyed by the string an ObjectSet reports from getImplementationName(). Every
     * creator below resolves its factory from that name on each call, so the object set passed in
     * alone decides which implementation builds the object. Because the field is static, all
     * callers share the same entries.
     */

    /**
     * Every creator follows this pattern. objectSet is dereferenced first, so a null object set
     * fails with NullPointerException before any factory is consulted. The class token chooses the
     * type to build and also types the result, so no cast is needed here. The remaining arguments
     * go to create in the order this method declares them. This form takes a POID key and a name.
     */
    public static BezierCurve newBezierCurve(ObjectSet objectSet, POID key, String name) {
        return getFactory(objectSet.getImplementationName()).create(BezierCurve.class, objectSet, key, name);
    }

    /**
     * Form that builds from an existing object. source and deep reach the factory unchanged, and
     * this method does not check source for null. The new object is requested through objectSet,
     * not through anything taken from source.
     */
    public static Transformation newTransformation(ObjectSet objectSet, Transformation source, boolean deep) {
        return getFactory(objectSet.getImplementationName()).create(Transformation.class, objectSet, source, deep);
    }

    public static PipingDesignStructureNode newPipingDesignStructureNode(ObjectSet objectSet, PipingDesignStructureNode source, boolean deep) {
        return getFactory(objectSet.getImplementationName()).create(PipingDesignStructureNode.class, objectSet, source, deep);
    }

    /**
     * Name-only form. The name is not checked here, so null or empty names reach the factory as
     * given.
     */
    public static EdgeCutout newEdgeCutout(ObjectSet objectSet, String name) {
        return getFactory(objectSet.getImplementationName()).create(EdgeCutout.class, objectSet, name);
    }

    /**
     * Key-only form. The POID is forwarded as given, with no null check.
     */
    public static RouteActivity newRouteActivity(ObjectSet objectSet, POID key) {
        return getFactory(objectSet.getImplementationName()).create(RouteActivity.class, objectSet, key);
    }

    public static SpacingTableEntry newSpacingTableEntry(ObjectSet objectSet, SpacingTableEntry source, boolean deep) {
        return getFactory(objectSet.getImplementationName()).create(SpacingTableEntry.class, objectSet, source, deep);
    }

    public static Endcut newEndcut(ObjectSet objectSet, POID key) {
        return getFactory(objectSet.getImplementationName()).create(Endcut.class, objectSet, key);
    }

    public static CargoMaterial newCargoMaterial(ObjectSet objectSet, String name) {
        return getFactory(objectSet.getImplementationName()).create(CargoMaterial.class, objectSet, name);
    }

    public static Recorded2dDataItem newRecorded2dDataItem(ObjectSet objectSet, String name) {
        return getFactory(objectSet.getImplementationName()).create(Recorded2dDataItem.class, objectSet, name);
    }

    public static TonnageDefinition newTonnageDefinition(ObjectSet objectSet, POID key) {
        return getFactory(objectSet.getImplementationName()).create(TonnageDefinition.class, objectSet, key);
    }

    public static BuildingRoof newBuildingRoof(ObjectSet objectSet, String name) {
        return getFactory(objectSet.getImplementationName()).create(BuildingRoof.class, objectSet, name);
    }

    /**
     * Form taking name, type and code. All three are Strings, so the compiler cannot catch them
     * being swapped. Callers and edits must keep the order name, type, code, because create
     * receives them positionally.
     */
    public static CurveDefinition newCurveDefinition(ObjectSet objectSet, String name, String type, String code) {
        return getFactory(objectSet.getImplementationName()).create(CurveDefinition.class, objectSet, name, type, code);
    }

    public static MeasurementPoint newMeasurementPoint(ObjectSet objectSet, String name) {
        return getFactory(objectSet.getImplementationName()).create(MeasurementPoint.class, objectSet, name);
    }

    public static BlockVolume newBlockVolume(ObjectSet objectSet, POID key) {
        return getFactory(objectSet.getImplementationName()).create(BlockVolume.class, objectSet, key);
    }

    public static RuleSet newRuleSet(ObjectSet objectSet, RuleSet source, boolean deep) {
        return getFactory(objectSet.getImplementationName()).create(RuleSet.class, objectSet, source, deep);
    }

    /**
     * Widest form: name, source, type and deep, passed to create in that order. name and type are
     * both Strings with source between them, so swapping them still compiles. The order must match
     * this signature exactly.
     */
    public static UnitCargo newUnitCargo(ObjectSet objectSet, String name, UnitCargo source, String type, boolean deep) {
        return getFactory(objectSet.getImplementationName()).create(UnitCargo.class, objectSet, name, source ,type, deep);
    }

    public static PartTypeDefinition newPartTypeDefinition(ObjectSet objectSet, POID key, String name) {
        return getFactory(objectSet.getImplementationName()).create(PartTypeDefinition.class, objectSet, key, name);
    }

    public static Transporter newTransporter(ObjectSet objectSet, POID key, String name) {
        return getFactory(objectSet.getImplementationName()).create(Transporter.class, objectSet, key, name);
    }

    public static BulkCargo newBulkCargo(ObjectSet objectSet, POID key, String name) {
        return getFactory(objectSet.getImplementationName()).create(BulkCargo.class, objectSet, key, name);
    }

    public static Workplace newWorkplace(ObjectSet objectSet, String name) {
        return getFactory(objectSet.getImplementationName()).create(Workplace.class, objectSet, name);
    }

    public static ToroidalVolume newToroidalVolume(ObjectSet objectSet, String name) {
        return getFactory(objectSet.getImplementationName()).create(ToroidalVolume.class, objectSet, name);
    }

    public static FeaNodeGroup newFeaNodeGroup(ObjectSet objectSet, String name, String type, String code) {
        return getFactory(objectSet.getImplementationName()).create(FeaNodeGroup.class, objectSet, name, type, code);
    }

    public static Participant newParticipant(ObjectSet objectSet, POID key) {
        return getFactory(objectSet.getImplementationName()).create(Participant.class, objectSet, key);
    }

    public static FeaNodeWithSolutionCoordinateSystem newFeaNodeWithSolutionCoordinateSystem(ObjectSet objectSet, FeaNodeWithSolutionCoordinateSystem source, boolean deep) {
        return getFactory(objectSet.getImplementationName()).create(FeaNodeWithSolutionCoordinateSystem.class, objectSet, source, deep);
    }

    /**
     * CsgSolid also has a source-and-deep form without name and type. Keep both signatures
     * distinct if either changes.
     */
    public static CsgSolid newCsgSolid(ObjectSet objectSet, String name, CsgSolid source, String type, boolean deep) {
        return getFactory(objectSet.getImplementationName()).create(CsgSolid.class, objectSet, name, source ,type, deep);
    }

    /**
     * Same argument layout as the widest form. The name comes before source and type after it.
     */
    public static Weld newWeld(ObjectSet objectSet, String name, Weld source, String type, boolean deep) {
        return getFactory(objectSet.getImplementationName()).create(Weld.class, objectSet, name, source ,type, deep);
    }

    public static CrossSectionTask newCrossSectionTask(ObjectSet objectSet, String name) {
        return getFactory(objectSet.getImplementationName()).create(CrossSectionTask.class, objectSet, name);
    }

    public static GeneralTask newGeneralTask(ObjectSet objectSet, POID key, String name) {
        return getFactory(objectSet.getImplementationName()).create(GeneralTask.class, objectSet, key, name);
    }

    /**
     * Process here names the type in this package, which shadows java.lang.Process. A single-type
     * import of java.lang.Process would take precedence, and both the return type and the class
     * token would then refer to it instead.
     */
    public static Process newProcess(ObjectSet objectSet, POID key, String name) {
        return getFactory(objectSet.getImplementationName()).create(Process.class, objectSet, key, name);
    }

    public static LoopActivityTemplate newLoopActivityTemplate(ObjectSet objectSet, POID key) {
        return getFactory(objectSet.getImplementationName()).create(LoopActivityTemplate.class, objectSet, key);
    }

    public static PlateCuttingDescription newPlateCuttingDescription(ObjectSet objectSet, String name) {
        return getFactory(objectSet.getImplementationName()).create(PlateCuttingDescription.class, objectSet, name);
    }

    /**
     * The name and type Strings are again separated only by source. A swap between them compiles
     * silently.
     */
    public static RecordedDataItem newRecordedDataItem(ObjectSet objectSet, String name, RecordedDataItem source, String type, boolean deep) {
        return getFactory(objectSet.getImplementationName()).create(RecordedDataItem.class, objectSet, name, source ,type, deep);
    }

    public static MouldedFormSurface newMouldedFormSurface(ObjectSet objectSet, String name, MouldedFormSurface source, String type, boolean deep) {
        return getFactory(objectSet.getImplementationName()).create(MouldedFormSurface.class, objectSet, name, source ,type, deep);
    }

    public static WorkcenterSimulationEvent newWorkcenterSimulationEvent(ObjectSet objectSet, POID key) {
        return getFactory(objectSet.getImplementationName()).create(WorkcenterSimulationEvent.class, objectSet, key);
    }

    public static EccentricConicalVolume newEccentricConicalVolume(ObjectSet objectSet, String name, EccentricConicalVolume source, String type, boolean deep) {
        return getFactory(objectSet.getImplementationName()).create(EccentricConicalVolume.class, objectSet, name, source ,type, deep);
    }

    public static ImageGeometry newImageGeometry(ObjectSet objectSet, String name, ImageGeometry source, String type, boolean deep) {
        return getFactory(objectSet.getImplementationName()).create(ImageGeometry.class, objectSet, name, source ,type, deep);
    }

    public static AssemblyTemplateRuleSet newAssemblyTemplateRuleSet(ObjectSet objectSet, POID key) {
        return getFactory(objectSet.getImplementationName()).create(AssemblyTemplateRuleSet.class, objectSet, key);
    }

    public static WorkCenterGroup newWorkCenterGroup(ObjectSet objectSet, String name, String type, String code) {
        return getFactory(objectSet.getImplementationName()).create(WorkCenterGroup.class, objectSet, name, type, code);
    }

    /**
     * Same positional layout: name, source, type, deep.
     */
    public static ProfileCrossSection newProfileCrossSection(ObjectSet objectSet, String name, ProfileCrossSection source, String type, boolean deep) {
        return getFactory(objectSet.getImplementationName()).create(ProfileCrossSection.class, objectSet, name, source ,type, deep);
    }

    public static ToolActivity newToolActivity(ObjectSet objectSet, POID key) {
        return getFactory(objectSet.getImplementationName()).create(ToolActivity.class, objectSet, key);
    }

    public static InspectionEvent newInspectionEvent(ObjectSet objectSet, InspectionEvent source, boolean deep) {
        return getFactory(objectSet.getImplementationName()).create(InspectionEvent.class, objectSet, source, deep);
    }

    public static MouldedFormPoint newMouldedFormPoint(ObjectSet objectSet, MouldedFormPoint source, boolean deep) {
        return getFactory(objectSet.getImplementationName()).create(MouldedFormPoint.class, objectSet, source, deep);
    }

    public static InfoObjRefWithShape newInfoObjRefWithShape(ObjectSet objectSet, InfoObjRefWithShape source, boolean deep) {
        return getFactory(objectSet.getImplementationName()).create(InfoObjRefWithShape.class, objectSet, source, deep);
    }

    public static ProfileCuttingLine newProfileCuttingLine(ObjectSet objectSet, String name) {
        return getFactory(objectSet.getImplementationName()).create(ProfileCuttingLine.class, objectSet, name);
    }

    /**
     * Name-only form. No key is supplied, so any identity comes from the factory.
     */
    public static Part newPart(ObjectSet objectSet, String name) {
        return getFactory(objectSet.getImplementationName()).create(Part.class, objectSet, name);
    }

    public static HvacDucting newHvacDucting(ObjectSet objectSet, POID key) {
        return getFactory(objectSet.getImplementationName()).create(HvacDucting.class, objectSet, key);
    }

    public static CleaningEquipment newCleaningEquipment(ObjectSet objectSet, POID key) {
        return getFactory(objectSet.getImplementationName()).create(CleaningEquipment.class, objectSet, key);
    }

    /**
     * name, type and code are all Strings and are forwarded positionally. A swap between them
     * compiles without error.
     */
    public static CuttingHook newCuttingHook(ObjectSet objectSet, String name, String type, String code) {
        return getFactory(objectSet.getImplementationName()).create(CuttingHook.class, objectSet, name, type, code);
    }

    public static Rule newRule(ObjectSet objectSet, POID key, String name) {
        return getFactory(objectSet.getImplementationName()).create(Rule.class, objectSet, key, name);
    }

    public static LoopProcessTemplate newLoopProcessTemplate(ObjectSet objectSet, String name) {
        return getFactory(objectSet.getImplementationName()).create(LoopProcessTemplate.class, objectSet, name);
    }

    public static ProductionTypeDefinition newProductionTypeDefinition(ObjectSet objectSet, String name) {
        return getFactory(objectSet.getImplementationName()).create(ProductionTypeDefinition.class, objectSet, name);
    }

    public static Roller newRoller(ObjectSet objectSet, String name, String type, String code) {
        return getFactory(objectSet.getImplementationName()).create(Roller.class, objectSet, name, type, code);
    }

    /**
     * Overload of the name-only newWorkplace. The two differ in arity, so a call like
     * newWorkplace(set, null) still resolves to the name-only version without ambiguity. Both pass
     * Workplace.class, so only the argument list differs at the factory.
     */
    public static Workplace newWorkplace(ObjectSet objectSet, Workplace source, boolean deep) {
        return getFactory(objectSet.getImplementationName()).create(Workplace.class, objectSet, source, deep);
    }

    public static WorkPlanItem newWorkPlanItem(ObjectSet objectSet, String name) {
        return getFactory(objectSet.getImplementationName()).create(WorkPlanItem.class, objectSet, name);
    }

    /**
     * Second Transporter creator. Unlike the key-and-name form, it takes name, type and code and
     * no POID. The arities differ (three arguments after the object set against two), so overload
     * resolution is never ambiguous, even with null arguments.
     */
    public static Transporter newTransporter(ObjectSet objectSet, String name, String type, String code) {
        return getFactory(objectSet.getImplementationName()).create(Transporter.class, objectSet, name, type, code);
    }

    public static CertifiedCompany newCertifiedCompany(ObjectSet objectSet, String name) {
        return getFactory(objectSet.getImplementationName()).create(CertifiedCompany.class, objectSet, name);
    }

    public static MeasurementTableBlock newMeasurementTableBlock(ObjectSet objectSet, POID key) {
        return getFactory(objectSet.getImplementationName()).create(MeasurementTableBlock.class, objectSet, key);
    }

    public static DocumentAssignment newDocumentAssignment(ObjectSet objectSet, POID key, String name) {
        return getFactory(objectSet.getImplementationName()).create(DocumentAssignment.class, objectSet, key, name);
    }

    public static Joint newJoint(ObjectSet objectSet, Joint source, boolean deep) {
        return getFactory(objectSet.getImplementationName()).create(Joint.class, objectSet, source, deep);
    }

    public static WeldingGasOutlet newWeldingGasOutlet(ObjectSet objectSet, WeldingGasOutlet source, boolean deep) {
        return getFactory(objectSet.getImplementationName()).create(WeldingGasOutlet.class, objectSet, source, deep);
    }

    public static DesignStructureNode newDesignStructureNode(ObjectSet objectSet, String name) {
        return getFactory(objectSet.getImplementationName()).create(DesignStructureNode.class, objectSet, name);
    }

    public static PartManufacturingTemplate newPartManufacturingTemplate(ObjectSet objectSet, POID key, String name) {
        return getFactory(objectSet.getImplementationName()).create(PartManufacturingTemplate.class, objectSet, key, name);
    }

    public static GaseousCargo newGaseousCargo(ObjectSet objectSet, POID key) {
        return getFactory(objectSet.getImplementationName()).create(GaseousCargo.class, objectSet, key);
    }

    /**
     * Same layout as the widest form. source has the requested type itself, not a supertype.
     */
    public static InfoObjOrBlob newInfoObjOrBlob(ObjectSet objectSet, String name, InfoObjOrBlob source, String type, boolean deep) {
        return getFactory(objectSet.getImplementationName()).create(InfoObjOrBlob.class, objectSet, name, source ,type, deep);
    }

    public static DocumentStructureNode newDocumentStructureNode(ObjectSet objectSet, DocumentStructureNode source, boolean deep) {
        return getFactory(objectSet.getImplementationName()).create(DocumentStructureNode.class, objectSet, source, deep);
    }

    public static ShipCoordinateSystem newShipCoordinateSystem(ObjectSet objectSet, POID key, String name) {
        return getFactory(objectSet.getImplementationName()).create(ShipCoordinateSystem.class, objectSet, key, name);
    }

    public static ClassCompartmentRequirement newClassCompartmentRequirement(ObjectSet objectSet, String name, String type, String code) {
        return getFactory(objectSet.getImplementationName()).create(ClassCompartmentRequirement.class, objectSet, name, type, code);
    }

    public static Burner newBurner(ObjectSet objectSet, POID key) {
        return getFactory(objectSet.getImplementationName()).create(Burner.class, objectSet, key);
    }

    public static SurveySession newSurveySession(ObjectSet objectSet, String name, String type, String code) {
        return getFactory(objectSet.getImplementationName()).create(SurveySession.class, objectSet, name, type, code);
    }

    /**
     * Key-and-name form. The POID and the name reach the factory unchanged.
     */
    public static Facility newFacility(ObjectSet objectSet, POID key, String name) {
        return getFactory(objectSet.getImplementationName()).create(Facility.class, objectSet, key, name);
    }

    public static ProcessApplication newProcessApplication(ObjectSet objectSet, POID key) {
        return getFactory(objectSet.getImplementationName()).create(ProcessApplication.class, objectSet, key);
    }

    public static Pump newPump(ObjectSet objectSet, POID key, String name) {
        return getFactory(objectSet.getImplementationName()).create(Pump.class, objectSet, key, name);
    }

    public static VideoReference newVideoReference(ObjectSet objectSet, POID key) {
        return getFactory(objectSet.getImplementationName()).create(VideoReference.class, objectSet, key);
    }

    public static PaintingActivityDescription newPaintingActivityDescription(ObjectSet objectSet, String name, PaintingActivityDescription source, String type, boolean deep) {
        return getFactory(objectSet.getImplementationName()).create(PaintingActivityDescription.class, objectSet, name, source ,type, deep);
    }

    public static StructureNode newStructureNode(ObjectSet objectSet, String name) {
        return getFactory(objectSet.getImplementationName()).create(StructureNode.class, objectSet, name);
    }

    /**
     * Second Rule creator. Unlike the key-and-name form, it takes name, source, type and deep.
     * Both pass Rule.class, so only the forwarded arguments tell the requests apart.
     */
    public static Rule newRule(ObjectSet objectSet, String name, Rule source, String type, boolean deep) {
        return getFactory(objectSet.getImplementationName()).create(Rule.class, objectSet, name, source ,type, deep);
    }

    public static PaintLayerSpecification newPaintLayerSpecification(ObjectSet objectSet, String name, PaintLayerSpecification source, String type, boolean deep) {
        return getFactory(objectSet.getImplementationName()).create(PaintLayerSpecification.class, objectSet, name, source ,type, deep);
    }

    public static ResourceRequirement newResourceRequirement(ObjectSet objectSet, ResourceRequirement source, boolean deep) {
        return getFactory(objectSet.getImplementationName()).create(ResourceRequirement.class, objectSet, source, deep);
    }

    public static RecordedEvent newRecordedEvent(ObjectSet objectSet, String name) {
        return getFactory(objectSet.getImplementationName()).create(RecordedEvent.class, objectSet, name);
    }

    public static Zone newZone(ObjectSet objectSet, String name) {
        return getFactory(objectSet.getImplementationName()).create(Zone.class, objectSet, name);
    }

    public static SeparationActivityDescription newSeparationActivityDescription(ObjectSet objectSet, POID key, String name) {
        return getFactory(objectSet.getImplementationName()).create(SeparationActivityDescription.class, objectSet, key, name);
    }

    public static Port newPort(ObjectSet objectSet, POID key) {
        return getFactory(objectSet.getImplementationName()).create(Port.class, objectSet, key);
    }

    /**
     * Counterpart of the name, source, type and deep CsgSolid creator. It omits name and type and
     * forwards only source and deep.
     */
    public static CsgSolid newCsgSolid(ObjectSet objectSet, CsgSolid source, boolean deep) {
        return getFactory(objectSet.getImplementationName()).create(CsgSolid.class, objectSet, source, deep);
    }

    public static SymmetricPlateCuttingDescription newSymmetricPlateCuttingDescription(ObjectSet objectSet, String name, String type, String code) {
        return getFactory(objectSet.getImplementationName()).create(SymmetricPlateCuttingDescription.class, objectSet, name, type, code);
    }

    public static ToolActivityTemplate newToolActivityTemplate(ObjectSet objectSet, String name, ToolActivityTemplate source, String type, boolean deep) {
        return getFactory(objectSet.getImplementationName()).create(ToolActivityTemplate.class, objectSet, name, source ,type, deep);
    }

    public static DocumentReference newDocumentReference(ObjectSet objectSet, String name, DocumentReference source, String type, boolean deep) {
        return getFactory(objectSet.getImplementationName()).create(DocumentReference.class, objectSet, name, source ,type, deep);
    }

    public static StockTypeDefinition newStockTypeDefinition(ObjectSet objectSet, POID key, String name) {
        return getFactory(objectSet.getImplementationName()).create(StockTypeDefinition.class, objectSet, key, name);
    }

    public static LifeCycleEventState newLifeCycleEventState(ObjectSet objectSet, String name, LifeCycleEventState source, String type, boolean deep) {
        return getFactory(objectSet.getImplementationName()).create(LifeCycleEventState.class, objectSet, name, source ,type, deep);
    }

    /**
     * Three-String form. Argument order is the only thing tying each value to its role.
     */
    public static Block newBlock(ObjectSet objectSet, String name, String type, String code) {
        return getFactory(objectSet.getImplementationName()).create(Block.class, objectSet, name, type, code);
    }

    public static HvacInstrument newHvacInstrument(ObjectSet objectSet, POID key, String name) {
        return getFactory(objectSet.getImplementationName()).create(HvacInstrument.class, objectSet, key, name);
    }

    public static PipingPart newPipingPart(ObjectSet objectSet, PipingPart source, boolean deep) {
        return getFactory(objectSet.getImplementationName()).create(PipingPart.class, objectSet, source, deep);
    }

    public static MaterialStock newMaterialStock(ObjectSet objectSet, POID key, String name) {
        return getFactory(objectSet.getImplementationName()).create(MaterialStock.class, objectSet, key, name);
    }

    /**
     * Name-only counterpart of the key-and-name SeparationActivityDescription creator. The arities
     * differ, so passing null for the name still selects this method.
     */
    public static SeparationActivityDescription newSeparationActivityDescription(ObjectSet objectSet, String name) {
        return getFactory(objectSet.getImplementationName()).create(SeparationActivityDescription.class, objectSet, name);
    }

    public static ActivityTypes newActivityTypes(ObjectSet objectSet, String name, String type, String code) {
        return getFactory(objectSet.getImplementationName()).create(ActivityTypes.class, objectSet, name, type, code);
    }

    public static CsgPrimitive newCsgPrimitive(ObjectSet objectSet, POID key, String name) {
        return getFactory(objectSet.getImplementationName()).create(CsgPrimitive.class, objectSet, key, name);
    }

    public static TransportationNetwork newTransportationNetwork(ObjectSet objectSet, String name, TransportationNetwork source, String type, boolean deep) {
        return getFactory(objectSet.getImplementationName()).create(TransportationNetwork.class, objectSet, name, source ,type, deep);
    }

    public static GeometryLink newGeometryLink(ObjectSet objectSet, String name, String type, String code) {
        return getFactory(objectSet.getImplementationName()).create(GeometryLink.class, objectSet, name, type, code);
    }

    public static HvacDesignStructureNode newHvacDesignStructureNode(ObjectSet objectSet, HvacDesignStructureNode source, boolean deep) {
        return getFactory(objectSet.getImplementationName()).create(HvacDesignStructureNode.class, objectSet, source, deep);
    }

    public static SpacingPosition newSpacingPosition(ObjectSet objectSet, POID key, String name) {
        return getFactory(objectSet.getImplementationName()).create(SpacingPosition.class, objectSet, key, name);
    }

    public static GrossTonnage newGrossTonnage(ObjectSet objectSet, String name, String type, String code) {
        return getFactory(objectSet.getImplementationName()).create(GrossTonnage.class, objectSet, name, type, code);
    }

    public static LightShipMass newLightShipMass(ObjectSet objectSet, POID key) {
        return getFactory(objectSet.getImplementationName()).create(LightShipMass.class, objectSet, key);
    }

    public static ProductionLocation newProductionLocation(ObjectSet objectSet, POID key, String name) {
        return getFactory(objectSet.getImplementationName()).create(ProductionLocation.class, objectSet, key, name);
    }

    public static ApplicationProcess newApplicationProcess(ObjectSet objectSet, ApplicationProcess source, boolean deep) {
        return getFactory(objectSet.getImplementationName()).create(ApplicationProcess.class, objectSet, source, deep);
    }

    public static CompensatedGrossTonnage newCompensatedGrossTonnage(ObjectSet objectSet, POID key) {
        return getFactory(objectSet.getImplementationName()).create(CompensatedGrossTonnage.class, objectSet, key);
    }

    /**
     * Copy form of SurveySession, alongside the name, type and code form. Both use
     * SurveySession.class.
     */
    public static SurveySession newSurveySession(ObjectSet objectSet, SurveySession source, boolean deep) {
        return getFactory(objectSet.getImplementationName()).create(SurveySession.class, objectSet, source, deep);
    }

    /**
     * Counterpart of the name, source, type and deep ToolActivityTemplate creator. It forwards
     * only source and deep.
     */
    public static ToolActivityTemplate newToolActivityTemplate(ObjectSet objectSet, ToolActivityTemplate source, boolean deep) {
        return getFactory(objectSet.getImplementationName()).create(ToolActivityTemplate.class, objectSet, source, deep);
    }

    public static Catalogue newCatalogue(ObjectSet objectSet, String name) {
        return getFactory(objectSet.getImplementationName()).create(Catalogue.class, objectSet, name);
    }

    public static GenericEventCategory newGenericEventCategory(ObjectSet objectSet, POID key) {
        return getFactory(objectSet.getImplementationName()).create(GenericEventCategory.class, objectSet, key);
    }

    public static CatalogueItemClass newCatalogueItemClass(ObjectSet objectSet, CatalogueItemClass source, boolean deep) {
        return getFactory(objectSet.getImplementationName()).create(CatalogueItemClass.class, objectSet, source, deep);
    }

    public static RightCircularCone newRightCircularCone(ObjectSet objectSet, String name, RightCircularCone source, String type, boolean deep) {
        return getFactory(objectSet.getImplementationName()).create(RightCircularCone.class, objectSet, name, source ,type, deep);
    }

    public static CurveBoundedSurface newCurveBoundedSurface(ObjectSet objectSet, CurveBoundedSurface source, boolean deep) {
        return getFactory(objectSet.getImplementationName()).create(CurveBoundedSurface.class, objectSet, source, deep);
    }

    public static FacilityRequirement newFacilityRequirement(ObjectSet objectSet, String name) {
        return getFactory(objectSet.getImplementationName()).create(FacilityRequirement.class, objectSet, name);
    }

    public static EvaluationResult newEvaluationResult(ObjectSet objectSet, POID key) {
        return getFactory(objectSet.getImplementationName()).create(EvaluationResult.class, objectSet, key);
    }

    public static DocumentEquivalence newDocumentEquivalence(ObjectSet objectSet, String name, String type, String code) {
        return getFactory(objectSet.getImplementationName()).create(DocumentEquivalence.class, objectSet, name, type, code);
    }

    /**
     * Widest form again: name, source, type and deep go to create in the order declared here.
     */
    public static Valve newValve(ObjectSet objectSet, String name, Valve source, String type, boolean deep) {
        return getFactory(objectSet.getImplementationName()).create(Valve.class, objectSet, name, source ,type, deep);
    }

	// ---- merged from ErmFactory.14.java ----
/**
 * Static entry point for creating binding objects. Every method resolves a factory from the
 * implementation name of the given ObjectSet on each call, then delegates to its create with a
 * Class token and the remaining arguments. The ObjectSet decides which implementation builds the
 * object, so objects created for sets with different implementation names come from different
 * factories. No method holds state of its own besides the shared map below.
 */

  /**
   * Shared by every caller of this class, since it is static. Keys are plain strings compared by
   * equals, so names differing only in case or whitespace are distinct entries. A second put under
   * an existing name replaces the earlier factory rather than adding one.
   */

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

	// ---- merged from ErmFactory.15.java ----
/**
 * Static entry point for creating binding objects. No method here builds an object itself. Each
 * one reads the implementation name of the given object set on every call, then passes the target
 * class, the object set and its remaining arguments to the factory registered under that name. The
 * object set must not be null, because calling getImplementationName on a null reference throws
 * NullPointerException before any factory is looked up.
 */

	// factory implementations, keyed by implementation name
	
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

	// ---- merged from ErmFactory.16.java ----
/**
 * Static entry point for creating ERM objects. It holds no creation logic of its own: every method
 * asks getFactory for the ErmFactoryInterface matching the object set's implementation name, then
 * hands the call to that factory's create method. Objects built against different ObjectSet
 * implementations can therefore come from different factories through the same call.
 */

	/**
	 * Static, so one map is shared by every caller of this class rather than held per object set
	 * or per thread. Its values are the ErmFactoryInterface instances, keyed by a String.
	 */

	/**
	 * Copy form: template, container, keyOfCopy and copyDerived are all passed on unchanged. The
	 * class makes no null or empty checks here, so whether any of them may be null is left to the
	 * resolved factory.
	 */
	public static CsgPrimitive newCsgPrimitive(ObjectSet os, String container, CsgPrimitive template, String keyOfCopy, boolean copyDerived) {
		// The factory is looked up again on every call, never cached in the method, so the result
		// always follows the ObjectSet passed in. A null os throws NullPointerException here,
		// before any factory is reached.
		ErmFactoryInterface f = getFactory(os.getImplementationName());
		// The class token, not the method name, decides what create is asked to build. The return
		// has no cast, so create's result type follows the token. When copying one of these
		// methods for a new type, change the token together with the return type.
		return f.create(CsgPrimitive.class, os, container, template, keyOfCopy, copyDerived);
	}
	
	/**
	 * POID form: only the object set and the POID are passed on. A null POID is forwarded as it
	 * is.
	 */
	public static ToolActivityTemplate newToolActivityTemplate(ObjectSet os, POID poid) {
		ErmFactoryInterface f = getFactory(os.getImplementationName());
		return f.create(ToolActivityTemplate.class, os, poid);
	}
	
	/**
	 * Has the same shape as the template and copyDerived methods: t goes into the template
	 * position and b into the flag position of the same create overload. It is told apart from the
	 * POID overload of the same name by its arity, three parameters against two.
	 */
	public static ApplicationEntity newApplicationEntity(ObjectSet os, ApplicationEntity t, boolean b) {
		ErmFactoryInterface f = getFactory(os.getImplementationName());
		return f.create(ApplicationEntity.class, os, t, b); 
	}	
	
	/**
	 * Key-only form. The key reaches the three-argument create with a String, which is the same
	 * overload the container-only methods use. Only the class token tells the factory how to read
	 * the String.
	 */
	public static ActivityTemplate newActivityTemplate(ObjectSet os, String key) {
		ErmFactoryInterface f = getFactory(os.getImplementationName());
		return f.create(ActivityTemplate.class, os, key);
	}
	
	public static DefectAssessment newDefectAssessment(ObjectSet os, String key) {
		ErmFactoryInterface f = getFactory(os.getImplementationName());
		return f.create(DefectAssessment.class, os, key);
	}
	
	public static PipePart newPipePart(ObjectSet os, String container, PipePart template, String keyOfCopy, boolean copyDerived) {
		ErmFactoryInterface f = getFactory(os.getImplementationName());
		return f.create(PipePart.class, os, container, template, keyOfCopy, copyDerived);
	}	

	/**
	 * Container form: container, keyOfContainer and originalKey are passed in this order, all as
	 * Strings of one create overload. Swapping two of them still compiles, so the order must be
	 * kept by hand.
	 */
	public static CatalogueItem newCatalogueItem(ObjectSet os, String container, String keyOfContainer, String originalKey) {
		ErmFactoryInterface f = getFactory(os.getImplementationName());
		return f.create(CatalogueItem.class, os, container, keyOfContainer, originalKey);
	}
	
	public static FeaNodeWithVector newFeaNodeWithVector(ObjectSet os, String container, String keyOfContainer, String originalKey) {
		ErmFactoryInterface f = getFactory(os.getImplementationName());
		return f.create(FeaNodeWithVector.class, os, container, keyOfContainer, originalKey);
	}

	public static PipeBendingMachine newPipeBendingMachine(ObjectSet os, String container, PipeBendingMachine template, String keyOfCopy, boolean copyDerived) {
		ErmFactoryInterface f = getFactory(os.getImplementationName());
		return f.create(PipeBendingMachine.class, os, container, template, keyOfCopy, copyDerived);
	}
	
	public static VideoReference newVideoReference(ObjectSet os, String container, String keyOfContainer, String originalKey) {
		ErmFactoryInterface f = getFactory(os.getImplementationName());
		return f.create(VideoReference.class, os, container, keyOfContainer, originalKey);
	}
	
	public static RuleSet newRuleSet(ObjectSet os, String key) {
		ErmFactoryInterface f = getFactory(os.getImplementationName());
		return f.create(RuleSet.class, os, key);
	}

	public static AssemblyProductionPrepDescription newAssemblyProductionPrepDescription(ObjectSet os, String key) {
		ErmFactoryInterface f = getFactory(os.getImplementationName());
		return f.create(AssemblyProductionPrepDescription.class, os, key);
	}	

	public static ProductSimulationEvent newProductSimulationEvent(ObjectSet os, String container, ProductSimulationEvent template, String keyOfCopy, boolean copyDerived) {
		ErmFactoryInterface f = getFactory(os.getImplementationName());
		return f.create(ProductSimulationEvent.class, os, container, template, keyOfCopy, copyDerived);
	}
	
	public static ParameterSet newParameterSet(ObjectSet os, String container, ParameterSet template, String keyOfCopy, boolean copyDerived) {
		ErmFactoryInterface f = getFactory(os.getImplementationName());
		return f.create(ParameterSet.class, os, container, template, keyOfCopy, copyDerived);
	}
	
	public static AddedMaterial newAddedMaterial(ObjectSet os, POID poid) {
		ErmFactoryInterface f = getFactory(os.getImplementationName());
		return f.create(AddedMaterial.class, os, poid);
	}
	
	public static ActivityInstance newActivityInstance(ObjectSet os, String key) {
		ErmFactoryInterface f = getFactory(os.getImplementationName());
		return f.create(ActivityInstance.class, os, key);
	}
	
	/**
	 * POID-and-key form. It differs from the key-only form by the leading POID, so this is a
	 * separate create overload, not an extra argument that may be left null.
	 */
	public static NetTonnage newNetTonnage(ObjectSet os, POID poid, String key) {
		ErmFactoryInterface f = getFactory(os.getImplementationName());
		return f.create(NetTonnage.class, os, poid, key);
	}
	
	/**
	 * Template form without a container or keyOfCopy. Only the template and the copyDerived flag
	 * reach create, so anything the copy needs beyond these is up to the factory.
	 */
	public static BSplineVolumeWithKnots newBSplineVolumeWithKnots(ObjectSet os, BSplineVolumeWithKnots template, boolean copyDerived) {
		ErmFactoryInterface f = getFactory(os.getImplementationName());
		return f.create(BSplineVolumeWithKnots.class, os, template, copyDerived);
	}
	
	public static InspectionCampaign newInspectionCampaign(ObjectSet os, POID poid, String key) {
		ErmFactoryInterface f = getFactory(os.getImplementationName());
		return f.create(InspectionCampaign.class, os, poid, key);
	}
	
	public static Space newSpace(ObjectSet os, String container, String keyOfContainer, String originalKey) {
		ErmFactoryInterface f = getFactory(os.getImplementationName());
		return f.create(Space.class, os, container, keyOfContainer, originalKey);
	}
	
	public static RawMaterialAmount newRawMaterialAmount(ObjectSet os, String container, RawMaterialAmount template, String keyOfCopy, boolean copyDerived) {
		ErmFactoryInterface f = getFactory(os.getImplementationName());
		return f.create(RawMaterialAmount.class, os, container, template, keyOfCopy, copyDerived);
	}
	
	public static Presence newPresence(ObjectSet os, String container, String keyOfContainer, String originalKey) {
		ErmFactoryInterface f = getFactory(os.getImplementationName());
		return f.create(Presence.class, os, container, keyOfContainer, originalKey);
	}
	
	public static ActivityType newActivityType(ObjectSet os, String key) {
		ErmFactoryInterface f = getFactory(os.getImplementationName());
		return f.create(ActivityType.class, os, key);
	}
	
	public static CurveBoundedSurface newCurveBoundedSurface(ObjectSet os, POID poid, String key) {
		ErmFactoryInterface f = getFactory(os.getImplementationName());
		return f.create(CurveBoundedSurface.class, os, poid, key);
	}
	
	public static StructureNode newStructureNode(ObjectSet os, POID poid) {
		ErmFactoryInterface f = getFactory(os.getImplementationName());
		return f.create(StructureNode.class, os, poid);
	}
	
	public static WedgeVolume newWedgeVolume(ObjectSet os, POID poid) {
		ErmFactoryInterface f = getFactory(os.getImplementationName());
		return f.create(WedgeVolume.class, os, poid);
	}
	
	public static BurningData newBurningData(ObjectSet os, String key) {
		ErmFactoryInterface f = getFactory(os.getImplementationName());
		return f.create(BurningData.class, os, key);
	}
	
	public static CathodicProtectionCondition newCathodicProtectionCondition(ObjectSet os, String container, String keyOfContainer, String originalKey) {
		ErmFactoryInterface f = getFactory(os.getImplementationName());
		return f.create(CathodicProtectionCondition.class, os, container, keyOfContainer, originalKey);
	}
	
	public static HvacCrossSection newHvacCrossSection(ObjectSet os, String container, String keyOfContainer, String originalKey) {
		ErmFactoryInterface f = getFactory(os.getImplementationName());
		return f.create(HvacCrossSection.class, os, container, keyOfContainer, originalKey);
	}
	
	public static MaterialStock newMaterialStock(ObjectSet os, String container, MaterialStock template, String keyOfCopy, boolean copyDerived) {
		ErmFactoryInterface f = getFactory(os.getImplementationName());
		return f.create(MaterialStock.class, os, container, template, keyOfCopy, copyDerived);
	}
	
	public static CataloguePart newCataloguePart(ObjectSet os, String key) {
		ErmFactoryInterface f = getFactory(os.getImplementationName());
		return f.create(CataloguePart.class, os, key);
	}
	
	public static ErmObject newErmObject(ObjectSet os, String container, String keyOfContainer, String originalKey) {
		ErmFactoryInterface f = getFactory(os.getImplementationName());
		return f.create(ErmObject.class, os, container, keyOfContainer, originalKey);
	}
	/**
	 * Silences only the deprecation warnings raised inside this method. Removing the annotation
	 * changes no behaviour, only what the compiler reports.
	 */
	@SuppressWarnings("deprecation")
	public static Feature newFeature(ObjectSet os, String key) {
		ErmFactoryInterface f = getFactory(os.getImplementationName());
		return f.create(Feature.class, os, key);
	}
	public static Contour newContour(ObjectSet os, POID poid) {
		ErmFactoryInterface f = getFactory(os.getImplementationName());
		return f.create(Contour.class, os, poid);
	}
	public static DocumentStructureNode newDocumentStructureNode(ObjectSet os, POID poid) {
		ErmFactoryInterface f = getFactory(os.getImplementationName());
		return f.create(DocumentStructureNode.class, os, poid);
	}
	
	/**
	 * The one String here is a container, yet it reaches the same three-argument create as the
	 * key-only methods. For CsgPrimitive the factory has to treat it as a container, based on the
	 * class token alone. The five-argument newCsgPrimitive is a different overload and a different
	 * create.
	 */
	public static CsgPrimitive newCsgPrimitive(ObjectSet os, String container) {
		ErmFactoryInterface f = getFactory(os.getImplementationName());
		return f.create(CsgPrimitive.class, os, container);
	}
	
	public static SeaState newSeaState(ObjectSet os, String container, String keyOfContainer, String originalKey) {
		ErmFactoryInterface f = getFactory(os.getImplementationName());
		return f.create(SeaState.class, os, container, keyOfContainer, originalKey);
	}
	
	public static ProcessInstance newProcessInstance(ObjectSet os, String container, ProcessInstance template, String keyOfCopy, boolean copyDerived) {
		ErmFactoryInterface f = getFactory(os.getImplementationName());
		return f.create(ProcessInstance.class, os, container, template, keyOfCopy, copyDerived);
	}
	
	public static CargoMaterial newCargoMaterial(ObjectSet os, String container, CargoMaterial template, String keyOfCopy, boolean copyDerived) {
		ErmFactoryInterface f = getFactory(os.getImplementationName());
		return f.create(CargoMaterial.class, os, container, template, keyOfCopy, copyDerived); 
	}

	public static OpenSpace newOpenSpace(ObjectSet os, String container, OpenSpace template, String keyOfCopy, boolean copyDerived) {
		ErmFactoryInterface f = getFactory(os.getImplementationName());
		return f.create(OpenSpace.class, os, container, template, keyOfCopy, copyDerived); 
	}
	
	public static TranslatoryMotionValue newTranslatoryMotionValue(ObjectSet os, String container, TranslatoryMotionValue template, String keyOfCopy, boolean copyDerived) {
		ErmFactoryInterface f = getFactory(os.getImplementationName());
		return f.create(TranslatoryMotionValue.class, os, container, template, keyOfCopy, copyDerived);
	}
	/**
	 * One of three newTranslatoryMotionValue overloads with two, four and five parameters. Java
	 * resolves between them by count, so a call with literal nulls still binds to exactly one.
	 */
	public static TranslatoryMotionValue newTranslatoryMotionValue(ObjectSet os, String container) { 
		ErmFactoryInterface f = getFactory(os.getImplementationName());
		return f.create(TranslatoryMotionValue.class, os, container); 
	}
	
	public static PipeEquipmentDefinition newPipeEquipmentDefinition(ObjectSet os, POID poid, String key) {
		ErmFactoryInterface f = getFactory(os.getImplementationName());
		return f.create(PipeEquipmentDefinition.class, os, poid, key);
	}
	
	public static BurningTaskData newBurningTaskData(ObjectSet os, BurningTaskData template, boolean copyDerived) {
		ErmFactoryInterface f = getFactory(os.getImplementationName());
		return f.create(BurningTaskData.class, os, template, copyDerived);
	}
	
	public static ProcessApplication newProcessApplication(ObjectSet os, ProcessApplication template, boolean copyDerived) {
		ErmFactoryInterface f = getFactory(os.getImplementationName());
		return f.create(ProcessApplication.class, os, template, copyDerived);
	}

	public static EccentricConicalVolume newEccentricConicalVolume(ObjectSet os, POID poid) {
		ErmFactoryInterface f = getFactory(os.getImplementationName());
		return f.create(EccentricConicalVolume.class, os, poid);
	}
	
	/**
	 * Same pattern as the rest, only with the object set named objectSet. The String is a
	 * container passed to the three-argument create.
	 */
	public static Geometry newGeometry(ObjectSet objectSet, String container) {
		ErmFactoryInterface f = getFactory(objectSet.getImplementationName());
		return f.create(Geometry.class, objectSet, container);
	}

	public static Recorded2dDataItem newRecorded2dDataItem(ObjectSet os, String container, Recorded2dDataItem template, String keyOfCopy, boolean copyDerived) {
		ErmFactoryInterface f = getFactory(os.getImplementationName());
		return f.create(Recorded2dDataItem.class, os, container, template, keyOfCopy, copyDerived);
	}
	
	public static DocumentCatalogueItem newDocumentCatalogueItem(ObjectSet os, POID poid) {
		ErmFactoryInterface f = getFactory(os.getImplementationName());
		return f.create(DocumentCatalogueItem.class, os, poid);
	}
	
	public static Person newPerson(ObjectSet os, String container, String keyOfContainer, String originalKey) {
		ErmFactoryInterface f = getFactory(os.getImplementationName());
		return f.create(Person.class, os, container, keyOfContainer, originalKey);
	}
	public static PaintingEquipment newPaintingEquipment(ObjectSet os, String key) {
		ErmFactoryInterface f = getFactory(os.getImplementationName());
		return f.create(PaintingEquipment.class, os, key);
	}
	
	public static FeaModel newFeaModel(ObjectSet os, String container, String keyOfContainer, String originalKey) {
		ErmFactoryInterface f = getFactory(os.getImplementationName());
		return f.create(FeaModel.class, os, container, keyOfContainer, originalKey);
	}
	
	public static PipingPartDefinition newPipingPartDefinition(ObjectSet os, POID poid, String key) {
		ErmFactoryInterface f = getFactory(os.getImplementationName());
		return f.create(PipingPartDefinition.class, os, poid, key);
	}
	
	public static Process newProcess(ObjectSet os, String container, Process template, String keyOfCopy, boolean copyDerived) {
		ErmFactoryInterface f = getFactory(os.getImplementationName());
		return f.create(Process.class, os, container, template, keyOfCopy, copyDerived); 
	}
	
	public static ExplicitGeometry newExplicitGeometry(ObjectSet os, String container, String keyOfContainer, String originalKey) {
		ErmFactoryInterface f = getFactory(os.getImplementationName());
		return f.create(ExplicitGeometry.class, os, container, keyOfContainer, originalKey);
	}
	
	public static HullStructureDefect newHullStructureDefect(ObjectSet os, String container, HullStructureDefect template, String keyOfCopy, boolean copyDerived) {
		ErmFactoryInterface f = getFactory(os.getImplementationName());
		return f.create(HullStructureDefect.class, os, container, template, keyOfCopy, copyDerived);
	}
	
	public static BulkCargo newBulkCargo(ObjectSet os, POID poid) {
		ErmFactoryInterface f = getFactory(os.getImplementationName());
		return f.create(BulkCargo.class, os, poid);
	}
	public static VoyageEvent newVoyageEvent(ObjectSet os, String container, String keyOfContainer, String originalKey ) {
		ErmFactoryInterface f = getFactory(os.getImplementationName());
		return f.create(VoyageEvent.class, os, container, keyOfContainer, originalKey );
	}
	
	public static ClassCompartmentRequirement newClassCompartmentRequirement(ObjectSet os, String container, ClassCompartmentRequirement template, String keyOfCopy, boolean copyDerived) {
		ErmFactoryInterface f = getFactory(os.getImplementationName());
		return f.create(ClassCompartmentRequirement.class, os, container, template, keyOfCopy, copyDerived);
	}

	public static ConnectionConfiguration newConnectionConfiguration(ObjectSet os, ConnectionConfiguration template, boolean copyDerived) {
		ErmFactoryInterface f = getFactory(os.getImplementationName());
		return f.create(ConnectionConfiguration.class, os, template, copyDerived);
	}
	
	public static HvacInstrument newHvacInstrument(ObjectSet os, HvacInstrument template, boolean copyDerived) {
		ErmFactoryInterface f = getFactory(os.getImplementationName());
		return f.create(HvacInstrument.class, os, template, copyDerived);
	}
	
	public static MeasurementPoint newMeasurementPoint(ObjectSet os, POID poid, String key) {
		ErmFactoryInterface f = getFactory(os.getImplementationName());
		return f.create(MeasurementPoint.class, os, poid, key);
	}
	
	public static BSplineSurface newBSplineSurface(ObjectSet os, String container, BSplineSurface template, String keyOfCopy, boolean copyDerived) {
		ErmFactoryInterface f = getFactory(os.getImplementationName());
		return f.create(BSplineSurface.class, os, container, template, keyOfCopy, copyDerived); 
	}
	
	public static OrganizationalRole newOrganizationalRole(ObjectSet os, POID poid, String key) {
		ErmFactoryInterface f = getFactory(os.getImplementationName());
		return f.create(OrganizationalRole.class, os, poid, key);
	}
	
	public static RawPlateStock newRawPlateStock(ObjectSet os, String container, RawPlateStock template, String keyOfCopy, boolean copyDerived) {
		ErmFactoryInterface f = getFactory(os.getImplementationName());
		return f.create(RawPlateStock.class, os, container, template, keyOfCopy, copyDerived);
	}
	
	public static SolidModelDefinition newSolidModelDefinition(ObjectSet os, String container, String keyOfContainer, String originalKey) {
		ErmFactoryInterface f = getFactory(os.getImplementationName());
		return f.create(SolidModelDefinition.class, os, container, keyOfContainer, originalKey);
	}
	
	public static DesignLoadingCondition newDesignLoadingCondition(ObjectSet os, String container, String keyOfContainer, String originalKey) {
		ErmFactoryInterface f = getFactory(os.getImplementationName());
		return f.create(DesignLoadingCondition.class, os, container, keyOfContainer, originalKey);
	}
	
	/**
	 * Overloads the POID-and-key newPipingPartDefinition by dropping the POID. The two reach
	 * different create overloads, so a null POID passed to the other one is not the same as
	 * calling this one.
	 */
	public static PipingPartDefinition newPipingPartDefinition(ObjectSet os, String key) {
		ErmFactoryInterface f = getFactory(os.getImplementationName());
		return f.create(PipingPartDefinition.class, os, key);
	}

	public static MeasurementTable newMeasurementTable(ObjectSet os, MeasurementTable template, boolean copyDerived) {
		ErmFactoryInterface f = getFactory(os.getImplementationName());
		return f.create(MeasurementTable.class, os, template, copyDerived);
	}
	
	public static SurfaceTreatmentSpecification newSurfaceTreatmentSpecification(ObjectSet os, String container, String keyOfContainer, String originalKey) {
		ErmFactoryInterface f = getFactory(os.getImplementationName());
		return f.create(SurfaceTreatmentSpecification.class, os, container, keyOfContainer, originalKey);
	}

	public static AssemblyDescription newAssemblyDescription(ObjectSet os, POID poid) {
		ErmFactoryInterface f = getFactory(os.getImplementationName());
		return f.create(AssemblyDescription.class, os, poid);
	}	
	
	public static Shipyard newShipyard(ObjectSet os, String container, Shipyard template, String keyOfCopy, boolean copyDerived) {
		ErmFactoryInterface f = getFactory(os.getImplementationName());
		return f.create(Shipyard.class, os, container, template, keyOfCopy, copyDerived);
	}
	
	public static BSplineSurfaceWithKnots newBSplineSurfaceWithKnots(ObjectSet os, String container, String keyOfContainer, String originalKey) {
		ErmFactoryInterface f = getFactory(os.getImplementationName());
		return f.create(BSplineSurfaceWithKnots.class, os, container, keyOfContainer, originalKey);
	}
	
	public static AccessPolicy newAccessPolicy(ObjectSet os, String container, AccessPolicy template, String keyOfCopy, boolean copyDerived) {
		ErmFactoryInterface f = getFactory(os.getImplementationName());
		return f.create(AccessPolicy.class, os, container, template, keyOfCopy, copyDerived); 
	}
	
	public static VoyageLog newVoyageLog(ObjectSet os, POID poid) {
		ErmFactoryInterface f = getFactory(os.getImplementationName());
		return f.create(VoyageLog.class, os, poid);
	}
	
	public static ProductionTypeDefinition newProductionTypeDefinition(ObjectSet os, String container, String keyOfContainer, String originalKey) {
		ErmFactoryInterface f = getFactory(os.getImplementationName());
		return f.create(ProductionTypeDefinition.class, os, container, keyOfContainer, originalKey);
	}
	
	public static TranslatoryMotionValue newTranslatoryMotionValue(ObjectSet os, String container, String keyOfContainer, String originalKey) {
		ErmFactoryInterface f = getFactory(os.getImplementationName());
		return f.create(TranslatoryMotionValue.class, os, container, keyOfContainer, originalKey);
	}
	
	public static Buffer newBuffer(ObjectSet os, String container, Buffer template, String keyOfCopy, boolean copyDerived) {
		ErmFactoryInterface f = getFactory(os.getImplementationName());
		return f.create(Buffer.class, os, container, template, keyOfCopy, copyDerived); 
	}
	
	public static ShipClass newShipClass(ObjectSet os, ShipClass template, boolean copyDerived) {
		ErmFactoryInterface f = getFactory(os.getImplementationName());
		return f.create(ShipClass.class, os, template, copyDerived); 
	}	
	
	public static TransportationEquipmentSimulationEvent newTransportationEquipmentSimulationEvent(ObjectSet os, String key) {
		ErmFactoryInterface f = getFactory(os.getImplementationName());
		return f.create(TransportationEquipmentSimulationEvent.class, os, key);
	}
	
	public static AnalysisCase newAnalysisCase(ObjectSet os, String key) {
		ErmFactoryInterface f = getFactory(os.getImplementationName());
		return f.create(AnalysisCase.class, os, key);
	}
	
	public static CuttingEquipment newCuttingEquipment(ObjectSet os,  CuttingEquipment template, boolean copyDerived) {
		ErmFactoryInterface f = getFactory(os.getImplementationName());
		return f.create(CuttingEquipment.class, os, template, copyDerived); 
	}

	public static MeasurementGroup newMeasurementGroup(ObjectSet os,  MeasurementGroup template, boolean copyDerived) {
		ErmFactoryInterface f = getFactory(os.getImplementationName());
		return f.create(MeasurementGroup.class, os, template, copyDerived); 
	}
	
	public static Saw newSaw(ObjectSet os,  String key) { 
		ErmFactoryInterface f = getFactory(os.getImplementationName());
		return f.create(Saw.class, os, key); 
	}
	
	public static Grooving newGrooving(ObjectSet os, Grooving template, boolean copyDerived) 
	{
		ErmFactoryInterface f = getFactory(os.getImplementationName());
		return f.create(Grooving.class, os, template, copyDerived); 
	}
		
	public static Product newProduct(ObjectSet os, String key) {
		ErmFactoryInterface f = getFactory(os.getImplementationName());
		return f.create(Product.class, os, key);
	}
	
	/**
	 * Same template form as the rest, with the object set named obs. A null obs throws
	 * NullPointerException at the lookup, as in the other methods.
	 */
	public static PartReflectionRelationship newPartReflectionRelationship(ObjectSet obs, PartReflectionRelationship template, boolean copyDerived) {
		ErmFactoryInterface f = getFactory(obs.getImplementationName());
		return f.create(PartReflectionRelationship.class, obs, template, copyDerived);
	}

	public static PowerOutlet newPowerOutlet(ObjectSet obs, String container, PowerOutlet template, String keyOfCopy, boolean copyDerived) {
		ErmFactoryInterface f = getFactory(obs.getImplementationName());
		return f.create(PowerOutlet.class, obs, container, template, keyOfCopy, copyDerived);
	}	
	
	public static BeadingMachine newBeadingMachine(ObjectSet obs, String container, BeadingMachine template, String keyOfCopy, boolean copyDerived) {
		ErmFactoryInterface f = getFactory(obs.getImplementationName());
		return f.create(BeadingMachine.class, obs, container, template, keyOfCopy, copyDerived);		
	}
	
	public static CuttingHook newCuttingHook(ObjectSet os, CuttingHook template, boolean copyDerived) {
		ErmFactoryInterface f = getFactory(os.getImplementationName());
		return f.create(CuttingHook.class, os, template, copyDerived); 
	}
	
	public static SurfaceGeometry newSurfaceGeometry(ObjectSet os, String container, SurfaceGeometry template, String keyOfCopy, boolean copyDerived) 
	{
		ErmFactoryInterface f = getFactory(os.getImplementationName());
		return f.create(SurfaceGeometry.class, os, container, template, keyOfCopy, copyDerived); 
	}
	
	public static Transporter newTransporter(ObjectSet os, POID poid) {
		ErmFactoryInterface f = getFactory(os.getImplementationName());
		return f.create(Transporter.class, os, poid);
	}
	
	public static MeasurementTableBlock newMeasurementTableBlock(ObjectSet os, POID poid, String key) {
		ErmFactoryInterface f = getFactory(os.getImplementationName());
		return f.create(MeasurementTableBlock.class, os, poid, key);
	}
	
	public static PaintLayerSpecification newPaintLayerSpecification(ObjectSet os, String key) {
		ErmFactoryInterface f = getFactory(os.getImplementationName());
		return f.create(PaintLayerSpecification.class, os, key);
	}
	
	public static CargoFootprint newCargoFootprint(ObjectSet os, String container, CargoFootprint template, String keyOfCopy, boolean copyDerived) {
		ErmFactoryInterface f = getFactory(os.getImplementationName());
		return f.create(CargoFootprint.class, os, container, template, keyOfCopy, copyDerived);
	}	
	
	/**
	 * Pairs with the three-parameter newApplicationEntity. This one builds from a POID only and
	 * never sees a template.
	 */
	public static ApplicationEntity newApplicationEntity(ObjectSet os, POID poid) {
		ErmFactoryInterface f = getFactory(os.getImplementationName());
		return f.create(ApplicationEntity.class, os, poid);
	}	
	
	public static NestedKeyValue newNestedKeyValue(ObjectSet os, POID poid, String key) {
		ErmFactoryInterface f = getFactory(os.getImplementationName());
		return f.create(NestedKeyValue.class, os, poid, key);
	}	
	
	public static HvacComponent newHvacComponent(ObjectSet os, POID poid, String key) {
		ErmFactoryInterface f = getFactory(os.getImplementationName());
		return f.create(HvacComponent.class, os, poid, key);
	}	
	
	/**
	 * Second newProductSimulationEvent. It builds from a POID and key, whereas the five-parameter
	 * one copies from a template. Both resolve the factory the same way.
	 */
	public static ProductSimulationEvent newProductSimulationEvent(ObjectSet os, POID poid, String key) {
		ErmFactoryInterface f = getFactory(os.getImplementationName());
		return f.create(ProductSimulationEvent.class, os, poid, key);
	}
	
	public static VideoMetaData newVideoMetaData(ObjectSet os, String key) {
		ErmFactoryInterface f = getFactory(os.getImplementationName());
		return f.create(VideoMetaData.class, os, key);
	}
	
	public static MouldedFormStructureNode newMouldedFormStructureNode(ObjectSet os, POID poid) {
		ErmFactoryInterface f = getFactory(os.getImplementationName());
		return f.create(MouldedFormStructureNode.class, os, poid);
	}	
	
	/**
	 * Second newErmObject, POID form. The other one takes container, keyOfContainer and
	 * originalKey. They differ in arity, so they never clash.
	 */
	public static ErmObject newErmObject(ObjectSet os, POID poid) {
		ErmFactoryInterface f = getFactory(os.getImplementationName());
		return f.create(ErmObject.class, os, poid);
	}
	
	public static AssemblyLevelDefinition newAssemblyLevelDefinition(ObjectSet os, String key) {
		ErmFactoryInterface f = getFactory(os.getImplementationName());
		return f.create(AssemblyLevelDefinition.class, os, key);
	}
	
	public static PlanarSymmetry newPlanarSymmetry(ObjectSet os, String container, PlanarSymmetry template, String keyOfCopy, boolean copyDerived) {
		ErmFactoryInterface f = getFactory(os.getImplementationName());
		return f.create(PlanarSymmetry.class, os, container, template, keyOfCopy, copyDerived); 
	}
	public static Activity newActivity(ObjectSet os, String container, Activity template, String keyOfCopy, boolean copyDerived) {
		ErmFactoryInterface f = getFactory(os.getImplementationName());
		return f.create(Activity.class, os, container, template, keyOfCopy, copyDerived); 
	}
	
	public static PositionPlane newPositionPlane(ObjectSet os, String container, String keyOfContainer, String originalKey) {
		ErmFactoryInterface f = getFactory(os.getImplementationName());
		return f.create(PositionPlane.class, os, container, keyOfContainer, originalKey);
	}

	public static CuttingActivityDescription newCuttingActivityDescription(ObjectSet os, CuttingActivityDescription template, boolean copyDerived) {
		ErmFactoryInterface f = getFactory(os.getImplementationName());
		return f.create(CuttingActivityDescription.class, os, template, copyDerived); 	
	}

	public static FabricationMethod newFabricationMethod(ObjectSet os, String container, FabricationMethod template, String keyOfCopy, boolean copyDerived) {
		ErmFactoryInterface f = getFactory(os.getImplementationName());
		return f.create(FabricationMethod.class, os, container, template, keyOfCopy, copyDerived); 
	}
		
	public static CyclideSegmentSolid newCyclideSegmentSolid(ObjectSet os, String container, String keyOfContainer, String originalKey) {
		ErmFactoryInterface f = getFactory(os.getImplementationName());
		return f.create(CyclideSegmentSolid.class, os, container, keyOfContainer, originalKey); 		
	}
	
	public static Period newPeriod(ObjectSet os, String container, Period template, String keyOfCopy, boolean copyDerived) {
		ErmFactoryInterface f = getFactory(os.getImplementationName());
		return f.create(Period.class, os, container, template, keyOfCopy, copyDerived); 			
	}
	
	public static MassItem newMassItem(ObjectSet os, POID poid) {
		ErmFactoryInterface f = getFactory(os.getImplementationName());
		return f.create(MassItem.class, os, poid);
	}

	/**
	 * Template-only newOpenSpace. It passes no container or keyOfCopy, unlike the five-parameter
	 * form above, and so reaches the four-argument create.
	 */
	public static OpenSpace newOpenSpace(ObjectSet os, OpenSpace template, boolean copyDerived) {
		ErmFactoryInterface f = getFactory(os.getImplementationName());
		return f.create(OpenSpace.class, os, template, copyDerived); 
	}

	// ---- merged from ErmFactory.17.java ----
/**
 * ERM Factory for the ERM model.
 */

	/** Factory implementations, keyed by name. */

	/**
	 * Factory method for HvacPort.
	 */
	public static HvacPort newHvacPort(ObjectSet objectSet, POID poid) {
		// The factory is looked up from the object set's implementation name on every call, not
		// once when the class loads. Object sets with different implementation names therefore get
		// their objects from different factories. A null object set throws a NullPointerException
		// before any lookup. Nothing here catches what getFactory or create throw, so those
		// exceptions reach the caller unchanged.
		return getFactory(objectSet.getImplementationName()).create(
				HvacPort.class, objectSet, poid);
	}

	/**
	 * Factory method for CalibrationRecord.
	 */
	public static CalibrationRecord newCalibrationRecord(ObjectSet objectSet,
			POID poid) {
		// The POID is forwarded as given, and a null poid is not checked here. Whatever create
		// does with it decides the outcome.
		return getFactory(objectSet.getImplementationName()).create(
				CalibrationRecord.class, objectSet, poid);
	}

	/**
	 * Factory method for CompensatedGrossTonnage.
	 */
	public static CompensatedGrossTonnage newCompensatedGrossTonnage(
			ObjectSet objectSet, String name) {
		// This is overloaded with newCompensatedGrossTonnage(ObjectSet, POID, String). The
		// one-String form passes no POID to create at all.
		return getFactory(objectSet.getImplementationName()).create(
				CompensatedGrossTonnage.class, objectSet, name);
	}

	/**
	 * Factory method for OpenSpace.
	 */
	public static OpenSpace newOpenSpace(ObjectSet objectSet, String name,
			String label, String value) {
		// name, label and value are all Strings, so swapping them compiles without any warning.
		// They are forwarded to create in exactly this order, so callers must pass them that way.
		return getFactory(objectSet.getImplementationName()).create(
				OpenSpace.class, objectSet, name, label, value);
	}

	/**
	 * Factory method for FeaModel.
	 */
	public static FeaModel newFeaModel(ObjectSet objectSet,
			FeaModel objectToCopy, boolean copy) {
		// The factory is chosen from the target object set, not from objectToCopy. Copying an
		// object that came from a set with another implementation name still builds the new object
		// with the target set's factory. Neither objectToCopy nor the copy flag is checked here;
		// both go to create as given.
		return getFactory(objectSet.getImplementationName()).create(
				FeaModel.class, objectSet, objectToCopy, copy);
	}

	/**
	 * Factory method for BSplineCurve.
	 */
	public static BSplineCurve newBSplineCurve(ObjectSet objectSet, POID poid,
			String parameter) {
		// The POID and the parameter string are forwarded in this order, POID first. A call that
		// swaps them does not compile, because their types differ.
		return getFactory(objectSet.getImplementationName()).create(
				BSplineCurve.class, objectSet, poid, parameter);
	}

	/**
	 * Factory method for DocumentLink.
	 */
	public static DocumentLink newDocumentLink(ObjectSet objectSet, POID poid,
			String name) {
		// This overload and newDocumentLink(ObjectSet, DocumentLink, boolean) both take three
		// arguments. The third argument decides which one is called: String here, boolean there.
		// So a literal null as the second argument still resolves without ambiguity.
		return getFactory(objectSet.getImplementationName()).create(
				DocumentLink.class, objectSet, poid, name);
	}

	/**
	 * Factory method for PositionPlane.
	 */
	public static PositionPlane newPositionPlane(ObjectSet objectSet, POID poid) {
		return getFactory(objectSet.getImplementationName()).create(
				PositionPlane.class, objectSet, poid);
	}

	/**
	 * Factory method for SurveySession.
	 */
	public static SurveySession newSurveySession(ObjectSet objectSet, String name) {
		return getFactory(objectSet.getImplementationName()).create(
				SurveySession.class, objectSet, name);
	}

	/**
	 * Factory method for DocumentFormattingHints.
	 */
	public static DocumentFormattingHints newDocumentFormattingHints(
			ObjectSet objectSet, String name, String label, String value) {
		return getFactory(objectSet.getImplementationName()).create(
				DocumentFormattingHints.class, objectSet, name, label, value);
	}

	/**
	 * Factory method for SpaceStructureNode.
	 */
	public static SpaceStructureNode newSpaceStructureNode(ObjectSet objectSet,
			String name) {
		return getFactory(objectSet.getImplementationName()).create(
				SpaceStructureNode.class, objectSet, name);
	}

	/**
	 * Factory method for PersonGroup.
	 */
	public static PersonGroup newPersonGroup(ObjectSet objectSet, POID poid) {
		return getFactory(objectSet.getImplementationName()).create(
				PersonGroup.class, objectSet, poid);
	}

	/**
	 * Factory method for OutfittingSupportDesignStructureNode.
	 */
	public static OutfittingSupportDesignStructureNode newOutfittingSupportDesignStructureNode(
			ObjectSet objectSet,
			String name,
			OutfittingSupportDesignStructureNode objectToCopy, String label,
			boolean copy) {
		// name and label are both Strings and sit on either side of objectToCopy, so the compiler
		// cannot catch them being swapped. They reach create in the order name, objectToCopy,
		// label, copy, which is the order the parameters are declared in.
		return getFactory(objectSet.getImplementationName()).create(
				OutfittingSupportDesignStructureNode.class, objectSet, name,
				objectToCopy, label, copy);
	}

	/**
	 * Factory method for ProductionLocation.
	 */
	public static ProductionLocation newProductionLocation(
			ObjectSet objectSet, String name) {
		return getFactory(objectSet.getImplementationName()).create(
				ProductionLocation.class, objectSet, name);
	}

	/**
	 * Factory method for Crane.
	 */
	public static Crane newCrane(ObjectSet objectSet, POID poid, String name) {
		// The POID is passed first and the name second. A null name is forwarded without a check.
		return getFactory(objectSet.getImplementationName()).create(
				Crane.class, objectSet, poid, name);
	}

	/**
	 * Factory method for FeaGroup.
	 */
	public static FeaGroup newFeaGroup(ObjectSet objectSet, POID poid,
			String name) {
		return getFactory(objectSet.getImplementationName()).create(
				FeaGroup.class, objectSet, poid, name);
	}

	/**
	 * Factory method for GenericEventState.
	 */
	public static GenericEventState newGenericEventState(ObjectSet objectSet,
			String name, GenericEventState objectToCopy, String label,
			boolean copy) {
		// This is overloaded with newGenericEventState(ObjectSet, String). Both start with a
		// String name, but only this form carries objectToCopy, label and the copy flag.
		return getFactory(objectSet.getImplementationName()).create(
				GenericEventState.class, objectSet, name, objectToCopy, label,
				copy);
	}

	/**
	 * Factory method for CompartmentGroup.
	 */
	public static CompartmentGroup newCompartmentGroup(ObjectSet objectSet,
			POID poid) {
		return getFactory(objectSet.getImplementationName()).create(
				CompartmentGroup.class, objectSet, poid);
	}

	/**
	 * Factory method for AveragePoint.
	 */
	public static AveragePoint newAveragePoint(ObjectSet objectSet, String name) {
		// This is overloaded with newAveragePoint(ObjectSet, AveragePoint, boolean). The two
		// differ in argument count, so the number of arguments at the call site alone picks which
		// one runs.
		return getFactory(objectSet.getImplementationName()).create(
				AveragePoint.class, objectSet, name);
	}

	/**
	 * Factory method for FeaElement.
	 */
	public static FeaElement newFeaElement(ObjectSet objectSet, POID poid) {
		return getFactory(objectSet.getImplementationName()).create(
				FeaElement.class, objectSet, poid);
	}

	/**
	 * Factory method for Segment.
	 */
	public static Segment newSegment(ObjectSet objectSet, String name) {
		return getFactory(objectSet.getImplementationName()).create(
				Segment.class, objectSet, name);
	}

	/**
	 * Factory method for LatLongPosition.
	 */
	public static LatLongPosition newLatLongPosition(ObjectSet objectSet,
			POID poid) {
		return getFactory(objectSet.getImplementationName()).create(
				LatLongPosition.class, objectSet, poid);
	}

	/**
	 * Factory method for CatalogueItemClass.
	 */
	public static CatalogueItemClass newCatalogueItemClass(ObjectSet objectSet,
			String name, CatalogueItemClass objectToCopy, String label,
			boolean copy) {
		return getFactory(objectSet.getImplementationName()).create(
				CatalogueItemClass.class, objectSet, name, objectToCopy, label,
				copy);
	}

	/**
	 * Factory method for MouldedFormPoint.
	 */
	public static MouldedFormPoint newMouldedFormPoint(ObjectSet objectSet,
			POID poid, String name) {
		return getFactory(objectSet.getImplementationName()).create(
				MouldedFormPoint.class, objectSet, poid, name);
	}

	/**
	 * Factory method for RouteActivityTemplate.
	 */
	public static RouteActivityTemplate newRouteActivityTemplate(
			ObjectSet objectSet, POID poid) {
		return getFactory(objectSet.getImplementationName()).create(
				RouteActivityTemplate.class, objectSet, poid);
	}

	/**
	 * Factory method for Participant.
	 */
	public static Participant newParticipant(ObjectSet objectSet, POID poid,
			String name) {
		return getFactory(objectSet.getImplementationName()).create(
				Participant.class, objectSet, poid, name);
	}

	/**
	 * Factory method for ShipClass.
	 */
	public static ShipClass newShipClass(ObjectSet objectSet, String name,
			ShipClass objectToCopy, String label, boolean copy) {
		// name comes before objectToCopy and label after it. Both are Strings, so the order must
		// follow the declaration exactly.
		return getFactory(objectSet.getImplementationName()).create(
				ShipClass.class, objectSet, name, objectToCopy, label, copy);
	}

	/**
	 * Factory method for TransportationEquipment.
	 */
	public static TransportationEquipment newTransportationEquipment(
			ObjectSet objectSet, String name, String label, String value) {
		return getFactory(objectSet.getImplementationName()).create(
				TransportationEquipment.class, objectSet, name, label, value);
	}

	/**
	 * Factory method for RawProfile.
	 */
	public static RawProfile newRawProfile(ObjectSet objectSet, POID poid) {
		return getFactory(objectSet.getImplementationName()).create(
				RawProfile.class, objectSet, poid);
	}

	/**
	 * Factory method for Crack.
	 */
	public static Crack newCrack(ObjectSet objectSet,
			Crack objectToCopy, boolean copy) {
		// This is the same copying shape as newFeaModel. The class token comes first and the
		// object set second, and the factory is taken from that object set.
		return getFactory(objectSet.getImplementationName()).create(Crack.class,
				objectSet, objectToCopy, copy);
	}

	/**
	 * Factory method for CorrosionProtection.
	 */
	public static CorrosionProtection newCorrosionProtection(
			ObjectSet objectSet, POID poid) {
		return getFactory(objectSet.getImplementationName()).create(
				CorrosionProtection.class, objectSet, poid);
	}

	/**
	 * Factory method for TransportationEquipmentSimulationEvent.
	 */
	public static TransportationEquipmentSimulationEvent newTransportationEquipmentSimulationEvent(
			ObjectSet objectSet, POID poid, String parameter) {
		// As in newBSplineCurve, the POID comes before the parameter string, and both go to create
		// unchanged.
		return getFactory(objectSet.getImplementationName()).create(
				TransportationEquipmentSimulationEvent.class, objectSet, poid,
				parameter);
	}

	/**
	 * Factory method for CargoAssignment.
	 */
	public static CargoAssignment newCargoAssignment(ObjectSet objectSet,
			CargoAssignment objectToCopy, boolean copy) {
		return getFactory(objectSet.getImplementationName()).create(
				CargoAssignment.class, objectSet, objectToCopy, copy);
	}

	/**
	 * Factory method for InspectionEvent.
	 */
	public static InspectionEvent newInspectionEvent(ObjectSet objectSet,
			POID poid) {
		return getFactory(objectSet.getImplementationName()).create(
				InspectionEvent.class, objectSet, poid);
	}

	/**
	 * Factory method for CalculatedProperties.
	 */
	public static CalculatedProperties newCalculatedProperties(
			ObjectSet objectSet, String name,
			CalculatedProperties objectToCopy, String label, boolean copy) {
		return getFactory(objectSet.getImplementationName()).create(
				CalculatedProperties.class, objectSet, name, objectToCopy,
				label, copy);
	}

	/**
	 * Factory method for BooleanResult.
	 */
	public static BooleanResult newBooleanResult(ObjectSet objectSet, String name) {
		return getFactory(objectSet.getImplementationName()).create(
				BooleanResult.class, objectSet, name);
	}

	/**
	 * Factory method for MeasurementTask.
	 */
	public static MeasurementTask newMeasurementTask(ObjectSet objectSet,
			String name, MeasurementTask objectToCopy, String label,
			boolean copy) {
		return getFactory(objectSet.getImplementationName()).create(
				MeasurementTask.class, objectSet, name, objectToCopy, label,
				copy);
	}

	/**
	 * Factory method for ItemDependency.
	 */
	public static ItemDependency newItemDependency(ObjectSet objectSet,
			String name) {
		return getFactory(objectSet.getImplementationName()).create(
				ItemDependency.class, objectSet, name);
	}

	/**
	 * Factory method for InfoObjRefWithShape.
	 */
	public static InfoObjRefWithShape newInfoObjRefWithShape(
			ObjectSet objectSet, String name,
			InfoObjRefWithShape objectToCopy, String label, boolean copy) {
		return getFactory(objectSet.getImplementationName()).create(
				InfoObjRefWithShape.class, objectSet, name, objectToCopy,
				label, copy);
	}

	/**
	 * Factory method for MaximumObject.
	 */
	public static MaximumObject newMaximumObject(ObjectSet objectSet,
			MaximumObject objectToCopy, boolean copy) {
		return getFactory(objectSet.getImplementationName()).create(
				MaximumObject.class, objectSet, objectToCopy, copy);
	}

	/**
	 * Factory method for BezierCurve.
	 */
	public static BezierCurve newBezierCurve(ObjectSet objectSet, String name) {
		return getFactory(objectSet.getImplementationName()).create(
				BezierCurve.class, objectSet, name);
	}

	/**
	 * Factory method for HvacComponent.
	 */
	public static HvacComponent newHvacComponent(ObjectSet objectSet,
			HvacComponent objectToCopy, boolean copy) {
		return getFactory(objectSet.getImplementationName()).create(
				HvacComponent.class, objectSet, objectToCopy, copy);
	}

	/**
	 * Factory method for ShapeActivityDescription.
	 */
	public static ShapeActivityDescription newShapeActivityDescription(
			ObjectSet objectSet, String name, String label, String value) {
		return getFactory(objectSet.getImplementationName()).create(
				ShapeActivityDescription.class, objectSet, name, label, value);
	}

	/**
	 * Factory method for TransferNode.
	 */
	public static TransferNode newTransferNode(ObjectSet objectSet,
			String name, String label, String value) {
		// This is overloaded with newTransferNode(ObjectSet, TransferNode, boolean). The
		// four-argument String form and the three-argument copying form cannot be confused by
		// arity.
		return getFactory(objectSet.getImplementationName()).create(
				TransferNode.class, objectSet, name, label, value);
	}

	/**
	 * Factory method for AveragePoint.
	 */
	public static AveragePoint newAveragePoint(ObjectSet objectSet,
			AveragePoint objectToCopy, boolean copy) {
		// Both AveragePoint overloads pass the same class token to create. Only the arguments
		// after objectSet differ: here an object to copy and a flag, there a single name.
		return getFactory(objectSet.getImplementationName()).create(
				AveragePoint.class, objectSet, objectToCopy, copy);
	}

	/**
	 * Factory method for LiquidCargo.
	 */
	public static LiquidCargo newLiquidCargo(ObjectSet objectSet, POID poid) {
		return getFactory(objectSet.getImplementationName()).create(
				LiquidCargo.class, objectSet, poid);
	}

	/**
	 * Factory method for ResourceAvailability.
	 */
	public static ResourceAvailability newResourceAvailability(
			ObjectSet objectSet, POID poid, String name) {
		return getFactory(objectSet.getImplementationName()).create(
				ResourceAvailability.class, objectSet, poid, name);
	}

	/**
	 * Factory method for SphericalVolume.
	 */
	public static SphericalVolume newSphericalVolume(ObjectSet objectSet,
			SphericalVolume objectToCopy, boolean copy) {
		return getFactory(objectSet.getImplementationName()).create(
				SphericalVolume.class, objectSet, objectToCopy, copy);
	}

	/**
	 * Factory method for Drill.
	 */
	public static Drill newDrill(ObjectSet objectSet, POID poid) {
		return getFactory(objectSet.getImplementationName()).create(
				Drill.class, objectSet, poid);
	}

	/**
	 * Factory method for RecordedEventLog.
	 */
	public static RecordedEventLog newRecordedEventLog(ObjectSet objectSet,
			RecordedEventLog objectToCopy, boolean copy) {
		return getFactory(objectSet.getImplementationName()).create(
				RecordedEventLog.class, objectSet, objectToCopy, copy);
	}

	/**
	 * Factory method for CostClassification.
	 */
	public static CostClassification newCostClassification(ObjectSet objectSet,
			String name) {
		return getFactory(objectSet.getImplementationName()).create(
				CostClassification.class, objectSet, name);
	}

	/**
	 * Factory method for TransportationSegment.
	 */
	public static TransportationSegment newTransportationSegment(
			ObjectSet objectSet, String name) {
		// This is the name-only form of newTransportationSegment. It is chosen whenever exactly
		// one argument follows objectSet.
		return getFactory(objectSet.getImplementationName()).create(
				TransportationSegment.class, objectSet, name);
	}

	/**
	 * Factory method for TransferNode.
	 */
	public static TransferNode newTransferNode(ObjectSet objectSet,
			TransferNode objectToCopy, boolean copy) {
		// This is the copying form of newTransferNode. The factory comes from objectSet even if
		// objectToCopy belongs to a set with another implementation name.
		return getFactory(objectSet.getImplementationName()).create(
				TransferNode.class, objectSet, objectToCopy, copy);
	}

	/**
	 * Factory method for Expression.
	 */
	public static Expression newExpression(ObjectSet objectSet, POID poid,
			String name) {
		return getFactory(objectSet.getImplementationName()).create(
				Expression.class, objectSet, poid, name);
	}

	/**
	 * Factory method for Vector.
	 */
	public static Vector newVector(ObjectSet objectSet, POID poid, String name) {
		return getFactory(objectSet.getImplementationName()).create(
				Vector.class, objectSet, poid, name);
	}

	/**
	 * Factory method for Transformation.
	 */
	public static Transformation newTransformation(ObjectSet objectSet,
			POID poid) {
		return getFactory(objectSet.getImplementationName()).create(
				Transformation.class, objectSet, poid);
	}

	/**
	 * Factory method for GroupOfUniqueNames.
	 */
	public static GroupOfUniqueNames newGroupOfUniqueNames(ObjectSet objectSet,
			String name, GroupOfUniqueNames objectToCopy, String label,
			boolean copy) {
		return getFactory(objectSet.getImplementationName()).create(
				GroupOfUniqueNames.class, objectSet, name, objectToCopy, label,
				copy);
	}

	/**
	 * Factory method for InetOrgPerson.
	 */
	public static InetOrgPerson newInetOrgPerson(ObjectSet objectSet, POID poid) {
		return getFactory(objectSet.getImplementationName()).create(
				InetOrgPerson.class, objectSet, poid);
	}

	/**
	 * Factory method for HvacInstrument.
	 */
	public static HvacInstrument newHvacInstrument(ObjectSet objectSet,
			String name, HvacInstrument objectToCopy, String label,
			boolean copy) {
		return getFactory(objectSet.getImplementationName()).create(
				HvacInstrument.class, objectSet, name, objectToCopy, label,
				copy);
	}

	/**
	 * Factory method for ApplicationProcess.
	 */
	public static ApplicationProcess newApplicationProcess(ObjectSet objectSet,
			String name, String label, String value) {
		return getFactory(objectSet.getImplementationName()).create(
				ApplicationProcess.class, objectSet, name, label, value);
	}

	/**
	 * Factory method for BoundedSurface.
	 */
	public static BoundedSurface newBoundedSurface(ObjectSet objectSet,
			BoundedSurface objectToCopy, boolean copy) {
		// This is the copying form of newBoundedSurface. The copy flag is passed through
		// untouched, whether true or false.
		return getFactory(objectSet.getImplementationName()).create(
				BoundedSurface.class, objectSet, objectToCopy, copy);
	}

	/**
	 * Factory method for ShrinkageAllowance.
	 */
	public static ShrinkageAllowance newShrinkageAllowance(ObjectSet objectSet,
			String name, String label, String value) {
		return getFactory(objectSet.getImplementationName()).create(
				ShrinkageAllowance.class, objectSet, name, label, value);
	}

	/**
	 * Factory method for Feature.
	 */
	public static Feature newFeature(ObjectSet objectSet, POID poid) {
		return getFactory(objectSet.getImplementationName()).create(
				Feature.class, objectSet, poid);
	}

	/**
	 * Factory method for GenericEventState.
	 */
	public static GenericEventState newGenericEventState(ObjectSet objectSet,
			String name) {
		// This is the name-only form of newGenericEventState. It forwards just the class token,
		// the object set and the name.
		return getFactory(objectSet.getImplementationName()).create(
				GenericEventState.class, objectSet, name);
	}

	/**
	 * Factory method for SpacingTableEntry.
	 */
	public static SpacingTableEntry newSpacingTableEntry(ObjectSet objectSet,
			String name, String label, String value) {
		return getFactory(objectSet.getImplementationName()).create(
				SpacingTableEntry.class, objectSet, name, label, value);
	}

	/**
	 * Factory method for PipeEquipment.
	 */
	public static PipeEquipment newPipeEquipment(ObjectSet objectSet,
			POID poid, String name) {
		return getFactory(objectSet.getImplementationName()).create(
				PipeEquipment.class, objectSet, poid, name);
	}

	/**
	 * Factory method for PositionVector.
	 */
	public static PositionVector newPositionVector(ObjectSet objectSet,
			String name, PositionVector objectToCopy, String label,
			boolean copy) {
		return getFactory(objectSet.getImplementationName()).create(
				PositionVector.class, objectSet, name, objectToCopy, label,
				copy);
	}

	/**
	 * Factory method for Locality.
	 */
	public static Locality newLocality(ObjectSet objectSet, Locality objectToCopy, boolean copy) {
		// objectToCopy is not required to come from objectSet. The factory is always the one named
		// by objectSet's implementation.
		return getFactory(objectSet.getImplementationName()).create(
				Locality.class, objectSet, objectToCopy, copy);
	}

	/**
	 * Factory method for StoreSimulationEvent.
	 */
	public static StoreSimulationEvent newStoreSimulationEvent(
			ObjectSet objectSet, StoreSimulationEvent objectToCopy,
			boolean copy) {
		return getFactory(objectSet.getImplementationName()).create(
				StoreSimulationEvent.class, objectSet, objectToCopy, copy);
	}

	/**
	 * Factory method for MaterialStockTemplateRuleSet.
	 */
	public static MaterialStockTemplateRuleSet newMaterialStockTemplateRuleSet(
			ObjectSet objectSet, String name) {
		return getFactory(objectSet.getImplementationName()).create(
				MaterialStockTemplateRuleSet.class, objectSet, name);
	}

	/**
	 * Factory method for Facility.
	 */
	public static Facility newFacility(ObjectSet objectSet,
			Facility objectToCopy, boolean copy) {
		return getFactory(objectSet.getImplementationName()).create(
				Facility.class, objectSet, objectToCopy, copy);
	}

	/**
	 * Factory method for DomainComponentObject.
	 */
	public static DomainComponentObject newDomainComponentObject(
			ObjectSet objectSet, POID poid) {
		return getFactory(objectSet.getImplementationName()).create(
				DomainComponentObject.class, objectSet, poid);
	}

	/**
	 * Factory method for Presence.
	 */
	public static Presence newPresence(ObjectSet objectSet, POID poid,
			String name) {
		return getFactory(objectSet.getImplementationName()).create(
				Presence.class, objectSet, poid, name);
	}

	/**
	 * Factory method for Tetrahedron.
	 */
	public static Tetrahedron newTetrahedron(ObjectSet objectSet, String name) {
		return getFactory(objectSet.getImplementationName()).create(
				Tetrahedron.class, objectSet, name);
	}

	/**
	 * Factory method for Plate.
	 */
	public static Plate newPlate(ObjectSet objectSet, String name) {
		return getFactory(objectSet.getImplementationName()).create(
				Plate.class, objectSet, name);
	}

	/**
	 * Factory method for MassAndCentreOfGravity.
	 */
	public static MassAndCentreOfGravity newMassAndCentreOfGravity(
			ObjectSet objectSet, POID poid, String name) {
		return getFactory(objectSet.getImplementationName()).create(
				MassAndCentreOfGravity.class, objectSet, poid, name);
	}

	/**
	 * Factory method for MeasurementGroup.
	 */
	public static MeasurementGroup newMeasurementGroup(ObjectSet objectSet,
			String name) {
		return getFactory(objectSet.getImplementationName()).create(
				MeasurementGroup.class, objectSet, name);
	}

	/**
	 * Factory method for TransportationActivityDescription.
	 */
	public static TransportationActivityDescription newTransportationActivityDescription(
			ObjectSet objectSet,
			String name,
			TransportationActivityDescription objectToCopy, String label,
			boolean copy) {
		return getFactory(objectSet.getImplementationName()).create(
				TransportationActivityDescription.class, objectSet, name,
				objectToCopy, label, copy);
	}

	/**
	 * Factory method for CompensatedGrossTonnage.
	 */
	public static CompensatedGrossTonnage newCompensatedGrossTonnage(
			ObjectSet objectSet, POID poid, String name) {
		// This form forwards both the POID and the name. It resolves apart from the name-only
		// overload by arity, for example two arguments after objectSet instead of one.
		return getFactory(objectSet.getImplementationName()).create(
				CompensatedGrossTonnage.class, objectSet, poid, name);
	}

	/**
	 * Factory method for ActivityType.
	 */
	public static ActivityType newActivityType(ObjectSet objectSet,
			ActivityType objectToCopy, boolean copy) {
		return getFactory(objectSet.getImplementationName()).create(
				ActivityType.class, objectSet, objectToCopy, copy);
	}

	/**
	 * Factory method for SpacingTable.
	 */
	public static SpacingTable newSpacingTable(ObjectSet objectSet, String name,
			SpacingTable objectToCopy, String label, boolean copy) {
		// This is the same name, objectToCopy, label, copy order as the other copying overloads
		// that take a name. The copy flag is always last.
		return getFactory(objectSet.getImplementationName()).create(
				SpacingTable.class, objectSet, name, objectToCopy, label, copy);
	}

	/**
	 * Factory method for Catalogue.
	 */
	public static Catalogue newCatalogue(ObjectSet objectSet, POID poid) {
		return getFactory(objectSet.getImplementationName()).create(
				Catalogue.class, objectSet, poid);
	}

	/**
	 * Factory method for RotationalMotionValue.
	 */
	public static RotationalMotionValue newRotationalMotionValue(
			ObjectSet objectSet, String name, String label, String value) {
		return getFactory(objectSet.getImplementationName()).create(
				RotationalMotionValue.class, objectSet, name, label, value);
	}

	/**
	 * Factory method for TransportationSegment.
	 */
	public static TransportationSegment newTransportationSegment(
			ObjectSet objectSet, String name, TransportationSegment objectToCopy, String label,
			boolean copy) {
		// This is overloaded with newTransportationSegment(ObjectSet, String). The extra label
		// here is a second String next to name, so the two are easy to swap unnoticed.
		return getFactory(objectSet.getImplementationName()).create(
				TransportationSegment.class, objectSet, name, objectToCopy, label,
				copy);
	}

	/**
	 * Factory method for ShipTemplateRuleSet.
	 */
	public static ShipTemplateRuleSet newShipTemplateRuleSet(ObjectSet objectSet,
			POID poid) {
		return getFactory(objectSet.getImplementationName()).create(
				ShipTemplateRuleSet.class, objectSet, poid);
	}

	/**
	 * Factory method for RepairEvent.
	 */
	public static RepairEvent newRepairEvent(ObjectSet objectSet, POID poid) {
		return getFactory(objectSet.getImplementationName()).create(
				RepairEvent.class, objectSet, poid);
	}

	/**
	 * Factory method for BezierSurface.
	 */
	public static BezierSurface newBezierSurface(ObjectSet objectSet,
			POID poid, String name) {
		return getFactory(objectSet.getImplementationName()).create(
				BezierSurface.class, objectSet, poid, name);
	}

	/**
	 * Factory method for PaintLayerSpecification.
	 */
	public static PaintLayerSpecification newPaintLayerSpecification(
			ObjectSet objectSet, PaintLayerSpecification objectToCopy,
			boolean copy) {
		return getFactory(objectSet.getImplementationName()).create(
				PaintLayerSpecification.class, objectSet, objectToCopy, copy);
	}

	/**
	 * Factory method for Coating.
	 */
	public static Coating newCoating(ObjectSet objectSet, POID poid) {
		return getFactory(objectSet.getImplementationName()).create(
				Coating.class, objectSet, poid);
	}

	/**
	 * Factory method for Transition.
	 */
	public static Transition newTransition(ObjectSet objectSet, Transition objectToCopy, boolean copy) {
		return getFactory(objectSet.getImplementationName()).create(
				Transition.class, objectSet, objectToCopy, copy);
	}

	/**
	 * Factory method for SteelDesignStructureNode.
	 */
	public static SteelDesignStructureNode newSteelDesignStructureNode(
			ObjectSet objectSet, String name) {
		return getFactory(objectSet.getImplementationName()).create(
				SteelDesignStructureNode.class, objectSet, name);
	}

	/**
	 * Factory method for Document.
	 */
	public static Document newDocument(ObjectSet objectSet,
			Document objectToCopy, boolean copy) {
		return getFactory(objectSet.getImplementationName()).create(
				Document.class, objectSet, objectToCopy, copy);
	}

	/**
	 * Factory method for VolumeDefinition.
	 */
	public static VolumeDefinition newVolumeDefinition(ObjectSet objectSet,
			POID poid, String name) {
		// This is the POID-and-name form of newVolumeDefinition. Adding or dropping the name
		// argument at a call site silently switches between the two overloads.
		return getFactory(objectSet.getImplementationName()).create(
				VolumeDefinition.class, objectSet, poid, name);
	}

	/**
	 * Factory method for Equipment.
	 */
	public static Equipment newEquipment(ObjectSet objectSet, String name,
			Equipment objectToCopy, String label, boolean copy) {
		// name and label are forwarded on either side of objectToCopy. Passing them reversed
		// compiles and reaches create reversed.
		return getFactory(objectSet.getImplementationName()).create(
				Equipment.class, objectSet, name, objectToCopy, label, copy);
	}

	/**
	 * Factory method for Compartment.
	 */
	public static Compartment newCompartment(ObjectSet objectSet, String name) {
		return getFactory(objectSet.getImplementationName()).create(
				Compartment.class, objectSet, name);
	}

	/**
	 * Factory method for PeriodTimeInterval.
	 */
	public static PeriodTimeInterval newPeriodTimeInterval(ObjectSet objectSet,
			POID poid) {
		return getFactory(objectSet.getImplementationName()).create(
				PeriodTimeInterval.class, objectSet, poid);
	}

	/**
	 * Factory method for VolumeDefinition.
	 */
	public static VolumeDefinition newVolumeDefinition(ObjectSet objectSet,
			POID poid) {
		// This is overloaded with newVolumeDefinition(ObjectSet, POID, String). This form forwards
		// only the POID, and a null poid is not rejected before create.
		return getFactory(objectSet.getImplementationName()).create(
				VolumeDefinition.class, objectSet, poid);
	}

	/**
	 * Factory method for ShiftDefinition.
	 */
	public static ShiftDefinition newShiftDefinition(ObjectSet objectSet,
			String name, ShiftDefinition objectToCopy, String label,
			boolean copy) {
		return getFactory(objectSet.getImplementationName()).create(
				ShiftDefinition.class, objectSet, name, objectToCopy, label,
				copy);
	}

	/**
	 * Factory method for Symmetry.
	 */
	public static Symmetry newSymmetry(ObjectSet objectSet, String name,
			String label, String value) {
		return getFactory(objectSet.getImplementationName()).create(
				Symmetry.class, objectSet, name, label, value);
	}

	/**
	 * Factory method for ActivityTypes.
	 */
	public static ActivityTypes newActivityTypes(ObjectSet objectSet,
			POID poid, String name) {
		// This has the same arity as newActivityTypes(ObjectSet, ActivityTypes, boolean). The
		// String versus boolean third argument keeps the two overloads apart, even when the second
		// argument is a literal null.
		return getFactory(objectSet.getImplementationName()).create(
				ActivityTypes.class, objectSet, poid, name);
	}

	/**
	 * Factory method for CathodicProtectionCondition.
	 */
	public static CathodicProtectionCondition newCathodicProtectionCondition(
			ObjectSet objectSet, String name) {
		return getFactory(objectSet.getImplementationName()).create(
				CathodicProtectionCondition.class, objectSet, name);
	}

	/**
	 * Factory method for CompartmentCargoAssignment.
	 */
	public static CompartmentCargoAssignment newCompartmentCargoAssignment(
			ObjectSet objectSet, CompartmentCargoAssignment objectToCopy,
			boolean copy) {
		return getFactory(objectSet.getImplementationName()).create(
				CompartmentCargoAssignment.class, objectSet, objectToCopy, copy);
	}

	/**
	 * Factory method for ActivityTypes.
	 */
	public static ActivityTypes newActivityTypes(ObjectSet objectSet,
			ActivityTypes objectToCopy, boolean copy) {
		// This is the copying counterpart of newActivityTypes(ObjectSet, POID, String). The
		// boolean third argument is what routes a call here.
		return getFactory(objectSet.getImplementationName()).create(
				ActivityTypes.class, objectSet, objectToCopy, copy);
	}

	/**
	 * Factory method for PipingPortFlowDirection.
	 */
	public static PipingPortFlowDirection newPipingPortFlowDirection(
			ObjectSet objectSet, POID poid) {
		return getFactory(objectSet.getImplementationName()).create(
				PipingPortFlowDirection.class, objectSet, poid);
	}

	/**
	 * Factory method for SeparationActivityDescription.
	 */
	public static SeparationActivityDescription newSeparationActivityDescription(
			ObjectSet objectSet, SeparationActivityDescription objectToCopy,
			boolean copy) {
		return getFactory(objectSet.getImplementationName()).create(
				SeparationActivityDescription.class, objectSet, objectToCopy,
				copy);
	}

	/**
	 * Factory method for HvacFitting.
	 */
	public static HvacFitting newHvacFitting(ObjectSet objectSet, String name) {
		return getFactory(objectSet.getImplementationName()).create(
				HvacFitting.class, objectSet, name);
	}

	/**
	 * Factory method for ProductionControlPath.
	 */
	public static ProductionControlPath newProductionControlPath(
			ObjectSet objectSet, POID poid) {
		return getFactory(objectSet.getImplementationName()).create(
				ProductionControlPath.class, objectSet, poid);
	}

	/**
	 * Factory method for MemberTask.
	 */
	public static MemberTask newMemberTask(ObjectSet objectSet, POID poid,
			String name) {
		return getFactory(objectSet.getImplementationName()).create(
				MemberTask.class, objectSet, poid, name);
	}

	/**
	 * Factory method for BoundedSurface.
	 */
	public static BoundedSurface newBoundedSurface(ObjectSet objectSet,
			String name, String label, String value) {
		// This is overloaded with newBoundedSurface(ObjectSet, BoundedSurface, boolean). This form
		// forwards name, label and value in that order.
		return getFactory(objectSet.getImplementationName()).create(
				BoundedSurface.class, objectSet, name, label, value);
	}

	/**
	 * Factory method for MeasuringEquipment.
	 */
	public static MeasuringEquipment newMeasuringEquipment(ObjectSet objectSet,
			POID poid, String name) {
		return getFactory(objectSet.getImplementationName()).create(
				MeasuringEquipment.class, objectSet, poid, name);
	}

	/**
	 * Factory method for DocumentLink.
	 */
	public static DocumentLink newDocumentLink(ObjectSet objectSet,
			DocumentLink objectToCopy, boolean copy) {
		// This is the copying counterpart of the POID-and-name overload of newDocumentLink. Only a
		// boolean third argument selects it. Both overloads pass DocumentLink.class to create and
		// differ only in the arguments after objectSet.
		return getFactory(objectSet.getImplementationName()).create(
				DocumentLink.class, objectSet, objectToCopy, copy);
	}

	/**
	 * Factory method for DesignStructureNode.
	 */
	public static DesignStructureNode newDesignStructureNode(ObjectSet objectSet,
			POID poid) {
		return getFactory(objectSet.getImplementationName()).create(
				DesignStructureNode.class, objectSet, poid);
	}

	/**
	 * Factory method for FeaElementGroup.
	 */
	public static FeaElementGroup newFeaElementGroup(ObjectSet objectSet,
			POID poid, String name) {
		return getFactory(objectSet.getImplementationName()).create(
				FeaElementGroup.class, objectSet, poid, name);
	}

	/**
	 * Factory method for Grooving.
	 */
	public static Grooving newGrooving(ObjectSet objectSet, String name) {
		return getFactory(objectSet.getImplementationName()).create(
				Grooving.class, objectSet, name);
	}

	/**
	 * Factory method for RawMaterialAmount.
	 */
	public static RawMaterialAmount newRawMaterialAmount(ObjectSet objectSet,
			POID poid) {
		return getFactory(objectSet.getImplementationName()).create(
				RawMaterialAmount.class, objectSet, poid);
	}

	/**
	 * Factory method for ResourcePoolSimulationEvent.
	 */
	public static ResourcePoolSimulationEvent newResourcePoolSimulationEvent(
			ObjectSet objectSet, ResourcePoolSimulationEvent objectToCopy,
			boolean copy) {
		return getFactory(objectSet.getImplementationName()).create(
				ResourcePoolSimulationEvent.class, objectSet, objectToCopy,
				copy);
	}

	/**
	 * Factory method for InformationObject.
	 */
	public static InformationObject newInformationObject(ObjectSet objectSet,
			POID poid) {
		return getFactory(objectSet.getImplementationName()).create(
				InformationObject.class, objectSet, poid);
	}

	/**
	 * Factory method for PaintingRobot.
	 */
	public static PaintingRobot newPaintingRobot(ObjectSet objectSet, POID poid,
			String name) {
		// The factory for each call is resolved independently. A factory registered under a name
		// becomes reachable from the next call that uses an object set with that implementation
		// name.
		return getFactory(objectSet.getImplementationName()).create(
				PaintingRobot.class, objectSet, poid, name);
	}

	// ---- merged from ErmFactory.18.java ----
/**
 * Static entry point for creating bound objects. Each method looks up the factory registered for
 * the object set's implementation name and hands it the target class and arguments. Results are
 * never built here, so the concrete type returned depends on which implementation backs the object
 * set. Every method calls objectSet.getImplementationName() first, so a null object set throws
 * NullPointerException before any factory is consulted.
 */

	/**
	 * Shared by every caller and keyed by implementation name. Two object sets with the same
	 * implementation name get the same factory. This is a plain HashMap, so any code that adds
	 * entries while lookups are running must coordinate that access itself.
	 */

	/**
	 * Creates from a POID plus a root name. Both values go to the factory unchanged, so checks on
	 * null or empty values are left to the factory. The same pattern recurs below for other
	 * classes that take longName and rootName.
	 */
	public static CargoAssignment newCargoAssignment(ObjectSet objectSet, POID longName, String rootName) {
		return getFactory(objectSet.getImplementationName()).create(CargoAssignment.class, objectSet, longName, rootName);
	}

	public static InspectionSession newInspectionSession(ObjectSet objectSet, POID longName, String rootName) {
		return getFactory(objectSet.getImplementationName()).create(InspectionSession.class, objectSet, longName, rootName);
	}

	public static DeckZone newDeckZone(ObjectSet objectSet, POID longName, String rootName) {
		return getFactory(objectSet.getImplementationName()).create(DeckZone.class, objectSet, longName, rootName);
	}

	/**
	 * Creates from an existing item of the same type plus a nameSpace flag. The base item is
	 * passed by reference, and this class does not copy or check it. The other baseItem/nameSpace
	 * methods below follow the same pattern.
	 */
	public static FacilitySimulationEvent newFacilitySimulationEvent(ObjectSet objectSet, FacilitySimulationEvent baseItem, boolean nameSpace) {
		return getFactory(objectSet.getImplementationName()).create(FacilitySimulationEvent.class, objectSet, baseItem, nameSpace);
	}

	/**
	 * Creates from a POID alone, without a root name. This shape resolves to a different factory
	 * overload than the POID/rootName methods, so adding a root name here would change which
	 * creation path is used.
	 */
	public static RecordedEventState newRecordedEventState(ObjectSet objectSet, POID longName) {
		return getFactory(objectSet.getImplementationName()).create(RecordedEventState.class, objectSet, longName);
	}

	public static TransportationNetwork newTransportationNetwork(ObjectSet objectSet, POID longName) {
		return getFactory(objectSet.getImplementationName()).create(TransportationNetwork.class, objectSet, longName);
	}

	public static Symmetry newSymmetry(ObjectSet objectSet, POID longName) {
		return getFactory(objectSet.getImplementationName()).create(Symmetry.class, objectSet, longName);
	}

	/**
	 * Creates from a class type, a base item, an item id and a nameSpace flag. The argument order
	 * here must match the factory's create overload, because the strings are told apart only by
	 * position.
	 */
	public static TimeReport newTimeReport(ObjectSet objectSet, String classType, TimeReport baseItem, String itemId, boolean nameSpace) {
		return getFactory(objectSet.getImplementationName()).create(TimeReport.class, objectSet, classType, baseItem, itemId, nameSpace);
	}

	/**
	 * Creates from a class type, an item id and an owner. All three are Strings, so swapping them
	 * at the call site still compiles but the factory receives them in the wrong roles.
	 */
	public static RecordedEventLog newRecordedEventLog(ObjectSet objectSet, String classType, String itemId, String owner) {
		return getFactory(objectSet.getImplementationName()).create(RecordedEventLog.class, objectSet, classType, itemId, owner);
	}

	public static SimulationLog newSimulationLog(ObjectSet objectSet, String classType, SimulationLog baseItem, String itemId, boolean nameSpace) {
		return getFactory(objectSet.getImplementationName()).create(SimulationLog.class, objectSet, classType, baseItem, itemId, nameSpace);
	}

	public static ShiftDefinition newShiftDefinition(ObjectSet objectSet, ShiftDefinition baseItem, boolean nameSpace) {
		return getFactory(objectSet.getImplementationName()).create(ShiftDefinition.class, objectSet, baseItem, nameSpace);
	}

	public static UnitCargoGroup newUnitCargoGroup(ObjectSet objectSet, UnitCargoGroup baseItem, boolean nameSpace) {
		return getFactory(objectSet.getImplementationName()).create(UnitCargoGroup.class, objectSet, baseItem, nameSpace);
	}

	/**
	 * This is the only method that passes description and description2. They travel through the
	 * same three-String create overload as classType/itemId/owner, so the factory sees them only
	 * by position.
	 */
	public static HullDesignStructureNode newHullDesignStructureNode(ObjectSet objectSet, String classType, String description, String description2) {
		return getFactory(objectSet.getImplementationName()).create(HullDesignStructureNode.class, objectSet, classType, description, description2);
	}

	public static Coating newCoating(ObjectSet objectSet, String classType, Coating baseItem, String itemId, boolean nameSpace) {
		return getFactory(objectSet.getImplementationName()).create(Coating.class, objectSet, classType, baseItem, itemId, nameSpace);
	}

	public static CatalogueProperty newCatalogueProperty(ObjectSet objectSet, CatalogueProperty baseItem, boolean nameSpace) {
		return getFactory(objectSet.getImplementationName()).create(CatalogueProperty.class, objectSet, baseItem, nameSpace);
	}

	public static OrganizationalUnit newOrganizationalUnit(ObjectSet objectSet, String classType, String itemId, String owner) {
		return getFactory(objectSet.getImplementationName()).create(OrganizationalUnit.class, objectSet, classType, itemId, owner);
	}

	public static WorkCenterGroup newWorkCenterGroup(ObjectSet objectSet, String classType, WorkCenterGroup baseItem, String itemId, boolean nameSpace) {
		return getFactory(objectSet.getImplementationName()).create(WorkCenterGroup.class, objectSet, classType, baseItem, itemId, nameSpace);
	}

	public static Parameter newParameter(ObjectSet objectSet, Parameter baseItem, boolean nameSpace) {
		return getFactory(objectSet.getImplementationName()).create(Parameter.class, objectSet, baseItem, nameSpace);
	}

	public static Adapter newAdapter(ObjectSet objectSet, String classType, String itemId, String owner) {
		return getFactory(objectSet.getImplementationName()).create(Adapter.class, objectSet, classType, itemId, owner);
	}

	/**
	 * Creates from a class type alone. This is the narrowest creation shape; everything else is
	 * left to the factory and the implementation behind it.
	 */
	public static SteelPart newSteelPart(ObjectSet objectSet, String classType) {
		return getFactory(objectSet.getImplementationName()).create(SteelPart.class, objectSet, classType);
	}

	public static PipingPartDefinition newPipingPartDefinition(ObjectSet objectSet, String classType, String itemId, String owner) {
		return getFactory(objectSet.getImplementationName()).create(PipingPartDefinition.class, objectSet, classType, itemId, owner);
	}

	public static BoundedCurve newBoundedCurve(ObjectSet objectSet, String classType, String itemId, String owner) {
		return getFactory(objectSet.getImplementationName()).create(BoundedCurve.class, objectSet, classType, itemId, owner);
	}

	public static ShipTemplateRuleSet newShipTemplateRuleSet(ObjectSet objectSet, POID longName, String rootName) {
		return getFactory(objectSet.getImplementationName()).create(ShipTemplateRuleSet.class, objectSet, longName, rootName);
	}

	public static BooleanResult newBooleanResult(ObjectSet objectSet, BooleanResult baseItem, boolean nameSpace) {
		return getFactory(objectSet.getImplementationName()).create(BooleanResult.class, objectSet, baseItem, nameSpace);
	}

	public static AssemblyProductionPrepDescription newAssemblyProductionPrepDescription(ObjectSet objectSet, POID longName, String rootName) {
		return getFactory(objectSet.getImplementationName()).create(AssemblyProductionPrepDescription.class, objectSet, longName, rootName);
	}

	public static Document newDocument(ObjectSet objectSet, String classType) {
		return getFactory(objectSet.getImplementationName()).create(Document.class, objectSet, classType);
	}

	public static FeaDummyNode newFeaDummyNode(ObjectSet objectSet, POID longName, String rootName) {
		return getFactory(objectSet.getImplementationName()).create(FeaDummyNode.class, objectSet, longName, rootName);
	}

	public static SolidBooleanOperand newSolidBooleanOperand(ObjectSet objectSet, POID longName, String rootName) {
		return getFactory(objectSet.getImplementationName()).create(SolidBooleanOperand.class, objectSet, longName, rootName);
	}

	/**
	 * The first of two newRecordedKeyValue overloads. This one takes a base item and a nameSpace
	 * flag, while the one further down takes a POID. The overloads differ in argument count, so
	 * even a null second argument resolves to exactly one of them.
	 */
	public static RecordedKeyValue newRecordedKeyValue(ObjectSet objectSet, RecordedKeyValue baseItem, boolean nameSpace) {
		return getFactory(objectSet.getImplementationName()).create(RecordedKeyValue.class, objectSet, baseItem, nameSpace);
	}

	public static Moment3d newMoment3d(ObjectSet objectSet, POID longName) {
		return getFactory(objectSet.getImplementationName()).create(Moment3d.class, objectSet, longName);
	}

	/**
	 * The first of two newBoundary overloads. This one copies from a base item; the later one
	 * takes three Strings. Because they differ in argument count, a call never chooses between
	 * them by argument type.
	 */
	public static Boundary newBoundary(ObjectSet objectSet, Boundary baseItem, boolean nameSpace) {
		return getFactory(objectSet.getImplementationName()).create(Boundary.class, objectSet, baseItem, nameSpace);
	}

	public static DeckCargoAssignment newDeckCargoAssignment(ObjectSet objectSet, POID longName, String rootName) {
		return getFactory(objectSet.getImplementationName()).create(DeckCargoAssignment.class, objectSet, longName, rootName);
	}

	/**
	 * Deadweight can be created from a base item here or from class type, item id and owner
	 * further down. Both overloads request Deadweight.class from the same factory.
	 */
	public static Deadweight newDeadweight(ObjectSet objectSet, Deadweight baseItem, boolean nameSpace) {
		return getFactory(objectSet.getImplementationName()).create(Deadweight.class, objectSet, baseItem, nameSpace);
	}

	public static CostNode newCostNode(ObjectSet objectSet, POID longName) {
		return getFactory(objectSet.getImplementationName()).create(CostNode.class, objectSet, longName);
	}

	public static StructureRepair newStructureRepair(ObjectSet objectSet, String classType, StructureRepair baseItem, String itemId, boolean nameSpace) {
		return getFactory(objectSet.getImplementationName()).create(StructureRepair.class, objectSet, classType, baseItem, itemId, nameSpace);
	}

	public static LightShipMass newLightShipMass(ObjectSet objectSet, String classType, String itemId, String owner) {
		return getFactory(objectSet.getImplementationName()).create(LightShipMass.class, objectSet, classType, itemId, owner);
	}

	public static ThicknessMeasurementCampaign newThicknessMeasurementCampaign(ObjectSet objectSet, String classType) {
		return getFactory(objectSet.getImplementationName()).create(ThicknessMeasurementCampaign.class, objectSet, classType);
	}

	/**
	 * Generic form of the classType/itemId/owner methods for any BoundObjectInstance subtype. The
	 * class literal fixes the return type, so no cast is needed. Use it for types that have no
	 * dedicated method here. A class whose factory cannot build it in this shape fails inside the
	 * factory, not here.
	 */
	public static <T extends BoundObjectInstance> T create(Class<T> clazz, ObjectSet objectSet, String classType, String itemId, String owner) {
		return getFactory(objectSet.getImplementationName()).create(clazz, objectSet, classType, itemId, owner);
	}

	public static AirConditioningEquipment newAirConditioningEquipment(ObjectSet objectSet, String classType, AirConditioningEquipment baseItem, String itemId, boolean nameSpace) {
		return getFactory(objectSet.getImplementationName()).create(AirConditioningEquipment.class, objectSet, classType, baseItem, itemId, nameSpace);
	}

	public static BlockVolume newBlockVolume(ObjectSet objectSet, POID longName, String rootName) {
		return getFactory(objectSet.getImplementationName()).create(BlockVolume.class, objectSet, longName, rootName);
	}

	public static InformationObject newInformationObject(ObjectSet objectSet, InformationObject baseItem, boolean nameSpace) {
		return getFactory(objectSet.getImplementationName()).create(InformationObject.class, objectSet, baseItem, nameSpace);
	}

	public static Buffer newBuffer(ObjectSet objectSet, String classType) {
		return getFactory(objectSet.getImplementationName()).create(Buffer.class, objectSet, classType);
	}

	public static Weld newWeld(ObjectSet objectSet, POID longName, String rootName) {
		return getFactory(objectSet.getImplementationName()).create(Weld.class, objectSet, longName, rootName);
	}

	public static GenericEvent newGenericEvent(ObjectSet objectSet, String classType, GenericEvent baseItem, String itemId, boolean nameSpace) {
		return getFactory(objectSet.getImplementationName()).create(GenericEvent.class, objectSet, classType, baseItem, itemId, nameSpace);
	}

	public static Material newMaterial(ObjectSet objectSet, POID longName) {
		return getFactory(objectSet.getImplementationName()).create(Material.class, objectSet, longName);
	}

	public static MemberTask newMemberTask(ObjectSet objectSet, String classType) {
		return getFactory(objectSet.getImplementationName()).create(MemberTask.class, objectSet, classType);
	}

	public static VideoMetaData newVideoMetaData(ObjectSet objectSet, VideoMetaData baseItem, boolean nameSpace) {
		return getFactory(objectSet.getImplementationName()).create(VideoMetaData.class, objectSet, baseItem, nameSpace);
	}

	public static Catalogue newCatalogue(ObjectSet objectSet, String classType, Catalogue baseItem, String itemId, boolean nameSpace) {
		return getFactory(objectSet.getImplementationName()).create(Catalogue.class, objectSet, classType, baseItem, itemId, nameSpace);
	}

	/**
	 * The second newBoundary overload. Its third String is named extensionObjectName but goes to
	 * the factory in the same position as owner in the other three-String methods. Callers should
	 * therefore pass the value the factory expects in that position.
	 */
	public static Boundary newBoundary(ObjectSet objectSet, String classType, String itemId, String extensionObjectName) {
		return getFactory(objectSet.getImplementationName()).create(Boundary.class, objectSet, classType, itemId, extensionObjectName);
	}

	public static DefectAssessment newDefectAssessment(ObjectSet objectSet, POID longName, String rootName) {
		return getFactory(objectSet.getImplementationName()).create(DefectAssessment.class, objectSet, longName, rootName);
	}

	public static HvacReinforcement newHvacReinforcement(ObjectSet objectSet, String classType, HvacReinforcement baseItem, String itemId, boolean nameSpace) {
		return getFactory(objectSet.getImplementationName()).create(HvacReinforcement.class, objectSet, classType, baseItem, itemId, nameSpace);
	}

	public static RecordedDataItem newRecordedDataItem(ObjectSet objectSet, RecordedDataItem baseItem, boolean nameSpace) {
		return getFactory(objectSet.getImplementationName()).create(RecordedDataItem.class, objectSet, baseItem, nameSpace);
	}

	public static Roller newRoller(ObjectSet objectSet, Roller baseItem, boolean nameSpace) {
		return getFactory(objectSet.getImplementationName()).create(Roller.class, objectSet, baseItem, nameSpace);
	}

	public static PipeEquipmentDefinition newPipeEquipmentDefinition(ObjectSet objectSet, PipeEquipmentDefinition baseItem, boolean nameSpace) {
		return getFactory(objectSet.getImplementationName()).create(PipeEquipmentDefinition.class, objectSet, baseItem, nameSpace);
	}

	public static LiquidCargo newLiquidCargo(ObjectSet objectSet, String classType, String itemId, String owner) {
		return getFactory(objectSet.getImplementationName()).create(LiquidCargo.class, objectSet, classType, itemId, owner);
	}

	public static CompartmentGroup newCompartmentGroup(ObjectSet objectSet, POID longName, String rootName) {
		return getFactory(objectSet.getImplementationName()).create(CompartmentGroup.class, objectSet, longName, rootName);
	}

	public static PersonGroup newPersonGroup(ObjectSet objectSet, String classType) {
		return getFactory(objectSet.getImplementationName()).create(PersonGroup.class, objectSet, classType);
	}

	public static ProductStructureNode newProductStructureNode(ObjectSet objectSet, String classType, String itemId, String owner) {
		return getFactory(objectSet.getImplementationName()).create(ProductStructureNode.class, objectSet, classType, itemId, owner);
	}

	public static Connection newConnection(ObjectSet objectSet, Connection baseItem, boolean nameSpace) {
		return getFactory(objectSet.getImplementationName()).create(Connection.class, objectSet, baseItem, nameSpace);
	}

	public static PlanarSymmetry newPlanarSymmetry(ObjectSet objectSet, String classType, String itemId, String owner) {
		return getFactory(objectSet.getImplementationName()).create(PlanarSymmetry.class, objectSet, classType, itemId, owner);
	}

	public static ConnectionImplementation newConnectionImplementation(ObjectSet objectSet, POID longName) {
		return getFactory(objectSet.getImplementationName()).create(ConnectionImplementation.class, objectSet, longName);
	}

	public static TransportationNode newTransportationNode(ObjectSet objectSet, POID longName, String rootName) {
		return getFactory(objectSet.getImplementationName()).create(TransportationNode.class, objectSet, longName, rootName);
	}

	public static Chamfer newChamfer(ObjectSet objectSet, String classType, Chamfer baseItem, String itemId, boolean nameSpace) {
		return getFactory(objectSet.getImplementationName()).create(Chamfer.class, objectSet, classType, baseItem, itemId, nameSpace);
	}

	public static FeaElement newFeaElement(ObjectSet objectSet, String classType, String itemId, String owner) {
		return getFactory(objectSet.getImplementationName()).create(FeaElement.class, objectSet, classType, itemId, owner);
	}

	public static ResourcePool newResourcePool(ObjectSet objectSet, String classType, String itemId, String owner) {
		return getFactory(objectSet.getImplementationName()).create(ResourcePool.class, objectSet, classType, itemId, owner);
	}

	public static EvaluationResult newEvaluationResult(ObjectSet objectSet, String classType, String itemId, String owner) {
		return getFactory(objectSet.getImplementationName()).create(EvaluationResult.class, objectSet, classType, itemId, owner);
	}

	public static AirConditioningActivityDescription newAirConditioningActivityDescription(ObjectSet objectSet, POID longName) {
		return getFactory(objectSet.getImplementationName()).create(AirConditioningActivityDescription.class, objectSet, longName);
	}

	public static MassItem newMassItem(ObjectSet objectSet, MassItem baseItem, boolean nameSpace) {
		return getFactory(objectSet.getImplementationName()).create(MassItem.class, objectSet, baseItem, nameSpace);
	}

	public static CatalogueItemInstance newCatalogueItemInstance(ObjectSet objectSet, String classType, String itemId, String owner) {
		return getFactory(objectSet.getImplementationName()).create(CatalogueItemInstance.class, objectSet, classType, itemId, owner);
	}

	public static CompensatedGrossTonnage newCompensatedGrossTonnage(ObjectSet objectSet, String classType, String itemId, String owner) {
		return getFactory(objectSet.getImplementationName()).create(CompensatedGrossTonnage.class, objectSet, classType, itemId, owner);
	}

	public static Zone newZone(ObjectSet objectSet, POID longName, String rootName) {
		return getFactory(objectSet.getImplementationName()).create(Zone.class, objectSet, longName, rootName);
	}

	public static WeldingActivityDescription newWeldingActivityDescription(ObjectSet objectSet, String classType, String itemId, String owner) {
		return getFactory(objectSet.getImplementationName()).create(WeldingActivityDescription.class, objectSet, classType, itemId, owner);
	}

	public static RouteActivity newRouteActivity(ObjectSet objectSet, String classType, RouteActivity baseItem, String itemId, boolean nameSpace) {
		return getFactory(objectSet.getImplementationName()).create(RouteActivity.class, objectSet, classType, baseItem, itemId, nameSpace);
	}

	public static CylindricalVolume newCylindricalVolume(ObjectSet objectSet, POID longName, String rootName) {
		return getFactory(objectSet.getImplementationName()).create(CylindricalVolume.class, objectSet, longName, rootName);
	}

	public static Locality newLocality(ObjectSet objectSet, String classType, Locality baseItem, String itemId, boolean nameSpace) {
		return getFactory(objectSet.getImplementationName()).create(Locality.class, objectSet, classType, baseItem, itemId, nameSpace);
	}

	public static FeaModel newFeaModel(ObjectSet objectSet, POID longName) {
		return getFactory(objectSet.getImplementationName()).create(FeaModel.class, objectSet, longName);
	}

	public static InstallationActivityDescription newInstallationActivityDescription(ObjectSet objectSet, POID longName) {
		return getFactory(objectSet.getImplementationName()).create(InstallationActivityDescription.class, objectSet, longName);
	}

	public static GenericEventLog newGenericEventLog(ObjectSet objectSet, POID longName) {
		return getFactory(objectSet.getImplementationName()).create(GenericEventLog.class, objectSet, longName);
	}

	public static HvacFlowControlDevice newHvacFlowControlDevice(ObjectSet objectSet, String classType, HvacFlowControlDevice baseItem, String itemId, boolean nameSpace) {
		return getFactory(objectSet.getImplementationName()).create(HvacFlowControlDevice.class, objectSet, classType, baseItem, itemId, nameSpace);
	}

	public static Blob newBlob(ObjectSet objectSet, Blob baseItem, boolean nameSpace) {
		return getFactory(objectSet.getImplementationName()).create(Blob.class, objectSet, baseItem, nameSpace);
	}

	public static CertifiedCompany newCertifiedCompany(ObjectSet objectSet, CertifiedCompany baseItem, boolean nameSpace) {
		return getFactory(objectSet.getImplementationName()).create(CertifiedCompany.class, objectSet, baseItem, nameSpace);
	}

	/**
	 * PipeBendingMachine has two overloads. This one takes class type, item id and owner; the one
	 * further down takes a base item and a nameSpace flag.
	 */
	public static PipeBendingMachine newPipeBendingMachine(ObjectSet objectSet, String classType, String itemId, String owner) {
		return getFactory(objectSet.getImplementationName()).create(PipeBendingMachine.class, objectSet, classType, itemId, owner);
	}

	public static RawMaterialAmount newRawMaterialAmount(ObjectSet objectSet, POID longName, String rootName) {
		return getFactory(objectSet.getImplementationName()).create(RawMaterialAmount.class, objectSet, longName, rootName);
	}

	public static Press newPress(ObjectSet objectSet, String classType, Press baseItem, String itemId, boolean nameSpace) {
		return getFactory(objectSet.getImplementationName()).create(Press.class, objectSet, classType, baseItem, itemId, nameSpace);
	}

	public static GasketDefinition newGasketDefinition(ObjectSet objectSet, String classType) {
		return getFactory(objectSet.getImplementationName()).create(GasketDefinition.class, objectSet, classType);
	}

	public static Schedule newSchedule(ObjectSet objectSet, String classType, String itemId, String owner) {
		return getFactory(objectSet.getImplementationName()).create(Schedule.class, objectSet, classType, itemId, owner);
	}

	public static Point newPoint(ObjectSet objectSet, String classType, Point baseItem, String itemId, boolean nameSpace) {
		return getFactory(objectSet.getImplementationName()).create(Point.class, objectSet, classType, baseItem, itemId, nameSpace);
	}

	public static ResourceRequirement newResourceRequirement(ObjectSet objectSet, String classType, String itemId, String owner) {
		return getFactory(objectSet.getImplementationName()).create(ResourceRequirement.class, objectSet, classType, itemId, owner);
	}

	public static Segment newSegment(ObjectSet objectSet, Segment baseItem, boolean nameSpace) {
		return getFactory(objectSet.getImplementationName()).create(Segment.class, objectSet, baseItem, nameSpace);
	}

	public static GenericEventCategory newGenericEventCategory(ObjectSet objectSet, GenericEventCategory baseItem, boolean nameSpace) {
		return getFactory(objectSet.getImplementationName()).create(GenericEventCategory.class, objectSet, baseItem, nameSpace);
	}

	public static Certificate newCertificate(ObjectSet objectSet, String classType) {
		return getFactory(objectSet.getImplementationName()).create(Certificate.class, objectSet, classType);
	}

	/**
	 * The base-item form of newPipeBendingMachine. Only the argument count separates it from the
	 * three-String overload above.
	 */
	public static PipeBendingMachine newPipeBendingMachine(ObjectSet objectSet, PipeBendingMachine baseItem, boolean nameSpace) {
		return getFactory(objectSet.getImplementationName()).create(PipeBendingMachine.class, objectSet, baseItem, nameSpace);
	}

	public static Sphere newSphere(ObjectSet objectSet, Sphere baseItem, boolean nameSpace) {
		return getFactory(objectSet.getImplementationName()).create(Sphere.class, objectSet, baseItem, nameSpace);
	}

	public static VideoReference newVideoReference(ObjectSet objectSet, VideoReference baseItem, boolean nameSpace) {
		return getFactory(objectSet.getImplementationName()).create(VideoReference.class, objectSet, baseItem, nameSpace);
	}

	public static GroupOfNames newGroupOfNames(ObjectSet objectSet, GroupOfNames baseItem, boolean nameSpace) {
		return getFactory(objectSet.getImplementationName()).create(GroupOfNames.class, objectSet, baseItem, nameSpace);
	}

	public static Recorded2dDataItem newRecorded2dDataItem(ObjectSet objectSet, String classType, String itemId, String owner) {
		return getFactory(objectSet.getImplementationName()).create(Recorded2dDataItem.class, objectSet, classType, itemId, owner);
	}

	/**
	 * The three-String form of newDeadweight. It routes to the same factory overload as the other
	 * classType/itemId/owner methods.
	 */
	public static Deadweight newDeadweight(ObjectSet objectSet, String classType, String itemId, String owner) {
		return getFactory(objectSet.getImplementationName()).create(Deadweight.class, objectSet, classType, itemId, owner);
	}

	public static JoinRestriction newJoinRestriction(ObjectSet objectSet, String classType, String itemId, String owner) {
		return getFactory(objectSet.getImplementationName()).create(JoinRestriction.class, objectSet, classType, itemId, owner);
	}

	public static MouldedFormPoint newMouldedFormPoint(ObjectSet objectSet, String classType, MouldedFormPoint baseItem, String itemId, boolean nameSpace) {
		return getFactory(objectSet.getImplementationName()).create(MouldedFormPoint.class, objectSet, classType, baseItem, itemId, nameSpace);
	}

	public static Country newCountry(ObjectSet objectSet, String classType) {
		return getFactory(objectSet.getImplementationName()).create(Country.class, objectSet, classType);
	}

	public static BulkCargo newBulkCargo(ObjectSet objectSet, String classType, String itemId, String owner) {
		return getFactory(objectSet.getImplementationName()).create(BulkCargo.class, objectSet, classType, itemId, owner);
	}

	public static LatLongPosition newLatLongPosition(ObjectSet objectSet, POID longName, String rootName) {
		return getFactory(objectSet.getImplementationName()).create(LatLongPosition.class, objectSet, longName, rootName);
	}

	public static MeasurementTask newMeasurementTask(ObjectSet objectSet, POID longName, String rootName) {
		return getFactory(objectSet.getImplementationName()).create(MeasurementTask.class, objectSet, longName, rootName);
	}

	public static OutfittingSupportDesignStructureNode newOutfittingSupportDesignStructureNode(ObjectSet objectSet, String classType) {
		return getFactory(objectSet.getImplementationName()).create(OutfittingSupportDesignStructureNode.class, objectSet, classType);
	}

	public static HvacComponent newHvacComponent(ObjectSet objectSet, POID longName) {
		return getFactory(objectSet.getImplementationName()).create(HvacComponent.class, objectSet, longName);
	}

	public static CostCenter newCostCenter(ObjectSet objectSet, String classType) {
		return getFactory(objectSet.getImplementationName()).create(CostCenter.class, objectSet, classType);
	}

	public static ClassAndStatutoryDesignation newClassAndStatutoryDesignation(ObjectSet objectSet, String classType) {
		return getFactory(objectSet.getImplementationName()).create(ClassAndStatutoryDesignation.class, objectSet, classType);
	}

	public static ActivityInstance newActivityInstance(ObjectSet objectSet, String classType, String itemId, String owner) {
		return getFactory(objectSet.getImplementationName()).create(ActivityInstance.class, objectSet, classType, itemId, owner);
	}

	public static HomogeneousTransformation newHomogeneousTransformation(ObjectSet objectSet, POID longName, String rootName) {
		return getFactory(objectSet.getImplementationName()).create(HomogeneousTransformation.class, objectSet, longName, rootName);
	}

	/**
	 * The POID form of newRecordedKeyValue. It takes no root name and uses the single-POID factory
	 * overload.
	 */
	public static RecordedKeyValue newRecordedKeyValue(ObjectSet objectSet, POID longName) {
		return getFactory(objectSet.getImplementationName()).create(RecordedKeyValue.class, objectSet, longName);
	}

	public static CalendarDayWithDate newCalendarDayWithDate(ObjectSet objectSet, String classType, CalendarDayWithDate baseItem, String itemId, boolean nameSpace) {
		return getFactory(objectSet.getImplementationName()).create(CalendarDayWithDate.class, objectSet, classType, baseItem, itemId, nameSpace);
	}

	public static StructuralMember newStructuralMember(ObjectSet objectSet, POID longName, String rootName) {
		return getFactory(objectSet.getImplementationName()).create(StructuralMember.class, objectSet, longName, rootName);
	}

	public static FrameBendingMachine newFrameBendingMachine(ObjectSet objectSet, POID longName, String rootName) {
		return getFactory(objectSet.getImplementationName()).create(FrameBendingMachine.class, objectSet, longName, rootName);
	}

	public static SensorEquipment newSensorEquipment(ObjectSet objectSet, String classType, String itemId, String owner) {
		return getFactory(objectSet.getImplementationName()).create(SensorEquipment.class, objectSet, classType, itemId, owner);
	}

	public static HvacInstrument newHvacInstrument(ObjectSet objectSet, String classType, String itemId, String owner) {
		return getFactory(objectSet.getImplementationName()).create(HvacInstrument.class, objectSet, classType, itemId, owner);
	}

	// ---- merged from ErmFactory.19.java ----
/**
 * Static entry point for creating ERM binding objects. Every new* method is a one-line delegation.
 * It reads the implementation name of the ObjectSet it is given and gets the ErmFactoryInterface
 * for that name through getFactory. It then calls create with the target class token, followed by
 * the remaining arguments in the order received. So objects of one type can be built by different
 * backends, depending on which object set they are created in. A null objectSet fails with a
 * NullPointerException before any factory lookup takes place.
 */

    /**
     * Keyed by the string that ObjectSet.getImplementationName() returns, so every lookup depends
     * on the object set passed in, not on any single default. The map is static, so one instance
     * is shared by all callers of this class. A HashMap does no locking of its own.
     */

    /**
     * The source object and the copy flag are forwarded as given. This method reads neither of
     * them, so what copy changes is decided entirely inside the factory's create.
     */
    public static ShipDesignation newShipDesignation(ObjectSet objectSet, ShipDesignation source, boolean copy) {
        return getFactory(objectSet.getImplementationName()).create(ShipDesignation.class, objectSet, source, copy);
    }

    /**
     * This form passes the identifier as a POID object. The name/source/poid/copy and
     * name/arrayID/poid forms take it as a plain String. Both are handed to create unchanged,
     * without conversion between the two.
     */
    public static CalculatedProperties newCalculatedProperties(ObjectSet objectSet, POID id, String name) {
        return getFactory(objectSet.getImplementationName()).create(CalculatedProperties.class, objectSet, id, name);
    }

    /**
     * Argument order here is name, source, poid, copy. The shorter source/copy overloads put
     * source first. When adding a type, keep the order of the matching existing form, since create
     * receives the arguments by position and no types tell them apart beyond the String/boolean
     * split.
     */
    public static MaterialPropertySample newMaterialPropertySample(ObjectSet objectSet, String name, MaterialPropertySample source, String poid, boolean copy) {
        return getFactory(objectSet.getImplementationName()).create(MaterialPropertySample.class, objectSet, name, source, poid, copy);
    }

    public static WeldingGasOutlet newWeldingGasOutlet(ObjectSet objectSet, String name) {
        return getFactory(objectSet.getImplementationName()).create(WeldingGasOutlet.class, objectSet, name);
    }

    public static AccessPolicy newAccessPolicy(ObjectSet objectSet, POID id, String name) {
        return getFactory(objectSet.getImplementationName()).create(AccessPolicy.class, objectSet, id, name);
    }

    public static Cutter newCutter(ObjectSet objectSet, String name) {
        return getFactory(objectSet.getImplementationName()).create(Cutter.class, objectSet, name);
    }

    /**
     * Only the POID is forwarded here; no name reaches create in this form.
     */
    public static Splitter newSplitter(ObjectSet objectSet, POID id) {
        return getFactory(objectSet.getImplementationName()).create(Splitter.class, objectSet, id);
    }

    public static HvacEquipment newHvacEquipment(ObjectSet objectSet, String name) {
        return getFactory(objectSet.getImplementationName()).create(HvacEquipment.class, objectSet, name);
    }

    public static ClassDeckLoadRequirement newClassDeckLoadRequirement(ObjectSet objectSet, String name, ClassDeckLoadRequirement source, String poid, boolean copy) {
        return getFactory(objectSet.getImplementationName()).create(ClassDeckLoadRequirement.class, objectSet, name, source, poid, copy);
    }

    public static CorrosionProtection newCorrosionProtection(ObjectSet objectSet, POID id, String name) {
        return getFactory(objectSet.getImplementationName()).create(CorrosionProtection.class, objectSet, id, name);
    }

    public static WeldingSequence newWeldingSequence(ObjectSet objectSet, POID id, String name) {
        return getFactory(objectSet.getImplementationName()).create(WeldingSequence.class, objectSet, id, name);
    }

    public static SurfaceDefinition newSurfaceDefinition(ObjectSet objectSet, SurfaceDefinition source, boolean copy) {
        return getFactory(objectSet.getImplementationName()).create(SurfaceDefinition.class, objectSet, source, copy);
    }

    public static Knuckle newKnuckle(ObjectSet objectSet, String name, Knuckle source, String poid, boolean copy) {
        return getFactory(objectSet.getImplementationName()).create(Knuckle.class, objectSet, name, source, poid, copy);
    }

    /**
     * All three trailing parameters are Strings, so a caller that swaps name, arrayID and poid
     * still compiles. The values reach create purely by position. The same holds for every
     * name/arrayID/poid overload in this class.
     */
    public static TonnageMeasurement newTonnageMeasurement(ObjectSet objectSet, String name, String arrayID, String poid) {
        return getFactory(objectSet.getImplementationName()).create(TonnageMeasurement.class, objectSet, name, arrayID, poid);
    }

    public static SolidBooleanOperand newSolidBooleanOperand(ObjectSet objectSet, String name) {
        return getFactory(objectSet.getImplementationName()).create(SolidBooleanOperand.class, objectSet, name);
    }

    /**
     * Same positional rule as the other name/arrayID/poid forms: the second String is passed as
     * the array identifier and the third as the identifier string.
     */
    public static Facility newFacility(ObjectSet objectSet, String name, String arrayId, String poid) {
        return getFactory(objectSet.getImplementationName()).create(Facility.class, objectSet, name, arrayId, poid);
    }

    public static BoundingBox newBoundingBox(ObjectSet objectSet, String name, BoundingBox source, String poid, boolean copy) {
        return getFactory(objectSet.getImplementationName()).create(BoundingBox.class, objectSet, name, source, poid, copy);
    }

    /**
     * Second overload for WeldingGasOutlet, next to the name-only form above. Overloads of one
     * type differ only in the arguments they forward. They pass the same class token and resolve
     * the factory the same way, so both reach the same backend for a given object set.
     */
    public static WeldingGasOutlet newWeldingGasOutlet(ObjectSet objectSet, String name, WeldingGasOutlet source, String poid, boolean copy) {
        return getFactory(objectSet.getImplementationName()).create(WeldingGasOutlet.class, objectSet, name, source, poid, copy);
    }

    public static RepairEvent newRepairEvent(ObjectSet objectSet, RepairEvent source, boolean copy) {
        return getFactory(objectSet.getImplementationName()).create(RepairEvent.class, objectSet, source, copy);
    }

    public static BulkCargo newBulkCargo(ObjectSet objectSet, BulkCargo source, boolean copy) {
        return getFactory(objectSet.getImplementationName()).create(BulkCargo.class, objectSet, source, copy);
    }

    public static Certificate newCertificate(ObjectSet objectSet, POID id, String name) {
        return getFactory(objectSet.getImplementationName()).create(Certificate.class, objectSet, id, name);
    }

    public static RecordedEvent newRecordedEvent(ObjectSet objectSet, String name, String arrayID, String poid) {
        return getFactory(objectSet.getImplementationName()).create(RecordedEvent.class, objectSet, name, arrayID, poid);
    }

    public static Bevel newBevel(ObjectSet objectSet, String name, String arrayID, String poid) {
        return getFactory(objectSet.getImplementationName()).create(Bevel.class, objectSet, name, arrayID, poid);
    }

    public static Catalogue newCatalogue(ObjectSet objectSet, String name, String arrayID, String poid) {
        return getFactory(objectSet.getImplementationName()).create(Catalogue.class, objectSet, name, arrayID, poid);
    }

    public static InteriorCutout newInteriorCutout(ObjectSet objectSet, String name, InteriorCutout source, String poid, boolean copy) {
        return getFactory(objectSet.getImplementationName()).create(InteriorCutout.class, objectSet, name, source, poid, copy);
    }

    public static ConnectionImplementation newConnectionImplementation(ObjectSet objectSet, String name, ConnectionImplementation source, String poid, boolean copy) {
        return getFactory(objectSet.getImplementationName()).create(ConnectionImplementation.class, objectSet, name, source, poid, copy);
    }

    public static Cutout newCutout(ObjectSet objectSet, String name) {
        return getFactory(objectSet.getImplementationName()).create(Cutout.class, objectSet, name);
    }

    /**
     * Same type as the name/arrayID/poid overload of newRecordedEvent. Only the forwarded
     * arguments differ, so the factory chosen for one object set is the same for both.
     */
    public static RecordedEvent newRecordedEvent(ObjectSet objectSet, RecordedEvent source, boolean copy) {
        return getFactory(objectSet.getImplementationName()).create(RecordedEvent.class, objectSet, source, copy);
    }

    public static Space newSpace(ObjectSet objectSet, POID id) {
        return getFactory(objectSet.getImplementationName()).create(Space.class, objectSet, id);
    }

    public static RectangularPyramid newRectangularPyramid(ObjectSet objectSet, RectangularPyramid source, boolean copy) {
        return getFactory(objectSet.getImplementationName()).create(RectangularPyramid.class, objectSet, source, copy);
    }

    public static CalibrationRecord newCalibrationRecord(ObjectSet objectSet, String name) {
        return getFactory(objectSet.getImplementationName()).create(CalibrationRecord.class, objectSet, name);
    }

    public static MeasurementTask newMeasurementTask(ObjectSet objectSet, String name) {
        return getFactory(objectSet.getImplementationName()).create(MeasurementTask.class, objectSet, name);
    }

    public static CargoMaterial newCargoMaterial(ObjectSet objectSet, POID id, String name) {
        return getFactory(objectSet.getImplementationName()).create(CargoMaterial.class, objectSet, id, name);
    }

    public static GenericEventStateDefinition newGenericEventStateDefinition(ObjectSet objectSet, String name) {
        return getFactory(objectSet.getImplementationName()).create(GenericEventStateDefinition.class, objectSet, name);
    }

    public static TransportationNode newTransportationNode(ObjectSet objectSet, String name) {
        return getFactory(objectSet.getImplementationName()).create(TransportationNode.class, objectSet, name);
    }

    public static MeasurementTableBlock newMeasurementTableBlock(ObjectSet objectSet, String name, MeasurementTableBlock source, String poid, boolean copy) {
        return getFactory(objectSet.getImplementationName()).create(MeasurementTableBlock.class, objectSet, name, source, poid, copy);
    }

    public static ActivityDescription newActivityDescription(ObjectSet objectSet, POID id, String name) {
        return getFactory(objectSet.getImplementationName()).create(ActivityDescription.class, objectSet, id, name);
    }

    public static ProductionDomain newProductionDomain(ObjectSet objectSet, String name) {
        return getFactory(objectSet.getImplementationName()).create(ProductionDomain.class, objectSet, name);
    }

    public static Project newProject(ObjectSet objectSet, String name, Project source, String poid, boolean copy) {
        return getFactory(objectSet.getImplementationName()).create(Project.class, objectSet, name, source, poid, copy);
    }

    public static CatalogueItemClass newCatalogueItemClass(ObjectSet objectSet, POID id) {
        return getFactory(objectSet.getImplementationName()).create(CatalogueItemClass.class, objectSet, id);
    }

    public static Crack newCrack(ObjectSet objectSet, String name) {
        return getFactory(objectSet.getImplementationName()).create(Crack.class, objectSet, name);
    }

    public static SurfaceTreatmentSpecification newSurfaceTreatmentSpecification(ObjectSet objectSet, String name, SurfaceTreatmentSpecification source, String poid, boolean copy) {
        return getFactory(objectSet.getImplementationName()).create(SurfaceTreatmentSpecification.class, objectSet, name, source, poid, copy);
    }

    public static EdgeCutout newEdgeCutout(ObjectSet objectSet, String name, EdgeCutout source, String poid, boolean copy) {
        return getFactory(objectSet.getImplementationName()).create(EdgeCutout.class, objectSet, name, source, poid, copy);
    }

    public static SymmetricPlateCuttingDescription newSymmetricPlateCuttingDescription(ObjectSet objectSet, String name) {
        return getFactory(objectSet.getImplementationName()).create(SymmetricPlateCuttingDescription.class, objectSet, name);
    }

    public static SplitRestriction newSplitRestriction(ObjectSet objectSet, SplitRestriction source, boolean copy) {
        return getFactory(objectSet.getImplementationName()).create(SplitRestriction.class, objectSet, source, copy);
    }

    public static TimeInterval newTimeInterval(ObjectSet objectSet, POID id) {
        return getFactory(objectSet.getImplementationName()).create(TimeInterval.class, objectSet, id);
    }

    public static AirConditioningActivityDescription newAirConditioningActivityDescription(ObjectSet objectSet, String name, String arrayID, String poid) {
        return getFactory(objectSet.getImplementationName()).create(AirConditioningActivityDescription.class, objectSet, name, arrayID, poid);
    }

    public static ActivityType newActivityType(ObjectSet objectSet, POID id, String name) {
        return getFactory(objectSet.getImplementationName()).create(ActivityType.class, objectSet, id, name);
    }

    public static DefectAssessment newDefectAssessment(ObjectSet objectSet, DefectAssessment source, boolean copy) {
        return getFactory(objectSet.getImplementationName()).create(DefectAssessment.class, objectSet, source, copy);
    }

    public static ImageMetaData newImageMetaData(ObjectSet objectSet, String name, String arrayID, String poid) {
        return getFactory(objectSet.getImplementationName()).create(ImageMetaData.class, objectSet, name, arrayID, poid);
    }

    public static GeometryDefinition newGeometryDefinition(ObjectSet objectSet, POID id, String name) {
        return getFactory(objectSet.getImplementationName()).create(GeometryDefinition.class, objectSet, id, name);
    }

    public static CoatingRepair newCoatingRepair(ObjectSet objectSet, String name) {
        return getFactory(objectSet.getImplementationName()).create(CoatingRepair.class, objectSet, name);
    }

    public static ValveDefinition newValveDefinition(ObjectSet objectSet, POID id, String name) {
        return getFactory(objectSet.getImplementationName()).create(ValveDefinition.class, objectSet, id, name);
    }

    public static DistributedMassAndCentreOfGravity newDistributedMassAndCentreOfGravity(ObjectSet objectSet, POID id) {
        return getFactory(objectSet.getImplementationName()).create(DistributedMassAndCentreOfGravity.class, objectSet, id);
    }

    public static OrganizationalPerson newOrganizationalPerson(ObjectSet objectSet, OrganizationalPerson source, boolean copy) {
        return getFactory(objectSet.getImplementationName()).create(OrganizationalPerson.class, objectSet, source, copy);
    }

    public static Moment3d newMoment3d(ObjectSet objectSet, Moment3d source, boolean copy) {
        return getFactory(objectSet.getImplementationName()).create(Moment3d.class, objectSet, source, copy);
    }

    public static ProductionControlPath newProductionControlPath(ObjectSet objectSet, String name, String arrayID, String poid) {
        return getFactory(objectSet.getImplementationName()).create(ProductionControlPath.class, objectSet, name, arrayID, poid);
    }

    public static TimeEntry newTimeEntry(ObjectSet objectSet, POID id, String name) {
        return getFactory(objectSet.getImplementationName()).create(TimeEntry.class, objectSet, id, name);
    }

    public static Conveyor newConveyor(ObjectSet objectSet, Conveyor source, boolean copy) {
        return getFactory(objectSet.getImplementationName()).create(Conveyor.class, objectSet, source, copy);
    }

    public static CompartmentGroup newCompartmentGroup(ObjectSet objectSet, CompartmentGroup source, boolean copy) {
        return getFactory(objectSet.getImplementationName()).create(CompartmentGroup.class, objectSet, source, copy);
    }

    public static SupportActivityDescription newSupportActivityDescription(ObjectSet objectSet, String name, String arrayID, String poid) {
        return getFactory(objectSet.getImplementationName()).create(SupportActivityDescription.class, objectSet, name, arrayID, poid);
    }

    public static TrimmedVolume newTrimmedVolume(ObjectSet objectSet, String name, TrimmedVolume source, String poid, boolean copy) {
        return getFactory(objectSet.getImplementationName()).create(TrimmedVolume.class, objectSet, name, source, poid, copy);
    }

    public static SpacingTable newSpacingTable(ObjectSet objectSet, String name) {
        return getFactory(objectSet.getImplementationName()).create(SpacingTable.class, objectSet, name);
    }

    public static BoundedSurface newBoundedSurface(ObjectSet objectSet, POID id) {
        return getFactory(objectSet.getImplementationName()).create(BoundedSurface.class, objectSet, id);
    }

    public static CyclideSegmentSolid newCyclideSegmentSolid(ObjectSet objectSet, POID id) {
        return getFactory(objectSet.getImplementationName()).create(CyclideSegmentSolid.class, objectSet, id);
    }

    public static DocumentAssignment newDocumentAssignment(ObjectSet objectSet, String name, String arrayID, String poid) {
        return getFactory(objectSet.getImplementationName()).create(DocumentAssignment.class, objectSet, name, arrayID, poid);
    }

    /**
     * ClassDeckLoadRequirement can also be created from a source object with the copy flag (see
     * the overload taking source and copy). Both forms resolve the factory from the same object
     * set.
     */
    public static ClassDeckLoadRequirement newClassDeckLoadRequirement(ObjectSet objectSet, String name, String arrayID, String poid) {
        return getFactory(objectSet.getImplementationName()).create(ClassDeckLoadRequirement.class, objectSet, name, arrayID, poid);
    }

    public static TimeReport newTimeReport(ObjectSet objectSet, TimeReport source, boolean copy) {
        return getFactory(objectSet.getImplementationName()).create(TimeReport.class, objectSet, source, copy);
    }

    public static PipingPort newPipingPort(ObjectSet objectSet, String name) {
        return getFactory(objectSet.getImplementationName()).create(PipingPort.class, objectSet, name);
    }

    public static CurveGeometry newCurveGeometry(ObjectSet objectSet, POID id, String name) {
        return getFactory(objectSet.getImplementationName()).create(CurveGeometry.class, objectSet, id, name);
    }

    public static Geometry newGeometry(ObjectSet objectSet, POID id) {
        return getFactory(objectSet.getImplementationName()).create(Geometry.class, objectSet, id);
    }

    public static Location newLocation(ObjectSet objectSet, String name, String arrayID, String poid) {
        return getFactory(objectSet.getImplementationName()).create(Location.class, objectSet, name, arrayID, poid);
    }

    /**
     * TimeReport also has a source/copy overload. Both pass TimeReport.class, so the factory
     * lookup is the same and only the arguments given to create differ.
     */
    public static TimeReport newTimeReport(ObjectSet objectSet, String name) {
        return getFactory(objectSet.getImplementationName()).create(TimeReport.class, objectSet, name);
    }

    /**
     * ProductionControlPath also has a name/arrayID/poid overload. This shorter form passes the
     * name alone.
     */
    public static ProductionControlPath newProductionControlPath(ObjectSet objectSet, String name) {
        return getFactory(objectSet.getImplementationName()).create(ProductionControlPath.class, objectSet, name);
    }

    public static RouteActivityTemplate newRouteActivityTemplate(ObjectSet objectSet, String name, String arrayID, String poid) {
        return getFactory(objectSet.getImplementationName()).create(RouteActivityTemplate.class, objectSet, name, arrayID, poid);
    }

    public static DocumentFormattingHints newDocumentFormattingHints(ObjectSet objectSet, POID id, String name) {
        return getFactory(objectSet.getImplementationName()).create(DocumentFormattingHints.class, objectSet, id, name);
    }

    public static FeaCoordinateSystem newFeaCoordinateSystem(ObjectSet objectSet, String name, FeaCoordinateSystem source, String poid, boolean copy) {
        return getFactory(objectSet.getImplementationName()).create(FeaCoordinateSystem.class, objectSet, name, source, poid, copy);
    }

    public static BurningTaskData newBurningTaskData(ObjectSet objectSet, String name, BurningTaskData source, String poid, boolean copy) {
        return getFactory(objectSet.getImplementationName()).create(BurningTaskData.class, objectSet, name, source, poid, copy);
    }

    public static CompositeCurve newCompositeCurve(ObjectSet objectSet, String name, String arrayID, String poid) {
        return getFactory(objectSet.getImplementationName()).create(CompositeCurve.class, objectSet, name, arrayID, poid);
    }

    public static GenericEventCategory newGenericEventCategory(ObjectSet objectSet, POID id, String name) {
        return getFactory(objectSet.getImplementationName()).create(GenericEventCategory.class, objectSet, id, name);
    }

    public static FeaDummyNode newFeaDummyNode(ObjectSet objectSet, String name) {
        return getFactory(objectSet.getImplementationName()).create(FeaDummyNode.class, objectSet, name);
    }

    public static LoopActivityTemplate newLoopActivityTemplate(ObjectSet objectSet, POID id, String name) {
        return getFactory(objectSet.getImplementationName()).create(LoopActivityTemplate.class, objectSet, id, name);
    }

    public static StraighteningEquipment newStraighteningEquipment(ObjectSet objectSet, String name, String arrayID, String poid) {
        return getFactory(objectSet.getImplementationName()).create(StraighteningEquipment.class, objectSet, name, arrayID, poid);
    }

    public static Recorded3dDataItem newRecorded3dDataItem(ObjectSet objectSet, String name, Recorded3dDataItem source, String poid, boolean copy) {
        return getFactory(objectSet.getImplementationName()).create(Recorded3dDataItem.class, objectSet, name, source, poid, copy);
    }

    public static VoyageEvent newVoyageEvent(ObjectSet objectSet, String name, VoyageEvent source, String poid, boolean copy) {
        return getFactory(objectSet.getImplementationName()).create(VoyageEvent.class, objectSet, name, source, poid, copy);
    }

    public static Country newCountry(ObjectSet objectSet, Country source, boolean copy) {
        return getFactory(objectSet.getImplementationName()).create(Country.class, objectSet, source, copy);
    }

    public static MassItem newMassItem(ObjectSet objectSet, POID id, String name) {
        return getFactory(objectSet.getImplementationName()).create(MassItem.class, objectSet, id, name);
    }

    public static MaterialStockTemplateRuleSet newMaterialStockTemplateRuleSet(ObjectSet objectSet, MaterialStockTemplateRuleSet source, boolean copy) {
        return getFactory(objectSet.getImplementationName()).create(MaterialStockTemplateRuleSet.class, objectSet, source, copy);
    }

    public static RightCircularCylinder newRightCircularCylinder(ObjectSet objectSet, String name, RightCircularCylinder source, String poid, boolean copy) {
        return getFactory(objectSet.getImplementationName()).create(RightCircularCylinder.class, objectSet, name, source, poid, copy);
    }

    /**
     * MeasurementTask also has a name-only overload. This one forwards a source object and the
     * copy flag instead of a name.
     */
    public static MeasurementTask newMeasurementTask(ObjectSet objectSet, MeasurementTask source, boolean copy) {
        return getFactory(objectSet.getImplementationName()).create(MeasurementTask.class, objectSet, source, copy);
    }

    public static Ship newShip(ObjectSet objectSet, Ship source, boolean copy) {
        return getFactory(objectSet.getImplementationName()).create(Ship.class, objectSet, source, copy);
    }

    public static WeldingRobot newWeldingRobot(ObjectSet objectSet, String name, String arrayID, String poid) {
        return getFactory(objectSet.getImplementationName()).create(WeldingRobot.class, objectSet, name, arrayID, poid);
    }

    public static Valve newValve(ObjectSet objectSet, POID id, String name) {
        return getFactory(objectSet.getImplementationName()).create(Valve.class, objectSet, id, name);
    }

    public static CargoAssignment newCargoAssignment(ObjectSet objectSet, String name, String arrayID, String poid) {
        return getFactory(objectSet.getImplementationName()).create(CargoAssignment.class, objectSet, name, arrayID, poid);
    }

    public static GroupOfNames newGroupOfNames(ObjectSet objectSet, POID id, String name) {
        return getFactory(objectSet.getImplementationName()).create(GroupOfNames.class, objectSet, id, name);
    }

    public static Workplace newWorkplace(ObjectSet objectSet, POID id, String name) {
        return getFactory(objectSet.getImplementationName()).create(Workplace.class, objectSet, id, name);
    }

    public static PlateStrake newPlateStrake(ObjectSet objectSet, POID id) {
        return getFactory(objectSet.getImplementationName()).create(PlateStrake.class, objectSet, id);
    }

    public static Int newInt(ObjectSet objectSet, String name, Int source, String poid, boolean copy) {
        return getFactory(objectSet.getImplementationName()).create(Int.class, objectSet, name, source, poid, copy);
    }

    public static InfoObjRef newInfoObjRef(ObjectSet objectSet, POID id) {
        return getFactory(objectSet.getImplementationName()).create(InfoObjRef.class, objectSet, id);
    }

    public static Expression newExpression(ObjectSet objectSet, Expression source, boolean copy) {
        return getFactory(objectSet.getImplementationName()).create(Expression.class, objectSet, source, copy);
    }

    public static HvacDucting newHvacDucting(ObjectSet objectSet, String name) {
        return getFactory(objectSet.getImplementationName()).create(HvacDucting.class, objectSet, name);
    }

    public static OpenSpace newOpenSpace(ObjectSet objectSet, POID id) {
        return getFactory(objectSet.getImplementationName()).create(OpenSpace.class, objectSet, id);
    }

    /**
     * InfoObjRef also has an overload that takes only a POID. This form instead passes the
     * identifier as a String, together with name and arrayID.
     */
    public static InfoObjRef newInfoObjRef(ObjectSet objectSet, String name, String arrayID, String poid) {
        return getFactory(objectSet.getImplementationName()).create(InfoObjRef.class, objectSet, name, arrayID, poid);
    }

    /**
     * BurningTaskData also has a name/source/poid/copy overload. This form passes the name alone.
     */
    public static BurningTaskData newBurningTaskData(ObjectSet objectSet, String name) {
        return getFactory(objectSet.getImplementationName()).create(BurningTaskData.class, objectSet, name);
    }

    public static ToroidalVolume newToroidalVolume(ObjectSet objectSet, POID id, String name) {
        return getFactory(objectSet.getImplementationName()).create(ToroidalVolume.class, objectSet, id, name);
    }

    public static SolidModelDefinition newSolidModelDefinition(ObjectSet objectSet, String name) {
        return getFactory(objectSet.getImplementationName()).create(SolidModelDefinition.class, objectSet, name);
    }

    public static FeaNodeWithSolutionCoordinateSystem newFeaNodeWithSolutionCoordinateSystem(ObjectSet objectSet, String name, FeaNodeWithSolutionCoordinateSystem source, String poid, boolean copy) {
        return getFactory(objectSet.getImplementationName()).create(FeaNodeWithSolutionCoordinateSystem.class, objectSet, name, source, poid, copy);
    }

    public static FacilityGroup newFacilityGroup(ObjectSet objectSet, POID id, String name) {
        return getFactory(objectSet.getImplementationName()).create(FacilityGroup.class, objectSet, id, name);
    }

    /**
     * RectangularPyramid also has a source/copy overload. This form uses the name/arrayID/poid
     * argument order.
     */
    public static RectangularPyramid newRectangularPyramid(ObjectSet objectSet, String name, String arrayID, String poid) {
        return getFactory(objectSet.getImplementationName()).create(RectangularPyramid.class, objectSet, name, arrayID, poid);
    }

    public static Grooving newGrooving(ObjectSet objectSet, String name, String arrayID, String poid) {
        return getFactory(objectSet.getImplementationName()).create(Grooving.class, objectSet, name, arrayID, poid);
    }

    public static DocumentStructureNode newDocumentStructureNode(ObjectSet objectSet, String name) {
        return getFactory(objectSet.getImplementationName()).create(DocumentStructureNode.class, objectSet, name);
    }

    public static PipeEquipment newPipeEquipment(ObjectSet objectSet, String name) {
        return getFactory(objectSet.getImplementationName()).create(PipeEquipment.class, objectSet, name);
    }

    public static ApplicationProcess newApplicationProcess(ObjectSet objectSet, POID id) {
        return getFactory(objectSet.getImplementationName()).create(ApplicationProcess.class, objectSet, id);
    }

    public static BoundedCurve newBoundedCurve(ObjectSet objectSet, String name, BoundedCurve source, String poid, boolean copy) {
        return getFactory(objectSet.getImplementationName()).create(BoundedCurve.class, objectSet, name, source, poid, copy);
    }

	// ---- merged from ErmFactory.20.java ----
/**
 * Static entry point for creating ERM objects. Every method here looks up the factory by the
 * object set's implementation name, then hands the class token, the object set and the remaining
 * arguments to create. The methods hold no state of their own, so which implementation builds an
 * object is decided per call by the object set passed in.
 */

   /**
    * Static, so one map is shared by every caller of this class. A HashMap does no synchronization
    * of its own, so any filling of this map must not overlap with lookups from other threads.
    */

   /**
    * Each new... method follows one pattern: resolve the factory from objectSet, then forward the
    * class token, objectSet and the caller's arguments in the same order they were declared.
    * alias, description and documentId are all Strings, so swapping two of them still compiles but
    * reaches the factory swapped. Keep the order identical to the create call when editing either
    * side.
    */
   public static Contour newContour( ObjectSet objectSet, String alias, String description, String documentId )
   {
      // objectSet is dereferenced before anything else. A null object set throws
      // NullPointerException here, before any factory lookup or create call happens. No other
      // argument is touched in this class, so nulls for alias, description or documentId are
      // passed on unchecked.
      return getFactory( objectSet.getImplementationName() ).create(
         Contour.class, objectSet, alias, description, documentId );
   }

   public static ProfileCuttingLine newProfileCuttingLine( ObjectSet objectSet, String alias, String description,
                                                           String documentId )
   {
      return getFactory( objectSet.getImplementationName() ).create(
         ProfileCuttingLine.class, objectSet, alias, description, documentId );
   }

   /**
    * The alias, supertype, category and isUser shape. All five caller values are forwarded in
    * declared order after the class token. isUser is a primitive boolean, so it can never be null.
    * supertype and category may be null as far as this method is concerned.
    */
   public static CostClassification newCostClassification( ObjectSet objectSet, String alias,
                                                           CostClassification supertype, String category, boolean isUser )
   {
      return getFactory( objectSet.getImplementationName() ).create(
         CostClassification.class, objectSet, alias, supertype, category, isUser );
   }

   public static SimulationLog newSimulationLog( ObjectSet objectSet, String alias, String description,
                                                 String documentId )
   {
      return getFactory( objectSet.getImplementationName() ).create(
         SimulationLog.class, objectSet, alias, description, documentId );
   }

   public static ClassAndStatutoryDesignation newClassAndStatutoryDesignation( ObjectSet objectSet, String alias,
                                                                               ClassAndStatutoryDesignation supertype,
                                                                               String category, boolean isUser )
   {
      return getFactory( objectSet.getImplementationName() ).create(
         ClassAndStatutoryDesignation.class, objectSet, alias, supertype, category, isUser );
   }

   /**
    * The single-String shape forwards only objectSet and alias. Several types also have a longer
    * overload with description and documentId, or with supertype and category. These differ in
    * parameter count, so a call with null literals still resolves to one overload.
    */
   public static RecordedDataItem newRecordedDataItem( ObjectSet objectSet, String alias )
   {
      return getFactory( objectSet.getImplementationName() ).create( RecordedDataItem.class, objectSet, alias );
   }

   public static CuttingRobot newCuttingRobot( ObjectSet objectSet, String alias )
   {
      return getFactory( objectSet.getImplementationName() ).create( CuttingRobot.class, objectSet, alias );
   }

   public static InformationObject newInformationObject( ObjectSet objectSet, String alias )
   {
      return getFactory( objectSet.getImplementationName() ).create( InformationObject.class, objectSet, alias );
   }

   public static BSplineCurveWithKnots newBSplineCurveWithKnots( ObjectSet objectSet, String alias )
   {
      return getFactory( objectSet.getImplementationName() ).create( BSplineCurveWithKnots.class, objectSet, alias );
   }

   public static InfoObjOrCurveGeometry newInfoObjOrCurveGeometry( ObjectSet objectSet, String alias,
                                                                   String description, String documentId )
   {
      return getFactory( objectSet.getImplementationName() ).create(
         InfoObjOrCurveGeometry.class, objectSet, alias, description, documentId );
   }

   /**
    * Here alias is typed Connector rather than String and goes through as the argument right after
    * objectSet. This is the alias and isUser shape, which recurs for other types with the alias
    * typed as the created type itself.
    */
   public static Connector newConnector( ObjectSet objectSet, Connector alias, boolean isUser )
   {
      return getFactory( objectSet.getImplementationName() ).create(
         Connector.class, objectSet, alias, isUser );
   }

   /**
    * The POID-only shape. The identifier is forwarded as is, and this class does not check whether
    * it is null or already used in objectSet.
    */
   public static AnalysisCase newAnalysisCase( ObjectSet objectSet, POID id )
   {
      return getFactory( objectSet.getImplementationName() ).create(
         AnalysisCase.class, objectSet, id );
   }

   public static RawPlateStock newRawPlateStock( ObjectSet objectSet, RawPlateStock alias, boolean isUser )
   {
      return getFactory( objectSet.getImplementationName() ).create(
         RawPlateStock.class, objectSet, alias, isUser );
   }

   /**
    * The parameter is called name here, but it sits in the same slot after objectSet that alias
    * takes in other single-String methods. It differs from the five-argument newAssemblyNode
    * further down by parameter count only.
    */
   public static AssemblyNode newAssemblyNode( ObjectSet objectSet, String name )
   {
      return getFactory( objectSet.getImplementationName() ).create( AssemblyNode.class, objectSet, name );
   }

   public static OrganizationalPerson newOrganizationalPerson( ObjectSet objectSet, POID id )
   {
      return getFactory( objectSet.getImplementationName() ).create(
         OrganizationalPerson.class, objectSet, id );
   }

   public static AssemblyProductionPrepDescription newAssemblyProductionPrepDescription( ObjectSet objectSet, POID id )
   {
      return getFactory( objectSet.getImplementationName() ).create(
         AssemblyProductionPrepDescription.class, objectSet, id );
   }

   public static Bevel newBevel( ObjectSet objectSet, String alias, Bevel supertype, String category, boolean isUser )
   {
      return getFactory( objectSet.getImplementationName() ).create(
         Bevel.class, objectSet, alias, supertype, category, isUser );
   }

   /**
    * Two newSphere overloads exist, this one taking (POID, String) and another taking (String).
    * Because their counts differ, newSphere(set, null) always binds to the String one, and
    * newSphere(set, null, null) always binds to this one.
    */
   public static Sphere newSphere( ObjectSet objectSet, POID id, String series )
   {
      return getFactory( objectSet.getImplementationName() ).create( Sphere.class, objectSet, id, series );
   }

   public static Activity newActivity( ObjectSet objectSet, Activity alias, boolean isUser )
   {
      return getFactory( objectSet.getImplementationName() ).create(
         Activity.class, objectSet, alias, isUser );
   }

   /**
    * supertype comes without an alias or category here. It is forwarded directly after objectSet,
    * followed by isUser.
    */
   public static WeatherCondition newWeatherCondition( ObjectSet objectSet, WeatherCondition supertype, boolean isUser )
   {
      return getFactory( objectSet.getImplementationName() ).create(
         WeatherCondition.class, objectSet, supertype, isUser );
   }

   public static WeldingSequence newWeldingSequence( ObjectSet objectSet, String alias, String description,
                                                     String documentId )
   {
      return getFactory( objectSet.getImplementationName() ).create(
         WeldingSequence.class, objectSet, alias, description, documentId );
   }

   /**
    * The POID and documentId shape. id always precedes documentId in the create call; both are
    * forwarded without checks.
    */
   public static DesignLoadingCondition newDesignLoadingCondition( ObjectSet objectSet, POID id, String documentId )
   {
      return getFactory( objectSet.getImplementationName() ).create(
         DesignLoadingCondition.class, objectSet, id, documentId );
   }

   public static ProductionDomain newProductionDomain( ObjectSet objectSet, POID id )
   {
      return getFactory( objectSet.getImplementationName() ).create(
         ProductionDomain.class, objectSet, id );
   }

   public static FloatingPosition newFloatingPosition( ObjectSet objectSet, POID id )
   {
      return getFactory( objectSet.getImplementationName() ).create(
         FloatingPosition.class, objectSet, id );
   }

   public static VolumeDefinition newVolumeDefinition( ObjectSet objectSet, String alias, VolumeDefinition supertype,
                                                       String category, boolean isUser )
   {
      return getFactory( objectSet.getImplementationName() ).create(
         VolumeDefinition.class, objectSet, alias, supertype, category, isUser );
   }

   public static CalculatedProperties newCalculatedProperties( ObjectSet objectSet, CalculatedProperties alias,
                                                               boolean isUser )
   {
      return getFactory( objectSet.getImplementationName() ).create(
         CalculatedProperties.class, objectSet, alias, isUser );
   }

   public static BSplineVolume newBSplineVolume( ObjectSet objectSet, String alias, BSplineVolume supertype,
                                                 String category, boolean isUser )
   {
      return getFactory( objectSet.getImplementationName() ).create(
         BSplineVolume.class, objectSet, alias, supertype, category, isUser );
   }

   public static Parameter newParameter( ObjectSet objectSet, POID id )
   {
      return getFactory( objectSet.getImplementationName() ).create( Parameter.class, objectSet, id );
   }

   public static GenericEvent newGenericEvent( ObjectSet objectSet, String alias )
   {
      return getFactory( objectSet.getImplementationName() ).create( GenericEvent.class, objectSet, alias );
   }

   public static GenericEventStateDefinition newGenericEventStateDefinition( ObjectSet objectSet, String alias,
                                                                             String description, String documentId )
   {
      return getFactory( objectSet.getImplementationName() ).create(
         GenericEventStateDefinition.class, objectSet, alias, description, documentId );
   }

   public static AddedMaterial newAddedMaterial( ObjectSet objectSet, POID id, String documentId )
   {
      return getFactory( objectSet.getImplementationName() ).create(
         AddedMaterial.class, objectSet, id, documentId );
   }

   public static Bead newBead( ObjectSet objectSet, String alias, Bead supertype, String category, boolean isUser )
   {
      return getFactory( objectSet.getImplementationName() ).create(
         Bead.class, objectSet, alias, supertype, category, isUser );
   }

   public static TransportationEquipmentSimulationEvent newTransportationEquipmentSimulationEvent( ObjectSet objectSet,
                                                                                                   POID id )
   {
      return getFactory( objectSet.getImplementationName() ).create(
         TransportationEquipmentSimulationEvent.class, objectSet, id );
   }

   public static ProfileCuttingDescription newProfileCuttingDescription( ObjectSet objectSet, String alias,
                                                                         String description, String documentId )
   {
      return getFactory( objectSet.getImplementationName() ).create(
         ProfileCuttingDescription.class, objectSet, alias, description, documentId );
   }

   public static CleaningActivityDescription newCleaningActivityDescription( ObjectSet objectSet, String alias,
                                                                             CleaningActivityDescription supertype,
                                                                             String category, boolean isUser )
   {
      return getFactory( objectSet.getImplementationName() ).create(
         CleaningActivityDescription.class, objectSet, alias, supertype, category, isUser );
   }

   public static Process newProcess( ObjectSet objectSet, String alias )
   {
      return getFactory( objectSet.getImplementationName() ).create( Process.class, objectSet, alias );
   }

   public static CoatingRefurbishment newCoatingRefurbishment( ObjectSet objectSet, POID id )
   {
      return getFactory( objectSet.getImplementationName() ).create(
         CoatingRefurbishment.class, objectSet, id );
   }

   public static ConvexHexahedron newConvexHexahedron( ObjectSet objectSet, ConvexHexahedron alias, boolean isUser )
   {
      return getFactory( objectSet.getImplementationName() ).create(
         ConvexHexahedron.class, objectSet, alias, isUser );
   }

   public static Cargo newCargo( ObjectSet objectSet, String alias, Cargo supertype, String category, boolean isUser )
   {
      return getFactory( objectSet.getImplementationName() ).create(
         Cargo.class, objectSet, alias, supertype, category, isUser );
   }

   public static PipingPart newPipingPart( ObjectSet objectSet, String alias )
   {
      return getFactory( objectSet.getImplementationName() ).create( PipingPart.class, objectSet, alias );
   }

   public static Part newPart( ObjectSet objectSet, POID id )
   {
      return getFactory( objectSet.getImplementationName() ).create( Part.class, objectSet, id );
   }

   public static CathodicProtectionCondition newCathodicProtectionCondition( ObjectSet objectSet, POID id )
   {
      return getFactory( objectSet.getImplementationName() ).create(
         CathodicProtectionCondition.class, objectSet, id );
   }

   public static GeometryDefinition newGeometryDefinition( ObjectSet objectSet, String alias )
   {
      return getFactory( objectSet.getImplementationName() ).create(
         GeometryDefinition.class, objectSet, alias );
   }

   public static VoyageEvent newVoyageEvent( ObjectSet objectSet, POID id )
   {
      return getFactory( objectSet.getImplementationName() ).create( VoyageEvent.class, objectSet, id );
   }

   public static CrossSectionTask newCrossSectionTask( ObjectSet objectSet, POID id, String series )
   {
      return getFactory( objectSet.getImplementationName() ).create(
         CrossSectionTask.class, objectSet, id, series );
   }

   public static ShrinkageAllowance newShrinkageAllowance( ObjectSet objectSet, String alias )
   {
      return getFactory( objectSet.getImplementationName() ).create(
         ShrinkageAllowance.class, objectSet, alias );
   }

   public static FeaGroup newFeaGroup( ObjectSet objectSet, String alias, FeaGroup supertype, String category,
                                       boolean isUser )
   {
      return getFactory( objectSet.getImplementationName() ).create(
         FeaGroup.class, objectSet, alias, supertype, category, isUser );
   }

   /**
    * One of two newProductionEquipment overloads; the other takes alias, description and
    * documentId. Adding a third overload with the same count of reference parameters would make
    * calls with null arguments ambiguous at compile time.
    */
   public static ProductionEquipment newProductionEquipment( ObjectSet objectSet, String alias )
   {
      return getFactory( objectSet.getImplementationName() ).create(
         ProductionEquipment.class, objectSet, alias );
   }

   public static AbstractRecordedDataItem newAbstractRecordedDataItem( ObjectSet objectSet, POID id )
   {
      return getFactory( objectSet.getImplementationName() ).create(
         AbstractRecordedDataItem.class, objectSet, id );
   }

   public static CuttingHook newCuttingHook( ObjectSet objectSet, String alias )
   {
      return getFactory( objectSet.getImplementationName() ).create( CuttingHook.class, objectSet, alias );
   }

   public static CylindricalVolume newCylindricalVolume( ObjectSet objectSet, POID id )
   {
      return getFactory( objectSet.getImplementationName() ).create(
         CylindricalVolume.class, objectSet, id );
   }

   public static TransportationEquipment newTransportationEquipment( ObjectSet objectSet, POID id, String series )
   {
      return getFactory( objectSet.getImplementationName() ).create(
         TransportationEquipment.class, objectSet, id, series );
   }

   /**
    * The three-String overload of newProductionEquipment. The order alias, description, documentId
    * matches the other three-String factories in this class.
    */
   public static ProductionEquipment newProductionEquipment( ObjectSet objectSet, String alias, String description,
                                                             String documentId )
   {
      return getFactory( objectSet.getImplementationName() ).create(
         ProductionEquipment.class, objectSet, alias, description, documentId );
   }

   public static HvacEquipment newHvacEquipment( ObjectSet objectSet, String alias, String description,
                                                 String documentId )
   {
      return getFactory( objectSet.getImplementationName() ).create(
         HvacEquipment.class, objectSet, alias, description, documentId );
   }

   public static WorkCenter newWorkCenter( ObjectSet objectSet, String alias, String description, String documentId )
   {
      return getFactory( objectSet.getImplementationName() ).create(
         WorkCenter.class, objectSet, alias, description, documentId );
   }

   public static AssemblyLevelDefinition newAssemblyLevelDefinition( ObjectSet objectSet, POID id, String documentId )
   {
      return getFactory( objectSet.getImplementationName() ).create(
         AssemblyLevelDefinition.class, objectSet, id, documentId );
   }

   public static DocumentAssignment newDocumentAssignment( ObjectSet objectSet, String alias,
                                                           DocumentAssignment supertype, String category, boolean isUser )
   {
      return getFactory( objectSet.getImplementationName() ).create(
         DocumentAssignment.class, objectSet, alias, supertype, category, isUser );
   }

   public static ResourceAvailability newResourceAvailability( ObjectSet objectSet, ResourceAvailability alias,
                                                               boolean isUser )
   {
      return getFactory( objectSet.getImplementationName() ).create(
         ResourceAvailability.class, objectSet, alias, isUser );
   }

   public static Building newBuilding( ObjectSet objectSet, POID id, String documentId )
   {
      return getFactory( objectSet.getImplementationName() ).create( Building.class, objectSet, id, documentId );
   }

   public static DocumentFormattingHints newDocumentFormattingHints( ObjectSet objectSet, POID id )
   {
      return getFactory( objectSet.getImplementationName() ).create(
         DocumentFormattingHints.class, objectSet, id );
   }

   /**
    * The first of three newDocumentCatalogueItem overloads. The others take (String,
    * DocumentCatalogueItem, String, boolean) and (DocumentCatalogueItem, boolean). Every one
    * differs in parameter count, so overload choice never depends on the static type of a null
    * argument.
    */
   public static DocumentCatalogueItem newDocumentCatalogueItem( ObjectSet objectSet, String alias )
   {
      return getFactory( objectSet.getImplementationName() ).create(
         DocumentCatalogueItem.class, objectSet, alias );
   }

   public static RightCircularCylinder newRightCircularCylinder( ObjectSet objectSet, String alias )
   {
      return getFactory( objectSet.getImplementationName() ).create(
         RightCircularCylinder.class, objectSet, alias );
   }

   /**
    * Here the supertype comes without an alias or category. The overload that also takes alias and
    * category is declared further down; the two are told apart by parameter count.
    */
   public static ParameterFromCatalogue newParameterFromCatalogue( ObjectSet objectSet, ParameterFromCatalogue supertype,
                                                                   boolean isUser )
   {
      return getFactory( objectSet.getImplementationName() ).create(
         ParameterFromCatalogue.class, objectSet, supertype, isUser );
   }

   /**
    * The String-only newSphere, distinct from the (POID, String) overload above by arity.
    */
   public static Sphere newSphere( ObjectSet objectSet, String alias )
   {
      return getFactory( objectSet.getImplementationName() ).create( Sphere.class, objectSet, alias );
   }

   public static GrossTonnage newGrossTonnage( ObjectSet objectSet, POID id )
   {
      return getFactory( objectSet.getImplementationName() ).create( GrossTonnage.class, objectSet, id );
   }

   public static FeaNodeGroup newFeaNodeGroup( ObjectSet objectSet, POID id )
   {
      return getFactory( objectSet.getImplementationName() ).create( FeaNodeGroup.class, objectSet, id );
   }

   public static PipingPort newPipingPort( ObjectSet objectSet, POID id, String documentId )
   {
      return getFactory( objectSet.getImplementationName() ).create(
         PipingPort.class, objectSet, id, documentId );
   }

   public static CalendarDay newCalendarDay( ObjectSet objectSet, CalendarDay alias, boolean isUser )
   {
      return getFactory( objectSet.getImplementationName() ).create(
         CalendarDay.class, objectSet, alias, isUser );
   }

   public static PositionPlane newPositionPlane( ObjectSet objectSet, PositionPlane alias, boolean isUser )
   {
      return getFactory( objectSet.getImplementationName() ).create(
         PositionPlane.class, objectSet, alias, isUser );
   }

   public static TransportationActivityDescription newTransportationActivityDescription( ObjectSet objectSet, POID id )
   {
      return getFactory( objectSet.getImplementationName() ).create(
         TransportationActivityDescription.class, objectSet, id );
   }

   public static Expression newExpression( ObjectSet objectSet, String alias )
   {
      return getFactory( objectSet.getImplementationName() ).create( Expression.class, objectSet, alias );
   }

   public static ResourcePoolSimulationEvent newResourcePoolSimulationEvent( ObjectSet objectSet, String alias,
                                                                             String description, String documentId )
   {
      return getFactory( objectSet.getImplementationName() ).create(
         ResourcePoolSimulationEvent.class, objectSet, alias, description, documentId );
   }

   public static CostStructureNode newCostStructureNode( ObjectSet objectSet, POID id )
   {
      return getFactory( objectSet.getImplementationName() ).create(
         CostStructureNode.class, objectSet, id );
   }

   /**
    * The two-argument newDocumentAssignment. Its first parameter is named alias but typed
    * DocumentAssignment; it is forwarded unchanged ahead of isUser. The five-argument overload
    * above takes a String alias and a supertype instead.
    */
   public static DocumentAssignment newDocumentAssignment( ObjectSet objectSet, DocumentAssignment alias,
                                                           boolean isUser )
   {
      return getFactory( objectSet.getImplementationName() ).create(
         DocumentAssignment.class, objectSet, alias, isUser );
   }

   public static ParametricFunction newParametricFunction( ObjectSet objectSet, POID id, String documentId )
   {
      return getFactory( objectSet.getImplementationName() ).create(
         ParametricFunction.class, objectSet, id, documentId );
   }

   public static DeckZone newDeckZone( ObjectSet objectSet, String alias, DeckZone supertype, String category,
                                       boolean isUser )
   {
      return getFactory( objectSet.getImplementationName() ).create(
         DeckZone.class, objectSet, alias, supertype, category, isUser );
   }

   /**
    * Overloads newAbstractRecordedDataItem(ObjectSet, POID). This one takes an
    * AbstractRecordedDataItem plus isUser, and arity keeps the two apart.
    */
   public static AbstractRecordedDataItem newAbstractRecordedDataItem( ObjectSet objectSet, AbstractRecordedDataItem alias,
                                                                       boolean isUser )
   {
      return getFactory( objectSet.getImplementationName() ).create(
         AbstractRecordedDataItem.class, objectSet, alias, isUser );
   }

   public static ActivityTypes newActivityTypes( ObjectSet objectSet, String alias, ActivityTypes supertype,
                                                 String category, boolean isUser )
   {
      return getFactory( objectSet.getImplementationName() ).create(
         ActivityTypes.class, objectSet, alias, supertype, category, isUser );
   }

   public static Gasket newGasket( ObjectSet objectSet, POID id, String documentId )
   {
      return getFactory( objectSet.getImplementationName() ).create( Gasket.class, objectSet, id, documentId );
   }

   public static WorkcenterSimulationEvent newWorkcenterSimulationEvent( ObjectSet objectSet, String alias,
                                                                         WorkcenterSimulationEvent supertype,
                                                                         String category, boolean isUser )
   {
      return getFactory( objectSet.getImplementationName() ).create(
         WorkcenterSimulationEvent.class, objectSet, alias, supertype, category, isUser );
   }

   public static DefectAssessment newDefectAssessment( ObjectSet objectSet, String alias, DefectAssessment supertype,
                                                       String category, boolean isUser )
   {
      return getFactory( objectSet.getImplementationName() ).create(
         DefectAssessment.class, objectSet, alias, supertype, category, isUser );
   }

   public static TetrahedronVolume newTetrahedronVolume( ObjectSet objectSet, String alias, TetrahedronVolume supertype,
                                                         String category, boolean isUser )
   {
      return getFactory( objectSet.getImplementationName() ).create(
         TetrahedronVolume.class, objectSet, alias, supertype, category, isUser );
   }

   public static RightAngularWedge newRightAngularWedge( ObjectSet objectSet, POID id )
   {
      return getFactory( objectSet.getImplementationName() ).create(
         RightAngularWedge.class, objectSet, id );
   }

   public static SphericalVolume newSphericalVolume( ObjectSet objectSet, POID id )
   {
      return getFactory( objectSet.getImplementationName() ).create(
         SphericalVolume.class, objectSet, id );
   }

   public static PanelLine newPanelLine( ObjectSet objectSet, PanelLine alias, boolean isUser )
   {
      return getFactory( objectSet.getImplementationName() ).create(
         PanelLine.class, objectSet, alias, isUser );
   }

   public static LifeCycleEventState newLifeCycleEventState( ObjectSet objectSet, String alias, String description,
                                                             String documentId )
   {
      return getFactory( objectSet.getImplementationName() ).create(
         LifeCycleEventState.class, objectSet, alias, description, documentId );
   }

   public static Organization newOrganization( ObjectSet objectSet, POID id, String documentId )
   {
      return getFactory( objectSet.getImplementationName() ).create(
         Organization.class, objectSet, id, documentId );
   }

   public static CompensatedGrossTonnage newCompensatedGrossTonnage( ObjectSet objectSet,
                                                                     CompensatedGrossTonnage alias, boolean isUser )
   {
      return getFactory( objectSet.getImplementationName() ).create(
         CompensatedGrossTonnage.class, objectSet, alias, isUser );
   }

   public static CostItem newCostItem( ObjectSet objectSet, POID id )
   {
      return getFactory( objectSet.getImplementationName() ).create( CostItem.class, objectSet, id );
   }

   public static Symmetry newSymmetry( ObjectSet objectSet, String alias )
   {
      return getFactory( objectSet.getImplementationName() ).create( Symmetry.class, objectSet, alias );
   }

   public static BoundingBox newBoundingBox( ObjectSet objectSet, String alias, String description, String documentId )
   {
      return getFactory( objectSet.getImplementationName() ).create(
         BoundingBox.class, objectSet, alias, description, documentId );
   }

   public static RemovalActivityDescription newRemovalActivityDescription( ObjectSet objectSet, String alias,
                                                                           RemovalActivityDescription supertype,
                                                                           String category, boolean isUser )
   {
      return getFactory( objectSet.getImplementationName() ).create(
         RemovalActivityDescription.class, objectSet, alias, supertype, category, isUser );
   }

   public static MotionValue newMotionValue( ObjectSet objectSet, MotionValue alias, boolean isUser )
   {
      return getFactory( objectSet.getImplementationName() ).create(
         MotionValue.class, objectSet, alias, isUser );
   }

   /**
    * The five-argument newDocumentCatalogueItem. Its supertype parameter has the same type as the
    * alias in the two-argument overload below, so it is the count of parameters, not their types,
    * that selects between them.
    */
   public static DocumentCatalogueItem newDocumentCatalogueItem( ObjectSet objectSet, String alias,
                                                                 DocumentCatalogueItem supertype, String category,
                                                                 boolean isUser )
   {
      return getFactory( objectSet.getImplementationName() ).create(
         DocumentCatalogueItem.class, objectSet, alias, supertype, category, isUser );
   }

   public static Resource newResource( ObjectSet objectSet, String alias )
   {
      return getFactory( objectSet.getImplementationName() ).create( Resource.class, objectSet, alias );
   }

   public static Locality newLocality( ObjectSet objectSet, String alias, String description, String documentId )
   {
      return getFactory( objectSet.getImplementationName() ).create(
         Locality.class, objectSet, alias, description, documentId );
   }

   public static ProductStructureNode newProductStructureNode( ObjectSet objectSet, POID id, String documentId )
   {
      return getFactory( objectSet.getImplementationName() ).create(
         ProductStructureNode.class, objectSet, id, documentId );
   }

   /**
    * The full newParameterFromCatalogue, with alias, supertype, category and isUser forwarded in
    * that order.
    */
   public static ParameterFromCatalogue newParameterFromCatalogue( ObjectSet objectSet, String alias,
                                                                   ParameterFromCatalogue supertype, String category,
                                                                   boolean isUser )
   {
      return getFactory( objectSet.getImplementationName() ).create(
         ParameterFromCatalogue.class, objectSet, alias, supertype, category, isUser );
   }

   public static TransferNode newTransferNode( ObjectSet objectSet, POID id )
   {
      return getFactory( objectSet.getImplementationName() ).create(
         TransferNode.class, objectSet, id );
   }

   /**
    * Overloads the five-argument newWorkcenterSimulationEvent with the POID and series shape. The
    * String series here is not an alias and reaches create after the id.
    */
   public static WorkcenterSimulationEvent newWorkcenterSimulationEvent( ObjectSet objectSet, POID id, String series )
   {
      return getFactory( objectSet.getImplementationName() ).create(
         WorkcenterSimulationEvent.class, objectSet, id, series );
   }

   /**
    * The String-only newPositionPlane, alongside the (PositionPlane, boolean) overload above. A
    * null alias still resolves here, because the other overload needs two arguments.
    */
   public static PositionPlane newPositionPlane( ObjectSet objectSet, String alias )
   {
      return getFactory( objectSet.getImplementationName() ).create( PositionPlane.class, objectSet, alias );
   }

   public static OpenSpace newOpenSpace( ObjectSet objectSet, String alias )
   {
      return getFactory( objectSet.getImplementationName() ).create( OpenSpace.class, objectSet, alias );
   }

   public static MaterialStockTemplateRuleSet newMaterialStockTemplateRuleSet( ObjectSet objectSet, String alias,
                                                                               String description, String documentId )
   {
      return getFactory( objectSet.getImplementationName() ).create(
         MaterialStockTemplateRuleSet.class, objectSet, alias, description, documentId );
   }

   /**
    * The five-argument newAssemblyNode. Its alias here plays the role that name plays in the
    * one-String overload, and supertype, category and isUser follow it.
    */
   public static AssemblyNode newAssemblyNode( ObjectSet objectSet, String alias, AssemblyNode supertype,
                                               String category, boolean isUser )
   {
      return getFactory( objectSet.getImplementationName() ).create(
         AssemblyNode.class, objectSet, alias, supertype, category, isUser );
   }

   public static StatefulErmObject newStatefulErmObject( ObjectSet objectSet, String alias, String description,
                                                         String documentId )
   {
      return getFactory( objectSet.getImplementationName() ).create(
         StatefulErmObject.class, objectSet, alias, description, documentId );
   }

   public static TimeInterval newTimeInterval( ObjectSet objectSet, POID id, String documentId )
   {
      return getFactory( objectSet.getImplementationName() ).create(
         TimeInterval.class, objectSet, id, documentId );
   }

   public static RotationalMotionValue newRotationalMotionValue( ObjectSet objectSet, String alias,
                                                                 RotationalMotionValue supertype, String category,
                                                                 boolean isUser )
   {
      return getFactory( objectSet.getImplementationName() ).create(
         RotationalMotionValue.class, objectSet, alias, supertype, category, isUser );
   }

   public static CertifiedCompany newCertifiedCompany( ObjectSet objectSet, POID id )
   {
      return getFactory( objectSet.getImplementationName() ).create(
         CertifiedCompany.class, objectSet, id );
   }

   public static Drill newDrill( ObjectSet objectSet, Drill alias, boolean isUser )
   {
      return getFactory( objectSet.getImplementationName() ).create(
         Drill.class, objectSet, alias, isUser );
   }

   public static Location newLocation( ObjectSet objectSet, POID id )
   {
      return getFactory( objectSet.getImplementationName() ).create( Location.class, objectSet, id );
   }

   public static WeldedJoint newWeldedJoint( ObjectSet objectSet, String alias, String description, String documentId )
   {
      return getFactory( objectSet.getImplementationName() ).create(
         WeldedJoint.class, objectSet, alias, description, documentId );
   }

   public static BezierCurve newBezierCurve( ObjectSet objectSet, String alias, String description, String documentId )
   {
      return getFactory( objectSet.getImplementationName() ).create(
         BezierCurve.class, objectSet, alias, description, documentId );
   }

   public static ProfileCrossSection newProfileCrossSection( ObjectSet objectSet, ProfileCrossSection alias,
                                                             boolean isUser )
   {
      return getFactory( objectSet.getImplementationName() ).create(
         ProfileCrossSection.class, objectSet, alias, isUser );
   }

   /**
    * The two-argument newDocumentCatalogueItem. Its alias is a DocumentCatalogueItem, not a
    * String, and is forwarded before isUser.
    */
   public static DocumentCatalogueItem newDocumentCatalogueItem( ObjectSet objectSet, DocumentCatalogueItem alias,
                                                                 boolean isUser )
   {
      return getFactory( objectSet.getImplementationName() ).create(
         DocumentCatalogueItem.class, objectSet, alias, isUser );
   }

	// ---- merged from ErmFactory.21.java ----
/**
 * Every method here looks up a factory by the implementation name of the given set and asks it to
 * build one object of the requested type. The set decides which factory builds the object, so two
 * sets with different implementation names get their objects from different factories even through
 * the same method. The set must not be null: its implementation name is read first, so a null set
 * throws a NullPointerException before any factory is reached.
 */

	/**
	 * This map is static, so all callers share one instance. A HashMap does no locking of its own.
	 * Any write to it must not overlap reads from other threads unless those threads are
	 * synchronised.
	 */

	public static InspectionEvent newInspectionEvent(ObjectSet set, POID psid, java.lang.String upn) {
		// The class literal tells the factory which type to build, and it must name this method's
		// return type. The result is returned without a cast. Arguments after the set are
		// forwarded in the order they are declared here, and every method below follows the same
		// rule.
		return getFactory(set.getImplementationName()).create(InspectionEvent.class, set, psid, upn);
	}

	/**
	 * The three-argument forms with an ancestor pass only that ancestor and the invariant flag
	 * after the set. They take no upn or organization.
	 */
	public static DocumentFormattingHints newDocumentFormattingHints(ObjectSet set, DocumentFormattingHints ancestor, boolean invariant) {
		return getFactory(set.getImplementationName()).create(DocumentFormattingHints.class, set, ancestor, invariant);
	}
    
    /**
     * psid is passed before upn, and both keep these positions when forwarded. The same
     * psid-then-upn order applies to every two-argument form of this kind in the class.
     */
    public static Feature newFeature(ObjectSet set, POID psid, java.lang.String upn) {
		return getFactory(set.getImplementationName()).create(Feature.class, set, psid, upn);
	}
    
    public static ProcessInstance newProcessInstance(ObjectSet set, java.lang.String upn) {
        return getFactory(set.getImplementationName()).create(ProcessInstance.class, set, upn);
    }
    
    /**
     * All three arguments after the set are Strings and are forwarded in this order. If two of
     * them are swapped the call still compiles, and the factory receives the wrong values without
     * any warning.
     */
    public static Equipment newEquipment(ObjectSet set, java.lang.String developmentLevel, java.lang.String name, java.lang.String classCorrespondenceIndication) {
        return getFactory(set.getImplementationName()).create(Equipment.class, set, developmentLevel, name, classCorrespondenceIndication);
    }
    
    public static WeldingActivityDescription newWeldingActivityDescription(ObjectSet set, WeldingActivityDescription ancestor, boolean invariant) {
		return getFactory(set.getImplementationName()).create(WeldingActivityDescription.class, set, ancestor, invariant);
	}
    
    /**
     * The five-argument forms pass upn, ancestor, organization and invariant in this order after
     * the set. Because ancestor is typed as ParameterTable, only a ParameterTable or one of its
     * subtypes can be passed in that position.
     */
    public static ParameterTable newParameterTable(ObjectSet set, java.lang.String upn, ParameterTable ancestor, java.lang.String organization, boolean invariant) {
        return getFactory(set.getImplementationName()).create(ParameterTable.class, set, upn, ancestor, organization, invariant);
	}
    
    public static ResourcePoolSimulationEvent newResourcePoolSimulationEvent(ObjectSet set, java.lang.String upn) {
		return getFactory(set.getImplementationName()).create(ResourcePoolSimulationEvent.class, set, upn);
	}
    
    public static RecordedEventState newRecordedEventState(ObjectSet set, java.lang.String upn, RecordedEventState ancestor, java.lang.String organization, boolean invariant) {
		return getFactory(set.getImplementationName()).create(RecordedEventState.class, set, upn, ancestor, organization, invariant);
	}
    
    public static StraighteningEquipment newStraighteningEquipment(ObjectSet set, java.lang.String upn, StraighteningEquipment ancestor, java.lang.String organization, boolean invariant) {
		return getFactory(set.getImplementationName()).create(StraighteningEquipment.class, set, upn, ancestor, organization, invariant);
	}
    
    /**
     * upn, dv and organization are all Strings and reach the factory in this order, so the
     * compiler cannot catch them being swapped. The same four-argument shape appears for Cutout,
     * Document, NetTonnage, InspectionEvent, CorrosionProtection, EdgeCutout, GenericEvent,
     * PaintingActivityDescription, ProductionPrepActivityDescription, CostStructureNode and
     * Organization. Keep the order the same in each.
     */
    public static ShiftDefinition newShiftDefinition(ObjectSet set, java.lang.String upn, java.lang.String dv, java.lang.String organization) {
		return getFactory(set.getImplementationName()).create(ShiftDefinition.class, set, upn, dv, organization);
	}
    
    /**
     * This form passes poaid and upid after the set. The five-argument RecordedEventState form
     * above passes upn, ancestor, organization and invariant instead. The two differ in argument
     * count, so even null arguments resolve to exactly one of them.
     */
    public static RecordedEventState newRecordedEventState(ObjectSet set, POID poaid, java.lang.String upid) {
		return getFactory(set.getImplementationName()).create(RecordedEventState.class, set, poaid, upid);
	}
    
    public static RecordedEventLog newRecordedEventLog(ObjectSet set, java.lang.String upn, RecordedEventLog ancestor, java.lang.String organization, boolean invariant) {
		return getFactory(set.getImplementationName()).create(RecordedEventLog.class, set, upn, ancestor, organization, invariant);
	}
    
    public static DocumentAssignment newDocumentAssignment(ObjectSet set, java.lang.String upn) {
		return getFactory(set.getImplementationName()).create(DocumentAssignment.class, set, upn);
	}
    
    public static HumanParticipant newHumanParticipant(ObjectSet set, java.lang.String upn, HumanParticipant ancestor, java.lang.String organization, boolean invariant) {
		return getFactory(set.getImplementationName()).create(HumanParticipant.class, set, upn, ancestor, organization, invariant);
	}
    
    public static RecurringCalendarDay newRecurringCalendarDay(ObjectSet set, RecurringCalendarDay ancestor, boolean invariant) {
		return getFactory(set.getImplementationName()).create(RecurringCalendarDay.class, set, ancestor, invariant);
	}
    
    public static SimulationLog newSimulationLog(ObjectSet set, SimulationLog ancestor, boolean invariant) {
		return getFactory(set.getImplementationName()).create(SimulationLog.class, set, ancestor, invariant);
	}
    
    public static Cutout newCutout(ObjectSet set, java.lang.String upn, java.lang.String dv, java.lang.String organization) {
		return getFactory(set.getImplementationName()).create(Cutout.class, set, upn, dv, organization);
	}
    
    /**
     * This is the only LifeCycleEventState form. The factory receives just the set and poaid.
     */
    public static LifeCycleEventState newLifeCycleEventState(ObjectSet set, POID poaid) {
		return getFactory(set.getImplementationName()).create(LifeCycleEventState.class, set, poaid);
	}
    
    public static TimeReport newTimeReport(ObjectSet set, POID psid, java.lang.String upn) {
		return getFactory(set.getImplementationName()).create(TimeReport.class, set, psid, upn);
	}
    
    public static HvacCrossSection newHvacCrossSection(ObjectSet set, POID psid, java.lang.String upn) {
		return getFactory(set.getImplementationName()).create(HvacCrossSection.class, set, psid, upn);
	}
    
    public static PyramidVolume newPyramidVolume(ObjectSet set, POID psid) {
		return getFactory(set.getImplementationName()).create(PyramidVolume.class, set, psid);
	}
    
    public static TransportationActivityDescription newTransportationActivityDescription(ObjectSet set, java.lang.String upn) {
		return getFactory(set.getImplementationName()).create(TransportationActivityDescription.class, set, upn);
	}
    
    public static PositionVector newPositionVector(ObjectSet set, PositionVector ancestor, boolean invariant) {
		return getFactory(set.getImplementationName()).create(PositionVector.class, set, ancestor, invariant);
	}
    
    public static SteelFeature newSteelFeature(ObjectSet set, java.lang.String upn, SteelFeature ancestor, java.lang.String organization, boolean invariant) {
		return getFactory(set.getImplementationName()).create(SteelFeature.class, set, upn, ancestor, organization, invariant);
	}
    
    /**
     * This form takes upn, dv and organization. The earlier InspectionEvent form takes psid and
     * upn. They differ in argument count, so either can be called with nulls without a cast.
     */
    public static InspectionEvent newInspectionEvent(ObjectSet set, java.lang.String upn, java.lang.String dv, java.lang.String organization) {
		return getFactory(set.getImplementationName()).create(InspectionEvent.class, set, upn, dv, organization);
	}
    
    public static CylindricalVolume newCylindricalVolume(ObjectSet set, java.lang.String upn, CylindricalVolume ancestor, java.lang.String organization, boolean invariant) {
		return getFactory(set.getImplementationName()).create(CylindricalVolume.class, set, upn, ancestor, organization, invariant);
	}
    
    public static CorrosionProtection newCorrosionProtection(ObjectSet set, java.lang.String upn, CorrosionProtection ancestor, java.lang.String organization, boolean invariant) {
		return getFactory(set.getImplementationName()).create(CorrosionProtection.class, set, upn, ancestor, organization, invariant);
	}
    
    public static TabularFunction newTabularFunction(ObjectSet set, POID psid, java.lang.String upn) {
		return getFactory(set.getImplementationName()).create(TabularFunction.class, set, psid, upn);
	}
    
    public static BulkCargo newBulkCargo(ObjectSet set, java.lang.String upn, BulkCargo ancestor, java.lang.String organization, boolean invariant) {
		return getFactory(set.getImplementationName()).create(BulkCargo.class, set, upn, ancestor, organization, invariant);
	}
    
    public static NetTonnage newNetTonnage(ObjectSet set, java.lang.String upn, java.lang.String dv, java.lang.String organization) {
		return getFactory(set.getImplementationName()).create(NetTonnage.class, set, upn, dv, organization);
	}
    
    public static HullStructureDefect newHullStructureDefect(ObjectSet set, POID psid) {
		return getFactory(set.getImplementationName()).create(HullStructureDefect.class, set, psid);
	}
    
    public static BurningTaskData newBurningTaskData(ObjectSet set, POID psid) {
		return getFactory(set.getImplementationName()).create(BurningTaskData.class, set, psid);
	}
    
    public static Document newDocument(ObjectSet set, java.lang.String upn, java.lang.String dv, java.lang.String organization) {
		return getFactory(set.getImplementationName()).create(Document.class, set, upn, dv, organization);
	}
    
    public static LifeCycleEvent newLifeCycleEvent(ObjectSet set, java.lang.String upn) {
        return getFactory(set.getImplementationName()).create(LifeCycleEvent.class, set, upn);
    }

    /**
     * This form forwards only upn. The five-argument BulkCargo form above also carries ancestor,
     * organization and invariant.
     */
    public static BulkCargo newBulkCargo(ObjectSet set, java.lang.String upn) {
        return getFactory(set.getImplementationName()).create(BulkCargo.class, set, upn);
    }
    
    public static Adapter newAdapter(ObjectSet set, POID psid) {
		return getFactory(set.getImplementationName()).create(Adapter.class, set, psid);
	}
    
    public static BoundedCurve newBoundedCurve(ObjectSet set, BoundedCurve ancestor, boolean invariant) {
		return getFactory(set.getImplementationName()).create(BoundedCurve.class, set, ancestor, invariant);
	}
    
    public static Ship newShip(ObjectSet set, java.lang.String upn, Ship ancestor, java.lang.String organization, boolean invariant) {
		return getFactory(set.getImplementationName()).create(Ship.class, set, upn, ancestor, organization, invariant);
	}
    
    public static PaintingEquipment newPaintingEquipment(ObjectSet set, POID psid, java.lang.String upn) {
		return getFactory(set.getImplementationName()).create(PaintingEquipment.class, set, psid, upn);
	}
    
    public static RawMaterial newRawMaterial(ObjectSet set, java.lang.String upn) {
		return getFactory(set.getImplementationName()).create(RawMaterial.class, set, upn);
	}
    
    public static ParametricFunction newParametricFunction(ObjectSet set, java.lang.String upn, ParametricFunction ancestor, java.lang.String organization, boolean invariant) {
		return getFactory(set.getImplementationName()).create(ParametricFunction.class, set, upn, ancestor, organization, invariant);
	}
    
    public static Pitting newPitting(ObjectSet set, POID psid, java.lang.String upn) {
		return getFactory(set.getImplementationName()).create(Pitting.class, set, psid, upn);
	}
    
    public static FacilityRequirement newFacilityRequirement(ObjectSet set, FacilityRequirement ancestor, boolean invariant) {
		return getFactory(set.getImplementationName()).create(FacilityRequirement.class, set, ancestor, invariant);
	}
    
    public static Material newMaterial(ObjectSet set, Material ancestor, boolean invariant) {
		return getFactory(set.getImplementationName()).create(Material.class, set, ancestor, invariant);
	}
    
    public static FeaCoordinateSystem newFeaCoordinateSystem(ObjectSet set, POID psid) {
		return getFactory(set.getImplementationName()).create(FeaCoordinateSystem.class, set, psid);
	}
    
    public static Instance newInstance(ObjectSet set, java.lang.String upn) {
		return getFactory(set.getImplementationName()).create(Instance.class, set, upn);
	}
    
    public static Segment newSegment(ObjectSet set, POID psid, java.lang.String upn) {
		return getFactory(set.getImplementationName()).create(Segment.class, set, psid, upn);
	}
    
    public static StructureNode newStructureNode(ObjectSet set, java.lang.String upn, StructureNode ancestor, java.lang.String organization, boolean invariant) {
		return getFactory(set.getImplementationName()).create(StructureNode.class, set, upn, ancestor, organization, invariant);
	}
    
    public static RouteActivityTemplate newRouteActivityTemplate(ObjectSet set, java.lang.String upn, RouteActivityTemplate ancestor, java.lang.String organization, boolean invariant) {
		return getFactory(set.getImplementationName()).create(RouteActivityTemplate.class, set, upn, ancestor, organization, invariant);
	}
    
    public static BezierVolume newBezierVolume(ObjectSet set, BezierVolume ancestor, boolean invariant) {
		return getFactory(set.getImplementationName()).create(BezierVolume.class, set, ancestor, invariant);
	}
    
    public static CuttingHook newCuttingHook(ObjectSet set, POID psid, java.lang.String upn) {
		return getFactory(set.getImplementationName()).create(CuttingHook.class, set, psid, upn);
	}
    
    public static NestingDescription newNestingDescription(ObjectSet set, NestingDescription ancestor, boolean invariant) {
		return getFactory(set.getImplementationName()).create(NestingDescription.class, set, ancestor, invariant);
	}
    
    /**
     * This form puts dv where the five-argument CorrosionProtection form above has ancestor and
     * takes no invariant flag. A call with four arguments always resolves here, whatever the third
     * argument holds.
     */
    public static CorrosionProtection newCorrosionProtection(ObjectSet set, java.lang.String upn, java.lang.String dv, java.lang.String organization) {
		return getFactory(set.getImplementationName()).create(CorrosionProtection.class, set, upn, dv, organization);
	}
    
    public static FunctionalSystemNode newFunctionalSystemNode(ObjectSet set, FunctionalSystemNode ancestor, boolean invariant) {
		return getFactory(set.getImplementationName()).create(FunctionalSystemNode.class, set, ancestor, invariant);
	}
    
    public static PaintingActivityDescription newPaintingActivityDescription(ObjectSet set, java.lang.String upn, java.lang.String dv, java.lang.String organization) {
		return getFactory(set.getImplementationName()).create(PaintingActivityDescription.class, set, upn, dv, organization);
	}
    
    /**
     * This form shares its name with the upn-only RawMaterial form above and is distinguished from
     * it by argument count. It passes an ancestor and the invariant flag instead of upn.
     */
    public static RawMaterial newRawMaterial(ObjectSet set, RawMaterial ancestor, boolean invariant) {
		return getFactory(set.getImplementationName()).create(RawMaterial.class, set, ancestor, invariant);
	}
    
    public static WaterOutlet newWaterOutlet(ObjectSet set, POID psid) {
		return getFactory(set.getImplementationName()).create(WaterOutlet.class, set, psid);
	}
    
    /**
     * This form passes no psid, so the factory sees only the set and upn. The other Pitting form
     * passes psid before upn.
     */
    public static Pitting newPitting(ObjectSet set, java.lang.String upn) {
		return getFactory(set.getImplementationName()).create(Pitting.class, set, upn);
	}
    
    public static DomainComponentObject newDomainComponentObject(ObjectSet set, java.lang.String upn, DomainComponentObject ancestor, java.lang.String organization, boolean invariant) {
		return getFactory(set.getImplementationName()).create(DomainComponentObject.class, set, upn, ancestor, organization, invariant);
	}
    
    public static Person newPerson(ObjectSet set, Person ancestor, boolean invariant) {
		return getFactory(set.getImplementationName()).create(Person.class, set, ancestor, invariant);
	}
    
    public static EdgeCutout newEdgeCutout(ObjectSet set, java.lang.String upn, java.lang.String dv, java.lang.String organization) {
		return getFactory(set.getImplementationName()).create(EdgeCutout.class, set, upn, dv, organization);
	}
    
    public static TransportationPath newTransportationPath(ObjectSet set, TransportationPath ancestor, boolean invariant) {
		return getFactory(set.getImplementationName()).create(TransportationPath.class, set, ancestor, invariant);
	}
    
    /**
     * This form carries upn, ancestor, organization and invariant. The earlier
     * ResourcePoolSimulationEvent form forwards upn alone.
     */
    public static ResourcePoolSimulationEvent newResourcePoolSimulationEvent(ObjectSet set, java.lang.String upn, ResourcePoolSimulationEvent ancestor, java.lang.String organization, boolean invariant) {
		return getFactory(set.getImplementationName()).create(ResourcePoolSimulationEvent.class, set, upn, ancestor, organization, invariant);
	}
    
    public static Saw newSaw(ObjectSet set, POID psid) {
		return getFactory(set.getImplementationName()).create(Saw.class, set, psid);
	}
    
    public static Presence newPresence(ObjectSet set, java.lang.String upn) {
		return getFactory(set.getImplementationName()).create(Presence.class, set, upn);
	}
    
    public static FacetedPrimitive newFacetedPrimitive(ObjectSet set, POID psid) {
		return getFactory(set.getImplementationName()).create(FacetedPrimitive.class, set, psid);
	}
    
    public static AssemblyNode newAssemblyNode(ObjectSet set, POID psid) {
		return getFactory(set.getImplementationName()).create(AssemblyNode.class, set, psid);
	}
    
    public static CalibrationEquipment newCalibrationEquipment(ObjectSet set, POID psid, java.lang.String upn) {
		return getFactory(set.getImplementationName()).create(CalibrationEquipment.class, set, psid, upn);
	}
    
    public static Marking newMarking(ObjectSet set, java.lang.String upn, Marking ancestor, java.lang.String organization, boolean invariant) {
		return getFactory(set.getImplementationName()).create(Marking.class, set, upn, ancestor, organization, invariant);
	}
    
    public static CatalogueItemInstance newCatalogueItemInstance(ObjectSet set, java.lang.String upn) {
		return getFactory(set.getImplementationName()).create(CatalogueItemInstance.class, set, upn);
	}
    
    public static Connector newConnector(ObjectSet set, POID psid, java.lang.String upn) {
		return getFactory(set.getImplementationName()).create(Connector.class, set, psid, upn);
	}
    
    public static MaterialPropertySample newMaterialPropertySample(ObjectSet set, java.lang.String upn) {
		return getFactory(set.getImplementationName()).create(MaterialPropertySample.class, set, upn);
	}
    
    public static Gasket newGasket(ObjectSet set, java.lang.String upn) {
		return getFactory(set.getImplementationName()).create(Gasket.class, set, upn);
	}
    
    public static FeaNodeWithVector newFeaNodeWithVector(ObjectSet set, POID psid) {
		return getFactory(set.getImplementationName()).create(FeaNodeWithVector.class, set, psid);
	}
    
    public static GenericEvent newGenericEvent(ObjectSet set, java.lang.String upn, java.lang.String dv, java.lang.String organization) {
		return getFactory(set.getImplementationName()).create(GenericEvent.class, set, upn, dv, organization);
	}
    
    public static ParameterSet newParameterSet(ObjectSet set, ParameterSet ancestor, boolean invariant) {
		return getFactory(set.getImplementationName()).create(ParameterSet.class, set, ancestor, invariant);
	}
    
    public static InformationObject newInformationObject(ObjectSet set, POID psid, java.lang.String upn) {
		return getFactory(set.getImplementationName()).create(InformationObject.class, set, psid, upn);
	}
    
    public static PartReflectionRelationship newPartReflectionRelationship(ObjectSet set, java.lang.String upn) {
		return getFactory(set.getImplementationName()).create(PartReflectionRelationship.class, set, upn);
	}
    
    public static GeneralTask newGeneralTask(ObjectSet set, java.lang.String upn, GeneralTask ancestor, java.lang.String organization, boolean invariant) {
		return getFactory(set.getImplementationName()).create(GeneralTask.class, set, upn, ancestor, organization, invariant);
	}
    
    public static RightAngularWedge newRightAngularWedge(ObjectSet set, java.lang.String upn) {
		return getFactory(set.getImplementationName()).create(RightAngularWedge.class, set, upn);
	}
    
    public static MouldedFormStructureNode newMouldedFormStructureNode(ObjectSet set, java.lang.String upn) {
		return getFactory(set.getImplementationName()).create(MouldedFormStructureNode.class, set, upn);
	}
    
    public static ProductionPrepActivityDescription newProductionPrepActivityDescription(ObjectSet set, java.lang.String upn, java.lang.String dv, java.lang.String organization) {
		return getFactory(set.getImplementationName()).create(ProductionPrepActivityDescription.class, set, upn, dv, organization);
	}
    
    public static CostStructureNode newCostStructureNode(ObjectSet set, POID psid, java.lang.String upn) {
		return getFactory(set.getImplementationName()).create(CostStructureNode.class, set, psid, upn);
	}
    
    public static CostStructureNode newCostStructureNode(ObjectSet set, java.lang.String upn, java.lang.String dv, java.lang.String organization) {
		return getFactory(set.getImplementationName()).create(CostStructureNode.class, set, upn, dv, organization);
	}
    
    public static Cargo newCargo(ObjectSet set, java.lang.String upn) {
        return getFactory(set.getImplementationName()).create(Cargo.class, set, upn);
    }

    public static InfoObjRefWithShape newInfoObjRefWithShape(ObjectSet set, java.lang.String upn) {
        return getFactory(set.getImplementationName()).create(InfoObjRefWithShape.class, set, upn);
    }
    
    public static Roller newRoller(ObjectSet set, java.lang.String upn) {
        return getFactory(set.getImplementationName()).create(Roller.class, set, upn);
    }
    
    public static WeldedJoint newWeldedJoint(ObjectSet set, POID psid) {
        return getFactory(set.getImplementationName()).create(WeldedJoint.class, set, psid);
    }
    
    /**
     * A call like newPartReflectionRelationship(set, null) does not compile. This POID form and
     * the String form above both accept a bare null, and neither type is more specific than the
     * other. Cast the null to POID or to String to choose one. This is the only pair in the class
     * with the same name and the same number of arguments; all other overloads differ in count.
     */
    public static PartReflectionRelationship newPartReflectionRelationship(ObjectSet set, POID psid) {
        return getFactory(set.getImplementationName()).create(PartReflectionRelationship.class, set, psid);
    }
    
    public static ImageDefinition newImageDefinition(ObjectSet set, POID psid, java.lang.String upn) {
        return getFactory(set.getImplementationName()).create(ImageDefinition.class, set, psid, upn);
    }
    
    public static HullSurvey newHullSurvey(ObjectSet set, HullSurvey ancestor, boolean invariant) {
		return getFactory(set.getImplementationName()).create(HullSurvey.class, set, ancestor, invariant);
	}
    
    public static VideoMetaData newVideoMetaData(ObjectSet set, POID psid) {
		return getFactory(set.getImplementationName()).create(VideoMetaData.class, set, psid);
	}
    
    public static Organization newOrganization(ObjectSet set, java.lang.String upn, java.lang.String dv, java.lang.String organization) {
		return getFactory(set.getImplementationName()).create(Organization.class, set, upn, dv, organization);
	}
    
    /**
     * This is the third CostStructureNode form. The three forms take three, four and five
     * arguments, so overload resolution depends only on how many arguments are given, never on
     * their values. For example, newCostStructureNode(set, "a", null, "b", true) always lands
     * here.
     */
    public static CostStructureNode newCostStructureNode(ObjectSet set, java.lang.String upn, CostStructureNode ancestor, java.lang.String organization, boolean invariant) {
		return getFactory(set.getImplementationName()).create(CostStructureNode.class, set, upn, ancestor, organization, invariant);
	}
    
    public static MeasuringEquipment newMeasuringEquipment(ObjectSet set, java.lang.String upn, MeasuringEquipment ancestor, java.lang.String organization, boolean invariant) {
		return getFactory(set.getImplementationName()).create(MeasuringEquipment.class, set, upn, ancestor, organization, invariant);
	}
    
    public static BoundedSurface newBoundedSurface(ObjectSet set, java.lang.String upn) {
		return getFactory(set.getImplementationName()).create(BoundedSurface.class, set, upn);
	}
    
    public static BeadingMachine newBeadingMachine(ObjectSet set, java.lang.String upn) {
		return getFactory(set.getImplementationName()).create(BeadingMachine.class, set, upn);
	}
    
    /**
     * This form takes a single POID. The other TransportationPath form takes an ancestor and the
     * invariant flag, and the different argument counts keep a null argument unambiguous.
     */
    public static TransportationPath newTransportationPath(ObjectSet set, POID psid) {
		return getFactory(set.getImplementationName()).create(TransportationPath.class, set, psid);
	}
    
    /**
     * This form takes a POID. The other Equipment form takes three Strings, so the two differ in
     * count and cannot be confused at the call site.
     */
    public static Equipment newEquipment(ObjectSet set, POID psid) {
		return getFactory(set.getImplementationName()).create(Equipment.class, set, psid);
	}
    
    public static WorkCenter newWorkCenter(ObjectSet set, POID psid) {
		return getFactory(set.getImplementationName()).create(WorkCenter.class, set, psid);
	}
    
    public static Cutter newCutter(ObjectSet set, POID psid, java.lang.String upn) {
		return getFactory(set.getImplementationName()).create(Cutter.class, set, psid, upn);
	}
    
    public static StockTypeDefinition newStockTypeDefinition(ObjectSet set, StockTypeDefinition ancestor, boolean invariant) {
		return getFactory(set.getImplementationName()).create(StockTypeDefinition.class, set, ancestor, invariant);
	}
    
    public static Plate newPlate(ObjectSet set, Plate ancestor, boolean invariant) {
		return getFactory(set.getImplementationName()).create(Plate.class, set, ancestor, invariant);
	}
    
    public static ShapeActivityDescription newShapeActivityDescription(ObjectSet set, POID psid) {
		return getFactory(set.getImplementationName()).create(ShapeActivityDescription.class, set, psid);
	}
    
    /**
     * This form takes upn, ancestor, organization and invariant. The psid and upn form above has
     * three arguments, so the two never compete during overload resolution.
     */
    public static ImageDefinition newImageDefinition(ObjectSet set, java.lang.String upn, ImageDefinition ancestor, java.lang.String organization, boolean invariant) {
		return getFactory(set.getImplementationName()).create(ImageDefinition.class, set, upn, ancestor, organization, invariant);
	}
    
    public static TransportationEquipment newTransportationEquipment(ObjectSet set, java.lang.String upn, TransportationEquipment ancestor, java.lang.String organization, boolean invariant) {
		return getFactory(set.getImplementationName()).create(TransportationEquipment.class, set, upn, ancestor, organization, invariant);
	}
    
    public static Country newCountry(ObjectSet set, POID psid, java.lang.String upn) {
		return getFactory(set.getImplementationName()).create(Country.class, set, psid, upn);
	}
    
    public static ShipClass newShipClass(ObjectSet set, POID psid, java.lang.String upn) {
		return getFactory(set.getImplementationName()).create(ShipClass.class, set, psid, upn);
	}
    
    public static Shipyard newShipyard(ObjectSet set, POID psid) {
		return getFactory(set.getImplementationName()).create(Shipyard.class, set, psid);
	}
    
    public static LoopActivity newLoopActivity(ObjectSet set, POID psid, java.lang.String upn) {
		return getFactory(set.getImplementationName()).create(LoopActivity.class, set, psid, upn);
	}
    
    public static PanelLine newPanelLine(ObjectSet set, POID psid) {
		return getFactory(set.getImplementationName()).create(PanelLine.class, set, psid);
	}
    
    /**
     * This form adds upn and organization around the ancestor and invariant of the three-argument
     * HullSurvey form above. It reaches the factory with five arguments after the class literal
     * instead of three.
     */
    public static HullSurvey newHullSurvey(ObjectSet set, java.lang.String upn, HullSurvey ancestor, java.lang.String organization, boolean invariant) {
		return getFactory(set.getImplementationName()).create(HullSurvey.class, set, upn, ancestor, organization, invariant);
	}
    
    public static PlateStrake newPlateStrake(ObjectSet set, java.lang.String upn, PlateStrake ancestor, java.lang.String organization, boolean invariant) {
		return getFactory(set.getImplementationName()).create(PlateStrake.class, set, upn, ancestor, organization, invariant);
	}
    
    public static CoatingCondition newCoatingCondition(ObjectSet set, java.lang.String upn) {
		return getFactory(set.getImplementationName()).create(CoatingCondition.class, set, upn);
	}
    
    public static ProductionControlPath newProductionControlPath(ObjectSet set, ProductionControlPath ancestor, boolean invariant) {
		return getFactory(set.getImplementationName()).create(ProductionControlPath.class, set, ancestor, invariant);
	}
    
    public static InspectionCampaign newInspectionCampaign(ObjectSet set, InspectionCampaign ancestor, boolean invariant) {
		return getFactory(set.getImplementationName()).create(InspectionCampaign.class, set, ancestor, invariant);
	}

	// ---- merged from ErmFactory.22.java ----
/**
 * Static entry point for creating every bound ERM type. No method here builds an object itself.
 * Each one asks the object set for its implementation name and passes the call to the
 * ErmFactoryInterface that getFactory returns for that name. The object set therefore decides
 * which implementation is used, not the requested class. The objectSet argument must be non-null,
 * because getImplementationName is called on it before anything else.
 */

    /**
     * Holds one ErmFactoryInterface per implementation-name string. It is static, so every caller
     * in the process shares a single map, and an entry under a name affects all object sets that
     * report that name. HashMap allows a null key and a null value, and lookups are keyed only on
     * the exact string.
     */

    /**
     * Shape that takes an identifier as a POID together with a name. The arguments go to the
     * implementation unchanged, so null handling for either one depends only on the selected
     * ErmFactoryInterface.
     */
    public static HvacDesignStructureNode newHvacDesignStructureNode(ObjectSet objectSet, POID poid, String name) {
        return getFactory(objectSet.getImplementationName()).create(HvacDesignStructureNode.class, objectSet, poid, name);
    }
    /**
     * In this shape the identifier arrives as a plain String named poid, not as a POID object.
     * objectRole, objectFamily and poid are all Strings. Passing them in the wrong order still
     * compiles and reaches the implementation as given, so callers must keep the order role,
     * family, identifier.
     */
    public static StructuralMember newStructuralMember(ObjectSet objectSet, String objectRole, String objectFamily, String poid) {
        return getFactory(objectSet.getImplementationName()).create(StructuralMember.class, objectSet, objectRole, objectFamily, poid);
    }
    /**
     * Shape that builds from an existing instance. The template parameter is declared with the
     * same type as the result, so only a ClassAndStatutoryDesignation or a subtype of it can be
     * passed. The signed flag is passed through as given.
     */
    public static ClassAndStatutoryDesignation newClassAndStatutoryDesignation(ObjectSet objectSet, ClassAndStatutoryDesignation template, boolean signed) {
        return getFactory(objectSet.getImplementationName()).create(ClassAndStatutoryDesignation.class, objectSet, template, signed);
    }
    public static EccentricCone newEccentricCone(ObjectSet objectSet, EccentricCone template, boolean signed) {
        return getFactory(objectSet.getImplementationName()).create(EccentricCone.class, objectSet, template, signed);
    }
    public static Contour newContour(ObjectSet objectSet, POID poid, String name) {
        return getFactory(objectSet.getImplementationName()).create(Contour.class, objectSet, poid, name);
    }
    public static Bevel newBevel(ObjectSet objectSet, POID poid, String name) {
        return getFactory(objectSet.getImplementationName()).create(Bevel.class, objectSet, poid, name);
    }
    public static CostUnit newCostUnit(ObjectSet objectSet, POID poid) {
        return getFactory(objectSet.getImplementationName()).create(CostUnit.class, objectSet, poid);
    }
    public static VoyageLog newVoyageLog(ObjectSet objectSet, String objectRole, String objectFamily, String poid) {
        return getFactory(objectSet.getImplementationName()).create(VoyageLog.class, objectSet, objectRole, objectFamily, poid);
    }
    public static CoatingCondition newCoatingCondition(ObjectSet objectSet, POID poid) {
        return getFactory(objectSet.getImplementationName()).create(CoatingCondition.class, objectSet, poid);
    }
    /**
     * Role-only shape. The object set and the role string are the only inputs handed to the
     * implementation.
     */
    public static WeldingSequence newWeldingSequence(ObjectSet objectSet, String objectRole) {
        return getFactory(objectSet.getImplementationName()).create(WeldingSequence.class, objectSet, objectRole);
    }
    public static Participant newParticipant(ObjectSet objectSet, String objectRole, String objectFamily, String poid) {
        return getFactory(objectSet.getImplementationName()).create(Participant.class, objectSet, objectRole, objectFamily, poid);
    }
    public static CalendarDayWithDate newCalendarDayWithDate(ObjectSet objectSet, POID poid) {
        return getFactory(objectSet.getImplementationName()).create(CalendarDayWithDate.class, objectSet, poid);
    }
    /**
     * Shape that combines a role, a template, a link name and the signed flag. objectRole and
     * linkName are both Strings, so swapping them compiles without warning and reaches the
     * implementation swapped.
     */
    public static InstallationActivityDescription newInstallationActivityDescription(ObjectSet objectSet, String objectRole, InstallationActivityDescription template, String linkName, boolean signed) {
        return getFactory(objectSet.getImplementationName()).create(InstallationActivityDescription.class, objectSet, objectRole, template, linkName, signed);
    }
    public static SolidModelDefinition newSolidModelDefinition(ObjectSet objectSet, String objectRole, SolidModelDefinition template, String linkName, boolean signed) {
        return getFactory(objectSet.getImplementationName()).create(SolidModelDefinition.class, objectSet, objectRole, template, linkName, signed);
    }
    public static Marking newMarking(ObjectSet objectSet, String objectRole, String objectFamily, String poid) {
        return getFactory(objectSet.getImplementationName()).create(Marking.class, objectSet, objectRole, objectFamily, poid);
    }
    public static Symmetry newSymmetry(ObjectSet objectSet, POID poid, String name) {
        return getFactory(objectSet.getImplementationName()).create(Symmetry.class, objectSet, poid, name);
    }
    public static JoiningActivityDescription newJoiningActivityDescription(ObjectSet objectSet, JoiningActivityDescription template, boolean signed) {
        return getFactory(objectSet.getImplementationName()).create(JoiningActivityDescription.class, objectSet, template, signed);
    }
    /**
     * This overload and the one taking a String objectRole both have two parameters and differ
     * only in the second type. A call such as newStructuralMember(set, null) does not compile
     * because Java cannot choose between them. The null must be cast to POID or String to select
     * one.
     */
    public static StructuralMember newStructuralMember(ObjectSet objectSet, POID poid) {
        return getFactory(objectSet.getImplementationName()).create(StructuralMember.class, objectSet, poid);
    }
    public static SurfaceDefinition newSurfaceDefinition(ObjectSet objectSet, String objectRole, String objectFamily, String poid) {
        return getFactory(objectSet.getImplementationName()).create(SurfaceDefinition.class, objectSet, objectRole, objectFamily, poid);
    }
    public static Part newPart(ObjectSet objectSet, String objectRole, String objectFamily, String poid) {
        return getFactory(objectSet.getImplementationName()).create(Part.class, objectSet, objectRole, objectFamily, poid);
    }
    public static SteelFeature newSteelFeature(ObjectSet objectSet, POID poid, String name) {
        return getFactory(objectSet.getImplementationName()).create(SteelFeature.class, objectSet, poid, name);
    }
    public static InfoObjRef newInfoObjRef(ObjectSet objectSet, String objectRole) {
        return getFactory(objectSet.getImplementationName()).create(InfoObjRef.class, objectSet, objectRole);
    }
    public static SeaState newSeaState(ObjectSet objectSet, String objectRole, SeaState template, String linkName, boolean signed) {
        return getFactory(objectSet.getImplementationName()).create(SeaState.class, objectSet, objectRole, template, linkName, signed);
    }
    /**
     * Same type as the four-String newVoyageLog above but with a different arity, so there is no
     * overload ambiguity even with null arguments. A null template still resolves here, because no
     * other two-extra-argument VoyageLog overload exists.
     */
    public static VoyageLog newVoyageLog(ObjectSet objectSet, VoyageLog template, boolean signed) {
        return getFactory(objectSet.getImplementationName()).create(VoyageLog.class, objectSet, template, signed);
    }
    public static Blob newBlob(ObjectSet objectSet, String objectRole, String objectFamily, String poid) {
        return getFactory(objectSet.getImplementationName()).create(Blob.class, objectSet, objectRole, objectFamily, poid);
    }
    public static FacilityGroup newFacilityGroup(ObjectSet objectSet, FacilityGroup template, boolean signed) {
        return getFactory(objectSet.getImplementationName()).create(FacilityGroup.class, objectSet, template, signed);
    }
    public static Product newProduct(ObjectSet objectSet, POID poid) {
        return getFactory(objectSet.getImplementationName()).create(Product.class, objectSet, poid);
    }
    public static BoundingBox newBoundingBox(ObjectSet objectSet, BoundingBox template, boolean signed) {
        return getFactory(objectSet.getImplementationName()).create(BoundingBox.class, objectSet, template, signed);
    }
    public static HullSurvey newHullSurvey(ObjectSet objectSet, String objectRole, String objectFamily, String poid) {
        return getFactory(objectSet.getImplementationName()).create(HullSurvey.class, objectSet, objectRole, objectFamily, poid);
    }
    public static ShellDefinition newShellDefinition(ObjectSet objectSet, String objectRole, ShellDefinition template, String linkName, boolean signed) {
        return getFactory(objectSet.getImplementationName()).create(ShellDefinition.class, objectSet, objectRole, template, linkName, signed);
    }
    public static Profile newProfile(ObjectSet objectSet, String objectRole, String objectFamily, String poid) {
        return getFactory(objectSet.getImplementationName()).create(Profile.class, objectSet, objectRole, objectFamily, poid);
    }
    public static HvacPlenum newHvacPlenum(ObjectSet objectSet, POID poid, String name) {
        return getFactory(objectSet.getImplementationName()).create(HvacPlenum.class, objectSet, poid, name);
    }
    public static RawPlate newRawPlate(ObjectSet objectSet, POID poid) {
        return getFactory(objectSet.getImplementationName()).create(RawPlate.class, objectSet, poid);
    }
    public static PipePartDefinition newPipePartDefinition(ObjectSet objectSet, PipePartDefinition template, boolean signed) {
        return getFactory(objectSet.getImplementationName()).create(PipePartDefinition.class, objectSet, template, signed);
    }
    public static BurningData newBurningData(ObjectSet objectSet, String objectRole, String objectFamily, String poid) {
        return getFactory(objectSet.getImplementationName()).create(BurningData.class, objectSet, objectRole, objectFamily, poid);
    }
    public static BSplineSurface newBSplineSurface(ObjectSet objectSet, POID poid, String name) {
        return getFactory(objectSet.getImplementationName()).create(BSplineSurface.class, objectSet, poid, name);
    }
    public static MaterialPropertySample newMaterialPropertySample(ObjectSet objectSet, POID poid) {
        return getFactory(objectSet.getImplementationName()).create(MaterialPropertySample.class, objectSet, poid);
    }
    public static WeatherCondition newWeatherCondition(ObjectSet objectSet, String objectRole, String objectFamily, String poid) {
        return getFactory(objectSet.getImplementationName()).create(WeatherCondition.class, objectSet, objectRole, objectFamily, poid);
    }
    public static MeasuringEquipment newMeasuringEquipment(ObjectSet objectSet, MeasuringEquipment template, boolean signed) {
        return getFactory(objectSet.getImplementationName()).create(MeasuringEquipment.class, objectSet, template, signed);
    }
    public static HullSurvey newHullSurvey(ObjectSet objectSet, String objectRole) {
        return getFactory(objectSet.getImplementationName()).create(HullSurvey.class, objectSet, objectRole);
    }
    public static AssemblyTemplateRuleSet newAssemblyTemplateRuleSet(ObjectSet objectSet, POID poid, String name) {
        return getFactory(objectSet.getImplementationName()).create(AssemblyTemplateRuleSet.class, objectSet, poid, name);
    }
    public static MaterialPropertySample newMaterialPropertySample(ObjectSet objectSet, MaterialPropertySample template, boolean signed) {
        return getFactory(objectSet.getImplementationName()).create(MaterialPropertySample.class, objectSet, template, signed);
    }
    /**
     * Shares its arity with the String objectRole overload of newHullSurvey. A literal null second
     * argument is ambiguous between the two and must be cast.
     */
    public static HullSurvey newHullSurvey(ObjectSet objectSet, POID poid) {
        return getFactory(objectSet.getImplementationName()).create(HullSurvey.class, objectSet, poid);
    }
    public static Buckling newBuckling(ObjectSet objectSet, String objectRole, String objectFamily, String poid) {
        return getFactory(objectSet.getImplementationName()).create(Buckling.class, objectSet, objectRole, objectFamily, poid);
    }
    public static HvacDucting newHvacDucting(ObjectSet objectSet, String objectRole, HvacDucting template, String linkName, boolean signed) {
        return getFactory(objectSet.getImplementationName()).create(HvacDucting.class, objectSet, objectRole, template, linkName, signed);
    }
    public static Block newBlock(ObjectSet objectSet, String objectRole) {
        return getFactory(objectSet.getImplementationName()).create(Block.class, objectSet, objectRole);
    }
    public static TransportationEquipment newTransportationEquipment(ObjectSet objectSet, POID poid) {
        return getFactory(objectSet.getImplementationName()).create(TransportationEquipment.class, objectSet, poid);
    }
    public static LiquidCargo newLiquidCargo(ObjectSet objectSet, String objectRole) {
        return getFactory(objectSet.getImplementationName()).create(LiquidCargo.class, objectSet, objectRole);
    }
    public static ShapeActivityDescription newShapeActivityDescription(ObjectSet objectSet, String objectRole) {
        return getFactory(objectSet.getImplementationName()).create(ShapeActivityDescription.class, objectSet, objectRole);
    }
    public static StructureRepair newStructureRepair(ObjectSet objectSet, POID poid, String name) {
        return getFactory(objectSet.getImplementationName()).create(StructureRepair.class, objectSet, poid, name);
    }
    /**
     * Differs from the POID overload only in the second parameter type, so a bare null second
     * argument is ambiguous and needs a cast.
     */
    public static StructuralMember newStructuralMember(ObjectSet objectSet, String objectRole) {
        return getFactory(objectSet.getImplementationName()).create(StructuralMember.class, objectSet, objectRole);
    }
    public static CalibrationEquipment newCalibrationEquipment(ObjectSet objectSet, String objectRole, String objectFamily, String poid) {
        return getFactory(objectSet.getImplementationName()).create(CalibrationEquipment.class, objectSet, objectRole, objectFamily, poid);
    }
    public static ResourceRequirement newResourceRequirement(ObjectSet objectSet, String objectRole, ResourceRequirement template, String linkName, boolean signed) {
        return getFactory(objectSet.getImplementationName()).create(ResourceRequirement.class, objectSet, objectRole, template, linkName, signed);
    }
    public static Rule newRule(ObjectSet objectSet, String objectRole, String objectFamily, String poid) {
        return getFactory(objectSet.getImplementationName()).create(Rule.class, objectSet, objectRole, objectFamily, poid);
    }
    public static DocumentCatalogueItem newDocumentCatalogueItem(ObjectSet objectSet, POID poid, String name) {
        return getFactory(objectSet.getImplementationName()).create(DocumentCatalogueItem.class, objectSet, poid, name);
    }
    public static SphericalVolume newSphericalVolume(ObjectSet objectSet, POID poid, String name) {
        return getFactory(objectSet.getImplementationName()).create(SphericalVolume.class, objectSet, poid, name);
    }
    public static ShellGeometry newShellGeometry(ObjectSet objectSet, String objectRole, String objectFamily, String poid) {
        return getFactory(objectSet.getImplementationName()).create(ShellGeometry.class, objectSet, objectRole, objectFamily, poid);
    }
    public static DeckCargoAssignment newDeckCargoAssignment(ObjectSet objectSet, String objectRole) {
        return getFactory(objectSet.getImplementationName()).create(DeckCargoAssignment.class, objectSet, objectRole);
    }
    public static PartHandlingItem newPartHandlingItem(ObjectSet objectSet, String objectRole, String objectFamily, String poid) {
        return getFactory(objectSet.getImplementationName()).create(PartHandlingItem.class, objectSet, objectRole, objectFamily, poid);
    }
    public static Port newPort(ObjectSet objectSet, String objectRole) {
        return getFactory(objectSet.getImplementationName()).create(Port.class, objectSet, objectRole);
    }
    public static CrossSectionTask newCrossSectionTask(ObjectSet objectSet, CrossSectionTask template, boolean signed) {
        return getFactory(objectSet.getImplementationName()).create(CrossSectionTask.class, objectSet, template, signed);
    }
    public static Schedule newSchedule(ObjectSet objectSet, String objectRole) {
        return getFactory(objectSet.getImplementationName()).create(Schedule.class, objectSet, objectRole);
    }
    public static ProductionLocation newProductionLocation(ObjectSet objectSet, String objectRole, String objectFamily, String poid) {
        return getFactory(objectSet.getImplementationName()).create(ProductionLocation.class, objectSet, objectRole, objectFamily, poid);
    }
    public static RecurringCalendarDay newRecurringCalendarDay(ObjectSet objectSet, POID poid, String name) {
        return getFactory(objectSet.getImplementationName()).create(RecurringCalendarDay.class, objectSet, poid, name);
    }
    public static X500EntryLink newX500EntryLink(ObjectSet objectSet, String objectRole) {
        return getFactory(objectSet.getImplementationName()).create(X500EntryLink.class, objectSet, objectRole);
    }
    public static InetOrgPerson newInetOrgPerson(ObjectSet objectSet, String objectRole) {
        return getFactory(objectSet.getImplementationName()).create(InetOrgPerson.class, objectSet, objectRole);
    }
    public static Bevel newBevel(ObjectSet objectSet, Bevel template, boolean signed) {
        return getFactory(objectSet.getImplementationName()).create(Bevel.class, objectSet, template, signed);
    }
    public static MeasurementTableBlock newMeasurementTableBlock(ObjectSet objectSet, MeasurementTableBlock template, boolean signed) {
        return getFactory(objectSet.getImplementationName()).create(MeasurementTableBlock.class, objectSet, template, signed);
    }
    public static NestingDescription newNestingDescription(ObjectSet objectSet, POID poid, String name) {
        return getFactory(objectSet.getImplementationName()).create(NestingDescription.class, objectSet, poid, name);
    }
    public static SpacingTable newSpacingTable(ObjectSet objectSet, POID poid) {
        return getFactory(objectSet.getImplementationName()).create(SpacingTable.class, objectSet, poid);
    }
    /**
     * Shares its arity with the POID overload of newCostUnit. A literal null second argument is
     * ambiguous between the two and must be cast.
     */
    public static CostUnit newCostUnit(ObjectSet objectSet, String objectRole) {
        return getFactory(objectSet.getImplementationName()).create(CostUnit.class, objectSet, objectRole);
    }
    public static ProductComponent newProductComponent(ObjectSet objectSet, String objectRole) {
        return getFactory(objectSet.getImplementationName()).create(ProductComponent.class, objectSet, objectRole);
    }
    public static StockOrRawMaterial newStockOrRawMaterial(ObjectSet objectSet, POID poid, String name) {
        return getFactory(objectSet.getImplementationName()).create(StockOrRawMaterial.class, objectSet, poid, name);
    }
    public static AveragePoint newAveragePoint(ObjectSet objectSet, POID poid) {
        return getFactory(objectSet.getImplementationName()).create(AveragePoint.class, objectSet, poid);
    }
    public static StoreSimulationEvent newStoreSimulationEvent(ObjectSet objectSet, String objectRole, String objectFamily, String poid) {
        return getFactory(objectSet.getImplementationName()).create(StoreSimulationEvent.class, objectSet, objectRole, objectFamily, poid);
    }
    public static Cargo newCargo(ObjectSet objectSet, String objectRole, String objectFamily, String poid) {
        return getFactory(objectSet.getImplementationName()).create(Cargo.class, objectSet, objectRole, objectFamily, poid);
    }
    public static SystemParticipant newSystemParticipant(ObjectSet objectSet, String objectRole, SystemParticipant template, String linkName, boolean signed) {
        return getFactory(objectSet.getImplementationName()).create(SystemParticipant.class, objectSet, objectRole, template, linkName, signed);
    }
    public static MeasurementGroup newMeasurementGroup(ObjectSet objectSet, POID poid) {
        return getFactory(objectSet.getImplementationName()).create(MeasurementGroup.class, objectSet, poid);
    }
    public static FeaElement newFeaElement(ObjectSet objectSet, String objectRole) {
        return getFactory(objectSet.getImplementationName()).create(FeaElement.class, objectSet, objectRole);
    }
    public static Chamfer newChamfer(ObjectSet objectSet, POID poid, String name) {
        return getFactory(objectSet.getImplementationName()).create(Chamfer.class, objectSet, poid, name);
    }
    public static Cutter newCutter(ObjectSet objectSet, Cutter template, boolean signed) {
        return getFactory(objectSet.getImplementationName()).create(Cutter.class, objectSet, template, signed);
    }
    public static Seam newSeam(ObjectSet objectSet, String objectRole) {
        return getFactory(objectSet.getImplementationName()).create(Seam.class, objectSet, objectRole);
    }
    public static VolumeDefinition newVolumeDefinition(ObjectSet objectSet, String objectRole, String objectFamily, String poid) {
        return getFactory(objectSet.getImplementationName()).create(VolumeDefinition.class, objectSet, objectRole, objectFamily, poid);
    }
    public static PipeEquipmentDefinition newPipeEquipmentDefinition(ObjectSet objectSet, String objectRole, PipeEquipmentDefinition template, String linkName, boolean signed) {
        return getFactory(objectSet.getImplementationName()).create(PipeEquipmentDefinition.class, objectSet, objectRole, template, linkName, signed);
    }
    public static FunctionalSystemNode newFunctionalSystemNode(ObjectSet objectSet, POID poid, String name) {
        return getFactory(objectSet.getImplementationName()).create(FunctionalSystemNode.class, objectSet, poid, name);
    }
    public static CoordinateSystem newCoordinateSystem(ObjectSet objectSet, POID poid, String name) {
        return getFactory(objectSet.getImplementationName()).create(CoordinateSystem.class, objectSet, poid, name);
    }
    public static RecordedKeyValue newRecordedKeyValue(ObjectSet objectSet, String objectRole, String objectFamily, String poid) {
        return getFactory(objectSet.getImplementationName()).create(RecordedKeyValue.class, objectSet, objectRole, objectFamily, poid);
    }
    public static TimeSeriesRecord newTimeSeriesRecord(ObjectSet objectSet, TimeSeriesRecord template, boolean signed) {
        return getFactory(objectSet.getImplementationName()).create(TimeSeriesRecord.class, objectSet, template, signed);
    }
    public static CompressedAirOutlet newCompressedAirOutlet(ObjectSet objectSet, POID poid, String name) {
        return getFactory(objectSet.getImplementationName()).create(CompressedAirOutlet.class, objectSet, poid, name);
    }
    public static Project newProject(ObjectSet objectSet, POID poid, String name) {
        return getFactory(objectSet.getImplementationName()).create(Project.class, objectSet, poid, name);
    }
    public static ParameterSet newParameterSet(ObjectSet objectSet, String objectRole, String objectFamily, String poid) {
        return getFactory(objectSet.getImplementationName()).create(ParameterSet.class, objectSet, objectRole, objectFamily, poid);
    }
    public static CurveGeometry newCurveGeometry(ObjectSet objectSet, String objectRole) {
        return getFactory(objectSet.getImplementationName()).create(CurveGeometry.class, objectSet, objectRole);
    }
    public static WeldingGasOutlet newWeldingGasOutlet(ObjectSet objectSet, String objectRole, String objectFamily, String poid) {
        return getFactory(objectSet.getImplementationName()).create(WeldingGasOutlet.class, objectSet, objectRole, objectFamily, poid);
    }
    public static PlateStrake newPlateStrake(ObjectSet objectSet, POID poid, String name) {
        return getFactory(objectSet.getImplementationName()).create(PlateStrake.class, objectSet, poid, name);
    }
    public static DeckZone newDeckZone(ObjectSet objectSet, String objectRole) {
        return getFactory(objectSet.getImplementationName()).create(DeckZone.class, objectSet, objectRole);
    }
    public static ActivityTemplate newActivityTemplate(ObjectSet objectSet, POID poid) {
        return getFactory(objectSet.getImplementationName()).create(ActivityTemplate.class, objectSet, poid);
    }
    public static ProcessApplication newProcessApplication(ObjectSet objectSet, String objectRole) {
        return getFactory(objectSet.getImplementationName()).create(ProcessApplication.class, objectSet, objectRole);
    }
    public static HvacPort newHvacPort(ObjectSet objectSet, String objectRole, HvacPort template, String linkName, boolean signed) {
        return getFactory(objectSet.getImplementationName()).create(HvacPort.class, objectSet, objectRole, template, linkName, signed);
    }
    public static LatLongPosition newLatLongPosition(ObjectSet objectSet, LatLongPosition template, boolean signed) {
        return getFactory(objectSet.getImplementationName()).create(LatLongPosition.class, objectSet, template, signed);
    }
    public static Connection newConnection(ObjectSet objectSet, String objectRole) {
        return getFactory(objectSet.getImplementationName()).create(Connection.class, objectSet, objectRole);
    }
    public static StatefulErmObject newStatefulErmObject(ObjectSet objectSet, POID poid, String name) {
        return getFactory(objectSet.getImplementationName()).create(StatefulErmObject.class, objectSet, poid, name);
    }
    /**
     * Differs in arity from the template-and-link newSolidModelDefinition, so a null poid resolves
     * here without a cast.
     */
    public static SolidModelDefinition newSolidModelDefinition(ObjectSet objectSet, POID poid) {
        return getFactory(objectSet.getImplementationName()).create(SolidModelDefinition.class, objectSet, poid);
    }
    public static WeldingActivityDescription newWeldingActivityDescription(ObjectSet objectSet, POID poid, String name) {
        return getFactory(objectSet.getImplementationName()).create(WeldingActivityDescription.class, objectSet, poid, name);
    }
    public static Moment3d newMoment3d(ObjectSet objectSet, String objectRole, Moment3d template, String linkName, boolean signed) {
        return getFactory(objectSet.getImplementationName()).create(Moment3d.class, objectSet, objectRole, template, linkName, signed);
    }
    public static SpacingPositionWithOffset newSpacingPositionWithOffset(ObjectSet objectSet, String objectRole, String objectFamily, String poid) {
        return getFactory(objectSet.getImplementationName()).create(SpacingPositionWithOffset.class, objectSet, objectRole, objectFamily, poid);
    }
    public static MeasurementPoint newMeasurementPoint(ObjectSet objectSet, String objectRole, MeasurementPoint template, String linkName, boolean signed) {
        return getFactory(objectSet.getImplementationName()).create(MeasurementPoint.class, objectSet, objectRole, template, linkName, signed);
    }
    public static CompartmentProperty newCompartmentProperty(ObjectSet objectSet, POID poid) {
        return getFactory(objectSet.getImplementationName()).create(CompartmentProperty.class, objectSet, poid);
    }
    public static Torus newTorus(ObjectSet objectSet, POID poid, String name) {
        return getFactory(objectSet.getImplementationName()).create(Torus.class, objectSet, poid, name);
    }
    public static CataloguePart newCataloguePart(ObjectSet objectSet, String objectRole, CataloguePart template, String linkName, boolean signed) {
        return getFactory(objectSet.getImplementationName()).create(CataloguePart.class, objectSet, objectRole, template, linkName, signed);
    }
    public static BSplineVolume newBSplineVolume(ObjectSet objectSet, BSplineVolume template, boolean signed) {
        return getFactory(objectSet.getImplementationName()).create(BSplineVolume.class, objectSet, template, signed);
    }
    public static DeckCargoAssignment newDeckCargoAssignment(ObjectSet objectSet, String objectRole, String objectFamily, String poid) {
        return getFactory(objectSet.getImplementationName()).create(DeckCargoAssignment.class, objectSet, objectRole, objectFamily, poid);
    }
    public static InteriorCutout newInteriorCutout(ObjectSet objectSet, POID poid, String name) {
        return getFactory(objectSet.getImplementationName()).create(InteriorCutout.class, objectSet, poid, name);
    }
    public static MeasurementTable newMeasurementTable(ObjectSet objectSet, String objectRole, String objectFamily, String poid) {
        return getFactory(objectSet.getImplementationName()).create(MeasurementTable.class, objectSet, objectRole, objectFamily, poid);
    }
    /**
     * Generic form of the template-and-link overload family for callers that choose the type at
     * run time. T is bound by both clazz and template, so the compiler rejects a template whose
     * type does not fit the requested class. The class literal is the only thing that tells the
     * shared create call which type to build. Passing a supertype's class literal with a subtype
     * template compiles, because T is then inferred as the supertype.
     */
    public static <T extends BoundObjectInstance> T create(Class<T> clazz, ObjectSet objectSet, String objectRole, T template, String linkName, boolean signed) {
        return getFactory(objectSet.getImplementationName()).create(clazz, objectSet, objectRole, template, linkName, signed);
    }
    public static ProductClass newProductClass(ObjectSet objectSet, ProductClass template, boolean signed) {
        return getFactory(objectSet.getImplementationName()).create(ProductClass.class, objectSet, template, signed);
    }
    /**
     * Differs in arity from the role-only newInetOrgPerson, so a call with null arguments still
     * resolves to exactly one overload.
     */
    public static InetOrgPerson newInetOrgPerson(ObjectSet objectSet, POID poid, String name) {
        return getFactory(objectSet.getImplementationName()).create(InetOrgPerson.class, objectSet, poid, name);
    }
    public static WorkPlanItem newWorkPlanItem(ObjectSet objectSet, POID poid, String name) {
        return getFactory(objectSet.getImplementationName()).create(WorkPlanItem.class, objectSet, poid, name);
    }
    public static InfoObjLink newInfoObjLink(ObjectSet objectSet, POID poid, String name) {
        return getFactory(objectSet.getImplementationName()).create(InfoObjLink.class, objectSet, poid, name);
    }

	// ---- merged from ErmFactory.23.java ----
/**
 * Static entry point that builds entities of this package for a given object set. Every method
 * resolves the implementation from the object set it is handed, so callers never name an
 * implementation themselves. An object is always built by the implementation that backs the set it
 * will belong to.
 */

  /**
   * Static, so every caller in the JVM shares these entries regardless of which object set they
   * are working with. The key type is a plain String, so entries are looked up by that value
   * alone.
   */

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

	// ---- merged from ErmFactory.24.java ----
/**
 * Factory class for creating ERM objects, based on result of getFactory(). Also
 * includes a license check.
 */

	public static FacilitySimulationEvent newFacilitySimulationEvent(ObjectSet objectSet, POID poid, String desiredContainerName) {
		return getFactory(objectSet.getImplementationName()).create(FacilitySimulationEvent.class, objectSet, poid, desiredContainerName);
	}

	public static DeckZone newDeckZone(ObjectSet objectSet, POID poid) {
		return getFactory(objectSet.getImplementationName()).create(DeckZone.class, objectSet, poid);
	}

	public static Grooving newGrooving(ObjectSet objectSet, String constructionType, Grooving prototype, String role, boolean shouldLink) {
		return getFactory(objectSet.getImplementationName()).create(Grooving.class, objectSet, constructionType, prototype, role, shouldLink);
	}

	public static RuleSet newRuleSet(ObjectSet objectSet, POID poid, String desiredContainerName) {
		return getFactory(objectSet.getImplementationName()).create(RuleSet.class, objectSet, poid, desiredContainerName);
	}

	public static Ship newShip(ObjectSet objectSet, POID poid) {
		return getFactory(objectSet.getImplementationName()).create(Ship.class, objectSet, poid);
	}

	public static InspectionSession newInspectionSession(ObjectSet objectSet, String desiredContainerName) {
		return getFactory(objectSet.getImplementationName()).create(InspectionSession.class, objectSet, desiredContainerName);
	}

	public static WorkPlanItem newWorkPlanItem(ObjectSet objectSet, String constructionType, WorkPlanItem prototype, String role, boolean shouldLink) {
		return getFactory(objectSet.getImplementationName()).create(WorkPlanItem.class, objectSet, constructionType, prototype, role, shouldLink);
	}

	public static SystemParticipant newSystemParticipant(ObjectSet objectSet, POID poid) {
		return getFactory(objectSet.getImplementationName()).create(SystemParticipant.class, objectSet, poid);
	}

	public static Facility newFacility(ObjectSet objectSet, String desiredContainerName) {
		return getFactory(objectSet.getImplementationName()).create(Facility.class, objectSet, desiredContainerName);
	}

	public static Vector newVector(ObjectSet objectSet, POID poid) {
		return getFactory(objectSet.getImplementationName()).create(Vector.class, objectSet, poid);
	}

	public static Block newBlock(ObjectSet objectSet, String constructionType, Block prototype, String role, boolean shouldLink) {
		return getFactory(objectSet.getImplementationName()).create(Block.class, objectSet, constructionType, prototype, role, shouldLink);
	}

	public static Profile newProfile(ObjectSet objectSet, POID poid) {
		return getFactory(objectSet.getImplementationName()).create(Profile.class, objectSet, poid);
	}

	public static Blob newBlob(ObjectSet objectSet, POID poid) {
		return getFactory(objectSet.getImplementationName()).create(Blob.class, objectSet, poid);
	}

	public static TransportationSegment newTransportationSegment(ObjectSet objectSet, String constructionType, String role, String reference) {
		return getFactory(objectSet.getImplementationName()).create(TransportationSegment.class, objectSet, constructionType, role, reference);
	}

	public static ConnectionConfiguration newConnectionConfiguration(ObjectSet objectSet, POID poid, String desiredContainerName) {
		return getFactory(objectSet.getImplementationName()).create(ConnectionConfiguration.class, objectSet, poid, desiredContainerName);
	}

	public static ResourceRequirement newResourceRequirement(ObjectSet objectSet, POID poid) {
		return getFactory(objectSet.getImplementationName()).create(ResourceRequirement.class, objectSet, poid);
	}

	public static StoreSimulationEvent newStoreSimulationEvent(ObjectSet objectSet, POID poid) {
		return getFactory(objectSet.getImplementationName()).create(StoreSimulationEvent.class, objectSet, poid);
	}

	public static HvacFitting newHvacFitting(ObjectSet objectSet, HvacFitting prototype, boolean shouldLink) {
		return getFactory(objectSet.getImplementationName()).create(HvacFitting.class, objectSet, prototype, shouldLink);
	}

	public static InfoObjOrBlob newInfoObjOrBlob(ObjectSet objectSet, POID poid) {
		return getFactory(objectSet.getImplementationName()).create(InfoObjOrBlob.class, objectSet, poid);
	}

	public static StatefulErmObject newStatefulErmObject(ObjectSet objectSet, StatefulErmObject prototype, boolean shouldLink) {
		return getFactory(objectSet.getImplementationName()).create(StatefulErmObject.class, objectSet, prototype, shouldLink);
	}

	public static InspectionSession newInspectionSession(ObjectSet objectSet, String constructionType, InspectionSession prototype, String role, boolean shouldLink) {
		return getFactory(objectSet.getImplementationName()).create(InspectionSession.class, objectSet, constructionType, prototype, role, shouldLink);
	}

	public static AssemblyTemplateRuleSet newAssemblyTemplateRuleSet(ObjectSet objectSet, String constructionType, AssemblyTemplateRuleSet prototype, String role, boolean shouldLink) {
		return getFactory(objectSet.getImplementationName()).create(AssemblyTemplateRuleSet.class, objectSet, constructionType, prototype, role, shouldLink);
	}

	public static TonnageDefinition newTonnageDefinition(ObjectSet objectSet, String desiredContainerName) {
		return getFactory(objectSet.getImplementationName()).create(TonnageDefinition.class, objectSet, desiredContainerName);
	}

	public static CatalogueItem newCatalogueItem(ObjectSet objectSet, CatalogueItem prototype, boolean shouldLink) {
		return getFactory(objectSet.getImplementationName()).create(CatalogueItem.class, objectSet, prototype, shouldLink);
	}

	public static Context newContext(ObjectSet objectSet, String constructionType, String role, String reference) {
		return getFactory(objectSet.getImplementationName()).create(Context.class, objectSet, constructionType, role, reference);
	}

	public static Store newStore(ObjectSet objectSet, POID poid, String desiredContainerName) {
		return getFactory(objectSet.getImplementationName()).create(Store.class, objectSet, poid, desiredContainerName);
	}

	public static Profile newProfile(ObjectSet objectSet, String desiredContainerName) {
		return getFactory(objectSet.getImplementationName()).create(Profile.class, objectSet, desiredContainerName);
	}

	public static EvaluationResult newEvaluationResult(ObjectSet objectSet, POID poid, String desiredContainerName) {
		return getFactory(objectSet.getImplementationName()).create(EvaluationResult.class, objectSet, poid, desiredContainerName);
	}

	public static Store newStore(ObjectSet objectSet, String desiredContainerName) {
		return getFactory(objectSet.getImplementationName()).create(Store.class, objectSet, desiredContainerName);
	}

	public static Contour newContour(ObjectSet objectSet, Contour prototype, boolean shouldLink) {
		return getFactory(objectSet.getImplementationName()).create(Contour.class, objectSet, prototype, shouldLink);
	}

	public static Locality newLocality(ObjectSet objectSet, POID poid, String desiredContainerName) {
		return getFactory(objectSet.getImplementationName()).create(Locality.class, objectSet, poid, desiredContainerName);
	}

	public static SubflowActivity newSubflowActivity(ObjectSet objectSet, SubflowActivity prototype, boolean shouldLink) {
		return getFactory(objectSet.getImplementationName()).create(SubflowActivity.class, objectSet, prototype, shouldLink);
	}

	public static AnalysisCase newAnalysisCase(ObjectSet objectSet, AnalysisCase prototype, boolean shouldLink) {
		return getFactory(objectSet.getImplementationName()).create(AnalysisCase.class, objectSet, prototype, shouldLink);
	}

	public static RepairEvent newRepairEvent(ObjectSet objectSet, String desiredContainerName) {
		return getFactory(objectSet.getImplementationName()).create(RepairEvent.class, objectSet, desiredContainerName);
	}

	public static Store newStore(ObjectSet objectSet, String constructionType, Store prototype, String role, boolean shouldLink) {
		return getFactory(objectSet.getImplementationName()).create(Store.class, objectSet, constructionType, prototype, role, shouldLink);
	}

	public static PanelLine newPanelLine(ObjectSet objectSet, String constructionType, String role, String reference) {
		return getFactory(objectSet.getImplementationName()).create(PanelLine.class, objectSet, constructionType, role, reference);
	}

	public static ImageDefinition newImageDefinition(ObjectSet objectSet, String desiredContainerName) {
		return getFactory(objectSet.getImplementationName()).create(ImageDefinition.class, objectSet, desiredContainerName);
	}

	public static CalendarDayWithDate newCalendarDayWithDate(ObjectSet objectSet, CalendarDayWithDate prototype, boolean shouldLink) {
		return getFactory(objectSet.getImplementationName()).create(CalendarDayWithDate.class, objectSet, prototype, shouldLink);
	}

	public static WeightAndCentreOfGravity newWeightAndCentreOfGravity(ObjectSet objectSet, POID poid, String desiredContainerName) {
		return getFactory(objectSet.getImplementationName()).create(WeightAndCentreOfGravity.class, objectSet, poid, desiredContainerName);
	}

	public static CoatingCondition newCoatingCondition(ObjectSet objectSet, String constructionType, CoatingCondition prototype, String role, boolean shouldLink) {
		return getFactory(objectSet.getImplementationName()).create(CoatingCondition.class, objectSet, constructionType, prototype, role, shouldLink);
	}

	public static RightCircularCone newRightCircularCone(ObjectSet objectSet, String constructionType, String role, String reference) {
		return getFactory(objectSet.getImplementationName()).create(RightCircularCone.class, objectSet, constructionType, role, reference);
	}

	public static BoundedCurve newBoundedCurve(ObjectSet objectSet, POID poid, String desiredContainerName) {
		return getFactory(objectSet.getImplementationName()).create(BoundedCurve.class, objectSet, poid, desiredContainerName);
	}

	public static FeaElement newFeaElement(ObjectSet objectSet, FeaElement prototype, boolean shouldLink) {
		return getFactory(objectSet.getImplementationName()).create(FeaElement.class, objectSet, prototype, shouldLink);
	}

	public static Marking newMarking(ObjectSet objectSet, Marking prototype, boolean shouldLink) {
		return getFactory(objectSet.getImplementationName()).create(Marking.class, objectSet, prototype, shouldLink);
	}

	public static CompositeCurveSegment newCompositeCurveSegment(ObjectSet objectSet, POID poid, String desiredContainerName) {
		return getFactory(objectSet.getImplementationName()).create(CompositeCurveSegment.class, objectSet, poid, desiredContainerName);
	}

	public static InfoObjOrCurveGeometry newInfoObjOrCurveGeometry(ObjectSet objectSet, POID poid, String desiredContainerName) {
		return getFactory(objectSet.getImplementationName()).create(InfoObjOrCurveGeometry.class, objectSet, poid, desiredContainerName);
	}

	public static WeldedJoint newWeldedJoint(ObjectSet objectSet, WeldedJoint prototype, boolean shouldLink) {
		return getFactory(objectSet.getImplementationName()).create(WeldedJoint.class, objectSet, prototype, shouldLink);
	}

	public static DesignLoadingCondition newDesignLoadingCondition(ObjectSet objectSet, POID poid) {
		return getFactory(objectSet.getImplementationName()).create(DesignLoadingCondition.class, objectSet, poid);
	}

	public static Buckling newBuckling(ObjectSet objectSet, Buckling prototype, boolean shouldLink) {
		return getFactory(objectSet.getImplementationName()).create(Buckling.class, objectSet, prototype, shouldLink);
	}

	public static HullDesignStructureNode newHullDesignStructureNode(ObjectSet objectSet, POID poid, String desiredContainerName) {
		return getFactory(objectSet.getImplementationName()).create(HullDesignStructureNode.class, objectSet, poid, desiredContainerName);
	}

	public static Moment3d newMoment3d(ObjectSet objectSet, POID poid, String desiredContainerName) {
		return getFactory(objectSet.getImplementationName()).create(Moment3d.class, objectSet, poid, desiredContainerName);
	}

	public static ShellGeometry newShellGeometry(ObjectSet objectSet, POID poid) {
		return getFactory(objectSet.getImplementationName()).create(ShellGeometry.class, objectSet, poid);
	}

	public static RemovalActivityDescription newRemovalActivityDescription(ObjectSet objectSet, String desiredContainerName) {
		return getFactory(objectSet.getImplementationName()).create(RemovalActivityDescription.class, objectSet, desiredContainerName);
	}

	public static ApplicationParameters newApplicationParameters(ObjectSet objectSet, String constructionType, ApplicationParameters prototype, String role, boolean shouldLink) {
		return getFactory(objectSet.getImplementationName()).create(ApplicationParameters.class, objectSet, constructionType, prototype, role, shouldLink);
	}

	public static ImageGeometry newImageGeometry(ObjectSet objectSet, POID poid, String desiredContainerName) {
		return getFactory(objectSet.getImplementationName()).create(ImageGeometry.class, objectSet, poid, desiredContainerName);
	}

	public static HvacFlowControlDevice newHvacFlowControlDevice(ObjectSet objectSet, POID poid, String desiredContainerName) {
		return getFactory(objectSet.getImplementationName()).create(HvacFlowControlDevice.class, objectSet, poid, desiredContainerName);
	}

	public static GeometryLink newGeometryLink(ObjectSet objectSet, String desiredContainerName) {
		return getFactory(objectSet.getImplementationName()).create(GeometryLink.class, objectSet, desiredContainerName);
	}

	public static MeasurementTableItem newMeasurementTableItem(ObjectSet objectSet, POID poid) {
		return getFactory(objectSet.getImplementationName()).create(MeasurementTableItem.class, objectSet, poid);
	}

	public static PaintLayerSpecification newPaintLayerSpecification(ObjectSet objectSet, POID poid) {
		return getFactory(objectSet.getImplementationName()).create(PaintLayerSpecification.class, objectSet, poid);
	}

	public static FeaNodeWithVector newFeaNodeWithVector(ObjectSet objectSet, POID poid, String desiredContainerName) {
		return getFactory(objectSet.getImplementationName()).create(FeaNodeWithVector.class, objectSet, poid, desiredContainerName);
	}

	public static Connection newConnection(ObjectSet objectSet, POID poid) {
		return getFactory(objectSet.getImplementationName()).create(Connection.class, objectSet, poid);
	}

	public static ShiftDefinition newShiftDefinition(ObjectSet objectSet, String desiredContainerName) {
		return getFactory(objectSet.getImplementationName()).create(ShiftDefinition.class, objectSet, desiredContainerName);
	}

	public static InspectionSession newInspectionSession(ObjectSet objectSet, POID poid) {
		return getFactory(objectSet.getImplementationName()).create(InspectionSession.class, objectSet, poid);
	}

	public static HullStructureDefect newHullStructureDefect(ObjectSet objectSet, HullStructureDefect prototype, boolean shouldLink) {
		return getFactory(objectSet.getImplementationName()).create(HullStructureDefect.class, objectSet, prototype, shouldLink);
	}

	public static JoinRestriction newJoinRestriction(ObjectSet objectSet, POID poid) {
		return getFactory(objectSet.getImplementationName()).create(JoinRestriction.class, objectSet, poid);
	}

	public static GenericEventCategory newGenericEventCategory(ObjectSet objectSet, String constructionType, GenericEventCategory prototype, String role, boolean shouldLink) {
		return getFactory(objectSet.getImplementationName()).create(GenericEventCategory.class, objectSet, constructionType, prototype, role, shouldLink);
	}

	public static CuttingEquipment newCuttingEquipment(ObjectSet objectSet, POID poid, String desiredContainerName) {
		return getFactory(objectSet.getImplementationName()).create(CuttingEquipment.class, objectSet, poid, desiredContainerName);
	}

	public static Product newProduct(ObjectSet objectSet, Product prototype, boolean shouldLink) {
		return getFactory(objectSet.getImplementationName()).create(Product.class, objectSet, prototype, shouldLink);
	}

	public static FeaElement newFeaElement(ObjectSet objectSet, POID poid, String desiredContainerName) {
		return getFactory(objectSet.getImplementationName()).create(FeaElement.class, objectSet, poid, desiredContainerName);
	}

	public static PipePart newPipePart(ObjectSet objectSet, String constructionType, String role, String reference) {
		return getFactory(objectSet.getImplementationName()).create(PipePart.class, objectSet, constructionType, role, reference);
	}

	public static SteelFeature newSteelFeature(ObjectSet objectSet, String constructionType, String role, String reference) {
		return getFactory(objectSet.getImplementationName()).create(SteelFeature.class, objectSet, constructionType, role, reference);
	}

	public static PipeEquipment newPipeEquipment(ObjectSet objectSet, String constructionType, PipeEquipment prototype, String role, boolean shouldLink) {
		return getFactory(objectSet.getImplementationName()).create(PipeEquipment.class, objectSet, constructionType, prototype, role, shouldLink);
	}

	public static ActivityDescription newActivityDescription(ObjectSet objectSet, ActivityDescription prototype, boolean shouldLink) {
		return getFactory(objectSet.getImplementationName()).create(ActivityDescription.class, objectSet, prototype, shouldLink);
	}

	public static TimeInterval newTimeInterval(ObjectSet objectSet, String constructionType, String role, String reference) {
		return getFactory(objectSet.getImplementationName()).create(TimeInterval.class, objectSet, constructionType, role, reference);
	}

	public static ExplicitGeometry newExplicitGeometry(ObjectSet objectSet, POID poid) {
		return getFactory(objectSet.getImplementationName()).create(ExplicitGeometry.class, objectSet, poid);
	}

	public static CurveDefinition newCurveDefinition(ObjectSet objectSet, String desiredContainerName) {
		return getFactory(objectSet.getImplementationName()).create(CurveDefinition.class, objectSet, desiredContainerName);
	}

	public static ExplicitGeometry newExplicitGeometry(ObjectSet objectSet, String desiredContainerName) {
		return getFactory(objectSet.getImplementationName()).create(ExplicitGeometry.class, objectSet, desiredContainerName);
	}

	public static DocumentEquivalence newDocumentEquivalence(ObjectSet objectSet, DocumentEquivalence prototype, boolean shouldLink) {
		return getFactory(objectSet.getImplementationName()).create(DocumentEquivalence.class, objectSet, prototype, shouldLink);
	}

	public static Facility newFacility(ObjectSet objectSet, POID poid) {
		return getFactory(objectSet.getImplementationName()).create(Facility.class, objectSet, poid);
	}

	public static ProfileCrossSection newProfileCrossSection(ObjectSet objectSet, String desiredContainerName) {
		return getFactory(objectSet.getImplementationName()).create(ProfileCrossSection.class, objectSet, desiredContainerName);
	}

	public static ObservedValue newObservedValue(ObjectSet objectSet, ObservedValue prototype, boolean shouldLink) {
		return getFactory(objectSet.getImplementationName()).create(ObservedValue.class, objectSet, prototype, shouldLink);
	}

	public static RotationalSymmetry newRotationalSymmetry(ObjectSet objectSet, String desiredContainerName) {
		return getFactory(objectSet.getImplementationName()).create(RotationalSymmetry.class, objectSet, desiredContainerName);
	}

	public static Int newInt(ObjectSet objectSet, POID poid, String desiredContainerName) {
		return getFactory(objectSet.getImplementationName()).create(Int.class, objectSet, poid, desiredContainerName);
	}

	public static FacilityRequirement newFacilityRequirement(ObjectSet objectSet, String constructionType, String role, String reference) {
		return getFactory(objectSet.getImplementationName()).create(FacilityRequirement.class, objectSet, constructionType, role, reference);
	}

	public static Catalogue newCatalogue(ObjectSet objectSet, Catalogue prototype, boolean shouldLink) {
		return getFactory(objectSet.getImplementationName()).create(Catalogue.class, objectSet, prototype, shouldLink);
	}

	public static InfoObjLink newInfoObjLink(ObjectSet objectSet, InfoObjLink prototype, boolean shouldLink) {
		return getFactory(objectSet.getImplementationName()).create(InfoObjLink.class, objectSet, prototype, shouldLink);
	}

	public static Country newCountry(ObjectSet objectSet, POID poid) {
		return getFactory(objectSet.getImplementationName()).create(Country.class, objectSet, poid);
	}

	public static Adapter newAdapter(ObjectSet objectSet, POID poid, String desiredContainerName) {
		return getFactory(objectSet.getImplementationName()).create(Adapter.class, objectSet, poid, desiredContainerName);
	}

	public static StockOrRawMaterial newStockOrRawMaterial(ObjectSet objectSet, String constructionType, StockOrRawMaterial prototype, String role, boolean shouldLink) {
		return getFactory(objectSet.getImplementationName()).create(StockOrRawMaterial.class, objectSet, constructionType, prototype, role, shouldLink);
	}

	public static ShipDesignation newShipDesignation(ObjectSet objectSet, String desiredContainerName) {
		return getFactory(objectSet.getImplementationName()).create(ShipDesignation.class, objectSet, desiredContainerName);
	}

	public static DeckZone newDeckZone(ObjectSet objectSet, DeckZone prototype, boolean shouldLink) {
		return getFactory(objectSet.getImplementationName()).create(DeckZone.class, objectSet, prototype, shouldLink);
	}

	public static TransportationNetwork newTransportationNetwork(ObjectSet objectSet, String constructionType, String role, String reference) {
		return getFactory(objectSet.getImplementationName()).create(TransportationNetwork.class, objectSet, constructionType, role, reference);
	}

	public static PipingPortFlowDirection newPipingPortFlowDirection(ObjectSet objectSet, String desiredContainerName) {
		return getFactory(objectSet.getImplementationName()).create(PipingPortFlowDirection.class, objectSet, desiredContainerName);
	}

	public static ShiftTimeBlock newShiftTimeBlock(ObjectSet objectSet, POID poid) {
		return getFactory(objectSet.getImplementationName()).create(ShiftTimeBlock.class, objectSet, poid);
	}

	public static PartDefinition newPartDefinition(ObjectSet objectSet, PartDefinition prototype, boolean shouldLink) {
		return getFactory(objectSet.getImplementationName()).create(PartDefinition.class, objectSet, prototype, shouldLink);
	}

	public static HvacPort newHvacPort(ObjectSet objectSet, String constructionType, String role, String reference) {
		return getFactory(objectSet.getImplementationName()).create(HvacPort.class, objectSet, constructionType, role, reference);
	}

	public static InetOrgPerson newInetOrgPerson(ObjectSet objectSet, String constructionType, String role, String reference) {
		return getFactory(objectSet.getImplementationName()).create(InetOrgPerson.class, objectSet, constructionType, role, reference);
	}

	public static CuttingRobot newCuttingRobot(ObjectSet objectSet, CuttingRobot prototype, boolean shouldLink) {
		return getFactory(objectSet.getImplementationName()).create(CuttingRobot.class, objectSet, prototype, shouldLink);
	}

	public static RightAngularWedge newRightAngularWedge(ObjectSet objectSet, RightAngularWedge prototype, boolean shouldLink) {
		return getFactory(objectSet.getImplementationName()).create(RightAngularWedge.class, objectSet, prototype, shouldLink);
	}

	public static Compartment newCompartment(ObjectSet objectSet, Compartment prototype, boolean shouldLink) {
		return getFactory(objectSet.getImplementationName()).create(Compartment.class, objectSet, prototype, shouldLink);
	}

	public static Knuckle newKnuckle(ObjectSet objectSet, String constructionType, String role, String reference) {
		return getFactory(objectSet.getImplementationName()).create(Knuckle.class, objectSet, constructionType, role, reference);
	}

	public static RecordedTupleDataItem newRecordedTupleDataItem(ObjectSet objectSet, RecordedTupleDataItem prototype, boolean shouldLink) {
		return getFactory(objectSet.getImplementationName()).create(RecordedTupleDataItem.class, objectSet, prototype, shouldLink);
	}

	public static GeometryDefinition newGeometryDefinition(ObjectSet objectSet, String constructionType, String role, String reference) {
		return getFactory(objectSet.getImplementationName()).create(GeometryDefinition.class, objectSet, constructionType, role, reference);
	}

	public static RecordedDataItem newRecordedDataItem(ObjectSet objectSet, String constructionType, String role, String reference) {
		return getFactory(objectSet.getImplementationName()).create(RecordedDataItem.class, objectSet, constructionType, role, reference);
	}

	public static GaseousCargo newGaseousCargo(ObjectSet objectSet, POID poid, String desiredContainerName) {
		return getFactory(objectSet.getImplementationName()).create(GaseousCargo.class, objectSet, poid, desiredContainerName);
	}

	/* License expiry check */
	public ErmFactory() throws Throwable {
		Date expiryDate = new Date(1569967200978L);
		if (new Date().after(expiryDate)) {
			throw new Throwable(StringLookup.lookup(""));
		}
	}

	public static CurveGeometry newCurveGeometry(ObjectSet objectSet, String constructionType, String role, String reference) {
		return getFactory(objectSet.getImplementationName()).create(CurveGeometry.class, objectSet, constructionType, role, reference);
	}

	public static Recorded2dDataItem newRecorded2dDataItem(ObjectSet objectSet, POID poid) {
		return getFactory(objectSet.getImplementationName()).create(Recorded2dDataItem.class, objectSet, poid);
	}

	public static ProductStructureNode newProductStructureNode(ObjectSet objectSet, String desiredContainerName) {
		return getFactory(objectSet.getImplementationName()).create(ProductStructureNode.class, objectSet, desiredContainerName);
	}

	public static PositionVector newPositionVector(ObjectSet objectSet, POID poid) {
		return getFactory(objectSet.getImplementationName()).create(PositionVector.class, objectSet, poid);
	}

	public static PartReflectionRelationship newPartReflectionRelationship(ObjectSet objectSet, String constructionType, PartReflectionRelationship prototype, String role, boolean shouldLink) {
		return getFactory(objectSet.getImplementationName()).create(PartReflectionRelationship.class, objectSet, constructionType, prototype, role, shouldLink);
	}

	public static MaterialPropertySample newMaterialPropertySample(ObjectSet objectSet, String constructionType, String role, String reference) {
		return getFactory(objectSet.getImplementationName()).create(MaterialPropertySample.class, objectSet, constructionType, role, reference);
	}

	public static TabularFunction newTabularFunction(ObjectSet objectSet, String constructionType, TabularFunction prototype, String role, boolean shouldLink) {
		return getFactory(objectSet.getImplementationName()).create(TabularFunction.class, objectSet, constructionType, prototype, role, shouldLink);
	}

	public static ParameterSet newParameterSet(ObjectSet objectSet, String desiredContainerName) {
		return getFactory(objectSet.getImplementationName()).create(ParameterSet.class, objectSet, desiredContainerName);
	}

	public static CostCenter newCostCenter(ObjectSet objectSet, POID poid, String desiredContainerName) {
		return getFactory(objectSet.getImplementationName()).create(CostCenter.class, objectSet, poid, desiredContainerName);
	}

	public static MouldedFormStructureNode newMouldedFormStructureNode(ObjectSet objectSet, MouldedFormStructureNode prototype, boolean shouldLink) {
		return getFactory(objectSet.getImplementationName()).create(MouldedFormStructureNode.class, objectSet, prototype, shouldLink);
	}

	public static PipingPartDefinition newPipingPartDefinition(ObjectSet objectSet, String constructionType, PipingPartDefinition prototype, String role, boolean shouldLink) {
		return getFactory(objectSet.getImplementationName()).create(PipingPartDefinition.class, objectSet, constructionType, prototype, role, shouldLink);
	}

	public static Bevel newBevel(ObjectSet objectSet, POID poid) {
		return getFactory(objectSet.getImplementationName()).create(Bevel.class, objectSet, poid);
	}

	// ---- merged from ErmFactory.25.java ----
/**
 * Creates instances of erm classes. Each call is delegated to the factory that belongs to the
 * implementation name of the given object set.
 */

	/**
	 * Static, so one table of factories is shared by every caller of this class and by all object
	 * sets.
	 */
	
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

	// ---- merged from ErmFactory.26.java ----
/**
 * Static entry points for creating objects in an ObjectSet. Every method looks up a factory on
 * each call from objectSet.getImplementationName(). It then hands that factory the requested class
 * literal and its remaining arguments, in the order received. The object's concrete type therefore
 * depends on the implementation behind the given ObjectSet, not on this class. A null objectSet
 * throws a NullPointerException at the getImplementationName() call, before any lookup.
 */

	/**
	 * One map for the whole class, shared by every caller since it is static. The newX methods
	 * never touch it directly; they reach a factory only through getFactory.
	 */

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
