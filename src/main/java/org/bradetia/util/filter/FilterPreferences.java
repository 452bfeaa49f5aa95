/*
 * Stores Filter objects in a java.util.prefs tree, one child node per filter, named by the decimal
 * text of the filter name's hashCode. save serializes the filter with Java object serialization
 * into a byte-array entry and also writes string entries. load reverses this and checks that the
 * result is a Filter, remove deletes the child node, and loadSymbol and listNames read string
 * entries back. load, remove and loadSymbol throw IllegalArgumentException for an unknown name,
 * and BackingStoreException is rethrown as IllegalStateException.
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

import org.bradetia.jdict.PackageClassWriter;
import org.bradetia.util.geom.algorithms.algorithms2D.RLine2D;

/**
 * Class to convert Filter objects to and from Preferences objects.
 */
public class FilterPreferences {
    /**
     * Delegates to decode, so the argument must be a String or the cast inside decode fails.
     */
    public static String decodeString(Object s) { return decode(s); }


    /**
     * Load a filter from the preferences
     *
     * @param root
     * @param filterName filter name
     *
     * @return the stored filter
     */
    public static Filter load(Preferences root, String filterName) {

        // The node name is this hash joined to an empty string, so a negative hash gives a name
        // starting with '-'; names with equal hash codes resolve to the same node.
        final int key = filterName.hashCode();

        try {

            // Checked first because root.node would otherwise create an empty node for an unknown
            // name.
            if (!root.nodeExists(key + "")) {

                throw new IllegalArgumentException(RLine2D.decode("")
                        + filterName + PackageClassWriter.decode("")
                        + root.absolutePath());

            }
        } catch (BackingStoreException ex) {
            throw new IllegalStateException(
                    RLine2D.decode("") + ex);
        }

        final Preferences node = root.node(key + "");

        // getByteArray returns the null default when the entry is absent or is not valid Base64
        // data.
        final byte[] bytes = node.getByteArray(PackageClassWriter.decode(""), null);

        if (bytes == null) {
            throw new IllegalArgumentException(RLine2D.decode("")
                    + filterName + PackageClassWriter.decode(""));
        }

        final Object result;

        // try-with-resources closes the stream, and read or class-resolution failures become
        // IllegalStateException with the cause kept.
        try (ObjectInputStream reader = new ObjectInputStream(
                new ByteArrayInputStream(bytes))) {

            result = reader.readObject();

        } catch (IOException | ClassNotFoundException ex) {

            throw new IllegalStateException(
                    RLine2D.decode(""), ex);
        }

        // Rejects a stored object of any other type, naming its class in the message.
        if (!(result instanceof Filter)) {
            throw new IllegalArgumentException(PackageClassWriter.decode("")
                    + filterName + RLine2D.decode("") + result.getClass().getName());
        }

        return (Filter) result;

    }

    /**
     * Remove a named filter from preferences store
     *
     * @param root
     * @param filterName
     */
    public static void remove(Preferences root, String filterName) {

        final int key = filterName.hashCode();

        try {

            // Checking first avoids creating a node only to remove it.
            if (!root.nodeExists(key + "")) {

                throw new IllegalArgumentException(PackageClassWriter.decode("")
                        + filterName + RLine2D.decode(""));

            }

            // removeNode deletes this node together with all of its descendants.
            root.node(key + "").removeNode();

        } catch (BackingStoreException ex) {
            throw new IllegalStateException(
                    PackageClassWriter.decode(""), ex);
        }

    }

    /**
     * Get the filter symbol from pre-existing filter node in preference store.
     *
     * @param root
     * @param filterName
     *
     * @return the symbolic representation of the filter
     */
    public static String loadSymbol(Preferences root, String filterName) {

        final int key = filterName.hashCode();

        try {

            // Same existence check as load, so an unknown name fails instead of being created
            // through nodeFor.
            if (!root.nodeExists(key + "")) {

                throw new IllegalArgumentException(RLine2D.decode("")
                        + filterName + PackageClassWriter.decode("")
                        + root.absolutePath());

            }
        } catch (BackingStoreException ex) {
            throw new IllegalStateException(
                    RLine2D.decode("") + ex);
        }

        final Preferences node = nodeFor(root, filterName);

        // Yields null when the entry is absent.
        final String expression = node.get("", null);

        return expression;

    }

