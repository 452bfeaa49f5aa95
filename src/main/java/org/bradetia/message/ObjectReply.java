package org.bradetia.message;

import java.io.Serializable;

import org.bradetia.binding.POID;

/**
 * A reply as a ReplyHandler receives it: the POID requested and the payload answered.
 */
public interface ObjectReply {
    public POID getPoid();

    public Serializable getPayload();
}
