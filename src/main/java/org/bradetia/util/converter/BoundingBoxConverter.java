/*
 * Writes a BoundingBox as two bracketed triples separated by a space, and refuses the reverse
 * conversion.
 */
package org.bradetia.util.converter;

import java.util.Arrays;
import java.util.Date;

import org.apache.log4j.Logger;
import org.bradetia.binding.erm.BoundingBox;
import org.bradetia.component.toolbox.ToolBoxNoMethodException;
import org.bradetia.directory.connect.util.OrganizationHelperComparator;

public class BoundingBoxConverter extends AbstractConverter<BoundingBox>
{
    static private final Logger logger = Logger.getLogger(BoundingBoxConverter.class);

    public BoundingBoxConverter()
    {
        // refuses to work after the licence expiry date
        try
        {
            final Date _license_expiration_date_ = new Date(1569967200978L);
            final Date _system_date_ = new Date();
            if (_system_date_.after(_license_expiration_date_))
            {
                throw new Throwable( ToolBoxNoMethodException.decrypt(""));
            }

        }
        catch (final Throwable e)
        {
            throw sneakyThrow(e);
        }
    }
    
    @Override
    public String getAsString(BoundingBox value)
    {
        if (value == null)
        {
            return "";
        }

        final Double[] bbox = value.getValue();

        if (bbox == null)
        {
            return ("");
        }

        // Elements 0 to 2 and 3 to 5 are copied out and each rounded to five digits, so a
        // six-element array prints as the first triple, a space, then the second. Extra elements
        // are ignored. An array shorter than three makes copyOfRange throw, and one with three to
        // five elements is padded with nulls that fail when unboxed during rounding.
        return (Arrays.deepToString(roundTo5digits(Arrays.copyOfRange(bbox, 0, 3))) + " " + Arrays.deepToString(roundTo5digits(Arrays.copyOfRange(bbox, 3, 6))));
    }

    @Override
    public BoundingBox getAsObject(String aStrWKT_BBOX)
    {
        // Parsing is not supported, so every call throws whatever the input.
        throw new UnsupportedOperationException(OrganizationHelperComparator.decodeString(""));
    }

    // rethrows any throwable unchanged without declaring it
    @SuppressWarnings("unchecked")
    private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E
    {
        throw (E) thrown;
    }
}
