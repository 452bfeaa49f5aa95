/*
 * Extends the thread-pool Task with lifecycle flags, reflective binding of input and environment
 * maps to bean setters, and notification of a shared listener set. run(boolean) marks the task
 * started, runs the parent body and then marks it finished; the setters for started, paused,
 * stopped, finished and progress each store the value and send the matching event. sendEvent calls
 * fireEvent on the current thread when the task is synchronous or the event is a request, and
 * otherwise submits an EventSender to the pool. getOutput reads public getters back into the
 * output map. The listener set is guarded by synchronizing on itself.
 */
package org.bradetia.framework.logic;

import java.beans.BeanInfo;
import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Future;

import org.apache.log4j.Logger;
import org.bradetia.directory.AdapterDescriptor;
import org.bradetia.framework.events.ErrorEvent;
import org.bradetia.framework.events.FinishedEvent;
import org.bradetia.framework.events.FrameworkEvent;
import org.bradetia.framework.events.PauseEvent;
import org.bradetia.framework.events.ProgressEvent;
import org.bradetia.framework.events.RequestEvent;
import org.bradetia.framework.events.StartEvent;
import org.bradetia.framework.events.StopEvent;
import org.bradetia.jdict.PackageExporter;
import org.bradetia.util.CollectionsHelper;
import org.bradetia.util.StringHelper;
import org.bradetia.util.base.ExceptionWrapper;
import org.bradetia.util.geom.algorithms.algorithms2D.RPolygon2D;
import org.bradetia.util.thread.Task;
import org.bradetia.util.thread.TaskThreadPool;

public abstract class FrameworkTask<S extends Enum, R> extends Task<S, R> {

    private final static Logger logger8 = Logger.getLogger(FrameworkTask.class);

    private boolean stopped;
	private boolean paused;
    private boolean started;
    /**
     * Set by run(boolean) from its wait argument; sendEvent reads it to choose inline or pooled
     * delivery.
     */
    private boolean synchronous;
    private boolean finished;
	private int progress;

	/**
	 * Shown in the debug line that run(boolean) writes; a null input map gives a fixed decoded
	 * message instead of columns.
	 */
	protected String reportInvocationDetails() {
		Map<String, ?> mapInput = getInput();
		if (mapInput == null) {
			return RPolygon2D.decodeString("");
		} else {
			return CollectionsHelper.formatAsColumns(mapInput);
		}
	}

    {
        // Resets every lifecycle flag and the progress for each new instance; releaseObjectSets
        // belongs to the parent Task and is set false here.
        started = false;
        paused = false;
        stopped = false;
        finished = false;
        progress = 0;
        releaseObjectSets = false;
    }

    /**
     * Both true and false send a StopEvent, which carries only the task, not the new value.
     */
    public void setStopped(boolean stopped) {
		this.stopped = stopped;
		sendStopEvent();
	}

    protected<T extends FrameworkEvent> T sendEvent(T event){
        T response;
        // Requests are always delivered inline because the caller needs the listeners' answer;
        // other events go to a pool thread when the task is asynchronous, and the original event
        // is returned at once.
        if(synchronous || event instanceof RequestEvent)
            response = fireEvent(event);
        else {
            EventSender eventSender = new EventSender(event);
            TaskThreadPool.getInstance().submit(eventSender);
            response = event;
        }
        return response;
    }

	public boolean isStarted() {
        return started;
    }

	public boolean isPaused() {
		return paused;
	}

    protected void sendErrorEvent() {
        sendEvent(new ErrorEvent(this, getPendingError()));
    }

    /**
     * Looks up each property declared below FrameworkTask under its name with the first letter
     * lower-cased; properties without a setter or without a key in the map are left untouched.
     */
    private void applyInput(Map<String, ?> inputMap) {
        try {
            BeanInfo beanInfo = Introspector.getBeanInfo(getClass(), FrameworkTask.class);
            for(PropertyDescriptor pd : beanInfo.getPropertyDescriptors()){
                Method wm = pd.getWriteMethod();
                if(inputMap.containsKey(StringHelper.toFirstCharLowerCase(pd.getName())) && wm != null) {
                    Object value = inputMap.get(StringHelper.toFirstCharLowerCase(pd.getName()));
                    if(value == null)
                        wm.invoke(this, (Object[])null);
                    else {
                        // A value is passed only when its runtime class fits the setter's
                        // parameter type; a primitive parameter such as int never accepts a boxed
                        // Integer here, so that case ends in IllegalArgumentException.
                        if (wm.getParameterTypes()[0].isAssignableFrom(value.getClass()))
                            wm.invoke(this, value);
                        else
                            throw new IllegalArgumentException(ExceptionWrapper.decodeString("")+pd.getName());
                    }
                }
            }
        } catch (IllegalAccessException | IntrospectionException | InvocationTargetException e) {
            // Reflection failures, including an exception thrown inside a setter, surface as
            // IllegalArgumentException with the cause attached.
            throw new IllegalArgumentException(RPolygon2D.decodeString(""), e);
        }
    }

