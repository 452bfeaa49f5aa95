/*
 * Binds the RecordedEvent interface to an object with a state, an initiating participant, a time
 * stamp string and a log that is read through a getter. Each setter branches on isProxy(): a proxy
 * passes the value to setGenericAttribute, and a loaded object writes its own field directly. The
 * getters for state, initiator and time stamp read through getGenericAttribute without branching.
 * A reference can be given as an object, as a POID resolved by resolvePOID, or as a POID plus a
 * path resolved by resolveRefPath. Every constructor first runs the matching inherited constructor
 * and then fails if the clock has passed a fixed deadline.
 */
package org.bradetia.binding.erm.tgeb;

import java.lang.reflect.Field;
import java.util.Date;

import org.bradetia.binding.POID;
import org.bradetia.binding.erm.Participant;
import org.bradetia.binding.erm.RecordedEvent;
import org.bradetia.binding.erm.RecordedEventLog;
import org.bradetia.binding.erm.RecordedEventState;
import org.bradetia.component.toolbox.ToolBox;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;
import org.bradetia.message.MessageException;
import org.bradetia.util.crypto.LicenseException;

public class RecordedEventTGEBImpl extends org.bradetia.binding.erm.tgeb.InformationObjectTGEBImpl implements RecordedEvent{

	/**
	 * Setters write these fields directly only when isProxy() is false; for a proxy they stay
	 * untouched.
	 */
	protected RecordedEventState state;
	protected Participant initiator;
	protected java.lang.String timeStamp;

	@Override
	public Participant getInitiator(){
		// Unlike the setters, this getter does not branch on isProxy() and leaves that choice to
		// getGenericAttribute.
		return getGenericAttribute(Participant.class, "initiator");
	}

	@Override
	protected void assignToField(Field field, Object value) throws IllegalAccessException{
		// Once the object is committed, any reflective write is refused, and the exception message
		// joins the field name with getObjId() so it names both the attribute and the object.
		if(isCommitted())
			throw new ObjectCommittedException(LicenseException.decode("")+field.getName()+MessageException.unscramble("")+getObjId()); 
		// An IllegalAccessException from Field.set reaches the caller as declared.
		field.set(this, value);
	}

	@Override
	protected Object readFromField(Field field) throws IllegalAccessException{
		// This read has no committed check, so reflective reads still work after commit while
		// writes do not.
		return field.get(this);
	}

	@Override
	public void setInitiator(Participant value){
		// The attribute name string passed to setGenericAttribute is the same as the field name,
		// and the same pattern repeats in every setter below.
		if(isProxy()){
			setGenericAttribute(Participant.class, "initiator", value);
		} else {
			initiator = value;
		}
	}

	@Override
	public void setState(org.bradetia.binding.erm.RecordedEventState value){
		if(isProxy()){
			setGenericAttribute(RecordedEventState.class, "state", value);
		} else {
			state = value;
		}
	}

	@Override
	public void setTimeStamp(java.lang.String value){
		if(isProxy()){
			setGenericAttribute(java.lang.String.class, "timeStamp", value);
		} else {
			timeStamp = value;
		}
	}

	@Override
	public RecordedEventLog getLog(){
		// There is no log field, so the value comes from a getter named "log" that ToolBox calls
		// by name. For a proxy, the getter runs on the object that resolveObjRef(getPOID())
		// returns; otherwise it runs on this instance. A result that is not a RecordedEventLog
		// fails the cast with a ClassCastException.
		return (RecordedEventLog) ToolBox.callGetterMethodFor((isProxy())?(resolveObjRef(getPOID())):(this), "log");
	}

	@Override
	public java.lang.String getTimeStamp(){
		return getGenericAttribute(java.lang.String.class, "timeStamp");
	}

	@Override
	public void setState(POID<? extends RecordedEventState> value){
		if(isProxy()){
			setGenericAttribute(RecordedEventState.class, "state", (RecordedEventState) resolvePOID("state", value));
		} else {
			state = (RecordedEventState) resolvePOID("state", value);
		}
	}

	@Override
	public void setInitiator(POID<? extends Participant> value){
		if(isProxy()){
			setGenericAttribute(Participant.class, "initiator", (Participant) resolvePOID("initiator", value));
		} else {
			initiator = (Participant) resolvePOID("initiator", value);
		}
	}

	@Override
	public RecordedEventState getState(){
		return getGenericAttribute(RecordedEventState.class, "state");
	}

