package org.bradetia.util.xslt;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerConfigurationException;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.stream.StreamResult;
import javax.xml.transform.stream.StreamSource;

import org.bradetia.jeb.JEBException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetRegistry;

/**
 * Wraps one compiled stylesheet. A javax.xml.transform Transformer is not thread-safe, so an
 * instance must not run transforms concurrently.
 */
public class XSLTransformer
{
    private final Transformer transformer;
    
    /**
     * stylesheet is a system ID (URI or file path) for the XSLT source. Configuration errors
     * surface as IllegalStateException.
     */
    public XSLTransformer(String stylesheet)
    {
        TransformerFactory tFactory = TransformerFactory.newInstance();
        
        try
        {
            this.transformer = tFactory.newTransformer(new StreamSource(stylesheet));
        }
        catch (TransformerConfigurationException ce)
        {
            throw new IllegalStateException("could not create transformer", ce);
        }
    }
    
    public XSLTransformer(InputStream xslStream)
    {
        TransformerFactory tFactory = TransformerFactory.newInstance();
        
        try
        {
            this.transformer = tFactory.newTransformer(new StreamSource(xslStream));
        }
        catch (TransformerConfigurationException ce)
        {
            throw new IllegalStateException("could not create transformer", ce);
        }
    }
    
    /**
     * Parameters stay set on the transformer and apply to every later transform until overwritten.
     */
    public void setParameter(String param, String value)
    {
        this.transformer.setParameter(param, value);
    }
    
    /**
     * transforms the XML of the object set <code>os</code> and stores the 
     * result to <code>out</code>. As the transformation operates on streams, 
     * this method emulates storage of transient object states by first saving 
     * the object set to a <code>ByteArrayOutputStream</code>   
     * 
     * @param     os the object set
     * @param     out the name of the transformation output file.
     */
    public boolean transformOS(ObjectSet os, String out)
    {
        try
        {
            // The object set is saved fully into memory and then copied once more by toByteArray,
            // so memory use is about twice its serialized size.
            ByteArrayOutputStream outStream = new ByteArrayOutputStream();
            try {
                os.save(outStream);

                ByteArrayInputStream inStream = 
                    new ByteArrayInputStream(outStream.toByteArray());

                // The output file is created or truncated before the transform starts.
                OutputStream outputStream = new FileOutputStream(out);
                try {
                    this.transformer.transform(new StreamSource(inStream),
                                               new StreamResult(outputStream));
                } finally {

                    outputStream.close();
                }
            } finally {

                outStream.close();
            }
            
            // Failures are thrown as JEBException, so this method never returns false.
            return true;
        }
        catch (TransformerException | IOException tfe)
        {
            throw new JEBException("while transforming input to ObjectSet", tfe);
        }
    }
    
    /**
     * transforms the XML contained in <code>in</code> and constructs a new
     * <code>ObjectSet</code> instance. 
     * 
     * @param     osr registry for implementation lookup
     * @param     implName the implementation name
     * @param     in input file name. 
     */
    public ObjectSet transformIntoOS(ObjectSetRegistry osr, String implName, String in)
    {
        try
        {
            FileInputStream inStream = new FileInputStream(in);
            try
            {
                ByteArrayOutputStream outStream = new ByteArrayOutputStream();
                // The transform result is buffered completely before the registry parses it as the
                // new object set.
                transformer.transform(new StreamSource(inStream), new StreamResult(outStream));
                
                return osr.getInstance(implName, 
                                       new ByteArrayInputStream(outStream.toByteArray()), 
                                       ObjectSet.OpMode.ORIGINAL, ObjectSet.VersioningModel.DEFAULT, null);
            }
            finally
            {
                // Closed whether the transform or the object set construction succeeds or throws.
                inStream.close();
            }
        }
        catch (TransformerException | IOException tfe)
        {
            throw new JEBException("while transforming input to ObjectSet", tfe);
        }
    }    
}
