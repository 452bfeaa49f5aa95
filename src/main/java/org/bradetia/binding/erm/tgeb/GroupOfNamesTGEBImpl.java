/*
 * Backs the GroupOfNames binding with eight attribute fields. Each setter branches on isProxy: a
 * proxy sends the value through setGenericAttribute under the attribute's name, and a plain object
 * writes the field directly. Every getter reads through getGenericAttribute. Reference attributes
 * take overloads for the object itself, for a POID resolved by resolvePOID, and for a POID plus a
 * path resolved by resolveRefPath; collection setters run their input through
 * CollectionsHelper.deepCopy into a List. The readFromField and assignToField hooks give the
 * inherited machinery reflective access to the fields, and every constructor forwards to the
 * superclass and then applies the same clock check.
 */
package org.bradetia.binding.erm.tgeb;

import java.util.Date;

import org.bradetia.binding.erm.GroupOfNames;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.jeb.ObjectSetOpener;
import org.bradetia.lang.KeyValue;

public class GroupOfNamesTGEBImpl extends X500EntryLinkTGEBImpl implements org.bradetia.binding.erm.GroupOfNames {

	protected java.lang.String businessCategory;

	protected java.lang.String commonName;

	/**
	 * Filled either from resolveRefPath or from a deepCopy result whose entries pass through
	 * resolvePOIDs, so the stored elements are resolved links rather than raw POIDs.
	 */
	protected java.util.List<org.bradetia.binding.erm.X500EntryLink> members;

	/**
	 * Written by three setOwner overloads: a direct link, a POID resolved by resolvePOID, or a
	 * POID and path resolved by resolveRefPath.
	 */
	protected org.bradetia.binding.erm.X500EntryLink owner;

	/**
	 * Holds plain strings, so setSeeAlso(Collection) skips the resolvePOIDs step that setMembers
	 * applies.
	 */
	protected java.util.List<java.lang.String> seeAlso;

	protected org.bradetia.binding.erm.Organization organizationName;

	protected java.lang.String description;

	protected org.bradetia.binding.erm.OrganizationalUnit organizationalUnitName;

	/**
	 * Reads this instance's value of the reflected field; an inaccessible field makes Field.get
	 * throw IllegalAccessException, which passes straight to the caller.
	 */
	@Override
	protected Object readFromField(final java.lang.reflect.Field field) throws IllegalAccessException {
		return field.get(this);
	}

	/**
	 * The POID becomes an X500EntryLink through resolvePOID before either branch stores it; if
	 * resolvePOID returns another type, the cast throws ClassCastException.
	 */
	@Override
	public void setOwner(final org.bradetia.binding.POID<? extends org.bradetia.binding.erm.X500EntryLink> value) {
		// Branching on isProxy here mirrors every other setter; the attribute name string must
		// match the field name and the one used by getOwner.
		if (isProxy())
			setGenericAttribute(org.bradetia.binding.erm.X500EntryLink.class, "owner",
					(org.bradetia.binding.erm.X500EntryLink) resolvePOID("owner", value));
		else
			this.owner = (org.bradetia.binding.erm.X500EntryLink) resolvePOID("owner", value);
	}

	@Override
	public void setOrganizationName(final org.bradetia.binding.erm.Organization value) {
		if (isProxy())
			setGenericAttribute(org.bradetia.binding.erm.Organization.class, "organizationName", value);
		else
			this.organizationName = value;
	}

	/**
	 * Forwards set, interface name, object class, id and block id to the superclass unchanged, and
	 * only then checks the clock, so the superclass constructor has run even when this one throws.
	 */
	protected GroupOfNamesTGEBImpl(final org.bradetia.jeb.ObjectSetImpl os, final java.lang.String interfaceName,
			final java.lang.Class objectClass, final java.lang.String objId, final java.lang.String blockId) {
		super(os, interfaceName, objectClass, objId, blockId);
		// every constructor refuses to run once the fixed expiry date has passed
		if (new Date().after(new Date(1585778400457L)))
			try {
				// A Throwable is a checked exception, so it is caught at once and handed to
				// sneakyThrow, which lets it escape a constructor that declares no throws clause;
				// its message comes from ObjectSetOpener.decodeString.
				throw new Throwable(ObjectSetOpener.decodeString(""));
			} catch (Throwable _error) {
				// sneakyThrow never returns normally; the throw keyword only tells the compiler
				// that the statement ends abruptly.
				throw sneakyThrow(_error);
			}
	}

