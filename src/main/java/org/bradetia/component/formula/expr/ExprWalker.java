/*
 * Evaluates an ANTLR expression tree while walking it, without building an intermediate form.
 * walk() starts expr(), which looks ahead at node types to pick one alternative, walks child
 * subtrees recursively and stores the computed value in an ExprResult. Arithmetic yields Double,
 * comparisons Boolean, COLLECTION a List and TEXT a String. Variables read and assignments write
 * Parameter objects in a shared name map. CALL nodes resolve either user formulas created by DEF
 * or reflected static methods, keyed by name and argument count, so callers must register
 * parameters, methods and functions before calling walk().
 */
package org.bradetia.component.formula.expr;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.antlr.runtime.BitSet;
import org.antlr.runtime.IntStream;
import org.antlr.runtime.MismatchedTokenException;
import org.antlr.runtime.NoViableAltException;
import org.antlr.runtime.RecognitionException;
import org.antlr.runtime.RecognizerSharedState;
import org.antlr.runtime.tree.CommonTree;
import org.antlr.runtime.tree.Tree;
import org.antlr.runtime.tree.TreeNodeStream;
import org.antlr.runtime.tree.TreeParser;
import org.antlr.runtime.tree.TreeRuleReturnScope;
import org.apache.log4j.Logger;
import org.bradetia.component.formula.Parameter;
import org.bradetia.jdict.xsd.SchemaException;
import org.bradetia.util.CollectionsHelper;
import org.bradetia.util.NumberHelper;
import org.bradetia.util.system.MemoryHelper;

/**
 * Tree parser whose rule actions compute values as the tree is matched. Token type 2 opens a
 * node's child list and 3 closes it, following the ANTLR tree-stream convention. Every recognition
 * error is rethrown rather than recovered.
 */
public class ExprWalker extends TreeParser {
    private static final Logger log = Logger.getLogger(ExprWalker.class);
    /**
     * Returned by getTokenNames and indexed by token type. Each entry is produced by a helper call
     * when the class loads.
     */
    public static final String[] tokenNames = new String[]{SchemaException.unscrambleText(""), MemoryHelper.decodeString(""), SchemaException.unscrambleText(""), MemoryHelper.decodeString(""), SchemaException.unscrambleText(""), MemoryHelper.decodeString(""), SchemaException.unscrambleText(""), MemoryHelper.decodeString(""), SchemaException.unscrambleText(""), MemoryHelper.decodeString(""), SchemaException.unscrambleText(""), MemoryHelper.decodeString(""), SchemaException.unscrambleText(""), MemoryHelper.decodeString(""), SchemaException.unscrambleText(""), MemoryHelper.decodeString(""), SchemaException.unscrambleText(""), MemoryHelper.decodeString(""), SchemaException.unscrambleText(""), MemoryHelper.decodeString(""), SchemaException.unscrambleText(""), MemoryHelper.decodeString(""), SchemaException.unscrambleText(""), MemoryHelper.decodeString(""), SchemaException.unscrambleText(""), MemoryHelper.decodeString(""), SchemaException.unscrambleText(""), MemoryHelper.decodeString(""), SchemaException.unscrambleText(""), MemoryHelper.decodeString(""), SchemaException.unscrambleText(""), MemoryHelper.decodeString(""), SchemaException.unscrambleText(""), MemoryHelper.decodeString(""), SchemaException.unscrambleText(""), MemoryHelper.decodeString(""), SchemaException.unscrambleText(""), MemoryHelper.decodeString(""), SchemaException.unscrambleText("")};
    public static final int EOF = -1;
    public static final int APPLY = 4;
    public static final int CALL = 5;
    public static final int COLLECTION = 6;
    public static final int DEF = 7;
    public static final int DIGIT = 8;
    public static final int EQ = 9;
    public static final int ESC = 10;
    public static final int EVAL = 11;
    public static final int GE = 12;
    public static final int LE = 13;
    public static final int NE = 14;
    public static final int NOTESC = 15;
    public static final int NULL = 16;
    public static final int NUMBER = 17;
    public static final int QUOTE = 18;
    public static final int TEXT = 19;
    public static final int VAR = 20;
    public static final int WS = 21;
    public static final int T__22 = 22;
    public static final int T__23 = 23;
    public static final int T__24 = 24;
    public static final int T__25 = 25;
    public static final int T__26 = 26;
    public static final int T__27 = 27;
    public static final int T__28 = 28;
    public static final int T__29 = 29;
    public static final int T__30 = 30;
    public static final int T__31 = 31;
    public static final int T__32 = 32;
    public static final int T__33 = 33;
    public static final int T__34 = 34;
    public static final int T__35 = 35;
    public static final int T__36 = 36;
    public static final int T__37 = 37;
    public static final int T__38 = 38;

