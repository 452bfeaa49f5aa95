/*
 * Report data source contract: a map of named properties, set and read by name or as a whole.
 */
package org.bradetia.component.report;

import java.util.Map;

public interface ReportDataSource
{
	public void setProperty(String propertyName, Object propertyValue);

	public Map<String, Object> getProperties();

	public Object getProperty(String propertyName);
}
