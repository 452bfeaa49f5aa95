package org.bradetia.util.thread;

/**
 * Characteristics of a runnable job.
 */
public interface RunnableCharacteristics {

    /**
     * ThreadPool appends this name to the worker thread's name while the job runs.
     */
    public String getName();

    /**
     * A priori expected CPU load.
     */
    public int expectedCpuLoad();

    /**
     * A priori expectation of memory demand.
     */
    public int expectedMemLoad();
}
