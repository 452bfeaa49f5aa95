package org.bradetia.util.ldap;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.bradetia.objects.FilterExpression;
import org.bradetia.util.logical.LogicalOperator;
import org.bradetia.util.text.ParseException;

/**
 * Reads LDAP search filters (RFC 4515) into {@link FilterExpression}s, the reverse of
 * {@link FilterExpression#toLDAPString()}: the LDAP attribute names are translated back to the
 * names of the object attributes, "&amp;" and "|" become AND and OR trees, "!" the negated
 * operator, and the wildcards of a substring filter STARTS_WITH, ENDS_WITH, CONTAINS or MATCHES.
 * On an attribute that holds a collection, an equality filter becomes CONTAINS.
 */
public final class LDAPFilterParser {

    private static final Map<String, String> ATTR_NAMES = new HashMap<String, String>();
    private static final Map<String, Boolean> COLLECTIONS = new HashMap<String, Boolean>();

    static {
        attr("tgisTarget", "targets", true);
        attr("tgisParent", "parents", true);
        attr("tgisAlias", "aliases", true);
        attr("tgisExtendedAttr", "extendedAttributes", true);
        attr("tgisPOID", "poid", false);
        attr("tgisTypeX", "typeX", false);
        attr("cn", "commonName", false);
    }

    private final String text;
    private int pos;

    private LDAPFilterParser(String text) {
        this.text = text;
    }

    private static void attr(String ldapName, String name, boolean collection) {
        ATTR_NAMES.put(ldapName.toLowerCase(Locale.ROOT), name);
        COLLECTIONS.put(name, collection);
    }

    /**
     * The object attribute name of an LDAP attribute name; names without a translation are
     * returned as they are.
     */
    public static String translateAttrName(String ldapName) {
        String name = ATTR_NAMES.get(ldapName.toLowerCase(Locale.ROOT));
        return name == null ? ldapName : name;
    }

    /**
     * Parses an LDAP search filter; the outer parentheses may be left out.
     *
     * @throws ParseException if the text is no valid filter
     */
    public static FilterExpression convertToFilterExpression(String ldapFilter) throws ParseException {
        String trimmed = ldapFilter.trim();
        LDAPFilterParser parser = new LDAPFilterParser(trimmed.startsWith("(") ? trimmed : "(" + trimmed + ")");
        FilterExpression filter = parser.filter();
        if (parser.pos != parser.text.length()) {
            throw parser.error("unexpected text after the filter");
        }
        return filter;
    }

    private ParseException error(String message) {
        return new ParseException(message + ": ", text, pos);
    }

    private void expect(char c) throws ParseException {
        if (pos >= text.length() || text.charAt(pos) != c) {
            throw error("'" + c + "' expected");
        }
        pos++;
    }

    private FilterExpression filter() throws ParseException {
        expect('(');
        FilterExpression result;
        char c = pos < text.length() ? text.charAt(pos) : ')';
        if (c == '&' || c == '|') {
            pos++;
            LogicalOperator op = c == '&' ? LogicalOperator.AND : LogicalOperator.OR;
            result = filter();
            while (pos < text.length() && text.charAt(pos) == '(') {
                result = new FilterExpression(result, op, filter());
            }
        } else if (c == '!') {
            pos++;
            result = negate(filter());
        } else {
            result = item();
        }
        expect(')');
        return result;
    }

