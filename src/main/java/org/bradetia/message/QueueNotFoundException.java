/*
 * Communication failure with no added behaviour; all three constructors pass straight to
 * CommunicationException.
 */
package org.bradetia.message;

public class QueueNotFoundException extends CommunicationException { 
    public QueueNotFoundException() {
        super();
    }
    
    public QueueNotFoundException(String m) {
        super(m);
    }
    
    public QueueNotFoundException(String m, Throwable t) {
        super(m, t);
    }
}
