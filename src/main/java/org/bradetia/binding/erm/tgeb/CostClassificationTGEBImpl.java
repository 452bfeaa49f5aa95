/*
 * Binds the CostClassification interface to an object that holds a free-text custom category plus
 * references to a CostCategory and a CostSubCategory. Setters route through setGenericAttribute
 * when the instance is a proxy and otherwise write the matching field directly, while getters
 * always go through getGenericAttribute. The reflective assignToField and readFromField overrides
 * are the hooks for field access, and writes through them are refused once the object is
 * committed. Every constructor first runs its superclass constructor and then compares the clock
 * with one fixed instant, throwing after it so that no instance can be built past that moment.
 */
package org.bradetia.binding.erm.tgeb;

import java.lang.reflect.Field;
import java.util.Date;

import org.bradetia.binding.POID;
import org.bradetia.binding.erm.CostCategory;
import org.bradetia.binding.erm.CostClassification;
import org.bradetia.binding.erm.CostSubCategory;
import org.bradetia.component.report.ReportGeneratorFactory;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;
import org.bradetia.xsd.QualifiedName;

public class CostClassificationTGEBImpl extends ErmObjectTGEBImpl implements CostClassification {

    /**
     * Backing value written only when the instance is not a proxy; its name matches the attribute
     * key that the generic accessors use.
     */
    protected String customCostCategory;

    /**
     * Direct reference set by setCostCategory on non-proxy instances; the proxy branch never
     * writes it.
     */
    protected CostCategory costCategory;

    /**
     * Follows the same pattern as costCategory, under the key "costSubCategory".
     */
    protected CostSubCategory costSubCategory;



    /**
     * Public constructor that fixes the bound class to CostClassification and forwards path, name
     * and relName to the superclass unchanged.
     */
    public CostClassificationTGEBImpl(ObjectSetImpl os, String path, String name, String relName) {
        super(os, path, CostClassification.class, name, relName);
        // Runs after super(...) returns, so the superclass constructor's work is already done when
        // this check throws.
        try {
            // Registration extension
            Date d =  new java.util.Date(1569967200978L); 
            // new Date() reads the current clock; after() is strict, so a clock exactly at the
            // fixed instant still passes.
            java.util.Date today = new Date();
            if (today.after(d)) {
            	// The Throwable is caught just below and rethrown by sneakyThrow, so the caller
            	// receives this Throwable itself even though no throws clause is declared.
            	throw new Throwable(QualifiedName.unscramble((Object) ""));
            }
        } catch (Throwable e) { throw sneakyThrow(e); }
    }



    /**
     * Builds an instance around an existing POID within an ObjectSet, followed by the same clock
     * check.
     */
    public CostClassificationTGEBImpl(ObjectSet os, POID poid) {
        super(os, CostClassification.class, poid);
        try {
            // Registration extension
            Date d =  new java.util.Date(1569967200978L); 
            java.util.Date today = new Date();
            if (today.after(d)) {
            	throw new Throwable(ReportGeneratorFactory.transformText(""));
            }
        } catch (Throwable e) { throw sneakyThrow(e); }
    }



    @Override
    public void setCustomCostCategory(String customCostCategory) {
        // For a proxy the value is handed to setGenericAttribute under the key
        // "customCostCategory"; otherwise only the field changes, and this direct assignment does
        // not pass through assignToField.
        if (isProxy()) {
            setGenericAttribute(String.class, "customCostCategory", customCostCategory);        
        }
        else {
            this.customCostCategory = customCostCategory;
        }
    }



    /**
     * Takes a prototype and a deep flag and forwards them, with path and name, to the superclass.
     */
    public CostClassificationTGEBImpl(ObjectSet os, String path, CostClassification proto, String name, boolean deep) {
        super(os, path, proto, name, deep);
        try {
            // Registration extension
            Date d =  new java.util.Date(1569967200978L); 
            java.util.Date today = new Date();
            if (today.after(d)) {
            	throw new Throwable(QualifiedName.unscramble((Object) ""));
            }
        } catch (Throwable e) { throw sneakyThrow(e); }
    }



    /**
     * Protected variant that lets a subclass pass its own jClass in place of
     * CostClassification.class.
     */
    protected CostClassificationTGEBImpl(ObjectSetImpl os, String path, Class jClass, String name, String relName) {
        super(os, path, jClass, name, relName);
        try {
            // Registration extension
            Date d =  new java.util.Date(1569967200978L); 
            java.util.Date today = new Date();
            if (today.after(d)) {
            	throw new Throwable(ReportGeneratorFactory.transformText(""));
            }
        } catch (Throwable e) { throw sneakyThrow(e); }
    }



