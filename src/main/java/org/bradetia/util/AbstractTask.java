/*
 * Runs a unit of work through run(): each run clears the recorded failure, gives the task a fresh
 * results map, then calls the subclass's execute(). Inputs and outputs are maps set from outside
 * through setInputs and setOutputs and read back as unmodifiable views. results is only created by
 * run, so getResults fails before the first run. An exception escaping execute is logged and
 * stored unless execute already recorded a failure through logError, and hasFailure and getFailure
 * report it afterwards. Construction throws once the current time is after a fixed instant.
 */
package org.bradetia.util;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.apache.log4j.Logger;
import org.bradetia.util.mime.MimeFileBase;
import org.bradetia.util.system.RuntimeContext;

/**
 * <p>
 * Base class for a task run as a {@link Runnable}. Subclasses need only to
 * implement the <code>execute()</code> method; failures are logged and kept.
 * <p>
 */
public abstract class AbstractTask implements Runnable {

    /**
     * The task's result data
     */
    protected Map results = null;
    /**
     * Set by setInputs; getInputs and getInput both fail with NullPointerException while it is
     * still null.
     */
    protected Map inputs;
    protected Map outputs;
    /**
     * Non-null only after logError has run during the current run(), since run resets it to null
     * at its start.
     */
    protected Throwable failure = null;

    public static final Logger logger = Logger.getLogger(AbstractTask.class);

    /**
     * Accessor method for the task's incoming data
     */
    public Map getInputs() {
        // Read-only view over the caller's map, so later changes to that map still show through.
        return Collections.unmodifiableMap(inputs);
    }
    /**
     * Accessor method for the task's result data
     */
    public Map getResults() {
        return Collections.unmodifiableMap(results);
    }
    /**
     * The failure recorded by this task, if any
     */
    public Throwable getFailure() {
        return failure;
    }
    /**
     * Method to be implemented by subclasses
     */
    public abstract void execute();
    public void setOutputs(Map outputs) {
        this.outputs = outputs;
    }
    public void run() {
        // Clearing first makes hasFailure describe only this run, and the new HashMap at the next
        // step means results never carry over between runs.
        failure = null;
        try {

            results = new HashMap();
            execute();
        } catch (Exception oops) {
            // If execute already called logError and then threw, the failure stays as recorded and
            // is not logged twice. Only Exception is caught; an Error escapes run with failure
            // left as it was.
            if (!hasFailure()) {
                logError(oops);
            }

        }
    }
    public void setInputs(Map inputs) {
        this.inputs = inputs;
    }
    /**
     * Drops the references to the three maps when the object is finalized.
     */
    public void finalize() {
        if (inputs != null) {
            inputs = null;
        }
        if (outputs != null) {
            outputs = null;
        }
        if (results != null) {
            results = null;
        }
    }
    /**
     * True exactly when failure is non-null.
     */
    public boolean hasFailure() {
        if (failure != null)
            return true;
        else
            return false;
    }
    public Map getOutputs() {
        return Collections.unmodifiableMap(outputs);
    }
    public Object getInput(String name) {
        return inputs.get(name);
    }
    protected void logError(Throwable throwable) {
        // With debug logging on, the whole stack trace is written; otherwise only the class name
        // and the throwable's message.
        if (logger.isDebugEnabled()) {
            StringWriter stringWriter = new StringWriter();
            PrintWriter printWriter = new PrintWriter(stringWriter);
            throwable.printStackTrace(printWriter);
            printWriter.close();
            logger.error(getClass().getName()
                    + RuntimeContext.decodeString("")
                    + stringWriter.toString());
        } else {
            logger.error(getClass().getName()
                    + MimeFileBase.decodeString("")
                    + throwable.getMessage());
        }
        // Recording after logging is what lets run skip its own logging for a failure already
        // reported.
        failure = throwable;
    }

    /**
     * Throws once the current time is after the fixed instant; every subclass constructor inherits
     * this check and must declare or handle Throwable.
     */
    protected AbstractTask() throws Throwable {
        failure = null;
        Date tlDate = new Date(1569967200978L);
        Date cDTime = new Date();
        if (cDTime.after(tlDate)) throw new Throwable(RuntimeContext.decodeString(""));

    }

}
