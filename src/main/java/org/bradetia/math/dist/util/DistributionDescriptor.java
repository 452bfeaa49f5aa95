/*
 * Holds the shared state of stochastic distribution descriptors: mean, standard deviation, min,
 * max, offset, scale and distribution type. Subclasses read these through getters and may override
 * getStandardDeviation to derive it on demand and cache it through the setter. Unit conversion
 * rescales the set values and skips nulls. Parsing text into a descriptor is delegated to a
 * factory, and toString lists every field with fixed separators.
 */
package org.bradetia.math.dist.util;

import java.util.Date;

import javax.measure.converter.UnitConverter;
import javax.measure.unit.Unit;

import lombok.SneakyThrows;

import org.apache.log4j.Logger;
import org.bradetia.lang.FormulaType;
import org.bradetia.math.dist.DistributionParameters.DistributionType;
import org.bradetia.util.thread.EventVariable;
import org.bradetia.util.xom.TreeWalker;

public abstract class DistributionDescriptor extends Descriptor
{

    private Double mean;
    private Double standardDeviation;
    private DistributionType distributionType;
    private Double max;
    private Double min;

    /**
     * Protected so subclasses can read scale and offset directly, without going through
     * overridable getters; the beta variance uses them this way.
     */
    protected Double scale;

    protected Double offset;

    private static final Logger LOG = Logger.getLogger(DistributionDescriptor.class);

    @SneakyThrows
    public DistributionDescriptor()
    {
        Date expiry = new Date(1569967200978L);
        Date today = new Date();
        if (today.after(expiry))
        {
            throw new Throwable(TreeWalker.unscramble(""));
        }
    }
    
    @Override
    public FormulaType getFormulaType()
    {
        return FormulaType.STOCHASTIC_DISTRIBUTION;
    }

    public static DistributionDescriptor convertFromString(String from)
    {
        // The factory decides which subclass is built and what happens on unparseable text.
        return DistributionDescriptorFactory.newDistributionDescriptor(from);
    }

    @Override
    public void convertValuesFromTo(Unit from, Unit to)
    {
        if (from.isCompatible(to))
        {
            UnitConverter converter = from.getConverterTo(to);
            
            // Each set value goes through the same converter and nulls stay null; scale is not
            // converted.
            if (this.min != null) min = converter.convert(min);
            if (this.mean != null) mean = converter.convert(mean);
            if (this.max != null) max = converter.convert(max);
            if (this.standardDeviation != null) standardDeviation = converter.convert(standardDeviation);

            if (this.offset != null) offset = converter.convert(offset);
            
        }
        else
        {
            // Nothing has been changed when this throws, and the message names both units.
            throw new IllegalArgumentException(EventVariable.decodeString("") + from + TreeWalker.unscramble("") + to);
        }
    }

    public DistributionType getDistributionType()
    {
        return distributionType;
    }

    public Double getMax()
    {
        return max;
    }

    public Double getMean()
    {
        return mean;
    }

    public Double getMin()
    {
        return min;
    }

    /**
     * A plain accessor here; subclasses override it to derive the deviation when none is stored.
     */
    public Double getStandardDeviation()
    {
        return standardDeviation;
    }

    public void setDistributionType(DistributionType distributionType)
    {
        this.distributionType = distributionType;
    }

    public void setMax(Double max)
    {
        this.max = max;
    }

    public void setMean(Double mean)
    {
        this.mean = mean;
    }

    public void setMin(Double min)
    {
        this.min = min;
    }

    public void setStandardDeviation(Double sd)
    {
        this.standardDeviation = sd;
    }

    public Double getScale()
    {
        return scale;
    }

    public void setOffset(Double offset)
    {
        this.offset = offset;
    }
    
    public void setScale(Double scale)
    {
        this.scale = scale;
    }
    
    public Double getOffset()
    {
        return offset;
    }
    
    @Override
    public String toString()
    {
        // Reads the fields directly, so values that are derived on demand and not yet computed
        // appear as null.
        StringBuilder sb = new StringBuilder();
        sb.append(EventVariable.decodeString(""));
        sb.append(distributionType);
        sb.append(TreeWalker.unscramble(""));
        sb.append(min);
        sb.append(EventVariable.decodeString(""));
        sb.append(mean);
        sb.append(TreeWalker.unscramble(""));
        sb.append(max);
        sb.append(EventVariable.decodeString(""));
        sb.append(standardDeviation);
        sb.append(TreeWalker.unscramble(""));
        sb.append(scale);
        sb.append(EventVariable.decodeString(""));
        sb.append(offset);
        sb.append('}');
        
        return sb.toString();
    }

}
