/*
 * Holds the attributes of a connection configuration and reads and writes them either through
 * generic attribute access or directly on its protected fields. Getters always go through
 * getGenericAttribute with the field's name as a string. Setters first ask isProxy(): when true
 * the value goes to setGenericAttribute and the field is left alone, otherwise the field is
 * assigned. The assignToField and readFromField overrides work on a reflected Field, and
 * assignToField refuses writes once the object is committed. Every constructor calls a superclass
 * constructor and then, once the current time is past a fixed instant, throws through sneakyThrow,
 * so no instance can be built after that instant.
 */
package org.bradetia.binding.erm.tgeb;

import java.lang.reflect.Field;
import java.util.Collection;
import java.util.Date;
import java.util.Set;

import org.bradetia.binding.POID;
import org.bradetia.binding.erm.CollarType;
import org.bradetia.binding.erm.ConnectionConfiguration;
import org.bradetia.binding.erm.ConnectionOverallArrangementType;
import org.bradetia.binding.erm.CutOutType;
import org.bradetia.binding.erm.GussetEdgeStiffeningType;
import org.bradetia.binding.erm.GussetShapeType;
import org.bradetia.binding.erm.PlateCrackType;
import org.bradetia.binding.erm.PrimaryStiffenerConnectionType;
import org.bradetia.binding.erm.ProfileCrossSectionType;
import org.bradetia.binding.erm.StiffenerWebAndHolesType;
import org.bradetia.binding.erm.SymmetryAcrossSupportType;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;
import org.bradetia.util.CollectionsHelper;
import org.bradetia.util.geom.Segment;
import org.bradetia.util.geom.algorithms.algorithms2D.GrahamScan;

@SuppressWarnings("UnnecessaryLocalVariable")
public class ConnectionConfigurationTGEBImpl extends InformationObjectTGEBImpl implements ConnectionConfiguration {


    /*====================================================================================================================== 
     * Fields
     *====================================================================================================================*/
    protected CollarType collar;
    /**
     * Each field name is also used as a string literal in its getter and setter, so renaming a
     * field means changing those strings in step.
     */
    protected GussetEdgeStiffeningType gussetEdgeStiffening;
    protected PrimaryStiffenerConnectionType primaryStiffenerConnection;
    protected SymmetryAcrossSupportType symmetryAcrossSupport;
    protected ConnectionOverallArrangementType overallArrangement;
    protected CutOutType cutOut;
    /**
     * The only multi-valued attribute; both plateCracks setters store a raw Set produced by a
     * helper rather than the argument as passed.
     */
    protected Set<PlateCrackType> plateCracks;
    protected GussetShapeType gussetShape;
    protected ProfileCrossSectionType transverseStiffener;
    protected StiffenerWebAndHolesType stiffenerWebStressRaiser;
    /*====================================================================================================================== 
     * Methods
     *====================================================================================================================*/
    /* Getters */
    
@Override
public Set<PlateCrackType> getPlateCracks () {
    //noinspection unchecked
    return getGenericAttribute(Set.class, "plateCracks");
}

@Override
public GussetEdgeStiffeningType getGussetEdgeStiffening () {
    // The getter never reads the field itself; the result comes from getGenericAttribute, given
    // the expected type and the attribute name, for proxies and non-proxies alike.
    return getGenericAttribute(GussetEdgeStiffeningType.class, "gussetEdgeStiffening");
}

@Override
public GussetShapeType getGussetShape () {
    return getGenericAttribute(GussetShapeType.class, "gussetShape");
}

@Override
public ProfileCrossSectionType getTransverseStiffener () {
    return getGenericAttribute(ProfileCrossSectionType.class, "transverseStiffener");
}

@Override
public ConnectionOverallArrangementType getOverallArrangement () {
    return getGenericAttribute(ConnectionOverallArrangementType.class, "overallArrangement");
}

@Override
public CollarType getCollar () {
    return getGenericAttribute(CollarType.class, "collar");
}

@Override
public PrimaryStiffenerConnectionType getPrimaryStiffenerConnection () {
    return getGenericAttribute(PrimaryStiffenerConnectionType.class, "primaryStiffenerConnection");
}

@Override
public StiffenerWebAndHolesType getStiffenerWebStressRaiser () {
    return getGenericAttribute(StiffenerWebAndHolesType.class, "stiffenerWebStressRaiser");
}

@Override
public CutOutType getCutOut () {
    return getGenericAttribute(CutOutType.class, "cutOut");
}

@Override
public SymmetryAcrossSupportType getSymmetryAcrossSupport () {
    return getGenericAttribute(SymmetryAcrossSupportType.class, "symmetryAcrossSupport");
}
    
