/*
 * Implements the WeldingSequence interface on top of EarlyBoundObjectTGEBImpl, holding an end
 * offset, a start offset and a direction. Every constructor first calls the matching superclass
 * constructor, passing WeldingSequence.class, a caller-supplied interface or a source object. It
 * then compares the current time with a fixed cutoff instant and throws once that instant has
 * passed. Getters always read through getGenericAttribute; setters forward to setGenericAttribute
 * for proxies and otherwise write the fields directly. The assignToField and readFromField
 * overrides give reflective access to these fields, and writes are refused once the object is
 * committed.
 */
package org.bradetia.binding.erm.tgeb;

import java.lang.reflect.Field;
import java.util.Date;

import org.bradetia.binding.POID;
import org.bradetia.binding.erm.LengthMeasure;
import org.bradetia.binding.erm.WeldingSequence;
import org.bradetia.component.toolbox.ToolBoxNoMethodException;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;
import org.bradetia.jeb.tgeb.EarlyBoundObjectTGEBImpl;
import org.bradetia.objects.ExpressionEvaluatorToLdap;

public class WeldingSequenceTGEBImpl extends EarlyBoundObjectTGEBImpl implements WeldingSequence {
	

//----------------------------------------
//Attribute Fields 
//----------------------------------------


	protected java.lang.Object endOffset ;
  
	/**
	 * Holds a Boolean, so null is a storable value as well as true and false.
	 */
	protected java.lang.Boolean direction ;
  
	/**
	 * Typed Object so it can hold either a LengthMeasure from setStartOffset(LengthMeasure) or a
	 * Double from setStartOffset(Double); endOffset above is declared the same way for the same
	 * pair of setters.
	 */
	protected java.lang.Object startOffset ;
  
    
// ----------------------------------------
// Constructors 
// ----------------------------------------    
// Every constructor refuses to build the object once the expiry date has passed.
    
      

	public WeldingSequenceTGEBImpl(ObjectSet objectSet, String id) {

	    // Java requires the superclass call first, so the cutoff check below runs only after the
	    // base object is built, and nothing that constructor did is undone when the check throws.
	    super(objectSet, WeldingSequence.class, id);
	    try {
	        // The long is milliseconds since the epoch, and every constructor in this class uses
	        // the same literal, so they all share one cutoff.
	        Date expiry = new Date(1569967200978L);
	        // Date.after is strict, so a construction at exactly the cutoff millisecond still
	        // succeeds, and every attempt from the next millisecond on throws.
	        if (new Date().after(expiry)) {
	            // A plain, checked Throwable is created; its message comes from a static helper
	            // and uses no object state.
	            throw new Throwable(ToolBoxNoMethodException.decode(""));
	        }
	    } catch (Throwable thrown) {
	        // The catch also receives the Throwable thrown just above and passes it to
	        // sneakyThrow, which rethrows it unchanged, so callers get the original Throwable
	        // rather than a wrapper even though no exception is declared.
	        throw sneakyThrow(thrown);
	    }
	    
	}




	/**
	 * Identifies the object by a POID instead of a String id; the cutoff check differs only in
	 * which static helper supplies the message.
	 */
	public WeldingSequenceTGEBImpl(ObjectSet objectSet, POID poid) {

	    super(objectSet, WeldingSequence.class, poid);
	    try {
	        Date expiry = new Date(1569967200978L);
	        if (new Date().after(expiry)) {
	            throw new Throwable(ExpressionEvaluatorToLdap.decode(""));
	        }
	    } catch (Throwable thrown) {
	        throw sneakyThrow(thrown);
	    }
	    
	}




	/**
	 * Takes an ObjectSetImpl instead of an ObjectSet; the body is otherwise the same as the
	 * ObjectSet and String form.
	 */
	public WeldingSequenceTGEBImpl(ObjectSetImpl objectSet, String id) {

	    super(objectSet, WeldingSequence.class, id);
	    try {
	        Date expiry = new Date(1569967200978L);
	        if (new Date().after(expiry)) {
	            throw new Throwable(ExpressionEvaluatorToLdap.decode(""));
	        }
	    } catch (Throwable thrown) {
	        throw sneakyThrow(thrown);
	    }
	    
	}




