/*
 * Declares how to build a XOM Document from a type dictionary and root type package, optionally
 * with instances.
 */
package org.bradetia.dataset;

import java.util.Map;

import nu.xom.Document;

import org.bradetia.jdict.TypeDictionary;

public interface XmlDocumentFactory {

  /**
   * The instances Map is raw, so the compiler checks neither its key nor its value types.
   */
  Document buildDocument(final TypeDictionary typeDictionary, final String rootTypePackage, final Map instances);

  Document buildDocument(final TypeDictionary typeDictionary, final String rootTypePackage);

}
