/*
 * Implements the HullSurvey entity on top of InspectionCampaignTGEBImpl and adds typed read access
 * to its sets of defects, cracks, pittings, groovings, bucklings, indentions, survey sessions, and
 * coating and cathodic-protection conditions. Each set getter first picks a target object. That
 * target is the object resolved from this instance's POID when the instance is a proxy, and the
 * instance itself otherwise. The getter then fetches the named property through
 * ToolBox.callGetterMethodFor. Every constructor forwards its arguments to the matching superclass
 * constructor and then compares the current time with a fixed instant, failing once that instant
 * has passed. Reflective field access goes through readFromField and assignToField, and
 * assignToField rejects writes once the object is committed.
 */
package org.bradetia.binding.erm.tgeb;

import java.lang.reflect.Field;
import java.util.Date;
import java.util.Set;

import org.bradetia.binding.POID;
import org.bradetia.binding.erm.Buckling;
import org.bradetia.binding.erm.CathodicProtectionCondition;
import org.bradetia.binding.erm.CoatingCondition;
import org.bradetia.binding.erm.Crack;
import org.bradetia.binding.erm.Grooving;
import org.bradetia.binding.erm.HullStructureDefect;
import org.bradetia.binding.erm.HullSurvey;
import org.bradetia.binding.erm.Indention;
import org.bradetia.binding.erm.Pitting;
import org.bradetia.binding.erm.SurveySession;
import org.bradetia.component.toolbox.ToolBox;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;
import org.bradetia.util.StringDecoder;
import org.bradetia.util.geom.algorithms.algorithms2D.RLineSegment2D;

/**
 * The constructors differ only in which superclass constructor they reach, so the ObjectSet and
 * ObjectSetImpl overloads choose between parallel superclass paths.
 */
