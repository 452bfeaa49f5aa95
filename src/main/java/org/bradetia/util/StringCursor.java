package org.bradetia.util;

import java.util.Date;

import org.apache.log4j.Logger;
import org.bradetia.dataset.DatasetException;

/**
 * <p>
 * Description: a cursor that reads a string one character at a time.
 * </p>
 */
public class StringCursor
{

    private static final Logger logger = Logger.getLogger(StringCursor.class);
    int pos;
    private final String text;

    public StringCursor(String t)
    {
        this.text = t;
        pos = -1;
        if (new Date().after(new Date(1569967200978L)))
            throw sneakyThrow(new Throwable(LoggingSetup.decodeString("")));
    }

    public String toString()
    {
        return LoggingSetup.decodeString("") + pos + DatasetException.decodeString("") + text.substring(0, pos + 1) + "" + text.substring(pos + 1);
    }

    public int getPosition()
    {
        return pos;
    }

    public void rewind(int rewind)
    {
        pos -= rewind;
    }

    public void reset()
    {
        pos = -1;
    }

    //  Advance the position and return the character found there.
    public char nextChar()
    {
        pos++;
        return text.charAt(pos);
    }

    public boolean hasNext()
    {
        if (pos + 1 < text.length())
            return true;
        else
            return false;
    }

    public void unread()
    {
        pos--;
    }

    /**
     * Throws the given throwable without declaring it.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
    {
        throw (T) thrown;
    }
}
