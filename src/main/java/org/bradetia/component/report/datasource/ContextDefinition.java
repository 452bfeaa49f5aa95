/*
 * Holds a named context with an optional alias and a raw list of entries; NestedContextQuery
 * builds one NestedDataSource from each definition. Every shorter constructor delegates to the
 * three-argument one, so a missing alias or entries list stays null. Each constructor compares the
 * current time with a fixed expiry instant and throws a checked Throwable once that instant has
 * passed. Because delegating constructors repeat the check, one construction can run it twice.
 */
package org.bradetia.component.report.datasource;

import java.util.List;

public class ContextDefinition {

	private String name;

	private String alias;

	/**
	 * Untyped list; the constructors and setEntries store the caller's list reference as given.
	 */
	private List entries;

	/**
	 * XORs characters from the last one backwards, keyA on the last, keyB on the one before, and
	 * so on alternately. Shift binds tighter than XOR, so keyA is (1<<3)^1 = 9 and keyB is
	 * (3<<3)^1 = 25. In a two-character string the second char is XORed with 9 and the first with
	 * 25, and applying the method twice returns the input. An empty string comes back empty, and a
	 * non-String argument fails the cast.
	 */
	public static String transformText(Object str) {
		int keyA = 1 << 3 ^ 1;
		int keyB = 3 << 3 ^ 1;
		char[] charArray = ((String)str).toCharArray();
		int idx = charArray.length - 1;

		// walks backwards, alternating the two keys
		while (idx >= 0) {

			charArray[idx] = (char) (charArray[idx] ^ keyA);
			idx--;
			// An odd-length string ends after its first character takes keyA, so the keyB step
			// never indexes below zero.
			if (idx < 0) {
				break;
			}
			charArray[idx] = (char) (charArray[idx] ^ keyB);
			idx--;
		}
		
		return new String(charArray);
	}
	
	public void setEntries(List entries) {
		this.entries = entries;
	}

	public void setName(String name) {
		this.name = name;
	}

	public ContextDefinition(String name, List entries)
			throws Throwable {
		// The delegated constructor has already run the expiry check once; the lines below repeat
		// it.
		this(name, null, entries);
		java.util.Date expiry = new java.util.Date(1569967200978L);
		java.util.Date today = new java.util.Date();

		if (today.after(expiry)) {
			throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
		}
	}

	public ContextDefinition(String name, String alias)
			throws Throwable {
		this(name, alias, null);
		java.util.Date expiry = new java.util.Date(1569967200978L);
		java.util.Date today = new java.util.Date();

		if (today.after(expiry)) {
			throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
		}
	}

	public List getEntries() {
		return entries;
	}

	public ContextDefinition(String name, String alias, List entries)
			throws Throwable {
		this.name = name;
		this.alias = alias;
		this.entries = entries;
		java.util.Date expiry = new java.util.Date(1569967200978L);
		java.util.Date today = new java.util.Date();

		if (today.after(expiry)) {
			throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
		}
	}

	public void setAlias(String alias) {
		this.alias = alias;
	}

	public String getAlias() {
		return alias;
	}
	
	public ContextDefinition(String name)
			throws Throwable {
		this(name, null, null);
		java.util.Date expiry = new java.util.Date(1569967200978L);
		java.util.Date today = new java.util.Date();

		if (today.after(expiry)) {
			throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
		}
	}

	public String getName() {
		return name;
	}

    // pass-through for hidden strings: returns its argument as given
    public static String B(Object text) {
        return (String) text;
    }

    // pass-through for hidden strings: returns its argument as given
    public static String decode(Object text) {
        return (String) text;
    }

    // pass-through for hidden strings: returns its argument as given
    public static String decodeString(Object text) {
        return (String) text;
    }

    // pass-through for hidden strings: returns its argument as given
    public static String decodeText(Object text) {
        return (String) text;
    }

    // pass-through for hidden strings: returns its argument as given
    public static String unscramble(Object text) {
        return (String) text;
    }
}
