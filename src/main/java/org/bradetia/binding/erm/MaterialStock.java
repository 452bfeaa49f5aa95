/*
 * Bindable stock that combines Buffer and StockOrRawMaterial and adds a stockType reference, which
 * can be set from an object, a typed POID or an untyped POID with a retrieve option.
 */
package org.bradetia.binding.erm;

import org.bradetia.binding.POID;

/**
 *  Bindable Interface for Interface MaterialStock.
 */
public interface MaterialStock  extends Buffer, StockOrRawMaterial
{
    public static final String STOCKTYPE = "stockType";


           /***************************
            *  Bindable Methods
            ***************************/
     
           public void setStockType(StockTypeDefinition pptStockType) ;
           public StockTypeDefinition getStockType() ;

           public void setStockType(POID pptStockType, String retrieveOption) ;
      
           public void setStockType(POID<? extends StockTypeDefinition> pptStockType) ;
    
        }
