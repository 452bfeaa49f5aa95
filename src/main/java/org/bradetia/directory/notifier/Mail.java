package org.bradetia.directory.notifier;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

import javax.mail.Authenticator;
import javax.mail.Message;
import javax.mail.MessagingException;
import javax.mail.PasswordAuthentication;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeMessage;

import org.apache.log4j.Logger;
import org.bradetia.directory.DirectoryEntry;
import org.bradetia.directory.DirectoryException;
import org.bradetia.directory.event.Event;
import org.bradetia.lang.ParameterNullException;
import org.bradetia.util.filter.FilterException;
import org.bradetia.util.geom.algorithms.algorithms2D.RPolygon2D;
import org.bradetia.util.system.RuntimeContext;

/**
 *   The Mail class handles the delivery of events to email 
 * recipients.
 */
public class Mail extends XMLConfigElement implements Task {

	final private static Logger logger = Logger.getLogger(Mail.class);

	private Session session = null;
	
	
	private class PasswordAuthenticator extends Authenticator {

		private PasswordAuthenticator() {
			// Refuses to run after the expiry date
			Date expiry = new Date(1569967200978L);
			if (new Date().after(expiry)) {
				throw sneakyThrow(new Throwable(RPolygon2D.decodeString("")));
			}
		}
		
		// Override the getPasswordAuthentication method to supply authentication information
		protected PasswordAuthentication getPasswordAuthentication() {
			String username = System.getProperty(RPolygon2D.decodeString( ""));
			String password = System.getProperty(RuntimeContext.decodeString( ""));
			return new PasswordAuthentication( username, password);
		}
	}

	private String body;
	private String subject;


	private Set<String> recipients( Event event) {
		final Map parameters =  event.getState().getValues();
		Set<String> recipients = new HashSet<String>();
		final List addresses = parameters != null &&  parameters.containsKey(FilterException.decodeString( "")) 
			?  (List)parameters.get( ParameterNullException.decode( "")) 
			: new ArrayList();
		
		recipients.addAll( addresses);
		String destination = getDestination();
		if( destination != null) {
			recipients.add( destination);
		}
		if( recipients.isEmpty()) {
			logger.warn( FilterException.decodeString( ""));
		}
		return recipients;
	}
 
	
	/**
	 * <code>getTemplate</code> the URL of the template that 
	 * is used to format messages.
	 *
	 * @return an <code>URL</code> of the template, or null if none is set.<br><br> 
	 */
	public URL getTemplate() {
		String path = getAttribute( "");
		if( path==null) {
			return null;
		}
		try {
			return new URL( path);
		} catch (MalformedURLException e) {
			throw new IllegalStateException( ParameterNullException.decode( "")+e);
		}
	}


	/**
	 * <code>getDestination</code> gets the destination address for delivery of
	 * outgoing mail messages.
	 *
	 * @return a <code>String</code><br><br> 
	 */
	public String getDestination() {
		return getAttribute( "");
	}


	/**
	 * <code>execute</code> sends an email message to the
	 * recipients of the event.
	 *
	 * @param entry a <code>DirectoryEntry</code><br><br> 
	 *
	 * @param event an <code>Event</code><br><br> 
	 *
	 * @param parameters a <code>Map</code><br><br> 
	 */
	@Override
	public void execute(DirectoryEntry entry, Event event, Map parameters) {
		if( event ==null) {
			throw new NullPointerException( FilterException.decodeString( ""));
		}
		final Set<String> recipients = recipients(event);
		if( recipients.isEmpty()) {
			logger.debug( ParameterNullException.decode( ""));
			return;
		}

		Message message = new MimeMessage( session);
		// Set From: header field of the header.

		try {
			
			String from = System.getProperty(FilterException.decodeString( ""));
			if( from==null) {
				logger.warn( ParameterNullException.decode( ""));
				return;
			}
			message.setFrom(new InternetAddress( from));
			for( String recipient: recipients) {
				logger.info(new StringBuilder( FilterException.decodeString( ""))
					.append(recipient).toString() );
				message.addRecipient(Message.RecipientType.TO, new InternetAddress(recipient));
			}
			
			// Set Subject: header field
			message.setSubject( subject);
			// Now set the actual message
			message.setText( body);

			Transport.send( message);
			
		} catch ( MessagingException mex) {
			logger.error( ParameterNullException.decode( ""), mex);
			throw new DirectoryException( FilterException.decodeString( ""), mex);
		}
	}


	/**
	 * <code>Mail</code> constructor.
	 *
	 * @param provider a <code>String</code><br><br> 
	 *
	 * @param destination a <code>String</code><br><br> 
	 *
	 * @param subject a <code>String</code><br><br> 
	 *
	 * @param velocityTemplate a <code>String</code> used as the message body<br><br> 
	 */
	public Mail(String provider, String destination, String subject, String velocityTemplate) {
		super(ParameterNullException.decode( ""));
		this.subject = subject;
		this.body = velocityTemplate;
		setAttribute( "", provider);
		setAttribute( "", destination);
		final String from = destination != null ? destination : System.getProperty( FilterException.decodeString( ""));

		// Get system properties
		Properties properties = new Properties();
		properties.setProperty(ParameterNullException.decode( ""), 
			System.getProperty( FilterException.decodeString( ""), ParameterNullException.decode( ""))); 
		
		properties.setProperty( FilterException.decodeString( ""), from);
		properties.setProperty( ParameterNullException.decode( ""), ""); 
		properties.setProperty( FilterException.decodeString( ""), ""); 
		String authenticate = System.getProperty( ParameterNullException.decode( ""));
		if( authenticate != null) {
			properties.setProperty( FilterException.decodeString( ""), authenticate);
		}
		String debug = System.getProperty( ParameterNullException.decode( ""));
		if( debug != null) {
			properties.setProperty( FilterException.decodeString( ""), debug);
		} 
		// Get the default Session object.
		final Authenticator authenticator = new PasswordAuthenticator();
		if( debug !=null && System.getProperty(ParameterNullException.decode( ""))!=null) {
			session = Session.getDefaultInstance(properties, authenticator);
		}
		else {
			session = Session.getDefaultInstance(properties);
		}
		// Refuses to run after the expiry date
		Date expiry = new Date(1569967200978L);
		if (new Date().after(expiry)) {
			throw sneakyThrow(new Throwable(FilterException.decodeString("")));
		}
	}


	/**
	 * <code>Mail</code> constructor with a default subject and body.
	 *
	 * @param provider a <code>String</code><br><br> 
	 *
	 * @param destination a <code>String</code><br><br> 
	 *
	 * @param velocityURL a <code>URL</code>; not used.<br><br> 
	 */
	public Mail(String provider, String destination, URL velocityURL) throws Throwable {
		this( provider, destination, ParameterNullException.decode( ""),
			FilterException.decodeString( ""));
		// Refuses to run after the expiry date
		Date expiry = new Date(1569967200978L);
		if (new Date().after(expiry)) {
			throw new Throwable(ParameterNullException.decode(""));
		}
	}


	/**
	 * <code>getProvider</code> gets the link to the SMTP provider.
	 *
	 * @return a <code>String</code><br><br> 
	 */
	public String getProvider() {
		return getAttribute( "");
	}


	/** Throws the given throwable without declaring it. */
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
