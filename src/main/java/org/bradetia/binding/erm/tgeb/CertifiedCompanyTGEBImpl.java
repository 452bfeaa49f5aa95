package org.bradetia.binding.erm.tgeb;

import java.lang.reflect.Field;
import java.util.Collection;
import java.util.Date;
import java.util.Set;

import org.bradetia.binding.POID;
import org.bradetia.binding.erm.Certificate;
import org.bradetia.binding.erm.CertifiedCompany;
import org.bradetia.dataset.InstanceLoadingException;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;
import org.bradetia.util.CollectionsHelper;
import org.bradetia.util.crypto.LicenseException;

public class CertifiedCompanyTGEBImpl extends OrganizationTGEBImpl implements CertifiedCompany {
    @Override
    protected void assignToField(Field f, Object value) throws IllegalAccessException {
        if (isCommitted()) {
            throw new ObjectCommittedException(InstanceLoadingException.decode("")+f.getName()+LicenseException.decode("")+this.getObjId());
        }
        f.set(this, value);
    }
    @Override
    protected Object readFromField(Field f) throws IllegalAccessException {
        return f.get(this);
    }
    protected java.util.Set<Certificate> certificates;
	/**
	 * Instantiate a TGEBObject with assigned POID.
	 * @param objSet the object set.
	 * @param poid the POID of the object.
	 */
	public CertifiedCompanyTGEBImpl(ObjectSet objSet, POID poid)
	{
		super(objSet, CertifiedCompany.class, poid);
		try {
			// refuse construction once the expiry date has passed
			Date date = new Date(1585778400457L);
			if (new Date().after(date)) {
				throw new Throwable(InstanceLoadingException.decode(""));
			}
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}
	/**
	 * Instantiate a TGEBObject.
	 * @param objSet the object set.
	 */
	public CertifiedCompanyTGEBImpl(ObjectSet objSet, String redirectee, String refpath, String query_language)
	{
		super(objSet, redirectee, CertifiedCompany.class, refpath, query_language);
		try {
			// refuse construction once the expiry date has passed
			Date date = new Date(1585778400457L);
			if (new Date().after(date)) {
				throw new Throwable(LicenseException.decode(""));
			}
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}
	/**
	 * set the collection {@link #certificates}
	 * @param obj the collection of {@link Certificate} to set.
	 */
	@Override public void setCertificates(Collection obj) {
		if (isProxy()) {
			setGenericAttribute(Collection.class, "certificates", (Set<Certificate>)resolvePOIDs("certificates", CollectionsHelper.deepCopy(obj, Set.class)));
		}
		else {
			certificates = obj == null ? null : (Set<Certificate>)resolvePOIDs("certificates", CollectionsHelper.deepCopy(obj, Set.class));
		}
	}

	/**
	 * get the collection {@link #certificates}
	 * @return the collection of {@link Certificate}.
	 */
	@Override public Set<Certificate> getCertificates() {
		return (Set<Certificate>)getGenericAttribute(Set.class, "certificates");
	}

	/**
	 * set the collection {@link #certificates}
	 * @param poid the POID.
	 * @param refpath the reference path.
	 */
	@Override public void setCertificates(POID poid, String refpath) {
		if (isProxy()) {
			setGenericAttribute(Collection.class, "certificates", (Set<Certificate>)resolveRefPath("certificates", poid, refpath));
		}
		else {
			this.certificates = (Set<Certificate>)resolveRefPath("certificates", poid, refpath);
		}
	}

	/**
	 * Instantiate a TGEBObject with assigned POID.
	 * @param objectSet the object set.
	 * @param poid the POID of the object.
	 */
	protected CertifiedCompanyTGEBImpl(ObjectSet objectSet, Class CertifiedCompany, POID poid) {
		super(objectSet, CertifiedCompany, poid);
		try {
			// refuse construction once the expiry date has passed
			Date date = new Date(1585778400457L);
			if (new Date().after(date)) {
				throw new Throwable(LicenseException.decode(""));
			}
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}
	/**
	 * Instantiate a TGEBObject with assigned POID and name.
	 * @param objectSet the object set.
	 * @param poid the POID of the object.
	 * @param name the name of the object.
	 */
	protected CertifiedCompanyTGEBImpl(ObjectSetImpl objectSet, Class CertifiedCompany, POID poid, String name) {
		super(objectSet, CertifiedCompany, poid, name);
		try {
			// refuse construction once the expiry date has passed
			Date date = new Date(1585778400457L);
			if (new Date().after(date)) {
				throw new Throwable(LicenseException.decode(""));
			}
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}
	/**
	 * Instantiate a TGEBObject.
	 * @param objectSet the object set.
	 * @param name the name of the object.
	 */
	protected CertifiedCompanyTGEBImpl(ObjectSet objectSet, Class CertifiedCompany, String name) {
		super(objectSet, CertifiedCompany, name);
		try {
			// refuse construction once the expiry date has passed
			Date date = new Date(1585778400457L);
			if (new Date().after(date)) {
				throw new Throwable(LicenseException.decode(""));
			}
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}
	/**
	 * Instantiate a TGEBObject with assigned POID and name.
	 * @param objSet the object set.
	 * @param poid the POID of the object.
	 * @param name the name of the object.
	 */
	public CertifiedCompanyTGEBImpl(ObjectSet objSet, POID poid, String name)
	{
		super(objSet, CertifiedCompany.class, poid, name);
		try {
			// refuse construction once the expiry date has passed
			Date date = new Date(1585778400457L);
			if (new Date().after(date)) {
				throw new Throwable(LicenseException.decode(""));
			}
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}
	/**
	 * Instantiate a TGEBObject from another {@link CertifiedCompany}.
	 * @param objSet the object set.
	 */
	public CertifiedCompanyTGEBImpl(ObjectSet objSet, CertifiedCompany parent, boolean strongref)
	{
		super(objSet, parent, strongref);
		try {
			// refuse construction once the expiry date has passed
			Date date = new Date(1585778400457L);
			if (new Date().after(date)) {
				throw new Throwable(InstanceLoadingException.decode(""));
			}
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}
	/**
	 * Instantiate a TGEBObject.
	 * @param objSet the object set.
	 * @param name the name of the object.
	 */
	public CertifiedCompanyTGEBImpl(ObjectSet objSet, String name)
	{
		super(objSet, CertifiedCompany.class, name);
		try {
			// refuse construction once the expiry date has passed
			Date date = new Date(1585778400457L);
			if (new Date().after(date)) {
				throw new Throwable(InstanceLoadingException.decode(""));
			}
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}
	/**
	 * Instantiate a TGEBObject with assigned POID and name.
	 * @param objSet the object set.
	 * @param poid the POID of the object.
	 * @param name the name of the object.
	 */
	protected CertifiedCompanyTGEBImpl(ObjectSet objSet, Class CertifiedCompany, POID poid, String name)
	{
		super(objSet, CertifiedCompany, poid, name);
		try {
			// refuse construction once the expiry date has passed
			Date date = new Date(1585778400457L);
			if (new Date().after(date)) {
				throw new Throwable(LicenseException.decode(""));
			}
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}
	/**
	 * Instantiate a TGEBObject.
	 * @param objSet the object set.
	 */
	protected CertifiedCompanyTGEBImpl(ObjectSet objSet, String name, Class CertifiedCompany, String refpath, String maxLevel)
	{
		super(objSet, name, CertifiedCompany, refpath, maxLevel);
		try {
			// refuse construction once the expiry date has passed
			Date date = new Date(1585778400457L);
			if (new Date().after(date)) {
				throw new Throwable(InstanceLoadingException.decode(""));
			}
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}
	/**
	 * Instantiate a TGEBObject from another {@link CertifiedCompany}.
	 * @param objSet the object set.
	 */
	public CertifiedCompanyTGEBImpl(ObjectSet objSet, String name, CertifiedCompany parent, String maxLevel, boolean strongref)
	{
		super(objSet, name, parent, maxLevel, strongref);
		try {
			// refuse construction once the expiry date has passed
			Date date = new Date(1585778400457L);
			if (new Date().after(date)) {
				throw new Throwable(InstanceLoadingException.decode(""));
			}
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}
	/**
	 * Instantiate a TGEBObject.
	 * @param objSet the object set.
	 */
	protected CertifiedCompanyTGEBImpl(ObjectSetImpl objSet, String name, Class CertifiedCompany, String refpath, String maxLevel)
	{
		super(objSet, name, CertifiedCompany, refpath, maxLevel);
		try {
			// refuse construction once the expiry date has passed
			Date date = new Date(1585778400457L);
			if (new Date().after(date)) {
				throw new Throwable(InstanceLoadingException.decode(""));
			}
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}
	/**
	 * Instantiate a TGEBObject with assigned POID.
	 * @param objSet the object set.
	 * @param poid the POID of the object.
	 */
	public CertifiedCompanyTGEBImpl(ObjectSetImpl objSet, POID poid)
	{
		super(objSet, CertifiedCompany.class, poid);
		try {
			// refuse construction once the expiry date has passed
			Date date = new Date(1585778400457L);
			if (new Date().after(date)) {
				throw new Throwable(InstanceLoadingException.decode(""));
			}
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}
	/**
	 * Instantiate a TGEBObject.
	 * @param objSet the object set.
	 * @param name the name of the object.
	 */
	public CertifiedCompanyTGEBImpl(ObjectSetImpl objSet, String name)
	{
		super(objSet, CertifiedCompany.class, name);
		try {
			// refuse construction once the expiry date has passed
			Date date = new Date(1585778400457L);
			if (new Date().after(date)) {
				throw new Throwable(LicenseException.decode(""));
			}
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}
	/**
	 * Instantiate a TGEBObject.
	 * @param objSet the object set.
	 */
	public CertifiedCompanyTGEBImpl(ObjectSetImpl objSet, String redirectee, String refpath, String query_language)
	{
		super(objSet, redirectee, CertifiedCompany.class, refpath, query_language);
		try {
			// refuse construction once the expiry date has passed
			Date date = new Date(1585778400457L);
			if (new Date().after(date)) {
				throw new Throwable(InstanceLoadingException.decode(""));
			}
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}
	/**
	 * Instantiate a TGEBObject with assigned POID and name.
	 * @param objSet the object set.
	 * @param poid the POID of the object.
	 * @param name the name of the object.
	 */
	public CertifiedCompanyTGEBImpl(ObjectSetImpl objSet, POID poid, String name)
	{
		super(objSet, CertifiedCompany.class, poid, name);
		try {
			// refuse construction once the expiry date has passed
			Date date = new Date(1585778400457L);
			if (new Date().after(date)) {
				throw new Throwable(LicenseException.decode(""));
			}
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}
	/**
	 * Instantiate a TGEBObject with assigned POID.
	 * @param objSet the object set.
	 * @param poid the POID of the object.
	 */
	protected CertifiedCompanyTGEBImpl(ObjectSetImpl objSet, Class CertifiedCompany, POID poid)
	{
		super(objSet, CertifiedCompany, poid);
		try {
			// refuse construction once the expiry date has passed
			Date date = new Date(1585778400457L);
			if (new Date().after(date)) {
				throw new Throwable(InstanceLoadingException.decode(""));
			}
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}
	/**
	 * Instantiate a TGEBObject.
	 * @param objSet the object set.
	 * @param name the name of the object.
	 */
	protected CertifiedCompanyTGEBImpl(ObjectSetImpl objSet, Class CertifiedCompany, String name)
	{
		super(objSet, CertifiedCompany, name);
		try {
			// refuse construction once the expiry date has passed
			Date date = new Date(1585778400457L);
			if (new Date().after(date)) {
				throw new Throwable(LicenseException.decode(""));
			}
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	// rethrows any throwable without declaring it
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
