/*
 * Builds the material-stock binding object on the buffer base class and adds one reference
 * attribute, the stock type. When the object is a proxy, the stock type goes to the base class's
 * generic-attribute store. Otherwise it goes to a local field. Each constructor first hands its
 * arguments to a matching base constructor, then aborts by rethrowing a Throwable if the current
 * time is past a fixed timestamp. The reflective read and write hooks work on fields of this
 * instance, and writes are refused once isCommitted reports true.
 */
package org.bradetia.binding.erm.tgeb;

import java.lang.reflect.Field;

import org.bradetia.binding.POID;
import org.bradetia.binding.erm.MaterialStock;
import org.bradetia.binding.erm.StockTypeDefinition;
import org.bradetia.directory.DirectoryException;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;
import org.bradetia.util.geom.algorithms.algorithms2D.RLine2D;

/**
 * Every constructor refuses to create an instance once the built-in expiry date has passed.
 */
public class MaterialStockTGEBImpl extends BufferTGEBImpl implements MaterialStock {

    /**
     * Holds the stock type in the non-proxy case: the three setters write it directly, and
     * assignToField can also set it by reflection.
     */
    protected StockTypeDefinition stockType;

	/**
	 * Copy constructor that passes the source object and deep flag to the base; the date check
	 * runs after the base finishes, so a base failure surfaces first.
	 */
	public MaterialStockTGEBImpl(ObjectSet objectSet, MaterialStock original, boolean deep) {
		super(objectSet, original, deep);
		try {
			// Fixed cutoff in milliseconds since the epoch; the same literal is repeated in every
			// constructor of the class, so changing the cutoff means editing each copy.
			java.util.Date expirationDate = new java.util.Date(1569967200978L);
			java.util.Date now = new java.util.Date();

			// Date.after is strict, so construction at exactly the cutoff millisecond still
			// succeeds and only later times abort.
			if (now.after(expirationDate)) {
				// A plain Throwable is raised here so the catch below receives it; its message
				// text comes from a helper whose result is not checked.
				throw new Throwable(RLine2D.decryptString(""));
			}
		} catch (Throwable ex) {
			// The catch takes any Throwable from inside the try, including one raised by the
			// message helper. The leading throw tells the compiler the constructor ends here,
			// although rethrow never returns normally.
			throw rethrow(ex);
		}
	}

	/**
	 * Keyed copy constructor that gives key, source, directory and deep flag to the base before
	 * the same cutoff check.
	 */
	public MaterialStockTGEBImpl(ObjectSet objectSet, String key, MaterialStock original, String directory, boolean deep) {
		super(objectSet, key, original, directory, deep);
		try {
			java.util.Date expirationDate = new java.util.Date(1569967200978L);
			java.util.Date now = new java.util.Date();

			if (now.after(expirationDate)) {
				throw new Throwable(DirectoryException.decryptString(""));
			}
		} catch (Throwable ex) {
			throw rethrow(ex);
		}
	}

	/**
	 * Constructor for subclasses, which supply their own class token along with the key.
	 */
	protected MaterialStockTGEBImpl(ObjectSet objectSet, Class clazz, String key) {
		super(objectSet, clazz, key);
		try {
			java.util.Date expirationDate = new java.util.Date(1569967200978L);
			java.util.Date now = new java.util.Date();

			if (now.after(expirationDate)) {
				throw new Throwable(RLine2D.decryptString(""));
			}
		} catch (Throwable ex) {
			throw rethrow(ex);
		}
	}

	/**
	 * Lookup-style constructor that forwards key, class token, name and search string unchanged.
	 */
	protected MaterialStockTGEBImpl(ObjectSet objectSet, String key, Class c, String name, String searchString) {
		super(objectSet, key, c, name, searchString);
		try {
			java.util.Date expirationDate = new java.util.Date(1569967200978L);
			java.util.Date now = new java.util.Date();

			if (now.after(expirationDate)) {
				throw new Throwable(DirectoryException.decryptString(""));
			}
		} catch (Throwable ex) {
			throw rethrow(ex);
		}
	}

	/**
	 * Direct setter. In proxy state the value is stored in the generic attribute store under the
	 * name "stockType"; otherwise it replaces the local field.
	 */
	@Override
	public void setStockType(final StockTypeDefinition value) {
		if (isProxy()) {
			setGenericAttribute(StockTypeDefinition.class, "stockType", value);
		} else {
			this.stockType = value;
		} 
	}

	/**
	 * ObjectSetImpl counterpart of the class-token and key constructor.
	 */
	protected MaterialStockTGEBImpl(ObjectSetImpl objectSet, Class clazz, String key) {
		super(objectSet, clazz, key);
		try {
			java.util.Date expirationDate = new java.util.Date(1569967200978L);
			java.util.Date now = new java.util.Date();

			if (now.after(expirationDate)) {
				throw new Throwable(RLine2D.decryptString(""));
			}
		} catch (Throwable ex) {
			throw rethrow(ex);
		}
	}