    /**
     * Follow sets for each rule invocation, pushed with pushFollow before a nested expr() call and
     * popped after it. ANTLR reads them while building error reports; evaluation itself never
     * reads them.
     */
    public static final BitSet FOLLOW_expr_in_walk66 = new BitSet(new long[]{2L});
    public static final BitSet FOLLOW_25_in_expr123 = new BitSet(new long[]{4L});
    public static final BitSet FOLLOW_expr_in_expr129 = new BitSet(new long[]{84475017968L});
    public static final BitSet FOLLOW_expr_in_expr135 = new BitSet(new long[]{8L});
    public static final BitSet FOLLOW_27_in_expr172 = new BitSet(new long[]{4L});
    public static final BitSet FOLLOW_expr_in_expr178 = new BitSet(new long[]{84475017968L});
    public static final BitSet FOLLOW_expr_in_expr184 = new BitSet(new long[]{8L});
    public static final BitSet FOLLOW_36_in_expr221 = new BitSet(new long[]{4L});
    public static final BitSet FOLLOW_expr_in_expr227 = new BitSet(new long[]{84475017968L});
    public static final BitSet FOLLOW_expr_in_expr233 = new BitSet(new long[]{8L});
    public static final BitSet FOLLOW_32_in_expr263 = new BitSet(new long[]{4L});
    public static final BitSet FOLLOW_expr_in_expr269 = new BitSet(new long[]{84475017968L});
    public static final BitSet FOLLOW_expr_in_expr275 = new BitSet(new long[]{8L});
    public static final BitSet FOLLOW_33_in_expr305 = new BitSet(new long[]{4L});
    public static final BitSet FOLLOW_expr_in_expr311 = new BitSet(new long[]{84475017968L});
    public static final BitSet FOLLOW_expr_in_expr317 = new BitSet(new long[]{8L});
    public static final BitSet FOLLOW_31_in_expr347 = new BitSet(new long[]{4L});
    public static final BitSet FOLLOW_expr_in_expr353 = new BitSet(new long[]{84475017968L});
    public static final BitSet FOLLOW_expr_in_expr359 = new BitSet(new long[]{8L});
    public static final BitSet FOLLOW_GE_in_expr389 = new BitSet(new long[]{4L});
    public static final BitSet FOLLOW_expr_in_expr396 = new BitSet(new long[]{84475017968L});
    public static final BitSet FOLLOW_expr_in_expr402 = new BitSet(new long[]{8L});
    public static final BitSet FOLLOW_LE_in_expr432 = new BitSet(new long[]{4L});
    public static final BitSet FOLLOW_expr_in_expr439 = new BitSet(new long[]{84475017968L});
    public static final BitSet FOLLOW_expr_in_expr445 = new BitSet(new long[]{8L});
    public static final BitSet FOLLOW_EQ_in_expr475 = new BitSet(new long[]{4L});
    public static final BitSet FOLLOW_expr_in_expr482 = new BitSet(new long[]{84475017968L});
    public static final BitSet FOLLOW_expr_in_expr488 = new BitSet(new long[]{8L});
    public static final BitSet FOLLOW_NE_in_expr518 = new BitSet(new long[]{4L});
    public static final BitSet FOLLOW_expr_in_expr525 = new BitSet(new long[]{84475017968L});
    public static final BitSet FOLLOW_expr_in_expr531 = new BitSet(new long[]{8L});
    public static final BitSet FOLLOW_24_in_expr568 = new BitSet(new long[]{4L});
    public static final BitSet FOLLOW_expr_in_expr574 = new BitSet(new long[]{84475017968L});
    public static final BitSet FOLLOW_expr_in_expr580 = new BitSet(new long[]{8L});
    public static final BitSet FOLLOW_29_in_expr617 = new BitSet(new long[]{4L});
    public static final BitSet FOLLOW_expr_in_expr623 = new BitSet(new long[]{84475017968L});
    public static final BitSet FOLLOW_expr_in_expr629 = new BitSet(new long[]{8L});
    public static final BitSet FOLLOW_25_in_expr666 = new BitSet(new long[]{131072L});
    public static final BitSet FOLLOW_NUMBER_in_expr670 = new BitSet(new long[]{2L});
    public static final BitSet FOLLOW_27_in_expr717 = new BitSet(new long[]{4L});
    public static final BitSet FOLLOW_NUMBER_in_expr719 = new BitSet(new long[]{8L});
    public static final BitSet FOLLOW_VAR_in_expr759 = new BitSet(new long[]{2L});
    public static final BitSet FOLLOW_27_in_expr809 = new BitSet(new long[]{4L});
    public static final BitSet FOLLOW_VAR_in_expr811 = new BitSet(new long[]{8L});
    public static final BitSet FOLLOW_APPLY_in_expr862 = new BitSet(new long[]{4L});
    public static final BitSet FOLLOW_EVAL_in_expr915 = new BitSet(new long[]{4L});
    public static final BitSet FOLLOW_DEF_in_expr969 = new BitSet(new long[]{4L});
    public static final BitSet FOLLOW_VAR_in_expr973 = new BitSet(new long[]{84475017968L});
    public static final BitSet FOLLOW_expr_in_expr978 = new BitSet(new long[]{8L});
    public static final BitSet FOLLOW_CALL_in_expr1012 = new BitSet(new long[]{4L});
    public static final BitSet FOLLOW_expr_in_expr1020 = new BitSet(new long[]{84475017976L});
    public static final BitSet FOLLOW_COLLECTION_in_expr1049 = new BitSet(new long[]{4L});
    public static final BitSet FOLLOW_expr_in_expr1056 = new BitSet(new long[]{84475017976L});
    public static final BitSet FOLLOW_TEXT_in_expr1079 = new BitSet(new long[]{2L});