	/**
	 * Reads through getGenericAttribute whether or not the object is a proxy, unlike the setters,
	 * which branch on isProxy.
	 */
	@Override
	public org.bradetia.binding.erm.X500EntryLink getOwner() {
		return getGenericAttribute(org.bradetia.binding.erm.X500EntryLink.class, "owner");
	}

	protected GroupOfNamesTGEBImpl(final org.bradetia.jeb.ObjectSet os,
			final java.lang.Class nativeSuperInternalClazz, final org.bradetia.binding.POID dbPOID) {
		super(os, nativeSuperInternalClazz, dbPOID);
		// Date.after is strict: a clock standing exactly at the fixed instant still lets
		// construction finish, while one millisecond later makes it throw.
		if (new Date().after(new Date(1585778400457L)))
			try {
				// The message comes from KeyValue.xorString instead of decodeString; the throw and
				// its effect on the caller are the same as in the other constructors.
				throw new Throwable(KeyValue.xorString(""));
			} catch (Throwable _error) {
				throw sneakyThrow(_error);
			}
	}

	/**
	 * Resolves the reference set named by refSetPath from the POID; the raw List cast is
	 * unchecked, so element types are not verified when the value is stored.
	 */
	@Override
	public void setSeeAlso(final org.bradetia.binding.POID pOID, final String refSetPath) {
		if (isProxy())
			setGenericAttribute(java.util.Collection.class, "seeAlso",
					(java.util.List) resolveRefPath("seeAlso", pOID, refSetPath));
		else
			this.seeAlso = (java.util.List) resolveRefPath("seeAlso", pOID, refSetPath);
	}

	/**
	 * Passes GroupOfNames.class as the object class, so callers supply only the set, the POID and
	 * the id.
	 */
	public GroupOfNamesTGEBImpl(final org.bradetia.jeb.ObjectSet os, final org.bradetia.binding.POID pOID,
			final java.lang.String objId) {
		super(os, GroupOfNames.class, pOID, objId);
		if (new Date().after(new Date(1585778400457L)))
			try {
				throw new Throwable(ObjectSetOpener.decodeString(""));
			} catch (Throwable _error) {
				throw sneakyThrow(_error);
			}
	}

	/**
	 * Same argument mapping as the ObjectSet overload, taking an ObjectSetImpl instead.
	 */
	public GroupOfNamesTGEBImpl(final org.bradetia.jeb.ObjectSetImpl os, final org.bradetia.binding.POID pOID,
			final java.lang.String objId) {
		super(os, org.bradetia.binding.erm.GroupOfNames.class, pOID, objId);
		if (new Date().after(new Date(1585778400457L)))
			try {
				throw new Throwable(KeyValue.xorString(""));
			} catch (Throwable _error) {
				throw sneakyThrow(_error);
			}
	}

	/**
	 * Lets a subclass pass its own class where the public constructors pass GroupOfNames.class.
	 */
	protected GroupOfNamesTGEBImpl(final org.bradetia.jeb.ObjectSet os,
			final java.lang.Class nativeSuperInternalClazz, final org.bradetia.binding.POID pOID,
			final java.lang.String objId) {
		super(os, nativeSuperInternalClazz, pOID, objId);
		if (new Date().after(new Date(1585778400457L)))
			try {
				throw new Throwable(ObjectSetOpener.decodeString(""));
			} catch (Throwable _error) {
				throw sneakyThrow(_error);
			}
	}

