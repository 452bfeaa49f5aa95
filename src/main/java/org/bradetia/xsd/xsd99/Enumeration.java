/*
 * Represents an xsd:enumeration facet in the 1999 XMLSchema namespace, holding its allowed value
 * in the value attribute.
 */
package org.bradetia.xsd.xsd99;

import org.apache.log4j.Logger;
import org.bradetia.xsd.ElementBase;

public class Enumeration extends ElementBase {

	private static final Logger log = Logger.getLogger(Enumeration.class);

	/**
	 * @param value
	 */
	public Enumeration(String value) {
		super("xsd:enumeration", "http://www.w3.org/1999/XMLSchema");
		setValueAttr(value);
	}

	/**
	 * Reads the attribute, whereas Element.getValue returns text content.
	 */
	public String getValueAttr() {
		return getAttributeValue("value");
	}

	public void setValueAttr(String value) {
		setAttributeValue("value", value);
	}

}
