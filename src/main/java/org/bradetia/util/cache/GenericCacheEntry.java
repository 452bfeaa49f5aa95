package org.bradetia.util.cache;

import java.io.Serializable;

/**
 * Class that represents an entry at the <tt>GenericCache</tt> class. It is not a user class.
 * @see GenericCache
 */
final class GenericCacheEntry implements Serializable {
   /**
    * Package-private, so code in this package reads and writes the fields directly. The index is
    * set once; key and value start as null.
    */
   int _index;
   Object _value;
   Object _key;
   
   /**
    * Constructs a new GenericCacheEntry with index <tt>index</tt>, <tt>null</tt> key
    * and <tt>null</tt> value. 
    * @param index the entry's index.
    */
   GenericCacheEntry(int index) {
      _index = index;
      _value = null;
      _key = null;
   }
   
   
}
