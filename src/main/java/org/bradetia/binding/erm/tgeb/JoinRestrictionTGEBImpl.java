/*
 * Implements JoinRestriction on top of TransitionRestrictionTGEBImpl, adding only constructors
 * that forward to the parent and two reflective field accessors. After the parent constructor
 * returns, each constructor checks the system clock against one fixed instant; once the clock is
 * later, it throws a Throwable whose message comes from decodeString, and sneakyThrow passes it on
 * without a throws clause. Reads and writes of mapped fields go through readFromField and
 * assignToField, and writes are refused once the object reports itself committed.
 */
package org.bradetia.binding.erm.tgeb;

import java.lang.reflect.Field;
import java.util.Date;

import org.bradetia.binding.POID;
import org.bradetia.binding.erm.JoinRestriction;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.jeb.ObjectNotLoadedException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;
import org.bradetia.util.LicenseNotice;

public class JoinRestrictionTGEBImpl extends TransitionRestrictionTGEBImpl implements JoinRestriction {
	/**
	 * Rethrows any throwable without having to declare it.
	 */
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
		// The generic T is inferred as RuntimeException where this is called, and the unchecked
		// cast does nothing at run time. So the caught Throwable, checked or not, leaves the
		// constructor as itself. Nothing is ever returned. The caller's `throw` keyword only tells
		// the compiler the path ends there.
		throw (T)t;
	}

	/**
	 * Public constructors that take a POID or a type name fix the type argument to
	 * JoinRestriction.class before calling the parent.
	 */
	public JoinRestrictionTGEBImpl(ObjectSetImpl objSet, POID objPOID) {
		super(objSet, JoinRestriction.class, objPOID);
		try {
			// new Date() is read on every construction, so the outcome depends on the clock of the
			// running machine. It does not depend on the arguments.
			Date date = new Date(1569967200978L);
		Date date1 = new Date();
		if (date1.after(date)) {
		// The message text is produced by decodeString. Raising it as a checked Throwable is what
		// makes the surrounding catch necessary.
		throw new Throwable(ObjectNotLoadedException.decodeString(""));
			}
			
		} catch (Throwable _x) {
			// The parent constructor has already completed by this point, so whatever it did to
			// the object set has happened even though no instance is returned.
			throw sneakyThrow(_x);
		}
	}
	public JoinRestrictionTGEBImpl(ObjectSet objSet, POID objPOID, String objectVID) {
		super(objSet, JoinRestriction.class, objPOID, objectVID);
		try {
			Date date = new Date(1569967200978L);
		Date date1 = new Date();
		if (date1.after(date)) {
		throw new Throwable(LicenseNotice.decodeString(""));
			}
			
		} catch (Throwable _x) {
			throw sneakyThrow(_x);
		}
	}
	protected JoinRestrictionTGEBImpl(ObjectSetImpl objSet, Class clazz, POID objPOID, String currentVId) {
		super(objSet, clazz, objPOID, currentVId);
		try {
			Date date = new Date(1569967200978L);
		Date date1 = new Date();
		if (date1.after(date)) {
		throw new Throwable(ObjectNotLoadedException.decodeString(""));
			}
			
		} catch (Throwable _x) {
			throw sneakyThrow(_x);
		}
	}
	/**
	 * The Class argument is passed to the parent as given, so a subclass can name its own type
	 * here.
	 */
	protected JoinRestrictionTGEBImpl(ObjectSet objectSet, Class typeName, String origVID) {
		super(objectSet, typeName, origVID);
		try {
			Date date = new Date(1569967200978L);
		Date date1 = new Date();
		if (date1.after(date)) {
		throw new Throwable(LicenseNotice.decodeString(""));
			}
			
		} catch (Throwable _x) {
			throw sneakyThrow(_x);
		}
	}
	/**
	 * Copies from another JoinRestriction through the parent, with the node flag forwarded
	 * unchanged. The clock check follows the copy.
	 */
	public JoinRestrictionTGEBImpl(ObjectSet objSet, JoinRestriction toCopy, boolean node) {
		super(objSet, toCopy, node);
		try {
			Date date = new Date(1569967200978L);
		Date date1 = new Date();
		if (date1.after(date)) {
		throw new Throwable(ObjectNotLoadedException.decodeString(""));
			}
			
		} catch (Throwable _x) {
			throw sneakyThrow(_x);
		}
	}


	@Override
	protected Object readFromField(Field field) throws IllegalAccessException {
		// Uses reflection on this instance. Access failures surface as IllegalAccessException to
		// the caller.
		return field.get(this);
	}


	/**
	 * If the object is already committed, throw an exception. This way we prevent
	 * people from changing our objects after they are committed.
	 */
	@Override
	protected void assignToField(Field field, Object value) throws IllegalAccessException {
		// Tested before the write, so a committed object is never altered. The message is a
		// decoded prefix, the field name, a decoded separator and the object id. insert(0, …) on
		// the empty builder acts as a plain append.
		if (isCommitted())
			throw new ObjectCommittedException(new StringBuilder().insert(0, LicenseNotice.decodeString("")).append(field.getName()).append(ObjectNotLoadedException.decodeString("")).append(getObjId()).toString());
		// Runs only while the object is not yet committed.
		field.set(this, value);
	}
	/**
	 * The type name and Class go to the parent ahead of the origin and successor version ids, in
	 * the same order as received.
	 */
	protected JoinRestrictionTGEBImpl(ObjectSetImpl objSet, String objectTypeName, Class clazz, String originVID, String successorVID) {
		super(objSet, objectTypeName, clazz, originVID, successorVID);
		try {
			Date date = new Date(1569967200978L);
		Date date1 = new Date();
		if (date1.after(date)) {
		throw new Throwable(ObjectNotLoadedException.decodeString(""));
			}
			
		} catch (Throwable _x) {
			throw sneakyThrow(_x);
		}
	}
	public JoinRestrictionTGEBImpl(ObjectSetImpl objSet, String objectTypeName) {
		super(objSet, JoinRestriction.class, objectTypeName);
		try {
			Date date = new Date(1569967200978L);
		Date date1 = new Date();
		if (date1.after(date)) {
		throw new Throwable(LicenseNotice.decodeString(""));
			}
			
		} catch (Throwable _x) {
			throw sneakyThrow(_x);
		}
	}
	public JoinRestrictionTGEBImpl(ObjectSet objSet, String objectTypeName, String originVID, String successorVID) {
		super(objSet, objectTypeName, JoinRestriction.class, originVID, successorVID);
		try {
			Date date = new Date(1569967200978L);
		Date date1 = new Date();
		if (date1.after(date)) {
		throw new Throwable(ObjectNotLoadedException.decodeString(""));
			}
			
		} catch (Throwable _x) {
			throw sneakyThrow(_x);
		}
	}
	/**
	 * Behaves like the ObjectSet version above, but only accepts an ObjectSetImpl.
	 * JoinRestriction.class is placed between the type name and the version ids.
	 */
	public JoinRestrictionTGEBImpl(ObjectSetImpl objSet, String objectTypeName, String originVID, String successorVID) {
		super(objSet, objectTypeName, JoinRestriction.class, originVID, successorVID);
		try {
			Date date = new Date(1569967200978L);
		Date date1 = new Date();
		if (date1.after(date)) {
		throw new Throwable(LicenseNotice.decodeString(""));
			}
			
		} catch (Throwable _x) {
			throw sneakyThrow(_x);
		}
	}
	protected JoinRestrictionTGEBImpl(ObjectSetImpl objSet, Class clazz, String originVID) {
		super(objSet, clazz, originVID);
		try {
			Date date = new Date(1569967200978L);
		Date date1 = new Date();
		if (date1.after(date)) {
		throw new Throwable(LicenseNotice.decodeString(""));
			}
			
		} catch (Throwable _x) {
			throw sneakyThrow(_x);
		}
	}
	protected JoinRestrictionTGEBImpl(ObjectSetImpl objSet, Class clazz, POID objPOID) {
		super(objSet, clazz, objPOID);
		try {
			Date date = new Date(1569967200978L);
		Date date1 = new Date();
		if (date1.after(date)) {
		throw new Throwable(ObjectNotLoadedException.decodeString(""));
			}
			
		} catch (Throwable _x) {
			throw sneakyThrow(_x);
		}
	}
	protected JoinRestrictionTGEBImpl(ObjectSet objSet, Class clazz, POID objPOID, String currentVId) {
		super(objSet, clazz, objPOID, currentVId);
		try {
			Date date = new Date(1569967200978L);
		Date date1 = new Date();
		if (date1.after(date)) {
		throw new Throwable(LicenseNotice.decodeString(""));
			}
			
		} catch (Throwable _x) {
			throw sneakyThrow(_x);
		}
	}
	protected JoinRestrictionTGEBImpl(ObjectSet objSet, String objectTypeName, Class clazz, String originVID, String successorVID) {
		super(objSet, objectTypeName, clazz, originVID, successorVID);
		try {
			Date date = new Date(1569967200978L);
		Date date1 = new Date();
		if (date1.after(date)) {
		throw new Throwable(ObjectNotLoadedException.decodeString(""));
			}
			
		} catch (Throwable _x) {
			throw sneakyThrow(_x);
		}
	}
	public JoinRestrictionTGEBImpl(ObjectSet objSet, String objectTypeName) {
		super(objSet, JoinRestriction.class, objectTypeName);
		try {
			Date date = new Date(1569967200978L);
		Date date1 = new Date();
		if (date1.after(date)) {
		throw new Throwable(ObjectNotLoadedException.decodeString(""));
			}
			
		} catch (Throwable _x) {
			throw sneakyThrow(_x);
		}
	}
	/**
	 * Despite the parameter name objectTypeName, this takes a POID and forwards it as the object's
	 * id, alongside JoinRestriction.class.
	 */
	public JoinRestrictionTGEBImpl(ObjectSet objectSet, POID objectTypeName) {
		super(objectSet, JoinRestriction.class, objectTypeName);
		try {
			Date date = new Date(1569967200978L);
		Date date1 = new Date();
		if (date1.after(date)) {
		throw new Throwable(LicenseNotice.decodeString(""));
			}
			
		} catch (Throwable _x) {
			throw sneakyThrow(_x);
		}
	}
	protected JoinRestrictionTGEBImpl(ObjectSet objSet, Class clazz, POID objPOID) {
		super(objSet, clazz, objPOID);
		try {
			Date date = new Date(1569967200978L);
		Date date1 = new Date();
		if (date1.after(date)) {
		throw new Throwable(LicenseNotice.decodeString(""));
			}
			
		} catch (Throwable _x) {
			throw sneakyThrow(_x);
		}
	}
	public JoinRestrictionTGEBImpl(ObjectSetImpl objSet, POID objPOID, String objVID) {
		super(objSet, JoinRestriction.class, objPOID, objVID);
		try {
			Date date = new Date(1569967200978L);
		Date date1 = new Date();
		if (date1.after(date)) {
		throw new Throwable(ObjectNotLoadedException.decodeString(""));
			}
			
		} catch (Throwable _x) {
			throw sneakyThrow(_x);
		}
	}
	/**
	 * Passes the origin version id, successor object, successor version id and unmodifiable flag
	 * to the parent unchanged. The clock check runs afterwards, as in the other constructors.
	 */
	public JoinRestrictionTGEBImpl(ObjectSet objectSet, String originVID, JoinRestriction successorObj, String successorVID, boolean isUnmodifiable) {
		super(objectSet, originVID, successorObj, successorVID, isUnmodifiable);
		try {
			Date date = new Date(1569967200978L);
		Date date1 = new Date();
		if (date1.after(date)) {
		throw new Throwable(LicenseNotice.decodeString(""));
			}
			
		} catch (Throwable _x) {
			throw sneakyThrow(_x);
		}
	}

}
