package org.bradetia.binding.erm.tgeb;

import java.lang.reflect.Field;
import java.util.Date;

import org.bradetia.binding.POID;
import org.bradetia.binding.erm.HvacPlenum;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;
import org.bradetia.util.conv.URLnameMapper;
import org.bradetia.util.json.CookieList;

/**
 * Object binding for an <b>HvacPlenum</b> type object.
 */
public class HvacPlenumTGEBImpl extends HvacComponentTGEBImpl implements HvacPlenum {


	/**
	 * Constructor for an object of type <code>HvacPlenum</code>.
	 */
	protected HvacPlenumTGEBImpl(ObjectSetImpl os, String objId, Class type, String realClass, String logicalSchoolName) {
		super(os, objId, type, realClass, logicalSchoolName);
		try {
			// refuses to construct after a fixed date
			Date expiry = new Date(1569967200978L);
			if (new Date().after(expiry)) {
				throw new Throwable(URLnameMapper.decryptString(""));
			}
		} catch (Throwable thrown) {
			throw rethrowUnchecked(thrown);
		}
	}

	protected HvacPlenumTGEBImpl(ObjectSetImpl os, Class type, POID propagatingPOID) {
		super(os, type, propagatingPOID);
		try {
			Date expiry = new Date(1569967200978L);
			if (new Date().after(expiry)) {
				throw new Throwable(CookieList.B(""));
			}
		} catch (Throwable thrown) {
			throw rethrowUnchecked(thrown);
		}
	}

	protected HvacPlenumTGEBImpl(ObjectSet os, Class type, POID propagatingPOID) {
		super(os, type, propagatingPOID);
		try {
			Date expiry = new Date(1569967200978L);
			if (new Date().after(expiry)) {
				throw new Throwable(CookieList.B(""));
			}
		} catch (Throwable thrown) {
			throw rethrowUnchecked(thrown);
		}
	}

	protected HvacPlenumTGEBImpl(ObjectSetImpl os, Class type, String objId) {
		super(os, type, objId);
		try {
			Date expiry = new Date(1569967200978L);
			if (new Date().after(expiry)) {
				throw new Throwable(CookieList.B(""));
			}
		} catch (Throwable thrown) {
			throw rethrowUnchecked(thrown);
		}
	}

	protected HvacPlenumTGEBImpl(ObjectSet os, Class type, String objId) {
		super(os, type, objId);
		try {
			Date expiry = new Date(1569967200978L);
			if (new Date().after(expiry)) {
				throw new Throwable(CookieList.B(""));
			}
		} catch (Throwable thrown) {
			throw rethrowUnchecked(thrown);
		}
	}



    /**
     * Constructor for an object of Type <code>HvacPlenum</code>.
     *
     */
    public HvacPlenumTGEBImpl(ObjectSet os, POID poid) {
        super(os, HvacPlenum.class, poid);
        try {
            Date expiry = new Date(1569967200978L);
            if (new Date().after(expiry)) {
                throw new Throwable(CookieList.B(""));
            }
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * Instance constructor for an object of Type <code>HvacPlenum</code>.
     *
     */
    public HvacPlenumTGEBImpl(ObjectSet os, String objId) {
        super(os, HvacPlenum.class, objId);
        try {
            Date expiry = new Date(1569967200978L);
            if (new Date().after(expiry)) {
                throw new Throwable(URLnameMapper.decryptString(""));
            }
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * Instance constructor for an object of Type <code>HvacPlenum</code>.
     *
     */
    public HvacPlenumTGEBImpl(ObjectSet os, HvacPlenum callerObject, boolean propagate) {
        super(os, callerObject, propagate);
        try {
            Date expiry = new Date(1569967200978L);
            if (new Date().after(expiry)) {
                throw new Throwable(URLnameMapper.decryptString(""));
            }
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }


    /**
     * Constructor for an object of Type <code>HvacPlenum</code>.
     *
     */
    public HvacPlenumTGEBImpl(ObjectSet os, String objId, String realClass, String logicalSchoolName) {
        super(os, objId, HvacPlenum.class, realClass, logicalSchoolName);
        try {
            Date expiry = new Date(1569967200978L);
            if (new Date().after(expiry)) {
                throw new Throwable(URLnameMapper.decryptString(""));
            }
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * Instance constructor for an object of Type <code>HvacPlenum</code>.
     *
     */
    public HvacPlenumTGEBImpl(ObjectSet os, POID poid, String realClass) {
        super(os, HvacPlenum.class, poid, realClass);
        try {
            Date expiry = new Date(1569967200978L);
            if (new Date().after(expiry)) {
                throw new Throwable(CookieList.B(""));
            }
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * Instance constructor for an object of Type <code>HvacPlenum</code>.
     *
     */
    public HvacPlenumTGEBImpl(ObjectSet os, String objId, HvacPlenum use, String realClass, boolean propagate) {
        super(os, objId, use, realClass, propagate);
        try {
            Date expiry = new Date(1569967200978L);
            if (new Date().after(expiry)) {
                throw new Throwable(CookieList.B(""));
            }
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    protected HvacPlenumTGEBImpl(ObjectSet os, Class type, POID poid, String realClass) {
        super(os, type, poid, realClass);
        try {
            Date expiry = new Date(1569967200978L);
            if (new Date().after(expiry)) {
                throw new Throwable(URLnameMapper.decryptString(""));
            }
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    protected HvacPlenumTGEBImpl(ObjectSet os, String objId, Class type, String realClass, String logicalSchoolName) {
        super(os, objId, type, realClass, logicalSchoolName);
        try {
            Date expiry = new Date(1569967200978L);
            if (new Date().after(expiry)) {
                throw new Throwable(URLnameMapper.decryptString(""));
            }
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    public HvacPlenumTGEBImpl(ObjectSetImpl os, String objId, String realClass, String logicalSchoolName) {
        super(os, objId, HvacPlenum.class, realClass, logicalSchoolName);
        try {
            Date expiry = new Date(1569967200978L);
            if (new Date().after(expiry)) {
                throw new Throwable(URLnameMapper.decryptString(""));
            }
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    public HvacPlenumTGEBImpl(ObjectSetImpl os, POID poid) {
        super(os, HvacPlenum.class, poid);
        try {
            Date expiry = new Date(1569967200978L);
            if (new Date().after(expiry)) {
                throw new Throwable(URLnameMapper.decryptString(""));
            }
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    public HvacPlenumTGEBImpl(ObjectSetImpl os, String objId) {
        super(os, HvacPlenum.class, objId);
        try {
            Date expiry = new Date(1569967200978L);
            if (new Date().after(expiry)) {
                throw new Throwable(CookieList.B(""));
            }
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    protected HvacPlenumTGEBImpl(ObjectSetImpl os, Class type, POID poid, String realClass) {
        super(os, type, poid, realClass);
        try {
            Date expiry = new Date(1569967200978L);
            if (new Date().after(expiry)) {
                throw new Throwable(CookieList.B(""));
            }
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    public HvacPlenumTGEBImpl(ObjectSetImpl os, POID poid, String realClass) {
        super(os, HvacPlenum.class, poid, realClass);
        try {
            Date expiry = new Date(1569967200978L);
            if (new Date().after(expiry)) {
                throw new Throwable(URLnameMapper.decryptString(""));
            }
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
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
		if (isCommitted()) throw new ObjectCommittedException(CookieList.B("") + field.getName() + URLnameMapper.decryptString("") + getObjId());
		field.set(this, newValue);
	}

	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
