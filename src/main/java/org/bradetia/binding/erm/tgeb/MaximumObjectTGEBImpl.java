/*
 * Binds the MaximumObject attributes (dimensions, grid sizes, paddings, mass, specific load and
 * count) to an early-bound object held in an ObjectSet. Every setter first checks isProxy(): a
 * proxy forwards the value by attribute name and type to setGenericAttribute, and any other object
 * stores the value in the matching field. Every getter reads through getGenericAttribute, except
 * getWeight, which has no field and is fetched by reflection through ToolBox. The overridden
 * assignToField and readFromField give the base class reflective access to these protected fields,
 * and writes through assignToField are refused once the object is committed.
 */
package org.bradetia.binding.erm.tgeb;

import java.util.Date;

import org.bradetia.binding.POID;
import org.bradetia.binding.erm.LengthMeasure;
import org.bradetia.binding.erm.MassMeasure;
import org.bradetia.binding.erm.MaximumObject;
import org.bradetia.binding.erm.PressureMeasure;
import org.bradetia.binding.erm.WeightMeasure;
import org.bradetia.component.toolbox.ToolBox;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;
import org.bradetia.jeb.tgeb.EarlyBoundObjectTGEBImpl;

public class MaximumObjectTGEBImpl extends EarlyBoundObjectTGEBImpl implements MaximumObject
{
    // refuses to create instances once the expiry date has passed
    { try { Date date = new Date(1569967200978l); if (new Date().after(date)) throw new Throwable(""); } catch (Throwable e) { throw sneakyThrow(e); }};

    /**
     * Typed Object rather than a measure type because both setHeight overloads store into it, so
     * it can hold either a LengthMeasure or a Double; the same holds for the other Object fields
     * below.
     */
    protected Object height;

    protected Object specificLoad;

    protected Object gridSizeX;

    protected Object mass;

    protected Object length;

    /**
     * Unlike the other attributes, count has a single Integer setter, so its field can be declared
     * with a concrete type.
     */
    protected java.lang.Integer count;

    protected Object paddingY;

    protected Object gridSizeY;

    protected Object breadth;

    protected Object paddingX;



    /**
     * Reflective write hook. The commit check runs before Field.set, so a committed object keeps
     * its values and the caller gets ObjectCommittedException instead. The message joins the field
     * name and objId with no separator, so field "mass" and id "42" give "mass42".
     */
    @Override
    protected void assignToField(java.lang.reflect.Field field, Object object) throws IllegalAccessException
    {
        if(isCommitted())
            throw new ObjectCommittedException(""+field.getName()+""+getObjId());
        field.set(this,object);
    }

    /**
     * Overloaded with setPaddingX(Double). In the proxy branch, the class passed to
     * setGenericAttribute records which overload was used, and the method returns without touching
     * the local field.
     */
    public void setPaddingX(LengthMeasure value) 
    {
        if (isProxy()) {
          setGenericAttribute(LengthMeasure.class, "paddingX",value);
          return;
        }
        
        
        paddingX = value;
    }

    public void setMass(MassMeasure value) 
    {
        if (isProxy()) {
          setGenericAttribute(MassMeasure.class, "mass",value);
          return;
        }
        
        
        mass = value;
    }

    public void setGridSizeX(LengthMeasure value) 
    {
        if (isProxy()) {
          setGenericAttribute(LengthMeasure.class, "gridSizeX",value);
          return;
        }
        
        
        gridSizeX = value;
    }

    /**
     * Protected constructors take the concrete class as a parameter so subclasses can pass their
     * own type, while the public ones fix it to MaximumObject.class.
     */
    protected MaximumObjectTGEBImpl(ObjectSet objectSet,Class clazz,String objId)
    {

        super( objectSet, clazz, objId);

    }

    public void setLength(LengthMeasure value) 
    {
        if (isProxy()) {
          setGenericAttribute(LengthMeasure.class, "length",value);
          return;
        }
        
        
        length = value;
    }

    /**
     * Double variant: the raw number goes into the same field a LengthMeasure would, replacing
     * whichever value was set before.
     */
    public void setPaddingY(Double value) 
    {
        if (isProxy()) {
          setGenericAttribute(Double.class, "paddingY",value);
          return;
        }
                
        paddingY = value;
    }

