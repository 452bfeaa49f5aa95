/*
 * Expands ${name} tags in a template with values from a ParameterContext, and separately evaluates
 * a small rule language of the form cond?a:b;cond?c. Template text goes from replaceTags to
 * evaluateText, which scans a ParameterEvaluatorBuffer. evaluateText hands each "${" to
 * evaluateVar and each other '{' to evaluateGroup. evaluateVar looks the name up through getValue
 * and passes a following [..] or {..} spec to evaluateFormatOrFieldAccess, which uses
 * processElementSpec to select elements. All template output goes into the shared lBuf, which
 * replaceTags clears first, so one expansion must finish before another starts on the same
 * instance. Rule text goes from evaluateRule to RuleSet.parse, down through the Rule, Condition,
 * Term and Const parsers, and then to RuleSet.eval.
 */
package org.bradetia.util;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.stream.Collectors;

import org.apache.log4j.Logger;
import org.bradetia.util.logical.LogicalOperator;
import org.bradetia.util.logical.LogicalTerm;
import org.bradetia.util.text.ParseBuffer;
import org.bradetia.util.text.ParseException;

public class ParameterEvaluator   {

    static final Logger log = Logger.getLogger(ParameterEvaluator.class);

    /**
     * Chooses what getValue returns for a name that the context maps to null.
     */
    public enum NoValueTreatment {
        /**
         * passes the definition of the parameter unchanged
         */
        PASS,
        /**
         * treats an undefined parameter as zero length string, i.e. removes it from the surrounding text
         */
        DROP,
        /**
         * adds the string "(unset)" in place of an undefined parameter
         */
        MARK_UNSET,
        /**
         * throws an IllegalArgumentException for each undefined parameter
         */
        THROW_ERROR }

    public static final String TAG_START = "${";
    /**
     * VAR directly followed by GROUP opens a tag; a GROUP on its own opens a group, handled by
     * evaluateGroup.
     */
    public static final char VAR = '$';
    public static final char GROUP = '{';
    public static final char END = '}';

    public static final char FIELD_ACCESS_START = '[';
    public static final char FIELD_ACCESS_END = ']';
    /**
     * Same char as GROUP, so a '{' right after a name is read as a width spec, not as a group.
     */
    public static final char FORMAT_START = '{';
    public static final char FORMAT_END = '}';
    public static final String GROUP_START = "" + GROUP;
    public static final String TAG_END = "" + END;

    public static final String ELEMENT_START = "[";
    public static final String ELEMENT_END = "]";
    public static final String ESCAPE = "\\";


    /**
     * evaluateVar called with writeToBuffer false leaves this untouched, so evaluateGroup can
     * still decide whether a group's text appears at all.
     */
    protected StringBuilder lBuf = new StringBuilder();
    protected ParameterContext context = null;

    /**
     * processElementSpec passes this to String.split, so it is read as a regular expression; the
     * selected elements are joined with structuredNameSepMapping instead.
     */
    private String structuredNameSeparator;
    private String structuredNameSepMapping;

    /**
     * Only the first character counts: it makes the next template char literal. Null or empty
     * turns escaping off.
     */
    private String escape = ESCAPE;

    /**
     * A null context is rejected here because every lookup in isNotSet and getValue dereferences
     * it.
     */
    public ParameterEvaluator(ParameterContext context) {
        if (context == null) {
            throw new NullPointerException("parameter 'context' must not be null");
        }
        this.context = context;
        structuredNameSeparator = "\u2014"; // default to em-dash as separator
        structuredNameSepMapping = structuredNameSeparator;
    }

    public void setEscape(String esc) {
        this.escape = esc;
    }

    public String getEscape() {
        return this.escape;
    }
    
    public ParameterContext getContext() {
        return this.context;
    }
    
    protected String replaceTags(String template, NoValueTreatment noValueTreatment) {
        lBuf.setLength(0);
        ParameterEvaluatorBuffer buff = new ParameterEvaluatorBuffer(template);
        evaluateText(buff, noValueTreatment);
        return lBuf.toString();
    }

