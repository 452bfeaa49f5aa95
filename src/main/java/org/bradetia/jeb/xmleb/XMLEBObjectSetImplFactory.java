/*
 * Creates XMLEBFile object sets from a Reader, an InputStream or a file: URL. Each entry point
 * first accepts only REPLICA or DEFAULT operation mode and FLAT or DEFAULT versioning model. It
 * then parses with a namespace-aware XOM Builder whose SAX reader has external entity loading
 * turned off, and hands the document and a URL to XMLEBFile. Stream inputs get a generated
 * workspace URL, and a URL naming a missing file gives an empty XMLEBFile with no document.
 */
package org.bradetia.jeb.xmleb;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Map;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParserFactory;

import nu.xom.Builder;
import nu.xom.Document;
import nu.xom.ParsingException;

import org.apache.log4j.Logger;
import org.bradetia.jeb.JEBException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;
import org.bradetia.jeb.ObjectSetImplFactory;
import org.bradetia.jeb.ObjectSetRegistry;
import org.bradetia.util.TimeStamp;
import org.bradetia.util.conv.FileNameMapper;
import org.bradetia.util.conv.URLnameMapper;
import org.bradetia.util.io.TgFile;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;

public class XMLEBObjectSetImplFactory extends ObjectSetImplFactory
{

   private static final Logger log = Logger.getLogger(XMLEBObjectSetImplFactory.class);
   
   public static final char nameSepChar = '=';
   public static final char srcSepChar = '$';
   public static final char sepChar = '-';
   public static final String pXmlExt = ".xml";
   
   @Override
   protected ObjectSetImpl createDefaultObjectSet( ObjectSetRegistry osr )
   {
       throw new UnsupportedOperationException( "not implemented" );
   }

   @Override
   public ObjectSetImpl getInstance(ObjectSetRegistry registry, Reader input, ObjectSet.OpMode opMode, ObjectSet.VersioningModel vModel , Map context) throws IOException, JEBException
   {
       validateModes(opMode,vModel);
       Builder xmlin = createBuilder(); 
       Document doc = null;
       try
       {
        log.debug("trying to load XML content from reader");
        doc = xmlin.build(input);         
       }
       catch(ParsingException pex)
       {
           throw new JEBException("while reading XML file",pex);
       }    
       // Stream input has no location, so a workspace URL is generated with the reader's hashCode
       // in hex as its prefix. Nothing is written there until save is called.
       URL url = generateURL(Integer.toHexString(input.hashCode()));
       return new XMLEBFile(registry,doc, url );
   }

   @Override
   public ObjectSetImpl getInstance(ObjectSetRegistry registry, InputStream input, ObjectSet.OpMode opMode, ObjectSet.VersioningModel vModel , Map context) throws IOException, JEBException
   {
       validateModes(opMode,vModel);
       Builder xmlin = createBuilder(); 
       Document doc = null;
       try
       {
        log.debug("trying to load XML content from input stream");
        doc = xmlin.build(input);         
       }
       catch(ParsingException pex)
       {
           throw new JEBException("while reading XML file",pex);
       }    
       // Same naming as for a Reader, using the stream's hashCode as the prefix.
       URL url = generateURL(Integer.toHexString(input.hashCode()));
       return new XMLEBFile(registry,doc, url );
   }
   
   @Override
   public ObjectSetImpl getInstance(ObjectSetRegistry registry, URL url, ObjectSet.OpMode opMode, ObjectSet.VersioningModel vModel, Map context) throws IOException, JEBException
   {
       validateModes(opMode,vModel);
       // A null URL gets a generated workspace URL with the current time in milliseconds as its
       // prefix. Any protocol other than file is rejected before any file access.
       if(url != null)
       {
          if (!url.getProtocol().equals("file"))
          {
              throw new UnsupportedOperationException("can only handle URL with file: protocol");
          }
       }
       else
       {
           url = generateURL(Long.toString(System.currentTimeMillis()));
       }
       
       Document doc = null;
       log.info(url);
       File f = new File(URLnameMapper.URL2string(url.getFile()));
       log.info(f.getAbsolutePath());
       // A missing file is not an error: the result has no document yet and gets one from
       // checkModel.
       if(!f.exists())
       {
          log.info("creating new XMLEB file "+url);
          return new XMLEBFile(registry, url );
       }
       else
       {
         Builder xmlin = createBuilder(); 

         try
         {
          log.debug("trying to load XML content from URL "+url);
          doc = xmlin.build(f);         
         }
         catch(ParsingException pex)
         {
             throw new JEBException("while reading XML file",pex);
         }
      
         return new XMLEBFile(registry,doc, url );
       }       
   }

    private static Builder createBuilder() throws JEBException
    {
        try
        {
            // Only the two standard SAX external-entity features are required. A failure to set
            // either of them, or a parser configuration failure, becomes a JEBException.
            SAXParserFactory spf = SAXParserFactory.newInstance();
            spf.setNamespaceAware(true);
            XMLReader reader = spf.newSAXParser().getXMLReader();
            Builder builder = new Builder(reader);
            reader.setFeature("http://xml.org/sax/features/external-general-entities", false);
            reader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            try
            {
                // The load-external-dtd feature is specific to Apache parsers, so a parser without
                // it is only logged and still used.
                reader.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
            }
            catch (SAXException ex)
            {
                log.debug("parser does not support load-external-dtd feature");
            }
            return builder;
        }
        catch (ParserConfigurationException | SAXException ex)
        {
            throw new JEBException("could not configure XML parser", ex);
        }
    }

    private void validateModes(ObjectSet.OpMode opMode, ObjectSet.VersioningModel vModel)
    {
        // Any other value, including null, throws IllegalArgumentException.
        if (opMode != ObjectSet.OpMode.REPLICA && opMode != ObjectSet.OpMode.DEFAULT)
            throw new IllegalArgumentException( "invalid opMode, must be REPLICA or DEFAULT" );

        if (vModel != ObjectSet.VersioningModel.FLAT && vModel != ObjectSet.VersioningModel.DEFAULT)
            throw new IllegalArgumentException( "invalid vModel, must be FLAT or DEFAULT" );
        
    }

   @Override
   public String getName()
   {
      return XMLEBFile.implementationName;
   }   

   
   @Override
   protected URL generateURL( String prefix )
   {
      // Builds XMLEB=<prefix plus app id>$<user id hash in hex>$<thread name>-<time version>.xml
      // in the TgFile workspace, with a null prefix treated as empty. Dashes in the thread name
      // become underscores before mapping, so the dash before the time part is the separator.
      File file = null;
      try
      {
         String name = XMLEBFile.implementationName + nameSepChar
         + FileNameMapper.string2url((prefix == null ? "" : prefix) +
         ObjectSet.getAppId())+ srcSepChar
         + Integer.toHexString( ObjectSet.getUserId().hashCode() ) + srcSepChar
            + FileNameMapper.string2url( Thread.currentThread().getName().replace( sepChar, '_' ) ) + sepChar
            + TimeStamp.currentTimeVersionString() + pXmlExt;
         file = new File( TgFile.getWorkspace(), name );
         // The URL is file: followed by the path string; a MalformedURLException becomes an
         // IllegalStateException.
         return new URL( "file:" + file.toString() );
      }
      catch (MalformedURLException muex)
      {
         throw new IllegalStateException( "can't create valid URL from file " + file );
      }
   }
   
}
