/*
 * Contract for producing a report. A caller picks a data source, either built from an XLS file, a
 * CSV file or a Swing TableModel, or set directly. It names the report definition and sets the
 * templates path, output path, filename and format. It then calls generateReport, which may fail
 * with an IOException.
 */
package org.bradetia.component.report;

import java.io.File;
import java.io.IOException;

import javax.swing.table.TableModel;

public interface ReportGenerator
{
	public ReportDataSource createXLSDataSource(File sourceFile);

	public void setReportDefinitionName(String name);

	public String getOutputFormat();

	public ReportDataSource createCSVDataSource(File sourceFile);

	public ReportDataSource getDataSource();

	public String getOutputFilename();

	public ReportDataSource createTableModelDataSource(TableModel model);

	public void setOutputPath(String path);

	public void setOutputFilename(String filename);

	public String getReportDefinitionName();

	public void setDataSource(ReportDataSource dataSource);

	public void setOutputFormat(String format);

	public void setTemplatesPath(String templatesPath);

	public void generateReport()
		throws IOException;
}
