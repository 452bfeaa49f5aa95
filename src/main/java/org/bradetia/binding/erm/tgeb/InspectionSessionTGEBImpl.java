/*
 * Holds the data of one inspection session: its start and end times, status, operator
 * qualification, measuring equipment, location, operator, surveyor, executing company, and sets of
 * image and video references. Every setter first checks isProxy(): a proxy hands the value to
 * setGenericAttribute, while a full object writes its own protected field. Every getter reads
 * through getGenericAttribute in both modes. Reference setters can take an object, a POID resolved
 * by resolvePOID, or a POID plus id attribute resolved by resolveRefPath. The superclass reaches
 * the fields only through readFromField and assignToField, and the second refuses writes once the
 * object is committed.
 */
package org.bradetia.binding.erm.tgeb;

import java.util.Date;
import java.util.Set;

import org.bradetia.binding.POID;
import org.bradetia.binding.erm.CertifiedCompany;
import org.bradetia.binding.erm.ImageReference;
import org.bradetia.binding.erm.InspectionSession;
import org.bradetia.binding.erm.InspectionTaskStatusType;
import org.bradetia.binding.erm.Locality;
import org.bradetia.binding.erm.MeasuringEquipment;
import org.bradetia.binding.erm.Person;
import org.bradetia.binding.erm.VideoReference;
import org.bradetia.component.toolbox.ToolBox;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;
import org.bradetia.util.CollectionsHelper;
import org.bradetia.util.StringDecoder;
import org.bradetia.util.TextDecoder;

/**
 * Each field name doubles as the attribute name passed to the generic accessors and resolvers, so
 * renaming a field without changing its matching string literals splits the two storage paths.
 */
