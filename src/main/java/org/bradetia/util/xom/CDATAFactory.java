package org.bradetia.util.xom;

import java.io.IOException;
import java.io.StringReader;

import nu.xom.Builder;
import nu.xom.Document;
import nu.xom.ParsingException;
import nu.xom.Text;

import org.apache.log4j.Logger;

/**
 * convenience methods for creating CDATA nodes.
 */
public class CDATAFactory {
    
    private static final Logger log = Logger.getLogger(CDATAFactory.class);
    
    /** the <code>CDATA</code> node to clone whenever a 
     * <code>CDATA</code> element is needed. */
    private static final Text PROTOTYPE;    
    
    
    static 
    {
        Text temp = null;
        // create prototypical CDATA node.
        try
        {
            // Parsing a real CDATA section is the only way the node gets marked as CDATA. Copies
            // made later keep that marking.
            String docWithCDATA = "<root><![CDATA[prototype]]></root>";
            Builder builder = new Builder();
            Document document = builder.build(new StringReader(docWithCDATA));
            temp = (Text)document.getRootElement().getChild(0);
            // Detached so the prototype holds no reference to the throwaway document, and its
            // copies start without a parent.
            temp.detach();
        }
        catch (IOException ioex)
        {
            // can't happen
        }
        catch (ParsingException pex)
        {
            // can't happen
        }
        
        PROTOTYPE = temp;
    }

    /** private constructor, prevent instantiation. */
    private CDATAFactory()
    {
    }
    
    /** 
     * creates and returns a <code>CDATA</code> node with the given text 
     * value by copying a parsed prototype node, since <code>XOM</code> 
     * offers no direct way to construct <code>CDATA</code> sections.
     * 
     * @param     value the text value
     */    
    public static Text makeCDATASection(String value)
    {
        // Each call returns its own copy, so callers may attach or change it without touching the
        // shared prototype.
        Text result = PROTOTYPE.copy();
        result.setValue(value);
        return result;
    }
}
