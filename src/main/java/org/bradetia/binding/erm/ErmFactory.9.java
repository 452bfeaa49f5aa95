package org.bradetia.binding.erm;
import java.util.HashMap;
import java.util.Map;
import org.bradetia.binding.POID;
import org.bradetia.jeb.ObjectSet;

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
public class ErmFactory {

    /**
     * This map holds the factories by implementation name. Its String key is the same kind of
     * value every method here passes to getFactory. Because the field is static, a single map
     * serves every caller that loads this class.
     */
    private static Map<String, ErmFactoryInterface> factories = new HashMap<String, ErmFactoryInterface>();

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

}
