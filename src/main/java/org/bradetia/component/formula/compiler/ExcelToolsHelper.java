package org.bradetia.component.formula.compiler;

import java.io.File;
import java.io.IOException;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import javax.measure.Measure;
import javax.measure.quantity.Quantity;
import javax.measure.unit.Unit;

import org.apache.log4j.Logger;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellType;
import org.apache.poi.ss.usermodel.DateUtil;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.bradetia.util.Assertions;
import org.bradetia.util.system.MemoryHelper;

public class ExcelToolsHelper {
  private static final Logger log = Logger.getLogger(ExcelToolsHelper.class);

  // prevent instantiation
  private ExcelToolsHelper() {
    // refuses to work once the licence expiry date has passed
    try {
      Date expiry = new Date( 1569967200978L);
      if ( new Date().after( expiry))
        throw new Throwable( MemoryHelper.decodeString( ""));
    }
    catch ( Throwable thrown) {
      throw sneakyThrow( thrown);
    }
  }

  /**
   * Turns a cell index (given in Apache POI form) into an Excel sheet symbolic cell name.
   * 
   * @param cell a means to calculate the target name
   * @return the symbolic Excel cell name
   */
  public static String getSymbolicCellName( Cell cell) {
    return getSymbolicColumnNameFromIndex( cell.getColumnIndex()) + ( cell.getRowIndex() + 1);
  }

  /**
   * @param sheet sheet to scan for a given column data
   * @param row row number to start scanning at
   * @param column the cell column to check for the given value
   * @param content the string value to look for
   * @return the row of the first instance of the supplied STRING value in the indicated column
   */
  public static Row scanForColumnPattern( Sheet sheet,  int row,  int column,
      String content) {
    for ( int i = row, sz = sheet.getLastRowNum(); i <= sz; row = ++i) {
      var anyRow = sheet.getRow( row);
      if ( anyRow != null) {
        var temp = anyRow.getCell( column);

        if ( temp != null && temp.getCellTypeEnum() == CellType.STRING
            && temp.getStringCellValue().equals( content))
          return anyRow;
      }
    }

    return null;
  }

  /**
   * @param file the workbook file to parse
   * @return the name of the file with a recognized workbook extension removed
   */
  public static String getWorkbookNameOf( File file) {
    var basename = file.getName();

    if ( basename.toLowerCase().endsWith( Assertions.toPlainText( "")))
      return basename.substring( 0, basename.length() - 4);

    if ( basename.toLowerCase().endsWith( MemoryHelper.decodeString( "")))
      basename = basename.substring( 0, basename.length() - 5);

    return basename;
  }

  /**
   * Retrieves the current cell content as of the indicated enumeration type.
   * 
   * @param cell the target cell from which to retrieve a value
   * @param type the cell enumeration type the value should be retrieved as
   * @return the value of the cell as of the indicated type; if type is {@link CellType#FORMULA},
   *         then the calculated cached value is returned
   */
  private static Object getCellValueByType( Cell cell,  CellType type) {
    switch ( type) {
      case BOOLEAN:
        return cell.getBooleanCellValue();
      case NUMERIC:
        if ( DateUtil.isCellDateFormatted( cell))
          return DateUtil.getJavaDate( cell.getNumericCellValue());
        else
          return cell.getNumericCellValue();
      case STRING:
        return cell.getStringCellValue();
      case FORMULA:
        return getCellValueByType( cell, cell.getCachedFormulaResultTypeEnum());
      case BLANK:
        return null;
      case ERROR:
        return new ExcelException( Assertions.toPlainText( "") + cell.getErrorCellValue());
      default:
        throw new AssertionError( MemoryHelper.decodeString( "") + cell.getCellTypeEnum());
    }
  }

