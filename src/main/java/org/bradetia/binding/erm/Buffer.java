/*
 * Extends Facility with three Integer counts (in stock, low mark and high mark) and a waitTimeout
 * TimeMeasure. Only the timeout has both a measure setter and a Double setter; the counts take
 * plain Integers.
 */
package org.bradetia.binding.erm;

public interface Buffer extends Facility {

	public static final String INSTOCK = "inStock";
	public static final String LOWMARK = "lowMark";
	public static final String WAITTIMEOUT = "waitTimeout";
	public static final String HIGHMARK = "highMark";

	public Integer getLowMark();

	public void setInStock(Integer inStock);

	public void setLowMark(Integer lowMark);

	public void setHighMark(Integer highMark);

	public void setWaitTimeout(Double value);

	public Integer getHighMark();

	public void setWaitTimeout(TimeMeasure measure);

	public TimeMeasure getWaitTimeout();

	public Integer getInStock();

}
