package org.bradetia.binding.erm;
import java.util.HashMap;
import java.util.Map;
import org.bradetia.binding.POID;
import org.bradetia.jeb.ObjectSet;

/**
 * ERM Factory for the ERM model.
 */
public class ErmFactory {

	/** Factory implementations, keyed by name. */
	private static Map<String, ErmFactoryInterface> factories = new HashMap<>();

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
}
