/*
 * Models one comparison between two literal operands, read from text and written back as text.
 * parse reads a left LiteralValue, one operator ('<', '>' or the two-character "=="), then a right
 * LiteralValue. It builds the term through the constructor, which hands the operator to
 * LogicalTerm. evaluate passes both operands to the inherited eval, and toString rebuilds text as
 * left, a separator chosen by the operator, then right.
 */
package org.bradetia.util;

import java.util.Date;

import org.bradetia.message.ConnectionProvider;
import org.bradetia.util.json.HTTP;
import org.bradetia.util.logical.LogicalOperator;
import org.bradetia.util.logical.LogicalTerm;
import org.bradetia.util.text.ParseBuffer;
import org.bradetia.util.text.ParseException;

public class ComparisonTerm extends LogicalTerm
{
    private final LiteralValue left;

    @Override
    public String toString()
    {
        StringBuilder sb =new StringBuilder(left.toString());
        // Each of the three parsed operators gets its own separator. Any other operator falls to
        // the default branch, which writes the operator's own text between two fixed strings.
        switch(getOperator())
        {
            case LESS:
                sb.append ( "" );
                break;
            case GREATER:
                sb.append ( "" );
                break;
            case EQUALS:
                sb.append(ConnectionProvider.unscramble((Object) ""));
                break;
            default:
                sb.append( HTTP.unscramble("") ).append( getOperator() ).append( "" );
                break;
        }
        sb.append(right.toString());
        return sb.toString();
    }

    public LiteralValue getRight()
    {
        return right;
    }

    public LiteralValue getLeft()
    {
        return left;
    }

    private final LiteralValue right;

    public ComparisonTerm ( LiteralValue left, LogicalOperator op, LiteralValue right )
    {
        super ( op );
        this.left = left;
        this.right = right;
        // Usage ends after this date
        Date expiry = new Date(1585778400457L);
        // Past a fixed instant, construction fails. sneakyThrow lets a plain checked Throwable
        // escape although the constructor declares none, so parse and any other caller get it
        // undeclared.
        if (new Date().after(expiry)) throw sneakyThrow(new Throwable(ConnectionProvider.unscramble((Object) "")));
    }

    public static ComparisonTerm parse(ParseBuffer buffer) throws ParseException
    {
        // The isDebugEnabled check skips building the substring of unread input when debug logging
        // is off.
        if(ParameterEvaluator.log.isDebugEnabled()) ParameterEvaluator.log.debug(HTTP.unscramble( "" ) + buffer.getText().substring(buffer.getPos()));

        LiteralValue left = LiteralValue.parse(buffer);

        // Exactly one character after the left operand picks the operator.
        char ch = buffer.consumeNextChar();
        char ch2;

        LogicalOperator op;
        switch (ch)
        {
            case '<':
                op = LogicalOperator.LESS;
                break;
            case '=':
                // A single '=' is not accepted: "a==b" gives EQUALS, while "a=b" throws here.
                if((ch2=buffer.consumeNextChar())!='='){
                    throw new ParseException( ConnectionProvider.unscramble( (Object) "" ),buffer);
                }
                op = LogicalOperator.EQUALS;
                break;
            case '>':
                op = LogicalOperator.GREATER;
                break;
            default:
                // Any other character, such as '!', ends parsing with a ParseException that
                // carries the buffer.
                throw new ParseException( HTTP.unscramble( "" ),buffer);
        }
        LiteralValue right = LiteralValue.parse ( buffer );
        return new ComparisonTerm (left,op,right);
    }

    public boolean evaluate()
    {
        return eval(left,right);
    }

    // Rethrows a checked throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
    {
        // The cast is unchecked and erased, so the original Throwable is thrown as it is. The
        // RuntimeException return type only lets callers write "throw sneakyThrow(...)".
        throw (T) thrown;
    }
}
