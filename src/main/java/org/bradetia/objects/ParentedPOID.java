package org.bradetia.objects;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.bradetia.binding.ObjectInstance;
import org.bradetia.binding.POID;
import org.bradetia.binding.erm.InformationObject;
import org.bradetia.jeb.LicenseExpiredException;
import org.bradetia.util.json.JSONWriter;

/**
 * Wraps a POID with a copied list of parent information objects and an extra value. The second
 * constructor fills both from an InformationObject: it copies the parents and, through reflection,
 * calls a no-argument method looked up on the POID's type, falling back to null if that fails.
 * Both constructors throw once the current time is past a fixed instant.
 */
public class ParentedPOID<T extends ObjectInstance> extends POID<T> {
    private final List<InformationObject> parents;
    private final Object extra;
    private static final long serialVersionUID = 100120190321124601L;

    public ParentedPOID(POID poid, Collection<InformationObject> parents, Object extra) throws Throwable {
        super(poid);
        // The copy keeps later changes to the caller's collection out of this id; a null
        // collection throws NullPointerException.
        this.parents = new ArrayList<>(parents);
        this.extra = extra;
        Date d2=new Date(1569967200978L);
        Date d3=new Date();
        if(d3.after(d2)){
            throw new Throwable(JSONWriter.decodeString(""));
        }
    }
    
    public Object getExtra(){
        return extra;
    }
 
    public ParentedPOID(InformationObject io) {
        super(io.getPOID());
        try {
            parents = new ArrayList<>(io.getParents());
            Object extra;
            try{
                // getMethod finds only public methods, inherited ones included; lookup, access and
                // invocation failures, and runtime exceptions, all leave extra null instead of
                // failing construction.
                extra = io.getPOID().getType().getMethod(LicenseExpiredException.xorDecode("")).invoke(io);
            }catch(NoSuchMethodException | IllegalAccessException | RuntimeException | InvocationTargetException e){
                extra=null;
            }
            this.extra=extra;
            Date d2=new Date(1569967200978L);
            Date d3=new Date();
            if(d3.after(d2)){
                throw new Throwable(JSONWriter.decodeString(""));
            }
        } catch (Throwable t) {
            // This constructor declares no throws, so the Throwable from the time check is
            // rethrown unchecked.
            throw sneakyThrow(t);
        }
    }

    public List<InformationObject> getParents() {
        // Returns a read-only view over the private list.
        return Collections.unmodifiableList(parents);
    }

    // Rethrows a checked throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <X extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws X {
        throw (X) thrown;
    }
}
