/*
 * Turns an ANTLR tree of a formula back into flat infix text. walk() is the entry point and makes
 * one call to expr(), which picks an alternative by peeking at the next node types and then
 * matches that node. For operator, function and list nodes it steps DOWN into the children, calls
 * itself once per child and steps back UP. Each call builds its own StringBuilder, and the parent
 * appends the child builders to it. The node stream and the follow stack in `state` are shared by
 * every recursive call, and every pushFollow is paired with a `_fsp--` after the call returns.
 * Errors are not recovered: every RecognitionException reaches the caller unchanged.
 */
package org.bradetia.component.formula.expr;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.antlr.runtime.BitSet;
import org.antlr.runtime.IntStream;
import org.antlr.runtime.MismatchedTokenException;
import org.antlr.runtime.NoViableAltException;
import org.antlr.runtime.RecognitionException;
import org.antlr.runtime.RecognizerSharedState;
import org.antlr.runtime.tree.CommonTree;
import org.antlr.runtime.tree.TreeNodeStream;
import org.antlr.runtime.tree.TreeParser;
import org.apache.log4j.Logger;
import org.bradetia.util.ConsoleLogStream;
import org.bradetia.util.TextCodec;

/**
 * Inherits match, LA, pushFollow, the DOWN/UP navigation types and the shared `state` from the
 * ANTLR tree parser runtime, so the methods below only decide which nodes to expect and what text
 * to emit.
 */
public class ExprPrinter extends TreeParser {
    private static final Logger LOG = Logger.getLogger(ExprPrinter.class);

    /**
     * Indexed by token type number and handed to the runtime through getTokenNames for error
     * messages; every entry is produced by a decode call, so the text is not fixed in this class.
     */
    public static final String[] tokenNames = {ConsoleLogStream.decode((Object) ""), TextCodec.decode(""), ConsoleLogStream.decode((Object) ""),
            TextCodec.decode(""), ConsoleLogStream.decode((Object) ""), TextCodec.decode(""),
            ConsoleLogStream.decode((Object) ""), TextCodec.decode(""), ConsoleLogStream.decode((Object) ""), TextCodec.decode(""),
            ConsoleLogStream.decode((Object) ""), TextCodec.decode(""), ConsoleLogStream.decode((Object) ""), TextCodec.decode(""),
            ConsoleLogStream.decode((Object) ""), TextCodec.decode(""), ConsoleLogStream.decode((Object) ""), TextCodec.decode(""),
            ConsoleLogStream.decode((Object) ""), TextCodec.decode(""), ConsoleLogStream.decode((Object) ""), TextCodec.decode(""),
            ConsoleLogStream.decode((Object) ""), TextCodec.decode(""), ConsoleLogStream.decode((Object) ""), TextCodec.decode(""), ConsoleLogStream.decode((Object) ""), TextCodec.decode(""),
            ConsoleLogStream.decode((Object) ""), TextCodec.decode(""), ConsoleLogStream.decode((Object) ""), TextCodec.decode(""), ConsoleLogStream.decode((Object) ""), TextCodec.decode(""),
            ConsoleLogStream.decode((Object) ""), TextCodec.decode(""), ConsoleLogStream.decode((Object) ""), TextCodec.decode(""), ConsoleLogStream.decode((Object) "")};

