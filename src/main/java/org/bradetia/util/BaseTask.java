/*
 * Provides a base for Runnable tasks whose subclasses implement execute. run clears the previous
 * error, gives each run a fresh context map and calls execute, recording a thrown Exception
 * through handleError unless an error was already recorded. Callers set inputs and outputs
 * beforehand and read them through read-only views.
 */
package org.bradetia.util;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.apache.log4j.Logger;
import org.bradetia.security.auth.LDAPPrincipal;
import org.bradetia.util.license.ExpiredLicenseException;

/**
 * Base class for tasks run as a Runnable, holding input, output and context
 * maps and remembering the first error raised while executing.
 *
 */
public abstract class BaseTask implements Runnable
{

    public static final Logger logger;
    /**
     * Set by handleError and cleared at the start of each run; null means the last run had no
     * recorded failure.
     */
    protected Throwable error;
    protected Map inputs;
    protected Map context;
    protected Map outputs;

    protected BaseTask()
        throws Throwable
    {
        context = null;
        error = null;
        // Once the current time is past this fixed instant the constructor throws, so no subclass
        // instance can be created.
        Date LICENSE_EXPIRY_DATE = new Date(1585778400457L);
        Date now = new Date();
        if(now.after(LICENSE_EXPIRY_DATE))
            throw new Throwable(LDAPPrincipal.decode(""));
        else
            return;
    }

    public abstract void execute();

    public Map getInputs()
    {
        // Collections.unmodifiableMap throws NullPointerException if setInputs was never called.
        return Collections.unmodifiableMap(inputs);
    }

    public void setInputs(Map inputs)
    {
        this.inputs = inputs;
    }

    public Map getOutputs()
    {
        return Collections.unmodifiableMap(outputs);
    }

    public void setOutputs(Map outputs)
    {
        this.outputs = outputs;
    }

    protected void handleError(Throwable t)
    {
        // At debug level the full stack trace follows the class name; otherwise only the message
        // does.
        if(logger.isDebugEnabled())
        {
            StringWriter sw = new StringWriter();
            PrintWriter pw = new PrintWriter(sw);
            t.printStackTrace(pw);
            pw.close();
            logger.error((new StringBuilder()).append(getClass().getName()).append(LDAPPrincipal.decode("")).append(sw.toString()).toString());
        } else
        {
            logger.error((new StringBuilder()).append(getClass().getName()).append(ExpiredLicenseException.decode("")).append(t.getMessage()).toString());
        }
        error = t;
    }

    public boolean hasError()
    {
        if(error != null)
            return true;
        else
            return false;
    }

    public Throwable getError()
    {
        return error;
    }

    public Map getContext()
    {
        // The context is null until run has been called once, so this throws NullPointerException
        // before then.
        return Collections.unmodifiableMap(context);
    }

    public Object getInput(String name)
    {
        return inputs.get(name);
    }

    public void run()
    {
        error = null;
        try
        {
            context = new HashMap();
            execute();
        }
        catch(Exception e)
        {
            // Keeps an error that execute already passed to handleError rather than overwriting
            // it; Errors are not caught here.
            if(!hasError())
                handleError(e);
        }
    }

 
    public void finalize()
    {
        if(inputs != null)
            inputs = null;
        if(outputs != null)
        {
            outputs = null;
        }
        if(context != null)
            context = null;
    }

    static 
    {
        logger = Logger.getLogger(BaseTask.class);
    }
}
