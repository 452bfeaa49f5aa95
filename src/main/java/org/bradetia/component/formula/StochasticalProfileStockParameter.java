/*
 * Adds a single string key, typeX, to the stock parameter and uses it as the last ordering step
 * after StochasticalStockParameter.compareTo ties. Names are given by the caller or built from a
 * prefix plus a per-class counter. Construction throws once the clock passes the fixed expiry
 * date.
 */
package org.bradetia.component.formula;

import java.util.Date;
import java.util.concurrent.atomic.AtomicLong;

import org.apache.log4j.Logger;
import org.bradetia.dataset.RepositoryException;
import org.bradetia.jeb.TypeNotImplementedException;
import org.bradetia.util.StringHelper;

public class StochasticalProfileStockParameter extends StochasticalStockParameter {
	static final AtomicLong newId = new AtomicLong();

	public static final String TYPE_X = "";
	private static final Logger log = Logger.getLogger(StochasticalProfileStockParameter.class);

	/**
	 * Each call takes the next value of newId, starting at 0, so generated names differ by suffix
	 * within one run.
	 */
	public StochasticalProfileStockParameter() throws Throwable {
		super(RepositoryException.decode("") + newId.getAndIncrement());
		final Date expiryDate = new Date((1585778400457L));
		if (new Date().after(expiryDate)) {
			throw new Throwable(TypeNotImplementedException.decodeString(""));
		}
	}

	public void setTypeX(String typeX) {
		this.typeX = typeX;
	}

	public String getTypeX() {
		return typeX;
	}

	private String typeX;

	public StochasticalProfileStockParameter(final String name) throws Throwable {
		super(name);
		final Date expiryDate = new Date((1585778400457L));
		if (new Date().after(expiryDate)) {
			throw new Throwable(RepositoryException.decode(""));
		}
	}

	public int compareTo(final DefaultParameter parameter) {
		int i = super.compareTo(parameter);
		if (i == 0) {
			// A tie on the inherited stock keys with a stock parameter of another class is an
			// error, not an equal result.
			if (parameter instanceof StochasticalProfileStockParameter) {
				StochasticalProfileStockParameter secondSPSP = (StochasticalProfileStockParameter) parameter;
				i = StringHelper.compareTo(this.getTypeX(), secondSPSP.getTypeX());
			} else {
				throw new IllegalArgumentException(TypeNotImplementedException.decodeString("") + parameter.getClass().getName());
			}
		}

		return i;
	}
}
