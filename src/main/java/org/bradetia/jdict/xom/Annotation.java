/*
 * Supplies the XOM element that SchemaNodeFactory builds for annotation tags, placed in the 1999
 * XML Schema namespace.
 */
package org.bradetia.jdict.xom;

import nu.xom.Element;

import org.apache.log4j.Logger;

public class Annotation extends Element {
    private static final Logger log = Logger.getLogger(Annotation.class);

    private org.bradetia.jdict.Class theClass = null;

    public Annotation() {
        super("annotation", "http://www.w3.org/1999/XMLSchema");
    }
}
