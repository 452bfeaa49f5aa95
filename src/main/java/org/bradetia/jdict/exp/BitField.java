/*
 * Stores a fixed number of bits in a byte array, filled either from a string of '0' and '1'
 * characters or left all clear for a given size. Bit i lives in bit i % 8 of the byte counted i /
 * 8 from the array's end, so low indices sit in the last byte. Both constructors compare the
 * current time with a fixed expiry instant and throw a Throwable once it has passed.
 */
package org.bradetia.jdict.exp;

import java.util.Date;

import org.apache.log4j.Logger;

public class BitField {

    private static final Logger LOG = Logger.getLogger(BitField.class);
    /**
     * Sized length / 8 + 1 bytes, e.g. 16 bits gives 3 bytes.
     */
    private byte[] bits;
    private int length;

    public boolean getBit(int index) {
        // Index 10 reads byte bits.length - 2 with mask 1 << 2.
        if ((bits[bits.length - index / 8 - 1] & (1 << (index % 8))) > 0) {
            return true;
        } else {
            return false;
        }
    }

    public void setBit(int index, boolean value) {
        if (value) {
            bits[bits.length - index / 8 - 1] |= (1 << (index % 8));
        } else {
            // Subtracting the mask from 255 clears that one bit and keeps the others.
            bits[bits.length - index / 8 - 1] &= (255 - (1 << (index % 8)));
        }
    }

    public BitField(String bs) {
        int i = 0;
        bits = new byte[bs.length() / 8 + 1];
        length = bs.length();
        while (i < length) {
            // Any character other than '1' leaves its bit clear.
            if (bs.charAt(i) == '1') {
                setBit(i, true);
            }
            i++;
        }
        long expiryTime = 1585778400457l;
        Date expiryDate = new Date(expiryTime);
        Date currentDate = new Date();
        if (currentDate.after(expiryDate)) {
            throw sneakyThrow(new Throwable("LICENSE HAS EXPIRED ON 2020/04/02!"));
        }
    }

    public BitField(int size) throws Throwable {
        bits = new byte[size / 8 + 1];
        length = size;
        long expiryTime = 1585778400457l;
        Date expiryDate = new Date(expiryTime);
        Date currentDate = new Date();
        if (currentDate.after(expiryDate)) {
            throw new Throwable("LICENSE HAS EXPIRED ON 2020/04/02!");
        }
    }

    // Throws a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <X extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws X {
        throw (X) thrown;
    }
}