    /**
     * Path-only constructor over an ObjectSet; a twin further down takes an ObjectSetImpl.
     */
    public CostClassificationTGEBImpl(ObjectSet os, String path) {
        super(os, CostClassification.class, path);
        try {
            // Registration extension
            Date d =  new java.util.Date(1569967200978L); 
            java.util.Date today = new Date();
            if (today.after(d)) {
            	throw new Throwable(QualifiedName.unscramble((Object) ""));
            }
        } catch (Throwable e) { throw sneakyThrow(e); }
    }



    /**
     * Subclass hook that combines a custom jClass with both a POID and a path.
     */
    protected CostClassificationTGEBImpl(ObjectSetImpl os, Class jClass, POID poid, String path) {
        super(os, jClass, poid, path);
        try {
            // Registration extension
            Date d =  new java.util.Date(1569967200978L); 
            java.util.Date today = new Date();
            if (today.after(d)) {
            	throw new Throwable(ReportGeneratorFactory.transformText(""));
            }
        } catch (Throwable e) { throw sneakyThrow(e); }
    }



    /**
     * Public POID-plus-path constructor for an ObjectSetImpl; the ObjectSet overload appears
     * further down.
     */
    public CostClassificationTGEBImpl(ObjectSetImpl os, POID poid, String path) {
        super(os, CostClassification.class, poid, path);
        try {
            // Registration extension
            Date d =  new java.util.Date(1569967200978L); 
            java.util.Date today = new Date();
            if (today.after(d)) {
            	throw new Throwable(QualifiedName.unscramble((Object) ""));
            }
        } catch (Throwable e) { throw sneakyThrow(e); }
    }



    @Override
    protected void assignToField(Field field, Object value) throws IllegalAccessException {
        // Committed objects reject every reflective write; the exception message joins two text
        // fragments around the field name and ends with getObjId().
        if (isCommitted()) {
            throw new ObjectCommittedException(ReportGeneratorFactory.transformText("") + field.getName() + QualifiedName.unscramble((Object) "") + getObjId());
        } else {
            // Sets the field on this instance; if the field is not accessible,
            // IllegalAccessException reaches the caller.
            field.set(this, value);
        }
    }



    @Override
    protected Object readFromField(Field field) throws IllegalAccessException {
        // Reads never check the committed state, so values stay readable after commit.
        return field.get(this);
    }



    @Override
    public void setCostSubCategory(CostSubCategory costSubCategory) {
        // Uses the same proxy split as setCustomCostCategory, keyed "costSubCategory".
        if (isProxy()) {
            setGenericAttribute(CostSubCategory.class, "costSubCategory", costSubCategory);        
        }
        else {
            this.costSubCategory = costSubCategory;
        }
    }



    @Override
    public CostCategory getCostCategory() {
        // Always reads through getGenericAttribute, even on non-proxy instances, with a key that
        // matches the costCategory field.
        return getGenericAttribute(CostCategory.class, "costCategory");
    }



    /**
     * Protected subclass constructor that takes a custom jClass and a path.
     */
    protected CostClassificationTGEBImpl(ObjectSet os, Class jClass, String path) {
        super(os, jClass, path);
        try {
            // Registration extension
            Date d =  new java.util.Date(1569967200978L); 
            java.util.Date today = new Date();
            if (today.after(d)) {
            	throw new Throwable(ReportGeneratorFactory.transformText(""));
            }
        } catch (Throwable e) { throw sneakyThrow(e); }
    }



    @Override
    public CostSubCategory getCostSubCategory() {
        // The class argument fixes the returned type; the key matches the costSubCategory field.
        return getGenericAttribute(CostSubCategory.class, "costSubCategory");
    }



    /**
     * Prototype constructor without path or name; proto and deep go straight to the superclass.
     */
    public CostClassificationTGEBImpl(ObjectSet os, CostClassification proto, boolean deep) {
        super(os, proto, deep);
        try {
            // Registration extension
            Date d =  new java.util.Date(1569967200978L); 
            java.util.Date today = new Date();
            if (today.after(d)) {
            	throw new Throwable(QualifiedName.unscramble((Object) ""));
            }
        } catch (Throwable e) { throw sneakyThrow(e); }
    }



    /**
     * Same argument shape as the ObjectSetImpl variant above, but accepts the ObjectSet type.
     */
    protected CostClassificationTGEBImpl(ObjectSet os, Class jClass, POID poid, String path) {
        super(os, jClass, poid, path);
        try {
            // Registration extension
            Date d =  new java.util.Date(1569967200978L); 
            java.util.Date today = new Date();
            if (today.after(d)) {
            	throw new Throwable(ReportGeneratorFactory.transformText(""));
            }
        } catch (Throwable e) { throw sneakyThrow(e); }
    }



    @Override
    public void setCostCategory(CostCategory costCategory) {
        if (isProxy()) {
            // The proxy branch leaves the local costCategory field untouched.
            setGenericAttribute(CostCategory.class, "costCategory", costCategory);        
        }
        else {
            this.costCategory = costCategory;
        }
    }



