/*
 * Defines the persistent object for a part reflection relationship. It holds two Part references,
 * sbPart and psPart, and a context string. Each setter checks isProxy(): a proxy passes the value
 * to the inherited setGenericAttribute, and any other instance writes the protected field
 * directly. Each getter reads through getGenericAttribute whatever the mode. The setter overloads
 * that take a POID first turn it into a Part with resolveRefPath or resolvePOID. Every constructor
 * calls its superclass constructor and then runs the same date check, which throws out of the
 * constructor once the current time passes a fixed timestamp.
 */
package org.bradetia.binding.erm.tgeb;

import java.lang.reflect.Field;
import java.util.Date;

import org.bradetia.binding.POID;
import org.bradetia.binding.erm.Part;
import org.bradetia.binding.erm.PartReflectionRelationship;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;
import org.bradetia.lang.ParameterNullException;
import org.bradetia.util.filter.FilterStore;

public class PartReflectionRelationshipTGEBImpl extends ErmObjectTGEBImpl implements PartReflectionRelationship{

	/**
	 * Backing field for sbPart, written only by the non-proxy branch of the setters. The getter
	 * does not read it here, so its value reaches callers only through the inherited
	 * getGenericAttribute.
	 */
	protected Part sbPart;
	
	/**
	 * Reflective write hook, apparently used by the inherited attribute machinery. A committed
	 * object refuses the write by throwing ObjectCommittedException before any field changes.
	 */
	@Override
	protected void assignToField(final Field inField, final Object inValue) throws IllegalAccessException {
    	if (isCommitted()) {
    		// The message joins the field name and the object id, so a failed write can be traced
    		// to one attribute of one object.
    		throw new ObjectCommittedException(FilterStore.decode("") + inField.getName() + ParameterNullException.decode("") + getObjId());
    	}
      	// Field.set on this instance; if the value's type does not fit the field, the reflection
      	// call throws.
      	inField.set(this,inValue);
    }
    
