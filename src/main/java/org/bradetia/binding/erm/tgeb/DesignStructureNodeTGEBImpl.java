/*
 * Implements a design structure node on top of the product structure node base, adding three
 * attributes: centre of gravity, mass and shape. Each setter checks isProxy: a proxy node forwards
 * the value to setGenericAttribute under the attribute's name, and any other node writes its own
 * protected field. The getters never read those fields directly and always go through
 * getGenericAttribute by name. Every constructor first delegates to the matching superclass
 * constructor, then compares the current time with a fixed cutoff and rethrows the resulting
 * Throwable unchecked through sneakyThrow. The reflective hooks assignToField and readFromField
 * set and read fields on this object, and writes are refused once the object is committed.
 */
package org.bradetia.binding.erm.tgeb;

import java.lang.reflect.Field;
import java.util.Date;

import org.bradetia.binding.POID;
import org.bradetia.binding.erm.DesignStructureNode;
import org.bradetia.binding.erm.Geometry;
import org.bradetia.binding.erm.MassMeasure;
import org.bradetia.binding.erm.Point;
import org.bradetia.binding.erm.WeightMeasure;
import org.bradetia.component.report.datasource.ContextDefinition;
import org.bradetia.component.toolbox.ToolBox;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;
import org.bradetia.util.geom.algorithms.algorithms2D.CGUtil;

public class DesignStructureNodeTGEBImpl extends ProductStructureNodeTGEBImpl implements DesignStructureNode {
	/**
	 * Written only by the setCog overloads on a node that is not a proxy; getCog reads the
	 * attribute named "cog" instead.
	 */
	protected Point cog;
	
	/**
	 * Typed as Object because setMass(Double) stores a plain Double, while setMass(MassMeasure)
	 * stores the measure converted to MassMeasure.STANDARD_UNIT.
	 */
	protected Object mass;

	/**
	 * Written only by the setShape overloads on a node that is not a proxy; getShape reads the
	 * attribute named "shape".
	 */
	protected Geometry shape;
	
