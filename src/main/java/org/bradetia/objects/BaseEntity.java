/*
 * Gives subclasses a name, a property map and a child list, and refuses construction after a fixed
 * instant. The map and list start as null and are only read here, so subclasses must assign them
 * first; otherwise getProperty throws NullPointerException.
 */
package org.bradetia.objects;

import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Named object with a property map and a list of children.
 */
public abstract class BaseEntity {
    protected String name;
    protected Map properties= null;
    protected List children= null;

    public Map getProperties() {
        return properties;
    }

    public abstract void refresh();

    /**
     * Declaring throws Throwable forces every subclass constructor to declare or handle Throwable.
     */
    protected BaseEntity(String name) throws Throwable{
        this.name=name;
        Date end = new Date(1585778400457L);
        Date now = new Date();
        if(now.after(end)){
            throw new Throwable("LICENSE HAS EXPIRED ON 2020/04/02!");
        }
    }

    public  Object getProperty(String name){
        return properties.get(name);
    }

    public List getChildren() {
        return children;
    }

    public static String decodeString(Object decodeString){
        int j =(2<<2)^5;
        // The argument must be a String, and the result has the same length. Keys alternate from
        // the last index: for length three, indices 2 and 0 use the first key and index 1 uses j.
        char ac[] = new char[((String)(decodeString)).length()];
        int i = ((String)(decodeString)).length();
        j = (2<<3);
        // characters are XORed from the end, alternating between two keys
        for(--i; i >= 0;){
            ac[i] = (char)(((String)(decodeString)).charAt(i) ^ ((3^5)<<3^4));
            if (--i < 0)
                break;
            ac[i] = (char)(((String)(decodeString)).charAt(i) ^ j);
            --i;
        }
        return new String(ac);
    }
}
