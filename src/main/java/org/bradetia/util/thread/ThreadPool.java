/*
 * Runs queued Runnable requests on a fixed set of worker threads that the constructor starts. add
 * puts a request on the objects list and raises nObjects; each worker takes the oldest request,
 * runs it outside the lock, then moves it to done, lowers nObjects and signals, which wakes
 * waitForAll once the count reaches zero. Every access to objects, done and nObjects happens while
 * the shared evFlag mutex is held, and the three event variables are built on that same mutex.
 * Callers can queue and return at once, block until their own request finishes, or collect
 * finished targets through getDone.
 */
package org.bradetia.util.thread;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.apache.log4j.Logger;

/**
 * A simple thread pool.
 */
public class ThreadPool {

    private static final Logger log = Logger.getLogger(ThreadPool.class);
    private String name;
    /**
     * evAvailable wakes idle workers after add, evEmpty wakes waitForAll when nothing is queued or
     * running, and evRequestFinished is signalled after every completed request.
     */
    protected EventVariable evAvailable;
    protected EventVariable evEmpty;
    protected EventVariable evRequestFinished;
    protected Mutex evFlag;
    /**
     * Counts requests that were added but have not yet finished, so it covers running requests as
     * well as queued ones; for example, two adds and one completion leave 1.
     */
    private int nObjects = 0;

    private List<ThreadPoolRequest> objects;

    /**
     * Finished requests stay here in completion order until getDone is called with drain set.
     */
    private List<ThreadPoolRequest> done;

    private ThreadPoolThread[] threads;

    public ThreadPool(int n, boolean daemon) {
        this(null, n, daemon);
    }

    /**
     * A null name falls back to ThreadPool, and this name prefixes each worker's thread name.
     */
    public ThreadPool(String name, int n, boolean daemon) {

        if (name != null) {
            this.name = name;
        } else {
            this.name = "ThreadPool";
        }

        evFlag = new org.bradetia.util.thread.Mutex();

        evAvailable = new EventVariable(evFlag);
        evEmpty = new EventVariable(evFlag);
        evRequestFinished = new EventVariable(evFlag);

        /*
         * All List operations happen while evFlag is held. Synchronization on
         * a SynchronizedList external to the operations of the List is therefore redundant.
         */
        objects = Collections.synchronizedList(new ArrayList<ThreadPoolRequest>(n));
        done = new ArrayList<ThreadPoolRequest>();
        // Workers start here and are named from getName, for example "ThreadPool T0"; with n of 0
        // none start.
        threads = new ThreadPoolThread[n];
        for (int i = 0;
                i < n;
                i++) {
            ThreadPoolThread tpt;
            threads[i] = tpt = new ThreadPoolThread(this, i, daemon);
            tpt.start();
        }
    }

    public String getName() {
        return this.name;
    }

    class ThreadPoolRequest {

        Runnable target;

        Object lock;

        ThreadPoolRequest(Runnable t, Object l) {
            target = t;
            lock = l;
        }
    }

    class ThreadPoolThread extends Thread {

        ThreadPool parent;

        ThreadPoolThread(ThreadPool parent, int i, boolean daemon) {
            super(parent.getName() + " T" + i);
            setDaemon(daemon);
            this.parent = parent;
        }

