/*
 * Implements GenericEventState as an early-bound object that either holds its definition and
 * values locally or, when isProxy() is true, routes reads and writes through the superclass's
 * generic attribute store. Every constructor first lets the superclass set up the object, then
 * compares the current time with a fixed millisecond constant and throws if that moment has
 * passed, so no instance can be built afterwards. Setters resolve POID or reference-path arguments
 * before storing. Field writes through assignToField are refused once the object is committed,
 * while reads through readFromField are not.
 */
package org.bradetia.binding.erm.tgeb;

import java.lang.reflect.Field;
import java.util.Collection;
import java.util.Date;
import java.util.Set;

import org.bradetia.binding.POID;
import org.bradetia.binding.erm.GenericEventState;
import org.bradetia.binding.erm.GenericEventStateDefinition;
import org.bradetia.binding.erm.KeyValue;
import org.bradetia.component.toolbox.ToolBox;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;
import org.bradetia.jeb.tgeb.EarlyBoundObjectTGEBImpl;
import org.bradetia.util.CollectionsHelper;
import org.bradetia.util.HashQueue;
import org.bradetia.util.io.IndentingPrintWriter;

public class GenericEventStateTGEBImpl extends EarlyBoundObjectTGEBImpl implements GenericEventState {

	/**
	 * Local storage for the event values, used only when the object is not a proxy; setValues
	 * fills it with a deep copy whose POIDs have been resolved.
	 */
	protected Set<KeyValue> values;
		
	/**
	 * Local storage for the definition, used only when the object is not a proxy; proxies keep it
	 * as the generic attribute named "definition".
	 */
	protected GenericEventStateDefinition definition;

	/**
	 *  Constructor of object proxy.
	 */
	public GenericEventStateTGEBImpl(ObjectSet objectSet, GenericEventState proxiedObject, boolean readOnly) {
		super(objectSet, proxiedObject, readOnly);
		// refuses construction once the fixed expiry date has passed
		try {
			// The constant is a millisecond count from the Unix epoch, rebuilt into a Date on
			// every construction rather than held in a static field.
			Date expiryDate = new Date(1569967200978L);
			// The check runs after super(...), so superclass setup has already happened when
			// construction is refused.
			if (new Date().after(expiryDate)) {
				throw new Throwable(HashQueue.decode(""));
			}
		} catch (Throwable thrown) {
			// The throw wraps the sneakyThrow call so the compiler sees the constructor end here,
			// and the Throwable leaves as it is without a throws clause.
			throw sneakyThrow(thrown);
		}
	}

