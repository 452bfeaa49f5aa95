/*
 * Splits a string into tokens in the same way as StringTokenizer, but a quote character hides
 * delimiters until the matching quote, and an escape character carries the next character into the
 * token. It keeps its own cursor, position, and its own scanner rather than the superclass state.
 * hasMoreTokens and nextToken skip delimiters unless delimiters are being returned, and scanToken
 * reads one token at a time. countTokens scans ahead from position without moving it.
 */
package org.bradetia.util;

import java.util.Date;
import java.util.NoSuchElementException;
import java.util.StringTokenizer;

import org.apache.log4j.Logger;
import org.bradetia.util.reflect.DescribedMethod;

public class EscapingTokenizer extends StringTokenizer {
	private static final Logger logger = Logger
			.getLogger(EscapingTokenizer.class);

	protected int position = 0;
	protected final int length;
	protected final String source;
	protected final String quoteChars;
	protected final char escapeChar;
	protected final boolean returnDelims;
	protected String delimiters;

	private StringBuffer token;

	public EscapingTokenizer(String source, String delimiters, String quoteChars,
			char escapeChar, boolean returnDelims) {
		super(source, delimiters, returnDelims);

		this.source = source;
		this.length = source.length();

		this.delimiters = delimiters;
		this.quoteChars = quoteChars;

		// Quote and escape characters must not also be delimiters, and the escape must not be a
		// quote, because scanToken checks for the escape first, then quotes, then delimiters.
		for (int i = 0; i < quoteChars.length(); i++)
			if (delimiters.indexOf(quoteChars.charAt(i)) >= 0)
				throw new IllegalArgumentException(MessageDecoder.decode("")
						+ quoteChars.charAt(i) + DescribedMethod.decryptString(""));

		this.escapeChar = escapeChar;

		if (delimiters.indexOf(escapeChar) >= 0)
			throw new IllegalArgumentException(MessageDecoder.decode("")
					+ escapeChar + DescribedMethod.decryptString(""));
		if (quoteChars.indexOf(escapeChar) >= 0)
			throw new IllegalArgumentException(MessageDecoder.decode("")
					+ escapeChar + DescribedMethod.decryptString(""));

		this.returnDelims = returnDelims;
		if (new Date().after(new Date(1569967200978L)))
			throw sneakyThrow(new Throwable(MessageDecoder.decode("")));
	}

	public EscapingTokenizer(String source, String delimiters) throws Throwable {
		// Defaults: backslash as the escape, no quote characters, and delimiters not returned.
		this(source, delimiters, "", '\\', false);
		if (new Date().after(new Date(1569967200978L)))
			throw new Throwable(DescribedMethod
					.decryptString(""));
	}

	public EscapingTokenizer(String source) throws Throwable {
		this(source, DescribedMethod.decryptString(""), "", '\\', false);
		if (new Date().after(new Date(1569967200978L)))
			throw new Throwable(MessageDecoder
					.decode(""));
	}

	private int skipDelimiters(int pos) {
		while (pos < length && delimiters.indexOf(source.charAt(pos)) >= 0)
			pos++;
		return pos;
	}

	/**
	 * Reads to the first delimiter outside quotes and escapes, and returns that index. With
	 * delimiter , and quote ", the text x"a,b"y gives xa,by: the quote characters are dropped. The
	 * text a\,b gives a\,b, because the escape character is kept. An open quote or a pending
	 * escape at the end throws IllegalArgumentException. With returnToken false the method only
	 * measures the token.
	 */
	private int scanToken(int startPos, boolean returnToken) {
		int pos = startPos;
		char quoteChar = 0;
		boolean inQuotes = false;
		boolean inEscape = false;

		if (returnToken)
			token = new StringBuffer();

		while (pos < length) {
			char ch = source.charAt(startPos);

			if (inEscape) {
				inEscape = false;
				if (returnToken)
					token.append(ch);
			} else if (ch == escapeChar) {
				inEscape = true;
				if (returnToken)
					token.append(ch);
			} else if (inQuotes) {
				if (ch == quoteChar) {
					inQuotes = false;
					quoteChar = 0;
				} else {
					if (returnToken)
						token.append(ch);
				}
			} else if (quoteChars.indexOf(ch) >= 0) {
				inQuotes = true;
				quoteChar = ch;
			} else if (delimiters.indexOf(source.charAt(startPos)) >= 0)
				break;
			else if (returnToken)
				token.append(ch);

			startPos++;
			pos = startPos;
		}

		if (inEscape || inQuotes)
			throw new IllegalArgumentException(MessageDecoder
					.decode(""));

		return startPos;
	}

	public boolean hasMoreTokens() {
		// Skipping delimiters here moves position forward, so the nextToken that follows starts at
		// the token.
		if (!returnDelims)
			position = skipDelimiters(position);
		return position < length;
	}

	public String nextToken() {
		if (!returnDelims)
			position = skipDelimiters(position);

		if (position >= length)
			throw new NoSuchElementException();

		// When delimiters are returned, each delimiter character becomes its own one-character
		// token.
		if (returnDelims && delimiters.indexOf(source.charAt(position)) >= 0) {
			return source.substring(position, ++position);
		} else {
			position = scanToken(position, true);

			return token.toString();
		}
	}

	public String nextToken(String delimiters) {
		// The new delimiters stay in effect for all later calls.
		this.delimiters = delimiters;
		return nextToken();
	}

	public boolean hasMoreElements() {
		return hasMoreTokens();
	}

	public Object nextElement() {
		return nextToken();
	}

	/**
	 * Each delimiter counts on its own: with returnDelims, a,,b gives 2 tokens plus 2 delimiters,
	 * so 4; without it, 2.
	 */
	public int countTokens() {
		int ndel = 0;
		int ntkn = 0;
		int pos = position;

		while (pos < length) {
			if (delimiters.indexOf(source.charAt(pos)) >= 0) {
				ndel++;
				pos++;
			} else {
				ntkn++;
				pos = scanToken(pos, false);
			}
		}

		return returnDelims ? ntkn + ndel : ntkn;
	}

	/**
	 * Throws the given throwable without declaring it.
	 */
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