        @Override
        public void run() {
            try {
                ThreadPoolRequest obj = null;

                while (true) {
                    try {
                        parent.evFlag.acquire();
                        while (obj == null) {
                            /*
                             * must use try/catch here:
                             * the test for if there are objects available
                             * and the removal of the object must be atomic,
                             * i.e., synchronized.
                             */
                            try {
                                // An empty list makes get(0) throw IndexOutOfBoundsException,
                                // which serves as the emptiness test; reading and removing index 0
                                // under evFlag hands each request to exactly one worker, in
                                // first-in order.
                                obj = parent.objects.get(0);
                                parent.objects.remove(0);
                            } catch (IndexOutOfBoundsException aiobe) {
                                /*
                                 * no object currently available,
                                 * wait for object available.
                                 */
                                obj = null;
                            } catch (ClassCastException cce) {
                                /*
                                 * wrong type in list
                                 */
                                log.error("Unexpected data");
                                obj = null;
                            }
                            if (obj == null) {
                                try {
                                    parent.evAvailable.waitForSignal();
                                    /*
                                     * A signal only indicates that the condition might hold,
                                     * so the condition is rechecked whenever we unblock from a wait.
                                     */
                                } catch (InterruptedException ie) {
                                    // An interrupt while idle ends this worker, and the finally
                                    // block still releases evFlag.
                                    return;
                                }
                            }
                        }
                    } finally {
                        parent.evFlag.release();
                    }

                    /*
                     * if the Runnable implements RunnableCharacteristics append type to
                     * thread name
                     */
                    String oldName = null;
                    if (obj.target instanceof RunnableCharacteristics) {
                        String newName = ((RunnableCharacteristics) obj.target).getName();
                        oldName = getName();
                        // For example, worker "ThreadPool T1" running a target named "Load"
                        // becomes "ThreadPool T1 Load" until the run completes.
                        setName(oldName + " " + newName);
                    }

                    /*
                     * run the "target"
                     */
                    try {
                        // The target runs without evFlag held, so other workers and callers of add
                        // are not blocked. An Exception is logged and the worker carries on, but
                        // an Error is not caught here and ends the thread.
                        obj.target.run();
                    } catch (Exception ex) {
                        log.error("runnable thread task did stop due to exception", ex);
                    }

                    try {
                        parent.evFlag.acquire();
                        // This bookkeeping happens under evFlag, so waitForAll and getDone see
                        // done and nObjects change together; evEmpty is signalled only when the
                        // count reaches 0.
                        parent.done.add(obj);
                        parent.evRequestFinished.signal();
                        nObjects--;
                        if (nObjects == 0) {
                            parent.evEmpty.signal();
                        }
                    } finally {
                        /*
                         * reset the name to the default name
                         */
                        if (oldName != null) {
                            setName(oldName);
                        }

                        parent.evFlag.release();
                    }

                    if (obj.lock != null) {
                        synchronized (obj.lock) {
                            // The monitor is taken only after evFlag is released, and this notify
                            // reaches the caller blocked in addRequestAndWait on the same object.
                            obj.lock.notify();
                        }
                    }

                    obj = null;
                }
            } catch (InterruptedException irex) {
                /*
                 * thread is interrupted
                 */
                log.info("thread " + getName() + " stops after interrupt");
            }
        }
    }

    /**
     * Queues a request; used by addRequest() and addRequestAndWait().
     * @throws java.lang.InterruptedException if interrupted while acquiring the lock
     */
    protected void add(Runnable target, Object lock) throws InterruptedException {
        try {
            evFlag.acquire();
            objects.add(new ThreadPoolRequest(target, lock));
            // The count rises when the request is queued, so a waitForAll started right after add
            // also waits for this request.
            nObjects++;
            evAvailable.signal();
        } finally {
            evFlag.release();
        }
    }

    public void addRequest(Runnable target) throws InterruptedException {
        add(target, null);
    }

    public void addRequestAndWait(Runnable target) throws InterruptedException {
        Object lock = new Object();

        /*
         * holding the lock from add() until wait() ensures the worker's notify is not missed
         */
        synchronized (lock) {
            add(target, lock);
            lock.wait();
        }
    }

    public void waitForAll() throws InterruptedException {
        try {
            evFlag.acquire();
            // The loop rechecks the count after each signal, since a wake-up by itself does not
            // prove that nObjects is 0.
            while (nObjects
                    != 0) {
                evEmpty.waitForSignal();
            }
        } finally {
            evFlag.release();
        }
    }

    /*
     * revisit: solution for getDone under concurrency with Runnables finishing?
     */
    public List<Runnable> getDone(boolean drain) throws InterruptedException {
        // Returns a new list of the finished targets; with drain true they are also taken out of
        // done, so a later call returns only requests finished since then.
        List<Runnable> l = new ArrayList<Runnable>();
        try {
            evFlag.acquire();
            Iterator<ThreadPoolRequest> iter = done.iterator();
            while (iter.hasNext()) {
                l.add(iter.next().target);
                if (drain) {
                    iter.remove();
                }
            }
        } finally {
            evFlag.release();
        }
        return l;
    }

    public void stopThreads() {
        // An interrupt during the wait is ignored and the workers are interrupted anyway; each
        // slot is then set to null so that shutdown skips it.
        try {
            /* synchronize */
            waitForAll();
        } catch (InterruptedException irex) {
        }
        for (int i = 0;
                i < threads.length;
                i++) {
            threads[i].interrupt();
            threads[i] = null;
        }
    }

    /**
     * Interrupts the workers without waiting for queued work; a worker busy in a target only sees
     * the interrupt through the target itself or at its next acquire or wait.
     */
    public void shutdown() {
        for (int i = 0;
                i < threads.length;
                i++) {
            if (threads[i] != null) {
                threads[i].interrupt();
                threads[i] = null;
            }
        }
    }
}
