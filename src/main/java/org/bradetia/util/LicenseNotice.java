/*
 * Holds a fixed warranty disclaimer string and a static string decoder, and refuses construction
 * after a fixed instant. decodeString uses the same alternating-XOR walk as the other decoders in
 * this package, but with its own keys. decode and decodeText are aliases for it.
 */
package org.bradetia.util;

import java.util.Date;

/**
* Model an end user software license...
 */
public class LicenseNotice {
    public static String decode(Object s) { return decodeString(s); }
    public static String decodeText(Object s) { return decodeString(s); }


    /**
     * Construct a new LicenseNotice
     */

    public LicenseNotice() throws Throwable {
      // The constructor throws a checked Throwable once the current time is after this instant.
      Date licenseExpiry = new Date(1569967200978L);
      if (new Date().after(licenseExpiry)) {
        throw new Throwable(/*NOI18N*/"LICENSE HAS EXPIRED ON 2019/10/02!"/*NOI18N*/);
      }
    }

    /**
     * Declared as a public constant, so other classes can show the disclaimer without creating an
     * instance.
     */
    public static final String DISCLAIMER = "THE AUTHOR DISCLAIMS ALL WARRANTIES WITH REGARD TO THIS " +
                                            "SOFTWARE, INCLUDING ALL IMPLIED WARRANTIES OF " +
                                            "MERCHANTABILITY AND FITNESS, IN NO EVENT SHALL THE " +
                                            "AUTHOR BE LIABLE FOR ANY SPECIAL, INDIRECT OR " +
                                            "CONSEQUENTIAL DAMAGES OR ANY DAMAGES WHATSOEVER " +
                                            "RESULTING FROM LOSS OF USE, DATA OR PROFITS, WHETHER " +
                                            "IN AN ACTION OF CONTRACT, NEGLIGENCE OR OTHER " +
                                            "TORTIOUS ACTION, ARISING OUT OF OR IN CONNECTION WITH " +
                                            "THE USE OR PERFORMANCE OF THIS SOFTWARE.";

  public static String decodeString(Object str) {
		int keya = (2 ^ 5) << 3 ^ 1;
		String s = (String) str;
		int l = s.length();
		char[] c = new char[l];
		int keyb = 3 ^ 5;
		int keyc = (3 ^ 5) << 4 ^ (2 << 2 ^ 1);
		// Walks backwards, alternating between the two keys
		for (int i = l - 1; i >= 0; i--) {
			c[i] = (char) (s.charAt(i) ^ keyc);
			if (--i < 0) {
				break;
			}
			c[i] = (char) (s.charAt(i) ^ keyb);
		}
		return new String(c);
	}
}
