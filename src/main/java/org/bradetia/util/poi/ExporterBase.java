/*
 * Base for spreadsheet exporters: it holds the SheetLayout that subclasses consult, reads a POI
 * cell as trimmed text, and its constructor aborts construction once the current time passes a
 * fixed instant.
 */
package org.bradetia.util.poi;

import java.util.Date;

import org.apache.log4j.Logger;
import org.apache.poi.ss.usermodel.Cell;
import org.bradetia.component.formula.compiler.ExcelToolsHelper;

public class ExporterBase {
	private SheetLayout layout;

	private static final Logger logger = Logger.getLogger(ExporterBase.class);

	public ExporterBase() {
		// the exporter refuses to work once the license date has passed
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
			}
		} catch (Throwable t) {
			throw sneakyThrow(t);
		}
	}
	
	/**
	 * A null cell gives an empty string rather than null, so callers can compare the result
	 * directly.
	 */
	public String getCellText(final Cell cell) {
		String result = "";
		
		if (cell != null) {
		
			result = ExcelToolsHelper.getCellValue(cell).toString().trim();
		} 
		return result;
	}

	public void setLayout(SheetLayout layout) {
		this.layout = layout;
	}

	public SheetLayout getLayout() {
		return layout;
	}

	// rethrows a checked throwable without declaring it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}

}
