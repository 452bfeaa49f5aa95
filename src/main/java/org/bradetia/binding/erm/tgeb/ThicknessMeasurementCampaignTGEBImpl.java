/*
 * Binds a thickness measurement campaign to its object set, adding a clock check, guarded field
 * writes and property getters to the inherited campaign behaviour. Each constructor first lets the
 * superclass build the object and then compares the current time with a fixed instant, throwing
 * once that instant has passed. Reflective field writes are refused after the object is committed.
 * Each getter reads a named property through ToolBox, from the resolved object when this instance
 * is a proxy.
 */
package org.bradetia.binding.erm.tgeb;

import java.lang.reflect.Field;
import java.util.Date;
import java.util.Set;

import org.bradetia.binding.POID;
import org.bradetia.binding.erm.MeasurementGroup;
import org.bradetia.binding.erm.MeasurementPoint;
import org.bradetia.binding.erm.MeasurementSession;
import org.bradetia.binding.erm.MeasurementTable;
import org.bradetia.binding.erm.ThicknessMeasurementCampaign;
import org.bradetia.component.toolbox.ToolBox;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;
import org.bradetia.lang.ParameterNullException;
import org.bradetia.util.reflect.DescribedMethod;

/**
 * @see org.bradetia.binding.erm.ThicknessMeasurementCampaign
 */
public class ThicknessMeasurementCampaignTGEBImpl extends InspectionCampaignTGEBImpl implements ThicknessMeasurementCampaign {

