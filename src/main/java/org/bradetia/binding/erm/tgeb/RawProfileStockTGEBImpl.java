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
	protected Object profileLength;
    
    public RawProfileStockTGEBImpl(final ObjectSet os, final RawProfileStock source, final boolean flag) {
        super(os, source, flag);
        try {
        // every constructor refuses to run after the built-in expiry date
        Date exp = new Date(1569967200978l);
        Date now = new Date();
        if(now.after(exp)) throw new Throwable(RRectangle.decryptString(""));
        } catch(Throwable error) {
        throw sneakyThrow(error);
        }
    }

    @Override
    protected void assignToField(java.lang.reflect.Field field, Object fldValue)
            throws IllegalAccessException {
        if (isCommitted()) {
            throw new ObjectCommittedException(JSONException.decryptString("")+field.getName() + RRectangle.decryptString("")+getObjId());
        }
        field.set(this,fldValue);
    }

    @Override
    protected Object readFromField(java.lang.reflect.Field field)
            throws IllegalAccessException {
        return field.get(this);
    }
    @Override
    public String getTypeX() {
        return getGenericAttribute(String.class, "type");
    }

    @Override
    public void setTypeX(String type) {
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
            setGenericAttribute(Material.class, "material", (Material) resolvePOID("material", cntRef));
            return;
        }
        this.material=(Material) resolvePOID("material", cntRef);
    }

    @Override
    public void setMaterial(Material cnt) {
        if (this.isProxy()){
            setGenericAttribute(Material.class, "material", cnt);
            return;
        }
        this.material=cnt;
    }


    @Override
    public void setMaterial(POID cntRef, String refDefiningMember) {
        if (this.isProxy()){
            setGenericAttribute(Material.class, "material", (Material) resolveRefPath("material", cntRef, refDefiningMember));
            return;
        }
        this.material=(Material) resolveRefPath("material", cntRef, refDefiningMember);
    }

	
    @Override
    public void setProfileLength(Double meter) {
        if (this.isProxy()){
            setGenericAttribute(Double.class, "profileLength", meter);
            return;
        }
        this.profileLength=meter;
    }

    @Override
    public void setProfileLength(LengthMeasure meter) {
        if (this.isProxy()){
            setGenericAttribute(LengthMeasure.class, "profileLength", meter);
            return;
        }
        this.profileLength= (meter==null?null:meter.to(LengthMeasure.STANDARD_UNIT));
    }

    @Override
    public LengthMeasure getProfileLength() {
        return getGenericAttribute(LengthMeasure.class, "profileLength");
    }

    @Override
    public Set<RawProfile> getRawProfiles() {
        return (Set<RawProfile>) ToolBox.callGetterMethodFor(isProxy() ? resolveObjRef(getPOID()) : this, "rawProfiles");
    }
	
    protected RawProfileStockTGEBImpl(final ObjectSet os, final Class cls, final POID id) {
        super(os, cls, id);
        try {
        Date exp = new Date(1569967200978l);
        Date now = new Date();
        if(now.after(exp)) throw new Throwable(JSONException.decryptString(""));
        } catch(Throwable error) {
        throw sneakyThrow(error);
        }
    }

    protected RawProfileStockTGEBImpl(final ObjectSetImpl os, final String objId, final Class cls, final String realm, final String realmVal) {
        super(os, objId, cls, realm, realmVal);
        try {
        Date exp = new Date(1569967200978l);
        Date now = new Date();
        if(now.after(exp)) throw new Throwable(RRectangle.decryptString(""));
        } catch(Throwable error) {
        throw sneakyThrow(error);
        }
    }

    protected RawProfileStockTGEBImpl(final ObjectSet os, final Class cls, final String objId) {
        super(os, cls, objId);
        try {
        Date exp = new Date(1569967200978l);
        Date now = new Date();
        if(now.after(exp)) throw new Throwable(JSONException.decryptString(""));
        } catch(Throwable error) {
        throw sneakyThrow(error);
        }
    }

    public RawProfileStockTGEBImpl(final ObjectSetImpl os, final POID id, final String realm) {
        super(os, RawProfileStock.class, id, realm);
        try {
        Date exp = new Date(1569967200978l);
        Date now = new Date();
        if(now.after(exp)) throw new Throwable(RRectangle.decryptString(""));
        } catch(Throwable error) {
        throw sneakyThrow(error);
        }
    }

    public RawProfileStockTGEBImpl(final ObjectSet os, final String objId) {
        super(os, RawProfileStock.class, objId);
        try {
        Date exp = new Date(1569967200978l);
        Date now = new Date();
        if(now.after(exp)) throw new Throwable(JSONException.decryptString(""));
        } catch(Throwable error) {
        throw sneakyThrow(error);
        }
    }

    public RawProfileStockTGEBImpl(final ObjectSetImpl os, final String objId) {
        super(os, RawProfileStock.class, objId);
        try {
        Date exp = new Date(1569967200978l);
        Date now = new Date();
        if(now.after(exp)) throw new Throwable(RRectangle.decryptString(""));
        } catch(Throwable error) {
        throw sneakyThrow(error);
        }
    }

    public RawProfileStockTGEBImpl(final ObjectSet os, final String objId, final String realm, final String realmVal) {
        super(os, objId, RawProfileStock.class, realm, realmVal);
        try {
        Date exp = new Date(1569967200978l);
        Date now = new Date();
        if(now.after(exp)) throw new Throwable(JSONException.decryptString(""));
        } catch(Throwable error) {
        throw sneakyThrow(error);
        }
    }

    protected RawProfileStockTGEBImpl(final ObjectSet os, final Class cls, final POID id, final String realm) {
        super(os, cls, id, realm);
        try {
        Date exp = new Date(1569967200978l);
        Date now = new Date();
        if(now.after(exp)) throw new Throwable(RRectangle.decryptString(""));
        } catch(Throwable error) {
        throw sneakyThrow(error);
        }
    }

    protected RawProfileStockTGEBImpl(final ObjectSet os, final String objId, final Class cls, final String realm, final String realmVal) {
        super(os, objId, cls, realm, realmVal);
        try {
        Date exp = new Date(1569967200978l);
        Date now = new Date();
        if(now.after(exp)) throw new Throwable(JSONException.decryptString(""));
        } catch(Throwable error) {
        throw sneakyThrow(error);
        }
    }

    protected RawProfileStockTGEBImpl(final ObjectSetImpl os, final Class cls, final POID id) {
        super(os, cls, id);
        try {
        Date exp = new Date(1569967200978l);
        Date now = new Date();
        if(now.after(exp)) throw new Throwable(RRectangle.decryptString(""));
        } catch(Throwable error) {
        throw sneakyThrow(error);
        }
    }

    public RawProfileStockTGEBImpl(final ObjectSetImpl os, final String objId, final String realm, final String realmVal) {
        super(os, objId, RawProfileStock.class, realm, realmVal);
        try {
        Date exp = new Date(1569967200978l);
        Date now = new Date();
        if(now.after(exp)) throw new Throwable(JSONException.decryptString(""));
        } catch(Throwable error) {
        throw sneakyThrow(error);
        }
    }

    public RawProfileStockTGEBImpl(final ObjectSet os, final POID id, final String realm) {
        super(os, RawProfileStock.class, id, realm);
        try {
        Date exp = new Date(1569967200978l);
        Date now = new Date();
        if(now.after(exp)) throw new Throwable(RRectangle.decryptString(""));
        } catch(Throwable error) {
        throw sneakyThrow(error);
        }
    }

    public RawProfileStockTGEBImpl(final ObjectSet os, final String objId, final RawProfileStock source, final String realm, final boolean flag) {
        super(os, objId, source, realm, flag);
        try {
        Date exp = new Date(1569967200978l);
        Date now = new Date();
        if(now.after(exp)) throw new Throwable(JSONException.decryptString(""));
        } catch(Throwable error) {
        throw sneakyThrow(error);
        }
    }

    protected RawProfileStockTGEBImpl(final ObjectSetImpl os, final Class cls, final String objId) {
        super(os, cls, objId);
        try {
        Date exp = new Date(1569967200978l);
        Date now = new Date();
        if(now.after(exp)) throw new Throwable(RRectangle.decryptString(""));
        } catch(Throwable error) {
        throw sneakyThrow(error);
        }
    }

    protected RawProfileStockTGEBImpl(final ObjectSetImpl os, final Class cls, final POID id, final String realm) {
        super(os, cls, id, realm);
        try {
        Date exp = new Date(1569967200978l);
        Date now = new Date();
        if(now.after(exp)) throw new Throwable(JSONException.decryptString(""));
        } catch(Throwable error) {
        throw sneakyThrow(error);
        }
    }

    public RawProfileStockTGEBImpl(final ObjectSetImpl os, final POID id) {
        super(os, RawProfileStock.class, id);
        try {
        Date exp = new Date(1569967200978l);
        Date now = new Date();
        if(now.after(exp)) throw new Throwable(RRectangle.decryptString(""));
        } catch(Throwable error) {
        throw sneakyThrow(error);
        }
    }

    public RawProfileStockTGEBImpl(final ObjectSet os, final POID id) {
        super(os, RawProfileStock.class, id);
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
        throw (T) thrown;
    }
}