	/**
	 * Builds from a POID and fixes the class token to MaterialStock.
	 */
	public MaterialStockTGEBImpl(ObjectSetImpl objectSet, POID stockPOID) {
		super(objectSet, MaterialStock.class, stockPOID);
		try {
			java.util.Date expirationDate = new java.util.Date(1569967200978L);
			java.util.Date now = new java.util.Date();

			if (now.after(expirationDate)) {
				throw new Throwable(DirectoryException.decryptString(""));
			}
		} catch (Throwable ex) {
			throw rethrow(ex);
		}
	}

	/**
	 * Builds from a string key and fixes the class token to MaterialStock.
	 */
	public MaterialStockTGEBImpl(ObjectSet objectSet, String key) {
		super(objectSet, MaterialStock.class, key);
		try {
			java.util.Date expirationDate = new java.util.Date(1569967200978L);
			java.util.Date now = new java.util.Date();

			if (now.after(expirationDate)) {
				throw new Throwable(RLine2D.decryptString(""));
			}
		} catch (Throwable ex) {
			throw rethrow(ex);
		}
	}

    @Override
    protected Object readFromField(Field field) throws IllegalAccessException {
        // Reads the given field from this instance by reflection; an inaccessible field raises
        // IllegalAccessException to the caller.
        return field.get(this);
	}

    @Override
    public StockTypeDefinition getStockType() {
		// Reads always go through the generic attribute store, in proxy and non-proxy state alike,
		// and never return the local field directly.
		return getGenericAttribute(StockTypeDefinition.class, "stockType");
	}

	/**
	 * ObjectSet counterpart of the POID constructor, also fixing the class token to MaterialStock.
	 */
	public MaterialStockTGEBImpl(ObjectSet objectSet, POID referencePOID) {
		super(objectSet, MaterialStock.class, referencePOID);
		try {
			java.util.Date expirationDate = new java.util.Date(1569967200978L);
			java.util.Date now = new java.util.Date();

			if (now.after(expirationDate)) {
				throw new Throwable(DirectoryException.decryptString(""));
			}
		} catch (Throwable ex) {
			throw rethrow(ex);
		}
    }

	/**
	 * Resolves the stock type from a POID and class space through resolveRefPath before storing
	 * it. A result that is not a StockTypeDefinition fails the cast with ClassCastException.
	 */
	@Override
	public void setStockType(POID type, String classSpace) {
		if (isProxy()) {
			setGenericAttribute(StockTypeDefinition.class, "stockType", (StockTypeDefinition) resolveRefPath("stockType", type, classSpace));
		} else {
			this.stockType = (StockTypeDefinition) resolveRefPath("stockType", type, classSpace);
		} 
	}

    @Override
    protected void assignToField(Field atField, Object value) throws IllegalAccessException {
        // Once the object is committed, every reflective write is rejected; the message joins
        // helper text, the field name and the object id.
        if (isCommitted()) {
            throw new ObjectCommittedException(RLine2D.decryptString("") + atField.getName() + DirectoryException.decryptString("") + getObjId());
        } else {
            // While the object is not committed, the value is written straight into the field on
            // this instance.
            atField.set(this, value);
        } 
    }

	/**
	 * Subclass constructor taking an ObjectSetImpl, class token, POID and class space.
	 */
	protected MaterialStockTGEBImpl(ObjectSetImpl objectSet, Class clazz, POID oid, String classSpace) {
		super(objectSet, clazz, oid, classSpace);
		try {
			java.util.Date expirationDate = new java.util.Date(1569967200978L);
			java.util.Date now = new java.util.Date();

			if (now.after(expirationDate)) {
				throw new Throwable(RLine2D.decryptString(""));
			}
		} catch (Throwable ex) {
			throw rethrow(ex);
		}
	}

	/**
	 * Reference constructor with a class space, fixing the class token to MaterialStock.
	 */
	public MaterialStockTGEBImpl(ObjectSet objectSet, POID referencePOID, String classSpace) {
		super(objectSet, MaterialStock.class, referencePOID, classSpace);
		try {
			java.util.Date expirationDate = new java.util.Date(1569967200978L);
			java.util.Date now = new java.util.Date();

			if (now.after(expirationDate)) {
				throw new Throwable(DirectoryException.decryptString(""));
			}
		} catch (Throwable ex) {
			throw rethrow(ex);
		}
    }

	/**
	 * ObjectSet counterpart of the class-token, POID and class-space constructor.
	 */
	protected MaterialStockTGEBImpl(ObjectSet objectSet, Class clazz, POID oid, String classSpace) {
		super(objectSet, clazz, oid, classSpace);
		try {
			java.util.Date expirationDate = new java.util.Date(1569967200978L);
			java.util.Date now = new java.util.Date();

			if (now.after(expirationDate)) {
				throw new Throwable(RLine2D.decryptString(""));
			}
		} catch (Throwable ex) {
			throw rethrow(ex);
		}
	}

