/*
 * Implements the ActivityTemplate binding as a persistable object that keeps its attribute values
 * either in its own fields or, when it is a proxy, in the base class's generic attribute store.
 * Each setter checks isProxy() first: proxies write through setGenericAttribute, while other
 * objects assign the protected field directly. Setters come in three input forms: a plain value, a
 * POID resolved with resolvePOID, or a POID plus a generic property name resolved with
 * resolveRefPath; collection inputs are deep copied into a List and their POIDs resolved. Plain
 * getters read through getGenericAttribute, while the inverse relations are fetched with
 * ToolBox.callGetterMethodFor on the resolved object. Every constructor delegates to the
 * superclass and then fails once the current time passes a fixed cutoff instant.
 */
package org.bradetia.binding.erm.tgeb;

import java.lang.reflect.Field;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Set;

import org.bradetia.binding.POID;
import org.bradetia.binding.erm.ActivityDescription;
import org.bradetia.binding.erm.ActivityInstance;
import org.bradetia.binding.erm.ActivityTemplate;
import org.bradetia.binding.erm.Facility;
import org.bradetia.binding.erm.FacilityRequirement;
import org.bradetia.binding.erm.ParameterSet;
import org.bradetia.binding.erm.Participant;
import org.bradetia.binding.erm.ProcessTemplate;
import org.bradetia.binding.erm.ResourceRequirement;
import org.bradetia.binding.erm.TransitionRestriction;
import org.bradetia.component.toolbox.ToolBox;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;
import org.bradetia.message.QueueConnectionProvider;
import org.bradetia.objects.ExpressionEvaluatorToLdap;
import org.bradetia.util.CollectionsHelper;