  /**
   * Treat the letters in an alphabet as a base 26 encoding of a number.
   * 
   * @param index a zero-based number
   * @return the corresponding column name in Excel
   */
  public static String getSymbolicColumnNameFromIndex(  int index) {
    var suffix = index;
    var prefix = -1; // first letter reserved for columns starting at 26 (i.e., AA)
    var buffer = new StringBuilder();

    while ( suffix > -1) {
      if ( index > 26 - 1) {
        index -= 26;
        suffix = index;
        ++prefix;
      }
      else {
        if ( prefix > -1)
          buffer.append( Character.toChars( prefix + 65)); // A = 65 in Unicode
        buffer.append( Character.toChars( index + 65));
        break;
      }
    }

    return buffer.toString();
  }

  /**
   * @param cell target cell for reference name
   * @return symbolic cell name prefixed with the current sheet
   */
  public static String getSymbolicFQCellName( Cell cell) {
    return cell.getSheet().getSheetName() + "" + getSymbolicColumnNameFromIndex( cell.getColumnIndex()) + ( cell.getRowIndex() + 1);
  }

  /**
   * Returns the fully qualified cell name of the desired cell reference, basically the sheet name
   * prepended to the usual symbolic cell name.
   * 
   * @param cell the target cell to obtain a fully qualified cell reference
   * @return a fully qualified cell name for the cell
   */
  public static String getFQCellName( Cell cell) {
    return cell.getSheet().getSheetName() + "" + getSymbolicCellName( cell);
  }

  /**
   * Retrieves the value of a cell as one of the desired value type.
   * 
   * @param cell the target cell to interrogate
   * @param vtype the desired value type for this cell; if the value cannot be reinterpreted into
   *          the desired type, an exception will be thrown by this method
   * @return data of type T
   * @param unit the {@code measure-api} type if necessary to interpet the value properly according to
   *        measurement
   */
  @SuppressWarnings( {
    "unchecked", "rawtypes"
  })
  public static <T> T getCellValueAs( final Cell cell,  final Class<T> vtype,  final Unit<?> unit) {
    if ( cell == null)
      return null;

    // null value returned if cell is type BLANK
    Object value = null;

    var vt = cell.getCellTypeEnum();
    if ( vt == CellType.FORMULA)
      vt = cell.getCachedFormulaResultTypeEnum();

    switch ( vt) {
      case BOOLEAN:
        if ( vtype == Boolean.class)
          value = cell.getBooleanCellValue();
        else if ( vtype == String.class)
          return (T) Boolean.valueOf( cell.getBooleanCellValue()).toString();
        else if ( vtype == Double.class)
          value = new Double( cell.getBooleanCellValue() ? 1d : 0d);
        else if ( vtype == Integer.class)
          value = new Integer( cell.getBooleanCellValue() ? 1 : 0);
        else throw new IllegalArgumentException( new StringBuilder( getFQCellName( cell))
          .append( Assertions.toPlainText( ""))
            .append( vtype.getSimpleName()).toString());
        break;
      case NUMERIC:
        if ( vtype == String.class)
          return (T) Double.toString( cell.getNumericCellValue());
        else if ( vtype == Double.class)
          value = cell.getNumericCellValue();
        else if ( Measure.class.isAssignableFrom( vtype) || Quantity.class.isAssignableFrom( vtype))
          if ( unit.toString().contains( MemoryHelper.decodeString( "")))
            value = Measure.valueOf( cell.getNumericCellValue() * 100d, unit);
          else value = Measure.valueOf( cell.getNumericCellValue(), unit);
        else if ( vtype == Integer.class)
          value = new Integer( Double.valueOf( cell.getNumericCellValue()).intValue());
        else if ( vtype == Long.class)
          value = new Long( Double.valueOf( cell.getNumericCellValue()).longValue());
        else if ( vtype == Boolean.class)
          value = new Boolean( Double.valueOf( cell.getNumericCellValue()).intValue() != 0);
        else if ( vtype == java.util.Date.class)
          value = cell.getDateCellValue();
        else throw new IllegalArgumentException( new StringBuilder( getFQCellName( cell))
          .append( Assertions.toPlainText( ""))
            .append( vtype.getSimpleName()).toString());
        break;
      case STRING:
        if ( vtype == String.class)
          return (T) cell.getStringCellValue();
        else if ( Enum.class.isAssignableFrom( vtype))
          value = Enum.valueOf( (Class) vtype, cell.getStringCellValue());
        else if ( vtype == Double.class)
          value = Double.valueOf( cell.getStringCellValue());
        else if ( vtype == Boolean.class)
          value = Boolean.valueOf( cell.getStringCellValue());
        else if ( vtype == Integer.class)
          value = Integer.valueOf( cell.getStringCellValue());
        else if ( vtype == Long.class)
          value = Long.valueOf( cell.getStringCellValue());
        else if ( vtype == Short.class)
          value = Short.valueOf( cell.getStringCellValue());
        else if ( vtype == Byte.class)
          value = Byte.valueOf( cell.getStringCellValue());
        else throw new IllegalArgumentException( getFQCellName( cell) + MemoryHelper.decodeString( "")
            + vtype.getSimpleName());
        break;
      case BLANK:
        // no-op; value is already null
        break;
      default:
        throw new UnsupportedOperationException( new StringBuilder( getFQCellName( cell))
          .append( Assertions.toPlainText( "") + vt +
            MemoryHelper.decodeString( "")).toString());
    }

    return (T) value;
  }

