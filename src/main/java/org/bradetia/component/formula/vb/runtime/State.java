/*
 * Holds one static error condition shared by every caller, which Math's conversion methods write
 * on failure. The getter leaves the value in place, so a caller must set it to null before an
 * operation to tell a new failure from an old one.
 */
package org.bradetia.component.formula.vb.runtime;

import java.util.Date;

import org.apache.log4j.Logger;
import org.bradetia.component.formula.compiler.ExcelException;

public class State {

    private static final Logger logger = Logger.getLogger(State.class);

    private static ExcelException errorCondition;
    
    public static ExcelException getErrorCondition(){ return errorCondition; }

    public static void setErrorCondition(ExcelException v){ errorCondition = v; }

    public State() throws Throwable {
        Date expiry = new Date(1569967200978L);
        if (new Date().after(expiry)) {
            throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
        }
    }
}
