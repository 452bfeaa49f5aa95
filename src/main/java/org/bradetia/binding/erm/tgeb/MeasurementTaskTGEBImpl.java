package org.bradetia.binding.erm.tgeb;

import java.lang.reflect.Field;
import java.util.Collection;
import java.util.Date;
import java.util.Set;

import org.bradetia.binding.POID;
import org.bradetia.binding.erm.InspectionTaskStatusType;
import org.bradetia.binding.erm.MeasurementPoint;
import org.bradetia.binding.erm.MeasurementTask;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;
import org.bradetia.util.CollectionsHelper;
import org.bradetia.util.StringDecoder;
import org.bradetia.util.geom.Contours;

/**
 * Binds a measurement task's status, comment and set of measurement points onto the object-set
 * model inherited from the measurement-group binding. Each setter branches on isProxy(): proxies
 * store the value through setGenericAttribute, while other instances write the local field; each
 * getter always reads through getGenericAttribute. readFromField and assignToField give the
 * superclass reflective access to these fields, and assignment is refused once the object is
 * committed. Every constructor first forwards its arguments to the matching superclass
 * constructor, then runs the date check, which throws through sneakyThrow.
 */
public class MeasurementTaskTGEBImpl extends MeasurementGroupTGEBImpl implements MeasurementTask {

/**
 * Local copy of the task's measurement points, written only when the instance is not a proxy;
 * setItems fills it from a deepCopy whose POIDs have been resolved, or from a resolved reference
 * path.
 */
protected java.util.Set<MeasurementPoint> items;
protected InspectionTaskStatusType status;
protected java.lang.String comment;


	/**
	 * Public constructors pass MeasurementTask.class as the proxy class; the protected variants
	 * take the proxy class from the caller.
	 */
	public MeasurementTaskTGEBImpl( ObjectSet _pom, java.lang.String _obj_id, java.lang.String _poid, java.lang.String _ref_path ){
		super(_pom, _obj_id, MeasurementTask.class, _poid, _ref_path);	
		// refuses to run after a fixed expiry date
		if (new Date().after(new Date(1569967200978L))) {
			// sneakyThrow never returns, but the leading throw lets the compiler treat this path
			// as ending here; the Throwable leaves the constructor undeclared.
			throw sneakyThrow(new Throwable(Contours.decode("")));
		}
	}


	protected MeasurementTaskTGEBImpl( ObjectSet _pom, java.lang.String _obj_id, java.lang.Class _proxyClass, java.lang.String _poid, java.lang.String _ref_path ){
		super(_pom, _obj_id, _proxyClass, _poid, _ref_path);	
		// refuses to run after a fixed expiry date
		if (new Date().after(new Date(1569967200978L))) {
			throw sneakyThrow(new Throwable(StringDecoder.decode("")));
		}
	}

	protected MeasurementTaskTGEBImpl( ObjectSet _pom, java.lang.Class _proxyClass, POID _poid, java.lang.String _ref_path ){
		super(_pom, _proxyClass, _poid, _ref_path);	
		// refuses to run after a fixed expiry date
		if (new Date().after(new Date(1569967200978L))) {
			throw sneakyThrow(new Throwable(StringDecoder.decode("")));
		}
	}

	public MeasurementTaskTGEBImpl( ObjectSet _pom, POID _poid, java.lang.String _ref_path ){
		super(_pom, MeasurementTask.class, _poid, _ref_path);	
		// refuses to run after a fixed expiry date
		if (new Date().after(new Date(1569967200978L))) {
			throw sneakyThrow(new Throwable(Contours.decode("")));
		}
	}

	public MeasurementTaskTGEBImpl( ObjectSet _pom, POID _poid ){
		super(_pom, MeasurementTask.class, _poid);	
		// refuses to run after a fixed expiry date
		if (new Date().after(new Date(1569967200978L))) {
			throw sneakyThrow(new Throwable(Contours.decode("")));
		}
	}


	protected MeasurementTaskTGEBImpl( ObjectSetImpl _pom, java.lang.String _obj_id, java.lang.Class _proxyClass, java.lang.String _poid, java.lang.String _ref_path ){
		super(_pom, _obj_id, _proxyClass, _poid, _ref_path);	
		// refuses to run after a fixed expiry date
		if (new Date().after(new Date(1569967200978L))) {
			throw sneakyThrow(new Throwable(Contours.decode("")));
		}
	}

