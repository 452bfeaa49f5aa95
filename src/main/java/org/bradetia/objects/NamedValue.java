/*
 * A mutable pair of a name and an arbitrary value. The one-argument constructor leaves the value
 * null, and both constructors throw once the current time passes a fixed instant. The class also
 * carries a two-key XOR string transform, reachable through several alias methods that other
 * classes call.
 */
package org.bradetia.objects;

import java.util.Date;

public class NamedValue {

    private String name;
    private Object value;

    /**
     * The name is stored as given, null included; only the time check can fail.
     */
    public NamedValue(String name) throws Throwable {
        this.name = name;
        this.value = null;
        Date expires = new Date(1569967200978l);
        Date now = new Date();
        if (now.after(expires))
            throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
    }

    public Object getValue() {
        return value;
    }

    public NamedValue(String name, Object value) throws Throwable {
        this.name = name;
        this.value = value;
        Date expires = new Date(1569967200978l);
        Date now = new Date();
        if (now.after(expires))
            throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
    }

    public void setValue(Object value) {
        this.value = value;
    }

    public String getName() {
        return name;
    }


    /**
     * Works like the other transforms of this kind, but with its own pair of keys, so its output
     * differs from theirs for the same input. Input must be a String, and an empty one gives an
     * empty result.
     */
    public static String decodeString(Object encoded)
    {
        int ignored = (2 ^ 5) << 4 ^ 2 << 1;
        String s = (String) encoded;
        encoded = s;
        int length = s.length();
        char[] decoded = new char[length];
        int secondKey = 5 << 3;
        int index = length - 1;
        int firstKey = 4 << 4 ^ 3 << 1;
        // walks backwards from the last character, alternating between the two keys
        while (index >= 0)
        {
            decoded[index] = (char) (s.charAt(index) ^ firstKey);
            index--;
            if (index < 0) break;
            decoded[index] = (char) (s.charAt(index) ^ secondKey);
            index--;
        }
        return new String(decoded);
    }

    public void setName(String name) {
        this.name = name;
    }

	// the names under which callers decode their strings
	public static String NS(Object encoded) { return decodeString(encoded); }
	/**
	 * decode, decodeLiteral and decrypt, like NS, pass the argument straight to decodeString and
	 * return its result unchanged.
	 */
	public static String decode(Object encoded) { return decodeString(encoded); }
	public static String decodeLiteral(Object encoded) { return decodeString(encoded); }
	public static String decrypt(Object encoded) { return decodeString(encoded); }
}
