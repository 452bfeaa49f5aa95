package org.bradetia.util.messages;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.concurrent.ConcurrentHashMap;
import java.util.Map;

public interface MessageReceiver {
        
    /**
     * Outer key is the receiver class, inner key the runtime message class. Entries are added
     * lazily by send and are never removed.
     */
    static final Map<Class, Map<Class, Method>> rcvMethodCache = new ConcurrentHashMap<>(); // receive methods per receiver class and message class
    
    /** Sends the given Message `m` to this receiver.
     * The receiver has to implement a public method `receive` with exactly one formal
     * argument whose type is the class of `m`. If there is no such method `receive`,
     * an `IncompatibleReceiverException` is thrown.
     * The looked-up methods are cached per receiver class and message class.
     * 
     * @param m a message.
     */
    default void send(final Message m) throws IncompatibleReceiverException
    {
        try{
            Class<? extends MessageReceiver> rClass = getClass();
            // A null m fails here with a NullPointerException, which none of the catch clauses
            // handle.
            Class<? extends Message> mClass = m.getClass();
            Map<Class, Method> recvClassCache = rcvMethodCache.computeIfAbsent(rClass, k -> new ConcurrentHashMap<>());            

            Method recvMethod = recvClassCache.get(mClass);
            if (recvMethod == null){
                // getMethod matches only public methods whose parameter type is exactly mClass. A
                // receive(Message) overload does not match a subclass message. A failed lookup is
                // not cached and is retried on every send.
                recvMethod = rClass.getMethod("receive", mClass);                    
                recvClassCache.put(mClass, recvMethod);
            }

            // Exceptions thrown inside receive arrive as InvocationTargetException and are
            // rethrown below as IllegalStateException.
            recvMethod.invoke(this, m);
        }
        catch(NoSuchMethodException ex){
            throw new IncompatibleReceiverException("for message of type " + m.getClass().getName());
        }
        catch (SecurityException | IllegalAccessException | IllegalArgumentException ex) {
            throw new IllegalStateException("cannot send message, problem selecting receive method of receiver", ex);
        }
        catch (InvocationTargetException ex) {
            throw new IllegalStateException("message processing failed at receiver " + this, ex);
        }
    }    
    
}
