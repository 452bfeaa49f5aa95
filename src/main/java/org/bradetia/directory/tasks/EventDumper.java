/*
 * Command-line tool that logs the events recorded in a project's event categories, optionally
 * restricted to one category and to events from a given time stamp. main parses options that each
 * consume the following argument and rejects any unrecognised argument. After connecting and
 * finding the project, it walks the category map. For each category's EventLog, it logs every
 * event's state, the state's values and the event's targets. Each target ID is probed with
 * getInformationObjectEntry to report whether it resolves. A DirectoryException from any of these
 * steps is logged and ends the run.
 */
package org.bradetia.directory.tasks;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.log4j.BasicConfigurator;
import org.apache.log4j.Logger;
import org.bradetia.binding.POID;
import org.bradetia.directory.DirectoryException;
import org.bradetia.directory.InformationDirectory;
import org.bradetia.directory.InformationServer;
import org.bradetia.directory.event.Event;
import org.bradetia.directory.event.EventCategory;
import org.bradetia.directory.event.State;
import org.bradetia.directory.schema.EventLog;
import org.bradetia.directory.schema.Project;
import org.bradetia.util.TimeStamp;
import org.bradetia.util.geom.algorithms.algorithms2D.GrahamScan;
import org.bradetia.util.reflect.DescribedConstructor;

/**
 * 
 * Lists the events of the event categories of a project
 */
public class EventDumper {
	
	
	/**
	 * Shared log4j logger. All listing output goes through it, so nothing appears until
	 * BasicConfigurator.configure runs in main.
	 */
	private static final Logger logger = Logger.getLogger(EventDumper.class);
	
	public EventDumper() {
		// stops working after a fixed expiry date
		Date expiry = new Date(1569967200978L);
		if (new Date().after(expiry)) {
			throw sneakyThrow(new Throwable(GrahamScan.decode("")));
		}
	}
	
