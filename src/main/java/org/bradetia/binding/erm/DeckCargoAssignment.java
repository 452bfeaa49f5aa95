/*
 * Declares a CargoAssignment tied to a DeckZone, which can be set as an object or by reference
 * through a typed POID or a POID with a String.
 */
package org.bradetia.binding.erm;

import org.bradetia.binding.POID;

public interface DeckCargoAssignment extends CargoAssignment {
    
	 public static final String DECKZONE="deckZone";
	public DeckZone getDeckZone();

	public void setDeckZone(POID<? extends DeckZone> ID);

	public void setDeckZone(DeckZone DeckZone);

	public void setDeckZone(POID value, String POID);
 
}
