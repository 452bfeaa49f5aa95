package org.bradetia.util.messages;

/** Thrown to indicate that a Message cannot be handled (processed) by a MessageReceiver.
*/
public class IncompatibleReceiverException extends RuntimeException {
   
    /**
     * Unchecked, so MessageReceiver.send can throw it without callers having to declare it.
     */
    public IncompatibleReceiverException() {
    }

    public IncompatibleReceiverException(String msg) {
        super(msg);
    }

    public IncompatibleReceiverException(Throwable cause) {
        super(cause);
    }

    public IncompatibleReceiverException(String msg, Throwable cause) {
        super(msg, cause);
    }

}
