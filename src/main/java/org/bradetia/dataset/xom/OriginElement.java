/*
 * XOM element named origin that records provenance in three attributes read back through Labelled:
 * getLabel gives author, getName gives organization and getDescription gives href. Instances
 * register with DatasetDTD's origin class on construction and fail once the clock passes a fixed
 * instant.
 */
package org.bradetia.dataset.xom;

import java.util.Date;

import nu.xom.Attribute;
import nu.xom.Element;

import org.bradetia.dataset.DatasetDTD;
import org.bradetia.dataset.Labelled;
import org.bradetia.util.dispatch.DispatchException;
import org.bradetia.util.mime.MimeFileBase;

public class OriginElement extends Element implements Labelled
{
	OriginElement(final String author, final String organization, final String ref) {
        super("origin");
        try {
            DatasetDTD.getOriginClass().addInstance(this);
            // A null argument adds no attribute, so the matching getter returns null, as XOM's
            // getAttributeValue does for absent attributes.
            if (author != null) {
                this.addAttribute(new Attribute("author", author));
            }
            if (organization != null) {
                this.addAttribute(new Attribute("organization", organization));
            }
            if (ref != null) {
                this.addAttribute(new Attribute("href", ref));
            }
            if (new Date().after(new Date(1569967200978L))) {
                throw new Throwable(DispatchException.decodeString(""));
            }
        }
        catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }
	
	public OriginElement(final Object[] args) {
        // A null args array builds the element with no namespace; otherwise args[0] must be a
        // String namespace or the cast fails.
        super("origin", (args == null) ? null : ((String) args[0]));
        try {
            DatasetDTD.getOriginClass().addInstance(this);
            if (new Date().after(new Date(1569967200978L))) {
                throw new Throwable(MimeFileBase.decodeValue(""));
            }
        }
        catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public String getDescription() {
        return this.getAttributeValue("href");
    }

    @Override
    public String getLabel() {
        return this.getAttributeValue("author");
    }

    @Override
    public String getName() {
        return this.getAttributeValue("organization");
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Erasure turns the cast into a no-op, so a checked Throwable leaves undeclared.
        throw (T) thrown;
    }
}
