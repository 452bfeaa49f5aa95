/*
 * Parses compact integer-set text such as "1,3-5" into a sorted set and prints sets back in the
 * same form. Parsing is one pass over the characters through the PState machine. It collects a
 * sign and value for the start of each item and, after a range operator, for its end; an item goes
 * into the set when a separator or the end of the text closes it. The static toString groups
 * consecutive runs, so {1,3,4,5} prints as "1,3-5", which parse reads back.
 */
package org.bradetia.lang;

import java.text.ParseException;
import java.util.Collection;
import java.util.Comparator;
import java.util.Set;
import java.util.SortedSet;
import java.util.TreeSet;

import org.apache.log4j.Logger;
import org.bradetia.util.StringHelper;

public class SetOfInteger extends TreeSet<Integer> {
	private static final Logger log = Logger.getLogger(SetOfInteger.class);
	private static final long serialVersionUID = 2012_11_30_001L; // yyyy_mm_dd_seq

	public SetOfInteger() {
		super();
	}

	public SetOfInteger(Comparator<? super Integer> comparator) {
		super(comparator);
	}

	public SetOfInteger(Collection<? extends Integer> c) {
		super(c);
	}

	public SetOfInteger(SortedSet<Integer> s) {
		super(s);
	}
	
	/**
	 * Null or blank text gives an empty set; a ParseException is rethrown as
	 * IllegalArgumentException.
	 */
	public SetOfInteger(String expression) throws IllegalArgumentException {
		super();
		try {
			parse(expression);
		} catch (ParseException ex) {
			throw new IllegalArgumentException("cannot convert \"" + expression + "\" into a SetOfInteger", ex);
		}
	}
	
	public static SetOfInteger valueOf(String expr) throws IllegalArgumentException {
		return new SetOfInteger(expr);
	}
	
	private static enum PState {
		BEFORE_NUMBER_OR_RANGE,
		AFTER_SIGN,
		IN_NUMBER,
		IN_RANGE
	}
	
	static boolean isSign(char c) {return c == '-' || c == '+';}
	static boolean isDigit(char c) {return Character.isDigit(c);}
	static boolean isWhitespace(char c) {return Character.isWhitespace(c);}
	/**
	 * The first range character may be '-', ':' or '.', and a following one only '.', so "1-5",
	 * "1:5" and "1..5" all give the same range.
	 */
	static boolean isRangeOp(char c, boolean secondChar) {
		return secondChar ? (c == '.') : (c == '-' || c == ':' || c == '.'); 
	}
	static boolean isItemSep(char c) {return c == ',' || c == ';';}
	
	private void parse(String expr) throws ParseException {
		if(StringHelper.isNullOrEmpty(expr) || expr.trim().isEmpty()) {
			return;
		}
		int pos = 0;
		PState state = PState.BEFORE_NUMBER_OR_RANGE;
		int sign = 1;
		int value = 0;
		int sign2 = 1;
		int value2 = 0;
		boolean isRange = false;
		// Whitespace is skipped everywhere, even inside a number, so "1 2" reads as 12.
		while(pos < expr.length()) {
			char c = expr.charAt(pos);
			if(isWhitespace(c)) {
				pos++;
				continue;
			}
			switch(state) {
			case BEFORE_NUMBER_OR_RANGE:
				if(isSign(c)) {
					sign = (c == '-') ? -1 : 1;
					state = PState.AFTER_SIGN;
				} else if(isDigit(c)) {
					value = (value * 10) + Character.digit(c, 10);
					state = PState.IN_NUMBER;
				} else {
					throw new ParseException(expr, pos);
				}
				break;
			case AFTER_SIGN:
				if(isDigit(c)) {
					value = (value * 10) + Character.digit(c, 10);
					state = PState.IN_NUMBER;
				} else {
					throw new ParseException(expr, pos);
				}
				break;
			case IN_NUMBER:
				if(isDigit(c)) {
					if(isRange) {
						value2 = (value2 * 10) + Character.digit(c, 10);
					} else {
						value = (value * 10) + Character.digit(c, 10);
					}
				} else if(isItemSep(c)) {
					if(isRange) {
						// Adds every integer from start to end inclusive; a start above the end,
						// as in "5-3", adds nothing.
						for(int i = sign * value; i <= sign2 * value2; i++) {
							add(i);
						}
					} else {
						add(sign*value);
					}
					state = PState.BEFORE_NUMBER_OR_RANGE;
					 // reset current item
					isRange = false;
					value = 0;
					sign = 1;
					value2 = 0;
					sign2 = 1;
				} else if(isRangeOp(c, false)) {
					isRange = true;
					state = PState.IN_RANGE;
				} else {
					throw new ParseException(expr, pos);
				}
				break;
			case IN_RANGE:
				if(isSign(c)) {
					sign2 = (c == '-') ? -1 : 1;
					state = PState.IN_NUMBER;
				} else if(isDigit(c)) {
					value2 = (value2 * 10) + Character.digit(c, 10);
					state = PState.IN_NUMBER;
				} else if(isRangeOp(c, true)) {
					// second character of a ".." range operator, skipped
				} else {
					throw new ParseException(expr, pos);
				}
				break;
			}
			pos++;
		}
		
		// A trailing separator leaves the state before a number and is accepted, so "1," gives
		// {1}; text ending after a sign or a range operator throws.
		switch(state) {
		case AFTER_SIGN:
		case IN_RANGE:
			throw new ParseException(expr, pos);
		case IN_NUMBER:
			if(isRange) {
				for(int i = sign * value; i <= sign2 * value2; i++) {
					add(i);
				}
			} else {
				add(sign*value);
			}
			break;
		}
	}
	
	@Override
	public String toString() {
		return toString(this);
	}
	
	public static String toString(Set<Integer> set) {
		if(set == null) {
			return null;
		}
		StringBuilder s = new StringBuilder();
		int rangeStartI = Integer.MIN_VALUE;
		int lastI = Integer.MIN_VALUE;
		boolean rangeOpen = false;
		boolean first = true;
		for (int i : set) {
			// A gap of one extends the current run. On a larger gap the open run is closed with
			// '-' when it spans three or more numbers, or with ',' for two, so {3,4} prints "3,4".
			if(i - lastI == 1) {
				if(!rangeOpen) {
					rangeStartI = lastI;
				}
				rangeOpen = true;
			} else {
				if(rangeOpen) {
					s.append((lastI-rangeStartI) > 1 ? '-' : ',').append(lastI);
					rangeOpen = false;
				}
				if(first) {
					first = false;
				} else {
					s.append(',');
				}
				s.append(i);
			}
			lastI = i;
		}
		if(rangeOpen) {
			s.append((lastI-rangeStartI) > 1 ? '-' : ',').append(lastI);
		}
		return s.toString();
	}
	
}
