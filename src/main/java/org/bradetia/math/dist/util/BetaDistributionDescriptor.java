/*
 * Describes a beta distribution on top of the shared mean, deviation, offset and scale fields.
 * Missing alpha and beta are derived lazily from the mean and variance, and a missing deviation is
 * derived from alpha, beta, scale and offset; each result is cached once computed.
 * convertToFormula builds its text through the getters, so calling it can trigger and store these
 * derivations. Construction throws once the system clock passes a fixed instant.
 */
package org.bradetia.math.dist.util;

import java.util.Date;

import javax.measure.unit.Unit;

import lombok.SneakyThrows;

import org.apache.log4j.Logger;
import org.bradetia.math.dist.BetaDistributionParameters;
import org.bradetia.util.AttributeMap;
import org.bradetia.util.geom.Segment;

public class BetaDistributionDescriptor extends DistributionDescriptor
{

    @SneakyThrows
    public BetaDistributionDescriptor()
    {
        Date expiry = new Date(1569967200978L);
        Date today = new Date();
        if (today.after(expiry))
        {
            throw new Throwable(Segment.decodeString(""));
        }
    }
    
    /**
     * Shape values are cached here; null means neither set nor derived yet.
     */
    private Double alpha;
    private Double beta;

    private static final Logger LOG = Logger.getLogger(BetaDistributionDescriptor.class);

    @Override
    public void convertValuesFromTo(Unit from, Unit to)
    {
        // The parent rescales min, mean, max, deviation and offset; alpha, beta and scale are left
        // unchanged.
        super.convertValuesFromTo(from, to);
    }
    
    @Override
    public String convertToFormula()
    {
        // Interleaves alpha, beta, offset and scale with fixed separator strings; getAlpha and
        // getBeta may compute and cache values during this call.
        StringBuilder sb = new StringBuilder();
        sb.append(AttributeMap.xorDecode(""));
        sb.append(getAlpha());
        sb.append(Segment.decodeString(""));
        sb.append(getBeta());
        sb.append(AttributeMap.xorDecode(""));
        sb.append(getOffset());
        sb.append(Segment.decodeString(""));
        sb.append(getScale());
        sb.append(AttributeMap.xorDecode(""));
        return sb.toString();
    }

    @Override
    public Double getStandardDeviation()
    {
        // Computed once from the raw alpha, beta, scale and offset fields (not their getters),
        // then stored in the parent so later calls return the cached value.
        if (super.getStandardDeviation() == null)
        {
            Double sd = Math.sqrt(BetaDistributionParameters.getVariance(alpha, beta, scale, offset));
            this.setStandardDeviation(sd);
        }
        return super.getStandardDeviation();
    }

    public Double getAlpha()
    {
        if (alpha == null)
        {
            // Variance is the squared deviation, e.g. 0.1 gives 0.01; without a stored deviation,
            // getStandardDeviation computes one from the alpha field, which is still null here.
            Double variance = Math.pow(this.getStandardDeviation(), 2);
            alpha = BetaDistributionParameters.getAlpha(this.getMean(), variance);
        }
        return alpha;
    }

    public Double getBeta()
    {
        if (beta == null)
        {
            Double variance = Math.pow(this.getStandardDeviation(), 2);
            beta = BetaDistributionParameters.getBeta(this.getMean(), variance);
        }
        return beta;
    }

    /**
     * Setting alpha directly skips derivation, and a deviation already cached in the parent is not
     * cleared.
     */
    public void setAlpha(Double alpha)
    {
        this.alpha = alpha;
    }

    public void setBeta(Double beta)
    {
        this.beta = beta;
    }

}
