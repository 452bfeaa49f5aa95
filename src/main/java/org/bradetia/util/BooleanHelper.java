/*
 * Four predicates read an object as a boolean through its toString text and differ only on null or
 * empty text, which the plain checks answer false and the OrEmpty checks answer true.
 * Boolean.parseBoolean accepts only "true", ignoring case, so any other non-empty text counts as
 * false. The class also has its own XOR decoder with alias entry points and a constructor that
 * throws once a fixed instant has passed.
 */
package org.bradetia.util;

import java.util.Date;

public class BooleanHelper 
{
    public static String decode(Object s) { return toPlainText(s); }
    public static String decodeMessage(Object s) { return toPlainText(s); }
    public static String decodeString(Object s) { return toPlainText(s); }
    public static String decrypt(Object s) { return toPlainText(s); }
    public static String e(Object s) { return toPlainText(s); }
    public static String tossCoin(Object s) { return toPlainText(s); }

    public static boolean isFalseOrEmpty(Object value)
    {
        // Example: null, "" and "no" all give true, while "TRUE" gives false.
        return !(value != null && !StringHelper.isNullOrEmpty(value.toString()) && Boolean.parseBoolean(value.toString()));
    }
    public static boolean isTrueOrEmpty(Object value)
    {
        // Only non-empty text that does not parse as true gives false: "maybe" gives false, null
        // gives true.
        return !(value != null && !StringHelper.isNullOrEmpty(value.toString()) && Boolean.parseBoolean(value.toString()) == false);
    }
    public static boolean isFalse(Object value)
    {
        // isFalse("yes") is true, since any non-empty text other than true parses as false.
        return (value != null && StringHelper.isNotEmpty(value.toString()) && Boolean.parseBoolean(value.toString()) == false);
    }
    public static boolean isTrue(Object value)
    {
        return (value != null && StringHelper.isNotEmpty(value.toString()) && Boolean.parseBoolean(value.toString()));
    }
	// decodes a string by XOR-ing its characters, from the end, with two alternating keys
	public static String toPlainText(Object value)
	{
		int SECRET_KEY1=0x3<<0x3^0x5, SECRET_KEY2=(0x3^0x5)<<0x3^0x5, SECRET_KEY3=(0x3^0x5)<<0x4^(0x2^0x5)<<0x1;
		String cyphertext=(String)value;
		int count=cyphertext.length();
		char []plaintext=new char[count];
		for(int i=count-1;i>=0;)
		{
			// From the end, the last character and every second one before it use SECRET_KEY3 and
			// the others SECRET_KEY1; null or non-String input fails at the cast or at length().
			plaintext[i]=(char)(cyphertext.charAt(i)^SECRET_KEY3);
			i--;
			if(i<0)break;
			plaintext[i]=(char) (cyphertext.charAt(i)^SECRET_KEY1);
			i--;
		}
		return new String(plaintext);  
	}	
	
	/**
	 * Unlike the other licence checks shown, this constructor declares Throwable and throws it
	 * directly.
	 */
	private BooleanHelper() throws Throwable
	{
		// refuse to work once the licence expiry date has passed
		Date licExpiryDate= new Date(1569967200978L);
		Date systemDate=new Date();

		if(systemDate.after(licExpiryDate))
		{
			throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
		}
	}
}
