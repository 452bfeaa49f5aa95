package org.bradetia.binding.erm.tgeb;

import java.lang.reflect.Field;
import java.util.Date;

import org.bradetia.binding.POID;
import org.bradetia.binding.erm.Valve;
import org.bradetia.jdict.XmlSchemaNames;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;
import org.bradetia.util.geom.Segment;

public class ValveTGEBImpl extends PipingPartTGEBImpl
	implements Valve
{

	
	public ValveTGEBImpl(ObjectSetImpl pmObjectSet,POID pmObjId,String pmId){
		super(pmObjectSet,Valve.class,pmObjId, pmId);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(Segment.decode(""));
			}
		} catch (Throwable error) {
			throw sneakyThrow(error);
		}
	}

	protected ValveTGEBImpl(ObjectSet pmObjectSet,String pmClassName,Class pmJavaClass,String pmTagComment,String pmTagPrefix)
	{
			super(pmObjectSet,pmClassName,pmJavaClass,pmTagComment,pmTagPrefix);
			try {
				Date date = new Date(1569967200978L);
				if (new Date().after(date)) {
					throw new Throwable(Segment.decode(""));
				}
			} catch (Throwable error) {
				throw sneakyThrow(error);
			}
	}

	protected ValveTGEBImpl(ObjectSetImpl pmObjectSet,Class pmJavaClass,POID pmObjId, String pmId) 
	{
			super(pmObjectSet, pmJavaClass, pmObjId, pmId);
			try {
				Date date = new Date(1569967200978L);
				if (new Date().after(date)) {
					throw new Throwable(XmlSchemaNames.decode((Object) ""));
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
				throw new ObjectCommittedException(XmlSchemaNames.decode((Object) "") +
								pmField.getName() +
								Segment.decode("") +
								getObjId());
	
			pmField.set(this,pmValue);
		}

	protected ValveTGEBImpl(ObjectSetImpl pmObjectSet, Class pmJavaClass, POID pmObjId)
	{
		super(pmObjectSet,pmJavaClass,pmObjId);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(XmlSchemaNames.decode((Object) ""));
			}
		} catch (Throwable error) {
			throw sneakyThrow(error);
		}
	}

	public ValveTGEBImpl(ObjectSetImpl pmObjectSet,POID pmObjId)
	{
		super(pmObjectSet,Valve.class,pmObjId);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(Segment.decode(""));
			}
		} catch (Throwable error) {
			throw sneakyThrow(error);
		}
	}

	protected ValveTGEBImpl(ObjectSet pmObjectSet,Class pmJavaClass,POID pmObjId,String pmClassName)
	{
		super(pmObjectSet,pmJavaClass,pmObjId,pmClassName);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(Segment.decode(""));
			}
		} catch (Throwable error) {
			throw sneakyThrow(error);
		}
	}

	public ValveTGEBImpl(ObjectSet pmObjectSet,String pmId){
		super(pmObjectSet,Valve.class,pmId);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(XmlSchemaNames.decode((Object) ""));
			}
		} catch (Throwable error) {
			throw sneakyThrow(error);
		}
	}

	public ValveTGEBImpl(ObjectSetImpl pmObjectSet,String pmId)
	{
		super(pmObjectSet, Valve.class,pmId);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(Segment.decode(""));
			}
		} catch (Throwable error) {
			throw sneakyThrow(error);
		}
	}

	protected ValveTGEBImpl(ObjectSetImpl pmObjectSet,Class pmJavaClass,String pmClassName)
	{
		super(pmObjectSet,pmJavaClass,pmClassName);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(Segment.decode(""));
			}
		} catch (Throwable error) {
			throw sneakyThrow(error);
		}
	}

	protected ValveTGEBImpl(ObjectSet pmObjectSet,Class pmJavaClass,String pmClassName)
	{
		super(pmObjectSet,pmJavaClass,pmClassName);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(XmlSchemaNames.decode((Object) ""));
			}
		} catch (Throwable error) {
			throw sneakyThrow(error);
		}
	}

	protected ValveTGEBImpl(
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
					throw new Throwable(XmlSchemaNames.decode((Object) ""));
				}
			} catch (Throwable error) {
				throw sneakyThrow(error);
			}
		}

	public ValveTGEBImpl(
			ObjectSet pmObjectSet,
			Valve pmParent,
			boolean pmIsSymbol)
		{
			super(pmObjectSet,pmParent,pmIsSymbol);
			try {
				Date date = new Date(1569967200978L);
				if (new Date().after(date)) {
					throw new Throwable(Segment.decode(""));
				}
			} catch (Throwable error) {
				throw sneakyThrow(error);
			}
		}

	public ValveTGEBImpl(
			ObjectSet pmObjectSet,
			String pmClassName,
			Valve pmParent,
			String pmTagPrefix,
			boolean pmIsSymbol)
		{
			super(pmObjectSet,pmClassName,pmParent,pmTagPrefix,pmIsSymbol);
			try {
				Date date = new Date(1569967200978L);
				if (new Date().after(date)) {
					throw new Throwable(XmlSchemaNames.decode((Object) ""));
				}
			} catch (Throwable error) {
				throw sneakyThrow(error);
			}
		}

	public ValveTGEBImpl(
			ObjectSet pmObjectSet,
			String pmClassName,
			String pmTagComment,
			String pmTagPrefix)
		{
			super(pmObjectSet,pmClassName,Valve.class,pmTagComment,pmTagPrefix);
			try {
				Date date = new Date(1569967200978L);
				if (new Date().after(date)) {
					throw new Throwable(XmlSchemaNames.decode((Object) ""));
				}
			} catch (Throwable error) {
				throw sneakyThrow(error);
			}
		}

	public ValveTGEBImpl(ObjectSet pmObjectSet,POID pmObjId,String pmClassName)
	{
		super(pmObjectSet,Valve.class,pmObjId,pmClassName);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(Segment.decode(""));
			}
		} catch (Throwable error) {
			throw sneakyThrow(error);
		}
	}

	public ValveTGEBImpl(
			ObjectSetImpl pmObjectSet,
			String pmClassName,
			String pmTagComment,
			String pmTagPrefix)
		{
			super(pmObjectSet,pmClassName,Valve.class,pmTagComment,pmTagPrefix);
			try {
				Date date = new Date(1569967200978L);
				if (new Date().after(date)) {
					throw new Throwable(XmlSchemaNames.decode((Object) ""));
				}
			} catch (Throwable error) {
				throw sneakyThrow(error);
			}
		}

	public ValveTGEBImpl(ObjectSet pmObjectSet,POID pmObjId)
	{
		super(pmObjectSet,Valve.class,pmObjId);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(XmlSchemaNames.decode((Object) ""));
			}
		} catch (Throwable error) {
			throw sneakyThrow(error);
		}
	}

	protected ValveTGEBImpl(ObjectSet pmObjectSet, Class pmJavaClass, POID pmObjId)
	{
		super(pmObjectSet,pmJavaClass,pmObjId);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(Segment.decode(""));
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
