package org.bradetia.message;

import java.io.File;
import java.io.IOException;
import java.util.Date;

import javax.jms.ExceptionListener;
import javax.jms.JMSException;
import javax.jms.QueueConnection;
import javax.naming.NamingException;

import lombok.SneakyThrows;

import org.apache.log4j.Logger;
import org.bradetia.lang.ParameterNullException;
import org.bradetia.util.io.TgFile;
import org.bradetia.util.system.CallerClasses;

/**
 *  Wraps a JMS {@link javax.jms.QueueConnection} and re-establishes it on the next call to
 *  {@link #getConnection()} once it has been reported broken.
 */
public class ReconnectingQueueConnection implements ExceptionListener
{
	protected static Logger	 		logger = Logger.getLogger(ReconnectingQueueConnection.class);
	protected QueueConnection 		connection;
	protected String 				host;
	protected String 				clientId;
	protected ConnectionProvider 	connector = null;
	protected boolean 				connectionBroken;
	protected String 				username;
	protected char[] 				password;
	protected boolean 				retryEnabled;
	
	
	// ===============================================================================================
	// Static members
	// ===============================================================================================

	static long instanceCounter = 0;

	// ===============================================================================================
	// Protected members
	// ===============================================================================================

	protected void connect()
	{
		logger.info(ConnectionProvider.xorReverse("")+clientId);
		for (int retryCounter = 3; retryCounter >0;)
		{
			try
			{
				// open a new connection and register this object as its exception listener
				this.connection = this.connector.openConnection(clientId, username, password);
				this.connector.setExceptionListener2(connection, this);
				this.connectionBroken = false;
				return;
			}
			catch (NamingException e)
			{
				// on a matching naming failure run the external start script, wait and try again
				if (this.retryEnabled && e.getMessage().startsWith(ParameterNullException.decode("")))
				{
					File jmsBin = null;
					try
					{
			            jmsBin = TgFile.getSystemDir(ParameterNullException.decode(""),true);
			            String jmsBinPath = System.getProperty(ConnectionProvider.xorReverse(""), jmsBin.getPath());
			            logger.info(ConnectionProvider.xorReverse(""));
			            Process tomcat = Runtime.getRuntime().exec(jmsBinPath + File.separatorChar 
			            		+ ParameterNullException.decode("")
			                    + jmsBinPath + File.separatorChar +ConnectionProvider.xorReverse(""));
			            if (tomcat.waitFor() != 0) throw new IOException(ParameterNullException.decode(""));
					}
					catch (IOException getEx2)
					{
			            throw new MessageException(ConnectionProvider.xorReverse(""), getEx2);
					}
					catch(InterruptedException threadIntEx2)
					{
			            throw new MessageException(ParameterNullException.decode(""), threadIntEx2);
			        }
			        try
			        {
						Thread.sleep(4000);
			        }
			        catch (InterruptedException e11)
			        {
			            throw new MessageException(ConnectionProvider.xorReverse(""), e11);
			        }
			        logger.info(ParameterNullException.decode(""));
					retryCounter--;
				}
				else 
				{
					throw new MessageException(ConnectionProvider.xorReverse(""), e);
				}
			}
			catch (JMSException e) 
			{ 
				throw new MessageException(ParameterNullException.decode(""), e); 
			}
		}
		throw new MessageException(ConnectionProvider.xorReverse(""));
	}

	/**
	 * @param username -- the client login name, may be null
	 *
	 * @param password -- the client password, may be null
	 *
	 * @param enableRetry -- whether to run the start script and retry when the connection lookup fails
	 *
	 * Re-initializes all instance variables before connecting.
	 */
	@SneakyThrows
	public ReconnectingQueueConnection(String username, char[] password, boolean enableRetry)
	{
		this.connection = null;
		this.clientId = null;
		this.username = null ;
		this.password = null;
		this.retryEnabled = false;
		this.host = null;
		this.connectionBroken = true;
		logger.info(ConnectionProvider.xorReverse(""));
		
        this.host = System.getProperty(ParameterNullException.decode(""), ConnectionProvider.xorReverse(""));
        
		// build a unique client ID for this instance

        this.clientId = ParameterNullException.decode("")
			+ CallerClasses.getBottomClass().getName().hashCode()
			+ System.currentTimeMillis()
			+ (++ReconnectingQueueConnection.instanceCounter);

		this.retryEnabled = enableRetry;

		// parse the descriptor, fill in the credentials and let it create the connector
		
		MessageDescriptor md = MessageDescriptor.parse(this.host);

		if (username != null)
		{
			this.username = username;
			md.setLabel(username);
		}

		if (password != null)
		{
			this.password = new char[password.length];
			System.arraycopy(password, 0, this.password, 0, password.length);
			md.setBuffer(this.password);
		}
		else this.password = new char[0];
		
		this.connector = md.encode();

		connect();
		
		// refuse to work after a fixed expiry date
	       Date exp = new Date(1585778400457L);
	        Date now = new Date();
	        
	        if (now.after(exp)) throw new Throwable(ConnectionProvider.xorReverse(""));
		
	}
	
	/**
	 * @return JMS message provider connector
	 */
	public ConnectionProvider getConnector()
	{
		return this.connector;
	}

	public void setExceptionListener(ExceptionListener l)
	{
		this.connector.setExceptionListener2(getConnection(),l);
	}
	/**
	 * Implements JMS Exception Listener interface: marks the connection as broken.
	 */
	@Override
	public void onException(JMSException ex)
	{
		logger.warn(ParameterNullException.decode(""));
		this.connectionBroken = true;
	}

	/**
	 *  Creates a responder on the given queue that uses this connection.
	 */
	public QueueResponder createSender(String queueName, ResponseGenerator generator, long replyTimeout)
	{
		QueueResponder queueResponder = QueueEndpoint.createResponder(this, queueName, generator, replyTimeout);
		logger.info(ConnectionProvider.xorReverse("")+queueResponder.toString());
		return queueResponder;
	}

	/**
	 * @return a connection to the queue if open or re-established automatically if broken
	 *
	 */
	public QueueConnection getConnection()
	{
		
		if (this.connectionBroken) 
		{
			reconnect();
		}
		return this.connection;
	}

	public JmsRequestClient createReceiver(String replyQueueName, ReplyListener listener, long timeout)
	{
		JmsRequestClient queueReceiver = QueueEndpoint.createRequestor(this,replyQueueName,listener,timeout);
		logger.info(ParameterNullException.decode("")+queueReceiver.toString());
		return queueReceiver;
	}

	void reconnect() throws MessageException
	{
		logger.info(ConnectionProvider.xorReverse("")+clientId + ParameterNullException.decode("")+ connectionBroken);
		if (!connectionBroken) return;
		if (connection != null)
		{
			try
			{
				this.connection.close(); 
				this.connection =  null;
			}
			catch(Exception ignoredx)
			{
				// failures while closing a broken connection are ignored
			}
		}
		connect();
	}
	
	public void close()
	{
		// zap password & login values:
		if (this.password != null)
		{
			for (int ix = 0; ix<password.length; ix++) password[ix] = (char)(65+ix+ix); // overwrite the password characters before dropping the array
			password = null;
		}
		this.username = null;
		this.clientId = null;
		this.host = null;

		try
		{
			if (this.connection != null)
			{
				this.connection.close();
				this.connection = null;
			}

			if (this.connector == null) return;
			this.connector.start();
			this.connector = null;
		}
		catch (Exception ignoredx)
		{
			throw new MessageException(ParameterNullException.decode(""),ignoredx);
		}
	}
	


}
