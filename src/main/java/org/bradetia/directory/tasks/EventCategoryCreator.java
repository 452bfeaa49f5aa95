/*
 * Command-line tool that builds an event category with a name, an optional description and one or
 * more state definitions, then attaches it to a named project on a directory server. main reads
 * the arguments once, left to right. An option token takes the next argument as its value, and any
 * other non-empty argument is collected as a state name. Once a project name, a category name and
 * at least one state are present, it connects through InformationServer, builds an
 * EventCategoryInstance, looks up the project and calls addEventCategory. classDescription
 * supplies the usage text that is appended to the error messages.
 */
package org.bradetia.directory.tasks;

import java.net.MalformedURLException;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import org.apache.log4j.BasicConfigurator;
import org.apache.log4j.Logger;
import org.bradetia.component.formula.FormulaProcessorFactory;
import org.bradetia.directory.DirectoryException;
import org.bradetia.directory.InformationDirectory;
import org.bradetia.directory.InformationServer;
import org.bradetia.directory.event.EventCategoryInstance;
import org.bradetia.directory.schema.Project;
import org.bradetia.util.system.RuntimeContext;

/**
 * Utility class used to create a new event category 
 */

public class EventCategoryCreator {

	/**
	 * Shared log4j logger for main. Its output reaches the console only after main calls
	 * BasicConfigurator.configure.
	 */
	private static final Logger logger = Logger.getLogger(EventCategoryCreator.class);
	
	public EventCategoryCreator() {
		// stops working after a fixed expiry date
		Date expiry = new Date(1569967200978L);
		if (new Date().after(expiry)) {
			// sneakyThrow throws the Throwable itself. The outer throw only satisfies the
			// compiler's flow analysis, so the constructor needs no throws clause.
			throw sneakyThrow(new Throwable(FormulaProcessorFactory.decode("")));
		}
	}
	
	/**
	 * @param args command line arguments specifying server URI, user name,
	 *   password, project name, category name, description and the state names
	 * @throws java.net.MalformedURLException
	 * @throws java.net.URISyntaxException
	 */
	public static void main(String[] args) throws MalformedURLException, URISyntaxException {
		// stops working after a fixed expiry date
		Date expiry = new Date(1569967200978L);
		if (new Date().after(expiry)) {
			throw sneakyThrow(new Throwable(RuntimeContext.decode("")));
		}
		// Logging must be configured before the first logger call during argument parsing.
		BasicConfigurator.configure();
		
		// These defaults apply when no option overrides them. Because the password starts as an
		// empty string rather than null, password.toCharArray() at connect time always has a
		// value.
		URI uri = new URI(FormulaProcessorFactory.decode(""));
		String userName = "";
		String password = "";
		
		String projectName = null;  // Name of project to add the category to
		String categoryName = null;
		String description = null;
		
		// State names keep the order they were given in, and duplicates are not removed.
		List<String> stateNames = new ArrayList<String>();
		
		// iterate through command line arguments and check them against known types of arguments
				
		for(int i = 0; i < args.length; i++) {
			
			String arg = args[i];
			if(RuntimeContext.decode("").equals(arg)) {
				// Advancing i consumes the option's value so it is not also taken as a state name.
				// If the option is the last argument, usage is logged and main returns before
				// connecting.
				i++;
				if(i< args.length) {
					// A malformed value makes new URI throw URISyntaxException, which propagates
					// out of main.
					uri = new URI(args[i]);
				}
				else {
					logger.error(RuntimeContext.decode("")+classDescription());
					return;
				}
			}
			else if(FormulaProcessorFactory.decode("").equals(arg)) {
				i++;
				if(i< args.length) {
					userName = args[i];
				}
				else {
					logger.error(FormulaProcessorFactory.decode("")+classDescription());
					return;
				}
			}
			else if(RuntimeContext.decode("").equals(arg)) {
				i++;
				if(i< args.length) {
					password = args[i];
				}
				else {
					logger.error(RuntimeContext.decode("")+classDescription());
					return;
				}
			}
			else if(FormulaProcessorFactory.decode("").equals(arg)) {
				i++;
				if(i< args.length) {
					description = args[i];
				}
				else {
					logger.error(FormulaProcessorFactory.decode("")+classDescription());
					return;
				}
			}
			else if(RuntimeContext.decode("").equals(arg)) {
				i++;
				if(i< args.length) {
					categoryName = args[i];
				}
				else {
					logger.error(RuntimeContext.decode("")+classDescription());
					return;
				}
			}
			else if(FormulaProcessorFactory.decode("").equals(arg)) {
				i++;
				if(i< args.length) {
					projectName = args[i];
				}
				else {
					logger.error(FormulaProcessorFactory.decode("")+classDescription());
					return;
				}
			}
			else {
                // Any argument that matches no option counts as a state name, so two such
                // arguments add two states. An empty argument aborts with usage instead.
                if(args[i] == null || args[i].length() <1) {
                	logger.error(RuntimeContext.decode("")+classDescription());
                	return;				
                }
                else {
                	stateNames.add(args[i]);
                }
			}
		}
		
		// check user command-line arguments
		
		if(projectName == null || projectName.length() <1 || 
				categoryName == null || categoryName.length() <1 ||
				stateNames.size() <1) {
			// A missing value returns from main, but this check ends the JVM with status 1, for
			// example when no state names were given.
			logger.error(classDescription());
			System.exit(1);
		}
		

		logger.info(FormulaProcessorFactory.decode("")+uri);
		InformationDirectory directory = InformationServer.connect(uri, userName, password.toCharArray());
		
		EventCategoryInstance category = new EventCategoryInstance(categoryName);
		
		// An empty description is treated the same as an absent one, so setDescription is not
		// called.
		if(description != null && description.length() >0) {
			category.setDescription(description);
		}
		
		Iterator itState = stateNames.iterator();
		while(itState.hasNext()) {
			// The raw Iterator returns Object, so each state name is cast back to String.
			category.addStateDefinition((String)itState.next());
		}
		
		try {
			Project project = directory.getProjectByName(projectName);
			if(project == null) {
				// This exception is not a DirectoryException, so the catch below does not handle
				// it and it propagates out of main. In that case the category is never added.
				throw new IllegalArgumentException(RuntimeContext.decode("")+projectName);
			}
			
			logger.info(FormulaProcessorFactory.decode("")+categoryName+RuntimeContext.decode("")+projectName);
			project.addEventCategory(category);
		}
		catch(DirectoryException e) {
			// Directory failures are logged by message only, and main then returns normally.
			logger.error(e.getMessage());
		}
	}
	
	private static String classDescription() {
		// Usage text is the class's fully qualified name placed between two decoded fragments.
		return RuntimeContext.decode("")+EventCategoryCreator.class.getName()+FormulaProcessorFactory.decode("");
	}
	
	/**
	 * Throws the given throwable without declaring it.
	 */
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// The cast to T is unchecked and erased, so the original Throwable is rethrown unchanged.
		// The RuntimeException return type exists only so callers can write throw.
		throw (T) thrown;
	}
}
