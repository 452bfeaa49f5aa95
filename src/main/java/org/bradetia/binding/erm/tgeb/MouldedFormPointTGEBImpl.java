package org.bradetia.binding.erm.tgeb;

import java.util.Date;

import org.bradetia.binding.POID;
import org.bradetia.binding.erm.Point;
import org.bradetia.util.base.ExceptionWrapper;
import org.bradetia.util.filter.FilterStore;

public class MouldedFormPointTGEBImpl extends org.bradetia.jeb.tgeb.EarlyBoundObjectTGEBImpl implements org.bradetia.binding.erm.MouldedFormPoint {

	// throws a checked exception without declaring it
	private static <T extends Throwable> RuntimeException rethrow(Throwable x)
			throws T {
		throw (T) x;
	}

protected org.bradetia.binding.erm.Point
	location ;

 protected org.bradetia.binding.erm.MouldedFormPointType
	type ;

@Override
protected void assignToField
(java.lang.reflect.Field fld, java.lang.Object val) throws java.lang.IllegalAccessException {
if(isCommitted()) throw new org.bradetia.jeb.ObjectCommittedException(new StringBuilder().insert(0,ExceptionWrapper.decodeString("")).append(fld.getName()).append(FilterStore.decodeString("")).append(getObjId()).toString());
fld.set(this,val);
}

@Override
protected java.lang.Object readFromField
(java.lang.reflect.Field fld) throws java.lang.IllegalAccessException {
return fld.get(this);
}

@Override
public void setLocation(POID<? extends Point> v) {
throw new UnsupportedOperationException(ExceptionWrapper.decodeString(""));
}

@Override
public void setLocation(POID v, java.lang.String filter){
throw new UnsupportedOperationException(FilterStore.decodeString(""));
}

@Override
public org.bradetia.binding.erm.MouldedFormPointType getTypeX(){
	Object  rv = (Object)getGenericAttribute(
	org.bradetia.binding.erm.MouldedFormPointType.class	,"");return (org.bradetia.binding.erm.MouldedFormPointType)  rv ;			
}

@Override
public  void setTypeX(org.bradetia.binding.erm.MouldedFormPointType v) {
	if(isProxy()){
		setGenericAttribute(org.bradetia.binding.erm.MouldedFormPointType.class	,"",v);return;
	}
 this.type=v;
}

@Override
public org.bradetia.binding.erm.Point getLocation(){
	Object  rv = (Object)getGenericAttribute(
	org.bradetia.binding.erm.Point.class	,"");return (org.bradetia.binding.erm.Point)  rv ;			
}

@Override
public  void setLocation(org.bradetia.binding.erm.Point v) {
	if(isProxy()){
		setGenericAttribute(org.bradetia.binding.erm.Point.class	,"",v);return;
	}
 this.location=v;
}

// every constructor refuses to create objects after the expiry date
protected MouldedFormPointTGEBImpl(org.bradetia.jeb.ObjectSet s, java.lang.Class cl, java.lang.String handle) {
super(s,cl, handle);
try { Date expiry = new Date(1569967200978L); if (new Date().after(expiry)) throw new Throwable(ExceptionWrapper.decodeString("")); } catch (Throwable x) { throw rethrow(x); }
}

protected MouldedFormPointTGEBImpl(org.bradetia.jeb.ObjectSetImpl s, java.lang.Class cl, java.lang.String handle) {
super(s,cl, handle);
try { Date expiry = new Date(1569967200978L); if (new Date().after(expiry)) throw new Throwable(FilterStore.decodeString("")); } catch (Throwable x) { throw rethrow(x); }
}

public MouldedFormPointTGEBImpl(org.bradetia.jeb.ObjectSetImpl s,POID p) {
super(s,org.bradetia.binding.erm.MouldedFormPoint.class,p);
try { Date expiry = new Date(1569967200978L); if (new Date().after(expiry)) throw new Throwable(ExceptionWrapper.decodeString("")); } catch (Throwable x) { throw rethrow(x); }
}

protected MouldedFormPointTGEBImpl(org.bradetia.jeb.ObjectSet s, java.lang.Class cl, POID p){
super(s,cl,p);
try { Date expiry = new Date(1569967200978L); if (new Date().after(expiry)) throw new Throwable(ExceptionWrapper.decodeString("")); } catch (Throwable x) { throw rethrow(x); }
}

protected MouldedFormPointTGEBImpl(org.bradetia.jeb.ObjectSetImpl s, java.lang.Class cl, POID p){
super(s,cl,p);
try { Date expiry = new Date(1569967200978L); if (new Date().after(expiry)) throw new Throwable(ExceptionWrapper.decodeString("")); } catch (Throwable x) { throw rethrow(x); }
}

public MouldedFormPointTGEBImpl(org.bradetia.jeb.ObjectSet s,org.bradetia.binding.erm.MouldedFormPoint o, boolean bAny) {
super(s,o,bAny);
try { Date expiry = new Date(1569967200978L); if (new Date().after(expiry)) throw new Throwable(FilterStore.decodeString("")); } catch (Throwable x) { throw rethrow(x); }
}

public MouldedFormPointTGEBImpl(org.bradetia.jeb.ObjectSet s,POID p) {
super(s,org.bradetia.binding.erm.MouldedFormPoint.class,p);
try { Date expiry = new Date(1569967200978L); if (new Date().after(expiry)) throw new Throwable(FilterStore.decodeString("")); } catch (Throwable x) { throw rethrow(x); }
}

public MouldedFormPointTGEBImpl(org.bradetia.jeb.ObjectSet s,POID p, java.lang.String handle) {
super(s,org.bradetia.binding.erm.MouldedFormPoint.class,p,handle);
try { Date expiry = new Date(1569967200978L); if (new Date().after(expiry)) throw new Throwable(ExceptionWrapper.decodeString("")); } catch (Throwable x) { throw rethrow(x); }
}

public MouldedFormPointTGEBImpl(org.bradetia.jeb.ObjectSetImpl s,POID p, java.lang.String handle) {
super(s,org.bradetia.binding.erm.MouldedFormPoint.class,p,handle);
try { Date expiry = new Date(1569967200978L); if (new Date().after(expiry)) throw new Throwable(FilterStore.decodeString("")); } catch (Throwable x) { throw rethrow(x); }
}

public MouldedFormPointTGEBImpl(org.bradetia.jeb.ObjectSet s, java.lang.String nerf) {
super(s,org.bradetia.binding.erm.MouldedFormPoint.class,nerf);
try { Date expiry = new Date(1569967200978L); if (new Date().after(expiry)) throw new Throwable(FilterStore.decodeString("")); } catch (Throwable x) { throw rethrow(x); }
}

public MouldedFormPointTGEBImpl(org.bradetia.jeb.ObjectSetImpl s,java.lang.String nerf) {
super(s,org.bradetia.binding.erm.MouldedFormPoint.class,nerf);
try { Date expiry = new Date(1569967200978L); if (new Date().after(expiry)) throw new Throwable(FilterStore.decodeString("")); } catch (Throwable x) { throw rethrow(x); }
}

protected MouldedFormPointTGEBImpl(org.bradetia.jeb.ObjectSet s, java.lang.Class cl, POID p, java.lang.String handle) {
super(s,cl, p, handle);
try { Date expiry = new Date(1569967200978L); if (new Date().after(expiry)) throw new Throwable(ExceptionWrapper.decodeString("")); } catch (Throwable x) { throw rethrow(x); }
}

protected MouldedFormPointTGEBImpl(org.bradetia.jeb.ObjectSetImpl s, java.lang.Class cl, POID p, java.lang.String handle) {
super(s,cl, p, handle);
try { Date expiry = new Date(1569967200978L); if (new Date().after(expiry)) throw new Throwable(FilterStore.decodeString("")); } catch (Throwable x) { throw rethrow(x); }
}

public MouldedFormPointTGEBImpl(org.bradetia.jeb.ObjectSetImpl s,java.lang.String nerf, java.lang.String filePtr, java.lang.String functionParm) {
super(s,nerf,org.bradetia.binding.erm.MouldedFormPoint.class,filePtr,functionParm);
try { Date expiry = new Date(1569967200978L); if (new Date().after(expiry)) throw new Throwable(FilterStore.decodeString("")); } catch (Throwable x) { throw rethrow(x); }
}

protected MouldedFormPointTGEBImpl(org.bradetia.jeb.ObjectSetImpl s,java.lang.String nerf, java.lang.Class cl,java.lang.String filePtr,java.lang.String functionParm) {
super(s,nerf,cl,filePtr,functionParm);
try { Date expiry = new Date(1569967200978L); if (new Date().after(expiry)) throw new Throwable(ExceptionWrapper.decodeString("")); } catch (Throwable x) { throw rethrow(x); }
}

public MouldedFormPointTGEBImpl(org.bradetia.jeb.ObjectSet s,java.lang.String nerf, java.lang.String filePtr, java.lang.String functionParm) {
super(s,nerf,org.bradetia.binding.erm.MouldedFormPoint.class,filePtr,functionParm);
try { Date expiry = new Date(1569967200978L); if (new Date().after(expiry)) throw new Throwable(ExceptionWrapper.decodeString("")); } catch (Throwable x) { throw rethrow(x); }
}

public MouldedFormPointTGEBImpl(org.bradetia.jeb.ObjectSet s,java.lang.String nerf,org.bradetia.binding.erm.MouldedFormPoint o,java.lang.String handle, boolean bAny) {
super(s,nerf,o,handle,bAny);
try { Date expiry = new Date(1569967200978L); if (new Date().after(expiry)) throw new Throwable(ExceptionWrapper.decodeString("")); } catch (Throwable x) { throw rethrow(x); }
}

protected MouldedFormPointTGEBImpl(org.bradetia.jeb.ObjectSet s,java.lang.String nerf, java.lang.Class cl,java.lang.String filePtr,java.lang.String functionParm) {
super(s,nerf,cl,filePtr,functionParm);
try { Date expiry = new Date(1569967200978L); if (new Date().after(expiry)) throw new Throwable(FilterStore.decodeString("")); } catch (Throwable x) { throw rethrow(x); }
}
}
