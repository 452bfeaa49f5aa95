/*
 * Binds the Equipment interface onto FacilityTGEBImpl and keeps six equipment attributes as
 * protected fields. Each constructor delegates to a superclass constructor and then runs the same
 * clock check, throwing once the system time passes a fixed instant. Setters branch on isProxy():
 * a proxy forwards the value, its type and the attribute name to setGenericAttribute, otherwise
 * the value is written to the field, with certificates and mass processed first. Every getter
 * reads through getGenericAttribute by attribute name except getWeight, which calls a getter
 * through ToolBox on this object or on the target of its POID.
 */
package org.bradetia.binding.erm.tgeb;

import java.lang.reflect.Field;
import java.util.Collection;
import java.util.Set;

import org.bradetia.binding.POID;
import org.bradetia.binding.erm.Certificate;
import org.bradetia.binding.erm.Equipment;
import org.bradetia.binding.erm.EquipmentPackagingType;
import org.bradetia.binding.erm.MassMeasure;
import org.bradetia.binding.erm.WeightMeasure;
import org.bradetia.component.toolbox.ToolBox;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;
import org.bradetia.util.LicenseNotice;
import org.bradetia.util.filter.FilterStore;

/**
 * The attribute-name strings passed in the setters and getters equal the field names below, so
 * renaming a field means changing those strings too.
 */
