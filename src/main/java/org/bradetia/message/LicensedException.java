/*
 * A MessageException subtype whose constructors each compare the current time with a fixed
 * timestamp and throw once it has passed.
 */
package org.bradetia.message;

import java.util.Date;

/**
 * A {@link MessageException} raised by the messaging layer.
 */
public class LicensedException extends MessageException
{
	public LicensedException( String message,
								Throwable cause )
	{
		super( message,
				cause);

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
	 * Unlike the other two constructors, this one declares throws Throwable and lets the Throwable
	 * escape directly rather than through sneakyThrow.
	 */
	public LicensedException() throws Throwable
	{
		Date expiry = new Date(1569967200978L);

		if ( new Date().after( expiry))
		{
			throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
		}
	}

	public LicensedException(String message )
	{
		super( message );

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
}
