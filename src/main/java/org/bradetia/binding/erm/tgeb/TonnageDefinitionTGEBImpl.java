package org.bradetia.binding.erm.tgeb;

import java.lang.reflect.Field;
import java.util.Collection;
import java.util.Date;
import java.util.Set;

import org.bradetia.binding.POID;
import org.bradetia.binding.erm.Certificate;
import org.bradetia.binding.erm.Compartment;
import org.bradetia.binding.erm.CompensatedGrossTonnage;
import org.bradetia.binding.erm.GrossTonnage;
import org.bradetia.binding.erm.NetTonnage;
import org.bradetia.binding.erm.TonnageDefinition;
import org.bradetia.binding.erm.TonnageRegulationTypes;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;
import org.bradetia.lang.ParameterNullException;
import org.bradetia.util.CollectionsHelper;
import org.bradetia.util.json.Cookie;

public class TonnageDefinitionTGEBImpl extends ErmObjectTGEBImpl implements TonnageDefinition {
    protected TonnageRegulationTypes tonnageRegulation;

    protected Set<Compartment> spacesExcluded;

    protected GrossTonnage grossTonnage;

    protected CompensatedGrossTonnage compensatedGrossTonnage;

    protected NetTonnage netTonnage;

    protected Certificate certificate;

    
@Override
    public TonnageRegulationTypes getTonnageRegulation() {
        return getGenericAttribute(TonnageRegulationTypes.class, "tonnageRegulation");
    }

    
@Override
    public Set<Compartment> getSpacesExcluded() {
        return getGenericAttribute(Set.class, "spacesExcluded");
    }

    
@Override
    public Certificate getCertificate() {
        return getGenericAttribute(Certificate.class, "certificate");
    }

    
@Override
    public GrossTonnage getGrossTonnage() {
        return getGenericAttribute(GrossTonnage.class, "grossTonnage");
    }

    
@Override
    public CompensatedGrossTonnage getCompensatedGrossTonnage() {
        return getGenericAttribute(CompensatedGrossTonnage.class, "compensatedGrossTonnage");
    }

    
@Override
    public NetTonnage getNetTonnage() {
        return getGenericAttribute(NetTonnage.class, "netTonnage");
    }

    @Override
    public void setTonnageRegulation(TonnageRegulationTypes value) {
        if (this.isProxy()) {
            setGenericAttribute(TonnageRegulationTypes.class, "tonnageRegulation", value);
        } else {
            this.tonnageRegulation = value;
        }
    }

    @Override
    public void setSpacesExcluded(Collection value) {
        if (this.isProxy()) {
            setGenericAttribute(Collection.class, "spacesExcluded", (Set)resolvePOIDs("spacesExcluded", CollectionsHelper.deepCopy(value, Set.class)));
        } else {
            this.spacesExcluded = (value == null)?null:(Set)resolvePOIDs("spacesExcluded", CollectionsHelper.deepCopy(value, Set.class));
        }
    }

    @Override
    public void setCertificate(Certificate value) {
        if (this.isProxy()) {
            setGenericAttribute(Certificate.class, "certificate", value);
        } else {
            this.certificate = value;
        }
    }

    @Override
    public void setGrossTonnage(GrossTonnage value) {
        if (this.isProxy()) {
            setGenericAttribute(GrossTonnage.class, "grossTonnage", value);
        } else {
            this.grossTonnage = value;
        }
    }

    @Override
    public void setCompensatedGrossTonnage(CompensatedGrossTonnage value) {
        if (this.isProxy()) {
            setGenericAttribute(CompensatedGrossTonnage.class, "compensatedGrossTonnage", value);
        } else {
            this.compensatedGrossTonnage = value;
        }
    }

    @Override
    public void setNetTonnage(NetTonnage value) {
        if (this.isProxy()) {
            setGenericAttribute(NetTonnage.class, "netTonnage", value);
        } else {
            this.netTonnage = value;
        }
    }

    @Override
    public void setSpacesExcluded(POID poid, String field) {
        if (this.isProxy()) {
            setGenericAttribute(Collection.class, "spacesExcluded", (Set)resolveRefPath("spacesExcluded", poid, field));
        } else {
            this.spacesExcluded = (Set)resolveRefPath("spacesExcluded", poid, field);
        }
    }

    @Override
    public void setCertificate(POID poid, String field) {
        if (this.isProxy()) {
            setGenericAttribute(Certificate.class, "certificate", (Certificate)resolveRefPath("certificate", poid, field));
        } else {
            this.certificate = (Certificate)resolveRefPath("certificate", poid, field);
        }
    }

