/*
 * Specialises CatalogueItemInstanceTGEBImpl for CatalogueItem and adds no fields or accessors of
 * its own. Each constructor passes its arguments to a superclass constructor, and the public ones
 * fix the canonical class to CatalogueItem. The superclass cutoff check therefore runs first, and
 * then the same timestamp check runs again here. The class overrides the reflective read hook and
 * the commit-guarded write hook with the same logic as its parent. It keeps its own private
 * rethrow helper, because the parent's helper is private and not visible here.
 */
package org.bradetia.binding.erm.tgeb;

import java.lang.reflect.Field;
import java.util.Date;

import org.bradetia.binding.POID;
import org.bradetia.binding.erm.CatalogueItem;
import org.bradetia.jeb.LicenseExpiredException;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;
import org.bradetia.util.codec.StringCodec;

public  class CatalogueItemTGEBImpl
	extends CatalogueItemInstanceTGEBImpl
	implements CatalogueItem
{

	/**
	 * The protected constructors take the canonical class from the caller, so further subclasses
	 * can name their own type.
	 */
	protected CatalogueItemTGEBImpl (ObjectSetImpl os, Class canonicalClass, String objId) {
		super(os, canonicalClass, objId);
		try {
			Date expiry = new Date(1569967200978L);
			if (new Date().after(expiry)) {
				// Any failure here comes only after the parent constructor has already passed its
				// own check against the same cutoff.
				throw new Throwable(StringCodec.decode(""));
			}
		} catch (Throwable error) {
			// Rethrows the caught Throwable without wrapping it, so callers see the original
			// exception type.
			throw rethrow(error);
		}
	}

	protected CatalogueItemTGEBImpl (ObjectSetImpl os, Class canonicalClass, POID po) {
		super(os, canonicalClass, po);
		try {
			Date expiry = new Date(1569967200978L);
			if (new Date().after(expiry)) {
				throw new Throwable(StringCodec.decode(""));
			}
		} catch (Throwable error) {
			throw rethrow(error);
		}
	}

	protected CatalogueItemTGEBImpl (ObjectSetImpl os, Class canonicalClass, POID jo, String objId) {
		super(os, canonicalClass, jo, objId);
		try {
			Date expiry = new Date(1569967200978L);
			if (new Date().after(expiry)) {
				throw new Throwable(StringCodec.decode(""));
			}
		} catch (Throwable error) {
			throw rethrow(error);
		}
	}
	/**
	 * Fixes the canonical class to CatalogueItem and reaches the parent's protected constructor
	 * that takes the class, POID and id.
	 */
	public CatalogueItemTGEBImpl (ObjectSet os, POID po, String id){
		super(os, CatalogueItem.class, po, id);
		try {
			Date expiry = new Date(1569967200978L);
			if (new Date().after(expiry)) {
				throw new Throwable(LicenseExpiredException.decode(""));
			}
		} catch (Throwable error) {
			throw rethrow(error);
		}
	}


	/**
	 * POID-only public form, with CatalogueItem as the canonical class.
	 */
	public CatalogueItemTGEBImpl (ObjectSet os, POID po){
		super(os, CatalogueItem.class, po);
		try {
			Date expiry = new Date(1569967200978L);
			if (new Date().after(expiry)) {
				throw new Throwable(LicenseExpiredException.decode(""));
			}
		} catch (Throwable error) {
			throw rethrow(error);
		}
	}

	protected CatalogueItemTGEBImpl (ObjectSet os, Class canonicalClass, String objId) {
		super(os, canonicalClass, objId);
		try {
			Date expiry = new Date(1569967200978L);
			if (new Date().after(expiry)) {
				throw new Throwable(LicenseExpiredException.decode(""));
			}
		} catch (Throwable error) {
			throw rethrow(error);
		}
	}
	/**
	 * Object-id-only public form, mirroring the parent's ObjectSet and id constructor.
	 */
	public CatalogueItemTGEBImpl (ObjectSet os, String objId){
		super(os, CatalogueItem.class, objId);
		try {
			Date expiry = new Date(1569967200978L);
			if (new Date().after(expiry)) {
				throw new Throwable(StringCodec.decode(""));
			}
		} catch (Throwable error) {
			throw rethrow(error);
		}
	}
	protected CatalogueItemTGEBImpl (ObjectSet os, Class canonicalClass, POID po){
		super(os, canonicalClass, po);
		try {
			Date expiry = new Date(1569967200978L);
			if (new Date().after(expiry)) {
				throw new Throwable(LicenseExpiredException.decode(""));
			}
		} catch (Throwable error) {
			throw rethrow(error);
		}
	}
	protected CatalogueItemTGEBImpl (ObjectSet os, Class canonicalClass, POID po, String id){
		super(os, canonicalClass, po, id);
		try {
			Date expiry = new Date(1569967200978L);
			if (new Date().after(expiry)) {
				throw new Throwable(StringCodec.decode(""));
			}
		} catch (Throwable error) {
			throw rethrow(error);
		}
	}
	/**
	 * Keeps the parent's argument order of code, class, id and name.
	 */
	protected CatalogueItemTGEBImpl (ObjectSet os, String code, Class canonicalClass, String objId, String objName){
		super(os, code, canonicalClass, objId, objName);
		try {
			Date expiry = new Date(1569967200978L);
			if (new Date().after(expiry)) {
				throw new Throwable(StringCodec.decode(""));
			}
		} catch (Throwable error) {
			throw rethrow(error);
		}
	}
	protected CatalogueItemTGEBImpl (ObjectSetImpl os, String code, Class canonicalClass, String objId, String objName){
		super(os, code, canonicalClass, objId, objName);
		try {
			Date expiry = new Date(1569967200978L);
			if (new Date().after(expiry)) {
				throw new Throwable(LicenseExpiredException.decode(""));
			}
		} catch (Throwable error) {
			throw rethrow(error);
		}
	}

	/**
	 * ObjectSetImpl variant; it reaches the parent's ObjectSetImpl constructor rather than the
	 * ObjectSet one.
	 */
	public CatalogueItemTGEBImpl (ObjectSetImpl os, POID id){
		super (os, CatalogueItem.class, id);
		try {
			Date expiry = new Date(1569967200978L);
			if (new Date().after(expiry)) {
				throw new Throwable(StringCodec.decode(""));
			}
		} catch (Throwable error) {
			throw rethrow(error);
		}
	}

	public CatalogueItemTGEBImpl (ObjectSetImpl os, POID id, String som){
		super (os, CatalogueItem.class, id, som);
		try {
			Date expiry = new Date(1569967200978L);
			if (new Date().after(expiry)) {
				throw new Throwable(StringCodec.decode(""));
			}
		} catch (Throwable error) {
			throw rethrow(error);
		}
	}
	public CatalogueItemTGEBImpl (ObjectSetImpl os, String objId){
		super(os, CatalogueItem.class, objId);
		try {
			Date expiry = new Date(1569967200978L);
			if (new Date().after(expiry)) {
				throw new Throwable(LicenseExpiredException.decode(""));
			}
		} catch (Throwable error) {
			throw rethrow(error);
		}
	}
	/**
	 * Places CatalogueItem.class between the first and the second string before calling super.
	 */
	public CatalogueItemTGEBImpl (ObjectSet os, String de1, String gua, String de3){
		super(os, de1, CatalogueItem.class, gua, de3);
		try {
			Date expiry = new Date(1569967200978L);
			if (new Date().after(expiry)) {
				throw new Throwable(StringCodec.decode(""));
			}
		} catch (Throwable error) {
			throw rethrow(error);
		}
	}
	public CatalogueItemTGEBImpl (ObjectSetImpl os, String de1, String gua, String de3){
		super(os, de1, CatalogueItem.class, gua, de3);
		try {
			Date expiry = new Date(1569967200978L);
			if (new Date().after(expiry)) {
				throw new Throwable(LicenseExpiredException.decode(""));
			}
		} catch (Throwable error) {
			throw rethrow(error);
		}
	}

	/**
	 * Accepts a CatalogueItem master and passes it where the parent expects a
	 * CatalogueItemInstance; the ids and stopSave flag go through untouched.
	 */
	public CatalogueItemTGEBImpl (ObjectSet os, String objId, CatalogueItem master, String idd, boolean stopSave){
		super(os, objId, master, idd, stopSave);
		try {
			Date expiry = new Date(1569967200978L);
			if (new Date().after(expiry)) {
				throw new Throwable(LicenseExpiredException.decode(""));
			}
		} catch (Throwable error) {
			throw rethrow(error);
		}
	}
	/**
	 * Master-only copy form; stopSave is interpreted by the superclass chain, not here.
	 */
	public CatalogueItemTGEBImpl (ObjectSet os, CatalogueItem master, boolean stopSave){
		super(os, master, stopSave);
		try {
			Date expiry = new Date(1569967200978L);
			if (new Date().after(expiry)) {
				throw new Throwable(LicenseExpiredException.decode(""));
			}
		} catch (Throwable error) {
			throw rethrow(error);
		}
	}

	/**
	 * Same reflective read as the parent, with no commit check.
	 */
	@Override
	protected Object readFromField(Field field) throws IllegalAccessException {
		return field.get(this);
	}

	/**
	 * Same guard as the parent: after commit, any write raises ObjectCommittedException naming the
	 * field and object id; before commit, Field.set assigns the value directly on this object.
	 */
	@Override
	protected void assignToField(Field field, Object value) throws IllegalAccessException {
		if (isCommitted()) {
			throw new ObjectCommittedException(new StringBuilder()
					.insert(0,
					StringCodec.decode(""))
					.append(field.getName()).append(LicenseExpiredException.decode("")).append(getObjId()).toString());
		}
		field.set(this, value);
	}

	// rethrows any throwable without declaring it
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		// The erased cast lets any Throwable leave through a method that declares none, and the
		// return type lets callers write "throw rethrow(error)".
		throw (T) thrown;
	}
}