public class InspectionSessionTGEBImpl extends StructureNodeTGEBImpl implements InspectionSession {
	/**
	 * Times are kept as plain strings, and no setter here parses or checks their format.
	 */
	protected String endingTime;
	protected String beginningTime;
	protected InspectionTaskStatusType status;
	protected String operatorQualification;
	protected MeasuringEquipment equipment;
	protected Locality location;
	protected Person operator;
	protected Person surveyor;
	protected CertifiedCompany executingCompany;
	/**
	 * Raw sets whose elements come from resolvePOIDs or resolveRefPath, so the element type is not
	 * checked when they are stored.
	 */
	protected Set<ImageReference> images;
	protected Set<VideoReference> videos;
	/**
	 * Every constructor first runs the matching superclass constructor and only then does the
	 * clock check, so a failed check throws after the superclass constructor has finished and
	 * hands no object back.
	 */
	public InspectionSessionTGEBImpl(ObjectSet objectSet, POID poid) {
		super(objectSet, InspectionSession.class, poid);
		// refuses construction once the expiry date has passed
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(StringDecoder.decode(""));
			}
		} catch (Throwable thrown) {
			// The Throwable thrown just above lands in this catch and is passed to rethrow, which
			// throws it again without a checked declaration; writing throw before the call tells
			// Java's flow rules that the constructor stops here.
			throw rethrow(thrown);
		}
	}
	/**
	 * Same clock guard as the POID constructor; this form identifies the object by name instead of
	 * by POID.
	 */
	public InspectionSessionTGEBImpl(ObjectSet objectSet, String name) {
		super(objectSet, InspectionSession.class, name);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(StringDecoder.decode(""));
			}
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}
	public InspectionSessionTGEBImpl(ObjectSetImpl objectSetImpl, String name) {
		super(objectSetImpl, InspectionSession.class, name);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(StringDecoder.decode(""));
			}
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}
	public InspectionSessionTGEBImpl(ObjectSetImpl objectSetImpl, POID poid) {
		super(objectSetImpl, InspectionSession.class, poid);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(StringDecoder.decode(""));
			}
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}
	/**
	 * Adds a reference path to the POID form, and the superclass receives all of it unchanged.
	 */
	public InspectionSessionTGEBImpl(ObjectSet objectSet, POID poid, String refPath) {
		super(objectSet, InspectionSession.class, poid, refPath);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(TextDecoder.decode(""));
			}
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}
	public InspectionSessionTGEBImpl(ObjectSetImpl objectSetImpl, POID poid, String refPath) {
		super(objectSetImpl, InspectionSession.class, poid, refPath);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(TextDecoder.decode(""));
			}
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}
	/**
	 * Passes an rcid, name and version through to the superclass together with the fixed
	 * InspectionSession type.
	 */
	public InspectionSessionTGEBImpl(ObjectSet objectSet, String rcid, String name, String version) {
		super(objectSet, rcid, InspectionSession.class, name, version);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(TextDecoder.decode(""));
			}
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}
	public InspectionSessionTGEBImpl(ObjectSetImpl objectSetImpl, String rcid, String name, String version) {
		super(objectSetImpl, rcid, InspectionSession.class, name, version);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(StringDecoder.decode(""));
			}
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}
	/**
	 * Builds the object from an existing InspectionSession; the doCopy flag goes to the superclass
	 * unchanged and decides nothing here.
	 */
	public InspectionSessionTGEBImpl(ObjectSet objectSet, InspectionSession base, boolean doCopy) {
		super(objectSet, base, doCopy);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(TextDecoder.decode(""));
			}
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}
	/**
	 * Versioned form of the base-object constructor; rcid and version are forwarded ahead of
	 * doCopy.
	 */
	public InspectionSessionTGEBImpl(ObjectSet objectSet, String rcid, InspectionSession base, String version, boolean doCopy) {
		super(objectSet, rcid, base, version, doCopy);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(TextDecoder.decode(""));
			}
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}
	/**
	 * Protected forms take the type as a parameter instead of fixing InspectionSession.class, so
	 * subclasses can register as their own type while keeping the same clock guard.
	 */
	protected InspectionSessionTGEBImpl(ObjectSetImpl objectSetImpl, Class type, String name) {
		super(objectSetImpl, type, name);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(StringDecoder.decode(""));
			}
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}
	protected InspectionSessionTGEBImpl(org.bradetia.jeb.ObjectSet objectSet, Class type, String name) {
		super(objectSet, type, name);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(TextDecoder.decode(""));
			}
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}
	protected InspectionSessionTGEBImpl(org.bradetia.jeb.ObjectSetImpl objectSetImpl, String rcid, Class type, String name, String version) {
		super(objectSetImpl, rcid, type, name, version);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(StringDecoder.decode(""));
			}
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}
	protected InspectionSessionTGEBImpl(org.bradetia.jeb.ObjectSet objectSet, String rcid, Class type, String name, String version) {
		super(objectSet, rcid, type, name, version);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(TextDecoder.decode(""));
			}
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}
	protected InspectionSessionTGEBImpl(org.bradetia.jeb.ObjectSetImpl objectSetImpl, Class type, POID poid, String refPath) {
		super(objectSetImpl, type, poid, refPath);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(TextDecoder.decode(""));
			}
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}
	protected InspectionSessionTGEBImpl(org.bradetia.jeb.ObjectSet objectSet, Class type, POID poid, String refPath) {
		super(objectSet, type, poid, refPath);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(StringDecoder.decode(""));
			}
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}
	protected InspectionSessionTGEBImpl(ObjectSetImpl objectSetImpl, Class type, POID poid) {
		super(objectSetImpl, type, poid);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(TextDecoder.decode(""));
			}
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}
	protected InspectionSessionTGEBImpl(ObjectSet objectSet, Class type, POID poid) {
		super(objectSet, type, poid);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(StringDecoder.decode(""));
			}
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}
	@Override
	public void setEndingTime(String aValue) {
		// A proxy keeps no local copy, so the value goes to the generic attribute store and the
		// field stays as it was.
		if (isProxy()) {
			this.setGenericAttribute(String.class, "endingTime", (aValue));
			return;
		}
		if ( aValue == null) {
			endingTime = null;
		} else {
			this.endingTime = aValue;
		}
	}
	@Override
	public java.lang.String getEndingTime() {
		// Reads through getGenericAttribute even for a non-proxy object, so a value set on the
		// field shows up here only if the superclass reads the field, for instance through
		// readFromField.
		return this.getGenericAttribute(String.class, "endingTime");
	}
	@Override
	public void setBeginningTime(String aValue) {
		if (isProxy()) {
			this.setGenericAttribute(String.class, "beginningTime", (aValue));
			return;
		}
		if ( aValue == null) {
			beginningTime = null;
		} else {
			this.beginningTime = aValue;
		}
	}
	@Override
	public java.lang.String getBeginningTime() {
		return this.getGenericAttribute(String.class, "beginningTime");
	}
	@Override
	public void setStatus(InspectionTaskStatusType aValue) {
		if (isProxy()) {
			this.setGenericAttribute(InspectionTaskStatusType.class, "status", (aValue));
			return;
		}
		if ( aValue == null) {
			status = null;
		} else {
			this.status = aValue;
		}
	}
	@Override
	public org.bradetia.binding.erm.InspectionTaskStatusType getStatus() {
		return this.getGenericAttribute(InspectionTaskStatusType.class, "status");
	}
	@Override
	public void setOperatorQualification(String aValue) {
		if (isProxy()) {
			this.setGenericAttribute(String.class, "operatorQualification", (aValue));
			return;
		}
		if ( aValue == null) {
			operatorQualification = null;
		} else {
			this.operatorQualification = aValue;
		}
	}
	@Override
	public java.lang.String getOperatorQualification() {
		return this.getGenericAttribute(String.class, "operatorQualification");
	}
	@Override
	public void setEquipment(MeasuringEquipment aValue) {
		if (isProxy()) {
			this.setGenericAttribute(MeasuringEquipment.class, "equipment", (aValue));
			return;
		}
		if ( aValue == null) {
			equipment = null;
		} else {
			this.equipment = aValue;
		}
	}
	@Override
	public void setEquipment(POID<? extends MeasuringEquipment> aValue) {
		if ( isProxy() ) {
			MeasuringEquipment alteredAValue = (MeasuringEquipment) resolvePOID("equipment", aValue);
			setGenericAttribute(MeasuringEquipment.class, "equipment", alteredAValue);
			return;
		}
		this.equipment = (MeasuringEquipment) resolvePOID("equipment", aValue);
	}
	@Override
	public void setEquipment(POID aValue, String idAttribute) {
		if ( isProxy() ) {
			MeasuringEquipment alteredAValue = (MeasuringEquipment) resolveRefPath("equipment", aValue, idAttribute);
			setGenericAttribute(MeasuringEquipment.class, "equipment", alteredAValue);
			return;
		}
		this.equipment = (MeasuringEquipment) resolveRefPath("equipment", aValue, idAttribute);
	}
	@Override
	public org.bradetia.binding.erm.MeasuringEquipment getEquipment() {
		return this.getGenericAttribute(MeasuringEquipment.class, "equipment");
	}
	@Override
	public void setLocation(Locality aValue) {
		if (isProxy()) {
			this.setGenericAttribute(Locality.class, "location", (aValue));
			return;
		}
		if ( aValue == null) {
			location = null;
		} else {
			this.location = aValue;
		}
	}
	@Override
	public void setLocation(POID<? extends Locality> aValue) {
		if ( isProxy() ) {
			Locality alteredAValue = (Locality) resolvePOID("location", aValue);
			setGenericAttribute(Locality.class, "location", alteredAValue);
			return;
		}
		this.location = (Locality) resolvePOID("location", aValue);
	}
	@Override
	public void setLocation(POID aValue, String idAttribute) {
		if ( isProxy() ) {
			Locality alteredAValue = (Locality) resolveRefPath("location", aValue, idAttribute);
			setGenericAttribute(Locality.class, "location", alteredAValue);
			return;
		}
		this.location = (Locality) resolveRefPath("location", aValue, idAttribute);
	}
	@Override
	public org.bradetia.binding.erm.Locality getLocation() {
		return this.getGenericAttribute(Locality.class, "location");
	}
	@Override
	public String getComment() {
		// No field backs the comment: a proxy is first resolved to its full object with
		// resolveObjRef(getPOID()), then ToolBox calls that object's getter for the comment
		// property by name.
		return (String) ToolBox.callGetterMethodFor(isProxy() ? resolveObjRef(getPOID()) : this, "comment");
	}
	@Override
	public java.util.Set<org.bradetia.binding.erm.ObservedValue> getObservedValues() {
		// Works like getComment but for observedValues; the raw Set is returned without checking
		// element types.
		return (java.util.Set) ToolBox.callGetterMethodFor(isProxy() ? resolveObjRef(getPOID()) : this, "observedValues");
	}
	@Override
	public void setOperator(Person aValue) {
		if (isProxy()) {
			this.setGenericAttribute(Person.class, "operator", (aValue));
			return;
		}
		if ( aValue == null) {
			operator = null;
		} else {
			this.operator = aValue;
		}
	}
	@Override
	public void setOperator(POID<? extends Person> aValue) {
		if ( isProxy() ) {
			Person alteredAValue = (Person) resolvePOID("operator", aValue);
			setGenericAttribute(Person.class, "operator", alteredAValue);
			return;
		}
		this.operator = (Person) resolvePOID("operator", aValue);
	}
	@Override
	public void setOperator(POID aValue, String idAttribute) {
		if ( isProxy() ) {
			Person alteredAValue = (Person) resolveRefPath("operator", aValue, idAttribute);
			setGenericAttribute(Person.class, "operator", alteredAValue);
			return;
		}
		this.operator = (Person) resolveRefPath("operator", aValue, idAttribute);
	}
	@Override
	public org.bradetia.binding.erm.Person getOperator() {
		return this.getGenericAttribute(Person.class, "operator");
	}
	@Override
	public void setSurveyor(Person aValue) {
		if (isProxy()) {
			this.setGenericAttribute(Person.class, "surveyor", (aValue));
			return;
		}
		if ( aValue == null) {
			surveyor = null;
		} else {
			this.surveyor = aValue;
		}
	}
	@Override
	public void setSurveyor(POID<? extends Person> aValue) {
		if ( isProxy() ) {
			Person alteredAValue = (Person) resolvePOID("surveyor", aValue);
			setGenericAttribute(Person.class, "surveyor", alteredAValue);
			return;
		}
		this.surveyor = (Person) resolvePOID("surveyor", aValue);
	}
	@Override
	public void setSurveyor(POID aValue, String idAttribute) {
		if ( isProxy() ) {
			Person alteredAValue = (Person) resolveRefPath("surveyor", aValue, idAttribute);
			setGenericAttribute(Person.class, "surveyor", alteredAValue);
			return;
		}
		this.surveyor = (Person) resolveRefPath("surveyor", aValue, idAttribute);
	}
	@Override
	public org.bradetia.binding.erm.Person getSurveyor() {
		return this.getGenericAttribute(Person.class, "surveyor");
	}
	@Override
	public void setExecutingCompany(CertifiedCompany aValue) {
		if (isProxy()) {
			this.setGenericAttribute(CertifiedCompany.class, "executingCompany", (aValue));
			return;
		}
		if ( aValue == null) {
			executingCompany = null;
		} else {
			this.executingCompany = aValue;
		}
	}
	@Override
	public void setExecutingCompany(POID<? extends CertifiedCompany> aValue) {
		if ( isProxy() ) {
			CertifiedCompany alteredAValue = (CertifiedCompany) resolvePOID("executingCompany", aValue);
			setGenericAttribute(CertifiedCompany.class, "executingCompany", alteredAValue);
			return;
		}
		this.executingCompany = (CertifiedCompany) resolvePOID("executingCompany", aValue);
	}
	@Override
	public void setExecutingCompany(POID aValue, String idAttribute) {
		if ( isProxy() ) {
			CertifiedCompany alteredAValue = (CertifiedCompany) resolveRefPath("executingCompany", aValue, idAttribute);
			setGenericAttribute(CertifiedCompany.class, "executingCompany", alteredAValue);
			return;
		}
		this.executingCompany = (CertifiedCompany) resolveRefPath("executingCompany", aValue, idAttribute);
	}
	@Override
	public org.bradetia.binding.erm.CertifiedCompany getExecutingCompany() {
		return this.getGenericAttribute(CertifiedCompany.class, "executingCompany");
	}
	@Override
	public void setImages(java.util.Collection aValue) {
		if ( isProxy() ) {
			// In proxy mode a null aValue is not special-cased and goes straight to deepCopy,
			// while the non-proxy branch below stores null without calling it.
			java.util.Set alteredAValue = CollectionsHelper.deepCopy(aValue, java.util.Set.class);
			alteredAValue = (java.util.Set) resolvePOIDs("images", alteredAValue);
			setGenericAttribute(java.util.Collection.class, "images", alteredAValue);
			return;
		}
		if ( aValue == null) {
			this.images = null;
		} else {
			java.util.Set alteredAValue = CollectionsHelper.deepCopy(aValue, java.util.Set.class);
			alteredAValue = (java.util.Set) resolvePOIDs("images", alteredAValue);
			this.images = alteredAValue;
		}
	}
	@Override
	public void setImages(POID aValue, String idAttribute) {
		if ( isProxy() ) {
			java.util.Set alteredAValue = (java.util.Set) resolveRefPath("images", aValue, idAttribute);
			setGenericAttribute(java.util.Collection.class, "images", alteredAValue);
			return;
		}
		this.images = (java.util.Set) resolveRefPath("images", aValue, idAttribute);
	}
	@Override
	public java.util.Set<org.bradetia.binding.erm.ImageReference> getImages() {
		// The element type ImageReference is an unchecked cast, so a wrong element shows up only
		// when a caller reads an element.
		return (java.util.Set<org.bradetia.binding.erm.ImageReference>) this.getGenericAttribute(Set.class, "images");
	}
	@Override
	public void setVideos(java.util.Collection aValue) {
		if ( isProxy() ) {
			java.util.Set alteredAValue = CollectionsHelper.deepCopy(aValue, java.util.Set.class);
			alteredAValue = (java.util.Set) resolvePOIDs("videos", alteredAValue);
			setGenericAttribute(java.util.Collection.class, "videos", alteredAValue);
			return;
		}
		if ( aValue == null) {
			this.videos = null;
		} else {
			java.util.Set alteredAValue = CollectionsHelper.deepCopy(aValue, java.util.Set.class);
			alteredAValue = (java.util.Set) resolvePOIDs("videos", alteredAValue);
			this.videos = alteredAValue;
		}
	}
	@Override
	public void setVideos(POID aValue, String idAttribute) {
		if ( isProxy() ) {
			java.util.Set alteredAValue = (java.util.Set) resolveRefPath("videos", aValue, idAttribute);
			setGenericAttribute(java.util.Collection.class, "videos", alteredAValue);
			return;
		}
		this.videos = (java.util.Set) resolveRefPath("videos", aValue, idAttribute);
	}
	@Override
	public java.util.Set<org.bradetia.binding.erm.VideoReference> getVideos() {
		return (java.util.Set<org.bradetia.binding.erm.VideoReference>) this.getGenericAttribute(Set.class, "videos");
	}
	@Override
	protected Object readFromField(java.lang.reflect.Field f)
		throws java.lang.IllegalAccessException
	{
		// Lets the superclass read this class's protected fields by reflection, since Field.get
		// checks access against the class that calls it, and this class can always read its own
		// fields.
		return f.get(this);
	}
	@Override
	protected void assignToField(java.lang.reflect.Field f, Object newValue)
		throws java.lang.IllegalAccessException
	{
		// Once the object is committed, any reflective write through this hook fails with
		// ObjectCommittedException, whose message includes the field name and the object id; the
		// plain setters above write fields directly and do not pass through this check.
		if (isCommitted()) {
			throw new ObjectCommittedException(TextDecoder.decode("") + f.getName() + StringDecoder.decode("") + getObjId());
		}
		// Counterpart of readFromField: the write is made from inside this class so that Java's
		// reflective access check passes for its own protected fields.
		f.set(this, newValue);
	}
	// throws a checked Throwable without declaring it
	private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
		throw (T) throwable;
	}
}
