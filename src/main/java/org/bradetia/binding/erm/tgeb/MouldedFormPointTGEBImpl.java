/*
 * Backs a moulded-form point object with two stored references, a location point and a point type,
 * on top of an early-bound base class. Both getters read through getGenericAttribute by attribute
 * name. The setters write through setGenericAttribute when the object is a proxy, and otherwise
 * assign the protected field directly. assignToField and readFromField give the base class
 * reflective access to those fields, and writes are refused once the object is committed. Every
 * constructor delegates to a matching super constructor and then runs the same clock check.
 */
package org.bradetia.binding.erm.tgeb;

import java.util.Date;

import org.bradetia.binding.POID;
import org.bradetia.binding.erm.Point;
import org.bradetia.util.base.ExceptionWrapper;
import org.bradetia.util.filter.FilterStore;

/**
 * Constructors whose signature has neither a Class nor a base object parameter supply
 * MouldedFormPoint.class as the type. The protected overloads take the type from the caller.
 */
public class MouldedFormPointTGEBImpl extends org.bradetia.jeb.tgeb.EarlyBoundObjectTGEBImpl implements org.bradetia.binding.erm.MouldedFormPoint {

	// throws a checked exception without declaring it
	private static <T extends Throwable> RuntimeException rethrow(Throwable x)
			throws T {
		// The cast to T is erased, so the compiler accepts any Throwable here without a throws
		// clause at the call site. The RuntimeException return type lets callers write "throw
		// rethrow(x)", so their statement is seen as ending.
		throw (T) x;
	}

/**
 * Assigned directly only by setLocation(Point) on a non-proxy object. The base class reaches it
 * through readFromField and assignToField.
 */
protected org.bradetia.binding.erm.Point
	location ;

