package org.bradetia.dataset.xom;

import java.io.IOException;
import java.lang.reflect.Array;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.security.AccessControlException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import nu.xom.Attribute;
import nu.xom.Element;
import nu.xom.Elements;

import org.apache.log4j.Logger;
import org.bradetia.binding.InvalidOIDException;
import org.bradetia.binding.OID;
import org.bradetia.binding.OIDBase;
import org.bradetia.binding.WOID;
import org.bradetia.dataset.Dataset;
import org.bradetia.dataset.DatasetDTD;
import org.bradetia.dataset.DatasetDTDException;
import org.bradetia.dataset.Par;
import org.bradetia.dataset.TypedElement;
import org.bradetia.jdict.Field;

/**
 * Parent class which provides common behaviour of parameter and object elements.
 **/
public abstract class TypedElementBase extends Element implements TypedElement
{
    private final static Logger log = Logger.getLogger(TypedElementBase.class);

    // the 'type' for this element
    private org.bradetia.jdict.Class classDesc;

    // lazy initializing cache for child nodes
	private List<TypedElement> ops;

	/**
	 * Elements built with this constructor are placed in the dataset DTD namespace URI.
	 */
	TypedElementBase(String s){super(s,"http://dtd.example/dtd/dataset.dtd");}
	TypedElementBase(String s,String nsURI){super(s,nsURI);}
	

    /** get cached type info (lookup faster) */
    public org.bradetia.jdict.Class getClassDesc(){return classDesc;}

    public void setClassDesc(org.bradetia.jdict.Class classDesc){this.classDesc=classDesc;}

    /** label in meta model, by which this object can be identified/dereferenced */
    public String getLabel(){return getAttributeValue("label");}


    /**
     * get  type from meta model gracefully handling synthetic classes (array, etc.)
    **/
    abstract public org.bradetia.jdict.Class getType();

    /** get the name of the data type, which this element represents */
    public String getTypename() throws DatasetDTDException
    {
        // getType() is relied on to fill classDesc as a side effect; if it does not, the next line
        // throws NullPointerException.
        if(null==classDesc) getType();
        return classDesc.getSimpleName();
    }


