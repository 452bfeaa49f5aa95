/*
 * Implements the RecordedEventLog binding on top of StructureNodeTGEBImpl, adding reflective field
 * access and a read of the events collection. Every constructor first runs the matching superclass
 * constructor. It then compares the current clock with a fixed instant and throws once that
 * instant has passed, so no instance can be built afterwards. Writes go through assignToField,
 * which refuses any change once the object is committed, while readFromField reads without that
 * check. getEvents works for both proxies and loaded objects by resolving a proxy's POID to the
 * real object before asking for its events.
 */
package org.bradetia.binding.erm.tgeb;

import java.lang.reflect.Field;
import java.util.Date;
import java.util.Set;

import org.bradetia.binding.POID;
import org.bradetia.binding.erm.RecordedEvent;
import org.bradetia.binding.erm.RecordedEventLog;
import org.bradetia.component.toolbox.ToolBox;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;
import org.bradetia.objects.ErrorMessages;
import org.bradetia.security.auth.SimplePrincipal;

public class RecordedEventLogTGEBImpl extends StructureNodeTGEBImpl implements RecordedEventLog {

	/**
	 * Write hook for this object's fields. The commit check runs before the reflective set, so a
	 * committed object never changes. Instead an ObjectCommittedException is thrown whose message
	 * includes the field name and the object id.
	 */
	@Override
	protected void assignToField(Field field, Object value) throws IllegalAccessException {
		if (isCommitted())
			throw new ObjectCommittedException(SimplePrincipal.decodeString("") + field.getName()
					+ ErrorMessages.decodeString((Object) "") + getObjId());
		// Reflection on this instance; an IllegalAccessException from an inaccessible field passes
		// straight to the caller as declared.
		field.set(this, value);
	}

	/**
	 * Builds a log in an ObjectSetImpl identified by objId, with the type fixed to
	 * RecordedEventLog.class. The super call sits outside the try, so its exceptions are not
	 * routed through rethrow.
	 */
	public RecordedEventLogTGEBImpl(ObjectSetImpl objectSet, String objId) {
		super(objectSet, RecordedEventLog.class, objId);
		try {
			// stop working after the expiry date
			Date date = new Date(1569967200978L);
			// Date.after means strictly later, so construction still succeeds at exactly the fixed
			// instant and fails from one millisecond past it.
			if (new Date().after(date)) {
				throw new Throwable(ErrorMessages.decodeString((Object) ""));
			}
		} catch (Throwable thrown) {
			// The caught Throwable is checked and the constructor declares nothing, so rethrow
			// passes it on unchanged, without wrapping; callers receive the raw Throwable and its
			// message.
			throw rethrow(thrown);
		}
	}

	@Override
	public Set<RecordedEvent> getEvents() {
		// A proxy holds only a POID, so it is resolved to the loaded object first.
		// ToolBox.callGetterMethodFor is then called for the property name "events" on that
		// target, and its result is cast unchecked to a set of RecordedEvent.
		return (Set<RecordedEvent>) ToolBox.callGetterMethodFor(
				isProxy() ? resolveObjRef(getPOID()) : this, "events");
	}

