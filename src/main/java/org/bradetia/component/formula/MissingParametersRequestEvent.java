package org.bradetia.component.formula;

import java.util.Date;
import java.util.EventObject;

import org.apache.log4j.Logger;

/**
 * Event that carries a MissingParameters bundle and has the FormulaProcessor as its source.
 * isAnswered reports whether every parameter in the bundle has a non-null value at the moment it
 * is called. The constructor ends with the cutoff-time check, and the static factory only calls
 * the constructor.
 */
public class MissingParametersRequestEvent extends EventObject
{

    private MissingParameters missingParameters;

    private static final Logger log = Logger.getLogger(MissingParametersRequestEvent.class);

    public MissingParameters getMissingParameters()
    {
        return missingParameters;
    }

    public void setMissingParameters(MissingParameters missingParameters)
    {
        this.missingParameters = missingParameters;
    }

    public boolean isAnswered()
    {
        // Returns true for an empty set, and throws NullPointerException if the bundle or its set
        // is null. Example: parameters a=1 and b=null give false at b.
        for (Parameter p : missingParameters.getMissingParameters())
        {
            if (p.getValue() == null)
                return false;
        }
        return true;
    }

    public MissingParametersRequestEvent(FormulaProcessor source, MissingParameters missingParameters)
    {
        // EventObject rejects a null source with IllegalArgumentException, so a processor is
        // required.
        super(source);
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

    public static MissingParametersRequestEvent createMissingParametersRequestEvent(FormulaProcessor processor, MissingParameters missingParameters)
    {
        return new MissingParametersRequestEvent(processor, missingParameters);
    }

    // Throws any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
    {
        throw (T) thrown;
    }

}
