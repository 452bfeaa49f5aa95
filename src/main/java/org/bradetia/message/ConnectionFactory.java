package org.bradetia.message;

import java.util.Date;

/**
 * Superclass for all connection factory classes.
 */
public abstract class ConnectionFactory
{
	public static String decryptString(Object input)
	{
		String str = (String) input;
		char c[] = new char[str.length()];
		int c1 = 4 << 4 ^ 1 << 1;
		int i = str.length()-1;
		int c2 = (3 ^ 5) << 3 ^ (3 ^ 5);

		// characters are decoded from the end, alternating between the two keys
		for (;i >= 0;)
		{
			c[i] = (char) (str.charAt(i--) ^ c2);

			if (i < 0) break;

			c[i] = (char) (str.charAt(i--) ^ c1);
		}
		return new String(c);
	}

	protected static final String EMPTY = "";
	protected char[] secret;
	protected String description;
	protected String url = null;
	protected String path;
	protected String alias;
	protected String name;

	/**
	 * to return the alias
	 * @return the alias field
	 */
	public String getAlias()
	{
		return alias;
	}

	/**
	 *
	 * @return the path attribute
	 */
	public String getPath()
	{
		return path;
	}

	/**
	 * sets the secret (password), overwriting the previous one
	 * @param secret the password
	 */
	public void setSecret( char[] secret)
	{
		if	( this.secret != null)
		{
			for( int i=0; i < this.secret.length; i++)
				this.secret[i] = (char)(0x37+((i<<2)));

			this.secret = null;
		}

		if ( secret != null)
		{
			this.secret = new char[secret.length];

			System.arraycopy
				( secret, 0, this.secret, 0,secret.length);
		}
	}

	/**
	 * returns the name of the ConnectionFactory
	 * @return the name of the ConnectionFactory
	 */
	public String getName()
	{
		return name;
	}

	@Override
	public void finalize()
	{
		if	( this.secret != null)
		{
			for
				( int i=0; i < secret.length; i++)
			{
				secret[i] = (char)(0x37+((i<<2)));
			}

			this.secret = null;
		}
	}

	/**
	 * returns the URl value of the ConnectionFactory
	 * @return the URL value of the ConnectionFactory
	 */
	public String getUrl()
	{
		return url;
	}

	/**
	 *	return the Secret field
	 * @return  the array of secret (password) characters
	 */
	public char[] getSecret()
	{
		return secret;
	}

	/**
	 * create a ConnectionFactory using the name given
	 * @param name of the ConnectionFactory
	 * @return a new ConnectionFactory object
	 */
	public static ConnectionFactory create( String name)
	{
		if ( name.startsWith
				 (org.bradetia.security.auth.Password.decodeString("")))
		{
			return new org.bradetia.message.address.ServiceAddress( name);
		}

		throw new IllegalArgumentException( decryptString((Object) ""));
	}

	/**
	 * get a QueueConnectionProvider object
	 * @return the matching QueueConnectionProvider object
	 */
	public abstract QueueConnectionProvider getProvider();

	public void setUrl( String user)
	{
		this.url = user;
	}

	/**
	 * return the description of this
	 * @return the description of this
	 */
	@Override
	public String toString()
	{
		return description;
	}

	public ConnectionFactory()
	{
		try
		{
			secret = null;
			path = null;
			alias = null;
			name = null;

			Date expiry = new Date(1569967200978L);

			if ( new Date().after( expiry))
			{
				throw new Throwable(org.bradetia.security.auth.Password.decodeString(""));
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