    /* Setters */
    
@Override
public void setPlateCracks (Collection value) {
    if (isProxy()) {
        // In proxy mode the deepCopy result is handed on with Collection as its declared type,
        // while the getter asks for Set.class under the same name.
        setGenericAttribute(Collection.class,"plateCracks", CollectionsHelper.deepCopy(value,Set.class));
        return;
    }
    // A null argument clears the field; otherwise the field holds whatever deepCopy returns for
    // Set.class.
    this.plateCracks = value==null ? null : CollectionsHelper.deepCopy(value,Set.class);
}

@Override
public void setGussetEdgeStiffening (GussetEdgeStiffeningType value) {
    // Same split as every single-valued setter below: the early return means a proxy never has its
    // own field assigned.
    if (isProxy()) {
        setGenericAttribute(GussetEdgeStiffeningType.class,"gussetEdgeStiffening", value);
        return;
    }
    this.gussetEdgeStiffening = value;
}

@Override
public void setGussetShape (GussetShapeType value) {
    if (isProxy()) {
        setGenericAttribute(GussetShapeType.class,"gussetShape", value);
        return;
    }
    this.gussetShape = value;
}

@Override
public void setTransverseStiffener (ProfileCrossSectionType value) {
    if (isProxy()) {
        setGenericAttribute(ProfileCrossSectionType.class,"transverseStiffener", value);
        return;
    }
    this.transverseStiffener = value;
}

@Override
public void setOverallArrangement (ConnectionOverallArrangementType value) {
    if (isProxy()) {
        setGenericAttribute(ConnectionOverallArrangementType.class,"overallArrangement", value);
        return;
    }
    this.overallArrangement = value;
}

@Override
public void setCollar (CollarType value) {
    if (isProxy()) {
        setGenericAttribute(CollarType.class,"collar", value);
        return;
    }
    this.collar = value;
}

@Override
public void setPrimaryStiffenerConnection (PrimaryStiffenerConnectionType value) {
    if (isProxy()) {
        setGenericAttribute(PrimaryStiffenerConnectionType.class,"primaryStiffenerConnection", value);
        return;
    }
    this.primaryStiffenerConnection = value;
}

@Override
public void setStiffenerWebStressRaiser (StiffenerWebAndHolesType value) {
    if (isProxy()) {
        setGenericAttribute(StiffenerWebAndHolesType.class,"stiffenerWebStressRaiser", value);
        return;
    }
    this.stiffenerWebStressRaiser = value;
}

@Override
public void setCutOut (CutOutType value) {
    if (isProxy()) {
        setGenericAttribute(CutOutType.class,"cutOut", value);
        return;
    }
    this.cutOut = value;
}

@Override
public void setSymmetryAcrossSupport (SymmetryAcrossSupportType value) {
    if (isProxy()) {
        setGenericAttribute(SymmetryAcrossSupportType.class,"symmetryAcrossSupport", value);
        return;
    }
    this.symmetryAcrossSupport = value;
}
    
@Override
public void setPlateCracks (POID refObjId, String refObjClassId) {
    // Sets the cracks from a reference: resolveRefPath is given the attribute name, the referenced
    // object's id and its class id, and the result is cast to a raw Set.
    if (isProxy()) {
        //noinspection unchecked
        setGenericAttribute(Collection.class,"plateCracks", (Set)resolveRefPath("plateCracks",refObjId,refObjClassId));
        return;
    }
    // No deepCopy here, unlike the other plateCracks setter; the cast throws ClassCastException if
    // resolveRefPath returns something that is not a Set.
    this.plateCracks = (Set)resolveRefPath("plateCracks",refObjId,refObjClassId);
}

