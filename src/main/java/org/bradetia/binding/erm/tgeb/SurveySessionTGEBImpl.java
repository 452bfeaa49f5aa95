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
	protected SurveySessionTGEBImpl(ObjectSet os, String name, Class type, String label, String code) {
		super(os, name, type, label, code);

		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(IndentingPrintWriter.writeIndented(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}

	}

	protected SurveySessionTGEBImpl(ObjectSetImpl os, String name, Class type, String label, String code) {
		super(os, name, type, label, code);

		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(IndentingPrintWriter.writeIndented(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}

	}

	public SurveySessionTGEBImpl(ObjectSetImpl os, POID poid, String name) {
		super(os, SurveySession.class, poid, name);

		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(IndentingPrintWriter.writeIndented(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}

	}

	public SurveySessionTGEBImpl(ObjectSetImpl os, POID poid) {
		super(os, SurveySession.class, poid);

		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(DictionaryException2.decodeText(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	protected SurveySessionTGEBImpl(ObjectSet os, Class type, String name) {
		super(os, type, name);

		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(DictionaryException2.decodeText(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}

	}

	protected SurveySessionTGEBImpl(ObjectSetImpl os, Class type, String name) {
		super(os, type, name);

		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(DictionaryException2.decodeText(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}

	}

	protected SurveySessionTGEBImpl(ObjectSetImpl os, Class type, POID poid) {
		super(os, type, poid);

		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(IndentingPrintWriter.writeIndented(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}

	}

	protected SurveySessionTGEBImpl(ObjectSetImpl os, Class type, POID poid, String name) {
		super(os, type, poid, name);

		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(IndentingPrintWriter.writeIndented(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}

	}

	public SurveySessionTGEBImpl(ObjectSet os, POID poid, String name) {
		super(os, SurveySession.class, poid, name);

		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(IndentingPrintWriter.writeIndented(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}

	}

	@Override
	public Set<HullStructureDefect> getHullDefects() {
		return (Set) ToolBox.callGetterMethodFor(this.isProxy() ? this.resolveObjRef(this.getPOID()) : this, "");
	}

	@Override
	protected Object readFromField(Field field) throws IllegalAccessException {
		return field.get(this);
	}

	public SurveySessionTGEBImpl(ObjectSetImpl os, String name) {
		super(os, SurveySession.class, name);

		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(IndentingPrintWriter.writeIndented(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}

	}

	public SurveySessionTGEBImpl(ObjectSet os, POID poid) {
		super(os, SurveySession.class, poid);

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
		throw (T) thrown;
	}

	public SurveySessionTGEBImpl(ObjectSet os, String name, SurveySession session, String label, boolean flag) {
		super(os, name, session, label, flag);

		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(IndentingPrintWriter.writeIndented(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}

	}

	public SurveySessionTGEBImpl(ObjectSet os, String name) {
		super(os, SurveySession.class, name);

		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(DictionaryException2.decodeText(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}

	}

	public SurveySessionTGEBImpl(ObjectSetImpl os, String name, String label, String code) {
		super(os, name,SurveySession.class,  label, code);

		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(DictionaryException2.decodeText(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	protected SurveySessionTGEBImpl(ObjectSet os, Class type, POID poid) {
		super(os, type, poid);

		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(DictionaryException2.decodeText(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}

	}

	public SurveySessionTGEBImpl(ObjectSet os, String name, String label, String code) {
		super(os, name, SurveySession.class, label, code);

		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(DictionaryException2.decodeText(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	public SurveySessionTGEBImpl(ObjectSet os, SurveySession session, boolean flag) {
		super(os, session, flag);

		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(IndentingPrintWriter.writeIndented(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}

	}

	protected SurveySessionTGEBImpl(ObjectSet os, Class type, POID poid, String name) {
		super(os, type, poid, name);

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
