package org.bradetia.util.compare;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * Two small object sets, each with one plate, for the comparers' mains.
 */
public final class ObjectSets {

    private ObjectSets() {
    }

    public static File write(File file, String plateName, double thickness) throws Exception {
        String xml = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n"
                + "<objectset name=\"" + file.getName() + "\">\n"
                + "  <Plate id=\"" + plateName + "\">\n"
                + "    <thickness unit=\"mm\">" + thickness + "</thickness>\n"
                + "  </Plate>\n"
                + "</objectset>\n";
        Files.write(file.toPath(), xml.getBytes(StandardCharsets.UTF_8));
        return file;
    }
}
