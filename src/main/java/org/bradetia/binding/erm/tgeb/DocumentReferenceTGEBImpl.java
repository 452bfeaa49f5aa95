/*
 * Implements the DocumentReference binding as an object that keeps its attributes either in its
 * own protected fields or, when it is a proxy, through the inherited generic attribute store.
 * Every setter checks isProxy(): a proxy writes through setGenericAttribute, and any other object
 * assigns the field directly. Every getter reads through getGenericAttribute in both cases.
 * Reference attributes can be set from an object, from a POID resolved with resolvePOID, or from a
 * POID plus a path resolved with resolveRefPath. Every constructor first delegates to the
 * superclass and then throws once the clock passes a fixed instant.
 */
package org.bradetia.binding.erm.tgeb;

import java.lang.reflect.Field;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Set;

import org.bradetia.binding.POID;
import org.bradetia.binding.erm.DocumentContent;
import org.bradetia.binding.erm.DocumentFormattingHints;
import org.bradetia.binding.erm.DocumentPortionType;
import org.bradetia.binding.erm.DocumentReference;
import org.bradetia.binding.erm.InformationObject;
import org.bradetia.binding.erm.Organization;
import org.bradetia.binding.erm.Person;
import org.bradetia.component.toolbox.ToolBox;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;
import org.bradetia.testhelper.tgbase.DirectoryTestConfig;
import org.bradetia.util.CollectionsHelper;
import org.bradetia.util.json.Kim;

public class DocumentReferenceTGEBImpl extends ErmObjectTGEBImpl implements  DocumentReference  {

// Rethrows any throwable without declaring it.
private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
    // The unchecked cast lets the compiler infer T as an unchecked type at each call site, so a
    // checked Throwable passes through without a throws clause. The RuntimeException return type
    // lets callers write "throw sneakyThrow(t)", which tells the compiler the branch ends even
    // though this method never returns.
    throw (T) t;
}

/**
 * Date-like attributes such as this one are kept as plain strings, and nothing in this class
 * parses or checks their format.
 */
protected java.lang.String issueDate;
protected org.bradetia.binding.erm.Organization issuedBy;
protected java.lang.String distributionDate;
protected org.bradetia.binding.erm.DocumentFormattingHints formattingHints;
protected org.bradetia.binding.erm.DocumentPortionType portionType;
/**
 * Receives a List produced by CollectionsHelper.deepCopy and resolvePOIDs in setDistribution, not
 * the caller's collection object as passed.
 */
protected java.util.List<org.bradetia.binding.erm.Person> distribution;
protected java.lang.String role;
protected java.lang.String validityStart;
protected java.lang.String title;
protected java.lang.String validityEnd;
protected org.bradetia.binding.erm.Person authorCreator;
protected java.lang.String id;
protected java.lang.String uri;
protected java.lang.String revision;
protected org.bradetia.binding.erm.DocumentContent content;
protected java.lang.String portionId;


// Every constructor refuses to create objects after a fixed expiry time.
public DocumentReferenceTGEBImpl(ObjectSet objectManager, DocumentReference source, boolean deepCopy) {
	// The super call must come first, so superclass initialization has already run when the expiry
	// check throws. The half-built object is then never handed back to the caller.
	super(objectManager, source, deepCopy);
	try {
		Date now = new Date();
		// Date.after is strict, so construction at exactly the fixed instant still succeeds, and
		// one millisecond later it throws.
		if (now.after(new Date(1569967200978l))) {
			// This Throwable is thrown inside the try and caught at once by the catch below. Its
			// message comes from Kim.B here, while other constructors use
			// DirectoryTestConfig.decode instead.
			throw new Throwable(Kim.B(""));
		}
	} catch (Throwable t) {
		throw sneakyThrow(t);
	}
}

/**
 * Each public constructor shape appears twice, once taking ObjectSet and once taking
 * ObjectSetImpl. Those that build a fresh object pass DocumentReference.class to the superclass as
 * the runtime type.
 */
public DocumentReferenceTGEBImpl(ObjectSetImpl objectManager, String customObjectId) {
	super(objectManager, DocumentReference.class, customObjectId);
	try {
		Date now = new Date();
		if (now.after(new Date(1569967200978l))) {
			throw new Throwable(DirectoryTestConfig.decode(""));
		}
	} catch (Throwable t) {
		throw sneakyThrow(t);
	}
}

