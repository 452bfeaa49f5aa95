package org.bradetia.binding.erm;
import java.util.HashMap;
import java.util.Map;
import org.bradetia.binding.POID;
import org.bradetia.jeb.ObjectSet;

/**
 * Static entry point for creating ERM objects. It holds no creation logic of its own: every method
 * asks getFactory for the ErmFactoryInterface matching the object set's implementation name, then
 * hands the call to that factory's create method. Objects built against different ObjectSet
 * implementations can therefore come from different factories through the same call.
 */
public class ErmFactory {
	
	/**
	 * Static, so one map is shared by every caller of this class rather than held per object set
	 * or per thread. Its values are the ErmFactoryInterface instances, keyed by a String.
	 */
	private static Map<String, ErmFactoryInterface> factories = new HashMap<String, ErmFactoryInterface>();

	
	
	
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

}
