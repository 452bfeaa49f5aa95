package org.bradetia.util;

import java.util.Map;

/**
 *
 * Has methods that every entity that carries attributes must possess.
 */
public interface AttributeStore {
   
   /**
    * Adds the value in the parameters to the list of classifications that this Entity has.
    */
   public void add( Object theObject );
   
   /**
    * Sets the Map object that will be used to store attribute information.
    */
   public void putAll( Map theMap );
   
   /**
    * Gets the label that was previously set for this entity
    */
   public String getLabel();
   
   /**
    * Gets the attribute value connected to the key.
    */
   public Object get ( String key );
   
   /**
    * Adds an attribute key and its value.
    */
   public void put ( String key, Object value );
   
   /**
    * Removes an attribute key and its value.
    */
   public void removeKey ( String key );
   
   /**
    * Removes a classification value from the list of classifications this entity has.
    */
   public void removeValue ( Object value );
   
   /**
    * Returns a read-only view of the attributes associated with this entity.
    */
   public Map asMap ( );
}
