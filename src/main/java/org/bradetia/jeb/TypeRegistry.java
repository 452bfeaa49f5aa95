/*
 * Declares how early-bound objects are resolved against a schema at a numeric level and how two of
 * them are compared for equivalence. It also holds shared string keys and level constants. Both
 * operations may signal an expired license.
 */
package org.bradetia.jeb;

public interface TypeRegistry {

    EarlyBoundObject resolveWithLevel(EarlyBoundObject boundObj, DefaultStoreHolder schema, int level) throws LicenseExpiredException;

    public static final String DATE_TYPE = "Date", FLOAT_TYPE = "Float", DOUBLE_TYPE = "Double", TYPE_KEY = "Type", BASE_KEY = "base", LEVEL_KEY = "Level", TOLERANCES_KEY = "Tolerances";

    public static final String ROOT_KEY = "", NAME_KEY = "", VALUE_KEY = "", UNIT_KEY = "", ID_KEY = "", KIND_KEY = "";

    public static final int LEVEL_ONE = 1, MIN_LEVEL = 1, LEVEL_TWO = 2, DEFAULT_LEVEL = 2, LEVEL_THREE = 3;

    DefaultStoreHolder getSchema();

    boolean isEquivalent(EarlyBoundObject boundObj1, EarlyBoundObject boundObj2) throws TypeNotImplementedException, LicenseExpiredException;

}
