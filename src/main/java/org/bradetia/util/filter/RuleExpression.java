/*
 * Combines rules into a boolean expression under one of four operators, AND, OR and their
 * negations !AND and !OR, and is itself a Rule, so expressions can be nested. The rule list is
 * never changed after construction; the copyAnd methods build a new expression from a copied list
 * that holds the same rule objects. Evaluation short-circuits over the rules in list order and
 * negates the result for the two negated operators. The same rules can be rendered as symbolic
 * text and as a XOM element tree.
 */
package org.bradetia.util.filter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import nu.xom.Attribute;
import nu.xom.Element;

import org.apache.log4j.Logger;
import org.bradetia.util.Assertions;

/**
 * Combination and group of Rules into boolean expressions
 *
 *
 */
public class RuleExpression implements Rule, Cloneable {

	private static final Logger log = Logger.getLogger(RuleExpression.class);

	static final long serialVersionUID = -8681181533625014187L;

	public enum RuleOpType {
		AND("AND"),
		OR("OR"),
		NOT_AND("!AND"),
		NOT_OR("!OR");

		private final String symbol;

		RuleOpType(String symbol) {
			this.symbol = symbol;
		}

		/**
		 * Matches against the symbol text, not the enum name, so "!AND" gives NOT_AND while
		 * "NOT_AND" throws IllegalArgumentException.
		 */
		static RuleOpType fromSymbol(String symbol) {
			return Arrays.stream(RuleOpType.values())
					.filter(v -> v.toString().equals(symbol))
					.findAny()
					.orElseThrow(() -> new IllegalArgumentException("no RuleOpType with symbol " + symbol));
		}

		@Override
		public String toString() {
			return symbol;
		}
	}

	private final List<Rule> rules;
	private final RuleOpType opType;

	public RuleExpression(RuleOpType opType, Rule... rules) {
		this.opType = opType;
		// Arrays.asList gives a fixed-size list backed by the caller's array, so later writes to
		// that array show through in this expression.
		this.rules = Arrays.asList(rules);
	}

	public RuleExpression(RuleOpType opType, Collection<Rule> rules) {
		this.opType = opType;
		// The collection is copied and wrapped as unmodifiable, so later changes to the caller's
		// collection do not affect this expression.
		this.rules = Collections.unmodifiableList(new ArrayList<>(rules));
	}

	public RuleExpression(String symbolicOpType, Rule... rules) {
		this.opType = RuleOpType.fromSymbol(symbolicOpType);
		this.rules = Arrays.asList(rules);
	}

	public RuleExpression(String symbolicOpType, Collection<Rule> rules) {
		this.opType = RuleOpType.fromSymbol(symbolicOpType);
		this.rules = Collections.unmodifiableList(new ArrayList<>(rules));
	}

	public List<Rule> getRuleTerms() {
		return rules;
	}

	public RuleOpType getOpType() {
		return opType;
	}

	@Override
	public RuleExpression copy() {
		return new RuleExpression(this.getOpType(), this.getRuleTerms());
	}

	public RuleExpression copyAndSetOp(RuleOpType op) {
		return new RuleExpression(op, this.getRuleTerms());
	}

	public RuleExpression copyAndAddRule(Rule rule) {
		List<Rule> newRules = new ArrayList<>(this.getRuleTerms());
		newRules.add(rule);
		return new RuleExpression(opType, newRules);
	}

	public RuleExpression copyAndRemoveRule(Rule rule) {
		List<Rule> newRules = new ArrayList<>(this.getRuleTerms());
		// List.remove removes only the first rule equal to the argument; if none is equal, the new
		// expression has the same rules.
		newRules.remove(rule);
		return new RuleExpression(opType, newRules);
	}

	/**
	 * Checks whether rule expression is satisfied.
	 *
	 * @param obj the target object, must not be null
	 * @return true iff the <tt>Rule Operator</tt> short circuit expression applied
	 */
	@Override
	public boolean passes(Object obj) {
		Assertions.check("non-null target object is required", () -> obj);

		boolean passed = false;
		
		//AND, OR, !AND and !OR accepted here.  
		
		if (opType == RuleOpType.AND || opType == RuleOpType.NOT_AND) {
			// AND starts true and OR starts false, so an empty rule list gives true for AND, false
			// for OR, and the opposite for their negations.
			passed = true;
			for (Rule rule : rules) {
				// short-circuit an AND operator
				if (!rule.passes(obj)) {
					passed = false;
					break;
				}
			}

		} else if (opType == RuleOpType.OR || opType == RuleOpType.NOT_OR) {
			// start with pass = false
			passed = false;
			for (Rule rule : rules) {
				// short-circuit an OR operator
				if (rule.passes(obj)) {
					passed = true;
					break;
				}
			}
		} 
		// Negation is applied after the short-circuit loop, e.g. NOT_OR over rules yielding false
		// then true stops at the second rule with true and returns false.
		if (opType == RuleOpType.NOT_AND || opType == RuleOpType.NOT_OR) {
			passed = !passed;
		} 
		return passed;
	}

	@Override
	public String toSymbolic() {
		StringBuilder symbolBuf = new StringBuilder();
		symbolBuf.append("( ");
		// The operator symbol is written only between terms, so two rules give "( a AND b )", one
		// gives "( a )", and none gives "(  )".
		for (Iterator<Rule> rulesIt = rules.iterator(); rulesIt.hasNext();) {
			symbolBuf.append(rulesIt.next().toSymbolic());
			if (rulesIt.hasNext()) {
				symbolBuf.append(" ").append(getOpType()).append(" ");
			}
		}
		symbolBuf.append(" )");
		return symbolBuf.toString();
	}

	public Element toXml() {
		Element roEl = new Element("RuleOperator");
		// "subtype" holds the symbol form such as "!AND", and "operator" holds the enum name such
		// as "NOT_AND".
		roEl.addAttribute(new Attribute("subtype", this.getOpType().toString()));
		roEl.addAttribute(new Attribute("operator", this.getOpType().name()));
		roEl.addAttribute(new Attribute("symbol", this.toSymbolic()));

		for (Rule rule : getRuleTerms()) {
			// Only RuleExpression and RuleTerm children produce elements; other Rule types add no
			// child.
			if (rule instanceof RuleExpression) {
				roEl.appendChild(((RuleExpression) rule).toXml());
			} else if (rule instanceof RuleTerm) {
				roEl.appendChild(((RuleTerm) rule).toXml());
			}
		}
		return roEl;
	}

	@Override
	public String toString() {
		return "{ " + getClass().getSimpleName()
				+ " (@" + String.format("%08x", System.identityHashCode(this)) + ")"
				+ " opType=" + opType + ", rules=" + rules + " }";
	}

	@Override
	public int hashCode() {
		int hash = 3;
		// Rule hashes are folded in list order, so hashes 1 then 2 give 31*1+2 = 33 and the
		// running hash becomes 31*3+33 = 126 before the operator is mixed in; an empty list
		// contributes 0.
		hash = 31 * hash + this.rules.stream().mapToInt(Object::hashCode).reduce((h1, h2) -> 31 * h1 + h2).orElse(0);
		hash = 31 * hash + Objects.hashCode(this.opType);
		return hash;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj == null) {
			return false;
		}
		if (getClass() != obj.getClass()) {
			return false;
		}
		final RuleExpression other = (RuleExpression) obj;
		if (this.opType != other.opType) {
			return false;
		}
		// List equality depends on order, so the same rules in a different order make unequal
		// expressions.
		return Objects.equals(this.rules, other.rules);
	}
}