    /** set type recursively upwards (for Builder) */
    public void setType(org.bradetia.jdict.Class type)
    throws DatasetDTDException
    {
        // A parent that is an array, collection or map has a synthetic type derived from its
        // elements, so the parent is retyped instead of one of its fields.
        boolean possiblyMigrate=false;

        TypedElement parentNode=getParentElement();
        org.bradetia.jdict.Class parentType=null;
        if(parentNode!=null)
        {
            try{
                // A ClassCastException while reading the parent's type is rethrown as
                // DatasetDTDException.
                parentType=parentNode.getType();
            }catch(ClassCastException cce){
                throw new DatasetDTDException(getClass().getName()+".setType(): should not happen: unknown parent node: "+cce.getMessage());
            }
            if(parentType==null)
                throw new DatasetDTDException(getClass().getName()+".setType(): should not happen: parent has no type");

            // parentType is non-null from here on, because a null type has just been rejected.
            if(parentType.isCollection()||
               parentType.isArray()||
               parentType.isMap()
              )
                possiblyMigrate=true;
        }// if



        boolean classDescModified=false;
        if(classDesc==null)
        {
            // type for this object not yet registered
            setSimpleAttribute("type",DatasetDTD.mapClassName2Tag(type.getSimpleName()));
            classDesc=type;
            classDescModified=true;
        }
        else
        if(classDesc!=type)
        {
            // type for this object already registered

            if(classDesc.isInstance(this))classDesc.removeInstance(this);

            // When the type changes, the element is first removed from the old class's instances
            // and then the "type" attribute is rewritten.
            setSimpleAttribute("type",DatasetDTD.mapClassName2Tag(type.getSimpleName()));
            classDesc=type;
            classDescModified=true;
        }

// Example: an element typed Point inside an array parent makes the parent an array class of Point,
// found in the package or created there.
if(possiblyMigrate)
{
        // synthetic classes can only be determined from their context ==> pass 'type' upwards
        // the parent node is either <par> or the parent object

        org.bradetia.jdict.Class newParentType=null;


        // set the type of the parent node - autocreate synthetic class if necessary
        org.bradetia.jdict.Package pkg=getPackage();
        if(parentType.isArray())
        {
            newParentType=pkg.findArrayClass(type.getSimpleName());
            if(newParentType==null)
            {
                newParentType=pkg.addArrayClass(type);
                log.error("adding array class "+newParentType.getSimpleName());
            }
        }
        else
        if(parentType.isCollection())
        {
            newParentType=pkg.findCollectionClass(type.getSimpleName());
            if(newParentType==null)
            {
                newParentType=pkg.addCollectionClass(type);
                log.error("adding collection class "+newParentType.getSimpleName());
            }
        }
        else
        if(parentType.isMap())
        {
            newParentType=pkg.findMapClass(type.getSimpleName());
            if(newParentType==null)
            {
                newParentType=pkg.addMapClass(type);
                log.error("adding map class "+newParentType.getSimpleName());
            }
        }

        // The recursive call carries the new type further up while the ancestors are containers.
        if(newParentType!=null)parentNode.setType(newParentType);
}
else
{
        // For a non-container parent, the field named by this element's label gets the new type,
        // but only when the type actually changed; a missing label or field is an error.
        if(classDescModified&&parentNode!=null)
        {
            String label=getLabel();
            if(label==null||label.length()==0)
                throw new DatasetDTDException(getClass().getName()
                                      +".setType(): no label attribute found");

            Field pField;
            if(parentNode.isInherited())
            pField=parentType.findField(label);
            else
            pField=parentType.findInheritedField(label);
            if(pField==null)
                throw new DatasetDTDException(getClass().getName()
                                      +".setType(): parent (class "+parentType.getSimpleName()
                                      +") has no field matching the label \""+label
                                      +"\" of this <par>");

            // adapt the parent's field type, skip for full fledged meta models
            if(!parentType.isFullyDefined())
            pField.setType(type);
        }// if
}// if
    }// setType()


    /** get the document for this element */
    public Dataset getDataset(){return(Dataset)getDocument().getRootElement();}


    /** get parent of this parameter, if existing, else returns null */
    public TypedElement getParentElement() throws DatasetDTDException
    {
		Element parentNode=(Element)getParent();

        // A parent that is not a TypedElement yields null, the same result as having no parent.
        if(!(parentNode==null||parentNode instanceof TypedElement))
                    return null;

        return(TypedElement)parentNode;
    }


    /** set an attribute value as simple text */
    protected void setSimpleAttribute(String name,String value)
    {
        // An existing attribute is updated in place; a new one is only added when none exists
        // under this name.
        Attribute attr=getAttribute(name);
        if(null!=attr) attr.setValue(value);
        else addAttribute(new Attribute(name,value));
    }


    /** sets or adds an attribute as simple text */
    public void setAttributeValue(String name,String value){setSimpleAttribute(name,value);}

    protected void setOrAddAttribute(String name,String value){setSimpleAttribute(name,value);}

    public org.bradetia.jdict.Class getClassType(){return getClassDesc();}

    public void setClassType(org.bradetia.jdict.Class classType){setClassDesc(classType);}

    public org.bradetia.jdict.Class getTypeClass(){return getClassDesc();}

    public void setTypeClass(org.bradetia.jdict.Class typeClass){setClassDesc(typeClass);}

    org.bradetia.jdict.Package getJdictPackage() throws DatasetDTDException{return getPackage();}


    /** get version attribute */
    public String getVersion(){return getAttributeValue("version");}

    /** set version attribute */
    public void setVersion(String version){setSimpleAttribute("version",version);}


    /** get creator attribute */
    public String getCreator(){return getAttributeValue("creator");}

    /** set creator attribute */
    public void setCreator(String creator){setSimpleAttribute("creator",creator);}


    /**
     * get 'inherited' attribute, which signifies whether a par
     * belongs to the objects parents {true) or is uniquely its own (false)
    **/
    public boolean isInherited(){return false;};


