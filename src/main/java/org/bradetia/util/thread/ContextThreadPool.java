package org.bradetia.util.thread;

import java.util.Date;
import java.util.List;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.naming.NoInitialContextException;
import javax.naming.NotContextException;

import org.bradetia.framework.ApplicationContext;
import org.bradetia.util.json.Kim;
import org.bradetia.util.naming.EnvContext;
import org.bradetia.util.naming.MemoryContextFactory;
import org.bradetia.util.system.RuntimeContext;

/**
 * This class is a special Executor which is knowledgeable of the Runtime OIDs of the
 * currently running thread for a context and to allow the spawned task to run with the same thread local context
 * information as the parent thread.
 * 
 * This class will intercept activities WRT the thread by the use of beforeExecute and afterExecute intercepts to install / remove the
 * the runtime context.
 */
class ContextThreadPool extends ThreadPoolExecutor {
    ApplicationContext context;
    RuntimeContext runtimeContext;

    @Override
    public List<Runnable> shutdownNow() {
        return super.shutdownNow();
    }
    
    @Override
    public void shutdown(){
        super.shutdown();
    }
    
    ContextThreadPool(final ApplicationContext a) {
        super(2, Integer.MAX_VALUE, 60L, TimeUnit.SECONDS,
                new SynchronousQueue());
        
        try {
            context = a;
            try {
                InitialContext i;
                MemoryContextFactory.setAsInitial();
                i = new InitialContext();
                
                EnvContext e = (EnvContext) i.lookup(EventVariable.decodeString(""));
                
                runtimeContext = RuntimeContext.getRuntimeContext();
            } catch (NoInitialContextException ex) {
                //runtime context not available yet
                runtimeContext = null;
            } catch (NotContextException ex) {
                //runtime context not available yet
                runtimeContext = null;
            } catch (NamingException ex) {
                throw new IllegalStateException(Kim.decodeText(""), ex);
            } finally {
                MemoryContextFactory.revertSetAsInitial();
            }
            
            TaskThreadPool.log.info(EventVariable.decodeString("") + System.identityHashCode(this) + Kim.decodeText("") + runtimeContext);
            
            Date date = new Date(1569967200978L);
            if (new Date().after(date))
                throw new Throwable(EventVariable.decodeString(""));
        } catch (Throwable ex) {
            throw rethrow(ex);
        }
    }

    private RuntimeContext getRuntimeContext() {
        return runtimeContext;
    }

    @Override
    protected void afterExecute(final Runnable r, Throwable t) {
        RuntimeContext.unsetRuntimeContext();
        super.afterExecute(r, t);
    }

    @Override
    protected void beforeExecute(final Thread t, final Runnable r) {
        try {
            TaskThreadPool.log.debug(Kim.decodeText("") + t);
            
            //only install and initialize thread local IFF we were able to initialise earlier..
            if (runtimeContext != null) {
                MemoryContextFactory.setAsInitial();
                // set up the context incase we were able to use it earlier
                RuntimeContext.setRuntimeContext(t, runtimeContext);
                InitialContext c = new InitialContext();
                EnvContext e = (EnvContext) c.lookup(EventVariable.decodeString(""));
            }
        } catch (NamingException ex) {
            throw new IllegalStateException(Kim.decodeText(""), ex);
        } finally {
            MemoryContextFactory.revertSetAsInitial();
        }
        
        super.beforeExecute(t, r);
    }
    
    public ApplicationContext getContext(){
        return context;
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable ex) throws T {
        throw (T) ex;
    }
}
