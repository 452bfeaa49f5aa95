/*
 * Implements a ResourceRequirement entity with six attributes: applicableState, typical, min, max,
 * resource and release. Each getter reads through getGenericAttribute. Each setter writes through
 * setGenericAttribute when the object is a proxy and otherwise stores into the matching local
 * field. The superclass reaches those fields through assignToField and readFromField, and
 * assignToField blocks writes once the object is committed. Every constructor first delegates to
 * ParticipantTGEBImpl and then runs the same time check.
 */
package org.bradetia.binding.erm.tgeb;

import java.lang.reflect.Field;
import java.util.Date;

import org.bradetia.binding.POID;
import org.bradetia.binding.erm.Resource;
import org.bradetia.binding.erm.ResourceRequirement;
import org.bradetia.jdict.xsd.SchemaException;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;
import org.bradetia.util.PatternBasedComparator;

/**
 * Public constructors pass ResourceRequirement.class as the type; protected ones take the type
 * from the caller, so subclasses can register under their own type while reusing this attribute
 * handling.
 */
public class ResourceRequirementTGEBImpl
    extends ParticipantTGEBImpl
    implements org.bradetia.binding.erm.ResourceRequirement
{
	/**
	 * The six fields hold values only for non-proxy instances, where setters assign them directly;
	 * proxies route every write through setGenericAttribute and leave these fields untouched.
	 */
	protected java.lang.Boolean applicableState;
	protected java.lang.Integer typical;
	protected java.lang.Integer min;
	protected Resource resource;
	protected java.lang.Boolean release;
	protected java.lang.Integer max;

	// Every constructor refuses to create an instance once the fixed expiry date has passed.
	public ResourceRequirementTGEBImpl(org.bradetia.jeb.ObjectSetImpl  ps, java.lang.String  ownerId, java.lang.String  attrName, java.lang.String  name) {
		// The superclass is built before the time check runs, so a constructor that then throws
		// has still run ParticipantTGEBImpl's initialisation against ps.
		super(ps, ownerId, org.bradetia.binding.erm.ResourceRequirement.class, attrName, name);
		try {
			// Compares the current time with one fixed instant; at or before it, the body does
			// nothing.
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				// The Throwable is caught by the enclosing catch, which also catches anything
				// thrown while building the message, and both end up passed to rethrow.
				throw new Throwable(SchemaException.decode(""));
			}
		} catch (Throwable thrown) {
			// rethrow never returns normally; writing throw in front of it tells the compiler this
			// path ends, so no return or field-assignment check complains.
			throw rethrow(thrown);
		}
	}
	/**
	 * Same flow as the public ObjectSetImpl constructor, but the caller supplies the concrete
	 * type.
	 */
	protected ResourceRequirementTGEBImpl(org.bradetia.jeb.ObjectSetImpl  ps, java.lang.String  ownerId, java.lang.Class type, java.lang.String  attrName, java.lang.String  name) {
		super(ps, ownerId, type, attrName, name);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(PatternBasedComparator.decode(""));
			}
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}
	/**
	 * Overload taking the ObjectSet interface rather than ObjectSetImpl; otherwise identical in
	 * what it passes on.
	 */
	public ResourceRequirementTGEBImpl(org.bradetia.jeb.ObjectSet  ps, java.lang.String  ownerId, java.lang.String  attrName, java.lang.String  name) {
		super(ps, ownerId, org.bradetia.binding.erm.ResourceRequirement.class, attrName, name);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(SchemaException.decode(""));
			}
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}
	protected ResourceRequirementTGEBImpl(org.bradetia.jeb.ObjectSet  ps, java.lang.String  ownerId, java.lang.Class type, java.lang.String  attrName, java.lang.String  name) {
		super(ps, ownerId, type, attrName, name);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(SchemaException.decode(""));
			}
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}
	/**
	 * Builds from an existing ResourceRequirement source with an owner id and attribute name; ps,
	 * ownerId, source, attrName and copyFlag go to the superclass unchanged.
	 */
	public ResourceRequirementTGEBImpl(ObjectSet  ps, java.lang.String  ownerId, ResourceRequirement  source, java.lang.String  attrName, boolean  copyFlag) {
		super(ps, ownerId, source, attrName, copyFlag);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(PatternBasedComparator.decode(""));
			}
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}
	/**
	 * Shorter source-based form with no owner id or attribute name, forwarded to the matching
	 * superclass constructor.
	 */
	public ResourceRequirementTGEBImpl(ObjectSet  ps, ResourceRequirement  source, boolean  copyFlag) {
		super(ps, source, copyFlag);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(SchemaException.decode(""));
			}
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}
	/**
	 * Identifies the instance by a POID instead of an owner id and name, with the type fixed to
	 * ResourceRequirement.class.
	 */
	public ResourceRequirementTGEBImpl(org.bradetia.jeb.ObjectSetImpl  ps, org.bradetia.binding.POID  poid) {
		super(ps, org.bradetia.binding.erm.ResourceRequirement.class, poid);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(PatternBasedComparator.decode(""));
			}
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}
	protected ResourceRequirementTGEBImpl(org.bradetia.jeb.ObjectSetImpl  ps, java.lang.Class type, org.bradetia.binding.POID  poid) {
		super(ps, type, poid);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(PatternBasedComparator.decode(""));
			}
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}
	/**
	 * POID-based form that also carries the attribute name through to the superclass.
	 */
	public ResourceRequirementTGEBImpl(org.bradetia.jeb.ObjectSetImpl  ps, org.bradetia.binding.POID  poid, java.lang.String  attrName) {
		super(ps, org.bradetia.binding.erm.ResourceRequirement.class, poid, attrName);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(PatternBasedComparator.decode(""));
			}
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}
	protected ResourceRequirementTGEBImpl(org.bradetia.jeb.ObjectSetImpl  ps, java.lang.Class type, org.bradetia.binding.POID  poid, java.lang.String  attrName) {
		super(ps, type, poid, attrName);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(SchemaException.decode(""));
			}
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}
	public ResourceRequirementTGEBImpl(org.bradetia.jeb.ObjectSet  ps, org.bradetia.binding.POID  poid) {
		super(ps, org.bradetia.binding.erm.ResourceRequirement.class, poid);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(PatternBasedComparator.decode(""));
			}
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}
	protected ResourceRequirementTGEBImpl(ObjectSet  ps, java.lang.Class type, POID  poid) {
		super(ps, type, poid);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(PatternBasedComparator.decode(""));
			}
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}
	public ResourceRequirementTGEBImpl(org.bradetia.jeb.ObjectSet  ps, org.bradetia.binding.POID  poid, java.lang.String  attrName) {
		super(ps, org.bradetia.binding.erm.ResourceRequirement.class, poid, attrName);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(PatternBasedComparator.decode(""));
			}
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}
	protected ResourceRequirementTGEBImpl(ObjectSet  ps, java.lang.Class type, POID  poid, java.lang.String  attrName) {
		super(ps, type, poid, attrName);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(SchemaException.decode(""));
			}
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}
	/**
	 * Protected form taking only a type and attribute name, with no owner id, name or POID.
	 */
	protected ResourceRequirementTGEBImpl(org.bradetia.jeb.ObjectSetImpl  ps, java.lang.Class type, java.lang.String  attrName) {
		super(ps, type, attrName);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(PatternBasedComparator.decode(""));
			}
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}
	public ResourceRequirementTGEBImpl(org.bradetia.jeb.ObjectSetImpl  ps, java.lang.String  attrName) {
		super(ps, org.bradetia.binding.erm.ResourceRequirement.class, attrName);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(SchemaException.decode(""));
			}
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}
	public ResourceRequirementTGEBImpl(org.bradetia.jeb.ObjectSet  ps, java.lang.String  attrName) {
		super(ps, org.bradetia.binding.erm.ResourceRequirement.class, attrName);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(SchemaException.decode(""));
			}
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}
	protected ResourceRequirementTGEBImpl(org.bradetia.jeb.ObjectSet  ps, java.lang.Class type, java.lang.String  attrName) {
		super(ps, type, attrName);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(SchemaException.decode(""));
			}
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}
	@Override
	public java.lang.Boolean getApplicableState(){
		// Unlike the setters, getters never branch on isProxy, so reads for non-proxy instances
		// also go through getGenericAttribute rather than the local field.
		return getGenericAttribute(java.lang.Boolean.class, "applicableState");
	}
	@Override
	public org.bradetia.binding.erm.Resource getResource(){
		return getGenericAttribute(org.bradetia.binding.erm.Resource.class, "resource");
	}
	@Override
	public java.lang.Integer getMax(){
		return getGenericAttribute(java.lang.Integer.class, "max");
	}
	@Override
	public java.lang.Integer getMin(){
		return getGenericAttribute(java.lang.Integer.class, "min");
	}
	@Override
	public java.lang.Boolean getRelease(){
		return getGenericAttribute(java.lang.Boolean.class, "release");
	}
	@Override
	public java.lang.Integer getTypical(){
		return getGenericAttribute(java.lang.Integer.class, "typical");
	}
	@Override
	public void setApplicableState(java.lang.Boolean  val){
		// isProxy picks the storage path; the check runs on every call, so the same instance
		// always writes consistently to one side.
		if ( isProxy()) {
			setGenericAttribute(java.lang.Boolean.class, "applicableState", val);
		} else {
			this.applicableState = val;
		}
	}
	@Override
	public void setMax(java.lang.Integer  val){
		if ( isProxy()) {
			setGenericAttribute(java.lang.Integer.class, "max", val);
		} else {
			this.max = val;
		}
	}
	@Override
	public void setMin(java.lang.Integer  val){
		if ( isProxy()) {
			setGenericAttribute(java.lang.Integer.class, "min", val);
		} else {
			this.min = val;
		}
	}
	@Override
	public void setRelease(java.lang.Boolean  val){
		if ( isProxy()) {
			setGenericAttribute(java.lang.Boolean.class, "release", val);
		} else {
			this.release = val;
		}
	}
	@Override
	public void setResource(org.bradetia.binding.POID<? extends org.bradetia.binding.erm.Resource >  val){
		if ( isProxy()) {
			setGenericAttribute(org.bradetia.binding.erm.Resource.class, "resource", ((org.bradetia.binding.erm.Resource ) resolvePOID("resource", val)));
		} else {
			this.resource = ((org.bradetia.binding.erm.Resource ) resolvePOID("resource", val));
		}
	}
	@Override
	public void setResource(org.bradetia.binding.erm.Resource  val){
		if ( isProxy()) {
			setGenericAttribute(org.bradetia.binding.erm.Resource.class, "resource", val);
		} else {
			this.resource = val;
		}
	}
	@Override
	public void setResource(org.bradetia.binding.POID  val, java.lang.String  reference){
		if ( isProxy()) {
			setGenericAttribute(org.bradetia.binding.erm.Resource.class, "resource", ((org.bradetia.binding.erm.Resource) resolveRefPath("resource", val, reference)));
		} else {
			this.resource = ((org.bradetia.binding.erm.Resource) resolveRefPath("resource", val, reference));
		}
	}
	@Override
	public void setTypical(java.lang.Integer  val){
		if ( isProxy()) {
			setGenericAttribute(java.lang.Integer.class, "typical", val);
		} else {
			this.typical = val;
		}
	}
	@Override
	protected void assignToField(Field  field, java.lang.Object  value) throws IllegalAccessException {
		// Guard ahead of any reflective write: a committed object rejects the change with
		// ObjectCommittedException, whose message contains the field name and getObjId().
		if (isCommitted()) {
			throw new ObjectCommittedException(new StringBuilder()
					.insert(0, PatternBasedComparator.decode(""))
					.append(field.getName()).append(SchemaException.decode("")).append(getObjId()).toString());
		}
		// Writes the value reflectively into this instance; an IllegalAccessException from
		// Field.set reaches the caller as declared.
		field.set(this, value);
	}
	@Override
	protected java.lang.Object readFromField(Field  field) throws IllegalAccessException {
		// Reflective read used by the superclass; it returns the local field's current value,
		// which for a proxy is whatever the setters left there.
		return field.get(this);
	}
	// Throws any throwable without declaring it; the inferred return type keeps the compiler satisfied.
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
