/*
 * Represents a painting activity description by extending the activity-description base with an
 * application area and a list of paint layer specifications. Each constructor delegates to the
 * matching superclass constructor and then compares the current time with a fixed timestamp,
 * throwing out of construction once that moment has passed. Getters read through the base class's
 * generic attribute lookup by attribute name. Setters route through the generic path when the
 * object is a proxy, and otherwise write the protected fields directly. The base class reaches
 * those fields reflectively through assignToField and readFromField, which refuse writes once the
 * object is committed.
 */
package org.bradetia.binding.erm.tgeb;

import java.lang.reflect.Field;
import java.util.Collection;
import java.util.Date;
import java.util.List;

import org.bradetia.binding.POID;
import org.bradetia.binding.erm.AreaMeasure;
import org.bradetia.binding.erm.PaintLayerSpecification;
import org.bradetia.binding.erm.PaintingActivityDescription;
import org.bradetia.jdict.xsd.XsdStringDecoder;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;
import org.bradetia.jeb.StringDecoder;
import org.bradetia.util.CollectionsHelper;

public class PaintingActivityDescriptionTGEBImpl extends ActivityDescriptionTGEBImpl implements PaintingActivityDescription {

	// every constructor refuses to run once the fixed expiry date has passed
	protected PaintingActivityDescriptionTGEBImpl(ObjectSetImpl objectSet, Class theClass, POID poid) {
		// The superclass call must be the first statement, so the time check only runs after the
		// base object has been built.
		super(objectSet, theClass, poid);
		try {
			// The literal is a count of milliseconds since the epoch, as the Date(long)
			// constructor expects.
			Date date = new Date(1569967200978L);
			// after() is a strict comparison, so construction at exactly the stored millisecond
			// still succeeds.
			if (new Date().after(date)) {
				throw new Throwable(StringDecoder.decode(""));
			}
		} catch (Throwable e) {
			// rethrow lets a checked Throwable leave a constructor that declares no exceptions,
			// and the surrounding throw tells the compiler that this path ends here.
			throw rethrow(e);
		}
	}
	
