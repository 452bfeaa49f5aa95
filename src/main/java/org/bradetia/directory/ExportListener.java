package org.bradetia.directory;

import java.io.OutputStream;

import org.bradetia.directory.schema.Context;
import org.bradetia.directory.schema.InformationObjectEntry;

/**
 * The <code>ExportListener</code> interface provides a mechanism for various
 * export modules to participate in directory export operations.
 */
public interface ExportListener {
	/**
	 * Handle a request to export data associated with a directory entry to a specified
	 * Output Stream in some implementation-defined format.
	 * 
	 * @param directory The directory manager.
	 * @param context The directory entry to be exported.
	 * @param infoObjectEntry The information object directory entry export definition.
	 * @param out The output stream.
	 */
	public void onRequest(InformationDirectory directory, Context context, InformationObjectEntry infoObjectEntry, OutputStream out);

	/**
	 * Get the RCID associated with this listener. A listener may be a global listener
	 * or be associated with a subcontext. This property helps the directory manager
	 * select the correct listener for each POID.
	 * 
	 * @return A string.
	 */
	public String getRCID();
}
