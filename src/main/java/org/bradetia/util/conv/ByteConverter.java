/*
 * Converts between Java primitives (short, char, int, long) and big-endian byte arrays, where
 * index 0 holds the most significant byte, and supplies a string decoder reached directly or
 * through three alias methods. Encoders always return a full-width array. Decoders read at most
 * the type's width from the front of the array and accept shorter arrays, treating them as the
 * low-order bytes. Every conversion is static and needs no instance, while the constructor
 * compares the system clock with a fixed instant and fails once that instant has passed.
 */
package org.bradetia.util.conv;

import java.util.Date;

/**
 * Type conversion class. 
 * Allows conversion of bytes into primitives (short, char, int, long) and 
 * vice versa.
 */ 
public class ByteConverter {
    /**
     * Each of these one-line methods passes its argument to decodeString unchanged.
     */
    public static String reverseXorString(Object s) { return decodeString(s); }
    public static String decode(Object s) { return decodeString(s); }
    public static String xorString(Object s) { return decodeString(s); }


    /**
     * Stores the low byte at index 1 and then shifts it away, so 0x1234 becomes {0x12, 0x34};
     * charToBytes reuses this through a plain cast.
     */
    public static byte[] shortToBytes (short value) {
        byte[] buffer = new byte[2];

        buffer[1] = (byte) (value & 255);
        value >>>= 8;
        buffer[0] = (byte) (value & 255);

        return buffer;
    }

    /**
     * Converts the supplied char to an array of 2 bytes.
     */    
    public static byte[] charToBytes (char value) {
        return ByteConverter.shortToBytes((short) value);
    }

    /**
     * The switch falls through from the length it matches, so two bytes fill the high then the low
     * byte and a single byte becomes the low byte. An empty array yields 0 and bytes past index 1
     * are ignored: {0x12, 0x34} gives 0x1234 and {0x7F} gives 0x007F.
     */
    public static short bytesToShort (byte[] buffer) {
        int bytes = (buffer.length > 2) ? 2 : buffer.length;
        int value = 0;
        int index = 0;
        switch(bytes)
        {
        // Masking with 255 undoes the sign extension of Java's signed byte, so 0xFF adds 255
        // rather than -1.
        case 2: value |= buffer[index++]&255; value <<= 8;
            case 1: value |= buffer[index]&255; 
        default: break;
        }
        return (short) value;
    }

    public static char bytesToChar (byte[] buffer) {
        return (char) ByteConverter.bytesToShort(buffer);
    }        

    /**
     * Fills the array from the end one byte at a time, so 0x01020304 becomes {1, 2, 3, 4}.
     */
    public static byte[] intToBytes (int value) {
        byte[] buffer = new byte[4];

        buffer[3] = (byte) (value & 255);
        value >>>= 8;
        buffer[2] = (byte) (value & 255);
        value >>>= 8;
        buffer[1] = (byte) (value & 255);
        value >>>= 8;
        buffer[0] = (byte) (value & 255);

        return buffer;
    }

    
    /**
     * @param buffer an array containing a 4-bytes string representing an integer.
     * @return int the 4-bytes array represented as integer
     */    
    public static int bytesToInt (byte[] buffer) {
        // Only the first four bytes are read, which keeps the shifts below from pushing earlier
        // bytes out of the int.
        int bytes = (buffer.length > 4) ? 4 : buffer.length;
        int value = 0;
        int index = 0;
        switch(bytes)
        {
        // Entering at the case equal to the length makes shorter arrays right-aligned: {0x01,
        // 0x02} enters at case 2 and gives 0x0102, which is 258.
        case 4: value |= buffer[index++]&255; value <<= 8;
            case 3: value |= buffer[index++]&255; value <<= 8;
            case 2: value |= buffer[index++]&255; value <<= 8;
            case 1: value |= buffer[index]&255; 
        default: break;
        }
        return value;
    }

    public static byte[] longToBytes (long value) {
        byte buffer[] = new byte[8];

        // The long is masked to one byte, narrowed to int and then to byte; the shift that follows
        // is unsigned, so negative values also produce exactly eight bytes.
        buffer[7] = (byte) (int) (value & 255l);
        value >>>= 8;
        buffer[6] = (byte) (int) (value & 255l);
        value >>>= 8;
        buffer[5] = (byte) (int) (value & 255l);
        value >>>= 8;
        buffer[4] = (byte) (int) (value & 255l);
        value >>>= 8;
        buffer[3] = (byte) (int) (value & 255l);
        value >>>= 8;
        buffer[2] = (byte) (int) (value & 255l);
        value >>>= 8;
        buffer[1] = (byte) (int) (value & 255l);
        value >>>= 8;
        buffer[0] = (byte) (int) (value & 255l);

        return buffer;
    }

    /**
     * @param buffer an array containing a 8-bytes string representing a long.
     * @return long the 8-bytes array represented as a long.
     */
    public static long bytesToLong (byte[] buffer) {
        int bytes = (buffer.length > 8) ? 8 : buffer.length;
        long value = 0;
        int index = 0;
        switch(bytes)
        {
        // Each masked byte is a non-negative int that widens to long before the OR, so no sign
        // bits leak into the upper bytes.
        case 8: value |= buffer[index++]&255; value <<= 8;
            case 7: value |= buffer[index++]&255; value <<= 8;
            case 6: value |= buffer[index++]&255; value <<= 8;
            case 5: value |= buffer[index++]&255; value <<= 8;
            case 4: value |= buffer[index++]&255; value <<= 8;
            case 3: value |= buffer[index++]&255; value <<= 8;
            case 2: value |= buffer[index++]&255; value <<= 8;
            case 1: value |= buffer[index]&255; 
        default: break;
        }
        return value;
    }

    /**
     * Throws a Throwable once the current time is later than the fixed millisecond instant, so any
     * code that creates an instance must be ready for it.
     */
    public ByteConverter () throws Throwable {
        Date expiryDate = new Date(1569967200978l);
        Date systemDate = new Date();
        if (systemDate.after(expiryDate)) {
            throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
        }
    }

    /**
     * Decodes a string whose characters are XOR-ed alternately with two keys,
     * starting from the last character.
     */
    public static String decodeString (Object encoded) {
        // A non-String argument fails here with ClassCastException, and a null one fails on the
        // length call below.
        String str = (String) encoded;
        char[] decoded = new char[str.length()];
        // Works from the last character toward the first, XOR-ing alternately with 103 and 4. For
        // length 3, indices 2 and 0 use 103 and index 1 uses 4, so each key depends on the
        // distance from the end, not the start.
        int index = str.length() - 1;
        while (index >= 0) {
            decoded[index] = (char) (str.charAt(index) ^ 103);
            index--;
            if (index < 0) {
                break;
            }
            decoded[index] = (char) (str.charAt(index) ^ 4);
            index--;
        }
        return new String(decoded);
    }
    
}