    /** get list of parameters for this object */
    public List<Par> getParameters()
    {
		// Returns an unmodifiable snapshot of the direct "par" children; each of them must
		// implement Par, or the cast fails.
		List<Par> parList=new ArrayList<Par>();
            
		Elements pars=getChildElements("par");
			for(int i=0;i<pars.size();i++)parList.add((Par)pars.get(i));
      return Collections.unmodifiableList(parList);
	}

    /** get list of objects for this object */
    public List<org.bradetia.dataset.Object> getObjects()
    {
		List<org.bradetia.dataset.Object> objectList=new ArrayList<org.bradetia.dataset.Object>();
            
		Elements objects=getChildElements("object");
			for(int i=0;i<objects.size();i++)objectList.add((org.bradetia.dataset.Object)objects.get(i));
      return Collections.unmodifiableList(objectList);
	}


    /** get list of all objects and parameters of this node, optionally in the transitive closure of this node */
	public List<TypedElement> getObjectsAndParameters(boolean deep)
	{
		// Order is breadth-first per level: direct children first, then each child's subtree, e.g.
		// children A, B where A holds A1 give [A, B, A1].
		List<TypedElement> ops2=new ArrayList<TypedElement>();
		ops2.addAll(getObjectsAndParameters());
		if(deep)
		{
			// ops has been filled by the call above, so it is non-null here.
			Iterator iter=ops.iterator();
			while(iter.hasNext())
			{
				TypedElement opNode=(TypedElement)iter.next();
				ops2.addAll(opNode.getObjectsAndParameters(true));
			}
		}
		return ops2;
	}


    /** get cached paramater/object node (lazy initializing cache for child nodes) */
    public synchronized List<TypedElement> getObjectsAndParameters()
    {
        // The list is built once from the direct TypedElement children in document order; this
        // method does not rebuild it after later child changes.
        if (ops==null)
        {
            ops=new ArrayList<TypedElement>();
            Element child;
            Elements children=getChildElements();
            for (int i=0;i<children.size();i++)
            {
                child=children.get(i);
                if (!(child instanceof TypedElement))continue;
                ops.add((TypedElement)child);
            }
        }

        return ops;
    }// getObjectsAndParameters()



    /**     Removes all <parameter> and <object> elements in the transitive
     * closure of this element. Also de-registers them from their respective meta model classes
     * 
     * NOTE: recursive impact (slow!)
    **/
    public void removeObjectsAndParameters()
    {
        Element child;
        Elements children=getChildElements();
        // Descendants are deregistered before their parent; the elements stay in the XML tree,
        // only their registrations with meta model classes are dropped.
        for(int i=0;i<children.size();i++)
        {
                child=children.get(i);
            if(child instanceof org.bradetia.dataset.Object)
            {
                    ObjectImpl obj=(ObjectImpl)child;
                    obj.removeObjectsAndParameters();

                    obj.unRegister();

                    DatasetDTD.getObjectClass().removeInstance(child);
            }else if(child instanceof Par){
                Par par=(Par)child;
                    par.removeObjectsAndParameters();

                    par.getType().removeInstance(child);

                    DatasetDTD.getParClass().removeInstance(child);
            }
        }
    }// removeObjectsAndParameters()


    /**     returns the node object for one of this node's direct children
     * of type <parameter> or <object>, referenced by its 'label' attribute
     * NOTE: passed label MUST be unique!
     * NOTE: returns null if the specified parameter could not be found
    **/
    public TypedElement getElement(String label)
    {
        // Fills the child cache before searching; the first child with a matching label is
        // returned.
        getObjectsAndParameters();

        Iterator iter=ops.iterator();
        while(iter.hasNext())
        {
        TypedElement element=(TypedElement)iter.next();
            if(element.getLabel().equals(label))
                return element;
        }// while

        return null;
    }


