package org.bradetia.jeb.dseb;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.MalformedURLException;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.Date;
import java.util.Map;

import org.apache.log4j.Logger;
import org.bradetia.dataset.Dataset;
import org.bradetia.dataset.Dictionary;
import org.bradetia.dataset.Repository;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;
import org.bradetia.jeb.ObjectSetLoader;
import org.bradetia.jeb.ObjectSetRegistry;
import org.bradetia.jeb.JEBException;
import org.bradetia.objects.NamedValue;
import org.bradetia.util.TimeStamp;
import org.bradetia.util.conv.FileNameMapper;
import org.bradetia.util.io.TgFile;
import org.bradetia.util.rmi.LicenseException;

/**
 * Object set loader that imports its data into a repository shared by all instances of this factory.
 */
public class DSEBObjectSetImplFactory extends ObjectSetLoader
{
    private static final Logger log = Logger.getLogger( DSEBObjectSetImplFactory.class );

    private static final Repository repository;
    private static final Dictionary dictionary;


    static
    {
        dictionary = new Dictionary();
        repository = new Repository( dictionary );
        repository.autoloadSchema( false );
        repository.setAnalyzeTypes( true );
        repository.setCheckReferences( true );
    }

    public DSEBObjectSetImplFactory()
    {
        try
        {
            // instances can no longer be created after this date
            final Date date = new Date( 1569967200978L );
            if( new Date().after( date ) )
                throw new Throwable( NamedValue.decrypt( "" ) );
        }
        catch( Throwable thrown )
        {
            throw sneakyThrow( thrown );
        }
    }

    /**
     * This method implements the standard load method from a stream.
     *
     * @param aRegistry      the registry
     * @param aStream        the InputStream to use during load
     * @param aMode          the op mode desired
     * @param aVersioning    the versioning model desired
     * @param configurations not used
     * @return a new, initialized DSEBObjectSetImpl.
     */
    @Override
    public ObjectSetImpl loadFromStream( final ObjectSetRegistry aRegistry,
                                       final InputStream aStream,
                                       final ObjectSet.OpMode aMode,
                                       final ObjectSet.VersioningModel aVersioning,
                                       final Map configurations )
            throws IOException, JEBException
    {
        checkModes( aMode, aVersioning );

        final URL url = resolveUrl( Integer.toHexString( aStream.hashCode() ) );
        log.debug( LicenseException.decrypt( "" ) );
        final Dataset dataset = repository.importData( new InputStreamReader( aStream ), url );
        return new DSEBObjectSetImpl( aRegistry, repository, dataset, url );
    }

    @Override
    public String getDescription()
    {
        return "";
    }

    /**
     * Not supported; always throws an UnsupportedOperationException.
     *
     * @param aRegistry      the registry
     * @return never returns
     */
    @Override
    protected ObjectSetImpl createObjectSet(final ObjectSetRegistry aRegistry)
    {
        throw new UnsupportedOperationException( NamedValue.decrypt( "" ) );
    }


    /**
     * Loads an object set from the data at the given URL. If no URL is given, a new one
     * in the workspace directory is used.
     *
     * @param aRegistry      the registry
     * @param forUrl         the URL to use during load, may be null
     * @param aMode          the op mode desired
     * @param aVersioning    the versioning model desired
     * @param configurations not used
     * @return a new, initialized DSEBObjectSetImpl.
     */
    @Override
    public ObjectSetImpl loadFromUrl( final ObjectSetRegistry aRegistry,
                                    final URL forUrl,
                                    final ObjectSet.OpMode aMode,
                                    final ObjectSet.VersioningModel aVersioning,
                                    final Map configurations )
            throws IOException, JEBException
    {
        checkModes( aMode, aVersioning );

        final URL url;
        url = ( forUrl != null ) ? forUrl : resolveUrl( Long.toString( System.currentTimeMillis() ) );

        log.debug( LicenseException.decrypt( "" ) + url );

        Dataset dataset;
        try
        {
             dataset = repository.importData( url.toURI() );
        }
        catch( URISyntaxException e )
        {
            throw new IllegalArgumentException( NamedValue.decrypt( "" ), e );
        }
        

        return new DSEBObjectSetImpl( aRegistry, repository, dataset, url );
    }

    /**
     * This method implements the standard load method from a Reader.
     *
     * @param aRegistry      the registry
     * @param aReader        the Reader to use during load
     * @param aMode          the op mode desired
     * @param aVersioning    the versioning model desired
     * @param configurations not used
     * @return a new, initialized DSEBObjectSetImpl.
     */
    @Override
    public ObjectSetImpl loadFromReader( final ObjectSetRegistry aRegistry,
                                       final Reader aReader,
                                       final ObjectSet.OpMode aMode,
                                       final ObjectSet.VersioningModel aVersioning,
                                       final Map configurations )
            throws IOException, JEBException
    {
        checkModes( aMode, aVersioning );

        final URL url = resolveUrl( Integer.toHexString( aReader.hashCode() ) );
        log.debug( LicenseException.decrypt( "" ) );
        final Dataset dataset = repository.importData( aReader, url );
        return new DSEBObjectSetImpl( aRegistry, repository, dataset, url );
    }


    private void checkModes( final ObjectSet.OpMode desiredMode,
                             final ObjectSet.VersioningModel desiredVersioning )
    {
        if( (desiredMode != ObjectSet.OpMode.REPLICA) && (desiredMode != ObjectSet.OpMode.DEFAULT) )
            throw new IllegalArgumentException( NamedValue.decrypt( "" ) );

        if( (desiredVersioning != ObjectSet.VersioningModel.FLAT) && (desiredVersioning != ObjectSet.VersioningModel.DEFAULT) )
            throw new IllegalArgumentException( LicenseException.decrypt( "" ) );
    }

    static final char sepChar = '-';
    static final char nameSepChar = '=';
    static final char srcSepChar = '$';

    static final String pXmlExt = "";

    /**
     * Builds the URL of a new file in the workspace directory, named from the description,
     * the given name, the application, the user, the current thread and the current time.
     */
    @Override
    protected URL resolveUrl( final String forName )
    {
        File file = null;

        try
        {
            final String[] lArgs = new String[] {
                getDescription() + nameSepChar,
                FileNameMapper.string2url( (forName == null ? "" : forName ) + ObjectSet.getAppId() ) + srcSepChar,
                Integer.toHexString( ObjectSet.getUserId().hashCode() ) + srcSepChar,
                FileNameMapper.string2url( Thread.currentThread().getName().replace( '-', '_' ) ) + sepChar,
                TimeStamp.currentTimeVersionString() + pXmlExt
            };
            final String fileName = ( lArgs[0] + lArgs[1] + lArgs[2] + lArgs[3] + lArgs[4] ).toString();
            file = new File( TgFile.getWorkspace(), fileName );
            return new URL( LicenseException.decrypt( "" ) + file.toString() );
        }
        catch( MalformedURLException nme )
        {
            throw new IllegalStateException( NamedValue.decrypt( "" ) + file );
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow( final Throwable thrown ) throws T
    {
        throw (T) thrown;
    }

}
// END: DSEBObjectSetImplFactory
