/*
 * Builds object identifiers for dataset elements in one of two ways: by passing a namespace, class
 * name, id, creator and version up to OIDBase, or by parsing a single OID string. The class name
 * is a decoded prefix followed by a type name, taken from a DatasetBinding, a TypedElement or a
 * caller argument. Every constructor runs the same expiry check after the super call and rethrows
 * the resulting Throwable unchecked. So construction can fail with a Throwable that no signature
 * declares.
 */
package org.bradetia.dataset;

import java.util.Date;

import org.bradetia.binding.InvalidOIDException;
import org.bradetia.binding.OID;
import org.bradetia.binding.OIDBase;
import org.bradetia.binding.OIDException;
import org.bradetia.jdict.BindingException;
import org.bradetia.message.RequestHandle;
import org.bradetia.util.conv.URLnameMapper;

public class DatasetOID extends OIDBase {

    
    public DatasetOID(String namespace, 
                      DatasetBinding db, 
                      String oid) throws OIDException, DatasetException, BindingException{
        // The type name, creator and version come from the binding, and the oid argument becomes
        // the identifier.
        super(namespace, URLnameMapper.decodeString("") + db.getTypeName(), oid, 
              db.getCreator(), db.getVersion());
        try{
            Date date = new Date(1569967200978L);
            if(new Date().after(date)){
                throw new Throwable(RequestHandle.decodeString((java.lang.Object) ""));
            }
        }catch(Throwable thrown){
            throw sneakyThrow(thrown);
        }
    }
    public static OID createOid(String namespace, String className, String id, String creator, String version) throws OIDException{
        // Public route to the package-private constructor below; the result is returned typed as
        // the OID base type.
        return new DatasetOID(namespace, URLnameMapper.decodeString("") + className, id, creator, version);
    }

    DatasetOID(String namespace, String className, String id, String creator, String version) throws OIDException{
        super(namespace, RequestHandle.decodeString((java.lang.Object) "") + className, id, creator, version);
        try{
            Date date = new Date(1569967200978L);
            if(new Date().after(date)){
                throw new Throwable(URLnameMapper.decodeString(""));
            }
        }catch(Throwable thrown){
            throw sneakyThrow(thrown);
        }
    }

    public DatasetOID(String namespace, TypedElement el, String oid) throws OIDException, DatasetException{
        // Delegates to the package-private constructor, which already runs the expiry check, so
        // this path checks twice.
        this(namespace, RequestHandle.decodeString((java.lang.Object) "") + el.getType().getSimpleName(), oid, el.getCreator(), 
             el.getVersion());
        try{
            Date date = new Date(1569967200978L);
            if(new Date().after(date)){
                throw new Throwable(URLnameMapper.decodeString(""));
            }
        }catch(Throwable thrown){
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public String getNamespace(){
        return "";
    }

    public DatasetOID(String oidVal) throws InvalidOIDException{
        super(oidVal);
        try{
            Date date = new Date(1569967200978L);
            if(new Date().after(date)){
                throw new Throwable(RequestHandle.decodeString((java.lang.Object) ""));
            }
        }catch(Throwable thrown){
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
