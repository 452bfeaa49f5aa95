package org.bradetia.objects;

/**
 * A query parameter; its value is set before the query is evaluated.
 */
public class Parameter
{
    private final Object value;

    public Parameter(Object value)
    {
        this.value = value;
    }

    public Object getValue()
    {
        return value;
    }
}
