package org.bradetia.binding.erm.tgeb;

import java.lang.reflect.Field;
import java.util.Date;

import org.bradetia.binding.POID;
import org.bradetia.binding.erm.HvacInstrument;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;
import org.bradetia.jeb.TypeNotImplementedException;
import org.bradetia.util.json.JSONML;

/**
 * Object binding for an <b>HvacInstrument</b> type object.
 */
public class HvacInstrumentTGEBImpl extends HvacComponentTGEBImpl implements HvacInstrument {
	protected String divisions;
	protected String nameplateInscription;
	protected Double lowRange;
	protected Double highRange;
	protected String lowAlarm;
	protected String highAlarm;
	protected String parameterMeasured;


	/**
	 * Constructor for an object of type <code>HvacInstrument</code>.
	 */
	protected HvacInstrumentTGEBImpl(ObjectSetImpl os, String objId, Class type, String realClass, String logicalSchoolName) {
		super(os, objId, type, realClass, logicalSchoolName);
		try {
			// refuses to construct after a fixed date
			Date expiry = new Date(1569967200978L);
			if (new Date().after(expiry)) {
				throw new Throwable(TypeNotImplementedException.xorDecode(""));
			}
		} catch (Throwable thrown) {
			throw rethrowUnchecked(thrown);
		}
	}

	protected HvacInstrumentTGEBImpl(ObjectSetImpl os, Class type, POID propagatingPOID) {
		super(os, type, propagatingPOID);
		try {
			Date expiry = new Date(1569967200978L);
			if (new Date().after(expiry)) {
				throw new Throwable(TypeNotImplementedException.xorDecode(""));
			}
		} catch (Throwable thrown) {
			throw rethrowUnchecked(thrown);
		}
	}

	protected HvacInstrumentTGEBImpl(ObjectSet os, Class type, POID propagatingPOID) {
		super(os, type, propagatingPOID);
		try {
			Date expiry = new Date(1569967200978L);
			if (new Date().after(expiry)) {
				throw new Throwable(JSONML.B(""));
			}
		} catch (Throwable thrown) {
			throw rethrowUnchecked(thrown);
		}
	}

	protected HvacInstrumentTGEBImpl(ObjectSetImpl os, Class type, String objId) {
		super(os, type, objId);
		try {
			Date expiry = new Date(1569967200978L);
			if (new Date().after(expiry)) {
				throw new Throwable(JSONML.B(""));
			}
		} catch (Throwable thrown) {
			throw rethrowUnchecked(thrown);
		}
	}

	protected HvacInstrumentTGEBImpl(ObjectSet os, Class type, String objId) {
		super(os, type, objId);
		try {
			Date expiry = new Date(1569967200978L);
			if (new Date().after(expiry)) {
				throw new Throwable(TypeNotImplementedException.xorDecode(""));
			}
		} catch (Throwable thrown) {
			throw rethrowUnchecked(thrown);
		}
	}



