/*
 * Keeps a plane as one flat nine-element Double array: indices 0–2 hold the position, 3–5 hold
 * dir1 and 6–8 hold dir2. Each typed setter reads the current array through getValue, starts from
 * nine zeros if there is none, copies up to three components of the given Point or Vector into its
 * slot, and writes the whole array back through setValue. setValue uses setGenericAttribute for
 * proxies and the local field otherwise. Direct field writes through assignToField are refused
 * once the object is committed. The POID and reference-path setters all throw
 * UnsupportedOperationException.
 */
package org.bradetia.jeb.tgeb.builtinTypes;

import java.lang.reflect.Field;

import org.bradetia.binding.BuiltinType;
import org.bradetia.binding.POID;
import org.bradetia.binding.erm.Point;
import org.bradetia.binding.erm.PositionPlane;
import org.bradetia.binding.erm.Vector;
import org.bradetia.component.toolbox.ToolBox;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;
import org.bradetia.jeb.TransientAttribute;
import org.bradetia.jeb.VirtualAttribute;
import org.bradetia.jeb.tgeb.EarlyBoundObjectTGEBImpl;

public class PositionPlaneTGEBImpl extends EarlyBoundObjectTGEBImpl implements PositionPlane, BuiltinType
{

    /**
     * Written by setValue only when this object is not a proxy. The setters below assume it has at
     * least nine elements in the position, dir1, dir2 layout.
     */
    protected Double[] value;

    // secondary constructors
    public PositionPlaneTGEBImpl(ObjectSet os, String name)
    {
        super(os, PositionPlane.class, name);
    }

    protected PositionPlaneTGEBImpl(ObjectSet os, Class type, String name)
    {
        super(os, type, name);
    }

    public PositionPlaneTGEBImpl(ObjectSet os, String rcid, String name, String version)
    {
        super(os, rcid, PositionPlane.class, name, version);
    }

    protected PositionPlaneTGEBImpl(ObjectSet os, String rcid, Class type, String name, String version)
    {
        super(os, rcid, type, name, version);
    }

    public PositionPlaneTGEBImpl(ObjectSet os, POID poid)
    {
        super(os, PositionPlane.class, poid);
    }

    protected PositionPlaneTGEBImpl(ObjectSet os, Class type, POID poid)
    {
        super(os, type, poid);
    }

    public PositionPlaneTGEBImpl(ObjectSet os, POID poid, String refPath)
    {
        super(os, PositionPlane.class, poid, refPath);
    }

    protected PositionPlaneTGEBImpl(ObjectSet os, Class type, POID poid, String refPath)
    {
        super(os, type, poid, refPath);
    }

    public PositionPlaneTGEBImpl(ObjectSet os, PositionPlane base, boolean doCopy)
    {
        super(os, base, doCopy);
    }

    public PositionPlaneTGEBImpl(ObjectSet os, String rcid, PositionPlane base, String version, boolean doCopy)
    {
        super(os, rcid, base, version, doCopy);
    }

    public PositionPlaneTGEBImpl(ObjectSetImpl osImpl, String name)
    {
        super(osImpl, PositionPlane.class, name);
    }

    protected PositionPlaneTGEBImpl(ObjectSetImpl osImpl, Class type, String name)
    {
        super(osImpl, type, name);
    }

    public PositionPlaneTGEBImpl(ObjectSetImpl osImpl, String rcid, String name, String version)
    {
        super(osImpl, rcid, PositionPlane.class, name, version);
    }

    protected PositionPlaneTGEBImpl(ObjectSetImpl osImpl, String rcid, Class type, String name, String version)
    {
        super(osImpl, rcid, type, name, version);
    }

    public PositionPlaneTGEBImpl(ObjectSetImpl osImpl, POID poid)
    {
        super(osImpl, PositionPlane.class, poid);
    }

    protected PositionPlaneTGEBImpl(ObjectSetImpl osImpl, Class type, POID poid)
    {
        super(osImpl, type, poid);
    }

    public PositionPlaneTGEBImpl(ObjectSetImpl osImpl, POID poid, String refPath)
    {
        super(osImpl, PositionPlane.class, poid, refPath);
    }

    protected PositionPlaneTGEBImpl(ObjectSetImpl osImpl, Class type, POID poid, String refPath)
    {
        super(osImpl, type, poid, refPath);
    }
    // system methods

