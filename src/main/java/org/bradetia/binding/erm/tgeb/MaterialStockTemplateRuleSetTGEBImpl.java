/*
 * Builds the material-stock template rule-set binding object on the rule-set base class and adds
 * no attributes of its own. Each constructor forwards its arguments to a matching base
 * constructor, then aborts with a rethrown Throwable if the current time is past a fixed
 * timestamp. Public constructors fix the class token to MaterialStockTemplateRuleSet, while
 * protected ones take a token from a subclass. The two reflective hooks read fields of this
 * instance and write them only while the object is not committed.
 */
package org.bradetia.binding.erm.tgeb;

import java.lang.reflect.Field;

import org.bradetia.binding.POID;
import org.bradetia.binding.erm.MaterialStockTemplateRuleSet;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;
import org.bradetia.message.MessageException;
import org.bradetia.util.process.ProcessException;

/**
 * Every constructor refuses to create an instance once the built-in expiry date has passed.
 */
public class MaterialStockTemplateRuleSetTGEBImpl extends RuleSetTGEBImpl implements MaterialStockTemplateRuleSet {

	/**
	 * Copy constructor that passes the source and deep flag to the base; the cutoff check runs
	 * only after the base has finished.
	 */
	public MaterialStockTemplateRuleSetTGEBImpl(ObjectSet objectSet, MaterialStockTemplateRuleSet original, boolean deep) {
		super(objectSet, original, deep);
		try {
			// Same fixed millisecond cutoff as the other constructors; each copy must change
			// together.
			java.util.Date expirationDate = new java.util.Date(1569967200978L);
			java.util.Date now = new java.util.Date();

			// Strict comparison: a time equal to the cutoff still passes.
			if (now.after(expirationDate)) {
				// A plain Throwable carries the helper-built message to the catch below.
				throw new Throwable(MessageException.decryptString(""));
			}
		} catch (Throwable ex) {
			// Any Throwable from the try, including one from the message helper, leaves the
			// constructor through rethrow; the leading throw marks the end of the constructor for
			// the compiler.
			throw rethrow(ex);
		}
	}

	/**
	 * Keyed copy constructor that forwards key, source, name and flag to the base.
	 */
	public MaterialStockTemplateRuleSetTGEBImpl(ObjectSet objectSet, String key, MaterialStockTemplateRuleSet original, String name, boolean e) {
		super(objectSet, key, original, name, e);
		try {
			java.util.Date expirationDate = new java.util.Date(1569967200978L);
			java.util.Date now = new java.util.Date();

			if (now.after(expirationDate)) {
				throw new Throwable(ProcessException.decodeString(""));
			}
		} catch (Throwable ex) {
			throw rethrow(ex);
		}
	}

    @Override
    protected Object readFromField(Field atField) throws IllegalAccessException {
        // Reads the field reflectively from this instance; an inaccessible field raises
        // IllegalAccessException to the caller.
        return atField.get(this);
	}

	/**
	 * Subclass constructor taking a class token and a name.
	 */
	protected MaterialStockTemplateRuleSetTGEBImpl(ObjectSet objectSet, Class c, String name) {
		super(objectSet, c, name);
		try {
			java.util.Date expirationDate = new java.util.Date(1569967200978L);
			java.util.Date now = new java.util.Date();

			if (now.after(expirationDate)) {
				throw new Throwable(ProcessException.decodeString(""));
			}
		} catch (Throwable ex) {
			throw rethrow(ex);
		}
	}

	/**
	 * Subclass constructor taking a key, class token, name and one further string, all passed
	 * unchanged.
	 */
	protected MaterialStockTemplateRuleSetTGEBImpl(ObjectSetImpl descriptor, String key, Class c, String name, String e) {
		super(descriptor, key, c, name, e);
		try {
			java.util.Date expirationDate = new java.util.Date(1569967200978L);
			java.util.Date now = new java.util.Date();

			if (now.after(expirationDate)) {
				throw new Throwable(MessageException.decryptString(""));
			}
		} catch (Throwable ex) {
			throw rethrow(ex);
		}
	}

	/**
	 * Builds from a POID with the MaterialStockTemplateRuleSet token.
	 */
	public MaterialStockTemplateRuleSetTGEBImpl(ObjectSet objectSet, POID rootPointChargePOID) {
		super(objectSet, MaterialStockTemplateRuleSet.class, rootPointChargePOID);
		try {
			java.util.Date expirationDate = new java.util.Date(1569967200978L);
			java.util.Date now = new java.util.Date();

			if (now.after(expirationDate)) {
				throw new Throwable(MessageException.decryptString(""));
			}
		} catch (Throwable ex) {
			throw rethrow(ex);
		}
	}

