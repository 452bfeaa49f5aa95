package org.bradetia.binding.erm.tgeb;

import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Set;

import org.bradetia.binding.POID;
import org.bradetia.binding.erm.Catalogue;
import org.bradetia.binding.erm.CatalogueItemClass;
import org.bradetia.binding.erm.CatalogueProperty;
import org.bradetia.binding.erm.CataloguePropertyType;
import org.bradetia.binding.erm.ValueType;
import org.bradetia.component.toolbox.ToolBox;
import org.bradetia.jdict.Field;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;
import org.bradetia.util.CollectionsHelper;
import org.bradetia.util.geom.algorithms.algorithms2D.RPolygon2D;

public class CataloguePropertyTGEBImpl extends ErmObjectTGEBImpl  implements CatalogueProperty{
	protected Integer size;
	protected List<String> legalValues;
	protected String revisionCode;
	protected Boolean isPrimaryKey;
	protected String defaultValue;
	protected CataloguePropertyType type;
	protected ValueType dataType;
	protected Integer precision;
	protected String dataSubType;
	protected Boolean isRequired;
	@Override
	public Integer getSize()
	{
		return getGenericAttribute(Integer.class,"size");
	}
	@Override
	public String getRevisionCode()
	{
		return getGenericAttribute(String.class,"revisionCode");
	}
	@Override
	public Boolean getIsPrimaryKey()
	{
		return getGenericAttribute(Boolean.class,"isPrimaryKey");
	}
	@Override
	public String getDefaultValue()
	{
		return getGenericAttribute(String.class,"defaultValue");
	}
	@Override
	public ValueType getDataType()
	{
		return getGenericAttribute(ValueType.class,"dataType");
	}
	@Override
	public Boolean getIsRequired()
	{
		return getGenericAttribute(Boolean.class,"isRequired");
	}
	@Override
	public String getDataSubType()
	{
		return getGenericAttribute(String.class,"dataSubType");
	}
	@Override
	public Integer getPrecision()
	{
		return getGenericAttribute(Integer.class,"precision");
	}
	@Override
	public CataloguePropertyType getTypeX()
	{
		return getGenericAttribute(CataloguePropertyType.class,"type");
	}
	@Override
	public Catalogue getCatalogue()
	{
		Catalogue result = null;
		if(isProxy())
		{
			result = (Catalogue) ToolBox.callGetterMethodFor(resolveObjRef(getPOID()), "catalogue");
		}
		else
		{
			result = (Catalogue) ToolBox.callGetterMethodFor(this, "catalogue");
		}
		return result;
	}
	@Override
	public Set<CatalogueItemClass> getReferringClasses()
	{
		Set<CatalogueItemClass> result = null;
		if(isProxy())
		{
			result = (Set<CatalogueItemClass>) ToolBox.callGetterMethodFor(resolveObjRef(getPOID()), "referringClasses");
		}
		else
		{
			result = (Set<CatalogueItemClass>) ToolBox.callGetterMethodFor(this, "referringClasses");
		}
		return result;
	}
	@Override
	public Set<CatalogueItemClass> getAllReferringClasses()
	{
		Set<CatalogueItemClass> result = null;
		if(isProxy())
		{
			result = (Set<CatalogueItemClass>) ToolBox.callGetterMethodFor(resolveObjRef(getPOID()), "allReferringClasses");
		}
		else
		{
			result = (Set<CatalogueItemClass>) ToolBox.callGetterMethodFor(this, "allReferringClasses");
		}
		return result;
	}

	@Override
	public List<String> getLegalValues()
	{
		return getGenericAttribute(List.class,"legalValues");
	}

	@Override
	public void setSize(Integer value)
	{
		if(isProxy()) setGenericAttribute(Integer.class,"size",value);
		else size = value;
	}
	@Override
	public void setRevisionCode(String value)
	{
		if(isProxy()) setGenericAttribute(String.class,"revisionCode",value);
		else revisionCode = value;
	}
	@Override
	public void setIsPrimaryKey(Boolean value)
	{
		if(isProxy()) setGenericAttribute(Boolean.class,"isPrimaryKey",value);
		else isPrimaryKey = value;
	}
	@Override
	public void setDefaultValue(String value)
	{
		if(isProxy()) setGenericAttribute(String.class,"defaultValue",value);
		else defaultValue = value;
	}

