/*
 * Creates implementation objects for identifiable interface types by reflection and gives each new
 * instance a default name and version. `create` derives an implementation class name from the
 * requested interface, loads and instantiates that class, then renames the instance and attaches
 * it to an object set. The constructor runs for every instance. It takes a sequential name from a
 * static counter shared by all instances, stamps a current-time version, and refuses construction
 * once the clock passes a fixed instant.
 */
package org.bradetia.identity.instance;

import java.util.Date;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import org.apache.log4j.Logger;
import org.bradetia.binding.ObjectInstance;
import org.bradetia.identity.Identifiable;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.store.SetElement;
import org.bradetia.message.PendingResponse;
import org.bradetia.util.TimeStamp;
import org.bradetia.util.system.RuntimeContext;

@XmlRootElement(name = "instance")
@XmlType(name = "instance")
public class DefaultObjectInstance
        extends SetElement
        implements ObjectInstance {

    private static final Logger logger = Logger.getLogger(DefaultObjectInstance.class);
    /**
     * The loaded class must extend DefaultObjectInstance and have an accessible no-argument
     * constructor. A missing class or a failed instantiation becomes an IllegalArgumentException
     * carrying the cause. Class.newInstance rethrows whatever the constructor throws unchanged, so
     * the constructor's Throwable escapes without wrapping.
     */
    public static <T extends Identifiable> T create(Class<T> t, String name, ObjectSet set) {
        Class<?> instanceClass;
        // The implementation name is the interface's package, a fixed infix, the simple name and a
        // fixed suffix, so the implementation must sit exactly where that pattern points.
        String classString = t.getPackage().getName() + RuntimeContext.decodeString("") + t.getSimpleName() + PendingResponse.decode((Object) "");
        try {
            instanceClass = Class.forName(classString);
        } catch (ClassNotFoundException e) {
            throw new IllegalArgumentException(RuntimeContext.decodeString("") + t + PendingResponse.decode((Object) "") + name
                    + RuntimeContext.decodeString("") + classString, e);
        }
        DefaultObjectInstance instance;
        try {
            instance = (DefaultObjectInstance) instanceClass.newInstance();
        } catch (InstantiationException e) {
            throw new IllegalArgumentException(PendingResponse.decode((Object) "") + t + RuntimeContext.decodeString("") + name, e);
        } catch (IllegalAccessException e) {
            throw new IllegalArgumentException(PendingResponse.decode((Object) "") + t + RuntimeContext.decodeString("") + name, e);
        }

        // Overwrites the sequential name the constructor just assigned, so a created instance
        // never keeps its counter name.
        instance.setName(name);
        instance.setObjectSet(set, false);

        return (T) instance;
    }

    /**
     * Starts at 1 and grows by one per construction, so the first instance in a JVM is named "1",
     * the second "2".
     */
    private static long nextId = 1;

    public DefaultObjectInstance() throws Throwable {
        super();
        setName(Long.toString(nextId++));
        setVersion(TimeStamp.currentTimeVersionString());
        // Construction throws a checked Throwable once the current time is after this fixed
        // instant.
        Date expires = new Date(1569967200978l);
        Date now = new Date();
        if (now.after(expires))
            throw new Throwable(PendingResponse.decode((Object) ""));
    }

    /**
     * Always throws UnsupportedOperationException, whatever id is passed.
     */
    @Override
    public Boolean isDefined(String id) {
        throw new UnsupportedOperationException(RuntimeContext.decodeString(""));
    }

}
