package org.bradetia.util.process;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import org.junit.Test;

/**
 * ProcessOutputChecker's main (README: org.bradetia.util.process.ProcessOutputChecker /bin/true) ends in the class's static
 * set-up: it reads the program to run from a system property whose name is a hidden string (""),
 * and System.getProperty refuses an empty name, so the class cannot initialise.
 */
public class ProcessOutputCheckerMainTest {

    @Test
    public void mainEndsWhereTheHiddenPropertyNameIsRead() {
        try {
            ProcessOutputChecker.main(new String[] {"/bin/true"});
            fail("ProcessOutputChecker read a property with an empty name");
        } catch (ExceptionInInitializerError e) {
            assertEquals(IllegalArgumentException.class, e.getCause().getClass());
        }
    }
}
