/*
 * Bindable three-component moment: longitudinal, transverse and vertical values as MomentMeasure
 * about an origin Point. Each component can be set as a measure or as a plain Double, and the
 * origin accepts an object, a typed POID or an untyped POID with a retrieve option.
 */
package org.bradetia.binding.erm;

import org.bradetia.binding.BoundObjectInstance;
import org.bradetia.binding.POID;

/**
 *  Bindable Interface for Interface Moment3d.
 */
public interface Moment3d  extends BoundObjectInstance
{
    public static final String LONGITUDINALMOMENT  = "longitudinalMoment";
    public static final String TRANSVERSEMOMENT    = "transverseMoment";
    public static final String VERTICALMOMENT      = "verticalMoment";
    public static final String ORIGIN              = "origin";


           /***************************
            *  Bindable Methods
            ***************************/
           public void setOrigin(Point pptOrigin) ;
           public void setLongitudinalMoment(MomentMeasure pptLongitudinalMoment) ;
           /**
            * Double form of a component; the unit of the bare number is left to the
            * implementation.
            */
           public void setTransverseMoment(Double pptTransverseMoment) ;
           public void setOrigin(POID<? extends Point> pptOrigin) ;
           public void setVerticalMoment(Double pptVerticalMoment) ;
           public void setTransverseMoment(MomentMeasure pptTransverseMoment) ;
           public MomentMeasure getLongitudinalMoment() ;

           public void setVerticalMoment(MomentMeasure pptVerticalMoment) ;
    
           public Point getOrigin() ;
    
           /**
            * Untyped POID plus retrieve option; the typed overload above limits the reference to
            * Point at compile time.
            */
           public void setOrigin(POID pptOrigin, String retrieveOption) ;
    
           public void setLongitudinalMoment(Double pptLongitudinalMoment) ;

           public MomentMeasure getTransverseMoment() ;

           public MomentMeasure getVerticalMoment() ;
        }
