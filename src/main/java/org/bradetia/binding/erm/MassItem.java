/*
 * Node of a structure tree that carries its own mass and centre of gravity, a set of sub-items,
 * and totalMass and cog values that this interface exposes only through getters.
 */
package org.bradetia.binding.erm;

import java.util.Set;

import org.bradetia.binding.POID;

/**
 *  Bindable Interface for Interface MassItem.
 */
public interface MassItem  extends StructureNode
{
    public static final String MASSANDCOG = "massAndCog";
    public static final String TOTALMASS  = "totalMass";
    public static final String SUBITEMS   = "subItems";
    public static final String COG        = "cog";


           /***************************
            *  Bindable Methods
            ***************************/
           public MassAndCentreOfGravity getMassAndCog() ;
           public void setMassAndCog(POID<? extends MassAndCentreOfGravity> pptMassAndCog) ;
           public void setMassAndCog(POID pptMassAndCog, String retrieveOption) ;
    
           /**
            * A Set holds no order and keeps a given sub-item at most once.
            */
           public Set<MassItem> getSubItems() ;

           /**
            * No setter exists for this property, so a caller cannot assign it through this
            * interface.
            */
           public MassMeasure getTotalMass() ;

           public Point getCog() ;
           public void setMassAndCog(MassAndCentreOfGravity pptMassAndCog) ;

        }
