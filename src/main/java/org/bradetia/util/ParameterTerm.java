package org.bradetia.util;

import org.bradetia.util.text.ParseBuffer;
import org.bradetia.util.text.ParseException;

/**
 * One term of a {@link ParameterList}: a value, optionally guarded by a comparison
 * ({@code condition ? value}); a guarded value counts only while its condition holds.
 */
public class ParameterTerm
{
    private final ComparisonTerm condition;
    private final ParameterValue value;

    public ParameterTerm(ComparisonTerm condition, ParameterValue value)
    {
        this.condition = condition;
        this.value = value;
    }

    public static ParameterTerm parse(ParseBuffer buffer) throws ParseException
    {
        buffer.skipWS();
        int start = buffer.getPos();
        ComparisonTerm condition;
        try
        {
            condition = ComparisonTerm.parse(buffer);
            buffer.skipWS();
            buffer.match("?");
        }
        catch (ParseException | IndexOutOfBoundsException e)
        {
            // no condition: the whole term is the value
            condition = null;
            buffer.setPos(start);
        }
        return new ParameterTerm(condition, LiteralValue.parse(buffer));
    }

    public ComparisonTerm getCondition()
    {
        return condition;
    }

    /**
     * @return the text of the value, or null when its condition does not hold
     */
    public String getValue()
    {
        return condition == null || condition.evaluate() ? value.getText() : null;
    }

    @Override
    public String toString()
    {
        return condition == null ? value.toString() : condition + " ? " + value;
    }
}
