/*
 * Maps eight compass points to bearings in degrees, from N at 0 clockwise in 45-degree steps, and
 * finds a point from its bearing.
 */
package org.bradetia.util.geog;

public enum CardinalDirection {
    N(0e0), NE(45e0), E(90e0), SE(135e0), S(180e0), SW(225e0), W(270e0), NW(315e0);
    private double degree;
    CardinalDirection(double degree){
        this.degree = degree;
    }
    public double getDegree(){
        return degree;
    }
    public static CardinalDirection valueOf(double degree){
        for(CardinalDirection cd : values()){
            // Uses exact equality, so 45.0 gives NE, but 44.999 or 405.0 matches nothing and
            // throws.
            if(cd.getDegree() == degree)
                return cd;
        }
        throw new IllegalArgumentException("no CardinalDirection found with a value " + degree);

    }
}
