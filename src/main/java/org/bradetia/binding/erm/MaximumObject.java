/*
 * Bindable description of the largest object allowed: its length, breadth and height, grid sizes
 * and paddings in X and Y, mass, weight, count and specific load. Length-like values use
 * LengthMeasure and have a Double overload next to each measure setter. Specific load is a
 * PressureMeasure, count is a plain Integer, and weight has a getter with no setter.
 */
package org.bradetia.binding.erm;

import org.bradetia.binding.BoundObjectInstance;

/**
 *  Bindable Interface for Interface MaximumObject.
 */
public interface MaximumObject  extends BoundObjectInstance
{
    public static final String BREADTH      = "breadth";
    public static final String GRIDSIZEX    = "gridSizeX";
    public static final String WEIGHT       = "weight";
    public static final String PADDINGX     = "paddingX";
    public static final String COUNT        = "count";
    public static final String PADDINGY     = "paddingY";
    public static final String GRIDSIZEY    = "gridSizeY";
    public static final String LENGTH       = "length";
    public static final String HEIGHT       = "height";
    public static final String SPECIFICLOAD = "specificLoad";
    public static final String MASS         = "mass";


           /***************************
            *  Bindable Methods
            ***************************/
           public void setGridSizeY(Double pptGridSizeY) ;

           /**
            * All six lengths (length, breadth, height, gridSizeX/Y, paddingX/Y) share
            * LengthMeasure.
            */
           public LengthMeasure getLength() ;

           public void setGridSizeX(Double pptGridSizeX) ;

           /**
            * Weight is readable only; mass is the settable quantity.
            */
           public WeightMeasure getWeight() ;
           public void setHeight(Double pptHeight) ;
           public void setBreadth(Double pptBreadth) ;
           public LengthMeasure getHeight() ;

           /**
            * Count has only an Integer form, with no measure type or Double overload.
            */
           public Integer getCount() ;
           public void setPaddingY(LengthMeasure pptPaddingY) ;
           public void setGridSizeX(LengthMeasure pptGridSizeX) ;
           public LengthMeasure getPaddingY() ;
           public void setHeight(LengthMeasure pptHeight) ;
           public void setGridSizeY(LengthMeasure pptGridSizeY) ;
           public LengthMeasure getBreadth() ;
           public void setMass(Double pptMass) ;
           public void setBreadth(LengthMeasure pptBreadth) ;
           public void setPaddingX(LengthMeasure pptPaddingX) ;
           public void setPaddingX(Double pptPaddingX) ;
           public void setMass(MassMeasure pptMass) ;
           /**
            * Specific load is typed as a pressure, that is, force per area.
            */
           public PressureMeasure getSpecificLoad() ;
           public LengthMeasure getGridSizeY() ;
           public void setSpecificLoad(PressureMeasure pptSpecificLoad) ;
           public MassMeasure getMass() ;
           public void setCount(Integer pptCount) ;
           public void setSpecificLoad(Double pptSpecificLoad) ;
           public LengthMeasure getPaddingX() ;
           public void setLength(Double pptLength) ;
           public void setLength(LengthMeasure pptLength) ;
           public void setPaddingY(Double pptPaddingY) ;
           public LengthMeasure getGridSizeX() ;
        }
