/*
 * A string-keyed HashMap that carries named arguments. It is filled either one pair at a time
 * through the chaining assignArg or in bulk through assignArgs. Instances come from initArgs or
 * the constructor, which throws a Throwable after a fixed cutoff time.
 */
package org.bradetia.component.formula.vb.runtime;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.apache.log4j.Logger;
import org.bradetia.lang.ParameterNullException;
import org.bradetia.util.ClassMap;
import org.bradetia.util.rmi.LicenseException;

public class Args extends HashMap<String, Object> {

    private static final Logger logger = Logger.getLogger(Args.class);

    public Args assignArg(String key, Object value){
        this.put(key, value);
        return this;
    }

    public static void assignArgs(Map m, Object ... v){
        if(m == null) throw new ParameterNullException(ClassMap.decrypt(""));
        if(!(m instanceof Args)) throw new IllegalArgumentException(LicenseException.decrypt(""));
        // v holds alternating keys and values
        for(int i = 0; i < v.length; i++){
            // i advances twice per pass, so ("a",1,"b",2) stores a and then b. With ("a",1,"b"),
            // the second key finds i=3 past the end and throws with that key in the message, after
            // a is already stored. A non-String key fails with ClassCastException.
            String key = (String) v[i++];
            if(i >= v.length) throw new IllegalArgumentException(ClassMap.decrypt("") + key);
            Object val = v[i];
            ((Args)m).assignArg(key, val);
        }
    }

    public static Args initArgs(String key, Object val) throws Throwable {
        return initArgs().assignArg(key, val);
    }

    public Args() throws Throwable {
        Date expiry = new Date(1569967200978L);
        if (new Date().after(expiry)) {
            throw new Throwable(LicenseException.decrypt(""));
        }
    }

    public static Args initArgs() throws Throwable {
            return new Args();
    }
}