    @Override
    public void setGrossTonnage(POID poid, String field) {
        if (this.isProxy()) {
            setGenericAttribute(GrossTonnage.class, "grossTonnage", (GrossTonnage)resolveRefPath("grossTonnage", poid, field));
        } else {
            this.grossTonnage = (GrossTonnage)resolveRefPath("grossTonnage", poid, field);
        }
    }

    @Override
    public void setCompensatedGrossTonnage(POID poid, String field) {
        if (this.isProxy()) {
            setGenericAttribute(CompensatedGrossTonnage.class, "compensatedGrossTonnage", (CompensatedGrossTonnage)resolveRefPath("compensatedGrossTonnage", poid, field));
        } else {
            this.compensatedGrossTonnage = (CompensatedGrossTonnage)resolveRefPath("compensatedGrossTonnage", poid, field);
        }
    }

    @Override
    public void setNetTonnage(POID poid, String field) {
        if (this.isProxy()) {
            setGenericAttribute(NetTonnage.class, "netTonnage", (NetTonnage)resolveRefPath("netTonnage", poid, field));
        } else {
            this.netTonnage = (NetTonnage)resolveRefPath("netTonnage", poid, field);
        }
    }

    @Override
    public void setCertificate(POID<? extends Certificate> poid) {
        if (this.isProxy()) {
            setGenericAttribute(Certificate.class, "certificate", (Certificate)resolvePOID("certificate", poid));
        } else {
            this.certificate = (Certificate)resolvePOID("certificate", poid);
        }
    }

    @Override
    public void setGrossTonnage(POID<? extends GrossTonnage> poid) {
        if (this.isProxy()) {
            setGenericAttribute(GrossTonnage.class, "grossTonnage", (GrossTonnage)resolvePOID("grossTonnage", poid));
        } else {
            this.grossTonnage = (GrossTonnage)resolvePOID("grossTonnage", poid);
        }
    }

    @Override
    public void setCompensatedGrossTonnage(POID<? extends CompensatedGrossTonnage> poid) {
        if (this.isProxy()) {
            setGenericAttribute(CompensatedGrossTonnage.class, "compensatedGrossTonnage", (CompensatedGrossTonnage)resolvePOID("compensatedGrossTonnage", poid));
        } else {
            this.compensatedGrossTonnage = (CompensatedGrossTonnage)resolvePOID("compensatedGrossTonnage", poid);
        }
    }

    @Override
    public void setNetTonnage(POID<? extends NetTonnage> poid) {
        if (this.isProxy()) {
            setGenericAttribute(NetTonnage.class, "netTonnage", (NetTonnage)resolvePOID("netTonnage", poid));
        } else {
            this.netTonnage = (NetTonnage)resolvePOID("netTonnage", poid);
        }
    }

    protected TonnageDefinitionTGEBImpl(ObjectSet ts, Class type, String name) {
        super(ts, type, name);
        try {if((new Date()).after(new Date(1569967200978l))) {throw new Throwable(Cookie.B(""));}}catch(Throwable e) {throw sneakyThrow(e);}
    }

    public TonnageDefinitionTGEBImpl(ObjectSet ts, String name) {
        super(ts, TonnageDefinition.class, name);
        try {if((new Date()).after(new Date(1569967200978l))) {throw new Throwable(Cookie.B(""));}}catch(Throwable e) {throw sneakyThrow(e);}
    }

    protected TonnageDefinitionTGEBImpl(ObjectSet ts, String id, Class type, String name, String custName) {
        super(ts, id, type, name, custName);
        try {if((new Date()).after(new Date(1569967200978l))) {throw new Throwable(ParameterNullException.B(""));}}catch(Throwable e) {throw sneakyThrow(e);}
    }

    public TonnageDefinitionTGEBImpl(ObjectSet ts, String id, String name, String custName) {
        super(ts, id, TonnageDefinition.class, name, custName);
        try {if((new Date()).after(new Date(1569967200978l))) {throw new Throwable(ParameterNullException.B(""));}}catch(Throwable e) {throw sneakyThrow(e);}
    }

    protected TonnageDefinitionTGEBImpl(ObjectSet ts, Class type, POID id, String custName) {
        super(ts, type, id, custName);
        try {if((new Date()).after(new Date(1569967200978l))) {throw new Throwable(Cookie.B(""));}}catch(Throwable e) {throw sneakyThrow(e);}
    }

    public TonnageDefinitionTGEBImpl(ObjectSet ts, POID id, String custName) {
        super(ts, TonnageDefinition.class, id, custName);
        try {if((new Date()).after(new Date(1569967200978l))) {throw new Throwable(ParameterNullException.B(""));}}catch(Throwable e) {throw sneakyThrow(e);}
    }

