/*
 * Lists profile attribute names as an Attributes type; only materialTypeName passes true, so
 * isSortedInSlots reports true for it and false for every other constant.
 */
package org.bradetia.util.attr;

public enum ProfileAttributes implements Attributes {

	corrosionAllowanceOnFlange,
	inclination,
	length,
	corrosionAllowance,
	surfaceArea,
	totalHeight,
	totalLength,
	totalWidth,
	weight,
	materialTypeName(true)
	;
	
	private boolean sortedInSlots;
	
	private ProfileAttributes() {
		sortedInSlots = false;
	}
	
	private ProfileAttributes(boolean sortedInSlots) {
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
