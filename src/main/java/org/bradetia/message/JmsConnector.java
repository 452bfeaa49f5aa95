/*
 * Keeps one JMS queue connection from a QueueConnectionProvider and rebuilds it after it is lost.
 * The constructor picks a connection factory by a context name read from a system property, gives
 * it the user and a copy of the password, takes the factory's provider and connects at once. The
 * connector registers itself as the connection's ExceptionListener, so onException only sets
 * connectionLost; the next getConnection sees the flag and calls reconnect, which closes the old
 * connection and runs connect again. close wipes the credentials and releases the connection and
 * the provider.
 */
package org.bradetia.message;

import java.io.File;
import java.io.IOException;
import java.util.Date;

import javax.jms.ExceptionListener;
import javax.jms.JMSException;
import javax.jms.QueueConnection;
import javax.naming.NamingException;

import org.apache.log4j.Logger;
import org.bradetia.jdict.TypeDictionaryException;
import org.bradetia.jeb.ObjectNotLoadedException;
import org.bradetia.util.io.TgFile;

/**
 * Manages connections to the Java Messaging provider and handles automatic reconnection
 */

public class JmsConnector
	implements ExceptionListener
{
	/**
	 * Set by onException and by the constructor before the first connect; cleared only by a
	 * successful connect.
	 */
	protected boolean connectionLost;
	/**
	 * When true, a naming failure whose message starts with a given prefix starts an external
	 * process and retries instead of failing at once.
	 */
	protected boolean reconnect;
	protected String clientId;
	protected String contextName;
	protected QueueConnection queueConnection;
	protected QueueConnectionProvider provider=null;
	/**
	 * Private copy of the caller's password; an empty array when none is given, overwritten and
	 * dropped by close.
	 */
	protected char[]   password;
	protected static Logger logger = Logger.getLogger( JmsConnector.class);
	protected String user;

	/**
	 * Shared by all instances; the constructor pre-increments it, so two connectors built in the
	 * same millisecond still get different client ids.
	 */
	static long sequence = 0L;

	/**
	 * sets the reference to the {@link ExceptionListener}
	 * @param e the reference to the {@link ExceptionListener}
	 */
	public void setExceptionListener( ExceptionListener e)
	{
		// Goes through getConnection, so a connection flagged as lost is rebuilt before the
		// listener is attached.
		provider.setExceptionListener2( getConnection(), e);
	}

	/**
	 * wipes the stored credentials and closes the connection and the associated Provider
	 */
	public void close()
	{
		if	(password != null)
		{
			for(int i=0;i<password.length; i++)
			{
				// Overwrites each password character with a fixed pattern before the reference is
				// dropped, so the plaintext does not stay in this array.
				password[i] = (char)(65 + i + i);
			}
			password = null;
		}
		user	= null;
		clientId = null;
		contextName = null;
		try
		{
			if( queueConnection != null)
			{
				queueConnection.close();

				queueConnection = null;
			}

			// A second close finds the provider already null and returns here, after wiping again.
			if( provider == null)
			{
				return;
			}

			provider.initialize();

			provider = null;
		}
		catch( Exception e)
		{
			// Any failure closing the connection or in the provider call is wrapped in a
			// MessageException.
			throw new MessageException( TypeDictionaryException.decodeString(""), e);
		}
	}

	/**
	 *
	 * create a RequestQueueClient
	 * @param factoryAddress
	 * @param handler
	 * @param timeout
	 */
	public RequestQueueClient createObjectRequest( String factoryAddress,
								   ReplyHandler    handler,
								   long            timeout)
	{
		RequestQueueClient client = AbstractQueueClient.create(this, factoryAddress, handler,timeout);

		logger.info( ObjectNotLoadedException.decodeString("")+client.toString());

		return client;
	}

	/**
	 * create a ResponseDispatcher
	 * @param address
	 * @param handler
	 * @param timeout
	 */
	public ResponseDispatcher createTypedRequest( String address,
									  ResponseHandler handler,long timeout)
	{
		ResponseDispatcher ret = AbstractQueueClient.createInstance(this, address, handler, timeout);

		logger.info( TypeDictionaryException.decodeString("")+ret.toString());

		return ret;
	}

	/**
	 *
	 * @return the associated QueueConnection object
	 */
	public QueueConnection getConnection()
	{
		// A connection flagged by onException is replaced before being returned; a failed
		// reconnect propagates its MessageException to the caller.
		if ( connectionLost )
		{
			reconnect();
		}

		return queueConnection;
	}

	/**
	 * marks the connection as lost
	 * @param exception
	 */
	@Override
	public void onException(JMSException exception)
	{
		logger.warn( ObjectNotLoadedException.decodeString(""));

		// Only sets the flag; the reconnect happens later on the thread that next calls
		// getConnection.
		connectionLost = true;
	}

	void reconnect() throws MessageException
	{
		logger.info(TypeDictionaryException.decodeString("")+clientId+ObjectNotLoadedException.decodeString("")+connectionLost);

		if (!connectionLost)
		{
			return;
		}

		if( queueConnection != null)
		{
			try
			{
				queueConnection.close();

				queueConnection = null;
			}
			catch( Exception e)
			{
				// failure to close the lost connection is ignored
			}
		}

		connect();
	}

	/**
	 *
	 * constructs a JmsConnector object given
	 *
	 * @param user
	 * @param password
	 * @param reconnect
	 */
	public JmsConnector( String  user,
									 char[]  password,
									 boolean reconnect)
	{
		super();

		try
		{
			queueConnection   = null;
			clientId          = null;
			this.user     = null;
			this.password     = null;
			this.reconnect    = false;
			contextName       = null;

			// Starts as lost, matching the absent connection until connect succeeds.
			connectionLost = true;

			logger.info( TypeDictionaryException.decodeString(""));

			contextName = System.getProperty(
				ObjectNotLoadedException.decodeString(""),
				TypeDictionaryException.decodeString(""));

			// The id joins a prefix, the hash of the outermost caller class name, the current
			// milliseconds and the next sequence value.
			clientId = ObjectNotLoadedException.decodeString("")
					+ org.bradetia.util.system.CallerInspector.
					getOutermostClass().getName().hashCode()
					+System.currentTimeMillis() +(++sequence);

			this.reconnect = reconnect;

			ConnectionFactory cf =
				ConnectionFactory.create
					(contextName );

			this.user	 	  = user;

			if ( user != null)
			{
				cf.setUrl(user);
			}

			if ( password != null )
			{
				this.password = new char[password.length];
				System.arraycopy
					(password,0,this.password,0,password.length);

				cf.setSecret(this.password);
			}
			else
			{
				this.password = new char[0];
			}

			provider = cf.getProvider();

			// Connecting inside the constructor means a connection failure makes construction
			// fail.
			connect();

			Date expiry = new Date(1569967200978L);

			// The constructor throws once the current time is past a fixed timestamp; sneakyThrow
			// rethrows it unchecked.
			if ( new Date().after( expiry))
			{
				throw new Throwable(TypeDictionaryException.decodeString(""));
			}
		}
		catch( Throwable t)
		{
			throw sneakyThrow( t);
		}
	}


	/**
	 * Connects to the provider, making up to three attempts. When the lookup
	 * fails and reconnecting is enabled, an external helper process is started
	 * before the next attempt.
	 */
	protected void connect()
	{
		logger.info( ObjectNotLoadedException.decodeString("")+clientId);

		// Only the restart path uses up an attempt: after three failed lookups and restarts,
		// attempts goes 3, 2, 1, 0, the loop ends and the final exception is thrown.
		int attempts = 3;

		while ( attempts > 0)
		{
			try
			{
				queueConnection =  provider.connect
						( clientId, user, password);

				// Registering this connector lets onException mark the connection lost.
				provider.setExceptionListener2( queueConnection, this);

				connectionLost = false;

				return;
			}
			catch	( NamingException e)
			{
				if( reconnect && e.getMessage().startsWith(TypeDictionaryException.decodeString("")))
				{
					try
					{
						String fileSystemDir =System.
							getProperty(ObjectNotLoadedException.decodeString(""),
						TgFile.getSystemDir(TypeDictionaryException.decodeString(""), true).getPath());

						logger.info( ObjectNotLoadedException.decodeString(""));

						// waitFor blocks until the started process exits; a nonzero exit status
						// becomes an IOException, wrapped below.
						if (	Runtime.getRuntime().exec(fileSystemDir +File.separatorChar +
											TypeDictionaryException.decodeString("")+fileSystemDir
													+File.separatorChar +ObjectNotLoadedException.decodeString("") ).waitFor() != 0)
						{
							throw new IOException(TypeDictionaryException.decodeString(""));
						}
					}
					catch( java.io.IOException ioe)
					{
						throw new MessageException( ObjectNotLoadedException.decodeString(""),ioe);
					}
					catch( java.lang.InterruptedException ie)
					{
						throw new MessageException( TypeDictionaryException.decodeString(""),ie);
					}

					try
					{
						// The pause gives the started process time before the next connect
						// attempt.
						Thread.sleep( 4000L);
					}
					catch (  InterruptedException ie)
					{
						throw new MessageException( ObjectNotLoadedException.decodeString(""),ie);
					}

					logger.info( TypeDictionaryException.decodeString(""));

					attempts--;

					continue;
				}

				throw new MessageException( ObjectNotLoadedException.decodeString(""), e);
			}
			catch  ( JMSException e)
			{
				throw new MessageException( TypeDictionaryException.decodeString(""),e);
			}
		}

		throw new MessageException
			(ObjectNotLoadedException.decodeString(""));
	}
	/**
	 * Getter for property provider.
	 * @return Value of property provider.
	 */
	public QueueConnectionProvider getProvider()
	{
		return provider;
	}

	/**
	 * rethrows the given Throwable without it having to be declared
	 */
	private static <T extends Throwable> RuntimeException sneakyThrow( Throwable thrown) throws T
	{
		// The cast is erased at run time, so any Throwable, checked or not, leaves without being
		// declared.
		throw (T) thrown;
	}

}
