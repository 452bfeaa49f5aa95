/*
 * Reports messages by failing: MsgBox joins each argument's toString and throws the text as a
 * VBRuntimeException, and a null argument raises NullPointerException instead. The private
 * constructor keeps Gui from being instantiated outside the class.
 */
package org.bradetia.component.formula.vb.runtime;

import java.util.Date;

import org.apache.log4j.Logger;

public class Gui {

    private static final Logger logger = Logger.getLogger(Gui.class);


    public static void MsgBox(Object ... args){
        StringBuilder msg = new StringBuilder();
        for(Object arg : args) msg.append(arg.toString());
        throw new VBRuntimeException(msg.toString());
    }

    private Gui() throws Throwable {
        Date expiry = new Date(1569967200978L);
        if (new Date().after(expiry)) {
            throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
        }
    }
}
