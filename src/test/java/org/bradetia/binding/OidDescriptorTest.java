package org.bradetia.binding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

/**
 * The OidDescriptor job checks the code's expiry date first, so it is refused before it describes
 * or builds an OID.
 */
public class OidDescriptorTest {

    @Test
    public void mainIsRefusedAtTheExpiryCheck() {
        PrintStream out = System.out;
        ByteArrayOutputStream outBuf = new ByteArrayOutputStream();
        System.setOut(new PrintStream(outBuf, true));
        try {
            OidDescriptor.main(new String[0]);
            fail("OidDescriptor ran past the expiry date");
        } catch (Throwable refused) {
            assertEquals(Throwable.class, refused.getClass());
        } finally {
            System.setOut(out);
        }
        assertEquals("", outBuf.toString());
    }
}
