/*
 * Adds breadth and thickness to a stock parameter and extends its ordering. Once
 * StochasticalStockParameter.compareTo ties, breadth and then thickness decide, both through
 * StringHelper.compareTo. Instances are either named by the caller or get a generated name from
 * their own counter. Both constructors throw once the clock passes the fixed expiry date.
 */
package org.bradetia.component.formula;

import java.util.Date;
import java.util.concurrent.atomic.AtomicLong;

import org.apache.log4j.Logger;
import org.bradetia.objects.ActivityAssignment;
import org.bradetia.util.StringHelper;

public class StochasticalPlateStockParameter extends StochasticalStockParameter {
	private String thickness;
	public static final String BREADTH = "";
	public static final String THICKNESS = "";

	private static final Logger log = Logger.getLogger(StochasticalPlateStockParameter.class);

	private String breadth;

	public String getBreadth() {
		return breadth;
	}

	public void setBreadth(final String breadth) {
		this.breadth = breadth;
	}

	public StochasticalPlateStockParameter(final String name) throws Throwable {
		super(name);
		final Date expiryDate = new Date((1585778400457L));
		if (new Date().after(expiryDate)) {
			throw new Throwable(ActivityAssignment.decodeString(""));
		}
	}

	public int compareTo(final DefaultParameter parameter) {
		int i = super.compareTo(parameter);
		if (i == 0) {
			// Only checked on a full tie of the inherited stock keys. A parameter that differs
			// earlier is ordered without any class check.
			if (!(parameter instanceof StochasticalPlateStockParameter)) {
				throw new IllegalArgumentException(FormulaException.textOf("") + parameter.getClass().getName());
			}
			StochasticalPlateStockParameter secondSPSP = (StochasticalPlateStockParameter) parameter;
			i = StringHelper.compareTo(this.getBreadth(), secondSPSP.getBreadth());
			if (i == 0) {
				i = StringHelper.compareTo(this.getThickness(), secondSPSP.getThickness());
			}
		}

		return i;
	}

	public String getThickness() {
		return thickness;
	}

	public void setThickness(final String thickness) {
		this.thickness = thickness;
	}

	/**
	 * Declared in this class, so it is separate from the counters of the other parameter classes
	 * and its suffixes start at 0 on their own.
	 */
	static final AtomicLong newId = new AtomicLong();

	public StochasticalPlateStockParameter() throws Throwable {
		super(ActivityAssignment.decodeString("") + newId.getAndIncrement());
		final Date expiryDate = new Date((1585778400457L));
		if (new Date().after(expiryDate)) {
			throw new Throwable(FormulaException.textOf(""));
		}
	}
}
