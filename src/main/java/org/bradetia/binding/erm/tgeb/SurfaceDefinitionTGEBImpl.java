/*
 * Persistent binding object for a surface definition, built on GeometryDefinitionTGEBImpl and
 * adding no attributes of its own. Every constructor delegates to the superclass first, then
 * aborts if the clock has passed a fixed instant, rethrowing that Throwable unchecked through
 * sneakyThrow. Public constructors fix the bound interface to SurfaceDefinition.class, while
 * protected ones take the type from a subclass. The two reflective overrides read any field of
 * this object and write it only while the object is uncommitted.
 */
package org.bradetia.binding.erm.tgeb;

import java.lang.reflect.Field;
import java.util.Date;

import org.bradetia.binding.POID;
import org.bradetia.binding.erm.SurfaceDefinition;
import org.bradetia.component.toolbox.ToolBoxNoMethodException;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;
import org.bradetia.security.LoginEvent;

public class SurfaceDefinitionTGEBImpl extends GeometryDefinitionTGEBImpl implements SurfaceDefinition {

	/**
	 * Name-only constructor over the ObjectSet interface; its ObjectSetImpl twin appears further
	 * down.
	 */
	public SurfaceDefinitionTGEBImpl(ObjectSet objectSet, String name) {
		super(objectSet, SurfaceDefinition.class, name);
		try {
			// Refuse to construct after the expiry date.
			Date date = new Date(1569967200978L);
			// Strictly-after comparison: construction still succeeds at exactly the fixed instant
			// and fails from the next millisecond on. Any failure in super happens before this
			// point and is not wrapped.
			if (new Date().after(date)) {
				throw new Throwable(LoginEvent.decode(""));
			}
		} catch (Throwable thrown) {
			// The throw keyword here only satisfies the compiler; sneakyThrow itself raises the
			// caught Throwable.
			throw sneakyThrow(thrown);
		}
	}

