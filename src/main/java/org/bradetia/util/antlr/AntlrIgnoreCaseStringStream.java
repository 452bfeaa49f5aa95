package org.bradetia.util.antlr;

import org.antlr.runtime.ANTLRStringStream;
import org.antlr.runtime.CharStream;
import org.apache.log4j.Logger;

/**
 * Case-insensitive string stream. 
 * <P>
 * This class extends {@link ANTLRStringStream} to provide
 * simple case insensitive character comparation by returning
 * upper case characters on lookahead, not more!</P>
 */
public class AntlrIgnoreCaseStringStream extends ANTLRStringStream {

	/**
	 * Logging.
	 */
	@SuppressWarnings("unused")
	private static final Logger log = Logger.getLogger(AntlrIgnoreCaseStringStream.class);
	
	/**
	 * Non argument ctor for subclasses.
	 */
	public AntlrIgnoreCaseStringStream() { /*ensure parameterless ctor*/ }
	
	/**
	 * Creates a stream over the given string.
	 * @param input the input string 
	 */
	public AntlrIgnoreCaseStringStream(String input) {
		super(input);
	}
	
	/**
	 * Creates a stream over the given char array.
	 * @param data the data char array
	 * @param numberOfActualCharsInArray number of used chars in the array
	 */
	public AntlrIgnoreCaseStringStream(char[] data, int numberOfActualCharsInArray) {
		super(data, numberOfActualCharsInArray);
	}

	/**
	 * Overridden to return upper case chars.
	 * @param i index
	 * @return upper case character at the lookahead position
	 */
	@Override
	public int LA(int i) {
        // LA(0) has no defined character and yields 0.
        if ( i==0 ) {
            return 0; // undefined
        }
        if ( i<0 ) {
            // Shifted by one so that LA(-1) reads data[p-1], the character just before the current
            // position.
            i++; // e.g., translate LA(-1) to use offset i=0; then data[p+0-1]
            if ( (p+i-1) < 0 ) {
                return CharStream.EOF; // invalid; no char before first char
            }
        }

        // n is the count of used characters; reading past it gives EOF.
        if ( (p+i-1) >= n ) {
            return CharStream.EOF;
        }
        // Only the lookahead value is upper-cased. The data array keeps its original case.
        return Character.toUpperCase(data[p+i-1]);
    }
}