	/**
	 * The cutoff check runs after super returns, so the base object is already built when the
	 * throw happens. The catch block catches the Throwable thrown just above and passes it to
	 * sneakyThrow, so the constructor needs no throws clause.
	 */
	public DesignStructureNodeTGEBImpl(ObjectSet os, String name) {
		super(os, DesignStructureNode.class, name);
		// refuses to create instances after the built-in expiry date
		try {
			Date expiry = new Date(1569967200978L);
			if (new Date().after(expiry)) {
				throw new Throwable(ContextDefinition.decodeText((Object) ""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	/**
	 * Same pattern with a record id and version, except that the message text comes from
	 * CGUtil.decodeText.
	 */
	public DesignStructureNodeTGEBImpl(ObjectSet os, String rcid,
			String name, String version) {
		super(os, rcid, DesignStructureNode.class, name, version);
		try {
			Date expiry = new Date(1569967200978L);
			if (new Date().after(expiry)) {
				throw new Throwable(CGUtil.decodeText(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	/**
	 * Protected so that subclasses can pass their own type to the base instead of
	 * DesignStructureNode.class.
	 */
	protected DesignStructureNodeTGEBImpl(ObjectSet os, Class type, String name) {
		super(os, type, name);
		try {
			Date expiry = new Date(1569967200978L);
			if (new Date().after(expiry)) {
				throw new Throwable(ContextDefinition.decodeText((Object) ""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	/**
	 * Builds a node from an existing base node and passes doCopy through to the superclass
	 * unchanged.
	 */
	public DesignStructureNodeTGEBImpl(ObjectSet os, DesignStructureNode base, boolean doCopy) {
		super(os, base, doCopy);
		try {
			Date expiry = new Date(1569967200978L);
			if (new Date().after(expiry)) {
				throw new Throwable(ContextDefinition.decodeText((Object) ""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	@Override
	public void setShape(Geometry shape)
	{
		// Choosing the route on isProxy keeps proxy values out of the local field.
		if (isProxy())
			setGenericAttribute(Geometry.class, "shape", shape);
		else
			this.shape = shape;
	}
	
	@Override
	public Geometry getShape()
	{
		// Reads through getGenericAttribute whether or not the node is a proxy, unlike setShape,
		// which branches on isProxy.
		return getGenericAttribute(Geometry.class, "shape");
	}
	
	/**
	 * Copy-from-base variant that also carries a record id and version into the superclass.
	 */
	public DesignStructureNodeTGEBImpl(ObjectSet os, String rcid,
			DesignStructureNode base, String version, boolean doCopy) {
		super(os, rcid, base, version, doCopy);
		try {
			Date expiry = new Date(1569967200978L);
			if (new Date().after(expiry)) {
				throw new Throwable(ContextDefinition.decodeText((Object) ""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	protected DesignStructureNodeTGEBImpl(ObjectSet os, String rcid,
			Class type, String name, String version) {
		super(os, rcid, type, name, version);
		try {
			Date expiry = new Date(1569967200978L);
			if (new Date().after(expiry)) {
				throw new Throwable(ContextDefinition.decodeText((Object) ""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	/**
	 * Overloads taking an ObjectSetImpl mirror the ObjectSet ones and run the same cutoff check
	 * after super.
	 */
	public DesignStructureNodeTGEBImpl(ObjectSetImpl osImpl, String name) {
		super(osImpl, DesignStructureNode.class, name);
		try {
			Date expiry = new Date(1569967200978L);
			if (new Date().after(expiry)) {
				throw new Throwable(ContextDefinition.decodeText((Object) ""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	public DesignStructureNodeTGEBImpl(ObjectSetImpl osImpl, String rcid,
			String name, String version) {
		super(osImpl, rcid, DesignStructureNode.class, name, version);
		try {
			Date expiry = new Date(1569967200978L);
			if (new Date().after(expiry)) {
				throw new Throwable(CGUtil.decodeText(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	protected DesignStructureNodeTGEBImpl(ObjectSetImpl osImpl, Class type, String name) {
		super(osImpl, type, name);
		try {
			Date expiry = new Date(1569967200978L);
			if (new Date().after(expiry)) {
				throw new Throwable(ContextDefinition.decodeText((Object) ""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	protected DesignStructureNodeTGEBImpl(ObjectSetImpl osImpl, String rcid,
			Class type, String name, String version) {
		super(osImpl, rcid, type, name, version);
		try {
			Date expiry = new Date(1569967200978L);
			if (new Date().after(expiry)) {
				throw new Throwable(CGUtil.decodeText(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	/**
	 * Creates the node from a POID, with DesignStructureNode.class fixed as the type.
	 */
	public DesignStructureNodeTGEBImpl(ObjectSet os, POID poid) {
		super(os, DesignStructureNode.class, poid);
		try {
			Date expiry = new Date(1569967200978L);
			if (new Date().after(expiry)) {
				throw new Throwable(CGUtil.decodeText(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	/**
	 * Also passes refPath to the superclass.
	 */
	public DesignStructureNodeTGEBImpl(ObjectSet os, POID poid, String refPath) {
		super(os, DesignStructureNode.class, poid, refPath);
		try {
			Date expiry = new Date(1569967200978L);
			if (new Date().after(expiry)) {
				throw new Throwable(CGUtil.decodeText(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	protected DesignStructureNodeTGEBImpl(ObjectSet os,
			Class type, POID poid) {
		super(os, type, poid);
		try {
			Date expiry = new Date(1569967200978L);
			if (new Date().after(expiry)) {
				throw new Throwable(ContextDefinition.decodeText((Object) ""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	protected DesignStructureNodeTGEBImpl(ObjectSet os, Class type, POID poid,
			String refPath) {
		super(os, type, poid, refPath);
		try {
			Date expiry = new Date(1569967200978L);
			if (new Date().after(expiry)) {
				throw new Throwable(ContextDefinition.decodeText((Object) ""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	public DesignStructureNodeTGEBImpl(ObjectSetImpl osImpl, POID poid) {
		super(osImpl, DesignStructureNode.class, poid);
		try {
			Date expiry = new Date(1569967200978L);
			if (new Date().after(expiry)) {
				throw new Throwable(CGUtil.decodeText(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	public DesignStructureNodeTGEBImpl(ObjectSetImpl osImpl, POID poid,
			String refPath) {
		super(osImpl, DesignStructureNode.class, poid, refPath);
		try {
			Date expiry = new Date(1569967200978L);
			if (new Date().after(expiry)) {
				throw new Throwable(CGUtil.decodeText(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	protected DesignStructureNodeTGEBImpl(ObjectSetImpl osImpl, Class type,
			POID poid) {
		super(osImpl, type, poid);
		try {
			Date expiry = new Date(1569967200978L);
			if (new Date().after(expiry)) {
				throw new Throwable(CGUtil.decodeText(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	protected DesignStructureNodeTGEBImpl(ObjectSetImpl osImpl, Class type,
			POID poid, String refPath) {
		super(osImpl, type, poid, refPath);
		try {
			Date expiry = new Date(1569967200978L);
			if (new Date().after(expiry)) {
				throw new Throwable(CGUtil.decodeText(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	@Override
	public void setShape(POID poid, String refPath) {
		// The POID and refPath are resolved through resolveRefPath in both branches, so the stored
		// value is the resolved Geometry, not the reference.
		if (isProxy())
			setGenericAttribute(Geometry.class, "shape",
					(Geometry) resolveRefPath("shape", poid, refPath));
		else
			this.shape = (Geometry) resolveRefPath("shape", poid, refPath);
	}

	@Override
	public void setShape(POID<? extends Geometry> poid) {
		// Resolves the typed POID with resolvePOID first, then applies the same proxy-or-field
		// rule as setShape(Geometry).
		if (isProxy())
			setGenericAttribute(Geometry.class, "shape",
					(Geometry) resolvePOID("shape", poid));
		else
			this.shape = (Geometry) resolvePOID("shape", poid);
	}
	
	@Override
	public Point getCog()
	{
		// Reads through getGenericAttribute, as getShape does, for proxy and non-proxy nodes
		// alike.
		return getGenericAttribute(Point.class, "cog");
	}
	
	@Override
	public void setCog(Point cog) {
		if (isProxy())
			setGenericAttribute(Point.class, "cog", cog);
		else
			this.cog = cog;
	}

	@Override
	public void setCog(POID poid, String refPath) {
		// Same resolve-then-store pattern as setShape(POID, String), cast to Point.
		if (isProxy())
			setGenericAttribute(Point.class, "cog",
					(Point) resolveRefPath("cog", poid, refPath));
		else
			this.cog = (Point) resolveRefPath("cog", poid, refPath);
	}

	@Override
	public void setCog(POID<? extends Point> poid) {
		// Resolves the typed POID first, then stores the Point by the proxy-or-field rule.
		if (isProxy())
			setGenericAttribute(Point.class, "cog",
					(Point) resolvePOID("cog", poid));
		else
			this.cog = (Point) resolvePOID("cog", poid);
	}

	@Override
	protected void assignToField(Field field, Object value) throws IllegalAccessException {
		// Once isCommitted is true, every reflective write fails; the exception message combines
		// decoded text, the field name and getObjId.
		if (isCommitted()) {
			throw new ObjectCommittedException(ContextDefinition.decodeText((Object) "") + field.getName()
					+ CGUtil.decodeText("") + getObjId());
		}
		// Field.set writes straight to this instance and propagates IllegalAccessException to the
		// caller.
		field.set(this, value);
	}

	@Override
	public void setMass(Double mass)
	{
		// Stores the Double as given, with no unit conversion, unlike setMass(MassMeasure).
		if (isProxy())
			setGenericAttribute(Double.class, "mass", mass);
		else
			this.mass = mass;
	}
	
	@Override
	public  MassMeasure getMass()
	{
		// Always asks getGenericAttribute for a MassMeasure, whichever setter stored the value.
		return getGenericAttribute(MassMeasure.class, "mass");
	}
	
	@Override
	public void setMass(MassMeasure mass) {
		if (isProxy())
			setGenericAttribute(MassMeasure.class, "mass", mass);
		else
			this.mass = (mass == null) ? null : mass.to(MassMeasure.STANDARD_UNIT);
	}

	@Override
	protected Object readFromField(Field field) throws IllegalAccessException {
		// Counterpart of assignToField, but with no commit check, so reads still work after
		// commit.
		return field.get(this);
	}
	@Override
	public WeightMeasure getWeight()
	{
		// A proxy is first resolved to the object behind its own POID, and a full node is used
		// directly; ToolBox then calls that object's getter for "weight" by name.
		return (WeightMeasure)ToolBox.callGetterMethodFor(((isProxy()) ? 
				resolveObjRef(getPOID()): this), "weight");

	}

	// rethrows any throwable without declaring it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// The unchecked cast lets the caller infer T as an unchecked type, so a checked Throwable
		// passes through without being declared; the method never returns normally.
		throw (T) thrown;
	}
}
