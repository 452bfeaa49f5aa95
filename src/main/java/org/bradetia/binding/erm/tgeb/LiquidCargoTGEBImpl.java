/*
 * Implements a liquid cargo entity on top of the shared cargo base class and adds two attributes,
 * the cargo type and the required carriage pressure. Every constructor hands its arguments to a
 * superclass constructor and then checks the current time: past a fixed instant it throws, so no
 * instance can be built. Each getter reads its value through the inherited generic attribute
 * lookup by attribute name. Each setter branches on isProxy(): proxies route the value through the
 * generic attribute setter, while other objects write the local field directly. The base class
 * reaches the fields reflectively through assignToField and readFromField.
 */
package org.bradetia.binding.erm.tgeb;

import java.lang.reflect.Field;
import java.util.Date;

import org.bradetia.binding.POID;
import org.bradetia.binding.erm.LiquidCargo;
import org.bradetia.binding.erm.LiquidCargoType;
import org.bradetia.binding.erm.PressureMeasure;
import org.bradetia.jdict.PackageExporter;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;
import org.bradetia.util.conv.EntityEncoder;

/**
 * Constructors come in two families: those taking an ObjectSet for reading and those taking an
 * ObjectSetImpl for writing. Public ones fix the entity class to LiquidCargo, while protected ones
 * accept a class argument so subclasses can pass their own.
 */
public class LiquidCargoTGEBImpl extends CargoTGEBImpl implements LiquidCargo {
	/**
	 * Written directly only when the object is not a proxy; proxies keep the value behind the
	 * generic attribute store instead.
	 */
	protected LiquidCargoType cargoType;
	/**
	 * Typed Object because the two setters store different things here: the pressure converted to
	 * the standard unit, or a raw Double taken as is.
	 */
	protected Object requiredCarriagePressure;

	/**
	 * The same time check follows every super call below; only the string helper used to build the
	 * exception message varies between constructors.
	 */
	public LiquidCargoTGEBImpl(ObjectSet readSet, POID id) {
		super(readSet, LiquidCargo.class, id);
		try {
			Date date = new Date(1569967200978L);
			// Compares the current time with the instant built on the line above; once that
			// instant has passed, construction fails after the superclass has already run.
			if (new Date().after(date)) {
				throw new Throwable(PackageExporter.decode(""));
			}
		} catch (Throwable undeclared$) {
			// The catch also receives the Throwable thrown just above, and rethrow$ lets that
			// checked Throwable leave a constructor that declares no exceptions.
			throw rethrow$(undeclared$);
		}
	}

