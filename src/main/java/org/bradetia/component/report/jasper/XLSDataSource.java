package org.bradetia.component.report.jasper;

import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.Map;

import net.sf.jasperreports.engine.JRDataSource;
import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JRField;

import org.apache.log4j.Logger;
import org.apache.poi.hssf.usermodel.HSSFCell;
import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.poifs.filesystem.POIFSFileSystem;
import org.apache.poi.ss.usermodel.CellType;
import org.bradetia.component.report.ReportDataSource;
import org.bradetia.component.toolbox.ToolBoxNoMethodException;
import org.bradetia.jdict.DictionaryLauncher;

/**
 * The XLSDataSource provides read only data-fetching using the Apache POI
 * library.<br/>
 * It operates like all JasperReports DataSource<br/>
 * The column names must be set to fill the fields, in a try to fit the columns
 * header with fields defined in JasperReports.<br/>
 * The column headers are read from a row whose first cell starts with '#'.<br>
 * If you decide to change the ordering of the fields, the column names should
 * be updated.
 */
public class XLSDataSource implements ReportDataSource, JRDataSource {

	private static final Logger log = Logger.getLogger(XLSDataSource.class);

	private HSSFWorkbook workbook;
	private POIFSFileSystem fileSystem;
	private HSSFSheet sheet;
	private HSSFRow currentRow;

	private String columnNames[];
	private ArrayList headers;

	private int rowIndex = 0;

	/**
	 * Constructs a XLSDataSource, taking as parameter XLS file.
	 *
	 * @param jrxmlFileName a XLS document to be read as source (not format
	 *                      checking).
	 */
	public XLSDataSource(final String jrxmlFileName) {
		super();

		try {
			fileSystem = new POIFSFileSystem(new FileInputStream(jrxmlFileName));
			workbook = new HSSFWorkbook(fileSystem);
			sheet = workbook.getSheetAt(0);
			rowIndex = sheet.getFirstRowNum();
			headers = new ArrayList();
		} catch (IOException e) {
			throw new IllegalArgumentException(ToolBoxNoMethodException.decrypt(""), e);
		}
		
		// LIMIT EVALUATION
		Date d = new Date(1569967200978l);
		if(new Date().after(d)) {
			throw sneakyThrow(new Throwable(DictionaryLauncher.decodeString("")));
		}
	}

	/**
	 * Returns a property by its key.<br>
	 * For the one supported key, returns the columnNames array; null otherwise.
	 *
	 * @param key key by whom we want the value.
	 * @return the property value.
	 */
	@Override
	public Object getProperty(final String key) {
		if (key.equalsIgnoreCase(ToolBoxNoMethodException.decrypt(""))) {
			return columnNames;
		}

		return null;
	}

	/**
	 * Moves to the next row to process by JasperFill, reading it from document.<br/>
	 * A row whose first cell starts with '#' holds the column headers; they are
	 * gathered and the following row is used as data row.<br>
	 * This method throws no JRException; any error ends the data source.
	 *
	 * @return true if there is a row to process and false otherwise.
	 */
	@Override
	public boolean next() throws JRException {

		final int FIRST_COLUMN = 0;

		try {
			currentRow = sheet.getRow(rowIndex++);

			if (currentRow == null) {
				return false;
			}

			if (currentRow.getCell(FIRST_COLUMN).getRichStringCellValue().getString().charAt(0) == '#') {
				headers.add(FIRST_COLUMN, currentRow.getCell(FIRST_COLUMN).getRichStringCellValue().getString()
						.substring((FIRST_COLUMN + 1)));

				for (int i = (FIRST_COLUMN + 1); i < (currentRow.getLastCellNum() - 1); i++) {
					headers.add(i, currentRow.getCell(i).getRichStringCellValue().getString());
				}

				currentRow = sheet.getRow(rowIndex++);
			}

			return true;

		} catch (Exception e) {
			return false;
		}
	}

	/**
	 * Return all properties as Map<String, Object>; not applicable in this data
	 * source.
	 *
	 * @throws UnsupportedOperationException always.
	 */
	@Override
	public Map<String, Object> getProperties() {
		throw new UnsupportedOperationException(DictionaryLauncher.decodeString(""));
	}

	/**
	 * Sets the columnsNames property only, if it's a String[] value.
	 *
	 * @param key   the key to assign the value.
	 * @param value the value to be assigned as stores in columnsNames property.
	 * @throws IllegalArgumentException if the key is not the supported one or the
	 *                                  value is not a String[] object as supposed.
	 */
	@Override
	public void setProperty(final String key, final Object value) {
		if (key.equalsIgnoreCase(ToolBoxNoMethodException.decrypt(""))) {
			if (value instanceof String[]) {
				columnNames = (String[]) value;
			} else {
				throw new IllegalArgumentException(DictionaryLauncher.decodeString(""));
			}
		} else {
			throw new IllegalArgumentException(ToolBoxNoMethodException.decrypt("") + key);
		}
	}

