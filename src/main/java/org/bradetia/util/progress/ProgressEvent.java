/*
 * Carries an immutable snapshot of a ProgressSensor's description, details, completion value and
 * progress measure, with the sensor as the event source. The constructor refuses to build events
 * after a fixed instant and rethrows that failure unchecked through sneakyThrow. A static
 * character transform, decodeString, is also exposed under three alias names.
 */
package org.bradetia.util.progress;

import java.util.Date;
import java.util.EventObject;

import org.bradetia.jdict.TypeDictionaryException;
import org.bradetia.jeb.ObjectNotFoundException;

//** An event on which a progress listener can fire. */
public class ProgressEvent extends EventObject {
    /**
     * All three aliases delegate to decodeString, which casts to String, so a non-String argument
     * fails with a ClassCastException.
     */
    public static String decode(Object s) { return decodeString(s); }
    public static String decryptString(Object s) { return decodeString(s); }
    public static String toPlainText(Object s) { return decodeString(s); }


    private int completionValue;
    private int progressMeasure;

    private String taskDescription;
    private String taskDetails;


    /**
     * Constructs a ProgressEvent, which must specify ProgressSensor source, current taskDescription,
     * current taskDetails, current completionValue and current progressMeasure.
     */
    public ProgressEvent(ProgressSensor source, String taskDescription, String taskDetails, int completionValue, int progressMeasure) {
        // EventObject rejects a null source with an IllegalArgumentException, before any field is
        // assigned.
        super(source);

        // The try block lets the checked Throwable below leave a constructor that declares no
        // exceptions.
        try {
            this.taskDescription = taskDescription;
            this.taskDetails = taskDetails;
            this.completionValue = completionValue;
            this.progressMeasure = progressMeasure;

            // Expiry check
            Date expiryDate = new Date(1569967200978L);
            if (new Date().after(expiryDate)) {
                throw new Throwable(ObjectNotFoundException.decodeString(""));
            }

        } catch (Throwable e) {
            // sneakyThrow throws the original throwable itself, so the outer throw is never
            // reached and the exception type is kept.
            throw sneakyThrow(e);
        }

    }

    public int getCompletionValue() {
        return completionValue;
    }

    public int getProgressMeasure() {
        return progressMeasure;
    }

    public String getTaskDescription() {
        return taskDescription;
    }

    public String getTaskDetails() {
        return taskDetails;
    }

    @Override
    public String toString() {

        // Appends the description, details, progress measure and completion value in that order,
        // with separators between them. A null description or null details shows as "null".
        return (new StringBuilder()).append("").append(getTaskDescription()).append(TypeDictionaryException.decodeString("")).append(getTaskDetails()).append(ObjectNotFoundException.decodeString("")).append(getProgressMeasure()).append(TypeDictionaryException.decodeString("")).append(getCompletionValue()).append("").toString();

    }

    /**
     * Decodes an encoded string, working from its last character
     * backwards with two alternating XOR keys.
     */
    public static String decodeString(Object encoded) {
        // Keys alternate starting from the last character. For a length of 3, index 2 uses
        // firstKey, index 1 uses secondKey and index 0 uses firstKey again. Because XOR with the
        // same key undoes itself, applying the method twice returns the input.
        String text = (String) encoded;
        int length = text.length();
        char[] decoded = new char[length];
        int firstKey = 111;
        int secondKey = 63;
        int index = length - 1;
        while (index >= 0) {
            decoded[index] = (char) (text.charAt(index) ^ firstKey);
            index--;
            // This stops an odd-length string after its first character, so the second-key step
            // never reads index -1.
            if (index < 0) {
                break;
            }
            decoded[index] = (char) (text.charAt(index) ^ secondKey);
            index--;
        }
        return new String(decoded);
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, which lets a checked exception pass through without
        // a throws clause.
        throw (T) thrown;
    }

}