    /** optimized version of getElement (does not search through
     * whole child collection if the element at 'index' matches)
     * may return a << stale >> node, if new <object> nodes
     * have been inserted AND dereferenced during binding !
     * NOTE: 'index' is only a hint!
     * NOTE: returns null if no matching parameter was found
     **/
    public TypedElement getElement(int index,String label)
    {
        try{
            // A label mismatch at the hinted index falls back to the linear search by label.
            TypedElement te=elementAt(index);
            if(te.getLabel().equals(label))return te;
        }catch(IndexOutOfBoundsException aiobe){ /* try to search the node linearly ...  */ }
        TypedElement te=getElement(label);
        return te;
    }



    /**     returns the node object for one of this node's direct children
     * of type <parameter> or <object>, referenced by its ordinal number
    **/
    public TypedElement elementAt(int index) throws IllegalArgumentException
    {
        getObjectsAndParameters();
        try{return ops.get(index);}
        catch(ArrayIndexOutOfBoundsException aiobe)
        {
            throw new IllegalArgumentException(
                "parameter index (="+index+") out of bounds for "
                +((this instanceof Par)?"Par":"Object")
                +" of type "+this.getTypename());
        }
    }



    /** parameter-level read access:
     * get value of parameter (d) or object (wd) to which this node refers
     * NOTE: polymorphic!
    **/
    public Object getValueX()
    throws java.security.AccessControlException,IOException,InvalidOIDException
    {
        // The base class supports no parameter-level access; subclasses that hold values override
        // this.
        throw new UnsupportedOperationException(
            "parameter-level access not supported "
            +" for element type "+getType().getSimpleName());
    }


    /** parameter-level write access: set value of parameter (d) or object (wd) to which this node refers
     * NOTE: polymorphic!
    **/
    public void setValueX(Object value)
    throws java.security.AccessControlException,IOException,IllegalArgumentException
    {
        throw new UnsupportedOperationException(
              "parameter-level access not supported "
              +" for element type "+getType().getSimpleName());
    }


    /** get 'ref' attribute
     * NOTE: polymorphic!
    **/
    public String getRef()
    throws java.security.AccessControlException
    {
        throw new UnsupportedOperationException(
          "parameter-level access not supported "
          +" for element type "+getType().getSimpleName());
    }


    /** container-level write access: set value of parameter 'index' or object to which this node refers */
    public void setValueX(int index,Object value) throws IOException
    {
        // Only Par children can be written at container level; object children are rejected.
        TypedElement element=elementAt(index);
        if (element instanceof Par)((Par)element).setValueX(value);
        else
        throw new UnsupportedOperationException(
            "setting values of objects not supported yet");
    }


    /** container-level write access: set value of parameter 'name' or object to which this node refers */
    public void setValueX(String label,Object value) throws IOException,IllegalArgumentException
    {
        TypedElement element=getElement(label);
        if(element==null)
            throw new IllegalArgumentException(
                "parameter \""+label+"\" does not exist");
        if (element instanceof Par) ((Par)element).setValueX(value);
        else
        throw new UnsupportedOperationException(
            "setting values of objects not supported yet");
    }


    public void setValueX(int index, String name,Object value) throws IOException,IllegalArgumentException
    {
        TypedElement element=getElement(index,name);
        if(element==null)
            throw new IllegalArgumentException(
                "parameter \""+name+"\" does not exist");
        if (element instanceof Par) ((Par)element).setValueX(value);
        else
        throw new UnsupportedOperationException(
            "setting values of objects not supported yet");
    }

    /**     Tests if a tree element references a specified target element
     * (otherwise: does not reference).
     * Allows prunable recursive search through all contained
     * 'deep' references (container objects are not evaluated as references).
    **/
	public boolean refersTo(TypedElement target)
	{
		// Only called on Par elements, because of this cast. A direct reference matches when
		// lookUp returns the identical target object.
		String ref=((Par)this).getRef();
		if(ref!=null)
			if(ObjectImpl.lookUp(ref)==target)
				return true;

		// return if this element is not a container
		if(!(getType().isArray()||getType().isCollection()||getType().isMap()))return false;

		// iterate through references of this container element
		for(Iterator iComp=getParameters().iterator();iComp.hasNext();)
		{
			// refersTo() recursion on each reference of this container node
			TypedElement te=(TypedElement)iComp.next();
			if(te.refersTo(target)) return true;
		}// for references

		return false;
	}


