/*
 * Binds an ERM object to its object set, keeping attribute values in protected fields that the
 * base class reads and writes through reflection. Setters take either a reference path (a POID
 * plus attribute name) or a whole collection. A proxy hands the resolved value to
 * setGenericAttribute; any other instance stores it in the local field. Every constructor first
 * runs the matching base-class setup, then compares the clock with a fixed instant and aborts
 * construction once that instant has passed.
 */
package org.bradetia.binding.erm.tgeb;

import java.lang.reflect.Field;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Set;

import org.bradetia.binding.POID;
import org.bradetia.binding.erm.ErmObject;
import org.bradetia.binding.erm.KeyValue;
import org.bradetia.binding.erm.ParameterSet;
import org.bradetia.binding.erm.Point;
import org.bradetia.component.toolbox.ToolBox;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;
import org.bradetia.jeb.RuntimeMethodMarker;
import org.bradetia.util.CollectionsHelper;
import org.bradetia.util.geom.algorithms.algorithms2D.RLine2D;
import org.bradetia.util.system.CallerInspector;

public class ErmObjectTGEBImpl extends InformationObjectTGEBImpl implements ErmObject {

    /**
     * Reflective read hook for the base class; it reads the field of this instance with no commit
     * check, so reads still work after commit.
     */
    @Override
    protected Object readFromField(Field field) throws IllegalAccessException {
        return field.get(this);
    }

    /**
     * Reflective write hook; the commit check has to come before field.set, otherwise a committed
     * object would change silently.
     */
    @Override
    protected void assignToField(Field field, Object object) throws IllegalAccessException {
        if (isCommitted()) {
            // The message carries the field name and the object id, so it tells which attribute of
            // which object was written after commit.
            throw new ObjectCommittedException(RLine2D.decipher("") + field.getName() + CallerInspector.decipher("") + this.getObjId());
        }
        field.set(this, object);
    }



	/**
	 * Stays null until one of the setExtendedAttributes overloads assigns it.
	 */
	protected List<KeyValue> extendedAttributes; 
	
	protected Set<ParameterSet> nativeData; 
	
	
	 /**
	  * No method in this class assigns the two points; they are only read, through getGlobalUpper
	  * and getGlobalLower.
	  */
	 protected Point globalUpper;
	 
	 protected Point globalLower;
	 
	 /**
	  * A proxy forwards the resolved value to the generic attribute store under Collection.class
	  * and returns early, leaving its own field untouched.
	  */
	 public void setExtendedAttributes(POID poid, String attributeName) {
	 	if (isProxy()) {
			this.setGenericAttribute(Collection.class, "extendedAttributes", (List)this.resolveRefPath("extendedAttributes", poid, attributeName));
			return;
		}
		// The raw List cast is unchecked, so an element of the wrong type shows up only when the
		// elements are read.
		extendedAttributes= (List)this.resolveRefPath("extendedAttributes", poid, attributeName);
	}
	
	 public void setNativeData(POID poid, String attributeName) {
	 	if (isProxy()) {
			this.setGenericAttribute(Collection.class, "nativeData", (Set)this.resolveRefPath("nativeData", poid, attributeName));
			return;
		}
		nativeData= (Set)this.resolveRefPath("nativeData", poid, attributeName);
	}
	
	/**
	 * Every constructor follows this pattern. Java requires the super call to come first, so the
	 * base-class setup has already run by the time the expiry check aborts construction.
	 */
	public ErmObjectTGEBImpl(ObjectSetImpl os, String schemaName, String objId, String classID) {
			super(os, schemaName, ErmObject.class, objId, classID);
			try {
				// Date reads the long as milliseconds since the epoch, so this is a fixed instant;
				// once the current time is strictly after it, the constructor throws.
				Date expiry = new Date(1569967200978L);
				if (new Date().after(expiry)) {
					throw new Throwable(RLine2D.decipher(""));
				}
			} catch (Throwable thrown) {
				// rethrowUnchecked never returns. Putting throw in front of the call lets the
				// compiler see that the catch block ends the constructor, and the original
				// Throwable leaves unchanged without being declared.
				throw rethrowUnchecked(thrown);
			}
	}

	/**
	 * The protected overloads take the bound class as a parameter, so subclasses can pass their
	 * own interface to the base class instead of ErmObject.class.
	 */
	protected ErmObjectTGEBImpl(ObjectSetImpl os, String schemaName, Class clazz, String objId, String classID) {
			super(os, schemaName, clazz, objId, classID);
			try {
				Date expiry = new Date(1569967200978L);
				if (new Date().after(expiry)) {
					throw new Throwable(RLine2D.decipher(""));
				}
			} catch (Throwable thrown) {
				throw rethrowUnchecked(thrown);
			}
		}
	
