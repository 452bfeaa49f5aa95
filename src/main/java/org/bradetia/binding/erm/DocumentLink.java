/*
 * Links an ErmObject to a target DocumentReference, settable directly, by typed POID, or by raw
 * POID and namespace.
 */
package org.bradetia.binding.erm;

import org.bradetia.binding.POID;

public interface DocumentLink extends ErmObject {
    static final String LINKEDTO = "linkedTo";

    DocumentReference getLinkedTo();

    void setLinkedTo(POID poid, String ns);

    void setLinkedTo(DocumentReference linkedTo);

    void setLinkedTo(POID<? extends DocumentReference> poid);
}
