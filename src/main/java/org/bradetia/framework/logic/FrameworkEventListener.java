/*
 * Callback contract for observing a FrameworkTask, with one method per event kind. Only
 * interactionRequested returns a value, and FrameworkTask.fireEvent compares that return with the
 * event it passed in to see whether a listener answered with a separate event.
 */
package org.bradetia.framework.logic;

import java.util.EventListener;

import org.bradetia.framework.events.ErrorEvent;
import org.bradetia.framework.events.FinishedEvent;
import org.bradetia.framework.events.PauseEvent;
import org.bradetia.framework.events.ProgressEvent;
import org.bradetia.framework.events.RequestEvent;
import org.bradetia.framework.events.StartEvent;
import org.bradetia.framework.events.StopEvent;

public interface FrameworkEventListener extends EventListener
{

	public void progressChanged(ProgressEvent pe);

	public void taskStarted(StartEvent pe);

	public RequestEvent interactionRequested(RequestEvent pe);

	public void taskPaused(PauseEvent pe);

	public void errorPending(ErrorEvent pe);

	public void taskFinished(FinishedEvent pe);

	public void taskStopped(StopEvent pe);
}
