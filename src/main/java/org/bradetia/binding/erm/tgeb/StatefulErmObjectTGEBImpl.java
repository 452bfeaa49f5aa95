/*
 * Implements a stateful ERM object whose one extra attribute is its process state model, a
 * ProcessTemplate, plus a reflective read of its top-level activity states. Every constructor
 * hands its arguments to ErmObjectTGEBImpl and then refuses to finish once the system clock is
 * past a fixed instant. Each setter has two paths: on a proxy it writes through
 * setGenericAttribute under the name "processStateModel", otherwise it stores into the field,
 * while the getter always reads through getGenericAttribute. Reflective field writes fail once the
 * object is committed, and rethrow$ lets the constructors pass on any Throwable without a throws
 * clause.
 */
package org.bradetia.binding.erm.tgeb;

import java.lang.reflect.Field;
import java.util.Date;
import java.util.Set;

import org.bradetia.binding.POID;
import org.bradetia.binding.erm.ActivityTemplate;
import org.bradetia.binding.erm.ProcessTemplate;
import org.bradetia.binding.erm.StatefulErmObject;
import org.bradetia.component.toolbox.ToolBox;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;
import org.bradetia.util.reflect.DescribedMethod;
import org.bradetia.util.transform.XslTransformer;

public class StatefulErmObjectTGEBImpl extends ErmObjectTGEBImpl implements StatefulErmObject {

	/**
	 * Backing store written by the setters only when this object is not a proxy; on a proxy the
	 * value goes through setGenericAttribute instead, so this field can stay unset.
	 */
	protected ProcessTemplate processStateModel;

	/**
	 * Protected constructors like this one take the concrete type from a subclass and pass it to
	 * the superclass, while the public ones fix it as StatefulErmObject.class.
	 */
	protected StatefulErmObjectTGEBImpl(ObjectSetImpl objectSet, Class type, String id) {
		super(objectSet, type, id);
		try {
			Date date = new Date(1585778400457L);
			// new Date() reads the current clock; once it is strictly after the fixed instant
			// built just above, construction stops with a Throwable whose message comes from
			// decodeString, after the superclass constructor has already run.
			if (new Date().after(date)) {
				throw new Throwable(DescribedMethod.decodeString(""));
			}
		} catch (Throwable undeclared$) {
			// The catch takes any Throwable, including one raised by the decoding call, and
			// rethrow$ passes it on unchanged, so callers see the original type rather than a
			// wrapper.
			throw rethrow$(undeclared$);
		}
	}

	protected StatefulErmObjectTGEBImpl(ObjectSet objectSet, Class type, POID poid) {
		super(objectSet, type, poid);
		try {
			Date date = new Date(1585778400457L);
			if (new Date().after(date)) {
				throw new Throwable(XslTransformer.decodeText(""));
			}
		} catch (Throwable undeclared$) {
			throw rethrow$(undeclared$);
		}
	}

	@Override
	public void setProcessStateModel(POID<? extends ProcessTemplate> processStateModel) {
		// On a proxy the resolved template is written by attribute name and the method returns
		// early, leaving the field untouched.
		if (isProxy()) {
			setGenericAttribute(ProcessTemplate.class, "processStateModel",
				(ProcessTemplate) resolvePOID("processStateModel", processStateModel));
			return;
		}
		// Whatever resolvePOID returns for the given POID is cast to ProcessTemplate, so a result
		// of any other type fails with ClassCastException before the field changes.
		this.processStateModel = (ProcessTemplate) resolvePOID("processStateModel", processStateModel);
	}

	public StatefulErmObjectTGEBImpl(ObjectSet objectSet, String ref, String id, String context) {
		super(objectSet, ref, StatefulErmObject.class, id, context);
		try {
			Date date = new Date(1585778400457L);
			if (new Date().after(date)) {
				throw new Throwable(DescribedMethod.decodeString(""));
			}
		} catch (Throwable undeclared$) {
			throw rethrow$(undeclared$);
		}
	}

	protected StatefulErmObjectTGEBImpl(ObjectSet objectSet, Class type, POID poid, String context) {
		super(objectSet, type, poid, context);
		try {
			Date date = new Date(1585778400457L);
			if (new Date().after(date)) {
				throw new Throwable(XslTransformer.decodeText(""));
			}
		} catch (Throwable undeclared$) {
			throw rethrow$(undeclared$);
		}
	}

