/*
 * Holds a required Package and, on save, builds a schema root element wrapped in a XOM document.
 * It then hands the output stream and each class of the package, in turn, to writeClass.
 */
package org.bradetia.jdict;

import java.io.OutputStream;

import nu.xom.Document;
import nu.xom.Element;

import org.bradetia.lang.ParameterNullException;

public class XsdWriter {
    
    private Package pkg;
    
    public XsdWriter(Package pkg) {
        // A null package is rejected here with ParameterNullException naming the parameter, so
        // save can iterate getPkg().getClasses() right after construction.
        if (pkg == null) throw new ParameterNullException("pkg");
        setPkg(pkg);
    }

    public Package getPkg() {
        return pkg;
    }

    protected void setPkg(Package pkg) {
        this.pkg = pkg;
    }
    
    public void save(OutputStream out) {
        Element xsdSchema = new Element("schema");
        Document xsdDom = new Document(xsdSchema);
        for (Class clazz : getPkg().getClasses()) {
            writeClass(out, clazz);
        }
    }

    private void writeClass(OutputStream out, Class clazz) {
        throw new UnsupportedOperationException("Not yet implemented");
    }
}
