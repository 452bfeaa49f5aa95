/*
 * Holds one directory search made of a class, a name pattern, an optional version and a single
 * filter expression, into which several filters are folded as a right-nested AND chain; toString
 * renders the whole query as SQL-like text.
 */
package org.bradetia.directory.tools;

import org.apache.log4j.Logger;
import org.bradetia.util.StringHelper;

public class SearchQuery {
    private static final Logger log = Logger.getLogger(SearchQuery.class);

    private final Class type;
    private final String namePattern;
    private final String version;
    private final Expression filterExpr;

    public SearchQuery(Class type, String namePattern, String version, Expression... filterExpressions) {
        this.type = type;
        this.namePattern = namePattern;
        this.version = version;

        // Zero filters leave filterExpr null and one is kept as is; more are folded right to left,
        // so for e1, e2, e3 the loop first takes e3, then builds e2 AND e3, then e1 AND (e2 AND
        // e3).
        switch (filterExpressions.length) {
            case 0:
                filterExpr = null;
                break;
            case 1:
                filterExpr = filterExpressions[0];
                break;
            default:
                // combine a list of expressions into e1 AND (e2 AND (e3 AND ...)) ...

                Expression subExpr = null;
                // process from right to left
                for (int i = filterExpressions.length - 1; i > -1; --i) {
                    Expression expr = filterExpressions[i];
                    // The last expression starts the chain unwrapped, since subExpr is still null
                    // at that point.
                    if (i < filterExpressions.length - 1) {
                        expr = new Expression(expr, BinaryOperator.AND, subExpr);
                    }
                    subExpr = expr;
                }
                filterExpr = subExpr;
                break;
        }

    }

    public Class getType() {
        return type;
    }

    public String getNamePattern() {
        return namePattern;
    }

    public String getVersion() {
        return version;
    }

    public Expression getFilterExpr() {
        return filterExpr;
    }

    public String toString() {
        // An empty or null pattern prints as *; a version starting with # prints as FOR #3
        // VERSIONS, any other as FOR version = 1.2, and a filter is appended after AND.
        return "SELECT poid FROM " + getType().getName() +
            " WHERE poid.name = '" +
            (StringHelper.isNullOrEmpty(getNamePattern()) ? "*" : getNamePattern()) + "'" +
            (getVersion() == null ? "" : " FOR " +
            (getVersion().startsWith("#") ? getVersion() + " VERSIONS " : "version = " + getVersion())) +
            (getFilterExpr() == null ? "" : " AND " + getFilterExpr());
    }
}