	/**
	 *  Constructor for specialized subclasses with IDREFs resolved by POID.
	 */
	protected GenericEventStateTGEBImpl(ObjectSet objectSet, Class POClass, POID impliedPOID) {
		// Unlike the public constructors, the class is supplied by the caller, so subclasses can
		// register under their own type.
		super(objectSet, POClass, impliedPOID);
		try {
			Date expiryDate = new Date(1569967200978L);
			if (new Date().after(expiryDate)) {
				throw new Throwable(IndentingPrintWriter.decode(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	/**
	 *  Constructor of object proxy with
	 *  given committedness criterion.
	 */
	public GenericEventStateTGEBImpl(ObjectSet objectSet, POID impliedPOID, String committednessCriterion) {
		// Passes GenericEventState.class so the object is typed by this interface together with
		// the implied POID and the criterion.
		super(objectSet, GenericEventState.class, impliedPOID, committednessCriterion);
		try {
			Date expiryDate = new Date(1569967200978L);
			if (new Date().after(expiryDate)) {
				throw new Throwable(HashQueue.decode(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	/**
	 *  Assigns given value to an object instance field.
	 */
	@Override
	protected void assignToField(Field field, Object value) throws IllegalAccessException {
		// Writes to a committed object fail, and the exception message is built from the field's
		// name and the object id.
		if (isCommitted()) throw new ObjectCommittedException(IndentingPrintWriter.decode("") + field.getName() + HashQueue.decode("") + getObjId());
		// Reflective write on this instance; the caller must pass a Field that belongs to this
		// class hierarchy.
		field.set(this, value);
	}

	/**
	 *  Constructor of subclass object proxy with optionally implied POID and committedness criterion.
	 */
	protected GenericEventStateTGEBImpl(ObjectSetImpl objectSet, String POClassName, Class POClass, String impliedPOID, String committednessCriterion) {
		// Variant taking ObjectSetImpl and a class name as a string, with the implied POID given
		// as a string.
		super(objectSet, POClassName, POClass, impliedPOID, committednessCriterion);
		try {
			Date expiryDate = new Date(1569967200978L);
			if (new Date().after(expiryDate)) {
				throw new Throwable(IndentingPrintWriter.decode(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	/**
	 *  Sets the field <code>definition</code>.
	 */
	@Override
	public void setDefinition(GenericEventStateDefinition definition) {
		// Proxies store through the generic attribute store under "definition"; plain instances
		// write the field directly.
		if (isProxy()) setGenericAttribute(GenericEventStateDefinition.class, "definition", definition);
		else
		this.definition = definition;
	}

	protected GenericEventStateTGEBImpl(ObjectSetImpl objectSetImpl, Class clazz, POID impliedPOID) {
		// Same check as the other constructors, differing only in the ObjectSetImpl and class
		// arguments passed up.
		super(objectSetImpl, clazz, impliedPOID);
		try {
			Date expiryDate = new Date(1569967200978L);
			if (new Date().after(expiryDate)) {
				throw new Throwable(HashQueue.decode(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	/**
	 *  Constructor of object proxy for the given proxied object.
	 */
	public GenericEventStateTGEBImpl(ObjectSet objectSet, String POClassName, GenericEventState proxiedObject, String committednessCriterion, boolean readOnly) {
		super(objectSet, POClassName, proxiedObject, committednessCriterion, readOnly);
		try {
			Date expiryDate = new Date(1569967200978L);
			if (new Date().after(expiryDate)) {
				throw new Throwable(IndentingPrintWriter.decode(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	@Override
	protected Object readFromField(Field field) throws IllegalAccessException {
		// Plain reflective read, with no committed check, unlike assignToField.
		return field.get(this);
	}

	/**
	 *  Constructor for specialized subclasses with IDREFs resolved by POID.
	 */
	protected GenericEventStateTGEBImpl(ObjectSetImpl objectSet, Class clazz, POID impliedPOID, String committednessCriterion) {
		super(objectSet, clazz, impliedPOID, committednessCriterion);
		try {
			Date expiryDate = new Date(1569967200978L);
			if (new Date().after(expiryDate)) {
				throw new Throwable(HashQueue.decode(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	@Override
	public void setDefinition(POID<? extends GenericEventStateDefinition> POID) {
		// The POID is resolved into a definition object first, so both branches store an object
		// rather than the POID.
		if (isProxy()) setGenericAttribute(GenericEventStateDefinition.class, "definition", (GenericEventStateDefinition)resolvePOID("definition", POID));
		else
		definition = (GenericEventStateDefinition)resolvePOID("definition", POID);
	}

	/**
	 *  Constructor of subclass object proxy with
	 *  given committedness criterion.
	 */
	protected GenericEventStateTGEBImpl(ObjectSetImpl objectSet, Class POClass, String committednessCriterion) {
		// ObjectSetImpl counterpart of the ObjectSet constructor that follows; both forward the
		// class and the criterion.
		super(objectSet, POClass, committednessCriterion);
		try {
			Date expiryDate = new Date(1569967200978L);
			if (new Date().after(expiryDate)) {
				throw new Throwable(IndentingPrintWriter.decode(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	/**
	 *  Constructor of subclass object proxy with
	 *  given committedness criterion.
	 */
	protected GenericEventStateTGEBImpl(ObjectSet objectSet, Class POClass, String committednessCriterion) {
		super(objectSet, POClass, committednessCriterion);
		try {
			Date expiryDate = new Date(1569967200978L);
			if (new Date().after(expiryDate)) {
				throw new Throwable(HashQueue.decode(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	/**
	 *  Generated for getter method <code>getName</code>.
	 *  <br><br>Object's name.
	 */
	@Override
	public String getName() {
		// A proxy resolves its own POID to the target object and reads the name there; otherwise
		// the getter is called on this instance.
		return (String)ToolBox.callGetterMethodFor(isProxy() ? resolveObjRef(getPOID()) : this, "name");
	}

	/**
	 *  Sets the field <code>definition</code> from a reference path.
	 */
	@Override
	public void setDefinition(POID POID, String committednessCriterion) {
		// Resolution uses the reference path together with the committedness criterion, so the
		// stored definition depends on that criterion.
		if (isProxy()) setGenericAttribute(GenericEventStateDefinition.class, "definition", (GenericEventStateDefinition)resolveRefPath("definition", POID, committednessCriterion));
		else
		definition = (GenericEventStateDefinition)resolveRefPath("definition", POID, committednessCriterion);
	}

	/**
	 *  Returns the field <code>definition</code>.
	 */
	@Override
	public GenericEventStateDefinition getDefinition() {
		// Reads through the generic attribute store whether or not the object is a proxy, while
		// the setters branch on isProxy().
		return getGenericAttribute(GenericEventStateDefinition.class, "definition");
	}

	public GenericEventStateTGEBImpl (ObjectSet objectSet, POID impliedPOID) {
		// Takes no criterion; only the implied POID fixes which object is meant.
		super(objectSet, GenericEventState.class, impliedPOID);
		try {
			Date expiryDate = new Date(1569967200978L);
			if (new Date().after(expiryDate)) {
				throw new Throwable(IndentingPrintWriter.decode(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	/**
	 *  Constructor of object proxy with
	 *  given committedness criterion.
	 */
	public GenericEventStateTGEBImpl(ObjectSetImpl objectSet, POID impliedPOID, String committednessCriterion) {
		// ObjectSetImpl counterpart of the public constructor taking an ObjectSet, a POID and a
		// criterion.
		super(objectSet, GenericEventState.class, impliedPOID, committednessCriterion);
		try {
			Date expiryDate = new Date(1569967200978L);
			if (new Date().after(expiryDate)) {
				throw new Throwable(HashQueue.decode(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	/**
	 *  Constructor of object proxy with optionally implied POID and committedness criterion.
	 */
	public GenericEventStateTGEBImpl(ObjectSet objectSet, String POClassName, String impliedPOID, String committednessCriterion) {
		// The POID arrives as a string, and GenericEventState.class is supplied here rather than
		// by the caller.
		super(objectSet, POClassName, GenericEventState.class, impliedPOID, committednessCriterion);
		try {
			Date expiryDate = new Date(1569967200978L);
			if (new Date().after(expiryDate)) {
				throw new Throwable(IndentingPrintWriter.decode(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	@Override
	public Set<KeyValue> getValues() {
		// The attribute is fetched with the raw Set class, so the element type KeyValue is not
		// checked at runtime.
		return getGenericAttribute(Set.class, "values");
	}

	/**
	 *  Constructor for specialized subclasses with IDREFs resolved by POID.
	 */
	protected GenericEventStateTGEBImpl(ObjectSet objectSet, Class POClass, POID impliedPOID, String committednessCriterion) {
		// Same forwarding as the ObjectSetImpl variant with a class, POID and criterion, but for a
		// plain ObjectSet.
		super(objectSet, POClass, impliedPOID, committednessCriterion);
		try {
			Date expiryDate = new Date(1569967200978L);
			if (new Date().after(expiryDate)) {
				throw new Throwable(HashQueue.decode(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	/**
	 *  <b>Field <code>values</code>:</b><br>
	 *  Event  values.<br>
	 */
	@Override
	public void setValues(Collection values) {
		// In the proxy branch the collection is always passed to deepCopy, even when it is null,
		// whereas the local branch stores null as it is. In both branches the caller's collection
		// is not stored; a copy with resolved POIDs is.
		if (isProxy()) setGenericAttribute(Collection.class, "values", (Set)resolvePOIDs("values", CollectionsHelper.deepCopy(values, Set.class)));
		else
		this.values = values == null ? null : (Set)resolvePOIDs("values", CollectionsHelper.deepCopy(values, Set.class));
	}

	/**
	 *  Constructor of object proxy with
	 *  given committedness criterion.
	 */
	public GenericEventStateTGEBImpl(ObjectSet objectSet, String committednessCriterion) {
		// Without a POID, the object is identified only by the set and the criterion.
		super(objectSet, GenericEventState.class, committednessCriterion);
		try {
			Date expiryDate = new Date(1569967200978L);
			if (new Date().after(expiryDate)) {
				throw new Throwable(IndentingPrintWriter.decode(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	/**
	 *  Constructor of object proxy with
	 *  given committedness criterion.
	 */
	public GenericEventStateTGEBImpl(ObjectSetImpl objectSet, String committednessCriterion) {
		// ObjectSetImpl counterpart of the constructor above.
		super(objectSet, GenericEventState.class, committednessCriterion);
		try {
			Date expiryDate = new Date(1569967200978L);
			if (new Date().after(expiryDate)) {
				throw new Throwable(HashQueue.decode(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	/**
	 *  Constructor of object proxy with optionally implied POID and committedness criterion.
	 */
	public GenericEventStateTGEBImpl(ObjectSetImpl objectSet, String POClassName, String impliedPOID, String committednessCriterion) {
		// ObjectSetImpl counterpart of the public string-POID constructor.
		super(objectSet, POClassName, GenericEventState.class, impliedPOID, committednessCriterion);
		try {
			Date expiryDate = new Date(1569967200978L);
			if (new Date().after(expiryDate)) {
				throw new Throwable(IndentingPrintWriter.decode(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	/**
	 *  Constructor of subclass object proxy with optionally implied POID and committedness criterion.
	 */
	protected GenericEventStateTGEBImpl(ObjectSet objectSet, String POClassName, Class POClass, String impliedPOID, String committednessCriterion) {
		// ObjectSet counterpart of the protected string-POID constructor that takes the class from
		// the caller.
		super(objectSet, POClassName, POClass, impliedPOID, committednessCriterion);
		try {
			Date expiryDate = new Date(1569967200978L);
			if (new Date().after(expiryDate)) {
				throw new Throwable(HashQueue.decode(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	public GenericEventStateTGEBImpl(ObjectSetImpl objectSet, POID impliedPOID) {
		// ObjectSetImpl counterpart of the public constructor taking only an ObjectSet and a POID.
		super(objectSet, GenericEventState.class, impliedPOID);
		try {
			Date expiryDate = new Date(1569967200978L);
			if (new Date().after(expiryDate)) {
				throw new Throwable(IndentingPrintWriter.decode(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	/**
	 *  <b>Field <code>values</code>:</b><br>
	 *  Event  values.<br>
	 */
	@Override
	public void setValues(POID POID, String committednessCriterion) {
		// The whole values set is replaced by the result of resolving the reference path, not
		// merged with existing values.
		if (isProxy()) setGenericAttribute(Collection.class, "values", (Set)resolveRefPath("values", POID, committednessCriterion));
		else
		values = (Set)resolveRefPath("values", POID, committednessCriterion);
	}

	// rethrows any throwable without declaring it
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// Because of type erasure, the cast to T is not checked at runtime, so a checked Throwable
		// passes out without a throws clause. The RuntimeException return type exists only so
		// callers can write "throw sneakyThrow(...)".
		throw (T) thrown;
	}
}