    /**
     * An escape char copies the following char as text and is itself dropped; a trailing escape is
     * dropped too. With the default backslash, "\${a}" gives "${a}", because the escaped '$' is
     * copied and "{a}" has no tag, so the group code writes it back with its braces. A '{' or '$'
     * at the very end is copied.
     */
    protected void evaluateText(ParameterEvaluatorBuffer buff, NoValueTreatment noValueTreatment) {
        Character escChar = StringHelper.isNullOrEmpty(this.escape) ? null : this.escape.charAt(0);
        while(buff.hasNext()) {
            Character next = buff.nextChar();
            if (escChar != null && escChar.charValue() == next.charValue()) {
                if(buff.hasNext()) {
                    lBuf.append(buff.nextChar());
                }
            } else if (GROUP == next) {
                if(buff.hasNext()) {
                    evaluateGroup(buff, noValueTreatment);
                } else {
                    lBuf.append(next);
                }
            } else if (VAR == next) {
                if(buff.hasNext()) {
                    char groupChar = buff.nextChar();
                    if(GROUP == groupChar) {
                        evaluateVar(buff, noValueTreatment, true);
                    } else {
                        // Un-reads the char after a lone '$' so the loop scans it itself, e.g. in
                        // "$${a}" the second '$' still opens a tag.
                        buff.pushBack();
                        lBuf.append(next);
                    }
                } else {
                    lBuf.append(next);
                }
            } else {
                lBuf.append(next);
            }
            if(log.isTraceEnabled()) {
                log.trace("evaluateText " + buff + " -- No value treatment mode = " + noValueTreatment );
            }
        }
    }

    /**
     * Handles {prefix${name}suffix}: the braces vanish, and prefix, value and suffix are written
     * only if the value is non-empty and does not start with '$'. An unset name under DROP or PASS
     * therefore removes the whole group: "{id=${a};}" gives "id=7;" for a=7 and nothing for an
     * unset a. MARK_UNSET writes "id=(unset);".
     */
    protected void evaluateGroup(ParameterEvaluatorBuffer buff, NoValueTreatment noValueTreatment) {
        String startText = "";
        String varValue = "";
        while(buff.hasNext()) {
            Character next = buff.nextChar();
            if(VAR == next) {
                if(!buff.hasNext()) {
                    startText += next;
                    continue;
                }
                char groupChar = buff.nextChar();
                if(GROUP == groupChar) {
                    // Evaluated without writing, so the value can still be dropped together with
                    // its prefix and suffix.
                    varValue = evaluateVar(buff, noValueTreatment, false);
                    break;
                } else {
                    buff.pushBack();
                    startText += next;
                    continue;
                }
            } else if (END == next) {
                // A closing brace before any variable means this is no group: the text is
                // written as it is.
                lBuf.append(GROUP).append(startText).append(next);
                return;
            } else {
                startText += next;
            }
        }
        String endText = "";
        while(buff.hasNext()) {
            Character next = buff.nextChar();
            if(END == next) {
                if (!StringHelper.isNullOrEmpty(varValue) && !varValue.startsWith("$")) {
                    lBuf.append(startText).append(varValue).append(endText);
                }
                return;
            } else if(VAR == next) {
                lBuf.append(GROUP).append(startText).append(varValue).append(endText);
                buff.pushBack();
                // re-scan after group prolog:
                return;
            } else {
                endText += next;
            }
        }
        // The text ended before a closing brace, so everything read is written with the opening
        // brace restored.
        lBuf.append(GROUP).append(startText).append(varValue).append(endText);
    }

