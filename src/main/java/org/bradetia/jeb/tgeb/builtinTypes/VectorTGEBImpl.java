/*
 * Keeps a vector as a Double array of x, y and z at indices 0, 1 and 2. The per-axis getters read
 * the array through getValue and return null when it is missing or too short to hold their index.
 * Otherwise they wrap the component in a LengthMeasure. Each per-axis setter builds a fresh
 * three-element array that takes the new component at its own index. It copies the other two from
 * the current array, or 0.0 where the array is null or too short, and stores the result through
 * setValue. setValue routes proxies through setGenericAttribute and keeps other values in the
 * field, which assignToField protects after commit.
 */
package org.bradetia.jeb.tgeb.builtinTypes;

import java.lang.reflect.Field;

import org.bradetia.binding.BuiltinType;
import org.bradetia.binding.POID;
import org.bradetia.binding.erm.LengthMeasure;
import org.bradetia.binding.erm.Vector;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;
import org.bradetia.jeb.TransientAttribute;
import org.bradetia.jeb.tgeb.EarlyBoundObjectTGEBImpl;

public class VectorTGEBImpl extends EarlyBoundObjectTGEBImpl implements Vector, BuiltinType
{

    /**
     * Written by setValue only when not a proxy. After any per-axis setter it holds exactly three
     * elements.
     */
    protected Double[] value;

    // secondary constructors
    public VectorTGEBImpl(ObjectSet os, String name)
    {
        super(os, Vector.class, name);
    }

    protected VectorTGEBImpl(ObjectSet os, Class type, String name)
    {
        super(os, type, name);
    }

    public VectorTGEBImpl(ObjectSet os, String rcid, String name, String version)
    {
        super(os, rcid, Vector.class, name, version);
    }

    protected VectorTGEBImpl(ObjectSet os, String rcid, Class type, String name, String version)
    {
        super(os, rcid, type, name, version);
    }

    public VectorTGEBImpl(ObjectSet os, POID poid)
    {
        super(os, Vector.class, poid);
    }

    protected VectorTGEBImpl(ObjectSet os, Class type, POID poid)
    {
        super(os, type, poid);
    }

    public VectorTGEBImpl(ObjectSet os, POID poid, String refPath)
    {
        super(os, Vector.class, poid, refPath);
    }

    protected VectorTGEBImpl(ObjectSet os, Class type, POID poid, String refPath)
    {
        super(os, type, poid, refPath);
    }

    public VectorTGEBImpl(ObjectSet os, Vector base, boolean doCopy)
    {
        super(os, base, doCopy);
    }

    public VectorTGEBImpl(ObjectSet os, String rcid, Vector base, String version, boolean doCopy)
    {
        super(os, rcid, base, version, doCopy);
    }

    public VectorTGEBImpl(ObjectSetImpl osImpl, String name)
    {
        super(osImpl, Vector.class, name);
    }

    protected VectorTGEBImpl(ObjectSetImpl osImpl, Class type, String name)
    {
        super(osImpl, type, name);
    }

    public VectorTGEBImpl(ObjectSetImpl osImpl, String rcid, String name, String version)
    {
        super(osImpl, rcid, Vector.class, name, version);
    }

    protected VectorTGEBImpl(ObjectSetImpl osImpl, String rcid, Class type, String name, String version)
    {
        super(osImpl, rcid, type, name, version);
    }

    public VectorTGEBImpl(ObjectSetImpl osImpl, POID poid)
    {
        super(osImpl, Vector.class, poid);
    }

    protected VectorTGEBImpl(ObjectSetImpl osImpl, Class type, POID poid)
    {
        super(osImpl, type, poid);
    }

    public VectorTGEBImpl(ObjectSetImpl osImpl, POID poid, String refPath)
    {
        super(osImpl, Vector.class, poid, refPath);
    }

    protected VectorTGEBImpl(ObjectSetImpl osImpl, Class type, POID poid, String refPath)
    {
        super(osImpl, type, poid, refPath);
    }
    // system methods

    @Override
    protected void assignToField(Field field, Object fieldValue) throws IllegalAccessException
    {
        if (isCommitted())
        {
            // Refuses reflective writes once the object is committed, naming the field and object
            // id.
            throw new ObjectCommittedException("trying to assign a value to attribute " + field.getName() + " object " + this.getObjId());
        }
        field.set(this, fieldValue);
    }

