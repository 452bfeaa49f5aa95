package org.bradetia.jeb;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.bradetia.jdict.ExpiryAssert;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ClassStubGeneratorTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /** ClassStubGenerator's main refuses after its expiry date, before reading the schema. */
    @Test
    public void mainIsRefusedAtExpiryCheck() throws Exception {
        File input = tmp.newFile("ship.xsd");
        Files.write(input.toPath(), "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<xs:schema xmlns:xs=\"http://www.w3.org/2001/XMLSchema\" targetNamespace=\"urn:test:ship\" xmlns=\"urn:test:ship\" elementFormDefault=\"qualified\">\n  <xs:complexType name=\"Block\">\n    <xs:sequence>\n      <xs:element name=\"weight\" type=\"xs:double\"/>\n      <xs:element name=\"label\" type=\"xs:string\" minOccurs=\"0\" maxOccurs=\"unbounded\"/>\n    </xs:sequence>\n    <xs:attribute name=\"name\" type=\"xs:string\"/>\n  </xs:complexType>\n  <xs:element name=\"Block\" type=\"Block\"/>\n</xs:schema>\n".getBytes(StandardCharsets.UTF_8));
        ExpiryAssert.assertRefusedByExpiry(() -> ClassStubGenerator.main(new String[] {input.getPath(), tmp.getRoot().getPath()}));
    }
}
