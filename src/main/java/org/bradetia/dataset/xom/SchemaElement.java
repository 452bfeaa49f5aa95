/*
 * XOM element named schema that names a type package in its label attribute, with an optional
 * href. getSchema resolves the label lazily against the root dataset's type dictionary, creates
 * the package when it is absent, and caches the result; the Package constructor presets that
 * cache.
 */
package org.bradetia.dataset.xom;

import java.util.Date;

import nu.xom.Attribute;
import nu.xom.Element;

import org.apache.log4j.Logger;
import org.bradetia.dataset.DatasetDTD;
import org.bradetia.dataset.Schema;
import org.bradetia.math.opt.EvaluationTracker;
import org.bradetia.util.json.Cookie;

public class SchemaElement extends Element implements Schema
{
	public static final String BINDING_PACKAGE_PREFIX = "org.bradetia.binding.";
	private static final Logger log = Logger.getLogger(SchemaElement.class);
	/**
	 * Cache shared by both constructors and getSchema; null until it is resolved or preset.
	 */
	org.bradetia.jdict.Package schemaPackage = null;

	public SchemaElement(final Object[] args) {
        super("schema", (args == null) ? null : ((String) args[0]));
        try {
            DatasetDTD.getSchemaClass().addInstance(this);
            if (new Date().after(new Date(1569967200978L))) {
                throw new Throwable(Cookie.decode(""));
            }
        }
        catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }
	
	public SchemaElement(final org.bradetia.jdict.Package pkg, final String value)
    {
        super("schema");
        try {
            DatasetDTD.getSchemaClass().addInstance(this);
            this.schemaPackage = pkg;
            // getSchemaId returns this name as given, not lowercased.
            this.addAttribute(new Attribute("label", pkg.getName()));
            if (value != null) {
                this.addAttribute(new Attribute("href", value));
            }
            if (new Date().after(new Date(1569967200978L))) {
                throw new Throwable(Cookie.decode(""));
            }
        }
        catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
	}

	@Override
    public String getSchemaId() {
        return this.getAttributeValue("label");
    }
	
	@Override
    public String getRef() {
        return this.getAttributeValue("href");
    }
	
	@Override
    public org.bradetia.jdict.Package getSchema() {
        if (this.schemaPackage == null) {
            String schemaId;
            // A missing or empty label returns null without caching, so a later call retries once
            // the label is set.
            if ((schemaId = this.getAttributeValue("label")) == null || schemaId.length() == 0) {
                return null;
            }
            // The label is lowercased, then prefixed when it has no dot (character 46): Sales
            // becomes org.bradetia.binding.sales, while Acme.Sales becomes acme.sales with no
            // prefix.
            schemaId = schemaId.toLowerCase();
            if (schemaId.indexOf(46) < 0) {
                schemaId = new StringBuilder().insert(0, "org.bradetia.binding.").append(schemaId).toString();
            }
            SchemaElement.log.debug((Object)(new StringBuilder().insert(0, EvaluationTracker.decodeXor("")).append(schemaId).toString()));
            // The element must sit in a document whose root is a DatasetElement; a detached
            // element has no document, and the call then fails with NullPointerException.
            final DatasetElement datasetElement = (DatasetElement)this.getDocument().getRootElement();
            // An unknown id adds a new package to the dictionary instead of failing.
            if ((this.schemaPackage = datasetElement.getTypeDictionary().findPackage(schemaId)) == null) {
                this.schemaPackage = datasetElement.getTypeDictionary().addPackage(schemaId);
            }
        }
        return this.schemaPackage;
    }

	// Rethrows any throwable without declaring it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
