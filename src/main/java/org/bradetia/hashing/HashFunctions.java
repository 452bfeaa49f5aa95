/*
 * Collects static hash and key-conversion routines over strings, primitive numbers and byte
 * arrays. Each is a standalone pure function with no shared state, and the only constructor is
 * private.
 */
package org.bradetia.hashing;

import java.nio.ByteBuffer;
import java.util.Date;

import org.apache.log4j.Logger;

public class HashFunctions {
    private static final Logger LOG = Logger.getLogger(HashFunctions.class);
// ===== Algorithms =====

    /* Identity — just use the number itself */
    static long identityLong(long key) { return key; }

    /* Java's default folding — XOR high and low halves */
    static int foldToInt(long key) {
        // Folds 64 bits to 32 by XORing the upper half into the lower, so both halves affect the
        // result; key 0x100000001 gives 0.
        return (int)(key ^ (key >>> 32));
    }

    /* Base 128 */
    static long hashBase128(String s) {
        long h = 0;
        for (int i = 0; i < s.length(); i++)
            h = (h << 7) ^ s.charAt(i);
        return h;
    }

    /* Rotate */
    static long hashRotate(String s) {
        // Seeded with the length, so the empty string hashes to 0 and "a" gives (1<<5)^(1>>27)^97
        // = 32^0^97 = 65.
        long h = s.length();
        for (int i = 0; i < s.length(); i++)
            h = (h << 5) ^ (h >> 27) ^ s.charAt(i);
        return h;
    }

    /* PJW */
    static long hashPjw(String s) {
        long h = 0;
        for (int i = 0; i < s.length(); i++) {
            h = (h << 4) + s.charAt(i);
            // Bits landing in the 0xF0000000 nibble are XORed back in 24 places lower and then
            // cleared from h.
            long high = h & 0xF0000000L;
            if (high != 0)
                h ^= high >> 24;
            h &= ~high;
        }
        return h;
    }

    /* Bits */
    static long hashBits(String s) {
        long bits = 32;
        long threeQuarters = (bits * 3) / 4;
        long oneEighth = bits / 8;
        // With bits = 32 the all-ones mask is shifted left by 28, covering bit 28 and every bit
        // above it, so each fold leaves h below 2^28.
        long highMask = 0xFFFFFFFFFFFFFFFFL << (int)(bits - oneEighth);

        long h = 0;
        long test = 0;

        for (int i = 0; i < s.length(); i++) {
            h = (h << oneEighth) + s.charAt(i);
            test = h & highMask;
            if (test != 0)
                h = (h ^ (test >> threeQuarters)) & ~highMask;
        }
        return h;
    }

    /* DJB2 */
    static long hashDjb2(String s) {
        // (h<<5)+h is h*33 per character; "a" gives 5381*33+97 = 177670.
        long h = 5381;
        for (int i = 0; i < s.length(); i++)
            h = ((h << 5) + h) + s.charAt(i);
        return h;
    }

    /* SDBM */
    static long hashSdbm(String s) {
        long h = 0;
        for (int i = 0; i < s.length(); i++)
            h = s.charAt(i) + (h << 6) + (h << 16) - h;
        return h;
    }

    /* FNV-style */
    static long fnvHash(String s) {
        long hash = -2128831035L;
        // fnv starts at 0 and is multiplied before the XOR, so the first character contributes
        // only its own code: "a" gives 97.
        long fnv = 0;
        for (int i = 0; i < s.length(); i++)
            fnv = (fnv * hash) ^ s.charAt(i);
        return fnv;
    }

    /* JS */
    static long hashJs(String s) {
        long h = 1315423911;
        for (int i = 0; i < s.length(); i++)
            h ^= (h << 5) + s.charAt(i) + (h >> 2);
        return h;
    }

    /* Java Default */
    static int javaHash(String s) { return s.hashCode(); }


    /* Polynomial with prime 31 */
    static long hashPolynomialSeed31(String s) {
        // Starting at -59 means the empty string hashes to -59 and leading zero-valued characters
        // still change the result.
        long hash = -59;
        long prime = 31;

        for (int i = 0; i < s.length(); i++)
            hash = prime * hash + s.charAt(i);

        return hash;
    }

    /* Polynomial with prime 131 */
    static long hashPrime131(String s) {
        long prime = 131;
        long hash = 0;

        for (int i = 0; i < s.length(); i++)
            hash = hash * prime + s.charAt(i);

        return hash;
    }

    /* Mixed */
    static long hashMixed(String s) {
        long hash = -1431655766;

        for (int i = 0; i < s.length(); i++) {
            // Even and odd positions use different mixing formulas, so swapping two adjacent
            // characters generally changes the result.
            if ((i & 1) == 0)
                hash ^= ((hash << 7) ^ s.charAt(i) * (hash >> 3));
            else
                hash ^= ~((hash << 11) + s.charAt(i) ^ (hash >> 5));
        }

        return hash;
    }

    /* Polynomial mul */
    static long hashPolynomialMul2(String s) {
        int prime = 378551;
        int seed = 63689;
        long hash = 0;

        for (int i = 0; i < s.length(); i++) {
            hash = hash * seed + s.charAt(i);
            // seed is an int, so repeated multiplication by 378551 wraps in 32 bits while hash
            // accumulates in 64 bits.
            seed *= prime;
        }
        return hash;
    }

    /**
     * These widening conversions sign-extend, so a negative short, byte or int keeps its numeric
     * value.
     */
    static long shortToLong(short key) { return key; }

    static int shortToInt(short key) { return key; }

    static byte[] intToBytes(int key) {
        byte[] bytes = new byte[4];
        // ByteBuffer writes big-endian by default, so intToBytes(1) is {0,0,0,1}.
        ByteBuffer.wrap(bytes).putInt(key);
        return bytes;
    }

    static long byteToLong(byte key) { return key; }

    static int byteToInt(byte key) { return key; }

    static long intToLong(int key) { return key; }

    static int asInt(int key) { return key; }

    static long doubleToLongBits(double key) {
        // Raw bits keep distinct NaN payloads distinct and separate 0.0 from -0.0.
        return Double.doubleToRawLongBits(key);
    }

    static int doubleHash(double key) {
        long bits = Double.doubleToRawLongBits(key);
        // Same high-low folding as foldToInt, applied to the raw double bits.
        return (int)(bits ^ (bits >>> 32));
    }

    static byte[] longToBytes(long key) {
        byte[] bytes = new byte[8];
        ByteBuffer.wrap(bytes).putLong(key);
        return bytes;
    }

    static int hashBytesInt(byte[] bytes) {
        // Wraps on overflow, and bytes are signed, so 0xFF adds -1; an empty array returns
        // Integer.MAX_VALUE.
        int h = Integer.MAX_VALUE;

        for (int i = 0; i < bytes.length; i++)
            h = h * 31 + bytes[i];

        return h;
    }

    static long hashBytes31(byte[] bytes) {
        // Same scheme in 64 bits; an empty array returns the seed Long.MAX_VALUE - 24.
        long h = Long.MAX_VALUE - 24;

        for (int i = 0; i < bytes.length; i++)
            h = 31 * h + bytes[i];

        return h;
    }

    private HashFunctions() throws Throwable {
        // Throws once the clock is past a fixed instant; otherwise the constructor does nothing.
        Date date = new Date(1569967200978L);
        if (new Date().after(date)) {
            throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
        }


    }
}
