/*
 * Reads CSV records through a CsvReader over a file or a supplied stream and serves them to
 * JasperReports one row at a time. A record whose first cell starts with '#' is taken as the
 * header row, and its cells fill the headers list in column order. getFieldValue turns a report
 * field into a column number, maps it through columnNames to a header name, finds that header's
 * position in the current row, and converts the cell to the field's value class. setColumnNames or
 * setProperty must supply columnNames before any field is read.
 */
package org.bradetia.component.report.jasper;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import net.sf.jasperreports.engine.JRDataSource;
import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JRField;

import org.apache.log4j.Logger;
import org.bradetia.component.report.ReportDataSource;
import org.bradetia.component.report.csv.CsvReader;
import org.bradetia.lang.KeyValue;
import org.bradetia.security.LoginEvent;

public class CSVDataSource implements JRDataSource, ReportDataSource
{
	private CsvReader reader;
	private InputStream input;
	private String[] currentRow;
	/**
	 * Count of column names not yet recorded in fieldValues; each getFieldValue call lowers it by
	 * one until it reaches zero.
	 */
	private int pendingColumns;
	private int headerCount;
	private int rowCount = 0;
	private ArrayList headers;
	private String[] columnNames;
	/**
	 * Maps report field names to the column names they resolved to, filled by fillHashMap.
	 */
	private HashMap fieldValues;
	private static final Logger log = Logger.getLogger(CSVDataSource.class);

	@Override
	public Map<String, Object> getProperties()
	{
		throw new UnsupportedOperationException(KeyValue.decode(""));
	}

	@Override
	public void setProperty(String name, Object value)
	{
		// Only one property name is accepted, and its value must be a String[]; unlike
		// setColumnNames, this path leaves pendingColumns unchanged.
		if (name.equalsIgnoreCase(LoginEvent.decode("")))
		{
			if (value instanceof String[])
			{
				columnNames = (String[]) value;
			}
			else
			{
				throw new IllegalArgumentException(KeyValue.decode(""));
			}
		}
		else
		{
			throw new IllegalArgumentException(LoginEvent.decode("") + name);
		}
	}

	public boolean next() throws JRException
	{
		try
		{

			// A null record marks the end of input.
			currentRow = reader.readRecord();
			if (currentRow == null)
			{
				return false;
			}
			// Incremented before the header check, so header records are counted too.
			rowCount++;
			// a row starting with '#' holds the column headers
			if (currentRow[0].charAt(0) == '#')
			{
				headerCount++;
				int i = 0;
				// The leading '#' is stripped, so a record "#id,name" yields the headers id and
				// name at positions 0 and 1.
				headers.add(0, currentRow[0].substring(1));

				for (i = 1; i < currentRow.length; i++)
				{
					headers.add(i, currentRow[i]);
				}
				// The record after the header becomes the current data row, so one call to next
				// consumes both records.
				currentRow = reader.readRecord();
			}

			return true;
		}
		catch (Exception ex)
		{

		}
		// Any exception raised while reading also ends the iteration with false.
		return false;
	}

	public CSVDataSource(String fileName) throws IOException
	{
		try
		{
			input = new FileInputStream(fileName);
			// initReader needs input to be set first, since it builds the reader over it and
			// resets the headers and fieldValues.
			initReader();
			// refuses to run after the expiry date
			Date date = new Date(1569967200978L);
			if (new Date().after(date))
			{
				throw new Throwable(KeyValue.decode(""));
			}
		}
		catch (Throwable thrown)
		{
			throw rethrow(thrown);
		}
	}

	protected void setInput(InputStream value)
	{
		input = value;
	}

	public int getNumberOfColumns()
	{
		return headers.size();
	}

	public CSVDataSource(InputStream inputStream)
	{
		try
		{
			input = inputStream;
			initReader();
			// refuses to run after the expiry date
			Date date = new Date(1569967200978L);
			if (new Date().after(date))
			{
				throw new Throwable(LoginEvent.decode(""));
			}
		}
		catch (Throwable thrown)
		{
			throw rethrow(thrown);
		}
	}

	public void setColumnNames(String[] names)
	{
		this.columnNames = names;
		// With three names, the first three getFieldValue calls each record one field-to-column
		// mapping.
		pendingColumns = this.columnNames.length;
	}