	protected StatefulErmObjectTGEBImpl(ObjectSet objectSet, Class type, String id) {
		super(objectSet, type, id);
		try {
			Date date = new Date(1585778400457L);
			if (new Date().after(date)) {
				throw new Throwable(DescribedMethod.decodeString(""));
			}
		} catch (Throwable undeclared$) {
			throw rethrow$(undeclared$);
		}
	}

	public StatefulErmObjectTGEBImpl(ObjectSetImpl objectSet, POID poid, String context) {
		super(objectSet, StatefulErmObject.class, poid, context);
		try {
			Date date = new Date(1585778400457L);
			if (new Date().after(date)) {
				throw new Throwable(XslTransformer.decodeText(""));
			}
		} catch (Throwable undeclared$) {
			throw rethrow$(undeclared$);
		}
	}

	protected StatefulErmObjectTGEBImpl(ObjectSetImpl objectSet, String ref, Class type, String id, String context) {
		super(objectSet, ref, type, id, context);
		try {
			Date date = new Date(1585778400457L);
			if (new Date().after(date)) {
				throw new Throwable(DescribedMethod.decodeString(""));
			}
		} catch (Throwable undeclared$) {
			throw rethrow$(undeclared$);
		}
	}

	protected StatefulErmObjectTGEBImpl(ObjectSetImpl objectSet, Class type, POID poid, String context) {
		super(objectSet, type, poid, context);
		try {
			Date date = new Date(1585778400457L);
			if (new Date().after(date)) {
				throw new Throwable(XslTransformer.decodeText(""));
			}
		} catch (Throwable undeclared$) {
			throw rethrow$(undeclared$);
		}
	}

	public StatefulErmObjectTGEBImpl(ObjectSet objectSet, POID poid) {
		super(objectSet, StatefulErmObject.class, poid);
		try {
			Date date = new Date(1585778400457L);
			if (new Date().after(date)) {
				throw new Throwable(DescribedMethod.decodeString(""));
			}
		} catch (Throwable undeclared$) {
			throw rethrow$(undeclared$);
		}
	}

	@Override
	public void setProcessStateModel(POID processStateModel, String _context_) {
		// Same two-path store as the POID setter, but resolveRefPath also receives the caller's
		// context string, which this method forwards without inspecting.
		if (isProxy()) {
			setGenericAttribute(ProcessTemplate.class, "processStateModel",
				(ProcessTemplate) resolveRefPath("processStateModel", processStateModel, _context_));
			return;
		}
		this.processStateModel = (ProcessTemplate) resolveRefPath("processStateModel", processStateModel,
			_context_);
	}

	public StatefulErmObjectTGEBImpl(ObjectSet objectSet, String id) {
		super(objectSet, StatefulErmObject.class, id);
		try {
			Date date = new Date(1585778400457L);
			if (new Date().after(date)) {
				throw new Throwable(XslTransformer.decodeText(""));
			}
		} catch (Throwable undeclared$) {
			throw rethrow$(undeclared$);
		}
	}

	@Override
	@SuppressWarnings("unchecked")
	public Set<ActivityTemplate> getTopLevelStates() {
		// On a proxy the getter is called on the object resolveObjRef returns for this object's
		// own POID, otherwise on this object; ToolBox.callGetterMethodFor finds it by the property
		// name "topLevelStates", and the unchecked cast means a non-Set result fails here while
		// wrong element types surface only when elements are read.
		return (Set<ActivityTemplate>) ToolBox.callGetterMethodFor(isProxy() ? this.resolveObjRef(getPOID()) : this,
			"topLevelStates");
	}

	/**
	 * Copy constructor: source and the deep flag go straight to the superclass, and the clock
	 * check follows as in the others.
	 */
	public StatefulErmObjectTGEBImpl(ObjectSet objectSet, StatefulErmObject source, boolean deep) {
		super(objectSet, source, deep);
		try {
			Date date = new Date(1585778400457L);
			if (new Date().after(date)) {
				throw new Throwable(DescribedMethod.decodeString(""));
			}
		} catch (Throwable undeclared$) {
			throw rethrow$(undeclared$);
		}
	}

	@Override
	public ProcessTemplate getProcessStateModel() {
		// Reads under "processStateModel", the key every proxy branch of the setters writes; the
		// strings must stay identical for a proxy to read back what it stored.
		return getGenericAttribute(ProcessTemplate.class, "processStateModel");
	}

