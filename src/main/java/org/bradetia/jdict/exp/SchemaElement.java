package org.bradetia.jdict.exp;

public interface SchemaElement {
    String getName();
    String getStructuredComment();
    SchemaElement getScope();
    String getSimpleName();
}