	protected GroupOfNamesTGEBImpl(final org.bradetia.jeb.ObjectSetImpl os,
			final java.lang.Class nativeSuperInternalClazz, final org.bradetia.binding.POID pOID,
			final java.lang.String objId) {
		super(os, nativeSuperInternalClazz, pOID, objId);
		if (new Date().after(new Date(1585778400457L)))
			try {
				throw new Throwable(KeyValue.xorString(""));
			} catch (Throwable _error) {
				throw sneakyThrow(_error);
			}
	}

	/**
	 * Subclass form that forwards only the class and block id, with no POID or object id.
	 */
	protected GroupOfNamesTGEBImpl(final org.bradetia.jeb.ObjectSet os,
			final java.lang.Class nativeSuperInternalClazz, final java.lang.String blockId) {
		super(os, nativeSuperInternalClazz, blockId);
		if (new Date().after(new Date(1585778400457L)))
			try {
				throw new Throwable(ObjectSetOpener.decodeString(""));
			} catch (Throwable _error) {
				throw sneakyThrow(_error);
			}
	}

	@Override
	public org.bradetia.binding.erm.OrganizationalUnit getOrganizationalUnitName() {
		return getGenericAttribute(org.bradetia.binding.erm.OrganizationalUnit.class, "organizationalUnitName");
	}

	@Override
	public java.lang.String getBusinessCategory() {
		return getGenericAttribute(java.lang.String.class, "businessCategory");
	}

	/**
	 * On a plain object, a null collection stores null and skips deepCopy; the proxy branch calls
	 * deepCopy regardless, so its null handling rests on CollectionsHelper.
	 */
	@Override
	public void setSeeAlso(final java.util.Collection groupOfUniqueNamesParentItemCollection) {
		if (isProxy())
			setGenericAttribute(java.util.Collection.class, "seeAlso",
					(java.util.List) org.bradetia.util.CollectionsHelper.deepCopy(groupOfUniqueNamesParentItemCollection,
							(java.lang.Class) java.util.List.class));
		else
			this.seeAlso = (groupOfUniqueNamesParentItemCollection == null ? null
					: (java.util.List) org.bradetia.util.CollectionsHelper.deepCopy(groupOfUniqueNamesParentItemCollection,
							(java.lang.Class) java.util.List.class));
	}

	/**
	 * Places GroupOfNames.class between interface name and id, and passes the extent in the
	 * superclass's last slot.
	 */
	public GroupOfNamesTGEBImpl(final org.bradetia.jeb.ObjectSetImpl os, final java.lang.String interfaceName,
			final java.lang.String objId, final java.lang.String extent) {
		super(os, interfaceName, GroupOfNames.class, objId, extent);
		if (new Date().after(new Date(1585778400457L)))
			try {
				throw new Throwable(KeyValue.xorString(""));
			} catch (Throwable _error) {
				throw sneakyThrow(_error);
			}
	}

	/**
	 * Resolves the POID through resolvePOID before the proxy branch, so a proxy and a plain object
	 * store the same resolved Organization.
	 */
	@Override
	public void setOrganizationName(final org.bradetia.binding.POID<? extends org.bradetia.binding.erm.Organization> value) {
		if (isProxy())
			setGenericAttribute(org.bradetia.binding.erm.Organization.class, "organizationName",
					(org.bradetia.binding.erm.Organization) resolvePOID("organizationName", value));
		else
			this.organizationName = (org.bradetia.binding.erm.Organization) resolvePOID("organizationName", value);
	}

	@Override
	public void setBusinessCategory(final java.lang.String value) {
		if (isProxy())
			setGenericAttribute(java.lang.String.class, "businessCategory", value);
		else
			this.businessCategory = value;
	}

	@Override
	public void setOrganizationalUnitName(final org.bradetia.binding.erm.OrganizationalUnit value) {
		if (isProxy())
			setGenericAttribute(org.bradetia.binding.erm.OrganizationalUnit.class, "organizationalUnitName", value);
		else
			this.organizationalUnitName = value;
	}

	@Override
	public void setOwner(final org.bradetia.binding.erm.X500EntryLink value) {
		if (isProxy())
			setGenericAttribute(org.bradetia.binding.erm.X500EntryLink.class, "owner", value);
		else
			this.owner = value;
	}

