package org.bradetia.jeb.loader;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.Map;

import org.bradetia.jdict.ExpiryAssert;
import org.junit.Test;

public class KeyValueParserTest {

    /** the job's main refuses after its expiry date */
    @Test
    public void mainIsRefusedAtExpiryCheck() {
        ExpiryAssert.assertRefusedByExpiry(() -> KeyValueParser.main(new String[0]));
    }

    /** the settings part of an object list line, as loader.ObjectSetLoader hands it to parseMap */
    @Test
    public void parsesSettingsLine() {
        Map m = KeyValueParser.parseMap("weight = 12.5, label=\"x, \\\"y\\\"\", parts=[[p1, p2], p3]");
        assertEquals("12.5", m.get("weight"));
        assertEquals("x, \"y\"", m.get("label"));
        assertEquals(Arrays.asList(Arrays.asList("p1", "p2"), "p3"), m.get("parts"));
    }
}