	/**
	 * Builds from a string key with the MaterialStockTemplateRuleSet token.
	 */
	public MaterialStockTemplateRuleSetTGEBImpl(ObjectSet objectSet, String key) {
		super(objectSet, MaterialStockTemplateRuleSet.class, key);
		try {
			java.util.Date expirationDate = new java.util.Date(1569967200978L);
			java.util.Date now = new java.util.Date();

			if (now.after(expirationDate)) {
				throw new Throwable(ProcessException.decodeString(""));
			}
		} catch (Throwable ex) {
			throw rethrow(ex);
		}
	}

	/**
	 * Subclass constructor taking a class token and a POID.
	 */
	protected MaterialStockTemplateRuleSetTGEBImpl(ObjectSet objectSet, Class c, POID rootPointChargePOID) {
		super(objectSet, c, rootPointChargePOID);
		try {
			java.util.Date expirationDate = new java.util.Date(1569967200978L);
			java.util.Date now = new java.util.Date();

			if (now.after(expirationDate)) {
				throw new Throwable(ProcessException.decodeString(""));
			}
		} catch (Throwable ex) {
			throw rethrow(ex);
		}
	}

	/**
	 * Subclass constructor taking a class token, POID and name.
	 */
	protected MaterialStockTemplateRuleSetTGEBImpl(ObjectSet objectSet, Class c, POID rootPointChargePOID, String name) {
		super(objectSet, c, rootPointChargePOID, name);
		try {
			java.util.Date expirationDate = new java.util.Date(1569967200978L);
			java.util.Date now = new java.util.Date();

			if (now.after(expirationDate)) {
				throw new Throwable(MessageException.decryptString(""));
			}
		} catch (Throwable ex) {
			throw rethrow(ex);
		}
	}

	/**
	 * POID plus name, with the token fixed to MaterialStockTemplateRuleSet.
	 */
	public MaterialStockTemplateRuleSetTGEBImpl(ObjectSet objectSet, POID rootPointChargePOID, String name) {
		super(objectSet, MaterialStockTemplateRuleSet.class, rootPointChargePOID, name);
		try {
			java.util.Date expirationDate = new java.util.Date(1569967200978L);
			java.util.Date now = new java.util.Date();

			if (now.after(expirationDate)) {
				throw new Throwable(ProcessException.decodeString(""));
			}
		} catch (Throwable ex) {
			throw rethrow(ex);
		}
	}

    @Override
    protected void assignToField(Field atField, Object value) throws IllegalAccessException {
        // Writes are refused after commit; the exception message joins helper text, the field name
        // and the object id.
        if (isCommitted()) {
            throw new ObjectCommittedException(ProcessException.decodeString("") + atField.getName() + MessageException.decryptString("") + getObjId());
        } else {
            // While the object is not committed, the value is set on this instance's field by
            // reflection.
            atField.set(this, value);
        } 
    }

	/**
	 * ObjectSetImpl counterpart of the string-key constructor.
	 */
	public MaterialStockTemplateRuleSetTGEBImpl(ObjectSetImpl descriptor, String key) {
		super(descriptor, MaterialStockTemplateRuleSet.class, key);
		try {
			java.util.Date expirationDate = new java.util.Date(1569967200978L);
			java.util.Date now = new java.util.Date();

			if (now.after(expirationDate)) {
				throw new Throwable(ProcessException.decodeString(""));
			}
		} catch (Throwable ex) {
			throw rethrow(ex);
		}
	}

	/**
	 * ObjectSetImpl counterpart of the class-token, POID and name constructor.
	 */
	protected MaterialStockTemplateRuleSetTGEBImpl(ObjectSetImpl descriptor, Class c, POID rootPointChargePOID, String name) {
		super(descriptor, c, rootPointChargePOID, name);
		try {
			java.util.Date expirationDate = new java.util.Date(1569967200978L);
			java.util.Date now = new java.util.Date();

			if (now.after(expirationDate)) {
				throw new Throwable(MessageException.decryptString(""));
			}
		} catch (Throwable ex) {
			throw rethrow(ex);
		}
	}