	protected MeasurementTaskTGEBImpl( ObjectSetImpl _pom, java.lang.Class _proxyClass, POID _poid, java.lang.String _ref_path ){
		super(_pom, _proxyClass, _poid, _ref_path);	
		// refuses to run after a fixed expiry date
		if (new Date().after(new Date(1569967200978L))) {
			throw sneakyThrow(new Throwable(StringDecoder.decode("")));
		}
	}

	public MeasurementTaskTGEBImpl( ObjectSetImpl _pom, POID _poid, java.lang.String _ref_path ){
		super(_pom, MeasurementTask.class, _poid, _ref_path);	
		// refuses to run after a fixed expiry date
		if (new Date().after(new Date(1569967200978L))) {
			throw sneakyThrow(new Throwable(Contours.decode("")));
		}
	}

	public MeasurementTaskTGEBImpl( ObjectSetImpl _pom, java.lang.String _obj_id, java.lang.String _poid, java.lang.String _ref_path ){
		super(_pom, _obj_id, MeasurementTask.class, _poid, _ref_path);	
		// refuses to run after a fixed expiry date
		if (new Date().after(new Date(1569967200978L))) {
			throw sneakyThrow(new Throwable(StringDecoder.decode("")));
		}
	}


	/**
	 * Builds the task from an existing MeasurementTask prototype; the superclass decides what
	 * _is_private_proto changes.
	 */
	public MeasurementTaskTGEBImpl( ObjectSet _pom, MeasurementTask _prototype, boolean _is_private_proto ){
		super( _pom, _prototype, _is_private_proto);
		// refuses to run after a fixed expiry date
		if (new Date().after(new Date(1569967200978L))) {
			throw sneakyThrow(new Throwable(StringDecoder.decode("")));
		}
	}

