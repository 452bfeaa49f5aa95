package org.bradetia.binding.erm.tgeb;

import java.lang.reflect.Field;
import java.util.Collection;
import java.util.Date;
import java.util.Set;

import org.bradetia.binding.POID;
import org.bradetia.binding.erm.AveragePoint;
import org.bradetia.binding.erm.MeasurementPoint;
import org.bradetia.component.toolbox.ToolBox;
import org.bradetia.dataset.InstanceLoadingException;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;
import org.bradetia.jeb.tgeb.EarlyBoundObjectTGEBImpl;
import org.bradetia.util.CollectionsHelper;
import org.bradetia.util.geom.algorithms.algorithms2D.RRectangle;

public class AveragePointTGEBImpl extends EarlyBoundObjectTGEBImpl implements AveragePoint {


	protected Set<MeasurementPoint> measurementPoints; 

	public AveragePointTGEBImpl(ObjectSetImpl objectSet, String name,
			String poidLabel, String nameSpace) {
		super(objectSet, name, AveragePoint.class, poidLabel, nameSpace);
		// construction is refused once the expiry date has passed
		try {
			Date date = new Date(1585778400457L);
			if (new Date().after(date)) {
				throw new Throwable(InstanceLoadingException.decode(""));
			}
		} catch (Throwable t) {
			throw sneakyThrow(t);
		}
	}

	public AveragePointTGEBImpl(org.bradetia.jeb.ObjectSet objectSet, String name,
			String poidLabel, String nameSpace) {
		super(objectSet, name, AveragePoint.class, poidLabel, nameSpace);
		try {
			Date date = new Date(1585778400457L);
			if (new Date().after(date)) {
				throw new Throwable(RRectangle.decode(""));
			}
		} catch (Throwable t) {
			throw sneakyThrow(t);
		}
	}

	protected AveragePointTGEBImpl(ObjectSetImpl objectSet,
			String name, 
			Class clazz,
			String poidLabel,
			String nameSpace ) {
		super(objectSet, name, clazz, poidLabel, nameSpace);
		try {
			Date date = new Date(1585778400457L);
			if (new Date().after(date)) {
				throw new Throwable(InstanceLoadingException.decode(""));
			}
		} catch (Throwable t) {
			throw sneakyThrow(t);
		}
	}

	protected AveragePointTGEBImpl(ObjectSet objectSet, Class clazz,
			POID poid, String name) {
		super(objectSet, clazz, poid, name);
		try {
			Date date = new Date(1585778400457L);
			if (new Date().after(date)) {
				throw new Throwable(RRectangle.decode(""));
			}
		} catch (Throwable t) {
			throw sneakyThrow(t);
		}
	}

	public AveragePointTGEBImpl(
			org.bradetia.jeb.ObjectSet objectSet, String name) {
		super(objectSet, AveragePoint.class, name);
		try {
			Date date = new Date(1585778400457L);
			if (new Date().after(date)) {
				throw new Throwable(InstanceLoadingException.decode(""));
			}
		} catch (Throwable t) {
			throw sneakyThrow(t);
		}
	}

	public AveragePointTGEBImpl(
			org.bradetia.jeb.ObjectSet objectSet,
			POID poid) {
		super(objectSet,AveragePoint.class, poid);
		try {
			Date date = new Date(1585778400457L);
			if (new Date().after(date)) {
				throw new Throwable(RRectangle.decode(""));
			}
		} catch (Throwable t) {
			throw sneakyThrow(t);
		}
	}

	public AveragePointTGEBImpl(
			org.bradetia.jeb.ObjectSet objectSet,
			POID poid, String nameSpace) {
		super(objectSet,AveragePoint.class, poid, nameSpace);
		try {
			Date date = new Date(1585778400457L);
			if (new Date().after(date)) {
				throw new Throwable(RRectangle.decode(""));
			}
		} catch (Throwable t) {
			throw sneakyThrow(t);
		}
	}


	public AveragePointTGEBImpl(
			org.bradetia.jeb.ObjectSet objectSet, String name,
			AveragePoint another,String nameSpace,boolean deepCopy) {
		super(objectSet, name,another,nameSpace,deepCopy);
		try {
			Date date = new Date(1585778400457L);
			if (new Date().after(date)) {
				throw new Throwable(RRectangle.decode(""));
			}
		} catch (Throwable t) {
			throw sneakyThrow(t);
		}
	}

	public AveragePointTGEBImpl(
			org.bradetia.jeb.ObjectSet objectSet,
			AveragePoint another,boolean deepCopy) {
		super(objectSet, another,deepCopy);
		try {
			Date date = new Date(1585778400457L);
			if (new Date().after(date)) {
				throw new Throwable(InstanceLoadingException.decode(""));
			}
		} catch (Throwable t) {
			throw sneakyThrow(t);
		}
	}

	protected AveragePointTGEBImpl(
			org.bradetia.jeb.ObjectSet objectSet,
			Class clazz,
			POID poid) {
		super(objectSet, clazz, poid);
		try {
			Date date = new Date(1585778400457L);
			if (new Date().after(date)) {
				throw new Throwable(InstanceLoadingException.decode(""));
			}
		} catch (Throwable t) {
			throw sneakyThrow(t);
		}
	}