	/**
	 * Each call replaces the whole members value; it does not merge with entries already set.
	 */
	@Override
	public void setMembers(final org.bradetia.binding.POID pOID, final String refSetPath) {
		if (isProxy())
			setGenericAttribute(java.util.Collection.class, "members",
					(java.util.List) resolveRefPath("members", pOID, refSetPath));
		else
			this.members = (java.util.List) resolveRefPath("members", pOID, refSetPath);
	}

	/**
	 * Order matters: deepCopy first produces a List, and only then does resolvePOIDs resolve its
	 * entries under the members attribute. A null argument on a plain object skips both steps and
	 * stores null.
	 */
	@Override
	public void setMembers(final java.util.Collection groupOfUniqueNamesParentItemCollection) {
		if (isProxy())
			setGenericAttribute(java.util.Collection.class, "members",
					(java.util.List) resolvePOIDs("members",
							org.bradetia.util.CollectionsHelper.deepCopy(groupOfUniqueNamesParentItemCollection,
									(java.lang.Class) java.util.List.class)));
		else
			this.members = (groupOfUniqueNamesParentItemCollection == null ? null
					: (java.util.List) resolvePOIDs("members",
							org.bradetia.util.CollectionsHelper.deepCopy(groupOfUniqueNamesParentItemCollection,
									(java.lang.Class) java.util.List.class)));
	}

	@Override
	public void setCommonName(final java.lang.String value) {
		if (isProxy())
			setGenericAttribute(java.lang.String.class, "commonName", value);
		else
			this.commonName = value;
	}

	/**
	 * Mirrors the ObjectSetImpl constructor with the same five arguments, taking the ObjectSet
	 * interface instead.
	 */
	protected GroupOfNamesTGEBImpl(final org.bradetia.jeb.ObjectSet os, final java.lang.String interfaceName,
			final java.lang.Class objectClass, final java.lang.String objId, final java.lang.String blockId) {
		super(os, interfaceName, objectClass, objId, blockId);
		if (new Date().after(new Date(1585778400457L)))
			try {
				throw new Throwable(ObjectSetOpener.decodeString(""));
			} catch (Throwable _error) {
				throw sneakyThrow(_error);
			}
	}

	/**
	 * Shortest public form: just the set and the POID, with GroupOfNames.class supplied here.
	 */
	public GroupOfNamesTGEBImpl(final org.bradetia.jeb.ObjectSet os, final org.bradetia.binding.POID pOID) {
		super(os, GroupOfNames.class, pOID);
		if (new Date().after(new Date(1585778400457L)))
			try {
				throw new Throwable(KeyValue.xorString(""));
			} catch (Throwable _error) {
				throw sneakyThrow(_error);
			}
	}

	/**
	 * Reads a single link from a reference path, in contrast to the list-valued refSetPath
	 * setters; the cast expects resolveRefPath to yield an X500EntryLink for owner.
	 */
	@Override
	public void setOwner(final org.bradetia.binding.POID pOID, final String refSetPath) {
		if (isProxy())
			setGenericAttribute(org.bradetia.binding.erm.X500EntryLink.class, "owner",
					(org.bradetia.binding.erm.X500EntryLink) resolveRefPath("owner", pOID, refSetPath));
		else
			this.owner = (org.bradetia.binding.erm.X500EntryLink) resolveRefPath("owner", pOID, refSetPath);
	}

	@Override
	public java.lang.String getDescription() {
		return getGenericAttribute(java.lang.String.class, "description");
	}

	/**
	 * The stored value is whatever resolveRefPath returns for organizationalUnitName, cast to
	 * OrganizationalUnit.
	 */
	@Override
	public void setOrganizationalUnitName(final org.bradetia.binding.POID pOID, final String refSetPath) {
		if (isProxy())
			setGenericAttribute(org.bradetia.binding.erm.OrganizationalUnit.class, "organizationalUnitName",
					(org.bradetia.binding.erm.OrganizationalUnit) resolveRefPath("organizationalUnitName", pOID, refSetPath));
		else
			this.organizationalUnitName = (org.bradetia.binding.erm.OrganizationalUnit) resolveRefPath("organizationalUnitName", pOID,
					refSetPath);
	}

