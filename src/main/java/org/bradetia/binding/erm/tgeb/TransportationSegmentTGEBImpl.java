/*
 * Binds a transportation segment entity with stored attributes (length, capacity, two end nodes,
 * an applicable-equipment list and a ground plan) and derived values (maximum sizes, direction,
 * nodes, network). Setters check isProxy() and send a value either to the inherited
 * setGenericAttribute or to the matching protected field. Reference setters first turn a POID, or
 * a POID plus logical DN, into an object through the inherited resolvers. Derived getters store
 * nothing: they pick a target object and call the named getter on it reflectively. Every
 * constructor runs the parent constructor and then refuses to finish once the system clock is past
 * a fixed instant, and assignToField refuses writes after commit.
 */
package org.bradetia.binding.erm.tgeb;

import java.lang.reflect.Field;
import java.util.Collection;
import java.util.Date;
import java.util.List;

import org.bradetia.binding.POID;
import org.bradetia.binding.erm.Geometry;
import org.bradetia.binding.erm.LengthMeasure;
import org.bradetia.binding.erm.MassMeasure;
import org.bradetia.binding.erm.MaximumObject;
import org.bradetia.binding.erm.PressureMeasure;
import org.bradetia.binding.erm.TransportationEquipment;
import org.bradetia.binding.erm.TransportationNetwork;
import org.bradetia.binding.erm.TransportationNode;
import org.bradetia.binding.erm.TransportationSegment;
import org.bradetia.binding.erm.Vector;
import org.bradetia.binding.erm.WeightMeasure;
import org.bradetia.component.toolbox.ToolBox;
import org.bradetia.directory.connect.util.ServerHelperComparator;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;
import org.bradetia.util.CollectionsHelper;
import org.bradetia.util.conv.WrapperTypeNames;

/**
 * Getters for stored properties always read through getGenericAttribute whatever the proxy state,
 * while every setter splits on isProxy(); the protected fields are written only on the non-proxy
 * path.
 */
public class TransportationSegmentTGEBImpl extends ErmObjectTGEBImpl implements TransportationSegment
{
    
    
    /**
     * Property 'length: LengthMeasure' field 
     */

    protected java.lang.Object length; 


    /**
     * Passes LengthMeasure.class and the attribute name to the inherited accessor; the backing
     * field is typed Object because setLength(Double) can put a plain Double into it.
     */
    @Override
    public LengthMeasure getLength()
    {
      return getGenericAttribute(LengthMeasure.class, "length");
    }
    
        
    /**
     * Property 'capacity: MaximumObject' field 
     */

    protected org.bradetia.binding.erm.MaximumObject capacity; 


    /**
     * Same pattern as getLength, asking the inherited accessor for the 'capacity' attribute as a
     * MaximumObject.
     */
    @Override
    public MaximumObject getCapacity()
    {
      return getGenericAttribute(MaximumObject.class, "capacity");
    }
    
        
    /**
     * Property 'node2: TransportationNode' field 
     */

    protected org.bradetia.binding.erm.TransportationNode node2; 


    /**
     * Reads the 'node2' reference through the inherited accessor; see setNode2 for the three ways
     * it can be written.
     */
    @Override
    public TransportationNode getNode2()
    {
      return getGenericAttribute(TransportationNode.class, "node2");
    }
    
        
    /**
     * Property 'applicableEquipment: Collection' field 
     */

    protected java.util.List<org.bradetia.binding.erm.TransportationEquipment> applicableEquipment; 


    /**
     * Passes the raw List class, so the element type TransportationEquipment is not checked at
     * this point and the result is returned as an unchecked List.
     */
    @Override
    public java.util.List<TransportationEquipment> getApplicableEquipment()
    {
      return getGenericAttribute(java.util.List.class, "applicableEquipment");
    }
    
        
    /**
     * Property 'groundPlan: Geometry' field 
     */

    protected org.bradetia.binding.erm.Geometry groundPlan; 


