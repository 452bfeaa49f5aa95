package org.bradetia.jdict;

/**
 * Supplies the class-name prefix that {@link XmlSchemaNames#toJavaName} puts before a generated name.
 */
public interface PrefixProvider {

    String getPrefix();
}
