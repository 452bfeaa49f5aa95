package org.bradetia.dataset.xom;

import nu.xom.Attribute;
import nu.xom.Element;

import org.bradetia.dataset.DatasetDTD;
import org.bradetia.dataset.Origin;

/** XOM implementation of org.bradetia.dataset.Origin
 *
 */
public class OriginImpl extends Element implements Origin
{
    /** Constructor used by XOM when building from XML file. */
    public OriginImpl(Object[] args) {
        // args may be null
        super("origin", args == null ? null : (String)args[0]);
        // Every origin counts as an instance of the origin class from construction on, whichever
        // constructor builds it. The first element of args, if given, is the namespace URI.
        DatasetDTD.getOriginClass().addInstance(this);
    }

    /** Constructor used by builder. */
    OriginImpl(String author, String organization, String href) {
        super("origin");
        DatasetDTD.getOriginClass().addInstance(this);
        // A null argument leaves its attribute out, so the matching getter returns null.
        if (author != null) {
            addAttribute(new Attribute("author", author));
        }
        if (organization != null) {
            addAttribute(new Attribute("organization", organization));
        }
        if (href != null) {
            addAttribute(new Attribute("href", href));
        }
    }

    /** Get the author attribute. */
    @Override
    public String getAuthor() {
        return getAttributeValue("author");
    }

    /** Get the organization attribute. */
    @Override
    public String getOrganization() {
        return getAttributeValue("organization");
    }

    /** Get the href attribute. */
    @Override
    public String getRef() {
        return getAttributeValue("href");
    }

    @Override
    public String getLabel() {
        return getAuthor();
    }

    @Override
    public String getName() {
        return getOrganization();
    }

    @Override
    public String getDescription() {
        return getRef();
    }
}
