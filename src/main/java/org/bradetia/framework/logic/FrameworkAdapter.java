/*
 * Base implementation of FrameworkEventListener in which the pause, stop, progress, start and
 * finish callbacks do nothing, so a subclass overrides only the events it needs. An error event is
 * rethrown as IllegalStateException, and an interaction request is refused with
 * UnsupportedOperationException. Construction fails once the clock passes a fixed instant.
 */
package org.bradetia.framework.logic;

import java.util.Date;

import org.bradetia.component.report.codec.StringDecoder;
import org.bradetia.framework.events.ErrorEvent;
import org.bradetia.framework.events.FinishedEvent;
import org.bradetia.framework.events.PauseEvent;
import org.bradetia.framework.events.ProgressEvent;
import org.bradetia.framework.events.RequestEvent;
import org.bradetia.framework.events.StartEvent;
import org.bradetia.framework.events.StopEvent;
import org.bradetia.util.json.Cookie;

public class FrameworkAdapter implements FrameworkEventListener {
    @Override
    public void errorPending(ErrorEvent event) {
        // The task name goes into the message and the event's error becomes the cause;
        // FrameworkTask.fireEvent catches and logs whatever a listener throws.
        throw new IllegalStateException(StringDecoder.decodeString("")+event.getTask().getName()+Cookie.B(""),event.getError());
    }

    @Override
    public void taskPaused(PauseEvent event) {

    }

    @Override
    public void taskStopped(StopEvent event) {

    }

    @Override
    public void progressChanged(ProgressEvent event) {

    }

	public FrameworkAdapter() throws Throwable {
		Date date = new java.util.Date(1569967200978L);
		Date now = new Date();
		if (now.after(date)) {
			throw new Throwable(StringDecoder.decodeString(""));
		}
	}

    @Override
    public void taskFinished(FinishedEvent event) {

    }

    @Override
    public void taskStarted(StartEvent event) {

    }

    @Override
    public RequestEvent interactionRequested(RequestEvent event) {
        throw new UnsupportedOperationException(Cookie.B("")+event);
    }
}
