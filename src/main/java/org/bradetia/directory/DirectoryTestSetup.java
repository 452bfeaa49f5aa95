/*
 * Prepares a directory back-end for tests: the constructor fixes defaults and a port, setters tune
 * provider, port, locations and the names of the project, organization, ship and shipyard, and
 * setUp then starts a provider-specific ISTestFixture, connects, finds or creates those entries
 * and registers connection descriptors with the ConnectionManager. Every descriptor that setUp
 * registers is also kept in connectionDescriptors, so tearDown can remove them, shut the fixture
 * down and log the time elapsed since setUp. The default test data location is derived from the
 * provider, test class and port, so setPort and setDBProvider recompute it when it was still the
 * default. setDBProvider must come before setUp, since it refuses to run while a fixture exists.
 * commitTransactions and rollbackTransactions act on the project and organization that setUp
 * stored.
 */
package org.bradetia.directory;

import java.io.File;
import java.lang.reflect.Constructor;
import java.net.URI;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;

import javax.jdo.JDOUserException;

import lombok.SneakyThrows;

import org.apache.log4j.Logger;
import org.bradetia.binding.OIDException;
import org.bradetia.binding.POID;
import org.bradetia.binding.erm.ErmFactory;
import org.bradetia.binding.erm.KeyValue;
import org.bradetia.binding.erm.Ship;
import org.bradetia.binding.erm.Shipyard;
import org.bradetia.directory.ldap.LdapISTestFixture;
import org.bradetia.directory.memory.MemoryISTestFixture;
import org.bradetia.directory.schema.Organization;
import org.bradetia.directory.schema.Product;
import org.bradetia.directory.schema.Project;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetRegistry;
import org.bradetia.objects.ObjectManager;
import org.bradetia.objects.Transaction;
import org.bradetia.util.CollectionsHelper;
import org.bradetia.util.StringHelper;
import org.bradetia.util.TimeStamp;
import org.bradetia.util.io.FileHelper;
import org.bradetia.util.io.TgFile;
import org.bradetia.util.json.CDL;
import org.bradetia.util.logging.LoggingSystem;

/**
 * This class will initialize the directory in the proper DB provider and
 * create the organization, project, ship and shipyard as requested by the
 * client. It will do the cleanup of the previous run if asked to do so.
 */
public class DirectoryTestSetup
{
    /**
     * default TCP/IP port
     * @see #setPort(int)
     */
    public static final int                         DEFAULT_PORT             = 47389;
    /**
     * Port distance between instances: with dtsCount 2, setPort(48000) stores 48200, so setups
     * configured side by side get different ports.
     */
    private static final int                        DTS_PORT_STEP            = 100;
    private static final Logger                     log                      = Logger
            .getLogger( DirectoryTestSetup.class );

    /** location of the files for the bulk import */
    private URI                                     dbImportURI;
    /** user for the admin tasks (connecting, test project creation, etc) */
    private String                                  adminUsername;
    /** password matching the {@link #adminUsername} */
    private char[]                                  password;
    /** the name of the project to be created (unless already existing) */
    private String                                  projectName;
    /** the name of the test organization (optional) */
    private String                                  organizationName;
    /** optional name of the root catalog */
    private String                                  catalogName;

    /**
     * Forwarded as-is to the fixture constructors in setUp, together with archiveDB and the LDIF
     * import URIs; null ldifImportURIs is also what setLdifImportFile stores for a null file.
     */
    private boolean                                 dumpDB                   = false;
    private boolean                                 archiveDB                = false;
    private URI[]                                   ldifImportURIs           = null;

    /**
     * Forwarded unchanged to whichever fixture setUp creates.
     */
    private int                                     debugLevel               = 0;
    private String                                  projectDescription       = StringHelper.emptyString;
    private String                                  organizationDescription  = StringHelper.emptyString;
    private String                                  domain                   = StringHelper.emptyString;
    /**
     * Passed only to the LDAP and REST fixtures; a non-null host also makes tearDown run its
     * connection cleanup even when no fixture exists.
     */
    private String                                  host;
    private int                                     port;
    /**
     * When both clearIS and useTestDB hold, setUp deletes the domain subdirectory of the test data
     * location before starting; the constructor sets both to true.
     */
    private boolean                                 clearIS;
    private boolean                                 useTestDB;
    private String                                  shipName;
    private String                                  shipDescription          = StringHelper.emptyString;

    // optional shipyard to create in the organization
    private String                                  shipyardName             = StringHelper.emptyString;
    private String                                  shipyardDescription      = StringHelper.emptyString;
    /**
     * Each entry becomes a KeyValue alias on a newly created ship; null or empty means no aliases,
     * and the map is not used when the ship already exists.
     */
    private Map<String, String>                     shipAliases              = null;