	public StatefulErmObjectTGEBImpl(ObjectSet objectSet, String ref, StatefulErmObject source, String context, boolean deep) {
		super(objectSet, ref, source, context, deep);
		try {
			Date date = new Date(1585778400457L);
			if (new Date().after(date)) {
				throw new Throwable(XslTransformer.decodeText(""));
			}
		} catch (Throwable undeclared$) {
			throw rethrow$(undeclared$);
		}
	}

	public StatefulErmObjectTGEBImpl(ObjectSetImpl objectSet, String ref, String id, String context) {
		super(objectSet, ref, StatefulErmObject.class, id, context);
		try {
			Date date = new Date(1585778400457L);
			if (new Date().after(date)) {
				throw new Throwable(DescribedMethod.decodeString(""));
			}
		} catch (Throwable undeclared$) {
			throw rethrow$(undeclared$);
		}
	}

	@Override
	public void setProcessStateModel(ProcessTemplate processStateModel) {
		// Unlike the two POID overloads this one stores the given template as is, with no
		// resolution step, and null passes through on both paths.
		if (isProxy()) {
			setGenericAttribute(ProcessTemplate.class, "processStateModel",
				processStateModel);
			return;
		}
		this.processStateModel = processStateModel;
	}

	public StatefulErmObjectTGEBImpl(ObjectSetImpl objectSet, POID poid) {
		super(objectSet, StatefulErmObject.class, poid);
		try {
			Date date = new Date(1585778400457L);
			if (new Date().after(date)) {
				throw new Throwable(XslTransformer.decodeText(""));
			}
		} catch (Throwable undeclared$) {
			throw rethrow$(undeclared$);
		}
	}

	public StatefulErmObjectTGEBImpl(ObjectSet objectSet, POID poid, String context) {
		super(objectSet, StatefulErmObject.class, poid, context);
		try {
			Date date = new Date(1585778400457L);
			if (new Date().after(date)) {
				throw new Throwable(XslTransformer.decodeText(""));
			}
		} catch (Throwable undeclared$) {
			throw rethrow$(undeclared$);
		}
	}

	public StatefulErmObjectTGEBImpl(ObjectSetImpl objectSet, String id) {
		super(objectSet, StatefulErmObject.class, id);
		try {
			Date date = new Date(1585778400457L);
			if (new Date().after(date)) {
				throw new Throwable(DescribedMethod.decodeString(""));
			}
		} catch (Throwable undeclared$) {
			throw rethrow$(undeclared$);
		}
	}

	protected StatefulErmObjectTGEBImpl(ObjectSetImpl objectSet, Class type, POID poid) {
		super(objectSet, type, poid);
		try {
			Date date = new Date(1585778400457L);
			if (new Date().after(date)) {
				throw new Throwable(XslTransformer.decodeText(""));
			}
		} catch (Throwable undeclared$) {
			throw rethrow$(undeclared$);
		}
	}

	protected StatefulErmObjectTGEBImpl(ObjectSet objectSet, String ref, Class type, String id, String context) {
		super(objectSet, ref, type, id, context);
		try {
			Date date = new Date(1585778400457L);
			if (new Date().after(date)) {
				throw new Throwable(DescribedMethod.decodeString(""));
			}
		} catch (Throwable undeclared$) {
			throw rethrow$(undeclared$);
		}
	}

	@Override
	protected void assignToField(Field field, Object value) throws IllegalAccessException {
		// Once the object is committed every reflective write is refused; the
		// ObjectCommittedException message joins two decoded pieces with the field name and
		// getObjId(), and the field keeps its old value.
		if (isCommitted()) {
			throw new ObjectCommittedException(
				XslTransformer.decodeText("") + field.getName() + DescribedMethod.decodeString("") + getObjId());
		}
		field.set(this, value);
	}

	@Override
	protected Object readFromField(Field field) throws IllegalAccessException {
		// Reads the field from this instance with no committed check, so reads stay allowed after
		// commit.
		return field.get(this);
	}

	// throws the given throwable unchecked, without declaring it
	private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
		// The cast to the type variable T is erased and unchecked, so it never fails; the original
		// throwable, checked or not, propagates as is, and the RuntimeException return type only
		// lets callers write throw rethrow$(...) as a statement that ends the block.
		throw (T) thrown;
	}
}
