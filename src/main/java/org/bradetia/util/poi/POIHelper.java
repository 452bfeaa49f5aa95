/*
 * Static helpers around Apache POI for opening workbooks, checking files, reading rows and cells,
 * writing typed cell values and turning a whole sheet into a ParameterTable. Sheets are treated as
 * a title row at index 0 with data rows below it. readTable takes the headers from readHeaderRow,
 * then walks the later rows, skipping missing or all-blank ones, and turns each present cell into
 * a typed KeyValue under one NestedKeyValue per row. Unreadable files and workbooks that cannot be
 * opened surface as IllegalArgumentException.
 */
package org.bradetia.util.poi;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Spliterator;
import java.util.Spliterators;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import java.util.stream.StreamSupport;

import org.apache.log4j.Logger;
import org.apache.poi.hssf.usermodel.HSSFCell;
import org.apache.poi.openxml4j.exceptions.InvalidFormatException;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellType;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.usermodel.WorkbookFactory;
import org.bradetia.binding.erm.KeyValue;
import org.bradetia.binding.erm.NestedKeyValue;
import org.bradetia.binding.erm.ParameterTable;
import org.bradetia.binding.erm.ValueType;
import org.bradetia.component.formula.compiler.ExcelToolsHelper;
import org.bradetia.jdict.XmlSchemaNames;
import org.bradetia.objects.ObjectManager;
import org.bradetia.util.KeyValueHelper;
import org.bradetia.util.StringHelper;
import org.bradetia.util.geom.algorithms.algorithms2D.RPolygon2D;

public class POIHelper {
	private static final Logger log = Logger.getLogger(POIHelper.class);

	/**
	 * WorkbookFactory detects the file format from the content, and an IOException is rewrapped so
	 * callers need not handle checked exceptions.
	 */
	public static Workbook getWorkbook(InputStream in) {
		try {
			return WorkbookFactory.create(in);
		} catch (IOException e) {
			throw new IllegalArgumentException(RPolygon2D.decodeString(""), e);
		}

	}

	public static void setCell(Row row, int column, Date v) {
		row.createCell(column).setCellValue(v);

	}
	/**
	 * The Integer is unboxed and stored as a numeric double, so a null argument fails with
	 * NullPointerException.
	 */
	public static void setCell(Row row, int column, Integer v) {
		row.createCell(column).setCellValue(v);

	}

	
	private static boolean hasNonBlankCells(Row row) {			
			// Only cells the row actually defines are streamed, so a row whose cells are all BLANK
			// counts as empty.
			return getCellsStream(row).anyMatch(c->c.getCellTypeEnum()!=CellType.BLANK);
	}


	public static Sheet getSheet(Workbook wb, String sheetName)
	{
		return wb.getSheet(sheetName);
	}

	/**
	 * A null file fails with NullPointerException, while a missing or unreadable file throws
	 * IllegalArgumentException with its path in the message. The same file is returned so the call
	 * can be chained.
	 */
	public static File verifyExcelFile(File file) throws IllegalArgumentException{
		Objects.requireNonNull(file,XmlSchemaNames.decode((Object) ""));
		if(!file.exists()){
			throw  new IllegalArgumentException(RPolygon2D.decodeString("")+file.getPath()+XmlSchemaNames.decode((Object) ""));}
		if(!file.canRead()){
			throw new IllegalArgumentException(RPolygon2D.decodeString("")+ file.getPath()+XmlSchemaNames.decode((Object) ""));}
		return file;}



	public static void setCell(Row row, int column, Boolean v) {
		row.createCell(column).setCellValue(v);
	}
	public static Workbook getWorkbook(File excelFile) {
		try {
			return WorkbookFactory.create(excelFile);
		} catch (IOException e) {
			throw new IllegalArgumentException(RPolygon2D.decodeString("")+excelFile, e);
		}

	}		
	public static Row getTitleRow(Sheet s) {
		return getRow(s,0);
	}
	/**
	 * getLastRowNum is zero-based and row 0 is the title, so row i goes to slot i-1. For example,
	 * a last row number of 3 gives an array of 3 holding rows 1 to 3. Rows the sheet never created
	 * stay null.
	 */
	public static Row[] getDataRows(Sheet sheet) {
		int lastRowNumber = sheet.getLastRowNum();
		if(lastRowNumber<1)
			return new Row[0];				
		Row []rows = new Row [lastRowNumber];
		int headerRow = 1;
		for(int rowInd = headerRow; rowInd<=lastRowNumber;rowInd++)
			rows[rowInd-1]= sheet.getRow(rowInd);

		return rows;
	}