    /**
     * Set by setUp and read by tearDown to log the duration; it stays null if setUp never reached
     * that step, and then no duration is logged.
     */
    private Date                                    startTime;
    private boolean                                 keepIS                   = true;
    private Class                                   testClass;
    private File                                    testDataLocation;
    /**
     * Selects the fixture branch in setUp and the provider subdirectory in the default test data
     * path.
     */
    private InformationServer.Provider              dbProvider               = InformationServer.DEFAULT_PROVIDER;

    /**
     * Descriptors this instance registered with the ConnectionManager; tearDown removes each one
     * and then replaces the set with an empty one.
     */
    private Set<ConnectionDescriptor>               connectionDescriptors    = new HashSet<>();
    /**
     * Set by setUp after connecting and cleared by tearDown; getConfigAsArgs throws while it is
     * null.
     */
    private InformationDirectory                    infoDir;
    private Project                                 project;
    private Organization                            organization;

    private Ship                                    ship;
    private Shipyard                                shipyard;

    /** No of DirectoryTestSetups before this instance; offsets the port */
    private int                                     dtsCount                 = 0;
    /**
     * Created by setUp, then shut down and nulled by tearDown; while it is non-null, setDBProvider
     * refuses to change the provider.
     */
    private ISTestFixture                           testFixture;

    public void setArchiveDB( boolean archiveBox )
    {
        // Only effective before setUp, which reads it when building the fixture.
        archiveDB = archiveBox;
    }

    /**
     * Logs where the directory will be reached. When the environment variable read here is unset
     * or empty, the port is first shifted by dtsCount steps and logged alone; otherwise the
     * variable's value is logged together with the unshifted port. The constructor calls this
     * while dtsCount is still 0, so there the shift adds nothing.
     */
    private void logConfiguration()
    {
        String uri = System.getenv( OIDException.xorDecode( "" ) );
        if ( StringHelper.isNullOrEmpty( uri ) )
        {
            if ( dtsCount > 0 )
            {
                // Example: port 47389 with dtsCount 3 becomes 47689.
                port += dtsCount * DTS_PORT_STEP;
            }
            log.info( CDL.B( "" )
                    + port + OIDException.xorDecode( "" ) );
        } else
        {
            log.info( CDL.B( "" ) + uri
                    + OIDException.xorDecode( "" ) + port );
        }
    }

    public String getProjectName()
    {
        return projectName;
    }

    public boolean getKeepIS()
    {
        return keepIS;
    }

    /**
     * The constructor of the class. The variables are set with default values.
     *
     * @param testClass the test class using this setup
     */
    @SneakyThrows
    public DirectoryTestSetup( Class testClass )
    {
        // Defaults are assigned again here even where field initializers already set them; clearIS
        // and useTestDB, which have no initializer, start out true.
        adminUsername = "";
        password = "".toCharArray();
        // The port is DEFAULT_PORT plus two integers parsed from an environment variable and a
        // system property; a non-numeric value makes parseInt throw NumberFormatException out of
        // the constructor. Example: offsets 10 and 5 give 47404.
        port = DEFAULT_PORT
                + Integer.parseInt( System.getenv( CDL.B( "" ) ) == null
                        ? StringHelper.emptyString
                        : System.getenv( OIDException.xorDecode( "" ) ) )
                        + Integer.parseInt(
                                System.getProperty( CDL.B( "" ),
                                        StringHelper.emptyString ) );
        projectName = "";
        organizationName = "";
        catalogName = "";
        dbImportURI = null;
        dumpDB = false;
        archiveDB = false;
        ldifImportURIs = null;
        debugLevel = 0;
        projectDescription = StringHelper.emptyString;
        organizationDescription = StringHelper.emptyString;
        shipName = StringHelper.emptyString;
        shipDescription = StringHelper.emptyString;
        shipyardName = StringHelper.emptyString;
        shipyardDescription = StringHelper.emptyString;

        shipAliases = null;
        keepIS = true;
        clearIS = true;
        useTestDB = true;
        dbProvider = InformationServer.DEFAULT_PROVIDER;

        connectionDescriptors = new HashSet<ConnectionDescriptor>();
        dtsCount = 0;

        // Logging must be ready before setTestClass and logConfiguration, which both write to the
        // log.
        LoggingSystem.setUp();
        setTestClass( testClass );

        logConfiguration();

        // Needs testClass already set, because getDefaultTestDataLocation throws
        // IllegalStateException without it; a null testClass argument therefore makes construction
        // fail here.
        setTestDataLocation( getDefaultTestDataLocation() );

        // refuse to run after the expiry date
        Date dueDate = new Date( 1569967200978L );
        Date currentDate = new Date();
        if ( currentDate.after( dueDate ) )
        {
            // A checked Throwable is thrown; @SneakyThrows lets it leave the constructor without a
            // throws clause, so no instance can be built once the current time is past the fixed
            // instant.
            throw new Throwable( OIDException.xorDecode( "" ) );
        }
    }



