/*
 * Binds a raw profile stock record that holds a type string, a preparation string, a material and
 * a profile length, each stored under an attribute name equal to its field name. The four
 * attribute getters read through getGenericAttribute by that name. The setters write through
 * setGenericAttribute when the object is a proxy, and otherwise assign the protected field, which
 * the superclass reaches reflectively through assignToField and readFromField. Reflective writes
 * are refused once the object is committed. Every constructor first runs its superclass
 * constructor and then compares the current clock against a fixed instant, throwing once that
 * instant has passed.
 */
package org.bradetia.binding.erm.tgeb;

import java.util.Date;
import java.util.Set;

import org.bradetia.binding.POID;
import org.bradetia.binding.erm.LengthMeasure;
import org.bradetia.binding.erm.Material;
import org.bradetia.binding.erm.RawProfile;
import org.bradetia.binding.erm.RawProfileStock;
import org.bradetia.component.toolbox.ToolBox;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;
import org.bradetia.util.geom.algorithms.algorithms2D.RRectangle;
import org.bradetia.util.json.JSONException;

public class RawProfileStockTGEBImpl extends MaterialStockTGEBImpl
        implements RawProfileStock {


    protected String type;
    protected String preparation;
    protected Material material;
	/**
	 * Declared as Object because it takes either the Double given to setProfileLength(Double) or
	 * whatever LengthMeasure.to returns for the standard unit.
	 */
	protected Object profileLength;
    
    /**
     * The superclass constructor runs before the clock check, so its work is already done even
     * when the check then throws.
     */
    public RawProfileStockTGEBImpl(final ObjectSet objectSet, final RawProfileStock base, final boolean doCopy) {
        super(objectSet, base, doCopy);
        try {
        // every constructor refuses to run after the built-in expiry date
        Date exp = new Date(1569967200978l);
        Date now = new Date();
        // Date.after is strict, so construction still succeeds at exactly the stored instant and
        // fails one millisecond later, with a message produced by decryptString.
        if(now.after(exp)) throw new Throwable(RRectangle.decryptString(""));
        } catch(Throwable error) {
        // The catch only sees the Throwable raised just above. sneakyThrow passes it on unchanged,
        // so callers receive a plain Throwable that no constructor declares, and the throw keyword
        // tells the compiler the block ends here.
        throw sneakyThrow(error);
        }
    }

    @Override
    protected void assignToField(java.lang.reflect.Field field, Object fldValue)
            throws IllegalAccessException {
        // The check comes before the reflective write, so a committed object is left untouched.
        // The exception message joins two decrypted fragments around the field name and the object
        // id.
        if (isCommitted()) {
            throw new ObjectCommittedException(JSONException.decryptString("")+field.getName() + RRectangle.decryptString("")+getObjId());
        }
        // Any IllegalAccessException from the reflective set propagates to the caller as declared.
        field.set(this,fldValue);
    }

    @Override
    protected Object readFromField(java.lang.reflect.Field field)
            throws IllegalAccessException {
        // Reads the field of this instance with no committed check, so values stay readable after
        // commit.
        return field.get(this);
    }
    @Override
    public String getTypeX() {
        return getGenericAttribute(String.class, "type");
    }

    @Override
    public void setTypeX(String type) {
        // A proxy keeps its value in the generic attribute store, so the local field is only
        // written on a non-proxy object and stays unset on a proxy.
        if (this.isProxy()){
            setGenericAttribute(String.class, "type", type);
            return;
        }
        this.type=type;
    }

    @Override
    public String getPreparation() {
        return getGenericAttribute(String.class, "preparation");
    }

    @Override
    public void setPreparation(String preparation) {
        if (this.isProxy()){
            setGenericAttribute(String.class, "preparation", preparation);
            return;
        }
        this.preparation=preparation;
    }


    @Override
    public Material getMaterial() {
        return getGenericAttribute(Material.class, "material");
    }


    @Override
    public void setMaterial(POID<? extends Material> cntRef) {
        if (this.isProxy()){
            // The POID is resolved before it is stored, so both paths hold the resolved object and
            // not the reference. The cast assumes the resolved object is a Material.
            setGenericAttribute(Material.class, "material", (Material) resolvePOID("material", cntRef));
            return;
        }
        this.material=(Material) resolvePOID("material", cntRef);
    }

    @Override
    public void setMaterial(Material cnt) {
        if (this.isProxy()){
            // A null material is stored as null in both paths.
            setGenericAttribute(Material.class, "material", cnt);
            return;
        }
        this.material=cnt;
    }


    @Override
    public void setMaterial(POID cntRef, String refDefiningMember) {
        if (this.isProxy()){
            // Resolution goes through resolveRefPath with the member that defines the reference,
            // and is done again on each call rather than cached.
            setGenericAttribute(Material.class, "material", (Material) resolveRefPath("material", cntRef, refDefiningMember));
            return;
        }
        this.material=(Material) resolveRefPath("material", cntRef, refDefiningMember);
    }

	
    @Override
    public void setProfileLength(Double meter) {
        if (this.isProxy()){
            // The Double is stored as given with no unit conversion, unlike the LengthMeasure
            // overload below.
            setGenericAttribute(Double.class, "profileLength", meter);
            return;
        }
        this.profileLength=meter;
    }

    @Override
    public void setProfileLength(LengthMeasure meter) {
        if (this.isProxy()){
            // In proxy mode the measure is stored in its own unit. The field path below first
            // converts it with to(LengthMeasure.STANDARD_UNIT).
            setGenericAttribute(LengthMeasure.class, "profileLength", meter);
            return;
        }
        // The null test keeps a null measure from being dereferenced, so clearing the length
        // stores null.
        this.profileLength= (meter==null?null:meter.to(LengthMeasure.STANDARD_UNIT));
    }

    @Override
    public LengthMeasure getProfileLength() {
        // Reads by the same attribute name that both setProfileLength overloads write.
        return getGenericAttribute(LengthMeasure.class, "profileLength");
    }

    @Override
    public Set<RawProfile> getRawProfiles() {
        // Calls the rawProfiles getter by name through ToolBox. A proxy first resolves its own
        // POID so that the call reaches the resolved object, and the result is cast unchecked to
        // Set<RawProfile>.
        return (Set<RawProfile>) ToolBox.callGetterMethodFor(isProxy() ? resolveObjRef(getPOID()) : this, "rawProfiles");
    }
	
    /**
     * The protected overloads take the concrete Class so that subclasses can pass their own type.
     * The public ones fix the type to RawProfileStock.class.
     */
    protected RawProfileStockTGEBImpl(final ObjectSet objectSet, final Class type, final POID poid) {
        super(objectSet, type, poid);
        try {
        Date exp = new Date(1569967200978l);
        Date now = new Date();
        if(now.after(exp)) throw new Throwable(JSONException.decryptString(""));
        } catch(Throwable error) {
        throw sneakyThrow(error);
        }
    }

    /**
     * Each overload forwards its arguments to the matching superclass constructor and then repeats
     * the same clock check.
     */
    protected RawProfileStockTGEBImpl(final ObjectSetImpl objectSetImpl, final String rcid, final Class type, final String name, final String version) {
        super(objectSetImpl, rcid, type, name, version);
        try {
        Date exp = new Date(1569967200978l);
        Date now = new Date();
        if(now.after(exp)) throw new Throwable(RRectangle.decryptString(""));
        } catch(Throwable error) {
        throw sneakyThrow(error);
        }
    }

    protected RawProfileStockTGEBImpl(final ObjectSet objectSet, final Class type, final String name) {
        super(objectSet, type, name);
        try {
        Date exp = new Date(1569967200978l);
        Date now = new Date();
        if(now.after(exp)) throw new Throwable(JSONException.decryptString(""));
        } catch(Throwable error) {
        throw sneakyThrow(error);
        }
    }

    public RawProfileStockTGEBImpl(final ObjectSetImpl objectSetImpl, final POID poid, final String refPath) {
        // Builds an instance from a POID and a reference path, with the type fixed to
        // RawProfileStock.
        super(objectSetImpl, RawProfileStock.class, poid, refPath);
        try {
        Date exp = new Date(1569967200978l);
        Date now = new Date();
        if(now.after(exp)) throw new Throwable(RRectangle.decryptString(""));
        } catch(Throwable error) {
        throw sneakyThrow(error);
        }
    }

    public RawProfileStockTGEBImpl(final ObjectSet objectSet, final String name) {
        super(objectSet, RawProfileStock.class, name);
        try {
        Date exp = new Date(1569967200978l);
        Date now = new Date();
        if(now.after(exp)) throw new Throwable(JSONException.decryptString(""));
        } catch(Throwable error) {
        throw sneakyThrow(error);
        }
    }

    public RawProfileStockTGEBImpl(final ObjectSetImpl objectSetImpl, final String name) {
        super(objectSetImpl, RawProfileStock.class, name);
        try {
        Date exp = new Date(1569967200978l);
        Date now = new Date();
        if(now.after(exp)) throw new Throwable(RRectangle.decryptString(""));
        } catch(Throwable error) {
        throw sneakyThrow(error);
        }
    }

    public RawProfileStockTGEBImpl(final ObjectSet objectSet, final String rcid, final String name, final String version) {
        super(objectSet, rcid, RawProfileStock.class, name, version);
        try {
        Date exp = new Date(1569967200978l);
        Date now = new Date();
        if(now.after(exp)) throw new Throwable(JSONException.decryptString(""));
        } catch(Throwable error) {
        throw sneakyThrow(error);
        }
    }

    protected RawProfileStockTGEBImpl(final ObjectSet objectSet, final Class type, final POID poid, final String refPath) {
        super(objectSet, type, poid, refPath);
        try {
        Date exp = new Date(1569967200978l);
        Date now = new Date();
        if(now.after(exp)) throw new Throwable(RRectangle.decryptString(""));
        } catch(Throwable error) {
        throw sneakyThrow(error);
        }
    }

    protected RawProfileStockTGEBImpl(final ObjectSet objectSet, final String rcid, final Class type, final String name, final String version) {
        super(objectSet, rcid, type, name, version);
        try {
        Date exp = new Date(1569967200978l);
        Date now = new Date();
        if(now.after(exp)) throw new Throwable(JSONException.decryptString(""));
        } catch(Throwable error) {
        throw sneakyThrow(error);
        }
    }

    protected RawProfileStockTGEBImpl(final ObjectSetImpl objectSetImpl, final Class type, final POID poid) {
        super(objectSetImpl, type, poid);
        try {
        Date exp = new Date(1569967200978l);
        Date now = new Date();
        if(now.after(exp)) throw new Throwable(RRectangle.decryptString(""));
        } catch(Throwable error) {
        throw sneakyThrow(error);
        }
    }

    public RawProfileStockTGEBImpl(final ObjectSetImpl objectSetImpl, final String rcid, final String name, final String version) {
        super(objectSetImpl, rcid, RawProfileStock.class, name, version);
        try {
        Date exp = new Date(1569967200978l);
        Date now = new Date();
        if(now.after(exp)) throw new Throwable(JSONException.decryptString(""));
        } catch(Throwable error) {
        throw sneakyThrow(error);
        }
    }

    public RawProfileStockTGEBImpl(final ObjectSet objectSet, final POID poid, final String refPath) {
        super(objectSet, RawProfileStock.class, poid, refPath);
        try {
        Date exp = new Date(1569967200978l);
        Date now = new Date();
        if(now.after(exp)) throw new Throwable(RRectangle.decryptString(""));
        } catch(Throwable error) {
        throw sneakyThrow(error);
        }
    }

    /**
     * Takes a base stock together with an rcid and a version, and hands all of them plus doCopy to
     * the superclass.
     */
    public RawProfileStockTGEBImpl(final ObjectSet objectSet, final String rcid, final RawProfileStock base, final String version, final boolean doCopy) {
        super(objectSet, rcid, base, version, doCopy);
        try {
        Date exp = new Date(1569967200978l);
        Date now = new Date();
        if(now.after(exp)) throw new Throwable(JSONException.decryptString(""));
        } catch(Throwable error) {
        throw sneakyThrow(error);
        }
    }

    protected RawProfileStockTGEBImpl(final ObjectSetImpl objectSetImpl, final Class type, final String name) {
        super(objectSetImpl, type, name);
        try {
        Date exp = new Date(1569967200978l);
        Date now = new Date();
        if(now.after(exp)) throw new Throwable(RRectangle.decryptString(""));
        } catch(Throwable error) {
        throw sneakyThrow(error);
        }
    }

    protected RawProfileStockTGEBImpl(final ObjectSetImpl objectSetImpl, final Class type, final POID poid, final String refPath) {
        super(objectSetImpl, type, poid, refPath);
        try {
        Date exp = new Date(1569967200978l);
        Date now = new Date();
        if(now.after(exp)) throw new Throwable(JSONException.decryptString(""));
        } catch(Throwable error) {
        throw sneakyThrow(error);
        }
    }

    /**
     * The same POID overload is repeated for ObjectSetImpl and for ObjectSet. The two differ only
     * in which superclass constructor receives the set.
     */
    public RawProfileStockTGEBImpl(final ObjectSetImpl objectSetImpl, final POID poid) {
        super(objectSetImpl, RawProfileStock.class, poid);
        try {
        Date exp = new Date(1569967200978l);
        Date now = new Date();
        if(now.after(exp)) throw new Throwable(RRectangle.decryptString(""));
        } catch(Throwable error) {
        throw sneakyThrow(error);
        }
    }

    public RawProfileStockTGEBImpl(final ObjectSet objectSet, final POID poid) {
        super(objectSet, RawProfileStock.class, poid);
        try {
        Date exp = new Date(1569967200978l);
        Date now = new Date();
        if(now.after(exp)) throw new Throwable(JSONException.decryptString(""));
        } catch(Throwable error) {
        throw sneakyThrow(error);
        }
    }

    // rethrows any throwable without having to declare it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at each call site, so the compiler accepts rethrowing
        // any Throwable unchecked. The RuntimeException return type is never produced; it only
        // lets callers write throw sneakyThrow(error).
        throw (T) thrown;
    }
}
