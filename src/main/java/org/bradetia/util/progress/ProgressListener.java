package org.bradetia.util.progress;

import java.util.EventListener;

public interface ProgressListener extends EventListener {

    /**
     * Called with each progress update.
     * <p>
     * Attention:<p>
     * You must call {@link ProgressSensor#addProgressListener} to receive
     * {@link ProgressEvent} objects.
     */
    void updateProgress(ProgressEvent progressEvent);

}
