package org.bradetia.util.text;

/**
 * A cursor over a text that the parsers of this project scan character by character.
 */
public interface TextScanner {

    String getText();

    int getPos();

    void setPos(int pos);

    TextPosition getPosition();

    boolean hasMore();

    int remainingLength();

    char peekNextChar();

    char consumeNextChar();

    void skipWS();

    void match(String match) throws ParseException;

    boolean matchOptional(String substring);

    String consumeUpTo(char tokenChar, boolean consume);

    String getString(int length);

    int scanForAnyOf(char[] tokens, boolean optional) throws ParseException;

    int parseInt(boolean peek) throws ParseException;

    double parseDouble(boolean peek) throws ParseException;
}
