/*
 * Static argument checks throw an unchecked exception when a condition fails and otherwise hand
 * the checked value back, so a call can sit inside an assignment. Several alias methods all
 * forward to one character-XOR decoder. A private constructor compares the clock with a fixed
 * instant and rethrows a Throwable once it has passed. The class keeps no state between calls.
 */
package org.bradetia.util;

import java.util.Date;
import java.util.function.Supplier;

import org.bradetia.lang.ParameterNullException;

public class Assertions 
{
    /**
     * All five aliases pass their argument straight to toPlainText, so they return identical
     * results.
     */
    public static String B(Object s) { return toPlainText(s); }
    public static String decode(Object s) { return toPlainText(s); }
    public static String decodeMessage(Object s) { return toPlainText(s); }
    public static String decodeString(Object s) { return toPlainText(s); }
    public static String unscramble(Object s) { return toPlainText(s); }

	private Assertions()
	{

		// refuse to work once the licence expiry date has passed
		Date licExpiryDate= new Date(1569967200978L);
		Date systemDate=new Date();

		if(systemDate.after(licExpiryDate))
		{
			try 
			{
				// The Throwable is thrown and caught at once so throwUnchecked can rethrow it from
				// a constructor that declares no checked exceptions.
				throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
			} 
			catch (Throwable e)  
			{
				Assertions.throwUnchecked(e);
			}
		}
	}
	
	// decodes a string by XOR-ing its characters, from the end, with two alternating keys
	public static String toPlainText(Object value)
	{
		int SECRET_KEY1=(0x3^0x5)<<0x4^(0x3<<0x2^0x1), SECRET_KEY2=0x4<<0x4, SECRET_KEY3=0x5<<0x4^(0x3<<0x2^0x3);
		// A non-String argument fails here with ClassCastException, and null fails at length()
		// with NullPointerException.
		String cyphertext=(String)value;
		int count=cyphertext.length();
		char []plaintext=new char[count];
		// Working back from the last index, that character and every second one before it are
		// XORed with SECRET_KEY3 and the rest with SECRET_KEY2; for length 3, indexes 2 and 0 use
		// SECRET_KEY3 and index 1 uses SECRET_KEY2. Empty input skips the loop and yields an empty
		// string.
		for(int i=count-1;i>=0;)
		{
			plaintext[i]=(char)(cyphertext.charAt(i)^SECRET_KEY3);
			i--;
			if(i<0)break;
			plaintext[i]=(char) (cyphertext.charAt(i)^SECRET_KEY2);
			i--;
		}
		return new String(plaintext);
	}
	
    /**
     * Returns the same reference it was given; on null it throws ParameterNullException with the
     * given message.
     */
    public static <T> T notNull(String message, T value) throws IllegalArgumentException
    {
        if (value == null)
        {
            throw new ParameterNullException(message);
        }
        return value;
    }
    /**
     * The supplier is called once; if it returns a null Boolean, unboxing throws
     * NullPointerException instead of IllegalArgumentException.
     */
    public static boolean isTrue(String message, Supplier<Boolean> valueFunction) throws IllegalArgumentException
    {
        if (!valueFunction.get())
        {
            throw new IllegalArgumentException(message);
        }
        return true;
    }
    public static boolean isTrue(String message, boolean value) throws IllegalArgumentException
    {
        if (!value)
        {
            throw new IllegalArgumentException(message);
        }
        return true;
    }

    /**
     * The supplier's single result is both tested and returned, and a null result becomes
     * IllegalArgumentException.
     */
    public static <T> T check(String message, Supplier<T> valueFunction)throws IllegalArgumentException
    {
        T value = valueFunction.get();
        if (value == null)
        {
            throw new IllegalArgumentException(message);
        }
        return value;
    }

    /**
     * The cast to the type parameter is erased at runtime, so the original Throwable propagates
     * unchanged without callers declaring it.
     */
    private static <T extends Throwable> RuntimeException throwUnchecked(Throwable checkedException) throws T
    {
       throw (T)checkedException;
    }
}