    @Override
    public Geometry getGroundPlan()
    {
      return getGenericAttribute(Geometry.class, "groundPlan");
    }
    
        
    /**
     * Property 'node1: TransportationNode' field 
     */

    protected org.bradetia.binding.erm.TransportationNode node1; 


    /**
     * Reads the 'node1' reference the same way getNode2 reads 'node2'.
     */
    @Override
    public TransportationNode getNode1()
    {
      return getGenericAttribute(TransportationNode.class, "node1");
    }
    
            



    /**
     * Constructor taking the implementation class and object id
     */
    protected TransportationSegmentTGEBImpl(ObjectSet objectSet, Class clazz, String objId)
    {
        // Java requires the parent constructor to run first, so a rejected object has already been
        // fully initialised by the superclass when the throw below happens.
        super(objectSet, clazz, objId);
        try {
            // Fixed epoch-millisecond cutoff. Date.after is strict, so a clock reading exactly
            // equal to the cutoff still constructs the object, and any later millisecond throws.
            Date expiry = new Date(1569967200978L);
            if (new Date().after(expiry)) {
                // The Throwable is checked and the constructor declares nothing, so it cannot
                // leave directly; the surrounding catch passes it on.
                throw new Throwable(WrapperTypeNames.decode(""));
            }
        } catch (Throwable thrown) {
            // sneakyThrow rethrows the same Throwable without wrapping it. Anything else thrown
            // inside the try, including an error from the decode call, takes the same path to the
            // caller.
            throw sneakyThrow(thrown);
        }
    }
    
    

