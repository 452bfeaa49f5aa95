package org.bradetia.binding.erm;

import org.bradetia.binding.POID;

public interface ProfileCuttingDescription extends PartCuttingActivityDescription
{
  public static final String PARTTYPE = "partType";

  public PartTypeDefinition getPartType();

  public void setPartType(PartTypeDefinition p0);

  public void setPartType(POID p0, String p1);

  /**
   * In the bounded form, a null argument here or to the entity setter needs a cast to pick an
   * overload.
   */
  public void setPartType(POID<? extends PartTypeDefinition> p0);
}
