package org.bradetia.binding.erm;
import java.util.HashMap;
import java.util.Map;

/**
 * Static entry points for creating ERM objects. Every method takes the ObjectSet first and reads
 * its implementation name on each call, so objects created for sets with different implementation
 * names can come from different factories. No method here checks or converts its arguments or the
 * result; all of that is left to the factory.
 */
public class ErmFactory {

	/**
	 * Shared by every caller in this class loader and starts empty. The key is a String and the
	 * value is the factory interface.
	 */
	private static Map<String, ErmFactoryInterface> factories = new HashMap<String, ErmFactoryInterface>();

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
}
