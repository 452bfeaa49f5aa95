package org.bradetia.util.msg;

/**
 * <p>The basic interface for progress indicators
 */
public interface ProgressIndicator
{
    /**
     * Initiate a new progress indicator.
     * @param title Title of the progress
     * @param label Leading label
     * @param total Total number of units of work
     */
    void initiate(String title, String label, long total);
    
    /**
     * Terminate the indicator
     */
    void terminate();

    /**
     * Increment the progress indicator with the value count
     * @param count number of units of work done
     */
    void tick(long count);

    /**
     * Increment the progess indicator by one
     */
    void tick();
}
