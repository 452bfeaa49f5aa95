/*
 * Binds a document structure node to an object set through many constructor overloads, and gives
 * reflective field access that is guarded by a commit state. Each constructor first runs the
 * matching superclass constructor. Only then does it compare the current clock against one fixed
 * instant, so the superclass has already done its setup when construction is refused. Field writes
 * pass through assignToField, which rejects any change once the object reports itself committed,
 * while readFromField reads without that check. The private sneakyThrow helper lets the
 * constructors raise a plain checked Throwable without declaring it.
 */
package org.bradetia.binding.erm.tgeb;

import java.lang.reflect.Field;
import java.util.Date;

import org.bradetia.binding.POID;
import org.bradetia.binding.erm.DocumentStructureNode;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;
import org.bradetia.lang.NumberRange;
import org.bradetia.security.auth.SimplePrincipal;

public class DocumentStructureNodeTGEBImpl extends DocumentReferenceTGEBImpl implements DocumentStructureNode {
	/**
	 * Public overloads fix the bound class to DocumentStructureNode, while the protected ones take
	 * the class as a parameter so a subclass can pass its own type up the chain.
	 */
	public DocumentStructureNodeTGEBImpl(ObjectSetImpl objectDirector,
			POID objId, String label) {
		super(objectDirector, DocumentStructureNode.class, objId, label);
		// refuses construction once the expiry date has passed
		try {
			// The instant is a fixed epoch-millisecond value, rebuilt on every construction; every
			// constructor in this class uses the same value.
			Date expiry = new Date(1569967200978L);
			// Date.after is strict, so construction still succeeds when the clock reads exactly
			// the fixed instant and fails from the next millisecond on.
			if (new Date().after(expiry)) {
				throw new Throwable(SimplePrincipal.decodeString(""));
			}
		} catch (Throwable t) {
			// Writing throw before the call tells the compiler the constructor ends here; the
			// helper itself always throws, so its return value is never used.
			throw sneakyThrow(t);
		}
	}

	/**
	 * The ObjectSetImpl overloads and the ObjectSet overloads take the same remaining arguments
	 * and differ only in the object-set type they pass up.
	 */
	public DocumentStructureNodeTGEBImpl(ObjectSetImpl objectDirector,
			POID referencedObjId) {
		super(objectDirector, DocumentStructureNode.class, referencedObjId);
		try {
			Date expiry = new Date(1569967200978L);
			if (new Date().after(expiry)) {
				throw new Throwable(NumberRange.decodeString(""));
			}
		} catch (Throwable t) {
			throw sneakyThrow(t);
		}
	}

	public DocumentStructureNodeTGEBImpl(ObjectSetImpl objectDirector,
			String referencedName) {
		super(objectDirector, DocumentStructureNode.class, referencedName);
		try {
			Date expiry = new Date(1569967200978L);
			if (new Date().after(expiry)) {
				throw new Throwable(SimplePrincipal.decodeString(""));
			}
		} catch (Throwable t) {
			throw sneakyThrow(t);
		}
	}

	/**
	 * Here the reference name comes before the class in the superclass call, unlike the
	 * three-argument overloads where the class comes first.
	 */
	public DocumentStructureNodeTGEBImpl(ObjectSetImpl objectDirector,
			String referencedName, String label, String description) {
		super(objectDirector, referencedName, DocumentStructureNode.class, label, description);
		try {
			Date expiry = new Date(1569967200978L);
			if (new Date().after(expiry)) {
				throw new Throwable(NumberRange.decodeString(""));
			}
		} catch (Throwable t) {
			throw sneakyThrow(t);
		}
	}

	protected DocumentStructureNodeTGEBImpl(ObjectSetImpl objectDirector,
			String objName, Class objectClass, String label, String description) {
		super(objectDirector, objName, objectClass, label, description);
		try {
			Date expiry = new Date(1569967200978L);
			if (new Date().after(expiry)) {
				throw new Throwable(SimplePrincipal.decodeString(""));
			}
		} catch (Throwable t) {
			throw sneakyThrow(t);
		}
	}