    /**
     * Constructor taking the implementation class and object id
     */
    protected TransportationSegmentTGEBImpl(ObjectSetImpl objectSet, Class clazz, String objId)
    {
        // Same cutoff check as the ObjectSet variant; only the object-set parameter type differs,
        // and it selects the matching parent constructor.
        super(objectSet, clazz, objId);
        try {
            Date expiry = new Date(1569967200978L);
            if (new Date().after(expiry)) {
                throw new Throwable(WrapperTypeNames.decode(""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }
    
    

    /**
     * Constructor taking the implementation class, POID and logical DN
     */
    protected TransportationSegmentTGEBImpl(ObjectSet objectSet, Class clazz, POID poid, String logicalDN)
    {
        // POID plus logical DN variant; the cutoff check is identical, and only the helper that
        // supplies the message text differs from some sibling constructors.
        super(objectSet, clazz, poid, logicalDN);
        try {
            Date expiry = new Date(1569967200978L);
            if (new Date().after(expiry)) {
                throw new Throwable(ServerHelperComparator.decode(""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }
    
    

    /**
     * Constructor taking the implementation class, POID and logical DN
     */
    protected TransportationSegmentTGEBImpl(ObjectSetImpl objectSet, Class clazz, POID poid, String logicalDN)
    {
        super(objectSet, clazz, poid, logicalDN);
        try {
            Date expiry = new Date(1569967200978L);
            if (new Date().after(expiry)) {
                throw new Throwable(WrapperTypeNames.decode(""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }
    
    

    /**
     * Constructor taking the implementation class and POID
     */
    protected TransportationSegmentTGEBImpl(ObjectSet objectSet, Class clazz, POID poid)
    {
        // POID-only variant with an explicit implementation class; the check after super is the
        // same as in every other constructor.
        super(objectSet, clazz, poid);
        try {
            Date expiry = new Date(1569967200978L);
            if (new Date().after(expiry)) {
                throw new Throwable(ServerHelperComparator.decode(""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }
    
    

    /**
     * Constructor taking the implementation class and POID
     */
    protected TransportationSegmentTGEBImpl(ObjectSetImpl objectSet, Class clazz, POID poid)
    {
        super(objectSet, clazz, poid);
        try {
            Date expiry = new Date(1569967200978L);
            if (new Date().after(expiry)) {
                throw new Throwable(ServerHelperComparator.decode(""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }
    
    

    /**
     * Constructor taking a reference attribute name and the implementation class
     */
    protected TransportationSegmentTGEBImpl(ObjectSet objectSet, String refAttName, Class clazz, String poid, String objId)
    {
        // Reference-attribute variant; here the poid arrives as a String rather than a POID and is
        // passed to the parent unchanged.
        super(objectSet, refAttName, clazz, poid, objId);
        try {
            Date expiry = new Date(1569967200978L);
            if (new Date().after(expiry)) {
                throw new Throwable(WrapperTypeNames.decode(""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }
    
    

    /**
     * Constructor taking a reference attribute name and the implementation class
     */
    protected TransportationSegmentTGEBImpl(ObjectSetImpl objectSet, String refAttName, Class clazz, String poid, String objId)
    {
        super(objectSet, refAttName, clazz, poid, objId);
        try {
            Date expiry = new Date(1569967200978L);
            if (new Date().after(expiry)) {
                throw new Throwable(ServerHelperComparator.decode(""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }
    
    

    /**
     * Constructor for a TransportationSegment segment
     */
    public TransportationSegmentTGEBImpl(ObjectSet objectSet, String refAttName, String poid, String objId)
    {
        // Fixes the implementation class to TransportationSegment.class instead of taking it as a
        // parameter, then applies the usual cutoff check.
        super(objectSet, refAttName, TransportationSegment.class, poid, objId);
        try {
            Date expiry = new Date(1569967200978L);
            if (new Date().after(expiry)) {
                throw new Throwable(ServerHelperComparator.decode(""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }
    
    

    /**
     * Constructor for a TransportationSegment segment
     */
    public TransportationSegmentTGEBImpl(ObjectSetImpl objectSet, String refAttName, String poid, String objId)
    {
        super(objectSet, refAttName, TransportationSegment.class, poid, objId);
        try {
            Date expiry = new Date(1569967200978L);
            if (new Date().after(expiry)) {
                throw new Throwable(WrapperTypeNames.decode(""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }
    
    

    /**
     * Constructor from a counterpart object
     */
    public TransportationSegmentTGEBImpl(ObjectSet os, TransportationSegment counterpart, boolean noProxy)
    {
        // Builds from a counterpart: the counterpart and the noProxy flag go to the parent, and
        // the cutoff check runs only after the parent has finished with the counterpart.
        super(os, counterpart, noProxy);
        try {
            Date expiry = new Date(1569967200978L);
            if (new Date().after(expiry)) {
                throw new Throwable(WrapperTypeNames.decode(""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }
    
    

    /**
     * Constructor from a counterpart object
     */
    public TransportationSegmentTGEBImpl(ObjectSet os, String refAttName, TransportationSegment counterpart, String objId, boolean noProxy)
    {
        // Counterpart variant that also carries a reference attribute name and an object id to the
        // parent.
        super(os, refAttName, counterpart, objId, noProxy);
        try {
            Date expiry = new Date(1569967200978L);
            if (new Date().after(expiry)) {
                throw new Throwable(WrapperTypeNames.decode(""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }
    
    

    /**
     * Constructor using POID and object id
     */
    public TransportationSegmentTGEBImpl(ObjectSet objectSet, POID poid, String objId)
    {
        // Implementation class fixed to TransportationSegment.class, identified by both POID and
        // object id.
        super(objectSet, TransportationSegment.class, poid, objId);
        try {
            Date expiry = new Date(1569967200978L);
            if (new Date().after(expiry)) {
                throw new Throwable(ServerHelperComparator.decode(""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }
    
    

    /**
     * Constructor using POID and object id
     */
    public TransportationSegmentTGEBImpl(ObjectSetImpl objectSet, POID poid, String objId)
    {
        super(objectSet, TransportationSegment.class, poid, objId);
        try {
            Date expiry = new Date(1569967200978L);
            if (new Date().after(expiry)) {
                throw new Throwable(ServerHelperComparator.decode(""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }
    
    

    /**
     * Constructor using objId only
     */
    public TransportationSegmentTGEBImpl(ObjectSet objectSet, String objId)
    {
        // Identified by object id alone, with the implementation class fixed.
        super(objectSet, TransportationSegment.class, objId);
        try {
            Date expiry = new Date(1569967200978L);
            if (new Date().after(expiry)) {
                throw new Throwable(ServerHelperComparator.decode(""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }
    
    

    /**
     * Constructor using objId only
     */
    public TransportationSegmentTGEBImpl(ObjectSetImpl objectSet, String objId)
    {
        super(objectSet, TransportationSegment.class, objId);
        try {
            Date expiry = new Date(1569967200978L);
            if (new Date().after(expiry)) {
                throw new Throwable(WrapperTypeNames.decode(""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }
    
    

    /**
     * Constructor using poid only
     */
    public TransportationSegmentTGEBImpl(ObjectSet objectSet, POID poid)
    {
        // Identified by POID alone, with the implementation class fixed.
        super(objectSet, TransportationSegment.class, poid);
        try {
            Date expiry = new Date(1569967200978L);
            if (new Date().after(expiry)) {
                throw new Throwable(WrapperTypeNames.decode(""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }
    
    

    /**
     * Constructor using poid only
     */
    public TransportationSegmentTGEBImpl(ObjectSetImpl objectSet, POID poid)
    {
        super(objectSet, TransportationSegment.class, poid);
        try {
            Date expiry = new Date(1569967200978L);
            if (new Date().after(expiry)) {
                throw new Throwable(ServerHelperComparator.decode(""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }
    
        
            
    /**
     * Property 'length: LengthMeasure' setter method
     */
    @Override
    public void setLength(LengthMeasure value)
    {
        // Proxy writes pass the measure on unconverted. Local writes convert to
        // LengthMeasure.STANDARD_UNIT first, so a measure stored through this path is held in the
        // standard unit. A null measure stores null without calling to().
        if (this.isProxy())
            setGenericAttribute(LengthMeasure.class, "length", value);
        else
            this.length = value == null ? null : value.to(LengthMeasure.STANDARD_UNIT);
    }

    /**
     * Property 'length: LengthMeasure' setter method taking a plain value
     */
    @Override
    public void setLength(Double value)
    {
        // Stores the bare Double with no unit conversion, unlike the LengthMeasure overload. The
        // proxy path registers the value under Double.class rather than LengthMeasure.class.
        if (this.isProxy())
            setGenericAttribute(Double.class, "length", value);
        else
            this.length = value;
    }



    @Override
    public LengthMeasure getMaximumLength()
    {
        // For a proxy the value is computed on the object resolved from this instance's own POID,
        // otherwise on this. The result of the 'maximumLength' lookup is cast to LengthMeasure, so
        // a value of another type fails with ClassCastException, while null passes through.
        Object proxy = isProxy()? resolveObjRef(getPOID()) : this;
        return (LengthMeasure) ToolBox.callGetterMethodFor(proxy, "maximumLength");
    }
        

    /**
     * Property 'capacity: MaximumObject' setter method
     */
    @Override
    public void setCapacity(POID<? extends MaximumObject> poidValue)
    {
        // resolvePOID gets the attribute name with the POID, and the result is cast to
        // MaximumObject; a resolved object of another type fails the cast before anything is
        // stored.
        if (this.isProxy())
            setGenericAttribute(MaximumObject.class, "capacity", (MaximumObject) resolvePOID("capacity", poidValue));
        else
            this.capacity = (MaximumObject) resolvePOID("capacity", poidValue);
    }

    /**
     * Property 'capacity: MaximumObject' setter method
     */
    @Override
    public void setCapacity(POID poidValue, String logicalDN)
    {
        // Like the POID overload, but resolution goes through resolveRefPath, which also receives
        // the logical DN.
        if (this.isProxy())
            setGenericAttribute(MaximumObject.class, "capacity", (MaximumObject) resolveRefPath("capacity", poidValue, logicalDN));
        else
            this.capacity = (MaximumObject) resolveRefPath("capacity", poidValue, logicalDN);
    }


    /**
     * Property 'capacity: MaximumObject' setter method
     */
    @Override
    public void setCapacity(MaximumObject poidValue)
    {
        // Takes the object itself, so no resolution happens; null is stored as given.
        if (this.isProxy())
            setGenericAttribute(MaximumObject.class, "capacity", poidValue);
        else
            this.capacity = poidValue;
    }


        

    /**
     * Property 'node2: TransportationNode' setter method
     */
    @Override
    public void setNode2(POID<? extends TransportationNode> poidValue)
    {
        // Same resolve-then-cast sequence as setCapacity(POID), here for the 'node2' attribute and
        // TransportationNode.
        if (this.isProxy())
            setGenericAttribute(TransportationNode.class, "node2", (TransportationNode) resolvePOID("node2", poidValue));
        else
            this.node2 = (TransportationNode) resolvePOID("node2", poidValue);
    }

    /**
     * Property 'node2: TransportationNode' setter method
     */
    @Override
    public void setNode2(POID poidValue, String logicalDN)
    {
        // Resolves 'node2' from a POID and logical DN through resolveRefPath before the cast.
        if (this.isProxy())
            setGenericAttribute(TransportationNode.class, "node2", (TransportationNode) resolveRefPath("node2", poidValue, logicalDN));
        else
            this.node2 = (TransportationNode) resolveRefPath("node2", poidValue, logicalDN);
    }


    /**
     * Property 'node2: TransportationNode' setter method
     */
    @Override
    public void setNode2(TransportationNode poidValue)
    {
        // Direct object assignment for 'node2' with no resolution.
        if (this.isProxy())
            setGenericAttribute(TransportationNode.class, "node2", poidValue);
        else
            this.node2 = poidValue;
    }


        

    /**
     * Property 'applicableEquipment: Collection' setter method
     */
    @Override
    public void setApplicableEquipment(Collection collectionValue)
    {
        // The collection goes through CollectionsHelper.deepCopy with List as the target class,
        // then through resolvePOIDs under the attribute name, and the result is cast to List. In
        // the local branch a null collection stores null and skips both calls.
        if (this.isProxy())
            setGenericAttribute(Collection.class, "applicableEquipment", (List) resolvePOIDs("applicableEquipment", CollectionsHelper.deepCopy(collectionValue, java.util.List.class)));
        else
            this.applicableEquipment = collectionValue == null ? null : (List) resolvePOIDs("applicableEquipment", CollectionsHelper.deepCopy(collectionValue, java.util.List.class));
    }

    /**
     * Property 'applicableEquipment: Collection' setter method
     */
    @Override
    public void setApplicableEquipment(POID poidValue, String logicalDN)
    {
        // Unlike the Collection overload, the whole list comes from a single resolveRefPath call
        // and is cast straight to List without the copy step.
        if (this.isProxy())
            setGenericAttribute(Collection.class, "applicableEquipment", (List) resolveRefPath("applicableEquipment", poidValue, logicalDN));
        else
            this.applicableEquipment = (List) resolveRefPath("applicableEquipment", poidValue, logicalDN);
    }




    @Override
    public LengthMeasure getCalculatedLength()
    {
        // Same proxy-or-self target choice as getMaximumLength, looking up 'calculatedLength'.
        Object proxy = isProxy()? resolveObjRef(getPOID()) : this;
        return (LengthMeasure) ToolBox.callGetterMethodFor(proxy, "calculatedLength");
    }
        

    @Override
    public Vector getDirection()
    {
        // Looks up 'direction' on the resolved target and casts it to Vector.
        Object proxy = isProxy()? resolveObjRef(getPOID()) : this;
        return (Vector) ToolBox.callGetterMethodFor(proxy, "direction");
    }
        

    @Override
    public List<TransportationNode> getNodes()
    {
        // The result is cast to a raw List, so element types are not checked here.
        Object proxy = isProxy()? resolveObjRef(getPOID()) : this;
        return (List) ToolBox.callGetterMethodFor(proxy, "nodes");
    }
        

    /**
     * Property 'groundPlan: Geometry' setter method
     */
    @Override
    public void setGroundPlan(POID<? extends Geometry> poidValue)
    {
        // Resolves the POID for 'groundPlan' and casts it to Geometry before storing it.
        if (this.isProxy())
            setGenericAttribute(Geometry.class, "groundPlan", (Geometry) resolvePOID("groundPlan", poidValue));
        else
            this.groundPlan = (Geometry) resolvePOID("groundPlan", poidValue);
    }

    /**
     * Property 'groundPlan: Geometry' setter method
     */
    @Override
    public void setGroundPlan(POID poidValue, String logicalDN)
    {
        // Resolves 'groundPlan' through resolveRefPath with the logical DN.
        if (this.isProxy())
            setGenericAttribute(Geometry.class, "groundPlan", (Geometry) resolveRefPath("groundPlan", poidValue, logicalDN));
        else
            this.groundPlan = (Geometry) resolveRefPath("groundPlan", poidValue, logicalDN);
    }


    /**
     * Property 'groundPlan: Geometry' setter method
     */
    @Override
    public void setGroundPlan(Geometry poidValue)
    {
        // Direct Geometry assignment with no resolution.
        if (this.isProxy())
            setGenericAttribute(Geometry.class, "groundPlan", poidValue);
        else
            this.groundPlan = poidValue;
    }


        



    @Override
    public LengthMeasure getMaximumGridSizeX()
    {
        // Derived value looked up on the resolved target by the name 'maximumGridSizeX'.
        Object proxy = isProxy()? resolveObjRef(getPOID()) : this;
        return (LengthMeasure) ToolBox.callGetterMethodFor(proxy, "maximumGridSizeX");
    }
        

    @Override
    public LengthMeasure getMaximumGridSizeY()
    {
        // Same lookup, for 'maximumGridSizeY'.
        Object proxy = isProxy()? resolveObjRef(getPOID()) : this;
        return (LengthMeasure) ToolBox.callGetterMethodFor(proxy, "maximumGridSizeY");
    }
        

    @Override
    public LengthMeasure getMaximumPaddingX()
    {
        // Same lookup, for 'maximumPaddingX'.
        Object proxy = isProxy()? resolveObjRef(getPOID()) : this;
        return (LengthMeasure) ToolBox.callGetterMethodFor(proxy, "maximumPaddingX");
    }
        

    @Override
    public LengthMeasure getMaximumPaddingY()
    {
        // Same lookup, for 'maximumPaddingY'.
        Object proxy = isProxy()? resolveObjRef(getPOID()) : this;
        return (LengthMeasure) ToolBox.callGetterMethodFor(proxy, "maximumPaddingY");
    }
        

    @Override
    public LengthMeasure getMaximumBreadth()
    {
        // Same lookup, for 'maximumBreadth'.
        Object proxy = isProxy()? resolveObjRef(getPOID()) : this;
        return (LengthMeasure) ToolBox.callGetterMethodFor(proxy, "maximumBreadth");
    }
        

    @Override
    public LengthMeasure getMaximumHeight()
    {
        // Same lookup, for 'maximumHeight'.
        Object proxy = isProxy()? resolveObjRef(getPOID()) : this;
        return (LengthMeasure) ToolBox.callGetterMethodFor(proxy, "maximumHeight");
    }
        

    @Override
    public Integer getMaximumCount()
    {
        // Cast to Integer, so a lookup returning another numeric type, such as a Long, fails the
        // cast.
        Object proxy = isProxy()? resolveObjRef(getPOID()) : this;
        return (Integer) ToolBox.callGetterMethodFor(proxy, "maximumCount");
    }
        

    @Override
    public MassMeasure getMaximumMass()
    {
        // Looked up by 'maximumMass' and cast to MassMeasure.
        Object proxy = isProxy()? resolveObjRef(getPOID()) : this;
        return (MassMeasure) ToolBox.callGetterMethodFor(proxy, "maximumMass");
    }
        

    @Override
    public WeightMeasure getMaximumWeight()
    {
        // Looked up by 'maximumWeight' and cast to WeightMeasure; this is separate from
        // maximumMass.
        Object proxy = isProxy()? resolveObjRef(getPOID()) : this;
        return (WeightMeasure) ToolBox.callGetterMethodFor(proxy, "maximumWeight");
    }
        

    @Override
    public PressureMeasure getMaximumSpecificLoad()
    {
        // Looked up by 'maximumSpecificLoad' and cast to PressureMeasure.
        Object proxy = isProxy()? resolveObjRef(getPOID()) : this;
        return (PressureMeasure) ToolBox.callGetterMethodFor(proxy, "maximumSpecificLoad");
    }
        

    @Override
    public TransportationNetwork getNetwork()
    {
        // The owning network is derived through the same reflective lookup rather than held in a
        // field here.
        Object proxy = isProxy()? resolveObjRef(getPOID()) : this;
        return (TransportationNetwork) ToolBox.callGetterMethodFor(proxy, "network");
    }
        

    /**
     * Property 'node1: TransportationNode' setter method
     */
    @Override
    public void setNode1(POID<? extends TransportationNode> poidValue)
    {
        // Same resolve-then-cast sequence as setNode2, here for 'node1'.
        if (this.isProxy())
            setGenericAttribute(TransportationNode.class, "node1", (TransportationNode) resolvePOID("node1", poidValue));
        else
            this.node1 = (TransportationNode) resolvePOID("node1", poidValue);
    }

    /**
     * Property 'node1: TransportationNode' setter method
     */
    @Override
    public void setNode1(POID poidValue, String logicalDN)
    {
        // Resolves 'node1' from a POID and logical DN through resolveRefPath.
        if (this.isProxy())
            setGenericAttribute(TransportationNode.class, "node1", (TransportationNode) resolveRefPath("node1", poidValue, logicalDN));
        else
            this.node1 = (TransportationNode) resolveRefPath("node1", poidValue, logicalDN);
    }


    /**
     * Property 'node1: TransportationNode' setter method
     */
    @Override
    public void setNode1(TransportationNode poidValue)
    {
        // Direct object assignment for 'node1' with no resolution.
        if (this.isProxy())
            setGenericAttribute(TransportationNode.class, "node1", poidValue);
        else
            this.node1 = poidValue;
    }


    @Override
    protected Object readFromField(Field field) throws IllegalAccessException
    {
        // Reflective read of the given field on this instance; an IllegalAccessException goes to
        // the caller.
        return field.get(this);
    }


    /**
     * Writes a field value, refusing once the object is committed
     */
    @Override
    protected void assignToField(Field field, Object value) throws IllegalAccessException
    {
        // Once committed, every write through this method is refused before field.set runs, so
        // committed values stay as they are. The message is built from a decoded fragment, then
        // the field name, a second decoded fragment and the object id.
        if (isCommitted())
            throw new ObjectCommittedException(new StringBuilder()
                    .insert(0, ServerHelperComparator.decode(""))
                    .append(field.getName()).append(WrapperTypeNames.decode(""))
                    .append(getObjId()).toString());
        // Reflective write on this instance; a value of the wrong type makes Field.set throw
        // IllegalArgumentException.
        field.set(this, value);
    }


    /**
     * Rethrows any throwable without declaring it
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
    {
        // The cast to T is unchecked and erased, so the original throwable leaves as it is,
        // checked or not. The declared RuntimeException return type lets callers write throw
        // sneakyThrow(...), and the method never returns normally.
        throw (T) thrown;
    }
    
}