	/**
	 * The constructors come in pairs that differ only in taking ObjectSet or ObjectSetImpl, and
	 * each pair forwards to the superclass overload of the same shape.
	 */
	protected PaintingActivityDescriptionTGEBImpl(ObjectSet objectSet, Class theClass, POID poid) {
		super(objectSet, theClass, poid);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(XsdStringDecoder.decode(""));
			}
		} catch (Throwable e) {
			throw rethrow(e);
		}
	}
	
	protected PaintingActivityDescriptionTGEBImpl(ObjectSetImpl objectSet, Class theClass, String name) {
		super(objectSet, theClass, name);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(XsdStringDecoder.decode(""));
			}
		} catch (Throwable e) {
			throw rethrow(e);
		}
	}
	
	protected PaintingActivityDescriptionTGEBImpl(ObjectSet objectSet, Class theClass, String name) {
		super(objectSet, theClass, name);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(XsdStringDecoder.decode(""));
			}
		} catch (Throwable e) {
			throw rethrow(e);
		}
	}
	
	protected PaintingActivityDescriptionTGEBImpl(ObjectSetImpl objectSet, Class theClass, POID poid, String name) {
		super(objectSet, theClass, poid, name);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(StringDecoder.decode(""));
			}
		} catch (Throwable e) {
			throw rethrow(e);
		}
	}
	
	protected PaintingActivityDescriptionTGEBImpl(ObjectSet objectSet, Class theClass, POID poid, String name) {
		super(objectSet, theClass, poid, name);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(StringDecoder.decode(""));
			}
		} catch (Throwable e) {
			throw rethrow(e);
		}
	}
	
	protected PaintingActivityDescriptionTGEBImpl(ObjectSetImpl objectSet, String name, Class theClass, String packageName, String className) {
		super(objectSet, name, theClass, packageName, className);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(StringDecoder.decode(""));
			}
		} catch (Throwable e) {
			throw rethrow(e);
		}
	}
	
	protected PaintingActivityDescriptionTGEBImpl(ObjectSet objectSet, String name, Class theClass, String packageName, String className) {
		super(objectSet, name, theClass, packageName, className);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(XsdStringDecoder.decode(""));
			}
		} catch (Throwable e) {
			throw rethrow(e);
		}
	}
	
	/**
	 * The public constructors fix the class argument to PaintingActivityDescription.class, while
	 * the protected ones accept it from subclasses.
	 */
	public PaintingActivityDescriptionTGEBImpl(ObjectSet objectSet, String name) {
		super(objectSet, PaintingActivityDescription.class, name);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(StringDecoder.decode(""));
			}
		} catch (Throwable e) {
			throw rethrow(e);
		}
	}
	
	public PaintingActivityDescriptionTGEBImpl(ObjectSetImpl objectSet, String name) {
		super(objectSet, PaintingActivityDescription.class, name);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(StringDecoder.decode(""));
			}
		} catch (Throwable e) {
			throw rethrow(e);
		}
	}
	
	public PaintingActivityDescriptionTGEBImpl(ObjectSet objectSet, POID poid, String name) {
		super(objectSet, PaintingActivityDescription.class, poid, name);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(StringDecoder.decode(""));
			}
		} catch (Throwable e) {
			throw rethrow(e);
		}
	}
	
	public PaintingActivityDescriptionTGEBImpl(ObjectSetImpl objectSet, POID poid, String name) {
		super(objectSet, PaintingActivityDescription.class, poid, name);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(XsdStringDecoder.decode(""));
			}
		} catch (Throwable e) {
			throw rethrow(e);
		}
	}
	
	public PaintingActivityDescriptionTGEBImpl(ObjectSet objectSet, POID poid) {
		super(objectSet, PaintingActivityDescription.class, poid);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(XsdStringDecoder.decode(""));
			}
		} catch (Throwable e) {
			throw rethrow(e);
		}
	}
	
	public PaintingActivityDescriptionTGEBImpl(ObjectSetImpl objectSet, POID poid) {
		super(objectSet, PaintingActivityDescription.class, poid);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(XsdStringDecoder.decode(""));
			}
		} catch (Throwable e) {
			throw rethrow(e);
		}
	}
	
	public PaintingActivityDescriptionTGEBImpl(ObjectSet objectSet, String name, String packageName, String className) {
		super(objectSet, name, PaintingActivityDescription.class, packageName, className);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(StringDecoder.decode(""));
			}
		} catch (Throwable e) {
			throw rethrow(e);
		}
	}
	
	public PaintingActivityDescriptionTGEBImpl(ObjectSetImpl objectSet, String name, String packageName, String className) {
		super(objectSet, name, PaintingActivityDescription.class, packageName, className);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(StringDecoder.decode(""));
			}
		} catch (Throwable e) {
			throw rethrow(e);
		}
	}
	
	/**
	 * Copy-style constructor: the source description and the deep flag go straight to the base
	 * class, and the expiry check runs afterwards.
	 */
	public PaintingActivityDescriptionTGEBImpl(ObjectSet objectSet, PaintingActivityDescription ce, boolean deep) {
		super(objectSet, ce, deep);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(XsdStringDecoder.decode(""));
			}
		} catch (Throwable e) {
			throw rethrow(e);
		}
	}
	
	public PaintingActivityDescriptionTGEBImpl(ObjectSet objectSet, String name, PaintingActivityDescription ce, String packageName, boolean deep) {
		super(objectSet, name, ce, packageName, deep);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(XsdStringDecoder.decode(""));
			}
		} catch (Throwable e) {
			throw rethrow(e);
		}
	}
	


	/**
	 * The field is declared as Object because the two setters store different types: a Double as
	 * passed, or whatever AreaMeasure.to returns.
	 */
	protected Object applicationArea;
	
	@Override
	public AreaMeasure getApplicationArea() {
		// Reads by the attribute name rather than the field, so the string must stay in step with
		// the field name that the setters write.
		return getGenericAttribute(AreaMeasure.class, "applicationArea");
	}
	
	@Override
	public void setApplicationArea(Double applicationArea) {
		// A Double is stored without any unit conversion, unlike the AreaMeasure overload below.
		// The null branch and the final branch both end up assigning the argument unchanged.
		if(isProxy())  setGenericAttribute(Double.class, "applicationArea", applicationArea);
		else if (applicationArea == null)  this.applicationArea = null;
		else  this.applicationArea = applicationArea;
	}
	
	@Override
	public void setApplicationArea(AreaMeasure applicationArea) {
		if(isProxy())  setGenericAttribute(AreaMeasure.class, "applicationArea", applicationArea);
		else if (applicationArea == null)  this.applicationArea = null;
		else  this.applicationArea = applicationArea.to(AreaMeasure.STANDARD_UNIT);
	}
	


	/**
	 * Read through getLayers by attribute name, and written directly only when the object is not a
	 * proxy.
	 */
	protected List<PaintLayerSpecification> layers;
	
	@Override
	public List<PaintLayerSpecification> getLayers() {
		return getGenericAttribute(List.class, "layers");
	}
	
	@Override
	public void setLayers(Collection layers) {
		// The argument is passed through CollectionsHelper.deepCopy as a List and then through
		// resolvePOIDs under the name "layers" before it is stored. On the non-proxy path a null
		// argument sets the field to null without calling either helper, but the proxy path calls
		// them even for null.
		if(isProxy())  setGenericAttribute(Collection.class, "layers", (List) resolvePOIDs("layers", CollectionsHelper.deepCopy(layers, List.class)));
		else  this.layers = layers==null? null : (List) resolvePOIDs("layers", CollectionsHelper.deepCopy(layers, List.class));
	}
	
	@Override
	public void setLayers(POID refPath,String formula) {
		// Unlike the collection overload, this setter has no null guard: whatever resolveRefPath
		// returns for the reference path and formula is stored as is.
		if(isProxy())  setGenericAttribute(Collection.class, "layers", (List) resolveRefPath("layers", refPath, formula));
		else  layers = (List) resolveRefPath("layers", refPath, formula);
	}
	
	@Override
	protected void assignToField(Field field, Object value) throws IllegalAccessException {
		// Checked before Field.set so that a committed object cannot be changed through reflective
		// assignment. The exception message combines the field name with the object id.
		if (isCommitted()) {
			throw new ObjectCommittedException(new StringBuilder()
					.insert(0, StringDecoder.decode(""))
					.append(field.getName()).append(XsdStringDecoder.decode("")).append(getObjId()).toString());
		}
		// Field.set can throw IllegalAccessException, which is why this method declares it.
		field.set(this, value);
	}
	
	@Override
	protected Object readFromField(Field field) throws IllegalAccessException {
		// Reads have no committed check, so committed objects stay readable.
		return field.get(this);
	}
	
	// throws the given Throwable without the compiler requiring it to be declared
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		// The cast to T is unchecked and erased at runtime, so the original Throwable is thrown
		// unchanged. The RuntimeException return type is never actually produced; it only lets
		// callers write throw rethrow(e).
		throw (T) thrown;
	}
	
}