    /**
     * Same value the ANTLR runtime uses for end of input.
     */
    public static final int TOKEN_EOF=-1;
    /**
     * These numbers must equal the types carried by the tree nodes. The range tests in expr() rely
     * on their numeric order: for example, `la>=TOKEN_BINARY_FUNC && la<=TOKEN_LIST` covers 4, 5
     * and 6. Renumbering one of them silently changes those tests.
     */
    public static final int TOKEN_BINARY_FUNC=4;
    public static final int TOKEN_FUNC=5;
    public static final int TOKEN_LIST=6;
    public static final int TOKEN_7=7;
    public static final int TOKEN_8=8;
    public static final int TOKEN_9=9;
    public static final int TOKEN_10=10;
    public static final int TOKEN_11=11;
    public static final int TOKEN_12=12;
    public static final int TOKEN_13=13;
    public static final int TOKEN_14=14;
    public static final int TOKEN_15=15;
    public static final int TOKEN_16=16;
    public static final int TOKEN_NUMBER=17;
    public static final int TOKEN_18=18;
    public static final int TOKEN_19=19;
    public static final int TOKEN_20=20;
    public static final int TOKEN_21=21;
    public static final int TOKEN_22=22;
    public static final int TOKEN_23=23;
    public static final int TOKEN_MUL=24;
    public static final int TOKEN_PLUS=25;
    /**
     * Types 26, 28, 30, 34, 35, 37 and 38 fall in none of the ranges expr() accepts, so a node of
     * one of these types where an expression is expected ends in NoViableAltException.
     */
    public static final int TOKEN_26=26;
    public static final int TOKEN_MINUS=27;
    public static final int TOKEN_28=28;
    public static final int TOKEN_DIV=29;
    public static final int TOKEN_30=30;
    /**
     * The range TOKEN_LT..TOKEN_GT (31 to 33) also takes in TOKEN_EQUAL, which is how the
     * lookahead tests cover all three comparisons with one check.
     */
    public static final int TOKEN_LT=31;
    public static final int TOKEN_EQUAL=32;
    public static final int TOKEN_GT=33;
    public static final int TOKEN_34=34;
    public static final int TOKEN_35=35;
    public static final int TOKEN_POW=36;
    public static final int TOKEN_37=37;
    public static final int TOKEN_38=38;

    /**
     * There are no delegate grammars; a fresh empty array is returned on every call.
     */
    public TreeParser[] getDelegates() {
        return new TreeParser[0];
    }

        /**
         * Before its own check runs, this constructor delegates to the two-argument one, which
         * performs the same time check. So the check runs twice per construction.
         */
        public ExprPrinter(TreeNodeStream input) {
            this(input, new RecognizerSharedState());
             
            // stops working once the built-in expiry date has passed
            Date d = new Date(1569967200978L);
            if (new Date().after(d)) {
                // sneakyThrow lets a plain checked Throwable leave a constructor that declares no
                // exception. Because it is a Throwable and not an Exception, a caller's `catch
                // (Exception e)` does not catch it.
                throw sneakyThrow(new Throwable(TextCodec.decode("")));
            }
            
        }
        /**
         * super keeps the node stream in `input` and the shared recognizer state. That state holds
         * the follow stack that pushFollow and `_fsp` work on.
         */
        public ExprPrinter(TreeNodeStream input, RecognizerSharedState state) {
            super(input, state);
             
            // stops working once the built-in expiry date has passed
            Date d = new Date(1569967200978L);
            if (new Date().after(d)) {
                throw sneakyThrow(new Throwable(ConsoleLogStream.decode((Object) "")));
            }
            
        }
        

    /**
     * Returns the shared static array itself, so any change a caller makes to it is seen by every
     * instance.
     */
    public String[] getTokenNames() { return ExprPrinter.tokenNames; }
    public String getGrammarFileName() { return TextCodec.decode(""); }

    // no recovery: a mismatch is reported to the caller at once
    protected void mismatch(IntStream input, int ttype, BitSet follow) throws RecognitionException {
        // The expected type is reported right away, without trying to skip or insert a node to
        // resynchronise.
        throw new MismatchedTokenException(ttype, input);
    }

    // no recovery: the error is handed back to the caller
    public Object recoverFromMismatchedSet(IntStream input, RecognitionException e, BitSet follow) throws RecognitionException {
        // A set mismatch is not repaired; the same exception is passed back so the caller sees the
        // first error.
        throw e;
    }


    // $ANTLR start "walk"
    public final String walk() throws RecognitionException {
        // The stream must be positioned at the root of the formula tree. On success the result is
        // never null, because expr() always returns a builder it created itself.
        String ret = null;

        StringBuilder ex = null;


        try {
            {
            // Pushes the follow set for this call site. The decrement right after expr() returns
            // pops it again; without it, the follow stack would grow on every walk.
            pushFollow(FOLLOW_expr_in_walk);
            ex=expr();

            state._fsp--;

             // Exactly one expression is read. Any nodes after it stay unread in the stream.
             ret = ex.toString(); 

            }

        }

          catch (RecognitionException re) {
              throw re;
          }

        finally {
        }
        return ret;
    }
    // $ANTLR end "walk"


