package org.bradetia.binding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

/**
 * The OIDBuffer job builds an OID of the mini_erm model from five components: it finds the OID
 * class from the package name and runs its constructor, which rests on OIDBase. OIDBase does not
 * get through (its markers are hidden strings, and past them stands an expiry check), so toOID
 * prints the failure, returns null, and main ends on it.
 */
public class OIDBufferTest {

    @Test
    public void mainBuildsTheMiniErmOidUpToTheExpiryCheck() {
        PrintStream out = System.out, err = System.err;
        ByteArrayOutputStream outBuf = new ByteArrayOutputStream(), errBuf = new ByteArrayOutputStream();
        System.setOut(new PrintStream(outBuf, true));
        System.setErr(new PrintStream(errBuf, true));
        try {
            OIDBuffer.main(new String[0]);
            fail("the OID was built past the expiry date");
        } catch (NullPointerException | OIDException refused) {
            // toOID prints the failed construction and returns null, which main then prints
        } finally {
            System.setOut(out);
            System.setErr(err);
        }
        String trace = errBuf.toString();
        // the class named by the package was found and its constructor ran into OIDBase
        assertTrue(trace, trace.contains("InvocationTargetException"));
        assertTrue(trace, trace.contains("org.bradetia.binding.mini_erm.OIDMiniErmImpl.<init>"));
        assertTrue(trace, trace.contains("org.bradetia.binding.OIDBase.<init>"));
        assertEquals("", outBuf.toString());
    }

    @Test
    public void toOIDWithAMissingComponentIsRefusedAtTheExpiryCheck() throws OIDException {
        // the OIDException that would name the missing component checks the expiry date itself
        OIDBuffer buf = new OIDBuffer("Location", "TypeName", null, "Creator", "Version");
        try {
            buf.toOID("org.bradetia.binding.mini_erm");
            fail("an OID was built with a null name");
        } catch (Throwable refused) {
            assertEquals(Throwable.class, refused.getClass());
            assertEquals(OIDException.class.getName(), refused.getStackTrace()[0].getClassName());
        }
    }
}
