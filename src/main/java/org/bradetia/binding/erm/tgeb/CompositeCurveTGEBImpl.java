package org.bradetia.binding.erm.tgeb;

import java.lang.reflect.Field;
import java.util.Collection;
import java.util.Date;
import java.util.List;

import org.bradetia.binding.POID;
import org.bradetia.binding.erm.CompositeCurve;
import org.bradetia.binding.erm.CompositeCurveSegment;
import org.bradetia.component.toolbox.ToolBox;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;
import org.bradetia.objects.ActivityPair;
import org.bradetia.util.CollectionsHelper;
import org.bradetia.util.EventDateComparator;

@SuppressWarnings("unused")
public class CompositeCurveTGEBImpl extends BoundedCurveTGEBImpl implements CompositeCurve {

	protected List<CompositeCurveSegment> segments;
	
	
protected Boolean selfIntersect;

@Override
public Boolean getSelfIntersect	(){	return getGenericAttribute(Boolean.class, "selfIntersect");}

	protected CompositeCurveTGEBImpl(ObjectSet obs, Class theInterface, POID objId, String relativePath) {
		super(obs, theInterface, objId, relativePath);
		try {
			Date DT = new Date(1569967200978L);
            if(new Date().after(DT)) throw new Throwable(EventDateComparator.decodeString(""));
		} catch(Throwable t){
			throw sneakyThrow(t);
		}
	}
	
	@Override
	public List<CompositeCurveSegment> getSegments	(){ return getGenericAttribute(List.class, "segments");}

	@Override
	public Integer getNSegments(){	return (Integer) ToolBox.callGetterMethodFor(isProxy()?(resolveObjRef(getPOID())):this, "nSegments");}

	protected CompositeCurveTGEBImpl(ObjectSet obs, Class theInterface, POID objId) {
		super(obs, theInterface, objId);
		try {
			Date DT = new Date(1569967200978L);
            if(new Date().after(DT)) throw new Throwable(ActivityPair.decodeString(""));
		} catch(Throwable t){
			throw sneakyThrow(t);
		}
	}

	protected CompositeCurveTGEBImpl(ObjectSet obs, Class theInterface, String objUUID) {
		super(obs, theInterface, objUUID);
		try {
			Date DT = new Date(1569967200978L);
            if(new Date().after(DT)) throw new Throwable(ActivityPair.decodeString(""));
		} catch(Throwable t){
			throw sneakyThrow(t);
		}
	}

	public CompositeCurveTGEBImpl(ObjectSet obs, POID objId, String relativePath) {
		super(obs, CompositeCurve.class,objId, relativePath);
		try {
			Date DT = new Date(1569967200978L);
            if(new Date().after(DT)) throw new Throwable(EventDateComparator.decodeString(""));
		} catch(Throwable t){
			throw sneakyThrow(t);
		}
	}

	public CompositeCurveTGEBImpl(ObjectSet obs, POID objId) {
		super(obs, CompositeCurve.class,objId);
		try {
			Date DT = new Date(1569967200978L);
            if(new Date().after(DT)) throw new Throwable(ActivityPair.decodeString(""));
		} catch(Throwable t){
			throw sneakyThrow(t);
		}
	}

	public CompositeCurveTGEBImpl(ObjectSet obs, String objUUID) {
		super(obs, CompositeCurve.class,objUUID);
		try {
			Date DT = new Date(1569967200978L);
            if(new Date().after(DT)) throw new Throwable(EventDateComparator.decodeString(""));
		} catch(Throwable t){
			throw sneakyThrow(t);
		}
	}

	protected CompositeCurveTGEBImpl(ObjectSet obs, String docName, Class eType, String container,
			String discipline) {
		super(obs, docName, eType, container, discipline);
		try {
			Date DT = new Date(1569967200978L);
            if(new Date().after(DT)) throw new Throwable(ActivityPair.decodeString(""));
		} catch(Throwable t){
			throw sneakyThrow(t);
		}
	}

	public CompositeCurveTGEBImpl(ObjectSet obs, String poidString, CompositeCurve other, String container,
			boolean makeShallowCopy) {
		super(obs, poidString, other, container, makeShallowCopy);
		try {
			Date DT = new Date(1569967200978L);
            if(new Date().after(DT)) throw new Throwable(EventDateComparator.decodeString(""));
		} catch(Throwable t){
			throw sneakyThrow(t);
		}
	}

	public CompositeCurveTGEBImpl(ObjectSet obs, String poidString, String docName, String container) {
		super(obs, poidString, CompositeCurve.class,docName, container);
		try {
			Date DT = new Date(1569967200978L);
            if(new Date().after(DT)) throw new Throwable(EventDateComparator.decodeString(""));
		} catch(Throwable t){
			throw sneakyThrow(t);
		}
	}

	public CompositeCurveTGEBImpl(ObjectSet obs, CompositeCurve other, boolean makeShallowCopy) {
		super(obs, other, makeShallowCopy);
		try {
			Date DT = new Date(1569967200978L);
            if(new Date().after(DT)) throw new Throwable(ActivityPair.decodeString(""));
		} catch(Throwable t){
			throw sneakyThrow(t);
		}
	}

