/*
 * Evaluates one binary comparison between two arbitrary objects under a LogicalOperator, and keeps
 * one operator per instance for the instance-level eval and evalNegated calls. The static eval
 * checks the runtime types of both operands in a fixed order: collections, map lookups, strings,
 * numbers, booleans, measures, key-values, dates, tuples, POIDs, object instances and classes. It
 * converts a mixed pair to one common type and then hands it to a type-specific evaluator. Any
 * pair not matched is compared as strings. Each evaluator switches on the operator, applies its
 * own null rules, and throws through rejectOperator or UnsupportedOperationException for operators
 * it cannot apply.
 */
package org.bradetia.util.logical;

import java.text.ParseException;
import java.time.LocalDate;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;

import javax.measure.Measurable;
import javax.measure.Measure;
import javax.measure.unit.Unit;
import javax.vecmath.Tuple3d;

import org.apache.commons.codec.language.DoubleMetaphone;
import org.apache.commons.codec.language.Soundex;
import org.apache.commons.lang3.tuple.Pair;
import org.apache.log4j.Logger;
import org.bradetia.binding.ObjectInstance;
import org.bradetia.binding.POID;
import org.bradetia.binding.erm.KeyValue;
import org.bradetia.binding.erm.Point;
import org.bradetia.binding.erm.ValueType;
import org.bradetia.binding.erm.Vector;
import org.bradetia.lang.DoubleMeasure;
import org.bradetia.math.MathHelper;
import org.bradetia.objects.ActivityPair;
import org.bradetia.util.DateHelper;
import org.bradetia.util.KeyValueHelper;
import org.bradetia.util.NumberHelper;
import org.bradetia.util.geom.Points;
import org.bradetia.util.geom.Vectors;
import org.bradetia.util.text.MeasureFormat;
import org.bradetia.util.xom.ElementHandlerException;

/**
 * A Logical Term is the basic logical expression object. Consisting of two
 * objects and an operator self.
 */
public class LogicalTerm
{
	/**
	 * Operator used by the instance eval and evalNegated overloads. It is set at construction and
	 * can be replaced through setOperator without validation. If it is null, the first switch it
	 * reaches throws NullPointerException.
	 */
	private         LogicalOperator          operator;
	private static final Logger log = Logger.getLogger(LogicalTerm.class);
	/**
	 * One shared encoder, used only by the APPROXIMATELY branch of evalString.
	 */
	private static final DoubleMetaphone     metaphone  = new DoubleMetaphone();

	/**
	 * Ordering operators rely on POID.compareTo, and negated forms recurse with their positive
	 * operator. APPROXIMATELY compares the masked left POID with right, and IS_A asks whether left
	 * is of right's type. A null left operand fails on its first method call.
	 */
	private static boolean evalPoid(POID left, LogicalOperator op, POID right)
	{
		switch (op)
		{
			case GREATER:
			case AFTER:
				return left.compareTo(right) > 0;
			case LESS:
			case BEFORE:
				return left.compareTo(right) < 0;

			case NOT_GREATER:
			case NOT_LESS:
				// NOT_GREATER maps to GREATER and NOT_LESS maps to LESS, so NOT_GREATER is true
				// exactly when compareTo gives zero or less.
				return !evalPoid(left, op == LogicalOperator.NOT_GREATER ? LogicalOperator.GREATER : LogicalOperator.LESS, right);

			case LESS_OR_EQUAL:
				return left.compareTo(right) <= 0;
			case GREATER_OR_EQUAL:
				return left.compareTo(right) >= 0;

			case APPROXIMATELY:
				return left.maskVKey().equals(right);
			case EQUALS:
			case BETWEEN:
			case CONTAINS:
			case MATCHES:
				return left.equals(right);
			case NOT_CONTAINS:
			case EXCEPT:
			case NOT_EQUALS:
			case NOT_MATCHES:
				// NOT_CONTAINS recurses with CONTAINS and the others recurse with EQUALS. Both end
				// in left.equals(right), so all four operators mean plain inequality.
				return !evalPoid(left, op == LogicalOperator.NOT_CONTAINS ? LogicalOperator.CONTAINS : LogicalOperator.EQUALS, right);
			case STARTS_WITH:
			case NOT_STARTS_WITH:
			case ENDS_WITH:
			case NOT_ENDS_WITH:
			case SAME_DAY:
			case AND:
			case NOT_AND:
			case OR:
			case NOT_OR:
			case BIT_AND:
			case BIT_OR:
			case XOR:
			case NOT_XOR:
				// rejectOperator always throws, so control never falls through into the IS_A case
				// below.
				rejectOperator(POID.class, op);
			case IS_A:
				return left.isA(right.getType());
			case IS_NOT_A:
				return !evalPoid(left, LogicalOperator.IS_A, right);
			// EXACT is stricter than EQUALS: a wildcard on either side makes it false even where
			// equals would match.
			case EXACT:
				if (left.isWildcard() || right.isWildcard())
				{
					return false;
				}
				return left.equals(right);
			default:
				throw new UnsupportedOperationException(ElementHandlerException.unscramble("") + op);
		}
	}

