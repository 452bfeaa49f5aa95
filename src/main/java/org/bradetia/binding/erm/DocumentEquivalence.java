/*
 * Points an ErmObject at an equivalent DocumentReference, which can be set directly, by typed
 * POID, or by raw POID plus namespace.
 */
package org.bradetia.binding.erm;

import org.bradetia.binding.POID;

public interface DocumentEquivalence extends ErmObject {
    String EQUIVALENTDOCUMENT = "equivalentDocument";

    void setEquivalentDocument(DocumentReference equivalentDocument);

    void setEquivalentDocument(POID<? extends DocumentReference> poid);

    void setEquivalentDocument(POID poid, String ns);

    DocumentReference getEquivalentDocument();
}
