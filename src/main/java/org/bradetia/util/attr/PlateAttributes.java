/*
 * Lists plate attribute names as an Attributes type; materialThickness, totalHeight and
 * materialTypeName pass true, so isSortedInSlots reports true for them and false for the rest.
 */
package org.bradetia.util.attr;

public enum PlateAttributes implements Attributes {

	materialOffset,
	materialThickness(true),
	numberInStrake,
	perimeterLength,
	corrosionAllowance,
	surfaceArea,
	totalHeight(true),
	totalLength,
	totalWidth,
	weight,
	materialTypeName(true)
	;
	
	private boolean sortedInSlots;
	
	private PlateAttributes() {
		sortedInSlots = false;
	}
	
	private PlateAttributes(boolean sortedInSlots) {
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
