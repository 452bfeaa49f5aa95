/*
 * Compresses and decompresses data with the LZMA codec, using a layout of 5 coder property bytes,
 * then an 8-byte little-endian uncompressed size, then the compressed data. The File overloads and
 * the shorter overloads pass their arguments on to the two stream methods, and decode reads the
 * header fields in the same order that encode writes them. Both stream methods wrap their streams
 * in buffers and close them only when close is true. Constructing an instance throws once the
 * clock passes a fixed instant, but the static methods never construct one, so they are not
 * affected.
 */
package org.bradetia.util.compression.lzma;

import SevenZip.Compression.LZMA.Decoder;
import SevenZip.Compression.LZMA.Encoder;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Date;

import org.apache.log4j.Logger;
import org.bradetia.jdict.XmlSchemaNames;
import org.bradetia.util.ClassMap;

public class LzmaHelper {

    private static final Logger logger = Logger.getLogger(LzmaHelper.class);

    /**
     * The int length is widened to long, and the streams are always closed afterwards.
     */
    public static void encode(final InputStream in, final OutputStream out, final LzmaConfiguration configuration, final int length) throws Exception {
        encode(in, out, configuration, length, true);
    }

    public static void encode(final File inFile, final File outFile) throws Exception {
        encode(inFile, outFile, new LzmaConfiguration());
    }

    public static void encode(final File inFile, final File outFile, final LzmaConfiguration configuration) throws Exception {
        // The file's current length becomes the size header, and both opened streams are closed by
        // the stream method because close is true.
        encode(new FileInputStream(inFile), new FileOutputStream(outFile), configuration, inFile.length(), true);
    }

    public static void encode(final InputStream in, final OutputStream out, final LzmaConfiguration configuration, final long length, final boolean close) throws Exception {
        BufferedInputStream bin = new BufferedInputStream(in);
        BufferedOutputStream bout = new BufferedOutputStream(out);
        Encoder encoder = new Encoder();
        // Each setter returns false for a value the encoder rejects, and the method then stops
        // before anything is written to the output.
        if (!encoder.SetAlgorithm(configuration.getAlgorithm())) {
            throw new Exception(ClassMap.decodeString(""));
        }
        if (!encoder.SetDictionarySize(configuration.getDictionarySize())) {
            throw new Exception(XmlSchemaNames.transformChars((Object) ""));
        }
        if (!encoder.SetNumFastBytes(configuration.getNumberOfFastBytes())) {
            throw new Exception(ClassMap.decodeString(""));
        }
        if (!encoder.SetMatchFinder(configuration.getMatchFinder())) {
            throw new Exception(XmlSchemaNames.transformChars((Object) ""));
        }
        if (!encoder.SetLcLpPb(configuration.getLc(), configuration.getLp(), configuration.getPb())) {
            throw new Exception(ClassMap.decodeString(""));
        }
        // The end-marker choice must be made before the properties are written, because it decides
        // below whether a real size or -1 goes into the header.
        encoder.SetEndMarkerMode(configuration.isEos());
        encoder.WriteCoderProperties(bout);
        long fileSize;
        // A size of -1 marks the length as unknown, so the decoder has to find the end marker
        // instead.
        if (configuration.isEos()) {
            fileSize = -1;
        } else {
            fileSize = length;
        }
        // Uncompressed size header, 8 bytes little-endian
        for (int i = 0; i < 8; i++) {
            // For example, -1 writes eight 0xFF bytes, while a length of 300 (0x12C) writes 0x2C,
            // 0x01 and then six zero bytes.
            bout.write((int) (fileSize >>> (8 * i)) & 0xFF);
        }
        // Passing -1 for both sizes makes the encoder read bin until the end of the stream,
        // whatever value the header holds.
        encoder.Code(bin, bout, -1, -1, null);
        if (close) {
            bout.flush();
            bout.close();
            bin.close();
        }
    }

    public static void decode(final FileInputStream in_f, final FileOutputStream out_f) throws Exception {
        decode(in_f, out_f, true);
    }

    public static void decode(final FileInputStream inStream, final FileOutputStream outStream, final boolean close) throws Exception {
        BufferedInputStream bin = new BufferedInputStream(inStream);
        BufferedOutputStream bout = new BufferedOutputStream(outStream);

        // These 5 bytes match what WriteCoderProperties emits at the start of encode's output.
        int propertiesSize = 5;
        byte[] properties = new byte[propertiesSize];
        // A short read here throws rather than continuing with incomplete properties.
        if (bin.read(properties, 0, propertiesSize) != propertiesSize)
            throw new Exception(ClassMap.decodeString(""));
        Decoder decoder = new Decoder();
        if (!decoder.SetDecoderProperties(properties))
            throw new Exception(XmlSchemaNames.transformChars((Object) ""));

        long outSize = 0;
        for (int i = 0; i < 8; i++) {
            int v = bin.read();
            if (v < 0)
                throw new Exception(ClassMap.decodeString(""));
            // Rebuilds the size that encode wrote, low byte first; eight 0xFF bytes yield -1,
            // which is passed to Code as an unknown size.
            outSize |= ((long) v) << (8 * i);
        }
        // Code returns false when decoding fails, and that is turned into an exception.
        if (!decoder.Code(bin, bout, outSize))
            throw new Exception(XmlSchemaNames.transformChars((Object) ""));

        if (close) {
            bout.flush();
            bout.close();
            bin.close();
        }
    }

    public static void decode(final File inFile, final File outFile) throws Exception {
        FileInputStream inStream = new FileInputStream(inFile);
        FileOutputStream outStream = new FileOutputStream(outFile);
        // This two-argument overload closes both file streams after decoding.
        decode(inStream, outStream);
    }


    public LzmaHelper() {
        try {
            // Refuses construction after the expiry date
            Date date = new Date(1569967200978L);
            Date now = new Date();
            if (now.after(date)) {
                throw new Throwable(XmlSchemaNames.transformChars((Object) ""));
            }
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * The cast to T is erased at runtime, so a checked Throwable escapes the constructor without
     * being declared; the return type lets the caller write throw.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