	protected ErmObjectTGEBImpl(ObjectSet os, String schemaName, Class clazz, String objId, String classID) {
			super(os, schemaName, clazz, objId, classID);
			try {
				Date expiry = new Date(1569967200978L);
				if (new Date().after(expiry)) {
					throw new Throwable(RLine2D.decipher(""));
				}
			} catch (Throwable thrown) {
				throw rethrowUnchecked(thrown);
			}
		}
	
	
	public ErmObjectTGEBImpl(ObjectSet os, String schemaName, String objId, String classID) {
		super(os, schemaName, ErmObject.class, objId, classID);
		try {
			Date expiry = new Date(1569967200978L);
			if (new Date().after(expiry)) {
				throw new Throwable(CallerInspector.decipher(""));
			}
		} catch (Throwable thrown) {
			throw rethrowUnchecked(thrown);
		}
	}
		
	
	public ErmObjectTGEBImpl(ObjectSet os, POID objId, String classID) {
		super(os, ErmObject.class, objId, classID);
		try {
			Date expiry = new Date(1569967200978L);
			if (new Date().after(expiry)) {
				throw new Throwable(CallerInspector.decipher(""));
			}
		} catch (Throwable thrown) {
			throw rethrowUnchecked(thrown);
		}
	}
		
	public ErmObjectTGEBImpl(ObjectSetImpl os, POID objId, String classID) {
		super(os, ErmObject.class, objId, classID);
		try {
			Date expiry = new Date(1569967200978L);
			if (new Date().after(expiry)) {
				throw new Throwable(RLine2D.decipher(""));
			}
		} catch (Throwable thrown) {
			throw rethrowUnchecked(thrown);
		}
	}
	
	public ErmObjectTGEBImpl(ObjectSetImpl os, String objId) {
		super(os, ErmObject.class, objId);
		try {
			Date expiry = new Date(1569967200978L);
			if (new Date().after(expiry)) {
				throw new Throwable(CallerInspector.decipher(""));
			}
		} catch (Throwable thrown) {
			throw rethrowUnchecked(thrown);
		}
	}
	

	public ErmObjectTGEBImpl(ObjectSet os, String objId) {
		super(os, ErmObject.class, objId);
		try {
			Date expiry = new Date(1569967200978L);
			if (new Date().after(expiry)) {
				throw new Throwable(RLine2D.decipher(""));
			}
		} catch (Throwable thrown) {
			throw rethrowUnchecked(thrown);
		}
	}
		
	
	public ErmObjectTGEBImpl(ObjectSet os, POID objId) {
		super(os, ErmObject.class, objId);
		// refuses to create objects after the built-in expiry date
		try {
			Date expiry = new Date(1569967200978L);
			if (new Date().after(expiry)) {
				throw new Throwable(CallerInspector.decipher(""));
			}
		} catch (Throwable thrown) {
			throw rethrowUnchecked(thrown);
		}
	}
		
	public ErmObjectTGEBImpl(ObjectSetImpl os, POID objId) {
		super(os, ErmObject.class, objId);
		try {
			Date expiry = new Date(1569967200978L);
			if (new Date().after(expiry)) {
				throw new Throwable(CallerInspector.decipher(""));
			}
		} catch (Throwable thrown) {
			throw rethrowUnchecked(thrown);
		}
	}
	
	protected ErmObjectTGEBImpl(ObjectSetImpl os, Class clazz, String objId) {
		super(os, clazz, objId);
		try {
			Date expiry = new Date(1569967200978L);
			if (new Date().after(expiry)) {
				throw new Throwable(RLine2D.decipher(""));
			}
		} catch (Throwable thrown) {
			throw rethrowUnchecked(thrown);
		}
	}
		
	protected ErmObjectTGEBImpl(ObjectSet os, Class clazz, String objId) {
		super(os, clazz, objId);
		try {
			Date expiry = new Date(1569967200978L);
			if (new Date().after(expiry)) {
				throw new Throwable(CallerInspector.decipher(""));
			}
		} catch (Throwable thrown) {
			throw rethrowUnchecked(thrown);
		}
	}
		
	protected ErmObjectTGEBImpl(ObjectSet os, Class clazz, POID objId) {
		super(os, clazz, objId);
		try {
			Date expiry = new Date(1569967200978L);
			if (new Date().after(expiry)) {
				throw new Throwable(CallerInspector.decipher(""));
			}
		} catch (Throwable thrown) {
			throw rethrowUnchecked(thrown);
		}
	}
		
