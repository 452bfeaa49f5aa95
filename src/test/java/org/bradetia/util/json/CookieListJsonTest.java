package org.bradetia.util.json;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.junit.Test;

/**
 * The JSON round trip that Cookie and CookieList rest on: cookie text to a JSONObject and back,
 * and JSON text parsed into this package's classes.
 */
public class CookieListJsonTest {

    @Test
    public void cookieListRoundTrip() {
        JSONObject o = CookieList.toJSONObject("session=a%3Bb%25c; user=x+y;empty=");
        assertEquals("a;b%c", o.getString("session"));
        assertEquals("x y", o.getString("user"));
        assertEquals("", o.getString("empty"));
        assertEquals(3, o.length());

        String text = CookieList.toString(o);
        assertTrue(text, text.contains("session=a%3bb%25c"));
        assertTrue(o.similar(CookieList.toJSONObject(text)));
    }

    @Test
    public void nestedValuesAreThisPackagesTypes() {
        JSONObject o = new JSONObject("{\"values\":{\"a\":1},\"targets\":[\"t1\",{\"b\":true}]}");
        JSONObject values = o.getJSONObject("values");
        assertEquals(1, values.getInt("a"));
        JSONArray targets = o.optJSONArray("targets");
        assertEquals("t1", targets.getString(0));
        assertTrue(targets.getJSONObject(1).getBoolean("b"));

        JSONObject copy = new JSONObject(o.toString(1));
        assertTrue(o.similar(copy));
    }

    @Test
    public void syntaxErrorsAreThisPackagesException() {
        try {
            new JSONObject("{\"a\": ");
            fail("no syntax error");
        } catch (JSONException e) {
            assertTrue(e.getMessage(), e.getMessage().contains("at 6"));
        }
        try {
            new JSONTokener("{\"a\": [1, {\"b\": }]}").nextValue();
            fail("no syntax error in a nested value");
        } catch (JSONException e) {
            // expected
        }
    }
}