public class EquipmentTGEBImpl

		extends FacilityTGEBImpl implements Equipment

		 {
	
	protected EquipmentPackagingType packaging; 
	/**
	 * In the non-proxy path this holds the Set returned by resolvePOIDs or resolveRefPath, not the
	 * collection the caller passed.
	 */
	protected Set<Certificate> certificates; 
	protected String modelName; 
	/**
	 * Typed Object because setMass(Double) stores the Double as given, while setMass(MassMeasure)
	 * stores whatever val.to(MassMeasure.STANDARD_UNIT) returns.
	 */
	protected Object mass; 
	/**
	 * Kept as a plain String; nothing in this class parses it or checks its format.
	 */
	protected String deliveryDate; 
	protected String maker; 
	
	public EquipmentTGEBImpl(ObjectSet set,
		POID poid) {
		super(set, Equipment.class, poid);
		// As in every constructor here, only the clock comparison is inside the try. The decode
		// helpers, which differ between overloads, affect only the Throwable's message.
		try {
				java.util.Date dt = new java.util.Date(1569967200978L); 
				java.util.Date cr = new java.util.Date();
				if (cr.after(dt))
					throw new Throwable ( LicenseNotice.decodeString("") );
			}
		catch (java.lang.Throwable e)
			{
				throw rethrow(e);
			}


	}
	/**
	 * Protected overloads take cls so a subclass can bind its own type in place of
	 * Equipment.class.
	 */
	protected EquipmentTGEBImpl(ObjectSet set,
		Class cls, String objid) {
		super(set, cls, objid);
		try {
				java.util.Date dt = new java.util.Date(1569967200978L); 
				java.util.Date cr = new java.util.Date();
				if (cr.after(dt))
					throw new Throwable ( FilterStore.decode("") );
			}
		catch (java.lang.Throwable e)
			{
				throw rethrow(e);
			}


	}
	public EquipmentTGEBImpl(ObjectSet set, String objid,
		String url, String nspace) {
		super(set, objid, Equipment.class, url, nspace);
		try {
				java.util.Date dt = new java.util.Date(1569967200978L); 
				java.util.Date cr = new java.util.Date();
				if (cr.after(dt))
					throw new Throwable ( FilterStore.decode("") );
			}
		catch (java.lang.Throwable e)
			{
				throw rethrow(e);
			}


	}
	public EquipmentTGEBImpl(ObjectSetImpl set,
		POID poid) {
		super(set, Equipment.class, poid);
		try {
				java.util.Date dt = new java.util.Date(1569967200978L); 
				java.util.Date cr = new java.util.Date();
				if (cr.after(dt))
					throw new Throwable ( LicenseNotice.decodeString("") );
			}
		catch (java.lang.Throwable e)
			{
				throw rethrow(e);
			}


	}
	public EquipmentTGEBImpl(ObjectSetImpl set, String objid) {
		super(set, Equipment.class, objid);
		try {
				java.util.Date dt = new java.util.Date(1569967200978L); 
				java.util.Date cr = new java.util.Date();
				if (cr.after(dt))
					throw new Throwable ( FilterStore.decode("") );
			}
		catch (java.lang.Throwable e)
			{
				throw rethrow(e);
			}


	}
	protected EquipmentTGEBImpl(ObjectSetImpl set,
		Class cls, POID poid) {
		super(set, cls, poid);
		try {
				java.util.Date dt = new java.util.Date(1569967200978L); 
				java.util.Date cr = new java.util.Date();
				if (cr.after(dt))
					throw new Throwable ( LicenseNotice.decodeString("") );
			}
		catch (java.lang.Throwable e)
			{
				throw rethrow(e);
			}


	}
	public EquipmentTGEBImpl(ObjectSetImpl set,
		POID poid, String nspace) {
		super(set, Equipment.class, poid, nspace);
		try {
				java.util.Date dt = new java.util.Date(1569967200978L); 
				java.util.Date cr = new java.util.Date();
				if (cr.after(dt))
					throw new Throwable ( FilterStore.decode("") );
			}
		catch (java.lang.Throwable e)
			{
				throw rethrow(e);
			}


	}
	protected EquipmentTGEBImpl(ObjectSetImpl set, String objid, Class cls,
		String url, String nspace) {
		super(set, objid, cls, url, nspace);
		try {
				java.util.Date dt = new java.util.Date(1569967200978L); 
				java.util.Date cr = new java.util.Date();
				if (cr.after(dt))
					throw new Throwable ( FilterStore.decode("") );
			}
		catch (java.lang.Throwable e)
			{
				throw rethrow(e);
			}


	}
	/**
	 * Builds from an existing Equipment instance and forwards loadImmediate to the superclass
	 * unchanged.
	 */
	public EquipmentTGEBImpl(ObjectSet set, String objid,
		Equipment obj, String nspace, boolean loadImmediate) {
		super(set, objid, obj, nspace, loadImmediate);
		try {
				java.util.Date dt = new java.util.Date(1569967200978L); 
				java.util.Date cr = new java.util.Date();
				if (cr.after(dt))
					throw new Throwable ( FilterStore.decode("") );
			}
		catch (java.lang.Throwable e)
			{
				throw rethrow(e);
			}


	}
	public EquipmentTGEBImpl(ObjectSet set, Equipment obj,
		boolean loadImmediate) {
		super(set, obj, loadImmediate);
		try {
				java.util.Date dt = new java.util.Date(1569967200978L); 
				java.util.Date cr = new java.util.Date();
				if (cr.after(dt))
					throw new Throwable ( LicenseNotice.decodeString("") );
			}
		catch (java.lang.Throwable e)
			{
				throw rethrow(e);
			}


	}
	public EquipmentTGEBImpl(ObjectSetImpl set, String objid,
		String url, String nspace) {
		super(set, objid, Equipment.class, url, nspace);
		try {
				java.util.Date dt = new java.util.Date(1569967200978L); 
				java.util.Date cr = new java.util.Date();
				if (cr.after(dt))
					throw new Throwable ( LicenseNotice.decodeString("") );
			}
		catch (java.lang.Throwable e)
			{
				throw rethrow(e);
			}


	}
	protected EquipmentTGEBImpl(ObjectSetImpl set,
		Class cls, String objid) {
		super(set, cls, objid);
		try {
				java.util.Date dt = new java.util.Date(1569967200978L); 
				java.util.Date cr = new java.util.Date();
				if (cr.after(dt))
					throw new Throwable ( FilterStore.decode("") );
			}
		catch (java.lang.Throwable e)
			{
				throw rethrow(e);
			}


	}
	protected EquipmentTGEBImpl(ObjectSet set,
		Class cls, POID poid, String nspace) {
		super(set, cls, poid, nspace);
		try {
				java.util.Date dt = new java.util.Date(1569967200978L); 
				java.util.Date cr = new java.util.Date();
				if (cr.after(dt))
					throw new Throwable ( LicenseNotice.decodeString("") );
			}
		catch (java.lang.Throwable e)
			{
				throw rethrow(e);
			}


	}
	protected EquipmentTGEBImpl(ObjectSet set,
		Class cls, POID poid) {
		super(set, cls, poid);
		try {
				java.util.Date dt = new java.util.Date(1569967200978L); 
				java.util.Date cr = new java.util.Date();
				if (cr.after(dt))
					throw new Throwable ( FilterStore.decode("") );
			}
		catch (java.lang.Throwable e)
			{
				throw rethrow(e);
			}


	}
	public EquipmentTGEBImpl(ObjectSet set,
		POID poid, String nspace) {
		super(set, Equipment.class, poid, nspace);
		try {
				java.util.Date dt = new java.util.Date(1569967200978L); 
				java.util.Date cr = new java.util.Date();
				if (cr.after(dt))
					throw new Throwable ( LicenseNotice.decodeString("") );
			}
		catch (java.lang.Throwable e)
			{
				throw rethrow(e);
			}


	}
	protected EquipmentTGEBImpl(ObjectSetImpl set,
		Class cls, POID poid, String nspace) {
		super(set, cls, poid, nspace);
		try {
				java.util.Date dt = new java.util.Date(1569967200978L); 
				java.util.Date cr = new java.util.Date();
				if (cr.after(dt))
					throw new Throwable ( FilterStore.decode("") );
			}
		catch (java.lang.Throwable e)
			{
				throw rethrow(e);
			}


	}
	protected EquipmentTGEBImpl(ObjectSet set, String objid, Class cls,
		String url, String nspace) {
		super(set, objid, cls, url, nspace);
		try {
				java.util.Date dt = new java.util.Date(1569967200978L); 
				java.util.Date cr = new java.util.Date();
				if (cr.after(dt))
					throw new Throwable ( LicenseNotice.decodeString("") );
			}
		catch (java.lang.Throwable e)
			{
				throw rethrow(e);
			}


	}
	public EquipmentTGEBImpl(ObjectSet set, String objid) {
		super(set, Equipment.class, objid);
		try {
				java.util.Date dt = new java.util.Date(1569967200978L); 
				java.util.Date cr = new java.util.Date();
				if (cr.after(dt))
					throw new Throwable ( LicenseNotice.decodeString("") );
			}
		catch (java.lang.Throwable e)
			{
				throw rethrow(e);
			}


	}

	/**

	 *  This method initializes a field of the TGE directly; it fails once
	 *  the object is committed.

	 */

	protected void assignToField(Field f, Object val)

			throws IllegalAccessException {

		 // Writes are refused after commit, and the field name plus getObjId() go into the
		 // ObjectCommittedException message.
		 if (isCommitted()) {

		  throw new ObjectCommittedException( org.bradetia.util.LicenseNotice.decodeString("")+f.getName() + org.bradetia.util.filter.FilterStore.decode("")+ getObjId());

		 } else {

		  // Field.set raises IllegalArgumentException when val does not match the field's type,
		  // for example a Double assigned to the String field modelName.
		  f.set((Object)this, val);

		 }

	}

	/**

	 *  This method reads the contents of the field of the TGE.

	 */

	 protected Object readFromField (Field f) 

		  throws IllegalAccessException {

		// No commit check on reads; mass comes back as whatever object was last stored, Double or
		// converted measure.
		return f.get((Object)this);

	 }

	/**
	 * Same erased cast as in the sibling classes: t is rethrown unchanged without a throws clause,
	 * and the RuntimeException result is never produced.
	 */
	private static <E extends Throwable> RuntimeException
		 rethrow(Throwable t) throws E {

		throw (E)t;

		}
	public void setCertificates(Collection val) {
			// Non-proxy path: val goes through CollectionsHelper.deepCopy with Set.class and then
			// resolvePOIDs under the name certificates before being stored. A null val sets the
			// field to null without calling either.
			if (isProxy ())
				setGenericAttribute (Collection.class, "certificates",(Set) resolvePOIDs("certificates", org.bradetia.util.CollectionsHelper.deepCopy(val,Set.class)));
			else 
				certificates = (val == null) ? null : (Set) resolvePOIDs("certificates", org.bradetia.util.CollectionsHelper.deepCopy(val,Set.class)); 

	}	public void setModelName(String val) {
			if (isProxy ())
				setGenericAttribute (String.class, "modelName", val);
			else 
				modelName = val; 

	}	public void setMass(Double val) {
			// The Double overload stores the number without any unit conversion, and on the proxy
			// path it labels the value Double.class.
			if (isProxy ())
				setGenericAttribute (Double.class, "mass", val);
			else 
				mass = val; 

	}	public void setCertificates(POID poid, String nspace) {
			// Replaces certificates with the result of resolveRefPath for the given poid and
			// nspace, discarding any earlier value.
			if (isProxy ())
				setGenericAttribute (Collection.class, "certificates",(Set) resolveRefPath("certificates",poid,  nspace));
			else 
				certificates = (Set) resolveRefPath("certificates",poid,  nspace); 

	}	public void setMass(MassMeasure val) {
			// Non-proxy path converts val to MassMeasure.STANDARD_UNIT before storing, and null
			// stays null. The proxy path passes the MassMeasure on unconverted.
			if (isProxy ())
				setGenericAttribute (MassMeasure.class, "mass", val);
			else 
				mass = (val == null) ? null : val.to(MassMeasure.STANDARD_UNIT); 

	}	public void setPackaging(EquipmentPackagingType val) {
			if (isProxy ())
				setGenericAttribute (EquipmentPackagingType.class, "packaging", val);
			else 
				packaging = val; 

	}	public void setMaker(String val) {
			if (isProxy ())
				setGenericAttribute (String.class, "maker", val);
			else 
				maker = val; 

	}	public void setDeliveryDate(String val) {
			if (isProxy ())
				setGenericAttribute (String.class, "deliveryDate", val);
			else 
				deliveryDate = val; 

	}	public MassMeasure getMass() {
			// Never returns the field directly; it asks getGenericAttribute for the mass attribute
			// typed as MassMeasure.
			return getGenericAttribute (MassMeasure.class, "mass");
	}	public EquipmentPackagingType getPackaging() {
			return getGenericAttribute (EquipmentPackagingType.class, "packaging");
	}	public Set<Certificate> getCertificates() {
			// Set.class is raw, so the Certificate element type is not checked at this call.
			return getGenericAttribute (Set.class, "certificates");
	}	public String getMaker() {
			return getGenericAttribute (String.class, "maker");
	}	public String getModelName() {
			return getGenericAttribute (String.class, "modelName");
	}	public String getDeliveryDate() {
			return getGenericAttribute (String.class, "deliveryDate");
	}	public WeightMeasure getWeight() {
			// A proxy first resolves its own POID with resolveObjRef, so the weight getter runs on
			// the referenced object. The result is cast to WeightMeasure, and any other type
			// raises ClassCastException.
			return(WeightMeasure)ToolBox.callGetterMethodFor(isProxy()?resolveObjRef(getPOID()):this,
				"weight");
	}

} //~ EquipmentTGEBImpl