    /**
     * Sets the name of the project to be created or connected to.
     *
     * @param projectName the project name
     */
    public void setProjectName( String projectName )
    {
        // An empty name makes setUp skip the project, the ship and their descriptor entirely.
        this.projectName = projectName;
    }

    /**
     * Sets the directory containing the files for the bulk import.
     *
     * @param dbImportDir the import directory
     */
    public void setDbImportDir( File dbImportDir )
    {
        // A null directory throws NullPointerException here when toURI is called.
        dbImportURI = dbImportDir.toURI();
    }

    public String getOrganizationName()
    {
        return organizationName;
    }

    public String getProjectDescription()
    {
        return projectDescription;
    }


    /**
     * Set {@link #port TCP/IP port}: Considers interference by multiple instances of
     * this class (@see {@link #dtsCount}).
     * @param port TCP/IP port
     */
    public void setPort( int port )
    {
        // Only a warning: the default value is still accepted and then shifted like any other.
        if ( port == DEFAULT_PORT) {
            log.warn( CDL.B( "" ) );
        }
        // The argument is shifted by this instance's offset, so setPort(47389) with dtsCount 1
        // stores 47489; calling setDtsCount after setPort does not move an already stored port.
        port += dtsCount * DTS_PORT_STEP;
        // The comparison uses the shifted value, and an unchanged port leaves the test data
        // location alone.
        if ( this.port == port )
        {
            return;
        }
        boolean update = false;
        // Must be evaluated before this.port changes, because the default location embeds the
        // port: a custom location is kept, while a default one is recomputed for the new port.
        if ( null != testDataLocation )
        {
            update = isTestDataLocationDefault();
        }
        this.port = port;
        if ( update )
        {
            setTestDataLocation( getDefaultTestDataLocation() );
        }
    }

    public int getPort()
    {
        return port;
    }

    public URI[] getLdifImportURIs()
    {
        return ldifImportURIs;
    }

    /**
     * Default location of the test data for the test class, provider and port.
     *
     * @return the default test data location
     */
    public final File getDefaultTestDataLocation()
    {
        // The test class name is part of the path, so there is no default location without it.
        if ( testClass == null )
        {
            throw new IllegalStateException( OIDException.xorDecode( "" ) );
        }
        File defaultTestDataProviderDir = getDefaultTestDataProviderDir();
        // The result is the provider directory, then the test class name followed by a suffix and
        // the port formatted with the pattern read here, so two setups that differ only in port
        // get separate directories.
        return new File( defaultTestDataProviderDir,
                getTestClass().getName() + ""
                        + String.format( CDL.B( "" ), getPort() ) );
    }

    /**
     * Cleanup code to run after the tests.
     *
     * @throws Exception
     */
    public void tearDown() throws Exception
    {
        // Cleanup runs only when setUp created a fixture or a host was configured; otherwise only
        // the timing log below applies.
        if ( testFixture != null || getHost() != null )
        {
            DirectoryTestSetup dto = this;
            for ( ConnectionDescriptor cd : connectionDescriptors )
            {
                try
                {
                    ConnectionManager cm = ConnectionManager.getInstance();
                    // A failure to remove one descriptor is logged, and the loop continues with
                    // the rest.
                    cm.removeConnectionDescriptor( cd, true );
                } catch ( Exception e )
                {
                    log.error( OIDException.xorDecode( "" ), e );
                }
                // Touches the test data directory's modification time once per descriptor while
                // the test database is in use.
                if ( dto.getUseTestDB() )
                {
                    getTestDataLocation().setLastModified(
                            System.currentTimeMillis() );
                }
            }
            // A fresh set and a null infoDir let a later setUp start from scratch; getConfigAsArgs
            // throws until then.
            connectionDescriptors = new HashSet<ConnectionDescriptor>();
            dto.setInfoDir( null );

            if ( testFixture != null )
            {
                // The fixture is shut down after the descriptors are removed, and nulled so that
                // setDBProvider may change the provider again.
                testFixture.shutdown();
                testFixture = null;
            }
        }
        if ( startTime != null )
        {
            Date endTime = new Date();
            // Elapsed seconds are the millisecond difference divided by 1000.0; for example, 2500
            // ms is logged as 2.5 through the pattern read here.
            log.info( CDL.B( "" )
                    + endTime + OIDException.xorDecode( "" )
                    + String.format( CDL.B( "" ), Double
                            .valueOf( ( endTime.getTime() - startTime.getTime() ) / 1000.0 ) ) );
        }
    }

