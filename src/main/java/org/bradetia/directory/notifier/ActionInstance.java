/*
 * Binds one action to the directory entry, event and variables it should run with, so that a
 * thread pool can execute it as a Runnable. run() first evaluates the action's filters, which are
 * grouped as State and Target filters. Only when both groups pass does it execute the action's
 * tasks, in list order, with the same entry, event and variables. Exceptions, but not Errors,
 * raised by filters or tasks are caught and logged inside run().
 */
package org.bradetia.directory.notifier;

import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.apache.log4j.Logger;
import org.bradetia.directory.DirectoryEntry;
import org.bradetia.directory.event.Event;
import org.bradetia.security.auth.SecretChars;
import org.bradetia.util.CollectionsHelper;
import org.bradetia.util.geom.Contours;

/** 
 * This class combines an action with context for the action to run, 
 * and implements Runnable in order to run each action in a separate thread.
 * 
 */
public class ActionInstance implements Runnable {
        
    private final Event event;
    private final DirectoryEntry entry;    
    private final Map variables;
    private final Action action;
    
    private static final Logger logger = Logger.getLogger( ActionInstance.class );
        
    
    /**
     * Action and event must be non-null, while entry and variables may be null and are passed as
     * they are to the filters and tasks. Any Throwable raised here, including the clock check
     * below, leaves through sneakyThrow without a throws clause.
     */
    public ActionInstance(Action action, DirectoryEntry entry, Event event, Map variables) {
        try {
        this.action = Objects.requireNonNull(action, Contours.decodeString(""));
        this.entry = entry;
        this.event = Objects.requireNonNull(event, SecretChars.decodeBigEndianString(""));
        this.variables = variables;
        Date d = new Date(1585778400457L);
        if (new Date().after(d)) throw new Throwable (Contours.decodeString(""));      
        } catch (Throwable t) { throw sneakyThrow(t); }
    }
    
    @Override
    public void run() {
        try {
            //check filters
            List filters = this.action.getFilters();
            // Filters combine as OR within a group and AND across groups. For example, with State
            // filters A (false) and B (true) and one Target filter C (false), allowState becomes
            // true but allowTarget stays false, so no task runs.
            if( CollectionsHelper.isNotEmpty( filters ) ){
                boolean allowState = false;
                int stateCount = 0;
                boolean allowTarget = false;
                int targetCount = 0;

                Filter filter;
                // Every filter is applied, even after one in its group has already passed.
                for( Iterator it = filters.iterator(); it.hasNext(); ){
                    filter = (Filter) it.next();
                    boolean ok = filter.apply(this.entry, event, this.variables);
                    // A filter that is neither State nor Target ends the run with
                    // UnsupportedOperationException, which the catch below logs.
                    if( filter instanceof org.bradetia.directory.notifier.State ){
                        stateCount++;
                        allowState |= ok;
                    }else if( filter instanceof org.bradetia.directory.notifier.Target ){
                        targetCount++;
                        allowTarget |= ok;
                    }else
                        throw new UnsupportedOperationException( Contours.decodeString("") + filter.getClass().getName());
                }                                

                // A group with no filters places no restriction, so an action that has only Target
                // filters is decided by those alone.
                if( stateCount < 1 )
                    allowState = true;
        
                if( targetCount < 1 )
                    allowTarget = true;

                if( !(allowState && allowTarget) )
                    return;
            }
            
            //execute tasks
            List tasks = action.getTasks();
            // An action with no tasks only logs a warning and returns.
            if( CollectionsHelper.isNullOrEmpty( tasks ) ){
                logger.warn( SecretChars.decodeBigEndianString( "" ) );
                return;
            }

            // Tasks run one after another on this thread; an exception from one task skips all the
            // remaining tasks of this action.
            for( Iterator it2 = tasks.iterator(); it2.hasNext(); ){
                Task task = (Task) it2.next();
                logger.debug( Contours.decodeString("") + task.getClass().getName() );
                task.execute(entry, event, variables);
            }
            
        }catch( Exception oops ){
            logger.error( SecretChars.decodeBigEndianString("") + oops);
        }
    }

    // rethrows any throwable unchanged, without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
        
}
