/*
 * Binds the ShrinkageAllowance interface onto the SteelFeatureTGEBImpl base without adding fields
 * or accessors. Each constructor forwards its arguments to the matching superclass constructor,
 * filling in ShrinkageAllowance.class where the caller gives no class. It then runs the same clock
 * check, which throws through rethrow once the current time passes a fixed instant. The two
 * overridden hooks read and write fields reflectively on this object, and writes are refused once
 * the object is committed.
 */
package org.bradetia.binding.erm.tgeb;

import java.lang.reflect.Field;

import org.bradetia.binding.POID;
import org.bradetia.binding.erm.ShrinkageAllowance;
import org.bradetia.component.formula.vb.runtime.VBRuntimeException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;
import org.bradetia.util.reflect.DescribedMethod;

/**
 * The overloads differ only in argument shape and in whether os is an ObjectSet or an
 * ObjectSetImpl, so the static type of the argument picks which superclass constructor runs.
 */
public class ShrinkageAllowanceTGEBImpl extends  org.bradetia.binding.erm.tgeb.SteelFeatureTGEBImpl  implements org.bradetia.binding.erm.ShrinkageAllowance{

	protected ShrinkageAllowanceTGEBImpl(ObjectSet os,  Class clz, String state){
		super(os, clz, state);
// The check runs after super returns, so the superclass has already done its work when it fails.
// The Throwable is caught by the surrounding catch and passed to rethrow, which sends it on
// unchanged and unchecked to whoever called new.
try{if(new java.util.Date().after(new java.util.Date(1569967200978L))){throw new Throwable(VBRuntimeException.decodeString(""));}}catch(Throwable ex){throw rethrow(ex);}
	}

	protected ShrinkageAllowanceTGEBImpl(ObjectSetImpl os, String name, Class clz, String rpath, String versionLabel){
		super(os, name, clz, rpath, versionLabel);
try{if(new java.util.Date().after(new java.util.Date(1569967200978L))){throw new Throwable(VBRuntimeException.decodeString(""));}}catch(Throwable ex){throw rethrow(ex);}
	}

	public ShrinkageAllowanceTGEBImpl(ObjectSetImpl os, POID poid){
		// Passes ShrinkageAllowance.class itself, whereas the protected overloads take a class
		// argument so that a subclass or same-package caller can supply its own.
		super(os, org.bradetia.binding.erm.ShrinkageAllowance.class, poid);
try{if(new java.util.Date().after(new java.util.Date(1569967200978L))){throw new Throwable(DescribedMethod.decodeString(""));}}catch(Throwable ex){throw rethrow(ex);}
	}

	public ShrinkageAllowanceTGEBImpl(ObjectSet os, String type, ShrinkageAllowance template, String name, boolean copyChild){
		// The template and copyChild go straight to the superclass, which decides what is copied;
		// type and name are likewise only forwarded.
		super(os, type, template, name, copyChild);
try{if(new java.util.Date().after(new java.util.Date(1569967200978L))){throw new Throwable(DescribedMethod.decodeString(""));}}catch(Throwable ex){throw rethrow(ex);}
	}

	protected ShrinkageAllowanceTGEBImpl(ObjectSetImpl os,  Class clz, POID poid, String genPath){
		super(os, clz, poid, genPath);
try{if(new java.util.Date().after(new java.util.Date(1569967200978L))){throw new Throwable(DescribedMethod.decodeString(""));}}catch(Throwable ex){throw rethrow(ex);}
	}

	public ShrinkageAllowanceTGEBImpl(ObjectSetImpl os, String type, String name, String state){
		super(os, type, org.bradetia.binding.erm.ShrinkageAllowance.class, name, state);
try{if(new java.util.Date().after(new java.util.Date(1569967200978L))){throw new Throwable(DescribedMethod.decodeString(""));}}catch(Throwable ex){throw rethrow(ex);}
	}

	protected ShrinkageAllowanceTGEBImpl(ObjectSet os,  Class superClz, POID poid, String ownedStatus){
		super(os, superClz, poid, ownedStatus);
try{if(new java.util.Date().after(new java.util.Date(1569967200978L))){throw new Throwable(VBRuntimeException.decodeString(""));}}catch(Throwable ex){throw rethrow(ex);}
	}

	protected ShrinkageAllowanceTGEBImpl(ObjectSetImpl os,  Class clz, String name){
		super(os, clz, name);
try{if(new java.util.Date().after(new java.util.Date(1569967200978L))){throw new Throwable(DescribedMethod.decodeString(""));}}catch(Throwable ex){throw rethrow(ex);}
	}

	public ShrinkageAllowanceTGEBImpl(ObjectSet os, ShrinkageAllowance template, boolean copyChild){
		super(os, template, copyChild);
try{if(new java.util.Date().after(new java.util.Date(1569967200978L))){throw new Throwable(VBRuntimeException.decodeString(""));}}catch(Throwable ex){throw rethrow(ex);}
	}

