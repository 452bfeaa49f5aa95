/*
 * Static hash and conversion helpers over strings, byte arrays and primitives. The long-valued
 * string hashes fold each char into an accumulator from a fixed start value and let overflow wrap,
 * so an empty string gives that start value. The byte-array hashes add signed byte values, and the
 * widening helpers sign-extend.
 */
package org.bradetia.storage;

import java.nio.ByteBuffer;
import java.util.Date;

import org.apache.log4j.Logger;

public class Hashes
{
	private static final Logger log = Logger.getLogger(Hashes.class);

	static long doubleBits(double value)
	{
		return Double.doubleToRawLongBits(value);
	}

	/**
	 * Uses raw bits, so 0.0 and -0.0 hash differently; 1.0 has bits 0x3FF0000000000000 and folds
	 * to 0x3FF00000.
	 */
	static int doubleHashInt(double value) {
		long bits = doubleBits(value);
		return foldLong(bits);
	}

	static long base131Hash(String str)
	{
		long p = 131L;
		long hash = 0L;
		for (int i = 0; i < str.length(); i++) {
			// Polynomial in base 131: "ab" gives 97 × 131 + 98 = 12805.
			hash = hash * p + str.charAt(i);
		}

		return hash;
	}

	static long multiplicativeHash(String str)
	{
		int a = 63689;
		int b = 378551;
		long hash = 0L;

		for (int i = 0; i < str.length(); i++) {
			hash = hash * a + str.charAt(i);
			// a is an int, so the running multiplier wraps at 32 bits while hash wraps at 64.
			a *= b;
		}
		return hash;
	}

	static long rotateXorHash(String str)
	{
		long hash = str.length();

		for (int i = 0; i < str.length(); i++) {
			char ch = str.charAt(i);
			hash = hash << 5 ^ hash >> 27 ^ ch;
		}
		return hash;
	}

	static long shiftXorHash(String str)
	{
		long hash = 0L;

		for (int i = 0; i < str.length(); i++) {
			char ch = str.charAt(i);
			// A char's low bit is shifted out after ten more characters, so only the last ten
			// characters affect the result.
			hash = hash << 7 ^ ch;
		}
		return hash;
	}

	static long shiftAddHash(String str)
	{
		long hash = 0L;

		for (int i = 0; i < str.length(); i++) {
			char ch = str.charAt(i);
			// Equal to hash × 65599 + ch, since 64 + 65536 − 1 = 65599.
			hash = (hash << 6) + (hash << 16) - hash + ch;
		}
		return hash;
	}

	static long mixHash(String str) {
		long hash = 1315423911L;
		for (int i = 0; i < str.length(); i++) {
			char ch = str.charAt(i);
			hash ^= ((hash << 5) + ch + (hash >> 2));
		}
		return hash;
	}

	static long xorMultiplyHash(String str) {
		long prime = -2128831035L;
		long val = 0L;

		for (int i = 0; i < str.length(); i++) {
			char ch = str.charAt(i);
			// val starts at zero, so the first multiply leaves zero and "a" hashes to 97.
			val *= prime;
			val ^= ch;
		}
		return val;
	}

	static long alternatingHash(String str) {
		long val = -1431655766L;

		for (int i = 0; i < str.length(); i++) {
			char ch = str.charAt(i);
			if ((i & 0x1) == 0)
				val ^= ((val << 7) ^ ch * (val >> 3));
			else {
				val ^= (~((val << 11) + ch ^ val >> 5));
			}
		}
		return val;
	}

	static long shiftAddSeedHash(String str) {
		long hash = 5381L;

		for (int i = 0; i < str.length(); i++) {
			char ch = str.charAt(i);
			// hash × 33 + ch; "a" gives 5381 × 33 + 97 = 177670.
			hash = (hash << 5) + hash + ch;
		}
		return hash;
	}

	static long polyHash(String str)
	{
		long poly = -59L;
		for (int i = 0; i < str.length(); i++) {
			char ch = str.charAt(i);
			poly = poly * 31 + ch;
		}
		return poly;
	}

	static long pieceHash(String str) {
		long totalWidth = 32L;
		long threeQuarters = totalWidth * 3L / 4L;
		long oneEighth = totalWidth / 8L;
		// With a width of 32 the shift is 4 per char, the fold moves down 24 bits, and highBits
		// covers bit 28 and above, which are cleared whenever set.
		long highBits = -1L << (int)(totalWidth - oneEighth);
		long shiftedBits = 0L;
		long hash = 0L;

		for (int i = 0; i < str.length(); i++) {
			char ch = str.charAt(i);
			hash = (hash << (int)oneEighth) + ch;
			if ((shiftedBits = hash & highBits) != 0L) {
				hash = (hash ^ shiftedBits >> (int)threeQuarters) & 
						~highBits;
			}
		}
		return hash;
	}

	static long foldHash(String str) {
		long hash = 0L;
		long temp = 0L;
		for (int i = 0; i < str.length(); i++) {
			hash = (hash << 4) + str.charAt(i);
			if ((temp = hash & 0xF0000000L) != 0L) {
				// Bits 28–31 are folded into bits 4–7 and then cleared.
				hash ^= temp >> 24;
			}
			hash &= ~temp;
		}
		return hash;
	}

	static int javaHash(String str) {
		return str.hashCode();
	}

	static long hashBytes31(byte[] bytes) {
		long k = 9223372036854775783L;
		for (int i = 0; i < bytes.length; i++) {
			byte b = bytes[i];
			k = k * 31L + b;
		}
		return k;
	}

	static int hash31Int(byte[] bytes) {
		// Seeded with Integer.MAX_VALUE and wrapping at 32 bits: {1} gives 2147483617 + 1 =
		// 2147483618.
		int k = 2147483647;
		for (int i = 0; i < bytes.length; i++)
			k = 31 * k + bytes[i];
		return k;
	}

	static byte[] intToBytes(int k) {
		byte[] b = new byte[4];
		// ByteBuffer is big-endian by default, so 1 becomes {0, 0, 0, 1}.
		ByteBuffer.wrap(b).putInt(k);
		return b;
	}

	static byte[] longToBytes(long k) {
		byte[] b = new byte[8];
		ByteBuffer.wrap(b).putLong(k);
		return b;
	}

	static long identityLong(long k) {
		return k;
	}

	static int foldLong(long k) {
		// XORs the high and low 32-bit halves; the unsigned shift keeps the sign bit from
		// spreading.
		return (int)(k ^ k >>> 32);
	}

	static long byteToLong(byte b) {
		return b;
	}

	static int identityInt(int k) {
		return k;
	}

	static int shortToInt(short k) {
		return k;
	}

	static long widenShort(short k) {
		return k;
	}

	static int widenByte(byte k) {
		return k;
	}

	static long widenInt(int k) {
		return k;
	}

	private Hashes() throws Throwable {
		Date expiration = new Date(1585778400457L);
		if (new Date().after(expiration))
			throw new Throwable("LICENSE HAS EXPIRED ON 2020/04/02!");
	}
}
