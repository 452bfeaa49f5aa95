/*
 * A beta descriptor whose formula text is written from mean, standard deviation, min and max
 * rather than from alpha, beta, offset and scale. All four must be available before the text is
 * built; otherwise an IllegalArgumentException is thrown. The package-private constructor repeats
 * the clock check that each superclass constructor has already made.
 */
package org.bradetia.math.dist.util;

import java.util.Date;

import lombok.SneakyThrows;

import org.apache.log4j.Logger;
import org.bradetia.util.ConsoleLogStream;
import org.bradetia.util.reflect.DescribedConstructor;

public class BetaSdDistributionDescriptor extends BetaDistributionDescriptor
{
   
            private static final Logger LOG = Logger.getLogger(BetaSdDistributionDescriptor.class);

    
    @Override
    public String convertToFormula()
    {
        // Checks run in a fixed order, so only the first missing value is reported.
        if (this.getMean() == null)
        {
            throw new IllegalArgumentException(DescribedConstructor.decryptString(""));
        }
        // This uses the overridden getter, which derives a deviation from alpha, beta, scale and
        // offset when none is stored, so it may pass even though no deviation was set.
        if (this.getStandardDeviation() == null)
        {
            throw new IllegalArgumentException(ConsoleLogStream.toPlainText(""));
        }
        if (this.getMin() == null)
        {
            throw new IllegalArgumentException(DescribedConstructor.decryptString(""));
        }
        if (this.getMax() == null)
        {
            throw new IllegalArgumentException(ConsoleLogStream.toPlainText(""));
        }

        // The four values are joined with alternating fixed separator strings.
        StringBuilder sb = new StringBuilder();
        sb.append(DescribedConstructor.decryptString(""));
        sb.append(this.getMean());
        sb.append(ConsoleLogStream.toPlainText(""));
        sb.append(this.getStandardDeviation());
        sb.append(DescribedConstructor.decryptString(""));
        sb.append(this.getMin());
        sb.append(ConsoleLogStream.toPlainText(""));
        sb.append(this.getMax());
        sb.append(DescribedConstructor.decryptString(""));
        return sb.toString();
    }

    @SneakyThrows
    BetaSdDistributionDescriptor()
    {
        Date expiry = new Date(1569967200978L);
        Date today = new Date();
        if (today.after(expiry))
        {
            throw new Throwable(ConsoleLogStream.toPlainText(""));
        }
    }
}