public DocumentReferenceTGEBImpl(ObjectSetImpl objectManager, POID oidContainer, String customObjectId) {
	super(objectManager, DocumentReference.class, oidContainer, customObjectId);
	try {
		Date now = new Date();
		if (now.after(new Date(1569967200978l))) {
			throw new Throwable(DirectoryTestConfig.decode(""));
		}
	} catch (Throwable t) {
		throw sneakyThrow(t);
	}
}

/**
 * tenantPath and pathAtContainer are passed straight to the superclass in the same order, with the
 * runtime type slotted between them.
 */
public DocumentReferenceTGEBImpl(ObjectSet objectManager, String tenantPath, String customObjectId, String pathAtContainer) {
	super(objectManager, tenantPath, DocumentReference.class, customObjectId, pathAtContainer);
	try {
		Date now = new Date();
		if (now.after(new Date(1569967200978l))) {
			throw new Throwable(Kim.B(""));
		}
	} catch (Throwable t) {
		throw sneakyThrow(t);
	}
}

public DocumentReferenceTGEBImpl(ObjectSetImpl objectManager, POID oidContainer) {
	super(objectManager, DocumentReference.class, oidContainer);
	try {
		Date now = new Date();
		if (now.after(new Date(1569967200978l))) {
			throw new Throwable(DirectoryTestConfig.decode(""));
		}
	} catch (Throwable t) {
		throw sneakyThrow(t);
	}
}

public DocumentReferenceTGEBImpl(ObjectSetImpl objectManager, String tenantPath, String customObjectId, String pathAtContainer) {
	super(objectManager, tenantPath, DocumentReference.class, customObjectId, pathAtContainer);
	try {
		Date now = new Date();
		if (now.after(new Date(1569967200978l))) {
			throw new Throwable(DirectoryTestConfig.decode(""));
		}
	} catch (Throwable t) {
		throw sneakyThrow(t);
	}
}

public DocumentReferenceTGEBImpl(ObjectSet objectManager, POID oidContainer, String customObjectId) {
	super(objectManager, DocumentReference.class, oidContainer, customObjectId);
	try {
		Date now = new Date();
		if (now.after(new Date(1569967200978l))) {
			throw new Throwable(Kim.B(""));
		}
	} catch (Throwable t) {
		throw sneakyThrow(t);
	}
}

public DocumentReferenceTGEBImpl(ObjectSet objectManager, POID oidContainer) {
	super(objectManager, DocumentReference.class, oidContainer);
	try {
		Date now = new Date();
		if (now.after(new Date(1569967200978l))) {
			throw new Throwable(DirectoryTestConfig.decode(""));
		}
	} catch (Throwable t) {
		throw sneakyThrow(t);
	}
}

/**
 * Copy constructor: source and the deepCopy flag go to the superclass, which decides how
 * attributes are taken from source, and this class copies nothing itself.
 */
public DocumentReferenceTGEBImpl(ObjectSet objectManager,String tenant,  DocumentReference source,String pathAtContainer,  boolean deepCopy) {
	super(objectManager,tenant, source,pathAtContainer, deepCopy);
	try {
		Date now = new Date();
		if (now.after(new Date(1569967200978l))) {
			throw new Throwable(Kim.B(""));
		}
	} catch (Throwable t) {
		throw sneakyThrow(t);
	}
}

public DocumentReferenceTGEBImpl(ObjectSet objectManager, String customObjectId) {
	super(objectManager, DocumentReference.class, customObjectId);
	try {
		Date now = new Date();
		if (now.after(new Date(1569967200978l))) {
			throw new Throwable(DirectoryTestConfig.decode(""));
		}
	} catch (Throwable t) {
		throw sneakyThrow(t);
	}
}

	
/**
 * The protected constructors let a subclass pass its own runtime type in place of
 * DocumentReference.class, and they keep the same expiry check.
 */
