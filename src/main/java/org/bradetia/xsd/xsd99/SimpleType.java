/*
 * Represents an xsd:simpleType element in the 1999 XMLSchema namespace with name and base
 * attributes. A null argument to the constructor or to a setter leaves out or removes the
 * attribute.
 */
package org.bradetia.xsd.xsd99;

import org.apache.log4j.Logger;
import org.bradetia.xsd.ElementBase;

public class SimpleType extends ElementBase {

	private static final Logger log = Logger.getLogger(SimpleType.class);

	public SimpleType(String name) {
		super("xsd:simpleType", "http://www.w3.org/1999/XMLSchema");
		setName(name);
	}

	public String getName() {
		return getAttributeValue("name");
	}

	public void setName(String name) {
		setAttributeValue("name", name);
	}

	public String getBase() {
		return getAttributeValue("base");
	}

	public void setBase(String base) {
		setAttributeValue("base", base);
	}
}
