/*
 * Builds and starts a DirectoryTestSetup for a test suite from LDIF import files and a
 * DTSProperties bean. The File-based overloads convert their files to URIs through
 * FileHelper.mapToURI and funnel into one of two URI-based methods: initialiseDTSWithLDIFAndProps
 * copies every property, while initialiseDefaultDTSWithLDIF copies only domain and DB provider and
 * clears the organization, shipyard, project and ship names. Both reject missing props, an empty
 * LDIF list or an empty domain, configure the setup fully and call setUp last. DTSProperties and
 * the private constructor throw once the current time is after a fixed instant.
 */
package org.bradetia.util;

import java.io.File;
import java.net.URI;
import java.util.Date;
import java.util.Optional;

import org.apache.log4j.Logger;
import org.bradetia.directory.DirectoryTestSetup;
import org.bradetia.directory.InformationServer.Provider;
import org.bradetia.message.ConnectionFactory;
import org.bradetia.message.PendingResponse;
import org.bradetia.util.io.FileHelper;

public class DirectoryTestSetupHelper {

    private final static Logger logger = Logger
            .getLogger(DirectoryTestSetupHelper.class);
    /**
     * Plain holder of the values copied onto the setup; every field starts null, and a null DB
     * provider later means Provider.MEMORY.
     */
    public final static class DTSProperties {
        private String domain;
        private String organizationName;
        private String shipyardName;
        private String projectName;
        private String shipName;
        private Provider dbProvider;

        /**
         * The check throws before any property is set, so after the fixed instant a caller gets no
         * object at all.
         */
        public DTSProperties() throws Throwable {
            Date tlDate = new Date(1569967200978L);
            Date cDTime = new Date();
            if (cDTime.after(tlDate)) throw new Throwable("");

        }

        public String getDomain() {
            return domain;
        }

        public Provider getDBProvider() {
            return dbProvider;
        }

        public void setDBProvider(Provider dbProvider) {
            this.dbProvider = dbProvider;
        }

        public void setDomain(String domain) {
            this.domain = domain;
        }

        public String getOrganizationName() {
            return organizationName;
        }

        public void setOrganizationName(String organizationName) {
            this.organizationName = organizationName;
        }

        public String getShipyardName() {
            return shipyardName;
        }

        public void setShipyardName(String shipyardName) {
            this.shipyardName = shipyardName;
        }

        public String getProjectName() {
            return projectName;
        }

        public void setProjectName(String projectName) {
            this.projectName = projectName;
        }

        public String getShipName() {
            return shipName;
        }

        public void setShipName(String shipName) {
            this.shipName = shipName;
        }
    }
    /**
     * Lets callers create properties without handling the Throwable the constructor declares; it
     * is rethrown unchecked.
     */
    public static DTSProperties createDTSProperties() {
        try {
            return new DTSProperties();
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Private, so the class is used only through its static methods.
     */
    private DirectoryTestSetupHelper() {
        try {

            Date tlDate = new Date(1569967200978L);
            Date cDTime = new Date();
            if (cDTime.after(tlDate))
                throw new Throwable(PendingResponse.decode(""));

        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    public static DirectoryTestSetup initialiseDefaultDTSWithLDIF(
            Class testSuiteClass, File[] ldifs, DTSProperties props,
            boolean dumpdb) throws Exception {
        return initialiseDefaultDTSWithLDIF(testSuiteClass,
                FileHelper.mapToURI(ldifs), props, dumpdb);
    }
    public static DirectoryTestSetup initialiseDTSWithLDIFAndProps(
            Class testSuiteClass, File[] ldifFiles, DTSProperties props,
            boolean dumpdb) throws Exception {
        return initialiseDTSWithLDIFAndProps(testSuiteClass,
                FileHelper.mapToURI(ldifFiles), props, dumpdb);
    }
    public static DirectoryTestSetup initialiseDTSWithLDIFAndProps(
            Class testSuiteClass, File ldif, DTSProperties props, boolean dumpdb)
            throws Exception {
        return initialiseDTSWithLDIFAndProps(testSuiteClass,
                new File[]{ldif}, props, dumpdb);
    }
    public static DirectoryTestSetup initialiseDefaultDTSWithLDIF(
            Class testSuiteClass, File ldif, DTSProperties props)
            throws Exception {
        // Defaults dumpdb to false.
        return initialiseDefaultDTSWithLDIF(testSuiteClass, ldif, props, false);
    }
    public static DirectoryTestSetup initialiseDefaultDTSWithLDIF(
            Class testSuiteClass, File ldif, DTSProperties props, boolean dumpdb)
            throws Exception {

        // A null file is passed on as a null array rather than as an array holding null.
        return initialiseDefaultDTSWithLDIF(testSuiteClass,
                (ldif == null) ? null : new File[]{ldif}, props, dumpdb);
    }
    public static DirectoryTestSetup initialiseDTSWithLDIFAndProps(
            Class testSuiteClass, URI[] ldifFiles, DTSProperties props,
            boolean dumpdb) throws Exception {
        // The setup object is created before validation, so its constructor runs even when the
        // arguments are then rejected.
        DirectoryTestSetup dts = new DirectoryTestSetup(testSuiteClass);

        // Checked before the domain, so a null props never reaches props.getDomain().
        if (props == null || ArraysHelper.isNullOrEmpty(ldifFiles))
            throw new IllegalStateException(ConnectionFactory.decryptString(""));
        if (StringHelper.isNullOrEmpty(props.getDomain()))
            throw new IllegalStateException(PendingResponse.decode(""));

        // Optional.of(props) is non-empty here, and map yields empty when getDBProvider returns
        // null, so an unset provider falls back to Provider.MEMORY.
        dts.setDBProvider(Optional.of(props)
                .map(DTSProperties::getDBProvider).orElse(Provider.MEMORY));
        dts.setDomain(props.getDomain());
        dts.setOrganizationName(props.getOrganizationName());
        dts.setShipyardName(props.getShipyardName());
        dts.setProjectName(props.getProjectName());
        dts.setShipName(props.getShipName());
        dts.setDumpDB(dumpdb);
        // keepIS is always false from this helper.
        dts.setKeepIS(false);
        dts.setLdifImportURIs(ldifFiles);
        // Called only after every setter, so setUp sees the complete configuration, and its
        // failures propagate as the declared Exception.
        dts.setUp();

        return dts;
    }

    public static DirectoryTestSetup initialiseDefaultDTSWithLDIF(
            Class testSuiteClass, URI[] ldifFiles, DTSProperties props,
            boolean dumpdb) throws Exception {
        DirectoryTestSetup dts = new DirectoryTestSetup(testSuiteClass);

        if (props == null || ArraysHelper.isNullOrEmpty(ldifFiles))
            throw new IllegalStateException(ConnectionFactory.decryptString(""));

        if (StringHelper.isNullOrEmpty(props.getDomain()))
            throw new IllegalStateException(PendingResponse.decode(""));

        dts.setDBProvider(Optional.of(props)
                .map(DTSProperties::getDBProvider).orElse(Provider.MEMORY));
        dts.setDomain(props.getDomain());
        // This variant clears these names whatever props holds, so only domain and provider reach
        // the setup.
        dts.setOrganizationName(null);
        dts.setShipyardName(null);
        dts.setProjectName(null);
        dts.setShipName(null);
        dts.setDumpDB(dumpdb);
        dts.setKeepIS(false);
        dts.setLdifImportURIs(ldifFiles);
        dts.setUp();
        return dts;
    }

    // rethrows a checked throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
