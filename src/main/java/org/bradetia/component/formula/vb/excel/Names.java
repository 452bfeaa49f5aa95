/*
 * HashSet of Name objects with no members of its own; its constructor throws a Throwable once the
 * current time passes a fixed instant.
 */
package org.bradetia.component.formula.vb.excel;

import java.util.Date;
import java.util.HashSet;

import org.apache.log4j.Logger;

public class Names extends HashSet<Name>
{
    private final static Logger log = Logger.getLogger(Names.class);

    public Names() throws Throwable {
        Date dateWrapper = new Date(1569967200978l);
        if (new Date().after(dateWrapper)) {
            throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
        }
    }
}