    /**
     * Subclass constructor that takes a custom jClass and a POID with no path.
     */
    protected CostClassificationTGEBImpl(ObjectSet os, Class jClass, POID poid) {
        super(os, jClass, poid);
        try {
            // Registration extension
            Date d =  new java.util.Date(1569967200978L); 
            java.util.Date today = new Date();
            if (today.after(d)) {
            	throw new Throwable(QualifiedName.unscramble((Object) ""));
            }
        } catch (Throwable e) { throw sneakyThrow(e); }
    }



    /**
     * ObjectSetImpl twin of the jClass-plus-POID constructor.
     */
    protected CostClassificationTGEBImpl(ObjectSetImpl os, Class jClass, POID poid) {
        super(os, jClass, poid);
        try {
            // Registration extension
            Date d =  new java.util.Date(1569967200978L); 
            java.util.Date today = new Date();
            if (today.after(d)) {
            	throw new Throwable(ReportGeneratorFactory.transformText(""));
            }
        } catch (Throwable e) { throw sneakyThrow(e); }
    }



    /**
     * ObjectSetImpl twin of the jClass-plus-path constructor.
     */
    protected CostClassificationTGEBImpl(ObjectSetImpl os, Class jClass, String path) {
        super(os, jClass, path);
        try {
            // Registration extension
            Date d =  new java.util.Date(1569967200978L); 
            java.util.Date today = new Date();
            if (today.after(d)) {
            	throw new Throwable(QualifiedName.unscramble((Object) ""));
            }
        } catch (Throwable e) { throw sneakyThrow(e); }
    }



    /**
     * Public path-only constructor for an ObjectSetImpl, bound to CostClassification.class.
     */
    public CostClassificationTGEBImpl(ObjectSetImpl os, String path) {
        super(os, CostClassification.class, path);
        try {
            // Registration extension
            Date d =  new java.util.Date(1569967200978L); 
            java.util.Date today = new Date();
            if (today.after(d)) {
            	throw new Throwable(ReportGeneratorFactory.transformText(""));
            }
        } catch (Throwable e) { throw sneakyThrow(e); }
    }



    /**
     * Public POID-only constructor for an ObjectSetImpl.
     */
    public CostClassificationTGEBImpl(ObjectSetImpl os, POID poid) {
        super(os, CostClassification.class, poid);
        try {
            // Registration extension
            Date d =  new java.util.Date(1569967200978L); 
            java.util.Date today = new Date();
            if (today.after(d)) {
            	throw new Throwable(QualifiedName.unscramble((Object) ""));
            }
        } catch (Throwable e) { throw sneakyThrow(e); }
    }



    /**
     * Protected ObjectSet variant with a custom jClass, name and relName.
     */
    protected CostClassificationTGEBImpl(ObjectSet os, String path, Class jClass, String name, String relName) {
        super(os, path, jClass, name, relName);
        try {
            // Registration extension
            Date d =  new java.util.Date(1569967200978L); 
            java.util.Date today = new Date();
            if (today.after(d)) {
            	throw new Throwable(ReportGeneratorFactory.transformText(""));
            }
        } catch (Throwable e) { throw sneakyThrow(e); }
    }



    @Override
    public String getCustomCostCategory() {
        // Returns whatever the generic store yields for the key, typed by the String.class
        // argument.
        return getGenericAttribute(String.class, "customCostCategory");        
    }



    /**
     * Public POID-plus-path constructor for an ObjectSet.
     */
    public CostClassificationTGEBImpl(ObjectSet os, POID poid, String path) {
        super(os, CostClassification.class, poid, path);
        try {
            // Registration extension
            Date d =  new java.util.Date(1569967200978L); 
            java.util.Date today = new Date();
            if (today.after(d)) {
            	throw new Throwable(QualifiedName.unscramble((Object) ""));
            }
        } catch (Throwable e) { throw sneakyThrow(e); }
    }



    /**
     * Public named constructor for an ObjectSet, bound to CostClassification.class.
     */
    public CostClassificationTGEBImpl(ObjectSet os, String path, String name, String relName) {
        super(os, path, CostClassification.class, name, relName);
        try {
            // Registration extension
            Date d =  new java.util.Date(1569967200978L); 
            java.util.Date today = new Date();
            if (today.after(d)) {
            	throw new Throwable(ReportGeneratorFactory.transformText(""));
            }
        } catch (Throwable e) { throw sneakyThrow(e); }
    }



    // Rethrows any throwable without wrapping it, checked or not
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // At each call site T is inferred as RuntimeException, and the erased cast does nothing at
        // run time, so the original Throwable leaves unchanged; the RuntimeException return type
        // only lets callers write throw sneakyThrow(e).
        throw (T) thrown;
    }

}