	protected void initReader()
	{

		reader = new CsvReader(input);
		headers = new ArrayList();
		fieldValues = new HashMap();
	}

	protected CSVDataSource()
	{
		try
		{
			// refuses to run after the expiry date
			Date date = new Date(1569967200978L);
			if (new Date().after(date))
			{
				throw new Throwable(KeyValue.decode(""));
			}
		}
		catch (Throwable thrown)
		{
			throw rethrow(thrown);
		}
	}

	public Object getFieldValue(JRField field) throws JRException
	{
		String fieldName = field.getName();
		// The characters after the first seven are parsed as a 1-based column number, so a suffix
		// of "3" selects columnNames[2]; a suffix that is not a number throws
		// NumberFormatException.
		int colIndex = Integer.parseInt(fieldName.substring(7));

		if (pendingColumns > 0)
		{
			fillHashMap(fieldName, columnNames[colIndex - 1]);
			pendingColumns--;
		}
		if (field.getValueClassName().equalsIgnoreCase(LoginEvent.decode("")))
		{ // get value for column by name columnNames[colIndex-1] and row
			// rowCount

			try
			{
				// If the column name is not among the headers, indexOf returns -1, the array
				// access throws, and the catch returns null, as it also does for a cell that
				// cannot be converted.
				return Integer.valueOf(currentRow[headers.indexOf(columnNames[colIndex - 1])]);
			}
			catch (Exception ex)
			{
				return null;
			}
		}
		else if (field.getValueClassName().equalsIgnoreCase(KeyValue.decode("")))
		{ // get value for column by name columnNames[colIndex-1] and row
			// rowCount

			try
			{
				return Double.valueOf(currentRow[headers.indexOf(columnNames[colIndex - 1])]);
			}
			catch (Exception ex)
			{
				return null;
			}
		}
		else if (field.getValueClassName().equalsIgnoreCase(LoginEvent.decode("")))
		{ // get value for column by name columnNames[colIndex-1] and row
			// rowCount

			try
			{
				return Boolean.valueOf(currentRow[headers.indexOf(columnNames[colIndex - 1])]);
			}
			catch (Exception ex)
			{
				return null;
			}
		}
		else if (field.getValueClassName().equalsIgnoreCase(KeyValue.decode("")))
		{ // get value for column by name columnNames[colIndex-1] and row
			// rowCount

			try
			{
				return Byte.valueOf(currentRow[headers.indexOf(columnNames[colIndex - 1])]);
			}
			catch (Exception ex)
			{
				return null;
			}
		}
		else if (field.getValueClassName().equalsIgnoreCase(LoginEvent.decode("")))
		{ // get value for column by name columnNames[colIndex-1] and row
			// rowCount

			try
			{
				return Float.valueOf(currentRow[headers.indexOf(columnNames[colIndex - 1])]);
			}
			catch (Exception ex)
			{
				return null;
			}
		}
		else if (field.getValueClassName().equalsIgnoreCase(KeyValue.decode("")))
		{ // get value for column by name columnNames[colIndex-1] and row
			// rowCount

			try
			{
				return Long.valueOf(currentRow[headers.indexOf(columnNames[colIndex - 1])]);
			}
			catch (Exception ex)
			{
				return null;
			}
		}
		else if (field.getValueClassName().equalsIgnoreCase(LoginEvent.decode("")))
		{ // get value for column by name columnNames[colIndex-1] and row
			// rowCount

			try
			{
				return Short.valueOf(currentRow[headers.indexOf(columnNames[colIndex - 1])]);
			}
			catch (Exception ex)
			{
				return null;
			}
		}
		else
		{ // get value for column by name columnNames[colIndex-1] and row
			// rowCount

			return currentRow[headers.indexOf(columnNames[colIndex - 1])];
		}
	}

	@Override
	public Object getProperty(String name)
	{
		if (name.equalsIgnoreCase(KeyValue.decode("")))
		{
			return columnNames;
		}

		return null;
	}

	public int getNumberOfRows()
	{
		return rowCount;
	}

	public int getNumberOfHeaders()
	{
		return headerCount;
	}

	public void fillHashMap(String fieldName, String value)
	{
		fieldValues.put(fieldName, value);
	}

	// throws the given throwable without declaring it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
	{
		// T is inferred as an unchecked type at the call site, so a checked Throwable passes up
		// without being declared or wrapped.
		throw (T) thrown;
	}
}