    public boolean refersTo(OID target) throws InvalidOIDException
    {
	    // A malformed ref makes the WOID constructor throw InvalidOIDException, which propagates
	    // to the caller.
	    WOID woid=null;
		String ref=((Par)this).getRef();
		if(ref!=null)
			woid=new WOID(ref);
		if(woid!=null)
			if(target.equals(woid))return true;

		// return if this element is not a container
		if(!(getType().isArray()||getType().isCollection()||getType().isMap()))return false;

		// iterate through references of this container element
		for(Iterator iComp=getParameters().iterator();iComp.hasNext();)
		{
			// refersTo() recursion on each reference of this container node
			TypedElement te=(TypedElement)iComp.next();
			if(te.refersTo(target)) return true;
		}// for references

		return false;
	}


    /**
     * get a list of all objects of class 'className' which
     * have a reference to *this* object in the specified field
     * search also includes array/collection/map container nodes,
     *  pointing to an element of the specified type
     * The returned list can be empty.
     * Also see refersTo method
    **/
    public List<TypedElement> getReferencesFrom(String className,String fieldName)
    throws DatasetDTDException
    {
        // className is resolved in the package of this element's own type.
        org.bradetia.jdict.Package pkg=getType().getPackage();
        org.bradetia.jdict.Class cls=pkg.findClass(className);
        if(cls==null)throw new DatasetDTDException("no such class: "+className);

        // find field and index of field in extent
        List fields=cls.getInheritedFields();
        Field field=null;
        int fIndex=-1;
        // The loop does not stop at a match, so if several inherited fields share the name, the
        // last one wins. fIndex is then used as the child position in every instance, e.g. the
        // third inherited field is read with elementAt(2).
        for(int i=0;i<fields.size();i++)
        {
            if(((Field)fields.get(i)).getName().equals(fieldName))
            {
                fIndex=i;
                field=(Field)fields.get(i);
            }
        }// for fields
        if(field==null)
            throw new DatasetDTDException(
"no such field: "+fieldName+" in class: "+cls.getSimpleName());

        org.bradetia.jdict.Class fType=field.getType();
        org.bradetia.jdict.Class cType=fType;
        // Nested containers are unwrapped down to the element type, e.g. an array of lists of
        // Point gives Point.
        while(cType.isArray()||cType.isCollection()||cType.isMap()
        )cType=cType.getComponentType();

        // check class compatibility
        try{
            // Both Java classes must be loadable, although compatibility itself is decided on the
            // meta model's inherited classes.
            java.lang.Class jcls=getType().getJavaClass();
            java.lang.Class jcCls=cType.getJavaClass();
            if(jcls==null||jcCls==null)
                throw new DatasetDTDException(
                    "no Java implementation found: cannot check compatibility of field type "
                    +cType.getSimpleName()+" with class "+getType().getSimpleName());
            if(!getType().getInheritedClasses().contains(cType))
                throw new DatasetDTDException(
                    "not compatible: class "+ getType().getSimpleName()
                    +" cannot be referenced from field "+fieldName
                    +" (type "+cType.getSimpleName()+") in class "+cls.getSimpleName());
        }catch(java.lang.ClassNotFoundException cnfe){
            throw new DatasetDTDException(
                "cannot check compatibility of field type "
                +cType.getSimpleName()+" with class "+getType().getSimpleName());
        }

        // iterate through extent, find all elements with reference field to this node
        List<TypedElement> referrees=new ArrayList<TypedElement>();
        Iterator iInst=cls.getExtent().iterator();
        OID oid=null;
        try{
            // This element must be an ObjectImpl. If its internal id is not a valid OID, the catch
            // below compares by object identity instead.
            oid=new OIDBase(((ObjectImpl)this).internalId);

            while(iInst.hasNext())
            {
                TypedElement te=(TypedElement)iInst.next();
                // Each instance of the extent is expected to have a child at fIndex.
                TypedElement tei=te.elementAt(fIndex);
                if(tei.refersTo(oid))referrees.add(te);
            }// while
            return referrees;
        }catch(InvalidOIDException iexc){
          // this node does not have a valid internal id
          // compare Object identity instead

            while(iInst.hasNext())
            {
                TypedElement te=(TypedElement)iInst.next();
                TypedElement tei=te.elementAt(fIndex);
                if(tei.refersTo(this))referrees.add(te);
            }// while
            return referrees;
          }
    }// getReferencesFrom()