    @Override
    protected Object readFromField(Field field) throws IllegalAccessException
    {
        // Reading has no commit check.
        return field.get(this);
    }

    // attributes

    @Override
    public Double[] getValue()
    {
        // A null result here makes the per-axis getters return null and the setters fill the
        // missing axes with 0.0.
        return getGenericAttribute(Double[].class, "value");
        
    }

    @Override
    @TransientAttribute
    public void setValue(Double[] value)
    {
        // Proxies forward to setGenericAttribute; other instances store the reference in the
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
    public LengthMeasure getX()
    {
        Double[] currentValue = this.getValue();
        // The length must be at least 1 for x. For example, [5.0] gives x 5.0, while getY and getZ
        // on the same array give null.
        return (currentValue == null || currentValue.length < 1) ? null : new LengthMeasure(currentValue[0]);        
    }

    @Override
    public void setX(LengthMeasure length)
    {
        Double[] newValue = this.getValue();
        // The replacement array is always three long. Values past index 2 are dropped, and missing
        // y or z become 0.0; for example, null becomes [x,0,0], and [1,2] becomes [x,2,0].
        newValue = new Double[]
        {
            length == null ? 0.0 : length.doubleValue(),
            newValue == null || newValue.length < 2 ? 0.0 : newValue[1],
            newValue == null || newValue.length < 3 ? 0.0 : newValue[2],
        };
        this.setValue(newValue);
    }

    @Override
    public void setX(Double x)
    {
        Double[] newValue = this.getValue();
        // Unlike the LengthMeasure overload, the Double overload stores x as given, so a null x
        // puts a null element at index 0.
        newValue = new Double[]
        {
            x,
            newValue == null || newValue.length < 2 ? 0.0 : newValue[1],
            newValue == null || newValue.length < 3 ? 0.0 : newValue[2],
        };
        this.setValue(newValue);
    }

    @Override
    public LengthMeasure getY()
    {
        Double[] currentValue = this.getValue();
        // Needs at least two elements; [1.0] yields null for y.
        return (currentValue == null || currentValue.length < 2) ? null : new LengthMeasure(currentValue[1]);        
    }

    @Override
    public void setY(LengthMeasure length)
    {
        Double[] newValue = this.getValue();
        // The existing x is kept when present. For example, [1,2,3] with y 9 gives [1,9,3], and
        // null gives [0,9,0].
        newValue = new Double[]
        {
            newValue == null || newValue.length < 1 ? 0.0 : newValue[0],
            length == null ? 0.0 : length.doubleValue(),
            newValue == null || newValue.length < 3 ? 0.0 : newValue[2],
        };
        this.setValue(newValue);
    }

    @Override
    public void setY(Double y)
    {
        Double[] newValue = this.getValue();
        // Stores y unchanged, including null, while keeping x and z or using 0.0 for them.
        newValue = new Double[]
        {
            newValue == null || newValue.length < 1 ? 0.0 : newValue[0],
            y,
            newValue == null || newValue.length < 3 ? 0.0 : newValue[2],
        };
        this.setValue(newValue);
    }

    @Override
    public LengthMeasure getZ()
    {
        Double[] currentValue = this.getValue();
        // Needs all three elements; [1,2] yields null for z.
        return (currentValue == null || currentValue.length < 3) ? null : new LengthMeasure(currentValue[2]);        
    }

    @Override
    public void setZ(LengthMeasure length)
    {
        Double[] newValue = this.getValue();
        // Keeps x and y and sets index 2. For example, [1,2] with z 3 gives [1,2,3], and a null
        // length gives 0.0.
        newValue = new Double[]
        {
            newValue == null || newValue.length < 1 ? 0.0 : newValue[0],
            newValue == null || newValue.length < 2 ? 0.0 : newValue[1],
            length == null ? 0.0 : length.doubleValue(),
        };
        this.setValue(newValue);
    }

    @Override
    public void setZ(Double z)
    {
        Double[] newValue = this.getValue();
        // Stores z as given, including null, with x and y kept or set to 0.0.
        newValue = new Double[]
        {
            newValue == null || newValue.length < 1 ? 0.0 : newValue[0],
            newValue == null || newValue.length < 2 ? 0.0 : newValue[1],
            z,
        };
        this.setValue(newValue);
    }

    @Override
    public Boolean isWritable(String name) {
        // Reports every name as writable; assignToField still rejects writes after commit.
        return true;
    }
}
