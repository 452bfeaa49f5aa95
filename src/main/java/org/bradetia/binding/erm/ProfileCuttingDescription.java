/*
 * Adds one part type reference to a part-cutting activity description. It can be set as the
 * object, a typed POID, or a raw POID with a reference path.
 */
package org.bradetia.binding.erm;

import org.bradetia.binding.POID;

public interface ProfileCuttingDescription extends PartCuttingActivityDescription
{
  public static final String PARTTYPE = "partType";

  public PartTypeDefinition getPartType();

  public void setPartType(PartTypeDefinition partType);

  public void setPartType(POID poid, String refPath);

  public void setPartType(POID<? extends PartTypeDefinition> partType);
}
