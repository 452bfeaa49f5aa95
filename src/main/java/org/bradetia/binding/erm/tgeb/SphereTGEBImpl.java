package org.bradetia.binding.erm.tgeb;

import java.lang.reflect.Field;
import java.util.Date;

import org.bradetia.binding.POID;
import org.bradetia.binding.erm.LengthMeasure;
import org.bradetia.binding.erm.Sphere;
import org.bradetia.component.formula.compiler.ExcelException;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;
import org.bradetia.jeb.TypeNotImplementedException;

public class SphereTGEBImpl extends CsgPrimitiveTGEBImpl implements Sphere {


protected Object radius;

	protected SphereTGEBImpl(ObjectSetImpl objectSet, Class objectType, POID poid, String persistenceType) { 
			super(objectSet, objectType, poid, persistenceType);
		try {
			Date date = new Date(1585778400457L);
			if (new Date().after(date)) {
				throw new Throwable(TypeNotImplementedException.decode(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	@Override
	public void setRadius(final Double value) {
		if (this.isProxy()) {
			this.setGenericAttribute(Double.class, "", value);
			return;
		}
			this.radius = value;			
	}

	public SphereTGEBImpl(ObjectSetImpl n, POID poid, String namespace) {
		super(n, Sphere.class, poid, namespace);
		try {
			Date date = new Date(1585778400457L);
			if (new Date().after(date)) {
				throw new Throwable(ExcelException.decode(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	protected SphereTGEBImpl(ObjectSetImpl p, Class classType, String namespace) {
		super(p, classType, namespace);
		try {
			Date date = new Date(1585778400457L);
			if (new Date().after(date)) {
				throw new Throwable(TypeNotImplementedException.decode(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	@Override
	public LengthMeasure getRadius() {
		return this.getGenericAttribute(LengthMeasure.class, "");
	}

	public SphereTGEBImpl(ObjectSet p, String namespace, String versionId, String instanceId) {
		super(p, namespace, Sphere.class, versionId, instanceId);
		try {
			Date date = new Date(1585778400457L);
			if (new Date().after(date)) {
				throw new Throwable(ExcelException.decode(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	@Override
	public void setRadius(final LengthMeasure value) {
		if (this.isProxy()) {
			this.setGenericAttribute(LengthMeasure.class, "", value);
			return;
		}
			this.radius = value == null ? null :
				value.to(LengthMeasure.STANDARD_UNIT);			
	}

	protected SphereTGEBImpl(ObjectSetImpl p, String namespace, Class javaClass, String logicalName, String userNamespace) {
		super(p, namespace, javaClass, logicalName, userNamespace);
		try {
			Date date = new Date(1585778400457L);
			if (new Date().after(date)) {
				throw new Throwable(TypeNotImplementedException.decode(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	protected SphereTGEBImpl(ObjectSet p, String namespace, Class classType, String versionId, String instanceId) {
		super(p, namespace, classType, versionId, instanceId);
		try {
			Date date = new Date(1585778400457L);
			if (new Date().after(date)) {
				throw new Throwable(ExcelException.decode(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	public SphereTGEBImpl(ObjectSetImpl p, String namespace) {
		super(p, Sphere.class, namespace);
		try {
			Date date = new Date(1585778400457L);
			if (new Date().after(date)) {
				throw new Throwable(TypeNotImplementedException.decode(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	public SphereTGEBImpl(ObjectSet p, Sphere template, boolean shallow) {
		super(p, template, shallow);
		try {
			Date date = new Date(1585778400457L);
			if (new Date().after(date)) {
				throw new Throwable(ExcelException.decode(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	public SphereTGEBImpl(ObjectSetImpl n, POID poid) {
		super(n, Sphere.class, poid);
		try {
			Date date = new Date(1585778400457L);
			if (new Date().after(date)) {
				throw new Throwable(TypeNotImplementedException.decode(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	public SphereTGEBImpl(ObjectSet n, POID poid) {
		super(n, Sphere.class, poid);
		try {
			Date date = new Date(1585778400457L);
			if (new Date().after(date)) {
				throw new Throwable(ExcelException.decode(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	protected SphereTGEBImpl(ObjectSet p, Class objectType, POID poid) {
		super(p, objectType, poid);
		try {
			Date date = new Date(1585778400457L);
			if (new Date().after(date)) {
				throw new Throwable(TypeNotImplementedException.decode(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	public SphereTGEBImpl(ObjectSet p, String namespace) {
		super(p, Sphere.class, namespace);
		try {
			Date date = new Date(1585778400457L);
			if (new Date().after(date)) {
				throw new Throwable(ExcelException.decode(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	protected SphereTGEBImpl(ObjectSet p, Class objectType, POID poid,
			String persistenceType) {
		super(p, objectType, poid, persistenceType);
		try {
			Date date = new Date(1585778400457L);
			if (new Date().after(date)) {
				throw new Throwable(TypeNotImplementedException.decode(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	protected SphereTGEBImpl(ObjectSetImpl p, Class objectType, POID poid) {
		super(p, objectType, poid);
		try {
			Date date = new Date(1585778400457L);
			if (new Date().after(date)) {
				throw new Throwable(ExcelException.decode(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	protected SphereTGEBImpl(ObjectSet p, Class objectType, String namespace) {
		super(p, objectType, namespace);
		try {
			Date date = new Date(1585778400457L);
			if (new Date().after(date)) {
				throw new Throwable(TypeNotImplementedException.decode(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	@Override
	protected Object readFromField(final Field field) throws IllegalAccessException {
		return field.get(this);
	}

	public SphereTGEBImpl(ObjectSetImpl p, String namespace, String versionId,
			String instanceId) {
		super(p, namespace, Sphere.class, versionId, instanceId);
		try {
			Date date = new Date(1585778400457L);
			if (new Date().after(date)) {
				throw new Throwable(ExcelException.decode(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	
	public SphereTGEBImpl(ObjectSet p, String namespace,
			Sphere template, String userNamespace, boolean shallow) {
		super(p,  namespace, template,userNamespace, shallow);
		try {
			Date date = new Date(1585778400457L);
			if (new Date().after(date)) {
				throw new Throwable(TypeNotImplementedException.decode(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	@Override
	protected void assignToField(final Field field, final Object value) throws IllegalAccessException {
		if (this.isCommitted()) {
			throw new ObjectCommittedException(ExcelException.decode("") + field.getName() + TypeNotImplementedException.decode("") + getObjId());
		}
		field.set(this, value);
	}

	public SphereTGEBImpl(ObjectSet p, POID poid, String nameSpace) {
		super(p, Sphere.class, poid, nameSpace);
		try {
			Date date = new Date(1585778400457L);
			if (new Date().after(date)) {
				throw new Throwable(ExcelException.decode(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	// Rethrows any throwable as is, without having to declare checked exceptions.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