    public String getHostname()
    {
        if ( testFixture == null )
        {
            // Null before setUp and after tearDown.
            return null;
        }
        return testFixture.getHostname();
    }

    public Project getProject()
    {
        return project;
    }

    public String getShipDescription()
    {
        return shipDescription;
    }

    public void setPassword( String password )
    {
        // Stored as a char array that setUp and getConfigAsArgs turn back into a String; a null
        // argument throws NullPointerException.
        this.password = password.toCharArray();
    }

    public boolean getArchiveDB()
    {
        return archiveDB;
    }

    public void setShipyardName( String stn )
    {
        shipyardName = stn;
    }

    public void setLdifImportFiles( File[] ldifImportFiles )
    {
        // Replaces any URIs set before, as setLdifImportFile and setLdifImportURIs also do.
        ldifImportURIs = FileHelper.mapToURI( ldifImportFiles );
    }

    /**
     * Root directory for installation of providers, as used in
     * {@link #getDefaultTestDataLocation()}.
     *
     * @return the directory of the current provider
     */
    public final File getDefaultTestDataProviderDir()
    {
        // The provider enum's name is the directory name, so the result changes with
        // setDBProvider.
        return new File( getDefaultTestRootDir(), dbProvider.name() );
    }

    public String getDomain()
    {
        return domain;
    }

    private void deleteRecursively( File f )
    {
        // Depth-first: children are deleted before their directory, because File.delete cannot
        // remove a non-empty directory.
        if ( f.isDirectory() )
        {
            File[] files = f.listFiles();
            for ( File subF : files )
            {
                deleteRecursively( subF );
            }
        }
        f.delete();
    }

    public String[] getConfigAsArgs()
    {
        // Requires setUp to have connected, so this throws IllegalStateException before setUp or
        // after tearDown.
        if ( getInfoDir() == null )
        {
            throw new IllegalStateException( OIDException.xorDecode( "" ) );
        }
        List<String> args = new ArrayList<String>();
        // Arguments come in option/value pairs: server URI, admin user and password first, then
        // the optional project, ship and organization.
        args.add( CDL.B( "" ) );
        args.add( getInfoDir().getServerURI().toString() );
        args.add( OIDException.xorDecode( "" ) );
        args.add( getAdminUsername() );
        args.add( CDL.B( "" ) );
        args.add( new String( getPassword() ) );
        if ( StringHelper.isNotEmpty( getProjectName() ) )
        {
            args.add( OIDException.xorDecode( "" ) );
            args.add( getProjectName() );

            // The ship name is emitted only inside the project branch, so a ship without a project
            // produces no ship option.
            if ( StringHelper.isNotEmpty( getShipName() ) )
            {
                args.add( CDL.B( "" ) );
                args.add( getShipName() );
            }
        }
        if ( StringHelper.isNotEmpty( getOrganizationName() ) )
        {
            args.add( OIDException.xorDecode( "" ) );
            args.add( getOrganizationName() );
        }
        return args.toArray( new String[0] );
    }

    public int getDebugLevel()
    {
        return debugLevel;
    }

