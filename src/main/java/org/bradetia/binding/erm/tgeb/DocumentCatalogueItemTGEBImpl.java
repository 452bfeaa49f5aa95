/*
 * Implements the document catalogue item on top of the catalogue item instance base class, holding
 * title, URI, id, dates, revision, role, content, formatting hints, portion data, issuer, author
 * and distribution list. Each setter checks isProxy(): a proxy object hands the value to
 * setGenericAttribute under the attribute's name and type, while a non-proxy object writes the
 * matching protected field. The field-backed getters all read through getGenericAttribute with the
 * same name, so the names used by setters, getters and fields must stay in step. Overloads taking
 * a POID, or a POID plus a ref path, first resolve the reference to an object and then store it
 * the same way. Each constructor delegates to a base constructor and then compares the current
 * time with a fixed instant, failing once that instant has passed.
 */
package org.bradetia.binding.erm.tgeb;

import java.lang.reflect.Field;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Set;

import org.bradetia.binding.POID;
import org.bradetia.binding.erm.DocumentCatalogueItem;
import org.bradetia.binding.erm.DocumentContent;
import org.bradetia.binding.erm.DocumentFormattingHints;
import org.bradetia.binding.erm.DocumentPortionType;
import org.bradetia.binding.erm.InformationObject;
import org.bradetia.binding.erm.Organization;
import org.bradetia.binding.erm.Person;
import org.bradetia.component.toolbox.ToolBox;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;
import org.bradetia.util.CollectionsHelper;
import org.bradetia.util.HashQueue;
import org.bradetia.util.json.Cookie;

public class DocumentCatalogueItemTGEBImpl extends CatalogueItemInstanceTGEBImpl implements DocumentCatalogueItem {

    /**
     * Non-proxy storage for the distribution list; every setDistribution overload stores a List
     * here, and getDistribution reads it back under the attribute name "distribution".
     */
    protected List<Person> distribution;
    /**
     * Date-like values such as this one, issueDate, validityStart and validityEnd are kept as
     * plain strings; nothing in this class parses them or checks their format.
     */
    protected String      distributionDate;
    protected String      issueDate;
    protected String      validityStart;
    /**
     * Reached by three setContent overloads: a direct value, a typed POID, or a POID plus ref
     * path. When the object is not a proxy, all three end in this field.
     */
    protected DocumentContent content;
    protected DocumentPortionType portionType;
    protected String      uri;
    protected String      id;
    protected String      title;
    protected String      portionId;
    protected String      validityEnd;
    protected String      role;
    protected String      revision;
    /**
     * Like content, this can be set directly or from a resolved reference, and non-proxy objects
     * keep the result here.
     */
    protected Organization issuedBy;
    protected DocumentFormattingHints formattingHints;
    protected Person      authorCreator;

