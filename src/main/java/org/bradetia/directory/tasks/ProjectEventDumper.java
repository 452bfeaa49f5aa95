/*
 * Command-line tool that connects to an information directory, finds one project by name and logs
 * the events recorded in its event categories. main parses option/value pairs into connection
 * settings, a project name, an optional category filter and an earliest timestamp. It then walks
 * project, categories, event logs, events, state values and targets in that order, logging each.
 * For every target it also tries to fetch the directory entry and logs whether that worked. Both
 * main and the constructor first compare the current time with a fixed cutoff and throw before
 * doing anything else.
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
import org.bradetia.util.base.ExceptionWrapper;
import org.bradetia.util.rmi.LicenseException;

public class ProjectEventDumper {

  /**
   * Constructing an instance does nothing but the time check; all the work is in the static main.
   */
  public ProjectEventDumper() {
    // Refuses to run after the built-in expiry date.
    if (new Date().after(new Date(1585778400457L))) {
      // The Throwable goes through rethrow so a checked, non-Exception throwable leaves the
      // constructor without a throws clause.
      throw rethrow(new Throwable(ExceptionWrapper.unscramble("")));
    }
  }

  public static void main(String[] args) throws URISyntaxException {
   // Refuses to run after the built-in expiry date.
   if (new Date().after(new Date(1585778400457L))) {
     throw rethrow(new Throwable(LicenseException.unscramble("")));
   }
   // Sets up console logging for log4j before any logger output, so the error and info messages
   // below are visible.
   BasicConfigurator.configure();
   // i indexes args across the whole parse loop; each option that takes a value advances it once
   // inside its branch and once more at the loop bottom.
   int i = 0;
   {
           // Defaults are used when no matching option appears: the URL comes from a fixed string,
           // user and password are empty, project name and category stay null, and the earliest
           // stamp is zero.
           URI url = new URI(ExceptionWrapper.unscramble(""));
           String user = "";
           String pass = "";
           String project_name = null;
           String category = null;
           List<String> the_edge = new ArrayList<String>();
           TimeStamp earliestStamp = new TimeStamp(0);
           
           // Any unrecognised argument, or an option with no following value, logs an error with
           // the usage text from describeClass and returns from main without connecting.
           while (i < args.length) {
             String arg = args[i];
             if (arg.equals(LicenseException.unscramble(""))) {
                 i++;
                 if (i < args.length) {
                   url = new URI(args[i]);
                 } else {
                   logger.error(ExceptionWrapper.unscramble("") + describeClass());
                   return;
                 }
             } else if (arg.equals(ExceptionWrapper.unscramble(""))) {
                 i++;
                 if (i < args.length) {
                   user = args[i];
                 } else {
                   logger.error(LicenseException.unscramble("") + describeClass());
                   return;
                 }
             } else if (arg.equals(LicenseException.unscramble(""))) {
                 i++;
                 if (i < args.length) {
                   pass = args[i];
                 } else {
                   logger.error(ExceptionWrapper.unscramble("") + describeClass());
                   return;
                 }
             } else if (arg.equals(ExceptionWrapper.unscramble(""))) {
                 // This option takes a value that is skipped and not used.
                 i++;
                 // The test is the reverse of the other branches because there is nothing to
                 // store; the value is only stepped over by the i++ at the loop bottom.
                 if (i >= args.length) {
                   logger.error(LicenseException.unscramble("") + describeClass());
                   return;
                 }
             } else if (arg.equals(LicenseException.unscramble(""))) {
                 i++;
                 if (i < args.length) {
                   category = args[i];
                 } else {
                   logger.error(ExceptionWrapper.unscramble("") + describeClass());
                   return;
                 }
             } else if (arg.equals(LicenseException.unscramble(""))) {
                 i++;
                 if (i < args.length) {
                   project_name = args[i];
                 } else {
                   logger.error(ExceptionWrapper.unscramble("") + describeClass());
                   return;
                 }
             } else if (arg.equals(ExceptionWrapper.unscramble(""))) {
                 i++;
                 if (i < args.length) {
                   // The value is parsed as a long and multiplied by 1000 before becoming the
                   // TimeStamp, so an argument of 1700 yields 1700000; a non-numeric value throws
                   // NumberFormatException out of main.
                   earliestStamp = new TimeStamp(Long.parseLong(args[i])*1000);
                 }
                 else {
                   logger.error(LicenseException.unscramble("") + describeClass());
                   return;
                 }
             } else {
                 logger.error(LicenseException.unscramble("") + args[i] +
                      ExceptionWrapper.unscramble("") + describeClass());
                 return;
             }
             i++;
           }
           
           // A missing or empty project name only logs the usage text; no connection is attempted.
           if ((project_name == null) || (project_name.length() < 1)) {
             logger.error(describeClass());
           }
           else {
             try {
               logger.info(LicenseException.unscramble("") + url);
               // pass defaults to an empty string, so toCharArray never sees null here.
               InformationDirectory directory = InformationServer.connect(url, user, pass.toCharArray());
               Project project = directory.getProjectByName(project_name);
               
               // A null result means no project has that name; nothing further is logged.
               if (project == null) {
                 logger.error(ExceptionWrapper.unscramble("") + project_name);
                 
               }
               else {
                 logger.info(LicenseException.unscramble("")+project.getDBID());
                 Map<String, EventCategory> eventCategories = project.getEventCategories();
                 // A suffix is appended for every count except 1, for example for 0 or 3
                 // categories but not for 1.
                 logger.info(ExceptionWrapper.unscramble("")+eventCategories.size()+LicenseException.unscramble("")+(eventCategories.size() == 1 ? "" : ExceptionWrapper.unscramble("")));
           
                 for (Iterator<Map.Entry<String, EventCategory>> it = eventCategories.entrySet().iterator(); it.hasNext();) {
                   Map.Entry<String, EventCategory> entry = it.next();
                   EventCategory category_value = entry.getValue();
                   // A null category means no filter, so every category is dumped; otherwise the
                   // filter is compared with the category's getName(), not with its map key.
                   if ((category == null) || (category_value.getName().equals(category))) {
                     logger.info(LicenseException.unscramble("") + entry.getKey());
                     logger.info(ExceptionWrapper.unscramble("") + category_value.getDescription());
                     EventLog event_log = project.getEventLog(category_value);
                     
                     // A category without an event log is reported, and the loop continues with
                     // the next category.
                     if (event_log == null) {
                       logger.error(LicenseException.unscramble("") + category_value.getName());
                     }
                     else {
                       // Only events returned by getEvents for earliestStamp are listed. Each is
                       // logged with its id, state name, timestamp and target count, then its
                       // state values one per line, then its targets.
                       for (Event event : event_log.getEvents(earliestStamp)) {
                         State state = event.getState();
                         Map<String, Object> values = state.getValues();
                         
                         logger.info(ExceptionWrapper.unscramble("") + event.getPOID() +
                             LicenseException.unscramble("")+state.getName() + 
                             ExceptionWrapper.unscramble("")+event.getTimeStamp() +
                             LicenseException.unscramble("")+event.getTargets().size()+ExceptionWrapper.unscramble(""));
                         
                         for (Iterator<Map.Entry<String, Object>> it_values = values.entrySet().iterator(); it_values.hasNext();) {
                           Map.Entry<String, Object> value_entry = it_values.next();
                           logger.info(LicenseException.unscramble("") + value_entry.getKey() + ExceptionWrapper.unscramble("") + value_entry.getValue());
                         }
                         
                         for (String target_po_id : event.getTargets()) {
                           logger.info(LicenseException.unscramble("") + target_po_id + ExceptionWrapper.unscramble(""));
                           try {
                             // The lookup result is discarded; the call only tests whether the
                             // target id resolves.
                             directory.getInformationObjectEntry(new POID(target_po_id));
                             logger.info(LicenseException.unscramble(""));
                           }
                           catch (RuntimeException error) {
                             logger.info(ExceptionWrapper.unscramble("") + target_po_id + LicenseException.unscramble("") + error);
                           }
                         } 
                         
                       }
                     }
                   
                   }
                 }
           
               }
             }
             catch (DirectoryException error) {
               // Any DirectoryException from connecting, project lookup or event reading is
               // logged, and main then returns normally.
               logger.error(error);
             }
           }
   }
  }
  
  private static final Logger logger = Logger.getLogger(ProjectEventDumper.class);  
  
  /**
   * Builds the usage text logged on every argument error by placing the fully qualified class name
   * between two fixed strings.
   */
  private static String describeClass() {
    return LicenseException.unscramble("") + ProjectEventDumper.class.getName() +
        ExceptionWrapper.unscramble("");
  }

  /**
   * The unchecked cast to T is erased at runtime, so the throwable is thrown unchanged while the
   * compiler treats it as unchecked. The RuntimeException return type lets callers write throw
   * rethrow(...), so the compiler sees that the statement never completes.
   */
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
