package org.bradetia.jdict;

/**
 * Runtime exception used for all unconventional actions within the JDict
 * framework
 * 
 */
public class XmlSchemaDTDException extends RuntimeException {
	/*
	 * @see Throwable@Throwable(java.lang.String)
	 */
	public XmlSchemaDTDException(final String s) {
		// Unchecked, so methods throwing it, like getInterfaceName, need not declare it.
		super(s);
	}

	/*
	 * @see Throwable@Throwable(java.lang.String,java.lang.Throwable)
	 */
	public XmlSchemaDTDException(final String s, final Throwable t) {
		super(s, t);
	}
}
