package org.bradetia.util.json;

/**
 * The exception of this package's JSON classes. It is org.json's exception, so that errors raised
 * while parsing through {@link JSONTokener} and those of org.json itself are caught alike.
 */
public class JSONException extends org.json.JSONException {

    private static final long serialVersionUID = 1L;

    public JSONException(String message) {
        super(message);
    }

    public JSONException(String message, Throwable cause) {
        super(message, cause);
    }

    public JSONException(Throwable cause) {
        super(cause);
    }

    public static String B(Object s) {
        return (String) s;
    }

    public static String decode(Object s) {
        return (String) s;
    }

    public static String decodeString(Object s) {
        return (String) s;
    }

    public static String decrypt(Object s) {
        return (String) s;
    }

    public static String decryptString(Object s) {
        return (String) s;
    }

    public static String e(Object s) {
        return (String) s;
    }
}
