package org.bradetia.util.xom;

import nu.xom.Element;

/**
 * Interface defining callback methods for {@link TreeWalker}. This allows you to implement a visitor pattern.
 */
public interface ElementHandler {

    public void startVisit(Element element, Object context) throws ElementHandlerException;

    public void endVisit(Element element, Object context) throws ElementHandlerException;

    public void visit(Element element, Object context) throws ElementHandlerException;

}
