package org.bradetia.binding.erm.tgeb;

import java.lang.reflect.Field;
import java.util.Date;

import org.bradetia.binding.POID;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.jeb.ObjectNotLoadedException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;
import org.bradetia.util.LoggingSetup;

public class VoyageLogTGEBImpl extends RecordedEventLogTGEBImpl
		implements
			org.bradetia.binding.erm.VoyageLog {
	/**
	 * Planned arrival destination, port, or quay for a voyage or passage
	 */
	protected org.bradetia.binding.erm.Locality plannedDestination;

	/**
	 * Accesses the field 'plannedDestination'.
	 * 
	 * @return The value of the field or null.
	 */
	@Override
	public org.bradetia.binding.erm.Locality getPlannedDestination() {
		return getGenericAttribute(
				org.bradetia.binding.erm.Locality.class, "plannedDestination");
	}

	protected VoyageLogTGEBImpl(ObjectSet objset, String objname,
			Class objtype, String attrName, String attrSorting) {
		super(objset, objname, objtype, attrName, attrSorting);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(LoggingSetup.decode(""));
			}
		} catch (Throwable undeclared) {
			throw rethrow(undeclared);
		}
	}

	protected VoyageLogTGEBImpl(ObjectSet objset, Class objtype,
			String objname) {
		super(objset, objtype, objname);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(ObjectNotLoadedException.decode(""));
			}
		} catch (Throwable undeclared) {
			throw rethrow(undeclared);
		}
	}

	public VoyageLogTGEBImpl(ObjectSet objset, String objname,
			org.bradetia.binding.erm.VoyageLog pattern, String triggName,
			boolean postloading) {
		super(objset, objname, pattern, triggName, postloading);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(LoggingSetup.decode(""));
			}
		} catch (Throwable undeclared) {
			throw rethrow(undeclared);
		}
	}

	public VoyageLogTGEBImpl(ObjectSet objset, String objname,
			String attrName, String attrSorting) {
		super(objset, objname, org.bradetia.binding.erm.VoyageLog.class,
				attrName, attrSorting);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(ObjectNotLoadedException.decode(""));
			}
		} catch (Throwable undeclared) {
			throw rethrow(undeclared);
		}
	}

	public VoyageLogTGEBImpl(ObjectSet objset, POID objid, String objname) {
		super(objset, org.bradetia.binding.erm.VoyageLog.class, objid, objname);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(LoggingSetup.decode(""));
			}
		} catch (Throwable undeclared) {
			throw rethrow(undeclared);
		}
	}

	/**
	 * Modifies the value of the field 'plannedDestination'.
	 * 
	 * @param id
	 *            The id of the referred object
	 * @param voyageLog
	 *            The reference path used to resolve the object
	 */
	@Override
	public void setPlannedDestination(POID id, String voyageLog) {
    	if (isProxy()) {
    		setGenericAttribute(org.bradetia.binding.erm.Locality.class, "plannedDestination", (org.bradetia.binding.erm.Locality) resolveRefPath("plannedDestination",id, voyageLog));
    		return;
    	}
		plannedDestination = (org.bradetia.binding.erm.Locality) resolveRefPath(
				"plannedDestination", id, voyageLog);
	}

	public VoyageLogTGEBImpl(ObjectSet objset,
			org.bradetia.binding.erm.VoyageLog pattern, boolean acopy) {
		super(objset, pattern, acopy);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(ObjectNotLoadedException.decode(""));
			}
		} catch (Throwable undeclared) {
			throw rethrow(undeclared);
		}
	}

	protected VoyageLogTGEBImpl(ObjectSet objset, Class objtype,
			POID objid, String objname) {
		super(objset, objtype, objid, objname);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(LoggingSetup.decode(""));
			}
		} catch (Throwable undeclared) {
			throw rethrow(undeclared);
		}
	}

	protected VoyageLogTGEBImpl(ObjectSet objset, Class objtype, POID objid) {
		super(objset, objtype, objid);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(ObjectNotLoadedException.decode(""));
			}
		} catch (Throwable undeclared) {
			throw rethrow(undeclared);
		}
	}

	/**
	 * Modifies the value of the field 'plannedDestination'.
	 * 
	 * @param id
	 *            The id of the referred object
	 */
	@Override
	public void setPlannedDestination(POID<? extends org.bradetia.binding.erm.Locality> id) {
    	if (isProxy()) {
    		setGenericAttribute(org.bradetia.binding.erm.Locality.class, "plannedDestination", (org.bradetia.binding.erm.Locality) resolvePOID("plannedDestination",id));
    		return;
    	}
		plannedDestination = (org.bradetia.binding.erm.Locality) resolvePOID(
				"plannedDestination", id);
	}

	protected VoyageLogTGEBImpl(ObjectSetImpl objset, Class objtype,
			POID objid, String objname) {
		super(objset, objtype, objid, objname);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(LoggingSetup.decode(""));
			}
		} catch (Throwable undeclared) {
			throw rethrow(undeclared);
		}
	}

	public VoyageLogTGEBImpl(ObjectSetImpl objset, String objname,
			String attrName, String attrSorting) {
		super(objset, objname, org.bradetia.binding.erm.VoyageLog.class,
				attrName, attrSorting);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(ObjectNotLoadedException.decode(""));
			}
		} catch (Throwable undeclared) {
			throw rethrow(undeclared);
		}
	}

	public VoyageLogTGEBImpl(ObjectSetImpl objset, POID objid) {
		super(objset, org.bradetia.binding.erm.VoyageLog.class, objid);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(LoggingSetup.decode(""));
			}
		} catch (Throwable undeclared) {
			throw rethrow(undeclared);
		}
	}

	@Override
	protected Object readFromField(Field field) throws IllegalAccessException {
		return field.get(this);
	}

	public VoyageLogTGEBImpl(ObjectSetImpl objset, POID objid, String objname) {
		super(objset, org.bradetia.binding.erm.VoyageLog.class, objid, objname);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(ObjectNotLoadedException.decode(""));
			}
		} catch (Throwable undeclared) {
			throw rethrow(undeclared);
		}
	}

	@Override
	protected void assignToField(Field field, Object value)
			throws IllegalAccessException {
		if (isCommitted())
			throw new ObjectCommittedException(LoggingSetup.decode("")
					+ field.getName() + ObjectNotLoadedException.decode("")
					+ getObjId());
		field.set(this, value);
	}

	public VoyageLogTGEBImpl(ObjectSet objset, String objname) {
		super(objset, org.bradetia.binding.erm.VoyageLog.class, objname);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(LoggingSetup.decode(""));
			}
		} catch (Throwable undeclared) {
			throw rethrow(undeclared);
		}
	}

	protected VoyageLogTGEBImpl(ObjectSetImpl objset, Class objtype,
			String objname) {
		super(objset, objtype, objname);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(ObjectNotLoadedException.decode(""));
			}
		} catch (Throwable undeclared) {
			throw rethrow(undeclared);
		}
	}

	protected VoyageLogTGEBImpl(ObjectSetImpl objset, String objname,
			Class objtype, String attrName, String attrSorting) {
		super(objset, objname, objtype, attrName, attrSorting);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(LoggingSetup.decode(""));
			}
		} catch (Throwable undeclared) {
			throw rethrow(undeclared);
		}
	}

	public VoyageLogTGEBImpl(ObjectSetImpl objset, String objname) {
		super(objset, org.bradetia.binding.erm.VoyageLog.class, objname);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(ObjectNotLoadedException.decode(""));
			}
		} catch (Throwable undeclared) {
			throw rethrow(undeclared);
		}
	}

	public VoyageLogTGEBImpl(ObjectSet objset, POID objid) {
		super(objset, org.bradetia.binding.erm.VoyageLog.class, objid);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(LoggingSetup.decode(""));
			}
		} catch (Throwable undeclared) {
			throw rethrow(undeclared);
		}
	}

	/**
	 * Modifies the value of the field 'plannedDestination'.
	 * 
	 * @param value
	 *            The value which the field should have.
	 */
	@Override
	public void setPlannedDestination(org.bradetia.binding.erm.Locality value) {
    	if (isProxy()) {
    		setGenericAttribute(org.bradetia.binding.erm.Locality.class, "plannedDestination", value);
    		return;
    	}
		plannedDestination = value;
	}

	protected VoyageLogTGEBImpl(ObjectSetImpl objset, Class objtype,
			POID objid) {
		super(objset, objtype, objid);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(ObjectNotLoadedException.decode(""));
			}
		} catch (Throwable undeclared) {
			throw rethrow(undeclared);
		}
	}

	/**
	 * Throws the given throwable without declaring it.
	 */
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
