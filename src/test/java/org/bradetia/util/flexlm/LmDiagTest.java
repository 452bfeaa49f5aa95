package org.bradetia.util.flexlm;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import org.junit.Test;

/**
 * LmDiag (README: org.bradetia.util.flexlm.LmDiag FEATURE) asks FlexLM's lmutil; here lmutil is
 * the stand-in of src/test/resources/util/flexlm/lmutil, which always refuses: no feature can be
 * checked out.
 */
public class LmDiagTest {

    @Test
    public void theStandInLicenceServerRefusesEveryFeature() throws Exception {
        File lmutil = File.createTempFile("lmutil", ".sh");
        lmutil.deleteOnExit();
        try (InputStream in = LmDiagTest.class.getResourceAsStream("/util/flexlm/lmutil")) {
            Files.copy(in, lmutil.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        assertTrue(lmutil.setExecutable(true));
        System.setProperty("org.bradetia.util.flexlm.lmutil", lmutil.getPath());

        LmDiag lm = new LmDiag();
        assertFalse(lm.checkLicense("TGHULL", "none"));
        assertTrue(lm.getMessage(), lm.getMessage().contains("\"TGHULL\" v0.0, vendor: none"));
        assertTrue(lm.getMessage(), lm.getMessage().contains("This license cannot be checked out"));
    }
}
