/*
 * Defines the base for comparators that test one target object against a stored reference using an
 * Operator, and converts comparators to and from XOM elements. A comparator gets its operator
 * either directly or by looking up a symbol text in the Operator symbol table, keeping the symbol
 * text for later display. Subclasses supply matching, the reference, and the operators and classes
 * they support. When rebuilding from XML, the element name chooses the subclass, the "symbol"
 * attribute holds the operator's enum name, and the "subType" attribute holds an operator symbol
 * used only when "symbol" is absent or empty.
 */
package org.bradetia.util.filter;

import java.io.Serializable;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import nu.xom.Attribute;
import nu.xom.Element;

import org.apache.log4j.Logger;
import org.bradetia.util.Assertions;
import org.bradetia.util.CollectionsHelper;
import org.bradetia.util.StringHelper;

/**
 * Comparators are used by Rules in the Filtering machinery.
 *
 * This class is based upon a Predicate-like pattern. As such, the
 * evaluation takes as the single parameter the object to be tested,
 * and Comparator includes a variable <tt>reference</tt> against which
 * that object is compared.
 *
 */
public abstract class Comparator implements Serializable {

	private static final Logger log = Logger.getLogger(Comparator.class);

	private static final long serialVersionUID = -4579973797926377269L;

	/**
	 * The operator defined for a comparator. The Operator is defined
	 * by the object class of the Comparator.
	 * 
	 */
	public enum Operator {

		// string operators
		STARTS_WITH(103, "starts with"),
		NOT_STARTS_WITH(104, "does not start with"),
		ENDS_WITH(105, "ends with"),
		NOT_ENDS_WITH(106, "does not end with"),
		CONTAINS(107, "contains"),
		NOT_CONTAINS(112, "does not contain"),
		NUMBER_EQUALS(108, "number =="),
		NUMBER_LESS_EQUALS(109, "number <="),
		NUMBER_GREATER_EQUALS(110, "number >="),
		REG_EXPR(111, "regexpr", "regexp"),
		// date operators
		BEFORE(201, "before"),
		AFTER(202, "after"),
		EXACT(203, "exact"),
		SAME_DAY(204, "same day"),
		// boolean operators
		IS(301, "is"),
		NOT_IS(302, "is not"),
		// numerical operators
		EQUALS(401, "equals", "=="),
		NOT_EQUALS(402, "not equals", "!="),
		LESS_THAN(403, "less than", "<"),
		GREATER_THAN(404, "greater than", ">"),
		APPROXIMATELY(405, "approximately", "~"),
		BETWEEN(406, "between"),
		// boolean combination
		AND(501, "AND", "&&"),
		OR(502, "OR", "||"),
		// mathematical operators
		PLUS(601, "+"),
		MINUS(602, "-"),
		DIVIDE(603, "/"),
		MULTIPLY(604, "*"),
		// integer division
		DIV(605, "\\"),
		MOD(606, "%");

		/**
		 * Numeric id kept per operator; the outer oldIdMap is keyed by it, e.g. 401 gives EQUALS.
		 */
		private final int oldId;
		private final Set<String> symbols;

		Operator(int oldId, String... symbols) {
			this.oldId = oldId;
			this.symbols = Collections.unmodifiableSet(CollectionsHelper.newSet(symbols));
		}

		public Set<String> getSymbols() {
			return symbols;
		}

		/**
		 * Filled once from every operator's symbols; HashMap.put overwrites, so a symbol listed
		 * under two operators would map to the later one in declaration order.
		 */
		private static final Map<String, Operator> symbolMap = new HashMap<>();
		static {
			for (Operator value : Operator.values()) {
				for (String symbol : value.getSymbols()) {
					symbolMap.put(symbol, value);
				}
			}
		}

		public static Operator fromSymbol(String symbol) {
			return Assertions.check(symbol + " is not a known operator", () -> symbolMap.get(symbol));
		}
	}

	/**
	 * Maps each operator's old id to the operator, e.g. 111 to REG_EXPR.
	 */
	private static final Map<Integer, Operator> oldIdMap = new HashMap<>();
	static {
		for (Operator value : Operator.values()) {
			oldIdMap.put(value.oldId, value);
		}
	}

	/**
	 * The operator for this comparator
	 */
	private Operator operator;
	
	/**
	 *  The symbol that this comparator was initialized with, may be in a non-standard form
	 */
	private final String symbol;

	protected Comparator(Operator operator) {
		this.operator = Assertions.check("operator must not be null", () -> operator);
		symbol = null;
	}

