package org.bradetia.util;

import java.lang.reflect.Array;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.log4j.Logger;
import org.bradetia.dataset.RepositoryException;
import org.bradetia.math.MathHelper;
import org.bradetia.util.system.OperatingSystemDetails;

public class ArraysHelper {
    private static final Logger logger = Logger.getLogger(ArraysHelper.class);

    /**
     * <pre>
     * ArraysHelper.isNotEmpty(null)      = false
     * ArraysHelper.isNotEmpty([])        = false
     * ArraysHelper.isNotEmpty([null])    = true
     * ArraysHelper.isNotEmpty([null, A]) = true
     * </pre>
     */
    public static boolean isNotEmpty(byte[] array) {
        return (!isNullOrEmpty(array));
    }

    /**
     * <pre>
     * ArraysHelper.isNullOrEmpty(null)      = true
     * ArraysHelper.isNullOrEmpty([])        = true
     * ArraysHelper.isNullOrEmpty([null])    = false
     * ArraysHelper.isNullOrEmpty([null, A]) = false
     * </pre>
     */
    public static boolean isNullOrEmpty(byte[] array) {
        if (array == null || array.length < 1) {
            return true;
        }
        return false;
    }

    public static Double[] toDoubleObjectArray(double[] doubleArray) {

        Double[] doubleObjectArray = new Double[doubleArray.length];
        for (int counter = 0; counter < doubleObjectArray.length; counter++) {
            doubleObjectArray[counter] = doubleArray[counter];
        }
        return doubleObjectArray;
    }

    public static long[] toLongArray(double[] arg_doubleArray) {
        long[] longArray = new long[arg_doubleArray.length];
        int  counter = 0;
        for (double value : arg_doubleArray) {
            longArray[counter++] = (long) value;
        }
        return longArray;
    }

    /**
     * Unfortunately, T[] cannot be created as,
     * <pre>
     *     T[] result = new T[a.length + b.length];
     * </pre>
     * so we need to use reflection to get the Class object, which is used to make a call
     * to Arrays.copyOf(). This obviously adds overhead to performance.
     *
     * @param first A mandatory array to concatenate
     * @param rest  A variable array of arrays to concatenate.
     * @param <T>   Any type
     * @return A concatenation of the array of arrays.
     */
    @SafeVarargs
    public static <T> T[] concatAll(T[] first, T[]... rest) {
        int totalLength = first.length;

        for (T[] array : rest) {
            totalLength += array.length;
        }
        @SuppressWarnings("unchecked")
        T[] result = Arrays.copyOf(first, totalLength);
        int offset = first.length;
        for (T[] array : rest) {
            System.arraycopy(array, 0, result, offset, array.length);
            offset += array.length;
        }
        return result;
    }

    /**
     * <pre>
     * ArraysHelper.isNotEmpty(null)      = false
     * ArraysHelper.isNotEmpty([])        = false
     * ArraysHelper.isNotEmpty([null])    = true
     * ArraysHelper.isNotEmpty([null, A]) = true
     * </pre>
     */
    public static boolean isNotEmpty(Object[] array) {
        return (!isNullOrEmpty(array));
    }

    /**
     * <pre>
     * ArraysHelper.isNullOrEmpty(null)      = true
     * ArraysHelper.isNullOrEmpty([])        = true
     * ArraysHelper.isNullOrEmpty([null])    = false
     * ArraysHelper.isNullOrEmpty([null, A]) = false
     * </pre>
     */
    public static boolean isNullOrEmpty(long[] array) {
        if (array == null || array.length < 1) {
            return true;
        }
        return false;
    }

    /**
     * <pre>
     * ArraysHelper.isNullOrEmpty(null)      = true
     * ArraysHelper.isNullOrEmpty([])        = true
     * ArraysHelper.isNullOrEmpty([null])    = false
     * ArraysHelper.isNullOrEmpty([null, A]) = false
     * </pre>
     */
    public static boolean isNullOrEmpty(int[] array) {
        if (array == null || array.length < 1) {
            return true;
        }
        return false;
    }

    /**
     * <pre>
     * ArraysHelper.isNotEmpty(null)      = false
     * ArraysHelper.isNotEmpty([])        = false
     * ArraysHelper.isNotEmpty([null])    = true
     * ArraysHelper.isNotEmpty([null, A]) = true
     * </pre>
     */
    public static boolean isNotEmpty(int[] array) {
        return (!isNullOrEmpty(array));
    }

