/*
 * Bindable interface grouping a mass, a Moment3d and a centre-of-gravity Point; the MASS, MOMENT
 * and COG constants hold the matching property names. Moment and cog can each be set from an
 * object, a POID typed to the target, or an untyped POID plus a retrieve-option string.
 */
package org.bradetia.binding.erm;

import org.bradetia.binding.BoundObjectInstance;
import org.bradetia.binding.POID;

/**
 *  Bindable Interface for Interface MassAndCentreOfGravity.
 */
public interface MassAndCentreOfGravity  extends BoundObjectInstance
{
    public static final String MASS   = "mass";
    public static final String MOMENT = "moment";
    public static final String COG    = "cog";


           /***************************
            *  Bindable Methods
            ***************************/
           public void setMoment(POID<? extends Moment3d> pptMoment) ;
           public void setMoment(POID pptMoment, String retrieveOption) ;
    
           public Moment3d getMoment() ;

           public MassMeasure getMass() ;
            public void setMoment(Moment3d pptMoment) ;
           public void setCog(Point pptCog) ;

           public Point getCog() ;

           public void setMass(MassMeasure pptMass) ;
    
           public void setCog(POID<? extends Point> pptCog) ;
           public void setCog(POID pptCog, String retrieveOption) ;

           /**
            * Bare-number form of setMass; the unit the number is taken in is left to the
            * implementing class.
            */
           public void setMass(Double pptMass) ;
    
        }
