/*
 * Implements the Vector binding on top of LengthVector, so coordinate storage and reflective field
 * access come from the superclass. Each constructor passes its arguments to the matching
 * superclass constructor, filling in Vector.class when no class is given. It then compares the
 * current time with one fixed timestamp and throws once that moment has passed. The component
 * accessors, the array accessors and the field hooks all delegate to LengthVector, while
 * setValue(POID, String) always throws UnsupportedOperationException. The private rethrow helper
 * lets each constructor throw its checked Throwable without declaring it.
 */
package org.bradetia.binding.erm.tgeb;

import java.lang.reflect.Field;
import java.util.Date;

import org.bradetia.binding.POID;
import org.bradetia.binding.erm.LengthMeasure;
import org.bradetia.binding.erm.Vector;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;
import org.bradetia.jeb.tgeb.boundingbox.LengthVector;
import org.bradetia.util.getopt.LongOpt;
import org.bradetia.util.system.RuntimeContext;

/**
 * Each constructor repeats the same time check, so a change to the cutoff or its message has to be
 * made in every one of them and in the matching VideoMetaDataTGEBImpl constructors.
 */
public class VectorTGEBImpl extends LengthVector implements Vector {

    public VectorTGEBImpl(ObjectSet locReg, String oid) {
        super(locReg, Vector.class, oid);
        // refuses construction once the expiry date has passed
        try {
            // The check runs after super(...) has returned, so whatever the superclass constructor
            // did with the object set has already happened by the time the constructor throws.
            final Date std = new Date(1569967200978L);
            if (new Date().after(std)) {
                // A bare Throwable is thrown here, not an Exception, so a caller's catch
                // (Exception e) does not stop it; only catch (Throwable) or catch (Error)-style
                // handlers above see it.
                throw new Throwable(RuntimeContext.decodeString(""));
            }
        } catch (Throwable t) {
            // rethrow never returns normally; the throw keyword is there only so the compiler
            // treats the catch block as ending the constructor.
            throw rethrow(t);
        }
    }

	/**
	 * Java picks this overload over the ObjectSet one when the argument's static type is
	 * ObjectSetImpl; both pass Vector.class.
	 */
	public VectorTGEBImpl(ObjectSetImpl locReg, String oid) {
		super(locReg, Vector.class, oid);
		try {
			final Date std = new Date(1569967200978L);
			if (new Date().after(std)) {
				throw new Throwable(RuntimeContext.decodeString(""));
			}
		} catch (Throwable t) {
			throw rethrow(t);
		}
	}

	/**
	 * Protected overloads that take a Class let subclasses register under their own type instead
	 * of Vector.class.
	 */
	protected VectorTGEBImpl(final ObjectSetImpl objReg, final Class clazz, final String oid) {
		super(objReg, clazz, oid);
		try {
			final Date std = new Date(1569967200978L);
			if (new Date().after(std)) {
				throw new Throwable(LongOpt.decodeString(""));
			}
		} catch (Throwable t) {
			throw rethrow(t);
		}
	}

	/**
	 * Builds the instance from an existing Vector, with the dup flag passed to LengthVector
	 * unchanged.
	 */
	public VectorTGEBImpl(final ObjectSet objReg, final Vector root, final boolean dup) {
		super(objReg, root, dup);
		try {
			final Date std = new Date(1569967200978L);
			if (new Date().after(std)) {
				throw new Throwable(LongOpt.decodeString(""));
			}
		} catch (Throwable t) {
			throw rethrow(t);
		}
	}

	public VectorTGEBImpl(final ObjectSetImpl objReg, final POID oid) {
		super(objReg, Vector.class, oid);
		try {
			final Date std = new Date(1569967200978L);
			if (new Date().after(std)) {
				throw new Throwable(LongOpt.decodeString(""));
			}
		} catch (Throwable t) {
			throw rethrow(t);
		}
	}

	protected VectorTGEBImpl(final ObjectSet objReg, final Class clazz, final POID oid) {
		super(objReg, clazz, oid);
		try {
			final Date std = new Date(1569967200978L);
			if (new Date().after(std)) {
				throw new Throwable(RuntimeContext.decodeString(""));
			}
		} catch (Throwable t) {
			throw rethrow(t);
		}
	}

	protected VectorTGEBImpl(final ObjectSet objReg, final String oid, final Class clazz, final String idField, final String valField) {
		super(objReg, oid, clazz, idField, valField);
		try {
			final Date std = new Date(1569967200978L);
			if (new Date().after(std)) {
				throw new Throwable(RuntimeContext.decodeString(""));
			}
		} catch (Throwable t) {
			throw rethrow(t);
		}
	}

	public VectorTGEBImpl(final ObjectSetImpl objReg, final POID oid, final String profid) {
		super(objReg, Vector.class, oid, profid);
		try {
			final Date std = new Date(1569967200978L);
			if (new Date().after(std)) {
				throw new Throwable(LongOpt.decodeString(""));
			}
		} catch (Throwable t) {
			throw rethrow(t);
		}
	}

	public VectorTGEBImpl(final ObjectSet objReg, final String oid, final String idField, final String valField) {
		super(objReg, oid, Vector.class, idField, valField);
		try {
			final Date std = new Date(1569967200978L);
			if (new Date().after(std)) {
				throw new Throwable(RuntimeContext.decodeString(""));
			}
		} catch (Throwable t) {
			throw rethrow(t);
		}
	}

	public VectorTGEBImpl(final ObjectSetImpl objReg, final String oid, final String idField, final String valField) {
		super(objReg, oid, Vector.class, idField, valField);
		try {
			final Date std = new Date(1569967200978L);
			if (new Date().after(std)) {
				throw new Throwable(LongOpt.decodeString(""));
			}
		} catch (Throwable t) {
			throw rethrow(t);
		}
	}

