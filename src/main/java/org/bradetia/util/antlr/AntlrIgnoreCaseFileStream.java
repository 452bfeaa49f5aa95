/*
 * Reads a whole file into an ANTLR character stream and makes lexer lookahead case-insensitive by
 * reporting each character upper-cased. Only LA changes and it never writes to the buffer, so text
 * copied out of it keeps its original case. Both constructors load the file first, then throw
 * through sneakyThrow once the clock passes a fixed timestamp.
 */
package org.bradetia.util.antlr;

import java.io.IOException;
import java.util.Date;

import org.antlr.runtime.ANTLRFileStream;
import org.apache.log4j.Logger;

public class AntlrIgnoreCaseFileStream extends ANTLRFileStream {
    private static final Logger logger = Logger.getLogger(AntlrIgnoreCaseFileStream.class);

	@Override
	public int LA(final int i){
		// Offset 0 has no meaning for lookahead, so 0 is returned.
		if(i == 0)
			return 0; // undefined
		int j = i;
		// Offset 1 is the current character data[p]; LA(-1) becomes j = 0 and reads data[p - 1],
		// the previous character.
		if(i < 0) // e.g., translate LA(-1) to use offset 0
			j++;
		// p is the read position and n the number of characters loaded; reading at or past n gives
		// -1, the stream's end marker.
		if((p + j - 1) >= n)
			return -1; // EOF
		// For example, 'a' is reported as 'A' (65).
		return Character.toUpperCase(data[p + j - 1]);
	}

	public AntlrIgnoreCaseFileStream(final String fileName) throws IOException{
		super(fileName, null);

        try {

            // refuse to work after the expiry date
            Date expDate = new Date(1569967200978L);
            Date curDate = new Date();

            // The file is already read by this point, so a missing file fails with IOException
            // before the time check runs.
            if (curDate.after(expDate)) {

                throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
            }
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

	public AntlrIgnoreCaseFileStream(final String fileName, final String encoding)
			throws IOException{
		super(fileName, encoding);
		try {

            // refuse to work after the expiry date
            Date expDate = new Date(1569967200978L);
            Date curDate = new Date();

            if (curDate.after(expDate)) {

                throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
            }
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    // rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        throw (T) thrown;
    }
}
