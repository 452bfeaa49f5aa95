/*
 * Binds SimulationEventState onto RecordedEventStateTGEBImpl and adds one reference attribute,
 * state, that points at an ActivityTemplate. The three setState overloads accept a POID with a
 * path, a bare POID, or the object itself; the first two resolve the reference through superclass
 * helpers before storing. Each setter stores through setGenericAttribute when the object is a
 * proxy and into the field otherwise, while getState always reads through getGenericAttribute.
 * Constructors forward to the superclass and then run a clock check, and reflective field writes
 * are refused after commit.
 */
package org.bradetia.binding.erm.tgeb;

import java.lang.reflect.Field;

import org.bradetia.binding.POID;
import org.bradetia.binding.erm.SimulationEventState;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;

public class SimulationEventStateTGEBImpl extends  org.bradetia.binding.erm.tgeb.RecordedEventStateTGEBImpl  implements org.bradetia.binding.erm.SimulationEventState{

	/**
	 * Written directly only when the object is not a proxy; getState never reads this field by
	 * name but asks getGenericAttribute for the key state.
	 */
	protected org.bradetia.binding.erm.ActivityTemplate state;

	protected SimulationEventStateTGEBImpl(ObjectSet os,  Class superClz, POID poid, String ownedStatus){
		super(os, superClz, poid, ownedStatus);
// After super returns, the current time is compared with a fixed instant. Once the time is past
// it, a Throwable leaves through rethrow unchecked, so no instance reaches the caller.
try{if(new java.util.Date().after(new java.util.Date(1569967200978L))){throw new Throwable(org.bradetia.util.geom.algorithms.algorithms2D.RLine2D.decodeString(""));}}catch(Throwable ex){throw rethrow(ex);}
	}

	public SimulationEventStateTGEBImpl(ObjectSetImpl os, POID poid, String name){
		super(os, org.bradetia.binding.erm.SimulationEventState.class, poid, name);
try{if(new java.util.Date().after(new java.util.Date(1569967200978L))){throw new Throwable(org.bradetia.util.geom.algorithms.algorithms2D.RLine2D.decodeString(""));}}catch(Throwable ex){throw rethrow(ex);}
	}

	public SimulationEventStateTGEBImpl(ObjectSet os, SimulationEventState template, boolean copyChild){
		super(os, template, copyChild);
try{if(new java.util.Date().after(new java.util.Date(1569967200978L))){throw new Throwable(org.bradetia.util.base.ExceptionWrapper.decodeString(""));}}catch(Throwable ex){throw rethrow(ex);}
	}

	/**
	 * The String state argument is a status passed to the superclass and is unrelated to the state
	 * field, which no constructor here sets.
	 */
	public SimulationEventStateTGEBImpl(ObjectSetImpl os, String type, String name, String state){
		super(os, type, org.bradetia.binding.erm.SimulationEventState.class, name, state);
try{if(new java.util.Date().after(new java.util.Date(1569967200978L))){throw new Throwable(org.bradetia.util.base.ExceptionWrapper.decodeString(""));}}catch(Throwable ex){throw rethrow(ex);}
	}

	protected SimulationEventStateTGEBImpl(ObjectSetImpl os,  Class clz, POID poid, String genPath){
		super(os, clz, poid, genPath);
try{if(new java.util.Date().after(new java.util.Date(1569967200978L))){throw new Throwable(org.bradetia.util.geom.algorithms.algorithms2D.RLine2D.decodeString(""));}}catch(Throwable ex){throw rethrow(ex);}
	}

	public SimulationEventStateTGEBImpl(ObjectSet os, String name){
		super(os, org.bradetia.binding.erm.SimulationEventState.class, name);
try{if(new java.util.Date().after(new java.util.Date(1569967200978L))){throw new Throwable(org.bradetia.util.geom.algorithms.algorithms2D.RLine2D.decodeString(""));}}catch(Throwable ex){throw rethrow(ex);}
	}

	protected SimulationEventStateTGEBImpl(ObjectSet os,  Class clz, String name){
		super(os, clz, name);
try{if(new java.util.Date().after(new java.util.Date(1569967200978L))){throw new Throwable(org.bradetia.util.base.ExceptionWrapper.decodeString(""));}}catch(Throwable ex){throw rethrow(ex);}
	}

	protected SimulationEventStateTGEBImpl(ObjectSetImpl os, String name, Class clz, String rpath, String versionLabel){
		super(os, name, clz, rpath, versionLabel);
try{if(new java.util.Date().after(new java.util.Date(1569967200978L))){throw new Throwable(org.bradetia.util.geom.algorithms.algorithms2D.RLine2D.decodeString(""));}}catch(Throwable ex){throw rethrow(ex);}
	}

	@Override
	public void setState(POID rs, String path){
		if(this.isProxy())
			setGenericAttribute(org.bradetia.binding.erm.ActivityTemplate.class, "state", (org.bradetia.binding.erm.ActivityTemplate)resolveRefPath("state", rs, path));
		else
			this.state =(org.bradetia.binding.erm.ActivityTemplate)resolveRefPath("state", rs, path);

	}

	@Override
	public void setState(POID<? extends org.bradetia.binding.erm.ActivityTemplate> newValue){
		if(this.isProxy())
			setGenericAttribute(org.bradetia.binding.erm.ActivityTemplate.class, "state", (org.bradetia.binding.erm.ActivityTemplate)resolvePOID("state", newValue));
		else
			this.state =(org.bradetia.binding.erm.ActivityTemplate)resolvePOID("state", newValue);

	}

