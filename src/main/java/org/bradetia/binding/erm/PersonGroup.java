/*
 * Extends a unit cargo group with a person type (passengers or crew) and a count of people.
 */
package org.bradetia.binding.erm;

public interface PersonGroup extends UnitCargoGroup {
  /**
   * Property-name strings that match the bean names of the accessors below.
   */
  public static final String NUMBEROFPEOPLE = "numberOfPeople";
  public static final String PERSONTYPE = "personType";

  PassengersOrCrew getPersonType();

  Integer getNumberOfPeople();

  void setNumberOfPeople(Integer numberOfPeople);

  void setPersonType(PassengersOrCrew personType);
}
