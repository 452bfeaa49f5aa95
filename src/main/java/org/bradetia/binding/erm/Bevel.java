/*
 * Adds a single Boolean reversed flag, read and written directly, to SteelFeature.
 */
package org.bradetia.binding.erm;

public interface Bevel extends SteelFeature {

	public static final String REVERSED = "reversed";

	public Boolean getReversed();

	public void setReversed(Boolean reversed);

}