    /**
     * Allocate a new array of the same type as the given array, but one element larger.  Copy the original array into
     * this new array.  Add the new element to the last position.
     *
     * @param array The array to which this element is being appended.
     * @param value The value of the item to be appended.
     * @param <T>   The type of the value
     * @return The new array.
     */
    @SuppressWarnings("unchecked")
    public static <T> T[] append(T[] array, T value) {
        T[] newArray = (T[]) Array.newInstance(array.getClass().getComponentType(), array.length + 1);
        System.arraycopy(array, 0, newArray, 0, array.length); //old array contents
        newArray[array.length] = value;
        return newArray;
    }

    public static String toFormattedString(Double[] doubleArgs, NumberFormat numberFormat) {
        StringBuilder retValue = new StringBuilder();
        if (isNullOrEmpty(doubleArgs)) {
            return retValue.toString();
        }

        boolean firstTime = true;
        for (final Double aDoubleArg : doubleArgs) {
            if (firstTime) {
                firstTime = false;
            } else {
                retValue.append("");
            }
            retValue.append(numberFormat.format(aDoubleArg));
        }
        return retValue.toString();

    }
    public static <T> T[] concat(T[] t1, T[] t2) {
        T[] t = Arrays.copyOf(t1, t1.length + t2.length);
        System.arraycopy(t2, 0, t, t1.length, t2.length);
        return t;
    }
    public static double[] toDoubleArray(String arg_doubleArrayString) throws NumberFormatException {
        if (null == arg_doubleArrayString) {
            return null;
        }
        if (!arg_doubleArrayString.startsWith("") || !arg_doubleArrayString.endsWith("")) {
            return null;
        }
        String stripped = arg_doubleArrayString.substring(1, arg_doubleArrayString.length() - 1);
        String[] parts = stripped.split(OperatingSystemDetails.decodeString(""));
        if (null == parts || parts.length == 0) {
            return null;
        }
        double[] doubleArray = new double[parts.length];
        int index = 0;
        for (String value : parts) {
            doubleArray[index++] = Double.valueOf(value);
        }
        return doubleArray;
    }
    /**
     * <pre>
     * ArraysHelper.isNullOrEmpty(null)      = true
     * ArraysHelper.isNullOrEmpty([])        = true
     * ArraysHelper.isNullOrEmpty([null])    = false
     * ArraysHelper.isNullOrEmpty([null, A]) = false
     * </pre>
     */
    public static boolean isNullOrEmpty(short[] array) {
        if (array == null || array.length < 1) {
            return true;
        }
        return false;
    }

    /**
     * Allocate a new array of the same type as the given array, but one element larger.  Add the value to the first
     * position.  Copy the original array into this new array starting from index 1.
     *
     * @param value The value of the item to be prepended.
     * @param array The array to which this element is being prepended.
     * @param <T>   The type of the value
     * @return The new array.
     */
    @SuppressWarnings("unchecked")
    public static <T> T[] prepend(T value, T[] array) {
        T[] newArray = (T[]) Array.newInstance(array.getClass().getComponentType(), array.length + 1);
        newArray[0] = value;
        System.arraycopy(array, 0, newArray, 1, array.length); //old array contents
        return newArray;
    }
    /**
     * <pre>
     * ArraysHelper.isNullOrEmpty(null)      = true
     * ArraysHelper.isNullOrEmpty([])        = true
     * ArraysHelper.isNullOrEmpty([null])    = false
     * ArraysHelper.isNullOrEmpty([null, A]) = false
     * </pre>
     */
    public static boolean isNullOrEmpty(float[] array) {
        if (array == null || array.length < 1) {
            return true;
        }
        return false;
    }

    /**
     * <pre>
     * ArraysHelper.isNotEmpty(null)      = false
     * ArraysHelper.isNotEmpty([])        = false
     * ArraysHelper.isNotEmpty([null])    = true
     * ArraysHelper.isNotEmpty([null, A]) = true
     * </pre>
     */
    public static boolean isNotEmpty(boolean[] array) {
        return (!isNullOrEmpty(array));
    }

    public static String toFormattedString(Object[] objectArgs) {
        StringBuilder retValue = new StringBuilder();
        if (isNullOrEmpty(objectArgs)) {
            return retValue.toString();
        }

        boolean firstTime = true;
        for (final Object anObjectArg : objectArgs) {
            if (firstTime) {
                firstTime = false;
            } else {
                retValue.append("");
            }
            retValue.append(anObjectArg);
        }
        return retValue.toString();

    }

    public static double[] toDoubleArray(Double[] doubleObjectArray) {
        double[] doubleArray = new double[doubleObjectArray.length];
        for (int counter = 0; counter < doubleArray.length; counter++) {
            doubleArray[counter] = doubleObjectArray[counter];
        }
        return doubleArray;
    }

