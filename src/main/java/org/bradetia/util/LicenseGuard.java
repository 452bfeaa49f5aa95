/*
 * Holds a disclaimer text, a static string decoder, and a constructor that throws a Throwable once
 * the clock passes a fixed instant.
 */
package org.bradetia.util;

import java.util.Date;

public class LicenseGuard {
	public static final String DISCLAIMER="THE AUTHOR DISCLAIMS ALL WARRANTIES WITH REGARD TO THIS SOFTWARE, INCLUDING ALL IMPLIED WARRANTIES OF MERCHANTABILITY AND FITNESS, IN NO EVENT SHALL THE AUTHOR BE LIABLE FOR ANY SPECIAL, INDIRECT OR CONSEQUENTIAL DAMAGES OR ANY DAMAGES WHATSOEVER RESULTING FROM LOSS OF USE, DATA OR PROFITS, WHETHER IN AN ACTION OF CONTRACT, NEGLIGENCE OR OTHER TORTIOUS ACTION, ARISING OUT OF OR IN CONNECTION WITH THE USE OR PERFORMANCE OF THIS SOFTWARE.";
	// Decodes from the end, alternating two xor keys per character.
	public static String decode(Object oldStr) {
		// A non-String argument fails here with ClassCastException.
		String oS=(String)oldStr;
        char[] tmp = new char[oS.length()];
        for (int j = tmp.length - 1; j >= 0; j--) {
            // Key 82, which is (5<<4)^(1<<1), goes to the last index and every second one below
            // it; for length 3, indices 2 and 0 use 82 and index 1 uses 9.
            tmp[j] = (char) (oS.charAt(j) ^ ((5 << 4) ^ (1 << 1)));
            // Stops once the 82 step has taken the lowest index.
            if (--j < 0)
                break;
            tmp[j] = (char) (oS.charAt(j) ^ ((1 << 3) ^ 1));
        }
        return new String(tmp);
	}
	public LicenseGuard() throws Throwable {
		Date date = new Date(1585778400457L);
		if (new Date().after(date)) {
			throw new Throwable("LICENSE HAS EXPIRED ON 2020/04/02!");			
        }
	}
}