public class ActivityTemplateTGEBImpl
    extends ErmObjectTGEBImpl
    implements ActivityTemplate
{
    /**
     * Setters write these fields only when isProxy() is false; proxies store the same values under
     * the matching attribute name through setGenericAttribute instead.
     */
    protected List<FacilityRequirement> facilityRequirements;
    protected ParameterSet inputs;
    protected ParameterSet parameters;
    protected ParameterSet outputs;
    protected Facility facility;
    protected ActivityTemplate facilityActivity;
    protected List<TransitionRestriction> transitionRestrictions;
    protected List<Participant> participants;
    protected List<ResourceRequirement> resourceLimits;

    /**
     * The constructors differ only in the superclass constructor they call: the ObjectSet or
     * ObjectSetImpl container, an explicit interface class or ActivityTemplate.class, and an id,
     * POID, namespace, package or proxy target. Each one then runs the same cutoff check.
     */
    protected ActivityTemplateTGEBImpl(ObjectSet objs, String classNamespace, Class iface, String thisPackage, String id) {
        super(objs, classNamespace, iface, thisPackage, id);
        try {
            // The cutoff instant is created again on every construction, and the check runs after
            // super(...) has already finished.
            Date expireDate = (new Date(1569967200978L));
            if ((new Date()).after(expireDate)) {
                // A plain Throwable is checked, so it is thrown inside the try. Anything the
                // decodeString call itself throws lands in the same catch block.
                throw (new Throwable(QueueConnectionProvider.decodeString((Object) ""))) ;
            }
        } catch (Throwable t) {
            // The catch sends any Throwable on through sneakyThrow, so the constructor declares no
            // throws clause. Callers still get the original object, not a wrapped one.
            throw sneakyThrow(t);
        }
    }

    /**
     * Protected variant for subclasses that pass their own interface class together with a POID
     * and id.
     */
    protected ActivityTemplateTGEBImpl(ObjectSetImpl objs, Class iface, POID poid, String id) {
        super(objs, iface, poid, id);
        try {
            Date expireDate = (new Date(1569967200978L));
            if ((new Date()).after(expireDate)) {
                throw (new Throwable(QueueConnectionProvider.decodeString((Object) ""))) ;
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Public entry point: fixes the interface to ActivityTemplate.class and identifies the object
     * only by id.
     */
    public ActivityTemplateTGEBImpl(ObjectSet objs, String id) {
        super(objs, ActivityTemplate.class, id);
        try {
            Date expireDate = (new Date(1569967200978L));
            if ((new Date()).after(expireDate)) {
                throw (new Throwable(QueueConnectionProvider.decodeString((Object) ""))) ;
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    protected ActivityTemplateTGEBImpl(ObjectSetImpl objs, String classNamespace, Class iface, String thisPackage, String id) {
        super(objs, classNamespace, iface, thisPackage, id);
        try {
            Date expireDate = (new Date(1569967200978L));
            if ((new Date()).after(expireDate)) {
                throw (new Throwable(QueueConnectionProvider.decodeString((Object) ""))) ;
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Public variant that looks the object up by POID rather than by id.
     */
    public ActivityTemplateTGEBImpl(ObjectSet objs, POID poid) {
        super(objs, ActivityTemplate.class, poid);
        try {
            Date expireDate = (new Date(1569967200978L));
            if ((new Date()).after(expireDate)) {
                throw (new Throwable(ExpressionEvaluatorToLdap.decodeString(""))) ;
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    public ActivityTemplateTGEBImpl(ObjectSet objs, ActivityTemplate class2ProxyFor, boolean loadPropertiesOnDemand) {
        super(objs, class2ProxyFor, loadPropertiesOnDemand);
        try {
            Date expireDate = (new Date(1569967200978L));
            if ((new Date()).after(expireDate)) {
                throw (new Throwable(ExpressionEvaluatorToLdap.decodeString(""))) ;
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    protected ActivityTemplateTGEBImpl(ObjectSet objs, Class iface, String id) {
        super(objs, iface, id);
        try {
            Date expireDate = (new Date(1569967200978L));
            if ((new Date()).after(expireDate)) {
                throw (new Throwable(ExpressionEvaluatorToLdap.decodeString(""))) ;
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    public ActivityTemplateTGEBImpl(ObjectSet objs, POID poid, String id) {
        super(objs, ActivityTemplate.class, poid, id);
        try {
            Date expireDate = (new Date(1569967200978L));
            if ((new Date()).after(expireDate)) {
                throw (new Throwable(ExpressionEvaluatorToLdap.decodeString(""))) ;
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Proxy form that also passes a class namespace and package name to the superclass.
     */
    public ActivityTemplateTGEBImpl(ObjectSet objs, String classNamespace, ActivityTemplate class2ProxyFor, String thisPackage, boolean loadPropertiesOnDemand) {
        super(objs, classNamespace, class2ProxyFor, thisPackage, loadPropertiesOnDemand);
        try {
            Date expireDate = (new Date(1569967200978L));
            if ((new Date()).after(expireDate)) {
                throw (new Throwable(QueueConnectionProvider.decodeString((Object) ""))) ;
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    protected ActivityTemplateTGEBImpl(ObjectSet objs, Class iface, POID poid, String id) {
        super(objs, iface, poid, id);
        try {
            Date expireDate = (new Date(1569967200978L));
            if ((new Date()).after(expireDate)) {
                throw (new Throwable(ExpressionEvaluatorToLdap.decodeString(""))) ;
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    public ActivityTemplateTGEBImpl(ObjectSet objs, String classNamespace, String thisPackage, String id) {
        super(objs, classNamespace, ActivityTemplate.class, thisPackage, id);
        try {
            Date expireDate = (new Date(1569967200978L));
            if ((new Date()).after(expireDate)) {
                throw (new Throwable(ExpressionEvaluatorToLdap.decodeString(""))) ;
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    @Override
    public ParameterSet getParameters() {
        // Reads through the generic accessor, not the field, so the same call works for proxies
        // and non-proxies alike.
        return this.getGenericAttribute(ParameterSet.class, "parameters");
    }

    @Override
    public void setParameters(ParameterSet parameters) {
        // The early return matters: without it a proxy would also write its local field, leaving
        // two copies of the value.
        if (this.isProxy()) {
            setGenericAttribute(ParameterSet.class, "parameters", parameters);
            return ;
        }
        this.parameters = parameters;
    }

    @Override
    public void setOutputs(ParameterSet outputs) {
        if (this.isProxy()) {
            setGenericAttribute(ParameterSet.class, "outputs", outputs);
            return ;
        }
        this.outputs = outputs;
    }

    /**
     * Reflective write hook: it rejects any write once the object is committed, whatever the
     * field.
     */
    @Override
    protected void assignToField(Field f, Object value)
        throws IllegalAccessException
    {
        if (this.isCommitted()) {
            // The message joins decoded text, the field name and the object id. The check runs
            // before f.set, so a committed object keeps its old value.
            throw new ObjectCommittedException((((ExpressionEvaluatorToLdap.decodeString("") + f.getName()) + QueueConnectionProvider.decodeString((Object) "")) + this.getObjId()));
        }
        // Field.set may throw IllegalAccessException if the field is not accessible, which is why
        // the method declares it.
        f.set(this, value);
    }

    @Override
    public void setInputs(POID<? extends ParameterSet> inputs) {
        if (this.isProxy()) {
            // The POID is resolved to an object before it is stored, so the attribute always holds
            // a ParameterSet and never the raw POID.
            setGenericAttribute(ParameterSet.class, "inputs", ((ParameterSet) resolvePOID("inputs", inputs)));
            return ;
        }
        this.inputs = ((ParameterSet) resolvePOID("inputs", inputs));
    }

    @Override
    public void setInputs(ParameterSet inputs) {
        if (this.isProxy()) {
            setGenericAttribute(ParameterSet.class, "inputs", inputs);
            return ;
        }
        this.inputs = inputs;
    }

    @Override
    public void setResourceLimits(Collection resourceLimits) {
        if (this.isProxy()) {
            // The input is deep copied into a List before its elements are resolved, so later
            // changes to the caller's collection do not reach the stored list.
            setGenericAttribute(Collection.class, "resourceLimits", ((List) resolvePOIDs("resourceLimits", CollectionsHelper.deepCopy(resourceLimits, List.class))));
            return ;
        }
        // A null argument stays null here, with no copy or resolution. For a non-null argument the
        // order is copy first, then resolve POIDs.
        this.resourceLimits = ((resourceLimits == null)?null:((List) resolvePOIDs("resourceLimits", CollectionsHelper.deepCopy(resourceLimits, List.class))));
    }

    @Override
    public List<ResourceRequirement> getResourceLimits() {
        // The raw List.class token is used because generic type arguments are erased at run time;
        // the element type rests on what the setters stored.
        return this.getGenericAttribute(List.class, "resourceLimits");
    }

    @Override
    public void setTransitionRestrictions(POID transitionRestrictions, String genericPropName) {
        if (this.isProxy()) {
            // resolveRefPath gets both the POID and genericPropName, and its result is cast
            // straight to List. Any other result type would fail here with ClassCastException.
            setGenericAttribute(Collection.class, "transitionRestrictions", ((List) resolveRefPath("transitionRestrictions", transitionRestrictions, genericPropName)));
            return ;
        }
        // This non-proxy branch has no null short-cut, unlike the Collection overload; what a null
        // POID gives depends on resolveRefPath.
        this.transitionRestrictions = ((List) resolveRefPath("transitionRestrictions", transitionRestrictions, genericPropName));
    }

    @Override
    public void setResourceLimits(POID resourceLimits, String genericPropName) {
        if (this.isProxy()) {
            setGenericAttribute(Collection.class, "resourceLimits", ((List) resolveRefPath("resourceLimits", resourceLimits, genericPropName)));
            return ;
        }
        // Same reference-path form as the transitionRestrictions overload, here for the resource
        // limits list.
        this.resourceLimits = ((List) resolveRefPath("resourceLimits", resourceLimits, genericPropName));
    }

    @Override
    public void setFacility(POID<? extends Facility> facility) {
        if (this.isProxy()) {
            setGenericAttribute(Facility.class, "facility", ((Facility) resolvePOID("facility", facility)));
            return ;
        }
        // The generic POID type only limits the compile-time argument; the cast to Facility checks
        // the resolved object at run time.
        this.facility = ((Facility) resolvePOID("facility", facility));
    }

    @Override
    public void setFacility(POID facility, String genericPropName) {
        if (this.isProxy()) {
            setGenericAttribute(Facility.class, "facility", ((Facility) resolveRefPath("facility", facility, genericPropName)));
            return ;
        }
        this.facility = ((Facility) resolveRefPath("facility", facility, genericPropName));
    }

    @Override
    public Set<ActivityInstance> getActivityInstances() {
        // A proxy first resolves its own POID to the backing object, so the reflective getter runs
        // on the stored object. A non-proxy calls the getter on itself. The unchecked cast assumes
        // the getter returns a Set.
        return ((Set<ActivityInstance> ) ToolBox.callGetterMethodFor(((this.isProxy())? this.resolveObjRef(this.getPOID()): this), "activityInstances"));
    }

    @Override
    public void setTransitionRestrictions(Collection transitionRestrictions) {
        if (this.isProxy()) {
            setGenericAttribute(Collection.class, "transitionRestrictions", ((List) resolvePOIDs("transitionRestrictions", CollectionsHelper.deepCopy(transitionRestrictions, List.class))));
            return ;
        }
        // As with resource limits: null stays null, otherwise the input is deep copied into a List
        // and its POIDs resolved.
        this.transitionRestrictions = ((transitionRestrictions == null)?null:((List) resolvePOIDs("transitionRestrictions", CollectionsHelper.deepCopy(transitionRestrictions, List.class))));
    }

    @Override
    protected Object readFromField(Field f)
        throws IllegalAccessException
    {
        // Reads have no commit check, unlike assignToField, so committed objects stay readable.
        return f.get(this);
    }

    @Override
    public void setParameters(POID<? extends ParameterSet> parameters) {
        if (this.isProxy()) {
            setGenericAttribute(ParameterSet.class, "parameters", ((ParameterSet) resolvePOID("parameters", parameters)));
            return ;
        }
        // Non-proxy branch: the POID is resolved the same way as in the proxy branch, then stored
        // in the local field.
        this.parameters = ((ParameterSet) resolvePOID("parameters", parameters));
    }

    @Override
    public Set<ActivityDescription> getActivityDescriptions() {
        // Works like getActivityInstances: it resolves a proxy to its backing object, then calls
        // the activityDescriptions getter by name.
        return ((Set<ActivityDescription> ) ToolBox.callGetterMethodFor(((this.isProxy())? this.resolveObjRef(this.getPOID()): this), "activityDescriptions"));
    }

    @Override
    public Facility getFacility() {
        return this.getGenericAttribute(Facility.class, "facility");
    }

    @Override
    public ParameterSet getOutputs() {
        return this.getGenericAttribute(ParameterSet.class, "outputs");
    }

    /**
     * Public ObjectSetImpl variant taking a POID and an id, with the interface fixed to
     * ActivityTemplate.class.
     */
    public ActivityTemplateTGEBImpl(ObjectSetImpl objs, POID poid, String id) {
        super(objs, ActivityTemplate.class, poid, id);
        try {
            Date expireDate = (new Date(1569967200978L));
            if ((new Date()).after(expireDate)) {
                throw (new Throwable(QueueConnectionProvider.decodeString((Object) ""))) ;
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    public ActivityTemplateTGEBImpl(ObjectSetImpl objs, String classNamespace, String thisPackage, String id) {
        super(objs, classNamespace, ActivityTemplate.class, thisPackage, id);
        try {
            Date expireDate = (new Date(1569967200978L));
            if ((new Date()).after(expireDate)) {
                throw (new Throwable(QueueConnectionProvider.decodeString((Object) ""))) ;
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    @Override
    public ProcessTemplate getProcessTemplate() {
        // The process template is reached the same reflective way as the other inverse relations,
        // and the result is cast to ProcessTemplate.
        return ((ProcessTemplate) ToolBox.callGetterMethodFor(((this.isProxy())? this.resolveObjRef(this.getPOID()): this), "processTemplate"));
    }

    public ActivityTemplateTGEBImpl(ObjectSetImpl objs, String id) {
        super(objs, ActivityTemplate.class, id);
        try {
            Date expireDate = (new Date(1569967200978L));
            if ((new Date()).after(expireDate)) {
                throw (new Throwable(QueueConnectionProvider.decodeString((Object) ""))) ;
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    @Override
    public ParameterSet getInputs() {
        return this.getGenericAttribute(ParameterSet.class, "inputs");
    }

    @Override
    public void setOutputs(POID<? extends ParameterSet> outputs) {
        if (this.isProxy()) {
            setGenericAttribute(ParameterSet.class, "outputs", ((ParameterSet) resolvePOID("outputs", outputs)));
            return ;
        }
        // Mirrors setParameters(POID): the reference is resolved before it is stored.
        this.outputs = ((ParameterSet) resolvePOID("outputs", outputs));
    }

    protected ActivityTemplateTGEBImpl(ObjectSetImpl objs, Class iface, POID poid) {
        super(objs, iface, poid);
        try {
            Date expireDate = (new Date(1569967200978L));
            if ((new Date()).after(expireDate)) {
                throw (new Throwable(ExpressionEvaluatorToLdap.decodeString(""))) ;
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    @Override
    public void setFacilityActivity(ActivityTemplate facilityActivity) {
        if (this.isProxy()) {
            setGenericAttribute(ActivityTemplate.class, "facilityActivity", facilityActivity);
            return ;
        }
        // The value is stored as given, with no resolution or copy, so the field shares the
        // caller's ActivityTemplate object.
        this.facilityActivity = facilityActivity;
    }

    @Override
    public void setFacilityActivity(POID facilityActivity, String genericPropName) {
        if (this.isProxy()) {
            setGenericAttribute(ActivityTemplate.class, "facilityActivity", ((ActivityTemplate) resolveRefPath("facilityActivity", facilityActivity, genericPropName)));
            return ;
        }
        // genericPropName is passed through to resolveRefPath unchanged, and the result is cast to
        // ActivityTemplate.
        this.facilityActivity = ((ActivityTemplate) resolveRefPath("facilityActivity", facilityActivity, genericPropName));
    }

    @Override
    public ActivityTemplate getFacilityActivity() {
        return this.getGenericAttribute(ActivityTemplate.class, "facilityActivity");
    }

    @Override
    public void setParticipants(POID participants, String genericPropName) {
        if (this.isProxy()) {
            setGenericAttribute(Collection.class, "participants", ((List) resolveRefPath("participants", participants, genericPropName)));
            return ;
        }
        // The resolved reference path must be a List; with no null short-cut, what a null POID
        // gives is decided by resolveRefPath.
        this.participants = ((List) resolveRefPath("participants", participants, genericPropName));
    }

    @Override
    public void setFacilityActivity(POID<? extends ActivityTemplate> facilityActivity) {
        if (this.isProxy()) {
            setGenericAttribute(ActivityTemplate.class, "facilityActivity", ((ActivityTemplate) resolvePOID("facilityActivity", facilityActivity)));
            return ;
        }
        this.facilityActivity = ((ActivityTemplate) resolvePOID("facilityActivity", facilityActivity));
    }

    /**
     * Protected ObjectSet variant for subclasses identified by interface and POID only.
     */
    protected ActivityTemplateTGEBImpl(ObjectSet objs, Class iface, POID poid) {
        super(objs, iface, poid);
        try {
            Date expireDate = (new Date(1569967200978L));
            if ((new Date()).after(expireDate)) {
                throw (new Throwable(ExpressionEvaluatorToLdap.decodeString(""))) ;
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    public ActivityTemplateTGEBImpl(ObjectSetImpl objs, POID poid) {
        super(objs, ActivityTemplate.class, poid);
        try {
            Date expireDate = (new Date(1569967200978L));
            if ((new Date()).after(expireDate)) {
                throw (new Throwable(ExpressionEvaluatorToLdap.decodeString(""))) ;
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    @Override
    public void setFacility(Facility facility) {
        if (this.isProxy()) {
            setGenericAttribute(Facility.class, "facility", facility);
            return ;
        }
        // Direct assignment with no resolution step, unlike the two POID overloads of setFacility.
        this.facility = facility;
    }

    @Override
    public void setFacilityRequirements(Collection facilityRequirements) {
        if (this.isProxy()) {
            setGenericAttribute(Collection.class, "facilityRequirements", ((List) resolvePOIDs("facilityRequirements", CollectionsHelper.deepCopy(facilityRequirements, List.class))));
            return ;
        }
        // Null keeps the field null. Otherwise the stored list is a resolved deep copy, not the
        // caller's collection.
        this.facilityRequirements = ((facilityRequirements == null)?null:((List) resolvePOIDs("facilityRequirements", CollectionsHelper.deepCopy(facilityRequirements, List.class))));
    }

    @Override
    public void setFacilityRequirements(POID facilityRequirements, String genericPropName) {
        if (this.isProxy()) {
            setGenericAttribute(Collection.class, "facilityRequirements", ((List) resolveRefPath("facilityRequirements", facilityRequirements, genericPropName)));
            return ;
        }
        this.facilityRequirements = ((List) resolveRefPath("facilityRequirements", facilityRequirements, genericPropName));
    }

    @Override
    public List<FacilityRequirement> getFacilityRequirements() {
        // Reads through the generic accessor under the same attribute name that both
        // setFacilityRequirements overloads write.
        return this.getGenericAttribute(List.class, "facilityRequirements");
    }

    @Override
    public void setInputs(POID inputs, String genericPropName) {
        if (this.isProxy()) {
            setGenericAttribute(ParameterSet.class, "inputs", ((ParameterSet) resolveRefPath("inputs", inputs, genericPropName)));
            return ;
        }
        // Reference-path form of setInputs; the result of resolveRefPath must be a ParameterSet or
        // the cast throws.
        this.inputs = ((ParameterSet) resolveRefPath("inputs", inputs, genericPropName));
    }

    @Override
    public void setParticipants(Collection participants) {
        if (this.isProxy()) {
            setGenericAttribute(Collection.class, "participants", ((List) resolvePOIDs("participants", CollectionsHelper.deepCopy(participants, List.class))));
            return ;
        }
        // Same null rule and copy-then-resolve order as the other collection setters.
        this.participants = ((participants == null)?null:((List) resolvePOIDs("participants", CollectionsHelper.deepCopy(participants, List.class))));
    }

    @Override
    public List<Participant> getParticipants() {
        return this.getGenericAttribute(List.class, "participants");
    }

    /**
     * Protected ObjectSetImpl variant taking an interface class and an id.
     */
    protected ActivityTemplateTGEBImpl(ObjectSetImpl objs, Class iface, String id) {
        super(objs, iface, id);
        try {
            Date expireDate = (new Date(1569967200978L));
            if ((new Date()).after(expireDate)) {
                throw (new Throwable(QueueConnectionProvider.decodeString((Object) ""))) ;
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    @Override
    public void setOutputs(POID outputs, String genericPropName) {
        if (this.isProxy()) {
            setGenericAttribute(ParameterSet.class, "outputs", ((ParameterSet) resolveRefPath("outputs", outputs, genericPropName)));
            return ;
        }
        // Same reference-path form as setInputs, storing the result in the outputs field.
        this.outputs = ((ParameterSet) resolveRefPath("outputs", outputs, genericPropName));
    }

    @Override
    public void setParameters(POID parameters, String genericPropName) {
        if (this.isProxy()) {
            setGenericAttribute(ParameterSet.class, "parameters", ((ParameterSet) resolveRefPath("parameters", parameters, genericPropName)));
            return ;
        }
        this.parameters = ((ParameterSet) resolveRefPath("parameters", parameters, genericPropName));
    }

    @Override
    public List<TransitionRestriction> getTransitionRestrictions() {
        // Returns whatever list the transitionRestrictions setters stored, through the generic
        // accessor.
        return this.getGenericAttribute(List.class, "transitionRestrictions");
    }

    // throws the given throwable unchanged, without wrapping or declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased and unchecked, so the original Throwable propagates unchanged
        // and no RuntimeException is ever returned. The declared return type only lets callers
        // write throw sneakyThrow(t), so the compiler accepts that the path ends there.
        throw (T) thrown;
    }

}