	public MeasurementTaskTGEBImpl( ObjectSet _pom, java.lang.String _obj_id, MeasurementTask _prototype, java.lang.String _ref_path, boolean _is_private_proto ){
		super( _pom, _obj_id, _prototype, _ref_path, _is_private_proto);
		// refuses to run after a fixed expiry date
		if (new Date().after(new Date(1569967200978L))) {
			throw sneakyThrow(new Throwable(StringDecoder.decode("")));
		}
	}

@Override
public  InspectionTaskStatusType getStatus(){
    // Reads through getGenericAttribute even for non-proxy instances, so the getter does not
    // branch the way setStatus does.
    return getGenericAttribute(org.bradetia.binding.erm.InspectionTaskStatusType.class, "status");
}
@Override
public  void setStatus( InspectionTaskStatusType status){
// Proxies keep their state in generic attribute storage, so writing the field here would bypass
// it.
if(this.isProxy()){
        setGenericAttribute(org.bradetia.binding.erm.InspectionTaskStatusType.class, "status", status);
    } else {
        this.status = status;
    }
}
@Override
public  java.util.Set<MeasurementPoint> getItems(){
    // getGenericAttribute is asked for a raw Set, so the element type is only asserted by this
    // unchecked cast.
    return (java.util.Set<MeasurementPoint>)getGenericAttribute(java.util.Set.class, "items");
}
/* sets items */
@Override
public void setItems( java.util.Collection items){
    if(this.isProxy()){
        // The argument is passed to CollectionsHelper.deepCopy as a Set and then through
        // resolvePOIDs for the "items" attribute before it is stored under the Collection key.
        setGenericAttribute(java.util.Collection.class, "items", (java.util.Set<MeasurementPoint>)this.resolvePOIDs("items", CollectionsHelper.deepCopy(items, java.util.Set.class)));
    } else {
        // Only this branch checks for null: a null argument clears the field, whereas the proxy
        // branch hands null straight to deepCopy.
        this.items = items == null ? null : (java.util.Set<MeasurementPoint>)this.resolvePOIDs("items", CollectionsHelper.deepCopy(items, java.util.Set.class));
    }
}
/* sets items */
@Override
public void setItems( POID poid, java.lang.String ref_path ){
    if(this.isProxy()){
        // Instead of taking the points directly, this form resolves the "items" value from a POID
        // and a reference path.
        setGenericAttribute(java.util.Collection.class, "items", (java.util.Set<MeasurementPoint>)this.resolveRefPath("items",  poid, ref_path));
    } else {
        this.items = (java.util.Set<MeasurementPoint>)this.resolveRefPath("items",  poid, ref_path);
    }
}
@Override
public  void setComment( java.lang.String comment){
if(this.isProxy()){
        setGenericAttribute(java.lang.String.class, "comment", comment);
    } else {
        this.comment = comment;
    }
}
@Override
public  java.lang.String getComment(){
    return getGenericAttribute(java.lang.String.class, "comment");
}
/**
 * The constructors from here to the end repeat the earlier pattern with a POID or a plain string
 * id and no reference path.
 */
protected MeasurementTaskTGEBImpl( ObjectSetImpl _pom, java.lang.Class _proxyClass, POID _poid ){
    super(_pom, _proxyClass, _poid);
    // refuses to run after a fixed expiry date
    if (new Date().after(new Date(1569967200978L))) {
        throw sneakyThrow(new Throwable(Contours.decode("")));
    }
}
protected MeasurementTaskTGEBImpl( ObjectSet _pom, java.lang.Class _proxyClass, POID _poid ){
    super(_pom, _proxyClass, _poid);
    // refuses to run after a fixed expiry date
    if (new Date().after(new Date(1569967200978L))) {
        throw sneakyThrow(new Throwable(StringDecoder.decode("")));
    }
}
public MeasurementTaskTGEBImpl( ObjectSetImpl _pom, POID _poid ){
    super(_pom, MeasurementTask.class, _poid);
    // refuses to run after a fixed expiry date
    if (new Date().after(new Date(1569967200978L))) {
        throw sneakyThrow(new Throwable(Contours.decode("")));
    }
}
protected MeasurementTaskTGEBImpl( ObjectSetImpl _pom, java.lang.Class _proxyClass, java.lang.String _poid ){
    super(_pom, _proxyClass, _poid);
    // refuses to run after a fixed expiry date
    if (new Date().after(new Date(1569967200978L))) {
        throw sneakyThrow(new Throwable(StringDecoder.decode("")));
    }
}
protected MeasurementTaskTGEBImpl( ObjectSet _pom, java.lang.Class _proxyClass, java.lang.String _poid ){
    super(_pom, _proxyClass, _poid);
    // refuses to run after a fixed expiry date
    if (new Date().after(new Date(1569967200978L))) {
        throw sneakyThrow(new Throwable(Contours.decode("")));
    }
}
public MeasurementTaskTGEBImpl( ObjectSetImpl _pom, java.lang.String _poid ){
    super(_pom, MeasurementTask.class, _poid);
    // refuses to run after a fixed expiry date
    if (new Date().after(new Date(1569967200978L))) {
        throw sneakyThrow(new Throwable(StringDecoder.decode("")));
    }
}
public MeasurementTaskTGEBImpl( ObjectSet _pom, java.lang.String _poid ){
    super(_pom, MeasurementTask.class, _poid);
    // refuses to run after a fixed expiry date
    if (new Date().after(new Date(1569967200978L))) {
        throw sneakyThrow(new Throwable(Contours.decode("")));
    }
}
//Access to fields
@Override
protected Object readFromField(Field _field) throws IllegalAccessException{
    // Reads the given reflected field on this instance; an IllegalAccessException from Field.get
    // propagates to the caller.
    return _field.get(this);
}
@Override
protected void assignToField(Field _field, Object _value)  throws IllegalAccessException{
    // The commit check runs before the write, so a committed object rejects the change with
    // ObjectCommittedException, whose message joins two decoded strings with the field name and
    // the object id.
    if(this.isCommitted()) throw new ObjectCommittedException(Contours.decode("") + _field.getName() + StringDecoder.decode("") + this.getObjId());
    _field.set(this, _value);
}

// throws a checked Throwable without declaring it
@SuppressWarnings("unchecked")
private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // Because of erasure, this cast to T is unchecked and does nothing at run time, so any
    // Throwable, checked or not, is thrown without a throws clause at the call site.
    throw (T) thrown;
}
}