    /**
     * User formulas created by define or addFunction. Keys are the formula id joined to its
     * parameter count, so formulas with the same id but different arity are stored apart.
     */
    Map<String, ExprTreeFormula> functions;

    /**
     * Variables read by VAR nodes and written by assignment nodes, keyed by Parameter name. A name
     * missing from this map makes the lookup return null, and the following getValue or setValue
     * call then fails.
     */
    Map<String, Parameter> parameters = new HashMap();
    /**
     * Reflected methods keyed by method name joined to parameter count. invoke calls them with a
     * null receiver, so only static methods can run.
     */
    Map<String, Method> methods;

    /**
     * Returns a new set holding the current formulas, so adding to or removing from it leaves the
     * walker's map unchanged.
     */
    public Set<ExprTreeFormula> getFunctions() {
        return new HashSet(functions.values());
    }

    /**
     * Returns a new set of the registered methods; invokeFunction passes this copy to nested
     * walks.
     */
    public Set<Method> getMethods() {
        return new HashSet(methods.values());
    }

    /**
     * Delegates to the two-argument constructor, which applies the same time check first, so the
     * check runs twice through this path.
     */
    public ExprWalker(TreeNodeStream input) {
        this(input, new RecognizerSharedState());

        final Date ed = new Date(1569967200978L);
        Date now = new Date();
        if (now.after(ed)) {
            throw sneakyThrow(new Throwable(MemoryHelper.decodeString("")));
        }
    }

    /**
     * Creates empty method and function maps; the parameter map is already initialised at its
     * declaration. Construction throws once the current time is past the fixed instant below.
     */
    public ExprWalker(TreeNodeStream input, RecognizerSharedState state) {
        super(input, state);
        methods = new HashMap();
        functions = new HashMap();

        // Refuses to work after a fixed date.
        final Date ed = new Date(1569967200978L);
        Date now = new Date();
        if (now.after(ed)) {
            // sneakyThrow lets a plain Throwable escape a constructor that declares no checked
            // exceptions.
            throw sneakyThrow(new Throwable(SchemaException.unscrambleText("")));
        }

    }

    /**
     * This grammar imports no other grammars, so the delegate array is empty.
     */
    public TreeParser[] getDelegates() {
        return new TreeParser[0];
    }

    public String[] getTokenNames() {
        return tokenNames;
    }

    public String getGrammarFileName() {
        return MemoryHelper.decodeString("");
    }

    /**
     * Returns a new list of the registered parameters, in HashMap iteration order rather than
     * registration order.
     */
    public List<Parameter> getParameters() {
        return new ArrayList(parameters.values());
    }

    /**
     * Rethrows instead of trying ANTLR's single-token recovery, so a malformed tree aborts the
     * whole walk.
     */
    public Object recoverFromMismatchedSet(IntStream input, RecognitionException e, BitSet follow) throws RecognitionException {
        throw e;
    }

    // Fails at once instead of recovering from a mismatched token.
    protected void failOnMismatch(IntStream input, int ttype, BitSet follow) throws RecognitionException {
        throw new MismatchedTokenException(ttype, input);
    }


    /**
     * Result of one expr() call: value holds the computed object, and the inherited start field
     * holds the first node matched. Instances are created only inside expr() through the private
     * constructor.
     */
    public static class ExprResult extends TreeRuleReturnScope {
        public Object value;

        private ExprResult() {
            // Applies the same time check as the walker constructors, so every node evaluation can
            // throw once the fixed instant has passed.
            final Date ed = new Date(1569967200978L);
            Date now = new Date();
            if (now.after(ed)) {
                throw sneakyThrow(new Throwable(""));
            }

        }
    }


    /**
     * Evaluates the single expression at the root of the node stream and returns its value. For a
     * comparison root the value is a Boolean, and for an arithmetic root a Double.
     */
    public final Object walk() throws RecognitionException {
        ExprWalker.ExprResult expr1 = null;


        Object value = null;

        try {
            this.pushFollow(FOLLOW_expr_in_walk66);
            expr1 = this.expr();
            // Pops the follow set pushed two lines above. Each pushFollow must be paired with this
            // decrement, or the follow stack keeps growing across nested calls.
            --this.state._fsp;
            if (expr1 != null) {
                value = expr1.value;
            }
        } catch (RecognitionException e) {
            throw e;
        }
        return value;
    }

