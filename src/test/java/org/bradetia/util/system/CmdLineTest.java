package org.bradetia.util.system;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.bradetia.util.ChildJvm;
import org.junit.Test;

/**
 * CmdLine's demo main (README: org.bradetia.util.system.CmdLine -u bob -w secret -p Hull -t plan.txt)
 * picks the option group whose required options are given and logs the options and the other
 * arguments.
 */
public class CmdLineTest {

    @Test
    public void mainRecognisesTheGroupOfTheGivenOptions() throws Exception {
        ChildJvm run = ChildJvm.run(CmdLine.class, "-u", "bob", "--password=secret", "-p", "Hull", "-t", "plan.txt");
        assertEquals(run.err, 0, run.exitCode);
        assertTrue(run.out, run.out.contains("RECOGNIZED OPTION GROUP: IS options"));
        assertTrue(run.out, run.out.contains("username (u)\tgiven: Y\tval=bob"));
        assertTrue(run.out, run.out.contains("password (w)\tgiven: Y\tval=secret"));
        assertTrue(run.out, run.out.contains("test (t)\tgiven: Y"));
        assertTrue(run.out, run.out.contains("isuri (i)\tgiven: N"));
        assertTrue(run.out, run.out.contains("plan.txt"));
    }

    @Test
    public void anOptionalValueLeftOutDoesNotTakeTheNextOption() throws Exception {
        ChildJvm run = ChildJvm.run(CmdLine.class, "-u", "bob", "-w", "secret", "-p", "Hull", "-g", "-t", "plan.txt");
        assertEquals(run.err, 0, run.exitCode);
        assertTrue(run.out, run.out.contains("debug (g)\tgiven: Y\tval=null"));
        assertTrue(run.out, run.out.contains("test (t)\tgiven: Y"));
    }

    @Test
    public void anUnknownOptionIsRefused() {
        CmdLine.Opt[] opts = {
            new CmdLine.Opt("username", 'u', CmdLine.OptType.REQ_OPT, CmdLine.ArgType.REQ_ARG, "user", "user name"),
        };
        try {
            new CmdLine("demo", new String[] {"-u", "bob", "-z"}, opts, null, null, null);
            fail("accepted an unknown option");
        } catch (IllegalArgumentException e) {
            assertTrue(e.getMessage(), e.getMessage().contains("z"));
        }
    }
}