	/**
	 * The symbol text is kept as given, so toSymbol returns "regexp" for a comparator built from
	 * that text, rather than the symbol that getOperatorSymbol would pick for REG_EXPR.
	 */
	protected Comparator(String symbol) {
		Assertions.check("operator symbol must not be null", () -> symbol);
		operator = Operator.fromSymbol(symbol);
		this.symbol = symbol;
	}

	public abstract <T extends Comparator> T copy();

	public abstract boolean matches(Object target) throws FilterException;

	public abstract void setReference(Object reference) throws IllegalArgumentException;

	public abstract Object getReference();

	/**
	 * Sets the reference through the subclass and returns this same comparator, cast to the
	 * caller's type, so the calls can be chained.
	 */
	public <T extends Comparator> T withReference(Object ref) throws IllegalArgumentException {
		setReference(ref);
		return (T) this;
	}

	public Operator getOperator() {
		return operator;
	}
	
	/**
	 * Only operators listed by the subclass's getSupportedOperators are accepted; the current
	 * operator stays as it was when the check fails.
	 */
	public void selectOperator(Operator operator) {
		Assertions.isTrue("unsupported operator " + operator, getSupportedOperators().contains(operator));
		this.operator = operator;
	}
	
	public String getOperatorSymbol() {		
		// For operators with two or more symbols, the result is whichever symbol the set's
		// iterator yields first.
		return operator.getSymbols().iterator().next();
	}
	
	public abstract Collection<Operator> getSupportedOperators();
	
	public abstract Set<Class> getSupportedClasses();
	
	public String toSymbol() {
		return symbol == null ? getOperatorSymbol() : symbol;
	}
	
	@Override
	public String toString() {
		return "operator=" + operator + ", symbol=" + toSymbol();
	}

	public Element toXml() {
		String className = getClass().getName();
		// The element name is the class name after its last dot, e.g. "NumberComparator";
		// getInstanceFromElement switches on exactly these names.
		Element cEl = new Element(className.substring(className.lastIndexOf('.') + 1));
		cEl.addAttribute(new Attribute("subType", getOperatorSymbol()));
		cEl.addAttribute(new Attribute("symbol", operator.name()));
		cEl.addAttribute(new Attribute("reference", getReference().toString()));
		return cEl;
	}


	public static Comparator getInstanceFromElement(Element cElement) {
		final String elName;
		Comparator comp = null;
		Comparator.Operator op;
		String reference;
		if ((elName = cElement.getLocalName()) == null) {
			throw new AssertionError("missing tag on element");
		}
		// The enum name stored by toXml is preferred; the symbol text is the fallback for elements
		// that carry only "subType".
		String operatorName = cElement.getAttributeValue("symbol");
		if (StringHelper.isNullOrEmpty(operatorName)) {
			String symbol = cElement.getAttributeValue("subType");
			op = Operator.fromSymbol(symbol);
			if (op == null) {
				throw new IllegalArgumentException("no operator matching " + symbol);
			}
		} else {
			op = Operator.valueOf(operatorName);
		}
		
		reference = cElement.getAttributeValue("reference");
			
		switch (elName) {
			case "BooleanComparator":
				comp = new BooleanComparator(op);
				break;
			case "StringComparator":
				// StringComparator is built without an operator and then switched to op through
				// selectOperator, so op must be one of its supported operators.
				comp = new StringComparator();
				comp.selectOperator(op);
				break;
			case "DateComparator":
				comp = new DateComparator(op);
				break;
			case "NumberComparator":
				comp = new NumberComparator(op);
				break;
			default:
				throw new IllegalArgumentException("Unsupported Comparator Type " + elName);
		}
		// The reference text is converted to the type each subclass expects; Double.valueOf throws
		// NumberFormatException on non-numeric text, while Boolean.valueOf yields false for
		// anything except "true" in any case.
		if (comp instanceof NumberComparator) {
			comp.setReference(Double.valueOf(reference));
		} else if (comp instanceof BooleanComparator) {
			comp.setReference(Boolean.valueOf(reference));
		} else {
			comp.setReference(reference);
		}		
		return comp;
	}

	@Override
	public int hashCode() {
		// Only the operator is hashed, matching equals, which compares class and operator but not
		// the reference, so comparators that differ only in reference are equal.
		int hash = 7;
		hash = 83 * hash + Objects.hashCode(this.operator);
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
		final Comparator other = (Comparator) obj;
		return this.operator == other.operator;
	}
}
