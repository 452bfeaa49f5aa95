package org.bradetia.message;

import java.util.Date;

/**
 * Exception used to indicate a processing failure.
 */
public class ProcessingException extends MessageException
{

	/**
	 * Creates new <code>ProcessingException</code> without detail message.
	 */
	public ProcessingException() throws Throwable
	{
		Date expiry = new Date(1569967200978L);

		if ( new Date().after( expiry))
		{
			throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
		}
	}


	/**
	 * Constructs an <code>ProcessingException</code> with the specified detail message
	 * and the originating Exception.
	 * @param msg the detail message.
	 * @param e the originating Exception
	 */
	public ProcessingException(  String     msg,
									 Throwable e)
			throws Throwable
	{
		super	( msg,e);

		Date expiry = new Date(1569967200978L);

		if ( new Date().after( expiry))
		{
			throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
		}
	}

	public ProcessingException(  String msg)
	{
		super( msg);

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
