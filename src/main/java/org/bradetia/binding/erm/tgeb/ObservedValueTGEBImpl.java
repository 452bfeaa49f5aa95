/*
 * Implements the ObservedValue interface as an early-bound persistent object with four reference
 * attributes: session, observed parameter, recorded data and observed target. Every constructor
 * hands its arguments to the superclass and then compares the current time with a fixed instant,
 * throwing a decoded message once that instant has passed. Getters read each attribute through
 * getGenericAttribute by name. Setters branch on isProxy, routing proxies through
 * setGenericAttribute and otherwise writing the protected field directly. The POID-based setter
 * overloads first turn an identifier into an object with resolvePOID or resolveRefPath and then
 * store it the same way. The reflective hooks readFromField and assignToField touch fields
 * directly, and assignToField rejects any write once the object is committed.
 */
package org.bradetia.binding.erm.tgeb;

import java.lang.reflect.Field;
import java.util.Date;

import org.bradetia.binding.POID;
import org.bradetia.binding.erm.AbstractRecordedDataItem;
import org.bradetia.binding.erm.InspectionSession;
import org.bradetia.binding.erm.ObservedValue;
import org.bradetia.binding.erm.Parameter;
import org.bradetia.binding.erm.Part;
import org.bradetia.directory.connect.util.OrganizationHelperComparator;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;
import org.bradetia.jeb.StringDecoder;
import org.bradetia.jeb.tgeb.EarlyBoundObjectTGEBImpl;