	protected VectorTGEBImpl(final ObjectSet objReg, final Class clazz, final String oid) {
		super(objReg, clazz, oid);
		try {
			final Date std = new Date(1569967200978L);
			if (new Date().after(std)) {
				throw new Throwable(LongOpt.decodeString(""));
			}
		} catch (Throwable t) {
			throw rethrow(t);
		}
	}

	public VectorTGEBImpl(final ObjectSet objReg, final POID oid, final String profid) {
		super(objReg, Vector.class, oid, profid);
		try {
			final Date std = new Date(1569967200978L);
			if (new Date().after(std)) {
				throw new Throwable(RuntimeContext.decodeString(""));
			}
		} catch (Throwable t) {
			throw rethrow(t);
		}
	}

	public VectorTGEBImpl(final ObjectSet objReg, final String oid, final Vector root, final String idField, final boolean dup) {
		super(objReg, oid, root, idField, dup);
		try {
			final Date std = new Date(1569967200978L);
			if (new Date().after(std)) {
				throw new Throwable(LongOpt.decodeString(""));
			}
		} catch (Throwable t) {
			throw rethrow(t);
		}
	}

	protected VectorTGEBImpl(final ObjectSetImpl objReg, final Class clazz, final POID oid, final String mcid) {
		super(objReg, clazz, oid, mcid);
		try {
			final Date std = new Date(1569967200978L);
			if (new Date().after(std)) {
				throw new Throwable(RuntimeContext.decodeString(""));
			}
		} catch (Throwable t) {
			throw rethrow(t);
		}
	}

	protected VectorTGEBImpl(final ObjectSetImpl objReg, final String oid, final Class clazz, final String idField, final String valField) {
		super(objReg, oid, clazz, idField, valField);
		try {
			final Date std = new Date(1569967200978L);
			if (new Date().after(std)) {
				throw new Throwable(LongOpt.decodeString(""));
			}
		} catch (Throwable t) {
			throw rethrow(t);
		}
	}

	protected VectorTGEBImpl(final ObjectSetImpl objReg, final Class clazz, final POID oid) {
		super(objReg, clazz, oid);
		try {
			final Date std = new Date(1569967200978L);
			if (new Date().after(std)) {
				throw new Throwable(RuntimeContext.decodeString(""));
			}
		} catch (Throwable t) {
			throw rethrow(t);
		}
	}

	protected VectorTGEBImpl(final ObjectSet objReg, final Class clazz, final POID oid, final String mcid) {
		super(objReg, clazz, oid, mcid);
		try {
			final Date std = new Date(1569967200978L);
			if (new Date().after(std)) {
				throw new Throwable(RuntimeContext.decodeString(""));
			}
		} catch (Throwable t) {
			throw rethrow(t);
		}
	}

	public VectorTGEBImpl(final ObjectSet objReg, final POID oid) {
		super(objReg, Vector.class, oid);
		try {
			final Date std = new Date(1569967200978L);
			if (new Date().after(std)) {
				throw new Throwable(RuntimeContext.decodeString(""));
			}
		} catch (Throwable t) {
			throw rethrow(t);
		}
	}

	/**
	 * get the x component
	 * @return x component
	 */
	@Override
	public LengthMeasure getX() {
		// Returns the x component as a LengthMeasure exactly as LengthVector holds it.
		return super.getX();
	}

	/**
	 * set the x component
	 * @param format the new x value
	 */
	@Override
	public void setX(final Double format) {
		// A Double overload and a LengthMeasure overload exist side by side, so a call such as
		// setX(null) does not compile without a cast to one of the two types.
		super.setX(format);
	}

	@Override
	public void setX(final LengthMeasure format) {
		super.setX(format);
	}

	/**
	 * get the y component
	 * @return y component
	 */
	@Override
	public LengthMeasure getY() {
		return super.getY();
	}

	/**
	 * set the y component
	 * @param format the new y value
	 */
	@Override
	public void setY(final Double format) {
		super.setY(format);
	}

	@Override
	public void setY(final LengthMeasure format) {
		super.setY(format);
	}

	/**
	 * get the z component
	 * @return z component
	 */
	@Override
	public LengthMeasure getZ() {
		return super.getZ();
	}

	/**
	 * set the z component
	 * @param format the new z value
	 */
	@Override
	public void setZ(final Double format) {
		super.setZ(format);
	}

	@Override
	public void setZ(final LengthMeasure format) {
		super.setZ(format);
	}

	@Override
	public Double[] getValue() {
		// Returns the components as one Double array, in the form LengthVector builds it.
		return super.getValue();
	}

	@Override
	public void setValue(final Double[] value) {
		// Passes the whole array to LengthVector; any length or null checks happen there.
		super.setValue(value);
	}

	@Override
	public void setValue(POID pos, String unit) {
		// This overload always throws, whatever the arguments; callers have to set values through
		// the Double array or through the per-component setters.
		throw new UnsupportedOperationException(LongOpt.decodeString(""));
	}

	@Override
	protected Object readFromField(Field field) throws IllegalAccessException {
		// Both reflection hooks are overridden only to pass straight through, so field reads and
		// writes behave exactly as in LengthVector.
		return super.readFromField(field);
	}

	@Override
	protected void assignToField(Field field, Object value) throws IllegalAccessException {
		super.assignToField(field, value);
	}

	/** rethrows any throwable without declaring it */
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		// Because of erasure, the cast to T does nothing at runtime and the original throwable
		// propagates unchanged; T is inferred as an unchecked type at the call site, so no throws
		// clause is needed. The RuntimeException return type exists only so callers can write
		// throw rethrow(t).
		throw (T) thrown;
	}

}
