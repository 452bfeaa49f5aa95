package org.bradetia.util.geom;

import org.apache.commons.math3.geometry.euclidean.threed.PolyhedronsSet;
import org.bradetia.binding.POID;

/**
 * A solid, held as a BSP-tree region of commons-math, related to an object by its POID.
 */
public class Polyhedron implements AbstractGeometry {

    protected PolyhedronsSet polyhedronsSet;
    protected POID relatedPOID;

    public Polyhedron(PolyhedronsSet polyhedronsSet, POID... id) {
        this.polyhedronsSet = polyhedronsSet;
        this.relatedPOID = id == null || id.length == 0 ? null : id[0];
    }

    /**
     * @param tolerance the tolerance below which points are the same; null keeps the region's own
     * @return the region, with the given tolerance
     */
    public PolyhedronsSet getPolyhedronsSet(Double tolerance) {
        if (tolerance == null || tolerance == polyhedronsSet.getTolerance()) {
            return polyhedronsSet;
        }
        return new PolyhedronsSet(polyhedronsSet.getTree(false), tolerance);
    }

    public POID getRelatedObjectPOID() {
        return this.relatedPOID;
    }

    public void setRelatedObjectPOID(POID poid) {
        this.relatedPOID = poid;
    }
}