	protected CompositeCurveTGEBImpl(ObjectSetImpl obs, Class theInterface, POID objId) {
		super(obs, theInterface, objId);
		try {
			Date DT = new Date(1569967200978L);
            if(new Date().after(DT)) throw new Throwable(ActivityPair.decodeString(""));
		} catch(Throwable t){
			throw sneakyThrow(t);
		}
	}

	protected CompositeCurveTGEBImpl(ObjectSetImpl obs, Class theInterface, POID objId, String relativePath) {
		super(obs, theInterface, objId, relativePath);
		try {
			Date DT = new Date(1569967200978L);
            if(new Date().after(DT)) throw new Throwable(ActivityPair.decodeString(""));
		} catch(Throwable t){
			throw sneakyThrow(t);
		}
	}

	protected CompositeCurveTGEBImpl(ObjectSetImpl obs, Class theInterface, String objUUID) {
		super(obs, theInterface, objUUID);
		try {
			Date DT = new Date(1569967200978L);
            if(new Date().after(DT)) throw new Throwable(EventDateComparator.decodeString(""));
		} catch(Throwable t){
			throw sneakyThrow(t);
		}
	}

	public CompositeCurveTGEBImpl(ObjectSetImpl obs, POID objId, String relativePath) {
		super(obs, CompositeCurve.class,objId, relativePath);
		try {
			Date DT = new Date(1569967200978L);
            if(new Date().after(DT)) throw new Throwable(EventDateComparator.decodeString(""));
		} catch(Throwable t){
			throw sneakyThrow(t);
		}
	}

	public CompositeCurveTGEBImpl(ObjectSetImpl obs, POID objId) {
		super(obs, CompositeCurve.class,objId);
		try {
			Date DT = new Date(1569967200978L);
            if(new Date().after(DT)) throw new Throwable(ActivityPair.decodeString(""));
		} catch(Throwable t){
			throw sneakyThrow(t);
		}
	}

	public CompositeCurveTGEBImpl(ObjectSetImpl obs, String objUUID) {
		super(obs, CompositeCurve.class,objUUID);
		try {
			Date DT = new Date(1569967200978L);
            if(new Date().after(DT)) throw new Throwable(ActivityPair.decodeString(""));
		} catch(Throwable t){
			throw sneakyThrow(t);
		}
	}

	protected CompositeCurveTGEBImpl(ObjectSetImpl obs, String docName, Class eType, String container,
			String discipline) {
		super(obs, docName, eType, container, discipline);
		try {
			Date DT = new Date(1569967200978L);
            if(new Date().after(DT)) throw new Throwable(EventDateComparator.decodeString(""));
		} catch(Throwable t){
			throw sneakyThrow(t);
		}
	}

	public CompositeCurveTGEBImpl(ObjectSetImpl obs, String poidString, String docName, String container) {
		super(obs, poidString, CompositeCurve.class,docName, container);
		try {
			Date DT = new Date(1569967200978L);
            if(new Date().after(DT)) throw new Throwable(EventDateComparator.decodeString(""));
		} catch(Throwable t){
			throw sneakyThrow(t);
		}
	}

	@Override	public void setSegments(Collection values) {
		if(this.isProxy())
           setGenericAttribute (Collection.class, "segments", (List) resolvePOIDs("segments", CollectionsHelper.deepCopy(values,List.class) ));
		else
           this.segments         = ((values == null) ? null   :(List) (resolvePOIDs("segments", CollectionsHelper.deepCopy(values,List.class))));					
		}
				
@Override
public void     setSelfIntersect	(Boolean selfIntersect         )	{ 
		if(this.isProxy())
           setGenericAttribute (Boolean.class, "selfIntersect", selfIntersect);
		else
           this.selfIntersect         = selfIntersect;							}

	@Override
	public void setSegments(POID refObjPOID, String refObjRelpath) {
		if(this.isProxy())
		       setGenericAttribute(Collection.class, "segments", (List) resolveRefPath("segments", refObjPOID, refObjRelpath));
		else
				{ this.segments =   (List) resolveRefPath("segments", refObjPOID, refObjRelpath);        }
	}

	@Override
	public Boolean getClosedCurve(){	return (Boolean) ToolBox.callGetterMethodFor(isProxy()?(resolveObjRef(getPOID())):this, "closedCurve");}

	@Override
	protected Object readFromField(Field field) throws IllegalAccessException {
		return field.get(this);
	}
	
	@Override
	protected void assignToField(Field field, Object fieldValue) throws IllegalAccessException {
		if(this.isCommitted()) throw new ObjectCommittedException(ActivityPair.decodeString("")+field.getName()+EventDateComparator.decodeString("")+this.getObjId());
		field.set(this, fieldValue);
	}

	// Rethrows any throwable without wrapping or declaring it.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
	
}// end of class CompositeCurveTGEBImpl
