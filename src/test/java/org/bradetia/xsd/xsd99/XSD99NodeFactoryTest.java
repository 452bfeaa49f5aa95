package org.bradetia.xsd.xsd99;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.StringReader;

import nu.xom.Builder;
import nu.xom.Document;
import nu.xom.Element;

import org.junit.Test;

public class XSD99NodeFactoryTest {

    @Test
    public void buildsEachMappedTag() throws Exception {
        String xml = "<xsd:schema xmlns:xsd='http://www.w3.org/1999/XMLSchema' version='1.0'>"
                + "<xsd:simpleType name='Length'><xsd:enumeration value='m'/></xsd:simpleType>"
                + "<xsd:complexType name='Point'><xsd:element name='x' type='Length'/></xsd:complexType>"
                + "</xsd:schema>";
        Document doc = new Builder(new XSD99NodeFactory()).build(new StringReader(xml));
        XsdSchema schema = (XsdSchema) doc.getRootElement();
        assertEquals("1.0", schema.getVersion());
        SimpleType simple = (SimpleType) schema.getChildElements().get(0);
        assertEquals("Length", simple.getName());
        assertEquals("m", ((Enumeration) simple.getChildElements().get(0)).getValueAttr());
        Element element = ((ComplexType) schema.getChildElements().get(1)).getChildElements().get(0);
        assertTrue(element instanceof ElementDeclaration);
        assertEquals("Length", ((ElementDeclaration) element).getType());
    }
}
