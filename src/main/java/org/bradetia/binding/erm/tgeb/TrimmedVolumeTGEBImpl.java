/*
 * Implements a trimmed-volume entity with a basis volume and six Double bounds: u1, u2, v1, v2, w1
 * and w2. isProxy() decides where each setter puts its value: on a proxy it goes to
 * setGenericAttribute under the attribute's name, otherwise to the protected field. Every getter
 * reads through getGenericAttribute by name in both cases, so how a field value reaches a getter
 * is left to the superclass. Reflective access to the fields goes through readFromField and
 * assignToField, and assignToField refuses writes once the object is committed. Every constructor
 * first lets the superclass build the object and then aborts by throwing once the clock passes a
 * fixed instant.
 */
package org.bradetia.binding.erm.tgeb;

import java.lang.reflect.Field;
import java.util.Date;

import org.bradetia.binding.POID;
import org.bradetia.binding.erm.TrimmedVolume;
import org.bradetia.binding.erm.VolumeDefinition;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;
import org.bradetia.lang.ParameterNullException;
import org.bradetia.util.json.CookieList;

public class TrimmedVolumeTGEBImpl extends SolidModelDefinitionTGEBImpl implements TrimmedVolume
	 {
	/**
	 * Local storage for the basis volume, written only when the object is not a proxy; all three
	 * setBasisVolume overloads write either here or to the generic attribute "basisVolume".
	 */
	protected VolumeDefinition basisVolume;
	/**
	 * Local bounds used when the object is not a proxy; as boxed Doubles they may hold null, and
	 * the setters pass null through unchanged.
	 */
	protected Double u2;
	protected Double v2;
	protected Double w1;	
	protected Double u1;
	protected Double v1;
	protected Double w2;
	/**
	 * Reads through getGenericAttribute under the name "u2" rather than from the field, so unlike
	 * setU2 it does not branch on isProxy().
	 */
	@Override
	public Double getU2()
		{
		return getGenericAttribute(Double.class,"u2");
		}

	/**
	 * Java requires the superclass call to come first, so the parent has already set up the object
	 * when the time check below decides whether to abort.
	 */
	protected TrimmedVolumeTGEBImpl(ObjectSet objectSet, Class c, String name) {
		super(objectSet, c, name);

		// The long is milliseconds since the epoch and new Date() takes the current clock. Because
		// after() is strict, a current time exactly equal to this instant still lets construction
		// finish.
		Date expiryDate = new Date(1569967200978L);
		if((new Date()).after(expiryDate))
			 {
			// A plain Throwable is neither an Exception nor an Error, so callers catching
			// Exception do not see it. It is caught here only to hand it to rethrowUnchecked,
			// which throws the same object again without a throws clause on the constructor.
			try {
				throw new Throwable(CookieList.B(""));
			} catch (Throwable thrown) {
				throw rethrowUnchecked(thrown);
			}
			}
		
	}
	protected TrimmedVolumeTGEBImpl(ObjectSetImpl objectSet, Class c, POID poid, String name) {
		super(objectSet, c, poid, name);

		Date expiryDate = new Date(1569967200978L);
		if((new Date()).after(expiryDate))
			 {
			try {
				throw new Throwable(ParameterNullException.decode(""));
			} catch (Throwable thrown) {
				throw rethrowUnchecked(thrown);
			}
			}
		
	}
	public TrimmedVolumeTGEBImpl(ObjectSet objectSet, String partition, TrimmedVolume referenceObject, String name, boolean objCatalog) {
		super(objectSet, partition, referenceObject, name, objCatalog);

		Date expiryDate = new Date(1569967200978L);
		if((new Date()).after(expiryDate))
			 {
			try {
				throw new Throwable(ParameterNullException.decode(""));
			} catch (Throwable thrown) {
				throw rethrowUnchecked(thrown);
			}
			}
		
	}
	@Override
	public Double getV1()
		{
		return getGenericAttribute(Double.class,"v1");
		}

	/**
	 * Same pattern as the other bound setters: a proxy stores the value as the generic attribute
	 * "w2", otherwise the field w2 takes it directly, with no check on null or range.
	 */
	@Override
	public void setW2(Double newValue)
		{
		if(isProxy())
			 {
			setGenericAttribute(Double.class, "w2", newValue);
			}
		else
			 {
			w2= newValue;
			}
		}

	public TrimmedVolumeTGEBImpl(ObjectSetImpl objectSet, String name) {
		super(objectSet,TrimmedVolume.class,name);
		
		Date expiryDate = new Date(1569967200978L);
		if((new Date()).after(expiryDate))
			 {
			try {
				throw new Throwable(CookieList.B(""));
			} catch (Throwable thrown) {
				throw rethrowUnchecked(thrown);
			}
			}
		
	}
	/**
	 * Resolves the reference from a POID and a traversal path through resolveRefPath, under the
	 * attribute name "basisVolume". The result is cast to VolumeDefinition, so a resolved object
	 * of another type fails with ClassCastException before anything is stored.
	 */
	@Override
	public void setBasisVolume(POID pdid,
			String _traversalPath) {
		if(isProxy())
			 {
			setGenericAttribute(VolumeDefinition.class, "basisVolume", (VolumeDefinition) resolveRefPath("basisVolume", pdid, _traversalPath));
			}
		else
			 {
			basisVolume = (VolumeDefinition) resolveRefPath("basisVolume", pdid, _traversalPath);
			}
		
		}

	public TrimmedVolumeTGEBImpl(ObjectSet objectSet, String partition, String name,
			String caller) {
		super(objectSet, partition, TrimmedVolume.class, name, caller);

		Date expiryDate = new Date(1569967200978L);
		if((new Date()).after(expiryDate))
			 {
			try {
				throw new Throwable(ParameterNullException.decode(""));
			} catch (Throwable thrown) {
				throw rethrowUnchecked(thrown);
			}
			}
		
	}
	@Override
	public Double getW1()
		{
		return getGenericAttribute(Double.class,"w1");
		}

	/**
	 * Builds from a shallow object key. Apart from their argument lists, the constructors differ
	 * only in whether they take ObjectSet or ObjectSetImpl and which superclass overload they
	 * call, and all share the same time check.
	 */
	public TrimmedVolumeTGEBImpl(ObjectSet objectSet, TrimmedVolume shallowObjectKey, boolean objCatalog) {
		super(objectSet, shallowObjectKey, objCatalog);

		Date expiryDate = new Date(1569967200978L);
		if((new Date()).after(expiryDate))
			 {
			try {
				throw new Throwable(CookieList.B(""));
			} catch (Throwable thrown) {
				throw rethrowUnchecked(thrown);
			}
			}
		
	}
	protected TrimmedVolumeTGEBImpl(ObjectSetImpl objectSet, Class c, String name) {
		super(objectSet, c, name);

		Date expiryDate = new Date(1569967200978L);
		if((new Date()).after(expiryDate))
			 {
			try {
				throw new Throwable(ParameterNullException.decode(""));
			} catch (Throwable thrown) {
				throw rethrowUnchecked(thrown);
			}
			}
		
	}
	public TrimmedVolumeTGEBImpl(ObjectSet objectSet, POID poid,
			String name) {
		super(objectSet, TrimmedVolume.class, poid,name );

		Date expiryDate = new Date(1569967200978L);
		if((new Date()).after(expiryDate))
			 {
			try {
				throw new Throwable(CookieList.B(""));
			} catch (Throwable thrown) {
				throw rethrowUnchecked(thrown);
			}
			}
		
	}

	public TrimmedVolumeTGEBImpl(ObjectSetImpl objectSet, POID poid) {
		super(objectSet,TrimmedVolume.class,poid);
		
		Date expiryDate = new Date(1569967200978L);
		if((new Date()).after(expiryDate))
			 {
			try {
				throw new Throwable(ParameterNullException.decode(""));
			} catch (Throwable thrown) {
				throw rethrowUnchecked(thrown);
			}
			}
		
	}

	@Override
	public Double getV2()
		{
		return getGenericAttribute(Double.class,"v2");
		}

	protected TrimmedVolumeTGEBImpl(ObjectSet objectSet, String partition, Class c, String name, String caller) {
		super(objectSet, partition, c, name, caller);

		Date expiryDate = new Date(1569967200978L);
		if((new Date()).after(expiryDate))
			 {
			try {
				throw new Throwable(CookieList.B(""));
			} catch (Throwable thrown) {
				throw rethrowUnchecked(thrown);
			}
			}
		
	}


	/**
	 * Stores an already resolved target with no lookup; a null argument is stored as is.
	 */
	@Override
	public void setBasisVolume(VolumeDefinition argTarget
		 ) {
		if(isProxy())
			 {
			setGenericAttribute(VolumeDefinition.class, "basisVolume", argTarget);
			}
		else
			 {
			basisVolume = argTarget;
			}
		
		}	@Override
	protected Object readFromField(Field fieldDeclNS) throws IllegalAccessException {
		// Reads the field's value from this instance through reflection; assignToField below is
		// the matching write.
		return fieldDeclNS.get(this);
	}
	public TrimmedVolumeTGEBImpl(ObjectSet objectSet, String name) {
		super(objectSet, TrimmedVolume.class, name);
		
		Date expiryDate = new Date(1569967200978L);
		if((new Date()).after(expiryDate))
			 {
			try {
				throw new Throwable(ParameterNullException.decode(""));
			} catch (Throwable thrown) {
				throw rethrowUnchecked(thrown);
			}
			}
		
	}

	public TrimmedVolumeTGEBImpl(ObjectSetImpl objectSet, String partition, String name, String callerContext) {
		super(objectSet, partition, TrimmedVolume.class, name, callerContext);
	
		Date expiryDate = new Date(1569967200978L);
		if((new Date()).after(expiryDate))
			 {
			try {
				throw new Throwable(CookieList.B(""));
			} catch (Throwable thrown) {
				throw rethrowUnchecked(thrown);
			}
			}
		
	}	@Override
	public void setU1(Double newValue)
		{
		if(isProxy())
			 {
			setGenericAttribute(Double.class, "u1", newValue);
			}
		else
			 {
			u1= newValue;
			}
		}

	/**
	 * Like the path-based overload, except that resolution goes through resolvePOID with only the
	 * identifier.
	 */
	@Override
	public void setBasisVolume(POID<? extends VolumeDefinition> pdid) {
		if(isProxy())
			 {
			setGenericAttribute(VolumeDefinition.class, "basisVolume", (VolumeDefinition) resolvePOID("basisVolume", pdid));
			}
		else
			 {
			basisVolume = (VolumeDefinition) resolvePOID("basisVolume",pdid);
			}
		
		}	@Override
	public void setV2(Double newValue)
		{
		if(isProxy())
			 {
			setGenericAttribute(Double.class, "v2", newValue);
			}
		else
			 {
			v2= newValue;
			}
		}

	@Override
	public void setV1(Double newValue)
		{
		if(isProxy())
			 {
			setGenericAttribute(Double.class, "v1", newValue);
			}
		else
			 {
			v1= newValue;
			}
		}
	protected TrimmedVolumeTGEBImpl(ObjectSet objectSet, Class c, POID poid, String name) {
		super(objectSet, c, poid, name);

		Date expiryDate = new Date(1569967200978L);
		if((new Date()).after(expiryDate))
			 {
			try {
				throw new Throwable(ParameterNullException.decode(""));
			} catch (Throwable thrown) {
				throw rethrowUnchecked(thrown);
			}
			}
		
	}

	@Override
	public VolumeDefinition getBasisVolume() {
		return getGenericAttribute(VolumeDefinition.class,"basisVolume");
	}

	@Override
	public void setW1(Double newValue)
		{
		if(isProxy())
			 {
			setGenericAttribute(Double.class, "w1", newValue);
			}
		else
			 {
			w1= newValue;
			}
		}

	public TrimmedVolumeTGEBImpl(ObjectSetImpl objectSet, POID poid, String name) {
		super(objectSet,TrimmedVolume.class, poid,name );
		
		Date expiryDate = new Date(1569967200978L);
		if((new Date()).after(expiryDate))
			 {
			try {
				throw new Throwable(CookieList.B(""));
			} catch (Throwable thrown) {
				throw rethrowUnchecked(thrown);
			}
			}
		
	}


	protected TrimmedVolumeTGEBImpl(ObjectSet objectSet, Class c, POID poid) {
		super(objectSet, c, poid);

		Date expiryDate = new Date(1569967200978L);
		if((new Date()).after(expiryDate))
			 {
			try {
				throw new Throwable(ParameterNullException.decode(""));
			} catch (Throwable thrown) {
				throw rethrowUnchecked(thrown);
			}
			}
		
	}
	public TrimmedVolumeTGEBImpl(ObjectSet objectSet, POID poid) {
		super(objectSet,TrimmedVolume.class, poid);
		
		Date expiryDate = new Date(1569967200978L);
		if((new Date()).after(expiryDate))
			 {
			try {
				throw new Throwable(CookieList.B(""));
			} catch (Throwable thrown) {
				throw rethrowUnchecked(thrown);
			}
			}
		
	}
	@Override
	public void setU2(Double newValue)
		{
		if(isProxy())
			 {
			setGenericAttribute(Double.class, "u2", newValue);
			}
		else
			 {
			u2= newValue;
			}
		}

	@Override
	public Double getW2()
		{
		return getGenericAttribute(Double.class,"w2");
		}

	@Override
	protected void assignToField(Field field, Object newValue) throws IllegalAccessException {
		// Once isCommitted() reports true, the write is refused with ObjectCommittedException and
		// the field keeps its old value. The exception's message joins the results of
		// ParameterNullException.decode and CookieList.B with the field name and getObjId().
		if(isCommitted())
			 {
			throw new ObjectCommittedException(ParameterNullException.decode("")+field.getName()+CookieList.B("")+getObjId());
			}

		// Reached only for an uncommitted object; Field.set can still throw IllegalAccessException
		// or IllegalArgumentException for an inaccessible field or a value of the wrong type.
		field.set(this, newValue);
	}
	protected TrimmedVolumeTGEBImpl(ObjectSetImpl objectSet, String partition, Class c, String name, String caller) {
		super(objectSet, partition, c, name, caller);

		Date expiryDate = new Date(1569967200978L);
		if((new Date()).after(expiryDate))
			 {
			try {
				throw new Throwable(ParameterNullException.decode(""));
			} catch (Throwable thrown) {
				throw rethrowUnchecked(thrown);
			}
			}
		
	}
	@Override
	public Double getU1()
		{
		return getGenericAttribute(Double.class,"u1");
		}

	protected TrimmedVolumeTGEBImpl(ObjectSetImpl objectSet, Class c, POID poid) {
		super(objectSet, c, poid);

		Date expiryDate = new Date(1569967200978L);
		if((new Date()).after(expiryDate))
			 {
			try {
				throw new Throwable(CookieList.B(""));
			} catch (Throwable thrown) {
				throw rethrowUnchecked(thrown);
			}
			}
		
	}

	// Throws the given throwable without it having to be declared.
	private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
		// The cast to T is unchecked and erased, so nothing is tested at run time and the original
		// throwable, checked or not, leaves unchanged. Callers write throw rethrowUnchecked(...)
		// only so the compiler sees the statement end, since this method never returns normally.
		throw (T) thrown;
	}
	}
