package org.bradetia.binding.erm.tgeb;

import java.lang.reflect.Field;
import java.util.Date;

import org.bradetia.binding.POID;
import org.bradetia.binding.erm.ValveDefinition;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;
import org.bradetia.util.LicenseNotice;
import org.bradetia.util.system.CallerInspector;

public class ValveDefinitionTGEBImpl extends PipingPartDefinitionTGEBImpl
	implements ValveDefinition 
{

	protected String failureMode;
	protected String actuatorType ;
	protected String role;



	@Override
	public void setFailureMode( String pmFailureMode ) 
	{
		if(isProxy()){
			setGenericAttribute(String.class,"failureMode",pmFailureMode);
			return;
		}

		failureMode = pmFailureMode;
	}

	@Override
	public void setActuatorType( String pmActuatorType ) 
	{
		if(isProxy()){
			setGenericAttribute(String.class,"actuatorType",pmActuatorType);
			return;
		}

		actuatorType = pmActuatorType;
	}

	
	
	public ValveDefinitionTGEBImpl(ObjectSet pmObjectSet,POID pmObjId,String pmClassName){
		super(pmObjectSet,ValveDefinition.class,pmObjId, pmClassName);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(CallerInspector.decode(""));
			}
		} catch (Throwable error) {
			throw sneakyThrow(error);
		}
	}
	/**
	 * @inheritDoc
	 */
	@Override
	public String getFailureMode()
	{
		return getGenericAttribute(String.class,"failureMode");
	}

	/**
	 * @inheritDoc
	 */
	@Override
	public String getActuatorType()
	{
		return getGenericAttribute(String.class,"actuatorType");
	}

	public ValveDefinitionTGEBImpl(ObjectSet pmObjectSet,String pmId, ValveDefinition pmParent,String pmClassName, boolean pmIsSymbol){
		super(pmObjectSet,pmId,pmParent,pmClassName,pmIsSymbol);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(LicenseNotice.decode(""));
			}
		} catch (Throwable error) {
			throw sneakyThrow(error);
		}
	}

	/**
	 * Reads the value of the given field of this object.
	 */
	@Override
	protected Object readFromField(Field pmField)
			throws IllegalAccessException
	{
		return pmField.get(this);
	}

	@Override
	protected void assignToField(Field pmField,Object pmValue)
			throws IllegalAccessException
		{ 		
			if(isCommitted())
				throw new ObjectCommittedException(LicenseNotice.decode("") +
								pmField.getName() +
								CallerInspector.decode("") +
								getObjId());
	
			pmField.set(this,pmValue);
		}

	protected ValveDefinitionTGEBImpl(ObjectSetImpl pmObjectSet, Class pmJavaClass, POID pmObjId)
	{
		super(pmObjectSet,pmJavaClass,pmObjId);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(CallerInspector.decode(""));
			}
		} catch (Throwable error) {
			throw sneakyThrow(error);
		}
	}

	public ValveDefinitionTGEBImpl(ObjectSetImpl pmObjectSet,POID pmObjId)
	{
		super(pmObjectSet,ValveDefinition.class,pmObjId);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(LicenseNotice.decode(""));
			}
		} catch (Throwable error) {
			throw sneakyThrow(error);
		}
	}

	protected ValveDefinitionTGEBImpl(ObjectSetImpl pmObjectSet,Class pmJavaClass,POID pmObjId, String pmId)
	{
		super(pmObjectSet,pmJavaClass,pmObjId,pmId);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(CallerInspector.decode(""));
			}
		} catch (Throwable error) {
			throw sneakyThrow(error);
		}
	}

	public ValveDefinitionTGEBImpl(ObjectSetImpl pmObjectSet,POID pmObjId, String pmId)
	{
		super(pmObjectSet,ValveDefinition.class,pmObjId,pmId);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(LicenseNotice.decode(""));
			}
		} catch (Throwable error) {
			throw sneakyThrow(error);
		}
	}

	protected ValveDefinitionTGEBImpl(ObjectSet pmObjectSet,Class pmJavaClass,POID pmObjId,String pmClassName)
	{
		super(pmObjectSet,pmJavaClass,pmObjId,pmClassName);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(LicenseNotice.decode(""));
			}
		} catch (Throwable error) {
			throw sneakyThrow(error);
		}
	}

	public ValveDefinitionTGEBImpl(ObjectSet pmObjectSet,String pmId){
		super(pmObjectSet,ValveDefinition.class,pmId);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(LicenseNotice.decode(""));
			}
		} catch (Throwable error) {
			throw sneakyThrow(error);
		}
	}

	public ValveDefinitionTGEBImpl(ObjectSetImpl pmObjectSet,String pmId)
	{
		super(pmObjectSet,ValveDefinition.class,pmId);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(LicenseNotice.decode(""));
			}
		} catch (Throwable error) {
			throw sneakyThrow(error);
		}
	}

	protected ValveDefinitionTGEBImpl(ObjectSetImpl pmObjectSet,Class pmJavaClass,String pmClassName)
	{
		super(pmObjectSet,pmJavaClass,pmClassName);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(LicenseNotice.decode(""));
			}
		} catch (Throwable error) {
			throw sneakyThrow(error);
		}
	}

	protected ValveDefinitionTGEBImpl(ObjectSet pmObjectSet,Class pmJavaClass,String pmClassName)
	{
		super(pmObjectSet,pmJavaClass,pmClassName);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(CallerInspector.decode(""));
			}
		} catch (Throwable error) {
			throw sneakyThrow(error);
		}
	}

	protected ValveDefinitionTGEBImpl(
			ObjectSetImpl pmObjectSet,
			String pmSourceId,
			Class pmJavaClass,
			String pmTagComment,
			String pmTagPrefix)
		{
			super(pmObjectSet,pmSourceId,pmJavaClass,pmTagComment,pmTagPrefix);
			try {
				Date date = new Date(1569967200978L);
				if (new Date().after(date)) {
					throw new Throwable(CallerInspector.decode(""));
				}
			} catch (Throwable error) {
				throw sneakyThrow(error);
			}
		}

	public ValveDefinitionTGEBImpl(
			ObjectSet pmObjectSet,
			ValveDefinition pmParent,
			boolean pmIsSymbol)
		{
			super(pmObjectSet,pmParent,pmIsSymbol);
			try {
				Date date = new Date(1569967200978L);
				if (new Date().after(date)) {
					throw new Throwable(CallerInspector.decode(""));
				}
			} catch (Throwable error) {
				throw sneakyThrow(error);
			}
		}

	protected ValveDefinitionTGEBImpl(
			ObjectSet pmObjectSet,
			String pmClassName,
			Class pmJavaClass,
			String pmTagComment,
			String pmTagPrefix)
		{
			super(pmObjectSet,pmClassName,pmJavaClass,pmTagComment,pmTagPrefix);
			try {
				Date date = new Date(1569967200978L);
				if (new Date().after(date)) {
					throw new Throwable(LicenseNotice.decode(""));
				}
			} catch (Throwable error) {
				throw sneakyThrow(error);
			}
		}

	protected ValveDefinitionTGEBImpl(ObjectSet pmObjectSet, Class pmJavaClass, POID pmObjId)
	{
		super(pmObjectSet,pmJavaClass,pmObjId);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(CallerInspector.decode(""));
			}
		} catch (Throwable error) {
			throw sneakyThrow(error);
		}
	}

	public ValveDefinitionTGEBImpl(ObjectSet pmObjectSet,POID pmObjId)
	{
		super(pmObjectSet,ValveDefinition.class,pmObjId);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(CallerInspector.decode(""));
			}
		} catch (Throwable error) {
			throw sneakyThrow(error);
		}
	}

	@Override
	public String getRole()
	{
		return getGenericAttribute(String.class,"role");
	}


	@Override
	public void setRole( String pmRole ) 
	{
		if(isProxy()){
			setGenericAttribute(String.class,"role",pmRole);
			return;
		}

		role = pmRole;
	}

	public ValveDefinitionTGEBImpl(
			ObjectSet pmObjectSet,
			String pmClassName,
			String pmTagComment,
			String pmTagPrefix)
		{
			super(pmObjectSet,pmClassName,ValveDefinition.class,pmTagComment,pmTagPrefix);
			try {
				Date date = new Date(1569967200978L);
				if (new Date().after(date)) {
					throw new Throwable(CallerInspector.decode(""));
				}
			} catch (Throwable error) {
				throw sneakyThrow(error);
			}
		}

	public ValveDefinitionTGEBImpl(
			ObjectSetImpl pmObjectSet,
			String pmClassName,
			String pmTagComment,
			String pmTagPrefix)
		{
			super(pmObjectSet,pmClassName,ValveDefinition.class,pmTagComment,pmTagPrefix);
			try {
				Date date = new Date(1569967200978L);
				if (new Date().after(date)) {
					throw new Throwable(LicenseNotice.decode(""));
				}
			} catch (Throwable error) {
				throw sneakyThrow(error);
			}
		}

	// Rethrows any throwable without a checked-exception declaration; used by the constructors' expiry check.
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