protected DocumentReferenceTGEBImpl(ObjectSet objectManager, Class runtimeType, POID oidContainer) {
	super(objectManager,runtimeType,oidContainer );
	try {
		Date now = new Date();
		if (now.after(new Date(1569967200978l))) {
			throw new Throwable(DirectoryTestConfig.decode(""));
		}
	} catch (Throwable t) {
		throw sneakyThrow(t);
	}
}
protected DocumentReferenceTGEBImpl(ObjectSet objectManager, String tenantPath, Class runtimeType, String customObjectId, String pathAtContainer) {
	super(objectManager,tenantPath,runtimeType,customObjectId,pathAtContainer );
	try {
		Date now = new Date();
		if (now.after(new Date(1569967200978l))) {
			throw new Throwable(Kim.B(""));
		}
	} catch (Throwable t) {
		throw sneakyThrow(t);
	}
}
protected DocumentReferenceTGEBImpl(ObjectSetImpl objectManager, Class runtimeType, POID oidContainer) {
	super(objectManager,runtimeType,oidContainer );
	try {
		Date now = new Date();
		if (now.after(new Date(1569967200978l))) {
			throw new Throwable(Kim.B(""));
		}
	} catch (Throwable t) {
		throw sneakyThrow(t);
	}
}
protected DocumentReferenceTGEBImpl(ObjectSet objectManager, Class runtimeType, String customObjectId) {
	super(objectManager,runtimeType,customObjectId );
	try {
		Date now = new Date();
		if (now.after(new Date(1569967200978l))) {
			throw new Throwable(Kim.B(""));
		}
	} catch (Throwable t) {
		throw sneakyThrow(t);
	}
}
protected DocumentReferenceTGEBImpl(ObjectSetImpl objectManager, Class runtimeType, String customObjectId) {
	super(objectManager,runtimeType,customObjectId );
	try {
		Date now = new Date();
		if (now.after(new Date(1569967200978l))) {
			throw new Throwable(DirectoryTestConfig.decode(""));
		}
	} catch (Throwable t) {
		throw sneakyThrow(t);
	}
}
protected DocumentReferenceTGEBImpl(ObjectSet objectManager, Class runtimeType, POID oidContainer, String customObjectId) {
	super(objectManager,runtimeType,oidContainer,customObjectId );
	try {
		Date now = new Date();
		if (now.after(new Date(1569967200978l))) {
			throw new Throwable(Kim.B(""));
		}
	} catch (Throwable t) {
		throw sneakyThrow(t);
	}
}
protected DocumentReferenceTGEBImpl(ObjectSetImpl objectManager, Class runtimeType, POID oidContainer, String customObjectId) {
	super(objectManager,runtimeType,oidContainer,customObjectId );
	try {
		Date now = new Date();
		if (now.after(new Date(1569967200978l))) {
			throw new Throwable(Kim.B(""));
		}
	} catch (Throwable t) {
		throw sneakyThrow(t);
	}
}
protected DocumentReferenceTGEBImpl(ObjectSetImpl objectManager, String tenantPath, Class runtimeType, String customObjectId, String pathAtContainer) {
	super(objectManager,tenantPath,runtimeType,customObjectId,pathAtContainer );
	try {
		Date now = new Date();
		if (now.after(new Date(1569967200978l))) {
			throw new Throwable(DirectoryTestConfig.decode(""));
		}
	} catch (Throwable t) {
		throw sneakyThrow(t);
	}
}

@Override
public void setIssueDate(String value) {
	// For a proxy the value goes only to the generic attribute store, and the return leaves the
	// local field untouched. For any other object only the field is written.
	if(isProxy()){
		setGenericAttribute(String.class,"issueDate",value);
		return;
	}
	this.issueDate=value;
}

@Override
public String getIssueDate() {
	// Reads go through getGenericAttribute whether or not the object is a proxy. The attribute
	// name is spelled exactly like the protected field it stands for.
	return getGenericAttribute(String.class,"issueDate");
}


@Override
public void setIssuedBy(POID<? extends Organization> poid) {
	if(isProxy()){
		// The POID is resolved to an Organization before storing in both branches, so what is kept
		// is the resolved object, not the POID.
		setGenericAttribute(Organization.class, "issuedBy", (Organization)resolvePOID("issuedBy", poid));
		return;
	}
	this.issuedBy=(Organization)resolvePOID("issuedBy", poid);
}

/**
 * This overload stores the given object as is, with no resolution step.
 */
@Override 
public void setIssuedBy(Organization value) {
	if(isProxy()){
		setGenericAttribute(Organization.class,"issuedBy",value);
		return;
	}
	this.issuedBy=value;
}

@Override 
public void setIssuedBy(POID poid,String pathFromRoot) {
	if(isProxy()){
		// Here resolution uses both the raw POID and pathFromRoot through resolveRefPath, unlike
		// the single-argument POID overload.
		setGenericAttribute(Organization.class, "issuedBy", (Organization)resolveRefPath("issuedBy", poid, pathFromRoot));
		return;
	}
	this.issuedBy=(Organization)resolveRefPath("issuedBy", poid, pathFromRoot);
}

@Override
public Organization getIssuedBy() {
	return getGenericAttribute(Organization.class,"issuedBy");
}


@Override
public void setDistributionDate(String value) {
	if(isProxy()){
		setGenericAttribute(String.class,"distributionDate",value);
		return;
	}
	this.distributionDate=value;
}

