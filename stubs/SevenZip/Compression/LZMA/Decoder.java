/*
 * Stand-in for the LZMA SDK's SevenZip.Compression.LZMA.Decoder, which no registry serves: the same
 * calls, handed on to the served port of the SDK (com.github.jponge:lzma-java, lzma.sdk.lzma).
 */
package SevenZip.Compression.LZMA;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class Decoder extends lzma.sdk.lzma.Decoder {

    public boolean SetDecoderProperties(byte[] properties) {
        return setDecoderProperties(properties);
    }

    public boolean Code(InputStream inStream, OutputStream outStream, long outSize) throws IOException {
        return code(inStream, outStream, outSize);
    }
}