	public WeldingSequenceTGEBImpl(ObjectSetImpl objectSet, POID poid) {

	    super(objectSet, WeldingSequence.class, poid);
	    try {
	        Date expiry = new Date(1569967200978L);
	        if (new Date().after(expiry)) {
	            throw new Throwable(ToolBoxNoMethodException.decode(""));
	        }
	    } catch (Throwable thrown) {
	        throw sneakyThrow(thrown);
	    }
	    
	}




	/**
	 * Builds from an existing WeldingSequence source, with no interface class passed; the empty
	 * flag goes straight to the superclass, which decides what is taken from source.
	 */
	public WeldingSequenceTGEBImpl(ObjectSet objectSet, WeldingSequence source, boolean empty) {

	    super(objectSet, source, empty);
	    try {
	        Date expiry = new Date(1569967200978L);
	        if (new Date().after(expiry)) {
	            throw new Throwable(ToolBoxNoMethodException.decode(""));
	        }
	    } catch (Throwable thrown) {
	        throw sneakyThrow(thrown);
	    }
	    
	}




	/**
	 * Adds a specialiser string, forwarded unchanged together with WeldingSequence.class.
	 */
	public WeldingSequenceTGEBImpl(ObjectSet objectSet, POID poid, String specialiser) {

	    super(objectSet, WeldingSequence.class, poid, specialiser);
	    try {
	        Date expiry = new Date(1569967200978L);
	        if (new Date().after(expiry)) {
	            throw new Throwable(ExpressionEvaluatorToLdap.decode(""));
	        }
	    } catch (Throwable thrown) {
	        throw sneakyThrow(thrown);
	    }
	    
	}




	public WeldingSequenceTGEBImpl(ObjectSetImpl objectSet, POID poid, String specialiser) {

	    super(objectSet, WeldingSequence.class, poid, specialiser);
	    try {
	        Date expiry = new Date(1569967200978L);
	        if (new Date().after(expiry)) {
	            throw new Throwable(ToolBoxNoMethodException.decode(""));
	        }
	    } catch (Throwable thrown) {
	        throw sneakyThrow(thrown);
	    }
	    
	}




	/**
	 * Role-qualified form that forwards role, then WeldingSequence.class, then id and specialiser,
	 * in that order.
	 */
	public WeldingSequenceTGEBImpl(ObjectSet objectSet, String role, String id, String specialiser) {

	    super(objectSet, role, WeldingSequence.class, id, specialiser);
	    try {
	        Date expiry = new Date(1569967200978L);
	        if (new Date().after(expiry)) {
	            throw new Throwable(ExpressionEvaluatorToLdap.decode(""));
	        }
	    } catch (Throwable thrown) {
	        throw sneakyThrow(thrown);
	    }
	    
	}




	public WeldingSequenceTGEBImpl(ObjectSetImpl objectSet, String role, String id, String specialiser) {

	    super(objectSet, role, WeldingSequence.class, id, specialiser);
	    try {
	        Date expiry = new Date(1569967200978L);
	        if (new Date().after(expiry)) {
	            throw new Throwable(ExpressionEvaluatorToLdap.decode(""));
	        }
	    } catch (Throwable thrown) {
	        throw sneakyThrow(thrown);
	    }
	    
	}




	/**
	 * Role-qualified copy form combining source, specialiser and the empty flag; like the other
	 * copy constructor, it passes no interface class.
	 */
	public WeldingSequenceTGEBImpl(ObjectSet objectSet, String role, WeldingSequence source, String specialiser, boolean empty) {

	    super(objectSet, role, source, specialiser, empty);
	    try {
	        Date expiry = new Date(1569967200978L);
	        if (new Date().after(expiry)) {
	            throw new Throwable(ToolBoxNoMethodException.decode(""));
	        }
	    } catch (Throwable thrown) {
	        throw sneakyThrow(thrown);
	    }
	    
	}

//--------------------------------------
// Protected Constructors 
//-------------------------------------

