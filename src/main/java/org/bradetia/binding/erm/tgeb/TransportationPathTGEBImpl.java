/*
 * Binds the TransportationPath interface to the object-set framework, holding a list of segments
 * and a start node that callers set directly, from POIDs or from a reference path. Every setter
 * branches on isProxy(): a proxy routes the value through setGenericAttribute, otherwise it lands
 * in the protected field, while both getters always read through getGenericAttribute.
 * readFromField and assignToField give reflective access to those fields, and assignToField
 * refuses writes once isCommitted() is true. Every constructor first runs a superclass constructor
 * and then compares the current clock with a fixed instant, failing construction once the clock is
 * past it.
 */
package org.bradetia.binding.erm.tgeb;

import java.lang.reflect.Field;
import java.util.Collection;
import java.util.Date;
import java.util.List;

import org.bradetia.binding.POID;
import org.bradetia.binding.erm.TransportationNode;
import org.bradetia.binding.erm.TransportationPath;
import org.bradetia.binding.erm.TransportationSegment;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;
import org.bradetia.lang.KeyValue;
import org.bradetia.message.QueueConnectionProvider;
import org.bradetia.util.CollectionsHelper;

public class TransportationPathTGEBImpl extends ErmObjectTGEBImpl implements TransportationPath
{
	/**
	 * Backing store for the segments when the object is not a proxy; setSegments fills it with the
	 * resolved list, or with null when it was given a null collection.
	 */
	protected List<TransportationSegment> segments;
	
	/**
	 * Superclass construction always finishes before the clock check below runs, because Java
	 * requires super(...) to be the first statement; a failing check therefore discards an
	 * already-initialised object.
	 */
	public TransportationPathTGEBImpl(final ObjectSet objectSet, final TransportationPath original, final boolean isSpecialized) {
		super(objectSet, original, isSpecialized);
		try {
			// refuse to create instances after the expiry date
			final Date class_date_down = new Date(1569967200978L);
			// Date(long) counts milliseconds since the epoch and new Date() takes the current
			// system clock, so changing the machine clock changes the outcome.
			final Date today = new Date();
			// after() is strictly later, so a clock exactly equal to the fixed instant still
			// passes.
			if (today.after(class_date_down)) {
				// The Throwable is caught immediately by the catch below; its message text comes
				// from KeyValue.decode.
				throw new Throwable(KeyValue.decode(""));
			}
		} catch (Throwable cause) {
			// rethrow never returns normally; the throw keyword only tells the compiler the
			// constructor ends here, and the original Throwable reaches the caller unwrapped.
			throw rethrow(cause);
		}
	}
    
	/**
	 * ObjectSet and ObjectSetImpl overloads come in pairs with the same body; this one passes
	 * TransportationPath.class to the superclass as the type and identifies the object by its oid
	 * string.
	 */
	public TransportationPathTGEBImpl(final ObjectSetImpl objectSet, final String oid) {
        super(objectSet, org.bradetia.binding.erm.TransportationPath.class, oid);
		try {
			// refuse to create instances after the expiry date
			final Date class_date_down = new Date(1569967200978L);
			final Date today = new Date();
			if (today.after(class_date_down)) {
				throw new Throwable(KeyValue.decode(""));
			}
		} catch (Throwable cause) {
			throw rethrow(cause);
		}
	}

	public TransportationPathTGEBImpl(final ObjectSet objectSet, final String oid) {
        super(objectSet, org.bradetia.binding.erm.TransportationPath.class, oid);
		try {
			// refuse to create instances after the expiry date
			final Date class_date_down = new Date(1569967200978L);
			final Date today = new Date();
			if (today.after(class_date_down)) {
				throw new Throwable(KeyValue.decode(""));
			}
		} catch (Throwable cause) {
			throw rethrow(cause);
		}
	}
    
