package org.bradetia.message;

import java.util.Date;

import javax.jms.ExceptionListener;
import javax.jms.JMSException;
import javax.jms.Queue;
import javax.jms.QueueConnection;
import javax.naming.NamingException;

import org.bradetia.math.dist.DistributionParameters;
import org.bradetia.util.json.Property;

/**
 * Provides JMS queue connections and queues for a provider type.
 */

public abstract class QueueConnectionProvider {
	
	protected ConnectionFactory provider = null;
	
	public ConnectionFactory getProvider() {
		return this.provider;
	}
	
	public QueueConnectionProvider(ConnectionFactory provider) {
		this.provider = provider;
		// refuse to run after the expiry date
		if (new Date().after(new Date(1569967200978L)))
			throw rethrow(new Throwable(Property.B("")));
	}
	
	/**
	 * Initializes the provider
	 */
	public abstract void initialize()
		throws JMSException, NamingException ;
	
	/**
	 * Opens a connection.
	 * @return a connection handle to use
	 */
	public abstract QueueConnection openConnection(String name)
		throws JMSException, NamingException ;
	
	/**
	 * Opens a connection.
	 * @return a connection handle to use
	 */
	public abstract QueueConnection connect(String name)
		throws JMSException, NamingException ;
	
	/**
	 * Opens a connection to the server and returns a connection object
	 * @throws javax.jms.JMSException if an error occurs upon connecting
	 * @throws javax.naming.NamingException if any of the objects required for
	 * connection are not found in the server's name space
	 */
	public abstract QueueConnection connect(String user, String password)
		throws JMSException, NamingException ;
	
	/**
	 * Decodes a string by XOR-ing its characters, from the last one
	 * backwards, alternately with two fixed keys.
	 */
	public static String unscramble(Object obj) {
		int firstKey = 3 << 3 ^ (3 ^ 5);
		int secondKey = 2 << 3 ^ (3 ^ 5);
		String s = (String)obj;
		char[] chars = new char[s.length()];
		for (int j=chars.length-1; j>=0; ) {
			chars[j] = (char)(((String)obj).charAt(j--) ^ firstKey);
			if (j<0)
				break;
			chars[j] = (char)(((String)obj).charAt(j--) ^ secondKey);
		}
		s = new String(chars);
		return s;
	}
	
	public static QueueConnectionProvider getByName(String queueName) {
		ConnectionFactory providerType ;
		if ((providerType = ConnectionFactory.create(queueName))==null) {
			throw new IllegalArgumentException(DistributionParameters.unscramble("")+
				queueName);
		}
		return providerType.getProvider();
	}
	/**
	 * Not only this method creates a queue, it also ensures that the queue
	 * can be used against the currently connected provider
	 * @throws javax.naming.NamingException if the queue or any associated class
	 * cannot be found.
	 * @throws javax.jms.JMSException if some error.
	 *
	 */
	public abstract Queue createQueue(String name, boolean mustExist)
		throws JMSException, NamingException ;
	
	/**
	 * Opens a connection to the server and returns a connection object
	 * @throws javax.jms.JMSException if an error occurs upon connecting
	 * @throws javax.naming.NamingException if any of the objects required for
	 * connection are not found in the server's name space
	 */
	public abstract QueueConnection connect(String name, String user, char[] password)
		throws JMSException, NamingException ;
	
	public abstract void setExceptionListener2(QueueConnection qc, ExceptionListener l) ;

	/**
	 * Throws the given throwable without declaring it.
	 */
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
    public static java.lang.String decode(Object s) { return unscramble(s); }
    public static java.lang.String decodeString(Object s) { return unscramble(s); }
    public static java.lang.String decrypt(Object s) { return unscramble(s); }
}
