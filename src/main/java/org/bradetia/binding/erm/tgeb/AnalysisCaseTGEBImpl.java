/*
 * Binds the analysis-case interface to objects held in an object set, with two set-valued fields
 * for investigated and supporting information objects. Each setter has two paths: a proxy writes
 * through setGenericAttribute under the attribute's name, and any other instance writes the field
 * directly after the value is resolved. The subCases, scenario, results and reports getters call
 * the named getter reflectively through ToolBox, on the object resolved from this POID when this
 * is a proxy and on this instance otherwise. Every constructor delegates to the superclass and
 * then compares the clock with a fixed instant, refusing construction once that instant has
 * passed.
 */
package org.bradetia.binding.erm.tgeb;

import java.util.Collection;
import java.util.Date;
import java.util.Set;

import org.bradetia.binding.POID;
import org.bradetia.binding.erm.AnalysisCase;
import org.bradetia.binding.erm.AnalysisScenario;
import org.bradetia.binding.erm.DocumentReference;
import org.bradetia.binding.erm.EvaluationResult;
import org.bradetia.binding.erm.InformationObject;
import org.bradetia.component.toolbox.ToolBox;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;
import org.bradetia.util.CollectionsHelper;
import org.bradetia.util.geom.Contours;
import org.bradetia.util.io.IndentingPrintWriter;

/**
 *	implements the {@link org.bradetia.binding.erm.AnalysisCase} interface.
 */
public class AnalysisCaseTGEBImpl extends RuleSetTGEBImpl implements AnalysisCase {
    
    /**
     * Written directly by the non-proxy setters; proxies store this value through
     * setGenericAttribute instead.
     */
    protected java.util.Set<InformationObject> investigatedObjects;
    /**
     * Set by the same two paths as investigatedObjects, under the attribute name
     * "supportingObjects".
     */
    protected java.util.Set<InformationObject> supportingObjects;


    protected AnalysisCaseTGEBImpl(ObjectSetImpl os, String objId, Class interfaceClass, String name, String label) {
        super(os,objId,interfaceClass, name, label);
        // The Throwable thrown here is caught just below and passed to rethrow, so the constructor
        // needs no throws clause.
        try {
            // Milliseconds since the epoch, as Date's long constructor takes them.
            Date expiry = new Date(1585778400457L);
            // Date.after is strictly later, so construction fails only once the current time is
            // past this instant.
            if (new Date().after(expiry))
                throw new Throwable(IndentingPrintWriter.decode(""));
        } catch (Throwable t) {
            // The value is only there for "throw"; rethrow always throws the original Throwable
            // itself.
            throw rethrow(t);
        }
    }

