/*
 * Data-request failure kept in the CommunicationException hierarchy;
 * DataRequestResponse.signalError stores one as the reply payload, so the requesting side receives
 * it as data rather than as a thrown error.
 */
package org.bradetia.message;

/**
    Thrown to indicate that a data request problem occured
*/
public class DataRequestException extends CommunicationException {

    /**
        Constructs a DataRequestException with no detail message.
    */
    public DataRequestException() {
        super();
    }

    /**
        Constructs a DataRequestException with the specified detail message.

        @param      m   the detail message.
    */
    public DataRequestException(String m) {
        super(m);
    }

    /**
        Constructs a DataRequestException with a throwable and the specified detail message.

        @param      m   the detail message.
        @param      t   the wrapped throwable   
    */
    public DataRequestException(String m, Throwable t) {
        super(m,t);
    }

}