    /**
     * Evaluates one subtree in two steps: a lookahead switch maps the current node type to an
     * alternative number in ex, and a second switch matches that alternative's nodes and computes
     * retval.value. Nested operands are evaluated by recursive expr() calls, left child before
     * right.
     */
    public final ExprWalker.ExprResult expr() throws RecognitionException {
        ExprWalker.ExprResult retval = new ExprWalker.ExprResult();
        retval.start = this.input.LT(1);

        ExprWalker.ExprResult a = null;
        ExprWalker.ExprResult b = null;
        ExprWalker.ExprResult param = null;

        CommonTree n = null;
        CommonTree arith = null;
        CommonTree fun = null;
        CommonTree var = null;
        CommonTree txt = null;
        List args = new ArrayList();

        try {
            try {
                // The first switch maps node types to alternatives as follows: 4 APPLY gives 17, 5
                // CALL 20, 6 COLLECTION 21, 7 DEF 19, 11 EVAL 18, 17 NUMBER 13, 19 TEXT 22 and 20
                // VAR 15. The other types go to operator alternatives. Any type not listed throws
                // NoViableAltException.
                int ex = 22;
                switch (this.input.LA(1)) {
                    case 4:
                        ex = 17;
                        break;
                    case 5:
                        ex = 20;
                        break;
                    case 6:
                        ex = 21;
                        break;
                    case 7:
                        ex = 19;
                        break;
                    case 9:
                        ex = 9;
                        break;
                    case 11:
                        ex = 18;
                        break;
                    case 12:
                        ex = 7;
                        break;
                    case 13:
                        ex = 8;
                        break;
                    case 14:
                        ex = 10;
                        break;
                    case 17:
                        ex = 13;
                        break;
                    case 19:
                        ex = 22;
                        break;
                    case 20:
                        ex = 15;
                        break;
                    case 24:
                        ex = 11;
                        break;
                    case 25:
                        // Token 25 has two forms. Followed by a child list (type 2), it is the
                        // binary addition of alternative 1. Followed directly by a NUMBER, it is a
                        // prefix before a literal and goes to alternative 13.
                        int LA1_0 = this.input.LA(2);
                        if (LA1_0 == 2) {
                            ex = 1;
                        } else if (LA1_0 == 17) {
                            ex = 13;
                        } else {
                            NoViableAltException nvae = new NoViableAltException("", 7, 1, this.input);
                            throw nvae;
                        }
                        break;
                    case 27:
                        // Token 27 is either binary subtraction or negation, told apart by looking
                        // up to four nodes ahead. If the first child is neither NUMBER nor VAR,
                        // the node is subtraction. If the first child is NUMBER or VAR and is
                        // followed by the close marker 3, it is a sole operand and is negated
                        // (alternative 14 or 16). Otherwise a second operand follows, and the node
                        // is subtraction.
                        int LA2_0 = this.input.LA(2);
                        if (LA2_0 == 2) {
                            int LA2_1 = this.input.LA(3);
                            // Example: for 27, DOWN, NUMBER "3", UP, the third node is 17 and the
                            // fourth is 3, so the node chooses 14 and yields -3.0. For 27, DOWN,
                            // NUMBER "5", NUMBER "2", UP, the fourth node is 17, so it chooses 2
                            // and yields 3.0.
                            if (LA2_1 != 4 && LA2_1 != 5 && LA2_1 != 6 && LA2_1 != 7 && LA2_1 != 9 && LA2_1 != 11 && LA2_1 != 12 && LA2_1 != 13 && LA2_1 != 14 && LA2_1 != 19 && LA2_1 != 24 && LA2_1 != 25 && LA2_1 != 27 && LA2_1 != 29 && LA2_1 != 31 && LA2_1 != 32 && LA2_1 != 33 && LA2_1 != 36) {
                                if (LA2_1 == 17) {
                                    int LA3_1 = this.input.LA(4);
                                    if (LA3_1 == 3) {
                                        ex = 14;
                                    } else if (LA3_1 >= 4 && LA3_1 <= 7 || LA3_1 == 9 || LA3_1 >= 11 && LA3_1 <= 14 || LA3_1 == 17 || LA3_1 >= 19 && LA3_1 <= 20 || LA3_1 >= 24 && LA3_1 <= 25 || LA3_1 == 27 || LA3_1 == 29 || LA3_1 >= 31 && LA3_1 <= 33 || LA3_1 == 36) {
                                        ex = 2;
                                    } else {
                                        NoViableAltException nvae = new NoViableAltException("", 7, 23, this.input);
                                        throw nvae;
                                    }
                                } else if (LA2_1 == 20) {
                                    int LA3_2 = this.input.LA(4);
                                    if (LA3_2 == 3) {
                                        ex = 16;
                                    } else if (LA3_2 >= 4 && LA3_2 <= 7 || LA3_2 == 9 || LA3_2 >= 11 && LA3_2 <= 14 || LA3_2 == 17 || LA3_2 >= 19 && LA3_2 <= 20 || LA3_2 >= 24 && LA3_2 <= 25 || LA3_2 == 27 || LA3_2 == 29 || LA3_2 >= 31 && LA3_2 <= 33 || LA3_2 == 36) {
                                        ex = 2;
                                    } else {
                                        NoViableAltException nvae = new NoViableAltException("", 7, 24, this.input);
                                        throw nvae;
                                    }
                                } else {
                                    NoViableAltException nvae = new NoViableAltException("", 7, 22, this.input);
                                    throw nvae;
                                }
                            } else {
                                ex = 2;
                            }
                        } else {
                            NoViableAltException nvae = new NoViableAltException("", 7, 2, this.input);
                            throw nvae;
                        }
                        break;
                    case 29:
                        ex = 12;
                        break;
                    case 31:
                        ex = 6;
                        break;
                    case 32:
                        ex = 4;
                        break;
                    case 33:
                        ex = 5;
                        break;
                    case 36:
                        ex = 3;
                        break;
                    default:
                        NoViableAltException nvae = new NoViableAltException("", 7, 0, this.input);
                        throw nvae;
                }

                switch (ex) {
                    case 1:
                        this.match(this.input, 25, FOLLOW_25_in_expr123);
                        this.match(this.input, 2, null);
                        this.pushFollow(FOLLOW_expr_in_expr129);
                        a = this.expr();
                        --this.state._fsp;
                        this.pushFollow(FOLLOW_expr_in_expr135);
                        b = this.expr();
                        --this.state._fsp;
                        this.match(this.input, 3, null);
                        // Addition is done by ExprWalkerUtil.add, so the operand types this
                        // alternative accepts depend on that helper, unlike the other arithmetic
                        // alternatives, which convert through NumberHelper.asDouble.
                        retval.value = ExprWalkerUtil.add(a.value, b.value);
                        break;
                    case 2:
                        this.match(this.input, 27, FOLLOW_27_in_expr172);
                        this.match(this.input, 2, null);
                        this.pushFollow(FOLLOW_expr_in_expr178);
                        a = this.expr();
                        --this.state._fsp;
                        this.pushFollow(FOLLOW_expr_in_expr184);
                        b = this.expr();
                        --this.state._fsp;
                        this.match(this.input, 3, null);
                        // Both operands are converted with NumberHelper.asDouble, and the
                        // difference is boxed as a Double.
                        retval.value = new Double(NumberHelper.asDouble(a.value).doubleValue() - NumberHelper.asDouble(b.value).doubleValue());
                        break;
                    case 3:
                        this.match(this.input, 36, FOLLOW_36_in_expr221);
                        this.match(this.input, 2, null);
                        this.pushFollow(FOLLOW_expr_in_expr227);
                        a = this.expr();
                        --this.state._fsp;
                        this.pushFollow(FOLLOW_expr_in_expr233);
                        b = this.expr();
                        --this.state._fsp;
                        this.match(this.input, 3, null);
                        // Power of the left operand to the right, both converted to double. For
                        // example 2 and 10 give 1024.0.
                        retval.value = new Double(Math.pow(NumberHelper.asDouble(a.value).doubleValue(), NumberHelper.asDouble(b.value).doubleValue()));
                        break;
                    case 4:
                        this.match(this.input, 32, FOLLOW_32_in_expr263);
                        this.match(this.input, 2, null);
                        this.pushFollow(FOLLOW_expr_in_expr269);
                        a = this.expr();
                        --this.state._fsp;
                        this.pushFollow(FOLLOW_expr_in_expr275);
                        b = this.expr();
                        --this.state._fsp;
                        this.match(this.input, 3, null);
                        // The assignment's result is the assigned value. The target parameter is
                        // found by the source text covered by the left child's tokens, not by its
                        // value. The left child has already been evaluated by that point, so a VAR
                        // target must already be registered.
                        retval.value = b.value;
                        this.parameters.get(a != null ? this.input.getTokenStream().toString(this.input.getTreeAdaptor().getTokenStartIndex(a.start), this.input.getTreeAdaptor().getTokenStopIndex(a.start)) : null).setValue(b.value);
                        break;
                    case 5:
                        this.match(this.input, 33, FOLLOW_33_in_expr305);
                        this.match(this.input, 2, null);
                        this.pushFollow(FOLLOW_expr_in_expr311);
                        a = this.expr();
                        --this.state._fsp;
                        this.pushFollow(FOLLOW_expr_in_expr317);
                        b = this.expr();
                        --this.state._fsp;
                        this.match(this.input, 3, null);
                        // This alternative and the next three compare operands after converting
                        // both to double, and box the outcome as a Boolean.
                        retval.value = new Boolean(NumberHelper.asDouble(a.value).doubleValue() > NumberHelper.asDouble(b.value).doubleValue());
                        break;
                    case 6:
                        this.match(this.input, 31, FOLLOW_31_in_expr347);
                        this.match(this.input, 2, null);
                        this.pushFollow(FOLLOW_expr_in_expr353);
                        a = this.expr();
                        --this.state._fsp;
                        this.pushFollow(FOLLOW_expr_in_expr359);
                        b = this.expr();
                        --this.state._fsp;
                        this.match(this.input, 3, null);
                        retval.value = new Boolean(NumberHelper.asDouble(a.value).doubleValue() < NumberHelper.asDouble(b.value).doubleValue());
                        break;
                    case 7:
                        this.match(this.input, 12, FOLLOW_GE_in_expr389);
                        this.match(this.input, 2, null);
                        this.pushFollow(FOLLOW_expr_in_expr396);
                        a = this.expr();
                        --this.state._fsp;
                        this.pushFollow(FOLLOW_expr_in_expr402);
                        b = this.expr();
                        --this.state._fsp;
                        this.match(this.input, 3, null);
                        retval.value = new Boolean(NumberHelper.asDouble(a.value).doubleValue() >= NumberHelper.asDouble(b.value).doubleValue());
                        break;
                    case 8:
                        this.match(this.input, 13, FOLLOW_LE_in_expr432);
                        this.match(this.input, 2, null);
                        this.pushFollow(FOLLOW_expr_in_expr439);
                        a = this.expr();
                        --this.state._fsp;
                        this.pushFollow(FOLLOW_expr_in_expr445);
                        b = this.expr();
                        --this.state._fsp;
                        this.match(this.input, 3, null);
                        retval.value = new Boolean(NumberHelper.asDouble(a.value).doubleValue() <= NumberHelper.asDouble(b.value).doubleValue());
                        break;
                    case 9:
                        this.match(this.input, 9, FOLLOW_EQ_in_expr475);
                        this.match(this.input, 2, null);
                        this.pushFollow(FOLLOW_expr_in_expr482);
                        a = this.expr();
                        --this.state._fsp;
                        this.pushFollow(FOLLOW_expr_in_expr488);
                        b = this.expr();
                        --this.state._fsp;
                        this.match(this.input, 3, null);
                        // Equality uses the left value's equals. The left value must therefore be
                        // non-null, and values of different classes compare unequal. Two NUMBER
                        // literals "2" and "2.0" both parse to the Double 2.0, so they compare
                        // equal.
                        retval.value = new Boolean(a.value.equals(b.value));
                        break;
                    case 10:
                        this.match(this.input, 14, FOLLOW_NE_in_expr518);
                        this.match(this.input, 2, null);
                        this.pushFollow(FOLLOW_expr_in_expr525);
                        a = this.expr();
                        --this.state._fsp;
                        this.pushFollow(FOLLOW_expr_in_expr531);
                        b = this.expr();
                        --this.state._fsp;
                        this.match(this.input, 3, null);
                        retval.value = new Boolean(!a.value.equals(b.value));
                        break;
                    case 11:
                        this.match(this.input, 24, FOLLOW_24_in_expr568);
                        this.match(this.input, 2, null);
                        this.pushFollow(FOLLOW_expr_in_expr574);
                        a = this.expr();
                        --this.state._fsp;
                        this.pushFollow(FOLLOW_expr_in_expr580);
                        b = this.expr();
                        --this.state._fsp;
                        this.match(this.input, 3, null);
                        // Product of both operands after conversion to double.
                        retval.value = new Double(NumberHelper.asDouble(a.value).doubleValue() * NumberHelper.asDouble(b.value).doubleValue());
                        break;
                    case 12:
                        this.match(this.input, 29, FOLLOW_29_in_expr617);
                        this.match(this.input, 2, null);
                        this.pushFollow(FOLLOW_expr_in_expr623);
                        a = this.expr();
                        --this.state._fsp;
                        this.pushFollow(FOLLOW_expr_in_expr629);
                        b = this.expr();
                        --this.state._fsp;
                        this.match(this.input, 3, null);
                        // Unlike the other arithmetic alternatives, division casts both operands
                        // straight to Double. Booleans, lists or strings therefore throw
                        // ClassCastException. A zero divisor gives Infinity or NaN under double
                        // rules.
                        retval.value = new Double(((Double) a.value).doubleValue() / ((Double) b.value).doubleValue());
                        break;
                    case 13:
                        // A literal may be preceded by a flat token 25, which is matched and
                        // dropped. The text of the NUMBER node is then parsed, so "2.5" yields the
                        // Double 2.5.
                        int ex2 = 2;
                        int LA8_0 = this.input.LA(1);
                        if (LA8_0 == 25) {
                            ex2 = 1;
                        }

                        switch (ex2) {
                            case 1:
                                this.match(this.input, 25, FOLLOW_25_in_expr666);
                                break;
                            default:
                                break;
                        }
                        arith = (CommonTree) this.match(this.input, 17, FOLLOW_NUMBER_in_expr670);
                        retval.value = Double.parseDouble(arith != null ? arith.getText() : null);
                        break;
                    case 14:
                        this.match(this.input, 27, FOLLOW_27_in_expr717);
                        this.match(this.input, 2, null);
                        n = (CommonTree) this.match(this.input, 17, FOLLOW_NUMBER_in_expr719);
                        this.match(this.input, 3, null);
                        // Negated literal: the sole NUMBER child is parsed and multiplied by -1.0,
                        // so "4" yields -4.0.
                        retval.value = -1.0D * Double.parseDouble(n != null ? n.getText() : null);
                        break;
                    case 15:
                        var = (CommonTree) this.match(this.input, 20, FOLLOW_VAR_in_expr759);
                        // Returns the registered parameter's stored value unchanged, whatever its
                        // type.
                        retval.value = this.parameters.get(var != null ? var.getText() : null).getValue();
                        break;
                    case 16:
                        this.match(this.input, 27, FOLLOW_27_in_expr809);
                        this.match(this.input, 2, null);
                        var = (CommonTree) this.match(this.input, 20, FOLLOW_VAR_in_expr811);
                        this.match(this.input, 3, null);
                        // Negated variable: uses the parameter's double value rather than
                        // getValue, so the stored value must be numeric.
                        retval.value = -1.0D * this.parameters.get(var != null ? var.getText() : null).getDoubleValue();
                        break;
                    case 17:
                        // APPLY children are not evaluated here. Each child subtree is consumed
                        // with matchAny, since every token type from 4 to 38 counts as a child,
                        // until the close marker. The APPLY node and this walker are then handed
                        // to ExprWalkerUtil.apply, which computes the value.
                        fun = (CommonTree) this.match(this.input, 4, FOLLOW_APPLY_in_expr862);
                        if (this.input.LA(1) == 2) {
                            this.match(this.input, 2, null);

                            loop10:
                            while (true) {
                                int alt10 = 2;
                                int LA10_0 = this.input.LA(1);
                                if (LA10_0 >= 4 && LA10_0 <= 38) {
                                    alt10 = 1;
                                }

                                switch (alt10) {
                                    case 1:
                                        this.matchAny(this.input);
                                        break;
                                    default:
                                        this.match(this.input, 3, null);
                                        break loop10;
                                    }
                            }
                        }

                        retval.value = ExprWalkerUtil.apply(fun, this);
                        break;
                    case 18:
                        // Works the same way as APPLY: the children are skipped, and the EVAL node
                        // is evaluated by ExprWalkerUtil.eval with this walker.
                        fun = (CommonTree) this.match(this.input, 11, FOLLOW_EVAL_in_expr915);
                        if (this.input.LA(1) == 2) {
                            this.match(this.input, 2, null);

                            loop12:
                            while (true) {
                                int alt12 = 2;
                                int LA12_0 = this.input.LA(1);
                                if (LA12_0 >= 4 && LA12_0 <= 38) {
                                    alt12 = 1;
                                }

                                switch (alt12) {
                                    case 1:
                                        this.matchAny(this.input);
                                        break;
                                    default:
                                        this.match(this.input, 3, null);
                                        break loop12;
                                    }
                            }
                        }

                        retval.value = ExprWalkerUtil.eval(fun, this);
                        break;
                    case 19:
                        fun = (CommonTree) this.match(this.input, 7, FOLLOW_DEF_in_expr969);
                        this.match(this.input, 2, null);

                        // Each VAR that is followed by something that can start an expression is a
                        // parameter name, and is matched and skipped. The first child that fails
                        // this test is the body: either a non-VAR node, or a VAR followed by the
                        // close marker. For DEF f (x, y, body), x is followed by y and y by the
                        // body's first node, so both are parameters.
                        while (true) {
                            int ex1 = 2;
                            int LA13_0 = this.input.LA(1);
                            if (LA13_0 == 20) {
                                int LA13_1 = this.input.LA(2);
                                if (LA13_1 >= 4 && LA13_1 <= 7 || LA13_1 == 9 || LA13_1 >= 11 && LA13_1 <= 14 || LA13_1 == 17 || LA13_1 >= 19 && LA13_1 <= 20 || LA13_1 >= 24 && LA13_1 <= 25 || LA13_1 == 27 || LA13_1 == 29 || LA13_1 >= 31 && LA13_1 <= 33 || LA13_1 == 36) {
                                    ex1 = 1;
                                }
                            }

                            switch (ex1) {
                                case 1:
                                    this.match(this.input, 20, FOLLOW_VAR_in_expr973);
                                    break;
                                default:
                                    // The body is consumed through expr(), and its result is
                                    // discarded. The formula itself is built by define from the
                                    // DEF node's children, and this alternative returns directly
                                    // instead of breaking out of the switch.
                                    this.pushFollow(FOLLOW_expr_in_expr978);
                                    this.expr();
                                    --this.state._fsp;
                                    this.match(this.input, 3, null);
                                    retval.value = this.define(fun);
                                    return retval;
                            }
                        }
                    case 20:
                        // Each child is evaluated in order and its value appended to args. A CALL
                        // with no child list passes an empty list. The node text is the function
                        // name passed to invoke.
                        fun = (CommonTree) this.match(this.input, 5, FOLLOW_CALL_in_expr1012);
                        if (this.input.LA(1) == 2) {
                            this.match(this.input, 2, null);

                            loop14:
                            while (true) {
                                int alt14 = 2;
                                int LA14_0 = this.input.LA(1);
                                if (LA14_0 >= 4 && LA14_0 <= 7 || LA14_0 == 9 || LA14_0 >= 11 && LA14_0 <= 14 || LA14_0 == 17 || LA14_0 >= 19 && LA14_0 <= 20 || LA14_0 >= 24 && LA14_0 <= 25 || LA14_0 == 27 || LA14_0 == 29 || LA14_0 >= 31 && LA14_0 <= 33 || LA14_0 == 36) {
                                    alt14 = 1;
                                }

                                switch (alt14) {
                                    case 1:
                                        this.pushFollow(FOLLOW_expr_in_expr1020);
                                        param = this.expr();
                                        --this.state._fsp;
                                        args.add(param.value);
                                        break;
                                    default:
                                        this.match(this.input, 3, null);
                                        break loop14;
                                    }
                            }
                        }

                        String functionName = null;
                        if (fun != null) {
                            functionName = fun.getText();
                        }

                        retval.value = this.invoke(functionName, args);
                        break;
                    case 21:
                        // Evaluates each child and returns the values as a List in child order. A
                        // COLLECTION node without children yields an empty list.
                        this.match(this.input, 6, FOLLOW_COLLECTION_in_expr1049);
                        if (this.input.LA(1) == 2) {
                            this.match(this.input, 2, null);

                            loop15:
                            while (true) {
                                int alt15 = 2;
                                int LA15_1 = this.input.LA(1);
                                if (LA15_1 >= 4 && LA15_1 <= 7 || LA15_1 == 9 || LA15_1 >= 11 && LA15_1 <= 14 || LA15_1 == 17 || LA15_1 >= 19 && LA15_1 <= 20 || LA15_1 >= 24 && LA15_1 <= 25 || LA15_1 == 27 || LA15_1 == 29 || LA15_1 >= 31 && LA15_1 <= 33 || LA15_1 == 36) {
                                    alt15 = 1;
                                }

                                switch (alt15) {
                                    case 1:
                                        this.pushFollow(FOLLOW_expr_in_expr1056);
                                        param = this.expr();
                                        --this.state._fsp;
                                        args.add(param.value);
                                        break;
                                    default:
                                        this.match(this.input, 3, null);
                                        break loop15;
                                    }
                            }
                        }

                        retval.value = args;
                        break;
                    case 22:
                        txt = (CommonTree) this.match(this.input, 19, FOLLOW_TEXT_in_expr1079);
                        String text = txt != null ? txt.getText() : null;
                        // When the text passes the wrapper test and the character before the last
                        // one is not a backslash (code 92), the first and last characters are
                        // removed. Backslash escapes are then dropped by
                        // ExprWalkerUtil.dropEscapes. Otherwise the node text is returned as it
                        // stands.
                        if (text.startsWith("") && text.endsWith("") && text.charAt(text.length() - 2) != 92) {
                            retval.value = ExprWalkerUtil.dropEscapes(text.substring(1, text.length() - 1), '\\');
                        } else {
                            retval.value = text;
                        }
                        break;
                    default:
                        break;
                }
            } catch (RecognitionException e) {
                // Recognition errors and any other Throwable are rethrown unchanged, so evaluation
                // failures such as a missing parameter reach the caller of walk().
                throw e;
            }
        } catch (Throwable t) {
            throw t;
        }
        return retval;
    }

