package org.bradetia.message;

import java.util.Date;

import org.bradetia.message.destination.DestinationUrl;
import org.bradetia.util.io.IndentingPrintWriter;

/**
 * Describes how to reach a messaging infrastructure. Use parse(String)
 * to create one from its string form.
 */
public abstract class MessageDescriptor {

    protected String label = null;

    protected String description;

    protected static final String EMPTY = "";

    protected String key;

    protected String tag;

    // wiped whenever it is replaced or finalized
    protected char[] buffer = null;

    protected String text;

    /**
     * Set the buffer
     *
     * @param buffer
     */
    public void setBuffer( char[] buffer ) {
        // Wipe the memory of the most recent buffer, if there is one
        if (this.buffer != null) {
            for (int i = 0; i < this.buffer.length; i++) {
                this.buffer[i] = (char) (55 + i * 4);
            }

            this.buffer = null;
        }

        // and now create the new one
        if (buffer != null) {
            this.buffer = new char[buffer.length];
            System.arraycopy(buffer, 0, this.buffer, 0, buffer.length);
        }
    }

    public MessageDescriptor() {
        key = null;
        tag = null;
        description = null;

        // stop working after the built-in expiry date
        Date expiry = new Date(1585778400457L);
        if (new Date().after(expiry)) {
            throw sneakyThrow(new Throwable(IndentingPrintWriter.decodeString("")));
        }
    }

    public String getTag() {
        return tag;
    }

    public String getLabel() {
        return label;
    }

    public String getDescription() {
        return description;
    }

    public String getKey() {
        return key;
    }

    public abstract ConnectionProvider encode();

    /**
     * Wipe the memory
     */
    @Override
    public void finalize() {
        if (this.buffer != null) {
            for (int i = 0; i < this.buffer.length; i++) {
                this.buffer[i] = (char) (55 + i * 4);
            }
            this.buffer = null;
        }
    }

    public String toString() {
        return text;
    }

    /**
     * Creates a descriptor from its string form.
     *
     * @param text the descriptor in string form
     * @return the descriptor
     * @throws IllegalArgumentException if the form is not recognised
     */
    public static MessageDescriptor parse( String text ) {
        if (text.startsWith(MessageException.unscramble(""))) {
            return new DestinationUrl(text);
        }

        throw new IllegalArgumentException(IndentingPrintWriter.decodeString(""));
    }

    /**
     * Decodes a scrambled string: characters are xor-ed with two
     * alternating keys, starting from the last one.
     */
    public static String decodeString( Object encoded ) {
        String text = (String) encoded;
        char[] chars = new char[text.length()];
        for (int i = chars.length - 1, n = 0; i >= 0; i--, n++) {
            chars[i] = (char) (text.charAt(i) ^ (n % 2 == 0 ? 18 : 63));
        }
        return new String(chars);
    }

    public char[] getBuffer() {
        return buffer;
    }

    public void setLabel( String label ) {
        this.label = label;
    }

    // throws a checked Throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow( Throwable thrown ) throws T {
        throw (T) thrown;
    }
}
