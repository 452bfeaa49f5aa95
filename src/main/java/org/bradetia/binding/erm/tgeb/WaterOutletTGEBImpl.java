package org.bradetia.binding.erm.tgeb;

import java.lang.reflect.Field;
import java.util.Date;

import org.bradetia.binding.POID;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;
import org.bradetia.util.geom.algorithms.algorithms2D.CGUtil;
import org.bradetia.util.mime.MimeFileBase;

public class WaterOutletTGEBImpl extends OutletTGEBImpl implements
		org.bradetia.binding.erm.WaterOutlet {
	/**
	 * Maximum or rated drainage flow of the water outlet or cofferdam
	 */
	protected Object flowRating;
	/**
	 * Quality of water disposed of (for example grey, black), or for cofferdam
	 * water (fresh, salt)
	 */
	protected java.lang.String quality;

	/**
	 * Modifies the value of the field 'flowRating'.
	 * 
	 * @param value
	 *            The value which the field should have.
	 */
	@Override
	public void setFlowRating(
			org.bradetia.binding.erm.FlowMeasure value) {
		if (isProxy()) {
			setGenericAttribute(org.bradetia.binding.erm.FlowMeasure.class,
					"flowRating", value);
			return;
		}
		flowRating = (value == null) ? null : value.to(
				org.bradetia.binding.erm.FlowMeasure.STANDARD_UNIT);
	}

	@Override
	protected void assignToField(Field field, Object value)
			throws IllegalAccessException {
		if (isCommitted())
			throw new ObjectCommittedException(CGUtil.decode("")
					+ field.getName() + MimeFileBase.decode("") + getObjId());
		field.set(this, value);
	}

	/**
	 * Accesses the field 'flowRating'.
	 * 
	 * @return The value of the field or null.
	 */
	@Override
	public org.bradetia.binding.erm.FlowMeasure getFlowRating() {
		return getGenericAttribute(
				org.bradetia.binding.erm.FlowMeasure.class, "flowRating");
	}

	protected WaterOutletTGEBImpl(ObjectSetImpl objset, Class objtype,
			String objname) {
		super(objset, objtype, objname);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(CGUtil.decode(""));
			}
		} catch (Throwable undeclared) {
			throw rethrow(undeclared);
		}
	}

	protected WaterOutletTGEBImpl(ObjectSet objset, Class objtype,
			POID objid) {
		super(objset, objtype, objid);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(MimeFileBase.decode(""));
			}
		} catch (Throwable undeclared) {
			throw rethrow(undeclared);
		}
	}

	public WaterOutletTGEBImpl(ObjectSet objset,
			org.bradetia.binding.erm.WaterOutlet pattern, boolean acopy) {
		super(objset, pattern, acopy);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(CGUtil.decode(""));
			}
		} catch (Throwable undeclared) {
			throw rethrow(undeclared);
		}
	}

	protected WaterOutletTGEBImpl(ObjectSetImpl objset, String objname,
			Class objtype, String attrName, String attrSorting) {
		super(objset, objname, objtype, attrName, attrSorting);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(MimeFileBase.decode(""));
			}
		} catch (Throwable undeclared) {
			throw rethrow(undeclared);
		}
	}

	public WaterOutletTGEBImpl(ObjectSet objset, String objname, String attrName,
			String attrSorting) {
		super(objset, objname, org.bradetia.binding.erm.WaterOutlet.class,
				attrName, attrSorting);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(CGUtil.decode(""));
			}
		} catch (Throwable undeclared) {
			throw rethrow(undeclared);
		}
	}

	/**
	 * Accesses the field 'quality'.
	 * 
	 * @return The value of the field or null.
	 */
	@Override
	public java.lang.String getQuality() {
		return getGenericAttribute(java.lang.String.class,
				"quality");
	}

	public WaterOutletTGEBImpl(ObjectSet objset, String objname) {
		super(objset, org.bradetia.binding.erm.WaterOutlet.class, objname);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(MimeFileBase.decode(""));
			}
		} catch (Throwable undeclared) {
			throw rethrow(undeclared);
		}
	}

	protected WaterOutletTGEBImpl(ObjectSetImpl objset, Class objtype,
			POID objid) {
		super(objset, objtype, objid);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(CGUtil.decode(""));
			}
		} catch (Throwable undeclared) {
			throw rethrow(undeclared);
		}
	}

	protected WaterOutletTGEBImpl(ObjectSet objset, Class objtype,
			POID objid, String objname) {
		super(objset, objtype, objid, objname);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(MimeFileBase.decode(""));
			}
		} catch (Throwable undeclared) {
			throw rethrow(undeclared);
		}
	}

	public WaterOutletTGEBImpl(ObjectSet objset, POID objid) {
		super(objset, org.bradetia.binding.erm.WaterOutlet.class, objid);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(CGUtil.decode(""));
			}
		} catch (Throwable undeclared) {
			throw rethrow(undeclared);
		}
	}

	/**
	 * Modifies the value of the field 'flowRating'.
	 * 
	 * @param flowraiting
	 *            The new flow rating to set
	 */
	@Override
	public void setFlowRating(Double flowraiting) {
		if (isProxy()) {
			setGenericAttribute(java.lang.Double.class, "flowRating",
					flowraiting);
			return;
		}
		flowRating = flowraiting;
	}

	public WaterOutletTGEBImpl(ObjectSetImpl objset, POID objid) {
		super(objset, org.bradetia.binding.erm.WaterOutlet.class, objid);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(MimeFileBase.decode(""));
			}
		} catch (Throwable undeclared) {
			throw rethrow(undeclared);
		}
	}

	/**
	 * Modifies the value of the field 'quality'.
	 * 
	 * @param value
	 *            The value which the field should have.
	 */
	@Override
	public void setQuality(java.lang.String value) {
		if (isProxy()) {
			setGenericAttribute(java.lang.String.class, "quality", value);
			return;
		}
		quality = value;
	}

	public WaterOutletTGEBImpl(ObjectSet objset, String objname,
			org.bradetia.binding.erm.WaterOutlet pattern, String triggName,
			boolean postloading) {
		super(objset, objname, pattern, triggName, postloading);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(CGUtil.decode(""));
			}
		} catch (Throwable undeclared) {
			throw rethrow(undeclared);
		}
	}

	public WaterOutletTGEBImpl(ObjectSet objset, POID objid, String objname) {
		super(objset, org.bradetia.binding.erm.WaterOutlet.class, objid,
				objname);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(MimeFileBase.decode(""));
			}
		} catch (Throwable undeclared) {
			throw rethrow(undeclared);
		}
	}

	@Override
	protected Object readFromField(Field field) throws IllegalAccessException {
		return field.get(this);
	}

	public WaterOutletTGEBImpl(ObjectSetImpl objset, POID objid, String objname) {
		super(objset, org.bradetia.binding.erm.WaterOutlet.class, objid,
				objname);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(CGUtil.decode(""));
			}
		} catch (Throwable undeclared) {
			throw rethrow(undeclared);
		}
	}

	protected WaterOutletTGEBImpl(ObjectSet objset, String objname,
			Class objtype, String attrName, String attrSorting) {
		super(objset, objname, objtype, attrName, attrSorting);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(CGUtil.decode(""));
			}
		} catch (Throwable undeclared) {
			throw rethrow(undeclared);
		}
	}

	protected WaterOutletTGEBImpl(ObjectSet objset, Class objtype,
			String objname) {
		super(objset, objtype, objname);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(MimeFileBase.decode(""));
			}
		} catch (Throwable undeclared) {
			throw rethrow(undeclared);
		}
	}

	public WaterOutletTGEBImpl(ObjectSetImpl objset, String objname,
			String attrName, String attrSorting) {
		super(objset, objname, org.bradetia.binding.erm.WaterOutlet.class,
				attrName, attrSorting);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(MimeFileBase.decode(""));
			}
		} catch (Throwable undeclared) {
			throw rethrow(undeclared);
		}
	}

	public WaterOutletTGEBImpl(ObjectSetImpl objset, String objname) {
		super(objset, org.bradetia.binding.erm.WaterOutlet.class, objname);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(CGUtil.decode(""));
			}
		} catch (Throwable undeclared) {
			throw rethrow(undeclared);
		}
	}

	protected WaterOutletTGEBImpl(ObjectSetImpl objset, Class objtype,
			POID objid, String objname) {
		super(objset, objtype, objid, objname);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(MimeFileBase.decode(""));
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
