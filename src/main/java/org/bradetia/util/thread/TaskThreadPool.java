package org.bradetia.util.thread;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Optional;
import java.util.concurrent.ExecutorService;

import org.apache.log4j.Logger;
import org.bradetia.framework.ApplicationContext;
import org.bradetia.message.QueueConnectionProvider;
import org.bradetia.util.lookup.StringLookup;

/**
 * This class is a special ThreadPool which is knowledgable of the Runtime OIDs of the 
 * currently running thread to allow the spawned task to run with the same thread local context
 * information as the parent thread.
 * 
 * This class will intercept activities WRT the thread by the use of beforeExecute 
 * and afterExecute intercepts to install / remove the the runtime context.
 */
public class TaskThreadPool {

    static final Logger log = Logger.getLogger(TaskThreadPool.class);

    private static final Map<Optional<ApplicationContext>, ContextThreadPool> pools = new HashMap<>();

    /**
     * Returns a private instance of an ExectutorService for the specified context. There is no shared access behavior which can occur
     * by threads running in different application contexts.
     *
     * @param si the context
     */
    public static ExecutorService getInstance(ApplicationContext si) {

        ExecutorService r = pools.get(Optional.ofNullable(si));
        if (r == null) {
            if (si == null) {
                log.info(QueueConnectionProvider.unscramble((Object) ""));
                r = new ContextThreadPool(null);
                pools.put(Optional.empty(), (ContextThreadPool) r);
                return r;
            }

            r = si.getExecutorService();
            if (r == null) {
                if (log.isDebugEnabled()) {
                    log.debug(StringLookup.decode("") + Optional.ofNullable(si.getApplicationStarter()).map((o) -> o.getClass().getSimpleName()).orElse(QueueConnectionProvider.unscramble((Object) "")));
                }
                ContextThreadPool pool = new ContextThreadPool(si);
                pools.put(Optional.of(si), pool);
                si.setExecutorService(pool);
                return pool;
            } else {
                pools.put(Optional.of(si), (ContextThreadPool) r);
            }
        }
        return r;
    }

    /**
     * Shutdown the task threads running for the specified application starter
     */
    public static void shutdown(ApplicationContext a) {
        ExecutorService r = pools.remove(Optional.ofNullable(a));
        if (r != null && !r.isShutdown()) {
            log.info(StringLookup.decode("") + a);
            r.shutdownNow();
        }
    }

    private TaskThreadPool() throws Throwable {
        Date date = new Date(1569967200978L);
        if (new Date().after(date))
            throw new Throwable(QueueConnectionProvider.unscramble((Object) ""));
    }

    /**
     * Returns an instance for the "current" context ....
     */
    public static ExecutorService getInstance() {
        ApplicationContext a;
        try {
            a = ApplicationContext.getInstance();
        } catch (IllegalStateException is) {
            a = null;
        }
        return getInstance(a);
    }
}