	/**
	 * Compares through doubleValue, so Integer 3 and Double 3.0 are equal. Every ordering operator
	 * gives false when either side is null. EQUALS allows a difference of 1e-14 and APPROXIMATELY
	 * allows 1e-6. For example, 1.0 and 1.0000005 are approximately equal but not equal.
	 */
	private static boolean evalNumber(Number left, LogicalOperator op, Number right)
	{
		switch (op)
		{
			case GREATER:
			case AFTER:
				if (left == null || right == null)
				{
					return false;
				}
				return left.doubleValue() > right.doubleValue();

			case LESS:
			case BEFORE:
				if (left == null || right == null)
				{
					return false;
				}
				return left.doubleValue() < right.doubleValue();

			case LESS_OR_EQUAL:
			case NOT_GREATER:
				if (left == null || right == null)
				{
					return false;
				}
				return left.doubleValue() <= right.doubleValue();

			case GREATER_OR_EQUAL:
			case NOT_LESS:
				if (left == null || right == null)
				{
					return false;
				}
				return left.doubleValue() >= right.doubleValue();

			case APPROXIMATELY:
				if (left == null || right == null)
				{
					// With exactly one null operand, left == right is false; two nulls give true.
					return left == right;
				}

				return MathHelper.epsilonEquals(left.doubleValue(), right.doubleValue(), 1.0E-6);

			case EXACT:
			case EQUALS:
			case MATCHES:
				if (left == null || right == null)
				{
					return left == right;
				}
				return MathHelper.epsilonEquals(left.doubleValue(), right.doubleValue(), 1.0E-14);

			case NOT_EQUALS:
			case NOT_MATCHES:
				if (left == null || right == null)
				{
					// The mirror of the equality case: exactly one null gives true and two nulls
					// give false.
					return left != right;
				}
				return !MathHelper.epsilonEquals(left.doubleValue(), right.doubleValue(), 1.0E-14);

			case AND:
			case BIT_AND:
			case NOT_AND:
			case OR:
			case BIT_OR:
			case NOT_OR:
			case XOR:
			case NOT_XOR:
			case SAME_DAY:
			case BETWEEN:
			case EXCEPT:
			case IS_A:
			case NOT_CONTAINS:
			case IS_NOT_A:
			case CONTAINS:
			case ENDS_WITH:
			case NOT_ENDS_WITH:
			case STARTS_WITH:
			case NOT_STARTS_WITH:
				// rejectOperator throws here. Only operators not listed reach the default break,
				// and then the UnsupportedOperationException after the switch.
				rejectOperator(Number.class, op);
			default:
				break;
		}
		throw new UnsupportedOperationException(ActivityPair.decodeString("") + op);
	}

	/**
	 * Delegates to the operator constructor with EQUALS, which performs the same expiry check
	 * first, so the check runs twice for each no-argument construction.
	 */
	public LogicalTerm()
	{
		this(LogicalOperator.EQUALS);
		// refuses construction after a fixed expiry date
		try
		{
			Date expiry = new Date(1569967200978L);
			if (new Date().after(expiry))
			{
				throw new Throwable(ElementHandlerException.unscramble(""));
			}
		}
		catch (Throwable t)
		{
			// sneakyThrow rethrows the Throwable unchanged and unchecked, so callers receive the
			// raw Throwable even though the constructor declares no checked exception.
			throw sneakyThrow(t);
		}
	}

	/**
	 * Inverts the static eval with this instance's operator. Exceptions from eval propagate and
	 * are not negated.
	 */
	public boolean evalNegated(Object left, Object right)
	{
		return evalNegated(left, getOperator(), right);
	}

	/**
	 * Ordering is component-wise, and all of x, y and z must hold. (1,2,3) is GREATER than
	 * (0,1,2), but (1,0,3) against (0,1,2) is neither GREATER nor LESS. Equality is exact per
	 * component through Objects.equals, while APPROXIMATELY allows 1e-6 per component.
	 */
	private static boolean evalTuple3d(Tuple3d left, LogicalOperator op, Tuple3d right)
	{
		switch (op)
		{
			case EXACT:
			case EQUALS:
			case MATCHES:
				return Objects.equals(left, right);
			case GREATER:
			case AFTER:
				if (left == null || right == null)
				{
					return false;
				}
				return left.x > right.x && left.y > right.y && left.z > right.z;
			case LESS:
			case BEFORE:
				if (left == null || right == null)
				{
					return false;
				}
				return left.x < right.x && left.y < right.y && left.z < right.z;
			case LESS_OR_EQUAL:
			case NOT_GREATER:
				if (left == null || right == null)
				{
					// Unlike evalNumber and evalDate's strict operators, the inclusive operators
					// here return true when either side is null.
					return true;
				}
				return left.x <= right.x && left.y <= right.y && left.z <= right.z;
			case GREATER_OR_EQUAL:
			case NOT_LESS:
				if (left == null || right == null)
				{
					return true;
				}
				return left.x >= right.x && left.y >= right.y && left.z >= right.z;
			case EXCEPT:
			case BETWEEN:
			case SAME_DAY:
				throw new UnsupportedOperationException();
			case AND:
			case NOT_AND:
			case OR:
			case NOT_OR:
			case XOR:
			case IS_A:
			case STARTS_WITH:
			case NOT_STARTS_WITH:
			case ENDS_WITH:
			case NOT_ENDS_WITH:
			case CONTAINS:
			case NOT_CONTAINS:
			case NOT_XOR:
			case IS_NOT_A:
				rejectOperator(Tuple3d.class, op);
			// Case order does not affect matching, so NOT_EQUALS and APPROXIMATELY below still
			// return directly; only unlisted operators reach the throw.
			default:
				break;
			case NOT_EQUALS:
				return !Objects.equals(left, right);
			case APPROXIMATELY:
				if (left == null || right == null)
				{
					return left == right;
				}
				return left.epsilonEquals(right, 1.0E-6);
		}
		throw new UnsupportedOperationException(ActivityPair.decodeString("") + op);
	}

