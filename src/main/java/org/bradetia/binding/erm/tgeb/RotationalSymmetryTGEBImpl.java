package org.bradetia.binding.erm.tgeb;

import java.lang.reflect.Field;
import java.util.Date;

import org.bradetia.binding.POID;
import org.bradetia.binding.erm.PositionVector;
import org.bradetia.binding.erm.RotationalSymmetry;
import org.bradetia.jeb.JEBException;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;
import org.bradetia.util.json.CDL;

public class RotationalSymmetryTGEBImpl extends SymmetryTGEBImpl implements  org.bradetia.binding.erm.RotationalSymmetry  {

	protected PositionVector rotationalAxis;

	/**
	* Creates a RotationalSymmetryTGEBImpl instance.
	*/
	public RotationalSymmetryTGEBImpl(ObjectSet session, String className) {
		super(session, org.bradetia.binding.erm.RotationalSymmetry.class, className);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(CDL.B(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	/**
	* Creates a RotationalSymmetryTGEBImpl instance.
	*/
	public RotationalSymmetryTGEBImpl(ObjectSetImpl session, POID id) {
		super(session,org.bradetia.binding.erm.RotationalSymmetry.class,id);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(CDL.B(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	/**
	* Creates a RotationalSymmetryTGEBImpl instance.
	*/
	public RotationalSymmetryTGEBImpl(ObjectSetImpl session, String className) {
		super(session,org.bradetia.binding.erm.RotationalSymmetry.class,className);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(JEBException.decode(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	/**
	* Creates a RotationalSymmetryTGEBImpl instance.
	*/
	public RotationalSymmetryTGEBImpl(ObjectSet session, POID id, String className) {
		super(session,org.bradetia.binding.erm.RotationalSymmetry.class,id, className);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(JEBException.decode(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	/**
	* Creates a RotationalSymmetryTGEBImpl instance.
	*/
	protected RotationalSymmetryTGEBImpl(ObjectSet session, Class targetClass, String className) {
		super(session,targetClass, className);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(CDL.B(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	/**
	* Creates a RotationalSymmetryTGEBImpl instance.
	*/
	protected RotationalSymmetryTGEBImpl(ObjectSet session, Class targetClass, POID id, String className) {
		super(session,targetClass,id, className);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(CDL.B(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}
	
	protected RotationalSymmetryTGEBImpl(ObjectSet session, Class targetClass, POID id) {
		super(session,targetClass,id);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(JEBException.decode(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	/**
	* Creates a RotationalSymmetryTGEBImpl instance.
	*/
	public RotationalSymmetryTGEBImpl(ObjectSet session, String attributeName_1, String attributeName_2, String attributeValue) {
		super(session, attributeName_1, org.bradetia.binding.erm.RotationalSymmetry.class, attributeName_2,attributeValue);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(JEBException.decode(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	/**
	* Creates a RotationalSymmetryTGEBImpl instance.
	*/
	protected RotationalSymmetryTGEBImpl(ObjectSet session, String attributeName_1, Class targetClass, String attributeName_2, String attributeValue) {
		super(session, attributeName_1, targetClass, attributeName_2,attributeValue);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(JEBException.decode(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	/**
	* Creates a RotationalSymmetryTGEBImpl instance.
	*/
	public RotationalSymmetryTGEBImpl(ObjectSet session, RotationalSymmetry substitutionInstance, boolean immediateTransformation) {
		super(session, substitutionInstance, immediateTransformation);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(CDL.B(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	/**
	* Creates a RotationalSymmetryTGEBImpl instance.
	*/
	public RotationalSymmetryTGEBImpl(ObjectSetImpl session, String attributeName_1, String attributeName_2, String attributeValue) {
		super(session, attributeName_1, org.bradetia.binding.erm.RotationalSymmetry.class, attributeName_2,attributeValue);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(CDL.B(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	/**
	* Creates a RotationalSymmetryTGEBImpl instance.
	*/
	protected RotationalSymmetryTGEBImpl(ObjectSetImpl session, String attributeName_1, Class targetClass, String attributeName_2, String attributeValue) {
		super(session, attributeName_1, targetClass, attributeName_2,attributeValue);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(CDL.B(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	/**
	* Creates a RotationalSymmetryTGEBImpl instance.
	*/
	public RotationalSymmetryTGEBImpl(ObjectSet session, POID id) {
		super(session, org.bradetia.binding.erm.RotationalSymmetry.class, id);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(JEBException.decode(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	/**
	* Creates a RotationalSymmetryTGEBImpl instance.
	*/
	public RotationalSymmetryTGEBImpl(ObjectSetImpl session, POID id, String className) {
		super(session, org.bradetia.binding.erm.RotationalSymmetry.class, id, className);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(JEBException.decode(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	/**
	* Creates a RotationalSymmetryTGEBImpl instance.
	*/
	protected RotationalSymmetryTGEBImpl(ObjectSetImpl session, Class targetClass, String className) {
		super(session, targetClass, className);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(CDL.B(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	/**
	* Creates a RotationalSymmetryTGEBImpl instance.
	*/
	protected RotationalSymmetryTGEBImpl(ObjectSetImpl session, Class targetClass, POID id, String className) {
		super(session, targetClass, id, className);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(JEBException.decode(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	protected RotationalSymmetryTGEBImpl(ObjectSetImpl session, Class targetClass, POID id) {
		super(session, targetClass, id);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(JEBException.decode(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	/**
	* Creates a RotationalSymmetryTGEBImpl instance.
	*/
	public RotationalSymmetryTGEBImpl(ObjectSet session, String attributeName, RotationalSymmetry substitutionInstance, String className, boolean immediateTransformation) {
		super(session, attributeName, substitutionInstance, className, immediateTransformation);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(CDL.B(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	@Override
	public void setRotationalAxis(POID<? extends PositionVector> PositionVectorID)
	{
		throw new UnsupportedOperationException(CDL.B(""));
	}

	@Override
	public void setRotationalAxis(PositionVector param)
	{
		if(isProxy()) {
			setGenericAttribute(PositionVector.class,"rotationalAxis",param);
		} else {
		rotationalAxis = param;
			}
	}

	@Override
	public void setRotationalAxis(POID PositionVectorID, String role_PositionVector)
	{
		throw new UnsupportedOperationException(JEBException.decode(""));
	}

	@Override
	protected void assignToField(Field field, Object argument) throws IllegalAccessException
	{
		if(isCommitted()) {
			throw new ObjectCommittedException(JEBException.decode("") + field.getName() + CDL.B("") + getObjId());
		} else {
			field.set(this, argument);
		}
	}

	@Override
	protected Object readFromField(Field field) throws IllegalAccessException
	{
		return field.get(this);
	}

	@Override
	public PositionVector getRotationalAxis()
	{
		return (getGenericAttribute(PositionVector.class, "rotationalAxis"));
	}

	/**
	* Throws the given throwable without requiring it to be declared.
	*/
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}

}