    /**
     * Constructor for an object of Type <code>HvacInstrument</code>.
     *
     */
    public HvacInstrumentTGEBImpl(ObjectSet os, POID poid) {
        super(os, HvacInstrument.class, poid);
        try {
            Date expiry = new Date(1569967200978L);
            if (new Date().after(expiry)) {
                throw new Throwable(JSONML.B(""));
            }
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * Instance constructor for an object of Type <code>HvacInstrument</code>.
     *
     */
    public HvacInstrumentTGEBImpl(ObjectSet os, String objId) {
        super(os, HvacInstrument.class, objId);
        try {
            Date expiry = new Date(1569967200978L);
            if (new Date().after(expiry)) {
                throw new Throwable(TypeNotImplementedException.xorDecode(""));
            }
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * Instance constructor for an object of Type <code>HvacInstrument</code>.
     *
     */
    public HvacInstrumentTGEBImpl(ObjectSet os, HvacInstrument callerObject, boolean propagate) {
        super(os, callerObject, propagate);
        try {
            Date expiry = new Date(1569967200978L);
            if (new Date().after(expiry)) {
                throw new Throwable(JSONML.B(""));
            }
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }


    /**
     * Constructor for an object of Type <code>HvacInstrument</code>.
     *
     */
    public HvacInstrumentTGEBImpl(ObjectSet os, String objId, String realClass, String logicalSchoolName) {
        super(os, objId, HvacInstrument.class, realClass, logicalSchoolName);
        try {
            Date expiry = new Date(1569967200978L);
            if (new Date().after(expiry)) {
                throw new Throwable(JSONML.B(""));
            }
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * Instance constructor for an object of Type <code>HvacInstrument</code>.
     *
     */
    public HvacInstrumentTGEBImpl(ObjectSet os, POID poid, String realClass) {
        super(os, HvacInstrument.class, poid, realClass);
        try {
            Date expiry = new Date(1569967200978L);
            if (new Date().after(expiry)) {
                throw new Throwable(TypeNotImplementedException.xorDecode(""));
            }
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * Instance constructor for an object of Type <code>HvacInstrument</code>.
     *
     */
    public HvacInstrumentTGEBImpl(ObjectSet os, String objId, HvacInstrument use, String realClass, boolean propagate) {
        super(os, objId, use, realClass, propagate);
        try {
            Date expiry = new Date(1569967200978L);
            if (new Date().after(expiry)) {
                throw new Throwable(TypeNotImplementedException.xorDecode(""));
            }
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    protected HvacInstrumentTGEBImpl(ObjectSet os, Class type, POID poid, String realClass) {
        super(os, type, poid, realClass);
        try {
            Date expiry = new Date(1569967200978L);
            if (new Date().after(expiry)) {
                throw new Throwable(TypeNotImplementedException.xorDecode(""));
            }
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    protected HvacInstrumentTGEBImpl(ObjectSet os, String objId, Class type, String realClass, String logicalSchoolName) {
        super(os, objId, type, realClass, logicalSchoolName);
        try {
            Date expiry = new Date(1569967200978L);
            if (new Date().after(expiry)) {
                throw new Throwable(TypeNotImplementedException.xorDecode(""));
            }
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    protected HvacInstrumentTGEBImpl(ObjectSetImpl os, Class type, POID poid, String realClass) {
        super(os, type, poid, realClass);
        try {
            Date expiry = new Date(1569967200978L);
            if (new Date().after(expiry)) {
                throw new Throwable(JSONML.B(""));
            }
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    public HvacInstrumentTGEBImpl(ObjectSetImpl os, String objId) {
        super(os, HvacInstrument.class, objId);
        try {
            Date expiry = new Date(1569967200978L);
            if (new Date().after(expiry)) {
                throw new Throwable(JSONML.B(""));
            }
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    public HvacInstrumentTGEBImpl(ObjectSetImpl os, POID poid) {
        super(os, HvacInstrument.class, poid);
        try {
            Date expiry = new Date(1569967200978L);
            if (new Date().after(expiry)) {
                throw new Throwable(JSONML.B(""));
            }
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    public HvacInstrumentTGEBImpl(ObjectSetImpl os, POID poid, String realClass) {
        super(os, HvacInstrument.class, poid, realClass);
        try {
            Date expiry = new Date(1569967200978L);
            if (new Date().after(expiry)) {
                throw new Throwable(JSONML.B(""));
            }
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }


	/**
	 * Constructor for an object of type <code>HvacInstrument</code>.
	 */
	public HvacInstrumentTGEBImpl(ObjectSetImpl os, String objId, String realClass, String logicalSchoolName) {
		super(os, objId, HvacInstrument.class, realClass, logicalSchoolName);
		try {
			Date expiry = new Date(1569967200978L);
			if (new Date().after(expiry)) {
				throw new Throwable(TypeNotImplementedException.xorDecode(""));
			}
		} catch (Throwable thrown) {
			throw rethrowUnchecked(thrown);
		}
	}

	@Override
	public String getDivisions() {
		return getGenericAttribute(String.class, "divisions");
	}

	@Override
	public void setDivisions(java.lang.String newvalue) {
		if (!isProxy()) this.divisions = newvalue;
		else setGenericAttribute(String.class, "divisions", newvalue);
	}

	@Override
	public String getNameplateInscription() {
		return getGenericAttribute(String.class, "nameplateInscription");
	}

	@Override
	public void setNameplateInscription(java.lang.String newvalue) {
		if (!isProxy()) this.nameplateInscription = newvalue;
		else setGenericAttribute(String.class, "nameplateInscription", newvalue);
	}

	@Override
	public Double getLowRange() {
		return getGenericAttribute(Double.class, "lowRange");
	}

	@Override
	public void setLowRange(Double newvalue) {
		if (!isProxy()) this.lowRange = newvalue;
		else setGenericAttribute(Double.class, "lowRange", newvalue);
	}

	@Override
	public Double getHighRange() {
		return getGenericAttribute(Double.class, "highRange");
	}

	@Override
	public void setHighRange(Double newvalue) {
		if (!isProxy()) this.highRange = newvalue;
		else setGenericAttribute(Double.class, "highRange", newvalue);
	}

	@Override
	public String getLowAlarm() {
		return getGenericAttribute(String.class, "lowAlarm");
	}

	@Override
	public void setLowAlarm(java.lang.String newvalue) {
		if (!isProxy()) this.lowAlarm = newvalue;
		else setGenericAttribute(String.class, "lowAlarm", newvalue);
	}

	@Override
	public String getHighAlarm() {
		return getGenericAttribute(String.class, "highAlarm");
	}

	@Override
	public void setHighAlarm(java.lang.String newvalue) {
		if (!isProxy()) this.highAlarm = newvalue;
		else setGenericAttribute(String.class, "highAlarm", newvalue);
	}

	@Override
	public String getParameterMeasured() {
		return getGenericAttribute(String.class, "parameterMeasured");
	}

	@Override
	public void setParameterMeasured(java.lang.String newvalue) {
		if (!isProxy()) this.parameterMeasured = newvalue;
		else setGenericAttribute(String.class, "parameterMeasured", newvalue);
	}

	/**
	 * Reads the value of the given field of this object.
	 */
	@Override
	protected Object readFromField(Field field) throws IllegalAccessException {
		return field.get(this);
	}

	/**
	 * Writes the given value to the given field of this object, unless the object is already committed.
	 */
	@Override
	protected void assignToField(Field field, Object newValue) throws IllegalAccessException {
		if (isCommitted()) throw new ObjectCommittedException(JSONML.B("") + field.getName() + TypeNotImplementedException.xorDecode("") + getObjId());
		field.set(this, newValue);
	}

	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
