/*
 * Wraps an immutable string with a movable cursor so callers can peek, consume, match literals,
 * scan for characters and parse numbers or booleans from the current position. Most operations
 * read from `pos` and move it forward on success. Matching and parsing failures throw this
 * package's ParseException, which records the text and a position. The number and boolean parsers
 * skip leading white space first, and the number parsers put the cursor back before reporting
 * nothing found. The locale field only affects parseDouble and is carried over by append.
 */
package org.bradetia.util.text;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.bradetia.directory.connect.util.ProjectHelperComparator;
import org.bradetia.security.IdentFailedException;

/**
 * Every public operation reads `text` from the shared `pos` field, so the calls a caller makes act
 * as one sequential cursor walk.
 */
public class ParseBuffer implements TextScanner {
	/**
	 * Private so that append can build a new buffer at an existing position rather than at 0.
	 */
	private ParseBuffer(String inBuf,
					   Locale locale,
					   int pos) {
		try {
			this.text   = inBuf;
			this.locale = locale;
			this.pos    = pos;
			// refuses to work after a fixed expiry date
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) throw new java.lang.Throwable(IdentFailedException.decodeLiteral(""));
		} catch (java.lang.Throwable t) {
			throw rethrow(t);
		}
	}
	public ParseBuffer(String inBuf,
					   Locale locale) {
		this(inBuf,
			 locale,
			 0);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) throw new java.lang.Throwable(ProjectHelperComparator.decodeString(""));
		} catch (java.lang.Throwable t) {
			throw rethrow(t);
		}
	}
	/**
	 * A null locale makes parseDouble fall back to the JVM default locale.
	 */
	public ParseBuffer(String text) {
		this(text,
			 null,
			 0);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) throw new java.lang.Throwable(IdentFailedException.decodeLiteral(""));
		} catch (java.lang.Throwable t) {
			throw rethrow(t);
		}
	}
	/**
	 * Uses backslash as the escape character.
	 */
	public String consumeUpTo(char tokenChar,
							  boolean consume) {
		return consumeUpTo(tokenChar,
						   '\\',
						   consume);
	}
	/**
	 * Compares against the remainder from `pos`, moves the cursor past the literal on a match, and
	 * leaves it unchanged when it throws.
	 */
	public void match(String match,
					  boolean caseSensitive) throws ParseException {
		boolean found;
		if (caseSensitive) {
			found = text.substring(pos).startsWith(match);
		} else {
			found = text.substring(pos).toLowerCase().startsWith(match.toLowerCase());
		}
		if (found) {
			pos += match.length();
		} else {
			throw new ParseException(ProjectHelperComparator.decodeString("") + match + IdentFailedException.decodeLiteral(""),
									 text,
									 pos);
		}
	}
	/**
	 * The returned object is a snapshot and does not follow later cursor moves.
	 */
	public TextPosition getPosition() {
		return new TextPosition(pos);
	}
	/**
	 * peekNextChar throws StringIndexOutOfBoundsException at the end of text, so callers check
	 * hasMore first; `pos` only advances after a successful peek.
	 */
	public char consumeNextChar() {
		char result = peekNextChar();
		pos++;
		return result;
	}
	public boolean hasMore() {
		return (text.length() > pos);
	}
	/**
	 * Skip white space.
	 */
	public void skipWS() {
		// The bound check comes first so charAt is never called past the end.
		while ((pos < text.length()) && Character.isWhitespace(text.charAt(pos))) {
			pos++;
		}
	}
	/**
	 * Runs a small state machine from the first non-space character, then hands the scanned slice
	 * to DecimalFormat. Example in a US locale: "  -1,234.5e3x" skips two spaces, takes '-' (state
	 * 0), "1,234" (state 1), '.' (state 2), '5', then 'e' moves through state 3 to 4, '3' in state
	 * 5, and stops at 'x'. The slice "-1,234.5e3" is upper-cased before parsing.
	 */
	public double parseDouble(boolean peek) throws ParseException {
		// The position before white space is kept so a failed parse can report and restore it.
		int            start = getPos();
		skipWS();
		int            numberStart = getPos();
		int            state = 0;
		Locale         numberLocale = (locale == null) ? Locale.getDefault() : locale;
		DecimalFormatSymbols symbols = DecimalFormatSymbols.getInstance(numberLocale);
		char           minusSign = symbols.getMinusSign();
		char           groupingSeparator = symbols.getGroupingSeparator();
		char           decimalSeparator = symbols.getDecimalSeparator();
		// states: 0 sign, 1 integer part, 2 fraction, 3 exponent marker, 4 exponent sign, 5 exponent digits
		scan:
		while (true) {
			if (remainingLength() <= 0) break;
			char c = peekNextChar();
			switch (state) {
				case 0:
					if ((c == '+') || (c == minusSign)) {
						// A '+' is left out of the slice because numberStart moves past it, while
						// a minus sign stays in the slice.
						if (c == '+') {
							numberStart++;
						}
						consumeNextChar();
						break;
					}
					// With no sign present, the same character is examined again as part of the
					// integer digits.
					state = 1;
					/* Fall through */
				case 1:
					if (c == decimalSeparator) {
						state = 2;
						consumeNextChar();
					} else if (Character.toUpperCase(c) == 'E') {
						state = 4;
						consumeNextChar();
					} else if (Character.isDigit(c) || (c == groupingSeparator)) {
						consumeNextChar();
					} else {
						break scan;
					}
					break;
				case 2:
					if (Character.isDigit(c)) {
						consumeNextChar();
					} else {
						// The non-digit is not consumed, so the next loop pass re-examines it as a
						// possible exponent marker.
						state = 3;
						break;
					}
					break;
				case 3:
					if (Character.toUpperCase(c) == 'E') {
						state = 4;
						consumeNextChar();
					} else {
						break scan;
					}
					break;
				case 4:
					if ((c == '+') || (c == minusSign)) {
						consumeNextChar();
					} else {
						// Not consumed, so the same character is checked as an exponent digit.
						state = 5;
						break;
					}
					break;
				case 5:
					if (Character.isDigit(c)) {
						consumeNextChar();
					} else {
						break scan;
					}
					break;
			}
		}
		// A lone '+' yields an empty slice because numberStart moved with it, so it takes the
		// no-number branch.
		if ((getPos() - numberStart) > 0) {
			try {
				return DecimalFormat.getInstance(numberLocale).parse(text.substring(numberStart,
																			  getPos()).toUpperCase()).doubleValue();
			} catch (java.text.ParseException e) {
				throw new ParseException(IdentFailedException.decodeLiteral(""),
										 this);
			}
		} else {
			// The exception is built while `pos` is back at `start`, so it records the position
			// before the skipped white space. After that, the finally block moves the cursor to
			// where scanning stopped when `peek` is true.
			int current = getPos();
			pos = start;
			try {
				throw new ParseException(ProjectHelperComparator.decodeString(""),
										 this);
			} finally {
				if (peek) {
					pos = current;
				}
			}
		}
	}
	public char peekNextChar() {
		return text.charAt(pos);
	}
	public boolean parseBoolean(boolean peek) throws ParseException {
		return parseBoolean(peek,
							Integer.MAX_VALUE);
	}
	/**
	 * Skips white space, then tries the true candidates and then the false candidates in order.
	 * The first literal that matches is consumed. Some calls use the case-sensitive overload.
	 * `tmp` is not read.
	 */
	public boolean parseBoolean(boolean peek,
								int tmp) throws ParseException {
		skipWS();
		if (matchOptional("",
						  false) || matchOptional("",
												  false) || matchOptional("") || matchOptional(ProjectHelperComparator.decodeString(""),
																								   false) || matchOptional("",
																														   false) || matchOptional(IdentFailedException.decodeLiteral(""),
																																				   false)) {
			return true;
		} else if (matchOptional(ProjectHelperComparator.decodeString(""),
								 false) || matchOptional(IdentFailedException.decodeLiteral(""),
														 false) || matchOptional("") || matchOptional(ProjectHelperComparator.decodeString(""),
																										   false) || matchOptional(IdentFailedException.decodeLiteral(""),
																																   false) || matchOptional("off",
																																						   false)) {
			return false;
		} else {
			throw new ParseException(ProjectHelperComparator.decodeString(""),
									 this);
		}
	}
	/**
	 * Scan for any of the chars in the passed array.
	 *
	 * @param tokens   tokens to scan for.
	 * @param optional if false, fail with an exception if no char can be found.
	 * @return position of any of the passed chars, or -1 if not found and optional is true.
	 * @throws ParseException if optional is false and no char could be found.
	 */
	public int scanForAnyOf(char[] tokens,
							boolean optional) throws ParseException {
		// Returns the first index at or after `pos` whose character is in `tokens`. The order of
		// tokens does not matter and the cursor does not move. Example: text "a=b;c" at pos 0 with
		// tokens {';','='} gives 1.
		int result = pos;
		for (int index = pos; index < text.length(); index++) {
			for (int t = 0; t < tokens.length; t++) {
				char token = tokens[t];
				if (text.charAt(index) == token) {
					result = index;
					return result;
				}
			}
		}
		if (!optional) {
			throw new ParseException(IdentFailedException.decodeLiteral("") + Arrays.toString(tokens),
									 text,
									 pos);
		}
		return -1;
	}
	public String toString() {
		// Guards the substring calls below, which would throw for a position outside 0..length.
		if ((pos < 0) || (pos > text.length())) {
			return text + ProjectHelperComparator.decodeString("") + pos + IdentFailedException.decodeLiteral("");
		}
		return text.substring(0,
							  pos) + "" + text.substring(pos) + ProjectHelperComparator.decodeString("") + text.length() + IdentFailedException.decodeLiteral("") + pos + ProjectHelperComparator.decodeString("");
	}
	/**
	 * Case-sensitive.
	 */
	public boolean matchOptional(String substring) {
		return matchOptional(substring,
							 true);
	}
	public String getText() {
		return text;
	}
	public int getPos() {
		return pos;
	}
	/**
	 * The matcher runs over the remainder, so its offsets are relative to `pos` and the cursor
	 * does not move; callers add the match end to `pos` themselves.
	 */
	public Matcher matchPattern(Pattern pattern) {
		return pattern.matcher(text.substring(pos));
	}
	public boolean matchOptional(String substring,
								 boolean caseSensitive) {
		String t = substring;
		String s = text.substring(pos);
		if (!caseSensitive) {
			s = s.toLowerCase();
			t = t.toLowerCase();
		}
		if (s.startsWith(t)) {
			// Advances by the caller's string length, not by the lower-cased one.
			pos += substring.length();
			return true;
		} else {
			return false;
		}
	}
	/**
	 * Collects characters until an unescaped tokenChar or the end of text. The escape character is
	 * dropped and the character after it is kept even if it is the token. `equals` marks that an
	 * escape is pending. Example: text a\;b;c with token ';' returns "a;b" and, when consume is
	 * true, leaves the cursor on 'c'. An escape at the very end is dropped.
	 */
	public String consumeUpTo(char tokenChar,
							  char escapeChar,
							  boolean consume) {
		StringBuilder result = new StringBuilder();
		boolean equals    = false;
		while (hasMore()) {
			if (equals) {
				equals = false;
				result.append(consumeNextChar());
			} else {
				char c = peekNextChar();
				if (c == tokenChar) {
					if (consume) {
						consumeNextChar();
					}
					break;
				}
				if (c == escapeChar) {
					consumeNextChar();
					equals = true;
				} else {
					result.append(consumeNextChar());
				}
			}
		}
		return result.toString();
	}
	/**
	 * Returns a new buffer at the same position and leaves this one unchanged.
	 */
	public ParseBuffer append(String extra) {
		return new ParseBuffer(text + extra,
							   locale,
							   pos);
	}
	public int remainingLength() {
		return text.length() - pos;
	}
	public String getString(int length) {
		// Clamps so that asking for more than remains returns only the rest instead of throwing.
		length = Math.min(remainingLength(),
						  length);
		String result = text.substring(pos,
									   pos + length);
		pos += length;
		return result;
	}
	/**
	 * Case-sensitive.
	 */
	public void match(String match) throws ParseException {
		if (text.substring(pos).startsWith(match)) {
			pos += match.length();
		} else {
			throw new ParseException(IdentFailedException.decodeLiteral("") + match + ProjectHelperComparator.decodeString(""),
									 text,
									 pos);
		}
	}
	public void setPos(int pos) {
		// Setting the current position is always accepted, even at the end of text. Any other
		// value must lie in 0..length-1, so a buffer of length 5 rejects setPos(5) unless already
		// there.
		if (pos==this.pos) {
			return;
		} else if (pos < 0) {
			throw new IllegalArgumentException(ProjectHelperComparator.decodeString(""));
		} else if (pos >= text.length()) {
			throw new IllegalArgumentException(IdentFailedException.decodeLiteral(""));
		} else {
			this.pos = pos;
		}
	}
	public int parseInt(boolean peek) throws ParseException {
		return parseInt(peek,
						Integer.MAX_VALUE);
	}
	/**
	 * `max` is an absolute position limit, not a digit count: scanning stops once the cursor
	 * reaches it. Symbols come from the default locale, not the field. `end` follows the last
	 * consumed character. Example: "  42x" parses "42" and leaves the cursor on 'x'.
	 */
	public int parseInt(boolean peek,
						int max) throws ParseException {
		int            start = getPos();
		skipWS();
		int            numberStart = getPos();
		int            end = getPos();
		int            state = 0;
		DecimalFormatSymbols symbols = DecimalFormatSymbols.getInstance();
		char           minusSign = symbols.getMinusSign();
		char           groupingSeparator = symbols.getGroupingSeparator();
		// states: 0 sign, 1 digits
		scan:
		while (true) {
			if (remainingLength() <= 0) break;
			if (getPos() >= max) break;
			char c = peekNextChar();
			switch (state) {
				case 0:
					if ((c == '+') || (c == minusSign)) {
						consumeNextChar();
					} else {
						state = 1;
					}
					break;
				case 1:
					if (Character.isDigit(c) || (c == groupingSeparator)) {
						consumeNextChar();
					} else {
						break scan;
					}
					break;
				default:
					throw new ParseException(ProjectHelperComparator.decodeString(""),
											 this);
			}
			end = getPos();
		}
		if ((end - numberStart) > 0) {
			return Integer.parseInt(text.substring(numberStart,
												   end));
		} else {
			// Same failure handling as parseDouble: the exception records `start`, and peek mode
			// then moves the cursor to where scanning stopped.
			int current = getPos();
			pos = start;
			try {
				throw new ParseException(IdentFailedException.decodeLiteral(""),
										 this);
			} finally {
				if (peek) {
					pos = current;
				}
			}
		}
	}
	/**
	 * Generic erasure makes the cast unchecked, so any Throwable, including checked ones,
	 * propagates without being declared. The return type lets callers write `throw rethrow(t)`.
	 */
	private static <T extends Throwable> RuntimeException rethrow(final java.lang.Throwable t) throws T {
		throw (T) t;
	}
	private final String text;
	/**
	 * The cursor, normally in 0..text.length(), where text.length() means fully consumed.
	 */
	private int          pos;
	/**
	 * May be null, meaning the default locale.
	 */
	private final Locale locale;
}
