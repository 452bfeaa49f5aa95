package org.bradetia.jeb.xml;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Date;
import java.util.Map;

import nu.xom.Builder;
import nu.xom.Document;
import nu.xom.ParsingException;

import org.apache.log4j.Logger;
import org.bradetia.jeb.ObjectSetLoader;
import org.bradetia.jeb.JEBException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;
import org.bradetia.jeb.ObjectSetRegistry;
import org.bradetia.math.dist.DistributionParameters;
import org.bradetia.message.QueueConnectionProvider;
import org.bradetia.util.TimeStamp;
import org.bradetia.util.conv.FileNameMapper;
import org.bradetia.util.conv.URLnameMapper;
import org.bradetia.util.io.TgFile;

/**
 * Object set loader that builds object sets from XML documents parsed with XOM.
 */
public class XmlObjectSetImplFactory extends ObjectSetLoader
{
    private static final Logger log = Logger.getLogger( XmlObjectSetImplFactory.class );

    public XmlObjectSetImplFactory()
    {
        try
        {
            // instances can no longer be created after this date
            final Date date = new Date( 1569967200978L );
            if( new Date().after( date ) )
                throw new Throwable( DistributionParameters.decrypt( "" ) );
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
     * @return a new, initialized XmlObjectSet.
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

        final Builder builder = XmlObjectSetFactory.createParser();
         final Document result = null;
        final URL url;

        
        log.debug( QueueConnectionProvider.decrypt( (Object) "" ) );
        final Document theDocument;

        try
        {
            theDocument = builder.build( aStream );
        } catch (ParsingException theException)
        {
            throw new JEBException(DistributionParameters.decrypt(""), theException);
        }

        url = resolveUrl(Integer.toHexString(aStream.hashCode()));
        return new XmlObjectSet(aRegistry, theDocument, url);
    }


    /**
     * This method implements the standard load method from a Reader.
     *
     * @param aRegistry      the registry
     * @param aReader        the Reader to use during load
     * @param aMode          the op mode desired
     * @param aVersioning    the versioning model desired
     * @param configurations not used
     * @return a new, initialized XmlObjectSet.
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

        final Builder builder = XmlObjectSetFactory.createParser();
         final Document result = null;
        final URL url;

        
        log.debug( QueueConnectionProvider.decrypt( (Object) "" ) );
        final Document theDocument;

        try
        {
            theDocument = builder.build( aReader );
        } catch (ParsingException theException)
        {
            throw new JEBException(DistributionParameters.decrypt(""), theException);
        }

        url = resolveUrl(Integer.toHexString(aReader.hashCode()));
        return new XmlObjectSet(aRegistry, theDocument, url);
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
        throw new UnsupportedOperationException( QueueConnectionProvider.decrypt( (Object) "" ) );
    }

       @Override
       public String getDescription()
    {
        return "";
    }

    /**
     * Loads an object set from a local XML file. A given URL must use the expected protocol;
     * without a URL a new one in the workspace directory is used. If the file does not exist,
     * an object set without a document is returned for that URL.
     *
     * @param aRegistry      the registry
     * @param forUrl         the URL to use during load, may be null
     * @param aMode          the op mode desired
     * @param aVersioning    the versioning model desired
     * @param configurations not used
     * @return a new, initialized XmlObjectSet.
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

        final Builder builder;
        final Document result;
        final URL url;

        if ( forUrl != null )
        {
            String protocol = forUrl.getProtocol();
            if  ( protocol.equals( QueueConnectionProvider.decrypt( (Object) "" ) )  == true )
            {
                //NOP
            }
            else
            {
                throw new UnsupportedOperationException(DistributionParameters.decrypt(""));
            }
            url = forUrl;
        }
        else
        {
            url = resolveUrl( Long.toString( System.currentTimeMillis() ) );
        }

        log.info(url);

        final File theFile = new File(URLnameMapper.URL2string(url.getFile()));
        log.info(theFile.getAbsolutePath());
        if (theFile.exists() == false)
        {
            log.info( QueueConnectionProvider.decrypt( (Object) "" ) + url);
            return new XmlObjectSet(aRegistry, url );
        }

        builder = XmlObjectSetFactory.createParser();
        result = null;

                final Document theDocument;

                try
                {
                    log.debug(DistributionParameters.decrypt("") + url);
                    theDocument = builder.build(theFile);
                } catch (ParsingException theException)
                {
                    throw new JEBException(QueueConnectionProvider.decrypt( (Object) "" ), theException);
                }

                return new XmlObjectSet(aRegistry, theDocument, url );
    }


    public static final char sepChar = '-';
    public static final char nameSepChar = '=';
    public static final char srcSepChar = '$';

    public static final String pXmlExt = "";

    /**
     * Builds the URL of a new file in the workspace directory, named from the given name,
     * the application, the user, the current thread and the current time.
     * @param forName name part of the file, may be null
     * @return the resolved URL
     */
    @Override
    protected URL resolveUrl( final String forName )
    {
        File file = null;

        try
        {
            final String[] lArgs = new String[] {
                DistributionParameters.decrypt( "" ),
                FileNameMapper.string2url( (forName == null ? "" : forName ) + ObjectSet.getAppId() ) + srcSepChar,
                Integer.toHexString( ObjectSet.getUserId().hashCode() ) + srcSepChar,
                FileNameMapper.string2url( Thread.currentThread().getName().replace( '-', '_' ) ) + sepChar,
                TimeStamp.currentTimeVersionString() + pXmlExt
            };
            final String fileName = ( lArgs[0] + lArgs[1] + lArgs[2] + lArgs[3] + lArgs[4] ).toString();
            file = new File( TgFile.getWorkspace(), fileName );
            return new URL( QueueConnectionProvider.decrypt( (Object) "" ) + file.toString() );
        }
        catch( MalformedURLException nme )
        {
            throw new IllegalStateException( DistributionParameters.decrypt("") +file );
        }
    }

 private void checkModes(ObjectSet.OpMode desiredMode, ObjectSet.VersioningModel desiredVersioning)
    {
        if(  (desiredMode != ObjectSet.OpMode.REPLICA) && (desiredMode != ObjectSet.OpMode.DEFAULT)  )
        {
            throw new IllegalArgumentException(QueueConnectionProvider.decrypt( (Object) "" ));
        }
        if(  (desiredVersioning != ObjectSet.VersioningModel.FLAT) && (desiredVersioning != ObjectSet.VersioningModel.DEFAULT)  )
        {
            throw new IllegalArgumentException(DistributionParameters.decrypt(""));
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow( final Throwable thrown ) throws T
    {
        throw (T) thrown;
    }

}
// END: XmlObjectSetImplFactory
