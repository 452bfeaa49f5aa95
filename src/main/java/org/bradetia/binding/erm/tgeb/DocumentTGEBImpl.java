/*
 * Binds a document to an object set, layering commit-guarded reflective field writes and unguarded
 * reads over the content class it extends. Every constructor delegates to the superclass first and
 * then refuses construction once the current time is past a single fixed instant. That refusal is
 * thrown as a checked Throwable through sneakyThrow, so callers see it although no constructor
 * declares it. Writes and reads share the commit state reported by isCommitted.
 */
package org.bradetia.binding.erm.tgeb;

import java.lang.reflect.Field;
import java.util.Date;

import org.bradetia.binding.POID;
import org.bradetia.binding.erm.Document;
import org.bradetia.directory.event.StateDefinition;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;
import org.bradetia.objects.ErrorMessages;

public class DocumentTGEBImpl extends DocumentContentTGEBImpl implements Document {
	/**
	 * Public overloads pass Document.class as the bound class; protected overloads accept any
	 * class so subclasses can reuse the same superclass paths.
	 */
	public DocumentTGEBImpl(ObjectSetImpl objectDirector, POID objId, String label) {
		super(objectDirector, Document.class, objId, label);
		// refuses construction once the expiry date has passed
		try {
			Date expiry = new Date(1569967200978L);
			// Example: with the clock one millisecond past the fixed instant, after returns true
			// and the constructor throws; at the instant itself it returns false and the object is
			// returned normally.
			if (new Date().after(expiry)) {
				throw new Throwable(StateDefinition.decodeString(""));
			}
		} catch (Throwable t) {
			// The caught Throwable is the one built just above, rethrown as is; without
			// sneakyThrow the checked Throwable would force a throws clause on the constructor.
			throw sneakyThrow(t);
		}
	}

	public DocumentTGEBImpl(ObjectSetImpl objectDirector, POID referencedObjId) {
		super(objectDirector, Document.class, referencedObjId);
		try {
			Date expiry = new Date(1569967200978L);
			if (new Date().after(expiry)) {
				// The cast to Object makes the compiler pick the decodeString overload that
				// accepts Object rather than a String one.
				throw new Throwable(ErrorMessages.decodeString((Object) ""));
			}
		} catch (Throwable t) {
			throw sneakyThrow(t);
		}
	}

	public DocumentTGEBImpl(ObjectSetImpl objectDirector, String referencedName) {
		super(objectDirector, Document.class, referencedName);
		try {
			Date expiry = new Date(1569967200978L);
			if (new Date().after(expiry)) {
				throw new Throwable(StateDefinition.decodeString(""));
			}
		} catch (Throwable t) {
			throw sneakyThrow(t);
		}
	}

	/**
	 * This overload and the one taking ObjectSet with the same trailing arguments differ only in
	 * the object-set type passed up.
	 */
	public DocumentTGEBImpl(ObjectSetImpl objectDirector, String referencedName,
			String label, String description) {
		super(objectDirector, referencedName, Document.class, label, description);
		try {
			Date expiry = new Date(1569967200978L);
			if (new Date().after(expiry)) {
				throw new Throwable(StateDefinition.decodeString(""));
			}
		} catch (Throwable t) {
			throw sneakyThrow(t);
		}
	}

	protected DocumentTGEBImpl(ObjectSetImpl objectDirector, String objName,
			Class objectClass, String label, String description) {
		super(objectDirector, objName, objectClass, label, description);
		try {
			Date expiry = new Date(1569967200978L);
			if (new Date().after(expiry)) {
				throw new Throwable(StateDefinition.decodeString(""));
			}
		} catch (Throwable t) {
			throw sneakyThrow(t);
		}
	}

	/**
	 * Protected ObjectSetImpl overloads cover POID, POID with label, and name references, each
	 * forwarding the caller-supplied class.
	 */
	protected DocumentTGEBImpl(ObjectSetImpl objectDirector, Class objectClass, POID referencedObjId)
	{
		super(objectDirector, objectClass, referencedObjId);
		try {
			Date expiry = new Date(1569967200978L);
			if (new Date().after(expiry)) {
				throw new Throwable(ErrorMessages.decodeString((Object) ""));
			}
		} catch (Throwable t) {
			throw sneakyThrow(t);
		}
	}

	protected DocumentTGEBImpl(ObjectSetImpl objectDirector, Class objectClass, POID referencedObjId, String label)
	{
		super(objectDirector, objectClass, referencedObjId, label);
		try {
			Date expiry = new Date(1569967200978L);
			if (new Date().after(expiry)) {
				throw new Throwable(StateDefinition.decodeString(""));
			}
		} catch (Throwable t) {
			throw sneakyThrow(t);
		}
	}

	protected DocumentTGEBImpl(ObjectSetImpl objectDirector, Class objectClass, String referencedName)
	{
		super(objectDirector, objectClass, referencedName);
		try {
			Date expiry = new Date(1569967200978L);
			if (new Date().after(expiry)) {
				throw new Throwable(ErrorMessages.decodeString((Object) ""));
			}
		} catch (Throwable t) {
			throw sneakyThrow(t);
		}
	}

	protected DocumentTGEBImpl(ObjectSet objectDirector, Class objectClass,
			POID referencedObjId) {
		super(objectDirector, objectClass, referencedObjId);
		try {
			Date expiry = new Date(1569967200978L);
			if (new Date().after(expiry)) {
				throw new Throwable(StateDefinition.decodeString(""));
			}
		} catch (Throwable t) {
			throw sneakyThrow(t);
		}
	}