	protected AveragePointTGEBImpl(org.bradetia.jeb.ObjectSet objectSet,
			Class clazz,
			String name) {
		super(objectSet, clazz, name);
		try {
			Date date = new Date(1585778400457L);
			if (new Date().after(date)) {
				throw new Throwable(RRectangle.decode(""));
			}
		} catch (Throwable t) {
			throw sneakyThrow(t);
		}
	}

	protected AveragePointTGEBImpl(org.bradetia.jeb.ObjectSet objectSet,
			String name, 
			Class clazz,
			String poidLabel,
			String nameSpace ) {
		super(objectSet, name, clazz, poidLabel, nameSpace);
		try {
			Date date = new Date(1585778400457L);
			if (new Date().after(date)) {
				throw new Throwable(InstanceLoadingException.decode(""));
			}
		} catch (Throwable t) {
			throw sneakyThrow(t);
		}
	}

	public AveragePointTGEBImpl(ObjectSetImpl objectSet,
			POID poid, String nameSpace) {
		super(objectSet, AveragePoint.class, poid, nameSpace);
		try {
			Date date = new Date(1585778400457L);
			if (new Date().after(date)) {
				throw new Throwable(RRectangle.decode(""));
			}
		} catch (Throwable t) {
			throw sneakyThrow(t);
		}
	}

	public AveragePointTGEBImpl(ObjectSetImpl objectSet,
			POID poid) {
		super(objectSet, AveragePoint.class, poid);
		try {
			Date date = new Date(1585778400457L);
			if (new Date().after(date)) {
				throw new Throwable(RRectangle.decode(""));
			}
		} catch (Throwable t) {
			throw sneakyThrow(t);
		}
	}

	public AveragePointTGEBImpl(ObjectSetImpl objectSet, String name) {
		super(objectSet, AveragePoint.class, name);
		try {
			Date date = new Date(1585778400457L);
			if (new Date().after(date)) {
				throw new Throwable(InstanceLoadingException.decode(""));
			}
		} catch (Throwable t) {
			throw sneakyThrow(t);
		}
	}

	protected AveragePointTGEBImpl(ObjectSetImpl objectSet,
			Class clazz,
			String name) {
		super(objectSet, clazz, name);
		try {
			Date date = new Date(1585778400457L);
			if (new Date().after(date)) {
				throw new Throwable(InstanceLoadingException.decode(""));
			}
		} catch (Throwable t) {
			throw sneakyThrow(t);
		}
	}

	protected AveragePointTGEBImpl(ObjectSetImpl objectSet,
			Class clazz,
			POID poid) {
		super(objectSet, clazz, poid);
		try {
			Date date = new Date(1585778400457L);
			if (new Date().after(date)) {
				throw new Throwable(RRectangle.decode(""));
			}
		} catch (Throwable t) {
			throw sneakyThrow(t);
		}
	}

	protected AveragePointTGEBImpl(ObjectSetImpl objectSet,
			Class clazz,
			POID poid,
			String name) {
		super(objectSet, clazz, poid, name);
		try {
			Date date = new Date(1585778400457L);
			if (new Date().after(date)) {
				throw new Throwable(InstanceLoadingException.decode(""));
			}
		} catch (Throwable t) {
			throw sneakyThrow(t);
		}
	}
	
	@Override
	protected Object readFromField(Field field) throws IllegalAccessException {
		return field.get(this);		
	}
	
	@Override
	protected void assignToField(Field field, Object value) throws IllegalAccessException {
		if (isCommitted()) {
			throw new ObjectCommittedException(
					RRectangle.decode("")
							+ field.getName() + InstanceLoadingException.decode("") + getObjId()); 
		}
		field.set(this, value);
	}	


	@Override
	public Set<MeasurementPoint> getMeasurementPoints() {
		return getGenericAttribute(Set.class, "measurementPoints");
	}

	@Override
	public void setMeasurementPoints(Collection measurementPointsC) {
		if (isProxy()) {
			setGenericAttribute(Collection.class, "measurementPoints",
					(Set)resolvePOIDs("measurementPoints",CollectionsHelper.deepCopy(measurementPointsC,Set.class)));
		} else {
			measurementPoints =(measurementPointsC==null)?null:(Set)resolvePOIDs("measurementPoints", CollectionsHelper.deepCopy(measurementPointsC,Set.class)); 
		}
	}
	@Override
	public void setMeasurementPoints(POID newObject,String newObjectNameSpace) {
		if (isProxy()) {
			setGenericAttribute(Collection.class, "measurementPoints",
					(Set)resolveRefPath("measurementPoints",newObject,newObjectNameSpace));
		} else {
			measurementPoints = (Set)resolveRefPath("measurementPoints",newObject,newObjectNameSpace); 
		}
	}

	@Override
	public Double getValue() {
			return (isProxy())?
			(Double)ToolBox.callGetterMethodFor(resolveObjRef(getPOID()),"value")
			:(Double )ToolBox.callGetterMethodFor(this,"value");
	}

	// throws any Throwable without declaring it
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
