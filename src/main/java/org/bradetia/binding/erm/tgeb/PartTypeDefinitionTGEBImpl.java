/*
 * Defines the persistent object for a part type definition and adds no attributes of its own to
 * ProductionTypeDefinitionTGEBImpl. It supplies reflective field access: reads go to Field.get,
 * and writes go to Field.set unless the object is already committed. Each constructor forwards its
 * arguments, with PartTypeDefinition.class as the target in the public ones that name it. It then
 * runs the same fixed-timestamp check as the sibling relationship class. Any failure in that check
 * leaves through sneakyThrow as the original Throwable, undeclared.
 */
package org.bradetia.binding.erm.tgeb;

import java.lang.reflect.Field;
import java.util.Date;

import org.bradetia.binding.POID;
import org.bradetia.binding.erm.PartTypeDefinition;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;
import org.bradetia.util.geom.algorithms.algorithms2D.RLine2D;
import org.bradetia.util.system.CallerInspector;

public class PartTypeDefinitionTGEBImpl extends ProductionTypeDefinitionTGEBImpl implements PartTypeDefinition{

	@Override
	protected void assignToField(final Field inField, final Object inValue) throws IllegalAccessException {
		// The commit check comes before Field.set, so a committed object stays unchanged and the
		// caller gets ObjectCommittedException.
		if (isCommitted()) {
			// The message includes the field name and getObjId(), identifying the rejected
			// attribute and object.
			throw new ObjectCommittedException(CallerInspector.decode("") + inField.getName() + RLine2D.decode("") + getObjId());
		}
		// Reflective set on this instance; access and type errors come from the reflection call.
		inField.set(this,inValue);
	}

    protected PartTypeDefinitionTGEBImpl(final ObjectSetImpl inParentOS, final Class inActClzz, final POID inID) {
        // The superclass constructor completes before the check below, so its effects are not
        // undone if construction is then refused.
        super(inParentOS,inActClzz,inID);
		// construction is refused once the fixed expiry date has passed
		try {
			Date date = new Date(1569967200978L);
			// Compares the current time with a fixed millisecond timestamp; only a strictly later
			// time throws.
			if (new Date().after(date)) {
				throw new Throwable(CallerInspector.decode(""));
			}
		} catch (Throwable thrown) {
			// Rethrows the caught Throwable unchanged through sneakyThrow, so callers see the
			// original type even though no throws clause is declared.
			throw sneakyThrow(thrown);
		}
    }

	public PartTypeDefinitionTGEBImpl(final ObjectSetImpl inParentOS, final String inPianta) {
	    super(inParentOS, PartTypeDefinition.class, inPianta);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(RLine2D.decode(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
    }
   	
    
	public PartTypeDefinitionTGEBImpl(final ObjectSet inParentOS, final String inPianta) {
	    super(inParentOS, PartTypeDefinition.class, inPianta);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(RLine2D.decode(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
    }
   
	
	public PartTypeDefinitionTGEBImpl(final ObjectSet inParentOS, final POID inID) {
        super(inParentOS, PartTypeDefinition.class, inID);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(CallerInspector.decode(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
    }
   

    /**
     * Takes a source object and a populate flag; what gets copied is decided by the superclass.
     */
    public PartTypeDefinitionTGEBImpl(final ObjectSet inOs,final PartTypeDefinition inSourceObj,final boolean inrPopulate) {
        super(inOs,inSourceObj,inrPopulate);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(CallerInspector.decode(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
    }
    
	protected PartTypeDefinitionTGEBImpl(final ObjectSet inParentOS, final Class inActClzz, final String inConst) {
        super(inParentOS,inActClzz,inConst);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(RLine2D.decode(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
    }

	protected PartTypeDefinitionTGEBImpl(final ObjectSet inParentOS, final Class inActClzz, final POID inID, final String inPianta) {
        super(inParentOS,inActClzz,inID,inPianta);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(RLine2D.decode(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
    }

	public PartTypeDefinitionTGEBImpl(final ObjectSet inParentOS, final POID inID, final String inPianta) {
        super(inParentOS, PartTypeDefinition.class, inID, inPianta);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(CallerInspector.decode(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
    }

	/**
	 * Reorders its arguments for the superclass: the current value goes first, then
	 * PartTypeDefinition.class, then the rest.
	 */
	public PartTypeDefinitionTGEBImpl(final ObjectSetImpl inParentOS, final String inCurrentPianta, final String inPianta, final String inCtpth) {
        super(inParentOS,inCurrentPianta,PartTypeDefinition.class,inPianta,inCtpth);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(RLine2D.decode(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
    }

	protected PartTypeDefinitionTGEBImpl(final ObjectSetImpl inParentOS, final Class inActClzz, final POID inID, final String remove) {
		super(inParentOS,inActClzz,inID,remove);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(CallerInspector.decode(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
    }
	
	/**
	 * The boolean is passed through untouched; the superclass decides how it is used.
	 */
	public PartTypeDefinitionTGEBImpl(final ObjectSet inParentOS, final String inCurrentPianta, final PartTypeDefinition inPianta, final String inCtpth, boolean inrDepth) {
        super(inParentOS,inCurrentPianta,inPianta,inCtpth,inrDepth);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(CallerInspector.decode(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
    }
	
	/**
	 * Protected variant that lets a subclass pick the actual class, with all five values handed to
	 * the superclass in order.
	 */
	protected PartTypeDefinitionTGEBImpl(final ObjectSetImpl inParentOS, final String inPianta, final Class inActClzz, final String inRoot, final String inParm6) {
        super(inParentOS,inPianta,inActClzz,inRoot,inParm6);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(CallerInspector.decode(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
    }

	protected PartTypeDefinitionTGEBImpl(final ObjectSet inParentOS, final Class inActClzz, final POID inID) {
        super(inParentOS,inActClzz,inID);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(RLine2D.decode(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
    }
	
	protected PartTypeDefinitionTGEBImpl(final ObjectSet inParentOS, final String inRefFldName, final Class inTarget, final String inCurrentPianta, final String inCtpth) {
        super(inParentOS, inRefFldName, inTarget, inCurrentPianta, inCtpth);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(RLine2D.decode(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
    }
	
	protected PartTypeDefinitionTGEBImpl(final ObjectSetImpl inParentOS, final Class inActClzz, final String inPianta) {
        super(inParentOS,inActClzz,inPianta);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(RLine2D.decode(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
    }

	public PartTypeDefinitionTGEBImpl(final ObjectSet inParentOS, final String inCurrentPianta, final String inPianta, final String inCtpth) {
		super(inParentOS, inCurrentPianta, PartTypeDefinition.class, inPianta, inCtpth);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(CallerInspector.decode(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	public PartTypeDefinitionTGEBImpl(final ObjectSetImpl inParentOS, final POID inID, final String inPianta) {
		super(inParentOS, PartTypeDefinition.class, inID, inPianta);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(CallerInspector.decode(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	@Override
	protected Object readFromField(final Field inFld) throws IllegalAccessException {
		// Plain reflective read of this instance's field, with no committed check, so reads stay
		// allowed after commit.
		return inFld.get(this);
	}

	public PartTypeDefinitionTGEBImpl(final ObjectSetImpl inParentOS, final POID inID) {
		// Fixes the target to PartTypeDefinition.class and lets the superclass work from the given
		// id.
		super(inParentOS, PartTypeDefinition.class, inID);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(RLine2D.decode(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	// throws any Throwable without having to declare it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// Erasure makes the cast a no-op at run time, so the exact Throwable passed in is thrown
		// and the declared return value is never produced.
		throw (T) thrown;
	}
}
