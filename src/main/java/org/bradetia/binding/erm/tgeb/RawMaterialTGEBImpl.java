/*
 * Implements the RawMaterial entity for an object set, holding three attributes (stock, material,
 * type) that live in local fields or, when the instance is a proxy, are routed through the
 * inherited generic attribute accessors. The getters for stock, material and type read through
 * getGenericAttribute. The getters for mass, usedIn and allocatedFor call a named getter by
 * reflection through ToolBox, either on the object the proxy's POID resolves to or on this
 * instance. Setters accept a direct value, a POID resolved with resolvePOID, or an owner plus
 * attribute path resolved with resolveRefPath. Every constructor first delegates to the
 * superclass, then throws if the current time is later than a fixed timestamp.
 */
package org.bradetia.binding.erm.tgeb;

import java.lang.reflect.Field;
import java.util.Date;
import java.util.Set;

import org.bradetia.binding.POID;
import org.bradetia.binding.erm.Activity;
import org.bradetia.binding.erm.ActivityDescription;
import org.bradetia.binding.erm.MassMeasure;
import org.bradetia.binding.erm.Material;
import org.bradetia.binding.erm.MaterialStock;
import org.bradetia.binding.erm.RawMaterial;
import org.bradetia.component.toolbox.ToolBox;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;
import org.bradetia.objects.ErrorMessages;
import org.bradetia.util.json.JSONException;

public class RawMaterialTGEBImpl extends ErmObjectTGEBImpl implements RawMaterial
{
    /**
     * For a proxy, the object referenced by its POID is resolved and its "mass" getter is invoked
     * reflectively; otherwise the getter runs on this instance. The result is cast to MassMeasure,
     * so a getter returning another type would fail here with a ClassCastException.
     */
    @Override
    public MassMeasure getMass()
    {

        return (MassMeasure) ToolBox.callGetterMethodFor(isProxy()?resolveObjRef(this.getPOID()):this, "mass");
    }

