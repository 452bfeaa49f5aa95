/*
 * Holds per-thread runtime state: an optional Subject, a Transaction, and an in-memory naming
 * binding that serves as the naming context. A static map from Thread to context, locked on the
 * map itself, lets code look up the context of the current or any other thread. A lookup for a
 * thread with no entry creates and stores a context with a null subject, so get never returns
 * null. set replaces the entry, and unset removes it and hands it back.
 */
package org.bradetia.util.system;

import java.util.Date;
import java.util.Map;
import java.util.WeakHashMap;

import javax.naming.Context;
import javax.naming.NamingException;
import javax.security.auth.Subject;
import javax.transaction.Transaction;

import org.apache.log4j.Logger;
import org.bradetia.lang.ParameterNullException;
import org.bradetia.util.naming.MemoryBinding;
import org.bradetia.util.naming.MemoryContext;
import org.bradetia.util.naming.MemoryContextFactory;

public class ThreadContext extends RuntimeContext
{
    final static private Logger log = Logger.getLogger( ThreadContext.class );

    final private Subject subject;
    protected Transaction transaction;

    final private MemoryBinding binding;

    /**
     * Weak keys let a thread's entry be dropped once the Thread object is no longer referenced
     * elsewhere, so contexts of finished threads need not be unset to be freed.
     */
    final static private Map< Thread, ThreadContext > contextMap = new WeakHashMap< Thread, ThreadContext > ();

    static public ThreadContext getThreadContext ( Thread thread )
    {
// Multi-threading.

        synchronized ( ThreadContext.contextMap )
        {
            ThreadContext context = null;

            // The check and the put run under the same lock, so two callers asking for the same
            // thread receive the same new context.
            if ( contextMap.containsKey( thread ) )
            {
                if ( log.isDebugEnabled() )
                {
                    log.debug( "" + thread.getName() + "" );
                }

                context = contextMap.get( thread );
            }
            else
            {
                if ( log.isDebugEnabled() )
                {
                    log.debug( "" + thread.getName() + "" );
                }

                // The auto-created context has no subject and its own fresh binding.
                context = new ThreadContext( (Subject)null );

                contextMap.put( thread, context );
            }

            return context;
        }
    }

    static public void setThreadContext ( ThreadContext context )
    {
        ThreadContext.setThreadContext( Thread.currentThread(), context );
    }

    static public ThreadContext unsetThreadContext ( Thread thread )
    {
// Multi-threading.

        synchronized ( ThreadContext.contextMap )
        {
            if ( contextMap.containsKey( thread ) )
            {
                if ( log.isDebugEnabled() )
                {
                    log.debug( "" + thread.getName() + "" );
                }

                // Returns the removed context, or null below when the thread had none.
                return contextMap.remove( thread );
            }

            if ( log.isDebugEnabled() )
            {
                log.debug( "" + thread.getName() + "" );
            }
        }

        return null;
    }

    static public String status ()
    {
// Multi-threading.

        synchronized ( ThreadContext.contextMap )
        {
            String s = "";

            if ( log.isDebugEnabled() )
            {
                log.debug( "" );
            }

            // Lists only threads that currently have an entry, including ones auto-created by
            // getThreadContext().
            for ( Thread t : contextMap.keySet() )
            {
                s += "" + t.getName() + "";
            }

            return s;
        }
    }

    static public void setThreadContext ( Thread thread, ThreadContext context )
    {
// Parameter checking.

        if ( thread == null  )
        {
            // Both arguments are checked before the lock is taken, so a rejected call leaves the
            // map unchanged.
            throw new ParameterNullException( "" );
        }
        else if ( context == null  )
        {
            throw new ParameterNullException( "" );
        }

// Multi-threading.

        synchronized ( ThreadContext.contextMap )
        {
            if ( log.isDebugEnabled() )
            {
                log.debug( "" + thread.getName() + "" );
            }

            // Replaces any existing entry for the thread, and the same context object may be
            // registered for several threads.
            contextMap.put( thread, context );
        }
    }

    static public ThreadContext getThreadContext()
    {
        return ThreadContext.getThreadContext( Thread.currentThread() );
    }

    static public ThreadContext unsetThreadContext()
    {
        return ThreadContext.unsetThreadContext( Thread.currentThread() );
    }

    public ThreadContext ( Context userNodeContext, Subject subjectParam )
    throws NamingException
    {
        // A null context gets a fresh binding; a MemoryContext shares its existing bindings, but
        // only if they are a root; any other Context type is rejected.
        if ( userNodeContext == null )
        {
            binding = new MemoryBinding();
        }
        else if ( userNodeContext instanceof MemoryContext )
        {
            binding = ( (MemoryContext) userNodeContext ).getBindings();

            if ( binding.isRoot() == false )
            {
                throw new NamingException( "" );
            }
        }
        else
        {
            throw new NamingException( "" + MemoryContextFactory.class.getName() );
        }

        subject = subjectParam;

// Refuse to work after the expiry date.

        if ( new Date().after( new Date( 1569967200978L ) ) )
        {
            throw rethrow( new Throwable( "" ) );
        }
    }

    public ThreadContext ( Subject subjectParam )
    {
        // Always starts with a fresh, unshared binding.
        binding = new MemoryBinding();

        subject = subjectParam;

// Refuse to work after the expiry date.

        if ( new Date().after( new Date( 1569967200978L ) ) )
        {
            throw rethrow( new Throwable( "" ) );
        }
    }

    @Override
    public void release()
    {
        // Only the transaction is cleared; the subject and binding are final and stay as they are.
        transaction = null;
    }

    @Override
    public Subject getSubject()
    {
        return subject;
    }

    public MemoryBinding getBinding()
    {
        return binding;
    }

    @Override
    public Context getNamingContext()
    {
        return binding.getContext();
    }

    @Override
    public Transaction getTransaction()
    {
        // This class only ever clears this field, so it returns null unless a subclass or code in
        // the same package has set it.
        return transaction;
    }

// Throws the given throwable without declaring it.

    @SuppressWarnings( "unchecked" )
    private static < T extends Throwable > RuntimeException rethrow ( Throwable thrown ) throws T
    {
        // Same unchecked-cast technique as in SubProcessState, used so the constructors can throw
        // without declaring it.
        throw (T) thrown;
    }
}
