package org.bradetia.util.cache;

/**
 * Abstracted cache for key/value pairs.
 */
public interface Cache {
   
   /**
    * Stores (key, element) pair into the buffer.
    * If the element was already stored in the buffer,
    * this function will not increase buffer's size, 
    * just change the entry.
    * @param key a key value that can be used on getElement 
    * @param element user object to be stored on buffer if key 
    *                is unique
    */
   void addElement(Object key, Object element);
   
   /**
    * Gets the element associated to the key <tt>key</tt>. 
    * @param key a user object that is unique
    * @return Object associated to key.
    */
   Object getElement(Object key);
   
   /**
    * Returns the number of elements in this buffer. 
    * @return number of elements in this buffer.
    */
   public int size();
   
   /**
    * Returns the buffer's capacity. 
    * @return the maximum number of elements that this buffer can hold.
    */
   public int capacity();

}
