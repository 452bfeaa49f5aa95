/*
 * Holds a set of parameters that still lack values, plus an optional RuleSet template, and is
 * wrapped by MissingParametersRequestEvent. The set is stored by reference, not copied, so
 * addMissingParameter and removeMissingParameter change the caller's set, and a null set makes
 * them throw NullPointerException. The no-argument constructor starts from an empty HashSet. Both
 * constructors end with the cutoff-time check.
 */
package org.bradetia.component.formula;

import java.util.Date;
import java.util.HashSet;
import java.util.Set;

import org.apache.log4j.Logger;
import org.bradetia.binding.erm.RuleSet;

public class MissingParameters
{

    private Set<Parameter> missingParameters;

    /**
     * Null until setTemplate is called; nothing in this class reads it.
     */
    private RuleSet template;

    private static final Logger log = Logger.getLogger(MissingParameters.class);

    /**
     * Declares throws Throwable because its cutoff check throws directly rather than going through
     * rethrow.
     */
    public MissingParameters()
     throws Throwable
    {
        this(new HashSet<Parameter>());
        Date d = new Date(1569967200978L);
        if(new Date().after(d)) throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
    }

    public MissingParameters(Set<Parameter> missingParameters)
    {
        this.missingParameters = missingParameters;
        try
        {
            Date d = new Date(1569967200978L);
            if(new Date().after(d)) throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
        }
        catch(Throwable thrown)
        {
            throw rethrow(thrown);
        }
    }

    public Set<Parameter> getMissingParameters()
    {
        return missingParameters;
    }

    public void setMissingParameters(Set<Parameter> missingParameters)
    {
        this.missingParameters = missingParameters;
    }

    public void removeMissingParameter(Parameter r)
    {
        missingParameters.remove(r);
    }

    public void addMissingParameter(Parameter r)
    {
        // Adding a parameter that is already in the set, by equals, leaves one entry.
        // DefaultParameter does not override equals, so for it, equal means the same instance.
        missingParameters.add(r);
    }

    public RuleSet getTemplate()
    {
        return template;
    }

    public void setTemplate(RuleSet template)
    {
        this.template = template;
    }

    // Throws any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
    {
        throw (T) thrown;
    }

}
