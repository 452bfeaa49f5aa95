/*
 * Holds one BurningTaskData record, as a set of fields that are read and written through its
 * superclass's object model. Setters check isProxy(): a proxy hands the value to
 * setGenericAttribute, and other objects store it in a local field. Getters always go through
 * getGenericAttribute. The superclass assigns and reads fields by reflection through assignToField
 * and readFromField, and assignment is refused once the object is committed. Every constructor
 * first runs a superclass constructor and then compares the clock with a fixed instant, throwing
 * if the current time is later.
 */
package org.bradetia.binding.erm.tgeb;

import java.lang.reflect.Field;
import java.util.Date;

import org.bradetia.binding.POID;
import org.bradetia.binding.erm.BurningTaskData;
import org.bradetia.binding.erm.BurningTaskType;
import org.bradetia.binding.erm.LengthMeasure;
import org.bradetia.binding.erm.TimeMeasure;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;
import org.bradetia.jeb.tgeb.EarlyBoundObjectTGEBImpl;
import org.bradetia.util.json.Cookie;
import org.bradetia.util.reflect.DescribedMethod;

/**
 * ObjectType is "BurningTaskData"
 */
public class BurningTaskDataTGEBImpl extends EarlyBoundObjectTGEBImpl implements BurningTaskData {

    /**
     * Written directly by setTaskType only when the object is not a proxy; the getter never reads
     * it directly.
     */
    protected BurningTaskType taskType;

    protected Integer noOfStarts;

    /**
     * Declared as Object because its two setters store either a Double or a TimeMeasure here, so
     * the field holds whichever was set last. For example, setTotalIdleTime(12.5) leaves a Double,
     * and a later setTotalIdleTime(measure) replaces it with the measure. The three fields below
     * follow the same pattern.
     */
    protected Object totalIdleTime;

    protected Object totalIdleLength;

    protected Object totalPathTime;

    protected Object totalPathLength;


    // Every constructor refuses to create objects once the fixed expiry date has passed.

    protected BurningTaskDataTGEBImpl(final ObjectSetImpl os, final Class interfaze, final String oid) {
        // Java requires the super call to come first, so the superclass constructor has already
        // run before the time check below can reject the object.
        super(os, interfaze, oid);
        try {
        // The long is taken as epoch milliseconds by Date, and the second Date is the current
        // clock. Since after() is strictly later, construction at that exact millisecond still
        // succeeds. The Throwable built inside the try is caught by the catch below along with
        // anything else thrown there.
        long lst = 1569967200978l;
			Date dt = new Date(lst);
			Date tdt = new Date();
			if(tdt.after(dt)){
		    	throw new Throwable(DescribedMethod.decode(""));
		   	}
        } catch(Throwable t){
        // sneakyThrow never returns. Writing throw before it lets the compiler see the block end
        // abruptly, and the caught Throwable leaves the constructor without a checked-exception
        // declaration.
        throw sneakyThrow(t);}

	
    }

    /**
     * Builds the object from an existing BurningTaskData. How src and overwrite are applied is up
     * to the superclass constructor.
     */
    public BurningTaskDataTGEBImpl(final ObjectSet os, final BurningTaskData src, final boolean overwrite) {
        super(os, src, overwrite);
        try {
        long lst = 1569967200978l;
			Date dt = new Date(lst);
			Date tdt = new Date();
			if(tdt.after(dt)){
		    	throw new Throwable(Cookie.decode(""));
		   	}
        } catch(Throwable t){
        throw sneakyThrow(t);}

	
    }

    /**
     * Protected variants that accept an interface class let subclasses register under their own
     * interface type. The public variants always pass BurningTaskData.class.
     */
    protected BurningTaskDataTGEBImpl(final ObjectSet os, final Class interfaze, final POID oid) {
        super(os, interfaze, oid);
        try {
        long lst = 1569967200978l;
			Date dt = new Date(lst);
			Date tdt = new Date();
			if(tdt.after(dt)){
		    	throw new Throwable(DescribedMethod.decode(""));
		   	}
        } catch(Throwable t){
        throw sneakyThrow(t);}

	
    }