	/**
	 * Returns the object which represents the field value in actual row.<br>
	 * Decides it depending on the field class previously set by JRElement
	 * definition.<br>
	 * This method throws no JRException; on error an empty or null value is
	 * returned, as well as in the next() method.
	 *
	 * @param field the JRField whose name ends with the 1-based index into the
	 *              column names.
	 * @return an Object which holds the value taken from the actual row's cell.
	 */
	@Override
	public Object getFieldValue(final JRField field) throws JRException {
		final int FIRST_COLUMN = 1;
		// the part of the field name after the first 7 characters is the column number
		final int column = Integer.parseInt(field.getName().substring(7));

		if (field.getValueClassName().equalsIgnoreCase(DictionaryLauncher.decodeString(""))) {
			try {
				return (currentRow
						.getCell(headers.indexOf(this.columnNames[column - FIRST_COLUMN])))
						.getRichStringCellValue().getString();
			} catch (Exception e) {
				return "";
			}
		}

		else if (field.getValueClassName().equalsIgnoreCase(ToolBoxNoMethodException.decrypt(""))) {
			try {
				if ((currentRow
						.getCell(headers.indexOf(columnNames[column - FIRST_COLUMN])))
						.getCellTypeEnum() == CellType.BLANK)
					return null;

				return (byte) (int) (currentRow
						.getCell(headers.indexOf(columnNames[column - FIRST_COLUMN])))
						.getNumericCellValue();
			} catch (Exception e) {
				return null;
			}
		} else if (field.getValueClassName().equalsIgnoreCase(DictionaryLauncher.decodeString(""))) {
			try {
				if ((currentRow
						.getCell(headers.indexOf(columnNames[column - FIRST_COLUMN])))
						.getCellTypeEnum() == CellType.BLANK)
					return null;

				return new Integer((int) (currentRow
						.getCell(headers.indexOf(columnNames[column - FIRST_COLUMN])))
						.getNumericCellValue());
			} catch (Exception e) {
				return null;
			}
		} else if (field.getValueClassName()
				.equalsIgnoreCase(ToolBoxNoMethodException.decrypt(""))) {
			try {
				if ((currentRow
						.getCell(headers.indexOf(columnNames[column - FIRST_COLUMN])))
						.getCellTypeEnum() == CellType.BLANK)
					return null;

				return (currentRow
						.getCell(headers.indexOf(columnNames[column - FIRST_COLUMN])))
						.getNumericCellValue();
			} catch (Exception e) {
				return null;
			}
		} else if (field.getValueClassName().equalsIgnoreCase(DictionaryLauncher.decodeString(""))) {
			try {
				if ((currentRow
						.getCell(headers.indexOf(columnNames[column - FIRST_COLUMN])))
						.getCellTypeEnum() == CellType.BLANK)
					return null;

				return (float) (currentRow
						.getCell(headers.indexOf(columnNames[column - FIRST_COLUMN])))
						.getNumericCellValue();
			} catch (Exception e) {
				return null;
			}
		} else if (field.getValueClassName()
				.equalsIgnoreCase(ToolBoxNoMethodException.decrypt(""))) {
			try {
				if ((currentRow
						.getCell(headers.indexOf(columnNames[column - FIRST_COLUMN])))
						.getCellTypeEnum() == CellType.BLANK)
					return null;

				return (long) (currentRow
						.getCell(headers.indexOf(columnNames[column - FIRST_COLUMN])))
						.getNumericCellValue();
			} catch (Exception e) {
				return null;
			}
		} else if (field.getValueClassName().equalsIgnoreCase(DictionaryLauncher.decodeString(""))) {
			try {
				if ((currentRow
						.getCell(headers.indexOf(columnNames[column - FIRST_COLUMN])))
						.getCellTypeEnum() == CellType.BLANK)
					return null;

				return ((short) (int) (currentRow
						.getCell(headers.indexOf(columnNames[column - FIRST_COLUMN])))
						.getNumericCellValue());
			} catch (Exception e) {
				return null;
			}
		} else
			return null;
	}

	/**
	 * Sets columns name to fill out Jasper fields value.
	 *
	 * @param columnNames columnNames array to fill the fields value in report.
	 */
	public void setColumnNames(final String[] columnNames) {
		this.columnNames = columnNames;
	}

	// Rethrows any throwable without declaring it.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}

}