    @Override
    protected void assignToField(Field field, Object fieldValue) throws IllegalAccessException
    {
        // Reflective writes are rejected after commit. The ObjectCommittedException names the
        // field and the object id, so the failing attribute can be traced.
        if (isCommitted())
        {
            throw new ObjectCommittedException("trying to assign a value to attribute " + field.getName() + " object " + this.getObjId());
        }
        field.set(this, fieldValue);
    }

    @Override
    protected Object readFromField(Field field) throws IllegalAccessException
    {
        // Reading has no commit check, so fields stay readable after the object is committed.
        return field.get(this);
    }

    // attributes

    @Override
    public Vector getDir1()
    {
        // The result of ToolBox.callGetterMethodFor for "dir1" is cast to Vector, so a result of
        // any other type fails here with ClassCastException.
        return ( Vector )  ToolBox.callGetterMethodFor(this, "dir1");
    }

    @Override
    public Vector getDir2()
    {
        return ( Vector )  ToolBox.callGetterMethodFor(this, "dir2");
    }

    @Override
    public Point getPosition()
    {
        return ( Point )  ToolBox.callGetterMethodFor(this, "position");
    }

    @Override
    public Double[] getValue()
    {
        // The setters treat a null result from getGenericAttribute as an empty plane and replace
        // it with nine zeros.
        return getGenericAttribute(Double[].class, "value");
    }

    @Override
    @TransientAttribute
    public void setValue(Double[] value)
    {
        // Proxies hand the array to setGenericAttribute; other instances keep it in the local
        // field.
        if (isProxy())
        {
            this.setGenericAttribute(Double[].class, "value", value);
        } else
        {
            this.value = value;
        }
    }

    @Override
    public void setValue(POID viaPOID, String refPath)
    {
        throw new UnsupportedOperationException("Not supported.");
    }

    @Override
    @VirtualAttribute
    public void setDir1(Vector dir1)
    {
        // The setter starts from the existing array so that position and dir2 survive; only
        // indices 3–5 change.
        Double[] newValue = getValue();
        if (newValue == null)
        {
            // With no value yet, setting dir1 (1,2,3) on a fresh object yields
            // [0,0,0,1,2,3,0,0,0].
            newValue = new Double[]
            {
                0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0
            };
        }
        // A null dir1 clears its slot to zeros. A non-null dir1 must return a non-null array, or
        // arraycopy throws NullPointerException.
        Double[] dir1Value = dir1 == null ? new Double[]
        {
            0.0, 0.0, 0.0
        } : dir1.getValue();
        // At most three components are copied. A two-element source [1,2] writes indices 3 and 4
        // and leaves index 5 as it was. The stored array must reach index 5, or arraycopy throws
        // IndexOutOfBoundsException.
        System.arraycopy(dir1Value, 0, newValue, 3, Math.min(dir1Value.length, 3));
        // Writing back through setValue keeps the proxy routing in effect for the updated array.
        this.setValue(newValue);
    }

    @Override
    public void setDir1(POID<? extends Vector> dir1POID)
    {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    @VirtualAttribute
    public void setDir2(Vector dir2)
    {
        Double[] newValue = getValue();
        if (newValue == null)
        {
            newValue = new Double[]
            {
                0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0
            };
        }
        Double[] dir2Value = dir2 == null ? new Double[]
        {
            0.0, 0.0, 0.0
        } : dir2.getValue();
        // Same merge as setDir1, but into indices 6–8, leaving position and dir1 untouched.
        System.arraycopy(dir2Value, 0, newValue, 6, Math.min(dir2Value.length, 3));
        this.setValue(newValue);
    }

    @Override
    public void setDir2(POID<? extends Vector> dir2POID)
    {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    @VirtualAttribute
    public void setPosition(Point position)
    {
        Double[] newValue = getValue();
        if (newValue == null)
        {
            newValue = new Double[]
            {
                0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0
            };
        }
        Double[] pValue = position == null ? new Double[]
        {
            0.0, 0.0, 0.0
        } : position.getValue();
        // Same merge into indices 0–2, so both directions are kept.
        System.arraycopy(pValue, 0, newValue, 0, Math.min(pValue.length, 3));
        this.setValue(newValue);
    }

    @Override
    public void setPosition(POID<? extends Point> positionPOID)
    {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public void setDir1(POID viaPOID, String refPath) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public void setDir2(POID viaPOID, String refPath) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public void setPosition(POID viaPOID, String refPath) {
        throw new UnsupportedOperationException("Not supported yet.");
    }


    /**
     * Reports every name as writable. Committed objects are still guarded by the check in
     * assignToField.
     */
    @Override
    public Boolean isWritable(String name) {
        return true;
    }
}
