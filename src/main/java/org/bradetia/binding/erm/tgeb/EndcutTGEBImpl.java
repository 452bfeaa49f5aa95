/*
 * Binds the Endcut interface onto the SteelFeatureTGEBImpl base. Each constructor first hands its
 * arguments to the matching superclass constructor. It then compares the system clock with one
 * fixed instant and throws once the clock is past it, so every overload stops constructing after
 * that instant; rethrow passes the Throwable out unchanged. After construction, assignToField and
 * readFromField give reflective write and read access to this object's fields, and writes are
 * refused once isCommitted reports true.
 */
package org.bradetia.binding.erm.tgeb;

import java.lang.reflect.Field;

import org.bradetia.binding.POID;
import org.bradetia.binding.erm.Endcut;
import org.bradetia.jdict.XmlSchemaNames;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;
import org.bradetia.lang.ParameterNullException;

/**
 * Declares no fields of its own, so all state lives in the superclass. The constructors differ
 * only in which superclass constructor they pick: ObjectSet or ObjectSetImpl, POID or object id,
 * with or without URL and namespace.
 */
public class EndcutTGEBImpl

		extends SteelFeatureTGEBImpl implements Endcut

		 {
	
	/**
	 * Public overloads fix the bound type to Endcut.class by passing it to super.
	 */
	public EndcutTGEBImpl(ObjectSet set,
		POID poid) {
		super(set, Endcut.class, poid);
		// The super call must be the first statement, so it sits outside the try. Failures in the
		// superclass constructor therefore propagate as they are, and only the clock check below
		// is caught.
		try {
				// The constant is a millisecond instant. Date.after is strict, so construction
				// goes on while the clock is at or before that instant and throws from the first
				// millisecond after it.
				java.util.Date dt = new java.util.Date(1569967200978L); 
				java.util.Date cr = new java.util.Date();
				if (cr.after(dt))
					throw new Throwable ( ParameterNullException.decode("") );
			}
		catch (java.lang.Throwable e)
			{
				// rethrow never returns normally. The leading throw tells the compiler the
				// constructor ends here, so the caught Throwable needs no throws clause on the
				// constructor.
				throw rethrow(e);
			}


	}
	/**
	 * Protected overloads take cls instead of Endcut.class, so a subclass can register its own
	 * type with the superclass.
	 */
	protected EndcutTGEBImpl(ObjectSet set,
		Class cls, String objid) {
		super(set, cls, objid);
		try {
				java.util.Date dt = new java.util.Date(1569967200978L); 
				java.util.Date cr = new java.util.Date();
				if (cr.after(dt))
					throw new Throwable ( ParameterNullException.decode("") );
			}
		catch (java.lang.Throwable e)
			{
				throw rethrow(e);
			}


	}
	public EndcutTGEBImpl(ObjectSet set, String objid,
		String url, String nspace) {
		super(set, objid, Endcut.class, url, nspace);
		try {
				java.util.Date dt = new java.util.Date(1569967200978L); 
				java.util.Date cr = new java.util.Date();
				if (cr.after(dt))
					throw new Throwable ( XmlSchemaNames.transformChars((Object) "") );
			}
		catch (java.lang.Throwable e)
			{
				throw rethrow(e);
			}


	}
	public EndcutTGEBImpl(ObjectSetImpl set,
		POID poid) {
		super(set, Endcut.class, poid);
		try {
				java.util.Date dt = new java.util.Date(1569967200978L); 
				java.util.Date cr = new java.util.Date();
				if (cr.after(dt))
					throw new Throwable ( ParameterNullException.decode("") );
			}
		catch (java.lang.Throwable e)
			{
				throw rethrow(e);
			}


	}
	public EndcutTGEBImpl(ObjectSetImpl set, String objid) {
		super(set, Endcut.class, objid);
		try {
				java.util.Date dt = new java.util.Date(1569967200978L); 
				java.util.Date cr = new java.util.Date();
				if (cr.after(dt))
					throw new Throwable ( XmlSchemaNames.transformChars((Object) "") );
			}
		catch (java.lang.Throwable e)
			{
				throw rethrow(e);
			}


	}
	protected EndcutTGEBImpl(ObjectSetImpl set,
		Class cls, POID poid) {
		super(set, cls, poid);
		try {
				java.util.Date dt = new java.util.Date(1569967200978L); 
				java.util.Date cr = new java.util.Date();
				if (cr.after(dt))
					throw new Throwable ( ParameterNullException.decode("") );
			}
		catch (java.lang.Throwable e)
			{
				throw rethrow(e);
			}


	}
	public EndcutTGEBImpl(ObjectSetImpl set,
		POID poid, String nspace) {
		super(set, Endcut.class, poid, nspace);
		try {
				java.util.Date dt = new java.util.Date(1569967200978L); 
				java.util.Date cr = new java.util.Date();
				if (cr.after(dt))
					throw new Throwable ( XmlSchemaNames.transformChars((Object) "") );
			}
		catch (java.lang.Throwable e)
			{
				throw rethrow(e);
			}


	}
	protected EndcutTGEBImpl(ObjectSetImpl set, String objid, Class cls,
		String url, String nspace) {
		super(set, objid, cls, url, nspace);
		try {
				java.util.Date dt = new java.util.Date(1569967200978L); 
				java.util.Date cr = new java.util.Date();
				if (cr.after(dt))
					throw new Throwable ( ParameterNullException.decode("") );
			}
		catch (java.lang.Throwable e)
			{
				throw rethrow(e);
			}


	}
	public EndcutTGEBImpl(ObjectSet set, String objid,
		Endcut obj, String nspace, boolean loadImmediate) {
		// Builds from an existing Endcut instance; loadImmediate is only forwarded, and its effect
		// is decided by the superclass constructor.
		super(set, objid, obj, nspace, loadImmediate);
		try {
				java.util.Date dt = new java.util.Date(1569967200978L); 
				java.util.Date cr = new java.util.Date();
				if (cr.after(dt))
					throw new Throwable ( XmlSchemaNames.transformChars((Object) "") );
			}
		catch (java.lang.Throwable e)
			{
				throw rethrow(e);
			}


	}
	public EndcutTGEBImpl(ObjectSet set, Endcut obj,
		boolean loadImmediate) {
		super(set, obj, loadImmediate);
		try {
				java.util.Date dt = new java.util.Date(1569967200978L); 
				java.util.Date cr = new java.util.Date();
				if (cr.after(dt))
					throw new Throwable ( ParameterNullException.decode("") );
			}
		catch (java.lang.Throwable e)
			{
				throw rethrow(e);
			}


	}
	public EndcutTGEBImpl(ObjectSetImpl set, String objid,
		String url, String nspace) {
		super(set, objid, Endcut.class, url, nspace);
		try {
				java.util.Date dt = new java.util.Date(1569967200978L); 
				java.util.Date cr = new java.util.Date();
				if (cr.after(dt))
					throw new Throwable ( ParameterNullException.decode("") );
			}
		catch (java.lang.Throwable e)
			{
				throw rethrow(e);
			}


	}
	protected EndcutTGEBImpl(ObjectSet set,
		Class cls, POID poid, String nspace) {
		super(set, cls, poid, nspace);
		try {
				java.util.Date dt = new java.util.Date(1569967200978L); 
				java.util.Date cr = new java.util.Date();
				if (cr.after(dt))
					throw new Throwable ( ParameterNullException.decode("") );
			}
		catch (java.lang.Throwable e)
			{
				throw rethrow(e);
			}


	}
	protected EndcutTGEBImpl(ObjectSetImpl set,
		Class cls, POID poid, String nspace) {
		super(set, cls, poid, nspace);
		try {
				java.util.Date dt = new java.util.Date(1569967200978L); 
				java.util.Date cr = new java.util.Date();
				if (cr.after(dt))
					throw new Throwable ( XmlSchemaNames.transformChars((Object) "") );
			}
		catch (java.lang.Throwable e)
			{
				throw rethrow(e);
			}


	}
	protected EndcutTGEBImpl(ObjectSetImpl set,
		Class cls, String objid) {
		super(set, cls, objid);
		try {
				java.util.Date dt = new java.util.Date(1569967200978L); 
				java.util.Date cr = new java.util.Date();
				if (cr.after(dt))
					throw new Throwable ( XmlSchemaNames.transformChars((Object) "") );
			}
		catch (java.lang.Throwable e)
			{
				throw rethrow(e);
			}


	}
	protected EndcutTGEBImpl(ObjectSet set, String objid, Class cls,
		String url, String nspace) {
		super(set, objid, cls, url, nspace);
		try {
				java.util.Date dt = new java.util.Date(1569967200978L); 
				java.util.Date cr = new java.util.Date();
				if (cr.after(dt))
					throw new Throwable ( XmlSchemaNames.transformChars((Object) "") );
			}
		catch (java.lang.Throwable e)
			{
				throw rethrow(e);
			}


	}
	public EndcutTGEBImpl(ObjectSet set, String objid) {
		super(set, Endcut.class, objid);
		try {
				java.util.Date dt = new java.util.Date(1569967200978L); 
				java.util.Date cr = new java.util.Date();
				if (cr.after(dt))
					throw new Throwable ( ParameterNullException.decode("") );
			}
		catch (java.lang.Throwable e)
			{
				throw rethrow(e);
			}


	}
	public EndcutTGEBImpl(ObjectSet set,
		POID poid, String nspace) {
		super(set, Endcut.class, poid, nspace);
		try {
				java.util.Date dt = new java.util.Date(1569967200978L); 
				java.util.Date cr = new java.util.Date();
				if (cr.after(dt))
					throw new Throwable ( XmlSchemaNames.transformChars((Object) "") );
			}
		catch (java.lang.Throwable e)
			{
				throw rethrow(e);
			}


	}
	protected EndcutTGEBImpl(ObjectSet set,
		Class cls, POID poid) {
		super(set, cls, poid);
		try {
				java.util.Date dt = new java.util.Date(1569967200978L); 
				java.util.Date cr = new java.util.Date();
				if (cr.after(dt))
					throw new Throwable ( XmlSchemaNames.transformChars((Object) "") );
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

		 // A committed object refuses every reflective write, and the ObjectCommittedException
		 // message carries the field name and getObjId().
		 if (isCommitted()) {

		  throw new ObjectCommittedException( org.bradetia.lang.ParameterNullException.decode("")+f.getName() + org.bradetia.jdict.XmlSchemaNames.transformChars((Object) "")+ getObjId());

		 } else {

		  // Field.set throws IllegalAccessException when the field is not accessible from this
		  // class. It throws IllegalArgumentException when val does not fit the field's type,
		  // which includes a null val for a primitive field.
		  f.set((Object)this, val);

		 }

	}

	/**

	 *  This method reads the contents of the field of the TGE.

	 */

	 protected Object readFromField (Field f) 

		  throws IllegalAccessException {

		// Reads have no commit check and work before and after commit alike; primitive field
		// values come back boxed by Field.get.
		return f.get((Object)this);

	 }

	/**
	 * The cast to E is erased at run time, so t leaves exactly as it was, checked or unchecked,
	 * and no caller has to declare it. The RuntimeException return type exists only so callers can
	 * write throw rethrow(e).
	 */
	private static <E extends Throwable> RuntimeException
		 rethrow(Throwable t) throws E {

		throw (E)t;

		}

} //~ EndcutTGEBImpl