 /**
  * Assigned directly only by setTypeX on a non-proxy object, otherwise held by the generic
  * attribute store.
  */
 protected org.bradetia.binding.erm.MouldedFormPointType
	type ;

@Override
protected void assignToField
(java.lang.reflect.Field fld, java.lang.Object val) throws java.lang.IllegalAccessException {
// The commit check runs before the reflective set, so a committed object keeps its field value.
// The exception message is built from the field name and the object id.
if(isCommitted()) throw new org.bradetia.jeb.ObjectCommittedException(new StringBuilder().insert(0,ExceptionWrapper.decodeString("")).append(fld.getName()).append(FilterStore.decodeString("")).append(getObjId()).toString());
// Sets the field on this instance; an IllegalAccessException from the reflective call propagates
// to the base-class caller.
fld.set(this,val);
}

@Override
protected java.lang.Object readFromField
(java.lang.reflect.Field fld) throws java.lang.IllegalAccessException {
// There is no commit check on reads, so fields stay readable after commit.
return fld.get(this);
}

@Override
public void setLocation(POID<? extends Point> v) {
// POID-based location updates are rejected whatever the proxy or commit state, so a location can
// only be set as a Point.
throw new UnsupportedOperationException(ExceptionWrapper.decodeString(""));
}

@Override
public void setLocation(POID v, java.lang.String filter){
// This raw POID overload with a filter string is rejected the same way as the typed one.
throw new UnsupportedOperationException(FilterStore.decodeString(""));
}

@Override
public org.bradetia.binding.erm.MouldedFormPointType getTypeX(){
	// The "type" value comes from the generic attribute store rather than the field. The cast
	// throws ClassCastException if the stored value has another class.
	Object  rv = (Object)getGenericAttribute(
	org.bradetia.binding.erm.MouldedFormPointType.class	,"type");return (org.bradetia.binding.erm.MouldedFormPointType)  rv ;			
}

@Override
public  void setTypeX(org.bradetia.binding.erm.MouldedFormPointType v) {
	// A proxy hands the write to the attribute store and returns before the field is touched. The
	// direct assignment below does not go through assignToField, so it skips the commit check.
	if(isProxy()){
		setGenericAttribute(org.bradetia.binding.erm.MouldedFormPointType.class	,"type",v);return;
	}
 this.type=v;
}

@Override
public org.bradetia.binding.erm.Point getLocation(){
	// Reads "location" through the attribute store like getTypeX. A stored value that is not a
	// Point fails the cast.
	Object  rv = (Object)getGenericAttribute(
	org.bradetia.binding.erm.Point.class	,"location");return (org.bradetia.binding.erm.Point)  rv ;			
}

@Override
public  void setLocation(org.bradetia.binding.erm.Point v) {
	// Same split as setTypeX: a proxy delegates, and a non-proxy object assigns the field.
	if(isProxy()){
		setGenericAttribute(org.bradetia.binding.erm.Point.class	,"location",v);return;
	}
 this.location=v;
}

// every constructor refuses to create objects after the expiry date
protected MouldedFormPointTGEBImpl(org.bradetia.jeb.ObjectSet objectSet, java.lang.Class type, java.lang.String name) {
super(objectSet,type, name);
// Compares the current clock against a fixed millisecond timestamp. The Throwable is thrown inside
// the try, so the catch passes it through rethrow and the constructor throws it undeclared. This
// runs after super, so base-class construction has already finished when it fires.
try { Date expiry = new Date(1569967200978L); if (new Date().after(expiry)) throw new Throwable(ExceptionWrapper.decodeString("")); } catch (Throwable x) { throw rethrow(x); }
}

protected MouldedFormPointTGEBImpl(org.bradetia.jeb.ObjectSetImpl objectSetImpl, java.lang.Class type, java.lang.String name) {
super(objectSetImpl,type, name);
try { Date expiry = new Date(1569967200978L); if (new Date().after(expiry)) throw new Throwable(FilterStore.decodeString("")); } catch (Throwable x) { throw rethrow(x); }
}

public MouldedFormPointTGEBImpl(org.bradetia.jeb.ObjectSetImpl objectSetImpl,POID poid) {
// Fixes the type to MouldedFormPoint.class and identifies the object by poid.
super(objectSetImpl,org.bradetia.binding.erm.MouldedFormPoint.class,poid);
try { Date expiry = new Date(1569967200978L); if (new Date().after(expiry)) throw new Throwable(ExceptionWrapper.decodeString("")); } catch (Throwable x) { throw rethrow(x); }
}

protected MouldedFormPointTGEBImpl(org.bradetia.jeb.ObjectSet objectSet, java.lang.Class type, POID poid){
super(objectSet,type,poid);
try { Date expiry = new Date(1569967200978L); if (new Date().after(expiry)) throw new Throwable(ExceptionWrapper.decodeString("")); } catch (Throwable x) { throw rethrow(x); }
}

protected MouldedFormPointTGEBImpl(org.bradetia.jeb.ObjectSetImpl objectSetImpl, java.lang.Class type, POID poid){
super(objectSetImpl,type,poid);
try { Date expiry = new Date(1569967200978L); if (new Date().after(expiry)) throw new Throwable(ExceptionWrapper.decodeString("")); } catch (Throwable x) { throw rethrow(x); }
}

/**
 * Takes its type from base instead of a Class argument; doCopy is passed to the base class
 * unchanged.
 */
public MouldedFormPointTGEBImpl(org.bradetia.jeb.ObjectSet objectSet,org.bradetia.binding.erm.MouldedFormPoint base, boolean doCopy) {
super(objectSet,base,doCopy);
try { Date expiry = new Date(1569967200978L); if (new Date().after(expiry)) throw new Throwable(FilterStore.decodeString("")); } catch (Throwable x) { throw rethrow(x); }
}

public MouldedFormPointTGEBImpl(org.bradetia.jeb.ObjectSet objectSet,POID poid) {
super(objectSet,org.bradetia.binding.erm.MouldedFormPoint.class,poid);
try { Date expiry = new Date(1569967200978L); if (new Date().after(expiry)) throw new Throwable(FilterStore.decodeString("")); } catch (Throwable x) { throw rethrow(x); }
}

public MouldedFormPointTGEBImpl(org.bradetia.jeb.ObjectSet objectSet,POID poid, java.lang.String refPath) {
// Like the poid constructor, but also forwards refPath to the base class.
super(objectSet,org.bradetia.binding.erm.MouldedFormPoint.class,poid,refPath);
try { Date expiry = new Date(1569967200978L); if (new Date().after(expiry)) throw new Throwable(ExceptionWrapper.decodeString("")); } catch (Throwable x) { throw rethrow(x); }
}

public MouldedFormPointTGEBImpl(org.bradetia.jeb.ObjectSetImpl objectSetImpl,POID poid, java.lang.String refPath) {
super(objectSetImpl,org.bradetia.binding.erm.MouldedFormPoint.class,poid,refPath);
try { Date expiry = new Date(1569967200978L); if (new Date().after(expiry)) throw new Throwable(FilterStore.decodeString("")); } catch (Throwable x) { throw rethrow(x); }
}

public MouldedFormPointTGEBImpl(org.bradetia.jeb.ObjectSet objectSet, java.lang.String name) {
super(objectSet,org.bradetia.binding.erm.MouldedFormPoint.class,name);
try { Date expiry = new Date(1569967200978L); if (new Date().after(expiry)) throw new Throwable(FilterStore.decodeString("")); } catch (Throwable x) { throw rethrow(x); }
}

public MouldedFormPointTGEBImpl(org.bradetia.jeb.ObjectSetImpl objectSetImpl,java.lang.String name) {
super(objectSetImpl,org.bradetia.binding.erm.MouldedFormPoint.class,name);
try { Date expiry = new Date(1569967200978L); if (new Date().after(expiry)) throw new Throwable(FilterStore.decodeString("")); } catch (Throwable x) { throw rethrow(x); }
}

protected MouldedFormPointTGEBImpl(org.bradetia.jeb.ObjectSet objectSet, java.lang.Class type, POID poid, java.lang.String refPath) {
super(objectSet,type, poid, refPath);
try { Date expiry = new Date(1569967200978L); if (new Date().after(expiry)) throw new Throwable(ExceptionWrapper.decodeString("")); } catch (Throwable x) { throw rethrow(x); }
}

protected MouldedFormPointTGEBImpl(org.bradetia.jeb.ObjectSetImpl objectSetImpl, java.lang.Class type, POID poid, java.lang.String refPath) {
super(objectSetImpl,type, poid, refPath);
try { Date expiry = new Date(1569967200978L); if (new Date().after(expiry)) throw new Throwable(FilterStore.decodeString("")); } catch (Throwable x) { throw rethrow(x); }
}

public MouldedFormPointTGEBImpl(org.bradetia.jeb.ObjectSetImpl objectSetImpl,java.lang.String rcid, java.lang.String name, java.lang.String version) {
// Reorders the arguments into the base-class order rcid, type, name, version, inserting
// MouldedFormPoint.class as the type.
super(objectSetImpl,rcid,org.bradetia.binding.erm.MouldedFormPoint.class,name,version);
try { Date expiry = new Date(1569967200978L); if (new Date().after(expiry)) throw new Throwable(FilterStore.decodeString("")); } catch (Throwable x) { throw rethrow(x); }
}

protected MouldedFormPointTGEBImpl(org.bradetia.jeb.ObjectSetImpl objectSetImpl,java.lang.String rcid, java.lang.Class type,java.lang.String name,java.lang.String version) {
super(objectSetImpl,rcid,type,name,version);
try { Date expiry = new Date(1569967200978L); if (new Date().after(expiry)) throw new Throwable(ExceptionWrapper.decodeString("")); } catch (Throwable x) { throw rethrow(x); }
}

public MouldedFormPointTGEBImpl(org.bradetia.jeb.ObjectSet objectSet,java.lang.String rcid, java.lang.String name, java.lang.String version) {
super(objectSet,rcid,org.bradetia.binding.erm.MouldedFormPoint.class,name,version);
try { Date expiry = new Date(1569967200978L); if (new Date().after(expiry)) throw new Throwable(ExceptionWrapper.decodeString("")); } catch (Throwable x) { throw rethrow(x); }
}

public MouldedFormPointTGEBImpl(org.bradetia.jeb.ObjectSet objectSet,java.lang.String rcid,org.bradetia.binding.erm.MouldedFormPoint base,java.lang.String version, boolean doCopy) {
// Combines the rcid and version arguments with a base object; doCopy is forwarded as given.
super(objectSet,rcid,base,version,doCopy);
try { Date expiry = new Date(1569967200978L); if (new Date().after(expiry)) throw new Throwable(ExceptionWrapper.decodeString("")); } catch (Throwable x) { throw rethrow(x); }
}

protected MouldedFormPointTGEBImpl(org.bradetia.jeb.ObjectSet objectSet,java.lang.String rcid, java.lang.Class type,java.lang.String name,java.lang.String version) {
// Same forwarding as the ObjectSetImpl overload above, but for a plain ObjectSet.
super(objectSet,rcid,type,name,version);
try { Date expiry = new Date(1569967200978L); if (new Date().after(expiry)) throw new Throwable(FilterStore.decodeString("")); } catch (Throwable x) { throw rethrow(x); }
}
}