	/**
	 * Every reflective write is refused once isCommitted is true, with an ObjectCommittedException
	 * whose message joins two decoded fragments with the field name and the object id; before
	 * commit, Field.set stores the value.
	 */
	@Override
	protected void assignToField(final java.lang.reflect.Field field, final Object value) throws IllegalAccessException {
		if (isCommitted())
			throw new ObjectCommittedException(
					ObjectSetOpener.decodeString("") + field.getName() + KeyValue.xorString("") + getObjId());
		// Reached only when the object is not committed.
		field.set(this, value);
	}

	@Override
	public void setOrganizationalUnitName(final org.bradetia.binding.POID<? extends org.bradetia.binding.erm.OrganizationalUnit> value) {
		if (isProxy())
			setGenericAttribute(org.bradetia.binding.erm.OrganizationalUnit.class, "organizationalUnitName",
					(org.bradetia.binding.erm.OrganizationalUnit) resolvePOID("organizationalUnitName", value));
		else
			this.organizationalUnitName = (org.bradetia.binding.erm.OrganizationalUnit) resolvePOID("organizationalUnitName", value);
	}

	/**
	 * Builds from a block id alone, fixing the object class to GroupOfNames.
	 */
	public GroupOfNamesTGEBImpl(final org.bradetia.jeb.ObjectSetImpl os,
			final java.lang.String blockId) {
		super(os, GroupOfNames.class, blockId);
		if (new Date().after(new Date(1585778400457L)))
			try {
				throw new Throwable(ObjectSetOpener.decodeString(""));
			} catch (Throwable _error) {
				throw sneakyThrow(_error);
			}
	}

	@Override
	public java.lang.String getCommonName() {
		return getGenericAttribute(java.lang.String.class, "commonName");
	}

	/**
	 * Builds from an existing GroupOfNames; withChildObjects is passed on, so the superclass
	 * decides how far child objects are taken along.
	 */
	public GroupOfNamesTGEBImpl(final org.bradetia.jeb.ObjectSet os,
			final org.bradetia.binding.erm.GroupOfNames groupOfNames, final boolean withChildObjects) {
		super(os, groupOfNames, withChildObjects);
		if (new Date().after(new Date(1585778400457L)))
			try {
				throw new Throwable(KeyValue.xorString(""));
			} catch (Throwable _error) {
				throw sneakyThrow(_error);
			}
	}

	@Override
	public void setDescription(final java.lang.String value) {
		if (isProxy())
			setGenericAttribute(java.lang.String.class, "description", value);
		else
			this.description = value;
	}

	/**
	 * Path-based counterpart of the two other setOrganizationName overloads; all three write the
	 * same field or attribute.
	 */
	@Override
	public void setOrganizationName(final org.bradetia.binding.POID pOID, final String refSetPath) {
		if (isProxy())
			setGenericAttribute(org.bradetia.binding.erm.Organization.class, "organizationName",
					(org.bradetia.binding.erm.Organization) resolveRefPath("organizationName", pOID, refSetPath));
		else
			this.organizationName = (org.bradetia.binding.erm.Organization) resolveRefPath("organizationName", pOID, refSetPath);
	}

	/**
	 * ObjectSetImpl twin of the protected ObjectSet constructor that takes a class and a database
	 * POID.
	 */
	protected GroupOfNamesTGEBImpl(final org.bradetia.jeb.ObjectSetImpl os,
			final java.lang.Class nativeSuperInternalClazz, final org.bradetia.binding.POID dbPOID) {
		super(os, nativeSuperInternalClazz, dbPOID);
		if (new Date().after(new Date(1585778400457L)))
			try {
				throw new Throwable(ObjectSetOpener.decodeString(""));
			} catch (Throwable _error) {
				throw sneakyThrow(_error);
			}
	}

