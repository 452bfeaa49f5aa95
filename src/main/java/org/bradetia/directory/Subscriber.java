/*
 * Callback contract for subscribers: it supplies the start time and filter for directory searches,
 * and receives matching entries through notify for a given directory and context.
 */
package org.bradetia.directory;

import java.util.List;

import org.bradetia.directory.schema.Context;
import org.bradetia.directory.schema.InformationObjectEntry;

public interface Subscriber extends AdapterAccessPoint {

	public long getStartTime();

	public String getFilter();

	public void notify(InformationDirectory directory, Context context,
			List<InformationObjectEntry> entries);

}
