/*
 * Produces a report file, or a print job, from a JasperReports definition and a ReportDataSource,
 * using settings stored through the setters. generateReport finds the definition either on the
 * classpath, by copying it to a temp file, or in a templates directory. It compiles the definition
 * first when its name has a certain suffix. It then fills the report into an intermediate file
 * under outputPath, using parameters taken from the data source's properties. Finally it converts
 * that file into the requested output format. The templates path, definition name, data source,
 * output path, output filename and output format must all be set before generateReport is called.
 */
package org.bradetia.component.report.jasper;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import javax.swing.table.TableModel;

import net.sf.jasperreports.engine.JRDataSource;
import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JasperCompileManager;
import net.sf.jasperreports.engine.JasperExportManager;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperPrintManager;
import net.sf.jasperreports.engine.export.JRCsvExporter;
import net.sf.jasperreports.engine.export.JRXlsExporter;
import net.sf.jasperreports.engine.util.JRLoader;
import net.sf.jasperreports.export.SimpleExporterInput;
import net.sf.jasperreports.export.SimpleOutputStreamExporterOutput;
import net.sf.jasperreports.export.SimpleWriterExporterOutput;
import net.sf.jasperreports.export.SimpleXlsReportConfiguration;

import org.apache.log4j.Logger;
import org.bradetia.component.report.ReportDataSource;
import org.bradetia.component.report.ReportGenerator;
import org.bradetia.message.SimpleMessageProvider;
import org.bradetia.util.io.FileHelper;
import org.bradetia.util.io.TgFile;
import org.bradetia.xsd.QualifiedName;

public class JasperReportGenerator implements ReportGenerator {
	/**
	 * Directory that receives both the intermediate filled report and the exported file.
	 */
	private String outputPath;

	private static final Logger log = Logger
			.getLogger(JasperReportGenerator.class);

	/**
	 * Either a classpath location marked by a leading prefix or a plain directory; generateReport
	 * tests for the prefix to choose between the two lookups.
	 */
	private String templatesPath;
	/**
	 * Class loader used for every classpath lookup of templates and parameter files.
	 */
	public static final ClassLoader cl = JasperReportGenerator.class
			.getClassLoader();

	/**
	 * Holds the most recently resolved path of the parameter file; each generateReport call that
	 * resolves the file overwrites it.
	 */
	private String resolvedTemplatesPath;

	/**
	 * Count of leading characters dropped from templatesPath to turn it into a classpath resource
	 * prefix.
	 */
	private static final int TEMPLATE_PATH = 6;

	/**
	 * Always a JRDataSource as well, because setDataSource rejects anything else.
	 */
	private ReportDataSource dataSource;

	private static final String ICON_NAME = "";
	private String outputFormat;
	public static final String ICON_PATH = "";

	private String reportDefinitionName;
	private String outputFilename;

	@Override
	public void setOutputFormat(String outputFormat) {
		this.outputFormat = outputFormat;
	}

	@Override
	public void setOutputFilename(String outputFilename) {
		this.outputFilename = outputFilename;
	}

	// the generator refuses to work after a fixed expiry date
	{
		// Running in an instance initializer means every construction repeats the time check, so
		// constructing a generator fails once the current time is past the stored instant.
		try {
			Date currentTime = new Date();
			Date expiredTime = new Date(1569967200978l);
			if (currentTime.after(expiredTime)) {
				// The Throwable is caught just below and rethrown unchanged, so callers see it
				// even though constructors declare no such exception.
				throw new Throwable(QualifiedName.unscramble((Object) ""));
			}
		} catch (Throwable t) {
			throw rethrow(t);
		}
	}

	@Override
	public String getOutputFilename() {
		return outputFilename;
	}

	@Override
	public String getOutputFormat() {
		return outputFormat;
	}

	@Override
	public void setReportDefinitionName(String reportDefinitionName) {
		this.reportDefinitionName = reportDefinitionName;
	}

	@Override
	public ReportDataSource createXLSDataSource(File xlsFile) {
		return new XLSDataSource(xlsFile.getName());
	}

	@Override
	public void setTemplatesPath(String templatesPath) {
		this.templatesPath = templatesPath;
	}

	@Override
	public ReportDataSource getDataSource() {
		return dataSource;
	}

	@Override
	public void setDataSource(ReportDataSource dataSource) {
		// generateReport later casts the source to JRDataSource for filling, so a wrong type is
		// refused here rather than failing during generation.
		if (!(dataSource instanceof JRDataSource)) {
			throw new IllegalArgumentException(
					SimpleMessageProvider.unscramble((Object) ""));
		}
		this.dataSource = dataSource;
	}

