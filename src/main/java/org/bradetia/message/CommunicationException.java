/*
 * Unchecked exception used across the messaging package to wrap JMS, naming, I/O and interrupt
 * failures, so callers need no throws clauses; each constructor passes the message and optional
 * cause straight to RuntimeException, and DataRequestChannel.getRequester later inspects getCause
 * to translate missing queues.
 */
package org.bradetia.message;

/**
    Thrown to indicate that a communication problem occured
**/
public class CommunicationException extends RuntimeException {

    /**
        Constructs a CommunicationException with no detail message.
    **/
    public CommunicationException() {
        super();
    }

    /**
        Constructs a CommunicationException with the specified detail message.

        @param      m   the detail message.
    **/
    public CommunicationException(String m) {
        super(m);
    }

    /**
        Constructs a CommunicationException with a throwable and the specified detail message.

        @param      m  the detail message.
        @param      t  the wrapped throwable   
    **/
    public CommunicationException(String m, Throwable t) {
        super(m,t);
    }

}
