/*
 * Contract for objects carrying an optional anchor string, where null means no anchor.
 */
package org.bradetia.component.document.model;

public interface Referenceable {
	
	public String getAnchor();

	public default boolean isAnchor() {
		// Only a null anchor yields false.
		if( this.getAnchor()!=null) {
			return true;	
		}else {
			return false;
		}
		
	}
	
	public void setAnchor(String anchor);

}
