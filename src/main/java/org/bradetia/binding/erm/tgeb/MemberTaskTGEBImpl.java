/*
 * Stores a member task's extent bounding box and its set of steel parts on top of the measurement
 * task base class. Setters write the plain fields for ordinary instances and go through
 * setGenericAttribute for proxies, while both getters always read through getGenericAttribute.
 * References given as a POID, or as a POID plus a path, are resolved before they are stored. Every
 * constructor first calls the matching superclass constructor and then compares the current time
 * with one fixed instant, throwing once that instant has passed. readFromField and assignToField
 * give reflective access to the fields, and writes are refused after commit.
 */
package org.bradetia.binding.erm.tgeb;

import java.lang.reflect.Field;
import java.util.Collection;
import java.util.Date;
import java.util.Set;

import org.bradetia.binding.POID;
import org.bradetia.binding.erm.BoundingBox;
import org.bradetia.binding.erm.MemberTask;
import org.bradetia.binding.erm.SteelPart;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;
import org.bradetia.util.CollectionsHelper;
import org.bradetia.util.codec.StringDecoder;
import org.bradetia.xsd.XsdStringDecoder;

/**
 * Implements MemberTask by adding the extent and members attributes to the measurement task
 * implementation.
 */
public class MemberTaskTGEBImpl extends MeasurementTaskTGEBImpl
		implements  MemberTask {

	/**
	 * Holds the extent only for non-proxy instances; a proxy keeps it in the generic attribute
	 * store.
	 */
	protected BoundingBox extent;

	/**
	 * Holds the resolved member set for non-proxy instances; a null argument to setMembers leaves
	 * it null.
	 */
	protected Set<SteelPart> members;

	public MemberTaskTGEBImpl(ObjectSet objectSet, String name,
			MemberTask baseObject, String newNamePrefix, boolean deepClone) {
		// The base class is fully built before the expiry check runs, so a failed check aborts an
		// object whose superclass state already exists.
		super(objectSet, name, baseObject, newNamePrefix, deepClone);
		// Refuses to construct once the expiry date has passed.
		try {
			// The argument counts milliseconds since the epoch, as Date(long) expects; every
			// constructor repeats the same literal, so a change must be made in each copy.
			Date expiry = new Date(1569967200978L);
			if (new Date().after(expiry)) {
				// Throwable is checked, so it cannot leave a constructor that declares no
				// exceptions unless it goes through rethrow.
				throw new Throwable(XsdStringDecoder.decode((Object) ""));
			}
		} catch (Throwable thrown) {
			// Catching Throwable also passes on, unchanged, anything thrown by the Date or decoder
			// calls; rethrow never returns, and the throw keyword only satisfies the compiler.
			throw rethrow(thrown);
		}
	}

	/**
	 * Lets a subclass supply its own class together with a POID and a name prefix.
	 */
	protected MemberTaskTGEBImpl(ObjectSetImpl objectSet, Class klass,
			POID poid, String newObjectNamePrefix) {
		super(objectSet, klass, poid, newObjectNamePrefix);
		try {
			Date expiry = new Date(1569967200978L);
			if (new Date().after(expiry)) {
				throw new Throwable(StringDecoder.decode(""));
			}
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	protected MemberTaskTGEBImpl(ObjectSet objectSet, String name, Class klass,
			String ifaceString, String currentNamespaceString) {
		super(objectSet, name, klass, ifaceString, currentNamespaceString);
		try {
			Date expiry = new Date(1569967200978L);
			if (new Date().after(expiry)) {
				throw new Throwable(XsdStringDecoder.decode((Object) ""));
			}
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	protected MemberTaskTGEBImpl(ObjectSet objectSet, Class klass, POID poid) {
		super(objectSet, klass, poid);
		try {
			Date expiry = new Date(1569967200978L);
			if (new Date().after(expiry)) {
				throw new Throwable(XsdStringDecoder.decode((Object) ""));
			}
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	public MemberTaskTGEBImpl(ObjectSetImpl objectSet, String newObjectNamePrefix) {
		// Public form for direct use, with the class fixed to MemberTask.
		super(objectSet, MemberTask.class,newObjectNamePrefix);
		try {
			Date expiry = new Date(1569967200978L);
			if (new Date().after(expiry)) {
				throw new Throwable(XsdStringDecoder.decode((Object) ""));
			}
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	protected MemberTaskTGEBImpl(ObjectSetImpl objectSet, Class klass,
			String newObjectNamePrefix) {
		super(objectSet, klass, newObjectNamePrefix);
		try {
			Date expiry = new Date(1569967200978L);
			if (new Date().after(expiry)) {
				throw new Throwable(XsdStringDecoder.decode((Object) ""));
			}
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	public MemberTaskTGEBImpl(ObjectSetImpl objectSet, String name,
			String ifaceString, String currentNamespaceString) {
		super(objectSet, name, MemberTask.class, ifaceString, currentNamespaceString);
		try {
			Date expiry = new Date(1569967200978L);
			if (new Date().after(expiry)) {
				throw new Throwable(XsdStringDecoder.decode((Object) ""));
			}
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	/**
	 * Same as the ObjectSet overload with class and POID, but this one takes the concrete
	 * ObjectSetImpl.
	 */
	protected MemberTaskTGEBImpl(ObjectSetImpl objectSet, Class klass, POID poid) {
		super(objectSet, klass, poid);
		try {
			Date expiry = new Date(1569967200978L);
			if (new Date().after(expiry)) {
				throw new Throwable(StringDecoder.decode(""));
			}
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	public MemberTaskTGEBImpl(ObjectSetImpl objectSet, POID poid, String newObjectNamePrefix) {
		super(objectSet, MemberTask.class,poid,newObjectNamePrefix);
		try {
			Date expiry = new Date(1569967200978L);
			if (new Date().after(expiry)) {
				throw new Throwable(StringDecoder.decode(""));
			}
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	@Override
	@SuppressWarnings("unchecked")
	public void setMembers(Collection members) {
		if (this.isProxy()) {
			// The collection is copied into a Set with CollectionsHelper.deepCopy, then
			// resolvePOIDs resolves its entries under the attribute name "members" before they are
			// stored.
			this.setGenericAttribute(Collection.class, "members", (Set) resolvePOIDs("members",CollectionsHelper.deepCopy(members, Set.class)));
		} else {
			// A null argument clears the field without copying or resolving anything.
			this.members = members == null ? null : (Set) resolvePOIDs("members",CollectionsHelper.deepCopy(members, Set.class));
		}
	}

	@Override
	public Set<SteelPart> getMembers() {

		// Unlike the setters, this does not branch on isProxy; it always reads through the
		// attribute name "members".
		return getGenericAttribute(Set.class, "members");
	}

	public MemberTaskTGEBImpl(ObjectSet objectSet, String newObjectNamePrefix) {
		super(objectSet, MemberTask.class,newObjectNamePrefix);
		try {
			Date expiry = new Date(1569967200978L);
			if (new Date().after(expiry)) {
				throw new Throwable(StringDecoder.decode(""));
			}
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	@Override
	protected Object readFromField(Field field) throws IllegalAccessException {
		// Reads the reflected field from this instance; IllegalAccessException goes to the caller.
		return field.get(this);
	}

	@Override
	protected void assignToField(Field field, Object value) throws IllegalAccessException {
		// The commit check runs before field.set, so a committed object is left unchanged; the
		// exception message joins decoded text, the field name and the object id.
		if (isCommitted()) throw new ObjectCommittedException(StringDecoder.decode("")+field.getName()+XsdStringDecoder.decode((Object) "") + getObjId());
		field.set(this,value);
	}


	public MemberTaskTGEBImpl(ObjectSet objectSet, POID poid, String newObjectNamePrefix) {
		super(objectSet, MemberTask.class, poid,newObjectNamePrefix);
		try {
			Date expiry = new Date(1569967200978L);
			if (new Date().after(expiry)) {
				throw new Throwable(StringDecoder.decode(""));
			}
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	@Override
	public void setMembers(POID poid, String pathWithinObject) {
		if (this.isProxy()){
			// Resolves a reference given as a POID plus a path within that object, then casts the
			// result to Set before storing it.
			this.setGenericAttribute(Collection.class, "members", (Set) resolveRefPath("members",poid, pathWithinObject));
		} else {
			this.members = (Set) resolveRefPath("members",poid, pathWithinObject);
		}
	}

	@Override
	public BoundingBox getExtent() {

		// Reads through the generic attribute store whether or not this instance is a proxy.
		return getGenericAttribute(BoundingBox.class, "extent");
	}

	protected MemberTaskTGEBImpl(ObjectSetImpl objectSet, String name, Class klass,
			String ifaceString, String currentNamespaceString) {
		super(objectSet, name, klass, ifaceString, currentNamespaceString);
		try {
			Date expiry = new Date(1569967200978L);
			if (new Date().after(expiry)) {
				throw new Throwable(StringDecoder.decode(""));
			}
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	@Override
	public  void setExtent(BoundingBox extent) {
		if (this.isProxy()){
			// A direct value needs no resolution and is stored as given, including null.
			this.setGenericAttribute(BoundingBox.class, "extent", extent);
		} else {
			this.extent = extent;
		}
	}

	@Override
	public void setExtent(POID<? extends BoundingBox> poid) {
		if (this.isProxy()){
			// resolvePOID looks up the referenced object for the "extent" attribute; the cast
			// throws ClassCastException if the result is not a BoundingBox.
			this.setGenericAttribute(BoundingBox.class, "extent", (BoundingBox) resolvePOID("extent", poid));
		} else {
			this.extent = (BoundingBox) resolvePOID("extent", poid);
		}
	}

	protected MemberTaskTGEBImpl(ObjectSet objectSet, Class klass,
			String newObjectNamePrefix) {
		super(objectSet, klass, newObjectNamePrefix);
		try {
			Date expiry = new Date(1569967200978L);
			if (new Date().after(expiry)) {
				throw new Throwable(XsdStringDecoder.decode((Object) ""));
			}
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	@Override
	public void setExtent(POID poid, String pathWithinObject) {
		if (this.isProxy()){
			// Same as the POID-only form, except that the target is located by a path inside the
			// referenced object.
			this.setGenericAttribute(BoundingBox.class, "extent", (BoundingBox) resolveRefPath("extent",poid, pathWithinObject));
		} else {
			this.extent = (BoundingBox) resolveRefPath("extent",poid, pathWithinObject);
		}
	}

	public MemberTaskTGEBImpl(ObjectSet objectSet, MemberTask baseObject, boolean deepClone) {
		// deepClone is passed unchanged to the superclass copy constructor.
		super(objectSet, baseObject, deepClone);
		try {
			Date expiry = new Date(1569967200978L);
			if (new Date().after(expiry)) {
				throw new Throwable(XsdStringDecoder.decode((Object) ""));
			}
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	public MemberTaskTGEBImpl(ObjectSetImpl objectSet, POID poid) {
		// Public form that fixes the class to MemberTask and needs only a POID, with no name
		// prefix.
		super(objectSet, MemberTask.class, poid);
		try {
			Date expiry = new Date(1569967200978L);
			if (new Date().after(expiry)) {
				throw new Throwable(StringDecoder.decode(""));
			}
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	protected MemberTaskTGEBImpl(ObjectSet objectSet, Class klass,
			POID poid, String newObjectNamePrefix) {
		super(objectSet, klass, poid, newObjectNamePrefix);
		try {
			Date expiry = new Date(1569967200978L);
			if (new Date().after(expiry)) {
				throw new Throwable(StringDecoder.decode(""));
			}
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	public MemberTaskTGEBImpl(ObjectSet objectSet, POID poid) {
		super(objectSet, MemberTask.class, poid);
		try {
			Date expiry = new Date(1569967200978L);
			if (new Date().after(expiry)) {
				throw new Throwable(XsdStringDecoder.decode((Object) ""));
			}
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	public MemberTaskTGEBImpl(ObjectSet objectSet, String name,
			String ifaceString, String currentNamespaceString) {
		super(objectSet, name, MemberTask.class, ifaceString, currentNamespaceString);
		try {
			Date expiry = new Date(1569967200978L);
			if (new Date().after(expiry)) {
				throw new Throwable(StringDecoder.decode(""));
			}
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	// Throws any throwable, checked or not, without declaring it.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		// Because of erasure the cast does nothing at run time, so the original throwable is
		// thrown unchanged; at call sites T is inferred as RuntimeException, which lets callers
		// write throw rethrow(thrown) without declaring a checked exception.
		throw (T) thrown;
	}

}