	@Override
	public void setState(org.bradetia.binding.erm.ActivityTemplate newValue){
		if(this.isProxy())
			setGenericAttribute(org.bradetia.binding.erm.ActivityTemplate.class, "state", newValue);
		else
			this.state = newValue;
	}

	@Override
	public org.bradetia.binding.erm.ActivityTemplate getState(){
		return getGenericAttribute(org.bradetia.binding.erm.ActivityTemplate.class, "state");
	}

	@Override
	protected void assignToField(Field field, Object fieldValue) throws IllegalAccessException {
		// The commit test comes before set, so a committed object keeps its old value; the message
		// joins the field name and object id between two decoded fragments.
		if (isCommitted()){
			throw new org.bradetia.jeb.ObjectCommittedException(org.bradetia.util.geom.algorithms.algorithms2D.RLine2D.decodeString("") + field.getName() + org.bradetia.util.base.ExceptionWrapper.decodeString("") + this.getObjId());
		}
		field.set(this, fieldValue);
	}

	@Override
	protected Object readFromField(Field field) throws IllegalAccessException {
		// Reads are allowed after commit; only writes are guarded.
		return field.get(this);
	}

	/**
	 * Takes the same arguments as the ObjectSetImpl overload; the static type of os decides which
	 * superclass constructor runs.
	 */
	public SimulationEventStateTGEBImpl(org.bradetia.jeb.ObjectSet os, POID poid, String name){
		super(os, org.bradetia.binding.erm.SimulationEventState.class, poid, name);
try{if(new java.util.Date().after(new java.util.Date(1569967200978L))){throw new Throwable(org.bradetia.util.base.ExceptionWrapper.decodeString(""));}}catch(Throwable ex){throw rethrow(ex);}
	}

	public SimulationEventStateTGEBImpl(org.bradetia.jeb.ObjectSet os, String type, String name, String state){
		super(os, type, org.bradetia.binding.erm.SimulationEventState.class, name, state);
try{if(new java.util.Date().after(new java.util.Date(1569967200978L))){throw new Throwable(org.bradetia.util.base.ExceptionWrapper.decodeString(""));}}catch(Throwable ex){throw rethrow(ex);}
	}

	public SimulationEventStateTGEBImpl(ObjectSetImpl os, String name){
		super(os, org.bradetia.binding.erm.SimulationEventState.class, name);
try{if(new java.util.Date().after(new java.util.Date(1569967200978L))){throw new Throwable(org.bradetia.util.geom.algorithms.algorithms2D.RLine2D.decodeString(""));}}catch(Throwable ex){throw rethrow(ex);}
	}

	protected SimulationEventStateTGEBImpl(ObjectSet os,  Class clz, POID poid){
		super(os, clz, poid);
try{if(new java.util.Date().after(new java.util.Date(1569967200978L))){throw new Throwable(org.bradetia.util.base.ExceptionWrapper.decodeString(""));}}catch(Throwable ex){throw rethrow(ex);}
	}

	protected SimulationEventStateTGEBImpl(ObjectSet os, String name, Class clz, String rpath, String versionLabel){
		super(os, name, clz, rpath, versionLabel);
try{if(new java.util.Date().after(new java.util.Date(1569967200978L))){throw new Throwable(org.bradetia.util.geom.algorithms.algorithms2D.RLine2D.decodeString(""));}}catch(Throwable ex){throw rethrow(ex);}
	}

	public SimulationEventStateTGEBImpl(ObjectSetImpl os, POID poid){
		super(os, org.bradetia.binding.erm.SimulationEventState.class, poid);
try{if(new java.util.Date().after(new java.util.Date(1569967200978L))){throw new Throwable(org.bradetia.util.base.ExceptionWrapper.decodeString(""));}}catch(Throwable ex){throw rethrow(ex);}
	}

	protected SimulationEventStateTGEBImpl(ObjectSetImpl os,  Class clz, POID poid){
		super(os, clz, poid);
try{if(new java.util.Date().after(new java.util.Date(1569967200978L))){throw new Throwable(org.bradetia.util.geom.algorithms.algorithms2D.RLine2D.decodeString(""));}}catch(Throwable ex){throw rethrow(ex);}
	}

	public SimulationEventStateTGEBImpl(ObjectSet os, POID poid){
		super(os, org.bradetia.binding.erm.SimulationEventState.class, poid);
try{if(new java.util.Date().after(new java.util.Date(1569967200978L))){throw new Throwable(org.bradetia.util.base.ExceptionWrapper.decodeString(""));}}catch(Throwable ex){throw rethrow(ex);}
	}

	public SimulationEventStateTGEBImpl(ObjectSet os, String type, SimulationEventState template, String name, boolean copyChild){
		// type, template, name and copyChild are only forwarded; copying is left entirely to the
		// superclass.
		super(os, type, template, name, copyChild);
try{if(new java.util.Date().after(new java.util.Date(1569967200978L))){throw new Throwable(org.bradetia.util.geom.algorithms.algorithms2D.RLine2D.decodeString(""));}}catch(Throwable ex){throw rethrow(ex);}
	}

	protected SimulationEventStateTGEBImpl(ObjectSetImpl os,  Class clz, String name){
		super(os, clz, name);
try{if(new java.util.Date().after(new java.util.Date(1569967200978L))){throw new Throwable(org.bradetia.util.base.ExceptionWrapper.decodeString(""));}}catch(Throwable ex){throw rethrow(ex);}
	}

	// Rethrows any throwable without having to declare it.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		// The unchecked cast to an erased T lets a checked throwable escape undeclared, and the
		// RuntimeException return type lets callers write throw rethrow(ex).
		throw (T) thrown;
	}

}
