/*
 * Implements RecordedEventState on top of EarlyBoundObjectTGEBImpl, holding a set of KeyValue
 * entries in the values field. Each constructor first runs the matching superclass constructor,
 * then throws once the current clock passes a fixed instant, so no instance can be created after
 * it. The two setValues methods store either a processed copy of a given collection or the result
 * of a reference-path lookup. Each picks its target by isProxy: a proxy writes through
 * setGenericAttribute, while a loaded object writes the field directly. getValues always reads
 * through getGenericAttribute, and assignToField rejects reflective writes after commit.
 */
package org.bradetia.binding.erm.tgeb;

import java.lang.reflect.Field;
import java.util.Collection;
import java.util.Date;
import java.util.Set;

import org.bradetia.binding.POID;
import org.bradetia.binding.erm.KeyValue;
import org.bradetia.binding.erm.RecordedEventState;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;
import org.bradetia.jeb.tgeb.EarlyBoundObjectTGEBImpl;
import org.bradetia.util.CollectionsHelper;
import org.bradetia.util.HashQueue;
import org.bradetia.util.reflect.DescribedConstructor;

public class RecordedEventStateTGEBImpl extends EarlyBoundObjectTGEBImpl implements RecordedEventState {

	/**
	 * Backing set for a loaded object; for a proxy, setValues stores through setGenericAttribute
	 * instead of here. Null is allowed and is what a loaded object gets when setValues receives a
	 * null collection.
	 */
	protected Set<KeyValue> values;

	/**
	 * Copy constructor; original and deepCopy pass unchanged to the superclass, and values is not
	 * touched here.
	 */
	public RecordedEventStateTGEBImpl(ObjectSet objectSet, RecordedEventState original, boolean deepCopy) {
		super(objectSet, original, deepCopy);
		try {
			// stop working after the expiry date
			Date date = new Date(1569967200978L);
			// Date.after means strictly later, so creation at exactly the fixed instant still
			// succeeds.
			if (new Date().after(date)) {
				throw new Throwable(DescribedConstructor.decryptString(""));
			}
		} catch (Throwable thrown) {
			// The checked Throwable leaves the constructor undeclared and unwrapped through
			// rethrow.
			throw rethrow(thrown);
		}
	}

