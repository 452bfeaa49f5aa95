package org.bradetia.binding.erm;

import org.bradetia.binding.POID;

/**
 * Steel part placed on a moulded surface and, through its strake, ordered by its number within
 * that strake.
 */
public interface Plate
        extends
            SteelPart
{
    /**
     * Property-name keys. The property MATERIALOFFSET names is signed, so zero puts the plate
     * material on the moulded surface.
     */
    String MATERIALOFFSET = "materialOffset";
    String TYPEX = "typeX";
    String NUMBERINSTRAKE = "numberInStrake";
    String STRAKE = "strake";
    String MOULDEDSURFACE = "mouldedSurface";
    String MATERIALTHICKNESS = "materialThickness";
    String PERIMETERLENGTH = "perimeterLength";
    
    /**
     * Offset of the plate material from the moulded surface: negative if the plate is
     * below the moulded surface, positive if it is above.
     **/
    public LengthMeasure getMaterialOffset();
    
    public PlateType getTypeX();
    
    public void setMaterialOffset(LengthMeasure value);
    
    /**
     * Length of the outside perimeter of the plate
     **/
    public LengthMeasure getPerimeterLength();
    
    public Integer getNumberInStrake();
    
    public PlateStrake getStrake();
    
    public void setNumberInStrake(Integer value);
    
    public void setTypeX(PlateType value);
    
    /**
     * The strake can be set by value, by a typed POID, or by an untyped POID with a property name.
     */
    public void setStrake(POID poid, String propertyName);
    
    /**
     * The moulded surface is an InfoObjOrBlob, so one property holds either form.
     */
    public void setMouldedSurface(POID poid, String propertyName);
    
    public InfoObjOrBlob getMouldedSurface();
    
    public void setMaterialOffset(Double value);
    
    /**
     * Thickness of the plate material
     **/
    public void setMaterialThickness(Double value);
    
    public LengthMeasure getMaterialThickness();
    
    public void setMaterialThickness(LengthMeasure value);
    
    /**
     * The strake this plate is part of
     **/
    public void setStrake(PlateStrake value);
    
    /**
     * Reference to the "mould shape" of the plate as it is to be produced by
     * flame-cutting or machining
     **/
    public void setMouldedSurface(POID<? extends InfoObjOrBlob> poid);
    
    public void setStrake(POID<? extends PlateStrake> poid);
    
    public void setMouldedSurface(InfoObjOrBlob value);
    
}