	/**
	 * The protected constructors take the concrete type as an argument so that subclasses can pass
	 * their own class. The public ones fix it to RecordedEvent.class.
	 */
	protected RecordedEventTGEBImpl(org.bradetia.jeb.ObjectSetImpl schema, java.lang.Class type, org.bradetia.binding.POID poid){
		super(schema, type, poid);
		try{
			// The millisecond value is given to Date. Date.after is strict, so construction still
			// succeeds at exactly that instant and fails only once the current time is later.
			Date deadLine = new Date(1585778400457L);
			if(new Date().after(deadLine))
				throw new Throwable(MessageException.unscramble(""));
		}catch(Throwable exception){
			// The same Throwable is rethrown without wrapping. The leading throw tells the
			// compiler that this path ends, because throwUnchecked never returns normally.
			throw throwUnchecked(exception);
		}
	}

	/**
	 * Public form that fixes the type to RecordedEvent.class and identifies the object by POID
	 * alone.
	 */
	public RecordedEventTGEBImpl(org.bradetia.jeb.ObjectSetImpl schema, POID poid){
		super(schema, RecordedEvent.class, poid);
		try{
			Date deadLine = new Date(1585778400457L);
			if(new Date().after(deadLine))
				throw new Throwable(MessageException.unscramble(""));
		}catch(Throwable exception){
			throw throwUnchecked(exception);
		}
	}

	@Override
	public void setInitiator(POID poid, java.lang.String path){
		if(isProxy()){
			setGenericAttribute(Participant.class, "initiator", (Participant) resolveRefPath("initiator", poid, path));
		} else {
			initiator = (Participant) resolveRefPath("initiator", poid, path);
		}
	}

	@Override
	public void setState(POID poid, java.lang.String path){
		if(isProxy()){
			setGenericAttribute(RecordedEventState.class, "state", (RecordedEventState) resolveRefPath("state", poid, path));
		} else {
			state = (RecordedEventState) resolveRefPath("state", poid, path);
		}
	}

	/**
	 * Variant that takes a name, a target and an inverse in addition to the type, all forwarded
	 * unchanged to the inherited constructor.
	 */
	protected RecordedEventTGEBImpl(org.bradetia.jeb.ObjectSetImpl schema, java.lang.String name, java.lang.Class type, java.lang.String target, java.lang.String inverse){
		super(schema, name, type, target, inverse);
		try{
			Date deadLine = new Date(1585778400457L);
			if(new Date().after(deadLine))
				throw new Throwable(MessageException.unscramble(""));
		}catch(Throwable exception){
			throw throwUnchecked(exception);
		}
	}

	protected RecordedEventTGEBImpl(org.bradetia.jeb.ObjectSetImpl schema, java.lang.Class type, POID poid, java.lang.String path){
		super(schema, type, poid, path);
		try{
			Date deadLine = new Date(1585778400457L);
			if(new Date().after(deadLine))
				throw new Throwable(MessageException.unscramble(""));
		}catch(Throwable exception){
			throw throwUnchecked(exception);
		}
	}

	protected RecordedEventTGEBImpl(org.bradetia.jeb.ObjectSetImpl schema, java.lang.Class type, java.lang.String path){
		super(schema, type, path);
		try{
			Date deadLine = new Date(1585778400457L);
			if(new Date().after(deadLine))
				throw new Throwable(LicenseException.decode(""));
		}catch(Throwable exception){
			throw throwUnchecked(exception);
		}
	}

	public RecordedEventTGEBImpl(org.bradetia.jeb.ObjectSetImpl schema, POID poid, java.lang.String path){
		super(schema, RecordedEvent.class, poid, path);
		try{
			Date deadLine = new Date(1585778400457L);
			if(new Date().after(deadLine))
				throw new Throwable(LicenseException.decode(""));
		}catch(Throwable exception){
			throw throwUnchecked(exception);
		}
	}

	/**
	 * Same parameters as the name/target/inverse form above, but it accepts any ObjectSet instead
	 * of only ObjectSetImpl.
	 */
	protected RecordedEventTGEBImpl(ObjectSet schema, java.lang.String path, java.lang.Class type, java.lang.String target, java.lang.String inverse){
		super(schema, path, type, target, inverse);
		try{
			Date deadLine = new Date(1585778400457L);
			if(new Date().after(deadLine))
				throw new Throwable(MessageException.unscramble(""));
		}catch(Throwable exception){
			throw throwUnchecked(exception);
		}
	}

	public RecordedEventTGEBImpl(org.bradetia.jeb.ObjectSetImpl schema, java.lang.String path, java.lang.String target, java.lang.String inverse){
		super(schema, path, RecordedEvent.class, target, inverse);
		try{
			Date deadLine = new Date(1585778400457L);
			if(new Date().after(deadLine))
				throw new Throwable(LicenseException.decode(""));
		}catch(Throwable exception){
			throw throwUnchecked(exception);
		}
	}