    /** returns the package for this element */
    org.bradetia.jdict.Package getPackage() throws DatasetDTDException
    {
        return((Dataset)getDocument().getRootElement()).getPackage();
    }


    /**
     * The cache belongs to each element instance, so every element performs its own constructor
     * lookups.
     */
    private Map<org.bradetia.jdict.Class,Constructor> constructors=new HashMap<org.bradetia.jdict.Class,Constructor>();
    private Class[] ctorArgTypes={TypedElement.class};

    /**     performs lookup and caching of the constructor of a type
     * which takes a TypedElement as its argument
    **/
    protected Constructor lookupConstructor(org.bradetia.jdict.Class type)
    throws java.lang.ClassNotFoundException,
           java.lang.NoSuchMethodException,
           java.lang.IllegalAccessException,
           java.lang.InstantiationException
    {

        Constructor elementCtor=constructors.get(type);

        if(elementCtor==null)
        {
            // Looks up a public constructor that takes exactly one TypedElement argument.
            elementCtor=type.getConstructor(ctorArgTypes);
            constructors.put(type,elementCtor);
        }
        return elementCtor;
    }// lookupConstructor()


    /**     creates an instance of the JVM object represented by this element.
     * NB: impls must be present in the CLASSPATH
     * 
     * throws {@link java.lang.InstantiationException} if this is a null parameter
     * or if instantiation fails for some other reason
    **/
    public Object getInstance()
    throws java.lang.ClassNotFoundException,
           java.lang.IllegalAccessException,
           java.lang.InstantiationException,
           java.lang.reflect.InvocationTargetException,
           java.lang.NoSuchMethodException,
           java.io.IOException
    {
        // Order matters: null parameters are rejected first, then simple and enum types, arrays,
        // collections and maps are converted from getValueX(); only other types are built
        // reflectively.
        if(this instanceof Par&&((Par)this).isNull())
          throw new InstantiationException("invalid attempt to instantiate null object of type "+getType());

        // simple types and enums: the value of this element
        if(getType().isSimpleType()||getType().isEnum())
        {
            try{
                return getValueX();
            }catch(InvalidOIDException ioex){
                throw new InstantiationException(ioex.toString());
            }
        }

        if(getType().isArray())
        {
            try{
                return getInstanceArray(getValueX());
            }catch(InvalidOIDException ioex){
                throw new InstantiationException(ioex.toString());
            }
        }

        if(getType().isCollection())
        {
            try{
                return getInstanceList(getValueX());
            }catch(InvalidOIDException ioex){
                throw new InstantiationException(ioex.toString());
            }
        }

        if(getType().isMap())
        {
            try{
                return getInstanceMap(getValueX());
            }catch(InvalidOIDException ioex){
                throw new InstantiationException(ioex.toString());
            }
        }


        Constructor objCtor=lookupConstructor(getType());
        // The element itself is passed, so the bound class reads its state from this node.
        Object[] ctorArgs={this}; // a TypedElement as a c'tor arg !
        return objCtor.newInstance(ctorArgs);
    }// getInstance()




