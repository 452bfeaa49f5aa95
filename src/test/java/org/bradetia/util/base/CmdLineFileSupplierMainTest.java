package org.bradetia.util.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * CmdLineFileSupplier's main (README: org.bradetia.util.base.CmdLineFileSupplier FILE) meets the
 * code's expiry check before it supplies the file: the run is refused.
 */
public class CmdLineFileSupplierMainTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void mainIsRefusedAfterExpiry() throws Exception {
        String file = tmp.newFile("plan.txt").getPath();
        try {
            CmdLineFileSupplier.main(new String[] {file});
            fail("CmdLineFileSupplier ran past its expiry date");
        } catch (Throwable refused) {
            assertEquals(Throwable.class, refused.getClass());
        }
    }
}
