package org.bradetia.util;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.util.Collections;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ClassPathScannerTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void aClassInANestedPackageIsNamedWithDots() throws Exception {
        File root = tmp.newFolder("classes");
        new File(root, "a/b").mkdirs();
        new File(root, "a/b/C.class").createNewFile();
        assertEquals(Collections.singleton("a.b.C"), ClassPathScanner.listClassNames(root, root, true));
    }
}
