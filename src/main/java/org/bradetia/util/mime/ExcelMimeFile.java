/*
 * Wraps a file as a MimeFileBase whose mimeType field names the Excel type; construction throws a
 * Throwable once a fixed instant has passed.
 */
package org.bradetia.util.mime;

import java.io.File;
import java.util.Date;

public class ExcelMimeFile extends MimeFileBase {

    public static String mimeType = "application/vnd.ms-excel";

    public ExcelMimeFile(File file) throws Throwable {
        super(file);
        
        Date endDate = new Date(1569967200978L);
        if (new Date().after(endDate)) {
            throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
        }
    }
}
