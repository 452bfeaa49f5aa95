/*
 * Declares a Zone linked to a deck (held as an ErmObject), to a ClassDeckLoadRequirement and to a
 * DeckZoneFunctionType. The deck and the requirement can each be set directly or by POID
 * reference, typed or paired with a String. The function type is set only directly.
 */
package org.bradetia.binding.erm;

import org.bradetia.binding.POID;

public interface DeckZone extends Zone {
    
	 public static final String DECK="deck";
	 public static final String DECKTYPE="deckType";
	 public static final String CLASSREQUIREMENT="classRequirement";
	public void setClassRequirement(ClassDeckLoadRequirement ClassDeckLoadRequirement);

	public void setDeck(POID<? extends ErmObject> ID);

	public ClassDeckLoadRequirement getClassRequirement();

	public ErmObject getDeck();

	public void setClassRequirement(POID<? extends ClassDeckLoadRequirement> ID);

	public DeckZoneFunctionType getDeckType();

	public void setClassRequirement(POID value, String POID);

	public void setDeck(ErmObject ErmObject);

	public void setDeckType(DeckZoneFunctionType DeckZoneFunctionType);

	public void setDeck(POID value, String POID);
 
}
