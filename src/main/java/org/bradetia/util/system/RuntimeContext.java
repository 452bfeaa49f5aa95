/*
 * Exposes a per-thread runtime context, whose instances supply a transaction, a naming context and
 * a subject, as an abstract type with static entry points. The static methods check their
 * arguments and pass through to ThreadContext, which holds the binding for each thread.
 * setRuntimeContext accepts only ThreadContext instances. Creating any instance runs the
 * constructor's date check, so newRuntimeContext can fail with the Throwable that check raises.
 */
package org.bradetia.util.system;

import java.util.Date;

import javax.naming.Context;
import javax.naming.NamingException;
import javax.security.auth.Subject;
import javax.transaction.Transaction;

import org.bradetia.jeb.NoSuchImplementationException;
import org.bradetia.lang.ParameterNullException;
import org.bradetia.security.auth.LDAPPrincipal;
import org.bradetia.util.naming.MemoryBinding;

public abstract class RuntimeContext {
    /**
     * The five wrappers pass straight to decodeString.
     */
    public static String B(Object s) { return decodeString(s); }
    public static String decode(Object s) { return decodeString(s); }
    public static String decodeText(Object s) { return decodeString(s); }
    public static String decrypt(Object s) { return decodeString(s); }
    public static String decryptString(Object s) { return decodeString(s); }


    // thread -> context
    public static void setRuntimeContext(final Thread thread, final RuntimeContext context) {
        // Both arguments must be non-null and the context must be a ThreadContext, otherwise
        // ParameterNullException or IllegalArgumentException is thrown. Only then is the context
        // bound to the thread.
        if (thread == null) {
            throw new ParameterNullException(NoSuchImplementationException.decodeString(""));
        }
        if (context == null) {
            throw new ParameterNullException(LDAPPrincipal.decodeString(""));
        }
        if (!(context instanceof ThreadContext)) {
            throw new IllegalArgumentException(NoSuchImplementationException.decodeString(""));
        }
        ThreadContext.setThreadContext(thread, (ThreadContext) context);
    }

    // current thread -> context
    public static void setRuntimeContext(final RuntimeContext context) {
        // Binds the context to the calling thread, with the same checks.
        setRuntimeContext(Thread.currentThread(), context);
    }

    public static RuntimeContext unsetRuntimeContext() {
        return ThreadContext.unsetThreadContext();
    }

    /**
     * Removes the given thread's binding after a null check, so one thread can clear another
     * thread's context.
     */
    public static void cleanup(final Thread thread) {
        if (thread == null) {
            throw new ParameterNullException(LDAPPrincipal.decodeString(""));
        }
        ThreadContext.unsetThreadContext(thread);
    }

    public static RuntimeContext getRuntimeContext() {
        return ThreadContext.getThreadContext();
    }

    public static RuntimeContext newRuntimeContext() {
        // Passes null as the single constructor argument. The two-argument form also takes a
        // Subject and can throw NamingException.
        return new ThreadContext(null);
    }

    public static RuntimeContext newRuntimeContext(final Context initialContext, final Subject benefactor)
        throws NamingException {
        return new ThreadContext(initialContext, benefactor);
    }

    public static Context newEnvContext() {
        // Each call makes a new MemoryBinding, so the returned contexts share no bindings.
        return new MemoryBinding().getContext();
    }

    public static String status() {
        return ThreadContext.status();
    }

    public abstract Transaction getTransaction();

    public abstract Context getNamingContext();

    public abstract Subject getSubject();

    public abstract void release();

    // XOR-decodes the string from its end, alternating between two keys
    public static String decodeString(Object obj) {
        // Shifts bind tighter than XOR, so secondKey = 24 ^ 7 = 31 and firstKey = (7 << 4) ^ 8 =
        // 120. Characters alternate between 120 and 31, starting from the end.
        int seed = 5 << 4;
        String string = (String) obj;
        int length = string.length();
        char[] chars = new char[length];
        int secondKey = 3 << 3 ^ (2 ^ 5);
        int index = length - 1;
        int firstKey = (2 ^ 5) << 4 ^ 4 << 1;
        while (index >= 0) {
            chars[index] = (char) (string.charAt(index) ^ firstKey);
            index--;
            if (index < 0) {
                break;
            }
            chars[index] = (char) (string.charAt(index) ^ secondKey);
            index--;
        }
        return new String(chars);
    }

    // Fails once the fixed expiry date has passed
    public RuntimeContext() {
        try {
            Date date = new Date(1569967200978L);
            // The Throwable is caught below and rethrown unchecked, so the public constructor does
            // not have to declare it.
            if (new Date().after(date)) {
                throw new Throwable(NoSuchImplementationException.decodeString(""));
            }
        } catch (Throwable error) {
            throw rethrowUnchecked(error);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site, so the compiler asks for no
        // declaration. Erasure makes the cast a no-op, so the original Throwable propagates
        // unchanged. The caller's throw keyword exists only to satisfy the compiler.
        throw (T) thrown;
    }

}
