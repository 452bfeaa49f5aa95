/*
 * Implements a steel design structure node on top of HullDesignStructureNodeTGEBImpl, adding no
 * attributes of its own. Each constructor forwards its arguments to the superclass and then, once
 * the system clock is past a fixed instant, aborts with a Throwable whose message comes from
 * SecretChars.decode or QName.decode. Public constructors fix the type as
 * SteelDesignStructureNode.class while protected ones take it from a subclass. The only other
 * members refuse reflective field writes on committed objects, read fields reflectively, and
 * rethrow throwables unchecked.
 */
package org.bradetia.binding.erm.tgeb;

import java.lang.reflect.Field;
import java.util.Date;

import org.bradetia.binding.POID;
import org.bradetia.binding.erm.SteelDesignStructureNode;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;
import org.bradetia.security.auth.SecretChars;
import org.bradetia.xsd.QName;

public class SteelDesignStructureNodeTGEBImpl extends HullDesignStructureNodeTGEBImpl implements SteelDesignStructureNode {

	/**
	 * Protected so subclasses can pass their own type, reference path and context through to the
	 * superclass unchanged.
	 */
	protected SteelDesignStructureNodeTGEBImpl(ObjectSetImpl objectSet, String ref, Class type, String id, String context) {
		super(objectSet, ref, type, id, context);
		try {
			Date date = new Date(1585778400457L);
			// The check runs after super returns, so the superclass part is built before the
			// throw; the fixed instant is the same in every constructor here and in
			// StatefulErmObjectTGEBImpl.
			if (new Date().after(date)) {
				throw new Throwable(SecretChars.decode(""));
			}
		} catch (Throwable undeclared$) {
			// Whatever reaches the catch, including a failure inside the decode call, is rethrown
			// unchanged through rethrow$ rather than wrapped.
			throw rethrow$(undeclared$);
		}
	}

	protected SteelDesignStructureNodeTGEBImpl(ObjectSetImpl objectSet, Class type, String id) {
		super(objectSet, type, id);
		try {
			Date date = new Date(1585778400457L);
			if (new Date().after(date)) {
				throw new Throwable(QName.decode((Object) ""));
			}
		} catch (Throwable undeclared$) {
			throw rethrow$(undeclared$);
		}
	}

	/**
	 * Copy constructor taking a reference path and context alongside the source node; the deep
	 * flag is forwarded to the superclass without being read here.
	 */
	public SteelDesignStructureNodeTGEBImpl(ObjectSet objectSet, String ref, SteelDesignStructureNode source, String context, boolean deep) {
		super(objectSet, ref, source, context, deep);
		try {
			Date date = new Date(1585778400457L);
			if (new Date().after(date)) {
				throw new Throwable(QName.decode((Object) ""));
			}
		} catch (Throwable undeclared$) {
			throw rethrow$(undeclared$);
		}
	}

	protected SteelDesignStructureNodeTGEBImpl(ObjectSet objectSet, Class type, POID poid, String context) {
		super(objectSet, type, poid, context);
		try {
			Date date = new Date(1585778400457L);
			if (new Date().after(date)) {
				throw new Throwable(SecretChars.decode(""));
			}
		} catch (Throwable undeclared$) {
			throw rethrow$(undeclared$);
		}
	}

	public SteelDesignStructureNodeTGEBImpl(ObjectSetImpl objectSet, String ref, String id, String context) {
		// The interface type is fixed here, so callers cannot pick a subtype; this and the
		// ObjectSet twin further down differ only in the object set type they accept.
		super(objectSet, ref, SteelDesignStructureNode.class, id, context);
		try {
			Date date = new Date(1585778400457L);
			if (new Date().after(date)) {
				throw new Throwable(SecretChars.decode(""));
			}
		} catch (Throwable undeclared$) {
			throw rethrow$(undeclared$);
		}
	}

	protected SteelDesignStructureNodeTGEBImpl(ObjectSet objectSet, Class type, POID poid) {
		super(objectSet, type, poid);
		try {
			Date date = new Date(1585778400457L);
			if (new Date().after(date)) {
				throw new Throwable(QName.decode((Object) ""));
			}
		} catch (Throwable undeclared$) {
			throw rethrow$(undeclared$);
		}
	}

	@Override
	protected void assignToField(Field field, Object value) throws IllegalAccessException {
		// Writes are refused once the object is committed; the message joins two decoded pieces
		// with the field name and getObjId(), and the field is left as it was.
		if (isCommitted()) {
			throw new ObjectCommittedException(
				QName.decode((Object) "") + field.getName() + SecretChars.decode("") + getObjId());
		}
		// Field.set writes on this instance; IllegalAccessException from an inaccessible field is
		// declared, not caught.
		field.set(this, value);
	}

	public SteelDesignStructureNodeTGEBImpl(ObjectSet objectSet, String id) {
		super(objectSet, SteelDesignStructureNode.class, id);
		try {
			Date date = new Date(1585778400457L);
			if (new Date().after(date)) {
				throw new Throwable(SecretChars.decode(""));
			}
		} catch (Throwable undeclared$) {
			throw rethrow$(undeclared$);
		}
	}

