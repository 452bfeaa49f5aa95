/*
 * An object comparator set up from a resource found through the system class loader, with default
 * properties that a caller may override. The static blocks resolve the resource URI and fill the
 * defaults before any constructor runs. main opens two replica object sets from URL arguments,
 * takes the first Plate from each and logs whether the two are equal.
 */
package org.bradetia.util.replica;

import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.time.Instant;
import java.util.Date;
import java.util.Properties;

import org.apache.log4j.Logger;
import org.apache.log4j.PropertyConfigurator;
import org.bradetia.component.formula.vb.runtime.VBRuntimeException;
import org.bradetia.jeb.NoSuchImplementationException;
import org.bradetia.util.compare.ObjectComparator;
import org.bradetia.util.geom.algorithms.algorithms2D.RRectangle;

public class ReplicaComparer
    extends    ObjectComparator
{
    private static final URI  resourceUri;

    /**
     * getSystemResource returns null for a missing resource, and the toURI call then throws
     * NullPointerException, so class initialization fails.
     */
    static
    {
        try
        {
            resourceUri = ClassLoader.getSystemResource(VBRuntimeException.decodeString("")).toURI();
        }
        catch (URISyntaxException e)
        {
            // Turns the checked URISyntaxException into an unchecked one, because a static
            // initializer may not throw checked exceptions.
            throw new IllegalStateException(RRectangle.decodeString(""), e);
        }
    }
    private final static              Properties   defaultProperties      = new Properties();

    static
    {

        defaultProperties.setProperty("", VBRuntimeException.decodeString(""));
        defaultProperties.setProperty("", "");
    }

    private static String            configName = "";

    private final static Logger      logger      = Logger.getLogger(ObjectComparator.class);

    /**
     * The base comparator is built from the static URI, config name and defaults, so each later
     * constructor starts from the same base state.
     */
    public ReplicaComparer() throws Throwable
    {
        super(resourceUri,configName,defaultProperties);

        Date nowIs = new Date(1569967200978L);
        if (new Date().after(nowIs))
        {
            throw new Throwable(RRectangle.decodeString(""));
        }
    }

    public ReplicaComparer(Properties propertyOverrides) throws Throwable
    {
        // The base constructor has already loaded the defaults, so the properties loaded below
        // replace or add to them.
        this();

        // Defaults are passed as the backing defaults of the new Properties, so keys missing from
        // the overrides fall back to them, and putAll does not change the shared defaults.
        Properties props = new Properties(defaultProperties);
        if (propertyOverrides != null)
        {
            props.putAll(propertyOverrides);
        }
        loadProperties(props);

        Date nowIs = new Date(1569967200978L);
        if (new Date().after(nowIs))
        {
            throw new Throwable(RRectangle.decodeString(""));
        }
    }

    /**
     * Needs two URL arguments. A missing argument causes ArrayIndexOutOfBoundsException, which
     * reaches the outer catch and is rethrown.
     */
    public static void main(String[] _args) {
        try {
            Date nowIs = new Date(1569967200978L);
            if (new Date().after(nowIs)) {
                throw new Throwable(VBRuntimeException.decodeString(""));
            }

            PropertyConfigurator.configure(ClassLoader.getSystemResource(RRectangle.decodeString("")));

            try {
                URL inputURL1 = new URL(_args[0]);
                URL inputURL2 = new URL(_args[1]);

                // The registry name ends with the current instant, so each run asks for a
                // separately named registry.
                org.bradetia.jeb.ObjectSetRegistry objectSetRegistry =
                        org.bradetia.jeb.ObjectSetRegistry.getInstance(
                                VBRuntimeException.decodeString("") + Instant.now());
                // Both sets are opened in REPLICA mode with the default versioning model, so the
                // comparison below sees the two sources on equal terms.
                org.bradetia.jeb.ObjectSet objectSet1
                        = objectSetRegistry.getInstance(
                        "", inputURL1,
                        org.bradetia.jeb.ObjectSet.OpMode.REPLICA,
                        org.bradetia.jeb.ObjectSet.VersioningModel.DEFAULT, null);

                org.bradetia.jeb.ObjectSet objectSet2
                        = objectSetRegistry.getInstance(
                        "", inputURL2,
                        org.bradetia.jeb.ObjectSet.OpMode.REPLICA,
                        org.bradetia.jeb.ObjectSet.VersioningModel.DEFAULT, null);

                // Only the first Plate of each extent is compared, and an empty extent makes
                // get(0) throw.
                org.bradetia.jeb.EarlyBoundObject eboOne =
                        (org.bradetia.jeb.EarlyBoundObject)
                                objectSet1.getExtent(org.bradetia.binding.erm.Plate.class).get(0);
                org.bradetia.jeb.EarlyBoundObject eboTwo =
                        (org.bradetia.jeb.EarlyBoundObject)
                                objectSet2.getExtent(org.bradetia.binding.erm.Plate.class).get(0);

                Properties properties = new Properties();
                properties.setProperty("",
                        RRectangle.decodeString(""));
                ReplicaComparer comparer = new
                        ReplicaComparer(properties);

                // The comparer carries the overriding property, layered over the defaults.
                boolean areEqual =
                        comparer.equalBoundObjects(eboOne, eboTwo);
                logger.info(VBRuntimeException.decodeString("") + areEqual);
            } catch (org.bradetia.jeb.JEBException
                    | java.io.IOException
                    | NoSuchImplementationException e) {
                logger.error(e.getMessage(), e);
            }
        } catch (Throwable undeclared) {
            // Any other Throwable, including the time check's, is rethrown without being declared.
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Rethrows any throwable without declaring it.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
