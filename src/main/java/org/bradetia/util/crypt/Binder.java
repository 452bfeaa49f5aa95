package org.bradetia.util.crypt;

/**
 * <p>Binds method calls and field accesses so that they can be replayed
 *    later by a Recorder.
 * 
 */
public interface Binder
{
    /**
     * Binds a method of the target to the given parameters.  Parameters
     * that are Handles are resolved when the MethodCall is invoked.
     */
    public MethodCall bindMethod(Object target, String name, Object parameters[]);
    public void invoke(MethodCall h) throws Throwable;

    /**
     * Binds a field of the target so that its value can be fetched later.
     */
    public FieldRef bindField(Object target, String name);
    public void fetch(FieldRef h) throws Throwable;
}
