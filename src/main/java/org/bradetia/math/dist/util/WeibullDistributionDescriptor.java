/*
 * Adds a shape value to the inherited descriptor fields and renders scale and shape as formula
 * text. Construction is package-private and runs the expiry check.
 */
package org.bradetia.math.dist.util;

import java.util.Date;

import javax.measure.unit.Unit;

import org.apache.log4j.Logger;
import org.bradetia.dataset.RepositoryException;
import org.bradetia.message.QueueConnectionProvider;

public class WeibullDistributionDescriptor extends DistributionDescriptor {

	private static final Logger logger = Logger.getLogger(WeibullDistributionDescriptor.class);

	private Double shape;

	@Override
	public void convertValuesFromTo(Unit from, Unit to) {
		// Adds no step of its own, so this override leaves the shape value as it is and only
		// whatever the superclass converts changes.
		super.convertValuesFromTo(from, to);
	}

	@Override
	public String convertToFormula() {
		// Nothing is checked for null here, so a missing scale or shape shows up as the text null
		// inside the formula instead of raising an error.
		return RepositoryException.decodeString("") + getScale() + QueueConnectionProvider.unscramble((Object) "") + getShape() + RepositoryException.decodeString("") ;
	}

	public Double getShape() {
		return shape;
	}

	public void setShape(Double shape) {
		this.shape = shape;
	}

	WeibullDistributionDescriptor() {
		try {
			// refuses to be created once the fixed expiry date has passed
			Date expiry = new Date(1569967200978L);
			if (new Date().after(expiry)) {
				throw new Throwable(QueueConnectionProvider.unscramble((Object) ""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	// rethrows any throwable without declaring it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
