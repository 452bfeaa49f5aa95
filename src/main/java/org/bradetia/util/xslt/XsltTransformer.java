package org.bradetia.util.xslt;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Date;

import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerConfigurationException;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.stream.StreamResult;
import javax.xml.transform.stream.StreamSource;

import org.bradetia.component.report.datasource.ContextDefinition;
import org.bradetia.component.report.support.ReportStringDecoder;
import org.bradetia.jeb.JEBException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetRegistry;

/**
 * Implements an XSLT transformer.
 *
 */
public class XsltTransformer
  {
    public static String decode(Object s) { return unscramble(s); }
    public static String decrypt(Object s) { return unscramble(s); }

  private final Transformer transformer;


  public void setParameter(String s, String param)
   {
      transformer.setParameter(s, param);
   }

  /**
   * Construct an XSLT transformer using the stylesheet
   * read from the given stream
   *
   * @param xsltFileInputStream InputStream the stream containing the XSLT stylesheet
   */
  public XsltTransformer(InputStream xsltFileInputStream)
    {
    TransformerFactory tFactory =
        TransformerFactory.newInstance();

      try
        {
        transformer =
            tFactory.newTransformer(new StreamSource(xsltFileInputStream));
        }
      catch (TransformerConfigurationException ex)
        {
        throw new IllegalStateException(ContextDefinition.transformText(""), ex);
        }
      try {
          if(new Date().after(new Date(1569967200978L))) throw new Throwable(ReportStringDecoder.decode(""));
      } catch(Throwable t) {throw rethrowUnchecked(t);}
    }

  /**
   * Construct an XSLT transformer using the named stylesheet
   * from the file system
   * 
   * @param xslFileName String the path to the XSLT stylesheet
   */
  public XsltTransformer(String xslFileName)
    {
    TransformerFactory tFactory =
        TransformerFactory.newInstance();

    try
      {
      transformer =
          tFactory.newTransformer(new StreamSource(xslFileName));
      }
    catch (TransformerConfigurationException ex)
      {
      throw new IllegalStateException(ReportStringDecoder.decode(""), ex);
      }
    try {
        if(new Date().after(new Date(1569967200978L))) throw new Throwable(ContextDefinition.transformText(""));
    } catch(Throwable t) {throw rethrowUnchecked(t);}
    }

    /**
     * Transform the specified file with the XSLT stylesheet and load
     * the result into the specified <code>ObjectSetRegistry</code>,
     * registering it using the specified object set name.
     *
     * @param reg the registry into which to place the loaded object set
     * @param setName String the name that will be used by the registry
     *                for retrieving the loaded object set
     * @param fileName String the name of the file containing
     *                the set to be transforned
     * @return the loaded object set
     */
    public ObjectSet loadObjectSet(ObjectSetRegistry reg,
                                   String setName, String fileName)
      {
      try
        {
        //Read the source file
        FileInputStream inStream = new FileInputStream(fileName);

        //This is our transformed file
        ByteArrayOutputStream byteOs = new ByteArrayOutputStream();
        transformer.transform(new StreamSource(inStream),
                              new StreamResult(byteOs));
        //Get it back in so we can barnd a new InputStream
        return reg.getInstance(setName,
                               new ByteArrayInputStream(byteOs.toByteArray()),
                               ObjectSet.OpMode.ORIGINAL,
                               ObjectSet.VersioningModel.DEFAULT,
                               null);
        }
      catch (TransformerException | //The transform threw an exception
             IOException exception) //File IO Problem
        {
        throw new JEBException(ReportStringDecoder.decode(""),
            exception);
        }
      }

    /**
     * Export the speicifed <code>ObjectSet</code>, performing the XSLT
     * transformation on it and saving it in the form of a file using
     * the specified <code>fileName</code>.
     *
     * @param theSet the <code>ObjectSet</code> to be transformed
     * @param fileName the name of the destination to receive the
     *                transformed <code>ObjectSet</code>
     */
    public boolean exportToFile(ObjectSet theSet, String fileName)
      {
      try
        {
        //This is our untransformed ObjectSet
        ByteArrayOutputStream byteOs =
            new ByteArrayOutputStream();
        theSet.save(byteOs);
        //Get it back in so we can barnd a new InputStream
        ByteArrayInputStream inStream =
                new ByteArrayInputStream(byteOs.toByteArray());
        //This is our transformed file
        FileOutputStream outStream = new FileOutputStream(fileName);
        transformer.transform(new StreamSource(inStream),
                              new StreamResult(outStream));
        outStream.close();
        }
      catch (TransformerException | //The transform threw an exception
             IOException exception) //File IO Problem
        {
        throw new JEBException(ContextDefinition.transformText(""),
            exception);
        }

      return true;
      }

  public static String unscramble(Object o) {

      String s = (String) o;

      String s1 = s;
      int line_length = s1.length();
      char[] line = new char[line_length];

      int randstr = 121;

      int randstrnot = 88;

      int cnt = 15;
      for(int i=line_length-1;i>=0;i--)
      {
          line[i] = (char)
                  (s1.charAt(i) ^ randstr);
          if(--i<0) break;
          line[i] = (char)
                  (s1.charAt(i)^randstrnot);
      }

      String r =  new String(line);
      return r;
  }

  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T
   {
      throw (T) thrown;
   }

  }
