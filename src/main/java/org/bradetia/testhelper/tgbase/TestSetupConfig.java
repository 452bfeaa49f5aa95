/*
 * Holds the connection and naming settings for a directory test run and copies them onto a
 * DirectoryTestSetup through applySettings. Settings come either as separate values or from a URI
 * whose scheme, host, port and path are split out. Both constructors throw once the current time
 * is past a fixed instant, and the catch rethrows through sneakyThrow so no checked exception is
 * declared.
 */
package org.bradetia.testhelper.tgbase;

import java.io.File;
import java.net.URI;
import java.util.Date;

import org.bradetia.component.formula.vb.runtime.VBRuntimeException;
import org.bradetia.directory.DirectoryTestSetup;
import org.bradetia.directory.InformationServer;
import org.bradetia.math.dist.DistributionParameters;

public class TestSetupConfig {

    public final InformationServer.Provider dbProvider;
    public final String host;
    public final int port;
    public final String domain;
    public final String organizationName;
    public final String shipyardName;
    public final String catalogName;
    public final String projectName;
    public final boolean useTestDB;
    public final String shipName;
    public final File ldifImportFile;

    public TestSetupConfig(InformationServer.Provider dbProvider, String host, int port, String domain, String organizationName, String shipyardName, String catalogName, String projectName, String shipName, boolean useTestDB, File ldifImportFile) {

        // Every Throwable raised here, including the time check below, is rethrown unchecked by
        // sneakyThrow; the catch always throws, so the final fields stay definitely assigned.
        try {
            this.dbProvider = dbProvider;
            this.host = host;
            this.port = port;
            // A URI path such as "/corp" is stored as "corp".
            this.domain = domain.startsWith("") ? domain.substring(1) : domain;
            this.organizationName = organizationName;
            this.shipyardName = shipyardName;
            this.catalogName = catalogName;
            this.projectName = projectName;
            this.shipName = shipName;
            this.useTestDB = useTestDB;
            this.ldifImportFile = ldifImportFile;

            final Date ed = new Date(1585778400457L);
            // Compares the current time against the fixed instant above and aborts construction
            // once it has passed.
            if (new Date().after(ed)) {
                throw new Throwable(DistributionParameters.decryptText(""));
            }
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    public TestSetupConfig(URI dbURI, String organizationName, String shipyardName, String catalogName, String projectName, String shipName, boolean useTestDB, File ldifImportFile) throws Throwable {

        // The scheme is upper-cased to match a Provider constant: valueOf throws
        // IllegalArgumentException for an unknown scheme, and a URI without a scheme fails on the
        // null. getPort gives -1 when the URI has no port.
        this(InformationServer.Provider.valueOf(dbURI.getScheme().toUpperCase()),
                dbURI.getHost(),
                dbURI.getPort(),
                dbURI.getPath(),
                organizationName,
                shipyardName,
                catalogName,
                projectName,
                shipName,
                useTestDB,
                ldifImportFile);
        // Runs only after the delegated constructor has returned, so the same instant is checked
        // twice.
        final Date ed = new Date(1585778400457L);
        if (new Date().after(ed)) {
            throw new Throwable(VBRuntimeException.decodeText(""));
        }
    }

    public static void applySettings(DirectoryTestSetup aTestSetup, TestSetupConfig aConfig) {

        // A null import file leaves the directory uncleared; otherwise it is cleared and then
        // loaded from that file.
        if (aConfig.ldifImportFile == null) {
            aTestSetup.setClearIS(false);
        }
        else {
            aTestSetup.setClearIS(true);
            aTestSetup.setLdifImportFile(aConfig.ldifImportFile);
        }
        aTestSetup.setUseTestDB(aConfig.useTestDB);

        // Keeps the setup's existing data location when the test database is used and clears it
        // otherwise.
        aTestSetup.setTestDataLocation(aConfig.useTestDB ? aTestSetup.getTestDataLocation() : null);

        aTestSetup.setDBProvider(aConfig.dbProvider);
        aTestSetup.setHost(aConfig.host);
        aTestSetup.setPort(aConfig.port);
        aTestSetup.setDomain(aConfig.domain);

        aTestSetup.setOrganizationName(aConfig.organizationName);
        aTestSetup.setShipyardName(aConfig.shipyardName);
        aTestSetup.setCatalogName(aConfig.catalogName);
        aTestSetup.setProjectName(aConfig.projectName);
        aTestSetup.setShipName(aConfig.shipName);
        aTestSetup.setOrganizationName(null);
        aTestSetup.setShipyardName(null);
        aTestSetup.setCatalogName(null);


    }

    // Walks the string from the end, XOR-ing characters with two alternating keys
    public static String decodeString(Object orig) {

        // The key works out to 7<<3 = 56, and the key on 109 to 48^6 = 54. In a three-character
        // string, index 2 is XOR-ed with 54, index 1 with 56 and index 0 with 54. An empty string
        // returns empty; null or a non-String argument throws.
        final int tw = (2^5)<<3;
        final String xs = (String) orig;
        String os = xs;
        final int length = xs.length();
        final char[] rs = new char[length];
        int oi = length - 1;
        final int is = (3^5)<<3^(3^5);

        while(oi >= 0) {
            rs[oi] = (char) (os.charAt(oi--) ^ is);
            if (oi < 0) {
                break;
            }
            rs[oi] = (char) (os.charAt(oi--) ^ tw);
        }

        return new String(rs);
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Type erasure leaves the cast unchecked, so the original throwable propagates unchanged;
        // the return type only lets callers write "throw sneakyThrow(e)".
        throw (T) thrown;
    }
    /**
     * Delegates to decodeString.
     */
    public static java.lang.String decode(Object s) { return decodeString(s); }
}
