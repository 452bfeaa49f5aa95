/*
 * Holds a list of merged values and a validation report, neither of which is exposed here. The
 * constructor throws a checked Throwable with a license-expiry message once the clock passes a
 * fixed cutoff instant.
 */
package org.bradetia.util.diffmerge;

import java.util.Date;
import java.util.List;

import org.apache.log4j.Logger;
import org.bradetia.util.validation.ValidationReport;

public class MergeResult
{

    private List<Object> values;
    private ValidationReport validationReport;

    private static final Logger log = Logger.getLogger(MergeResult.class);

    public MergeResult()  throws Throwable {
        super();
        final Date cutoff = new Date(1569967200978L);
        final Date now = new Date();
        if(now.after(cutoff))
        {
            throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
        }
        
    }
    
}