    /**
     * Returns the child node for filterName, creating it if needed, using the same hash-based name
     * as the other methods.
     */
    public static Preferences nodeFor(Preferences node, String filterName) {
        final String nodeName = filterName.hashCode() + "";
        return node.node(nodeName);
    }

    /**
     *
     * @param filter
     * @param root
     * @param create true to throw exception if filter already exists
     *
     * @return
     */
    public static Preferences save(Filter filter, Preferences root,
            boolean create) {

        final String filterName = filter.getName();

        // An empty name is refused; a null name fails with NullPointerException at isEmpty.
        if (filterName.isEmpty()) {
            throw new IllegalArgumentException(
                    PackageClassWriter.decode(""));
        }

        final int key = filterName.hashCode();

        try {

            // With create true an existing node is an error; with create false the node is reused
            // and its entries are overwritten.
            if (create && root.nodeExists(key + "")) {

                throw new IllegalArgumentException(RLine2D.decode("")
                        + filterName + PackageClassWriter.decode(""));

            }

        } catch (BackingStoreException ex) {
            throw new IllegalStateException(
                    RLine2D.decode("") + ex);
        }

        final Preferences node = root.node(key + "");

        try {

            // Serializes to memory first so the bytes can be stored through putByteArray, which
            // keeps them Base64-encoded.
            final ByteArrayOutputStream bytes = new ByteArrayOutputStream();

            try (ObjectOutputStream oos = new ObjectOutputStream(bytes)) {
                oos.writeObject(filter);
            } catch (IOException ex) {
                Logger.getLogger(FilterPreferences.class.getName()).log(
                        Level.SEVERE, null, ex);
            }

            node.putByteArray(PackageClassWriter.decode(""), bytes.toByteArray());
            node.put("", filterName);
            node.put("", filter.toSymbolic());

        } catch (RuntimeException ex) {

            // A RuntimeException from the put calls, such as IllegalArgumentException when a value
            // exceeds Preferences.MAX_VALUE_LENGTH, is wrapped in IllegalStateException.
            throw new IllegalStateException(RLine2D.decode(""),
                    ex);

        }

        return node;

    }

    /**
     * Collects the string entry from each direct child of root, skipping children that lack it, in
     * the order childrenNames returns.
     */
    public static List<String> listNames(Preferences root) {

        final List<String> result = new ArrayList<>();

        try {

            for (String name : root.childrenNames()) {
                final Preferences node = root.node(name);
                final String filterName
                        = node.get("", null);
                if (filterName != null) {
                    result.add(filterName);
                }
            }

        } catch (BackingStoreException ex) {
            throw new IllegalStateException(
                    PackageClassWriter.decode("")
                    + ex);
        }

        return result;

    }

    /**
     * Private, so the class is used only through its static methods.
     */
    private FilterPreferences() throws Throwable {
        // stop working after the expiry date
        Date date = new Date(1585778400457L);
        if (new Date().after(date)) {
            throw new Throwable(RLine2D.decode(""));
        }
    }

    /**
     * Decode a string whose characters were XOR-ed with two alternating
     * keys, starting from the last character.
     *
     * @param encoded the encoded string
     * @return the decoded string
     */
    public static String decode(Object encoded) {
        // A non-String argument fails this cast, and null fails at length.
        final String text = (String) encoded;
        final int length = text.length();
        final char[] chars = new char[length];
        // Because << binds tighter than ^, secondKey is 16 ^ 2 = 18 and firstKey is 64 ^ 5 = 69.
        final int secondKey = 2 << 3 ^ 2;
        final int firstKey = 4 << 4 ^ 5;
        // Walks from the end, alternating keys: for length 3, indices 2 and 0 use firstKey and
        // index 1 uses secondKey.
        int index = length - 1;
        while (index >= 0) {
            chars[index] = (char) (text.charAt(index) ^ firstKey);
            index--;
            // An odd length ends here, right after a firstKey step.
            if (index < 0) {
                break;
            }
            chars[index] = (char) (text.charAt(index) ^ secondKey);
            index--;
        }
        // XOR with the same keys at the same positions undoes itself, so applying this method
        // twice gives back the input.
        return new String(chars);
    }

}