    /**
     * Called with the buffer just past "${". It reads the name from letters, digits and dots and
     * consumes the first other char; only '}', '[' or '{' there make a valid tag. Anything else is
     * logged and returned as text starting with "${". The result is returned either way, and is
     * also appended to lBuf when writeToBuffer is set.
     */
    protected String evaluateVar(ParameterEvaluatorBuffer buff, NoValueTreatment noValueTreatment, boolean writeToBuffer) {
        String varName = "";
        Character nextChar = null;
        while (buff.hasNext()) {
            nextChar = buff.nextChar();
            if (Character.isLetterOrDigit(nextChar)||nextChar.equals('.')) {
                varName += nextChar;
            } else {
                break;
            }
        }
        if((nextChar != null && (nextChar == FIELD_ACCESS_START || nextChar == FORMAT_START))
           || nextChar != null && nextChar == END) {
            /* variable options:

                ${var} -> value of var
                ${var{digits}} -> value of var padded to the given width -- with a leading '-' the padding is put
                                  in front of the value, else behind it; an optional fill char may precede the digits
                ${var[element-spec]} -> elements as specified by element spec are returned

                NOTES: fields that refer to structured parameter names are composed of several substrings that are separated by
                       an em dash by default
                 -- the separator string can be specified as the property "structuredNameSeparator" of the parameter evaluator,
                    selected elements are joined with "structuredNameSepMapping"

                the format for element-spec is as follows:
                    integer ':' integer --> start..end (can be negative numbers for addressing from the right)
                 or integer --> 0..n (zero-based), or -n..-1 (-1 = last)
                => elements are referenced by index, starting with 0, counting positive numbers from left to right, negative numbers from right to left
             */

            boolean absent = isNotSet(varName);
            // True only for an unset name under PASS; the value is then the tag text "${name}",
            // and any spec must stay as text instead of being applied.
            boolean passThru = absent && noValueTreatment == NoValueTreatment.PASS;
            // Under THROW_ERROR an unset name throws here, before any spec is read.
            Object value = getValue(varName, noValueTreatment);
            boolean tagClosed = nextChar == END;
            // A spec may also follow the closed tag, as in ${a}[1] or ${a}{5}. The char after '}'
            // is read, and is pushed back unless it opens a spec.
            if (nextChar == END && buff.hasNext()) {
                nextChar = buff.nextChar();
                if (FIELD_ACCESS_START != nextChar && FORMAT_START != nextChar) {
                    buff.pushBack();
                }
            }
            if (FIELD_ACCESS_START == nextChar || FORMAT_START == nextChar) {
                // format and/or field access spec follows
                int index = buff.getIndex();
                try {
                    if (passThru) {
                        // cut off trailing end specifier, so that processing passes as text... then re-append the end specifier (END)
                        String valueStr = value.toString();
                        String cutValue = valueStr.substring(0, valueStr.length() - 1);
                        value = evaluateFormatOrFieldAccess(cutValue, buff, false, false, passThru) + valueStr.substring(valueStr.length() - 1);
                    } else {
                        value = evaluateFormatOrFieldAccess(value, buff, false, false, passThru);
                    }
                } catch(IllegalStateException | NumberFormatException iae) {
                    if(log.isDebugEnabled()) {
                        if(log.isTraceEnabled()) {
                            log.trace("not a format: " + buff + ", trying as group", iae);
                        } else {
                            log.debug("not a format. " + buff + ", trying as group");
                        }
                    }
                    int newIndex = buff.getIndex();
                    // After this the spec's opening char is read next, so the caller scans the
                    // spec as ordinary text, and evaluateText treats a '{' there as a group.
                    buff.pushBack(newIndex - index + 1); // -- 1 more, due to check of optional END above
                    if (passThru && !tagClosed) {
                        // A spec inside the tag is scanned again together with the tag's '}'.
                        value = value.toString().substring(0, value.toString().length() - 1);
                    }
                    if (writeToBuffer) {
                        lBuf.append(value.toString());
                    }
                    return value.toString();
                }
            }
            if (writeToBuffer) {
                lBuf.append(value.toString());
            }
            return value.toString();
        } else {
            log.warn("Wrong definition of variable " + varName + " in expression " + buff.toString());
            String text =  TAG_START + varName + (nextChar == null ? "" : nextChar);
            if (writeToBuffer) {
                lBuf.append(text);
            }
            return text;
        }
    }