 /**      Tests whether the XML representation of this object is
   * identical to the XML of another object's.
  **/
    public boolean equalContents(TypedElement typedElem)
    throws DatasetDTDException
    {
		// class check
		if(!getClass().equals(typedElem.getClass()))return false;

		// check for attributes
    	if(getAttributeCount()!=((Element)typedElem).getAttributeCount())return false;
		// Equal counts plus every attribute of this element being present with the same value in
		// the other element means both sets match, regardless of attribute order.
		for(int i=0;i<getAttributeCount();i++)
		{
    		Attribute attr=getAttribute(i);
    		String thisValue=attr.getValue();
			String otherValue=((Element)typedElem).getAttributeValue(attr.getLocalName(),attr.getNamespaceURI());
			// the simple case (most values) --- no attribute value
    		if(otherValue==null)return false;
    		if(!thisValue.equals(otherValue))return false;
		}

		// put objects in a HashMap, parameters in another HashMap
		Map<String,org.bradetia.dataset.Object>objMap=new HashMap<String,org.bradetia.dataset.Object>();
		Map<String,Par>parMap=new HashMap<String,Par>();
		// Objects are keyed by id and parameters by label; duplicate keys overwrite earlier
		// entries.
		for(TypedElement te:getObjectsAndParameters())
		{
    		if(te instanceof org.bradetia.dataset.Object)
    		{
				org.bradetia.dataset.Object obj=(org.bradetia.dataset.Object)te;
				objMap.put(obj.getId(),obj);
			}
			else
			if(te instanceof Par)
			{
				Par par=(Par)te;
				parMap.put(par.getLabel(),par);
			}
			else throw new DatasetDTDException("unknown TypedElement type encountered: "+te.getClass().getName());
		}// for

		// get objects/parameters of 'typedElem' and look each one up in the HashMaps
    	List<org.bradetia.dataset.Object> teObjList=typedElem.getObjects();
    	// Counts are compared first, so the lookups below need only check one direction.
    	if(objMap.size()!=teObjList.size())return false;
    	List<Par> teParList=typedElem.getParameters();
    	if(parMap.size()!=teParList.size())return false;

    	// if all objects/parameters exist,
        // check for equality of their 'wrappers'
    	for(org.bradetia.dataset.Object obj:teObjList)
    	{
        	// Matching children are compared recursively with equalContents.
        	if(objMap.get(obj.getId())==null||!objMap.get(obj.getId()).equalContents(obj))
				return false;
		}
    	for(Par par:teParList)
    	{
        	if(parMap.get(par.getLabel())==null||!parMap.get(par.getLabel()).equalContents(par))
				return false;
		}
		return true;
	}






    /**     converts an array of (XML representations of) of array elements
     * into an array with real Java instances of the specified component type.
     * The result of this operation can be passed to Java's
     * java.lang.reflect.Method and java.lang.reflect.Constructor
     * invocation mechanism.
     * This utility function is a helper function for
     * getInstance().
     * NOTE: 'items' are passed as Object's and are assumed to be TypedElements
    **/
public Object[] getInstanceArray(Object[] items2)
throws java.lang.ClassNotFoundException,
       java.lang.IllegalAccessException,
       java.lang.InstantiationException,
       java.lang.reflect.InvocationTargetException,
       java.lang.NoSuchMethodException,
       java.io.IOException
{
    // The cast to Object selects the static overload; without it this method would call itself
    // endlessly.
    return getInstanceArray((Object)items2);
}// getInstanceArray()




public static Object[] getInstanceArray(Object items)
throws java.lang.ClassNotFoundException,
       java.lang.IllegalAccessException,
       java.lang.InstantiationException,
       java.lang.reflect.InvocationTargetException,
       java.lang.NoSuchMethodException,
       java.io.IOException
{
    // items must be an Object[]; a primitive array passes this check but fails the cast below.
    if(!items.getClass().isArray())
      throw new IllegalArgumentException("argument is not an Array object");

	List<Object> instances=new ArrayList<Object>();
    Object elem;
    org.bradetia.jdict.Class compClass=null;
    for(int i=0;i<((Object[])items).length;i++)
    {
        elem=((Object[])items)[i];

        // OIDs in arrays are not resolved
        if(elem instanceof OID)
        {
          throw new IllegalStateException("not yet implemented OID resolution in arrays");
        }

        // The component type is read once, from the first element's parent container.
        if(i==0)
        {
            // component type is taken from the parent container's type
            compClass=((TypedElement)elem).getParentElement().getType().getComponentType();

            if(compClass==null)throw new InstantiationException("couldn't find array type in meta model");
        }

            // Each element is converted recursively, so nested containers become nested Java
            // values.
            instances.add(((TypedElement)elem).getInstance());

    }// for


    // no element to read the component type from: an empty untyped array
    if(compClass==null)return new Object[0];

    // find the corresponding Java Class
    java.lang.Class c=compClass.getJavaClass();

    // typed empty array, so that toArray() returns an array of the component type
	Object[] aa=(Object[])Array.newInstance(c,0);
    return instances.toArray(aa);
}// getInstanceArray()