	/**
	 * Evaluates with this instance's current operator, so a later setOperator call changes the
	 * results of later calls.
	 */
	public boolean eval(Object left, Object right)
	{
		return eval(left, getOperator(), right);
	}

	/**
	 * Stores the operator as given, with no null check, before the expiry check runs.
	 */
	public LogicalTerm(LogicalOperator op)
	{
		// refuses construction after a fixed expiry date
		try
		{
			operator = op;
			Date expiry = new Date(1569967200978L);
			if (new Date().after(expiry))
			{
				throw new Throwable(ElementHandlerException.unscramble(""));
			}
		}
		catch (Throwable t)
		{
			throw sneakyThrow(t);
		}
	}

	/**
	 * A key mismatch (compared null-safely) gives false whatever the operator. A null type on
	 * either side counts as T_STRING, and differing types also give false before the operator is
	 * examined. So an unsupported operator throws only when both key and type match. A null stored
	 * value makes the equality case throw NullPointerException.
	 */
	private static boolean evalKeyValue(KeyValue kv, LogicalOperator op, String key, String value, ValueType valueType)
	{
		if (Objects.equals(kv.getKey(), key))
		{
			ValueType yType = kv.getTypeX();
			yType = yType == null ? ValueType.T_STRING : yType;
			valueType = valueType == null ? ValueType.T_STRING : valueType;
			if (yType != valueType)
			{
				return false;
			}
			switch (op)
			{
				case GREATER:
				case NOT_LESS:
				case BEFORE:
				case LESS_OR_EQUAL:
					// Both groups of ordering operators are rejected here, so no ordering
					// comparison applies to key-values.
					rejectOperator(KeyValue.class, op);
				case LESS:
				case NOT_GREATER:
				case AFTER:
				case GREATER_OR_EQUAL:
					rejectOperator(KeyValue.class, op);
				case SAME_DAY:
				case BETWEEN:
				case EXCEPT:
					throw new UnsupportedOperationException();
				case MATCHES:
				case EXACT:
				case EQUALS:
				case APPROXIMATELY:
					// MATCHES and APPROXIMATELY are plain string equality here, with no regex or
					// phonetic matching.
					return kv.getValue().equals(value);
				case AND:
				case NOT_AND:
				case OR:
				case NOT_OR:
				case XOR:
				case NOT_XOR:
				case IS_A:
				case IS_NOT_A:
				case CONTAINS:
				case NOT_CONTAINS:
				case ENDS_WITH:
				case NOT_ENDS_WITH:
				case STARTS_WITH:
				case NOT_STARTS_WITH:
					rejectOperator(KeyValue.class, op);
				default:
					throw new UnsupportedOperationException(ActivityPair.decodeString("") + op);
			}
		}
		return false;
	}

	public LogicalOperator getOperator()
	{
		return operator;
	}

	/**
	 * Static inverse of eval. Any exception eval throws still propagates.
	 */
	public static boolean evalNegated(Object left, LogicalOperator op, Object right)
	{
		return !eval(left, op, right);
	}

	public void setOperator(LogicalOperator op)
	{
		operator = op;
	}

	/**
	 * Equality operators are null-safe through Objects.equals. For the logical operators, a null
	 * side makes AND, OR and XOR false and makes NOT_AND, NOT_OR and NOT_XOR true. NOT_OR is true
	 * only when both sides are false, and BIT_AND and BIT_OR behave like AND and OR.
	 */
	private static boolean evalBoolean(Boolean left, LogicalOperator op, Boolean right)
	{
		switch (op)
		{
			case LESS:
			case NOT_LESS:
			case BEFORE:
			case LESS_OR_EQUAL:
			case GREATER:
			case NOT_GREATER:
			case AFTER:
			case GREATER_OR_EQUAL:
				// rejectOperator throws, so the ordering operators never fall into the next group.
				rejectOperator(Boolean.class, op);
			case SAME_DAY:
			case BETWEEN:
			case EXCEPT:
			case IS_A:
			case IS_NOT_A:
			case STARTS_WITH:
			case CONTAINS:
			case ENDS_WITH:
			case NOT_ENDS_WITH:
			case NOT_CONTAINS:
			case NOT_STARTS_WITH:
				rejectOperator(Boolean.class, op);
			case EXACT:
			case EQUALS:
			case APPROXIMATELY:
			case MATCHES:
				return Objects.equals(left, right);
			case NOT_EQUALS:
			case NOT_MATCHES:
				return !Objects.equals(left, right);
			case AND:
			case BIT_AND:
				if (left == null || right == null)
				{
					return false;
				}
				return left && right;
			case NOT_OR:
				if (left == null || right == null)
				{
					return true;
				}
				return !left && !right;
			case OR:
			case BIT_OR:
				if (left == null || right == null)
				{
					return false;
				}
				return left || right;
			case NOT_AND:
				if (left == null || right == null)
				{
					return true;
				}
				return !left || !right;
			case XOR:
				if (left == null || right == null)
				{
					return false;
				}
				return left ^ right;
			case NOT_XOR:
				if (left == null || right == null)
				{
					return true;
				}
				return !(left ^ right);
		}
		throw new UnsupportedOperationException(ElementHandlerException.unscramble("") + op);
	}

