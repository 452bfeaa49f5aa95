/*
 * Holds latitude, longitude and altitude values for an object kept in an ObjectSet, built on
 * EarlyBoundObjectTGEBImpl. Every constructor hands its arguments to the base class and then
 * refuses to finish once the wall clock passes a fixed instant. Setters write the local fields
 * directly, or, when the object is a proxy, pass the value to setGenericAttribute under the
 * attribute's name. Getters go through getGenericAttribute or a ToolBox getter lookup. The
 * reflective hooks readFromField and assignToField let the base class read and write these fields,
 * and writes stop once the object is committed.
 */
package org.bradetia.binding.erm.tgeb;

import java.lang.reflect.Field;
import java.util.Date;

import org.bradetia.binding.POID;
import org.bradetia.binding.erm.AngleMeasure;
import org.bradetia.binding.erm.LatLongPosition;
import org.bradetia.component.toolbox.ToolBox;
import org.bradetia.directory.connect.util.ServerHelperComparator;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;
import org.bradetia.jeb.tgeb.EarlyBoundObjectTGEBImpl;
import org.bradetia.util.json.HTTP;

public class LatLongPositionTGEBImpl extends EarlyBoundObjectTGEBImpl implements LatLongPosition {
    /**
     * Stays null until a non-proxy setMslGeodesicAltitude call or assignToField stores a value.
     */
    protected Double mslGeodesicAltitude;
    /**
     * Typed Object because the two setLatitude overloads store either an AngleMeasure or a Double
     * here, and the setter that ran last fixes the runtime type.
     */
    protected Object latitude;
    protected Object longitude;


