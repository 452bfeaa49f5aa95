package org.bradetia.binding.erm.tgeb;

import java.lang.reflect.Field;
import java.util.Collection;
import java.util.Date;
import java.util.List;

import org.bradetia.binding.POID;
import org.bradetia.binding.erm.LatLongPosition;
import org.bradetia.binding.erm.Locality;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;
import org.bradetia.util.Assertions;
import org.bradetia.util.CollectionsHelper;
import org.bradetia.util.base.ExceptionWrapper;

public class LocalityTGEBImpl extends X500EntryLinkTGEBImpl implements Locality
{
	/**
	*This is the real place, where your attributes are hold.
	*/
	protected LatLongPosition geographicalPosition;
	protected String		localityName;
	protected String		stateOrProvinceName;
	protected String		description;
	protected List<String> seeAlso;
	protected String		streetAddress;
	@Override
	public LatLongPosition getGeographicalPosition(){
		return this.getGenericAttribute(LatLongPosition.class, "geographicalPosition");
	}
	@Override
	public void setGeographicalPosition(LatLongPosition value){
		if(isProxy()) setGenericAttribute(LatLongPosition.class, "geographicalPosition", value);
		else
		this.geographicalPosition = value;
	}
	@Override
	public void setGeographicalPosition(POID<? extends LatLongPosition> value){
		if(isProxy()) setGenericAttribute(LatLongPosition.class, "geographicalPosition", (LatLongPosition)resolvePOID("geographicalPosition", value));
		else
		this.geographicalPosition = (LatLongPosition)resolvePOID("geographicalPosition", value);
	}
	@Override
	public void setGeographicalPosition(POID value, String aquery)
	{
		if(isProxy()) setGenericAttribute(LatLongPosition.class, "geographicalPosition", (LatLongPosition)resolveRefPath("geographicalPosition", value, aquery));
		else
		this.geographicalPosition = (LatLongPosition)resolveRefPath("geographicalPosition", value, aquery);
	}
	@Override
	public String getLocalityName(){
		return this.getGenericAttribute(String.class, "localityName");
	}
	@Override
	public void setLocalityName(String value){
		if(isProxy()) setGenericAttribute(String.class, "localityName", value);
		else
		this.localityName = value;
	}
	@Override
	public String getStateOrProvinceName(){
		return this.getGenericAttribute(String.class, "stateOrProvinceName");
	}
	@Override
	public void setStateOrProvinceName(String value){
		if(isProxy()) setGenericAttribute(String.class, "stateOrProvinceName", value);
		else
		this.stateOrProvinceName = value;
	}
	@Override
	public String getDescription(){
		return this.getGenericAttribute(String.class, "description");
	}
	@Override
	public void setDescription(String value){
		if(isProxy()) setGenericAttribute(String.class, "description", value);
		else
		this.description = value;
	}
	@Override
	public List<String> getSeeAlso(){
		return this.getGenericAttribute(List.class, "seeAlso");
	}
	@Override
	public void setSeeAlso(Collection value){
		if(isProxy()) setGenericAttribute(Collection.class, "seeAlso", CollectionsHelper.deepCopy(value, List.class));
		else
		this.seeAlso = (value == null)
								?(null)
								:CollectionsHelper.deepCopy(value, List.class);
	}
	@Override
	public void setSeeAlso(POID value, String aquery)
	{
		if(isProxy()) setGenericAttribute(Collection.class, "seeAlso", (List<String>)resolveRefPath("seeAlso", value, aquery));
		else
		this.seeAlso = (List<String>)resolveRefPath("seeAlso", value, aquery);
	}
	@Override
	public String getStreetAddress(){
		return this.getGenericAttribute(String.class, "streetAddress");
	}
	@Override
	public void setStreetAddress(String value){
		if(isProxy()) setGenericAttribute(String.class, "streetAddress", value);
		else
		this.streetAddress = value;
	}
//CONSTRUCTORS:
	/**
	 * Constructmethod for creating a POJO Type
	 */
	protected LocalityTGEBImpl( ObjectSet objectSet, Class type, POID poid, String refPath){
		super( objectSet, type, poid, refPath);
		// refuses construction once the fixed expiry date has passed
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(ExceptionWrapper.decode(""));
			}
		} catch (Throwable undeclared$) {
			throw rethrow$(undeclared$);
		}
	}
	/**
	 * Constructmethod for creating a POJO Type
	 */
	protected LocalityTGEBImpl( ObjectSetImpl objectSetImpl, Class type, POID poid, String refPath){
		super( objectSetImpl, type, poid, refPath);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(Assertions.decode(""));
			}
		} catch (Throwable undeclared$) {
			throw rethrow$(undeclared$);
		}
	}
	/**
	 * Constructmethod for creating a POJO Type
	 */
	public LocalityTGEBImpl( ObjectSetImpl objectSetImpl, String rcid, String name, String version){
		super( objectSetImpl, rcid, Locality.class, name, version);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(ExceptionWrapper.decode(""));
			}
		} catch (Throwable undeclared$) {
			throw rethrow$(undeclared$);
		}
	}
	/**
	 * Constructmethod for creating a POJO Type
	 */
	protected LocalityTGEBImpl( ObjectSetImpl objectSetImpl, Class type, POID poid){
		super( objectSetImpl, type, poid);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(Assertions.decode(""));
			}
		} catch (Throwable undeclared$) {
			throw rethrow$(undeclared$);
		}
	}
	/**
	 * Constructmethod for creating a POJO Type
	 */
	public LocalityTGEBImpl( ObjectSet objectSet, String name){
		super( objectSet, Locality.class, name);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(ExceptionWrapper.decode(""));
			}
		} catch (Throwable undeclared$) {
			throw rethrow$(undeclared$);
		}
	}
	/**
	 * Constructmethod for creating a POJO Type
	 */
	protected LocalityTGEBImpl( ObjectSet objectSet, String rcid, Class type, String name, String version){
		super( objectSet, rcid, type, name, version);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(Assertions.decode(""));
			}
		} catch (Throwable undeclared$) {
			throw rethrow$(undeclared$);
		}
	}
	/**
	 * Constructmethod for creating a POJO Type
	 */
	public LocalityTGEBImpl( ObjectSet objectSet, POID poid){
		super( objectSet, Locality.class, poid);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(ExceptionWrapper.decode(""));
			}
		} catch (Throwable undeclared$) {
			throw rethrow$(undeclared$);
		}
	}
	/**
	 * Constructmethod for creating a POJO Type
	 */
	public LocalityTGEBImpl( ObjectSetImpl objectSetImpl, String name){
		super( objectSetImpl, Locality.class, name);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(Assertions.decode(""));
			}
		} catch (Throwable undeclared$) {
			throw rethrow$(undeclared$);
		}
	}
	/**
	 * Constructmethod for creating a POJO Type
	 */
	public LocalityTGEBImpl( ObjectSetImpl objectSetImpl, POID poid){
		super( objectSetImpl, Locality.class, poid);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(ExceptionWrapper.decode(""));
			}
		} catch (Throwable undeclared$) {
			throw rethrow$(undeclared$);
		}
	}
	/**
	 * Constructmethod for creating a POJO Type
	 */
	public LocalityTGEBImpl( ObjectSet objectSet, Locality base, boolean doCopy){
		super( objectSet, base, doCopy);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(Assertions.decode(""));
			}
		} catch (Throwable undeclared$) {
			throw rethrow$(undeclared$);
		}
	}
	/**
	 * Constructmethod for creating a POJO Type
	 */
	protected LocalityTGEBImpl( ObjectSet objectSet, Class type, POID poid){
		super( objectSet, type, poid);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(ExceptionWrapper.decode(""));
			}
		} catch (Throwable undeclared$) {
			throw rethrow$(undeclared$);
		}
	}
	/**
	 * Constructmethod for creating a POJO Type
	 */
	public LocalityTGEBImpl( ObjectSet objectSet, String rcid, String name, String version){
		super( objectSet, rcid, Locality.class, name, version);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(Assertions.decode(""));
			}
		} catch (Throwable undeclared$) {
			throw rethrow$(undeclared$);
		}
	}
	/**
	 * Constructmethod for creating a POJO Type
	 */
	protected LocalityTGEBImpl( ObjectSet objectSet, Class type, String name){
		super( objectSet, type, name);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(ExceptionWrapper.decode(""));
			}
		} catch (Throwable undeclared$) {
			throw rethrow$(undeclared$);
		}
	}
	/**
	 * Constructmethod for creating a POJO Type
	 */
	protected LocalityTGEBImpl( ObjectSetImpl objectSetImpl, Class type, String name){
		super( objectSetImpl, type, name);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(Assertions.decode(""));
			}
		} catch (Throwable undeclared$) {
			throw rethrow$(undeclared$);
		}
	}
	/**
	 * This is the special implementation dependent Method to assign Fields
	 */
	@Override
	protected void assignToField(Field field, Object value) throws IllegalAccessException
	{
		if(isCommitted()) throw new ObjectCommittedException(
			ExceptionWrapper.decode("").concat(field.getName())+Assertions.decode("")+ this.getObjId()
			);
		field.set(this, value);
	}
	/**
	 * Constructmethod for creating a POJO Type
	 */
	public LocalityTGEBImpl( ObjectSet objectSet, String rcid, Locality base, String version, boolean doCopy){
		super( objectSet, rcid, base, version, doCopy);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(ExceptionWrapper.decode(""));
			}
		} catch (Throwable undeclared$) {
			throw rethrow$(undeclared$);
		}
	}
	/**
	 * Constructmethod for creating a POJO Type
	 */
	public LocalityTGEBImpl( ObjectSetImpl objectSetImpl, POID poid, String refPath){
		super( objectSetImpl, Locality.class, poid, refPath);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(Assertions.decode(""));
			}
		} catch (Throwable undeclared$) {
			throw rethrow$(undeclared$);
		}
	}
	/**
	 * Constructmethod for creating a POJO Type
	 */
	public LocalityTGEBImpl( ObjectSet objectSet, POID poid, String refPath){
		super( objectSet, Locality.class, poid, refPath);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(ExceptionWrapper.decode(""));
			}
		} catch (Throwable undeclared$) {
			throw rethrow$(undeclared$);
		}
	}
	/**
	 * This is the special implementation dependent Method to read the Fields
	 */
	@Override
	protected Object readFromField(Field field) throws IllegalAccessException
	{
		return field.get(this);
	}
	/**
	 * Constructmethod for creating a POJO Type
	 */
	protected LocalityTGEBImpl( ObjectSetImpl objectSetImpl, String rcid, Class type, String name, String version){
		super( objectSetImpl, rcid, type, name, version);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(Assertions.decode(""));
			}
		} catch (Throwable undeclared$) {
			throw rethrow$(undeclared$);
		}
	}
	/**
	 * Rethrows any throwable without declaring it.
	 */
	private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
