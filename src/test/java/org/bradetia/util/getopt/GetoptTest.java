package org.bradetia.util.getopt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

/**
 * Option parsing as the command-line mains use it: short options with and without arguments,
 * long options with required, optional and flag values, and the arguments left.
 */
public class GetoptTest {

    @Test
    public void parsesShortAndLongOptions() {
        StringBuilder flag = new StringBuilder();
        LongOpt[] longOpts = {
            new LongOpt("help", LongOpt.ArgType.NO_ARGUMENT, null, 'h'),
            new LongOpt("output", LongOpt.ArgType.REQUIRED_ARGUMENT, null, 'o'),
            new LongOpt("level", LongOpt.ArgType.OPTIONAL_ARGUMENT, null, 'l'),
            new LongOpt("verbose", LongOpt.ArgType.NO_ARGUMENT, flag, 'v'),
        };
        String[] argv = {"-h", "-o", "out.txt", "--level=3", "--level", "--verbose", "-cfile", "rest1", "rest2"};
        Getopt g = new Getopt("test", argv, "ho:l::c:", longOpts);
        g.setOpterr(false);

        assertEquals('h', g.getopt());
        assertEquals('o', g.getopt());
        assertEquals("out.txt", g.getOptarg());
        assertEquals('l', g.getopt());
        assertEquals("3", g.getOptarg());
        assertEquals('l', g.getopt());
        assertNull(g.getOptarg());
        assertEquals(0, g.getopt());
        assertEquals(3, g.getLongind());
        assertEquals(String.valueOf((int) 'v'), flag.toString());
        assertEquals('c', g.getopt());
        assertEquals("file", g.getOptarg());
        assertEquals(-1, g.getopt());
        assertEquals(7, g.getOptind());
    }
}
