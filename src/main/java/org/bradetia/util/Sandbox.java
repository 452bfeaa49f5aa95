/*
 * Base for Runnable tasks whose subclass code runs in execute. A caller sets the environment and
 * input maps, then calls run, which creates a fresh output map and records any exception from
 * execute as the pending error. The getters return read-only views built with
 * Collections.unmodifiableMap, which throws NullPointerException on null: getEnvironment and
 * getInput fail before their setters are called, and getOutput fails before run.
 */
package org.bradetia.util;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.apache.log4j.Logger;

/** Lightweight container that can be used to execute code snippets.
 *  Environment and inputs are exposed read-only, results are put into the outputs map.
 *  Code in Sandboxes:
 *  - is placed in the execute method.
 *  - signals error conditions by throwing exceptions, which are recorded as pending error.
 */
public abstract class Sandbox implements Runnable {

    public static final Logger log = Logger.getLogger(Sandbox.class);

    protected Map env;
    protected Map inputs;

    protected Sandbox() {}

    public void setEnvironment(Map envMap) {
        env = envMap;
    }

    public Map getEnvironment() {
        return Collections.unmodifiableMap(env);
    }
    public Object getEnv(String key) { return env.get(key); }

    public void setInput(Map objectSets) {
        inputs = objectSets;
    }

    public Map getInput() {
        return Collections.unmodifiableMap(inputs);
    }

    @Override
    public void run() {
        // Clears the error of an earlier run, so isErrorPending describes only this run.
        pendingError = null;
        try {
            outputs = new HashMap<>();
            execute();
        } catch (Exception ex) {
            // A subclass may signal an error itself and then throw; in that case the first
            // signalled error is kept.
            if(!isErrorPending()) {
                signalErrorCondition(ex);
            }
        }
    }

    public abstract void execute();

    public Map getOutput() {
        return Collections.unmodifiableMap(outputs);
    }

    protected void signalErrorCondition(Throwable error) {
        // At debug level the full stack trace is logged; otherwise only the message is.
        if(log.isDebugEnabled()) {
            StringWriter sw = new StringWriter();
            PrintWriter w = new PrintWriter(sw);
            error.printStackTrace(w);
            w.close();
            log.error(getClass().getName() + " signals error:\n\t" + sw.toString());
        } else {
            log.error(getClass().getName() + " signals error:\n\t" + error.getMessage());
        }
        pendingError = error;
    }

    public boolean isErrorPending() {
        return pendingError != null;
    };

    public Throwable getPendingError() {
        return pendingError;
    };

    /**
     * Clears the very map passed to setInput, so a caller still holding that map sees it emptied;
     * env and outputs are only dropped.
     */
    public void finalize() {
        if(env != null) {
            env = null;
        }
        if(inputs != null) {
            inputs.clear();
            inputs = null;
        }
        if(outputs != null) {
            outputs = null;
        }
    }

    protected Map outputs = null;
    protected Throwable pendingError = null;

}