	@Override
	public void setDataType(ValueType value)
	{
		if(isProxy()) setGenericAttribute(ValueType.class,"dataType",value);
		else dataType = value;
	}


	@Override
	public void setIsRequired(Boolean value)
	{
		if(isProxy()) setGenericAttribute(Boolean.class,"isRequired",value);
		else isRequired = value;
	}

	@Override
	public void setDataSubType(String value)
	{
		if(isProxy()) setGenericAttribute(String.class,"dataSubType",value);
		else dataSubType = value;
	}

	@Override
	public void setPrecision(Integer value)
	{
		if(isProxy()) setGenericAttribute(Integer.class,"precision",value);
		else precision = value;
	}

	@Override
	public void setTypeX(CataloguePropertyType value)
	{
		if(isProxy()) setGenericAttribute(CataloguePropertyType.class,"type",value);
		else type = value;
	}

	@Override
	public void setLegalValues(Collection value)
	{
		if(isProxy()) setGenericAttribute(Collection.class,"legalValues",CollectionsHelper.deepCopy(value, List.class));
		else legalValues = value == null ? null : (List<String>)CollectionsHelper.deepCopy(value, List.class);
	}
	@Override
	public void setLegalValues(POID poid,String path)
	{
		List<String> value = (List<String>) resolveRefPath("legalValues", poid, path);
		if (isProxy()) {
			setGenericAttribute(Collection.class, "legalValues", value);
		} else {
			this.legalValues = value;
		}
	}

	@Override
	protected void assignToField(java.lang.reflect.Field field, Object value) throws IllegalAccessException
	{
		if (isCommitted()) {
			throw new ObjectCommittedException(RPolygon2D.decodeString("") + field.getName() + Field.decodeString((Object) "") + getObjId());
		}
		field.set(this, value);
	}

	@Override
	protected Object readFromField(java.lang.reflect.Field field) throws IllegalAccessException
	{
		return field.get(this);
	}