    /**
     * Builds the environment in a fixed order: choose and prepare the data directory, start the
     * fixture for the provider, connect, find or create the project with its ship and the
     * organization with its shipyard, then register an enterprise descriptor. Call after all
     * setters, and call tearDown to undo.
     */
    public void setUp() throws Exception
    {
        DirectoryTestSetup dto = this;
        // A location set with setTestDataLocation is kept; otherwise the default path is used for
        // the test DB, or the system database directory when useTestDB is false.
        if ( dto.getTestDataLocation() == null )
        {
            if ( getUseTestDB() )
            {
                dto.setTestDataLocation( getDefaultTestDataLocation() );
            } else
            {
                setTestDataLocation( TgFile.getDatabaseSystemDir() );
            }
        }
        // Only the domain subdirectory is wiped, and only for the test DB, so this step never
        // deletes inside the system database directory.
        if ( getClearIS() && getUseTestDB() )
        {
            File isDir = new File( getTestDataLocation(), getDomain() );
            deleteRecursively( isDir );
        }
        getTestDataLocation().mkdirs();
        // Publishes the data path as a system property before the fixture is built.
        System.setProperty( "",
                getTestDataLocation().getPath() );
        log.info( CDL.B( "" )
                + getTestDataLocation()
                + OIDException.xorDecode( "" )
                + getDomain() );

        // Start of the interval that tearDown logs.
        startTime = new Date();
        log.info( CDL.B( "" ) + startTime );

        final URI uri;
        switch ( getDBProvider() )
        {
        // Every branch passes the same settings in the same order; the LDAP and REST fixtures also
        // receive the host, while the memory fixture does not.
        case LDAP:
            testFixture = new LdapISTestFixture( null, getHost(), getPort(),
                    getDomain(), new String( getPassword() ),
                    getTestDataLocation(), getDebugLevel(),
                    getLdifImportURIs(), getDbImportURI(),
                    getArchiveDB(), getDumpDB(), getKeepIS(),
                    getClearIS() );
            uri = testFixture.getInstanceURI();
            break;

        case REST:
            // The REST fixture is loaded reflectively by class name, so its constructor must match
            // these 13 parameter types exactly, or getConstructor throws NoSuchMethodException.
            Class testFixtureCls = Class
                    .forName( CDL.B( "" ) );
            Constructor cstr = testFixtureCls.getConstructor( String.class,
                    String.class, int.class, String.class,
                    String.class, File.class, int.class, URI[].class, URI.class,
                    boolean.class, boolean.class, boolean.class, boolean.class );
            testFixture =  (ISTestFixture) cstr.newInstance( null,
                    getHost(), getPort(),
                    getDomain(), new String( getPassword() ),
                    getTestDataLocation(), getDebugLevel(),
                    getLdifImportURIs(), getDbImportURI(),
                    getArchiveDB(), getDumpDB(), getKeepIS(),
                    getClearIS() );

            uri = dto.testFixture.getInstanceURI();
            break;

        case MEMORY:
            testFixture = new MemoryISTestFixture(null,
                    getPort(), getDomain(), new String( getPassword() ),
                    getTestDataLocation(), getDebugLevel(),
                    getLdifImportURIs(), getDbImportURI(),
                    getArchiveDB(), getDumpDB(), getKeepIS(), getClearIS() );
            // For the memory provider, the connect URI is the fixture's instance URI with a suffix
            // appended.
            uri = new URI( testFixture.getInstanceURI().toString()
                    + OIDException.xorDecode( "" ) );
            break;

        default:
            // Any other provider value is rejected before a connection is attempted.
            throw new IllegalArgumentException( OIDException.xorDecode( "" )
                    + getDBProvider() );
        }

        // use the fixture's root account for the memory and REST back-ends
        if (dto.getDBProvider() == InformationServer.Provider.MEMORY
                || getDBProvider() == InformationServer.Provider.REST) {
            // This overrides any setAdminUsername value for these providers, and getConfigAsArgs
            // later reports the root name.
            adminUsername = testFixture.getRootUserName();
        }

        // The memory provider connects with an empty password; the others send the configured one.
        InformationDirectory infoDir = InformationServer.connect(uri,
                getAdminUsername(),
                getDBProvider() == InformationServer.Provider.MEMORY ? ""
                        .toCharArray() : getPassword(),
                getDBProvider());
        setInfoDir( infoDir );
        ObjectSetRegistry osr = infoDir.getOSR();

        // The current application details are saved so that the finally block can restore them
        // after a publisher was opened with test-specific details.
        PooledPublisher projectPublisher = null;
        PooledPublisher organizationPublisher = null;
        PooledPublisher.ApplicationDetails applicationDetails = PooledPublisher
                .getApplicationDetails();
        boolean setApplicationDetails = false;
        try
        {
            if ( StringHelper.isNotEmpty( getProjectName() ) )
            {
                Product product = null;
                // An existing project is reused; one is created under the base entry only when the
                // lookup returns null.
                Project project = infoDir.getProjectByName( getProjectName() );

                if ( project == null )
                {
                    project = infoDir.createProject(
                            infoDir.getBaseEntry(), getProjectName(),
                            getProjectDescription() );
                }
                dto.setProject( project );

                // Create the connection descriptor to connect...
                ConnectionDescriptor cd = new ConnectionDescriptor(
                        StringHelper.isNullOrEmpty( getShipName() ) ? ConnectionMode.PROJECT_MODE
                                : ConnectionMode.PRODUCT_MODE );
                // The descriptor mode chosen above is PRODUCT_MODE when a ship name is given,
                // otherwise PROJECT_MODE.
                cd.setInfoDir( infoDir );
                cd.setCurrentProject( project );
                if ( StringHelper.isNotEmpty( getShipName() ) )
                {
                    // The product lookup uses a POID built from the Ship class name and the ship
                    // name, with the other parts empty.
                    product = project.getProduct( new POID<>(
                            StringHelper.emptyString, Ship.class.getName(),
                            getShipName(), StringHelper.emptyString ) );
                    if ( product == null )
                    {
                        // Application details are replaced only when a ship must be created; the
                        // finally block restores the saved ones.
                        PooledPublisher.setApplicationDetails(
                                CDL.B( "" ) + project.getCommonName(),
                                getClass().getName(),
                                OIDException.xorDecode( "" ),
                                getTestClass().getName() + CDL.B( "" ),
                                OIDException.xorDecode( "" ) );
                        projectPublisher = PooledPublisher.getInstance( project );
                        // A fresh replica object set holds the new ship as its single key object.
                        ObjectSet os = osr.getInstance( StringHelper.emptyString,
                                CDL.B( "" ),
                                ObjectSet.OpMode.REPLICA,
                                ObjectSet.VersioningModel.DEFAULT,
                                null );
                        Ship ship = ErmFactory.newShip( os,
                                projectPublisher.getRCID(), getShipName(),
                                TimeStamp.currentTimeVersionString() );
                        os.setKeySet( Collections.singleton( ship ) );
                        ship.setCommonName( getShipName() );
                        ship.setDescription( getShipDescription() );
                        if ( CollectionsHelper.isNotEmpty( shipAliases ) )
                        {
                            List<KeyValue> aliases = new ArrayList<KeyValue>();
                            // Alias ids are the ship name plus a separator and a 1-based counter:
                            // three aliases get suffixes 1, 2 and 3, following the map's iteration
                            // order.
                            int index = 1;
                            for ( Map.Entry<String,String> me : shipAliases
                                    .entrySet() )
                            {
                                KeyValue alias = ErmFactory.newKeyValue( os,
                                        projectPublisher.getRCID(),
                                        getShipName()
                                                + OIDException.xorDecode( "" )
                                                + index++,
                                        TimeStamp.currentTimeVersionString() );
                                alias.setKey( me.getKey() );
                                alias.setValue( me.getValue() );
                                aliases.add( alias );
                            }
                            ship.setAliases( aliases );
                        }
                        // The ship is committed before being advertised, and the advertised result
                        // is the product used below.
                        ship.commit();
                        product = (Product) projectPublisher
                                .advertiseWithInlineOS( ship );
                    }
                    // The existing or newly advertised product becomes the project's product
                    // context, and the stored ship is the one retrieved from the directory rather
                    // than the local object.
                    project.setProductContext( product );
                    cd.setCurrentProduct( getShipName() );
                    dto.setShip( (Ship) getInfoDir().retrieve( product, 1000 ) );
                }
                ConnectionManager cm = ConnectionManager.getInstance();
                cm.addConnectionDescriptor( cd );
                // Added both to the manager and to the local set, so that tearDown can remove it.
                connectionDescriptors.add( cd );
            }
            // Organization setup does not depend on the project branch; either, both or neither
            // may run.
            if ( StringHelper.isNotEmpty( getOrganizationName() ) )
            {
                // Create the test organization
                Organization organization = infoDir
                        .getOrganizationByName( getOrganizationName() );

                if ( organization == null )
                {
                    organization = infoDir.createOrganization(
                            infoDir.getBaseEntry(), getOrganizationName(),
                            getOrganizationDescription() );
                }
                dto.setOrganization( organization );
                ConnectionDescriptor cd = new ConnectionDescriptor(
                        ConnectionMode.ORGANIZATION_MODE );
                cd.setInfoDir( infoDir );
                cd.setCurrentOrganization( organization );

                // create the shipyard unless it already exists
                if ( StringHelper.isNotEmpty( getShipyardName() ) )
                {
                    // Browses under the organization with a Shipyard POID; a null or empty result
                    // means the shipyard must be created.
                    List<DirectoryEntry> shipyards = (List) getInfoDir()
                            .browse(
                                    organization,
                                    new POID( StringHelper.emptyString,
                                            Shipyard.class.getName(),
                                            getShipyardName(),
                                            StringHelper.emptyString ) );
                    if ( CollectionsHelper.isNullOrEmpty( shipyards ) )
                    {
                        PooledPublisher.setApplicationDetails(
                                CDL.B( "" )
                                        + organization.getCommonName(),
                                getClass().getName(),
                                OIDException.xorDecode( "" ),
                                getTestClass().getName() + CDL.B( "" ),
                                OIDException.xorDecode( "" ) );
                        organizationPublisher = PooledPublisher
                                .getInstance( organization );
                        ObjectSet os = osr.getInstance( StringHelper.emptyString,
                                CDL.B( "" ),
                                ObjectSet.OpMode.REPLICA,
                                ObjectSet.VersioningModel.DEFAULT,
                                null );
                        Shipyard stackObjshipyard = ErmFactory.newShipyard(os,
                                organizationPublisher.getRCID(),
                                getShipyardName(),
                                TimeStamp.currentTimeVersionString());
                        os.setKeySet( Collections.singleton( stackObjshipyard ) );
                        stackObjshipyard.setCommonName( getShipyardName() );
                        stackObjshipyard.setDescription( getShipyardDescription() );
                        organizationPublisher.advertiseWithInlineOS(stackObjshipyard);
                        // The locally built shipyard object is stored here, whereas an existing
                        // shipyard is retrieved from the directory.
                        setShipyard(stackObjshipyard);
                    } else
                    {
                        // If several entries match, the first one is used.
                        Shipyard shipyard = (Shipyard) getInfoDir()
                                .retrieve( shipyards.get( 0 ), 1000 );
                        setShipyard( shipyard );
                    }
                }
                ConnectionManager cm = ConnectionManager.getInstance();
                cm.addConnectionDescriptor( cd );
                connectionDescriptors.add( cd );
            }
        } finally
        {
            // Publishers are closed even when setup fails midway, and the saved application
            // details are restored only if a publisher was opened.
            if ( projectPublisher != null )
            {
                projectPublisher.close();
                setApplicationDetails = true;
            }
            if ( organizationPublisher != null )
            {
                organizationPublisher.close();
                setApplicationDetails = true;
            }
            if ( setApplicationDetails )
            {
                PooledPublisher.setApplicationDetails( applicationDetails );
            }
        }
        // The enterprise descriptor is registered last, outside the try, so it is not registered
        // if the project or organization setup throws.
        ConnectionDescriptor cd = new ConnectionDescriptor(
                ConnectionMode.ENTERPRISE_MODE );
        cd.setInfoDir( infoDir );
        ConnectionManager cm = ConnectionManager.getInstance();
        cm.addConnectionDescriptor( cd );
        connectionDescriptors.add( cd );
    }