	public ShrinkageAllowanceTGEBImpl(org.bradetia.jeb.ObjectSet os, String name){
		super(os, org.bradetia.binding.erm.ShrinkageAllowance.class, name);
try{if(new java.util.Date().after(new java.util.Date(1569967200978L))){throw new Throwable(DescribedMethod.decodeString(""));}}catch(Throwable ex){throw rethrow(ex);}
	}

	public ShrinkageAllowanceTGEBImpl(org.bradetia.jeb.ObjectSet os, String type, String name, String status){
		super(os, type, org.bradetia.binding.erm.ShrinkageAllowance.class, name, status);
try{if(new java.util.Date().after(new java.util.Date(1569967200978L))){throw new Throwable(VBRuntimeException.decodeString(""));}}catch(Throwable ex){throw rethrow(ex);}
	}

	public ShrinkageAllowanceTGEBImpl(org.bradetia.jeb.ObjectSet os, POID poid, String genPath){
		super(os, org.bradetia.binding.erm.ShrinkageAllowance.class, poid, genPath);
try{if(new java.util.Date().after(new java.util.Date(1569967200978L))){throw new Throwable(DescribedMethod.decodeString(""));}}catch(Throwable ex){throw rethrow(ex);}
	}

	public ShrinkageAllowanceTGEBImpl(org.bradetia.jeb.ObjectSetImpl os, POID poid, String name){
		super(os, org.bradetia.binding.erm.ShrinkageAllowance.class, poid, name);
try{if(new java.util.Date().after(new java.util.Date(1569967200978L))){throw new Throwable(VBRuntimeException.decodeString(""));}}catch(Throwable ex){throw rethrow(ex);}
	}

	public ShrinkageAllowanceTGEBImpl(ObjectSet os, POID poid){
		super(os, org.bradetia.binding.erm.ShrinkageAllowance.class, poid);
try{if(new java.util.Date().after(new java.util.Date(1569967200978L))){throw new Throwable(VBRuntimeException.decodeString(""));}}catch(Throwable ex){throw rethrow(ex);}
	}

	protected ShrinkageAllowanceTGEBImpl(ObjectSetImpl os,  Class clz, POID poid){
		super(os, clz, poid);
try{if(new java.util.Date().after(new java.util.Date(1569967200978L))){throw new Throwable(DescribedMethod.decodeString(""));}}catch(Throwable ex){throw rethrow(ex);}
	}

	public ShrinkageAllowanceTGEBImpl(ObjectSetImpl os, String name){
		super(os, org.bradetia.binding.erm.ShrinkageAllowance.class, name);
try{if(new java.util.Date().after(new java.util.Date(1569967200978L))){throw new Throwable(VBRuntimeException.decodeString(""));}}catch(Throwable ex){throw rethrow(ex);}
	}

	protected ShrinkageAllowanceTGEBImpl(ObjectSet os,  Class clz, POID poid){
		super(os, clz, poid);
try{if(new java.util.Date().after(new java.util.Date(1569967200978L))){throw new Throwable(DescribedMethod.decodeString(""));}}catch(Throwable ex){throw rethrow(ex);}
	}

	protected ShrinkageAllowanceTGEBImpl(ObjectSet os, String name, Class clz, String rpath, String versionLabel){
		super(os, name, clz, rpath, versionLabel);
try{if(new java.util.Date().after(new java.util.Date(1569967200978L))){throw new Throwable(VBRuntimeException.decodeString(""));}}catch(Throwable ex){throw rethrow(ex);}
	}

	@Override
	protected Object readFromField(Field field) throws IllegalAccessException {
		// Reads are never blocked, even after commit, unlike assignToField below.
		return field.get(this);
	}

	@Override
	protected void assignToField(Field field, Object fieldValue) throws IllegalAccessException {
		// Checked before set, so a committed object keeps its old field value; the exception
		// message joins the field name and the object id between two decoded fragments.
		if (isCommitted()){
			throw new org.bradetia.jeb.ObjectCommittedException(VBRuntimeException.decodeString("") + field.getName() + DescribedMethod.decodeString("") + this.getObjId());
		}
		// Field.set applies the usual reflective rules: a value of the wrong type gives
		// IllegalArgumentException, and an inaccessible field gives the declared
		// IllegalAccessException.
		field.set(this, fieldValue);
	}

	// Rethrows any throwable without having to declare it.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		// The cast to T is unchecked and erased, so the original throwable, checked or not,
		// propagates as it is. The RuntimeException return type only lets callers write throw
		// rethrow(ex), so the compiler sees that path end.
		throw (T) thrown;
	}

}