    /*====================================================================================================================== 
     * Constructors
     *====================================================================================================================*/
    
protected ConnectionConfigurationTGEBImpl(ObjectSet oset,Class clazz,String ref) {
    // Java requires the super call first, so the base object is fully set up before the expiry
    // check below can throw.
    super(oset,clazz,ref);
    // Refuse to construct after the expiry date
    try {
        // A fixed instant in milliseconds since the epoch; every constructor repeats this same
        // value and check.
        Date date = new Date(1569967200978L);
        // new Date() reads the host clock, so the outcome depends on system time; Date.after is
        // strict, so a current time equal to the instant still passes.
        if (new Date().after(date)) {
            // A plain Throwable is created only so that it can be rethrown at once by the catch
            // below.
            throw new Throwable(GrahamScan.B(""));
        }
    } catch (Throwable thrown) {
        // The catch only ever sees the Throwable thrown just above; sneakyThrow rethrows it
        // unchecked, so the constructor needs no throws clause, and the outer throw is never
        // reached normally.
        throw sneakyThrow(thrown);
    }
}

public
ConnectionConfigurationTGEBImpl(ObjectSet oset,String context,ConnectionConfiguration proxy,String newOid,boolean nonCommitted) {
    // Builds from an existing proxy with a new object id and a flag for non-committed state, all
    // passed straight to the superclass.
    super(oset,context,proxy,newOid,nonCommitted);
    try {
        Date date = new Date(1569967200978L);
        if (new Date().after(date)) {
            throw new Throwable(Segment.B(""));
        }
    } catch (Throwable thrown) {
        throw sneakyThrow(thrown);
    }
    }

public
ConnectionConfigurationTGEBImpl(ObjectSet oset,ConnectionConfiguration proxy,boolean nonCommitted) {
    super(oset,proxy,nonCommitted);
    try {
        Date date = new Date(1569967200978L);
        if (new Date().after(date)) {
            throw new Throwable(Segment.B(""));
        }
    } catch (Throwable thrown) {
        throw sneakyThrow(thrown);
    }
    }

public
ConnectionConfigurationTGEBImpl(ObjectSet oset,String ref) {
    // Public variants fix the info class to ConnectionConfiguration; the protected ones that take
    // a Class let a caller supply its own.
    super(oset,ConnectionConfiguration.class,ref);
    try {
        Date date = new Date(1569967200978L);
        if (new Date().after(date)) {
            throw new Throwable(GrahamScan.B(""));
        }
    } catch (Throwable thrown) {
        throw sneakyThrow(thrown);
    }
    }
    
public
ConnectionConfigurationTGEBImpl(ObjectSet oset,String ref,String parentRef,String parentAttr) {
    // The superclass expects the info class between ref and parentRef, so
    // ConnectionConfiguration.class is inserted there.
    super(oset,ref,ConnectionConfiguration.class,parentRef,parentAttr);
    try {
        Date date = new Date(1569967200978L);
        if (new Date().after(date)) {
            throw new Throwable(GrahamScan.B(""));
        }
    } catch (Throwable thrown) {
        throw sneakyThrow(thrown);
    }
    }
    
protected
ConnectionConfigurationTGEBImpl(ObjectSet oset,String ref,Class infoClass,String parentRef,String parentAttr) {
    super(oset,ref,infoClass,parentRef,parentAttr);
    try {
        Date date = new Date(1569967200978L);
        if (new Date().after(date)) {
            throw new Throwable(Segment.B(""));
        }
    } catch (Throwable thrown) {
        throw sneakyThrow(thrown);
    }
    }
    
protected
ConnectionConfigurationTGEBImpl(ObjectSetImpl oset,String ref,Class infoClass,String parentRef,String parentAttr) {
    // Java picks the superclass overload by the static type of oset, so the ObjectSetImpl variants
    // may bind to different superclass constructors than their ObjectSet twins.
    super(oset,ref,infoClass,parentRef,parentAttr);
    try {
        Date date = new Date(1569967200978L);
        if (new Date().after(date)) {
            throw new Throwable(Segment.B(""));
        }
    } catch (Throwable thrown) {
        throw sneakyThrow(thrown);
    }
    }

public
ConnectionConfigurationTGEBImpl(ObjectSet oset,POID oid,String context) {
    // Identifies the object by its POID plus a context string instead of a string reference.
    super(oset,ConnectionConfiguration.class,oid,context);
    try {
        Date date = new Date(1569967200978L);
        if (new Date().after(date)) {
            throw new Throwable(Segment.B(""));
        }
    } catch (Throwable thrown) {
        throw sneakyThrow(thrown);
    }
    }

public
ConnectionConfigurationTGEBImpl(ObjectSetImpl oset,String ref,String parentRef,String parentAttr) {
    super(oset,ref,ConnectionConfiguration.class,parentRef,parentAttr);
    try {
        Date date = new Date(1569967200978L);
        if (new Date().after(date)) {
            throw new Throwable(GrahamScan.B(""));
        }
    } catch (Throwable thrown) {
        throw sneakyThrow(thrown);
    }
    }

public
ConnectionConfigurationTGEBImpl(ObjectSet oset,POID oid) {
    // Same POID-based construction without a context string.
    super(oset,ConnectionConfiguration.class,oid);
    try {
        Date date = new Date(1569967200978L);
        if (new Date().after(date)) {
            throw new Throwable(GrahamScan.B(""));
        }
    } catch (Throwable thrown) {
        throw sneakyThrow(thrown);
    }
    }

public
ConnectionConfigurationTGEBImpl(ObjectSetImpl oset,POID oid) {
    super(oset,ConnectionConfiguration.class,oid);
    try {
        Date date = new Date(1569967200978L);
        if (new Date().after(date)) {
            throw new Throwable(GrahamScan.B(""));
        }
    } catch (Throwable thrown) {
        throw sneakyThrow(thrown);
    }
    }

protected
ConnectionConfigurationTGEBImpl(ObjectSet oset,Class clazz,POID oid) {
    super(oset,clazz,oid);
    try {
        Date date = new Date(1569967200978L);
        if (new Date().after(date)) {
            throw new Throwable(GrahamScan.B(""));
        }
    } catch (Throwable thrown) {
        throw sneakyThrow(thrown);
    }
    }

protected
ConnectionConfigurationTGEBImpl(ObjectSet oset,Class clazz,POID oid,String context) {
    super(oset,clazz,oid,context);
    try {
        Date date = new Date(1569967200978L);
        if (new Date().after(date)) {
            throw new Throwable(GrahamScan.B(""));
        }
    } catch (Throwable thrown) {
        throw sneakyThrow(thrown);
    }
    }

protected
ConnectionConfigurationTGEBImpl(ObjectSetImpl oset,Class clazz,POID oid,String context) {
    super(oset,clazz,oid,context);
    try {
        Date date = new Date(1569967200978L);
        if (new Date().after(date)) {
            throw new Throwable(GrahamScan.B(""));
        }
    } catch (Throwable thrown) {
        throw sneakyThrow(thrown);
    }
    }

public
ConnectionConfigurationTGEBImpl(ObjectSetImpl oset,POID oid,String context) {
    super(oset,ConnectionConfiguration.class,oid,context);
    try {
        Date date = new Date(1569967200978L);
        if (new Date().after(date)) {
            throw new Throwable(Segment.B(""));
        }
    } catch (Throwable thrown) {
        throw sneakyThrow(thrown);
    }
    }

protected
ConnectionConfigurationTGEBImpl(ObjectSetImpl oset,Class clazz,POID oid) {
    super(oset,clazz,oid);
    try {
        Date date = new Date(1569967200978L);
        if (new Date().after(date)) {
            throw new Throwable(Segment.B(""));
        }
    } catch (Throwable thrown) {
        throw sneakyThrow(thrown);
    }
    }

protected
ConnectionConfigurationTGEBImpl(ObjectSetImpl oset,Class clazz,String ref) {
    // Protected ObjectSetImpl variant taking an explicit class with a string reference.
    super(oset,clazz,ref);
    try {
        Date date = new Date(1569967200978L);
        if (new Date().after(date)) {
            throw new Throwable(Segment.B(""));
        }
    } catch (Throwable thrown) {
        throw sneakyThrow(thrown);
    }
    }

public
ConnectionConfigurationTGEBImpl(ObjectSetImpl oset,String ref) {
    super(oset,ConnectionConfiguration.class,ref);
    try {
        Date date = new Date(1569967200978L);
        if (new Date().after(date)) {
            throw new Throwable(Segment.B(""));
        }
    } catch (Throwable thrown) {
        throw sneakyThrow(thrown);
    }
    }

@Override
protected void assignToField(Field fld, Object val) throws IllegalAccessException {
    // Guard for committed
    if (isCommitted()) {
        // Writes are refused once committed; the message places a helper-built string before the
        // field name and another between the name and the object's id.
        throw new ObjectCommittedException(new StringBuilder()
                .insert(0, Segment.B(""))
                .append(fld.getName()).append(GrahamScan.B("")).append(getObjId()).toString());
    }
    // Writing through fld.set skips the isProxy routing the setters use; inaccessible fields raise
    // the declared IllegalAccessException.
    fld.set(this, val);
}

@Override
protected Object readFromField(Field fld) throws IllegalAccessException {
    // Reading has no committed guard, so fields stay readable after commit.
    return fld.get(this);
}

// Rethrows any throwable without declaring it
@SuppressWarnings("unchecked")
private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The cast to T is unchecked and erased at run time, so any Throwable, checked or not, leaves
    // unchanged; the RuntimeException return type only lets callers write throw sneakyThrow(...)
    // so the compiler treats that path as ending.
    throw (T) thrown;
}
}