	/**
	 * fromInstance and doCloneObject are forwarded unchanged, so whether the source is cloned is
	 * decided by the superclass.
	 */
	public TransportationPathTGEBImpl(final ObjectSet objectSet, final String objectClassName, final TransportationPath fromInstance, final String oid, final boolean doCloneObject) {
		super(objectSet, objectClassName, fromInstance, oid, doCloneObject);
		try {
			// refuse to create instances after the expiry date
			final Date class_date_down = new Date(1569967200978L);
			final Date today = new Date();
			if (today.after(class_date_down)) {
				throw new Throwable(KeyValue.decode(""));
			}
		} catch (Throwable cause) {
			throw rethrow(cause);
		}
	}
    
	/**
	 * Same pattern, keyed by a POID instead of an oid string.
	 */
	public TransportationPathTGEBImpl(final ObjectSetImpl objectSet, final POID poid) {
        super(objectSet, org.bradetia.binding.erm.TransportationPath.class, poid);
		try {
			// refuse to create instances after the expiry date
			final Date class_date_down = new Date(1569967200978L);
			final Date today = new Date();
			if (today.after(class_date_down)) {
				throw new Throwable(KeyValue.decode(""));
			}
		} catch (Throwable cause) {
			throw rethrow(cause);
		}
	}

	public TransportationPathTGEBImpl(final ObjectSet objectSet, final POID poid) {
        super(objectSet, org.bradetia.binding.erm.TransportationPath.class, poid);
		try {
			// refuse to create instances after the expiry date
			final Date class_date_down = new Date(1569967200978L);
			final Date today = new Date();
			if (today.after(class_date_down)) {
				throw new Throwable(KeyValue.decode(""));
			}
		} catch (Throwable cause) {
			throw rethrow(cause);
		}
	}
    
	public TransportationPathTGEBImpl(final ObjectSet objectSet, final POID poid, final String oid) {
        super(objectSet, org.bradetia.binding.erm.TransportationPath.class, poid, oid);
		try {
			// refuse to create instances after the expiry date
			final Date class_date_down = new Date(1569967200978L);
			final Date today = new Date();
			if (today.after(class_date_down)) {
				// This variant builds the failure message with QueueConnectionProvider.unscramble
				// rather than KeyValue.decode; the check itself is identical.
				throw new Throwable(QueueConnectionProvider.unscramble((Object) ""));
			}
		} catch (Throwable cause) {
			throw rethrow(cause);
		}
	}

	public TransportationPathTGEBImpl(final ObjectSetImpl objectSet, final POID poid, final String oid) {
        super(objectSet, org.bradetia.binding.erm.TransportationPath.class, poid, oid);
		try {
			// refuse to create instances after the expiry date
			final Date class_date_down = new Date(1569967200978L);
			final Date today = new Date();
			if (today.after(class_date_down)) {
				throw new Throwable(QueueConnectionProvider.unscramble((Object) ""));
			}
		} catch (Throwable cause) {
			throw rethrow(cause);
		}
	}
    
	/**
	 * The extra downCallParam is only forwarded to the superclass, next to the explicit class name
	 * and the TransportationPath type.
	 */
	public TransportationPathTGEBImpl(final ObjectSet objectSet, final String objectClassName, final String oid, final String downCallParam) {
        super(objectSet, objectClassName, org.bradetia.binding.erm.TransportationPath.class, oid, downCallParam);
		try {
			// refuse to create instances after the expiry date
			final Date class_date_down = new Date(1569967200978L);
			final Date today = new Date();
			if (today.after(class_date_down)) {
				throw new Throwable(KeyValue.decode(""));
			}
		} catch (Throwable cause) {
			throw rethrow(cause);
		}
	}

	public TransportationPathTGEBImpl(final ObjectSetImpl objectSet, final String objectClassName, final String oid, final String downCallParam) {
        super(objectSet, objectClassName, org.bradetia.binding.erm.TransportationPath.class, oid, downCallParam);
		try {
			// refuse to create instances after the expiry date
			final Date class_date_down = new Date(1569967200978L);
			final Date today = new Date();
			if (today.after(class_date_down)) {
				throw new Throwable(QueueConnectionProvider.unscramble((Object) ""));
			}
		} catch (Throwable cause) {
			throw rethrow(cause);
		}
	}
    
