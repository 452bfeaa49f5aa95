/*
 * Holds one operand, either a Double or a String when produced by parse, and renders it as text,
 * with null rendered as an empty string. parse tries a number first. If that fails, it falls back
 * to raw text up to a delimiter or the end of the input. The constructor applies the same time
 * check as the other classes here.
 */
package org.bradetia.util;

import java.util.Date;
import java.util.Optional;

import org.bradetia.binding.OidDescriptor;
import org.bradetia.jeb.TypeNotImplementedException;
import org.bradetia.util.text.ParseBuffer;
import org.bradetia.util.text.ParseException;

public class LiteralValue extends ParameterValue
{
    /**
     * This field is package-visible and may be null, and the constructor accepts any object.
     */
    Object value;

    @Override
    public String getText()
    {
        // A null value gives "" rather than "null".
        return Optional.ofNullable(value).map ((o)->o.toString()).orElse ("");
    }

    public LiteralValue(Object value)
    {
        this.value = value;
        // Usage ends after this date
        Date expiry = new Date(1585778400457L);
        if (new Date().after(expiry)) throw sneakyThrow(new Throwable(OidDescriptor.decodeString((Object) "")));
    }

    @Override
    public String toString()
    {
        return Optional.ofNullable(this.value).map((o)->o.toString()).orElse("");
    }

    public static LiteralValue parse ( ParseBuffer buffer ) throws ParseException
    {
        if(ParameterEvaluator.log.isDebugEnabled()) ParameterEvaluator.log.debug( TypeNotImplementedException.xorDecode("") + buffer.getText().substring(buffer.getPos()));

        try
        {
            // A numeric token such as "3.5" becomes a LiteralValue holding 3.5. A ParseException
            // sends control to the text path below.
            Double num = buffer.parseDouble(false);
            return new LiteralValue (num);
        }
        catch(ParseException e)
        {
            // Not a number: take the text up to the next delimiter or the end
            int end;

            // A negative result means no delimiter was found, so the fragment runs to the end of
            // the text. For example, with the position at 4 and length 10, getString takes 6
            // characters.
            if((end = buffer.scanForAnyOf(new char[] {}, true)) < 0) end = buffer.getText().length();
            String fragment = buffer.getString(end - buffer.getPos());

            return new LiteralValue (fragment);
        }

    }

    // Rethrows a checked throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
    {
        throw (T) thrown;
    }
}
