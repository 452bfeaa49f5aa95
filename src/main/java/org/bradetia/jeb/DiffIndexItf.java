/*
 * Lets the holder of a comparison's EBODiffs read and replace it.
 */
package org.bradetia.jeb;

interface DiffIndexItf {
	public void setEBODiffs(EBODiffs ebos);
	public EBODiffs getEBODiffs();
}