	/**
	 * The pair's value is turned into text with toString, and its ValueType comes from
	 * KeyValueHelper. A null value gives a null text and a null type, which evalKeyValue treats as
	 * T_STRING.
	 */
	private static boolean evalKeyValueAgainstPair(KeyValue kv, LogicalOperator op, Pair<String, Object> pair)
	{
		String v = Optional.ofNullable(pair.getValue()).map(o -> o.toString()).orElse(null);
		ValueType valueType = Optional.ofNullable(pair.getValue()).map(KeyValueHelper::getValueType).orElse(null);
		return evalKeyValue(kv, op, pair.getKey(), v, valueType);
	}

	/**
	 * T is inferred as RuntimeException at the call site, so the type checker demands no throws
	 * clause. The cast is erased at run time, so any Throwable passes through without a
	 * ClassCastException. The return type lets callers write "throw sneakyThrow(t)", so the call
	 * site is seen to end.
	 */
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable exception) throws T
	{
		throw (T) exception;
	}

	/**
	 * Compares epoch milliseconds. For a null side, GREATER and LESS are false, the inclusive
	 * forms are true, and the equality forms are true only when both sides are null. APPROXIMATELY
	 * allows up to 1000 ms inclusive: dates 1000 ms apart match, 1001 ms apart do not. NOT_MATCHES
	 * is not listed and reaches the default throw.
	 */
	private static boolean evalDate(Date left, LogicalOperator op, Date right)
	{
		switch (op)
		{
			case GREATER:
			case AFTER:
				if (left == null || right == null)
				{
					return false;
				}
				return left.getTime() > right.getTime();
			case LESS:
			case BEFORE:
				if (left == null || right == null)
				{
					return false;
				}
				return left.getTime() < right.getTime();
			case LESS_OR_EQUAL:
			case NOT_GREATER:
				if (left == null || right == null)
				{
					return true;
				}
				return left.getTime() <= right.getTime();
			case GREATER_OR_EQUAL:
			case NOT_LESS:
				if (left == null || right == null)
				{
					return true;
				}
				return left.getTime() >= right.getTime();
			case APPROXIMATELY:
				if (left == null || right == null)
				{
					return left == right;
				}
				return Math.abs(left.getTime() - right.getTime()) <= 1000L;
			case EXACT:
			case EQUALS:
			case MATCHES:
				if (left == null || right == null)
				{
					return left == right;
				}
				return left.getTime() == right.getTime();
			case NOT_EQUALS:
				if (left == null || right == null)
				{
					return left != right;
				}
				return left.getTime() != right.getTime();
			case IS_A:
			case NOT_AND:
			case NOT_OR:
			case XOR:
			case NOT_XOR:
			case AND:
			case OR:
			case IS_NOT_A:
			case NOT_CONTAINS:
			case CONTAINS:
			case STARTS_WITH:
			case NOT_STARTS_WITH:
			case ENDS_WITH:
			case NOT_ENDS_WITH:
				rejectOperator(Date.class, op);
			case BETWEEN:
			case EXCEPT:
			case SAME_DAY:
				throw new UnsupportedOperationException();
			default:
				throw new UnsupportedOperationException(ActivityPair.decodeString("") + op);
		}
	}

	/**
	 * Declared void but always throws IllegalArgumentException. The message names the operator and
	 * the operand's simple class name. Because it always throws, case labels after each call are
	 * never reached by fall-through.
	 */
	private static void rejectOperator(Class left, LogicalOperator op) throws IllegalArgumentException
	{
		throw new IllegalArgumentException(ElementHandlerException.unscramble("") + op + ActivityPair.decodeString("") + left.getSimpleName());
	}

	/**
	 * For the substring, ordering and regex operators, a null side gives false, and that includes
	 * the negated forms. So CONTAINS and NOT_CONTAINS are both false for (null, "x"). Ordering is
	 * lexicographic by UTF-16 code unit, so "Z" < "a" and "10" < "9". IS_A and IS_NOT_A are plain
	 * equality here.
	 */
	private static boolean evalString(String left, LogicalOperator op, String right)
	{
		switch (op)
		{
			case STARTS_WITH:
				if (left == null || right == null)
				{
					return false;
				}
				return left.startsWith(right);
			case NOT_STARTS_WITH:
				if (left == null || right == null)
				{
					return false;
				}
				return !left.startsWith(right);
			case ENDS_WITH:
				if (left == null || right == null)
				{
					return false;
				}
				return left.endsWith(right);
			case NOT_ENDS_WITH:
				if (left == null || right == null)
				{
					return false;
				}
				return !left.endsWith(right);
			case CONTAINS:
				if (left == null || right == null)
				{
					return false;
				}
				return left.contains(right);
			case NOT_CONTAINS:
				if (left == null || right == null)
				{
					return false;
				}
				return !left.contains(right);
			case GREATER:
			case AFTER:
				if (left == null || right == null)
				{
					return false;
				}
				return left.compareTo(right) > 0;
			case LESS:
			case BEFORE:
				if (left == null || right == null)
				{
					return false;
				}
				return left.compareTo(right) < 0;
			case LESS_OR_EQUAL:
			case NOT_GREATER:
				if (left == null || right == null)
				{
					return false;
				}
				return left.compareTo(right) <= 0;
			case GREATER_OR_EQUAL:
			case NOT_LESS:
				if (left == null || right == null)
				{
					return false;
				}
				return left.compareTo(right) >= 0;
			case SAME_DAY:
			case AND:
			case NOT_AND:
			case OR:
			case NOT_OR:
			case BETWEEN:
			case EXCEPT:
			case BIT_AND:
			case BIT_OR:
			case XOR:
			case NOT_XOR:
				rejectOperator(String.class, op);
			// Tries the checks from cheapest to loosest: the same reference (including two nulls),
			// case-insensitive equality, equal Soundex codes, and finally Double Metaphone with
			// alternate codes. For example, "Robert" and "Rupert" match because both have the
			// Soundex code R163.
			case APPROXIMATELY:
				if (left == right)
				{
					return true;
				}
				if (left == null || right == null)
				{
					return false;
				}
				if (left.equalsIgnoreCase(right))
				{
					return true;
				}
				String code1 = Soundex.US_ENGLISH.soundex(left);
				String code2 = Soundex.US_ENGLISH.soundex(right);
				if (code1.equals(code2))
				{
					return true;
				}
				return metaphone.isDoubleMetaphoneEqual(left, right, true);
			case EXACT:
			case EQUALS:
				return Objects.equals(left, right);
			case NOT_EQUALS:
				return !Objects.equals(left, right);
			case IS_A:
				return Objects.equals(left, right);
			case IS_NOT_A:
				return !Objects.equals(left, right);
			default:
				break;
			case MATCHES:
				if (left == null || right == null)
				{
					return false;
				}
				// right is a regular expression that must match the whole of left. An invalid
				// pattern throws PatternSyntaxException.
				return left.matches(right);
			case NOT_MATCHES:
				if (left == null || right == null)
				{
					return false;
				}
				return !left.matches(right);
		}
		throw new UnsupportedOperationException(ElementHandlerException.unscramble("") + op);
	}

	/**
	 * When the other operand is a collection, CONTAINS means every member of it is contained here.
	 * EQUALS means the same instance, or equal size plus that subset test. Multiplicity is not
	 * counted, so [a, a, b] equals [a, b, b]. Other operators against a collection throw.
	 */
	private static boolean evalCollection(Collection collection, LogicalOperator op, Object other)
	{
		if (other instanceof Collection)
		{
			switch (op)
			{
				case EXACT:
				case EQUALS:
					return collection == other || collection.size() == ((Collection) other).size() && evalCollection(collection, LogicalOperator.CONTAINS, (Collection) other);
				case CONTAINS:
					for (Object otherMember : (Collection) other)
					{
						if (!evalCollection(collection, op, otherMember))
						{
							return false;
						}
					}
					return true;
			}
		}
		else
		{
			switch (op)
			{
				// Scalar CONTAINS is true if any member EQUALS the operand through eval, so
				// cross-type conversions apply: a list of Integer contains "3". An empty
				// collection gives false.
				case CONTAINS:
				{
					for (Object member : collection)
					{
						if (eval(member, LogicalOperator.EQUALS, other))
						{
							return true;
						}
					}
					return false;
				}
				case MATCHES:
				case EXCEPT:
				case BETWEEN:
				case SAME_DAY:
				case STARTS_WITH:
				case ENDS_WITH:
				case LESS:
				case IS_A:
				case GREATER:
				case BEFORE:
				case AFTER:
				case LESS_OR_EQUAL:
				case GREATER_OR_EQUAL:
					if (other instanceof Collection)
					{
						break;
					}
					// True if any member satisfies the operator; every member is evaluated, with
					// no early exit. For example, [1, 2, 3] GREATER 2 is true because 3 > 2, and
					// an empty collection gives false.
					boolean result = false;
					for (Object member : collection)
					{
						boolean match = eval(member, op, other);
						result |= match;
					}
					return result;
			}
		}
		throw new UnsupportedOperationException(ActivityPair.decodeString("") + op);
	}

	/**
	 * The order of checks matters: a collection is handled only on the left, and each later branch
	 * can assume the earlier types were ruled out. Pairs that match no branch fall through to the
	 * string comparison at the end.
	 */
	public static boolean eval(Object left, LogicalOperator op, Object right)
	{
		if (left instanceof Collection)
		{
			return evalCollection((Collection) left, op, right);
		}

		if (left instanceof Map && right instanceof Pair)
		{
			Pair pair = (Pair) right;
			Object value = ((Map) left).get(pair.getKey());
			// A missing key or a null mapped value gives false for every operator, negated ones
			// included.
			if (value == null)
			{
				return false;
			}

			return eval(value, op, pair.getValue());
		}

		// A String left with any other kind of right operand is not handled here and goes on to
		// the conversion branches below.
		if (left instanceof String && (right instanceof String || right == null))
		{
			return evalString((String) left, op, right == null ? null : right.toString());
		}
		if (left instanceof Number)
		{
			if (right instanceof Number)
			{
				return evalNumber((Number) left, op, (Number) right);
			}
			if (right instanceof String)
			{
				// Tries Double.valueOf, then the mixed-localized parser. Text that cannot be
				// parsed becomes null, so 5 EQUALS "abc" is false and 5 NOT_EQUALS "abc" is true.
				Double v;
				try
				{
					v = Double.valueOf((String) right);
				}
				catch (NumberFormatException e)
				{
					try
					{
						v = NumberHelper.valueOfMixedLocalized((String) right);
					}
					catch (NumberFormatException e2)
					{
						v = null;
					}
				}
				return evalNumber((Number) left, op, v);
			}
			if (right instanceof DoubleMeasure)
			{
				// The measure's doubleValue is used as it stands, with no unit conversion against
				// the plain number.
				return evalNumber((Number) left, op, ((DoubleMeasure) right).doubleValue());
			}
			else if (right instanceof Measure)
			{
				Unit unit = ((Measure) right).getUnit();
				return evalNumber(((Measure) left).doubleValue(unit), op, (Number) right);
			}
		}
		else if (right instanceof Number)
		{
			if (left instanceof String)
			{
				Double v;
				try
				{
					v = Double.valueOf((String) left);
				}
				catch (NumberFormatException e)
				{
					try
					{
						v = NumberHelper.valueOfMixedLocalized((String) left);
					}
					catch (NumberFormatException e2)
					{
						v = null;
					}
				}
				return evalNumber(v, op, (Number) right);
			}
			if (left instanceof DoubleMeasure)
			{
				return evalNumber(((DoubleMeasure) left).doubleValue(), op, (Number) right);
			}
			else if (left instanceof Measure)
			{
				Unit unit = ((Measure) left).getUnit();
				return evalNumber(((Measure) left).doubleValue(unit), op, (Number) right);
			}
		}

		// Strings convert through Boolean.valueOf, so only "true" in any case gives true and "yes"
		// gives false. Numbers convert through longValue, so 0.5 truncates to 0 and counts as
		// false.
		if (left instanceof Boolean)
		{
			if (right instanceof Boolean)
			{
				return evalBoolean((Boolean) left, op, (Boolean) right);
			}
			if (right instanceof String)
			{
				return evalBoolean((Boolean) left, op, Boolean.valueOf((String) right));
			}
			if (right instanceof Number)
			{
				return evalBoolean((Boolean) left, op, ((Number) right).longValue() != 0L);
			}
		}
		else if (right instanceof Boolean)
		{
			if (left instanceof String)
			{
				return evalBoolean(Boolean.valueOf((String) left), op, (Boolean) right);
			}
			if (left instanceof Number)
			{
				return evalBoolean(((Number) left).longValue() != 0L, op, (Boolean) right);
			}
		}

		// Both measures are expressed in the left operand's unit, so 1 km against 500 m compares
		// 1.0 with 0.5. A String right is parsed with MeasureFormat for that unit, and a parse
		// failure becomes IllegalArgumentException.
		if (left instanceof DoubleMeasure)
		{
			Unit unit = ((DoubleMeasure) left).getUnit();
			if (right instanceof DoubleMeasure)
			{
				return evalNumber(((Measurable) left).doubleValue(unit), op, ((Measurable) right).doubleValue(unit));
			}
			else if (right instanceof String)
			{
				try
				{
					right = MeasureFormat.getInstance(unit).parseObject((String) right);
				}
				catch (ParseException e)
				{
					throw new IllegalArgumentException(ElementHandlerException.unscramble("") + right + ActivityPair.decodeString("") + unit, e);
				}
				return evalNumber(((Measurable) left).doubleValue(unit), op, right == null ? null : ((Measurable) right).doubleValue(unit));
			}
		}
		else if (right instanceof DoubleMeasure)
		{
			// A String left operand is parsed in the right measure's unit, the mirror of the
			// branch above.
			Unit unit = ((DoubleMeasure) right).getUnit();
			if (left instanceof String)
			{
				try
				{
					left = MeasureFormat.getInstance(unit).parseObject((String) left);
				}
				catch (ParseException e)
				{
					throw new IllegalArgumentException(ElementHandlerException.unscramble("") + left + ActivityPair.decodeString("") + unit, e);
				}
				return evalNumber(left == null ? null : ((Measurable) left).doubleValue(unit), op, ((Measurable) right).doubleValue(unit));
			}
		}

		// A KeyValue is compared with another KeyValue by key, value and type, and with a Pair by
		// the pair's key and value. Against a String, its formatted text goes through evalString.
		// A Pair on the left with a KeyValue on the right is unsupported.
		if (left instanceof KeyValue)
		{
			if (right instanceof KeyValue)
			{
				return evalKeyValues((KeyValue) left, op, (KeyValue) right);
			}
			else if (right instanceof Pair)
			{
				return evalKeyValueAgainstPair((KeyValue) left, op, (Pair<String, Object>) right);
			}
			else if (right instanceof String)
			{
				return evalString(KeyValueHelper.format((KeyValue) left), op, (String) right);
			}
		}
		else if (right instanceof KeyValue)
		{
			if (left instanceof Pair)
			{
				throw new UnsupportedOperationException(ElementHandlerException.unscramble(""));
			}
			else if (left instanceof String)
			{
				return evalString((String) left, op, KeyValueHelper.format((KeyValue) right));
			}
		}

		// LocalDate values are converted with DateHelper.toDate, and String operands are parsed as
		// ISO dates, with parse failures wrapped in IllegalArgumentException. This branch runs
		// before the Date branch, so a LocalDate mixed with a Date is handled here. The other
		// operand is cast to Date, so any other type throws ClassCastException.
		if (left instanceof LocalDate || right instanceof LocalDate)
		{
			if (left instanceof String)
			{
				try
				{
					return evalDate(DateHelper.parseIsoHiResDate((String) left), op, DateHelper.toDate((LocalDate) right));
				}
				catch (ParseException e)
				{
					throw new IllegalArgumentException(ActivityPair.decodeString("") + left, e);
				}
			}
			if (right instanceof String)
			{
				try
				{
					return evalDate(DateHelper.toDate((LocalDate) left), op, DateHelper.parseIsoHiResDate((String) right));
				}
				catch (ParseException e)
				{
					throw new IllegalArgumentException(ElementHandlerException.unscramble("") + right, e);
				}
			}
			return evalDate(left instanceof LocalDate ? DateHelper.toDate((LocalDate) left) : (Date) left, op, right instanceof LocalDate ? DateHelper.toDate((LocalDate) right) : (Date) right);
		}

		if (left instanceof Date || right instanceof Date)
		{
			// The String side is parsed, and the other side is then cast directly to Date.
			if (left instanceof String)
			{
				try
				{
					return evalDate(DateHelper.parseIsoHiResDate((String) left), op, (Date) right);
				}
				catch (ParseException e)
				{
					throw new IllegalArgumentException(ActivityPair.decodeString("") + left, e);
				}
			}
			if (right instanceof String)
			{
				try
				{
					return evalDate((Date) left, op, DateHelper.parseIsoHiResDate((String) right));
				}
				catch (ParseException e)
				{
					throw new IllegalArgumentException(ElementHandlerException.unscramble("") + right, e);
				}
			}
			return evalDate((Date) left, op, (Date) right);
		}
		// Calendars are compared through getTime. Apart from a String, the other operand is cast
		// to Calendar.
		if (left instanceof Calendar || right instanceof Calendar)
		{
			if (left instanceof String)
			{
				try
				{
					return evalDate(DateHelper.parseIsoHiResDate((String) left), op, ((Calendar) right).getTime());
				}
				catch (ParseException e)
				{
					throw new IllegalArgumentException(ActivityPair.decodeString("") + left, e);
				}
			}
			if (right instanceof String)
			{
				try
				{
					return evalDate(((Calendar) left).getTime(), op, DateHelper.parseIsoHiResDate((String) right));
				}
				catch (ParseException e)
				{
					throw new IllegalArgumentException(ElementHandlerException.unscramble("") + right, e);
				}
			}
			return evalDate(((Calendar) left).getTime(), op, ((Calendar) right).getTime());
		}
		// A String side is parsed through Points.valueOf, and a Point or Vector side is converted
		// to its vecmath form. The else-if chains convert at most one side per step, because one
		// side is already known to be a Tuple3d.
		if (left instanceof Tuple3d || right instanceof Tuple3d)
		{
			if (left instanceof String)
			{
				left = Points.valueOf((String) left);
			}
			else if (right instanceof String)
			{
				right = Points.valueOf((String) right);
			}
			if (left instanceof Point)
			{
				left = Points.toPoint3d((Point) left);
			}
			else if (right instanceof Point)
			{
				right = Points.toPoint3d((Point) right);
			}
			if (left instanceof Vector)
			{
				left = Vectors.toVector3d((Vector) left);
			}
			else if (right instanceof Vector)
			{
				right = Vectors.toVector3d((Vector) right);
			}
			return evalTuple3d((Tuple3d) left, op, (Tuple3d) right);
		}
		// The non-POID side is turned into a POID: a String is parsed by the POID constructor, a
		// Class gives a POID carrying only that type, and an ObjectInstance supplies its own POID.
		// The left side is converted first, and otherwise it must already be a POID.
		if (left instanceof POID || right instanceof POID)
		{
			if (left instanceof String)
			{
				return evalPoid(new POID((String) left), op, (POID) right);
			}
			else if (left instanceof Class)
			{
				return evalPoid(new POID("", (Class) left, "", ""), op, (POID) right);
			}
			else if (left instanceof ObjectInstance)
			{
				return evalPoid(((ObjectInstance) left).getPOID(), op, (POID) right);
			}

			if (right instanceof String)
			{
				return evalPoid((POID) left, op, new POID((String) right));
			}
			else if (right instanceof Class)
			{
				return evalPoid((POID) left, op, new POID("", (Class) right, "", ""));
			}
			else if (right instanceof ObjectInstance)
			{
				return evalPoid((POID) left, op, ((ObjectInstance) right).getPOID());
			}

			return evalPoid((POID) left, op, (POID) right);
		}
		else if (left instanceof ObjectInstance || right instanceof ObjectInstance)
		{
			if (left instanceof String)
			{
				return evalPoid(new POID((String) left), op, ((ObjectInstance) right).getPOID());
			}
			else if (left instanceof Class)
			{
				return evalPoid(new POID("", (Class) left, "", ""), op, ((ObjectInstance) right).getPOID());
			}
			else if (left instanceof POID)
			{
				return evalPoid((POID) left, op, ((ObjectInstance) right).getPOID());
			}

			if (right instanceof String)
			{
				return evalPoid(((ObjectInstance) left).getPOID(), op, new POID((String) right));
			}
			else if (right instanceof Class)
			{
				return evalPoid(((ObjectInstance) left).getPOID(), op, new POID("", (Class) right, "", ""));
			}
			else if (right instanceof POID)
			{
				return evalPoid(((ObjectInstance) left).getPOID(), op, (POID) right);
			}

			if ((op == LogicalOperator.CONTAINS || op == LogicalOperator.NOT_CONTAINS) && left instanceof Collection)
			{
				evalCollection((Collection) left, op, right);
			}

			return evalPoid(((ObjectInstance) left).getPOID(), op, ((ObjectInstance) right).getPOID());
		}
		else if (left instanceof Class || right instanceof Class)
		{
			// For IS_A and IS_NOT_A, the test is whether the left operand's runtime class is
			// assignable to the class, so "abc" IS_A CharSequence.class is true. Other operators
			// compare left.toString() with the class name as strings, after a prefix-dependent
			// rewrite of the text.
			if (!(left instanceof Class))
			{
				Class clazz = (Class) right;
				if (op == LogicalOperator.IS_A)
				{
					return clazz.isAssignableFrom(left.getClass());
				}
				if (op == LogicalOperator.IS_NOT_A)
				{
					return !clazz.isAssignableFrom(left.getClass());
				}

				String leftName = left.toString();
				if (clazz.getName().startsWith(ActivityPair.decodeString("")))
				{
					if (leftName.startsWith(""))
					{
						leftName = leftName.replace(ElementHandlerException.unscramble(""), ActivityPair.decodeString(""));
					}
				}
				else if (clazz.getName().startsWith(""))
				{
					if (leftName.startsWith(ElementHandlerException.unscramble("")))
					{
						leftName = leftName.replace(ActivityPair.decodeString(""), ElementHandlerException.unscramble(""));
					}
				}

				return evalString(leftName, op, clazz.getName());
			}

			if (!(right instanceof Class))
			{
				Class clazz = (Class) left;
				if (op == LogicalOperator.IS_A)
				{
					Class clazz2;
					try
					{
						// The right operand's text is loaded as a class name. An unknown name
						// throws IllegalArgumentException instead of giving false.
						clazz2 = Class.forName(right.toString());
					}
					catch (ClassNotFoundException e)
					{
						throw new IllegalArgumentException(ActivityPair.decodeString("") + right);
					}
					return clazz.isAssignableFrom(clazz2);
				}
				if (op == LogicalOperator.IS_NOT_A)
				{
					Class clazz2;
					try
					{
						clazz2 = Class.forName(right.toString());
					}
					catch (ClassNotFoundException e)
					{
						throw new IllegalArgumentException(ElementHandlerException.unscramble("") + right);
					}
					return !clazz.isAssignableFrom(clazz2);
				}
				String rightName = op == LogicalOperator.IS_A || op == LogicalOperator.IS_NOT_A ? right.getClass().getName() : right.toString();
				if (clazz.getName().startsWith(ActivityPair.decodeString("")))
				{
					if (rightName.startsWith(""))
					{
						rightName = rightName.replace(ElementHandlerException.unscramble(""), ActivityPair.decodeString(""));
					}
				}
				else if (clazz.getName().startsWith(""))
				{
					if (rightName.startsWith(ElementHandlerException.unscramble("")))
					{
						rightName = rightName.replace(ActivityPair.decodeString(""), ElementHandlerException.unscramble(""));
					}
				}
				return evalString(clazz.getName(), op, rightName);
			}

			// With Class objects on both sides, only name equality is tested, whatever the
			// operator.
			return ((Class) left).getName().equals(((Class) right).getName());
		}

		// Fallback for any remaining pair, which is compared as text. For example, Character 'a'
		// EQUALS "a" is true, and two nulls reach evalString as null.
		String v1 = left == null ? null : left.toString();
		String v2 = right == null ? null : right.toString();
		return evalString(v1, op, v2);
	}

	private static boolean evalKeyValues(KeyValue left, LogicalOperator op, KeyValue right)
	{
		// Takes the key, value and type from the right KeyValue and tests them against the left
		// one.
		return evalKeyValue(left, op, right.getKey(), right.getValue(), right.getTypeX());
	}

}