	protected ErmObjectTGEBImpl(ObjectSetImpl os, Class clazz, POID objId) {
		super(os, clazz, objId);
		try {
			Date expiry = new Date(1569967200978L);
			if (new Date().after(expiry)) {
				throw new Throwable(CallerInspector.decipher(""));
			}
		} catch (Throwable thrown) {
			throw rethrowUnchecked(thrown);
		}
	}
		
	/**
	 * Builds this object as an extension of a parent ErmObject under the given name; forward goes
	 * to the base class unchanged.
	 */
	public ErmObjectTGEBImpl(ObjectSet os, String schemaName, ErmObject parent, String name, boolean forward) {
		super(os, schemaName, parent, name, forward);
		try {
			Date expiry = new Date(1569967200978L);
			if (new Date().after(expiry)) {
				throw new Throwable(RLine2D.decipher(""));
			}
		} catch (Throwable thrown) {
			throw rethrowUnchecked(thrown);
		}
	}
		
	public ErmObjectTGEBImpl(ObjectSet os, ErmObject parent, boolean forward) {
		super(os, parent, forward);
		try {
			Date expiry = new Date(1569967200978L);
			if (new Date().after(expiry)) {
				throw new Throwable(RLine2D.decipher(""));
			}
		} catch (Throwable thrown) {
			throw rethrowUnchecked(thrown);
		}
	}

	protected ErmObjectTGEBImpl(ObjectSetImpl objectSet, Class cls, POID poid, String classID) {
		super(objectSet, cls, poid, classID);
		try {
			Date expiry = new Date(1569967200978L);
			if (new Date().after(expiry)) {
				throw new Throwable(CallerInspector.decipher(""));
			}
		} catch (Throwable thrown) {
			throw rethrowUnchecked(thrown);
		}
		}

	protected ErmObjectTGEBImpl(ObjectSet objectSet, Class cls, POID poid, String classID) {
		super(objectSet, cls, poid, classID);
		try {
			Date expiry = new Date(1569967200978L);
			if (new Date().after(expiry)) {
				throw new Throwable(RLine2D.decipher(""));
			}
		} catch (Throwable thrown) {
			throw rethrowUnchecked(thrown);
		}
		}

	@RuntimeMethodMarker
	public Point getGlobalUpper() { 
		// A proxy reads from the object its own POID resolves to, while any other instance reads
		// from itself. Either way, ToolBox.callGetterMethodFor fetches the attribute by its name.
		return (Point)ToolBox.callGetterMethodFor(isProxy() ? this.resolveObjRef(getPOID()) : this, "globalUpper");
	}


	@RuntimeMethodMarker
	public Point getGlobalLower() { 
		return (Point)ToolBox.callGetterMethodFor(isProxy() ? this.resolveObjRef(getPOID()) : this, "globalLower");
	}

	 	/**
	 	 * Replaces the whole attribute: the input goes through CollectionsHelper.deepCopy into a
	 	 * List, then through resolvePOIDs, before it is stored.
	 	 */
	 	public void setExtendedAttributes(Collection whole) {
		if (isProxy()) {
			this.setGenericAttribute(Collection.class, "extendedAttributes", (List)this.resolvePOIDs("extendedAttributes", CollectionsHelper.deepCopy(whole, List.class)));
			return;
		}
				// Only this non-proxy branch maps a null argument straight to null; the proxy
				// branch passes null on to the helpers.
				extendedAttributes=whole==null? null : (List)this.resolvePOIDs("extendedAttributes", CollectionsHelper.deepCopy(whole, List.class));
		}

	 	/**
	 	 * Reads always go through getGenericAttribute, for proxies and other instances alike,
	 	 * unlike the point getters.
	 	 */
	 	public List<KeyValue> getExtendedAttributes() {
			return this.getGenericAttribute(List.class, "extendedAttributes");
		}

	 	/**
	 	 * Same steps as setExtendedAttributes(Collection), with the input copied into a Set.
	 	 */
	 	public void setNativeData(Collection whole) {
		if (isProxy()) {
			this.setGenericAttribute(Collection.class, "nativeData", (Set)this.resolvePOIDs("nativeData", CollectionsHelper.deepCopy(whole, Set.class)));
			return;
		}
				nativeData=whole==null? null : (Set)this.resolvePOIDs("nativeData", CollectionsHelper.deepCopy(whole, Set.class));
		}

	 	public Set<ParameterSet> getNativeData() {
			return this.getGenericAttribute(Set.class, "nativeData");
		}

	// throws the given throwable without it having to be declared
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
		// The cast to T is erased at runtime, so the Throwable is thrown as is. Callers let T be
		// inferred as an unchecked type, so no throws clause is needed at the call sites.
		throw (T) thrown;
	}

}
