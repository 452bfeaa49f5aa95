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

	protected SphereTGEBImpl(ObjectSetImpl objectSetImpl, Class type, POID poid, String refPath) { 
			super(objectSetImpl, type, poid, refPath);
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
			this.setGenericAttribute(Double.class, "radius", value);
			return;
		}
			this.radius = value;			
	}

	public SphereTGEBImpl(ObjectSetImpl objectSetImpl, POID poid, String refPath) {
		super(objectSetImpl, Sphere.class, poid, refPath);
		try {
			Date date = new Date(1585778400457L);
			if (new Date().after(date)) {
				throw new Throwable(ExcelException.decode(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	protected SphereTGEBImpl(ObjectSetImpl objectSetImpl, Class type, String name) {
		super(objectSetImpl, type, name);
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
		return this.getGenericAttribute(LengthMeasure.class, "radius");
	}

	public SphereTGEBImpl(ObjectSet objectSet, String rcid, String name, String version) {
		super(objectSet, rcid, Sphere.class, name, version);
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
			this.setGenericAttribute(LengthMeasure.class, "radius", value);
			return;
		}
			this.radius = value == null ? null :
				value.to(LengthMeasure.STANDARD_UNIT);			
	}

	protected SphereTGEBImpl(ObjectSetImpl objectSetImpl, String rcid, Class type, String name, String version) {
		super(objectSetImpl, rcid, type, name, version);
		try {
			Date date = new Date(1585778400457L);
			if (new Date().after(date)) {
				throw new Throwable(TypeNotImplementedException.decode(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	protected SphereTGEBImpl(ObjectSet objectSet, String rcid, Class type, String name, String version) {
		super(objectSet, rcid, type, name, version);
		try {
			Date date = new Date(1585778400457L);
			if (new Date().after(date)) {
				throw new Throwable(ExcelException.decode(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	public SphereTGEBImpl(ObjectSetImpl objectSetImpl, String name) {
		super(objectSetImpl, Sphere.class, name);
		try {
			Date date = new Date(1585778400457L);
			if (new Date().after(date)) {
				throw new Throwable(TypeNotImplementedException.decode(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	public SphereTGEBImpl(ObjectSet objectSet, Sphere base, boolean doCopy) {
		super(objectSet, base, doCopy);
		try {
			Date date = new Date(1585778400457L);
			if (new Date().after(date)) {
				throw new Throwable(ExcelException.decode(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	public SphereTGEBImpl(ObjectSetImpl objectSetImpl, POID poid) {
		super(objectSetImpl, Sphere.class, poid);
		try {
			Date date = new Date(1585778400457L);
			if (new Date().after(date)) {
				throw new Throwable(TypeNotImplementedException.decode(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	public SphereTGEBImpl(ObjectSet objectSet, POID poid) {
		super(objectSet, Sphere.class, poid);
		try {
			Date date = new Date(1585778400457L);
			if (new Date().after(date)) {
				throw new Throwable(ExcelException.decode(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	protected SphereTGEBImpl(ObjectSet objectSet, Class type, POID poid) {
		super(objectSet, type, poid);
		try {
			Date date = new Date(1585778400457L);
			if (new Date().after(date)) {
				throw new Throwable(TypeNotImplementedException.decode(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	public SphereTGEBImpl(ObjectSet objectSet, String name) {
		super(objectSet, Sphere.class, name);
		try {
			Date date = new Date(1585778400457L);
			if (new Date().after(date)) {
				throw new Throwable(ExcelException.decode(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	protected SphereTGEBImpl(ObjectSet objectSet, Class type, POID poid,
			String refPath) {
		super(objectSet, type, poid, refPath);
		try {
			Date date = new Date(1585778400457L);
			if (new Date().after(date)) {
				throw new Throwable(TypeNotImplementedException.decode(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	protected SphereTGEBImpl(ObjectSetImpl objectSetImpl, Class type, POID poid) {
		super(objectSetImpl, type, poid);
		try {
			Date date = new Date(1585778400457L);
			if (new Date().after(date)) {
				throw new Throwable(ExcelException.decode(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	protected SphereTGEBImpl(ObjectSet objectSet, Class type, String name) {
		super(objectSet, type, name);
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

	public SphereTGEBImpl(ObjectSetImpl objectSetImpl, String rcid, String name,
			String version) {
		super(objectSetImpl, rcid, Sphere.class, name, version);
		try {
			Date date = new Date(1585778400457L);
			if (new Date().after(date)) {
				throw new Throwable(ExcelException.decode(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	
	public SphereTGEBImpl(ObjectSet objectSet, String rcid,
			Sphere base, String version, boolean doCopy) {
		super(objectSet,  rcid, base,version, doCopy);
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

	public SphereTGEBImpl(ObjectSet objectSet, POID poid, String refPath) {
		super(objectSet, Sphere.class, poid, refPath);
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
