package org.bradetia.binding.erm;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import org.bradetia.binding.POID;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.util.text.StringLookup;

/**
 * Factory class for creating ERM objects, based on result of getFactory(). Also
 * includes a license check.
 */
public class ErmFactory {

	private static Map<String, ErmFactoryInterface> factories = new HashMap<String, ErmFactoryInterface>();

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
}