	/**
	 * Same as the objId form, but locates the object by POID within any ObjectSet.
	 */
	public RecordedEventLogTGEBImpl(ObjectSet objectSet, POID poid) {
		super(objectSet, RecordedEventLog.class, poid);
		try {
			// stop working after the expiry date
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(SimplePrincipal.decodeString(""));
			}
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	/**
	 * The protected forms take a Class, letting subclasses pass their own interface type while
	 * keeping the same expiry check.
	 */
	protected RecordedEventLogTGEBImpl(ObjectSet objectSet, Class type, POID poid, String path) {
		super(objectSet, type, poid, path);
		try {
			// stop working after the expiry date
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(ErrorMessages.decodeString((Object) ""));
			}
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	protected RecordedEventLogTGEBImpl(ObjectSet objectSet, String objId, Class type, String name, String description) {
		super(objectSet, objId, type, name, description);
		try {
			// stop working after the expiry date
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(SimplePrincipal.decodeString(""));
			}
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	/**
	 * Reads need no commit check, so a committed log stays readable.
	 */
	@Override
	protected Object readFromField(Field field) throws IllegalAccessException {
		return field.get(this);
	}

	protected RecordedEventLogTGEBImpl(ObjectSetImpl objectSet, Class type, POID poid, String path) {
		super(objectSet, type, poid, path);
		try {
			// stop working after the expiry date
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(ErrorMessages.decodeString((Object) ""));
			}
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	/**
	 * Copy constructor. The new objId and name, together with original and deepCopy, are passed
	 * unchanged to the superclass.
	 */
	public RecordedEventLogTGEBImpl(ObjectSet objectSet, String objId, RecordedEventLog original, String name, boolean deepCopy) {
		super(objectSet, objId, original, name, deepCopy);
		try {
			// stop working after the expiry date
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(SimplePrincipal.decodeString(""));
			}
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	protected RecordedEventLogTGEBImpl(ObjectSet objectSet, Class type, String objId) {
		super(objectSet, type, objId);
		try {
			// stop working after the expiry date
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(ErrorMessages.decodeString((Object) ""));
			}
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	public RecordedEventLogTGEBImpl(ObjectSet objectSet, String objId) {
		super(objectSet, RecordedEventLog.class, objId);
		try {
			// stop working after the expiry date
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(SimplePrincipal.decodeString(""));
			}
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	/**
	 * POID form for an ObjectSetImpl; apart from the set type it matches the ObjectSet POID
	 * constructor.
	 */
	public RecordedEventLogTGEBImpl(ObjectSetImpl objectSet, POID poid) {
		super(objectSet, RecordedEventLog.class, poid);
		try {
			// stop working after the expiry date
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(SimplePrincipal.decodeString(""));
			}
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	protected RecordedEventLogTGEBImpl(ObjectSet objectSet, Class type, POID poid) {
		super(objectSet, type, poid);
		try {
			// stop working after the expiry date
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(ErrorMessages.decodeString((Object) ""));
			}
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	protected RecordedEventLogTGEBImpl(ObjectSetImpl objectSet, Class type, POID poid) {
		super(objectSet, type, poid);
		try {
			// stop working after the expiry date
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(ErrorMessages.decodeString((Object) ""));
			}
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	/**
	 * The path forms pass path to the superclass along with the POID; only the type is fixed here.
	 */
	public RecordedEventLogTGEBImpl(ObjectSetImpl objectSet, POID poid, String path) {
		super(objectSet, RecordedEventLog.class, poid, path);
		try {
			// stop working after the expiry date
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(ErrorMessages.decodeString((Object) ""));
			}
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	protected RecordedEventLogTGEBImpl(ObjectSetImpl objectSet, Class type, String objId) {
		super(objectSet, type, objId);
		try {
			// stop working after the expiry date
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(SimplePrincipal.decodeString(""));
			}
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	public RecordedEventLogTGEBImpl(ObjectSet objectSet, POID poid, String path) {
		super(objectSet, RecordedEventLog.class, poid, path);
		try {
			// stop working after the expiry date
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(ErrorMessages.decodeString((Object) ""));
			}
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	/**
	 * Copies original without giving a new objId or name; deepCopy is handed to the superclass
	 * unchanged.
	 */
	public RecordedEventLogTGEBImpl(ObjectSet objectSet, RecordedEventLog original, boolean deepCopy) {
		super(objectSet, original, deepCopy);
		try {
			// stop working after the expiry date
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(SimplePrincipal.decodeString(""));
			}
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	/**
	 * Creates a named, described log with the type fixed to RecordedEventLog.class, where the
	 * protected five-argument forms take the type as a parameter.
	 */
	public RecordedEventLogTGEBImpl(ObjectSetImpl objectSet, String objId, String name, String description) {
		super(objectSet, objId, RecordedEventLog.class, name, description);
		try {
			// stop working after the expiry date
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(ErrorMessages.decodeString((Object) ""));
			}
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	public RecordedEventLogTGEBImpl(ObjectSet objectSet, String objId, String name, String description) {
		super(objectSet, objId, RecordedEventLog.class, name, description);
		try {
			// stop working after the expiry date
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(SimplePrincipal.decodeString(""));
			}
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	protected RecordedEventLogTGEBImpl(ObjectSetImpl objectSet, String objId, Class type, String name, String description) {
		super(objectSet, objId, type, name, description);
		try {
			// stop working after the expiry date
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(SimplePrincipal.decodeString(""));
			}
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	// throws any throwable without declaring it
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		// T is inferred at each call site as an unchecked type, so the compiler asks for no throws
		// clause. The method never returns; its RuntimeException return type only lets callers
		// write throw rethrow(...), so the compiler sees every path ending in a throw.
		throw (T) thrown;
	}

}
