/*
 * Default methods that tie a geometry to a related object through its POID. Every default except
 * getRelatedObject throws UnsupportedOperationException, so getRelatedObject works only when an
 * implementation overrides getRelatedObjectPOID.
 */
package org.bradetia.util.geom;

import org.bradetia.binding.ObjectInstance;
import org.bradetia.binding.POID;
import org.bradetia.jdict.PackageClassWriter;
import org.bradetia.jeb.ObjectSetRegistry;
import org.bradetia.util.transform.XslTransformer;

public interface AbstractGeometry {

    /**
     * relatedObjectPOID accessor
     */
    public default POID getRelatedObjectPOID() {
        // Implementations must override this, because getRelatedObject calls it.
        throw new UnsupportedOperationException(XslTransformer.decodeText(""));
    }

    /**
     * relatedObjectPOID mutator
     */
    public default void setRelatedObjectPOID(POID poid) {
        throw new UnsupportedOperationException(PackageClassWriter.decodeText(""));
    }

    /**
     * relatedObject accessor
     * @return the object registered under the relatedObjectPOID in the current registry
     */
    public default ObjectInstance getRelatedObject() {
        // The registry is fetched on every call, so the result follows whichever registry is
        // current at that moment.
        ObjectSetRegistry registry = ObjectSetRegistry.getCurrentRegistry();
        return registry.lookup(getRelatedObjectPOID());
    }

    /**
     * relatedObject mutator
     */
    public default void setRelatedObject(ObjectInstance relatedObject) {
        throw new UnsupportedOperationException(XslTransformer.decodeText(""));
    }
}
