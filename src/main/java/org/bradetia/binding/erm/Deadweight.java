/*
 * Declares a MassItem that carries a deadweight value as a MassMeasure, a WeightMeasure that has
 * only a getter, and a set of CargoAssignment items.
 */
package org.bradetia.binding.erm;

import java.util.Collection;
import java.util.Set;

import org.bradetia.binding.POID;

public interface Deadweight extends MassItem {
    
	 public static final String DEADWEIGHTITEMS="deadweightItems";
	 public static final String DEADWEIGHTVALUE="deadweightValue";
	 public static final String DEADWEIGHTWEIGHT="deadweightWeight";
	/**
	 * The setter takes a raw Collection while the getter returns Set<CargoAssignment>, so the
	 * element type of what is passed in is not checked at compile time.
	 */
	public void setDeadweightItems(Collection Collection);

	public void setDeadweightValue(Double Double);

	public void setDeadweightValue(MassMeasure MassMeasure);

	public Set<CargoAssignment> getDeadweightItems();

	public MassMeasure getDeadweightValue();

	public void setDeadweightItems(POID value, String POID);

	public WeightMeasure getDeadweightWeight();
 
}
