package org.bradetia.util.jeb.erm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;

import org.bradetia.util.ChildJvm;
import org.bradetia.util.compare.ObjectSets;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * ErmCompare's main (README: org.bradetia.util.jeb.erm.ErmCompare URL1 URL2) on two object sets made here is
 * refused while EBOCompare initialises: its static TypeDictionary meets the expiry check.
 */
public class ErmCompareMainTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void mainIsRefusedAfterExpiry() throws Exception {
        File set1 = ObjectSets.write(tmp.newFile("set1.xml"), "P1", 12.0);
        File set2 = ObjectSets.write(tmp.newFile("set2.xml"), "P1", 14.0);
        // in a child JVM: a class whose initialisation failed stays unusable in this one
        ChildJvm run = ChildJvm.run(ErmCompare.class, set1.toURI().toString(), set2.toURI().toString());
        assertEquals(1, run.exitCode);
        assertTrue(run.err, run.err.contains("java.lang.ExceptionInInitializerError"));
        assertTrue(run.err, run.err.contains("Caused by: java.lang.Throwable"));
        assertTrue(run.err, run.err.contains("at org.bradetia.jdict.TypeDictionary.<init>"));
    }
}