    /**
     * Identifies the object by name, type and id instead of an oid, fixing the interface to
     * BurningTaskData.
     */
    public BurningTaskDataTGEBImpl(final ObjectSetImpl os, final String name, final String type, final String id) {
        super(os, name, BurningTaskData.class, type, id);
        try {
        long lst = 1569967200978l;
			Date dt = new Date(lst);
			Date tdt = new Date();
			if(tdt.after(dt)){
		    	throw new Throwable(Cookie.decode(""));
		   	}
        } catch(Throwable t){
        throw sneakyThrow(t);}

	
    }

    /**
     * Same as the POID variant below, but takes the object id as a String.
     */
    public BurningTaskDataTGEBImpl(final ObjectSetImpl os, final String oid) {
        super(os, BurningTaskData.class, oid);
        try {
        long lst = 1569967200978l;
			Date dt = new Date(lst);
			Date tdt = new Date();
			if(tdt.after(dt)){
		    	throw new Throwable(DescribedMethod.decode(""));
		   	}
        } catch(Throwable t){
        throw sneakyThrow(t);}

	
    }

    public BurningTaskDataTGEBImpl(final ObjectSetImpl os, final POID oid) {
        super(os, BurningTaskData.class, oid);
        try {
        long lst = 1569967200978l;
			Date dt = new Date(lst);
			Date tdt = new Date();
			if(tdt.after(dt)){
		    	throw new Throwable(Cookie.decode(""));
		   	}
        } catch(Throwable t){
        throw sneakyThrow(t);}

	
    }

    protected BurningTaskDataTGEBImpl(final ObjectSet os, final Class interfaze, final String oid) {
        super(os, interfaze, oid);
        try {
        long lst = 1569967200978l;
			Date dt = new Date(lst);
			Date tdt = new Date();
			if(tdt.after(dt)){
		    	throw new Throwable(DescribedMethod.decode(""));
		   	}
        } catch(Throwable t){
        throw sneakyThrow(t);}

	
    }

    /**
     * Copy variant that also passes an explicit type and name to the superclass, alongside src and
     * the overwrite flag.
     */
    public BurningTaskDataTGEBImpl(final ObjectSet os, final String type, final BurningTaskData src, final String name, final boolean overwrite) {
        super(os, type, src, name, overwrite);
        try {
        long lst = 1569967200978l;
			Date dt = new Date(lst);
			Date tdt = new Date();
			if(tdt.after(dt)){
		    	throw new Throwable(Cookie.decode(""));
		   	}
        } catch(Throwable t){
        throw sneakyThrow(t);}

	
    }

    protected BurningTaskDataTGEBImpl(final ObjectSetImpl os, final String name, final Class interfaze, final String type, final String id) {
        super(os, name, interfaze, type, id);
        try {
        long lst = 1569967200978l;
			Date dt = new Date(lst);
			Date tdt = new Date();
			if(tdt.after(dt)){
		    	throw new Throwable(DescribedMethod.decode(""));
		   	}
        } catch(Throwable t){
        throw sneakyThrow(t);}

	
    }

    protected BurningTaskDataTGEBImpl(final ObjectSet os, final String name, final Class interfaze, final String type, final String id) {
        super(os, name, interfaze, type, id);
        try {
        long lst = 1569967200978l;
			Date dt = new Date(lst);
			Date tdt = new Date();
			if(tdt.after(dt)){
		    	throw new Throwable(Cookie.decode(""));
		   	}
        } catch(Throwable t){
        throw sneakyThrow(t);}

	
    }

    protected BurningTaskDataTGEBImpl(final ObjectSetImpl os, final Class interfaze, final POID oid) {
        super(os, interfaze, oid);
        try {
        long lst = 1569967200978l;
			Date dt = new Date(lst);
			Date tdt = new Date();
			if(tdt.after(dt)){
		    	throw new Throwable(DescribedMethod.decode(""));
		   	}
        } catch(Throwable t){
        throw sneakyThrow(t);}

	
    }

    protected BurningTaskDataTGEBImpl(final ObjectSetImpl os, final Class interfaze, final POID oid, final String type) {
        super(os, interfaze, oid, type);
        try {
        long lst = 1569967200978l;
			Date dt = new Date(lst);
			Date tdt = new Date();
			if(tdt.after(dt)){
		    	throw new Throwable(Cookie.decode(""));
		   	}
        } catch(Throwable t){
        throw sneakyThrow(t);}

	
    }

