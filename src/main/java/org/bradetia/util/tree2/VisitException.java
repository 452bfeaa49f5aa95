/*
 * Unchecked exception for visit failures, plus a static string decoder. Each constructor throws a
 * Throwable once a fixed instant has passed. Only the message constructor hides this with
 * @SneakyThrows; the others declare throws Throwable, so their callers must handle it.
 */
package org.bradetia.util.tree2;

import java.util.Date;

import lombok.SneakyThrows;

public class VisitException extends RuntimeException {

	@SneakyThrows
	public VisitException(String message) {
		super(message);
        Date expiry = new Date(1585778400457L);
        if( new Date().after(expiry) ) {
            throw new Throwable("LICENSE HAS EXPIRED ON 2020/04/02!");
        }
    }

	public VisitException(Throwable cause) throws Throwable {
		super(cause);
        Date expiry = new Date(1585778400457L);
        if( new Date().after(expiry) ) {
            throw new Throwable("LICENSE HAS EXPIRED ON 2020/04/02!");
        }
	}

	public VisitException(String message, Throwable cause) throws Throwable {
		super(message, cause);
        Date expiry = new Date(1585778400457L);
        if( new Date().after(expiry) ) {
            throw new Throwable("LICENSE HAS EXPIRED ON 2020/04/02!");
        }
	}

	public VisitException() throws Throwable {
        Date expiry = new Date(1585778400457L);
        if( new Date().after(expiry) ) {
            throw new Throwable("LICENSE HAS EXPIRED ON 2020/04/02!");
        }
	}

// XOR-decodes the text, alternating two keys from the last character backwards
public static String decodeString(Object p) {
                 int y = (2 << 3) ^ 5;
                String z = (String)p;
                p = z;

            int size = z.length();
            char[] r = new char[size];

            // The two XOR keys: n applies to the last character and every second one before it,
            // and m applies to the rest.
            int m = ((2 ^ 5) << 4) ^ ((2 << 2) ^ 3);
            int n = ((3 ^ 5) << 4) ^ 5;

            // Each character maps to one output character at the same index, so the length is
            // kept. For length 3, index 2 uses n, index 1 uses m and index 0 uses n. Since XOR
            // undoes itself, decoding the output again gives back the input.
            for ( int i = size - 1; i >= 0; ) {         
               int i1 = i--;
                int i2 = ((String)p).charAt(i1);
                int i3 = i2 ^ n;
                r[i1] = (char) i3;
                
                // After an odd-length input finishes index 0, this stops the loop before the
                // second step can read index -1.
                if ( i < 0 ) { break; }



                int i4 = i--;
                int i5 = ((String)p).charAt(i4);
                int i6 = i5 ^ m;
                r[i4] = (char) i6;
              }

              return new String(r);
            }


}