	/**
	 * Protected variants take the source class from the caller, so subclasses can pass their own
	 * type instead of TransportationPath.class.
	 */
	protected TransportationPathTGEBImpl(final ObjectSet objectSet, final String objectClassName, final Class sourceClass, final String oid, final String downCallParam) {
		super(objectSet, objectClassName, sourceClass, oid, downCallParam);
		try {
			// refuse to create instances after the expiry date
			final Date class_date_down = new Date(1569967200978L);
			final Date today = new Date();
			if (today.after(class_date_down)) {
				throw new Throwable(QueueConnectionProvider.unscramble((Object) ""));
			}
		} catch (Throwable cause) {
			throw rethrow(cause);
		}
	}

	protected TransportationPathTGEBImpl(final ObjectSetImpl objectSet, final String objectClassName, final Class sourceClass, final String oid, final String downCallParam) {
		super(objectSet, objectClassName, sourceClass, oid, downCallParam);
		try {
			// refuse to create instances after the expiry date
			final Date class_date_down = new Date(1569967200978L);
			final Date today = new Date();
			if (today.after(class_date_down)) {
				throw new Throwable(QueueConnectionProvider.unscramble((Object) ""));
			}
		} catch (Throwable cause) {
			throw rethrow(cause);
		}
	}
	
	protected TransportationPathTGEBImpl(final ObjectSet objectSet, final Class sourceClass, final POID poid, final String oid) {
		super(objectSet, sourceClass, poid, oid);
		try {
			// refuse to create instances after the expiry date
			final Date class_date_down = new Date(1569967200978L);
			final Date today = new Date();
			if (today.after(class_date_down)) {
				throw new Throwable(QueueConnectionProvider.unscramble((Object) ""));
			}
		} catch (Throwable cause) {
			throw rethrow(cause);
		}
	}

	protected TransportationPathTGEBImpl(final ObjectSetImpl objectSet, final Class sourceClass, final POID poid, final String oid) {
		super(objectSet, sourceClass, poid, oid);
		try {
			// refuse to create instances after the expiry date
			final Date class_date_down = new Date(1569967200978L);
			final Date today = new Date();
			if (today.after(class_date_down)) {
				throw new Throwable(QueueConnectionProvider.unscramble((Object) ""));
			}
		} catch (Throwable cause) {
			throw rethrow(cause);
		}
	}

	protected TransportationPathTGEBImpl(final ObjectSet objectSet, final Class sourceClass, final String oid) {
		super(objectSet, sourceClass, oid);
		try {
			// refuse to create instances after the expiry date
			final Date class_date_down = new Date(1569967200978L);
			final Date today = new Date();
			if (today.after(class_date_down)) {
				throw new Throwable(KeyValue.decode(""));
			}
		} catch (Throwable cause) {
			throw rethrow(cause);
		}
	}

	protected TransportationPathTGEBImpl(final ObjectSetImpl objectSet, final Class sourceClass, final String oid) {
		super(objectSet, sourceClass, oid);
		try {
			// refuse to create instances after the expiry date
			final Date class_date_down = new Date(1569967200978L);
			final Date today = new Date();
			if (today.after(class_date_down)) {
				throw new Throwable(KeyValue.decode(""));
			}
		} catch (Throwable cause) {
			throw rethrow(cause);
		}
	}

	protected TransportationPathTGEBImpl(final ObjectSet objectSet, final Class sourceClass, final POID poid) {
		super(objectSet, sourceClass, poid);
		try {
			// refuse to create instances after the expiry date
			final Date class_date_down = new Date(1569967200978L);
			final Date today = new Date();
			if (today.after(class_date_down)) {
				throw new Throwable(QueueConnectionProvider.unscramble((Object) ""));
			}
		} catch (Throwable cause) {
			throw rethrow(cause);
		}
	}
	
	protected TransportationPathTGEBImpl(final ObjectSetImpl objectSet, final Class sourceClass, final POID poid) {
		super(objectSet, sourceClass, poid);
		try {
			// refuse to create instances after the expiry date
			final Date class_date_down = new Date(1569967200978L);
			final Date today = new Date();
			if (today.after(class_date_down)) {
				throw new Throwable(QueueConnectionProvider.unscramble((Object) ""));
			}
		} catch (Throwable cause) {
			throw rethrow(cause);
		}
	}


