/*
 * Supplies the ProcessInstance implementation on top of ActivityInstanceTGEBImpl, adding no state
 * of its own. Every constructor hands its arguments to a superclass constructor and then compares
 * the current clock with a fixed instant, failing construction once that instant has passed.
 * Writes through assignToField are refused once the object reports itself committed, while
 * readFromField reads at any time. Checked throwables from the constructor checks reach callers
 * through sneakyThrow without being declared.
 */
package org.bradetia.binding.erm.tgeb;

import java.lang.reflect.Field;
import java.util.Date;

import org.bradetia.binding.OIDException;
import org.bradetia.binding.POID;
import org.bradetia.binding.erm.ProcessInstance;
import org.bradetia.jdict.DictionaryLauncher;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;

/**
 * Concrete implementation of {@link org.bradetia.binding.erm.ProcessInstance}.
 */

public class ProcessInstanceTGEBImpl extends ActivityInstanceTGEBImpl implements ProcessInstance {

	/**
	 * The superclass call has to come first, so the clock check runs only after the superclass
	 * part is built and cannot undo it. An instance made from the same arguments can therefore
	 * succeed or fail depending only on when it is constructed.
	 */
	protected ProcessInstanceTGEBImpl(ObjectSetImpl objSet, Class javaClas, POID parent, String name) {
		super(objSet, javaClas, parent, name);
		try {
			// refuse to construct once the expiry date has passed
			Date date = new Date(1569967200978L);
			// Date.after is strict, so a construction at exactly the stored millisecond still
			// succeeds; only a later clock reading throws.
			if (new Date().after(date)) {
				throw new Throwable(DictionaryLauncher.decryptString(""));
			}
		} catch (Throwable thrown) {
			// The try block holds only the clock check, so this catch sees the Throwable thrown
			// above or anything raised while building its message. The throw in front of the call
			// is never reached, because sneakyThrow always throws first.
			throw sneakyThrow(thrown);
		}
	}

	protected ProcessInstanceTGEBImpl(ObjectSet objSet, Class javaClass, String name) {
		super(objSet, javaClass, name);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(OIDException.decryptString(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	protected ProcessInstanceTGEBImpl(ObjectSet objSet, Class javaClass, POID poid) {
		super(objSet, javaClass, poid);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(DictionaryLauncher.decryptString(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	/**
	 * Public constructors fix the Java class to ProcessInstance.class, while protected ones take
	 * it as an argument so subclasses can pass their own class. The check that follows is the same
	 * in both kinds.
	 */
	public ProcessInstanceTGEBImpl(ObjectSetImpl objects, String parentPath, String name,String processDescClassName) {
		super(objects, parentPath, ProcessInstance.class, name,processDescClassName);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(OIDException.decryptString(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	protected ProcessInstanceTGEBImpl(ObjectSetImpl objSet, String parentPath, Class javaClass, String name, String processDescClassName) {
		super(objSet, parentPath, javaClass, name, processDescClassName);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(DictionaryLauncher.decryptString(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	public ProcessInstanceTGEBImpl(ObjectSetImpl objects, POID parent, String name) {
		super(objects, ProcessInstance.class, parent, name);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(OIDException.decryptString(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	public ProcessInstanceTGEBImpl(ObjectSetImpl objects, String name) {
		super(objects, ProcessInstance.class, name);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(DictionaryLauncher.decryptString(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	public ProcessInstanceTGEBImpl(ObjectSet objects, POID poid) {
		super(objects, ProcessInstance.class, poid);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(OIDException.decryptString(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	protected ProcessInstanceTGEBImpl(ObjectSetImpl objSet, Class javaClass, String name) {
		super(objSet, javaClass, name);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(DictionaryLauncher.decryptString(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	/**
	 * Builds this instance from an existing ProcessInstance in srcSet; the source and the
	 * existsDecisionTaken flag go unchanged to the superclass constructor.
	 */
	public ProcessInstanceTGEBImpl(ObjectSet srcSet, ProcessInstance source, boolean existsDecisionTaken) {
		super(srcSet, source, existsDecisionTaken);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(OIDException.decryptString(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	@Override
	protected void assignToField(Field field, Object value) throws IllegalAccessException {
		// committed objects may no longer be modified
		if (isCommitted()) {
			// The exception message joins the field name and getObjId() between two decrypted
			// fragments, so the failing field and object can be identified.
			throw new ObjectCommittedException(DictionaryLauncher.decryptString("")
					+ field.getName() + OIDException.decryptString("") + getObjId());
		}
		// Sets the field on this instance by reflection; Field.set can still throw
		// IllegalAccessException if the field is not accessible, which is why the method declares
		// it.
		field.set(this, value);
	}

	/**
	 * Same copy path as the three-argument form, but it also gives a parent path and a new name to
	 * the superclass.
	 */
	public ProcessInstanceTGEBImpl(ObjectSet srcSet, String parentPath, ProcessInstance source, String name, boolean existsDecisionTaken) {
		super(srcSet, parentPath, source, name, existsDecisionTaken);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(DictionaryLauncher.decryptString(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	protected ProcessInstanceTGEBImpl(ObjectSet objSet, Class javaClass, POID srcNode, String name) {
		super(objSet, javaClass, srcNode, name);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(OIDException.decryptString(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	@Override
	protected Object readFromField(Field field) throws IllegalAccessException {
		// Reads through reflection with no committed check, so reads stay allowed after commit;
		// primitive fields come back boxed, as Field.get does.
		return field.get(this);
	}

	protected ProcessInstanceTGEBImpl(ObjectSet objSet, String parentPath, Class javaClass, String name, String processDescClassName) {
		super(objSet, parentPath, javaClass, name, processDescClassName);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(DictionaryLauncher.decryptString(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	public ProcessInstanceTGEBImpl(ObjectSet objects, String parentPath, String name,String processDescClassName) {
		super(objects, parentPath, ProcessInstance.class, name,processDescClassName);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(OIDException.decryptString(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	/**
	 * These overloads differ from the ObjectSetImpl ones only in the declared type of the set, so
	 * which one runs depends on the static type of the argument at the call site.
	 */
	public ProcessInstanceTGEBImpl(ObjectSet objects, String name) {
		super(objects, ProcessInstance.class, name);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(DictionaryLauncher.decryptString(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	public ProcessInstanceTGEBImpl(ObjectSet objects, POID parent, String name) {
		super(objects, ProcessInstance.class, parent, name);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(OIDException.decryptString(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	protected ProcessInstanceTGEBImpl(ObjectSetImpl objSet, Class javaClass, POID poid) {
		super(objSet, javaClass, poid);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(DictionaryLauncher.decryptString(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	/**
	 * Same as the ObjectSet-and-POID constructor above, chosen when the caller's set is typed as
	 * ObjectSetImpl.
	 */
	public ProcessInstanceTGEBImpl(ObjectSetImpl objects, POID poid) {
		super(objects, ProcessInstance.class, poid);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(OIDException.decryptString(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	// rethrows any throwable without declaring it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// At each call site T is inferred as RuntimeException, so callers need no throws clause;
		// the cast is unchecked and erased, so the original object, even a plain checked
		// Throwable, is thrown unchanged.
		throw (T) thrown;
	}

}