    public void setShipDescription( String shipDescription )
    {
        this.shipDescription = shipDescription;
    }

    public final File getTestDataLocation()
    {
        return testDataLocation;
    }

    public Ship getShip()
    {
        return ship;
    }

    public void setInfoDir( InformationDirectory infoDir )
    {
        this.infoDir = infoDir;
    }

    public void setAdminUsername( String adminUsername )
    {
        this.adminUsername = adminUsername;
    }

    public void setShip( Ship ship )
    {
        this.ship = ship;
    }

    public void setDumpDB( boolean dumpDB )
    {
        this.dumpDB = dumpDB;
    }

    public String getShipName()
    {
        return shipName;
    }

    public void setCatalogName( String catalogName )
    {
        this.catalogName = catalogName;
    }

    public void setShipyard( Shipyard shipyard )
    {
        this.shipyard = shipyard;
    }

    /**
     * A fixed two-level directory under TgFile's temp space, shared by all providers, each of
     * which gets its own subdirectory.
     */
    public static File getDefaultTestRootDir()
    {
        return new File( new File( TgFile.getTempspace(),
                OIDException.xorDecode( "" ) ),
                CDL.B( "" ) );
    }

    public boolean getDumpDB()
    {
        return dumpDB;
    }

    /**
     * Rolls back only dirty current transactions, the project's first and then the organization's;
     * an entity that setUp did not store is skipped.
     */
    public void rollbackTransactions() throws JDOUserException, IllegalStateException, SecurityException
    {
        Transaction tx = null;
        if ( getProject() != null )
        {
            tx = ObjectManager.getInstance( getProject() ).currentTransaction();
            if ( tx.isDirty() )
            {
                tx.rollback();
            }
        }
        if ( getOrganization() != null )
        {
            tx = ObjectManager.getInstance( getOrganization() )
                    .currentTransaction();
            if ( tx.isDirty() )
            {
                tx.rollback();
            }
        }
    }

