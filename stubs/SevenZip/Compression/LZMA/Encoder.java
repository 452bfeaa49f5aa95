/*
 * Stand-in for the LZMA SDK's SevenZip.Compression.LZMA.Encoder, which no registry serves: the same
 * calls, handed on to the served port of the SDK (com.github.jponge:lzma-java, lzma.sdk.lzma).
 */
package SevenZip.Compression.LZMA;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import lzma.sdk.ICodeProgress;

public class Encoder extends lzma.sdk.lzma.Encoder {

    public boolean SetAlgorithm(int algorithm) {
        return setAlgorithm(algorithm);
    }

    public boolean SetDictionarySize(int dictionarySize) {
        return setDictionarySize(dictionarySize);
    }

    public boolean SetNumFastBytes(int numFastBytes) {
        return setNumFastBytes(numFastBytes);
    }

    public boolean SetMatchFinder(int matchFinderIndex) {
        return setMatchFinder(matchFinderIndex);
    }

    public boolean SetLcLpPb(int lc, int lp, int pb) {
        return setLcLpPb(lc, lp, pb);
    }

    public void SetEndMarkerMode(boolean endMarkerMode) {
        setEndMarkerMode(endMarkerMode);
    }

    public void WriteCoderProperties(OutputStream outStream) throws IOException {
        writeCoderProperties(outStream);
    }

    public void Code(InputStream inStream, OutputStream outStream, long inSize, long outSize, ICodeProgress progress)
            throws IOException {
        code(inStream, outStream, inSize, outSize, progress);
    }
}
