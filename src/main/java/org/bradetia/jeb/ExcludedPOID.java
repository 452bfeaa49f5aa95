package org.bradetia.jeb;

import org.bradetia.binding.POID;

/**
 * A POID whose reference is excluded from the cross-set references that
 * {@link ObjectSetVerifier#findCrossSetReferences(ObjectSet)} reports.
 */
public class ExcludedPOID extends POID {

    private static final long serialVersionUID = 1L;

    public ExcludedPOID(POID poid) {
        super(poid);
    }
}
