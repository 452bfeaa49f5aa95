/*
 * Default row object CSVFile creates when no record class is given; adds nothing to its base.
 */
package org.bradetia.jeb.csveb;

import java.util.List;

import org.bradetia.util.logging.Logger;

public class CSVRecord extends EarlyBoundObjectCSVEBImpl
{
    static Logger log=(Logger) Logger.getLogger(CSVRecord.class);
    
    public CSVRecord(CSVFile file, int index, List columns) {
        super(file, index, columns);
    }

}
