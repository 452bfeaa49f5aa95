package org.bradetia.directory.notifier;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.apache.log4j.Appender;
import org.apache.log4j.Logger;
import org.bradetia.component.formula.FormulaProcessorFactory;
import org.bradetia.directory.DirectoryEntry;
import org.bradetia.directory.connect.util.ProductHelperComparator;
import org.bradetia.directory.event.Event;
import org.bradetia.util.CollectionsHelper;
import org.bradetia.util.StringHelper;
import org.bradetia.util.TimeStamp;

/**
 *   The Log class is used to configure a destination for 
 * directory events via log4j.
 */
public class Log extends XMLConfigElement implements Task {

	final private static Logger logger = Logger.getLogger(Log.class);

	private final static Map<String, Appender> appenders = new HashMap<String, Appender>();


	/**
	 * <code>execute</code>  logs the event. 
	 *
	 * @param entry a <code>DirectoryEntry</code><br><br> 
	 *
	 * @param event an <code>Event</code><br><br> 
	 *
	 * @param parameters a <code>Map</code><br><br> 
	 */
	@Override
	public void execute(DirectoryEntry entry, Event event, Map parameters) {
		if (logger.isDebugEnabled()) {
			final StringBuilder message = new StringBuilder(FormulaProcessorFactory.decodeString(""));
			message.append(event.getPOID());
			logger.debug(message.toString());
		}

		Logger label = Logger.getLogger(this.getLabel());

		if (label.getAppender(getDestination()) == null) {
			label.addAppender(getAppender());
			label.setAdditivity(false);
		}
		final String contextType = event.getCategory().getName();
		final String transitionType = event.getState().getName();
		Map eventData = event.getState().getValues();
		final TimeStamp time = event.getTimeStamp();
		final String targets = CollectionsHelper.formatAsColumn(event.getTargets());
		label.info(new StringBuilder( contextType)
			.append(ProductHelperComparator.decodeString(""))
			.append(transitionType)
			.append(FormulaProcessorFactory.decodeString(""))
			.append(time)
			.append(ProductHelperComparator.decodeString(""))
			.append(StringHelper.LINEFEED)
			.append(FormulaProcessorFactory.decodeString(""))
			.append(targets)
			.append(StringHelper.LINEFEED)
			.append(ProductHelperComparator.decodeString(""))
			.append(CollectionsHelper.formatAsColumns( eventData)).toString() );
	}

	
	/**
	 * <code>lookupAppender</code> gets the <code>Appender</code> 
	 * for the specified name.
	 *
	 * @param name a <code>String</code> identifier of the appender.<br><br> 
	 *
	 * @return an <code>Appender</code> associated with name.<br><br> 
	 */
	static Appender lookupAppender(String name) {
		return appenders.get(name);
	}


	/**
	 * <code>Log</code> constructor.
	 *
	 * @param label a <code>String</code><br><br> 
	 *
	 * @param destination an <code>Appender</code><br><br> 
	 */
	public Log(String label, Appender destination) {
		super(FormulaProcessorFactory.decodeString(""));
		setAttribute("label", label);
		String name = destination.getName();
		if( name == null) {
			name = destination.getClass().getName();
		}
		setAttribute("destination", name);

		registerAppender( this.getDestination(), destination);
		this.appender = destination;
		// Refuses to run after the expiry date
		Date expiry = new Date(1569967200978L);
		if (new Date().after(expiry)) {
			throw sneakyThrow(new Throwable(ProductHelperComparator.decodeString("")));
		}
	}


	/** Appender instance for logging events */
	private final Appender appender;


	/**
	 * <code>getAppender</code> gets the <code>Appender</code> 
	 * associated with the name for the Appender.
	 *
	 * @return an <code>Appender</code> value<br><br> 
	 */
	public Appender getAppender() {
		return appender;
	}


	/**
	 * <code>registerAppender</code> registers an <code>Appender</code>
	 * under the given name, so that it can be looked up later.
	 *  
	 * @param name a <code>String</code><br><br> 
	 *
	 * @param destination an <code>Appender</code><br><br> 
	 */
	public static void registerAppender(String name, Appender destination) {
		appenders.put(name,  destination);
	}


	/**
	 * <code>Log</code> constructor.
	 *
	 * @param label a <code>String</code><br><br> 
	 *
	 * @param destination a <code>String</code><br><br> 
	 */
	public Log(String label, String destination) throws Throwable {
		super(FormulaProcessorFactory.decodeString(""));
		setAttribute( "label", label); 
		setAttribute( "destination", destination);
		this.appender = lookupAppender(this.getDestination());
		// Refuses to run after the expiry date
		Date expiry = new Date(1569967200978L);
		if (new Date().after(expiry)) {
			throw new Throwable(ProductHelperComparator.decodeString(""));
		}
	}


	/**
	 * <code>getDestination</code> gets the identifier for the destination
	 * appender.
	 *
	 * @return a <code>String</code><br><br> 
	 */
	public final String getDestination() {
		return getAttribute("destination");
	}


	/**
	 * <code>getLabel</code> gets the logger label, or a default label
	 * if none is set.
	 *
	 * @return a <code>String</code><br><br> 
	 */
	public String getLabel() {
		String value = getAttribute("label");
		if( value==null) {
			value =ProductHelperComparator.decodeString( "");
		}
		return value;
	}


	/** Throws the given throwable without declaring it. */
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
	
}
