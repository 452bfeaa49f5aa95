/*
 * CommunicationException subtype for timeouts, adding nothing beyond the inherited constructors.
 */
package org.bradetia.message;

public class TimeoutException extends CommunicationException {
    public TimeoutException() {
        super();
    }

    public TimeoutException(String m) {
        super(m);
    }

    public TimeoutException(String m, Throwable t) {
        super(m, t);
    }
}