	public PartReflectionRelationshipTGEBImpl(final ObjectSetImpl inOSI, final String inConst) {
	    // Java requires the super call first, so whatever the superclass constructor does has
	    // already happened when the date check below fails.
	    super(inOSI,PartReflectionRelationship.class, inConst);
		// construction is refused once the fixed expiry date has passed
		try {
			// The timestamp is milliseconds since the epoch; Date.after is strictly later, so the
			// exact instant itself still passes.
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				// The throw sits inside try so the catch below can hand it to sneakyThrow; the
				// catch only sees Throwables raised in this block.
				throw new Throwable(FilterStore.decode(""));
			}
		} catch (Throwable thrown) {
			// Writing "throw" in front of sneakyThrow tells the compiler the constructor ends
			// here; the original Throwable itself propagates, unchecked, so the constructor needs
			// no throws clause.
			throw sneakyThrow(thrown);
		}
    }
	
	@Override
	public void	setSbPart(final POID inSbPart, String prefix) {
		// Every setter in this class makes the same split: a proxy stores the value through
		// setGenericAttribute, and any other instance writes the field.
		if(isProxy()){
			// resolveRefPath gets the field name, the POID and the prefix. The cast to Part throws
			// ClassCastException if the resolved object is of another type.
			setGenericAttribute(Part.class,"sbPart",(Part)resolveRefPath("sbPart",inSbPart,prefix));
		} else {
			sbPart = (Part) resolveRefPath("sbPart",inSbPart,prefix);
		}
	}

	@Override
	protected Object readFromField(final Field inFld) throws IllegalAccessException {
    	return inFld.get(this);
   	}

	@Override
	public void setSbPart(POID<? extends Part> inSbPart) {
		if(isProxy()){
			setGenericAttribute(Part.class,"sbPart",(Part)resolvePOID("sbPart",inSbPart));
		} else {
			this.sbPart = (Part)resolvePOID("sbPart",inSbPart);
		}
	}

	@Override
	public Part	getSbPart() {
		// Reads through the generic store even on a non-proxy, so any change to how the setters
		// store values must keep it readable here.
		return getGenericAttribute(Part.class,"sbPart");
	}

	@Override
	public void setSbPart(Part inSbPart) {
		if(isProxy()){
			setGenericAttribute(Part.class,"sbPart",inSbPart);
		} else {
			this.sbPart = inSbPart;
		}
	}
	
	/**
	 * Backing field for psPart, handled the same way as sbPart: written directly only when the
	 * object is not a proxy.
	 */
	protected Part		psPart;

	@Override
	public Part	getPsPart() {
		return getGenericAttribute(Part.class,"psPart");
	}
	
	@Override
	public void	setPsPart(final POID inPsPart, String prefix) {
		if(isProxy()){
			setGenericAttribute(Part.class,"psPart",(Part)resolveRefPath("psPart",inPsPart,prefix));
		} else {
			psPart = (Part) resolveRefPath("psPart",inPsPart,prefix);
		}
	}

	@Override
	public void setPsPart(POID<? extends Part> inPsPart) {
		if(isProxy()){
			setGenericAttribute(Part.class,"psPart",(Part)resolvePOID("psPart",inPsPart));
		} else {
			this.psPart = (Part)resolvePOID("psPart",inPsPart);
		}
	}

	@Override
	public void setPsPart(Part inPsPart) {
		if(isProxy()){
			setGenericAttribute(Part.class,"psPart",inPsPart);
		} else {
			this.psPart = inPsPart;
		}
	}
	
	/**
	 * Plain string attribute; unlike the Part references it has a single setter and needs no
	 * resolution.
	 */
	protected String	contxt;

	@Override
	public String	getContxt() {
		return getGenericAttribute(String.class,"contxt");
	}

	@Override
	public void setContxt(String inContxt) {
		if(isProxy()){
			setGenericAttribute(String.class,"contxt",inContxt);
		} else {
			this.contxt = inContxt;
		}
	}
	
    /**
     * Protected so subclasses can pass their own target class; the public constructors pass
     * PartReflectionRelationship.class themselves.
     */
    protected PartReflectionRelationshipTGEBImpl(final ObjectSet inParentOS, final Class inTarget, final String inPianta) {
        super(inParentOS, inTarget, inPianta);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(ParameterNullException.decode(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
    }
    
	public PartReflectionRelationshipTGEBImpl(final ObjectSet inParentOS, final String inPianta) {
	    super(inParentOS, PartReflectionRelationship.class, inPianta);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(ParameterNullException.decode(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
    }
	
   	/**
   	 * Passes the target object and the boolean straight to the superclass, whose meaning is
   	 * defined there. The date check still runs afterwards.
   	 */
   	public PartReflectionRelationshipTGEBImpl(final ObjectSet inParentOS, final String inCurrentPianta, final PartReflectionRelationship inTarget, final String inCtpth, boolean inrToSet) {
        super(inParentOS, inCurrentPianta, inTarget, inCtpth, inrToSet);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(FilterStore.decode(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
    }
	
	protected PartReflectionRelationshipTGEBImpl(final ObjectSet inParentOS, final String inRefFldName, final Class inTarget, final String inCurrentPianta, final String inCtpth) {
        super(inParentOS, inRefFldName, inTarget, inCurrentPianta, inCtpth);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(ParameterNullException.decode(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
    }
	
    public PartReflectionRelationshipTGEBImpl(final ObjectSet inParentOS, final POID inID) {
        super(inParentOS, PartReflectionRelationship.class, inID);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(FilterStore.decode(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
    }

    /**
     * Builds from a source object with a populate flag; the copying, if any, is done entirely by
     * the superclass.
     */
    public PartReflectionRelationshipTGEBImpl(final ObjectSet inOs,final PartReflectionRelationship inSourceObj,final boolean inrPopulate) {
        super(inOs,inSourceObj,inrPopulate);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(ParameterNullException.decode(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
    }
    
    protected PartReflectionRelationshipTGEBImpl(final ObjectSet inParentOS, final Class inTarget, final POID inPianta) {
        super(inParentOS, inTarget, inPianta);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(FilterStore.decode(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
    }
    
    protected PartReflectionRelationshipTGEBImpl(final ObjectSet inParentOS, final Class inTarget, final POID inPianta, final String inParm) {
        super(inParentOS, inTarget, inPianta, inParm);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(FilterStore.decode(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
    }

	protected PartReflectionRelationshipTGEBImpl(final ObjectSetImpl inParentOS, final Class inActClzz, final POID inID) {
        super(inParentOS,inActClzz,inID);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(FilterStore.decode(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
    }

	protected PartReflectionRelationshipTGEBImpl(final ObjectSetImpl inParentOS, final Class inActClzz, final POID inID, final String inParm) {
        super(inParentOS,inActClzz,inID,inParm);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(FilterStore.decode(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
    }
	
	protected PartReflectionRelationshipTGEBImpl(final ObjectSetImpl inParentOS, final Class inActClzz, final String inConst) {
        super(inParentOS,inActClzz,inConst);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(FilterStore.decode(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
    }

	protected PartReflectionRelationshipTGEBImpl(final ObjectSetImpl inParentOS, final String inRefFldName, final Class inTarget, final String inCurrentPianta, final String inCtpth) {
		super(inParentOS, inRefFldName, inTarget, inCurrentPianta, inCtpth);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(ParameterNullException.decode(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
    }

	public PartReflectionRelationshipTGEBImpl(final ObjectSetImpl inParentOS, final String inRefFldName, final String inCurrentPianta, final String inCtpth) {
		super(inParentOS, inRefFldName, PartReflectionRelationship.class, inCurrentPianta, inCtpth);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(ParameterNullException.decode(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	public PartReflectionRelationshipTGEBImpl(final ObjectSetImpl inParentOS, final POID inID, final String inPianta) {
		super(inParentOS, PartReflectionRelationship.class, inID, inPianta);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(ParameterNullException.decode(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	/**
	 * Same shape as the ObjectSet variant above, but typed to ObjectSetImpl so a different
	 * superclass constructor is chosen.
	 */
	public PartReflectionRelationshipTGEBImpl(final ObjectSetImpl inParentOS, final POID inID) {
		super(inParentOS, PartReflectionRelationship.class, inID);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(FilterStore.decode(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	public PartReflectionRelationshipTGEBImpl(final ObjectSet inParentOS, final String inRefFldName, final String inCurrentPianta, final String inCtpth) {
		super(inParentOS, inRefFldName, PartReflectionRelationship.class, inCurrentPianta, inCtpth);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(ParameterNullException.decode(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	public PartReflectionRelationshipTGEBImpl(final ObjectSet inParentOS, final POID inID, final String inPianta) {
		super(inParentOS, PartReflectionRelationship.class, inID, inPianta);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(ParameterNullException.decode(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	// throws any Throwable without having to declare it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// T is inferred as RuntimeException at the call sites, and the cast is erased at run time.
		// So checked Throwables leave without a declaration, and the method never actually
		// returns.
		throw (T) thrown;
	}
 }
