/*
 * Converts between typed Java values and KeyValue records whose payload is a single string plus a
 * ValueType tag, and builds, indexes and filters lists and trees of such records. getValueType and
 * getValueTypeOfClass choose a tag from a value or a class. getValueOfType turns a value into its
 * stored text, and convertType parses that text back into a value. getTypedValue applies
 * convertType to a stored record and recurses through NestedKeyValue sub-parameters. packValue
 * walks maps and iterables and builds the nested record tree, drawing object names from the
 * owner's POID and an optional shared Counter.
 */
package org.bradetia.util;

import java.lang.reflect.InvocationTargetException;
import java.text.DateFormat;
import java.text.ParseException;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.TreeMap;
import java.util.function.Consumer;
import java.util.function.Function;

import javax.measure.Measurable;
import javax.measure.Measure;
import javax.measure.quantity.Quantity;
import javax.measure.unit.Unit;
import javax.vecmath.Point3d;
import javax.vecmath.Vector3d;

import org.apache.commons.lang3.tuple.Pair;
import org.apache.log4j.Logger;
import org.bradetia.binding.BoundObjectInstance;
import org.bradetia.binding.ObjectInstance;
import org.bradetia.binding.POID;
import org.bradetia.binding.erm.BoundingBox;
import org.bradetia.binding.erm.ErmFactory;
import org.bradetia.binding.erm.KeyValue;
import org.bradetia.binding.erm.NestedKeyValue;
import org.bradetia.binding.erm.Point;
import org.bradetia.binding.erm.RatioMeasure;
import org.bradetia.binding.erm.ValueType;
import org.bradetia.binding.erm.Vector;
import org.bradetia.component.formula.FormulaProcessorFactory;
import org.bradetia.jdict.BindingException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.lang.Counter;
import org.bradetia.lang.DoubleMeasure;
import org.bradetia.lang.ParameterNullException;
import org.bradetia.lang.SystemOfUnitsTable;
import org.bradetia.objects.ObjectManager;
import org.bradetia.util.geom.BoundingBoxes;
import org.bradetia.util.geom.Points;
import org.bradetia.util.geom.Vectors;
import org.bradetia.util.reflect.GenericsHelper;
import org.bradetia.util.text.MeasureFormat;

public class KeyValueHelper {
	/**
	 * Used only in convertType, to note a unit text that Unit.valueOf rejected.
	 */
	private static final Logger logger = Logger.getLogger(KeyValueHelper.class);

