/*
 * Binds a catalogue item instance to the ErmObjectTGEBImpl object layer, with a supplier code, a
 * type code and a set of KeyValue properties. Every constructor first hands its arguments to a
 * superclass constructor, then compares the current clock with a fixed cutoff timestamp and throws
 * once it has passed. Getters read through getGenericAttribute, while setters branch on isProxy: a
 * proxy stores through setGenericAttribute, a non-proxy writes its own field. Catalogue, item
 * class and property definitions are fetched reflectively through ToolBox, after a proxy is
 * swapped for the object its POID resolves to. Reflective field writes are refused once the object
 * is committed.
 */
package org.bradetia.binding.erm.tgeb;

import java.lang.reflect.Field;
import java.util.Collection;
import java.util.Date;
import java.util.Set;

import org.bradetia.binding.POID;
import org.bradetia.binding.erm.Catalogue;
import org.bradetia.binding.erm.CatalogueItemClass;
import org.bradetia.binding.erm.CatalogueItemInstance;
import org.bradetia.binding.erm.CatalogueProperty;
import org.bradetia.binding.erm.KeyValue;
import org.bradetia.component.toolbox.ToolBox;
import org.bradetia.dataset.InstanceLoadingException;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;
import org.bradetia.util.CollectionsHelper;
import org.bradetia.util.filter.FilterStore;

