package org.bradetia.binding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

/**
 * The OIDBuilder job checks the code's expiry date before it builds anything: it is refused there.
 */
public class OIDBuilderTest {

    @Test
    public void mainIsRefusedAtTheExpiryCheck() {
        PrintStream out = System.out;
        ByteArrayOutputStream outBuf = new ByteArrayOutputStream();
        System.setOut(new PrintStream(outBuf, true));
        try {
            OIDBuilder.main(new String[0]);
            fail("OIDBuilder ran past the expiry date");
        } catch (Throwable refused) {
            assertEquals(Throwable.class, refused.getClass());
        } finally {
            System.setOut(out);
        }
        assertEquals("", outBuf.toString());
    }
}