	/**
	 * rcid/name/version constructor over ObjectSetImpl, with the type fixed to
	 * SurfaceDefinition.class.
	 */
	public SurfaceDefinitionTGEBImpl(ObjectSetImpl objectSetImpl, String rcid, String name, String version) {
		super(objectSetImpl, rcid, SurfaceDefinition.class, name, version);
		try {
			// Refuse to construct after the expiry date.
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(ToolBoxNoMethodException.decode(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	/**
	 * Protected constructors like this one accept the bound type, so subclasses of this class can
	 * reuse the same superclass chain with their own interface.
	 */
	protected SurfaceDefinitionTGEBImpl(ObjectSet objectSet, Class type, String name) {
		super(objectSet, type, name);
		try {
			// Refuse to construct after the expiry date.
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(LoginEvent.decode(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	/**
	 * Protected POID/refPath form over the ObjectSet interface; the ObjectSetImpl version near the
	 * end takes the same arguments.
	 */
	protected SurfaceDefinitionTGEBImpl(ObjectSet objectSet, Class type, POID poid, String refPath) {
		super(objectSet, type, poid, refPath);
		try {
			// Refuse to construct after the expiry date.
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(ToolBoxNoMethodException.decode(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	protected SurfaceDefinitionTGEBImpl(ObjectSet objectSet, Class type, POID poid) {
		super(objectSet, type, poid);
		try {
			// Refuse to construct after the expiry date.
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(LoginEvent.decode(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	protected SurfaceDefinitionTGEBImpl(ObjectSetImpl objectSetImpl, Class type, POID poid) {
		super(objectSetImpl, type, poid);
		try {
			// Refuse to construct after the expiry date.
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(ToolBoxNoMethodException.decode(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	public SurfaceDefinitionTGEBImpl(ObjectSet objectSet, POID poid, String refPath) {
		super(objectSet, SurfaceDefinition.class, poid, refPath);
		try {
			// Refuse to construct after the expiry date.
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(LoginEvent.decode(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	/**
	 * Rejects writes to a committed object with ObjectCommittedException, whose message carries
	 * the field name and object id between two decoded text pieces. Otherwise it sets the field
	 * reflectively, where Field.set can still throw IllegalArgumentException for a value of the
	 * wrong type.
	 */
	@Override
	protected void assignToField(Field field, Object newValue) throws IllegalAccessException {
		if(isCommitted()) {
			throw new ObjectCommittedException((new StringBuilder()).append(ToolBoxNoMethodException.decode("")).append(field.getName()).append(LoginEvent.decode("")).append(getObjId()).toString());
		} else {
			field.set(this, newValue);
			// This return does not change control flow; the method would end here anyway.
			return;
		}
	}

	protected SurfaceDefinitionTGEBImpl(ObjectSet objectSet, String rcid, Class type, String name, String version) {
		super(objectSet, rcid, type, name, version);
		try {
			// Refuse to construct after the expiry date.
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(ToolBoxNoMethodException.decode(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	/**
	 * Copy-style constructor from an existing SurfaceDefinition base; doCopy goes to the
	 * superclass unchanged, and that superclass decides what is copied.
	 */
	public SurfaceDefinitionTGEBImpl(ObjectSet objectSet, SurfaceDefinition base, boolean doCopy) {
		super(objectSet, base, doCopy);
		try {
			// Refuse to construct after the expiry date.
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(LoginEvent.decode(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	public SurfaceDefinitionTGEBImpl(ObjectSetImpl objectSetImpl, POID poid) {
		super(objectSetImpl, SurfaceDefinition.class, poid);
		try {
			// Refuse to construct after the expiry date.
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(ToolBoxNoMethodException.decode(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	public SurfaceDefinitionTGEBImpl(ObjectSetImpl objectSetImpl, POID poid, String refPath) {
		super(objectSetImpl, SurfaceDefinition.class, poid, refPath);
		try {
			// Refuse to construct after the expiry date.
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(LoginEvent.decode(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	public SurfaceDefinitionTGEBImpl(ObjectSet objectSet, String rcid, String name, String version) {
		super(objectSet, rcid, SurfaceDefinition.class, name, version);
		try {
			// Refuse to construct after the expiry date.
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(ToolBoxNoMethodException.decode(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	/**
	 * Public POID-only constructor over the ObjectSet interface, with the type fixed to
	 * SurfaceDefinition.class.
	 */
	public SurfaceDefinitionTGEBImpl(ObjectSet objectSet, POID poid) {
		super(objectSet, SurfaceDefinition.class, poid);
		try {
			// Refuse to construct after the expiry date.
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(LoginEvent.decode(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	public SurfaceDefinitionTGEBImpl(ObjectSetImpl objectSetImpl, String name) {
		super(objectSetImpl, SurfaceDefinition.class, name);
		try {
			// Refuse to construct after the expiry date.
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(ToolBoxNoMethodException.decode(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	/**
	 * Reads field f of this object. Because the access check is made against this class, fields it
	 * declares are readable without setAccessible.
	 */
	@Override
	protected Object readFromField(Field f) throws IllegalAccessException {
		return f.get(this);
	}

	protected SurfaceDefinitionTGEBImpl(ObjectSetImpl objectSetImpl, String rcid, Class type, String name, String version) {
		super(objectSetImpl, rcid, type, name, version);
		try {
			// Refuse to construct after the expiry date.
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(LoginEvent.decode(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	protected SurfaceDefinitionTGEBImpl(ObjectSetImpl objectSetImpl, Class type, String name) {
		super(objectSetImpl, type, name);
		try {
			// Refuse to construct after the expiry date.
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(ToolBoxNoMethodException.decode(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	protected SurfaceDefinitionTGEBImpl(ObjectSetImpl objectSetImpl, Class type, POID poid, String refPath) {
		super(objectSetImpl, type, poid, refPath);
		try {
			// Refuse to construct after the expiry date.
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(LoginEvent.decode(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	/**
	 * Versioned copy constructor: the same as the base/doCopy form, plus an rcid and version for
	 * the new object.
	 */
	public SurfaceDefinitionTGEBImpl(ObjectSet objectSet, String rcid, SurfaceDefinition base, String version, boolean doCopy) {
		super(objectSet, rcid, base, version, doCopy);
		try {
			// Refuse to construct after the expiry date.
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(ToolBoxNoMethodException.decode(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	// Rethrows any throwable without declaring it.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// Erasure makes the cast a no-op at runtime, so checked Throwables pass through
		// undeclared. The method never returns normally.
		throw (T) thrown;
	}
}
