/*
 * Keeps a positioned direction as one flat six-element Double array: indices 0–2 hold the position
 * and 3–5 hold the direction. setPosition and setDirection each read the current array through
 * getValue and start from six zeros if there is none. Each then copies up to three components of
 * the given Point or Vector into its half and writes the full array back through setValue.
 * setValue uses setGenericAttribute for proxies and the local field otherwise, while assignToField
 * refuses reflective writes after commit. The typed getters go through
 * ToolBox.callGetterMethodFor, and every POID or reference-path setter throws
 * UnsupportedOperationException.
 */
package org.bradetia.jeb.tgeb.builtinTypes;

import java.lang.reflect.Field;

import org.bradetia.binding.BuiltinType;
import org.bradetia.binding.POID;
import org.bradetia.binding.erm.Point;
import org.bradetia.binding.erm.PositionVector;
import org.bradetia.binding.erm.Vector;
import org.bradetia.component.toolbox.ToolBox;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;
import org.bradetia.jeb.TransientAttribute;
import org.bradetia.jeb.VirtualAttribute;
import org.bradetia.jeb.tgeb.EarlyBoundObjectTGEBImpl;

public class PositionVectorTGEBImpl extends EarlyBoundObjectTGEBImpl implements PositionVector, BuiltinType
{

    /**
     * Written by setValue only for non-proxy instances. The setters assume at least six elements,
     * with the position before the direction.
     */
    protected Double[] value;

    // secondary constructors
    public PositionVectorTGEBImpl(ObjectSet os, String name)
    {
        super(os, PositionVector.class, name);
    }

    protected PositionVectorTGEBImpl(ObjectSet os, Class type, String name)
    {
        super(os, type, name);
    }

    public PositionVectorTGEBImpl(ObjectSet os, String rcid, String name, String version)
    {
        super(os, rcid, PositionVector.class, name, version);
    }

    protected PositionVectorTGEBImpl(ObjectSet os, String rcid, Class type, String name, String version)
    {
        super(os, rcid, type, name, version);
    }

    public PositionVectorTGEBImpl(ObjectSet os, POID poid)
    {
        super(os, PositionVector.class, poid);
    }

    protected PositionVectorTGEBImpl(ObjectSet os, Class type, POID poid)
    {
        super(os, type, poid);
    }

    public PositionVectorTGEBImpl(ObjectSet os, POID poid, String refPath)
    {
        super(os, PositionVector.class, poid, refPath);
    }

    protected PositionVectorTGEBImpl(ObjectSet os, Class type, POID poid, String refPath)
    {
        super(os, type, poid, refPath);
    }

    public PositionVectorTGEBImpl(ObjectSet os, PositionVector base, boolean doCopy)
    {
        super(os, base, doCopy);
    }

    public PositionVectorTGEBImpl(ObjectSet os, String rcid, PositionVector base, String version, boolean doCopy)
    {
        super(os, rcid, base, version, doCopy);
    }

    public PositionVectorTGEBImpl(ObjectSetImpl osImpl, String name)
    {
        super(osImpl, PositionVector.class, name);
    }

    protected PositionVectorTGEBImpl(ObjectSetImpl osImpl, Class type, String name)
    {
        super(osImpl, type, name);
    }

    public PositionVectorTGEBImpl(ObjectSetImpl osImpl, String rcid, String name, String version)
    {
        super(osImpl, rcid, PositionVector.class, name, version);
    }

    protected PositionVectorTGEBImpl(ObjectSetImpl osImpl, String rcid, Class type, String name, String version)
    {
        super(osImpl, rcid, type, name, version);
    }

    public PositionVectorTGEBImpl(ObjectSetImpl osImpl, POID poid)
    {
        super(osImpl, PositionVector.class, poid);
    }

    protected PositionVectorTGEBImpl(ObjectSetImpl osImpl, Class type, POID poid)
    {
        super(osImpl, type, poid);
    }

    public PositionVectorTGEBImpl(ObjectSetImpl osImpl, POID poid, String refPath)
    {
        super(osImpl, PositionVector.class, poid, refPath);
    }

    protected PositionVectorTGEBImpl(ObjectSetImpl osImpl, Class type, POID poid, String refPath)
    {
        super(osImpl, type, poid, refPath);
    }
    // system methods

    @Override
    protected void assignToField(Field field, Object fieldValue) throws IllegalAccessException
    {
        if (isCommitted())
        {
            // Blocks reflective assignment once committed, reporting the field name and object id.
            throw new ObjectCommittedException("trying to assign a value to attribute " + field.getName() + " object " + this.getObjId());
        }
        field.set(this, fieldValue);
    }

    @Override
    protected Object readFromField(Field field) throws IllegalAccessException
    {
        // Reads are allowed regardless of commit state.
        return field.get(this);
    }

    // attributes

    @Override
    public Vector getDirection()
    {
        // The untyped result for "direction" is cast to Vector, so any other type fails with
        // ClassCastException.
        return ( Vector )  ToolBox.callGetterMethodFor(this, "direction");
    }

    @Override
    public Point getPosition()
    {
        return ( Point )  ToolBox.callGetterMethodFor(this, "position");
    }

    @Override
    public Double[] getValue()
    {
        return getGenericAttribute(Double[].class, "value");
        
    }

    @Override
    @TransientAttribute
    public void setValue(Double[] value)
    {
        // Proxies store the array via setGenericAttribute; others keep it in the field.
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
    public void setDirection(Vector direction)
    {
        // Starting from the current array preserves the position in indices 0–2.
        Double[] newValue = getValue();
        if (newValue == null)
        {
            // A fresh object gets six zeros, so setDirection (4,5,6) yields [0,0,0,4,5,6].
            newValue = new Double[]
            {
                0.0, 0.0, 0.0, 0.0, 0.0, 0.0
            };
        }
        // A null direction zeroes indices 3–5. A non-null direction must return a non-null array,
        // or arraycopy throws NullPointerException.
        Double[] dValue = direction == null ? new Double[]
        {
            0.0, 0.0, 0.0
        } : direction.getValue();
        // Copies min(length,3) components, so a shorter source leaves the rest of the slot
        // unchanged. A stored array shorter than six makes arraycopy throw
        // IndexOutOfBoundsException.
        System.arraycopy(dValue, 0, newValue, 3, Math.min(dValue.length, 3));
        this.setValue(newValue);
    }

    @Override
    public void setDirection(POID<? extends Vector> directionPOID)
    {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    @VirtualAttribute
    public void setPosition(Point position)
    {        
        // The same merge as setDirection, but into indices 0–2; for example, position (7,8,9) over
        // [0,0,0,4,5,6] gives [7,8,9,4,5,6].
        Double[] newValue = getValue();
        if (newValue == null)
        {
            newValue = new Double[]
            {
                0.0, 0.0, 0.0, 0.0, 0.0, 0.0
            };
        }
        Double[] pValue = position == null ? new Double[]
        {
            0.0, 0.0, 0.0
        } : position.getValue();
        System.arraycopy(pValue, 0, newValue, 0, Math.min(pValue.length, 3));
        // Writing back through setValue routes proxies through setGenericAttribute as well.
        this.setValue(newValue);
    }

    @Override
    public void setPosition(POID<? extends Point> positionPOID)
    {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public void setDirection(POID viaPOID, String refPath) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public void setPosition(POID viaPOID, String refPath) {
        throw new UnsupportedOperationException("Not supported yet.");
    }


    @Override
    public Boolean isWritable(String name) {
        // Every attribute name is reported writable; the commit check in assignToField still
        // applies.
        return true;
    }
}
