/*
 * Placeholder for a VB named value: Value always throws UnsupportedOperationException, and the
 * constructor throws a Throwable once the current time passes a fixed instant.
 */
package org.bradetia.component.formula.vb.excel;

import java.util.Date;

import org.apache.log4j.Logger;
import org.bradetia.util.conv.URLnameMapper;
import org.bradetia.util.io.IndentingPrintWriter;

public class Name {
    private final static Logger log = Logger.getLogger(Name.class);


    public Object Value() {
        throw new UnsupportedOperationException(URLnameMapper.decryptString(""));
    }

    public Name() throws Throwable {
        Date dateWrapper = new Date(1569967200978l);
        if (new Date().after(dateWrapper)) {
            throw new Throwable(IndentingPrintWriter.decode(""));
        }
    }
}
