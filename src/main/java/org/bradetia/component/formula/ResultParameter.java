package org.bradetia.component.formula;

import java.util.Date;

import org.apache.log4j.Logger;

/**
 * Subclass of DefaultParameter with no fields or methods of its own. Each constructor forwards to
 * the matching DefaultParameter constructor and then repeats the cutoff-time check. Past the
 * cutoff, the superclass constructor throws first, so the check here is never reached.
 */
public class ResultParameter extends DefaultParameter
{

    private static final Logger log = Logger.getLogger(ResultParameter.class);

    public ResultParameter(String name, Object value, Parameter.AccessMode acceptResetFromTemplate)
    {
        // acceptResetFromTemplate becomes the access mode, so passing RO makes setValue, unSet and
        // setAskUser throw.
        super(name, value, acceptResetFromTemplate);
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

    public ResultParameter(String name, Object value, Class declaredType, Parameter.AccessMode acceptResetFromTemplate)
    {
        // declaredType goes through setType while nothing is declared yet, so any class is
        // accepted, even one the value does not fit.
        super(name, value, declaredType, acceptResetFromTemplate);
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

    public ResultParameter(String name, Object value)
    {
        // Uses RW mode and no declared type.
        super(name, value);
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

    public ResultParameter(String name)
    {
        // Starts unset, in RW mode, with no declared type.
        super(name);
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

    public ResultParameter(Parameter p)
    {
        // Copies name, value and type through DefaultParameter(Parameter); the access mode comes
        // from the source only when the source is a DefaultParameter.
        super(p);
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

    // Throws any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
    {
        throw (T) thrown;
    }
}