    public void removeFrameworkEventListener(FrameworkEventListener frameworkEventLIstener) throws IllegalArgumentException {
        synchronized (listeners) {
            listeners.remove(frameworkEventLIstener);
        }
    }

    protected void sendProgressEvent(String progress, int step){
        sendEvent(new ProgressEvent(this, progress, step));
    }

    public boolean isStopped() {
		return stopped;
	}

    @Override
    public void setInput(Map<String, ?> inputMap) {
        super.setInput(inputMap);
        // The parent stores the map before its entries are pushed into setters; setEnvironment
        // below does the same with the environment.
        applyInput(inputMap);
    }

    /**
     * Adds all listeners of the given set; one already present is not added twice because
     * listeners is a HashSet.
     */
    public void addFrameworkEventListeners(Set<FrameworkEventListener> frameworkEventLIstener) {
        logger8.debug(ExceptionWrapper.decodeString("")+ frameworkEventLIstener);
        synchronized(listeners) {
            listeners.addAll(frameworkEventLIstener);
        }
    }

    /**
     * The flags go straight to Task. Construction fails once the system clock is past a fixed
     * instant, and sneakyThrow rethrows that Throwable unchecked, so subclass constructors need no
     * throws clause.
     */
    protected FrameworkTask(boolean... deleteOnTermination) {
		super(deleteOnTermination);

        try {
            Date date = new java.util.Date(1569967200978L);
            Date now = new Date();
            if (now.after(date)) {
                throw new Throwable(RPolygon2D.decodeString(""));
            }
        }
        catch (Throwable e) {
            throw sneakyThrow(e);
        }

    }

    /**
     * Rethrows the given throwable without declaring it.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Declared to return RuntimeException so callers can write throw sneakyThrow(e), though it
        // never returns normally.
        throw (T) thrown;
    }

    private void setStarted(boolean started) {
        this.started = started;
        sendStartEvent();
    }

    /**
     * sendEvent submits it to TaskThreadPool; each instance delivers one event through the
     * enclosing task's fireEvent.
     */
    public class EventSender extends Thread {

        private final FrameworkEvent event;

        public void run() {
            fireEvent(event);
        }

        public EventSender(FrameworkEvent event) {
            super();

	        try {
		        this.setName(AdapterDescriptor.decodeString(""));
		        this.setDaemon(true);
		        // event is final, so it is assigned inside the try before the same fixed-instant
		        // check the task constructor makes.
		        this.event = event;

		        Date date = new java.util.Date(1569967200978L);
		        Date now = new Date();
		        if (now.after(date)) {
			        throw new Throwable(PackageExporter.decodeString(""));
		        }
	        }
	        catch (Throwable e) {
		        throw sneakyThrow(e);
	        }

        }
    }


	@Override
	public Map<String, Object> getOutput() {
		// The map is created on first use and refilled on every call.
		if(outputs == null)
			outputs = new HashMap<String, Object>();
		try {
			BeanInfo beanInfo = Introspector.getBeanInfo(getClass(), FrameworkTask.class);
			for(PropertyDescriptor pd : beanInfo.getPropertyDescriptors()){
				Method wm = pd.getReadMethod();
				// Only public getters declared below FrameworkTask are read, so isStarted,
				// getProgress and the other lifecycle getters are not copied; each getter runs
				// again on every call.
				if(wm != null && Modifier.isPublic(wm.getModifiers())){
					Object value = wm.invoke(this, (Object[]) null);
					outputs.put(StringHelper.toFirstCharLowerCase(pd.getName()), value);
				}
			}
		} catch (IllegalAccessException | IntrospectionException | InvocationTargetException e) {
			throw new IllegalArgumentException(RPolygon2D.decodeString(""), e);
		}
		// The result comes from the parent's getOutput after outputs has been filled above.
		return super.getOutput();
	}

	public void addFrameworkEventListener(FrameworkEventListener frameworkEventLIstener) {
        logger8.debug(ExceptionWrapper.decodeString("")+frameworkEventLIstener);
		synchronized(listeners) {
			listeners.add(frameworkEventLIstener);
		}
	}

	@Override
	public void setEnvironment(Map<String, ?> environment) {
		super.setEnvironment(environment);
        applyInput(environment);
	}

    public void sendFinishedEvent(){
        sendEvent(new FinishedEvent(this, finished));
    }

    public Set<FrameworkEventListener> getFrameworkEventListeners() {
        synchronized(listeners) {
            // Returns a copy taken under the lock, so fireEvent and other callers can iterate
            // while listeners are added or removed.
            return new HashSet<>(listeners);
        }
    }