    /**
     * Binds to AnalysisCase.class as the interface type, with the same clock check as every other
     * constructor.
     */
    public AnalysisCaseTGEBImpl(ObjectSet os, String objId,  String name, String label) {
        super(os,objId, AnalysisCase.class, name, label);
        try {
            Date expiry = new Date(1585778400457L);
            if (new Date().after(expiry))
                throw new Throwable(Contours.decode(""));
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    @Override
    public void setSupportingObjects (POID root, String objectPath){
        // The path is resolved from root in both branches; only where the result is stored
        // differs.
        if (this.isProxy())
            this.setGenericAttribute(Collection.class,"supportingObjects",(java.util.Set<InformationObject>) this.resolveRefPath("supportingObjects",root,objectPath));
        else
            this.supportingObjects = (java.util.Set<InformationObject>)this.resolveRefPath("supportingObjects",root,objectPath);
    }
    
    
    /**
     * Reads the field reflectively from this instance; an inaccessible field raises
     * IllegalAccessException to the caller.
     */
    @Override
    protected Object readFromField(java.lang.reflect.Field field) throws IllegalAccessException {
         return field.get(this);
    }
    
    /**
     * Same as the ObjectSetImpl variant above but takes the ObjectSet interface.
     */
    protected AnalysisCaseTGEBImpl(ObjectSet os, String objId, Class interfaceClass, String name, String label) {
        super(os,objId,interfaceClass, name, label);
        try {
            Date expiry = new Date(1585778400457L);
            if (new Date().after(expiry))
                throw new Throwable(IndentingPrintWriter.decode(""));
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * Creates an instance without an object id, passing only the interface type and name on.
     */
    protected AnalysisCaseTGEBImpl(ObjectSetImpl os,Class interfaceClass, String name) {
        super(os,interfaceClass, name);
        try {
            Date expiry = new Date(1585778400457L);
            if (new Date().after(expiry))
                throw new Throwable(Contours.decode(""));
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * Takes any Collection and turns a copy of it into a Set before resolving its POIDs.
     */
    @Override
    public void setInvestigatedObjects (Collection c) {
        // In the non-proxy branch a null collection stores null in the field and skips
        // resolvePOIDs.
        if (this.isProxy())
            this.setGenericAttribute(Collection.class,"investigatedObjects",(java.util.Set<InformationObject>) this.resolvePOIDs("investigatedObjects", CollectionsHelper.deepCopy(c,java.util.Set.class)));
        else this.investigatedObjects = c == null ? null : (java.util.Set<InformationObject>) this.resolvePOIDs("investigatedObjects", CollectionsHelper.deepCopy(c,java.util.Set.class));

    }

    /**
     * Passes AnalysisCase.class before objId here, in a different order from the four-argument
     * constructors.
     */
    public AnalysisCaseTGEBImpl(ObjectSet os, String objId) {
        super(os, AnalysisCase.class, objId);
        try {
            Date expiry = new Date(1585778400457L);
            if (new Date().after(expiry))
                throw new Throwable(IndentingPrintWriter.decode(""));
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * Identifies the instance by POID instead of a string id.
     */
    protected AnalysisCaseTGEBImpl(ObjectSetImpl os, Class interfaceClass, POID poid, String name) {
        super(os,interfaceClass, poid, name);
        try {
            Date expiry = new Date(1585778400457L);
            if (new Date().after(expiry))
                throw new Throwable(Contours.decode(""));
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * Has no field in this class; the getter is reached through ToolBox by the property name.
     */
    @Override
    public java.util.Set<AnalysisCase> getSubCases() {
        // A proxy first resolves its own POID to the referenced object and asks that object for
        // subCases.
        if (this.isProxy()) return (java.util.Set<AnalysisCase>) ToolBox.callGetterMethodFor(this.resolveObjRef(this.getPOID()),"subCases");
        else return (java.util.Set<AnalysisCase>) ToolBox.callGetterMethodFor(this,"subCases");
    }

    /**
     * Creates a case under a parent case; the persons flag goes to the superclass unchanged.
     */
    public AnalysisCaseTGEBImpl(ObjectSet os, String objId, AnalysisCase parent, String name, boolean persons) {
        super(os, objId, parent, name, persons);
        try {
            Date expiry = new Date(1585778400457L);
            if (new Date().after(expiry))
                throw new Throwable(IndentingPrintWriter.decode(""));
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * Public POID-based constructor that fixes the interface type to AnalysisCase.
     */
    public AnalysisCaseTGEBImpl(ObjectSet os, POID objId, String name) {
        super(os, AnalysisCase.class,objId, name);
        try {
            Date expiry = new Date(1585778400457L);
            if (new Date().after(expiry))
                throw new Throwable(Contours.decode(""));
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * Unlike the setters, this getter has no proxy branch and reads through getGenericAttribute in
     * either case.
     */
    @Override
    public java.util.Set<InformationObject> getInvestigatedObjects() {
        return this.getGenericAttribute(Set.class,"investigatedObjects");
    }

    @Override
    public java.util.Set<InformationObject> getSupportingObjects() {
        return this.getGenericAttribute(Set.class,"supportingObjects");
    }


    
    /**
     * Writes a field reflectively, but only while the object is not yet committed.
     */
    @Override
    protected void assignToField(java.lang.reflect.Field field, Object val) throws IllegalAccessException {
        // On an empty builder insert(0, ...) acts as append, so the message is the first piece,
        // the field name, the second piece, then the object id.
        if (this.isCommitted()) throw new ObjectCommittedException(new StringBuilder().insert(0, IndentingPrintWriter.decode("")).append(field.getName()).append(Contours.decode("")).append(this.getObjId()).toString());
        else
            field.set(this,val);
    }

    /**
     * POID-based variant over the ObjectSet interface, without a name.
     */
    protected AnalysisCaseTGEBImpl(ObjectSet os, Class interfaceClass, POID poid) {
        super(os,interfaceClass, poid);
        try {
            Date expiry = new Date(1585778400457L);
            if (new Date().after(expiry))
                throw new Throwable(IndentingPrintWriter.decode(""));
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * Parent-based constructor without an object id or name.
     */
    public AnalysisCaseTGEBImpl(ObjectSet os, AnalysisCase parent, boolean persons) {
        super(os, parent, persons);
        try {
            Date expiry = new Date(1585778400457L);
            if (new Date().after(expiry))
                throw new Throwable(Contours.decode(""));
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * Resolved the same way as getSubCases, with the result cast to AnalysisScenario.
     */
    @Override
    public AnalysisScenario getScenario() {
         if (this.isProxy()) return (AnalysisScenario) ToolBox.callGetterMethodFor(this.resolveObjRef(this.getPOID()),"scenario");
        else return (AnalysisScenario) ToolBox.callGetterMethodFor(this,"scenario");
    }


    /**
     * Path-based counterpart of setInvestigatedObjects(Collection): the set comes from
     * resolveRefPath rather than from a caller's collection.
     */
    @Override
    public void setInvestigatedObjects (POID root, String objectPath) {
        if (this.isProxy())
            this.setGenericAttribute(Collection.class,"investigatedObjects",(java.util.Set<InformationObject>) this.resolveRefPath("investigatedObjects",root,objectPath));
        else this.investigatedObjects = (java.util.Set<InformationObject>) this.resolveRefPath("investigatedObjects",root,objectPath);

    }

    /**
     * Same as the ObjectSetImpl, interface, POID and name constructor, over the ObjectSet
     * interface.
     */
    protected AnalysisCaseTGEBImpl(ObjectSet os, Class interfaceClass, POID poid, String name) {
        super(os,interfaceClass, poid, name);
        try {
            Date expiry = new Date(1585778400457L);
            if (new Date().after(expiry))
                throw new Throwable(IndentingPrintWriter.decode(""));
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * ObjectSetImpl counterpart of the public ObjectSet and string-id constructor.
     */
    public AnalysisCaseTGEBImpl(ObjectSetImpl os, String objId) {
        super(os, AnalysisCase.class, objId);
        try {
            Date expiry = new Date(1585778400457L);
            if (new Date().after(expiry))
                throw new Throwable(Contours.decode(""));
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * Mirrors setInvestigatedObjects(Collection) for the supportingObjects attribute.
     */
    @Override
    public void setSupportingObjects (Collection c) {
        // Only the non-proxy branch checks for null before copying.
        if (this.isProxy())
            this.setGenericAttribute(Collection.class,"supportingObjects",(java.util.Set<InformationObject>) this.resolvePOIDs("supportingObjects", CollectionsHelper.deepCopy(c,java.util.Set.class)));
        else this.supportingObjects = c == null ? null : (java.util.Set<InformationObject>) this.resolvePOIDs("supportingObjects", CollectionsHelper.deepCopy(c,java.util.Set.class));

    }

    /**
     * Name-only constructor over the ObjectSet interface with a caller-chosen interface type.
     */
    protected AnalysisCaseTGEBImpl(ObjectSet os, Class interfaceClass,  String name) {
        super(os,interfaceClass, name);
        try {
            Date expiry = new Date(1585778400457L);
            if (new Date().after(expiry))
                throw new Throwable(IndentingPrintWriter.decode(""));
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * The reflective result is cast unchecked, so a getter returning another element type fails
     * only when elements are used.
     */
    @Override
    public java.util.Set<EvaluationResult> getResults() {
        if (this.isProxy()) return (java.util.Set<EvaluationResult>) ToolBox.callGetterMethodFor(this.resolveObjRef(this.getPOID()),"results");
        else return (java.util.Set<EvaluationResult>) ToolBox.callGetterMethodFor(this,"results");
    }

    /**
     * ObjectSetImpl counterpart of the public ObjectSet, id, name and label constructor.
     */
    public AnalysisCaseTGEBImpl(ObjectSetImpl os, String objId, String name, String label) {
        super(os,objId, AnalysisCase.class, name, label);
        try {
            Date expiry = new Date(1585778400457L);
            if (new Date().after(expiry))
                throw new Throwable(Contours.decode(""));
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * Public POID-based constructor over the ObjectSet interface, without a name.
     */
    public AnalysisCaseTGEBImpl(ObjectSet os, POID objId) {
        super(os, AnalysisCase.class,objId);
        try {
            Date expiry = new Date(1585778400457L);
            if (new Date().after(expiry))
                throw new Throwable(IndentingPrintWriter.decode(""));
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * Same as the constructor above but over ObjectSetImpl.
     */
    public AnalysisCaseTGEBImpl(ObjectSetImpl os, POID objId) {
        super(os,AnalysisCase.class, objId);
        try {
            Date expiry = new Date(1585778400457L);
            if (new Date().after(expiry))
                throw new Throwable(Contours.decode(""));
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * Protected ObjectSetImpl variant with a caller-chosen interface type.
     */
    protected AnalysisCaseTGEBImpl(ObjectSetImpl os, Class interfaceClass, POID poid) {
        super(os,interfaceClass, poid);
        try {
            Date expiry = new Date(1585778400457L);
            if (new Date().after(expiry))
                throw new Throwable(IndentingPrintWriter.decode(""));
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * ObjectSetImpl counterpart of the public ObjectSet, POID and name constructor.
     */
    public AnalysisCaseTGEBImpl(ObjectSetImpl os, POID objId, String name) {
        super(os,AnalysisCase.class, objId, name);
        try {
            Date expiry = new Date(1585778400457L);
            if (new Date().after(expiry))
                throw new Throwable(Contours.decode(""));
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * Resolved like getResults, with the elements typed as DocumentReference.
     */
    @Override
    public java.util.Set<DocumentReference> getReports() {
        if (this.isProxy()) return (java.util.Set<DocumentReference>) ToolBox.callGetterMethodFor(this.resolveObjRef(this.getPOID()),"reports");
        else return (java.util.Set<DocumentReference>) ToolBox.callGetterMethodFor(this,"reports");
    }

    // Throws any throwable, checked or not, without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so nothing is checked and the original Throwable
        // propagates unchanged while the compiler treats T as unchecked.
        throw (T) thrown;
    }

}
