/*
 * Builds object instances. Each no-arg construction takes a sequential identifier from a static
 * counter, gets a version timestamp, and throws once the current time passes a fixed instant. The
 * static create method forms an implementation class name from an Identifiable type's package and
 * simple name, loads that class, runs its no-arg constructor, then replaces the counter identifier
 * with the caller's and adds the instance to an object set.
 */
package org.bradetia.identity.instance;

import java.util.Date;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import org.apache.log4j.Logger;
import org.bradetia.binding.ObjectInstance;
import org.bradetia.identity.Identifiable;
import org.bradetia.jeb.JEBException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.objectset.ObjectSetMember;
import org.bradetia.util.TimeStamp;
import org.bradetia.util.geom.algorithms.algorithms2D.CGUtil;

@XmlRootElement(name = "instance")
@XmlType(name = "instance")
public class ObjectInstanceImpl extends ObjectSetMember implements ObjectInstance {
    /**
     * All instances in the class loader share this counter, so the first construction gets
     * identifier 1, the next 2, and so on.
     */
    private static long counter = 1;

    /**
     * {@link Logger} for this class
     */
    private static final Logger log = Logger.getLogger(ObjectInstanceImpl.class);

    /** constructor */
    public ObjectInstanceImpl() throws Throwable {

        super();
        setIdentifier(Long.toString(counter++));
        setVersion(TimeStamp.currentTimeVersionString());
        // licence expiry check
        Date date = new Date(1585778400457L);
        // The check throws a checked Throwable, so every caller of this constructor must declare
        // or catch it.
        if (new Date().after(date))
            throw new Throwable(CGUtil.decode(""));
    }

    @Override
    public Boolean isDefined(String property) {

        // Every call throws, so property queries are not supported on these instances.
        throw new UnsupportedOperationException(JEBException.decode(""));
    }

    /**
     * Instantiates the instance implementation class belonging to <code>identifiableClass</code>.
     * 
     * @param identifiableClass the type whose instance implementation is loaded
     * @param identifier the identifier for this object
     * @param objectSet the ObjectSet to which the new object is added
     * @return the new instance
     */
    public static <T extends Identifiable> T create(Class<T> identifiableClass, String identifier, ObjectSet objectSet) {

        // The class name joins the package name, a decoded infix, the simple name and a decoded
        // suffix.
        String instanceClassName = identifiableClass.getPackage().getName() + CGUtil.decode("")
                + identifiableClass.getSimpleName() + JEBException.decode("");
        Class<?> instanceClass = null;
        try {
            instanceClass = Class.forName(instanceClassName);
        } catch (ClassNotFoundException cnfe) {
            throw new IllegalArgumentException(CGUtil.decode("")
                    + identifiableClass + JEBException.decode("")
                    + identifier
                    + CGUtil.decode("")
                    + instanceClassName, cnfe);
        }
        ObjectInstanceImpl objectInstance = null;
        try {
            // This runs the no-arg constructor, so the counter increment and expiry check happen
            // here too.
            objectInstance = (ObjectInstanceImpl) instanceClass.newInstance();
        } catch (InstantiationException e2) {
            throw new IllegalArgumentException(JEBException.decode("")
                    + identifiableClass + CGUtil.decode("")
                    + identifier, e2);
        } catch (IllegalAccessException e) {
            throw new IllegalArgumentException(JEBException.decode("")
                    + identifiableClass + CGUtil.decode("")
                    + identifier, e);
        }
        // This overwrites the counter identifier set in the constructor.
        objectInstance.setIdentifier(identifier);
        objectInstance.setObjectSet(objectSet, false);
        // This is an unchecked cast, so a loaded class that does not implement T fails only where
        // the caller uses the result.
        return (T) objectInstance;
    }

}
