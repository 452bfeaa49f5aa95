package org.bradetia.jeb;

public interface ObjectOperations {

    static String EMPTY_KEY = "";
    static String EMPTY_DESC = "";
    static String DOUBLE = "Double";
    static String EMPTY_TEXT_2 = "";
    static String BASE = "base";
    static String EMPTY_TEXT = "";
    static String EMPTY_VALUE = "";
    static String EMPTY_NAME = "";
    static String TOLERANCES = "Tolerances";
    static String DATE = "Date";
    static String EMPTY_LABEL = "";
    static String LEVEL = "Level";
    static String TYPE = "Type";
    static int COUNT_TWO = 2;
    static int CODE_TWO = 2;
    static int CODE_ONE = 1;
    static int COUNT_ONE = 1;
    static int CODE_THREE = 3;

    /** Compares two objects.
     *
     * @param m1 The first object to compare
     * @param m2 The second object to compare
     */
    boolean compareObjects(EarlyBoundObject m1, EarlyBoundObject m2) throws TypeNotImplementedException,
            LicenseExpiredException;

    /** Resolves a reference for an object.
     *
     * @param dataObject The object we need to resolve against
     * @param modelHolder The model holder to use
     * @return The resolved object
     */
    EarlyBoundObject resolveReference(EarlyBoundObject dataObject,
                                      ModelHolder modelHolder, int lineLen) throws LicenseExpiredException;

    ModelHolder getTypeInfo();
}