    private FilterExpression item() throws ParseException {
        int start = pos;
        while (pos < text.length() && "=<>~()".indexOf(text.charAt(pos)) < 0) {
            pos++;
        }
        String attr = translateAttrName(text.substring(start, pos).trim());
        if (attr.isEmpty()) {
            throw error("attribute name expected");
        }
        LogicalOperator op;
        if (text.startsWith(">=", pos)) {
            op = LogicalOperator.GREATER_OR_EQUAL;
            pos += 2;
        } else if (text.startsWith("<=", pos)) {
            op = LogicalOperator.LESS_OR_EQUAL;
            pos += 2;
        } else if (text.startsWith("~=", pos)) {
            op = LogicalOperator.APPROXIMATELY;
            pos += 2;
        } else {
            expect('=');
            op = LogicalOperator.EQUALS;
        }
        int valueStart = pos;
        while (pos < text.length() && text.charAt(pos) != ')' && text.charAt(pos) != '(') {
            pos++;
        }
        String raw = text.substring(valueStart, pos);
        if (op != LogicalOperator.EQUALS) {
            return new FilterExpression(attr, op, unescape(raw, valueStart));
        }
        if (raw.equals("*")) {
            return new FilterExpression(attr, LogicalOperator.EQUALS, null);
        }
        int first = raw.indexOf('*');
        if (first < 0) {
            return new FilterExpression(attr, Boolean.TRUE.equals(COLLECTIONS.get(attr))
                    ? LogicalOperator.CONTAINS : LogicalOperator.EQUALS, unescape(raw, valueStart));
        }
        int last = raw.lastIndexOf('*');
        String inner = raw.substring(first + 1, last);
        if (first == 0 && last == raw.length() - 1 && inner.indexOf('*') < 0) {
            return new FilterExpression(attr, LogicalOperator.CONTAINS, unescape(inner, valueStart + 1));
        }
        if (first == raw.length() - 1) {
            return new FilterExpression(attr, LogicalOperator.STARTS_WITH, unescape(raw.substring(0, first), valueStart));
        }
        if (last == 0) {
            return new FilterExpression(attr, LogicalOperator.ENDS_WITH, unescape(raw.substring(1), valueStart + 1));
        }
        return new FilterExpression(attr, LogicalOperator.MATCHES, raw);
    }

    private FilterExpression negate(FilterExpression filter) throws ParseException {
        LogicalOperator op = filter.getOperator();
        LogicalOperator negated;
        switch (op) {
            case AND: negated = LogicalOperator.NOT_AND; break;
            case OR: negated = LogicalOperator.NOT_OR; break;
            case NOT_AND: negated = LogicalOperator.AND; break;
            case NOT_OR: negated = LogicalOperator.OR; break;
            case EQUALS: negated = LogicalOperator.NOT_EQUALS; break;
            case NOT_EQUALS: negated = LogicalOperator.EQUALS; break;
            case STARTS_WITH: negated = LogicalOperator.NOT_STARTS_WITH; break;
            case NOT_STARTS_WITH: negated = LogicalOperator.STARTS_WITH; break;
            case ENDS_WITH: negated = LogicalOperator.NOT_ENDS_WITH; break;
            case NOT_ENDS_WITH: negated = LogicalOperator.ENDS_WITH; break;
            case CONTAINS: negated = LogicalOperator.NOT_CONTAINS; break;
            case NOT_CONTAINS: negated = LogicalOperator.CONTAINS; break;
            case MATCHES: negated = LogicalOperator.NOT_MATCHES; break;
            case NOT_MATCHES: negated = LogicalOperator.MATCHES; break;
            case GREATER_OR_EQUAL: negated = LogicalOperator.LESS; break;
            case LESS_OR_EQUAL: negated = LogicalOperator.GREATER; break;
            default:
                throw error("cannot negate " + op);
        }
        filter.setOperator(negated);
        return filter;
    }

    /** replaces the \XX escapes of the value by the UTF-8 characters they stand for */
    private String unescape(String value, int offset) throws ParseException {
        if (value.indexOf('\\') < 0) {
            return value;
        }
        StringBuilder out = new StringBuilder();
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            if (c != '\\') {
                out.append(new String(bytes.toByteArray(), StandardCharsets.UTF_8)).append(c);
                bytes.reset();
                continue;
            }
            int hi = i + 2 < value.length() ? Character.digit(value.charAt(i + 1), 16) : -1;
            int lo = i + 2 < value.length() ? Character.digit(value.charAt(i + 2), 16) : -1;
            if (hi < 0 || lo < 0) {
                pos = offset + i;
                throw error("two hex digits expected after '\\'");
            }
            bytes.write(hi * 16 + lo);
            i += 2;
        }
        return out.append(new String(bytes.toByteArray(), StandardCharsets.UTF_8)).toString();
    }
}
