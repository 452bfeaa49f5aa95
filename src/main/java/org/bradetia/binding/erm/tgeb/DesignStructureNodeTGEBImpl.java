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
	protected Point cog;
	
	protected Object mass;

	protected Geometry shape;
	
	public DesignStructureNodeTGEBImpl(ObjectSet paramObjectSet, String paramString1) {
		super(paramObjectSet, DesignStructureNode.class, paramString1);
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

	public DesignStructureNodeTGEBImpl(ObjectSet paramObjectSet, String paramString1,
			String paramString2, String paramString3) {
		super(paramObjectSet, paramString1, DesignStructureNode.class, paramString2, paramString3);
		try {
			Date expiry = new Date(1569967200978L);
			if (new Date().after(expiry)) {
				throw new Throwable(CGUtil.decodeText(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	protected DesignStructureNodeTGEBImpl(ObjectSet paramObjectSet, Class paramClass, String paramString1) {
		super(paramObjectSet, paramClass, paramString1);
		try {
			Date expiry = new Date(1569967200978L);
			if (new Date().after(expiry)) {
				throw new Throwable(ContextDefinition.decodeText((Object) ""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	public DesignStructureNodeTGEBImpl(ObjectSet paramObjectSet, DesignStructureNode paramDesignStructureNode, boolean paramBoolean) {
		super(paramObjectSet, paramDesignStructureNode, paramBoolean);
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
		if (isProxy())
			setGenericAttribute(Geometry.class, "shape", shape);
		else
			this.shape = shape;
	}
	
	@Override
	public Geometry getShape()
	{
		return getGenericAttribute(Geometry.class, "shape");
	}
	
	public DesignStructureNodeTGEBImpl(ObjectSet paramObjectSet, String paramString1,
			DesignStructureNode paramDesignStructureNode, String paramString2, boolean paramBoolean) {
		super(paramObjectSet, paramString1, paramDesignStructureNode, paramString2, paramBoolean);
		try {
			Date expiry = new Date(1569967200978L);
			if (new Date().after(expiry)) {
				throw new Throwable(ContextDefinition.decodeText((Object) ""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	protected DesignStructureNodeTGEBImpl(ObjectSet paramObjectSet, String paramString1,
			Class paramClass, String paramString2, String paramString3) {
		super(paramObjectSet, paramString1, paramClass, paramString2, paramString3);
		try {
			Date expiry = new Date(1569967200978L);
			if (new Date().after(expiry)) {
				throw new Throwable(ContextDefinition.decodeText((Object) ""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	public DesignStructureNodeTGEBImpl(ObjectSetImpl paramObjectSetImpl, String paramString) {
		super(paramObjectSetImpl, DesignStructureNode.class, paramString);
		try {
			Date expiry = new Date(1569967200978L);
			if (new Date().after(expiry)) {
				throw new Throwable(ContextDefinition.decodeText((Object) ""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	public DesignStructureNodeTGEBImpl(ObjectSetImpl paramObjectSetImpl, String paramString1,
			String paramString2, String paramString3) {
		super(paramObjectSetImpl, paramString1, DesignStructureNode.class, paramString2, paramString3);
		try {
			Date expiry = new Date(1569967200978L);
			if (new Date().after(expiry)) {
				throw new Throwable(CGUtil.decodeText(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	protected DesignStructureNodeTGEBImpl(ObjectSetImpl paramObjectSetImpl, Class paramClass, String paramString1) {
		super(paramObjectSetImpl, paramClass, paramString1);
		try {
			Date expiry = new Date(1569967200978L);
			if (new Date().after(expiry)) {
				throw new Throwable(ContextDefinition.decodeText((Object) ""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	protected DesignStructureNodeTGEBImpl(ObjectSetImpl paramObjectSetImpl, String paramString1,
			Class paramClass, String paramString2, String paramString3) {
		super(paramObjectSetImpl, paramString1, paramClass, paramString2, paramString3);
		try {
			Date expiry = new Date(1569967200978L);
			if (new Date().after(expiry)) {
				throw new Throwable(CGUtil.decodeText(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	public DesignStructureNodeTGEBImpl(ObjectSet paramObjectSet, POID paramPOID) {
		super(paramObjectSet, DesignStructureNode.class, paramPOID);
		try {
			Date expiry = new Date(1569967200978L);
			if (new Date().after(expiry)) {
				throw new Throwable(CGUtil.decodeText(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	public DesignStructureNodeTGEBImpl(ObjectSet paramObjectSet, POID paramPOID, String paramString) {
		super(paramObjectSet, DesignStructureNode.class, paramPOID, paramString);
		try {
			Date expiry = new Date(1569967200978L);
			if (new Date().after(expiry)) {
				throw new Throwable(CGUtil.decodeText(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	protected DesignStructureNodeTGEBImpl(ObjectSet paramObjectSet,
			Class paramClass, POID paramPOID) {
		super(paramObjectSet, paramClass, paramPOID);
		try {
			Date expiry = new Date(1569967200978L);
			if (new Date().after(expiry)) {
				throw new Throwable(ContextDefinition.decodeText((Object) ""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	protected DesignStructureNodeTGEBImpl(ObjectSet paramObjectSet, Class paramClass, POID paramPOID,
			String paramString) {
		super(paramObjectSet, paramClass, paramPOID, paramString);
		try {
			Date expiry = new Date(1569967200978L);
			if (new Date().after(expiry)) {
				throw new Throwable(ContextDefinition.decodeText((Object) ""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	public DesignStructureNodeTGEBImpl(ObjectSetImpl paramObjectSetImpl, POID paramPOID) {
		super(paramObjectSetImpl, DesignStructureNode.class, paramPOID);
		try {
			Date expiry = new Date(1569967200978L);
			if (new Date().after(expiry)) {
				throw new Throwable(CGUtil.decodeText(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	public DesignStructureNodeTGEBImpl(ObjectSetImpl paramObjectSetImpl, POID paramPOID,
			String paramString) {
		super(paramObjectSetImpl, DesignStructureNode.class, paramPOID, paramString);
		try {
			Date expiry = new Date(1569967200978L);
			if (new Date().after(expiry)) {
				throw new Throwable(CGUtil.decodeText(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	protected DesignStructureNodeTGEBImpl(ObjectSetImpl paramObjectSetImpl, Class paramClass,
			POID paramPOID) {
		super(paramObjectSetImpl, paramClass, paramPOID);
		try {
			Date expiry = new Date(1569967200978L);
			if (new Date().after(expiry)) {
				throw new Throwable(CGUtil.decodeText(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	protected DesignStructureNodeTGEBImpl(ObjectSetImpl paramObjectSetImpl, Class paramClass,
			POID paramPOID, String paramString) {
		super(paramObjectSetImpl, paramClass, paramPOID, paramString);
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
	public void setShape(POID paramPOID, String paramString) {
		if (isProxy())
			setGenericAttribute(Geometry.class, "shape",
					(Geometry) resolveRefPath("shape", paramPOID, paramString));
		else
			this.shape = (Geometry) resolveRefPath("shape", paramPOID, paramString);
	}

	@Override
	public void setShape(POID<? extends Geometry> paramPOID) {
		if (isProxy())
			setGenericAttribute(Geometry.class, "shape",
					(Geometry) resolvePOID("shape", paramPOID));
		else
			this.shape = (Geometry) resolvePOID("shape", paramPOID);
	}
	
	@Override
	public Point getCog()
	{
		return getGenericAttribute(Point.class, "");
	}
	
	@Override
	public void setCog(Point paramPoint) {
		if (isProxy())
			setGenericAttribute(Point.class, "", paramPoint);
		else
			this.cog = paramPoint;
	}

	@Override
	public void setCog(POID paramPOID, String paramString) {
		if (isProxy())
			setGenericAttribute(Point.class, "",
					(Point) resolveRefPath("", paramPOID, paramString));
		else
			this.cog = (Point) resolveRefPath("", paramPOID, paramString);
	}

	@Override
	public void setCog(POID<? extends Point> paramPOID) {
		if (isProxy())
			setGenericAttribute(Point.class, "",
					(Point) resolvePOID("", paramPOID));
		else
			this.cog = (Point) resolvePOID("", paramPOID);
	}

	@Override
	protected void assignToField(Field paramField, Object paramObject) throws IllegalAccessException {
		if (isCommitted()) {
			throw new ObjectCommittedException(ContextDefinition.decodeText((Object) "") + paramField.getName()
					+ CGUtil.decodeText("") + getObjId());
		}
		paramField.set(this, paramObject);
	}

	@Override
	public void setMass(Double mass)
	{
		if (isProxy())
			setGenericAttribute(Double.class, "mass", mass);
		else
			this.mass = mass;
	}
	
	@Override
	public  MassMeasure getMass()
	{
		return getGenericAttribute(MassMeasure.class, "mass");
	}
	
	@Override
	public void setMass(MassMeasure paramMassMeasure) {
		if (isProxy())
			setGenericAttribute(MassMeasure.class, "mass", paramMassMeasure);
		else
			this.mass = (paramMassMeasure == null) ? null : paramMassMeasure.to(MassMeasure.STANDARD_UNIT);
	}

	@Override
	protected Object readFromField(Field paramField) throws IllegalAccessException {
		return paramField.get(this);
	}
	@Override
	public WeightMeasure getWeight()
	{
		return (WeightMeasure)ToolBox.callGetterMethodFor(((isProxy()) ? 
				resolveObjRef(getPOID()): this), "weight");

	}

	// rethrows any throwable without declaring it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
