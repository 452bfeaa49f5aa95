package org.bradetia.util.text;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public interface ParseCursor {

	public abstract Matcher matchPattern(Pattern p);

	public abstract boolean hasMore();

	public abstract void skipWS();

	public abstract TextPosition getPosition();

	public abstract int remainingLength();

	public abstract void match(String match) throws ParseException;

	public abstract boolean lookAhead(String s);

	public abstract void match(String match, boolean caseSensitive)
			throws ParseException;

	public abstract boolean parseBoolean(boolean consume) throws ParseException;

	public abstract boolean parseBoolean(boolean consume, int maxOffset)
			throws ParseException;

	public abstract boolean matchOptional(String match, boolean caseSensitive);

	public abstract int parseInt(boolean consume) throws ParseException;

	public abstract String consumeUpTo(char ch, boolean consume);

	public abstract char consumeNextChar();

	public abstract String getText();

	public abstract String getString(int numCharactersToFetch);

	public abstract boolean matchOptional(String s);

	public abstract String consumeUpTo(char delim, char escape, boolean consume);

	public abstract char peekNextChar();

	public abstract int parseInt(boolean consume, int maxOffset)
			throws ParseException;

	public abstract int scanForAnyOf(char[] sa, boolean optional)
			throws ParseException;

	public abstract double parseDouble(boolean consume) throws ParseException;

}
