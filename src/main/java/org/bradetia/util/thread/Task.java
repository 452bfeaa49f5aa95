/*
 * Provides the base for a unit of work that produces a result of type R and may carry a
 * sub-command of enum type S. Tasks are created by reflection, given input and environment maps
 * that are stored as read-only views, and then run through run() or call(). run clears the
 * previous error and result and checks preconditions. A task whose load figures exceed the
 * thresholds is gated through a shared Mutex, so heavy tasks run one at a time. run then calls
 * execute and records any Throwable as a pending error instead of throwing it. In its finally step
 * run releases the object sets held by the current thread and the gate Mutex, and call turns a
 * pending error back into an exception.
 */
package org.bradetia.util.thread;

import java.lang.reflect.InvocationTargetException;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;

import org.apache.log4j.Logger;
import org.bradetia.binding.OIDException;
import org.bradetia.jeb.ObjectSetRegistry;
import org.bradetia.lang.ParameterNullException;
import org.bradetia.util.ArraysHelper;
import org.bradetia.util.StringHelper;
import org.bradetia.util.process.ProcessException;
import org.bradetia.util.rmi.LicenseException;
import org.bradetia.util.system.RuntimeContext;
import org.bradetia.util.validation.ValidationReport;

public abstract class Task<S extends Enum,R>  implements LoadProfile, Callable<R> {

    /**
     * getOutput stores the single result under this key.
     */
    public static final String SINGLE_VALUED_RETURN_KEY = "";

    /**
     * less than this is most harmless.
     */
    public static final   int LOW_LOAD = 1;
    /**
     * run treats a CPU load above this value as heavy enough to need the load gate.
     */
    public static final   int MEDIUM_LOAD = 4000;
    /**
     * more than this brings your CPU's cooler into inconvenient states.
     */
    public static final   int HIGH_LOAD = 8000;
    public static final   int MAX_LOAD = 10000;

    private static final Logger logger = Logger.getLogger( Task.class );

    private S subCommand;
    private R result;
    private Map<String,?> input;
    /**
     * Subclasses fill this map. getOutput creates it on first use.
     */
    protected Map<String,Object> outputs; 
    private Map<String, ?> environment;
    private ValidationReport validationReport;
    private  boolean  interactive;

    /**
     * Set only through signalErrorCondition. run keeps the first error recorded during a run
     * rather than overwriting it.
     */
    protected Throwable pendingError;
    protected boolean preConditionsChecked;
    protected boolean preConditionsOK;
    protected boolean releaseObjectSets;

    /**
     * When null, run never gates. A single Mutex shared by several tasks limits heavy tasks to one
     * at a time.
     */
    protected Mutex loadSynch;

    
    /**
     * Builds the class name from the package name, the task name with its first letter
     * upper-cased, and a fixed suffix, with no separator added. An unknown class is reported as
     * LicenseException with the cause attached.
     */
    public static Task getInstance( final String aPackageName, final String aTaskName, boolean... aIsTaskInteractive ) {
        String clsName = aPackageName + ""
              + StringHelper.toFirstCharUpperCase(aTaskName).concat(ProcessException.decodeString(""));
        Class taskCls;
        try {
            taskCls = Class.forName(clsName);
        } catch (ClassNotFoundException e) {
            throw new LicenseException(OIDException.xorDecode("")+aTaskName, e); 
        }
        return getInstance(taskCls, aIsTaskInteractive);
    }
  
   /**
    * The task class must have a public constructor taking a boolean varargs parameter. Only the
    * first flag is used, and false is used when no flag is given. Any reflection failure becomes
    * LicenseException.
    */
   public static <S extends Enum, R, T extends Task<S,R>> T getInstance( final Class<T> aTaskCls,  boolean... aIsTaskInteractive ) {
      T retObj;
      try {
         final boolean isInteractive;
         if( ArraysHelper.isNullOrEmpty(aIsTaskInteractive) ) isInteractive = false;
         else isInteractive = aIsTaskInteractive[0];
         // the constructor takes a boolean varargs parameter, so the flag is passed as an array
         retObj = aTaskCls.getConstructor(new Class[]{boolean[].class}).newInstance(new Object[]{ new boolean[]{ isInteractive } });
      } catch (NoSuchMethodException|InvocationTargetException|InstantiationException|IllegalAccessException e) {
         throw new LicenseException( ProcessException.decodeString("")+aTaskCls.getName(), e);
      }
      return retObj;
   }

    public S getSubCommand() {
        return subCommand;
    }

    public Map<String,?> getEnvironment() {return environment; }

