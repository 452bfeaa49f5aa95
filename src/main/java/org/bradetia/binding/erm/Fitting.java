/*
 * Piping part that records its fitting type, its flange type and its flange connection type.
 */
package org.bradetia.binding.erm;

public interface Fitting extends PipingPart {

    /**
     * Each of the three enum-typed properties has one plain getter and one setter, with no POID
     * forms.
     */
    void setFlangeConnType(FlangeConnType flangeConnType);

    FlangeConnType getFlangeConnType();

    void setFlangeType(FlangeType flangeType);

    void setTypeX(FittingType fittingType);

    FittingType getTypeX();

    FlangeType getFlangeType();

    String TYPEX = "typeX";
    String FLANGETYPE = "flangeType";
    String FLANGECONNTYPE = "flangeConnType";
}
