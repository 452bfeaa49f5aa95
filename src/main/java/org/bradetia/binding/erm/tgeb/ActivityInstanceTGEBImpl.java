/*
 * Represents a persisted activity instance: its plan, parameter sets, inputs, four date strings,
 * product and resource lists and executor. Values live either in this object's own fields or, when
 * isProxy() is true, behind the inherited setGenericAttribute store. Every getter reads through
 * getGenericAttribute, whichever mode the object is in. Each setter first branches on isProxy()
 * and then stores the value, which it takes either as a direct object, as a POID resolved by
 * resolvePOID(s), or as a POID plus a path resolved by resolveRefPath. assignToField and
 * readFromField are the reflective hooks the superclass can use to write and read the declared
 * fields.
 */
package org.bradetia.binding.erm.tgeb;

import java.lang.reflect.Field;
import java.util.Collection;
import java.util.Date;
import java.util.List;

import org.bradetia.binding.POID;
import org.bradetia.binding.erm.ActivityInstance;
import org.bradetia.binding.erm.ActivityTemplate;
import org.bradetia.binding.erm.ApplicationProcess;
import org.bradetia.binding.erm.InformationObject;
import org.bradetia.binding.erm.ParameterSet;
import org.bradetia.binding.erm.Resource;
import org.bradetia.dataset.RepositoryException;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;
import org.bradetia.util.CollectionsHelper;
import org.bradetia.util.json.JSONArray;

public class ActivityInstanceTGEBImpl extends ErmObjectTGEBImpl implements ActivityInstance
{
  /**
   * Backing fields for non-proxy objects; the attribute names passed to the generic accessors
   * below are spelled exactly as these fields.
   */
  protected ActivityTemplate plan;
  protected ParameterSet parameters;
  /**
   * Dates are held as plain strings; nothing in this class parses or validates their format.
   */
  protected String plannedEndDate;
  protected ParameterSet inputs;
  protected List<Resource> assignedResources;
  protected String plannedStartDate;
  protected String endDate;
  protected List<InformationObject> products;
  protected String startDate;
  protected ApplicationProcess executor; 

  @Override
  protected void     assignToField(java.lang.reflect.Field field,Object value) throws IllegalAccessException
  {
    // Writes through this hook fail once the object is committed; the message joins two decoded
    // fragments with the field name and getObjId(), and insert at position 0 of an empty builder
    // behaves like an append.
    if(isCommitted()) throw new ObjectCommittedException(new StringBuilder()
      .insert(0, JSONArray.decode("")).append(field.getName())
      .append(RepositoryException.decode("")).append(getObjId()).toString()
    );
    // Reflection rejects a value whose type does not match the field with
    // IllegalArgumentException, so callers must pass a value of the declared type or null.
    field.set(this,value);
  }
  @Override
  protected Object readFromField(java.lang.reflect.Field field) throws IllegalAccessException
  {
    // Reads carry no committed check, so fields stay readable after commit.
    return(field.get(this));
  }

    // Every constructor refuses to create the object once the fixed expiry date has passed.
    protected ActivityInstanceTGEBImpl(ObjectSetImpl objectSet, Class classType, String className)
    {
        super( objectSet, classType, className);
        // The Throwable is created and caught here only so rethrowUnchecked can pass it on without
        // a throws clause; callers receive a plain Throwable, which a catch (Exception) block does
        // not stop.
        try {
            // The check runs after super(...) returns, so the superclass has already initialised
            // the object by the time this test can fail.
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(JSONArray.decode(""));
            }
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * Public constructors fix the class type to ActivityInstance.class, while the protected ones
     * take a classType argument so subclasses can pass their own type.
     */
    public ActivityInstanceTGEBImpl(ObjectSet objectSet, String className)
    {
        super( objectSet, ActivityInstance.class, className);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(RepositoryException.decode(""));
            }
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    protected ActivityInstanceTGEBImpl(ObjectSet objectSet, Class classType, POID poid, String folder)
    {
        super( objectSet, classType, poid, folder);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(JSONArray.decode(""));
            }
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * Same parameter pattern as the ObjectSetImpl constructor above, but accepting the ObjectSet
     * type; which one runs is chosen at compile time from the argument's static type.
     */
    protected ActivityInstanceTGEBImpl(ObjectSet objectSet, Class classType, String className)
    {
        super( objectSet, classType, className);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(RepositoryException.decode(""));
            }
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    protected ActivityInstanceTGEBImpl(ObjectSet objectSet, Class classType, POID poid)
    {
        super( objectSet, classType, poid);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(JSONArray.decode(""));
            }
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    public ActivityInstanceTGEBImpl(ObjectSet objectSet, POID poid)
    {
        super( objectSet, ActivityInstance.class, poid);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(RepositoryException.decode(""));
            }
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

	public ActivityInstanceTGEBImpl(ObjectSet objectSet, POID poid,String folder)
	{
		super(objectSet, ActivityInstance.class, poid, folder);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(JSONArray.decode(""));
            }
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
	}

