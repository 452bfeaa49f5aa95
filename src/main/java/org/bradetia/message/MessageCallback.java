package org.bradetia.message;

/**
 * Takes an OutgoingMessage whose payload or text was set and sends it.
 */
public interface MessageCallback {
    public void dispatch(OutgoingMessage msg);
}