    /**
     * A proxy records the value as the generic attribute "type" rather than in its own field; a
     * non-proxy assigns the field directly instead of going through assignToField.
     */
    @Override
    public void setTypeX(String type)
    {

        if(isProxy())
            setGenericAttribute(String.class,"type",type);



        else
            this.type=type;
    }
    /**
     * Hands the name, reference implementation, onBehalfOf and merge flag to the superclass, then
     * runs the time check that each constructor repeats: once the clock is past the fixed
     * timestamp, a Throwable is raised and rethrown unchecked, so no instance is returned.
     */
    public RawMaterialTGEBImpl(ObjectSet objectSet, String name, RawMaterial refImpl, String onBehalfOf, boolean merge) {
        super(objectSet, name, refImpl, onBehalfOf, merge);
        // refuses construction once the expiry date has passed
        try {
            // The long is milliseconds since the epoch; Date.after is strictly later, so a current
            // time equal to it still passes.
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(ErrorMessages.decode((Object) ""));
            }
        } catch (Throwable undeclared) {
            // rethrow always throws, so the throw in front of it is never reached; it only tells
            // Java that the catch block cannot complete normally.
            throw rethrow(undeclared);
        }
    }

    /**
     * Reflective read of the given field on this instance; an IllegalAccessException reaches the
     * caller unchanged.
     */
    @Override
    protected Object readFromField(Field field) throws IllegalAccessException {
        return field.get(this);

    }

    /**
     * Protected form for subclasses that supply their own interface class together with an
     * existing POID.
     */
    protected RawMaterialTGEBImpl(ObjectSet objectSet, Class iface, POID poid)
    {
        super(objectSet, iface, poid);
        // refuses construction once the expiry date has passed
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(JSONException.decode(""));
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    public RawMaterialTGEBImpl(ObjectSet objectSet, String name, String label, String appId) {
        super(objectSet, name, RawMaterial.class, label, appId);
        // refuses construction once the expiry date has passed
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(ErrorMessages.decode((Object) ""));
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Builds an instance bound to an existing POID with RawMaterial as the interface, then applies
     * the same time check.
     */
    public RawMaterialTGEBImpl(ObjectSet objectSet, POID poid) {
        super(objectSet, RawMaterial.class, poid);
        // refuses construction once the expiry date has passed
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(JSONException.decode(""));
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * The POID is turned into an object by resolvePOID under the attribute name "stock" and then
     * stored the same way as setStock(MaterialStock); a resolved object that is not a
     * MaterialStock makes the cast throw ClassCastException.
     */
    @Override
    public void setStock(POID<? extends MaterialStock> poid)
    {

        if(isProxy())
            setGenericAttribute(MaterialStock.class,"stock",(MaterialStock) resolvePOID("stock",poid));



        else
            this.stock=(MaterialStock) resolvePOID("stock",poid);
    }

    @Override
    public void setMaterial(Material material)
    {

        if(isProxy())
            setGenericAttribute(Material.class,"material",material);



        else
            this.material=material;
    }



    /**
     * Same reflective dispatch as getMass, under the name "usedIn"; the raw Set cast is unchecked,
     * so element types are not verified at this point.
     */
    @Override
    public Set<ActivityDescription> getUsedIn()
    {

        return (Set) ToolBox.callGetterMethodFor(isProxy()?resolveObjRef(this.getPOID()):this, "usedIn");
    }

    /**
     * Resolves the stock from an owner POID plus an attribute path via resolveRefPath, then stores
     * it on the proxy or field path depending on isProxy.
     */
    @Override
    public void setStock(POID owner, String attro)
    {

        if(isProxy())
            setGenericAttribute(MaterialStock.class,"stock",(MaterialStock) resolveRefPath("stock",owner,attro));



        else
            this.stock=(MaterialStock) resolveRefPath("stock",owner,attro);
    }



    protected RawMaterialTGEBImpl(ObjectSetImpl objectSetImpl, Class iface, POID poid, String iid) {
        super(objectSetImpl, iface, poid, iid);
        // refuses construction once the expiry date has passed
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(ErrorMessages.decode((Object) ""));
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Reads through getGenericAttribute whether or not this is a proxy; how a non-proxy value is
     * located is decided by the superclass.
     */
    @Override
    public String getTypeX() {

        return getGenericAttribute(String.class,"type");
    }



    /**
     * Reads stock through getGenericAttribute for proxies and non-proxies alike.
     */
    @Override
    public MaterialStock getStock() {

        return getGenericAttribute(MaterialStock.class,"stock");
    }



    /**
     * Creates a named RawMaterial in the set and applies the same time check.
     */
    public RawMaterialTGEBImpl(ObjectSet objectSet, String name) {
        super(objectSet,RawMaterial.class, name);
        // refuses construction once the expiry date has passed
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(JSONException.decode(""));
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Reflective dispatch as in getMass, under the name "allocatedFor"; the Set is returned
     * unchecked.
     */
    @Override
    public Set<Activity> getAllocatedFor()
    {

        return (Set) ToolBox.callGetterMethodFor(isProxy()?resolveObjRef(this.getPOID()):this, "allocatedFor");
    }

    protected RawMaterialTGEBImpl(ObjectSet objectSet, Class iface, POID poid, String label)
    {
        super(objectSet, iface, poid, label);
        // refuses construction once the expiry date has passed
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(ErrorMessages.decode((Object) ""));
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    public RawMaterialTGEBImpl(ObjectSetImpl objectSet, POID poid)
    {
        super(objectSet, RawMaterial.class, poid);
        // refuses construction once the expiry date has passed
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(JSONException.decode(""));
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    protected RawMaterialTGEBImpl(ObjectSet objectSet, String name, Class iface, String label, String appId) {
        super(objectSet, name, iface,label, appId);
        // refuses construction once the expiry date has passed
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(ErrorMessages.decode((Object) ""));
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Builds from a reference implementation, with merge passed on to the superclass, before the
     * time check.
     */
    public RawMaterialTGEBImpl(ObjectSet objectSet, RawMaterial refImpl, boolean merge) {
        super(objectSet, refImpl, merge);
        // refuses construction once the expiry date has passed
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(JSONException.decode(""));
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    protected RawMaterialTGEBImpl(ObjectSetImpl objectSet, Class iface, POID poid) {
        super(objectSet, iface, poid);
        // refuses construction once the expiry date has passed
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(ErrorMessages.decode((Object) ""));
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    public RawMaterialTGEBImpl(ObjectSetImpl objectSet, String name) {
        super(objectSet, RawMaterial.class, name);
        // refuses construction once the expiry date has passed
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(JSONException.decode(""));
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    protected RawMaterialTGEBImpl(ObjectSet objectSet, Class iface, String name) {
        super(objectSet, iface, name);
        // refuses construction once the expiry date has passed
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(ErrorMessages.decode((Object) ""));
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Reads material through getGenericAttribute in both proxy and non-proxy cases.
     */
    @Override
    public Material getMaterial() {

        return getGenericAttribute(Material.class,"material");
    }

    /**
     * Resolves the material through the owner and attribute path, then writes it as a generic
     * attribute for a proxy or into the field otherwise.
     */
    @Override
    public void setMaterial(POID owner, String attro)
    {
        if(isProxy())
            setGenericAttribute(Material.class,"material",(Material) resolveRefPath("material",owner,attro));




        else
            this.material = (Material) resolveRefPath("material", owner, attro);
    }

    /**
     * Binds to an existing POID with a label, using RawMaterial as the interface class.
     */
    public RawMaterialTGEBImpl(ObjectSet objectSet, POID poid, String label)
    {
        super(objectSet, RawMaterial.class, poid, label);
        // refuses construction once the expiry date has passed
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(JSONException.decode(""));
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    protected RawMaterialTGEBImpl(ObjectSetImpl objectSetImpl, String name, Class iface, String label, String appId) {
        super(objectSetImpl, name, iface, label, appId);
        // refuses construction once the expiry date has passed
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(ErrorMessages.decode((Object) ""));
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Binds to an existing POID inside an ObjectSetImpl, passing onBehalfOf to the superclass.
     */
    public RawMaterialTGEBImpl(ObjectSetImpl objectSetImpl, POID poid, String onBehalfOf) {
        super(objectSetImpl, RawMaterial.class, poid, onBehalfOf);
        // refuses construction once the expiry date has passed
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(JSONException.decode(""));
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Reflective write used by the superclass; it succeeds only while the object is uncommitted.
     * After commit it throws ObjectCommittedException, whose message joins two decoded fragments
     * around the field name and ends with the object id.
     */
    @Override
    protected void assignToField(Field field, Object value) throws IllegalAccessException {


        if (!isCommitted()) {
            field.set(this, value);
        } else {
            throw new ObjectCommittedException(ErrorMessages.decode((Object) "") + field.getName() + JSONException.decode("") + getObjId());
        }

    }

    /**
     * Direct assignment: a proxy forwards the value as the generic attribute "stock", a non-proxy
     * stores it in the field.
     */
    @Override
    public void setStock(MaterialStock stock)
    {

        if(isProxy())
            setGenericAttribute(MaterialStock.class,"stock",stock);
        else
            this.stock=stock;
    }





    /**
     * Creates a labelled RawMaterial with an application id inside an ObjectSetImpl.
     */
    public RawMaterialTGEBImpl(ObjectSetImpl objectSetImpl, String name, String label, String appId) {
        super(objectSetImpl, name, RawMaterial.class, label, appId);
        // refuses construction once the expiry date has passed
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(ErrorMessages.decode((Object) ""));
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    protected RawMaterialTGEBImpl(ObjectSetImpl objectSetImpl, Class iface, String name) {
        super(objectSetImpl, iface, name);
        // refuses construction once the expiry date has passed
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(JSONException.decode(""));
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Resolves the POID through resolvePOID under "material"; a resolved object that is not a
     * Material causes a ClassCastException.
     */
    @Override
    public void setMaterial(POID<? extends Material> poid)
    {

        if(isProxy())
            setGenericAttribute(Material.class,"material",(Material) resolvePOID("material",poid));



        else
            this.material=(Material) resolvePOID("material",poid);
    }






    /**
     * Backing fields used by non-proxy instances; they are protected so subclasses and the
     * reflective readFromField and assignToField can reach them.
     */
    protected MaterialStock stock;
    protected Material material;
    protected java.lang.String type;


    // throws any Throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as an unchecked type at each call site and the cast is erased, so the
        // original Throwable propagates as it is, checked or not; the declared RuntimeException is
        // never actually returned.
        throw (T) thrown;
    }












}
