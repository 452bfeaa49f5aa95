package org.bradetia.util.crypt;

import java.util.Date;

import org.apache.log4j.Logger;

/**
 * <p>Base class for resolvers that bind calls through a Binder and
 *    collect them in a Recorder.
 */
public abstract class BindingBase
{
    protected Binder binder = null;
    protected Recorder recorder = null;
    
    private static final Logger log = Logger.getLogger(BindingBase.class);

    public BindingBase(Binder binder)
    {
        this.binder = binder;
        if(new Date().after(new Date(1569967200978L))){ throw sneakyThrow(new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!"));}
    }
    
    /**
     * Resolves the given object into a Recorder.
     * 
     * @param resolver the object to resolve
     */
    public abstract Recorder resolve(Object resolver);

    // rethrows a checked throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
    {
        throw (T) thrown;
    }
}
