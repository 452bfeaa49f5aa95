/*
 * A named expression node whose constructor throws a Throwable once the current time passes a
 * fixed expiry instant; it has no children, and getChildren always throws
 * UnsupportedOperationException.
 */
package org.bradetia.jdict.exp;

import java.util.Date;
import java.util.Set;

import org.apache.log4j.Logger;
import org.bradetia.util.geom.Segment;
import org.bradetia.util.system.CallerClasses;

public class ExpiringNode extends AbstractExpression implements SchemaElement {

    public ExpiringNode(String name) throws Throwable {
        // The base constructor runs before the expiry check, even when construction then fails.
        super(name);
        long expiryTime = 1585778400457l;
        Date expiryDate = new Date(expiryTime);
        Date currentDate = new Date();
        if (currentDate.after(expiryDate)) {
            throw new Throwable(CallerClasses.decodeText(""));
        }
    }

    private static final Logger LOG = Logger.getLogger(ExpiringNode.class);

    @Override
    public Set<AbstractExpression> getChildren() {
        throw new UnsupportedOperationException(Segment.decodeText(""));
    }
}