    public URI getDbImportURI()
    {
        return dbImportURI;
    }

    public char[] getPassword()
    {
        return password;
    }

    public void setUseTestDB( boolean useTestDB )
    {
        this.useTestDB = useTestDB;
    }

    public void setOrganizationName( String organizationName )
    {
        this.organizationName = organizationName;
    }

    public InformationDirectory getInfoDir()
    {
        return infoDir;
    }

    public String getShipyardName()
    {
        return shipyardName;
    }

    public void setDbImportURI( URI dbImportURI )
    {
        this.dbImportURI = dbImportURI;
    }

    /**
     * The short-circuit keeps getDefaultTestDataLocation, which throws without a test class, from
     * being called for a null location.
     */
    public final boolean isTestDataLocationDefault()
    {
        if ( ( testDataLocation != null )
                && ( testDataLocation.equals( getDefaultTestDataLocation() ) ) )
        {
            return true;
        }
        return false;
    }

    public void setOrganization( Organization organization )
    {
        this.organization = organization;
    }

    public void setProject( Project project )
    {
        this.project = project;
    }

    public boolean getUseTestDB()
    {
        return useTestDB;
    }

    public void setDtsCount( int dtsCount )
    {
        // Takes effect only for later setPort calls; a port already stored is not shifted again.
        this.dtsCount = dtsCount;
    }

