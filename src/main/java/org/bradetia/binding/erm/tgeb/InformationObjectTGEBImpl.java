/*
 * Implements InformationObject on top of EarlyBoundObjectTGEBImpl, storing attributes in one of
 * two places depending on isProxy(). Each getter for a stored attribute reads through
 * getGenericAttribute by attribute name. Each setter writes through setGenericAttribute on a proxy
 * and assigns the protected field otherwise. Collection setters deep-copy their input, and setters
 * for object-valued collections also resolve POIDs or reference paths before storing. Derived
 * attributes such as cost items are fetched by calling a named getter on the resolved object.
 * Every constructor first runs the superclass constructor and then checks the current time against
 * a fixed instant, refusing construction once that instant has passed.
 */
package org.bradetia.binding.erm.tgeb;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Set;

import org.bradetia.binding.POID;
import org.bradetia.binding.erm.CostItem;
import org.bradetia.binding.erm.CostStructureNode;
import org.bradetia.binding.erm.DocumentReference;
import org.bradetia.binding.erm.EvaluationResult;
import org.bradetia.binding.erm.InformationObject;
import org.bradetia.binding.erm.Instance;
import org.bradetia.binding.erm.KeyValue;
import org.bradetia.component.toolbox.ToolBox;
import org.bradetia.jdict.BindingException;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;
import org.bradetia.jeb.tgeb.EarlyBoundObjectTGEBImpl;
import org.bradetia.util.CollectionsHelper;
import org.bradetia.util.json.Cookie;

public class InformationObjectTGEBImpl extends EarlyBoundObjectTGEBImpl implements InformationObject {

    /**
     * Backing field for the non-proxy case; the setters write it directly, but the getters never
     * read these fields and go through getGenericAttribute instead.
     */
    protected List<KeyValue> aliases;
    
    protected String commonName;
    
    @Override
    public String getCommonName(){
        return  getGenericAttribute(String.class,"commonName");
    }
    
    protected List<InformationObject> parents;
    
    protected byte[] thumbnail;
    
    protected List<String> contributors;
    
    protected Set<Instance> targets;

    @Override
    public void setTargets(Collection values){
        if (isProxy()){
        setGenericAttribute(Collection.class, "targets", (Set<Instance>) resolvePOIDs("targets", CollectionsHelper.deepCopy(values, Set.class)) );
        } else {
        
        // In this branch a null collection stores null without calling deepCopy or resolvePOIDs.
        this.targets = values == null ? null : (Set<Instance>)resolvePOIDs("targets", CollectionsHelper.deepCopy(values, Set.class)) ;
        }
    }
        
    protected String description;
    
    protected byte[] digest;
    