    protected ActivityInstanceTGEBImpl(ObjectSetImpl objectSet, Class classType, POID poid, String folder)
    {
        super( objectSet, classType, poid, folder);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(RepositoryException.decode(""));
            }
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    protected ActivityInstanceTGEBImpl(ObjectSetImpl objectSet, Class classType, POID poid)
    {
        super( objectSet, classType, poid);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(JSONArray.decode(""));
            }
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * Passes realType and schema through to the superclass alongside the fixed
     * ActivityInstance.class.
     */
    public ActivityInstanceTGEBImpl(ObjectSet objectSet, java.lang.String realType, java.lang.String schema, java.lang.String className)
    {
        super( objectSet, realType, ActivityInstance.class, schema, className);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(RepositoryException.decode(""));
            }
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

	public ActivityInstanceTGEBImpl(ObjectSetImpl objectSet, POID poid,String folder)
	{
		super(objectSet, ActivityInstance.class, poid, folder);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(JSONArray.decode(""));
            }
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
	}

   protected ActivityInstanceTGEBImpl(ObjectSet objectSet, java.lang.String realType, Class classType, java.lang.String schema, java.lang.String className)
    {
        super( objectSet, realType, classType,  schema, className);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(RepositoryException.decode(""));
            }
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    public ActivityInstanceTGEBImpl(ObjectSetImpl objectSet, POID poid)
    {
        super( objectSet, ActivityInstance.class, poid);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(JSONArray.decode(""));
            }
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

   protected ActivityInstanceTGEBImpl(ObjectSetImpl objectSet, java.lang.String realType, Class classType, java.lang.String schema, java.lang.String className)
    {
        super( objectSet, realType, classType,  schema, className);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(RepositoryException.decode(""));
            }
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

	/**
	 * Hands the given ActivityInstance, id and all flag unchanged to the superclass constructor;
	 * no field is set here.
	 */
	public ActivityInstanceTGEBImpl(ObjectSet objectSet, java.lang.String className,ActivityInstance erf, java.lang.String id, boolean all)
	{
		super(objectSet, className,erf, id, all);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(JSONArray.decode(""));
            }
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
	}

    public ActivityInstanceTGEBImpl(ObjectSetImpl objectSet, String className)
    {
        super( objectSet, ActivityInstance.class, className);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(RepositoryException.decode(""));
            }
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

	/**
	 * Forwards the given ActivityInstance and the deep flag to the superclass; any copying is
	 * decided there.
	 */
	public ActivityInstanceTGEBImpl(ObjectSet objectSet, ActivityInstance erf, boolean deep)
	{
		super(objectSet,erf,deep);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(JSONArray.decode(""));
            }
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
	}

    public ActivityInstanceTGEBImpl(ObjectSetImpl objectSet, java.lang.String realType, java.lang.String schema, java.lang.String className)
    {
        super( objectSet, realType, ActivityInstance.class, schema, className);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(RepositoryException.decode(""));
            }
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

	@Override
	public ActivityTemplate getPlan()
	{      
		// Reads through the generic store even for non-proxy objects, whereas setPlan writes the
		// field directly in that case.
		return getGenericAttribute(ActivityTemplate.class,"plan");
	}
	@Override
	public void setPlan(ActivityTemplate plan)
	{     
      // Proxy objects keep no local value: the write goes to the generic store and the field is
      // left untouched.
      if(this.isProxy())
	  {
		setGenericAttribute(ActivityTemplate.class,"plan", plan);
	 	return;
	  }
      
      this.plan=plan;
	}

    @Override
    public void setPlan( POID<? extends ActivityTemplate> plan)
	{   
      
      if(this.isProxy())
	  {
		// The POID is resolved with the attribute name as context; the cast throws
		// ClassCastException if the resolved object is not an ActivityTemplate.
		setGenericAttribute(ActivityTemplate.class,"plan", (ActivityTemplate) resolvePOID("plan",plan));
	 	return;
	  }
      // Non-proxy path applies the same resolution but assigns the field directly.
      this.plan=(ActivityTemplate)resolvePOID("plan",plan);
	}

	@Override
	public String getStartDate()
	{      
		// Same read pattern as getPlan; the returned string is whatever was stored, possibly null.
		return getGenericAttribute(String.class,"startDate");
	}
	@Override
	public void setStartDate(String startDate)
	{     
      if(this.isProxy())
	  {
		setGenericAttribute(String.class,"startDate", startDate);
	 	return;
	  }
      
      // Plain field assignment: no format check and no committed check on this path.
      this.startDate=startDate;
	}
	 
	@Override
	public String getEndDate()
	{      
		return getGenericAttribute(String.class,"endDate");
	}
	@Override
	public void setEndDate(String endDate)
	{     
      if(this.isProxy())
	  {
		setGenericAttribute(String.class,"endDate", endDate);
	 	return;
	  }
      
      this.endDate=endDate;
	}
	 
	@Override
	public String getPlannedStartDate()
	{      
		return getGenericAttribute(String.class,"plannedStartDate");
	}
	@Override
	public void setPlannedStartDate(String plannedStartDate)
	{     
      if(this.isProxy())
	  {
		setGenericAttribute(String.class,"plannedStartDate", plannedStartDate);
	 	return;
	  }
      
      this.plannedStartDate=plannedStartDate;
	}
	 
	@Override
	public String getPlannedEndDate()
	{      
		return getGenericAttribute(String.class,"plannedEndDate");
	}
	@Override
	public void setPlannedEndDate(String plannedEndDate)
	{     
      if(this.isProxy())
	  {
		setGenericAttribute(String.class,"plannedEndDate", plannedEndDate);
	 	return;
	  }
      
      this.plannedEndDate=plannedEndDate;
	}
	 
	@Override
	public ParameterSet getParameters()
	{      
		// Returns the parameter set the same way for proxy and non-proxy objects.
		return getGenericAttribute(ParameterSet.class,"parameters");
	}
	@Override
	public void setParameters(ParameterSet parameters)
	{     
      if(this.isProxy())
	  {
		setGenericAttribute(ParameterSet.class,"parameters", parameters);
	 	return;
	  }
      
      this.parameters=parameters;
	}

    @Override
    public void setParameters( POID<? extends ParameterSet> parameters)
	{   
      
      if(this.isProxy())
	  {
		// Resolution happens at set time, so a POID that cannot be resolved fails here rather than
		// at a later read.
		setGenericAttribute(ParameterSet.class,"parameters", (ParameterSet) resolvePOID("parameters",parameters));
	 	return;
	  }
      this.parameters=(ParameterSet)resolvePOID("parameters",parameters);
	}

	@Override
	public ParameterSet getInputs()
	{      
		// Inputs use the ParameterSet type like parameters but are stored under a separate
		// attribute name.
		return getGenericAttribute(ParameterSet.class,"inputs");
	}
	@Override
	public void setInputs(ParameterSet inputs)
	{     
      if(this.isProxy())
	  {
		setGenericAttribute(ParameterSet.class,"inputs", inputs);
	 	return;
	  }
      
      this.inputs=inputs;
	}

    @Override
    public void setInputs( POID<? extends ParameterSet> inputs)
	{   
      
      if(this.isProxy())
	  {
		setGenericAttribute(ParameterSet.class,"inputs", (ParameterSet) resolvePOID("inputs",inputs));
	 	return;
	  }
      this.inputs=(ParameterSet)resolvePOID("inputs",inputs);
	}

	@Override
	public List<InformationObject> getProducts()
	{      
		// The raw List.class lookup means element types are not checked here; a wrongly typed
		// entry only fails when a caller uses it.
		return getGenericAttribute(List.class,"products");
	}
	@Override
	public void setProducts(Collection products)
	{     
      if(this.isProxy())
	  {
		// Proxy branch: the collection is converted to a List by CollectionsHelper.deepCopy, its
		// entries are resolved per element by resolvePOIDs, and the result is stored under the
		// Collection type key.
		setGenericAttribute(Collection.class,"products", (List) resolvePOIDs("products",CollectionsHelper.deepCopy(products,List.class)));
	 	return;
	  }
      
      // A null argument stores null without calling either helper; otherwise the collection goes
      // through the same deepCopy and resolvePOIDs steps as the proxy branch.
      this.products=(products==null?null:(List) resolvePOIDs("products",CollectionsHelper.deepCopy(products,List.class)));
	}
	@Override
	public List<Resource> getAssignedResources()
	{      
		// Same raw list read as getProducts; element type is Resource only by the declared return
		// type.
		return getGenericAttribute(List.class,"assignedResources");
	}
	@Override
	public void setAssignedResources(Collection assignedResources)
	{     
      if(this.isProxy())
	  {
		setGenericAttribute(Collection.class,"assignedResources", (List) resolvePOIDs("assignedResources",CollectionsHelper.deepCopy(assignedResources,List.class)));
	 	return;
	  }
      
      // Mirrors setProducts: null clears the field, anything else is converted and resolved before
      // assignment.
      this.assignedResources=(assignedResources==null?null:(List) resolvePOIDs("assignedResources",CollectionsHelper.deepCopy(assignedResources,List.class)));
	}
	@Override
	public ApplicationProcess getExecutor()
	{      
		// Executor is read from the generic store like the other single-valued references.
		return getGenericAttribute(ApplicationProcess.class,"executor");
	}
	@Override
	public void setExecutor(ApplicationProcess executor)
	{     
      if(this.isProxy())
	  {
		setGenericAttribute(ApplicationProcess.class,"executor", executor);
	 	return;
	  }
      
      this.executor=executor;
	}

    @Override
    public void setExecutor( POID<? extends ApplicationProcess> executor)
	{   
      
      if(this.isProxy())
	  {
		// Resolved executor must be an ApplicationProcess or the cast throws before anything is
		// stored.
		setGenericAttribute(ApplicationProcess.class,"executor", (ApplicationProcess) resolvePOID("executor",executor));
	 	return;
	  }
      this.executor=(ApplicationProcess)resolvePOID("executor",executor);
	}
	
    
    @Override
    public void setPlan(POID ref,java.lang.String refPath) {
        if(this.isProxy())
        {
          // Proxy write stores the resolved object; the cast fails if the path leads to something
          // other than an ActivityTemplate.
          setGenericAttribute(ActivityTemplate.class,"plan",(ActivityTemplate)resolveRefPath("plan",ref,refPath));
          return;
        }
        
        this.plan=(ActivityTemplate)resolveRefPath("plan",ref,refPath);
    }
    
    @Override
    public void setParameters(POID ref,java.lang.String refPath) {
        if(this.isProxy())
        {
          // Same path resolution as setPlan with the parameters attribute name.
          setGenericAttribute(ParameterSet.class,"parameters",(ParameterSet)resolveRefPath("parameters",ref,refPath));
          return;
        }
        
        this.parameters=(ParameterSet)resolveRefPath("parameters",ref,refPath);
    }
    
    @Override
    public void setInputs(POID ref,java.lang.String refPath) {
        if(this.isProxy())
        {
          // Inputs are resolved by the same ref and path mechanism under their own attribute name.
          setGenericAttribute(ParameterSet.class,"inputs",(ParameterSet)resolveRefPath("inputs",ref,refPath));
          return;
        }
        
        this.inputs=(ParameterSet)resolveRefPath("inputs",ref,refPath);
    }
    
    @Override
    public void setProducts(POID ref,java.lang.String refPath) {
        if(this.isProxy())
        {
          // For collections, the path must resolve to a List as a whole; no per-element
          // resolvePOIDs or copy is done on this path.
          setGenericAttribute(Collection.class,"products",(List)resolveRefPath("products",ref,refPath));
          return;
        }
        
        this.products=(List)resolveRefPath("products",ref,refPath);
    }
    
    @Override
    public void setAssignedResources(POID ref,java.lang.String refPath) {
        if(this.isProxy())
        {
          // Like setProducts by path: the resolved value is cast to List and stored without
          // per-element resolution.
          setGenericAttribute(Collection.class,"assignedResources",(List)resolveRefPath("assignedResources",ref,refPath));
          return;
        }
        
        // Non-proxy branch assigns the resolved list directly; a null result from resolveRefPath
        // leaves the field null.
        this.assignedResources=(List)resolveRefPath("assignedResources",ref,refPath);
    }
    
    @Override
    public void setExecutor(POID ref,java.lang.String refPath) {
        if(this.isProxy())
        {
          // Executor by path follows the same two-branch pattern as the other reference setters.
          setGenericAttribute(ApplicationProcess.class,"executor",(ApplicationProcess)resolveRefPath("executor",ref,refPath));
          return;
        }
        
        this.executor=(ApplicationProcess)resolveRefPath("executor",ref,refPath);
    }

    // Throws any Throwable without declaring it; the return type only lets callers write "throw".
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // With T inferred as RuntimeException at the call sites, no throws clause is required; the
        // cast is erased, so no check happens at run time and the original object propagates
        // unchanged.
        throw (T) thrown;
    }
}