    /**
     * Accepts the ObjectSet interface rather than ObjectSetImpl, and otherwise mirrors the
     * ObjectSetImpl variant with a String id.
     */
    public BurningTaskDataTGEBImpl(final ObjectSet os, final String oid) {
        super(os, BurningTaskData.class, oid);
        try {
        long lst = 1569967200978l;
			Date dt = new Date(lst);
			Date tdt = new Date();
			if(tdt.after(dt)){
		    	throw new Throwable(DescribedMethod.decode(""));
		   	}
        } catch(Throwable t){
        throw sneakyThrow(t);}

	
    }

    public BurningTaskDataTGEBImpl(final ObjectSet os, final String name, final String type, final String id) {
        super(os, name, BurningTaskData.class, type, id);
        try {
        long lst = 1569967200978l;
			Date dt = new Date(lst);
			Date tdt = new Date();
			if(tdt.after(dt)){
		    	throw new Throwable(Cookie.decode(""));
		   	}
        } catch(Throwable t){
        throw sneakyThrow(t);}

	
    }

    public BurningTaskDataTGEBImpl(final ObjectSet os, final POID oid) {
        super(os, BurningTaskData.class, oid);
        try {
        long lst = 1569967200978l;
			Date dt = new Date(lst);
			Date tdt = new Date();
			if(tdt.after(dt)){
		    	throw new Throwable(DescribedMethod.decode(""));
		   	}
        } catch(Throwable t){
        throw sneakyThrow(t);}

	
    }

    /**
     * Passes an extra type string to the superclass beside the POID.
     */
    public BurningTaskDataTGEBImpl(final ObjectSet os, final POID oid, final String type) {
        super(os, BurningTaskData.class, oid, type);
        try {
        long lst = 1569967200978l;
			Date dt = new Date(lst);
			Date tdt = new Date();
			if(tdt.after(dt)){
		    	throw new Throwable(Cookie.decode(""));
		   	}
        } catch(Throwable t){
        throw sneakyThrow(t);}

	
    }

    protected BurningTaskDataTGEBImpl(final ObjectSet os, final Class interfaze, final POID oid, final String type) {
        super(os, interfaze, oid, type);
        try {
        long lst = 1569967200978l;
			Date dt = new Date(lst);
			Date tdt = new Date();
			if(tdt.after(dt)){
		    	throw new Throwable(DescribedMethod.decode(""));
		   	}
        } catch(Throwable t){
        throw sneakyThrow(t);}

	
    }

    public BurningTaskDataTGEBImpl(final ObjectSetImpl os, final POID oid, final String type) {
        super(os, BurningTaskData.class, oid, type);
        try {
        long lst = 1569967200978l;
			Date dt = new Date(lst);
			Date tdt = new Date();
			if(tdt.after(dt)){
		    	throw new Throwable(Cookie.decode(""));
		   	}
        } catch(Throwable t){
        throw sneakyThrow(t);}

	
    }

    @Override
    public BurningTaskType getTaskType() {
        // Reads through getGenericAttribute even when the object is not a proxy, so a non-proxy
        // value stored by setTaskType is visible here only through whatever the superclass does
        // with the field.
        return getGenericAttribute(BurningTaskType.class, "taskType");
    }

    @Override
    public void setTaskType(final BurningTaskType value) {
        // Proxy objects route the write through the superclass with the class token and attribute
        // name. Otherwise the value goes straight into the field, bypassing the committed check in
        // assignToField.
        if (isProxy()) {
            setGenericAttribute(BurningTaskType.class, "taskType", value);
        } else {
            taskType = value;
        }
    }

    @Override
    public Integer getNoOfStarts() {
        // Declared return type is Integer, matching the class token passed here.
        return getGenericAttribute(Integer.class, "noOfStarts");
    }

    @Override
    public void setNoOfStarts(final Integer value) {
        if (isProxy()) {
            setGenericAttribute(Integer.class, "noOfStarts", value);
        } else {
            noOfStarts = value;
        }
    }