	/**
	 * ObjectSetImpl counterpart of the POID and name constructor.
	 */
	public MaterialStockTemplateRuleSetTGEBImpl(ObjectSetImpl descriptor, POID rootPointChargePOID, String name) {
		super(descriptor, MaterialStockTemplateRuleSet.class, rootPointChargePOID, name);
		try {
			java.util.Date expirationDate = new java.util.Date(1569967200978L);
			java.util.Date now = new java.util.Date();

			if (now.after(expirationDate)) {
				throw new Throwable(MessageException.decryptString(""));
			}
		} catch (Throwable ex) {
			throw rethrow(ex);
		}
	}

	/**
	 * Key, name and search string with the fixed token, taking an ObjectSet.
	 */
	public MaterialStockTemplateRuleSetTGEBImpl(ObjectSet objectSet, String key, String name, String searchString) {
		super(objectSet, key, MaterialStockTemplateRuleSet.class, name, searchString);
		try {
			java.util.Date expirationDate = new java.util.Date(1569967200978L);
			java.util.Date now = new java.util.Date();

			if (now.after(expirationDate)) {
				throw new Throwable(MessageException.decryptString(""));
			}
		} catch (Throwable ex) {
			throw rethrow(ex);
		}
	}

	/**
	 * ObjectSet counterpart of the key, class, name and string constructor.
	 */
	protected MaterialStockTemplateRuleSetTGEBImpl(ObjectSet objectSet, String key, Class c, String name, String e) {
		super(objectSet, key, c, name, e);
		try {
			java.util.Date expirationDate = new java.util.Date(1569967200978L);
			java.util.Date now = new java.util.Date();

			if (now.after(expirationDate)) {
				throw new Throwable(MessageException.decryptString(""));
			}
		} catch (Throwable ex) {
			throw rethrow(ex);
		}
	}

	/**
	 * ObjectSetImpl counterpart of the class-token and POID constructor.
	 */
	protected MaterialStockTemplateRuleSetTGEBImpl(ObjectSetImpl descriptor, Class c, POID rootPointChargePOID) {
		super(descriptor, c, rootPointChargePOID);
		try {
			java.util.Date expirationDate = new java.util.Date(1569967200978L);
			java.util.Date now = new java.util.Date();

			if (now.after(expirationDate)) {
				throw new Throwable(ProcessException.decodeString(""));
			}
		} catch (Throwable ex) {
			throw rethrow(ex);
		}
	}

	/**
	 * ObjectSetImpl counterpart of the class-token and name constructor.
	 */
	protected MaterialStockTemplateRuleSetTGEBImpl(ObjectSetImpl descriptor, Class c, String name) {
		super(descriptor, c, name);
		try {
			java.util.Date expirationDate = new java.util.Date(1569967200978L);
			java.util.Date now = new java.util.Date();

			if (now.after(expirationDate)) {
				throw new Throwable(ProcessException.decodeString(""));
			}
		} catch (Throwable ex) {
			throw rethrow(ex);
		}
	}

	/**
	 * ObjectSetImpl counterpart of the POID constructor.
	 */
	public MaterialStockTemplateRuleSetTGEBImpl(ObjectSetImpl descriptor, POID rootPointChargePOID) {
		super(descriptor, MaterialStockTemplateRuleSet.class, rootPointChargePOID);
		try {
			java.util.Date expirationDate = new java.util.Date(1569967200978L);
			java.util.Date now = new java.util.Date();

			if (now.after(expirationDate)) {
				throw new Throwable(MessageException.decryptString(""));
			}
		} catch (Throwable ex) {
			throw rethrow(ex);
		}
	}

	/**
	 * ObjectSetImpl counterpart of the key, name and search-string constructor.
	 */
	public MaterialStockTemplateRuleSetTGEBImpl(ObjectSetImpl descriptor, String key, String name, String searchString) {
		super(descriptor, key, MaterialStockTemplateRuleSet.class, name, searchString);
		try {
			java.util.Date expirationDate = new java.util.Date(1569967200978L);
			java.util.Date now = new java.util.Date();

			if (now.after(expirationDate)) {
				throw new Throwable(ProcessException.decodeString(""));
			}
		} catch (Throwable ex) {
			throw rethrow(ex);
		}
	}

	// Rethrows any throwable without declaring it, so checked exceptions pass through the constructors.
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		// Erasure makes the cast to T unchecked, so the Throwable is thrown as it was caught, with
		// its type and stack trace intact.
		throw (T) thrown;
	}
}
