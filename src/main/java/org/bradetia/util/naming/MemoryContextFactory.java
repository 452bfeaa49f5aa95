/*
 * Keeps an in-memory tree of named bindings for JNDI contexts, and can install itself as the
 * initial context factory through system properties. A static root binding holds the tree.
 * getOrCreateBinding walks or grows that tree, and getInitialContext wraps either a shared node or
 * a fresh, unshared one in a MemoryContext. setAsInitial records the previous property values in
 * savedProperties before overwriting them, and revertSetAsInitial puts them back, so the two are
 * used as a pair.
 */
package org.bradetia.util.naming;

import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;

import javax.naming.CompositeName;
import javax.naming.Context;
import javax.naming.NamingException;
import javax.naming.NotContextException;
import javax.naming.spi.InitialContextFactory;

import org.bradetia.lang.ParameterNullException;
import org.bradetia.util.PatternBasedComparator;

public  final class MemoryContextFactory implements InitialContextFactory {
    /**
     * Root of the tree, shared by every context built from a non-empty name, for as long as the
     * class is loaded.
     */
    private static final MemoryBinding rootBinding = new MemoryBinding();

    /**
     * Synchronized on the class so that concurrent callers asking for the same path get one node,
     * not two. Example: "a//b" gives the components "a", "", "b". The empty component is skipped,
     * so the name resolves like "a/b", creating a and then b under the root when they are absent.
     */
    static synchronized MemoryBinding getOrCreateBinding(String name)
            throws NamingException {
        CompositeName compositeName = new CompositeName(name);
        int i = 0;
        MemoryBinding binding = rootBinding;
        while (i < compositeName.size()) {
            // Allow names like a//b
            if (compositeName.get(i).length() > 0) {
                try {
                    MemoryBinding newBinding =
                            (MemoryBinding) binding.get(compositeName.get(i));
                    if (newBinding == null) {
                        newBinding = new MemoryBinding();
                        binding.put(compositeName.get(i), newBinding);
                    }
                    binding = newBinding;
                } catch (ClassCastException cce) {
                    // An existing entry that is not a MemoryBinding means the path runs through a
                    // plain bound object, which cannot hold children.
                    throw new NotContextException(name+ ParameterNullException.decode(""));
                }
            }
            i++;
        }
        return binding;
    }

    private static final Map<String, String> savedProperties;
    static {
        savedProperties = new HashMap<String, String>();
    }

    public static synchronized void revertSetAsInitial() {
        Iterator<Map.Entry<String, String>> iterator = savedProperties.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, String> entry = iterator.next();
            restoreProperty(entry.getKey(), entry.getValue());
            // Removing each entry as it is restored leaves the map empty, so a second revert does
            // nothing.
            iterator.remove();
        }
    }

    /**
     * Throws a checked Throwable through sneakyThrow once the current time passes a fixed instant,
     * so no instance can be made after it.
     */
    public MemoryContextFactory() {
        // refuse to work after the expiry date
        Date date = new Date(1569967200978L);
        if (new Date().after(date)) {
            throw sneakyThrow(new Throwable(PatternBasedComparator.unscramble("")));
        }
    }

    @Override
	public Context getInitialContext(Hashtable environment) throws NamingException {
        String name = null;
        if (environment.get(ParameterNullException.decode(""))!= null) {
            name = (environment.get(PatternBasedComparator.unscramble("")).toString());
        }

        // A non-empty name yields the shared node, so contexts given the same name see the same
        // bindings; otherwise each context gets its own empty binding.
        if (name != null && name.length() != 0) {
            return new MemoryContext(getOrCreateBinding(name), environment);
        } else {
            return new MemoryContext(new MemoryBinding(), environment);
        }
    }

    public static synchronized void setAsInitial() throws NamingException {
        String key = ParameterNullException.decode("");
        savedProperties.put(key, System.getProperty(key));
        key = PatternBasedComparator.unscramble("");
        savedProperties.put(key, System.getProperty(key));

        System.setProperty(ParameterNullException.decode(""),
                MemoryContextFactory.class.getName());
        System.setProperty(PatternBasedComparator.unscramble(""), ParameterNullException.decode(""));
    }

    private static void restoreProperty(String prop, String value) {
        // System.setProperty rejects a null value, so a property that had no value before is
        // removed instead.
        if (value != null) {
            System.setProperty(prop, value);
        } else {
            System.getProperties().remove(prop);
        }
    }

    /**
     * The cast to the erased type parameter is unchecked, so any Throwable leaves without a throws
     * clause. The RuntimeException return type only lets callers write throw sneakyThrow(...),
     * because the method never returns.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