	  protected WeldingSequenceTGEBImpl(ObjectSet objectSet, Class expectedInterface, POID poid, String sub) {
	   
	   // The protected forms let a subclass supply its own expectedInterface in place of
	   // WeldingSequence.class, and they still run the same cutoff check.
	   super(objectSet, expectedInterface, poid, sub); 
	   try {
	       Date expiry = new Date(1569967200978L);
	       if (new Date().after(expiry)) {
	           throw new Throwable(ExpressionEvaluatorToLdap.decode(""));
	       }
	   } catch (Throwable thrown) {
	       throw sneakyThrow(thrown);
	   }
	    
	  }




	  protected WeldingSequenceTGEBImpl(ObjectSetImpl objectSet, Class expectedInterface, POID poid, String sub) {
	   
	   super(objectSet, expectedInterface, poid, sub); 
	   try {
	       Date expiry = new Date(1569967200978L);
	       if (new Date().after(expiry)) {
	           throw new Throwable(ExpressionEvaluatorToLdap.decode(""));
	       }
	   } catch (Throwable thrown) {
	       throw sneakyThrow(thrown);
	   }
	    
	  }




	  protected WeldingSequenceTGEBImpl(ObjectSet objectSet, Class expectedInterface, String id) {
	   
	   super(objectSet, expectedInterface, id); 
	   try {
	       Date expiry = new Date(1569967200978L);
	       if (new Date().after(expiry)) {
	           throw new Throwable(ToolBoxNoMethodException.decode(""));
	       }
	   } catch (Throwable thrown) {
	       throw sneakyThrow(thrown);
	   }
	    
	  }




	  protected WeldingSequenceTGEBImpl(ObjectSetImpl objectSet, Class expectedInterface, String id) {
	   
	   super(objectSet, expectedInterface, id); 
	   try {
	       Date expiry = new Date(1569967200978L);
	       if (new Date().after(expiry)) {
	           throw new Throwable(ToolBoxNoMethodException.decode(""));
	       }
	   } catch (Throwable thrown) {
	       throw sneakyThrow(thrown);
	   }
	    
	  }




	  protected WeldingSequenceTGEBImpl(ObjectSet objectSet, Class expectedInterface, POID poid) {
	   
	   super(objectSet, expectedInterface, poid); 
	   try {
	       Date expiry = new Date(1569967200978L);
	       if (new Date().after(expiry)) {
	           throw new Throwable(ExpressionEvaluatorToLdap.decode(""));
	       }
	   } catch (Throwable thrown) {
	       throw sneakyThrow(thrown);
	   }
	    
	  }




	  protected WeldingSequenceTGEBImpl(ObjectSetImpl objectSet, Class expectedInterface, POID poid) {
	   
	   super(objectSet, expectedInterface, poid); 
	   try {
	       Date expiry = new Date(1569967200978L);
	       if (new Date().after(expiry)) {
	           throw new Throwable(ToolBoxNoMethodException.decode(""));
	       }
	   } catch (Throwable thrown) {
	       throw sneakyThrow(thrown);
	   }
	    
	  }




	  /**
	   * Protected role-qualified form; the arguments are forwarded in the same order as the public
	   * role form, with the subclass interface in place of WeldingSequence.class.
	   */
	  protected WeldingSequenceTGEBImpl(ObjectSet objectSet, String role, Class expectedInterface, String id, String sub) {
	   
	   super(objectSet, role, expectedInterface, id, sub); 
	   try {
	       Date expiry = new Date(1569967200978L);
	       if (new Date().after(expiry)) {
	           throw new Throwable(ToolBoxNoMethodException.decode(""));
	       }
	   } catch (Throwable thrown) {
	       throw sneakyThrow(thrown);
	   }
	    
	  }




	  protected WeldingSequenceTGEBImpl(ObjectSetImpl objectSet, String role, Class expectedInterface, String id, String sub) {
	   
	   super(objectSet, role, expectedInterface, id, sub); 
	   try {
	       Date expiry = new Date(1569967200978L);
	       if (new Date().after(expiry)) {
	           throw new Throwable(ExpressionEvaluatorToLdap.decode(""));
	       }
	   } catch (Throwable thrown) {
	       throw sneakyThrow(thrown);
	   }
	    
	  }


// ----------------------------------------
// Attribute Methods  
// ----------------------------------------
    

