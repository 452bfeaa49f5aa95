/*
 * Persists Filter objects in a java.util.prefs tree, with one child node per filter. Each node is
 * named by the decimal string of the filter name's hashCode. save writes three entries into that
 * node: the Java-serialized filter bytes, the plain name and the filter's symbolic form. load
 * deserializes the bytes, loadSymbol reads back the symbolic form, listStored gathers the stored
 * names from every child node, and remove deletes a node. BackingStoreException, I/O failures and
 * other runtime failures are rethrown as IllegalStateException, while missing nodes or bad input
 * raise IllegalArgumentException.
 */
package org.bradetia.util.filter;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.prefs.BackingStoreException;
import java.util.prefs.Preferences;

import org.bradetia.util.json.Property;
import org.bradetia.util.system.MemoryHelper;

/**
 * Utility methods for loading and unloading Filter from the storage.
 * 
 */
public class FilterStore {
    /**
     * Both aliases simply forward to decodeString.
     */
    public static String decode(Object s) { return decodeString(s); }
    public static String decrypt(Object s) { return decodeString(s); }


    public static void remove(Preferences prefsRoot, String name) {
        // The node key is name.hashCode() in decimal, so the name "a" maps to child node "97".
        final int key = name.hashCode();
        try {
            if (!prefsRoot.nodeExists("" + key)) {
                // Thrown inside the try block but not caught, because the catch clause only
                // handles BackingStoreException.
                throw new IllegalArgumentException(
                        Property.decodeString("")
                        + name
                        + MemoryHelper.decodeString(""));
            }
            Preferences node = (prefsRoot.node("" + key));
            // removeNode deletes the node together with all of its entries.
            node.removeNode();

        } catch (BackingStoreException e) {
            throw new IllegalStateException(Property.decodeString(""), e);
        }
    }

    /**
     * Checks that the node exists, reads the byte entry, deserializes it and requires the result
     * to be a Filter.
     */
    public static Filter load(Preferences prefsRoot, String name) {
        final int key = name.hashCode();
        try {
            if (!prefsRoot.nodeExists("" + key)) {
                throw new IllegalArgumentException(
                        MemoryHelper.decodeString("")
                        + name
                        + Property.decodeString("")
                        + prefsRoot.absolutePath());
            }
        } catch (BackingStoreException e) {
            throw new IllegalStateException(
                    MemoryHelper.decodeString("")
                    + e);
        }

        Preferences prefs = prefsRoot.node("" + key);
        // The null default makes a missing entry detectable instead of yielding an empty array.
        byte[] bytes = prefs.getByteArray(Property.decodeString(""), null);
        if (bytes == null) {
            throw new IllegalArgumentException(MemoryHelper.decodeString("")
                    + name + Property.decodeString(""));
        }

        // try-with-resources closes the stream whether deserialization succeeds or throws.
        try (ObjectInputStream ois = new ObjectInputStream(
                new ByteArrayInputStream(bytes))) {
            final Object o = ois.readObject();
            // Any other deserialized type is rejected, and the message names its actual class.
            if (!(o instanceof Filter)) {
                throw new IllegalArgumentException(
                        Property.decodeString("") + name
                        + MemoryHelper.decodeString("") + o.getClass().getName());
            }

            return (Filter) o;
        } catch (IOException | ClassNotFoundException ex) {
            throw new IllegalStateException(MemoryHelper.decodeString(""), ex);
        }
    }

    /**
     * A private constructor, so the class is used only through its static methods.
     */
    private FilterStore() throws Throwable {
        // Stops working after the expiry date.
        Date date = new Date(1569967200978L);
        if (new Date().after(date)) {
            throw new Throwable(MemoryHelper.decodeString(""));
        }
    }
    
    public static Preferences node(final Preferences prefs,
                                 final String filterName){
        final int key = filterName.hashCode();
        // Preferences.node creates the node when it is absent, so callers needing an existing node
        // check nodeExists first, as loadSymbol does.
        Preferences node = prefs.node("" + key);
        return node;
    }

    /**
     * Decodes a string whose characters were XOR-ed with two alternating keys,
     * starting from the last character.
     */
    public static String decodeString(Object encoded) {
        // Walks from the last character back to the first, XOR-ing characters alternately with 124
        // and 41. For a length of 3, indices 2 and 0 use 124 and index 1 uses 41. A null argument
        // fails with NullPointerException at s.length().
        String s = (String) encoded;
        int length = s.length();
        char[] cs = new char[length];
        int i = length - 1;
        while (i >= 0) {
            cs[i] = (char) (s.charAt(i) ^ 124);
            i--;
            if (i < 0) {
                break;
            }
            cs[i] = (char) (s.charAt(i) ^ 41);
            i--;
        }
        return new String(cs);
    }

    /**
     * A null name fails at isEmpty with NullPointerException. When throwIfAlreadyPresent is false,
     * an existing node is reused and its entries are overwritten.
     */
    public static Preferences save(Filter fc, Preferences prefsRoot, boolean throwIfAlreadyPresent) {
        final String name = fc.getName();
        if (name.isEmpty()) {
            throw new IllegalArgumentException(MemoryHelper.decodeString(""));
        }

        final int key = name.hashCode();
        try {
            if (throwIfAlreadyPresent && prefsRoot.nodeExists("" + key)) {
                throw new IllegalArgumentException(
                        Property.decodeString("")
                        + name
                        + MemoryHelper.decodeString(""));
            }
        } catch (BackingStoreException e) {
            throw new IllegalStateException(
                    Property.decodeString("")
                    + e);
        }

        // Created here if absent, so the returned node always exists.
        Preferences prefs = prefsRoot.node("" + key);
        try {
            ByteArrayOutputStream bais = new ByteArrayOutputStream();
            try (ObjectOutputStream oos = new ObjectOutputStream(bais)) {
                oos.writeObject(fc);
            } catch (IOException ex) {
                Logger.getLogger(FilterStore.class.getName()).log(Level.SEVERE, null, ex);
            }

            // listStored and loadSymbol read the name and symbolic entries written here, and load
            // reads the byte entry.
            prefs.putByteArray(MemoryHelper.decodeString(""), bais.toByteArray());
            prefs.put("", name);
            prefs.put("", fc.toSymbolic());
        } catch (RuntimeException e) {
            throw new IllegalStateException(
                    Property.decodeString(""), e);
        }

        return prefs;
    }

    public static List<String> listStored(Preferences prefsRoot) {
        List<String> names = new ArrayList<>();

        try {
            // Child nodes without a name entry are skipped, and the result follows the order
            // returned by childrenNames.
            for (String key : prefsRoot.childrenNames()) {
                Preferences node = prefsRoot.node(key);
                String filterName = node.get("", null);
                if(filterName!=null){
                    names.add(filterName);
                }
            }
        } catch (BackingStoreException e) {
            throw new IllegalStateException(
                    Property.decodeString("")
                    + e);
        }

        return names;
    }

    /**
     * Returns null when the node exists but holds no symbolic entry.
     */
    public static String loadSymbol(Preferences prefsRoot, String name) {
        final int key = name.hashCode();
        try {
            if (!prefsRoot.nodeExists("" + key)) {
                throw new IllegalArgumentException(
                        MemoryHelper.decodeString("")
                        + name
                        + Property.decodeString("")
                        + prefsRoot.absolutePath());
            }
        } catch (BackingStoreException e) {
            throw new IllegalStateException(
                    MemoryHelper.decodeString("")
                    + e);
        }

        Preferences node = node(prefsRoot, name);
        String compositionSymbol = node.get("", null);

        return compositionSymbol;
    }
}
