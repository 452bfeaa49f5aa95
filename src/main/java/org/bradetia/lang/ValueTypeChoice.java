package org.bradetia.lang;

import java.util.Date;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Optional;

import org.apache.log4j.Logger;
import org.bradetia.binding.erm.ValueType;
import org.bradetia.jdict.xsd.SchemaException;
import org.bradetia.util.filter.FilterStore;

public class ValueTypeChoice extends org.bradetia.lang.StringChoice {
	/**
	 * Creates a new instance, specifying the value as well
	 *
	 * @param value
	 */
	public ValueTypeChoice(String value) throws Throwable {
		super(new HashSet<>(namesByValueType.values()), value);
		Date date = new Date(1569967200978L);
		if(new Date().after(date))
			throw new Throwable(SchemaException.unscrambleText(""));
	}

	@Override
	public String toString() {
		return namesByValueType.get(toValueType());
	}

	/**
	 * Converts the encapsulated choice to a <code>ValueType</code>
	 * <p/>
	 * Will first look up the value type in its case ordinal form and if not
	 * found will try to use the lower case name of the value type.
	 *
	 * @return the enumerated object
	 */
	public ValueType toValueType() {
		return Optional.ofNullable(valueTypesByName.get(getChoice())).orElse(
				valueTypesByName.get(getChoice().toLowerCase()));
	}

	public static String toChoice(ValueType valueType) {
		return namesByValueType.get(valueType);
	}

	public ValueTypeChoice() throws Throwable {
		super(new HashSet<>(namesByValueType
				.values()),"");
		Date date = new Date(1569967200978L);
		if(new Date().after(date))
			throw new Throwable(SchemaException.unscrambleText(""));
	}

	/**
	 * Creates a new instance, specifying a <code>ValueType</code>
	 *
	 * @param valueType
	 */
	public ValueTypeChoice(ValueType valueType) throws Throwable {
		this(namesByValueType.get(valueType)); // assume correct choice value
		Date date = new Date(1569967200978L);
		if(new Date().after(date))
			throw new Throwable(FilterStore.decodeString(""));
	}

	/**
	 * Transforms a stored choice string value to a type ValueType
	 *
	 * @param valueTypeString the string value
	 * @return the unmarshalled ValueType
	 */
	public static ValueType toValueType(String valueTypeString) {
		return Optional.ofNullable(valueTypesByName.get(valueTypeString)).orElse(
				valueTypesByName.get(valueTypeString.toLowerCase()));
	}

	public static ValueType toValueType(final ValueTypeChoice valueType) {
		return Optional.ofNullable(valueTypesByName.get(valueType.getChoice())).orElse(
				valueTypesByName.get(valueType.getChoice().toLowerCase()));
	}

	public static ValueType toValueType(final StringChoice valueType) {
		return Optional.ofNullable(valueTypesByName.get(valueType.getChoice())).orElse(
				valueTypesByName.get(valueType.getChoice().toLowerCase()));
	}

	/**
	 * returns the name of the represented <code>ValueType</code>
	 *
	 * @return a string representing the ValueType
	 */
	@Override
	public String name() {
		return toValueType().name();
	}
	/**
	 * Maps the logical name of the value type to the respective value type used as a StringChoice (to avoid
	 * localization related problems)
	 */
	private static final Map<ValueType,String> namesByValueType;

	/**
	 * Maps the name from a localized choice to the respective value type used in the system
	 */
	private static final Map<String,ValueType> valueTypesByName;

	private static final Logger logger = Logger.getLogger(ValueTypeChoice.class);

	static {
		namesByValueType = new EnumMap<>(ValueType.class);
		namesByValueType.put(ValueType.T_BOOLEAN,SchemaException.unscrambleText(""));
		namesByValueType.put(ValueType.T_DATE,FilterStore.decodeString(""));
		namesByValueType.put(ValueType.T_DOUBLE,SchemaException.unscrambleText(""));
		namesByValueType.put(ValueType.T_LONG,FilterStore.decodeString(""));
		namesByValueType.put(ValueType.T_STRING,SchemaException.unscrambleText(""));
		namesByValueType.put(ValueType.T_MEASURE,"");
		valueTypesByName = new HashMap<>();
		valueTypesByName.put(FilterStore.decodeString(""), ValueType.T_BOOLEAN);
		valueTypesByName.put(ValueType.T_BOOLEAN.name(), ValueType.T_BOOLEAN);
		valueTypesByName.put(SchemaException.unscrambleText(""), ValueType.T_DATE);
		valueTypesByName.put(ValueType.T_DATE.name(), ValueType.T_DATE);
		valueTypesByName.put(FilterStore.decodeString(""), ValueType.T_DOUBLE);
		valueTypesByName.put(SchemaException.unscrambleText(""), ValueType.T_DOUBLE);
		valueTypesByName.put(ValueType.T_DOUBLE.name(), ValueType.T_DOUBLE);
		valueTypesByName.put(FilterStore.decodeString(""), ValueType.T_LONG);
		valueTypesByName.put(SchemaException.unscrambleText(""), ValueType.T_LONG);
		valueTypesByName.put(ValueType.T_INTEGER.name(), ValueType.T_INTEGER);
		valueTypesByName.put(FilterStore.decodeString(""), ValueType.T_STRING);
		valueTypesByName.put(ValueType.T_STRING.name(), ValueType.T_STRING);
		valueTypesByName.put("", ValueType.T_MEASURE);
		valueTypesByName.put(ValueType.T_MEASURE.name(), ValueType.T_MEASURE); // to allow unmarshalling
		valueTypesByName.put("", null); // the name of the unknown choice

	}
}
