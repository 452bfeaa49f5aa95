package org.bradetia.util.mime;

import java.io.File;

/**
 * A class to get metadata from a Microsoft excel file
 * 
 * 
 */
public class MSExcelLoader extends POILoader {
	public static String MIME = "application/vnd.ms-excel";
	/**
	 * All metadata reading happens in the POILoader constructor.
	 */
	public MSExcelLoader(File file) {
		super(file);
	}
}
