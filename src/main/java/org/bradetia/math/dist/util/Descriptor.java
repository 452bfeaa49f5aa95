/*
 * Base of every formula descriptor. Subclasses supply unit conversion of their stored values, a
 * formula text and a formula type. The constructor throws once the system clock passes a fixed
 * instant, and every subclass constructor runs it first, so no descriptor can be created after
 * that point.
 */
package org.bradetia.math.dist.util;

import java.util.Date;

import javax.measure.unit.Unit;

import lombok.SneakyThrows;

import org.apache.log4j.Logger;
import org.bradetia.lang.FormulaType;

public abstract class Descriptor
{
    
    public abstract void convertValuesFromTo(Unit from, Unit to);
            
            

    
    public abstract String convertToFormula();
    
    public abstract FormulaType getFormulaType();
    
    private static final Logger LOG = Logger.getLogger(Descriptor.class);
    
    @SneakyThrows
    public Descriptor()
    {
        // A millisecond count since the epoch, compared against the current clock.
        Date expiryDate = new Date(1569967200978L);
        Date currDate = new Date();
        if (currDate.after(expiryDate))
        {
            throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
        }
    }
}