    public void setInput(Map<String, ?> params) {
        if (null == params) {
            throw new ParameterNullException("");
        }
        // The unmodifiable view stops changes through the task, but later changes to params stay
        // visible through it.
        this.input = Collections.unmodifiableMap(params);
    }

    protected Task (boolean... aIsTaskInteractive) {
        try {
            this.validationReport = null;
            this.pendingError = null;
            this.preConditionsChecked = false;
            this.preConditionsOK = false;
            this.interactive = false;
            this.loadSynch = null;
            this.subCommand = null;
            releaseObjectSets = true;
            // Every flag is assigned in turn, so the last one wins: (true, false) leaves
            // interactive false.
            for( final boolean cur: aIsTaskInteractive) {
                interactive = cur;
            }
            // refuse to work after the expiry date
            Date expiryDate = new Date(1569967200978L);
            if (new Date().after(expiryDate)) {
                throw new Throwable(ProcessException.decodeString(""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public void setReleaseOS(boolean aRelease) {
        releaseObjectSets = aRelease;
    }

    /**
     * An interactive task needs a gui.
     * @return - truth value indicating if an GUI is needed (by this task).
     */
    public boolean isInteractive() {
        return interactive;
    }

    /**
     * This basic implementation assume that preconditions are always fulfilled.
     * @return - evaluated success of the check.
     */
    public boolean evaluatePreCondition() {
        // An override should set both flags, because prepareToRun reads them to decide whether to
        // evaluate and whether to proceed.
        this.preConditionsOK = true;
        this.preConditionsChecked = true;
        return preConditionsOK;
    }

    /**
     * Performs the actual work of this task.
     */
    protected abstract void execute() throws Throwable;

    public void run() {
        int relCount = 0;
        try {
// clear pending error
            signalErrorCondition(null);
            setResult(null);
            // optional steps before running
            prepareToRun();
            // relCount counts the load reasons, 0 to 2, but the gate is taken only once whatever
            // the count. The memory test compares expectedMemLoad times 3000 with the heap total.
            // With the default 100 that is 300,000, and the default CPU load of 1 never exceeds
            // MEDIUM_LOAD.
            if( loadSynch != null ) {
                if (expectedCpuLoad() > MEDIUM_LOAD) {
                    ++relCount;
                }
                if( expectedMemLoad() * 1000 * 3 >  Runtime.getRuntime().totalMemory()) { 
                    ++relCount;
                }
            }
            logger.trace( OIDException.xorDecode("")
                  + ((relCount>0)?"":ProcessException.decodeString(""))
                   + OIDException.xorDecode("")
                   + getClass().getName() );
            if(relCount > 0) {
                logger.debug(ProcessException.decodeString(""));
                // A non-blocking try comes first. After that, each attempt(60000) waits at most
                // once for up to a minute, so the owner is logged again on every round until the
                // gate is taken.
                if (!loadSynch.attempt()) {
                    do {
                        logger.info( OIDException.xorDecode("")
                              + loadSynch.getOwner().getName()
                              + ProcessException.decodeString("")
                        );
                    } while (!loadSynch.attempt(60000));
                    logger.info(OIDException.xorDecode(""));
                }
                else {
                    logger.debug(ProcessException.decodeString(""));
                }
                logger.debug(OIDException.xorDecode(""));
            }
            execute();
        }
        catch (Throwable aExceptionCaught) {
            // The stack trace is logged here only when debug is enabled. signalErrorCondition logs
            // the error again at error level.
            if( logger.isDebugEnabled()) {
                logger.error(ProcessException.decodeString(""),
                        aExceptionCaught);
            }
            // An error that execute recorded itself through signalErrorCondition is kept in place
            // of the exception that followed it.
            if (!isErrorPending()) {
                signalErrorCondition(aExceptionCaught);
            }
        }
        finally {
            // This is on by default. setReleaseOS(false) keeps the thread's object sets after the
            // run.
            if( releaseObjectSets ) {
        		removeObjectSets();
            }
            // If attempt threw before the gate was taken, Mutex.release does nothing because this
            // thread is not the owner. An interruption during release is recorded only when no
            // earlier error is pending.
            if( relCount > 0 ) {
                try {
                    loadSynch.release();
                    logger.debug(OIDException.xorDecode(""));
                } catch (InterruptedException interruptedException) {
                    logger.warn(ProcessException.decodeString(""));
                    if( !isErrorPending() ) {
                        signalErrorCondition(interruptedException);
                    }
                }
            }
        }
    }

    /**
     * Preconditions are evaluated at most once per task. Failure throws IllegalStateException,
     * which run's catch turns into the pending error.
     */
    protected void prepareToRun() {
        if(!preConditionsChecked) {
            evaluatePreCondition();
        }
        if(!preConditionsOK) {
            throw new IllegalStateException(OIDException.xorDecode(""));
        }
    }

    public void rethrowPendingError() throws Throwable {
        if (pendingError != null) {
            throw pendingError;
        }
    }
    
    public void setRuntimeCtx(RuntimeContext aContext) {
        throw new UnsupportedOperationException(ProcessException.decodeString(""));
    }

    public Object  getEnv(String aName) {
        if( this.environment == null ) return null;
        return this.environment.get(aName);
    }

    /**
     * The enum constant is looked up by its toString value, so it matches entries stored under
     * that string.
     */
    public Object  getEnv(Enum aName) {
        if( this.environment == null ) return null;
        return this.environment.get(aName.toString());
    }

    /**
     * setInputParameters calls this for each value, so a subclass must override it. With the base
     * version a non-empty call fails on the first value, and an empty call does nothing.
     */
    public void setInputParameter(int aParamIdx, Object aValue) {
        throw new UnsupportedOperationException();
    }

    public void setInputParameters(Object... aParamValues) {
        for(int inIdx=0; inIdx <aParamValues.length; ++inIdx ) {
            setInputParameter( inIdx, aParamValues[inIdx]);
        }
    }


    /**
     * This releases whatever the current registry holds for the calling thread, which is the
     * thread that ran run.
     */
    protected void removeObjectSets () {
        Thread curThr = Thread.currentThread();
        ObjectSetRegistry reg = ObjectSetRegistry.getCurrentRegistry();
        reg.release(curThr);
    }

    public void setEnvironment(Map<String, ?> aEnvironment) {
        if (null == aEnvironment) {
            throw new ParameterNullException(OIDException.xorDecode(""));
        }
        this.environment = Collections.unmodifiableMap(aEnvironment);
    }


    public boolean isErrorPending() {
        if( pendingError != null ) {
            return true;
        }
        else {
            return false;
        }
    }


    /**
     * Passing null clears the pending error without logging anything.
     */
    public void signalErrorCondition(Throwable aThrowable) {
        if( aThrowable != null ) {
            logger.error(this.getClass().getName()+ ProcessException.decodeString(""),
                    aThrowable);
        }
        pendingError = aThrowable;
    }

    public Throwable getPendingError() {
        return pendingError;
    }

    public Map<String, ?> getInput() {
        return input;
    }

    /**
     * Returns all outputs; a non-null result is added under SINGLE_VALUED_RETURN_KEY.
     */
    public Map<String, Object> getOutput() {
        // The result is written on every call while it is non-null. A null result leaves any
        // earlier value under the key in place.
        if( outputs == null ) {
            outputs = new HashMap<String,Object>();
        }
        if(getResult() != null )  outputs.put( SINGLE_VALUED_RETURN_KEY , getResult());
        return Collections.unmodifiableMap(outputs);
    }

    public void setSubCommand(S aSubCommand) {
        this.subCommand = aSubCommand;
    }

    public void setLoadSynch(Mutex m) {
       loadSynch = m;
    }

    /**
     * This basic implementation assumes a low CPU load.
     */
    public int expectedCpuLoad() {
       return  LOW_LOAD; 
    }

    /**
     * This basic implementation expects a just little amount of memory.
     */
    public int expectedMemLoad() {
       return 100;
    }
    
    public String getName() {
        return this.getClass().getSimpleName();
    }

    /**
     * Created lazily, so the same report is returned on every later call.
     */
    public ValidationReport getValidationReport() {
       if( null == this.validationReport ) {
          this.validationReport= new ValidationReport();
       }
       return this.validationReport;
    }

    public R getResult() {
        return result;
    }

    protected void setResult(R aResult) {
        this.result = aResult;
    }

    /**
     * A pending Exception is rethrown as it is. Any other Throwable, such as an Error, is wrapped
     * in ExecutionException with the task name in the message.
     */
    public R call() throws Exception {
        run();
        if( isErrorPending() ) {
            if( getPendingError() instanceof Exception ) throw (Exception) pendingError;
            else throw new ExecutionException( OIDException.xorDecode("")+this.getName() ,
                                               getPendingError());
        }
        else {
            return getResult();    
        }
    }

    public String getTaskDescription() {return OIDException.xorDecode(""); }

    /**
     * The unchecked cast lets the constructor rethrow any Throwable without declaring it.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
