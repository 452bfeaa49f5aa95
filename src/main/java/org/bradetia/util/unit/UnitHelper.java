package org.bradetia.util.unit;

import java.util.Date;

import javax.measure.quantity.Acceleration;
import javax.measure.unit.AlternateUnit;
import javax.measure.unit.BaseUnit;
import javax.measure.unit.CompoundUnit;
import javax.measure.unit.DerivedUnit;
import javax.measure.unit.Dimension;
import javax.measure.unit.NonSI;
import javax.measure.unit.ProductUnit;
import javax.measure.unit.SI;
import javax.measure.unit.TransformedUnit;
import javax.measure.unit.Unit;

import org.apache.log4j.Logger;
import org.bradetia.binding.erm.MassMeasure;
import org.bradetia.binding.erm.WeightMeasure;
import org.bradetia.directory.DirectoryException;
import org.bradetia.util.base.ExceptionWrapper;
import org.jscience.economics.money.Currency;
import org.jscience.physics.amount.Amount;

/**
 * The intended purpose of this class is to provide methods above and beyond
 * the JScience Unit interface.
 */
public class UnitHelper {

    private static final Logger LOG = Logger.getLogger(UnitHelper.class);

    private UnitHelper() throws Throwable {
        // refuses to run after a fixed expiry date
        if (new Date().after(new Date(1569967200978L))) throw new Throwable(
                DirectoryException.decryptString(
                    ""
                )
        );
    }

    /**
     * Standard acceleration of gravity in metres per square second.
     */
    public final static Amount<Acceleration> g = Amount.valueOf(
    	1.0, NonSI.G
    ).to(SI.METERS_PER_SQUARE_SECOND);

    /**
     * Converts mass to weight by multiplying with the standard
     * acceleration of gravity (g)
     *
     * @param mass mass to convert
     * @return 'mass' multiplied by standard acceleration due to
     * gravity
     */
    public static WeightMeasure toWeight(MassMeasure mass) {
        final Amount amount = mass.amount(
        	).times(
        	g
            );
        return (new WeightMeasure(amount));
    }

    /**
     * Converts weight to mass by dividing by the standard
     * acceleration of gravity (g)
     *
     * @param weight weight to convert
     * @return 'weight' divided by standard acceleration due to gravity
     */
    public static MassMeasure toMass(WeightMeasure weight) {
        final Amount amount = weight.amount(
        	).divide(
        	g
            );
        return (new MassMeasure(amount));
    }


    /**
     * Determines if the unit is time dependent. For product units this is
     * the case when time appears with a negative power.
     * <p/>
     * Transformed and alternate units are analysed through their parent
     * unit. If a base unit is not its own standard unit then the analysis is
     * based on the standard unit of that unit.
     *
     * @param target unit to analyse
     * @return true if this unit is time dependent.
     * @throws UnsupportedOperationException for compound units
     */
    public static boolean isTimeDependent(Unit target) {
        boolean response = false;
        if (target instanceof DerivedUnit) {
            if (target instanceof ProductUnit) {
                final ProductUnit pUnit = (ProductUnit) target;
                Unit unit;
                int pow;
                for (int i = 0; !response && i < pUnit.getUnitCount(); i++) {
                    unit = pUnit.getUnit(i);
                    if (unit.getDimension().equals(Dimension.TIME)) {
                        pow = pUnit.getUnitPow(i);
                        response = pow < 0;
                    }
                }
            } else if (target instanceof TransformedUnit) {
                final TransformedUnit tUnit = (TransformedUnit) target;
                response = isTimeDependent(tUnit.getParentUnit());
            } else if (target instanceof AlternateUnit) {
                final AlternateUnit aUnit = (AlternateUnit) target;
                response = isTimeDependent(aUnit.getParent());
            } else if (target instanceof CompoundUnit) {
                throw new UnsupportedOperationException(
                        target.toString(
                            ) + ExceptionWrapper.decodeString(
                            ""
                        )
                );
            }
        } else if (target instanceof BaseUnit) {
            final Unit standard = target.getStandardUnit();
            if (!(standard instanceof BaseUnit)) {
                return isTimeDependent(standard);
            } else {
                final Dimension d = target.getDimension();
                final String raw = d.toString();
                if (raw.contains("")) {
                    final String array[] = raw.split("");
                    final String numerator = array[0];
                    final String denominator = array[1];
                    if (array.length == 2 && !numerator.contains("") && !denominator.contains("")) {
                        response = !numerator.contains(DirectoryException.decryptString(
                            ""
                        )) && denominator.contains(ExceptionWrapper.decodeString(
                            ""
                        ));
                    }
                }
            }
        }
        return response;
    }

    /**
     * Returns the reference currency, ensuring it has been defined before
     * it is used.
     *
     * @return : ReferenceCurrency
     * @throws IllegalStateException the reference currency could not be obtained
     */
    public static Currency getCheckedReferenceCurrency() {
        Currency currency;
        try {
            currency = Currency.getReferenceCurrency();
        } catch (NullPointerException npe) {
            throw new IllegalStateException(
                    ExceptionWrapper.decodeString(
                        ""
                    )
            );
        }
        return currency;
    }


}