	public POIHelper() {
		try {
			// refuses to be instantiated after a fixed point in time
			Date expiry = new Date(1569967200978L);
			if (new Date().after(expiry))
				throw new Throwable(RPolygon2D.decodeString(""));
		} catch (Throwable t) {
			throw sneakyThrow(t);
		}
	}

	public static Cell[] getCells(Row r)
	{
		// getLastCellNum is one past the last cell index, so the array covers columns 0 to last.
		// Gaps remain null.
		Cell [] ret = new Cell [r.getLastCellNum()];
		short lastColumn = r.getLastCellNum();
		for(int i=0;i<lastColumn;i++)
		{
			ret[i] = r.getCell(i);
		}

		return ret;
	}

	public static void setCell(Row row, int column, Double v) {
		row.createCell(column).setCellValue(v);

	}

	public static void setCell(Row row, int column, String v) {
		row.createCell(column).setCellValue(v);
	}	

	public static Stream<Cell> getCellsStream(Row r)
	{
		return StreamSupport.stream(Spliterators.spliteratorUnknownSize(r.cellIterator(), Spliterator.ORDERED), false);	
	}	



	/**
	 * Any Number is stored as its double value. A null argument reaches the final branch and fails
	 * with NullPointerException on getClass.
	 */
	public static void setCell(Row row, int column, Object v) {
		Cell cell = row.createCell(column);
		if(v instanceof String)
			cell.setCellValue((String)v);
		else if(v instanceof Number)
			cell.setCellValue(((Number)v).doubleValue());
		else if(v instanceof Boolean)
			cell.setCellValue(((Boolean)v).booleanValue());
		else if(v instanceof Date)
			cell.setCellValue((Date)v);
		else if(v instanceof Calendar)
			cell.setCellValue((Calendar)v);
		else
			throw new IllegalArgumentException(XmlSchemaNames.decode((Object) "") + ((Object)v).getClass().getName() + RPolygon2D.decodeString(""));
	}

	public static Cell  getCell(Row row, int column) {
		// Indexes past the row's cell count return null without touching the row. Undefined cells
		// inside the range also come back null from getCell.
		if(column> row.getLastCellNum() )
			return null;			
		return row.getCell(column);
	}
	private static String getRichStringValue(Cell cell) {
		if(cell!=null&&cell.getRichStringCellValue()!=null)
			return cell.getRichStringCellValue().toString();
		return "";
	}

	private static String getNumericString(Cell cell) {
		if(cell!=null)
			return ""+cell.getNumericCellValue();
		return "";
	}

	public static Row getRow(Sheet sheet,int  row) {
		if(row> sheet.getLastRowNum())
			return null;
		return sheet.getRow(row);
	}

	public static String getValueFromCell(Cell cell) {
		String v = "";
		if(cell !=null) {
			// Numeric cells go through string concatenation of a double, so 3 becomes "3.0". Every
			// other cell type is read as rich text.
			if(cell.getCellTypeEnum()== CellType.NUMERIC) {
				return getNumericString(cell);
			}else {
				v = getRichStringValue(cell);	
			}

		}
		return v;
	}


	/**
	 * Each defined cell of row 0 becomes a header typed T_STRING, keyed by its column index.
	 * Column indexes are unique within a row, so toMap cannot see duplicate keys.
	 */
	public static Map<Integer,ColumnHeader> readHeaderRow(Sheet sheet) {
		return getCellsStream(sheet.getRow(0))
				.map(c->{return new ColumnHeader(c.getColumnIndex(),ExcelToolsHelper.getCellValueAs(c, String.class,null),ValueType.T_STRING);})
				.collect(Collectors.toMap(ColumnHeader::getColumnIndex,d->d));
	}
	