	public SteelDesignStructureNodeTGEBImpl(ObjectSetImpl objectSet, POID poid, String context) {
		super(objectSet, SteelDesignStructureNode.class, poid, context);
		try {
			Date date = new Date(1585778400457L);
			if (new Date().after(date)) {
				throw new Throwable(SecretChars.decode(""));
			}
		} catch (Throwable undeclared$) {
			throw rethrow$(undeclared$);
		}
	}

	@Override
	protected Object readFromField(Field field) throws IllegalAccessException {
		// No committed check on reads, so committed nodes stay readable.
		return field.get(this);
	}

	public SteelDesignStructureNodeTGEBImpl(ObjectSet objectSet, String ref, String id, String context) {
		super(objectSet, ref, SteelDesignStructureNode.class, id, context);
		try {
			Date date = new Date(1585778400457L);
			if (new Date().after(date)) {
				throw new Throwable(QName.decode((Object) ""));
			}
		} catch (Throwable undeclared$) {
			throw rethrow$(undeclared$);
		}
	}

	protected SteelDesignStructureNodeTGEBImpl(ObjectSet objectSet, Class type, String id) {
		super(objectSet, type, id);
		try {
			Date date = new Date(1585778400457L);
			if (new Date().after(date)) {
				throw new Throwable(QName.decode((Object) ""));
			}
		} catch (Throwable undeclared$) {
			throw rethrow$(undeclared$);
		}
	}

	protected SteelDesignStructureNodeTGEBImpl(ObjectSetImpl objectSet, Class type, POID poid) {
		super(objectSet, type, poid);
		try {
			Date date = new Date(1585778400457L);
			if (new Date().after(date)) {
				throw new Throwable(SecretChars.decode(""));
			}
		} catch (Throwable undeclared$) {
			throw rethrow$(undeclared$);
		}
	}

	/**
	 * Copy constructor without reference or context; source and deep go straight to the
	 * superclass.
	 */
	public SteelDesignStructureNodeTGEBImpl(ObjectSet objectSet, SteelDesignStructureNode source, boolean deep) {
		super(objectSet, source, deep);
		try {
			Date date = new Date(1585778400457L);
			if (new Date().after(date)) {
				throw new Throwable(QName.decode((Object) ""));
			}
		} catch (Throwable undeclared$) {
			throw rethrow$(undeclared$);
		}
	}

	public SteelDesignStructureNodeTGEBImpl(ObjectSet objectSet, POID poid, String context) {
		super(objectSet, SteelDesignStructureNode.class, poid, context);
		try {
			Date date = new Date(1585778400457L);
			if (new Date().after(date)) {
				throw new Throwable(SecretChars.decode(""));
			}
		} catch (Throwable undeclared$) {
			throw rethrow$(undeclared$);
		}
	}

	public SteelDesignStructureNodeTGEBImpl(ObjectSet objectSet, POID poid) {
		super(objectSet, SteelDesignStructureNode.class, poid);
		try {
			Date date = new Date(1585778400457L);
			if (new Date().after(date)) {
				throw new Throwable(SecretChars.decode(""));
			}
		} catch (Throwable undeclared$) {
			throw rethrow$(undeclared$);
		}
	}

	public SteelDesignStructureNodeTGEBImpl(ObjectSetImpl objectSet, String id) {
		super(objectSet, SteelDesignStructureNode.class, id);
		try {
			Date date = new Date(1585778400457L);
			if (new Date().after(date)) {
				throw new Throwable(QName.decode((Object) ""));
			}
		} catch (Throwable undeclared$) {
			throw rethrow$(undeclared$);
		}
	}

	public SteelDesignStructureNodeTGEBImpl(ObjectSetImpl objectSet, POID poid) {
		super(objectSet, SteelDesignStructureNode.class, poid);
		try {
			Date date = new Date(1585778400457L);
			if (new Date().after(date)) {
				throw new Throwable(QName.decode((Object) ""));
			}
		} catch (Throwable undeclared$) {
			throw rethrow$(undeclared$);
		}
	}

	protected SteelDesignStructureNodeTGEBImpl(ObjectSetImpl objectSet, Class type, POID poid, String context) {
		super(objectSet, type, poid, context);
		try {
			Date date = new Date(1585778400457L);
			if (new Date().after(date)) {
				throw new Throwable(QName.decode((Object) ""));
			}
		} catch (Throwable undeclared$) {
			throw rethrow$(undeclared$);
		}
	}

	protected SteelDesignStructureNodeTGEBImpl(ObjectSet objectSet, String ref, Class type, String id, String context) {
		super(objectSet, ref, type, id, context);
		try {
			Date date = new Date(1585778400457L);
			if (new Date().after(date)) {
				throw new Throwable(SecretChars.decode(""));
			}
		} catch (Throwable undeclared$) {
			throw rethrow$(undeclared$);
		}
	}

	// throws the given throwable unchecked, without declaring it
	private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
		// Erasure makes the cast to T unchecked, so the throwable leaves as is whether checked or
		// not, and the declared RuntimeException is never returned.
		throw (T) thrown;
	}
}
