/*
 * Extends MeasurementTask with a set of SteelPart members and a BoundingBox extent. Extent accepts
 * an object, a typed POID or an untyped POID; members can only be set from a raw Collection or an
 * untyped POID.
 */
package org.bradetia.binding.erm;

import java.util.Collection;
import java.util.Set;

import org.bradetia.binding.POID;

/**
 *  Bindable Interface for Interface MemberTask.
 */
public interface MemberTask  extends MeasurementTask
{
    public static final String EXTENT   = "extent";
    public static final String MEMBERS  = "members";


           /***************************
            *  Bindable Methods
            ***************************/
           public Set<SteelPart> getMembers() ;

           public void setExtent(POID pptExtent, String retrieveOption) ;
    
           public BoundingBox getExtent() ;

           public void setExtent(POID<? extends BoundingBox> pptExtent) ;
           public void setExtent(BoundingBox pptExtent) ;

           public void setMembers(POID pptMembers, String retrieveOption) ;
    
           /**
            * No overload takes a typed Set, so element types are not checked at compile time.
            */
           public void setMembers(Collection pptMembers) ;

        }
