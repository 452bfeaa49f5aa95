package org.bradetia.util.crypto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import org.junit.Test;

/**
 * ExternalProcess's main (README: org.bradetia.util.crypto.ExternalProcess /bin/true) ends in the class's static
 * set-up: it reads the program to run from a system property whose name is a hidden string (""),
 * and System.getProperty refuses an empty name, so the class cannot initialise.
 */
public class ExternalProcessMainTest {

    @Test
    public void mainEndsWhereTheHiddenPropertyNameIsRead() {
        try {
            ExternalProcess.main(new String[] {"/bin/true"});
            fail("ExternalProcess read a property with an empty name");
        } catch (ExceptionInInitializerError e) {
            assertEquals(IllegalArgumentException.class, e.getCause().getClass());
        }
    }
}
