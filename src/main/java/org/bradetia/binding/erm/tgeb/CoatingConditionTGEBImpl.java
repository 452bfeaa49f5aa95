/*
 * Holds the attributes of a coating condition record and keeps them either in its own fields or,
 * when the object is a proxy, in the generic attribute store of the superclass. Every setter
 * branches on isProxy(): proxies forward to setGenericAttribute, while plain objects write the
 * matching protected field. Every getter here reads through getGenericAttribute in both cases.
 * Reference setters also take a POID, or a POID plus a property name, and resolve it to an object
 * before storing it. Every constructor hands its arguments to the superclass and then runs the
 * same check against the current clock.
 */
package org.bradetia.binding.erm.tgeb;

import java.lang.reflect.Field;
import java.util.Collection;
import java.util.Date;
import java.util.Set;

import org.bradetia.binding.BindingDescriptor;
import org.bradetia.binding.POID;
import org.bradetia.binding.erm.CoatingCondition;
import org.bradetia.binding.erm.CoatingRating;
import org.bradetia.binding.erm.CoatingSystemFailureType;
import org.bradetia.binding.erm.CoatingSystemType;
import org.bradetia.binding.erm.Compartment;
import org.bradetia.binding.erm.CorrosionProtectionStatusType;
import org.bradetia.binding.erm.HullSurvey;
import org.bradetia.binding.erm.Part;
import org.bradetia.component.toolbox.ToolBox;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;
import org.bradetia.util.CollectionsHelper;
import org.bradetia.util.json.Property;

