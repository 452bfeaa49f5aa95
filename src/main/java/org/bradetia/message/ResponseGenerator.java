/*
 * Callback that produces a response for a given OutgoingMessage.
 */
package org.bradetia.message;

public interface ResponseGenerator {
    public void generateResponse(OutgoingMessage msg);
}
