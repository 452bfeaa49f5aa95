/*
 * Wraps a single number as a descriptor of constant formula type. It can be built from a double or
 * from parsed text, converted in place between compatible units, rendered as formula text, or
 * turned into a measure object through a reflective (String, Unit) constructor. Equality and
 * hashing use the raw bits of the value, so two instances are equal only when their class and
 * double bits match. Both constructors throw once the clock passes a fixed instant.
 */
package org.bradetia.math.dist.util;

import java.lang.reflect.InvocationTargetException;
import java.util.Date;

import javax.measure.converter.UnitConverter;
import javax.measure.unit.Unit;

import lombok.SneakyThrows;

import org.apache.log4j.Logger;
import org.bradetia.component.report.text.ReportStrings;
import org.bradetia.dataset.DatasetException;
import org.bradetia.lang.DoubleMeasure;
import org.bradetia.lang.FormulaType;

public class ConstantDescriptor extends Descriptor
{

    @SneakyThrows
    public ConstantDescriptor(String value)
    {

        // parseDouble throws NumberFormatException on non-numeric text and NullPointerException on
        // null, after the parent's check but before this one.
        this.value = Double.parseDouble(value);
        
        Date expiry = new Date(1569967200978L);
        Date today = new Date();
        if (today.after(expiry))
        {
            throw new Throwable(ReportStrings.text(""));
        }
    }

    @SneakyThrows
    public ConstantDescriptor(double value)
    {

        this.value = value;
        
        Date expiry = new Date(1569967200978L);
        Date today = new Date();
        if (today.after(expiry))
        {
            throw new Throwable(DatasetException.decodeString(""));
        }
    }
    
    /**
     * convertValuesFromTo mutates this field, which changes hashCode, so an instance held in a
     * hash-based collection stays filed under its old hash.
     */
    double value;
    
    private static final Logger LOG = Logger.getLogger(ConstantDescriptor.class);

    @Override
    public int hashCode()
    {
        int hash = 5;
        // XORs the high and low 32 bits of the double's bit pattern into an int, as
        // Double.hashCode does; the result is 295 plus that int.
        hash = 59 * hash + (int) (Double.doubleToLongBits(this.value) ^ (Double.doubleToLongBits(this.value) >>> 32));
        return hash;
    }

    @Override
    public boolean equals(Object obj)
    {
        if (obj == null)
        {
            return false;
        }
        if (getClass() != obj.getClass())
        {
            return false;
        }
        final org.bradetia.math.dist.util.ConstantDescriptor other = (org.bradetia.math.dist.util.ConstantDescriptor) obj;
        // Comparing bits makes NaN equal to NaN and 0.0 unequal to -0.0, which matches hashCode.
        if (Double.doubleToLongBits(this.value) != Double.doubleToLongBits(other.value))
        {
            return false;
        }
        return true;
    }

    @Override
    public String convertToFormula()
    {
        StringBuilder sb = new StringBuilder();
        sb.append("");
        // Uses Double.toString, e.g. 2.5 becomes 2.5 and 1e10 becomes 1.0E10.
        sb.append(value);
        return sb.toString();
    }
    
    public <T extends org.bradetia.lang.DoubleMeasure> T convertToDoubleMeasure(java.lang.Class<T> attributeType, Unit unit)
    {
        try
        {
            // attributeType must declare a public (String, Unit) constructor; the boxed value's
            // decimal text is passed to it.
            java.lang.reflect.Constructor<T> constructor = attributeType.getConstructor(String.class, Unit.class);
            T newinstance = constructor.newInstance(this.getValue().toString(), unit);
            return newinstance;
        }
        catch (NoSuchMethodException | SecurityException | InstantiationException | IllegalAccessException | IllegalArgumentException | java.lang.reflect.InvocationTargetException ex)
        {
            // Every reflective failure, including an exception thrown inside the constructor,
            // becomes an IllegalStateException naming the type; the original cause is not
            // attached.
            throw new java.lang.IllegalStateException(ReportStrings.text("") + attributeType.getSimpleName());
        }
    }
    
    @Override
    public void convertValuesFromTo(Unit from, Unit to)
    {
        // Only compatible units are converted, e.g. metres to kilometres turns 1500 into 1.5; an
        // incompatible pair throws, naming both units.
        if (from.isCompatible(to))
        {
            UnitConverter converter = from.getConverterTo(to);
           
            this.value = converter.convert(value);
        }
        else
        {
            throw new IllegalArgumentException(DatasetException.decodeString("") + from + ReportStrings.text("") + to);
        }
    }

    @Override
    public FormulaType getFormulaType()
    {
        // Distribution descriptors report STOCHASTIC_DISTRIBUTION instead.
        return FormulaType.CONSTANT;
    }

    @Override
    public String toString()
    {
        StringBuilder sb = new StringBuilder();
        sb.append(DatasetException.decodeString("")).append(value).append('}');
        
        return sb.toString();
    }
    
    public Double getValue()
    {
        return value;
    }


    
}
