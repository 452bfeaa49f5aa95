/*
 * Bindable table of measurements with a title, location, table type and an ordered list of
 * MeasurementTableBlock entries. Blocks are set as a whole from a raw Collection or from an
 * untyped POID with a retrieve option.
 */
package org.bradetia.binding.erm;

import java.util.Collection;
import java.util.List;

import org.bradetia.binding.POID;

/**
 *  Bindable Interface for Interface MeasurementTable.
 */
public interface MeasurementTable  extends ErmObject
{
    public static final String BLOCKS     = "blocks";
    public static final String LOCATION   = "location";
    public static final String TABLETYPE  = "tableType";
    public static final String TITLE      = "title";


           /***************************
            *  Bindable Methods
            ***************************/

           public void setBlocks(POID pptBlocks, String retrieveOption) ;

           public void setTitle(String pptTitle) ;
     
           /**
            * Returned as a List, so block order is part of the table, unlike the Set of items
            * inside each block.
            */
           public List<MeasurementTableBlock> getBlocks() ;

           public String getLocation() ;

           public void setTableType(MeasurementTableType pptTableType) ;
           /**
            * Raw Collection: the element type is not checked at compile time.
            */
           public void setBlocks(Collection pptBlocks) ;


           public MeasurementTableType getTableType() ;

           public void setLocation(String pptLocation) ;

           public String getTitle() ;
        }
