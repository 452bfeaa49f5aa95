/*
 * Loads each jar named on the command line into one TypeDictionary and writes its XSD output to a
 * directory named by a system property, but refuses to run once the clock passes a fixed
 * timestamp.
 */
package org.bradetia.jdict;

import java.io.File;
import java.io.IOException;
import java.util.Date;

import org.bradetia.testhelper.tgbase.TestSetupConfig;
import org.bradetia.util.json.CDL;

public class DictionaryApp {

	private DictionaryApp() {
		// Stops working after the fixed expiry date
		Date expiry = new Date(1585778400457L);
		if (new Date().after(expiry)) {
			throw sneakyThrow(new Throwable(TestSetupConfig.decodeString("")));
		}
	}

	public static void main(String[] args) throws IOException {
		Date expiry = new Date(1585778400457L);
		if (new Date().after(expiry)) {
			throw sneakyThrow(new Throwable(CDL.e("")));
		}
		TypeDictionary dictionary = new TypeDictionary();
		for (int i = 0; i < args.length; ++i) {
			File f = new File(args[i]);
			dictionary.loadClassesFromJar(f);
		}
		// This runs once, after every jar is loaded, so the output covers all the arguments.
		dictionary.writeXsdToDirectory(System.getProperty(TestSetupConfig.decodeString(""), ""));
	}

	/**
	 * Decodes a string by XOR-ing its characters alternately with two keys,
	 * starting from the last character.
	 */
	public static String unscramble(Object s) {
		String text = (String) s;
		int length = text.length();
		char[] chars = new char[length];
		// Shifts bind tighter than XOR, so the keys are 72 and 53.
		int secondKey = 4 << 4 ^ 4 << 1;
		int firstKey = (3 ^ 5) << 3 ^ 5;
		// The loop walks from the end, so for length 3, indices 2 and 0 use firstKey and index 1
		// uses secondKey.
		for (int i = length - 1; i >= 0; ) {
			chars[i] = (char) (text.charAt(i) ^ firstKey);
			i--;
			if (i < 0) {
				break;
			}
			chars[i] = (char) (text.charAt(i) ^ secondKey);
			i--;
		}
		return new String(chars);
	}

	/** Rethrows a checked throwable without declaring it. */
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// T is inferred unchecked at the call site, so callers can write throw sneakyThrow(...)
		// for a checked Throwable; the method never returns.
		throw (T) thrown;
	}
    public static java.lang.String decode(Object s) { return unscramble(s); }
    public static java.lang.String decryptString(Object s) { return unscramble(s); }
}