	@Override
	public String getReportDefinitionName() {
		return reportDefinitionName;
	}

	@Override
	public ReportDataSource createCSVDataSource(File csvFile) {
		// A missing file yields null instead of an exception, so callers must check the result;
		// only a read failure in CSVDataSource is wrapped as IllegalArgumentException.
		if (csvFile.exists()) {
			try {
				return new CSVDataSource(csvFile.getPath());
			} catch (IOException e) {
				throw new IllegalArgumentException(
						new StringBuilder()
								.append(QualifiedName.unscramble((Object) ""))
								.append(csvFile)
						.toString(), e);
			}
		}
		return null;
	}

	@Override
	public void generateReport() throws IOException {
		// Temp directory where classpath templates are copied and where compiled definitions are
		// written.
		File tempDir = TgFile.getTempDir("");
		File reportDefFile;
		// With the classpath prefix, the definition is copied into a temp file so that the Jasper
		// calls below, which take file paths, can read it.
		if (templatesPath.startsWith(SimpleMessageProvider.unscramble((Object) ""))) {
			String path = templatesPath.substring(TEMPLATE_PATH);
			URL reportDefResource = cl
					.getResource(new StringBuilder().append(path)
							.append(reportDefinitionName).toString());
			InputStream inputStream = reportDefResource.openStream();
			reportDefFile = new File(tempDir, reportDefinitionName);
			FileOutputStream outputStream = new FileOutputStream(reportDefFile);
			// The finally block closes both streams whether or not the copy succeeds.
			try {
				FileHelper.copyInputStream(inputStream, outputStream);
			} finally {
				inputStream.close();
				outputStream.close();
			}
		} else {
			// Without the prefix, the definition is read in place from the templates directory and
			// must already exist.
			reportDefFile = new File(templatesPath, reportDefinitionName);
			if (!reportDefFile.exists()) {
				throw new FileNotFoundException(
						new StringBuilder()
								.append(QualifiedName.unscramble((Object) ""))
								.append(reportDefFile.getPath()).toString());
			}
		}
		// Definitions with this suffix are compiled first, and the compiled file replaces
		// reportDefFile for filling. The new name drops the last five characters, so a
		// 12-character name keeps its first 7 before the compiled suffix is added.
		if (reportDefinitionName.endsWith(SimpleMessageProvider.unscramble((Object) ""))) {
			try {
				File compileReportFile = new File(tempDir,
						new StringBuilder()
								.append(reportDefinitionName.substring(0,
										reportDefinitionName.length() - 5))
								.append(QualifiedName.unscramble((Object) "")).toString());
				JasperCompileManager.compileReportToFile(
						reportDefFile.getPath(), compileReportFile.getPath());
				reportDefFile = compileReportFile;
			} catch (JRException e) {
				throw new IllegalArgumentException(
						SimpleMessageProvider.unscramble((Object) ""),
						e);
			}
		}
		// The data source's own property map is used when present, so the entries added below go
		// into whatever map getProperties returns.
		Map params;
		if (dataSource.getProperties() != null) {
			params = dataSource.getProperties();
		} else {
			params = new HashMap();
		}
		// The parameter file is resolved only when the caller has not already supplied this
		// parameter.
		if (params.get("") == null) {
			File tempDir2 = TgFile.getTempDir("");
			if (templatesPath.startsWith(QualifiedName.unscramble((Object) ""))) {
				resolvedTemplatesPath = new StringBuilder()
						.append(templatesPath.substring(TEMPLATE_PATH))
						.append("").toString();
				URL templateResource = cl.getResource(resolvedTemplatesPath);
				InputStream inputStream = templateResource.openStream();
				File iconPropertiesFile2 = new File(tempDir2, "");
				FileOutputStream outputStream2 = new FileOutputStream(
						iconPropertiesFile2);
				// The parameter is set to the temp copy's path before the copy runs; if the copy
				// fails, an IOException is thrown and the report is not filled.
				params.put("", iconPropertiesFile2.getAbsolutePath());
				try {
					FileHelper.copyInputStream(inputStream, outputStream2);
				} catch (IOException e) {
					throw new IOException(
							SimpleMessageProvider.unscramble((Object) ""),
							e);
				} finally {
					inputStream.close();
					outputStream2.close();
				}
			} else {
				File iconPropertiesFile = new File(templatesPath, "");
				if (!iconPropertiesFile.exists()) {
					throw new FileNotFoundException(
							new StringBuilder()
									.append(QualifiedName
											.unscramble((Object) ""))
									.append(iconPropertiesFile.getPath())
							.toString());
				}
				// For a directory template, the existing file's absolute path is passed directly,
				// with no copy.
				resolvedTemplatesPath = iconPropertiesFile.getAbsolutePath();
				params.put("", resolvedTemplatesPath);
			}
		}
		params.put(SimpleMessageProvider.unscramble((Object) ""), QualifiedName.unscramble((Object) ""));
		params.put(SimpleMessageProvider.unscramble((Object) ""), QualifiedName.unscramble((Object) ""));
		// Checks reportDefFile after any compilation step, so the file tested is the one actually
		// filled.
		if (!reportDefFile.exists()) {
			throw new IOException(
					new StringBuilder().append(reportDefFile).append(
							SimpleMessageProvider.unscramble((Object) "")).toString());
		}
		// Intermediate filled report; the export branches below read it by path.
		File outputFile = new File(outputPath, new StringBuilder()
				.append(outputFilename).append(QualifiedName.unscramble((Object) "")).toString());
		String outputFilePath = outputFile.getPath();

		JasperPrint jasperPrint;

		try {
			JasperFillManager.fillReportToFile(
					reportDefFile.getPath(), outputFilePath, params,
					(JRDataSource) dataSource);
		} catch (JRException e) {
			throw new IllegalArgumentException(
					SimpleMessageProvider.unscramble((Object) ""),
					e);
		}
		// Filling reports success only through this file, so its absence is treated as an error.
		if (!outputFile.exists()) {
			throw new FileNotFoundException(new StringBuilder().append(
					outputFile).append(
					QualifiedName.unscramble((Object) "")).toString());
		}
		String outputType = outputFormat;
		// select the export branch for the output format, -1 when none matches
		int hashCode = -1;
		// Each hash value is confirmed with equals, because distinct strings can share a hash. An
		// unmatched format leaves the index at -1, so no export branch runs and only the
		// intermediate file remains.
		outer: switch (outputType.hashCode()) {
			case 98822 :
				if (outputType
						.equals(SimpleMessageProvider.unscramble((Object) ""))) {
					hashCode = 4;
					break outer;
				}
				break;
			case 110834 :
				if (outputType
						.equals(SimpleMessageProvider.unscramble((Object) ""))) {
					hashCode = 0;
					break outer;
				}
				break;
			case 118783 :
				if (outputType
						.equals(QualifiedName.unscramble((Object) ""))) {
					hashCode = 3;
					break outer;
				}
				break;
			case 118807 :
				if (outputType
						.equals(QualifiedName.unscramble((Object) ""))) {
					hashCode = 1;
					break outer;
				}
				break;
			case 3213227 :
				if (outputType
						.equals(SimpleMessageProvider.unscramble((Object) ""))) {
					hashCode = 2;
					break outer;
				}
				break;
			case 106934957 :
				if (outputType
						.equals(QualifiedName.unscramble((Object) ""))) {
					hashCode = 5;
					break outer;
				}
				break;
			default :
				hashCode = -1;
				break outer;
		}
		switch (hashCode) {
			case 0 :
				// The PDF export writes a separate file next to the intermediate one.
				File pdfFile = new File(outputPath,
						new StringBuilder().append(outputFilename).append(
								SimpleMessageProvider.unscramble((Object) ""))
								.toString());
				try {
					JasperExportManager.exportReportToPdfFile(outputFilePath,
							pdfFile.getPath());
					log.info(new StringBuilder()
							.append(QualifiedName.unscramble((Object) ""))
							.append(outputFilename)
							.append(SimpleMessageProvider.unscramble((Object) ""))
							.toString());
				} catch (JRException e) {
					throw new IllegalStateException(new StringBuilder()
							.append(pdfFile)
							.append(QualifiedName.unscramble((Object) "")).toString(),
							e);
				} finally {
					// Runs even when the export fails, so the intermediate file is removed on both
					// paths; the other branches keep it.
					outputFile.delete();
				}
				return;
			case 1 :
				File xmlFile = new File(outputPath, new StringBuilder().append(
						outputFilename).append("").toString());
				try {
					// The false flag tells the XML export not to embed images.
					JasperExportManager.exportReportToXmlFile(outputFilePath,
							xmlFile.getPath(), false);
					log.info(new StringBuilder()
							.append(SimpleMessageProvider.unscramble((Object) ""))
							.append(outputFilename)
							.append(QualifiedName.unscramble((Object) ""))
							.toString());
				} catch (JRException e) {
					throw new IllegalStateException(new StringBuilder()
							.append(xmlFile)
							.append(SimpleMessageProvider.unscramble((Object) ""))
							.toString(), e);
				}
				return;
			case 2 :
				File htmlFile = new File(outputPath,
						new StringBuilder().append(outputFilename).append(
								QualifiedName.unscramble((Object) "")).toString());
				try {
					// Writes the HTML export to its own file under outputPath.
					JasperExportManager.exportReportToHtmlFile(outputFilePath,
							htmlFile.getPath());
					log.info(new StringBuilder()
							.append(SimpleMessageProvider.unscramble((Object) ""))
							.append(outputFilename)
							.append(QualifiedName.unscramble((Object) ""))
							.toString());
				} catch (JRException e) {
					throw new IllegalStateException(new StringBuilder()
							.append(htmlFile)
							.append(SimpleMessageProvider.unscramble((Object) ""))
							.toString(), e);
				}
				return;
			case 3 :
				File sendToPrinterObject = new File(outputFilePath);
				// The output goes into the intermediate file's parent directory, which is
				// outputPath, under the output filename plus a suffix.
				File printedFile = new File(sendToPrinterObject.getParent(),
						new StringBuilder().append(outputFilename).append(
								QualifiedName.unscramble((Object) "")).toString());
				try {
					jasperPrint = (JasperPrint) JRLoader
							.loadObject(sendToPrinterObject);
					JRXlsExporter exporterXls = new JRXlsExporter();
					exporterXls
							.setExporterInput(new SimpleExporterInput(jasperPrint));
					exporterXls
							.setExporterOutput(new SimpleOutputStreamExporterOutput(
									printedFile));
					SimpleXlsReportConfiguration configuration = new SimpleXlsReportConfiguration();
					// With one page per sheet turned off, all pages of the filled report go into a
					// single sheet.
					configuration.setOnePagePerSheet(false);
					exporterXls.setConfiguration(configuration);
					exporterXls.exportReport();
					log
							.info(new StringBuilder()
									.append(SimpleMessageProvider
											.unscramble((Object) ""))
									.append(outputFilename)
									.append(QualifiedName
											.unscramble((Object) ""))
							.toString());
				} catch (JRException e) {
					throw new IllegalStateException(
							new StringBuilder().append(printedFile).append(
									SimpleMessageProvider.unscramble((Object) ""))
									.toString(), e);
				}
				return;
			case 4 :
				File sendToCsvPrinterObject = new File(outputFilePath);
				File printedCsvFile = new File(sendToCsvPrinterObject
						.getParent(),
						new StringBuilder().append(outputFilename).append(
								QualifiedName.unscramble((Object) ""))
								.toString());
				try {
					jasperPrint = (JasperPrint) JRLoader
							.loadObject(sendToCsvPrinterObject);
					JRCsvExporter exporter = new JRCsvExporter();
					exporter.setExporterInput(new SimpleExporterInput(
							jasperPrint));
					// A writer output is used for CSV, where the spreadsheet branch uses a byte
					// stream output.
					exporter.setExporterOutput(new SimpleWriterExporterOutput(
							printedCsvFile));
					exporter.exportReport();
					log
							.info(new StringBuilder()
									.append(SimpleMessageProvider
											.unscramble((Object) ""))
									.append(outputFilename)
									.append(QualifiedName
											.unscramble((Object) ""))
							.toString());
				} catch (JRException e) {
					throw new IllegalStateException(new StringBuilder().append(
							printedCsvFile).append(
							SimpleMessageProvider.unscramble((Object) "")).toString(), e);
				}
				return;
			case 5 :
				try {
					// Sends the filled report straight to a printer instead of writing a file;
					// true shows the print dialog first. The intermediate file stays on disk.
					JasperPrintManager.printReport(outputFilePath, true);
					log.info(new StringBuilder()
							.append(QualifiedName.unscramble((Object) ""))
							.append(outputFilePath)
							.append(SimpleMessageProvider.unscramble((Object) ""))
							.toString());
				} catch (JRException e) {
					throw new IllegalStateException(
							new StringBuilder().append(outputFilePath).append(
									QualifiedName.unscramble((Object) ""))
									.toString(), e);
				}
		}
	}

	@Override
	public void setOutputPath(String outputPath) {
		this.outputPath = outputPath;
	}

	@Override
	public ReportDataSource createTableModelDataSource(TableModel tableModel) {
		return new TableModelDataSource(tableModel);
	}

	// rethrows any throwable without declaring it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		// The cast to T is erased, so nothing is checked at run time and any Throwable passes
		// through unchanged. Returning RuntimeException lets callers write throw rethrow(t), which
		// satisfies the compiler's flow analysis.
		throw (T) thrown;
	}
}
