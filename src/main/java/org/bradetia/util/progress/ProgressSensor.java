package org.bradetia.util.progress;

//** This interface allows calling program to change
// progress measure reached so far throughout time and
// register listeners for progress changed event. */
public interface ProgressSensor {

    /** Description of the task tracked by this sensor. */
    public String getTaskDescription();

    /** Additional details about task which caused last changing
     * of progress measure of this sensor. */
    public String getTaskDetails();

    /** Number, which represents value of progress measure,
     * when total amount of work is done. */
    public int getCompletionValue();

    /** Progress measure reached so far. */
    public int getProgressMeasure();

    /**
     * Indicates whether progress updates are being processed.
     * @return  true if progress measure has been set and has not
     * reached completion value yet. Otherwise false is returned.
     */
    public boolean isActive();

    public void addProgressListener(ProgressListener pl);

    public void removeProgressListener(ProgressListener pl);

}
