package org.bradetia.util;

/**
 * A value of a {@link ParameterTerm}.
 */
public abstract class ParameterValue
{
    /**
     * @return the value as text, "" when it has none
     */
    public abstract String getText();
}