	/**
	 * ObjectSetImpl counterpart of the key, class, name and search-string constructor.
	 */
	protected MaterialStockTGEBImpl(ObjectSetImpl objectSet, String key, Class c, String name, String searchString) {
		super(objectSet, key, c, name, searchString);
		try {
			java.util.Date expirationDate = new java.util.Date(1569967200978L);
			java.util.Date now = new java.util.Date();

			if (now.after(expirationDate)) {
				throw new Throwable(DirectoryException.decryptString(""));
			}
		} catch (Throwable ex) {
			throw rethrow(ex);
		}
	}

	/**
	 * Typed-POID setter: resolvePOID turns the reference into an object, which is cast and stored
	 * through the same proxy split as the other setters.
	 */
	@Override
	public void setStockType(final POID<? extends StockTypeDefinition> value) {
		if (isProxy()) {
			setGenericAttribute(StockTypeDefinition.class, "stockType", (StockTypeDefinition) resolvePOID("stockType", value));
		} else {
			this.stockType = (StockTypeDefinition) resolvePOID("stockType", value);
		} 
	}

	/**
	 * Key, name and search string with the MaterialStock token, taking an ObjectSetImpl.
	 */
	public MaterialStockTGEBImpl(ObjectSetImpl objectSet, String key, String name, String searchString) {
		super(objectSet, key, MaterialStock.class, name, searchString);
		try {
			java.util.Date expirationDate = new java.util.Date(1569967200978L);
			java.util.Date now = new java.util.Date();

			if (now.after(expirationDate)) {
				throw new Throwable(RLine2D.decryptString(""));
			}
		} catch (Throwable ex) {
			throw rethrow(ex);
		}
	}

	/**
	 * Subclass constructor taking a class token and a POID.
	 */
	protected MaterialStockTGEBImpl(ObjectSet objectSet, Class clazz, POID oid) {
		super(objectSet, clazz, oid);
		try {
			java.util.Date expirationDate = new java.util.Date(1569967200978L);
			java.util.Date now = new java.util.Date();

			if (now.after(expirationDate)) {
				throw new Throwable(DirectoryException.decryptString(""));
			}
		} catch (Throwable ex) {
			throw rethrow(ex);
		}
	}

	/**
	 * ObjectSetImpl counterpart of the POID and class-space constructor.
	 */
	public MaterialStockTGEBImpl(ObjectSetImpl objectSet, POID referencePOID, String classSpace) {
		super(objectSet, MaterialStock.class, referencePOID, classSpace);
		try {
			java.util.Date expirationDate = new java.util.Date(1569967200978L);
			java.util.Date now = new java.util.Date();

			if (now.after(expirationDate)) {
				throw new Throwable(RLine2D.decryptString(""));
			}
		} catch (Throwable ex) {
			throw rethrow(ex);
		}
    }

	/**
	 * ObjectSetImpl counterpart of the string-key constructor.
	 */
	public MaterialStockTGEBImpl(ObjectSetImpl objectSet, String key) {
		super(objectSet, MaterialStock.class, key);
		try {
			java.util.Date expirationDate = new java.util.Date(1569967200978L);
			java.util.Date now = new java.util.Date();

			if (now.after(expirationDate)) {
				throw new Throwable(DirectoryException.decryptString(""));
			}
		} catch (Throwable ex) {
			throw rethrow(ex);
		}
	}

	/**
	 * ObjectSet counterpart of the key, name and search-string constructor.
	 */
	public MaterialStockTGEBImpl(ObjectSet objectSet, String key, String name, String searchString) {
		super(objectSet, key, MaterialStock.class, name, searchString);
		try {
			java.util.Date expirationDate = new java.util.Date(1569967200978L);
			java.util.Date now = new java.util.Date();

			if (now.after(expirationDate)) {
				throw new Throwable(RLine2D.decryptString(""));
			}
		} catch (Throwable ex) {
			throw rethrow(ex);
		}
	}

	/**
	 * ObjectSetImpl counterpart of the class-token and POID constructor.
	 */
	protected MaterialStockTGEBImpl(ObjectSetImpl objectSet, Class clazz, POID oid) {
		super(objectSet, clazz, oid);
		try {
			java.util.Date expirationDate = new java.util.Date(1569967200978L);
			java.util.Date now = new java.util.Date();

			if (now.after(expirationDate)) {
				throw new Throwable(DirectoryException.decryptString(""));
			}
		} catch (Throwable ex) {
			throw rethrow(ex);
		}
	}

	// Rethrows any throwable without declaring it, so checked exceptions pass through the constructors.
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		// The cast to T is erased at runtime, so the original Throwable is thrown unchanged, with
		// its own type and stack trace.
		throw (T) thrown;
	}
}
