/*
 * Geometry entity built on ErmObjectTGEBImpl, with reflective field access that refuses writes
 * once the object is committed. Each constructor hands its arguments to the superclass first and
 * then compares the current clock with a fixed instant. Once that instant has passed, it throws,
 * so no Geometry can be built after it. The private rethrow helper lets those Throwables leave
 * constructors that declare no checked exceptions.
 */
package org.bradetia.binding.erm.tgeb;

import java.lang.reflect.Field;
import java.util.Date;

import org.bradetia.binding.POID;
import org.bradetia.binding.erm.Geometry;
import org.bradetia.component.report.ReportGeneratorFactory;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;
import org.bradetia.util.EventDateComparator;

public class GeometryTGEBImpl extends ErmObjectTGEBImpl implements Geometry
{
	/**
	 * Writes a reflected field on this object, but only while it is uncommitted. Otherwise it
	 * throws ObjectCommittedException, whose message joins helper text, the field name, more
	 * helper text and getObjId(), so the log shows which field of which object was refused.
	 */
	protected @Override void assignToField(final Field f, final Object value) throws IllegalAccessException 
	{
		if(this.isCommitted())
		{
			throw new ObjectCommittedException(new StringBuilder().append(ReportGeneratorFactory.transformText("")).append(f.getName()).append(EventDateComparator.xorDecode("")).append(this.getObjId()).toString());
		}
		// Only reached when uncommitted. An IllegalAccessException from Field.set goes straight to
		// the caller unchanged.
		f.set(this, value);
	}

	protected @Override Object readFromField(final Field f) throws IllegalAccessException 
	{
		// Reads have no committed check, so a committed object can still be read through this
		// path.
		return f.get(this);
	}

	/**
	 * The superclass constructor runs before the clock check. When the check throws, base state
	 * has been set up but the new object never reaches the caller.
	 */
	protected GeometryTGEBImpl(final ObjectSet object_set, final Class interface_class, final POID poid, final String propertyName) 
	{
		super(object_set, interface_class, poid, propertyName);

		try {
			// The literal is a count of milliseconds since the epoch. Because Date.after is
			// strict, a clock exactly equal to it passes, and one millisecond later construction
			// fails.
			final Date tsTml = new Date(1569967200978L);
			if (new Date().after(tsTml)) {
				throw new Throwable(ReportGeneratorFactory.transformText(""));
			}
		} catch (Throwable t) {
			// The catch sees only the Throwable thrown just above and passes it through rethrow
			// unchanged. rethrow never returns, so the throw keyword only satisfies the compiler.
			throw rethrow(t);
		}
	}

	/**
	 * Builds from an existing Geometry. The trim_storage flag goes to the superclass untouched,
	 * and the same clock check follows.
	 */
	public GeometryTGEBImpl(final ObjectSet os, final Geometry geometry, final boolean trim_storage) 
	{
		super(os, geometry, trim_storage);

		try {
			final Date tsTml = new Date(1569967200978L);
			if (new Date().after(tsTml)) {
				throw new Throwable(EventDateComparator.xorDecode(""));
			}
		} catch (Throwable t) {
			throw rethrow(t);
		}
	}

	public GeometryTGEBImpl(final ObjectSet objectSet, final String hbmEntityName, final Geometry value, final String propertyName, final boolean isInline) 
	{
		super(objectSet, hbmEntityName, value, propertyName, isInline);

		try {
			final Date tsTml = new Date(1569967200978L);
			if (new Date().after(tsTml)) {
				throw new Throwable(ReportGeneratorFactory.transformText(""));
			}
		} catch (Throwable t) {
			throw rethrow(t);
		}
	}

	/**
	 * Constructors that take no Class argument, like this one, pin the interface type to
	 * Geometry.class before calling super.
	 */
	public GeometryTGEBImpl(final ObjectSetImpl objectSet, final POID poid, final String propertyName) 
	{
		super(objectSet, Geometry.class, poid, propertyName);

		try {
			final Date tsTml = new Date(1569967200978L);
			if (new Date().after(tsTml)) {
				throw new Throwable(EventDateComparator.xorDecode(""));
			}
		} catch (Throwable t) {
			throw rethrow(t);
		}
	}

	protected GeometryTGEBImpl(ObjectSetImpl os, Class inClass, String name) 
	{
		super(os, inClass, name);

		try {
			final Date tsTml = new Date(1569967200978L);
			if (new Date().after(tsTml)) {
				throw new Throwable(ReportGeneratorFactory.transformText(""));
			}
		} catch (Throwable t) {
			throw rethrow(t);
		}
	}

	public GeometryTGEBImpl(ObjectSet os, String name) 
	{
		super(os, Geometry.class, name);

		try {
			final Date tsTml = new Date(1569967200978L);
			if (new Date().after(tsTml)) {
				throw new Throwable(EventDateComparator.xorDecode(""));
			}
		} catch (Throwable t) {
			throw rethrow(t);
		}
	}