	/**
	 * Private, since every member is static. Whatever is thrown inside is rethrown through
	 * sneakyThrow, so even a checked Throwable leaves unwrapped.
	 */
	private KeyValueHelper() {
		// refuses instantiation after a fixed point in time
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(FormulaProcessorFactory.decode(""));
			}
		} catch (Throwable exception) {
			throw sneakyThrow(exception);
		}
	}

	/**
	 * Each map entry becomes one clustered KeyValue owned by objectInstance, named from prefix and
	 * the entry key. Its tag comes from getValueType, so String and null values get a null tag,
	 * and its text comes from getValueOfType with that tag. A value type that getValueType rejects
	 * aborts the whole call with UnsupportedOperationException.
	 */
	public static List<KeyValue> createKeyValueListFromMap(BoundObjectInstance objectInstance, final String prefix, final Map<String, Object> map) {
		final List<KeyValue> keyValues = new ArrayList<KeyValue>();
		for (final Map.Entry<String, Object> entry : map.entrySet()) {
			final String key = entry.getKey();
			final Object value = entry.getValue();
			final ValueType valueType = KeyValueHelper.getValueType(value);
			final KeyValue kv = KeyValueHelper.createKeyValue(objectInstance, prefix + "" + key, key, valueType, KeyValueHelper.getValueOfType(valueType, value));
			keyValues.add(kv);
		}
		return keyValues;
	}

	/**
	 * A null result means plain string: null and String values both return it, and callers such as
	 * format and getTypedValue read a null tag as T_STRING. The instanceof chain is checked in
	 * order, and both Date and LocalDateTime map to T_DATE. Any class not listed throws
	 * UnsupportedOperationException.
	 */
	public static ValueType getValueType(Object value) {
		if (value == null || value instanceof String) {
			return null;
		}
		ValueType t = null;
		if (value instanceof Enum) {
			t = ValueType.T_ENUM;
		} else if (value instanceof Boolean) {
			t = ValueType.T_BOOLEAN;
		} else if (value instanceof Character) {
			t = ValueType.T_CHARACTER;
		} else if (value instanceof Date) {
			t = ValueType.T_DATE;
		} else if (value instanceof LocalDateTime) {
			t = ValueType.T_DATE;
		} else if (value instanceof Double) {
			t = ValueType.T_DOUBLE;
		} else if (value instanceof Float) {
			t = ValueType.T_FLOAT;
		} else if (value instanceof Long) {
			t = ValueType.T_LONG;
		} else if (value instanceof Integer) {
			t = ValueType.T_INTEGER;
		} else if (value instanceof Short) {
			t = ValueType.T_SHORT;
		} else if (value instanceof Byte) {
			t = ValueType.T_BYTE;
		} else if (value instanceof Measure) {
			t = ValueType.T_MEASURE;
		} else if ((value instanceof Collection) || (value.getClass().isArray())) {
			if (value.getClass().isArray()) {
				// An Object[] becomes a list of its elements. A primitive array goes through the
				// Object overload of Arrays.asList, which gives a one-element list holding the
				// array itself, so its item class is the array class.
				value = (value instanceof Object[]) ? Arrays.asList((Object[]) value) : Arrays.asList(value);
			}
			Object itemValue = null;
			final Iterator iterator = ((Iterable) value).iterator();
			// Only the first element decides the list tag. An empty collection, or one whose first
			// element is null, yields null.
			if (iterator.hasNext()) {
				itemValue = iterator.next();
			}
			if (itemValue == null) {
				return null;
			}
			Class itemClass = itemValue.getClass();
			// itemClass is the runtime class of a real element, so each test here holds only for
			// that exact class or one of its subclasses.
			if (itemClass.isAssignableFrom(Integer.class)) {
				t = ValueType.T_INTEGER_LIST;
			} else if (itemClass.isAssignableFrom(Long.class)) {
				t = ValueType.T_LONG_LIST;
			} else if (itemClass.isAssignableFrom(Double.class)) {
				t = ValueType.T_DOUBLE_LIST;
			} else if (Measurable.class.isAssignableFrom(itemClass)) {
				t = ValueType.T_DOUBLE_LIST;
			} else if (itemClass.isAssignableFrom(String.class)) {
				t = ValueType.T_STRING_LIST;
			} else if (itemClass.isAssignableFrom(Boolean.class)) {
				t = ValueType.T_BOOLEAN_LIST;
			} else if (itemClass.isAssignableFrom(Enum.class) || itemClass.isEnum()) {
				t = ValueType.T_ENUM_LIST;
			} else if (POID.class.isAssignableFrom(itemClass) || ObjectInstance.class.isAssignableFrom(itemClass)) {
				t = ValueType.T_OBJECT_LIST;
			} else {
				t = null;
			}
		} else if ((value instanceof Vector) || (value instanceof Vector3d)) {
			t = ValueType.T_VECTOR;
		} else if ((value instanceof Point) || (value instanceof Point3d)) {
			t = ValueType.T_POINT;
		} else if (value instanceof BoundingBox) {
			// Both bounding box kinds are flattened to their double values by getValueOfType, so
			// they carry the double-list tag.
			t = ValueType.T_DOUBLE_LIST;
		} else if (value instanceof javax.media.j3d.BoundingBox) {
			t = ValueType.T_DOUBLE_LIST;
		} else if (value instanceof BoundObjectInstance) {
			t = ValueType.T_OBJECT;
		} else if (value instanceof POID) {
			t = ValueType.T_OBJECT;
		} else {
			throw new UnsupportedOperationException(BindingException.decodeString("") + value.getClass().getName());
		}
		return t;
	}

	/**
	 * The class-based counterpart of getValueType. Unlike that method, null and String classes
	 * give T_STRING rather than null. Quantity classes also count as measures, and LocalDateTime
	 * is not recognised. A class that matches none of the tests throws
	 * UnsupportedOperationException.
	 */
	public static ValueType getValueTypeOfClass(final Class<?> clazz) {
		if (clazz == null || String.class.isAssignableFrom(clazz)) {
			return ValueType.T_STRING;
		}
		if (Enum.class.isAssignableFrom(clazz)) {
			return ValueType.T_ENUM;
		}
		if (Boolean.class.isAssignableFrom(clazz)) {
			return ValueType.T_BOOLEAN;
		}
		if (Character.class.isAssignableFrom(clazz)) {
			return ValueType.T_CHARACTER;
		}
		if (Date.class.isAssignableFrom(clazz)) {
			return ValueType.T_DATE;
		}
		if (Double.class.isAssignableFrom(clazz)) {
			return ValueType.T_DOUBLE;
		}
		if (Float.class.isAssignableFrom(clazz)) {
			return ValueType.T_FLOAT;
		}
		if (Long.class.isAssignableFrom(clazz)) {
			return ValueType.T_LONG;
		}
		if (Integer.class.isAssignableFrom(clazz)) {
			return ValueType.T_INTEGER;
		}
		if (Short.class.isAssignableFrom(clazz)) {
			return ValueType.T_SHORT;
		}
		if (Byte.class.isAssignableFrom(clazz)) {
			return ValueType.T_BYTE;
		}
		if (Measure.class.isAssignableFrom(clazz) || Quantity.class.isAssignableFrom(clazz)) {
			return ValueType.T_MEASURE;
		}
		if (Collection.class.isAssignableFrom(clazz) || clazz.isArray()) {
			Class itemClass;
			if (clazz.isArray()) {
				// Arrays take their component type. Collections need a generic item type that
				// GenericsHelper can resolve, and a raw collection class throws
				// IllegalArgumentException.
				itemClass = clazz.getComponentType();
			} else {
				itemClass = GenericsHelper.getItemType(clazz);
				if (itemClass == null) {
					throw new IllegalArgumentException(FormulaProcessorFactory.decode("") + clazz.getName());
				}
			}
			// isAssignableFrom(Object.class) is true only when itemClass is Object itself, so this
			// must come before the narrower tests. The later tests also accept supertypes: for a
			// List<Number>, Number.isAssignableFrom(Integer.class) holds and the result is
			// T_INTEGER_LIST.
			if (itemClass.isAssignableFrom(Object.class)) {
				return ValueType.T_OBJECT_LIST;
			}
			if (itemClass.isAssignableFrom(Integer.class)) {
				return ValueType.T_INTEGER_LIST;
			}
			if (itemClass.isAssignableFrom(Double.class)) {
				return ValueType.T_DOUBLE_LIST;
			}
			if (DoubleMeasure.class.isAssignableFrom(itemClass)) {
				return ValueType.T_DOUBLE_LIST;
			}
			if (itemClass.isAssignableFrom(String.class)) {
				return ValueType.T_STRING_LIST;
			}
			if (itemClass.isAssignableFrom(Boolean.class)) {
				return ValueType.T_BOOLEAN_LIST;
			}
			if (itemClass.isAssignableFrom(Enum.class)) {
				return ValueType.T_ENUM;
			}
			throw new UnsupportedOperationException(BindingException.decodeString("") + clazz.getName());
		}
		if (BoundingBox.class.isAssignableFrom(clazz)) {
			return ValueType.T_DOUBLE_LIST;
		}
		if (javax.media.j3d.BoundingBox.class.isAssignableFrom(clazz)) {
			return ValueType.T_DOUBLE_LIST;
		}
		if (Vector.class.isAssignableFrom(clazz) || Vector3d.class.isAssignableFrom(clazz)) {
			return ValueType.T_VECTOR;
		}
		if (Point.class.isAssignableFrom(clazz) || Point3d.class.isAssignableFrom(clazz)) {
			return ValueType.T_POINT;
		}
		if (BoundObjectInstance.class.isAssignableFrom(clazz)) {
			return ValueType.T_OBJECT;
		}
		if (POID.class.isAssignableFrom(clazz)) {
			return ValueType.T_OBJECT;
		}
		throw new UnsupportedOperationException(FormulaProcessorFactory.decode("") + clazz.getName());
	}

	/**
	 * Splits pairString at a separator from decodeString into a key part (element 0) and a value
	 * part (element 1). A string without the separator has no element 1 and throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public static Pair<String, Object> typedValueOf(final String pairString) {
		final String[] elements = pairString.split(BindingException.decodeString(""));
		String keyString = elements[0];
		Object value;
		// A typed key has its first character dropped and the rest split into a ValueType constant
		// name and the real key. An unknown name throws IllegalArgumentException from
		// ValueType.valueOf.
		if (keyString.startsWith("")) {
			final String[] typeItem = keyString.substring(1).split("");
			final ValueType valueType = ValueType.valueOf(typeItem[0]);
			keyString = typeItem[1];
			// Converted with no target class. An empty value text yields a null value.
			value = KeyValueHelper.convertType(valueType, elements[1], null);
		} else {
			value = KeyValueHelper.convertType(ValueType.T_STRING, elements[1], null);
		}
		// An empty key is reported as null in the returned pair.
		if (keyString.length() < 1) {
			keyString = null;
		}
		return Pair.of(keyString, value);
	}

	/**
	 * A null tag maps to String, matching the null-means-string rule of getValueType. All list
	 * tags map to the raw List interface. Points and vectors map to the vecmath classes, not the
	 * binding Point and Vector types. Tags without a case throw UnsupportedOperationException.
	 */
	public static Class getClassForType(final ValueType type) {
		if (type == null) {
			return String.class;
		}
		switch (type) {
		case T_BOOLEAN: {
			return Boolean.class;
		}
		case T_BOOLEAN_LIST: {
			return List.class;
		}
		case T_BYTE: {
			return Byte.class;
		}
		case T_CHARACTER: {
			return Character.class;
		}
		case T_DATE: {
			return Date.class;
		}
		case T_DOUBLE: {
			return Double.class;
		}
		case T_DOUBLE_LIST: {
			return List.class;
		}
		case T_ENUM: {
			return Enum.class;
		}
		case T_ENUM_LIST: {
			return List.class;
		}
		case T_FLOAT: {
			return Float.class;
		}
		case T_INTEGER: {
			return Integer.class;
		}
		case T_INTEGER_LIST: {
			return List.class;
		}
		case T_LONG: {
			return Long.class;
		}
		case T_LONG_LIST: {
			return List.class;
		}
		case T_MEASURE: {
			return Measure.class;
		}
		case T_OBJECT: {
			return Object.class;
		}
		case T_POINT: {
			return Point3d.class;
		}
		case T_SHORT: {
			return Short.class;
		}
		case T_STRING: {
			return String.class;
		}
		case T_STRING_LIST: {
			return List.class;
		}
		case T_VECTOR: {
			return Vector3d.class;
		}
		case T_VOID: {
			return Void.class;
		}
		default: {
			throw new UnsupportedOperationException(FormulaProcessorFactory.decode("") + type);
		}
		}
	}

	/**
	 * Refines the class only for measure tags with a non-blank unitString; every other case
	 * returns getClassForType(type) unchanged. The result is the runtime class of a DoubleMeasure
	 * built from that unit, so it reflects the quantity the unit denotes.
	 */
	public static Class getClassForType(final ValueType type, final String unitString) {
		Class valueClazz = getClassForType(type);
		if (Measure.class.isAssignableFrom(valueClazz) && StringHelper.isNotEmpty(unitString)) {
			final String unitSpec = unitString.trim();
			if (!unitSpec.isEmpty()) {
				DoubleMeasure dvm = null;
				// A bare unit such as "m" becomes a zero measure in that unit. Anything else must
				// parse as a full measure text, and a ParseException is turned into
				// IllegalArgumentException without its cause.
				if (isUnitSpec(unitString)) {
					final Unit unit = Unit.valueOf(unitSpec);
					dvm = DoubleMeasure.toDoubleMeasure(Measure.valueOf(0.0, unit));
				} else {
					Measure measure;
					try {
						measure = (Measure) MeasureFormat.getInstance(null).parseObject(unitSpec);
					} catch (ParseException e) {
						throw new IllegalArgumentException(BindingException.decodeString(""));
					}
					dvm = DoubleMeasure.toDoubleMeasure(measure);
				}
				valueClazz = dvm.getClass();
			}
		}
		return valueClazz;
	}

	/**
	 * True when the trimmed text starts with a letter, a degree sign, a percent sign, or "1"
	 * followed (after optional blanks) by "/". For example "m", "°C", "%" and "1 / s" are unit
	 * specs, while "12 m" and a lone "1" are not.
	 */
	public static boolean isUnitSpec(final String text) {
		final String str = (text == null) ? null : text.trim();
		return StringHelper.isNotEmpty(str) && (Character.isAlphabetic(str.charAt(0)) || str.charAt(0) == '\u00b0' || str.charAt(0) == '%' || (str.charAt(0) == '1' && !str.substring(1).trim().isEmpty() && str.substring(1).trim().charAt(0) == '/'));
	}

	/**
	 * Writes a prefix-and-value pair: non-string values are preceded by their tag name, string
	 * values carry no tag. The value text comes from toString, not getValueOfType, and value must
	 * not be null because toString is called on it.
	 */
	public static String format(final String prefix, final Object value) {
		ValueType t = KeyValueHelper.getValueType(value);
		if (t == null) {
			t = ValueType.T_STRING;
		}
		return ((t == ValueType.T_STRING) ? "" : ("" + t.name() + "")) + Optional.ofNullable(prefix).orElse("") + BindingException.decodeString("") + value.toString();
	}

	/**
	 * The stored text is first run through getTypedValue, so the output shows the normalised
	 * value. For example, a T_INTEGER record holding "007" is converted to 7 and written as "7". A
	 * record with empty text converts to null and cannot be formatted.
	 */
	public static String format(final KeyValue kv) {
		final Object value = KeyValueHelper.getTypedValue(kv);
		ValueType t = kv.getTypeX();
		t = ((t == null) ? ValueType.T_STRING : t);
		return ((t == ValueType.T_STRING) ? "" : ("" + t.name() + "")) + kv.getKey() + FormulaProcessorFactory.decode("") + value.toString();
	}

	/**
	 * Diagnostic text listing the key, the converted value, the stored tag and the Java class that
	 * conversion produced. The value text must be non-empty for the same reason as in format.
	 */
	public static String toString(final KeyValue kv) {
		final Object value = KeyValueHelper.getTypedValue(kv);
		return kv.getKey() + BindingException.decodeString("") + value.toString() + FormulaProcessorFactory.decode("") + kv.getTypeX() + BindingException.decodeString("") + value.getClass().getName() + FormulaProcessorFactory.decode("");
	}

	public static String getValue(final Object value) {
		return KeyValueHelper.getValueOfType(KeyValueHelper.getValueType(value), value);
	}

	/**
	 * The inverse of convertType: each tag's text layout here is the one convertType expects. An
	 * Object[] is first wrapped as a list so that the collection branches can cast it.
	 */
	public static String getValueOfType(final ValueType t, Object value) {
		String result = null;
		if (value instanceof Object[]) {
			value = Arrays.asList((Object[]) value);
		}
		if (t == ValueType.T_DATE) {
			if (value instanceof LocalDateTime) {
				result = DateHelper.formatIsoHiResDate((LocalDateTime) value);
			} else {
				// Any value other than LocalDateTime is handed to the shared high-resolution ISO
				// formatter, which expects a Date.
				result = DateHelper.isoHiResFmt.format(value);
			}
		} else if (t == ValueType.T_OBJECT) {
			String id = null;
			if (value instanceof BoundObjectInstance) {
				id = ((ObjectInstance) value).getPOID().getFullID();
			} else if (value instanceof POID) {
				id = ((POID) value).getFullID();
			} else {
				throw new UnsupportedOperationException(BindingException.decodeString("") + value.getClass() + FormulaProcessorFactory.decode(""));
			}
			// Spaces in the full id are escaped with a backslash, so ids can be joined by single
			// spaces in T_OBJECT_LIST. convertType later drops these escapes with the same escape
			// character.
			result = StringHelper.escape(id, '\\', " ");
		} else if (t == ValueType.T_ENUM) {
			// The enum's class name comes first so that convertType can find the class with
			// Class.forName and match the constant by toString.
			result = value.getClass().getName() + BindingException.decodeString("") + value.toString();
		} else if (t == ValueType.T_STRING_LIST) {
			final String concatenatedString = CollectionsHelper.toFormattedString((Collection<?>) value);
			result = concatenatedString;
		} else if (t == ValueType.T_DOUBLE_LIST) {
			String concatenatedString;
			if (value instanceof BoundingBox) {
				// Bounding boxes are flattened to their double values before formatting, so they
				// read back as a list of numbers.
				concatenatedString = CollectionsHelper.toFormattedString((Collection) Arrays.asList(((BoundingBox) value).getValue()), null, (String) null);
			} else if (value instanceof javax.media.j3d.BoundingBox) {
				concatenatedString = CollectionsHelper.toFormattedString((Collection) Arrays.asList(BoundingBoxes.boundingBoxToDoubleArray((javax.media.j3d.BoundingBox) value)), null, (String) null);
			} else {
				concatenatedString = CollectionsHelper.toFormattedString((Collection<?>) value, null, (String) null);
			}
			result = concatenatedString;
		} else if (t == ValueType.T_LONG_LIST) {
			final String concatenatedString = CollectionsHelper.toFormattedString((Collection<?>) value);
			result = concatenatedString;
		} else if (t == ValueType.T_BOOLEAN_LIST) {
			final String concatenatedString = CollectionsHelper.toFormattedString((Collection<?>) value);
			result = concatenatedString;
		} else if (t == ValueType.T_INTEGER_LIST) {
			final String concatenatedString = CollectionsHelper.toFormattedString((Collection<?>) value);
			result = concatenatedString;
		} else if (t == ValueType.T_ENUM_LIST) {
			final Collection<?> collection = (Collection<?>) value;
			final StringBuilder sb = new StringBuilder();
			for (final Object object : collection) {
				// Items are written one by one as T_ENUM texts separated by single spaces, which
				// is how convertType splits T_ENUM_LIST back.
				sb.append(KeyValueHelper.getValueOfType(ValueType.T_ENUM, object)).append(" ");
			}
			result = sb.toString().trim();
		} else if (t == ValueType.T_OBJECT_LIST) {
			final Collection<?> collection = (Collection<?>) value;
			final StringBuilder sb = new StringBuilder();
			for (final Object object : collection) {
				sb.append(KeyValueHelper.getValueOfType(ValueType.T_OBJECT, object)).append(" ");
			}
			result = sb.toString().trim();
		} else if (t == ValueType.T_MEASURE) {
			// A null tag, or any tag without its own branch, uses toString. A null value reaches
			// only this final branch safely and returns null.
			result = value.toString();
		} else if (value != null) {
			result = value.toString();
		}
		return result;
	}

	/**
	 * Creates a clustered KeyValue under owner, named by prefix, and stores the given text
	 * unchanged with the given tag.
	 */
	public static KeyValue createKeyValue(final BoundObjectInstance owner, final String prefix, final String key, final ValueType type, final Unit unit, final String value) {
		final KeyValue kv = (KeyValue) ObjectManager.createClusteredObject((Class) KeyValue.class, owner, prefix);
		kv.setKey(key);
		kv.setTypeX(type);
		kv.setValue(value);
		return kv;
	}

	public static KeyValue createKeyValue(final BoundObjectInstance owner, final String prefix, final String key, final ValueType type, final String value) {
		final KeyValue kv = (KeyValue) ObjectManager.createClusteredObject((Class) KeyValue.class, owner, prefix);
		kv.setKey(key);
		kv.setTypeX(type);
		kv.setValue(value);
		return kv;
	}

	/**
	 * Unlike createKeyValue, takes a live value and converts it with getValueOfType using the same
	 * tag, so the stored text matches what convertType expects for that tag.
	 */
	public static KeyValue createKeyValueOfType(final BoundObjectInstance owner, final String prefix, final String key, final ValueType type, final Object value) {
		final KeyValue kv = (KeyValue) ObjectManager.createClusteredObject((Class) KeyValue.class, owner, prefix);
		kv.setKey(key);
		kv.setTypeX(type);
		kv.setValue(KeyValueHelper.getValueOfType(type, value));
		return kv;
	}

	/**
	 * Parses spec the same way typedValueOf does, but keeps the value part as raw text and builds
	 * a new KeyValue directly in the object set. A spec without the separator throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public static KeyValue valueOf(final ObjectSet os, final String spec) {
		final String[] elements = spec.split(FormulaProcessorFactory.decode(""));
		String valueSpec = elements[1];
		String keySpec = elements[0];
		String typeName = null;
		if (keySpec.startsWith("")) {
			final String[] typeItem = keySpec.substring(1).split("");
			typeName = typeItem[0];
			keySpec = typeItem[1];
		}
		// The first element the key set's iterator returns acts as the pilot: it supplies the RCID
		// and the name stem of the new record. An empty or missing set throws
		// IllegalArgumentException.
		final Set keySet = os.getKeySet();
		if (CollectionsHelper.isNullOrEmpty((Collection) keySet)) {
			throw new IllegalArgumentException(BindingException.decodeString(""));
		}
		final BoundObjectInstance pilot = (BoundObjectInstance) keySet.iterator().next();
		// The same time version string is used both in the object name and as its version.
		final String timeVersion = TimeStamp.currentTimeVersionString();
		final KeyValue kv = (KeyValue) ErmFactory.create((Class) KeyValue.class, os, pilot.getPOID().getRCID(), pilot.getPOID().getName() + FormulaProcessorFactory.decode("") + keySpec + "" + timeVersion, timeVersion);
		if (typeName != null) {
			// An unknown type name throws IllegalArgumentException. Without a type marker the tag
			// stays unset, which is read as string.
			kv.setTypeX(ValueType.valueOf(typeName));
		}
		kv.setKey(keySpec);
		kv.setValue(valueSpec);
		return kv;
	}

	/**
	 * Returns the first sub-parameter whose key equals key, or null if none matches. A null key
	 * throws ParameterNullException.
	 */
	public static KeyValue getSubParameterByKey(final NestedKeyValue parent, final String key) throws ParameterNullException {
		return KeyValueHelper.getKeyValueByKey(parent.getSubParams(), key);
	}

	public static Map<String, String> getMapFromKeyValues(final Collection<KeyValue> items) {
		final Map<String, String> map = new HashMap<String, String>();
		KeyValueHelper.fillMapFromKeyValues(items, map);
		return map;
	}

	/**
	 * Copies each record's raw text with no type conversion. Records with a null key are skipped,
	 * and when keys repeat the later record replaces the earlier one. A null map throws
	 * ParameterNullException, while null or empty items leave the map unchanged.
	 */
	public static void fillMapFromKeyValues(final Collection<KeyValue> items, final Map<String, String> map) {
		if (map == null) {
			throw new ParameterNullException(BindingException.decodeString(""));
		}
		if (CollectionsHelper.isNotEmpty((Collection) items)) {
			for (final KeyValue kvp : items) {
				final String key = kvp.getKey();
				if (key == null) {
					continue;
				}
				map.put(key, kvp.getValue());
			}
		}
	}

	/**
	 * Null keys are kept here, since HashMap accepts them, and when keys repeat the later record
	 * wins.
	 */
	public static Map<String, KeyValue> getIndexMapFromKeyValues(final Collection<KeyValue> items) {
		final Map<String, KeyValue> map = new HashMap<String, KeyValue>();
		if (CollectionsHelper.isNotEmpty((Collection) items)) {
			for (final KeyValue kvp : items) {
				map.put(kvp.getKey(), kvp);
			}
		}
		return map;
	}

	/**
	 * Values go through getTypedValue. The TreeMap sorts entries by key and cannot hold a null
	 * key, which is why such records are skipped. Null items give a null map rather than an empty
	 * one.
	 */
	public static Map<String, Object> getTypedMapFromKeyValues(final Collection<KeyValue> items) {
		if (items == null) {
			return null;
		}
		final Map<String, Object> map = new TreeMap<String, Object>();
		for (final KeyValue kvp : items) {
			final String key = kvp.getKey();
			if (key == null) {
				continue;
			}
			final Object value = KeyValueHelper.getTypedValue(kvp);
			map.put(key, value);
		}
		return map;
	}

	public static Object getTypedValue(final KeyValue kvp) {
		return getTypedValue(kvp, null, null);
	}

	public static <T> T getTypedValue(final KeyValue kvp, final Class<T> clazz) {
		return getTypedValue(kvp, clazz, null);
	}

	/**
	 * A NestedKeyValue with at least one sub-parameter becomes a collection of its children's
	 * converted values. Any other record, including a nested one without children, converts its
	 * own text, with a null tag read as string.
	 */
	public static <T> T getTypedValue(final KeyValue kvp, final Class<T> clazz, final Unit unit) {
		boolean hasValue = false;
		if (kvp instanceof NestedKeyValue) {
			hasValue = CollectionsHelper.isNotEmpty(((NestedKeyValue) kvp).getSubParams());
		}
		if (!(kvp instanceof NestedKeyValue) || !hasValue) {
			ValueType t = kvp.getTypeX();
			t = ((t == null) ? ValueType.T_STRING : t);
			return KeyValueHelper.convertType(t, kvp.getValue(), clazz, unit);
		}
		final List<KeyValue> params = ((NestedKeyValue) kvp).getSubParams();
		// For nested records, clazz only chooses the container: null or a List type gives an
		// ArrayList, anything else gives a HashSet. Each child is converted recursively without
		// clazz or unit.
		final Collection result = (clazz == null || List.class.isAssignableFrom(clazz)) ? new ArrayList() : new HashSet();
		if (CollectionsHelper.isNullOrEmpty(params)) {
			return (T) result;
		}
		for (final KeyValue p : params) {
			result.add(KeyValueHelper.getTypedValue(p));
		}
		return (T) result;
	}

	public static <T> T convertType(final ValueType t, final String value, final Class<T> clazz) throws IllegalArgumentException, IllegalStateException {
		return convertType(t, value, clazz, null);
	}

	/**
	 * Null or empty text returns null before the tag is checked. A unit is accepted only with
	 * T_MEASURE or T_DOUBLE, otherwise IllegalArgumentException is thrown. The integer and decimal
	 * branches use the wrapper constructors, so malformed numbers throw NumberFormatException.
	 */
	public static <T> T convertType(final ValueType t, final String value, final Class<T> clazz, final Unit unit) throws IllegalArgumentException, IllegalStateException {
		if (StringHelper.isNullOrEmpty(value)) {
			return null;
		}
		if (unit != null && (t != ValueType.T_MEASURE && t != ValueType.T_DOUBLE)) {
			throw new IllegalArgumentException(FormulaProcessorFactory.decode(""));
		}
		Object result = null;
		if (t == ValueType.T_BOOLEAN) {
			// Boolean.valueOf gives true only for "true" in any letter case. Any other text gives
			// false.
			return (T) Boolean.valueOf(value);
		} else if (t == ValueType.T_DATE) {
			// Tries three layouts in turn: the default-locale date-time format, then ISO, then
			// high-resolution ISO. If all three fail, null is returned.
			Date date = null;
			try {
				final DateFormat df = DateFormat.getDateTimeInstance();
				date = df.parse(value);
			} catch (ParseException e) {
				try {
					final TimeStamp ts = DateHelper.parseIsoDate(value);
					date = new Date(ts.getTime());
				} catch (ParseException e2) {
					try {
						final TimeStamp ts = DateHelper.parseIsoHiResDate(value);
						date = new Date(ts.getTime());
					} catch (ParseException ex) {
					}
				}
			}
			return (T) date;
		} else if (t == ValueType.T_DOUBLE && (clazz == null || !Measure.class.isAssignableFrom(clazz))) {
			return (T) new Double(value);
		} else if (t == ValueType.T_FLOAT) {
			return (T) new Float(value);
		} else if (t == ValueType.T_MEASURE || (t == ValueType.T_DOUBLE && clazz != null && Measure.class.isAssignableFrom(clazz))) {
			final String valueTrimmed = value.trim();
			Measure measure = null;
			Exception parseError = null;
			try {
				if (!valueTrimmed.isEmpty()) {
					// The first attempt parses the whole text in Locale.ROOT, with unit as the
					// expected unit. On success the measure is converted to unit, if one is given,
					// and shaped to the requested class: DoubleMeasure, a bare Double value, or
					// the measure itself.
					measure = (Measure) MeasureFormat.getInstance(unit, Locale.ROOT).parseObject(value);
				}
				if (measure != null) {
					measure = ((unit == null) ? measure : measure.to(unit));
					if (clazz != null && DoubleMeasure.class.isAssignableFrom(clazz) && !(measure instanceof DoubleMeasure)) {
						result = DoubleMeasure.toDoubleMeasure((Class) clazz, measure);
						return (T) result;
					}
					if (clazz != null && Double.class.isAssignableFrom(clazz)) {
						result = measure.getValue();
						return (T) result;
					}
					result = measure;
					return (T) result;
				}
			} catch (IllegalArgumentException | ParseException ex) {
				// A parse failure is kept so that the no-blank path below can rethrow it when a
				// unit was requested.
				parseError = ex;
			}
			// 32 is the character code of a space. Text without a space is taken as a ratio when
			// no unit is given, and otherwise fails with the remembered parse error.
			final int lastBlank = valueTrimmed.lastIndexOf(32);
			if (lastBlank < 0) {
				if (unit == null) {
					final RatioMeasure ratio = new RatioMeasure(valueTrimmed);
					if (clazz != null && Double.class.isAssignableFrom(clazz)) {
						result = ratio.getValue();
						return (T) result;
					}
					result = ratio;
					return (T) result;
				}
				if (parseError != null) {
					if (parseError instanceof RuntimeException) {
						throw (RuntimeException) parseError;
					}
					throw new IllegalArgumentException(FormulaProcessorFactory.decode("") + measure, parseError);
				} else {
					throw new UnsupportedOperationException(BindingException.decodeString(""));
				}
			} else {
				// The unit is the text after the last space and the number is everything before
				// it. For "12.5 km" the space is at index 4, so unitString is "km" and
				// numericString is "12.5".
				final String unitString = valueTrimmed.substring(lastBlank).trim();
				if (NumberHelper.isUnit(unitString)) {
					Unit u = null;
					try {
						u = Unit.valueOf(unitString);
					} catch (Exception ex) {
						logger.info("");
					}
					// If the text after the space is not a unit or Unit.valueOf rejects it, this
					// block is skipped and the method ends in the final
					// UnsupportedOperationException.
					if (null != u) {
						final String numericString = valueTrimmed.substring(0, lastBlank).trim();
						Class valueClazz = clazz;
						if (clazz == null) {
							// Without a requested class, the measure class is looked up from the
							// unit. That class must have a (String, Unit) constructor, and any
							// reflection failure is wrapped in IllegalStateException.
							valueClazz = SystemOfUnitsTable.lookUpType(u);
						}
						try {
							measure = (Measure) valueClazz.getConstructor(String.class, Unit.class).newInstance(numericString, u);
							measure = ((unit == null) ? measure : measure.to(unit));
							if (clazz != null && Double.class.isAssignableFrom(clazz)) {
								result = measure.getValue();
								return (T) result;
							}
							result = measure;
							return (T) result;
						} catch (InstantiationException | IllegalAccessException | IllegalArgumentException | InvocationTargetException | NoSuchMethodException | SecurityException ex) {
							throw new IllegalStateException(BindingException.decodeString("") + value, ex);
						}
					}
				}
			}
		} else if (t == ValueType.T_LONG) {
			return (T) new Long(value);
		} else if (t == ValueType.T_INTEGER) {
			return (T) new Integer(value);
		} else if (t == ValueType.T_SHORT) {
			return (T) new Short(value);
		} else if (t == ValueType.T_BYTE) {
			return (T) new Byte(value);
		} else if (t == ValueType.T_STRING || t == ValueType.T_ENUM) {
			// For an enum target, a static method with a decoded name on the target class is
			// called with the trimmed text. Any failure becomes IllegalArgumentException naming
			// the text and the class.
			if (clazz != null && Enum.class.isAssignableFrom(clazz)) {
				try {
					return (T) clazz.getDeclaredMethod(FormulaProcessorFactory.decode(""), String.class).invoke(null, value.trim());
				} catch (NoSuchMethodException | SecurityException | IllegalAccessException | IllegalArgumentException | InvocationTargetException ex) {
					throw new IllegalArgumentException(BindingException.decodeString("") + value + FormulaProcessorFactory.decode("") + clazz.getSimpleName(), ex);
				}
			}
			// Without a target class, enum text in the class-name-and-constant form written by
			// getValueOfType is resolved by Class.forName and a toString match. A missing class or
			// an unmatched name falls back to returning the raw string.
			if (clazz == null && t == ValueType.T_ENUM && value.contains(BindingException.decodeString(""))) {
				final String[] del = value.split(FormulaProcessorFactory.decode(""));
				Object en = null;
				try {
					final Class enm = Class.forName(del[0]);
					for (final Object en2 : enm.getEnumConstants()) {
						if (del[1].equals(en2.toString())) {
							en = en2;
							break;
						}
					}
				} catch (ClassNotFoundException | SecurityException ex) {
					// falls back to the plain string value
				}
				if (en != null) {
					return (T) en;
				}
			}
			return (T) value;
		} else if (t == ValueType.T_CHARACTER) {
			return (T) Character.valueOf(value.length() < 1 ? '\0' : value.charAt(0));
		} else if (t == ValueType.T_STRING_LIST) {
			// An enum target turns the list text into a list of enum constants, otherwise a list
			// of strings is returned.
			if (clazz != null && Enum.class.isAssignableFrom(clazz)) {
				return (T) StringHelper.parseToEnumList(value, (Class<Enum>) clazz);
			}
			return (T) StringHelper.parseToStringList(value);
		} else if (t == ValueType.T_BOOLEAN_LIST) {
			return (T) StringHelper.parseToBooleanList(value);
		} else if (t == ValueType.T_DOUBLE_LIST) {
			final List<Double> list = StringHelper.parseToDoubleList(value);
			if (clazz == null) {
				return (T) list;
			}
			// Only a null class (giving the plain list) and the j3d BoundingBox class (built from
			// the first six values) are supported. Any other requested class throws
			// UnsupportedOperationException.
			if (javax.media.j3d.BoundingBox.class.isAssignableFrom(clazz)) {
				return (T) BoundingBoxes.doubleArrayToBoundingBox(list.toArray(new Double[6]));
			}
			throw new UnsupportedOperationException(BindingException.decodeString("") + clazz.getName());
		} else if (t == ValueType.T_INTEGER_LIST) {
			return (T) StringHelper.parseToIntegerList(value);
		} else if (t == ValueType.T_LONG_LIST) {
			return (T) StringHelper.parseToLongList(value);
		} else if (t == ValueType.T_ENUM_LIST) {
			final List list = new ArrayList();
			// Splits on single spaces, so "a  b" yields "a", "" and "b". The empty part converts
			// to null and is dropped.
			final String[] parts = value.split(" ");
			if (null != parts && parts.length > 0) {
				for (int length = parts.length, i = 0; i < length; ++i) {
					final String item = parts[i];
					final Object itemObject = convertType(ValueType.T_ENUM, item, null);
					if (null != itemObject) {
						list.add(itemObject);
					}
				}
			}
			return (T) list;
		} else if (t == ValueType.T_OBJECT_LIST) {
			final List<Object> results = new ArrayList<Object>();
			final List<String> words = StringHelper.parseToStringList(value, " ");
			if (CollectionsHelper.isNotEmpty(words)) {
				for (final String word : words) {
					// Each space-separated word becomes a POID through the T_OBJECT branch below.
					final Object item = convertType(ValueType.T_OBJECT, word, null);
					if (null != item) {
						results.add(item);
					}
				}
			}
			return (T) results;
		} else if (t == ValueType.T_OBJECT) {
			// Removes the backslash escapes that getValueOfType added around spaces in the full
			// id.
			final String poid = StringHelper.dropEscapes(value, '\\');
			return (T) new POID(poid);
		} else if (t == ValueType.T_POINT) {
			// Locale.ROOT keeps the decimal separator independent of the default locale.
			return (T) Points.valueOf(value, Locale.ROOT);
		} else if (t == ValueType.T_VECTOR) {
			return (T) Vectors.valueOf(value, Locale.ROOT);
		}
		// Reached for tags without a branch, such as T_VOID, and for measure texts whose trailing
		// word is not a usable unit.
		throw new UnsupportedOperationException(FormulaProcessorFactory.decode("") + t + BindingException.decodeString("") + value);
	}

	/**
	 * A null key throws through Assertions before the list is checked. A null or empty list
	 * returns null, and otherwise the first record with an equal key is returned.
	 */
	public static KeyValue getKeyValueByKey(final Collection<KeyValue> kvpList, final String key) throws ParameterNullException {
		Assertions.notNull("key", key);
		if (CollectionsHelper.isNullOrEmpty((Collection) kvpList)) {
			return null;
		}
		for (final KeyValue kv : kvpList) {
			if (key.equals(kv.getKey())) {
				return kv;
			}
		}
		return null;
	}

	/**
	 * The given keys are removed, not kept. A null or empty key list becomes an empty set, so
	 * items come back unchanged.
	 */
	public static List<KeyValue> filterByKeys(final List<KeyValue> items, final List<String> keys) {
		return KeyValueHelper.filterByKeys(items, CollectionsHelper.isNullOrEmpty((Collection) keys) ? Collections.EMPTY_SET : new HashSet<String>(keys));
	}

	/**
	 * Null or empty items return null. With nothing to remove the same list instance is returned,
	 * and otherwise a new list without the matching keys.
	 */
	public static List<KeyValue> filterByKeys(final List<KeyValue> items, final Set<String> keysToRemove) {
		if (CollectionsHelper.isNullOrEmpty((Collection) items)) {
			return null;
		}
		if (CollectionsHelper.isNullOrEmpty((Collection) keysToRemove)) {
			return items;
		}
		final List<KeyValue> filteredList = new ArrayList<KeyValue>();
		for (final KeyValue kv : items) {
			if (!keysToRemove.contains(kv.getKey())) {
				filteredList.add(kv);
			}
		}
		return filteredList;
	}

	public static List<KeyValue> filterByKeys(final List<KeyValue> items, final String[] keys) {
		return KeyValueHelper.filterByKeys(items, CollectionsHelper.newSet(keys));
	}

	/**
	 * Removes the given keys from the tree's direct sub-parameters. Deeper levels are not visited.
	 */
	public static List<KeyValue> filterByKeys(final NestedKeyValue tree, final String[] keys) {
		return KeyValueHelper.filterByKeys(tree.getSubParams(), keys);
	}

	/**
	 * Like filterByKeys, this two-argument form removes the listed keys. The three-argument forms
	 * keep listed keys instead.
	 */
	public static List<KeyValue> filterSubParametersByKeys(final NestedKeyValue tree, final List<String> keys) {
		return filterByKeys(tree.getSubParams(), keys);
	}

	/**
	 * Null or empty key lists become empty sets before delegating.
	 */
	public static List<KeyValue> filterSubParametersByKeys(final NestedKeyValue tree, final List<String> keys, final List<String> keysToRemove) {
		return filterSubParametersByKeys(tree, CollectionsHelper.isNullOrEmpty((Collection<?>) keys) ? Collections.EMPTY_SET : new HashSet<String>(keys), CollectionsHelper.isNullOrEmpty((Collection<?>) keysToRemove) ? Collections.EMPTY_SET : new HashSet<String>(keysToRemove));
	}

	public static List<KeyValue> filterSubParametersByKeys(final NestedKeyValue tree, final String[] keys, final String[] keysToRemove) {
		return filterSubParametersByKeys(tree, ArraysHelper.isNotEmpty(keys) ? CollectionsHelper.newSet(keys) : Collections.EMPTY_SET, ArraysHelper.isNotEmpty(keysToRemove) ? CollectionsHelper.newSet(keysToRemove) : Collections.EMPTY_SET);
	}

	/**
	 * First drops keysToRemove, then keeps only keys in filteredKeys. For children a, b and c with
	 * filteredKeys {a, b} and keysToRemove {b}, the result is [a]. An empty filteredKeys yields an
	 * empty list, and so do missing sub-parameters, which return the immutable empty list.
	 */
	public static List<KeyValue> filterSubParametersByKeys(final NestedKeyValue params, final Set<String> filteredKeys, final Set<String> keysToRemove) {
		List<KeyValue> subParams = params.getSubParams();
		if (CollectionsHelper.isNullOrEmpty((Collection) subParams)) {
			return Collections.EMPTY_LIST;
		}
		if (CollectionsHelper.isNotEmpty((Collection<?>) keysToRemove)) {
			subParams = filterByKeys(subParams, keysToRemove);
		}
		final List<KeyValue> filteredList = new ArrayList<KeyValue>();
		if (CollectionsHelper.isNotEmpty((Collection<?>) filteredKeys)) {
			for (final KeyValue kv : subParams) {
				if (filteredKeys.contains(kv.getKey())) {
					filteredList.add(kv);
				}
			}
		}
		return filteredList;
	}

	/**
	 * Recursively packs value into records owned by owner, with each new record's name built from
	 * the owner's POID name, the counter's current text and key. The counter is advanced after
	 * each new record is named and before its children are packed. Starting at 0, a list of two
	 * numbers is named with 0 and its items with 1 and 2.
	 */
	public static KeyValue packValue(final BoundObjectInstance owner, final String key, final Object value, final Counter counter) {
		final Optional<Counter> counterifPresent = Optional.ofNullable(counter);
		if (value instanceof Iterable) {
			// Each element of an Iterable becomes a child with a null key. Java string
			// concatenation then puts "null" into the child's name.
			final NestedKeyValue newKv = (NestedKeyValue) ErmFactory.newNestedKeyValue(owner.getObjectSet(), owner.getPOID().getRCID(), owner.getPOID().getName() + FormulaProcessorFactory.decode("") + (String) counterifPresent.map((Function<? super Counter, String>) Counter::toString).orElse("") + "" + key, owner.getPOID().getVersion());
			counterifPresent.ifPresent((Consumer<? super Counter>) Counter::incr);
			newKv.setKey(key);
			final List<KeyValue> toList = new ArrayList<KeyValue>();
			for (final Object o : (Iterable) value) {
				toList.add(packValue(owner, null, o, counterifPresent.orElse(null)));
			}
			newKv.setSubParams(toList);
			// Container nodes carry only sub-parameters, so their text and tag are cleared.
			newKv.setValue(null);
			newKv.setTypeX(null);
			return (KeyValue) newKv;
		}
		if (value instanceof Map) {
			final NestedKeyValue newKv = (NestedKeyValue) ErmFactory.newNestedKeyValue(owner.getObjectSet(), owner.getPOID().getRCID(), owner.getPOID().getName() + BindingException.decodeString("") + (String) counterifPresent.map((Function<? super Counter, String>) Counter::toString).orElse("") + "" + key, owner.getPOID().getVersion());
			counterifPresent.ifPresent((Consumer<? super Counter>) Counter::incr);
			newKv.setKey(key);
			final List<KeyValue> toList = new ArrayList<KeyValue>();
			final Map<String, ?> map = (Map<String, ?>) value;
			for (final Map.Entry<String, ?> entry : map.entrySet()) {
				// Map entries become children keyed by the map keys, in the map's iteration order.
				toList.add(packValue(owner, entry.getKey(), entry.getValue(), counterifPresent.orElse(null)));
			}
			newKv.setSubParams(toList);
			newKv.setValue(null);
			newKv.setTypeX(null);
			return (KeyValue) newKv;
		}
		if (value instanceof KeyValue) {
			// An existing KeyValue is reused as it is: no new object is created and the counter
			// does not advance.
			return (KeyValue) value;
		}
		final KeyValue keyValue = (KeyValue) ErmFactory.newKeyValue(owner.getObjectSet(), owner.getPOID().getRCID(), owner.getPOID().getName() + FormulaProcessorFactory.decode("") + (String) counterifPresent.map((Function<? super Counter, String>) Counter::toString).orElse("") + "" + key, owner.getPOID().getVersion());
		counterifPresent.ifPresent((Consumer<? super Counter>) Counter::incr);
		keyValue.setKey(key);
		// A null or String value gets a null tag. Types that getValueType rejects throw
		// UnsupportedOperationException after the record has already been created.
		final ValueType t = KeyValueHelper.getValueType(value);
		keyValue.setTypeX(t);
		if (t == ValueType.T_OBJECT) {
			if (value instanceof ObjectInstance) {
				// Object values store POID.toString, not the escaped full id that getValueOfType
				// writes.
				keyValue.setValue(((ObjectInstance) value).getPOID().toString());
			} else {
				keyValue.setValue(value.toString());
			}
		} else {
			// Other values store toString rather than the getValueOfType layout, and a null value
			// leaves the text null.
			keyValue.setValue((value == null) ? null : value.toString());
		}
		return keyValue;
	}

	/**
	 * Type erasure turns the cast to T into a no-op, so any Throwable, checked or not, is rethrown
	 * without being declared. The RuntimeException return type lets callers write "throw
	 * sneakyThrow(e)" so the compiler sees the path end.
	 */
	private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable throwable) throws T {
		throw (T) throwable;
	}
}