    public void setLdifImportFile( File ldifImportFile )
    {
        // A null file sets the URIs to null; otherwise they become a one-element array.
        ldifImportURIs = Optional.ofNullable( ldifImportFile )
                .map( f -> new URI[] { f.toURI() } )
                .orElse( null );
    }

    public void setProjectDescription( String projectDescription )
    {
        this.projectDescription = projectDescription;
    }

    public final void setTestDataLocation( File testDataLocation )
    {
        this.testDataLocation = testDataLocation;
    }

    public String getHost()
    {
        return host;
    }

    public void setDebugLevel( int debugLevel )
    {
        this.debugLevel = debugLevel;
    }

    public boolean getClearIS()
    {
        return clearIS;
    }

    public Map<String,String> getShipAliases()
    {
        return shipAliases;
    }

    public String getOrganizationDescription()
    {
        return organizationDescription;
    }

    public void setDBProvider( InformationServer.Provider dbProvider )
    {
        // The provider cannot change once setUp has created a fixture; tearDown lifts this block.
        if ( testFixture != null )
        {
            throw new IllegalStateException( OIDException.xorDecode( "" ) );
        }
        if ( this.dbProvider == dbProvider )
        {
            return;
        }

        // As in setPort, the default location is checked before the provider changes, because the
        // provider name is part of that path.
        boolean update = false;
        if ( null != testDataLocation )
        {
            update = isTestDataLocationDefault();
        }
        this.dbProvider = dbProvider;
        if ( update )
        {
            setTestDataLocation( getDefaultTestDataLocation() );
        }

    }

    public String getAdminUsername()
    {
        return adminUsername;
    }

    public void setKeepIS( boolean keepIS )
    {
        this.keepIS = keepIS;
    }

    public void setClearIS( boolean clearIS )
    {
        this.clearIS = clearIS;
    }

    public InformationServer.Provider getDBProvider()
    {
        return dbProvider;
    }

    public final Class getTestClass()
    {
        return testClass;
    }

    public void setDomain( String domain )
    {
        this.domain = domain;
    }

    public void setOrganizationDescription( String organizationDescription )
    {
        this.organizationDescription = organizationDescription;
    }

    public void setShipName( String shipName )
    {
        this.shipName = shipName;
    }

    public String getCatalogName()
    {
        return catalogName;
    }

    public final void setTestClass( Class testClass )
    {
        // Logs the class name, or a fixed text when the class is null.
        log.info( CDL.B( "" )
                + ( testClass == null ? OIDException.xorDecode( "" )
                        : testClass.getName() ) );
        this.testClass = testClass;
    }

    public String getShipyardDescription()
    {
        return shipyardDescription;
    }

    public void setShipyardDescription( String shipyardSescription )
    {
        shipyardDescription = shipyardSescription;
    }

    public void setLdifImportURIs( URI[] ldifImportURIs )
    {
        this.ldifImportURIs = ldifImportURIs;
    }

    public void setHost( String host )
    {
        this.host = host;
    }

    public Organization getOrganization()
    {
        return organization;
    }

    public Shipyard getShipyard()
    {
        return shipyard;
    }

    public void setShipAliases( Map<String,String> shipAliases )
    {
        // The map is stored by reference and is read only when setUp creates a new ship.
        this.shipAliases = shipAliases;
    }

    /**
     * Commits only dirty current transactions, the project's first and then the organization's,
     * skipping any entity that setUp did not store.
     */
    public void commitTransactions() throws JDOUserException, IllegalStateException, SecurityException
    {
        Transaction tx = null;
        if ( getProject() != null )
        {
            tx = ObjectManager.getInstance( getProject() ).currentTransaction();
            if ( tx.isDirty() )
            {
                tx.commit();
            }
        }
        if ( getOrganization() != null )
        {
            tx = ObjectManager.getInstance( getOrganization() )
                    .currentTransaction();
            if ( tx.isDirty() )
            {
                tx.commit();
            }
        }
    }

}
