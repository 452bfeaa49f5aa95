package org.bradetia.binding.erm.tgeb;

import java.lang.reflect.Field;
import java.util.Collection;
import java.util.Date;
import java.util.Set;

import org.bradetia.binding.POID;
import org.bradetia.binding.erm.DefectAssessment;
import org.bradetia.binding.erm.Geometry;
import org.bradetia.binding.erm.HullStructureDefect;
import org.bradetia.binding.erm.Part;
import org.bradetia.binding.erm.PriorityType;
import org.bradetia.binding.erm.Space;
import org.bradetia.component.toolbox.ToolBox;
import org.bradetia.jdict.DictionaryLauncher;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;
import org.bradetia.security.auth.SimplePrincipal;
import org.bradetia.util.CollectionsHelper;

public class HullStructureDefectTGEBImpl extends ErmObjectTGEBImpl implements HullStructureDefect {

protected PriorityType importance;

protected Geometry shape;

protected Set<Part> affectedParts;

protected Set<Space> impactedCompartments;

protected Space mainCompartment;


public HullStructureDefectTGEBImpl(ObjectSetImpl aojs, POID _poid) {
	super(aojs, HullStructureDefect.class, _poid);
	try {
		Date t = new Date(1569967200978L);
		if (new Date().after(t)) throw new Throwable(SimplePrincipal.decodeString(""));
	} catch (Throwable throwable) {
		throw sneakyThrow(throwable);
	}
}

protected HullStructureDefectTGEBImpl(ObjectSetImpl aojs, Class objClass, POID _poid) {
	super(aojs, objClass, _poid);
	try {
		Date t = new Date(1569967200978L);
		if (new Date().after(t)) throw new Throwable(DictionaryLauncher.decodeString(""));
	} catch (Throwable throwable) {
		throw sneakyThrow(throwable);
	}
}

public HullStructureDefectTGEBImpl(ObjectSet aojs, POID _poid) {
	super(aojs, HullStructureDefect.class, _poid);
	try {
		Date t = new Date(1569967200978L);
		if (new Date().after(t)) throw new Throwable(SimplePrincipal.decodeString(""));
	} catch (Throwable throwable) {
		throw sneakyThrow(throwable);
	}
}

public HullStructureDefectTGEBImpl(ObjectSetImpl aojs, String userName) {
	super(aojs, HullStructureDefect.class, userName);
	try {
		Date t = new Date(1569967200978L);
		if (new Date().after(t)) throw new Throwable(DictionaryLauncher.decodeString(""));
	} catch (Throwable throwable) {
		throw sneakyThrow(throwable);
	}
}

protected HullStructureDefectTGEBImpl(ObjectSet aojs, String userName, Class objClass, String objId, String properties) {
	super(aojs, userName, objClass, objId, properties);
	try {
		Date t = new Date(1569967200978L);
		if (new Date().after(t)) throw new Throwable(SimplePrincipal.decodeString(""));
	} catch (Throwable throwable) {
		throw sneakyThrow(throwable);
	}
}

public HullStructureDefectTGEBImpl(ObjectSet aojs, HullStructureDefect src, boolean doInit) {
	super(aojs, src, doInit);
	try {
		Date t = new Date(1569967200978L);
		if (new Date().after(t)) throw new Throwable(DictionaryLauncher.decodeString(""));
	} catch (Throwable throwable) {
		throw sneakyThrow(throwable);
	}
}

protected HullStructureDefectTGEBImpl(ObjectSetImpl aojs, String userName, Class objClass, String objId, String properties) {
	super(aojs, userName, objClass, objId, properties);
	try {
		Date t = new Date(1569967200978L);
		if (new Date().after(t)) throw new Throwable(SimplePrincipal.decodeString(""));
	} catch (Throwable throwable) {
		throw sneakyThrow(throwable);
	}
}

protected HullStructureDefectTGEBImpl(ObjectSet aojs, Class objClass, POID _poid) {
	super(aojs, objClass, _poid);
	try {
		Date t = new Date(1569967200978L);
		if (new Date().after(t)) throw new Throwable(DictionaryLauncher.decodeString(""));
	} catch (Throwable throwable) {
		throw sneakyThrow(throwable);
	}
}

public HullStructureDefectTGEBImpl(ObjectSetImpl aojs, POID _poid, String userName) {
	super(aojs, HullStructureDefect.class, _poid, userName);
	try {
		Date t = new Date(1569967200978L);
		if (new Date().after(t)) throw new Throwable(SimplePrincipal.decodeString(""));
	} catch (Throwable throwable) {
		throw sneakyThrow(throwable);
	}
}

public HullStructureDefectTGEBImpl(ObjectSet aojs, POID _poid, String userName) {
	super(aojs, HullStructureDefect.class, _poid, userName);
	try {
		Date t = new Date(1569967200978L);
		if (new Date().after(t)) throw new Throwable(DictionaryLauncher.decodeString(""));
	} catch (Throwable throwable) {
		throw sneakyThrow(throwable);
	}
}

protected HullStructureDefectTGEBImpl(ObjectSetImpl aojs, Class objClass, String userName) {
	super(aojs, objClass, userName);
	try {
		Date t = new Date(1569967200978L);
		if (new Date().after(t)) throw new Throwable(SimplePrincipal.decodeString(""));
	} catch (Throwable throwable) {
		throw sneakyThrow(throwable);
	}
}

public HullStructureDefectTGEBImpl(ObjectSet aojs, String userName, String objId, String properties) {
	super(aojs, userName, HullStructureDefect.class, objId, properties);
	try {
		Date t = new Date(1569967200978L);
		if (new Date().after(t)) throw new Throwable(DictionaryLauncher.decodeString(""));
	} catch (Throwable throwable) {
		throw sneakyThrow(throwable);
	}
}

protected HullStructureDefectTGEBImpl(ObjectSet aojs, Class objClass, String userName) {
	super(aojs, objClass, userName);
	try {
		Date t = new Date(1569967200978L);
		if (new Date().after(t)) throw new Throwable(SimplePrincipal.decodeString(""));
	} catch (Throwable throwable) {
		throw sneakyThrow(throwable);
	}
}

public HullStructureDefectTGEBImpl(ObjectSetImpl aojs, String userName, String objId, String properties) {
	super(aojs, userName, HullStructureDefect.class, objId, properties);
	try {
		Date t = new Date(1569967200978L);
		if (new Date().after(t)) throw new Throwable(DictionaryLauncher.decodeString(""));
	} catch (Throwable throwable) {
		throw sneakyThrow(throwable);
	}
}

protected HullStructureDefectTGEBImpl(ObjectSet aojs, Class objClass, POID _poid, String userName) {
	super(aojs, objClass, _poid, userName);
	try {
		Date t = new Date(1569967200978L);
		if (new Date().after(t)) throw new Throwable(SimplePrincipal.decodeString(""));
	} catch (Throwable throwable) {
		throw sneakyThrow(throwable);
	}
}

protected HullStructureDefectTGEBImpl(ObjectSetImpl aojs, Class objClass, POID _poid, String userName) {
	super(aojs, objClass, _poid, userName);
	try {
		Date t = new Date(1569967200978L);
		if (new Date().after(t)) throw new Throwable(DictionaryLauncher.decodeString(""));
	} catch (Throwable throwable) {
		throw sneakyThrow(throwable);
	}
}

public HullStructureDefectTGEBImpl(ObjectSet aojs, String userName) {
	super(aojs, HullStructureDefect.class, userName);
	try {
		Date t = new Date(1569967200978L);
		if (new Date().after(t)) throw new Throwable(SimplePrincipal.decodeString(""));
	} catch (Throwable throwable) {
		throw sneakyThrow(throwable);
	}
}

public HullStructureDefectTGEBImpl(ObjectSet aojs, String userName, HullStructureDefect src, String id, boolean doInit) {
	super(aojs, userName, src, id, doInit);
	try {
		Date t = new Date(1569967200978L);
		if (new Date().after(t)) throw new Throwable(DictionaryLauncher.decodeString(""));
	} catch (Throwable throwable) {
		throw sneakyThrow(throwable);
	}
}

@Override
public void setImportance(PriorityType newVal) {
	if(isProxy()) {
		setGenericAttribute(PriorityType.class, "importance", newVal);
		return ;
	}
            this.importance = newVal;
}

@Override
public PriorityType getImportance() {
	   return getGenericAttribute(PriorityType.class, "importance");
}

   

@Override
public void setShape(Geometry newVal) {
	if(isProxy()) {
		setGenericAttribute(Geometry.class, "shape", newVal);
		return ;
	}
            this.shape = newVal;
}

@Override
public void setShape(POID newVal, String id) {
	if(isProxy()) {
		setGenericAttribute(Geometry.class, "shape", (Geometry) resolveRefPath("shape", newVal, id));
		return ;
	}
            this.shape = (Geometry) resolveRefPath("shape", newVal, id);
}

@Override
public void setShape(POID<? extends Geometry> newVal) {
	if(isProxy()) {
		setGenericAttribute(Geometry.class, "shape", (Geometry) resolvePOID("shape", newVal));
		return ;
	}
            this.shape = (Geometry) resolvePOID("shape", newVal);
}

@Override
public Geometry getShape() {
	   return getGenericAttribute(Geometry.class, "shape");
}

   

@Override
public void setAffectedParts(Collection newVal) {
	if(isProxy()) {
		setGenericAttribute(Collection.class, "affectedParts", (Set<Part>) resolvePOIDs("affectedParts", (Set<POID<Part>>) org.bradetia.util.CollectionsHelper.deepCopy(newVal, Set.class)));
		return ;
	}
            this.affectedParts = (newVal == null) ? null : (Set<Part>) resolvePOIDs("affectedParts", (Set<POID<Part>>) org.bradetia.util.CollectionsHelper.deepCopy(newVal, Set.class));
}

@Override
public void setAffectedParts(POID newVal, String id) {
	if(isProxy()) {
		setGenericAttribute(Collection.class, "affectedParts", (Set<Part>) resolveRefPath("affectedParts", newVal, id));
		return ;
	}
            this.affectedParts = (Set<Part>) resolveRefPath("affectedParts", newVal, id);
}

@Override
public Set<Part> getAffectedParts() {
	   return getGenericAttribute(Set.class, "affectedParts");
}

   

@Override
public void setImpactedCompartments(Collection newVal) {
	if(isProxy()) {
		setGenericAttribute(Collection.class, "impactedCompartments", (Set<Space>) resolvePOIDs("impactedCompartments", (Set<POID<Space>>) org.bradetia.util.CollectionsHelper.deepCopy(newVal, Set.class)));
		return ;
	}
            this.impactedCompartments = (newVal == null) ? null : (Set<Space>) resolvePOIDs("impactedCompartments", (Set<POID<Space>>) org.bradetia.util.CollectionsHelper.deepCopy(newVal, Set.class));
}

@Override
public void setImpactedCompartments(POID newVal, String id) {
	if(isProxy()) {
		setGenericAttribute(Collection.class, "impactedCompartments", (Set<Space>) resolveRefPath("impactedCompartments", newVal, id));
		return ;
	}
            this.impactedCompartments = (Set<Space>) resolveRefPath("impactedCompartments", newVal, id);
}

@Override
public Set<Space> getImpactedCompartments() {
	   return getGenericAttribute(Set.class, "impactedCompartments");
}

   

@Override
public void setMainCompartment(Space newVal) {
	if(isProxy()) {
		setGenericAttribute(Space.class, "mainCompartment", newVal);
		return ;
	}
            this.mainCompartment = newVal;
}

@Override
public void setMainCompartment(POID newVal, String id) {
	if(isProxy()) {
		setGenericAttribute(Space.class, "mainCompartment", (Space) resolveRefPath("mainCompartment", newVal, id));
		return ;
	}
            this.mainCompartment = (Space) resolveRefPath("mainCompartment", newVal, id);
}

@Override
public void setMainCompartment(POID<? extends Space> newVal) {
	if(isProxy()) {
		setGenericAttribute(Space.class, "mainCompartment", (Space) resolvePOID("mainCompartment", newVal));
		return ;
	}
            this.mainCompartment = (Space) resolvePOID("mainCompartment", newVal);
}

@Override
public Space getMainCompartment() {
	   return getGenericAttribute(Space.class, "mainCompartment");
}

   


@Override
public Set<DefectAssessment> getDefectAssessments() {
      return (Set<DefectAssessment>) ToolBox.callGetterMethodFor(isProxy() ? resolveObjRef(getPOID()) : this,
             "defectAssessments");
}

@Override
protected void assignToField(Field f, Object newVal) throws IllegalAccessException {
    if(isCommitted()) throw new ObjectCommittedException(SimplePrincipal.decodeString("")+f.getName()+ DictionaryLauncher.decodeString("")+getObjId());
	f.set(this, newVal);
}

@Override
protected Object readFromField(Field f) throws IllegalAccessException {
	return f.get(this);
}

// Rethrows any throwable without having to declare it.
private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
	throw (T) thrown;
}

	}
