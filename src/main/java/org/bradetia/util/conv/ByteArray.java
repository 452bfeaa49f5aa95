package org.bradetia.util.conv;

/**
 * This class converts a primitive java type to or from byte array.
 */
public class ByteArray {

    /**
     * The short cast keeps all 16 bits, so the result is the char's 2 bytes.
     */
    public static byte[] toByteArray(char c) {
        return toByteArray((short) c);
    }

    /**
     * Returns the short parameter value in byte[] representation.
     * @param s short value
     * @return byte array having <tt>s</tt> value in its 2 bytes
     */
    public static byte[] toByteArray(short s) {
        byte[] b = new byte[2];

        // Big-endian: the most significant byte goes first. For example, 0x1234 gives {0x12,
        // 0x34}.
        b[1] = (byte) (s & 0x00ff);
        // The sign bits shifted in do not matter because each byte is masked with 0xff.
        s >>= 8;
        b[0] = (byte) (s & 0x00ff);
        return b;
    }

    /**
     * Returns the int parameter value in byte[] representation.
     * @param i int value
     * @return byte array having <tt>i</tt> value in its 4 bytes
     */
    public static byte[] toByteArray(int i) {
        byte[] b = new byte[4];

        // For example, 0x01020304 gives {1, 2, 3, 4}.
        b[3] = (byte) (i & 0x000000ff);
        i >>= 8;
        b[2] = (byte) (i & 0x000000ff);
        i >>= 8;
        b[1] = (byte) (i & 0x000000ff);
        i >>= 8;
        b[0] = (byte) (i & 0x000000ff);
        return b;
    }

    /**
     * Returns the long parameter value in byte[] representation.
     * @param l long value
     * @return byte array having <tt>l</tt> value in its 8 bytes
     */
    public static byte[] toByteArray(long l) {
        byte[] b = new byte[8];

        // Same big-endian order: b[0] holds the highest 8 bits, and toLong restores the value.
        b[7] = (byte) (l & 0x00000000000000ffL);
        l >>= 8;
        b[6] = (byte) (l & 0x00000000000000ffL);
        l >>= 8;
        b[5] = (byte) (l & 0x00000000000000ffL);
        l >>= 8;
        b[4] = (byte) (l & 0x00000000000000ffL);
        l >>= 8;
        b[3] = (byte) (l & 0x00000000000000ffL);
        l >>= 8;
        b[2] = (byte) (l & 0x00000000000000ffL);
        l >>= 8;
        b[1] = (byte) (l & 0x00000000000000ffL);
        l >>= 8;
        b[0] = (byte) (l & 0x00000000000000ffL);
        return b;
    }
	
	/**
	 * Returns the values of a 2 length byte array as char. Any byte, if is present, behind 
	 * the first 2 bytes will be ignored.
	 * @param b byte array have at least 2 bytes
	 * @return array values as char
	 */
	public static char toChar(byte[] b) {
		return (char)toShort(b);
	}
	
    /**
     * Returns the values of a 2 length byte array as short. Any byte, if is present, behind 
     * the first 2 bytes will be ignored.
     * @param b byte array have at least 2 bytes
     * @return array values as short
     */
    public static short toShort(byte[] b) {
        // only use the first 2 elements
        int len = (b.length > 2) ? 2 : b.length;
        short s = 0;

        int p = 0;
        switch(len) {
        // The case fall-through is deliberate: every case ORs in one byte and shifts it up for the
        // next. A 1-byte array gives that byte alone, and an empty array gives 0.
        case 2: s |= (b[p++] & 0x00ff); s <<= 8;
        case 1: s |= (b[p++] & 0x00ff); 
        } 
        return s;
    }
	
	
    /**
     * Returns the values of a 4 length byte array as integer. Any byte, if is present, behind 
     * the first 4 bytes will be ignored.
     * @param b byte array have at least 4 bytes
     * @return array values as integer
     */
    public static int toInt(byte[] b) {
        int len = (b.length > 4) ? 4 : b.length; // only use the first 4 elements
        int i = 0;
        int p = 0;
        switch(len) {
        // The 0xff mask stops negative bytes from sign-extending; byte -1 adds 255, not -1. For
        // example, {0x12,0x34,0x56,0x78} gives 0x12345678.
        case 4: i |= (b[p++] & 0x000000ff); i <<= 8; 
        case 3: i |= (b[p++] & 0x000000ff); i <<= 8; 
        case 2: i |= (b[p++] & 0x000000ff); i <<= 8; 
        case 1: i |= (b[p++] & 0x000000ff); 
        }
        return i;
    }
    
    /**
     * Returns the values of a 8 length byte array as long. Any byte, if is present, behind 
     * the first 8 bytes will be ignored. 
     * @param b byte array have at least 8 bytes
     * @return array values as long
     */
    public static long toLong(byte[] b) {
        int len = (b.length > 8) ? 8 : b.length; // only use the first 8 elements
        long i = 0;
        int p = 0;
        switch(len) {
        // The masked byte is an int, widened to long before the OR. With fewer than 8 bytes, they
        // form the low-order bytes.
        case 8: i |= (b[p++] & 0x00ff); i <<= 8;
        case 7: i |= (b[p++] & 0x00ff); i <<= 8;
        case 6: i |= (b[p++] & 0x00ff); i <<= 8;
        case 5: i |= (b[p++] & 0x00ff); i <<= 8;
        case 4: i |= (b[p++] & 0x00ff); i <<= 8;
        case 3: i |= (b[p++] & 0x00ff); i <<= 8;
        case 2: i |= (b[p++] & 0x00ff); i <<= 8; 
        case 1: i |= (b[p++] & 0x00ff); 
        }
        return i;
    }

}
