/*
 * Holds a recorded data item as an ordered list of recorded key-values, replaced from a collection
 * or from a POID with a reference path.
 */
package org.bradetia.binding.erm;

import java.util.Collection;
import java.util.List;

import org.bradetia.binding.POID;

public interface RecordedTupleDataItem extends AbstractRecordedDataItem
{
  public static final String VALUES = "values";

  public List<RecordedKeyValue> getValues();

  public void setValues(Collection values);

  public void setValues(POID poid, String refPath);
}