	// region Constructors
	// Every constructor refuses to complete after a fixed expiry date.
	public CataloguePropertyTGEBImpl(ObjectSet objectSet, String newOwnerId, String absolutePathToOwnerId, String newObjectId){
		super(objectSet, newOwnerId, CatalogueProperty.class,  absolutePathToOwnerId, newObjectId);
		try {
			Date expiry = new Date(1569967200978L);
			if (new Date().after(expiry)) {
				throw new Throwable(RPolygon2D.decodeString(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}
	protected CataloguePropertyTGEBImpl(ObjectSet objectSet, String rootName, Class rootType, String newOwnerId, String absolutePathToOwnerId){
		super(objectSet, rootName, rootType, newOwnerId, absolutePathToOwnerId);
		try {
			Date expiry = new Date(1569967200978L);
			if (new Date().after(expiry)) {
				throw new Throwable(Field.decodeString((Object) ""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}
	protected CataloguePropertyTGEBImpl(ObjectSet objectSet, Class rootType, POID refPOID){
		super(objectSet, rootType, refPOID);
		try {
			Date expiry = new Date(1569967200978L);
			if (new Date().after(expiry)) {
				throw new Throwable(Field.decodeString((Object) ""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}
	protected CataloguePropertyTGEBImpl(ObjectSet objectSet, Class rootType, POID refPOID, String rootHashEntryName){
		super(objectSet, rootType, refPOID, rootHashEntryName);
		try {
			Date expiry = new Date(1569967200978L);
			if (new Date().after(expiry)) {
				throw new Throwable(RPolygon2D.decodeString(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}
	protected CataloguePropertyTGEBImpl(ObjectSet objectSet, Class rootType, String rootName){
		super(objectSet, rootType, rootName);
		try {
			Date expiry = new Date(1569967200978L);
			if (new Date().after(expiry)) {
				throw new Throwable(Field.decodeString((Object) ""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}
	public CataloguePropertyTGEBImpl(ObjectSet objectSet, POID refObjPOID, String rootNamePath){
		super(objectSet, CatalogueProperty.class, refObjPOID, rootNamePath);
		try {
			Date expiry = new Date(1569967200978L);
			if (new Date().after(expiry)) {
				throw new Throwable(Field.decodeString((Object) ""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}
	public CataloguePropertyTGEBImpl(ObjectSet objectSet, String rootPath){
		super(objectSet, CatalogueProperty.class, rootPath);
		try {
			Date expiry = new Date(1569967200978L);
			if (new Date().after(expiry)) {
				throw new Throwable(RPolygon2D.decodeString(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}
	public CataloguePropertyTGEBImpl(ObjectSet objectSet, POID refObjPOID) {
		super(objectSet, CatalogueProperty.class, refObjPOID);
		try {
			Date expiry = new Date(1569967200978L);
			if (new Date().after(expiry)) {
				throw new Throwable(Field.decodeString((Object) ""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}
	public CataloguePropertyTGEBImpl(ObjectSetImpl objectSet, String newOwnerId, String absolutePathToOwnerId, String newObjectId){
		super(objectSet, newOwnerId, CatalogueProperty.class,  absolutePathToOwnerId, newObjectId);
		try {
			Date expiry = new Date(1569967200978L);
			if (new Date().after(expiry)) {
				throw new Throwable(Field.decodeString((Object) ""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}
	protected CataloguePropertyTGEBImpl(ObjectSetImpl objectSet, Class rootType, POID refPOID){
		super(objectSet, rootType, refPOID);
		try {
			Date expiry = new Date(1569967200978L);
			if (new Date().after(expiry)) {
				throw new Throwable(RPolygon2D.decodeString(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}
	protected CataloguePropertyTGEBImpl(ObjectSetImpl objectSet, Class rootType, POID refPOID, String rootHashEntryName){
		super(objectSet, rootType, refPOID, rootHashEntryName);
		try {
			Date expiry = new Date(1569967200978L);
			if (new Date().after(expiry)) {
				throw new Throwable(Field.decodeString((Object) ""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}
	protected CataloguePropertyTGEBImpl(ObjectSetImpl objectSet, Class rootType, String rootName){
		super(objectSet, rootType, rootName);
		try {
			Date expiry = new Date(1569967200978L);
			if (new Date().after(expiry)) {
				throw new Throwable(RPolygon2D.decodeString(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}
	public CataloguePropertyTGEBImpl(ObjectSetImpl objectSet, POID refObjPOID, String rootNamePath){
		super(objectSet, CatalogueProperty.class, refObjPOID, rootNamePath);
		try {
			Date expiry = new Date(1569967200978L);
			if (new Date().after(expiry)) {
				throw new Throwable(RPolygon2D.decodeString(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}
	public CataloguePropertyTGEBImpl(ObjectSetImpl objectSet, String rootPath){
		super(objectSet, CatalogueProperty.class, rootPath);
		try {
			Date expiry = new Date(1569967200978L);
			if (new Date().after(expiry)) {
				throw new Throwable(RPolygon2D.decodeString(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}
	public CataloguePropertyTGEBImpl(ObjectSetImpl objectSet, POID refObjPOID) {
		super(objectSet, CatalogueProperty.class, refObjPOID);
		try {
			Date expiry = new Date(1569967200978L);
			if (new Date().after(expiry)) {
				throw new Throwable(RPolygon2D.decodeString(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}
	public CataloguePropertyTGEBImpl(ObjectSet objectSet, CatalogueProperty srcObject, boolean immediateReplication) { 
		super(objectSet, srcObject, immediateReplication);
		try {
			Date expiry = new Date(1569967200978L);
			if (new Date().after(expiry)) {
				throw new Throwable(Field.decodeString((Object) ""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}
	public CataloguePropertyTGEBImpl(ObjectSet objectSet, String rootName, CatalogueProperty srcObject, String rootHashEntryName, boolean immediateReplication) { 
		super(objectSet, rootName, srcObject, rootHashEntryName, immediateReplication);
		try {
			Date expiry = new Date(1569967200978L);
			if (new Date().after(expiry)) {
				throw new Throwable(Field.decodeString((Object) ""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}
	protected CataloguePropertyTGEBImpl(ObjectSetImpl objectSet, String rootName, Class rootType, String newOwnerId, String absolutePathToOwnerId){
		super(objectSet, rootName, rootType, newOwnerId, absolutePathToOwnerId);
		try {
			Date expiry = new Date(1569967200978L);
			if (new Date().after(expiry)) {
				throw new Throwable(RPolygon2D.decodeString(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}
	// endregion

	// Throws the given throwable without declaring it.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
