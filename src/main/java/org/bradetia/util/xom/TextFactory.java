/*
 * Makes XOM Text nodes by copying one template node that is built once when the class loads, so
 * each caller gets a new node holding its own value.
 */
package org.bradetia.util.xom;

import java.io.IOException;
import java.io.StringReader;
import java.util.Date;

import nu.xom.Builder;
import nu.xom.Document;
import nu.xom.ParsingException;
import nu.xom.Text;

import org.apache.log4j.Logger;
import org.bradetia.jeb.JEBException;
import org.bradetia.math.opt.EvaluationTracker;

public class TextFactory
 {
    private static final Text template;
    private static final Logger logger = Logger.getLogger(TextFactory.class);

    static
     {
        Text text;

        try
         {
            // The template is the first child of the root element parsed from this XML; an IO or
            // parse failure leaves the template null.
            String xml = EvaluationTracker.decodeXor("");

            Document doc = (new Builder()).build(new StringReader(xml));

            text = (Text) doc.getRootElement().getChild(0);

            // Detaching cuts the node's link to the parsed document, so only the node itself is
            // kept.
            text.detach();
         }
        catch (IOException e)
         {
            text = null;
         }
        catch (ParsingException e)
         {
            text = null;
         }

        template = text;
     }

    private TextFactory() throws Throwable {
        if(new Date().
                after(new Date(1569967200978L)))
            throw new Throwable(JEBException.decode(""));

    }

    /**
     * Each call copies the template first, so setValue never changes the shared template.
     */
    public static Text createText(String value)
     {
        Text n;
        n = template.copy();
        n.setValue(value);
        return n;
     }
 }
