package org.bradetia.binding.erm.tgeb;

import java.lang.reflect.Field;
import java.util.Date;

import org.bradetia.binding.POID;
import org.bradetia.binding.erm.ActivityTemplate;
import org.bradetia.binding.erm.Transition;
import org.bradetia.component.toolbox.ToolBox;
import org.bradetia.directory.connect.ConnectionHelper;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;
import org.bradetia.message.RequestHandle;

public class TransitionTGEBImpl extends ErmObjectTGEBImpl implements
		Transition {
	protected String condition;

	protected ActivityTemplate from;

	protected ActivityTemplate to;

	
	/**
	 * @return Return the transition condition.
	 */
	@Override
	public String getCondition() {
		return this.getGenericAttribute(String.class, "condition");
	}

	public TransitionTGEBImpl(ObjectSetImpl objectSet, POID poid) {
		super(objectSet, Transition.class, poid);
		// Construction is refused once the expiry date has passed
		try {
			Date expiry = new Date(1569967200978L);
			if (new Date().after(expiry)) throw new Throwable(ConnectionHelper.reject(""));
		} catch (Throwable e) {
			throw sneakyThrow(e);
		}
	}

	protected TransitionTGEBImpl(ObjectSetImpl objectSet, Class type,
			POID poid) {
		super(objectSet, type, poid);
		try {
			Date expiry = new Date(1569967200978L);
			if (new Date().after(expiry)) throw new Throwable(ConnectionHelper.reject(""));
		} catch (Throwable e) {
			throw sneakyThrow(e);
		}
	}

	protected TransitionTGEBImpl(ObjectSet objectSet, Class type,
			POID poid) {
		super(objectSet, type, poid);
		try {
			Date expiry = new Date(1569967200978L);
			if (new Date().after(expiry)) throw new Throwable(ConnectionHelper.reject(""));
		} catch (Throwable e) {
			throw sneakyThrow(e);
		}
	}


	public TransitionTGEBImpl(ObjectSet objectSet, POID poid) {
		super(objectSet, Transition.class, poid);
		try {
			Date expiry = new Date(1569967200978L);
			if (new Date().after(expiry)) throw new Throwable(RequestHandle.decode((Object) ""));
		} catch (Throwable e) {
			throw sneakyThrow(e);
		}
	}

	/**
	 * @return Return the from activity.
	 */
	@Override
	public ActivityTemplate getFrom() {
		return this.getGenericAttribute(ActivityTemplate.class, "from");
	}

	/**
	 * @return Return the to activity.
	 */
	@Override
	public ActivityTemplate getTo() {
		return this.getGenericAttribute(ActivityTemplate.class, "to");
	}

	@Override
	public org.bradetia.binding.erm.Process getProcess() {
		return (org.bradetia.binding.erm.Process) ToolBox.callGetterMethodFor(isProxy()?resolveObjRef(getPOID()):this, "process");
	}

	@Override
	public void setFrom(POID poid, String path) {
		if (isProxy()) setGenericAttribute(ActivityTemplate.class, "from", (ActivityTemplate)resolveRefPath("from", poid, path));
		else this.from = (ActivityTemplate) resolveRefPath("from", poid, path);
	}

	@Override
	public void setTo(POID poid, String path) {
		if (isProxy()) setGenericAttribute(ActivityTemplate.class, "to", (ActivityTemplate)resolveRefPath("to", poid, path));
		else this.to = (ActivityTemplate) resolveRefPath("to", poid, path);
	}

	public TransitionTGEBImpl(ObjectSetImpl objectSet, String condition) {
		super(objectSet, Transition.class, condition);
		try {
			Date expiry = new Date(1569967200978L);
			if (new Date().after(expiry)) throw new Throwable(RequestHandle.decode((Object) ""));
		} catch (Throwable e) {
			throw sneakyThrow(e);
		}
	}

	protected TransitionTGEBImpl(ObjectSetImpl objectSet, Class type,
			String condition) {
		super(objectSet, type, condition);
		try {
			Date expiry = new Date(1569967200978L);
			if (new Date().after(expiry)) throw new Throwable(RequestHandle.decode((Object) ""));
		} catch (Throwable e) {
			throw sneakyThrow(e);
		}
	}

	public TransitionTGEBImpl(ObjectSet objectSet, String condition) {
		super(objectSet, Transition.class, condition);
		try {
			Date expiry = new Date(1569967200978L);
			if (new Date().after(expiry)) throw new Throwable(ConnectionHelper.reject(""));
		} catch (Throwable e) {
			throw sneakyThrow(e);
		}
	}

	protected TransitionTGEBImpl(ObjectSet objectSet, Class type, String condition) {
		super(objectSet, type, condition);
		try {
			Date expiry = new Date(1569967200978L);
			if (new Date().after(expiry)) throw new Throwable(RequestHandle.decode((Object) ""));
		} catch (Throwable e) {
			throw sneakyThrow(e);
		}
	}

	public TransitionTGEBImpl(ObjectSetImpl objectSet, String pkgName,
			String attName, String condition) {
		super(objectSet, pkgName, Transition.class, attName, condition);
		try {
			Date expiry = new Date(1569967200978L);
			if (new Date().after(expiry)) throw new Throwable(ConnectionHelper.reject(""));
		} catch (Throwable e) {
			throw sneakyThrow(e);
		}
	}
	
	protected TransitionTGEBImpl(ObjectSet objectSet, Class type,
			POID poid, String cAttrName) {
		super(objectSet, type, poid, cAttrName);
		try {
			Date expiry = new Date(1569967200978L);
			if (new Date().after(expiry)) throw new Throwable(ConnectionHelper.reject(""));
		} catch (Throwable e) {
			throw sneakyThrow(e);
		}
	}	

	protected TransitionTGEBImpl(ObjectSetImpl objectSet, Class type,
			POID poid, String cAttrName) {
		super(objectSet, type, poid, cAttrName);
		try {
			Date expiry = new Date(1569967200978L);
			if (new Date().after(expiry)) throw new Throwable(RequestHandle.decode((Object) ""));
		} catch (Throwable e) {
			throw sneakyThrow(e);
		}
	}

	protected TransitionTGEBImpl(ObjectSet objectSet, String pkgName, Class type, String attName, String cAttrName) {
		super(objectSet, pkgName, type, attName, cAttrName);
		try {
			Date expiry = new Date(1569967200978L);
			if (new Date().after(expiry)) throw new Throwable(ConnectionHelper.reject(""));
		} catch (Throwable e) {
			throw sneakyThrow(e);
		}
	}	

	protected TransitionTGEBImpl(ObjectSetImpl objectSet, String pkgName, Class type, String attName, String cAttrName) {
		super(objectSet, pkgName, type, attName, cAttrName);
		try {
			Date expiry = new Date(1569967200978L);
			if (new Date().after(expiry)) throw new Throwable(ConnectionHelper.reject(""));
		} catch (Throwable e) {
			throw sneakyThrow(e);
		}
	}

	public TransitionTGEBImpl(ObjectSetImpl objectSet, POID poid, String cAttrName) {
		super(objectSet, Transition.class, poid, cAttrName);
		try {
			Date expiry = new Date(1569967200978L);
			if (new Date().after(expiry)) throw new Throwable(RequestHandle.decode((Object) ""));
		} catch (Throwable e) {
			throw sneakyThrow(e);
		}
	}	

	public TransitionTGEBImpl(ObjectSet objectSet, POID poid, String cAttrName) {
		super(objectSet, Transition.class, poid, cAttrName);
		try {
			Date expiry = new Date(1569967200978L);
			if (new Date().after(expiry)) throw new Throwable(ConnectionHelper.reject(""));
		} catch (Throwable e) {
			throw sneakyThrow(e);
		}
	}
	
	public TransitionTGEBImpl(ObjectSet objectSet, String pkgName,
			Transition object, String attName, boolean compositeRelationship) {
		super(objectSet, pkgName, object, attName, compositeRelationship);
		try {
			Date expiry = new Date(1569967200978L);
			if (new Date().after(expiry)) throw new Throwable(RequestHandle.decode((Object) ""));
		} catch (Throwable e) {
			throw sneakyThrow(e);
		}
	}

	public TransitionTGEBImpl(ObjectSet objectSet, Transition object, boolean compositeRelationship) {
		super(objectSet, object, compositeRelationship);
		try {
			Date expiry = new Date(1569967200978L);
			if (new Date().after(expiry)) throw new Throwable(RequestHandle.decode((Object) ""));
		} catch (Throwable e) {
			throw sneakyThrow(e);
		}
	}

	
	@Override
	public void setFrom(ActivityTemplate from) {
		if (isProxy()) setGenericAttribute(ActivityTemplate.class, "from", from);
		else this.from = from;
	}

	@Override
	public void setFrom(POID<? extends ActivityTemplate> poid) {
		if (isProxy()) setGenericAttribute(ActivityTemplate.class, "from", (ActivityTemplate)this.resolvePOID("from", poid));
		else this.from = (ActivityTemplate)this.resolvePOID("from", poid);
	}
	
	@Override
	public void setTo(ActivityTemplate to) {
		if (isProxy()) setGenericAttribute(ActivityTemplate.class, "to", to);
		else this.to = to;
	}

	@Override
	public void setTo(POID<? extends ActivityTemplate> poid) {
		if (isProxy()) setGenericAttribute(ActivityTemplate.class, "to", (ActivityTemplate)this.resolvePOID("to", poid));
		else this.to = (ActivityTemplate)this.resolvePOID("to", poid);
	}
	
	@Override
	public void setCondition(String transitionCondition) {
		if (isProxy()) setGenericAttribute(String.class, "condition", transitionCondition);
		else this.condition = transitionCondition;
	}

	@Override
	protected void assignToField(Field field, Object content) throws IllegalAccessException {
		if (this.isCommitted()) throw new ObjectCommittedException(ConnectionHelper.reject("") + field.getName() + RequestHandle.decode((Object) "") + getObjId());
		field.set(this, content);
	}

	@Override
	protected Object readFromField(Field field) throws IllegalAccessException {
		return field.get(this);
	}


	public TransitionTGEBImpl(ObjectSet objectSet, String pkgName, String attName, String condition) {
		super(objectSet, pkgName, Transition.class, attName, condition);
		try {
			Date expiry = new Date(1569967200978L);
			if (new Date().after(expiry)) throw new Throwable(RequestHandle.decode((Object) ""));
		} catch (Throwable e) {
			throw sneakyThrow(e);
		}
	}

	/**
	 * Rethrows any throwable unchecked, without wrapping it.
	 */
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