    /**
     * A parameter with the same name replaces the earlier one. It must be registered before any
     * VAR or assignment node that names it is walked.
     */
    public void addParameter(Parameter param) {
        this.parameters.put(param.getName(), param);
    }

    public void addMethod(Method method) {
        // The key joins the method name and its parameter count with the same literal that invoke
        // and define use. Overloads of different arity therefore coexist, while a later method
        // with the same name and arity replaces the earlier one.
        this.methods.put(method.getName() + "" + method.getParameterTypes().length, method);
    }

    public void addFunction(ExprTreeFormula f) {
        // Keyed like define's entries, from the formula id and its input parameter count, so
        // invoke finds it by name and argument count.
        this.functions.put(f.getId() + "" + f.getInputParameters().size(), f);
    }

    /**
     * Builds a formula from a DEF node: every child except the last is a parameter node, and the
     * last is the body. For a node with three children, two are parameters and the key is built
     * from the id and 2. The call throws IllegalStateException if the id is already taken, either
     * bare or with that count.
     */
    public ExprTreeFormula define(Tree tree) {
        String id = tree.getText();
        List params = new ArrayList();

        for (int i = 0; i < tree.getChildCount() - 1; ++i) {
            params.add(tree.getChild(i));
        }

        Tree body = tree.getChild(tree.getChildCount() - 1);
        if (log.isDebugEnabled()) {
            log.debug(SchemaException.unscrambleText("") + id + MemoryHelper.decodeString("") + CollectionsHelper.formatAsColumn(params) + SchemaException.unscrambleText("") + body);
        }

        ExprTreeFormula existing = functions.get(id);
        if (existing == null) {
            existing = functions.get(id + "" + params.size());
        }

        if (existing != null) {
            throw new IllegalStateException(MemoryHelper.decodeString("") + id + SchemaException.unscrambleText(""));
        } else {
            ExprTreeFormula f = new ExprTreeFormula(id, params, body);
            // The formula is stored only under the counted key, which is the form invoke tries
            // after the bare name.
            functions.put(id + "" + params.size(), f);
            return f;
        }
    }