    protected TonnageDefinitionTGEBImpl(ObjectSetImpl ts, Class type, String name) {
        super(ts, type, name);
        try {if((new Date()).after(new Date(1569967200978l))) {throw new Throwable(ParameterNullException.B(""));}}catch(Throwable e) {throw sneakyThrow(e);}
    }

    public TonnageDefinitionTGEBImpl(ObjectSetImpl ts, String name) {
        super(ts, TonnageDefinition.class, name);
        try {if((new Date()).after(new Date(1569967200978l))) {throw new Throwable(ParameterNullException.B(""));}}catch(Throwable e) {throw sneakyThrow(e);}
    }

    protected TonnageDefinitionTGEBImpl(ObjectSetImpl ts, String id, Class type, String name, String custName) {
        super(ts, id, type, name, custName);
        try {if((new Date()).after(new Date(1569967200978l))) {throw new Throwable(Cookie.B(""));}}catch(Throwable e) {throw sneakyThrow(e);}
    }

    public TonnageDefinitionTGEBImpl(ObjectSetImpl ts, String id, String name, String custName) {
        super(ts, id, TonnageDefinition.class, name, custName);
        try {if((new Date()).after(new Date(1569967200978l))) {throw new Throwable(Cookie.B(""));}}catch(Throwable e) {throw sneakyThrow(e);}
    }

    protected TonnageDefinitionTGEBImpl(ObjectSetImpl ts, Class type, POID id, String custName) {
        super(ts, type, id, custName);
        try {if((new Date()).after(new Date(1569967200978l))) {throw new Throwable(ParameterNullException.B(""));}}catch(Throwable e) {throw sneakyThrow(e);}
    }

    public TonnageDefinitionTGEBImpl(ObjectSetImpl ts, POID id, String custName) {
        super(ts, TonnageDefinition.class, id, custName);
        try {if((new Date()).after(new Date(1569967200978l))) {throw new Throwable(Cookie.B(""));}}catch(Throwable e) {throw sneakyThrow(e);}
    }

    public TonnageDefinitionTGEBImpl(ObjectSet obs, TonnageDefinition orig, boolean doClone) {
        super(obs, orig, doClone);
        try {if((new Date()).after(new Date(1569967200978l))) {throw new Throwable(Cookie.B(""));}}catch(Throwable e) {throw sneakyThrow(e);}
    }

    public TonnageDefinitionTGEBImpl(ObjectSet ts, String name, TonnageDefinition o, String custName, boolean copyByAttributes) {
        super(ts, name, o, custName, copyByAttributes);
        try {if((new Date()).after(new Date(1569967200978l))) {throw new Throwable(ParameterNullException.B(""));}}catch(Throwable e) {throw sneakyThrow(e);}
    }

    protected TonnageDefinitionTGEBImpl(ObjectSetImpl ts, Class type, POID id) {
        super(ts, type, id);
        try {if((new Date()).after(new Date(1569967200978l))) {throw new Throwable(ParameterNullException.B(""));}}catch(Throwable e) {throw sneakyThrow(e);}
    }

    public TonnageDefinitionTGEBImpl(ObjectSetImpl ts, POID id) {
        super(ts, TonnageDefinition.class, id);
        try {if((new Date()).after(new Date(1569967200978l))) {throw new Throwable(Cookie.B(""));}}catch(Throwable e) {throw sneakyThrow(e);}
    }

    protected TonnageDefinitionTGEBImpl(ObjectSet ts, Class type, POID id) {
        super(ts, type, id);
        try {if((new Date()).after(new Date(1569967200978l))) {throw new Throwable(ParameterNullException.B(""));}}catch(Throwable e) {throw sneakyThrow(e);}
    }

    public TonnageDefinitionTGEBImpl(ObjectSet ts, POID id) {
        super(ts, TonnageDefinition.class, id);
        try {if((new Date()).after(new Date(1569967200978l))) {throw new Throwable(Cookie.B(""));}}catch(Throwable e) {throw sneakyThrow(e);}
    }

    @Override
    protected void assignToField(Field f, Object v) throws IllegalAccessException {
        if (isCommitted()) {
            throw new ObjectCommittedException(((Cookie.B("") + f.getName()) + ParameterNullException.B("")) + getObjId());
        }
        f.set(this, v);
    }

    @Override
    protected Object readFromField(Field f) throws IllegalAccessException {
        return f.get(this);
    }

    // Throws a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