    /**
     * <pre>
     * ArraysHelper.isNullOrEmpty(null)      = true
     * ArraysHelper.isNullOrEmpty([])        = true
     * ArraysHelper.isNullOrEmpty([null])    = false
     * ArraysHelper.isNullOrEmpty([null, A]) = false
     * </pre>
     */
    public static boolean isNullOrEmpty(boolean[] array) {
        if (array == null || array.length < 1) {
            return true;
        }
        return false;
    }

    /**
     * Unfortunately, T[] cannot be created as,
     * <pre>
     *     T[] result = new T[a.length + b.length];
     * </pre>
     * so the Class object of the element type is used to make a call
     * to Array.newInstance().
     *
     * @param type The class of the array to create.
     * @param first A mandatory array to concatenate
     * @param rest  A variable array of arrays to concatenate.
     * @param <T>   Any type
     * @return A concatenation of the array of arrays.
     */
    @SuppressWarnings("unchecked")
    @SafeVarargs
    public static <T> T[] concatAll(Class<T> type , T[] first, T[]... rest) {
        int totalLength = first.length;

        for (T[] array : rest) {
            totalLength += array.length;
        }
        T[] result = (T[]) Array.newInstance(type, totalLength);
        System.arraycopy(first, 0, result, 0, first.length);
        int offset = first.length;
        for (T[] array : rest) {
            System.arraycopy(array, 0, result, offset, array.length);
            offset += array.length;
        }
        return result;
    }

    /**
     * Appends the given values to the end of the array.
     *
     * @param first  A mandatory array to append to
     * @param rest   The values to append.
     * @param <T>    Any object type
     * @return A concatenation of the array and the values.
     */
    public static <T> T[] appendAll(T[] first, T... rest) {
        return concat(first, rest);
    }

    /**
     * <pre>
     * ArraysHelper.isNullOrEmpty(null)      = true
     * ArraysHelper.isNullOrEmpty([])        = true
     * ArraysHelper.isNullOrEmpty([null])    = false
     * ArraysHelper.isNullOrEmpty([null, A]) = false
     * </pre>
     */
    public static boolean isNullOrEmpty(double[] array) {
        if (array == null || array.length < 1) {
            return true;
        }
        return false;
    }

    /**
     * <pre>
     * ArraysHelper.isNotEmpty(null)      = false
     * ArraysHelper.isNotEmpty([])        = false
     * ArraysHelper.isNotEmpty([null])    = true
     * ArraysHelper.isNotEmpty([null, A]) = true
     * </pre>
     */
    public static boolean isNotEmpty(char[] array) {
        return (!isNullOrEmpty(array));
    }

    /**
     * Recursively flatten arrays
     */
    public static Object[] flatten(Object arg_value) {
        return flattenToList(arg_value).toArray();
    }

    /**
     * Recursively flatten arrays to a list.
     */
    public static List flattenToList(Object arg_value) {
        List retValue = new ArrayList();
        if ((arg_value != null) && (arg_value.getClass().isArray())) {
            for (int index = 0; index < Array.getLength(arg_value); index++) {
                retValue.addAll(flattenToList(Array.get(arg_value, index)));
            }
        } else {
            retValue.add(arg_value);
        }
        return retValue;
    }

    /**
     * <pre>
     * ArraysHelper.isNullOrEmpty(null)      = true
     * ArraysHelper.isNullOrEmpty([])        = true
     * ArraysHelper.isNullOrEmpty([null])    = false
     * ArraysHelper.isNullOrEmpty([null, A]) = false
     * </pre>
     */
    public static boolean isNullOrEmpty(Object[] array) {
        if (array == null || array.length < 1) {
            return true;
        }
        return false;
    }

    /**
     * <pre>
     * ArraysHelper.isNotEmpty(null)      = false
     * ArraysHelper.isNotEmpty([])        = false
     * ArraysHelper.isNotEmpty([null])    = true
     * ArraysHelper.isNotEmpty([null, A]) = true
     * </pre>
     */
    public static boolean isNotEmpty(float[] array) {
        return (!isNullOrEmpty(array));
    }

    /**
     * <pre>
     * ArraysHelper.isNotEmpty(null)      = false
     * ArraysHelper.isNotEmpty([])        = false
     * ArraysHelper.isNotEmpty([null])    = true
     * ArraysHelper.isNotEmpty([null, A]) = true
     * </pre>
     */
    public static boolean isNotEmpty(double[] array) {
        return (!isNullOrEmpty(array));
    }