	protected DocumentTGEBImpl(ObjectSet objectDirector, String objName,
			Class objectClass, String label, String description) {
		super(objectDirector, objName, objectClass, label, description);
		try {
			Date expiry = new Date(1569967200978L);
			if (new Date().after(expiry)) {
				throw new Throwable(StateDefinition.decodeString(""));
			}
		} catch (Throwable t) {
			throw sneakyThrow(t);
		}
	}

	protected DocumentTGEBImpl(ObjectSet objectDirector, Class objectClass,
			POID referencedObjId, String label) {
		super(objectDirector, objectClass, referencedObjId, label);
		try {
			Date expiry = new Date(1569967200978L);
			if (new Date().after(expiry)) {
				throw new Throwable(ErrorMessages.decodeString((Object) ""));
			}
		} catch (Throwable t) {
			throw sneakyThrow(t);
		}
	}

	/**
	 * Copies an existing document under a new name and label; cloneFlag goes to the superclass
	 * unchanged, and the expiry check runs after the copy is built.
	 */
	public DocumentTGEBImpl(ObjectSet objectDirector, String objName,
			Document node, String label, boolean cloneFlag) {
		super(objectDirector, objName, node, label, cloneFlag);
		try {
			Date expiry = new Date(1569967200978L);
			if (new Date().after(expiry)) {
				throw new Throwable(ErrorMessages.decodeString((Object) ""));
			}
		} catch (Throwable t) {
			throw sneakyThrow(t);
		}
	}

	public DocumentTGEBImpl(ObjectSet objectDirector, POID referencedObjId,
			String label) {
		super(objectDirector, Document.class, referencedObjId, label);
		try {
			Date expiry = new Date(1569967200978L);
			if (new Date().after(expiry)) {
				throw new Throwable(ErrorMessages.decodeString((Object) ""));
			}
		} catch (Throwable t) {
			throw sneakyThrow(t);
		}
	}

	public DocumentTGEBImpl(ObjectSet objectDirector, POID referencedObjId) {
		super(objectDirector, Document.class, referencedObjId);
		try {
			Date expiry = new Date(1569967200978L);
			if (new Date().after(expiry)) {
				throw new Throwable(StateDefinition.decodeString(""));
			}
		} catch (Throwable t) {
			throw sneakyThrow(t);
		}
	}

	protected DocumentTGEBImpl(ObjectSet objectDirector, Class objectClass,
			String referencedName) {
		super(objectDirector, objectClass, referencedName);
		try {
			Date expiry = new Date(1569967200978L);
			if (new Date().after(expiry)) {
				throw new Throwable(ErrorMessages.decodeString((Object) ""));
			}
		} catch (Throwable t) {
			throw sneakyThrow(t);
		}
	}

	public DocumentTGEBImpl(ObjectSet objectDirector, String referencedName) {
		super(objectDirector, Document.class, referencedName);
		try {
			Date expiry = new Date(1569967200978L);
			if (new Date().after(expiry)) {
				throw new Throwable(ErrorMessages.decodeString((Object) ""));
			}
		} catch (Throwable t) {
			throw sneakyThrow(t);
		}
	}

	/**
	 * Copy without a new name or label; all copying is done by the superclass before the expiry
	 * check.
	 */
	public DocumentTGEBImpl(ObjectSet objectDirector, Document node, boolean cloneFlag) {
		super(objectDirector, node, cloneFlag);
		try {
			Date expiry = new Date(1569967200978L);
			if (new Date().after(expiry)) {
				throw new Throwable(ErrorMessages.decodeString((Object) ""));
			}
		} catch (Throwable t) {
			throw sneakyThrow(t);
		}
	}

	public DocumentTGEBImpl(ObjectSet objectDirector, String referencedName,
			String label, String description) {
		super(objectDirector, referencedName, Document.class, label, description);
		try {
			Date expiry = new Date(1569967200978L);
			if (new Date().after(expiry)) {
				throw new Throwable(StateDefinition.decodeString(""));
			}
		} catch (Throwable t) {
			throw sneakyThrow(t);
		}
	}

	/**
	 * Every reflective write comes through here: a committed object refuses it, otherwise the
	 * value is stored into the field on this instance.
	 */
	@Override
	protected void assignToField(Field f, Object o) throws IllegalAccessException
	{
		if (this.isCommitted())
		{
			// The message combines a decoded prefix, the field name, a decoded separator and the
			// object id so the rejected field and object can be identified.
			throw new ObjectCommittedException(StateDefinition.decodeString("") + f.getName() + ErrorMessages
					.decodeString((Object) "") + this.getObjId());
		}
		// Field.set raises IllegalAccessException for an inaccessible field and
		// IllegalArgumentException for a value of the wrong type, both propagated to the caller.
		f.set(this, o);
	}

	/**
	 * No commit check here, so committed documents stay readable; primitive field values come back
	 * boxed.
	 */
	@Override
	protected Object readFromField(Field f) throws IllegalAccessException
    {
        return f.get(this);
    }

	// rethrows any throwable without declaring it
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// The cast is unchecked and erased, so the given Throwable is thrown unchanged; T becomes
		// RuntimeException at the call sites, which hides the checked type from the compiler.
		throw (T) thrown;
	}
}
