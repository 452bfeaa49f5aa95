/*
 * Searches for POIDs by a filter, over either the whole context or only the type extents of the
 * requested type and its subtypes. execute first makes sure a filter exists when a type is given.
 * It then picks the search scope by whether the type is set and gathers every hit into one list.
 */
package org.bradetia.objects;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.apache.log4j.Logger;
import org.bradetia.binding.POID;
import org.bradetia.binding.erm.InformationObject;
import org.bradetia.directory.schema.Context;
import org.bradetia.directory.schema.IOTypeExtent;

public class PersistentSearchQuery extends Query
{

    private static final Logger log = Logger.getLogger(PersistentSearchQuery.class);

    public PersistentSearchQuery(final ObjectManager om)
    {
        super(om);
    }

    public PersistentSearchQuery(final ObjectManager om, final Context context)
    {
        super(om, context);
    }

    public PersistentSearchQuery(final FilterExpression filter, final ObjectManager om)
    {
        super(om, filter);
    }

    public PersistentSearchQuery(final FilterExpression filter, final ObjectManager om, final Context context)
    {
        super(om, filter, context);
    }

    /**
     * evaluates this query by searching the context (or the matching type extents) and returns the list of found POIDs
     */
    @Override
    public Object execute()
    {
        if (filter == null && type != null)
        {
            // With a type but no filter, the search matches entries whose "tgisErmType" equals the
            // type's class name.
            filter = new FilterExpression("tgisErmType", "==", type.getName());

        } else
        {
            if (filter != null)
            {
                // When no type is set, the result type falls back to InformationObject.
                filter.setResultType(type == null ? InformationObject.class : type);
            }
        }


        List<POID> poids = new ArrayList<>();

        if (type == null)
        {
            poids.addAll(context.searchPOID(filter));

        } else
        {

            //get all type extents assignable to this IO
            List<IOTypeExtent> ioTypeExtents = context.getIOTypeExtents().stream().filter(te -> type.isAssignableFrom(te.getType())).collect(Collectors.toList());

            if (!ioTypeExtents.isEmpty())
            {

                // The copy takes only the two operands and the operator, and that single copy is
                // passed to every extent.
                FilterExpression f = new FilterExpression(filter.getOp1(), filter.getOperator(), filter.getOp2());

                for (IOTypeExtent iot : ioTypeExtents)
                {
                    // Hits are appended in extent order, so a POID returned by two extents appears
                    // twice in the list.
                    poids.addAll(iot.searchPOID(f));
                }
            }
        }
        // The list is empty when no type extent matches the requested type.
        return poids;
    }
}