    /**
     * Entered with the buffer on the spec's opening char, which pushBack and nextChar read again
     * to choose the branch. One field access and one format may follow each other in either order;
     * the flags stop a second spec of the same kind, which is left unread. After a spec, a
     * following '}' or ']' is consumed, and an opener of the other kind recurses.
     */
    protected Object evaluateFormatOrFieldAccess(Object value, ParameterEvaluatorBuffer buff, boolean formatWasRead, boolean fieldWasRead, boolean passThru) {
        buff.pushBack();
        Character next = buff.nextChar();
        if(FIELD_ACCESS_START == next) {
            if (fieldWasRead) {
                buff.pushBack();
                return value;
            } else {
                fieldWasRead = true;
            }
            String field = "";
            // Everything up to ']' is the element spec. If the text ends first, next is not ']'
            // and the throw below sends evaluateVar to its fallback.
            while(buff.hasNext() && (next = buff.nextChar()) != FIELD_ACCESS_END) {
                field = field + next;
            }
            if (next != FIELD_ACCESS_END) {
                throw new IllegalStateException("Wrong definition of field access");
            }
            // Under passThru the spec is appended as text, e.g. "${a" + "[1]".
            value = (passThru ? (value + ELEMENT_START + field + ELEMENT_END) : processElementSpec(field, value.toString()));
            if (buff.hasNext()) {
                next = buff.nextChar();
                if (END != next && FIELD_ACCESS_END != next && FORMAT_START != next) {
                    buff.pushBack();
                }
                if (FORMAT_START == next) {
                    return evaluateFormatOrFieldAccess(value, buff, formatWasRead, fieldWasRead, passThru);
                }
            }
            return value;
        } else if(FORMAT_START == next) {
            if(formatWasRead) {
                buff.pushBack();
                return value;
            } else {
                formatWasRead = true;
            }
            // A width spec has the form {[-][fill]width}. '-' pads in front of the value,
            // otherwise padding goes behind it; the default fill is a space. For value "ab": {-5}
            // gives "   ab", {*4} gives "ab**", {05} gives "ab000", and {\75} gives "ab777".
            char minus = '+';
            if (buff.hasNext()) {
                int startPos = buff.getIndex();
                if ('-' == (next = buff.nextChar())) {
                    minus = next;
                    if (!buff.hasNext()) {
                        throw new IllegalArgumentException("Wrong definition of format field");
                    }
                    next = buff.nextChar();
                }
                String digitString = "";
                Character fillChar = ' ';
                // Only a nonzero digit starts the width. Any other char, '0' included, becomes the
                // fill, and a backslash lets the next char, even a digit, be the fill.
                if (Character.isDigit(next) && '0' != next) {
                    digitString += next;
                } else if ('\\' == next) {
                    if (!buff.hasNext()) {
                        throw new IllegalArgumentException("Wrong definition of format field");
                    }
                    next = buff.nextChar();
                    fillChar = next;
                } else {
                    fillChar = next;
                }

                while (buff.hasNext() && (next = buff.nextChar()) != FORMAT_END) {
                    if (!Character.isDigit(next)) {
                        throw new IllegalStateException("Wrong definition of format field");
                    }
                    digitString = digitString + next;
                }
                // The width must be non-empty and closed by '}'. A missing '}' at the end of the
                // text, or no digits at all, throws IllegalArgumentException.
                if (next == FORMAT_END && !StringHelper.isNullOrEmpty(digitString)) {
                    if (passThru) {
                        // Rewinds to the spec's '{' and copies the raw text up to and including
                        // its '}', so the value becomes e.g. "${a" + "{-5}".
                        int endPos = buff.getIndex();
                        buff.pushBack(endPos - startPos + 1);
                        StringBuilder spec = new StringBuilder();
                        while (buff.getIndex() < endPos) {
                            spec.append(buff.nextChar());
                        }
                        value = value.toString() + spec;
                    } else {
                        int digit = Integer.parseInt(digitString);
                        String valueString = value.toString();
                        // Both loops pad only up to the width; a longer value is kept whole.
                        if ('-' == minus) {
                            for (int add = digit - valueString.length(); add > 0; add--) {
                                valueString = fillChar + valueString;
                            }
                        } else {
                            for (int i = valueString.length(); i < digit; i++) {
                                valueString = valueString + fillChar;
                            }
                        }
                        value = valueString;
                    }
                } else {
                    throw new IllegalArgumentException("Wrong definition of format field");
                }
            }
            if (buff.hasNext()) {
                next = buff.nextChar();
                if (END != next && FIELD_ACCESS_END != next  && FIELD_ACCESS_START != next) {
                    buff.pushBack();
                }
                if (FIELD_ACCESS_START == next) {
                    return evaluateFormatOrFieldAccess(value, buff, formatWasRead, fieldWasRead, passThru);
                }
            }
            return value;
        } else {
            // we should  never come here
            buff.pushBack();
            return  value;

        }
    }