    /**     converts a collection of (XML representations of) of collection elements
     * into a list with real Java instances of the specified component type.
     * The result of this operation can be passed as an argument
     * to Java's java.lang.reflect.Method and java.lang.reflect.Constructor
     * invocation mechanism.
     * This utility function is a helper function for
     * getInstance()
    **/
public List<Object> getInstanceList(Collection<TypedElement> items2)
throws java.lang.ClassNotFoundException,
       java.lang.IllegalAccessException,
       java.lang.InstantiationException,
       java.lang.reflect.InvocationTargetException,
       java.lang.NoSuchMethodException,
       java.io.IOException
{
    // The cast to Object selects the static overload instead of this method.
    return getInstanceList((Object)items2);
}// getInstanceList()


public static List<Object> getInstanceList(Object items2)
    throws java.lang.ClassNotFoundException,
       java.lang.IllegalAccessException,
       java.lang.InstantiationException,
       java.lang.reflect.InvocationTargetException,
       java.lang.NoSuchMethodException,
       java.io.IOException
{
    List<Object> l;

    try{
        // A non-List argument fails this cast and is reported as IllegalArgumentException.
        l=(List<Object>)items2;
    }catch(ClassCastException cce){
        throw new IllegalArgumentException("argument is not a List object",cce);
    }

    Object elem;
    // The list passed in is converted in place and returned, so it must be modifiable; OID
    // elements are left unchanged.
    for(int i=0;i<l.size();i++)
    {
        elem=l.get(i);

        // OIDs are kept as they are
        if(elem instanceof OID)
        {
            l.set(i,elem);
            continue;
        }

        l.set(i,((TypedElement)elem).getInstance());
    }// for

    return l;
}// getInstanceList()






    /**     converts a Map of (XML representations of) of map elements into an
     * actual {@link java.util.Map} of the specified component type
     * The result of this operation can be passed as an argument
     * to Java's java.lang.reflect.Method and java.lang.reflect.Constructor
     * invocation mechanism.
     * This utility function is a helper function for
     * getInstance()
    **/
public Map<String,Object> getInstanceMap(Map<String,TypedElement> items2)
    throws java.lang.ClassNotFoundException,
       java.lang.IllegalAccessException,
       java.lang.InstantiationException,
       java.lang.reflect.InvocationTargetException,
       java.lang.NoSuchMethodException,
       java.io.IOException
{
    // The cast to Object selects the static overload instead of this method.
    return getInstanceMap((Object)items2);
}


    public static Map<String,Object> getInstanceMap(Object items2)
    throws java.lang.ClassNotFoundException,
       java.lang.IllegalAccessException,
       java.lang.InstantiationException,
       java.lang.reflect.InvocationTargetException,
       java.lang.NoSuchMethodException,
       java.io.IOException
{
    Map<String,Object> m;

    try{
        // A non-Map argument fails this cast and is reported as IllegalArgumentException.
        m=(Map<String,Object>)items2;
    }catch(ClassCastException cce){
        throw new IllegalArgumentException("argument is not a Map object",cce);
    }

Object elem;
// Values are replaced in the passed map; putting to existing keys leaves the key set unchanged
// during this iteration for standard maps such as HashMap.
for(String key:m.keySet())
{
        elem=m.get(key);

        // OIDs are kept as they are
        if(elem instanceof OID)
        {
            m.put(key,elem);
            continue;
        }

        m.put(key,((TypedElement)elem).getInstance());
}// for

return m;
}// getInstanceMap()

}// class TypedElementBase
