/*
 * Exposes the equality flag and the two compared objects of a difference list.
 */
package org.bradetia.jeb;

interface EBODiffsItf {
	public boolean getIsEqual();
	public void setIsEqual(boolean b);
	public EarlyBoundObject[] getBaseEarlyBoundObjectS();
}
