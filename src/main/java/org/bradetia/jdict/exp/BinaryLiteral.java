/*
 * Stores a fixed count of bits in a byte array with bit 0 in the lowest position of the last byte.
 * Index i therefore maps to byte length - i/8 - 1 and to bit i % 8 within it.
 */
package org.bradetia.jdict.exp;

import org.apache.log4j.Logger;

public class BinaryLiteral {

    private static final Logger log = Logger.getLogger(BinaryLiteral.class);
    private byte[] binaryArray;
    private int size;

    public BinaryLiteral(int size) {
        // One byte more than size/8 is always allocated. For example, 8 bits give 2 bytes and 3
        // bits give 1.
        binaryArray = new byte[size / 8 + 1];
        this.size = size;
    }

    public BinaryLiteral(String bitString) {
        binaryArray = new byte[bitString.length() / 8 + 1];
        size = bitString.length();
        for (int i = 0; i < size; i++) {
            // Character i of the string sets bit i, so the string's first character is bit 0. Any
            // character other than '1' leaves its bit clear.
            if (bitString.charAt(i) == '1') set(i, true);
        }
    }

    public boolean get(int i) {
        return (binaryArray[binaryArray.length - i / 8 - 1] & (1 << (i % 8))) > 0;
    }

    public void set(int i, boolean value) {
        if (value) {
            binaryArray[binaryArray.length - i / 8 - 1] |= 1 << (i % 8);
        } else {
            // Subtracting the mask from 255 clears only bit i % 8. For example, i = 3 gives 247,
            // which keeps the other seven bits.
            binaryArray[binaryArray.length - i / 8 - 1] &= 255 - (1 << (i % 8));
        }
    }
}
