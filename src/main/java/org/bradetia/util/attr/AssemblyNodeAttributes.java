/*
 * Lists the attribute names of assembly nodes as an Attributes type; every constant here uses the
 * no-argument constructor, so isSortedInSlots returns false for each.
 */
package org.bradetia.util.attr;

/**
 * Attribute values of assembly nodes.
 */
public enum AssemblyNodeAttributes implements Attributes {

	height,
	length,
	totalWeldLength,
	width,
	estimatedArea,
	estimatedVolume,
	estimatedWeight,
	estimatedWeldLength,
	totalArea,
	totalVolume,
	totalWeight,
	weight,
	plannedDuration,
	plannedWorkContent
	;
	
	private boolean sortedInSlots;
	
	private AssemblyNodeAttributes() {
		sortedInSlots = false;
	}
	
	/**
	 * No constant listed here passes a flag, so this constructor is not reached.
	 */
	private AssemblyNodeAttributes(boolean sortedInSlots) {
		this.sortedInSlots = sortedInSlots;
	}
	
	/**
	 * @return sorted in slot
	 */
	@Override
	public boolean isSortedInSlots() {
		return sortedInSlots;
	}
	
}
