package org.bradetia.binding.erm;
import java.util.HashMap;
import java.util.Map;
import org.bradetia.binding.POID;
import org.bradetia.jeb.ObjectSet;

/**
 * Static entry point for creating ERM objects. Every method here looks up the factory by the
 * object set's implementation name, then hands the class token, the object set and the remaining
 * arguments to create. The methods hold no state of their own, so which implementation builds an
 * object is decided per call by the object set passed in.
 */
public class ErmFactory
{
   /**
    * Static, so one map is shared by every caller of this class. A HashMap does no synchronization
    * of its own, so any filling of this map must not overlap with lookups from other threads.
    */
   private static Map<String, ErmFactoryInterface> factories = new HashMap<String, ErmFactoryInterface>();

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

}