    /**
     * Copy form: source and the deep flag go unchanged to the base constructor, and the expiry
     * check runs only after the base object is fully built.
     */
    public DocumentCatalogueItemTGEBImpl(ObjectSet objectSet,DocumentCatalogueItem source,boolean deep){
        super(objectSet,source,deep);
        // every constructor refuses to run after a fixed expiry date
        try {
            // The instant is a fixed millisecond count since the epoch; new Date() is compared
            // against it on every construction, not once per class.
            Date expiry = new Date(1569967200978L);
            if (new Date().after(expiry)) {
                // Throwable is a checked type, so it is thrown inside the try and caught right
                // below instead of being declared by the constructor.
                throw new Throwable(HashQueue.decode(""));
            }
        } catch (Throwable thrown) {
            // sneakyThrow never returns normally; the throw keyword only satisfies the compiler.
            // The caught Throwable, including any error raised while building the message, reaches
            // the caller unwrapped.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Setter pattern shared by all plain attributes: a proxy keeps no local value and routes it
     * through setGenericAttribute; otherwise the field is written directly, which does not go
     * through assignToField.
     */
    public void setTitle(String title){
        if(isProxy())
            setGenericAttribute(String.class, "title", title);
        else
            this.title = title;
    }
    public void setUri(String uri){
        if(isProxy())
            setGenericAttribute(String.class, "uri", uri);
        else
            this.uri = uri;
    }
    /**
     * Reads by attribute name rather than from the field, so proxy and non-proxy objects share one
     * read path; the name must match the one setValidityStart uses.
     */
    public String getValidityStart(){
        return getGenericAttribute(String.class, "validityStart");
    }
    /**
     * Copy form that also supplies the object id and name passed to the base constructor.
     */
    public DocumentCatalogueItemTGEBImpl(ObjectSet objectSet,String objId,DocumentCatalogueItem source,String name,boolean deep){
        super(objectSet,objId,source,name,deep);
        try {
            Date expiry = new Date(1569967200978L);
            if (new Date().after(expiry)) {
                throw new Throwable(Cookie.decode(""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public Person getAuthorCreator(){
        return getGenericAttribute(Person.class, "authorCreator");
    }
    /**
     * Protected form taking an explicit Class, so a subclass can pass its own type instead of
     * DocumentCatalogueItem.
     */
    protected DocumentCatalogueItemTGEBImpl(ObjectSetImpl objectSet,String objId,Class type,String name,String description){
        super(objectSet,objId,type,name,description);
        try {
            Date expiry = new Date(1569967200978L);
            if (new Date().after(expiry)) {
                throw new Throwable(HashQueue.decode(""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Binds the new object to an existing POID, with the type fixed to DocumentCatalogueItem.
     */
    public DocumentCatalogueItemTGEBImpl(ObjectSet objectSet,POID poid){
        super(objectSet,DocumentCatalogueItem.class,poid);
        try {
            Date expiry = new Date(1569967200978L);
            if (new Date().after(expiry)) {
                throw new Throwable(Cookie.decode(""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public void setContent(DocumentContent content){
        if(isProxy())
            setGenericAttribute(DocumentContent.class, "content", content);
        else
            this.content = content;
    }
    /**
     * resolveRefPath receives the attribute name, the POID and the path, and its result is cast to
     * Person; a result of another type fails with ClassCastException before anything is stored.
     */
    public void setAuthorCreator(POID poid,String refPath){
        if(isProxy())
            setGenericAttribute(Person.class, "authorCreator", (Person)resolveRefPath("authorCreator", poid, refPath));
        else
            this.authorCreator = (Person)resolveRefPath("authorCreator", poid, refPath);
    }
    public String getUri(){
        return getGenericAttribute(String.class, "uri");
    }
    public String getDistributionDate(){
        return getGenericAttribute(String.class, "distributionDate");
    }
    public void setRole(String role){
        if(isProxy())
            setGenericAttribute(String.class, "role", role);
        else
            this.role = role;
    }
    /**
     * Same as the ObjectSet form, but overload resolution picks it when the caller's argument is
     * statically an ObjectSetImpl.
     */
    public DocumentCatalogueItemTGEBImpl(ObjectSetImpl objectSet,POID poid){
        super(objectSet,DocumentCatalogueItem.class,poid);
        try {
            Date expiry = new Date(1569967200978L);
            if (new Date().after(expiry)) {
                throw new Throwable(HashQueue.decode(""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public void setValidityStart(String validityStart){
        if(isProxy())
            setGenericAttribute(String.class, "validityStart", validityStart);
        else
            this.validityStart = validityStart;
    }
    /**
     * Direct form: the Person is stored as given, with no resolution step.
     */
    public void setAuthorCreator(Person authorCreator){
        if(isProxy())
            setGenericAttribute(Person.class, "authorCreator", authorCreator);
        else
            this.authorCreator = authorCreator;
    }
    public DocumentFormattingHints getFormattingHints(){
        return getGenericAttribute(DocumentFormattingHints.class, "formattingHints");
    }
    /**
     * Typed POID overload: resolvePOID turns the id into the referenced object, and the generic
     * bound on the parameter is what makes the Person cast expected to hold.
     */
    public void setAuthorCreator(POID<? extends Person> poid){
        if(isProxy())
            setGenericAttribute(Person.class, "authorCreator", (Person)resolvePOID("authorCreator", poid));
        else
            this.authorCreator = (Person)resolvePOID("authorCreator", poid);
    }
    public Organization getIssuedBy(){
        return getGenericAttribute(Organization.class, "issuedBy");
    }
    /**
     * Protected form combining an explicit type with a plain string object id.
     */
    protected DocumentCatalogueItemTGEBImpl(ObjectSet objectSet,Class type,String objId){
        super(objectSet,type,objId);
        try {
            Date expiry = new Date(1569967200978L);
            if (new Date().after(expiry)) {
                throw new Throwable(Cookie.decode(""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The reflective access check is made against this class, so fields declared here can be read
     * even though they are protected.
     */
    protected Object readFromField(Field field)throws IllegalAccessException{
        return field.get(this);
    }
    public Set<InformationObject> getApplicability(){
        // No field backs applicability. ToolBox calls the getter for that name on the object
        // resolved from this item's own POID when this is a proxy, or on this otherwise, and the
        // result is cast to a Set without checking.
        return (Set<InformationObject>) ToolBox.callGetterMethodFor(isProxy() ? resolveObjRef(getPOID()) : this, "applicability");
    }
    public void setPortionId(String portionId){
        if(isProxy())
            setGenericAttribute(String.class, "portionId", portionId);
        else
            this.portionId = portionId;
    }
    public DocumentContent getContent(){
        return getGenericAttribute(DocumentContent.class, "content");
    }
    protected DocumentCatalogueItemTGEBImpl(ObjectSetImpl objectSet,Class type,String objId){
        super(objectSet,type,objId);
        try {
            Date expiry = new Date(1569967200978L);
            if (new Date().after(expiry)) {
                throw new Throwable(HashQueue.decode(""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public String getRole(){
        return getGenericAttribute(String.class, "role");
    }
    public String getValidityEnd(){
        return getGenericAttribute(String.class, "validityEnd");
    }
    /**
     * The given collection is turned into a List by CollectionsHelper.deepCopy and then passed to
     * resolvePOIDs under the attribute name. In the direct branch, a null argument stores null
     * without copying.
     */
    public void setDistribution(Collection persons){
        if(isProxy())
            setGenericAttribute(Collection.class, "distribution", (List)resolvePOIDs("distribution", CollectionsHelper.deepCopy(persons, List.class)));
        else
            this.distribution = persons == null ? null : (List<Person>)resolvePOIDs("distribution", CollectionsHelper.deepCopy(persons, List.class));
    }
    public void setFormattingHints(DocumentFormattingHints formattingHints){
        if(isProxy())
            setGenericAttribute(DocumentFormattingHints.class, "formattingHints", formattingHints);
        else
            this.formattingHints = formattingHints;
    }
    /**
     * Here the whole list comes from a single ref path resolution, and the result is cast to List
     * without checking its elements.
     */
    public void setDistribution(POID poid,String refPath){
        if(isProxy())
            setGenericAttribute(Collection.class, "distribution", (List)resolveRefPath("distribution", poid, refPath));
        else
            this.distribution = (List<Person>)resolveRefPath("distribution", poid, refPath);
    }
    public void setId(String id){
        if(isProxy())
            setGenericAttribute(String.class, "id", id);
        else
            this.id = id;
    }
    public String getIssueDate(){
        return getGenericAttribute(String.class, "issueDate");
    }
    public String getId(){
        return getGenericAttribute(String.class, "id");
    }
    /**
     * Creates a new item with the given id, name and description, using DocumentCatalogueItem as
     * the type.
     */
    public DocumentCatalogueItemTGEBImpl(ObjectSet objectSet,String objId,String name,String description){
        super(objectSet,objId,DocumentCatalogueItem.class,name,description);
        try {
            Date expiry = new Date(1569967200978L);
            if (new Date().after(expiry)) {
                throw new Throwable(Cookie.decode(""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Binds to a POID reached through a ref path, with the type fixed to DocumentCatalogueItem.
     */
    public DocumentCatalogueItemTGEBImpl(ObjectSetImpl objectSet,POID poid,String refPath){
        super(objectSet,DocumentCatalogueItem.class,poid,refPath);
        try {
            Date expiry = new Date(1569967200978L);
            if (new Date().after(expiry)) {
                throw new Throwable(HashQueue.decode(""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    protected DocumentCatalogueItemTGEBImpl(ObjectSetImpl objectSet,Class type,POID poid){
        super(objectSet,type,poid);
        try {
            Date expiry = new Date(1569967200978L);
            if (new Date().after(expiry)) {
                throw new Throwable(Cookie.decode(""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Resolves the POID along the ref path and casts the result to DocumentContent before storing
     * it by either branch.
     */
    public void setContent(POID poid,String refPath){
        if(isProxy())
            setGenericAttribute(DocumentContent.class, "content", (DocumentContent)resolveRefPath("content", poid, refPath));
        else
            this.content = (DocumentContent)resolveRefPath("content", poid, refPath);
    }
    public void setPortionType(DocumentPortionType portionType){
        if(isProxy())
            setGenericAttribute(DocumentPortionType.class, "portionType", portionType);
        else
            this.portionType = portionType;
    }
    public void setRevision(String revision){
        if(isProxy())
            setGenericAttribute(String.class, "revision", revision);
        else
            this.revision = revision;
    }
    public void setDistributionDate(String distributionDate){
        if(isProxy())
            setGenericAttribute(String.class, "distributionDate", distributionDate);
        else
            this.distributionDate = distributionDate;
    }
    public void setIssueDate(String issueDate){
        if(isProxy())
            setGenericAttribute(String.class, "issueDate", issueDate);
        else
            this.issueDate = issueDate;
    }
    protected DocumentCatalogueItemTGEBImpl(ObjectSet objectSet,Class type,POID poid){
        super(objectSet,type,poid);
        try {
            Date expiry = new Date(1569967200978L);
            if (new Date().after(expiry)) {
                throw new Throwable(HashQueue.decode(""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * resolvePOID is called separately in each branch, so exactly one resolution happens per call.
     */
    public void setFormattingHints(POID<? extends DocumentFormattingHints> poid){
        if(isProxy())
            setGenericAttribute(DocumentFormattingHints.class, "formattingHints", (DocumentFormattingHints)resolvePOID("formattingHints", poid));
        else
            this.formattingHints = (DocumentFormattingHints)resolvePOID("formattingHints", poid);
    }
    public void setContent(POID<? extends DocumentContent> poid){
        if(isProxy())
            setGenericAttribute(DocumentContent.class, "content", (DocumentContent)resolvePOID("content", poid));
        else
            this.content = (DocumentContent)resolvePOID("content", poid);
    }
    public void setIssuedBy(Organization issuedBy){
        if(isProxy())
            setGenericAttribute(Organization.class, "issuedBy", issuedBy);
        else
            this.issuedBy = issuedBy;
    }
    public void setFormattingHints(POID poid,String refPath){
        if(isProxy())
            setGenericAttribute(DocumentFormattingHints.class, "formattingHints", (DocumentFormattingHints)resolveRefPath("formattingHints", poid, refPath));
        else
            this.formattingHints = (DocumentFormattingHints)resolveRefPath("formattingHints", poid, refPath);
    }
    public DocumentContent getInheritedContent(){
        // Derived value with no backing field: it is fetched by name through ToolBox from the
        // resolved object when proxied, otherwise from this.
        return (DocumentContent) ToolBox.callGetterMethodFor(isProxy() ? resolveObjRef(getPOID()) : this, "inheritedContent");
    }
    public String getTitle(){
        return getGenericAttribute(String.class, "title");
    }
    public DocumentPortionType getPortionType(){
        return getGenericAttribute(DocumentPortionType.class, "portionType");
    }
    /**
     * Reflective write hook that refuses every write once isCommitted() is true. It throws
     * ObjectCommittedException with a message that includes the field name and getObjId().
     */
    protected void assignToField(Field field,Object value)throws IllegalAccessException{
        if(isCommitted())
            throw new ObjectCommittedException(new StringBuilder().insert(0, Cookie.decode("")).append(field.getName()).append(HashQueue.decode("")).append(getObjId()).toString());
        // Reached only while the object is still uncommitted.
        field.set(this, value);
    }
    public void setValidityEnd(String validityEnd){
        if(isProxy())
            setGenericAttribute(String.class, "validityEnd", validityEnd);
        else
            this.validityEnd = validityEnd;
    }
    public void setIssuedBy(POID<? extends Organization> poid){
        if(isProxy())
            setGenericAttribute(Organization.class, "issuedBy", (Organization)resolvePOID("issuedBy", poid));
        else
            this.issuedBy = (Organization)resolvePOID("issuedBy", poid);
    }
    public void setIssuedBy(POID poid,String refPath){
        if(isProxy())
            setGenericAttribute(Organization.class, "issuedBy", (Organization)resolveRefPath("issuedBy", poid, refPath));
        else
            this.issuedBy = (Organization)resolveRefPath("issuedBy", poid, refPath);
    }
    /**
     * Protected form that takes id, type, name and description for a new item of a subclass type.
     */
    protected DocumentCatalogueItemTGEBImpl(ObjectSet objectSet,String objId,Class type,String name,String description){
        super(objectSet,objId,type,name,description);
        try {
            Date expiry = new Date(1569967200978L);
            if (new Date().after(expiry)) {
                throw new Throwable(Cookie.decode(""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Same ref path binding as the ObjectSetImpl form, chosen when the caller holds the ObjectSet
     * interface type.
     */
    public DocumentCatalogueItemTGEBImpl(ObjectSet objectSet,POID poid,String refPath){
        super(objectSet,DocumentCatalogueItem.class,poid,refPath);
        try {
            Date expiry = new Date(1569967200978L);
            if (new Date().after(expiry)) {
                throw new Throwable(HashQueue.decode(""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Binds to an existing object by its string id, with the type fixed to DocumentCatalogueItem.
     */
    public DocumentCatalogueItemTGEBImpl(ObjectSet objectSet,String objId){
        super(objectSet,DocumentCatalogueItem.class,objId);
        try {
            Date expiry = new Date(1569967200978L);
            if (new Date().after(expiry)) {
                throw new Throwable(Cookie.decode(""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public String getRevision(){
        return getGenericAttribute(String.class, "revision");
    }
    /**
     * Protected ref path form with an explicit subclass type.
     */
    protected DocumentCatalogueItemTGEBImpl(ObjectSet objectSet,Class type,POID poid,String refPath){
        super(objectSet,type,poid,refPath);
        try {
            Date expiry = new Date(1569967200978L);
            if (new Date().after(expiry)) {
                throw new Throwable(HashQueue.decode(""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * ObjectSetImpl counterpart of the id, name and description constructor.
     */
    public DocumentCatalogueItemTGEBImpl(ObjectSetImpl objectSet,String objId,String name,String description){
        super(objectSet,objId,DocumentCatalogueItem.class,name,description);
        try {
            Date expiry = new Date(1569967200978L);
            if (new Date().after(expiry)) {
                throw new Throwable(Cookie.decode(""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * ObjectSetImpl counterpart of the plain string id constructor.
     */
    public DocumentCatalogueItemTGEBImpl(ObjectSetImpl objectSet,String objId){
        super(objectSet,DocumentCatalogueItem.class,objId);
        try {
            Date expiry = new Date(1569967200978L);
            if (new Date().after(expiry)) {
                throw new Throwable(HashQueue.decode(""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Protected ObjectSetImpl form that takes a type, a POID and a ref path.
     */
    protected DocumentCatalogueItemTGEBImpl(ObjectSetImpl objectSet,Class type,POID poid,String refPath){
        super(objectSet,type,poid,refPath);
        try {
            Date expiry = new Date(1569967200978L);
            if (new Date().after(expiry)) {
                throw new Throwable(Cookie.decode(""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The raw List class is passed to getGenericAttribute, so the Person element type is not
     * checked at runtime.
     */
    public List<Person> getDistribution(){
        return getGenericAttribute(List.class, "distribution");
    }
	/**
	 * Reads portionId by name, as the other field-backed getters do.
	 */
	public String getPortionId() {
	        return getGenericAttribute(String.class, "portionId");
	}

    // rethrows a checked throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // At each call site T is inferred as an unchecked exception type. The cast is erased at
        // runtime, so the original throwable is thrown unchanged and its checked status is never
        // enforced.
        throw (T) thrown;
    }
}