    /**
     * Same lookup as getValue: a name counts as unset when the context maps it to null.
     */
    protected boolean isNotSet(String varName) {
        return context.get(varName) == null;
    }

    /**
     * evaluateGroup drops any value that starts with '$', so the tag text rebuilt for PASS never
     * appears inside a group.
     */
    protected Object getValue(String varName, NoValueTreatment noValueTreatment) throws IllegalArgumentException {
        Object value = context.get(varName);
        if (value == null) {
            switch (noValueTreatment) {
                case PASS: value = TAG_START + varName + TAG_END; break;
                case DROP: value = ""; break;
                case MARK_UNSET: value = "(unset)"; break;
                case THROW_ERROR: throw new IllegalArgumentException("parameter " + varName + " is not defined");
                default: throw new IllegalArgumentException("unknown treatment mode for missing parameter specified");
            }
        }
        return value;
    }

    /**
     * "i" selects element i; "i:j" selects i to j inclusive. Negative indexes count from the right
     * and then need an end of -1 or lower. For "a—b—c—d": "1" gives "b", "1:2" gives "b—c", and
     * "-2:-1" becomes start 2, end 4, giving "c—d". Ranges past either end are clipped. Mixed
     * signs or a start not before the end throw IllegalArgumentException, and a non-number throws
     * NumberFormatException.
     */
    protected String processElementSpec(String elementSpec, String valueStr) {
        int colonP = elementSpec.indexOf(':');
        int startIndex, endIndex;
        if (colonP > -1) {
            startIndex = Integer.parseInt(elementSpec.substring(0, colonP));
            endIndex = Integer.parseInt(elementSpec.substring(colonP + 1))+1;
        } else {
            startIndex = Integer.parseInt(elementSpec);
            endIndex = startIndex + 1;
        }
        String[] elements = valueStr.split(getStructuredNameSeparator());
        if (startIndex < 0) {
            if (endIndex > 0) {
                throw new IllegalArgumentException("invalid element specification " + elementSpec + ": mixed index types");
            }
            startIndex = elements.length + startIndex;
            endIndex = elements.length + endIndex;
        }
        if (startIndex >= endIndex) {
            throw new IllegalArgumentException("invalid element specification: " + elementSpec + ": start index higher than end index");
        }
        StringBuilder se = new StringBuilder();
        for (int i = startIndex; i < endIndex && i < elements.length; i++) {
            if (i < 0) continue; // discard element
            String element = elements[i];
            // The mapping string goes before every selected element but the first; max(startIndex,
            // 0) keeps this right for ranges clipped on the left.
            if (i > Math.max(startIndex, 0)) se.append(getStructuredNameSepMapping());
            se.append(element);
        }
        return se.toString();
    }
    /**
     * template: e.g. ${mp}_NEW_${bc}AA-${bcs}
     */
    public String fillInTemplate(String template) {
        // Uses DROP, so an unset name yields nothing: with mp=X and bc, bcs unset, the example
        // above gives "X_NEW_AA-".
        return replaceTags(template, NoValueTreatment.DROP);
    }

    public String fillInTemplate(String template, NoValueTreatment noValueTreatment) {
        return replaceTags(template, noValueTreatment);
    }

    private String defaultTreatment;

    public String getDefaultTreatment() {
        return defaultTreatment;
    }

    public void setDefaultTreatment(String defaultTreatment) {
        this.defaultTreatment = defaultTreatment;
    }

    /**
     * represents a set of rules, that shall be evaluated as a whole
     *
     * result = result of the first rule that evaluates to non-null
     */
    public static class RuleSet {

        private final String name;
        private final List<Rule> rules;

        public RuleSet(String name, List<ParameterEvaluator.Rule> rules) {
            this.name = name;
            this.rules = rules;
        }

        public List<Rule> getRules() {
            return rules;
        }

