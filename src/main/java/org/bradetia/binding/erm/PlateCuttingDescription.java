package org.bradetia.binding.erm;

import org.bradetia.binding.POID;

/**
 * Cutting activity for a plate, sized by the rectangle that encloses the job-shape.
 */
public interface PlateCuttingDescription
        extends
            PartCuttingActivityDescription
{
    /**
     * Property-name keys. CIRCRECTWIDTH and CIRCRECTLENGTH name the two sides of that enclosing
     * rectangle.
     */
    String CIRCRECTWIDTH = "circRectWidth";
    String BURNINGINFO = "burningInfo";
    String SYMMETRIC = "symmetric";
    String PARTTYPE = "partType";
    String CIRCRECTLENGTH = "circRectLength";
    
    /**
     * Partial description of the type of work to be produced.
     **/
    public void setPartType(PartTypeDefinition value);
    
    public void setBurningInfo(POID<? extends BurningData> poid);
    
    /**
     * Boxed Boolean, so besides true and false it can also return null.
     */
    public Boolean getSymmetric();
    
    public void setPartType(POID<? extends PartTypeDefinition> poid);
    
    public void setCircRectWidth(Double value);
    
    public void setCircRectLength(Double value);
    
    /**
     * The width of the imaginary rectangle surrounding the job-shape
     **/
    public void setCircRectWidth(LengthMeasure value);
    
    public void setBurningInfo(BurningData value);
    
    public LengthMeasure getCircRectWidth();
    
    /**
     * The untyped POID overloads leave the referent type open. The typed POID overloads bound it
     * to PartTypeDefinition or BurningData.
     */
    public void setPartType(POID poid, String propertyName);
    
    /**
     * The length of the imaginary rectangle surrounding the job-shape
     **/
    public void setCircRectLength(LengthMeasure value);
    
    public void setBurningInfo(POID poid, String propertyName);
    
    public PartTypeDefinition getPartType();
    
    public LengthMeasure getCircRectLength();
    
    public BurningData getBurningInfo();
    
}