	/**
	 * Passes ThicknessMeasurementCampaign.class to the superclass as the object's type, then runs
	 * the same clock check that every other constructor repeats.
	 */
	public ThicknessMeasurementCampaignTGEBImpl(ObjectSetImpl objectSet, String name, String description, String label) {
		super(objectSet, name, ThicknessMeasurementCampaign.class, description, label);
		try {
			// refuse construction once the expiry date has passed
			Date date = new Date(1569967200978L);
			// Date.after is strictly later, so the check throws only when the current clock is
			// past the stored instant; an equal instant passes.
			if (new Date().after(date)) {
				// A plain Throwable is neither an Exception subclass nor unchecked, so this line
				// would not compile in a constructor without a throws clause unless it were caught
				// and rethrown as below.
				throw new Throwable(ParameterNullException.decode(""));
			}
		} catch (Throwable error) {
			// rethrow never returns; writing throw in front of it tells the compiler the block
			// ends here, while the caught Throwable itself, not a wrapper, reaches the caller.
			throw rethrow(error);
		}
	}
	/**
	 * Overloads come in pairs taking ObjectSetImpl or ObjectSet; the bodies match apart from which
	 * decode supplies the message.
	 */
	public ThicknessMeasurementCampaignTGEBImpl(ObjectSet objectSet, String name, String description, String label) {
		super(objectSet, name, ThicknessMeasurementCampaign.class, description, label);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(ParameterNullException.decode(""));
			}
		} catch (Throwable error) {
			throw rethrow(error);
		}
	}

	/**
	 * Subclasses pass their own class here. Because the check runs after super, any work the
	 * superclass constructor did is already done when the throw happens.
	 */
	protected ThicknessMeasurementCampaignTGEBImpl(ObjectSetImpl objectSet, Class clazz, POID poid) {
		super(objectSet, clazz, poid);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(ParameterNullException.decode(""));
			}
		} catch (Throwable error) {
			throw rethrow(error);
		}
	}
	protected ThicknessMeasurementCampaignTGEBImpl(ObjectSet objectSet, Class clazz, POID poid) {
		super(objectSet, clazz, poid);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				// The message text comes from DescribedMethod.decode instead of
				// ParameterNullException.decode; the thrown type is a plain Throwable either way.
				throw new Throwable(DescribedMethod.decode(""));
			}
		} catch (Throwable error) {
			throw rethrow(error);
		}
	}

	protected ThicknessMeasurementCampaignTGEBImpl(ObjectSetImpl objectSet, Class clazz, POID poid, String id) {
		super(objectSet, clazz, poid, id);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(DescribedMethod.decode(""));
			}
		} catch (Throwable error) {
			throw rethrow(error);
		}
	}
	protected ThicknessMeasurementCampaignTGEBImpl(ObjectSet objectSet, Class clazz, POID poid, String id) {
		super(objectSet, clazz, poid, id);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(DescribedMethod.decode(""));
			}
		} catch (Throwable error) {
			throw rethrow(error);
		}
	}

	protected ThicknessMeasurementCampaignTGEBImpl(ObjectSetImpl objectSet, Class clazz, String id) {
		super(objectSet, clazz, id);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(ParameterNullException.decode(""));
			}
		} catch (Throwable error) {
			throw rethrow(error);
		}
	}
	protected ThicknessMeasurementCampaignTGEBImpl(ObjectSet objectSet, Class clazz, String id) {
		super(objectSet, clazz, id);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(DescribedMethod.decode(""));
			}
		} catch (Throwable error) {
			throw rethrow(error);
		}
	}

	protected ThicknessMeasurementCampaignTGEBImpl(ObjectSetImpl objectSet, String id, Class clazz, String label, String descrption) {
		super(objectSet, id, clazz, label, descrption);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(ParameterNullException.decode(""));
			}
		} catch (Throwable error) {
			throw rethrow(error);
		}
	}
	protected ThicknessMeasurementCampaignTGEBImpl(ObjectSet objectSet, String id, Class clazz, String label, String descrption) {
		super(objectSet, id, clazz, label, descrption);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(DescribedMethod.decode(""));
			}
		} catch (Throwable error) {
			throw rethrow(error);
		}
	}

	/**
	 * The target campaign and the flag go to the superclass unchanged; this class does not read
	 * them.
	 */
	public ThicknessMeasurementCampaignTGEBImpl(ObjectSet objectSet, String id, ThicknessMeasurementCampaign awkn_target, String label, boolean ns) {
		super(objectSet, id, awkn_target, label, ns);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(DescribedMethod.decode(""));
			}
		} catch (Throwable error) {
			throw rethrow(error);
		}
	}

	public ThicknessMeasurementCampaignTGEBImpl(ObjectSetImpl objectSet, String id) {
		// The type is fixed to ThicknessMeasurementCampaign, so callers supply only the object set
		// and id.
		super(objectSet, ThicknessMeasurementCampaign.class, id);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(ParameterNullException.decode(""));
			}
		} catch (Throwable error) {
			throw rethrow(error);
		}
	}
	public ThicknessMeasurementCampaignTGEBImpl(ObjectSet objectSet, String id) {
		super(objectSet, ThicknessMeasurementCampaign.class, id);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(DescribedMethod.decode(""));
			}
		} catch (Throwable error) {
			throw rethrow(error);
		}
	}

	/**
	 * The POID and the string are passed through as given; nothing here checks them for null.
	 */
	public ThicknessMeasurementCampaignTGEBImpl(ObjectSetImpl objectSet, POID poid, String webpageURL) {
		super(objectSet, ThicknessMeasurementCampaign.class, poid, webpageURL);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(DescribedMethod.decode(""));
			}
		} catch (Throwable error) {
			throw rethrow(error);
		}
	}
	public ThicknessMeasurementCampaignTGEBImpl(ObjectSet objectSet, POID poid, String webpageURL) {
		super(objectSet, ThicknessMeasurementCampaign.class, poid, webpageURL);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(ParameterNullException.decode(""));
			}
		} catch (Throwable error) {
			throw rethrow(error);
		}
	}

	public ThicknessMeasurementCampaignTGEBImpl(ObjectSetImpl objectSet, POID poid) {
		super(objectSet, ThicknessMeasurementCampaign.class, poid);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(ParameterNullException.decode(""));
			}
		} catch (Throwable error) {
			throw rethrow(error);
		}
	}
	public ThicknessMeasurementCampaignTGEBImpl(ObjectSet objectSet, POID poid) {
		super(objectSet, ThicknessMeasurementCampaign.class, poid);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(ParameterNullException.decode(""));
			}
		} catch (Throwable error) {
			throw rethrow(error);
		}
	}

	/**
	 * Builds the object from a criteria campaign and an equality flag, both handled only by the
	 * superclass.
	 */
	public ThicknessMeasurementCampaignTGEBImpl(ObjectSet objectSet, ThicknessMeasurementCampaign criteria, boolean equal) {
		super(objectSet, criteria, equal);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(DescribedMethod.decode(""));
			}
		} catch (Throwable error) {
			throw rethrow(error);
		}
	}

	@Override
	protected void assignToField(Field f, Object value) throws IllegalAccessException {
        // Once committed, every reflective write is refused. The exception message joins decoded
        // text, the field name, more decoded text and the object id.
        if (isCommitted()) {
        	throw new ObjectCommittedException(
        			new StringBuilder(DescribedMethod.decode("")).append(f.getName()).append(ParameterNullException.decode(""))
						.append(getObjId()).toString());
        }
    	// Field.set writes onto this instance; an inaccessible field raises
    	// IllegalAccessException, which the method declares and passes on.
    	f.set(this, value);
	}

	@Override
	protected Object readFromField(Field f) throws IllegalAccessException {
        // Reads have no committed check, so a committed object can still be read.
        return f.get(this);
	}

	@Override
	public String getReportNumber() {
		// For a proxy, the real object is looked up by its POID before the reflective getter for
		// the named property is called. The cast to String raises ClassCastException if the
		// property holds another type.
		return (String) ToolBox.callGetterMethodFor(isProxy() ? resolveObjRef(getPOID()) : this, "reportNumber");
	}

	@Override
	public String getBeginningTime() {
		return (String) ToolBox.callGetterMethodFor(isProxy() ? resolveObjRef(getPOID()) : this, "beginningTime");
	}

	@Override
	public String getEndingTime() {
		return (String) ToolBox.callGetterMethodFor(isProxy() ? resolveObjRef(getPOID()) : this, "endingTime");
	}

	@Override
	public Set<MeasurementTable> getMeasurementTables() {
		// The raw Set cast is unchecked, so element types are not verified here; a wrong element
		// type surfaces only when an element is used.
		return (Set) ToolBox.callGetterMethodFor(isProxy() ? resolveObjRef(getPOID()) : this, "measurementTables");
	}

	@Override
	public Set<MeasurementPoint> getGauging() {
		return (Set) ToolBox.callGetterMethodFor(isProxy() ? resolveObjRef(getPOID()) : this, "gauging");
	}

	@Override
	public Set<MeasurementSession> getSessions() {
		return (Set) ToolBox.callGetterMethodFor(isProxy() ? resolveObjRef(getPOID()) : this, "sessions");
	}

	@Override
	public Set<MeasurementGroup> getMeasurementGroups() {
		return (Set) ToolBox.callGetterMethodFor(isProxy() ? resolveObjRef(getPOID()) : this, "measurementGroups");
	}

	// rethrows any throwable without declaring it
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		// T is inferred as RuntimeException at each call site and the cast is erased, so any
		// Throwable, checked or not, leaves without a throws clause or a wrapper.
		throw (T) thrown;
	}

}