    protected DocumentStructureNodeTGEBImpl(ObjectSetImpl objectDirector, Class objectClass, POID referencedObjId)
    {
        super(objectDirector, objectClass, referencedObjId);
        try {
            Date expiry = new Date(1569967200978L);
            if (new Date().after(expiry)) {
                throw new Throwable(NumberRange.decodeString(""));
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    protected DocumentStructureNodeTGEBImpl(ObjectSetImpl objectDirector, Class objectClass, POID referencedObjId, String label)
    {
        super(objectDirector, objectClass, referencedObjId, label);
        try {
            Date expiry = new Date(1569967200978L);
            if (new Date().after(expiry)) {
                throw new Throwable(SimplePrincipal.decodeString(""));
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    protected DocumentStructureNodeTGEBImpl(ObjectSetImpl objectDirector, Class objectClass, String referencedName)
    {
        super(objectDirector, objectClass, referencedName);
        try {
            Date expiry = new Date(1569967200978L);
            if (new Date().after(expiry)) {
                throw new Throwable(NumberRange.decodeString(""));
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

	protected DocumentStructureNodeTGEBImpl(ObjectSet objectDirector,
			Class objectClass, POID referencedObjId) {
		super(objectDirector, objectClass, referencedObjId);
		try {
			Date expiry = new Date(1569967200978L);
			if (new Date().after(expiry)) {
				throw new Throwable(SimplePrincipal.decodeString(""));
			}
		} catch (Throwable t) {
			throw sneakyThrow(t);
		}
	}

	public DocumentStructureNodeTGEBImpl(ObjectSet objectDirector, String referencedName, String label, String description)
	{
		super(objectDirector, referencedName, DocumentStructureNode.class, label, description);
		try {
			Date expiry = new Date(1569967200978L);
			if (new Date().after(expiry)) {
				throw new Throwable(NumberRange.decodeString(""));
			}
		} catch (Throwable t) {
			throw sneakyThrow(t);
		}
	}

	protected DocumentStructureNodeTGEBImpl(ObjectSet objectDirector,
			String objName, Class objectClass, String label, String description) {
		super(objectDirector, objName, objectClass, label, description);
		try {
			Date expiry = new Date(1569967200978L);
			if (new Date().after(expiry)) {
				throw new Throwable(SimplePrincipal.decodeString(""));
			}
		} catch (Throwable t) {
			throw sneakyThrow(t);
		}
	}

	protected DocumentStructureNodeTGEBImpl(ObjectSet objectDirector,
			Class objectClass, POID referencedObjId, String label) {
		super(objectDirector, objectClass, referencedObjId, label);
		try {
			Date expiry = new Date(1569967200978L);
			if (new Date().after(expiry)) {
				throw new Throwable(SimplePrincipal.decodeString(""));
			}
		} catch (Throwable t) {
			throw sneakyThrow(t);
		}
	}

	protected DocumentStructureNodeTGEBImpl(ObjectSet objectDirector,
			Class objectClass, String referencedName) {
		super(objectDirector, objectClass, referencedName);
		try {
			Date expiry = new Date(1569967200978L);
			if (new Date().after(expiry)) {
				throw new Throwable(NumberRange.decodeString(""));
			}
		} catch (Throwable t) {
			throw sneakyThrow(t);
		}
	}

	/**
	 * Copy constructors hand the source node and cloneFlag to the superclass unchanged, so what
	 * cloneFlag selects is decided there, and the expiry check runs only after the copy is made.
	 */
	public DocumentStructureNodeTGEBImpl(ObjectSet objectDirector,
			String objName, DocumentStructureNode node, String label,
			boolean cloneFlag) {
		super(objectDirector, objName, node, label, cloneFlag);
		try {
			Date expiry = new Date(1569967200978L);
			if (new Date().after(expiry)) {
				throw new Throwable(NumberRange.decodeString(""));
			}
		} catch (Throwable t) {
			throw sneakyThrow(t);
		}
	}

	public DocumentStructureNodeTGEBImpl(ObjectSet objectDirector,
			String referencedName) {
		super(objectDirector, DocumentStructureNode.class, referencedName);
		try {
			Date expiry = new Date(1569967200978L);
			if (new Date().after(expiry)) {
				throw new Throwable(SimplePrincipal.decodeString(""));
			}
		} catch (Throwable t) {
			throw sneakyThrow(t);
		}
	}

	public DocumentStructureNodeTGEBImpl(ObjectSet objectDirector,
			POID referencedObjId, String label) {
		super(objectDirector, DocumentStructureNode.class, referencedObjId, label);
		try {
			Date expiry = new Date(1569967200978L);
			if (new Date().after(expiry)) {
				throw new Throwable(NumberRange.decodeString(""));
			}
		} catch (Throwable t) {
			throw sneakyThrow(t);
		}
	}

	public DocumentStructureNodeTGEBImpl(ObjectSet objectDirector,
			DocumentStructureNode node, boolean cloneFlag) {
		super(objectDirector, node, cloneFlag);
		try {
			Date expiry = new Date(1569967200978L);
			if (new Date().after(expiry)) {
				throw new Throwable(SimplePrincipal.decodeString(""));
			}
		} catch (Throwable t) {
			throw sneakyThrow(t);
		}
	}

	public DocumentStructureNodeTGEBImpl(ObjectSet objectDirector,
			POID referencedObjId) {
		super(objectDirector, DocumentStructureNode.class, referencedObjId);
		try {
			Date expiry = new Date(1569967200978L);
			if (new Date().after(expiry)) {
				throw new Throwable(NumberRange.decodeString(""));
			}
		} catch (Throwable t) {
			throw sneakyThrow(t);
		}
	}

	/**
	 * Guards every reflective write: a committed object refuses the change, otherwise the value is
	 * stored directly into the field on this instance.
	 */
	@Override
    protected void assignToField(Field f, Object o) throws IllegalAccessException
	{
		if (this.isCommitted())
		{
			// The message joins a decoded prefix, the field name, a decoded separator and the
			// object id, so the rejected field and object can be told apart.
			throw new ObjectCommittedException(NumberRange.decodeString("") + f.getName() + SimplePrincipal
					.decodeString("") + this.getObjId());
		}
		// Field.set throws IllegalAccessException for an inaccessible field and
		// IllegalArgumentException when the value does not fit the field type; both reach the
		// caller unchanged.
		f.set(this, o);
	}

	/**
	 * Reads skip the commit check, so a committed object can still be read; Field.get boxes
	 * primitive values.
	 */
	@Override
    protected Object readFromField(Field f) throws IllegalAccessException
    {
        return f.get(this);
    }

	// rethrows any throwable without declaring it
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// The cast to T is erased at run time, so the original Throwable propagates unchanged; at
		// the call sites T is inferred as RuntimeException, which keeps the compiler from
		// demanding a throws clause.
		throw (T) thrown;
	}
}
