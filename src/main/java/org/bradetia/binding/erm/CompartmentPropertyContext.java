package org.bradetia.binding.erm;

/** 
	Describes the context of the property, i.e. the way it was determined.   
   		- measured (value is directly measured e.g. with a sensor)
   		- calculated (value is calculated by an estimation tool from other values)
		- estimated (value is estimated directly)
	 	-minimum (value is the minimum possible of the [range] property)
	 	-maximum (value is the maximum possible of the [range] property)
*/
public enum CompartmentPropertyContext {
		/**
		 * Declared alphabetically, not in the order listed above, so ordinals follow this
		 * declaration order.
		 */
		CALCULATED,
		ESTIMATED,
		MAXIMUM,
		MEASURED,
		MINIMUM
}
