package org.bradetia.binding;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

public class POIDTest {

    private static final String TYPE = ObjectInstance.class.getName();
    private static final String NAME = "B1\u2014P2\u2014part7";

    @Test
    public void textFormRoundTripAndRelativeForms() {
        String text = "r1?" + TYPE + "?" + NAME + "?1a2b";
        POID p = new POID(text);
        assertEquals("r1", p.getRCID());
        assertEquals(TYPE, p.getTypeName());
        assertEquals(NAME, p.getName());
        assertEquals("1a2b", p.getVersion());
        assertEquals(text, p.getFullID());
        assertEquals(text, new POID(p.getRCID(), p.getTypeName(), p.getName(), p.getVersion()).toString());
        // "-" parts take the RCID and type given with the relative string
        assertEquals(text, new POID("r1", "-?" + TYPE + "?" + NAME + "?1a2b").getFullID());
        assertEquals(text, new POID("r1", TYPE, "-?-?" + NAME + "?1a2b").getFullID());
        assertTrue(p.isA(ObjectInstance.class));
        assertTrue(p.isA(Comparable.class));
        assertFalse(p.isA(String.class));
    }

    @Test
    public void retiredAndConditionVersions() {
        POID p = new POID("r1", TYPE, "n", "1a2b");
        assertFalse(p.isEOL() || p.isVC() || p.isTOE() || p.isWildcard());
        POID retired = p.toRetired();
        assertEquals("-1a2b", retired.getVersion());
        assertTrue(retired.isEOL());
        assertTrue(retired.isVC());
        assertNotEquals(p, retired);
        assertEquals(p, retired.toActive());
        assertTrue(POID.isVC(">1a2b") && !POID.isEOL(">1a2b"));
        assertTrue(POID.isTOE("@") && POID.isVC("@1a2b"));
        assertTrue(POID.equalVersions("0A", "a"));
        assertFalse(POID.equalVersions("a", "-a"));
        for (POID bad : new POID[] { retired, new POID("r1", TYPE, "n", ">1a2b"), p.maskVersion() }) {
            try {
                bad.toRetired();
                fail("retired " + bad);
            } catch (IllegalArgumentException expected) {
            }
        }
    }

    @Test
    public void emptyPartsMatchAnyValue() {
        POID p = new POID("r1", TYPE, "n", "1a2b");
        POID vkeyMasked = p.maskVKey();
        assertEquals("", vkeyMasked.getRCID());
        assertEquals("", vkeyMasked.getVersion());
        assertTrue(vkeyMasked.isWildcard());
        assertEquals(vkeyMasked, p);
        assertEquals(p, p.mask(POID.MaskMode.VERSION));
        assertNotEquals(p, new POID("r2", TYPE, "n", "1a2b"));
        assertTrue(new POID("", "", "", "").isAny());
        Map<POID, String> byPoid = new HashMap<POID, String>();
        byPoid.put(p, "x");
        assertEquals("x", byPoid.get(new POID("", "", "n", "", false)));
    }

    @Test
    public void vkeysAndStructuredNames() {
        POID p = new POID("r1", TYPE, NAME, "1a2b");
        assertEquals("r1$1a2b", p.getVkey());
        assertEquals("r1", POID.mapVkey2RCID(p.getVkey()));
        assertEquals("1a2b", POID.mapVkey2Version(p.getVkey()));
        assertEquals(NAME, POID.buildStructuredName("B1", "", "P2", "part7"));
        assertArrayEquals(new String[] { "B1", "P2", "part7" }, p.splitName());
        assertEquals("B1", p.getLeadingNamePart());
        assertEquals("part7", p.getObjectName());
        assertEquals("B1\u2014P2", p.getParentName());
        assertNull(new POID("r1", TYPE, "B1", "1").getParentName());
        assertEquals(NAME, POID.mapStructuredName("B1/P2/part7", "/"));
    }

    @Test
    public void searchExpressionsAndOrder() {
        POID pattern = new POID("", TYPE, "a*(b)", "");
        assertEquals("*?" + TYPE + "?a\\2a\\28b\\29?*", pattern.toLDAPSearchExpr());
        assertTrue(new POID("", TYPE, "B1*", "").toRegexp().matcher("r1?" + TYPE + "?" + NAME + "?1a2b").matches());
        assertFalse(new POID("", TYPE, "B2*", "").toRegexp().matcher("r1?" + TYPE + "?" + NAME + "?1a2b").matches());
        POID v9 = new POID("r1", TYPE, "n", "9");
        POID va = new POID("r1", TYPE, "n", "a");
        assertTrue(v9.compareTo(va) < 0);
        assertTrue(va.compareTo(va.toRetired()) < 0);
        assertTrue(new POID("r1", TYPE, "m", "f").compareTo(v9) < 0);
    }
}
