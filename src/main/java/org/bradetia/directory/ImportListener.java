/*
 * Callback contract handed a directory, a schema context and one information object.
 */
package org.bradetia.directory;

import org.bradetia.binding.erm.InformationObject;
import org.bradetia.directory.schema.Context;

public interface ImportListener
{
  public void onReceive(InformationDirectory is,Context context,InformationObject infoObj);
}