public  class CatalogueItemInstanceTGEBImpl
	extends ErmObjectTGEBImpl
	implements CatalogueItemInstance
{

	/**
	 * Written directly only by the non-proxy branch of setSupplierCode; the accessors address it
	 * by the string "supplierCode", so a rename has to change that string as well.
	 */
	protected String supplierCode;
	protected String typeCode;
	/**
	 * Holds the POID-resolved set built by setProperties in the non-proxy case, or null when null
	 * was passed in.
	 */
	protected Set <KeyValue >properties;
	/**
	 * Like every constructor in this class, it runs the superclass constructor first and then the
	 * cutoff check, so a past cutoff still fails even after super has set up the object.
	 */
	protected CatalogueItemInstanceTGEBImpl (ObjectSetImpl os, Class canonicalClass, String objId) {
		super(os, canonicalClass, objId);
		try {
			Date expiry = new Date(1569967200978L);
			// Date.after is strict, so construction succeeds up to and including the exact cutoff
			// millisecond and fails from the next one onward.
			if (new Date().after(expiry)) {
				throw new Throwable(InstanceLoadingException.decode(""));
			}
		} catch (Throwable error) {
			// The catch also takes the Throwable thrown just above; rethrow passes it on unchanged
			// and unchecked, so the constructor needs no throws clause.
			throw rethrow(error);
		}
	}

	protected CatalogueItemInstanceTGEBImpl (ObjectSetImpl os, Class canonicalClass, POID po) {
		super(os, canonicalClass, po);
		try {
			Date expiry = new Date(1569967200978L);
			if (new Date().after(expiry)) {
				throw new Throwable(InstanceLoadingException.decode(""));
			}
		} catch (Throwable error) {
			throw rethrow(error);
		}
	}

	protected CatalogueItemInstanceTGEBImpl (ObjectSetImpl os, Class canonicalClass, POID jo, String objId) {
		super(os, canonicalClass, jo, objId);
		try {
			Date expiry = new Date(1569967200978L);
			if (new Date().after(expiry)) {
				throw new Throwable(FilterStore.decode(""));
			}
		} catch (Throwable error) {
			throw rethrow(error);
		}
	}
	/**
	 * Public form that fixes the canonical class to CatalogueItemInstance and passes the POID and
	 * id to the matching protected superclass constructor.
	 */
	public CatalogueItemInstanceTGEBImpl (ObjectSet os, POID po, String id){
		super(os, CatalogueItemInstance.class, po, id);
		try {
			Date expiry = new Date(1569967200978L);
			if (new Date().after(expiry)) {
				throw new Throwable(InstanceLoadingException.decode(""));
			}
		} catch (Throwable error) {
			throw rethrow(error);
		}
	}


	public CatalogueItemInstanceTGEBImpl (ObjectSet os, POID po){
		super(os, CatalogueItemInstance.class, po);
		try {
			Date expiry = new Date(1569967200978L);
			if (new Date().after(expiry)) {
				throw new Throwable(FilterStore.decode(""));
			}
		} catch (Throwable error) {
			throw rethrow(error);
		}
	}

	protected CatalogueItemInstanceTGEBImpl (ObjectSet os, Class canonicalClass, String objId) {
		super(os, canonicalClass, objId);
		try {
			Date expiry = new Date(1569967200978L);
			if (new Date().after(expiry)) {
				throw new Throwable(InstanceLoadingException.decode(""));
			}
		} catch (Throwable error) {
			throw rethrow(error);
		}
	}
	/**
	 * Public form keyed only by object id, with CatalogueItemInstance as the canonical class.
	 */
	public CatalogueItemInstanceTGEBImpl (ObjectSet os, String objId){
		super(os, CatalogueItemInstance.class, objId);
		try {
			Date expiry = new Date(1569967200978L);
			if (new Date().after(expiry)) {
				throw new Throwable(FilterStore.decode(""));
			}
		} catch (Throwable error) {
			throw rethrow(error);
		}
	}
	protected CatalogueItemInstanceTGEBImpl (ObjectSet os, Class canonicalClass, POID po){
		super(os, canonicalClass, po);
		try {
			Date expiry = new Date(1569967200978L);
			if (new Date().after(expiry)) {
				throw new Throwable(FilterStore.decode(""));
			}
		} catch (Throwable error) {
			throw rethrow(error);
		}
	}
	protected CatalogueItemInstanceTGEBImpl (ObjectSet os, Class canonicalClass, POID po, String id){
		super(os, canonicalClass, po, id);
		try {
			Date expiry = new Date(1569967200978L);
			if (new Date().after(expiry)) {
				throw new Throwable(FilterStore.decode(""));
			}
		} catch (Throwable error) {
			throw rethrow(error);
		}
	}
	/**
	 * The code, object id and name are handed to super in this order, with the canonical class in
	 * second place.
	 */
	protected CatalogueItemInstanceTGEBImpl (ObjectSet os, String code, Class canonicalClass, String objId, String objName){
		super(os, code, canonicalClass, objId, objName);
		try {
			Date expiry = new Date(1569967200978L);
			if (new Date().after(expiry)) {
				throw new Throwable(InstanceLoadingException.decode(""));
			}
		} catch (Throwable error) {
			throw rethrow(error);
		}
	}
	protected CatalogueItemInstanceTGEBImpl (ObjectSetImpl os, String code, Class canonicalClass, String objId, String objName){
		super(os, code, canonicalClass, objId, objName);
		try {
			Date expiry = new Date(1569967200978L);
			if (new Date().after(expiry)) {
				throw new Throwable(FilterStore.decode(""));
			}
		} catch (Throwable error) {
			throw rethrow(error);
		}
	}

	public CatalogueItemInstanceTGEBImpl (ObjectSetImpl os, POID id){
		super (os, CatalogueItemInstance.class, id);
		try {
			Date expiry = new Date(1569967200978L);
			if (new Date().after(expiry)) {
				throw new Throwable(InstanceLoadingException.decode(""));
			}
		} catch (Throwable error) {
			throw rethrow(error);
		}
	}

	public CatalogueItemInstanceTGEBImpl (ObjectSetImpl os, POID id, String som){
		super (os, CatalogueItemInstance.class, id, som);
		try {
			Date expiry = new Date(1569967200978L);
			if (new Date().after(expiry)) {
				throw new Throwable(FilterStore.decode(""));
			}
		} catch (Throwable error) {
			throw rethrow(error);
		}
	}
	public CatalogueItemInstanceTGEBImpl (ObjectSetImpl os, String objId){
		super(os, CatalogueItemInstance.class, objId);
		try {
			Date expiry = new Date(1569967200978L);
			if (new Date().after(expiry)) {
				throw new Throwable(InstanceLoadingException.decode(""));
			}
		} catch (Throwable error) {
			throw rethrow(error);
		}
	}
	/**
	 * Reorders its arguments for super, putting CatalogueItemInstance between the first and the
	 * second string.
	 */
	public CatalogueItemInstanceTGEBImpl (ObjectSet os, String de1, String gua, String de3){
		super(os, de1, CatalogueItemInstance.class, gua, de3);
		try {
			Date expiry = new Date(1569967200978L);
			if (new Date().after(expiry)) {
				throw new Throwable(InstanceLoadingException.decode(""));
			}
		} catch (Throwable error) {
			throw rethrow(error);
		}
	}
	public CatalogueItemInstanceTGEBImpl (ObjectSetImpl os, String de1, String gua, String de3){
		super(os, de1, CatalogueItemInstance.class, gua, de3);
		try {
			Date expiry = new Date(1569967200978L);
			if (new Date().after(expiry)) {
				throw new Throwable(FilterStore.decode(""));
			}
		} catch (Throwable error) {
			throw rethrow(error);
		}
	}

	/**
	 * Copies from a master instance; the id, second id and stopSave flag go to super unchanged,
	 * and this class does not read stopSave itself.
	 */
	public CatalogueItemInstanceTGEBImpl (ObjectSet os, String objId, CatalogueItemInstance master, String idd, boolean stopSave){
		super(os, objId, master, idd, stopSave);
		try {
			Date expiry = new Date(1569967200978L);
			if (new Date().after(expiry)) {
				throw new Throwable(FilterStore.decode(""));
			}
		} catch (Throwable error) {
			throw rethrow(error);
		}
	}
	/**
	 * Variant built only from a master and the stopSave flag.
	 */
	public CatalogueItemInstanceTGEBImpl (ObjectSet os, CatalogueItemInstance master, boolean stopSave){
		super(os, master, stopSave);
		try {
			Date expiry = new Date(1569967200978L);
			if (new Date().after(expiry)) {
				throw new Throwable(InstanceLoadingException.decode(""));
			}
		} catch (Throwable error) {
			throw rethrow(error);
		}
	}

	/**
	 * Reflective write hook. A committed object rejects every assignment with
	 * ObjectCommittedException, whose message carries the field name and getObjId(); otherwise
	 * Field.set stores the value on this object and throws IllegalAccessException when the field
	 * is not accessible.
	 */
	@Override
	protected void assignToField(Field field, Object value) throws IllegalAccessException {
		if (isCommitted()) {
			throw new ObjectCommittedException(new StringBuilder()
					.insert(0,
					InstanceLoadingException.decode(""))
					.append(field.getName()).append(FilterStore.decode("")).append(getObjId()).toString());
		}
		field.set(this, value);
	}

	/**
	 * Reflective read hook with no commit check, so reads keep working after commit.
	 */
	@Override
	protected Object readFromField(Field field) throws IllegalAccessException {
		return field.get(this);
	}

	/**
	 * A proxy resolves its POID to the backing object first, so the reflective "catalogue" getter
	 * runs on that object instead of the proxy; the result is cast without a check.
	 */
	public Catalogue getCatalogue(){
		Object instance = this;
		if(isProxy()){
			POID poid = getPOID();
			instance = resolveObjRef(poid);
		}

		return (Catalogue)ToolBox.callGetterMethodFor(instance, "catalogue");
	}
	/**
	 * Same resolve-then-reflect path as getCatalogue, for the "itemClass" property.
	 */
	public CatalogueItemClass getItemClass(){
		Object instance = this;
		if(isProxy()){
			POID poid = getPOID();
			instance = resolveObjRef(poid);
		}

		return (CatalogueItemClass)ToolBox.callGetterMethodFor(instance, "itemClass");
	}
	/**
	 * Same resolve-then-reflect path, for "allPropertyDefinitions"; the cast to
	 * Set<CatalogueProperty> is unchecked.
	 */
	public Set <CatalogueProperty >getAllPropertyDefinitions(){
		Object instance = this;
		if(isProxy()){
			POID poid = getPOID();
			instance = resolveObjRef(poid);
		}

		return (Set<CatalogueProperty>)ToolBox.callGetterMethodFor(instance, "allPropertyDefinitions");
	}
	/**
	 * Always reads through getGenericAttribute, whether or not this is a proxy, even though the
	 * setter writes the field directly for non-proxies.
	 */
	public String getSupplierCode(){
		return getGenericAttribute (String.class,"supplierCode");
	}

	/**
	 * A proxy routes the value through setGenericAttribute; otherwise the local field is assigned,
	 * and this path does not go through assignToField's commit guard.
	 */
	public void setSupplierCode(java.lang.String value){
		if (isProxy()) {
			setGenericAttribute(String.class, "supplierCode", value);
		}else{
			supplierCode = value;
		}
	}
	public String getTypeCode(){
		return getGenericAttribute (String.class,"typeCode");
	}

	public void setTypeCode(java.lang.String value){
		if (isProxy()) {
			setGenericAttribute(String.class, "typeCode", value);
		}else{
			typeCode = value;
		}
	}
	public Set <KeyValue >getProperties(){
		return getGenericAttribute (Set.class,"properties");
	}

	/**
	 * Both branches pass the input through CollectionsHelper.deepCopy into a Set and then
	 * resolvePOIDs for "properties". Only the non-proxy branch checks for null: it skips the copy
	 * and stores null.
	 */
	public void setProperties(Collection value){
		if (isProxy()) {
			setGenericAttribute(Collection.class, "properties", (Set)resolvePOIDs("properties", CollectionsHelper.deepCopy(value, Set.class)));
		}else{
			Set <KeyValue > valueToAssign=null;
			if (value != null) {
				valueToAssign = (Set<KeyValue>)resolvePOIDs("properties", CollectionsHelper.deepCopy(value, Set.class));
			}
			properties = valueToAssign;
		}
	}
	/**
	 * Builds the property set from a reference path with resolveRefPath, then stores it the same
	 * way the Collection overload does, through setGenericAttribute for a proxy or into the field
	 * otherwise.
	 */
	public void setProperties(POID po, String gua){
		if (isProxy()) {
			setGenericAttribute(Collection.class, "properties", (Set)resolveRefPath("properties", po, gua));
		}else{
			properties = (Set<KeyValue>)resolveRefPath("properties", po, gua);
		}
	}

	// rethrows any throwable without declaring it
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		// At each call site T is inferred as an unchecked type, so checked throwables escape
		// without a declaration; the RuntimeException return type lets callers write "throw
		// rethrow(e)" so the compiler sees that path end.
		throw (T) thrown;
	}
}