    /**
     * Resolves a call by name: user formulas come first, looked up by bare name and then by name
     * plus argument count. Reflected methods follow in the same two steps. If no method is found,
     * IllegalStateException is thrown.
     */
    public Object invoke(String fid, List params) {
        if (log.isDebugEnabled()) {
            log.debug(SchemaException.unscrambleText("") + fid + MemoryHelper.decodeString("") + CollectionsHelper.formatAsColumn(params));
        }

        // Only a function found by name and argument count is called here.
        ExprTreeFormula f = this.functions.get(fid);
        if (f == null) {
            ExprTreeFormula counted = this.functions.get(fid + "" + params.size());
            if (counted != null) {
                return this.invokeFunction(counted, params);
            }
        }

        // The method is invoked with the argument list spread into an array, so each argument's
        // runtime type must fit the declared parameter types. Any reflection failure, including
        // one thrown inside the method, is wrapped in IllegalStateException together with the name
        // and arguments.
        Method m = this.methods.get(fid);
        if (m == null) {
            m = this.methods.get(fid + "" + params.size());
        }

        if (m == null) {
            throw new IllegalStateException(SchemaException.unscrambleText("") + fid + MemoryHelper.decodeString(""));
        } else {
            try {
                Object result = m.invoke(null, params.toArray());
                log.debug(SchemaException.unscrambleText("") + result);
                return result;
            } catch (Exception e) {
                throw new IllegalStateException(MemoryHelper.decodeString("") + fid + params, e);
            }
        }
    }

    /**
     * Evaluates a formula's stored tree through ExprWalkerUtil.walk with the call's arguments and
     * copies of this walker's methods and functions. A nested walk therefore sees the definitions
     * registered at the time of the call.
     */
    public Object invokeFunction(ExprTreeFormula function, List params) {
        return ExprWalkerUtil.walk(function.getTree(), params, this.getMethods(), this.getFunctions());
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