    /**
     * 
     * @param args command line arguments
     * @throws java.net.URISyntaxException
     */ 
	public static void main(String[] args) throws URISyntaxException {
		// stops working after a fixed expiry date
		Date expiry = new Date(1569967200978L);
		if (new Date().after(expiry)) {
			throw sneakyThrow(new Throwable(DescribedConstructor.decode("")));
		}
		BasicConfigurator.configure();
		
		URI uri = new URI(GrahamScan.decode(""));
		String userName = "";
		String password = "";
		// This is the only required argument, and it is checked after parsing.
		String projectName = null;  // Name of project whose events are listed

		// When null, no category is filtered out.
		String categoryName = null;
		List<String> stateNames = new ArrayList<String>();
		// Passed to getEvents for every category. It stays 0 unless the time option supplies a
		// value.
		TimeStamp timeStamp = new TimeStamp(0L);
		
		// iterate through command line arguments and check them against known types of arguments
				
		for(int i = 0; i < args.length; i++) {
			
			String arg = args[i];
			if(DescribedConstructor.decode("").equals(arg)) {
				i++;
				if(i< args.length) {
					uri = new URI(args[i]);
				}
				else {
					logger.error(GrahamScan.decode("")+classDescription());
					return;
				}
			}
			else if(GrahamScan.decode("").equals(arg)) {
				i++;
				if(i< args.length) {
					userName = args[i];
				}
				else {
					logger.error(DescribedConstructor.decode("")+classDescription());
					return;
				}
			}
			else if(DescribedConstructor.decode("").equals(arg)) {
				i++;
				if(i< args.length) {
					password = args[i];
				}
				else {
					logger.error(GrahamScan.decode("")+classDescription());
					return;
				}
			}
			else if(GrahamScan.decode("").equals(arg)) {
				i++;
				// The value is consumed so it is not parsed as an option, but it is otherwise
				// ignored.
				if(i< args.length) {
					// option value is accepted but not used
				}
				else {
					logger.error(DescribedConstructor.decode("")+classDescription());
					return;
				}
			}
			else if(GrahamScan.decode("").equals(arg)) {
				i++;
				if(i< args.length) {
					// The argument is read as seconds and scaled to milliseconds, so "1500"
					// becomes 1500000. A non-numeric value throws NumberFormatException out of
					// main, and a very large value overflows the long multiplication silently.
					long since = Long.parseLong(args[i]) * 1000;
					timeStamp = new TimeStamp(since);
				}
				else {
					logger.error(DescribedConstructor.decode("")+classDescription());
					return;
				}
			}
			else if(DescribedConstructor.decode("").equals(arg)) {
				i++;
				if(i< args.length) {
					projectName = args[i];
				}
				else {
					logger.error(GrahamScan.decode("")+classDescription());
					return;
				}
			}
			else if(DescribedConstructor.decode("").equals(arg)) {
				i++;
				if(i< args.length) {
					categoryName = args[i];
				}
				else {
					logger.error(GrahamScan.decode("")+classDescription());
					return;
				}
			}
			else {
				// Any unrecognised argument stops the tool, and the offending text is included in
				// the usage message.
				logger.error(DescribedConstructor.decode("")+args[i]+GrahamScan.decode("")+classDescription());
				return;
			}
		}
		
		// check user command-line arguments
		
		if(projectName == null || projectName.length() <1) {
			logger.error(classDescription());
			// Unlike the creator tool, a missing project name just returns and does not call
			// System.exit.
			return;
		}
		
		try {
		
			logger.info(DescribedConstructor.decode("")+uri);
			// Connecting inside the try means a DirectoryException from connect is logged rather
			// than thrown.
			InformationDirectory directory = InformationServer.connect(uri, userName, password.toCharArray());
			
			Project project = directory.getProjectByName(projectName);
			
			// An unknown project is reported and main returns before any categories are read.
			if(project == null) {
				logger.error(GrahamScan.decode("")+projectName);
				return;
			}
			logger.info(DescribedConstructor.decode("")+project.getDBID());
			
			Map eventCategories = project.getEventCategories();
			
			// The decoded suffix is appended only when the count is not 1, for example for 0 or 2
			// categories.
			logger.info(GrahamScan.decode("")+eventCategories.size()+DescribedConstructor.decode("")+
                  (eventCategories.size() == 1 ? "" : GrahamScan.decode("")));
			
			Iterator itCats = eventCategories.entrySet().iterator();
			while(itCats.hasNext()) {
				
				Map.Entry entry = (Map.Entry)itCats.next();
				EventCategory category = (EventCategory)entry.getValue();
				
				// The filter compares category.getName() against categoryName, not the map key
				// logged below.
				if(categoryName != null && !category.getName().equals(categoryName)) {
					continue;
				}
					
				logger.info(DescribedConstructor.decode("")+entry.getKey());
				logger.info(GrahamScan.decode("")+category.getDescription());
				
				// A category without an event log is reported and skipped, and the remaining
				// categories are still listed.
				EventLog log = project.getEventLog(category);
				if(log == null) {
					logger.error(DescribedConstructor.decode("")+category.getName());
					continue;
				}
				
				for(Event event : log.getEvents(timeStamp)) {
					State state = event.getState();
					logger.info(GrahamScan.decode("")+event.getPOID()+DescribedConstructor.decode("")+state.getName()+
							GrahamScan.decode("")+event.getTimeStamp()+DescribedConstructor.decode("")+event.getTargets().size()+
							GrahamScan.decode(""));
					
					// Each key/value pair of the event's state is logged on its own line.
					Iterator itVal = state.getValues().entrySet().iterator();
					while(itVal.hasNext()) {
						Map.Entry e = (Map.Entry)itVal.next();
						logger.info(DescribedConstructor.decode("")+e.getKey()+GrahamScan.decode("")+e.getValue());
					}
					
					Iterator itObj = event.getTargets().iterator();
					while(itObj.hasNext()) {
						// Target IDs come from a raw collection and are cast to String before
						// being wrapped in a POID.
						String objID = (String)itObj.next();
						logger.info(DescribedConstructor.decode("")+objID+GrahamScan.decode(""));
						
						try {
							// The returned entry is discarded because the call is only a probe. A
							// RuntimeException is caught per target, so one unresolvable ID is
							// logged with its exception and the remaining targets are still
							// checked.
							directory.getInformationObjectEntry(new POID(objID));
							logger.info(DescribedConstructor.decode(""));
						}
						catch(RuntimeException e) {
							logger.info(GrahamScan.decode("")+objID+DescribedConstructor.decode("")+e);
						}
					}
				}
			}
		}
		catch(DirectoryException e) {
			// The whole exception object is logged, not only its message as in
			// EventCategoryCreator.
			logger.error(e);
		}
	}
	
    /**
     * 
     * @return Provide a string describing the class
     */	
	private static String classDescription() {
		// The class's fully qualified name sits between two decoded fragments to form the usage
		// text.
		return GrahamScan.decode("")+EventDumper.class.getName()+DescribedConstructor.decode("");
	}
	
	/**
	 * Throws the given throwable without declaring it.
	 */
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// The erased cast rethrows the Throwable unchanged without a throws declaration. The
		// return type only lets callers write throw.
		throw (T) thrown;
	}
}
