package org.bradetia.jeb;

import org.bradetia.binding.BoundObjectInstance;
import org.bradetia.binding.POID;

/**
 * Interface that supports simple loading of an object from 
 * its POID.
 */
public interface ObjectLoader {
     /** 
     * Access method to load the object to which the given POID refers. 
     * 
     * @param <T> that extends BoundObjectInstance
     * @param poid to load
     * @param fromObject the object requesting the load
     * @return <T> instance of the bound object
     * @throws ObjectNotFoundException 
     */
    public <T extends BoundObjectInstance> T loadObject(
        POID<T> poid,
        BoundObjectInstance fromObject
        ) throws ObjectNotFoundException;

    /** 
     * Access method to load the object to which the given POID refers. 
     * 
     * @param <T> that extends BoundObjectInstance
     * @param poid to load
     * @param object the object requesting the load
     * @param skipSqlLoadAfterGzf whether to skip the SQL load
     * @return <T> instance of the bound object
     * @throws ObjectNotFoundException 
     */
    public <T extends BoundObjectInstance> T loadObject(
        POID<T> poid,
        BoundObjectInstance object,
        boolean skipSqlLoadAfterGzf
        ) throws ObjectNotFoundException;
    
}