        /**
         * A rule whose chosen branch is absent gives null, so a false condition without a ':' part
         * lets the next rule decide. Null is returned when no rule gives a result.
         */
        public String eval() {
            for(Rule rule: rules) {
                String result = rule.eval();
                if (result != null) return result;
            }
            return null;
        }

        @Override
        public String toString() {
            return rules.stream().map(Rule::toString).collect(Collectors.joining(";"));
        }

        /**
         * Rules are read as long as each one is followed by ';'. The first other char after a rule
         * is consumed and ends parsing, so text after it is not parsed.
         */
        public static RuleSet parse(String name, String ruleSetStr) throws ParseException {
            ParseBuffer buf = new ParseBuffer(ruleSetStr);
            List<ParameterEvaluator.Rule> rSet = new ArrayList<>();
            char c;
            do {
                ParameterEvaluator.Rule rule = ParameterEvaluator.Rule.parse(buf);
                rSet.add(rule);
                buf.skipWS();
                if (buf.hasMore()) {
                    c = buf.consumeNextChar();
                } else {
                    c='\0';
                }
            } while (c==';');
            return new RuleSet(name, rSet);
        }
    }

    /**
     * rule ::= <condition> '?' <term1> (':' <term2>)?
     */
    public static class Rule extends Term  {

        private final Condition condition;
        private final Term term1;
        private final Term term2;

        /**
         * @param term1 null if empty
         * @param term2 null if no else part
         */
        public Rule(Condition condition, Term term1, Term term2) {
            this.condition = condition;
            this.term1 = term1;
            this.term2 = term2;
        }

        public Condition getCondition() {
            return condition;
        }

        public Term getTerm1() {
            return term1;
        }

        public Term getTerm2() {
            return term2;
        }

        @Override
        public String eval() {
            // A missing term gives null rather than an empty string, which RuleSet.eval needs in
            // order to move on to the next rule.
            return condition.eval()
                ? Optional.ofNullable(term1).map(Term::eval).orElse(null)
                : Optional.ofNullable(term2).map(Term::eval).orElse(null);
        }

        @Override
        public String toString() {
            // Nested rules are wrapped in parentheses, the form Term.parse reads back as a nested
            // rule.
            return condition
                +"?"
                +Optional.ofNullable(term1).map(t->t instanceof Rule ? "("+t.toString()+")": t.toString()).orElse("")
                + Optional.ofNullable(term2).map(t->t instanceof Rule ? "("+t.toString()+")": t.toString()).map(s->":"+s).orElse("")
                ;
        }

        /**
         * Requires '?' after the condition. The ':' else part is optional, and either term may be
         * a parenthesised rule.
         */
        public static Rule parse(ParseBuffer buf) throws ParseException {
            if(log.isDebugEnabled()) {
                log.debug("parsing rule at " + buf.getText().substring(buf.getPos()));
            }
            Condition cond = Condition.parse(buf);
            buf.skipWS();
            if (buf.hasMore() && buf.peekNextChar() == '?') {
                buf.consumeNextChar();
                Term term1 = Term.parse(buf);
                buf.skipWS();
                Term term2 = null;
                if (buf.hasMore()) {
                    char c = buf.peekNextChar();
                    if (c == ':') {
                        buf.consumeNextChar();
                        term2 = Term.parse(buf);
                    }
                }
                return new Rule(cond, term1, term2);
            } else {
                throw new ParseException("expecting '?' after condition ", buf);
            }
        }
    }

    /**
     * condition ::= <const> <op> <const>
     */
    public static class Condition extends LogicalTerm {

        private final Const const1;
        private final Const const2;

        public Condition(Const const1, LogicalOperator operator, Const const2) {
            super(operator);
            this.const1 = const1;
            this.const2 = const2;
        }

        public Const getConst1() {
            return const1;
        }

        public Const getConst2() {
            return const2;
        }

        public boolean eval() {
            // The comparison itself is done by LogicalTerm.eval with the operator given to the
            // constructor.
            return eval(const1, const2);
        }

        @Override
        public String toString() {
            StringBuilder s = new StringBuilder(const1.toString());
            switch (getOperator()) {
                case EQUALS:   s.append("=="); break;
                case LESS:     s.append("<"); break;
                case GREATER:  s.append(">"); break;
                default: s.append("<unknown operator ").append(getOperator()).append(">");
            }
            s.append(const2.toString());
            return s.toString();
        }

