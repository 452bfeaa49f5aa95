/*
 * Converts JAR data to and from Pack200 form with the Commons Compress Pack200 implementation.
 * encode reads its input as a JAR stream and packs it to the output, while decode unpacks into a
 * JarOutputStream. The File overloads open the files and let the stream methods close them, and
 * decode first requires both file names to end with fixed suffixes. Constructing an instance
 * throws once the clock passes a fixed instant, which does not affect the static methods.
 */
package org.bradetia.util.compression.pack200;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Date;
import java.util.jar.JarInputStream;
import java.util.jar.JarOutputStream;
import org.apache.commons.compress.java.util.jar.Pack200;

import org.apache.log4j.Logger;
import org.bradetia.util.crypt.Handle;
import org.bradetia.util.progress.ProgressEvent;

public class Pack200Helper {

    private static final Logger logger = Logger.getLogger(Pack200Helper.class);

    public static void encode(final File source, final File target) throws IOException {
        encode(new FileInputStream(source), new FileOutputStream(target), true);
    }

    /**
     * With close false, the caller keeps ownership of both streams and must close them.
     */
    public static void encode(final InputStream inputStream, final OutputStream outputStream, final boolean close) throws IOException {
        BufferedInputStream bis = new BufferedInputStream(inputStream);
        JarInputStream jis = new JarInputStream(bis);

        Pack200.Packer packer = Pack200.newPacker();
        packer.pack(jis, outputStream);
        if (close) {
            // Closing jis also closes bis and the caller's inputStream below it.
            jis.close();
            outputStream.close();
        }
    }

    public static void decode(final File source, final File target) throws Exception {
        // Both names are checked before the target is opened, so a rejected call creates no file.
        if (!source.getName().endsWith(ProgressEvent.decryptString(""))) {
            throw new IllegalStateException(Handle.decode(""));
        }
        if (!target.getName().endsWith(ProgressEvent.decryptString(""))) {
            throw new IllegalStateException(Handle.decode(""));
        }

        // The target is wrapped here because the stream overload needs a JarOutputStream to
        // receive the unpacked entries.
        JarOutputStream jos = new JarOutputStream(new FileOutputStream(target));
        decode(new FileInputStream(source), jos, true);
    }

    public static void decode(final InputStream inputStream, final JarOutputStream outputStream, final boolean close) throws Exception {
        Pack200.Unpacker unpacker = Pack200.newUnpacker();
        unpacker.unpack(inputStream, outputStream);
        if (close) {
            outputStream.close();
            // The output is closed first, so the JAR's final data is written before the input is
            // released.
            inputStream.close();
        }
    }


    public Pack200Helper() {
        try {
            // Refuses construction after the expiry date
            Date date = new Date(1569967200978L);
            Date now = new Date();
            if (now.after(date)) {
                throw new Throwable(Handle.decode(""));
            }
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Erasure makes the cast unchecked, so any Throwable is rethrown from the constructor as if it
     * were unchecked.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
