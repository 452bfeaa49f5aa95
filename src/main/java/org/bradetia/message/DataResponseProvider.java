/*
 * Callback contract: an implementation builds its response through the given DataRequestResponse.
 */
package org.bradetia.message;

public interface DataResponseProvider {

    void generateResponse(DataRequestResponse responder);
}
