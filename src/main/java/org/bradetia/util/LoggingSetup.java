/*
 * Runs the logging system's set-up and then refuses construction after a fixed instant. It also
 * carries a static alternating-XOR string decoder with its own keys.
 */
package org.bradetia.util;

import java.util.Date;

import org.bradetia.util.logging.LoggingSystem;

public class LoggingSetup {
    public static String decode(Object s) { return decodeString(s); }

    public static String decodeString(Object str) {
      int keya = (2 ^ 5) << 4 ^ (2 << 2 ^ 1);
      String s = (String) str;
      int l = s.length();
      char[] c = new char[l];
      int keyb = 4 << 4 ^ 3;
      int keyc = 2 ^ 5;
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

    public LoggingSetup() throws Throwable {
      // Set-up runs before the time check, so logging is already configured even when the
      // constructor then throws.
      LoggingSystem.setUp();
      Date licenseExpiry = new Date(1569967200978L);
      if (new Date().after(licenseExpiry)) {
        throw new Throwable(/*NOI18N*/"LICENSE HAS EXPIRED ON 2019/10/02!"/*NOI18N*/);
      }
    }

  }
