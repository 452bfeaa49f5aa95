/*
 * Abstract base for queue-connection providers: lookup turns a text spec into a MessageDescriptor
 * and asks that descriptor to build the concrete provider, which keeps the descriptor as its
 * registry. Subclasses supply connection opening, start-up, exception-listener wiring and queue
 * lookup. The class also carries a static two-key XOR string decoder and the sneaky-throw helper
 * that its constructor uses.
 */
package org.bradetia.message;

import java.util.Date;

import javax.jms.Queue;
import javax.jms.QueueConnection;

import org.bradetia.directory.auth.keystore.KeyStoreReader;
import org.bradetia.util.StringConstantsF;

public abstract class ConnectionProvider {
	
    /**
     * Descriptor this provider was built from; set once by the constructor and read through
     * getRegistry.
     */
    protected MessageDescriptor registry=null;

    public MessageDescriptor getRegistry() {
        return registry;
    }

    public abstract QueueConnection openConnection(String user, String passwd) throws javax.jms.JMSException, javax.naming.NamingException;
    public abstract QueueConnection openConnection(String user, String passwd, char [] profile) throws javax.jms.JMSException, javax.naming.NamingException;
    public abstract QueueConnection openConnection(String user) throws javax.jms.JMSException, javax.naming.NamingException;
    /**
     * Fails with IllegalArgumentException, its message ending in the spec, when parse returns
     * null; otherwise the descriptor's encode picks the provider class, so a DestinationUrl yields
     * a JmsConnectionManager.
     */
    public static ConnectionProvider lookup(String spec) {
        MessageDescriptor desc = MessageDescriptor.parse(spec);
        if (desc == null) {
            throw new IllegalArgumentException(new StringBuilder().insert(0, KeyStoreReader.decodeString((Object) "")).append(spec).toString());
        }
        return desc.encode();
    }

	
    public abstract void start()  throws javax.jms.JMSException, javax.naming.NamingException;
    public abstract void setExceptionListener2(QueueConnection  connection, javax.jms.ExceptionListener listener);
    public abstract QueueConnection openDefaultConnection(String queueName) throws javax.jms.JMSException, javax.naming.NamingException;
    public abstract Queue getQueue(String queueName, boolean isReply) throws javax.jms.JMSException, javax.naming.NamingException;

    /**
     * Decode string: characters are XOR-ed from the end, alternating two keys
     */
    public static String xorReverse(Object encoded) {
        // Walks backward from the last character, XORing it with 26, the one before with 17, and
        // so on alternating; for length 3, positions 2, 1 and 0 use 26, 17 and 26. The break ends
        // an odd-length string after its first character, empty input gives an empty string, and a
        // non-String argument fails the cast.
        String s = (String) encoded;
        int length = s.length();
        char[] chars = new char[length];
        int lastKey = 26;
        int nextKey = 17;
        int index = length - 1;
        while (index >= 0) {
            chars[index] = (char) (s.charAt(index) ^ lastKey);
            index--;
            if (index < 0) {
                break;
            }
            chars[index] = (char) (s.charAt(index) ^ nextKey);
            index--;
        }
        return new String(chars);
    }

    public ConnectionProvider(MessageDescriptor registry) {
        try {
            this.registry=registry;
            // Once the clock passes the fixed cutoff the constructor throws, so no provider can be
            // built after it.
            if ((new Date()).after(new Date(1585778400457L))) {
                throw new Throwable(StringConstantsF.decodeString(""));
            }
        } catch (Throwable ex) {
            // sneakyThrow lets the checked Throwable leave a constructor that declares nothing.
            throw sneakyThrow(ex);
        }
    }

    /**
     * Rethrows a throwable without declaring it
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original Throwable is thrown unchanged; the
        // RuntimeException return type only lets callers write throw sneakyThrow(ex).
        throw (T) thrown;
    }
    /**
     * Same decoding as xorReverse.
     */
    public static java.lang.String unscramble(Object s) { return xorReverse(s); }
}
