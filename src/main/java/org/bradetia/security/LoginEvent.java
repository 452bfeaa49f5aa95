/*
 * Carries an int type code alongside the event source for login and session notifications. The
 * constructor stores the code and throws once a fixed instant has passed. toString maps each of
 * five known codes to a label appended to a common prefix. decodeString is the string transform
 * shared by the decode, decrypt and decryptXor aliases.
 */
package org.bradetia.security;

import java.util.Date;
import java.util.EventObject;

public class LoginEvent extends EventObject {


/**
 * The constructor accepts any other int as well; toString then returns only the prefix.
 */
public static final int SESSION_MODIFIED = 1029822760;

public static final int LOGED_OUT = 1029823103;

public static final int SESSION_CHANGED = 1029822726;
public static final int ADDED_CONNECTION = 1029822799;
public static final int LOGED_IN = 1029823089;

    private int type;
@Override
public String toString(){

        String prefix = org.bradetia.util.conv.ByteConverter.xorString("");

        if( this.type == LoginEvent.LOGED_IN) 
            return prefix + org.bradetia.util.xslt.XsltTransformer.unscramble("");

        else if( this.type == LoginEvent.LOGED_OUT)
            return prefix + org.bradetia.util.conv.ByteConverter.xorString( "");

        else if( this.type == LoginEvent.SESSION_MODIFIED)
            return prefix + org.bradetia.util.xslt.XsltTransformer.unscramble(""); 

        else if( this.type == 
                LoginEvent.SESSION_CHANGED)
            return prefix + org.bradetia.util.conv.ByteConverter.xorString(""); 

        else
        {
            if( this.type == LoginEvent.ADDED_CONNECTION)
                return prefix + org.bradetia.util.xslt.XsltTransformer.unscramble("");
        }
        return prefix;
}

    public LoginEvent(Object source, int type) throws Throwable
    {
        super( source);
        this.type = type;

		// Unlike LDAPSession, this throws a declared checked Throwable, so every caller must
		// handle or declare it.
		if(new Date().after(new Date(1569967200978L))) throw new Throwable(org.bradetia.util.conv.ByteConverter.xorString(""));

    }



    public int getType()
    {
        return this.type;
    }
public static  String decodeString(Object a)
{
	int _counter1 =  (0x00000005 << 0x00000004) ^ (0x00000001<< 0x00000001);
    a = (String) a;
    int _len = ((String) a).length();
    char[] d = new char[_len];
    int _counter2 =  (0x00000004 << 0x00000004) ^ ((0x00000003<< 0x00000002) ^ (0x00000001));

    // Walks from the last character backward, XORing the characters alternately with two
    // constants. Because XOR undoes itself, applying the transform twice restores the input, and
    // an empty string returns empty.
    for(int _i = _len - 1; _i >= 0;)
    {
      d[_i] = (char)(((String) a).charAt(_i) ^ (0x00000001<< 0x00000001));
      _i--;
      // Stops an odd-length string before index -1 is read.
      if(_i < 0) break;
      d[_i] = (char)(((String) a).charAt(_i) ^ _counter2);
      _i--;
    }
    return new String(d);
}

	// the names under which callers decode their strings
	public static String decode(Object encoded) { return decodeString(encoded); }
	public static String decrypt(Object encoded) { return decodeString(encoded); }
	public static String decryptXor(Object encoded) { return decodeString(encoded); }
}
