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
	protected LocalityTGEBImpl( ObjectSet objectSet, Class conType, POID smPoid, String aStr){
		super( objectSet, conType, smPoid, aStr);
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
	protected LocalityTGEBImpl( ObjectSetImpl localTEO, Class conType, POID smPoid, String aStr){
		super( localTEO, conType, smPoid, aStr);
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
	public LocalityTGEBImpl( ObjectSetImpl localTEO, String oid, String agentID, String aStr){
		super( localTEO, oid, Locality.class, agentID, aStr);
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
	protected LocalityTGEBImpl( ObjectSetImpl localTEO, Class conType, POID poid){
		super( localTEO, conType, poid);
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
	public LocalityTGEBImpl( ObjectSet objectSet, String httpURIPoid){
		super( objectSet, Locality.class, httpURIPoid);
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
	protected LocalityTGEBImpl( ObjectSet objectSet, String oid, Class conType, String agentID, String aStr){
		super( objectSet, oid, conType, agentID, aStr);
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
	public LocalityTGEBImpl( ObjectSetImpl localTEO, String httpURIPoid){
		super( localTEO, Locality.class, httpURIPoid);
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
	public LocalityTGEBImpl( ObjectSetImpl localTEO, POID poid){
		super( localTEO, Locality.class, poid);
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
	public LocalityTGEBImpl( ObjectSet objectSet, Locality model, boolean isproxy){
		super( objectSet, model, isproxy);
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
	protected LocalityTGEBImpl( ObjectSet objectSet, Class conType, POID poid){
		super( objectSet, conType, poid);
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
	public LocalityTGEBImpl( ObjectSet objectSet, String oid, String agentID, String aStr){
		super( objectSet, oid, Locality.class, agentID, aStr);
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
	protected LocalityTGEBImpl( ObjectSet objectSet, Class conType, String httpURIPoid){
		super( objectSet, conType, httpURIPoid);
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
	protected LocalityTGEBImpl( ObjectSetImpl localTEO, Class conType, String httpURIPoid){
		super( localTEO, conType, httpURIPoid);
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
	public LocalityTGEBImpl( ObjectSet objectSet, String oid, Locality conType, String agentID, boolean aBool){
		super( objectSet, oid, conType, agentID, aBool);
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
	public LocalityTGEBImpl( ObjectSetImpl localTEO, POID poid, String aStr){
		super( localTEO, Locality.class, poid, aStr);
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
	public LocalityTGEBImpl( ObjectSet objectSet, POID poid, String aStr){
		super( objectSet, Locality.class, poid, aStr);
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
	protected LocalityTGEBImpl( ObjectSetImpl localTEO, String oid, Class conType, String agentID, String aStr){
		super( localTEO, oid, conType, agentID, aStr);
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
