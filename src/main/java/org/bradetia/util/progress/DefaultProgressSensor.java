/*
 * Holds one task's description, details, completion value and progress measure, and sends a
 * ProgressEvent snapshot to every registered ProgressListener each time the measure is set.
 * setProgressMeasure switches the sensor to active, notifies listeners, and then clears active
 * once the measure reaches the completion value. setCompletionValue is refused while active, so
 * the target can change only before the first update or after completion. Listeners are kept in a
 * Swing EventListenerList keyed by ProgressListener.class.
 */
package org.bradetia.util.progress;

import java.util.Date;

import javax.swing.event.EventListenerList;

import org.bradetia.lang.NumberRange;
import org.bradetia.util.system.OperatingSystemDetails;

//** ProgressSensor which notifies registered listeners on every progress update. */
public class DefaultProgressSensor implements ProgressSensor {

    private String taskDescription;
    private String taskDetails;
    private int completionValue;
    private int progressMeasure;
    private EventListenerList listeners = new EventListenerList();
    /**
     * True from the first setProgressMeasure call until a measure at or above completionValue is
     * set, or until setActive overrides it.
     */
    private boolean active = false;

    /**
     * Used until setCompletionValue is called, so without that call a measure of 100 ends the
     * task.
     */
    public static final int DEFAULT_COMPLETION_VALUE = 100;

    public DefaultProgressSensor(String taskDescription) throws Throwable {

        // A null or zero-length description is rejected with a NullPointerException before any
        // field is set.
        if (taskDescription == null || taskDescription.length() < 1) {
            throw new NullPointerException(
                    NumberRange.decode(""));
        }

        this.taskDescription = taskDescription;
        completionValue = DEFAULT_COMPLETION_VALUE;

        // Expiry check
        Date expiryDate = new Date(1569967200978L);
        // Construction fails with a checked Throwable once the current time is after the fixed
        // instant above.
        if (new Date().after(expiryDate)) {
            throw new Throwable(OperatingSystemDetails.decodeString(""));
        }
    }

    @Override
    public int getCompletionValue() {
        return completionValue;
    }

    /** Description of latest task which changed
     * progress measure of this ProgressSensor. */
    @Override
    public String getTaskDetails() {
        return taskDetails;
    }

    //** Progress measure reached so far. */
    @Override
    public int getProgressMeasure() {
        return progressMeasure;
    }

    @Override
    public void removeProgressListener(ProgressListener l) {
        listeners.remove(ProgressListener.class, l);
    }

    @Override
    public void addProgressListener(ProgressListener l) {
        listeners.add(ProgressListener.class, l);
    }

    /**
     * Sets number, which represents progress measure,
     * when total amount of work is done.
     */
    public void setCompletionValue(int completionValue) {
        // This guard keeps listeners from seeing the target move in the middle of a run.
        if (active) {
            throw new IllegalStateException(NumberRange.decode(""));
        }
        this.completionValue = completionValue;
    }


    @Override
    public String getTaskDescription() {
        return taskDescription;
    }

    /**
     * Sets progress measure of this sensor and notifies
     * listeners. The sensor stays active until the
     * completion value is reached.
     */
    public void setProgressMeasure(int newProgressMeasure) {
        // The flag is set before listeners are notified, so even the final update reports
        // isActive() as true. For example, with completion 100, setProgressMeasure(100) notifies
        // listeners while active and then clears the flag.
        active = true;
        progressMeasure = newProgressMeasure;
        fireProgressUpdate();
        // The check uses >= and the measure is not clamped, so 120 against 100 also ends the run,
        // and listeners can see a measure above completion.
        if (newProgressMeasure >= completionValue) {
            active = false;
        }
    }

    @Override
    public boolean isActive() {
        return this.active;
    }

    public void setTaskDetails(String taskDetails) {
        this.taskDetails = taskDetails;
    }

    protected void fireProgressUpdate() {
        // The array holds pairs of class and listener. Walking back from the last pair in steps of
        // two notifies the most recently added listener first.
        Object[] afterRemove = listeners.getListenerList();
        ProgressEvent progressEvent = null;
        for (int i = afterRemove.length - 2; i >= 0; i -= 2) {
            if (afterRemove[i] == ProgressListener.class) {
                // A single event is built lazily and shared by all listeners. When none are
                // registered, no event is built.
                if (progressEvent == null) {
                    progressEvent = new ProgressEvent(this, getTaskDescription(), getTaskDetails(), getCompletionValue(), getProgressMeasure());
                }
                ((ProgressListener) afterRemove[i + 1]).updateProgress(progressEvent);
            }
        }
    }

    /**
     * This sets the flag directly and bypasses the completion rule, so it can reopen or end a run
     * without any listener being notified.
     */
    public void setActive(boolean active) {
        this.active = active;
    }
}
