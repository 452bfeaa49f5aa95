/*
 * Declares a bound object with one restriction type property, read and written through a getter
 * and setter pair.
 */
package org.bradetia.binding.erm;

import org.bradetia.binding.BoundObjectInstance;

public abstract interface TransitionRestriction extends BoundObjectInstance
{
  /**
   * Key string matching the name of the typeX accessor pair.
   */
  public static final String TYPEX = "typeX";

  public abstract void setTypeX(RestrictionType typeX);

  public abstract RestrictionType getTypeX();
}
