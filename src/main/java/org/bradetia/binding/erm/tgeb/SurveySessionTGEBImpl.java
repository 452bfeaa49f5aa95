/*
 * Binds a survey-session record into an object set. Each constructor hands its arguments to the
 * matching InspectionSessionTGEBImpl constructor, and the public ones fix the type to
 * SurveySession. After the superclass has built the object, each constructor checks the current
 * clock against a fixed instant. Once the clock is past it, the constructor throws a Throwable,
 * and sneakyThrow lets it escape without a throws clause, so no instance is handed back after that
 * point. Reflective field writes through assignToField are refused once the object is committed,
 * while reads go straight to the field.
 */
package org.bradetia.binding.erm.tgeb;

import java.lang.reflect.Field;
import java.util.Date;
import java.util.Set;

import org.bradetia.binding.POID;
import org.bradetia.binding.erm.HullStructureDefect;
import org.bradetia.binding.erm.SurveySession;
import org.bradetia.component.toolbox.ToolBox;
import org.bradetia.jdict.DictionaryException2;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;
import org.bradetia.util.io.IndentingPrintWriter;

public class SurveySessionTGEBImpl extends InspectionSessionTGEBImpl implements SurveySession {

	/**
	 * Once isCommitted reports true, the write is rejected with an ObjectCommittedException whose
	 * message places the field name and getObjId between two helper-built texts. Before commit,
	 * the value is set directly on this instance, and an access failure surfaces as
	 * IllegalAccessException.
	 */
	@Override
	protected void assignToField(Field field, Object value) throws IllegalAccessException {
		if (this.isCommitted()) {
			throw new ObjectCommittedException(
					String.valueOf(DictionaryException2.decodeText("")) + field.getName()
							+ String.valueOf(IndentingPrintWriter.writeIndented("")) + this.getObjId());
		} else {
			field.set(this, value);
		}
	}
	protected SurveySessionTGEBImpl(ObjectSet objectSet, String rcid, Class type, String name, String version) {
		super(objectSet, rcid, type, name, version);

		// The super call has already run when this check starts, so superclass state exists even
		// when construction is then aborted. Date.after is strict: at exactly the fixed instant
		// the check passes, and from the next millisecond on, each construction fails.
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				// Caught by the catch below and rethrown unchanged by sneakyThrow; an exception
				// raised while building the message takes the same path.
				throw new Throwable(IndentingPrintWriter.writeIndented(""));
			}
		} catch (Throwable thrown) {
			// sneakyThrow never returns; the throw keyword only tells the compiler that the
			// constructor ends abruptly here.
			throw sneakyThrow(thrown);
		}

	}

	protected SurveySessionTGEBImpl(ObjectSetImpl objectSetImpl, String rcid, Class type, String name, String version) {
		super(objectSetImpl, rcid, type, name, version);

		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(IndentingPrintWriter.writeIndented(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}

	}

	/**
	 * Public constructors such as this one pass SurveySession.class as the type, while the
	 * protected ones take the type from the caller so a subclass can supply its own.
	 */
	public SurveySessionTGEBImpl(ObjectSetImpl objectSetImpl, POID poid, String refPath) {
		super(objectSetImpl, SurveySession.class, poid, refPath);

		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(IndentingPrintWriter.writeIndented(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}

	}

	public SurveySessionTGEBImpl(ObjectSetImpl objectSetImpl, POID poid) {
		super(objectSetImpl, SurveySession.class, poid);

		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(DictionaryException2.decodeText(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	protected SurveySessionTGEBImpl(ObjectSet objectSet, Class type, String name) {
		super(objectSet, type, name);

		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(DictionaryException2.decodeText(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}

	}

	protected SurveySessionTGEBImpl(ObjectSetImpl objectSetImpl, Class type, String name) {
		super(objectSetImpl, type, name);

		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(DictionaryException2.decodeText(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}

	}

	protected SurveySessionTGEBImpl(ObjectSetImpl objectSetImpl, Class type, POID poid) {
		super(objectSetImpl, type, poid);

		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(IndentingPrintWriter.writeIndented(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}

	}

	protected SurveySessionTGEBImpl(ObjectSetImpl objectSetImpl, Class type, POID poid, String refPath) {
		super(objectSetImpl, type, poid, refPath);

		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(IndentingPrintWriter.writeIndented(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}

	}

	public SurveySessionTGEBImpl(ObjectSet objectSet, POID poid, String refPath) {
		super(objectSet, SurveySession.class, poid, refPath);

		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(IndentingPrintWriter.writeIndented(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}

	}

	/**
	 * For a proxy, the real object is first looked up by this object's own POID through
	 * resolveObjRef, and the "hullDefects" property is read from that target; otherwise it is read
	 * from this instance. The result is cast to a raw Set, so element types are not checked here.
	 */
	@Override
	public Set<HullStructureDefect> getHullDefects() {
		return (Set) ToolBox.callGetterMethodFor(this.isProxy() ? this.resolveObjRef(this.getPOID()) : this, "hullDefects");
	}

	/**
	 * Plain reflective read with no commit check, so reads stay allowed after commit, unlike
	 * writes through assignToField.
	 */
	@Override
	protected Object readFromField(Field field) throws IllegalAccessException {
		return field.get(this);
	}

	public SurveySessionTGEBImpl(ObjectSetImpl objectSetImpl, String name) {
		super(objectSetImpl, SurveySession.class, name);

		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(IndentingPrintWriter.writeIndented(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}

	}

	public SurveySessionTGEBImpl(ObjectSet objectSet, POID poid) {
		super(objectSet, SurveySession.class, poid);

		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(DictionaryException2.decodeText(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}

	}

	// rethrows any Throwable without declaring it
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// Erasure removes the cast to T at run time, and call sites infer T as RuntimeException,
		// so a checked Throwable leaves the caller without being declared or wrapped.
		throw (T) thrown;
	}

	/**
	 * Takes an existing SurveySession as base and passes it, with rcid, version and doCopy, to the
	 * superclass unchanged before the clock check.
	 */
	public SurveySessionTGEBImpl(ObjectSet objectSet, String rcid, SurveySession base, String version, boolean doCopy) {
		super(objectSet, rcid, base, version, doCopy);

		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(IndentingPrintWriter.writeIndented(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}

	}

	public SurveySessionTGEBImpl(ObjectSet objectSet, String name) {
		super(objectSet, SurveySession.class, name);

		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(DictionaryException2.decodeText(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}

	}

	public SurveySessionTGEBImpl(ObjectSetImpl objectSetImpl, String rcid, String name, String version) {
		super(objectSetImpl, rcid,SurveySession.class,  name, version);

		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(DictionaryException2.decodeText(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	protected SurveySessionTGEBImpl(ObjectSet objectSet, Class type, POID poid) {
		super(objectSet, type, poid);

		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(DictionaryException2.decodeText(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}

	}

	public SurveySessionTGEBImpl(ObjectSet objectSet, String rcid, String name, String version) {
		super(objectSet, rcid, SurveySession.class, name, version);

		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(DictionaryException2.decodeText(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	public SurveySessionTGEBImpl(ObjectSet objectSet, SurveySession base, boolean doCopy) {
		super(objectSet, base, doCopy);

		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(IndentingPrintWriter.writeIndented(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}

	}

	protected SurveySessionTGEBImpl(ObjectSet objectSet, Class type, POID poid, String refPath) {
		super(objectSet, type, poid, refPath);

		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(DictionaryException2.decodeText(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}

	}

}
