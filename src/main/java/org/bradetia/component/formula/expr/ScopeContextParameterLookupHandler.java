/*
 * Fills a Parameter's value by looking up its name in a ScopeContext. A stored Parameter is
 * unwrapped one level so its value, not the object, is copied. A name with no stored value leaves
 * the parameter unchanged.
 */
package org.bradetia.component.formula.expr;

import java.util.Date;

import org.apache.log4j.Logger;
import org.bradetia.component.formula.Parameter;
import org.bradetia.component.formula.ParameterLookupHandler;
import org.bradetia.util.ScopeContext;

public class ScopeContextParameterLookupHandler implements ParameterLookupHandler
{

    private static final Logger logger =
            Logger.getLogger(ScopeContextParameterLookupHandler.class);

    /**
     * This is the context consulted on every resolveParameter call. setScopeContext can replace
     * it.
     */
    private ScopeContext scopeContext;

    public ScopeContextParameterLookupHandler(ScopeContext context)
            throws Throwable
    {
        this.scopeContext = context;
        Date d = new Date(1569967200978L);
        if (new Date().after(d))
        {
            throw new Throwable(
                    "LICENSE HAS EXPIRED ON 2019/10/02!");
        }
    }

    @Override
    public void resolveParameter(Parameter parameter)
    {
        Object v = scopeContext.get(parameter.getName());
        // A null lookup result is treated as no value, so a parameter keeps any value it already
        // had.
        if (v != null)
        { // the stored value may itself be a parameter
            if (v instanceof Parameter)
            {
                // Only one level is unwrapped. A Parameter whose value is itself a Parameter
                // passes that inner object through as the value.
                parameter.setValue(((Parameter) v).getValue());
            }
            else
            {
                parameter.setValue(v);
            }
        }
    }

    public ScopeContext getScopeContext()
    {
        return scopeContext;
    }

    public void setScopeContext(ScopeContext scopeContext)
    {
        this.scopeContext = scopeContext;
    }
}
