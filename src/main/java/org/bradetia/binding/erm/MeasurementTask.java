/*
 * Extends MeasurementGroup with a set of measurement points, a status and a comment; items are set
 * from a raw Collection or an untyped POID with a retrieve option.
 */
package org.bradetia.binding.erm;

import java.util.Collection;
import java.util.Set;

import org.bradetia.binding.POID;

/**
 *  Bindable Interface for Interface MeasurementTask.
 */
public interface MeasurementTask  extends MeasurementGroup
{
    public static final String COMMENT  = "comment";
    public static final String STATUS   = "status";
    public static final String ITEMS    = "items";


           /***************************
            *  Bindable Methods
            ***************************/
           public void setItems(Collection pptItems) ;

           /**
            * As a Set, items hold no order and keep a given point at most once.
            */
           public Set<MeasurementPoint> getItems() ;

           public InspectionTaskStatusType getStatus() ;

           public void setComment(String pptComment) ;

           public void setStatus(InspectionTaskStatusType pptStatus) ;
    
           public String getComment() ;
    
           public void setItems(POID pptItems, String retrieveOption) ;

        }
