/*
 * Binds a loop activity template to its object set, holding a loop kind, a body activity template
 * and a condition string. Getters read each attribute by name through getGenericAttribute. Setters
 * write through setGenericAttribute when the object is a proxy and straight into the field
 * otherwise. The reflective readFromField and assignToField hooks give the superclass field
 * access, and assignToField refuses writes once the object is committed. Each constructor calls
 * the superclass first and then runs the same clock check before returning.
 */
package org.bradetia.binding.erm.tgeb;

import java.lang.reflect.Field;
import java.util.Date;

import org.bradetia.binding.POID;
import org.bradetia.binding.erm.ActivityTemplate;
import org.bradetia.binding.erm.LoopActivityTemplate;
import org.bradetia.binding.erm.ProcessLoopType;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;
import org.bradetia.util.geom.algorithms.algorithms2D.RLineSegment2D;
import org.bradetia.util.text.TextDecoder;

/**
 * Chains to ActivityTemplateTGEBImpl for storage and identity. The public constructors without a
 * Class argument, apart from the two copy constructors, pass LoopActivityTemplate.class as the
 * type, while the protected ones let a subclass pass its own class.
 */
public class LoopActivityTemplateTGEBImpl extends ActivityTemplateTGEBImpl
		implements
		LoopActivityTemplate {

    // ---------------- attributes ---------------------
    protected org.bradetia.binding.erm.ProcessLoopType kind;
    /**
     * Backing field for the loop body, written directly by the setBody overloads when the object
     * is not a proxy.
     */
    protected org.bradetia.binding.erm.ActivityTemplate body;
    /**
     * Backing field for the loop condition text; setCondition stores the string as given, null
     * included.
     */
    protected java.lang.String condition;

    // every constructor refuses to create an instance after the expiry date

	public LoopActivityTemplateTGEBImpl(ObjectSetImpl p_objectSet, String p_objectID) {
		// Java requires the superclass call to come first, so the superclass has already
		// initialised the object by the time the clock check below rejects it.
		super(p_objectSet, LoopActivityTemplate.class, p_objectID);
		try {
			// The limit is a fixed millisecond timestamp, and after is true only when the current
			// time is strictly later, so the exact instant itself still passes.
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				// A bare Throwable is thrown rather than an Exception subtype, and its message
				// text comes from the decode call.
				throw new Throwable(TextDecoder.decode(""));
			}
		} catch (Throwable thrown) {
			// The catch also receives anything the decode call throws, and sneakyThrow passes that
			// throwable on unchanged without the constructor having to declare a checked
			// exception.
			throw sneakyThrow(thrown);
		}
	}//end constructor

	public LoopActivityTemplateTGEBImpl(ObjectSetImpl p_objectSet, POID p_poid) {
		super(p_objectSet, LoopActivityTemplate.class, p_poid);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				// Same check as the first constructor, except that this copy builds its message
				// with RLineSegment2D.decode instead of TextDecoder.decode.
				throw new Throwable(RLineSegment2D.decode(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}//end constructor

	public LoopActivityTemplateTGEBImpl(ObjectSet p_objectSet, POID p_poid, String p_objectID) {
		super(p_objectSet, LoopActivityTemplate.class, p_poid, p_objectID);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(TextDecoder.decode(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}//end constructor

	protected LoopActivityTemplateTGEBImpl(ObjectSet p_objectSet, String p_objectID, Class p_class, String p_name, String p_categoryName) {
		super(p_objectSet, p_objectID, p_class, p_name, p_categoryName);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(RLineSegment2D.decode(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}//end constructor

	public LoopActivityTemplateTGEBImpl(ObjectSet p_objectSet, String p_objectID, String p_name, String p_categoryName) {
		super(p_objectSet, p_objectID, LoopActivityTemplate.class, p_name, p_categoryName);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(TextDecoder.decode(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}//end constructor

	public LoopActivityTemplateTGEBImpl(ObjectSet p_objectSet, String p_objectID) {
		super(p_objectSet, LoopActivityTemplate.class, p_objectID);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(RLineSegment2D.decode(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}//end constructor

	protected LoopActivityTemplateTGEBImpl(ObjectSet p_objectSet, Class p_class, POID p_poid) {
		super(p_objectSet, p_class, p_poid);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(TextDecoder.decode(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}//end constructor

	protected LoopActivityTemplateTGEBImpl(ObjectSetImpl p_objectSet, String p_objectID, Class p_class, String p_name, String p_categoryName) {
		super(p_objectSet, p_objectID, p_class, p_name, p_categoryName);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(RLineSegment2D.decode(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}//end constructor

	protected LoopActivityTemplateTGEBImpl(ObjectSetImpl p_objectSet, Class p_class, POID p_poid, String p_objectID) {
		super(p_objectSet, p_class, p_poid, p_objectID);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(TextDecoder.decode(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}//end constructor

	public LoopActivityTemplateTGEBImpl(ObjectSet p_objectSet, POID p_poid) {
		super(p_objectSet, LoopActivityTemplate.class, p_poid);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(RLineSegment2D.decode(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}//end constructor

	protected LoopActivityTemplateTGEBImpl(ObjectSetImpl p_objectSet, Class p_class, POID p_poid) {
		super(p_objectSet, p_class, p_poid);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(TextDecoder.decode(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}//end constructor

	protected LoopActivityTemplateTGEBImpl(ObjectSet p_objectSet, Class p_class, POID p_poid, String p_objectID) {
		super(p_objectSet, p_class, p_poid, p_objectID);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(RLineSegment2D.decode(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}//end constructor

	protected LoopActivityTemplateTGEBImpl(ObjectSet p_objectSet, Class p_class, String p_objectID) {
		super(p_objectSet, p_class, p_objectID);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(TextDecoder.decode(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}//end constructor

	public LoopActivityTemplateTGEBImpl(ObjectSetImpl p_objectSet, POID p_poid, String p_objectID) {
		super(p_objectSet, LoopActivityTemplate.class, p_poid, p_objectID);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(RLineSegment2D.decode(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}//end constructor

	/**
	 * Copy constructor: the superclass receives the template and the deep-copy flag, and this
	 * class copies none of the three loop fields itself.
	 */
	public LoopActivityTemplateTGEBImpl(ObjectSet p_objectSet, LoopActivityTemplate p_template, boolean p_deepCopy) {
		super(p_objectSet, p_template, p_deepCopy);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(TextDecoder.decode(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}//end constructor

	public LoopActivityTemplateTGEBImpl(ObjectSetImpl p_objectSet, String p_objectID, String p_name, String p_categoryName) {
		super(p_objectSet, p_objectID, LoopActivityTemplate.class, p_name, p_categoryName);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(RLineSegment2D.decode(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}//end constructor

	protected LoopActivityTemplateTGEBImpl(ObjectSetImpl p_objectSet, Class p_class, String p_objectID) {
		super(p_objectSet, p_class, p_objectID);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(TextDecoder.decode(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}//end constructor

	/**
	 * Copy with a new id and category name; as in the other copy constructor, all copying is left
	 * to the superclass.
	 */
	public LoopActivityTemplateTGEBImpl(ObjectSet p_objectSet, String p_id, LoopActivityTemplate p_template, String p_categoryName, boolean p_deepCopy) {
		super(p_objectSet, p_id, p_template, p_categoryName, p_deepCopy);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(RLineSegment2D.decode(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}//end constructor

    // --------------- field access ---------------------
    @Override
    protected Object readFromField(Field p_field) throws IllegalAccessException {
		// Reads the field reflectively on this instance; Field.get raises IllegalArgumentException
		// if the field belongs to a class this object is not an instance of.
		return p_field.get(this);
    }

    @Override
    protected void assignToField(Field p_field, Object p_value) throws IllegalAccessException {
		// Writes are refused once the object is committed, and the exception message joins the
		// field name and the object id so the rejected attribute can be traced.
		if (isCommitted()) {
			throw new ObjectCommittedException(RLineSegment2D.decode("") + p_field.getName()
					+ TextDecoder.decode("") + getObjId());
		}
		// Field.set throws IllegalArgumentException when the value does not fit the field type,
		// for example a String given for body.
		p_field.set(this, p_value);
    }

    // ---------------object resolvers ----------------------
    @Override
    public ActivityTemplate getBody() {
		// Reads through getGenericAttribute by attribute name in both proxy and non-proxy mode;
		// the name "body" matches the field declared above.
		return getGenericAttribute(org.bradetia.binding.erm.ActivityTemplate.class,"body");
    }

    @Override
    public void setBody(POID<? extends ActivityTemplate> value) {
		// A proxy hands the resolved template to setGenericAttribute, while a non-proxy stores it
		// directly in the body field.
		if (isProxy()){
			// The resolvePOID result is cast to ActivityTemplate, so a POID that resolves to
			// another type fails with ClassCastException before anything is stored; a null result
			// passes the cast.
			setGenericAttribute(org.bradetia.binding.erm.ActivityTemplate.class,"body", (org.bradetia.binding.erm.ActivityTemplate) resolvePOID("body", value));
		}else{
    		this.body = (org.bradetia.binding.erm.ActivityTemplate) resolvePOID("body", value);
		}
	}

    @Override
    public void setBody(org.bradetia.binding.erm.ActivityTemplate value) {
		if (isProxy()){
			// The template object is stored as given, with no resolution step, unlike the two POID
			// overloads.
			setGenericAttribute(org.bradetia.binding.erm.ActivityTemplate.class,"body", value);
		}else{
    		this.body = value;
	    }
	}

    @Override
    public void setBody(POID poid, String methodName) {
		if (isProxy()){
			// Resolves the reference with resolveRefPath from the POID and method name instead of
			// resolvePOID, and the same cast to ActivityTemplate applies.
			setGenericAttribute(org.bradetia.binding.erm.ActivityTemplate.class,"body", (org.bradetia.binding.erm.ActivityTemplate) resolveRefPath("body", poid, methodName));
		}else{
    		this.body = (org.bradetia.binding.erm.ActivityTemplate) resolveRefPath("body", poid, methodName);
		}
	}

    @Override
    public String getCondition() {
		// Typed read of the condition string by attribute name, used whether or not the object is
		// a proxy.
		return getGenericAttribute(String.class,"condition");
    }

    @Override
    public void setCondition(String value) {
		if (isProxy()){
			setGenericAttribute(String.class,"condition", value);
		}else{
    		this.condition = value;
	    }
	}

    @Override
    public ProcessLoopType getKind() {
		// Typed read of the loop kind by attribute name, used whether or not the object is a
		// proxy.
		return getGenericAttribute(ProcessLoopType.class,"kind");
    }

    @Override
    public void setKind(ProcessLoopType value) {
		if (isProxy()){
			setGenericAttribute(ProcessLoopType.class,"kind", value);
		}else{
    		// A non-proxy stores the value as given, so null is accepted here as a kind.
    		this.kind = value;
	    }
	}

    // rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// The cast to T is unchecked, so it never fails at run time and the original throwable
		// leaves unchanged; the RuntimeException return type only lets callers write throw
		// sneakyThrow(...) so the compiler sees that path end.
		throw (T) thrown;
    }

}//end class