        /**
         * The operator must come straight after the first constant: '==' needs both chars, while
         * '<' and '>' are single.
         */
        public static Condition parse(ParseBuffer buf) throws ParseException {
            if(log.isDebugEnabled()) {
                log.debug("parsing condition at "+buf.getText().substring(buf.getPos()));
            }
            Const const1 = Const.parse(buf);
            LogicalOperator operator;
            char c1 = buf.consumeNextChar();
            switch (c1) {
                case '=':
                    char c2 = buf.consumeNextChar();
                    if (c2 == '=') operator = LogicalOperator.EQUALS;
                    else throw new ParseException("invalid operator", buf);
                    break;
                case '<': operator = LogicalOperator.LESS; break;
                case '>': operator = LogicalOperator.GREATER; break;
                default:  throw new ParseException("invalid operator", buf);
            }
            Const const2 = Const.parse(buf);
            return new Condition(const1, operator, const2);
        }
    }

    /**
     * a term to be evaluated
     */
    public static abstract class Term {
        protected Term() { }
        public abstract String eval();
        /**
         * A '(' starts a nested rule that must be closed by ')', as in a==b?(c==d?x:y):z; anything
         * else is a constant.
         */
        public static Term parse(ParseBuffer buf) throws ParseException {
            buf.skipWS();
            Term term;
            if (buf.hasMore() && buf.peekNextChar() == '(') {
                buf.consumeNextChar();
                term = ParameterEvaluator.Rule.parse(buf);
                buf.consumeUpTo(')', true);
            } else {
                term = Const.parse(buf);
            }
            return term;
        }
    }

    /**
     * constant expression ::= number | string
     *
     * a string ends at the next rule char '=', '<', '>', '(', ')', ';', '?', ':' or at the end of the text
     */
    public static class Const extends Term {

        Object value;

        public Const(Object value) {
            this.value = value;
        }

        public String eval() {
            return Optional.ofNullable(value).map(Object::toString).orElse("");
        }

        @Override
        public String toString() {
            return Optional.ofNullable(value).map(Object::toString).orElse("");
        }

        /**
         * A numeric constant is stored as a Double, so it evaluates to Double.toString text rather
         * than the digits as written.
         */
        public static Const parse(ParseBuffer buf) throws ParseException {
            if(log.isDebugEnabled()) {
                log.debug("parsing const at " + buf.getText().substring(buf.getPos()));
            }
            try {
                // numbers first, otherwise a string up to the next rule char
                Double d = buf.parseDouble(false);
                return new Const(d);
            } catch (ParseException pex) {
                // try parse string
                int pos = buf.scanForAnyOf(new char[]{'=', '<', '>', '(', ')', ';', '?', ':'}, true);
                // No rule char remains, so the string runs to the end of the text.
                if (pos < 0) pos = buf.getText().length();
                String s = buf.getString(pos - buf.getPos());
                return new Const(s);
            }
        }
    }

    /**
     * Parameter tags in the text are not replaced here; the rule set is parsed and evaluated as
     * given, and ParseException is rethrown as IllegalArgumentException. The nanoTime value only
     * builds the set's name.
     */
    public String evaluateRule(String ruleSetStr) {
        if(log.isDebugEnabled()) {
            log.debug("ruleSet "+ruleSetStr);
        }
        try {
            RuleSet ruleSet = RuleSet.parse("ruleSet_"+System.nanoTime(),ruleSetStr);
            return ruleSet.eval();
        } catch (ParseException ex) {
            throw new IllegalArgumentException("invalid rule set: "+ruleSetStr, ex);
        }

    }

    public String getStructuredNameSeparator() {
        return structuredNameSeparator;
    }

    public void setStructuredNameSeparator(String structuredNameSeparator) {
        this.structuredNameSeparator = structuredNameSeparator;
    }

    public String getStructuredNameSepMapping() {
        return structuredNameSepMapping;
    }

    public void setStructuredNameSepMapping(String structuredNameSepMapping) {
        this.structuredNameSepMapping = structuredNameSepMapping;
    }
}
