package org.bradetia.util.system;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.io.ByteArrayOutputStream;

import org.apache.log4j.Logger;
import org.junit.Test;

/**
 * SubProcess (README: org.bradetia.util.system.SubProcess): its main meets the expiry check first;
 * its class runs a process (here a shell that exits with 3) and gives back the exit code, and its
 * output pumps meet the expiry check of StreamPumpStation.
 */
public class SubProcessTest {

    private static final Logger LOG = Logger.getLogger(SubProcessTest.class);

    @Test
    public void mainIsRefusedAfterExpiry() {
        try {
            SubProcess.main(new String[0]);
            fail("SubProcess ran past its expiry date");
        } catch (Throwable refused) {
            assertEquals(Throwable.class, refused.getClass());
        }
    }

    @Test
    public void aProcessRunsToItsExitCode() throws Exception {
        int code = SubProcess.runSynchroneousProcess(LOG, "exit3",
                new String[] {"sh", "-c", "exit 3"}, null, null, null, 10000L);
        assertEquals(3, code);
    }

    @Test
    public void pumpingTheOutputIsRefusedAfterExpiry() {
        try {
            SubProcess.runSynchroneousProcess(LOG, "echo", new String[] {"echo", "hull"},
                    null, new ByteArrayOutputStream(), new ByteArrayOutputStream(), 10000L);
            fail("StreamPumpStation ran past its expiry date");
        } catch (Throwable refused) {
            assertEquals(Throwable.class, refused.getClass());
        }
    }
}
