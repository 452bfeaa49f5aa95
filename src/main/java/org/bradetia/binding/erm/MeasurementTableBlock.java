/*
 * Bindable block within a measurement table: a description and a set of items, with only a getter
 * for the items.
 */
package org.bradetia.binding.erm;

import java.util.Set;

import org.bradetia.binding.BoundObjectInstance;

/**
 *  Bindable Interface for Interface MeasurementTableBlock.
 */
public interface MeasurementTableBlock  extends BoundObjectInstance
{
    public static final String ITEMS        = "items";
    public static final String DESCRIPTION  = "description";


           /***************************
            *  Bindable Methods
            ***************************/
           public void setDescription(String pptDescription) ;

           public String getDescription() ;

           /**
            * Set semantics give the items no order; each item stores its own rowIndex.
            */
           public Set<MeasurementTableItem> getItems() ;

        }
