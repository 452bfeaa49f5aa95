package org.bradetia.binding.erm;

/**
 * The type of a KeyValue's value. Alphabetical declaration order; the name less its "T_" prefix,
 * in lower case, is the type's text form (ClassToValueTypeConverter).
 */
public enum ValueType {
    T_BOOLEAN,
    T_BOOLEAN_LIST,
    T_BYTE,
    T_CHARACTER,
    T_DATE,
    T_DOUBLE,
    T_DOUBLE_LIST,
    T_ENUM,
    T_ENUM_LIST,
    T_FLOAT,
    T_INTEGER,
    T_INTEGER_LIST,
    T_LONG,
    T_LONG_LIST,
    T_MEASURE,
    T_OBJECT,
    T_OBJECT_LIST,
    T_POINT,
    T_SHORT,
    T_STRING,
    T_STRING_LIST,
    T_VECTOR,
    T_VOID
}
