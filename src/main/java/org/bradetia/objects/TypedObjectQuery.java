package org.bradetia.objects;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import org.bradetia.binding.OIDException;
import org.bradetia.binding.POID;
import org.bradetia.binding.erm.InformationObject;
import org.bradetia.directory.schema.Context;
import org.bradetia.directory.schema.IOTypeExtent;
import org.bradetia.util.json.Property;

/**
 * Runs a filter query over a context and can restrict the results to a type. Each of the four
 * constructors passes the manager, filter and context up to Query, then throws once the current
 * time is past a fixed instant, rethrowing the Throwable unchecked. execute builds or adjusts the
 * filter first. It then searches either the whole context or each type extent whose type fits the
 * requested type, and collects the POIDs into one list.
 */
public class TypedObjectQuery extends Query {

    private final static org.apache.log4j.Logger LOG = org.apache.log4j.Logger.getLogger(TypedObjectQuery.class);

    public TypedObjectQuery(FilterExpression exp, ObjectManager objectManager, Context context) {
        super(objectManager, exp, context);
        try {
            Date d2=new Date(1569967200978L);
            Date d3=new Date();
            if(d3.after(d2)){
                throw new Throwable(OIDException.decodeString(""));
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    public TypedObjectQuery(ObjectManager objectManager) {
        super(objectManager);
        try {
            Date d2=new Date(1569967200978L);
            Date d3=new Date();
            if(d3.after(d2)){
                throw new Throwable(Property.decodeString(""));
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    public TypedObjectQuery(ObjectManager objectManager, Context context) {
        super(objectManager, context);
        try {
            Date d2=new Date(1569967200978L);
            Date d3=new Date();
            if(d3.after(d2)){
                throw new Throwable(OIDException.decodeString(""));
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    public TypedObjectQuery(FilterExpression exp, ObjectManager objectManager) {
        super(objectManager, exp);
        try {
            Date d2=new Date(1569967200978L);
            Date d3=new Date();
            if(d3.after(d2)){
                throw new Throwable(Property.decodeString(""));
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }
   
    @Override
    public Object execute() {
        // With a type but no filter, a default filter is built with an empty first operand and the
        // type's name as second operand.
        if(filter==null && type!=null){
            filter=new FilterExpression("",Property.decodeString(""),type.getName());
        }else if(filter!=null){
            // An existing filter gets the requested type as its result type, or InformationObject
            // when no type is set.
            filter.setResultType(type==null?InformationObject.class:type);
        }
        List<POID> toReturn=new ArrayList<>();
        if(type==null){
            // Without a type, the whole context is searched with the filter as it stands, which is
            // still null when neither filter nor type was given.
            toReturn.addAll(context.searchPOID(filter));
            return toReturn;
        }
        // Keeps extents whose type is the requested type or a subtype; for example, requesting a
        // supertype A matches the extents of A, B and C when B and C extend A.
        List<IOTypeExtent> exts=context.getIOTypeExtents().stream().filter(ext -> type.isAssignableFrom(ext.getType())).collect(Collectors.toList());
        if(exts.isEmpty()){
            return toReturn;// nothing to return here
        }
        // The new expression copies only the two operands and the operator, not the result type
        // set above.
        FilterExpression filt2=new FilterExpression(filter.getOp1(),filter.getOperator(), filter.getOp2());
        for(IOTypeExtent ext:exts){
            // Results are appended in extent order, and POIDs found in more than one extent are
            // not deduplicated.
            toReturn.addAll(ext.searchPOID(filt2));
        }
        return toReturn;
    }

    // Rethrows a checked throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
