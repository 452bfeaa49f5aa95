package org.bradetia.jeb.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.Map;

import org.bradetia.jdict.ExpiryAssert;
import org.junit.Test;

public class ConfigParserTest {

    /** the job's main refuses after its expiry date */
    @Test
    public void mainIsRefusedAtExpiryCheck() {
        ExpiryAssert.assertRefusedByExpiry(() -> ConfigParser.main(new String[0]));
    }

    /** the key = value rules the loaders rest on: quotes, lists, empty values, repeated keys */
    @Test
    public void parsesKeyValueSettings() {
        Map p = ConfigParser.parseProperties("name = 'Block D1', weight=12.5, tags=[a, 'b c'], name=B2, empty=");
        assertEquals("B2", p.get("name"));
        assertEquals("12.5", p.get("weight"));
        assertEquals(Arrays.asList("a", "b c"), p.get("tags"));
        assertTrue(p.containsKey("empty"));
        assertNull(p.get("empty"));
    }

    /** an empty value directly followed by a comma gives null and leaves the next pair alone */
    @Test
    public void emptyValueBeforeCommaIsNull() {
        Map p = ConfigParser.parseProperties("empty=,weight=12.5");
        assertTrue(p.containsKey("empty"));
        assertNull(p.get("empty"));
        assertEquals("12.5", p.get("weight"));
    }

    @Test(expected = IllegalArgumentException.class)
    public void rejectsKeyWithoutEquals() {
        ConfigParser.parseProperties("a=1, b");
    }
}