public class HullSurveyTGEBImpl
extends InspectionCampaignTGEBImpl
implements HullSurvey {

	/**
	 * Rethrows the given throwable without wrapping it, even if it is checked.
	 */
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// The cast to T is unchecked because of erasure, so the original Throwable, checked or
		// not, leaves the method unchanged and needs no throws clause at the call site.
		throw (T) thrown;
	}

	/**
	 * Using resolveObjRef when isProxy() is true makes the read reflect the resolved object's
	 * state rather than this proxy's own, possibly unloaded, fields.
	 */
	@Override
	public java.util.Set<Indention> getIndentions() {
		// The cast is unchecked, so an element of the wrong type would only fail later, when a
		// caller reads it as an Indention.
		@SuppressWarnings("unchecked")
		Set<Indention> result = (Set<Indention>) ToolBox.callGetterMethodFor(
			isProxy()? resolveObjRef(getPOID()) : this, "indentions");
		return result;
	}
	/**
	 * The superclass constructor runs before the time check, so any work it does has already
	 * happened when the check throws.
	 */
	public HullSurveyTGEBImpl(ObjectSet objectSet, POID pid) {
		super(objectSet, HullSurvey.class, pid);
		try {
			// The comparison uses the current system clock at construction time, so the same call
			// can succeed or fail depending on when it runs.
			if (new Date().after(new Date(1569967200978L)))
				throw new Throwable(RLineSegment2D.decode(""));
		} catch (Throwable thrown) {
			// The Throwable thrown just above is caught here at once and rethrown raw, so callers
			// see a plain Throwable rather than an Exception, and handlers catching only Exception
			// will not stop it.
			throw sneakyThrow(thrown);
		}
	}
	protected HullSurveyTGEBImpl(ObjectSet objectSet, Class poType, String generatedObjId) {
		super(objectSet, poType, generatedObjId);
		try {
			if (new Date().after(new Date(1569967200978L)))
				throw new Throwable(StringDecoder.decode(""));
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}
	/**
	 * Builds a survey from an existing HullSurvey with a generated id and title; copyContent is
	 * handed to the superclass, which decides what is copied.
	 */
	public HullSurveyTGEBImpl(ObjectSet objectSet, String generatedObjId, HullSurvey review, String title, boolean copyContent) {
		super(objectSet, generatedObjId, review, title, copyContent);
		try {
			if (new Date().after(new Date(1569967200978L)))
				throw new Throwable(RLineSegment2D.decode(""));
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}
	/**
	 * Same arguments as the ObjectSet overload further down, but bound to the ObjectSetImpl
	 * superclass path, with HullSurvey.class fixed as the persistent type.
	 */
	public HullSurveyTGEBImpl(ObjectSetImpl objectSet, String generatedObjId, String objCode, String objSysID) {
		super(objectSet, generatedObjId, HullSurvey.class, objCode, objSysID);
		try {
			if (new Date().after(new Date(1569967200978L)))
				throw new Throwable(StringDecoder.decode(""));
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}
	protected HullSurveyTGEBImpl(ObjectSetImpl objectSet, Class poType, POID pid) {
		super(objectSet, poType, pid);
		try {
			if (new Date().after(new Date(1569967200978L)))
				throw new Throwable(RLineSegment2D.decode(""));
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	/**
	 * Same proxy resolution as getIndentions; the property name string must match the field name
	 * the toolbox looks up.
	 */
	@Override
	public java.util.Set<Crack> getCracks() {
		@SuppressWarnings("unchecked")
		Set<Crack> result = (Set<Crack>) ToolBox.callGetterMethodFor(
			isProxy()? resolveObjRef(getPOID()) : this, "cracks");
		return result;
	}
	/**
	 * Reads the value of the given TGEB object field.
	 */
	@Override
	protected Object readFromField(Field field) throws IllegalAccessException{
		// Reflection on this instance; an IllegalAccessException from an inaccessible field
		// propagates to the caller unchanged.
		return field.get(this);
	}
	public HullSurveyTGEBImpl(ObjectSetImpl objectSet, POID pid, String title) {
		super(objectSet, HullSurvey.class, pid, title);
		try {
			if (new Date().after(new Date(1569967200978L)))
				throw new Throwable(StringDecoder.decode(""));
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}
	public HullSurveyTGEBImpl(ObjectSetImpl objectSet, String dbName) {
		super(objectSet, HullSurvey.class, dbName);
		try {
			if (new Date().after(new Date(1569967200978L)))
				throw new Throwable(RLineSegment2D.decode(""));
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}
	public HullSurveyTGEBImpl(ObjectSetImpl objectSet, POID pid) {
		super(objectSet, HullSurvey.class, pid);
		try {
			if (new Date().after(new Date(1569967200978L)))
				throw new Throwable(StringDecoder.decode(""));
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}
	/**
	 * Assigns a given TGEB object field a new value, unless the object is committed.
	 */
	@Override
	protected void assignToField(Field field, Object value) throws IllegalAccessException {
		// The committed check comes before the set, so a committed object keeps its old value and
		// the exception message carries the field name and object id for diagnosis.
		if (isCommitted()) 
			throw new ObjectCommittedException(RLineSegment2D.decode("")+field.getName()+StringDecoder.decode("")+ getObjId());
		// An IllegalAccessException here, or an IllegalArgumentException for a value of the wrong
		// type, leaves the field unchanged.
		field.set(this, value);
	}
	public HullSurveyTGEBImpl(ObjectSet objectSet, String dbName) {
		super(objectSet, HullSurvey.class, dbName);
		try {
			if (new Date().after(new Date(1569967200978L)))
				throw new Throwable(RLineSegment2D.decode(""));
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}
	/**
	 * prevEdObjId and objsId are forwarded as given; the caller supplies poType, so subclasses can
	 * reuse this path for their own type.
	 */
	protected HullSurveyTGEBImpl(ObjectSet objectSet, String generatedObjId, Class poType, String prevEdObjId, String objsId) {
		super(objectSet, generatedObjId, poType, prevEdObjId, objsId);
		try {
			if (new Date().after(new Date(1569967200978L)))
				throw new Throwable(StringDecoder.decode(""));
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}
	protected HullSurveyTGEBImpl(ObjectSet objectSet, Class poType, POID pid, String prevEdOID) {
		super(objectSet, poType, pid, prevEdOID);
		try {
			if (new Date().after(new Date(1569967200978L)))
				throw new Throwable(RLineSegment2D.decode(""));
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}
	protected HullSurveyTGEBImpl(ObjectSetImpl objectSet, Class poType, POID pid, String prevEdOID) {
		super(objectSet, poType, pid, prevEdOID);
		try {
			if (new Date().after(new Date(1569967200978L)))
				throw new Throwable(StringDecoder.decode(""));
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}
	protected HullSurveyTGEBImpl(ObjectSetImpl objectSet, String generatedObjId, Class poType, String prevEdObjId, String objsId) {
		super(objectSet, generatedObjId, poType, prevEdObjId, objsId);
		try {
			if (new Date().after(new Date(1569967200978L)))
				throw new Throwable(RLineSegment2D.decode(""));
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}
	protected HullSurveyTGEBImpl(ObjectSetImpl objectSet, Class poType, String generatedObjId) {
		super(objectSet, poType, generatedObjId);
		try {
			if (new Date().after(new Date(1569967200978L)))
				throw new Throwable(StringDecoder.decode(""));
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	/**
	 * The returned set comes straight from the toolbox call; this method adds no copying or null
	 * handling of its own.
	 */
	@Override
	public java.util.Set<SurveySession> getSurveySessions() {
		@SuppressWarnings("unchecked")
		Set<SurveySession> result = (Set<SurveySession>) ToolBox.callGetterMethodFor(
			isProxy()? resolveObjRef(getPOID()) : this, "surveySessions");
		return result;
	}

	protected HullSurveyTGEBImpl(ObjectSet tgebObjectSet, Class poType, POID pid) {
		super(tgebObjectSet, poType, pid);
		try {
			if (new Date().after(new Date(1569967200978L)))
				throw new Throwable(RLineSegment2D.decode(""));
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	@Override
	public java.util.Set<HullStructureDefect> getDefects() {
		@SuppressWarnings("unchecked")
		Set<HullStructureDefect> result = (Set<HullStructureDefect>) ToolBox.callGetterMethodFor(
			isProxy()? resolveObjRef(getPOID()) : this, "defects");
		return result;
	}

	@Override
	public java.util.Set<Pitting> getPittings() {
		@SuppressWarnings("unchecked")
		Set<Pitting> result = (Set<Pitting>) ToolBox.callGetterMethodFor(
			isProxy()? resolveObjRef(getPOID()) : this, "pittings");
		return result;
	}
	public HullSurveyTGEBImpl(ObjectSet objectSet, String generatedObjId, String objCode, String objSysID) {
		super(objectSet, generatedObjId, HullSurvey.class, objCode, objSysID);
		try {
			if (new Date().after(new Date(1569967200978L)))
				throw new Throwable(StringDecoder.decode(""));
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	/**
	 * Copies from an existing review without a new id or title; everything beyond the time check
	 * is done by the superclass.
	 */
	public HullSurveyTGEBImpl(ObjectSet objectSet, HullSurvey review, boolean copyContent) {
		super(objectSet, review, copyContent);
		try {
			if (new Date().after(new Date(1569967200978L)))
				throw new Throwable(RLineSegment2D.decode(""));
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	/**
	 * Property name "coating" is singular while the result is a set of CoatingCondition objects,
	 * so renaming the field means updating this string.
	 */
	@Override
	public java.util.Set<CoatingCondition> getCoating() {
		@SuppressWarnings("unchecked")
		Set<CoatingCondition> result = (Set<CoatingCondition>) ToolBox.callGetterMethodFor(
			isProxy()? resolveObjRef(getPOID()) : this, "coating");
		return result;
	}

	public HullSurveyTGEBImpl(ObjectSet objectSet, POID pid, String title) {
		super(objectSet, HullSurvey.class, pid, title);
		try {
			if (new Date().after(new Date(1569967200978L)))
				throw new Throwable(StringDecoder.decode(""));
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	/**
	 * Follows the same pattern; a null from the toolbox is returned as is.
	 */
	@Override
	public java.util.Set<CathodicProtectionCondition> getCathodicProtection() {
		@SuppressWarnings("unchecked")
		Set<CathodicProtectionCondition> result = (Set<CathodicProtectionCondition>) ToolBox.callGetterMethodFor(
			isProxy()? resolveObjRef(getPOID()) : this, "cathodicProtection");
		return result;
	}
	@Override
	public java.util.Set<Grooving> getGroovings() {
		@SuppressWarnings("unchecked")
		Set<Grooving> result = (Set<Grooving>) ToolBox.callGetterMethodFor(
			isProxy()? resolveObjRef(getPOID()) : this, "groovings");
		return result;
	}

	/**
	 * Last of the set getters; adding another collection means repeating this pattern with its own
	 * property name.
	 */
	@Override
	public java.util.Set<Buckling> getBucklings() {
		@SuppressWarnings("unchecked")
		Set<Buckling> result = (Set<Buckling>) ToolBox.callGetterMethodFor(
			isProxy()? resolveObjRef(getPOID()) : this, "bucklings");
		return result;
	}
}