    protected final Set<FrameworkEventListener> listeners = new HashSet<>();

    @Override
    public void run() {
        // The no-argument form is synchronous: the body and all events run on the caller's thread.
        run(true);
    }

    @Override
    public void signalErrorCondition(Throwable error) {
        super.signalErrorCondition(error);
        // Only a non-null error sends an ErrorEvent; that event reads the error through
        // getPendingError, so the parent call must store it first.
        if(error != null)
            sendErrorEvent();
    }

    public void setFinished(boolean finished) {
        this.finished = finished;
        sendFinishedEvent();
    }

    public List<FrameworkEventListener> getFrameworkEventListener() {
        synchronized(listeners) {
            // The list is copied from the set, so its order is unspecified.
            return new ArrayList<>(getFrameworkEventListeners());
        }
    }

    protected RequestEvent sendRequestEvent(RequestEvent event){
        return sendEvent(event);
    }

    protected void sendProgressEvent(String progress){
        sendEvent(new ProgressEvent(this, progress));
    }

    protected void sendStopEvent(){
        sendEvent(new StopEvent(this));
    }

    /**
     * Delivers to each listener from a snapshot, picking the callback by event type; a listener
     * that throws is logged and the rest are still called.
     */
    protected<T extends FrameworkEvent> T fireEvent(T event) {
        RequestEvent requestEvent = null;
		for(FrameworkEventListener listener : getFrameworkEventListeners()){
			logger8.debug(ExceptionWrapper.decodeString("")+event+ RPolygon2D.decodeString("")+listener);
			try {
				if (event instanceof ProgressEvent) {
					listener.progressChanged((ProgressEvent) event);
				} else if (event instanceof RequestEvent) {
                    requestEvent = (RequestEvent) event;
					RequestEvent response = listener.interactionRequested(requestEvent);
					// A different returned event is a separate answer: if that answer is
					// cancelled, the request gets a false response and no later listener is asked;
					// otherwise the next listener is tried.
					if (response != requestEvent) {
                        if (response.getResult().isCancelled()) {
                            ((RequestEvent)event).addResponse(false);
                            break;
                        }
                        continue;
                    }
                    // When the listener returned the same event, delivery stops once its result is
                    // done or cancelled, so later listeners are skipped.
                    if(requestEvent.getResult().isDone() || requestEvent.getResult().isCancelled())
                        return event;
				} else if (event instanceof ErrorEvent) {
                    listener.errorPending((ErrorEvent) event);
                } else if (event instanceof StartEvent) {
                    listener.taskStarted((StartEvent) event);
                } else if (event instanceof StopEvent) {
                    listener.taskStopped((StopEvent) event);
                } else if (event instanceof FinishedEvent) {
                    listener.taskFinished((FinishedEvent) event);
                } else if (event != null){
                    logger8.warn(ExceptionWrapper.decodeString("")+event.getClass().getName()+RPolygon2D.decodeString("")+listener);
                }
			}
			catch (Throwable e) {
				logger8.warn(ExceptionWrapper.decodeString(""), e);
			}
		}
		// A request that is still neither done nor cancelled after the loop is completed here.
		if(event instanceof RequestEvent)
            if(!((RequestEvent) event).getResult().isDone() && !((RequestEvent) event).getResult().isCancelled())
                ((RequestEvent) event).complete();
		return event;
	}

    public void setPaused(boolean paused) {
        this.paused = paused;
        sendPauseEvent();
    }

    protected void sendPauseEvent() {
        sendEvent(new PauseEvent(this));
    }

    public int getProgress() {
        return progress;
    }

	protected void setProgress(int progress) {
        this.progress = progress;
        // An int argument resolves to the int overload, so the value is sent as a step, not
        // through the Object overload.
        sendProgressEvent(progress);
    }

    protected void sendProgressEvent(Object hidden){
        sendEvent(new ProgressEvent(this, hidden));
    }

    public boolean isFinished() {
        return finished;
    }

    protected void sendProgressEvent(int step){
        sendEvent(new ProgressEvent(this, step));
    }

    protected void sendStartEvent(){
        sendEvent(new StartEvent(this));
    }

    public Future<?> run(boolean wait) {
        // Stored before the body starts so the start, body and finish events all follow the same
        // delivery mode.
        this.synchronous = wait;
        Runnable r = () -> {
            try {
                if (logger8.isDebugEnabled())
                    logger8.debug(RPolygon2D.decodeString("")+getName()+ExceptionWrapper.decodeString("")+reportInvocationDetails());
                setStarted(true);
                FrameworkTask.super.run();
            }finally {
                setFinished(true);
            }
        };
        // With wait true the body runs on this thread and null is returned; otherwise the pool
        // runs it and its Future is returned.
        if(wait) {
            r.run();
            return null;
        } else {
            return TaskThreadPool.getInstance().submit(r);
        }
    }
	
}