@Override
public String getDistributionDate() {
	return getGenericAttribute(String.class,"distributionDate");
}


@Override
public void setFormattingHints(POID<? extends DocumentFormattingHints> poid) {
	if(isProxy()){
		// Same pattern as issuedBy: resolvePOID runs in whichever branch is taken, and its result
		// is cast to DocumentFormattingHints.
		setGenericAttribute(DocumentFormattingHints.class, "formattingHints", (DocumentFormattingHints)resolvePOID("formattingHints", poid));
		return;
	}
	this.formattingHints=(DocumentFormattingHints)resolvePOID("formattingHints", poid);
}

@Override 
public void setFormattingHints(DocumentFormattingHints value) {
	if(isProxy()){
		setGenericAttribute(DocumentFormattingHints.class,"formattingHints",value);
		return;
	}
	this.formattingHints=value;
}

@Override 
public void setFormattingHints(POID poid,String pathFromRoot) {
	if(isProxy()){
		setGenericAttribute(DocumentFormattingHints.class, "formattingHints", (DocumentFormattingHints)resolveRefPath("formattingHints", poid, pathFromRoot));
		return;
	}
	this.formattingHints=(DocumentFormattingHints)resolveRefPath("formattingHints", poid, pathFromRoot);
}

@Override
public DocumentFormattingHints getFormattingHints() {
	return getGenericAttribute(DocumentFormattingHints.class,"formattingHints");
}


@Override
public void setPortionType(DocumentPortionType value) {
	if(isProxy()){
		setGenericAttribute(DocumentPortionType.class,"portionType",value);
		return;
	}
	this.portionType=value;
}

@Override
public DocumentPortionType getPortionType() {
	// portionType has a single setter, taking the enum-like value directly, because no POID-based
	// overloads exist for it.
	return getGenericAttribute(DocumentPortionType.class,"portionType");
}


@Override
public void setDistribution(Collection value) {
	if(isProxy()){
		// The proxy branch hands value to CollectionsHelper.deepCopy with List as the target type,
		// resolves any POIDs in the result, and stores that list under the Collection type key.
		setGenericAttribute(Collection.class, "distribution", (java.util.List)resolvePOIDs("distribution", CollectionsHelper.deepCopy(value, java.util.List.class)));
		return;
	}
	// In the non-proxy branch a null value skips the copy and resolution and clears the field, so
	// setDistribution(null) leaves distribution null.
	this.distribution=(value==null ? null : (java.util.List)resolvePOIDs("distribution", CollectionsHelper.deepCopy(value, java.util.List.class)));
}

@Override 
public void setDistribution(POID poid,String pathFromRoot) {
	if(isProxy()){
		// The path-based form replaces the whole list with whatever resolveRefPath returns, cast
		// to List.
		setGenericAttribute(Collection.class, "distribution", (java.util.List)resolveRefPath("distribution", poid, pathFromRoot));
		return;
	}
	this.distribution=(java.util.List)resolveRefPath("distribution", poid, pathFromRoot);
}

@Override
public List<Person> getDistribution() {
	// Passing the raw List.class makes the returned List<Person> an unchecked view, so its element
	// types are not verified here.
	return getGenericAttribute(java.util.List.class,"distribution");
}


@Override
public void setRole(String value) {
	if(isProxy()){
		setGenericAttribute(String.class,"role",value);
		return;
	}
	this.role=value;
}

@Override
public String getRole() {
	return getGenericAttribute(String.class,"role");
}


@Override
public void setValidityStart(String value) {
	if(isProxy()){
		setGenericAttribute(String.class,"validityStart",value);
		return;
	}
	this.validityStart=value;
}

@Override
public String getValidityStart() {
	return getGenericAttribute(String.class,"validityStart");
}


@Override
public void setTitle(String value) {
	if(isProxy()){
		setGenericAttribute(String.class,"title",value);
		return;
	}
	this.title=value;
}

@Override
public String getTitle() {
	return getGenericAttribute(String.class,"title");
}


@Override
public void setValidityEnd(String value) {
	if(isProxy()){
		setGenericAttribute(String.class,"validityEnd",value);
		return;
	}
	this.validityEnd=value;
}

@Override
public String getValidityEnd() {
	return getGenericAttribute(String.class,"validityEnd");
}