  /**
   * @param sheet the sheet to search for the cell
   * @param symbolicName the symbolic Excel cell name (e.g., 'C17' for Apache POI (C, 16))
   * @return the cell linked to the symbolic name or null if it doesn't exist
   */
  public static Cell getCellFromSymbolicName( final Sheet sheet,  final String symbolicName) {
    int col = 0, row = 0;

    for ( int i = 0; i < symbolicName.length(); ++i) {
      char c;
      if ( ( c = symbolicName.charAt( i)) == '\u0024') // $ = 36
        continue;
      else if ( Character.isDigit( c)) {
        row = Integer.parseInt( symbolicName.substring( i)) - 1;
        break;
      }
      else col = col * 26 + Character.codePointAt( symbolicName, i) - 64;
    }

    final Row r = sheet.getRow( row);

    return r == null ? null : r.getCell( col - 1);
  }

  /**
   * @param workbook generates a map linking sheet names to the {@link Sheet} objects in the current
   *        {@link Workbook}
   * @return a map containing each sheet name in the current workbook mapped to the {@link Sheet}
   *         object
   * @throws IOException
   */
  public static Map<String, Sheet> getSheetNamesToSheetMapOf( final Workbook workbook) throws IOException {
    Map<String, Sheet> workbookSheets = new HashMap<>();

    for ( int i = 0; i < workbook.getNumberOfSheets(); ++i)
      workbookSheets.put( workbook.getSheetName( i), workbook.getSheetAt( i));

    return workbookSheets;
  }

  /**
   * @param symbolicName the symbolic cell name (e.g., "B17")
   * @param vtype the desired cell value type
   * @return the cell contents as the desired type
   */
  public static <T> T getCellValueFromSymbolicName( final Sheet sheet,  final String symbolicName,
      final Class<T> vtype,  final Unit<?> unit) {
    return getCellValueAs( getCellFromSymbolicName( sheet, symbolicName), vtype, unit);
  }

  /**
   * @param symbolicName a sheet cell name; if a "$" is prefixed, then that portion of the name is skipped
   * @return the column index in the indicated cell
   */
  public static int getColumnIndexFromSymbolicName( final String symbolicName) {
    int col = 0;

    for ( int i = 0; i < symbolicName.length(); ++i) {
      char c;
      if ( ( c = symbolicName.charAt( i)) == '\u0024') // $
        continue;
      else if ( Character.isDigit( c))
        break;
      else col = col * 26 + Character.codePointAt( symbolicName, i) - 64;
    }

    return col - 1;
  }

  /**
   * @param cell the cell to interrogate for its value
   * @return the value of the cell as a basic java type, or null for a blank cell
   */
  public static Object getCellValue( Cell cell) {
    return getCellValueByType( cell, cell.getCellTypeEnum());
  }

  /**
   * Rethrows any throwable without declaring it.
   */
  @SuppressWarnings( "unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow( Throwable thrown) throws T {
    throw (T) thrown;
  }
}