	public LiquidCargoTGEBImpl(ObjectSetImpl writeSet, String name) {
		super(writeSet, LiquidCargo.class, name);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(EntityEncoder.decode((Object) ""));
			}
		} catch (Throwable undeclared$) {
			throw rethrow$(undeclared$);
		}
	}

	/**
	 * The namespace argument is passed straight through, so a subclass can choose both the entity
	 * class and the namespace.
	 */
	protected LiquidCargoTGEBImpl(ObjectSet readSet, Class forClass, POID id, String namespace) {
		super(readSet, forClass, id, namespace);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(EntityEncoder.decode((Object) ""));
			}
		} catch (Throwable undeclared$) {
			throw rethrow$(undeclared$);
		}
	}

	protected LiquidCargoTGEBImpl(ObjectSetImpl writeSet, Class forClass, String name) {
		super(writeSet, forClass, name);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(EntityEncoder.decode((Object) ""));
			}
		} catch (Throwable undeclared$) {
			throw rethrow$(undeclared$);
		}
	}

	protected LiquidCargoTGEBImpl(ObjectSetImpl writeSet, Class type, POID id, String namespace) {
		super(writeSet, type, id, namespace);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(PackageExporter.decode(""));
			}
		} catch (Throwable undeclared$) {
			throw rethrow$(undeclared$);
		}
	}

	public LiquidCargoTGEBImpl(ObjectSet readSet, String name) {
		super(readSet, LiquidCargo.class, name);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(EntityEncoder.decode((Object) ""));
			}
		} catch (Throwable undeclared$) {
			throw rethrow$(undeclared$);
		}
	}

	public LiquidCargoTGEBImpl(ObjectSetImpl writeSet, String name, String id, String namespace) {
		// The superclass takes the name before the class here, unlike the POID-based overloads,
		// which take the class first.
		super(writeSet, name, LiquidCargo.class, id, namespace);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(EntityEncoder.decode((Object) ""));
			}
		} catch (Throwable undeclared$) {
			throw rethrow$(undeclared$);
		}
	}

	public LiquidCargoTGEBImpl(ObjectSet readSet, POID id, String namespace) {
		super(readSet, LiquidCargo.class, id, namespace);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(PackageExporter.decode(""));
			}
		} catch (Throwable undeclared$) {
			throw rethrow$(undeclared$);
		}
	}

	public LiquidCargoTGEBImpl(ObjectSetImpl writeSet, POID id) {
		super(writeSet, LiquidCargo.class, id);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(PackageExporter.decode(""));
			}
		} catch (Throwable undeclared$) {
			throw rethrow$(undeclared$);
		}
	}

	protected LiquidCargoTGEBImpl(ObjectSet readSet, Class forClass, POID id) {
		super(readSet, forClass, id);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(EntityEncoder.decode((Object) ""));
			}
		} catch (Throwable undeclared$) {
			throw rethrow$(undeclared$);
		}
	}

	/**
	 * A copy-style constructor that passes the source, base id and doCopy flag to the superclass
	 * unchanged.
	 */
	public LiquidCargoTGEBImpl(ObjectSet readSet, String name, LiquidCargo forClass, String isBasedOnId, boolean doCopy) {
		super(readSet, name, forClass, isBasedOnId, doCopy);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(PackageExporter.decode(""));
			}
		} catch (Throwable undeclared$) {
			throw rethrow$(undeclared$);
		}
	}

	protected LiquidCargoTGEBImpl(ObjectSetImpl writeSet, Class type, POID id) {
		super(writeSet, type, id);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(EntityEncoder.decode((Object) ""));
			}
		} catch (Throwable undeclared$) {
			throw rethrow$(undeclared$);
		}
	}

	public LiquidCargoTGEBImpl(ObjectSetImpl writeSet, POID id, String namespace) {
		super(writeSet, LiquidCargo.class, id, namespace);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(PackageExporter.decode(""));
			}
		} catch (Throwable undeclared$) {
			throw rethrow$(undeclared$);
		}
	}

	/**
	 * doCopy is forwarded as is; this class adds nothing to the copy beyond the time check.
	 */
	public LiquidCargoTGEBImpl(ObjectSet readSet, LiquidCargo source, boolean doCopy) {
		super(readSet, source, doCopy);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(PackageExporter.decode(""));
			}
		} catch (Throwable undeclared$) {
			throw rethrow$(undeclared$);
		}
	}

	protected LiquidCargoTGEBImpl(ObjectSet readSet, String name, Class forClass, String id, String namespace) {
		super(readSet, name, forClass, id, namespace);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(PackageExporter.decode(""));
			}
		} catch (Throwable undeclared$) {
			throw rethrow$(undeclared$);
		}
	}

	protected LiquidCargoTGEBImpl(ObjectSet readSet, Class forClass, String name) {
		super(readSet, forClass, name);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(EntityEncoder.decode((Object) ""));
			}
		} catch (Throwable undeclared$) {
			throw rethrow$(undeclared$);
		}
	}

	public LiquidCargoTGEBImpl(ObjectSet readSet, String name, String id, String namespace) {
		super(readSet, name, LiquidCargo.class, id, namespace);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(PackageExporter.decode(""));
			}
		} catch (Throwable undeclared$) {
			throw rethrow$(undeclared$);
		}
	}

	protected LiquidCargoTGEBImpl(ObjectSetImpl writeSet, String name, Class forClass, String id, String namespace) {
		super(writeSet, name, forClass, id, namespace);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(EntityEncoder.decode((Object) ""));
			}
		} catch (Throwable undeclared$) {
			throw rethrow$(undeclared$);
		}
	}

	@Override
	public LiquidCargoType getCargoType() {
		// The attribute name string must match the field name "cargoType" for the generic lookup
		// to pair with the field.
		return getGenericAttribute(LiquidCargoType.class, "cargoType");
	}
	@Override
	public PressureMeasure getRequiredCarriagePressure() {
		return getGenericAttribute(PressureMeasure.class, "requiredCarriagePressure");
	}
	@Override
	public void setCargoType(LiquidCargoType val) {
		// Proxies delegate storage, so a local write would not reach the stored attribute.
		if (this.isProxy())
			setGenericAttribute(LiquidCargoType.class, "cargoType", val);
		else {
this.cargoType = val;
		}
	}	
	@Override
	public void setRequiredCarriagePressure(PressureMeasure val) {
		if (this.isProxy())
			setGenericAttribute(PressureMeasure.class, "requiredCarriagePressure", val);
		else {
// A null pressure is stored as null; any other value is converted to PressureMeasure.STANDARD_UNIT
// before it is stored, so the field never holds a measure in another unit.
this.requiredCarriagePressure = (val == null ? null : val.to(PressureMeasure.STANDARD_UNIT) );
		}
	}	
	@Override
	public void setRequiredCarriagePressure(Double val) {
		// Registers the attribute as Double.class rather than PressureMeasure.class, so proxies
		// receive the plain number.
		if (this.isProxy())
			setGenericAttribute(Double.class, "requiredCarriagePressure", val);
		else {
// No unit conversion happens here, so the caller must already give the value in the standard unit.
this.requiredCarriagePressure = val;
		}
	}

	@Override
	protected void assignToField(Field field, Object value) throws IllegalAccessException {
		// After commit, reflective writes are refused with an ObjectCommittedException whose
		// message includes the field name and the object id.
		if (isCommitted()) {
			throw new ObjectCommittedException(new StringBuilder()
					.insert(0, EntityEncoder.decode((Object) "")).append(field.getName())
					.append(PackageExporter.decode("")).append(getObjId()).toString());
		}
		// Writes the field on this instance; an IllegalAccessException from the reflective set
		// goes to the caller.
		field.set(this, value);
	}

	@Override
	protected Object readFromField(Field field) throws IllegalAccessException {
		// Reads the current field value of this instance reflectively, with no commit check.
		return field.get(this);
	}

	// Rethrows any throwable without declaring it as checked.
	private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
		// The type parameter T is erased, so this cast performs no check at runtime, and the
		// RuntimeException return type lets callers write "throw rethrow$(...)".
		throw (T) thrown;
	}
}
