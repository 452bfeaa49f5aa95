/*
 * Key-value entry that also holds child key-value entries, settable from a collection or a POID
 * with a URI string.
 */
package org.bradetia.binding.erm;

import java.util.Collection;
import java.util.List;

public interface NestedKeyValue extends KeyValue
{
  java.lang.String SUBPARAMS = "subParams";
  public List<KeyValue> getSubParams();
  public void setSubParams(Collection val);
  public void setSubParams(org.bradetia.binding.POID val, String valUri);
}//NestedKeyValue
