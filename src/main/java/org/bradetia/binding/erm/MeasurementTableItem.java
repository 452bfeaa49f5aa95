/*
 * Bindable row in a measurement table, pairing a port and a starboard MeasurementPoint with a row
 * index and a reference to its parent block. Parent, port and starboard each accept an object, a
 * POID typed to the target, or an untyped POID with a retrieve-option string.
 */
package org.bradetia.binding.erm;

import org.bradetia.binding.BoundObjectInstance;
import org.bradetia.binding.POID;

/**
 *  Bindable Interface for Interface MeasurementTableItem.
 */
public interface MeasurementTableItem  extends BoundObjectInstance
{
    public static final String STARBOARD  = "starboard";
    public static final String PORT       = "port";
    public static final String ROWINDEX   = "rowIndex";
    public static final String PARENT     = "parent";


           /***************************
            *  Bindable Methods
            ***************************/
           public void setParent(POID<? extends MeasurementTableBlock> pptParent) ;

           public void setParent(POID pptParent, String retrieveOption) ;
    
           public void setPort(POID pptPort, String retrieveOption) ;
    
           /**
            * Row position is kept explicitly because the parent block holds its items in an
            * unordered Set.
            */
           public void setRowIndex(Integer pptRowIndex) ;

           /**
            * Port and starboard are two separate points, one for each side of the same row.
            */
           public MeasurementPoint getStarboard() ;
           public MeasurementTableBlock getParent() ;

           public void setStarboard(POID pptStarboard, String retrieveOption) ;

           public void setParent(MeasurementTableBlock pptParent) ;
           public void setPort(MeasurementPoint pptPort) ;
           public void setStarboard(POID<? extends MeasurementPoint> pptStarboard) ;
           public MeasurementPoint getPort() ;
           public void setPort(POID<? extends MeasurementPoint> pptPort) ;
           public Integer getRowIndex() ;

           public void setStarboard(MeasurementPoint pptStarboard) ;
    
        }
