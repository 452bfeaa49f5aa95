package org.bradetia.jdict.xsd;

/**
 * Exception thrown, if something fails during reading xml schemas
 *
 */
public class XSDException extends RuntimeException {
	
	
	/**
	 * Unchecked, so callers such as the XSDElement constructor need not declare it.
	 */
	public XSDException()
	{
		super();		
	}
	
	public XSDException(String s) 
	{
		super(s);
	}
	
	
	public XSDException(String s, Throwable t) 
	{
		super(s,t);
	}
	
	
}
