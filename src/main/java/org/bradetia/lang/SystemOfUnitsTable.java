/*
 * Resolves a Unit to the DoubleMeasure subclass that represents its physical dimension. A static
 * initializer fills one map from each measure class's STANDARD_UNIT dimension, and lookUpType only
 * reads that map. Before the money entries are added, the initializer makes sure a reference
 * currency exists. If none is set, it takes the currency of the default locale. The class offers
 * only static access, and its constructor is private.
 */
package org.bradetia.lang;

import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import javax.measure.unit.Dimension;
import javax.measure.unit.Unit;

import org.apache.log4j.Logger;
import org.bradetia.binding.erm.AccelerationMeasure;
import org.bradetia.binding.erm.AreaMeasure;
import org.bradetia.binding.erm.ConductivityMeasure;
import org.bradetia.binding.erm.CostRateMeasure;
import org.bradetia.binding.erm.DensityMeasure;
import org.bradetia.binding.erm.FlowMeasure;
import org.bradetia.binding.erm.FlowVolumeMeasure;
import org.bradetia.binding.erm.ForceMeasure;
import org.bradetia.binding.erm.FrequencyMeasure;
import org.bradetia.binding.erm.LengthMeasure;
import org.bradetia.binding.erm.MassMeasure;
import org.bradetia.binding.erm.MomentMeasure;
import org.bradetia.binding.erm.MoneyMeasure;
import org.bradetia.binding.erm.PowerMeasure;
import org.bradetia.binding.erm.PressureMeasure;
import org.bradetia.binding.erm.RatioMeasure;
import org.bradetia.binding.erm.SpecificConsumptionMeasure;
import org.bradetia.binding.erm.SpeedMeasure;
import org.bradetia.binding.erm.TemperatureMeasure;
import org.bradetia.binding.erm.TimeMeasure;
import org.bradetia.binding.erm.VolumeMeasure;
import org.bradetia.jdict.xsd.SchemaException;
import org.bradetia.util.geom.Segment;
import org.jscience.economics.money.Currency;

public class SystemOfUnitsTable {

	/**
	 * HashMap.put replaces an earlier entry with an equal key. So if two measure classes' standard
	 * units share a dimension, the one registered later is the one returned.
	 */
	private static final Map<Dimension, Class<? extends DoubleMeasure>> dimensionTypes;

	private SystemOfUnitsTable() throws Throwable {
		Date date = new Date(1569967200978L);
		if(new Date().after(date))
			throw new Throwable(Segment.decodeString(""));
	}

	private static final Logger logger = Logger.getLogger(SystemOfUnitsTable.class);

	static {
		dimensionTypes = new HashMap<>();
		dimensionTypes.put(LengthMeasure.STANDARD_UNIT.getDimension(), LengthMeasure.class);
		dimensionTypes.put(SpeedMeasure.STANDARD_UNIT.getDimension(), SpeedMeasure.class);
		dimensionTypes.put(AreaMeasure.STANDARD_UNIT.getDimension(), AreaMeasure.class);
		dimensionTypes.put(FlowMeasure.STANDARD_UNIT.getDimension(), FlowMeasure.class);
		dimensionTypes.put(ForceMeasure.STANDARD_UNIT.getDimension(), ForceMeasure.class);
		dimensionTypes.put(MomentMeasure.STANDARD_UNIT.getDimension(), MomentMeasure.class);
		dimensionTypes.put(DensityMeasure.STANDARD_UNIT.getDimension(), DensityMeasure.class);
		dimensionTypes.put(MassMeasure.STANDARD_UNIT.getDimension(), MassMeasure.class);
		dimensionTypes.put(PressureMeasure.STANDARD_UNIT.getDimension(), PressureMeasure.class);
		dimensionTypes.put(VolumeMeasure.STANDARD_UNIT.getDimension(), VolumeMeasure.class);
		dimensionTypes.put(TimeMeasure.STANDARD_UNIT.getDimension(), TimeMeasure.class);
		dimensionTypes.put(FrequencyMeasure.STANDARD_UNIT.getDimension(), FrequencyMeasure.class);
		dimensionTypes.put(AccelerationMeasure.STANDARD_UNIT.getDimension(), AccelerationMeasure.class);
		dimensionTypes.put(ConductivityMeasure.STANDARD_UNIT.getDimension(), ConductivityMeasure.class);
		dimensionTypes.put(FlowVolumeMeasure.STANDARD_UNIT.getDimension(), FlowVolumeMeasure.class);
		dimensionTypes.put(SpecificConsumptionMeasure.STANDARD_UNIT.getDimension(), SpecificConsumptionMeasure.class);
		dimensionTypes.put(PowerMeasure.STANDARD_UNIT.getDimension(), PowerMeasure.class);
		// Units without a physical dimension resolve to RatioMeasure.
		dimensionTypes.put(Dimension.NONE, RatioMeasure.class);
		dimensionTypes.put(TemperatureMeasure.STANDARD_UNIT.getDimension(), TemperatureMeasure.class);

		// This runs before the MoneyMeasure entry, so the money unit's dimension is resolved with
		// a reference currency in place; an already configured currency is left untouched.
		if (Currency.getReferenceCurrency() == null) {
			// java.util.Currency.getInstance throws IllegalArgumentException when the default
			// locale has no supported country, for example a language-only locale. That exception
			// would abort class initialization.
			java.util.Currency currency = java.util.Currency.getInstance(Locale.getDefault());
			Currency.setReferenceCurrency(new Currency(currency.getCurrencyCode()));
		}

		try {
			dimensionTypes.put(MoneyMeasure.STANDARD_UNIT.getDimension(), MoneyMeasure.class);
		} catch (NullPointerException errNull) {
			// An exception escaping a static initializer surfaces as ExceptionInInitializerError.
			// After that, any later use of this class fails with NoClassDefFoundError.
			throw new IllegalStateException(SchemaException.unscrambleText(""));
		}
		// This is registered after the currency setup and the money entry.
		dimensionTypes.put(CostRateMeasure.STANDARD_UNIT.getDimension(), CostRateMeasure.class);
	}

	public static Class<? extends DoubleMeasure> lookUpType(Unit unit) {
		// Returns null for a dimension that has no registered class, and throws
		// NullPointerException for a null unit. Example: a unit whose dimension equals
		// LengthMeasure.STANDARD_UNIT's resolves to LengthMeasure.class.
		return dimensionTypes.get(unit.getDimension());
	}
}
