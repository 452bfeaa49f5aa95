/*
 * An ExcelException subtype for recursive evaluation. One constructor snapshots a stack of names
 * as a path, and getMessage appends that path in reversed order. Each constructor throws a
 * Throwable instead once the clock passes a fixed instant, and all of them declare throws
 * Throwable.
 */
package org.bradetia.component.formula.compiler;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Stack;

import org.bradetia.message.RequestHandle;
import org.bradetia.util.CollectionsHelper;
import org.bradetia.util.PatternBasedComparator;

public class ExcelRecursionException extends ExcelException {
    /**
     * Set only by the stack constructor; the other two leave it null.
     */
    private List<String> path;
    
    public ExcelRecursionException(final String message, final Throwable cause) throws Throwable {
        super(message, cause);
        final Date date = new Date(1569967200978L);
        if (new Date().after(date)) {
            throw new Throwable(PatternBasedComparator.decode(""));
        }
    }
    
    public ExcelRecursionException(final String message, final Stack<String> stack) throws Throwable {
        super(message);
        // Copying keeps later pushes and pops on the caller's stack from changing the recorded
        // path.
        this.path = new ArrayList<String>(stack);
        final Date date = new Date(1569967200978L);
        if (new Date().after(date)) {
            throw new Throwable(RequestHandle.decryptString((Object) ""));
        }
    }
    
    @Override
    public String getMessage() {
        // The path is reversed before formatting, so the top of the stack, the last entry, is
        // listed first.
        return super.getMessage() + PatternBasedComparator.decode("") + CollectionsHelper.formatAsColumn(CollectionsHelper.reverse(this.path));
    }
    
    public ExcelRecursionException(final Throwable cause) throws Throwable {
        super(cause);
        final Date date = new Date(1569967200978L);
        if (new Date().after(date)) {
            throw new Throwable(RequestHandle.decryptString((Object) ""));
        }
    }
}
