package org.bradetia.util.json;

import java.io.Reader;

/**
 * Splits JSON text into tokens; org.json's tokener, which yields this package's
 * {@link JSONObject} and {@link JSONArray} for nested values and {@link JSONException} for errors.
 */
public class JSONTokener extends org.json.JSONTokener {

    public JSONTokener(String s) {
        super(s);
    }

    public JSONTokener(Reader reader) {
        super(reader);
    }

    @Override
    public Object nextValue() throws JSONException {
        char c = nextClean();
        back();
        if (c == '{') {
            return new JSONObject(this);
        }
        if (c == '[') {
            return new JSONArray(this);
        }
        return super.nextValue();
    }

    @Override
    public JSONException syntaxError(String message) {
        return new JSONException(message + toString());
    }

    @Override
    public JSONException syntaxError(String message, Throwable causedBy) {
        return new JSONException(message + toString(), causedBy);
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
}
