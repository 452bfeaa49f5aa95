/*
 * Checked exception that stores a POID and an InformationObject given at construction and returns
 * them through getters; it sets no message or cause.
 */
package org.bradetia.apps.istools;

import org.apache.log4j.Logger;
import org.bradetia.binding.POID;
import org.bradetia.binding.erm.InformationObject;

public class UnprocessedExtensionsException extends  Exception{

    private static final Logger log = Logger.getLogger(UnprocessedExtensionsException.class);

    /**
     * Both fields are final, and the constructor does not check either argument for null.
     */
    private final POID extPOID;
    private final InformationObject dstIO;

    public UnprocessedExtensionsException(POID extPOID, InformationObject dstIO) {
        this.extPOID=extPOID;
        this.dstIO=dstIO;
    }

    public POID getExtPOID() {
        return extPOID;
    }

    public InformationObject getDstIO() {
        return dstIO;
    }
}
