/*
 * Implements the Activity binding on top of ActivityTemplateTGEBImpl, holding validity, parts,
 * duration, template, type, products, materials and structures. Each setter checks isProxy(): in
 * proxy mode it hands the value to setGenericAttribute under the attribute's name, otherwise it
 * writes the matching field directly. The getters other than getProcess read through
 * getGenericAttribute by name in both modes, so reads and writes meet in the base class's
 * attribute handling. Setters that take references first turn POIDs or reference paths into
 * objects with resolvePOID, resolvePOIDs or resolveRefPath, while the assignToField hook refuses
 * writes once the object is committed and every constructor aborts with an unchecked throw after a
 * fixed instant.
 */
package org.bradetia.binding.erm.tgeb;

import java.lang.reflect.Field;
import java.util.Collection;
import java.util.Date;
import java.util.List;

import org.bradetia.binding.POID;
import org.bradetia.binding.erm.Activity;
import org.bradetia.binding.erm.ActivityTemplate;
import org.bradetia.binding.erm.InformationObject;
import org.bradetia.binding.erm.Part;
import org.bradetia.binding.erm.StockOrRawMaterial;
import org.bradetia.binding.erm.StructureNode;
import org.bradetia.binding.erm.TimeInterval;
import org.bradetia.binding.erm.TimeMeasure;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;
import org.bradetia.testhelper.tgbase.DirectoryTestConfig;
import org.bradetia.util.base.ExceptionWrapper;

