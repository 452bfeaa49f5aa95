/*
 * Abstract base for a JMS provider binding that keeps the connection URL it was built from.
 * Subclasses supply queue connections, queue lookup, exception listener registration and closing.
 * getContext chooses the binding for a URL string.
 */
package org.bradetia.message;

import javax.jms.ExceptionListener;
import javax.jms.JMSException;
import javax.jms.Queue;
import javax.jms.QueueConnection;
import javax.naming.NamingException;

public abstract class JMSContext {
    
    public JMSContext(JMSConnectionURL url){
    	this.url = url;
    }
    
    public JMSConnectionURL getConnectionURL(){
        return url;
    }
    
    /**
     * Throws IllegalArgumentException when JMSConnectionURL.getInstance returns null for the
     * string; otherwise the context comes from the URL object itself.
     */
    public static JMSContext getContext(String conUrlStr){
        JMSConnectionURL conURL = JMSConnectionURL.getInstance(conUrlStr);
        if (conURL == null)        	
            throw new IllegalArgumentException("unknown JMS implementation for "+conUrlStr);
        return conURL.getContext();        
    }
    
    public abstract QueueConnection getQueueConnection(String conFactoryName) throws JMSException, NamingException;
    public abstract QueueConnection getQueueConnection(String user, String password) throws JMSException, NamingException;
    public abstract QueueConnection createQueueConnection(String conURL) throws JMSException, NamingException;
    public abstract QueueConnection createQueueConnection(String conURL, String user, char[] passwd) throws JMSException, NamingException;
    
   
     public abstract void addQueueExceptionListener(QueueConnection qcon, ExceptionListener exListener);  
    
    
    
    public abstract Queue getQueue(String qName, boolean reply) throws JMSException, NamingException;

    public abstract void close() throws JMSException, NamingException;

    protected JMSConnectionURL url=null;    
}