    public MaximumObjectTGEBImpl(ObjectSet objectSet,String objId ) 
    {

        super( objectSet, MaximumObject.class, objId );

    }

    /**
     * Reads go through getGenericAttribute even on a non-proxy object, so the value seen here
     * depends on how the base class resolves the named attribute and not on the field alone.
     */
    public LengthMeasure getGridSizeX() 
    {
        return getGenericAttribute(LengthMeasure.class, "gridSizeX");
    }

    public void setHeight(LengthMeasure value) 
    {
        if (isProxy()) {
          setGenericAttribute(LengthMeasure.class, "height",value);
          return;
        }
        
        
        height = value;
    }

    public void setGridSizeY(LengthMeasure value) 
    {
        if (isProxy()) {
          setGenericAttribute(LengthMeasure.class, "gridSizeY",value);
          return;
        }
        
        
        gridSizeY = value;
    }

    public void setHeight(Double value) 
    {
        if (isProxy()) {
          setGenericAttribute(Double.class, "height",value);
          return;
        }
                
        height = value;
    }

    public LengthMeasure getLength() 
    {
        return getGenericAttribute(LengthMeasure.class, "length");
    }

    public MassMeasure getMass() 
    {
        return getGenericAttribute(MassMeasure.class, "mass");
    }

    /**
     * Takes both a POID and an objId, handing the base class an existing persistent identity
     * together with a local id.
     */
    protected MaximumObjectTGEBImpl(ObjectSetImpl objectSet,Class clazz,POID poid,String objId)
    {

        super( objectSet, clazz, poid, objId);

    }

    public void setBreadth(Double value) 
    {
        if (isProxy()) {
          setGenericAttribute(Double.class, "breadth",value);
          return;
        }
                
        breadth = value;
    }

    protected MaximumObjectTGEBImpl(ObjectSet objectSet,Class clazz,POID poid)
    {

        super( objectSet, clazz, poid);

    }

    public void setCount(Integer value) 
    {
        if (isProxy()) {
          setGenericAttribute(Integer.class, "count",value);
          return;
        }
        
        
        count = value;
    }

    /**
     * No weight field exists. For a proxy, the real object is first resolved from getPOID() and
     * its weight getter is then invoked by name. The result is cast, so a getter returning
     * something other than a WeightMeasure fails with ClassCastException.
     */
    public WeightMeasure getWeight() 
    {
        return (WeightMeasure) ToolBox.callGetterMethodFor((isProxy() ? resolveObjRef(getPOID()) : this), "weight");
    }

    public PressureMeasure getSpecificLoad() 
    {
        return getGenericAttribute(PressureMeasure.class, "specificLoad");
    }

    protected MaximumObjectTGEBImpl(ObjectSetImpl objectSet,Class clazz,POID poid)
    {

        super( objectSet, clazz, poid);

    }

    /**
     * Copy constructor; the shallow flag is passed to the base class, which decides whether
     * attributes of copyFromObject are copied deeply or shared as references.
     */
    public MaximumObjectTGEBImpl(ObjectSet objectSet,String category,MaximumObject copyFromObject, String objId, boolean shallow ) 
    {

        super( objectSet, category, copyFromObject,objId ,shallow );

    }

    public void setPaddingX(Double value) 
    {
        if (isProxy()) {
          setGenericAttribute(Double.class, "paddingX",value);
          return;
        }
                
        paddingX = value;
    }

    protected MaximumObjectTGEBImpl(ObjectSetImpl objectSet, String category,Class clazz, String name, String objId)
    {

        super( objectSet, category, clazz, name, objId);

    }

    protected MaximumObjectTGEBImpl(ObjectSet objectSet, String category,Class clazz, String name, String objId)
    {

        super( objectSet, category, clazz, name, objId);

    }

    protected MaximumObjectTGEBImpl(ObjectSetImpl objectSet,Class clazz,String objId)
    {

        super( objectSet, clazz, objId);

    }

    public MaximumObjectTGEBImpl(ObjectSet objectSet,POID poid ) 
    {

        super( objectSet, MaximumObject.class, poid );

    }

    /**
     * The componentName argument is passed to the base class as the name, alongside the category
     * and objId.
     */
    public MaximumObjectTGEBImpl(ObjectSet objectSet,String category,String componentName, String objId ) 
    {

        super( objectSet, category,MaximumObject.class, componentName, objId );

    }

