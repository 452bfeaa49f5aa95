package org.bradetia.util.script;

import org.apache.log4j.Logger;

/**
 * compiles a script into an executable program. The executable representation is an instance of <code>ScriptExecutor</code> which is run by its <code>execute()</code> method.
 */
public abstract class ScriptBuilder {
    private static final Logger log = Logger.getLogger(ScriptBuilder.class);
    protected ScriptExecutorBackend seb = null;
    protected ScriptExecutor cse = null;
    
    /**
     * seb is the backend for the executors a subclass builds. Unlike ScriptExecutor's constructor,
     * this one does not reject null.
     */
    public ScriptBuilder(ScriptExecutorBackend seb) {
        this.seb = seb;
    }
    
    /**
     * implement for getting an executable script from the built object
     * @param buildResult some intermediate result, may be null. Interpretation of this is subclass dependent
     * @return the created executable program
     */
    public abstract ScriptExecutor build(Object buildResult);

}
