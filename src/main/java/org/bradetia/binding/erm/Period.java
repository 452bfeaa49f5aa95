/*
 * Pairs a PeriodType with a Double multiplier, each read and written through a single getter and
 * setter.
 */
package org.bradetia.binding.erm;

import org.bradetia.binding.BoundObjectInstance;

public interface Period extends BoundObjectInstance {
	String MULTIPLIER="multiplier";
	String PERIODTYPE="periodType";
	
	void setMultiplier(Double multiplier);
	void setPeriodType(PeriodType periodType);
	PeriodType getPeriodType();
	Double getMultiplier();
}
