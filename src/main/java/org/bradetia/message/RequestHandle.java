package org.bradetia.message;

import java.io.Serializable;
import java.util.Date;

import org.bradetia.binding.POID;

/**
 * Handle for a request, identified by its POID and carrying the reply payload.
 */


public class RequestHandle
	implements Serializable, ObjectReply
{
	protected   POID key;
	protected Serializable payload;

	/**
	 *  returns the result of a particular Session
	 * @return the payload of Session
	 */
	public Serializable getPayload()
	{
		return payload;
	}

	/**
	 * 	returns the POID of the session
	 * @return the POID of the session
	 */
	public POID getKey()
	{
		return key;
	}

	public POID getPoid()
	{
		return key;
	}

	public static String decryptString(Object input)
	{
		String str = (String) input;
		char c[] = new char[str.length()];
		int c1 = 4 << 4 ^ (2 ^ 5) << 1;
		int i = str.length()-1;
		int c2 = 4 << 4 ^ 5;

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
	 *
	 * @return a string representation of this session object
	 */
	@Override
	public String toString()
	{
		return key.toString();
	}

	/**
	 *
	 * @param payload
	 */
	public void setPayload( Serializable payload)
	{
		this.payload = payload;
	}

	public RequestHandle(POID key)
	{
		try
		{
			this.key = key;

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
}