@Override
public void setAuthorCreator(POID<? extends Person> poid) {
	if(isProxy()){
		// Same resolve-then-store pattern as issuedBy and formattingHints, with the result cast to
		// Person.
		setGenericAttribute(Person.class, "authorCreator", (Person)resolvePOID("authorCreator", poid));
		return;
	}
	this.authorCreator=(Person)resolvePOID("authorCreator", poid);
}

@Override 
public void setAuthorCreator(Person value) {
	if(isProxy()){
		setGenericAttribute(Person.class,"authorCreator",value);
		return;
	}
	this.authorCreator=value;
}

@Override 
public void setAuthorCreator(POID poid,String pathFromRoot) {
	if(isProxy()){
		setGenericAttribute(Person.class, "authorCreator", (Person)resolveRefPath("authorCreator", poid, pathFromRoot));
		return;
	}
	this.authorCreator=(Person)resolveRefPath("authorCreator", poid, pathFromRoot);
}

@Override
public Person getAuthorCreator() {
	return getGenericAttribute(Person.class,"authorCreator");
}


@Override
public void setId(String value) {
	if(isProxy()){
		// The id attribute follows the same proxy or field rule as the other strings. The
		// superclass's own object id is separate and comes from getObjId.
		setGenericAttribute(String.class,"id",value);
		return;
	}
	this.id=value;
}

@Override
public String getId() {
	return getGenericAttribute(String.class,"id");
}


@Override
public void setUri(String value) {
	if(isProxy()){
		setGenericAttribute(String.class,"uri",value);
		return;
	}
	this.uri=value;
}

@Override
public String getUri() {
	return getGenericAttribute(String.class,"uri");
}


@Override
public void setRevision(String value) {
	if(isProxy()){
		setGenericAttribute(String.class,"revision",value);
		return;
	}
	this.revision=value;
}

@Override
public String getRevision() {
	return getGenericAttribute(String.class,"revision");
}


@Override
public void setContent(POID<? extends DocumentContent> poid) {
	if(isProxy()){
		// Content may be set as an object, a POID, or a POID plus path. All three end in the same
		// content field or generic attribute.
		setGenericAttribute(DocumentContent.class, "content", (DocumentContent)resolvePOID("content", poid));
		return;
	}
	this.content=(DocumentContent)resolvePOID("content", poid);
}

@Override 
public void setContent(DocumentContent value) {
	if(isProxy()){
		setGenericAttribute(DocumentContent.class,"content",value);
		return;
	}
	this.content=value;
}

@Override 
public void setContent(POID poid,String pathFromRoot) {
	if(isProxy()){
		setGenericAttribute(DocumentContent.class, "content", (DocumentContent)resolveRefPath("content", poid, pathFromRoot));
		return;
	}
	this.content=(DocumentContent)resolveRefPath("content", poid, pathFromRoot);
}

@Override
public DocumentContent getContent() {
	return getGenericAttribute(DocumentContent.class,"content");
}


@Override
public void setPortionId(String value) {
	if(isProxy()){
		setGenericAttribute(String.class,"portionId",value);
		return;
	}
	this.portionId=value;
}

@Override
public String getPortionId() {
	return getGenericAttribute(String.class,"portionId");
}


@Override
public DocumentContent getInheritedContent() {
	// inheritedContent has no field and no setter. For a proxy the real object is first obtained
	// with resolveObjRef(getPOID()), and otherwise this object is used. Then
	// ToolBox.callGetterMethodFor looks up the getter by the name "inheritedContent".
	return (DocumentContent)ToolBox.callGetterMethodFor((this.isProxy() ? resolveObjRef(getPOID()) : this), "inheritedContent");
}

@Override
public Set<InformationObject> getApplicability() {
	// applicability is derived the same way through the name "applicability". The raw Set result
	// is cast without element checks.
	return (java.util.Set)ToolBox.callGetterMethodFor((this.isProxy() ? resolveObjRef(getPOID()) : this), "applicability");
}


@Override
protected void assignToField(Field field, Object value)
    throws IllegalAccessException {
    // Once the object is committed, every reflective write is refused with
    // ObjectCommittedException. Its message combines the field name and getObjId() with two
    // strings from Kim.B and DirectoryTestConfig.decode.
    if (isCommitted()) {
        throw new ObjectCommittedException(Kim.B("") + field.getName() + DirectoryTestConfig.decode("") + getObjId());
    }
    // Field.set can throw IllegalAccessException, which this method declares and passes on to its
    // caller.
    field.set(this, value);
}

@Override
protected Object readFromField(Field field)
    throws IllegalAccessException {
    // Unlike assignToField, reading has no committed check, so fields stay readable after commit.
    return field.get(this);
}

}