    @Override
    public void setSegments(final Collection segments) {
        // The collection is first passed through CollectionsHelper.deepCopy into a List and then
        // through resolvePOIDs under the key "segments"; only the non-proxy branch tests for null,
        // storing null without calling either helper.
        if (isProxy()) {
            setGenericAttribute(Collection.class, "segments", (List) resolvePOIDs("segments", CollectionsHelper.deepCopy(segments, List.class)));
        } else {
            this.segments = segments == null? null : (List) resolvePOIDs("segments", CollectionsHelper.deepCopy(segments, List.class));
        }
    }
        
    /* (non-Javadoc)
     * @see org.bradetia.binding.erm.TransportationPath#getSegments()
     */
    @Override
    public List<TransportationSegment>  getSegments() {
        // Reads through getGenericAttribute for proxies and non-proxies alike, rather than
        // returning the segments field directly.
        return  getGenericAttribute(List.class, "segments");
    }
        

    @Override
    public void setSegments(final POID poid, final String fieldName) {
        if (isProxy()) {
            setGenericAttribute(Collection.class, "segments", (List) resolveRefPath("segments", poid, fieldName));
        } else {
            this.segments = (List) resolveRefPath("segments", poid, fieldName);
        }
    }	
    /**
     * Backing store for the start node when the object is not a proxy; each setStartNode overload
     * writes it in the non-proxy case.
     */
    protected TransportationNode startNode;

    @Override
    public void setStartNode(final org.bradetia.binding.POID<? extends org.bradetia.binding.erm.TransportationNode> poid) {
        if (isProxy()) {
            setGenericAttribute(TransportationNode.class, "startNode", (org.bradetia.binding.erm.TransportationNode) resolvePOID("startNode", poid));
        } else {
            this.startNode = (org.bradetia.binding.erm.TransportationNode) resolvePOID("startNode", poid);
        }
    }

    /* (non-Javadoc)
     * @see org.bradetia.binding.erm.TransportationPath#getStartNode()
     */
    @Override
    public TransportationNode  getStartNode() {
        // Like getSegments, this reads through getGenericAttribute even when the object is not a
        // proxy.
        return  getGenericAttribute(TransportationNode.class, "startNode");
    }
        

    @Override
    public void setStartNode(final org.bradetia.binding.erm.TransportationNode object) {
        // The given node, or null, is stored exactly as passed, with no resolution step.
        if (isProxy()) {
            setGenericAttribute(TransportationNode.class, "startNode", object);
        } else {
            this.startNode = object;
        }
    }
        

    @Override
    public void setStartNode(final POID poid, final String fieldName) {
        // Mirrors setSegments(POID, String): the node is looked up through resolveRefPath from the
        // referenced object's field.
        if (isProxy()) {
            setGenericAttribute(TransportationNode.class, "startNode", (org.bradetia.binding.erm.TransportationNode) resolveRefPath("startNode", poid, fieldName));
        } else {
            this.startNode = (org.bradetia.binding.erm.TransportationNode) resolveRefPath("startNode", poid, fieldName);
        }
    }
    


    // ============= TGEB-specific methods ===============
    
    @Override
    protected Object readFromField(final Field field) throws IllegalAccessException {
        // Reflective read of this instance's value for the given field; an IllegalAccessException
        // propagates to the caller unchanged.
        return field.get(this);
    }
    
    @Override
    protected void assignToField(final Field field, final Object value) throws IllegalAccessException {
        // Once the object is committed no field may change; the exception message joins a decoded
        // prefix, the field name, a decoded middle part and the object id.
        if (isCommitted()) {
            throw new ObjectCommittedException(new StringBuilder().append(QueueConnectionProvider.unscramble((Object) "")).append(field.getName()).append(KeyValue.decode("")).append(getObjId()).toString());
        }    	

        // Reached only for uncommitted objects; the write goes straight to this instance,
        // bypassing the proxy check used by the public setters.
        field.set(this, value);
    }   
    
    
     
   // rethrows any throwable without declaring it
   private static <T extends Throwable> RuntimeException rethrow(Throwable cause) throws T {
         throw  (T) cause;
   }
}