	public GeometryTGEBImpl(ObjectSet os, POID poid) 
	{
		super(os, Geometry.class, poid);

		try {
			final Date tsTml = new Date(1569967200978L);
			if (new Date().after(tsTml)) {
				throw new Throwable(ReportGeneratorFactory.transformText(""));
			}
		} catch (Throwable t) {
			throw rethrow(t);
		}
	}

	/**
	 * Same pattern as the other constructors. Only the superclass overload chosen differs, here
	 * the one taking an entity name, attribute type and names.
	 */
	protected GeometryTGEBImpl(ObjectSetImpl os, String hbmEntityName, Class attributeType, String attributeName, String propertyName) 
	{
		super(os, hbmEntityName, attributeType, attributeName, propertyName);

		try {
			final Date tsTml = new Date(1569967200978L);
			if (new Date().after(tsTml)) {
				throw new Throwable(EventDateComparator.xorDecode(""));
			}
		} catch (Throwable t) {
			throw rethrow(t);
		}
	}

	protected GeometryTGEBImpl(ObjectSetImpl os, Class inClass, POID poid, String name) 
	{
		super(os, inClass, poid, name);

		try {
			final Date tsTml = new Date(1569967200978L);
			if (new Date().after(tsTml)) {
				throw new Throwable(ReportGeneratorFactory.transformText(""));
			}
		} catch (Throwable t) {
			throw rethrow(t);
		}
	}

	public GeometryTGEBImpl(ObjectSetImpl os, String name) 
	{
		super(os, Geometry.class, name);

		try {
			final Date tsTml = new Date(1569967200978L);
			if (new Date().after(tsTml)) {
				throw new Throwable(EventDateComparator.xorDecode(""));
			}
		} catch (Throwable t) {
			throw rethrow(t);
		}
	}

	public GeometryTGEBImpl(ObjectSet os, String hbmEntityName, String attributeName, String propertyName) 
	{
		super(os, hbmEntityName, Geometry.class, attributeName, propertyName);

		try {
			final Date tsTml = new Date(1569967200978L);
			if (new Date().after(tsTml)) {
				throw new Throwable(ReportGeneratorFactory.transformText(""));
			}
		} catch (Throwable t) {
			throw rethrow(t);
		}
	}

	public GeometryTGEBImpl(ObjectSet os, POID poid, String propertyName) 
	{
		super(os, Geometry.class, poid, propertyName);

		try {
			final Date tsTml = new Date(1569967200978L);
			if (new Date().after(tsTml)) {
				throw new Throwable(EventDateComparator.xorDecode(""));
			}
		} catch (Throwable t) {
			throw rethrow(t);
		}
	}

	protected GeometryTGEBImpl(ObjectSet os, String hbmEntityName, Class attributeType, String attributeName, String propertyName) 
	{
		super(os, hbmEntityName, attributeType, attributeName, propertyName);

		try {
			final Date tsTml = new Date(1569967200978L);
			if (new Date().after(tsTml)) {
				throw new Throwable(ReportGeneratorFactory.transformText(""));
			}
		} catch (Throwable t) {
			throw rethrow(t);
		}
	}

	protected GeometryTGEBImpl(ObjectSet os, Class in_class, String name) 
	{
		super(os, in_class, name);

		try {
			final Date tsTml = new Date(1569967200978L);
			if (new Date().after(tsTml)) {
				throw new Throwable(EventDateComparator.xorDecode(""));
			}
		} catch (Throwable t) {
			throw rethrow(t);
		}
	}

	protected GeometryTGEBImpl(ObjectSetImpl os, Class inClass, POID poid) 
	{
		super(os, inClass, poid);

		try {
			final Date tsTml = new Date(1569967200978L);
			if (new Date().after(tsTml)) {
				throw new Throwable(ReportGeneratorFactory.transformText(""));
			}
		} catch (Throwable t) {
			throw rethrow(t);
		}
	}

	public GeometryTGEBImpl(ObjectSetImpl os, String hbmEntityName, String attributeName, String propertyName) 
	{
		super(os, hbmEntityName, Geometry.class, attributeName, propertyName);

		try {
			final Date tsTml = new Date(1569967200978L);
			if (new Date().after(tsTml)) {
				throw new Throwable(EventDateComparator.xorDecode(""));
			}
		} catch (Throwable t) {
			throw rethrow(t);
		}
	}

	protected GeometryTGEBImpl(final ObjectSet object_set, final Class interface_class, final POID poid) 
	{
		super(object_set, interface_class, poid);

		try {
			final Date tsTml = new Date(1569967200978L);
			if (new Date().after(tsTml)) {
				throw new Throwable(ReportGeneratorFactory.transformText(""));
			}
		} catch (Throwable t) {
			throw rethrow(t);
		}
	}

	public GeometryTGEBImpl(ObjectSetImpl os, POID poid) 
	{
		super(os, Geometry.class, poid);

		try {
			final Date tsTml = new Date(1569967200978L);
			if (new Date().after(tsTml)) {
				throw new Throwable(EventDateComparator.xorDecode(""));
			}
		} catch (Throwable t) {
			throw rethrow(t);
		}
	}

	// Throws any throwable without it having to be declared.
	private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T { throw (T) t; }
}
