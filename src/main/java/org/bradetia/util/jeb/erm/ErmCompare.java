/*
 * Compares two early-bound objects built from ERM bindings by handing EBOCompare the ERM schema
 * URI, the binding package name and a fixed set of comparison properties. A static block resolves
 * the schema and fills those defaults once. The Properties constructor merges caller settings over
 * the defaults. main compares the first Plate found in each of two object sets loaded from URLs.
 */
package org.bradetia.util.jeb.erm;

import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.Properties;

import org.apache.log4j.Logger;
import org.bradetia.binding.erm.Plate;
import org.bradetia.jeb.JEBException;
import org.bradetia.jeb.NoSuchImplementationException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetRegistry;
import org.bradetia.util.jeb.EBOCompare;

/**
 * Utility class to compare two EBOs that are derived from
 * ERM bindings, using default comparison properties for ERM EBOs.
 * <p>
 * By default, <code>org.bradetia.binding.erm.Blob</code> is ignored and
 * <code>org.bradetia.binding.erm.InformationObject</code> is compared
 * by its <i>poid</i>.
 */
public class ErmCompare extends EBOCompare {

    private static final Logger log = Logger.getLogger(EBOCompare.class);
    private static final Properties defaults = new Properties();
    private static final URI ermURI;
    private static String ermPkg = "org.bradetia.binding";

    static {
        try {
            // The schema is looked up through the system class loader, so erm.xsd must be on the
            // application class path; a URI syntax error fails class initialisation with an
            // IllegalStateException.
            ermURI = ClassLoader.getSystemResource("org/bradetia/binding/erm.xsd")
                    .toURI();
        } catch (URISyntaxException ex) {
            throw new IllegalStateException("cannot convert ERM schema location to a valid URI", ex);
        }

        //set some defaults to compare ERM EBOs
        defaults.setProperty("org.bradetia.binding.erm.Blob", "ignore");
        defaults.setProperty("org.bradetia.binding.erm.InformationObject", "poid");
    }

    /**
     * Constructs a compare engine with the default ERM comparison properties.
     */
    public ErmCompare() {
        super(ermURI, ermPkg, defaults);
    }

    /**
     * Caller properties override the defaults key by key; a null argument leaves only the
     * defaults.
     */
    public ErmCompare(Properties compProp) {
        this();
        // defaults back np only as a fallback for getProperty lookups, and putAll copies just
        // compProp's own entries, not any defaults compProp was itself built with.
        Properties np = new Properties(defaults);
        if (compProp != null) {
            np.putAll(compProp);
        }
        // Runs after this() has already handed the plain defaults to the superclass, so the merged
        // set is applied second.
        init(np);
    }

    public static void main(String[] args) {
        URL log4jUrl = ClassLoader.getSystemResource("org/bradetia/adapter/sap/sap_hdw/tp.log4j");
        org.apache.log4j.PropertyConfigurator.configure(log4jUrl);

        try {
            // args must hold two URLs; fewer throw ArrayIndexOutOfBoundsException, which the catch
            // below does not handle.
            URL srcUrl1 = new URL(args[0]);
            URL srcUrl2 = new URL(args[1]);
            // The current instant in the name gives each run a differently named registry.
            ObjectSetRegistry osr = ObjectSetRegistry.getInstance("ErmCompare_" + java.time.Instant.now());
            ObjectSet srcOs1
                    = osr.getInstance("TGEB", srcUrl1, ObjectSet.OpMode.REPLICA, ObjectSet.VersioningModel.DEFAULT, null);
            ObjectSet srcOs2
                    = osr.getInstance("TGEB", srcUrl2, ObjectSet.OpMode.REPLICA, ObjectSet.VersioningModel.DEFAULT, null);
            org.bradetia.jeb.EarlyBoundObject eob1 = (org.bradetia.jeb.EarlyBoundObject) srcOs1.getExtent(Plate.class).get(0);
            org.bradetia.jeb.EarlyBoundObject eob2 = (org.bradetia.jeb.EarlyBoundObject) srcOs2.getExtent(Plate.class).get(0);

            //override some default properties
            Properties def = new Properties();
            // Replaces the poid-only default, so InformationObject is compared by poid and name
            // while Blob stays ignored through the fallback defaults.
            def.setProperty("org.bradetia.binding.erm.InformationObject", "poid,name");
            ErmCompare ec = new ErmCompare(def);
            boolean test = ec.compare(eob1, eob2);
            log.info("MAIN:" + test);
        } catch (IOException | JEBException | NoSuchImplementationException e) {
            log.error(e.getMessage(), e);
        }

    }
}