public class ActivityTGEBImpl 
extends org.bradetia.binding.erm.tgeb.ActivityTemplateTGEBImpl 
implements org.bradetia.binding.erm.Activity {

    /**
     * Field names match the attribute name strings passed to setGenericAttribute and
     * getGenericAttribute ("validity", "parts", and so on), so a renamed field needs those strings
     * changed in step.
     */
    protected  org.bradetia.binding.erm.TimeInterval validity;
    protected  List<org.bradetia.binding.erm.Part> parts;
    /**
     * Typed as Object because the non-proxy setters store either the Double as given or whatever
     * TimeMeasure.to(STANDARD_UNIT) returns.
     */
    protected  Object duration;
    protected  org.bradetia.binding.erm.ActivityTemplate template;
    protected  String type;
    protected  List<org.bradetia.binding.erm.InformationObject> products;
    protected  List<org.bradetia.binding.erm.StockOrRawMaterial> materials;
    protected  List<org.bradetia.binding.erm.StructureNode> structures;

    @Override
    public void 
    setDuration( Double duration) {
        // Stores the plain number with no unit conversion, unlike the TimeMeasure overload; a null
        // argument is passed on unchanged in both branches.
        if (isProxy()) setGenericAttribute(Double.class, "duration", duration); 
        else this.duration = duration;
    }

    @Override
    public org.bradetia.binding.erm.
    Process getProcess() {
        // A proxy resolves its own POID to the object it refers to, so the reflective getter runs
        // on that object; a non-proxy reads from itself.
        Object target = isProxy() ? this.resolveObjRef(this.getPOID()) : this;
        // ToolBox.callGetterMethodFor finds the getter by the attribute name "process", and the
        // result is cast to Process, so a value of another type fails here with
        // ClassCastException.
        return (org.bradetia.binding.erm.
                Process)  org.bradetia.component.toolbox.ToolBox.
                    callGetterMethodFor(target, "process");
    }

    @Override
    public void 
    setValidity( POID<? extends org.bradetia.binding.erm.TimeInterval> poid) {
        // The POID is resolved through resolvePOID under "validity" and cast to TimeInterval
        // before storing, so either branch stores a TimeInterval or null, not the POID.
        if (isProxy()) setGenericAttribute(org.bradetia.binding.erm.TimeInterval.class, "validity", (TimeInterval) resolvePOID("validity", poid)); 
        else this.validity = (TimeInterval) resolvePOID("validity", poid);
    }

    @Override
    public  org.bradetia.binding.erm.TimeInterval 
    getValidity() {
        // Reads by attribute name whether or not the object is a proxy, unlike the setters, which
        // branch on isProxy().
        return getGenericAttribute(org.bradetia.binding.erm.TimeInterval.class, "validity");
    }

    @Override
    public List<StockOrRawMaterial> 
    getMaterials() {
        // The List class literal yields a raw List, which is returned as List<StockOrRawMaterial>
        // with no element check, so a wrong element type surfaces only when an element is used.
        return getGenericAttribute(List.class, "materials");
    }

    @Override
    public void 
    setDuration( org.bradetia.binding.erm.TimeMeasure duration) {
        if (isProxy()) setGenericAttribute(org.bradetia.binding.erm.TimeMeasure.class, "duration", duration); 
        else this.duration = duration==null ? null : duration.to(TimeMeasure.STANDARD_UNIT);
    }

    @Override
    public void 
    setProducts(Collection products) {
        // The collection goes through CollectionsHelper.deepCopy as a List and then through
        // resolvePOIDs under "products", and the result is cast to a raw List; in the non-proxy
        // branch a null collection becomes null without calling either helper.
        if (isProxy()) setGenericAttribute(Collection.class, "products", (List) resolvePOIDs("products", org.bradetia.util.CollectionsHelper.deepCopy(products, List.class))); 
        else this.products = products==null ? null : (List) resolvePOIDs("products", org.bradetia.util.CollectionsHelper.deepCopy(products, List.class));
    }

    @Override
    public void 
    setTypeX( String type) {
        // The attribute name is "type" even though the accessors are named setTypeX and getTypeX;
        // code reading it by name must use "type".
        if (isProxy()) setGenericAttribute(String.class, "type", type); 
        else this.type = type;
    }

    @Override
    public void 
    setValidity(org.bradetia.binding.erm.TimeInterval validity) {
        // Stores the TimeInterval as given; the POID overloads resolve a reference first.
        if (isProxy()) setGenericAttribute(org.bradetia.binding.erm.TimeInterval.class, "validity", validity); 
        else this.validity = validity;
    }

    @Override
    public  String 
    getTypeX() {
        return getGenericAttribute(String.class, "type");
    }

    @Override
    public  List<InformationObject> 
    getProducts() {
        return getGenericAttribute(List.class, "products");
    }

    @Override
    public  TimeMeasure 
    getDuration() {
        return getGenericAttribute(org.bradetia.binding.erm.TimeMeasure.class, "duration");
    }

    @Override
    public void 
    setParts(Collection parts) {
        // Same deepCopy then resolvePOIDs path as setProducts, keyed by "parts", with the same
        // null mapping in the non-proxy branch.
        if (isProxy()) setGenericAttribute(Collection.class, "parts", (List) resolvePOIDs("parts", org.bradetia.util.CollectionsHelper.deepCopy(parts, List.class))); 
        else this.parts = parts==null ? null : (List) resolvePOIDs("parts", org.bradetia.util.CollectionsHelper.deepCopy(parts, List.class));
    }

    @Override
    public  List<Part> 
    getParts() {
        return getGenericAttribute(List.class, "parts");
    }

    @Override
    public void 
    setMaterials( Collection materials) {
        // Same path as setProducts, keyed by "materials".
        if (isProxy()) setGenericAttribute(Collection.class, "materials", (List) resolvePOIDs("materials", org.bradetia.util.CollectionsHelper.deepCopy(materials, List.class))); 
        else this.materials = materials==null ? null : (List) resolvePOIDs("materials", org.bradetia.util.CollectionsHelper.deepCopy(materials, List.class));
    }

    @Override
    public  org.bradetia.binding.erm.ActivityTemplate 
    getTemplate() {
        return getGenericAttribute(org.bradetia.binding.erm.ActivityTemplate.class, "template");
    }

    @Override
    public List<StructureNode> 
    getStructures() {
        return getGenericAttribute(List.class, "structures");
    }

    @Override
    public void 
    setTemplate(ActivityTemplate template) {
        // Of the three setTemplate overloads this one stores the object as given, the next
        // resolves a single POID, and the third resolves a POID together with a key attribute.
        if (isProxy()) setGenericAttribute(ActivityTemplate.class, "template", template); 
        else this.template = template;
    }

    @Override
    public void 
    setTemplate(POID<? extends org.bradetia.binding.erm.ActivityTemplate> template) {
        if (isProxy()) setGenericAttribute(org.bradetia.binding.erm.ActivityTemplate.class, "template", (ActivityTemplate) resolvePOID("template", template)); 
        else this.template = (ActivityTemplate) resolvePOID("template", template);
    }

    @Override
    public void 
    setTemplate(POID template, String key_attribute) {
        // resolveRefPath gets the attribute name, the POID and key_attribute, and its result is
        // cast to ActivityTemplate before it is stored.
        if (isProxy()) setGenericAttribute(org.bradetia.binding.erm.ActivityTemplate.class, "template", (ActivityTemplate) resolveRefPath("template", template,key_attribute)); 
        else this.template = (ActivityTemplate) resolveRefPath("template", template,key_attribute);
    }

    @Override
    public void 
    setParts(POID parts, String key_attribute) {
        // For collection attributes the resolveRefPath result is cast to a raw List; unlike
        // setParts(Collection), this overload has no null guard of its own.
        if (isProxy()) setGenericAttribute(Collection.class, "parts", (List) resolveRefPath("parts", parts,key_attribute)); 
        else this.parts = (List) resolveRefPath("parts", parts,key_attribute);
    }

    @Override
    public void 
    setMaterials(POID materials, String key_attribute) {
        if (isProxy()) setGenericAttribute(Collection.class, "materials", (List) resolveRefPath("materials", materials,key_attribute)); 
        else this.materials = (List) resolveRefPath("materials", materials,key_attribute);
    }

    @Override
    public void 
    setProducts(POID products, String key_attribute) {
        if (isProxy()) setGenericAttribute(Collection.class, "products", (List) resolveRefPath("products", products,key_attribute)); 
        else this.products = (List) resolveRefPath("products", products,key_attribute);
    }

    @Override
    public void 
    setStructures(Collection structures) {
        // Same path as setProducts, keyed by "structures".
        if (isProxy()) setGenericAttribute(Collection.class, "structures", (List) resolvePOIDs("structures", org.bradetia.util.CollectionsHelper.deepCopy(structures, List.class))); 
        else this.structures = structures==null ? null : (List) resolvePOIDs("structures", org.bradetia.util.CollectionsHelper.deepCopy(structures, List.class));
    }

    @Override
    public void 
    setStructures(POID structures, String key_attribute) {
        if (isProxy()) setGenericAttribute(Collection.class, "structures", (List) resolveRefPath("structures", structures,key_attribute)); 
        else this.structures = (List) resolveRefPath("structures", structures,key_attribute);
    }

    @Override
    public void 
    setValidity(POID validity, String key_attribute) {
        // Resolves through resolveRefPath under "validity" and casts to TimeInterval, as the other
        // reference path setters do for their types.
        if (isProxy()) setGenericAttribute(org.bradetia.binding.erm.TimeInterval.class, "validity", (TimeInterval) resolveRefPath("validity", validity,key_attribute)); 
        else this.validity = (TimeInterval) resolveRefPath("validity", validity,key_attribute);
    }

    @Override
    protected void 
    assignToField(Field field, Object value) throws IllegalAccessException {
        // Once isCommitted() is true, every write through this hook fails with
        // ObjectCommittedException before any value is set; the message joins decoded strings with
        // the field name and getObjId().
        if (isCommitted()) throw new ObjectCommittedException(ExceptionWrapper.decodeString("") 
                + field.getName() + DirectoryTestConfig.decodeString("") + getObjId());
        // Sets the field reflectively on this instance; an IllegalAccessException from an
        // inaccessible field propagates as declared.
        field.set(this, value);
    }

    @Override
    protected Object 
    readFromField(Field field) throws IllegalAccessException {
        // Reads reflectively with no committed check, so reads stay allowed after commit while
        // writes through assignToField do not.
        return field.get(this);
    }

	// Constructors
    protected 
    ActivityTGEBImpl(ObjectSetImpl os, Class clazz, String id) {
        // The protected constructors take the class from the caller, so a subclass can pass its
        // own, and delegate all setup to the base constructor.
        super(os, clazz, id);
        // instances can no longer be created once the fixed expiry date has passed
        try {Date d = new Date(1569967200978L);
            if(new Date().after(d))throw new Throwable(DirectoryTestConfig.decodeString(""));
        } catch (Throwable e) { throw rethrow(e); }
    }

    protected 
    ActivityTGEBImpl(ObjectSetImpl os, String name, Class clazz, String id, String DB) {
        super(os, name, clazz, id, DB);
        // Same guard as above; each constructor repeats it after its own super call, so a new
        // constructor needs it too to behave like the rest.
        try {Date d = new Date(1569967200978L);
            if(new Date().after(d))throw new Throwable(DirectoryTestConfig.decodeString(""));
        } catch (Throwable e) { throw rethrow(e); }
    }

    protected 
    ActivityTGEBImpl(ObjectSet os, String name, Class clazz, String id, String DB) {
        super(os, name, clazz, id, DB);
        try {Date d = new Date(1569967200978L);
            if(new Date().after(d))throw new Throwable(ExceptionWrapper.decodeString(""));
        } catch (Throwable e) { throw rethrow(e); }
    }

    protected 
    ActivityTGEBImpl(ObjectSet os, Class clazz, String id) {
        super(os, clazz, id);
        try {Date d = new Date(1569967200978L);
            if(new Date().after(d))throw new Throwable(DirectoryTestConfig.decodeString(""));
        } catch (Throwable e) { throw rethrow(e); }
    }

    protected 
    ActivityTGEBImpl(ObjectSetImpl os, Class clazz, POID poid, String id) {
        super(os, clazz, poid, id);
        try {Date d = new Date(1569967200978L);
            if(new Date().after(d))throw new Throwable(DirectoryTestConfig.decodeString(""));
        } catch (Throwable e) { throw rethrow(e); }
    }

    protected 
    ActivityTGEBImpl(ObjectSet os, Class clazz, POID poid, String id) {
        super(os, clazz, poid, id);
        try {Date d = new Date(1569967200978L);
            if(new Date().after(d))throw new Throwable(ExceptionWrapper.decodeString(""));
        } catch (Throwable e) { throw rethrow(e); }
    }

    protected 
    ActivityTGEBImpl(ObjectSetImpl os, Class clazz, POID poid) {
        super(os, clazz, poid);
        try {Date d = new Date(1569967200978L);
            if(new Date().after(d))throw new Throwable(ExceptionWrapper.decodeString(""));
        } catch (Throwable e) { throw rethrow(e); }
    }

    protected 
    ActivityTGEBImpl(ObjectSet os, Class clazz, POID poid) {
        super(os, clazz, poid);
        try {Date d = new Date(1569967200978L);
            if(new Date().after(d))throw new Throwable(ExceptionWrapper.decodeString(""));
        } catch (Throwable e) { throw rethrow(e); }
    }

    public 
    ActivityTGEBImpl(ObjectSetImpl os, POID poid, String id) {
        // The public constructors fix the class to Activity.class before delegating.
        super(os, Activity.class, poid, id);
        try {Date d = new Date(1569967200978L);
            if(new Date().after(d))throw new Throwable(ExceptionWrapper.decodeString(""));
        } catch (Throwable e) { throw rethrow(e); }
    }

    public 
    ActivityTGEBImpl(ObjectSet os, POID poid, String id) {
        super(os, Activity.class, poid, id);
        try {Date d = new Date(1569967200978L);
            if(new Date().after(d))throw new Throwable(ExceptionWrapper.decodeString(""));
        } catch (Throwable e) { throw rethrow(e); }
    }

    public 
    ActivityTGEBImpl(ObjectSetImpl os, POID poid) {
        super(os, Activity.class, poid);
        try {Date d = new Date(1569967200978L);
            if(new Date().after(d))throw new Throwable(DirectoryTestConfig.decodeString(""));
        } catch (Throwable e) { throw rethrow(e); }
    }

    public 
    ActivityTGEBImpl(ObjectSet os, POID poid) {
        super(os, Activity.class, poid);
        try {Date d = new Date(1569967200978L);
            if(new Date().after(d))throw new Throwable(ExceptionWrapper.decodeString(""));
        } catch (Throwable e) { throw rethrow(e); }
    }

    public 
    ActivityTGEBImpl(ObjectSet os, String model, Activity prototype, String id, boolean deep) {
        // Builds from a prototype Activity and passes model, id and deep on to the base
        // constructor, which does the copying.
        super(os, model, prototype, id, deep);
        try {Date d = new Date(1569967200978L);
            if(new Date().after(d))throw new Throwable(DirectoryTestConfig.decodeString(""));
        } catch (Throwable e) { throw rethrow(e); }
    }

    public 
    ActivityTGEBImpl(ObjectSet os, Activity prototype, boolean deep) {
        // Prototype form without model and id; deep is passed on unchanged.
        super(os, prototype, deep);
        try {Date d = new Date(1569967200978L);
            if(new Date().after(d))throw new Throwable(ExceptionWrapper.decodeString(""));
        } catch (Throwable e) { throw rethrow(e); }
    }

    public 
    ActivityTGEBImpl(ObjectSetImpl os, String name, String id, String DB) {
        super(os, name, Activity.class, id, DB);
        try {Date d = new Date(1569967200978L);
            if(new Date().after(d))throw new Throwable(DirectoryTestConfig.decodeString(""));
        } catch (Throwable e) { throw rethrow(e); }
    }

    public 
    ActivityTGEBImpl(ObjectSet os, String name, String id, String DB) {
        super(os, name, Activity.class, id, DB);
        try {Date d = new Date(1569967200978L);
            if(new Date().after(d))throw new Throwable(DirectoryTestConfig.decodeString(""));
        } catch (Throwable e) { throw rethrow(e); }
    }

    public 
    ActivityTGEBImpl(ObjectSetImpl os, String name) {
        // Activity.class comes before name here, matching the base signature (os, clazz, name),
        // while the DB variants put name first.
        super(os, Activity.class, name);
        try {Date d = new Date(1569967200978L);
            if(new Date().after(d))throw new Throwable(DirectoryTestConfig.decodeString(""));
        } catch (Throwable e) { throw rethrow(e); }
    }

    public 
    ActivityTGEBImpl(ObjectSet os, String name) {
        super(os, Activity.class, name);
        try {Date d = new Date(1569967200978L);
            if(new Date().after(d))throw new Throwable(ExceptionWrapper.decodeString(""));
        } catch (Throwable e) { throw rethrow(e); }
    }

    // throws any Throwable without having to declare it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at run time, so the original Throwable leaves
        // unchanged; at the call sites T is inferred as RuntimeException, which lets constructors
        // throw a checked Throwable without a throws clause. No value is ever returned; the
        // RuntimeException return type only lets callers write throw rethrow(e) so the compiler
        // sees that path end.
        throw (T) thrown;
    }

}