public class ObservedValueTGEBImpl extends EarlyBoundObjectTGEBImpl
		implements ObservedValue {

	/**
	 * Set directly by the non-proxy setter branches; the attribute name strings passed to the
	 * generic accessors equal these field names, so a rename must change both.
	 */
	protected InspectionSession session;
	protected Parameter observedParameter;
	protected AbstractRecordedDataItem recordedData;
	protected Part observedTarget;

	/**
	 * Uses ObservedValue.class as the runtime type, so callers need not pass a class; the
	 * refQualifier is forwarded unchanged to the superclass.
	 */
	public ObservedValueTGEBImpl(ObjectSet objectSet, POID poid,
			String refQualifier) {
		super(objectSet, ObservedValue.class, poid,refQualifier);
		// The check runs after super(...), so the superclass constructor has already done its work
		// when the check fails, and the caller never gets the instance.
		try {
			// refuse to create instances after the expiry date
			Date date = new Date(1569967200978L);
			// Date.after is strict: at exactly the stored instant creation still succeeds, and it
			// fails from the next millisecond on.
			if (new Date().after(date))
				throw new Throwable(OrganizationHelperComparator.decode(""));
		} catch (Throwable thrown) {
			// The catch receives the Throwable raised just above and rethrows it through
			// sneakyThrow, so a checked Throwable leaves a constructor that declares no throws
			// clause.
			throw sneakyThrow(thrown);
		}
	}

	/**
	 * The protected constructors take an explicit Class, so subclasses can register their own
	 * runtime type instead of ObservedValue.
	 */
	protected ObservedValueTGEBImpl(ObjectSet objectSet, Class clazz, POID poid) {
		super(objectSet, clazz, poid);
		try {
			// refuse to create instances after the expiry date
			Date date = new Date(1569967200978L);
			if (new Date().after(date))
				throw new Throwable(OrganizationHelperComparator.decode(""));
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}
	/**
	 * Takes the concrete ObjectSetImpl rather than the ObjectSet interface, matching a separate
	 * superclass constructor that also receives the resolveChainOfMTOs string.
	 */
	protected ObservedValueTGEBImpl(ObjectSetImpl objectSet, Class clazz, POID poid,String resolveChainOfMTOs) {
		super(objectSet, clazz, poid,resolveChainOfMTOs);
		try {
			// refuse to create instances after the expiry date
			Date date = new Date(1569967200978L);
			if (new Date().after(date))
				throw new Throwable(OrganizationHelperComparator.decode(""));
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}
	public ObservedValueTGEBImpl(ObjectSet objectSet, POID poid) {
		super(objectSet, ObservedValue.class, poid);
		try {
			// refuse to create instances after the expiry date
			Date date = new Date(1569967200978L);
			if (new Date().after(date))
				throw new Throwable(OrganizationHelperComparator.decode(""));
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	protected ObservedValueTGEBImpl(ObjectSet objectSet, Class clazz, String poid) {
		super(objectSet, clazz, poid);
		try {
			// refuse to create instances after the expiry date
			Date date = new Date(1569967200978L);
			if (new Date().after(date))
				throw new Throwable(StringDecoder.decode(""));
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}
	protected ObservedValueTGEBImpl(ObjectSetImpl objectSet, Class clazz, String poid) {
		super(objectSet, clazz, poid);
		try {
			// refuse to create instances after the expiry date
			Date date = new Date(1569967200978L);
			if (new Date().after(date))
				throw new Throwable(StringDecoder.decode(""));
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}
	public ObservedValueTGEBImpl(ObjectSetImpl objectSet, String poid) {
		super(objectSet, ObservedValue.class, poid);
		try {
			// refuse to create instances after the expiry date
			Date date = new Date(1569967200978L);
			if (new Date().after(date))
				throw new Throwable(StringDecoder.decode(""));
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	public ObservedValueTGEBImpl(ObjectSetImpl objectSet, POID poid) {
		super(objectSet, ObservedValue.class, poid);
		try {
			// refuse to create instances after the expiry date
			Date date = new Date(1569967200978L);
			if (new Date().after(date))
				throw new Throwable(StringDecoder.decode(""));
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	/**
	 * Builds this instance from an existing ObservedValue; the deep flag is passed on unchanged,
	 * and the time check still applies to copies.
	 */
	public ObservedValueTGEBImpl(ObjectSet objectSet, ObservedValue original, boolean deep) {
		super(objectSet, original, deep);
		try {
			// refuse to create instances after the expiry date
			Date date = new Date(1569967200978L);
			if (new Date().after(date))
				throw new Throwable(OrganizationHelperComparator.decode(""));
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	/**
	 * Like the copy constructor above, but it also supplies an explicit object id and reference
	 * qualifier for the new instance.
	 */
	public ObservedValueTGEBImpl(ObjectSet objectSet, String objId, ObservedValue original,
			String refQualifier, boolean deep) {
		super(objectSet, objId, original, refQualifier, deep);
		try {
			// refuse to create instances after the expiry date
			Date date = new Date(1569967200978L);
			if (new Date().after(date))
				throw new Throwable(StringDecoder.decode(""));
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	protected ObservedValueTGEBImpl(ObjectSetImpl objectSet, String objId, Class clazz,
			String poid, String refQualifier) {
		super(objectSet, objId, clazz, poid, refQualifier);
		try {
			// refuse to create instances after the expiry date
			Date date = new Date(1569967200978L);
			if (new Date().after(date))
				throw new Throwable(OrganizationHelperComparator.decode(""));
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	public ObservedValueTGEBImpl(ObjectSetImpl objectSet, String objId, String poid,
			String refQualifier) {
		super(objectSet, objId, ObservedValue.class, poid, refQualifier);
		try {
			// refuse to create instances after the expiry date
			Date date = new Date(1569967200978L);
			if (new Date().after(date))
				throw new Throwable(StringDecoder.decode(""));
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	public ObservedValueTGEBImpl(ObjectSet objectSet, String poid) {
		super(objectSet, ObservedValue.class, poid);
		try {
			// refuse to create instances after the expiry date
			Date date = new Date(1569967200978L);
			if (new Date().after(date))
				throw new Throwable(StringDecoder.decode(""));
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	protected ObservedValueTGEBImpl(ObjectSet objectSet, Class clazz, POID poid, String resolveChainOfMTOs) {
		super(objectSet, clazz, poid, resolveChainOfMTOs);
		try {
			// refuse to create instances after the expiry date
			Date date = new Date(1569967200978L);
			if (new Date().after(date))
				throw new Throwable(StringDecoder.decode(""));
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	public ObservedValueTGEBImpl(ObjectSetImpl objectSet, POID poid,
			String refQualifier) {
		super(objectSet, ObservedValue.class, poid, refQualifier);
		try {
			// refuse to create instances after the expiry date
			Date date = new Date(1569967200978L);
			if (new Date().after(date))
				throw new Throwable(OrganizationHelperComparator.decode(""));
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	protected ObservedValueTGEBImpl(ObjectSet objectSet, String objId, Class clazz,
			String poid, String refQualifier) {
		super(objectSet, objId, clazz, poid, refQualifier);
		try {
			// refuse to create instances after the expiry date
			Date date = new Date(1569967200978L);
			if (new Date().after(date))
				throw new Throwable(StringDecoder.decode(""));
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	public ObservedValueTGEBImpl(ObjectSet objectSet, String objId, String poid,
			String refQualifier) {
		super(objectSet, objId, ObservedValue.class, poid, refQualifier);
		try {
			// refuse to create instances after the expiry date
			Date date = new Date(1569967200978L);
			if (new Date().after(date))
				throw new Throwable(OrganizationHelperComparator.decode(""));
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	protected ObservedValueTGEBImpl(ObjectSetImpl objectSet, Class clazz, POID poid) {
		super(objectSet, clazz, poid);
		try {
			// refuse to create instances after the expiry date
			Date date = new Date(1569967200978L);
			if (new Date().after(date))
				throw new Throwable(OrganizationHelperComparator.decode(""));
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	/**
	 * Overrides the superclass hook that reads an attribute value by reflection; it reads straight
	 * from this instance and raises IllegalAccessException if the field cannot be accessed.
	 */
	@Override
	protected Object readFromField(Field field) throws IllegalAccessException {
		return field.get(this);
	}

	/**
	 * Overrides the reflective write hook, so every write that reaches it must pass the committed
	 * check before the field changes.
	 */
	@Override
	protected void assignToField(Field field, Object attrib)
			throws IllegalAccessException {
		// Once committed, the object refuses writes; the message joins a decoded prefix, the field
		// name, a decoded separator and the object id. Because the builder starts empty, insert(0,
		// ...) gives the same result as append.
		if (this.isCommitted())
			throw new ObjectCommittedException(new StringBuilder()
					.insert(0, StringDecoder.decode(""))
					.append(field.getName())
					.append(OrganizationHelperComparator.decode(""))
					.append(getObjId()).toString());
		// Runs only when the object is not committed; a value of the wrong type for the field
		// makes Field.set raise IllegalArgumentException.
		field.set(this, attrib);
	}

	@Override
	public InspectionSession getSession() {
		// Does not branch on isProxy the way the setter does, so any proxy handling on reads is up
		// to getGenericAttribute.
		return getGenericAttribute(InspectionSession.class, "session");
	}

	@Override
	public void setSession(InspectionSession value) {
		// A proxy stores the value through the generic attribute mechanism and leaves the local
		// field untouched; a non-proxy writes the field itself, bypassing assignToField and its
		// committed check.
		if (this.isProxy()) {
			setGenericAttribute(InspectionSession.class, "session", value);
		} else
			this.session = value;
	}

	@Override
	public Parameter getObservedParameter() {
		return getGenericAttribute(Parameter.class, "observedParameter");
	}

	@Override
	public void setObservedParameter(Parameter value) {
		if (this.isProxy()) {
			setGenericAttribute(Parameter.class, "observedParameter", value);
		} else
			this.observedParameter = value;
	}

	@Override
	public AbstractRecordedDataItem getRecordedData() {
		return getGenericAttribute(AbstractRecordedDataItem.class,
				"recordedData");
	}

	@Override
	public void setRecordedData(AbstractRecordedDataItem value) {
		if (this.isProxy()) {
			setGenericAttribute(AbstractRecordedDataItem.class, "recordedData",
					value);
		} else
			this.recordedData = value;
	}

	@Override
	public Part getObservedTarget() {
		return getGenericAttribute(Part.class, "observedTarget");
	}

	@Override
	public void setObservedTarget(Part value) {
		if (this.isProxy()) {
			setGenericAttribute(Part.class, "observedTarget", value);
		} else
			this.observedTarget = value;
	}

	/**
	 * Resolves a reference path from the POID and qualifier before storing it; the cast to
	 * InspectionSession fails with ClassCastException if the resolved object is of another type.
	 */
	@Override
	public void setSession(POID poid, String refQualifier) {
		if (this.isProxy()) {
			// Resolution happens in both branches, so the proxy and non-proxy paths store the same
			// resolved object.
			setGenericAttribute(InspectionSession.class, "session",
			(InspectionSession) resolveRefPath("session", poid, refQualifier));
		} else
			this.session = (InspectionSession) resolveRefPath("session", poid, refQualifier);
	}

	@Override
	public void setSession(POID<? extends InspectionSession> poid) {
		if (this.isProxy()) {
			setGenericAttribute(InspectionSession.class, "session",
			(InspectionSession) resolvePOID("session", poid));
		} else
			this.session = (InspectionSession) resolvePOID("session",poid);
	}

	@Override
	public void setObservedParameter(POID poid, String refQualifier) {
		if (this.isProxy()) {
			setGenericAttribute(Parameter.class, "observedParameter",
			(Parameter) resolveRefPath("observedParameter", poid, refQualifier));
		} else
			this.observedParameter = (Parameter) resolveRefPath("observedParameter", poid, refQualifier);
	}

	@Override
	public void setObservedParameter(POID<? extends Parameter> poid) {
		if (this.isProxy()) {
			setGenericAttribute(Parameter.class, "observedParameter",
			(Parameter) resolvePOID("observedParameter", poid));
		} else
			this.observedParameter = (Parameter) resolvePOID("observedParameter",poid);
	}

	@Override
	public void setRecordedData(POID poid, String refQualifier) {
		if (this.isProxy()) {
			setGenericAttribute(AbstractRecordedDataItem.class, "recordedData",
			(AbstractRecordedDataItem) resolveRefPath("recordedData", poid, refQualifier));
		} else
			this.recordedData = (AbstractRecordedDataItem) resolveRefPath("recordedData", poid, refQualifier);
	}

	@Override
	public void setRecordedData(POID<? extends AbstractRecordedDataItem> poid) {
		if (this.isProxy()) {
			setGenericAttribute(AbstractRecordedDataItem.class, "recordedData",
			(AbstractRecordedDataItem) resolvePOID("recordedData", poid));
		} else
			this.recordedData = (AbstractRecordedDataItem) resolvePOID("recordedData",poid);
	}

	@Override
	public void setObservedTarget(POID poid, String refQualifier) {
		if (this.isProxy()) {
			setGenericAttribute(Part.class, "observedTarget",
			(Part) resolveRefPath("observedTarget", poid, refQualifier));
		} else
			this.observedTarget = (Part) resolveRefPath("observedTarget", poid, refQualifier);
	}

	@Override
	public void setObservedTarget(POID<? extends Part> poid) {
		if (this.isProxy()) {
			setGenericAttribute(Part.class, "observedTarget",
			(Part) resolvePOID("observedTarget", poid));
		} else
			this.observedTarget = (Part) resolvePOID("observedTarget",poid);
	}

	// Throws any throwable without declaring it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}

}
