package org.bradetia.binding.erm.tgeb;

import java.lang.reflect.Field;
import java.util.Date;

import org.bradetia.binding.POID;
import org.bradetia.binding.erm.RouteActivity;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;
import org.bradetia.jeb.TypeNotImplementedException;
import org.bradetia.util.PatternBasedComparator;

public class RouteActivityTGEBImpl extends ActivityTGEBImpl implements org.bradetia.binding.erm.RouteActivity  {

	/**
	* Creates a RouteActivityTGEBImpl instance.
	*/
	public RouteActivityTGEBImpl(ObjectSet session, String className) {
		super(session, org.bradetia.binding.erm.RouteActivity.class, className);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(PatternBasedComparator.decode(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	/**
	* Creates a RouteActivityTGEBImpl instance.
	*/
	public RouteActivityTGEBImpl(ObjectSetImpl session, POID id) {
		super(session,org.bradetia.binding.erm.RouteActivity.class,id);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(PatternBasedComparator.decode(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	/**
	* Creates a RouteActivityTGEBImpl instance.
	*/
	public RouteActivityTGEBImpl(ObjectSetImpl session, String className) {
		super(session,org.bradetia.binding.erm.RouteActivity.class,className);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(TypeNotImplementedException.decode(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	/**
	* Creates a RouteActivityTGEBImpl instance.
	*/
	public RouteActivityTGEBImpl(ObjectSet session, POID id, String className) {
		super(session,org.bradetia.binding.erm.RouteActivity.class,id, className);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(PatternBasedComparator.decode(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	/**
	* Creates a RouteActivityTGEBImpl instance.
	*/
	protected RouteActivityTGEBImpl(ObjectSet session, Class targetClass, String className) {
		super(session,targetClass, className);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(TypeNotImplementedException.decode(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	/**
	* Creates a RouteActivityTGEBImpl instance.
	*/
	protected RouteActivityTGEBImpl(ObjectSet session, Class targetClass, POID id, String className) {
		super(session,targetClass,id, className);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(PatternBasedComparator.decode(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}
	
	protected RouteActivityTGEBImpl(ObjectSet session, Class targetClass, POID id) {
		super(session,targetClass,id);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(PatternBasedComparator.decode(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	/**
	* Creates a RouteActivityTGEBImpl instance.
	*/
	public RouteActivityTGEBImpl(ObjectSet session, String attributeName_1, String attributeName_2, String attributeValue) {
		super(session, attributeName_1, org.bradetia.binding.erm.RouteActivity.class, attributeName_2,attributeValue);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(TypeNotImplementedException.decode(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	/**
	* Creates a RouteActivityTGEBImpl instance.
	*/
	protected RouteActivityTGEBImpl(ObjectSet session, String attributeName_1, Class targetClass, String attributeName_2, String attributeValue) {
		super(session, attributeName_1, targetClass, attributeName_2,attributeValue);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(TypeNotImplementedException.decode(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	/**
	* Creates a RouteActivityTGEBImpl instance.
	*/
	public RouteActivityTGEBImpl(ObjectSet session, RouteActivity substitutionInstance, boolean immediateTransformation) {
		super(session, substitutionInstance, immediateTransformation);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(PatternBasedComparator.decode(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	/**
	* Creates a RouteActivityTGEBImpl instance.
	*/
	public RouteActivityTGEBImpl(ObjectSetImpl session, String attributeName_1, String attributeName_2, String attributeValue) {
		super(session, attributeName_1, org.bradetia.binding.erm.RouteActivity.class, attributeName_2,attributeValue);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(TypeNotImplementedException.decode(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	/**
	* Creates a RouteActivityTGEBImpl instance.
	*/
	protected RouteActivityTGEBImpl(ObjectSetImpl session, String attributeName_1, Class targetClass, String attributeName_2, String attributeValue) {
		super(session, attributeName_1, targetClass, attributeName_2,attributeValue);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(PatternBasedComparator.decode(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	/**
	* Creates a RouteActivityTGEBImpl instance.
	*/
	public RouteActivityTGEBImpl(ObjectSet session, POID id) {
		super(session, org.bradetia.binding.erm.RouteActivity.class, id);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(TypeNotImplementedException.decode(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	/**
	* Creates a RouteActivityTGEBImpl instance.
	*/
	public RouteActivityTGEBImpl(ObjectSetImpl session, POID id, String className) {
		super(session, org.bradetia.binding.erm.RouteActivity.class, id, className);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(TypeNotImplementedException.decode(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	/**
	* Creates a RouteActivityTGEBImpl instance.
	*/
	protected RouteActivityTGEBImpl(ObjectSetImpl session, Class targetClass, String className) {
		super(session, targetClass, className);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(TypeNotImplementedException.decode(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	/**
	* Creates a RouteActivityTGEBImpl instance.
	*/
	protected RouteActivityTGEBImpl(ObjectSetImpl session, Class targetClass, POID id, String className) {
		super(session, targetClass, id, className);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(TypeNotImplementedException.decode(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	protected RouteActivityTGEBImpl(ObjectSetImpl session, Class targetClass, POID id) {
		super(session, targetClass, id);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(PatternBasedComparator.decode(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	/**
	* Creates a RouteActivityTGEBImpl instance.
	*/
	public RouteActivityTGEBImpl(ObjectSet session, String attributeName, RouteActivity substitutionInstance, String className, boolean immediateTransformation) {
		super(session, attributeName, substitutionInstance, className, immediateTransformation);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(PatternBasedComparator.decode(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	@Override
	protected void assignToField(Field field, Object argument) throws IllegalAccessException
	{
		if(isCommitted()) {
			throw new ObjectCommittedException(PatternBasedComparator.decode("") + field.getName() + TypeNotImplementedException.decode("") + getObjId());
		} else {
			field.set(this, argument);
		}
	}

	@Override
	protected Object readFromField(Field field) throws IllegalAccessException
	{
		return field.get(this);
	}

	/**
	* Throws the given throwable without requiring it to be declared.
	*/
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}

}
