/*
 * Bindable interface for a material's properties: density, Young's modulus, yield point, stress of
 * fracture, thermal expansion and Poisson ratio, plus the grade and designation strings. Each
 * measured property has a setter taking its measure type and a second taking a plain Double, and
 * the constants spell the property names that match the accessors.
 */
package org.bradetia.binding.erm;

/**
 *  Bindable Interface for Interface Material.
 */
public interface Material  extends ErmObject
{
    public static final String DENSITY               = "density";
    public static final String GRADE                 = "grade";
    public static final String STRESSOFFRACTURE      = "stressOfFracture";
    public static final String YOUNGSMODULE          = "youngsModule";
    public static final String DESIGNATION           = "designation";
    public static final String THERMALEXPANSIONCOEFFICIENT          = "thermalExpansionCoefficient";
    public static final String POISSONRATIO                         = "poissonRatio";
    public static final String YIELDPOINT                           = "yieldPoint";


           /***************************
            *  Bindable Methods
            ***************************/

           public DensityMeasure getDensity() ;

           /**
            * Young's modulus, yield point and stress of fracture all use StressMeasure, so they
            * share one unit family.
            */
           public StressMeasure getYoungsModule() ;

           public StressMeasure getYieldPoint() ;

           public StressMeasure getStressOfFracture() ;
           /**
            * Double overloads take a bare number; the unit it is read in is decided by the
            * implementation.
            */
           public void setYieldPoint(Double pptYieldPoint) ;
           public void setPoissonRatio(Double pptPoissonRatio) ;
           public void setDensity(Double pptDensity) ;
    
           public String getGrade() ;
           public void setDesignation(String pptDesignation) ;
           public void setThermalExpansionCoefficient(Double pptThermalExpansionCoefficient) ;
           public String getDesignation() ;
           public void setStressOfFracture(Double pptStressOfFracture) ;
           public void setStressOfFracture(StressMeasure pptStressOfFracture) ;
           public void setYoungsModule(Double pptYoungsModule) ;
           public void setGrade(String pptGrade) ;
           public void setDensity(DensityMeasure pptDensity) ;

           /**
            * Thermal expansion is typed as a DilatationMeasure, not as a stress or ratio.
            */
           public DilatationMeasure getThermalExpansionCoefficient() ;
           public void setYieldPoint(StressMeasure pptYieldPoint) ;
           /**
            * Poisson ratio is dimensionless and is held as a RatioMeasure.
            */
           public void setPoissonRatio(RatioMeasure pptPoissonRatio) ;
           public void setYoungsModule(StressMeasure pptYoungsModule) ;
           public void setThermalExpansionCoefficient(DilatationMeasure pptThermalExpansionCoefficient) ;
           public RatioMeasure getPoissonRatio() ;
        }
