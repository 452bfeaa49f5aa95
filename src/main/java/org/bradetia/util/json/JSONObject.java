package org.bradetia.util.json;

import java.util.Map;

/**
 * An unordered collection of name/value pairs: org.json's JSONObject, whose nested objects and
 * arrays are handed out as this package's {@link JSONObject} and {@link JSONArray}.
 */
public class JSONObject extends org.json.JSONObject {

    public JSONObject() {
        super();
    }

    public JSONObject(String source) throws JSONException {
        this(new JSONTokener(source));
    }

    public JSONObject(org.json.JSONTokener x) throws JSONException {
        super(x);
    }

    public JSONObject(Map<?, ?> map) {
        super(map);
    }

    /** copies the given object */
    public JSONObject(org.json.JSONObject jo) {
        super(jo, jo.keySet().toArray(new String[0]));
    }

    @Override
    public JSONObject getJSONObject(String key) throws JSONException {
        return of(super.getJSONObject(key));
    }

    @Override
    public JSONObject optJSONObject(String key) {
        return of(super.optJSONObject(key));
    }

    @Override
    public JSONArray getJSONArray(String key) throws JSONException {
        return JSONArray.of(super.getJSONArray(key));
    }

    @Override
    public JSONArray optJSONArray(String key) {
        return JSONArray.of(super.optJSONArray(key));
    }

    static JSONObject of(org.json.JSONObject jo) {
        return jo == null || jo instanceof JSONObject ? (JSONObject) jo : new JSONObject(jo);
    }
}