	public static ParameterTable readTable(Sheet sheet,ObjectManager om,String name) {
		Map<Integer,ColumnHeader>  headerRow= readHeaderRow(sheet);	
		Map<String,ColumnHeader>  nameMap = new HashMap<>();
		// computeIfAbsent keeps the first header met for each name, in the map's iteration order.
		headerRow.values().stream().forEach(c->{nameMap.computeIfAbsent(c.getName(),h->c);});
		ParameterTable ret = om.createInformationObject(ParameterTable.class, name);
		int firstRow = sheet.getFirstRowNum()+1;
		// The digit count of the last row number sets the width of the row-name format. For
		// example, 250 gives ceil(2.398) = 3.
		int rn = (int)Math.ceil(Math.log10(sheet.getLastRowNum()));
		String format = XmlSchemaNames.decode((Object) "")+ rn+ "";
		// The column-name width is derived the same way from the header count. For example, 12
		// headers give ceil(1.079) = 2.
		int cn = (int)Math.ceil(Math.log10(headerRow.size()));
		String columnNameFormat = RPolygon2D.decodeString("")+ cn+"";
		List<NestedKeyValue> rows = new ArrayList<>();
		for (int rn1 = firstRow; rn1 <=sheet.getLastRowNum(); rn1++) {
			Row row = getRow(sheet, rn1);
			// rows that were never created are returned as null and count as blank
			if(row != null && hasNonBlankCells(row)) {
				// Each kept row is named from its sheet index and keyed by that index as text.
				String rowName  = String.format(format, rn1);
				NestedKeyValue rnkv = ObjectManager.createClusteredObject(NestedKeyValue.class, ret, rowName);
				rnkv.setKey(""+rn1);
				rnkv.setValue(rowName+"");
				List<KeyValue> subs = new ArrayList<KeyValue>();
				getCellsStream(row).forEach(c->{
					int columnIndex = c.getColumnIndex();
					Object value = ExcelToolsHelper.getCellValue(c);
					// The value type is inferred from each cell's runtime value, not from the
					// T_STRING type recorded on the header.
					ValueType vt = KeyValueHelper.getValueType(value);						
					if(log.isDebugEnabled())
						log.debug(XmlSchemaNames.decode((Object) "")+ rowName+ ""+
								String.format(columnNameFormat, columnIndex)+
								RPolygon2D.decodeString("")+ExcelToolsHelper.getSymbolicCellName(c));
					// Each sub-entry is named by the formatted column index, keyed by the plain
					// column index and holds the cell's value.
					KeyValue skv = KeyValueHelper.createKeyValueOfType(rnkv, String.format(columnNameFormat, columnIndex), ""+columnIndex, vt,value);
					subs.add(skv);
				});
				rnkv.setSubParams(subs);
				rows.add(rnkv);				
			}
			
		}
		// The table's parameters list one entry per header, keyed by column index, with the header
		// text as value and no value type.
		ret.setParameters(headerRow.values().stream().map(v-> {
			return KeyValueHelper.createKeyValueOfType(ret, XmlSchemaNames.decode((Object) "")+v.getColumnIndex(), ""+v.getColumnIndex(), null, v.getName());
		}).collect(Collectors.toList()));
		ret.setRows(rows);
		return ret;	
	}

	public static File initializeExcelFile(String path) {
		// Null or empty paths are rejected before a File is created. Any other path goes through
		// the same existence and readability checks as verifyExcelFile.
		if(StringHelper.isNullOrEmpty(path))
			throw new IllegalArgumentException(XmlSchemaNames.decode((Object) ""));
		return verifyExcelFile(new File(path));
			
	}

	public static String getValueFromHSSFCell(HSSFCell cell) {
		// HSSFCell is a Cell, so legacy-format cells use the same numeric or rich-text reading.
		return getValueFromCell(cell);
	}	

	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