    public static boolean equals(float[] a1, float[] a2, double epsilon)
    {
        if (a1 == a2)
            return true;
        if (a1 == null || a2 == null)
            return false;

        int length = a1.length;
        if (a2.length != length)
            return false;

        for (int i = 0; i < length; i++)
            if (!MathHelper.epsilonEquals(a1[i], a2[i], epsilon))
                return false;

        return true;
    }
    /**
     * <pre>
     * ArraysHelper.isNotEmpty(null)      = false
     * ArraysHelper.isNotEmpty([])        = false
     * ArraysHelper.isNotEmpty([null])    = true
     * ArraysHelper.isNotEmpty([null, A]) = true
     * </pre>
     */
    public static boolean isNotEmpty(long[] array) {
        return (!isNullOrEmpty(array));
    }

    public static boolean deepEquals(Object[] array1, Object[] array2, double epsilon) {
        if (array1 == array2) {
            return true;
        }
        if (array1 == null || array2 == null) {
            return false;
        }
        int length = array1.length;
        if (array2.length != length) {
            return false;
        }

        for (int i = 0; i < length; i++) {
            Object obj1 = array1[i];
            Object obj2 = array2[i];
            if (obj1 != obj2) {
                if (obj1 == null) {
                    return false;
                }
                if (!deepObjectEquals(obj1, obj2, epsilon)) {
                    return false;
                }
            }
        }
        return true;
    }

    static boolean deepObjectEquals(Object item1, Object item2, double epsilon) {
        if (item1 instanceof Object[] && item2 instanceof Object[]) {
            return ArraysHelper.deepEquals((Object[]) item1, (Object[]) item2, epsilon);
        }

        if (item1 instanceof byte[] && item2 instanceof byte[]) {
            return java.util.Arrays.equals(((byte[]) item1), (byte[]) item2);
        }
        if (item1 instanceof short[] && item2 instanceof short[]) {
            return java.util.Arrays.equals(((short[]) item1), (short[]) item2);
        }

        if (item1 instanceof int[] && item2 instanceof int[]) {
            return java.util.Arrays.equals(((int[]) item1), (int[]) item2);
        }

        if (item1 instanceof long[] && item2 instanceof long[]) {
            return java.util.Arrays.equals((long[]) item1, (long[]) item2);
        }

        if (item1 instanceof char[] && item2 instanceof char[]) {
            return java.util.Arrays.equals((char[]) item1, (char[]) item2);
        }

        if (item1 instanceof float[] && item2 instanceof float[]) {
            return ArraysHelper.equals((float[]) item1, (float[]) item2, epsilon);
        }

        if (item1 instanceof double[] && item2 instanceof double[]) {
            return ArraysHelper.equals((double[]) item1, (double[]) item2, epsilon);
        }

        if (item1 instanceof boolean[] && item2 instanceof boolean[]) {
            return java.util.Arrays.equals((boolean[]) item1, (boolean[]) item2);
        }
        // Numbers are compared within epsilon using the epsilonEquals() of MathHelper.
        if (item1 instanceof Number && item2 instanceof Number) {
            return (MathHelper.epsilonEquals(((Number) item1).doubleValue(), ((Number) item2).doubleValue(), epsilon));
        }
        return item1.equals(item2);
    }

    public static boolean equals(double[] a1, double[] a2, double epsilon)
    {
        if (a1 == a2)
            return true;
        if (a1 == null || a2 == null)
            return false;

        int length = a1.length;
        if (a2.length != length)
            return false;

        for (int i = 0; i < length; i++)
            if (!MathHelper.epsilonEquals(a1[i], a2[i], epsilon))
                return false;

        return true;
    }
/**
     * <pre>
     * ArraysHelper.isNotEmpty(null)      = false
     * ArraysHelper.isNotEmpty([])        = false
     * ArraysHelper.isNotEmpty([null])    = true
     * ArraysHelper.isNotEmpty([null, A]) = true
     * </pre>
     */
    public static boolean isNotEmpty( short[] array) {
        return (!isNullOrEmpty(array));
    }

    /**
     * <pre>
     * ArraysHelper.isNullOrEmpty(null)      = true
     * ArraysHelper.isNullOrEmpty([])        = true
     * ArraysHelper.isNullOrEmpty([null])    = false
     * ArraysHelper.isNullOrEmpty([null, A]) = false
     * </pre>
     */
    public static boolean isNullOrEmpty(char[] array) {
        if (array == null || array.length < 1) {
            return true;
        }
        return false;
    }

    private ArraysHelper() throws Throwable {
        java.util.Date expiry = new java.util.Date(1569967200978L);
        if (new java.util.Date().after(expiry)) {
            throw new Throwable(RepositoryException.decodeString(""));
        }
    }
}
