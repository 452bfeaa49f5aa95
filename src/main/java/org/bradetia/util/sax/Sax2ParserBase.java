/*
 * Abstract SAX2 XMLReader base that keeps the handlers, features and properties a subclass needs,
 * leaving both parse overloads to the subclass. Features live in a map seeded with four entries in
 * the constructor, and setFeature only changes names already in it, so the feature set is fixed
 * after construction. Properties take any name, and the Enum overloads key them by name(), so the
 * string and enum forms share one map. The constructor throws once the current time passes a fixed
 * instant.
 */
package org.bradetia.util.sax;

import java.io.IOException;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.xml.sax.ContentHandler;
import org.xml.sax.DTDHandler;
import org.xml.sax.EntityResolver;
import org.xml.sax.ErrorHandler;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.SAXNotRecognizedException;
import org.xml.sax.SAXNotSupportedException;
import org.xml.sax.XMLReader;

public abstract class Sax2ParserBase implements XMLReader
{
	private ErrorHandler errorHandler;
	/**
	 * Raw map from property name to value; addProperties and both setProperty overloads write into
	 * it.
	 */
	private final Map properties;
	private EntityResolver entityResolver;
	private ContentHandler contentHandler;
	/**
	 * Raw map from feature name to Boolean; the keys put in the constructor are the only names
	 * getFeature and setFeature accept.
	 */
	private final Map features;
	private DTDHandler dtdHandler = null;

	public void setContentHandler(ContentHandler contentHandler)
	{
		this.contentHandler = contentHandler;
	}

	protected Sax2ParserBase()
	{
		try
		{
			this.entityResolver = null;
			this.contentHandler = null;
			this.errorHandler = null;
			features = new HashMap();
			// If two decoded keys turn out equal, the later put wins, so fewer than four features
			// may exist.
			features.put(
					org.bradetia.util.EventDateComparator.xorDecode(""), Boolean.valueOf(false));
			features.put(org.bradetia.directory.connect.ConnectionHelper.xorString(""),
					Boolean.valueOf(false));
			features.put(org.bradetia.util.EventDateComparator.xorDecode(""), Boolean.valueOf(true));
			features.put(org.bradetia.directory.connect.ConnectionHelper.xorString(""),
					Boolean.valueOf(true));
			properties = new HashMap();
			// refuse to run after the expiry date
			Date date = new Date(1569967200978L);
			if (new Date().after(date))
			{
				throw new Throwable(org.bradetia.util.EventDateComparator.xorDecode(""));
			}
		}
		catch (Throwable undeclared)
		{
			// sneakyThrow rethrows the caught Throwable unchanged even though the constructor
			// declares no checked exceptions, so callers may receive a checked Throwable.
			throw sneakyThrow(undeclared);
		}
	}

	public DTDHandler getDTDHandler()
	{
		return dtdHandler;
	}

	public boolean getFeature(String name) throws SAXNotRecognizedException, SAXNotSupportedException
	{
		// A null lookup means the name was never seeded; an unknown feature is reported here as
		// SAXNotSupportedException.
		if ((Boolean)features.get(name) == null)
		{
			throw new SAXNotSupportedException((new StringBuilder()).insert(0, org.bradetia.directory.connect.ConnectionHelper.xorString("")).append(name).toString());
		}
		return ((Boolean)features.get(name)).booleanValue();
	}


	public ErrorHandler getErrorHandler()
	{
		return errorHandler;
	}

	public void setProperty(String name, Object value) throws SAXNotRecognizedException, SAXNotSupportedException
	{
		// No name is rejected, and storing null makes getProperty return null, the same as an
		// absent name.
		properties.put(name, value);
	}

	public Object getProperty(String name) throws SAXNotRecognizedException, SAXNotSupportedException
	{
		return properties.get(name);
	}

	public EntityResolver getEntityResolver()
	{
		return entityResolver;
	}

	public abstract void parse(java.lang.String s) throws IOException, SAXException;

	public void setErrorHandler(ErrorHandler errorHandler)
	{
		this.errorHandler = errorHandler;
	}

	public void setEntityResolver(EntityResolver entityResolver)
	{
		this.entityResolver = entityResolver;
	}

	public void setDTDHandler(DTDHandler dTDHandler)
	{
		dtdHandler = dTDHandler;
	}

	protected void addProperties(Map<String, Object> myAtts)
	{
		// putAll replaces any existing value stored under the same key.
		properties.putAll(myAtts);
	}

	public abstract void parse(InputSource inputsource) throws IOException, SAXException;

	public void setFeature(String name, boolean value) throws SAXNotRecognizedException, SAXNotSupportedException
	{
		// Rejecting unseeded names keeps setFeature from adding new features.
		if (features.get(name) == null)
		{
			throw new SAXNotRecognizedException((new StringBuilder()).insert(0, org.bradetia.util.EventDateComparator.xorDecode("")).append(name).toString());
		} else
		{
			features.put(name, Boolean.valueOf(value));
			return;
		}
	}

	public void setProperty(Enum name, Object value) throws SAXNotRecognizedException, SAXNotSupportedException
	{
		// A null enum throws NullPointerException from name() before the map is touched.
		properties.put(name.name(), value);
	}

	public ContentHandler getContentHandler()
	{
		return contentHandler;
	}

	public Object getProperty(Enum name) throws SAXNotRecognizedException, SAXNotSupportedException
	{
		return properties.get(name.name());
	}

    /**
     * The unchecked cast to T is erased at runtime, so the Throwable is thrown as is without
     * wrapping.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T { throw (T)t; }
}
