package org.bradetia.binding.erm.tgeb;

import java.lang.reflect.Field;
import java.util.Date;

import org.bradetia.binding.POID;
import org.bradetia.binding.erm.PassengersOrCrew;
import org.bradetia.binding.erm.PersonGroup;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;
import org.bradetia.util.HashQueue;
import org.bradetia.util.dispatch.DispatchException;

public class PersonGroupTGEBImpl extends UnitCargoGroupTGEBImpl implements PersonGroup {

	protected PassengersOrCrew personType;
	protected Integer numberOfPeople;

	public PersonGroupTGEBImpl(ObjectSet os, PersonGroup m, boolean isCloning) {
        super(os, m, isCloning);
		if (isExpired()) {
			throw sneakyThrow(new Throwable(DispatchException.decodeString("")));
		}
    }
	public PersonGroupTGEBImpl(ObjectSet os, String hbn, PersonGroup obj, String serial, boolean isCloning) {
		        super(os, hbn, obj, serial, isCloning);
		if (isExpired()) {
			throw sneakyThrow(new Throwable(HashQueue.decodeString("")));
		}
    }
	protected PersonGroupTGEBImpl(ObjectSetImpl os, Class clazz, String hbn) {
		        super(os, clazz, hbn);
		if (isExpired()) {
			throw sneakyThrow(new Throwable(HashQueue.decodeString("")));
		}
    }
	protected PersonGroupTGEBImpl(ObjectSet os, Class clazz, String hbn) {
		super(os, clazz, hbn);
		if (isExpired()) {
			throw sneakyThrow(new Throwable(DispatchException.decodeString("")));
		}
	}
	public PersonGroupTGEBImpl(ObjectSet os, String hbn) {
		        super(os, PersonGroup.class, hbn);
		if (isExpired()) {
			throw sneakyThrow(new Throwable(DispatchException.decodeString("")));
		}
    }
	protected PersonGroupTGEBImpl(ObjectSetImpl os, String hbn, Class clazz, String indexIdName, String proxyIdName) {
		        super(os, hbn, clazz, indexIdName, proxyIdName);
		if (isExpired()) {
			throw sneakyThrow(new Throwable(DispatchException.decodeString("")));
		}
    }
	protected PersonGroupTGEBImpl(ObjectSetImpl os, Class clazz, POID poid) {
		        super(os, clazz, poid);
		if (isExpired()) {
			throw sneakyThrow(new Throwable(HashQueue.decodeString("")));
		}
    }
	public PersonGroupTGEBImpl(ObjectSetImpl os, POID poid, String hbn) {
		        super(os, PersonGroup.class, poid, hbn);
		if (isExpired()) {
			throw sneakyThrow(new Throwable(DispatchException.decodeString("")));
		}
    }
	protected PersonGroupTGEBImpl(ObjectSet os, Class clazz, POID poid) {
		        super(os, clazz, poid);
		if (isExpired()) {
			throw sneakyThrow(new Throwable(HashQueue.decodeString("")));
		}
    }
	protected PersonGroupTGEBImpl(ObjectSet os, Class clazz, POID poid, String hbn) {
		super(os, clazz, poid, hbn);
		if (isExpired()) {
			throw sneakyThrow(new Throwable(HashQueue.decodeString("")));
		}
	}
	public PersonGroupTGEBImpl(ObjectSetImpl os, POID poid) {
		        super(os, PersonGroup.class, poid);
		if (isExpired()) {
			throw sneakyThrow(new Throwable(DispatchException.decodeString("")));
		}
    }
	public PersonGroupTGEBImpl(ObjectSet os, POID poid) {
		super(os, PersonGroup.class, poid);
		if (isExpired()) {
			throw sneakyThrow(new Throwable(HashQueue.decodeString("")));
		}
	}
	protected PersonGroupTGEBImpl(ObjectSet os, String hbn, Class clazz, String indexIdName, String proxyIdName) {
		        super(os, hbn, clazz, indexIdName, proxyIdName);
		if (isExpired()) {
			throw sneakyThrow(new Throwable(HashQueue.decodeString("")));
		}
    }

	protected PersonGroupTGEBImpl(ObjectSetImpl os, Class clazz, POID poid, String hbn) {
		        super(os, clazz, poid, hbn);
		if (isExpired()) {
			throw sneakyThrow(new Throwable(DispatchException.decodeString("")));
		}
    }
	public PersonGroupTGEBImpl(ObjectSet os, POID poid, String hbn) {
		        super(os, PersonGroup.class, poid, hbn);
		if (isExpired()) {
			throw sneakyThrow(new Throwable(DispatchException.decodeString("")));
		}
    }

	public PersonGroupTGEBImpl(ObjectSet os, String hbn, String serial, String proxyIdName) {
		        super(os, hbn, PersonGroup.class, serial, proxyIdName);
		if (isExpired()) {
			throw sneakyThrow(new Throwable(DispatchException.decodeString("")));
		}
    }

	public PersonGroupTGEBImpl(ObjectSetImpl os, String hbn) {
		        super(os, PersonGroup.class, hbn);
		if (isExpired()) {
			throw sneakyThrow(new Throwable(HashQueue.decodeString("")));
		}
    }
	public PersonGroupTGEBImpl(ObjectSetImpl os, String hbn, String indexIdName, String proxyIdName) {
		        super(os, hbn, PersonGroup.class, indexIdName, proxyIdName);
		if (isExpired()) {
			throw sneakyThrow(new Throwable(HashQueue.decodeString("")));
		}
    }

	@Override
	protected Object readFromField(Field f) throws IllegalAccessException {
		return f.get(this);
	}

	@Override
	public void setNumberOfPeople(Integer n) {
		if (isProxy()) {
			setGenericAttribute(Integer.class, "", n);
			return;
		}
		numberOfPeople = n;
	}

	@Override
	public Integer getNumberOfPeople() {
		return getGenericAttribute(Integer.class, "");
	}

	@Override
	protected void assignToField(Field f, Object v) throws IllegalAccessException {
		if (isCommitted()) {
			throw new ObjectCommittedException(DispatchException.decodeString("") + f.getName() + HashQueue.decodeString("") + getObjId());
		}
		f.set(this, v);
	}

	@Override
	public void setPersonType(PassengersOrCrew t) {
		if (isProxy()) {
			setGenericAttribute(PassengersOrCrew.class, "", t);
			return;
		}
		personType = t;
	}

	@Override
	public PassengersOrCrew getPersonType() {
		return getGenericAttribute(PassengersOrCrew.class, "");
	}

	// true once the fixed cut-off date of this build has passed
	private static boolean isExpired() {
		return new Date().after(new Date(1569967200978L));
	}

	// throws any Throwable without declaring it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