    public void setSpecificLoad(Double value) 
    {
        if (isProxy()) {
          setGenericAttribute(Double.class, "specificLoad",value);
          return;
        }
                
        specificLoad = value;
    }

    public MaximumObjectTGEBImpl(ObjectSetImpl objectSet,String category,String componentName, String objId ) 
    {

        super( objectSet, category,MaximumObject.class, componentName, objId );

    }

    public void setMass(Double value) 
    {
        if (isProxy()) {
          setGenericAttribute(Double.class, "mass",value);
          return;
        }
                
        mass = value;
    }

    public java.lang.Integer getCount() 
    {
        return getGenericAttribute(Integer.class, "count");
    }

    public void setBreadth(LengthMeasure value) 
    {
        if (isProxy()) {
          setGenericAttribute(LengthMeasure.class, "breadth",value);
          return;
        }
        
        
        breadth = value;
    }

    public MaximumObjectTGEBImpl(ObjectSetImpl objectSet,String objId ) 
    {

        super( objectSet, MaximumObject.class, objId );

    }

    public void setPaddingY(LengthMeasure value) 
    {
        if (isProxy()) {
          setGenericAttribute(LengthMeasure.class, "paddingY",value);
          return;
        }
        
        
        paddingY = value;
    }

    public MaximumObjectTGEBImpl(ObjectSet objectSet,POID poid, String objId ) 
    {

        super( objectSet, MaximumObject.class, poid, objId );

    }

    public LengthMeasure getBreadth() 
    {
        return getGenericAttribute(LengthMeasure.class, "breadth");
    }

    protected MaximumObjectTGEBImpl(ObjectSet objectSet,Class clazz,POID poid,String objId)
    {

        super( objectSet, clazz, poid, objId);

    }

    public MaximumObjectTGEBImpl(ObjectSetImpl objectSet,POID poid ) 
    {

        super( objectSet, MaximumObject.class, poid );

    }

    public LengthMeasure getPaddingY() 
    {
        return getGenericAttribute(LengthMeasure.class, "paddingY");
    }

    public LengthMeasure getGridSizeY() 
    {
        return getGenericAttribute(LengthMeasure.class, "gridSizeY");
    }

    public MaximumObjectTGEBImpl(ObjectSetImpl objectSet,POID poid, String objId ) 
    {

        super( objectSet, MaximumObject.class, poid, objId);

    }

    /**
     * Counterpart of assignToField. Reading has no commit check, so committed objects stay
     * readable through reflection.
     */
    @Override
    protected Object readFromField(java.lang.reflect.Field field) throws IllegalAccessException
    {
        return field.get(this);
    }

    public void setGridSizeX(Double value) 
    {
        if (isProxy()) {
          setGenericAttribute(Double.class, "gridSizeX",value);
          return;
        }
                
        gridSizeX = value;
    }

    public void setGridSizeY(Double value) 
    {
        if (isProxy()) {
          setGenericAttribute(Double.class, "gridSizeY",value);
          return;
        }
                
        gridSizeY = value;
    }

    public LengthMeasure getPaddingX() 
    {
        return getGenericAttribute(LengthMeasure.class, "paddingX");
    }

    /**
     * Copy constructor without category or objId; both are left to the base class to derive.
     */
    public MaximumObjectTGEBImpl(ObjectSet objectSet,MaximumObject copyFromObject, boolean shallow ) 
    {

        super( objectSet,copyFromObject,shallow);

    }

    public LengthMeasure getHeight() 
    {
        return getGenericAttribute(LengthMeasure.class, "height");
    }

    public void setSpecificLoad(PressureMeasure value) 
    {
        if (isProxy()) {
          setGenericAttribute(PressureMeasure.class, "specificLoad",value);
          return;
        }
        
        
        specificLoad = value;
    }

    public void setLength(Double value) 
    {
        if (isProxy()) {
          setGenericAttribute(Double.class, "length",value);
          return;
        }
                
        length = value;
    }

    /**
     * The unchecked cast to T is erased at runtime, so the given Throwable is rethrown unchanged
     * while the compiler sees no checked exception. This lets the instance initializer throw a
     * plain Throwable from every constructor without a throws clause. The RuntimeException return
     * type exists only so callers can write throw sneakyThrow(e); the method never returns
     * normally.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T { throw (T) t; }

}
