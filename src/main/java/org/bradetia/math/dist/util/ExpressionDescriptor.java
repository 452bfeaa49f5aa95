/*
 * A Descriptor whose formula type is EXPRESSION. It supports neither unit conversion nor formula
 * rendering: both methods throw UnsupportedOperationException. Its public constructor checks the
 * current time against a fixed instant.
 */
package org.bradetia.math.dist.util;

import java.util.Date;

import javax.measure.unit.Unit;

import org.apache.log4j.Logger;
import org.bradetia.dataset.DatasetException;
import org.bradetia.lang.FormulaType;
import org.bradetia.util.PatternBasedComparator;

public class ExpressionDescriptor extends Descriptor {

	private static final Logger logger = Logger.getLogger(ExpressionDescriptor.class);

	@Override
	public void convertValuesFromTo(Unit fromUnit, Unit toUnit) {
		throw new UnsupportedOperationException(PatternBasedComparator.unscrambleString(""));
	}

	@Override
	public FormulaType getFormulaType() {
		return FormulaType.EXPRESSION;
	}

	@Override
	public String convertToFormula() {

		throw new UnsupportedOperationException(DatasetException.decodeString(""));

	}

	/**
	 * Unlike the distribution descriptors, this constructor does not route the error through
	 * sneakyThrow but declares throws Throwable, so every caller must catch or declare Throwable.
	 */
	public ExpressionDescriptor() throws Throwable {
		// refuses to run after the expiry date
		Date expiration1 = new Date(1569967200978L);

		if (new Date().after(expiration1)) {
			throw new Throwable(PatternBasedComparator.unscrambleString(""));
		}
	}

}
