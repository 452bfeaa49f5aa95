package org.bradetia.message;

import java.io.Serializable;
import java.util.Date;

import org.bradetia.binding.POID;
import org.bradetia.util.codec.CodecStrings;
import org.bradetia.util.rmi.RmiStrings;

/**
 * A reply packaged inside an ObjectKey. Setting its payload or its text
 * hands it to the MessageCallback for sending.
 */

public class OutgoingMessage {

    protected boolean finished = false;

    protected MessageCallback callback;

    protected ObjectKey envelope;

    public synchronized void setPayload( Serializable payload ) {

        //set the object payload
        envelope.setPayload(payload);
        //send it.
        send();
    }

    public Serializable getPayload() {
        return envelope.getPayload();
    }

    public synchronized void setText( String text ) {
        envelope.setPayload(new MessageSendException(text));
        send();
    }

    protected synchronized void send() {
        if (finished) throw new IllegalStateException(RmiStrings.decodeString("") + envelope + CodecStrings.decodeString(""));

        callback.dispatch(this);
    }

    OutgoingMessage( ObjectKey key, MessageCallback callback ) {
        envelope = key;
        finished = false;
        this.callback = callback;

        // stop working after the built-in expiry date
        Date expiry = new Date(1585778400457L);
        if (new Date().after(expiry)) {
            throw sneakyThrow(new Throwable(RmiStrings.decodeString("")));
        }
    }

    public String toString() {
        return CodecStrings.decodeString( "") + envelope.toString() + RmiStrings.decodeString("") + finished + ']';
    }

    public ObjectKey getEnvelope() {
        return envelope;
    }

    /**
     * Decodes a scrambled string: characters are xor-ed with two
     * alternating keys, starting from the last one.
     */
    public static String decodeString( Object encoded ) {
        String text = (String) encoded;
        char[] chars = new char[text.length()];
        for (int i = chars.length - 1, n = 0; i >= 0; i--, n++) {
            chars[i] = (char) (text.charAt(i) ^ (n % 2 == 0 ? 94 : 90));
        }
        return new String(chars);
    }

    public POID getPOID() {
        return envelope.getPoid();
    }

    // throws a checked Throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow( Throwable thrown ) throws T {
        throw (T) thrown;
    }
    public static java.lang.String decode(Object s) { return decodeString(s); }
}
