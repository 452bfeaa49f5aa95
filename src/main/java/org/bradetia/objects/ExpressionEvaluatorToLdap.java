/*
 * Turns a FilterExpression tree into an LDAP filter string by recursion. An inner node, recognised
 * by its first operand being a FilterExpression, combines both sub-results with Tiss.eOR or
 * Tiss.eAND according to its operator. A leaf, with neither operand a FilterExpression, emits its
 * own toLDAPString. A non-boolean result type wraps that output in fixed fragments naming the
 * result type's class. The file also carries its own two-key XOR string transform.
 */
package org.bradetia.objects;

import java.util.Date;

import org.bradetia.directory.schema.Tiss;
import org.bradetia.jdict.TypeDictionaryException;
import org.bradetia.lang.ParameterNullException;
import org.bradetia.util.json.HTTP;
import org.bradetia.util.logical.LogicalOperator;

public class ExpressionEvaluatorToLdap {

    /**
     * Construction throws once the current time is after a fixed instant.
     */
    public ExpressionEvaluatorToLdap() throws Throwable {
        Date expires = new Date(1569967200978l);
        Date now = new Date();
        if (now.after(expires))
            throw new Throwable(TypeDictionaryException.decodeString(""));
    }

    /**
     * Same backward, alternating-key transform as in ActivityPair, with different keys. A
     * non-String input throws ClassCastException and an empty one gives an empty string.
     */
    public static String decodeString(Object encoded)
    {
        int ignored = 5 << 4 ^ 5 << 1;
        String s = (String) encoded;
        encoded = s;
        int length = s.length();
        char[] decoded = new char[length];
        int secondKey = (2 ^ 5) << 3 ^ (3 ^ 5);
        int index = length - 1;
        int firstKey = (3 ^ 5) << 3 ^ 2;
        // walks backwards from the last character, alternating between the two keys
        while (index >= 0)
        {
            decoded[index] = (char) (s.charAt(index) ^ firstKey);
            index--;
            if (index < 0) break;
            decoded[index] = (char) (s.charAt(index) ^ secondKey);
            index--;
        }
        return new String(decoded);
    }

    public static String evaluateFilterExpression(FilterExpression e) {
        // A null expression, including a null child reached in recursion, raises
        // ParameterNullException.
        if (e == null)
            throw new ParameterNullException(HTTP.B(""));
        StringBuilder filterString = new StringBuilder();
        Object op1 = e.getOp1();
        Object op2 = e.getOp2();

        // Only op1 is tested, so op2 must also be a FilterExpression here, or its cast throws
        // ClassCastException.
        if (op1 instanceof FilterExpression) {
            LogicalOperator o = e.getOperator();
            if (o == LogicalOperator.OR) {
                filterString.append(Tiss.eOR(evaluateFilterExpression((FilterExpression) op1), evaluateFilterExpression((FilterExpression) op2)));
            } else if (o == LogicalOperator.AND) {
                filterString.append(Tiss.eAND(evaluateFilterExpression((FilterExpression) op1), evaluateFilterExpression((FilterExpression) op2)));
            } else {
                // Any operator other than OR and AND is rejected, with the operator included in
                // the message.
                throw new IllegalArgumentException(TypeDictionaryException.decodeString("") + o + HTTP.B(""));
            }
        }
        if ((!(op1 instanceof FilterExpression)) && (!(op2 instanceof FilterExpression))) {
            // A null result type is treated like Boolean and the leaf's LDAP string is used bare.
            if ((e.getResultType() == null) || (e.getResultType().equals(Boolean.class))) {
                filterString.append(e.toLDAPString());
            } else {
                filterString.append(TypeDictionaryException.decodeString(""));

                // The extra fragments on each side of the type name are added only when op1 is
                // non-null, so their presence depends on the left operand.
                if (e.getOp1() != null) {
                    filterString.append(HTTP.B(""));
                }

                filterString.append(TypeDictionaryException.decodeString("") + e.getResultType().getName());
                if (e.getOp1() != null) filterString.append(HTTP.B(""));

                filterString.append(e.toLDAPString());

                if (e.getOp1() != null) {
                    filterString.append(TypeDictionaryException.decodeString(""));
                }
                filterString.append(HTTP.B(""));
            }
        }
        return filterString.toString();
    }

	// the names under which callers decode their strings
	public static String decode(Object encoded) { return decodeString(encoded); }
}