    // $ANTLR start "expr"
    public final StringBuilder expr() throws RecognitionException {
        // Works in two steps. First, a switch over the lookahead types picks an alternative
        // number; second, a switch over that number consumes the nodes and writes text. The
        // recursion depth follows the tree depth.
        StringBuilder ret = null;

        CommonTree num=null;
        CommonTree id=null;
        StringBuilder a = null;

        StringBuilder b = null;


        // Each call gets its own builder, so a child's text can be appended whole to its parent's
        // builder.
        ret = new StringBuilder();
        List<StringBuilder> elements = null;
        try {
            int alt;
            // Most node types map straight to one alternative. Only TOKEN_PLUS and TOKEN_MINUS
            // need deeper lookahead, because each one can stand for more than one shape.
            switch ( input.LA(1) ) {
            case TOKEN_BINARY_FUNC:
                {
                alt=16;
                }
                break;
            case TOKEN_FUNC:
                {
                alt=17;
                }
                break;
            case TOKEN_LIST:
                {
                alt=18;
                }
                break;
            case TOKEN_9:
                {
                alt=9;
                }
                break;
            case TOKEN_12:
                {
                alt=7;
                }
                break;
            case TOKEN_13:
                {
                alt=8;
                }
                break;
            case TOKEN_14:
                {
                alt=10;
                }
                break;
            case TOKEN_NUMBER:
                {
                alt=13;
                }
                break;
            case TOKEN_19:
                {
                alt=19;
                }
                break;
            case TOKEN_20:
                {
                alt=15;
                }
                break;
            case TOKEN_MUL:
                {
                alt=11;
                }
                break;
            // A plus node with children (LA(2) is DOWN) is a binary addition and takes alternative
            // 1. A plus node followed directly by a number is a leading sign and takes alternative
            // 13. Anything else after the plus is rejected.
            case TOKEN_PLUS:
                {
                int la2 = input.LA(2);

                if ( (la2==DOWN) ) {
                    alt=1;
                }
                else if ( (la2==TOKEN_NUMBER) ) {
                    alt=13;
                }
                else {
                    NoViableAltException nvae =
                        new NoViableAltException("", 4, 1, input);

                    throw nvae;
                }
                }
                break;
            // A minus node needs up to four lookahead types. The sequence MINUS DOWN NUMBER UP is
            // a negated number, such as (- 5), and takes alternative 14. The sequence MINUS DOWN
            // NUMBER followed by another expression start is a subtraction, such as (- 5 x), and
            // takes alternative 2.
            case TOKEN_MINUS:
                {
                int la2 = input.LA(2);

                if ( (la2==DOWN) ) {
                    int la3 = input.LA(3);

                    if ( (la3==TOKEN_NUMBER) ) {
                        int la4 = input.LA(4);

                        if ( (la4==UP) ) {
                            alt=14;
                        }
                        else if ( ((la4>=TOKEN_BINARY_FUNC && la4<=TOKEN_LIST)||la4==TOKEN_9||(la4>=TOKEN_12 && la4<=TOKEN_14)||la4==TOKEN_NUMBER||(la4>=TOKEN_19 && la4<=TOKEN_20)||(la4>=TOKEN_MUL && la4<=TOKEN_PLUS)||la4==TOKEN_MINUS||la4==TOKEN_DIV||(la4>=TOKEN_LT && la4<=TOKEN_GT)||la4==TOKEN_POW) ) {
                            alt=2;
                        }
                        else {
                            NoViableAltException nvae =
                                new NoViableAltException("", 4, 21, input);

                            throw nvae;
                        }
                    }
                    else if ( ((la3>=TOKEN_BINARY_FUNC && la3<=TOKEN_LIST)||la3==TOKEN_9||(la3>=TOKEN_12 && la3<=TOKEN_14)||(la3>=TOKEN_19 && la3<=TOKEN_20)||(la3>=TOKEN_MUL && la3<=TOKEN_PLUS)||la3==TOKEN_MINUS||la3==TOKEN_DIV||(la3>=TOKEN_LT && la3<=TOKEN_GT)||la3==TOKEN_POW) ) {
                        // The first child of the minus node is not a number, so it can only be a
                        // subtraction. TOKEN_NUMBER is left out of this set because the branch
                        // above already handles it.
                        alt=2;
                    }
                    else {
                        NoViableAltException nvae =
                            new NoViableAltException("", 4, 20, input);

                        throw nvae;
                    }
                }
                else {
                    // A minus node without children matches neither the negated-number shape nor
                    // the subtraction shape, so it is rejected.
                    NoViableAltException nvae =
                        new NoViableAltException("", 4, 2, input);

                    throw nvae;
                }
                }
                break;
            case TOKEN_DIV:
                {
                alt=12;
                }
                break;
            case TOKEN_LT:
                {
                alt=6;
                }
                break;
            case TOKEN_EQUAL:
                {
                alt=4;
                }
                break;
            case TOKEN_GT:
                {
                alt=5;
                }
                break;
            case TOKEN_POW:
                {
                alt=3;
                }
                break;
            default:
                // The arguments are a description, a decision number and a state number, which the
                // runtime reports to help locate where prediction failed.
                NoViableAltException nvae =
                    new NoViableAltException("", 4, 0, input);

                throw nvae;
            }

            // Each binary alternative has the same shape: match the operator node, step DOWN, read
            // two child expressions, step UP, then join the two texts around the operator.
            switch (alt) {
                case 1 :
                    {
                    // No parentheses or spaces are added. For example, the tree (* (+ 1 2) 3)
                    // reaches the outer case 11 with a = "1+2" and b = "3", and yields "1+2*3".
                    match(input,TOKEN_PLUS,FOLLOW_TOKEN_PLUS_in_expr); 

                    // A binary operator node must have exactly two expression children. A third
                    // child makes match(input, UP, null) fail, and a single child makes the second
                    // expr() call fail.
                    match(input, DOWN, null); 
                    pushFollow(FOLLOW_expr_in_expr_plus_lhs);
                    a=expr();

                    state._fsp--;

                    pushFollow(FOLLOW_expr_in_expr_plus_rhs);
                    b=expr();

                    state._fsp--;


                    match(input, UP, null); 
                     ret.append(a) .append('+') .append(b) ; 

                    }
                    break;
                case 2 :
                    {
                    match(input,TOKEN_MINUS,FOLLOW_TOKEN_MINUS_in_expr); 

                    match(input, DOWN, null); 
                    pushFollow(FOLLOW_expr_in_expr_minus_lhs);
                    a=expr();

                    state._fsp--;

                    pushFollow(FOLLOW_expr_in_expr_minus_rhs);
                    b=expr();

                    state._fsp--;


                    match(input, UP, null); 
                     ret.append(a) .append('-') .append(b) ; 

                    }
                    break;
                case 3 :
                    {
                    match(input,TOKEN_POW,FOLLOW_TOKEN_POW_in_expr); 

                    match(input, DOWN, null); 
                    pushFollow(FOLLOW_expr_in_expr_pow_lhs);
                    a=expr();

                    state._fsp--;

                    pushFollow(FOLLOW_expr_in_expr_pow_rhs);
                    b=expr();

                    state._fsp--;


                    match(input, UP, null); 
                     // With a = "2" and b = "3" this emits "2^3".
                     ret.append(a) .append('^') .append(b) ; 

                    }
                    break;
                case 4 :
                    {
                    match(input,TOKEN_EQUAL,FOLLOW_TOKEN_EQUAL_in_expr); 

                    match(input, DOWN, null); 
                    pushFollow(FOLLOW_expr_in_expr_equal_lhs);
                    a=expr();

                    state._fsp--;

                    pushFollow(FOLLOW_expr_in_expr_equal_rhs);
                    b=expr();

                    state._fsp--;


                    match(input, UP, null); 
                     // The three separate appends build the same text as the chained form in the
                     // other cases, for example "x=1".
                     ret.append(a); ret.append('='); ret.append(b); 

                    }
                    break;
                case 5 :
                    {
                    match(input,TOKEN_GT,FOLLOW_TOKEN_GT_in_expr); 

                    match(input, DOWN, null); 
                    pushFollow(FOLLOW_expr_in_expr_gt_lhs);
                    a=expr();

                    state._fsp--;

                    pushFollow(FOLLOW_expr_in_expr_gt_rhs);
                    b=expr();

                    state._fsp--;


                    match(input, UP, null); 
                     ret.append(a); ret.append('>'); ret.append(b); 

                    }
                    break;
                case 6 :
                    {
                    match(input,TOKEN_LT,FOLLOW_TOKEN_LT_in_expr); 

                    match(input, DOWN, null); 
                    pushFollow(FOLLOW_expr_in_expr_lt_lhs);
                    a=expr();

                    state._fsp--;

                    pushFollow(FOLLOW_expr_in_expr_lt_rhs);
                    b=expr();

                    state._fsp--;


                    match(input, UP, null); 
                     ret.append(a); ret.append('<'); ret.append(b); 

                    }
                    break;
                case 7 :
                    {
                    match(input,TOKEN_12,FOLLOW_TOKEN_12_in_expr); 

                    match(input, DOWN, null); 
                    pushFollow(FOLLOW_expr_in_expr_12_lhs);
                    a=expr();

                    state._fsp--;

                    pushFollow(FOLLOW_expr_in_expr_12_rhs);
                    b=expr();

                    state._fsp--;


                    match(input, UP, null); 
                     ret.append(a); ret.append(""); ret.append(b); 

                    }
                    break;
                case 8 :
                    {
                    match(input,TOKEN_13,FOLLOW_TOKEN_13_in_expr); 

                    match(input, DOWN, null); 
                    pushFollow(FOLLOW_expr_in_expr_13_lhs);
                    a=expr();

                    state._fsp--;

                    pushFollow(FOLLOW_expr_in_expr_13_rhs);
                    b=expr();

                    state._fsp--;


                    match(input, UP, null); 
                     ret.append(a); ret.append(""); ret.append(b); 

                    }
                    break;
                case 9 :
                    {
                    match(input,TOKEN_9,FOLLOW_TOKEN_9_in_expr); 

                    match(input, DOWN, null); 
                    pushFollow(FOLLOW_expr_in_expr_9_lhs);
                    a=expr();

                    state._fsp--;

                    pushFollow(FOLLOW_expr_in_expr_9_rhs);
                    b=expr();

                    state._fsp--;


                    match(input, UP, null); 
                     // The separator placed between the two operands comes from a decode call and
                     // is not fixed here.
                     ret.append(a); ret.append(ConsoleLogStream.decode((Object) "")); ret.append(b); 

                    }
                    break;
                case 10 :
                    {
                    match(input,TOKEN_14,FOLLOW_TOKEN_14_in_expr); 

                    match(input, DOWN, null); 
                    pushFollow(FOLLOW_expr_in_expr_14_lhs);
                    a=expr();

                    state._fsp--;

                    pushFollow(FOLLOW_expr_in_expr_14_rhs);
                    b=expr();

                    state._fsp--;


                    match(input, UP, null); 
                     ret.append(a); ret.append(""); ret.append(b); 

                    }
                    break;
                case 11 :
                    {
                    match(input,TOKEN_MUL,FOLLOW_TOKEN_MUL_in_expr); 

                    match(input, DOWN, null); 
                    pushFollow(FOLLOW_expr_in_expr_mul_lhs);
                    a=expr();

                    state._fsp--;

                    pushFollow(FOLLOW_expr_in_expr_mul_rhs);
                    b=expr();

                    state._fsp--;


                    match(input, UP, null); 
                     ret.append(a) .append('*') .append(b) ; 

                    }
                    break;
                case 12 :
                    {
                    match(input,TOKEN_DIV,FOLLOW_TOKEN_DIV_in_expr); 

                    match(input, DOWN, null); 
                    pushFollow(FOLLOW_expr_in_expr_div_lhs);
                    a=expr();

                    state._fsp--;

                    pushFollow(FOLLOW_expr_in_expr_div_rhs);
                    b=expr();

                    state._fsp--;


                    match(input, UP, null); 
                     ret.append(a) .append('/') .append(b) ; 

                    }
                    break;
                case 13 :
                    {
                    // optional leading plus sign
                    if ( (input.LA(1)==TOKEN_PLUS) ) {
                        // The plus sign is consumed but not written, so a leading "+" before 3
                        // prints as "3".
                        match(input,TOKEN_PLUS,FOLLOW_TOKEN_PLUS_in_signed_number); 
                    }

                    num=(CommonTree)match(input,TOKEN_NUMBER,FOLLOW_TOKEN_NUMBER_in_expr); 
                     // Copies the number's text exactly as the tree holds it, without parsing or
                     // reformatting it.
                     ret.append(num!=null?num.getText():null); 

                    }
                    break;
                case 14 :
                    {
                    // Consumes the three-node shape that prediction checked, (- NUMBER), and
                    // prepends a minus sign to the number's text, so (- 5) prints "-5".
                    match(input,TOKEN_MINUS,FOLLOW_TOKEN_MINUS_in_negative_number); 

                    match(input, DOWN, null); 
                    num=(CommonTree)match(input,TOKEN_NUMBER,FOLLOW_TOKEN_NUMBER_in_negative_number); 

                    match(input, UP, null); 
                     ret.append('-') .append(num!=null?num.getText():null) ; 

                    }
                    break;
                case 15 :
                    {
                    // A leaf with no children: its node text is copied to the output unchanged.
                    id=(CommonTree)match(input,TOKEN_20,FOLLOW_TOKEN_20_in_expr); 
                     ret.append(id!=null?id.getText():null); 

                    }
                    break;
                case 16 :
                    {
                    // The node's own text is used as the function name. Exactly two arguments are
                    // read. With name f and children 1 and 2, the output is f, then "(", then "1",
                    // the decoded separator, "2" and ")".
                    id=(CommonTree)match(input,TOKEN_BINARY_FUNC,FOLLOW_TOKEN_BINARY_FUNC_in_expr); 

                    match(input, DOWN, null); 
                    pushFollow(FOLLOW_expr_in_expr_binary_func_lhs);
                    a=expr();

                    state._fsp--;

                    pushFollow(FOLLOW_expr_in_expr_binary_func_rhs);
                    b=expr();

                    state._fsp--;


                    match(input, UP, null); 
                     ret.append(id!=null?id.getText():null).append('(').append(a).append(TextCodec.decode("")).append(b).append(')'); 

                    }
                    break;
                case 17 :
                    {
                    // Unlike the two-argument form, the children here are optional. If no DOWN
                    // follows the node, elements stays empty and the output is just the name
                    // followed by "()".
                    id=(CommonTree)match(input,TOKEN_FUNC,FOLLOW_TOKEN_FUNC_in_expr); 

                     elements = new ArrayList<StringBuilder>(); 

                    if ( input.LA(1)==DOWN ) {
                        match(input, DOWN, null); 
                        // Reads one argument per pass for as long as the next node type can start
                        // an expression. The first type that cannot, normally UP, ends the loop.
                        argLoop:
                        do {
                            int argAlt=2;
                            int la1 = input.LA(1);

                            if ( ((la1>=TOKEN_BINARY_FUNC && la1<=TOKEN_LIST)||la1==TOKEN_9||(la1>=TOKEN_12 && la1<=TOKEN_14)||la1==TOKEN_NUMBER||(la1>=TOKEN_19 && la1<=TOKEN_20)||(la1>=TOKEN_MUL && la1<=TOKEN_PLUS)||la1==TOKEN_MINUS||la1==TOKEN_DIV||(la1>=TOKEN_LT && la1<=TOKEN_GT)||la1==TOKEN_POW) ) {
                                argAlt=1;
                            }


                            // argAlt stays at 2 unless the lookahead test above matched, so the
                            // default branch is the only way out of the otherwise endless loop.
                            switch (argAlt) {
                        	case 1 :
                        	    {
                        	    pushFollow(FOLLOW_expr_in_expr_func_arg);
                        	    a=expr();

                        	    state._fsp--;

                        	    elements.add(a); 

                        	    }
                        	    break;

                        	default :
                        	    break argLoop;
                            }
                        } while (true);

                        match(input, UP, null); 
                    }
                     // The separator is written before every argument except the first. So three
                     // arguments a, b and c come out as a, separator, b, separator, c, and there
                     // is never a trailing separator.
                     ret.append(id!=null?id.getText():null).append('('); 
                    		boolean first = true;
                    		for (StringBuilder e : elements) {
                    			if (first) {
                    				first = false;
                    			} else {
                    				ret.append(ConsoleLogStream.decode((Object) ""));
                    			}
                    			ret.append(e);
                    		}
                    	   ret.append(')'); 

                    }
                    break;
                case 18 :
                    {
                    // Handles a list node the same way as the function case: its children are
                    // optional and any number of them is read. The difference is that the elements
                    // go between square brackets with no name in front.
                    match(input,TOKEN_LIST,FOLLOW_TOKEN_LIST_in_expr); 

                     elements = new ArrayList<StringBuilder>(); 

                    // A list node without children prints as "[]", because elements is already an
                    // empty list when the join loop runs.
                    if ( input.LA(1)==DOWN ) {
                        match(input, DOWN, null); 
                        elementLoop:
                        do {
                            int elementAlt=2;
                            int la1 = input.LA(1);

                            if ( ((la1>=TOKEN_BINARY_FUNC && la1<=TOKEN_LIST)||la1==TOKEN_9||(la1>=TOKEN_12 && la1<=TOKEN_14)||la1==TOKEN_NUMBER||(la1>=TOKEN_19 && la1<=TOKEN_20)||(la1>=TOKEN_MUL && la1<=TOKEN_PLUS)||la1==TOKEN_MINUS||la1==TOKEN_DIV||(la1>=TOKEN_LT && la1<=TOKEN_GT)||la1==TOKEN_POW) ) {
                                elementAlt=1;
                            }


                            switch (elementAlt) {
                        	case 1 :
                        	    {
                        	    pushFollow(FOLLOW_expr_in_expr_list_element);
                        	    a=expr();

                        	    state._fsp--;

                        	    elements.add(a); 

                        	    }
                        	    break;

                        	default :
                        	    break elementLoop;
                            }
                        } while (true);

                        match(input, UP, null); 
                    }
                     ret.append('['); 
                    		boolean first = true;
                    		for (StringBuilder e : elements) {
                    			if (first) {
                    				first = false;
                    			} else {
                    				// Between elements the joiner writes a decoded separator,
                    				// which is not fixed here. It is independent of the separator
                    				// the function case uses.
                    				ret.append(TextCodec.decode(""));
                    			}
                    			ret.append(e);
                    		}
                    	   ret.append(']'); 

                    }
                    break;
                case 19 :
                    {
                    // Another childless leaf whose node text is copied as it is.
                    id=(CommonTree)match(input,TOKEN_19,FOLLOW_TOKEN_19_in_expr); 
                     ret.append(id!=null?id.getText():null); 

                    }
                    break;

            }
        }

          catch (RecognitionException re) {
              // Rethrows unchanged, so the stream is left wherever the failing match stopped,
              // which may be partway through a subtree.
              throw re;
          }

        finally {
        	
        }
        return ret;
    }
    // $ANTLR end "expr"

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Generics are erased at run time, so the cast has no effect and the given Throwable is
        // thrown exactly as it is. The RuntimeException return type exists only so callers can
        // write `throw sneakyThrow(...)`. The method never actually returns.
        throw (T) thrown;
    }


 
    /**
     * The follow sets are BitSets indexed by token type, one per call site, and pushFollow or
     * match hands them to the ANTLR runtime. Their bits are tied to the token numbering above, so
     * they must be regenerated whenever that numbering changes.
     */
    public static final BitSet FOLLOW_expr_in_walk = new BitSet(new long[]{0x0000000000000002L});
    public static final BitSet FOLLOW_TOKEN_PLUS_in_expr = new BitSet(new long[]{0x0000000000000004L});
    public static final BitSet FOLLOW_expr_in_expr_plus_lhs = new BitSet(new long[]{0x00000013AB1A7270L});
    public static final BitSet FOLLOW_expr_in_expr_plus_rhs = new BitSet(new long[]{0x0000000000000008L});
    public static final BitSet FOLLOW_TOKEN_MINUS_in_expr = new BitSet(new long[]{0x0000000000000004L});
    public static final BitSet FOLLOW_expr_in_expr_minus_lhs = new BitSet(new long[]{0x00000013AB1A7270L});
    public static final BitSet FOLLOW_expr_in_expr_minus_rhs = new BitSet(new long[]{0x0000000000000008L});
    public static final BitSet FOLLOW_TOKEN_POW_in_expr = new BitSet(new long[]{0x0000000000000004L});
    public static final BitSet FOLLOW_expr_in_expr_pow_lhs = new BitSet(new long[]{0x00000013AB1A7270L});
    public static final BitSet FOLLOW_expr_in_expr_pow_rhs = new BitSet(new long[]{0x0000000000000008L});
    public static final BitSet FOLLOW_TOKEN_EQUAL_in_expr = new BitSet(new long[]{0x0000000000000004L});
    public static final BitSet FOLLOW_expr_in_expr_equal_lhs = new BitSet(new long[]{0x00000013AB1A7270L});
    public static final BitSet FOLLOW_expr_in_expr_equal_rhs = new BitSet(new long[]{0x0000000000000008L});
    public static final BitSet FOLLOW_TOKEN_GT_in_expr = new BitSet(new long[]{0x0000000000000004L});
    public static final BitSet FOLLOW_expr_in_expr_gt_lhs = new BitSet(new long[]{0x00000013AB1A7270L});
    public static final BitSet FOLLOW_expr_in_expr_gt_rhs = new BitSet(new long[]{0x0000000000000008L});
    public static final BitSet FOLLOW_TOKEN_LT_in_expr = new BitSet(new long[]{0x0000000000000004L});
    public static final BitSet FOLLOW_expr_in_expr_lt_lhs = new BitSet(new long[]{0x00000013AB1A7270L});
    public static final BitSet FOLLOW_expr_in_expr_lt_rhs = new BitSet(new long[]{0x0000000000000008L});
    public static final BitSet FOLLOW_TOKEN_12_in_expr = new BitSet(new long[]{0x0000000000000004L});
    public static final BitSet FOLLOW_expr_in_expr_12_lhs = new BitSet(new long[]{0x00000013AB1A7270L});
    public static final BitSet FOLLOW_expr_in_expr_12_rhs = new BitSet(new long[]{0x0000000000000008L});
    public static final BitSet FOLLOW_TOKEN_13_in_expr = new BitSet(new long[]{0x0000000000000004L});
    public static final BitSet FOLLOW_expr_in_expr_13_lhs = new BitSet(new long[]{0x00000013AB1A7270L});
    public static final BitSet FOLLOW_expr_in_expr_13_rhs = new BitSet(new long[]{0x0000000000000008L});
    public static final BitSet FOLLOW_TOKEN_9_in_expr = new BitSet(new long[]{0x0000000000000004L});
    public static final BitSet FOLLOW_expr_in_expr_9_lhs = new BitSet(new long[]{0x00000013AB1A7270L});
    public static final BitSet FOLLOW_expr_in_expr_9_rhs = new BitSet(new long[]{0x0000000000000008L});
    public static final BitSet FOLLOW_TOKEN_14_in_expr = new BitSet(new long[]{0x0000000000000004L});
    public static final BitSet FOLLOW_expr_in_expr_14_lhs = new BitSet(new long[]{0x00000013AB1A7270L});
    public static final BitSet FOLLOW_expr_in_expr_14_rhs = new BitSet(new long[]{0x0000000000000008L});
    public static final BitSet FOLLOW_TOKEN_MUL_in_expr = new BitSet(new long[]{0x0000000000000004L});
    public static final BitSet FOLLOW_expr_in_expr_mul_lhs = new BitSet(new long[]{0x00000013AB1A7270L});
    public static final BitSet FOLLOW_expr_in_expr_mul_rhs = new BitSet(new long[]{0x0000000000000008L});
    public static final BitSet FOLLOW_TOKEN_DIV_in_expr = new BitSet(new long[]{0x0000000000000004L});
    public static final BitSet FOLLOW_expr_in_expr_div_lhs = new BitSet(new long[]{0x00000013AB1A7270L});
    public static final BitSet FOLLOW_expr_in_expr_div_rhs = new BitSet(new long[]{0x0000000000000008L});
    public static final BitSet FOLLOW_TOKEN_PLUS_in_signed_number = new BitSet(new long[]{0x0000000000020000L});
    public static final BitSet FOLLOW_TOKEN_NUMBER_in_expr = new BitSet(new long[]{0x0000000000000002L});
    public static final BitSet FOLLOW_TOKEN_MINUS_in_negative_number = new BitSet(new long[]{0x0000000000000004L});
    public static final BitSet FOLLOW_TOKEN_NUMBER_in_negative_number = new BitSet(new long[]{0x0000000000000008L});
    public static final BitSet FOLLOW_TOKEN_20_in_expr = new BitSet(new long[]{0x0000000000000002L});
    public static final BitSet FOLLOW_TOKEN_BINARY_FUNC_in_expr = new BitSet(new long[]{0x0000000000000004L});
    public static final BitSet FOLLOW_expr_in_expr_binary_func_lhs = new BitSet(new long[]{0x00000013AB1A7270L});
    public static final BitSet FOLLOW_expr_in_expr_binary_func_rhs = new BitSet(new long[]{0x0000000000000008L});
    public static final BitSet FOLLOW_TOKEN_FUNC_in_expr = new BitSet(new long[]{0x0000000000000004L});
    /**
     * Used by the loop over function arguments, so it is pushed once for each argument read, not
     * once per function node.
     */
    public static final BitSet FOLLOW_expr_in_expr_func_arg = new BitSet(new long[]{0x00000013AB1A7278L});
    public static final BitSet FOLLOW_TOKEN_LIST_in_expr = new BitSet(new long[]{0x0000000000000004L});
    public static final BitSet FOLLOW_expr_in_expr_list_element = new BitSet(new long[]{0x00000013AB1A7278L});
    public static final BitSet FOLLOW_TOKEN_19_in_expr = new BitSet(new long[]{0x0000000000000002L});

}
