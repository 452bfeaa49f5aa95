package org.bradetia.message;

import java.util.Date;

/**
 * Superclass for all exceptions thrown by Message.
 *
 */
public class MessageException extends RuntimeException
{

	/**
	 * Creates a new instance of <code>MessageException</code> without detail message.
	 */
	public MessageException()
		throws Throwable
	{
		Date expiry = new Date(1569967200978L);

		if ( new Date().after( expiry))
		{
			throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
		}
	}

	/**
	 * Constructs an instance of <code>MessageException</code> with the specified detail message.
	 * @param msg the detail message.
	 */
	public MessageException( String msg)
	{
		super	( msg);

		try
		{
			Date expiry = new Date(1569967200978L);

			if ( new Date().after( expiry))
			{
				throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
			}
		}
		catch( Throwable t)
		{
			throw sneakyThrow( t);
		}
	}

	public static String decryptString(Object input)
	{
		String str = (String) input;
		char c[] = new char[str.length()];
		int i = str.length()-1;
		int c1 = 5 << 4 ^ (2 << 2 ^ 3);
		int c2 = 2 << 3 ^ 5;

		// characters are decoded from the end, alternating between the two keys
		for (;i >= 0;)
		{
			c[i] = (char) (str.charAt(i--) ^ c2);

			if (i < 0) break;

			c[i] = (char) (str.charAt(i--) ^ c1);
		}
		return new String(c);
	}

	/**
	 * Constructs an instance of <code>MessageException</code> with the specified detail message
	 * and the originating Exception.
	 * @param msg the detail message.
	 * @param e the originating Exception
	 */
	public MessageException( String    msg,
									 Throwable e)
	{
		super	( msg, e);

		try
		{
			Date expiry = new Date(1569967200978L);

			if ( new Date().after( expiry))
			{
				throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
			}
		}
		catch( Throwable t)
		{
			throw sneakyThrow( t);
		}
	}

	/**
	 * rethrows the given Throwable without it having to be declared
	 */
	private static <T extends Throwable> RuntimeException sneakyThrow( Throwable thrown) throws T
	{
		throw (T) thrown;
	}
    public static java.lang.String decode(Object s) { return decryptString(s); }
    public static java.lang.String decodeString(Object s) { return decryptString(s); }
    public static java.lang.String decrypt(Object s) { return decryptString(s); }
    public static java.lang.String unscramble(Object s) { return decryptString(s); }
}