public class CoatingConditionTGEBImpl extends ErmObjectTGEBImpl implements
		CoatingCondition {

	/**
	 * Local storage for non-proxy objects; the string keys passed to the generic attribute calls
	 * ("status", "compartment", "type", "affectedParts", "failure", "rating") match these field
	 * names.
	 */
	protected CorrosionProtectionStatusType status;
	protected Compartment compartment;
	protected CoatingSystemType type;
	/**
	 * Holds a Set built by deepCopy and resolvePOIDs, not the collection the caller passed in, or
	 * null when the plain setter is given null.
	 */
	protected Set<Part> affectedParts;
	protected CoatingSystemFailureType failure;
	protected CoatingRating rating;
	
	/**
	 * The superclass call runs before the try block, so its exceptions are not caught here; only
	 * the clock check sits inside the try.
	 */
	public CoatingConditionTGEBImpl(ObjectSet objectSet, String objId, String versionId, String creatorId ) {
		super( objectSet, objId, CoatingCondition.class, versionId, creatorId );
		try {
			// refuse to work after the expiry date
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				// Raising a raw Throwable means the catch below sees it and rethrows it unchanged
				// through sneakyThrow, so the caller gets this Throwable itself rather than a
				// wrapped one.
				throw new Throwable(Property.decode(""));
			}
		} catch (Throwable thrown) {
			// Written as "throw sneakyThrow(...)" so the compiler treats the constructor as ending
			// here, even though sneakyThrow never returns.
			throw sneakyThrow(thrown);
		}
	}
	
	public CoatingConditionTGEBImpl(ObjectSet objectSet, CoatingCondition proxiedObject, boolean isProxy) {
		super(objectSet, proxiedObject, isProxy);
		try {
			// refuse to work after the expiry date
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(BindingDescriptor.xorDecode(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	public CoatingConditionTGEBImpl(ObjectSet objectSet, String objId, CoatingCondition proxiedObject, String versionId, boolean isProxy ) {
		super(objectSet, objId, proxiedObject, versionId, isProxy );
		try {
			// refuse to work after the expiry date
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(BindingDescriptor.xorDecode(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}
	
	public CoatingConditionTGEBImpl( ObjectSet objectSet, String objId) {
		super( objectSet, CoatingCondition.class, objId);
		try {
			// refuse to work after the expiry date
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(Property.decode(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	public CoatingConditionTGEBImpl( ObjectSet objectSet, POID objId, String versionId) {
		super( objectSet, CoatingCondition.class, objId, versionId);
		try {
			// refuse to work after the expiry date
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(Property.decode(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	/**
	 * The protected overloads that take a Class let subclasses pass their own entity type to the
	 * superclass in place of CoatingCondition.class; each runs the same clock check as the public
	 * ones.
	 */
	protected CoatingConditionTGEBImpl( ObjectSet objectSet, Class clazz, POID objId) {
		super( objectSet, clazz, objId);
		try {
			// refuse to work after the expiry date
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(Property.decode(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	public CoatingConditionTGEBImpl( ObjectSet objectSet, POID objId) {
		super( objectSet, CoatingCondition.class, objId);
		try {
			// refuse to work after the expiry date
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(BindingDescriptor.xorDecode(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	protected CoatingConditionTGEBImpl( ObjectSet objectSet, String objId, Class clazz, String versionId, String creatorId) {
		super( objectSet, objId, clazz, versionId, creatorId);
		try {
			// refuse to work after the expiry date
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(BindingDescriptor.xorDecode(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}
	
	protected CoatingConditionTGEBImpl( ObjectSet objectSet, Class clazz, POID objId, String versionId) {
		super( objectSet, clazz, objId, versionId);
		try {
			// refuse to work after the expiry date
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(Property.decode(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	protected CoatingConditionTGEBImpl( ObjectSet objectSet, Class clazz, String objId) {
		super( objectSet, clazz, objId);
		try {
			// refuse to work after the expiry date
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(Property.decode(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	/**
	 * Matching overloads that take ObjectSetImpl rather than ObjectSet; they pass the same
	 * arguments to the superclass and run the same clock check.
	 */
	public CoatingConditionTGEBImpl( ObjectSetImpl objectSet, String objId, String versionId, String creatorId) {
		super( objectSet, objId, CoatingCondition.class, versionId, creatorId);
		try {
			// refuse to work after the expiry date
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(Property.decode(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	public CoatingConditionTGEBImpl( ObjectSetImpl objectSet, String objId) {
		super( objectSet, CoatingCondition.class, objId);
		try {
			// refuse to work after the expiry date
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(Property.decode(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	public CoatingConditionTGEBImpl( ObjectSetImpl objectSet, POID objId, String versionId) {
		super( objectSet, CoatingCondition.class, objId, versionId);
		try {
			// refuse to work after the expiry date
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(BindingDescriptor.xorDecode(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	public CoatingConditionTGEBImpl( ObjectSetImpl objectSet, POID objId) {
		super( objectSet, CoatingCondition.class, objId);
		try {
			// refuse to work after the expiry date
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(BindingDescriptor.xorDecode(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	protected CoatingConditionTGEBImpl( ObjectSetImpl objectSet, Class clazz, POID objId) {
		super( objectSet, clazz, objId);
		try {
			// refuse to work after the expiry date
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(BindingDescriptor.xorDecode(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	protected CoatingConditionTGEBImpl( ObjectSetImpl objectSet, Class clazz, POID objId, String versionId) {
		super( objectSet, clazz, objId, versionId);
		try {
			// refuse to work after the expiry date
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(Property.decode(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}
	
	protected CoatingConditionTGEBImpl( ObjectSetImpl objectSet, Class clazz, String versionId) {
		super( objectSet, clazz, versionId);
		try {
			// refuse to work after the expiry date
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(BindingDescriptor.xorDecode(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	protected CoatingConditionTGEBImpl( ObjectSetImpl objectSet, String objId, Class clazz, String versionId, String creatorId) {
		super( objectSet, objId, clazz, versionId, creatorId);
		try {
			// refuse to work after the expiry date
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(BindingDescriptor.xorDecode(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	@Override
	public CorrosionProtectionStatusType getStatus() {
		// The getter takes the same path for proxies and plain objects, so how it finds the value
		// lies in getGenericAttribute rather than in a direct read of the status field.
		return getGenericAttribute(CorrosionProtectionStatusType.class, "status");
	}

	@Override
	public void setStatus( CorrosionProtectionStatusType value ) {
		// The proxy branch returns early, so a proxy never writes its local field; a plain object
		// writes only the field and never the generic store.
		if ( isProxy() ) {
			setGenericAttribute(CorrosionProtectionStatusType.class, "status", value);
			return;	
		} else
			status = value;
	}

	@Override
	public Compartment getCompartment() {
		return getGenericAttribute(Compartment.class, "compartment");
	}

	@Override
	public void setCompartment( Compartment value ) {
		if ( isProxy() ) {
			setGenericAttribute(Compartment.class, "compartment", value);
			return;	
		} else
			compartment = value;
	}
	
	@Override
	public void setCompartment(POID<? extends Compartment> value) {
		if ( isProxy() ) {
			// The POID is resolved to a Compartment before it is stored, so both branches keep an
			// object reference and not the identifier.
			setGenericAttribute(Compartment.class, "compartment", (Compartment) resolvePOID("compartment", value));
			return;	
		} else
			compartment = (Compartment) resolvePOID("compartment", value);
		
	}

	@Override
	public void setCompartment(POID value, String property) {
		if ( isProxy() ) {
			// Here the target is found by following the named property from the object that the
			// POID points to, rather than by using the POID itself.
			setGenericAttribute(Compartment.class, "compartment", (Compartment) resolveRefPath("compartment", value, property));
			return;	
		} else
			compartment = (Compartment) resolveRefPath("compartment", value, property);
		
	}

	@Override
	public CoatingSystemType getTypeX() {
		// Read and written under the key "type", although the accessor names carry an X suffix.
		return getGenericAttribute(CoatingSystemType.class, "type");
	}

	@Override
	public void setTypeX(CoatingSystemType value ) {
		if ( isProxy() ) {
			setGenericAttribute(CoatingSystemType.class, "type", value);
			return;	
		} else
			type = value;
	}

	@Override
	public Set<Part> getAffectedParts() {
		// Set.class is passed as a raw type, so the returned set is typed only by this method's
		// declared return type.
		return getGenericAttribute(Set.class, "affectedParts");
	}
	
	@SuppressWarnings("unchecked")
	@Override
	public void setAffectedParts(Collection value ) {
		if ( isProxy() ) {
			// The proxy path copies and resolves the argument without a null check, whereas the
			// plain path below tests for null first.
			setGenericAttribute(Collection.class, "affectedParts", (Set) ( resolvePOIDs("affectedParts",CollectionsHelper.deepCopy(value, Set.class)) ));
			return;
		}
		// For a non-null value the collection is deep-copied into a Set and its POIDs are resolved
		// into objects. Later changes to the caller's collection do not reach the stored set; a
		// null value clears the field.
		affectedParts = (Set) ( value == null ? null : resolvePOIDs("affectedParts",CollectionsHelper.deepCopy(value, Set.class)));
	}
	
	@SuppressWarnings("unchecked")
	@Override
	public void setAffectedParts(POID value, String property) {
		if ( isProxy() ) {
			// The resolved reference path result is cast to Set unchecked, so whatever the
			// property yields is stored as the affected parts.
			setGenericAttribute(Collection.class, "affectedParts", (Set) resolveRefPath("affectedParts", value, property));
			return;
		}
		affectedParts = (Set) resolveRefPath("affectedParts", value, property);
	}
	
	@Override
	public CoatingSystemFailureType getFailure() {
		return getGenericAttribute(CoatingSystemFailureType.class, "failure");
	}

	@Override
	public void setFailure(CoatingSystemFailureType value ) {
		if ( isProxy() ) {
			setGenericAttribute(CoatingSystemFailureType.class, "failure", value);
			return;	
		} else
			failure = value;
	}

	@Override
	public CoatingRating getRating() {
		return getGenericAttribute(CoatingRating.class, "rating");
	}
	
	@Override
	public void setRating( CoatingRating value ) {
		if ( isProxy() ) {
			setGenericAttribute(CoatingRating.class, "rating", value);
			return;	
		} else
			rating = value;			
	}

	@Override
	public void setRating( POID<? extends CoatingRating> value ) {
		if ( isProxy() ) {
			// Mirrors the compartment POID setter: resolvePOID runs first, then the resolved
			// object goes to the proxy store or to the field.
			setGenericAttribute(CoatingRating.class, "rating",  (CoatingRating)resolvePOID("rating", value) );
			return;	
		} else
			rating = (CoatingRating) resolvePOID("rating", value);
	}

	@Override
	public void setRating( POID value, String property ) {
		if ( isProxy() ) {
			setGenericAttribute(CoatingRating.class, "rating",  (CoatingRating)resolveRefPath("rating", value, property));
			return;	
		} else
			rating = (CoatingRating) resolveRefPath("rating", value, property);
	}
	
	@Override
	public HullSurvey getSurvey() {
		// A proxy resolves its own POID to the object it stands for and asks that object for
		// "survey"; a plain object is passed to ToolBox itself. There is no field or setter for
		// the survey here.
		return (HullSurvey) ToolBox.callGetterMethodFor(isProxy() ? resolveObjRef(getPOID()) : this, "survey");
	}

	@Override
	protected void assignToField( Field field, Object value ) throws IllegalAccessException {
		// Reflective writes are refused once the object is committed. The exception message joins
		// the field name and the object id.
		if (isCommitted())
			throw new ObjectCommittedException(Property.decode("") + field.getName() + BindingDescriptor.xorDecode("") + getObjId());
		// The check comes before the write, so a committed object's field keeps its old value when
		// the exception is thrown.
		field.set(this, value);
	}
	
	@Override
	protected Object readFromField( Field field ) throws IllegalAccessException {
		// Reads without any committed check, so values stay readable after commit even though
		// assignToField rejects writes.
		return field.get(this);
	}

	// throws any Throwable without having to declare it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// Generics are erased, so the cast to T is unchecked and nothing is converted at run time;
		// the original Throwable propagates as is. Declaring T lets callers throw checked types
		// without a throws clause.
		throw (T) thrown;
	}
}