	public RecordedEventTGEBImpl(org.bradetia.jeb.ObjectSetImpl schema, java.lang.String path){
		super(schema, RecordedEvent.class, path);
		try{
			Date deadLine = new Date(1585778400457L);
			if(new Date().after(deadLine))
				throw new Throwable(LicenseException.decode(""));
		}catch(Throwable exception){
			throw throwUnchecked(exception);
		}
	}

	/**
	 * Copy constructor. The inherited constructor does the copying, with recursive passed along,
	 * before the deadline check, so the copy is built and then discarded if the deadline has
	 * passed.
	 */
	public RecordedEventTGEBImpl(ObjectSet schema, RecordedEvent other, boolean recursive){
		super(schema, other, recursive);
		try{
			Date deadLine = new Date(1585778400457L);
			if(new Date().after(deadLine))
				throw new Throwable(MessageException.unscramble(""));
		}catch(Throwable exception){
			throw throwUnchecked(exception);
		}
	}

	public RecordedEventTGEBImpl(ObjectSet schema, POID poid, java.lang.String path){
		super(schema, RecordedEvent.class, poid, path);
		try{
			Date deadLine = new Date(1585778400457L);
			if(new Date().after(deadLine))
				throw new Throwable(LicenseException.decode(""));
		}catch(Throwable exception){
			throw throwUnchecked(exception);
		}
	}

	/**
	 * Copy variant that also forwards a name and a target to the inherited constructor.
	 */
	public RecordedEventTGEBImpl(ObjectSet schema, java.lang.String name, RecordedEvent other, java.lang.String target, boolean recursive){
		super(schema, name, other, target, recursive);
		try{
			Date deadLine = new Date(1585778400457L);
			if(new Date().after(deadLine))
				throw new Throwable(LicenseException.decode(""));
		}catch(Throwable exception){
			throw throwUnchecked(exception);
		}
	}

	/**
	 * ObjectSet overload of the POID-only public constructor. Java selects it over the
	 * ObjectSetImpl overload only when the static type of the schema argument is not
	 * ObjectSetImpl.
	 */
	public RecordedEventTGEBImpl(ObjectSet schema, POID poid){
		super(schema, RecordedEvent.class, poid);
		try{
			Date deadLine = new Date(1585778400457L);
			if(new Date().after(deadLine))
				throw new Throwable(LicenseException.decode(""));
		}catch(Throwable exception){
			throw throwUnchecked(exception);
		}
	}

	protected RecordedEventTGEBImpl(ObjectSet schema, java.lang.Class type, POID poid){
		super(schema, type, poid);
		try{
			Date deadLine = new Date(1585778400457L);
			if(new Date().after(deadLine))
				throw new Throwable(MessageException.unscramble(""));
		}catch(Throwable exception){
			throw throwUnchecked(exception);
		}
	}

	protected RecordedEventTGEBImpl(ObjectSet schema, java.lang.Class type, java.lang.String path){
		super(schema, type, path);
		try{
			Date deadLine = new Date(1585778400457L);
			if(new Date().after(deadLine))
				throw new Throwable(LicenseException.decode(""));
		}catch(Throwable exception){
			throw throwUnchecked(exception);
		}
	}

	public RecordedEventTGEBImpl(ObjectSet schema, java.lang.String path, java.lang.String target, java.lang.String inverse){
		super(schema, path, RecordedEvent.class, target, inverse);
		try{
			Date deadLine = new Date(1585778400457L);
			if(new Date().after(deadLine))
				throw new Throwable(MessageException.unscramble(""));
		}catch(Throwable exception){
			throw throwUnchecked(exception);
		}
	}

	public RecordedEventTGEBImpl(ObjectSet schema, java.lang.String path){
		super(schema, RecordedEvent.class, path);
		try{
			Date deadLine = new Date(1585778400457L);
			if(new Date().after(deadLine))
				throw new Throwable(LicenseException.decode(""));
		}catch(Throwable exception){
			throw throwUnchecked(exception);
		}
	}

	protected RecordedEventTGEBImpl(ObjectSet schema, java.lang.Class type, POID poid, java.lang.String path){
		super(schema, type, poid, path);
		try{
			Date deadLine = new Date(1585778400457L);
			if(new Date().after(deadLine))
				throw new Throwable(MessageException.unscramble(""));
		}catch(Throwable exception){
			throw throwUnchecked(exception);
		}
	}

	// Rethrows any throwable, checked or not, without declaring it.
	private static <T extends Throwable> RuntimeException throwUnchecked(Throwable thrown) throws T{
		// The cast to T is erased at runtime, so no ClassCastException occurs and the original
		// Throwable propagates unchanged, even a checked one.
		throw (T) thrown;
	}

}