	/**
	 * Locates the state by POID, with the type fixed to RecordedEventState.class.
	 */
	public RecordedEventStateTGEBImpl(ObjectSet objectSet, POID poid) {
		super(objectSet, RecordedEventState.class, poid);
		try {
			// stop working after the expiry date
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(HashQueue.decodeString(""));
			}
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	/**
	 * Protected forms take the type so subclasses can supply their own interface class.
	 */
	protected RecordedEventStateTGEBImpl(ObjectSet objectSet, String objId, Class type, String name, String description) {
		super(objectSet, objId, type, name, description);
		try {
			// stop working after the expiry date
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(HashQueue.decodeString(""));
			}
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	public RecordedEventStateTGEBImpl(ObjectSet objectSet, String objId, RecordedEventState original, String name, boolean deepCopy) {
		super(objectSet, objId, original, name, deepCopy);
		try {
			// stop working after the expiry date
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(DescribedConstructor.decryptString(""));
			}
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	protected RecordedEventStateTGEBImpl(ObjectSetImpl objectSet, Class type, POID poid) {
		super(objectSet, type, poid);
		try {
			// stop working after the expiry date
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(HashQueue.decodeString(""));
			}
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	/**
	 * CollectionsHelper.deepCopy is asked for a Set built from the collection, which resolvePOIDs
	 * then processes under the attribute name "values"; the result is cast unchecked to a set of
	 * KeyValue.
	 */
	@Override
	public void setValues(Collection collection) {
		// Only the loaded branch tests for null, so a null collection gives a null field there,
		// while the proxy branch hands null to deepCopy. The proxy branch registers the attribute
		// as Collection.class, whereas getValues reads it back as Set.class.
		if (isProxy())
			setGenericAttribute(Collection.class, "values",
					(Set<KeyValue>) resolvePOIDs(
							"values", CollectionsHelper.deepCopy(collection, Set.class)));
		else
			values = collection == null ? null
					: (Set<KeyValue>) resolvePOIDs("values",
							CollectionsHelper.deepCopy(collection, Set.class));
	}

	protected RecordedEventStateTGEBImpl(ObjectSetImpl objectSet, String objId, Class type, String name, String description) {
		super(objectSet, objId, type, name, description);
		try {
			// stop working after the expiry date
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(DescribedConstructor.decryptString(""));
			}
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	public RecordedEventStateTGEBImpl(ObjectSet objectSet, String objId) {
		super(objectSet, RecordedEventState.class, objId);
		try {
			// stop working after the expiry date
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(HashQueue.decodeString(""));
			}
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	/**
	 * Path form: the POID and path go to the superclass, with the type fixed to
	 * RecordedEventState.class.
	 */
	public RecordedEventStateTGEBImpl(ObjectSetImpl objectSet, POID poid, String path) {
		super(objectSet, RecordedEventState.class, poid, path);
		try {
			// stop working after the expiry date
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(HashQueue.decodeString(""));
			}
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	/**
	 * Reads skip the commit check, so a committed state stays readable.
	 */
	@Override
	protected Object readFromField(Field field) throws IllegalAccessException {
		return field.get(this);
	}

	protected RecordedEventStateTGEBImpl(ObjectSet objectSet, Class type, String objId) {
		super(objectSet, type, objId);
		try {
			// stop working after the expiry date
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(DescribedConstructor.decryptString(""));
			}
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	/**
	 * Creates a named, described state in an ObjectSetImpl with the type fixed to
	 * RecordedEventState.class.
	 */
	public RecordedEventStateTGEBImpl(ObjectSetImpl objectSet, String objId, String name, String description) {
		super(objectSet, objId, RecordedEventState.class, name, description);
		try {
			// stop working after the expiry date
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(DescribedConstructor.decryptString(""));
			}
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	protected RecordedEventStateTGEBImpl(ObjectSetImpl objectSet, Class type, POID poid, String path) {
		super(objectSet, type, poid, path);
		try {
			// stop working after the expiry date
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(HashQueue.decodeString(""));
			}
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	/**
	 * Binds values to whatever resolveRefPath returns for poid and path under "values". Unlike the
	 * Collection form, no copy is made here and null is not treated specially. The same isProxy
	 * split decides where the result goes.
	 */
	@Override
	public void setValues(POID poid, String path) {
		if (isProxy())
			setGenericAttribute(Collection.class, "values",
					(Set<KeyValue>) resolveRefPath("values", poid, path));
		else
			values = (Set<KeyValue>) resolveRefPath("values", poid, path);
	}

	protected RecordedEventStateTGEBImpl(ObjectSetImpl objectSet, Class type, String objId) {
		super(objectSet, type, objId);
		try {
			// stop working after the expiry date
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(DescribedConstructor.decryptString(""));
			}
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	public RecordedEventStateTGEBImpl(ObjectSet objectSet, String objId, String name, String description) {
		super(objectSet, objId, RecordedEventState.class, name, description);
		try {
			// stop working after the expiry date
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(DescribedConstructor.decryptString(""));
			}
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	public RecordedEventStateTGEBImpl(ObjectSetImpl objectSet, POID poid) {
		super(objectSet, RecordedEventState.class, poid);
		try {
			// stop working after the expiry date
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(DescribedConstructor.decryptString(""));
			}
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	/**
	 * Reads through getGenericAttribute for proxies and loaded objects alike, with no isProxy
	 * branch, and the raw Set is returned unchecked.
	 */
	@Override
	public Set<KeyValue> getValues() {
		return getGenericAttribute(Set.class, "values");
	}

	/**
	 * The commit check comes before the reflective set, so a committed state never changes.
	 * Instead an ObjectCommittedException carries the field name and the object id.
	 */
	@Override
	protected void assignToField(Field field, Object value) throws IllegalAccessException {
		if (isCommitted())
			throw new ObjectCommittedException(DescribedConstructor.decryptString("") + field.getName()
					+ HashQueue.decodeString("") + getObjId());
		// Reflective write on this instance; IllegalAccessException propagates as declared.
		field.set(this, value);
	}

	protected RecordedEventStateTGEBImpl(ObjectSet objectSet, Class type, POID poid, String path) {
		super(objectSet, type, poid, path);
		try {
			// stop working after the expiry date
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(HashQueue.decodeString(""));
			}
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	/**
	 * Same path form as the ObjectSetImpl one, for any ObjectSet.
	 */
	public RecordedEventStateTGEBImpl(ObjectSet objectSet, POID poid, String path) {
		super(objectSet, RecordedEventState.class, poid, path);
		try {
			// stop working after the expiry date
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(HashQueue.decodeString(""));
			}
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	public RecordedEventStateTGEBImpl(ObjectSetImpl objectSet, String objId) {
		super(objectSet, RecordedEventState.class, objId);
		try {
			// stop working after the expiry date
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(DescribedConstructor.decryptString(""));
			}
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	/**
	 * The protected POID form with a caller-supplied type, for subclasses.
	 */
	protected RecordedEventStateTGEBImpl(ObjectSet objectSet, Class type, POID poid) {
		super(objectSet, type, poid);
		try {
			// stop working after the expiry date
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(HashQueue.decodeString(""));
			}
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	// throws any throwable without declaring it
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		// T is inferred as an unchecked type at each call, so no throws clause is needed. The
		// method never returns; its RuntimeException return type only lets callers write throw
		// rethrow(...).
		throw (T) thrown;
	}

}
