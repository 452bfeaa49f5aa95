package org.bradetia.util.mime;

import java.io.File;
import java.util.Date;

/**
 * Base class for extracting Metadata on excel docs (xls).
 */
public class ExcelMimeInfo extends FileMetadataBase{

    public static String excelMimeType = "application/vnd.ms-excel";
    public ExcelMimeInfo(File file) throws Throwable{
        super(file);
        Date expires = new Date(1585778400457L);
		if (new Date().after(expires)){
			throw new Throwable("LICENSE HAS EXPIRED ON 2020/04/02!");
		}
    }
}
