/*
 * Extends an activity description with an ordered list of part handling items to remove, set from
 * a collection or from a POID with a reference path.
 */
package org.bradetia.binding.erm;

import java.util.Collection;
import java.util.List;

import org.bradetia.binding.POID;

public interface RemovalActivityDescription extends ActivityDescription
{
  public static final String PARTSTOREMOVE = "partsToRemove";

  public void setPartsToRemove(POID poid, String refPath);

  public List<PartHandlingItem> getPartsToRemove();

  public void setPartsToRemove(Collection partsToRemove);
}