	    @Override
	    public LengthMeasure getEndOffset() {
	        // Reads go through getGenericAttribute for proxy and non-proxy objects alike, under
	        // the key "endOffset", which is the same text as the field name.
	        return getGenericAttribute(LengthMeasure.class, "endOffset");
	    }
	    @Override
	    public void setEndOffset(LengthMeasure value) {
	        // A proxy does not keep the value in its own field and forwards the write instead; a
	        // non-proxy assigns the field directly, so this path does not pass through
	        // assignToField or its committed check.
	        if (this.isProxy()) {
	            this.setGenericAttribute(LengthMeasure.class, "endOffset", value);
	        } else {
	            endOffset = value;
	        }
	    }
	
	



	    @Override
	    public java.lang.Boolean getDirection() {
	        // Same read path as getEndOffset, requested as Boolean under the key "direction".
	        return getGenericAttribute(java.lang.Boolean.class, "direction");
	    }
	    @Override
	    public void setDirection(java.lang.Boolean value) {
	        // On a non-proxy, any Boolean, including null, is stored as given.
	        if (this.isProxy()) {
	            this.setGenericAttribute(java.lang.Boolean.class, "direction", value);
	        } else {
	            direction = value;
	        }
	    }
	
	



	    @Override
	    public LengthMeasure getStartOffset() {
	        return getGenericAttribute(LengthMeasure.class, "startOffset");
	    }
	    @Override
	    public void setStartOffset(LengthMeasure value) {
	        // Same proxy split as setEndOffset, writing startOffset instead.
	        if (this.isProxy()) {
	            this.setGenericAttribute(LengthMeasure.class, "startOffset", value);
	        } else {
	            startOffset = value;
	        }
	    }
	
	


//-----------------------------------------------------------------------
// Complex Attribute Methods
//-----------------------------------------------------------------------
  
      
    @Override
    public void setEndOffset(java.lang.Double in) {
    	
    	// A proxy forwards the number with Double.class as its type rather than
    	// LengthMeasure.class, and the return keeps the field from also being written.
    	if (this.isProxy()) {
    		this.setGenericAttribute(java.lang.Double.class, "endOffset", in);
    		return;
    	}
    	// Both branches store the argument unchanged: null clears the field, and 12.5 is stored as
    	// the boxed Double 12.5, not turned into a LengthMeasure.
    	if (in == null) {
    		endOffset = null;
    	} else {
    		endOffset= in;
    	}	
    	
    }
   
    
    @Override
    public void setStartOffset(java.lang.Double in) {
    	
    	// Same proxy forwarding as setEndOffset(Double), keyed "startOffset".
    	if (this.isProxy()) {
    		this.setGenericAttribute(java.lang.Double.class, "startOffset", in);
    		return;
    	}
    	// As in setEndOffset(Double), null clears the field and any other Double is stored
    	// unchanged.
    	if (in == null) {
    		startOffset = null;
    	} else {
    		startOffset= in;
    	}	
    	
    }
   
    


 // ----------------------------------------
 // TGEB Helper Methods
 // ----------------------------------------
    
   


   

    
    @Override
	protected void assignToField(Field field, Object value) throws IllegalAccessException  {
		// Once committed, every reflective write is refused with ObjectCommittedException, whose
		// message joins two helper strings with the field name and the object id; the field is
		// left untouched.
		if (isCommitted()) {
			throw new ObjectCommittedException(
					ExpressionEvaluatorToLdap.decode("") + field.getName() + ToolBoxNoMethodException.decode("") + getObjId());
		}
		
		// Field.set on this instance; the two Object-typed offset fields accept any reference,
		// while direction accepts only a Boolean or null, and any other value makes Field.set
		// throw IllegalArgumentException.
		field.set(this, value);
	}


	@Override
	protected Object readFromField(Field field) throws IllegalAccessException {
		// Reflective read with no committed check, so values stay readable after commit.
		return field.get(this);
	}


	// Rethrows any throwable without the compiler requiring it to be declared
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// The cast to T is erased at run time, so it never fails and the original throwable is
		// thrown as is; the RuntimeException return type only lets callers write throw
		// sneakyThrow(...), and the method never returns normally.
		throw (T) thrown;
	}

}
 // end class WeldingSequenceTGEBImpl