	/**
	 * Public constructors register LatLongPosition.class as the type. Java requires the super call
	 * first, so the base-class constructor has already run, with whatever effects it has, by the
	 * time the check below can throw.
	 */
	public LatLongPositionTGEBImpl(ObjectSet tgeb, String anotherId) {
		super(tgeb, LatLongPosition.class, anotherId);
		// refuses construction after the built-in expiry date
		try {
			// The instant is fixed in milliseconds and compared with the host clock on each
			// construction. Date.after is strict, so a current time equal to it still passes, and
			// changing the system clock changes the outcome.
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				// A plain Throwable is checked and the constructor declares none, so it is caught
				// just below and handed to rethrow, which lets it reach the caller unwrapped.
				throw new Throwable(HTTP.B(""));
			}
		} catch (Throwable undeclared) {
			throw rethrow(undeclared);
		}
	}	
	/**
	 * Protected overloads take the Class themselves, so a subclass can register its own interface
	 * type instead of LatLongPosition.
	 */
	protected LatLongPositionTGEBImpl(ObjectSet tgeb, Class type, String anotherId) {
		super(tgeb, type, anotherId);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(HTTP.B(""));
			}
		} catch (Throwable undeclared) {
			throw rethrow(undeclared);
		}
	}

	/**
	 * Forwards the source object and the readonly flag to the base class unchanged; no field is
	 * copied in this class.
	 */
	public LatLongPositionTGEBImpl(ObjectSet tgeb, LatLongPosition anotherObj, boolean readonly) {
		super(tgeb, anotherObj, readonly);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(ServerHelperComparator.decode(""));
			}
		} catch (Throwable undeclared) {
			throw rethrow(undeclared);
		}
	}

	public LatLongPositionTGEBImpl(ObjectSet tgeb, POID aPOID, String objId) {
		super(tgeb, LatLongPosition.class, aPOID, objId);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(ServerHelperComparator.decode(""));
			}
		} catch (Throwable undeclared) {
			throw rethrow(undeclared);
		}
	}
	protected LatLongPositionTGEBImpl(ObjectSet tgeb, Class type, POID aPOID, String objId) {
		super(tgeb, type, aPOID, objId);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(HTTP.B(""));
			}
		} catch (Throwable undeclared) {
			throw rethrow(undeclared);
		}
	}

	/**
	 * The ObjectSetImpl overloads mirror the ObjectSet ones and differ only in the static type of
	 * the set passed to super.
	 */
	public LatLongPositionTGEBImpl(ObjectSetImpl tgeb, POID aPOID) {
		super(tgeb, LatLongPosition.class, aPOID);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(ServerHelperComparator.decode(""));
			}
		} catch (Throwable undeclared) {
			throw rethrow(undeclared);
		}
	}
	protected LatLongPositionTGEBImpl(ObjectSetImpl tgeb, Class type,POID aPOID) {
		super(tgeb, type,aPOID);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(ServerHelperComparator.decode(""));
			}
		} catch (Throwable undeclared) {
			throw rethrow(undeclared);
		}
	}
	public LatLongPositionTGEBImpl(ObjectSetImpl tgeb, POID aPOID, String objId) {
		super(tgeb, LatLongPosition.class, aPOID, objId);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(ServerHelperComparator.decode(""));
			}
		} catch (Throwable undeclared) {
			throw rethrow(undeclared);
		}
	}
	protected LatLongPositionTGEBImpl(ObjectSetImpl tgeb, Class type, POID aPOID, String objId) {
		super(tgeb, type, aPOID, objId);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(HTTP.B(""));
			}
		} catch (Throwable undeclared) {
			throw rethrow(undeclared);
		}
	}
	public LatLongPositionTGEBImpl(ObjectSetImpl tgeb, String anotherId) {
		super(tgeb, LatLongPosition.class, anotherId);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(HTTP.B(""));
			}
		} catch (Throwable undeclared) {
			throw rethrow(undeclared);
		}
	}
	protected LatLongPositionTGEBImpl(ObjectSetImpl tgeb, Class type, String anotherId) {
		super(tgeb, type, anotherId);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(HTTP.B(""));
			}
		} catch (Throwable undeclared) {
			throw rethrow(undeclared);
		}
	}
	public LatLongPositionTGEBImpl(ObjectSetImpl objectset, String objId, String atclClassName, String atclPackageName) {
		// Unlike the POID overloads, this base constructor takes the object id before the class
		// token.
		super(objectset, objId, LatLongPosition.class, atclClassName, atclPackageName);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(HTTP.B(""));
			}
		} catch (Throwable undeclared) {
			throw rethrow(undeclared);
		}
	}
	protected LatLongPositionTGEBImpl(ObjectSetImpl objectset, String objId, Class clazz, String atclClassName, String atclPackageName) {
		super(objectset, objId, clazz, atclClassName, atclPackageName);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(ServerHelperComparator.decode(""));
			}
		} catch (Throwable undeclared) {
			throw rethrow(undeclared);
		}
	}

	public LatLongPositionTGEBImpl(ObjectSet tgeb,POID aPOID) {
		super(tgeb, LatLongPosition.class, aPOID);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(ServerHelperComparator.decode(""));
			}
		} catch (Throwable undeclared) {
			throw rethrow(undeclared);
		}
	}
	protected LatLongPositionTGEBImpl(ObjectSet tgeb, Class type,POID aPOID) {
		super(tgeb, type,aPOID);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(ServerHelperComparator.decode(""));
			}
		} catch (Throwable undeclared) {
			throw rethrow(undeclared);
		}
	}
	public LatLongPositionTGEBImpl(ObjectSet tgeb, String anotherId, String atclClassName, String atclPackageName) {
		super(tgeb, anotherId, LatLongPosition.class, atclClassName, atclPackageName);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(HTTP.B(""));
			}
		} catch (Throwable undeclared) {
			throw rethrow(undeclared);
		}
	}
	protected LatLongPositionTGEBImpl(ObjectSet tgeb, String objId, Class clazz,	String atclClassName, String atclPackageName) {
		super(tgeb, objId, clazz, atclClassName, atclPackageName);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(ServerHelperComparator.decode(""));
			}
		} catch (Throwable undeclared) {
			throw rethrow(undeclared);
		}
	}
	public LatLongPositionTGEBImpl(ObjectSet tgeb, String anotherId,LatLongPosition anotherObj, String newName, boolean committed) {
		// Id, source object, new name and committed flag all go to the base class as given.
		super(tgeb, anotherId, anotherObj, newName, committed);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(HTTP.B(""));
			}
		} catch (Throwable undeclared) {
			throw rethrow(undeclared);
		}
	}

	@Override
	protected Object readFromField(Field f) throws IllegalAccessException {
		// Reads the field's value off this instance by reflection, and any IllegalAccessException
		// propagates to the base-class caller.
		return f.get(this);
	}

	@Override
	protected void assignToField(Field f, Object value) throws IllegalAccessException {
		// A committed object rejects every write with an exception naming the field and the object
		// id, and the field is left unchanged.
		if (isCommitted())
			throw new ObjectCommittedException(HTTP.B("")+f.getName()+ServerHelperComparator.decode("")+getObjId());
		// Field.set rejects a value that does not fit the field's type: latitude and longitude
		// accept anything, while mslGeodesicAltitude accepts only a Double or null.
		f.set(this, value);
	}



	@Override
	public String getCoordinateReferenceSystem() {
		String methodCallToBePrefixed = "";
		
		// There is no backing field. A proxy first resolves the real object from its POID, and
		// ToolBox then calls the getter on that object. The cast throws ClassCastException if the
		// result is not a String.
		return (String) ToolBox.callGetterMethodFor(((isProxy())?resolveObjRef(getPOID()):this),methodCallToBePrefixed);
	}
	@Override
	public Double getMslGeodesicAltitude() {
		String methodCallToBePrefixed = "";
		
		return getGenericAttribute(Double.class, methodCallToBePrefixed);
	}
	@Override
	public AngleMeasure getLatitude() {
		String methodCallToBePrefixed = "";
		
		return getGenericAttribute(AngleMeasure.class, methodCallToBePrefixed);
	}
	@Override
	public AngleMeasure getLongitude() {
		String methodCallToBePrefixed = "";
		
		return getGenericAttribute(AngleMeasure.class, methodCallToBePrefixed);
	}
	@Override
    public void setMslGeodesicAltitude(Double value) {
        // A proxy forwards the value under the name "mslGeodesicAltitude" and returns without
        // touching the local field. A non-proxy stores it locally.
        if (isProxy()) {
        	setGenericAttribute(Double.class, "mslGeodesicAltitude",value);
        	return;
        }
        
        this.mslGeodesicAltitude = value;
    }
	@Override
    public void setLatitude(AngleMeasure value) {
        if (isProxy()) {
        	setGenericAttribute(AngleMeasure.class, "latitude",value);
        	return;
        }
        
        this.latitude = value;
    }
	@Override
    public void setLatitude(Double value) {
        if (isProxy()) {
        	// The proxy path passes Double.class here, matching the value, where the AngleMeasure
        	// overload passes AngleMeasure.class.
        	setGenericAttribute(Double.class, "latitude",value);
        	return;
        }
        this.latitude = value;
    }
	@Override
    public void setLongitude(AngleMeasure value) {
        if (isProxy()) {
        	setGenericAttribute(AngleMeasure.class, "longitude",value);
        	return;
        }
        
        this.longitude = value;
    }
	@Override
    public void setLongitude(Double value) {
        if (isProxy()) {
        	// As with latitude, the class token sent to the proxy follows the overload that was
        	// called.
        	setGenericAttribute(Double.class, "longitude",value);
        	return;
        }
        this.longitude = value;
    }

	// throws a checked throwable without declaring it
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		// The cast to T is erased, so nothing is checked at run time and the argument is thrown as
		// it is. The RuntimeException return type lets callers write throw rethrow(x) so that the
		// compiler sees the branch end. The method never returns.
		throw (T) thrown;
	}
}