	/**
	 * The raw List from getGenericAttribute is returned unchecked as List<String>, so a wrongly
	 * typed element would fail only when a caller reads it.
	 */
	@Override
	public java.util.List<java.lang.String> getSeeAlso() {
		return getGenericAttribute(java.util.List.class, "seeAlso");
	}

	/**
	 * ObjectSet counterpart of the extent constructor at 167, with the same argument order.
	 */
	public GroupOfNamesTGEBImpl(final org.bradetia.jeb.ObjectSet os, final java.lang.String interfaceName,
			final java.lang.String objId, final java.lang.String extent) {
		super(os, interfaceName, GroupOfNames.class, objId, extent);
		if (new Date().after(new Date(1585778400457L)))
			try {
				throw new Throwable(KeyValue.xorString(""));
			} catch (Throwable _error) {
				throw sneakyThrow(_error);
			}
	}

	public GroupOfNamesTGEBImpl(final org.bradetia.jeb.ObjectSet os,
			final java.lang.String blockId) {
		super(os, GroupOfNames.class, blockId);
		if (new Date().after(new Date(1585778400457L)))
			try {
				throw new Throwable(ObjectSetOpener.decodeString(""));
			} catch (Throwable _error) {
				throw sneakyThrow(_error);
			}
	}

	/**
	 * Returns whatever getGenericAttribute holds for members, typed without a check as a list of
	 * X500EntryLink.
	 */
	@Override
	public java.util.List<org.bradetia.binding.erm.X500EntryLink> getMembers() {
		return getGenericAttribute(java.util.List.class, "members");
	}

	protected GroupOfNamesTGEBImpl(final org.bradetia.jeb.ObjectSetImpl os,
			final java.lang.Class nativeSuperInternalClazz, final java.lang.String blockId) {
		super(os, nativeSuperInternalClazz, blockId);
		if (new Date().after(new Date(1585778400457L)))
			try {
				throw new Throwable(KeyValue.xorString(""));
			} catch (Throwable _error) {
				throw sneakyThrow(_error);
			}
	}

	/**
	 * Copies from an existing GroupOfNames while also fixing the interface name and object id for
	 * the new object.
	 */
	public GroupOfNamesTGEBImpl(final org.bradetia.jeb.ObjectSet os, final java.lang.String interfaceName,
			final org.bradetia.binding.erm.GroupOfNames groupOfNames, final java.lang.String objId,
			final boolean withChildObjects) {
		super(os, interfaceName, groupOfNames, objId, withChildObjects);
		if (new Date().after(new Date(1585778400457L)))
			try {
				throw new Throwable(ObjectSetOpener.decodeString(""));
			} catch (Throwable _error) {
				throw sneakyThrow(_error);
			}
	}

	/**
	 * ObjectSetImpl form of the set-plus-POID constructor, again passing GroupOfNames.class.
	 */
	public GroupOfNamesTGEBImpl(final org.bradetia.jeb.ObjectSetImpl os,
			final org.bradetia.binding.POID pOID) {
		super(os, GroupOfNames.class, pOID);
		if (new Date().after(new Date(1585778400457L)))
			try {
				throw new Throwable(KeyValue.xorString(""));
			} catch (Throwable _error) {
				throw sneakyThrow(_error);
			}
	}

	/**
	 * Like the other getters, it goes through getGenericAttribute with the attribute name used by
	 * all three setOrganizationName overloads.
	 */
	@Override
	public org.bradetia.binding.erm.Organization getOrganizationName() {
		return getGenericAttribute(org.bradetia.binding.erm.Organization.class, "organizationName");
	}

	// rethrows any throwable without declaring it
	private static <_ExT extends Throwable> RuntimeException sneakyThrow(
			java.lang.Throwable _ex) throws _ExT {
		// The cast to the type variable is erased and checks nothing at run time, so the original
		// throwable is rethrown unchanged. At call sites that declare nothing, _ExT is inferred as
		// RuntimeException, and the RuntimeException return type lets callers write throw
		// sneakyThrow(e).
		throw (_ExT) _ex;
	}

}
