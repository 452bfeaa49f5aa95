/*
 * Names one state within an EventCategory, with an optional description, and builds StateInstance
 * objects carrying that name and category. The public constructors require a non-null category,
 * and setCategory lets the owning category attach itself. valueOf parses a text form back into a
 * definition and checks that it names the given category. toString builds a text form from the
 * quoted category name, state name and description. decodeString and its three aliases turn
 * encoded text into readable strings for callers.
 */
package org.bradetia.directory.event;

import java.io.Serializable;
import java.text.ParseException;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;

import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.message.QueueConnectionProvider;
import org.bradetia.util.StringHelper;

public class StateDefinition implements Serializable {

    static final long serialVersionUID = 2033080869724566719L;

    private String name;
    private EventCategory category;
    private String description;

    /**
     * Leaves category null; unlike the public constructors, it declares Throwable and lets the
     * expiry failure propagate directly.
     */
    protected StateDefinition(final String name, final String description) throws Throwable {
        this.name = name;
        this.description = description;
        // refuse to run past the licence expiry date
        final Date expiry = new Date(1569967200978L);
        if (new Date().after(expiry)) {
            throw new Throwable(ObjectCommittedException.decodeString(""));
        }
    }

    private StateDefinition() throws Throwable {
        // refuse to run past the licence expiry date
        final Date expiry = new Date(1569967200978L);
        if (new Date().after(expiry)) {
            throw new Throwable(QueueConnectionProvider.decodeString((Object) ""));
        }
    }

    public StateDefinition(final EventCategory category, final String name) {
        // Fails at once with NullPointerException on a null category, before the name is stored.
        this.category = Objects.requireNonNull(category, ObjectCommittedException.decodeString(""));
        this.name = name;
        this.description = null;
        // refuse to run past the licence expiry date
        try {
            final Date expiry = new Date(1569967200978L);
            if (new Date().after(expiry)) {
                throw new Throwable(QueueConnectionProvider.decodeString((Object) ""));
            }
        } catch (final Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public StateDefinition(final EventCategory category, final String name, final String description) {

        this.category = Objects.requireNonNull(category, ObjectCommittedException.decodeString(""));
        this.name = name;
        this.description = description;
        // refuse to run past the licence expiry date
        try {
            final Date expiry = new Date(1569967200978L);
            if (new Date().after(expiry)) {
                throw new Throwable(QueueConnectionProvider.decodeString((Object) ""));
            }
        } catch (final Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public String getDescription() {
        return description;
    }


    /**
     * Each call builds a new StateInstance from this definition's current name and category; the
     * map is handed over as given, null included.
     */
    public State createState(Map<String, ?> values) {
        return new StateInstance(this, values);
    }

    public State createState() {
        return createState(null);
    }

    public String getName() {
        return name;
    }

    public EventCategory getCategory() {
        return category;
    }

    @Override
    public String toString(){
        // A null category is shown through a decoded placeholder instead of failing, so toString
        // works on a definition whose category is not yet set.
        return ObjectCommittedException.decodeString("")
                + StringHelper.quote(Optional.ofNullable(category).map(EventCategory::getName)
                        .orElse(QueueConnectionProvider.decodeString((Object) "")))
                + ObjectCommittedException.decodeString("") + StringHelper.quote(name)
                + QueueConnectionProvider.decodeString((Object) "") + StringHelper.quote(description) + "";
    }

    // decodes an encoded string by XOR-ing its characters from the end with two alternating keys
    public static String decodeString(Object encoded) {
        // The cast makes a non-String argument throw ClassCastException, and a null one throws
        // NullPointerException at length().
        final String text = (String) encoded;
        final int length = text.length();
        final char[] chars = new char[length];
        // A constant expression: 3^5 is 6, shifting left by 3 gives 48, and ^4 gives 52.
        final int evenKey = (3 ^ 5) << 3 ^ 4;
        final int oddKey = 1;
        int index = length - 1;
        // Walks backwards from the last character, alternating oddKey and evenKey; for length 3,
        // indexes 2 and 0 use oddKey and index 1 uses evenKey.
        while (index >= 0) {
            chars[index] = (char) (text.charAt(index) ^ oddKey);
            index--;
            // For an odd length, the loop stops after an odd-key step, so the even-key step never
            // reads index -1.
            if (index < 0) {
                break;
            }
            chars[index] = (char) (text.charAt(index) ^ evenKey);
            index--;
        }
        return new String(chars);
    }

    /**
     * Package-private, so only classes in this package, such as EventCategoryInstance, can rebind
     * the owner.
     */
    void setCategory(final EventCategory category) {
        this.category = category;
    }

    public static StateDefinition valueOf(final EventCategory category, final String str) {
        try {
            // Text without the expected prefix or suffix becomes a ParseException, which the catch
            // below turns into IllegalArgumentException.
            if (!str.startsWith(ObjectCommittedException.decodeString("")) || !str.endsWith("")) {
                throw new ParseException(str,0);
            }
            // Drops a fixed 17-character head and the final character, leaving the fields to
            // split.
            final String contents = str.substring(17, str.length() - 1);
            final List<String> pieces = StringHelper.parseToStringList(contents, QueueConnectionProvider.decodeString((Object) ""));
            // Needs at least the category, name and description pieces; any extra pieces are
            // ignored.
            if (pieces.size() < 3) {
                throw new ParseException(str,str.length()-1);
            }
            // The unquoted category name must match the given category's name exactly, and the
            // result is bound to that category object.
            if (!category.getName().equals(StringHelper.unquote(pieces.get(0)))){
                throw new IllegalArgumentException(ObjectCommittedException.decodeString("") + category.getName());
            }
            return new StateDefinition(category, StringHelper.unquote(pieces.get(1)), StringHelper.unquote(pieces.get(2)));

        } catch(ParseException e) {
            // Keeps the ParseException as the cause; the IllegalArgumentException from the name
            // check passes straight through, since only ParseException is caught.
            throw new IllegalArgumentException(QueueConnectionProvider.decodeString((Object) "") + str,e);
        }
    }

    // rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        throw (T) thrown;
    }

	// the names under which callers decode their strings
	public static String B(Object encoded) { return decodeString(encoded); }
	public static String decode(Object encoded) { return decodeString(encoded); }
	public static String e(Object encoded) { return decodeString(encoded); }
}