    /**
     * Creates an object with a parent and owner login; the committed flag passed here later
     * decides whether assignToField accepts writes.
     */
    public InformationObjectTGEBImpl(ObjectSet objectSet, String commonName, InformationObject parent, String userLogin, boolean isCommitted) {
        super(objectSet, commonName, parent, userLogin, isCommitted);
        // construction is refused once the built-in expiry date has passed
        try {
            // The limit is a fixed epoch-millisecond instant compared against the current system
            // time on every construction, so the outcome depends on the clock of the running
            // machine.
            Date expiryDate = new Date(1569967200978L);
            if (new Date().after(expiryDate)) {
                throw new Throwable(BindingException.decodeString(""));
            }
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }
    
    @Override
    public Set<CostStructureNode> getCostStructures(){
        return (Set<CostStructureNode>) ToolBox.callGetterMethodFor(this.isProxy() ? resolveObjRef(this.getPOID()) : this, "costStructures");
    }
    
    @Override
    public String getPathName(){
        return (String) ToolBox.callGetterMethodFor(this.isProxy() ? resolveObjRef(this.getPOID()) : this, "pathName");
    }
    
    @Override
    public void setAliases(POID objectId, String property){
        if (isProxy()){
        setGenericAttribute(Collection.class, "aliases", (List<org.bradetia.binding.erm.KeyValue>) resolveRefPath("aliases", objectId, property) );
        } else {
        
        this.aliases = (List<org.bradetia.binding.erm.KeyValue>)resolveRefPath("aliases", objectId, property) ;
        }
    }
    
    @Override
    public Set<EvaluationResult> getRelatedEvaluations(){
        return (Set<EvaluationResult>) ToolBox.callGetterMethodFor(this.isProxy() ? resolveObjRef(this.getPOID()) : this, "relatedEvaluations");
    }

    /**
     * Creates an object typed as InformationObject with only a common name; the spec class is
     * fixed here instead of passed by the caller.
     */
    public InformationObjectTGEBImpl(ObjectSet objectSet, String commonName) {
        super(objectSet, InformationObject.class, commonName);
        try {
            Date expiryDate = new Date(1569967200978L);
            if (new Date().after(expiryDate)) {
                throw new Throwable(BindingException.decodeString(""));
            }
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Creates an object under a parent without a common name; the isCommitted flag has the same
     * effect on assignToField as in the other constructor that takes it.
     */
    public InformationObjectTGEBImpl(ObjectSet objectSet, InformationObject parent, boolean isCommitted) {
        super(objectSet, parent, isCommitted);
        try {
            Date expiryDate = new Date(1569967200978L);
            if (new Date().after(expiryDate)) {
                throw new Throwable(BindingException.decodeString(""));
            }
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Protected variant that lets subclasses pass their own spec class in place of
     * InformationObject.class.
     */
    protected InformationObjectTGEBImpl(ObjectSet objectSet, Class spec, String commonName) {
        super(objectSet, spec, commonName);
        try {
            Date expiryDate = new Date(1569967200978L);
            if (new Date().after(expiryDate)) {
                throw new Throwable(BindingException.decodeString(""));
            }
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Java picks between this overload and the ObjectSet one by the static type of the first
     * argument; both run the same time check afterwards.
     */
    protected InformationObjectTGEBImpl(ObjectSetImpl objectSet, String schema, Class spec, String commonName, String userLogin) {
        super(objectSet, schema, spec, commonName, userLogin);
        try {
            Date expiryDate = new Date(1569967200978L);
            if (new Date().after(expiryDate)) {
                throw new Throwable(Cookie.decode(""));
            }
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    protected InformationObjectTGEBImpl(ObjectSet objectSet, String schema, Class spec, String commonName, String userLogin) {
        super(objectSet, schema, spec, commonName, userLogin);
        try {
            Date expiryDate = new Date(1569967200978L);
            if (new Date().after(expiryDate)) {
                throw new Throwable(BindingException.decodeString(""));
            }
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    @Override
    public Set<Instance> getTargets() {
        return  getGenericAttribute(Set.class,"targets");
    }
    
    @Override
    public List<KeyValue> getAliases() {
        return  getGenericAttribute(List.class,"aliases");
    }
    
    @Override
    protected  void assignToField(Field field, Object value) throws IllegalAccessException {
        if (isCommitted()) {
            // The message joins a decoded prefix, the field name, a decoded separator and the
            // object id.
            throw new ObjectCommittedException(BindingException.decodeString("") + field.getName() + Cookie.decode("") + getObjId());
        }
        field.set(this, value);
    }

    @Override
    public void setTargets(POID objectId, String property){
        if (isProxy()){
        setGenericAttribute(Collection.class, "targets", (Set<Instance>) resolveRefPath("targets", objectId, property) );
        } else {
        
        this.targets = (Set<Instance>)resolveRefPath("targets", objectId, property) ;
        }
    }
    
    @Override
    public void setThumbnail(byte[] thumbnail) {
        if (isProxy()){
        setGenericAttribute(byte[].class, "thumbnail", thumbnail);
        } else {
        
        this.thumbnail = thumbnail;
        }
    }

    @Override
    public List<String> getContributors() {
        return  getGenericAttribute(List.class,"contributors");
    }
    
    @Override
    public Set<CostItem> getCostItems(){
        return (Set<CostItem>) ToolBox.callGetterMethodFor(this.isProxy() ? resolveObjRef(this.getPOID()) : this, "costItems");
    }
    
    @Override
    public void setContributors(POID objectId, String property){
        if (isProxy()){
        setGenericAttribute(Collection.class, "contributors", (List<String>) resolveRefPath("contributors", objectId, property) );
        } else {
        
        this.contributors = (List<String>)resolveRefPath("contributors", objectId, property) ;
        }
    }
    
    @Override
    public void setAliases(Collection values){
        if (isProxy()){
        setGenericAttribute(Collection.class, "aliases", (List<KeyValue>) resolvePOIDs("aliases", CollectionsHelper.deepCopy(values, List.class)) );
        } else {
        
        this.aliases = values == null ? null : (List<KeyValue>)resolvePOIDs("aliases", CollectionsHelper.deepCopy(values, List.class)) ;
        }
    }
    
    @Override
    public void setParents(POID objectId, String property){
        if (isProxy()){
        setGenericAttribute(Collection.class, "parents", (List<org.bradetia.binding.erm.InformationObject>) resolveRefPath("parents", objectId, property) );
        } else {
        
        this.parents = (List<org.bradetia.binding.erm.InformationObject>)resolveRefPath("parents", objectId, property) ;
        }
    }
    
    @Override
    public void setContributors(Collection values){
        if (isProxy()){
        setGenericAttribute(Collection.class, "contributors", (List<String>) CollectionsHelper.deepCopy(values, List.class) );
        } else {
        
        this.contributors = values == null ? null : (List<String>)CollectionsHelper.deepCopy(values, List.class) ;
        }
    }
        
        @Override
        public void setParents(Collection values){
        if (isProxy()){
        setGenericAttribute(Collection.class, "parents", (List<InformationObject>) resolvePOIDs("parents", CollectionsHelper.deepCopy(values, List.class)) );
        } else {
        
        this.parents = values == null ? null : (List<InformationObject>)resolvePOIDs("parents", CollectionsHelper.deepCopy(values, List.class)) ;
        }
    }
    
    @Override
    public void setDescription(String description) {
        if (isProxy()){
        setGenericAttribute(String.class, "description", description);
        } else {
        
        this.description = description;
        }
    }

    @Override
    public InputStream getDigestAsStream() {
        throw new UnsupportedOperationException();
    }

    /**
     * Creates a handle for an existing object by its POID, with the spec class chosen by the
     * subclass.
     */
    protected InformationObjectTGEBImpl(ObjectSetImpl objectSet, Class spec, POID objectId) {
        super(objectSet, spec, objectId);
        try {
            Date expiryDate = new Date(1569967200978L);
            if (new Date().after(expiryDate)) {
                throw new Throwable(Cookie.decode(""));
            }
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }
    
    @Override
    public List<InformationObject> getParents() {
        return  getGenericAttribute(List.class,"parents");
    }
    
    @Override
    public void setCommonName(String commonName) {
        if (isProxy()){
        setGenericAttribute(String.class, "commonName", commonName);
        } else {
        
        this.commonName = commonName;
        }
    }
    
    @Override
    public byte[] getThumbnail() {
        return  getGenericAttribute(byte[].class,"thumbnail");
    }
    
    @Override
    public String getDescription() {
        return  getGenericAttribute(String.class,"description");
    }
    
    @Override
    public byte[] getDigest() {
        return  getGenericAttribute(byte[].class,"digest");
    }
    
    @Override
    public InputStream getThumbnailAsStream() {
        throw new UnsupportedOperationException();
    }
    
    @Override
    public void setDigest(byte[] digest) {
        if (isProxy()){
        setGenericAttribute(byte[].class, "digest", digest);
        } else {
        
        this.digest = digest;
        }
    }

    /**
     * The superclass takes the common name before the spec class here, unlike the constructors
     * without xmlns that take the spec class first.
     */
    public InformationObjectTGEBImpl(ObjectSetImpl objectSet, String commonName, String userLogin, String xmlns) {
        super(objectSet, commonName, InformationObject.class, userLogin, xmlns);
        try {
            Date expiryDate = new Date(1569967200978L);
            if (new Date().after(expiryDate)) {
                throw new Throwable(Cookie.decode(""));
            }
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    public InformationObjectTGEBImpl(ObjectSet objectSet, String commonName, String userLogin, String xmlns) {
        super(objectSet, commonName, InformationObject.class, userLogin, xmlns);
        try {
            Date expiryDate = new Date(1569967200978L);
            if (new Date().after(expiryDate)) {
                throw new Throwable(BindingException.decodeString(""));
            }
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    protected InformationObjectTGEBImpl(ObjectSetImpl objectSet, Class spec, POID objectId, String xmlns) {
        super(objectSet, spec, objectId, xmlns);
        try {
            Date expiryDate = new Date(1569967200978L);
            if (new Date().after(expiryDate)) {
                throw new Throwable(Cookie.decode(""));
            }
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    protected InformationObjectTGEBImpl(ObjectSet objectSet, Class spec, POID objectId, String xmlns) {
        super(objectSet, spec, objectId, xmlns);
        try {
            Date expiryDate = new Date(1569967200978L);
            if (new Date().after(expiryDate)) {
                throw new Throwable(BindingException.decodeString(""));
            }
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Creates a handle for an existing InformationObject identified by objectId within the given
     * namespace.
     */
    public InformationObjectTGEBImpl(ObjectSet objectSet, POID objectId, String xmlns) {
        super(objectSet, InformationObject.class, objectId, xmlns);
        try {
            Date expiryDate = new Date(1569967200978L);
            if (new Date().after(expiryDate)) {
                throw new Throwable(Cookie.decode(""));
            }
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * ObjectSetImpl counterpart of the protected constructor taking ObjectSet, spec and common
     * name.
     */
    protected InformationObjectTGEBImpl(ObjectSetImpl objectSet, Class spec, String commonName) {
        super(objectSet, spec, commonName);
        try {
            Date expiryDate = new Date(1569967200978L);
            if (new Date().after(expiryDate)) {
                throw new Throwable(BindingException.decodeString(""));
            }
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    public InformationObjectTGEBImpl(ObjectSetImpl objectSet, String commonName) {
        super(objectSet, InformationObject.class, commonName);
        try {
            Date expiryDate = new Date(1569967200978L);
            if (new Date().after(expiryDate)) {
                throw new Throwable(BindingException.decodeString(""));
            }
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    public InformationObjectTGEBImpl(ObjectSetImpl objectSet, POID objectId) {
        super(objectSet, InformationObject.class, objectId);
        try {
            Date expiryDate = new Date(1569967200978L);
            if (new Date().after(expiryDate)) {
                throw new Throwable(Cookie.decode(""));
            }
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    public InformationObjectTGEBImpl(ObjectSet objectSet, POID objectId) {
        super(objectSet, InformationObject.class, objectId);
        try {
            Date expiryDate = new Date(1569967200978L);
            if (new Date().after(expiryDate)) {
                throw new Throwable(Cookie.decode(""));
            }
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    public InformationObjectTGEBImpl(ObjectSetImpl objectSet, POID objectId, String xmlns) {
        super(objectSet, InformationObject.class, objectId, xmlns);
        try {
            Date expiryDate = new Date(1569967200978L);
            if (new Date().after(expiryDate)) {
                throw new Throwable(Cookie.decode(""));
            }
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    protected InformationObjectTGEBImpl(ObjectSet objectSet, Class spec, POID objectId) {
        super(objectSet, spec, objectId);
        try {
            Date expiryDate = new Date(1569967200978L);
            if (new Date().after(expiryDate)) {
                throw new Throwable(Cookie.decode(""));
            }
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    @Override
    public Set<DocumentReference> getAttachedDocuments(){
        return (Set<DocumentReference>) ToolBox.callGetterMethodFor(this.isProxy() ? resolveObjRef(this.getPOID()) : this, "attachedDocuments");
    }

    @Override
    protected Object readFromField(Field field) throws IllegalAccessException {
        return field.get(this);
    }

    @Override
    public void setDigestFromStream(InputStream stream) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void setThumbnailFromStream(InputStream stream) {
        throw new UnsupportedOperationException();
    }

    // rethrows any throwable unchecked, without wrapping it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased and never checked at run time, and T is inferred as an unchecked
        // type at the call site, so checked throwables pass the compiler; the RuntimeException
        // return type lets callers write throw before the call, although the method never returns.
        throw (T) thrown;
    }
}
