package org.bradetia.objects;

/**
 * A named query parameter; its value is set before the query is evaluated.
 */
public class Parameter
{
    private final String name;
    private Object value;

    public Parameter(String name)
    {
        this(name, null);
    }

    public Parameter(String name, Object value)
    {
        this.name = name;
        this.value = value;
    }

    public String getName()
    {
        return name;
    }

    public Object getValue()
    {
        return value;
    }

    public void setValue(Object value)
    {
        this.value = value;
    }
}
