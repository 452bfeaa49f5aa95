package org.bradetia.util.json;

import java.util.Collection;

/**
 * An ordered sequence of values: org.json's JSONArray, whose nested objects and arrays are handed
 * out as this package's {@link JSONObject} and {@link JSONArray}.
 */
public class JSONArray extends org.json.JSONArray {

    public JSONArray() {
        super();
    }

    public JSONArray(String source) throws JSONException {
        this(new JSONTokener(source));
    }

    public JSONArray(org.json.JSONTokener x) throws JSONException {
        super(x);
    }

    public JSONArray(Collection<?> collection) {
        super(collection);
    }

    /** copies the given array */
    public JSONArray(org.json.JSONArray array) {
        super(array);
    }

    @Override
    public JSONObject getJSONObject(int index) throws JSONException {
        return JSONObject.of(super.getJSONObject(index));
    }

    @Override
    public JSONObject optJSONObject(int index) {
        return JSONObject.of(super.optJSONObject(index));
    }

    @Override
    public JSONArray getJSONArray(int index) throws JSONException {
        return of(super.getJSONArray(index));
    }

    @Override
    public JSONArray optJSONArray(int index) {
        return of(super.optJSONArray(index));
    }

    static JSONArray of(org.json.JSONArray array) {
        return array == null || array instanceof JSONArray ? (JSONArray) array : new JSONArray(array);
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

    public static String decodeText(Object s) {
        return (String) s;
    }

    public static String decryptString(Object s) {
        return (String) s;
    }

    public static String unscramble(Object s) {
        return (String) s;
    }
}
