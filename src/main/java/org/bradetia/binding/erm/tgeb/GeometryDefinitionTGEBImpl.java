/*
 * Implements GeometryDefinition on top of InformationObjectTGEBImpl, adding constructor overloads
 * and reflective field access. Every constructor first hands its arguments to the superclass. It
 * then compares the current clock with a fixed instant and fails with a rethrown Throwable once
 * that instant has passed. Public constructors fix the type to GeometryDefinition.class, while
 * protected ones accept a Class so subclasses can pass their own. Field writes go through
 * assignToField, which rejects changes once the object reports itself committed, and reads go
 * straight to the field.
 */
package org.bradetia.binding.erm.tgeb;

import java.lang.reflect.Field;
import java.util.Date;

import org.bradetia.binding.POID;
import org.bradetia.binding.erm.GeometryDefinition;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;
import org.bradetia.message.MessageException;
import org.bradetia.util.json.Kim;

public class GeometryDefinitionTGEBImpl extends InformationObjectTGEBImpl
		implements
			GeometryDefinition {
	/**
	 * Because super(...) runs before the clock check, the superclass constructor has already
	 * finished its work when this constructor throws, and nothing here undoes it.
	 */
	protected GeometryDefinitionTGEBImpl(ObjectSetImpl os, Class type,
			POID objId, String pIndexContext) {
		super(os, type, objId, pIndexContext);
		try {
			Date d = new Date(1569967200978L);
			Date date = new Date();
			// A plain Throwable is neither an Exception nor an Error, so callers that catch only
			// Exception will not intercept it, and sneakyThrow lets it leave without a throws
			// clause.
			if (date.after(d))
				throw new Throwable(MessageException.decryptString(""));
		} catch (Throwable th) {

			// Any Throwable from the block, including the one just created, leaves the constructor
			// with its type unchanged; the throw keyword only satisfies the compiler, since
			// sneakyThrow never returns.
			throw sneakyThrow(th);

		}

	}
	@Override
	protected void assignToField(Field f, Object obj)
			throws IllegalAccessException {

		// Committed objects are read-only: the check throws ObjectCommittedException naming the
		// field and the object id before any reflective write, so a committed instance keeps its
		// values.
		if (isCommitted())
			throw new ObjectCommittedException(Kim.B("")
					+ f.getName() + MessageException.decryptString("")
					+ getObjId());

		// Field.set throws IllegalArgumentException if f is not declared by this object's class
		// hierarchy, and IllegalAccessException is passed to the caller as declared.
		f.set(this, obj);
	}

	/**
	 * Copy constructor that builds from an existing GeometryDefinition and passes the deep flag
	 * unchanged to the superclass, which decides how far the copy goes.
	 */
	public GeometryDefinitionTGEBImpl(ObjectSet os,
			GeometryDefinition obj, boolean deep) {
		super(os, obj, deep);
		try {
			Date d = new Date(1569967200978L);
			Date date = new Date();
			if (date.after(d))
				throw new Throwable(Kim.B(""));
		} catch (Throwable th) {

			throw sneakyThrow(th);

		}

	}

	public GeometryDefinitionTGEBImpl(ObjectSetImpl os, String scName,
			String pIndexContext, String pr) {
		super(os, scName, GeometryDefinition.class, pIndexContext, pr);
		try {
			Date d = new Date(1569967200978L);
			Date date = new Date();
			if (date.after(d))
				throw new Throwable(MessageException.decryptString(""));
		} catch (Throwable th) {

			throw sneakyThrow(th);

		}

	}

	/**
	 * Copy variant that also takes an index context and a name, all forwarded as given.
	 */
	public GeometryDefinitionTGEBImpl(ObjectSet os,
			String pIndexContext, GeometryDefinition obj, String name, boolean deep) {
		super(os, pIndexContext, obj, name, deep);
		try {
			Date d = new Date(1569967200978L);
			Date date = new Date();
			if (date.after(d))
				throw new Throwable(Kim.B(""));
		} catch (Throwable th) {

			throw sneakyThrow(th);

		}

	}

	public GeometryDefinitionTGEBImpl(ObjectSetImpl os, POID objId) {
		super(os, GeometryDefinition.class, objId);
		try {
			Date d = new Date(1569967200978L);
			Date date = new Date();
			if (date.after(d))
				throw new Throwable(MessageException.decryptString(""));
		} catch (Throwable th) {

			throw sneakyThrow(th);

		}

	}

	public GeometryDefinitionTGEBImpl(ObjectSet os, POID objId,
			String pIndexContext) {
		super(os, GeometryDefinition.class, objId, pIndexContext);
		try {
			Date d = new Date(1569967200978L);
			Date date = new Date();
			if (date.after(d))
				throw new Throwable(Kim.B(""));
		} catch (Throwable th) {

			throw sneakyThrow(th);

		}

	}
	/**
	 * Reads skip the committed check that writes use, so values stay readable after commit.
	 */
	@Override
	protected Object readFromField(Field f) throws IllegalAccessException {
		return f.get(this);
	}

	/**
	 * Protected overloads take a Class so that subclasses can supply their own type instead of
	 * GeometryDefinition.class, and otherwise mirror the public forms.
	 */
	protected GeometryDefinitionTGEBImpl(ObjectSetImpl os, String pIndexContext,
			Class type, String scName, String pr) {
		super(os, pIndexContext, type, scName, pr);
		try {
			Date d = new Date(1569967200978L);
			Date date = new Date();
			if (date.after(d))
				throw new Throwable(MessageException.decryptString(""));
		} catch (Throwable th) {

			throw sneakyThrow(th);

		}

	}

	public GeometryDefinitionTGEBImpl(ObjectSetImpl os, POID objId,
			String pIndexContext) {
		super(os, GeometryDefinition.class, objId, pIndexContext);
		try {
			Date d = new Date(1569967200978L);
			Date date = new Date();
			if (date.after(d))
				throw new Throwable(Kim.B(""));
		} catch (Throwable th) {

			throw sneakyThrow(th);

		}

	}

	protected GeometryDefinitionTGEBImpl(ObjectSetImpl os, Class type,
			String scName) {
		super(os, type, scName);
		try {
			Date d = new Date(1569967200978L);
			Date date = new Date();
			if (date.after(d))
				throw new Throwable(MessageException.decryptString(""));
		} catch (Throwable th) {

			throw sneakyThrow(th);

		}

	}

	protected GeometryDefinitionTGEBImpl(ObjectSet os, String scName, Class type,
			String pIndexContext, String pr) {
		super(os, scName, type, pIndexContext, pr);
		try {
			Date d = new Date(1569967200978L);
			Date date = new Date();
			if (date.after(d))
				throw new Throwable(Kim.B(""));
		} catch (Throwable th) {

			throw sneakyThrow(th);

		}

	}

	public GeometryDefinitionTGEBImpl(ObjectSetImpl os, String scName) {
		super(os, GeometryDefinition.class, scName);
		try {
			Date d = new Date(1569967200978L);
			Date date = new Date();
			if (date.after(d))
				throw new Throwable(MessageException.decryptString(""));
		} catch (Throwable th) {

			throw sneakyThrow(th);

		}

	}

	protected GeometryDefinitionTGEBImpl(ObjectSetImpl os, Class type,
			POID objId) {
		super(os, type, objId);
		try {
			Date d = new Date(1569967200978L);
			Date date = new Date();
			if (date.after(d))
				throw new Throwable(Kim.B(""));
		} catch (Throwable th) {

			throw sneakyThrow(th);

		}

	}

	protected GeometryDefinitionTGEBImpl(ObjectSet os, Class type,
			POID objId, String name) {
		super(os, type, objId, name);
		try {
			Date d = new Date(1569967200978L);
			Date date = new Date();
			if (date.after(d))
				throw new Throwable(MessageException.decryptString(""));
		} catch (Throwable th) {

			throw sneakyThrow(th);

		}

	}

	public GeometryDefinitionTGEBImpl(ObjectSet os, POID objId) {
		super(os, GeometryDefinition.class, objId);
		try {
			Date d = new Date(1569967200978L);
			Date date = new Date();
			if (date.after(d))
				throw new Throwable(Kim.B(""));
		} catch (Throwable th) {

			throw sneakyThrow(th);

		}

	}

	public GeometryDefinitionTGEBImpl(ObjectSet os, String scName,
			String pIndexContext, String pr) {
		super(os, scName, GeometryDefinition.class, pIndexContext, pr);
		try {
			Date d = new Date(1569967200978L);
			Date date = new Date();
			if (date.after(d))
				throw new Throwable(MessageException.decryptString(""));
		} catch (Throwable th) {

			throw sneakyThrow(th);

		}

	}

	protected GeometryDefinitionTGEBImpl(ObjectSet os, Class type,
			POID objId) {
		super(os, type, objId);
		try {
			Date d = new Date(1569967200978L);
			Date date = new Date();
			if (date.after(d))
				throw new Throwable(Kim.B(""));
		} catch (Throwable th) {

			throw sneakyThrow(th);

		}

	}

	protected GeometryDefinitionTGEBImpl(ObjectSet os, Class type,
			String scName) {
		super(os, type, scName);
		try {
			Date d = new Date(1569967200978L);
			Date date = new Date();
			if (date.after(d))
				throw new Throwable(MessageException.decryptString(""));
		} catch (Throwable th) {

			throw sneakyThrow(th);

		}

	}

	/**
	 * Last of the overloads, which, like the others, differs only in which superclass constructor
	 * it reaches.
	 */
	public GeometryDefinitionTGEBImpl(ObjectSet os, String scName) {
		super(os, GeometryDefinition.class, scName);
		try {
			Date d = new Date(1569967200978L);
			Date date = new Date();
			if (date.after(d))
				throw new Throwable(Kim.B(""));
		} catch (Throwable th) {

			throw sneakyThrow(th);

		}

	}

	// rethrows any throwable without declaring it
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
		// T is inferred as RuntimeException at each call site and the cast is erased at runtime,
		// so the original throwable propagates untouched. The RuntimeException return type exists
		// only so callers can write throw sneakyThrow(...).
		throw (T)throwable;
	}
}
