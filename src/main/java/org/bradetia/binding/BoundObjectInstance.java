package org.bradetia.binding;

import java.util.List;

import org.bradetia.jdict.BindingException;
import org.bradetia.jeb.EarlyBoundObject;
import org.bradetia.jeb.ObjectSet;

/**
 * An instance of a bound class.
 *
 * BoundClass and BoundObjectInstance represent the meta-level and object-level
 * of the binding. User's will usually not use these object very much. Much more
 * the user will use interfaces to the data that are implemented dynamically at
 * bind-time by the binding toolkit. For example, the class
 * <code>BoundPackageClass</code> implements getters and setters (attribute
 * accessors), to-many relation navigation functions, and
 * collection-manipulators (add and remove elements) for all attributes of the
 * bound class. These methods access the BoundObjectInstance to perform their
 * duty.
 *
 */
public interface BoundObjectInstance extends ObjectInstance {
	/**
	 * Name of the creator attribute; the same text as attributeNames[0].
	 */
	public final static String CREATOR = "creator";
	/**
	 * These four arrays are parallel: entry i of each describes one attribute. Here "creator" is a
	 * plain String with depth 0 and no collection type, so all four lengths must stay equal.
	 */
	public final static String[] attributeNames = new String[] {"creator"};
	public final static Class[] attributeTypes = new Class[]  {String.class};
	public final static Class[] collectionTypes = new Class[]{null};
	public final static int[] colDepth= new int[]{0};

    boolean compare(BoundObjectInstance boi);

   /**
    * Returns the package of the bound class of this instance.
    * @return the package
    */
   org.bradetia.jdict.Package getPackage();

	public String getPackageName();

   /**
    * Returns the class of this instance.
    *
    * @return the class
    */
    org.bradetia.jdict.Class getType();

    boolean isLateBound();

    Object getLateBoundObj();

    String getObjId();
	
	public OID getOID(String location, String name) throws BindingException;

   /**
    * Sets the creator of the object.
    *
    * @param name the name of creator. For an original datamodel it will be
    *             the name of the catalog, i.e. "MDEP" or "AGNOSIS".
    * @throws BindingException
    * @see #getCreator
    */
   void setCreator(String name)
   throws BindingException;

   /**
    * Gets the creator of the object. For an original datamodel it will be
    * the name of the creating catalog, i.e. "MDEP" or "AGNOSIS".
    *
    * @return the name of the catalog
    * @throws BindingException
    * @see #setCreator
    */

   String getCreator()
   throws BindingException;

   void setVersion(String version)
   throws BindingException;

   String getVersion() 
   throws BindingException;

   /**
    * Implementations that do not override this report GLOBAL effectivity.
    */
   default Effectivity getEffectivity() {
   	return Effectivity.GLOBAL;
	 };

    boolean isExtended();

  EarlyBoundObject getBaseObject();

  ObjectSet getObjectSet();

  boolean isProxy();

  /**
   * The type parameter ties the element type of the returned list to the class passed as fromType.
   */
  public <T extends BoundObjectInstance> List<T> getReferencesFrom(Class<T> fromType, String attrname);
}
