package org.bradetia.binding.erm;
import java.util.HashMap;
import java.util.Map;

import org.bradetia.binding.BoundObjectInstance;
import org.bradetia.binding.POID;
import org.bradetia.jeb.ObjectSet;

/**
 * Static entry point for creating ERM objects. Every method looks up an ErmFactoryInterface by the
 * set's implementation name and passes its arguments on unchanged. The concrete class returned
 * therefore depends on the set's implementation, not on this class. Every method reads
 * set.getImplementationName() before anything else, so a null set throws NullPointerException
 * before any factory is reached.
 */
public class ErmFactory {

    /**
     * Holds one factory per implementation name. HashMap compares keys with equals, so names must
     * match exactly, including case. Putting a second factory under a name already present
     * replaces the first one rather than adding to it.
     */
    private static Map<String, ErmFactoryInterface>  factories = new HashMap<String, ErmFactoryInterface>();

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
}