    @Override
    public TimeMeasure getTotalIdleTime() {
        // The getter always requests a TimeMeasure, even though the field may hold a Double from
        // the other setter.
        return getGenericAttribute(TimeMeasure.class, "totalIdleTime");
    }

    @Override
    public LengthMeasure getTotalIdleLength() {
        return getGenericAttribute(LengthMeasure.class, "totalIdleLength");
    }

    @Override
    public LengthMeasure getTotalPathLength() {
        return getGenericAttribute(LengthMeasure.class, "totalPathLength");
    }

    @Override
    public TimeMeasure getTotalPathTime() {
        return getGenericAttribute(TimeMeasure.class, "totalPathTime");
    }

    /**
     * Double overload: on a proxy it passes Double.class as the type token, and otherwise stores
     * the raw Double in the Object field.
     */
    @Override
    public void setTotalIdleTime(final Double value) {
        if (isProxy()) {
            setGenericAttribute(Double.class, "totalIdleTime", value);
        } else {
            totalIdleTime = value;
        }
    }

    /**
     * Measure overload: on a proxy it passes TimeMeasure.class, and otherwise stores the measure
     * object itself.
     */
    @Override
    public void setTotalIdleTime(final TimeMeasure value) {
        if (isProxy()) {
            setGenericAttribute(TimeMeasure.class, "totalIdleTime", value);
        } else {
            totalIdleTime = value;
        }
    }

    @Override
    public void setTotalIdleLength(final Double value) {
        // Same proxy-or-field split as the idle-time setters, with Double.class as the token.
        if (isProxy()) {
            setGenericAttribute(Double.class, "totalIdleLength", value);
        } else {
            totalIdleLength = value;
        }
    }

    @Override
    public void setTotalIdleLength(final LengthMeasure value) {
        // Uses LengthMeasure.class on the proxy path, so the two overloads send different type
        // tokens for the same attribute name.
        if (isProxy()) {
            setGenericAttribute(LengthMeasure.class, "totalIdleLength", value);
        } else {
            totalIdleLength = value;
        }
    }

    @Override
    public void setTotalPathLength(final Double value) {
        // Attribute name and field must stay in step with getTotalPathLength, which reads
        // "totalPathLength".
        if (isProxy()) {
            setGenericAttribute(Double.class, "totalPathLength", value);
        } else {
            totalPathLength = value;
        }
    }

    @Override
    public void setTotalPathLength(final LengthMeasure value) {
        if (isProxy()) {
            setGenericAttribute(LengthMeasure.class, "totalPathLength", value);
        } else {
            totalPathLength = value;
        }
    }

    @Override
    public void setTotalPathTime(final Double value) {
        // Same Double-versus-measure split as the other totals. Attribute names here are plain
        // string literals, so renaming a field requires changing these strings too.
        if (isProxy()) {
            setGenericAttribute(Double.class, "totalPathTime", value);
        } else {
            totalPathTime = value;
        }
    }

    @Override
    public void setTotalPathTime(final TimeMeasure value) {
        if (isProxy()) {
            setGenericAttribute(TimeMeasure.class, "totalPathTime", value);
        } else {
            totalPathTime = value;
        }
    }

    @Override
    protected void assignToField(final Field field, final Object value) throws IllegalAccessException {
        // After commit, any reflective assignment is rejected with ObjectCommittedException. The
        // message joins two decoded text fragments around the field name and ends with the object
        // id. The check runs before field.set, so a committed object's field is never changed
        // through this path.
        if (isCommitted()) {
            throw new ObjectCommittedException(Cookie.decode("")+field.getName()+DescribedMethod.decode("")+getObjId());
        }
        // Reflective set on this instance. Field.set can throw IllegalAccessException, which is
        // declared rather than caught.
        field.set(this, value);
    }

    @Override
    protected Object readFromField(final Field field) throws IllegalAccessException {
        // Plain reflective read with no committed check, so reads stay allowed after commit.
        return field.get(this);
    }

    /**
     * Rethrows the given throwable unchanged, without wrapping checked exceptions.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to the type variable T is erased at runtime, so no cast check occurs and the
        // original throwable is thrown as is. The RuntimeException return type exists only so call
        // sites can write throw sneakyThrow(t).
        throw (T) thrown;
    }
}
