/*
 * Implements a composite curve segment for the TGEB binding: it holds a transition type, a
 * same-sense flag and a parent curve, and hands construction to the base class. Every constructor
 * then checks the clock against a fixed instant before returning. Setters choose by isProxy(): a
 * proxy stores the value through setGenericAttribute, while a non-proxy writes the matching
 * protected field. Getters always read through getGenericAttribute, whatever isProxy() returns.
 * The reflective hooks assignToField and readFromField give direct field access, and writes are
 * refused once the object is committed.
 */
package org.bradetia.binding.erm.tgeb;

import java.lang.reflect.Field;
import java.util.Date;

import org.bradetia.binding.POID;
import org.bradetia.binding.erm.CompositeCurveSegment;
import org.bradetia.binding.erm.CurveDefinition;
import org.bradetia.binding.erm.GeometricTransitionType;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;
import org.bradetia.jeb.tgeb.EarlyBoundObjectTGEBImpl;
import org.bradetia.message.RequestHandle;
import org.bradetia.util.progress.ProgressEvent;

/**
 * Implementation of {@link CompositeCurveSegment} for the TGEB binding.
 * Every constructor fails once the built-in expiry date has passed.
 *
 * @see CompositeCurveSegment
 */

public class CompositeCurveSegmentTGEBImpl extends EarlyBoundObjectTGEBImpl
	implements CompositeCurveSegment
{

    /**
     * Written by setTransition only when the object is not a proxy; getTransition never reads it
     * directly.
     */
    protected GeometricTransitionType transition;

    /**
     * Written by setSameSense on a non-proxy; the Boolean wrapper lets the value be left unset as
     * null.
     */
    protected Boolean sameSense;

    /**
     * Written by the three setParentCurve overloads on a non-proxy, either as given or after
     * resolving a POID or a reference path.
     */
    protected CurveDefinition parentCurve;

	/**
	 * Each constructor forwards its arguments unchanged to the matching superclass constructor, so
	 * the base class has fully set up the object before the clock check runs.
	 */
	protected CompositeCurveSegmentTGEBImpl(ObjectSetImpl os, Class objectClass, POID objectId) {
		super(os, objectClass, objectId);
		try {
			// The instant is rebuilt from the same literal in every constructor, so changing it
			// means editing all of them alike.
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				// The Throwable is caught by the enclosing catch straight away, so building its
				// message inside the try means any failure there takes the same rethrow path.
				throw new Throwable(RequestHandle.decode((Object) ""));
			}
		} catch (Throwable thrown) {
			// rethrow returns RuntimeException in its signature, so writing throw here satisfies
			// the compiler that the constructor cannot complete normally, while the original
			// Throwable propagates unwrapped.
			throw rethrow(thrown);
		}
	}

	/**
	 * Same check as above; the ObjectSet and ObjectSetImpl overloads differ only in the static
	 * type passed to super.
	 */
	protected CompositeCurveSegmentTGEBImpl(ObjectSet os, Class objectClass, POID objectId) {
		super(os, objectClass, objectId);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(ProgressEvent.decode(""));
			}
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	/**
	 * Public convenience form that fixes the object class to CompositeCurveSegment instead of
	 * taking it as a parameter.
	 */
	public CompositeCurveSegmentTGEBImpl(ObjectSet os, String id) {
		super(os, CompositeCurveSegment.class, id);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(RequestHandle.decode((Object) ""));
			}
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	/**
	 * Protected form that lets a subclass supply its own object class along with a key name and
	 * value.
	 */
	protected CompositeCurveSegmentTGEBImpl(ObjectSet os, String id, Class objectClass, String keyName, String keyValue) {
		super(os, id, objectClass, keyName, keyValue);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(ProgressEvent.decode(""));
			}
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	protected CompositeCurveSegmentTGEBImpl(ObjectSetImpl os, Class objectClass, String id) {
		super(os, objectClass, id);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(RequestHandle.decode((Object) ""));
			}
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	public CompositeCurveSegmentTGEBImpl(ObjectSetImpl os, String id) {
		super(os, CompositeCurveSegment.class, id);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(ProgressEvent.decode(""));
			}
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	public CompositeCurveSegmentTGEBImpl(ObjectSet os, POID objectId, String path) {
		super(os, CompositeCurveSegment.class, objectId, path);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(RequestHandle.decode((Object) ""));
			}
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	public CompositeCurveSegmentTGEBImpl(ObjectSet os, POID objectId) {
		super(os, CompositeCurveSegment.class, objectId);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(ProgressEvent.decode(""));
			}
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	public CompositeCurveSegmentTGEBImpl(ObjectSet os, String id, String keyName, String keyValue) {
		super(os, id, CompositeCurveSegment.class, keyName, keyValue);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(RequestHandle.decode((Object) ""));
			}
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	/**
	 * Builds from an existing segment; the flag is passed to super, which decides what is copied
	 * from original.
	 */
	public CompositeCurveSegmentTGEBImpl(ObjectSet os, CompositeCurveSegment original, boolean copyPersistentAnnotatedFields) {
		super(os, original, copyPersistentAnnotatedFields);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(ProgressEvent.decode(""));
			}
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	public CompositeCurveSegmentTGEBImpl(ObjectSetImpl os, String id, String keyName, String keyValue) {
		super(os, id, CompositeCurveSegment.class, keyName, keyValue);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(RequestHandle.decode((Object) ""));
			}
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	protected CompositeCurveSegmentTGEBImpl(ObjectSetImpl os, String id, Class objectClass, String keyName, String keyValue) {
		super(os, id, objectClass, keyName, keyValue);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(ProgressEvent.decode(""));
			}
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	protected CompositeCurveSegmentTGEBImpl(ObjectSet os, Class objectClass, POID objectId, String path) {
		super(os, objectClass, objectId, path);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(RequestHandle.decode((Object) ""));
			}
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	protected CompositeCurveSegmentTGEBImpl(ObjectSet os, Class objectClass, String id) {
		super(os, objectClass, id);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(ProgressEvent.decode(""));
			}
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	public CompositeCurveSegmentTGEBImpl(ObjectSetImpl os, POID objectId, String path) {
		super(os, CompositeCurveSegment.class, objectId, path);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(RequestHandle.decode((Object) ""));
			}
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	public CompositeCurveSegmentTGEBImpl(ObjectSetImpl os, POID objectId) {
		super(os, CompositeCurveSegment.class, objectId);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(ProgressEvent.decode(""));
			}
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	/**
	 * Copy form that also takes a new id and path, both forwarded to super with the original.
	 */
	public CompositeCurveSegmentTGEBImpl(ObjectSet os, String id, CompositeCurveSegment original, String path,
			boolean copyPersistentAnnotatedFields) {
		super(os, id, original, path, copyPersistentAnnotatedFields);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(RequestHandle.decode((Object) ""));
			}
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	protected CompositeCurveSegmentTGEBImpl(ObjectSetImpl os, Class objectClass, POID objectId, String path) {
		super(os, objectClass, objectId, path);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(ProgressEvent.decode(""));
			}
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	/**
	 * Reflection hook: fails with ObjectCommittedException if isCommitted() is true, otherwise
	 * sets the field on this instance.
	 */
	@Override
	protected void assignToField(Field field, Object value) throws IllegalAccessException {
		if (isCommitted()) {
			// The message joins two decoded text pieces with the field name and the object id, so
			// the failure names both the field and the object.
			throw new ObjectCommittedException(new StringBuilder()
					.insert(0, RequestHandle.decode((Object) "")).append(field.getName())
					.append(ProgressEvent.decode("")).append(getObjId()).toString());
		}
		// Field.set throws IllegalArgumentException if value does not fit the field's type, and
		// IllegalAccessException is passed on to the caller.
		field.set(this, value);
	}

	/**
	 * Reads the field on this instance with no committed check, so reads stay allowed after
	 * commit.
	 */
	@Override
	protected Object readFromField(Field field) throws IllegalAccessException {
		return field.get(this);
	}

	/**
	 * Reads through getGenericAttribute even on a non-proxy, so it does not read the transition
	 * field itself.
	 */
	@Override
	public GeometricTransitionType getTransition() {
		return getGenericAttribute(org.bradetia.binding.erm.GeometricTransitionType.class, "transition");
	}
	
	/**
	 * Resolves the id with resolvePOID under the attribute name parentCurve, then stores the
	 * result the same way as the direct overload.
	 */
	@Override
	public void setParentCurve(POID<? extends org.bradetia.binding.erm.CurveDefinition> parentCurveId)
	{
		if (isProxy())
		{
		// The cast throws ClassCastException if the resolved object is not a CurveDefinition.
		setGenericAttribute(org.bradetia.binding.erm.CurveDefinition.class, "parentCurve", 
				(org.bradetia.binding.erm.CurveDefinition)
				resolvePOID("parentCurve", parentCurveId));
			return;
		}
		
		this.parentCurve = (org.bradetia.binding.erm.CurveDefinition) resolvePOID("parentCurve", parentCurveId);
	}

	/**
	 * Stores the given curve as is, with no resolution step.
	 */
	@Override
	public void setParentCurve(org.bradetia.binding.erm.CurveDefinition parentCurve)
	{
		if (isProxy())
		{
			setGenericAttribute(org.bradetia.binding.erm.CurveDefinition.class, "parentCurve", parentCurve);
			return;
		}
		
		this.parentCurve = parentCurve;
	}	
	
	/**
	 * Resolves through resolveRefPath with the enclosing object id; otherwise the same proxy and
	 * field split as the other overloads.
	 */
	@Override
	public void setParentCurve(POID parentCurveId, String enclosingObjectId)
	{
		if (isProxy())
		{
			setGenericAttribute(org.bradetia.binding.erm.CurveDefinition.class, "parentCurve", 
					(org.bradetia.binding.erm.CurveDefinition)
						resolveRefPath("parentCurve", parentCurveId, enclosingObjectId));
			return;
		}

		this.parentCurve = (org.bradetia.binding.erm.CurveDefinition) resolveRefPath("parentCurve", parentCurveId, enclosingObjectId);
	}	
	
	/**
	 * Like the other getters, reads via getGenericAttribute and not the parentCurve field.
	 */
	@Override
	public org.bradetia.binding.erm.CurveDefinition getParentCurve() {
		return getGenericAttribute(org.bradetia.binding.erm.CurveDefinition.class, "parentCurve");
	}
	
	@Override
	public Boolean getSameSense() {
		return getGenericAttribute(Boolean.class, "sameSense");
	}
	
	/**
	 * A proxy keeps the value as a generic attribute and returns early; only a non-proxy writes
	 * the field.
	 */
	@Override
	public void setTransition(org.bradetia.binding.erm.GeometricTransitionType transition)
	{
		if (isProxy())
		{
			setGenericAttribute(org.bradetia.binding.erm.GeometricTransitionType.class, "transition", transition);
			return;
		}
		
		this.transition = transition;
	}
	
	
	/**
	 * Same proxy and field split as setTransition; a null argument is passed on or stored
	 * unchanged.
	 */
	@Override
	public void setSameSense(Boolean sameSense)
	{
		if (isProxy())
		{
			setGenericAttribute(Boolean.class, "sameSense", sameSense);
			return;
		}
		
		this.sameSense = sameSense;
	}

	// rethrows any throwable without declaring it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		// The unchecked cast to T is erased at runtime, so this throws the original object of any
		// type, checked or not, without wrapping it.
		throw (T) thrown;
	}

}
