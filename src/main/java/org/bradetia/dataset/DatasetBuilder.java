package org.bradetia.dataset;

import java.util.Map;

import nu.xom.Document;

import org.bradetia.jdict.TypeDictionary;

/** Interface for dataset builders
  */
public interface DatasetBuilder {

  /** Build a document for the given TypeDictionary and XML resource.
    * @param typeDict type dictionary to be used.
    * @param resource full xml document (as file name, url or string).
    * @return document parsed from given resource.
    */
  public Document getDocument(TypeDictionary typeDict, String resource);

  /** Build a document for the given TypeDictionary and XML resource.
    * @param typeDict type dictionary to be used.
    * @param resource full xml document (as file name, url or string).
    * @param binders map of binders.
    * @return document parsed from given resource.
    */
  public Document getDocument(TypeDictionary typeDict, String resource, Map binders);
}
