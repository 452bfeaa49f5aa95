/*
 * Turns a TypeDictionary into a XOM Document for a base name, optionally with an attribute map.
 */
package org.bradetia.dataset;

import java.util.Map;

import nu.xom.Document;

import org.bradetia.jdict.TypeDictionary;

public interface DocumentFactory {

    Document toDocument(TypeDictionary typeDictionary, final String baseName, final Map attributeMap);

    Document toDocument(TypeDictionary typeDictionary, final String baseName);

}
